package oracle.sysman.db.eusr.net;

/**
 * This is the exception API for the adapter which is presented in NNFLAddObject.java
 */
public class NNFLAddObjectException extends Exception
{
	/**
	 * The operation completed without errors
	 */	
    public static int OWMT_SUCCESS = 0;
    /**
     * An unknown error; the default hint when none is given
     */
    public static int OWMT_UNKNOWN = -1;
    /**
     * A problem reported by the LDAP directory
     */
    public static int OWMT_SERVER_ERROR = 1;
    /**
     * A problem in GUI management
     */
    public static int OWMT_GUI_MGMT_ERROR = 2;
    /**
     * A known-state data error
     */
    public static int OWMT_DATA_ERROR = 3;
    
    
    /**
     * the return-code
     */
	public int m_hint = -1;
	/**
	 * the text-reason
	 */
	public String m_reason=null;
    
    /**
     * Leaves m_hint at -1 and m_reason null, so toString prints "Code: -1" and "null".
     */
    public NNFLAddObjectException()
    {
    }
    
    /**
     * Tags the exception as OWMT_UNKNOWN when no code is given.
     */
    public NNFLAddObjectException( String reason )
    {
       super( reason );
       m_hint = OWMT_UNKNOWN;
       m_reason = reason;
    }
    public NNFLAddObjectException( String reason, int nature )
    {
       super( reason );
       m_hint = nature;
       m_reason = reason;
    }
    /**
     * The code and reason print after a fixed prefix, e.g. "[ Code: 3] " for OWMT_DATA_ERROR.
     */
    public String toString()
    {
    	return "NNFLAddObjectException: GUI Data Exception\n[ Code: "+ m_hint +"] "+ m_reason;
    }
}
