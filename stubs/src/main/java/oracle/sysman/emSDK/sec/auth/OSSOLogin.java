// Stand-in for the console framework's single sign-on logon data (host not available).
package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;

/**
 * The user name and password given at single sign-on are kept in the session; pages may reuse
 * them for database sign-in only when the property standin.reuseLogonPassword is true.
 */
public class OSSOLogin
{
  public static final String LOGON_USER_ATTR = "oracle.sysman.emSDK.sec.auth.logonUser";
  public static final String LOGON_PASSWORD_ATTR = "oracle.sysman.emSDK.sec.auth.logonPassword";
  public static final String REUSE_PROPERTY = "standin.reuseLogonPassword";

  private OSSOLogin()
  {
  }

  public static boolean isReuseLogonPassword(ServletContext context)
  {
    String value = (context == null) ? System.getProperty(REUSE_PROPERTY)
      : ConfigManager.getInstance(context).getProperty(REUSE_PROPERTY);
    return "true".equalsIgnoreCase(value);
  }

  public static String getLogonUsername(HttpServletRequest request)
  {
    return attribute(request, LOGON_USER_ATTR);
  }

  public static String getLogonPassword(HttpServletRequest request)
  {
    return attribute(request, LOGON_PASSWORD_ATTR);
  }

  private static String attribute(HttpServletRequest request, String name)
  {
    HttpSession session = (request == null) ? null : request.getSession(false);
    Object value = (session == null) ? null : session.getAttribute(name);
    return (value == null) ? null : value.toString();
  }
}
