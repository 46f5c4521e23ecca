// Stand-in for the topology library's link type (the library is a renderer and is not rebuilt).
package oracle.viz.nodenet;

/** A named kind of link, optionally derived from a parent type. */
public class LinkType
{
  private Object   m_id;
  private LinkType m_parent;

  public LinkType(Object id, LinkType parent)
  {
    m_id = id;
    m_parent = parent;
  }

  public Object getId()
  {
    return m_id;
  }

  public LinkType getParent()
  {
    return m_parent;
  }

  public String toString()
  {
    return "LinkType(" + m_id + ")";
  }
}
