// Stand-in for the UI library's least-recently-used cache (library not available).
package oracle.bali.share.collection;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map of at most maxSize entries that drops the least recently used one when full. */
public class LRUCache extends LinkedHashMap
{
  private final int m_maxSize;

  public LRUCache(int maxSize)
  {
    super(16, 0.75f, true);
    m_maxSize = maxSize;
  }

  protected boolean removeEldestEntry(Map.Entry eldest)
  {
    return size() > m_maxSize;
  }

  public synchronized Object get(Object key)
  {
    return super.get(key);
  }

  public synchronized Object put(Object key, Object value)
  {
    return super.put(key, value);
  }
}
