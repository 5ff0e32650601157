/*
 * Lays out child components as a two-column form inside a titled border, taking them in the order
 * they were added as left/right pairs, one pair per row. Each column is as wide as the widest
 * preferred width in it, and at least 20 pixels. Each row is as tall as the taller component of
 * its pair, and the whole block is centred horizontally when the panel is wider than it.
 */
package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Un <code>KVPanel</code> est un panel de la forme :<br>
 * kv.layout {
 * 	things1		extra info
 * 	things2		extra info
 *  things3		extra info
 *  ...			...
 * }
 */
public class KVPanel extends JPanel {

	private static final long serialVersionUID = 1915953672413259508L;

	/**
	 * nx is the horizontal gap between the columns and ny the vertical gap between rows; the short
	 * constructor uses 10 for both.
	 */
	public KVPanel(String title, int nx, int ny, Component... components) {
		super(new Layout(nx, ny));
		for (Component c : components) {
			add(c);
		}
		setBorder(BorderFactory.createTitledBorder(title));
	}
	
	public KVPanel(String title, Component... components) {
		this(title, 10, 10, components);
	}
	
	/**
	 * Un <code>Layout</code> est un layout permettant de placer les composants
	 * par paires label / value.
	 */
	static class Layout implements LayoutManager {
		private int hgap;
		private int vgap;
		/**
		 * The column widths are shared state, recomputed from the children by both layoutContainer
		 * and minimumLayoutSize before they are used.
		 */
		private int leftCellW;
		private int rightCellW;

		Layout(int hgap, int vgap) {
			this.hgap = hgap;
			this.vgap = vgap;
			this.leftCellW = 20;
			this.rightCellW = 20;
		}
		
		@Override
		public void layoutContainer(Container parent) {
			Insets insets = parent.getInsets();
			int x0 = insets.left;
			int currY = insets.top + vgap;
			
			Component[] components = parent.getComponents();
			computeCellWidths(components);
			
			// Example: a width of 300, a gap of 10 and columns of 80 and 120 give a margin of 45;
			// when the panel is narrower, the margin is negative and the block starts at the left
			// inset.
			int margin = (parent.getWidth() - hgap - leftCellW - rightCellW) / 2;
			if (margin > 0) {
				x0 += margin;
			}
			
			// Children are read two at a time, so the panel expects an even number of them.
			for (int idx = 0; idx < components.length; idx += 2) {
				Component leftComponent = components[idx];
				Component rightComponent = components[idx + 1];
				int leftCellH = leftComponent.getPreferredSize().height;
				int rightCellH = rightComponent.getPreferredSize().height;
				int cellH = Math.max(leftCellH, rightCellH);
				
				leftComponent.setBounds(x0, currY, leftCellW, cellH);
				rightComponent.setBounds(x0 + hgap + leftCellW, currY, rightCellW, cellH);
				
				currY += cellH + vgap;
			}
		}
		
		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return minimumLayoutSize(parent);
		}
		
		@Override
		public Dimension minimumLayoutSize(Container parent) {
			Component[] components = parent.getComponents();
			// The height is the top inset, a gap plus the row height for each row, and one final
			// gap: two rows of 20 and 24 with a gap of 10 and no inset give 10 + 30 + 34 + 10 =
			// 84.
			int height = parent.getInsets().top + vgap;
			
			for (int idx = 0; idx < components.length; idx += 2) {
				Component leftComponent = components[idx];
				Component rightComponent = components[idx + 1];
				int leftCellH = leftComponent.getPreferredSize().height;
				int rightCellH = rightComponent.getPreferredSize().height;
				int cellH = Math.max(leftCellH, rightCellH);
				height += cellH + vgap;
			}
			height += vgap;
			
			computeCellWidths(components);
			
			return new Dimension(hgap + leftCellW + rightCellW, height);
		}
		
		@Override
		public void addLayoutComponent(String name, Component comp) {
		}
		
		@Override
		public void removeLayoutComponent(Component comp) {
		}
		
		/* Méthode auxiliaire */
		
		private void computeCellWidths(Component[] components) {
			leftCellW = 20;
			rightCellW = 20;
			
			for (int idx = 0; idx < components.length; idx += 2) {
				Component leftComponent = components[idx];
				Component rightComponent = components[idx + 1];
				leftCellW = Math.max(leftCellW, leftComponent.getPreferredSize().width);
				rightCellW = Math.max(rightCellW, rightComponent.getPreferredSize().width);
			}
		}
		
	}
}
