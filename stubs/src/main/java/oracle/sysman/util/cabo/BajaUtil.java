// Stand-in for the management utilities' UI-context path helper (host not available).
package oracle.sysman.util.cabo;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/** Paths under the web application of the request a UI context serves. */
public class BajaUtil
{
  private BajaUtil()
  {
  }

  /** A resource path under the context root: context path + "/" + path. */
  public static String getContextPath(BajaContext context, String path)
  {
    return join(request(context).getContextPath(), path);
  }

  /** A page path under the servlet: context path + servlet path + "/" + path. */
  public static String getServletContextPath(BajaContext context, String path)
  {
    HttpServletRequest request = request(context);
    return join(request.getContextPath() + request.getServletPath(), path);
  }

  private static HttpServletRequest request(BajaContext context)
  {
    return context.getServletRequest();
  }

  private static String join(String base, String path)
  {
    if (path == null || path.length() == 0)
      return base;
    return path.startsWith("/") ? base + path : base + "/" + path;
  }
}
