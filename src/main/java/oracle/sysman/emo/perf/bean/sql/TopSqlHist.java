/*
 * Backs a table of the statements that used the most resources over a historical interval, kept as
 * a list of SqlEntity rows in m_topSqlData. init reads the database version and feature flags and
 * builds the column names, types and sorting state; doGetData or setSqlData then fill the list,
 * and sort reorders it in place. The UI reads cells, links, status images and per-row selection
 * flags through the data-source methods. doSqlAssessment and getSqlEntityObject add execution
 * plans from the perfstat tables plus an assessment, and the selected rows can be turned into a
 * SQL tuning set. Two column layouts exist, six columns when m_bSWRF is set and fifteen otherwise,
 * and every index constant, name array, type array and cell accessor follows that flag, so it must
 * be set before columns are built.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.adm.DBHistoricalTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.emo.perf.bean.sqlt.SQLStmt;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The row index passed to getDataAt, getUrlAt and getImageAt is an absolute position in the sorted
 * list. The selection methods instead take indices relative to the first visible row and add that
 * offset themselves.
 */
public class TopSqlHist extends DBHistoricalTwoDDataSource 
{

    /**
     * Snapshot IDs of the first and last snapshot found by doGetData. They stay -1 until a load
     * finds snapshots, and getStartID and getEndID then return "-1", which the tuning-set builder
     * parses as is.
     */
    protected int m_startID = -1;
    protected int m_endID = -1;    

    // SQL TUNING SET information
    protected String m_stsDescription;
    /**
     * Name, owner and description used by createSQLTuningSetBean; validate rejects a null or empty
     * name, and a null owner is replaced there by the connection's user.
     */
    protected String m_stsName;    
    protected String m_stsOwner;

    // customization bean for this node
    protected TopSqlHistCust m_custBean = null;

    /**
     * One log category shared by every instance; error output is guarded by isEnabledFor so the
     * stack trace is only built when it will be written.
     */
    static final Category s_log = Category.getInstance("em.db.perf.sql");

    // instance of underlying topsql data
    private ArrayList m_topSqlData = new ArrayList(0);
    /**
     * Text of the last exception caught by init or doGetData; getNoData returns it, and it stays
     * null until a failure occurs.
     */
    private String m_errMessage;
    /**
     * Absolute row index, already offset by the first visible row in setSelectedIndex; every load
     * resets it to 0.
     */
    private int m_indexSelected = 0;
    /**
     * When false, CPU and elapsed-time columns are hidden and no execution plans are fetched.
     */
    private boolean m_b9i = false;
    /**
     * Chooses the six-column layout over the fifteen-column one and makes doSqlAssessment return
     * without doing anything.
     */
    private boolean m_bSWRF = false; // AWR compatible
    /**
     * One of the three flags getNode requires before it reports "okNode".
     */
    private boolean m_isDataAccessOk = false;
    private boolean m_useSVG = true;
    private java.util.ResourceBundle m_resourceBundle;
    private static boolean MIN_INIT = false;
    private static boolean FULL_INIT = true;
    

    /**
     * True only after doSqlAssessment has run over every row; while false, getImageAt returns null
     * for the status column. Each load resets it.
     */
    private boolean m_bAssessment = false;  

    /**
     * Plain property value read and written through getShowAll and setShowAll.
     */
    protected String m_showAll = "no";
    /**
     * When false, isColumnHidden hides the status column of the fifteen-column layout; doGetData()
     * and doSqlAssessment turn it back on.
     */
    protected boolean m_showStatusColumn = true;

    // TopSql configuration size
    private static int DEFALT_NUM_ROWS  = 20;


    // Before 10g column index
    private static final int STATUS_COLUMN = 0;
    /**
     * Indices of the fifteen-column layout; each value must match the position of the same column
     * in _setupColumnNames, _setupColumnTypes and the switch cases of the pre-10 accessors.
     */
    private static final int SQL_TEXT_COLUMN = 1;
    private static final int BUFFER_GETS_COLUMN = 2;
    private static final int GETS_PERCENT_COLUMN = 3;
    private static final int EXEC_GETS_COLUMN = 4;
    private static final int TSQL_EXECS_COLUMN = 5;
    private static final int DISK_READS_COLUMN = 6;
    private static final int READS_PERCENT_COLUMN = 7;
    private static final int EXEC_READS_COLUMN= 8;
    private static final int CPU_TIME_COLUMN = 9;
    private static final int ELAPSED_TIME_COLUMN = 10;
    private static final int PARSE_CALLS_COLUMN = 11;
    private static final int SORTS_COLUMN = 12;
    private static final int SHARE_MEM_COLUMN= 13;
    private static final int MODULE_COLUMN = 14;
    
    
    
    // 10g and after column index
    private static final int SWRF_SQL_TEXT_COLUMN = 0;
    /**
     * Indices of the six-column layout; index 0 is the same value as STATUS_COLUMN, which is why
     * getUrlAt can treat the SWRF SQL text column as the status column.
     */
    private static final int SWRF_ELAPSED_TIME_PECT_COLUMN = 1;
    private static final int SWRF_CPU_TIME_COLUMN = 2;
    private static final int SWRF_WAIT_TIME_COLUMN = 3;
    private static final int SWRF_ELAPSED_TIME_PER_EXEC_COLUMN = 4;
    private static final int SWRF_MODULE_COLUMN = 5;


    /**
     * Constructor
     */
    public TopSqlHist() 
    {
        super();
        // Starts paging at the first row so the 25-row selection window begins at index 0.
        setIndexOfFirstVisibleRow(0);
    }

    /**
     * Reads the DBID and instance number from the connection for the superclass, then sets the
     * version and feature flags before building the columns, because both column builders branch
     * on m_bSWRF and the sorting status is sized from the resulting column count. Any exception is
     * caught here and not rethrown, so the caller only sees failure through m_isInitialized,
     * getNode and getNoData.
     */
    public void init(EMConnection con) throws SQLException
    {
        try
        {
            super.init(con, con.getDBID(),con.getInstanceNumber());
            m_bAssessment = false;
            // Plans are fetched and CPU and elapsed columns shown only when this version check
            // passes.
            m_b9i = con.isVersionEqualOrHigher("9.0");
            // feature 0: SWRF
            m_bSWRF = con.isFeatureEnabled(0);

            // Types and names are rebuilt together so both arrays describe the same layout.
            m_columnTypes = _setupColumnTypes();
            m_columnNames = _setupColumnNames();
            _setupSortingStatus();
        }
        catch (Exception e)
        {
            // Leaving the bean uninitialized makes doGetData skip the query and getNode return
            // "errNode".
            m_isInitialized = false;
            m_errMessage = e.toString();
            if (s_log.isEnabledFor(Priority.ERROR) == true)
            {
                s_log.error(" - TopSqlHist.init failed with exception: " 
                    + e.toString());
                // The stack trace is rendered into a string so it reaches the log as one message
                // rather than going to standard error.
                java.io.StringWriter sw = new java.io.StringWriter(1000);
                e.printStackTrace(new java.io.PrintWriter(sw));
                s_log.error(sw.toString());
            }
        }
    }

    
    /**
     * Returns one type code per column in the same order as the names: six for the SWRF layout and
     * fifteen otherwise.
     */
    private int[] _setupColumnTypes()
    {
        if (m_bSWRF)
        {
            //10i SWRF
            return new int[]
            {
                100,
                1,
                1,
                1,
                1,
                0
            };
        }
        else
        {
            //Pre-10i
            return new int[]
            {
                102,
                100,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                0
            };        
        }
    }
    
