/*
 * Backs the table of latest backups per database. populate runs a query with optional binds and
 * turns its rows into row wrappers, and getUrlAt builds drill-down links from the same raw rows.
 * Each raw row carries fifteen values in the select order of the latest-backup queries; only the
 * first ten map to shown columns, and the last five feed the links. A non-empty group name given
 * at construction is added to every link.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class GrpBkpDataSource extends BkpMgmtBaseDataSource
{
  	
	private static final Category m_logger = Category.getInstance("em.jobs");
	private String m_dbGroup = "";
	private String[] COLUMNNAMES;
	/**
	 * One type code per shown column; its length also sizes the header array.
	 */
	private static final int[] COLUMNTYPES = 
	{
  	  100, 0, 100, 2, 0, 100, 0, 1, 1, 1
	};
	
	private static int m_sqlColNum = 6;

	protected static final int COL_DATABASE_INDEX = 0;
	protected static final int COL_HOST_INDEX = 1;
	protected static final int COL_BKP_NAME_INDEX = 2;	
	protected static final int COL_START_TIME_INDEX = 3;
	protected static final int COL_TIME_TAKEN_INDEX = 4;
	protected static final int COL_STATUS_INDEX = 5;
	protected static final int COL_INPUT_TYPE_INDEX = 6;
	protected static final int COL_INPUT_SIZE_INDEX = 7;
	protected static final int COL_OUTPUT_SIZE_INDEX = 8;
	protected static final int COL_OUTPUT_RATE_INDEX = 9;
	
	/**
	 * Positions that follow the ten shown values: index 10 holds b.database_name and 12 to 14 hold
	 * the session key, recid and stamp, in the select order of the latest-backup queries.
	 */
	protected static final int SQL_COL_TARGET_NAME_INDEX = 10;
	protected static final int SQL_COL_TARGET_TYPE_INDEX = 11;
	protected static final int SQL_COL_SESSION_KEY_INDEX = 12;
	protected static final int SQL_COL_SESSION_RECID_INDEX = 13;
	protected static final int SQL_COL_SESSION_STAMP_INDEX = 14;
	
	private static final int SQL_COL_NUM = 15;
	
	static Class bkpMgmtMsgClass;
	

	/**
	 * Maps each of the ten shown columns to the raw column at the same position, so no shown
	 * column points at raw columns 10 to 14.
	 */
	protected int[] COLUMNDATAINDEX = 
	{
  	  0, 1, 2, 3, 4, 5, 6, 7, 8, 9	
	};	  
	
  /****************************************************************************************
   * Constructor
   * 
   * @param locale
   * @param dbGroup DB Group
   * 
   ****************************************************************************************/
  public GrpBkpDataSource(Locale locale, String dbGroup)
  {   
    super();        
    
    initColumnNames(locale);
    setColumnTypes(COLUMNTYPES);
    setColumnDataIndex(COLUMNDATAINDEX);
    setLocale(locale);    
    // Must not be null, because getUrlAt calls length() on it for every link column.
    m_dbGroup = dbGroup;   
  }// GrpBkpDataSource(Locale, String)
  
  private void initColumnNames(Locale locale) 
  {
	  // Loads BkpMgmtMsg by name on first use and reuses the cached Class after that; a failed
	  // load raises NoClassDefFoundError from classForName.
	  ResourceBundle rb = ResourceBundle.getBundle((bkpMgmtMsgClass == null ? (bkpMgmtMsgClass = classForName("oracle.sysman.db.rsc.rec.BkpMgmtMsg")) : bkpMgmtMsgClass).getName(),	locale);
	  int i = 0;
	  // Labels go straight into the inherited m_columnNames; the constructor has no setColumnNames
	  // call. The ten keys must match the ten COLUMNTYPES entries.
	  m_columnNames = new String[COLUMNTYPES.length];
      m_columnNames[i++] = rb.getString("DATABASE");
      m_columnNames[i++] = rb.getString("HOST");
      m_columnNames[i++] = rb.getString("BACKUP_NAME");
      m_columnNames[i++] = rb.getString("START_TIME");
      m_columnNames[i++] = rb.getString("TIME_TAKEN");
      m_columnNames[i++] = rb.getString("STATUS");
      m_columnNames[i++] = rb.getString("TYPE");
      m_columnNames[i++] = rb.getString("INPUT_SIZE");
      m_columnNames[i++] = rb.getString("OUTPUT_SIZE");
      m_columnNames[i++] = rb.getString("OUTPUT_RATE");      
  }
  
  
  public String getUrlAt(int row, int column) 
  {	
  	// Each link branch puts the target name, the target type and, if set, the group into the map;
  	// the branches differ in event, objType and their extra key.
  	if (column == COL_DATABASE_INDEX) //show jobs of this db
  	{
  		HashMap queryMap = new HashMap();
  		queryMap.put("event", "startSearchJob");
  		queryMap.put("target", this.getRawDataAt(row, SQL_COL_TARGET_NAME_INDEX));
  		queryMap.put("type", this.getRawDataAt(row, SQL_COL_TARGET_TYPE_INDEX));
  		queryMap.put("objType", "jobs");
  		if (m_dbGroup.length() > 0)
  		{
  			queryMap.put("dbGrp", m_dbGroup);
  		}
  		String url = URLUtil.getURL("bkpMgmt", queryMap);
  		return url;
  	}
  	else if (column == COL_BKP_NAME_INDEX) //show job reports of this db
  	{ 		
  		String skey = this.getRawDataAt(row, SQL_COL_SESSION_KEY_INDEX);
  		String bkpDesc = this.getRawDataAt(row, COL_BKP_NAME_INDEX);
  		
  		HashMap queryMap = new HashMap();
  		queryMap.put("event", "reportByJob");
  		queryMap.put("target", this.getRawDataAt(row, SQL_COL_TARGET_NAME_INDEX));
  		queryMap.put("type", this.getRawDataAt(row, SQL_COL_TARGET_TYPE_INDEX));
  		queryMap.put("objType", "jobRpt");
  		// Pass the group name if it is not empty
  		if (m_dbGroup.length() > 0)
  		{
  			queryMap.put("dbGrp", m_dbGroup);
  		}

  		// Joins the shown backup name and the session key with a dot, so a name 'BACKUP_X' and key
  		// '42' give 'BACKUP_X.42'.
  		queryMap.put("jobDesc", bkpDesc + "." + skey); 

  		String url = URLUtil.getURL("bkpMgmt", queryMap);
  		return url;
  	}
  	else if (column == COL_STATUS_INDEX) //show job detail of this db
  	{
  		String skey = this.getRawDataAt(row, SQL_COL_SESSION_KEY_INDEX);

  		HashMap queryMap = new HashMap();
  		queryMap.put("event", "showJobDet");
  		queryMap.put("target", this.getRawDataAt(row, SQL_COL_TARGET_NAME_INDEX));
  		queryMap.put("type", this.getRawDataAt(row, SQL_COL_TARGET_TYPE_INDEX));
  		queryMap.put("objType", "jobDtl");
  		if (m_dbGroup.length() > 0)
  		{
  			queryMap.put("dbGrp", m_dbGroup);
  		}

  		queryMap.put("skey", skey);
  		
  		String url = URLUtil.getURL("bkpMgmt", queryMap);
  		return url;
  	}
		
	// NOT at URL column
	return null;
  }

  
  /****************************************************************************************
   * 
   * @param conn EMConnection object passed from the caller
   * @param query
   * @param bind
   *
   ****************************************************************************************/
  public void populate(EMConnection conn, String query, String[] bind)
  {  	
	List list = new Vector();
	SQLException sqlException = null;

    try
    {
    	// A null bind array selects the executeQuery overload without binds.
    	if (bind == null)
    	{
      	    // Asks for 15 columns, the select width of the latest-backup queries.
      	    list = conn.executeQuery(query, 15);
    	}
    	else
    	{
      	    list = conn.executeQuery(query, bind,  15);    		
    	}	
    }
    catch (SQLException sqle)
    {
    	// Kept rather than rethrown, so the finally block can still build rows and hand the error
    	// to postPopulate.
    	sqlException = sqle;
    }
    finally
    {
      // Runs on success and on SQLException alike; after a failed query the list is still the
      // empty Vector, so earlier rows are replaced by none.
      m_rowWrappers = this.constructRowWrappers(list);
      this.postPopulate(sqlException);
    }         
  }// populate(EMConnection, String, String[])
  
    static Class classForName(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError,
            // so callers declare nothing.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return class1;
    }
    
    

}
