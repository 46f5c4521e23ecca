/*
 * Drives the console edit flow for fast-start failover on a Data Guard configuration: the failover
 * target, the observer host and home, the threshold and the enabled or disabled mode. Page events
 * reach handleEvent and the bean setters. setObserver checks the observer against repository
 * queries, and editOK picks the upgrade or downgrade path. editConfirmUpgrade validates input,
 * gathers credentials, and checks flashback and static listener registration before deferring to
 * the base class. When the job runs, runPreBounceOp, the bounce hooks and runPostBounceOp apply
 * flashback settings, listener edits, broker properties and the observer start, reading target
 * fields that getSelLogXPTModeList must have filled first.
 */
package oracle.sysman.db.dg;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.net.config.ConfigException;
import oracle.sysman.db.dg.crt.CreateJob10g;
import oracle.sysman.db.dg.crt.DGVerify;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.DGConnectionMgr;
import oracle.sysman.db.dg.util.DGCredentialsMgr;
import oracle.sysman.db.dg.util.EditNetworkFiles;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.RemoteCtrl;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class EditAfoBean extends EditProtBean
{
  /**
   * Unit codes that the pages submit in timeUnits, sizeUnits and retentionUnits; adjustValueByUnit
   * and checkSizeUnits compare against them exactly.
   */
  private static final String SECONDS       = "SEC";
  private static final String MINUTES       = "MIN";
  private static final String HOURS         = "HR";
  private static final String MB            = "M";
  private static final String GB            = "G";
  /**
   * Broker property names. The threshold is read once in initAfoProps and written in
   * runPostBounceOp; the target is written only when it differs from curTarget.
   */
  private static final String TIMEOUT_PROP  = "FastStartFailoverThreshold";
  private static final String TARGET_PROP   = "FastStartFailoverTarget";

  /**
   * Lists the Oracle home paths installed on a host; setObserver matches each row against the
   * requested observer home.
   */
  private static final String OHOME_SQL1    =
"select home_location from MGMT$SOFTWARE_COMPONENTS where host_name = ?";

  /**
   * Fallback lookup: any target on the host whose OracleHome property equals the requested home
   * exactly. Only its existence is tested.
   */
  private static final String OHOME_SQL2  =
"select p1.target_name from mgmt_targets p1, mgmt_target_properties p2 " +
"where p1.target_guid = p2.target_guid and p1.host_name = ? and " +
"p2.property_name = 'OracleHome' and p2.property_value = ?";


  /**
   * Returns one row whose value is compared with "NO" in checkFlashback to decide whether a
   * database needs flashback enabled.
   */
  private static final String FLASH_CHECK_SQL = 
"select FLASHBACK_ON from v$database";

  private static final String ENABLE_FLASHBACK = 
"alter database flashback on";

  /**
   * Queued around the bounce in runPreBounceOp: the broker is stopped first, then flashback is
   * enabled and the broker is started again afterwards.
   */
  private static final String STOP_BROKER =
"alter system set dg_broker_start=false";

  private static final String START_BROKER =
"alter system set dg_broker_start=true";

  public static final String DB_RECOVERY_FILE_DEST = "db_recovery_file_dest";
  public static final String DB_RECOVERY_FILE_DEST_SIZE = "db_recovery_file_dest_size";
  public static final String DB_FLASHBACK_RETENTION_TARGET = 
    "db_flashback_retention_target";

  /**
   * Event names dispatched by handleEvent; any other event falls through to the base class.
   */
  public static final String AFO_EDIT_OBSERVER = "editObserver";
  public static final String AFO_CANCEL_OBSERVER = "cancelObserver";
  public static final String AFO_SET_OBSERVER = "setObserver";
  public static final String AFO_CHANGE_MODE = "changeAFOMode";

  public static final String flashPage = "database/dataguard/afoFlashback";

  /**
   * modeSet/stopSet and toSet/restartSet record whether the matching setter ran since the last
   * read, so getStopObserver and getRestartObserver can reset a flag whose setter was not called.
   */
  private boolean modeSet;
  private boolean stopSet;
  private boolean stopObserver;
  private boolean restartObserver;
  private boolean resetObserver;
  private boolean restartSet;
  /**
   * Set after the first static listener check in editConfirmUpgrade, so a re-entry from a
   * credentials or flashback page does not check again or queue duplicate edits.
   */
  private boolean toSet;
  private boolean checkStatic;
  /**
   * Starts true, which greys out the stop-observer choice; handleEvent clears it only when the
   * chosen mode is not ENABLED.
   */
  private boolean disableStopObserver = true;
  private String newMode;
  private String afoTimeout;
  /**
   * afoTarget holds the broker name of the chosen failover database, and afoEMTarget holds its
   * console target name; getSelLogXPTModeList sets both.
   */
  private String afoTarget;
  private String afoEMTarget;
  private String timeUnits;
  private String observerHost;
  private String observerHome;
  /**
   * Values of observerHost and observerHome before the last setter call, restored when the
   * observer dialog is cancelled.
   */
  private String origObsHost;
  private String origObsHome;
  /**
   * Observer host and failover target as the configuration reported them when the bean was built;
   * they are compared with the edited values to detect a change.
   */
  private String curObserver;
  private String curTarget;
  private String flashTitle;
  private String obsTitle;
  /**
   * Host target of the new observer. Only setObserver sets it, and only for a new observer;
   * getObserverNodeCreds and RemoteCtrl.startObserver read it afterwards.
   */
  private StandbyTargetInfo hostInfo; 
  private StandbyTargetInfo prmyInfo; 
  private StandbyTargetInfo afoEMTargetInfo; 
  private DBInfo afoTargetInfo; 
  /**
   * Flashback state and form values, one for the primary and one for the failover target, filled
   * by checkFlashback and initFlashParams and applied in runPreBounceOp.
   */
  private FlashStruct prmyFlash = new FlashStruct();
  private FlashStruct stbyFlash = new FlashStruct();
  private DGConnectionMgr connectMgr;
  /**
   * Marks which flashback form field (for example "prmyRecSize") failed validation; it is cleared
   * after each database that passes.
   */
  private Hashtable messageTypes = new Hashtable();
  /**
   * Always carries a titleText entry, so it holds real warnings only when its size exceeds one; it
   * is keyed by target name or recovery area path.
   */
  private Hashtable confInfo = new Hashtable();
  private Hashtable warnInfo = new Hashtable();
  /**
   * Static listener edits found during confirmation that are applied for real in runPreBounceOp.
   */
  private Vector staticEdits = new Vector();
  private String perlPath;

  public EditAfoBean(ResourceBundle dgBundle, PageInfo pageInfo, 
                   ConfigBean configBean, EMConnection repSess)
                   throws VxxStandbyException, SQLException
  {
    // initNeedPrimaryBounce reads origProtModeStr, which the base constructor sets up.
    // initAfoProps needs configInfo and currSess, and the titles need m_DGBundle, so these calls
    // must follow super.
    super(dgBundle, pageInfo, configBean, repSess);
    initNeedPrimaryBounce();
    initAfoProps(pageInfo);
    connectMgr = configBean.getConnMgr();
    HttpServletRequest req = m_pageInfo.getServletRequest();
    flashTitle = StandbyUtil.formatOEMTitle(req, getFlashHeader());
    obsTitle = StandbyUtil.formatOEMTitle(req, getObserverHeader());
    perlPath = RemoteCtrl.getOMSPerlPath(pageInfo);
  }

//
//  Initialize failover target, observer and timeout
//
  private void initAfoProps(PageInfo pageInfo)
                            throws VxxStandbyException
  {
    // Fails fast when there is no primary or the primary is not a discovered target, because later
    // steps dereference prmyInfo without checks.
    DBInfo dbInfo = configInfo.getPrimary();
                                                                                
    if (dbInfo == null)
      throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));
                                                                                
    prmyInfo = dbInfo.getDBTargetInfo(pageInfo);
    if (prmyInfo == null)
    { 
      Object[] objArr = new Object[1];
      objArr[0] = dbInfo.getName();
      throw new VxxStandbyException(StandbyUtil.getMessage("DB_NOT_DISCOVERED",
                                                      objArr,
                                                      m_DGBundle));
    }
    curTarget = configInfo.getAfoTarget();
    curObserver = configInfo.getAfoObserver();

    // The observer home is stored as the primary's GUIProperty2 by runPostBounceOp and is reloaded
    // here only when an observer is currently running.
    if (!StandbyUtil.checkEmpty(curObserver) &&
        !StandbyUtil.checkEmpty(dbInfo.getGProp2()))
      observerHome = dbInfo.getGProp2();

    // The threshold is kept as a string. "0" is the fallback passed to the property read, and
    // runPostBounceOp may rescale the value before writing it back.
    afoTimeout = configImpl.getPropertyUsingID(TIMEOUT_PROP, "0", currSess);
  }

