package oracle.sysman.emo.adm;

import oracle.sysman.emSDK.admObj.Attributes;

/**  
 * represents the attribute set for a <code>DatabaseHome</code>
 * @see DatabaseHome 
 */
public class DatabaseHomeAttributes extends Attributes
{
	/**status of the database home**/ 
	public String m_status = DatabaseHome.DOWN_STATUS;
	/**status startup time of the database home**/ 
	public String m_startupTime;
	/**the database instance name**/
	public String m_instanceName;
	/**the database version**/
	public String m_version;
	
	/**the database instance host name**/
	public String m_host;
	/**ARCHIVELOG or NOARCHIVELOG mode**/
	public String m_archiveLogMode;
	/**last updated time stamp**/	
	public long m_lastUpdatedTime;
	
}
