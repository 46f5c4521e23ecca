// Stand-in for the topology library's graph link (the library is a renderer and is not rebuilt).
package oracle.viz.nodenet;

import java.util.Hashtable;

/**
 * A directed link from a source node to a target node; creating it registers it with both nodes.
 */
public class Link
{
  private Node      m_source;
  private Node      m_target;
  private LinkType  m_type;
  private String    m_label;
  private Hashtable m_attributes = new Hashtable();

  public Link(Node source, Node target, LinkType type, String label)
  {
    m_source = source;
    m_target = target;
    m_type = type;
    m_label = label;
    if (source != null)
      source.m_linksOut.addElement(this);
    if (target != null)
      target.m_linksIn.addElement(this);
  }

  public Node getSource()
  {
    return m_source;
  }

  public Node getTarget()
  {
    return m_target;
  }

  public LinkType getLinkType()
  {
    return m_type;
  }

  public String getLabel()
  {
    return m_label;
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

  public String toString()
  {
    return "Link(" + (m_source == null ? null : m_source.getDataId()) + "->"
      + (m_target == null ? null : m_target.getDataId())
      + (m_label == null ? "" : "," + m_label) + ")";
  }
}
