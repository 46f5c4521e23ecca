/*
 * Serves a sortable table of top SQL statements, built from the change between two metric
 * snapshots, to a monitoring page. collectMetricResult must run first: in a fixed order it fetches
 * four metrics into m_topSql, which every row, URL, image and sorting method then reads. getDataAt
 * reads a row through getRowDataAt, which maps a SqlEntity to one of seventeen column indexes.
 * MyRowComparator reuses getRowDataAt, so sorting follows the displayed values, and sort keeps
 * m_sortingStatus in step with the order it applies. getUrlAt and getImageAt turn the same rows
 * into links and severity icons.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.util.jdbc.EMConnection;

public class TopSqlDeltaUIBean extends DBMonitoringTwoDDataSource
{

	/**
	 * Holds the current SQL rows and snapshot timestamps, refreshed in place by
	 * collectMetricResult; the null checks below fall back if a subclass clears it.
	 */
	protected TopSqlDelta m_topSql = new TopSqlDelta();

    /**
     * Page size; doSqlAssessment uses it to limit assessment to one page of rows.
     */
    private int m_rows = 25;
    /**
     * Set by setDBVersion on each collection; isColumnHidden reads it to decide whether CPU and
     * elapsed time are shown.
     */
    private boolean m_b9i = false;
	private boolean m_bSWRF = false;
	/**
	 * Created on first sort and then reused, with its column and direction reset for each later
	 * sort.
	 */
	private MyRowComparator m_rowComparator = null;

	/**
	 * Cleared by collectMetricResult and set by doSqlAssessment.
	 */
	private boolean m_bAssessment = false;
	private String[] m_columnNames = null;
	/**
	 * Absolute row index in the full list, not the position within the visible page.
	 */
	private int m_indexSelected = 0;	
	private String m_currentUrl = "";

	/**
	 * Indexed by the column constants below; MyRowComparator compares a column numerically only
	 * when its entry is 1 and compares all other columns as strings.
	 */
	private static final int COLUMN_TYPES[] = { 
		102,	//SEVERITY
		100,	//SQL_TEXT
		1,		//BUFFER_GETS
		1,		//%BUFFER_GETS
		1,		//BUFFER_GETS_PER_EXEC
		1,		//EXECUTIONS
		1,		//DISK_READS
		1,		//%DISK_READS
		1,		//DISK_READS_PER_EXEC
		1,		//CPU_TIME
		1,		//ELAPSED_TIME
		1,		//PARSE_CALLS
		1,		//SORTS
		1,		//SHAREABLE_MEM
		100,	//PARSING_USER
		0,		//APPLICATION
		0,		//MODULE

	};
    //Indexes to columns
	public static final int STATUS_COLUMN  = 0;
	public static final int SQL_TEXT_COLUMN  = 1;
	public static final int BUFFER_GETS_COLUMN  = 2;
	public static final int BUFFER_GETS_PERCENT_COLUMN  = 3;
	public static final int BUFFER_GETS_PER_EXEC_COLUMN  = 4;
	public static final int EXECUTIONS_COLUMN  = 5;
	public static final int DISK_READS_COLUMN  = 6;
	public static final int DISK_READS_PERCENT_COLUMN  = 7;
	public static final int DISK_READS_PER_EXEC_COLUMN  = 8;
	public static final int CPU_TIME_COLUMN  = 9;
	public static final int ELAPSED_TIME_COLUMN  = 10;
	public static final int PARSE_CALLS_COLUMN  = 11;
	public static final int SORTS_COLUMN  = 12;
	public static final int SHAREABLE_MEM_COLUMN  = 13;
	public static final int PARSING_USER_COLUMN  = 14;
	public static final int APPLICATION_COLUMN  = 15;
	public static final int MODULE_COLUMN  = 16;
	/**
	 * Column count; it must match the length of COLUMN_TYPES, the cases of getRowDataAt and the
	 * names built in getColumnNames.
	 */
	public static final int TABLE_COLUMN_NUM = 17;

    private static final String S_TOP_SQL_METRIC = "DELTA_TOP_SQL";
	private static final String S_TOP_SQL_SUMMARY_METRIC = "TOP_SQL_SUMMARY";
	private static final String S_GET_USERNAME_METRIC = "GET_USERNAMES";
	private static final String S_TOTAL_STATS_VALUES = "TOTAL_STATS_VALUES";

	private static final String SOURCE_NAME = "topSqls";



	public TopSqlDeltaUIBean()
	{
		super();
		// Starts the table on its first row, so setSelectedIndex adds no offset until paging moves
		// it.
		setIndexOfFirstVisibleRow(0);
	}

	public String getHeader()
	{
		// Looks up the message bundle for the page locale; the bundle class is resolved once and
		// cached in dbMsgClass.
		ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
		String header_SQL_Text = bundle.getString("TOP_SQL_HEADER");
		return header_SQL_Text;
	}

    public String getTableHeader()
    {
        return getHeader();
    }

	public int getRows()
	{
		return m_rows;
	}

	public boolean isRowSelectable(int index)
    {
        return true;
    }

	public void setSelectedIndex( int index )
	{
		// Converts a page-relative index to an absolute one, e.g. with the first visible row at
		// 25, index 3 selects row 28.
		m_indexSelected = index + getIndexOfFirstVisibleRow();
	}

	public int getSelectedIndex()
	{
		return m_indexSelected;
	}

   /**
    * return data source
    */
    public ArrayList getSqlDataList() {
    	return m_topSql.getTopSqlObjects();
    }

	public void setCurrentUrl(String url)
	{
		m_currentUrl = url;
	}
	public String getCurrentUrl()
	{
		return m_currentUrl;
	}
	/**
	 * return starting date
	 */
	public Date getStartDate() {
		// Falls back to the current time when no row holder exists.
		if(m_topSql != null)
			return m_topSql.getBeginningSnapshotTimestamp(); 
		else
			return (new Date());
	}

	/**
	 * return ending date
	 */

	public Date getEndDate() {
		if(m_topSql != null)
	    	return m_topSql.getEndingSnapshotTimestamp();
		else
			return (new Date());
	}

	public String getCollectionInterval()
	{
		String timeInterval;
		// Returns an empty string unless both snapshot timestamps are known, so the pattern is
		// never filled with a missing date.
		if ( m_topSql == null ||
			m_topSql.getBeginningSnapshotTimestamp() == null ||
			m_topSql.getEndingSnapshotTimestamp() == null)
		{
			return "";
		}
		DateFormat dateformat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM , getLocale() );
		String dateString1 = dateformat.format(m_topSql.getBeginningSnapshotTimestamp());
		String dateString2 = dateformat.format(m_topSql.getEndingSnapshotTimestamp());
		ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
	    // Formats both timestamps as medium date-time strings in the page locale and fills them
	    // into the TIME_INTERVAL_DESC pattern as its two arguments.
	    timeInterval = new MessageFormat( bundle.getString( "TIME_INTERVAL_DESC" ) ).format( new Object[] { dateString1, dateString2 } );
		return timeInterval;
	}

	/**
	 * The order of the calls matters: rows are refreshed before timestamps and totals, delta rows
	 * are generated only after all three are in place, and user names are filled last.
	 */
	public MetricResult collectMetricResult() throws Exception
	{
		m_bAssessment = false;

		String targetName = getTargetName();
		String targetType = getTargetType();
		getBajaContext();
		// Taken before the refresh, so it records whether rows were already held from an earlier
		// collection; it is passed along with the summary request.
		Boolean b = new Boolean(!m_topSql.isEmpty());

		MetricResult result = DBUtil.getMetricResult( getServletRequest(), targetName, targetType, S_TOP_SQL_METRIC, null);
		m_topSql.refreshTopSqlSnapshot( result );
		// Runs after the refresh and reads the same result to decide whether CPU columns apply.
		setDBVersion( result );
		
		MetricResult summaryResult = DBUtil.getMetricResult( getServletRequest(), targetName, targetType, S_TOP_SQL_SUMMARY_METRIC, b );
		m_topSql.setTimestamps(summaryResult);

		MetricResult totalsResult = DBUtil.getMetricResult( getServletRequest(), targetName, targetType, S_TOTAL_STATS_VALUES, null);
		m_topSql.refreshTopSqlFilter(totalsResult);

		//generate topSQLs computed by the delta
		m_topSql.generateDeltaBasedTopSqls();
				
		//fetch the parsing user names still missing
		String sqlUserNameArray[] = m_topSql.fillUserName();  
		// Makes a second request only when some user names are still unresolved; the second
		// fillUserName call fills them from the updated map.
		if(sqlUserNameArray != null && sqlUserNameArray.length > 0)
		{
			MetricResult userNameResult = DBUtil.getMetricResult( getServletRequest(), targetName, targetType, S_GET_USERNAME_METRIC, sqlUserNameArray);
			m_topSql.updateUserHashMap(userNameResult);
			m_topSql.fillUserName();
		}
		// Returns the DELTA_TOP_SQL result, not the summary or totals.
		return result;
	}

	public void doSqlAssessment(EMConnection connection) throws Exception
	{
        m_bAssessment = true;
		OurBajaContext bajaContext = getBajaContext();
		String targetName = getTargetName();
		String targetType = getTargetType();
		// Only the rows on the current page are assessed: from the first visible row for m_rows
		// rows.
		int startIndex = getIndexOfFirstVisibleRow();
		m_topSql.doSqlAssessment( connection, bajaContext, targetName, targetType, startIndex, m_rows );
	}

	public Timestamp getBeginningTimestamp()
	{
		return m_topSql.getBeginningSnapshotTimestamp();
	}
	
	public Timestamp getEndingTimestamp()
	{
		return m_topSql.getEndingSnapshotTimestamp();
	}

	/**
	 * returns Row count
	 */

	public  int getRowCount()
	{
		int rowCount = 0;
		if(m_topSql != null && m_topSql.getTopSqlObjects() != null)
			rowCount = m_topSql.getTopSqlObjects().size();
		return rowCount;
	}

	public Object getDataAt(int nRow, int nCol)
	{
		// nRow indexes the list in its current sorted order, so the same row number can show a
		// different statement after a sort.
		Object sql = m_topSql.getTopSqlObjects().get(nRow);
		Object retObj = getRowDataAt( sql, nCol);
		return retObj;
	}

	public ArrayList getSelection()
	{
		// Builds 25 entries, each marked not selected, whatever the number of rows.
		ArrayList selections = new ArrayList();
		int rowCount = 25;
		int firstRow = 1;
		for ( int i = 0; i < rowCount; i++ )
		{
			Integer.toString(firstRow + i);
			HashMap map = new HashMap();
			Boolean selected = new Boolean( false );
			map.put( "selected", selected );
			selections.add( map );
		}
		return selections;
	}

	/**
	 * Returns null for a column index outside the switch; MyRowComparator treats null as equal to
	 * any value.
	 */
	protected Object getRowDataAt(Object rowData, int nCol)
	{
		SqlEntity stats = (SqlEntity) rowData;
		Object retObj = null;
	    switch (nCol)
	    {
			case STATUS_COLUMN :
				retObj = new Integer( stats.getMaxSeverity());
				break;
			case SQL_TEXT_COLUMN :
			{
				String s = stats.getSqlText();
			    // Shows at most the first 50 characters, e.g. an 80-character statement is cut to
			    // its first 50.
			    retObj = ( s.length() > 50 ? s.substring( 0, 50) : s);
				break;
			}
			case BUFFER_GETS_COLUMN :
				retObj = new Long( stats.getBufferGets());
				break;
			case BUFFER_GETS_PERCENT_COLUMN : 
				retObj = new Double( stats.getPercentBufferGets());
				break;
			case BUFFER_GETS_PER_EXEC_COLUMN :
				retObj = new Long( stats.getBufferGetsPerExec());
				break;
			case EXECUTIONS_COLUMN :
				retObj = new Long( stats.getExecutions());
				break;
			case DISK_READS_COLUMN :
				retObj = new Long( stats.getDiskReads());
				break;
			case DISK_READS_PERCENT_COLUMN :
				retObj = new Double( stats.getPercentDiskReads());
				break;
			case DISK_READS_PER_EXEC_COLUMN :
				retObj = new Long( stats.getDiskReadsPerExec());
				break;
			case CPU_TIME_COLUMN :
				// CPU and elapsed times are returned as seconds in text form; their column type is
				// 1, so the comparator parses the text back to a number.
				retObj = formatMicroSecs(stats.getCpuTime());
				break;
			case ELAPSED_TIME_COLUMN :
				retObj = formatMicroSecs(stats.getElapsedTime());
				break;
			case PARSE_CALLS_COLUMN :
				retObj = new Long( stats.getParseCalls());
				break;
			case SORTS_COLUMN :
				retObj = new Integer( stats.getSorts());
				break;
			case SHAREABLE_MEM_COLUMN :
				retObj = new Long( stats.getSharableMem());
				break;
			case PARSING_USER_COLUMN :
				retObj = stats.getParsingUser();
				break;
			case APPLICATION_COLUMN :
				retObj = stats.getApplication();
				break;
			case MODULE_COLUMN :
				retObj = stats.getModule();
				break;
	    }
    	return retObj;
	}

	public int getColumnCount()
	{
		return TABLE_COLUMN_NUM;
	}

	protected String[][] getColumns()
	{
		return null;
	}

    protected int[] getColumnTypes()
    {
        return COLUMN_TYPES;
    }
	public int getColumnType(int col)
	{
		return COLUMN_TYPES[col];
	}

	/**
	 * Sets every column to not sorted (1) and then buffer gets to descending (3), so the first
	 * display lists the heaviest buffer-get statements first.
	 */
	protected void initTwoDDataSource()
	{
		//init the table data
		super.m_columnTypes = COLUMN_TYPES;
		getColumnNames();
		m_sortingStatus = new int[TABLE_COLUMN_NUM];
		for(int i=0; i < TABLE_COLUMN_NUM; i++)
		{
			m_sortingStatus[i] = 1;
		}

        //First sorting is using buffer gets column
		m_sortingStatus[BUFFER_GETS_COLUMN] = 3;
		sort( BUFFER_GETS_COLUMN, false );
	}

	public String getUrlAt(int nRow, int nCol)
	{
		String rt = null;
		// SQL text and status cells link to the same SQL details page and differ only in the
		// source argument passed, "1" or "4".
		if ( nCol == SQL_TEXT_COLUMN || nCol == STATUS_COLUMN )
		{
			SqlEntity sqlStats = (SqlEntity)m_topSql.getTopSqlObjects().get( nRow );
			String source;
			if ( nCol == SQL_TEXT_COLUMN )
			{
				source = "1";
			}
			else
			{
				source = "4";
			}

			rt = LinkingUtil.getRTSQLDetailsURLPre10g(
							getContextPath(),
							getTargetName(),
							getTargetType(),
							sqlStats.getParsingSchema(),
							sqlStats.getHashValue(),
							sqlStats.getAddress(),
							Integer.toString(sqlStats.getChildNumber()),
							Long.toString(sqlStats.getPlanHashValue()),
							"RT_MAN",
							null,
							source
							);

		}
		else if ( nCol == PARSING_USER_COLUMN )
		{
			// The parsing user cell links to that user's page and passes the current URL along.
			String userName = (String) getDataAt(nRow, nCol);
			rt = LinkingUtil.getViewUserURL(getContextPath(), getTargetName(), getTargetType(), userName,getCurrentUrl());
		}

		return rt;
	}

	public String getImageAt( int nRow, int nCol )
	{
		String s = null;
		if ( nCol == STATUS_COLUMN )
		{
			SqlEntity sqlstats = (SqlEntity)m_topSql.getTopSqlObjects().get(nRow);
			int severity = sqlstats.getMaxSeverity();
			// A severity of -1 means no icon is shown.
			if ( severity == -1 )
			{
				return null;
			}

			s = "images/ok.gif";
			// Picks the icon by threshold: 25 or more is critical, 20 to 24 is warning, anything
			// else is OK, e.g. 22 shows the warning icon.
			if ( severity >= 25 ) {
				s = "images/critical.gif";
			}
			else if ( severity >= 20 ) {
				s = "images/warning.gif";
			}
		}
		return getContextPath() + "/" + s;
	}

    public int getColumnAlignment(int nCol)
    {
        // Only the status column gets its own alignment value; all other columns use the inherited
        // alignment.
        if ( nCol == STATUS_COLUMN )
        {
            return 203;
        }
        return super.getColumnAlignment(nCol);
    }

	public boolean isColumnHidden(int nCol)
	{
		// SWRF mode hides only the status column; otherwise 9i shows every column, and any other
		// database hides CPU and elapsed time.
		if ( m_bSWRF )
		{
			if ( nCol == STATUS_COLUMN )
			{
					return true;
			}
				return false;
		}
		else if ( m_b9i )
			return false;
        if (nCol==CPU_TIME_COLUMN || nCol==ELAPSED_TIME_COLUMN)
            return true;
        return false;
	}

	public String[] getColumnNames()
	{
		// Names are built once and cached, so a later change of locale does not change them; their
		// order must follow the column constants.
		if(m_columnNames ==  null)
		{
			m_columnNames = new String[TABLE_COLUMN_NUM];
			ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
			int i=0;
			m_columnNames[i++] = bundle.getString("ASSESSMENT");
			m_columnNames[i++] = bundle.getString("TSQL_TEXT" );
			m_columnNames[i++] = bundle.getString("TSQL_BUFFER_GETS");
			m_columnNames[i++] = bundle.getString("TSQL_GETS_PERCENT");
			m_columnNames[i++] = bundle.getString("TSQL_EXEC_GETS");
			m_columnNames[i++] = bundle.getString("TSQL_EXECS");
			m_columnNames[i++] = bundle.getString("TSQL_DISK_READS");
			m_columnNames[i++] = bundle.getString("TSQL_READS_PERCENT");
			m_columnNames[i++] = bundle.getString("TSQL_EXEC_READS");
			m_columnNames[i++] = bundle.getString("2442");
			m_columnNames[i++] = bundle.getString("2443");
			m_columnNames[i++] = bundle.getString("TSQL_PARSE_CALLS");
			m_columnNames[i++] = bundle.getString("TSQL_SORTS");
			m_columnNames[i++] = bundle.getString("TSQL_SHARE_MEM");
			m_columnNames[i++] = bundle.getString("PARSING_USER");
			m_columnNames[i++] = bundle.getString("TSQL_APPLICATION");
			m_columnNames[i++] = bundle.getString("TSQL_MODULE");
		}
		return m_columnNames;
	}

	public String getNoData()
	{
		ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
		String noData;
		noData = bundle.getString("TABLE_NO_DATA");
		return noData;
	}

	/**
	 * Converts microseconds to seconds with three decimals, e.g. 1234567 becomes "1.235".
	 */
	private static String formatMicroSecs(long time)
	{
		DecimalFormat df = new DecimalFormat("#0.000");
		String strTime = df.format(time * 1. / 1000000 );
		return strTime;
	}

    // sorting status values: 0 = not sortable, 1 = not sorted, 2 = ascending, 3 = descending
    public void sort (int nCol, boolean fAscend)
    {
        // Status values: 0 not sortable, 1 not sorted, 2 ascending, 3 descending. A column that is
        // not yet sorted is always sorted descending first, whatever the caller asked; e.g. the
        // first click on executions gives descending order, and a later ascending request on it is
        // honoured.
        if (m_sortingStatus[nCol] == 1)
        {
            fAscend = false;
        }
		// Sorts the shared row list in place, so getDataAt and getUrlAt see the new order at once.
		Collections.sort( m_topSql.getTopSqlObjects(), getRowComparator( nCol, fAscend ) );
        // Resets every sortable column to not sorted, leaving 0 untouched, so that only the chosen
        // column ends up marked as sorted.
        for (int x=0; x<m_sortingStatus.length; x++)
        {
            if (m_sortingStatus[x] != 0)
            {
                m_sortingStatus[x] = 1;
            }
        }
        m_sortingStatus[nCol] = fAscend ? 2 : 3;
    }
	public void setSWRF (boolean b)
	{
		m_bSWRF = b;
	}
	public boolean getSWRF()
	{
		return m_bSWRF;
	}
	public boolean getIs9i()
	{
		return m_b9i;
	}


	private MyRowComparator getRowComparator(int columnIndex, boolean asc)
	{
		if(m_rowComparator == null )
		{
			m_rowComparator = new MyRowComparator(columnIndex, asc );
		}
		else
		{
			m_rowComparator.setRowComparator( columnIndex, asc );
		}
		return m_rowComparator;
	}

	// Marks the database as 9i when the first row reports a non-negative sqlCpuTime
	private void setDBVersion(MetricResult result)
	{
		// Cleared first so that a result with no rows does not keep the flag from an earlier
		// collection.
		m_b9i = false;
		if (result != null && result.getValueRows() != null && result.getValueRows().size() > 0)
		{
			// Reads the first row (index 0); an empty result leaves the flag unset.
			ValueRow wrow = (ValueRow) result.getValueRows().elementAt(0);
			if ((long) wrow.getNumValue("sqlCpuTime") >= 0L)
			{
				m_b9i = true;
			}
		}
	}

	/**
	 * Orders SqlEntity rows by one column, through the same values the table displays.
	 */
	private class MyRowComparator implements Comparator
	{
		private int m_columnIndex;
		private boolean m_ascending;

		public MyRowComparator(int columnIndex, boolean asc)
		{
			m_columnIndex = columnIndex;
			m_ascending = asc;
		}

		public void setRowComparator(int columnIndex, boolean asc )
		{
			m_columnIndex = columnIndex;
			m_ascending = asc;
		}

		public int compare(Object o1, Object o2)
		{
			Object data1 = getRowDataAt(o1, m_columnIndex);
			Object data2 = getRowDataAt(o2, m_columnIndex);
			String value1 = data1 == null ? null : data1.toString();
			String value2 = data2 == null ? null : data2.toString();
			// If either value is null the pair counts as equal, so such rows keep no defined place
			// in the order.
			if(value1 == null || value2 == null)
			{
				return 0;
			}

			// numeric columns are compared by value
    		if ( getColumnType( m_columnIndex ) == 1 )
        	{
				double f1 = Float.valueOf( value1 ).doubleValue();
				double f2 = Float.valueOf( value2 ).doubleValue();

				if ( m_ascending )
		        {
					return f1>f2? 1 : f1< f2 ? -1 : 0;
			    }
				// Descending order swaps the operands rather than negating the ascending result.
				return f2>f1? 1 : f2<f1 ? -1 : 0;

			}
			else
			{
				if(m_ascending)
			    {
					// Text columns use case-sensitive String order.
					return value1.compareTo(value2);
			    }
				return value2.compareTo(value1);
			}
    	}
	    public boolean equals(Object obj)
	    {
			if (!(obj instanceof MyRowComparator))
			{
				return false;
			}
			MyRowComparator myRowComparator = (MyRowComparator)obj;
			// Two comparators are equal when they sort the same column in the same direction.
			if(myRowComparator.m_columnIndex == m_columnIndex &&
          	myRowComparator.m_ascending == m_ascending )
			{
				return true;
			}
			return false;
		}
	}
   
 	static Class dbMsgClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, so a failed bundle lookup reaches callers
	 * as an Error, not a checked exception.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException E)
		{
			throw new NoClassDefFoundError(E.getMessage());
		}
	}

}
