package oracle.sysman.emo.rac;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Table model for the RAC instance list; each row is one instance, read through the column indexes
 * below.
 */
public class RacInstDataSource extends RacBaseDataSource
{
	public static final String DELIMITER = "|";


	// column indexes of this data source
	// *** note: the actual values start at "0", NOT at "1"
	public static final int NAME_COL = 0;
	public static final int STATUS_COL = 1;
	public static final int HOST_COL = 2;
	public static final int START_TIME_COL = 3;                  
	public static final int ALL_COLS = 4;

	
	private String m_curInst = null;
	private String m_port = null;
	private String m_dbName = null;

    public RacInstDataSource(ArrayList specs)
	{
		super(specs);
    }
	
	/**
	 * Order must match the *_COL indexes above; each array here holds one entry per column.
	 */
	private final String[] columnNames = {"NAME", "CURRENT_STATUS", "NODE_NAME", "STARTUP_TIME"};
	private static final int[] columnTypes = {100, 0, 0, 0};
	private int[] sortingStatus = {1, 1, 1, 1};

	public String[] myGetColumnNames() {
		return columnNames;
	}
	public int[] myGetColumnTypes() {
		return columnTypes;
	}
	public int[] myGetSortingStatus(){
		return sortingStatus;
	}


	// returns the database home URL of the instance in the given row
	public String getUrlAt(int row, int col)
	{
		Hashtable h = new Hashtable();

		String instName = (String) getDataAt(row, NAME_COL);

		String target = "";
		if (m_dbName != null)
		{
			// Instance targets are named "<db>_[INST]<instance>"; with no database name set the
			// link carries an empty target.
			target = m_dbName + "_[INST]" + instName;
		}
		h.put("target", target);


		h.put("type", "oracle_database");

		// now get the url
		String url = URLUtil.getURL(getContextPath() + "/console/database/home", h);
		
		return url;

	} // getUrlAt()


	public void setCurInst(String curInst)
	{
		m_curInst = curInst;
	}


	public void setPort(String port)
	{
		m_port = port;
	}


	// the "database name" used to build the URL in the getUrlAt() method
	public void setDbName(String dbName)
	{
		m_dbName = dbName;
	}


} // class RacInstDataSource
