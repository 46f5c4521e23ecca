package oracle.sysman.db.eusr.dir;

import oracle.sysman.euser.AdminTRACE;

    /**
     * Raised when error(s) occur in the DAS V2 Administrator interface.
     */
public class AdministratorException extends ClientException
{
    /**
     * Stays 0 when a constructor is given no error code, so 0 means "no code supplied".
     */
    private int m_error = 0;
    private String m_errorMessage = null;
    /**
     * Constructor.
     */
    public AdministratorException(){}
    
    /**
     * Constructor.
     * @param message String.  User defined message.
     */
    public AdministratorException(String message)
    {
        super(message);
    }
    
    /**
     * Constructor.
     * @param error int. error code.
     */
    public AdministratorException(int error, ErrorMessageProvider errorMessageProvider)
    {
        // The code is stored before the lookup, so it is kept even if the provider throws. A null
        // provider throws NullPointerException here.
        m_error = error;
        m_errorMessage = errorMessageProvider.getErrorMessage(error);
        debug("AdministratorException: ["+m_errorMessage +"]");
    }
    
    /**
     * Constructor.
     * @param message String.  User defined message.
     */
    public AdministratorException(String message, ErrorMessageProvider errorMessageProvider)
    {
        // The message goes only to the error message field, not to the Throwable message, so
        // getMessage() returns null for this constructor.
        m_errorMessage = errorMessageProvider.getGeneralErrorMessage()+ " : " +message;
    }

    public int getError()
    {
        return m_error;
    }

    public void setError(int error)
    {
        m_error = error;
    }

    public String getErrorMessage()
    {
        return m_errorMessage;
    }

    private void debug(String message)
    {
        AdminTRACE.out("AdministratorException: "+message);
    }
  }
