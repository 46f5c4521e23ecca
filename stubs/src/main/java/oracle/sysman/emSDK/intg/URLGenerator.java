// Stand-in for the console framework's builder of page URLs (host not available).
package oracle.sysman.emSDK.intg;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;

/**
 * Builds the URL of a console page: the console servlet path, the page name, then the named
 * properties taken from the caller's data and the fixed request parameters, either as request
 * parameters (encode type "REQUEST_PARAMETER") or as path segments name/value ("PATHINFO").
 */
public class URLGenerator
{
  public static final String PATHINFO = "PATHINFO";
  public static final String REQUEST_PARAMETER = "REQUEST_PARAMETER";

  /** The page (path after the console servlet) the URL leads to. */
  protected String pageName;

  private String m_encodeType = REQUEST_PARAMETER;
  private String[] m_properties = new String[0];
  private Vector m_paramNames = new Vector();
  private Hashtable m_params = new Hashtable();

  public URLGenerator()
  {
  }

  public static URLGenerator create(String pageName)
  {
    URLGenerator gen = new URLGenerator();
    gen.setPageName(pageName);
    return gen;
  }

  public static URLGenerator create(String pageName, String encodeType)
  {
    URLGenerator gen = create(pageName);
    gen.setEncodeType(encodeType);
    return gen;
  }

  /** A generator whose URLs carry the given properties of the caller's data. */
  public static URLGenerator create(String pageName, String[] properties)
  {
    URLGenerator gen = create(pageName);
    gen.setProperties(properties);
    return gen;
  }

  public void setEncodeType(String encodeType) { m_encodeType = encodeType; }

  public void setPageName(String pageName) { this.pageName = pageName; }

  public String getPageName() { return pageName; }

  public void setProperties(String[] properties)
  {
    m_properties = (properties == null) ? new String[0] : properties;
  }

  public void addRequestParam(String name, String value)
  {
    if (!m_params.containsKey(name))
      m_paramNames.addElement(name);
    m_params.put(name, value);
  }

  public String getURL(ServletContext context, ServletRequest request, Map data)
  {
    StringBuffer url = new StringBuffer(EMServletUtil.getConsoleServletPath(context));
    String page = getPageName();
    if (page != null)
    {
      if (!page.startsWith("/"))
        url.append('/');
      url.append(page);
    }
    boolean hasQuery = url.toString().indexOf('?') >= 0;
    Vector names = new Vector();
    Vector values = new Vector();
    for (int i = 0; i < m_properties.length; i++)
    {
      Object value = (data == null) ? null : data.get(m_properties[i]);
      if (value != null)
      {
        names.addElement(m_properties[i]);
        values.addElement(value.toString());
      }
    }
    for (Enumeration e = m_paramNames.elements(); e.hasMoreElements();)
    {
      String name = (String) e.nextElement();
      names.addElement(name);
      values.addElement(String.valueOf(m_params.get(name)));
    }
    boolean pathInfo = PATHINFO.equalsIgnoreCase(m_encodeType) && !hasQuery;
    for (int i = 0; i < names.size(); i++)
    {
      String name = encode((String) names.elementAt(i));
      String value = encode((String) values.elementAt(i));
      if (pathInfo)
        url.append('/').append(name).append('/').append(value);
      else
      {
        url.append(hasQuery ? '&' : '?').append(name).append('=').append(value);
        hasQuery = true;
      }
    }
    return url.toString();
  }

  private static String encode(String s)
  {
    try
    {
      return URLEncoder.encode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return s;
    }
  }
}
