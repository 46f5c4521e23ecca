/*
 * Checked exception for import validation failures; besides its message it can hold the exception
 * that caused it, which getNestedException returns and which stays null for the message-only
 * constructor.
 */
package oracle.sysman.emo.util.data;

public class ImportValidateException extends Exception
{
    private Exception nestedException = null;

    public ImportValidateException( String msg )
    {
        super( msg );
    }


    public ImportValidateException( Exception e )
    {
        super( e.getMessage() );
        nestedException = e;
    }


    public ImportValidateException( Exception e, String msg )
    {
        super( msg );
        nestedException = e;
    }

    public Exception getNestedException()
    {
        return nestedException;
    }
}
