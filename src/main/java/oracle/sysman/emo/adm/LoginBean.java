/*
 * Backs a database login page by keeping the user name, password, role and connect settings in one
 * DBMetaConnection and opening a connection from it. The constructor binds that connection to the
 * session's DBMetaConnectionMgr and, unless the page is DB-admin-only, picks a credential set
 * before initCreds runs. login first runs validate, then connects, checks system privileges and
 * registers the connection with the manager. Failures are reported as localized messages in the
 * caller's Hashtable under titleText and mainText, and a null connection is returned. The
 * userChanged, passwordChanged and roleSwitch flags decide whether reloadCreds may overwrite typed
 * values and whether getSecretPassword shows the real password or a mask.
 */
package oracle.sysman.emo.adm;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class LoginBean extends DBCredsBean
{
  private DBMetaConnection m_metaConn;
  private DBMetaConnectionMgr m_metaConnMgr;
  private String m_urlPrefix = null;
  private String m_defaultControllerURL = null;
  private boolean m_isThick = false;
  private String m_instName = null;
  private boolean m_readOnly = true;
  private boolean m_isEnterpriseMode = true;
  private Locale m_locale = Locale.getDefault();
  private String m_helpDest = "";
  /**
   * Set only when setUserName receives a value different from the current one; loadCreds clears
   * it, so loaded credentials count as unedited.
   */
  private boolean userChanged;
  private boolean passwordChanged;
  /**
   * Set by reloadCreds or setRoleSwitch; together with passwordChanged it lets getSecretPassword
   * return the real password.
   */
  private boolean roleSwitch;
  /**
   * Cached lazily by getDBMsg and getErrMsg; only the class names are used, to look up resource
   * bundles.
   */
  static Class dbObjectMsgClass;
  static Class loginResourceClass;

  public LoginBean(PageInfo info, String targetName, String targetType)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    m_metaConnMgr = DBMetaConnectionMgr.getMetaConnectionMgr(session);
    m_metaConn = new DBMetaConnection(targetName, targetType);
    m_isEnterpriseMode = EMServletUtil.isEnterpriseMode(session.getServletContext());

    // DB-admin-only pages keep the connection and mode set above but skip the credential defaults
    // and initCreds.
    if (LoginUtil.isDBAdminOnly(info)) {
      return;
    }
    String needSysDba = request.getParameter("needSYSDBA");
    // The check is case-insensitive, so needSYSDBA=TRUE also selects SYSDBA; osm_instance targets
    // get SYSDBA regardless of the parameter.
    if (((needSysDba != null) && (needSysDba.equalsIgnoreCase("true"))) || (targetType.equals("osm_instance")))
    {
      setDefaultCredSet("DBCredsSYSDBA");
    }
    initCreds(info, targetName, targetType);
  }

  public boolean isEnterpriseMode()
  {
    return this.m_isEnterpriseMode;
  }

  public void setTargetInfo(String targetName, String targetType)
  {
    this.m_metaConn.setTargetName(targetName);
    this.m_metaConn.setTargetType(targetType);
    this.m_metaConnMgr.putMetaConnection(this.m_metaConn);
  }
  
  public String getTargetName() {
    return this.m_metaConn.getTargetName();
  }

  public String getTargetType() {
    return this.m_metaConn.getTargetType();
  }

  public DBMetaConnection getMetaConnection()
  {
    return this.m_metaConn;
  }

  public String getUserName()
  {
    return this.m_metaConn.getUsername();
  }

  public void setUserName(String username) {
    // Example: with no current name, "" is not a change but "scott" is; with current "scott", any
    // other value counts as a change.
    if (((getUserName() == null) && (!username.equals(""))) || ((getUserName() != null) && (!username.equals(getUserName()))))
    {
      this.userChanged = true;
    }
    this.m_metaConn.setUsername(username);
  }

  public String getPassword() {
    return this.m_metaConn.getPassword();
  }

  public void setSecretPassword(String password) {
    // The ten-asterisk mask is what getSecretPassword hands back, so a form that re-posts the
    // mask, or posts null, keeps the stored password.
    if ((password != null) && (!password.equals("**********")))
    {
      if (((getPassword() == null) && (!password.equals(""))) || ((getPassword() != null) && (!password.equals(getPassword()))))
      {
        this.passwordChanged = true;
      }
      this.m_metaConn.setPassword(password);
    }
  }

  public String getSecretPassword() {
    if ((getPassword() == null) || (getPassword().equals("")))
    {
      return null;
    }

    // An empty or absent password yields null above; otherwise the real value is returned only
    // after a role switch with an edited password.
    return (this.roleSwitch) && (this.passwordChanged) ? getPassword() : "**********";
  }

  public void setPassword(String password) {
    setSecretPassword(password);
  }

  public String getConnectString() {
    return this.m_metaConn.getDescriptor(this.m_instName, this.m_isThick);
  }

  public void setIsThick(boolean isThick)
  {
    this.m_isThick = isThick;
  }

  public void setInstName(String instName)
  {
    this.m_instName = instName;
  }

  public boolean isConnectStringReadOnly()
  {
    // m_readOnly defaults to true, so the field is read-only whenever a descriptor can be built,
    // unless setReadOnly(false) is called.
    return (getConnectString() != null) && (this.m_readOnly);
  }

  public String getRole()
  {
    return this.m_metaConn.getRole();
  }

  public void setRole(String role)
  {
    this.m_metaConn.setRole(role);
  
    // Maps the role name to its index in CredsUtil.ROLES; unknown names leave the selected index
    // unchanged. super is called because this class's setSelectedRole calls setRole, which would
    // recurse.
    for (int i = 0; i < CredsUtil.ROLES.length; i++)
    {
      if (CredsUtil.ROLES[i].equalsIgnoreCase(role))
      {
        super.setSelectedRole(i);
        break;
      }
    }
  }

  /**
   * Adds one entry per missing field and never removes existing entries.
   */
  public void validate(Hashtable errors)
  {
    String username = getUserName();
    String password = getPassword();
    String connectStr = getConnectString();
  
    if ((username == null) || (username.equals("")))
    {
      errors.put("userName", getErrMsg("userNameError"));
    }
  
    if ((password == null) || (password.equals("")))
    {
      errors.put("password", getErrMsg("passwordError"));
    }
  
    if ((connectStr == null) || (connectStr.equals("")))
    {
      errors.put("connectString", getErrMsg("connectStringError"));
    }
  }

  public EMConnection login(Hashtable errors, PageInfo info)
  {
    return login(errors, info, false);
  }

  public EMConnection login(Hashtable errors, PageInfo info, boolean useCredsSvc)
  {
    validate(errors);
  
    // Entries the caller put in errors beforehand also stop the login here.
    if (!errors.isEmpty())
    {
      errors.put("titleText", getErrMsg("error"));
      errors.put("mainText", getErrMsg("mainText"));
      return null;
    }
  
    EMConnection connection = null;
    try
    {
      // A thick connection or a non-empty instance name needs the two-argument lookup; otherwise
      // the default descriptor is used.
      if ((this.m_isThick) || ((this.m_instName != null) && (!"".equals(this.m_instName))))
      {
        connection = (EMConnection)this.m_metaConn.getDBConnection(this.m_instName, this.m_isThick);
      }
      else
      {
        connection = (EMConnection)this.m_metaConn.getDBConnection();
      }
      
      // A connection lacking system privileges is dropped before registration, so the manager
      // never holds it.
      if ((connection != null) && (!connection.checkSysPrivs()))
      {
        this.m_metaConn.disconnect();
        errors.put("titleText", getDBMsg("DB_ERROR"));
        errors.put("mainText", getDBMsg("INSUFFICIENT_PRIVS"));
        return null;
      }
      
      this.m_metaConnMgr.putMetaConnection(this.m_metaConn);
    }
    catch (SQLException e)
    {
      SQLException sqle = e;
      String targetType = this.m_metaConn.getTargetType();
      // For osm_instance targets the deepest chained exception is shown; with a chain A then B
      // then C, C's message is used.
      if ((targetType != null) && (targetType.equals("osm_instance")))
      {
        SQLException nested = sqle.getNextException();
        while (nested != null)
        {
          sqle = nested;
          nested = sqle.getNextException();
        }
      }
      errors.put("titleText", getDBMsg("DB_ERROR"));
      errors.put("mainText", sqle.getMessage());
      // The full stack trace is logged only at debug level; the user sees only the message.
      Category cat = Category.getInstance(getClass().getName());
      if (cat.isDebugEnabled()) {
        cat.debug(sqle.getMessage(), sqle);
      }

    }

    // Credentials are saved only in enterprise mode or for osm_instance, when the caller asked for
    // it, and after a login that produced a connection without errors.
    if (((this.m_isEnterpriseMode) || (getTargetType().equals("osm_instance"))) && (useCredsSvc) && (connection != null) && (errors.isEmpty()))
    {
      // SYSOPER and null roles are never saved, matching reloadCreds disabling saving for SYSOPER.
      if ((!LoginUtil.isDBAdminOnly(info)) && (getRole() != null) && (!getRole().equalsIgnoreCase("sysoper")))
      {
        saveCreds(info);
      }

    }

    return connection;
  }

  public void setURLPrefix(String urlPrefix)
  {
    this.m_urlPrefix = urlPrefix;
  }

  public String getURLPrefix()
  {
    return this.m_urlPrefix;
  }

  public String resolveURLPrefix(String url)
  {
    // Example: prefix "/em" and url "/console" give "/em/console"; without a prefix the url is
    // returned as is.
    return this.m_urlPrefix != null ? this.m_urlPrefix + url : url;
  }

  public void setDefaultControllerURL(String controllerURL)
  {
    this.m_defaultControllerURL = controllerURL;
  }

  public String getDefaultControllerURL()
  {
    return this.m_defaultControllerURL;
  }

  public void setReadOnly(boolean readOnly)
  {
    this.m_readOnly = readOnly;
  }

  public void setLocale(Locale locale)
  {
    this.m_locale = locale;
  }

  public Locale getLocale()
  {
    return this.m_locale;
  }

  public void setHelpDestination(String helpDest)
  {
    this.m_helpDest = helpDest;
  }

  /**
   * Builds a javascript: link that calls openWindow on the top frame with a fixed login topic;
   * with m_helpDest "/help" the URL is "/help?topic=oemdba_consens_database_login_page" in a 650
   * by 450 window.
   */
  public String getHelpDestination()
  {
    StringBuffer url = new StringBuffer();

    String sContext = "oemdba_consens_database_login_page";

    url.append(this.m_helpDest);
    url.append("?topic=");
    url.append(sContext);

    StringBuffer javaScript = new StringBuffer();
    javaScript.append("javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '");
    javaScript.append(url.toString());
    javaScript.append("', ");
    javaScript.append("'helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0});");
    return javaScript.toString();
  }

  private String getDBMsg(String resKey)
  {
    // The bundle is resolved with the bean's locale; a missing key makes ResourceBundle throw
    // MissingResourceException.
    return ResourceBundle.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), getLocale()).getString(resKey);
  }

  private String getErrMsg(String resKey)
  {
    return ResourceBundle.getBundle((loginResourceClass != null ? loginResourceClass : (loginResourceClass = loadClass("oracle.sysman.db.rsc.LoginResource"))).getName(), getLocale()).getString(resKey);
  }

  public void reloadCreds(PageInfo info)
  {
    if (LoginUtil.isDBAdminOnly(info)) {
      return;
    }
  
    // Saving is re-enabled first so that only the SYSOPER branch leaves it disabled.
    setSavePrefCredsDisabled(false);
    this.roleSwitch = true;
    String role = getRole();
    // Values the user already edited are kept rather than overwritten by stored credentials.
    if ((role == null) || (this.userChanged) || (this.passwordChanged))
    {
      return;
    }
  
    if (role.equalsIgnoreCase("sysdba"))
    {
      setCredSet("DBCredsSYSDBA");
      loadCreds(info);
    }
    else if (role.equalsIgnoreCase("normal"))
    {
      setCredSet("DBCredsNormal");
      loadCreds(info);
    }
    else if (role.equalsIgnoreCase("sysoper"))
    {
      // SYSOPER has no stored credential set here, so saving is switched off and greyed out.
      setSavePrefCreds(false);
      setSavePrefCredsDisabled(true);
    }

  }

  public void loadCreds(PageInfo info)
  {
    // Clearing the flags after loading makes the loaded values count as unedited for later calls
    // to reloadCreds and getSecretPassword.
    super.loadCreds(info);
    this.userChanged = false;
    this.passwordChanged = false;
  }

  public void setSelectedRole(int selRole)
  {
    // An index outside CredsUtil.ROLES throws ArrayIndexOutOfBoundsException.
    setRole(CredsUtil.ROLES[selRole]);
  }

  public void setRoleSwitch(boolean roleSwitch)
  {
    this.roleSwitch = roleSwitch;
  }

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException exception)
    {
      // A missing resource class becomes an Error, so callers cannot catch it as a checked
      // exception.
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
