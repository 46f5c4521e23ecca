/*
 * Serves an image that earlier code rendered and cached in the user's session. The cache key comes
 * from the "img" property, and the image is fetched through the CacheManager service. When it is
 * found, the image is GIF-encoded straight onto the response output stream. The method returns
 * null whether or not anything was written, so callers cannot use the return value to learn
 * whether the image was sent. An IOException is logged with its full stack trace and is not
 * rethrown.
 */
package oracle.sysman.db.adm.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.charts.codec.GIFEncoder;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;

import org.apache.log4j.Category;

/*
 * Image factory that renders a bitmap cached in the user session.
 *
 * input:
 *  - session image key ("img" property)
 *
 * output:
 *  - the cached image, GIF-encoded directly to the response
 */

public class PrerenderedImageFactory implements ImageFactory
{

  // return 'logical' factory name
  public String getName() {
    // This is the logical name under which the factory is looked up.
    return "database/util/prerend";
  }
  // ------------------------------------------------------------------------
  // Public Method
  // ------------------------------------------------------------------------

  public DynamicImage getImage(DynamicImageContext context,
                               Properties properties)
  {

    try
    {
      HttpServletResponse response = context.getHttpServletResponse();
      HttpServletRequest request = context.getHttpServletRequest();
      ServletContext servletContext = context.getServletContext();
      // With no argument, getSession creates a session when the request has none.
      HttpSession session = request.getSession();

      String imgKey = properties.getProperty("img");

      CacheManager cm = (CacheManager) ServiceUtil.getService(servletContext,
          CacheManager.class.getName());
      BufferedImage image =
        (BufferedImage) cm.getCachedObject(session, imgKey);

      // If nothing is cached under the key, nothing is written to the response.
      if (image != null)
      {
        ServletOutputStream out = response.getOutputStream();
        GIFEncoder enc = new GIFEncoder(out);
        enc.encode(image);
        // the image is written directly to the response; nothing is returned
        return null;
      }
    }
    catch (IOException e)
    {
      // Only I/O errors are caught here. A cached object that is not a BufferedImage causes a
      // ClassCastException that escapes the method.
      logStackTrace(e);
    }

    return null;
  }


  // ------------------------------------------------------------------------
  // Private variables
  // ------------------------------------------------------------------------

  private static Category logger = Category.getInstance("em.db.adm.misc");

  // ------------------------------------------------------------------------
  // log stack trace
  // ------------------------------------------------------------------------
  protected static final void logStackTrace(Throwable ex)
  {
    // 1000 is only the starting capacity; the writer grows to fit any trace.
    StringWriter sw = new StringWriter(1000);
    ex.printStackTrace(new PrintWriter(sw));
    logger.error(sw.toString()); 
  }
}
