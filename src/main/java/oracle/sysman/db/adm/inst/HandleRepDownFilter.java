/*
 * Servlet filter that redirects requests while the console runs in embedded DB console mode and
 * the context attribute oracle.sysman.emSDK.svlt.ConsoleInitStatus holds the string "2". In that
 * state it lets through only a fixed set of URL patterns and sends every other request to a
 * repDown page for the configured repository database. Before redirecting, it saves the original
 * URI and query string in the session under cancelURL. In any other state the request goes
 * straight down the chain. init must run first, because doFilter reads the servlet context through
 * the stored FilterConfig.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;

import org.apache.log4j.Category;

public class HandleRepDownFilter implements Filter
{
  private static final Category m_log = Category.getInstance("eml");
  private FilterConfig m_config = null;

  public void init(FilterConfig config)
    throws ServletException
  {
    this.m_config = config;
  }

  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
    throws IOException, ServletException
  {
    // The status is compared as a string, so a missing attribute (null) or any other value passes
    // the request through unchanged.
    ServletContext context = this.m_config.getServletContext();
    String initStatus = (String)context.getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus");
    if ((initStatus != null) && (initStatus.equals(String.valueOf(2))))
    {
      if (EMServletUtil.isEmbeddedDBConsoleMode(context))
      {
        HttpServletRequest httpRequest = (HttpServletRequest)request;
        HttpServletResponse httpResponse = (HttpServletResponse)response;
        if (isSpecialUrlForDBDown(httpRequest))
        {
          chain.doFilter(request, response);
        }
        else
        {
          String redirectUrl = getDBDownRedirectUrl(context, httpRequest);
          String cancelURL = httpRequest.getRequestURI();
          String query = httpRequest.getQueryString();
          if (query != null)
          {
            // The saved URL keeps the query string: /em/console/x with query a=1 becomes
            // /em/console/x?a=1. With no query, only the URI is kept.
            cancelURL = new StringBuffer().append(cancelURL).append("?").append(query).toString();
          }
          // getSession() creates a session if none exists, so cancelURL is always stored before
          // the redirect is sent.
          httpRequest.getSession().setAttribute("cancelURL", cancelURL);
          httpResponse.sendRedirect(httpResponse.encodeRedirectURL(redirectUrl));
        }
      }
      else
      {
        chain.doFilter(request, response);
      }
    }
    else
    {
      chain.doFilter(request, response);
    }
  }

  public void destroy()
  {
  }

  /**
   * Builds contextPath + servletPath +
   * /database/instance/repDown?target=<name>&type=oracle_database from the emdRepDBName property.
   * For example, /em, /console and orcl give
   * /em/console/database/instance/repDown?target=orcl&type=oracle_database. The name is appended
   * as is, and a null property appears as the text null.
   */
  protected final String getDBDownRedirectUrl(ServletContext context, HttpServletRequest request)
  {
    ConfigManager configManager = ConfigManager.getInstance(context);
    String repDBName = configManager.getProperty("oracle.sysman.eml.mntr.emdRepDBName");
    return new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/database/instance/repDown").append("?target=").append(repDBName).append("&type=").append("oracle_database").toString();
  }

  /**
   * Checks for substrings of getRequestURL, which holds scheme, host and path but no query string,
   * so a pattern matches anywhere in that URL. The listener and net login patterns are tested
   * last, and only they also store HandleRepLsnrDn=LSNR_DOWN in the session, creating the session
   * if needed.
   */
  protected boolean isSpecialUrlForDBDown(HttpServletRequest request)
  {
    String url = request.getRequestURL().toString();
    m_log.debug(new StringBuffer().append("URL request for DBDown: ").append(url).toString());
    if ((url.indexOf("/database/instance/changeState") != -1) || (url.indexOf("/database/instance/repDown") != -1) || (url.indexOf("/console/database/rec/recovery") != -1) || (url.indexOf("/console/rac/racState") != -1) || (url.indexOf("/console/page/progressPage") != -1) || (url.indexOf("/console/help") != -1))
    {
      return true;
    }
    if ((url.indexOf("/console/database/login") != -1) || (url.indexOf("/console/database/instance/recovery") != -1) || (url.indexOf("/console/rac/racRecovery") != -1) || (url.indexOf("/console/database/rec/mnt") != -1) || (url.indexOf("/console/database/lov") != -1))
    {
      return true;
    }
    // The site map passes only when its query contains datasource=SGA. Otherwise it falls through
    // to the remaining checks and is redirected unless a later pattern matches.
    if (url.indexOf("/console/database/instance/sitemap") != -1)
    {
      String query = request.getQueryString();
      m_log.debug(new StringBuffer().append("QUERY for DBDOWN is: ").append(query).toString());
      if (query != null && query.indexOf("datasource=SGA") != -1)
        return true;
    }
    if ((url.indexOf("/console/net/listener/listener") != -1) || (url.indexOf("/console/net/login") != -1))
    {
      request.getSession().setAttribute("HandleRepLsnrDn", "LSNR_DOWN");
      m_log.debug("@@@@@@ HANDLE_REP_LSNR_DOWN @@@@@@");
      return true;
    }
    return false;
  }
}
