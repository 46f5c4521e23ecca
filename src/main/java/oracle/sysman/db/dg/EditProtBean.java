package oracle.sysman.db.dg;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
   Bean backing the pages to edit the protection mode of a Data Guard
   configuration.
 */
public class EditProtBean extends StateBean
{
  /** indicate if Bounce Primary DB required */
  protected boolean bouncePrimaryDB;

  // working copy of the original/current protection mode of the cfg (backup)
  protected String origProtModeStr;

  protected String curAfoMode;

  /** flag to indicate if SRL table has been retrieved & populated */
  private boolean showSRLTable;

  // events that can be fired. These are keys in the URL's; the actual string
  // never changes
  public final static String EDIT_AFO_MODE      = "editAfoMode";
  public final static String EDIT_UPGRADE       = "editUpgrade";
  public final static String EDIT_DOWNGRADE     = "editDowngrade";
  public final static String EDIT_OK            = "editOK";
  public final static String EDIT_CONFIG        = "editConfig";
  public final static String EDIT_CONF_UPGRADE  = "editConfirmUpgrade";

  public final static String ENABLED = "ENABLED";
  public final static String DISABLED = "DISABLED";
  public final static String FORCE_DISABLED = "FORCE_DISABLED";

  /**
    Called to initialize a new Bean instance.
    @param resBundle current Resource Bundle
    @param pageInfo  current pageInfo Object (for DB connection & User)
    @param confBean  the parent OEMBean Object (carries member instance
    variables)
    @param pageConn  existing page/transaction conn
   */
  public EditProtBean(ResourceBundle resBundle, PageInfo pageInfo,
                      ConfigBean confBean, EMConnection pageConn)
  {
    super(resBundle, pageInfo, confBean, pageConn);

    // suppress the Cancel button
    setShowCancel(false);
    showAlertLogs(true);
    setAlertLogTarget(confBean.getConfig().getPrimary(), null);
    
    // The SRL table is cleared so each edit session starts without rows left over from an earlier
    // one.
    configBean.clearSRLTable();

    // set the default refresh to slow refresh
    setRefreshType(SLOW);

    // initialize the LogXPTMode Vector
    initLogXptMode();

    // save the original/current protection of the cfg
    origProtModeStr = configInfo.getProtectionMode();
    // Both values are captured once, at construction. Later comparisons against the original mode
    // depend on them staying unchanged.
    curAfoMode = configInfo.getAfoMode();
  }

  public void initLogXptMode()
  {
    configImpl.initLogXptMode(configInfo);
  }

  public String getBackEvent()
  {
    return "editProtMode";
  }
  
