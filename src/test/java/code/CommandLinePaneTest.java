package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CommandLinePaneTest
{
	@Test
	public void enterRunsTheCaretLineAndShiftEnterOnlyAddsALine() throws Exception
	{
		final CommandLineDoc doc=new CommandLineDoc();
		final CommandManager2 manager=new CommandManager2(doc);
		final AtomicInteger started=new AtomicInteger();
		final CountDownLatch stopped=new CountDownLatch(1);
		// stopped is released when the execution ends, which the test waits for off the event
		// thread.
		manager.addListener(new CommandManager.CommandManagerListener()
		{
			public void executionStarted() {started.incrementAndGet();}

			public void executionStopped() {stopped.countDown();}
		});
		final CommandLinePane pane=new CommandLinePane(manager,doc);
		final JFrame frame=new JFrame();

		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame.add(pane);
				frame.setSize(300,200);
				frame.setVisible(true);
				doc.setText("x:=4\nz:=1");
				// Offset 4 is the end of the first line "x:=4".
				pane.setCaretPosition(4);
				typeEnter(pane,0);
			}
		});
		// Waits at most 5 seconds for the execution to stop.
		assertTrue(stopped.await(5,TimeUnit.SECONDS));
		assertEquals(4,manager.getNumber("x"),0);
		// Only the caret line ran, so z was never assigned.
		assertFalse(manager.isANumber("z"));
		// Enter adds no newline; the caret moves to 5, the start of the next line.
		assertEquals("x:=4\nz:=1",doc.getWholeText());
		assertEquals(5,pane.getCaretPosition());

		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				pane.setCaretPosition(doc.getLength());
				typeEnter(pane,InputEvent.SHIFT_DOWN_MASK);
			}
		});
		// The fixed sleep leaves time for any unwanted execution to start.
		Thread.sleep(300);
		assertEquals(1,started.get());
		// Shift+Enter only inserts a newline.
		assertEquals("x:=4\nz:=1\n",doc.getWholeText());
		frame.dispose();
	}

	private static void typeEnter(CommandLinePane pane,int modifiers)
	{
		long when=System.currentTimeMillis();
		// Both pressed and typed events are sent, as key handling may act on either.
		pane.dispatchEvent(new KeyEvent(pane,KeyEvent.KEY_PRESSED,when,modifiers,KeyEvent.VK_ENTER,'\n'));
		pane.dispatchEvent(new KeyEvent(pane,KeyEvent.KEY_TYPED,when,modifiers,KeyEvent.VK_UNDEFINED,'\n'));
	}
}
