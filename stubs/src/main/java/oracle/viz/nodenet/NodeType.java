// Stand-in for the topology library's node type (the library is a renderer and is not rebuilt).
package oracle.viz.nodenet;

/** A named kind of node, optionally derived from a parent type. */
public class NodeType
{
  private Object   m_id;
  private NodeType m_parent;

  public NodeType(Object id, NodeType parent)
  {
    m_id = id;
    m_parent = parent;
  }

  public Object getId()
  {
    return m_id;
  }

  public NodeType getParent()
  {
    return m_parent;
  }

  public String toString()
  {
    return "NodeType(" + m_id + ")";
  }
}
