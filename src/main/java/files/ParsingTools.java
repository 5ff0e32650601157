package files;

import java.util.Vector;

/**Static methods used to parse the command language.
 *
 */
public class ParsingTools
{
	private static final String OPENING="([{";
	private static final String CLOSING=")]}";

	/**Drops the line (//) and block comments of text.
	 *
	 */
	public static String removeJavaComments(String text)
	{
		return text.replaceAll("//[^\n]*|/\\*(?s:.*?)\\*/","");
	}

	/**Trims white space and removes the brackets that enclose the whole text,
	 * e.g. " ((a+b)) " gives "a+b" but "(a)+(b)" is kept.
	 *
	 */
	public static String trimBrackets(String text)
	{
		text=text.trim();
		// Repeats until the outer brackets no longer enclose everything; one character is never
		// stripped.
		while(text.length()>1 && OPENING.indexOf(text.charAt(0))>-1
				&& closingIndex(text)==text.length()-1)
			text=text.substring(1,text.length()-1).trim();
		return text;
	}

	// Index of the bracket closing the first character of text, or -1.
	private static int closingIndex(String text)
	{
		// Only depth is counted, so any closing kind closes any opening kind.
		int depth=0;
		for(int idx=0;idx<text.length();idx++)
		{
			if(OPENING.indexOf(text.charAt(idx))>-1)
				depth++;
			else if(CLOSING.indexOf(text.charAt(idx))>-1 && --depth==0)
				return idx;
		}
		return -1;
	}

	/**Splits text at each character of separators that stands outside
	 * brackets. Empty pieces are kept.
	 *
	 */
	public static String[] splitOutOfBrackets(String text,String separators)
	{
		Vector<String> pieces=new Vector<String>();
		int depth=0;
		int start=0;
		for(int idx=0;idx<text.length();idx++)
		{
			char c=text.charAt(idx);
			if(OPENING.indexOf(c)>-1)
				depth++;
			else if(CLOSING.indexOf(c)>-1)
				depth--;
			else if(depth==0 && separators.indexOf(c)>-1)
			{
				pieces.add(text.substring(start,idx));
				start=idx+1;
			}
		}
		// The last piece is always added, so a trailing separator gives an empty last piece and
		// empty text gives one empty piece.
		pieces.add(text.substring(start));
		return pieces.toArray(new String[pieces.size()]);
	}

	/**Splits text on the regular expression regex.
	 *
	 */
	public static String[] split(String text,String regex)
	{
		// String.split drops trailing empty strings, unlike splitOutOfBrackets.
		return text.split(regex);
	}
}
