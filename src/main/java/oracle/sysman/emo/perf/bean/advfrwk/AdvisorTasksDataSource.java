/*
 * Loads advisor tasks from the database's advisor and scheduler dictionary views into an in-memory
 * table, then filters and sorts them for display. Localized filter choices and column labels come
 * from a resource bundle in init, which runs at construction and again on every setLocale.
 * populate maps the current filter labels to raw status values and picks one of three SQL builders
 * by the advisor-runs choice; each builder branches again by database version and target type.
 * populate then binds parameters in the exact order of the placeholders that builder emitted and
 * wraps each result row in an AdvisorTaskProperty. Rows are read through getData, which derives a
 * display status and start time, and are sorted with per-column comparators chosen from
 * columnTypes; sortingStatus records the sorted column so that a later populate reapplies it.
 */
package oracle.sysman.emo.perf.bean.advfrwk;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Table of advisor tasks with sixteen columns addressed by the *_IDX constants. The filter setters
 * only store selections; nothing is queried until populate is called with a connection.
 */
public class AdvisorTasksDataSource extends AbstractTwoDDataSource
{
  /**
   * Selected row relative to the first visible row of the UI data source, not an index into rows.
   * getSelectedIndex adds that offset back, and populate resets this to 0.
   */
  private int m_selectedIndex     = 0;
  /**
   * Column labels. Their length, not COLUMN_NUM, sizes sortingStatus and columnComparator and
   * bounds the column loop in populate.
   */
  private String[] columnNames;
  /**
   * SQL text last built by populate, kept so getSql can return the statement behind the current
   * rows.
   */
  protected String sql;
  /**
   * Current AdvisorTaskProperty rows in display order. populate replaces the whole list, and sort
   * reorders it in place.
   */
  protected List rows = new ArrayList();
  /**
   * Per-column sort state: 1 unsorted, 2 ascending, 3 descending. It is null until the first
   * populate, which is how initializeColumnSortStatus tells a first load from a reload.
   */
  protected int [] sortingStatus    = null;
  /**
   * One comparator per column, built on the first populate by setColumnComparators and reused
   * afterward with only the direction changed.
   */
  protected BaseComparator [] columnComparator = null;
  /**
   * Column that sort checks before resorting. The starting value -1 matches no column, so a
   * request for any column sorts with that column's comparator.
   */
  protected int sortedColumnIndex      = -1;
  protected boolean sortedColumnAscending = true;
  // 0 = string, 1 = numeric, 2 = date
  private int[] columnTypes = {0, 0, 0, 0, 0, 0, 2, 1, 1, 0, 1, 0, 0, 2, 2, 1};

  /**
   * Number of columns. populate reads result set column i+1 for each index i, so the constants
   * below must follow the SELECT list order of every SQL builder.
   */
  public final static int COLUMN_NUM        = 16;
  public final static int ADVISORY_TYPE_IDX = 0;
  public final static int NAME_IDX          = 1;
  public final static int INST_IDX          = 2;
  public final static int DESC_IDX          = 3;
  public final static int USER_IDX          = 4;
  public final static int STATUS_IDX        = 5;
  public final static int START_TIME_IDX    = 6;
  public final static int DURATION_IDX      = 7;
  public final static int EXPIRES_IN_IDX    = 8;
  public final static int TASK_ID_IDX       = 9;
  public final static int RECOMM_COUNT_IDX  = 10;
  public final static int JOB_STATE_IDX     = 11;
  public final static int JOB_STATUS_IDX    = 12;
  public final static int JOB_START_DATE_IDX     = 13;
  /**
   * Unlike the other columns, TASK_CREATED holds a java.util.Date read with getDate rather than
   * text.
   */
  public final static int TASK_CREATED      = 14;
  public final static int DAYS_CREATED      = 15;

  /**
   * INITIAL through RUNNING are status values compared with, or bound against, what the task and
   * scheduler views return.
   */
  public final static String INITIAL = "INITIAL";
  public final static String SCHEDULED = "SCHEDULED";
  public final static String FAILURE = "FAILURE";
  public final static String FAILED = "FAILED";
  /**
   * JOB FAILURE and JOB STOPPED are display values that getData derives for failed or stopped
   * jobs, and populate filters on them.
   */
  public final static String JOB_FAILURE = "JOB FAILURE"; 
  public final static String STOPPED = "STOPPED";
  public final static String JOB_STOPPED = "JOB STOPPED";  
  public final static String EXECUTING = "EXECUTING";
  public final static String INTERRUPTED = "INTERRUPTED";
  public final static String CANCELLED = "CANCELLED";
  public final static String COMPLETED = "COMPLETED";
  public final static String FATAL_ERROR = "FATAL ERROR";
  public final static String SUCCEEDED = "SUCCEEDED";
  public final static String RUNNING = "RUNNING";  
 
  public final static String HDM = "ADDM";
  public final static String SQL_Tuning_Advisor = "SQL Tuning Advisor";
  public final static String SQL_Access_Advisor = "SQL Access Advisor";
  public final static String Object_Space_Create_Table    = "Object Space Create Table";
  public final static String Object_Space_Create_Index    = "Object Space Create Index";
  public final static String Object_Space_Growth_Trend    = "Segment Advisor";
  public final static String Undo_Advisor                 = "Undo Advisor";  

  private AdvisorTasksUIDataSource m_uiDataSource = null;

  // Advisor types
  private String    m_advisoryNameFilter = new String();
  /**
   * Localized label of the all-advisors choice. When it is the selected advisory filter, populate
   * binds the wildcard % instead.
   */
  private String    ALL_TYPES         = null;
  /**
   * Advisor choice list, built once by initializeAllAdvisoryTypes with ALL_TYPES first. It stays
   * null until the first populate.
   */
  private String [] ALL_ADVISORY_TYPES  = null;

  private boolean   m_showInst        = false;

  // filter for task names
  private String    m_taskNameFilter = new String();

  // Advisor runs
  private String m_advisorRunsFilter = new String();
  /**
   * Localized advisor-runs labels. populate compares the current runs filter against them with
   * equals, both when choosing the SQL and when binding.
   */
  private String LAST_RUN_CHOICE         = null;
  private String LAST_24_HOURS_CHOICE    = null;
  private String LAST_7_DAYS_CHOICE      = null;
  /**
   * ALL_CHOICE is shared: it is also the all-statuses entry of ALL_TASK_STATUS_TYPES, so
   * initAdvisorRunsTypes must run before initTaskStatusFilter.
   */
  private String ALL_CHOICE              = null;
  /**
   * Advisor-runs choices in display order: last run, last 24 hours, last 7 days, all.
   */
  private String [] ALL_ADVISOR_RUNS_TYPES = null;

  // Task status
  private String m_taskStatusFilter = new String();
  /**
   * Localized task status labels. populate maps each one to a raw task status for the SQL, to a
   * job state, or to both.
   */
  private String CREATED_CHOICE        = null;
  private String COMPLETED_CHOICE      = null;
  private String ERROR_CHOICE          = null;
  private String SCHEDULED_CHOICE      = null;
  private String INTERRUPTED_CHOICE    = null;
  private String CANCELLED_CHOICE      = null;
  private String JOB_FAILED_CHOICE     = null;
  private String JOB_STOPPED_CHOICE     = null;  
  /**
   * Status choices in display order, with the shared ALL_CHOICE label at index 0.
   */
  private String [] ALL_TASK_STATUS_TYPES = null;
  private static Category s_log =  Category.getInstance("em.db.perf.advfrwk");
  /**
   * Stored and returned only; nothing in this class reads it when building queries.
   */
  private String m_targetName = null;
    
  /**
   * Target type. The value rac_database drops the instance and database id filters from the newer
   * SQL and from the bindings in populate.
   */
  private String m_targetType = null;
  /**
   * Map handed in by callers and returned as is; nothing in this class reads its contents.
   */
  private Hashtable m_instNamesMap;

  /**
   * Fills labels and default filters for the inherited locale before any query runs.
   * ALL_ADVISORY_TYPES stays null until populate.
   */
  public AdvisorTasksDataSource()
  {
    // Initialize the labels
    Locale locale = getLocale();
    init(locale);
  }


  /**
   * Reloads labels for the new locale. Because init also assigns the filter fields, changing
   * locale resets the advisory, runs and status filters to their defaults, but not the task name
   * filter.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    init(locale);
  }

  /**
   * Only the first nine labels come from the bundle. The remaining seven are fixed text for
   * columns the table carries for row actions and sorting.
   */
  private void initColumnNames(ResourceBundle bundle)
  {
    String[] names = new String[COLUMN_NUM];
    names[ADVISORY_TYPE_IDX] = bundle.getString("ADVISORY_TYPE");
    names[NAME_IDX]          = bundle.getString("NAME");
    names[INST_IDX]          = bundle.getString("INST_NUM");
    names[DESC_IDX]          = bundle.getString("DESCRIPTION");
    names[USER_IDX]          = bundle.getString("USER");
    names[STATUS_IDX]        = bundle.getString("STATUS");
    names[START_TIME_IDX]    = bundle.getString("START_TIME");
    names[DURATION_IDX]      = bundle.getString("DURATION");
    names[EXPIRES_IN_IDX]    = bundle.getString("EXPIRES_IN");
    names[TASK_ID_IDX]       = "task id";
    names[RECOMM_COUNT_IDX]  = "recomm count";
    names[JOB_STATE_IDX]     = "job state";
    names[JOB_STATUS_IDX]    = "job status";
    names[JOB_START_DATE_IDX] = "job start date";
    names[TASK_CREATED]      = "task created";
    names[DAYS_CREATED]      = "days created";
    
    setColumnNames(names);
  }

