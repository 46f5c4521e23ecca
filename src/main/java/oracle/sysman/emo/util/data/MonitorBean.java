/*
 * Backs the monitor pages for one Data Pump export or import job on a target database. init stores
 * the connections and the job identity. attachJob gets a job handle by running PL/SQL statements
 * built by DatapumpPLSQLGenerator. refreshJobInformation reads the job description once and the
 * job status on every call, storing them in private holder classes and two lists. The getters turn
 * that cached state into strings and parallel Vectors for tables and titles, while changeJobState,
 * addDatabaseDumpFiles and changeParallelism act on the job through the same handle, so callers
 * must attach, then refresh, then read or act.
 */
package oracle.sysman.emo.util.data;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.style.CSSStyle;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.DBVerifyMsg;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.db.rsc.impexp.ImportMsg;
import oracle.sysman.db.rsc.impexp.MonitorMsg;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The Validation contract is met only by an empty validate method. Page checks live in
 * validateChangeParallelismPage and validateHostCredentialsPage, which callers must invoke by
 * name.
 */
public class MonitorBean implements Validation
{
  // Constants/variables

  // Class variables

  private static final Category m_logger = Category.getInstance ("em.jobs.datapump");

  // Class constants

  private static final String MEGA_BYTES = "M";
  /**
   * Compared case-insensitively against the STATE attribute of the job status. Each capability
   * getter and each action method accepts its own subset of these states, so changing one list
   * does not change the others.
   */
  private static final String JOB_STATE_DEFINING = "DEFINING",
      JOB_STATE_IDLING = "IDLING",
      JOB_STATE_EXECUTING = "EXECUTING",
      JOB_STATE_WAITING = "WAITING",
      JOB_STATE_STOPPING = "STOPPING";

  /**
   * Marks unset string fields. isHandleValid and setJobAction treat this value the same as null.
   */
  private static final String DEFAULT_STRING_VALUE = "";

  /**
   * Loaded for MonitorMsg in the constructor. It supplies the error messages and most page titles,
   * in the locale given there.
   */
  private ResourceBundle m_resourceBundle = null;

  /**
   * Every Data Pump PL/SQL statement and the directory query run on this connection. When it is
   * null, lostTargetConnection reports true and any job operation fails.
   */
  private EMConnection m_targetConn = null;

  /**
   * Repository connection, used for the job-system restart in startJob, the remote log read, the
   * host credential check and the platform check. The setter accepts an EMConnection, so
   * EMConnection must be assignable to OracleConnection.
   */
  private OracleConnection m_repConn = null;

  /**
   * Job-system execution id. A job-system restart in changeJobState replaces it when JobManager
   * returns a new id.
   */
  private String m_execId = DEFAULT_STRING_VALUE;

  /**
   * Name shown in page titles and in the stop confirmation text. It is never sent to the database.
   */
  private String m_jobName = DEFAULT_STRING_VALUE;
  /**
   * Name passed to the attach and can-attach statements. It can differ from m_jobName, which is
   * only displayed.
   */
  private String m_job_name = DEFAULT_STRING_VALUE;
  /**
   * Owner name, upper-cased only when it is passed to the can-attach statement.
   */
  private String m_jobOwner = DEFAULT_STRING_VALUE;

  private boolean m_viewMode = false;
  /**
   * String form of the handle returned by attach. Each statement parses it with Integer.parseInt,
   * so it must be set by attachJob first. A null value, set by voidHandle, means no handle is
   * held.
   */
  private String m_handle = null;
  private boolean m_monitorMode = false;
  /**
   * Set by stopJob so that the next attachJob runs waitToAttach first. Only init or
   * setDelayedAttach(false) clears it, so later attaches keep waiting until then.
   */
  private boolean m_delayAttach;
  private String m_targetName = DEFAULT_STRING_VALUE;
  private String m_targetType = DEFAULT_STRING_VALUE;
  private boolean m_jobEdit = false;
  private boolean m_jobSkipCreation = false;
  /**
   * Action applied by changeJobState, SUSPEND by default. Besides setJobAction, getCanSuspendJob
   * and getCanResumeJob overwrite it as a side effect, so the last such getter called decides the
   * default action.
   */
  private String m_jobAction = "SUSPEND";
  /**
   * Target degree for changeParallelism. Every status refresh overwrites it with the live degree,
   * so setParallelism must come after the last refresh and before changeParallelism, or the change
   * compares equal and does nothing.
   */
  private String m_newDegree;
  /**
   * Built lazily on first access and then reused for the life of the bean. Each one wraps a data
   * source that reads back from this bean.
   */
  private MonitorFilesTableUI m_monitorFilesTableUI = null;
  private MonitorThreadsTableUI m_monitorThreadsTableUI = null;

  /**
   * Both holders stay null until a refresh succeeds. The getters dereference them without checks,
   * so calling a getter earlier throws NullPointerException.
   */
  private JobStatusAttributes m_jobStatusAttributes;
  private JobDescAttributes m_jobDescAttributes;
  /**
   * Rebuilt from scratch on each status refresh that carries a thread array. One entry per worker,
   * in the order the database returned them.
   */
  private List m_workerStatusList = new ArrayList ();
  /**
   * Rebuilt on each status refresh from the dump file set. Template names containing %U or %u are
   * left out.
   */
  private List m_dumpFilesList = new ArrayList ();
  /**
   * Files queued by addDumpFile. addDatabaseDumpFiles sends them and then clears the list, even
   * when the call fails.
   */
  private List m_newDumpFileList = new ArrayList ();

  /**
   * Only stored and returned here, as set by the monitor page checkbox.
   */
  private boolean m_autoExtendible = false;

  private String m_refreshChoice = "-1"; // start off without a refresh
  // period

  private Locale m_locale = Locale.getDefault ();

  /**
   * Read from the target connection in init. When init gets a null connection, it keeps its
   * previous value. getCanChangeParallelism returns this value for the states where a change is
   * allowed.
   */
  private boolean m_isEnterpriseEdition = false;

  /**
   * Chooses how startJob restarts a job, through JobManager or directly, and which parent title
   * key getParentTitle uses.
   */
  private boolean m_isInvokedFromJobSystem = false;

  /**
   * Inserted as the first argument of the TITLE_WITH_USER message in getPageTitle.
   */
  private String m_emUser = DEFAULT_STRING_VALUE; // for page titles

  /**
   * Rebuilt on every getLogFileContents call, starting from an empty string.
   */
  private String m_logFileContents = "";

  public Locale getLocale ()
  {
    return m_locale;
  } // getLocale

  public void setLocale (Locale locale)
  {
    m_locale = locale;
  } // setLocale

  public boolean isEnterpriseEdition ()
  {
    return m_isEnterpriseEdition;
  } // isEnterpriseEdition

  public boolean isNotEnterpriseEdition ()
  {
    return ! isEnterpriseEdition ();
  } // isNotEnterpriseEdition

  public boolean isInvokedFromJobSystem ()
  {
    return m_isInvokedFromJobSystem;
  } // isInvokedFromJobSystem

  public void setInvokedFromJobSystem (boolean isInvoked)
  {
    m_isInvokedFromJobSystem = isInvoked;
  } // setInvokedFromJobSystem

  /**
   * ResourceBundle.getBundle throws MissingResourceException when no MonitorMsg bundle exists. The
   * locale stored here also selects every other bundle this class loads.
   */
  public MonitorBean (Locale locale)
  {
    m_resourceBundle = ResourceBundle.getBundle (MonitorMsg.class.getName (), locale);
    m_locale = locale;
  } // MonitorBean

  /**
   * Must run before attachJob. It overwrites the connection, the names, the exec id and the
   * target, and clears the delayed-attach flag. It does not clear a held handle, the cached
   * attributes or the lists, so reusing a bean for another job leaves them stale until the next
   * refresh.
   */
  public void init (EMConnection conn,
                    String jobName,
                    String job_name,
                    String owner,
                    String execId,
                    String targetName,
                    String targetType)
  {

    if (m_logger.isEnabledFor (Priority.INFO))
    {
      m_logger.info ("MonitorBean: init method called");
    }

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: init():  jobName: " + jobName);
    }
    m_targetConn = conn;
    m_jobName = jobName;
    m_job_name = job_name;
    m_jobOwner = owner;
    m_execId = execId;
    m_delayAttach = false;
    m_targetName = targetName;
    m_targetType = targetType;

