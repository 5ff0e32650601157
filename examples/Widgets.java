// One short example of the gui widgets that the Terminal does not open.
// After the build, from the project's folder: java -cp target/classes examples/Widgets.java

import files.Translator;

import gui.ColorChooser;
import gui.ColorListener;
import gui.CursorFactory;
import gui.DecoratedPane;
import gui.FontFactory;
import gui.HTMLFrame;
import gui.IconFactory;
import gui.KVPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Widgets
{
	public static void main(String[] args)
	{
//									The Terminal's translations and icons.
		Translator.build(Widgets.class.getResource("/cfg/Terminal.csv"));
		// Both directories are set on this thread before invokeLater queues the widgets'
		// construction.
		IconFactory.directory="/cfg/icon/";
		CursorFactory.directory="/cfg/cursor/";

		// Swing components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
//									An HTML window on a page with a link to another.
				try
				{
					// The path is relative to the working folder, so this only finds the page when
					// run from the project's folder. A malformed URL only prints its trace, and
					// the second window still opens.
					new HTMLFrame(new File("examples/index.html").toURI().toURL());
				}
				catch(MalformedURLException e)
				{
					e.printStackTrace();
				}

//									Label and value pairs, 20 pixels between the columns, 6 between the rows.
				JLabel name=new JLabel("Name");
				name.setFont(FontFactory.BOLD12);
				JLabel colour=new JLabel("Colour");
				colour.setFont(FontFactory.ITALIC10);
				ColorChooser chooser=new ColorChooser(Color.ORANGE);
				chooser.addColorListener(new ColorListener()
				{
					public void colorSelected(Color c)
					{
						System.out.println("Colour chosen: "+c);
					}
				});
				KVPanel panel=new KVPanel("Settings",20,6,name,new JTextField("Terminal",12),colour,chooser);

				// The frame is final so the Close action below can dispose it.
				final JFrame frame=new JFrame("Widgets");
				frame.add(new DecoratedPane(panel,"Preferences",new AbstractAction()
				{
					private static final long serialVersionUID=1L;

					public void actionPerformed(ActionEvent e)
					{
						frame.dispose();
					}
				},"Close"));
				frame.setSize(360,200);
				// Closing from the title bar disposes the frame, just as the Close button does.
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.setVisible(true);
			}
		});
	}
}
