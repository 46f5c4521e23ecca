/*
 * Holds the options for changing a database instance's state and turns them into a Perl script
 * that the management agent at m_EMDUrl runs as the OS user. These options include the target,
 * credentials, wanted state, and shutdown and startup choices. A caller fills the bean through its
 * setters and sets the Oracle home and SID. It then calls getDBState to read the live state and
 * initializeToState to pick a default target state before running the change. createSQLPlusScript
 * starts from the connection preamble of createCommonSQLPlusScript and picks one generator,
 * getSqlDS decides the SQL statements, and getSqlList shows the same plan as display text.
 * handleChangeState runs the change on a background thread that fills m_resultStr and m_bError
 * before setting m_processingDone, which callers poll; handleEm2GoChangeState runs it inline and
 * returns the outcome.
 */
package oracle.sysman.emo.adm.instance.changeState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.ChangeStateMsg;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Extends the credentials bean so that the credential setters near the end can copy host and
 * database logins into the fields this class writes into the Perl script.
 */
public class ChangeStateObject extends DBComboCredsBean
{

  public   String getToState()                             {return m_toState;}
  public   void   setToState(String toState)               {m_toState = toState;}
  public   boolean isUseDefaultConfiguration()             {return m_bUseDefaultConfiguration;}
  public   void   setUseDefaultConfiguration(boolean bUse) {m_bUseDefaultConfiguration=bUse;}
  public   boolean isDonotUseDefaultConfiguration()        {return !m_bUseDefaultConfiguration;}
  public   void   setDonotUseDefaultConfiguration(boolean bDonot) {m_bUseDefaultConfiguration=!bDonot;}
  public   String getPfile()                               {return m_pfile;}
  /**
   * Keeps the raw path for the STARTUP PFILE clause and a second copy with every backslash doubled
   * by convertFullPathName, so C:\a becomes C:\\a.
   */
  public   void   setPfile(String pfile)                   {m_pfile=pfile; m_convertedPfile =convertFullPathName(pfile);}
  public   boolean isRestricted()                          {return m_bRestricted;}
  public   void   setRestricted(boolean bRestricted)       {m_bRestricted=bRestricted;}
  public   boolean isForce()                               {return m_bForce;}
  public   void   setForce(boolean bForce)                 {m_bForce=bForce;}
  /**
   * Reports read-only only while the target state is "open", so a flag left over from an earlier
   * choice reads false for shutdown, start or mount.
   */
  public   boolean isReadOnly()                            {return m_bReadOnly && toOpen();}
  public   void   setReadOnly(boolean bReadOnly)           {m_bReadOnly=bReadOnly;}
  public   String getOsUserName()                          {return m_osUserName;}
  public   void   setOsUserName(String username)           {m_osUserName=username;}

  /**
   * Any non-empty stored password comes back as the fixed ten-asterisk mask, so the real value is
   * never handed to the caller; null or empty is returned as stored.
   */
  public   String getOsUserPassword() {
    if (m_osUserPassword != null && !m_osUserPassword.equals("")) {
    return "**********";
    }
    return m_osUserPassword;
  }
  /**
   * A value equal to the mask is ignored, so a form that posts back what the masked getter showed
   * keeps the stored password instead of replacing it with asterisks.
   */
  public   void   setOsUserPassword(String pass)   {
   if (!pass.equals("**********")) {
       m_osUserPassword = pass;
   }
  }

  public   String getDbUserName()                          {return m_dbUserName;}
  public   void   setDbUserName(String username)           {m_dbUserName=username;}

  /**
   * Same masking rule as the OS password: non-empty values read back as the mask, null or empty as
   * stored.
   */
  public   String getDbUserPassword() {
    if (m_dbUserPassword != null && !m_dbUserPassword.equals("")) {
    return "**********";
    }
    return m_dbUserPassword;
  }

  public   String getDbUserRole()                          {return m_dbUserRole;}

  /**
   * Posting back the mask leaves the stored database password unchanged; any other string replaces
   * it.
   */
  public   void setDbUserPassword(String pass)   {
   if (!pass.equals("**********")) {
       m_dbUserPassword = pass;
   }
  }

  public void setDbUserRole (String temp) { m_dbUserRole = temp; }

