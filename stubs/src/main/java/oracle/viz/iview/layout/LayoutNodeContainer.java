// Stand-in for the topology library's laid-out node set (the library is a renderer and is not rebuilt).
package oracle.viz.iview.layout;

import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.iview.types.TopologyDesc;

/**
 * The result of a layout: layout nodes by viz id in placement order, the focus node, the zoom the
 * positions are in and the bounding rectangle.
 */
public class LayoutNodeContainer
{
  private TopologyDesc       m_topD;
  private NodeContainer      m_nodeContainer;
  private Hashtable          m_byVizId = new Hashtable();
  private Vector             m_vizIds = new Vector();
  private Object             m_focus = null;
  private double             m_zoom = 1.0;
  private Rectangle2D.Double m_bounds = null;

  public LayoutNodeContainer(TopologyDesc topD, NodeContainer nc)
  {
    m_topD = topD;
    m_nodeContainer = nc;
  }

  public NodeContainer getNodeContainer()
  {
    return m_nodeContainer;
  }

  public void addLayoutNode(LayoutNode node)
  {
    if (m_byVizId.put(node.getVizId(), node) == null)
      m_vizIds.addElement(node.getVizId());
  }

  public LayoutNode getLayoutNode(Object vizId)
  {
    return vizId == null ? null : (LayoutNode)m_byVizId.get(vizId);
  }

  public Enumeration getVizIdEnumeration()
  {
    return ((Vector)m_vizIds.clone()).elements();
  }

  public int getLayoutNodeCount()
  {
    return m_vizIds.size();
  }

  /** The focus node's viz id; without one set, the first node placed. */
  public Object getFocus()
  {
    if (m_focus == null && !m_vizIds.isEmpty())
      return m_vizIds.firstElement();
    return m_focus;
  }

  public void setFocus(Object vizId)
  {
    m_focus = vizId;
  }

  public double getZoomFactor()
  {
    return m_zoom;
  }

  public void setZoomFactor(double zoom)
  {
    m_zoom = zoom;
  }

  public Rectangle2D.Double getBoundingRect()
  {
    return m_bounds;
  }

  public void setBoundingRect(Rectangle2D.Double r)
  {
    m_bounds = r;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("LayoutNodeContainer(zoom=").append(m_zoom);
    sb.append(", bounds=").append(m_bounds).append(", nodes=[");
    for (int i = 0; i < m_vizIds.size(); i++)
    {
      if (i > 0)
        sb.append(", ");
      sb.append(m_byVizId.get(m_vizIds.elementAt(i)));
    }
    return sb.append("])").toString();
  }
}
