package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import exceptions.LowWeightException;

import files.Translator;

import javax.swing.text.StyleConstants;

import org.junit.Before;
import org.junit.Test;

public class CommandManager2Test
{
	private CommandLineDoc doc;
	private CommandManager2 manager;

	@Before
	public void setUp()
	{
		// Loaded so the messages are the texts this test expects.
		Translator.build(getClass().getResource("/cfg/Terminal.csv"));
		doc=new CommandLineDoc();
		manager=new CommandManager2(doc);
	}

	@Test
	public void aLineAssignsItsVariablesAndColoursThem() throws LowWeightException
	{
		// "x:=2+3; // five\n" is 16 characters, so offset 16 is y and offset 3 is the plain "2".
		doc.setText("x:=2+3; // five\ny:=(x * 2) /* ten */");
		manager.launchExecution(doc.getWholeText());

		// Comments are dropped before running: y is (2+3)*2=10.
		assertEquals(10,manager.getNumber("y"),0);
		assertEquals(SyntaxStyles.variable.getAttribute(StyleConstants.Foreground),
				StyleConstants.getForeground(doc.getCharacterElement(0).getAttributes()));
		assertEquals(SyntaxStyles.variable.getAttribute(StyleConstants.Foreground),
				StyleConstants.getForeground(doc.getCharacterElement(16).getAttributes()));
		assertEquals(SyntaxStyles.plain.getAttribute(StyleConstants.Foreground),
				StyleConstants.getForeground(doc.getCharacterElement(3).getAttributes()));

		// A space before the operator, or the name in brackets, still assigns.
		manager.process("z :=1;(w):=y");
		assertEquals(1,manager.getNumber("z"),0);
		assertEquals(10,manager.getNumber("w"),0);
	}

	@Test
	public void errorsRaiseTheirTranslatedMessage()
	{
		// Each message is the translation with the values filled in.
		assertError("foo 1","Unknown command: foo");
		assertError("assign x","The command assign takes 2 argument(s).");
		assertError("3:=4","Invalid name: 3");
		assertError("-x:=1","Invalid name: -x");
		assertError("x:=2+","Invalid expression: 2+");
		// A key missing from the table comes back unchanged.
		assertEquals("noSuchKey",Translator.get("noSuchKey"));
	}

	private void assertError(String line,String message)
	{
		try
		{
			manager.process(line);
			fail(line);
		}
		catch(LowWeightException e)
		{
			assertEquals(message,e.getMessage());
		}
	}

	@Test
	public void evaluatesExpressionsAndRefusesOtherText() throws LowWeightException
	{
		assertEquals(2.9,manager.getNumber("cos(0)+1.9"),1e-12);
		// 2.9 gives 2: the fraction is dropped.
		assertEquals(2,manager.getInteger("cos(0)+1.9"));
		assertTrue(manager.isANumber("cos(0)+1.9"));
		assertEquals("2.9",manager.evaluate("cos(0)+1.9"));

		assertFalse(manager.isANumber("no number"));
		// Text that is not a number comes back unchanged from evaluate.
		assertEquals("no number",manager.evaluate("no number"));
		try
		{
			manager.getNumber("no number");
			fail();
		}
		catch(LowWeightException e)
		{
			assertEquals("Invalid expression: no number",e.getMessage());
		}
	}
}
