// Stand-in for the monitoring framework's URLs of target and metric pages (framework not available).
package oracle.sysman.eml.mntr.target;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;

public class TargetUtil
{
  private static String enc(String s)
  {
    try
    {
      return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return s;
    }
  }

  private static String base(HttpServletRequest request)
  {
    return request == null ? "/console" : request.getContextPath() + request.getServletPath();
  }

  private static String url(String base, String page, String name, String type, Map props, String[][] extra)
  {
    return url(base, page, name, type, props, extra, true);
  }

  /** The page's URL with the target (when withTarget), the props that are texts and the extra parameters given. */
  private static String url(String base, String page, String name, String type, Map props, String[][] extra,
                            boolean withTarget)
  {
    StringBuffer sb = new StringBuffer(base);
    if (page != null && page.length() > 0)
      sb.append(base.endsWith("/") || page.startsWith("/") ? "" : "/").append(page);
    char sep = sb.toString().indexOf('?') < 0 ? '?' : '&';
    if (withTarget)
    {
      sb.append(sep).append("target=").append(enc(name)).append("&type=").append(enc(type));
      sep = '&';
    }
    if (props != null)
      for (Iterator i = props.entrySet().iterator(); i.hasNext(); )
      {
        Map.Entry e = (Map.Entry) i.next();
        if (!withTarget && ("target".equals(e.getKey()) || "type".equals(e.getKey())))
          continue;
        if (e.getValue() instanceof String)
        {
          sb.append(sep).append(enc(String.valueOf(e.getKey()))).append('=').append(enc((String) e.getValue()));
          sep = '&';
        }
      }
    for (int i = 0; extra != null && i < extra.length; i++)
      if (extra[i][1] != null)
      {
        sb.append(sep).append(extra[i][0]).append('=').append(enc(extra[i][1]));
        sep = '&';
      }
    return sb.toString();
  }

  /**
   * URL of a page of a target (page null: the home page of the target's type, as the plug-in
   * serving that type builds it, with its small-screen form for a small-screen request).
   */
  public static String getTargetDest(ServletContext context, HttpServletRequest request, String page,
                                     String name, String type, Map props)
  {
    return dest(context, request, page, name, type, props, null);
  }

  public static String getTargetDest(ServletContext context, HttpServletRequest request, String page,
                                     String name, String type, Map props, String returnUrl)
  {
    return dest(context, request, page, name, type, props, new String[][] { { "cancelURL", returnUrl } });
  }

  private static String dest(ServletContext context, HttpServletRequest request, String page,
                             String name, String type, Map props, String[][] extra)
  {
    if (context == null && request != null)
      context = request.getServletContext();
    if (page == null && context != null)
    {
      Hashtable data = new Hashtable();
      if (name != null)
        data.put("target", name);
      if (type != null)
        data.put("type", type);
      String home = IntegrationManager.getTargetHomepageURL(context, request, type, data);
      if (home != null)
        return url(home, null, name, type, props, extra, false);
    }
    return url(base(request), page == null ? "database/instance/sitemap" : page, name, type, props, extra);
  }

  /** URL of a monitoring page (page) of a target for a time period. */
  public static String getDestination(HttpServletRequest request, ServletContext context, String name, String type,
                                      Map props, String page, String period)
  {
    return url(base(request), page, name, type, props, new String[][] { { "pageType", period } });
  }

  public static String getDestination(HttpServletRequest request, ServletContext context, String name, String type,
                                      Map props, String page, String period, String severity)
  {
    return url(base(request), page, name, type, props,
               new String[][] { { "pageType", period }, { "severity", severity } });
  }

  public static String getDestination(HttpServletRequest request, ServletContext context, String name, String type,
                                      Map props, String page, String period, String severity, boolean addContext,
                                      String returnUrl)
  {
    String b = addContext ? base(request) : "";
    return url(b, page, name, type, props,
               new String[][] { { "pageType", period }, { "severity", severity }, { "cancelURL", returnUrl } });
  }

  /** URL of the detail page of a metric column of a target. */
  public static String getMetricDetailDest(HttpServletRequest request, ServletContext context, String name,
                                           String type, Map props, String metric, String column, String key)
  {
    return url(base(request), "monitoring/metricDetail", name, type, props,
               new String[][] { { "metric", metric }, { "metricColumn", column }, { "keyValue", key } });
  }

  public static String getMetricDetailDest(String baseUrl, ServletContext context, String name, String type,
                                           Map props, String metric, String column, String key, String returnUrl,
                                           boolean b1, boolean b2)
  {
    return url(baseUrl == null ? "" : baseUrl, null, name, type, props,
               new String[][] { { "metric", metric }, { "metricColumn", column }, { "keyValue", key },
                                { "cancelURL", returnUrl } });
  }

  /** Adds to links a link to the home page of the request's target, made from the given link. */
  public static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector links,
                                    boolean addContext)
  {
    if (request == null || link == null || request.getParameter("target") == null)
      return;
    Link l = (Link) link.clone();
    l.setText(request.getParameter("target"));
    l.setDestination(url(addContext ? base(request) : "", "database/instance/sitemap",
                         request.getParameter("target"), request.getParameter("type"), null, null));
    links.addElement(l);
  }
}
