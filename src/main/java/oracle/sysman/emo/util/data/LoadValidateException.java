package oracle.sysman.emo.util.data;

/**
 * This Class represents an exception encountered during validation of a
 * step in the import process.
 */
public class LoadValidateException extends Exception
{

    /**
     * Kept apart from the message so callers can still reach the underlying cause.
     */
    private Exception nestedException = null;

    /**
     * constructors
     */
    public LoadValidateException( String s )
    {
        super(s);
    }

    public LoadValidateException( Exception nested )
    {
        // The nested exception's message is reused, and a null nested exception throws here.
        super(nested.getMessage());
        nestedException = nested;
    }

    public LoadValidateException( Exception nested,
                                  String    s )
    {
        super(s);
        nestedException = nested;
    }

    public Exception getNestedException()
    {
        return nestedException;
    }

}  // end class LoadValidateException