//
//  Handle a dialog switch
//
  public String handleEvent(PageInfo pageInfo, String event)
                            throws VxxStandbyException, SQLException
  {
    // Opening the observer dialog first captures the failover target selected in the protection
    // table.
    if (event.equalsIgnoreCase(AFO_EDIT_OBSERVER))
    {
      getSelLogXPTModeList(pageInfo);
      return "database/dataguard/afoObserver";
    }
    else if (event.equalsIgnoreCase(AFO_CANCEL_OBSERVER))
    {
      // Cancelling discards the host and home typed in the dialog. A pending observer reset also
      // clears the forced restart that setResetObserver set.
      observerHost = origObsHost;
      observerHome = origObsHome;
      if (resetObserver)
      {
        resetObserver = false;
        restartObserver = false;
      }
      return editConfig(pageInfo);
    }
    else if (event.equalsIgnoreCase(AFO_SET_OBSERVER))
    {
      return setObserver(pageInfo);
    }
    else if (event.equalsIgnoreCase(AFO_CHANGE_MODE))
    {
      // Any mode other than ENABLED, including none, enables the stop-observer choice and
      // pre-selects it; enabling hides it and clears it.
      if (StandbyUtil.checkEmpty(newMode) || !newMode.equals("ENABLED"))
      {
        disableStopObserver = false;
        setStopObserver(true);
      }
      else
      {
        disableStopObserver = true;
        setStopObserver(false);
      }
      return "database/dataguard/editAfoMode";
    }
    return super.handleEvent(pageInfo, event);
  }

  public boolean getHasObserver()
  {
    if (!StandbyUtil.checkEmpty(curObserver))
      return true;
    return false;
  }

  public boolean getNoObserver()
  {
    return !getHasObserver();
  }

  public String getObserverButton()
  {
    return m_DGBundle.getString("AFO_OBSERVER_SET_OBSERVER");
  }

  public String getModeHeader()
  {
    return m_DGBundle.getString("AFO_EDIT_HEADER");
  }

  public String getConfigHeader()
  {
    return m_DGBundle.getString("AFO_CONFIG_HEADER");
  }

  public String getObserverTitle()
  {
    return obsTitle;
  }

  public String getObserverHeader()
  {
    return m_DGBundle.getString("AFO_OBSERVER_HEADER");
  }

  public String getConfirmHeader()
  {
    // newMode is null until setAfoMode runs, so the disable header is shown by default.
    if (!StandbyUtil.checkEmpty(newMode) && newMode.equals("ENABLED"))
      return m_DGBundle.getString("AFO_EDIT_CONF_HEADER_ENABLE");
    return m_DGBundle.getString("AFO_EDIT_CONF_HEADER_DISABLE");
  }

  public String getDownPrompt()
  {
    return m_DGBundle.getString("AFO_EDIT_CONF_DISABLE_PROMPT");
  }

  public String getFlashHeader()
  {
    return StandbyUtil.getMessage("AFO_FLASHBACK_HEADER", m_DGBundle);
  }

  public String getFlashTitle()
  {
    return flashTitle;
  }

  public String getPrmyFlashOffInfo()
  {
    return StandbyUtil.getMessage("AFO_FLASHBACK_DB_INFO", 
                             new Object[] {prmyInfo.targetName}, m_DGBundle);
  }

  public String getStbyFlashOffInfo()
  {
    return StandbyUtil.getMessage("AFO_FLASHBACK_DB_INFO", 
                             getDBArg(), m_DGBundle);
  }

  public String getPrmyFlashOnInfo()
  {
    return StandbyUtil.getMessage("AFO_FLASHBACK_ALREADY_ON", 
                             new Object[] {prmyInfo.targetName}, m_DGBundle);
  }

  public String getStbyFlashOnInfo()
  {
    return StandbyUtil.getMessage("AFO_FLASHBACK_ALREADY_ON", 
                             getDBArg(), m_DGBundle);
  }

  /**
   * Returns empty text when there is no observer. Note that getStopObserver consumes the mode and
   * stop flags as a side effect.
   */
  public String getDownInfo()
  {
    if (StandbyUtil.checkEmpty(curObserver))
      return "";
    if (getStopObserver())
      return StandbyUtil.getMessage("AFO_EDIT_CONF_DISABLE_INFO1",
                                    getHostArg(), m_DGBundle);
    return StandbyUtil.getMessage("AFO_EDIT_CONF_DISABLE_INFO2",
                                  getHostArg(), m_DGBundle);
  }

  /**
   * Chooses the enable confirmation text from the bounce need, the original protection mode string
   * ("3", "2" or other) and whether each database needs flashback. With mode "3" and both
   * databases needing flashback, for example, INFO3 is followed by INFO4 naming the target.
   */
  public String getUpInfo()
  {
    String res = "";
    if (getNeedPrimaryBounce())
    {
      if (origProtModeStr.equals("3"))
      {
        if (prmyFlash.needFlash)
          res = m_DGBundle.getString("AFO_EDIT_CONF_ENABLE_INFO3");
        else
          res = m_DGBundle.getString("AFO_EDIT_CONF_ENABLE_INFO1");
        if (stbyFlash.needFlash)
          res += (" " + 
                  StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_INFO4",
                                         getDBArg(), m_DGBundle));
      }
      else
      {
        res = m_DGBundle.getString("AFO_EDIT_CONF_ENABLE_INFO5");
        // This branch replaces INFO5 instead of appending to it.
        if (stbyFlash.needFlash)
          res = StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_INFO6",
                                       getDBArg(), m_DGBundle);
      }
    }
    else if (origProtModeStr.equals("2"))
    {
      if (stbyFlash.needFlash)
        res = StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_INFO4",
                                     getDBArg(), m_DGBundle);
    }
    else
    {
      res = m_DGBundle.getString("AFO_EDIT_CONF_ENABLE_INFO2");
      if (stbyFlash.needFlash)
        res += (" " + 
           StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_INFO4",
                                  getDBArg(), m_DGBundle));
    }
    return res;
  }

  public String getUpTip()
  {
    if (isNewObserver())
    {
      if (isObserverRestart())
        return StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_TIP_RESTART",
                                      getHostArg(), m_DGBundle);
      return StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_TIP",
                                    getHostArg(), m_DGBundle);
    }
    return null;
  }

  public String getAfoEditTip()
  {
    if (getNeedPrimaryBounce())
      return m_DGBundle.getString("AFO_EDIT_BOUNCE_TIP1");
    if (origProtModeStr.equals("1"))
      return m_DGBundle.getString("AFO_EDIT_BOUNCE_TIP3");
    return m_DGBundle.getString("AFO_EDIT_BOUNCE_TIP2");
  }

  /**
   * Tip precedence: setting a first observer, then restarting or moving one, then the generic tip
   * when there is no observer; otherwise null.
   */
  public String getObserverEditTip()
  {
    if (StandbyUtil.checkEmpty(curObserver) &&
        !StandbyUtil.checkEmpty(observerHost))
      return StandbyUtil.getMessage("AFO_CONFIG_OBSERVER_HOST_TIP_SET",
                                    getHostHomeArg(), m_DGBundle);
    if (isNewObserver())
    {
      if (isObserverRestart())
        return StandbyUtil.getMessage("AFO_CONFIG_OBSERVER_HOST_TIP_RESTART",
                                      getHostHomeArg(), m_DGBundle);
      return StandbyUtil.getMessage("AFO_CONFIG_OBSERVER_HOST_TIP_MOVE",
                                    new Object[] {curObserver, observerHome},
                                    m_DGBundle);
    }
    if (StandbyUtil.checkEmpty(curObserver))
      return m_DGBundle.getString("AFO_CONFIG_OBSERVER_HOST_TIP1");
    return null;
  }

  public String getObserverInfo()
  {
    if (getHasObserver())
      return StandbyUtil.getMessage("AFO_OBSERVER_INFO2",
                                    new String[] {curObserver}, m_DGBundle);
    return m_DGBundle.getString("AFO_OBSERVER_INFO1");
  }

  public String getDownTip()
  {
    return null;
  }

  public String getDbPrompt()
  {
    return m_DGBundle.getString("AFO_CONFIG_DB_HEADER");
  }

  public String getDbInfo()
  {
    return m_DGBundle.getString("AFO_CONFIG_UPGRADE_INFO1");
  }

  public String getBackEvent()
  {
    return "editAfoModeBack";
  }

  public String getHeader()
  {
    return m_DGBundle.getString("AFO_PROCESSING");
  }

  public String getPageName()
  {
    return "editAfoPage";
  }
    
  /**
   * A mode chosen on the page wins; otherwise the current broker mode is shown, defaulting to
   * DISABLED when empty.
   */
  public String getAfoMode()
  {
    if (newMode != null)
      return newMode;
    if (StandbyUtil.checkEmpty(curAfoMode))
      return "DISABLED";
    return curAfoMode;
  }

  public void setAfoMode(String afoMode)
  {
    modeSet = true;
    newMode = afoMode;
  }

  /**
   * Reading the flag resets both tracking flags. If setAfoMode ran without setStopObserver since
   * the last read, stop is forced to false, because only the mode was submitted. For example:
   * setAfoMode("DISABLED") alone, then a read, returns false.
   */
  public boolean getStopObserver()
  {
    if (modeSet && !stopSet)
      stopObserver = false;
    stopSet = false;
    modeSet = false;
    return stopObserver;
  }

  public void setStopObserver(boolean stop)
  {
    stopSet = true;
    stopObserver = stop;
  }

  public boolean getDisableStopObserver()
  {
    return disableStopObserver;
  }


  /**
   * Same pattern as getStopObserver. setObserverHost sets toSet, and if no restart value arrived
   * with it, restart reverts to false.
   */
  public boolean getRestartObserver()
  {
    if (toSet && !restartSet)
      restartObserver = false;
    restartSet = false;
    toSet = false;
    return restartObserver;
  }

  public void setRestartObserver(boolean restart)
  {
    restartSet = true;
    restartObserver = restart;
  }

  /**
   * Resetting an existing observer always implies restarting it, which in turn makes isNewObserver
   * true.
   */
  public void setResetObserver(boolean reset)
  {
    if (!StandbyUtil.checkEmpty(curObserver))
      setRestartObserver(true); // force observer bounce
    resetObserver = reset;
  }

  public boolean getShowRestartObserver()
  {
    return !StandbyUtil.checkEmpty(curObserver);
  }

  public String getAfoTimeout()
  {
    return afoTimeout;
  }

  public void setAfoTimeout(String timeout)
  {
    afoTimeout = timeout;
  }

  public String getTimeUnits()
  {
    return timeUnits;
  }

  public void setTimeUnits(String units)
  {
    timeUnits = units;
  }

  public boolean getIsAfo()
  {
    return true;
  }

  public String getCurrentObserverHost()
  {
    if (!StandbyUtil.checkEmpty(curObserver))
      return curObserver;
    return m_DGBundle.getString("NONE");
  }

  /**
   * Shows the edited host, else the current observer, else the "choose host" prompt text.
   */
  public String getObserverHost()
  {
    if (StandbyUtil.checkEmpty(observerHost))
    {
      if (!StandbyUtil.checkEmpty(curObserver))
        return curObserver;
      else
        return m_DGBundle.getString("AFO_CONFIG_OBSERVER_CHOOSE_HOST");
    }
    return observerHost;
  }

  /**
   * The prompt text itself is ignored as a value. The previous host is kept for cancel, and toSet
   * arms the restart reset in getRestartObserver.
   */
  public void setObserverHost(String host)
  {
    if (!host.equals(m_DGBundle.getString("AFO_CONFIG_OBSERVER_CHOOSE_HOST")))
    {
      origObsHost = observerHost;
      observerHost = host;
      toSet = true;
    }
  }

  /**
   * Same as setObserverHost but leaves toSet alone, so the restart choice is not reset by this
   * call.
   */
  public void _setObserverHost(String host)
  {
    if (!host.equals(m_DGBundle.getString("AFO_CONFIG_OBSERVER_CHOOSE_HOST")))
    {
      origObsHost = observerHost;
      observerHost = host;
    }
  }

  public String getObserverHome()
  {
    if (StandbyUtil.checkEmpty(observerHome))
    {
      return m_DGBundle.getString("AFO_CONFIG_OBSERVER_CHOOSE_HOME");
    }
    return observerHome;   
  }

  /**
   * Like setObserverHost, the "choose home" prompt is ignored and the prior home is kept for
   * cancel.
   */
  public void setObserverHome(String home)
  {
    if (!home.equals(m_DGBundle.getString("AFO_CONFIG_OBSERVER_CHOOSE_HOME")))
    {
      origObsHome = observerHome;
      observerHome = home;
    }
  }

  public String getEnableTip()
  {
    if (origProtModeStr.equals("2"))
      return m_DGBundle.getString("AFO_EDIT_ENABLED2");
    return m_DGBundle.getString("AFO_EDIT_ENABLED1");
  }

  /**
   * Builds the console path for the list-of-values page, carrying the configuration's target name
   * and type as query parameters.
   */
  public String getLovURL()
  {
    return new StringBuffer().append("/em/console/database/dataguard").
                  append("?target=").append(configBean.getTargetName()).
                  append("&type=").append(configBean.getTargetType()).toString();      
  }

  protected String getOverviewMsg()
  {
    return m_DGBundle.getString("AFO_UPDATED_COMPLETE");
  }

  protected String getOverviewMsgBounce()
  {
    return m_DGBundle.getString("AFO_UPDATED_BOUNCE_DB");
  }

