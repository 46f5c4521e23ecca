/*
 * Keeps the group, database name and status filters for the latest-backup list and turns them into
 * a query and binds for its GrpBkpDataSource. Callers set the filters and then call doPopulate,
 * which picks the group query or the all-databases query and fills the data source.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;

import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class GrpBkpObject 
{ 
  protected static final Category m_logger = Category.getInstance("em.jobs");
	private GrpBkpDataSource m_grpBkpDS;
	private String m_group = "";
	private String m_dbName = "";
	private static String ALL = "all";
	private String m_filterStatus = ALL;

	/****************************************************************************************
	 * Constructor
	 * 		
	 * @param locale
	 * @param dbGroup DB Group
	 * 
	 */
	public GrpBkpObject(Locale locale, String dbGroup)
	{
		// The data source gets the same group, so its links carry it too.
		m_grpBkpDS = new GrpBkpDataSource(locale, dbGroup);  
		m_group = dbGroup;    
	}
	  
	/****************************************************************************************
	 * Returns the group backup data source
	 * 
	 ****************************************************************************************/
	public GrpBkpDataSource getGrpBkpDataSource()
	{  
    return m_grpBkpDS;
	}
	  
	public String getDbName()
	{
		return m_dbName;
	}
	
	public void setDbName(String dbName)
	{
		m_dbName = dbName;
	}
	
	public String getFilterStatus()
	{
		return m_filterStatus;
	}
	
	public void setFilterStatus(String filterStatus)
	{
		m_filterStatus = filterStatus;
	}	

	/****************************************************************************************
	 * Queries the latest backups, filtered by group, database name and status
	 * @param conn
	 * 
	 ****************************************************************************************/  
	public void doPopulate(EMConnection conn)
	{     
    	String query = "";
    	String[] bind = null;
    	int index = 0;
    
    	// A non-empty group chooses the three-bind query with the group first; otherwise the
    	// two-bind query is used. index keeps later binds in place either way, so group 'prod',
    	// name 'orcl' and status 'all' give {'prod', '%orcl%', '%'}.
    	if (m_group.length() > 0)
    	{
    		query = BkpMgmtSQLList.getLatestBackupInGroup; 
    		bind = new String[3];
    		bind[index++] = m_group;
    	}
    	else
    	{
    		query = BkpMgmtSQLList.getLatestBackupAll;
    		bind = new String[2];
    	}

    	if (m_dbName != null && m_dbName.length() > 0)
    	{
    		bind[index++] = "%" + m_dbName + "%";
    	}
    	else
    	{
    		bind[index++] = "%";
    	}
    
    	// The match is case-sensitive; any other value goes to LIKE as given, so it may hold %
    	// wildcards.
    	if (ALL.equals(m_filterStatus))
    	{
    		bind[index++] = "%";
    	}
    	else
    	{
    		bind[index++] = m_filterStatus;
    	}
   	
    	m_grpBkpDS.populate(conn, query, bind);	  	  
	}

}
