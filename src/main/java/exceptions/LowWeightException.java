package exceptions;

import files.Translator;

import gui.ExceptionDialog;

import java.text.MessageFormat;

/**An error of the user's commands, which the program reports and goes on.
 * Its message is the translation of a key, with the values filled in.
 *
 */
public class LowWeightException extends Exception
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=5132078127540962231L;

//------------------------------CONSTRUCTORS------------------------------//

	/**The translation of key, e.g. "Unknown command: {0}", takes values in
	 * place of {0}, {1}...
	 *
	 */
	public LowWeightException(String key,String... values)
	{
		// The cast passes values as the array of arguments, not as one argument. A missing key
		// makes the key itself the pattern, and single quotes in a pattern act as MessageFormat
		// quotes.
		super(MessageFormat.format(Translator.get(key),(Object[])values));
	}

//------------------------------METHODS------------------------------//

	/**Shows the message in an ExceptionDialog.
	 *
	 */
	public void displayInfo()
	{
		// A null parent gives the dialog no owner window.
		new ExceptionDialog(null,getMessage());
	}
}
