package oracle.sysman.emo.util.rconfig;

/**
 * Checked exception thrown by steps when building their request XML or reading the response fails;
 * XML and XPath errors are passed in as the cause.
 */
public class StepExecutionException extends Exception
{
    /**
    Constructs a StepExecutionException with no detail message.
    */
    public StepExecutionException(){}

    /**
    *
    * @param s the detail message
    */
    public StepExecutionException(String s){super(s);}

    /**
    *
    * @param s the detail message
    * @param tocause the cause (which is saved for later retrieval by the
	getCause() method , a null value is permitted, and indicates that the cause is nonexistent or unknown
    */
    public StepExecutionException(String s, Throwable tocause)
    {
        super(s,tocause);
    }
    
    /**
    *
    * @param tocause the cause (which is saved for later retrieval by the
    * getCause() method , a null value is permitted, and indicates that the cause is nonexistent or unknown
    */
    public StepExecutionException(Throwable tocause)
    {
        // The message comes from the cause's toString(), or null when the cause is null.
        super(tocause);
    }

}
