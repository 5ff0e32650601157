package gui;

import apps.AbstractApplication;
import apps.AbstractSysCommand;

import exceptions.NoSuchCommandException;

import files.Translator;

import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**The menu bar of an application: each line of its file gives a menu's key,
 * then the keys of its system commands, '-' for a separator.
 *
 */
public class SMenuBar extends JMenuBar
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=3166207254212358957L;

	private final Vector<JMenuItem> items=new Vector<JMenuItem>();

//------------------------------CONSTRUCTORS------------------------------//

	public SMenuBar(AbstractApplication app,URL url)
	{
		ActionListener listener=SToolBar.commandListener(app);
		for(String[] keys : SToolBar.readKeys(url))
		{
			// The first key of a line names the menu and is translated; the rest are commands.
			JMenu menu=new JMenu(Translator.get(keys[0]));
			for(int idx=1;idx<keys.length;idx++)
			{
				if(keys[idx].equals("-"))
				{
					menu.addSeparator();
					continue;
				}
				try
				{
					// An unknown key prints its trace and is skipped, and the menu is still added.
					AbstractSysCommand command=app.getSysCommandManager().getCommand(keys[idx]);
					JMenuItem item=new JMenuItem(command.getText(),command.getIcon());
					item.setAccelerator(command.getKeyStroke());
					// The action command is the key, which the shared listener uses to run the
					// command.
					item.setActionCommand(keys[idx]);
					item.addActionListener(listener);
					menu.add(item);
					// Items are kept in file order without separators, so their indices match the
					// tool bar's buttons.
					items.add(item);
				}
				catch(NoSuchCommandException e)
				{
					e.printStackTrace();
				}
			}
			// A line holding only a key gives an empty menu.
			add(menu);
		}
	}

//------------------------------METHODS------------------------------//

	public JMenuItem[] getJMenuItems() {return items.toArray(new JMenuItem[items.size()]);}
}
