// Stand-in for the UI framework's redirect helpers (framework not available).
package oracle.cabo.servlet.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Makes redirect pages: a page named REDIRECT_PAGE whose property REDIRECT_URL_PROPERTY is the
 * address the browser is sent to.
 */
public class RedirectUtils
{
  public static final String REDIRECT_PAGE = "redirect";
  public static final String REDIRECT_URL_PROPERTY = "destination";

  public static Page getRedirectPage(String url)
  {
    Page page = new Page(REDIRECT_PAGE);
    page.setProperty(REDIRECT_URL_PROPERTY, url);
    return page;
  }

  /**
   * A redirect to the given page of this servlet, its properties as query parameters.
   */
  public static Page getRedirectPage(BajaContext context, Page target)
  {
    StringBuffer url = new StringBuffer();
    HttpServletRequest request = (context == null) ? null : context.getServletRequest();
    if (request != null)
      url.append(request.getContextPath()).append(request.getServletPath());
    if (target != null)
    {
      String name = target.getName();
      if (name != null)
        url.append(name.startsWith("/") ? "" : "/").append(name);
      char sep = '?';
      Enumeration names = target.getPropertyNames();
      while (names.hasMoreElements())
      {
        String n = (String)names.nextElement();
        url.append(sep).append(_encode(n)).append('=').append(_encode(target.getProperty(n)));
        sep = '&';
      }
    }
    return getRedirectPage(url.toString());
  }

  private static String _encode(String s)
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
