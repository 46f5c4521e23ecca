package oracle.sysman.db.dg;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.ClientOperation;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.PropertyInfo;
import oracle.sysman.db.dg.util.RACServices;
import oracle.sysman.db.dg.util.RemoteCtrl;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

public abstract class StateBean extends ProcessBean {
  // CONSTANTS
  public static final int SHUTDOWN = 0;
  public static final int STARTUP = 1;
  
  // MEMBERS
  protected ConfigBean configBean;
  protected ConfigImpl configImpl;
  protected EMConnection currSess;
  private String completionMsg = "";
  protected Hashtable errors = new Hashtable();
  protected String m_title = null;
  protected ConfigInfo configInfo;
  private boolean reconnectAI;

  public StateBean(ResourceBundle bundle, PageInfo pageInfo, ConfigBean configBean, EMConnection conn) {
    super(bundle, pageInfo);
    currSess = conn;
    this.configBean = configBean;
    configImpl = configBean.getConfigImpl();
    configInfo = configBean.getConfig();
  }
  
  public EMConnection getSession() {
    return currSess;
  }
  
  public String getCompletionMsg() {
    return completionMsg;
  }
  public void setCompletionMsg(String completionMsg) {
    this.completionMsg = completionMsg;
  }
  
  public String getDestination() {
    return "/console/database/dataguard";
  }
  
  // ERROR HANDLING METHODS
  /** Returns the collected errors, or null if there are none */
  public Hashtable checkForErrors() {
    // Callers should test for null rather than for an empty table.
    if (errors == null || errors.isEmpty()) {
      return null;
    } else {
      return errors;
    }
  }
  
  /* Override to supply a particular Title */
  public String getTitle() {
    // Built lazily once from the current request; later calls return the cached title.
    if(m_title == null) {
      m_title = StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(), getHeader());
    }
    
