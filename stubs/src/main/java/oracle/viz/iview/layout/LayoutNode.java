// Stand-in for the topology library's placed node (the library is a renderer and is not rebuilt).
package oracle.viz.iview.layout;

import oracle.viz.nodenet.Node;

/** A node placed by a layout: its layout id (viz id), its data node, position and size. */
public class LayoutNode
{
  private LayoutNodeContainer m_container;
  private Node                m_dataNode;
  private Object              m_vizId;
  private double              m_x;
  private double              m_y;
  private double              m_width;
  private double              m_height;
  private boolean             m_dummy = false;

  public LayoutNode(LayoutNodeContainer container, Node dataNode, Object vizId)
  {
    m_container = container;
    m_dataNode = dataNode;
    m_vizId = vizId;
  }

  public LayoutNodeContainer getLayoutNodeContainer()
  {
    return m_container;
  }

  public Object getVizId()
  {
    return m_vizId;
  }

  public Node getDataNode()
  {
    return m_dataNode;
  }

  public void setDataNode(Node n)
  {
    m_dataNode = n;
  }

  public void setCoords(double x, double y)
  {
    m_x = x;
    m_y = y;
  }

  /** The flag marks a position set by the user rather than by the layout; it is not kept. */
  public void setCoords(double x, double y, boolean userSet)
  {
    setCoords(x, y);
  }

  public double getCoordX()
  {
    return m_x;
  }

  public double getCoordY()
  {
    return m_y;
  }

  public void setWidth(double w)
  {
    m_width = w;
  }

  public void setHeight(double h)
  {
    m_height = h;
  }

  public double getWidth()
  {
    return m_width;
  }

  public double getHeight()
  {
    return m_height;
  }

  /** Dummy nodes take up layout space but are not drawn. */
  public boolean isDummy()
  {
    return m_dummy;
  }

  public void setDummy(boolean b)
  {
    m_dummy = b;
  }

  public String toString()
  {
    return "LayoutNode(viz=" + m_vizId + ",data=" + (m_dataNode == null ? null : m_dataNode.getDataId())
      + ",x=" + getCoordX() + ",y=" + getCoordY() + ",w=" + getWidth() + ",h=" + getHeight() + ")";
  }
}
