package oracle.sysman.emo.util.reorg;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *   This class represents a Reorg Job.
 *
 */
public class ReorgJobObject
{
  ////////////////////////////////////////////////////////
  //                                                    //
  //           PUBLIC STATIC VARIABLES Definitions      //
  //                                                    //
  ////////////////////////////////////////////////////////
  /** Job Type for Reorg Job */
  public static final String JOBTYPE_REORG = "Reorganize";

  /** Size of buffer used for reading file */
  public static final int READ_FILE_BUFFERSIZE = 32768;

  /** Common includes for scripts */
  public static final String DB_COMMON_PL  = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";
  public static final String DB_REORG_PL   = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/reorg/reorganize.pl\";\n";

  ////////////////////////////////////////////////////////
  //                                                    //
  //               PRIVATE CLASS VARIABLES              //
  //                                                    //
  ////////////////////////////////////////////////////////
  /** Logger  */
  private static final Category m_logger = Category.getInstance("emo.util.reorg");

  /** Target DB in this reorg job */
  private String m_targetDBName = "";
  private String m_targetType = "";

  /** DB Username for targetDB */
  private String m_DBUsername = "";

  /** DB Password for targetDB */
  private String m_DBPassword = "";

  /** OracleHome for targetDB */
  private String m_oracleHome = "";

  /** OracleSid for targetDB */
  private String m_oracleSid = "";

  /** Role used for the DB connection */
  private String m_role = "0";

  /** TNS name for the DB */
  private String m_TNS = "0";

  /** ReorgBean holding reorg info */
  private ReorgBean m_reorgBean = null;

  //////////////////////////////////////////////////////////////////
  //                                                              //
  //                      PUBLIC CONSTRUCTOR(S)                   //
  //                                                              //
  //////////////////////////////////////////////////////////////////
  public ReorgJobObject(ReorgBean reorgBean)
  {
    // With a null bean the string fields keep their defaults. The methods that read m_reorgBean
    // directly, such as getHostUsername and getRepConnection, then throw NullPointerException.
    if (reorgBean != null)
    {
      m_reorgBean = reorgBean;
      m_targetDBName = m_reorgBean.getTargetDBName();
      m_targetType = m_reorgBean.getTargetType();
      m_DBUsername = m_reorgBean.getDbUsername();
      m_DBPassword = m_reorgBean.getDbPassword();
      m_oracleHome = m_reorgBean.getOracleHome();
      m_oracleSid = m_reorgBean.getOracleSid();
      m_role = m_reorgBean.getRole();
      m_TNS = m_reorgBean.getTNS();
    }
  }

  //////////////////////////////////////////////////////////////////
  //                                                              //
  //                     PRIVATE METHODS                          //
  //                                                              //
  //////////////////////////////////////////////////////////////////
  private String getTargetDBName()
  {
    return m_targetDBName;
  }

  private String getTargetType()
  {
    return m_targetType;
  }

  private String getDbUsername()
  {
    return m_DBUsername;
  }

  private String getDbPassword()
  {
    return m_DBPassword;
  }

  private String getOracleHome()
  {
    return m_oracleHome;
  }

  private String getOracleSid()
  {
    return m_oracleSid;
  }

  private String getHostUsername()
  {
    return m_reorgBean.getHostUsername();
  }

  private String getHostPassword()
  {
    return m_reorgBean.getHostPassword();
  }

  private String getScriptName()
  {
    return m_reorgBean.getScriptName();
  }

  private String getSpoolName()
  {
    return m_reorgBean.getSpoolName();
  }

  private Connection getRepConnection()
  {
    return m_reorgBean.getRepConnection();
  }

  private String getJobName()
  {
    return m_reorgBean.getJobName();
  }

  private String getJobDescription()
  {
    return m_reorgBean.getJobDescription();
  }

  private String getRole()
  {
    return m_role;
  }

  private String getTNS()
  {
    return m_TNS;
  }