    return m_title;
    
  }
  
  public String getLongDescription() {
    return m_DGBundle.getString("SO_LONG_DESCRIPTION");
  }
  
  protected void setCompletedWithError(String completionMessage) {
    // Stored under "mainText", so a second call replaces the earlier message and checkForErrors
    // becomes non-null from then on.
    errors.put("mainText", completionMessage);
    setCompletionMsg(completionMessage);
    setProcessingDone();
  }
  
  /**
    * Bounce the database identified by the given DBinfo object. The pre and post sql
    * commands registered for that database are passed along with the bounce.
    * @param dbInfo is the DBInfo object for the database
    * @param operation is the bounce operation passed on to the remote control
    */
  protected void bounceDatabase(DBInfo dbInfo, String operation) throws SQLException, VxxStandbyException {
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean:bounceDatabase()");
      
    StandbyTargetInfo targetInfo;
    
    // Both the repository session and dbInfo are required; either being null is reported as an
    // internal error.
    if (repSess == null || dbInfo == null) {
      throw new VxxStandbyException(StandbyUtil.getMessage("INTERNAL_ERROR", m_DGBundle));
    } 
    
    targetInfo = StandbyTargetService.getDBTargetInfo(repSess, dbInfo);
    
    if (targetInfo == null) {
      Object[] args = {dbInfo.getName()};
      throw new VxxStandbyException(StandbyUtil.getMessage("DB_NOT_DISCOVERED", args, m_DGBundle));
    }
    
    // grab credentials
    
    String[] nodeCreds = configBean.getHostCredMgr().getCredentialsException(dbInfo.getHostName());
    String[] dbCreds = configBean.getDBCredMgr().getCredentials(dbInfo.getName());
    
    // Credentials stored under the database name take priority; otherwise they are looked up by
    // target name, and that lookup may throw.
    if (dbCreds == null)
      dbCreds = configBean.getDBCredMgr().getCredentialsException(targetInfo.targetName);
    
    String[] preSql = configBean.getDBCredMgr().getPreSql(targetInfo.targetName);
    String[] postSql = configBean.getDBCredMgr().getPostSql(targetInfo.targetName);
    
    // The pre and post SQL both come from the target name, not the database name.
    RemoteCtrl.bounceDB(repSess, dbInfo.is10i(), targetInfo, nodeCreds, dbCreds, preSql, postSql, operation, null, m_DGBundle, configBean.getDBStatePerlPath());
    
    
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean:bouncePrimaryDatabase() - bounce completed");
      
  } // bounceDatabase()
  
  protected void shutdownDatabase(StandbyTargetInfo targetInfo, String[] nodeCreds, String[] dbCreds, boolean is10i) 
    throws SQLException, VxxStandbyException {
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean:shutdownDatabase()");
      
    if (repSess == null) {
      throw new VxxStandbyException(StandbyUtil.getMessage("INTERNAL_ERROR", m_DGBundle));
    }
    
    String[] preSql = configBean.getDBCredMgr().getPreSql(targetInfo.targetName);
    
    RemoteCtrl.shutdownDB(repSess, is10i, targetInfo, nodeCreds, dbCreds, preSql, null, m_DGBundle, configBean.getDBStatePerlPath());
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean:shutdownPrimaryDatabase() - shutdown completed");
      
  } // shutdownDatabase()
  
  protected void startupDatabase(StandbyTargetInfo targetInfo, String[] nodeCreds, String[] dbCreds, boolean is10i) 
    throws SQLException, VxxStandbyException {
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean:startupDatabase()");
      
    if (repSess == null) {
      throw new VxxStandbyException(StandbyUtil.getMessage("INTERNAL_ERROR", m_DGBundle));
    }
    
    String[] postSql = configBean.getDBCredMgr().getPostSql(targetInfo.targetName);
    
    RemoteCtrl.startupDB(repSess, is10i, targetInfo, nodeCreds, dbCreds, postSql, null, m_DGBundle, configBean.getDBStatePerlPath());
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean:startupPrimaryDatabase() - startup completed");
      
  } // startupPrimaryDatabase()
  
  protected void runDBOp(DBInfo dbInfo, int opType) throws SQLException, VxxStandbyException {
    
    StandbyTargetInfo targetInfo;
    
    if (repSess == null || dbInfo == null) {
      throw new VxxStandbyException(StandbyUtil.getMessage("INTERNAL_ERROR", m_DGBundle));
    }
    
    targetInfo = StandbyTargetService.getDBTargetInfo(repSess, dbInfo);
    
    if (targetInfo == null) {
      Object[] args = {dbInfo.getName()};
      throw new VxxStandbyException(StandbyUtil.getMessage("DB_NOT_DISCOVERED", args, m_DGBundle));
    }
    
    // grab credentials
    
    String[] nodeCreds = configBean.getHostCredMgr().getCredentialsException(dbInfo.getHostName());
    String[] dbCreds = configBean.getDBCredMgr().getCredentials(dbInfo.getName());
    
    if (dbCreds == null)
      dbCreds = configBean.getDBCredMgr().getCredentialsException(targetInfo.targetName);
    
    // Any opType other than SHUTDOWN or STARTUP does nothing once the credentials have been
    // gathered, so lookup errors can still be thrown first.
    if (opType == SHUTDOWN)
      shutdownDatabase(targetInfo, nodeCreds, dbCreds, dbInfo.is10i());
    else if (opType == STARTUP)
      startupDatabase(targetInfo, nodeCreds, dbCreds, dbInfo.is10i());
      
  } // runDBOp()
  
  /**
   * Called to execute the Broker command.
   * The result table from broker operation is returned.
   * @return The table info object containing the results of the broker operation.
   */
  protected abstract TableInfo runBrokerOp() throws VxxStandbyException;
  
  protected abstract String[] getWaitIDs();
  
  /**
   * Does Broker Command and then maybe goes to a two step process. It will
   * maybe call doClientOp twice depending on the type of table returned.
   * In the 10g case, it will wait for the instances to be restarted
   * then rerun the broker command and do another doClientOp.
   * @return boolean Returns true if the broker returned a table of client operations to run.
   */
    
  public boolean handleBrokerOp() throws VxxStandbyException, Exception {
    if (StandbyUtil.logger.isDebugEnabled()) {
      StandbyUtil.logger.debug("StateBean.handleDoMove(): starting handleDoMove");
    }
    // This is the return value: true only when the broker returned a table on the is10i() path.
    boolean brmtOpCalled = false;
    TableInfo tableInfo = runBrokerOp();
    // Only a non-null table on a configuration where is10i() is true takes the client-operation
    // path. Every other case just advances one step and returns false.
    if (tableInfo != null && configBean.getConfig().is10i()) {
      brmtOpCalled = true;
      // A REDIRECT list is never processed here; the caller gets an RC_RECONNECT error instead.
      if (ClientOperation.isListType(tableInfo, "REDIRECT")) {
        StandbyUtil.logger.error("StateBean.handleDoMove: Found redirect list -- must reconnect to apply instance..");
        throw new VxxStandbyException(StandbyUtil.getMessage("RC_RECONNECT", m_DGBundle));
      }
      // For a non-SHUTDOWN table the step advances before the client operations run. For a
      // SHUTDOWN table it advances only after the wait and the second broker call.
      if (!ClientOperation.isListType(tableInfo, "SHUTDOWN")) {
        nextStep();
      }
      ClientOperation.doClientOpMT(configBean, tableInfo, repSess, m_DGBundle);      
      if (ClientOperation.isListType(tableInfo, "SHUTDOWN")) {
        // Convert the shutdown table to a startup table.
        TableInfo startupList = ClientOperation.convertToStartup(tableInfo, m_DGBundle);
        String[] dbIDs = getWaitIDs(); 
        // wait until each database reports a single running instance
        int timeout = tableInfo.getAllRows().size() * 5 * 60;
        int elapsed = 0;
        // The loop ends early once every database in getWaitIDs() reports exactly one instance. If
        // the limit runs out, the method carries on to the second broker call anyway and never
        // throws for the timeout.
        for ( ; elapsed< timeout; elapsed += 10) {
          int waitingDBs = 0;
          for(int i = 0; i < dbIDs.length; i++) {
            String key = configImpl.getPropertyUsingID("InstanceCount", dbIDs[i], configImpl.getConnection());
            // InstanceCount is parsed as an int, so a null or non-numeric value throws
            // NumberFormatException out of handleBrokerOp.
            int instances = Integer.parseInt(key);
            if (StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("StateBean::handleDoMove(): instance count for db " + 
                                                   key + " = " + instances);
            if (instances == 1) waitingDBs++;
          }
          // With an empty getWaitIDs() array this is true on the first pass, so no sleep happens.
          if (waitingDBs == dbIDs.length) break;
          sleep(10);
        }
        if (StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("StateBean::handleDoMove(): re-issuing broker command after " + elapsed + " seconds...");
        // A failure while re-verifying is only logged, so the second broker command is still
        // issued.
        try {
          // reverify the configuration object
          configImpl.verifyObject(configImpl.getConnection());
        } catch (VxxStandbyException e) {
          if (StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("StateBean::handleDoMove(): exception during verifyObject: " + e.getMessage());
        }
        TableInfo stage2Table = runBrokerOp();
        nextStep();
        ClientOperation.doClientOp(configBean, stage2Table, repSess);
        if (startupList != null) ClientOperation.doClientOp(configBean, startupList, repSess);
      }
    } else {
      nextStep();
    }
    // reconnectAI is set only by reConnectThruApplyInst after it swaps the configuration
    // connection. Here that temporary connection is closed and any SQLException is ignored.
    if (reconnectAI) {
      try {
        configImpl.getConnection().close();
      } catch (SQLException e) {
        // ignore
      }
    }
    if (StandbyUtil.logger.isDebugEnabled()) {
      StandbyUtil.logger.debug("StateBean::handleDoMove(): completed.");
    }
    return brmtOpCalled;
  }
  
  /**
    * Refreshes the current session, getting a new connection to the primary if that fails,
    * and then waits for the apply context db.
    */
  public void handleWaitForDR() throws SQLException, VxxStandbyException {
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean::handleWaitForDR(): refreshing current session");
      
    // If refresh fails for any reason, a new connection to the primary replaces currSess. The
    // message falls back to toString() because getMessage() may be null.
    try {
      currSess.refresh();
    } catch (Exception e) {
      String s = e.getMessage();
      if (s == null)
        s = e.toString();
        
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("StateBean::handleWaitForDR(): getting new Connection! Reason: " + s);
        
      currSess = ConnectionUtil.getDBConnection(repSess, null, configBean, configInfo.getPrimary());
    }
    
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("StateBean::handleWaitForDR(): starting wait for DR...");
      
    // The wait must run on the refreshed or replaced session. configImpl is pointed at that same
    // session only after the wait returns.
    StandbyUtil.waitForDR(currSess, getWaitMask());
    
    configImpl.setConnection(currSess);
    
  }
  
  /**
   * Subclasses override this to change the mask passed to StandbyUtil.waitForDR; the default is 1.
   */
  protected int getWaitMask() {
    return 1;
  }
  
  /**
    * Checks for the master EMD instance of a standby database. If no agent is up on the
    * apply instance, the reason is thrown as a VxxStandbyException.
    */
  protected void checkStandbyMasterEMDInstance(DBInfo dbInfo) throws VxxStandbyException, SQLException {
    // Only runs for RAC databases that have no master EMD instance recorded yet; single-instance
    // databases and already-resolved ones return at once.
    if (dbInfo.isRAC() && dbInfo.getMasterEMDInfo() == null) {
      // for a single instance node we are ok -- for rac we need to worry
      OracleConnection repConn = StandbyUtil.getRepConnection(m_pageInfo);
      Vector instancesWithEmd = RACServices.getRacEMDs(repConn, dbInfo);
    
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("RoleChangeBean.checkMasterEMDInstance: checking standby apply instance.");
      }
      // check the apply instance to see if an agent is up there
      InstanceInfo tempInstInfo = dbInfo.getActualApplyInstanceInfo();
      // The apply instance info is read before this check and reused for setMasterEMD, so it must
      // not change between the two points.
      if (!RACServices.isAgentUpOnApplyInstance(instancesWithEmd, dbInfo)) {
        String instName = dbInfo.getActualApplyInstanceName();
        // NO_AGENT can name a host only when both an apply instance name and its info exist;
        // otherwise the message reports that there is no apply instance.
        if (instName != null && !instName.equals("") && dbInfo.getActualApplyInstanceInfo() != null) {
          Object[] args = {tempInstInfo.getHostName()};
          String exMsg = StandbyUtil.getMessage("NO_AGENT", args, m_DGBundle) + " " + StandbyUtil.getMessage("RETRY_OPERATION", m_DGBundle);
          throw new VxxStandbyException(exMsg);
        } else {
          throw new VxxStandbyException(StandbyUtil.getMessage("NO_APPLY_INST", m_DGBundle));
        }
      }
      setMasterEMD(dbInfo, tempInstInfo, repConn);
    }
  }
  
/**
 * Query for the default master EMD instance for a primary database. If the new logic 
 * is not able to find the master EMD instance, a VxxStandbyException is thrown with 
 * explanation.
 * @throws VxxStandbyException
 * @throws SQLException
 */
 
  protected void checkPrimaryMasterEMDInstance(DBInfo dbInfo) throws VxxStandbyException, SQLException {
    // Candidates are tried in order: the apply instance if it is up, then the currently connected
    // instance, then the master EMD instance. The first one with an available agent is used.
    if (dbInfo.isRAC() && dbInfo.getMasterEMDInfo() == null) {          
      OracleConnection repConnection = StandbyUtil.getRepConnection(m_pageInfo);
      // The returned list is not used here; the call is made only for its effect on dbInfo.
      RACServices.getRacEMDs(repConnection,dbInfo);
      
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("StateBean.checkMasterEMDInstance: checking primary apply instance.");
      }
      // check the apply instance to see if it is up and an agent is available there
      InstanceInfo instInfo = dbInfo.getActualApplyInstanceInfo();
      if (isInstanceUp(dbInfo, instInfo) && RACServices.isAgentAvailable(repConnection, dbInfo, configBean, instInfo)) {
        setMasterEMD(dbInfo, instInfo, repConnection);
        return;
      }
      // we couldn't find it -- check the instance we are currently connected through
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("StateBean.checkMasterEMDInstance: checking primary current instance.");
      }
      InstanceInfo currentConnectedInstance = RACServices.getCurrentConnectedInstance(dbInfo, configBean);
      if (RACServices.isAgentAvailable(repConnection, dbInfo, configBean, currentConnectedInstance)) {
        // When falling back to another instance, that instance is made the PreferredApplyInstance
        // before it is recorded as master EMD.
        setApplyInstance(dbInfo, currentConnectedInstance);
        setMasterEMD(dbInfo, currentConnectedInstance, repConnection);
        return;
      }
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("StateBean.checkMasterEMDInstance: checking primary master EMD instance.");
      }
      // if we get to here our apply and current connected instances do not have EMD -- we can't
      // do anything better since we are supposed to go with the master so let's try to use it.
      InstanceInfo finalInfo = RACServices.getMasterEMDInstanceInfo((EMConnection) repConnection, dbInfo);
      if (RACServices.isAgentAvailable(repConnection, dbInfo, configBean, finalInfo)) {
        setApplyInstance(dbInfo, finalInfo);
        setMasterEMD(dbInfo, finalInfo, repConnection);
        return;
      }
      // The database name is appended straight after the CANNOT_REACH_AGENT text, so that text
      // must end in a way that reads well before a name.
      String exMsg = StandbyUtil.getMessage("CANNOT_REACH_AGENT", m_DGBundle) + dbInfo.getName() + 
                                              ". " + StandbyUtil.getMessage("RETRY_OPERATION", m_DGBundle);
      throw new VxxStandbyException(exMsg);
    }
  }
  
