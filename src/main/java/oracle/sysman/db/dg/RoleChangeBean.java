/*
 * Drives a Data Guard role change, either switchover or failover, from the checks through the
 * broker move to a refresh of the monitored targets. The static factory picks the concrete bean
 * from a role string, and the constructor registers alert logs for both sites and reads the
 * fast-start failover (AFO) target. preChecks validates the session and the standby, and may queue
 * a warning and set the disableAFO flag. runBrokerOp later consumes that flag before calling
 * doMove on the ConfigImpl, so initDoMove must run before runBrokerOp. roleChangeCompleted starts
 * an RCThread that refreshes target metrics on a private connection, then marks processing done
 * without waiting for it.
 */
package oracle.sysman.db.dg;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.DGConnectionMgr;
import oracle.sysman.db.dg.util.DGCredentialsMgr;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public abstract class RoleChangeBean extends StateBean 
{
    private static ConnectionFactory s_connFactory = new ConnectionFactory();

    /**
     * setEvents runs this statement when create is true and SET_EVENTS_OFF otherwise, so the two
     * must name the same event.
     */
    private static final String SET_EVENTS_ON = "alter session set events '10165 trace name context forever'";
    private static final String SET_EVENTS_OFF = "alter session set events '10165 trace name context off'";
    protected static final int SWITCHOVER = 1;
    protected static final int FAILOVER   = 2;
    
    /**
     * Passed as the event argument to both ConnectionUtil login setup calls; nothing in this class
     * assigns it.
     */
    protected String mEvent;
    protected DBInfo       prmySite;
    protected DBInfo       stbySite;
    /**
     * Null until set. needStbyLogin dereferences it, and RCThread copies it and dereferences it
     * unconditionally, so it must be set before either is used.
     */
    protected StandbyTargetInfo stbyInfo = null;
    /**
     * May stay null; RCThread then skips all primary-side metric work.
     */
    protected StandbyTargetInfo prmyInfo = null;
    protected DGCredentialsMgr hostCredMgr;
    protected DGCredentialsMgr dbCredMgr;
    protected DGConnectionMgr m_connectMgr;
    
    /**
     * Exposed through inProgress()/setInProgress(); roleChangeCompletedMsg resets it to false.
     */
    private boolean inProgress;
    /**
     * Keys are warning headings and values are message texts; preChecks fills it and getWarning
     * reshapes it for display.
     */
    protected Hashtable mWarning = new Hashtable();
    protected InstanceInfo masterEMDInstance = null;
    /**
     * Looked up once in the constructor and copied into each RCThread, which opens its private
     * connection from it.
     */
    private ConnectionService connSrv = null;

    protected String afoTarget;
    /**
     * Set by preChecks when the AFO target differs from the new primary; runBrokerOp clears it
     * once the mode is updated, so the update happens only once.
     */
    protected boolean disableAFO;
    /**
     * Mode written by runBrokerOp; only the default "DISABLED" value also stops the observer
     * first.
     */
    protected String disableAFOMode = "DISABLED";
    protected boolean afoEnabled;
    
    public RoleChangeBean(ResourceBundle res , 
                          PageInfo       pi,
                          DBInfo         prmySite,
                          DBInfo         stbySite,
                          EMConnection   con,
                          ConfigBean     ci)
    {
        // The superclass takes the config bean before the connection, unlike this constructor's
        // argument order.
        super(res,pi,ci,con);
        setShowCancel(false);
        showAlertLogs(true);

        // Either lookup may return null; the matching target name then stays null when its alert
        // log is registered.
        StandbyTargetInfo stbyTarget = stbySite.getDBTargetInfo(pi);
        StandbyTargetInfo prmyTarget = prmySite.getDBTargetInfo(pi);

        String prmyTargetName = null;
        String stbyTargetName = null;
        if (stbyTarget != null)
        {
            stbyTargetName = stbyTarget.targetName;
        }
        if (prmyTarget != null)
        {
            prmyTargetName = prmyTarget.targetName;
        }
        
        // Add the alert log for both the sites
        setAlertLogTarget(prmySite, prmyTargetName);
        setAlertLogTarget(stbySite, stbyTargetName);

        
        // Fields are assigned after the alert logs are set up, which uses the constructor
        // arguments directly.
        this.prmySite   = prmySite;
        this.stbySite   = stbySite;
        this.configBean = ci;
        this.currSess   = con;

        //get AFO target name
        afoTarget = configBean.getConfig().getAfoTarget();

        // The service is looked up by the ConnectionService class name; classForName turns a
        // missing class into NoClassDefFoundError.
        connSrv = (ConnectionService)ServiceUtil.getService(pi.getServletContext(), classForName("oracle.sysman.emSDK.svc.conn.ConnectionService").getName());
    }
    
    // Returns the bean that does a role change.
    // role should be "switchover" or "failover".                               
    static public RoleChangeBean getRoleChangeBean(ResourceBundle res, 
                                                   PageInfo       pi,
                                                   String         stbyKey,
                                                   EMConnection   con,
                                                   ConfigBean     ci,
                                                   String         role)
    {
        // Only "switchover", in any letter case, selects SwitchoverBean; every other value,
        // including a misspelling, yields a FailoverBean. A null role throws NullPointerException.
        if (role.equalsIgnoreCase("switchover"))
        {
            return new SwitchoverBean(res, 
                                      pi,
                                      ci.getConfig().getPrimary()   ,
                                      ci.getConfig().getDB(stbyKey) ,
                                      con, ci);
        }
        else
        {
            return new FailoverBean(res, 
                                    pi,
                                    ci.getConfig().getPrimary()   ,
                                    ci.getConfig().getDB(stbyKey) ,
                                    con, ci);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////
    // Abstract methods
    //

    protected abstract boolean isFailover();
    // For failover, true if user selected apply all logs.
    // For switchover, undefined.
    protected abstract boolean getContext(); 
    
    /**
     * configImpl and configInfo must already exist; initDoMove builds configImpl.
     */
    protected TableInfo runBrokerOp()
        throws VxxStandbyException
    {
        if (disableAFO)
        {
            configBean.getConfig();
            // With mode "DISABLED" the observer is stopped before the mode is written; any other
            // mode is written without stopping it.
            if (disableAFOMode.equals("DISABLED"))
                configImpl.stopObserver();
            configInfo.setAfoMode(disableAFOMode);
            configImpl.updateAfoMode(configInfo);
            disableAFO = false;
        }
        
        // The standby site is the move target; the subclass decides failover versus switchover and
        // the apply-all-logs flag.
        return configImpl.doMove(stbySite, isFailover(), getContext());
    }
    
    
    // Create a config implementation in  prep for the move. Also,
    // figure out and save the 'bounce' primary in the config bean.
    public void initDoMove()
    {
        // Runs before ConfigImpl is built on currSess, which runBrokerOp then uses for the move.
        getRepSession();
        this.configImpl = new ConfigImpl(currSess, m_DGBundle);

        // If we're in MaxProtection mode, the new master will be the
        // to-be new primary.
        if (configBean.getCurProtectionMode().equals("3"))
        {
            if (StandbyUtil.logger.isDebugEnabled())
                StandbyUtil.logger.debug(
                    "RoleChangeBean: setting new primary site " +
                    "for fast startup  = " + stbySite.getName());
            // bouncePrimarySite holds the standby's name, not a DBInfo.
            configBean.bouncePrimarySite = stbySite.getName();
        }
    }

    public void setConnMgr(DGConnectionMgr connMgr)
    {
        m_connectMgr = connMgr;
    }

    // Set a couple of events for faster switchover.
    void setEvents(boolean create, EMConnection con)
        throws SQLException 
    {
        if (StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug(
                "RoleChangeBean: setEvents: " + create);

        // A null connection makes this a no-op after logging, with no SQL run and no exception.
        if (con == null) return;

        if (create)
        {
            con.executeDDL(SET_EVENTS_ON);
        }
        else
        {
            con.executeDDL(SET_EVENTS_OFF);
        }
    }

    public void setHostCredMgr(DGCredentialsMgr credMgr) 
    {
        hostCredMgr = credMgr;
    }

    public void setDBCredMgr(DGCredentialsMgr dbMgr) 
    {
        dbCredMgr = dbMgr;
    }
   
    public boolean inProgress()
    {
        return inProgress;
    }

    public void setInProgress(boolean inProgress)
    {
        this.inProgress = inProgress;
    }

    // Whether we're doing physical standby RC.
    public boolean isPhysicalRC()
    {
        // Decided solely by the standby site's type.
        if (StandbyUtil.isPhysical(stbySite)) 
            return true;
        else return false;
    }

    // Refreshes the target metrics in the background and marks the role change done.
    public void roleChangeCompleted(String settingsString)
    {
        // Metric refresh runs on its own thread so the completion message is set at once; failures
        // in that thread are only logged.
        RCThread rt = new RCThread(this);
        Thread t = new Thread(rt);
        t.start();
        roleChangeCompletedMsg(settingsString);
    }

    // Sets the completion message and marks processing done.
    public void roleChangeCompletedMsg(String settingsString)
    {
        setCompletionMsg(settingsString);
        // Processing is marked done before inProgress is cleared.
        setProcessingDone();
        setInProgress(false);
    }

    ///////////////////////////////////////////////////////////////////////

    public void processRequestParams(PageInfo pageInfo)
    {
        setPageInfo(pageInfo);
    }

    // This routine will return the modification done in preChecks
    public Hashtable getWarning()
    {
        // Returns null when preChecks queued nothing. A single entry is re-keyed to "mainText",
        // dropping its heading; several entries keep their headings. "titleText" is then added,
        // e.g. one AUTO_FAILOVER entry becomes {mainText, titleText}. A second call sees two
        // entries and only re-puts titleText, so repeat calls give the same result.
        if (!mWarning.isEmpty())
        {
            if (mWarning.size() == 1)
            {
                //Remove the customized title text
                String warn = (String)mWarning.keys().nextElement();
                Hashtable<String, String> mWarningNew = new Hashtable<String, String>();
                mWarningNew.put("mainText", (String)mWarning.get(warn));
                mWarning = mWarningNew;
            }
            
            mWarning.put("titleText", m_DGBundle.getString("WARNING"));
            return mWarning;
        }
        return null;
    }
    
    // Returns true only for a 102 config with an AFO target set
    protected boolean checkAFOTarget()
    {
        // 102 and afotarget is empty implies that observer is not configured
        if (configBean.getConfig().is102())
        {
            // checkEmpty false means an AFO target name is present, which for a 102 config means
            // an observer is configured.
            if (!StandbyUtil.checkEmpty(afoTarget))
                return true;
            else
                return false;
        }
        else
        {
            return false;
        }
    }

    public void preChecks(EMConnection condb)
        throws VxxStandbyException
    {
        // Throws an exception if the user is not SYSDBA. Since this
        // exception is handled by the calling page, just throwing
        // this exception should do it
        StandbyUtil.checkSysdbaRole(condb,m_DGBundle);
        
        // Either of these standby error numbers stops the role change with the reinstate-required
        // message before any AFO check.
        if (stbySite.getErrorNum().equals("16795") || stbySite.getErrorNum().equals("16661"))
            throw new VxxStandbyException(m_DGBundle.getString("REINSTATE_REQ"));
        
        // Warn the user that AFO will be disabled.
        if (checkAFOTarget() && !afoTarget.equals(stbySite.getBrokerName()) )
        {
            String sargs[] = new String[] {afoTarget};	    
            mWarning.put( StandbyUtil.getMessage("AUTO_FAILOVER", m_DGBundle), 
                          StandbyUtil.getMessage("SWITCHOVER_AFO_DISABLE_WARNING", sargs, m_DGBundle));
            // Picked up later by runBrokerOp, which writes disableAFOMode.
            disableAFO = true;
            afoEnabled = true;
        }
    }
    
    public abstract String getIntroMsg();

    public abstract String getConfirmMsg();

    public abstract String getConfirmTitle();

    public abstract String getConfirmHeader();

    public abstract String getPage();

    public abstract String getHostLoginMsg(DBInfo site);

    public StandbyTargetInfo getStbyInfo(PageInfo pageInfo)
    {
        return stbySite.getDBTargetInfo(pageInfo);
    }

    // Returns the standby database.
    public DBInfo getStbyDBInfo()
    {
        return stbySite;
    }

    public boolean needStbyLogin() 
        throws SQLException
    {
        // Requires stbyInfo to be set, since its targetType is read directly.
        return ConnectionUtil.needDBLogin(m_pageInfo, configBean, standbyTarget,
                                          stbyInfo.targetType,
                                          true);
    }

    public boolean needPrmyLogin()
        throws SQLException
    {
        // In this class a primary database login is never required.
        return false;
    }

    public boolean needPrmyNodeCreds()
    {
        return false;
    }

    public boolean needStbyNodeCreds()
    {
        // True when the host credentials manager holds no credentials for the standby site.
        return configBean.getHostCredMgr().getCredentials(stbySite,configBean) == null;
    }

    public String setupRequiredDBLogin() throws VxxStandbyException, SQLException
    {
        // Null tells the caller there is no login page to redirect to.
        return null;
    }

    public void mustConnectThruStandby()
        throws VxxStandbyException
    {
        return;
    }

    public String setupBounceDBLogin() throws SQLException, VxxStandbyException
    {
        return null;
    }

    protected String setupDBLogin(boolean needStby, boolean needPrmy)
        throws VxxStandbyException, SQLException
    {
        // Null means neither site needs database credentials, so no redirect.
        if (!needStby && !needPrmy) return null;

        // Jump to the dglogin page if we need user creds to the database(s)
        if (StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug(
                "DataguardController.setupDBLogin: redirecting to dglogin page");

        // db is the database the login is set up for
        DBInfo db = prmySite;
        // When both sites need a login, the standby gets it; one call sets up only one login.
        if (needStby) db = stbySite;

        return ConnectionUtil.setupDBLogin(m_pageInfo, configBean, db, mEvent, false);
    }


    public String setupNodeLogin()
        throws VxxStandbyException, SQLException
    {
        // In this class needPrmyNodeCreds is always false, so the host-match shortcut below only
        // applies if it returns true.
        boolean needPrmyNc = needPrmyNodeCreds();
        boolean needStbyNc = needStbyNodeCreds();

        // If the nodes are the same for both primary and standby,
        // we only need check one.
        if (needPrmyNc && needStbyNc &&
            StandbyUtil.hostMatch(prmySite.getHostName(),
                                  stbySite.getHostName()))
            needStbyNc = false;

        // E.g. both sites need creds and the hosts match: needStbyNc becomes false, so the primary
        // login is set up once for the shared host.
        if (!needPrmyNc && !needStbyNc)
            return null;

        DBInfo db = prmySite;
        if (needStbyNc) db = stbySite;

        // The host login message is built for whichever site was chosen.
        return ConnectionUtil.setupNodeLogin(m_pageInfo, configBean, db, mEvent, getHostLoginMsg(db));
    }

    // Prepares the move, then reconnects through the apply instance.
    // Note the logins should have been done before calling this method.
    public void reConnectThruApplyInst()
        throws VxxStandbyException, SQLException
    {
        // initDoMove runs first so configImpl and any bounce site are set before reconnecting.
        initDoMove();

        reConnectThruApplyInst(prmySite, stbySite);
    }

    public void checkMasterEMDInstance()
        throws VxxStandbyException, SQLException
    {
         // Nothing is checked unless at least one of the two sites is RAC.
         if (!stbySite.isRAC() && !prmySite.isRAC())
         {
             return;
         }
         StandbyUtil.getRepConnection(m_pageInfo);
		 // The standby is checked before the primary.
		 checkStandbyMasterEMDInstance(stbySite);
		 checkPrimaryMasterEMDInstance(prmySite);
    }

    /**
     * Inner class, so run() reads m_DGBundle from the enclosing bean. The fields are a snapshot
     * taken at construction, and later changes to the bean are not seen.
     */
    public class RCThread implements Runnable {        
        RoleChangeBean bean;
        StandbyTargetInfo stbyInfo = null;
        StandbyTargetInfo prmyInfo = null;
        private ConnectionService connSrv = null;
        
        public RCThread(RoleChangeBean bean)
        {
            this.bean    = bean;
            this.connSrv = bean.connSrv;
            this.prmyInfo = bean.prmyInfo;
            this.stbyInfo = bean.stbyInfo;
        }
        
        public void run()
        {
            OracleConnection conn = null;

            try
            {
                if(StandbyUtil.logger.isDebugEnabled())
                    StandbyUtil.logger.debug("Starting RC Thread...");
                
                // A private connection is used so the refresh does not share the page's session;
                // it is closed in the finally block.
                conn = this.connSrv.getPrivateConnection();
                // Action to be taken on primary
                if (prmyInfo != null)
                {
                    // First check the monitoring creds for primary target
                    StandbyTargetService.checkMonitoringCreds(conn, prmyInfo.targetName,
                                                              prmyInfo.targetType, stbyInfo.targetName,
                                                              stbyInfo.targetType, m_DGBundle);
                    // Clear off the metrics on the primary target
                    StandbyTargetService.clearMetrics(conn, prmyInfo.targetName,
                                                      prmyInfo.targetType, false, StandbyUtil.getMessage("SWITCHOVER", m_DGBundle),
                                                      m_DGBundle);
                    // The monitoring-creds check above also reads stbyInfo, so the primary branch
                    // needs stbyInfo set as well.
                    StandbyTargetService.reevaluateMetric(conn, "Response", prmyInfo.targetName,
                                                          prmyInfo.targetType);
                    StandbyTargetService.updateDynamicProperties(conn, prmyInfo.targetName,
                                                                 prmyInfo.targetType, m_DGBundle);
                    StandbyTargetService.clearMetricErrors(conn, prmyInfo.targetName, prmyInfo.targetType);
                    
                }
                
                // Action to be taken on standby
                StandbyTargetService.clearMetrics(conn, stbyInfo.targetName,
                                                  stbyInfo.targetType, false, StandbyUtil.getMessage("SWITCHOVER", m_DGBundle),
                                                  m_DGBundle);
                // The standby gets the same clear, re-evaluate and update steps as the primary,
                // plus the dataguard metric below.
                StandbyTargetService.reevaluateMetric(conn, "Response", stbyInfo.targetName,
                                                      stbyInfo.targetType);
                StandbyTargetService.updateDynamicProperties(conn, stbyInfo.targetName,
                                                             stbyInfo.targetType, m_DGBundle);
                // Evaluate dataguard metrics for standby
                StandbyTargetService.reevaluateMetric(conn, "dataguard", stbyInfo.targetName,
                                                      stbyInfo.targetType);
                // Metric errors are cleared last, after the metrics were re-evaluated.
                StandbyTargetService.clearMetricErrors(conn, stbyInfo.targetName, stbyInfo.targetType);
                
                if(StandbyUtil.logger.isDebugEnabled())
                {
                    StandbyUtil.logger.debug("RC Thread...Completed");
                }
            }
            catch(Exception ex)
            {
                // Failures are only logged; the completion message was already set by the caller
                // thread.
                StandbyUtil.logger.error("RoleChangeBean.roleChangeCompleted: Error occurred trying to refresh metrics "+ex.getMessage());
            }
            catch(Throwable t)
            {
                // Errors as well as exceptions are caught so nothing escapes the background
                // thread.
                StandbyUtil.logger.error("RoleChangeBean.roleChangeCompleted: Error occurred trying to refresh metrics "+t.toString());
            }
            finally
            {
                try
                {
                    // Close failures are ignored so cleanup never throws from the thread.
                    if(conn != null)
                    {
                        JDBCUtil.close(conn);
                        conn = null;
                    }
                }
                catch(Exception e) { }
            }
        }
    }

    // Loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static Class classForName(String className)
    {
        Class theClass = null;
        try
        {
            theClass = Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            // A checked ClassNotFoundException is turned into an Error, so the constructor need
            // not declare it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return theClass;
    }
}