  /**
   * Also makes last run the current runs filter, so a fresh or relocalized instance queries latest
   * runs first.
   */
  private void initAdvisorRunsTypes(ResourceBundle bundle)
  {
    LAST_RUN_CHOICE         = bundle.getString("LAST_RUN");
    m_advisorRunsFilter            = LAST_RUN_CHOICE;
    LAST_24_HOURS_CHOICE    = bundle.getString("LAST_24_HOURS");
    LAST_7_DAYS_CHOICE      = bundle.getString("LAST_7_DAYS");
    ALL_CHOICE              = bundle.getString("ALL");
    ALL_ADVISOR_RUNS_TYPES = new String[4];
    ALL_ADVISOR_RUNS_TYPES[0]=LAST_RUN_CHOICE;
    ALL_ADVISOR_RUNS_TYPES[1]=LAST_24_HOURS_CHOICE;
    ALL_ADVISOR_RUNS_TYPES[2]=LAST_7_DAYS_CHOICE;
    ALL_ADVISOR_RUNS_TYPES[3]=ALL_CHOICE;
  }


  /**
   * Reads ALL_CHOICE, so it depends on initAdvisorRunsTypes having run first. The status filter
   * starts at all statuses, which populate turns into the % wildcard.
   */
  private void initTaskStatusFilter(ResourceBundle bundle)
  {
    m_taskStatusFilter         = ALL_CHOICE;
    CREATED_CHOICE        = bundle.getString("CREATED");
    COMPLETED_CHOICE      = bundle.getString("COMPLETED");
    ERROR_CHOICE          = bundle.getString("ERROR");
    SCHEDULED_CHOICE      = bundle.getString("SCHEDULED");
    INTERRUPTED_CHOICE    = bundle.getString("INTERRUPTED");
    CANCELLED_CHOICE      = bundle.getString("CANCELLED");
    JOB_FAILED_CHOICE     = bundle.getString("JOB_FAILED");  
    JOB_STOPPED_CHOICE    = bundle.getString("JOB_STOPPED");      
    ALL_TASK_STATUS_TYPES = new String[9];
    ALL_TASK_STATUS_TYPES[0] = ALL_CHOICE;
    ALL_TASK_STATUS_TYPES[1] = COMPLETED_CHOICE;
    ALL_TASK_STATUS_TYPES[2] = ERROR_CHOICE;
    ALL_TASK_STATUS_TYPES[3] = SCHEDULED_CHOICE;
    ALL_TASK_STATUS_TYPES[4] = CREATED_CHOICE;
    ALL_TASK_STATUS_TYPES[5] = INTERRUPTED_CHOICE;
    ALL_TASK_STATUS_TYPES[6] = CANCELLED_CHOICE;
    ALL_TASK_STATUS_TYPES[7] = JOB_FAILED_CHOICE;
    ALL_TASK_STATUS_TYPES[8] = JOB_STOPPED_CHOICE;    
  }
  
  /**
   * Resolves the message bundle class once, caches it in the static advisorTasksMsgClass, then
   * loads the bundle for the given locale. A missing class surfaces as NoClassDefFoundError from
   * loadClass; a missing key surfaces as the MissingResourceException of ResourceBundle.getString.
   */
  private void init(Locale locale)
  {
    // Get Tasks resource bundle
    Class cls = advisorTasksMsgClass;
    if (cls == null)
    {
        cls = advisorTasksMsgClass = loadClass("oracle.sysman.db.rsc.inst.AdvisorTasksMsg");
    }
    ResourceBundle bundle = ResourceBundle.getBundle(cls.getName(), locale);
    
    ALL_TYPES               = bundle.getString("ALL_TYPES");
    m_advisoryNameFilter 		= ALL_TYPES;

    // Order matters: initTaskStatusFilter reads the ALL_CHOICE label that this call assigns.
    initAdvisorRunsTypes(bundle);

    initTaskStatusFilter(bundle);

    initColumnNames(bundle);

  }

  /**
   * Same lazy class lookup as init, but for the locale current at call time, so callers can read
   * further keys from the same bundle.
   */
  public ResourceBundle getResourceBundle()
  {
    Class cls = advisorTasksMsgClass;
    if (cls == null)
    {
        cls = advisorTasksMsgClass = loadClass("oracle.sysman.db.rsc.inst.AdvisorTasksMsg");
    }
    return ResourceBundle.getBundle(cls.getName(), getLocale());
  }

  public String getSql()
  {
    return sql;
  }

  public void setSql(String sql)
  {
    this.sql = sql;
  }

  /**
   * Called after rows are replaced. On a reload it reapplies the direction recorded for each
   * sorted column, so the last user sort survives a refresh. On the first load it marks every
   * column unsorted and sorts by start time, descending.
   */
  protected void initializeColumnSortStatus()
  {
    if (sortingStatus != null)
    {
      for (int i = 0; i < columnNames.length; i++)
      {
        // Status 2 gives sort(i, true) and status 3 gives sort(i, false). Normally at most one
        // entry differs from 1, because sort resets all the others.
        if (sortingStatus[i] != 1)
        {
          sort(i, (sortingStatus[i] == 2));
        }
      }
    } else {
      sortingStatus = new int[columnNames.length];

      for (int i = 0; i < columnNames.length; i++)
      {
        sortingStatus[i] =  1;
      }
      // Column 6 is START_TIME_IDX; false requests descending order.
      sort(6, false); //sort by start time
    }
  }

  /**
   * Returns 1 (unsorted) before the first populate, so headers can be rendered before any data is
   * loaded.
   */
  public int getColumnSortingStatus(int column)
  {
    if (sortingStatus == null) return  1;
    return sortingStatus[column];
  }

  /**
   * Returns 0 for string, 1 for numeric, 2 for date; setColumnComparators picks the comparator
   * class from this value.
   */
  public int getColumnType(int column)
  {
    return columnTypes[column];
  }

  public String [] getColumnNames()
  {
    return columnNames;
  }

  public void setColumnNames(String [] columnNames)
  {
    this.columnNames = columnNames;
  }

  /**
   * Follows the label array, so it is 16 as long as initColumnNames sizes that array by
   * COLUMN_NUM.
   */
  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getRowCount()
  {
    if (rows == null) return 0;
    return rows.size();
  }

