package oracle.sysman.db.dg;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.RemoteCtrl;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class FailoverBean extends RoleChangeBean
{

    protected final static int FAILTYPE_COMPLETE = 1;

    protected final static int FAILTYPE_IMMEDIATE = 2;

    //
    // Private members
    //

    private int m_failoverType = FAILTYPE_COMPLETE;

    private boolean showTip;

    // 
    // 'bounceReq' indicates that the new primary must be restarted as part
    // of the failover.  It is false for logical standbys and true for
    // physical standbys before 10.2.  For physical 10.2 standbys it is true
    // only if v$dataguard_stats reports that the standby has been open.
    //
    private boolean bounceReq;

    // session to the old primary, if it is reachable
    private EMConnection m_primarySession = null;

    // for setting referance of the current login user name
    private String m_credsUserName = null;

    /**
     * Description of the method
     *  This class represents the failover page. 
     *  @param rs the resource bundle
     *  @param pageInfo the PageInfo class
     *  @param standbyInfo the standby info class
     *  @param primaryInfo the primary info class
     *  @param conn EM connection
     *  @param confBean config bean
     * 
     */
    public FailoverBean(ResourceBundle rs, PageInfo pageInfo, DBInfo standbyInfo,
            DBInfo primaryInfo, EMConnection conn, ConfigBean confBean)
    {
        super(rs, pageInfo, standbyInfo, primaryInfo, conn, confBean);
        setRefreshType(MEDIUM);
        mEvent = "failover";

        m_credsUserName = LoginUtil.getUserName(pageInfo.getServletRequest());        

        // disableAFOMode must be set to FORCE_DISABLED to avoid dependencies on
        // the primary or on the alias to the primary.
        disableAFOMode = "FORCE_DISABLED";
    }

    /**
     * Returns true if this is a failover
     * @return boolean
     */
    protected boolean isFailover()
    {
        return true;
    }

    /**
     * Returns true for complete failovers
     * @return boolean true if a complete failover is done
     */
    protected boolean getContext()
    {
        // Any value other than FAILTYPE_COMPLETE, including FAILTYPE_IMMEDIATE or an unknown
        // number passed to setFailoverType, yields false here.
        return ((m_failoverType == FAILTYPE_COMPLETE) ? true : false);
    }

    /**
     * Returns the standby IDs.
     * @return String[] array of standby objectIDs
     */
    protected String[] getWaitIDs()
    {
        return new String[] { stbySite.getDBObjectID() };
    }

    /**
     * Performs the failover operation.
     */
    protected void execute()
    {
        // The order matters. The old primary is stopped before the broker failover runs, and the
        // new primary is restarted before the code waits for Data Guard to return to a normal
        // state.
        if (StandbyUtil.logger.isDebugEnabled())
        {
            StandbyUtil.logger.debug("FailoverBean.execute: starting failover...");
        }
        try
        {
            // shutdown the primary (if it is accessible).
            checkPrimary();
            // handle failover
            handleBrokerOp();
            // bounce old standby/new primary if using physical standby.
            if (!stbySite.is10i())
            {
                if (isPhysicalRC())
                {
                    if (StandbyUtil.logger.isDebugEnabled())
                    {
                        StandbyUtil.logger.debug("FailoverBean::execute(): bouncing old standby/new primary");
                    }
                    bounceDatabase(stbySite, "");
                }
            }
            // bounce database if required
            if (bounceReq())
            {
                // This only advances the progress display to the restart step. It matches the
                // extra label that initSteps adds when bounceReq is true.
                nextStep(); // bounce
            }
            // sleep a few seconds to give DB time to
            // restart (if it was bounced).
            sleep(15);            

            // wait for database to come back up and DR
            // state to become normal.
            handleWaitForDR();

            // waiting for dataguard
            nextStep();
            roleChangeCompleted(StandbyUtil.getMessage("FO_SUCCESS", m_DGBundle));
        }
        catch (SQLException e)
        {
            errors.put("mainText", e.getMessage());
            roleChangeCompletedMsg(e.getMessage());
        }
        catch (VxxStandbyException e)
        {
            errors.put("mainText", e.getMessage());
            roleChangeCompletedMsg(e.getMessage());
        }
        catch (Throwable t)
        {
            String s = t.getMessage();
            if (s == null) s = t.toString();
            errors.put("mainText", s);
            StringWriter sw = new StringWriter(1000);
            t.printStackTrace(new PrintWriter(sw));
            StandbyUtil.logger.error(sw.toString());
            roleChangeCompletedMsg(s);
        }
    }

    /**
     * Shutts down/aborts the primary database before failover if possible
     **/
    void checkPrimary()
    {
        try
        {
            // The session is null when the primary was unreachable or could not be shut down from
            // here, which means getWarning set it to null. In that case the primary is left alone.
            if (m_primarySession == null) return;
            if (StandbyUtil.logger.isDebugEnabled())
            {
                StandbyUtil.logger.debug("FailoverBean.checkPrimary: >>>> shutting down (abort) primary database! ");
            }
            // When automatic failover is enabled, an immediate shutdown is used; otherwise the
            // primary is aborted. Any exception is only logged, so the failover goes on even if
            // the shutdown fails.
            if (afoEnabled)
            {
                RemoteCtrl.shutdownDB(repSess, configBean.getConfig().getPrimary(), configBean,
                        m_credsUserName, "immediate", null, m_DGBundle,
                        configBean.getDBStatePerlPath());
            } else
            {
                RemoteCtrl.shutdownDB(repSess, configBean.getConfig().getPrimary(), configBean,
                        m_credsUserName, "abort", null, m_DGBundle,
                        configBean.getDBStatePerlPath());
            }
            m_primarySession.close();
        }
        catch (Exception e)
        {
            StandbyUtil.logger.error("Failover.checkPrimary: Exception " + e.getMessage());
        }
    }

    /**
     * Description of the method
     *  
     * @param ft the failover type
     * 
     */
    void setFailoverType(int ft)
    {
        m_failoverType = ft;
    }

    /**
     * Description of the method
     *  
     * @return     The failoverType value
     * 
     */
    int getFailoverType()
    {
        return m_failoverType;
    }


    //
    // Abstract method implementations
    //

    /**
     * Gets the header attribute of the FailoverBean object
     * 
     * @return The header value
     */
    public String getHeader()
    {
        return m_DGBundle.getString("FO_PROCESSING");
    }

    /**
     * Gets the description attribute of the FailoverBean object
     * 
     * @return The description value
     */
    public String getDescription()
    {
        Object[] args = { standbyTarget };
        return MessageFormat.format(m_DGBundle.getString("FO_DESCRIPTION"), args);
    }

    /**
     * Computes whether the new primary must be restarted during failover.
     */
    public void getBounceReq()
    {
        if (!isPhysicalRC())
        { // logical standby
            bounceReq = false;
            return;
        }
        if (!stbySite.is102())
        { // pre-10.2
            bounceReq = true;
            return;
        }
        // From here on the result depends on the query. If there is no row, a null value, any
        // value other than "Y", or a SQLException, bounceReq stays false.
        bounceReq = false;
        // physical 10.2 standbys don't require a bounce when the standby has not
        // been open yet.
        String sql = new String("select value from v$dataguard_stats where name='standby has been open'");
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            ps = currSess.prepareStatement(sql);
            rs = ps.executeQuery();
            String value = null;
            // Only the first row is read. Any further rows are ignored.
            if (rs.next())
            { // only one row
                value = rs.getString(1);
            }
            if (value != null && value.equals("Y"))
            { // has been open
                bounceReq = true;
                if (StandbyUtil.logger.isDebugEnabled())
                {
                    StandbyUtil.logger.debug("FailoverBean.getBounceReq(): bounce is required for failover.");
                }
            } // else false;
        }
        catch (SQLException e)
        {
            StandbyUtil.logger.error("Failover.bounceReq: Exception " + e.getMessage());
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
    }
    

    /**
     * Getter for 'bounceReq' flag
     * @return the bounceReq value
    */
    public boolean bounceReq()
    {
        return bounceReq;
    }


    /**
     * Gets the stepStrings attribute of the FailoverBean object. These are the
     * labels of the progress steps.
     * 
     * @return The stepStrings value
     */
    protected String[] initSteps()
    {
        // The array holds the failover step, an optional restart step and the waiting step, so its
        // size is 3 when a bounce is required and 2 otherwise. getBounceReq must run before this,
        // or the flag is still false and the restart label is left out.
        int NIDX = bounceReq() ? 3 : 2;
        String[] s = new String[NIDX];
        NIDX = 0; // reset NIDX to point at first entry.

        s[NIDX++] = m_DGBundle.getString("FO_STEP_FO");
        if (bounceReq()) s[NIDX++] = m_DGBundle.getString("FO_STEP_RESTART");
        // NIDX is not incremented here because the waiting label is always the last entry, at
        // index 1 or 2.
        s[NIDX] = m_DGBundle.getString("FO_STEP_WAITING");
        return s;
    }

    /**
     * Method getDestination. Gets the destination of forward when the operation
     * completes.
     * 
     * @return String - the destination
     */
    public String getDestination()
    {
        return "/console/database/dataguard";
    }

    /**
     * Method getPageName.
     *  
     * @return String - the name of the processing page
     * 
     */
    public String getPageName()
    {
        return "failoverProcPage";
    }

    //
    // Overridden methods
    //

    /**
     * Method preChecks. Performs the basic checks for the failover (for
     * example, checking that an apply instance exists for RAC standbys).
     * 
     * @param conn
     *                EMConnection of the standby.
     * @throws VxxStandbyException
     *                 if there are any problems.
     */
    public void preChecks(EMConnection conn) throws VxxStandbyException
    {
        super.preChecks(conn);
        // For RAC standbys the target info comes from the instance that is actually applying redo.
        // Having no apply instance is a hard error.
        if (stbySite.isRAC())
        {
            InstanceInfo instInfo = stbySite.getActualApplyInstanceInfo();
            if (instInfo == null)
                throw new VxxStandbyException(StandbyUtil.getMessage("NO_APPLY_INST", this
                        .m_DGBundle));

            stbyInfo = instInfo.getDBTargetInfo(m_pageInfo);
        } else stbyInfo = stbySite.getDBTargetInfo(m_pageInfo);

        if (stbyInfo == null)
        {
            throw new VxxStandbyException(m_DGBundle.getString("FAILOVER_NOT_DISCOVERED"));
        }

        if (checkAFOTarget())
        {
            if (afoTarget.equals(stbySite.getBrokerName()))
            {
                String[] vars = { afoTarget };
                mWarning.put(StandbyUtil.getMessage("AUTO_FAILOVER", m_DGBundle), StandbyUtil
                        .getMessage("FAILOVER_AFO_DISABLE_WARNING", vars, m_DGBundle));
                // make sure disabling of AFO is prompted user!
                afoEnabled = true;
            }
        }
    }


    /**
     * Method getConfirmMsg.
     * 
     * @return String the confirmation message for the failover.
     */
    public String getConfirmMsg()
    {
        return StandbyUtil.getMessage("FAILOVER_CONFIRM", new Object[] { standbyTarget }, m_DGBundle);
    }

    
    /**
     * Method getRedirectMsg.
     * 
     * @return String the message for the failover redirect page.
     */
    public String getRedirectMsg()
    {
        return StandbyUtil.getMessage("FAILOVER_REDIRECT_MSG", new Object[] { standbyTarget },
                m_DGBundle);
    }    
    
    /**
     * Method getIntroMsg. Returns the introductory info message for the
     * failover, which depends on the standby type.
     * 
     * @return String the introductory info message for the failover.
     */
    public String getIntroMsg()
    {
        Object[] args = { standbyTarget };

        if (stbySite.isPhysicalStandby())
        {
            String tailMsg = StandbyUtil.getMessage("FAILOVER_INTRO_FAIL_PHYSICAL_INFO",
                    m_DGBundle);
            if (bounceReq)
            {
                tailMsg += StandbyUtil.getMessage("FAILOVER_INTRO_FAIL_PHYSICAL_INFO2", args,
                        m_DGBundle);
            }
            return tailMsg;
        }
        return StandbyUtil.getMessage("FAILOVER_INTRO_FAIL_LOGICAL_INFO", args, m_DGBundle);
    }

    /**
     * Method getConfirmTitle. This is the browser title of the confirmation
     * page.
     * 
     * @return String
     */
    public String getConfirmTitle()
    {
        return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(), getConfirmHeader());
    }


    /**
     * Method getConfirmHeader. This is the page header of the confirmation
     * page.
     * 
     * @return String
     */
    public String getConfirmHeader()
    {
        return StandbyUtil.getMessage("FAILOVER_TITLE", new Object[] { standbyTarget }, m_DGBundle);
    }

    
    /**
     * Method getRedirectTitle. This is the browser title of the redirect
     * page.
     * 
     * @return String
     */
    public String getRedirectTitle()
    {
        return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(), getRedirectHeader());
    }


    /**
     * Method getRedirectHeader. This is the page header of the redirect
     * page.
     * 
     * @return String
     */   
    public String getRedirectHeader()
    {
        return StandbyUtil.getMessage("FAILOVER_REDIRECT_TITLE", new Object[] { standbyTarget },
                m_DGBundle);
    }

    
    /**
     * Method getPage. Gets the page attribute of the FailoverBean object
     * 
     * @return String - the page value
     */
    public String getPage()
    {
        return "database/dataguard/failover";
    }

    /**
     * Checks whether host credentials exist for the primary.
     * @return boolean
     */
    public boolean primaryHostCredsOK()
    {
        DBInfo p = configBean.getConfig().getPrimary();
        return configBean.getHostCredMgr().getCredentials(p, configBean) != null;
    }

    /**
     * Gets the warning attribute of the FailoverBean object
     * 
     * @return The warning value
     */
    public Hashtable getWarning()
    {
        // The bounce flag is computed here, before the steps and intro message are built, because
        // initSteps and getIntroMsg read it and do not compute it themselves.
        getBounceReq();

        // A non-null session is kept only when the primary can be shut down from here. Otherwise
        // it is closed and cleared, so that checkPrimary skips the shutdown during execute.
        m_primarySession = ConnectionUtil.getDBConnection(m_pageInfo, configBean, configBean.getConfig()
                .getPrimary());
        if (m_primarySession != null)
        {
            // A shutdown is offered only for a single-instance primary with host credentials on
            // file. A RAC primary, or missing credentials, gets the context warning instead.
            if (!configBean.getConfig().getPrimary().isRAC() && primaryHostCredsOK())
            {
                mWarning.put(StandbyUtil.getMessage("PRIMARY_DB", m_DGBundle), StandbyUtil
                        .getMessage("FAILOVER_SHUTDOWN_PRIMARY", m_DGBundle));
            } else
            {
                mWarning.put(StandbyUtil.getMessage("PRIMARY_DB", m_DGBundle), StandbyUtil
                        .getMessage("FAILOVER_CONTEXTDB_WARNING", m_DGBundle));
                
                // close the primary session
                try
                {
                    m_primarySession.close();
                }
                catch (SQLException e)
                {
                    StandbyUtil.logger.error("Failover.checkPrimary: Exception " + e.getMessage());
                }
                m_primarySession = null;
            }
        }
        return super.getWarning();
    }

    /**
     * Returns flag indicating whether or not a "tip" message is to be displayed
     * @return <b>true</b> if a tip should be shown; <b>false</b> otherwise
     */
    public boolean getShowTip()
    {
        return showTip;
    }

    /**
     * Sets up the required database login, or returns the redirect page when
     * not connected through the standby site.
     */
    public String setupRequiredDBLogin() throws VxxStandbyException, SQLException
    {
        // A login is set up only when the session was made through the standby site. Otherwise the
        // user is sent to the redirect page.
        if (isConnectedThruSite(stbySite))
        {
            return setupDBLogin(needStbyLogin(), false);
        }
        return "database/dataguard/failoverRedirect";
    }

    /**
     * @param dbInfo the database to be logged into
     * @return The string value
     */
    public String getHostLoginMsg(DBInfo dbInfo)
    {
        Object[] args = { dbInfo.getHostName(), dbInfo.getName() };
        if (dbInfo.isRAC())
        {
            return StandbyUtil.getMessage("RAC_FAILOVER_HOST_LOGIN_MSG", args, m_DGBundle);
        }
        return StandbyUtil.getMessage("FAILOVER_HOST_LOGIN_MSG", args, m_DGBundle);
    }

    /**
     * Reads the failover type from the request.
     */
    public void processRequestParams(PageInfo page)
    {
        super.processRequestParams(page);
        int ft = FAILTYPE_COMPLETE;
        // If the parameter is missing, the type stays complete. A value that is not numeric makes
        // parseInt throw NumberFormatException. Any number other than FAILTYPE_IMMEDIATE leaves
        // the type unchanged.
        String sft = page.getServletRequest().getParameter("fotype");
        if (sft != null)
        {
            ft = Integer.parseInt(sft);
            if (ft == FAILTYPE_IMMEDIATE)
            {
                if (StandbyUtil.logger.isDebugEnabled())
                {
                    StandbyUtil.logger
                            .debug("FailoverBean.processRequestParams: setting immediate failover type.");
                }
                setFailoverType(ft);
                // Disabling automatic failover is requested only for an immediate failover when it
                // was enabled.
                if (afoEnabled)
                {
                    disableAFO = true;
                }
            }
        }
    }
}
