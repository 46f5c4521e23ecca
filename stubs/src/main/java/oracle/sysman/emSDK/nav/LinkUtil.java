// Stand-in for the console framework's navigation helpers (global links, breadcrumb entries) (host not available).
package oracle.sysman.emSDK.nav;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Global links (the console-wide tabs and buttons the integrations register) are kept per
 * servlet context; breadcrumb entries are built from the page's link.
 */
public class LinkUtil
{
  private static final String GLOBAL_ATTR = LinkUtil.class.getName() + ".globalLinks";

  /** The buttons every console page shows, besides the registered global links. */
  private static final String[][] STANDARD_BUTTONS = {
    { "preferences", "Preferences", "/pref" },
    { "help", "Help", "/help" },
    { "logout", "Logout", "/logoff" },
  };

  private LinkUtil()
  {
  }

  /**
   * Registers a global link: name, the bundle class and key of its text, the console path it
   * leads to, the name of its parent ("/" for the root) and its position among its siblings.
   */
  public static void addGlobalLink(ServletContext context, String name, String bundleClass,
                                   String textKey, String path, String parent, int position)
  {
    Link link = new Link();
    link.setName(name);
    link.setProperty("bundleClass", bundleClass);
    link.setProperty("textKey", textKey);
    link.setProperty("path", path);
    link.setProperty("parent", parent);
    link.setProperty("position", String.valueOf(position));
    synchronized (context)
    {
      Vector links = getGlobalLinks(context);
      for (int i = 0; i < links.size(); i++)
        if (name != null && name.equals(((Link) links.elementAt(i)).getName()))
        {
          links.removeElementAt(i);
          break;
        }
      int at = 0;
      while (at < links.size()
             && Integer.parseInt(((Link) links.elementAt(at)).getProperty("position")) <= position)
        at++;
      links.insertElementAt(link, at);
    }
  }

  /** The console's global buttons for this request, with text and destination filled in. */
  public static Link[] getGlobalButtons(ServletContext context, HttpServletRequest request,
                                        HttpServletResponse response)
  {
    String base = consolePath(request);
    Vector result = new Vector();
    Vector links;
    synchronized (context)
    {
      links = (Vector) getGlobalLinks(context).clone();
    }
    for (int i = 0; i < links.size(); i++)
    {
      Link global = (Link) links.elementAt(i);
      Link link = (Link) global.clone();
      link.setText(getText(global, request));
      link.setDestination(base + global.getProperty("path"));
      result.addElement(link);
    }
    for (int i = 0; i < STANDARD_BUTTONS.length; i++)
    {
      Link link = new Link();
      link.setName(STANDARD_BUTTONS[i][0]);
      link.setText(STANDARD_BUTTONS[i][1]);
      link.setDestination(base + STANDARD_BUTTONS[i][2]);
      result.addElement(link);
    }
    Link[] buttons = new Link[result.size()];
    result.copyInto(buttons);
    return buttons;
  }

  /** Adds the page's own entry (its name, destination and properties) with the given text. */
  public static void addLink(Link link, Vector vector, String text)
  {
    Link leaf = (link == null) ? new Link() : (Link) link.clone();
    leaf.setText(text);
    vector.addElement(leaf);
  }

  /**
   * Adds the entry of the target the link names (properties target and type), leading to the
   * target's home page.
   */
  public static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link,
                                    Vector vector)
  {
    if (link == null)
      return;
    String target = link.getProperty("target");
    String type = link.getProperty("type");
    if (target == null || type == null)
      return;
    Link targetLink = new Link();
    targetLink.setName(type + ":" + target);
    targetLink.setText(target);
    targetLink.setProperty("target", target);
    targetLink.setProperty("type", type);
    Map params = new HashMap();
    params.put("target", target);
    params.put("type", type);
    ContextUtil.setContext(params, ContextUtil.getContext(link));
    targetLink.setDestination(consolePath(request) + "/" + homePath(type) + query(params));
    vector.addElement(targetLink);
  }

  static String homePath(String type)
  {
    if ("oracle_listener".equals(type))
      return "net/lsnr/home";
    if ("rac_database".equals(type))
      return "rac/home";
    if ("osm_instance".equals(type))
      return "database/osm/osmSitemap";
    return "database/instance/sitemap";
  }

  static String query(Map params)
  {
    StringBuffer sb = new StringBuffer();
    java.util.Iterator it = new java.util.TreeMap(params).entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry e = (Map.Entry) it.next();
      if (e.getValue() == null)
        continue;
      sb.append(sb.length() == 0 ? '?' : '&');
      try
      {
        sb.append(java.net.URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
          .append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
      }
      catch (java.io.UnsupportedEncodingException ex)
      {
        throw new IllegalStateException(ex.toString());
      }
    }
    return sb.toString();
  }

  static String consolePath(HttpServletRequest request)
  {
    if (request == null)
      return "";
    String ctx = request.getContextPath() == null ? "" : request.getContextPath();
    String svlt = request.getServletPath() == null ? "" : request.getServletPath();
    return ctx + svlt;
  }

  private static Vector getGlobalLinks(ServletContext context)
  {
    Vector links = (Vector) context.getAttribute(GLOBAL_ATTR);
    if (links == null)
    {
      links = new Vector();
      context.setAttribute(GLOBAL_ATTR, links);
    }
    return links;
  }

  private static String getText(Link link, HttpServletRequest request)
  {
    String bundle = link.getProperty("bundleClass");
    String key = link.getProperty("textKey");
    if (bundle == null || key == null)
      return link.getName();
    Locale locale = (request == null) ? Locale.getDefault() : request.getLocale();
    try
    {
      return ResourceBundle.getBundle(bundle, locale).getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }
}
