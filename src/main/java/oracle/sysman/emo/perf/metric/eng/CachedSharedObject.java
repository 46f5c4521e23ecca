package oracle.sysman.emo.perf.metric.eng;

import java.util.Date;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;

/**
 * Represents a shared object that can be referenced by several HttpSessions.
 * When the last reference is removed, the factory is told the object is
 * no longer referenced.
 */
class CachedSharedObject
{
  /**
   * Constructor
   * 
   * @param key  Key, used to build the cached name of the references
   * for debug purpose.
   * @param sharedObject  The object being shared.
   * @param factory  Factory the <code>CachedSharedObject</code> refers to.
   * @param timeout  timeout used when a new reference is created
   * @see oracle.sysman.emo.perf.metric.eng.CachedObjectReference
   */
  protected CachedSharedObject(Object key, Object sharedObject, MetricCollectorTargetFactory factory, long timeout )
  {
    m_key = key;
    m_sharedObject = sharedObject;
    m_factory = factory;
    // Holds one CachedObjectReference per HttpSession; every access is synchronized on this table.
    m_references = new Hashtable();
    m_timeout = timeout;
  }

  protected Object getSharedObject()
  {
      return m_sharedObject;
  }

  protected void setSharedObject(Object sharedObject)
  {
      m_sharedObject = sharedObject;
  }

  /**
   * Method to register a reference of the given session to this
   * shared object.
   * If no previous reference was registered for the provided HttpSession,
   * a new one is created. If a reference was already in place, it is
   * looked up in the cache so that it is kept around.
   * 
   * @param session HttpSession which requires the shared object.
   */
  protected void setSessionReference(HttpSession session)
  {
    synchronized (m_references)
    {
      // References are keyed by session, so each session holds at most one reference per shared
      // object.
      CachedObjectReference reference = (CachedObjectReference)m_references.get(session);
      if (reference == null)
      {
        // The cached name is "classname:key", ':' being the separator
        reference = new CachedObjectReference(session, this, 
          new StringBuffer().append(m_sharedObject.getClass().getName()).append(":").append(m_key).toString(), m_timeout);

        m_references.put(session, reference);
      }
      else  // assume if it's been accessed, then it's being used and must be kept around
      {   
        // The result is ignored; the lookup only counts as an access, which keeps the existing
        // reference from timing out while the session still uses the object.
        m_factory.getCacheManager().getCachedObject(session, reference.getCachedName());
      }
    }
  }

  /**
   * Removes the reference provided.
   * 
   * @param reference  <code>CachedObjectReference</code> which points to the shared object. It provides access to 
   * the HttpSession the referencer is linked to.
   * @see oracle.sysman.emo.perf.metric.eng.CachedObjectReference
   */
  protected void removeSessionReference(CachedObjectReference reference)
  {
    synchronized (m_references)
    {
      // CacheManager already removed it, so be sure we remove it from our Hashtable 
      m_references.remove(reference.getSession());
      // Reaching zero means no session needs the object any more; the check runs under the same
      // lock as setSessionReference, so a concurrent add cannot slip in between.
      if (m_references.size() == 0)
      {
        m_factory.setObjectUnreferenced(this);
      }
    }
  }

  /**
   * Method to retrieve the factory of referenced shared object
   * 
   * @return <code>MetricCollectorTargetFactory</code> Factory of the shared object
   */
  protected MetricCollectorTargetFactory getFactory()
  {
    return m_factory;
  }

  /**
   * Method to retrieve the key of referenced shared object.
   * 
   * @return <code>Object</code> Key associated to the shared object
   */
  protected Object getKey()
  {
    return m_key;
  }

  private Object m_key;	/** Key referencing the shared object we refer to */
  private Object m_sharedObject;	/** Object being shared */
  private Hashtable m_references;	/** Hashtable containing the references (<code>CachedObjectReference</code>) to 
  the shared object, by session */
  private Date m_creationDate;	/** Creation date of the <code>CachedSharedObject</code> */
  private MetricCollectorTargetFactory m_factory;	/** Factory the <code>CachedSharedObject</code> refers to  */
  private long m_timeout;	/** Timeout used for new references */
}
