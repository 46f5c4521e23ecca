// Stand-in for the console framework's cache service: a per-session cache and a console-wide cache with time-outs (host not available).
package oracle.sysman.emSDK.svc.cache;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Category;

/**
 * Keeps objects by name, either for one user session (held in the session, dropped when the
 * session ends) or for the whole console. An entry may have a time-out in milliseconds (0 or
 * less: none); an expired entry is dropped on the next look-up. Objects that implement
 * CacheBindingListener are told when they enter and leave the cache.
 * Obtained through ServiceUtil.getService(context, CacheManager.class.getName()).
 */
public class CacheManager
{
  private static final Category s_log = Category.getInstance(CacheManager.class.getName());

  private static final String SESSION_ATTR = CacheManager.class.getName() + ".sessionCache";

  private final Store m_global = new Store();

  public CacheManager()
  {
  }

  public CacheManager(ServletContext context)
  {
  }

  // ---- session cache

  public void setCachedObject(HttpSession session, String name, Object value)
  {
    setCachedObject(session, name, value, 0L);
  }

  public void setCachedObject(HttpSession session, String name, Object value, long timeout)
  {
    if (session == null)
      return;
    sessionStore(session, true).put(this, name, value, timeout, 0);
  }

  public Object getCachedObject(HttpSession session, String name)
  {
    Store store = sessionStore(session, false);
    return (store == null) ? null : store.get(this, name);
  }

  public void removeCachedObject(HttpSession session, String name)
  {
    Store store = sessionStore(session, false);
    if (store != null)
      store.remove(this, name);
  }

  /** Drops the entry so that the next look-up builds it anew. */
  public void resetCachedObject(HttpSession session, String name)
  {
    removeCachedObject(session, name);
  }

  /** When the entry was cached (milliseconds since 1970), or -1 when there is none. */
  public long getObjectCreationTime(HttpSession session, String name)
  {
    Store store = sessionStore(session, false);
    return (store == null) ? -1L : store.creationTime(this, name);
  }

  // ---- console-wide cache

  public void setCachedObject(String name, Object value)
  {
    m_global.put(this, name, value, 0L, 0);
  }

  public void setCachedObject(String name, Object value, long timeout)
  {
    m_global.put(this, name, value, timeout, 0);
  }

  /** As setCachedObject(name, value, timeout); priority is kept with the entry. */
  public void setCachedObject(String name, Object value, long timeout, int priority)
  {
    m_global.put(this, name, value, timeout, priority);
  }

  public Object getCachedObject(String name)
  {
    return m_global.get(this, name);
  }

  public void removeCachedObject(String name)
  {
    m_global.remove(this, name);
  }

  private static Store sessionStore(HttpSession session, boolean create)
  {
    if (session == null)
      return null;
    try
    {
      synchronized (session)
      {
        Store store = (Store) session.getAttribute(SESSION_ATTR);
        if (store == null && create)
        {
          store = new Store();
          session.setAttribute(SESSION_ATTR, store);
        }
        return store;
      }
    }
    catch (IllegalStateException e)
    {
      // the session has ended: nothing is kept for it
      return null;
    }
  }

  private static final class Entry implements Serializable
  {
    Object value;
    long created;
    long timeout;
    int priority;

    boolean expired(long now)
    {
      return timeout > 0 && now - created > timeout;
    }
  }

  /** The entries of one session or of the console; tells listeners when the session ends. */
  private static final class Store implements HttpSessionBindingListener, Serializable
  {
    private final Hashtable m_entries = new Hashtable();
    private transient CacheManager m_owner;

    void put(CacheManager owner, String name, Object value, long timeout, int priority)
    {
      if (name == null)
        return;
      if (value == null)
      {
        remove(owner, name);
        return;
      }
      m_owner = owner;
      Entry entry = new Entry();
      entry.value = value;
      entry.created = System.currentTimeMillis();
      entry.timeout = timeout;
      entry.priority = priority;
      Entry old = (Entry) m_entries.put(name, entry);
      if (old != null && old.value != value)
        removed(owner, name, old.value);
      if (old == null || old.value != value)
        added(owner, name, value);
    }

    Object get(CacheManager owner, String name)
    {
      Entry entry = live(owner, name);
      return (entry == null) ? null : entry.value;
    }

    long creationTime(CacheManager owner, String name)
    {
      Entry entry = live(owner, name);
      return (entry == null) ? -1L : entry.created;
    }

    void remove(CacheManager owner, String name)
    {
      if (name == null)
        return;
      Entry old = (Entry) m_entries.remove(name);
      if (old != null)
        removed(owner, name, old.value);
    }

    private Entry live(CacheManager owner, String name)
    {
      if (name == null)
        return null;
      Entry entry = (Entry) m_entries.get(name);
      if (entry != null && entry.expired(System.currentTimeMillis()))
      {
        if (m_entries.remove(name) == entry)
          removed(owner, name, entry.value);
        return null;
      }
      return entry;
    }

    public void valueBound(HttpSessionBindingEvent event)
    {
    }

    /** The session ended (or the cache was taken out of it): every entry leaves the cache. */
    public void valueUnbound(HttpSessionBindingEvent event)
    {
      Vector names = new Vector();
      for (Enumeration e = m_entries.keys(); e.hasMoreElements();)
        names.addElement(e.nextElement());
      for (int i = 0; i < names.size(); i++)
        remove(m_owner, (String) names.elementAt(i));
    }

    private static void added(CacheManager owner, String name, Object value)
    {
      if (value instanceof CacheBindingListener)
      {
        try
        {
          ((CacheBindingListener) value).cacheAdded(new CacheBindingEvent(owner == null ? (Object) name : owner, name, value));
        }
        catch (RuntimeException e)
        {
          s_log.warn("cacheAdded failed for " + name, e);
        }
      }
    }

    private static void removed(CacheManager owner, String name, Object value)
    {
      if (value instanceof CacheBindingListener)
      {
        try
        {
          ((CacheBindingListener) value).cacheRemoved(new CacheBindingEvent(owner == null ? (Object) name : owner, name, value));
        }
        catch (RuntimeException e)
        {
          s_log.warn("cacheRemoved failed for " + name, e);
        }
      }
    }
  }
}
