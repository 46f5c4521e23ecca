// Stand-in for the console framework's sign-in helpers (who the console user is, how they signed in) (host not available).
package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The console user is the container's authenticated user when there is one, else the name kept
 * in the session under USER_NAME_ATTR, else the configured default console user (property
 * standin.console.user, "SYSMAN"). The console runs "database administration only" (no
 * management repository user) when the property standin.dbAdminOnly is true.
 */
public class LoginUtil
{
  public static final String USER_NAME_ATTR = "oracle.sysman.emSDK.sec.auth.userName";
  public static final String LOGON_ROLE_ATTR = "oracle.sysman.emSDK.sec.auth.logonRole";
  public static final String DEFAULT_USER_PROPERTY = "standin.console.user";
  public static final String DB_ADMIN_ONLY_PROPERTY = "standin.dbAdminOnly";

  private LoginUtil()
  {
  }

  public static String getUserName(HttpServletRequest request)
  {
    if (request == null)
      return defaultUser(null);
    String user = request.getRemoteUser();
    if (user != null)
      return user;
    HttpSession session = request.getSession(false);
    return (session == null) ? defaultUser(null) : getUserName(session);
  }

  public static String getUserName(HttpSession session)
  {
    if (session == null)
      return defaultUser(null);
    Object user = session.getAttribute(USER_NAME_ATTR);
    return (user != null) ? user.toString() : defaultUser(session.getServletContext());
  }

  public static String getUserName(BajaContext context)
  {
    return (context == null) ? defaultUser(null) : getUserName(context.getServletRequest());
  }

  public static String getUserName(RenderingContext context)
  {
    return getUserName(BajaRenderingContext.getBajaContext(context));
  }

  /** The database role chosen when signing in to the console, or null. */
  public static String getLogonRole(HttpServletRequest request)
  {
    HttpSession session = (request == null) ? null : request.getSession(false);
    Object role = (session == null) ? null : session.getAttribute(LOGON_ROLE_ATTR);
    return (role == null) ? null : role.toString();
  }

  /** The client identifier shown in the database's session details: user@address. */
  public static String getClientId(HttpServletRequest request)
  {
    String address = (request == null) ? null : request.getRemoteAddr();
    return getUserName(request) + "@" + (address == null ? "localhost" : address);
  }

  public static boolean isDBAdminOnly(ServletContext context, HttpServletRequest request)
  {
    String value = (context == null) ? System.getProperty(DB_ADMIN_ONLY_PROPERTY)
      : ConfigManager.getInstance(context).getProperty(DB_ADMIN_ONLY_PROPERTY);
    return "true".equalsIgnoreCase(value);
  }

  public static boolean isDBAdminOnly(PageInfo info)
  {
    return (info != null) && isDBAdminOnly(info.getServletContext(), info.getServletRequest());
  }

  /** Whether the console user is a management repository user (not a database-only sign-in). */
  public static boolean isEMRepositoryUser(HttpServletRequest request)
  {
    ServletContext context = null;
    if (request != null && request.getSession(false) != null)
      context = request.getSession(false).getServletContext();
    return !isDBAdminOnly(context, request);
  }

  private static String defaultUser(ServletContext context)
  {
    String user = (context == null) ? System.getProperty(DEFAULT_USER_PROPERTY)
      : ConfigManager.getInstance(context).getProperty(DEFAULT_USER_PROPERTY);
    return (user == null) ? "SYSMAN" : user;
  }
}
