package oracle.sysman.emo.adm.usage;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 *	This class implements the methods defined in its base class {@link EMObjectSQLGenerator} to generate SQLs for Usage Statistics.
 * 
 * Currently there is no implementation for the methods.
 * 
 * This class is implemented as a singleton, since it holds no state.
 */
  
public class UsageStatisticsSQLGenerator extends EMObjectSQLGenerator
{
	/**
	 * The instance is created lazily on first use. The check is not synchronized.
	 */
	private static UsageStatisticsSQLGenerator s_instance = null;

	public static UsageStatisticsSQLGenerator getInstance()
	{
		if (s_instance == null) 
		{
			s_instance = new UsageStatisticsSQLGenerator();
		}
		return s_instance;
	}
	
	// Singleton pattern -- constructor cannot be called
	private UsageStatisticsSQLGenerator()
	{}
	
	/**
	*	The method getCreateSQL has an empty implementation.
	* 
	* @return String an empty string
	* 
	*/
	
	// OVERRIDDEN from EMOBjectSQLGenerator
	public String getCreateSQL(BaseAdminObject adminObject)
	{
		// Returns an empty statement, because usage statistics are only read and never created.
		return "";
	}

	/**
	*	The method getEditSQLs has an empty implementation.
	* 
	* @return Vector an empty vector
	* 
	*/
	
	// OVERRIDDEN from EMOBjectSQLGenerator
	
	public Vector getEditSQLs(BaseAdminObject adminObject)
	{
		// Returns a new empty Vector on each call, so callers can change it without affecting
		// other callers.
		return new Vector();
	}
}
