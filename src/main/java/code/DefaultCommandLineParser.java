package code;

import files.ParsingTools;

import java.util.Vector;

/** Default command line parser for {@linkplain CommandLinePane}
 * 
 * @see CommandLinePane
 *
 */
public class DefaultCommandLineParser
{
//------------------------------FIELDS------------------------------//
	
	protected String line;
	
//------------------------------CONSTRUCTORS------------------------------//
	
	public DefaultCommandLineParser(String input)
	{
		line=input.trim();
	}
	
	public boolean isNotEmpty()
	{
		if(line.length()>0)
			return true;
		
		return false;
	}
	
	public boolean isADefinition()
	{
		// True whenever ":=" appears anywhere in the line.
		return line.contains(":=");
	}
	
//------------------------------METHODS------------------------------//
	
	public String getKey()
	{
		int idx=line.indexOf(" ");
		if(idx!=-1)
			return line.substring(0,idx);
		else
			return line;
	}
	
	public String getLeftMember(String separator)
	{
		// Callers must ensure separator is present; otherwise indexOf returns -1 and substring
		// throws.
		int idx=line.indexOf(separator);
		
		return line.substring(0,idx).trim();
	}
	
	public String getRightMember(String separator)
	{
		int idx=line.indexOf(separator);
		
		// The right member starts after the whole separator, e.g. "a:=3" with ":=" gives "3".
		return line.substring(idx+separator.length(),line.length()).trim();
	}
	
/**Returns the array of arguments of a command line. This method expects
 * the line to follow the pattern command arg1 arg2 ...
 * 
 */
    public String[] getArgs()
    {
//		This method renders void String in the outmost bracket if separator
//		admits it as a first character !!!
//		This is the reason for the below reconstruction of the answer.
    	String[] tokens=ParsingTools.split(line," ");
		Vector<String> argsV=new Vector<String>();

		for(String token : tokens)
	    {
			String arg=token.trim(); //that is the arg clone without white spaces.
			if(arg.length()>0)
				argsV.add(token);//and not add(arg)!!!,
				//to keep '-' instead of setting '-1' as an argument.
		}

//							Removes the command id.
//							PAY ATTENTION to the condition, cause if
//							argsV is Empty, removeElement crashes.
		if(!argsV.isEmpty())
			argsV.removeElementAt(0);

//		Transformes argsV to an array. This is the reason why we do not simply have
//		String[] args=line.split(" ");
		return argsV.toArray(new String[argsV.size()]);
    }
    
}
