/*
 * Keeps string-keyed objects for one named compartment in a HashMap and passes each cache binding
 * event to every stored value that is itself a CacheBindingListener. Callers read through the
 * public get, while put and remove are open only within the package. When the system property
 * enableCompartmentTracing is "true", each access and event is printed to standard output. On an
 * add event the listeners run before the contents are printed, and on a remove event the contents
 * are printed first.
 */
package oracle.sysman.db.adm;

import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;

import org.apache.log4j.Category;

/**
 * Named key/value store that forwards cache binding events to the
 * listeners it holds.
 */
public class Compartment implements CacheBindingListener
{
  private static Category logger = Category.getInstance("db.adm.compartment");
  private String name;
  /**
   * A later put with the same key replaces the earlier value, and get returns null both for a
   * missing key and for a null value.
   */
  private HashMap hashMap = new HashMap();

  Compartment (String name)
  {
    this.name = name;
  }

  public Object get(String key)
  {
    // Get object using key from the hashmap
    if (Boolean.getBoolean("enableCompartmentTracing"))
      System.out.println("Getting object "+hashMap.get(key)+" with key "+key+
                         " from compartment "+name);

    return hashMap.get(key);
  }

  void put(String key, Object obj)
  {
    // Store obj with key in the hashmap
    hashMap.put(key, obj);
    // Boolean.getBoolean returns true only when the system property exists and equals "true",
    // ignoring case, so tracing is off by default.
    if (Boolean.getBoolean("enableCompartmentTracing")) {
      System.out.println("Adding key "+key+" with value "+
                         obj+" to compartment "+name);
    }
  }

  void remove(String key)
  {
    // Remove obj with key from the hashmap.
    if (Boolean.getBoolean("enableCompartmentTracing")) {
      // This prints before the removal so the trace still shows the value being dropped.
      System.out.println("Removing object "+hashMap.get(key)+" with key "+key+
                          " from compartment "+name);
    }
    hashMap.remove(key);
  }
  
  public void cacheAdded(CacheBindingEvent ce)
  {
    // For each object in the hashmap, polymorphically invoke cacheAdded.
    for (Iterator i=hashMap.values().iterator(); i.hasNext();) {
      Object obj = i.next();
      // Stored values that are not listeners are skipped without notice, and the map gives them no
      // fixed order.
      if (obj instanceof CacheBindingListener)
        ((CacheBindingListener)obj).cacheAdded(ce);
    }
    if (Boolean.getBoolean("enableCompartmentTracing")) {
      System.out.println("************* CACHE ADD");
      System.out.println(name);
      for (Iterator i=hashMap.keySet().iterator(); i.hasNext();) {
        Object obj = i.next();
        System.out.println("Key " + obj.toString() +
                           " with value "+hashMap.get(obj));
      }
    }
  }

  public void cacheRemoved(CacheBindingEvent ce)
  {
    // For each object in the hashmap, polymorphically invoke cacheRemoved.
    if (Boolean.getBoolean("enableCompartmentTracing")) {
      System.out.println("************* CACHE REMOVE");
      System.out.println(name);
      for (Iterator i=hashMap.keySet().iterator(); i.hasNext();) {
        Object obj = i.next();
        System.out.println("Key " + obj.toString() +
                           " with value "+hashMap.get(obj));
      }
    }

    // Listeners are called while the values view is being iterated, so a callback must not put
    // into or remove from this compartment, or the HashMap iterator throws
    // ConcurrentModificationException.
    for (Iterator i=hashMap.values().iterator(); i.hasNext();) {
      Object obj = i.next();
      if (obj instanceof CacheBindingListener)
        ((CacheBindingListener)obj).cacheRemoved(ce);
    }

  }

}
