package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * Stacks components vertically at full width, sizing menu bars and toolbars by the fixed heights
 * given.
 */
public class HeaderLayout implements LayoutManager {
	
	// Hauteur de la barre de menu, de la barre d'outils
	int menuBarHeight;
	int toolBarHeight;
	
	/**
	 * Crée un layout à partir de la hauteur de la barre de menu et de la barre d'outils
	 * 
	 * @param menuBarH
	 * 		La hauteur de la barre de menu
	 * @param toolBarH
	 * 		La hauteur de la barre d'outils
	 */
	public HeaderLayout(int menuBarH, int toolBarH) {
		this.menuBarHeight = menuBarH;
		this.toolBarHeight = toolBarH;
	}
	
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int x0 = insets.left;
		int y0 = insets.top;
		
		int cellH = 0;
		// The cell height is carried over, so any other component takes the height of the last
		// menu bar or toolbar before it, or 0 if it comes first.
		int cellW = parent.getWidth() - x0 - insets.right;
		
		int currY = y0;
		for (Component c : parent.getComponents()) {
			if (c instanceof JMenuBar) {
				// la hauteur de la barre de menu
				cellH = menuBarHeight;
			}
			if (c instanceof JToolBar) {
				// la hauteur de la barre d'outils
				cellH = toolBarHeight;
			}
			c.setBounds(x0, currY, cellW, cellH);
			currY += cellH;
		}
	}
	
	public Dimension minimumLayoutSize(Container parent) {
		return new Dimension(1, 1);
	}
	
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		
		// Marges du conteneur
		int x0 = insets.left;
		int y0 = insets.top;
		int height = 0;
		int width = 0;
		
		for (Component c : parent.getComponents()) {// ajout de la hauteur de la barre de menu
			if (c instanceof JMenuBar) {
				height += menuBarHeight;
			}
			if (c instanceof JToolBar) {// ajout de la hauteur de la barre d'outils
				height += toolBarHeight;
			}
			width = Math.max(width, c.getPreferredSize().width);
		}
		// Only the left and top insets are added to the preferred size.
		return new Dimension(x0 + width, y0 + height);
	}
	
	public void addLayoutComponent(String where, Component component) {
	}
	
	public void removeLayoutComponent(Component comp) {
	}
	
}
