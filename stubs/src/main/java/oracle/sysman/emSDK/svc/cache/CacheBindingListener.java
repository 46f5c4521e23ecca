// Stand-in for the console framework's callback interface of objects put in or taken out of the cache (host not available).
package oracle.sysman.emSDK.svc.cache;

/**
 * Told when it is put in the cache and when it leaves it (removed, replaced, expired or its
 * session ended), so it can release connections and threads.
 */
public interface CacheBindingListener
{
  public void cacheAdded(CacheBindingEvent event);

  public void cacheRemoved(CacheBindingEvent event);
}
