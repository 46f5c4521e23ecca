// Stand-in for the console framework's credential form bean (user name, password, role, preferred credentials) (host not available).
package oracle.sysman.emSDK.creds;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;

import org.apache.log4j.Category;

/**
 * Holds what a credential form shows and returns for one target (credTarget, credType) and one
 * credential set (credSet, e.g. DBCredsNormal, DBCredsSYSDBA, HostCreds). loadCreds fills the
 * form from the credentials kept for this session, else from the user's preferred credentials;
 * saveCreds keeps them for the session and, when "save as preferred" is ticked, for the user.
 */
public abstract class CredsBean
{
  protected static final String SECRET = "**********";
  private static final String SESSION_ATTR = CredsBean.class.getName() + ".sessionCreds";
  private static final String[] ROLES = { "NORMAL", "SYSOPER", "SYSDBA" };

  protected Category m_log = Category.getInstance(getClass().getName());
  protected ResourceBundle msgBundle = ResourceBundle.getBundle(CredsMsg.class.getName());
  protected String dbaError;

  private String m_credTarget;
  private String m_credType;
  private String m_credSet;
  private String m_defaultCredSet;
  private String m_userName;
  private String m_password;
  private String m_role;
  private int m_selectedRole;
  private String m_userNameError;
  private String m_passwordError;
  private String m_connectMsg;
  private String m_credsLabelWidth;
  private boolean m_savePrefCreds;
  private boolean m_savePrefCredsDisabled;
  private boolean m_userNameDisabled;
  private boolean m_roleDisabled;
  private boolean m_repMode = true;
  private boolean m_showNormal = true;

  protected CredsBean()
  {
  }

  protected CredsBean(PageInfo info, String targetName, String targetType)
  {
    m_credType = targetType;
    initCreds(info, targetName);
  }

  /** Sets the target, takes the default credential set when none is chosen, and loads. */
  public void initCreds(PageInfo info, String targetName)
  {
    m_credTarget = targetName;
    if (m_credType == null && info != null && info.getServletRequest() != null)
      m_credType = info.getServletRequest().getParameter("type");
    if (m_credSet == null)
      m_credSet = getDefaultCredSet();
    loadCreds(info);
  }

  /** As initCreds(info, targetName) for a target of the given type. */
  public void initCreds(PageInfo info, String targetName, String targetType)
  {
    m_credType = targetType;
    initCreds(info, targetName);
  }

  /** As initCreds(info, targetName, targetType) with the given credential set. */
  public void initCreds(PageInfo info, String targetName, String targetType, String credSet)
  {
    m_credSet = credSet;
    initCreds(info, targetName, targetType);
  }

  // ---- target and set

  public String getCredTarget() { return m_credTarget; }

  public void setCredTarget(String target) { m_credTarget = target; }

  public String getCredType() { return m_credType; }

  public void setCredType(String type) { m_credType = type; }

  public String getCredSet() { return (m_credSet == null) ? getDefaultCredSet() : m_credSet; }

  public void setCredSet(String credSet) { m_credSet = credSet; }

  public String getDefaultCredSet() { return m_defaultCredSet; }

  public void setDefaultCredSet(String credSet) { m_defaultCredSet = credSet; }

  // ---- values

  public String getUserName() { return m_userName; }

  public void setUserName(String userName) { m_userName = userName; }

  public String getPassword() { return m_password; }

  /** What the form shows for the password: a mask once one is known. */
  public String getSecretPassword()
  {
    return (m_password == null || m_password.length() == 0) ? m_password : SECRET;
  }

  /** Takes the password the form returned, unless it is the unchanged mask. */
  public void setSecretPassword(String password)
  {
    if (password == null || !password.equals(SECRET))
      m_password = password;
  }

  public String getRole() { return (m_role == null) ? ROLES[m_selectedRole] : m_role; }

  public void setRole(String role)
  {
    m_role = role;
    for (int i = 0; role != null && i < ROLES.length; i++)
      if (ROLES[i].equalsIgnoreCase(role))
        m_selectedRole = i;
  }

  public int getSelectedRole() { return m_selectedRole; }

  public void setSelectedRole(int index)
  {
    if (index >= 0 && index < ROLES.length)
    {
      m_selectedRole = index;
      m_role = ROLES[index];
    }
  }

  // ---- form state

  public String getUserNameError() { return m_userNameError; }

  public void setUserNameError(String error) { m_userNameError = error; }

  public String getUserNameErrorType() { return (m_userNameError == null) ? null : "error"; }

  public String getPasswordError() { return m_passwordError; }

  public void setPasswordError(String error) { m_passwordError = error; }

  public String getPasswordErrorType() { return (m_passwordError == null) ? null : "error"; }

  public String getConnectMsg() { return m_connectMsg; }

  public void setConnectMsg(String msg) { m_connectMsg = msg; }

  public String getCredsLabelWidth() { return m_credsLabelWidth; }

  public void setCredsLabelWidth(String width) { m_credsLabelWidth = width; }

  public boolean getSavePrefCreds() { return m_savePrefCreds; }

  public void setSavePrefCreds(boolean save) { m_savePrefCreds = save; }

  public boolean getSavePrefCredsDisabled() { return m_savePrefCredsDisabled || !m_repMode; }

  public void setSavePrefCredsDisabled(boolean disabled) { m_savePrefCredsDisabled = disabled; }

