// Stand-in for the UI library's small insertion-ordered map (library not available).
package oracle.bali.share.collection;

import java.util.Collection;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps its entries in the order they were first put. It is both a Map and a
 * Dictionary, so it can be handed to code that takes either.
 */
public class ArrayMap extends Dictionary implements Map, Cloneable
{
  private LinkedHashMap m_map;

  public ArrayMap()
  {
    this(16);
  }

  public ArrayMap(int capacity)
  {
    m_map = new LinkedHashMap(Math.max(capacity, 1));
  }

  /** The increment is how far the map grows when full; the backing table grows on its own. */
  public ArrayMap(int capacity, int increment)
  {
    this(capacity);
  }

  public int size() { return m_map.size(); }
  public boolean isEmpty() { return m_map.isEmpty(); }
  public boolean containsKey(Object key) { return m_map.containsKey(key); }
  public boolean containsValue(Object value) { return m_map.containsValue(value); }
  public Object get(Object key) { return m_map.get(key); }
  public Object put(Object key, Object value) { return m_map.put(key, value); }
  public Object remove(Object key) { return m_map.remove(key); }
  public void putAll(Map map) { m_map.putAll(map); }
  public void clear() { m_map.clear(); }
  public Set keySet() { return m_map.keySet(); }
  public Collection values() { return m_map.values(); }
  public Set entrySet() { return m_map.entrySet(); }
  public Enumeration keys() { return Collections.enumeration(m_map.keySet()); }
  public Enumeration elements() { return Collections.enumeration(m_map.values()); }
  public boolean equals(Object other) { return m_map.equals(other); }
  public int hashCode() { return m_map.hashCode(); }
  public String toString() { return m_map.toString(); }

  public Object clone()
  {
    ArrayMap copy = new ArrayMap(size());
    copy.m_map.putAll(m_map);
    return copy;
  }
}
