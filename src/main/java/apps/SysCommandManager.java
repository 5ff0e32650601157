package apps;

import exceptions.LowWeightException;
import exceptions.NoSuchCommandException;

import java.util.Hashtable;

/**Une classe fonctionnant comme un gérant de boutons, dont l'hashtable contient des objets
 * SysCommand.
 */
public class SysCommandManager
{
//							Key are the keyword corresponding to the Command
//							And values are the command themselves.
	protected final Hashtable<String,AbstractSysCommand> table;

	public SysCommandManager()
	{
		table=new Hashtable<String,AbstractSysCommand>();
	}
	
	public AbstractSysCommand getCommand(String key) throws NoSuchCommandException
	{
		// Lookup lowercases the key, so commands are found only if they were stored under a
		// lowercase key.
		AbstractSysCommand command=table.get(key.toLowerCase());
		if(command!=null)
			return command;
		else
			throw new NoSuchCommandException(key);
	}
	
	public void processCommand(String key) throws NoSuchCommandException,
		LowWeightException
	{
		getCommand(key).execute();
	}
	
/**Inner class used to easily create new system command by declaringing anonymous subclass.
 * The command is here an action, eg : 'close'.
 * The keyword is stored in lowercases.
 *
 */
	public abstract class SysCommand extends AbstractSysCommand
	{

		public SysCommand(String key,String icon,int mask,int keyChar)
		{
			super(key.toLowerCase(),icon,mask,keyChar);
			table.put(this.key,this);//add this action keyword and its corresponding action into action manager
		}

		public SysCommand(String key,String icon)
		{
			this(key,icon,0,-1);
		}
	}

}
