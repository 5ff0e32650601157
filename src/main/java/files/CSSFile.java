package files;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.text.html.HTMLEditorKit;

/**A CSS stylesheet of the application.
 *
 */
public class CSSFile
{
	private final URL url;

	public CSSFile(URL url) throws FileNotFoundException
	{
		// A missing resource gives a null URL, which is reported here at construction rather than
		// when reading.
		if(url==null)
			throw new FileNotFoundException("Stylesheet not found");
		this.url=url;
	}

	/**Adds the rules of this file to the style sheet that every HTMLEditorKit
	 * shares.
	 *
	 */
	public void addRulesToHTMLEditorKit()
	{
		// Where rules collide, these win over the defaults.
		try(Reader reader=new InputStreamReader(url.openStream(),StandardCharsets.UTF_8))
		{
			// The URL is the base for relative references in the rules.
			new HTMLEditorKit().getStyleSheet().loadRules(reader,url);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
}
