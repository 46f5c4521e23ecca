package oracle.sysman.emo.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The DBJobObject class serves as a base class of all job preparation classes.
 * It contains member variables and methods that are useful during job preparation.
 * It also contains logging methods that serves all of its subclasses. This class
 * abstracts the details of job, making the job behave as a basic java bean.
 */

public class DBJobObject
{

  /**
   * Standard log to be used by all 
   */
   private final static Category  m_logger = 
         Category.getInstance("em.jobs");

  /**
   * This ScheduleBean object will be used to store the
   * schedule information. Its interface will be used in
   * stead of the methods exported via DBJobObject parent interface
   */
   ScheduleBean m_scheduleBean;

  // following variables common to all variables
  // DB Status = {DOWN, OPEN, MOUNT, NOMOUNT}
  private static String IMMEDIATE = "Immediately" ;
  private int                       m_nextID = -1;
  private String                    m_jobDesc;
  private String                    m_jobName;
  private String                    m_jobId;
  private String                    m_execId;
  private String                    m_jobSchedule = IMMEDIATE;
  private GregorianCalendar         m_startTime = null;
  private String                    m_emUserName;
  private String                    m_hostUserName;
  private String                    m_hostPassword;
  private String                    m_targetUserName;
  private String                    m_targetPassword;
  private String                    m_targetRole;
  

  protected String                   m_dbStatus = "DOWN";
  protected String                   m_instanceName;
  protected String                   m_dbVersion;
  private String                    m_alMode = "NOARCHIVELOG";
  private String                    m_dbName = "";
  private String                    m_dbUniqueName = "";
  protected long                    m_dbid = 0;
  private boolean                   m_flashbackOn = false;
  private String                    m_controlfileType = "";

  // common variables which will be set by calling
  // setOracleHome();
  protected String                   m_targetName;
  protected String                   m_oracleHome;
  protected String                   m_targetType;
  protected String                   m_targetGUID;
  protected String                   m_host;
  protected String                   m_sid;
  protected String                   m_port;
  
  // jdbc connection to target DB
  protected EMConnection             m_targetConn = null;

  // connection to repository database
  protected OracleConnection          m_repConn = null;
/*
   * flag which indicates whether the user, the service connect with, has
   * "SYSDBA" or "SYSOPER" privileges.
   */
  protected boolean                 m_hasSysPriv = true;
  
  /** For navigation handler */
  public ArrayList prevPageIndices;

  /**
   * The page sequence the page is in (holds current page).
   */
  int pageSequence = 1;

  private Locale m_locale = Locale.getDefault();
  private String m_omsPerlPath = null;
  private static final String TNS_DESC_NO_OH = 
         "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)"
         + "(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})"
         + "(SERVER=DEDICATED)))";

/**
 * Default constructor, initializes all the member variables of the object.
 */

  public DBJobObject()
  {
    // This list holds the previous page indices used by the navigation handler. It starts empty.
    prevPageIndices = new ArrayList();

    // initialize the m_scheduleBean object data
    m_scheduleBean = new ScheduleBean();

    // start time defaults to "now"
    m_startTime = new GregorianCalendar();
  }


