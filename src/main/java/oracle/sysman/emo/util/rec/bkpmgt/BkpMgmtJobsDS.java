package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 *  Data source for Backup Jobs.
 */

public class BkpMgmtJobsDS extends BkpMgmtBaseDataSource
{

	// static - column indexes
	// ------------------------------------------------------------------------------
	protected static final int COL_NAME_INDEX = 0; // column name index
	/**
	 * These indexes count display columns, not backend columns; see COLUMNDATAINDEX.
	 */
	protected static final int COL_TIMETAKEN_INDEX = 2; // column time taken index
	protected static final int COL_STATUS_INDEX = 3; // column status index

	// static - column fetch information
	// ------------------------------------------------------------------------------
	protected static final int SQL_COL_SESSION_KEY_INDEX = 0; // session key index
	/**
	 * These indexes point into the raw backend row, which holds session fields ahead of the
	 * displayed columns.
	 */
	protected static final int SQL_COL_SESSION_RECID_INDEX = 1; // session record id index
	protected static final int SQL_COL_SESSION_STAMP_INDEX = 2; // session stamp index
	protected static final int SQL_COL_COMMAND_ID_INDEX = 3; // command id index

	// members
	// ---------------------------------------------------------------------------------
	protected String[] COLUMNNAMES = null; // data source column names (i18n)
	/**
	 * Nine columns in display order, matching the names in initColumnNames. The name column and
	 * the status column carry type 100, and those two are the columns getUrlAt links.
	 */
	protected final static int COLUMNTYPES[] =
	{
	  100, 2,
	  0, 100,
	  0, 0,
	  1, 1,
	  1
	};  // what type each column is

	/**
	 * Display column i reads backend column i+3, skipping the session key, recid and stamp. For
	 * example, display column 0 reads data index 3, the same position as SQL_COL_COMMAND_ID_INDEX.
	 */
	protected final static int COLUMNDATAINDEX[] = {3, 4, 5, 6, 7, 8, 9, 10, 11};  // for column i, which index to find it at in backend data

	protected String  m_targetName; // the target name
	protected String  m_targetType; // the target type
	protected boolean m_ignoreRelogin; // parameter specifying whether or not
	// to ignore relogin info

	// constructors
	// ---------------------------------------------------------------------------------
	/**
	*  Default constructor.
	* @param   locale   the locale to use
	* @param      targetName    target name
	* @param      targetType    target type
	* @param      ignoreRelogin An optional parameter specifying whether
	*                           or not to ignore re-login information for those
	*                           pages which provide navigation to other pages
	*/
	public BkpMgmtJobsDS(
	  Locale  locale,
	  String      targetName,
	  String      targetType,
	  boolean     ignoreRelogin)
	{
		super();

		initColumnNames(locale);
		setColumnNames(COLUMNNAMES);
		setColumnTypes(COLUMNTYPES);
		setColumnDataIndex(COLUMNDATAINDEX);
		setLocale(locale);

		// initialize
		m_targetName = targetName;
		m_targetType = targetType;
		m_ignoreRelogin = ignoreRelogin;
	}

	// methods
	// ---------------------------------------------------------------------------------
	/**
	*  get the URL for that particular object at that row, column
	*  @param  row     the row to use
	*  @param  col     the column to use
	*  @return the URL for the object at that row & column
	*/
	public String  getUrlAt(
	  int row,
	  int col)
	{
	// create URL for drilldown to job report page
	if (col == COL_NAME_INDEX)
	{
		String  skey = getRawDataAt(row, SQL_COL_SESSION_KEY_INDEX);
		String  commandId = getRawDataAt(row, SQL_COL_COMMAND_ID_INDEX);
		String  query;
		HashMap params = new HashMap();
		params.put("event",
		"reportByJob");
		params.put("target",
		m_targetName);
		params.put("type",
		m_targetType);
		params.put("objType",
		"jobRpt");
		// The job is identified as commandId.sessionKey, for example ABC.42.
		params.put("jobDesc",
		commandId + "." + skey);

		// The ignoreRelogin parameter is added only when requested, so the default URL leaves it
		// out.
		if (m_ignoreRelogin)
		params.put("ignoreRelogin",
		"true");

		query = URLUtil.getURL("bkpMgmt",
		params);
		return query;
	}
	else if (col == COL_STATUS_INDEX)
	{
		// the job details link
		String  skey = getRawDataAt(row, SQL_COL_SESSION_KEY_INDEX);
		String  query;
		HashMap params = new HashMap();
		params.put("event",
		"showJobDet");
		params.put("target",
		m_targetName);
		params.put("type",
		m_targetType);
		params.put("objType",
		"jobDtl");
		params.put("skey",
		skey);

		if (m_ignoreRelogin)
		params.put("ignoreRelogin",
		"true");

		query = URLUtil.getURL("bkpMgmt",
		params);
		return query;
	}
	// Columns other than name and status have no link.
	return null;
	}

	/**
	*  get the status of the backup job at a row
	*  @param      row        The row of the Model to use
	*  @return     status     The status for the backup job at this row
	*/
	public String  getStatus(int row)
	{
	return (String) getDataAt(row, COL_STATUS_INDEX);
	}

	/**
	*  initialize column names
	*  @param  locale  the locale to use
	*/
	protected void  initColumnNames(
	  Locale  locale)
	{
		ResourceBundle      colNamesRB  =
		  ResourceBundle.getBundle(BkpMgmtMsg.class.getName(), locale);
		int     k = 0;
		COLUMNNAMES = new String[COLUMNTYPES.length];
		COLUMNNAMES[k++] = colNamesRB.getString("BACKUP_NAME");
		COLUMNNAMES[k++] = colNamesRB.getString("START_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("TIME_TAKEN");
		COLUMNNAMES[k++] = colNamesRB.getString("STATUS");
		COLUMNNAMES[k++] = colNamesRB.getString("TYPE");
		COLUMNNAMES[k++] = colNamesRB.getString("DEVICES");
		COLUMNNAMES[k++] = colNamesRB.getString("INPUT_SIZE");
		COLUMNNAMES[k++] = colNamesRB.getString("OUTPUT_SIZE");
		COLUMNNAMES[k++] = colNamesRB.getString("OUTPUT_RATE");
	}

	protected  String getDisplayString(
	  String valueStr,
	  int column)
	{
		// A "::" duration means no time was recorded, and it is shown as not available.
		if (column == COL_TIMETAKEN_INDEX && "::".equals(valueStr))
		return getNAStr();

		return super.getDisplayString(valueStr, column);
	}

} // class BkpMgmtJobsDS
