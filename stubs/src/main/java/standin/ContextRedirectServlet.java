// Stand-in for the web server's root application, which sends console links written without the context path to the console.
package standin;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Served at the server's root for /console/*: the code writes some console links without the
 * context path ("/console/database/..."); the request is redirected to the same path and query
 * under the console's context path.
 */
public class ContextRedirectServlet extends HttpServlet
{
  private String m_contextPath;

  public ContextRedirectServlet(String contextPath)
  {
    m_contextPath = contextPath;
  }

  protected void service(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    String query = request.getQueryString();
    response.sendRedirect(m_contextPath + request.getRequestURI() + (query == null ? "" : "?" + query));
  }
}
