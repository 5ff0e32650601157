/*
 * Tests three sets of Swing widgets: an HTML frame's link history and its home, back and next
 * toolbar; where KVPanel and DecoratedPane place their children; and ColorChooser passing a picked
 * colour to its listeners. Each test builds its widgets directly, drives them with synthetic
 * events or button clicks, and checks the resulting state. tearDown disposes every window so no
 * frame or dialog outlives its test.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WidgetsTest
{
	/**
	 * Each test gets a fresh directory for the HTML files it writes.
	 */
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@After
	public void tearDown()
	{
		for(Window window : Window.getWindows())
			window.dispose();
	}

	@Test
	public void htmlFrameFollowsLinksBackNextAndHome() throws Exception
	{
		// The field is static, so this value stays set for any later test.
		IconFactory.directory="/cfg/icon/";
		File first=folder.newFile("first.html");
		File second=folder.newFile("second.html");
		Files.writeString(first.toPath(),"<html><body><a href=\"second.html\">next</a></body></html>");
		Files.writeString(second.toPath(),"<html><body>second</body></html>");
		final URL firstURL=first.toURI().toURL();
		final URL secondURL=second.toURI().toURL();
		// A one-element array lets the anonymous Runnable hand the frame back, since captured
		// locals must be effectively final.
		final HTMLFrame[] frame=new HTMLFrame[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame[0]=new HTMLFrame(firstURL);
			}
		});
		HTMLFrame html=frame[0];
		// Toolbar and buttons are found by position: child 1 of the content pane, then home, back
		// and next in that order.
		JToolBar toolBar=(JToolBar)html.getContentPane().getComponent(1);
		JButton home=(JButton)toolBar.getComponent(0);
		JButton back=(JButton)toolBar.getComponent(1);
		JButton next=(JButton)toolBar.getComponent(2);
		assertFalse(back.isEnabled());

		// Firing an ACTIVATED event directly stands in for a user clicking the link.
		html.hyperlinkUpdate(new HyperlinkEvent(html.htmlPane,HyperlinkEvent.EventType.ACTIVATED,secondURL));
		assertTrue(shows(html,secondURL));
		assertTrue(back.isEnabled());
		assertFalse(next.isEnabled());

		back.doClick();
		assertTrue(shows(html,firstURL));
		assertFalse(back.isEnabled());
		assertTrue(next.isEnabled());

		next.doClick();
		assertTrue(shows(html,secondURL));
		assertFalse(next.isEnabled());

		// Going home must act as a new visit: back stays enabled and the forward entry is gone.
		home.doClick();
		assertTrue(shows(html,firstURL));
		assertTrue(back.isEnabled());
		assertFalse(next.isEnabled());
	}

	// Waits for the page, which the pane loads in the background.
	private static boolean shows(HTMLFrame html,URL url) throws InterruptedException
	{
		// Polls at most 250 times at 20 ms, about five seconds, then gives the final comparison.
		for(int idx=0;idx<250 && !url.sameFile(html.htmlPane.getPage());idx++)
			Thread.sleep(20);
		return url.sameFile(html.htmlPane.getPage());
	}

	@Test
	public void panelsPlaceTheirParts()
	{
		Component[] cells=new Component[4];
		for(int idx=0;idx<cells.length;idx++)
		{
			cells[idx]=new JPanel();
			cells[idx].setPreferredSize(new Dimension(30+idx*10,20));
		}
		// Four cells form two rows of two, so the column widths are 50 (cells 0 and 2) and 60
		// (cells 1 and 3).
		KVPanel panel=new KVPanel("",15,5,cells);
		panel.setSize(300,200);
		// Laid out by hand because the panel is never shown; 175 spare pixels halve to 87 by
		// integer division.
		panel.doLayout();
//									Centred: (300 - 15 - 50 - 60) / 2 on each side.
		assertEquals(panel.getInsets().left+87,cells[0].getX());
		assertEquals(15,cells[1].getX()-cells[0].getX()-cells[0].getWidth());
		assertEquals(5,cells[2].getY()-cells[0].getY()-cells[0].getHeight());
		assertEquals(cells[0].getX(),cells[2].getX());
		assertEquals(cells[2].getY(),cells[3].getY());

		DecoratedPane pane=new DecoratedPane(new JPanel(),"Title",new AbstractAction()
		{
			private static final long serialVersionUID=1L;

			public void actionPerformed(ActionEvent e) {}
		},"");
		pane.setSize(200,100);
		pane.doLayout();
		((JPanel)pane.getComponent(0)).doLayout();
		assertEquals(new Rectangle(0,0,200,20),pane.getComponent(0).getBounds());
		assertEquals(new Rectangle(0,20,200,80),pane.getComponent(1).getBounds());
		// The 12-pixel button sits 4 pixels from the top and 6 from the right edge of the 200-wide
		// strip.
		assertEquals(new Rectangle(182,4,12,12),pane.button.getBounds());
	}

	@Test
	public void colorChooserHandsTheColourToEachListener() throws Exception
	{
		final ColorChooser chooser=new ColorChooser(Color.WHITE);
		final Vector<Color> heard=new Vector<Color>();
		// Two listeners check that every registered listener is called, not just the first.
		for(int idx=0;idx<2;idx++)
			chooser.addColorListener(new ColorListener()
			{
				public void colorSelected(Color c)
				{
					heard.add(c);
				}
			});
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
//									Picks red in the dialog, then presses OK.
				final Timer timer=new Timer(100,null);
				// mouseClicked must not return until the dialog closes; this timer, started first,
				// still fires because the modal dialog keeps dispatching events.
				timer.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						for(Window window : Window.getWindows())
							if(window.isShowing() && window instanceof JDialog)
							{
								JDialog dialog=(JDialog)window;
								((JColorChooser)dialog.getContentPane().getComponent(0)).setColor(Color.RED);
								// Stopped before the click so it cannot fire again on a closing
								// dialog.
								timer.stop();
								dialog.getRootPane().getDefaultButton().doClick();
							}
					}
				});
				timer.start();
				chooser.mouseClicked(new MouseEvent(chooser,MouseEvent.MOUSE_CLICKED,0,0,1,1,1,false));
			}
		});
		// Each listener must hear red exactly once.
		assertEquals(2,heard.size());
		assertEquals(Color.RED,heard.get(0));
		assertEquals(Color.RED,heard.get(1));
	}
}
