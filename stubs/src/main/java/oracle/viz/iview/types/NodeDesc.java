// Stand-in for the topology library's node description (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

import java.util.Hashtable;

/**
 * Appearance and interaction settings of a node. A node's description falls back to its parent
 * (the topology's default node description) for anything it does not set itself.
 */
public class NodeDesc
{
  private NodeDesc  m_parent;
  private Hashtable m_attributes = new Hashtable();
  private Hashtable m_user = new Hashtable();

  public NodeDesc(NodeDesc parent)
  {
    m_parent = parent;
  }

  public NodeDesc getParent()
  {
    return m_parent;
  }

  public void setAttribute(NodeAttribute attr, Object value)
  {
    put(m_attributes, attr, value);
  }

  public Object getAttribute(NodeAttribute attr)
  {
    return lookup(attr);
  }

  public void setAttribute(LabelAttribute attr, Object value)
  {
    put(m_attributes, attr, value);
  }

  public Object getAttribute(LabelAttribute attr)
  {
    return lookup(attr);
  }

  /** A glyph setting for one of the node's decoration slots. */
  public void setAttribute(int slot, boolean visible, GlyphAttribute attr, Object value)
  {
    put(m_attributes, slotKey(slot, attr), value);
    m_attributes.put(slotKey(slot, "visible"), Boolean.valueOf(visible));
  }

  public Object getAttribute(int slot, GlyphAttribute attr)
  {
    return lookup(slotKey(slot, attr));
  }

  /** An image setting for one of the node's decoration slots. */
  public void setAttribute(int slot, boolean visible, ImageAttribute attr, Object value)
  {
    put(m_attributes, slotKey(slot, attr), value);
    m_attributes.put(slotKey(slot, "visible"), Boolean.valueOf(visible));
  }

  public Object getAttribute(int slot, ImageAttribute attr)
  {
    return lookup(slotKey(slot, attr));
  }

  public void setUserAttribute(Object key, Object value)
  {
    put(m_user, key, value);
  }

  public Object getUserAttribute(Object key)
  {
    Object v = m_user.get(key);
    if (v == null && m_parent != null)
      v = m_parent.getUserAttribute(key);
    return v;
  }

  public void removeUserAttribute(Object key)
  {
    m_user.remove(key);
  }

  private Object lookup(Object key)
  {
    Object v = m_attributes.get(key);
    if (v == null && m_parent != null)
      v = m_parent.lookup(key);
    return v;
  }

  private static String slotKey(int slot, Object attr)
  {
    return "slot" + slot + "." + attr;
  }

  private static void put(Hashtable t, Object key, Object value)
  {
    if (value == null)
      t.remove(key);
    else
      t.put(key, value);
  }

  public String toString()
  {
    return "NodeDesc(attributes=" + m_attributes + ", user=" + m_user + ")";
  }
}
