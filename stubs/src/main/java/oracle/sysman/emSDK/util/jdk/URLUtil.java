// Stand-in for the console framework's URL helper: builds and encodes console links (host not available).
package oracle.sysman.emSDK.util.jdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Static helpers that build console URLs: a path followed by the query parameters of one or two
 * maps (page parameters, then event parameters), names and values URL-encoded in UTF-8; the
 * page links of getUixURL carry the page parameters as page properties of the path.
 */
public class URLUtil
{
  private static final String ENCODING = "UTF-8";

  private URLUtil()
  {
  }

  public static String encode(String value)
  {
    return encode(value, ENCODING);
  }

  public static String encode(String value, String encoding)
  {
    if (value == null)
      return null;
    try
    {
      return URLEncoder.encode(value, encoding);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalArgumentException("unsupported encoding " + encoding);
    }
  }

  public static String decode(String value)
  {
    if (value == null)
      return null;
    try
    {
      return URLDecoder.decode(value, ENCODING);
    }
    catch (UnsupportedEncodingException e)
    {
      return value;
    }
    catch (IllegalArgumentException e)
    {
      return value;
    }
  }

  /**
   * The path with a query: either an already formatted query string ("a=1&b=2") or a map of
   * parameters.
   */
  public static String getURL(String path, Object query)
  {
    if (query == null || query instanceof Map)
      return getURL(path, (Map)query, null, true);
    String q = query.toString();
    if (q.length() == 0)
      return path;
    if (q.startsWith("?") || q.startsWith("&"))
      q = q.substring(1);
    return path + ((path.indexOf('?') < 0) ? "?" : "&") + q;
  }

  public static String getURL(String path, Map params)
  {
    return getURL(path, params, null, true);
  }

  public static String getURL(String path, Map params, Map eventParams)
  {
    return getURL(path, params, eventParams, true);
  }

  /**
   * The path with the page parameters and then the event parameters as query string; with
   * encode false the names and values are taken as already encoded.
   */
  public static String getURL(String path, Map params, Map eventParams, boolean encode)
  {
    StringBuffer url = new StringBuffer((path == null) ? "" : path);
    boolean first = (url.toString().indexOf('?') < 0);
    first = appendParams(url, params, encode, first);
    appendParams(url, eventParams, encode, first);
    return url.toString();
  }

  /**
   * A console link for the path (relative paths are under the console servlet): the page
   * parameters as page properties of the path (page$name=value$name=value), the event
   * parameters as its query.
   */
  public static String getUixURL(HttpServletRequest request, HttpServletResponse response,
                                 ServletContext context, String path, Map params, Map eventParams)
  {
    String url = getURL(pageURL(consolePath(request, path), params), null, eventParams, true);
    return (response == null) ? url : response.encodeURL(url);
  }

  public static String getUixURL(BajaContext context, String path, Map params, Map eventParams)
  {
    HttpServletRequest request = (context == null) ? null : context.getServletRequest();
    return getURL(pageURL(consolePath(request, path), params), null, eventParams, true);
  }

  private static String pageURL(String path, Map params)
  {
    if (params == null)
      return path;
    StringBuffer url = new StringBuffer(path);
    for (Iterator it = params.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry entry = (Map.Entry)it.next();
      if (entry.getKey() != null && entry.getValue() != null)
        url.append('$').append(encode(entry.getKey().toString())).append('=').append(encode(entry.getValue().toString()));
    }
    return url.toString();
  }

  /** The page's name and properties as a link relative to the console servlet path. */
  public static String getUixURL(BajaContext context, Page page)
  {
    StringBuffer url = new StringBuffer("/").append(page.getName());
    Dictionary props = page.getProperties();
    if (props != null)
    {
      boolean first = true;
      for (Enumeration keys = props.keys(); keys.hasMoreElements();)
      {
        Object key = keys.nextElement();
        first = appendParam(url, key, props.get(key), true, first);
      }
    }
    return url.toString();
  }

  private static String consolePath(HttpServletRequest request, String path)
  {
    if (path == null)
      path = "";
    if (path.startsWith("/") || path.indexOf("://") > 0 || request == null)
      return path;
    return request.getContextPath() + request.getServletPath() + "/" + path;
  }

  private static boolean appendParams(StringBuffer url, Map params, boolean encode, boolean first)
  {
    if (params == null)
      return first;
    for (Iterator it = params.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry entry = (Map.Entry)it.next();
      first = appendParam(url, entry.getKey(), entry.getValue(), encode, first);
    }
    return first;
  }

  private static boolean appendParam(StringBuffer url, Object name, Object value, boolean encode,
                                     boolean first)
  {
    if (name == null || value == null)
      return first;
    if (value instanceof Object[])
    {
      Object[] values = (Object[])value;
      for (int i = 0; i < values.length; i++)
        first = appendParam(url, name, values[i], encode, first);
      return first;
    }
    url.append(first ? '?' : '&');
    url.append(encode ? encode(name.toString()) : name.toString());
    url.append('=');
    url.append(encode ? encode(value.toString()) : value.toString());
    return false;
  }
}
