/*
 * Serves a tablespace segment graph as a PNG image. getImage asks TopologyController for the
 * ShowSegmentsBean cached under "showSegmentsGraph", takes its graph image and encodes it straight
 * into the servlet response stream. The image is written as a side effect, so getImage returns
 * null on every path, whether or not anything was encoded.
 */
package oracle.sysman.db.adm.stg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.TopologyController;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emo.adm.storage.tablespace.ShowSegmentsBean;
import oracle.viz.util.codec.PNGEncoder;

public class TSGraphImageFactory implements ImageFactory 
{
  public DynamicImage getImage(DynamicImageContext dic, Properties props) 
  {

    try 
    {
      HttpServletRequest request = dic.getHttpServletRequest();
      // The cached bean may be absent, so bimg can be null; nothing is encoded in that case.
      BufferedImage bimg = getTSGraphFromCache(dic.getServletContext(), 
                                               request);
      if (bimg == null)
      {
        return null;
      }
      ServletOutputStream outstream = 
        dic.getHttpServletResponse().getOutputStream();
      PNGEncoder encoder = new PNGEncoder(outstream);
      // An IOException from getting the stream or from encoding skips straight to the catch and
      // then to the final return null.
      encoder.encode(bimg);
    } 
    catch (IOException e) 
    {
      // the image is written directly to the response; write errors are ignored
    }

    return null;
  }

  public String getName() 
  {
    return "database/storage/TSGraph";
  }

  private BufferedImage getTSGraphFromCache(ServletContext servlet, 
                                            HttpServletRequest request) 
  {
    // The cached object is cast without a type check, so the key must hold a ShowSegmentsBean; a
    // ClassCastException would escape getImage, since only IOException is caught there.
    final ShowSegmentsBean topology = 
      (ShowSegmentsBean)TopologyController.getTopologyCachedObject(servlet, 
                                                                   request, 
                                                                   "showSegmentsGraph");

    if (topology != null) 
    {
      return topology.getGraphImage();
    }

    return null;
  }
}
