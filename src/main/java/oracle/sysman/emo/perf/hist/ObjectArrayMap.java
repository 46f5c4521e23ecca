/*
 * Map keyed by Object arrays. Each array is wrapped in a new HashKey before it reaches the
 * HashMap, so two keys match exactly when HashKey's equals and hashCode say they do.
 */
package oracle.sysman.emo.perf.hist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.db.util.HashKey;

public class
  ObjectArrayMap
{
  private HashMap m_entries;

  public ObjectArrayMap()
  {
    m_entries = new HashMap();
  }

  public Object
    get(Object[] key)
  {
    return m_entries.get(new HashKey(key));
  }

  public Object
    put(Object[] key, Object value)
  {
    return m_entries.put(new HashKey(key), value);
  }

  public void
    clear()
  {
    m_entries.clear();
  }

  public Collection
    getKeyCollection()
  {
    // Returns a new list of the arrays held by the stored keys, in HashMap iteration order, which
    // is unspecified.
    ArrayList list = new ArrayList(m_entries.size());

    Iterator iter = m_entries.keySet().iterator();
    while (iter.hasNext())
    { list.add(((HashKey) iter.next()).getArray()); }

    return list;
  }
}
