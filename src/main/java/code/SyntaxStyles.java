package code;

import java.awt.Color;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**The styles in which the code documents paint their words.
 *
 */
public class SyntaxStyles
{
//									Plain text.
	public static final MutableAttributeSet plain=style(Color.BLACK);
//									User's variables.
	public static final MutableAttributeSet variable=style(new Color(0,120,0));
//									User's procedures.
	public static final MutableAttributeSet procedure=style(Color.BLUE);

	/**
	 * Only the foreground is set. The sets are shared and mutable, so a change to one affects
	 * every later use of it.
	 */
	private static MutableAttributeSet style(Color color)
	{
		MutableAttributeSet style=new SimpleAttributeSet();
		StyleConstants.setForeground(style,color);
		return style;
	}
}
