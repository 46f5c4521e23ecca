package oracle.sysman.db.adm;

import oracle.sysman.emSDK.admObj.AdminObjectException;

/**
 * AdminObjectException raised while retrieving admin object information.
 */
public class AdminObjectInfoException extends AdminObjectException {
	
	/**
	 * Creates a new AdminObjectInfoException.
	 * 
	 * @param message The exception message.
	 */
	public AdminObjectInfoException(String message)
	{
		// Passes the message unchanged to AdminObjectException; no cause is attached.
		super(message);
	}

}