  /**
   * Runs one query for the current filters and replaces rows. It fills the advisor choices once,
   * turns the status label into a raw status and job state, builds and binds the SQL, and reads
   * and filters the rows. It then rebuilds comparators, reapplies sorting and resets paging. If
   * anything throws before the rows are read, the previous rows, sort state and selection stay as
   * they were.
   */
  public void populate(EMConnection con) throws SQLException
  {
    List list = new ArrayList();
    PreparedStatement pstmt  = null;
    OracleResultSet rs       = null;

    // Needs the connection, so the advisor choice list can only be filled here, on the first
    // populate.
    initializeAllAdvisoryTypes(con);

    String taskStatus = getTaskStatusFilter();
    // % means no job state filter: each SQL builder then omits the job-state clause, and populate
    // binds nothing for it.
    String jobState = "%";
    
    // Example: the Created label becomes INITIAL while the job state stays %, so only the task
    // status placeholder is added. Scheduled, Job Failed and Job Stopped instead leave the task
    // status at % and set the job state, because those states come from the scheduler views rather
    // than from the task.
    if (taskStatus.equals(ALL_CHOICE))
      taskStatus = "%";
    else if (taskStatus.equals(CREATED_CHOICE))
      taskStatus = INITIAL;
    else if (taskStatus.equals(COMPLETED_CHOICE))
      taskStatus = COMPLETED;
    else if (taskStatus.equals(ERROR_CHOICE))
      taskStatus = FATAL_ERROR; 
    else if (taskStatus.equals(SCHEDULED_CHOICE))
      {
        taskStatus = "%"; //both scheduled tasks and scheduled jobs are to be determined
        jobState = SCHEDULED;
      }
    else if (taskStatus.equals(INTERRUPTED_CHOICE))
      taskStatus = INTERRUPTED;
    else if (taskStatus.equals(CANCELLED_CHOICE))
      taskStatus = CANCELLED;
    else if (taskStatus.equals(JOB_FAILED_CHOICE))
      {
        taskStatus = "%";
        jobState = FAILED;
      }
    else if (taskStatus.equals(JOB_STOPPED_CHOICE))
      {
        taskStatus = "%";
        jobState = STOPPED;
      }
            
    // Each branch chooses the SQL shape, and the binding block below repeats the same tests. A new
    // runs choice must be added in both places with matching parameter order.
    if (getAdvisorRunsFilter().equals(LAST_RUN_CHOICE))
    { //last run is picked
      setSql(getLastRunChoiceSql(con, taskStatus, jobState));
    }
    else if (getAdvisorRunsFilter().equals(ALL_CHOICE) || getAdvisorRunsFilter().equals("All"))
    { //all is picked
      setSql(getAllChoiceSql(con, taskStatus, jobState));
    }
    else if (getAdvisorRunsFilter().equals(LAST_24_HOURS_CHOICE) ||
             getAdvisorRunsFilter().equals(LAST_7_DAYS_CHOICE))
    { // last x days is picked
      setSql(getLastTimeIntervalSql(con, taskStatus, jobState));
    }
    else
      setSql(getLastRunChoiceSql(con, taskStatus, jobState)); //default
    try
    {
      if (con != null)
      {
        // Stored for showInst(); assigned only when a connection is present.
        m_showInst = con.isOptionSupported((short) 2);
      }

      // The number and order of ? marks depend on the version check, the target type, and whether
      // taskStatus and jobState are %, and the binding below tests exactly these again.
      pstmt = con.prepareStatement(sql);
   
      // % matches every advisor name in the LIKE clause.
      String selectedAdvisoryName = (getAdvisoryNameFilter().equals(ALL_TYPES)) ? "%" : getAdvisoryNameFilter();

      // A value wrapped in double quotes is used verbatim, case included, with no wildcard added.
      // Anything else is upper-cased, written back to the filter so the UI shows the upper-cased
      // text, and given a trailing % for prefix matching. Examples: abc becomes ABC%, "abc"
      // becomes abc, and an empty filter becomes % and matches every task.
      String taskName = getTaskNameFilter().trim();
      
      // The length check stops a lone quote character from being stripped to nothing; it takes the
      // upper-case path instead and becomes "%.
      if (taskName.length() > 1 && taskName.trim().startsWith("\"") && taskName.trim().endsWith("\""))
      {	
    	  taskName = taskName.substring(1, (taskName.length() - 1));
      }
      else
      {
		  taskName = taskName.toUpperCase();
		  
		  setTaskNameFilter(taskName);
		  	
		  if (!taskName.endsWith("%"))
			  taskName +="%";
      }
      
      // 1-based JDBC parameter index. Each setter advances it, so the binding order must follow
      // the order of ? marks in the chosen SQL.
      int counter = 1;
     
      // Must agree with the same version check inside the SQL builders, which emit different
      // statements on either side of it.
      if (con.isVersionEqualOrHigher("10.1.0.2"))
      {
        // Last-run order: task name, optional status, instance number and database id (skipped for
        // rac_database), advisor name, then the job state twice.
        if (getAdvisorRunsFilter().equals(LAST_RUN_CHOICE)) //last run is picked
        {
          pstmt.setString(counter++, taskName);
          if (! taskStatus.equals("%"))
          {
            pstmt.setString(counter++, taskStatus);
          }

          if (getTargetType() == null || !getTargetType().equals("rac_database"))
            {
              pstmt.setInt(counter++, con.getInstanceNumber());
              pstmt.setLong(counter++, con.getDBID());
            }
          pstmt.setString(counter++, selectedAdvisoryName);
          // Bound twice because the appended clause tests the job state against both a.state and
          // jl.status.
          if (!jobState.equals("%"))
            {
              pstmt.setString(counter++,jobState);
              pstmt.setString(counter++, jobState);
            }
        }
        else if (getAdvisorRunsFilter().equals(LAST_24_HOURS_CHOICE) ||
                 getAdvisorRunsFilter().equals(LAST_7_DAYS_CHOICE))
        { // last x days is picked
          // Interval order: advisor name, task name, optional status, day count, instance number
          // and database id (skipped for rac_database), then the job state twice.
          pstmt.setString(counter++, selectedAdvisoryName);
          pstmt.setString(counter++, taskName);    
          if (! taskStatus.equals("%"))
          {
            pstmt.setString(counter++,taskStatus);
          }

          //how many days to be covered?
          if (getAdvisorRunsFilter().equals(LAST_24_HOURS_CHOICE))
            pstmt.setInt(counter++, 1);
          else if (getAdvisorRunsFilter().equals(LAST_7_DAYS_CHOICE))
            pstmt.setInt(counter++, 7);
          if (getTargetType() == null || !getTargetType().equals("rac_database"))
            {
              pstmt.setInt(counter++, con.getInstanceNumber());
              pstmt.setLong(counter++, con.getDBID());            }
          if (!jobState.equals("%"))
          {
            pstmt.setString(counter++, jobState);
            pstmt.setString(counter++, jobState);            
          }          
        }
        else if (getAdvisorRunsFilter().equals(ALL_CHOICE) || getAdvisorRunsFilter().equals("All"))
        { //all is picked
          // All-runs order: advisor name, task name, optional status, instance number and database
          // id (skipped for rac_database), then the job state twice.
          pstmt.setString(counter++, selectedAdvisoryName);
          pstmt.setString(counter++, taskName);    
          
          if (! taskStatus.equals("%"))
          {
            pstmt.setString(counter++,taskStatus);              
          }

          if (getTargetType() == null || !getTargetType().equals("rac_database"))
            {
              pstmt.setInt(counter++, con.getInstanceNumber());
              pstmt.setLong(counter++, con.getDBID());                      }
          
          if (!jobState.equals("%"))
          {
            pstmt.setString(counter++, jobState);
            pstmt.setString(counter++, jobState);            
          }          
        }
      }
      else
      {
        // The older-version SQL always filters by instance and database id, so there is no target
        // type test here. The day count is bound only for the two interval choices.
        pstmt.setString(counter++, selectedAdvisoryName);
        pstmt.setString(counter++, taskName);   
        if (! taskStatus.equals("%"))
        {
          pstmt.setString(counter++,taskStatus);
        }

        if (getAdvisorRunsFilter().equals(LAST_24_HOURS_CHOICE))
          pstmt.setInt(counter++, 1);
        else if (getAdvisorRunsFilter().equals(LAST_7_DAYS_CHOICE))
          pstmt.setInt(counter++, 7);
        pstmt.setInt(counter++, con.getInstanceNumber());
        pstmt.setLong(counter++, con.getDBID());
        if (!jobState.equals("%"))
          {
            pstmt.setString(counter++, jobState);
            pstmt.setString(counter++, jobState);            
          }
      }
      rs = (OracleResultSet) pstmt.executeQuery();
      // Drives the column loop: every index up to the label count is read, so the SELECT list must
      // supply at least that many columns.
      int columnCount = getColumnCount();
      Locale loc = getLocale();

      list.clear();

      while (rs.next())
      {
        // One property object per result row; getData later reads its fields for display, sorting
        // and filtering.
        AdvisorTaskProperty p = new AdvisorTaskProperty();
        
        for (int i = 0; i < columnCount; i++)
        {	  
          switch (i)
          {
            case ADVISORY_TYPE_IDX: //advisory type
              p.advisoryType = rs.getString(i+1);
              break;

            case NAME_IDX: //name
              p.name = rs.getString(i+1);
              break;

            case INST_IDX: //instance number
              p.instId = rs.getString(i+1);
              break;

            case DESC_IDX: //description
              p.desc = rs.getString(i+1);
              break;

            case USER_IDX: //user
              p.user = rs.getString(i+1);
              break;

            case STATUS_IDX: //status
              p.status = rs.getString(i+1);
              break;

            case START_TIME_IDX: //execution start (could be null)
              // Stored as locale-formatted text. DateComparator later parses that text back with
              // parseDate when the column is sorted.
              p.startDate = NLSUtil.getFormattedDate(loc, rs.getTimestamp(i+1));
              break;  
                  
            case DURATION_IDX: //duration in seconds
              
              // Reads column i (execution_start) and column i+1 (execution_end), the only case
              // that looks one column back. Seconds are truncated: a start of 09:00:00 and an end
              // of 09:02:30.900 give 150900 ms and "150". If either timestamp is missing, the
              // duration is null.
              Date ats = rs.getTimestamp(i);
              Date aet = rs.getTimestamp(i+1);
              if (ats == null || aet == null)
                p.duration = null;
              else
                p.duration = new Long((aet.getTime() - ats.getTime())/1000).toString();
              break;  

            case EXPIRES_IN_IDX: //expires in
              // Days until expiry as computed in SQL: trunc(created) - trunc(sysdate) +
              // days_to_expire. A task created 3 days ago with 30 days to expire gives 27.
              p.expiresIn = rs.getString(i+1);
              break;

            case TASK_ID_IDX: //task id
              p.taskID = rs.getString(i+1);
              break;

            case RECOMM_COUNT_IDX: //recommendation count
              p.recommCount = rs.getString(i+1);
              break;
                            
            case  JOB_STATE_IDX: //job state 
              p.jobState = rs.getString(i+1);
              break;		

            case JOB_STATUS_IDX: //job status
              p.jobStatus = rs.getString(i+1);      
              break;

            case JOB_START_DATE_IDX: //job start date
              // Column 14 is the scheduler job's start date, or its last start date when the start
              // date is null.
              p.jobStartDate = NLSUtil.getFormattedDate(loc, rs.getTimestamp(i+1));
              break;
                         
            case TASK_CREATED: //task created
              // Kept as a Date rather than formatted text.
              p.taskCreated = rs.getDate(i+1);
              break;

            case DAYS_CREATED: //days created
              // Whole days since creation, trunc(sysdate) - trunc(created), so a task created late
              // yesterday already counts as 1.
              p.daysCreated = rs.getString(i+1);
              break;
              
            default:
              break;
          }
        }

        // Filters on the status derived by getData, not on the raw task status, so the job outcome
        // decides which rows survive.
        String statusStr = (String) p.getData(STATUS_IDX);
        
        // Example: the Completed filter sends COMPLETED to the SQL, yet a completed task whose job
        // status is RUNNING derives the status RUNNING. That row reaches the last else and is
        // dropped because taskStatus is not %. With the all-statuses filter every fetched row is
        // kept.
        if (SCHEDULED.equals(statusStr))
        { //filter only if scheduled job is looked for
          if (taskStatus.equals("%") || jobState.equals(SCHEDULED))
          {
            list.add(p); //just the scheduled tasks
          }
            
        }
        else
          if (JOB_FAILURE.equals(statusStr))
          { //filter in only if job failed is looked for
            if (taskStatus.equals("%") || jobState.equals(FAILED))
            {
              list.add(p); //just the failed tasks
            }
          }
          else if (JOB_STOPPED.equals(statusStr))
          { //filter in only if job stopped is looked for
            if (taskStatus.equals("%") || jobState.equals(STOPPED))
            {
              list.add(p); //just the stopped tasks
            }
          }
          else if (p.jobState == null || p.jobStatus == null || SUCCEEDED.equals(p.jobStatus))
          {
            list.add(p);
          }
          else                  
            if (taskStatus.equals("%"))
            {
              list.add(p); //if no task status filter is applied
            }
      }
    }
    finally
    {
      // Closes the statement and result set whether the query succeeds or throws.
      oracle.sysman.util.jdbc.JDBCUtil.close(pstmt, rs);
    }

    // rows is replaced only after a complete read, so a failed read leaves the old rows in place.
    rows = list;
    // Comparators must exist before initializeColumnSortStatus calls sort.
    setColumnComparators();

    initializeColumnSortStatus();
    // Paging restarts at the first row and the selection at its first visible row, because the old
    // positions pointed into the previous list.
    AdvisorTasksUIDataSource ds = getAdvisorTasksUIDS();
    ds.setIndexOfFirstVisibleRow(0);
    m_selectedIndex = 0;
  }

