package oracle.sysman.emo.perf.metric.eng;

import java.util.Date;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;

/**
 * Represents a reference to a <code>CachedSharedObject</code> held by an
 * <code>HttpSession</code>. Implements <code>CacheBindingListener</code>, so
 * stale references to shared objects are removed automatically.
 *
 */
class CachedObjectReference implements CacheBindingListener
{
  /**
   * Constructor
   * 
   * @param session <code>HttpSession</code> associated to this reference
   * @param sharedObject	Reference (<code>CachedSharedObject</code>) associated to this reference
   * @param cachedName Name used to store the reference in the cache. Useful for debugging, to identify the 
   * class referenced and the shared object key associated to this reference 
   * @param timeout timeout applied to the item being added to the cache (which is the reference itself).
   * A value of 0 means no timeout. If the reference times out, it's removed from the cache.
   */
  public CachedObjectReference(HttpSession session, CachedSharedObject sharedObject, String cachedName, long timeout)
  {
    m_session = session;
    m_sharedObject = sharedObject;
    m_referenceDate = new Date();
    m_cachedName = cachedName;

    // A timeout of 0 means no expiry, so it is widened to Long.MAX_VALUE before the reference is
    // registered with the cache manager.
    if(timeout == 0)
      timeout = Long.MAX_VALUE;

    // The reference registers itself in the constructor, so the cache holds it from creation; its
    // removal later calls back into cacheRemoved.
    m_sharedObject.getFactory().getCacheManager().setCachedObject(m_session, cachedName, this, timeout);
  }

  /**
   * Method invoked when the reference is added to the cache
   */
  public void cacheAdded(CacheBindingEvent event)
  {
  }

  /**
   * Method invoked when the reference is removed from the cache
   */
  public void cacheRemoved(CacheBindingEvent event)
  {
    // Eviction or timeout of this reference unlinks it from the shared object, which tells the
    // factory once no session references remain.
    m_sharedObject.removeSessionReference(this);
  }

  /**
   * Method to retrieve the HttpSession associated to the reference
   * 
   * @return <code>HttpSession</code> To which the reference is associated to
   */
  public HttpSession getSession()
  {
    return m_session;
  }

  /**
   * Method to retrieve the cached name. The string is built as
   * ClassName:Key
   * 
   * @return <code>String</code> Cached name (see above)
   */
  public String getCachedName()
  {
    return m_cachedName;
  }

  private HttpSession m_session; 	/** HttpSession associated to this reference */
  private CachedSharedObject m_sharedObject;	/** Reference (<code>CachedSharedObject</code>) associated to this reference */
  private Date m_referenceDate;	/** Date when the reference was created */
  private String m_cachedName;	/** Cache name, used for debugging purpose */
}
