/*
 * Shows a colour as a clickable swatch: clicking opens the standard Swing colour dialog seeded
 * with the current colour, and a confirmed choice is stored, passed to every registered
 * ColorListener, then repainted. While the pointer is over the swatch, the whole window shows a
 * hand cursor, and the window's previous cursor is restored when the pointer leaves.
 */
package gui;

import files.Translator;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.EventListenerList;

public class ColorChooser extends JPanel implements MouseListener {
	
	private static final long serialVersionUID = 1L;
	
	private Color color;
	private int cellW;
	private int cellH;
	private CursorFactory cursorFactory = new CursorFactory();
	private Cursor handCursor;
	private Cursor defaultCursor;
	// Liste contenant les différents listeners
	private final EventListenerList listeners = new EventListenerList();
	
	/**
	 * cellW and cellH set both the preferred size and the filled area; the colour-only constructor
	 * uses 36 by 24.
	 */
	public ColorChooser(Color c, int cellW, int cellH) {
		this.color = c;
		this.handCursor = cursorFactory.get("hand");
		this.defaultCursor = cursorFactory.get("default");
		this.cellW = cellW;
		this.cellH = cellH;
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		this.addMouseListener(this);
		this.setPreferredSize(new Dimension(cellW, cellH));
	}
	
	public ColorChooser(Color c) {
		this(c, 36, 24);
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(color);
		g.fillRect(2, 2, cellW, cellH);
	}
	
	public void mouseClicked(MouseEvent e) {
		Color c = JColorChooser.showDialog(this.getTopLevelAncestor(), Translator.get("choose_color"), this.color);
		// A null result means the dialog was cancelled, so the colour is kept and no listener is
		// called.
		if (c == null)
			return;
		
		this.color = c;
		fireColorSelected(c);
		repaint();
	}
	public void mousePressed(MouseEvent arg0) {
	}
	public void mouseReleased(MouseEvent arg0) {
	}
	public void mouseEntered(MouseEvent arg0) {
		Container c = this.getTopLevelAncestor();
		// The window's current cursor is saved here, replacing the factory default, so mouseExited
		// puts back whatever the window had before.
		this.defaultCursor = c.getCursor();
		c.setCursor(handCursor);
	}
	public void mouseExited(MouseEvent arg0) {
		this.getTopLevelAncestor().setCursor(defaultCursor);
	}
	
	/*
	 * Listeners
	 */
	public void addColorListener(ColorListener listener) {
		listeners.add(ColorListener.class, listener);
	}
	public void removeColorListener(ColorListener listener) {
		listeners.remove(ColorListener.class, listener);
	}
	public ColorListener[] getColorListeners() {
	    return listeners.getListeners(ColorListener.class);
    }
	protected synchronized void fireColorSelected(Color color) {
		// Listeners are called one after another, in the order of the array the listener list
		// returns.
		ColorListener[] table = getColorListeners();
		for (int idx = 0; idx < table.length; ++idx) {
			table[idx].colorSelected(color);
		}
	}
}
