// Stand-in for the monitoring framework's usage bar ("cigar") built from images (framework not available).
package oracle.sysman.eml.mntr.util;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

public class Cigar
{
  private static final int WIDTH = 100;

  /**
   * Fills data with the images of a bar of used against total: img0 the used part, img1 the
   * free part, img2 and img3 the ends (keys imgNSrc, imgNWidth, imgNHeight), and percentUsed.
   */
  public static void getCigarData(HttpServletRequest request, Hashtable data, String used, String total)
  {
    float u = parse(used);
    float t = parse(total);
    int pct = (t <= 0) ? 0 : Math.round(Math.max(0f, Math.min(1f, u / t)) * 100f);
    int usedWidth = pct * WIDTH / 100;
    String base = (request == null ? "" : request.getContextPath()) + "/images/";
    put(data, 0, base + "cigarUsed.gif", usedWidth);
    put(data, 1, base + "cigarFree.gif", WIDTH - usedWidth);
    put(data, 2, base + "cigarLeft.gif", 1);
    put(data, 3, base + "cigarRight.gif", 1);
    data.put("percentUsed", String.valueOf(pct));
  }

  private static void put(Hashtable data, int i, String src, int width)
  {
    data.put("img" + i + "Src", src);
    data.put("img" + i + "Width", String.valueOf(width));
    data.put("img" + i + "Height", "10");
  }

  private static float parse(String s)
  {
    try
    {
      return s == null ? 0f : Float.parseFloat(s.trim());
    }
    catch (NumberFormatException e)
    {
      return 0f;
    }
  }
}
