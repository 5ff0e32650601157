package apps;

import graphics.Display;

/** An abstract class for graphical application (CAS,function...). 
 * 
 *
 */
public abstract class GraphicApplication extends AbstractApplication
{
//------------------------------FIELDS------------------------------//

	protected Display display;

//------------------------------CONSTRUCTORS------------------------------//
	
	public GraphicApplication(String name,String title, String cfgDir)
	{
		// The superclass has built the frame by this point, so the display can be attached to it.
		super(name,title,cfgDir);

//									Create a window
		display=new Display(frame);
	}
}
