// Stand-in for the job pages' summary of a target's job executions by status (framework not available).
package oracle.sysman.eml.jobs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class JobStatusBean
{
  private int[] m_counts = new int[JobCounts.NAMES.length];
  private String m_dest;

  public void initialize(ServletContext context, HttpServletRequest request, String name, String type, String guid)
  {
    m_counts = JobCounts.count(new String[] { name }, type);
    m_dest = (request == null ? "" : request.getContextPath() + request.getServletPath() + "/")
             + getDefaultTargetJobDest(context, name, type, guid, false);
  }

  public int getScheduled() { return m_counts[0]; }
  public int getRunning() { return m_counts[1]; }
  public int getSuspended() { return m_counts[2]; }
  public int getProblems() { return m_counts[3]; }
  public String getDestination() { return m_dest; }

  /** Relative URL of the job list of a target. */
  public static String getDefaultTargetJobDest(ServletContext context, String name, String type, String guid,
                                               boolean all)
  {
    try
    {
      return "jobs/jobsTable?target=" + URLEncoder.encode(name == null ? "" : name, "UTF-8")
             + "&type=" + URLEncoder.encode(type == null ? "" : type, "UTF-8")
             + (all ? "&showAll=true" : "");
    }
    catch (UnsupportedEncodingException e)
    {
      return "jobs/jobsTable";
    }
  }
}
