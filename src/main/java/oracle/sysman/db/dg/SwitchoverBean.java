/*
 * Runs a Data Guard switchover for a web page and supplies the text and links that page shows.
 * preChecks checks the primary, the target standby and the wider configuration, and gathers
 * warnings before the user confirms. execute then runs the broker operation. For a physical role
 * change it may restart both databases, then waits on the new primary and on DR. Each nextStep
 * call advances through the step list that initSteps builds, and every outcome ends in a
 * roleChangeCompleted or roleChangeCompletedMsg call.
 */
package oracle.sysman.db.dg;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

public class SwitchoverBean extends RoleChangeBean
{
    public SwitchoverBean(ResourceBundle rb, PageInfo pageInfo, DBInfo prmySiteIn,
                          DBInfo stbySiteIn, EMConnection conn, ConfigBean db)
    {
        super(rb, pageInfo, prmySiteIn, stbySiteIn, conn, db);
        setRefreshType(RoleChangeBean.SLOW);
        mEvent = "switchover";
    }

    protected boolean isFailover()
    {
        return false;
    }

    protected boolean getContext()
    {
        // True only when the target standby is physical.
        return StandbyUtil.isPhysical(stbySite);
    }

    protected String[] getWaitIDs()
    {
        // Both database object IDs are returned, primary first.
        return (new String[]
            {prmySite.getDBObjectID(), stbySite.getDBObjectID()});
    }

