package apps;

import exceptions.LowWeightException;
import exceptions.NoSuchCommandException;

import files.CSSFile;
import files.Translator;

import gui.CursorFactory;
import gui.IconFactory;
import gui.SFrame;
import gui.SMenuBar;
import gui.SToolBar;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**This class is responsible for the creation of
 * a frame, menubar, and toolbar for an application, as well as managing the system
 * commands. Moreover, it also stores the name of the working file that is being
 * manipulated at the moment.
 *
 */
public abstract class AbstractApplication
{
//------------------------------FIELDS------------------------------//
//										The name of the document.
//  Name can be of several kinds : the abbrevation of the name (eg Gr),
// the complete name (eg Graphique), or the childname (ie the class name
// minus "Application")
	public final String name;
//							The default title of every file for this document.
	public final String title;
	protected SFrame frame;						//The main frame of the document
	protected final SysCommandManager sysCommandManager;
	protected String extension = null;		//The extension of the working file.
	//										each subclass should set this field.
	protected String[] admissibleExtensions;	// Si plusieurs extensions différentes
	//										sont autorisées (doit inclure extension).
	protected SMenuBar menuBar;
	protected SToolBar toolBar;
	public final String cfgDir;					//The configuration's directory of the application
	private File workingFile;					//The file currently being manipulated.
	//								It can be null : in that case, the user will have to
	// specify a location when saving the document.


//------------------------------CONSTRUCTORS------------------------------//

	/**Construct an associated frame, whose title is given by 'title' and which
	 * contains a menu bar and a tool bar defined by the files 'title'.menu
	 * and 'title'.tool located in cfgDir.
	 * Finally, it also creates a new system command manager, that is to
	 * say it drops all the built-in commands defined previously !
	 *
	 */
	public AbstractApplication(String name,String title, String cfgDir)
	{
		// The frame is created only near the end of this constructor, so nothing before that point
		// may touch it; registerNewCommands() runs while frame, menuBar and toolBar are still
		// null.
		this.name=name;
		this.title=title;
		this.cfgDir=cfgDir;
		workingFile=null;

//										Establishment of the the cfgDirectories for icons.
		CursorFactory.directory=cfgDir+"cursor/";
		// Set before any command or bar is built, because AbstractSysCommand and the bars resolve
		// icon paths from this static directory at construction time.
		IconFactory.directory=cfgDir+"icon/";

//										Internationalization
		Translator.build(getClass().getResource(cfgDir+title+".csv"));
//										CSS stylesheets
		try
		{
			// A missing stylesheet is reported and skipped; the application still starts.
			URL url=getClass().getResource(cfgDir+"style.css");
  	   CSSFile file=new CSSFile(url);
	   file.addRulesToHTMLEditorKit();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}

// 									New Command manager.
		sysCommandManager=new SysCommandManager();
		// Commands must be registered before the menu and tool bars are built, since the bars are
		// built from this application after this call. Subclasses overriding this run before their
		// own fields are initialised.
		registerNewCommands();

// 									menuBar construction.
		menuBar=new SMenuBar(this,getClass().getResource(cfgDir+title+".menu"));

// 									toolBar construction.
		toolBar=new SToolBar(this,getClass().getResource(cfgDir+title+".tool"),SToolBar.HORIZONTAL,true);

// 									frame construction.
		frame=new SFrame(title,menuBar,toolBar);
		// Needs the frame, so it cannot move above the SFrame construction.
		updateFrameTitle();

//										When the user hits 'ALT F4' or click on the 'X' - button.
		frame.addWindowListener(new  WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Closing the window goes through quit(), which may leave the frame open if the
				// user cancels or a save fails.
				quit();
			}
		});

// 									Looks and feels modification.
		MyLookAndFeel.initUIManager();
		// The look and feel entries are set after the components exist, so the tree is refreshed
		// to apply them.
		SwingUtilities.updateComponentTreeUI(frame);
	}