/**
 * Stores the master EMD instance as a member of the DBInfo object
 * and sets the alert log target to the target of that master EMD instance
 * @param dbInfo DBInfo object
 * @param masterInfo InstanceInfo object that represents the master EMD instance
 * @param repConn Connection object
 */
 
  protected void setMasterEMD(DBInfo dbInfo, InstanceInfo masterInfo,OracleConnection repConn) {
    
    // The master EMD is recorded even if the target lookup below fails. In that case only the
    // alert log target is left unset, and the error is logged, not thrown.
    dbInfo.setMasterEMDInfo(masterInfo);
    StandbyTargetInfo tinfo = null;
    
    try {
      tinfo = StandbyTargetService.getDBTargetInfo(repConn, masterInfo.getHostName(), masterInfo.getSid(),
          "oracle_database", m_pageInfo);
    } catch (Exception e) {
      StandbyUtil.logger.error("StateBean.setMasterEMD: Error occurred get info: " + e.getMessage());
    }
    if (tinfo != null) {
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("StateBean.setMasterEMD: setting alert log info to " + tinfo.getTargetName());
      }
      setAlertLogTarget(dbInfo, tinfo.getTargetName());
    } else {
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("StateBean.setMasterEMD: cannot set alert log info.");
      }
    }
  }
  
