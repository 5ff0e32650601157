package graphics;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** The drawing area of a graphic application, in the middle of its frame.
 *
 */
public class Display extends JPanel
{
	private static final long serialVersionUID=-2406622813575315337L;

	public Display(JFrame frame)
	{
		// The panel adds itself: SFrame's header takes the north and the terminal's command line
		// the south.
		frame.getContentPane().add(this,BorderLayout.CENTER);
	}
}
