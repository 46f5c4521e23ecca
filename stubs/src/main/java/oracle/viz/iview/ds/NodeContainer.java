// Stand-in for the topology library's node container (the library is a renderer and is not rebuilt).
package oracle.viz.iview.ds;

import java.util.Vector;

import oracle.viz.nodenet.Node;

/** The nodes a data source hands to a layout manager, in the order they were added. */
public class NodeContainer
{
  private Vector m_nodes = new Vector();

  public NodeContainer()
  {
  }

  public void addVizNode(Node node)
  {
    m_nodes.addElement(node);
  }

  public Vector getVizNodes()
  {
    return m_nodes;
  }

  public String toString()
  {
    return "NodeContainer(" + m_nodes.size() + " nodes)";
  }
}