/**
 * Find out whether the given instance of the given database is in the cleaned up instance list.
 * @param dbInfo DBInfo object
 * @param applyInstance InstanceInfo object
 * @return boolean
 */
 
  private boolean isInstanceUp(DBInfo dbInfo, InstanceInfo applyInstance) {
    // A null instance counts as not up. Any exception while building the list also gives false, so
    // lookup errors look the same as a down instance.
    if (applyInstance == null)
      return false;
    
    InstanceInfo currInst = null;
    
    try {
      Vector knownInsts = ConnectionUtil.cleanupInstanceList(dbInfo, configBean, m_pageInfo);
    
      for (int i = 0; i < knownInsts.size(); i++) {
        currInst = (InstanceInfo) knownInsts.elementAt(i);
        String currHost = currInst.getHostName();
        String currSid = currInst.getSid();
      
        // Matches on both SID and host name; the same SID on another host does not count.
        if (applyInstance.getSid().equals(currSid) && applyInstance.getHostName().equals(currHost)) {
          return true;
        }
      }
    }
    catch (Exception e) {
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("StateBean.isInstanceUp: exception : " + e.getMessage());
      }
    }
    
    return false;
  }
  
/**
 * Set the preferred apply instance of the database to the given instance
 * @param dbInfo DBInfo object
 * @param instanceInfo InstanceInfo object
 */
 
  private void setApplyInstance(DBInfo dbInfo, InstanceInfo instanceInfo) {
    String dbId = dbInfo.getDBObjectID();
    String instName = instanceInfo.getSid();
    PropertyInfo applyProp = 
      new PropertyInfo("PreferredApplyInstance", instName, 
        0, "");
    try {
      configBean.getConfigImpl().setDBProperty(dbInfo, applyProp, dbId);
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("StateBean.setApplyInstance: setting apply instance : " + instName);
      }
    } catch (Exception e) {
      StandbyUtil.logger.error("StateBean.setApplyInstance: Error occurred trying to set apply instance " + 
                                                             e.getMessage());
    }
  }
  
