package gui;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**The main frame of an application: its menu bar and tool bar at the top,
 * the rest of the content pane left to the application.
 *
 */
public class SFrame extends JFrame
{
	private static final long serialVersionUID=8461370264316917201L;

	public SFrame(String title,JMenuBar menuBar,JToolBar toolBar)
	{
		super(title);
		// Closing is left to the application's quit command, which may keep the frame open.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Both bars must be non-null. Their preferred heights are read here and passed to
		// HeaderLayout.
		JPanel header=new JPanel(new HeaderLayout(menuBar.getPreferredSize().height,
				toolBar.getPreferredSize().height));
		// The menu bar is added before the tool bar, inside the content pane rather than through
		// setJMenuBar.
		header.add(menuBar);
		header.add(toolBar);
		getContentPane().add(header,BorderLayout.NORTH);
	}
}
