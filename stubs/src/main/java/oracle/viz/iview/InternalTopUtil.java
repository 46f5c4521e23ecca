// Stand-in for the topology library's description lookup helper (the library is a renderer and is not rebuilt).
package oracle.viz.iview;

import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.types.LinkDesc;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.nodenet.Link;
import oracle.viz.nodenet.Node;

/** Finds (or makes) the description of a node or link; it is kept on the node or link. */
public class InternalTopUtil
{
  static final String NODEDESC_KEY = "viz$nodedesc";
  static final String LINKDESC_KEY = "viz$linkdesc";

  public static NodeDesc getNodeDesc(DataSource ds, NodeDesc defaultDesc, Node node)
  {
    if (node == null)
      return defaultDesc;
    NodeDesc d = (NodeDesc)node.getAttribute(NODEDESC_KEY);
    if (d == null)
    {
      d = new NodeDesc(defaultDesc);
      if (node.getLabel() != null)
        d.setAttribute(oracle.viz.iview.types.LabelAttribute.LABEL, node.getLabel());
      node.setAttribute(NODEDESC_KEY, d);
    }
    return d;
  }

  public static LinkDesc getLinkDesc(LinkDesc defaultDesc, Link link)
  {
    if (link == null)
      return defaultDesc;
    LinkDesc d = (LinkDesc)link.getAttribute(LINKDESC_KEY);
    if (d == null)
    {
      d = new LinkDesc(defaultDesc);
      link.setAttribute(LINKDESC_KEY, d);
    }
    return d;
  }
}
