package oracle.sysman.db.eusr.dir;

/**
 * Supplies error messages for error codes.
 */
public interface ErrorMessageProvider
{
    /**
     * Get the error message from the provider given the error code.
     * @param errorCode The error code to lookup.
     * @return The error message translated by the provider.
     */
    public String getErrorMessage(int errorCode);

    /**
     * Get the general error message 
     */
    public String getGeneralErrorMessage();
}