/**
 * Verify if the context database is the given database.
 * @param dbInfo DBInfo object
 * @return boolean
 */
 
  protected boolean isConnectedThruSite(DBInfo dbInfo) throws VxxStandbyException {
    DBInfo contextDbInfo = configBean.getContextDBInfo(repSess);
    if (contextDbInfo == null)
      return false;
      
    // Databases are compared by name only.
    if (contextDbInfo.getName().equals(dbInfo.getName()))
      return true;

    return false;
  }
  
/**
 * To ensure we are connected to the given database (in a RAC configuration) through the 
 * proper instance. Given a primary and a standby DBInfo, we try and reconnect through the 
 * master EMD instance of the one that is the context database.
 * @param primDBInfo DBInfo object
 * @param stbDBInfo DBInfo object
 */
 
  public void reConnectThruApplyInst(DBInfo primDBInfo, DBInfo stbDBInfo) throws VxxStandbyException, SQLException {
    
    InstanceInfo tempInfo = null;
  
    // Nothing to do unless at least one of the two databases is RAC.
    if ((stbDBInfo == null || !stbDBInfo.isRAC())&&(primDBInfo == null || !primDBInfo.isRAC())) {
      return;
    }
    // The standby is checked first, so when both are RAC the standby's master EMD wins if the
    // context database is the standby. If neither is the context database, tempInfo stays null and
    // the call below returns at once.
    if (stbDBInfo != null && stbDBInfo.isRAC() && isConnectedThruSite(stbDBInfo)) {
      tempInfo = stbDBInfo.getMasterEMDInfo();
    }
    else{ 
      if (primDBInfo != null && primDBInfo.isRAC() && isConnectedThruSite(primDBInfo)) {
        tempInfo = primDBInfo.getMasterEMDInfo();
      }
    }
    reConnectThruApplyInst(tempInfo);
      
  }

