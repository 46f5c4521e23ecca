// Stand-in for the topology library's layout manager base (the library is a renderer and is not rebuilt).
package oracle.viz.iview.layout;

import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.iview.types.TopologyDesc;

/** Places the nodes of a node container; subclasses do the placing. */
public abstract class LayoutManager
{
  protected TopologyDesc topD;
  protected LayoutDesc   layoutD;

  public LayoutManager(TopologyDesc topD)
  {
    this.topD = topD;
    this.layoutD = new LayoutDesc();
  }

  public LayoutDesc getLayoutDesc()
  {
    return layoutD;
  }

  public abstract LayoutNodeContainer layoutNodes(NodeContainer nodeContainer);

  public String toString()
  {
    return getClass().getName() + "(" + layoutD + ")";
  }
}
