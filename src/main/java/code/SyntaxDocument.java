package code;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;

/** A styled document which repaints the lines touched by each insertion
 * and removal, word by word.
 *
 */
public class SyntaxDocument extends
		DefaultStyledDocument
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=2916347528937467286L;

	/**
	 * Only letters, digits and underscores form words; operators and spaces never reach
	 * paintToken.
	 */
	private static final Pattern word=Pattern.compile("\\w+");

//------------------------------METHODS------------------------------//

	public void insertString(int offset,String str,AttributeSet a) throws BadLocationException
	{
		super.insertString(offset,str,a);
		// This runs after super, so the lines already hold the new text.
		processChangedLines(offset,str.length());
	}

	public void remove(int offset,int length) throws BadLocationException
	{
		super.remove(offset,length);
		// A removal passes length 0: only the line at offset, where the joined lines now meet, is
		// redone.
		processChangedLines(offset,0);
	}

	/**Puts the lines from offset to offset+length back to the plain style,
	 * then hands each of their words to paintToken.
	 *
	 */
	protected void processChangedLines(int offset,int length) throws BadLocationException
	{
		Element root=getDefaultRootElement();
		int lastLine=root.getElementIndex(offset+length);
		for(int idx=root.getElementIndex(offset);idx<=lastLine;idx++)
		{
			Element line=root.getElement(idx);
			int start=line.getStartOffset();
			// The last line ends one past the document's length.
			int end=Math.min(line.getEndOffset(),getLength());
			// With replace set to true, the earlier colours are cleared before the words are
			// painted again.
			setCharacterAttributes(start,end-start,SyntaxStyles.plain,true);
			Matcher matcher=word.matcher(getText(start,end-start));
			while(matcher.find())
				paintToken(matcher.group(),start+matcher.start(),matcher.end()-matcher.start());
		}
	}

//	Plain words keep the plain style; subclasses colour their keywords.
	protected void paintToken(String token,int startOffset,int tokenLength)
	{
	}
}
