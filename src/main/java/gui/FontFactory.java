/*
 * Shared font constants: Georgia at plain 12, plain 10, bold 12 and italic 10, plus serif at plain
 * 12.
 */
package gui;

import java.awt.Font;

public class FontFactory {
	
	// la police courante
	public static final Font DEFAULT = new Font("georgia", Font.PLAIN, 12);
	public static final Font SERIF = new Font("serif", Font.PLAIN, 12);
	public static final Font DEFAULT10 = new Font("georgia", Font.PLAIN, 10);
	public static final Font BOLD12 = new Font("georgia", Font.BOLD, 12);
	public static final Font ITALIC10 = new Font("georgia", Font.ITALIC, 10);
}
