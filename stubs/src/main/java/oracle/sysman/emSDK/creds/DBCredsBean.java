// Stand-in for the console framework's database credential form bean (user, password, role, connect string) (host not available).
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.util.jdbc.ConnectionFactory;

/**
 * Database sign-in credentials of a database target; getDBConnection signs in with them.
 */
public class DBCredsBean extends CredsBean
{
  private static final ConnectionFactory s_connFactory = new ConnectionFactory();

  private String m_connectString;

  public DBCredsBean()
  {
  }

  public DBCredsBean(PageInfo info, String targetName)
  {
    this(info, targetName, "oracle_database");
  }

  public DBCredsBean(PageInfo info, String targetName, String targetType)
  {
    super(info, targetName, targetType);
  }

  public String getDefaultCredSet()
  {
    String set = super.getDefaultCredSet();
    return (set == null) ? "DBCredsNormal" : set;
  }

  public String getConnectString() { return m_connectString; }

  public void setConnectString(String connectString) { m_connectString = connectString; }

  /** A database sign-in (as opposed to a host one). */
  public boolean getDBLogin() { return true; }

  /** Signs in to the database with these credentials (role NORMAL signs in without a role). */
  public Connection getDBConnection() throws SQLException
  {
    String role = getRole();
    if (role != null && role.equalsIgnoreCase("normal"))
      role = null;
    return s_connFactory.createConnection(getConnectString(), getUserName(), getPassword(), role);
  }

  /** The user name and password must be given and must sign in to the database. */
  protected void validateTypeCreds() throws CredsException
  {
    validateUserPassword();
    Connection conn = null;
    try
    {
      conn = getDBConnection();
    }
    catch (SQLException e)
    {
      throw new CredsException(e.getMessage());
    }
    finally
    {
      try { if (conn != null) conn.close(); } catch (SQLException e) { }
    }
  }

  /**
   * After the role was switched on a credential form: takes the credential set of the new role
   * (request parameter role, else the bean's role) and loads that set's credentials anew.
   */
  public static void reloadCreds(PageInfo info, DBCredsBean bean)
  {
    if (bean == null)
      return;
    String role = (info == null || info.getServletRequest() == null) ? null
      : info.getServletRequest().getParameter("role");
    if (role != null && role.length() > 0)
      bean.setRole(role);
    role = bean.getRole();
    if (bean instanceof DBHostCredsBean)
      bean.setCredSet("DBHostCreds");
    else if ("SYSDBA".equalsIgnoreCase(role))
      bean.setCredSet("DBCredsSYSDBA");
    else if ("SYSOPER".equalsIgnoreCase(role))
      bean.setCredSet("DBCredsSYSOPER");
    else
      bean.setCredSet("DBCredsNormal");
    bean.setUserName("");
    bean.setSecretPassword("");
    bean.setSavePrefCreds(false);
    bean.loadCreds(info);
  }

  /**
   * Checks host credentials (user name, password) of the database's host: both must be given.
   * The stand-in has no host on which to look up the user's groups.
   */
  public boolean validateHostCreds(String[] hostCreds)
  {
    return hostCreds != null && hostCreds.length >= 2
      && hostCreds[0] != null && hostCreds[0].trim().length() > 0
      && hostCreds[1] != null && hostCreds[1].length() > 0;
  }

  /** Null when the credentials' user may administer the database, else the message to show. */
  public String verifyIsDBA()
  {
    if (!validateHostCreds(new String[] { getUserName(), getPassword() }))
      dbaError = msgBundle.getString("OSDBA_REQUIRED");
    else
      dbaError = null;
    return dbaError;
  }
}