    protected void execute()
    {
        if(StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("SwitchoverBean::execute(): starting switching...");
        //Needed for event generation
        try
        {
            // Events are enabled before any work, and the finally block disables them on every
            // path. An SQLException from disabling is dropped so it cannot replace the reported
            // outcome.
            setEvents(true, currSess);
            handleBrokerOp();
            // Restarts happen only when the primary is not 10i and the role change is physical.
            // The primary gets a lock namespace built from its SID, while the standby gets an
            // empty namespace.
            if(!prmySite.is10i() && isPhysicalRC())
              {
                //Bounce primary
                if(StandbyUtil.logger.isDebugEnabled())
                  StandbyUtil.logger.debug("SwitchoverBean::execute(): bouncing primary");

                bounceDatabase(prmySite,
                    StandbyUtil.generateLockNameSpace(prmySite.getSid()));
                //Bounce Standby
                if(StandbyUtil.logger.isDebugEnabled())
                  StandbyUtil.logger.debug("SwitchoverBean::execute(): bouncing standby");

                bounceDatabase(stbySite,"");

              }
            // Physical role changes have the extra restart step in initSteps, so this nextStep
            // keeps the shown step in line with the work before waiting on the former standby.
            if(isPhysicalRC())
            {
                nextStep();
                handleWaitForPrimary();
            }

            handleWaitForDR();
            nextStep();
            roleChangeCompleted(StandbyUtil.getMessage("SO_SUCCESS", m_DGBundle));
        }
        catch(SQLException sqlex)
        {
            errors.put("mainText", sqlex.getMessage());
            roleChangeCompletedMsg(sqlex.getMessage());
        }
        catch(VxxStandbyException vx)
        {
            errors.put("mainText", vx.getMessage());
            roleChangeCompletedMsg(vx.getMessage());
        }
        catch(Throwable thr)
        {
            // Unexpected throwables may have no message, so toString is used instead. Only this
            // path logs a full stack trace.
            String msg = thr.getMessage();
            if(msg == null)
                msg = thr.toString();
            errors.put("mainText", msg);

            StringWriter strWrt = new StringWriter(1000);
            thr.printStackTrace(new PrintWriter(strWrt));
            StandbyUtil.logger.error(strWrt.toString());
            roleChangeCompletedMsg(msg);
        }
        finally
        {
            try
            {
                setEvents(false, currSess);
            } catch (SQLException e) {}
        }
    }

  // Connect to the new primary (the former standby) and wait for DR there.
  private void handleWaitForPrimary()
  {
      // Makes up to 20 attempts, sleeping before each, and stops at the first non-null connection.
      // If no connection is found, the failure is only logged at debug level and execute still
      // goes on to handleWaitForDR. Because break skips the increment, t is the zero-based attempt
      // index: a connection on the third try logs 2.
      EMConnection conn = null;
      int t;

      // poll until a connection is available
      for (t=0; t<20; t++)
      {
          sleep(1);

          // try to get a connection and if so try an open check
          conn = ConnectionUtil.getDBConnection(repSess, null, configBean, stbySite);

          if (conn != null)
              break;
      }

      if (conn == null) 
      {
          if ( StandbyUtil.logger.isDebugEnabled() )
              StandbyUtil.logger.debug("SwitchoverBean.handleWaitForPrimary: NO SESSION TO new primary "
                                       + stbySite.getName() + " : after max retries: " + t);
      } else {

          try {
              if ( StandbyUtil.logger.isDebugEnabled() )
                  StandbyUtil.logger.debug("SwitchoverBean.handleWaitForPrimary: starting waiting for DR on new primary "
                              + stbySite.getName() + " : Attempts: " + t);

              // The wait timeout stays at 1 unless either side is RAC or the target is a logical
              // standby.
              int timeout = 1;

              if (stbySite.isRAC() ||
                      prmySite.isRAC() ||
                      stbySite.isLogicalStandby())
                  timeout = 3353;

              StandbyUtil.waitForDR(conn, timeout);
              // The connection is closed after the wait returns. An SQLException is logged and not
              // rethrown, so execute still continues.
              conn.close();

          } catch (SQLException e) {
              StandbyUtil.logger.error("SwitchoverBean.handleWaitForPrimary: exception " + e);
          }
      }
  }

public String getHeader()
{
    return m_DGBundle.getString("SO_PROCESSING");
}

public String getDescription()
{
    return MessageFormat.format(m_DGBundle.getString("SO_DESCRIPTION"),
                                new Object[] {standbyTarget});
}

/**
  * Get the initial list of steps.
  */
protected String[] initSteps()
{
    // The array is sized to the role change, and pos fills it in order: a physical change gives
    // SO, RESTART, WAITING, and a logical one gives SO, WAITING.
    String msg[] = new String[isPhysicalRC() ? 3 : 2];
    int pos = 0;
    msg[pos++] = m_DGBundle.getString("SO_STEP_SO");
    if(isPhysicalRC())
      msg[pos++] = m_DGBundle.getString("SO_STEP_RESTART");
    msg[pos++] = m_DGBundle.getString("SO_STEP_WAITING");

    return msg;
}

public String getDestination()
{
    return "/console/database/dataguard";
}

public String getPageName()
{
    return "switchoverProcPage";
}

public void preChecks(EMConnection sess)
    throws VxxStandbyException
{
    // Checks run in order: inherited checks, configuration object verification, then primary
    // present, enabled and online. Each failure throws a VxxStandbyException carrying a bundle
    // message.
    super.preChecks(sess);

    ConfigImpl data=new ConfigImpl(sess, m_DGBundle);
    data.verifyObject(sess);

    if (prmySite == null)
       throw new VxxStandbyException(m_DGBundle.getString("NO_SITE_ERROR"));
       if (!prmySite.isDBEnabled())
       {
         throw new VxxStandbyException(m_DGBundle.getString(
         "SWITCHOVER_CONFIG_PRIMARY_ENABLED"));
       }
       if (!prmySite.isDBOnline())
       {
         throw new VxxStandbyException(m_DGBundle.getString(
         "SWITCHOVER_CONFIG_PRIMARY_ONLINE"));
       }

       // These target infos are also read later by needPrmyLogin. If either is null, the
       // switchover is refused as not discovered.
       stbyInfo = stbySite.getDBTargetInfo(m_pageInfo);
       prmyInfo = prmySite.getDBTargetInfo(m_pageInfo);

       if ((stbyInfo != null) && (prmyInfo != null)) {

         //check that the standby is in a SUCCESS state or WARNING state.
         int logico = 0;

         // loop through the sites, counting the physical standbys
         Enumeration e = configBean.getConfig().getDBList().elements();
         // iterate through site info elements
         while (e.hasMoreElements())
         {
            // Each site is tested in turn. The primary is skipped, every physical standby is
            // counted in logico, and only the site whose name equals standbyTarget (null-safe) is
            // checked.
            DBInfo site = (DBInfo)e.nextElement();

            if ( StandbyUtil.logger.isDebugEnabled() )
              StandbyUtil.logger.debug("\texamining site " + site.getName());

            // handle primary first
            if (site.isPrimary())
            {
              if ( StandbyUtil.logger.isDebugEnabled() )
                StandbyUtil.logger.debug("\tskipping site " + site.getName());

              continue;
            }

            if (site.isPhysicalStandby())
              logico++;

            // skip the ones that we are not going to switch to
            if (site.getName() == null ? standbyTarget != null
                                       : !site.getName().equals(standbyTarget))
            {
              if ( StandbyUtil.logger.isDebugEnabled() )
                StandbyUtil.logger.debug("\tskipping site " + site.getName());

                continue;
            }

            // The target must be enabled, online and have a status of SUCCESS or WARNING in any
            // letter case, or the switchover is refused.
            if ( !site.isDBEnabled() ||
                 !site.isDBOnline()  ||
                 !(site.getStatus().equalsIgnoreCase("SUCCESS") ||
                   site.getStatus().equalsIgnoreCase("WARNING")) )
            {
                throw new VxxStandbyException(m_DGBundle.getString(
               "SWITCHOVER_BAD_TARGET"));
            }
        }

        // logico includes the target only when the target is physical. So this warns when other
        // physical standbys exist but the target is a logical one.
        if (logico > 0 && !stbySite.isPhysicalStandby())
        {
          mWarning.put(StandbyUtil.getMessage("LOGICAL_STANDBY",
                                               m_DGBundle),
                         StandbyUtil.getMessage("SWITCHOVER_LOGICAL_WARNING",
                                                 m_DGBundle));
        }

        // check for apply delay
        String delay = data.getPropertyUsingID("DelayMins",
                                               stbySite.getDBObjectID(),
                                               sess);

        // This compares strings, so a delay of "30" warns with the target name and 30. An empty
        // value or exactly "0" gives no warning.
        if (!StandbyUtil.checkEmpty(delay) && !delay.equals("0"))
        {
          mWarning.put(StandbyUtil.getMessage("WARNING",
                                              m_DGBundle),
                       StandbyUtil.getMessage("SWITCHOVER_APPLY_DELAY_WARN",
                                               new Object[] {
                                                   standbyTarget, delay},
                                               m_DGBundle));
        }
    } else // the primary did not get discovered
    {
           throw new VxxStandbyException(m_DGBundle.getString(
           "SWITCHOVER_NOT_DISCOVERED"));
    }
}

public String getConfirmMsg()
{
    return StandbyUtil.getMessage("SWITCHOVER_CONFIRM",
                                  new Object[] { standbyTarget },
                                  m_DGBundle);
}

public String getIntroMsg()
{
    Object o[] = new Object[] {standbyTarget};
	if(stbySite.isPhysicalStandby())
		return StandbyUtil.getMessage("SWITCHOVER_INTRO_SWITCH_PHYSICAL_INFO", o, m_DGBundle);
	else
		return StandbyUtil.getMessage("SWITCHOVER_INTRO_SWITCH_LOGICAL_INFO", o, m_DGBundle);
}

public String getSessionsMsg()
{
	if(stbySite.isPhysicalStandby())
	{
    	return StandbyUtil.getMessage("SWITCHOVER_INTRO_SESSIONS", m_DGBundle);
	}
	else
		return StandbyUtil.getMessage("SWITCHOVER_INTRO_SESSIONS_LOGICAL", m_DGBundle);

}

public String getConfirmHeader()
{
    return StandbyUtil.getMessage("SWITCHOVER_TITLE",
                                  new Object[] { standbyTarget },
                                  m_DGBundle);
}

public String getConfirmTitle()
{
    return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(),
                                      getConfirmHeader());
}

public String getPage()
{
    return "database/dataguard/switchover";
}

public String getSessionsLink()
{
    String ret = null;
    // RAC primaries link to the cluster top-sessions page with a fixed type. Others use the
    // instance page with the primary's own target type.
    if(prmySite.isRAC())
    {
        ret =
            (new StringBuffer("/em/console/rac/racTopSessions?event=doLoad&type=rac_database&target=")).
                append(prmySite.getName()).
                toString();
    } else
    {
        ret =
            (new StringBuffer("/em/console/database/instance/topSessions?event=doLoad&type=")).
                        append(prmySite.getTargetType()).
                        append("&target=").
                        append(prmySite.getName()).
                        toString();
    }
    return ret;
}

public boolean needPrmyLogin()
    throws SQLException
{
    // Depends on prmyInfo, which preChecks assigns.
    return ConnectionUtil.needDBLogin(m_pageInfo, configBean, primaryTarget,
                                      prmyInfo.targetType, true);
}

public String setupBounceDBLogin()
    throws SQLException, VxxStandbyException
{
    boolean requirePrimCreds = false;
    boolean requireStdbyCreds = false;
    String setupBounceDBLogin = null;

    // The standby is checked before the primary, and both answers go to setupDBLogin to build the
    // login step.
    requireStdbyCreds = needStbyLogin();
    requirePrimCreds = needPrmyLogin();

    setupBounceDBLogin = setupDBLogin(requireStdbyCreds, requirePrimCreds);

    return setupBounceDBLogin;
}

/**
  * Check whether host credentials are missing for the primary.
  */
public boolean needPrmyNodeCreds()
{
    // True when the host credential manager has no credentials for the primary.
    return configBean.getHostCredMgr().getCredentials(prmySite,
                                                      configBean) == null;
}

/**
  * Return an appropriate message for the indicated site.
  */
public String getHostLoginMsg(DBInfo site)
{
    Object o[] = new Object[] { site.getHostName(), site.getName() };
    // The host name and site name fill the message, and RAC sites get the RAC variant.
    if(site.isRAC())
        return
            StandbyUtil.getMessage("RAC_FAILOVER_HOST_LOGIN_MSG",
                                   o,
                                   m_DGBundle);
    else
        return
            StandbyUtil.getMessage("FAILOVER_HOST_LOGIN_MSG",
                                   o,
                                   m_DGBundle);
}

}
