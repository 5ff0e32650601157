package code;

import exceptions.LowWeightException;

import files.ParsingTools;
import files.Translator;

import java.util.EventListener;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;

/**Une classe fonctionnant comme un gérant de commandes, dont l'hashtable contient des objets
 * Command.
 */
public class CommandManager
{
//							Key are the keyword corresponding to the Command
//							And values are the command themselves.
	protected final Hashtable<String,Command> table;

//									Adress of the document associated with this console.
	protected final CommandLineDoc commandDoc;

	public CommandManager(CommandLineDoc doc)
	{
		table=new Hashtable<String,Command>();
		commandDoc=doc;
	}

	public CommandLineDoc getCommandDoc() {return commandDoc;}

	public boolean containsKey(String key)
	{
		return table.containsKey(key);
	}

	protected Command getCommand(String key) throws LowWeightException
	{
		// Keys are lowercased both here and in Command, so lookup is case-insensitive.
		Command command=table.get(key.toLowerCase());
		if(command!=null)
			return command;
		else
			throw new LowWeightException("noSuchCommand",key);
	}


	/** This method is where the entire level of language building is dealt with.
	 * WARNING : MUTLIPLE ASSIGNMENTS ARE FORBIDDEN, as the separator within lists
	 * can as well be a semi-column. In a sense never write e.g. : a:=b:=1
	 * but always write a:=1;b:=1 in order to make the entire inscription equivalent
	 * both way.
	 *
	 */
	public void process(String text) throws LowWeightException
	{
//										We delete comments from the text.
    text=ParsingTools.removeJavaComments(text);
//		      We delete outer brackets from the text.
		text=ParsingTools.trimBrackets(text);
//		     			now we deal with successive commands separately.
		String[] lines=ParsingTools.splitOutOfBrackets(text,";\n");

		// Each command checks the interrupted flag, so an interruption skips the remaining lines.
		for(String line : lines)
			processSingleCommand(line);
	}

//  Stores whether the running execution must end immediately.
	protected volatile boolean interrupted=false;

	/** Called by process(String) , it has the character to process a
	 * line independently.
	 *
	 */
	protected void processSingleCommand(String line) throws LowWeightException
	{
//										Immediate interruption.
		if(interrupted)
			return;

		CommandParser parser=new CommandParser(line);
		parser.handleAssignments();

		// Assignments are rewritten before the emptiness check, so "x:=3" becomes "assign x 3".
		if(parser.isEmpty())
			return;

		String key=parser.getKey();
		String[] args=parser.getArgs();

		executeCommand(key,args);
	}

	/**Executes the command registered under key with the given arguments.
	 *
	 */
	protected void executeCommand(String key,String... args) throws LowWeightException
	{
		getCommand(key).execute(args);
	}

	/**Inner class used to easily create new command by declaringing anonymous subclass.
	 * The command is here an action, eg : 'close'.
	 * The keyword is stored in lowercases.
	 *
	 */
	public abstract class Command
	{
		protected String key;

		protected Command(String key)
		{
			this.key=key.toLowerCase();
			table.put(this.key,this);//adds this action keyword and its corresponding action into action manager
		}

		public abstract void execute(String... args)throws LowWeightException;
	}

//--------------------- THREADS -------------------------//

//									To execute user's commands.
	public class ExecutionThread extends Thread
	{
		String com;

//		com is the text to execute.
		public ExecutionThread(String command)
		{
			com=command;
		}

		public void run()
		{
			fireExecutionStarted();

			try
			{
				launchExecution(com);
			}
			catch (LowWeightException e)
			{
				e.displayInfo();
				// After an error the remaining commands of any still-running process are skipped.
				interrupt();
			}

			fireExecutionStopped();
		}
	}

//------------------------- EXECUTION STARTED OR STOPPED --------------------------//
	public interface CommandManagerListener extends EventListener
	{
//		Invoked every time an execution thread starts running.
		public void executionStarted();
//		Invoked every time an execution thread stops running.
		public void executionStopped();
	}

	/**The synchronized lock prevents several threads from processing
	 * commands at the same time.
	 *
	 */
	public synchronized void launchExecution(String text) throws LowWeightException
	{
		// Cleared under the lock, so a stop of the run before this one does not skip it.
		interrupted=false;
		try
		{
			process(text);
		}
		catch (StackOverflowError err) {
			// Deep recursion in user commands is reported in a dialog instead of ending the
			// thread.
			JOptionPane.showMessageDialog(null, Translator.get("stackOverflow"), Translator.get("error"), JOptionPane.ERROR_MESSAGE );
		}
		// The document is recoloured after every run, including one that hit a stack overflow, so
		// new variables and procedures show.
		commandDoc.refresh();
	}

//		This method is public and is supposed to be invoked by another thread.
	public void interrupt() {interrupted=true;}

	private final EventListenerList listeners=new EventListenerList();

//	Adding a listener.
	public void addListener(CommandManagerListener listener)
	{
		listeners.add(CommandManagerListener.class,listener);
	}

//	Removing a listener.
	public void removeListener(CommandManagerListener listener)
	{
		listeners.remove(CommandManagerListener.class,listener);
	}

//	The ListenList of listeners.
	public CommandManagerListener[] getListeners()
	{
		return listeners.getListeners(CommandManagerListener.class);
	}

//	Invoked for every listener when an execution is in progress.
	protected synchronized void fireExecutionStarted()
	{
		CommandManagerListener[] table=getListeners();
		for(int idx=0;idx<table.length;idx++)
			table[idx].executionStarted();
	}

//	Invoked for every listener when an execution is stopped.
	protected synchronized void fireExecutionStopped()
	{
		CommandManagerListener[] table=getListeners();
		for(int idx=0;idx<table.length;idx++)
			table[idx].executionStopped();
	}

}
