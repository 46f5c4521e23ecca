// Stand-in for the topology library's hierarchical (tree) layout (the library is a renderer and is not rebuilt).
package oracle.viz.iview.layout;

import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Vector;

import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.nodenet.Link;
import oracle.viz.nodenet.Node;

/**
 * Places nodes in levels: a node's level is one below the deepest node linking to it among the
 * nodes handed in, nodes of a level side by side. Boxes are a fixed size; the spacing comes from
 * the layout description.
 */
public class HierarchicalLayout extends LayoutManager
{
  private static final int NODE_WIDTH = 100;
  private static final int NODE_HEIGHT = 30;

  public HierarchicalLayout(TopologyDesc topD)
  {
    super(topD);
    layoutD = new HierarchicalLayoutDesc();
  }

  public LayoutNodeContainer layoutNodes(NodeContainer nc)
  {
    HierarchicalLayoutDesc d = (HierarchicalLayoutDesc)layoutD;
    LayoutNodeContainer lnc = new LayoutNodeContainer(topD, nc);
    Vector nodes = nc.getVizNodes();
    Hashtable level = new Hashtable();
    for (int i = 0; i < nodes.size(); i++)
      assignLevel((Node)nodes.elementAt(i), level, nodes, 0);
    Hashtable perLevel = new Hashtable();
    double maxX = 0, maxY = 0;
    for (int i = 0; i < nodes.size(); i++)
    {
      Node n = (Node)nodes.elementAt(i);
      Integer lv = (Integer)level.get(n);
      Integer count = (Integer)perLevel.get(lv);
      int idx = count == null ? 0 : count.intValue();
      perLevel.put(lv, new Integer(idx + 1));
      LayoutNode ln = new LayoutNode(lnc, n, new Integer(i));
      double along = idx * (NODE_WIDTH + d.m_nodeSpacing);
      double across = lv.intValue() * (NODE_HEIGHT + d.m_betweenLevelSpacing);
      // styles 0 and 1 grow left to right, 2 and 3 top to bottom
      if (d.m_layoutStyle <= 1)
        ln.setCoords(across, along);
      else
        ln.setCoords(along, across);
      ln.setWidth(NODE_WIDTH);
      ln.setHeight(NODE_HEIGHT);
      lnc.addLayoutNode(ln);
      maxX = Math.max(maxX, ln.getCoordX() + NODE_WIDTH);
      maxY = Math.max(maxY, ln.getCoordY() + NODE_HEIGHT);
    }
    lnc.setBoundingRect(new Rectangle2D.Double(0, 0, maxX, maxY));
    return lnc;
  }

  private int assignLevel(Node n, Hashtable level, Vector nodes, int depth)
  {
    Integer known = (Integer)level.get(n);
    if (known != null)
      return known.intValue();
    level.put(n, new Integer(0));
    int lv = 0;
    for (int i = 0; i < nodes.size() && depth < nodes.size(); i++)
    {
      Node p = (Node)nodes.elementAt(i);
      Vector out = p.getLinksOut();
      for (int j = 0; j < out.size(); j++)
        if (((Link)out.elementAt(j)).getTarget() == n && p != n)
          lv = Math.max(lv, assignLevel(p, level, nodes, depth + 1) + 1);
    }
    level.put(n, new Integer(lv));
    return lv;
  }

  /** Settings of the hierarchical layout, kept as given. */
  public static class HierarchicalLayoutDesc extends LayoutDesc
  {
    int     m_layoutStyle = 2;
    boolean m_constantWidth = false;
    boolean m_generateDummies = false;
    int     m_betweenLevelSpacing = 40;
    int     m_nodeSpacing = 10;
    int     m_clusterSpacing = 20;
    boolean m_clusterLeafNodes = false;
    int     m_clusterLeafNodesMaxWidth = 0;

    public HierarchicalLayoutDesc()
    {
    }

    /** 0 and 1 lay levels out left to right (and right to left), 2 and 3 top down (and bottom up). */
    public void setLayoutStyle(int style)
    {
      m_layoutStyle = style;
    }

    public void setConstantNodeWidthInLevel(boolean b)
    {
      m_constantWidth = b;
    }

    public void setGenerateDummies(boolean b)
    {
      m_generateDummies = b;
    }

    public void setBetweenLevelSpacing(int n)
    {
      m_betweenLevelSpacing = n;
    }

    public void setNodeSpacing(int n)
    {
      m_nodeSpacing = n;
    }

    public void setClusterSpacing(int n)
    {
      m_clusterSpacing = n;
    }

    public void setClusterLeafNodes(boolean b)
    {
      m_clusterLeafNodes = b;
    }

    public void setClusterLeafNodesMaxWidth(int n)
    {
      m_clusterLeafNodesMaxWidth = n;
    }

    public String toString()
    {
      return "HierarchicalLayoutDesc(style=" + m_layoutStyle + ", constantWidth=" + m_constantWidth
        + ", dummies=" + m_generateDummies + ", levelSpacing=" + m_betweenLevelSpacing
        + ", nodeSpacing=" + m_nodeSpacing + ", clusterSpacing=" + m_clusterSpacing
        + ", clusterLeaves=" + m_clusterLeafNodes + ", clusterMaxWidth=" + m_clusterLeafNodesMaxWidth + ")";
    }
  }
}
