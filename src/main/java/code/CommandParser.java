package code;

import exceptions.LowWeightException;

import files.ParsingTools;

import java.util.Vector;

/** Little class used by CommandManager.process(String) to parse
 * each line.
 * 
 *
 */
public class CommandParser
{
//------------------------------FIELDS------------------------------//
	
	protected String line;
	
//------------------------------CONSTRUCTORS------------------------------//
	
	public CommandParser(String input)
	{
		line=ParsingTools.trimBrackets(input);
	}
	
	public boolean isEmpty()
	{
		if(line.length()<1)
			return true;
		
		return false;
	}
	
//------------------------------METHODS------------------------------//
	
	public String getKey()
	{
		// The key is everything before the first space, or the whole line when there is none.
		int idx=line.indexOf(" ");
		if(idx!=-1)
			return line.substring(0,idx);
		else
			return line;
	}
	
/**Returns the array of arguments of a command line. This method expects
 * the line to follow the pattern command arg1 arg2 ...
 * 
 */
    public String[] getArgs() throws LowWeightException
    {
//		Pay attention here that the splitOutOfBrackets(String,String) method renders
//		void Strings in the outmost bracket if separator admits it as a first character !!!
//		This is the reason for the below reconstruction of the answer.
    	String[] tokens=ParsingTools.splitOutOfBrackets(line," ");
		Vector<String> argsV=new Vector<String>();

		for(String token : tokens)
	    {
			String arg=token.trim(); //that is the arg clone without white spaces.
			if(arg.length()>0)
				argsV.add(token);//and not add(arg)!!!,
				//to keep '-' instead of setting '-1' as an argument.
		}

//							Removes the command id.
		argsV.removeElementAt(0);

//		Transformes argsV to an array. This is the reason why we do not simply have
//		String[] args=line.split(" ");
		return argsV.toArray(new String[argsV.size()]);
    }
    
/** This method is invoked when line has just been initialized.
 * It replaces the first instance of a := command in the form :
 * word:=X to its associated line.
 * Eg word:=3 or (word):=4 are changed respectively to assign word 3 or assign word 4.
 * 
 * !!! Never write something like word1:=1;word2:=2 but word1:=1\n word2:=2 instead.
 */
	public void handleAssignments()
	{
		// Only the first ":=" is rewritten, so a line with several assignments keeps the later
		// ones.
		int idx=line.indexOf(":=");
//									If "assign" keyword is used but in another way.
		if(idx>-1)
		{
			String left=line.substring(0,idx).trim();
			String[] leftTokens=ParsingTools.split(left,"[\n \\[\\](){};]");
			// The assigned name is the last token before ":=", e.g. "(word)" yields "word".
			String lToken=leftTokens[leftTokens.length-1];

			line="assign "+lToken+" "+line.substring(idx+2);
		}
	}
}
