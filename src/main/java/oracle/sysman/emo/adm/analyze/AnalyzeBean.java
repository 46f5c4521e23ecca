package oracle.sysman.emo.adm.analyze;

import java.math.BigInteger;
import java.rmi.server.UID;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * AnalyzeBean.java
 * Class AnalyzeBean extends DBObject::Stores all data required for the Analyze Object page.
 * @see oracle.sysman.emo.adm.DBObject
 * @see oracle.sysman.emo.adm.analyze.AnalyzeDataSource
 */
public class AnalyzeBean extends DBObject {
  // index of SQL data in DataSources
  public static final int SQL_SCRIPT_SIZE = 4000;
  private static final int OWNER = 0;
  private static final int NAME = 1;
  private static final int TYPE = 2;
  private static final int METHOD = 3;
  private static final int SAMPLING = 4;
  private static final int SCOPE = 8;
  private static final int DEGREE = 7;
  private static final int GRANULARITY = 9;
  private static final int CASCADE = 6;
  private static final int OPTIONS = 5;
  private static final int PERCENTAGE = 10;
  // Analyze Method Options
  public static final int NOANALYSIS = 0;
  public static final int COMPUTE = 1;
  public static final int ESTIMATE = 2;
  public static final int DELETE = 3;
  // Integers denoting page flow
  public static final int GET_INSTANCE = -1;
  // Integers signifying type of query
  public static final int INSTANCES = 0;
  public static final int SCHEMAS = 1;
  public static final int TABLES = 2;
  public static final int INDEXES = 3;
  public static final int TABLE_PARTITIONS = 4;
  public static final int INDEX_PARTITIONS = 5;
  public static final int TABLE_SUBPARTITIONS = 6;
  public static final int INDEX_SUBPARTITIONS = 7;
  // value signifying the automatic sample size estimate from the GUI
  public static double AUTO_SAMPLE_SIZE = -1.0;
  // value signifying the default degree from the GUI
  public static double DEFAULT_DEGREE = -1.0;
  // Double added signifying a user chose to set degree to zero
  public static double DEGREE_ZERO = 0.0;
  public static final int ROW = 1;
  public static final int BLOCK = 2;
  // default scope options
  public static final int ALL_COLUMNS = 1;
  public static final int INDEXED_COLUMNS = 2;
  public static final int HIDDEN_COLUMNS = 3;
  // OPTIONS default options
  public static final int GATHER_AUTO = 1;
  public static final int GATHER_STALE = 2;
  public static final int GATHER_EMPTY = 3;
  public static final int GATHER_ALL = 4;
  // Estimate Options
  public static final String ESTIMATE_DEFAULT = "DBMS_STATS.AUTO_SAMPLE_SIZE";
  public static final String DEGREE_DEFAULT = "DBMS_STATS.DEFAULT_DEGREE";
  private static final String DB_HOST_CREDS_USER = "HostUsername";
  private static final String DB_HOST_CREDS_PASS = "HostPassword";
  private static final String DB_CREDS_NORMAL_ROLE = "role";
  private static final String DB_CREDS_PRIV_USER = "sysDBAUserName";
  private static final String DB_CREDS_PRIV_PASS = "sysDBAPassword";
  private static final String DB_CREDS_PRIV_ROLE = "sysDBARole";
  // Data sources for tables
  AnalyzeDataSource m_analyzeDataSource = null;       // model of objects to analyze
  AnalyzeUIDataSource m_analyzeUIDataSource = null;          // UI of objects to analyze
  AnalyzeDataSource m_includeDataSource = null;  // model of searched objects
  AnalyzeUIDataSource m_includeUIDataSource = null;     // UI of searched objects
  // Connection to target
  String m_analyzeTargetConnectString = null;
  String m_Error;
  String m_homePage;
  String m_hostUser;
  String m_hostPassword;
  // Variables added for Jobs

  int m_scheduleOption = 1;     // selected scheduling option
  String m_taskID = null;       // task ID
  String m_taskDesc = null;     // task Description
  GregorianCalendar m_runDate = null;   // date of job execution
  String m_user = null;         // user for job credentials
  boolean m_submitJobSuccessful = false;  // has a job been submitted successfully

  int m_nextIncludeRow = 0;     // next row to be included
  String m_targetName = null;   // target name
  String m_targetType = null;   // target type
  String[] m_jobId = null;     // job executionID

  // temporary data storage
  String m_startdate = null;
  String m_starttime = null;
  ResourceBundle m_rb = null;
  Vector m_resultSet = null;       // ResultSet of objects to be analyzed
  String m_objectName = "%";     // full qualifier of name
  String m_ownerName = "%";    // full qualifier of owner
  String m_partitionName = "%";   // full qualifier of partition
  String m_subPartitionName = "%";        // full qualifier of subpartition
  String m_version = null;        // database version

  public int m_queryType = SCHEMAS;  // hierarchy level of current search

  int m_targetAnalysis = NOANALYSIS;
  int m_defaultAnalysis = COMPUTE;
  int m_defaultSampling = ROW;

  int m_targetSampling = ROW;
  // holds current percentage value for estimate form GUI
  double m_targetEstimate = AUTO_SAMPLE_SIZE;
  // holds current percentage value for default form GUI
  double m_defaultEstimate = AUTO_SAMPLE_SIZE;
  // holds current degree value for default form GUI
  double m_defaultDegree = DEFAULT_DEGREE;
  private int m_selectedIndex = 0;

  private static final String[] analyzeObjectTypesWithTarget =
      {"Schemas",
           "Tables",
           "Indexes",
           "Table Partitions",
           "Index Partitions",
           "Target Database"};
  private static final String[] analyzeObjectTypesSansTarget =
      {"Schemas", "Tables", "Indexes", "Table Partitions", "Index Partitions"};

  private static final String[] gatherOptions =
      {"Gather Auto", "Gather All", "Gather Stale", "Gather Empty"};
  private static final String[] samplings =
      {"Row", "Block"};
  private static final String[] scopes =
      {"All Columns", "Indexed Columns", "Hidden Columns"};
  private static final String[] granularities =
      {"Default", "All", "Global", "Partition", "Subpartition"};
  private static final String[] cascadeOptions = {"Yes", "No"};
  private static final String[] methods = {"Compute 100%", "Estimate", "Delete"};
  static Class analyzeMsgClass;
  static Class dbObjectMsgClass;
  static Class connectionServiceClass;


  /**
   * allows scripting of AnalyzeBean
   */
  public int getSelectedIndex() {
    return m_selectedIndex;
  }

  /**
   * allows scripting of AnalyzeBean
   */
  public void setSelectedIndex(int selectedIndex) {
    m_selectedIndex = selectedIndex;
  }

  /**
   * set the number of rows included
   * @param rowCount <code>int</code> current number of included rows
   * @param includeRow <code>int</code> current included row
   */
  public void setNextIncludeRow(int rowCount, int includeRow) {
    // Counts the rows after the included one. For example, rowCount 10 and includeRow 3 give 6; if
    // includeRow is at or past the last row, the result is 0.
    if (rowCount > includeRow)
      m_nextIncludeRow = rowCount - (includeRow + 1);
    else
      m_nextIncludeRow = 0;
    dbug("Analyze@setNextIncludeRow to " + Integer.toString(rowCount));
  }

  /**
   * get the number of rows included
   */
  public int getNextIncludeRow() {
    dbug("Analyze@setNextIncludeRow = " + Integer.toString(m_nextIncludeRow));
    return m_nextIncludeRow;
  }

  /**
   * get the job id
   * @return <code>String[]</code> job id
   */
  public String[] getJobId() {
    return m_jobId;
  }

  /**
   * debug output hook; does nothing
   * @param message <code>String</code> String to write
   */
  public void dbug(String message) {
  }

  /**
   * Retrieves array of methods
   * @return <code>String[]</code> array of methods
   */
  public String[] getMethods() {
    return methods;
  }

  /**
   * Retrieves array of granularities
   * @return <code>String[]</code> array of granularities
   */
  public String[] getGranularities() {
    return granularities;
  }

  /**
   * Retrieves array of scopes
   * @return <code>String[]</code> array of scopes
   */
  public String[] getScopes() {
    return scopes;
  }

  /**
   * Retrieves array of samplings
   * @return <code>String[]</code> array of samplings
   */
  public String[] getSamplings() {
    return samplings;
  }

  /**
   * Retrieves array of gather options
   * @return <code>String[]</code> array of gather options
   */
  public String[] getGatherOptions() {
    return gatherOptions;
  }

  /**
   * Retrieves array of cascade options
   * @return <code>String[]</code> array of cascade options
   */
  public String[] getCascadeOptions() {
    return cascadeOptions;
  }

  /**
   * Retrieve target name
   * @param pageInfo <code>PageInfo</code> JSP page context
   * @return <code>String</code> target name
   */
  public String getTargetName(PageInfo pageInfo) {
    // The target is read from the session once and then cached until the bean is discarded.
    if (m_targetName == null) {
      m_targetName = (String)pageInfo.getServletRequest().getSession(true).getAttribute("target");
    }
    return m_targetName;
  }

  /**
   * Retrieve target Type
   * @param pageInfo <code>PageInfo</code> JSP page context
   * @return <code>String</code> target type
   */
  public String getTargetType(PageInfo pageInfo) {
    if (m_targetType == null) {
      HttpServletRequest request = pageInfo.getServletRequest();
      // A non-empty request parameter takes priority over the session attribute. The value is
      // cached after the first lookup.
      m_targetType = request.getParameter("type");
      if (m_targetType == null || m_targetType.length() == 0) {
        m_targetType = (String)request.getSession(true)
                       .getAttribute("type");
      }
    }

    return m_targetType;
  }

  /**
   * Default Constructor.  Sets current and original attributes
   */
  public AnalyzeBean() {
    setCurrentAttributes(new AnalyzeAttributes());
    setOriginalAttributes(new AnalyzeAttributes());
  }

  public EMObjectInitializer getInitializer() {
    return null;
  }

  public EMObjectSQLGenerator getSQLGenerator() {
    return null;
  }

  public void initializeAll() throws AdminObjectException {
  }

  /**
   * Forces all data source to refresh
   */
  public void reset() {
    if (m_analyzeDataSource != null) {
      m_analyzeDataSource.flush();
      m_analyzeDataSource = null;
    }
    m_analyzeUIDataSource = null;
    if (m_includeDataSource != null) {
      m_includeDataSource.flush();
      m_includeDataSource = null;
    }
    m_includeUIDataSource = null;

    m_analyzeTargetConnectString = null;
    m_resultSet = null;
    m_taskID = null;
    m_taskDesc = null;
    m_queryType = SCHEMAS;
    m_runDate = null;
    m_version = null;
    m_scheduleOption = 1;
    m_user = null;
    m_homePage = null;
    m_hostUser = null;
    m_hostPassword = null;
    m_submitJobSuccessful = false;
  }

  /**
   * check if job successfully submitted
   */
  public boolean getIfJobSubmitted() {
    return (m_submitJobSuccessful);
  }

  /**
   * sets type of job scheduling
   * @param i type of job scheduling
   */
  public void setScheduleOption(int i) {
    m_scheduleOption = i;
  }

