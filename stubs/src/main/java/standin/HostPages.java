// Stand-in for the console host's own pages that the plug-ins link to (host not available).
package standin;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * The host's pages that no Integration registers. Where a registered page does the job, the
 * host routes there (route); the small-screen target list, the small-screen sign-out, the
 * alert-log page and the job system's pages (JobPages) are plain host pages here (serve).
 */
public class HostPages
{
  /** Host paths served by a registered page: host path, registered path. */
  private static final String[][] ROUTES = {
    { "group", "database/group" },
    { "monitoring/em2go/allMetrics", "database/metrics/allMetrics" },
  };

  private HostPages()
  {
  }

  /** The registered path that serves a host path, or null. */
  public static String route(String path)
  {
    for (int i = 0; i < ROUTES.length; i++)
      if (path.equals(ROUTES[i][0]) || path.startsWith(ROUTES[i][0] + "/"))
        return ROUTES[i][1] + path.substring(ROUTES[i][0].length());
    return null;
  }

  /** Writes the host page of the path; false when the host has no such page. */
  public static boolean serve(String path, HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    if (path.equals("em2go/targets"))
      targets(request, response);
    else if (path.equals("logon/em2go/logoff"))
      logoff(request, response);
    else if (path.equals("database/em2go/monitoring/alertLogContent"))
      alertLog(request, response);
    else
      return JobPages.serve(path, request, response);
    return true;
  }

  /** The small-screen list of targets of the context type (Databases), each linking to its home. */
  private static void targets(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    String ctxType = request.getParameter("ctxType");
    PrintWriter out = begin(response, "Targets: " + (ctxType == null ? "" : ctxType));
    String home = request.getContextPath() + request.getServletPath() + "/database/em2go/instance/sitemap";
    out.println("<ul class=\"targets\">");
    try
    {
      Connection conn = new ConnectionService().getConnection(request);
      PreparedStatement ps = conn.prepareStatement(
        "SELECT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_TYPE IN (?, ?) ORDER BY TARGET_NAME");
      try
      {
        ps.setString(1, "oracle_database");
        ps.setString(2, "rac_database");
        ResultSet rs = ps.executeQuery();
        while (rs.next())
          out.println("<li><a href=\"" + PageRenderer.esc(home + "?event=doLoad&target=" + rs.getString(1)
                      + "&type=" + rs.getString(2)) + "\">" + PageRenderer.esc(rs.getString(1)) + "</a> ("
                      + PageRenderer.esc(rs.getString(2)) + ")</li>");
      }
      finally
      {
        ps.close();
      }
    }
    catch (SQLException e)
    {
      out.println("<li>" + PageRenderer.esc(e.getMessage()) + "</li>");
    }
    out.println("</ul>");
    end(out);
  }

  /** The small-screen sign-out of the console: the session ends. */
  private static void logoff(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    HttpSession session = request.getSession(false);
    if (session != null)
      session.invalidate();
    PrintWriter out = begin(response, "Logged out");
    out.println("<p>You have been logged out of the console.</p>");
    out.println("<p><a href=\"" + PageRenderer.esc(request.getContextPath() + request.getServletPath()
                + "/database/em2go/login") + "\">Login</a></p>");
    end(out);
  }

  /** The host's alert-log page: it names the target; the host's log viewer is not rebuilt. */
  private static void alertLog(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    PrintWriter out = begin(response, "Alert Log: " + request.getParameter("target"));
    out.println("<p>Target: " + PageRenderer.esc(request.getParameter("target")) + " ("
                + PageRenderer.esc(request.getParameter("type")) + ")</p>");
    end(out);
  }

  static PrintWriter begin(HttpServletResponse response, String title)
    throws IOException
  {
    response.setContentType("text/html; charset=UTF-8");
    PrintWriter out = response.getWriter();
    out.println("<html><head><title>" + PageRenderer.esc(title) + "</title></head><body>");
    out.println("<h1>" + PageRenderer.esc(title) + "</h1>");
    return out;
  }

  static void end(PrintWriter out)
  {
    out.println("</body></html>");
    out.flush();
  }
}
