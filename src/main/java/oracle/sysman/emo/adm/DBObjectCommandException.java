package oracle.sysman.emo.adm;

/**
 * Generic command exception. Throw from command in super class or initialize
 * methods.
 */
public class DBObjectCommandException extends Exception
{
	/**
	 * The message is handed unchanged to Exception.
	 */
	public DBObjectCommandException(String msg)
	{
		super(msg);
	}
}
