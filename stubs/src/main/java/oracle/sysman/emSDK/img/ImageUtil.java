// Stand-in for the console framework's image URL helper (host not available).
package oracle.sysman.emSDK.img;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/** Where dynamic images are served. */
public class ImageUtil
{
  /** Servlet context attribute that may hold the image servlet path. */
  public static final String IMAGE_SERVLET_PATH_ATTR = "oracle.sysman.emSDK.svlt.ImageServletPath";

  /** The context attribute's value, else the request's context path followed by /dynamicImage. */
  public static String getImageServletPath(ServletContext context, HttpServletRequest request)
  {
    Object p = context == null ? null : context.getAttribute(IMAGE_SERVLET_PATH_ATTR);
    if (p != null)
      return p.toString();
    String ctx = request == null ? "" : request.getContextPath();
    return (ctx == null ? "" : ctx) + "/dynamicImage";
  }
}
