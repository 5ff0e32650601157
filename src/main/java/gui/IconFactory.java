package gui;

import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * L' <code>IconFactory</code> se charge de la création des différentes icônes.<br>
 * Le dossier contenant les fichiers associés aux icônes est passé en statique.
 */
public class IconFactory {
	
	// Dossier contenant les fichiers des icônes
	public static String directory = "";
	// Table contenant les icônes associées à leurs noms
	private static final Hashtable<String, ImageIcon> table = new Hashtable<String, ImageIcon>();
	
	/**
	 * Icons are cached in a static table shared by all instances; an empty name, or one with no
	 * image file, returns null.
	 */
	public ImageIcon get(String name) {
		// vérification de la validité de la chaîne de caractères
		if (name.length() < 1)
			return null;
			
		if (table.keySet().contains(name))
			return table.get(name);
		
		// sinon création de l'image
		ImageIcon icon = create(name);
		if (icon != null)
			table.put(name, icon);
		return icon;
	}
	
	private ImageIcon create(String name) {
		// The icon path is the directory + name + ".png", resolved relative to this class.
		URL url = this.getClass().getResource(directory + name + ".png");
		// A missing image file gives no icon rather than failing.
		if (url == null)
			return null;
		return new ImageIcon(url, name);
	}
}
