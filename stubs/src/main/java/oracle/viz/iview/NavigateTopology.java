// Stand-in for the topology library's navigator (overview) of a topology (the library is a renderer and is not rebuilt).
package oracle.viz.iview;

import java.awt.Graphics2D;

import oracle.viz.iview.util.UtilFunctions;

/**
 * A small overview of a topology divided into a grid of slots; its image map has one area per slot
 * whose interaction values get $PANX$ and $PANY$ replaced by the slot's column and row.
 */
public class NavigateTopology
{
  private ImageMapTopology      m_topology;
  private int                   m_width;
  private int                   m_height;
  private int                   m_xSlots;
  private int                   m_ySlots;
  private boolean               m_drawGrid = true;
  private InteractionProperties m_props = null;

  public NavigateTopology(ImageMapTopology topology, int width, int height, int xSlots, int ySlots)
  {
    m_topology = topology;
    m_width = width;
    m_height = height;
    m_xSlots = Math.max(1, xSlots);
    m_ySlots = Math.max(1, ySlots);
  }

  public ImageMapTopology getTopology()
  {
    return m_topology;
  }

  public void setDrawGrid(boolean b)
  {
    m_drawGrid = b;
  }

  public void setInteractionProperties(InteractionProperties props)
  {
    m_props = props;
  }

  /** Draws the overview; the stand-in leaves the image blank. */
  public void drawBuffer(Graphics2D g)
  {
  }

  public String getImageMapCode(String imageMapName)
  {
    StringBuffer sb = new StringBuffer("<MAP NAME=\"" + imageMapName + "\">\r\n");
    int w = m_width / m_xSlots;
    int h = m_height / m_ySlots;
    for (int y = 0; y < m_ySlots; y++)
    {
      for (int x = 0; x < m_xSlots; x++)
      {
        sb.append("<AREA SHAPE=\"Rect\" COORDS=\"").append(x * w).append(',').append(y * h)
          .append(',').append((x + 1) * w).append(',').append((y + 1) * h).append("\" ");
        if (m_props != null)
        {
          attr(sb, "onMouseOut", m_props.onMouseOut, x, y);
          attr(sb, "onMouseOver", m_props.onMouseOver, x, y);
          attr(sb, "hRef", m_props.hRef, x, y);
          attr(sb, "onClick", m_props.onClick, x, y);
          attr(sb, "alt", m_props.alt, x, y);
          attr(sb, "title", m_props.title != null ? m_props.title : m_props.alt, x, y);
        }
        sb.append(">\r\n");
      }
    }
    return sb.append("</MAP>\r\n").toString();
  }

  private static void attr(StringBuffer sb, String name, String value, int x, int y)
  {
    if (value == null)
      return;
    String v = UtilFunctions.patternReplace(value, "$PANX$", String.valueOf(x));
    v = UtilFunctions.patternReplace(v, "$PANY$", String.valueOf(y));
    sb.append(name).append("=\"").append(v).append("\" ");
  }

  public String toString()
  {
    return "NavigateTopology(" + m_width + "x" + m_height + ", slots=" + m_xSlots + "x" + m_ySlots
      + ", grid=" + m_drawGrid + ", " + m_props + ")";
  }
}
