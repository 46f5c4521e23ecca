// Stand-in for the UI library's read-only array (library not available).
package oracle.bali.share.collection;

/** A read-only view of an array of objects. */
public class ImmutableArray
{
  private final Object[] m_items;

  public ImmutableArray(Object[] items)
  {
    m_items = (items == null) ? new Object[0] : items.clone();
  }

  public int size()
  {
    return m_items.length;
  }

  public Object get(int index)
  {
    return m_items[index];
  }
}
