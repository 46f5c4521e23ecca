// Stand-in for the management utilities' servlet path helper (host not available).
package oracle.sysman.util.servlet;

import javax.servlet.http.HttpServletRequest;

/** Paths of the current web application and servlet. */
public class ServletUtil
{
  private ServletUtil()
  {
  }

  /** The path of a page under the request's servlet: context path + servlet path + "/" + page. */
  public static String getServletContextPath(HttpServletRequest request, String page)
  {
    String base = request.getContextPath() + request.getServletPath();
    if (page == null || page.length() == 0)
      return base;
    return page.startsWith("/") ? base + page : base + "/" + page;
  }
}
