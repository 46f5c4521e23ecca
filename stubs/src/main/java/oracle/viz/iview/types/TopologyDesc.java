// Stand-in for the topology library's topology description (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

import java.util.Hashtable;

import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.layout.HierarchicalLayout;
import oracle.viz.iview.layout.LayoutManager;

/**
 * Settings of one topology: image size and margins, pan offset, zoom, layout manager, default node
 * and link descriptions, the data source and whole-topology attributes.
 */
public class TopologyDesc
{
  private int           m_width = 400;
  private int           m_height = 300;
  private int           m_xOffset = 0;
  private int           m_yOffset = 0;
  private double        m_zoom = 1.0;
  private boolean       m_bestFit = false;
  private boolean       m_antiAlias = false;
  private LayoutManager m_layout;
  private NodeDesc      m_nodeDesc = new NodeDesc(null);
  private LinkDesc      m_linkDesc = new LinkDesc(null);
  private Hashtable     m_attributes = new Hashtable();
  DataSource            m_dataSource;

  public TopologyDesc(DataSource ds)
  {
    m_dataSource = ds;
    m_layout = new HierarchicalLayout(this);
  }

  public void setImageSize(int width, int height)
  {
    m_width = width;
    m_height = height;
  }

  /**
   * 0 and 1 are the image width and height, 2 and 3 the width and height left inside the margins,
   * 4 to 7 the left, right, top and bottom margins (only the top margin can be set).
   */
  public int getMeasurement(int which)
  {
    int top = getMarginTop();
    switch (which)
    {
      case 0: return m_width;
      case 1: return m_height;
      case 2: return m_width;
      case 3: return m_height - top;
      case 6: return top;
      default: return 0;
    }
  }

  private int getMarginTop()
  {
    Object m = m_attributes.get(TopologyAttribute.MARGIN_TOP);
    return m instanceof Number ? ((Number)m).intValue() : 0;
  }

  public void setOffset(int x, int y)
  {
    m_xOffset = x;
    m_yOffset = y;
  }

  public int getHorizontalOffset()
  {
    return m_xOffset;
  }

  public int getVerticalOffset()
  {
    return m_yOffset;
  }

  /** Setting a zoom factor turns best fit off. */
  public void setZoomFactor(double zoom)
  {
    m_zoom = zoom;
    m_bestFit = false;
  }

  public double getZoomFactor()
  {
    return m_zoom;
  }

  public void setZoomBestFit(boolean b)
  {
    m_bestFit = b;
  }

  public boolean getZoomBestFit()
  {
    return m_bestFit;
  }

  public void setAllAntiAlias(boolean b)
  {
    m_antiAlias = b;
  }

  public boolean getAllAntiAlias()
  {
    return m_antiAlias;
  }

  public void setLayoutManager(LayoutManager lm)
  {
    m_layout = lm;
  }

  public LayoutManager getLayoutManager()
  {
    return m_layout;
  }

  public NodeDesc getDefaultNodeDesc()
  {
    return m_nodeDesc;
  }

  public LinkDesc getDefaultLinkDesc()
  {
    return m_linkDesc;
  }

  public void setAttribute(TopologyAttribute attr, Object value)
  {
    if (value == null)
      m_attributes.remove(attr);
    else
      m_attributes.put(attr, value);
  }

  public Object getAttribute(TopologyAttribute attr)
  {
    return m_attributes.get(attr);
  }

  public String toString()
  {
    return "TopologyDesc(size=" + m_width + "x" + m_height + ", offset=" + m_xOffset + "," + m_yOffset
      + ", zoom=" + (m_bestFit ? "best fit" : String.valueOf(m_zoom)) + ", layout=" + m_layout
      + ", attributes=" + m_attributes + ")";
  }
}
