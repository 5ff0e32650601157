package exceptions;

/**Thrown when no system command is registered under a key.
 *
 */
public class NoSuchCommandException extends Exception
{
	private static final long serialVersionUID=-7009170766355806325L;

	public NoSuchCommandException(String key)
	{
		// The message is the bare key, untranslated.
		super(key);
	}
}
