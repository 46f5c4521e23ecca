// Stand-in for the console framework's handheld (em2go) helper (host not available).
package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;

/** Helpers for the handheld variant of the console, whose pages live under an "em2go" folder. */
public class Em2goUtil
{
  private Em2goUtil()
  {
  }

  /** The request parameter, or "" when the name is blank. */
  public static String getParameterFromRequest(HttpServletRequest request, String name)
  {
    if (name == null || name.trim().length() == 0)
      return "";
    return request.getParameter(name);
  }

  /**
   * The handheld variant of a page path: "em2go" goes in as a folder after "database/" (or
   * "monitoring/" in the part before a '$'), else before the last path element. A path that
   * already names em2go, or is empty, comes back as it is.
   */
  public static String getEm2goPathForLink(String path)
  {
    if (path == null || path.length() == 0 || path.indexOf("em2go") >= 0)
      return path;
    int dollar = path.indexOf('$');
    String head = (dollar > 0) ? path.substring(0, dollar) : path;
    int slash = head.lastIndexOf('/');
    if (slash < 0)
      return "em2go/" + head;
    int at = slash;
    int monitoring = (dollar > 0) ? head.indexOf("monitoring") : -1;
    int database = head.indexOf("database");
    if (monitoring > 0)
      at = monitoring + "monitoring".length();
    else if (database > 0)
      at = database + "database".length();
    return path.substring(0, at) + "/em2go" + path.substring(at);
  }

  /** The page path to use for the request: the em2go variant for handheld requests. */
  public static String getPageName(HttpServletRequest request, String path)
  {
    return EMServletUtil.isEm2goApp(request) ? getEm2goPathForLink(path) : path;
  }
}
