/*
 * Serves the hang analysis graphs: a request's graphid is resolved to the HangAnalyze bean cached
 * for the servlet context and request, and that bean's stored image for the ID is GIF-encoded
 * straight into the HTTP response. The bean registers this factory under its name, which matches
 * the last segment of the bean's image URL path. getImage returns null on every path, since output
 * goes through the response stream.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.codec.GIFEncoder;
import oracle.sysman.db.adm.inst.HangAnalysisController;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;

import org.apache.log4j.Category;

public class HangAnalyzeImageFactory implements ImageFactory
{
  //Image factory parm
  private static final String GRAPH_NAME = "HangAnalyzeGraph";
  
  /**
   * Retrieves the requiring graph bean to displays its image
   */
  public DynamicImage getImage(DynamicImageContext ctx,
                               Properties parms)
  {
    try {
      BufferedImage image = null;
      HttpServletRequest req = 
        ctx.getHttpServletRequest();
      ServletContext servletContext = ctx.getServletContext();
      
      //String for graph ID
      String sgid;
      
      sgid = parms.getProperty("graphid");

      // Without a graphid nothing can be chosen, so an error is logged and nothing is written.
      if (sgid == null) {
        s_log.error("HADEBUG: Graph ID is null");
        return null;
      }
      
      //Else, the bean process it!
      image = getGraphFromBean(servletContext, req, sgid);
      
      //If we didn't get an image, don't display it
      if (image == null) {
        s_log.error("HADEBUG: Could not get image");
        return null;
      }
      //Encode the image as GIF directly to the response
      ServletOutputStream out = ctx.getHttpServletResponse().getOutputStream();
      // Encoding writes to the response before the final return of null.
      GIFEncoder ge = new GIFEncoder(out);
      ge.encode(image);
    }
    catch (IOException ex)
    {
      // Write failures are only logged; part of the GIF may already have been sent.
      s_log.error(ex, ex);
    }
    return null;
  }
  
  
  public String getName()
  {
    return GRAPH_NAME;
  }
  
  private BufferedImage getGraphFromBean(ServletContext ctx,
                                         HttpServletRequest req,
                                         String sgid)
  {
    HangAnalyze ha = (HangAnalyze)
      HangAnalysisController.getHangAnalyzeCachedObject(ctx, req, 
                                                        "hangAnalyzeBean");
    // With no bean cached under this key, no image is served.
    if (ha == null) {
      s_log.error("HADEBUG: Could not get bean for graph");
      return null;
    }
    
    // Only "1" (main topology) and "2" (navigation) give images; any other ID makes the bean log
    // and return null.
    return ha.getBufferedImage(sgid);
  }
  
  private static Category s_log = Category.getInstance("em.db.perf.hangs");
}
