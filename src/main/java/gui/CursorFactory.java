package gui;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

/**
 * Cette <code>CursorFactory</code> se charge de la création des différents curseurs.<br>
 * Le dossier contenant les fichiers associés aux curseurs est passé en statique.
 */
public class CursorFactory {
	
	/*
	 * Toolkit permettant de récupérer les images des curseurs
	 */
	private static Toolkit toolkit = Toolkit.getDefaultToolkit();
	/**
	 * Resource path prefix for cursor images; it is used in createCursor as directory + name +
	 * ".gif", so it must end with a separator.
	 */
	public static String directory;
	// Table contenant les curseurs associés à leurs noms
	private final Hashtable<String, Cursor> table = new Hashtable<>();
	
	/**
	 * Construit la table contenant les curseurs par défaut liés à leurs noms
	 */
	public CursorFactory() {
		table.put("default", new Cursor(Cursor.DEFAULT_CURSOR));
		table.put("hand", new Cursor(Cursor.HAND_CURSOR));
	}
	
	/**
	 * Retourne le curseur associé au nom passé en paramètre.
	 * Si aucun n'existe, le curseur par défaut est renvoyé.
	 */
	public Cursor get(String key) {
		// An unknown name falls back to the default cursor, so callers never receive null.
		if (table.get(key) == null) {
			System.out.println("Cursor '" + key + "' not found in the table !");
			return table.get("default");
		}
		return table.get(key);
	}
	
	/**
	 * Ajoute un curseur à la table des curseurs à partir d'un nom et de sa position x, y.
	 * 
	 * @param name
	 * 		Le nom du curseur à ajouter
	 * @param x
	 * 		La position x de la focale du curseur
	 * @param y
	 * 		La position y de la focale du curseur
	 */
	public void addCursor(String name, int x, int y) {
		// A missing image leaves the table unchanged, so a later get returns the default cursor.
		Cursor cursor = createCursor(name, x, y);
		if (cursor != null) {
			this.table.put(name, cursor);
		}
	}

	/**
	 * Ajoute un curseur à la table des curseurs à partir d'un nom, la position x, y de la focale de ce curseur étant centré à 0.
	 * 
	 * @param name
	 * 		Le nom du curseur à ajouter
	 */
	public void addCursor(String name) {
		Cursor cursor = createCursor(name, 0, 0);
		if (cursor != null) {
			this.table.put(name, cursor);
		}
	}
	
	/**
	 * Retourne un curseur créé à partir du nom et de la position x, y passé en paramètre
	 * 
	 * @param name
	 * 		Le nom du curseur
	 * @param x
	 * 		La position x de la focale du curseur
	 * @param y
	 * 		La position y de la focale du curseur
	 */
	private Cursor createCursor(String name, int x, int y) {
		// The path is resolved relative to this class, so a directory without a leading slash is
		// looked up inside this package.
		URL url = this.getClass().getResource(directory + name + ".gif");
		if (url != null) {
			return CursorFactory.toolkit.createCustomCursor(toolkit.getImage(url), new Point(x, y), name);
		}
		return null;
	}
}
