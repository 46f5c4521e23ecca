// Stand-in for the console framework's servlet helpers: console mode and paths (host not available).
package oracle.sysman.emSDK.svlt;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Static helpers over the servlet API. The console mode, servlet path and context path are
 * servlet context attributes that the host sets when it starts.
 */
public class EMServletUtil
{
  /** Servlet context attribute holding the console mode. */
  public static final String CONSOLE_MODE_ATTR = "oracle.sysman.emSDK.svlt.ConsoleMode";
  /** Servlet context attribute holding the console servlet path (context path included). */
  public static final String CONSOLE_SERVLET_PATH_ATTR = "oracle.sysman.emSDK.svlt.ConsoleServletPath";
  /** Servlet context attribute holding the context path. */
  public static final String CONTEXT_PATH_ATTR = "oracle.sysman.emSDK.svlt.ContextPath";

  public static final String ENTERPRISE_MODE = "enterprise";
  public static final String DB_STANDALONE_MODE = "dbStandalone";
  public static final String EMBEDDED_DB_CONSOLE_MODE = "standalone";
  public static final String SINGLE_NODE_MODE = "singleNode";

  private static final String ISQLPLUS_URL_ATTR = "oracle.sysman.db.isqlplusUrl";
  private static final String ISQLPLUS_DBA_URL_ATTR = "oracle.sysman.db.isqlplusWebDBAUrl";

  private EMServletUtil()
  {
  }

  private static String getMode(ServletContext context)
  {
    if (context == null)
      return null;
    Object mode = context.getAttribute(CONSOLE_MODE_ATTR);
    return (mode == null) ? null : mode.toString();
  }

  public static boolean isEnterpriseMode(ServletContext context)
  {
    return ENTERPRISE_MODE.equals(getMode(context));
  }

  public static boolean isDBStandaloneMode(ServletContext context)
  {
    return DB_STANDALONE_MODE.equals(getMode(context));
  }

  public static boolean isEmbeddedDBConsoleMode(ServletContext context)
  {
    return EMBEDDED_DB_CONSOLE_MODE.equals(getMode(context));
  }

  public static boolean isSingleNodeMode(ServletContext context)
  {
    return SINGLE_NODE_MODE.equals(getMode(context));
  }

  /** True when the request is for the small-screen pages (an "em2go" path segment). */
  public static boolean isEm2goApp(ServletRequest request)
  {
    if (!(request instanceof HttpServletRequest))
      return false;
    HttpServletRequest req = (HttpServletRequest) request;
    String path = req.getPathInfo();
    if (path == null)
      path = req.getRequestURI();
    return path != null && (path.indexOf("/em2go/") >= 0 || path.endsWith("/em2go"));
  }

  /** The context path of the console application ("" for the root context). */
  public static String getContextPath(ServletContext context)
  {
    Object path = (context == null) ? null : context.getAttribute(CONTEXT_PATH_ATTR);
    if (path != null)
      return path.toString();
    return (context == null) ? "" : context.getContextPath();
  }

  /** The path of the console servlet, context path included, e.g. "/console". */
  public static String getConsoleServletPath(ServletContext context)
  {
    Object path = (context == null) ? null : context.getAttribute(CONSOLE_SERVLET_PATH_ATTR);
    if (path != null)
      return path.toString();
    return getContextPath(context) + "/console";
  }

  /** URL of the web SQL worksheet, or null when none is configured. */
  public static String getIsqlplusURL(ServletContext context)
  {
    Object url = (context == null) ? null : context.getAttribute(ISQLPLUS_URL_ATTR);
    return (url == null) ? null : url.toString();
  }

  /** URL of the web SQL worksheet for privileged users, or null when none is configured. */
  public static String getIsqlplusDBAURL(ServletContext context)
  {
    Object url = (context == null) ? null : context.getAttribute(ISQLPLUS_DBA_URL_ATTR);
    return (url == null) ? null : url.toString();
  }
}
