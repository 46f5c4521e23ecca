package oracle.sysman.db.eusr.dir;

/**
 * This interface provides the credentials used in the establishment of the CA server connection.
 */
public interface CACredProvider
{
    /**
     * Obtain the password.  Provided by the caller.
     * @return String
     */
    public String getPasswordString();
    
    /**
     * Passes a status message to the caller.
     * @param message String
     */
    public void setStatusMsg(String message);
}
