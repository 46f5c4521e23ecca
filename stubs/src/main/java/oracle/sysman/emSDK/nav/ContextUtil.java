// Stand-in for the console framework's navigation-context helper (the ctx* request parameters) (host not available).
package oracle.sysman.emSDK.nav;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The navigation context is the set of parameters whose names start with "ctx" (ctxType,
 * ctxName ...): the console carries them from page to page so the breadcrumbs keep their origin.
 */
public class ContextUtil
{
  public static final String CONTEXT_PREFIX = "ctx";

  private ContextUtil()
  {
  }

  /**
   * The navigation context of a page, link or parameter map: a new map holding its ctx*
   * parameters. Other objects (UI pages) are read through their getPropertyNames/getProperty.
   */
  public static Map getContext(Object source)
  {
    Map context = new HashMap();
    if (source == null)
      return context;
    if (source instanceof Map)
    {
      Iterator it = ((Map) source).entrySet().iterator();
      while (it.hasNext())
      {
        Map.Entry e = (Map.Entry) it.next();
        put(context, e.getKey(), e.getValue());
      }
    }
    else if (source instanceof Link)
    {
      Map props = ((Link) source).getProperties();
      Iterator it = props.entrySet().iterator();
      while (it.hasNext())
      {
        Map.Entry e = (Map.Entry) it.next();
        put(context, e.getKey(), e.getValue());
      }
    }
    else
    {
      try
      {
        Method names = source.getClass().getMethod("getPropertyNames", new Class[0]);
        Method get = source.getClass().getMethod("getProperty", new Class[] { String.class });
        Object list = names.invoke(source, new Object[0]);
        Iterator it = null;
        if (list instanceof Iterator)
          it = (Iterator) list;
        else if (list instanceof Enumeration)
          it = java.util.Collections.list((Enumeration) list).iterator();
        while (it != null && it.hasNext())
        {
          Object key = it.next();
          if (key != null)
            put(context, key, get.invoke(source, new Object[] { key.toString() }));
        }
      }
      catch (Exception e)
      {
        // an object without properties has no navigation context
      }
    }
    return context;
  }

  /** Copies the navigation context into the given parameter map. */
  public static void setContext(Map params, Map context)
  {
    if (params == null || context == null)
      return;
    Iterator it = context.entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry e = (Map.Entry) it.next();
      put(params, e.getKey(), e.getValue());
    }
  }

  private static void put(Map map, Object key, Object value)
  {
    if (key == null || value == null)
      return;
    String name = key.toString();
    if (name.startsWith(CONTEXT_PREFIX))
      map.put(name, (value instanceof String[]) ? (((String[]) value).length == 0 ? "" : ((String[]) value)[0]) : value);
  }
}
