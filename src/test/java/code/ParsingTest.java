package code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import files.ParsingTools;

import org.junit.Test;

public class ParsingTest
{
	@Test
	public void defaultParserGivesMembersAndArguments()
	{
		// The spaces around both members are trimmed away.
		DefaultCommandLineParser definition=new DefaultCommandLineParser("  f := x^2 ");
		assertTrue(definition.isADefinition());
		assertEquals("f",definition.getLeftMember(":="));
		assertEquals("x^2",definition.getRightMember(":="));

		// Runs of spaces give no empty arguments.
		DefaultCommandLineParser command=new DefaultCommandLineParser("plot f  0 1");
		assertFalse(command.isADefinition());
		assertEquals("plot",command.getKey());
		assertArrayEquals(new String[]{"f","0","1"},command.getArgs());

		assertFalse(new DefaultCommandLineParser(" ").isNotEmpty());
		// A blank line gives no arguments.
		assertArrayEquals(new String[0],new DefaultCommandLineParser(" ").getArgs());
	}

	@Test
	public void toolsKeepWhatBracketsHold()
	{
		assertEquals("a+b",ParsingTools.trimBrackets(" ( [a+b] ) "));
		assertEquals("(a)+(b)",ParsingTools.trimBrackets("(a)+(b)"));
		// ";" and "\n" each split, giving an empty piece between them. The ";" inside f(...)
		// stays, and the trailing ";" gives a last empty piece.
		assertArrayEquals(new String[]{"a","","f(b;c)",""},ParsingTools.splitOutOfBrackets("a;\nf(b;c);",";\n"));
		// The newline after a line comment stays, and a block comment across lines goes entirely.
		assertEquals("a \nb c",ParsingTools.removeJavaComments("a // x\nb /* y\n z */c"));
	}
}
