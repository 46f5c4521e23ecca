// Stand-in for the management utilities' UI page helper: parameters, properties, links (host not available).
package oracle.sysman.util.cabo;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.State;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/** Helpers over UI pages: required parameters, URL-encoded properties, links and state. */
public class PageUtil
{
  private static final Category s_log = Category.getInstance(PageUtil.class.getName());
  private static final String BUNDLE = "oracle.sysman.resources.CommonResourceBundle";

  private PageUtil()
  {
  }

  /**
   * True when a required parameter is missing from the page's properties; each missing one is
   * added to messages as an error.
   */
  public static boolean checkParams(Page page, String[] required, MessageData messages)
  {
    boolean missing = false;
    for (int i = 0; required != null && i < required.length; i++)
    {
      String value = page.getProperty(required[i]);
      if (value == null || value.length() == 0)
      {
        missing = true;
        if (messages != null)
          messages.addError(required[i], missingText(required[i]), null);
      }
    }
    return missing;
  }

  /** True when a required request parameter is missing; each missing name goes into missing. */
  public static boolean checkParams(PageInfo info, String[] required, Hashtable missingParams)
  {
    ServletRequest request = info.getServletRequest();
    boolean missing = false;
    for (int i = 0; required != null && i < required.length; i++)
    {
      String value = request.getParameter(required[i]);
      if (value == null || value.length() == 0)
      {
        missing = true;
        if (missingParams != null)
          missingParams.put(required[i], missingText(required[i]));
      }
    }
    return missing;
  }

  /** Replaces every property value of the page by its URL-decoded form. */
  public static void decodePageProperties(Page page)
  {
    Dictionary props = page.getProperties();
    if (props == null)
      return;
    Vector names = new Vector();
    for (Enumeration keys = props.keys(); keys.hasMoreElements();)
      names.addElement(keys.nextElement().toString());
    for (int i = 0; i < names.size(); i++)
    {
      String name = (String)names.elementAt(i);
      page.setProperty(name, URLUtil.decode(page.getProperty(name)));
    }
  }

  /** The URL-decoded value of a page property. */
  public static String getDecodedProperty(Page page, String name)
  {
    return URLUtil.decode(page.getProperty(name));
  }

  /** Copies every parameter of the event into the page's properties. */
  public static void eventToPage(PageEvent event, Page page)
  {
    for (Iterator it = parameterNames(event).iterator(); it.hasNext();)
    {
      String name = (String)it.next();
      Object value = call(event, "getParameter", name);
      if (value != null)
        page.setProperty(name, value.toString());
    }
  }

  /** A link to the page path with page and event parameters (values URL-encoded). */
  public static String getDestination(String path, Dictionary params, Dictionary eventParams)
  {
    return URLUtil.getURL(path, toMap(params), toMap(eventParams), true);
  }

  /** The page's state; null when it has none. */
  public static State getPageState(BajaContext context, Page page, boolean create)
  {
    return (page == null) ? null : page.getState();
  }

  /** Writes the page's name and properties to the debug log. */
  public static void printPage(Page page)
  {
    if (!s_log.isDebugEnabled() || page == null)
      return;
    s_log.debug("page " + page.getName() + " properties " + page.getProperties());
  }

  private static Map toMap(Dictionary dict)
  {
    if (dict == null || dict instanceof Map)
      return (Map)dict;
    Map map = new LinkedHashMap();
    for (Enumeration keys = dict.keys(); keys.hasMoreElements();)
    {
      Object key = keys.nextElement();
      map.put(key, dict.get(key));
    }
    return map;
  }

  private static String missingText(String name)
  {
    String pattern;
    try
    {
      pattern = ResourceBundle.getBundle(BUNDLE).getString("MISSING_PARAMETER");
    }
    catch (java.util.MissingResourceException e)
    {
      pattern = "{0}";
    }
    return MessageFormat.format(pattern, new Object[] { name });
  }

  /** The event's parameter names, read by reflection so as to accept any event implementation. */
  private static Vector parameterNames(PageEvent event)
  {
    Vector names = new Vector();
    Object result = call(event, "getParameterNames", null);
    if (result instanceof Enumeration)
      for (Enumeration e = (Enumeration)result; e.hasMoreElements();)
        names.addElement(String.valueOf(e.nextElement()));
    else if (result instanceof Iterator)
      for (Iterator it = (Iterator)result; it.hasNext();)
        names.addElement(String.valueOf(it.next()));
    else if (result instanceof Object[])
    {
      Object[] a = (Object[])result;
      for (int i = 0; i < a.length; i++)
        names.addElement(String.valueOf(a[i]));
    }
    return names;
  }

  private static Object call(Object target, String method, String arg)
  {
    if (target == null)
      return null;
    try
    {
      if (arg == null)
        return target.getClass().getMethod(method, new Class[0]).invoke(target, new Object[0]);
      Method m = target.getClass().getMethod(method, new Class[] { String.class });
      return m.invoke(target, new Object[] { arg });
    }
    catch (Exception e)
    {
      s_log.debug("no " + method + " on " + target.getClass().getName());
      return null;
    }
  }
}