  /**
   * This method is generally used for initialization of objects, whose interfaces
   * are called in server site. Also this method is called by invoking parties to
   * instantiate the DBJobObject class object */
  public void initialize(EMConnection conn)
  {
    m_targetConn = conn ;
    PreparedStatement pstmt  = null;
    ResultSet 		  rset = null;

    try {
      pstmt =
        m_targetConn.prepareStatement(
              "select status, instance_name, version from v$instance");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        // Only the first row is read. If no row is returned, the defaults stay (status "DOWN").
        m_dbStatus = rset.getString(1);
        m_instanceName = rset.getString(2);
        m_dbVersion = rset.getString(3);
      }
    }
    catch (SQLException sql_re)
    {
        // Failures are only logged, so callers see the previous or default values.
        m_logger.error("DBJobObject.initialize() SQLException: " + sql_re);
    } finally {
            JDBCUtil.close(pstmt, rset);
    }
  }

  // this is for the individual DBJob and DBClone job, which needs
  // to get the version of database
  public void initDBStatus()
  {
    // make sure connection has SYSDBA or SYSOPER privileges
    if (m_targetConn == null)
      return;

    PreparedStatement pstmt = null;
    ResultSet         rset = null;

    try
    {
      // check SYSDBA, SYSOPER privileges
      if (!m_targetConn.checkSysPrivs())
      {
        m_dbStatus = "OPEN";
        m_hasSysPriv = false;
        return;
      }

      pstmt =
        m_targetConn.prepareStatement(
                "select status, instance_name, version from v$instance");
      rset = pstmt.executeQuery();
      if (rset.next())
      {
        m_dbStatus = rset.getString(1);
        m_instanceName = rset.getString(2);
        m_dbVersion = rset.getString(3);
      }
    } catch (SQLException sql_re)
    {
      m_logger.error("DBJobObject.initDBStatus() SQLException: " + sql_re);
    } finally {
            JDBCUtil.close(pstmt, rset);
    }
  }

  // reads the archive log mode and related settings from v$database
  public void initDBMode()
  {
    PreparedStatement pstmt = null;
    ResultSet         rset = null;

    try
    {
      // v$database has flashback_on and db_unique_name only from 10.1 on, so older versions use
      // the shorter query and keep the defaults for those two fields. A null version takes the
      // 10.1 branch.
      if (isDB10orHigher())
      {
        pstmt =
          m_targetConn.prepareStatement(
                  "SELECT log_mode, dbid, name, flashback_on, "
                  + "controlfile_type, db_unique_name from v$database");
        rset = pstmt.executeQuery();
        if (rset.next())
        {
          m_alMode = rset.getString(1);
          m_dbid = rset.getLong(2);
          m_dbName = rset.getString(3);
          // Throws NullPointerException if flashback_on comes back null. The SQLException catch
          // does not handle that.
          m_flashbackOn = rset.getString(4).equals("YES");
          m_controlfileType = rset.getString(5);
          m_dbUniqueName = rset.getString(6);
        }
      }
      else
      {
        pstmt =
          m_targetConn.prepareStatement(
                  "SELECT log_mode, dbid, name, controlfile_type "
                  + "from v$database");
        rset = pstmt.executeQuery();
        if (rset.next())
        {
          m_alMode = rset.getString(1);
          m_dbid = rset.getLong(2);
          m_dbName = rset.getString(3);
          m_controlfileType = rset.getString(4);
        }
      }

      // Closing here and setting the reference to null keeps the finally block from closing the
      // statement a second time.
      pstmt.close();
      pstmt = null;
    } catch (SQLException sql_re)
    {
      m_logger.error("DBJobObject.initDBMode() SQLException: " + sql_re);
    } finally {
            JDBCUtil.close(pstmt, rset);
    }
  }

  public void initialize(EMConnection targetConn,
                         EMConnection repConn,
                         String targetName, String targetType)
  {
    m_targetConn     = targetConn;
    m_repConn        = repConn;
    m_targetName     = targetName;
    m_targetType     = targetType;

    // The status must be read before setOracleHome, so that a version from v$instance is not
    // replaced by the repository property.
    initDBStatus();

    if (m_repConn != null)
    {
      // set oracle home by default
      setOracleHome(m_targetName, m_targetType);
    }

    // initialize the schedule bean with "now" as default
    m_scheduleBean.init ("now",
                         "oneTimeOnly",
                         "indefinite" ,
                         -1, null, null, 0, 0, true);
    // Applied after init, so it adjusts the "now" start that init just set.
    m_scheduleBean.set5MinuteAccuracy();
  }

  public void setRepositoryConnection(EMConnection repConn)
  {
    m_repConn = repConn;
  }
  
  public OracleConnection getRepositoryConnection()
  {
    return m_repConn;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getDbStatus()
  {
    return m_dbStatus;
  }

  public void setDbStatus(String dbStatus)
  {
    m_dbStatus = dbStatus;
  }

  public String getAlMode()
  {
    return m_alMode;
  }

  public void setAlMode(String alMode)
  {
    m_alMode = alMode;
  }

  public String getDbName()
  {
    return m_dbName;
  }

  public void setDbName(String dbName)
  {
    m_dbName = dbName;
  }

  public String getDbUniqueName()
  {
    return m_dbUniqueName;
  }

  public void setDbUniqueName(String dbUniqueName)
  {
    m_dbUniqueName = dbUniqueName;
  }

  public boolean getFlashbackOn()
  {
    return m_flashbackOn;
  }

  public String getControlfileType()
  {
    return m_controlfileType;
  }

  public void setControlfileType(String controlfileType)
  {
    m_controlfileType = controlfileType;
  }

   public boolean getControlfileRestored()
   {
      String cfileType = getControlfileType();
      // Throws NullPointerException if the control file type was read as null.
      return   (
                  cfileType.equals("BACKUP")  ||
                  cfileType.equals("CREATED")
               );
   }


   public boolean isFlashbackUsable()
   {
      // Flashback counts as usable only when it is on and the control file was not restored from
      // backup or recreated.
      return (!getControlfileRestored() && getFlashbackOn());
   }


  // getTNSDescriptor: builds a TNS descriptor from host, port and sid
  public String getTNSDescriptor(String hostName,
                                 String port, String serviceName)
  {
    String tnsDesc = null;
    // The placeholders are filled in order: {0} is the host, {1} the port and {2} the SID.
    // Example: host h1, port 1521, sid orcl gives HOST=h1, PORT=1521, SID=orcl.
    tnsDesc = MessageFormat.format(TNS_DESC_NO_OH,
             hostName, port, serviceName);

    return tnsDesc;
  }

 public ScheduleBean getJobScheduleBean ()
 {
     return m_scheduleBean ;
 }
  


  public void closeRepConnection()
  {
    try
    {
        // Throws NullPointerException if no repository connection was set. The generic catch logs
        // it.
        m_repConn.close();
    } catch (SQLException sql_re)
    {
        m_logger.error("DBJobObject.closeRepConnection() SQLException: " + sql_re);
    } catch (Exception ex)
    {
        m_logger.error("DBJobObject.closeRepConnection() Exception: " + ex);
    }
  }

  public String getDbVersion()
  {
    return m_dbVersion;
  }

  public boolean isDB80orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("8.0") >= 0;
  }

  public boolean isDB805orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("8.0.5") >= 0;
  }

  public boolean isDB813orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("8.1.3") >= 0;
  }

  public boolean isDB815orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("8.1.5") >= 0;
  }

  public boolean isDB817orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("8.1.7") >= 0;
  }

  public boolean isDB817()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return false;
    return compareDBVersionTo("8.1.7") == 0;
  }

  public boolean isDB901orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("9.0.1") >= 0;
  }

  public boolean isDB901()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return false;
    return compareDBVersionTo("9.0.1") == 0;
  }

  public boolean isDB92orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("9.2") >= 0;
  }

  public boolean isDB92()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return false;
    return compareDBVersionTo("9.2") == 0;
  }

  public boolean isDB10orHigher()
  {
    // if dbVersion is unknown
    if (m_dbVersion == null) return true;
    return compareDBVersionTo("10.1") >= 0;
  }
  
  public boolean isDB102orHigher()
  {
    // Unlike the other checks, this one has no null guard, so an unknown version returns false
    // here through the -1 from compareDBVersionTo.
    return compareDBVersionTo("10.2") >= 0;
  }

  public int compareDBVersionTo(String ver)
  {
    try
    {
        // A null m_dbVersion makes compareVersion throw on trim(). That exception, and any parse
        // failure, is logged and reported as -1 ("lower").
        return compareVersion(m_dbVersion,ver);
    } catch (Exception ex)
    {
        m_logger.error ("DBJobObject compareDBVersionTo(): " + ex);
    }
    return -1;
  }

  // returns
  // 1 if db version > ver
  // 0 if db version == ver
  // -1 if db version < ver
  protected int compareVersion(String dbVer, String ver)
  {
    int comZED = 0;
    String delim = new String(".");
    StringTokenizer st1 = new StringTokenizer(dbVer.trim(),delim);
    StringTokenizer st2 = new StringTokenizer(ver.trim(),delim);

    // Comparison stops at the first differing component, so "9.2" is greater than "10.1"? No: 9 <
    // 10 gives -1 here, since components are compared as integers, not as text.
    while(st1.hasMoreTokens() && st2.hasMoreTokens())
    {
       int next1 = Integer.parseInt(st1.nextToken());
       int next2 = Integer.parseInt(st2.nextToken());

       if (next1 < next2)
       {
         comZED = -1;
         break;
        }
        else
        {
          if (next1 > next2)
          {
            comZED = 1;
            break;
          }
        }
    }

    return comZED;
  }


  public EMConnection getTargetConnection()
  {
    return m_targetConn;
  }

 // mutators and accessors
  public OracleConnection getRepConnection()
  {
    return m_repConn;
  }
  
  public void setRepConnection(OracleConnection repConn)
  {
       m_repConn = repConn;
  }


  public void setEMUserName(String sEMUserName)
  {
        m_emUserName  = sEMUserName;
  }
  public String getEMUserName()
  {
        return m_emUserName;
  }

  public void setHostUserName(String sHostUserName)
  {
        m_hostUserName  = sHostUserName;
  }
  public String getHostUserName()
  {
        return m_hostUserName;
  }

  public void setHostPassword(String sHostPassword)
  {
    m_hostPassword = sHostPassword;
  }
  public String getHostPassword()
  {
        return m_hostPassword ;
  }

  public String getSecretHostPassword()
  {
        // The masked value returned by this getter is the marker that setSecretHostPassword
        // ignores. Posting the mask back therefore keeps the stored password.
        if (m_hostPassword != null && !m_hostPassword.equals(""))
          return "**********";
        else
          return "";
  }
  
  public void setSecretHostPassword(String password)
  {
        // Null and the mask leave the stored password unchanged. Any other value, including an
        // empty one, replaces it.
        if (password != null && !password.equals("**********"))
            setHostPassword(password);
      
  }

  public void setTargetUserName(String sTargetUserName)
  {
        m_targetUserName  = sTargetUserName;
  }
  public String getTargetUserName()
  {
        return m_targetUserName;
  }

  public void setTargetPassword(String sTargetPassword)
  {
        m_targetPassword = sTargetPassword;
  }
  public String getTargetPassword()
  {
        return m_targetPassword ;
  }

  public String getTargetSecretPassword()
  {
        if (m_targetPassword != null && !m_targetPassword.equals(""))
          return "**********";
        else
          return "";
  }

    public void setTargetSecretPassword(String password)
    {
        // Same masking rule as for the host password.
        if (password != null && !password.equals("**********"))
            setTargetPassword(password);
    }

    public void setTargetRole(String sTargetRole)
    {
        m_targetRole = sTargetRole;
    }

    public String getTargetRole()
    {
        return m_targetRole;
    }

  public String getHost()
  {
    return m_host;
  }
  
  public int getPageSequence() {
      return pageSequence;
  }
  
  public void setPageSequence(int seq) {
      pageSequence = seq;
  }

  // this is to mapped seq to selected index in prevPageIndices
  public int getSelectedIndex() {
      // Page sequences start at 1 and list indices at 0, so sequence 3 maps to index 2.
      return (pageSequence - 1);
  }
    
  public void setSelectedIndex(int index) {
  }

  // This is the max seq so far.
  public int getMaxPageSequence() {
      return pageSequence;
  }
  /**
   * getUniqueJobName : this method constructs the final unique job name 
   * using the existing jobname and the sequencing number.
   * If the name exceeds 64 characters, the target name part is shortened.
   * @param jobType - the job type used as the name prefix.
   * @param seqNum  - the sequencing number.
   * @return        - a string of form $jobType_$targetName_$sequence
   */
  protected String getUniqueJobName(String jobType, int seqNum) {
    
    String seqString = ""+seqNum;
    String seqStrayPart = "000000";
    // Left-pads the sequence number with zeros to six digits, so 42 becomes "000042". A number
    // of six or more digits is used as is.
    String formattedSeqString =
        seqStrayPart.substring(0, Math.max(0, 6 - seqString.length())) +
        seqString;

    String res = jobType + "_" +  m_targetName + "_" + formattedSeqString;
    int maxJobNameLength = 64;
    // since we hit the limit - we need to cut out part of the targetname.
    if (res.length() > maxJobNameLength) {
      // Example: a result of 70 characters gives toRemove 6, so six characters are cut from the
      // end of the target name and the result fits in 64.
      int toRemove = res.length() - maxJobNameLength;
      // only shorten when the target name is long enough to absorb the cut
      if (m_targetName.length() > toRemove) {
        // The job type, the sequence and the two underscores are never shortened. If the target
        // name is not longer than the excess, the name is returned over 64 characters.
        res = jobType + "_" + 
              m_targetName.substring(0, m_targetName.length() - toRemove) + 
              "_" +formattedSeqString;
      }
    }
    
    return res;
  }

  public void setJobDescription(String sJobDescription)
  {
        m_jobDesc  = sJobDescription;
  }
  public String getJobDescription()
  {
        return m_jobDesc;
  }
  
  public void setJobName(String sJobName)
  {
        m_jobName  = sJobName;
  }
  public String getJobName()
  {
        // generate a job name from the job type, target name and the
        // next value of the repository job sequence
        if (m_jobName == null || m_jobName.trim().length() == 0) {
          // The sequence is drawn at most once per object. If the fetch fails it returns -1, and
          // since -1 is also the "not yet fetched" marker, the next call tries again.
          if (m_nextID == -1) {
              m_nextID = getNextID();
          }

          // The name is formed before the upper-casing, so the 64-character limit applies to the
          // mixed-case text.
          m_jobName = getUniqueJobName(getJobType(), m_nextID);
          // make jobname upper case
            m_jobName = m_jobName.toUpperCase();
        }
        return m_jobName;
  }
  
  public void setDBJobName(String sDBJobName)
  {
        m_jobName  = sDBJobName;
  }
  public String getDBJobName()
  {
        return m_jobName;
  }
  
  public void setJobId(String sJobId)
  {
        m_jobId  = sJobId;
  }
  public String getJobId()
  {
        return m_jobId;
  }
  

  public void setExecId(String sExecID)
  {
        m_execId  = sExecID;
  }
  public String getExecId()
  {
        return m_execId;
  }

  public void setJobSchedule(String sJobSchedule)
  {
        m_jobSchedule  = sJobSchedule;
  }
  
  public String  getJobSchedule()
  {
    return m_jobSchedule;
  }
  
  //next are the various setters and getters for GregorianCalendar information
  protected void setDate(String date, GregorianCalendar intoTime) 
  {
     // first we get the date from the string and create a GregorianClendar calendar from it
  DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
						  getLocale());
    try
    {
  	// Only year, month and day are copied, so the hour and minute already set on intoTime are
  	// kept. A string that does not parse in the current locale is logged and leaves the date
  	// unchanged.
  	Date dt = df.parse(date);
  	GregorianCalendar cal = new GregorianCalendar();
  	cal.setTime(dt);
  	intoTime.set(Calendar.YEAR,  cal.get(Calendar.YEAR));
  	intoTime.set(Calendar.MONTH, cal.get(Calendar.MONTH));
  	intoTime.set(Calendar.DATE,  cal.get(Calendar.DATE));
  	if (m_logger.isDebugEnabled())
  	  m_logger.debug("JDOE_TEST:date finished setStartDate");
    }
    catch (ParseException exc)
    {
      m_logger.error("Parse exception in DBJobObject: " + exc);
    }
  }
    
  protected String getDate(GregorianCalendar fromTime) 
  {
     Date dt = fromTime.getTime();
     return  DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale()).
                                                          format(dt);
  }
  
  protected String getTime(GregorianCalendar fromTime) 
  {
      Date dt = fromTime.getTime();
      // LONG time format includes the time zone, and its wording depends on the locale.
      DateFormat df = DateFormat.getTimeInstance(DateFormat.LONG,
                                                getLocale());
      return df.format(dt);
  }
  
  //setters and getters for public use
    public void setStartDate (String date)
    {
        setDate(date,m_startTime);
    }
    public String getStartDate ()
    {
        return getDate(m_startTime);
    }

    public void setStartTimeHour (String hour)
    {
        // Calendar.HOUR is the 12-hour field, 0 to 11. The AM/PM setter decides the half of the
        // day, and a non-numeric string throws NumberFormatException.
        m_startTime.set(Calendar.HOUR,Integer.parseInt(hour));
    }
    public String getStartTimeHour ()
    {
        // Pads to two digits, so 7 becomes "07".
        String hour = Integer.toString(m_startTime.get(Calendar.HOUR));
        if (hour.length()==1)
            hour = "0" + hour;
        return hour;
    }
    
    public void setStartTimeMinute (String minute)
    {
        m_startTime.set(Calendar.MINUTE,Integer.parseInt(minute));
    }
    public String getStartTimeMinute ()
    {
        String minute = Integer.toString(m_startTime.get(Calendar.MINUTE));
        if (minute.length()==1)
            minute = "0"+minute;
        return minute;
    }

    public void setStartTimeAmPm (String ampm)
    {
        // Any value other than exactly "pm" selects AM.
        if (ampm.equals("pm")) 
            m_startTime.set(Calendar.AM_PM,Calendar.PM);
        else 
            m_startTime.set(Calendar.AM_PM,Calendar.AM);
    }
    public String getStartTimeAmPm ()
    {
        if (m_startTime.get(Calendar.AM_PM)==Calendar.PM) 
            return "pm";
        else 
            return "am";
    }
    
    public void setStartTime (GregorianCalendar startTime)
    {
        m_startTime = startTime;
    }
  
    public GregorianCalendar getStartTime ()
    {
        return m_startTime;
    }
  // this is the script which need to be overwritten
  public String getJobPerlScript() throws Exception
  {
    StringBuffer script_sb = new StringBuffer();
    script_sb.append("# main procedure for DBJob testing\n");
    script_sb.append("$username = \"system\";\n");
    script_sb.append("$password = \"manager\";\n");
    script_sb.append("$db_status = get_db_status();\n");
    script_sb.append("print \"Database is $db_status\n\";\n");
    return script_sb.toString();
  }
  
  
  // wrappers to database interface

  public Target[] getTargets()
  {
    // A single-target job. Subclasses override this for more targets.
    Target[] myTarget = new Target[1];
    myTarget[0] = new Target(m_targetName, m_targetType);
    return myTarget;
  } 
  
  


  public Parameter[] getJobParameters() throws Exception
  {
    Parameter[] my_param = new Parameter[1];
    my_param[0] = new Parameter("is_rac","false");
    return my_param;         
  }

  /**
  * Name of large input parameter
  */
  protected String getLargeJobParameterName()
  {
      return null;
  }
  /** Value of large input parameter */
  protected String getLargeJobParameterValue()
  {
      return null;
  }

  /**
   * This class supports multiple large input parameters
   * By default only one largeInputParameter is needed
   */
  protected String[] getLargeJobParameterNames()
  {
    // Returns a one-element array even when the name is null. submitJob skips null entries.
    String[] names = new String[1];
    names[0] = getLargeJobParameterName();
    return names;
  }

  /**
   * @see DBJobObject#getLargeJobParameterNames
   */
  protected String[] getLargeJobParameterValues()
  {
    String[] values = new String[1];
    values[0] = getLargeJobParameterValue();
    return values;
  }

  /** Job can override existing credentials or even specify new credentials */
  protected JobCredRecord  []getJobOverridenCredentials() throws SQLException
  {
    // Null means the job uses the existing credentials unchanged.
    return null;
  }


