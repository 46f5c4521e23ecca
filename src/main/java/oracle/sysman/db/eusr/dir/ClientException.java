package oracle.sysman.db.eusr.dir;

import oracle.sysman.euser.AdminTRACE;

/**
 * ClientException is raised when an error occurs while processing using this class.
 * The error value contains a number which is mapped to an error message.
 */
public class ClientException extends Exception
{
    /**
     * The error code.
     */
    private int m_error = 0;
    
    /**
     * The error message.
     */
    private String m_errorMessage = null;
    
    /**
     * Constructor
     */
    public ClientException(){}
    
    /**
     * Constructor
     * @param message user-defined message.
     */
    public ClientException(String message)
    {
        // Only this constructor sets the Throwable message. The others leave getMessage() null and
        // use getErrorMessage() instead.
        super(message);
    }
    
    /**
     * Constructor
     * @param error       The error code.
     * @param errorMessageProvider  Provides the message for the error code.
     */
    public ClientException(int error, ErrorMessageProvider errorMessageProvider)
    {
        // Stored before the lookup, so getError() keeps the code even when the provider returns
        // null. A null provider throws NullPointerException.
        m_error = error;
        m_errorMessage = errorMessageProvider.getErrorMessage(error);
        // Only the coded constructor writes a trace line. The other constructors are silent.
        debug("ClientException: ["+m_errorMessage +"]");
    }
    
    /**
     * Constructor
     * @param message The error message, appended to the general error message.
     */
    public ClientException(String message, ErrorMessageProvider errorMessageProvider)
    {
        // The result has the form "<general message> : <message>". The code stays 0.
        m_errorMessage = errorMessageProvider.getGeneralErrorMessage()+ " : " +message;
    }
    
    /**
     * Returns the error number associated with the exception.
     * @return errNum  The error number that was encountered during a call to a method of this object.
     */
    public int getError()
    {
        return m_error;
    }
    
    /**
     * Returns the error string associated with the exception.
     * @return The error string that was encountered during a call to a method of this object.
     */
    public String getErrorMessage()
    {
        return m_errorMessage;
    }
    
    //Private methods.  
    private void debug(String message)
    {
        AdminTRACE.out("ClientException: "+message);
    }
}
