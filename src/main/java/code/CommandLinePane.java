package code;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.BadLocationException;

/** A text pane dedicated to be the command line part for terminals.
 *
 */
public class CommandLinePane extends
		HighlightTextPane
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=7761493927729138757L;

//									The document of the command line.
	protected CodeDocument doc;

	protected CommandManager commandManager;

//------------------------------CONSTRUCTORS------------------------------//

	public CommandLinePane(CommandManager manager,CommandLineDoc codeDoc)
	{
		commandManager=manager;
		doc=codeDoc;
		setDocument(doc);
//										No line number at left.
		kit.showNumbers(false);
		kit.setPromptString(">");
		kit.setLeftOffset((short)8);
		kit.showPrompt(true);

//		Adding keyListener.
		addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
				if(e.getKeyChar()=='\n')
				{
					int caretIdx=getCaretPosition();
					// Computed before the Enter newline is removed, so both indices are
					// decremented below.
					int nextLineIdx=doc.getEndLineIdx(caretIdx);
//									Shift+Enter only inserts a new line, Enter launches execution.
					if(e.getModifiers()==KeyEvent.SHIFT_MASK)
						doc.insertNewLine(caretIdx);
					else
					{
						try
						{
//									Removed the automatically inserted '\n'.
							doc.remove(getCaretPosition()-1,1);
							caretIdx--;
							nextLineIdx--;
							CommandManager.ExecutionThread thread=
								commandManager.new ExecutionThread(doc.getLineAt(caretIdx));
							thread.start();
						}
						catch (BadLocationException e1)
						{
							e1.printStackTrace();
						}
//										If caret was not at the end of the document.
						if(nextLineIdx<=doc.getLength())
							setCaretPosition(nextLineIdx);
						else
						{
							doc.appendNewLine();
							setCaretPosition(doc.getLength());
						}
					}
				}
			}
		});
	}
}
