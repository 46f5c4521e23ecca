// Stand-in for the job system's handle a command step gets: ids, connections, output (job system not available).
package oracle.sysman.emSDK.job;

import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.job.dtd.Parameter;

public class CommandManager
{
  private String m_jobId;
  private String m_executionId;
  private Connection m_conn;
  private ServletContext m_context;
  private StringWriter m_output = new StringWriter();

  public CommandManager(String jobId, String executionId, Connection conn, ServletContext context)
  {
    m_jobId = jobId;
    m_executionId = executionId;
    m_conn = conn;
    m_context = context;
  }

  public String getJobId() { return m_jobId; }
  public String getExecutionId() { return m_executionId; }
  public Connection getConnection() { return m_conn; }
  public Connection getJobOwnerConnection() { return m_conn; }
  public ServletContext getServletContext() { return m_context; }

  public Writer getOutputWriter(Connection conn)
  {
    return m_output;
  }

  /** Appends a line to the step's output, kept with the execution in the repository. */
  public void writeOutput(String s) throws java.sql.SQLException
  {
    m_output.write(s == null ? "" : s);
    m_output.write("\n");
    if (m_conn != null)
      JobStore.addOutput(m_conn, m_executionId, s);
  }

  public String getOutput()
  {
    return m_output.toString();
  }

  /** Adds parameters to the running job in the job store. */
  public void addJobParams(Parameter[] params) throws java.sql.SQLException
  {
    JobStore.addParameters(m_conn, m_jobId, m_executionId, params);
  }
}
