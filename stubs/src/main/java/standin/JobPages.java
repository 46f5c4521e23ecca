// Stand-in for the job system's own console pages (the job list and a job run's details), read from the repository's job tables.
package standin;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * jobs/jobsTable lists the job executions the stand-in job system holds (those of one target when
 * filterTgtName and filterTgtType are given, those of one job when jobName is: the page a submit
 * redirects to); jobs/runDetails and jobs/results show one execution
 * (execId, or the latest of jobName): the job, its state, targets, parameters and the output its
 * steps wrote. The stand-in job system runs nothing, so an execution stays as it was submitted.
 */
public class JobPages
{
  private static final String[] STATUS = { null, "Scheduled", "Running", "Error", "Failed", "Succeeded",
    "Suspended", "Agent Down", "Stopped", "Suspended on Lock", "Suspended on Event", "Suspended on Blackout" };

  private JobPages()
  {
  }

  /** Writes the job page of the path; false when the path is no job page. */
  public static boolean serve(String path, HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    if (path.equals("jobs/jobsTable"))
      jobsTable(request, response);
    else if (path.equals("jobs/runDetails") || path.equals("jobs/results"))
      runDetails(request, response);
    else
      return false;
    return true;
  }

  /** The executions of the stored jobs (of the job named jobName), newest first, each linking to its details. */
  private static void jobsTable(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    String tgtName = unquote(request.getParameter("filterTgtName"));
    String tgtType = request.getParameter("filterTgtType");
    if (tgtType != null && tgtType.length() == 0)
      tgtType = null;
    String jobName = request.getParameter("jobName");
    if (jobName != null && jobName.trim().length() == 0)
      jobName = null;
    PrintWriter out = HostPages.begin(response, "Jobs");
    String details = request.getContextPath() + request.getServletPath() + "/jobs/runDetails";
    out.println("<p>Name | Status | Scheduled | Targets | Type | Owner</p>");
    out.println("<ul class=\"jobs\">");
    try
    {
      Connection conn = new ConnectionService().getConnection(request);
      PreparedStatement ps = conn.prepareStatement(
        "SELECT RAWTOHEX(s.execution_id), j.job_name, s.status, s.scheduled_time, j.job_type, j.job_owner"
        + " FROM mgmt_job j, mgmt_job_exec_summary s WHERE s.job_id = j.job_id AND j.is_library = 0"
        + " AND (CAST(? AS VARCHAR) IS NULL OR EXISTS (SELECT 1 FROM mgmt_job_target t"
        + " WHERE t.execution_id = s.execution_id AND t.target_name = ? AND t.target_type = NVL(?, t.target_type)))"
        + " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(j.job_name) = UPPER(?))"
        + " ORDER BY s.scheduled_time DESC, j.job_name");
      int n = 0;
      try
      {
        ps.setString(1, tgtName);
        ps.setString(2, tgtName);
        ps.setString(3, tgtType);
        ps.setString(4, jobName);
        ps.setString(5, jobName);
        ResultSet rs = ps.executeQuery();
        for (; rs.next(); n++)
          out.println("<li><a href=\"" + PageRenderer.esc(details + "?execId=" + rs.getString(1)) + "\">"
                      + PageRenderer.esc(rs.getString(2)) + "</a> | " + PageRenderer.esc(status(rs.getInt(3)))
                      + " | " + PageRenderer.esc(date(rs.getTimestamp(4))) + " | "
                      + PageRenderer.esc(targets(conn, rs.getString(1))) + " | " + PageRenderer.esc(rs.getString(5))
                      + " | " + PageRenderer.esc(rs.getString(6)) + "</li>");
      }
      finally
      {
        ps.close();
      }
      out.println("</ul>");
      out.println("<p>" + PageRenderer.esc((jobName == null) ? "Jobs" : "Jobs named " + jobName) + ": " + n + "</p>");
    }
    catch (SQLException e)
    {
      out.println("<li>" + PageRenderer.esc(e.getMessage()) + "</li>");
      out.println("</ul>");
    }
    HostPages.end(out);
  }

