// Stand-in for the console framework's credential form bean of the host a database runs on (host not available).
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.emd.comm.AgentHome;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;

/**
 * Operating-system credentials of the host of a database target (credential set DBHostCreds).
 */
public class DBHostCredsBean extends DBCredsBean
{
  public DBHostCredsBean()
  {
  }

  public DBHostCredsBean(PageInfo info, String targetName, String targetType)
  {
    super(info, targetName, targetType);
  }

  public String getDefaultCredSet()
  {
    return "DBHostCreds";
  }

  public boolean getDBLogin() { return false; }

  /**
   * Host credentials: user name and password must be given (there is no database sign-in) and
   * must be an account of the agent's host (host-accounts.properties in the agent folder).
   */
  protected void validateTypeCreds() throws CredsException
  {
    validateUserPassword();
    if (!getPassword().equals(AgentHome.hostAccounts().getProperty(getUserName().trim())))
    {
      setPasswordError(msgBundle.getString("hostLoginError"));
      throw new CredsException(getPasswordError());
    }
  }
}