  /** edit pm - title */
  public String getModeTitle()
  {
    return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(),
                                      getModeHeader());
  }

  /** edit pm - header */
  public String getModeHeader()
  {
    return m_DGBundle.getString("PM_EDIT_HEADER");
  }
  
  /** edit SRL's - title */
  public String getConfigTitle()
  {
    return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(),
                                      getConfigHeader());
  }

  /** edit SRL's - header */
  public String getConfigHeader()
  {
    return m_DGBundle.getString("PM_EDIT_SRL_HEADER");
  }
  
  /** confirm Upgrade - title */
  public String getConfirmTitle()
  {
    return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(),
                                      getConfirmHeader());
  }

  /** confirm Upgrade - header */
  public String getConfirmHeader()
  {
    return m_DGBundle.getString("PM_EDIT_CONF_HEADER");
  }
  
  public String getDownPrompt()
  {
    if (mustDisableAfo())
      return m_DGBundle.getString("PM_EDIT_CONF_DOWNGRADE_AFO_PROMPT");
    else
      return m_DGBundle.getString("PM_EDIT_CONF_DOWNGRADE_PROMPT");
  }

  public boolean getIsAfoEnabled()
  {
    // A null or empty curAfoMode counts as not enabled. Only "ENABLED", in any case, returns true.
    if ( 
        (!StandbyUtil.checkEmpty(curAfoMode)) &&
        (curAfoMode.equalsIgnoreCase(ENABLED))
       )
    {
      return(true);
    }

    return(false);
  }

  public boolean getIsAfoDisabled()
  {
    return(!getIsAfoEnabled());
  }

  public boolean getShowAfoDisabledUI()
  {
    return(getIsAfo() && getIsAfoDisabled());
  }

  public boolean getShowAfoEnabledUI()
  {
    // When getIsAfo() is false, as it always is in this class, the enabled UI is always shown and
    // the disabled UI never is.
    return((getIsAfo() && getIsAfoEnabled()) || (!getIsAfo()));
  }

  public String getDownInfo()
  {
    if (getNeedPrimaryBounce())
      return m_DGBundle.getString("PM_EDIT_CONF_DOWNGRADE_INFO1");
    else
      return m_DGBundle.getString("PM_EDIT_CONF_DOWNGRADE_INFO2");
  }

  public String getDownTip()
  {
    return m_DGBundle.getString("PM_EDIT_CONF_DOWNGRADE_TIP");
  }

  public String getUpTip()
  {
    return(null);
  }

  public String getUpInfo()
  {
    if (getNeedPrimaryBounce())
      return m_DGBundle.getString("PM_EDIT_CONF_BOUNCE_DB_INFO");
    else
      return "";
  }

  public boolean getShowDownTip()
  {
    // getDownTip() reads from the bundle, so this is true unless the lookup returns null.
    // getShowUpTip is always false because getUpTip() returns null.
    if (getDownTip() != null)
      return true;
    return false;
  }

  public boolean getShowUpTip()
  {
    if (getUpTip() != null)
      return true;
    return false;
  }

  public String getDbPrompt()
  {
    return m_DGBundle.getString("PM_EDIT_SRL_DB_HEADER");
  }

  public String getDbInfo()
  {
    return m_DGBundle.getString("PM_EDIT_SRL_UPGRADE_INFO1");
  }

  public boolean getIsAfo()
  {
    return(false);
  }

  public String getNonSupportTip()
  {
    return m_DGBundle.getString("PM_EDIT_SRL_UPGRADE_NONSUPPORT_TIP");
  }

  /**
    Called for events fired (commits) in the edit protection mode pages
    @param pageInfo the current PageInfo object
    @param nextEvent  the URL key in the event being dispatched
    @exception VxxStandbyException thrown when any exception occurs when
    handling the nextEvent method
    @exception SQLException thrown when un-caught SQLException occurs when
    handling the nextEvent method
    @return the JSP to display next. This is used to display errors
   */
  public String handleEvent(PageInfo pageInfo, String nextEvent)
    throws VxxStandbyException, SQLException
  {
    // Events are matched case-insensitively. EDIT_AFO_MODE shares the OK path, and any other key
    // throws RuntimeException.
    if (nextEvent.equalsIgnoreCase(EDIT_OK) ||
        nextEvent.equalsIgnoreCase(EDIT_AFO_MODE))
      return editOK(pageInfo);
    else if (nextEvent.equalsIgnoreCase(EDIT_CONFIG))
      return editConfig(pageInfo);
    else if (nextEvent.equalsIgnoreCase(EDIT_CONF_UPGRADE))
      return editConfirmUpgrade(pageInfo);
    else if (nextEvent.equalsIgnoreCase(EDIT_UPGRADE))
      return editUpgrade(pageInfo);
    else if (nextEvent.equalsIgnoreCase(EDIT_DOWNGRADE))
      return editDowngrade(pageInfo);
    else
      throw new RuntimeException("Unknown event : " + nextEvent);
  }

  public String getHeader()
  {
    return m_DGBundle.getString("PM_PROCESSING");
  }

  public String getDescription()
  {
    return StandbyUtil.getMessage("PM_SHORT_DESC", getProtArg(), m_DGBundle);
  }

  /**
    Initializes the steps that are involved in user's processing
   */
  protected String[] initSteps()
  {
    // The array size must match the steps added below: 4 with a primary bounce, 3 without. Adding
    // a step here means changing both sizes.
    String[] stepTitle = new String[getNeedPrimaryBounce() ? 4 : 3];
    int i = 0;
    stepTitle[i++] = m_DGBundle.getString("PM_STEP_CREATE_SRLS");
    stepTitle[i++] = m_DGBundle.getString("PM_STEP_PROTMODE");
    
    if (getNeedPrimaryBounce())    
      stepTitle[i++] = m_DGBundle.getString("PM_STEP_BOUNCE");
    
    stepTitle[i++] = m_DGBundle.getString("PM_STEP_WAITING");
    return stepTitle;
  }

  public String getPageName()
  {
    return "editProtPage";
  }

  /**
    Called when "Ok" selected in edit PM page. In this case, the user has
    simply selected a new protection mode. The only question is whether
    Standby redo logs are needed
    @return the JSP to display next
   */
  protected String editOK(PageInfo pageInfo)
    throws VxxStandbyException, SQLException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    if (StandbyUtil.logger.isDebugEnabled())
    {
      StandbyUtil.logger.debug("EditProtBean:editOK() origProtModeStr=" +
                             origProtModeStr);
    }

    String curProtModeStr = req.getParameter("protMode");

    // unexpected NULL; must have failed somewhere along the way
    if (curProtModeStr == null)
    {
      if (StandbyUtil.logger.isDebugEnabled())
      {
        StandbyUtil.logger.debug("EditProtBean:editOK() null curProtModeStr");
      }

      throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));
    }

    // set the newly selected protection mode
    configInfo.setCurProtectionMode(curProtModeStr);

    // initialize the bouncePrimaryDB flag
    initNeedPrimaryBounce();

    if (StandbyUtil.logger.isDebugEnabled())
    {
      StandbyUtil.logger.debug("EditProtBean:editOK() curProtModeStr=" +
                             curProtModeStr);
    }

    // Going to a protected mode; SRL's may be needed
    if (curProtModeStr.equals("1") || // max protection
        curProtModeStr.equals("2"))   // max avail
      try
      {
        String retStr = editConfig(pageInfo);

        return retStr;
      } 
      catch(VxxStandbyException sby)
      {
        // protection mode upgarde has failed.. restore the orig prot
        configInfo.setCurProtectionMode(configInfo.getProtectionMode());

        throw sby;
      }

    else // Going to a lower protection mode
      return editConfirmDowngrade(pageInfo);
  }

  protected String getNoSupportErr()
  {
    return m_DGBundle.getString("PM_EDIT_SRL_UPGRADE_ERR");
  }
  
  protected boolean getOmfSRLs()
  {
    return(false);
  }

  /**
    Display the edit SRL page
    @param pageInfo the current PageInfo object
   */
  protected String editConfig(PageInfo pageInfo)
    throws VxxStandbyException, SQLException
  {
    // get user creds for connected primary and the selected standbys, as
    // may be necessary to create the SRL's
    if (!ConnectionUtil.getAllDBCreds(configBean, pageInfo, "editProtSRL",
                                      false))
       return "";

    StandbyRedoLogsTable srlTable = configBean.getStandbyRedoLogsTable();

    // The SRL table is shown only when it has rows. The flag is never set back to false in this
    // bean.
    if (srlTable != null && srlTable.getRowCount() > 0)
      showSRLTable = true;

    HttpServletRequest servRequest = pageInfo.getServletRequest();
    
    // An empty data protection table means no database can support the upgrade, so the error is
    // shown and applying is disabled through a request attribute.
    if (configBean.getDataProtectionTable().getRowCount() == 0)
    {
      processError(pageInfo, getNoSupportErr());
      // show error on page and disable applying the protection mode
      servRequest.setAttribute("disableProtModeApply", new Boolean(true));
    }

    return "database/dataguard/editProtSRL";
  }
  
  /** Display SRL page details */
  public boolean getSupportedDB()
  {
    DataProtectionTable dpTable = configBean.getDataProtectionTable();

    if (dpTable != null)
      return dpTable.getSupportedDB();
    else
      return false;
  }
  
  public boolean getNonSupportedDB()
  {
    DataProtectionTable dpTable = configBean.getDataProtectionTable();

    if (dpTable != null)
      return dpTable.getNonSupportedDB();
    else
      return false;
  }

  public boolean getShowMaxProtInfo()
  {
    String pmode = configInfo.getCurProtectionMode();

    if (pmode != null && pmode.equals("1"))
      return true;
    else
      return false;
  }
  
  protected boolean mustDisableAfo()
  {
    // AFO must be turned off only on 10i, with AFO currently enabled and the original mode "2".
    // origProtModeStr must be non-null here, or equals throws.
    return(
           (configInfo.is10i()) && 
           (getIsAfoEnabled()) && 
           (origProtModeStr.equals("2"))
          );
  }

  /**
    Called to display the confirmation page
   */
  public String getConfirmMsg()
  {
    if (mustDisableAfo())
      return StandbyUtil.getMessage("PM_EDIT_CONF_UPGRADE_AFO_PROMPT",
                                    getProtArg(), m_DGBundle);
    else
      return StandbyUtil.getMessage("PM_EDIT_CONF_UPGRADE_PROMPT",
                                    getProtArg(), m_DGBundle);
  }

  /**
    Called to display the Overview message
    @return the Overview message
   */
  protected String getOverviewMsg()
  {
    return m_DGBundle.getString("PM_UPDATED_COMPLETE");
  }

  /**
    Called to display the Overview message when the primary is bounced
    @return the Overview message
   */
  protected String getOverviewMsgBounce()
  {
    return m_DGBundle.getString("PM_UPDATED_BOUNCE_DB");
  }

  private Object[] getProtArg()
  {
    String protModeStr = configInfo.getCurProtectionMode();
    // The current protection mode must be a numeric string. For example "1" becomes 1, which is
    // mapped to its display name for the message.
    int protModeInt = Integer.parseInt(protModeStr);
    Object[] args = {configBean.getProtectionModeStringFromInt(protModeInt)};
    return args;
  }

  public boolean getShowSRLTable()
  {
    return showSRLTable;
  }

  protected void setNewAfoMode(String newAfoMode)
    throws VxxStandbyException
  {
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditProtBean:setNewAfoMode(): setting AFO " +
                             "mode to " + newAfoMode);

    configInfo.setAfoMode(newAfoMode);
    configImpl.updateAfoMode(configInfo);
  }

  /**
    Called when the user confirms the SRL page for an upgrade of the
    Protection Mode. Collects the selections and displays the confirm
    upgrade page
    @param pageInfo the current PageInfo object
   */
  protected String editConfirmUpgrade(PageInfo pageInfo)
    throws VxxStandbyException, SQLException
  {
    pageInfo.getServletRequest();

    // collect the list of updated databases (and their new LogXptMode s )
    configBean.getStandbyRedoLogsTable().getUpdatedSRLNames(pageInfo);

    // collect the list of LogXPTMode's to be upgraded
    Vector logXptModeList = configInfo.getLogXptModeList();
    // A LogXptMode list already saved in configInfo is reused. Only an empty or null list is
    // rebuilt from the request.
    if (logXptModeList == null || logXptModeList.isEmpty())
    {
       logXptModeList = getSelLogXPTModeList(pageInfo);

       // have no rows been selected while a selection is required?
       if (logXptModeList.isEmpty())
       {
         DataProtectionTable sbyTable = configBean.getDataProtectionTable();

         // An empty selection is an error only if AFO applies or the DB is unsupported. Otherwise
         // the empty list is saved and the upgrade continues without LogXptMode changes.
         if (getIsAfo() || !sbyTable.getSupportedDB())
         {
           processError(pageInfo, m_DGBundle.getString("PM_STANDBY_SEL_ERR"));
           return editConfig(pageInfo);
         }
       }
       // save the new values in the Memory Bean
       configInfo.setLogXptModeList(logXptModeList);
      
    }

    if (getNeedPrimaryBounce())
    {
       configInfo.setNeedPrimaryBounce(true);
    }
    else
    {
       configInfo.setNeedPrimaryBounce(false);
    }

    // If primary node credentials are still needed, "" is returned; the credential flow is
    // expected to re-fire EDIT_CONF_UPGRADE.
    if (getNeedPrimaryBounce() && !getPrimaryNodeCreds(pageInfo, 
                                                       EDIT_CONF_UPGRADE))
       return "";
    
    return "database/dataguard/editProtConfirmUpgrade"; 
  }

  protected void processError(PageInfo pageInfo, String errMsg)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    Hashtable resMsg = new Hashtable();
    resMsg.put("mainText", errMsg);

    req.setAttribute("errors", resMsg );
  }

  /**
    Called to process the necessary steps to upgrade Protection Mode. This
    method starts the upgrade in the background and displays the
    spinner page
    @return next page
  */
  protected String editUpgrade(PageInfo pageInfo)
    throws VxxStandbyException, SQLException
  {
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditProtBean:editUpgrade()");

    HttpServletRequest req = pageInfo.getServletRequest();

    req.getSession(true);

    // Fails early, in the request thread, if the replication session cannot be obtained, before
    // any background work starts.
    getRepSession(); // throws exception if connection failed or used

    // In this class this is null; a subclass may supply a standby to reconnect through.
    DBInfo reconnDB = getStbyReconnInfo();
 
    reConnectThruApplyInst(configInfo.getPrimary(), reconnDB);
 
    startProcessing();
 
    req.setAttribute("processBean" , this);
 
    return "database/dataguard/processing";
  }

  /** get standby database to be reconnected if bounced */
  protected DBInfo getStbyReconnInfo()
  {
   return(null);
  }

  protected String[] getWaitIDs()
  {
    return(new String[] {configInfo.getPrimary().getDBObjectID()});
  }

  /**
   * invokes the appropriate Broker operation for updating the configuration
   */
  protected TableInfo runBrokerOp()
   throws VxxStandbyException
  {
    return(configImpl.updateProtectionMode(configInfo));
  }

  /**
   * invokes the appropriate sqlplus operations, if any, to be done before
   * any bounces, if any
   */
  protected void runPreBounceOp()
   throws VxxStandbyException, SQLException
  {
  }

  /**
   * invokes the appropriate sqlplus operations, if any, to be done after
   * any bounces, if any
   */
  protected void runPostBounceOp()
   throws VxxStandbyException, SQLException
  {
  }

  /**
   * starts the appropriate standby, if any, to be done after
   * any bounces, if any, or waitfordr
   */
  protected void startupStandby()
   throws VxxStandbyException, SQLException
  {
  }

  /**
    Initiate the background activity for this job, setting the completion
    message first
    */
  public void startProcessing()
  {
    // The completion message must be chosen before super.startProcessing() starts the background
    // work.
    if (getNeedPrimaryBounce())
        setCompletionMsg(getOverviewMsgBounce());
      else
        setCompletionMsg(getOverviewMsg());
    super.startProcessing();
  }

  protected boolean isNewProtMode()
  {
    boolean newMode = false;
    
    // get the new Protection Mode
    String protModeStr = configInfo.getCurProtectionMode();

    // With either mode null, this reports no change, so no Broker operation runs.
    if (origProtModeStr != null && protModeStr != null)
    {
      int origMode = Integer.parseInt(origProtModeStr);
      int newMode1 = Integer.parseInt(protModeStr);

      newMode = (origMode != newMode1);
    }
    
    return(newMode);
  }