  /**
   * Saves the reorg script into a new local temporary file.
   *
   * @param prefix prefix of the temporary file name
   * @param suffix suffix of the temporary file name
   *
   * @return the absolute path of the temporary file
   *
   * @exception Exception might be thrown
   */
  private String getReorgScript(String prefix, String suffix) throws Exception
  {
    File file = null;
    String path = null;

    try
    {
      // createTempFile adds a unique part between the prefix and suffix, so concurrent submissions
      // never share a local file. The caller must delete it.
      file = File.createTempFile(prefix, suffix);
      path = file.getAbsolutePath();

      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("ReorgJobObject.getReorgScript(): "+path + " created.");
      }
      m_reorgBean.saveScript(path);

    }
    catch (Exception ex)
    {
      m_logger.error("ReorgJobObject.getReorgScript(): Exception: "+ex.toString());
      throw ex;
    }

    return path;
  }

  /**
   * Puts a file on the Destination, file must be on local system when this is called and other fields are Node related
   *
   * @param repCon repository Connection
   * @param targetComposite the target composite name
   * @param targetType the target type
   * @param hostUsername the Node's username
   * @param hostPassword the Node's password
   * @param filename the file on local system at the time of call
   * @param EMDFilePath path and name of file on Destination
   *
   * @throws Exception might be thrown
   */
  public static void putFileToEMD(Connection repCon, String targetComposite, String targetType, String hostUsername,
                                  String hostPassword, String filename, String EMDFilePath) throws Exception
  {
    InputStream is       = null;

    // With no connection or no target this returns silently instead of throwing. Callers such as
    // submitJobPreparation therefore continue as if the upload had succeeded.
    if (repCon == null)
    {
      m_logger.error("ReorgOject.putFileToEMD(): No repository connection!");
      return;
    }

    if ((targetComposite == null) || (targetType == null))
    {
      m_logger.error("ReorgOject.putFileToEMD(): No target specified!");
      return;
    }

    try
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("ReorgOject.putFileToEMD(): EMDFilePath on Destination: " + EMDFilePath);
      }
      is  = DBVerify.createRemoteEMDClient(repCon, targetComposite, targetType)
              .remotePut(hostUsername, hostPassword, filename, EMDFilePath);

      // Let's make sure we read input stream to the end
      BufferedReader br = new BufferedReader(new InputStreamReader(is));
      String temp = null;

      while ((temp = br.readLine()) != null){/* null - for loop*/ }
    }
    catch (Exception ex)
    {
      m_logger.error("ReorgJobObject.putFileToEMD(): Exception: "+ex.toString());
      throw ex;
    }
    finally
    {
      try
      {
        if (is != null)
        {
          is.close();
        }
      }
      catch (Exception ex)
      {
        m_logger.error("ReorgJobObject.putFileToEMD(): Exception: "+ex.toString());
      }
    }
  }

  /**
   * Deletes a local file.
   *
   * @param filePath path of the file to delete
   *
   * @return true if the file was deleted successfully, false otherwise
   */
  public static boolean deleteFile(String filePath)
  {
    File fileObj = new File(filePath);

    if (fileObj.exists() == true)
    {
      // Returns false both when the file is absent and when the delete fails.
      return fileObj.delete();
    }

    return false;
  }

  /**
   * Backs up the script file on the host node
   *
   * @param repCon repository Connection
   * @param targetComposite the composite name
   * @param targetType the target type
   * @param hostUsername the Node's username
   * @param hostPassword the Node's password
   * @param spoolFile the file to back up
   * @param spoolFileBk the name of the backup copy
   * @param locale The locale to be used in returning any error message
   *
   * @return An ArrayList [exitVal, output, Message]
   *
   * @throws SQLException when a database error occurs
   */
  private static ArrayList backupScriptFiles(Connection repCon, String targetComposite, String targetType,
                                             String hostUsername, String hostPassword,
                                             String spoolFile, String spoolFileBk, Locale locale) throws SQLException
  {
    // Result layout: [exit value as a string, output, error]. Output is always "" because doOutput
    // is never assigned. Exit value 2 marks rejected input, and the remote operation is then
    // skipped.
    ArrayList returnVal                      = new ArrayList();
    RemoteOperationResult result             = null;
    String doError                           = null;
    String doOutput                          = null;
    int exitVal                              = 0;

    //
    // Do some preliminary checks, as to whether the input is ok
    //
    if (repCon == null)
    {
      doError = "ERR_NOREPCONNECT";
      exitVal = 2;
    }

    // When both checks fail, this error replaces ERR_NOREPCONNECT. Only one error code is
    // reported.
    if ((targetComposite == null) || (targetType == null))
    {
      doError = "ERR_NOTARGET";
      exitVal = 2;
    }

    // The Perl script takes the source path and backup path as its two arguments. perl gets "-" so
    // that it reads the script from standard input.
    String dbSignatureScript =
      DB_COMMON_PL +
      "$scriptFile = $ARGV[0]; \n" +
      "$scriptBk = $ARGV[1]; \n" +
      "copyFile($scriptFile, $scriptBk);\n" +
      "`$exit`;\n";

    if (exitVal == 0)
    {
      result  =
        DBVerify.remoteOp(DBVerify.createRemoteEMDClient(repCon, targetComposite, targetType),
                          hostUsername, hostPassword, "%perlbin%/perl",
                          new String[]{ "-", spoolFile, spoolFileBk }, dbSignatureScript, locale);

      exitVal = result.getExitVal();

      // Only a nonzero remote exit value fills the error slot, using the remote output as the
      // message.
      if (exitVal != 0)
      {
        doError = result.getOutput();
      }
    }

    returnVal.add(new Integer(exitVal).toString());
    returnVal.add((doOutput == null) ? "" : doOutput);
    returnVal.add((doError == null) ? "" : doError);

    return returnVal;
  }

  /**
   * Verify the host credential
   */
  public boolean hostCredentialVerified(Hashtable infoProps)
  {
    Connection repCon    = getRepConnection();
    String targetName    = getTargetDBName();
    String targetType    = getTargetType();
    String hostUsername  = getHostUsername();
    String hostPassword  = getHostPassword();
    String hostNodeName  = null;
    String DBSignature   = null;
    ArrayList returnValues = new ArrayList();
    String doError = null;

    // Expects a list of at least three strings: [host node, signature, error]. An empty error
    // means the credentials were accepted. A null error would throw NullPointerException at the
    // length check.
    returnValues  = DBVerify.verifyCredentials(repCon, hostUsername, hostPassword,
                                      targetName, targetType, m_reorgBean.getLocale());

    hostNodeName  = (String)returnValues.get(0);
    DBSignature   = (String)returnValues.get(1);
    doError       = (String)returnValues.get(2);

    if (doError.length() != 0)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ReorgJobObject.verifyHostCredential(): Error: "+doError);
      }
      infoProps.put("VerifyError", doError);

      return false;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("ReorgJobObject.verifyHostCredential(): Credential verified!");
    }

    return true;
  }

  /**
    * Verify a file exists on host node
   */
  public boolean isFileExists(Hashtable infoProps)
  {
    Connection repCon    = getRepConnection();
    String targetName    = getTargetDBName();
    String targetType    = getTargetType();
    String hostUsername  = getHostUsername();
    String hostPassword  = getHostPassword();
    String fileName      = getScriptName();
    String DBSignature   = null;
    String hostNodeName  = null;
    ArrayList returnValues = new ArrayList();
    String doError = null;

    returnValues  = DBVerify.fileExists(repCon, targetName, targetType, hostUsername,
                                                hostPassword, fileName, m_reorgBean.getLocale());

    hostNodeName  = (String)returnValues.get(0);
    DBSignature   = (String)returnValues.get(1);
    doError       = (String)returnValues.get(2);

    if (doError.length() != 0)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ReorgJobObject.isFileExists(): Error: "+doError);
      }
      infoProps.put("VerifyError", doError);

      return false;
    }

    // A fourth element is the existence check's verdict, and only "OK" counts as success. With no
    // fourth element the host was not reached, and the localized AVAIL_UNREACHABLE text is
    // reported instead.
    if (returnValues.size() > 3)
    {
      DBSignature = (String)returnValues.get(3);
      if (DBSignature.equals("OK"))
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("ReorgJobObject.isFileExists(): "+fileName+" exists ");
        }

        return true;
      }
      else
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("ReorgJobObject.isFileExists(): "+fileName+" does Not exist ");
        }

        return false;
      }
    }

    infoProps.put("VerifyError",
                  ResourceBundle.getBundle(SDKUIMsg.class.getName(), m_reorgBean.getLocale()).getString("AVAIL_UNREACHABLE"));

    return false;
  }

  /**
   * Verify a Directory exists on host node
   */
  public boolean isDirExists(Hashtable infoProps)
  {
    Connection repCon    = getRepConnection();
    String targetName    = getTargetDBName();
    String targetType    = getTargetType();
    String hostUsername  = getHostUsername();
    String hostPassword  = getHostPassword();
    String DBSignature   = null;
    String doError = null;
    // Checks the directory that holds the script, not the script itself. isDirCreated creates the
    // same directory.
    String fileName      = ReorgUtil.getDirAboveLeaf(getScriptName());
    ArrayList returnValues = new ArrayList();

    returnValues  = DBVerify.dirExists(repCon, targetName, targetType, hostUsername,
                                       hostPassword, fileName, m_reorgBean.getLocale());

    String hostNodeName  = (String)returnValues.get(0);
    DBSignature   = (String)returnValues.get(1);
    doError       = (String)returnValues.get(2);

    if (doError.length() != 0)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ReorgJobObject.isDirExists(): Error: "+doError);
      }
      infoProps.put("VerifyError", doError);

      return false;
    }

    // Same result layout as isFileExists: index 3 carries the verdict when the host answered.
    if (returnValues.size() > 3)
    {
      DBSignature = (String)returnValues.get(3);
      if (DBSignature.equals("OK"))
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("ReorgJobObject.isDirExists(): "+fileName+" exists ");
        }

        return true;
      }
      else
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("ReorgJobObject.isDirExists(): "+fileName+" does not exist ");
        }

        return false;
      }
    }

    infoProps.put("VerifyError",
                  ResourceBundle.getBundle(SDKUIMsg.class.getName(), m_reorgBean.getLocale()).getString("AVAIL_UNREACHABLE"));

    return false;
  }

  /**
   * Create the script's directory on host node
   */
  public boolean isDirCreated(Hashtable infoProps)
  {
    Connection repCon         = getRepConnection();
    String targetName         = getTargetDBName();
    String targetType         = getTargetType();
    String hostUsername       = getHostUsername();
    String hostPassword       = getHostPassword();
    String DBSignature        = null;
    String doError            = null;
    String fileName           = ReorgUtil.getDirAboveLeaf(getScriptName());
    ArrayList returnValues = new ArrayList();

    returnValues  = DBVerify.mkDir(repCon, targetName, targetType, hostUsername,
                                    hostPassword, fileName, m_reorgBean.getLocale());

    String hostNodeName  = (String)returnValues.get(0);
    DBSignature   = (String)returnValues.get(1);
    doError       = (String)returnValues.get(2);

    if (doError.length() != 0)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ReorgJobObject.isDirCreated(): Error: "+doError);
      }
      infoProps.put("VerifyError", doError);

      return false;
    }

    // "OK" in the fourth element means the directory was created. Without that element the host is
    // reported as unreachable.
    if (returnValues.size() > 3)
    {
      DBSignature = (String)returnValues.get(3);
      if (DBSignature.equals("OK"))
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("ReorgJobObject.isDirCreated(): "+fileName+" created ");
        }

        return true;
      }
      else
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("ReorgJobObject.isDirCreated(): "+fileName+" not created ");
        }

        return false;
      }
    }

    infoProps.put("VerifyError",
                  ResourceBundle.getBundle(SDKUIMsg.class.getName(), m_reorgBean.getLocale()).getString("AVAIL_UNREACHABLE"));

    return false;
  }

  /**
   * populate a Target[] with job information
   *
   * @return a Target[]
   */
  public Target[] getTargets()
  {
    // A reorg job always runs against exactly one target, the bean's database.
    Target[] target = new Target[1];

    target[0] = new Target(getTargetDBName(),
                           getTargetType());

    return target;
  }

  /**
   * populate a Parameter[] with job information
   *
   * @return a Parameter[]
   */
  public Parameter[] getParameters()
  {
    // The array size must match the ten entries below. Adding a parameter without growing the
    // array throws ArrayIndexOutOfBoundsException.
    Parameter[] parameters = new Parameter[10];

    int index = 0;
    parameters[index++] = new Parameter("host_username", getHostUsername());
    parameters[index++] = new Parameter("host_password", getHostPassword());
    parameters[index++] = new Parameter("db_username", getDbUsername());
    parameters[index++] = new Parameter("db_password", getDbPassword());
    parameters[index++] = new Parameter("role", getRole());
    parameters[index++] = new Parameter("tns", getTNS());
    parameters[index++] = new Parameter("oracle_home", getOracleHome());
    parameters[index++] = new Parameter("oracle_sid", getOracleSid());
    parameters[index++] = new Parameter("script_name", getScriptName());
    parameters[index++] = new Parameter("spool_name", getSpoolName());

    return parameters;
  }

  /**
   * prepare all necessary info before submitting job
   *
   * @param repCon the repository Connection
   *
   * @throws Exception might be thrown
   */
  private void submitJobPreparation(Connection repCon) throws Exception
  {
    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("ReorgJobObject.submitJobPreparation(): *** START ***.");
    }

    String doTimeStamp                         = null;
    String reorgScriptFilePath                 = null;
    String targetComposite                     = getTargetDBName();
    String targetType                          = getTargetType();
    String scriptFile                          = null;

    try
    {
      String hostUsername      = getHostUsername();
      String hostPassword      = getHostPassword();

      scriptFile = getScriptName();

      // The backup name is the script path plus a fixed suffix, e.g. "/tmp/reorg.sql" becomes
      // "/tmp/reorg.sql.orginal". Each submission overwrites the previous backup.
      doTimeStamp        = scriptFile+".orginal";

      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("ReorgJobObject.submitJobPreparation(): backupScriptFiles:"+scriptFile+" as: "+doTimeStamp);
      }
      ArrayList returnVal = backupScriptFiles(repCon, targetComposite, targetType,
                                              hostUsername, hostPassword, scriptFile, doTimeStamp, m_reorgBean.getLocale());

      // Only the third element, the error text, decides anything here. A failed backup is logged
      // at INFO and does not stop the upload. So a missing script on the host, for example on a
      // first run, does not block submission.
      String tmp          = (String)returnVal.get(0);
      tmp       = (String)returnVal.get(1);
      tmp = (String)returnVal.get(2);

      if (tmp.equals("") == false)
      {
        if (m_logger.isEnabledFor(Priority.INFO))
        {
          m_logger.info("ReorgJobObject.submitJobPreparation(): backupScriptFiles: "+scriptFile+" not backed up!");
        }
      }

      // The script must be written locally before putFileToEMD. That call uploads the local file
      // to the path named by getScriptName on the host, replacing the file that was just backed
      // up.
      reorgScriptFilePath = getReorgScript("reorg", ".sql");
      putFileToEMD(repCon, targetComposite, targetType, hostUsername, hostPassword, reorgScriptFilePath, scriptFile);
    }
    catch (Exception ex)
    {
      m_logger.error("ReorgJobObject.submitJobPreparation(): Exception: "+ex.toString());

      if (repCon != null)
      {
        // The repository connection is closed here on failure before the exception is rethrown.
        // submitReorgJob's finally block then skips rollback and close for this already closed
        // connection.
        JDBCUtil.close(repCon);
      }

      throw ex;
    }
    finally
    {
      //
      // Delete any local file, if they still exist
      //
      if (reorgScriptFilePath != null) deleteFile(reorgScriptFilePath);
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("ReorgJobObject.submitJobPreparation(): *** END ***.");
    }
  }

  /**
   *  This method gets the Schedule object for job
   *
   */
  private Schedule getScheduleObject()
  {
    String scheduleType = m_reorgBean.getScheduleType();
    // "i" means the job runs immediately, no schedule needed
    if (scheduleType.equals("i")) return null;

    Calendar startDateCal = m_reorgBean.getStartDate();
    // A missing start date falls back to immediate submission, as with schedule type "i".
    if (startDateCal == null) return null;

    Date startDate = startDateCal.getTime();
    if (startDate == null) return null;

    Timestamp startTimestamp = new Timestamp(startDate.getTime());
    if (startTimestamp == null) return null;

    // The start instant keeps the Calendar's absolute time. It is paired with a default
    // TimeZoneInfo.
    return new Schedule(startTimestamp, new TimeZoneInfo());
  }

  /**
   * submit a job to reorganize Database
   *
   * @param scriptOnly if true, only create the script file.  Otherwise, also submit this job
   *
   * @return the job execution ID
   *
   * @throws Exception might be thrown
   */
  public String submitReorgJob(boolean scriptOnly) throws Exception
  {
    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("ReorgJobObject.submitReorgJob(): *** START ***.");
    }

    Target[] targets    = null;
    Parameter[]parameters = null;
    String jobName        = null;
    String jobDescription = null;
    String jobType        = null;
    String emJobID        = null;
    String emJobName      = null;
    String emExecID       = null;
    String[]emJobInfo     = null;

    //
    // Get other necessary data
    //
    Connection repCon  = getRepConnection();
    emJobName          = getJobName();

    try
    {
      //
      // Setting auto-commit to false so as to submit reorg job as one transaction
      //
      repCon.setAutoCommit(false);

      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("ReorgJobObject.submitReorgJob(): submitJobPreparation.");
      }
      submitJobPreparation(repCon);

      if ( ! scriptOnly )
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("ReorgJobObject.submitReorgJob(): getTargets, getParameters.");
        }

        targets    = getTargets();
        parameters = getParameters();
        jobName    = emJobName;
        jobType    = JOBTYPE_REORG;
        jobDescription = getJobDescription();

        // A null schedule means submit to run now; otherwise the job is scheduled for the start
        // date.
        Schedule schedObj = getScheduleObject();
        if (schedObj == null)
        {
          emJobInfo  = JobManager.instance().submitJob(repCon, jobName, jobType, jobDescription, targets, parameters);
        }
        else
        {
          emJobInfo =  JobManager.instance().scheduleJob(repCon, jobName, jobType, jobDescription, targets, parameters, schedObj);
        }
      }

      // Commits the whole reorg submission as one unit. This covers the job rows written by
      // submitJob or scheduleJob through repCon. With scriptOnly the commit still runs, but
      // nothing job-related was written on this connection.
      repCon.commit();

      // emJobInfo is set only when scriptOnly is false. With scriptOnly, emExecID stays null and
      // that null is returned.
      if ( ! scriptOnly )
      {
        // Index 0 holds the job id and index 1 the execution id. Only the execution id is returned
        // to the caller.
        emJobID   = emJobInfo[0];
        emExecID  = emJobInfo[1];

        if (m_logger.isEnabledFor(Priority.INFO))
        {
          m_logger.info("ReorgJobObject.submitReorgJob(): Got the Job Id: "+emJobID+" for the job:"+jobName);
          m_logger.info("ReorgJobObject.submitReorgJob(): Got the Exec Id: "+emExecID+" for the job:"+jobName);
        }
      }
    }
    catch (Exception ex)
    {
      m_logger.error("ReorgJobObject.submitReorgJob(): Exception: "+ex.toString());
      throw ex;
    }
    finally
    {
      if (repCon != null && !repCon.isClosed())
      {
        // Runs on every exit path, after success too. After a successful commit the rollback has
        // nothing left to undo. After an exception it discards any partial job rows. The
        // connection is closed here, so the bean's repository connection cannot be used again
        // after submitReorgJob.
        repCon.rollback();

        repCon.close();
      }
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("ReorgJobObject.submitReorgJob(): *** END ***.");
    }

    return emExecID;
  }
}