  /**
   * retrieves the schedule Option
   * @return <code>int</code> schedule option
   */
  public int getScheduleOption() {
    return m_scheduleOption;
  }

  /**
   * sets the user for job submission
   * @param user <code>String</code> user
   */
  public void setUser(String user) {
    // The user is stored in upper case to match how database user names are compared.
    m_user = user.toUpperCase();
  }

  /**
   * retrieves the user
   * @return <code>String</code> user
   */
  public String getUser() {
    return m_user;
  }

  /**
   * set Date job is run
   * @param yyyy <code>String</code> year
   * @param mm   <code>String</code> month
   * @param dd   <code>String</code> day
   * @param hh   <code>String</code> hour
   * @param mi   <code>String</code> minute
   */
  public void setRunDate(String yyyy, String mm, String dd, String hh,
                         String mi) {
    // Option 3 is recorded even if parsing fails below, so an explicit run date always counts as
    // selected.
    m_scheduleOption = 3;
    try {
      // The month is converted to Calendar's zero-based form. For example, "12" is stored as 11.
      m_runDate.set(Integer.parseInt(yyyy), Integer.parseInt(mm) - 1,
                    Integer.parseInt(dd), Integer.parseInt(hh),
                    Integer.parseInt(mi));
    }
    catch (Exception e) {
      dbug("Analyze@setRunDate failed:  yyyy = " + yyyy + ", mm = " + mm +
           ", dd = " + dd + ", hh = " + hh + ", mi = " + mi);
      // This only resets the date when m_runDate is still null; an existing date keeps its
      // previous value.
      initializeRunDate();  // if fails, set to tomorrow
    }
  }

  /**
   * retrieves the date job will be run
   * @param param <code>int</code> parameter for date
   * @return <code>String</code> requested date
   */
  private String getRunDate(int param) {
    initializeRunDate();
    int t = m_runDate.get(param);
    // Calendar months are zero-based, so one is added for display. For example, July is stored as
    // 6 and shown as "07".
    if (param == Calendar.MONTH)
      t++;
    // Single-digit values are zero-padded to two characters for the form fields.
    if (t < 10)
      return "0" + Integer.toString(t);
    else
      return Integer.toString(t);

  }

  /**
   * initializes the date for scheduling the job
   */
  private void initializeRunDate() {
    // The date is computed once and cached. It is tomorrow at 00:00 by the database clock rather
    // than the web server clock.
    if (m_runDate == null) {
      try {
        PreparedStatement statement = getEMConnection().prepareStatement(
            "SELECT to_char(sysdate+1, 'YYYY'),to_char(sysdate+1, 'MM'), to_char(sysdate+1, 'DD') FROM dual");
        statement.setFetchDirection(ResultSet.FETCH_UNKNOWN);
        ResultSet results = statement.executeQuery();
        m_runDate = new GregorianCalendar();
        // DUAL returns one row, so the loop sets the date once. If no row comes back, the calendar
        // keeps the current local time.
        while (results.next()) {
          m_runDate.set(Integer.parseInt(results.getString(1)),
                        Integer.parseInt(results.getString(2)) - 1,
                        Integer.parseInt(results.getString(3)), 0, 0);
        }
      }
      catch (Exception e) {
        dbug("Analyze@getRunDate:  Something bad happened, Mr. Peabody");
      }
    }
  }

  /**
   * check if version is 10
   * @return <code>boolean</code> whether version is 10
   */

  public boolean getIfVersion10() {
    if (m_version == null) {
      try {
        m_version = getEMConnection().getDBVersion();
      }
      catch (Exception e) {
        // General Error catch.  Make it end gracefully
        dbug("Analyze@getVersion:  Something bad happened, Mr. Peabody");
        dbug("Exception : " + e);
      }
    }
    // Only a version string starting with "10" counts. If the version could not be read, the
    // result is false.
    if (m_version != null && m_version.startsWith("10"))
      return true;
    else
      return false;
  }

  /**
   * check if version is 9 or higher
   * @return <code>boolean</code> whether version is 9 or higher
   */

  public boolean getIfVersion9OrHigher() {
    try {
      if (!getEMConnection().isVersionEqualOrHigher("9.0"))
        return false;
      return true;
    }
    catch (Exception e) {
      // General Error catch.  Make it end gracefully
      dbug("Analyze@getVersion:  Something bad happened, Mr. Peabody");
      dbug("Exception : " + e);
      // If the version check fails, the result is true, so later-release options such as "Gather
      // Auto" are offered.
      return true;
    }
  }

  /**
   * check if version is 10 or higher
   * @return <code>boolean</code> whether version is 10 or higher
   */

  public boolean getIfVersion10OrHigher() {
    try {
      if (!getEMConnection().isVersionEqualOrHigher("10.0"))
        return false;
      return true;
    }
    catch (Exception e) {
      // General Error catch.  Make it end gracefully
      dbug("Analyze@getVersion:  Something bad happened, Mr. Peabody");
      dbug("Exception : " + e);
      // If the version check fails, the result is true, the same as in getIfVersion9OrHigher.
      return true;
    }
  }

  /**
   * Status check.  If true, page was launched from Database Home Page
   * @return <code>boolean</code> Whether page was launched from Database Home Page
   */
  public boolean getIfLaunchedFromHome() {
    return (m_homePage != null);
  }

  /**
   * Retrieves Seed for returning to Database Home Page
   * @return <code>String</code> URL of Database Home Page
   */
  public String getHomePage() {
    return m_homePage;
  }

  /**
   * Returns Host credentials user name
   * @return <code>String</code> m_hostUser Host credentials User name.
   */
  public String getHostUser() {
    return m_hostUser;
  }

  /**
   * Returns a mask if a Host credentials password was entered
   * @return <code>String</code> masked password, or null if none was entered
   */
  public String getHostPassword() {
      // The real password is never returned to the page; a fixed mask stands in when one has been
      // entered.
      if (m_hostPassword != null && !m_hostPassword.equals("")) {
          return "**********";
      } else {
          return null;
      }
  }

  /**
   * Sets Seed for returning to Database Home Page
   * @param homePage <code>String</code> URL of Database Home Page
   */
  public void setHomePage(String homePage) {
    dbug("AnalyzeURL@sethomePage = " + homePage);
    m_homePage = homePage;
  }

  /**
   * Sets the Host User's name for the credentials
   * @param hostUser <code>String</code> Name of Host User
   */
  public void setHostUser(String hostUser) {
    m_hostUser = hostUser;
  }

    /**
     * Sets Host credentials password unless the mask is passed back
     * @param hostPassword <code>String</code> Host credentials password.
     */
    public void setHostPassword(String hostPassword) {
        // When the page posts the mask back unchanged, the stored password is kept instead of
        // being overwritten by asterisks.
        if (!hostPassword.equals("**********")) {
            m_hostPassword = hostPassword;
        }
    }

  /**
   * Retrieves Month date job will be run
   * @return <code>String</code> month job will be run
   */
  public String getScheduledMonth() {
    return getRunDate(Calendar.MONTH);
  }

  /**
   * Retrieves Day date job will be run
   * @return <code>String</code> day job will be run
   */
  public String getScheduledDay() {
    return getRunDate(Calendar.DAY_OF_MONTH);
  }

  /**
   * Retrieves Year date job will be run
   * @return <code>String</code> year job will be run
   */
  public String getScheduledYear() {
    return getRunDate(Calendar.YEAR);
  }

  /**
   * Retrieves Hour date job will be run
   * @return <code>String</code> hour job will be run
   */
  public String getScheduledHour() {
    return getRunDate(Calendar.HOUR_OF_DAY);
  }

  /**
   * Retrieve Start Date
   * @return <code>String</code> Start Date
   */
  public String getStartDate() {
    Date today = new Date();
    m_startdate = DateFormat.getDateInstance(DateFormat.SHORT,
        getLocale()).format(today);
    dbug("getStartDate()- This is what is supposed to show as start date" +
         m_startdate);
    return (m_startdate);
  }

   /**
    * Retrieve Start Date
    * @return <code>String</code> Start Date
    */
   public String getstartDate() {
     Date today = new Date();
     m_startdate = DateFormat.getDateInstance(DateFormat.SHORT,
         getLocale()).format(today);
     dbug("getStartDate()- This is what is supposed to show as start date" +
          m_startdate);
     return (m_startdate);
   }



