// Stand-in for the console servlet that dispatches requests to the registered page handlers (host not available).
package standin;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

import standin.db.StatementLog;

/**
 * Mounted at /console/* (under the context path /em). Finds the handler of the longest registered prefix of the path, lets it
 * handle the request, then follows the PageForward it returns or renders the plain page.
 */
public class ConsoleServlet extends HttpServlet
{
  /** Request attribute under which the handlers find this servlet. */
  public static final String SERVLET_ATTR = "oracle.sysman.emSDK.svlt.EMServlet";
  /** Message of the answer for a path no handler is registered for. */
  public static final String NO_HANDLER_MSG = "No handler is registered for ";

  private static final String FORWARD_COUNT_ATTR = "standin.forwardCount";
  /** Session attribute holding the statements of requests redirected to a page not shown yet. */
  private static final String REDIRECTED_STATEMENTS_ATTR = "standin.redirectedStatements";
  private static final int MAX_FORWARDS = 10;
  private static Category s_log = Category.getInstance(ConsoleServlet.class);

  public void init()
    throws ServletException
  {
    getServletContext().setAttribute(SERVLET_ATTR, this);
  }

  protected void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    boolean top = request.getAttribute(FORWARD_COUNT_ATTR) == null;
    if (top)
      StatementLog.begin();
    try
    {
      serve(request, response);
    }
    finally
    {
      if (top)
      {
        ConnectionService.releaseConnection(request);
        keepStatementsOfRedirect(request, response);
      }
    }
  }

  /**
   * The statements of a request that ends in a redirect are kept in the session, under the path
   * the redirect leads to, until that page is shown (with those of the requests redirected to
   * this one and not shown).
   */
  private static void keepStatementsOfRedirect(HttpServletRequest request, HttpServletResponse response)
  {
    int status = response.getStatus();
    HttpSession session = request.getSession(false);
    String location = response.getHeader("Location");
    if (status < 300 || status >= 400 || session == null || location == null)
      return;
    try
    {
      Vector statements = takeRedirectedStatements(session, request.getRequestURI());
      statements.addAll(StatementLog.entries());
      if (statements.isEmpty())
        return;
      Hashtable kept = (Hashtable) session.getAttribute(REDIRECTED_STATEMENTS_ATTR);
      if (kept == null)
        kept = new Hashtable();
      String target = new URI(location).getRawPath();
      Vector before = (Vector) kept.get(target);
      if (before != null)
        statements.addAll(0, before);
      kept.put(target, statements);
      session.setAttribute(REDIRECTED_STATEMENTS_ATTR, kept);
    }
    catch (IllegalStateException e)
    {
      // the session ended with the request (sign-out)
    }
    catch (URISyntaxException e)
    {
      s_log.debug("redirect to " + location, e);
    }
  }

  /** Takes the statements of the requests redirected to the path (none: empty). */
  private static Vector takeRedirectedStatements(HttpSession session, String path)
  {
    Hashtable kept = (Hashtable) session.getAttribute(REDIRECTED_STATEMENTS_ATTR);
    Vector statements = (kept == null || path == null) ? null : (Vector) kept.remove(path);
    return (statements == null) ? new Vector() : statements;
  }

  private void serve(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    if (request.getCharacterEncoding() == null)
      request.setCharacterEncoding("UTF-8");
    ServletContext context = getServletContext();
    String pathInfo = request.getPathInfo();
    String path = (pathInfo == null) ? "" : pathInfo;
    while (path.startsWith("/"))
      path = path.substring(1);
    String uri = request.getRequestURI();
    int dollar = uri.indexOf('$');
    if (dollar >= 0)
    {
      // A page link with its properties in the path (page$name=value$...): the page's properties,
      // also seen as request parameters.
      Map pathProperties = getPathProperties(uri.substring(dollar + 1));
      request = new PathPropertiesRequest(request, pathProperties);
      request.setAttribute(PageHandler.PATH_PROPERTIES_ATTR, pathProperties);
      if (path.indexOf('$') >= 0)
        path = path.substring(0, path.indexOf('$'));
    }
    else
      request.removeAttribute(PageHandler.PATH_PROPERTIES_ATTR);

    PageHandlerManager manager = PageHandlerManager.getInstance(context);
    String prefix = manager.getPrefix(path);
    PageHandler handler = (prefix == null) ? null : manager.getPageHandler(prefix);
    String routed = (handler == null) ? HostPages.route(path) : null;
    if (routed != null)
    {
      // a host page that a registered page serves
      path = routed;
      prefix = manager.getPrefix(path);
      handler = (prefix == null) ? null : manager.getPageHandler(prefix);
    }
    if (handler == null && HostPages.serve(path, request, response))
      return;
    if (handler == null)
    {
      s_log.info(NO_HANDLER_MSG + path);
      sendPage(response, HttpServletResponse.SC_NOT_FOUND, "Not found",
               NO_HANDLER_MSG + servletPath(request) + path);
      return;
    }

    if (PageEvents.serve(path, request, response, context))
      return;                                  // an event the page hands to the code's own method
    request.setAttribute(SERVLET_ATTR, this);
    request.removeAttribute(PageHandler.PAGE_INFO_ATTR);
    PageInfo[] handled = new PageInfo[1];
    try
    {
      answer(handler, path, request, response, context, handled);
    }
    finally
    {
      // the host ends the request for the handler once it is answered
      if (handled[0] != null)
        handler.endRequest(handled[0]);
    }
  }

  /**
   * Lets the handler handle the request, then follows its forward or writes its page; handled[0]
   * is the PageInfo of the request the handler handled.
   */
  private void answer(PageHandler handler, String path, HttpServletRequest request,
                      HttpServletResponse response, ServletContext context, PageInfo[] handled)
    throws ServletException, IOException
  {
    StreamWatch watch = new StreamWatch(response);
    PageForward forward;
    try
    {
      forward = handler.handleRequest(path, getParameters(request),
                                      getQueryParameters(request), context, request, watch);
    }
    catch (Throwable t)
    {
      handled[0] = (PageInfo) request.getAttribute(PageHandler.PAGE_INFO_ATTR);
      s_log.error("handler of " + servletPath(request) + path + " failed", t);
      if (!response.isCommitted() && !watch.tookStream())
      {
        response.resetBuffer();
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        sendPage(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Error",
                 "Error in the handler of " + servletPath(request) + path + ": " + t + "\n\n" + trace);
      }
      return;
    }
    PageInfo pageInfo = (PageInfo) request.getAttribute(PageHandler.PAGE_INFO_ATTR);
    handled[0] = pageInfo;

    if (response.isCommitted() || watch.tookStream())
      return;                                  // the handler wrote the answer itself

    if (forward != null && forward.getPath() != null)
    {
      follow(forward, request, response);
      return;
    }

    String pageName = (pageInfo != null && pageInfo.getFileName() != null)
      ? pageInfo.getFileName() : "/" + path;
    renderPage(pageName, servletPath(request) + path, handler, request, response);
  }

  /** The response as a handler sees it: notes whether the handler took the output stream to write its answer. */
  private static class StreamWatch extends HttpServletResponseWrapper
  {
    private boolean m_stream;

    StreamWatch(HttpServletResponse response)
    {
      super(response);
    }

    public ServletOutputStream getOutputStream()
      throws IOException
    {
      m_stream = true;
      return super.getOutputStream();
    }

    boolean tookStream()
    {
      return m_stream;
    }
  }

  private void follow(PageForward forward, HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    String target = forward.getPath();
    if (forward.isRedirect())
    {
      response.sendRedirect(response.encodeRedirectURL(target));
      return;
    }
    Integer count = (Integer) request.getAttribute(FORWARD_COUNT_ATTR);
    int n = (count == null) ? 0 : count.intValue();
    String consolePath = EMServletUtil.getConsoleServletPath(getServletContext());
    String contextPath = request.getContextPath();
    String inContext = (contextPath.length() > 0 && target.startsWith(contextPath))
      ? target.substring(contextPath.length()) : target;
    boolean toConsole = target.startsWith(consolePath + "/") || inContext.startsWith("/console/");
    if (toConsole && n < MAX_FORWARDS)
    {
      request.setAttribute(FORWARD_COUNT_ATTR, new Integer(n + 1));
      RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(inContext);
      dispatcher.forward(request, response);
      return;
    }
    // a page of the console's own (no servlet serves it here): render it plainly
    String page = target;
    int q = page.indexOf('?');
    if (q >= 0)
      page = page.substring(0, q);
    renderPage(page, target, null, request, response);
  }

  private void renderPage(String pageName, String path, Object handler,
                          HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    response.setContentType("text/html; charset=UTF-8");
    Vector statements = StatementLog.entries();
    Vector redirected = null;
    HttpSession session = request.getSession(false);
    if (session != null)
    {
      Object uri = request.getAttribute("javax.servlet.forward.request_uri");
      redirected = takeRedirectedStatements(session, (uri != null) ? uri.toString() : request.getRequestURI());
    }
    new PageRenderer(response.getWriter()).render(pageName, path, handler, request, statements, redirected);
  }

  /** The path of the console servlet with its context path and a closing slash: "/em/console/". */
  private static String servletPath(HttpServletRequest request)
  {
    return request.getContextPath() + request.getServletPath() + "/";
  }

  private static void sendPage(HttpServletResponse response, int status, String title, String text)
    throws IOException
  {
    response.setStatus(status);
    response.setContentType("text/html; charset=UTF-8");
    PrintWriter out = response.getWriter();
    out.println("<html><head><title>" + PageRenderer.esc(title) + "</title></head><body>");
    out.println("<h1>" + PageRenderer.esc(title) + "</h1><pre>" + PageRenderer.esc(text) + "</pre>");
    out.println("</body></html>");
    out.flush();
  }

  /** Request parameters by name; a parameter given once maps to its value, else to all values. */
  private static Map getParameters(HttpServletRequest request)
  {
    Map params = new HashMap();
    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
    {
      String name = (String) e.nextElement();
      String[] values = request.getParameterValues(name);
      params.put(name, (values != null && values.length == 1) ? (Object) values[0] : values);
    }
    return params;
  }

  /** The properties of a page path, "name=value$name=value", by name. */
  private static Map getPathProperties(String text)
  {
    Map props = new HashMap();
    StringTokenizer st = new StringTokenizer(text, "$");
    while (st.hasMoreTokens())
    {
      String pair = st.nextToken();
      int eq = pair.indexOf('=');
      String name = decode(eq < 0 ? pair : pair.substring(0, eq));
      if (name.length() > 0 && !props.containsKey(name))
        props.put(name, (eq < 0) ? "" : decode(pair.substring(eq + 1)));
    }
    return props;
  }

  /** Parameters of the query string by name (first value). */
  private static Map getQueryParameters(HttpServletRequest request)
  {
    Map params = new HashMap();
    String query = request.getQueryString();
    if (query == null)
      return params;
    StringTokenizer st = new StringTokenizer(query, "&");
    while (st.hasMoreTokens())
    {
      String pair = st.nextToken();
      int eq = pair.indexOf('=');
      String name = decode(eq < 0 ? pair : pair.substring(0, eq));
      String value = (eq < 0) ? "" : decode(pair.substring(eq + 1));
      if (!params.containsKey(name))
        params.put(name, value);
    }
    return params;
  }

  private static String decode(String s)
  {
    try
    {
      return URLDecoder.decode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return s;
    }
    catch (IllegalArgumentException e)
    {
      return s;
    }
  }
}