//------------------------------METHODS------------------------------//
	/**Sets the workingFile field and updates the frame's title.
	*
	*/
	protected void setWorkingFile(File file)
	{
		workingFile=file;
		updateFrameTitle();
	}

	/**Updates the title of the frame. This method is invoked when the workingFile
	 * field is modified.
	 *
	 */
	private void updateFrameTitle()
	{
		// A null working file shows the translated "untitled" label instead of a file name.
		if(workingFile==null)
			frame.setTitle(name+" - "+Translator.get("untitled"));
		else
			frame.setTitle(name+" - "+workingFile.getName());

		frame.validate();
	}

	/**Puts into sysCommandManager the classical system commands, namely
	 * new, load, save, save as and quit.
	 *
	 */
	protected void registerNewCommands()
	{
//									New command : open a new window.
		sysCommandManager.new SysCommand("new","document-new",CTRL,KeyEvent.VK_N)
		{
			public void execute(String... args)
			{
				newFrame();
			}
		};

//									Load command : load a document.
		sysCommandManager.new SysCommand("load","document-open",CTRL,KeyEvent.VK_O)
		{
			public void execute(String... args)
			{
				load();
			}
		};

//									Save command : save a document.
		sysCommandManager.new SysCommand("save","document-save",CTRL,KeyEvent.VK_S)
		{
			public void execute(String... args)
			{
				// Without a working file, saving falls back to the dialog so the user picks a
				// location.
				if(workingFile==null)
					save();
				else
					save(workingFile);
			}
		};

//									Save As command : save a document into a new file.
		sysCommandManager.new SysCommand("saveas","document-save-as")
		{
			public void execute(String... args)
			{
				save();
			}
		};

//									Quit command : close the document and exit the appli.
		sysCommandManager.new SysCommand("quit","system-log-out",CTRL,KeyEvent.VK_Q)
		{
			public void execute(String... args)
			{
				quit();
			}
		};
	}

	public SysCommandManager getSysCommandManager()
	{
		return sysCommandManager;
	}