  public boolean getUserNameDisabled() { return m_userNameDisabled; }

  public void setUserNameDisabled(boolean disabled) { m_userNameDisabled = disabled; }

  public boolean getRoleDisabled() { return m_roleDisabled; }

  public void setRoleDisabled(boolean disabled) { m_roleDisabled = disabled; }

  /** False when the management repository is down: preferred credentials cannot be kept. */
  public boolean getRepMode() { return m_repMode; }

  public void setRepMode(boolean repMode) { m_repMode = repMode; }

  public boolean getShowNormal() { return m_showNormal; }

  public void setShowNormal(boolean show) { m_showNormal = show; }

  // ---- checks

  /** Null when the credentials are complete and valid, else the message to show. */
  public String validateCreds(PageInfo info)
  {
    m_userNameError = null;
    m_passwordError = null;
    dbaError = null;
    try
    {
      validateTypeCreds();
    }
    catch (CredsException e)
    {
      return e.getMessage();
    }
    return dbaError;
  }

  /** As validateCreds(info); when save is true, valid credentials are also kept (saveCreds). */
  public String validateCreds(PageInfo info, boolean save)
  {
    String error = validateCreds(info);
    if (error == null && save)
      saveCreds(info);
    return error;
  }

  /** Checks the credentials of this kind; throws with the message to show. */
  protected abstract void validateTypeCreds() throws CredsException;

  /** The user name and password both given (index 0 and 1). */
  protected void validateUserPassword() throws CredsException
  {
    if (m_userName == null || m_userName.trim().length() == 0)
    {
      m_userNameError = msgBundle.getString("userNameError");
      throw new CredsException(m_userNameError);
    }
    if (m_password == null || m_password.length() == 0)
    {
      m_passwordError = msgBundle.getString("passwordError");
      throw new CredsException(m_passwordError);
    }
  }

  // ---- storage

  /** Fills the bean from this session's credentials, else from the user's preferred ones. */
  public void loadCreds(PageInfo info)
  {
    HttpServletRequest request = (info == null) ? null : info.getServletRequest();
    CredRowRecord[] rows = null;
    Hashtable session = sessionStore(request, false);
    if (session != null)
      rows = (CredRowRecord[]) session.get(key(request));
    if (rows == null)
    {
      TargetCredRecord rec = CredentialManager.getInstance()
        .getCredentials(user(request), m_credTarget, m_credType, getCredSet());
      if (rec != null)
      {
        rows = rec.m_values;
        m_savePrefCreds = true;
      }
    }
    if (rows != null)
      setRows(rows);
  }

  /** Keeps the credentials for the session, and for the user when saving as preferred. */
  public void saveCreds(PageInfo info)
  {
    HttpServletRequest request = (info == null) ? null : info.getServletRequest();
    CredRowRecord[] rows = getRows();
    Hashtable session = sessionStore(request, true);
    if (session != null)
      session.put(key(request), rows);
    if (m_savePrefCreds && m_repMode)
      CredentialManager.getInstance()
        .setCredentials(user(request), m_credTarget, m_credType, getCredSet(), rows);
  }

  /** Whether the bean holds the user's preferred credentials of its set. */
  public boolean getIsPrefCreds(PageInfo info) throws SQLException
  {
    HttpServletRequest request = (info == null) ? null : info.getServletRequest();
    TargetCredRecord rec = CredentialManager.getInstance()
      .getCredentials(user(request), m_credTarget, m_credType, getCredSet());
    if (rec == null)
      return false;
    CredRowRecord[] mine = getRows();
    for (int i = 0; i < mine.length; i++)
    {
      String stored = rec.getValue(mine[i].m_credentialSetColumn);
      if (stored == null ? mine[i].m_credentialValue != null : !stored.equals(mine[i].m_credentialValue))
        return false;
    }
    return true;
  }

  /** The columns this bean keeps: user name, password and role. */
  protected CredRowRecord[] getRows()
  {
    return new CredRowRecord[] {
      new CredRowRecord("username", getUserName()),
      new CredRowRecord("password", getPassword()),
      new CredRowRecord("role", getRole()),
    };
  }

  protected void setRows(CredRowRecord[] rows)
  {
    for (int i = 0; i < rows.length; i++)
    {
      if (rows[i] == null)
        continue;
      String col = rows[i].m_credentialSetColumn;
      String val = rows[i].m_credentialValue;
      if ("username".equalsIgnoreCase(col))
        setUserName(val);
      else if ("password".equalsIgnoreCase(col))
        m_password = val;
      else if ("role".equalsIgnoreCase(col) && val != null)
        setRole(val);
    }
  }

  private String key(HttpServletRequest request)
  {
    return CredentialManager.key(null, m_credTarget, m_credType, getCredSet());
  }

  private static String user(HttpServletRequest request)
  {
    return LoginUtil.getUserName(request);
  }

  private static Hashtable sessionStore(HttpServletRequest request, boolean create)
  {
    if (request == null)
      return null;
    HttpSession session = request.getSession(create);
    if (session == null)
      return null;
    synchronized (session)
    {
      Hashtable store = (Hashtable) session.getAttribute(SESSION_ATTR);
      if (store == null && create)
      {
        store = new Hashtable();
        session.setAttribute(SESSION_ATTR, store);
      }
      return store;
    }
  }
}
