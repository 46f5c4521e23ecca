// Stand-in for the topology library's graph node (the library is a renderer and is not rebuilt).
package oracle.viz.nodenet;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A node of a topology graph: a data id, an optional type and label, free attributes, and the
 * links that leave and enter it.
 */
public class Node
{
  private Object    m_dataId;
  private NodeType  m_type;
  private String    m_label;
  private Hashtable m_attributes = new Hashtable();
  Vector            m_linksOut = new Vector();
  Vector            m_linksIn = new Vector();

  Node(Object dataId, NodeType type, String label)
  {
    m_dataId = dataId;
    m_type = type;
    m_label = label;
  }

  public Object getDataId()
  {
    return m_dataId;
  }

  public NodeType getNodeType()
  {
    return m_type;
  }

  public String getLabel()
  {
    return m_label;
  }

  public void setLabel(String label)
  {
    m_label = label;
  }

  /** A null value removes the attribute. */
  public void setAttribute(String key, Object value)
  {
    if (value == null)
      m_attributes.remove(key);
    else
      m_attributes.put(key, value);
  }

  public Object getAttribute(String key)
  {
    return m_attributes.get(key);
  }

  public int getLinksOutCount()
  {
    return m_linksOut.size();
  }

  public int getLinksInCount()
  {
    return m_linksIn.size();
  }

  /** Links leaving this node, in creation order. */
  public Vector getLinksOut()
  {
    return (Vector)m_linksOut.clone();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("Node(id=").append(m_dataId);
    if (m_label != null)
      sb.append(",label=").append(m_label);
    sb.append(",linksOut=").append(m_linksOut.size());
    sb.append(",attributes=").append(m_attributes.keySet()).append(")");
    return sb.toString();
  }
}
