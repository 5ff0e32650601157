package apps;

import java.awt.Color;

import javax.swing.UIManager;

/** Stores information about the applications' Looks & Feels.
 *
 */
public class MyLookAndFeel
{
//									Pale blue   
	public static final Color LIGHT_BLUE= new Color(240,246,255);
//									Pale yellow
	public static final Color LIGHT_YELLOW= new Color(255,255,170);
//									purple
	public static final Color PURPLE=new Color(200,0,50);
	
/** Initializes the private static fields of the UIManager.
 * 
 */
	public static void initUIManager()
	{
		// These entries must be set before components are created or refreshed;
		// AbstractApplication then updates the frame's component tree.
		UIManager.put("ToolTip.background",LIGHT_BLUE);
		UIManager.put("TextPane.selectionBackground", LIGHT_YELLOW);
		UIManager.put("EditorPane.selectionBackground", LIGHT_YELLOW);
		UIManager.put("MenuItem.selectionBackground",LIGHT_BLUE);
		UIManager.put("MenuItem.acceleratorSelectionForeground",PURPLE);
		UIManager.put("Menu.selectionBackground",LIGHT_BLUE);
	}
	
	
	
}