  /**
   * Queries the advisor definitions only while ALL_ADVISORY_TYPES is null, sorts the names for the
   * locale, and puts the ALL_TYPES label first.
   */
  private void initializeAllAdvisoryTypes(EMConnection con)
  throws SQLException
  {
    if(ALL_ADVISORY_TYPES == null)
    {
      PreparedStatement pstmtAdvis = null;
      ResultSet rsAdvis            = null;
      ArrayList alAdvisoryTypes = new ArrayList();
      try
      {
        
        // One-off query; statement caching is turned off for it through the cast on the next line.
        pstmtAdvis = con.prepareStatement("select advisor_name from dba_advisor_definitions");
        ((OraclePreparedStatement)pstmtAdvis).setDisableStmtCaching(true);
        
        rsAdvis = pstmtAdvis.executeQuery();
        while(rsAdvis.next())
        {
          alAdvisoryTypes.add(rsAdvis.getString(1));
        }
      }
      finally
      {
        // Assigned in finally, so if the query throws the array is already non-null and empty and
        // later calls skip the query; on success it is overwritten below.
        ALL_ADVISORY_TYPES = new String[0];
        //Close the statement and result set
        oracle.sysman.util.jdbc.JDBCUtil.close(pstmtAdvis, rsAdvis);
      }
      
      // Sorted before the ALL_TYPES label is inserted, so the label stays at index 0 whatever its
      // collation order.
      ArrayList orderedTypes = reorderTypes(alAdvisoryTypes);
      
      //put All types item as the first one
      orderedTypes.add(0, ALL_TYPES);
      ALL_ADVISORY_TYPES = (String[])orderedTypes.toArray(new String[0]);
    }
  }
  
  /**
   * Orders names by locale collation rather than String.compareTo. Each name gets a CollationKey
   * from a Collator for the current locale, SortVector orders the keys together with the names,
   * and the names are copied into a new list in that order.
   */
  private ArrayList reorderTypes(ArrayList list)
  {
    String[] types = (String[])list.toArray(new String[0]);
    Collator col = Collator.getInstance(getLocale());
    CollationKey[] colKeys = new CollationKey[types.length];
    for (int i = 0; i < types.length; i++)
      colKeys[i] = col.getCollationKey(types[i]);    
    SortVector.quickSortItemsByCollKey(colKeys, types);
    ArrayList reorderedTypes = new ArrayList();
    for (int i = 0; i < types.length; i++)
    {
      reorderedTypes.add(types[i]);
    }
    return reorderedTypes;    
  }
  
  /**
   * Linear scan using equals; returns the first matching index, or -1 when type is absent or the
   * list is empty.
   */
  private int getFirstIndexOfType(ArrayList alTypes, String type)
  {
    for (int i = 0; i < alTypes.size(); i++)
    {
      if (((String)alTypes.get(i)).equals(type))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * One fetched task row. The fields hold values as read in populate; getData maps a column index
   * to a field and derives the values shown for status and start time.
   */
  class AdvisorTaskProperty
  {
    String advisoryType = null;
    String name         = null;
    /**
     * Starts as empty text; populate overwrites it with the instance column, which can be null.
     */
    String instId       = "";
    String desc         = null;
    String user         = null;
    String status       = null;
    String startDate    = null;
    /**
     * Declared as Object, but populate stores seconds as a decimal String or null, which
     * NumericComparator depends on when it casts.
     */
    Object duration     = null;
    String expiresIn    = null;
    String taskID       = null;
    String recommCount  = null;
    String jobState     = null;
    String jobStatus     = null; 
    String jobStartDate = null;
    Date taskCreated    = null;
    String daysCreated  = null;

    /**
     * Returns null for any index that has no case below.
     */
    public Object getData(int col)
    {
      Object outData = null;
      switch(col)
      {
        case ADVISORY_TYPE_IDX:
          outData = advisoryType;
          break;
        case NAME_IDX:
          outData = name;
          break;
        case INST_IDX:
          outData = instId;
          break;
        case DESC_IDX:
          outData = desc;
          break;
        case USER_IDX:
          outData = user;
          break;
        // Derived status, applied only when a scheduler job exists (jobState not null). An INITIAL
        // task whose job is SCHEDULED shows SCHEDULED. Otherwise job status FAILED shows JOB
        // FAILURE, STOPPED shows JOB STOPPED, SUCCEEDED keeps the task status, and any other job
        // status replaces it. Example: status COMPLETED with job status RUNNING shows RUNNING.
        case STATUS_IDX:
          outData = status;
          if (jobState != null) {
            if (SCHEDULED.equals(jobState) && INITIAL.equals(outData))
              outData = jobState;
            else
              if (jobStatus != null) {
                if (FAILED.equals(jobStatus))
                  outData = JOB_FAILURE;
                else if (STOPPED.equals(jobStatus))
                  outData = JOB_STOPPED;
                else if (!SUCCEEDED.equals(jobStatus))
                  outData = jobStatus;
              }
          }  
          break;
        // Blank counts as missing, so a start date made only of spaces also falls back to the job
        // start date.
        case START_TIME_IDX:
          outData = startDate;
          if ((outData == null || ((String) outData).trim().length() == 0) && jobStartDate != null) //task start date does not exist, then job start date should be picked (leave duration empty)
            {
              outData = jobStartDate;
            }
          break;
        case DURATION_IDX:
          outData = duration;
          break;
        case EXPIRES_IN_IDX:
          outData = expiresIn;
          break;
        case TASK_ID_IDX:
          outData = taskID;
          break;
        case RECOMM_COUNT_IDX:
          outData = recommCount;
          break;
        case JOB_STATE_IDX:
          outData = jobState;
          break;
        case JOB_START_DATE_IDX:
          outData = jobStartDate;
          break;
        case TASK_CREATED:
          outData = taskCreated;
          break;
        case DAYS_CREATED:
          outData = daysCreated;
          break;
        default:
          break;
      }
      return outData;
    }
  }

  /**
   * Shared state for the column comparators: the column to read through getData and the sort
   * direction. Instances are reused across sorts, so setAscending must be called before each use.
   */
  abstract class BaseComparator implements Comparator
  {
    protected int columnIndex;
    protected boolean ascending;

    public BaseComparator(int columnIndex, boolean ascending)
    {
      this.columnIndex = columnIndex;
      this.ascending   = ascending;
    }

    public BaseComparator(int columnIndex)
    {
      this(columnIndex, true);
    }

    public void setAscending(boolean value)
    {
      ascending = value;
    }

    public abstract int compare(Object o1, Object o2);
  }

  /**
   * Runs once: later calls return early because the array already exists, so a change to
   * columnTypes after the first populate would not take effect.
   */
  protected void setColumnComparators()
  {
    if (columnComparator != null) return;

    columnComparator = new BaseComparator[columnNames.length];
    for (int i = 0; i < columnNames.length; i++)
    {
      if (getColumnType(i) == 1)
      {
        columnComparator[i] = new NumericComparator(i);
      } else if (getColumnType(i) == 2){
        columnComparator[i] = new DateComparator(i);
      }
      else{
        columnComparator[i] = new StringComparator(i);
      }
    }
  }

  /**
   * Plain String.compareTo, so it orders by character code and is case-sensitive, unlike the
   * collator used by reorderTypes.
   */
  private class AdvisoryTypeComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      return ((String)o1).compareTo ((String)o2);
    }
  }

  /**
   * Created on first use and kept. populate resets this instance's first visible row, so the UI
   * must read paging from this same object.
   */
  public AdvisorTasksUIDataSource getAdvisorTasksUIDS()
  {
    if (m_uiDataSource == null)
    {
      m_uiDataSource = new AdvisorTasksUIDataSource(this);
    }
    return m_uiDataSource;
  }

  /**
   * row indexes the current display order, so the same row number can name a different task after
   * sort or populate.
   */
  public Object getDataAt(int row, int col)
  {
      return (((AdvisorTaskProperty)rows.get(row)).getData(col));
  }

  public String getAdvisoryType(int row)
  {
    return (String) getDataAt(row, ADVISORY_TYPE_IDX);
  }

  public String getTaskName(int row)
  {
    return (String) getDataAt(row, NAME_IDX);
  }
  
  public String getTaskUser(int row)
  {
    return (String) getDataAt(row, USER_IDX);
  }
  
  public String getTaskStatus(int row)
  {
    return (String) getDataAt(row, STATUS_IDX);
  }

  public String getTaskID(int row)
  {
    return (String) getDataAt(row, TASK_ID_IDX);
  }

  public String getJobState(int row)
  {
    return (String) getDataAt(row, JOB_STATE_IDX);
  }

  public String getExpiresIn(int row)
  {
    return (String) getDataAt(row, EXPIRES_IN_IDX);
  }

  public String getDaysCreated(int row)
  {
    return (String) getDataAt(row, DAYS_CREATED);
  }

