// Stand-in for the console framework's event telling a cached object under which name it was cached (host not available).
package oracle.sysman.emSDK.svc.cache;

import java.util.EventObject;

/**
 * Source: the cache manager; name: the key the object is (or was) cached under.
 */
public class CacheBindingEvent extends EventObject
{
  private String m_name;
  private Object m_value;

  public CacheBindingEvent(Object source, String name, Object value)
  {
    super(source);
    m_name = name;
    m_value = value;
  }

  public String getName() { return m_name; }

  public Object getValue() { return m_value; }
}