// Primary Flashback Params

  public void setPrmyRecArea(String recArea)
  {
    prmyFlash.recArea = recArea;
  }

  public String getPrmyRecArea()
  {
    return prmyFlash.recArea;
  }

  public void setPrmyRecSize(String recSize)
  {
    prmyFlash.recSize = recSize;
  }

  public String getPrmyRecSize()
  {
    return prmyFlash.recSize;
  }

  public void setPrmyRecRetention(String recRet)
  {
    prmyFlash.recRetention = recRet;
  }

  public String getPrmyRecRetention()
  {
    return prmyFlash.recRetention;
  }

// Standby Flashback Params

  public void setStbyRecArea(String recArea)
  {
    stbyFlash.recArea = recArea;
  }

  public String getStbyRecArea()
  {
    return stbyFlash.recArea;
  }

  public void setStbyRecSize(String recSize)
  {
    stbyFlash.recSize = recSize;
  }

  public String getStbyRecSize()
  {
    return stbyFlash.recSize;
  }

  public void setStbyRecRetention(String recRet)
  {
    stbyFlash.recRetention = recRet;
  }

  public String getStbyRecRetention()
  {
    return stbyFlash.recRetention;
  }

// Flashback props

  public boolean getNeedPrmyFlash()
  {
    return prmyFlash.needFlash;
  }

  public boolean getNeedStbyFlash()
  {
    return stbyFlash.needFlash;
  }

  public boolean getPrmyUsingRecArea()
  {
    return prmyFlash.usingRecArea;
  }

  public boolean getStbyUsingRecArea()
  {
    return stbyFlash.usingRecArea;
  }

  public String getPrmySizeUnits()
  {
    return prmyFlash.sizeUnits;
  }

  public void setPrmySizeUnits(String units)
  {
    prmyFlash.sizeUnits = units;
  }

  public String getStbySizeUnits()
  {
    return stbyFlash.sizeUnits;
  }

  public void setStbySizeUnits(String units)
  {
    stbyFlash.sizeUnits = units;
  }

  public String getPrmyRetentionUnits()
  {
    return prmyFlash.retentionUnits;
  }

  public void setPrmyRetentionUnits(String units)
  {
    prmyFlash.retentionUnits = units;
  }

  public String getStbyRetentionUnits()
  {
    return stbyFlash.retentionUnits;
  }

  public void setStbyRetentionUnits(String units)
  {
    stbyFlash.retentionUnits = units;
  }

  /**
   * Fills one database's flashback form defaults from its current parameters. The area and size
   * come from an existing recovery destination; otherwise the size is suggested from the database
   * size and the area is left for the user.
   */
  private void initFlashParams(EMConnection conn, FlashStruct flash)
                               throws SQLException
  {
    String recArea = conn.getDatabaseParameter(DB_RECOVERY_FILE_DEST);
    if (!StandbyUtil.checkEmpty(recArea))
    {
      // The DB already has a recovery dest: use it and its size in MB.
      //
      flash.recArea = recArea;
      flash.usingRecArea = true;
      String recSize =
             conn.getDatabaseParameter(DB_RECOVERY_FILE_DEST_SIZE);
      if (!StandbyUtil.checkEmpty(recSize))
      {
        // The size is treated as bytes and truncated to whole MB, for example 2147483648 becomes
        // "2048". sizeUnits stays at its default M.
        long num = (long)(Long.parseLong(recSize)/Math.pow(2,20));
        flash.recSize = Long.toString(num);
      }
    }
    else
    {
      // just fill in size (twice the database size, in MB), leave null for area.
      //
      String[] vals = StandbyUtil.executeQuery(conn,
                                               CreateJob10g.DB_SIZE_QUERY);
      if (vals != null && vals.length == 1)
      {
        if (vals[0] != null)
        {
          // Suggests twice the size returned by DB_SIZE_QUERY, taken as bytes and converted to MB.
          // For example 1073741824 gives "2048".
          long retSize = (long)(2.0*(Long.parseLong(vals[0])/Math.pow(2,20)));
          flash.recSize = Long.toString(retSize);
        }
      }
    }
    String retention =
           conn.getDatabaseParameter(DB_FLASHBACK_RETENTION_TARGET);
    if (!StandbyUtil.checkEmpty(retention))
    {
      // The retention target is taken as minutes. Whole hours are shown in the default HR unit,
      // for example 1440 becomes "24" HR. Anything else stays in minutes, for example 90 stays
      // "90" MIN.
      long time = Long.parseLong(retention);
      long rem = time%60;
      if (rem == 0)
        time = time/60; // convert to hours
      else
        flash.retentionUnits = MINUTES; // keep as minutes
      flash.recRetention = Long.toString(time);
    }
  }

  /**
   * Validates the observer chosen in the dialog and continues to editOK. Any error returns to the
   * observer page with a message.
   */
  private String setObserver(PageInfo pageInfo)
                             throws VxxStandbyException, SQLException
  {
    OracleConnection conn = StandbyUtil.getRepConnection(pageInfo);
    // A home is required whenever an observer would be started: no current observer, a different
    // host, or a restart. A home without a host is also rejected.
    if ((!StandbyUtil.checkEmpty(observerHost) &&
         StandbyUtil.checkEmpty(observerHome)	&&
         (StandbyUtil.checkEmpty(curObserver) || 
          !StandbyUtil.isSameHost(curObserver,observerHost) ||
          restartObserver)) ||
        (StandbyUtil.checkEmpty(observerHost) &&
         !StandbyUtil.checkEmpty(observerHome)))
    {
      processError(pageInfo, m_DGBundle.getString("AFO_CONFIG_NO_OBSERVER_ERR"));
      return "database/dataguard/afoObserver";
    }
    OraclePreparedStatement ps = null;
    OracleResultSet rs = null;
    try
    {
      // Only a newly started observer is checked against the repository; an unchanged observer
      // skips the host and home lookup.
      if (isNewObserver())
      {
        hostInfo = StandbyTargetService.getHostTargetInfo(conn, observerHost);
        if (hostInfo == null)
        {
          processError(pageInfo,
                       StandbyUtil.getMessage("HOST_NOT_DISCOVERED",
                                              new Object[] {observerHost},
                                              m_DGBundle));
          return "database/dataguard/afoObserver";
        }
        ps = (OraclePreparedStatement)conn.prepareStatement(OHOME_SQL1);
        ps.setString(1, hostInfo.targetName);
        rs = (OracleResultSet)ps.executeQuery();
        boolean gotit = false;
        while (rs.next())
        {
          // The first installed home that matches by StandbyUtil.pathMatch, with the isArchNT
          // result for the host OS passed in, is enough.
          if (StandbyUtil.pathMatch(rs.getString(1),
                                    observerHome,
                                    StandbyUtil.isArchNT(hostInfo.OS) ))
          {
            gotit = true;
            break;
          }
        }
        if (!gotit)
        {
          // Closes the first query's resources before reusing ps and rs; the finally block closes
          // whichever pair is open last.
          JDBCUtil.close(ps, rs);
          ps = (OraclePreparedStatement)conn.prepareStatement(OHOME_SQL2);
          ps.setString(1, hostInfo.targetName);
          ps.setString(2, observerHome);
          rs = (OracleResultSet)ps.executeQuery();
          if (rs.next())
          {
          }
          else
          {
            processError(pageInfo,
                StandbyUtil.getMessage("AFO_CONFIG_OHOME_ERR",
                                       new Object[] {observerHome, observerHost},
                                       m_DGBundle));
            return "database/dataguard/afoObserver";
          }
        }
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    // The cluster of the observer host is only looked up when the primary or the failover target
    // belongs to a cluster.
    String clusterName = null;
    if (prmyInfo.ClusterName != null || 
        (afoEMTargetInfo != null && afoEMTargetInfo.ClusterName != null))
    {
      clusterName = ClusterUtil.getParent(pageInfo, observerHost, "host");
    }
    // When a first observer is placed on the primary's host, the target's host, or a cluster
    // shared with either, a warning is attached to the request, but the edit still proceeds.
    if (StandbyUtil.checkEmpty(curObserver) &&
        (StandbyUtil.isSameHost(observerHost, prmyInfo.hostName) 				||
	 (afoEMTargetInfo != null && 
          StandbyUtil.isSameHost(observerHost, afoEMTargetInfo.hostName))	|| 
         (clusterName != null && prmyInfo.ClusterName != null && 
          prmyInfo.ClusterName.equals(clusterName)) ||
         (afoEMTargetInfo != null && afoEMTargetInfo.ClusterName != null && 
          afoEMTargetInfo.ClusterName.equals(clusterName))			))
    {
      warnInfo.put("mainText",
                    StandbyUtil.getMessage("AFO_CONFIG_OBSERVER_HOST_TIP_WARN",
                                            m_DGBundle));
      pageInfo.getServletRequest().setAttribute("warnings", warnInfo);
    }
    return editOK(pageInfo);
  }

//
//  See if flashback is needed on either database.
//  If yes, go to a dialog and prompt for the values. 
//
  private String checkFlashback(PageInfo pageInfo)
                                throws VxxStandbyException, SQLException
  {
  // A pure observer reset never needs flashback, so the dialog is skipped.
  if (resetObserver)
    return null;
  EMConnection prmyConn = connectMgr.getConnection(prmyInfo.targetName);
  EMConnection stbyConn = connectMgr.getConnection(afoEMTarget);
  if (prmyConn != null && stbyConn != null)
  {
    // Records each database's db_domain on its target info; setupStaticReg appends it to the
    // static service name.
    String dbDomain = prmyConn.getDatabaseParameter("db_domain");
    if (!StandbyUtil.checkEmpty(dbDomain))
      prmyInfo.DBDomain = dbDomain;
    dbDomain = stbyConn.getDatabaseParameter("db_domain");
    if (!StandbyUtil.checkEmpty(dbDomain))
      afoEMTargetInfo.DBDomain = dbDomain;
    String[] prmyVals = StandbyUtil.executeQuery(prmyConn,
                                                 FLASH_CHECK_SQL);
    if (prmyVals != null && prmyVals.length == 1)
    {
      if (prmyVals[0] != null)
      {
        // Only the primary's flashback need forces a primary bounce. A standby that needs
        // flashback is shut down and restarted through shutdownStandby and startupStandby instead.
        if (prmyVals[0].equals("NO"))
        {
          prmyFlash.needFlash = true;
          bouncePrimaryDB = true;
          checkPrimaryMasterEMDInstance(configInfo.getPrimary());
          initFlashParams(prmyConn, prmyFlash);
        }
        String[] stbyVals = StandbyUtil.executeQuery(stbyConn,
                                                     FLASH_CHECK_SQL);
        if (stbyVals != null && stbyVals.length == 1)
        {
          if (stbyVals[0] != null)
          {
            if (stbyVals[0].equals("NO"))
            {
              stbyFlash.needFlash = true;
              initFlashParams(stbyConn, stbyFlash);
              checkStandbyMasterEMDInstance(afoTargetInfo);
            }
            // Returns the flashback page when either database must be changed, or null to continue
            // the confirmation. Unexpected query results fall through to an internal error.
            if (prmyFlash.needFlash || stbyFlash.needFlash)
              return flashPage;
            else
              return null;
          }
        }
      }
    }
    throw new VxxStandbyException(StandbyUtil.getMessage("INTERNAL_ERROR",
                                                         m_DGBundle));
  }
  // Reached when either database connection cannot be obtained.
  throw new VxxStandbyException(StandbyUtil.getMessage("NO_CONNECTION_ERROR",
                                                         m_DGBundle));
  }

  protected String editOK(PageInfo pageInfo)
                           throws VxxStandbyException, SQLException
  {
    // special case: 
    // set to enable mode on a disabled configuration
    //
    if (curAfoMode.equalsIgnoreCase("DISABLED"))
    {
      newMode = "ENABLED";
    }
    if (newMode.equalsIgnoreCase("ENABLED"))
    {
      // The upgrade path sees protection mode "2" during editConfig. If that path fails, the real
      // mode is restored before the exception propagates.
      configInfo.setCurProtectionMode("2");
      try
      {
        return editConfig(pageInfo);
      }
      catch (VxxStandbyException expt)
      {
        configInfo.setCurProtectionMode(configInfo.getProtectionMode());
        throw expt;
      }
    }
    else
    {
      return editConfirmDowngrade(pageInfo);
    }
  }

  protected boolean mustDisableAfo()
  {
    return false;
  }

  /**
   * Handles two kinds of submission. The flashback page validates the recovery settings; the main
   * page validates the threshold and, on an observer reset, the observer itself. Then come the
   * base-class confirmation, credential checks, the flashback check and the one-time static
   * registration check.
   */
  protected String editConfirmUpgrade(PageInfo pageInfo)
                                throws VxxStandbyException, SQLException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    boolean failed = false;
    OracleConnection conn = StandbyUtil.getRepConnection(pageInfo);
    confInfo.put("titleText", m_DGBundle.getString("INFORMATION"));

    if (pageName != null && pageName.equals(flashPage))
    {
      StandbyTargetInfo[] hArr = {prmyInfo, afoEMTargetInfo};
      FlashStruct[] fArr = {prmyFlash, stbyFlash};
      String[] dbArr = {"prmy", "stby"};
      // Checks the primary and then the failover target; index i pairs the target info, flashback
      // data and field prefix.
      for (int i=0; i<2; i++)
      {
        FlashStruct f = fArr[i];
        StandbyTargetInfo dbInfo = hArr[i];
        try
        {
          if (f.needFlash)
          {
            // Each field is marked as the error before its check and unmarked once all checks
            // pass. A thrown exception therefore leaves the failing field marked for the page. For
            // example, "2" with unit G is checked as 2147483648 bytes.
            messageTypes.put(dbArr[i] + "RecSize", "error");
            verifyLong(adjustValueByUnit(f.recSize, checkSizeUnits(f.sizeUnits)));
            messageTypes.put(dbArr[i] + "RecRetention", "error");
            verifyLong(adjustValueByUnit(f.recRetention, f.retentionUnits));
            messageTypes.clear();
            // The directory and space checks run only for a new area that does not start with "+".
            // An existing recovery area or a "+"-prefixed value skips them, and an empty new area
            // is an error.
            if (!f.usingRecArea &&
                (StandbyUtil.checkEmpty(f.recArea) || !f.recArea.startsWith("+")))
            {
              if (StandbyUtil.checkEmpty(f.recArea))
              {
                messageTypes.put(dbArr[i] + "RecArea", "error");
                throw new VxxStandbyException(m_DGBundle.getString(
                                              "INVALID_VALUE"));
              }
              String[] creds = 
              configBean.getHostCredMgr().getCredentialsException(dbInfo.hostName);
              String ret = DGVerify.validateDir(pageInfo, f.recArea, 
                                                dbInfo.hostName, creds[0], creds[1], 
                                                configBean.getLocale(), m_DGBundle);
              // A non-null result from validateDir marks the directory to be created by
              // runPreBounceOp and adds a warning keyed by the path.
              if (ret != null)
              {
                f.needDir = true;
                confInfo.put(f.recArea, m_DGBundle.getString(
                                                    "AFO_FLASHBACK_DIR_WARN"));
              }
              DGVerify.checkSpace(pageInfo, f.recArea, f.recSize,
                                  dbInfo.hostName, creds[0], creds[1], 
                                  configBean.getLocale(), m_DGBundle,
                                  f.sizeUnits);
            }
          }
        }
        catch (VxxStandbyException expt)
        {
          failed = true;
          // Leaves the flashback page with the field markers and message; the finally block keeps
          // messageTypes intact because failed is set.
          req.setAttribute("messageTypes", messageTypes);
          processError(pageInfo, expt.getMessage());
          return flashPage;
        }
        finally
        {
          if (!failed)
            messageTypes.clear();
        }
      }
    }
    else
    {
      if (StandbyUtil.checkEmpty(afoTimeout))
      {
        processError(pageInfo, m_DGBundle.getString("AFO_CONFIG_NO_TIMEOUT_ERR"));
        return editConfig(pageInfo);
      }
      // In minutes the threshold must be an integer, since runPostBounceOp multiplies it by 60. In
      // seconds the value is not parsed here.
      if (MINUTES.equals(timeUnits))
      {
        try
        {
          Integer.parseInt(afoTimeout);
        }
        catch (NumberFormatException expt)
        {
          processError(pageInfo, m_DGBundle.getString("INVALID_VALUE"));
          return editConfig(pageInfo);
        }
      }
      if (resetObserver)
      {
        // An observer reset revalidates the observer. Its error page is swapped for the config
        // page so the message shows there.
        String errForward = setObserver(pageInfo);
        if (errForward.equals("database/dataguard/afoObserver"))
          return editConfig(pageInfo);
      }
    }
    String retval = super.editConfirmUpgrade(pageInfo);
    if (req.getAttribute("errors") != null)
      return retval;
    // Each credential check that fails redirects to a login page and returns "", and the login
    // returns to editConfirmUpgrade. The observer check must come after setObserver has set
    // hostInfo.
    if (!getPrimaryNodeCreds(pageInfo, "editConfirmUpgrade"))
      return "";
    if (!getNodeCreds(pageInfo, "editConfirmUpgrade", afoTargetInfo))
      return "";
    if (isNewObserver() && !getObserverNodeCreds(pageInfo))
      return "";
    // The flashback check is skipped when the submission came from the flashback page, because
    // those values were just validated.
    if (pageName == null || (pageName != null && !pageName.equals(flashPage)))
    {
      String newForward = checkFlashback(pageInfo);
      if (newForward != null)
        return newForward;
    }
	if (!checkStatic)
	{
      //
      // check for static listener registration on the primary and the
      // failover target.
      //
      DBInfo[] dbArr = {configInfo.getPrimary(), afoTargetInfo};
      // For each of the primary and the failover target, finds the TNS admin location. Either
      // needed listener edits are queued without applying them, or a warning is recorded when the
      // location is missing or cannot be read.
      StandbyTargetInfo[] hArr = {prmyInfo, afoEMTargetInfo};
      for (int i=0; i<hArr.length; i++)
      {
        StandbyTargetInfo hinfo = hArr[i];
        String[] netArgs = {hinfo.targetName};
        try
        {
          String[] creds =
            configBean.getHostCredMgr().getCredentialsException(hinfo.hostName);
          String TNSAdmin = DGVerify.getTNSAdmin(conn, hinfo.oHome, hinfo.hostName,
                                                 creds[0], creds[1],
                                                 configBean.getLocale());
          if (!StandbyUtil.checkEmpty(TNSAdmin))
          {
            EditStruct eInfo = new EditStruct(dbArr[i], hinfo, creds, TNSAdmin);
            setupStaticReg(conn, eInfo, false);
          }
          else
            confInfo.put(hinfo.targetName, 
            StandbyUtil.getMessage("AFO_CONFIG_STATIC_REG_WARN", netArgs, m_DGBundle));
        }
        catch (Exception expt)
        {
          StandbyUtil.logger.error("EditAfoBean:editConfirmUpgrade(): listener retrieval failed for database "+hinfo.targetName);
          confInfo.put(hinfo.targetName, 
          StandbyUtil.getMessage("AFO_CONFIG_STATIC_REG_WARN", netArgs, m_DGBundle));
        }
        checkStatic = true;
      }
    }
    // Warnings are only attached when something besides the title entry is present.
    if (confInfo.size() > 1)
      req.setAttribute("info", confInfo);
    return retval;
  }

  /**
   * When doit is false, only detects whether the listener lacks the static "<unique
   * name>_DGMGRL[.domain]" service and queues the edit; runPreBounceOp calls again with doit true
   * to install it. For example, unique name sales with domain dom gives sales_DGMGRL.dom.
   */
  private void setupStaticReg(OracleConnection conn, EditStruct eInfo,
                   boolean doit)
                   throws VxxStandbyException, SQLException
  {
    try
    {
      // For a cluster database, each instance gets its own service name from its own unique name,
      // but the domain comes from the database-level target info. One warning and one queued edit
      // cover all instances.
      if (eInfo.dbinfo.isRAC())
      {
        Vector tnsVec = ConnectionUtil.cleanupInstanceList(eInfo.dbinfo,
                                                     eInfo.stbyinfo, configBean);
        String tnsName = null;
        boolean warn = false;
        for (int j=0; j<tnsVec.size(); j++)
        {
          InstanceInfo iInfo = (InstanceInfo)tnsVec.elementAt(j);
          String iHost = iInfo.getHostName();
          String sid = iInfo.getSid();
          StandbyTargetInfo dbTarget = StandbyTargetService.getDBTargetInfo(conn,
                                             iHost, sid, "oracle_database");
          // An undiscovered instance aborts the whole check; editConfirmUpgrade's catch turns that
          // into a static registration warning.
          if (dbTarget == null)
          {
            Object[] objArr = new Object[1];
            objArr[0] = sid;
            throw new VxxStandbyException(StandbyUtil.getMessage("INSTANCE_NOT_DISCOVERED",
                                                      objArr,
                                                      m_DGBundle));
          }
          String emServiceID = dbTarget.DBUniqueName + "_DGMGRL";
					if(!StandbyUtil.checkEmpty(eInfo.stbyinfo.DBDomain))
							emServiceID += ("." +  eInfo.stbyinfo.DBDomain);
          EditNetworkFiles editor = new EditNetworkFiles(conn, dbTarget.hostName,
                                             eInfo.creds[0], eInfo.creds[1], 
                                             dbTarget.oHome, emServiceID,
                                             dbTarget.SID, eInfo.netloc, 
                                             configBean.getLocale(), m_DGBundle);
          if (editor.addStaticService())
          {
            if (doit)
              editor.installListenerFile(conn);
            else
              warn = true;
          }
        }
        if (warn)
        {
          Object[] objArr = new Object[2];
          objArr[0] = eInfo.stbyinfo.targetName;
          objArr[1] = eInfo.netloc;
          confInfo.put(eInfo.stbyinfo.targetName, 
                       StandbyUtil.getMessage("AFO_CONFIG_RAC_STATIC_REG_WARN",
                                              objArr, m_DGBundle));
          staticEdits.add(eInfo);
        }
      }
      else
      {
        String emServiceID = eInfo.stbyinfo.DBUniqueName + "_DGMGRL";
				if(!StandbyUtil.checkEmpty(eInfo.stbyinfo.DBDomain))
							emServiceID += ("." +  eInfo.stbyinfo.DBDomain);
        EditNetworkFiles editor = new EditNetworkFiles(conn, eInfo.stbyinfo.hostName, 
                                             eInfo.creds[0], eInfo.creds[1], 
                                             eInfo.stbyinfo.oHome, emServiceID,
                                             eInfo.stbyinfo.SID, eInfo.netloc, 
                                             configBean.getLocale(), m_DGBundle);
        if (editor.addStaticService())
        {
          if (doit)
            editor.installListenerFile(conn);
          else
            staticEdits.add(eInfo);
        }
      }
    }
    catch (ConfigException expt)
    {
      // Network configuration failures are rethrown as the bean's own exception type.
      throw new VxxStandbyException(expt.getMessage());
    }
  }

  protected boolean getOmfSRLs()
  {
    return true;
  }

//
//  Applies pending static listener edits and the flashback settings,
//  and queues the broker stop/start and flashback SQL around the bounce.
//
  protected void runPreBounceOp()
                               throws VxxStandbyException, SQLException
  {
    // An observer reset changes neither listeners nor flashback.
    if (resetObserver)
      return;
    Enumeration keys = staticEdits.elements();
    while (keys.hasMoreElements())
    {
      EditStruct eInfo = (EditStruct)keys.nextElement();
      setupStaticReg(repSess, eInfo, true);
    }
    String[] creds =
       configBean.getHostCredMgr().getCredentialsException(prmyInfo.hostName);
    String[] sCreds =
       configBean.getHostCredMgr().getCredentialsException(afoEMTargetInfo.hostName);
    EMConnection prmyConn = connectMgr.getConnection(prmyInfo.targetName);    
    EMConnection stbyConn = connectMgr.getConnection(afoEMTarget);    
    DGCredentialsMgr mgr = configBean.getDBCredMgr();
    // The same pre and post SQL arrays are registered for each database that needs flashback, so
    // the broker is stopped before the bounce, and flashback is enabled and the broker started
    // after it.
    String[] preSql = {STOP_BROKER};
    String[] postSql = {ENABLE_FLASHBACK, START_BROKER};
    if (prmyFlash.needFlash)
    {
      if (prmyFlash.needDir)
        DGVerify.mkDir(repSess, prmyFlash.recArea, prmyInfo.hostName, 
                                           creds[0], creds[1], configBean.getLocale());
      if (!prmyFlash.usingRecArea)
      {
        // The size is reparsed to normalize it and then suffixed with the unit, for example "0010"
        // with M becomes "10M". The area is quoted with embedded quotes doubled, for example o'x
        // becomes 'o''x'.
        StandbyUtil.setParameterBoth(prmyConn, DB_RECOVERY_FILE_DEST_SIZE,
                                     Long.toString(Long.parseLong(prmyFlash.recSize)) +
                                     checkSizeUnits(prmyFlash.sizeUnits));
        StandbyUtil.setParameterBoth(prmyConn, DB_RECOVERY_FILE_DEST,
                                 "'" + prmyFlash.recArea.replace("'", "''") + "'");
      }
      // Retention is stored in minutes, so a value in HR is multiplied by 60, for example "24" HR
      // becomes 1440.
      StandbyUtil.setParameterSpfile(prmyConn, DB_FLASHBACK_RETENTION_TARGET, 
            Long.toString(adjustValueByUnit(prmyFlash.recRetention,prmyFlash.retentionUnits)));
      mgr.addPreSql(prmyInfo.targetName, preSql);
      mgr.addPostSql(prmyInfo.targetName, postSql);
    }
    if (stbyFlash.needFlash)
    {
      if (stbyFlash.needDir)
        DGVerify.mkDir(repSess, stbyFlash.recArea, afoEMTargetInfo.hostName, 
                                           sCreds[0], sCreds[1], configBean.getLocale());
      if (!stbyFlash.usingRecArea)
      {
        StandbyUtil.setParameterBoth(stbyConn, DB_RECOVERY_FILE_DEST_SIZE,
                                     Long.toString(Long.parseLong(stbyFlash.recSize)) +
                                     checkSizeUnits(stbyFlash.sizeUnits));
        StandbyUtil.setParameterBoth(stbyConn, DB_RECOVERY_FILE_DEST,
                                 "'" + stbyFlash.recArea.replace("'", "''") + "'");
      }
      StandbyUtil.setParameterSpfile(stbyConn, DB_FLASHBACK_RETENTION_TARGET, 
            Long.toString(adjustValueByUnit(stbyFlash.recRetention, stbyFlash.retentionUnits)));
      mgr.addPreSql(afoEMTarget, preSql);
      mgr.addPostSql(afoEMTarget, postSql);
    }
  }

  protected void runPostBounceOp() throws VxxStandbyException, SQLException
  {
    if (!resetObserver)
    { 
      // Setting a different failover target is preceded by disabling fast-start failover; the
      // requested mode is reapplied below.
      if ((StandbyUtil.checkEmpty(curTarget) || !afoTarget.equals(curTarget)))
      {
        if (StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("EditAfoBean:runPostBounceOp(): setting new target db to "+afoTarget);
        setNewAfoMode("DISABLED");
        configImpl.setDBProperty(configInfo.getPrimary(), TARGET_PROP,
                                 afoTarget, configInfo.getPrimary().getDBObjectID());
      }
    }
    // The property is written in seconds, so minutes are scaled, for example "2" MIN becomes
    // "120". The rescaled value stays in afoTimeout.
    if (timeUnits.equals(MINUTES))
      afoTimeout = Integer.toString(Integer.parseInt(afoTimeout)*60);
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditAfoBean:runPostBounceOp(): setting timeout to "+afoTimeout);
    configImpl.setConfigProperty(TIMEOUT_PROP, afoTimeout);
    if (!resetObserver)
      setNewAfoMode(newMode);
    // A new or restarted observer: any running observer is stopped, the new one is started on
    // observerHost against the primary's address, and its home is saved as GUIProperty2 for
    // initAfoProps to reload.
    if (isNewObserver())
    {
      nextStep();
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("EditAfoBean:runPostBounceOp(): stopping observer");
      configImpl.stopObserver();
      String[] dbCreds =
         configBean.getDBCredMgr().getCredentialsException(prmyInfo.targetName);
      String[] hostCreds =
        configBean.getHostCredMgr().getCredentialsException(observerHost);
      String netloc = prmyInfo.TNSAddress;
      // For a cluster primary, the address of the master EMD instance is used when that instance
      // resolves to a target; otherwise the primary's own address stays.
      if (prmyInfo.targetType.equals("rac_database"))
      {
        // RAC primary: use the address of the master EMD instance, if known.
        InstanceInfo iInfo = configInfo.getPrimary().getMasterEMDInfo();
        StandbyTargetInfo dbTarget = (StandbyTargetInfo)null;
        if (iInfo != null)
        {
          dbTarget = StandbyTargetService.getDBTargetInfo(repSess,
                        iInfo.getHostName(), iInfo.getSid(), "oracle_database", null);
          if (dbTarget != null)
            netloc = dbTarget.TNSAddress;
        }
      }
      RemoteCtrl.startObserver(perlPath, repSess, hostInfo, hostCreds, dbCreds,
                               netloc, observerHome, m_DGBundle);
      configImpl.setDBProperty(configInfo.getPrimary(), "GUIProperty2",
                               observerHome, configInfo.getPrimary().getDBObjectID());
    }
    // The final step is a waiting period of six calls to sleep(10).
    nextStep();
    int n = 6;
    for (int i=0; i<n; i++)
      sleep(10);
  }

  private boolean isNewObserver()
  {
    // Precedence makes restartObserver alone enough. Otherwise an observer is new when a host is
    // chosen and either no observer runs or it runs on a different host.
    return ((!StandbyUtil.checkEmpty(observerHost) &&
            StandbyUtil.checkEmpty(curObserver)) ||
            (!StandbyUtil.checkEmpty(observerHost) &&
            !StandbyUtil.checkEmpty(curObserver) &&
            !StandbyUtil.isSameHost(curObserver,observerHost) ||
            restartObserver));
  }

  private boolean isObserverRestart()
  {
    // True only for a restart requested on the host where the observer already runs.
    return (restartObserver && !StandbyUtil.checkEmpty(observerHost) &&
            !StandbyUtil.checkEmpty(curObserver)             &&
            StandbyUtil.isSameHost(curObserver,observerHost) );
  }

//
//  Sets the new failover mode; on a failed disable, offers the force disable
//  link. Stops the observer if requested.
//
  protected String editDowngrade(PageInfo pageInfo)
                                 throws VxxStandbyException, SQLException
  {
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditAfoBean:editDowngrade()");
    try
    {
      setNewAfoMode(newMode);
    }
    catch (VxxStandbyException expt)
    {
      // Only a failed disable shows the force-disable link and stops here without touching the
      // observer. Other failures continue with the observer handling below.
      if (newMode.equals("DISABLED"))
      {
        HttpServletRequest req = pageInfo.getServletRequest();
        Hashtable urlHash = new Hashtable();
        String displayName = m_DGBundle.getString("AUTO_FAILOVER_FORCE_DISABLE");
        urlHash.put(displayName, ParamUtil.appendParams(
         "/em/console/database/dataguard?event=afoForceDisable","target,type", req));
        Hashtable infoHash = new Hashtable();
        infoHash.put(displayName, m_DGBundle.getString("AUTO_FAILOVER_FORCE_DISABLE_MSG"));
        infoHash.put("mainText", expt.getMessage());
        req.setAttribute("errorUrls", urlHash);
        req.setAttribute("errors", infoHash);
        return "database/dataguard/dataguardConfig"; 
      }
    }
    if (getStopObserver())
    {
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("EditAfoBean:editDowngrade(): stopping observer");
      configImpl.stopObserver();
      // Clearing GUIProperty2 keeps initAfoProps from reloading the home of a stopped observer.
      configImpl.setDBProperty(configInfo.getPrimary(), "GUIProperty2",
                               "", configInfo.getPrimary().getDBObjectID());
    }
    return "database/dataguard/dataguardConfig"; 
  }

  protected DBInfo getStbyReconnInfo()
  {
    return afoTargetInfo; 
  }

  public boolean getShowMaxProtInfo()
  {
    return false;
  }

  public boolean getSupportedDB()
  {
    return false;
  }

  public String getConfirmMsg()
  {
    if (curAfoMode.equals(newMode))
      return StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_PROMPT2", m_DGBundle);
    else
      return StandbyUtil.getMessage("AFO_EDIT_CONF_ENABLE_PROMPT",
                                    getDBArg(), m_DGBundle);
  }

  public String getDescription()
  {
    return StandbyUtil.getMessage("AFO_SHORT_DESC", getDBArg(), m_DGBundle);
  }

  /**
   * The array size must match the entries added below. For example, a new protection mode, a new
   * observer and a primary bounce with standby flashback give 6 steps: SRLs, protmode, restart,
   * enable, start observer, waiting.
   */
  protected String[] initSteps()
  {
    int add = 3; // create SRLs, enable, waiting
    if (isNewProtMode()) add++;
    if (isNewObserver()) add++;
    if (getNeedPrimaryBounce() || stbyFlash.needFlash) add++; // bounce step
    String[] retSteps = new String[add];
    int i = 0;
    retSteps[i++] = m_DGBundle.getString("PM_STEP_CREATE_SRLS");
    if (isNewProtMode())
      retSteps[i++] = m_DGBundle.getString("PM_STEP_PROTMODE");
    // The bounce step label depends on which databases restart. Primary and standby together give
    // the restart label, the primary alone gives the bounce label, and the standby alone gives the
    // standby bounce label.
    if (getNeedPrimaryBounce())
    {
      if (stbyFlash.needFlash)
        retSteps[i++] = m_DGBundle.getString("SO_STEP_RESTART");
      else
        retSteps[i++] = m_DGBundle.getString("PM_STEP_BOUNCE");
    }
    else if (stbyFlash.needFlash)
    {
      retSteps[i++] = m_DGBundle.getString("PM_STEP_BOUNCE_STBY");
    }
    retSteps[i++] = m_DGBundle.getString("AFO_STEP_ENABLE");
    if (isNewObserver())
      retSteps[i++] = m_DGBundle.getString("AFO_STEP_START_OBSERVER");
    retSteps[i++] = m_DGBundle.getString("PM_STEP_WAITING");
    return retSteps;
  }

  private Object[] getHostArg()
  {
    String observer = getObserverHost();
    Object[] objArr = new Object[1];
    objArr[0] = observer;
    return objArr;
  }

  private Object[] getHostHomeArg()
  {
    Object[] objArr = new Object[2];
    objArr[0] = getObserverHost();
    objArr[1] = getObserverHome();
    return objArr;
  }

  private Object[] getDBArg()
  {
    Object[] objArr = new Object[1];
    objArr[0] = afoEMTarget;
    return objArr;
  }

  protected String getNoSupportErr()
  {
    return m_DGBundle.getString("AFO_CONFIG_UPGRADE_ERR");
  }

  public String getNonSupportTip()
  {
    return m_DGBundle.getString("AFO_CONFIG_UPGRADE_NONSUPPORT_TIP");
  }

  /**
   * Protection mode string "3" requires a primary bounce and a check of its master EMD instance.
   * checkFlashback may also set the flag later.
   */
  protected void initNeedPrimaryBounce()
                         throws VxxStandbyException, SQLException
  {
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditAfoBean:needPrimaryBounce()");
    if (origProtModeStr.equals("3"))
    {
      bouncePrimaryDB = true;
      checkPrimaryMasterEMDInstance(configInfo.getPrimary());
    }
    else
      bouncePrimaryDB = false;
  }

//
//  obtains the selected standby target name for LOV return.
//
  protected Vector getSelLogXPTModeList(PageInfo pageInfo)
                                       throws VxxStandbyException
  {
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditAfoBean:getSelLogXPTModeList()");
    HttpServletRequest req = pageInfo.getServletRequest();
    Vector returnList = new Vector();
    DataProtectionTable dataProtectionTable = configBean.getDataProtectionTable();
    // With no row selected, an empty list is returned and the target fields keep their previous
    // values. Otherwise the selected row sets all four target fields that the later steps read.
    String selected =  req.getParameter("dataProtectionTable:selected");
    if(selected==null)
      return returnList;
    int selectedInd = Integer.parseInt(selected);
    afoTargetInfo = dataProtectionTable.getSelectedDBInfo(selectedInd);
    dataProtectionTable.setSelectedIndex(selectedInd);
    if (afoTargetInfo == null)
      throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));
    afoEMTargetInfo = afoTargetInfo.getDBTargetInfo(pageInfo);
    if (afoEMTargetInfo == null)
      throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));
    afoTarget = afoTargetInfo.getBrokerName();
    afoEMTarget = afoEMTargetInfo.targetName;
    returnList.add(afoEMTarget);
    return returnList;
  }

