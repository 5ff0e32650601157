package apps;

import code.CommandLineDoc;
import code.CommandLinePane;
import code.CommandManager2;

import files.Translator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**The terminal: a command line whose lines run on Enter, below the display.
 *
 */
public class TerminalApplication extends GraphicApplication
{
//------------------------------FIELDS------------------------------//

	protected final CommandLineDoc doc;
	protected final CommandManager2 commandManager;
	protected final CommandLinePane commandLine;
//								Whether the command line was edited since the last load or save.
	private boolean modified=false;

//------------------------------CONSTRUCTORS------------------------------//

	public TerminalApplication()
	{
		super("Terminal","Terminal","/cfg/");
		// The default extension is the only admitted one.
		extension=".txt";
		admissibleExtensions=new String[]{extension};

//										The command line.
		doc=new CommandLineDoc();
		commandManager=new CommandManager2(doc);
		commandLine=new CommandLinePane(commandManager,doc);
		// Any insertion or removal marks the command line modified, including the doc.setText done
		// by load.
		doc.addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) {modified=true;}

			public void removeUpdate(DocumentEvent e) {modified=true;}

			// Colouring changes no text.
			public void changedUpdate(DocumentEvent e) {}
		});
		JScrollPane scrollPane=new JScrollPane(commandLine);
		scrollPane.setPreferredSize(new Dimension(640,240));
		// The display takes the centre and the header the north, so the command line goes south.
		frame.getContentPane().add(scrollPane,BorderLayout.SOUTH);

		frame.setSize(640,480);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// Focus is requested only after setVisible, because requestFocusInWindow fails while the
		// window is not showing.
		commandLine.requestFocusInWindow();
	}

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// The window is built on the event dispatch thread.
				new TerminalApplication();
			}
		});
	}

//------------------------------METHODS------------------------------//

	protected String getFileDescription()
	{
		return Translator.get("fileDescription");
	}

	protected void newFrame()
	{
		// Each new window is a separate TerminalApplication with its own document and command
		// manager.
		new TerminalApplication();
	}

	protected void load(File file)
	{
		// On a read error, neither the text nor the modified flag changes.
		try
		{
			doc.setText(new String(Files.readAllBytes(file.toPath()),StandardCharsets.UTF_8));
			// This is reset after setText, since the listener has just set it to true.
			modified=false;
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes UTF-8. Returns false on a write error, leaving the modified flag as it was.
	 */
	protected boolean save(File file)
	{
		try
		{
			Files.write(file.toPath(),doc.getWholeText().getBytes(StandardCharsets.UTF_8));
			modified=false;
			return true;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	protected boolean hasBeenModified()
	{
		return modified;
	}
}