// this will be overwritten by subclass
  public String getJobType()
  {
    return "SQLScript";
  }

  // getJobName returns the unique job name for the given job type and sequence number
  public String getJobName (String jobType, int seqNum)
  {
      return getUniqueJobName(jobType, seqNum); 
  }
  
  public int getNextID() 
  {
     int nextID = -1;
     OraclePreparedStatement pstmt = null;
     ResultSet rset = null;
     // The result of getJobType() is discarded here.
     getJobType();
     
    try 
    {
      if (m_repConn != null)
      {
            pstmt = (OraclePreparedStatement) m_repConn.prepareStatement(
                  "select db_job_sequence.nextval from dual");
            rset = pstmt.executeQuery();
            if (rset.next())
              nextID =  rset.getInt(1);
           
      }
    }
    catch (SQLException sql_re)
    {
      m_logger.error("DBJobObject getNextID SQLException: " + sql_re);
    } finally {

            JDBCUtil.close(pstmt, rset);

    }
    
    // Returns -1 if there is no repository connection, the query fails or no row is returned.
    return nextID;
  }

  //since each job will give different job description and job name
  //the job exection method will be defined here and won't be overwritten
  public String submitJob () throws Exception
  {
    boolean transactionCompleted = false;

    if (m_repConn == null)
    {
      m_logger.error("DBJobObject.submitJob: repository connection failure");
      return null;
    }  
    try
    {
      Target[] m_targets                 = getTargets();
      m_logger.debug("Target against which job is submitted:"+
                             m_targets[0].getName()+"::"+
                             m_targets[0].getType());
      String jobType                    = getJobType();
         
      Parameter[] jobParameters = getJobParameters();
      if (jobParameters == null)
      {
        m_logger.error("DBJobObject.submitJob: Null Parameters");
        // Returns an empty string, not null, so callers can tell missing parameters apart from a
        // missing repository connection.
        return "";
      }
        
      Schedule schedule = null;

      if (m_jobDesc == null)
      {
        m_jobDesc = jobType + " Job: ";
      }

      // checking that jobname is set

      if ((getDBJobName() == null)||getDBJobName().trim().equals("")) {  
          // the getJobName already set job name so that we don't have to increment the next id again.
          getJobName();
      }

      //Transfer all the read from web gui schedule info into bean.
      schedule = new ScheduleData ( m_scheduleBean ).getSchedule();;

      String[] result =
      JobManager.instance().scheduleJob(m_repConn, m_jobName,
                                             getJobType(), m_jobDesc,
                                             m_targets, jobParameters,
                                             schedule, 
                                             getJobOverridenCredentials());

      // scheduleJob is expected to return the job id first and the execution id second.
      m_jobId = result[0];
      m_execId = result[1];
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("DBJobObject.submitJob jobName: "+m_jobName);
        m_logger.debug("DBJobObject.submitJob jobDesc: "+
                                            getJobDescription());
        m_logger.debug("DBJobObject.submitJob jobType: "+getJobType());
        m_logger.debug("DBJobObject.submitJob jobId: "+m_jobId);
        m_logger.debug("DBJobObject.submitJob execId: "+m_execId);
      }

      String[] largeJobParameterNames = getLargeJobParameterNames();
      String[] largeJobParameterValues = getLargeJobParameterValues();

      /*
       * If this job has any large parameters then
       * set the parameter with locator
       * 
       */
      
      for(int i=0; i<largeJobParameterNames.length; i++)
      {
         String largeParameterName  = largeJobParameterNames[i];
         String largeParameterValue = largeJobParameterValues[i];
 
         if (    largeParameterName  == null
                 || largeParameterValue == null
                 )
         {
              // A pair with a null name or null value is skipped. This is always true for the
              // single-element default unless a subclass overrides the getters.
              continue;
         }
      
        CLOB clobLocator =
            JobManager.instance().getLargeParameter(m_repConn,m_jobId, 
                                                    m_execId,
                                                    largeParameterName);
        if (clobLocator != null)
        {
            if (m_logger.isDebugEnabled())
                m_logger.debug("DBJobObject.largeParameterValue="+largeParameterValue);
            m_logger.debug("## Completed");
            // CLOB positions start at 1. The value is written through the locator within the same
            // transaction that the commit below completes.
            clobLocator.putString(1, largeParameterValue);
        }
        else
        {
            if (m_logger.isDebugEnabled())
                m_logger.debug("DBJobObject.submitJob: the large input parameter: "
                                    + largeParameterName + 
                                    " is not in the param list");
        }
                                        
      } // for

      // transactionCompleted is set only after the commit succeeds. Any earlier return or
      // exception leaves it false, and the finally block rolls back.
      m_repConn.commit();


      transactionCompleted = true;
    
    }
    catch (Exception e)
    {
      e.printStackTrace();
      m_logger.error("DBJobObject submitJob Exception: " + e);
      throw e;
    }
    finally
    {
      // The rollback also runs on the early return for null parameters. Nothing has been scheduled
      // by that point.
      if (!transactionCompleted)
      {
        JDBCUtil.forceTransactionRollback(m_repConn);
      }
    }
    return m_jobId;
  }

  // the following method can be
  // used by any subclass
  // connect to repository
  public void connectToDefaultRepository(String jdbc_url) 
  {
    OracleConnection conn = null;
    ConnectionFactory cf = new ConnectionFactory();
    
    if (m_logger.isDebugEnabled())
        m_logger.debug("DBJobObject connecting to EM repository at "+
                                        jdbc_url+" ...\n");

    try 
    {
      conn = 
          (OracleConnection) cf.createConnection(jdbc_url, "SYSMAN",
                                                 "SYSMAN", null); 
    
    } catch (SQLException sql_re)
    {
        m_logger.error ("DBJobObject.main SQLException: " + sql_re);
    }

    // On failure the connection is set to null, and submitJob then reports a repository connection
    // failure.
    setRepConnection(conn);
  }


  public void setOracleHome(String targetName)
  {
     setOracleHome(targetName, m_targetType);
  }

  public void setOracleHome(String targetName, String targetType)
  {
     OraclePreparedStatement pstmt = null;
     ResultSet rset = null;

     try
     {
        if (m_repConn != null)
        {
           pstmt = (OraclePreparedStatement) m_repConn.prepareStatement(
                "select p.property_name, p.property_value, t.target_guid "
                + "from mgmt_targets t, mgmt_target_properties p where "
                + "t.target_guid = p.target_guid and t.target_name = ? "
                + "and t.target_type = ? and p.property_name IN "
                + "('OracleHome', 'MachineName', 'SID', 'Port', 'DBVersion', "
                + "'DBName')");
           pstmt.setString(1, targetName);
           pstmt.setString(2, targetType);
           rset = pstmt.executeQuery();
           while (rset.next())
           {
              String propertyName = rset.getString(1); 
              if (propertyName.equals("OracleHome"))
              {
                // The target GUID is taken only from the OracleHome row. A target without that
                // property leaves m_targetGUID unset.
                m_oracleHome = rset.getString(2);
                m_targetGUID = rset.getString(3);
              }
              else if (propertyName.equals("MachineName"))
              {
                m_host = rset.getString(2);
              }
              else if (propertyName.equals("SID"))
              {
                m_sid  = rset.getString(2);
              }
              else if (propertyName.equals("Port"))
              {
                m_port = rset.getString(2); 
              }
              else if (m_dbVersion == null && propertyName.equals("DBVersion"))
              {
                m_dbVersion = rset.getString(2);
              }
              else if (propertyName.equals("DBName"))
              {
                // The repository DBName property sets both names. It overwrites what initDBMode
                // may have read from v$database.
                m_dbUniqueName = m_dbName = rset.getString(2);
              }
           }

           // Same pattern as in initDBMode: the finally block only closes what is still open.
           pstmt.close();
           pstmt = null;
        }

     }
     catch (Exception e)
     {
        m_logger.error("DBJobObject.setOracleHome SQLException:"+ e);
     }
     finally
     {
        JDBCUtil.close(pstmt, rset);

     }
  }

  public static void _printMesg(String mesg)
  {
    if (m_logger.isDebugEnabled())
      m_logger.debug(mesg);
  }

  public String getOMSPerlPath()
  {
    return m_omsPerlPath;
  }

  public void setOMSPerlPath(PageInfo pi)
  {
    // Get the perl dir location.
    String perlDir = DBVerify.getOMSPerlPath(pi, null);
    m_omsPerlPath = perlDir;
  }

    public Locale getLocale()
    {
        return m_locale;
    }
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * This method will be overrwritten to configure the link to
     * job result page to job summary page
     */
    public String getJobSummary()
    {
        // Uses the execution id stored by submitJob, so this is meaningful only after a successful
        // submit.
        return  "/console/jobs/results$ctxType=ctxSummary$execId="+
                    getExecId();
    }


    /**
     * Checks case-insensitively whether no job with the given name
     * exists in the repository.
     */
    public static boolean isJobNameUnique(
                                           OracleConnection ocon,
                                           String jobName
                                          ) throws SQLException
    {
        boolean uniquenessFlag = false;
        OraclePreparedStatement    pstmt = null;
        ResultSet rset       = null;

        // A null name is looked up as the empty string rather than throwing.
        if (jobName == null)
          jobName = "";

        try
        {

            pstmt = (OraclePreparedStatement)
                    ocon.prepareStatement("SELECT count(*) FROM mgmt_job WHERE "+
                                        "upper(job_name) = ?");
            // Both sides are upper-cased, so names differing only in case count as the same job.
            pstmt.setString(1, jobName.toUpperCase());
            rset = pstmt.executeQuery();
            while (rset.next())
            {
                // count(*) always yields one row, so the loop body runs once. Without a row the
                // name would be reported as not unique.
                if (rset.getInt(1) == 0)
                {
                    uniquenessFlag = true;
                }
                break;
            }
        }
        catch (SQLException sqe)
        {
            m_logger.error("DBJobObject.isJobNameUnique():"+ sqe);
            throw sqe;
        }
        finally
        {

            JDBCUtil.close(pstmt, rset);
        }
        return uniquenessFlag;
    }
} // end DBJobObject