//
//  Checks for host credentials on the observer node; if none are found,
//  redirects to the login page for the observer host.
//
  protected boolean getObserverNodeCreds(PageInfo pageInfo)
                        throws VxxStandbyException, SQLException
  {
    pageInfo.getServletRequest();
    String cHost = observerHost;
    DGCredentialsMgr credMgr = configBean.getHostCredMgr();
    // Credentials are accepted when stored for the observer host, or when the observer shares the
    // primary's or the target's host and home and that database's host credentials exist.
    if (credMgr.getCredentials(cHost) != null)
      return true;
    else if (prmyInfo.hostName.equals(hostInfo.targetName) &&
             prmyInfo.oHome.equals(observerHome) &&
             configBean.getHostCredMgr().
               getCredentials(configInfo.getPrimary(), configBean, false) != null)
      return true;
    else if (afoEMTargetInfo.hostName.equals(hostInfo.targetName) &&
             afoEMTargetInfo.oHome.equals(observerHome) &&
             configBean.getHostCredMgr().
               getCredentials(afoTargetInfo, configBean, false) != null)
      return true;
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditAfoBean:getObsNodeCreds() redirecting to dglogin page");
    String descr = StandbyUtil.getMessage("AFO_OBSERVER_LOGIN_MSG", 
                                            new Object[] {observerHost}, m_DGBundle);
    // Otherwise the flow redirects to a login for the observer host that returns to
    // editConfirmUpgrade, and false stops the caller.
    String url = ConnectionUtil.setupObserverNodeLogin(pageInfo, configBean, cHost,
                                                       "editConfirmUpgrade", descr);
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("EditAfoBean:getObsNodeCreds() url="+url);
    StandbyUtil.setPageForward(pageInfo, new PageForward(url, true));
    return false;
  }

  //
  //  if we need flashback, shutdown standby around the bounce.
  //
  protected void _bounceDatabase(DBInfo dbInfo, String action)
                                 throws SQLException, VxxStandbyException
  {
    // The standby is shut down before the primary bounce and started after it; both calls do
    // nothing unless the standby needs flashback.
    shutdownStandby();
    super._bounceDatabase(dbInfo, action);
    startupStandby();
  }

  protected TableInfo runBrokerOp()
                                  throws VxxStandbyException
  {
    // After the base broker operation the standby is shut down when it needs flashback, so that it
    // restarts with flashback enabled.
    TableInfo retval = super.runBrokerOp();
    shutdownStandby();
    return retval; 
  }

  private void shutdownStandby()
                               throws VxxStandbyException
  {
    if (stbyFlash.needFlash)
    {
      try
      {
        // Wraps runDBOp on the failover target with argument 0; startupStandby passes 1.
        runDBOp(afoTargetInfo, 0);
      }
      catch (SQLException expt)
      {
        throw new VxxStandbyException(expt.getMessage());
      }
    }
  }

  protected void startupStandby()
                               throws VxxStandbyException, SQLException
  {
    if (stbyFlash.needFlash)
    {
      runDBOp(afoTargetInfo, 1);
      // The standby bounce has its own step only when the primary does not bounce, so only then is
      // a step advanced here.
      if (!getNeedPrimaryBounce())
        nextStep();
    }
  }

  protected int getWaitMask()
  {
    return 3353;
  }

  /**
   * Rejects negative values.
   */
  private void verifyLong(long num)
                          throws VxxStandbyException
  {
    int flag = 1;
    try
    {
      if (num < 0) flag = 2;
      else flag = 0;
    }
    catch (Exception expt) {}
    if (flag != 0)
      throw new VxxStandbyException(m_DGBundle.getString("INVALID_VALUE"));
  }

  /**
   * Only the exact codes "M" and "G" are accepted for sizes.
   */
  private String checkSizeUnits(String unit)
                                throws VxxStandbyException
  {
    if (!MB.equals(unit) && !GB.equals(unit))
      throw new VxxStandbyException(m_DGBundle.getString("INVALID_VALUE"));
    return unit;
  }

  /**
   * Converts hours to minutes and MB or GB to bytes; any other unit, such as MIN, returns the
   * number unchanged. For example "3" G gives 3221225472. A non-numeric value throws
   * NumberFormatException.
   */
  private long adjustValueByUnit(String val, String unit)
  {
    long num = Long.parseLong(val);
    if (unit.equals(HOURS))
      return num*60;
    if (unit.equals(MB))
      return num*(long)Math.pow(2,20);
    if (unit.equals(GB))
      return num*(long)Math.pow(2,30);
    return num;
  }

  /**
   * Per-database flashback state. needFlash comes from the FLASHBACK_ON check, usingRecArea from
   * an existing recovery destination, and needDir from directory validation. Sizes default to MB
   * and retention to hours.
   */
  private class FlashStruct
  {
    public boolean usingRecArea;
    public boolean needDir;
    public boolean needFlash;
    public String recArea;
    public String recSize;
    public String recRetention;
    public String sizeUnits = MB;
    public String retentionUnits = HOURS;
  }

  /**
   * Queued static listener edit: the database and its target info, the host credentials, and the
   * TNS admin location that is passed on as netloc.
   */
  private class EditStruct
  {
    public DBInfo dbinfo;        
    public StandbyTargetInfo stbyinfo;
    public String[] creds;
    public String netloc;

    EditStruct(DBInfo dbinfo, StandbyTargetInfo stbyinfo,
         String[] creds, String netloc)
    {
      this.dbinfo = dbinfo;
      this.stbyinfo = stbyinfo;
      this.creds = creds;
      this.netloc = netloc;
    }
  }

}