  public   String getShutdownMode()                        {return m_shutdownMode;}
  public   void   setShutdownMode(String shutdownMode)     {m_shutdownMode=shutdownMode;}
  public   String getDefaultStartupMode()                     {return m_defaultStartupMode;}
  public   void   setDefaultStartupMode(String startupMode)     {m_defaultStartupMode=startupMode;}
  public   void   setIsRepDown(boolean isRepDown) {m_bIsRepDown = isRepDown; }
  public   boolean isRepDown() { return m_bIsRepDown; }
  public   String getCurrStatusInRepository()              {return m_currStatusInRepository;}
  public   void   setCurrStatusInRepository(String status) {m_currStatusInRepository=status;}
  public   void   setLocale(Locale locale)                 {m_locale=locale;}
  public   Locale getLocale()                              {return m_locale;}
  public   void   setCurrentStatus(String currentStatus)   {m_currentStatus=currentStatus;}
  public   String getCurrentStatus()                       {return m_currentStatus;}
  /**
   * Returns null when no status is known yet, before the state tests below, which call
   * equalsIgnoreCase on m_currentStatus. A status such as "unknown", or any text that matches none
   * of the four states, maps to UNKNOWN_STATE_STR.
   */
  public String getCurrentStatusStr()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    if (m_currentStatus == null)
      return m_currentStatus;
    if (isOpenState())
      return bundle.getString("OPEN_STATE_STR");
    else if (isShutdownState())
      return bundle.getString("SHUTDOWN_STATE_STR");
    else if (isStartedState())
      return bundle.getString("STARTED_STATE_STR");
    else if (isMountedState())
      return bundle.getString("MOUNTED_STATE_STR");
    else
      return bundle.getString("UNKNOWN_STATE_STR");
  }

  public void   setCancelUrl(String cancelUrl)   {m_cancelUrl=cancelUrl;}
  public String getCancelUrl()                          {return m_cancelUrl;}

  /**
   * A SYSOPER login always gets a fixed description, because getDBState forces its status to
   * "unknown". Otherwise the raw status fills placeholder {0} of CURRENT_STATE_INFO, e.g.
   * "mounted".
   */
  public String getCurrentStateStr()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    Object[] values = null;
    if(isSYSOPER()) {
      return bundle.getString("SYSOPER_OPERATION_DESC");
    }
    values = new Object[]{m_currentStatus};
    MessageFormat mf = new MessageFormat(bundle.getString("CURRENT_STATE_INFO"));
    return mf.format(values);
  }
  public   void   setTargetName(String targetName)         {m_targetName=targetName;}
  public   String getTargetName()                          {return m_targetName;}
  public   void   setTargetType(String targetType)         {m_targetType=targetType;}
  public   String getTargetType()                          {return m_targetType;}
  public   boolean isToSameState()                         {return m_bToSameState;}
  public   void   setToSameState(boolean toSameState) {m_bToSameState=toSameState;
                                                  }
  /**
   * Turns the target verb into the word used in STARTUP_DESC: "start" gives "started", "mount"
   * gives "mounted", and "open" or "shutdown" pass through unchanged. m_toState must not be null.
   */
  public   String getToStateStr()                          {
    if (m_toState.equalsIgnoreCase("start"))
      return "started";
    else if (m_toState.equalsIgnoreCase("mount"))
      return "mounted";
    else
      return m_toState;
  }

  /* Restart DB With Init Parameter Methods */
  public void  setRestartDBWithInitParameters(boolean bRestartDBWithInitParameters)
                                         {m_bRestartDBWithInitParameters = bRestartDBWithInitParameters;}
  public   boolean isRestartDBWithInitParameters() {return m_bRestartDBWithInitParameters;}

  /**
   * Keeps the untouched text for display (getNewInitOraContents, getSqlList) and a Perl-ready copy
   * for the script; null stores null in both. The backslash doubling comes first and the Perl
   * escaping second. For example, a\b$c becomes a\\b$c and then a\\\\b\$c, which Perl reads back
   * as a\\b$c.
   */
  public   void   setInitParametersForStartup(String initParameters)
  {
     m_initParametersForStartupOrig = initParameters;
     if (initParameters == null) {
        m_initParametersForStartup = initParameters;
        return;
     }

     /* Special string manipulation to convert '\' -> '\\' */
     initParameters = convertFullPathName(initParameters);

     /* escape '\', '"', '$' and '@' for the double-quoted perl string */
     m_initParametersForStartup = escapePerlString(initParameters);
  }

  public   String getNewInitOraContents() {return m_initParametersForStartupOrig;}
  /**
   * True whenever init parameter text was given, even an empty string; only null counts as not
   * using a temporary init file.
   */
  public   boolean isUsingTempInitOra() {return (m_initParametersForStartupOrig != null);}
  /* Restart DB Methods */
  public void  setRestartDB(boolean bRestartDB)
                                         {m_bRestartDB = bRestartDB;}
  public   boolean isRestartDB() {return m_bRestartDB;}

  /* Manage Archive Logs Methods */
  public   void   setNewArchiveLogMode(String mode) {m_newArchiveLogMode = mode;}
  public   String getNewArchiveLogMode() {return m_newArchiveLogMode;}

  public   void   setMountStateSqls(String[] mountStateSqls) {m_mountStateSqls = mountStateSqls;}
  public   String[] getMountStateSqls() {return m_mountStateSqls;}

  /* result message returned from agent */
  public   String getResult()    { return m_resultStr; }
  /**
   * The state tests compare case-insensitively against the lowercase values getDBState stores.
   * They need m_currentStatus to be non-null, so they must run after getDBState or
   * setCurrentStatus.
   */
  public   boolean isShutdownState() {return m_currentStatus.equalsIgnoreCase("Shutdown"); }
  public   boolean isStartedState() {return m_currentStatus.equalsIgnoreCase("Started"); }
  public   boolean isMountedState() {return m_currentStatus.equalsIgnoreCase("Mounted"); }
  public   boolean isOpenState() {return m_currentStatus.equalsIgnoreCase("Open"); }
  public   boolean isUnknownState() {return m_currentStatus.equalsIgnoreCase("Unknown"); }
  /**
   * The target tests use exact lowercase matches, so m_toState must hold "shutdown", "start",
   * "mount" or "open" in lowercase, as initializeToState and getDBState write them.
   */
  public   boolean toShutdown()   { return m_toState.equals("shutdown");}
  public   boolean toStart()      { return m_toState.equals("start");}
  public   boolean toMount()      { return m_toState.equals("mount");}
  public   boolean toOpen()       { return m_toState.equals("open");}

   /* set default values based on "current database state"
  */
  public   void initializeToState() {
    if (isUnknownState() || !m_toState.equals("")) {
        return;
    }
    if (!isOpenState()) {
        String defaultMode = getDefaultStartupMode();
        if (defaultMode == null || defaultMode.equals("")) {
            m_toState = "open";
        }
        else {
            m_toState = defaultMode;
        }
    }
    else {
        m_toState = "shutdown";
    }

  }

   /**
    * A bounce is needed exactly when the requested state equals the current one. getSqlDS then
    * puts a SHUTDOWN ahead of the STARTUP for the start and mount targets.
    */
   public   boolean isBounceNeeded()
   {
     return isImplicitShutdown();
   }

  public   boolean isImplicitShutdown()
  {
    if(m_bToSameState) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * A full startup is needed when the instance is down, or for a SYSOPER login, whose state
   * getDBState reports as unknown. That way the operation still goes through STARTUP rather than
   * an ALTER DATABASE step.
   */
  public   boolean isToStartupNomount()
  {
    if (toStart() && (isShutdownState() || isSYSOPER()) )
        return true;
     else
        return false;
  }

  /**
   * Same rule as isToStartupNomount for the mount target: shutdown state or SYSOPER means a
   * STARTUP mount is issued.
   */
  public   boolean isToStartupMount()
  {
    if (toMount() && ((isShutdownState()) || isSYSOPER()))
        return true;
     else
        return false;
  }

  /**
   * Same rule for the open target: shutdown state or SYSOPER means a plain STARTUP is issued.
   */
  public   boolean isToStartupOpen()
  {
    if (toOpen() && (isShutdownState() || isSYSOPER()) )
        return true;
     else
        return false;
  }

  /**
   * A running instance that is only started can be mounted in place with ALTER DATABASE mount,
   * with no restart.
   */
  public   boolean isToSimplyMount()
  {
    if(toMount() && isStartedState()) {
        return true;
    }
    return false;
  }

  /**
   * A mounted database can be opened in place with ALTER DATABASE open.
   */
  public   boolean isToSimplyOpen()
  {
    if(toOpen() && isMountedState()) {
        return true;
    }
    return false;
  }

  /**
   * From the started state, reaching open takes two in-place steps, a mount and then an open;
   * getSqlDS emits both.
   */
  public   boolean isToSimplyMountAndOpen()
  {
    if(toOpen() && isStartedState()) {
        return true;
    }
    return false;
  }

  // true if database is in down state and to-up, this indicates startup
  // call is needed.
  public   boolean isToStartup()
  {
    // Combines the three startup cases, so it is true only when a target of start, mount or open
    // meets a shutdown instance or a SYSOPER login.
    return (isToStartupNomount() || isToStartupMount() || isToStartupOpen());
  }

  public boolean isSYSOPER() {
    if(m_dbUserRole != null && m_dbUserRole.equalsIgnoreCase("SYSOPER"))
        return true;
    else
        return false;
  }

  /**
   * False only for an in-place started-to-mounted change that is not a same-state restart. That
   * path emits a bare ALTER DATABASE mount, which takes none of the RESTRICT, FORCE or PFILE
   * startup options.
   */
  public boolean isAdvancedOptionsAvailable() {
     if (isToSimplyMount()) {
        if (!isToSameState()) return false;
     }
     return true;
  }

  // true when the state change is done in two steps
  public boolean isTwoStep(){
       // True when the live state is started or mounted, or for a SYSOPER login.
       return (isStartedState() || isMountedState() || isSYSOPER());
  }

  /**
   * A missing or empty repository value counts as a match. Otherwise the value must be numeric
   * text, since Integer.valueOf throws NumberFormatException on anything else. Only 1 with a live
   * open state, or 0 with a live shutdown state, match; e.g. "1" while mounted gives false.
   */
  public   boolean isSameStateAsInRepository() {
    if (m_currStatusInRepository == null || m_currStatusInRepository.equals("")) {
        return true;
    }
    int currState = Integer.valueOf(m_currStatusInRepository).intValue();
    // repository state: 1 = open, 0 = shutdown
    if (currState == 1 && isOpenState()) {
        return true;
    }
    if (currState == 0 && isShutdownState()) {
        return true;
    }
    return false;
  }


  /**
   * Restart-style requests win first: a restart flag, init parameters, an archive log mode or
   * mount-state SQL. After that the checks run in a fixed order: startup, shutdown,
   * started-to-open, started-to-mount, then mounted-to-open. Order matters because an open target
   * on a shutdown instance must read as a startup, not an in-place open. No match returns "".
   */
  public  String getCurrentOperationStr()
  {
      String ret = "";
      ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
        // Restart Database operation
        if (isRestartDB() || isRestartDBWithInitParameters() ||
            getNewArchiveLogMode() != null || getMountStateSqls() != null) {
            return getToRestartDBStr(bundle);
        }
        // shutdown or startup operation
        if (isToStartupNomount() || isToStartupMount() || isToStartupOpen()) {
           ret += getToStartupStr(bundle);
        }
        else if (toShutdown()) {
            ret += getToShutdownStateStr(bundle);
        }
        else if (isToSimplyMountAndOpen()) {
           ret += bundle.getString("MOUNT_AND_OPEN_DESC");
        }
        else if (isToSimplyMount()) {
           ret += bundle.getString("MOUNT_ONLY_DESC");
        }
        else if (isToSimplyOpen()) {
           ret += getToOpenStateStr(bundle);
        }
      return ret;
  }

  /**
   * Uses the same priority order as getCurrentOperationStr, placing the activity label into
   * placeholder {0} of LONG_OPERATION_DESC. When nothing matches, the empty string comes back
   * unformatted.
   */
  public String getProgressDescription() {
      String ret = "";
      Object[] values = new Object[1];
      ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
      MessageFormat mf = new MessageFormat(bundle.getString("LONG_OPERATION_DESC"));
      if (isRestartDB() || isRestartDBWithInitParameters() ||
            getNewArchiveLogMode() != null || getMountStateSqls() != null) {
         ret = bundle.getString("BOUNCING_ACTIVITY");
         values[0] = ret;
         return mf.format(values);
      }
        // shutdown or startup operation
        if (isToStartupNomount() || isToStartupMount() || isToStartupOpen()) {
           ret += bundle.getString("STARTUP_ACTIVITY");
           values[0] = ret;
           return mf.format(values);
        }
        else if (toShutdown()) {
            ret += bundle.getString("SHUTDOWN_ACTIVITY");
           values[0] = ret;
           return mf.format(values);
        }
        else if (isToSimplyMountAndOpen()) {
           ret += bundle.getString("MOUNT_OPEN_ACTIVITY");
           values[0] = ret;
           return mf.format(values);
        }
        else if (isToSimplyMount()) {
           ret += bundle.getString("MOUNT_ACTIVITY");
           values[0] = ret;
           return mf.format(values);
        }
        else if (isToSimplyOpen()) {
           ret += bundle.getString("OPEN_ACTIVITY");
           values[0] = ret;
           return mf.format(values);
        }
      return ret;
  }

  /**
   * Restart descriptions name the shutdown mode through getShutdownModeStr, e.g. "abort" selects
   * the abort label.
   */
  private String getToRestartDBStr(ResourceBundle bundle)
  {
        Object[] values = new Object[1];
        values[0] = getShutdownModeStr(bundle,m_shutdownMode);
        MessageFormat mf = new MessageFormat(bundle.getString("RESTART_DESC"));
        return mf.format(values);
  }

  private String getToShutdownStateStr(ResourceBundle bundle)
  {
        Object[] values = new Object[1];
        values[0] = getShutdownModeStr(bundle,m_shutdownMode);
        MessageFormat mf = new MessageFormat(bundle.getString("SHUTDOWN_DESC"));
        return mf.format(values);
  }

  /**
   * Matches case-insensitively, so "ABORT" and "abort" both give the abort label. Null and any
   * unrecognized mode fall back to the immediate label, as does "immediate" itself.
   */
  private String getShutdownModeStr(ResourceBundle bundle, String type)
  {
    if (type == null || type.equalsIgnoreCase("Immediate")) {
        return bundle.getString("SHUTDOWN_MODE_IMMEDIATE");
    }
    else if (type.equalsIgnoreCase("Abort")) {
        return bundle.getString("SHUTDOWN_MODE_ABORT");
    }
    else if (type.equalsIgnoreCase("Transactional")) {
        return bundle.getString("SHUTDOWN_MODE_TRANSACTIONAL");
    }
    else if (type.equalsIgnoreCase("Normal")) {
        return bundle.getString("SHUTDOWN_MODE_NORMAL");
    }
    else {
        return bundle.getString("SHUTDOWN_MODE_IMMEDIATE");
    }

  }


  /**
   * Fills STARTUP_DESC with the adjective from getToStateStr; e.g. target "mount" inserts
   * "mounted".
   */
  private String getToStartupStr(ResourceBundle bundle)
  {
        String ret = "";
        String stateStr = getToStateStr();
        Object[] values = new Object[1];
        values[0] = stateStr;
        MessageFormat mf = new MessageFormat(bundle.getString("STARTUP_DESC"));
        return ret + mf.format(values);
  }

  private String getToOpenStateStr(ResourceBundle bundle)
  {
        return "" + bundle.getString("OPEN_ONLY_DESC");
  }



  // get initialization options for instance - default or PFILE ([Advanced Option])
  public String getInitializationParameterOption()
  {
      ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
      if (isUseDefaultConfiguration()) {
        return bundle.getString("DEFAULT_INITPARAM_DESC");
      }
      if (getPfile() != null) {
        Object[] values = new Object[1];
        values[0] = getPfile();
        MessageFormat mf = new MessageFormat(bundle.getString("PFILE_SPECIFIED_DESC"));
        return mf.format(values);
      }
      return "";
  }

  //==================== Asyn methods for implicit shutdown ===================//

  // handle change db state
  public boolean handleChangeState()
  {
    m_processingDone = false;
    m_bError = false;

    Runnable r = new ActivityThread();
    m_activityThread = new Thread(r);
    m_activityThread.start();

    return true;
  }

  public boolean isError() {
      return m_bError;
  }

  public boolean processingDone() {
      return m_processingDone;
  }

  public String getProcessId() {
      return m_processId;
  }


  /**
   * Runs the change inline rather than on a thread and returns true only for exit code 0; m_bError
   * is left untouched. After the script, it asks the agent to collect the target's "Response"
   * metric collection. Any failure in that step is only logged and does not change the return
   * value.
   */
  public boolean handleEm2GoChangeState() {
    int exitCode=-1;
    String stateResult="";
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());

    m_resultStr="";
    EMDClient emdclt = null;
    String[]   msgarg= new String[1];

    // If no client can be built for m_EMDUrl, the formatted EMDCLIENT_NA message becomes the
    // result and the script never runs.
    emdclt=EMDClient.createRemoteEMDClient(m_EMDUrl);

    if(emdclt == null){
      msgarg[0] = m_EMDUrl;
      MessageFormat mf = new MessageFormat(bundle.getString("EMDCLIENT_NA"));
      m_resultStr = mf.format(msgarg);
      return false;
    }

    String perlcommand = "%perlbin%/perl";
    String[] bindargs = new String[0];
    // the SQL*Plus calls are wrapped into a perl script run by the agent

    String perlError="";
    // The logged script is built with the password masked. The script actually sent is built
    // separately below with the real password.
    if (m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ChangeStateObject.handleChangeState createSQLPlusScript:" + createSQLPlusScript(true));
    try {
        ByteArrayInputStream in2perl = new ByteArrayInputStream(createSQLPlusScript().getBytes());
        // The script goes to the agent as standard input and runs under the stored OS user name
        // and password. The bind argument array is empty.
        RemoteOperationInputStream in2 = emdclt.remoteOperation(m_osUserName, m_osUserPassword, perlcommand, bindargs, in2perl);

        byte[] buf = new byte [1024];
        String resultstr="";

        // Output is read in 1024-byte chunks until read returns 0 or less. The exit value is
        // fetched only after the stream is drained. A null stream leaves exitCode at -1, so the
        // call reports failure.
        if(in2!=null){
          int n;
          while ((n=in2.read(buf,0, buf.length)) > 0){
            String tmp = new String(buf, 0, n);
            resultstr = resultstr + tmp;
          }
          exitCode = in2.getExitVal();
        }
        stateResult = resultstr;
    } catch (RemoteOperationException roe){
      perlError = roe.getErrMsg().trim();
      exitCode = 1;
      stateResult= perlError;
    } catch (CommException cm) {
      exitCode = 1;
      stateResult = cm.getMessage();
    } catch (IOException io) {
      exitCode = 1;
      stateResult = io.getMessage();
    } catch (Exception e) {
      exitCode = 1;
      stateResult = e.getMessage();
    } catch (IllegalAccessError iae) {
      exitCode = 1;
      stateResult = iae.getMessage();
      stateResult = stateResult + " " +bundle.getString("CHECK_AGENT_RUNNING");
    }

    m_resultStr = stateResult;
    if (m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ChangeStateObject.handleChangeState exitCode =" + exitCode);
    try {
      MetricQuery mq = new MetricQuery(getTargetType(), getTargetName(), "Response");
      Vector colls = new Vector();
      colls.addElement(mq);
      MetricResultSet metricResultSet = emdclt.collectDefinedColls(colls);
      if (m_logger.isEnabledFor(Priority.DEBUG)) {
        if (metricResultSet == null)
          m_logger.debug("ChangeStateObject.handleChangeState metricResultSet is NULL");
      }
    }
    catch (CommException cm) {
      if (m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ChangeStateObject.handleChangeState CommException:" + cm.getMessage());
    }
    catch (Exception dse) {
      if (m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ChangeStateObject.handleChangeState Exception:" + dse.getMessage());
    }

    if (exitCode == 0) {
      return true;
    }
    else {
      return false;
    }
  }
  //===================== Synchronized methods for single set of targets ======================//


  // handle change db state
  public void handleChangeStateInternal()
  {
    // The worker used by ActivityThread. It reports through m_bError and m_resultStr instead of a
    // return value, since nothing can receive a return across the thread. A missing agent client
    // sets the error flag and returns before any script runs.
    int exitCode=-1;
    String stateResult="";

    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());

    m_resultStr="";
    EMDClient emdclt = null;
    String[]   msgarg= new String[1];

    emdclt = EMDClient.createRemoteEMDClient(m_EMDUrl);

    if(emdclt == null){
      msgarg[0] = m_EMDUrl;
      MessageFormat mf = new MessageFormat(bundle.getString("EMDCLIENT_NA"));
      m_resultStr = mf.format(msgarg);
      m_bError = true;
      return;
    }

    String perlcommand = "%perlbin%/perl";
    String[] bindargs = new String[0];
    // the SQL*Plus calls are wrapped into a perl script run by the agent

    String perlError="";
    if (m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ChangeStateObject.handleChangeState createSQLPlusScript:" + createSQLPlusScript(true));
    try {
        ByteArrayInputStream in2perl = new ByteArrayInputStream(createSQLPlusScript().getBytes());
        RemoteOperationInputStream in2 = emdclt.remoteOperation(m_osUserName, m_osUserPassword, perlcommand, bindargs, in2perl);

        byte[] buf = new byte [1024];
        String resultstr="";

        if(in2!=null){
          int n;
          while ((n=in2.read(buf,0, buf.length)) > 0){
            String tmp = new String(buf, 0, n);
            resultstr = resultstr + tmp;
          }
          exitCode = in2.getExitVal();
        }
        stateResult = resultstr;
    } catch (RemoteOperationException roe){
      perlError = roe.getErrMsg().trim();
      exitCode = 1;
      stateResult= perlError;
    } catch (CommException cm) {
      exitCode = 1;
      stateResult = cm.getMessage();
    } catch (IOException io) {
      exitCode = 1;
      stateResult = io.getMessage();
    } catch (Exception e) {
      exitCode = 1;
      stateResult = e.getMessage();
    } catch (IllegalAccessError iae) {
      exitCode = 1;
      stateResult = iae.getMessage();
      stateResult = stateResult + " " +bundle.getString("CHECK_AGENT_RUNNING");
    }

    m_resultStr = stateResult;
    if (m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ChangeStateObject.handleChangeState exitCode =" + exitCode);
    try {
      // After the script, the agent is asked to discard its cached state for the target. A failure
      // here is logged at error level and does not affect m_bError.
      emdclt.discardState(getTargetType(), getTargetName(), true, null);
      if (m_logger.isEnabledFor(Priority.DEBUG))
       m_logger.debug("ChangeStateObject.handleChangeState discardState successful");
    }
    catch (Exception dse) {
      if (m_logger.isEnabledFor(Priority.ERROR)) {
        m_logger.error("ChangeStateObject.handleChangeState discardState Exception:" + dse.getMessage());
        m_log.error(dse, dse);
      }
    }
    /* a non-zero exit code means an error occurred */
    m_bError = (exitCode != 0);

  }

  private   String m_convertedPfile = "";
  /**
   * Reset by handleChangeState and set to true only by ActivityThread once
   * handleChangeStateInternal has returned.
   */
  private boolean m_processingDone = false;
  private boolean m_bError = false;
  private Thread m_activityThread = null;

  /**
   * Runs the internal handler and only then marks processing done, so m_bError and m_resultStr are
   * written before the done flag is set.
   */
  private class ActivityThread implements Runnable {

      public void run() {
          handleChangeStateInternal();
          m_processingDone = true;
      }
  }


  public void setEMDUrl(String url) { m_EMDUrl = url; }
  public String getEMDUrl() { return m_EMDUrl; }
  private String m_EMDUrl=null;

  /**
   * The header prefix tells a state change apart from a same-state restart. Each section header
   * below appends its own label to this prefix.
   */
  public String getCommonHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    if (!isToSameState()) {
       return bundle.getString("COMMON_HEADER_CHANGE_STATE");
    }
    else {
       return bundle.getString("COMMON_HEADER_RESTART_DB");
    }
  }

  public String getSpecifyCredentialsHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("CREDENTIALS_HEADER");
  }

  public String getSpecifyOperationHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("OPERATION_HEADER");
  }

  public String getCurrentOperationHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("CURRENT_OPERATION_HEADER");
  }

  public String getShutdownOptionsHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("SHUTDOWN_DATABASE_OPTIONS");
  }

  public String getStartupOptionsHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("STARTUP_DATABASE_OPTIONS");
  }

  public String getOpenOptionsHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("OPEN_OPTIONS_DESC");
  }

  public String getSQLHeader() {
    // The "SQL" label comes from the DBObjectMsg bundle, unlike the other headers, which read
    // ChangeStateMsg.
    ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("SQL");
  }

  public String getActivityHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return  getCommonHeader() + bundle.getString("ACTIVITY_HEADER");
  }

  public void setCurrentHeader(String header) {
    m_currentHeader = header;
  }

  public String getCurrentHeader() {
    return m_currentHeader;
  }

  public String getSpecifyInstanceCredentialsHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    return bundle.getString("SPECIFY_DATABASE_CREDENTIALS");
  }

  public String getSysdbaInstanceCredentialsLabel()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    if (!isToSameState()) {
       return bundle.getString("SYSDBA_DATABASE_CREDENTIALS_LABEL");
    }
    else {
       return bundle.getString("SYSDBA_DATABASE_CREDENTIALS_RESTART_LABEL");
    }
  }

  public String getSpecifyCredentialsDescription()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    if (!isToSameState()) {
       return bundle.getString("SPECIFY_CREDENTIALS_DESC");
    }
    else {
       return bundle.getString("SPECIFY_CREDENTIALS_RESTART_DESC");
    }
  }
  public StringBuffer createCommonSQLPlusScript()
  {
    return createCommonSQLPlusScript(false);
  }

  /**
   * Builds the Perl preamble that loads db_instance.pl from under the EMDROOT environment
   * directory and sets the variables its procedures read. Every value except oracle_home is
   * escaped here; oracle_home was escaped once already when setOracleHomeAndSID stored it. With
   * maskPassword the password is written as the mask, for logging.
   */
  public StringBuffer createCommonSQLPlusScript(boolean maskPassword)
  {
    // common perl header: connection settings used by db_instance.pl
    StringBuffer commonSQLScriptBuffer = new StringBuffer();
    commonSQLScriptBuffer.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_instance.pl\";\n");
    commonSQLScriptBuffer.append("\n");
    String qString = "\"";
    commonSQLScriptBuffer.append("$oracle_home = " + qString + this.m_oracleHome +qString+ ";\n");
    commonSQLScriptBuffer.append("$oracle_sid = "+qString + escapePerlString(this.m_sid) +qString+ ";\n");
    commonSQLScriptBuffer.append("# main procedure\n");

    commonSQLScriptBuffer.append("$username = "+qString + escapePerlString(m_dbUserName) +qString+ ";\n");

    if (!maskPassword) {
        commonSQLScriptBuffer.append("$password = "+qString + escapePerlString(m_dbUserPassword) +qString+ ";\n");
    }
    else {
        commonSQLScriptBuffer.append("$password = "+qString + "**********" +qString+ ";\n");
    }
    // $role is written only for a non-empty role other than "normal" (any case), so a normal login
    // leaves the variable unset.
    if (!(m_dbUserRole == null || m_dbUserRole.equals(""))) {
    	if(!m_dbUserRole.equalsIgnoreCase("normal")) {
    		commonSQLScriptBuffer.append("$role = "+qString + escapePerlString(m_dbUserRole) + qString+ ";\n");
    	}
    }
    commonSQLScriptBuffer.append("$target_name = "+qString + escapePerlString(getTargetName()) +qString+ ";\n");
    commonSQLScriptBuffer.append("$target_type = "+qString + escapePerlString(getTargetType()) +qString+ ";\n");

    return commonSQLScriptBuffer;
  }

  public String createSQLPlusScript()
  {
     return createSQLPlusScript(false);
  }

  /**
   * Picks exactly one generator. Mount-state SQL wins, whether or not init parameters are set.
   * Without init parameters the plain change-state script is used. Otherwise the archive log mode
   * chooses between the two init-parameter scripts; e.g. init parameters plus mode ARCHIVELOG
   * calls startupWithInitParametersAndChangeArchiveLogMode.
   */
  public String createSQLPlusScript(boolean maskPassword)
  {
    StringBuffer sqlPlusBuffer = createCommonSQLPlusScript(maskPassword);
    if (m_mountStateSqls != null) {
        sqlPlusBuffer = generateStartupWithMountSql(sqlPlusBuffer);
    }
    else if (!isRestartDBWithInitParameters()) {
        sqlPlusBuffer = generateChangeStateScript(sqlPlusBuffer);
    }
    else {
       if (getNewArchiveLogMode() == null) {
           sqlPlusBuffer = generateStartupWithInitParametersScript(sqlPlusBuffer);
       }
       else {
           sqlPlusBuffer = generateStartupWithInitParametersAndChangeArchiveLogModeScript(sqlPlusBuffer);
       }
    }

    return sqlPlusBuffer.toString();
  }

  /**
   * Each statement becomes a quoted Perl string ending in a semicolon and newline, which is then
   * added to one of three arrays before change_db_state runs. For example, SHUTDOWN immediate is
   * emitted as $arrayElem = "SHUTDOWN immediate;" followed by a newline and a closing quote, so
   * the element holds the statement, a semicolon and a line break. A null list emits nothing.
   */
  private StringBuffer generateChangeStateScript(StringBuffer changeStateBuffer)
  {
        SqlListClass sqlListDS = getSqlDS();
        String[] sqlListParseError = sqlListDS.getSqlListParseError();
        String[] sqlList = sqlListDS.getSqlList();
        String[] sqlListNoError = sqlListDS.getSqlListNoError();

        String qString = "\"";
        if (sqlListParseError != null) {
          for (int ix=0; ix < sqlListParseError.length; ix++) {
             changeStateBuffer.append("$arrayElem = " + qString +escapePerlString(sqlListParseError[ix])+ ";\n" + qString+";\n");
             changeStateBuffer.append("@sqlListParseError = (@sqlListParseError,$arrayElem);\n");
          }
        }

        if (sqlList != null) {
          for (int ix=0; ix < sqlList.length; ix++) {
             changeStateBuffer.append("$arrayElem = "+qString +escapePerlString(sqlList[ix])+ ";\n" +qString+";\n");
             changeStateBuffer.append("@sqlList = (@sqlList,$arrayElem);\n");
          }
        }

        if (sqlListNoError != null) {
          for (int ix=0; ix < sqlListNoError.length; ix++) {
             changeStateBuffer.append("$arrayElem = "+qString +escapePerlString(sqlListNoError[ix])+ ";\n" +qString+";\n");
             changeStateBuffer.append("@sqlListNoError = (@sqlListNoError,$arrayElem);\n");
          }
        }

        changeStateBuffer.append("change_db_state();\n");
        return changeStateBuffer;
  }
  /**
   * Builds the three statement lists from the current state, the target and the options. The first
   * branch that applies wins: mount-state SQL, archive log mode, shutdown, start, mount, open.
   * Only getSqlList and generateChangeStateScript consume the result.
   */
  private SqlListClass getSqlDS()
  {
        String[] sqlListParseError = null;
        String[] sqlList = null;
        String[] sqlListNoError = null;

        // The agent version is fetched at most once per object and cached in m_agentVersion.
        // Without a URL, or on CommException, m_b102 stays false and the older all-in-one list
        // layout is used.
        if (!m_b102 && m_agentVersion == null) {
            try {
                EMDClient emdclt = (m_EMDUrl != null) ? EMDClient.createRemoteEMDClient(m_EMDUrl) : null;
                if (emdclt != null) {
                    m_agentVersion = emdclt.getAgentVersion();
                    m_b102 = (VersionUtil.compareVersions(m_agentVersion, "10.2") >= 0);
                }
            }
            catch (CommException cm) { }
        }

        // if user wants to restart db with a mount state sql, execute the sql as
        // the current sql.
        if (m_mountStateSqls != null) {
            // When m_b102 is set, the mount-state SQL and the optional open go into the no-error
            // list. For example, two statements s0 and s1 with open wanted and no custom open SQL
            // give [s0, s1, "ALTER DATABASE open "]. SHUTDOWN and STARTUP mount are added only
            // without init parameters, because generateStartupWithMountSql already starts the
            // instance in that case.
            if (m_b102) {
                // agents 10.2 and later: shutdown/startup go into sqlListParseError,
                // the mount state sqls into sqlListNoError
                if (!isRestartDBWithInitParameters()) {
                   sqlListParseError = new String[2];
                   sqlListParseError[0] = "SHUTDOWN " + m_shutdownMode;
                   sqlListParseError[1] = startupMountSql;
                }
                int sqlCnt = m_mountStateSqls.length;
                if (m_bToOpen) {
                   sqlCnt++;
                }
                sqlListNoError = new String[sqlCnt];
                for (int ix = 0; ix < m_mountStateSqls.length; ix++) {
                   sqlListNoError[ix] = m_mountStateSqls[ix];
                }
                if (m_bToOpen) {
                  if (m_openSql != null) {
                     sqlListNoError[sqlCnt-1] = m_openSql;
                  }
                  else {
                     sqlListNoError[sqlCnt-1] = openSql;
                  }
                }
            }
            else {
                // older agents: all statements go into sqlListParseError
                int sqlCnt = m_mountStateSqls.length;
                if (m_bToOpen) {
                    sqlCnt++;
                }
                int stmtCnt = 0;
                if (!isRestartDBWithInitParameters()) {
                  sqlCnt += 2;
                  stmtCnt = 2;
                }
                sqlListParseError = new String[sqlCnt];
                if (!isRestartDBWithInitParameters()) {
                   sqlListParseError[0] = "SHUTDOWN " + m_shutdownMode;
                   sqlListParseError[1] = startupMountSql;
                }
                for (int ix = 0; ix < m_mountStateSqls.length; ix++) {
                   sqlListParseError[stmtCnt+ix] = m_mountStateSqls[ix];
                }
                if (m_bToOpen) {
                   if (m_openSql != null) {
                       sqlListParseError[sqlCnt-1] = m_openSql;
                   }
                   else {
                       sqlListParseError[sqlCnt-1] = openSql;
                   }
                }
            }
        }
        else if (m_newArchiveLogMode != null) {
                // An archive log change always restarts into mount and issues ALTER DATABASE plus
                // the new mode. It reopens only if the database was open before; e.g. mode
                // NOARCHIVELOG from mounted gives one ALTER statement and leaves the database
                // mounted.
                int sqlCnt = 0;
                sqlCnt = 2;
                sqlListParseError = new String[sqlCnt];
                sqlListParseError[0] = "SHUTDOWN " + m_shutdownMode;
                sqlListParseError[1] = startupMountSql;
                if (isOpenState()) {
                  sqlList = new String[2];
                }
                else {
                  sqlList = new String[1];
                }
                sqlList[0] = alterDBSql + m_newArchiveLogMode;
                if (isOpenState()) {
                  sqlList[1] = openSql;
                }
        }
        else if (toShutdown()) {
                  // A shutdown is a single statement, e.g. "SHUTDOWN immediate" with the default
                  // mode.
                  String modeStr = "SHUTDOWN ";
                  int sqlCnt = 1;
                  sqlListParseError = new String[sqlCnt];
                  sqlListParseError[0] = modeStr + m_shutdownMode;
        }
        else if(toStart()) {
          String sqlprefix = "STARTUP nomount ";
          // For a same-state bounce, only the PFILE clause is added after the SHUTDOWN; RESTRICT
          // and FORCE appear only in the non-bounce path below.
          if (isBounceNeeded()) {
                  sqlListParseError = new String[2];
                  int nxtIdx = 1;
                  sqlListParseError[0] = "SHUTDOWN " + m_shutdownMode;
                  sqlListParseError[nxtIdx] = sqlprefix;
                  if (!m_bUseDefaultConfiguration) {
                      if (m_pfile != null) {
                           sqlListParseError[nxtIdx] += " PFILE="+ m_pfile;
                      }
                  }
          }
          else {
                  // Options are appended with their own spaces. For example, restricted and forced
                  // with PFILE /tmp/init.ora gives "STARTUP nomount  RESTRICT  FORCE
                  // PFILE=/tmp/init.ora". The raw m_pfile is used; Perl escaping happens later in
                  // generateChangeStateScript.
                  sqlListParseError = new String[1];
                  int nxtIdx = 0;
                  sqlListParseError[nxtIdx] = sqlprefix;
                  if (m_bRestricted) {
                      sqlListParseError[nxtIdx] += " RESTRICT ";
                  }
                  if (m_bForce) {
                      sqlListParseError[nxtIdx] += " FORCE ";
                  }
                  if (!m_bUseDefaultConfiguration) {
                      if (m_pfile != null) {
                         sqlListParseError[nxtIdx] += " PFILE=" + m_pfile;
                      }
                  }
          }
        }
        else if(toMount()) {
          String sqlprefix = "STARTUP mount ";
          if (isBounceNeeded()) {
                  sqlListParseError = new String[2];
                  int nxtIdx = 1;
                  sqlListParseError[0] = "SHUTDOWN " + m_shutdownMode;
                  sqlListParseError[nxtIdx] = sqlprefix;
                  if (!m_bUseDefaultConfiguration) {
                      if (m_pfile != null) {
                           sqlListParseError[nxtIdx] += " PFILE=" + m_pfile;
                      }
                  }
          }
          else {
            // A running instance is mounted in place only from the started state. An OSM instance
            // mounts all disk groups instead of a database. A mounted or open instance produces no
            // statements here.
            if (!isShutdownState() && !isSYSOPER()) {
                  if (isStartedState()) {
                     sqlList = new String[1];
                     // an OSM instance mounts its disk groups instead of a database
                     if (getIsOsmInstance()) {
                        sqlList[0] = " ALTER DISKGROUP ALL MOUNT ";
                     }
                     else {
                        sqlList[0] = mountSql;
                     }
                  }
            }
            else {
                  sqlListParseError = new String[1];
                  int nxtIdx = 0;
                  sqlListParseError[nxtIdx] = sqlprefix;
                  if (m_bRestricted) {
                      sqlListParseError[nxtIdx] += " RESTRICT ";
                  }
                  if (m_bForce) {
                      sqlListParseError[nxtIdx] += " FORCE ";
                  }
                  if (!m_bUseDefaultConfiguration) {
                      if (m_pfile != null) {
                         sqlListParseError[nxtIdx] += " PFILE="+ m_pfile;
                      }
                  }
           }
          }

        }
        else if(toOpen()) {
           // A restart reuses the startup mode that getDBState recorded; for an open database that
           // mode is "", giving "STARTUP ".
           if (isRestartDB()) {
              sqlListParseError = new String[2];
              sqlListParseError[0] = "SHUTDOWN " + m_shutdownMode;
              sqlListParseError[1] = "STARTUP " + m_startupMode;
           } else if (isShutdownState() || isSYSOPER()) {
              String sqlprefix = "STARTUP ";
              sqlListParseError = new String[1];
              int nxtIdx = 0;
              sqlListParseError[nxtIdx] = sqlprefix;
              if (m_bRestricted) {
                  sqlListParseError[nxtIdx] += " RESTRICT ";
              }
              if (m_bForce) {
                  sqlListParseError[nxtIdx] += " FORCE ";
              }

              if (m_bReadOnly) {
                  sqlListParseError[nxtIdx] += " OPEN READ ONLY ";
              }

              if (!m_bUseDefaultConfiguration) {
                  if (m_pfile != null) {
                     sqlListParseError[nxtIdx] += " PFILE=" + m_pfile;
                  }
              }
           }
           else {
             // From started, the database is mounted and then opened, with READ ONLY added to the
             // open when requested. An already open database falls through every case and produces
             // no statements.
             if (isStartedState()) {
              sqlList = new String[2];
              sqlList[0] = mountSql;
              sqlList[1] = openSql;
              if (m_bReadOnly) {
                 sqlList[1] += " READ ONLY ";
              }
            }
            else if (isMountedState()) {
              sqlList = new String[1];
              sqlList[0] = openSql;
              if (m_bReadOnly) {
                 sqlList[0] += " READ ONLY ";
              }
              else {
                 // RESETLOGS depends on m_openResetlogsOption, which only getDBOpenResetlogsOption
                 // fills. If that query has not run, the option is "" and RESETLOGS is never
                 // added. READ ONLY takes precedence over RESETLOGS.
                 if (isOpenResetlogsRequired()) {
                     sqlList[0] += " RESETLOGS ";
                 }
              }
            }
           }
      }
      return new SqlListClass(sqlListParseError,sqlList, sqlListNoError);
  }

  private StringBuffer generateStartupWithInitParametersScript(StringBuffer sqlPlusBuffer)
  {
     String qString = "\"";
     // The init parameter text is inserted without further escaping because
     // setInitParametersForStartup already prepared it for a double-quoted Perl string.
     sqlPlusBuffer.append("$initParameters=" + qString + m_initParametersForStartup + qString + ";\n");
     sqlPlusBuffer.append("$shutdownMode=" + qString + escapePerlString(m_shutdownMode)+ qString + ";\n");
     // A startup flag set through setStartupFlag overrides the startup mode recorded by
     // getDBState.
     if (m_startupFlag != null) {
        sqlPlusBuffer.append("$startupMode=" + qString + escapePerlString(m_startupFlag) + qString + ";\n");
     }
     else {
        sqlPlusBuffer.append("$startupMode=" + qString + escapePerlString(m_startupMode) + qString + ";\n");
     }
     sqlPlusBuffer.append("startupWithInitParameters();\n");
     return sqlPlusBuffer;
  }

  private StringBuffer generateStartupWithInitParametersAndChangeArchiveLogModeScript(StringBuffer sqlPlusBuffer)
  {
     String qString = "\"";
     // The archive log variant passes no startup mode; the Perl procedure receives only the
     // parameters, the shutdown mode and the new log mode.
     sqlPlusBuffer.append("$initParameters=" + qString + m_initParametersForStartup + qString + ";\n");
     sqlPlusBuffer.append("$shutdownMode=" + qString + escapePerlString(m_shutdownMode) + qString + ";\n");
     sqlPlusBuffer.append("$archiveLogMode=" + qString + escapePerlString(m_newArchiveLogMode)+ qString + ";\n");
     sqlPlusBuffer.append("startupWithInitParametersAndChangeArchiveLogMode();\n");
     return sqlPlusBuffer;
  }

  private StringBuffer generateStartupWithMountSql(StringBuffer sqlPlusBuffer)
  {
     // With init parameters, the instance is first restarted into mount through
     // startupWithInitParameters. @sqlListParseError is then emptied, so change_db_state receives
     // only the lists getSqlDS builds for this case, which leave out SHUTDOWN and STARTUP.
     if (isRestartDBWithInitParameters()) {
        String qString = "\"";
        sqlPlusBuffer.append("$initParameters=" + qString + m_initParametersForStartup + qString + ";\n");
        sqlPlusBuffer.append("$shutdownMode=" + qString + escapePerlString(m_shutdownMode) + qString + ";\n");
        sqlPlusBuffer.append("$startupMode=\"mount\";\n");
        sqlPlusBuffer.append("startupWithInitParameters();\n");
        sqlPlusBuffer.append("@sqlListParseError = ();\n"); // resetting startup with mount sqls
     }
     sqlPlusBuffer = generateChangeStateScript(sqlPlusBuffer);
     return sqlPlusBuffer;
  }

  /**
   * Runs get_db_status through the agent and derives m_currentStatus from its output. Returns true
   * only for exit code 0. On an early exception the previous status is kept and the error message
   * becomes the result.
   */
  public   boolean getDBState()
  {
    m_resultStr = "";
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    String[] msgarg= new String[1];

    EMDClient emdclt = null;
    if (m_EMDUrl != null) {
        emdclt = EMDClient.createRemoteEMDClient(m_EMDUrl);
    }

    if (emdclt == null) {
        msgarg[0] = m_EMDUrl;
        MessageFormat mf = new MessageFormat(bundle.getString("EMDCLIENT_NA"));
        m_resultStr = mf.format(msgarg);
        return false;
    }
    String perlcommand = "%perlbin%/perl";
    String perlError="";
    String[] bindargs = new String[0];
    int exitCode = -1;
    try {
        if (m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("ChangeStateObject.getDBState script:" + createSQLPlusScriptForGetDBState(true));

        ByteArrayInputStream in2perl = new ByteArrayInputStream(createSQLPlusScriptForGetDBState().getBytes());
        RemoteOperationInputStream in2 = emdclt.remoteOperation(m_osUserName, m_osUserPassword, perlcommand, bindargs, in2perl);

        byte[] buf = new byte [1024];
        StringBuffer resultstr= new StringBuffer("");

        if(in2!=null){
          int n;
          while ((n=in2.read(buf,0, buf.length)) > 0){
            resultstr.append(new String(buf, 0, n));
          }
          exitCode = in2.getExitVal();
        }
        m_resultStr = resultstr.toString();
        if (m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("ChangeStateObject.getDBState current state:" + m_resultStr);

        // derive the current status from the script output
        if (m_resultStr.indexOf("OPEN") != -1) {
            m_currentStatus = "open";
        }
        else if (m_resultStr.indexOf("SHUTDOWN") != -1) {
            m_currentStatus = "shutdown";
        }
        else if (m_resultStr.indexOf("STARTED") != -1) {
            m_currentStatus = "started";
        }
        else if (m_resultStr.indexOf("MOUNTED") != -1) {
            m_currentStatus = "mounted";
        }
        else {
            m_currentStatus = "unknown";
        }

        if (exitCode == 100) {
            m_resultStr = resultstr.toString();
        }
        // A SYSOPER login always gets "unknown", which routes its target states through the
        // STARTUP paths.
        if (isSYSOPER()) m_currentStatus = "unknown";
    } catch (RemoteOperationException roe){
      perlError = roe.getErrMsg().trim();
      exitCode = 1;
      m_resultStr = perlError;
    } catch (CommException cm) {
      exitCode = 1;
      m_resultStr = cm.getMessage();
    } catch (IOException io) {
      exitCode = 1;
      m_resultStr = io.getMessage();
    } catch (Exception e) {
      exitCode = 1;
      m_resultStr = e.getMessage();
    } catch (IllegalAccessError iae) {
      exitCode = 1;
      m_resultStr = iae.getMessage();
      m_resultStr = m_resultStr + " " +bundle.getString("CHECK_AGENT_RUNNING");
    }

    // For a same-state request after a successful read, the startup mode and target are set to the
    // live state, so the restart comes back to it. For example, mounted gives mode "mount" and
    // target "mount". Shutdown and unknown leave both unchanged.
    if (exitCode == 0 && m_bToSameState) {
        if (isStartedState()) {
            m_startupMode = "nomount";
            m_toState = "start";
        }
        else if (isMountedState()) {
            m_startupMode = "mount";
            m_toState = "mount";
        }
        else if (isOpenState()) {
            m_startupMode = "";
            m_toState = "open";
        }
    }
    if (m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ChangeStateObject.getDBState exitCode =" + exitCode);
    if (exitCode == 0) {
     return true;
    }
    else {
     return false;
    }

  }
  public String createSQLPlusScriptForGetDBState()
  {
     return createSQLPlusScriptForGetDBState(false);
  }

  public String createSQLPlusScriptForGetDBState(boolean maskPassword)
  {
     StringBuffer sqlPlusBuffer = createCommonSQLPlusScript(maskPassword);

     sqlPlusBuffer.append("get_db_status();\n");
     return sqlPlusBuffer.toString();
  }

  // get Oracle home & SID are prerequisite for perl scripts that use start db function
  public void setOracleHomeAndSID(String amsHost, EMConnection conn) {
    // get OH & SID from Repository
    OraclePreparedStatement pStmt =null;
    ResultSet rs=null;
    String sql="";

    try {
      sql = "select p.property_name, p.property_value, t.target_guid from mgmt_targets t, mgmt_target_properties p where t.target_guid = p.target_guid and t.target_name = ?"+
            " and t.target_type = ? and p.property_name IN ('OracleHome', 'MachineName', 'SID', 'Port', 'DBVersion', 'DBName')";
      pStmt = ((OraclePreparedStatement)(conn.prepareStatement(sql)));
      pStmt.setString(1, getTargetName());
      pStmt.setString(2, getTargetType());
      rs = pStmt.executeQuery();
      while (rs.next()){
        String propertyName = rs.getString(1);
        if (propertyName.equals("OracleHome")) {
            m_oracleHome = rs.getString(2);
        }
        else if (propertyName.equals("SID")) {
            m_sid = rs.getString(2);
        }
      }
      pStmt.close();
      rs.close();
      m_oracleHome = escapePerlString(preprocessDirName(m_oracleHome));
    } catch (Exception e) {
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ChangeStateObject.setOracleHomeAndSID Exception getting OracleHome and SID:"+e);
    }
  }
  /**
   * The home is escaped now because createCommonSQLPlusScript writes it as stored. The SID is
   * stored raw because that method escapes it when writing it.
   */
  public void setOracleHomeAndSID(String oracle_home, String sid) {
     m_oracleHome = escapePerlString(preprocessDirName(oracle_home));
     m_sid = sid;
  }

  /* escape '\', '"', '$' and '@' for use inside a double-quoted perl string */
  private static String escapePerlString(String value) {
    if (value == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\\' || c == '"' || c == '$' || c == '@') {
        buf.append('\\');
      }
      buf.append(c);
    }
    return buf.toString();
  }

  /**
   * Removes exactly one trailing slash or backslash, e.g. /u01/home/ becomes /u01/home. A null
   * argument throws.
   */
  private String preprocessDirName(String amsDirectoryName)
  {
    if (amsDirectoryName.endsWith("\\") || amsDirectoryName.endsWith("/")) {
       return amsDirectoryName.substring(0, amsDirectoryName.length() -1);
    }
    return amsDirectoryName;
  }

  /* Special string manipulation to convert '\' -> '\\' */
  public static String convertFullPathName(String name) {
    String buf = "";
    int pos = name.indexOf("\\");
    while (pos != -1) {
        buf += name.substring(0, pos);
        buf +="\\\\";
        name = name.substring(pos+1);
        pos = name.indexOf("\\");
    }
   return buf + name;
  }

  /**
   * Restores the per-operation options to their defaults. Credentials, target, locale, live status
   * and Oracle home are left as they are. Because setOpenSql and setStartupFlag ignore null, a
   * custom open statement and startup flag survive the reset.
   */
  public void resetAttributes() {
      setToSameState(false); /* for defined state */
      setRestartDBWithInitParameters(false); /* for restart db */
      setRestartDB(false); /* for restart db */
      setNewArchiveLogMode(null); /* for archive logging */
      setEMDUrl(null); /* remote client url */
      setShutdownMode(m_defaultShutdownMode); /* shutdown options */
      setToState(""); /* to state values can be open, shutdown, mount or start */
      setUseDefaultConfiguration(true); // used to set startup mode : startup or startup pfile
      setPfile(""); // used by startup to set pfile
      setRestricted(false);
      setReadOnly(false);
      setInitParametersForStartup(null); // used by startup with init parameters
      setForce(false);
      setDefaultStartupMode("");
      setIsRepDown(false);
      setMountStateSqls(null);
      setToOpen(true);
      setOpenSql(null);
      setStartupFlag(null);
  }

 private   boolean m_bToSameState; /* for defined state */
 private   boolean m_bRestartDBWithInitParameters; /* for restart db */
 /**
  * Perl-ready copy of the init parameters, with backslashes doubled and Perl special characters
  * escaped; m_initParametersForStartupOrig beside it keeps the text as entered.
  */
 private   String m_initParametersForStartup = null; // used by startup with init parameters
 private   String m_initParametersForStartupOrig = null; // used by startup with init parameters
 private   boolean m_bRestartDB; /* for restart db */
 private   String  m_newArchiveLogMode = null; /* for archive logging */
 private   String[] m_mountStateSqls;
 /**
  * Set by getDBState for same-state requests ("nomount", "mount" or "") and used in the restart
  * STARTUP statements and the init-parameter scripts.
  */
 private   String  m_startupMode;
 private   String  m_oracleHome; /* needed by the perl script */
 private   String  m_sid; /* needed by the perl script */

 private   String m_cancelUrl = "";
 // result message returned from agent.
 private   String m_resultStr = "";

private   String m_currentStatus;
private   String m_currentHeader = "";
private   String m_toState = ""; // to state values can be open, shutdown, mount or start

 //shutdown info
 private   String m_shutdownMode = "immediate";

 // startup info
 private   boolean m_bUseDefaultConfiguration = true; // used to set startup mode : startup or startup pfile
private   String m_pfile = ""; // used by startup to set pfile
 private   boolean m_bRestricted;
 private   boolean m_bForce;
 private   boolean m_bReadOnly;
 private   String  m_defaultStartupMode = "";

 // cred info
 private   String m_osUserName = "";
private   String m_osUserPassword = "";
 private   String m_dbUserName = "";
 private  String m_dbUserPassword = "";
 private String m_dbUserRole = "";

 /**
  * Numeric text from the repository, read by isSameStateAsInRepository, where 1 means open and 0
  * means shutdown.
  */
 private   String m_currStatusInRepository = "";

 private   String    m_currentStateStr;
 private   String m_targetName;
 private   String m_targetType;
 /**
  * One of the REQUIRED, ALLOWED, NOT_ALLOWED or UNKNOWN constants once getDBOpenResetlogsOption
  * has run; the empty string before that.
  */
 private   String m_openResetlogsOption = "";

  private   Locale m_locale = Locale.getDefault();

  private   boolean m_bIsRepDown;

  private class SqlListClass {
     private String[] m_sqlListParseError;
     private String[] m_sqlList;
     private String[] m_sqlListNoError;
     public SqlListClass(String[] sqlListParseError, String[] sqlList) {
       this(sqlListParseError, sqlList, null);
     }
     public SqlListClass(String[] sqlListParseError, String[] sqlList,
           String[] sqlListNoError) {
        m_sqlListParseError = sqlListParseError;
        m_sqlList = sqlList;
        m_sqlListNoError = sqlListNoError;
     }

     public String[] getSqlListParseError() { return m_sqlListParseError; }
     public String[] getSqlList() { return m_sqlList; }
     public String[] getSqlListNoError() { return m_sqlListNoError; }
  }

  private   String m_processId = null;
  private   String m_repConnectionError = null;
  /**
   * m_agentVersion caches the agent version text. m_b102 becomes true once that version compares
   * at or above "10.2", which selects the split list layout in getSqlDS.
   */
  private   String m_agentVersion = null;
  private   boolean m_b102 = false;

  private   String m_defaultControllerURL = null;
  public void setDefaultControllerURL(String url) {
      m_defaultControllerURL = url;
  }

  public String getDefaultControllerURL() {
      return m_defaultControllerURL;
  }

  /**
   * Copies the login into the database user name unless the credential set is "DBHostCreds". The
   * same rule applies to the password below.
   */
  public void setUserName(String userName)
    {
      super.setUserName(userName);
      // mirror into the database user name unless host credentials are used
      if (!getCredSet().equals("DBHostCreds")) {
        setDbUserName(userName);
      }
    }
    public void setSecretPassword(String secretPassword)
    {
       super.setSecretPassword(secretPassword);
      // mirror into the database password unless host credentials are used
      if (!getCredSet().equals("DBHostCreds")) {
        setDbUserPassword(secretPassword);
      }
    }

    /**
     * The role is always copied, whatever the credential set; it controls whether
     * createCommonSQLPlusScript writes $role.
     */
    public void setRole(String role)
    {
      super.setRole(role);
      // mirror into the database role
      setDbUserRole(role);
    }
    public void setHostUserName(String hostUserName)
    {
      super.setHostUserName(hostUserName);
      setOsUserName(hostUserName);
    }
    public void setHostSecretPassword(String hostSecretPassword)
    {
      super.setHostSecretPassword(hostSecretPassword);
      // Goes through setOsUserPassword, so a posted-back mask keeps the stored OS password.
      setOsUserPassword(hostSecretPassword);
    }

    public static final int CREDS_LABEL_WIDTH = 10;

    /**
     * The width comes back as percent text for page layout, e.g. "10%"; the checkbox width is
     * "25%".
     */
    public String getCredsLabelWidth() {
        return Integer.toString(CREDS_LABEL_WIDTH) + "%";
    }
    public String getCredsCheckboxWidth() {
         return Integer.toString(25) + "%";
    }

    /**
     * Gives the statements as display text, one per vector element, without changing any state.
     * With mount-state SQL it builds a single element that accumulates line by line. For example,
     * mode immediate, statements a and b, and open wanted give "SHUTDOWN immediate\nSTARTUP mount
     * \na\nb\nALTER DATABASE open \n".
     */
    public Vector getSqlList() {
       Vector sqls = new Vector();
       String sReturn="";

        ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());

       if (m_mountStateSqls != null) {
           String shutdownSql = "SHUTDOWN " + m_shutdownMode;
           String shutdownTxt = shutdownSql + "\n";
           String startupMountSql = shutdownTxt + "STARTUP mount ";
           String startupTxt = startupMountSql + "\n";
           for (int ix=0; ix < m_mountStateSqls.length; ix++) {
                sReturn = startupTxt + m_mountStateSqls[ix];
                sReturn = sReturn + "\n";
                startupTxt = sReturn;
           }

           if (m_bToOpen) {
             if (m_openSql != null) {
               startupTxt = startupTxt + m_openSql;
             }
             else {
               startupTxt = startupTxt + openSql;
             }
           }

           sqls.addElement(startupTxt+"\n");
           // The shutdown and startup lines above are shown even when init parameters are set. The
           // localized description and the parameters as entered follow them.
           if (isRestartDBWithInitParameters()) {
              String restartDBWithInitSqlDesc = bundle.getString("RESTARTDBWITHINITPARAMETERS_SQL_DESC");
              restartDBWithInitSqlDesc = restartDBWithInitSqlDesc + "\n";
              sqls.addElement(restartDBWithInitSqlDesc);
              String initparamSqls = this.m_initParametersForStartupOrig;
              initparamSqls = initparamSqls + "\n";
              sqls.addElement(initparamSqls);
           }
           return sqls;
       }


        // The restart-with-init-parameters view lists SHUTDOWN and STARTUP with the flag or mode.
        // For an archive log change it lists STARTUP mount, ALTER DATABASE with the mode, and an
        // open instead. The description and raw parameters come last.
        if (isRestartDBWithInitParameters()) {
           String shutdownSql = "SHUTDOWN " + m_shutdownMode;
           shutdownSql = shutdownSql + "\n";
           sqls.addElement(shutdownSql);
           if (getNewArchiveLogMode() == null) {
               String startupSql = "";
               if (m_startupFlag != null) {
                  startupSql = "STARTUP " + m_startupFlag;
               }
               else{
                   startupSql = "STARTUP " + m_startupMode;
               }
               startupSql = startupSql + "\n";
               sqls.addElement(startupSql);
           }
           else {
               String startupSql = "STARTUP mount " ;
               startupSql = startupSql + "\n";
               sqls.addElement(startupSql);
               String alterSql = "ALTER DATABASE " + m_newArchiveLogMode;
               alterSql = alterSql + "\n";
               sqls.addElement(alterSql);
               // This local name hides the openSql constant inside the block; here it already ends
               // with a newline.
               String openSql = "ALTER DATABASE open " ;
               openSql = openSql + "\n";
               sqls.addElement(openSql);
           }
           String restartDBWithInitSqlDesc = bundle.getString("RESTARTDBWITHINITPARAMETERS_SQL_DESC");
           restartDBWithInitSqlDesc = restartDBWithInitSqlDesc + "\n";
           sqls.addElement(restartDBWithInitSqlDesc);
           String initparamSqls = this.m_initParametersForStartupOrig;
           initparamSqls = initparamSqls + "\n";
           sqls.addElement(initparamSqls);
           return sqls;
        }

      // Other cases flatten getSqlDS, parse-error list first, then the plain list. The no-error
      // list is filled only with mount-state SQL, which returned earlier.
      SqlListClass sqlListDS = getSqlDS();

      String[] sqlListParseError = sqlListDS.getSqlListParseError();
      String[] sqlList = sqlListDS.getSqlList();

      if (sqlListParseError != null) {
                for (int isql=0; isql<sqlListParseError.length; ++isql) {
                  sqls.addElement(sqlListParseError[isql]);
                }
      }

      if (sqlList != null) {
                for (int isql=0; isql<sqlList.length; ++isql) {
                  sqls.addElement(sqlList[isql]);
                }
      }

    // Never returns an empty vector; when no statement applies, a single empty string stands in
    // its place.
    if (sqls.size() == 0) {
        sqls = new Vector(1);
        sqls.addElement("");
    }
    return sqls;

    }

    public boolean getIsOsmInstance() {
        return m_bIsOsmInstance;
    }

    /**
     * Also records that the flag was set, so getIsOsmSet can tell an explicit false from a flag
     * never set.
     */
    public void setIsOsmInstance(boolean bIsOsmInstance) {
        m_bIsOsmInstance = bIsOsmInstance;
        m_bIsOsmSet = true;
    }

    public boolean getIsOsmSet() {
        return m_bIsOsmSet;
    }

    public void setRepConnectError(String repConnectError) {
        m_repConnectionError = repConnectError;
    }

    public String getRepConnectError() {
        return m_repConnectionError;
    }

    public void setToOpen(boolean bToOpen) {
        m_bToOpen = bToOpen;
    }

    /**
     * Null or empty is ignored, so once set, the custom open statement can't be cleared through
     * this setter. The same holds for setStartupFlag.
     */
    public void setOpenSql(String openSql) {
      if (openSql != null && !openSql.equals("")) {
          m_openSql = openSql;
      }
    }

    public void setStartupFlag(String startupFlag) {
      if (startupFlag != null && !startupFlag.equals("")) {
          m_startupFlag = startupFlag;
      }
    }

    private boolean m_bToOpen = true;
    private String  m_openSql = null;
    private String  m_startupFlag = null;


  /**
   * Runs get_db_open_resetlogs_option through the agent and records the option it reports. Returns
   * true only for exit code 0. On an early exception the previous option is kept, and unlike
   * getDBState there is no separate IllegalAccessError catch.
   */
  public   boolean getDBOpenResetlogsOption()
  {
    m_resultStr = "";
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeStateMsg.class.getName(), getLocale());
    String[] msgarg= new String[1];

    EMDClient emdclt = null;
    if (m_EMDUrl != null) {
        emdclt = EMDClient.createRemoteEMDClient(m_EMDUrl);
    }

    if (emdclt == null) {
        msgarg[0] = m_EMDUrl;
        MessageFormat mf = new MessageFormat(bundle.getString("EMDCLIENT_NA"));
        m_resultStr = mf.format(msgarg);
        return false;
    }
    String perlcommand = "%perlbin%/perl";
    String perlError="";
    String[] bindargs = new String[0];
    int exitCode = -1;
    try {
        if (m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("ChangeStateObject.getDBOpenResetlogsOption script:" +
                            createSQLPlusScriptForGetDBOpenResetlogsOption(true));

        ByteArrayInputStream in2perl = new ByteArrayInputStream(createSQLPlusScriptForGetDBOpenResetlogsOption().getBytes());
        RemoteOperationInputStream in2 = emdclt.remoteOperation(this.m_osUserName, this.m_osUserPassword, perlcommand, bindargs, in2perl);

        byte[] buf = new byte [1024];
        StringBuffer resultstr= new StringBuffer("");

        if(in2!=null){
          int n;
          while ((n=in2.read(buf,0, buf.length)) > 0){
            resultstr.append(new String(buf, 0, n));
          }
          exitCode = in2.getExitVal();
        }
        m_resultStr = resultstr.toString();
        // NOT ALLOWED is tested before ALLOWED because the text NOT ALLOWED contains ALLOWED.
        // Reversing the order would report a forbidden resetlogs as allowed.
        if (m_resultStr.indexOf(REQUIRED) != -1) {
            m_openResetlogsOption = REQUIRED;
        }
        else if (m_resultStr.indexOf(NOT_ALLOWED) != -1) {
            m_openResetlogsOption = NOT_ALLOWED;
        }
        else if (m_resultStr.indexOf(ALLOWED) != -1) {
            m_openResetlogsOption = ALLOWED;
        }
        else  {
            m_openResetlogsOption = UNKNOWN;
        }

        if (m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("ChangeStateObject.getDBOpenResetlogsOption current option:" + m_openResetlogsOption);

        if (exitCode == 100) {
            m_resultStr = resultstr.toString();
        }
    } catch (RemoteOperationException roe){
      perlError = roe.getErrMsg().trim();
      exitCode = 1;
      m_resultStr = perlError;
    } catch (CommException cm) {
      exitCode = 1;
      m_resultStr = cm.getMessage();
    } catch (IOException io) {
      exitCode = 1;
      m_resultStr = io.getMessage();
    } catch (Exception e) {
      exitCode = 1;
      m_resultStr = e.getMessage();
    }

    if (m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ChangeStateObject.getDBOpenResetlogsOption exitCode =" + exitCode);
    if (exitCode == 0) {
     return true;
    }
    else {
     return false;
    }

  }

  public String createSQLPlusScriptForGetDBOpenResetlogsOption()
  {
     return createSQLPlusScriptForGetDBOpenResetlogsOption(false);
  }

  public String createSQLPlusScriptForGetDBOpenResetlogsOption(boolean maskPassword)
  {
     StringBuffer sqlPlusBuffer = createCommonSQLPlusScript(maskPassword);

     sqlPlusBuffer.append("get_db_open_resetlogs_option();\n");
     return sqlPlusBuffer.toString();
  }

  /**
   * True for REQUIRED and also for ALLOWED, so an allowed resetlogs also adds RESETLOGS to the
   * mounted-to-open statement in getSqlDS.
   */
  public boolean isOpenResetlogsRequired()
  {
    if (m_logger.isEnabledFor(Priority.DEBUG)) {
       m_logger.debug("ChangeStateObject.isOpenResetlogsRequired returns " +
                      ((REQUIRED.equals(m_openResetlogsOption)) ||
                       (ALLOWED.equals(m_openResetlogsOption))));
    }
    return ((REQUIRED.equals(m_openResetlogsOption)) ||
           (ALLOWED.equals(m_openResetlogsOption)));
  }
  /**
   * Shows the resetlogs choice only when the target is open and the option reads REQUIRED or
   * ALLOWED.
   */
  public boolean getShowOpenResetlogs() {
     return (m_toState.equals("open") && isOpenResetlogsRequired());
  }

  //~ Initializers /////////////////////////////////////////////

  public  ChangeStateObject() {
    // The creation time in milliseconds, as text, becomes the id that getProcessId returns.
    m_processId = String.valueOf(System.currentTimeMillis());
  }

    private static final String startupSql = "STARTUP nomount ";
    private static final String startupMountSql = "STARTUP mount ";
    private static final String startupDefaultSql = "STARTUP ";
    private static final String mountSql = "ALTER DATABASE mount ";
    private static final String openSql = "ALTER DATABASE open ";
    private static final String alterDBSql = "ALTER DATABASE ";
    /**
     * Default shutdown mode that resetAttributes restores; it matches the initial value of
     * m_shutdownMode.
     */
    private static final String m_defaultShutdownMode = "immediate";
    private static final String REQUIRED="REQUIRED";
    private static final String ALLOWED="ALLOWED";
    /**
     * Contains a space, and it is matched as a substring of the script output in
     * getDBOpenResetlogsOption.
     */
    private static final String NOT_ALLOWED="NOT ALLOWED";
    private static final String UNKNOWN="UNKNOWN";

  /**
   * Every debug and error message in this class goes through this log4j category; the debug text
   * is built only after isEnabledFor confirms the level.
   */
  private static final  Category m_logger = Category.getInstance ("em.db.adm.startup");


  /**
   * Set through setIsOsmInstance; while true, an in-place mount from the started state becomes
   * ALTER DISKGROUP ALL MOUNT.
   */
  protected   boolean m_bIsOsmInstance = false;
  protected   boolean m_bIsOsmSet = false;

}