/**
   * Reconnect to the database through another instance, unless the current connection
   * already goes through the given instance.
   */
    
  protected void reConnectThruApplyInst(InstanceInfo masterInfo) throws VxxStandbyException, SQLException {
    
    if (null == masterInfo) return;
    String applySid = masterInfo.getInstanceName();
    // Compares the instance name of the live session against the master EMD's instance name; a
    // match means no reconnect is needed.
    String currSid = StandbyUtil.executeQuery(currSess, "select instance_name from v$instance", 1)[0];
    
    if (currSid.equals(applySid)) {
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("StateBean.reConnectThruApplyInst(): already connected thru correct instance");
      
      return;
    }
    
    Object[] args = {masterInfo.getInstanceName()};
    StandbyTargetInfo tinfo = StandbyTargetService.getDBTargetInfo(repSess, masterInfo.getHostName(), 
                                        masterInfo.getSid(), "oracle_database", m_pageInfo);
    if (tinfo == null) 
      throw new VxxStandbyException(StandbyUtil.getMessage("INSTANCE_NOT_DISCOVERED", args, m_DGBundle));
    // From here on the error arguments carry the target name instead of the instance name.
    args[0] = tinfo.targetName;
    if (ConnectionUtil.needDBLogin(m_pageInfo, configBean, tinfo.targetName, tinfo.targetType, true, 
                                        StandbyUtil.getConnectString(tinfo.TNSAddress))) {
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("StateBean.reConnectThruApplyInst(): could not find DB Creds for " + 
                                                                                masterInfo.getName());  
      throw new VxxStandbyException(StandbyUtil.getMessage("NO_DB_CREDENTIALS_ERROR", args, m_DGBundle));
    }
    EMConnection neWConn = configBean.getConnMgr().getConnection(tinfo.targetName);
    
    if (neWConn == null) {
      throw new VxxStandbyException(StandbyUtil.getMessage("RC_RECONNECT", m_DGBundle));
    } 
    else {  
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("StateBean.reConnectThruApplyInst: successfully reconnected through instance : " +
                                                                            masterInfo.getHostName() + ":" + masterInfo.getSid());
      // The new connection replaces only configImpl's connection; currSess is left as it was. The
      // flag makes handleBrokerOp close this connection at its end.
      configImpl.setConnection(neWConn);
      reconnectAI = true;
    }
    
  }
  