  /**
   * Treats null as empty text, so nulls come first in ascending order and last in descending.
   * Comparison uses String.compareTo, which is case-sensitive and by character code.
   */
  class StringComparator extends BaseComparator
  {
    public StringComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public StringComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object o1, Object o2)
    {
      AdvisorTaskProperty p1 = (AdvisorTaskProperty) o1;
      AdvisorTaskProperty p2 = (AdvisorTaskProperty) o2;

      String value1 = (String) p1.getData(columnIndex);
      String value2 = (String) p2.getData(columnIndex);
      String nullStr = "";
      String ls1 = (value1 == null) ? nullStr : value1;
      String ls2 = (value2 == null) ? nullStr : value2;

      if (ascending)
      {
        return ls1.compareTo(ls2);
      } else {
        return ls2.compareTo(ls1);
      }
    }
  }

  /**
   * Parses the column text as BigDecimal after trimming, so "9" sorts before " 10" as numbers
   * would. Nulls sort first ascending and last descending; two nulls compare equal.
   */
  class NumericComparator extends BaseComparator
  {
    public NumericComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public NumericComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object o1, Object o2)
    {
      AdvisorTaskProperty p1 = (AdvisorTaskProperty) o1;
      AdvisorTaskProperty p2 = (AdvisorTaskProperty) o2;

      String value1 = (String) p1.getData(columnIndex);
      String value2 = (String) p2.getData(columnIndex);

      BigDecimal num1 = null;
      BigDecimal num2 = null;
      
      // A value that fails to parse is treated like null. If value1 throws, num2 is never parsed, so
      // both count as null and compare equal.
      try 
      {
        if (value1 != null)
          num1 = new BigDecimal (value1.trim());

        if (value2!=null)
          num2 = new BigDecimal (value2.trim());
      }
      catch (NumberFormatException e)
      {
        //do nothing;
      }

      if (num1 == null && num2 == null)
        return 0;

      // Descending mirrors ascending, including moving null values from the front to the end.
      if (ascending)
      {
        if (num1 == null || num2 == null)
          return (num1 == null) ? -1 : 1;
        else
          return num1.compareTo(num2);
      } else {
        if (num2 == null || num1 == null)
          return (num2 == null) ? -1 : 1;
        else
          return num2.compareTo(num1);
      }

    }
  }

  /**
   * Parses each display string with parseDate in the table's locale using MEDIUM date and time
   * style. Text that is empty or does not parse is treated like null; nulls sort first ascending
   * and last descending.
   */
  class DateComparator extends BaseComparator
  {
    public DateComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public DateComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object o1, Object o2)
    {
      // Looked up on each comparison, so a locale change applies to the next sort without
      // rebuilding comparators.
      Locale locale = AdvisorTasksDataSource.this.getLocale();
      AdvisorTaskProperty p1 = (AdvisorTaskProperty) o1;
      AdvisorTaskProperty p2 = (AdvisorTaskProperty) o2;

      String value1 = (String) p1.getData(columnIndex);
      String value2 = (String) p2.getData(columnIndex);

      Date date1 = parseDate(locale, value1);
      Date date2 = parseDate(locale, value2);

      if ((date1 == null) && (date2 == null))
        return 0;

      if (ascending)
      {
        if (date1 == null)
          return -1;
        else if (date2 == null)
          return 1;
        else
          return date1.compareTo(date2);
      }

      else
      {
        if (date1 == null)
          return 1;
        else if (date2 == null)
          return -1;
        else
          return date2.compareTo(date1);
      }
    }
  }

  /**
   * Reorders rows and records the result in sortingStatus. When column equals sortedColumnIndex, a
   * direction change reverses the list instead of resorting, and an unchanged direction returns
   * with sortingStatus left as is. Otherwise the column comparator gets the direction and
   * Collections.sort, which is stable, orders the list, so rows with equal keys keep their
   * previous relative order.
   */
  public void sort(int column, boolean ascending)
  {
    if (column == sortedColumnIndex)
    {
      if (sortedColumnAscending != ascending)
        Collections.reverse(rows);
      else
        return;
    }
    else
    {
      columnComparator[column].setAscending(ascending);
      Collections.sort(rows, columnComparator[column]);
    }

    // Only one column is marked sorted at a time: every entry goes back to 1, then the chosen
    // column gets 2 for ascending or 3 for descending.
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }

    sortingStatus[column] = (ascending ? 2 : 3);
  }

  /**
   * index is relative to the first visible row, as the UI paging reports it.
   */
  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  /**
   * Absolute position in rows: the first visible row plus the relative selection. First visible
   * row 20 and selection 3 give 23.
   */
  public int getSelectedIndex()
  {
    return getAdvisorTasksUIDS().getIndexOfFirstVisibleRow() + m_selectedIndex;
  }

  public int getVisibleSelectedIndex()
  {
    return m_selectedIndex;
  }

  public String [] getAllAdvisorRunsTypes()
  {
    return ALL_ADVISOR_RUNS_TYPES;
  }
 

  public String [] getAllTaskStatusTypes()
  {
    return ALL_TASK_STATUS_TYPES;
  }

  /**
   * Null until the first populate, which fills the list from the database.
   */
  public String [] getAllAdvisoryTypes()
  {
    return ALL_ADVISORY_TYPES;
  }

  public String getAdvisorRunsFilter()
  {
    return m_advisorRunsFilter;
  }

  /**
   * Stored only; takes effect at the next populate. To select a query it must equal one of the
   * localized labels, or the literal All for the all branch.
   */
  public void setAdvisorRunsFilter(String advisorRuns)
  {
    m_advisorRunsFilter = advisorRuns;
  }


  public String getTaskStatusFilter()
  {
    return m_taskStatusFilter;
  }

  /**
   * Should be one of ALL_TASK_STATUS_TYPES. A value matching none of them reaches the SQL
   * unchanged as a raw status bind value.
   */
  public void setTaskStatusFilter(String taskStatus)
  {
    m_taskStatusFilter = taskStatus;
  }


  public String getAdvisoryNameFilter()
  {
    return m_advisoryNameFilter;
  }

  /**
   * The ALL_TYPES label becomes %; any other value is bound as a LIKE pattern, so % and _ inside
   * it act as wildcards.
   */
  public void setAdvisoryNameFilter(String advisoryName)
  {
    m_advisoryNameFilter = advisoryName;
  }


  public String getTaskNameFilter()
  {
    return m_taskNameFilter;
  }

  /**
   * populate rewrites this with the upper-cased text unless the value is wrapped in double quotes.
   */
  public void setTaskNameFilter(String taskName)
  {
  	m_taskNameFilter = taskName;
  }

  
  /**
   * Result of the connection's option check in the last populate with a non-null connection; false
   * before that.
   */
  public boolean showInst()
  {
    return m_showInst;
  }
  
  public String getTargetName()
  {
      return m_targetName;
  }

  public void setTargetName(String targetName)
  {
      m_targetName = targetName;
  }

  public String getTargetType()
  {
	  return m_targetType;
  }
  
  /**
   * Compared with rac_database both when the SQL is built and when it is bound, so it must be set
   * before populate and not changed during it.
   */
  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }
  
  /**
   * Uses MEDIUM style for both date and time.
   */
  public static final Date parseDate(Locale locale, String input)
  {
      return parseDate(locale, input, DateFormat.MEDIUM);
  }
  
  /**
   * Returns null instead of throwing for null or empty input and for any parse failure. Styles
   * other than SHORT, MEDIUM and LONG, such as FULL, are replaced by MEDIUM. DateFormat.parse
   * reads from the start of the text and can leave trailing characters unparsed.
   */
  public static final Date parseDate(Locale locale, String input, int style)
  {
      if (input == null || input.length() == 0) {
          return null;
      }
      else
      {
    	  if (style != DateFormat.SHORT && style != DateFormat.LONG && style != DateFormat.MEDIUM)
    	  {
    		  style = DateFormat.MEDIUM;
    	  }
    	  
          try
          {
              // A new formatter per call, since DateFormat instances keep parsing state.
              DateFormat df = DateFormat.getDateTimeInstance(style, style, locale);
              Date tempDate = df.parse(input);
              return tempDate;
          }
          catch (Exception pe)
          {
              return null;
          }
      }
  }

  /**
   * Static cache of the message bundle class, shared by all instances and filled by whichever of
   * init or getResourceBundle runs first.
   */
  static Class advisorTasksMsgClass;

    /**
     * Builds the query that keeps only the latest run of each advisor. Newer databases read
     * dba_advisor_tasks and the projected parameter view; older ones read dba_advisor_log. Every
     * variant returns the same 16 columns in *_IDX order and outer-joins the scheduler job named
     * ADV_ plus the task name and its latest RUN log entry, so tasks without jobs still appear.
     */
    private String getLastRunChoiceSql(EMConnection con, String taskStatus, String jobStatus)
    {
        String sql = "";
        
        if (con.isVersionEqualOrHigher("10.1.0.2"))
        {
            // For rac_database there is no instance or database id filter, so the latest runs of
            // every instance appear.
            if (getTargetType()!=null && getTargetType().equals("rac_database")) {
                // The inner mt groups tasks by INSTANCE parameter and advisor and takes the
                // maximum execution start; the join back to dba_advisor_tasks keeps the task with
                // that start on that instance. Example: ADDM tasks on instances 1 and 2 yield one
                // row per instance.
                sql += "SELECT a.advisor_name, a.task_name, a.inst_id, a.description,"+
                   " a.owner, a.status, a.execution_start, a.execution_end,"+
                   " trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id,"+
                   " a.recommendation_count, a.state, jl.status,"+
                   " cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP),"+
                   " a.created, trunc(sysdate)-trunc(a.created)"+
                   " FROM"+
                   "   (SELECT b.*, j.state as state, j.start_date as start_date,"+
                   "     j.last_start_date as last_start_date"+
                   "     FROM"+
                   "         (SELECT /*+ NO_MERGE(mt) ORDERED */"+
                   "             t.advisor_name as advisor_name,"+
                   "             t.task_name as task_name,"+
                   "             t.description as description,"+
                   "             t.owner as owner, t.created as created,"+
                   "             t.status as status,"+
                   "             t.execution_start as execution_start,"+
                   "             t.execution_end as execution_end,"+
                   "             t.task_id as task_id,"+
                   "             t.recommendation_count as recommendation_count,"+
                   "             mt.exec_time as max_execution_time,"+
                   "             p1.parameter_value as days_to_expire,"+
                   "             p2.parameter_value as inst_id"+
                   "         FROM"+
                   "          (SELECT /*+ ORDERED */ p1.parameter_value as inst_id, t.advisor_id, max(t.execution_start) as exec_time"+
                   "               FROM"+
                   "                  dba_advisor_tasks t, "+
                   "                  (SELECT task_id, parameter_value"+
                   "                    FROM"+
                   "                          dba_advisor_parameters_proj"+
                   "                    WHERE"+
                   "                          parameter_name = 'INSTANCE') p1,"+
                   "                 (SELECT task_id, parameter_value"+
                   "                    FROM"+
                   "                          dba_advisor_parameters_proj"+
                   "                    WHERE"+
                   "                          parameter_name = 'DB_ID') p2"+
                   "               WHERE "+
                   " task_name like ?"+
                   " AND t.task_id=p1.task_id AND t.task_id=p2.task_id(+) ";

                // Optional status placeholder; populate binds it only when the same test holds.
                if (! taskStatus.equals("%"))
                    sql += "AND status = ? ";
                
                // jl takes, for each job name, the RUN log row with the highest log_id, which
                // gives the outcome of the job's most recent run.
                sql +=  "GROUP BY p1.parameter_value, t.advisor_id ) mt,"+
                    " dba_advisor_tasks t,"+
                    " dba_advisor_parameters_proj p1,"+
                    " dba_advisor_parameters_proj p2"+
                    " WHERE t.advisor_id = mt.advisor_id AND"+
                    " t.execution_start = mt.exec_time AND"+
                    " mt.inst_id = p2.parameter_value AND"+
                    " t.advisor_name like ? AND"+
                    " p1.task_id=t.task_id AND p1.parameter_name='DAYS_TO_EXPIRE' AND"+
                    " p2.task_id=t.task_id AND p2.parameter_name='INSTANCE'"+
                    " ) b,"+
                    " dba_scheduler_jobs j"+
                    " WHERE CONCAT('ADV_', b.task_name)=j.job_name (+)"+
                    " AND b.owner=j.owner (+)"+
                    " ) a,"+
                    " (SELECT job_name, operation, status, owner"+
                    " FROM   dba_scheduler_job_log"+
                    " WHERE  operation='RUN' AND"+
                    " log_id IN (SELECT UNIQUE MAX(log_id) OVER (PARTITION BY job_name)"+
                    " FROM   dba_scheduler_job_log"+
                    " WHERE  operation='RUN')"+
                    " ) jl"+
                    " WHERE"+
                    " CONCAT('ADV_', a.task_name)=jl.job_name(+) AND"+
                    " a.owner=jl.owner (+)";                    

            }
            else
            {
                sql += "SELECT a.advisor_name, a.task_name, a.inst_id, a.description,"+
                   " a.owner, a.status, a.execution_start, a.execution_end,"+
                   " trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id,"+
                   " a.recommendation_count, a.state, jl.status,"+
                   " cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP),"+
                   " a.created, trunc(sysdate)-trunc(a.created)"+
                   " FROM"+
                   "   (SELECT b.*, j.state as state, j.start_date as start_date,"+
                   "     j.last_start_date as last_start_date"+
                   "     FROM"+
                   "         (SELECT /*+ NO_MERGE(mt) ORDERED */"+
                   "             t.advisor_name as advisor_name,"+
                   "             t.task_name as task_name,"+
                   "             t.description as description,"+
                   "             t.owner as owner, t.created as created,"+
                   "             t.status as status,"+
                   "             t.execution_start as execution_start,"+
                   "             t.execution_end as execution_end,"+
                   "             t.task_id as task_id,"+
                   "             t.recommendation_count as recommendation_count,"+
                   "             mt.exec_time as max_execution_time,"+
                   "             p1.parameter_value as days_to_expire,"+
                   "             p2.parameter_value as inst_id"+
                   "         FROM"+
                   "          (SELECT /*+ ORDERED */ p1.parameter_value as inst_id, t.advisor_id, max(t.execution_start) as exec_time"+
                   "               FROM"+
                   "                  dba_advisor_tasks t, "+
                   "                  (SELECT task_id, parameter_value"+
                   "                    FROM"+
                   "                          dba_advisor_parameters_proj"+
                   "                    WHERE"+
                   "                          parameter_name = 'INSTANCE') p1,"+
                   "                 (SELECT task_id, parameter_value"+
                   "                    FROM"+
                   "                          dba_advisor_parameters_proj"+
                   "                    WHERE"+
                   "                          parameter_name = 'DB_ID') p2"+
                   "               WHERE "+
                   " task_name like ?"+
                   " AND t.task_id=p1.task_id AND t.task_id=p2.task_id(+) ";

                if (! taskStatus.equals("%"))
                    sql += "AND status = ? ";

                // Keeps tasks whose INSTANCE is UNUSED, or whose INSTANCE equals the bound
                // instance number and whose DB_ID is absent or equals the bound database id. These
                // two placeholders follow the optional status.
                sql += "AND (p1.parameter_value='UNUSED' or "+
                    "(p1.parameter_value=to_char(?) AND (p2.parameter_value is null or p2.parameter_value = to_char(?))))";
                
                sql +=  "GROUP BY p1.parameter_value, t.advisor_id ) mt,"+
                    " dba_advisor_tasks t,"+
                    " dba_advisor_parameters_proj p1,"+
                    " dba_advisor_parameters_proj p2"+
                    " WHERE t.advisor_id = mt.advisor_id AND"+
                    " t.execution_start = mt.exec_time AND"+
                    " mt.inst_id = p2.parameter_value AND"+
                    " t.advisor_name like ? AND"+
                    " p1.task_id=t.task_id AND p1.parameter_name='DAYS_TO_EXPIRE' AND"+
                    " p2.task_id=t.task_id AND p2.parameter_name='INSTANCE'"+
                    " ) b,"+
                    " dba_scheduler_jobs j"+
                    " WHERE CONCAT('ADV_', b.task_name)=j.job_name (+)"+
                    " AND b.owner=j.owner (+)"+
                    " ) a,"+
                    " (SELECT job_name, operation, status, owner"+
                    " FROM   dba_scheduler_job_log"+
                    " WHERE  operation='RUN' AND"+
                    " log_id IN (SELECT UNIQUE MAX(log_id) OVER (PARTITION BY job_name)"+
                    " FROM   dba_scheduler_job_log"+
                    " WHERE  operation='RUN')"+
                    " ) jl"+
                    " WHERE"+
                    " CONCAT('ADV_', a.task_name)=jl.job_name(+) AND"+
                    " a.owner=jl.owner (+)";
            }
            
            // Appended last, so its two placeholders are bound last. It keeps an INITIAL task
            // whose job state matches, or any task whose last job run has that status.
            if (!jobStatus.equals("%"))
                sql +=" AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";                  
            
        }
        else
        {
            
            // Older variant: status, times and recommendation count come from dba_advisor_log, and
            // the analytic max over advisor_name picks the latest start per advisor. INSTANCE and
            // DB_ID must equal the bound values, with no UNUSED case.
            sql += "select "+
                "      a.advisor_name, a.task_name, a.inst_id, "+
                "      a.description, a.owner, a.status, "+
                "      a.execution_start, a.execution_end, "+
                "      trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id, "+
                "      a.recommendation_count, a.state, jl.status, "+
                "      cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP), "+
                "      a.created, trunc(sysdate)-trunc(a.created) "+
                "from "+
                "      (select b.*, j.state as state, j.start_date as start_date,  "+
                "       j.last_start_date as last_start_date  "+
                "       from "+
                "            (select c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id "+ 
                "             from "+ 
                "                  (select /*+ all_rows ordered no_merge(t)*/ "+ 
                "                        t.advisor_name as advisor_name, "+
                "                        t.task_name as task_name, "+
                "                        t.description as description, "+
                "                        t.owner as owner, t.created as created, "+
                "                        l.status as status,  "+
                "                        l.execution_start  "+
                "                             as execution_start, "+
                "                        l.execution_end as execution_end, "+
                "                        t.task_id as task_id, "+
                "                        l.recommendation_count as recommendation_count, "+
                "                        max(l.execution_start) over  "+
                "                              (partition by t.advisor_name) as max_execution_start "+
                "                   from "+
                "                        dba_advisor_log l, dba_advisor_tasks t "+
                "                   where "+
                "                        t.task_id=l.task_id "+
                "                        and t.advisor_name like ? and t.task_name like ? ";

              if (! taskStatus.equals("%"))
                sql += "AND l.status = ? ";

                sql += "                 ) c, "+ 
                    "                  (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='DAYS_TO_EXPIRE') p1, "+
                    "                  (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='INSTANCE') p2, "+
                    "                  (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='DB_ID') p3 "+ 
                    "            where "+
                    "                  p1.task_id=c.task_id and p2.task_id=c.task_id "+ 
                    "                  and p3.task_id=c.task_id "+
                    "                  and p2.parameter_value=to_char(?) "+ 
                    "                  and p3.parameter_value=to_char(?) "+
                    "                  and c.execution_start=c.max_execution_start "+
                    "            ) b, "+
                    "           dba_scheduler_jobs j "+
                    "      where "+
                    "            concat('ADV_', b.task_name)=j.job_name (+) "+
                    "            and b.owner=j.owner (+)) a, "+
                    "      (select job_name, operation, status, owner  "+
                    "       from dba_scheduler_job_log "+
                    "       where operation='RUN' and log_id in  "+
                    "            (select unique max(log_id) over (partition by job_name) "+
                    "             from dba_scheduler_job_log "+
                    "             where operation='RUN') "+
                    "      ) jl where "+
                    "      concat('ADV_', a.task_name)=jl.job_name(+) "+
                    "      and a.owner=jl.owner (+) ";
            
      if (!jobStatus.equals("%"))
        sql +=" AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";

        }
        return sql;
    }

    
    /**
     * Builds the query for every run of every matching task, with no latest-run reduction;
     * otherwise it uses the same column list, job joins and filters as getLastRunChoiceSql.
     */
    private String getAllChoiceSql(EMConnection con, String taskStatus, String jobStatus)
    {
        String sql = "";
        
        if (con.isVersionEqualOrHigher("10.1.0.2"))
        {
            if (getTargetType()!=null && getTargetType().equals("rac_database")) {
                // Placeholder order here is advisor name, task name, optional status, then the job
                // state pair, with no instance filter.
                sql = "SELECT a.advisor_name, a.task_name, a.inst_id,"+
                    " a.description, a.owner, a.status,"+
                    " a.execution_start, a.execution_end,"+
                    " trunc(a.created) -trunc(sysdate) + a.days_to_expire, a.task_id,"+
                    " a.recommendation_count, a.state, jl.status,"+
                    " cast(nvl(a.start_date, a.last_start_date) as TIMESTAMP),"+
                    " a.created, trunc(sysdate) - trunc(a.created)"+
                    " FROM"+
                    "   (SELECT b.*, j.state as state, j.start_date as start_date,"+
                    "     j.last_start_date as last_start_date"+
                    "     FROM "+
                    "         (SELECT c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id"+
                    "          FROM"+
                    "                  (SELECT /*+ all_rows ordered no_merge(t)*/"+
                    "                        t.advisor_name as advisor_name,"+
                    "                        t.task_name as task_name,"+
                    "                        t.description as description,"+
                    "                        t.owner as owner, t.created as created,"+
                    "                        t.status as status,"+
                    "                        t.execution_start as execution_start,"+
                    "                        t.execution_end as execution_end,"+
                    "                        t.task_id as task_id,"+
                    "                        t.recommendation_count as recommendation_count"+
                    "                 FROM"+
                    "                        dba_advisor_tasks t"+
                    "                 WHERE"+
                    "                        t.advisor_name like ? AND"+
                    "                        t.task_name like ?"+
                    "                        ";

                if (! taskStatus.equals("%"))
                    sql +=  "AND status = ? ";

                // p3 (DB_ID) is outer-joined, so tasks without that parameter are kept. p1 and p2
                // are inner joins, so a task lacking DAYS_TO_EXPIRE or INSTANCE is dropped.
                sql += ") c, "+
                    "             (SELECT task_id, parameter_value "+
                    "                        FROM dba_advisor_parameters_proj "+
                    "                        WHERE parameter_name = 'DAYS_TO_EXPIRE') p1,"+
                    "                  (SELECT task_id, parameter_value"+
                    "                        FROM   dba_advisor_parameters_proj"+
                    "                        WHERE  parameter_name = 'INSTANCE') p2,"+
                    "                  (SELECT task_id, parameter_value"+
                    "                        FROM   dba_advisor_parameters_proj"+
                    "                        WHERE  parameter_name = 'DB_ID') p3"+
                    "              WHERE"+
                    "                    p1.task_id = c.task_id AND"+ 
                    "                    p2.task_id = c.task_id  AND"+
                    "                    p3.task_id(+) = c.task_id ";

                sql += ") b, dba_scheduler_jobs j "+
                    " WHERE  "+
                    " concat('ADV_', b.task_name) = j.job_name (+)"+
                    " AND b.owner = j.owner (+) "+
                    " ) a,"+
                    " (SELECT job_name, operation, status, owner"+
                    " FROM   dba_scheduler_job_log"+
                    " WHERE  operation = 'RUN' AND "+
                    " log_id in (SELECT unique max(log_id) over (partition by job_name) "+
                    " FROM   dba_scheduler_job_log "+
                    " WHERE  operation = 'RUN')"+
                    " ) jl"+
                    " WHERE"+
                    " concat('ADV_', a.task_name) = jl.job_name(+) AND"+
                    " a.owner=jl.owner(+) ";
            }
            else
            {
                sql = "SELECT a.advisor_name, a.task_name, a.inst_id,"+
                    " a.description, a.owner, a.status,"+
                    " a.execution_start, a.execution_end,"+
                    " trunc(a.created) -trunc(sysdate) + a.days_to_expire, a.task_id,"+
                    " a.recommendation_count, a.state, jl.status,"+
                    " cast(nvl(a.start_date, a.last_start_date) as TIMESTAMP),"+
                    " a.created, trunc(sysdate) - trunc(a.created)"+
                    " FROM"+
                    "   (SELECT b.*, j.state as state, j.start_date as start_date,"+
                    "     j.last_start_date as last_start_date"+
                    "     FROM "+
                    "         (SELECT c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id"+
                    "          FROM"+
                    "                  (SELECT /*+ all_rows ordered no_merge(t)*/"+
                    "                        t.advisor_name as advisor_name,"+
                    "                        t.task_name as task_name,"+
                    "                        t.description as description,"+
                    "                        t.owner as owner, t.created as created,"+
                    "                        t.status as status,"+
                    "                        t.execution_start as execution_start,"+
                    "                        t.execution_end as execution_end,"+
                    "                        t.task_id as task_id,"+
                    "                        t.recommendation_count as recommendation_count"+
                    "                 FROM"+
                    "                        dba_advisor_tasks t"+
                    "                 WHERE"+
                    "                        t.advisor_name like ? AND"+
                    "                        t.task_name like ?"+
                    "                        ";

                if (! taskStatus.equals("%"))
                    sql +=  "AND status = ? ";

                sql += ") c, "+
                    "             (SELECT task_id, parameter_value "+
                    "                        FROM dba_advisor_parameters_proj "+
                    "                        WHERE parameter_name = 'DAYS_TO_EXPIRE') p1,"+
                    "                  (SELECT task_id, parameter_value"+
                    "                        FROM   dba_advisor_parameters_proj"+
                    "                        WHERE  parameter_name = 'INSTANCE') p2,"+
                    "                  (SELECT task_id, parameter_value"+
                    "                        FROM   dba_advisor_parameters_proj"+
                    "                        WHERE  parameter_name = 'DB_ID') p3"+
                    "              WHERE"+
                    "                    p1.task_id = c.task_id AND"+ 
                    "                    p2.task_id = c.task_id  AND"+
                    "                    p3.task_id(+) = c.task_id ";

                // Here p2 is the INSTANCE parameter and p3 is DB_ID, unlike the last-run query,
                // where the inner p1 is INSTANCE.
                sql += "AND (p2.parameter_value='UNUSED' or "+
                "(p2.parameter_value=to_char(?) AND (p3.parameter_value is null or p3.parameter_value = to_char(?))))"; // bound to instance number and DB id
                
                sql += ") b, dba_scheduler_jobs j "+
                    " WHERE  "+
                    " concat('ADV_', b.task_name) = j.job_name (+)"+
                    " AND b.owner = j.owner (+) "+
                    " ) a,"+
                    " (SELECT job_name, operation, status, owner"+
                    " FROM   dba_scheduler_job_log"+
                    " WHERE  operation = 'RUN' AND "+
                    " log_id in (SELECT unique max(log_id) over (partition by job_name) "+
                    " FROM   dba_scheduler_job_log "+
                    " WHERE  operation = 'RUN')"+
                    " ) jl"+
                    " WHERE"+
                    " concat('ADV_', a.task_name) = jl.job_name(+) AND"+
                    " a.owner=jl.owner(+) ";
            }
            
            // Same job-state clause as in the last-run query, again with its two placeholders
            // bound last.
            if (!jobStatus.equals("%"))
              sql +=" AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";
            
        }
        else
        {
            // Older variant without the per-advisor maximum, so every log entry of a matching task
            // becomes a row.
            sql = "select "+
                "      a.advisor_name, a.task_name, a.inst_id, "+
                "      a.description, a.owner, a.status, "+
                "      a.execution_start, a.execution_end, "+
                "      trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id, "+
                "      a.recommendation_count, a.state, jl.status, "+
                "      cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP), "+
                "      a.created, trunc(sysdate)-trunc(a.created) "+
                "from "+
                "      (select b.*, j.state as state, j.start_date as start_date,  "+
                "       j.last_start_date as last_start_date  "+
                "       from "+
                "            (select c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id "+ 
                "             from "+ 
                "                  (select /*+ all_rows ordered no_merge(t)*/ "+ 
                "                        t.advisor_name as advisor_name, "+
                "                        t.task_name as task_name, "+
                "                        t.description as description, "+
                "                        t.owner as owner, t.created as created, "+
                "                        l.status as status,  "+
                "                        l.execution_start  "+
                "                              as execution_start, "+
                "                        l.execution_end as execution_end, "+
                "                        t.task_id as task_id, "+
                "                        l.recommendation_count as recommendation_count "+
                "                   from "+
                "                       dba_advisor_log l, dba_advisor_tasks t "+
                "                   where "+
                "                       t.task_id=l.task_id "+
                "                       and t.advisor_name like ? and t.task_name like ? ";

                if (! taskStatus.equals("%"))
                    sql += "AND l.status = ? ";

                sql +=  "                 ) c, "+ 
                    "                 (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='DAYS_TO_EXPIRE') p1, "+
                    "                 (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='INSTANCE') p2, "+
                    "                 (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='DB_ID') p3 "+ 
                    "            where "+
                    "                  p1.task_id=c.task_id and p2.task_id=c.task_id "+ 
                    "                  and p3.task_id=c.task_id "+
                    "                  and p2.parameter_value=to_char(?) "+ 
                    "                  and p3.parameter_value=to_char(?) "+
                    "            ) b, "+
                    "            dba_scheduler_jobs j "+
                    "      where "+
                    "            concat('ADV_', b.task_name)=j.job_name (+) "+
                    "            and b.owner=j.owner (+)) a, "+
                    "      (select job_name, operation, status, owner  "+
                    "       from dba_scheduler_job_log "+
                    "       where operation='RUN' and log_id in  "+
                    "            (select unique max(log_id) over (partition by job_name) "+
                    "             from dba_scheduler_job_log "+
                    "             where operation='RUN') "+
                    "      ) jl where "+
                    "      concat('ADV_', a.task_name)=jl.job_name(+) "+
                    "      and a.owner=jl.owner(+) ";
            
                if (!jobStatus.equals("%"))
                  sql +=" AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";
        }
        return sql;
    }


    /**
     * Builds the query for runs that started within the bound number of days. populate binds 1 for
     * the last 24 hours and 7 for the last 7 days, and sysdate - ? is that many days before now.
     */
    private String getLastTimeIntervalSql(EMConnection con, String taskStatus,  String jobStatus)
    {
        String sql = "";
        
        if (con.isVersionEqualOrHigher("10.1.0.2"))
        {
            // For rac_database there is no instance or database id clause and no placeholders for
            // them.
            if (getTargetType()!=null && getTargetType().equals("rac_database")) {
                sql = "SELECT a.advisor_name, a.task_name, a.inst_id,"+
                    " a.description, a.owner, a.status,"+
                    " a.execution_start, a.execution_end,"+
                    " trunc(a.created) - trunc(sysdate) + a.days_to_expire, a.task_id,"+
                    " a.recommendation_count, a.state, jl.status,"+
                    " cast(nvl(a.start_date, a.last_start_date) as TIMESTAMP),"+
                    " a.created, trunc(sysdate)-trunc(a.created)"+
                    " FROM"+
                    "   (SELECT b.*, j.state as state, j.start_date as start_date,"+
                    "      j.last_start_date as last_start_date"+
                    "  FROM"+
                    "          (SELECT c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id"+ 
                    "       FROM "+
                    "             (SELECT /*+ all_rows ordered no_merge(t)*/"+
                    "                     t.advisor_name as advisor_name,"+
                    "                     t.task_name as task_name,"+
                    "                     t.description as description,"+
                    "                     t.owner as owner, t.created as created,"+
                    "                     t.status as status,"+
                    "                     t.execution_start as execution_start,"+
                    "                     t.execution_end as execution_end,"+
                    "                     t.task_id as task_id,"+
                    "                     t.recommendation_count as recommendation_count"+
                    "              FROM"+
                    "                     dba_advisor_tasks t"+
                    "              WHERE"+
                    "                     t.advisor_name like ? AND"+
                    "                     t.task_name like ?"+
                    "                     ";
          
                // Status uses LIKE here rather than =, so a bound status containing % or _ acts as
                // a pattern.
                if (! taskStatus.equals("%"))
                    sql +=  "AND status like ? ";
          
                // The day-count placeholder comes right after the optional status, matching
                // populate's binding order.
                sql += "AND  t.execution_start > sysdate - ? ) c,"+
                    "(SELECT task_id, parameter_value" +
                    "                     FROM   dba_advisor_parameters_proj" +
                    "                               WHERE  parameter_name = 'DAYS_TO_EXPIRE') p1," +
                    "                  (SELECT task_id, parameter_value" +
                    "                     FROM   dba_advisor_parameters_proj" +
                    "                     WHERE  parameter_name = 'INSTANCE') p2," +
                    "                  (SELECT task_id, parameter_value" +
                    "                    FROM   dba_advisor_parameters_proj" +
                    "                     WHERE  parameter_name = 'DB_ID') p3" +
                    "           WHERE" +
                    "               p1.task_id = c.task_id AND " +
                    "               p2.task_id = c.task_id  AND " +
                    "               p3.task_id(+) = c.task_id " +
                    "               ";
          
                // Adds jl.operation(+)='RUN' to the outer join; jl itself already holds only RUN
                // rows.
                sql += ") b, dba_scheduler_jobs j " +
                    " WHERE " +
                    " concat('ADV_', b.task_name) = j.job_name (+) " +
                    " AND b.owner = j.owner (+) " +
                    " ) a, " +
                    " (SELECT job_name, operation, status, owner " +
                    " FROM   dba_scheduler_job_log " +
                    " WHERE  operation = 'RUN' AND " +
                    " log_id in (SELECT unique max(log_id) over (partition by job_name) " +
                    " FROM   dba_scheduler_job_log " +
                    " WHERE  operation = 'RUN') " +
                    " ) jl" +
                    " WHERE " +
                    " concat('ADV_', a.task_name) = jl.job_name (+) AND " +
                    " jl.operation(+)='RUN' AND " +
                    " a.owner=jl.owner (+) ";
            }
            else
            {
                sql = "SELECT a.advisor_name, a.task_name, a.inst_id,"+
                    " a.description, a.owner, a.status,"+
                    " a.execution_start, a.execution_end,"+
                    " trunc(a.created) - trunc(sysdate) + a.days_to_expire, a.task_id,"+
                    " a.recommendation_count, a.state, jl.status,"+
                    " cast(nvl(a.start_date, a.last_start_date) as TIMESTAMP),"+
                    " a.created, trunc(sysdate)-trunc(a.created)"+
                    " FROM"+
                    "   (SELECT b.*, j.state as state, j.start_date as start_date,"+
                    "      j.last_start_date as last_start_date"+
                    "  FROM"+
                    "          (SELECT c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id"+ 
                    "       FROM "+
                    "             (SELECT /*+ all_rows ordered no_merge(t)*/"+
                    "                     t.advisor_name as advisor_name,"+
                    "                     t.task_name as task_name,"+
                    "                     t.description as description,"+
                    "                     t.owner as owner, t.created as created,"+
                    "                     t.status as status,"+
                    "                     t.execution_start as execution_start,"+
                    "                     t.execution_end as execution_end,"+
                    "                     t.task_id as task_id,"+
                    "                     t.recommendation_count as recommendation_count"+
                    "              FROM"+
                    "                     dba_advisor_tasks t"+
                    "              WHERE"+
                    "                     t.advisor_name like ? AND"+
                    "                     t.task_name like ?"+
                    "                     ";
          
                if (! taskStatus.equals("%"))
                    sql +=  "AND status like ? ";
          
                sql += "AND  t.execution_start > sysdate - ? ) c,"+
                    "(SELECT task_id, parameter_value" +
                    "                     FROM   dba_advisor_parameters_proj" +
                    "                               WHERE  parameter_name = 'DAYS_TO_EXPIRE') p1," +
                    "                  (SELECT task_id, parameter_value" +
                    "                     FROM   dba_advisor_parameters_proj" +
                    "                     WHERE  parameter_name = 'INSTANCE') p2," +
                    "                  (SELECT task_id, parameter_value" +
                    "                    FROM   dba_advisor_parameters_proj" +
                    "                     WHERE  parameter_name = 'DB_ID') p3" +
                    "           WHERE" +
                    "               p1.task_id = c.task_id AND " +
                    "               p2.task_id = c.task_id  AND " +
                    "               p3.task_id(+) = c.task_id " +
                    "               ";
          
                sql += "AND (p2.parameter_value='UNUSED' or "+
                    "(p2.parameter_value=to_char(?) AND (p3.parameter_value is null or p3.parameter_value = to_char(?))))";
                
                sql += ") b, dba_scheduler_jobs j " +
                    " WHERE " +
                    " concat('ADV_', b.task_name) = j.job_name (+) " +
                    " AND b.owner = j.owner (+) " +
                    " ) a, " +
                    " (SELECT job_name, operation, status, owner " +
                    " FROM   dba_scheduler_job_log " +
                    " WHERE  operation = 'RUN' AND " +
                    " log_id in (SELECT unique max(log_id) over (partition by job_name) " +
                    " FROM   dba_scheduler_job_log " +
                    " WHERE  operation = 'RUN') " +
                    " ) jl" +
                    " WHERE " +
                    " concat('ADV_', a.task_name) = jl.job_name (+) AND " +
                    " jl.operation(+)='RUN' AND " +
                    " a.owner=jl.owner (+) ";
            }
          
            // Job-state clause with its two placeholders, bound after the instance and database id
            // pair.
            if (!jobStatus.equals("%"))
              sql +=" AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";

        }
        else
        {
            // Older variant: the interval filter applies to the log entry's execution start rather
            // than the task's.
            sql = "select "+
                "      a.advisor_name, a.task_name, a.inst_id, "+
                "      a.description, a.owner, a.status, "+
                "      a.execution_start, a.execution_end, "+
                "      trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id, "+
                "      a.recommendation_count, a.state, jl.status, "+
                "      cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP), "+
                "      a.created, trunc(sysdate)-trunc(a.created) "+
                "from "+
                "      (select b.*, j.state as state, j.start_date as start_date,  "+
                "       j.last_start_date as last_start_date  "+
                "       from "+
                "            (select c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id "+ 
                "             from "+ 
                "                  (select /*+ all_rows ordered no_merge(t)*/ "+ 
                "                        t.advisor_name as advisor_name, "+
                "                        t.task_name as task_name, "+
                "                        t.description as description, "+
                "                        t.owner as owner, t.created as created, "+
                "                        l.status as status,  "+
                "                        l.execution_start  "+
                "                              as execution_start, "+
                "                        l.execution_end as execution_end, "+
                "                        t.task_id as task_id, "+
                "                        l.recommendation_count as recommendation_count "+
                "                   from "+
                "                       dba_advisor_log l, dba_advisor_tasks t "+
                "                   where "+
                "                       t.task_id=l.task_id "+
                "                       and t.advisor_name like ? and t.task_name like ? ";

                if (! taskStatus.equals("%"))
                    sql += " AND l.status like ? ";

                // The day count follows the optional status; the instance number and database id
                // placeholders come after it.
                sql +=  "                       and l.execution_start > sysdate - ? "+
                    "                  ) c, "+ 
                    "                 (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='DAYS_TO_EXPIRE') p1, "+
                    "                 (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='INSTANCE') p2, "+
                    "                 (select task_id, parameter_value "+
                    "                  from dba_advisor_parameters "+
                    "                  where parameter_name='DB_ID') p3 "+ 
                    "            where "+
                    "                 p1.task_id=c.task_id and p2.task_id=c.task_id "+ 
                    "                  and p3.task_id=c.task_id "+
                    "                  and p2.parameter_value=to_char(?) "+ 
                    "                  and p3.parameter_value=to_char(?) "+
                    "            ) b, "+
                    "            dba_scheduler_jobs j "+
                    "      where "+
                    "            concat('ADV_', b.task_name)=j.job_name (+) "+
                    "            and b.owner=j.owner (+)) a, "+
                    "      (select job_name, operation, status, owner  "+
                    "       from dba_scheduler_job_log "+
                    "       where operation='RUN' and log_id in  "+
                    "            (select unique max(log_id) over (partition by job_name) "+
                    "             from dba_scheduler_job_log "+
                    "             where operation='RUN') "+
                    "      ) jl where "+
                    "      concat('ADV_', a.task_name)=jl.job_name (+) "+
                    "      and jl.operation(+)='RUN' "+
                    "      and a.owner=jl.owner (+) ";
            
            
                if (!jobStatus.equals("%"))
                  sql +=" AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";
        }
        return sql;
    }

  public void setInstNames(Hashtable instNames)
  {
    m_instNamesMap = instNames;
  }

  public Hashtable getInstNames()
  {
    return m_instNamesMap;
  }
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers such as init
   * need no throws clause; the error propagates out of the constructor or setLocale.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
