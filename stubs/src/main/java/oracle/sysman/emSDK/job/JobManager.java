// Stand-in for the job system's submission service: stores jobs in the repository's job tables, runs nothing.
package oracle.sysman.emSDK.job;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;

public class JobManager
{
  private static JobManager s_instance = new JobManager();

  public static JobManager instance()
  {
    return s_instance;
  }

  /** Submits a job to run now; returns {job id, execution id}. */
  public String[] submitJob(Connection conn, String name, String type, String description, Target[] targets,
                            Parameter[] params)
    throws SQLException
  {
    return JobStore.store(conn, name, type, description, null, false, targets, params, null, null);
  }

  public String[] scheduleJob(Connection conn, String name, String type, String description, Target[] targets,
                              Parameter[] params, Schedule schedule)
    throws SQLException
  {
    return JobStore.store(conn, name, type, description, null, false, targets, params, schedule, null);
  }

  public String[] scheduleJob(Connection conn, String name, String type, String description, Target[] targets,
                              Parameter[] params, Schedule schedule, JobCredRecord[] creds)
    throws SQLException
  {
    return scheduleJob(conn, name, type, description, null, targets, params, schedule, creds);
  }

  /**
   * Schedules a job whose targets are of the given type (a host job names "host"); the targets carry
   * their type, so the type is not stored. The job's owner is the request's console user.
   */
  public String[] scheduleJob(Connection conn, String name, String type, String description, String targetType,
                              Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] creds)
    throws SQLException
  {
    return JobStore.store(conn, name, type, description, null, false, targets, params, schedule, creds);
  }

  /** Stores a job in the library (not scheduled); returns its id. */
  public String createLibraryJob(Connection conn, String name, String type, String description, String targetType,
                                 Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] creds)
    throws SQLException
  {
    return JobStore.store(conn, name, type, description, null, true, targets, params, schedule, creds)[0];
  }

  /**
   * Replaces description, targets, logins and scalar and vector parameters of a stored job, at job level and at
   * its execution; its large parameters are kept (the caller writes them), those named anew are made again.
   */
  public void editJob(Connection conn, String name, boolean library, String owner, String description,
                      Parameter[] params, Target[] targets, Schedule schedule, JobCredRecord[] creds)
    throws SQLException
  {
    String jobId = JobStore.findJob(conn, name, owner);
    if (jobId == null)
      throw new SQLException("job " + name + " does not exist");
    JobStore.update(conn, "UPDATE mgmt_job SET job_description = ? WHERE job_id = HEXTORAW(?)",
                    new String[] { description, jobId });
    PreparedStatement ps = conn.prepareStatement(
      "SELECT RAWTOHEX(execution_id) FROM mgmt_job_exec_summary WHERE job_id = HEXTORAW(?)");
    ps.setString(1, jobId);
    ResultSet rs = ps.executeQuery();
    String execId = rs.next() ? rs.getString(1) : null;
    rs.close();
    ps.close();
    JobStore.update(conn, "DELETE FROM mgmt_job_parameter WHERE job_id = HEXTORAW(?) AND parameter_type <> "
                    + Parameter.LARGE, new String[] { jobId });
    for (int i = 0; params != null && i < params.length; i++)
    {
      if (params[i] == null || params[i].getParamType() != Parameter.LARGE)
        continue;
      JobStore.update(conn, "DELETE FROM mgmt_job_parameter WHERE job_id = HEXTORAW(?) AND parameter_name = ?",
                      new String[] { jobId, params[i].getName() });
      JobStore.update(conn, "DELETE FROM mgmt_job_large_params WHERE job_id = HEXTORAW(?) AND parameter_name = ?",
                      new String[] { jobId, params[i].getName() });
    }
    JobStore.update(conn, "DELETE FROM mgmt_job_target WHERE job_id = HEXTORAW(?)", new String[] { jobId });
    JobStore.update(conn, "DELETE FROM mgmt_credentials2 WHERE credential_guid IN"
                    + " (SELECT credential_guid FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?))", new String[] { jobId });
    JobStore.update(conn, "DELETE FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?)", new String[] { jobId });
    JobStore.addParameters(conn, jobId, JobStore.JOB_LEVEL, params);
    JobStore.storeTargets(conn, jobId, JobStore.JOB_LEVEL, targets);
    JobStore.storeCredentials(conn, jobId, creds);
    if (execId != null)
    {
      JobStore.addParameters(conn, jobId, execId, params);
      JobStore.storeTargets(conn, jobId, execId, targets);
    }
  }

  /** The value of a large parameter of a job execution (none: of the job and all its executions), to be written by the caller. */
  public CLOB getLargeParameter(Connection conn, String jobId, String execId, String name) throws SQLException
  {
    return largeParameter(conn, jobId, execId, name, true);
  }

  /** The same, or null when the job has no such parameter (a host job has none). */
  public CLOB getLargeParameterForUpdate(Connection conn, String jobId, String execId, String name)
    throws SQLException
  {
    return largeParameter(conn, jobId, execId, name, false);
  }

  private CLOB largeParameter(Connection conn, String jobId, String execId, String name, boolean required)
    throws SQLException
  {
    JobStore.createTables(conn);
    PreparedStatement ps = conn.prepareStatement(
      "SELECT param_value FROM mgmt_job_large_params WHERE job_id = HEXTORAW(?)"
      + " AND execution_id = NVL(HEXTORAW(?), execution_id) AND parameter_name = ? FOR UPDATE");
    ps.setString(1, jobId);
    ps.setString(2, execId);
    ps.setString(3, name);
    ResultSet rs = ps.executeQuery();
    try
    {
      if (!rs.next())
      {
        if (required)
          throw new SQLException("no large parameter " + name + " for job " + jobId);
        return null;
      }
      if (!(rs instanceof OracleResultSet))
        throw new SQLException("large parameters need the repository connection");
      CLOB value = ((OracleResultSet) rs).getCLOB(1);
      return new LargeParameter(conn, jobId, execId, name, value == null ? null : value.stringValue());
    }
    finally
    {
      rs.close();
      ps.close();
    }
  }

  /**
   * The locator of a stored large parameter: what the caller writes into it is written to the
   * parameter's row, on the caller's connection (the caller commits).
   */
  private static class LargeParameter extends CLOB
  {
    private Connection m_conn;
    private String m_jobId;
    private String m_execId;
    private String m_name;

    LargeParameter(Connection conn, String jobId, String execId, String name, String text)
    {
      super(text);
      m_conn = conn;
      m_jobId = jobId;
      m_execId = execId;
      m_name = name;
    }

    protected void written() throws SQLException
    {
      PreparedStatement ps = m_conn.prepareStatement(
        "UPDATE mgmt_job_large_params SET param_value = ? WHERE job_id = HEXTORAW(?)"
        + " AND execution_id = NVL(HEXTORAW(?), execution_id) AND parameter_name = ?");
      try
      {
        ps.setString(1, stringValue());
        ps.setString(2, m_jobId);
        ps.setString(3, m_execId);
        ps.setString(4, m_name);
        ps.executeUpdate();
      }
      finally
      {
        ps.close();
      }
    }
  }

  /** Marks the job's waiting executions stopped; nothing was running. */
  public void stopJob(Connection conn, String name, String owner) throws SQLException
  {
    String jobId = JobStore.findJob(conn, name, owner);
    if (jobId != null)
      JobStore.update(conn, "UPDATE mgmt_job_exec_summary SET status = 8, status_bucket = 8, end_time = SYSDATE"
                      + " WHERE job_id = HEXTORAW(?) AND status = 1", new String[] { jobId });
  }

  /** Adds a new waiting execution of the job of the given execution; returns its id. */
  public String restartJobExecution(Connection conn, String execId) throws SQLException
  {
    return JobStore.restart(conn, execId);
  }

  public void deleteJobExecution(Connection conn, String execId) throws SQLException
  {
    String[] b = new String[] { execId };
    JobStore.update(conn, "DELETE FROM mgmt_job_parameter WHERE execution_id = HEXTORAW(?)", b);
    JobStore.update(conn, "DELETE FROM mgmt_job_large_params WHERE execution_id = HEXTORAW(?)", b);
    JobStore.update(conn, "DELETE FROM mgmt_job_target WHERE execution_id = HEXTORAW(?)", b);
    JobStore.update(conn, "DELETE FROM mgmt_job_exec_summary WHERE execution_id = HEXTORAW(?)", b);
  }
}
