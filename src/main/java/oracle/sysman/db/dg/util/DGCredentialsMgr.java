/*
 * Caches credential arrays and pre- and post-SQL arrays in one Hashtable. The SQL keys get a
 * PRESQL or POSTSQL suffix, which keeps them apart from credential entries keyed by the bare
 * target. Target lookups check this cache first; on a miss they query the repository for the
 * DBCredsSYSDBA credential set as the user from setLoginUserName. SQL errors are logged and yield
 * null. Arrays fetched from the repository are returned but not stored.
 */
package oracle.sysman.db.dg.util;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsUtil;

/**
 * This class is used to manage credentials
 */

public class DGCredentialsMgr extends Hashtable
{

  public static final String PRESQL = "PRESQL";
  public static final String POSTSQL = "POSTSQL";

  protected String m_userName;
  protected ResourceBundle msgBundle;

  public DGCredentialsMgr(ResourceBundle bundle)
  {
    m_userName = null;
    msgBundle = bundle;
  }

  public void setBundle(ResourceBundle msgBundle)
  {
    this.msgBundle = msgBundle;
  }

  public void addPreSql(String target, String[] sqls)
  {
    // For example, statements for target db1 are stored under the key db1PRESQL.
    this.put(target+PRESQL, sqls);
  }

  public void addPostSql(String target, String[] sqls)
  {
    this.put(target+POSTSQL, sqls);
  }

  public String[] getPreSql(String target)
  {
    return (String[])this.get(target+PRESQL);
  }

  public String[] getPostSql(String target)
  {
    return (String[])this.get(target+POSTSQL);
  }

  public void addCredentials(String target, String[] creds)
  {
    if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("DGCredentialsMgr.addCredentials() for target="
                                + target);
    // Hashtable rejects null keys and values, so a null target or credential array throws
    // NullPointerException.
    this.put(target, creds);
  }

  public String[] getCredentialsException(String target)
    throws VxxStandbyException
  {
    // Unlike getCredentials, a miss throws, with the target appended to the bundle's
    // NO_CREDENTIALS_ERROR text.
    String creds[] = (String[])this.get(target);

    if (creds == null)
    {
      throw new VxxStandbyException(msgBundle.getString("NO_CREDENTIALS_ERROR")
                                    +" "+target);
    }
    return creds;
  }

  public String[] getCredentials(String target)
  {
    return (String[])this.get(target);
  }

  public void setLoginUserName(String name)
  {
    m_userName = name;
  }

  public String[] getCredentials(String targetName, String targetType,
                                 PageInfo pageInfo)
  {
    try
    {
      // A failure to get the repository connection is logged and returns null, the same result as
      // a miss.
      return getCredentials(targetName, targetType, StandbyUtil.getRepConnection(pageInfo));
    }
    catch (SQLException se)
    {
      StandbyUtil.logger.info("DGCredentialsMgr"+"getCredentials(): "
                              +se.getMessage());
      return null;
    }
  }


  /**
   * Gets credentials using the repository connection.
   *
   */
  public String[] getCredentials(String targetName, String targetType,
                                 OracleConnection repConn)
  {
    // The cache is checked first, so credentials added through addCredentials take precedence over
    // the repository.
    String[] creds = getCredentials(targetName);

    if (creds == null)
    {
      // get the credentials
      try
      {
        // m_userName stays null until setLoginUserName is called.
        creds = CredsUtil.getCreds(repConn,
                                   targetName, targetType, "DBCredsSYSDBA",
                                   m_userName);
      }
      catch (SQLException se)
      {
        StandbyUtil.logger.info("DGCredentialsMgr"+"getCredentials(): "
                                           +se.getMessage());
      }
    }
    // This is null when the cache and the repository both come up empty, or when the repository
    // query fails.
    return creds;
  }
}
