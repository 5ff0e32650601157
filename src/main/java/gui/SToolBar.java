package gui;

import apps.AbstractApplication;
import apps.AbstractSysCommand;

import exceptions.LowWeightException;
import exceptions.NoSuchCommandException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**The tool bar of an application: a button for each system command listed
 * in its file, '-' for a separator.
 *
 */
public class SToolBar extends JToolBar
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=-2293915751735493215L;

	private final Vector<JButton> buttons=new Vector<JButton>();

//------------------------------CONSTRUCTORS------------------------------//

	public SToolBar(AbstractApplication app,URL url,int orientation,boolean rollover)
	{
		super(orientation);
		setRollover(rollover);
		ActionListener listener=commandListener(app);
		// Every key is a button, the first of each line included; lines only group them.
		for(String[] keys : readKeys(url))
			for(String key : keys)
			{
				if(key.equals("-"))
				{
					addSeparator();
					continue;
				}
				try
				{
					// An unknown key prints its trace and is skipped.
					AbstractSysCommand command=app.getSysCommandManager().getCommand(key);
					// The button shows only the icon; the text goes to the tool tip.
					JButton button=new JButton(command.getIcon());
					button.setToolTipText(command.getToolTipText());
					button.setActionCommand(key);
					button.addActionListener(listener);
					add(button);
					buttons.add(button);
				}
				catch(NoSuchCommandException e)
				{
					e.printStackTrace();
				}
			}
	}

//------------------------------METHODS------------------------------//

	public JButton[] getButtons() {return buttons.toArray(new JButton[buttons.size()]);}

	/**Reads the file of a bar: for each line, its keys separated by white space.
	 *
	 */
	static Vector<String[]> readKeys(URL url)
	{
		Vector<String[]> lines=new Vector<String[]>();
		try(InputStream in=url.openStream())
		{
			// Both \n and \r\n endings are split, blank lines are skipped, and trimming first
			// keeps the first key from being empty.
			for(String line : new String(in.readAllBytes(),StandardCharsets.UTF_8).split("\r?\n"))
				if(!line.isBlank())
					lines.add(line.trim().split("\\s+"));
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return lines;
	}

	/**Runs the system command named by the action command; a LowWeightException
	 * is shown to the user.
	 *
	 */
	static ActionListener commandListener(final AbstractApplication app)
	{
		return new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// The action command holds the command's key.
					app.getSysCommandManager().processCommand(e.getActionCommand());
				}
				catch(LowWeightException ex)
				{
					// Only a LowWeightException reaches the user; an unknown key is just printed.
					ex.displayInfo();
				}
				catch(NoSuchCommandException ex)
				{
					ex.printStackTrace();
				}
			}
		};
	}
}
