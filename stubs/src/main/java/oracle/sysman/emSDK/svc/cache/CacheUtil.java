// Stand-in for the console framework's helper naming cache entries after a page (host not available).
package oracle.sysman.emSDK.svc.cache;

import java.util.Vector;

import oracle.cabo.servlet.Page;

/**
 * A cache name made of the page's name and the values of the listed page properties, so each
 * page view (target, metric ...) gets its own entry.
 */
public class CacheUtil
{
  private CacheUtil()
  {
  }

  public static String getCachedObjectName(Page page, Vector propertyNames)
  {
    StringBuffer name = new StringBuffer();
    name.append(page == null ? "" : page.getName());
    for (int i = 0; propertyNames != null && i < propertyNames.size(); i++)
    {
      String prop = String.valueOf(propertyNames.elementAt(i));
      String value = (page == null) ? null : page.getProperty(prop);
      name.append('|').append(prop).append('=').append(value == null ? "" : value);
    }
    return name.toString();
  }
}
