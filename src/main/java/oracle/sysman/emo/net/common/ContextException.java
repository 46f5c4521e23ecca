package oracle.sysman.emo.net.common;

/**
 * Thrown by the operations of a ConfigContext.
 * 
 * @see ConfigContext
 * @see IOHandler
 */

public class ContextException
		extends java.lang.Exception
{

	/**
	 * Constructs an instance of <code>ContextException</code> with
	 * 
	 * @param name
	 *            the detail message.
	 */
	public ContextException(String name)
	{
		super(name);
	}

	/**
	 * Constructs an exception with no detail message.
	 */
	public ContextException()
	{
		super();

	}
}
