// Stand-in for the console framework's credential form bean with both database and host credentials (host not available).
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;

/**
 * Database credentials plus the operating-system credentials of the database's host.
 */
public class DBComboCredsBean extends DBCredsBean
{
  private String m_hostUserName;
  private String m_hostPassword;
  private String m_hostUserNameError;
  private String m_hostPasswordError;

  public DBComboCredsBean()
  {
  }

  public DBComboCredsBean(PageInfo info, String targetName, String targetType)
  {
    super(info, targetName, targetType);
  }

  public String getHostUserName() { return m_hostUserName; }

  /** Under the host set (DBHostCreds) the user name and password are the host's. */
  public String getUserName() { return "DBHostCreds".equals(getCredSet()) ? m_hostUserName : super.getUserName(); }

  public String getPassword() { return "DBHostCreds".equals(getCredSet()) ? m_hostPassword : super.getPassword(); }

  public void setHostUserName(String userName) { m_hostUserName = userName; }

  public String getHostPassword() { return m_hostPassword; }

  public String getHostSecretPassword()
  {
    return (m_hostPassword == null || m_hostPassword.length() == 0) ? m_hostPassword : SECRET;
  }

  public void setHostSecretPassword(String password)
  {
    if (password == null || !password.equals(SECRET))
      m_hostPassword = password;
  }

  public String getHostUserNameError() { return m_hostUserNameError; }

  public void setHostUserNameError(String error) { m_hostUserNameError = error; }

  public String getHostUserNameErrorType() { return (m_hostUserNameError == null) ? null : "error"; }

  public String getHostPasswordError() { return m_hostPasswordError; }

  public void setHostPasswordError(String error) { m_hostPasswordError = error; }

  public String getHostPasswordErrorType() { return (m_hostPasswordError == null) ? null : "error"; }

  protected void validateTypeCreds() throws CredsException
  {
    super.validateTypeCreds();
    if (!validateHostCreds(new String[] { m_hostUserName, m_hostPassword }))
    {
      String msg = msgBundle.getString(m_hostUserName == null || m_hostUserName.trim().length() == 0
                                       ? "userNameError" : "passwordError");
      throw new CredsException(msg);
    }
  }

  public String verifyIsDBA()
  {
    dbaError = validateHostCreds(new String[] { m_hostUserName, m_hostPassword })
      ? null : msgBundle.getString("OSDBA_REQUIRED");
    return dbaError;
  }

  protected CredRowRecord[] getRows()
  {
    CredRowRecord[] db = super.getRows();
    db[0] = new CredRowRecord("username", super.getUserName());
    db[1] = new CredRowRecord("password", super.getPassword());
    CredRowRecord[] rows = new CredRowRecord[db.length + 2];
    System.arraycopy(db, 0, rows, 0, db.length);
    rows[db.length] = new CredRowRecord("hostusername", m_hostUserName);
    rows[db.length + 1] = new CredRowRecord("hostpassword", m_hostPassword);
    return rows;
  }

  protected void setRows(CredRowRecord[] rows)
  {
    super.setRows(rows);
    for (int i = 0; i < rows.length; i++)
    {
      if (rows[i] == null)
        continue;
      if ("hostusername".equalsIgnoreCase(rows[i].m_credentialSetColumn))
        m_hostUserName = rows[i].m_credentialValue;
      else if ("hostpassword".equalsIgnoreCase(rows[i].m_credentialSetColumn))
        m_hostPassword = rows[i].m_credentialValue;
    }
  }
}
