// Stand-in for the UI framework's page event handling: the events a page's definition hands to a static method of the code.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventImpl;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;

import org.apache.log4j.Category;

/**
 * A page of the UI framework names, for some of its events, the code's static method that handles
 * them: method(BajaContext, Page, PageEvent) returning an EventResult. Those page definitions are
 * not here; standin/page-events.txt names each page path, event and method (one a line, separated
 * by tabs). A request to such a path with such an event is handled as the page would: the page's
 * properties are the request's parameters, a result that names a page is followed by a redirect,
 * and a result without one leaves the request to the path's handler, its messages in the request
 * attribute "messageData".
 */
public class PageEvents
{
  private static final String TABLE = "/standin/page-events.txt";

  private static Category s_log = Category.getInstance(PageEvents.class.getName());

  private static Hashtable s_methods;

  /** True when the event of the request was handled here and answered. */
  static boolean serve(String path, HttpServletRequest request, HttpServletResponse response,
                       ServletContext context)
    throws ServletException, IOException
  {
    String event = request.getParameter("event");
    if (event == null)
      return false;
    String name = (String) getMethods().get(path + "\t" + event);
    if (name == null)
      return false;

    Page page = new Page(path);
    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
    {
      String p = (String) e.nextElement();
      page.setProperty(p, request.getParameter(p));
    }
    BajaContext baja = new BaseBajaContext(context, null, request, response);
    PageEvent pageEvent = new PageEventImpl(page, request, null);

    EventResult result;
    try
    {
      int dot = name.lastIndexOf('.');
      Method m = Class.forName(name.substring(0, dot)).getMethod(name.substring(dot + 1),
        new Class[] { BajaContext.class, Page.class, PageEvent.class });
      result = (EventResult) m.invoke(null, new Object[] { baja, page, pageEvent });
    }
    catch (InvocationTargetException e)
    {
      throw new ServletException(name + " failed", e.getCause());
    }
    catch (Exception e)
    {
      throw new ServletException("page event " + path + " " + event + ": " + name, e);
    }

    Page next = (result == null) ? null : result.getPage();
    if (next == null)
    {
      if (result instanceof UIEventResult && ((UIEventResult) result).getDataProvider() != null)
        request.setAttribute("messageData",
                             ((UIEventResult) result).getDataProvider().getDataObject(null, null, null));
      return false;
    }
    if (!RedirectUtils.REDIRECT_PAGE.equals(next.getName()))
      next = RedirectUtils.getRedirectPage(baja, next);
    String url = next.getProperty(RedirectUtils.REDIRECT_URL_PROPERTY);
    s_log.info("page event " + path + " " + event + " handled by " + name + ": " + url);
    response.sendRedirect(response.encodeRedirectURL(url));
    return true;
  }

  /** page path TAB event -> class.method, read once from the table. */
  private static synchronized Hashtable getMethods()
    throws IOException
  {
    if (s_methods != null)
      return s_methods;
    Hashtable methods = new Hashtable();
    InputStream in = PageEvents.class.getResourceAsStream(TABLE);
    if (in != null)
    {
      BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
      String line;
      while ((line = r.readLine()) != null)
      {
        if (line.trim().length() == 0 || line.startsWith("#"))
          continue;
        StringTokenizer t = new StringTokenizer(line, "\t");
        if (t.countTokens() == 3)
          methods.put(t.nextToken() + "\t" + t.nextToken(), t.nextToken());
      }
      r.close();
    }
    s_methods = methods;
    return s_methods;
  }
}
