// Stand-in for the monitoring framework's URLs of target and metric pages (framework not available).
package oracle.sysman.eml.mntr.target;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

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
    StringBuffer sb = new StringBuffer(base);
    if (page != null && page.length() > 0)
      sb.append(base.endsWith("/") || page.startsWith("/") ? "" : "/").append(page);
    sb.append(sb.toString().indexOf('?') < 0 ? "?" : "&");
    sb.append("target=").append(enc(name)).append("&type=").append(enc(type));
    if (props != null)
      for (Iterator i = props.entrySet().iterator(); i.hasNext(); )
      {
        Map.Entry e = (Map.Entry) i.next();
        if (e.getValue() instanceof String)
          sb.append('&').append(enc(String.valueOf(e.getKey()))).append('=').append(enc((String) e.getValue()));
      }
    for (int i = 0; extra != null && i < extra.length; i++)
      if (extra[i][1] != null)
        sb.append('&').append(extra[i][0]).append('=').append(enc(extra[i][1]));
    return sb.toString();
  }

  /** URL of the home page of a target. */
  public static String getTargetDest(ServletContext context, HttpServletRequest request, String page,
                                     String name, String type, Map props)
  {
    return url(base(request), page == null ? "database/instance/sitemap" : page, name, type, props, null);
  }

  public static String getTargetDest(ServletContext context, HttpServletRequest request, String page,
                                     String name, String type, Map props, String returnUrl)
  {
    return url(base(request), page == null ? "database/instance/sitemap" : page, name, type, props,
               new String[][] { { "cancelURL", returnUrl } });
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