  /**
   * Retrieve Start time
   * @return <code>String</code> Start time
   */
  public String getStartTime() {
    Date today = new Date();
    m_starttime = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale()).
                  format(today);
    return (m_starttime);
  }

  /**
   * Set Start date
   * @param startDate <code>String</code> Start date
   */
  public void setStartDate(String startDate) {
    m_startdate = startDate;
  }

  /**
   * Set Start time
   * @param startTime <code>String</code> Start time
   */
  public void setStartTime(String startTime) {
    m_starttime = startTime;
  }

  /**
   * Retrieve minute date job will be run
   * @return <code>String</code> minute job will be run
   */
  public String getScheduledMinute() {
    return getRunDate(Calendar.MINUTE);
  }

  /**
   * Retrieve Execution time
   * @return <code>String</code> Execution time
   */
  public String getExecutionTime() {
    return (m_startdate);
  }

  /**
   * Retrieve task ID
   * @return <code>String</code> task ID
   */
  public String getTaskID() {
    // The ID is generated lazily and then kept. setTaskID ignores blank values, so it can never be
    // cleared back to null.
    if (m_taskID == null) {
      m_taskID = generateTaskID();
    }
    return m_taskID;
  }

  /**
   * Set task ID
   * @param taskID <code>String</code> task ID
   */
  public void setTaskID(String taskID) {
    if (taskID != null && taskID.trim().length() > 0) {
      m_taskID = taskID;
    }
  }

  /**
   * Retrieve task Description
   * @return <code>String</code> task Description
   */
  public String getTaskDesc() {
    return m_taskDesc;
  }

 /**
  * Set task Description
  * @param taskDesc task Description
  */
  public void setTaskDesc(String taskDesc) {
    m_taskDesc = taskDesc;
  }

  /**
   *  Generate task ID
   */
  private String generateTaskID() {
    // Builds an ID of the form "GatherStats" plus seven digits from a fresh RMI UID. Reading the
    // UID from the end and skipping ':' and '-', the first six hex digits collected become the
    // divisor and all remaining digits form the dividend.
    String uid = new UID().toString();
    StringBuffer num = new StringBuffer();
    String mod = null;
    for (int i = uid.length() - 1; i >= 0; i--) {
      char c = uid.charAt(i);
      if (c != ':' && c != '-')
        num.insert(0, c);
      // This fires only once: after the six-digit divisor is captured, the buffer is emptied and
      // keeps collecting the rest of the UID.
      if (mod == null && num.length() == 6) {
        mod = num.toString();
        num.setLength(0);
      }
    }
    dbug("Analyze@getTaskUID num = " + num.toString());
    dbug("Analyze@getTaskUID mod = " + mod.toString());
    // The dividend may be longer than a long holds (17 hex digits on current JVMs), so it is parsed whole.
    BigInteger n = new BigInteger(num.toString().toUpperCase(), 16);
    long m = Long.parseLong(mod.toString().toUpperCase(), 16);
    // A zero divisor is replaced so that the modulo below cannot divide by zero.
    if (m == 0)
      m = 9999999;
    // Padding with zeros keeps the result at least seven characters long before it is cut. For
    // example, 12345 becomes "123450000000" and is cut to "1234500".
    String taskID = n.mod(BigInteger.valueOf(m)).toString() + "0000000";
    return "GatherStats" + taskID.substring(0, 7);
  }

  /**
   * Gets text displayed above Including and Excluding objects to be analyzed
   * @return <code>String</code> Header for the current query type
   */
  public String getSearchHeader() {
    if (m_rb == null)
      m_rb = ResourceBundle.getBundle((analyzeMsgClass == null ?
          analyzeMsgClass = loadClass(
          "oracle.sysman.db.rsc.alyz.AnalyzeMsg") :
          analyzeMsgClass).getName(), getLocale());

    String header;
    switch (m_queryType) {
      case SCHEMAS:
        header = m_rb.getString("STEP3A_SCHEMA_HEADER");
        break;
      case TABLES:
        header = m_rb.getString("STEP3A_TABLE_HEADER");
        break;
      case INDEXES:
        header = m_rb.getString("STEP3A_INDEX_HEADER");
        break;
      case TABLE_PARTITIONS:
        header = m_rb.getString("STEP3A_TBLPART_HEADER");
        break;
      case INDEX_PARTITIONS:
        header = m_rb.getString("STEP3A_NDXPART_HEADER");
        break;
      default:
        header = " ";
        break;
    }
    return header;
  }

  /**
   * Query by Schemas performed
   * @return <code>boolean</code> Whether the schemas level was searched
   */
  public boolean getIfSchemasFound() {
    return (m_queryType == SCHEMAS);
  }

  /**
   * Query by Tables performed
   * @return <code>boolean</code> Whether the tables level was searched
   */
  public boolean getIfTablesFound() {
    return (m_queryType == TABLES);
  }

  /**
   * Query by Indexes performed
   * @return <code>boolean</code> Whether the indexes level was searched
   */
  public boolean getIfIndexesFound() {
    return (m_queryType == INDEXES);
  }

  /**
  * Query by Table Partitions performed
  * @return <code>boolean</code> Whether the table partitions level was searched
  */
  public boolean getIfTablePartitionsFound() {
    return (m_queryType == TABLE_PARTITIONS);
  }

  /**
   * Query by Index Partitions performed
   * @return <code>boolean</code> Whether the index partitions level was searched
   */
  public boolean getIfIndexPartitionsFound() {
   return (m_queryType == INDEX_PARTITIONS);
 }

 /**
  * Query by Table Subpartitions performed
  * @return <code>boolean</code> Whether the table subpartition level was searched
  */
 public boolean getIfTableSubPartitionsFound() {
   return (m_queryType == TABLE_SUBPARTITIONS);
 }

 /**
  * Query by Index Subpartitions performed
  * @return <code>boolean</code> Whether the index subpartition level was searched
  */
 public boolean getIfIndexSubPartitionsFound() {
   return (m_queryType == INDEX_SUBPARTITIONS);
 }

 /**
  * Query by Tables also would consider partitions
  * @return <code>boolean</code> Whether the Tables level or partitions were searched
  */
 public boolean getIfTableOrPartitionsFound() {
   return (m_queryType == TABLES || m_queryType == TABLE_PARTITIONS ||
           m_queryType == TABLE_SUBPARTITIONS);
 }

 /**
  * Query by Indexes also would consider partitions
  * @return <code>boolean</code> Whether the Indexes level or partitions were searched
  */
 public boolean getIfIndexOrPartitionsFound() {
   return (m_queryType == INDEXES || m_queryType == INDEX_PARTITIONS ||
           m_queryType == INDEX_SUBPARTITIONS);
 }

  /**
  * Query by Partitions
  * @return <code>boolean</code> Whether any partitions were searched
  */
 public boolean getIfPartitionsFound() {
   return (m_queryType == TABLE_PARTITIONS || m_queryType == TABLE_SUBPARTITIONS ||
           m_queryType == INDEX_PARTITIONS || m_queryType == INDEX_SUBPARTITIONS);
 }

 /**
  * Retrieve URL for returning to Analyze Object page
  * @return <code>String</code> URL to Analyze Object page
  */
 public String getDestinationURL() {
   return resolveURLPrefix("/database/util/analyze");
 }

 /**
  * Retrieve URL for returning to Table level on Analyze Object page
  * @return <code>String</code> URL to Table level on Analyze Object page
  */
 public String getTableDestinationURL() {
   return resolveURLPrefix("/database/util/analyze/");
 }

 /**
  * Retrieve URL for returning to Database Home page
  * @return <code>String</code> URL to Database Home page
  */
 public String getHomeURL() {
   return resolveURLPrefix("/database/home");
 }

 /**
  * Retrieve Object Type queried
  * @return <code>String</code> Object Type queried
  */

 public String getObjectTypeSelected() {
   getAnalyzeDataSource().dumpData();
   // Subpartition levels are shown under their partition type, as the list has no subpartition entry.
   int type = (m_queryType > INDEX_PARTITIONS) ? m_queryType - 2 : m_queryType;
   return analyzeObjectTypesSansTarget[type - 1];
 }

 /**
  * Retrieve array of Object Types for browsing
  * @return <code>String[]</code> array of Object Types for browsing
  */

 public String[] getObjectTypes() {
   // "Target Database" is offered only while the whole database is not already included for
   // analysis.
   if (m_targetAnalysis == NOANALYSIS)
    return analyzeObjectTypesWithTarget;
   return analyzeObjectTypesSansTarget;
 }

 /**
  * Retrieve Object name queried
  * @return <code>String</code> name of Object queried
  */
 public String getObjectNameQueried() {
  if (m_objectName.equals("%"))
   return null;
  return m_objectName;
 }

 /**
  * Retrieve partition name queried
  * @return <code>String</code> name of partition queried
  */
 public String getObjectPartitionQueried() {
  if (m_partitionName.equals("%"))
   return null;
  return m_partitionName;
 }

 /**
  * Puts together the auto generated statement stating whether
  * auto statistics gathering is enabled
  * @return <code>String</code> constructed statement of whether
  *                    automatic statistics gathering is enabled
  */
 public String getAutoGatherStatIntroText() {
   if (m_rb == null)
     m_rb = ResourceBundle.getBundle((analyzeMsgClass == null ?
         analyzeMsgClass = loadClass(
         "oracle.sysman.db.rsc.alyz.AnalyzeMsg") :
         analyzeMsgClass).getName(), getLocale());

   PreparedStatement statement = null;
   ResultSet results = null;
   // Stays "FALSE" when no row is found or the query fails, so the text then reports "disabled".
   String status = "FALSE";
   try {
     statement =
         getEMConnection().prepareStatement(
         "select enabled from dba_scheduler_jobs where job_name='GATHER_STATS_JOB' and owner='SYS'");
     results = statement.executeQuery();

     while (results.next()) {
       status = results.getString(1);
     }
   }
   catch (Exception ex) {
   }
   finally {
     JDBCUtil.close(statement, results);
   }

   String stringToReplace = null;
   // The column is compared after trimming and without regard to case.
   if (status != null && status.trim().equalsIgnoreCase("TRUE")) {
     stringToReplace = m_rb.getString("ENABLED");
   }
   else {
     stringToReplace = m_rb.getString("DISABLED");
   }

   String targetConnectString = getTargetConnectString();
   return new MessageFormat(m_rb.getString("STEP1_INTRO8")).format(new
       Object[] {stringToReplace, targetConnectString});

 }

 /**
  * Retrieve fully qualified name of object queried
  * @return <code>String</code> fully qualified name of object queried
  */
 public String getQualifiedObjectNameQueried() {
   if (m_objectName.equals("%"))
     return " ";
   String owner = getObjectOwnerQueried();
   StringBuffer name = new StringBuffer();
   if (owner != null)
     name.append(owner).append(".");
   name.append(m_objectName);
   return name.toString();
 }

 /**
  * Check if object was queried
  * @return <code>boolean</code> whether object was queried
  */
 public boolean getIfObjectQueried() {
   return !getQualifiedObjectNameQueried().equals(" ");
 }

 /**
  * Retrieve name of object owner queried
  * @return <code>String</code> name of object owner queried
  */
 public String getObjectOwnerQueried() {
   // SYS and SYSTEM are treated like no owner, so names owned by them are shown without an owner
   // prefix.
   if (m_ownerName.equals("%") || m_ownerName.equalsIgnoreCase("SYS") ||
       m_ownerName.equalsIgnoreCase("SYSTEM")) {
     dbug("Analyze@getObjectOwnerQueried owner = null");
     return null;
   }
   else {
     dbug("Analyze@getObjectOwnerQueried owner = " + m_ownerName);
     return m_ownerName;
   }
 }

 /**
  * Retrieve name of object owner queried
  * @return <code>String</code> name of object owner queried
  */
 public String getOtherOwnerQueried() {
   // Unlike getObjectOwnerQueried, SYS and SYSTEM are returned here, so they can still filter the
   // search.
   if (m_ownerName.equals("%")) {
     dbug("Analyze@getOtherOwnerQueried owner = null");
     return null;
   }
   else {
     dbug("Analyze@getOtherOwnerQueried owner = " + m_ownerName + ", user = " + m_user);
     return m_ownerName;
   }
 }

 /**
  * Retrieve name of partition queried
  * @return <code>String</code> name of partition queried
  */
 public String getPartitionQueried() {
   // A partition filter applies only at partition levels and below (query type 4 or higher).
   if (m_partitionName.equals("%") || m_queryType < TABLE_PARTITIONS)
     return null;
   return m_partitionName;
 }

 /**
  * Retrieve name of subpartition queried
  * @return <code>String</code> name of subpartition queried
  */
 public String getSubPartitionQueried() {
   // A subpartition filter applies only at subpartition levels (query type 6 or higher).
   if (m_subPartitionName.equals("%") || m_queryType < TABLE_SUBPARTITIONS)
     return null;
   return m_subPartitionName;
 }

 /**
  * Retrieves current row for included and excluded lists
  */
 public void getCurrentRows() {
   if (m_analyzeDataSource != null)
     dbug("Analyze@CurrentRow included = " +
          Integer.toString(m_analyzeDataSource.getCurrentRow()));
   if (m_analyzeUIDataSource != null)
     dbug("Analyze@CurrentRow included UI = " +
          Integer.toString(m_analyzeUIDataSource.getFirstVisibleRow()));
   if (m_includeDataSource != null)
     dbug("Analyze@CurrentRow excluded = " +
          Integer.toString(m_includeDataSource.getCurrentRow()));
   if (m_includeUIDataSource != null)
     dbug("Analyze@CurrentRow excluded UI = " +
          Integer.toString(m_includeUIDataSource.getFirstVisibleRow()));
 }

 /**
  * Gets text that goes in header above analyze advanced options table
  * @return <code> String</code> message formatted with appropriate data.
  */
 public String getOptionsHeader() {
   return "Gather Statistics Options:  " + getCurrentName();
 }

 /**
  * Retrieves the connect string of the analyzed target
  * @return <code>String</code> connect string of the target
  */
 public String getTargetConnectString() {
   return m_analyzeTargetConnectString;
 }

 /**
  * Sets the connect string of the analyzed target
  * @param connectString <code>String</code> connect string of the target
  */
 public void setTargetConnectString(String connectString) {
   m_analyzeTargetConnectString = connectString;
 }

 /**
  * Retrieves index of method for analyzing target (none, delete, estimate, compute)
  * @return <code>String</code> index of method for analyzing target
  */
 public String getTargetAnalysis() {
   dbug("target analysis set to " + m_targetAnalysis);
   return Integer.toString(m_targetAnalysis);
 }

  /**
  * Retrieves index of method for analyzing target (none, delete, estimate, compute)
  * @return <code>int</code> index of method for analyzing target
  */
  public int getTargetAnalysisValue() {
    return m_targetAnalysis;
  }

  /**
   * Retrieves method for analyzing target (none, delete, estimate, compute)
   * @return <code>String</code> value of method for analyzing target
   */
  public String getTargetAnalysisText() {
     return convertAnalysisToText(m_targetAnalysis);
  }

  /**
   * Checks whether whole database to target is included in gather
   * @return <code>boolean</code> check whether whole database to target is included in gather
   */
  public boolean getIfTargetIncluded() {
    dbug("target analysis set to " + m_targetAnalysis);
    if (m_targetAnalysis == NOANALYSIS)
      return false;
    return true;
  }

  /**
   * Retrieves method for analyzing default (none, delete, estimate, compute)
   * @return <code>String</code> index of method for analyzing default
   */
  public String getDefaultAnalysis() {
    dbug("Analyze@getDefaultAnalysis() = " + Integer.toString(m_defaultAnalysis));
    return Integer.toString(m_defaultAnalysis);
  }

  /**
   * Retrieves Default Analysis Objects target with gather method selected (none, delete, estimate, compute)
   * @return <code>int</code> gather method selected for default analysis of objects
   */
  public int getDefaultAnalysisValue() {
    return m_defaultAnalysis;
  }

  /**
   * Retrieves string for Default Analysis  (none, delete, estimate, compute)
   * @return <code>String</code> string for Default Analysis Objects
   */
  public String getDefaultAnalysisText() {
     return convertAnalysisToText(m_defaultAnalysis);
  }

  /**
   * Converts integer to string for analysis methods
   * @param gatherOption analysis method
   * @return <code>String</code> string version of integer for analysis methods
   */
  public String convertAnalysisToText(int gatherOption) {
      if (gatherOption == DELETE) {
        return "Delete";
      } else if (gatherOption == ESTIMATE) {
        return "Estimate";
      } else {
        return "Compute 100%";
      }
   }

   /**
    * Retrieves default sampling method (row, block)
    * @return <code>String</code> index of method for sampling
    */
   public String getDefaultSampling() {
     dbug("Analyze@getDefaultSampling() = " + Integer.toString(m_defaultSampling));
     return Integer.toString(m_defaultSampling);
   }

   /**
    * Retrieves default sampling method (row, block)
    * @return <code>int</code> default sampling method
    */
   public int getDefaultSamplingValue() {
     return m_defaultSampling;
   }

   /**
    * Retrieves string for default sampling method (row, block)
    * @return <code>String</code> string for default sampling method
    */
   public String getDefaultSamplingText() {
     return convertSamplingToText(m_defaultSampling);
   }

   /**
    * Converts integer to string for sampling options
    * @param samplingOption sampling option
    * @return <code>String</code> string version of integer for sampling options
    */
   public String convertSamplingToText(int samplingOption) {
       if (samplingOption == ROW) {
         return "Row";
       } else if (samplingOption == BLOCK) {
         return "Block";
       } else {
         return null;
       }
    }

   /**
    * Sets error message
    * @param error <code>String</code> (filled) error message to be passed to error page if necessary
    */
   public void setError(String error) {
     m_Error = error;
   }

   /**
    * Retrieves any error message
    * @return <code>String</code> error message
    */
   public String getError() {
     return m_Error;
   }

   /**
    * Checks if error has occurred
    * @return <code>boolean</code> error Status
    */
   public boolean getIfError() {
     return (m_Error != null);
   }

   /**
    * converts analysis text to its integer value
    * @param text <code>String</code> one of the Strings (compute, estimate, delete) to be converted to the correct integer
    * @return <code>String</code> integer value.
    */
   public String convertTextToAnalysis(String text) {
     if (text.equals("Delete"))
       return Integer.toString(DELETE);
     else if (text.equals("Estimate"))
       return Integer.toString(ESTIMATE);
     else
       return Integer.toString(COMPUTE);
   }

   /**
    * Sets the default analysis value for all objects
    * @param value <code>String</code> integer value.
    */
   public boolean setDefaultAnalysis(String value) {
     dbug("Analyze@setDefaultAnalysis() called with " + value);
     return (setAnalysis(value, true));
   }

   /**
    * Sets the target analysis value and resets the database row to default options
    * @param value <code>String</code> integer value.
    */
   public boolean setTargetAnalysisToDefault(String value) {
     // The whole-database row is reset to the default method and sampling before the target value
     // is stored.
     int target = new Integer(value).intValue();
     if (m_targetAnalysis != target) {
       m_targetAnalysis = target;
     }
     getAnalyzeDataSource();
     for (int i = 0; i < m_analyzeDataSource.getRowCount(); ++i) {
       // data source columns are read shifted by one, as in getCurrent
       String name = (String)m_analyzeDataSource.getDataAt(i, NAME - 1);
       if (name != null && name.equals("All Objects in Database")) {
         m_analyzeDataSource.setDataAt(i, METHOD, getDefaultAnalysisText());
         m_analyzeDataSource.setDataAt(i, SAMPLING, getDefaultSamplingText());
       }
     }
     return (setAnalysis(value, false));
   }

   /**
    * Sets the target analysis value
    * @param value <code>String</code> integer value.
    */
   public boolean setTargetAnalysis(String value) {
     dbug("Analyze@setTargetAnalysis() called with " + value);
     return (setAnalysis(value, false));
   }

   /**
    * Internal method to Set analysis value based on parameters
    * @param value <code>String</code> integer value.
    * @param isDefault <code>boolean</code> whether target is default or not
    */
   private boolean setAnalysis(String value, boolean isDefault) {
     try {
       Integer num = new Integer(value);
       int gather = num.intValue();
       dbug("Analyze@setAnalysis value = " + num.toString());

       // Only the four method codes (0 to 3) are accepted. Non-numeric input returns false.
       if (gather == NOANALYSIS || gather == COMPUTE || gather == DELETE ||
           gather == ESTIMATE) {
         // A default change is pushed into every row of the included list; a target change only
         // updates the field.
         if (isDefault) {
           m_defaultAnalysis = gather;
           // set default analysis method for all rows
           getAnalyzeDataSource();
           for (int i = 0; i < m_analyzeDataSource.getRowCount(); ++i) {
             m_analyzeDataSource.setDataAt(i, METHOD, getDefaultAnalysisText());
           }
         }
         else {
           if (m_targetAnalysis != gather) {
             m_targetAnalysis = gather;
           }
         }
         dbug("Analyze@setAnalysis to " + Integer.toString(gather));
         return true;
       }
       else
         return false;
     }
     catch (NumberFormatException nfe) {
       return false;
     }
   }


   /**
    * Sets the estimate value
    * @param value <code>String</code> double value of estimate.
    */
   public boolean setDefaultEstimate(String value) {
     dbug("Analyze@setDefaultEstimate() called with " + value);
     return (setEstimate(value, true));
   }

   /**
    * Sets the estimate target value
    * @param value <code>String</code> double value of estimate.
    */
   public boolean setTargetEstimate(String value) {
     dbug("Analyze@setTargetEstimate() called with " + value);
     return (setEstimate(value, false));
   }

   /**
    * Sets the estimate
    * @param value <code>String</code> double value of estimate.
    * @param isDefault <code>boolean</code> whether default or not
    */
   private boolean setEstimate(String value, boolean isDefault) {
     double estimate = 0;

     try {
       if (value == null)
         return false;
       Double num = new Double(value);
       estimate = num.doubleValue();
       // Accepted values are 0 to 100 percent, or AUTO_SAMPLE_SIZE (-1). Anything else returns
       // false without changing state.
       if (!((estimate < 0 || estimate > 100) && estimate != AUTO_SAMPLE_SIZE)) {
         if (isDefault) {
           if (m_defaultEstimate != estimate) {
           m_defaultEstimate = estimate;
           // set default estimate for all rows
           getAnalyzeDataSource();
           for (int i = 0; i < m_analyzeDataSource.getRowCount(); ++i) {
             m_analyzeDataSource.setDataAt(i, PERCENTAGE,
                                           Double.toString(m_defaultEstimate));
           }
           }
         }
         else if (m_targetEstimate != estimate) {
           m_targetEstimate = estimate;
         }
         dbug("Analyze@setEstimate to " + Double.toString(estimate));
         return true;
       }
       else
         return false;
     }
     catch (NumberFormatException nfe) {
       return false;
     }
   }


   /**
    * Sets the sampling value
    * @param value <code>String</code> integer value of sampling
    */
   public boolean setDefaultSampling(String value) {
     dbug("Analyze@setDefaultSampling() called with " + value);
     return (setSampling(value, true));
   }

   /**
    * Sets the sampling target
    * @param value <code>String</code> integer value of sampling target
    */
   public boolean setTargetSampling(String value) {
     dbug("Analyze@setTargetSampling() called with " + value);
     return (setSampling(value, false));
   }

   /**
    * Internal method to set value of sampling
    * @param value <code>String</code> integer value of sampling target
    * @param isDefault <code>boolean</code> whether default or not
    */
   private boolean setSampling(String value, boolean isDefault) {
     try {
       Integer num = new Integer(value);
       int samp = num.intValue();

       dbug("Analyze@setSampling value = " + num.toString());

       // Only ROW (1) and BLOCK (2) are accepted.
       if (samp == ROW || samp == BLOCK) {
         if (isDefault) {
           m_defaultSampling = samp;
           // set default sampling method for all rows
           getAnalyzeDataSource();
           for (int i = 0; i < m_analyzeDataSource.getRowCount(); ++i) {
             m_analyzeDataSource.setDataAt(i, SAMPLING, getDefaultSamplingText());
           }
         }
         else if (m_targetSampling != samp) {
             m_targetSampling = samp;
         }
         return true;
       }
       else
         return false;
     }
     catch (NumberFormatException nfe) {
       return false;
     }
   }



   /**
    * Retrieve Default estimate from AnalyzeBean.m_defaultEstimate
    * @return <code>double</code>
    */
  public double getDefaultEstimateValue() {
    return m_defaultEstimate;
  }

  /**
   * Retrieve Target estimate from AnalyzeBean.m_targetEstimate
   * @return <code>double</code>
   */
  public double getTargetEstimateValue() {
    return m_targetEstimate;
  }



  /**
   * Retrieve Default estimate from AnalyzeBean.m_defaultEstimate
   * @return <code>String</code> String value of defaultEstimate
   */
  public String getDefaultEstimate() {
    try {
      if (m_defaultEstimate == AUTO_SAMPLE_SIZE) {
        return " ";
      }
      else {
        return Double.toString(m_defaultEstimate);
      }
    } catch (Exception ignore) {
      return " ";
    }
  }

  /**
   * Retrieve Current estimate from current cell in AnalyzeBean.m_analyzeDataSource
   * @return <code>String</code> String value of current row estimate
   */
  public String getCurrentEstimate() {
    try {
      // AUTO_SAMPLE_SIZE is shown as a blank. A missing or non-numeric cell is also shown blank.
      if (new Double(getCurrent(PERCENTAGE)).doubleValue() == AUTO_SAMPLE_SIZE) {
        return " ";
      } else {
        return getCurrent(PERCENTAGE);
      }
    } catch (Exception ignore) {
      return " ";
    }
  }

  /**
   * Retrieve Current Estimate Selected
   * @return <code>int</code> corresponds to jsp select code
   */
 public int getCurrentEstimateSelected() {
   try {
      // 1 selects the automatic sample size in the form; 2 selects an explicit percentage.
      if (new Double(getCurrent(PERCENTAGE)).doubleValue() == AUTO_SAMPLE_SIZE) {
        return 1;
      } else {
        return 2;
      }
    } catch (Exception ignore) {
      return 1;
    }
  }

  /**
   * Retrieve if Default Estimate is estimate or not defaulted
   * @return <code>int</code> corresponds to jsp select code
   */
 public int getEstimateDefaulted() {
   if (m_defaultEstimate == AUTO_SAMPLE_SIZE) {
     return 1;
   } else {
     return 2;
   }
 }

 /**
  * Retrieve m_targetEstimate
  */
  public String getTargetEstimate() {
    try {
      if (m_targetEstimate == AUTO_SAMPLE_SIZE) {
        return " ";
      }
      else {
        return Double.toString(m_targetEstimate);
      }
    } catch (Exception ignore) {
      return " ";
    }
  }

  /**
   * Clears model used by excluded objects
   */
  public void refreshExcludedObjectList() {
    m_includeUIDataSource = null;
    m_includeDataSource = null;
  }

  /**
   * Records level at which browsing is done down to partition level
   */
  public void setQueryType(int refreshType, String objectName, String owner,
                           String partition, String subPartition) {
    // A null argument becomes "%", the wildcard that the get...Queried methods treat as "nothing
    // queried".
    if (objectName == null)
      objectName = "%";
    if (owner == null)
      owner = "%";
    if (partition == null)
      partition = "%";
    if (subPartition == null)
      subPartition = "%";
    // The excluded list is dropped only when the level or a filter actually changed, so repeated
    // identical calls keep the fetched rows.
    if (m_queryType != refreshType ||
        !m_objectName.equals(objectName) ||
        !m_ownerName.equals(owner) ||
        !m_partitionName.equals(partition) ||
        !m_subPartitionName.equals(subPartition)) {
      refreshExcludedObjectList();
      // INSTANCES (0) and GET_INSTANCE (-1) leave the current hierarchy level unchanged while
      // still recording the new filters.
      if (refreshType > INSTANCES) {
        m_queryType = refreshType;
      }
      m_objectName = objectName;
      m_ownerName = owner;
      m_partitionName = partition;
      m_subPartitionName = subPartition;
    }
    // If no job user has been chosen, it defaults to the owner filter, which may be "%".
    if (m_user == null || m_user.equals("%")) {
      m_user = m_ownerName;
    }
    dbug("Analyze@setQueryType (" + Integer.toString(refreshType) + ") owner = " + m_ownerName + ", object = " + m_objectName +
         ", part = " + m_partitionName + ", sub = " + m_subPartitionName);
  }

   /**
   * Records level at which browsing is done
   */
  public void setQueryType(int refreshType, String objectName) {
    // Unlike the five-argument form, this overload always applies refreshType and leaves the
    // owner, partition and subpartition filters as they are.
    if (objectName == null)
      objectName = "%";
    if (m_ownerName != null)
    {}
    if (m_queryType != refreshType ||
        !m_objectName.equals(objectName)) {
      refreshExcludedObjectList();
      m_queryType = refreshType;
      m_objectName = objectName;
    }
    dbug("Analyze!handleGoEvent setQueryType (" +
         Integer.toString(refreshType) + ") schema = " + m_ownerName +
         ", object = " +
         m_objectName);
  }

  /**
   * Retrieves Model for Included data table.
   * If ResultSet and Data model does not yet exist, it will create new ones.
   * @return <code>AnalyzeDataSource</code> Model for Included data table
   */
  public AnalyzeDataSource getAnalyzeDataSource() {
    if (m_analyzeDataSource == null) {
      fetchObjectsForAnalysis(GET_INSTANCE);
      m_analyzeDataSource = new AnalyzeDataSource(m_resultSet,
                                                  GET_INSTANCE, this);
    }
    return m_analyzeDataSource;
  }

  /**
   * Retrieves TableUI for Included data table
   * If Data model does not yet exist, it will create it.
   * @return <code>AnalyzeUIDataSource</code> TableUI for Included data table
   */
  public AnalyzeUIDataSource getAnalyzeTableUI() {
    if (m_analyzeUIDataSource == null) {
      m_analyzeDataSource = getAnalyzeDataSource();
      m_analyzeUIDataSource = new AnalyzeUIDataSource(m_analyzeDataSource);
    }
    return m_analyzeUIDataSource;
  }

  public String getObjectsIncludedFromPage() {
    // Walks from ten rows past the first visible row down to row 1, collecting moved objects. The
    // list is built from the highest row downward.
    int row = m_includeUIDataSource.getFirstVisibleRow()+10;
    StringBuffer buf = new StringBuffer("");
    for (; row>0; row--) {
      String loc = m_includeDataSource.getMovedObjectAt(row);
      if (loc != null)
        buf.append(",").append(loc);
    }
    // Drops the leading comma. For example, ",A,B" becomes "A,B"; an empty result stays "".
    if (buf.length() > 0)
      buf.deleteCharAt(0);
    return buf.toString();
  }

  public String getObjectsExcludedFromPage() {
    int row = m_analyzeUIDataSource.getFirstVisibleRow()+10;
    StringBuffer buf = new StringBuffer("");
    for (; row>0; row--) {
      String loc = m_analyzeDataSource.getMovedObjectAt(row);
      if (loc != null)
        buf.append(",").append(loc);
    }
    if (buf.length() > 0)
      buf.deleteCharAt(0);
    return buf.toString();
  }


  /**
   * Retrieves Model for Excluded data table.
   * If ResultSet and Data model does not yet exist, it will create new ones.
   * @return <code>AnalyzeDataSource</code> Model for Excluded data table
   */
  public AnalyzeDataSource getIncludeDataSource() {
    if (m_includeDataSource == null) {
      fetchObjectsForAnalysis(m_queryType);
      m_includeDataSource = new AnalyzeDataSource(m_resultSet, m_queryType, this);
      // Row 0 is the header, so the first data row is 1.
      m_includeDataSource.setCurrentRow(0+1);  // row begins at offset one + header
    }
    return m_includeDataSource;
  }

  /**
   * Retrieves TableUI for Excluded data table.
   * If Data model does not yet exist, it will create it.
   * @return <code>AnalyzeUIDataSource</code> TableUI for Excluded data table
   */
  public AnalyzeUIDataSource getIncludeTableUI() {
    if (m_includeUIDataSource == null) {
      m_includeDataSource = getIncludeDataSource();
      m_includeUIDataSource = new AnalyzeUIDataSource(m_includeDataSource);
    }
    return m_includeUIDataSource;
  }

  /**
   * Retrieves current object schema
   * @return <code>String</code> schema the current object is in
   */
 public String getCurrentOwner() {
  return getCurrent(OWNER);
 }


 /**
  * Get current object name
  * @return <code>String</code> get current object name
  */
 public String getCurrentName() {
   return getCurrent(NAME);
 }

 /**
  * Retrieve current row object type
  * @return <code>String</code> object type (schema, table, etc)
  */
 public String getCurrentType() {
   return getCurrent(TYPE);
 }

 /**
  * Returns clause for Apply the above options to all selected: ___ for jsp
  * @return <code>String</code> form specific to analyze method currently row corresponds to
  */
 public String getApplyClause() {
   String cur = getCurrent(TYPE);
   int index = 0;
   // Scans the type names from the end and keeps the lowest index whose upper-case name starts
   // with the trimmed current type. For example, "TABLE PARTITION" matches "Table Partitions" (3).
   // If nothing matches, the result stays 0 ("Schemas").
   for (int i = analyzeObjectTypesSansTarget.length; i > 0; index =
        analyzeObjectTypesSansTarget[--i].toUpperCase().startsWith(cur.trim()) ?
        i : index);
   return "Apply the above options to all selected " +
       analyzeObjectTypesSansTarget[index].toLowerCase();
 }

 /**
  * Retrieves current analyze method
  * @return <code>String</code> current analyze method
  */
 public String getCurrentMethod() {
   // The appended space guarantees that indexOf finds a space, so the first word is returned. For
   // example, "Compute 100%" gives "Compute" and "Delete" gives "Delete".
   String method = getCurrent(METHOD) + " ";
   return method.substring(0, method.indexOf(' '));
 }

  /**
   * Retrieves  JSP integer value of current analyze method   (delete, estimate, compute)
   * @return <code>String</code> JSP integer representation of current analyze method
   */
  public String getCurrentMethodSelected() {
     return convertTextToAnalysis(getCurrentMethod());
  }

  /**
   * Sets value in all rows of current type
   * @param value <code>Object</code> value being filled in for fields
   * @param col <code>int</code> column to be filled
   */
  private void setAllToCurrent(Object value, int col) {
    String currType = getCurrentType();
    dbug("Analyze@setAllToCurrent called...");
    for (int i = 0; i < m_analyzeDataSource.getRowCount(); ++i) {
      // data source columns are read shifted by one, as in getCurrent
      if (currType.equals((String)m_analyzeDataSource.getDataAt(i, TYPE - 1))) {
        m_analyzeDataSource.setDataAt(i, col, value);
      }
    }
  }

  /**
   * Sets analyze method of current object type
   * @param value <code>Object</code> JSP integer value of the method
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentMethod(Object value, boolean applyToAll) {
    String method;
    if (value.equals(Integer.toString(ESTIMATE))) {
      method = "Estimate";
    } else if (value.equals(Integer.toString(DELETE))) {
      method = "Delete";
    } else {
      method = "Compute 100%";
    }
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(), METHOD,
                                  method);
    if (applyToAll) {
      setAllToCurrent(method, METHOD);
    }
  }

  /**
   * Retrieves current estimated percentage
   * @return <code>String</code> current estimated percentage
   */
  public String getPercentage() {
    return getCurrent(PERCENTAGE);
  }

  /**
   * Sets Percentage of current object type
   * @param value <code>Object</code> value being filled in for fields
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentPercentage(Object value, boolean applyToAll) {
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(),
                                  PERCENTAGE, value);
    if (applyToAll) {
      setAllToCurrent(value, PERCENTAGE);
    }
  }

  /**
   * Retrieves current sampling method
   * @return <code>String</code> current sampling method
   */
  public String getSampling() {
    return getCurrent(SAMPLING);
  }

  /**
   * Returns JSP representation of current sampling method
   * @return <code>String</code> JSP representation of current sampling method
   */
  public String getCurrentSamplingSelected() {
    if (getCurrent(SAMPLING).equals("Block")) {
      return Integer.toString(BLOCK);
    } else return Integer.toString(ROW);

  }

  /**
   * Sets sampling of current object type
   * @param value <code>Object</code> value being filled in for fields
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentSampling(Object value, boolean applyToAll) {
    if (value == null) {
      value = "Row";
    }
    // Any value other than the BLOCK code, including null, is stored as "Row".
    String sampling = (value.equals(Integer.toString(BLOCK))) ? "Block" : "Row";
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(), SAMPLING,
                                  sampling);
    if (applyToAll) {
      setAllToCurrent(sampling, SAMPLING);
    }
  }

  /**
   * Determines if sampling applies to current item
   * @return <code>boolean</code> If sampling applies to current object type
   */
  public boolean getIfSamplingApplies() {
    // Sampling, scope, degree, granularity and cascade all apply only to rows whose type does not
    // start with "INDEX".
    return !getCurrentType().startsWith("INDEX");
  }

  /**
   *  Retrieves current scope
   * @return <code>String</code> current scope
   */
  public String getCurrentScope() {
    return getCurrent(SCOPE);
  }

  /**
   * Retrieve Scope Numerical Value
   * @return <code>String</code> Scope numerical value
   */
  public String getScopeValue() {
    String current = getCurrent(SCOPE);
    if (current.equals("Indexed Columns")) {
      return Integer.toString(INDEXED_COLUMNS);
    } else if (current.equals("Hidden Columns")) {
      return Integer.toString(HIDDEN_COLUMNS);
    } else {
      return Integer.toString(ALL_COLUMNS);
    }
  }

  /**
   * Sets scope of current object type
   * @param value <code>Object</code> value being filled in for fields
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentScope(Object value, boolean applyToAll) {
    if (!getIfScopeApplies())
      return;
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(), SCOPE,
                                  value);
    if (applyToAll) {
      setAllToCurrent(value, SCOPE);
    }
  }

  /**
   * Determines if scope applies to current item
   * @return <code>boolean</code> If scope applies to current object type
   */
  public boolean getIfScopeApplies() {
    return !getCurrentType().startsWith("INDEX");
  }

  /**
   * Returns whether current schema row is selected
   * @return <code>boolean</code> Whether current schema row is selected
   */
  public boolean getIfSchemaCurrent() {
    return getCurrentType().equals("SCHEMA");
  }

  /**
   * Returns current degree
   * @return <code>String</code> Current degree
   */
  public String getDegree() {
    return getCurrent(DEGREE);
  }

  /**
   * Sets degree of current object type
   * @param value <code>Object</code> value being filled in for fields
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentDegree(Object value, boolean applyToAll) {
    if (!getIfDegreeApplies())
      return;
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(), DEGREE,
                                  value);
    if (applyToAll) {
      setAllToCurrent(value, DEGREE);
    }
  }

  /**
   * Determines if Degree applies to current item
   * @return <code>boolean</code> If degree applies to current object type
   */
  public boolean getIfDegreeApplies() {
    return !getCurrentType().startsWith("INDEX");
  }

  /**
   * Determines result value of current degree
   * @return <code>String</code> Current degree in table
   */
  public String getCurrentDegree() {
    try {
      // DEFAULT_DEGREE is shown as blank, so the form displays the default-degree choice.
      if (new Double(getCurrent(DEGREE)).doubleValue() == DEFAULT_DEGREE) {
        return " ";
      } else {
        return getCurrent(DEGREE);
      }
    } catch (Exception ignore) {
      return " ";
    }
  }

  /**
   * Determines result value of degree being Selected
   * @return <code>int</code> Selected number corresponding to degree
   */
  public int getCurrentDegreeSelected() {
   try {
      if (new Double(getCurrent(DEGREE)).doubleValue() == DEFAULT_DEGREE) {
        return 1;
      } else {
        return 2;
      }
    } catch (Exception ignore) {
      return 1;
    }
  }

  /**
   * Retrieves current granularity
   * @return <code>String</code> current granularity of current schema row
   */
  public String getCurrentGranularity() {
    return getCurrent(GRANULARITY);
  }

  /**
   * Sets granularity of current object type
   * @param value <code>Object</code> value being filled in for fields
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentGranularity(Object value, boolean applyToAll) {
    if (!getIfGranularityApplies())
      return;
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(), GRANULARITY,
                                  value);
    if (applyToAll) {
      setAllToCurrent(value, GRANULARITY);
    }
  }

  /**
   * Determines if Granularity applies to current item
   * @return <code>boolean</code> If granularity applies to current object type
   */
   public boolean getIfGranularityApplies() {
    return !getCurrentType().startsWith("INDEX");
  }

  /**
   * Checks if current row cascade is applied
   * @return <code>boolean</code> Whether cascade is applied
   */
  public boolean getCurrentCascadeApplied() {
    return getCurrent(CASCADE).equals("Yes");
  }

  /**
   * Checks if current row degree is not zero
   * @return <code>boolean</code> Whether degree is applied
   */
  public boolean getCurrentDegreeApplied() {
    try {
      double test = new Double(getCurrent(DEGREE)).doubleValue();
      // A degree of zero means no parallel degree applies. A value that cannot be parsed counts as
      // applied.
      if (test == DEGREE_ZERO || test == 0) {
        return false;
      } else {
        return true;
      }
    } catch (Exception ignore) {
      return true;
    }
  }


  /**
   * Sets cascade option of current object type
   * @param value <code>Object</code> value being filled in for fields
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentCascadeOption(Object value, boolean applyToAll) {
    if (!getIfCascadeOptionApplies())
      return;
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(), CASCADE,
                                  value);
    if (applyToAll) {
      setAllToCurrent(value, CASCADE);
    }
  }

    /**
     * Determines if cascade option applies to current item
     * @return <code>boolean</code> If cascade option applies to current object type
     */
    public boolean getIfCascadeOptionApplies() {
      return !getCurrentType().startsWith("INDEX");
    }

  /**
   * Retrieves current gathering options
   * @return <code>String</code> current gathering options
   */
  public String getGathering() {
    return getCurrent(OPTIONS);
  }
  /**
   * Determines result value of gathering method being Selected
   * @return <code>int</code> Selected number corresponding to gathering method
   */
  public int getCurrentGatheringSelected() {
    // Unrecognised values fall back to Gather Auto on release 9 or later, and to Gather Stale
    // before that.
    String current = getCurrent(OPTIONS);
    if (current.equals("Gather Stale")) {
      return GATHER_STALE;
    } else if (current.equals("Gather Empty")) {
      return GATHER_EMPTY;
    } else if (current.equals("Gather All")) {
      return GATHER_ALL;
    } else if (getIfVersion9OrHigher()) {
      return GATHER_AUTO;
    } else {
      return GATHER_STALE;
    }
  }


  /**
   * Sets options of current object type
   * @param value <code>Object</code> value being filled in for fields
   * @param applyToAll <code>boolean</code> Apply to all of selected type
   */
  public void setCurrentGatherOption(Object value, boolean applyToAll) {
    if (value == null ) {
      value = (getIfVersion9OrHigher())?"Gather Auto":"Gather Stale";
    }
    // Codes 2, 3 and 4 match GATHER_STALE, GATHER_EMPTY and GATHER_ALL; any other value gets the
    // release-dependent default.
    String gather =
        (value.equals(Integer.toString(2)) ? "Gather Stale" :
         (value.equals(Integer.toString(3)) ? "Gather Empty" :
          (value.equals(Integer.toString(4)) ? "Gather All" :
           (getIfVersion9OrHigher()? "Gather Auto" : "Gather Stale"))));
    m_analyzeDataSource.setDataAt(m_analyzeDataSource.getCurrentRow(), OPTIONS,
                                  gather);
    if (applyToAll) {
      setAllToCurrent(gather, OPTIONS);
    }
  }



  /**
   * Retrieves current content at cell for current row of index number
   * @param i <code>int</code> index of column in object table
   * @return <code>String</code> data within the current cell at column i
  */
  private String getCurrent(int i) {
    // Data source columns are read one position lower than the index constants, except PERCENTAGE,
    // which is read at its own index. For example, NAME (1) reads column 0 and PERCENTAGE (10)
    // reads column 10.
    if (i != PERCENTAGE) {
      i -= 1;
    }
    return (String) m_analyzeDataSource.getDataAt(m_analyzeDataSource.
                                                  getCurrentRow(), i);
  }

  /**
   * Determines if gather options apply to current item
   * @return <code>boolean</code> If gather options applies to current object type
   */
  public boolean getIfGatherOptionApplies() {
    String type = getCurrentType();
    // Gather options apply only to schema and whole-database rows.
    return (type.equals("SCHEMA") || type.equals("DATABASE"));
  }

  /**
   * Executes SQL statements generated for object
   */
  public void executeSQL() {
      dbug("Analyze@executeSQL() started.");
      if (m_analyzeDataSource != null) {
        dbug("Analyze@executeSQL() made it here.");
        EMConnection conn = getEMConnection();
        setError(m_analyzeDataSource.executeSQL(conn));
      }
  }

    /**
     * getOracleUser
     * @param pageInfo
     * @return
     */
    public String getOracleUser(PageInfo pageInfo) {
        return DBLoginUtil.getUsername(pageInfo);
    }

    /**
     * getOraclePassword
     * @param pageInfo
     * @return
     */
    public String getOraclePassword(PageInfo pageInfo) {
        return DBLoginUtil.getPassword(pageInfo);
    }

    /**
     * getOracleRole
     * @param pageInfo
     * @return
     */
    public String getOracleRole(PageInfo pageInfo) {
        return DBLoginUtil.getRole(pageInfo);
    }

  /**
   * Submit job to Analyze Object scripts
   * @param pageInfo PageInfo
   * @param alreadySentIntoGrid boolean
   * @param sb ScheduleBean
   * @return
   */
   public Hashtable submitJob(PageInfo pageInfo, boolean alreadySentIntoGrid,
                             ScheduleBean sb) {

     boolean implicitTransactionStatus = true;
     Hashtable htbError = null;
     ServletContext servletContext = pageInfo.getServletContext();
     Connection conn = null;

      ConfigManager configManager = ConfigManager.getInstance(servletContext);
      HttpServletRequest request = pageInfo.getServletRequest();

     // A resubmitted form (back or refresh) returns null without scheduling, the same as a
     // successful submit.
     if (alreadySentIntoGrid) {
       return htbError;
       // this is in order to prevent the form from being processed if the back or refresh button is used
     }
     try {
       String task = getTaskID();
       String targetName = getTargetName(pageInfo);
       String targetType = getTargetType(pageInfo);

       String username = getHostUser();
       String password = m_hostPassword;
       String dbUserName = getOracleUser(pageInfo);
       String dbPassword = getOraclePassword(pageInfo);
       String dbRole = getOracleRole(pageInfo);

       String currentLoggedinUser = LoginUtil.getUserName(request);

           //load drivers
           try {
             Class.forName("oracle.jdbc.driver.OracleDriver");
           } catch (ClassNotFoundException e) {
             dbug("Could not load jdbc drivers: exiting ...\n");
             System.exit(1);
           }

       conn = getRepositoryConnection(pageInfo);
       // Autocommit is turned off so that the job is stored only by the explicit commit after
       // scheduleJob.
       conn.setAutoCommit(false);

       Target[] targets = new Target[1];
       targets[0] = new Target(targetName, targetType);


         dbug("Analyze@submitJob target = " + targetName);
     dbug("Analyze@submitJob type = " + targetType);

       int n = 1;
       // A role other than normal needs three more parameters: the "as <role>" suffix, the SYSDBA
       // credential set and its column names.
       if (dbRole != null && !dbRole.equals("") && !dbRole.equals("normal")) {
         n = 4;
       }
       Parameter[] parameters = new Parameter[n];


       String SQL = getGeneratedSQL();
       // The appended "." and "run" lines end and execute the PL/SQL block in the script. They
       // count toward the size limit below.
       SQL = SQL + "\n." + "\n run";

       StringBuffer tempString = new StringBuffer (SQL);
       // Scripts longer than SQL_SCRIPT_SIZE (4000) characters are not scheduled; an error table
       // is returned instead.
       if (tempString.length() > SQL_SCRIPT_SIZE) {
         //Cannot proceed with this job because it is very big.
         Hashtable errorTable = new Hashtable();
         ResourceBundle dbObjectMsg = ResourceBundle.getBundle(
           (dbObjectMsgClass == null ?
            dbObjectMsgClass =
            loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
            dbObjectMsgClass).getName(), getLocale());

         if (m_rb == null) {
           m_rb = ResourceBundle.getBundle(
               (analyzeMsgClass == null ?
            analyzeMsgClass =
            loadClass("oracle.sysman.db.rsc.alyz.AnalyzeMsg") :
            analyzeMsgClass).getName(), getLocale());
         }
         errorTable.put("titleText", dbObjectMsg.getString("SQL_ERROR"));
         // put the generated title into the hashtable
         m_submitJobSuccessful = false;
         return errorTable;
     } else {

       parameters[0] = new Parameter("sql_script", SQL);

       if (n == 4) {
         String dbStatement = "as " + dbRole; //format: as sysdba
         parameters[1] = new Parameter("db_role_suffix", dbStatement);

         parameters[2] = new Parameter("credential_set_name",
                                       "DBCredsSYSDBA");

         String[] columns = new String[3];
         columns[0] = DB_CREDS_PRIV_USER;
         columns[1] = DB_CREDS_PRIV_PASS;
         columns[2] = DB_CREDS_PRIV_ROLE;
         parameters[3] = new Parameter("credential_columns", columns);
       }

       for (int i = 0; i < parameters.length; i++) {
         dbug("Analyze@submitJob Parameter " +
               parameters[i].getName() + " = " +
              parameters[i].getScalarValue());
       }

       String taskID = getTaskID();
       String taskDesc = getTaskDesc();

       dbug("Analyze@submitJob task  = " + taskID);

       Schedule sched = null;
       ScheduleData schedData =  new ScheduleData(sb);

       sched = schedData.getSchedule();

       // Null when both the host and database credentials match the user's preferred ones. In that
       // case the job uses the preferred credentials.
       JobCredRecord[] creds = getDBJobOverrideCredentials(pageInfo, targetName, targetType, currentLoggedinUser);
       m_jobId = JobManager.instance().scheduleJob(conn, taskID
                                             , "SQLScript"
                                             , taskDesc, targets, parameters
                                             , sched, creds);


         dbug("Job " + taskID +
             " successfully submitted, id is " + m_jobId[0] + " exec id " + m_jobId[1]);

         // The commit happens only after scheduleJob returns; any exception before this leaves the
         // success flag false.
         conn.commit();
         m_submitJobSuccessful = true;
       } // end if tempString.length()

    }  //end try
      catch (SQLException e) {
        dbug("ANALYZE BEAN: Caught SQL exception in submit Job");

        htbError = new Hashtable();
        ResourceBundle dbObjectMsg = ResourceBundle.getBundle(
          (dbObjectMsgClass == null ?
           dbObjectMsgClass =
           loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
           dbObjectMsgClass).getName(), getLocale());

        htbError.put("titleText", dbObjectMsg.getString("SQL_ERROR"));
        // put the generated title into the hashtable
        String error = e.getMessage();

        htbError.put("mainText", error);
        // put the generated text into the hashtable
        m_submitJobSuccessful = false;

      }
      catch (Exception e) {
        htbError = new Hashtable();
        ResourceBundle dbObjectMsg = ResourceBundle.getBundle(
          (dbObjectMsgClass == null ?
           dbObjectMsgClass =
           loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
           dbObjectMsgClass).getName(), getLocale());

        htbError.put("titleText", dbObjectMsg.getString("SQL_ERROR"));
        String error = e.getMessage();

        htbError.put("mainText", error);
        m_submitJobSuccessful = false;
     }
     finally {
           try {
               if (conn != null) {
                   // The rollback runs after every call. After a commit it has nothing to undo; on
                   // failure it discards partial job rows.
                   conn.rollback();
                   conn.close();
               }
           } catch (Exception ex) {
               m_submitJobSuccessful = false;
         }
     }
     // Null means success or an ignored resubmit; otherwise the table holds "titleText" and
     // possibly "mainText".
     return htbError;
   }

    private JobCredRecord[] getDBJobOverrideCredentials(PageInfo pageInfo, String targetName,
                                                        String targetType, String currentLoggedinUser) throws SQLException {
        // Get both Database host and Database login credentials of user.
        JobCredRecord[] creds = null;
        int totalCreds = 0;
        JobCredRecord hostCreds = getDbHostOverrideCredentials(pageInfo, targetName, targetType, currentLoggedinUser);
        JobCredRecord dbCreds = getDbOverrideCredentials(pageInfo, targetName, targetType, currentLoggedinUser);
        // Host credentials, when present, come first in the array and database credentials follow.
        // The array is null when neither is needed.
        if (hostCreds != null) totalCreds++;
        if (dbCreds != null) totalCreds++;
        if (totalCreds > 0) {
            creds = new JobCredRecord[totalCreds];
            int index = 0;
            if (hostCreds != null) {
                creds[index++] = hostCreds;
            }
            if (dbCreds != null) {
                creds[index++] = dbCreds;
            }
        }
        return creds;
    }

     /**
      * getDbHostOverrideCredentials
      * @param pageInfo
      * @param targetName
      * @param targetType
      * @param currentLoggedinUser
      * @return
      * @exception SQLException
      */
     private JobCredRecord getDbHostOverrideCredentials(PageInfo pageInfo, String targetName,
                                                        String targetType, String currentLoggedinUser) throws SQLException {
        // default target type when none is known
        if (targetType == null || targetType.equals("")) {
            targetType = "oracle_database";
        }
        String credSet = "DBHostCreds";
        String[] cols = new String[2];
        String[] colsValues = new String[2];
        cols[0] = DB_HOST_CREDS_USER;
        cols[1] = DB_HOST_CREDS_PASS;
        colsValues[0] = getHostUser();
        colsValues[1] = m_hostPassword;
        EMConnection conn = getRepositoryConnection(pageInfo);
        // Are the user's host credentials different from the preferred ones?
        if (CredsUtil.matchCreds(conn, targetName, targetType, credSet, currentLoggedinUser, colsValues)) {
            // nope, use preferred credentials, don't create a job override
            dbug("Use preferred host credentials");
            return null;
        } else {
            // yes, create a job override
            CredRowRecord dbCreds[] = new CredRowRecord[2];
            dbCreds[0] = new CredRowRecord(cols[0], colsValues[0]);
            dbCreds[1] = new CredRowRecord(cols[1], colsValues[1]);
            return new JobCredRecord(targetName, targetType, currentLoggedinUser, credSet, dbCreds);
        }
    }


    /**
      * getDbOverrideCredentials
      * @param pageInfo
      * @param targetName
      * @param targetType
      * @param currentLoggedinUser
      * @return
      * @exception SQLException
      */
     private JobCredRecord getDbOverrideCredentials(PageInfo pageInfo, String targetName, String targetType, String currentLoggedinUser) throws SQLException {

            String username = getOracleUser(pageInfo);
            String password = getOraclePassword(pageInfo);
            String role = getOracleRole(pageInfo);
            // default target type when none is known
            if (targetType == null || targetType.equals("")) {
                targetType = "oracle_database";
            }

            String credSet = "DBCredsNormal";
            String[] cols = new String[3];
            // The SYSDBA credential set and its columns are used only for the SYSDBA role; every
            // other role uses the normal set.
            if (role != null && role.toUpperCase().equals("SYSDBA")) {
                credSet = "DBCredsSYSDBA";
                cols[0] = "sysDBAUserName";
                cols[1] = "sysDBAPassword";
                cols[2] = "sysDBARole";
            } else {
                cols[0] = "username";
                cols[1] = "password";
                cols[2] = "role";
            }
            String[] colsValues = new String[3];
                    colsValues[0] = username;
                    colsValues[1] = password;
            // The role is compared in upper case, and a missing role is stored as an empty string.
            colsValues[2] = (role != null) ? role.toUpperCase() : "";
            EMConnection conn = getRepositoryConnection(pageInfo);
            // Is this user's db pw different from current preferred pw?
            if (CredsUtil.matchCreds(conn, targetName, targetType, credSet, currentLoggedinUser, colsValues)) {
                // nope, use preferred pw, don't create a job override
                dbug("Use preferred DB credentials");
                return null;
            } else {
                // yes, create a job override
                CredRowRecord dbCreds[] = new CredRowRecord[3];
                dbCreds[0] = new CredRowRecord(cols[0], colsValues[0]);
                dbCreds[1] = new CredRowRecord(cols[1], colsValues[1]);
                dbCreds[2] = new CredRowRecord(cols[2], colsValues[2]);
                return new JobCredRecord(targetName, targetType, currentLoggedinUser, credSet, dbCreds);
            }
        }

        /**
         * getRepositoryConnection
         * @param pageInfo
         * @return
         */
        private EMConnection getRepositoryConnection(PageInfo pageInfo) {
            final ConnectionService connSvc = (ConnectionService)
                    ServiceUtil.getService(pageInfo.getServletContext(),
                                           (connectionServiceClass == null ?
            connectionServiceClass =
            loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") :
            connectionServiceClass).getName());
            EMConnection repConn = null;
            try {
                // If the connection cannot be obtained, the result is null.
                repConn = (EMConnection) connSvc.getConnection(pageInfo.getServletRequest());
            } catch (SQLException e) {
            }
            return repConn;
        }


   /**
    * Retrieves full analyze script
    * @return <code>String</code> full analyze script
    */
    public String getGeneratedSQL() {
      // The generated statements from every included row are wrapped in a single begin ... end;
      // block. With no data source the block is empty.
      StringBuffer SQL = new StringBuffer("\nbegin");
      dbug("Analyze@getGeneratedSQL() started.");
      if (m_analyzeDataSource != null) {
        dbug("Analyze@getGeneratedSQL() made it here.");
        Vector vec = m_analyzeDataSource.getSQL();
        int vSize = vec.size();
        for (int i=0;i<vSize;i++) {
          SQL.append((String)vec.elementAt(i));
        }
      }
      SQL.append("\n\nend;");
      return SQL.toString();
    }



  /**
  * Binds the converted search key at the given position if a value was given
  * @return <code>int</code> next bind position
  */
   private int bindSQL(PreparedStatement statement, String value, int val) throws SQLException {
     // Returns val unchanged when there is no value. Otherwise it binds the converted search key
     // and returns the next position.
     String key = SearchKeyUtils.convertSearchKey(value);
     if (value != null && value.length() > 0) {
       statement.setString(val++, key);
       dbug("Analyze@bindSQL:  Bound " + key + " at position " +
    Integer.toString(val-1));
     }
     return val;
   }


  /**
   * Using the type of query requested fetches schemas, tables, indexes
   * subpartitions, or partitions
   * @param refreshType <code>int</code> type of query
   */
  public void fetchObjectsForAnalysis(int refreshType) {
    PreparedStatement statement = null;
    ResultSet results = null;
    String []set = null;
    dbug("Analyze@fetchObjects called.");
    m_resultSet = new Vector();
    try {
      EMConnection conn = getEMConnection();
      StringBuffer SQL = new StringBuffer();
      StringBuffer SQLWhere = new StringBuffer();
      // For GET_INSTANCE build the queried object row and the whole database row
      if (refreshType == GET_INSTANCE) {
        set = new String[11];
        set[OWNER] = getObjectOwnerQueried();
        set[NAME] = getObjectNameQueried();
        set[METHOD] = getDefaultAnalysis();
        set[PERCENTAGE] = null;
        if (getDefaultAnalysisValue() == ESTIMATE)
          set[PERCENTAGE] = getDefaultEstimate();
            dbug("Analyze@fetchObjects method = " + set[METHOD] + ", percentage = " +
                 set[PERCENTAGE]);
        // An even query type is a table level (TABLES 2, TABLE_PARTITIONS 4, TABLE_SUBPARTITIONS
        // 6). These levels, and SCHEMAS, are given the table-only options sampling, scope,
        // granularity and cascade.
        if (m_queryType == SCHEMAS || m_queryType % 2 == 0) {
          set[SAMPLING] = getDefaultSamplingText();
          set[SCOPE] = "All Columns";
          set[GRANULARITY] = "Default";
          set[CASCADE] = "Yes";

        }
        switch (m_queryType) {
          case SCHEMAS:
            // Type labels carry leading or trailing spaces; comparisons such as getApplyClause
            // trim them.
            set[TYPE] = "  SCHEMA";
            set[NAME] = getObjectOwnerQueried();
            set[OWNER] = " ";
            if (getIfVersion9OrHigher()) {
                set[OPTIONS] = "Gather Auto";
            } else {
                set[OPTIONS] = "Gather Stale";
            }
            break;
          case TABLES:
            set[TYPE] = "  TABLE  ";
            break;
          case INDEXES:
            set[TYPE] = " INDEX  ";
            break;
          case TABLE_PARTITIONS:
            set[TYPE] = " TABLE PARTITION";
            break;
          case INDEX_PARTITIONS:
            set[TYPE] = "INDEX PARTITION";
            break;
          case TABLE_SUBPARTITIONS:
            set[TYPE] = " TABLE SUBPARTITION";
            break;
          case INDEX_SUBPARTITIONS:
            set[TYPE] = "INDEX SUBPARTITION";
            break;
        }
        // At the SCHEMAS level the object row is not added; only the database row below is added.
        if (m_queryType != SCHEMAS)
          m_resultSet.addElement(set);

        set = new String[11];
        set[NAME] = "All Objects in Database";
        set[TYPE] = "  DATABASE";
        set[METHOD] = getDefaultAnalysis();
        set[PERCENTAGE] = null;
        set[SAMPLING] = getDefaultSamplingText();
        set[SCOPE] = "All Columns";
        set[GRANULARITY] = "Default";
        set[CASCADE] = "Yes";
        if (getIfVersion9OrHigher()) {
            set[OPTIONS] = "Gather Auto";
        } else {
            set[OPTIONS] = "Gather Stale";
        }
        if (getDefaultAnalysisValue() == ESTIMATE)
          set[PERCENTAGE] = getDefaultEstimate();
        m_resultSet.addElement(set);
      }
      else {     // refresh query is one of the database levels
        boolean dbapsPrivs = conn.hasAdditionalDbappsPrivs();
        if (dbapsPrivs) {
          // The SQL lists are indexed by refreshType - 1, so refreshType must be a database level
          // from SCHEMAS (1) upward.
          if (conn.isVersionEqualOrHigher("10.0")) {
            SQL.append(AnalyzeSQLList.selectClausesSys10g[refreshType -
                       1]);
          }
          else {
            SQL.append(AnalyzeSQLList.selectClausesSys[refreshType - 1]);
          }
        }
        else {
          if (conn.isVersionEqualOrHigher("10.0"))
            SQL.append(AnalyzeSQLList.selectClauses10g[refreshType - 1]);
          else
            SQL.append(AnalyzeSQLList.selectClauses[refreshType - 1]);
        }
        String objects = getObjectNameQueried();
        if (objects != null && objects.length() > 0 && refreshType !=
            SCHEMAS) {
          // With the extra privileges, tables and indexes are queried from a base catalog, so the
          // filter columns are o.name and u.name instead of the dictionary view columns.
          if (!((refreshType == TABLES || refreshType == INDEXES) &&
                dbapsPrivs)) {
              // An even refreshType is a table level and filters on table_name; an odd one is an
              // index level and filters on index_name.
              if (refreshType % 2 == 0) {
                SQLWhere.append("   AND table_name LIKE ?");
              }
              else {
                SQLWhere.append("   AND index_name LIKE ?");
              }
          }
          else {
              SQLWhere.append("   AND o.name LIKE ?");
          }
        }
        String owners = getOtherOwnerQueried();
        if (owners != null && owners.length() > 0) {
          if (refreshType == SCHEMAS) {
              SQLWhere.append("   AND username LIKE ?");
          }
          else if (((refreshType == TABLES || refreshType == INDEXES) && dbapsPrivs)) {
              SQLWhere.append("   AND u.name LIKE ?");
          }
          else if (refreshType < TABLE_PARTITIONS) {
              SQLWhere.append("   AND owner LIKE ?");
          }
          else if (refreshType % 2 == 0) {
              SQLWhere.append("   AND table_owner LIKE ?");
          }
          else {
              SQLWhere.append("   AND index_owner LIKE ?");
          }
        }
        String temp = getPartitionQueried();
        if (temp != null && temp.length() > 0 && refreshType >=
            TABLE_PARTITIONS) {
              SQLWhere.append("   AND partition_name LIKE ?");
        }
        temp = getSubPartitionQueried();
        if (temp != null && temp.length() >0 && refreshType >= TABLE_SUBPARTITIONS) {
              SQLWhere.append("   AND subpartition_name LIKE ?");
        }

        // Conditions are appended in the same order as the binds below: object, owner, partition,
        // subpartition.
        if (SQLWhere.length() > 0) {
          SQL.append(SQLWhere);
        }
        // Schemas are sorted by the second selected column; every other level is sorted by the
        // first.
        if (refreshType == SCHEMAS) {
          SQL.append(" ORDER BY 2");
        }
        else {
          SQL.append(" ORDER BY 1");
        }

        dbug("Analyze@fetchObjects!!:  SQL = " + SQL);
        String defaultAnalysis = getDefaultAnalysis();
                dbug("Analyze@fetch Default Analysis = " + defaultAnalysis);
        String defaultEstimate = null;
        if (getDefaultAnalysisValue() == ESTIMATE)
          defaultEstimate = getDefaultEstimate();
        String defaultSampling = getDefaultSamplingText();
          dbug("Analyze@fetch Default Estimate = " + defaultEstimate);

        statement = conn.prepareStatement(SQL.toString());
        statement.setFetchDirection(ResultSet.FETCH_UNKNOWN);
        // bindSQL skips null or empty values, so the bind positions advance only for the filters
        // that were actually added.
        int val = 1;
        val = bindSQL(statement, getObjectNameQueried(), val);
        val = bindSQL(statement, getOtherOwnerQueried(), val);
        val = bindSQL(statement, getPartitionQueried(), val);
        val = bindSQL(statement, getSubPartitionQueried(), val);
        results = statement.executeQuery();
        while (results.next()) {
          set = new String[11];
          // Only owner, name and type come from the query; the other columns are filled with the
          // current defaults.
          for (int i = 0; i < 3; i++) {
            set[i] = results.getString(i + 1);
          }
          set[METHOD] = defaultAnalysis;
          set[PERCENTAGE] = defaultEstimate;
          if (m_queryType == SCHEMAS) {
              if (getIfVersion9OrHigher()) {
                  set[OPTIONS] = "Gather Auto";
              } else {
                  set[OPTIONS] = "Gather Stale";
              }
          }
          else {
            set[OPTIONS] = "";
          }
          set[SAMPLING] = defaultSampling;
          if (m_queryType == SCHEMAS || m_queryType % 2 == 0) {
            set[SAMPLING] = defaultSampling;
            set[SCOPE] = "All Columns";
            set[GRANULARITY] = "Default";
            set[CASCADE] = "Yes";
          }
          // Rows already in the included list are left out, so an object never appears in both
          // lists.
          if (m_analyzeDataSource == null || !m_analyzeDataSource.contains(set)) {
              m_resultSet.addElement(set);
          }
        }
      }
    } catch (SQLException ex) {
        dbug("Analyze@fetchObjects SQLException : " + ex);
    } finally {
        JDBCUtil.close(statement, results);
    }
  }

  /**
  * Checks to see if host creds verified
  * @return <code>boolean</code> whether the host credentials verified OK or not
  */
    public boolean hostCredentialVerified(Hashtable htbError, PageInfo pageInfo) {
        EMConnection conn = getRepositoryConnection(pageInfo);
        String targetName = getTargetName(pageInfo);
        String targetType = getTargetType(pageInfo);
        String username = getHostUser();
        String password = m_hostPassword;
        String error = "";
        ArrayList verifyCredentials = new ArrayList();
        verifyCredentials = DBVerify.verifyCredentials(conn, username,
                password, targetName, targetType, getLocale());
        // The verification result list holds the user name, the password and an error message, in
        // that order; an empty or null error means the credentials verified.
        username = (String)verifyCredentials.get(0);
        password = (String)verifyCredentials.get(1);
        error = (String)verifyCredentials.get(2);
        if(error != null && error.length() != 0) {
            String HostName = ResourceBundle.getBundle(
                    (analyzeMsgClass == null ?
                    analyzeMsgClass =
                    loadClass("oracle.sysman.db.rsc.alyz.AnalyzeMsg") :
                    analyzeMsgClass).getName(), getLocale())
                    .getString("STEP4_HOST_CREDENTIALS");
            htbError.put(HostName,error);
            return false;
        } else {
            return true;
        }
    }


    static Class loadClass(String className)
    {
        try
        {
          return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
          // Rethrown as an Error so that the class-literal caches can be filled inside expressions
          // without checked exceptions.
          throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
