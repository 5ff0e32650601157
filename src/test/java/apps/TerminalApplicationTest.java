package apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TerminalApplicationTest
{
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	private TerminalApplication app;

	@Before
	public void setUp() throws Exception
	{
		// The frame is built on the event thread, and the wait ensures app is set before each
		// test.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				app=new TerminalApplication();
			}
		});
	}

	@After
	public void tearDown()
	{
		// Every window is disposed, so frames opened by "new" do not count in the next test.
		for(Window window : Window.getWindows())
			window.dispose();
	}

	@Test
	public void startShowsTheWindowWithItsCommands()
	{
		// Before any file is set, the title says "untitled".
		assertEquals("Terminal - untitled",app.getFrame().getTitle());
		assertTrue(app.getFrame().isShowing());
		assertEquals("File",app.menuBar.getMenu(0).getText());

		String[] keys={"new","load","save","saveas","quit"};
		JMenuItem[] items=app.menuBar.getJMenuItems();
		JButton[] buttons=app.toolBar.getButtons();
		// Menu items and buttons follow the same order, so index idx names the same command in
		// both.
		for(int idx=0;idx<keys.length;idx++)
		{
			assertEquals(keys[idx],items[idx].getActionCommand());
			assertEquals(keys[idx],buttons[idx].getActionCommand());
		}
		// The save-as item, at index 3, is not checked for an accelerator.
		assertEquals(KeyStroke.getKeyStroke("ctrl N"),items[0].getAccelerator());
		assertEquals(KeyStroke.getKeyStroke("ctrl O"),items[1].getAccelerator());
		assertEquals(KeyStroke.getKeyStroke("ctrl S"),items[2].getAccelerator());
		assertEquals(KeyStroke.getKeyStroke("ctrl Q"),items[4].getAccelerator());
	}

	@Test
	public void saveWritesTheCommandLineAndLoadBringsItBack() throws Exception
	{
		File file=folder.newFile("session.txt");
		app.doc.setText("x:=1");
		// setText alone marks the text modified.
		assertTrue(app.hasBeenModified());
		app.setWorkingFile(file);
		app.getSysCommandManager().processCommand("save");

		assertEquals("x:=1",Files.readString(file.toPath()));
		assertEquals("Terminal - session.txt",app.getFrame().getTitle());
		assertFalse(app.hasBeenModified());

		app.doc.setText("y:=2");
		app.load(file);
		assertEquals("x:=1",app.doc.getWholeText());
		assertFalse(app.hasBeenModified());
		// A folder cannot be written, so save returns false.
		assertFalse(app.save(folder.getRoot()));
	}

	@Test
	public void aFailedSaveBeforeLoadingKeepsTheText() throws Exception
	{
		app.doc.setText("x:=1");
		// A folder as working file makes the save asked for before loading fail.
		app.setWorkingFile(folder.getRoot());
		// load runs on its own thread because it waits on a modal question.
		Thread loading=new Thread()
		{
			public void run()
			{
				app.load();
			}
		};
		loading.start();
		// Answers yes to saving first; the folder cannot be written.
		JOptionPane question=null;
		// Polls every 50 ms until the question dialog shows.
		while(question==null)
		{
			Thread.sleep(50);
			for(Window window : Window.getWindows())
				if(window.isShowing() && window instanceof JDialog)
					question=(JOptionPane)((JDialog)window).getContentPane().getComponent(0);
		}
		final JOptionPane answered=question;
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Setting the value on the event thread closes the dialog with yes.
				answered.setValue(JOptionPane.YES_OPTION);
			}
		});
		// The wait is bounded, so a hung load fails the test instead of blocking it.
		loading.join(5000);
		assertFalse(loading.isAlive());
		// After the failed save, load leaves the text unchanged.
		assertEquals("x:=1",app.doc.getWholeText());
	}

	@Test
	public void quitClosesTheWindowAndNewOpensAnother() throws Exception
	{
		app.getSysCommandManager().processCommand("new");
		assertEquals(2,openTerminals());

		app.getSysCommandManager().processCommand("quit");
		// quit disposes only this frame; the one opened by "new" stays.
		assertFalse(app.getFrame().isDisplayable());
		assertEquals(1,openTerminals());
	}

	private static int openTerminals()
	{
		int count=0;
		for(Frame frame : Frame.getFrames())
			if(frame.isDisplayable() && frame.getTitle().startsWith("Terminal"))
				count++;
		return count;
	}

	@Test
	public void setButtonEnabledTurnsItemAndButtonTogether()
	{
		app.setButtonEnabled("save",false);
		// save is index 2 of new, load, save, saveas, quit.
		assertArrayEquals(new boolean[]{true,true,false,true,true},enabled());
		app.setButtonEnabled("save",true);
		assertArrayEquals(new boolean[]{true,true,true,true,true},enabled());
	}

	// Whether each menu item is enabled, checked against its button.
	private boolean[] enabled()
	{
		JMenuItem[] items=app.menuBar.getJMenuItems();
		JButton[] buttons=app.toolBar.getButtons();
		boolean[] states=new boolean[items.length];
		for(int idx=0;idx<items.length;idx++)
		{
			assertEquals(items[idx].isEnabled(),buttons[idx].isEnabled());
			states[idx]=items[idx].isEnabled();
		}
		return states;
	}

	@Test
	public void aMixedCaseCommandRunsByItsKey() throws Exception
	{
		final boolean[] ran={false};
		// The command is only constructed; processCommand is expected to find it under its
		// mixed-case key.
		app.getSysCommandManager().new SysCommand("runMe","copy")
		{
			public void execute(String... args)
			{
				ran[0]=true;
			}
		};
		app.getSysCommandManager().processCommand("runMe");
		assertTrue(ran[0]);
	}
}