  if (m_targetConn != null )
    m_isEnterpriseEdition = m_targetConn.isEnterpriseEdition ();
  } // init

  public void setRepositoryConnection (EMConnection conn)
  {
    m_repConn = conn;
  } // setRepositoryConnection

  public OracleConnection getRepositoryConnection ()
  {
    return m_repConn;
  } // getRepositoryConnection

  public void setEMUser (String emUser)
  {
    m_emUser = emUser;
  } // setEMUser

  public String getEMUser ()
  {
    return m_emUser;
  } // getEMUser

  /**
   * If a stop asked for a delay, this calls waitToAttach first, then runs the attach statement and
   * keeps output parameter 1 as the handle. For SQL error 31626 it clears the handle and throws
   * MonitorValidateException with JOB_DOES_NOT_EXIST. Any other SQLException is rethrown
   * unchanged, and the statement is closed in every case.
   */
  public void attachJob () throws SQLException, MonitorValidateException
  {

    OracleCallableStatementDP ocs = null;
    try
    {
      if (isDelayedAttach ())
      {
        waitToAttach ();
      } // fi

      ocs = DatapumpPLSQLGenerator.attachStmt (m_targetConn, m_job_name, false);

      ocs.execute ();

      m_handle = ocs.getString (1);

      if (m_logger.isEnabledFor (Priority.DEBUG))
      {
        m_logger.debug ("MonitorBean:attachJob(): handle: " + m_handle);
      }

    } 
    catch (SQLException sqle)
    {
      String hl_errcode = String.valueOf (sqle.getErrorCode ());

      if (hl_errcode.equalsIgnoreCase ("31626"))
      { // The job does not exist
        voidHandle ();
        String message = m_resourceBundle.getString ("JOB_DOES_NOT_EXIST");

        if (m_logger.isEnabledFor (Priority.ERROR))
        {
          m_logger.error ("MonitorBean:attachJob(): " + hl_errcode);
        }

        throw new MonitorValidateException (message);
      }
      else
      { // throw back the sqlexception
        throw sqle;
      }
    }
    finally
    {
      if (ocs != null)
        JDBCUtil.close (ocs.getOcs ());
    } // end try/catch

  } // end attachJob

  /**
   * Runs the generated can-attach statement for m_job_name and the upper-cased owner, so owner
   * scott is sent as SCOTT. Nothing is read back: the method returns once the statement completes,
   * and any SQLException is logged and rethrown.
   */
  public void waitToAttach () throws SQLException, MonitorValidateException
  {
    OracleCallableStatementDP ocs = null;

    try
    {
      ocs = DatapumpPLSQLGenerator.canAttachStmt (m_targetConn,
                                                  m_job_name,
                                                  m_jobOwner.toUpperCase (),
                                                  false);

      ocs.execute ();
    } // end try
    catch (SQLException sqle)
    {
      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: " + "waitToAttach(): " + sqle);
      }

      throw sqle;
    } // end catch
    finally
    {
      if (ocs != null)
        JDBCUtil.close (ocs.getOcs ());
    } // end try-finally

  } // end waitToAttach

  /**
   * Returns true only when the description, when needed, and the status, with its thread and dump
   * file arrays, were all read. Any SQLException is absorbed here: error 31626 also clears the
   * handle, and the method then returns the value reached so far, usually false.
   */
  public boolean refreshJobInformation () throws SQLException, MonitorValidateException
  {
    boolean jobStatus = false;

    try
    {
      // The description is fetched only while no description is cached. After the first successful
      // read, later calls skip it and fetch status alone. A read that returned null leaves the
      // field null, so the next call tries again.
      if (m_jobDescAttributes == null)
      {
        jobStatus = refreshJobDescParameters (readJobDescription ());

        if (! jobStatus)
        {
          return jobStatus;
        } // end if

      } // end if

      jobStatus = refreshJobStatusParameters (readJobStatus ());
    }
    catch (SQLException sqle)
    {
      String hl_errcode = String.valueOf (sqle.getErrorCode ());

      if (hl_errcode.equalsIgnoreCase ("31626"))
      { // The job does not exist
        voidHandle ();
      }

    } // end try-catch

    // Dumps the cached holders and every list entry at debug level. The entries print through the
    // holders' toString methods.
    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean:initJobInformation(): jobStatus read: " +
              jobStatus);
    }

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean:initJobInformation(): \n " +
              m_jobDescAttributes);

      m_logger.debug ("MonitorBean:initJobInformation(): \n " +
              m_jobStatusAttributes);

      for (int i = 0; i < m_dumpFilesList.size (); i++)
      {
        m_logger.debug (m_dumpFilesList.get (i));
      }

      for (int i = 0; i < m_workerStatusList.size (); i++)
      {
        m_logger.debug (m_workerStatusList.get (i));
      }

    }

    return jobStatus;
  } // end refreshJobInformation

  /**
   * Needs a handle, because Integer.parseInt fails on null. Output parameter 5 holds the status
   * STRUCT, and the record at slot JOB_DESCRIPTION is returned as its attribute array. It returns
   * null when the status or its attributes are missing. Error 31623 clears the handle and becomes
   * MonitorValidateException with HANDLE_NOT_VALID.
   */
  private Object[] readJobDescription () throws SQLException, MonitorValidateException
  {
    OracleCallableStatementDP ocs = null;
    try
    {

      // status mask 2: job description
      ocs = DatapumpPLSQLGenerator.getStatusStmt (m_targetConn,
                                                  Integer.parseInt (m_handle),
                                                  2,
                                                  0,
                                                  false);

      ocs.execute ();

      // Output parameter 5 carries the status object filled by the get-status call. The earlier
      // parameters are bound inside the generated statement.
      STRUCT status = (STRUCT) ocs.getObject (5);

      if (null == status)
      {
        return null;
      } // end if

      Object[] sts = status.getAttributes ();

      if (null == sts)
      {
        return null;
      } // end if

      STRUCT statusRec = (STRUCT) sts[StatusAttributes.JOB_DESCRIPTION];

      Object[] jobDesc = statusRec.getAttributes ();

      return jobDesc;
    }
    catch (SQLException sqle)
    {
      String hl_errcode = String.valueOf (sqle.getErrorCode ());
      if (hl_errcode.equalsIgnoreCase ("31623"))
      {
        // Handle is not valid.
        voidHandle ();
        String message = m_resourceBundle.getString ("HANDLE_NOT_VALID");

        if (m_logger.isEnabledFor (Priority.ERROR))
        {
          m_logger.error ("MonitorBean:readJobDescription(): " + hl_errcode);
        }

        throw new MonitorValidateException (message);
      }
      else
      { // throw back the sqlexception
        throw sqle;
      }
    }
    finally
    {
      if (ocs != null)
        JDBCUtil.close (ocs.getOcs ());
    } // end try/catch

  } // readJobDescription

  /**
   * Same flow as readJobDescription but with mask 13, returning the record at slot JOB_STATUS. It
   * returns null in three cases: no status, no attributes, or no status record. Both
   * refreshJobInformation and readCurrentJobState depend on it.
   */
  private Object[] readJobStatus () throws SQLException, MonitorValidateException
  {
    OracleCallableStatementDP ocs = null;
    try
    {

      // status mask 13: work in progress and job status
      ocs = DatapumpPLSQLGenerator.getStatusStmt (m_targetConn,
                                                  Integer.parseInt (m_handle),
                                                  13,
                                                  0,
                                                  false);

      ocs.execute ();

      STRUCT status = (STRUCT) ocs.getObject (5);

      if (status == null)
      {
        return null;
      } // end if

      Object[] sts = status.getAttributes ();

      if (null == sts)
      {
        return null;
      } // end if

      STRUCT statusRec = (STRUCT) sts[StatusAttributes.JOB_STATUS];

      if (null == statusRec)
      {
        return null;
      } // end if

      Object[] jobDesc = statusRec.getAttributes ();

      return jobDesc;

    }
    catch (SQLException sqle)
    {
      String hl_errcode = String.valueOf (sqle.getErrorCode ());
      if (hl_errcode.equalsIgnoreCase ("31623"))
      {
        // Handle is not valid.
        voidHandle ();
        String message = m_resourceBundle.getString ("HANDLE_NOT_VALID");

        if (m_logger.isEnabledFor (Priority.ERROR))
        {
          m_logger.error ("MonitorBean:readJobStatus(): " + hl_errcode);
        }

        throw new MonitorValidateException (message);
      }
      else
      { // throw back the sqlexception
        throw sqle;
      }
    }
    finally
    {
      if (ocs != null)
        JDBCUtil.close (ocs.getOcs ());
    } // end try/catch

  } // readJobStatus

  /**
   * This method initializes JobDescAttributes parameters with values sent by <code> attributeQueue </code>.
   * 
   * @returns false if <code> attributeQueue </code> is null, true otherwise.
   * @throws SQLException
   */

  private boolean refreshJobDescParameters (Object[] attributeQueue) throws SQLException
  {
    String jobName;
    String guid;
    String operation;
    String jobMode;
    String owner;
    String instance;
    String version;
    String creatorPrivs;
    String start_time;
    String max_degree;
    String log_file_dir, log_file;

    boolean stopMonitorMode = false;

    if (null == attributeQueue)
    {
      return stopMonitorMode;
    } // end if

    // Each scalar description attribute goes through toString, and a null becomes an empty string,
    // so the description getters never return null for these fields.
    Object temp = attributeQueue[JobDescAttributes.JOB_NAME];
    jobName = (temp == null) ? "" : temp.toString ();

    temp = attributeQueue[JobDescAttributes.GUID];
    guid = (temp == null) ? "" : temp.toString ();

    temp = attributeQueue[JobDescAttributes.OPERATON];
    operation = (temp == null) ? "" : temp.toString ();

    temp = attributeQueue[JobDescAttributes.JOB_MODE];
    jobMode = (temp == null) ? "" : temp.toString ();

    temp = attributeQueue[JobDescAttributes.OWNER];
    owner = (temp == null) ? "" : temp.toString ();

    temp = attributeQueue[JobDescAttributes.INSTANCE];
    instance = (temp == null) ? "" : temp.toString ();

    temp = attributeQueue[JobDescAttributes.DB_VERSION];
    version = (temp == null) ? "" : temp.toString ();

    // The creator privilege attribute is not read, so getCreatorPrivs always returns an empty
    // string.
    creatorPrivs = "";

    temp = attributeQueue[JobDescAttributes.START_TIME];
    start_time = (temp == null) ? "" : temp.toString ();

    temp = attributeQueue[JobDescAttributes.MAX_DEGREE];
    max_degree = (temp == null) ? "" : temp.toString ();

    // The PARAMETERS array and the operation name go to refreshLogFileParameters, which fills slot
    // 0 with the log directory and slot 1 with the log file name. A slot that is not found stays
    // null, which getCanViewLogFile then reports as false.
    ARRAY logFileItemQueueArray = (ARRAY) attributeQueue[JobDescAttributes.PARAMETERS];

    String[] logFileInfo = new String[2];
    refreshLogFileParameters (logFileItemQueueArray, logFileInfo, operation);

    log_file_dir = logFileInfo[0];
    log_file = logFileInfo[1];

    m_jobDescAttributes = new JobDescAttributes (jobName,
            guid,
            operation,
            jobMode,
            owner,
            instance,
            version,
            creatorPrivs,
            start_time,
            max_degree,
            log_file_dir,
            log_file);

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: refreshJobDescParameters(): jobName: " +
              jobName);
    }

    return ! stopMonitorMode;
  } // end refreshJobDescParameters

  /**
   * This method initializes JobStatusAttributes parameters with values sent by <code> attributeQueue </code>.
   * 
   * @returns false if <code> attributeQueue </code> is null, true otherwise.
   * @throws SQLException
   */

  private boolean refreshJobStatusParameters (Object[] attributeQueue) throws SQLException
  {
    boolean stopMonitorMode = false;

    if (attributeQueue == null)
    {
      return stopMonitorMode;
    } // end if

    // The casts assume NUMBER attributes arrive as BigDecimal. degree must be non-null, because
    // toString is called on it directly below.
    BigDecimal bytesProcessed = (BigDecimal) attributeQueue[JobStatusAttributes.BYTES_PROCESSED];

    BigDecimal percentDone = (BigDecimal) attributeQueue[JobStatusAttributes.PERCENT_DONE];

    BigDecimal degree = (BigDecimal) attributeQueue[JobStatusAttributes.DEGREE];

    // Copies the live degree into the pending degree so the change page starts from the current
    // value. See the field for the order of calls this requires.
    m_newDegree = degree.toString ();

    BigDecimal errorCount = (BigDecimal) attributeQueue[JobStatusAttributes.ERROR_COUNT];

    Object temp = attributeQueue[JobStatusAttributes.STATE];
    String state = (temp == null) ? "" : temp.toString ();

    BigDecimal phase = (BigDecimal) attributeQueue[JobStatusAttributes.PHASE];

    // Stored before the list refreshes, so the status getters show the new values even when a list
    // refresh then returns false.
    m_jobStatusAttributes = new JobStatusAttributes (bytesProcessed,
            percentDone,
            degree,
            errorCount,
            state,
            phase);

    // A null thread array returns false here, and the dump file list is then not refreshed, so it
    // keeps its previous contents.
    if (! refreshThreadParameters ((ARRAY) attributeQueue[JobStatusAttributes.THREAD_STATUS_LIST]))
    {
      return stopMonitorMode;
    } // end if

    // A null dump file set also makes this method return false. It returns true only when both
    // arrays were present.
    stopMonitorMode = ! refreshDumpFileParameters ((ARRAY) attributeQueue[JobStatusAttributes.DUMP_FILE_SET]);

    return ! stopMonitorMode;

  } // end refreshJobStatusParameters

  /**
   * Retrieves information about all the worker threads. THREAD_STATUS_LIST fields are retrieved from the struct and
   * are used to construct WorkerStatusAttributes objects
   * 
   * @param threadQueueArray:
   *                oracle.sql.ARRAY of worker threads, represents THREAD_STATUS_LIST of the job status
   * @return boolean: value indicating success of method
   * @throws java.sql.SQLException
   */
  private boolean refreshThreadParameters (ARRAY threadQueueArray) throws SQLException
  {
    boolean stopMonitorMode = false;

    if (threadQueueArray == null)
    {
      return stopMonitorMode;
    } // end if

    m_logger.debug ("MonitorBean: refreshThreadParameters():" +
            " threadStatusList: " +
            "BaseType:" +
            threadQueueArray.getBaseTypeName ());

    m_workerStatusList.clear ();

    Datum[] ss = threadQueueArray.getOracleArray ();

    // Uses the element count of the ARRAY and the Datum array fetched once above. Each element is
    // expected to be a STRUCT.
    for (int i = 0; i < threadQueueArray.length (); i++)
    {
      STRUCT ts = (STRUCT) ss[i];
      Object[] threadStatusObjArray = ts.getAttributes ();

      BigDecimal threadNumber = (BigDecimal) threadStatusObjArray[WorkerStatusAttributes.THREAD_NUMBER];

      String threadProcessName = (String) threadStatusObjArray[WorkerStatusAttributes.THREAD_PROCESS_NAME];

      String threadState = (String) threadStatusObjArray[WorkerStatusAttributes.THREAD_STATE];

      String threadSchema = (String) threadStatusObjArray[WorkerStatusAttributes.THREAD_SCHEMA];

      String threadName = (String) threadStatusObjArray[WorkerStatusAttributes.THREAD_NAME];

      String threadObjectType = (String) threadStatusObjArray[WorkerStatusAttributes.THREAD_OBJECT_TYPE];

      String threadPartition = (String) threadStatusObjArray[WorkerStatusAttributes.THREAD_PARTITION];

      BigDecimal threadCompletedObjects = (BigDecimal) threadStatusObjArray[WorkerStatusAttributes.THREAD_COMPLETED_OBJECTS];

      BigDecimal threadTotalObjects = (BigDecimal) threadStatusObjArray[WorkerStatusAttributes.THREAD_TOTAL_OBJECTS];

      BigDecimal threadCompletedRows = (BigDecimal) threadStatusObjArray[WorkerStatusAttributes.THREAD_COMPLETED_ROWS];

      BigDecimal threadCompletedBytes = (BigDecimal) threadStatusObjArray[WorkerStatusAttributes.THREAD_COMPLETED_BYTES];

      BigDecimal threadPercentDone = (BigDecimal) threadStatusObjArray[WorkerStatusAttributes.THREAD_PERCENT_DONE];

      WorkerStatusAttributes wsAttrs = new WorkerStatusAttributes (threadNumber,
              threadProcessName,
              threadState,
              threadSchema,
              threadName,
              threadObjectType,
              threadPartition,
              threadCompletedObjects,
              threadTotalObjects,
              threadCompletedRows,
              threadCompletedBytes,
              threadPercentDone);

      m_workerStatusList.add (wsAttrs);

    } // end for

    return ! stopMonitorMode;
  } // end refreshThreadParameters

  /**
   * Retrieves information about dump files from the DUMP_FILE_LIST array. Template file names are skipped.
   * 
   * @param dumpFileSetQueueArray:
   *                oracle.sql.ARRAY of dump files, represents DUMP_FILE_LIST of the job status
   * @return boolean: value indicating success of method
   * @throws java.sql.SQLException
   */
  private boolean refreshDumpFileParameters (ARRAY dumpFileSetQueueArray) throws SQLException
  {
    boolean stopMonitorMode = false;
    if (dumpFileSetQueueArray == null)
    {
      return stopMonitorMode;
    } // end if

    int len = dumpFileSetQueueArray.length ();
    m_logger.debug ("MonitorBean: refreshDumpFileParameters():" +
            " DumpFile Length: " + len);

    STRUCT ss = null;
    m_dumpFilesList.clear ();

    for (int i = 0; i < dumpFileSetQueueArray.length (); i++)
    {
      ss = (STRUCT) dumpFileSetQueueArray.getOracleArray ()[i];
      Object[] dumpFileStatusObjArray = ss.getAttributes ();

      String fileName = (String) dumpFileStatusObjArray[DumpFileAttributes.FILE_NAME];
      BigDecimal fileType = (BigDecimal) dumpFileStatusObjArray[DumpFileAttributes.FILE_TYPE];
      BigDecimal fileSize = (BigDecimal) dumpFileStatusObjArray[DumpFileAttributes.FILE_SIZE];
      BigDecimal fileBytesWritten = (BigDecimal) dumpFileStatusObjArray[DumpFileAttributes.FILE_BYTES_WRITTEN];

      // do not want templates as dump files
      if (fileName.indexOf ("%U".toLowerCase ()) == -1 &&
              fileName.indexOf ("%U".toUpperCase ()) == -1)
      {
        // Reached only when the name contains neither %u nor %U. For example EXPDAT%U.DMP is
        // skipped and exp01.dmp is kept. The constructor converts both byte counts to megabytes
        // and works out the percent full.
        DumpFileAttributes dfAttrs = new DumpFileAttributes (fileName,
                fileType,
                fileSize,
                fileBytesWritten);
        m_dumpFilesList.add (dfAttrs);
      } // fi
    } // for

    return ! stopMonitorMode;

  } // refreshDumpFileParameters

  /**
   * Reads the log file directory and name from the job parameters whose operation matches <code> paramOp </code>.
   * 
   * @param paramQueueArray:
   *                oracle.sql.ARRAY of job parameters
   * @param logFileInfo:
   *                receives the log file directory at index 0 and the log file name at index 1
   * @param paramOp:
   *                parameter operation to match
   * @return boolean: value indicating success of method
   * @throws java.sql.SQLException
   */
  private boolean refreshLogFileParameters (ARRAY paramQueueArray, String[] logFileInfo, String paramOp)
      throws SQLException
  {
    boolean stopMonitorMode = false;
    if (paramQueueArray == null)
    {
      return stopMonitorMode;
    } // end if

    int len = paramQueueArray.length ();
    m_logger.debug ("MonitorBean: refreshLogFileParameters():" +
            " DumpFile Length: " + len);

    STRUCT ss = null;
    m_dumpFilesList.clear ();

    for (int i = 0; i < paramQueueArray.length (); i++)
    {
      ss = (STRUCT) paramQueueArray.getOracleArray ()[i];
      Object[] paramObjArray = ss.getAttributes ();

      String paramName = (String) paramObjArray[ParamValueAttributes.PARAM_NAME];

      // Only entries whose operation field matches the job operation ignoring case are used. For
      // example, operation EXPORT selects entries marked export. A later matching entry with the
      // same name overwrites an earlier one.
      if (paramOp.equalsIgnoreCase ((String) paramObjArray[ParamValueAttributes.PARAM_OP]))
      {
        String paramType = (String) paramObjArray[ParamValueAttributes.PARAM_TYPE];
        BigDecimal paramLength = (BigDecimal) paramObjArray[ParamValueAttributes.PARAM_LENGTH];
        BigDecimal paramValueN = (BigDecimal) paramObjArray[ParamValueAttributes.PARAM_VALUE_N];
        String paramValueT = (String) paramObjArray[ParamValueAttributes.PARAM_VALUE_T];

        // Only the text value is used. Type, length and numeric value are read but do not affect
        // the result.
        if (paramName.equals ("LOG_FILE_DIRECTORY"))
        {
          logFileInfo[0] = paramValueT;
        }
        else if (paramName.equals ("LOG_FILE_NAME"))
        {
          logFileInfo[1] = paramValueT;
        } // fi
      } // fi
    } // for

    return ! stopMonitorMode;
  } // refreshLogFileParameters

  /**
   * Queues a dump file to be added to the job by addDatabaseDumpFiles().
   */
  public void addDumpFile (String dumpDirObj, String dumpfileName, String size)
  {

    // The no-argument constructor leaves type, bytes written, percent full and the template flag
    // null. addDatabaseDumpFiles reads back only the name, directory object and size.
    DumpFileAttributes df = new DumpFileAttributes ();

    df.setDumpFileName (dumpfileName);

    df.setFileDirectoryObject (dumpDirObj);

    // An empty or null size is stored as null and later sent as an empty string. A non-numeric
    // size makes the BigDecimal constructor throw NumberFormatException here.
    df.setFileSize (size);

    m_newDumpFileList.add (df);

  }

  // Access Methods (Get/Set)

  public String getDumpFileName ()
  {
    // Returns a fixed name, not one taken from the job. Because it contains %U,
    // refreshDumpFileParameters would treat a file with this name as a template and skip it.
    return "EXPDAT%U.DMP";
  } // getDumpFileName

  public String getParallelism ()
  {
    // Reports the degree from the last status refresh, not the pending value set through
    // setParallelism.
    return m_jobStatusAttributes.degree.toString ();
  } // getParallelism

  public void setParallelism (String parallelism)
  {
    m_newDegree = parallelism;
  } // setParallelism

  public String getJobName ()
  {
    return m_jobName;
  } // getJobName

  /**
   * This and the following description getters read the cached description record. They throw
   * NullPointerException until refreshJobInformation has stored it.
   */
  public String getGuid ()
  {
    return m_jobDescAttributes.guid;
  } // getGuid

  public String getJobOperation ()
  {
    return m_jobDescAttributes.operation;
  } // getJobOperation

  public String getJobMode ()
  {
    return m_jobDescAttributes.jobMode;
  } // getJobMode

  public String getJobOwner ()
  {
    return m_jobDescAttributes.owner;
  } // getJobOwner

  public String getJobInstance ()
  {
    return m_jobDescAttributes.instance;
  } // getJobInstance

  public String getDbVersion ()
  {
    return m_jobDescAttributes.dbVersion;
  } // getDbVersion

  public String getCreatorPrivs ()
  {
    return m_jobDescAttributes.creatorPrivs;
  } // getCreatorPrivs

  public String getStartTime ()
  {
    return m_jobDescAttributes.startTime;
  } // getStartTime

  public String getMaxDegree ()
  {
    return m_jobDescAttributes.maxDegree;
  } // getMaxDegree

  public String getLogFileDir ()
  {
    return m_jobDescAttributes.logFileDir;
  } // getLogFileDir

  /**
   * True only for a non-empty log file name. A job whose parameters lack LOG_FILE_NAME leaves the
   * name null and gets false.
   */
  public boolean getCanViewLogFile ()
  {
    if (m_jobDescAttributes.logFile == null ||
            m_jobDescAttributes.logFile.equals (""))
      return false;
    else
      return true;
  }

  public String getLogFile ()
  {
    return m_jobDescAttributes.logFile;
  } // getLogFile

  /**
   * Converts the log directory object name into its operating-system path through ExportBean on
   * the target connection.
   */
  public String getLogFileOSDir ()
  {
    String logFileSysDir = m_jobDescAttributes.logFileDir;
    String logFileOSDir = ExportBean.getDirectoryPath (m_targetConn,
            logFileSysDir);
    return logFileOSDir;
  }

  /**
   * Fetches the log file from the target host through a remote EMD client on the repository
   * connection, using the host credentials. Each line is trimmed and ended with a newline. Any
   * exception is logged, and the method returns whatever was read before it: an empty string if
   * the fetch itself failed.
   */
  public String getLogFileContents ()
  {
    // The separator depends on the host platform check. For a directory /tmp and log exp.log this
    // gives /tmp/exp.log on a non-Windows host and \tmp\exp.log style joining on Windows.
    String logFile = getLogFileOSDir () +
            ( (isWinPlatform ()) ? "\\" : "/") +
            getLogFile ();
    String userName = getHostUserName ();
    String password = getHostPassword ();
    RemoteOperationInputStream rois = null;
    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: getLogFileContents: TargetName: " +
              m_targetName);
      m_logger.debug ("MonitorBean: getLogFileContents: TargetType: " +
              m_targetType);
    }
    BufferedReader logFileReader = null;
    m_logFileContents = "";
    try{
    rois = 
        DBVerify.createRemoteEMDClient ( m_repConn , m_targetName , m_targetType).remoteGet ( userName, password, logFile );
    logFileReader = new BufferedReader (new InputStreamReader (rois));
    String lineNumber = null;
    while ( (lineNumber = logFileReader.readLine ()) != null)
    {
      String logLine = lineNumber.trim ();
      m_logFileContents += (logLine + "\n");
    }
    }
    catch(Exception ex){if (m_logger.isEnabledFor (Priority.ERROR))
    {
      m_logger.error ("MonitorBean: getLogFileContents: " +
                      ex);
    }}
    return m_logFileContents;
  }

  /**
   * Each dump file getter returns one entry per file in m_dumpFilesList order, so the same index
   * refers to the same file across all of them in the files table.
   */
  public Vector getDatabaseDumpFileNames ()
  {
    return getDumpFileAttributes (m_dumpFilesList, DumpFileAttributes.FILE_NAME);
  } // getDatabaseDumpFileNames

  public Vector getDatabaseFileMaxSizes ()
  {
    return getDumpFileAttributes (m_dumpFilesList, DumpFileAttributes.FILE_SIZE);
  } // getDatabaseFileMaxSizes

  public Vector getIsFileTypeTemplate ()
  {
    return getDumpFileAttributes (m_dumpFilesList, DumpFileAttributes.IS_FILE_TYPE_TEMPLATE);
  }

  public Vector getDumpFileBytesWritten ()
  {
    return getDumpFileAttributes (m_dumpFilesList, DumpFileAttributes.FILE_BYTES_WRITTEN);
  } // getDumpFileBytesWritten

  /**
   * These status getters call toString on the cached BigDecimal values. They need a completed
   * status refresh and non-null values from the database.
   */
  public String getBytesProcessed ()
  {
    return m_jobStatusAttributes.bytesProcessed.toString ();
  } // getBytesProcessed

  public String getPercentDone ()
  {
    return m_jobStatusAttributes.percentDone.toString ();
  } // getPercentDone

  public String getErrorCount ()
  {
    return m_jobStatusAttributes.errorCount.toString ();
  } // getErrorCount

  public String getJobState ()
  {
    return m_jobStatusAttributes.state;
  } // getJobState

  public String getJobPhase ()
  {
    return m_jobStatusAttributes.phase.toString ();
  } // getJobPhase

  /**
   * Equals the length of every Vector the thread getters return, since each getter walks the same
   * list.
   */
  public int getNumberOfThreads ()
  {
    return m_workerStatusList.size ();
  } // getNumberOfThreads

  /**
   * Each thread getter returns one string per worker, in worker list order, with nulls turned into
   * empty strings, so indices line up across columns.
   */
  public Vector getThreadNumber ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_NUMBER);
  } // getThreadNumber

  public Vector getThreadProcessNames ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_PROCESS_NAME);
  } // getThreadProcessNames

  public Vector getThreadStates ()
  {
    return (getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_STATE));
  } // getThreadStates

  public Vector getThreadSchemas ()
  {
    return (getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_SCHEMA));
  } // getThreadSchemas

  public Vector getThreadObjectNames ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_NAME);
  } // getThreadObjectNames

  public Vector getThreadObjectTypes ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_OBJECT_TYPE);
  } // getThreadObjectTypes()

  public Vector getThreadPartition ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_PARTITION);
  } // getThreadPartition( )

  public Vector getThreadCompletedObjects ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_COMPLETED_OBJECTS);
  } // getThreadCompletedObjects( )

  public Vector getThreadTotalObjects ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_TOTAL_OBJECTS);
  } // getThreadTotalObjects

  public Vector getThreadCompletedRows ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_COMPLETED_ROWS);
  } // getThreadCompletedRows

  public Vector getThreadCompletedBytes ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_COMPLETED_BYTES);
  } // getThreadCompletedBytes()

  public Vector getThreadPercentsDone ()
  {
    return getThreadStatusAttributes (m_workerStatusList,
            WorkerStatusAttributes.THREAD_PERCENT_DONE);
  } // getThreadPercentsDone

  /**
   * Returns all directory objects from all_directories.
   * 
   * @return String[] of all directory objects
   */
  public String[] getAllDirectoryObjects ()
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String sqlStmt = "SELECT directory_name from all_directories order by directory_name";
    Vector directories = new Vector ();
    String[] dirs = new String[0];

    try
    {
      pstmt = m_targetConn.prepareStatement (sqlStmt);

      rs = pstmt.executeQuery ();
      while (rs.next ())
      {
        directories.addElement (rs.getString (1));
      }
    }
    catch (Exception exc)
    {
      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: " +
                "getAllDirectoryObjects(): ",
                exc);
      }

    }
    finally
    {
      JDBCUtil.close (pstmt, rs);
    } // end try-catch-finally

    // Passing the zero-length typed array makes toArray return a String array sized to the Vector.
    dirs = (String[]) directories.toArray (dirs);

    return dirs;

  } // end method getAllDirectoryObjects

  /**
   * Entries from a status refresh never get a directory object set, so this Vector holds an empty
   * string for each listed file.
   */
  public Vector getFileDirectoryObjects ()
  {
    return getDumpFileAttributes (m_dumpFilesList,
            DumpFileAttributes.FILE_DIRECTORY_OBJECT);

  } // getFileDirectoryObjects( )

  /**
   * Entries with a zero or missing size or byte count have an empty percent string, which stays
   * empty here. Only a null value becomes 0.
   */
  public Vector getFilePercentsFull ()
  {
    return getDumpFileAttributes (m_dumpFilesList,
            DumpFileAttributes.FILE_PERCENT_FULL);
  } // getFilePercentsFull

  public boolean isJobEdit ()
  {
    return m_jobEdit;
  } // isJobEdit

  /**
   * set state of mode, Edit or View
   * 
   * @param jobEdit:
   *                true=Edit , false=View
   */
  public void setJobEdit (boolean jobEdit)
  {
    m_jobEdit = jobEdit;
  } // setJobEdit

  /**
   * A null or empty action is ignored and the previous action kept. Otherwise only STOP, SUSPEND
   * and RESUME are accepted, in any case, and stored as given, so stop is stored lower-case. Later
   * comparisons ignore case. Any other value throws MonitorValidateException with
   * INVALID_ARGUMENT_ERR.
   */
  public void setJobAction (String jobAction) throws MonitorValidateException
  {
    if (jobAction != null &&
            ! jobAction.equals (DEFAULT_STRING_VALUE))
    {
      if (! "STOP".equalsIgnoreCase (jobAction) &&
              ! "SUSPEND".equalsIgnoreCase (jobAction) &&
              ! "RESUME".equalsIgnoreCase (jobAction))
      { // error condition

        String message = m_resourceBundle.getString ("INVALID_ARGUMENT_ERR");

        if (m_logger.isEnabledFor (Priority.ERROR))
        {
          m_logger.error ("MonitorBean: setJobAction(): " + message);
        }

        throw new MonitorValidateException (message);
      } // end if

      m_jobAction = jobAction;
    } // end if
  } // setJobAction

  public String getJobAction ()
  {
    return m_jobAction;
  } // getJobAction

  public boolean isJobSkipCreation ()
  {
    return m_jobSkipCreation;
  } // isJobSkipCreation

  public void setJobSkipCreation (boolean jobSkipCreation)
  {
    m_jobSkipCreation = jobSkipCreation;
  } // setJobSkipCreation

  /**
   * @return m_monitorFilesTableUI
   */
  public MonitorFilesTableUI getMonitorFilesTableUI ()
  {
    // Created once with a data source that reads back from this bean, so later calls share the
    // same table UI and its data source.
    if (m_monitorFilesTableUI == null)
    {
      MonitorFilesTableDS fts = new MonitorFilesTableDS (this);

      m_monitorFilesTableUI = new MonitorFilesTableUI (fts);

    } // end if

    return m_monitorFilesTableUI;
  } // getMonitorFilesTableUI

  /**
   * Return DS underlying Files Table display
   * 
   * @return MonitorFilesTableDS
   */
  public MonitorFilesTableDS getMonitorFilesTableDS ()
  {
    // The cast holds because the UI above is always built around a MonitorFilesTableDS.
    return (MonitorFilesTableDS) getMonitorFilesTableUI ().getTwoDDataSource ();
  } // getMonitorFilesTableDS

  /**
   * @return m_monitorThreadsTableUI
   */
  public MonitorThreadsTableUI getMonitorThreadsTableUI ()
  {
    if (m_monitorThreadsTableUI == null)
    {
      MonitorThreadsTableDS fds = new MonitorThreadsTableDS (this);

      m_monitorThreadsTableUI = new MonitorThreadsTableUI (fds);
    } // end if

    return m_monitorThreadsTableUI;
  } // getMonitorThreadsTableUI

  public MonitorThreadsTableDS getMonitorThreadsTableDS ()
  {
    return (MonitorThreadsTableDS) getMonitorThreadsTableUI ().getTwoDDataSource ();
  } // getMonitorThreadsTableDS

  /**
   * Builds one Vector for a single worker field: attributeNo selects the field by its
   * WorkerStatusAttributes constant. A null list gives null, a null field gives an empty string,
   * and an unknown selector gives an empty string per worker, so the length always matches the
   * list size.
   */
  public Vector getThreadStatusAttributes (List threadStatusList, int attributeNo)
  {

    if (null == threadStatusList)
    {
      return null;
    }

    Vector ret = new Vector ();

    for (int i = 0; i < threadStatusList.size (); i++)
    {
      WorkerStatusAttributes wsAttrs = (WorkerStatusAttributes) threadStatusList.get (i);
      switch (attributeNo)
      {
        case WorkerStatusAttributes.THREAD_NUMBER:

          ret.addElement (wsAttrs.threadNumber == null ? "" : wsAttrs.threadNumber.toString ());
          break;

        case WorkerStatusAttributes.THREAD_PROCESS_NAME:
          ret.addElement (wsAttrs.threadProcessName == null ? "" : wsAttrs.threadProcessName);
          break;

        case WorkerStatusAttributes.THREAD_STATE:
          ret.addElement (wsAttrs.threadState == null ? "" : wsAttrs.threadState);
          break;

        case WorkerStatusAttributes.THREAD_SCHEMA:

          ret.addElement (wsAttrs.threadSchema == null ? "" : wsAttrs.threadSchema);
          break;

        case WorkerStatusAttributes.THREAD_NAME:
          ret.addElement (wsAttrs.threadName == null ? "" : wsAttrs.threadName);
          break;

        case WorkerStatusAttributes.THREAD_OBJECT_TYPE:
          ret.addElement (wsAttrs.threadObjectType == null ? "" : wsAttrs.threadObjectType);
          break;

        case WorkerStatusAttributes.THREAD_PARTITION:
          ret.addElement (wsAttrs.threadPartition == null ? "" : wsAttrs.threadPartition);
          break;

        case WorkerStatusAttributes.THREAD_COMPLETED_OBJECTS:
          ret.addElement (wsAttrs.threadCompletedObjects == null ?
                  "" :
                  wsAttrs.threadCompletedObjects.toString ());
          break;

        case WorkerStatusAttributes.THREAD_TOTAL_OBJECTS:
          ret.addElement (wsAttrs.threadTotalObjects == null ?
                  "" :
                  wsAttrs.threadTotalObjects.toString ());
          break;

        case WorkerStatusAttributes.THREAD_COMPLETED_ROWS:
          ret.addElement (wsAttrs.threadCompletedRows == null ?
                  "" :
                  wsAttrs.threadCompletedRows.toString ());
          break;

        case WorkerStatusAttributes.THREAD_COMPLETED_BYTES:
          ret.addElement (wsAttrs.threadCompletedBytes == null ?
                  "" :
                  wsAttrs.threadCompletedBytes.toString ());
          break;

        case WorkerStatusAttributes.THREAD_PERCENT_DONE:
          ret.addElement (wsAttrs.threadPercentDone == null ?
                  "" :
                  wsAttrs.threadPercentDone.toString ());
          break;

        default:
          ret.addElement ("");
          break;
      } // end switch

    } // end outer for

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: getThreadStatusAttributes(): " + ret);
    }

    return ret;

  } // end getThreadStatusAttributes

  /**
   * Works like getThreadStatusAttributes, but over dump file entries with DumpFileAttributes
   * selectors. Bytes written and percent full default to 0 rather than an empty string.
   * IS_FILE_TYPE_TEMPLATE adds the Boolean object itself, not a string.
   */
  public Vector getDumpFileAttributes (List dumpFileList, int attributeNo)
  {

    if (null == dumpFileList)
    {
      return null;
    }

    Vector ret = new Vector ();

    for (int i = 0; i < dumpFileList.size (); i++)
    {
      DumpFileAttributes dfAttrs = (DumpFileAttributes) dumpFileList.get (i);
      switch (attributeNo)
      {
        case DumpFileAttributes.FILE_NAME:
          ret.addElement (dfAttrs.fileName == null ? "" : dfAttrs.fileName);
          break;

        case DumpFileAttributes.FILE_TYPE:
          ret.addElement (dfAttrs.fileType == null ? "" : dfAttrs.fileType.toString ());
          break;

        // Sizes here are already in megabytes. A template shows AUTO_EXTEND. A size of 5.000000
        // shows as 5.000000. A file of 500000 bytes becomes 0.500000, whose intValue is 0, so it
        // also shows AUTO_EXTEND, as does a null size.
        case DumpFileAttributes.FILE_SIZE:
          // templates and files without a size extend automatically
          if (dfAttrs.isFileTypeTemplate.booleanValue ())
          {
            ret.addElement (ResourceBundle.getBundle (DBObjectMsg.class.getName (), m_locale)
                    .getString ("AUTO_EXTEND"));
          }
          else if (dfAttrs.fileSize != null && dfAttrs.fileSize.intValue () != 0)
          {
            ret.addElement (dfAttrs.fileSize.toString ());
          }
          else
          {
            ret.addElement (ResourceBundle.getBundle (DBObjectMsg.class.getName (), m_locale)
                    .getString ("AUTO_EXTEND"));
          }
          break;

        case DumpFileAttributes.FILE_BYTES_WRITTEN:
          ret.addElement (dfAttrs.fileBytesWritten == null ? "0" : dfAttrs.fileBytesWritten.toString ());
          break;

        case DumpFileAttributes.FILE_PERCENT_FULL:
          ret.addElement (dfAttrs.filePercentFull == null ? "0" : dfAttrs.filePercentFull);
          break;

        case DumpFileAttributes.FILE_DIRECTORY_OBJECT:
          ret.addElement (dfAttrs.fileDirectoryObject == null ? "" : dfAttrs.fileDirectoryObject);
          break;

        case DumpFileAttributes.IS_FILE_TYPE_TEMPLATE:
          ret.addElement (dfAttrs.isFileTypeTemplate);
          break;

        default:
          ret.addElement ("");
          break;
      } // end switch

    } // end outer for

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: getDumpFileAttributes(): " + ret +
              " attributeNo : " + attributeNo);
    }

    return ret;

  } // end getDumpFileAttributes

  /**
   * Reads the status from the database instead of using the cached record, so the action methods
   * check the state of the job as it is now. It returns null when no status could be read and an
   * empty string when the state attribute is null; callers reject both as unknown.
   */
  private String readCurrentJobState () throws SQLException, MonitorValidateException
  {
    Object[] jobStatus = readJobStatus ();

    if (null == jobStatus)
    {
      return null;
    } // end if

    Object temp = jobStatus[JobStatusAttributes.STATE];
    String state = (temp == null) ? "" : temp.toString ();

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: readCurrentJobState(): " + state);
    }

    return state;
  } // readCurrentJobState

    /**
     * Positions of fields within each error entry. readErrorStack reads ERROR_NUMBER and LOG_TEXT.
     */
    private class LogLine
    {

    /* use constants to identify position */
    public static final int LOG_LINE__NUMBER = 0;
    public static final int ERROR_NUMBER = 1;
    public static final int LOG_TEXT = 2;

    BigDecimal logLineNumber;
    BigDecimal errorNumber;
    String logText;

    }

  /**
   * Used in two ways: entries built from the job status through the four-argument constructor, and
   * files queued for addition through the no-argument constructor and setters.
   */
  private class DumpFileAttributes
  {

    String fileName;

    BigDecimal fileType;

    BigDecimal fileSize;

    BigDecimal fileBytesWritten;

    String fileDirectoryObject;

    String filePercentFull;

    Boolean isFileTypeTemplate;

    /* constant factors */
    public static final int FILE_NAME = 0;
    public static final int FILE_TYPE = 1;
    public static final int FILE_SIZE = 2;
    public static final int FILE_BYTES_WRITTEN = 3;
    public static final int FILE_PERCENT_FULL = 4;
    public static final int FILE_DIRECTORY_OBJECT = 5;
    public static final int IS_FILE_TYPE_TEMPLATE = 6;

    /**
     * The percent division rounds up toward positive infinity. The result keeps the scale of the
     * bytes-written value.
     */
    private static final int ROUNDING_MODE = BigDecimal.ROUND_CEILING;

    /**
     * Order matters. fileType must be set before setIsFileTypeTemplate, which calls toString on
     * it, and both sizes must be converted before calculateFilePercentFull. Since both are in
     * megabytes, the ratio is unchanged.
     */
    public DumpFileAttributes(String fileName,
                              BigDecimal fileType,
                              BigDecimal fileSize,
                              BigDecimal fileBytesWritten
                              )
    {
      this.fileName = fileName;

      this.fileType = fileType;

      this.fileSize = getSizeMBytes (fileSize);

      setIsFileTypeTemplate ();

      this.fileBytesWritten = getSizeMBytes (fileBytesWritten);

      calculateFilePercentFull ();
      
    } // DumpFileAttributes

    public DumpFileAttributes()
    {

    } // DumpFileAttributes

    /**
     * For 2.500000 MB written of a 10.000000 MB file, the quotient at scale 6 is 0.250000 and
     * times 100 gives 25.000000. A size or byte count whose intValue is 0, for example 0.5 MB, or
     * that is null, gives an empty string instead.
     */
    private void calculateFilePercentFull ()
    {

      if (fileSize == null || fileSize.intValue () == 0 ||
              fileBytesWritten == null || fileBytesWritten.intValue () == 0)
      {

        filePercentFull = "";
      } 
      else
      {

        BigDecimal filePercentFullBD = fileBytesWritten.divide (fileSize,
                ROUNDING_MODE);

        filePercentFullBD = filePercentFullBD.multiply
                (new BigDecimal (100));

        filePercentFull = filePercentFullBD.toString ();

      } // end if-else
    } // calculateFilePercentFull

    /**
     * Shifts the decimal point six places, so decimal megabytes rather than powers of two. For
     * example 5242880 bytes becomes 5.242880. Null and values whose intValue is 0 are returned
     * unchanged.
     */
    private BigDecimal getSizeMBytes (BigDecimal size)
    {

      if (size == null || size.intValue () == 0)
      {
        return size;
      } // end if
      else
      {
        size = size.movePointLeft (6);

        return size;
      } // end if-else

    } // getSizeMBytes

    public void setDumpFileName (String n)
    {

      fileName = n;
    }

    public String getDumpFileName ()
    {

      return fileName;
    }

    public void setFileSize (String n)
    {

      if (n != null && ! n.equals (DEFAULT_STRING_VALUE))
      {

        fileSize = new BigDecimal (n);
      } 
      else
      {

        fileSize = null;
      }

    }

    /**
     * Returns null when no size was given, which addDatabaseDumpFiles sends as an empty size
     * string.
     */
    public String getFileSize ()
    {

      if (fileSize != null)
      {
        return fileSize.toString ();
      } // end if

      return null;
    } // getFileSize

    public void setFileType (BigDecimal n)
    {

      fileType = n;
    }

    public String getFileType ()
    {

      return fileType.toString ();
    }

    /**
     * Uses the existing fileType field to determine whether the file is a template
     */
    public void setIsFileTypeTemplate ()
    {

      // Compares the string form, so the value must print exactly as 3. A value carrying a scale,
      // such as 3.0, would not count as a template.
      this.isFileTypeTemplate = new Boolean (getFileType ().equals ("3"));
    } // setIsFileTypeTemplate()

    public void setFileDirectoryObject (String n)
    {

      fileDirectoryObject = n;
    }

    public String getFileDirectoryObject ()
    {

      return fileDirectoryObject;
    }

    /**
     * Debug text only. Percent full and the template flag are not included.
     */
    public String toString ()
    {

      StringBuffer sb = new StringBuffer ();
      sb.append (" **** DUMP_FILE_LIST ****")
              .append ("\n FILE_NAME : ").append (fileName)
              .append ("\n FILE_TYPE : ").append (fileType)
              .append ("\n FILE_SIZE : ").append (fileSize)
              .append ("\n FILE_BYTES_WRITTEN : ").append (fileBytesWritten)
              .append ("\n FILE_DIRECTORY_OBJECT : ").append (fileDirectoryObject);
      return sb.toString ();
    } // end toString

  } // end DumpFileAttributes
  
     /**
      * Its index constants give the field positions inside each job parameter STRUCT read by
      * refreshLogFileParameters.
      */
     private class ParamValueAttributes
  {

    String paramName;

    String paramOp;

    String paramType;

    BigDecimal paramLength;

    BigDecimal paramValueN;
    
    String paramValueT;

    /* constant factors */
    public static final int PARAM_NAME = 0;
    public static final int PARAM_OP = 1;
    public static final int PARAM_TYPE = 2;
    public static final int PARAM_LENGTH = 3;
    public static final int PARAM_VALUE_N = 4;
    public static final int PARAM_VALUE_T = 5;

    public ParamValueAttributes(String paramName,
                              String paramOp,
                              String paramType,
                              BigDecimal paramLength,
                              BigDecimal paramValueN,
                              String paramValueT)
    {
      this.paramName = paramName;

      this.paramOp = paramOp;

      this.paramType = paramType;

      this.paramLength = paramLength;
      
      this.paramValueN = paramValueN;
      
      this.paramValueT = paramValueT;

    } // ParamValueAttributes

    public ParamValueAttributes()
    {

    } // ParamValueAttributes

    public String toString ()
    {

      StringBuffer sb = new StringBuffer ();
      sb.append (" **** DUMP_FILE_LIST ****")
              .append ("\n PARAM_NAME : ").append (paramName)
              .append ("\n PARAM_OP : ").append (paramOp)
              .append ("\n PARAM_TYPE : ").append (paramType)
              .append ("\n PARAM_LENGTH : ").append (paramLength)
              .append ("\n PARAM_VALUE_N : ").append (paramValueN)
              .append ("\n PARAM_VALUE_T : ").append (paramValueT);
      return sb.toString ();
    } // end toString

  } // end ParamValueAttributes
  
  /**
   * Holds one worker's status. The constants are both the field positions in the thread STRUCT and
   * the selectors accepted by getThreadStatusAttributes.
   */
  private class WorkerStatusAttributes
  {

    BigDecimal threadNumber;

    String threadProcessName;

    String threadState;

    String threadSchema;

    String threadName;

    String threadObjectType;

    String threadPartition;

    BigDecimal threadCompletedObjects;

    BigDecimal threadTotalObjects;

    BigDecimal threadCompletedRows;

    BigDecimal threadCompletedBytes;

    BigDecimal threadPercentDone;

    /* constant factors */
    public static final int THREAD_NUMBER = 0;
    public static final int THREAD_PROCESS_NAME = 1;
    public static final int THREAD_STATE = 2;
    public static final int THREAD_SCHEMA = 3;
    public static final int THREAD_NAME = 4;
    public static final int THREAD_OBJECT_TYPE = 5;
    public static final int THREAD_PARTITION = 6;
    public static final int THREAD_COMPLETED_OBJECTS = 7;
    public static final int THREAD_TOTAL_OBJECTS = 8;
    public static final int THREAD_COMPLETED_ROWS = 9;
    public static final int THREAD_COMPLETED_BYTES = 10;
    public static final int THREAD_PERCENT_DONE = 11;

    public WorkerStatusAttributes(BigDecimal threadNumber,
                                  String threadProcessName,
                                  String threadState,
                                  String threadSchema,
                                  String threadName,
                                  String threadObjectType,
                                  String threadPartition,
                                  BigDecimal threadCompletedObjects,
                                  BigDecimal threadTotalObjects,
                                  BigDecimal threadCompletedRows,
                                  BigDecimal threadCompletedBytes,
                                  BigDecimal threadPercentDone)
    {
      this.threadNumber = threadNumber;

      this.threadProcessName = threadProcessName;

      this.threadState = threadState;

      this.threadSchema = threadSchema;

      this.threadName = threadName;

      this.threadObjectType = threadObjectType;

      this.threadPartition = threadPartition;

      this.threadCompletedObjects = threadCompletedObjects;

      this.threadTotalObjects = threadTotalObjects;

      this.threadCompletedRows = threadCompletedRows;

      this.threadCompletedBytes = threadCompletedBytes;

      this.threadPercentDone = threadPercentDone;

    } // WorkerStatusAttributes

    public String toString ()
    {

      StringBuffer sb = new StringBuffer ();
      sb.append (" **** THREAD_STATUS_LIST ****")
              .append ("\n THREAD_NUMBER : ").append (threadNumber)
              .append ("\n THREAD_PROCESS_NAME : ").append (threadProcessName)
              .append ("\n THREAD_STATE : ").append (threadState)
              .append ("\n THREAD_SCHEMA : ").append (threadSchema)
              .append ("\n THREAD_NAME : ").append (threadName)
              .append ("\n THREAD_OBJECT_TYPE : ").append (threadObjectType)
              .append ("\n THREAD_PARTITION : ").append (threadPartition)
              .append ("\n THREAD_COMPLETED_OBJECTS : ").append (threadCompletedObjects)
              .append ("\n THREAD_TOTAL_OBJECTS : ").append (threadTotalObjects)
              .append ("\n THREAD_COMPLETED_ROWS : ").append (threadCompletedRows)
              .append ("\n THREAD_COMPLETED_BYTES : ").append (threadCompletedBytes)
              .append ("\n THREAD_PERCENT_DONE : ").append (threadPercentDone);

      return sb.toString ();

    } // end toString

  } // WorkerStatusAttributes

  /**
   * The constants give positions in the job status record returned by readJobStatus. The holder
   * keeps six of those fields, while the two arrays go to the list refreshes.
   */
  private class JobStatusAttributes
  {

    BigDecimal bytesProcessed, percentDone;

    BigDecimal degree, errorCount;

    String state;

    BigDecimal phase;

    /* constant factors */
    public static final int BYTES_PROCESSED = 3;
    public static final int TOTAL_BYTES = 4;
    public static final int PERCENT_DONE = 5;
    public static final int DEGREE = 6;
    public static final int ERROR_COUNT = 7;
    public static final int STATE = 8;
    public static final int PHASE = 9;
    public static final int RESTART_COUNT = 10;
    public static final int THREAD_STATUS_LIST = 11;
    public static final int DUMP_FILE_SET = 12;

    /**
     * 
     * @param bytesProcessed
     * @param percentDone
     * @param degree
     * @param errorCount
     * @param state
     * @param phase
     */

    public JobStatusAttributes(BigDecimal bytesProcessed,
                               BigDecimal percentDone,
                               BigDecimal degree,
                               BigDecimal errorCount,
                               String state,
                               BigDecimal phase)
    {
      this.bytesProcessed = bytesProcessed;

      this.percentDone = percentDone;

      this.degree = degree;

      this.errorCount = errorCount;

      this.state = state;

      this.phase = phase;

    } // JobStatusAttributes

    public String toString ()
    {

      StringBuffer sb = new StringBuffer ();

      sb.append (" **** JOB_STATUS_ATTRIBUTES ****")
              .append ("\n BYTES_PROCESSED : ").append (bytesProcessed)
              .append ("\n PERCENT_DONE : ").append (percentDone)
              .append ("\n DEGREE : ").append (degree)
              .append ("\n ERROR_COUNT : ").append (errorCount)
              .append ("\n STATE : ").append (state)
              .append ("\n PHASE : ").append (phase);

      return sb.toString ();
    } // end toString

  } // end JobStatusAttributes

  /**
   * The constants give positions in the description record. The log directory and file name are
   * not positional: they come from the PARAMETERS array. The parameters field is not set by the
   * constructor.
   */
  private class JobDescAttributes
  {

    String job_name;

    String guid;

    String operation;

    String jobMode;

    String owner;

    String instance;

    String dbVersion;

    String creatorPrivs;

    String startTime;

    String maxDegree;

    String logFileDir;

    String logFile;

    String parameters;
    
   
    /* constant factors */
    public static final int JOB_NAME = 0;
    public static final int GUID = 1;
    public static final int OPERATON = 2;
    public static final int JOB_MODE = 3;
    public static final int OWNER = 5;
    public static final int INSTANCE = 6;
    public static final int DB_VERSION = 7;
    public static final int CREATOR_PRIVS = 8;
    public static final int START_TIME = 9;
    public static final int MAX_DEGREE = 10;
    public static final int PARAMETERS = 13;

    public JobDescAttributes(String job_name,
                             String guid,
                             String operation,
                             String jobMode,
                             String owner,
                             String instance,
                             String dbVersion,
                             String creatorPrivs,
                             String startTime,
                             String maxDegree,
                             String logFileDir,
                             String logFile)
    {
      this.job_name = job_name;

      this.guid = guid;

      this.operation = operation;

      this.jobMode = jobMode;

      this.owner = owner;

      this.instance = instance;

      this.dbVersion = dbVersion;

      this.creatorPrivs = creatorPrivs;

      this.startTime = startTime;

      this.maxDegree = maxDegree;

      this.logFileDir = logFileDir;

      this.logFile = logFile;
      
    } // JobDescAttributes

    public String toString ()
    {

      StringBuffer sb = new StringBuffer ();
      sb.append (" **** JOB_DESCRIPTION_ATTRIBUTES ****")
              .append ("\n JOB_NAME : ").append (job_name)
              .append ("\n OPERATON : ").append (operation)
              .append ("\n JOB_MODE : ").append (jobMode)
              .append ("\n OWNER : ").append (owner)
              .append ("\n INSTANCE : ").append (instance)
              .append ("\n DB_VERSION : ").append (dbVersion)
              .append ("\n CREATOR_PRIVS : ").append (creatorPrivs)
              .append ("\n START_TIME : ").append (startTime)
              .append ("\n MAX_DEGREE : ").append (maxDegree)
              .append ("\n LOG_FILE_DIR : ").append (logFileDir)
              .append ("\n LOG_FILE : ").append (logFile);
      return sb.toString ();
    } // end toString

  } // end JobDescAttributes

  /**
   * Positions in the top-level status STRUCT. readJobDescription uses JOB_DESCRIPTION,
   * readJobStatus uses JOB_STATUS, and readErrorStack uses ERROR.
   */
  private class StatusAttributes
  {
    /* constant factors */
    public static final int MASK = 0;
    public static final int WIP = 1;
    public static final int JOB_DESCRIPTION = 2;
    public static final int JOB_STATUS = 3;
    public static final int ERROR = 4;

    String mask;

    JobDescAttributes jobDescription;

    JobStatusAttributes jobStatus;

  } // end StatusAttributes

  /**
   * True for DEFINING, EXECUTING and IDLING. Any exception, including a missing refresh, is logged
   * and gives false. changeJobState also accepts STOPPING for a stop, so this check is stricter
   * than the action.
   */
  public boolean getCanStopJob ()
  {

    try
    {
      String jobState = getJobState ();

      if (jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING) ||
              jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_EXECUTING) ||
              jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING))
      {
        return true;
      } // end if
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: getCanStopJob(): " + e);
      }

    } // end catch

    return false;
  } // getCanStopJob

  /**
   * True for every state except IDLING, and it sets the action to SUSPEND as a side effect. An
   * exception, such as a missing refresh, gives false and leaves the action unchanged.
   */
  public boolean getCanSuspendJob ()
  {
    try
    {
      String jobState = getJobState ();

      if (jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING))
      {
        return false;
      } // end if

      setJobAction ("SUSPEND");
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: getCanSuspendJob(): " + e);
      }

      return false;
    } // end catch

    return true;
  } // getCanSuspendJob

  /**
   * For IDLING or DEFINING it sets the action to RESUME and returns true. Otherwise, or on an
   * exception, it returns false and leaves the action unchanged.
   */
  public boolean getCanResumeJob ()
  {
    try
    {
      String jobState = getJobState ();

      if (jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING) ||
              jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING))
      {
        // job states that allow resume
        setJobAction ("RESUME");

        return true;
      } // end if
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: getCanResumeJob(): " + e);
      }

    } // end catch

    return false;
  } // getCanResumeJob

  /**
   * Calls getCanResumeJob only for IMPORT jobs, because of the short-circuit, so for those it may
   * also switch the job action to RESUME.
   */
  public boolean getCanSkipJobCreation ()
  {
    if (getJobOperation ().equalsIgnoreCase ("IMPORT") &&
            getCanResumeJob ())
    {
      // restarting an import -- allow for "skip definition"
      return true;

    }
    else
    {
      return false;
    } // end if

  } // getCanSkipJobCreation

  /**
   * Any operation other than EXPORT, ignoring case, returns true, including NETWORK.
   */
  public boolean isDisableExportMode ()
  {

    if (getJobOperation ().equalsIgnoreCase ("EXPORT"))
    {
      return false;
    }
    else
    { // import
      return true;
    } // end if
  } // isDisableExportMode

  public boolean isHandleValid ()
  {
    if (m_handle != null && ! m_handle.equals (DEFAULT_STRING_VALUE))
    {
      return true;
    } // end if

    return false;
  } // isHandleValid

  /**
   * Clears only the local handle. The detach statement is run only by detachHandle.
   */
  private void voidHandle ()
  {
    m_handle = null;
  } // voidHandle

  /**
   * @return handle
   */
  public String getHandle ()
  {
    return m_handle;
  } // getHandle

  /**
   * Needs a valid handle, an operation other than NETWORK or IMPORT, and a state of DEFINING,
   * EXECUTING, IDLING or WAITING. There is no exception guard, so it also needs a prior refresh.
   */
  public boolean getCanAddFile ()
  {
    if (! isHandleValid ())
    {
      return false;
    } // end if

    if (getJobOperation ().equalsIgnoreCase ("NETWORK") ||
            getJobOperation ().equalsIgnoreCase ("IMPORT"))
    {
      // cannot modify network or import jobs
      return false;

    }
    else
    {
      String jobState = getJobState ();

      if (jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING) ||
              jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_EXECUTING) ||
              jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING) ||
              jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_WAITING))
      {
        return true;
      } // end if
    } // end if

    return false;
  } // getCanAddFile

  /**
   * Allowed in the same four states as adding a file. It then returns the enterprise edition flag,
   * so other editions never get true.
   */
  public boolean getCanChangeParallelism ()
  {
    if (! isHandleValid ())
    {
      return false;
    } // end if

    String jobState = getJobState ();

    if (jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING) ||
            jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_EXECUTING) ||
            jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING) ||
            jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_WAITING))
    {
      return isEnterpriseEdition ();
    } // end if

    return false;
  } // getCanChangeParallelism

  /**
   * Unlike the add-file and parallelism checks, this accepts STOPPING and rejects WAITING. These
   * are the same states changeJobState accepts for a stop or suspend.
   */
  public boolean getCanChangeJobState ()
  {
    if (! isHandleValid ())
    {
      return false;
    } // end if

    String jobState = getJobState ();

    if (jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING) ||
            jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_EXECUTING) ||
            jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING) ||
            jobState.equalsIgnoreCase (MonitorBean.JOB_STATE_STOPPING))
    {
      // same job state that allows Change Job State
      return true;
    } // end if

    return false;
  } // getCanChangeJobState

  /**
   * Returns false only when a handle is held and the operation is NETWORK. Without a handle it
   * returns true.
   */
  public boolean getNetworkOperation ()
  {
    if (! isHandleValid ())
    {
      return true;
    } // end if

    if (getJobOperation ().equalsIgnoreCase ("NETWORK"))
    {
      return false;

    }
    else
    {
      return true;
    } // end if

  } // getNetworkOperation

  public void setExecId (String n)
  {

    m_execId = n;
  }

  public String getExecId ()
  {
    return m_execId;
  } // getExecId

  public boolean isDelayedAttach ()
  {
    return m_delayAttach;
  } // isDelayedAttach

  public void setDelayedAttach (boolean delay)
  {
    m_delayAttach = delay;
  } // setDelayedAttach

  /**
   * Changes the state of a Data Pump job according to the current job action (STOP, SUSPEND or RESUME).
   *
   * @return true if the job state was changed
   * @throws Exception
   *                 if the current job state does not allow the job action
   */
  public boolean changeJobState () throws Exception
  {
    boolean statusChanged = false;

    String jobAction = getJobAction ();

    String curJobState = readCurrentJobState ();

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: changeJobState(): Current jobState: " +
              curJobState + " :jobAction: " +
              jobAction);
    }

    // Both null, meaning no status, and blank, meaning no state attribute, count as unknown and
    // stop the action before any statement runs.
    if (curJobState == null || curJobState.trim ().equals (""))
    {
      // Job State unknown
      String message = m_resourceBundle.getString ("JOB_STATE_UNKOWN");

      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: changeJobState(): " + message);
      }

      throw new MonitorValidateException (message);
    } // end if

    // check the validity of the current job state
    if ("STOP".equalsIgnoreCase (jobAction) || "SUSPEND".equalsIgnoreCase (jobAction))
    {
      if (curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING) ||
              curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_EXECUTING) ||
              curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_STOPPING) ||
              curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING))
      {
        stopJob (jobAction, curJobState);

        statusChanged = true;
      }
      else
      { // error condition
        Object[] args =
                {
                curJobState
        };

        String message = new MessageFormat (m_resourceBundle.getString
                ("CANNOT_CHANGE_STATE")).format
                (args);

        if (m_logger.isEnabledFor (Priority.ERROR))
        {
          m_logger.error ("MonitorBean: changeJobState(): " + message);
        }

        throw new MonitorValidateException (message);
      } // end if-else

    }
    else if ("RESUME".equalsIgnoreCase (jobAction))
    {
      if (curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING) ||
              curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING))
      {
        // A null exec id means the restart ran directly on the target, so the job-system exec id
        // is kept.
        String execId = startJob ();

        if (execId != null)
        {
          setExecId (execId);
        } // fi

        statusChanged = true;

        // Runs after the restart, so the detach uses the handle that issued the start, and the
        // bean holds no handle afterwards.
        detachHandle ();
      }
      else
      { // error condition
        Object[] args =
                {
                curJobState
        };

        String message = new MessageFormat (m_resourceBundle.getString
                ("CANNOT_CHANGE_STATE")).format
                (args);

        if (m_logger.isEnabledFor (Priority.ERROR))
        {
          m_logger.error ("MonitorBean: setJobAction(): " + message);
        }

        throw new MonitorValidateException (message);

      } // end if-else
    } // end if-else

    if (m_logger.isEnabledFor (Priority.DEBUG))
    {
      m_logger.debug ("MonitorBean: changeJobState(): statusChanged: " + statusChanged);
    }

    return statusChanged;
  } // end changeJobState

  /**
   * Issues the stop statement on the held handle and then clears the handle and sets delayed
   * attach. Any SQLException is logged and rethrown, and the statement is always closed.
   */
  private void stopJob (String jobAction, String jobState) throws SQLException
  {
    OracleCallableStatementDP ocs = null;

    // The second numeric argument is 0 for STOP and 1 for every other action, which here means
    // SUSPEND.
    int killValue = 1;

    if ("STOP".equalsIgnoreCase (jobAction))
    {
      killValue = 0;
    } // end if

    try
    {
      ocs = DatapumpPLSQLGenerator.stopJobStmt (m_targetConn,
                                                Integer.parseInt (m_handle),
                                                1,
                                                killValue,
                                                0,
                                                false);

      ocs.execute ();

      // Cleared after the statement, so getters that check isHandleValid return false until the
      // next attach.
      voidHandle ();
      // the next attach has to wait until the job can be attached again
      setDelayedAttach (true);
    }
    catch (SQLException sqle)
    {
      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: " + "stopJob: " + sqle);
      }
      throw sqle;
    }
    finally
    {
      if (ocs != null)
        JDBCUtil.close (ocs.getOcs ());
    } // end try/catch

  } // end stopJob

  /**
   * Outside the job system it starts the job directly on the handle and returns null. Inside it,
   * JobManager restarts the execution on the repository connection and returns the new exec id.
   */
  private String startJob () throws SQLException, MonitorValidateException
  {

    if (! isInvokedFromJobSystem ())
    { // job system is not driving the restart
      DatapumpPLSQLGenerator.startJobStmt (m_targetConn,
                                           Integer.parseInt (m_handle),
                                           false).execute ();
      return null;
    } // end if 

    // Restart the job execution through the job system
        OracleConnection conn = getRepositoryConnection ();
        boolean repComplete = false;

        try
        {
          // The commit and the repComplete flag go together: any failure before the flag is set,
          // checked or not, rolls back the repository transaction in finally.
          String execId = JobManager.instance ().restartJobExecution (conn, m_execId);
          conn.commit ();
          repComplete = true;
          return execId;
        }
        catch (SQLException ex)
        {
          if (m_logger.isEnabledFor (Priority.ERROR))
          {
            m_logger.error ("MonitorBean: startJob(): " + ex);
          }

          throw ex;
        }
        finally
        {
          if (! repComplete)
          {
            JDBCUtil.forceTransactionRollback (conn);
          } // fi
        } // end try
  } // end startJob

  /**
   * This method adds newly specified dump files to an active Data Pump database job.
   * 
   * @return true if at least one file was added
   * @throws MonitorValidateException
   */
  public boolean addDatabaseDumpFiles () throws SQLException, MonitorValidateException
  {
    boolean operationSucceeded = false;
    OracleCallableStatementDP ocs = null;

    String curJobState = readCurrentJobState ();

    if (curJobState == null || curJobState.trim ().equals (""))
    {
      // Job state unknown
      String message = m_resourceBundle.getString ("JOB_STATE_UNKOWN");

      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: addDatabaseDumpFiles(): " + message);
      }

      throw new MonitorValidateException (message);
    } // end if

    try
    {
      // WAITING is allowed here, while changeJobState does not allow it.
      if (curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING) ||
              curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_EXECUTING) ||
              curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_WAITING) ||
              curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING))
      {

        if (m_logger.isEnabledFor (Priority.DEBUG))
        {
          m_logger.debug ("MonitorBean: addDatabaseDumpFiles(): " +
                  "m_newDumpFileList.size(): " +
                  m_newDumpFileList.size ());
        } // end if

        // create and execute an add_file() PL/SQL statement for each file
        for (int i = 0; i < m_newDumpFileList.size (); i++)
        {

          String fileSize = null;
          // A queued size of 100 is sent as 100M. No size gives an empty string.
          String size = ( (DumpFileAttributes) m_newDumpFileList.get (i)).getFileSize ();

          if (size == null)
          {

            fileSize = "";
          }
          else
          {

            fileSize = (size + MEGA_BYTES);
          } // end if
          String fileName = ( (DumpFileAttributes) m_newDumpFileList.get (i)).getDumpFileName ();

          String fileDir = ( (DumpFileAttributes) m_newDumpFileList.get (i)).getFileDirectoryObject ();

          if (m_logger.isEnabledFor (Priority.DEBUG))
          {
            m_logger.debug ("MonitorBean: addDatabaseDumpFiles(): " +
                    "fileSize: " + fileSize);
            m_logger.debug ("MonitorBean: addDatabaseDumpFiles(): " +
                    "fileName: " + fileName);
            m_logger.debug ("MonitorBean: addDatabaseDumpFiles(): " +
                    "fileDirectoryObject: " + fileDir);
          }

          // file type 1: dump file
          ocs = DatapumpPLSQLGenerator.addFileStmt (m_targetConn,
                                                    Integer.parseInt (m_handle),
                                                    fileName,
                                                    fileDir,
                                                    fileSize,
                                                    1
                                                    , false);

          ocs.execute ();

          // Refreshing after each add makes the cached dump file list include the new file before
          // the next one is sent.
          refreshJobInformation ();

          operationSucceeded = true;
        } // end for

      }
      else
      { // error condition
        Object[] args =
                {
                curJobState
        };

        String message = new MessageFormat (m_resourceBundle.getString ("CANNOT_ADD_FILE")).format (args);

        if (m_logger.isEnabledFor (Priority.ERROR))
        {
          m_logger.error ("MonitorBean: addDatabaseDumpFiles(): " + message);
        }

        throw new MonitorValidateException (message);

      }

      return operationSucceeded;

    }
    catch (SQLException sqle)
    {
      throw sqle;
    }
    finally
    {
      // The queue is emptied even when a statement or the state check fails, so a caller must
      // queue the files again before retrying.
      m_newDumpFileList.clear ();

      if (ocs != null)
        JDBCUtil.close (ocs.getOcs ());
    } // end try/catch

  } // end addDatabaseDumpFiles

  /**
   * Checks the state the same way as addDatabaseDumpFiles. It then calls the parallelism statement
   * only when the pending degree differs from the cached degree, for example pending 4 against
   * current 2. A pending 2 sends nothing and returns false, and the job information is refreshed
   * either way.
   */
  public boolean changeParallelism () throws SQLException, MonitorValidateException
  {
    boolean operationSucceeded = false;

    String curJobState = readCurrentJobState ();

    if (curJobState == null || curJobState.trim ().equals (""))
    {
      // Job state unknown
      String message = m_resourceBundle.getString ("JOB_STATE_UNKOWN");

      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: changeParallelism(): " + message);
      }

      throw new MonitorValidateException (message);
    } // end if

    if (curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_DEFINING) ||
            curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_EXECUTING) ||
            curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_WAITING) ||
            curJobState.equalsIgnoreCase (MonitorBean.JOB_STATE_IDLING))
    {

      // update database with specified Monitor "New Parallelism" value
      if (m_logger.isEnabledFor (Priority.DEBUG))
      {
        m_logger.debug ("MonitorBean: changeParallelism(): " +
                "m_newDegree: " + m_newDegree);
      } // end if

      OracleCallableStatementDP ocs = null;

      // Integer.parseInt throws NumberFormatException for a non-numeric pending value.
      // validateChangeParallelismPage is where that value is checked first.
      if (Integer.parseInt (m_newDegree) !=
              m_jobStatusAttributes.degree.intValue ())
      {
        try
        {
          ocs = DatapumpPLSQLGenerator.parallelismStmt (m_targetConn,
                                                        Integer.parseInt (m_handle),
                                                        Integer.parseInt (m_newDegree),
                                                        false);

          ocs.execute ();

          operationSucceeded = true;

        }
        finally
        {
          if (ocs != null)
            JDBCUtil.close (ocs.getOcs ());
        } // end try-finally
      } // fi


      // This refresh also resets the pending degree to the live degree read from the job.
      refreshJobInformation ();

    }// fi
    else
    { // error condition

      Object[] args =
              {
              curJobState
      };
      String message = new MessageFormat (m_resourceBundle.getString ("CANNOT_CHANGE_PARALLELISM"))
              .format (args);

      if (m_logger.isEnabledFor (Priority.ERROR))
      {
        m_logger.error ("MonitorBean: changeParallelism(): " + message);
      }

      throw new MonitorValidateException (message);

    }

    return operationSucceeded;

  } // end changeParallelism

  /**
   * Runs the detach statement only when a handle is held. The handle is cleared in all cases, so a
   * second call does nothing on the server.
   */
  public void detachHandle () throws SQLException
  {
    OracleCallableStatementDP ocs = null;

    if (isHandleValid ())
    {
      try
      {
        ocs = DatapumpPLSQLGenerator.detachStmt (m_targetConn, Integer.parseInt (m_handle), false);

        ocs.execute ();

      }
      finally
      {
        if (ocs != null)
          JDBCUtil.close (ocs.getOcs ());
      } // end try-finally
    } // fi

    voidHandle ();

  } // detachHandle

  /**
   * Puts the localized STATUS word into the generic TITLE message.
   */
  public String getStatusPageTitle ()
  {
    ResourceBundle emoEML = ResourceBundle.getBundle (DBObjectMsg.class.getName (), m_locale);

    String status = emoEML.getString ("STATUS");

    ResourceBundle emlSDKUI = ResourceBundle.getBundle (SDKUIMsg.class.getName (), m_locale);
    Object[] args =
            {
            status
    };

    return MessageFormat.format (emlSDKUI.getString ("TITLE"), args);
  } // getStatusPageTitle()

  public void setMonitorMode (boolean mode)
  {
    m_monitorMode = mode;
  } // setMonitorMode

  public boolean getMonitorMode ()
  {
    return m_monitorMode;
  } // end getMonitorMode

  /**
   * @return date and time for Last Updated throughout job control and flows
   */
  public String getLastUpdate ()
  {
    DateFormat df = DateFormat.getDateTimeInstance (DateFormat.LONG,
            DateFormat.LONG,
            m_locale);
    // A new calendar holds the current time, so this gives "now" in the bean's locale.
    Calendar currentTime = Calendar.getInstance ();
    return df.format (currentTime.getTime ());

  } // end getLastUpdate

  /**
   * @return Choice indicating refresh period (e.g. 30, 60, 90 sec)
   */
  public String getRefreshChoice ()
  {
    return m_refreshChoice;
  }

  /**
   * @param refreshChoice Choice indicating refresh period (e.g. 30, 60, 90 sec)
   */
  public void setRefreshChoice (String refreshChoice)
  {
    m_refreshChoice = refreshChoice;
  } // setRefreshChoice

  /**
   * @return boolean indicating whether auto selected
   */
  public boolean isAutoSelected ()
  {
    // Only the choice 30 counts as auto-selected. The starting value -1 does not.
    return "30".equals (m_refreshChoice);
  } // end isAutoSelected

  /**
   * Returns a new style object on each call, so callers may change it without affecting others.
   */
  public CSSStyle getBoldStyle ()
  {
    CSSStyle style = new CSSStyle ();
    style.setProperty ("font-weight", "bold");
    return style;
  } // getBoldStyle

  /**
   * The title key depends on whether the job system opened the monitor. Either key gets the
   * displayed job name as its only argument.
   */
  public String getParentTitle ()
  {
    String title = null;
    MessageFormat format = null;
    if (isInvokedFromJobSystem ())
    {
      format = new MessageFormat (m_resourceBundle.getString ("JOB_SUMMARY_TITLE"));
    }
    else
    {
      format = new MessageFormat (m_resourceBundle.getString ("DATAPUMP_JOBS_TITLE"));
    } // fi  
    title = format.format (new Object[]
            {
            getJobName ()
    } );
    return title;
  } // getParentTitle

  /**
   * String representation for the title
   * 
   * @return String for the monitor page title
   */
  public String getMonitorPageTitle ()
  {
    String title = getPageTitle (getMonitorHeader ());

    return title;
  } // getMonitorPageTitle

  public String getViewLogTitle ()
  {
    String title = getPageTitle (m_resourceBundle.getString ("LOG_FILE_CONTENTS"));
    return title;
  } // getViewLogTitle

  public String getViewLogHeader ()
  {
    return m_resourceBundle.getString ("LOG_FILE_CONTENTS");
  } // getViewLogHeader

  public String getPageHeader (String key)
  {
    return (m_resourceBundle.getString (key));
  } // getPageHeader 

  public String getChangeParallelismPageTitle ()
  {
    String title = getPageTitle (m_resourceBundle.getString ("CHANGE_PARALLELISM_TITLE"));

    return title;
  } // getChangeParallelismPageTitle

  public String getAddFilePageTitle ()
  {
    String title = getPageTitle (getAddFileHeader ());

    return title;
  } // getAddFilePageTitle

  // Title Intro
  public String getMonitorHeader ()
  {
    return m_resourceBundle.getString ("TITLE_INTRO");
  } // getMonitorHeader 

  /**
   * Intro for Add Dump File
   * 
   * @return text of title
   */
  public String getAddFileHeader ()
  {
    MessageFormat format = new MessageFormat (m_resourceBundle.getString ("ADD_FILE_TITLE"));

    return (format.format (new Object[]
            {
            getOperationName ()
            } ));
  } // getAddFileHeader

  public String getChangeJobStatePageTitle ()
  {
    String title = getPageTitle (m_resourceBundle.getString ("CHANGE_JOB_STATE_TITLE"));
    return title;
  } // getChangeJobStatePageTitle

  /**
   * Loads the SDK UI bundle on each call and fills TITLE_WITH_USER with the EM user first and the
   * header second.
   */
  public String getPageTitle (String header)
  {
    String title = null;
    ResourceBundle rb = ResourceBundle.getBundle
            (SDKUIMsg.class.getName (), m_locale);
    Object[] args = {getEMUser(), header};
    title = MessageFormat.format(rb.getString("TITLE_WITH_USER"), args);
    return title;
  } // getPageTitle

  /**
   * Returns the title for the "Files" table
   * 
   * @return text for table title
   */
  public String getFileTableHeader ()
  {
    String msg = null;
    Object[] args =
            {
            getOperationName ()
    };

    if (msg == null)
    {
      MessageFormat format = new MessageFormat (m_resourceBundle.getString ("FILE_TABLE_HEADER"));
      msg = (format.format (args));
    } // end if

    return msg;
  } // getFileTableHeader

  /**
   * EXPORT, ignoring case, takes its label from the export bundle. Every other operation, NETWORK
   * included, gets the import label.
   */
  private String getOperationName ()
  {
    String msg = null;

    ResourceBundle exportEML = ResourceBundle.getBundle (ExportMsg.class.getName (),
            m_locale);
    ResourceBundle importEML = ResourceBundle.getBundle (ImportMsg.class.getName (),
            m_locale);

    String operationString = msg;

    if (getJobOperation ().equalsIgnoreCase ("EXPORT"))
    {
      operationString = exportEML.getString ("EXPORT");
    }
    else
    {
      operationString = importEML.getString ("IMPORT");
    } // end if

    return operationString;
  } // getOperationName

  /**
   * Returns the title for the "Threads" table
   * 
   * @return text for table title
   */
  public String getThreadTableHeader ()
  {
    MessageFormat format = new MessageFormat (m_resourceBundle.getString ("THREAD_TABLE_HEADER"));
    String unknown = "", // locale
            tableName = unknown;

    if (getJobOperation ().equalsIgnoreCase ("Export"))
    {
      tableName = m_resourceBundle.getString ("EXPORT_THREAD_TABLE_NAME");
    }
    else
    {
      tableName = m_resourceBundle.getString ("IMPORT_THREAD_TABLE_NAME");
    } // end if

    return format.format (new Object[]
            {
            tableName
    } );
  } // getThreadTableHeader

  /**
   * Returns true if the Data Pump files are auto-extensible false otherwise.
   */
  public boolean getAutoExtendible ()
  {
    return m_autoExtendible;
  } // end getAutoExtendible

  /**
   * Sets a flag indicating whether the datapump files are auto- extensible. Useful once it is determined that the
   * extensible checkbox was selected in the monitor page.
   * 
   * @param bol -
   *                true for auto-extensible, false otherwise.
   */
  public void setAutoExtendible (boolean bol)
  {
    m_autoExtendible = bol;
  }

  public void validate (Hashtable errList)
  {

  } // end validate()

  /**
   * Checks only that the pending degree parses as an integer. abc, an empty string or null put
   * PARALLELISM_ERROR under the key Parallelism, while any integer, including 0, passes.
   */
  public void validateChangeParallelismPage (Hashtable errList)
  {

    try
    {
      int newDegree = Integer.parseInt (m_newDegree);
    }
    catch (NumberFormatException nfe)
    {

      errList.put ("Parallelism", 
       ResourceBundle.getBundle 
          (ExportMsg.class.getName (), m_locale)
          .getString ("PARALLELISM_ERROR"));
    }
  } // end validateChangeParallelismPage


  /**
   * Both credential fields are checked, so both errors can be reported together. Only when both
   * are present is the login tried on the target host. Errors go under HostUserName, HostPassword
   * or Error.
   */
  public void validateHostCredentialsPage (Hashtable errMap)
  {
    ResourceBundle bundle = ResourceBundle.getBundle (ExportMsg.class.getName (), getLocale ());
    boolean check = true;

    if (getHostUserName () == null || getHostUserName ().equals (""))
    {
      errMap.put ("HostUserName", bundle.getString ("HOST_USER_NAME_ERROR"));
      check = false;
    }

    if (getHostPassword () == null || getHostPassword ().equals (""))
    {
      errMap.put ("HostPassword", bundle.getString ("HOST_PASSWORD_ERROR"));
      check = false;
    }

    // verify the host credentials on the target
    if (check == true)
    {
      ArrayList verify;
      String hostOS = null;
      String dmpDirPath = null;
      String error = null;

      // The returned list holds the host OS at index 0, the dump directory path at 1 and the error
      // text at 2. Only the error text is used here.
      verify = DBVerify.verifyCredentials (getRepositoryConnection (), getHostUserName (), getHostPassword (), m_targetName, m_targetType, getLocale ());

      hostOS = (String) verify.get (0);
      dmpDirPath = (String) verify.get (1);
      error = (String) verify.get (2);

      // An empty error text means the login worked. Text equal to the ERR_BADPASSWORD message is
      // shown as a password error, and any other text goes in unchanged under Error.
      if (error.length () != 0)
      {
        ResourceBundle eml = ResourceBundle.getBundle (DBVerifyMsg.class.getName (), getLocale ());
        // Look for the wrong password string from DBVerifyMsg.
        if (error.equals (eml.getString ("ERR_BADPASSWORD")))
        { 
          errMap.put ("HostPassword", bundle.getString ("INCORRECT_PASSWORD_ERROR")); 
        }
        else
        {
          errMap.put ("Error", error);
        } 
      } 
    } // fi     


  } // validateHostCredentialsPage


  
  /**
   * Uses status mask 8 on the given connection and handle and appends one code and one message per
   * error entry to the two Vectors, keeping them the same length. Existing contents are kept. It
   * returns false when either Vector is null or nothing could be read, and true otherwise, even
   * for an empty list.
   */
  public static boolean readErrorStack( OracleConnection db_conn, int jobHandle, Vector errStackMsgs, Vector errStackCodes)
      throws SQLException
  {
    if (errStackMsgs == null || errStackCodes == null)
    {
      return false;
    } // fi
    OracleCallableStatementDP ocs = null;
    try
    {
      // status mask 8: errors
      ocs = DatapumpPLSQLGenerator.getStatusStmt(db_conn, jobHandle, 8,
          0, false);

      ocs.execute();

      STRUCT status = (STRUCT) ocs.getObject(5);

      if (status == null)
      {
        return false;
      } // fi

      Object[] sts = status.getAttributes();
      if (sts == null)
      {
        return false;
      } // fi

      ARRAY errQueueArray = (ARRAY) sts[StatusAttributes.ERROR];

      if (errQueueArray == null)
      {
        return false;
      } // fi

      Datum[] ss = errQueueArray.getOracleArray();

      if (ss == null)
      {
        return false;
      } // fi

      for ( int i = 0; i < ss.length; i++)
      {
        STRUCT ts = (STRUCT) ss[i];
        Object[] errObjArray = ts.getAttributes();

        BigDecimal errorNumber = (BigDecimal) errObjArray[LogLine.ERROR_NUMBER];
        
        // A missing error number is stored as zero, so formatError can cast every code to
        // BigDecimal.
        if (errorNumber == null)
          errorNumber = zeroBD;

        String logText = (String) errObjArray[LogLine.LOG_TEXT];

        errStackCodes.add(errorNumber);
        errStackMsgs.add(logText);
      } // fi

      return true;
    } // try
    catch (SQLException ex)
    {
      throw ex;
    } // catch
    finally
    {
      if (ocs != null)
        JDBCUtil.close (ocs.getOcs ());
    } // finally
  } // readErrorStack

  
  /**
   * Returns null when there are no codes. Otherwise a dump-file-set pattern at the top of the
   * stack gives one formatted message. Any other stack gives all messages joined by newlines, with
   * the exception text added.
   */
  public static String formatError(Vector errStackMsgs, Vector errStackCodes,
      String exceptionMsg, Locale locale, int operation)
  {
    final int FILE_SPEC_PRE_MATCH = 0;
    int errStackIndex = FILE_SPEC_PRE_MATCH;

    // Always display dump file set error at top first if present.
    boolean errDumpFileSetDisplayed = false;

    String displayError = "";
    if (errStackCodes != null && errStackCodes.size() >= 1)
    {
      // Example: codes -39001, -39000, x with messages a, b, c. Index 0 matches, then index 1 is
      // -39000 and a third entry exists. The index moves to 2, so message c fills
      // DUMP_FILE_SET_ERROR from the bundle chosen by operation.
      if (((BigDecimal) errStackCodes.get(errStackIndex)).intValue() == DP_INVALID_ARGUMENT_VALUE)
      { // check whether it is an error in dump file set or invalid command line
        // parameter error

        errStackIndex++;
        if (errStackCodes.size() >= (errStackIndex + 1))
        {
          if (((BigDecimal) errStackCodes.get(errStackIndex)).intValue() == BAD_DUMP_FILE_SPECIFICATION
              && errStackCodes.size() >= (errStackIndex + 1) + 1)
          {
            MessageFormat mf = null;
            if (operation == OPERATION_EXPORT)
            {
              ResourceBundle eml = ResourceBundle.getBundle(ExportMsg.class.getName(), locale);
              mf = new MessageFormat(eml.getString("DUMP_FILE_SET_ERROR"));
            }
            else if (operation == OPERATION_IMPORT)
            {
              ResourceBundle eml = ResourceBundle.getBundle(ImportMsg.class.getName(), locale);
              mf = new MessageFormat(eml.getString("DUMP_FILE_SET_ERROR"));
            }
            else
            {
              ResourceBundle eml = ResourceBundle.getBundle(MonitorMsg.class.getName(), locale);
              mf = new MessageFormat(eml.getString("DUMP_FILE_SET_ERROR"));
            }
            // Dump file set error found on stack.
            errDumpFileSetDisplayed = true;

            errStackIndex++;
            displayError = mf.format(new Object[]
            { (String) errStackMsgs.get(errStackIndex) });

          } // fi
        } // fi
      }
      else if (((BigDecimal) errStackCodes.get(errStackIndex)).intValue() == DP_INVALID_OPERATION
          && errStackCodes.size() >= (errStackIndex + 2))
      {

        // Reached when the first code is DP_INVALID_OPERATION and a second entry exists. It uses
        // the export bundle whatever the operation, and the second message fills the template.
        ResourceBundle eml = ResourceBundle.getBundle(ExportMsg.class.getName(), locale);
        MessageFormat mf = new MessageFormat(eml.getString("DUMP_FILE_SET_ERROR"));
        // Dump file set error found on stack.

        errStackIndex++;
        displayError = mf.format(new Object[]
        { (String) errStackMsgs.get(errStackIndex) });
        errDumpFileSetDisplayed = true;
      } // fi

      // Example: messages a and b with exception e give Errors: a, a newline, b, a newline, then
      // Exception : e. Both unmatched patterns and a -39001 not followed by -39000 and a third
      // entry end up here.
      if (!errDumpFileSetDisplayed)
      {
        // Display the errors on stack rather than just the exception since they
        // carry more information, e.g. which file could not be opened.

        for ( int i = 0; i < errStackMsgs.size(); i++)
        {
          displayError += (String) errStackMsgs.get(i) + '\n';
        } // end for

        displayError = "Errors: " + displayError + " Exception : " + exceptionMsg;
      }

      return displayError;
    } // fi

    return null;
  } // formatError
  
  /**
   * True only when init received a null connection or was never called.
   */
  public boolean lostTargetConnection ()
  {
    if (m_targetConn == null)
    {
      return true;
    } // end if

    return false;
  } // lostTargetConnection

  //----------------------------------------------------------------------------------//
  private DBHostCredsBean m_dbHostCredsBean = null;

  /**
   * Created on the first call using that call's pageInfo and the current target. Later calls
   * return the same bean and ignore their argument.
   */
  public DBHostCredsBean getDBHostCredsBean (PageInfo pageInfo)
  {
    if (m_dbHostCredsBean == null)
    {
      m_dbHostCredsBean = new DBHostCredsBean (pageInfo, m_targetName, m_targetType);
    } // fi

    return m_dbHostCredsBean;
  } // getDBHostCredsBean

  public void setHostUserName(String userName)
  {
    hostUserName = userName;
  } // setHostUserName

  public String getHostUserName()
  {
    return hostUserName;
  } // getHostUserName()
  
  public void setHostPassword(String password)
  {
    hostPassword = password;
  } // setHostPassword

  
  public String getHostPassword()
  {
    return hostPassword;
  } // getHostPassword()

  
  /**
   * Asks the target host through ExportBean using the host credentials. Nothing is cached, so
   * every call repeats the check.
   */
  private boolean isWinPlatform ()
  {
    return ExportBean.checkIfWinPlatform (getRepositoryConnection (), m_targetName,
        m_targetType, getHostUserName (), getHostPassword (), getLocale (), m_logger);
  } // isWinPlatform

  /**
   * Fills JOB_STOP_CONFIRMATION with the displayed job name.
   */
  public String getConfirmStopText()
  {
    return new MessageFormat (m_resourceBundle.getString
    ("JOB_STOP_CONFIRMATION")).format (new Object[] { getJobName() });
  } // getConfirmStopText()

  /**
   * Compared against the intValue of codes gathered by readErrorStack, so the stored codes must be
   * these negative numbers for formatError to match.
   */
  public static final int DP_INVALID_ARGUMENT_VALUE = -39001,
      DP_INVALID_OPERATION = -39002,
      BAD_DUMP_FILE_SPECIFICATION = -39000;

  /**
   * Used by readErrorStack as the code for entries that carry no error number.
   */
  private static BigDecimal zeroBD = new BigDecimal (0);

  /**
   * Chooses the message bundle in formatError for a dump file set error. OPERATION_MONITOR, and
   * any value other than export or import, use MonitorMsg.
   */
  public static final int OPERATION_EXPORT = 0, OPERATION_IMPORT = 1,
      OPERATION_MONITOR = 2;

  /**
   * Set from the host credentials page and read by the remote log fetch, the platform check and
   * validateHostCredentialsPage.
   */
  private String hostUserName;
  private String hostPassword;

    /**
     * Command-line driver that needs at least ten arguments. It opens both connections and runs
     * the bean in the order it requires: init, setRepositoryConnection, attachJob, then
     * refreshJobInformation. Every exception is discarded.
     */
    public static void main(String[] args)
  {

    String targetDbAddress = null;
    String repAddress = null;
    int i = 0;
    String handle = null;
    String jobName = null;
    String jobNameId = null;

    String guid = null;
    String jobOwner = null;

    String userName = null;
    String password = null;

    String eId = null;

    ConnectionFactory cf = null;

    EMConnection em_conn = null;

    OracleConnection ora_conn = null;

    // With fewer than ten arguments it prints the usage text and returns without connecting.
    if (args.length < 10)
    {
      DBJobObject._printMesg (
              "Usage: " +
              MonitorBean.class.getName () +
              " <Rep host:port:sid> <Target host:port:sid>" +
              "<jobName> <job_name> <jobOwner>" +
              "<databaseUserName> <databasePassword>" +
              "<repUserName> <repPassword> <eId>");
      return;
    }

    repAddress = args[i++];
    targetDbAddress = args[i++];

    handle = args[i++];
    jobNameId = args[i++];
    jobName = args[i++];
    guid = args[i++];
    jobOwner = args[i++];
    userName = args[i++];
    password = args[i++];

    eId = args[i++];

    cf = new ConnectionFactory ();

    try
    {

      ora_conn = (OracleConnection) cf.createConnection (targetDbAddress, "system", "<password>", null);

      em_conn = (EMConnection) cf.createConnection (repAddress, userName, password, null);

      Locale locale = Locale.getDefault ();

      MonitorBean monitorBean = new MonitorBean (locale);

      monitorBean.init ((EMConnection) ora_conn, jobName, guid, jobOwner, eId,
          "target", "type");

      monitorBean.setRepositoryConnection (em_conn);
      monitorBean.attachJob ();

      boolean jobStatusOk = monitorBean.refreshJobInformation ();

    } // end try
    catch (Exception e)
    {
    } // end catch

  } // main
}  // end MonitorBean
