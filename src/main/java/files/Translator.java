package files;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**The translation table of the application: the texts shown to the user,
 * stored under their keys.
 *
 */
public class Translator
{
//							Keys are the translation keys, values the texts.
	private static final Hashtable<String,String> table=new Hashtable<String,String>();

	/**Reads the table from a CSV file: one entry a line, the key, a comma,
	 * then the text (which may hold commas).
	 *
	 */
	public static void build(URL url)
	{
		// Cleared first, so a failed read leaves an empty table and get returns the keys.
		table.clear();
		try(InputStream in=url.openStream())
		{
			for(String line : new String(in.readAllBytes(),StandardCharsets.UTF_8).split("\r?\n"))
			{
				int idx=line.indexOf(',');
				// Lines with no comma, or with a comma first, are skipped. A repeated key keeps
				// its last text.
				if(idx>0)
					table.put(line.substring(0,idx).trim(),line.substring(idx+1).trim());
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**Returns the text of key, or the key itself when the table has none.
	 *
	 */
	public static String get(String key)
	{
		String text=table.get(key);
		// Hashtable.get throws on a null key.
		return text!=null ? text : key;
	}
}
