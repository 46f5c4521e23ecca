// Stand-in for the topology library's interactive (AWT) topology component (the library is a renderer and is not rebuilt).
package oracle.viz.iview;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.nodenet.Node;

/** An AWT component showing a topology; drawing and layout are left to its topology. */
public class TopologyComponent extends Component
{
  protected ImageMapTopology gr;
  protected TopologyDesc     topD;
  private boolean            m_refreshObjects = true;

  public TopologyComponent()
  {
    gr = new ImageMapTopology();
    topD = gr.getTopologyDesc();
  }

  public TopologyComponent(DataSource ds)
  {
    gr = new ImageMapTopology(ds);
    topD = gr.getTopologyDesc();
  }

  public TopologyDesc getTopologyDesc()
  {
    return topD;
  }

  public DataSource getDataSource()
  {
    return gr.getDataSource();
  }

  public LayoutNodeContainer getLastLayoutNodeContainer()
  {
    return gr.getLastLayoutNodeContainer();
  }

  public LayoutNode[] getLayoutNodesByDataId(Object dataId)
  {
    return gr.getLayoutNodesByDataId(dataId);
  }

  public Node getDataNodeByDataId(Object dataId)
  {
    return gr.getDataNodeByDataId(dataId);
  }

  public boolean getRefreshRedrawableObjects()
  {
    return m_refreshObjects;
  }

  public void setRefreshRedrawableObjects(boolean b)
  {
    m_refreshObjects = b;
  }

  public void redraw()
  {
    gr.redraw();
    fixHighlight(gr.getLastLayoutNodeContainer());
    repaint();
  }

  public void redrawNoLayout()
  {
    gr.redrawNoLayout();
    repaint();
  }

  public void paint(Graphics g)
  {
    gr.paint((Graphics2D)g);
  }

  protected void setNodeHighlight(LayoutNode node, NodeDesc nodeDesc, Boolean h)
  {
  }

  protected boolean getNodeHighlight(LayoutNode node, NodeDesc nodeDesc)
  {
    return false;
  }

  /** Called after a new layout so highlights can be carried over. */
  protected void fixHighlight(LayoutNodeContainer layoutNC)
  {
  }

  public boolean mouseMoved(MouseEvent evt)
  {
    return false;
  }

  public boolean doAction(Node node, Integer action)
  {
    return false;
  }
}
