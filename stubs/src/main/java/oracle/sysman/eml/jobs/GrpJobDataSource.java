// Stand-in for the job pages' data of a group's job executions by status (framework not available).
package oracle.sysman.eml.jobs;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class GrpJobDataSource
{
  private String m_name;
  private String m_type;
  private int[] m_counts = new int[JobCounts.NAMES.length];

  /** Counts the executions of jobs on the group and its members. */
  public void initialize(ServletContext context, HttpServletRequest request, String name, String type)
  {
    m_name = name;
    m_type = type;
    m_counts = JobCounts.count(JobCounts.members(name, type), null);
  }

  public String getTargetName() { return m_name; }
  public String getTargetType() { return m_type; }
  public String[] getStatusNames() { return JobCounts.NAMES; }
  public int[] getCounts() { return m_counts; }
}