/**
    Invoked in the background for editing Protection Mode.
  */
  public void execute()
  {
    int i = 0;
    boolean doBrokerOp;

    try
    {
      // get replication context
      if (repSess == null)
        getRepSession(); // throws exception if connection failed or is used

      m_pageInfo.getServletRequest();

      // This is a hook for work that must run before any bounce; it is empty in this class.
      runPreBounceOp();

      // create the SRL's, if necessary


      StandbyRedoLogsTable srlTable = configBean.getStandbyRedoLogsTable();
      srlTable.createSRLs();

      nextStep();

      // if requested, upgrade LogXptMode, if any has been told to upgrade
      // must be done AFTER newly requested SRL's are created
      Vector logXptModeList = configInfo.getLogXptModeList();
      configImpl.updateLogXptModeToSYNC(configInfo, logXptModeList);
      // upgrade the Protection mode

      if (mustDisableAfo())
      {
        configImpl.stopObserver();
        setNewAfoMode(DISABLED);
      }


      // get in sync before any protection processing
      waitForGap();
    
      // get the new Protection Mode
      String protModeStr = configInfo.getCurProtectionMode();

      // set the primary object scope temporarily
      configInfo.setProtectionMode(protModeStr);
  
      doBrokerOp = false;
      
      // The Broker is called only when the mode really differs from origProtModeStr; otherwise
      // doBrokerOp stays false and only the primary bounce path runs.
      if (isNewProtMode())
      {
        doBrokerOp = handleBrokerOp();
      }

      if (doBrokerOp) // we did Broker operation
      {
        nextStep();
      }
      
      // With a Broker operation, remaining standbys are started instead of bouncing the primary.
      // _bounceDatabase checks getNeedPrimaryBounce() itself, so the else branch may do nothing.
      if (doBrokerOp)
      {
          // now that the Broker has updated the DG config, start remaining
          // standby(s) in the updated DG config 
          startupStandby();
      }
      else
      {
        // this function will internally check if bounce primary needed 
        _bounceDatabase(configInfo.getPrimary(), null);
      }

      // The settle delay and wait-for-DR run only if something changed: a bounce was needed or the
      // Broker ran.
      if (getNeedPrimaryBounce() || doBrokerOp)
      {
        sleep(15);

        handleWaitForDR();
      }
      
      runPostBounceOp();
      
      nextStep();

      // Five sleeps of 1 follow the last step before the job is marked done.
      for (i = 0; i < 5; i++)
        sleep(1);

      setProcessingDone();
    }
    catch(SQLException e)
    {
        StandbyUtil.logger.error(
                        "EditProtBean.execute: SQL Exception: " +
                        e.getMessage());
        setCompletedWithError(e.getMessage());
    }
    catch(VxxStandbyException e) 
    {
        StandbyUtil.logger.error(
                        "EditProtBean.execute: VxxStandbyException: " +
                        e.getMessage());
        setCompletedWithError(e.getMessage());
    }
    catch(Exception e) 
    {
        StandbyUtil.logger.error(
                    "EditProtBean.execute: Exception: " + e.getMessage());
        StringWriter sw = new StringWriter(1000);
        PrintWriter  pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        StandbyUtil.logger.error(sw.toString());
        setCompletedWithError(e.getMessage());
    }
  }

  protected void _bounceDatabase(DBInfo dbInfo, String service)
    throws SQLException, VxxStandbyException
   {
      if (getNeedPrimaryBounce())
      {
         bounceDatabase(dbInfo, service);
         nextStep();
       }
   }
  
  /**
    Wait for the potential data loss to zero out before continuing with
    -immediate. This check is needed, as opposed to wait_for_dr which only
    waits for apply lag.
   */
  public void waitForGap()
    throws SQLException, VxxStandbyException
  {
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("EditProtBean::waitForGap(): checking " +
                              "Potential Data Loss before upgrading...");

    // Starts at -1 so the loop condition (dataLoss != 0) is true on the first pass; after the
    // loop, -1 cannot trigger the "> 0.0" error branch.
    double dataLoss = -1;
    ConfigInfo config = configBean.getConfig();
    boolean is10i = config.is10i();

    // Polls up to 10 times with a 10-unit sleep between polls, stopping early once potential data
    // loss reads exactly 0. If it never reaches 0 the method only logs an error and returns, so
    // the caller goes on regardless.
    for (int i = 10; 
         i > 0 && (dataLoss != 0); 
         i--)
    {

      // Which refresh runs depends on is10i; either one must refresh the primary's potential data
      // loss before it is read below.
      if (!is10i)
        configImpl.getDatabaseList(config);
      else
        configImpl.updateDatabaseList(configBean);
      
      dataLoss = config.getPrimary().getPotentialDataLoss();

      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("EditProtBean::waitForGap(): Checking " +
                                "Potential Data Loss : " + dataLoss);
      if (dataLoss == 0)
        break;

      sleep(10);
    }

    if (dataLoss > 0.0)
      StandbyUtil.logger.error("EditProtBean::waitForGap(): Potential " + 
                               "Data Loss still exists: " + dataLoss);
    else
    {
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("EditProtBean::waitForGap(): No Potential " +
                                "Data Loss exists!");
    }
  }
  
  /**
    Gets the new LogXPTMode selected by the user in the edit PM page
   */
  protected Vector getSelLogXPTModeList(PageInfo pageInfo)
    throws VxxStandbyException
  {
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditProtBean:getSelLogXPTModeList()");

    HttpServletRequest req = pageInfo.getServletRequest();

    Vector logXptList = new Vector();

    DataProtectionTable dpTable = configBean.getDataProtectionTable();

    String numLogXPTModeStr = req.getParameter("dataProtectionTable:length");

    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditProtBean:getSelLogXPTModeList() number " +
                             "of dbs=" + numLogXPTModeStr);

    if (numLogXPTModeStr != null)
    {
      // dataProtectionTable:length gives the row count. Each row i contributes its selected row
      // index, if any, and column 0 of that row is taken as the db unique name. Non-numeric input
      // throws NumberFormatException.
      int i, numDBs = Integer.parseInt(numLogXPTModeStr);

      for (i = 0; i < numDBs; i++)
      {
        String selParam = "dataProtectionTable:selected:";

        String rowIndex = req.getParameter(selParam + i);

        if (StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("EditProtBean:getSelLogXPTModeList() " +
                                   "selected rowIndex=" + rowIndex);

        if (rowIndex != null)
        {
          // rowIndex is posted by the client and indexes dpTable directly, with no range check in
          // this method.
          String dbUnqName = (String)dpTable.getDataAt(Integer.parseInt(
                                                       rowIndex), 0);
          if (dbUnqName != null)
            logXptList.add(dbUnqName);
        }
      }
    }

    return logXptList;
  }


  /**
    Gets the user credentials for the primary node
   */
  protected boolean getPrimaryNodeCreds(PageInfo pageInfo, String event)
    throws VxxStandbyException, SQLException
  {
    return getNodeCreds(pageInfo, event, configInfo.getPrimary());
  }

  /**
    Retuens true if primary DB requires bounce depending on the Protection Mode
   */
  public boolean getNeedPrimaryBounce()
  {
    return bouncePrimaryDB;
  }

  /**
    Initializes the bouncePrimaryDB instance variable based on current
    protection mode and the  new protection mode
   */
  protected void initNeedPrimaryBounce()
    throws VxxStandbyException, SQLException
  {
    String protModeStr;

    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditProtBean:getNeedPrimaryBounce()");

    // get the new Protection Mode
    protModeStr = configInfo.getCurProtectionMode();

    // Both modes are parsed as ints. A non-numeric or null mode string throws
    // NumberFormatException, so editOK rejects a null protMode before this is called.
    int newMode1 = Integer.parseInt(protModeStr);
    int origMode1 = Integer.parseInt(origProtModeStr);

    // On 10i, only a move to a higher-numbered mode ("2" to "3", for example) needs a bounce. On a
    // 9i primary, any change does. The flag is only ever set true here, never reset to false.
    if (configInfo.is10i())
    {
      // A bounce on 10i also requires the primary's master EMD instance check.
      if (origMode1 > newMode1)
      {
        bouncePrimaryDB = true;
        checkPrimaryMasterEMDInstance(configInfo.getPrimary());
      }
    }
    else if (configInfo.getPrimary().is9i())
    {
      if (origMode1 != newMode1)
        bouncePrimaryDB = true;
    }
  }

  /**
    Bounces the primary database. This will reconnect the message
    connection.
    @param pageInfo the current PageInfo object to connect to the
    message handler
   */
  private void bouncePrimaryDatabase(PageInfo pageInfo)
    throws SQLException, VxxStandbyException
  {
    // The replication connection is renewed before the bounce, since bouncing the primary drops
    // the message connection.
    repSess = StandbyUtil.getRepConnection(pageInfo);
    bounceDatabase(configInfo.getPrimary(), null);
  }

  /**
    Displays the confirm downgrade page
   */
  protected String editConfirmDowngrade(PageInfo pageInfo)
  {
    pageInfo.getServletRequest();

    // The bounce decision is copied into configInfo so later pages and steps can read it.
    if (getNeedPrimaryBounce())
    {
      configInfo.setNeedPrimaryBounce(true);
    }
    else
    {
      configInfo.setNeedPrimaryBounce(false);
    }

    return "database/dataguard/editProtConfirmDowngrade"; 
  }

  /**
    Downgrading the protection mode of a DG cfg. Go to the dataguard main page
    @param pageInfo the current PageInfo object
   */
  protected String editDowngrade(PageInfo pageInfo) throws VxxStandbyException, SQLException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    req.getSession(true);
    String pModeStr = configInfo.getCurProtectionMode();
 
    DBInfo pdb = configInfo.getPrimary();

    // get user creds for connected primary, as may be necessary
    if (!ConnectionUtil.getDBCreds(configBean, pageInfo, pdb,
                                   EDIT_DOWNGRADE, false))
       return "";

    // The node credentials prompt, like the DB credentials prompt, returns "" and re-fires
    // EDIT_DOWNGRADE.
    if (getNeedPrimaryBounce() && !getPrimaryNodeCreds(pageInfo,
                                                       EDIT_DOWNGRADE))
       return "";

    // On a downgrade, AFO is disabled before the mode changes, in the same order as in execute().
    if (mustDisableAfo())
    {
      configImpl.stopObserver();
      setNewAfoMode(DISABLED);
    }

    // set the primary object scope temporarily
    configInfo.setProtectionMode(pModeStr);

    // update Protection mode to new mode
    if (isNewProtMode())
       configImpl.updateProtectionMode(configInfo);

    // switch log transport to ASYNC
    configImpl.updateLogXptModeToASYNC(configInfo);

    // The downgrade runs in the request thread: mode update, transport change and bounce all
    // happen before the page returns.
    if (getNeedPrimaryBounce())
      bouncePrimaryDatabase(pageInfo);

    Hashtable resMsg = new Hashtable();

    if (getNeedPrimaryBounce()) 
    { 
      resMsg.put("mainText", 
                 m_DGBundle.getString("PM_UPDATED_BOUNCE_DB"));
      req.setAttribute("confirmation", resMsg );
    }
    else
    {
      resMsg.put("mainText", m_DGBundle.getString("PM_UPDATED_COMPLETE"));
      req.setAttribute("confirmation", resMsg);
    }

    return "database/dataguard/dataguardConfig";
  }
}
