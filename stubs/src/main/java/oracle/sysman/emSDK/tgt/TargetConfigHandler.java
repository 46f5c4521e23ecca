// Stand-in for the console framework's handler giving the add, modify and delete pages of a target type (host not available).
package oracle.sysman.emSDK.tgt;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * By default the console's generic target configuration pages are used; target types register
 * a subclass with ConfigHandlerManager to use their own pages.
 */
public class TargetConfigHandler
{
  public static final String ADD_PAGE = "admin/rep/emdConfig/targetAdd";
  public static final String CONFIG_PAGE = "admin/rep/emdConfig/targetConfig";
  public static final String PROPERTIES_PAGE = "admin/rep/emdConfig/targetProperties";
  public static final String DELETE_PAGE = "admin/rep/emdConfig/targetDelete";

  private boolean m_useBOIModificationPage;

  public TargetConfigHandler()
  {
  }

  /** @param useBOIModificationPage modify through the generic properties page */
  public TargetConfigHandler(boolean useBOIModificationPage)
  {
    m_useBOIModificationPage = useBOIModificationPage;
  }

  public String getAddURL(ServletContext context, ServletRequest request, Map properties)
  {
    return url(request, ADD_PAGE, properties);
  }

  public String getModifyURL(ServletContext context, ServletRequest request, Map properties)
  {
    return url(request, m_useBOIModificationPage ? PROPERTIES_PAGE : CONFIG_PAGE, properties);
  }

  public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
  {
    return url(request, DELETE_PAGE, properties);
  }

  private static String url(ServletRequest request, String page, Map properties)
  {
    StringBuffer url = new StringBuffer();
    if (request instanceof HttpServletRequest)
    {
      HttpServletRequest http = (HttpServletRequest) request;
      url.append(http.getContextPath()).append(http.getServletPath());
    }
    url.append('/').append(page);
    if (properties != null)
    {
      char sep = '?';
      for (Iterator it = new TreeMap(properties).entrySet().iterator(); it.hasNext();)
      {
        Map.Entry e = (Map.Entry) it.next();
        if (e.getValue() == null)
          continue;
        try
        {
          url.append(sep).append(java.net.URLEncoder.encode(e.getKey().toString(), "UTF-8"))
            .append('=').append(java.net.URLEncoder.encode(e.getValue().toString(), "UTF-8"));
        }
        catch (java.io.UnsupportedEncodingException ex)
        {
          throw new IllegalStateException(ex.toString());
        }
        sep = '&';
      }
    }
    return url.toString();
  }
}