/**
 * Did we get the host credentials for the node passed. If so true is returned.
 * If we did not, the user gets sent to the host login page and then must retry the 
 * operation.
 * @param pageInfo PageInfo
 * @param redirectUrl String
 * @param dbInfo DBInfo of the database whose host credentials are needed
 * @throws VxxStandbyException
 * @return boolean
 */
 
  protected boolean getNodeCreds(PageInfo pageInfo, String redirectUrl, DBInfo dbInfo) throws VxxStandbyException, SQLException {
    // Both calls discard their results; the second one will throw if the configuration has no
    // primary.
    pageInfo.getServletRequest();
    configInfo.getPrimary().getHostName();

    // With no host credentials, the user is forwarded to the host login page and false is
    // returned; the caller must stop and let the user retry.
    if (configBean.getHostCredMgr().getCredentials(dbInfo, configBean) == null) {
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("EditProtBean:getPrimaryNodeCreds() redirecting to dglogin page");
      }

      Object[] args = {dbInfo.getHostName(), dbInfo.getName()};

      String loginMsg;
      if (dbInfo.isRAC()) 
        loginMsg = StandbyUtil.getMessage("RAC_FAILOVER_HOST_LOGIN_MSG", args, m_DGBundle);
      else
        loginMsg = StandbyUtil.getMessage("FAILOVER_HOST_LOGIN_MSG", args, m_DGBundle);
      String url = ConnectionUtil.setupNodeLogin(pageInfo, configBean, dbInfo, redirectUrl, loginMsg);
  
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("EditProtBean:getPrimaryNodeCreds() url=" + url);
      }

      StandbyUtil.setPageForward(pageInfo, new PageForward(url, true));
      return false;
    }
    else {
      // User has managed to enter credentials
      return true;
    }
  }

}
