package oracle.sysman.db.dg.util;

import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.eml.creds.CredsUtil;

/**
 * This class is used to manage credentials
 */

public class DGHostCredentialsMgr extends DGCredentialsMgr
{
  public static final String DEFAULT = "DGDefaultHostCredentials";

  public DGHostCredentialsMgr(ResourceBundle bundle)
  {
    super(bundle);
  }

  public void addCredentials(String target, String[] creds)
  {
    String addr = StandbyUtil.getIPAddr(target);
    if (addr == null)
      addr = target;

    super.addCredentials(addr, creds);
    // The latest credentials are also kept under DEFAULT, whichever host they were added for.
    super.addCredentials(DEFAULT, creds);  // just a place to hold them
  }

  public String[] getCredentialsException(String target)
    throws VxxStandbyException
  {
    // normalize to IPaddr
    String addr = StandbyUtil.getIPAddr(target);
    if (addr == null)
      addr = target;

    try
    {
      return super.getCredentialsException(addr);
    }
    catch (VxxStandbyException se)
    {
      // The message shows the name as given by the caller, not the resolved address.
      throw new VxxStandbyException(msgBundle.getString("NO_CREDENTIALS_ERROR")
                                    +" "+target);
    }
  }

  public String[] getCredentials(String target)
  {
    // normalize to IPaddr
    String addr = StandbyUtil.getIPAddr(target);

    if (addr == null)
      addr = target;

    return super.getCredentials(addr);
  }


  public String[] getCredentials(DBInfo dbInfo, ConfigBean m_ConfigBean)
  {
    try
    {
      return getCredentials(dbInfo, m_ConfigBean,
                            StandbyUtil.getRepConnection(m_ConfigBean.getPageInfo()),
                            m_userName, true);
    }
    catch (SQLException se)
    {
      StandbyUtil.logger.info("DGCredentialMgr.getCredentials(): "
                              +se.getMessage());
    }
    return null;
  }

  /**
   * @param usePage if true, the credentials are passed through the page flow;
   * otherwise they are verified and cached.
   */
  public String[] getCredentials(DBInfo dbInfo, ConfigBean m_ConfigBean,
                                 boolean usePage)
  {
    try
    {
      return getCredentials(dbInfo, m_ConfigBean,
                            StandbyUtil.getRepConnection(m_ConfigBean.getPageInfo()),
                            m_userName, usePage);
    }
    catch (SQLException se)
    {
      StandbyUtil.logger.info("DGCredentialMgr.getCredentials(): "
                              +se.getMessage());
      return null;
    }
  }

  /**
   * Looks up the host credentials in the cache; if DGHostCredentialsMgr
   * cannot find them, will attempt to get them from the repository.
   *
   * @param usePage if true, the credentials are passed through the page flow;
   * otherwise they are verified and cached.
   */
  public String[] getCredentials(DBInfo dbInfo, ConfigBean m_ConfigBean,
                                 OracleConnection repConn, String userName,
                                 boolean usePage)
  {
    // make sure this is set..
    if (dbInfo == null || m_ConfigBean == null)
      return null;

    //get the host
    String sHost = dbInfo.getHostName();
    String[] cred = null;

    try
    {
         StandbyTargetInfo targetInfo =
          StandbyTargetService.getDBTargetInfo(repConn, dbInfo,
                                               usePage ? m_ConfigBean.getPageInfo() : null);

        if (targetInfo == null)
          return null;

      // RAC databases are keyed by cluster name and others by host name, and only when the target
      // reports a host name.
      if (targetInfo.hostName != null)
        if (dbInfo.isRAC()) sHost = targetInfo.ClusterName;
        else sHost = targetInfo.hostName;

      // Retrieve the machine crefentials from the cache
      cred = getCredentials(sHost);

      if (cred != null)
        return cred;

      // get the host creds from repository
      cred = CredsUtil.getCreds(repConn, targetInfo.targetName,
                                targetInfo.targetType,
                                "DBHostCreds", userName);
      // Only a username and password pair is used; any other shape is returned as is without
      // caching.
      if (cred != null && cred.length == 2)
      {
        // In page mode the credentials go into the connection bean for the page flow and are not
        // verified or cached.
        if (usePage)
        {
          // map the connection Bean..
          ConnectionUtil.setupNodeLoginPrefCreds(m_ConfigBean.getPageInfo(),
                                                 m_ConfigBean, dbInfo);

          // remember it..
          m_ConfigBean.getConnBean().setUserName(cred[0]);
          m_ConfigBean.getConnBean().setSecretPassword(cred[1]);
          m_ConfigBean.getConnBean().setSavePrefCreds(true);

          ConnectionUtil.handleHostCredentials(m_ConfigBean.getPageInfo(),
                                               m_ConfigBean);
        }
        else
        {
          // if prefcreds pass back an error, then return null..
          RemoteCtrl.verifyDBACredentials(repConn, targetInfo, cred,
                                                msgBundle);
          // cache credentials if not prompting..
          m_ConfigBean.getHostCredMgr().addCredentials(sHost, cred);
        }
      }
    }
    catch (SQLException se)
    {
      StandbyUtil.logger.info("DGCredentialsMgr"+"getCredentials(): "
                                           +se.getMessage());
      return null;
    }
    catch (ConnectException ce)
    {
      StandbyUtil.logger.info("ConnectException(): "
                                           +ce.getMessage());
      return null;
    }
    catch (VxxStandbyException ve)
    {
      StandbyUtil.logger.info("VxxStandbyException(): "+ve.getMessage());
      return null;
    }
    finally
    {
      // reset the connection bean
      m_ConfigBean.setConnBean(null);
    }

    return cred;
  }
}
