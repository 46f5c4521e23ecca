/*
 * Renders an HTML client-side image map: a map element with one area per hot area, followed by an
 * img element that uses it. render first resolves the imageKey and hotAreas attributes into
 * fields. Each may be a literal value or a binding evaluated against the rendering context.
 * getHtml then builds the markup from those fields plus the name, width, height and context path
 * set by the tag, and render writes it raw. setupAttributes must run before getHtml, because
 * getHtml reads imageKey and hotAreas without checking them.
 */
package oracle.sysman.db.tag;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.Vector;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.db.adm.util.HotArea;

/**
 * Bean for use by <code>ImageMapTag</code>.
 */
public class ImageMapBean extends BaseMutableUINode
{
  protected static final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";
  protected static final String LOCALNAME = "imageMap";

  public ImageMapBean()
  {
    super(NAMESPACE, LOCALNAME);
  }

  public void setContextPath(String s)
  {
    contextPath = s;
  }

  public void setName(String s)
  {
    name = s;
  }

  public void setWidth(String s)
  {
    width = s;
  }

  public void setHeight(String s)
  {
    height = s;
  }

  protected String getHtml()
  {
    StringBuffer sb = new StringBuffer();

    // The map is named from name plus the suffix _map, and the usemap attribute written at the end
    // uses the same value prefixed by #, so for name cpu the map is cpu_map and the image refers
    // to #cpu_map.
    sb.append("<map name=\"");
    sb.append(name);
    sb.append("_map\">\n");

    int size = hotAreas.size();

    for (int i = 0; i < size; i++)
    {
      HotArea ha = (HotArea)hotAreas.elementAt(i);

      if (ha.isRectangle())
      {
        Rectangle2D r = ha.getRectangle();

        // Each edge is rounded to the nearest whole pixel, and right and bottom are rounded after
        // adding the extent: x=10.4, y=20.6, width=30, height=40 yields coords 10,21,40,61.
        int left   = Math.round((float)r.getX());
        int top    = Math.round((float)r.getY());
        int right  = Math.round((float)(r.getX() + r.getWidth()));
        int bottom = Math.round((float)(r.getY() + r.getHeight()));

        sb.append("<area shape=\"rect\" coords=\"" + left + "," + top + "," +
                  right + "," + bottom + "\"");

        // URL and tooltip go through escapeAttr, so quotes, ampersands and angle brackets in them
        // cannot end the attribute early.
        sb.append("href=\"" + escapeAttr(ha.getURL()) + "\" ");
        sb.append("alt=\"" + escapeAttr(ha.getTooltip()) + "\" ");
        sb.append(">\n");
      }
      else
      {
        // HotArea polygon
        Vector polygon = ha.getPolygon();

        sb.append("<area shape=\"poly\" coords=\"");

        int ps = polygon.size();

        // Each vertex writes x, then y, each followed by a comma, and the first vertex is then
        // repeated without a trailing comma so the outline closes: points (0,0),(10,0),(10,10)
        // give 0,0,10,0,10,10,0,0.
        for (int k = 0; k < ps; k++)
        {
          Point2D p = (Point2D)polygon.elementAt(k);

          sb.append("" + Math.round((float)p.getX()) + ",");
          sb.append("" + Math.round((float)p.getY()) + ",");
        }

        // The polygon must hold at least one point; for an empty vector elementAt(0) throws
        // ArrayIndexOutOfBoundsException before any markup is written.
        Point2D p = (Point2D)polygon.elementAt(0);

        sb.append("" + Math.round((float)p.getX()) + ",");
        sb.append("" + Math.round((float)p.getY()));

        sb.append("\" ");
        sb.append("href=\"" + escapeAttr(ha.getURL()) + "\" ");
        sb.append("alt=\"" + escapeAttr(ha.getTooltip()) + "\" ");
        sb.append(">\n");
      }
    }

    sb.append("</map>");

    sb.append("<img border=\"0\" ");

    if (width != null)
    {
      sb.append("width=\"");
      sb.append(width);
      sb.append("\" ");
    }

    if (height != null)
    {
      sb.append("height=\"");
      sb.append(height);
      sb.append("\" ");
    }

    sb.append("src=\"" + contextPath +
              "/dynamicImage/database/util/prerend?img=");

    sb.append(imageKey);

    sb.append("\" usemap=\"#");
    sb.append(name);
    sb.append("_map\">");

    return sb.toString();
  }

  /**
   * Replaces the five characters &, <, >, " and ' with entity references and copies every other
   * character unchanged, so a"b becomes a&quot;b; a null input returns null.
   */
  private static String escapeAttr(String s)
  {
    if (s == null)
    {
      return null;
    }

    StringBuffer out = new StringBuffer(s.length());

    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);

      switch (c)
      {
        case '&':  out.append("&amp;");  break;
        case '<':  out.append("&lt;");   break;
        case '>':  out.append("&gt;");   break;
        case '"':  out.append("&quot;"); break;
        case '\'': out.append("&#39;");  break;
        default:   out.append(c);
      }
    }

    return out.toString();
  }

  /**
   * Resolves imageKey and hotAreas, each a literal attribute or a BoundValue evaluated against the
   * context, and throws RuntimeException if either is missing or is not a String and a Vector
   * respectively; the fields are assigned only after both checks pass, so a failure leaves earlier
   * values in place.
   */
  private void setupAttributes(RenderingContext context)
  {
    Object value0 = null;
    Object value  = getAttributeValue(Constants.IMAGE_KEY_ATTR);

    if (value instanceof BoundValue)
    {
      value0 = ((BoundValue)value).getValue(context);
    }
    else
    {
      value0 = value;
    }

    if (value0 == null)
    {
      throw new RuntimeException("imageKey not set");
    }
    else
    {
      if (!(value0 instanceof String))
      {
        throw new RuntimeException("imageKey is not an instance of " +
                                   String.class.getName());
      }
      else
      {
        // value0 has the imageKey
      }
    }

    Object value1 = null;
    value = getAttributeValue(Constants.HOTAREAS_ATTR);

    if (value instanceof BoundValue)
    {
      value1 = ((BoundValue)value).getValue(context);
    }
    else
    {
      value1 = value;
    }

    if (value1  == null)
    {
      throw new RuntimeException("hotAreas not set");
    }
    else
    {
      if (!(value1 instanceof Vector))
      {
        throw new RuntimeException("hotAreas is not an instance of " +
                                   Vector.class.getName());
      }
      else
      {
        // value1 has the hotArea vector
      }
    }

    imageKey = (String)value0;
    hotAreas = (Vector)value1;
  }

  /**
   * Renders the underlying HTML elements.
   * @see oracle.cabo.ui.UINode#render
   *
   * @param context the rendering context
   * @param node the node to be rendered
   * @exception java.io.IOException if there is an error outputting to the
   * rendering context
   */
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    setupAttributes(context);

    context.getOutputMethod().writeRawText(getHtml());
  }

  String   contextPath = "";
  String   name        = null;
  String   width       = null;
  String   height      = null;
  String   imageKey;
  Vector   hotAreas;
}
