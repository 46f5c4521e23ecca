/*
 * Prepares a job run before an RMAN step: it validates the runtime parameters, stores recovery
 * catalog settings as job parameters, rebuilds a large script parameter with Perl library text
 * placed ahead of the job's script, and can create a blackout for a target. executeCommand is the
 * only entry point. It takes the job owner connection from the manager, fills the instance fields
 * through validateRuntimeParameters, and then calls getCatalogInfo, updateLargeInputParameter and
 * startBlackout in that order. All of these helpers share m_manager and m_conn, and writeOutput
 * uses them too. The connection is closed when executeCommand ends, so the helpers can only work
 * while that call is running.
 */
package oracle.sysman.emo.util.rec.commands;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.rec.RmanObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Runs as a job command, with the framework calling executeCommand and reading the two-int array
 * it returns.
 */
public class PreRman
    implements CommandExecutor, LongRunningCommand
{
  /**
   * Used only for debug and info messages that trace which step is running.
   */
  private static final Category s_log = Category.getInstance("em.jobs");
  private static final String TARGETNAME_PARAM = "targetName";
  private static final String TARGETTYPE_PARAM = "targetType";
  private static final String DOBLACKOUT_PARAM = "do_blackout";
  private static final String BLACKOUT_TARGET_NAME_PARAM = "blackout_target_name";
  private static final String BLACKOUT_TARGET_TYPE_PARAM = "blackout_target_type";
  private static final String JOB_NAME_PARAM = "job_name";
  private static final String JOB_ID_PARAM = "job_id";
  private static final String JOB_EXEC_ID_PARAM = "job_execution_id";
  private static final String CURR_DATE_PARAM = "curr_date";
  /**
   * The do_blackout value is compared against YES ignoring case, so "yes" also turns the blackout
   * on.
   */
  private static final String YES = "YES";
  private static final String NO = "NO";
  private static final String USE_RCVCAT = "use_rcvcat";
  private static final String RCVCAT_USERNAME = "rcvcat_username";
  private static final String RCVCAT_PASSWORD = "rcvcat_password";
  private static final String RCVCAT_CONNECT_STRING = "rcvcat_connect_string";
  /**
   * The values under these keys are not scripts but the names of the large job parameters to read
   * from and write to.
   */
  private static final String ORIGINAL_LARGE_INPUT_PARAM = "originalScript";
  private static final String MODIFIED_LARGE_INPUT_PARAM = "modifiedScript";
  private static final String JOB_TYPE_PARAM = "job_type";
  /**
   * Only this job_type value causes the script to be wrapped in Perl before it is written back.
   */
  private static final String RMAN_SCRIPT_JOB_TYPE = "RMANScript";
  /**
   * Set again on every executeCommand call; writeOutput and addJobParams depend on it being
   * non-null.
   */
  private CommandManager m_manager = null;
  private Connection m_conn = null;
  /**
   * The bundle is looked up by class name, resolved once through classForName and cached in
   * backupJobMsgClass; the keys used are CATALOG_CHECK and BLACKOUT_START.
   */
  private java.util.ResourceBundle m_bundle = NLSUtil.getBundle(
      ((backupJobMsgClass == null)
       ? (backupJobMsgClass = classForName("oracle.sysman.db.rsc.rec.BackupJobMsg"))
       : backupJobMsgClass).getName(), null);
  private String m_targetName = null;

  private String m_targetType = null;

  /**
   * After validation this is never null: a missing do_blackout parameter becomes NO.
   */
  private String m_doBlackout = null;

  /**
   * This field and the job name, job id, execution id and date fields are filled only when a
   * blackout is requested, and they are bound only into the blackout block.
   */
  private String m_blackoutTargetName = null;

  private String m_blackoutTargetType = null;

  private String m_jobName = null;
  private String m_jobID = null;
  private String m_jobExecID = null;
  private String m_currDate = null;
  /**
   * When this is null, updateLargeInputParameter changes nothing.
   */
  private String m_originalScriptParamName = null;
  private String m_modifiedScriptParamName = null;
  private String m_jobType = null;

  // Creates a blackout for the target, records its guid as a job parameter
  // and waits up to five minutes for the blackout to start.
  private static final String s_startBlackout =
      "BEGIN \n" + "DECLARE \n"
      + "l_schedule MGMT_BLACKOUT_SCHEDULE_RECORD; \n"
      + "l_targets MGMT_BLACKOUT_TARGET_LIST := MGMT_BLACKOUT_TARGET_LIST(); \n"
      + "l_guid RAW(16); \n"
      + "l_param_list MGMT_JOB_PARAM_LIST := MGMT_JOB_PARAM_LIST(); \n"
      + "l_blackout_status NUMBER(2); \n"
      + "l_blackout_name VARCHAR(256); \n"
      + "BEGIN \n" + "    l_targets.extend(1); \n"
      + "    l_targets(1) := MGMT_BLACKOUT_TARGET_RECORD(?,?,1); \n"
      + "    l_schedule := MGMT_BLACKOUT_SCHEDULE_RECORD(1, SYSDATE, null, 0, 0, -1, null, null, -1, 1, 0, null); \n"
      + "    l_blackout_name := ? || '_' || ?; \n"
      + "    l_guid := MGMT_BLACKOUT.create_blackout(l_blackout_name, \n"
      + "              'Blackout for offline Backup', l_schedule, \n"
      + "              'Added via emctl utility', 1, l_targets); \n"
      + "    l_param_list.extend(1); \n"
      + "    l_param_list(1) := MGMT_JOB_PARAM_RECORD('blackout_guid', 1, l_guid, null); \n"
      + "    MGMT_JOBS.add_job_parameters(?, ?, l_param_list); \n"
      + "    DBMS_OUTPUT.put_line('Created blackout ' || l_guid); \n"
      + "    COMMIT; \n"
      + "    FOR i IN 1..5 LOOP \n"
      + "        DBMS_OUTPUT.put_line('Loop ' || i); \n"
      + "        SELECT blackout_status INTO l_blackout_status FROM mgmt_blackouts where blackout_guid = l_guid; \n"
      + "        IF l_blackout_status = MGMT_BLACKOUT.BLK_STATE_STARTED THEN RETURN; \n"
      + "        ELSE \n"
      + "            DBMS_OUTPUT.put_line('Start sleep ' || i); \n"
      + "            DBMS_LOCK.sleep(60); \n"
      + "            DBMS_OUTPUT.put_line('Finish sleep ' || i); \n"
      + "        END IF; \n" + "    END LOOP; \n" + "END; \n" + "END;";

  static Class backupJobMsgClass;

  /**
   * Returns {5, 0} on success; on failure the first element is 3 and the second holds the
   * validation result, 7 for a SQL error or 5 for any other exception.
   */
  public int[] executeCommand(String commandName, HashMap inputParams,
                              CommandManager manager) {
    if (s_log.isDebugEnabled()) {
      s_log.debug("PreRman.executeCommand()");
    }
    this.m_manager = manager;
    try {
      this.m_conn = this.m_manager.getJobOwnerConnection();
      String[] errBuff = new String[1];
      // errBuff is passed to CommandHelper during validation, and its first entry is written as
      // the job output when validation fails.
      int valid = validateRuntimeParameters(inputParams, errBuff);
      if (valid > 0) {
        writeOutput(errBuff[0]);
        if (s_log.isInfoEnabled()) {
          s_log.info("PreRman.executeCommand() Aborting, insufficient params");
        }
        int[] as1 = new int[2];
        as1[0] = 3;
        as1[1] = valid;
        return as1;
      }
      // Catalog parameters are added before the script is rewritten, and the blackout, which can
      // wait for minutes, comes last.
      getCatalogInfo();
      updateLargeInputParameter();
      if (this.m_doBlackout.equalsIgnoreCase(YES)) {
        startBlackout();
      }
    } catch (SQLException e) {
      if (s_log.isInfoEnabled())
        s_log.info("PreRman.executeCommand()", e);
      // The message is written while m_conn is still open, because the finally block runs only
      // after this handler.
      writeOutput(e.getMessage());
      int[] as2 = new int[2];
      as2[0] = 3;
      as2[1] = 7;
      return as2;
    }
    catch (Exception e) {
      if (s_log.isInfoEnabled()) {
        s_log.info("PreRman.executeCommand()", e);
      }
      writeOutput(e.getMessage());
      int[] as3 = new int[2];
      as3[0] = 3;
      as3[1] = 5;
      return as3;
    }
    finally
    {
      // Runs on every return path, including the early return after validation fails.
      JDBCUtil.close(this.m_conn);
    }

    int[] as4 = new int[2];
    as4[0] = 5;
    as4[1] = 0;
    return as4;
  }

  /**
   * Reads the target's catalog settings through RmanObject and saves them as job parameters.
   * Without a catalog only use_rcvcat=NO is added (1 element); with one, use_rcvcat=YES plus the
   * username, password and connect string are added (4 elements).
   */
  private void getCatalogInfo() throws SQLException {
    if (s_log.isDebugEnabled()) {
      s_log.debug("PreRman.getCatalogInfo()");
    }
    writeOutput(this.m_bundle.getString("CATALOG_CHECK"));
    RmanObject rman = new RmanObject();
    rman.initialize(null, (EMConnection)this.m_conn, this.m_targetName,
                    this.m_targetType);
    int j = 1;
    if (rman.getUseRC()) {
      j = 4;
    }
    int i = 0;

    Parameter[] params = new Parameter[j];
    params[(i++)] = new Parameter("use_rcvcat", rman.getUseRC() ? "YES" : "NO");
    if (rman.getUseRC()) {
      params[(i++)] = new Parameter("rcvcat_username", rman.getRcUsername());
      params[(i++)] = new Parameter("rcvcat_password", rman.getRcPassword());
      params[(i++)] = new Parameter("rcvcat_connect_string", rman.getRcConnStr());
    }
    addJobParams(params);
  }

  /**
   * Builds the modified script parameter from three pieces: the RMAN Perl file, the DB state Perl
   * file and the original script. Each null along the path (no servlet context, no Perl path, no
   * ids, no CLOBs, no writer) quietly skips the rewrite, and the transaction is then rolled back.
   */
  private void updateLargeInputParameter()
      throws IOException, SQLException, Exception {
    if (s_log.isDebugEnabled()) {
      s_log.debug("PreRman.updateLargeInputParameter()");
    }
    boolean break_flag = false;
    Reader reader = null;
    Writer w = null;
    try {
      if (this.m_originalScriptParamName != null) {
        ServletContext servletContext = this.m_manager.getServletContext();
        if (servletContext != null) {
          String OMSPerlPath = DBVerify
                               .getOMSPerlPath(servletContext, null);
          if (OMSPerlPath != null) {
            String rmanPerlPath = RmanObject
                                  .getOMSRMANPerlPath(OMSPerlPath);
            String contentString = DBVerify.getFileContent(rmanPerlPath);
            String DBStatePerlPath = DBStateUtil
                                     .getOMSDBStatePerlPath(OMSPerlPath);
            String DBStatePerlScriptStr = DBVerify
                                          .getFileContent(DBStatePerlPath);
            // Turning auto-commit off keeps the truncate and all the writes in one transaction,
            // which ends with the explicit commit below.
            this.m_conn.setAutoCommit(false);
            String jobId = this.m_manager.getJobId();
            String executionId = this.m_manager.getExecutionId();
            if ((jobId != null) && (executionId != null)) {
              CLOB originalLarge_parameter = JobManager
                                             .instance().getLargeParameter(this.m_conn, jobId,
                                                                           executionId, this.m_originalScriptParamName);

              CLOB modifiedLarge_parameter =
                  JobManager.instance().getLargeParameterForUpdate(this.m_conn,
                                                                   jobId, executionId, this.m_modifiedScriptParamName);
              if ((originalLarge_parameter != null) &&
                  (modifiedLarge_parameter != null)) {
                reader = originalLarge_parameter.getCharacterStream();
                int ChunkSize = originalLarge_parameter.getChunkSize();
                String backupJobParamStr = readDataFromClob(reader, ChunkSize);
                // For RMANScript jobs the raw script is embedded in a Perl variable before it is
                // written.
                if ((this.m_jobType != null) &&
                    (this.m_jobType.equals("RMANScript"))) {
                  backupJobParamStr =
                    addPerlWrapperForRmanScriptJob(backupJobParamStr);
                }
                // Truncating to zero first stops the tail of a longer earlier value from surviving
                // after a shorter one is written; CLOB positions start at 1.
                modifiedLarge_parameter.truncate(0L);
                w = modifiedLarge_parameter.setCharacterStream(1L);
                if (w != null) {
                  int ChunkSize1 = modifiedLarge_parameter
                                   .getChunkSize();
                  // The pieces are written in a fixed order (RMAN Perl, DB state Perl, then the
                  // script), and null or empty pieces are left out.
                  if ((contentString != null) && (contentString.length() > 0)) {
                    writeDataToClob(w, ChunkSize1, contentString);
                  }
                  if ((DBStatePerlScriptStr != null) &&
                      (DBStatePerlScriptStr.length() > 0)) {
                    writeDataToClob(w, ChunkSize1, DBStatePerlScriptStr);
                  }
                  if ((backupJobParamStr != null) &&
                      (backupJobParamStr.length() > 0)) {
                    writeDataToClob(w, ChunkSize1, backupJobParamStr);
                  }
                  this.m_conn.commit();
                  // Marks the commit so that the finally block does not roll it back.
                  break_flag = true;
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      throw e;
    } finally {
      if (reader != null) {
        reader.close();
      }
      if (w != null) {
        w.close();
      }
      // Any path that did not reach the commit, whether by exception or by a skipped branch, ends
      // in a forced rollback.
      if (!break_flag)
        JDBCUtil.forceTransactionRollback(this.m_conn);
    }
  }

  /**
   * Reads up to ChunkSize characters at a time until read returns -1. A null reader or a chunk
   * size of zero gives an empty string.
   */
  private String readDataFromClob(Reader reader, int ChunkSize) throws IOException {
    if (s_log.isDebugEnabled()) {
      s_log.debug("PreRman.readDataFromClob()");
    }
    StringBuffer contentStringBuffer = new StringBuffer("");
    if ((reader != null) && (ChunkSize != 0)) {
      char[] dataBuffer = new char[ChunkSize];
      int j = 0;

      while ((j = reader.read(dataBuffer)) != -1) {
        String dataString = new String(dataBuffer, 0, j);
        contentStringBuffer.append(dataString);
      }
    }
    return contentStringBuffer.toString();
  }

  /**
   * Copies the string in ChunkSize pieces and flushes after each one; for example, 10 characters
   * with a chunk size of 4 are written as 4, 4 and 2. Nothing is written for a null writer, a null
   * string or a chunk size of zero.
   */
  private void writeDataToClob(Writer w, int ChunkSize, String contentStringBuffer)
      throws IOException {
    if (s_log.isDebugEnabled()) {
      s_log.debug("PreRman.writeDataToClob()");
    }
    if ((w != null) && (ChunkSize != 0) && (contentStringBuffer != null)) {
      char[] dataBuffer = new char[ChunkSize];
      int j = 0;

      CharArrayReader scriptReader =
        new CharArrayReader(contentStringBuffer.toCharArray());
      if (scriptReader != null)
        while ((j = scriptReader.read(dataBuffer, 0, dataBuffer.length)) > 0) {
          w.write(dataBuffer, 0, j);
          w.flush();
        }
    }
  }

  /**
   * SQL errors from the block are passed up and become result {3, 7} in executeCommand; the
   * statement is closed in every case.
   */
  private void startBlackout()
      throws SQLException {
    writeOutput(this.m_bundle.getString("BLACKOUT_START"));
    OracleCallableStatement cstmt = null;
    try {
      if (s_log.isDebugEnabled()) {
        s_log.debug("PreRman.startBlackout: creating blackout");
      }
      cstmt = (OracleCallableStatement)this.m_conn
              .prepareCall(s_startBlackout);
      // The binds follow the placeholder order: target name and type for the blackout target, job
      // name and current date joined as name_date for the blackout name, then the job id and
      // execution id that receive the blackout_guid parameter.
      cstmt.setString(1, this.m_blackoutTargetName);
      cstmt.setString(2, this.m_blackoutTargetType);
      cstmt.setString(3, this.m_jobName);
      cstmt.setString(4, this.m_currDate);
      cstmt.setString(5, this.m_jobID);
      cstmt.setString(6, this.m_jobExecID);
      cstmt.execute();
      if (s_log.isDebugEnabled())
        s_log.debug(
            "PreRman.startBlackout: successfully created blackout");
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Returns 1 at the first missing required value and 0 otherwise. targetName and targetType are
   * always required, and the six blackout values are required only when do_blackout is YES.
   */
  private int validateRuntimeParameters(HashMap inputParams, String[] errBuff) {
    if ((this.m_targetName = CommandHelper.getStringParam(inputParams,
                                                          "targetName", errBuff)) == null) return 1;
    if ((this.m_targetType = CommandHelper.getStringParam(inputParams,
                                                          "targetType", errBuff)) == null) return 1;
    if ((this.m_doBlackout = CommandHelper.getStringParam(inputParams,
                                                          "do_blackout", errBuff)) == null)
    {
      this.m_doBlackout = NO;
    }

    if (this.m_doBlackout.equalsIgnoreCase(YES)) {
      if ((this.m_blackoutTargetName = CommandHelper.getStringParam(
                                           inputParams, "blackout_target_name", errBuff)) == null) return 1;
      if ((this.m_blackoutTargetType = CommandHelper.getStringParam(
                                           inputParams, "blackout_target_type", errBuff)) == null) return 1;
      if ((this.m_jobName = CommandHelper.getStringParam(inputParams,
                                                         "job_name", errBuff)) == null) return 1;
      if ((this.m_jobID = CommandHelper.getStringParam(inputParams,
                                                       "job_id",
                                                       errBuff)) == null) return 1;
      if ((this.m_jobExecID = CommandHelper.getStringParam(inputParams,
                                                           "job_execution_id", errBuff)) == null) return 1;
      if ((this.m_currDate = CommandHelper.getStringParam(inputParams,
                                                          "curr_date",
                                                          errBuff)) == null) return 1;
    }
    // job_type is optional, so a null here is not an error.
    this.m_jobType =
        CommandHelper.getStringParam(inputParams, "job_type", errBuff);
    // The script parameter names are taken straight from the map and not through CommandHelper, so
    // a missing one is just null.
    this.m_originalScriptParamName =
        ((String)inputParams.get("originalScript"));

    this.m_modifiedScriptParamName =
        ((String)inputParams.get("modifiedScript"));

    return 0;
  }

  /**
   * Gets a new output writer on each call, writes one line and closes it, then commits the
   * connection so the output is stored. Every Throwable is swallowed, so a failure here never
   * changes the command's result.
   */
  private void writeOutput(String output) {
    Writer w = null;
    try {
      w = this.m_manager.getOutputWriter(this.m_conn);
      w.write(output + "\n");
    } catch (Throwable e) {
    }
    finally {
      try {
        if (w != null) {
          w.flush();
          w.close();
        }
      }
      catch (Throwable e) {
      }
      try {
        if (this.m_conn != null)
          this.m_conn.commit();
      }
      catch (Throwable e) {
      }
    }
  }

  /**
   * Does nothing when no manager has been set.
   */
  private void addJobParams(Parameter[] jobParams) throws SQLException {
    if (this.m_manager != null)
      this.m_manager.addJobParams(jobParams);
  }

  /**
   * Puts the script inside a Perl q^...^ quote and adds a call to br_run_rman whose result becomes
   * the exit code. For example, "backup database;" becomes "$rman_script=q^backup
   * database;\n^;\nmy $result = &br_run_rman();\nexit($result);\n". A null or empty script
   * produces only the last two lines.
   */
  private static String addPerlWrapperForRmanScriptJob(String backupJobParamStr)
  {
    StringBuffer contentStringBuffer = new StringBuffer();
    if ((backupJobParamStr != null) && (backupJobParamStr.length() > 0)) {
      contentStringBuffer.append("$rman_script=q^").append(
          backupJobParamStr).append("\n").append("^;\n");
    }

    contentStringBuffer.append("my $result = &br_run_rman();\n");
    contentStringBuffer.append("exit($result);\n");
    return contentStringBuffer.toString();
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing message class makes the
   * bundle field, and with it construction, fail.
   */
  static Class classForName(String pClassName) {
    try {
      return Class.forName(pClassName);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }

  }
}
