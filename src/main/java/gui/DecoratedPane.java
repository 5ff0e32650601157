/*
 * Wraps a component under a thin header strip that shows a title, a separator line and an optional
 * square button on the right, bound to an Action. Two private layouts do the placement: one stacks
 * the header over the content, and the other places the button inside the header. Both read their
 * sizes from fields of the enclosing pane, so the header height and the button size are fixed at
 * construction.
 */
package gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class DecoratedPane extends JPanel {
	
	private static final long serialVersionUID = -1110858498903132629L;
	
	public static final Color borderColor = new Color(184, 207, 229);

	private String title;
	int buttonSize, headHeight;
	JButton button;
	
	public DecoratedPane(JComponent c, String title, int headHeight, int buttonSize, Action action, String toolTipText) {
		this.headHeight = headHeight;
		this.buttonSize = buttonSize;
		// MainLayout takes children by index, so the header must be added before the content.
		setLayout(new MainLayout(headHeight));
		this.title = title;
		button = new JButton(action);
		button.setFocusable(false);
		button.setToolTipText(toolTipText);
		HeadPanel head = new HeadPanel();
		JPanel componentPane = new JPanel(new GridLayout(1, 1));
		componentPane.add(c);
		add(head);
		add(componentPane);
	}
	
	public DecoratedPane(JComponent c, String title, Action action, String toolTipText) {
		this(c, title, 20, 12, action, toolTipText);
	}
	
	public DecoratedPane(JComponent c, String title) {
		// With a button size of 0 and no action, the button is laid out with zero width and
		// height.
		this(c, title, 20, 0, null, "");
	}
	
	public class HeadPanel extends JPanel {
		
		private static final long serialVersionUID = -2357897772913491486L;
		
		public HeadPanel() {
			setLayout(new HeadPanelLayout());
			add(button);
			setBackground(Color.WHITE);
		}

		@Override
		public void paint(Graphics g) {
			super.paint(g);
			int w = getWidth();
			g.setColor(Color.BLACK);
			// The baseline sits 5 pixels below the middle of the header, so for the default height
			// of 20 it is at y = 15.
			g.drawString(title, 6, headHeight / 2 + 5);
			g.setColor(borderColor);
			// The line start estimates the title width at 7 pixels per character: a 5-character
			// title with button size 12 in a 200-pixel header gives a line from x = 55 to x = 156.
			g.drawLine(7 * title.length() + 20, headHeight / 2, w - 2 * buttonSize - 20, headHeight / 2);
			g.setColor(Color.GRAY);			
			g.drawRect(0, 0, w - 2, headHeight);
		}
	}
	
	private class MainLayout implements LayoutManager {
		
		// Hauteur de l'en-tête
		int headHeight;

		public MainLayout(int headHeight) {
			this.headHeight = headHeight;
		}
		
		@Override
		public void layoutContainer(Container parent) {
			int w = parent.getSize().width;
			int h = parent.getSize().height;
			Component components[] = parent.getComponents();
			
			try {
				Component head = components[0];
				Component c = components[1];
				head.setBounds(0, 0, w, headHeight);
				c.setBounds(0, headHeight, w, h - headHeight);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}

		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return minimumLayoutSize(parent);
		}

		@Override
		public Dimension minimumLayoutSize(Container parent) {
			// Preferred size equals this minimum, so a parent that asks for the preferred size
			// gets only the header height.
			return new Dimension(0, headHeight);
		}

		@Override
		public void addLayoutComponent(String name, Component comp) {
		}

		@Override
		public void removeLayoutComponent(Component comp) {
		}
	}
	
	private class HeadPanelLayout implements LayoutManager {
		
		public HeadPanelLayout() {
		}

		@Override
		public void layoutContainer(Container parent) {
			int w = parent.getSize().width;
			int h = parent.getSize().height;
			Component components[] = parent.getComponents();
			
			try {
				Component b = components[0];
				// The button is centred vertically and inset from the right by the same gap plus
				// 2: with width 200, height 20 and size 12, it lands at (182, 4).
				b.setBounds(w - buttonSize - (h - buttonSize) / 2 - 2, (h - buttonSize) / 2, buttonSize, buttonSize);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}

		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return minimumLayoutSize(parent);
		}

		@Override
		public Dimension minimumLayoutSize(Container parent) {
			return new Dimension(buttonSize, buttonSize);
		}

		@Override
		public void addLayoutComponent(String name, Component comp) {
		}

		@Override
		public void removeLayoutComponent(Component comp) {
		}
	}
	
	public interface ButtonListener {
		public void buttonPushed();
	}
}