//------------------------------File-System Operations------------------------------//

	/** Displays an open dialog in order to choose a file (with determined extension)
	 * to load. Then invokes the load(File) method on that file.
	 *
	 */
	public void load()
	{
//								If there has been any modifications, asks to save
//								the current file.
		if(hasBeenModified())
		{
			int confirm=JOptionPane.showConfirmDialog(frame,
					Translator.get("saveCurrentFile"),Translator.get("open"),
					JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
			// Saving goes through the registered "save" command, so an override of that command
			// is honoured here.
			if(confirm==JOptionPane.YES_OPTION)
			{
				try
				{
					sysCommandManager.processCommand("save");
				}
				catch (NoSuchCommandException e) {e.printStackTrace();}
				catch (LowWeightException e) {e.printStackTrace();}
				// A cancelled or failed save leaves the changes unsaved, so nothing is loaded.
				if(hasBeenModified())
					return;
			}
		}

		JFileChooser chooser=new JFileChooser();
		FileFilter2 filter=new FileFilter2(getFileDescription(),admissibleExtensions);
		chooser.setDialogTitle(Translator.get("load"));
		chooser.setFileFilter(filter);
		// Opens the chooser in the folder of the current file, if any.
		if(workingFile!=null)
			chooser.setCurrentDirectory(workingFile.getParentFile());

		int returnVal = chooser.showOpenDialog(frame);
		if(returnVal == JFileChooser.APPROVE_OPTION)
		{
			// The working file changes before load(File) runs, so a failed load still leaves the
			// title showing the new file.
			setWorkingFile(chooser.getSelectedFile());
			load(workingFile);
		}
	}

	/** Displays a saving dialog window, so that the user can specify a saving
	 * location, asks for confirmation if the file already exists, then
	 * invokes save(File) on the chosen file.
	 * Returns false if the dialog was cancelled.
	 *
	 */
	public boolean save()
	{
		JFileChooser chooser=new JFileChooser();
		FileFilter2 filter=new FileFilter2(getFileDescription(),admissibleExtensions);
		chooser.setFileFilter(filter);
		chooser.setDialogTitle(Translator.get("saveas"));
		chooser.setApproveButtonText(Translator.get("save"));
		int returnVal = chooser.showSaveDialog(frame);
		if(returnVal == JFileChooser.APPROVE_OPTION)
		{
			File file=chooser.getSelectedFile();
			// Appends the extension when missing, e.g. "plot" becomes "plot.gr" if extension is
			// ".gr".
			if(!file.getName().endsWith(extension))
				file=new File(file.getAbsolutePath()+extension);
			// Declining to overwrite reopens the dialog recursively until the user picks another
			// file or cancels.
			if(file.isFile())
			{
				int confirm=JOptionPane.showConfirmDialog(frame,
						Translator.get("confirm.replaceFile"),Translator.get("confirm"),
						JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
				if(confirm==JOptionPane.YES_OPTION)
				{
					setWorkingFile(file);
					return save(workingFile);
				}
				else
					return save();
			}
			else
			{
				setWorkingFile(file);
				return save(workingFile);
			}
		}
		else
			return false;
	}

	/**Terminates the session (invokes save if needed, and kills the frame
	* then).
	*
	*/
	protected void quit()
	{
		// With nothing unsaved the frame is disposed without asking.
		if(!hasBeenModified())
		{
			frame.dispose();

			return;
		}

		// Closing the dialog returns a value matching none of the cases, so the frame stays open.
		int confirm=JOptionPane.showConfirmDialog(frame,
				Translator.get("confirm.quit"),Translator.get("confirm"),
				JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);

		switch(confirm)
		{
		case 	JOptionPane.YES_OPTION :
			boolean saved;
			if(workingFile!=null)
				saved=save(workingFile);
			else
				saved=save();
			// The frame is kept open when saving fails or the save dialog is cancelled, so no work
			// is lost.
			if(saved)
				frame.dispose();
			break;

		case JOptionPane.NO_OPTION :
			frame.dispose();
			break;

		case JOptionPane.CANCEL_OPTION :
			return;
		}
	}

//------------------------------Abstract methods------------------------------//
	/**Returns a description of the documents manipulated by the application,
	 * in a natural language. It will be used in the file chooser.
	 * For instance Computer Algebra System would return "CAS Files (*.cas)".
	 * It depends on the language of the program, so don't forget to take
	 * this parameter into account.
	 *
	 */
	protected abstract String getFileDescription();

	/**Starts the manipulation with a new application,
	 * which should also be the same application (that is to say have an
	 * associated frame and a workingFile = null).
	 *
	 */
	protected abstract void newFrame();

	/** Loads & displays the content of a file, which was previously obtained from
	 * the load() method.
	 *
	 * @param file the file to load.
	 */
	protected abstract void load(File file);

	/** Saves the content of the document into a text file.
	 *
	 * @param file the file to save.
	 */
	protected abstract boolean save(File file);


	/**To be invoked by load() and quit() to verify
	 * if there is an unsaved content.
	 * 	 */
	protected abstract boolean hasBeenModified();

//------------------------------GETTERS & SETTERS------------------------------//

	public SFrame getFrame() {return frame;}

	/**
	 * Enables or disables every tool bar button and menu item whose action command equals name, so
	 * both views of a command stay in step.
	 */
	protected void setButtonEnabled(String name, boolean b)
	{
		JButton[] buttons = toolBar.getButtons();
		for(JButton button : buttons)
			if(button.getActionCommand().equals(name))
				button.setEnabled(b);
		
		JMenuItem[] items = menuBar.getJMenuItems();
		for(JMenuItem item : items)
			if(item.getActionCommand().equals(name))
				item.setEnabled(b);
		
	}

	/**
	 * Modifier masks passed as the mask argument of SysCommand to build keystrokes.
	 */
	protected static final int CTRL=InputEvent.CTRL_DOWN_MASK;
	protected static final int SHIFT=InputEvent.SHIFT_DOWN_MASK;
	protected static final int ALT=InputEvent.ALT_DOWN_MASK;

}
