package apps;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**A file filter for the file choosers, which accepts the folders and the files
 * ending with one of the given extensions.
 *
 */
public class FileFilter2 extends FileFilter
{
	private final String description;
	private final String[] extensions;

	public FileFilter2(String description,String[] extensions)
	{
		this.description=description;
		this.extensions=extensions;
	}

	/**
	 * Folders are always accepted so the chooser can move through them.
	 */
	public boolean accept(File file)
	{
		if(file.isDirectory())
			return true;
		// The match is case sensitive, so ".txt" does not accept "A.TXT".
		for(String extension : extensions)
			if(file.getName().endsWith(extension))
				return true;
		return false;
	}

	public String getDescription() {return description;}
}