  /** One execution of a job: the job, its state, its targets, its parameters and its steps' output. */
  private static void runDetails(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    String execId = request.getParameter("execId");
    String jobName = request.getParameter("jobName");
    try
    {
      Connection conn = new ConnectionService().getConnection(request);
      PreparedStatement ps = conn.prepareStatement(
        "SELECT RAWTOHEX(s.execution_id), j.job_name, j.job_type, j.job_owner, j.job_description, s.status,"
        + " s.scheduled_time, s.start_time, s.end_time"
        + " FROM mgmt_job j, mgmt_job_exec_summary s WHERE s.job_id = j.job_id"
        + " AND (s.execution_id = HEXTORAW(?) OR CAST(? AS VARCHAR) IS NULL AND j.job_name = ?)"
        + " ORDER BY s.scheduled_time DESC");
      try
      {
        ps.setString(1, execId);
        ps.setString(2, execId);
        ps.setString(3, jobName);
        ResultSet rs = ps.executeQuery();
        if (!rs.next())
        {
          PrintWriter out = HostPages.begin(response, "Job Run");
          out.println("<p>No job execution " + PageRenderer.esc(execId != null ? execId : jobName) + "</p>");
          HostPages.end(out);
          return;
        }
        String exec = rs.getString(1);
        PrintWriter out = HostPages.begin(response, "Job Run: " + rs.getString(2));
        out.println("<dl>");
        field(out, "Name", rs.getString(2));
        field(out, "Execution", exec);
        field(out, "Type", rs.getString(3));
        field(out, "Owner", rs.getString(4));
        field(out, "Description", rs.getString(5));
        field(out, "Status", status(rs.getInt(6)));
        field(out, "Scheduled", date(rs.getTimestamp(7)));
        field(out, "Started", date(rs.getTimestamp(8)));
        field(out, "Ended", date(rs.getTimestamp(9)));
        field(out, "Targets", targets(conn, exec));
        out.println("</dl>");
        parameters(out, conn, exec);
        steps(out, conn, exec);
        HostPages.end(out);
      }
      finally
      {
        ps.close();
      }
    }
    catch (SQLException e)
    {
      PrintWriter out = HostPages.begin(response, "Job Run");
      out.println("<p>" + PageRenderer.esc(e.getMessage()) + "</p>");
      HostPages.end(out);
    }
  }

  /** The execution's parameters, name = value (a large parameter with its text). */
  private static void parameters(PrintWriter out, Connection conn, String exec)
    throws SQLException
  {
    out.println("<h2>Parameters</h2>");
    out.println("<ul class=\"parameters\">");
    PreparedStatement ps = conn.prepareStatement(
      "SELECT p.parameter_name, p.scalar_value, p.vector_value, l.param_value FROM mgmt_job_parameter p"
      + " LEFT JOIN mgmt_job_large_params l ON l.execution_id = p.execution_id AND l.parameter_name = p.parameter_name"
      + " WHERE p.execution_id = HEXTORAW(?) ORDER BY p.parameter_name");
    try
    {
      ps.setString(1, exec);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        String value = text(rs.getClob(4));
        if (value == null || value.length() == 0)
          value = (rs.getString(2) != null) ? rs.getString(2) : rs.getString(3);
        out.println("<li>" + PageRenderer.esc(rs.getString(1)) + " = " + PageRenderer.esc(value) + "</li>");
      }
    }
    finally
    {
      ps.close();
    }
    out.println("</ul>");
  }

  /** The output the execution's steps wrote, in order; none when no step ran. */
  private static void steps(PrintWriter out, Connection conn, String exec)
    throws SQLException
  {
    out.println("<h2>Steps</h2>");
    out.println("<ul class=\"steps\">");
    PreparedStatement ps = conn.prepareStatement(
      "SELECT output_time, output_text FROM mgmt_job_output WHERE execution_id = HEXTORAW(?) ORDER BY output_time");
    int n = 0;
    try
    {
      ps.setString(1, exec);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        out.println("<li>" + PageRenderer.esc(date(rs.getTimestamp(1))) + " | " + PageRenderer.esc(rs.getString(2))
                    + "</li>");
        n++;
      }
    }
    finally
    {
      ps.close();
    }
    if (n == 0)
      out.println("<li>No step has run (the job waits for its start).</li>");
    out.println("</ul>");
  }

  private static String targets(Connection conn, String exec)
    throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(
      "SELECT target_name, target_type FROM mgmt_job_target WHERE execution_id = HEXTORAW(?) ORDER BY target_list_index");
    StringBuffer sb = new StringBuffer();
    try
    {
      ps.setString(1, exec);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        sb.append(sb.length() > 0 ? ", " : "").append(rs.getString(1)).append(" (").append(rs.getString(2)).append(')');
    }
    finally
    {
      ps.close();
    }
    return sb.toString();
  }

  private static void field(PrintWriter out, String name, String value)
  {
    out.println("<dt>" + PageRenderer.esc(name) + "</dt><dd>" + PageRenderer.esc(value == null ? "" : value) + "</dd>");
  }

  private static String status(int code)
  {
    return (code > 0 && code < STATUS.length) ? STATUS[code] : "Status " + code;
  }

  private static String date(Timestamp t)
  {
    return (t == null) ? "" : new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US).format(t);
  }

  private static String text(Clob c)
    throws SQLException
  {
    return (c == null) ? null : c.getSubString(1, (int) c.length());
  }

  /** A target name as the job pages' filter gives it ("DB1" in double quotes); null when none. */
  private static String unquote(String s)
  {
    if (s == null)
      return null;
    s = s.trim();
    if (s.length() > 1 && s.startsWith("\"") && s.endsWith("\""))
      s = s.substring(1, s.length() - 1);
    return (s.length() == 0) ? null : s;
  }
}
