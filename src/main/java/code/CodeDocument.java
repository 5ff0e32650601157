package code;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

/** An extension of {@link SyntaxDocument}, which adds
 * some useful methods (suitable for code files). 
 *
 */
public class CodeDocument extends
		SyntaxDocument
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=-4525586269624056370L;

//------------------------------METHODS------------------------------//
	
	/**Inserts a new line at the very end of the document.
	 * 
	 */
	public void appendNewLine()
	{
		try
		{		
			// Inserting at getLength() places the newline after every existing character.
			insertString(getLength(),"\n",null);
		}
		catch (BadLocationException e) 
		{
			e.printStackTrace();
		} 
	}
	
	/**Inserts a new line at the defined caret position.
	 * 
	 */
	public void insertNewLine(int offset)
	{
		try
		{		
			insertString(offset,"\n",null);
		}
		catch (BadLocationException e) 
		{
			e.printStackTrace();
		} 
	}
	
	/** Returns the line of the document currently containing the position
	 * offset (the character '\n' will not be included).
	 * If offset denotes the top left corner, returns the first line.
	 * In the case of the empty document, returns "".
	 * 
	 */
	public String getLineAt(int offset)
	{
		try
		{
			String content=getText(0,getLength());
			int lineIdx=
				getDefaultRootElement().getElementIndex(offset);
			Element line=getDefaultRootElement().getElement(lineIdx);
			int start=line.getStartOffset();
			// Minus one drops the line's trailing newline; the last element ends one past the
			// document's implicit final newline, so the substring still stays within the content.
			int end=line.getEndOffset()-1;
			return content.substring(start,end);
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
			
			return "";
		}
	}
	
	/**Retourne l'indice de fin de la ligne contenant la position offset dans le
	 * document.
	 * 
	 */
	public int getEndLineIdx(int offset)
	{
		int lineIdx=
			getDefaultRootElement().getElementIndex(offset);
		Element line=getDefaultRootElement().getElement(lineIdx);
		// The end offset is one past the line's newline, i.e. the start of the next line.
		return line.getEndOffset();
	}
	
	/**Retourne l'indice de début de la ligne contenant la position offset dans le
	 * document.
	 * 
	 */
	public int getStartLineIdx(int offset)
	{
		int lineIdx=
			getDefaultRootElement().getElementIndex(offset);
		Element line=getDefaultRootElement().getElement(lineIdx);
		return line.getStartOffset();
	}
	
	/**Returns the content of the current document in a string,
	 * or the empty string if the document is empty.
	 * 
	 */
	public String getWholeText()
	{
		try
		{
			return getText(0,getLength());
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
			
			return "";
		}
	}
	
	/** Sets as document's content the String text.
	 * 
	 */
	public void setText(String text)
	{
		// Clearing first makes this a replacement; the insertion starts at offset 0 of an empty
		// document.
		removeAll();
		try
		{
			insertString(0,text,null);
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
		}
	}
	
	/** Totally empties the current document.
	 * 
	 */
	public void removeAll()
	{
		try
		{
			remove(0,getLength());
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
		}
	}
	
	/** Reprocesses the whole document to update its graphics.
	 * 
	 */
	public void refresh()
	{
		try
		{
			// Recolours every line, e.g. after keyword sets change.
			processChangedLines(0,getLength());
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
		}
		
	}
	
}
