package code;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JTextPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Element;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/** A text pane with a left margin, where each line shows its number or a
 * prompt.
 *
 */
public class HighlightTextPane extends
		JTextPane
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=-6404218361426451736L;

	protected final MarginEditorKit kit;

//------------------------------CONSTRUCTORS------------------------------//

	public HighlightTextPane()
	{
		kit=new MarginEditorKit();
		// The kit is kept in a field so the margin settings can be changed later.
		setEditorKit(kit);
	}

//------------------------------EDITOR KIT------------------------------//

	/**The editor kit whose paragraph views draw the left margin.
	 *
	 */
	public static class MarginEditorKit extends
			StyledEditorKit
	{
		private static final long serialVersionUID=4407911525087356003L;

		/**
		 * These settings are read at each paint, so a change shows only on the next repaint.
		 */
		protected boolean numbers=true;
		protected boolean prompt=false;
		protected String promptString="";
//									Width of the margin.
		protected short leftOffset=24;

		public void showNumbers(boolean b) {numbers=b;}

		public void showPrompt(boolean b) {prompt=b;}

		public void setPromptString(String s) {promptString=s;}

		public void setLeftOffset(short offset) {leftOffset=offset;}

		public ViewFactory getViewFactory()
		{
			// Only paragraphs get a margin view; every other element keeps its styled view.
			final ViewFactory styledFactory=super.getViewFactory();
			return new ViewFactory()
			{
				public View create(Element elem)
				{
					// Each paragraph is one line of the pane, so it gets the margin.
					if(AbstractDocument.ParagraphElementName.equals(elem.getName()))
						return new MarginView(elem);
					return styledFactory.create(elem);
				}
			};
		}

//	A line of the document, drawn after the margin.
		protected class MarginView extends
				ParagraphView
		{
			public MarginView(Element elem)
			{
				super(elem);
			}

			protected short getLeftInset()
			{
				// The sum is cast back to short, so it must stay within 32767.
				return (short)(super.getLeftInset()+leftOffset);
			}

			public void paint(Graphics g,Shape a)
			{
				super.paint(g,a);
				// With neither flag set, nothing is drawn in the margin.
				if(!prompt && !numbers)
					return;
//									The prompt takes the place of the number.
				String text=prompt ? promptString : String.valueOf(
						getDocument().getDefaultRootElement().getElementIndex(getStartOffset())+1);
				Rectangle r=a.getBounds();
				g.setColor(Color.GRAY);
				// The text starts 2 pixels into the margin, with its baseline one ascent below the
				// line's top. Text wider than leftOffset runs into the line's text.
				g.drawString(text,r.x+2,r.y+g.getFontMetrics().getAscent());
			}
		}
	}
}
