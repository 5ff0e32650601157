package apps;

import exceptions.LowWeightException;

import files.Translator;

import gui.IconFactory;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * This class holds the data and the methods used by the simple (routine) system commands,
 * like keywords, keystrokes, and buttons.
 * 
 */
public abstract class AbstractSysCommand
{
	//Le nom de la commande, par ex "new".
	protected String key;
	//	L'icône éventuelle affichée sur les boutons
	protected Icon icon;
	/**
	 * Stays null for commands created without a shortcut.
	 */
	protected KeyStroke keyStroke=null;
	
	public static String directory;
	
	/**fournit le code minimal à chaque SysCommand de l'application
	 * (bouton vers icône, raccourci vers action).
	 */
	public AbstractSysCommand(String key,String icon,int mask,int keyChar)
	{
		this.key=key;
		
		// A missing icon file leaves icon null rather than failing.
		URL url=getClass().getResource(IconFactory.directory + icon + ".png");
		if(url != null)
			this.icon = new ImageIcon(url,icon);
	    
	    // A keyChar of -1 means the command has no keyboard shortcut.
	    if(keyChar!=-1)
	    	keyStroke=KeyStroke.getKeyStroke(keyChar,mask);
	}
	
	/**fournit le code minimal à chaque SysCommand de l'application
	 * (bouton vers icône, raccourci vers action).
	 */
	public AbstractSysCommand(String key,String icon)
	{
		this(key,icon,0,-1);
	}
	
	/**Invoqué par SysCommandManager.processCommand(String).
	 *
	 */
	public abstract void execute(String... args)throws LowWeightException;

	public Icon getIcon() {return icon;}
	
	public KeyStroke getKeyStroke() {return keyStroke;}
	
	/**
	 * The label and tooltip are looked up in the translation table by key, the tooltip under key
	 * plus ".toolTipText".
	 */
	public String getText() {return Translator.get(key);}
	
	public String getToolTipText()
	{
		return Translator.get(key+".toolTipText");
	}

	public String getKey() {return key;}

}
