// Stand-in for the console framework's helpers of target home pages (links, alert table keys) (host not available).
package oracle.sysman.emSDK.tgt.home;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Page data keys of the up to five key columns of a home page's alert table, and the links to
 * the home page and its sub-pages for the page's target.
 */
public class HomeUtil
{
  public static final String[] SHOW_KEY_COLUMN_KEY = keys("showKeyColumn");
  public static final String[] KEY_HEADER_KEY = keys("keyHeader");
  public static final String[] KEY_TEXT_KEY = keys("keyText");
  public static final String[] KEY_STYLE_KEY = keys("keyStyle");

  protected HomeUtil()
  {
  }

  private static String[] keys(String prefix)
  {
    String[] keys = new String[5];
    for (int i = 0; i < keys.length; i++)
      keys[i] = prefix + (i + 1);
    return keys;
  }

  /** The home page of the page's target: the URL its target type registered, else this page. */
  public static String getHomePageLink(PageInfo info)
  {
    Map data = targetData(info);
    String type = (String) data.get("type");
    String url = (type == null) ? null
      : IntegrationManager.getTargetHomepageURL(info.getServletContext(), info.getServletRequest(),
                                                type, data);
    return (url != null) ? url : getPageLink(info.getPath(), info);
  }

  /** The home page of the named target. */
  public static String getHomePageLink(PageInfo info, String targetName, String targetType)
  {
    Map data = new HashMap();
    data.put("target", targetName);
    data.put("type", targetType);
    String url = (targetType == null) ? null
      : IntegrationManager.getTargetHomepageURL(info.getServletContext(), info.getServletRequest(),
                                                targetType, data);
    return url;
  }

  /** The URL of a console page for the page's target (target and type as parameters). */
  public static String getPageLink(String path, PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    StringBuffer url = new StringBuffer();
    if (request != null)
      url.append(request.getContextPath()).append(request.getServletPath());
    url.append('/').append(path);
    char sep = '?';
    for (Iterator it = new TreeMap(targetData(info)).entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      try
      {
        url.append(sep).append(e.getKey()).append('=')
          .append(java.net.URLEncoder.encode((String) e.getValue(), "UTF-8"));
      }
      catch (java.io.UnsupportedEncodingException ex)
      {
        throw new IllegalStateException(ex.toString());
      }
      sep = '&';
    }
    return url.toString();
  }

  static Map targetData(PageInfo info)
  {
    Map data = new HashMap();
    String[] names = { "target", "type" };
    for (int i = 0; i < names.length; i++)
    {
      Object value = (info.getProperties() == null) ? null : info.getProperties().get(names[i]);
      if (value instanceof String[])
        value = ((String[]) value).length == 0 ? null : ((String[]) value)[0];
      if (value == null && info.getServletRequest() != null)
        value = info.getServletRequest().getParameter(names[i]);
      if (value != null)
        data.put(names[i], value.toString());
    }
    return data;
  }
}
