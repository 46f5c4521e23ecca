// Stand-in for the topology library's link description (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

import java.util.Hashtable;

/** Appearance of a link; falls back to its parent (the default link description). */
public class LinkDesc
{
  private LinkDesc  m_parent;
  private Hashtable m_attributes = new Hashtable();

  public LinkDesc(LinkDesc parent)
  {
    m_parent = parent;
  }

  public void setAttribute(LinkAttribute attr, Object value)
  {
    if (value == null)
      m_attributes.remove(attr);
    else
      m_attributes.put(attr, value);
  }

  public Object getAttribute(LinkAttribute attr)
  {
    Object v = m_attributes.get(attr);
    if (v == null && m_parent != null)
      v = m_parent.getAttribute(attr);
    return v;
  }

  public String toString()
  {
    return "LinkDesc(" + m_attributes + ")";
  }
}