    /**
     * Localized column headers, looked up by key in the DBMsg bundle for the bean locale; the
     * array order must match the index constants. A missing key throws MissingResourceException,
     * which init catches like any other failure.
     */
    private String[] _setupColumnNames()
    {
        ResourceBundle resb = _getResourceBundle();            

        if (m_bSWRF)
        {
            //10i SWRF
            return new String[]
            {
                resb.getString("TSQL_TEXT"),                // SQL_TEXT_COLUMN 
                resb.getString("ELAPSED_TIME_PERCENT"),      // ELAPSED_PER_TIME_COLUMN             
                resb.getString("2442"),                     // CPU_TIME_COLUMN
                resb.getString("WAIT_TIME_SEC"),            // TSQL_WAIT_TIME_COLUMN
                resb.getString("ELAPSED_TIME_PER_EXEC"),    // ELAPSED_PER_EXEC_COLUMN
                resb.getString("TSQL_MODULE"),              // MODULE_COLUMN
            }; 
        }
        else
        {
            //Pre-10i
            return new String[]
            {
                resb.getString("ASSESSMENT"),               // STATUS_COLUMN      
                resb.getString("TSQL_TEXT"),                // SQL_TEXT_COLUMN 
                resb.getString("TSQL_BUFFER_GETS"),         // BUFFER_GETS_COLUMN
                resb.getString("TSQL_GETS_PERCENT"),        // GETS_PERCENT_COLUMN
                resb.getString("TSQL_EXEC_GETS"),           // EXEC_GETS_COLUMN
                resb.getString("TSQL_EXECS"),               // TSQL_EXECS_COLUMN
                resb.getString("TSQL_DISK_READS"),          // DISK_READS_COLUMN
                resb.getString("TSQL_READS_PERCENT"),       // READS_PERCENT_COLUMN
                resb.getString("TSQL_EXEC_READS"),          // EXEC_READS_COLUMN
                resb.getString("2442"),               	    // CPU_TIME_COLUMN
                resb.getString("2443"),                     // ELAPSED_TIME_COLUMN
                resb.getString("TSQL_PARSE_CALLS"),         // PARSE_CALLS_COLUMN
                resb.getString("TSQL_SORTS"),               // SORTS_COLUMN     
                resb.getString("TSQL_SHARE_MEM"),           // SHARE_MEM_COLUMN
                resb.getString("TSQL_MODULE"),              // MODULE_COLUMN
            };               
        }
    }

    
    /**
     * Replaces the sorting array with a fresh one, so it must run after the column arrays exist;
     * every column starts at 1, the value sort treats as unsorted.
     */
    private void _setupSortingStatus()
    {
        // Init sorting status of all columns as unsorted
        m_sortingStatus = new int[getColumnCount()];

        for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++)
        {
            m_sortingStatus[columnIndex] = 1;
        }
    }

    
    /**
     * Loads top sql data for the current time interval.
     *
     * @ exception Exception
     */

    public void doGetData() throws Exception
    {
        // Restores the status column and reloads for the bean's own current interval without a
        // type argument.
        m_showStatusColumn = true;
        doGetData(this.m_timeInterval, null);
    }

    /**
     * Loads top sql data for a user specified time interval. This only gets
     * top sql data because the assessment is triggered later by an explicit
     * call. Returns the interval covered by the snapshots found.
     *
     * @ exception Exception
     */
    public TimeInterval doGetData(TimeInterval reqInterv, String type) throws Exception
    {
        // Sorting, selection, row count and assessment state are cleared before any check, so a
        // skipped or failed load shows an empty table rather than stale counts.
        TimeInterval retInterv = null;
        _setupSortingStatus();        
        m_indexSelected = 0;
        m_rowNum = 0;        
        m_bAssessment = false;
        // Without a valid initialization and interval nothing is queried and null is returned;
        // m_topSqlData keeps its previous contents while m_rowNum is 0.
        if (m_isInitialized && m_isIntervalValid) 
        {
            try
            {
                // A null interval returns null after the reset above has already emptied the
                // visible table.
                if (reqInterv == null) 
                {
                    return retInterv;
                }

                Interval interv = reqInterv.getInterval();

                // Find the time range - returns timestamps and snapshot IDs
                EMConnection con = getConnection();
                long dbid = con.getDBID();
                int instanceNumber = con.getInstanceNumber();

                HistoricalDataService hds = getInstance().getHistoricalDataService();

                // Get the timestamps and SnapIDs for the db and instance for this time interval.
                TimestampAndSnapIDSet[] retTsAndSnaps = hds.getTimestampAndSnapIDSets(dbid, instanceNumber, interv, true);

                // The first set gives the start and the last set the end. For sets with snap IDs
                // 101, 102 and 103, m_startID is 101 and m_endID is 103, and the returned interval
                // spans their two timestamps. With no sets, the IDs and timestamps keep their
                // previous values and null is returned.
                if (retTsAndSnaps != null && retTsAndSnaps.length > 0)
                {
                    // get first and last items from the array and reconstruct interval
                    // to represent total data available

                    // Timestamp and snapshot ID set at start of interval.
                    m_startID = retTsAndSnaps[0].getSnapID();
                    m_startTimestamp = retTsAndSnaps[0].getTimestamp();

                    // Timestamp and snapshot ID set at end of interval.
                    m_endID = retTsAndSnaps[retTsAndSnaps.length - 1].getSnapID();
                    m_endTimestamp = retTsAndSnaps[retTsAndSnaps.length - 1].getTimestamp();

                    // The snapshot boundaries may differ from the requested interval
                    retInterv = new TimeInterval(getLocale(), m_startTimestamp, m_endTimestamp);
                }
                
                // The repository query receives the target instance as its first argument and the
                // optional type as its second; without a type the list has one element.
                ArrayList inputArg = new ArrayList(2);

                // Add target object as the first element of argument list
                inputArg.add(getInstance());          
                
                if ( type!= null )
                {
                   inputArg.add(type);
                }

                //Obtain the data from the repository 
                m_topSqlData = (ArrayList) hds.getData("HIST_TOP_SQL",
                                                       inputArg,
                                                       dbid,
                                                       instanceNumber,
                                                       interv);

                // A null result leaves the list null and the row count 0; sort and the selection
                // methods check for null before using it.
                if (m_topSqlData != null)
                {
                    m_rowNum = m_topSqlData.size();
                }
        
                // Default order. sort(1, false) on the SWRF layout sorts by elapsed-time
                // percentage descending and leaves column 1 marked 3. Otherwise column 2 (buffer
                // gets) is sorted the same way.
                if (m_bSWRF)
                {
                    //sort on elapsed time percent
                    m_sortingStatus[1] = 3;
                    sort(1, false);
                }
                else
                {
                    // sort on buffer gets
                    m_sortingStatus[2] = 3;
                    sort(2, false);
                }
                
                // Data access counts as successful only when the query and the default sort both
                // completed.
                m_isDataAccessOk = true;
            }
            catch (Exception e)
            {
                // On failure the table is emptied and the message kept for getNoData.
                m_isDataAccessOk = false;        
                m_rowNum = 0;        
                m_errMessage = e.toString();
                if (s_log.isEnabledFor(Priority.ERROR) == true)
                {
                    s_log.error(" - TopSqlHist.doGetData failed with exception: " 
                        + e.toString());
                    java.io.StringWriter sw = new java.io.StringWriter(1000);
                    e.printStackTrace(new java.io.PrintWriter(sw));
                    s_log.error(sw.toString());
                    throw e;
                }
            }
        }
        
        // Debug trace of how many rows were loaded, logged whether or not the load ran.
        if (s_log.isEnabledFor(Priority.DEBUG) == true)
        {
            s_log.debug(" - TopSqlHist.doGetData num statement: " + m_rowNum);
        }    
        return retInterv;
    }

    /**
     * Populates underlying UI data model and sets up column types/names from user specified array
     * of sql entities. This is to be used by the node where sql data is already available without
     * a repository query, e.g. a table of ResultSet for preset tuning set.
     *
     * @param topSqlArray an ArrayList of SqlEntity objects
     * 
     */
     public void setSqlData(ArrayList topSqlArray)
     {
        // Forces the SWRF layout whatever the connection reports, since the rows come already
        // built from elsewhere. The list is adopted by reference, so the in-place sort below also
        // reorders the caller's list, and later resetTopSqlData clears it.
        m_bAssessment = false;
        m_b9i = true;
        m_bSWRF = true;
        m_columnTypes = _setupColumnTypes();
        m_columnNames = _setupColumnNames();

        m_topSqlData = topSqlArray;
        m_rowNum = topSqlArray.size();

        _setupSortingStatus();            
        
        m_indexSelected = 0;
        // sort on elapsed time percent
        sort(SWRF_ELAPSED_TIME_PECT_COLUMN, false);
        // No repository query is involved, so data access is marked successful as soon as the rows
        // are in place.
        m_isDataAccessOk = true;
     }

    public TwoDDataSource getTwoDUIDataSource() 
    {
        // The bean itself implements the table interface, so the UI reads cells directly from this
        // object.
        return this;
    }

    public String getNode()
    {
    	// Reports "okNode" only when initialization, interval and data access all succeeded; any
    	// single failure gives "errNode".
    	String rval = "errNode";
    	
    	if ((m_isInitialized == true) &&
    	    (m_isIntervalValid == true) &&
    	    (m_isDataAccessOk == true))
    	{
    		rval = "okNode";
    	}
    	
    	return rval;
    }
    
    public String getViewLabel()
    {
        return _getResourceBundle().getString("TOP_SQL_HEADER");
    }

    public String getHeader()
    {
        // The SWRF layout uses the PERIOD_SQL header, and the other layout uses the same key as
        // getViewLabel.
        if (m_bSWRF)
            return _getResourceBundle().getString("PERIOD_SQL");
        return _getResourceBundle().getString("TOP_SQL_HEADER");
    }

    public String getNoData()
    {
        // Returns the stored exception text, null when no failure was recorded.
        return m_errMessage;
    }

    public String getTableHeader()
    {
        return getHeader();
    }
    
    public String getCollectionInterval()
    {
        // Empty until a load has set both snapshot timestamps. Both are formatted with MEDIUM date
        // and time in the bean locale and filled into the two-argument TIME_INTERVAL_DESC pattern.
        if (m_startTimestamp == null || m_endTimestamp == null)
            return "";

        java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, 
                                                                           java.text.DateFormat.MEDIUM, 
                                                                           getLocale());
        String sStartTime = df.format(m_startTimestamp);
        String sEndTime = df.format(m_endTimestamp);
        return new java.text.MessageFormat(_getResourceBundle().getString("TIME_INTERVAL_DESC")).format( 
            new String[] { sStartTime , sEndTime});
    }
    
    public ArrayList getSelection()
    {
        // Builds one map with a "selected" Boolean per row of a fixed 25-row window starting at
        // the first visible row. Rows past the end are skipped: with 30 rows and the window at 20,
        // ten maps come back for rows 20 to 29.
        ArrayList selection = new ArrayList();
        int rows = 25;
        int firstVisibleRow = getIndexOfFirstVisibleRow();
        for (int row = 0; row<rows ;row++)
        {
            HashMap rowsel = new HashMap();
            if (row + firstVisibleRow < m_topSqlData.size())
            {
                SqlEntity sqlEntity = (SqlEntity)m_topSqlData.get(row + firstVisibleRow);            
                rowsel.put("selected",new Boolean(sqlEntity.getSelected()));
                selection.add(rowsel);
            }
        }
        return selection; 
    }

    public void saveSelection(int[] sels)
    {   
        // Uses the same fixed 25-row window as getSelection.
        int rows = 25;        
        // Clears the flags of the visible window only, then sets the given window-relative
        // indices, so rows on other pages keep their selection. With the window at 25 and sels {0,
        // 3}, rows 25 and 28 end up selected.
        if (m_topSqlData == null || m_topSqlData.size() == 0)
            return;
        
        for (int i = 0; i<rows;i++)
        {
            if (i + getIndexOfFirstVisibleRow() < m_topSqlData.size())
                ((SqlEntity)m_topSqlData.get(i + getIndexOfFirstVisibleRow())).setSelected(false);
        }
        
        if (sels == null || sels.length == 0)
            return;
        
        for (int i = 0;i < sels.length;i++)
        {
            ((SqlEntity)m_topSqlData.get(sels[i]+getIndexOfFirstVisibleRow())).setSelected(true);
        }
    }
    
    public boolean somethingSelected()
    {
        // Scans the whole list, not just the visible window, and stops at the first selected row.
        if (m_topSqlData == null)
            return false;
        
        for (int i = 0 ; i <m_topSqlData.size();i++)
        {
            if (((SqlEntity)m_topSqlData.get(i)).getSelected() == true)
                return true;
        }
        return false;
    }
    
    public ArrayList getSelectedRows()
    {
        // Selected rows come back in the current sort order, as a new list holding the same entity
        // objects.
        ArrayList selectedRows = new ArrayList();
        if (m_topSqlData != null)
        {
            for (int i = 0 ; i <m_topSqlData.size();i++)
            {
                SqlEntity entity = (SqlEntity)m_topSqlData.get(i);
                if (entity.getSelected() == true) {
                    selectedRows.add(entity);
                }
            }
        } 
        return selectedRows;
    }

    public SqlEntity getFirstSelectedSqlEntity()
    {
        // Returns the first selected row in the current sort order, or null when nothing is
        // selected or no list is loaded.
        ArrayList selectedRows = new ArrayList();
        if (m_topSqlData != null)
        {
            for (int i = 0 ; i <m_topSqlData.size();i++)
            {
                SqlEntity entity = (SqlEntity)m_topSqlData.get(i);
                if (entity.getSelected() == true)
                    return entity;
            }
        } 
        return null;
    }
    
    /**
     * Evaluates all sql top list entries and returns precomputed data for a UI table.
     */
     public void doSqlAssessment() throws Exception
     {
         // Rows in the SWRF layout are never assessed. Otherwise each row gets its plan fetched
         // once, while m_b9i holds and it is not yet evaluated, and is then assessed and marked
         // evaluated. m_bAssessment becomes true only if every row succeeds. An exception is
         // logged and rethrown, leaving rows already handled marked evaluated.
         if (m_bSWRF)
             return;
         
         try
         {
             m_showStatusColumn = true;
             m_bAssessment = false;
            
             // An empty table returns with m_bAssessment still false, so no status icons are
             // shown.
             if (m_topSqlData == null || m_topSqlData.size() == 0)
                return;
                        
             OurBajaContext bajaContext = getBajaContext(); 
    
             for (Iterator iter = m_topSqlData.iterator(); iter.hasNext();)
             {
                 SqlEntity sql = (SqlEntity)iter.next();
                 
                 // get sql plan if not eval yet
                 if (sql.isEvaluated() == false && m_b9i)
                    _getSqlPlan(m_connection, m_endTimestamp, sql);
    
                 // simply get static assessment for now
                 SqlCollectionUtils.newAssessSql(bajaContext, sql);
                 // Marking the row evaluated stops later calls, here or in getSqlEntityObject,
                 // from fetching its plan again.
                 sql.setEvaluated(true);
             }          
                 
             m_bAssessment = true;
         }
         catch (Exception e)
         {
             if (s_log.isEnabledFor(Priority.ERROR) == true)
             {
                 s_log.error(" - TopSqlHist.doAssessment failed with exception: " 
                     + e.toString());
                 java.io.StringWriter sw = new java.io.StringWriter(1000);
                 e.printStackTrace(new java.io.PrintWriter(sw));
                 s_log.error(sw.toString());
             }    
             throw e;
         }
        
     }
    
    /**
     * Builds a SQLTuningSet JavaBean from the selected rows, using the name,
     * description and owner set on this bean.
     */
    public SQLTuningSet createSQLTuningSetBean(EMConnection con)
         throws SQLException
    {
        // Create a SQLTunningSet for sts creation
        Vector stmtV = new Vector();
        // One SQLStmt per selected row, carrying the row's SQL ID, its plan hash value and the
        // snapshot range of the last load. Before any load the range is -1 to -1, because
        // getStartID and getEndID return "-1".
        for (int i=0;i<m_topSqlData.size();i++)
        {
            SqlEntity sqlEntity = (SqlEntity)m_topSqlData.get(i);
            if (sqlEntity.getSelected() == true)
            {
                // create SQLStmt from underlying sql
                SQLStmt stmt = new SQLStmt(sqlEntity.getSqlId() , null, sqlEntity.getPlanHashValue());
                stmt.setBeginSnapId(java.lang.Integer.parseInt(getStartID()));
                stmt.setEndSnapId(java.lang.Integer.parseInt(getEndID()));
                stmt.setDataSource(1);
                stmtV.addElement(stmt);
            }
        }
        // All statements are initialized in one call on the connection after they are collected,
        // unlike the static variant, which initializes them one at a time.
        SQLStmt.initAll(con, (SQLStmt[])stmtV.toArray(new SQLStmt[0]));
        
        SQLTuningSet sts = new SQLTuningSet();
        sts.setSTSName(m_stsName);
        // The defaulted owner is written back to the field, so getStsOwner returns the connection
        // user afterward.
        if (m_stsOwner == null)
           m_stsOwner = con.getUserName();
        sts.setSTSOwner(m_stsOwner);
        sts.setSTSDescription(m_stsDescription);
        sts.setStatements(stmtV);
        sts.setStartSnapID(getStartID());
        sts.setEndSnapID(getEndID());
        return sts;
    }

    /**
     * This method is primarily used by clients who have not got beans as part of the state
     * of their page objects.  In other words, we have taken some functionality of the beans
     * and made it more procedural, instead of everything being in the bean.
     */
    public static SQLTuningSet createSQLTuningSetBean(String[] allsqlids, String startId, String endId, String stsName, String stsDescription, EMConnection con)
         throws SQLException
    {
        // Create a SQLTunningSet for sts creation
        Vector stmtV = new Vector();
        // Each SQL ID becomes a statement with plan hash 0 and the given snapshot range. startId
        // and endId must parse as integers, or Integer.parseInt throws NumberFormatException
        // before any statement is built. The owner is always the connection's user.
        for (int i=0; i<allsqlids.length; i++)
        {
            String sqlid = allsqlids[i];
            // create SQLStmt from underlying sql
            SQLStmt stmt = new SQLStmt(sqlid , null, 0L);
            
            stmt.setBeginSnapId(java.lang.Integer.parseInt(startId));
            stmt.setEndSnapId(java.lang.Integer.parseInt(endId));
            stmt.setDataSource(1);
            stmt.init(con);
            stmtV.addElement(stmt);
        }
        
        SQLTuningSet sts = new SQLTuningSet();
        sts.setSTSName(stsName);
        sts.setSTSOwner(con.getUsername());
        sts.setSTSDescription(stsDescription);
        sts.setStatements(stmtV);
        sts.setStartSnapID(startId);
        sts.setEndSnapID(endId);
        return sts;
    }

    public String doCreateSTS()
    {
        try
        {
            // Returns null on success and otherwise the failing exception's message, so callers
            // test for null rather than catching.
            SQLTuningSet sts = this.createSQLTuningSetBean(getConnection());
            sts.doCreateSTS(getConnection());
            return null; // success!
        }
        catch (Exception e)
        {           
            return e.getMessage();
        }
    }		

    /**
     * Creates a SQL Tuning Set from an array of SQL IDs
     */
    public static String createSTSFromSQLIDs(String[] allsqlids, String startId, String endId, EMConnection con)
        throws SQLException
    {      
        // Delegates with a null name and description.
        return createSTSFromSQLIDs(allsqlids, startId, endId, null, null, con);      	
    }    
    
    public static String createSTSFromSQLIDs(String[] allsqlids, String startId, String endId, String stsName, String stsDescription,EMConnection con) throws SQLException
    {        
        // Builds the tuning-set bean from the IDs and returns whatever its doCreateSTS returns.
        return createSQLTuningSetBean(allsqlids, startId, endId, stsName, stsDescription, con).doCreateSTS(con);
    }
    
    /**
     * Getters and setters
     */

    public String getStartID()
    {
        // Decimal form of the start snapshot ID, "-1" when no load has found snapshots.
        return (new Integer(m_startID)).toString();
    }

    public String getEndID()
    {
        return (new Integer(m_endID)).toString();
    }

    public String getBeginSnapshotTime()
    {
        java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, 
                                                                           java.text.DateFormat.MEDIUM, 
                                                                           getLocale());
        // Returns null rather than an empty string when no start timestamp has been loaded.
        if (m_startTimestamp == null)
            return null;
            
        return df.format(m_startTimestamp);
    }
    
    public String getEndSnapshotTime()
    {
        java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, 
                                                                           java.text.DateFormat.MEDIUM, 
                                                                           getLocale());
        // Returns null rather than an empty string when no end timestamp has been loaded.
        if (m_endTimestamp == null)
            return null;
            
        return df.format(m_endTimestamp);
    }
    
    public String getStsDescription()
    {
        return m_stsDescription;
    }
    
    public void setStsDescription(String stsDescription)
    {
        m_stsDescription = stsDescription;
    }
    
    public String getStsName()
    {
        return m_stsName;
    }
    
    public void setStsName(String stsName)
    {
        m_stsName = stsName;
    }
    
    public String getStsOwner()
    {
        return m_stsOwner;
    }
    
    public void setStsOwner(String stsOwner)
    {
        m_stsOwner = stsOwner;
    }
    
    public void validate(Hashtable hash)
    {
        // Adds an entry only on error, keyed by the localized field label with the localized
        // message as value, and leaves the table untouched when the name is set.
        ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass==null?(dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),getLocale());
        
        if (null == m_stsName || m_stsName.equals(""))
        {
            hash.put(bundle.getString("NAME"), bundle.getString("ENTER_VALID_NAME"));
        }
    }

    private static SqlEntity createSqlEntityObject(OraSQL oraSql,
                                                   Interval interv,
                                                   boolean has9ishFeature,
                                                   boolean isSwrf) 
                                       throws SQLException
    {

        SqlEntity entity = null;
        // SWRF rows are keyed by signature, plan hash and hash value, and their counters are
        // interval differences truncated to long. getPlanHashValue must hold a decimal number, or
        // Long.parseLong throws NumberFormatException.
        if (isSwrf)
        {
            entity = new SqlEntity(oraSql.getSignature(),
                                   Long.parseLong(oraSql.getPlanHashValue()),
                                   -1,
                                   oraSql.getHashValue(),
                                   null);
            
            entity.setCpuTime(_getLongForDS(oraSql.getCPUTime(interv)));
            entity.setElapsedTime(_getLongForDS(oraSql.getElapsedTime(interv)));
            entity.setExecutions(_getLongForDS(oraSql.getExecutions(interv)));
            entity.setPercentElapsedTime(oraSql.getPercentElapsedTime(interv).getDiff());
            entity.setModule(oraSql.getModule(interv));
        }
        else
        {
            // Older rows are keyed by address and hash value. Counters are interval differences,
            // and CPU and elapsed time are set only when the caller's flag allows, keeping the
            // entity's own values otherwise.
            entity = new SqlEntity(oraSql.getAddress(),
                                                 oraSql.getHashValue(),
                                                 -1);

            entity.setBufferGets(_getLongForDS(oraSql.getBufferGets(interv)));
            entity.setExecutions(_getLongForDS(oraSql.getExecutions(interv)));
            entity.setDiskReads(_getLongForDS(oraSql.getDiskReads(interv)));
            entity.setSorts(_getIntForDS(oraSql.getSorts(interv)));
            double[] shareableMem = oraSql.getShareableMemory(interv).getValues();
            // Shareable memory is a level, not a counter, so the last sample is used rather than a
            // difference: samples 100, 250 and 180 give 180.
            entity.setSharableMem((long)shareableMem[shareableMem.length - 1]);       
            entity.setParseCalls(_getLongForDS(oraSql.getParseCalls(interv)));
            entity.setRowsProcessed(_getLongForDS(oraSql.getRowsProcessed(interv)));
            entity.setOpenVersions(0);
            entity.setModule(oraSql.getModule(interv));                
    
            if (has9ishFeature)
            {
                entity.setCpuTime(_getLongForDS(oraSql.getCPUTime(interv)));
                entity.setElapsedTime(_getLongForDS(oraSql.getElapsedTime(interv)));                 
            }
        }
        
        return entity;
    }

    /**
     * Converts a series' difference to long by truncating toward zero, so 12.9 gives 12 and -3.7
     * gives -3.
     */
    private static long _getLongForDS(IntervalDataSeries data)
    {
        return new Double(data.getDiff()).longValue();
    }
    
    private static int _getIntForDS(IntervalDataSeries data)
    {
        // Same truncation to int; Java's narrowing clamps values outside the int range to its
        // minimum or maximum.
        return new Double(data.getDiff()).intValue();
    }
    

    /**
     * Gets Sql execution plan.
     */
    private void _getSqlPlan(EMConnection con, Timestamp reqTime, SqlEntity sqlEntity) 
        throws SQLException
    {
        // Rebuilds the plan tree for one statement from perfstat.stats$sql_plan rows, found by
        // hash value and the first 31 characters of the text. From 9.2 the plan comes from the
        // usage recorded by the snapshot taken exactly at reqTime for this database and instance;
        // before that, from the first usage row found. The root is stored on the entity even when
        // no rows match, which leaves the plan null.
        SqlPlanStepEntity planRoot = null;
        String qry = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        // Returns without touching the entity's plan.
        if (m_b9i == false)
            return;

        try
        {
            boolean has92ishFeature = con.isVersionEqualOrHigher("9.2");

            if (has92ishFeature)
            {
                qry =
                    "SELECT p.cost, p.cardinality, p.bytes, " +
                    " p.operation, p.options, p.object_owner, p.object_name, p.id, p.parent_id, p.object_node, p.cpu_cost, p.io_cost, -1 time, pu.plan_hash_value " +
                    "FROM perfstat.stats$sql_plan p, " +
                    "(SELECT u.plan_hash_value, u.hash_value, u.snap_id snap_id, MAX(u.cost) " +                    
                    "FROM perfstat.stats$sql_plan_usage u, perfstat.stats$snapshot s " +
                    "WHERE s.snap_time = :1 " +
                    "AND s.dbid = :2 " +
                    "AND s.instance_number = :3 " +
                    "AND s.dbid = u.dbid " +
                    "AND s.instance_number = u.instance_number " +
                    "AND s.snap_id = u.snap_id " +
                    "AND u.hash_value = :4 " + // sqlHashValue
                    "AND u.text_subset = :5 " + // sqlTextSubset
                    // no logic to determine other possible execution plans
                    "GROUP BY u.dbid, u.instance_number, u.snap_id, u.hash_value, u.text_subset, u.plan_hash_value) pu " +
                    "WHERE p.plan_hash_value = pu.plan_hash_value " +
                    "ORDER BY p.parent_id NULLS FIRST, p.position";
            }
            else
            {
                qry =
                    "SELECT p.cost, p.cardinality, p.bytes, " +
                    " p.operation, p.options, p.object_owner, p.object_name, p.id, p.parent_id, p.object_node, p.cpu_cost, p.io_cost, -1 time, pu.plan_hash_value " +
                    "FROM perfstat.stats$sql_plan p, " +
                    "(SELECT u.plan_hash_value, u.hash_value, cost " +                    
                    "FROM perfstat.stats$sql_plan_usage u " +
                    "WHERE u.hash_value = :1 " + // sqlHashValue
                    "AND u.text_subset = :2 " + // sqlTextSubset
                    // no logic to determine other possible execution plans,
                    // just take the first one found
                    "AND rownum = 1) pu " +
                    "WHERE p.plan_hash_value = pu.plan_hash_value " +
                    "ORDER BY p.parent_id NULLS FIRST, p.position";
            }
            // The 9.2 query has five binds (time, DBID, instance, hash, text subset) and the older
            // one has two; the counter places hash and subset at 4 and 5, or at 1 and 2.
            ps = con.prepareStatement(qry);
            int bindIndex = 1;

            if (has92ishFeature)
            {
                // DBID and instance come from the bean's instance object, not from the connection
                // passed in.
                long db_id = m_oraInstance.getDbId();
                int instance_num = m_oraInstance.getInstanceNumber();
                ps.setTimestamp(bindIndex++, reqTime);
                ps.setLong(bindIndex++, db_id);
                ps.setInt(bindIndex++, instance_num);
            }
            // Text longer than 31 characters is cut to its first 31, matching the subset stored
            // with the statement.
            ps.setString(bindIndex++, sqlEntity.getHashValue());

            // the text subset is at most the first 31 characters of the statement
            if (sqlEntity.getSqlText().length()>(64-32-1))
                ps.setString(bindIndex, sqlEntity.getSqlText().substring(0, (64-32-1)));
            else
                ps.setString(bindIndex, sqlEntity.getSqlText());

            rs = ps.executeQuery();

            // could have chose for even 32 steps but that may vary in very rare cases
            ArrayList steps = new ArrayList(32);
            // Steps whose parent slot was still empty when they were read; each entry pairs the
            // parent id with the step and is resolved after all rows are in.
            LinkedList needParentQueue = new LinkedList();
            SqlPlanStepEntity step = null;

            // Columns follow the select list: 4 is the operation, 8 the step id and 9 the parent
            // id, and 1 to 3, 5, 6 and 7 become the step's attributes below.
            while(rs.next())
            {
                // convert position to an "attribute" of the step
                String opS = rs.getString(4);
                int pos = rs.getInt(8);

                SqlPlanStepEntity parentStep;

                // Id 0 is the plan root; any other step is linked to the entry at its parent id,
                // which may still be null and is then queued for the second pass.
                if (pos != 0)
                {   
                    // steps are ordered by parent_id, position
                    // so parent is already converted
                    int parentPos = rs.getInt(9); 
                    parentStep = (SqlPlanStepEntity)steps.get(parentPos);
                    step =  new SqlPlanStepEntity(sqlEntity, 
                                                  parentStep,
                                                  pos,
                                                  opS);
                    if (parentStep == null)
                        needParentQueue.add(new Object[]{new Integer(parentPos), step});
                }
                else
                {
                   step = new SqlPlanStepEntity(sqlEntity, pos, opS);
                   planRoot = step;
                }

                // consider as "attributes"
                step.setOptions(rs.getString(5));
                step.setCost(rs.getLong(1));
                step.setCardinality(rs.getLong(2));
                step.setBytes(rs.getLong(3));
                step.setObjectOwner(rs.getString(6));
                step.setObjectName(rs.getString(7));

                // steps are indexed by id; missing ids are padded with null
                int sz = steps.size();
                // The list is indexed by step id: an existing slot is replaced, and otherwise
                // nulls fill the gap up to the id. With 2 entries and id 5, nulls go into slots 2,
                // 3 and 4 and the step into slot 5.
                if (pos < sz) {
                    steps.set(pos, step);
                }
                else
                {
                    while (sz++ < pos) 
                        steps.add(null);
                    steps.add(step);
                }
            }

            // Every id is present now, so queued steps get their parents from the completed list.
            ListIterator it = needParentQueue.listIterator();
            while (it.hasNext())
            {
                Object[] stepData = (Object[])it.next();
                ((SqlPlanStepEntity)stepData[1]).setParent(
                    (SqlPlanStepEntity)steps.get(((Integer)stepData[0]).intValue()));
            }
        }
        finally
        {
            // Statement and result set are closed even when the query fails; the plan is only
            // assigned when no exception occurred.
            JDBCUtil.close(ps, rs);
        }
        sqlEntity.setPlan(planRoot);
    }

    /**
     * Gets Sql text.
     */
    private static void _getSqlText(EMConnection con, SqlEntity sqlEntity) 
        throws SQLException
    {
        // Joins the stored text pieces in piece order, matched by hash value and the first 31
        // characters of the current text. It replaces the entity's text with the result, which is
        // empty when no rows match. The command type comes from the first piece only.
        StringBuffer sql = new StringBuffer();
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try
        {
        	ps = con.prepareStatement(
        		"SELECT sql_text, command_type " +
        		"FROM perfstat.stats$sqltext " +
        		"WHERE hash_value = ? and text_subset = ? "+
        		"ORDER BY piece");
        	ps.setString(1, sqlEntity.getHashValue());
            if (sqlEntity.getSqlText().length()>(64-32-1))
                ps.setString(2, sqlEntity.getSqlText().substring(0, (64-32-1)));
            else
            	ps.setString(2, sqlEntity.getSqlText());
        	rs = ps.executeQuery();

            // Ensures only the first row's command type is kept.
            boolean first = false;
        	while (rs.next())
        	{
        		sql.append(rs.getString(1));
                if (first == false) {
                    sqlEntity.setCommandType(
                        rs.getInt(2));
                    first = true;
                }
        	}
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
        sqlEntity.setSqlText(sql.toString());
    }
    
    
    public SqlEntity getSqlEntityObject(String hash, String textSubset) 
    {
        // The entity is looked up by the hash argument, compared against each entity's hash
        // value.
        SqlEntity sqlEntity = _getSqlEntityForHash(hash);
        
        // An evaluated entity is returned at once; otherwise its plan is fetched and assessed a
        // single time.
        if (sqlEntity.isEvaluated() == true) 
        {
            return sqlEntity;
        }
        
        try
        {
            _getSqlPlan(m_connection, m_endTimestamp, sqlEntity);            
            SqlCollectionUtils.newAssessSql(getBajaContext(), sqlEntity);
            sqlEntity.setEvaluated(true);
        }
        catch (Exception e)
        {
            // Any failure is swallowed and the entity returned unevaluated, so the next call tries
            // again.
            return sqlEntity;
        }            
        
        return sqlEntity; 
    }
    
    /**
     * Gets sqlEntity with the given hash value.
     */
    private SqlEntity _getSqlEntityForHash(String hashValue)
    {
        // Linear scan returning the first row whose hash value equals the argument, or null when
        // the argument, the list or a match is missing.
        if (null == hashValue || null == m_topSqlData)
           return null;
        
        SqlEntity newEntity = null;
        
        for (int i = 0; i < m_topSqlData.size(); i++) 
        {        
           newEntity = (SqlEntity)m_topSqlData.get(i); 
           if (hashValue.equals(newEntity.getHashValue()))
                return newEntity;
        }
        return null;
    }
    
    public String getImageAt(int rowIndex, int colIndex)
    {
        String imageName = null;
        
        // A status icon is chosen only for the fifteen-column layout and only after assessment.
        // Severity 25 or more is critical, 20 to 24 warning, anything lower ok; severity 22 gives
        // the warning image.
        if (colIndex == STATUS_COLUMN && !m_bSWRF)
        {
            if (m_bAssessment == false)
               return null;
            
            int status = ((SqlEntity)m_topSqlData.get(rowIndex)).getMaxSeverity();
            imageName = "images/ok.gif";
            
            if (status >= 25)
                imageName = "images/critical.gif";
            else if (status >= 20)
                imageName = "images/warning.gif";
        }
        return getContextPath() + "/" + imageName;
    }
    
    public int getColumnAlignment(int columnIndex)
    {
        // Status and the two per-execution columns of the fifteen-column layout get their own
        // alignment codes; every other column uses the superclass alignment.
        if (columnIndex == STATUS_COLUMN && !m_bSWRF)
        {
            return 203;
        }
        
        if (!m_bSWRF)
        {
            if (columnIndex==EXEC_GETS_COLUMN ||columnIndex==EXEC_READS_COLUMN)
                return 202;
        }
        
        return super.getColumnAlignment(columnIndex);
    }
    
    public int getItemSpacing(int rowIndex)
    {
        return 0;
    }
    
    public String getImageWidthAt(int rowIndex, int colIndex, int size)
    {
        return null;
    }

    public String getImageHeightAt(int rowIndex, int colIndex, int size)
    {
        return null;
    }
    
    public void setSelectedIndex(int selectedIndex)
    {
        // Converts a visible-row index to an absolute one: with the window at 25, index 2 selects
        // row 27.
        m_indexSelected = selectedIndex + getIndexOfFirstVisibleRow();
    }
    
    public int getSelectedIndex()
    {
        return m_indexSelected;
    }
    
    public boolean isRowSelectable(int rowIndex)
    {
        // Every row can be selected.
        return true;
    }
    
    /**
     * The CPU and elapsed test goes by index only, but the six-column layout never reaches indices
     * 9 and 10.
     */
    public boolean isColumnHidden(int columnIndex)
    {
        // CPU and elapsed time are only shown for 9i and later databases
        if (!m_b9i && (columnIndex == CPU_TIME_COLUMN || columnIndex == ELAPSED_TIME_COLUMN))
        {
            return true;
        }

        // the status column can be hidden dynamically
        if (!m_showStatusColumn && !m_bSWRF && columnIndex == STATUS_COLUMN) {
            return true;
        }

        return false;
    }
    
    public int getSqlTextColumnIndex()
    {
        // The SQL text sits first in the six-column layout and second in the other, behind the
        // status column.
        if (m_bSWRF)
            return 0;
        return SQL_TEXT_COLUMN;
    }
    
	public String getUrlAt(int rowIndex, int colIndex)
	{
        String url = null;
        
        // In the fifteen-column layout the text and status columns link to the historical details
        // page for the row's hash value and the loaded time range in milliseconds. Type "1" is
        // sent for the text column and "4" for the status column.
        if ((colIndex == SQL_TEXT_COLUMN || colIndex == STATUS_COLUMN)  && !m_bSWRF)
        {
            SqlEntity sqlEntity = (SqlEntity) m_topSqlData.get(rowIndex);        	    
            String hashValue = sqlEntity.getHashValue();        
            String sqlTextSubset = sqlEntity.getSqlText();
            if (sqlTextSubset != null && sqlTextSubset.length() > (64-32-1))
                sqlTextSubset = sqlTextSubset.substring(0, (64-32-1));
            
            String type;
            if (colIndex == SQL_TEXT_COLUMN)
            {
            	type = "1";
            }
            else
            {
              type = "4";
            }            

            url = LinkingUtil.getHistSQLDetailsURLPre10g(
                    getContextPath(), getTargetName(), getTargetType(),
                    hashValue, null, Long.toString(m_startTimestamp.getTime()), Long.toString(m_endTimestamp.getTime()),
                    null, null, null, type);
        }
        else if (colIndex == STATUS_COLUMN && m_bSWRF)
		{
			// In the SWRF layout index 0 holds the SQL text, so that column links to the details
			// page by signature and plan hash value.
			SqlEntity sqlEntity = (SqlEntity) m_topSqlData.get(rowIndex);
			url = LinkingUtil.getSQLDetailsURL10g(
                    getContextPath(), getTargetName(), getTargetType(),
                    sqlEntity.getSignature(), String.valueOf(sqlEntity.getPlanHashValue()),
                    "HIST_CUST", Long.toString(m_startTimestamp.getTime()), Long.toString(m_endTimestamp.getTime()),
                    null, null, "doLoad", "1");
		}
			
        return url;
    }

    public Object getDataAt(int rowIndex, int colIndex)
    {
        // The row index is absolute in the sorted list; the layout flag picks which accessor
        // formats the cell.
        return _getDataAt((SqlEntity)m_topSqlData.get(rowIndex), colIndex, m_bSWRF);
    }

    private static String _getDataAt(SqlEntity entity, int columnIndex, boolean bSWRF)
    {
        if (!bSWRF)
        {
            return _getPre10iDataAt(entity, columnIndex);
        }
        return _get10iDataAt(entity, columnIndex);        
    }

    private static Comparable _getDataValueAt(SqlEntity entity, int columnIndex, boolean bSWRF)
    {
        if (!bSWRF)
        {
            return _getPre10iDataValueAt(entity, columnIndex);
        }
        return _get10iDataValueAt(entity, columnIndex);        
    }
    
    /**
     * Display text for the fifteen-column layout: percentages with two decimals, per-execution
     * ratios rounded to whole numbers, and times converted from microseconds to seconds.
     */
    private static String _getPre10iDataAt(SqlEntity entity, int columnIndex)
    {
        String ret = null;
            
        switch(columnIndex)
        {
            case STATUS_COLUMN:
                ret = String.valueOf(entity.getMaxSeverity());
                break;
            case SQL_TEXT_COLUMN:
                ret = entity.getSqlText();
                break;
            case BUFFER_GETS_COLUMN:
                ret = String.valueOf(entity.getBufferGets());
                break;
            case GETS_PERCENT_COLUMN:
                ret = formatPercent(entity.getPercentBufferGets());
                break;
            case EXEC_GETS_COLUMN:
                // Ratios are rounded to the nearest whole number, so 12.5 gets per execution are
                // shown as 13.
                ret = String.valueOf(formatRatio(entity.getBufferGetsPerExec()));
                break;
            case TSQL_EXECS_COLUMN:
                ret = String.valueOf(entity.getExecutions());
                break;
            case DISK_READS_COLUMN:
                ret = String.valueOf(entity.getDiskReads());
                break;
            case READS_PERCENT_COLUMN:
                ret = formatPercent(entity.getPercentDiskReads());
                break;
            case EXEC_READS_COLUMN:
                ret = String.valueOf(formatRatio(entity.getDiskReadsPerExec()));
                break;
            case CPU_TIME_COLUMN:
                // Microseconds are shown as seconds: 2,345,678 is shown as 2.35.
                ret = formatMicroSecs(entity.getCpuTime());
                break;
            case ELAPSED_TIME_COLUMN:
                ret = formatMicroSecs(entity.getElapsedTime());
                break;
            case PARSE_CALLS_COLUMN:
                ret = String.valueOf(entity.getParseCalls());
                break;
            case SORTS_COLUMN:
                ret = String.valueOf(entity.getSorts());
                break;            
            case SHARE_MEM_COLUMN:
                ret = String.valueOf(entity.getSharableMem());
                break;            
            case MODULE_COLUMN:
                ret = entity.getModule();
                break;            
            // An unknown column returns null, which is logged only at debug level.
            default:                    
                if (s_log.isEnabledFor(Priority.DEBUG) == true)
                {
                    s_log.debug(" - TopSqlHist.getDataAt columnIndex " + columnIndex);
                }             
        }
        return ret;
    }
    
    /**
     * Typed values for sorting, so numeric columns compare as numbers and 9 sorts below 10, which
     * text comparison would reverse.
     */
    private static Comparable _getPre10iDataValueAt(SqlEntity entity, int columnIndex)
    {
        Comparable compValue = null;
            
        switch(columnIndex)
        {
            case STATUS_COLUMN:
                compValue = new Integer(entity.getMaxSeverity());
                break;
            case SQL_TEXT_COLUMN:
                compValue = entity.getSqlText();
                break;
            case BUFFER_GETS_COLUMN:
                compValue = new Long(entity.getBufferGets());            
                break;
            case GETS_PERCENT_COLUMN:
                compValue = new Double(entity.getPercentBufferGets());            
                break;
            case EXEC_GETS_COLUMN:                
                compValue = new Double(entity.getBufferGetsPerExec());            
                break;
            case TSQL_EXECS_COLUMN:
                compValue = new Long(entity.getExecutions());            
                break;
            case DISK_READS_COLUMN:
                compValue = new Long(entity.getDiskReads());            
                break;
            case READS_PERCENT_COLUMN:
                compValue = new Double(entity.getPercentDiskReads());                            
                break;
            case EXEC_READS_COLUMN:
                compValue = new Double(entity.getDiskReadsPerExec());            
                break;
            case CPU_TIME_COLUMN:                
                compValue = new Long(entity.getCpuTime());                        
                break;
            case ELAPSED_TIME_COLUMN:
                compValue = new Long(entity.getElapsedTime());                        
                break; 
            case PARSE_CALLS_COLUMN:
                compValue = new Long(entity.getParseCalls());                        
                break;              
            case SORTS_COLUMN:
                compValue = new Integer(entity.getSorts());                        
                break;
            case SHARE_MEM_COLUMN:
                compValue = new Long(entity.getSharableMem());                        
                break;
            case MODULE_COLUMN:
                compValue = entity.getModule();                        
                break;
            default:                    
                if (s_log.isEnabledFor(Priority.DEBUG) == true)
                {
                    s_log.debug(" - TopSqlHist.getDataAt columnIndex " + columnIndex);
                }             
        }
        return compValue;
    }
    
    /**
     * Display text for the six-column layout: wait time is elapsed minus CPU, and time per
     * execution is elapsed divided by executions, or 0 with none. 5,000,000 microseconds over 4
     * executions gives 1,250,000, shown as 1.25.
     */
    private static String _get10iDataAt(SqlEntity entity, int columnIndex)
    {
        String ret = null;
            
        switch(columnIndex)
        {
            case SWRF_SQL_TEXT_COLUMN:
                ret = entity.getSqlText();
                break;
            case SWRF_ELAPSED_TIME_PECT_COLUMN:
                ret = formatPercent(entity.getPercentElapsedTime());
                break;
            case SWRF_CPU_TIME_COLUMN:
                ret = formatMicroSecs(entity.getCpuTime());
                break;
            case SWRF_WAIT_TIME_COLUMN:                
                ret = formatMicroSecs(entity.getElapsedTime()-entity.getCpuTime());
                break;
            case SWRF_ELAPSED_TIME_PER_EXEC_COLUMN:
                double elapsedPerExec = 0;
                if (entity.getExecutions() > 0)
                    elapsedPerExec = entity.getElapsedTime()/(double)(entity.getExecutions());
                ret = formatMicroSecs(elapsedPerExec);
                break;
            case SWRF_MODULE_COLUMN:
                ret = entity.getModule();
                break;            
            default:                    
                if (s_log.isEnabledFor(Priority.DEBUG) == true)
                {
                    s_log.debug(" - TopSqlHist.getDataAt columnIndex " + columnIndex);
                }             
        }
        return ret;
    }    

    /**
     * Sorting values for the six-column layout; every row yields the same type for a given column,
     * so compareTo never mixes types.
     */
    private static Comparable _get10iDataValueAt(SqlEntity entity, int columnIndex)
    {
        Comparable compValue = null;
            
        switch(columnIndex)
        {
            case SWRF_SQL_TEXT_COLUMN:
                compValue = entity.getSqlText();
                break;
            case SWRF_ELAPSED_TIME_PECT_COLUMN:
                double percentTime = entity.getPercentElapsedTime();
                compValue = new Double(percentTime);
                break;
            case SWRF_CPU_TIME_COLUMN:
                compValue = new Double(entity.getCpuTime());
                break;
            case SWRF_WAIT_TIME_COLUMN:
                long waitTime = (entity.getElapsedTime()-entity.getCpuTime());
                compValue =  new Long(waitTime);
                break;
            case SWRF_ELAPSED_TIME_PER_EXEC_COLUMN:
                double elapsedPerExec = 0;
                if (entity.getExecutions() > 0)
                    elapsedPerExec = entity.getElapsedTime()/(double)(entity.getExecutions());
                compValue = new Double(elapsedPerExec);
                break;
            case SWRF_MODULE_COLUMN:
                compValue = entity.getModule();
                break;
            default:                    
                if (s_log.isEnabledFor(Priority.DEBUG) == true)
                {
                    s_log.debug(" - TopSqlHist.getDataAt columnIndex " + columnIndex);
                }             
        }
        return compValue;
    }    
    
    private static String formatPercent(double percent)
    {
    	// Always at least one integer digit and exactly two decimals: 7.1 becomes "7.10" and 0.5
    	// becomes "0.50".
    	return new DecimalFormat("#0.00").format(percent);
    }
    
    private static String formatPercent3(double percent)
    {
    	// Same pattern with three decimals: 0.5 becomes "0.500".
    	return new DecimalFormat("#0.000").format(percent);
    }    
    
    private static String formatMicroSecs(long micro)
    {
    	// Divides by one million to turn microseconds into seconds: 1,500,000 becomes "1.50".
    	return new DecimalFormat("#0.00").format(((double)micro) / 1E06);
    }

    private static String formatMicroSecs(double micro)
    {
    	// Same conversion for derived values such as time per execution.
    	return new DecimalFormat("#0.00").format(micro / 1E06);
    }
    
    private static long formatRatio(double ratio)
    {
    	// Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
    	return Math.round(ratio);
    }
    

    public void sort(int columnIndex, boolean doAction)
    {
        // Ascending only when the call comes from a user action and the column is already sorted.
        // A first click on an unsorted column sorts it descending (status 3), and a second click
        // sorts it ascending (status 2).
        boolean ascending = (doAction == true);        
        // an unsorted column is always sorted descending first
        if (m_sortingStatus[columnIndex] == 1)
        {
            ascending = false;
        }
        
        // With no rows the sorting status is left unchanged.
        if (m_topSqlData == null || m_topSqlData.size() == 0)
            return;

        // Collections.sort is stable, so rows with equal values keep their previous relative
        // order.
        Collections.sort(m_topSqlData, new RowComparator(columnIndex, ascending, m_bSWRF));
        // Every column with a nonzero status goes back to unsorted before the sorted column is
        // marked, so at most one column shows a sort indicator.
        for (int i = 0; i < m_sortingStatus.length; i++)
        {
            if (m_sortingStatus[i] != 0)
            {
                m_sortingStatus[i] = 1;
            }
        }

        m_sortingStatus[columnIndex] = ascending ? 2 : 3;
    }   
    
    /**
     * Compares two rows by one column's typed value. Nulls sort after every non-null value in both
     * directions. Descending order swaps the operands rather than negating the result.
     */
    protected class RowComparator implements Comparator
    {
        private int columnIndex;
        private boolean ascending;
        private boolean bSWRF;
        
        public RowComparator(int col, boolean asc, boolean bSwrf)
        {
            columnIndex = col;
            ascending = asc;
            bSWRF = bSwrf;
        }

        public int compare(Object src, Object dest)
        {
            int ret = 0;
            Comparable srcValue = _getDataValueAt((SqlEntity)src, columnIndex, bSWRF);
            Comparable destValue = _getDataValueAt((SqlEntity)dest, columnIndex, bSWRF);

            if ((srcValue == null) && (destValue == null))
            {
                ret = 0;
            }
            else if ((srcValue == null) && (destValue != null))
            {
                ret = 1;
            }
            else if ((srcValue != null) && (destValue == null))
            {
                ret = -1;
            }
            else
            {
                if (ascending)
                    ret = srcValue.compareTo(destValue);
                else
                    ret = destValue.compareTo(srcValue);
            }
            
            return ret;
        }

        /**
         * Two comparators are equal when column and direction match; the layout flag is not
         * compared.
         */
        public boolean equals(Object arg0)
        {
            if (!(arg0 instanceof RowComparator)) return false;
            RowComparator otherRowComparator = (RowComparator)arg0;
            return otherRowComparator.columnIndex == columnIndex &&
                   otherRowComparator.ascending == ascending;
        }
        
    }

    private ResourceBundle _getResourceBundle()
    {
        // The bundle is loaded once per bean for the locale at that moment and then reused, so a
        // later locale change does not affect headers.
        if (m_resourceBundle == null)
        {
            m_resourceBundle = ResourceBundle.getBundle(
                    (dbMsgClass==null?(dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                    getLocale());		
        }
        return m_resourceBundle;
    }
    
    // Added for graph purpose
    public Interval getInterval()
    {
        // This is the bean's own requested interval, not the snapshot-bounded interval returned by
        // doGetData.
        return m_timeInterval.getInterval();
    }
    
    public TopSqlHistCust getTopSqlHistCustBean()
    {
        // The customization bean is created on first request, bound to this bean, and reused
        // afterward.
        if (m_custBean == null)
            m_custBean = new TopSqlHistCust(this);
        return m_custBean;
    }
    
    public boolean getUseSVG()
    {
        return m_useSVG;
    }

    public void setUseSVG(boolean useSVG)
    {
        this.m_useSVG = useSVG;
    }
    
    public boolean getNotUseSVG()
    {
        // Negated value for callers that need the opposite flag.
        return !m_useSVG;
    }

    public String getShowAll() {
        return m_showAll;
    }

    public void setShowAll(String showAll)
    {
        m_showAll = showAll;
    }

    public void setShowStatusColumn(boolean b) {
        m_showStatusColumn = b;
    }

    void resetTopSqlData() {
        // Empties the list in place, which also empties a list handed to setSqlData, and zeroes
        // the row count.
        if (m_topSqlData != null) {
            m_topSqlData.clear();
            m_rowNum = 0;
        }
    }
    /**
     * Turns a missing class into NoClassDefFoundError, an Error that escapes catch blocks written
     * for Exception.
     */
    static java.lang.Class loadClass(String clsN)
      {
          try{
              return java.lang.Class.forName(clsN);
          }
          catch(java.lang.ClassNotFoundException c){
              throw new java.lang.NoClassDefFoundError(c.getMessage());
          }
      }    

    /**
     * Shared across all instances and filled on first use by validate or _getResourceBundle.
     */
    static   java.lang.Class dbMsgClass=null;
}
