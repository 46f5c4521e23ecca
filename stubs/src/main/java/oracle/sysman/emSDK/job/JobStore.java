// Stand-in for the job system's store: writes submitted jobs into the repository's job tables; runs nothing.
package oracle.sysman.emSDK.job;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.util.jdbc.ConnectionWrapper;

import org.apache.log4j.Category;

public class JobStore
{
  private static Category s_log = Category.getInstance(JobStore.class.getName());

  /** Status of an execution that waits for its start; the stand-in never starts one. */
  public static final int SCHEDULED = 1;

  /** The execution id under which the job system keeps a job's own parameters and targets. */
  static final String JOB_LEVEL = "0000000000000000";

  static final String[] TABLES = {
    "CREATE TABLE IF NOT EXISTS mgmt_job (job_id RAW(16) PRIMARY KEY, job_name VARCHAR2(64),"
    + " job_owner VARCHAR2(256), job_description VARCHAR2(2000), job_type VARCHAR2(32),"
    + " is_library NUMBER(1) DEFAULT 0, schedule_id RAW(16), job_status NUMBER DEFAULT 0,"
    + " system_job NUMBER(1) DEFAULT 0, timezone_region VARCHAR2(64))",
    "CREATE TABLE IF NOT EXISTS mgmt_job_exec_summary (execution_id RAW(16) PRIMARY KEY, job_id RAW(16),"
    + " status NUMBER, status_bucket NUMBER, scheduled_time DATE, start_time DATE, end_time DATE,"
    + " timezone_region VARCHAR2(64))",
    "CREATE TABLE IF NOT EXISTS mgmt_job_target (job_id RAW(16), execution_id RAW(16),"
    + " target_list_index NUMBER, target_guid RAW(16), target_name VARCHAR2(256), target_type VARCHAR2(64))",
    "CREATE TABLE IF NOT EXISTS mgmt_job_parameter (job_id RAW(16), execution_id RAW(16),"
    + " parameter_name VARCHAR2(64), parameter_type NUMBER, scalar_value VARCHAR2(4000),"
    + " vector_value VARCHAR2(4000), encrypted NUMBER(1) DEFAULT 0, large_value RAW(16))",
    // a large parameter's value: its parameter row (type 2) names it by param_id in large_value
    "CREATE TABLE IF NOT EXISTS mgmt_job_large_params (param_id RAW(16), job_id RAW(16), execution_id RAW(16),"
    + " parameter_name VARCHAR2(64), param_value CLOB)",
    "CREATE TABLE IF NOT EXISTS mgmt_job_schedule (schedule_id RAW(16) PRIMARY KEY, frequency_code NUMBER,"
    + " start_time DATE, end_time DATE, repeat_interval NUMBER, days VARCHAR2(512), timezone_region VARCHAR2(64))",
    "CREATE TABLE IF NOT EXISTS mgmt_job_output (execution_id RAW(16), output_time DATE,"
    + " output_text VARCHAR2(4000))",
    // a job's own logins: one row a target (the zero guid: the job's targets) and console user, its columns in
    // MGMT_CREDENTIALS2 under credential_guid, their values kept as given (the store encrypts nothing)
    "CREATE TABLE IF NOT EXISTS mgmt_job_credentials (job_id RAW(16), target_name VARCHAR2(256),"
    + " target_type VARCHAR2(64), credential_set_name VARCHAR2(64), target_guid RAW(16), user_name VARCHAR2(256),"
    + " credential_guid RAW(16))",
    "CREATE TABLE IF NOT EXISTS mgmt_credentials2 (credential_guid RAW(16), credential_set_column VARCHAR2(64),"
    + " credential_value VARCHAR2(4000))",
    // the history of each execution: its own row (no step has run, so no step rows and no step details)
    "CREATE VIEW IF NOT EXISTS mgmt_job_history AS SELECT execution_id, job_id, CAST(NULL AS NUMBER) step_id,"
    + " CAST(NULL AS VARCHAR2(64)) step_name, CAST(NULL AS NUMBER) step_type, status step_status, start_time, end_time,"
    + " timezone_region, CAST(NULL AS RAW(16)) output_id, CAST(NULL AS RAW(16)) error_id,"
    + " CAST(NULL AS VARCHAR2(64)) iterate_param, CAST(NULL AS NUMBER) iterate_param_index FROM mgmt_job_exec_summary"
  };

  private static String newId()
  {
    return java.util.UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
  }

  static void createTables(Connection c) throws SQLException
  {
    Statement st = c.createStatement();
    try
    {
      for (int i = 0; i < TABLES.length; i++)
        st.execute(TABLES[i]);
    }
    finally
    {
      st.close();
    }
  }

  /**
   * Stores a job (its parameters and targets at job level) with one execution in status "scheduled"
   * (a library job with none), with the logins it is given for its targets (null: none, the preferred ones),
   * and returns {job id, execution id}. The caller's connection is used, so the caller commits or rolls back.
   * A name the owner already has for a job of the same kind (library or not) is refused with ORA-20401
   * before anything is stored.
   */
  public static String[] store(Connection c, String name, String type, String description, String owner,
                               boolean library, Target[] targets, Parameter[] params, Schedule schedule,
                               JobCredRecord[] creds)
    throws SQLException
  {
    createTables(c);
    if (owner == null)
      owner = consoleUser(c);
    PreparedStatement ps = c.prepareStatement(
      "SELECT COUNT(*) FROM mgmt_job WHERE UPPER(job_name) = UPPER(?) AND job_owner = ? AND is_library = ?");
    ps.setString(1, name);
    ps.setString(2, owner);
    ps.setInt(3, library ? 1 : 0);
    ResultSet rs = ps.executeQuery();
    boolean taken = rs.next() && rs.getInt(1) > 0;
    rs.close();
    ps.close();
    if (taken)
      throw new SQLException("ORA-20401: A job named " + name + " already exists for " + owner, "72000", 20401);
    String jobId = newId();
    String execId = newId();
    if (schedule == null)
      schedule = new Schedule(new Timestamp(System.currentTimeMillis()), null); // no schedule: once, now
    String schedId = newId();
    ps = c.prepareStatement(
      "INSERT INTO mgmt_job_schedule (schedule_id, frequency_code, start_time, end_time, repeat_interval, days,"
      + " timezone_region) VALUES (HEXTORAW(?), ?, ?, ?, ?, ?, ?)");
    ps.setString(1, schedId);
    ps.setInt(2, schedule.getFrequency());
    ps.setTimestamp(3, schedule.getStartTime());
    ps.setTimestamp(4, schedule.getEndTime());
    ps.setInt(5, schedule.getIntervalMinutes());
    ps.setString(6, schedule.getOnDaysMessage(null));
    ps.setString(7, schedule.getTimeZoneInfo().toString());
    ps.executeUpdate();
    ps.close();
    ps = c.prepareStatement(
      "INSERT INTO mgmt_job (job_id, job_name, job_owner, job_description, job_type, is_library, schedule_id)"
      + " VALUES (HEXTORAW(?), ?, ?, ?, ?, ?, HEXTORAW(?))");
    ps.setString(1, jobId);
    ps.setString(2, name);
    ps.setString(3, owner);
    ps.setString(4, description);
    ps.setString(5, type);
    ps.setInt(6, library ? 1 : 0);
    ps.setString(7, schedId);
    ps.executeUpdate();
    ps.close();
    if (!library)
    {
      Timestamp start = schedule.getStartTime() == null
                        ? new Timestamp(System.currentTimeMillis()) : schedule.getStartTime();
      ps = c.prepareStatement(
        "INSERT INTO mgmt_job_exec_summary (execution_id, job_id, status, status_bucket, scheduled_time)"
        + " VALUES (HEXTORAW(?), HEXTORAW(?), ?, ?, ?)");
      ps.setString(1, execId);
      ps.setString(2, jobId);
      ps.setInt(3, SCHEDULED);
      ps.setInt(4, SCHEDULED);
      ps.setTimestamp(5, start);
      ps.executeUpdate();
      ps.close();
    }
    storeTargets(c, jobId, JOB_LEVEL, targets);
    addParameters(c, jobId, JOB_LEVEL, params);
    if (!library)
    {
      storeTargets(c, jobId, execId, targets);
      addParameters(c, jobId, execId, params);
    }
    storeCredentials(c, jobId, creds);
    s_log.info("job stored (not run): " + name + " type " + type + " id " + jobId);
    return new String[] { jobId, execId };
  }

  /** The job's owner: the console user of the request's repository session, else the session's user. */
  private static String consoleUser(Connection c) throws SQLException
  {
    String user = c instanceof ConnectionWrapper ? ((ConnectionWrapper) c).consoleUser() : null;
    if (user == null)
      user = c instanceof OracleConnection ? ((OracleConnection) c).getUserName() : c.getMetaData().getUserName();
    return user;
  }

  static void storeTargets(Connection c, String jobId, String execId, Target[] targets) throws SQLException
  {
    for (int i = 0; targets != null && i < targets.length; i++)
    {
      if (targets[i] == null)
        continue;
      String guid = targetGuid(c, targets[i]);
      PreparedStatement ps = c.prepareStatement(
        "INSERT INTO mgmt_job_target (job_id, execution_id, target_list_index, target_guid, target_name,"
        + " target_type) VALUES (HEXTORAW(?), HEXTORAW(?), ?, HEXTORAW(?), ?, ?)");
      ps.setString(1, jobId);
      ps.setString(2, execId);
      ps.setInt(3, i + 1);
      ps.setString(4, guid);
      ps.setString(5, targets[i].getName());
      ps.setString(6, targets[i].getType());
      ps.executeUpdate();
      ps.close();
    }
  }

  /**
   * Stores the logins the job is given: a record naming no target holds for the job's targets
   * (target guid all zeros), one naming a target for that target.
   */
  static void storeCredentials(Connection c, String jobId, JobCredRecord[] creds) throws SQLException
  {
    for (int i = 0; creds != null && i < creds.length; i++)
    {
      JobCredRecord r = creds[i];
      if (r == null)
        continue;
      String guid = newId();
      String target = r.m_targetName == null ? "00000000000000000000000000000000"
                      : targetGuid(c, new Target(r.m_targetName, r.m_targetType));
      update(c, "INSERT INTO mgmt_job_credentials (job_id, target_name, target_type, credential_set_name, target_guid,"
             + " user_name, credential_guid) VALUES (HEXTORAW(?), ?, ?, ?, HEXTORAW(?), ?, HEXTORAW(?))",
             new String[] { jobId, r.m_targetName, r.m_targetType, r.m_credentialSet, target, r.m_user, guid });
      for (int j = 0; r.m_values != null && j < r.m_values.length; j++)
        if (r.m_values[j] != null)
          update(c, "INSERT INTO mgmt_credentials2 (credential_guid, credential_set_column, credential_value)"
                 + " VALUES (HEXTORAW(?), ?, ?)",
                 new String[] { guid, r.m_values[j].m_credentialSetColumn, r.m_values[j].m_credentialValue });
    }
  }

  /** The target's guid from the repository's target list, or null when it has none. */
  private static String targetGuid(Connection c, Target t)
  {
    try
    {
      PreparedStatement ps = c.prepareStatement(
        "SELECT RAWTOHEX(target_guid) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
      ps.setString(1, t.getName());
      ps.setString(2, t.getType());
      ResultSet rs = ps.executeQuery();
      String g = rs.next() ? rs.getString(1) : null;
      rs.close();
      ps.close();
      return g;
    }
    catch (SQLException e)
    {
      return null;
    }
  }

  public static void addParameters(Connection c, String jobId, String execId, Parameter[] params)
    throws SQLException
  {
    createTables(c);
    for (int i = 0; params != null && i < params.length; i++)
    {
      Parameter p = params[i];
      if (p == null)
        continue;
      String largeId = null;
      if (p.getParamType() == Parameter.LARGE)
      {
        largeId = newId();
        PreparedStatement ps = c.prepareStatement(
          "INSERT INTO mgmt_job_large_params (param_id, job_id, execution_id, parameter_name, param_value)"
          + " VALUES (HEXTORAW(?), HEXTORAW(?), HEXTORAW(?), ?, '')");
        ps.setString(1, largeId);
        ps.setString(2, jobId);
        ps.setString(3, execId);
        ps.setString(4, p.getName());
        ps.executeUpdate();
        ps.close();
      }
      PreparedStatement ps = c.prepareStatement(
        "INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value,"
        + " vector_value, large_value) VALUES (HEXTORAW(?), HEXTORAW(?), ?, ?, ?, ?, HEXTORAW(?))");
      ps.setString(1, jobId);
      ps.setString(2, execId);
      ps.setString(3, p.getName());
      ps.setInt(4, p.getParamType());
      boolean secret = p.getName() != null && p.getName().toLowerCase().indexOf("password") >= 0;
      ps.setString(5, secret && p.getScalarValue() != null ? "****" : p.getScalarValue());
      ps.setString(6, join(p.getVectorValues(), secret));
      ps.setString(7, largeId);
      ps.executeUpdate();
      ps.close();
    }
  }

  private static String join(String[] v, boolean secret)
  {
    if (v == null)
      return null;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < v.length; i++)
      sb.append(i > 0 ? "\n" : "").append(secret ? "****" : v[i]);
    return sb.toString();
  }

  static String restart(Connection c, String execId) throws SQLException
  {
    createTables(c);
    String newExec = newId();
    int n = update(c, "INSERT INTO mgmt_job_exec_summary (execution_id, job_id, status, status_bucket, scheduled_time)"
                   + " SELECT HEXTORAW(?), job_id, " + SCHEDULED + ", " + SCHEDULED + ", SYSDATE"
                   + " FROM mgmt_job_exec_summary WHERE execution_id = HEXTORAW(?)", new String[] { newExec, execId });
    if (n == 0)
      throw new SQLException("job execution " + execId + " does not exist");
    update(c, "INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value,"
           + " vector_value, large_value) SELECT job_id, HEXTORAW(?), parameter_name, parameter_type, scalar_value,"
           + " vector_value, large_value"
           + " FROM mgmt_job_parameter WHERE execution_id = HEXTORAW(?)", new String[] { newExec, execId });
    update(c, "INSERT INTO mgmt_job_target (job_id, execution_id, target_list_index, target_guid, target_name,"
           + " target_type) SELECT job_id, HEXTORAW(?), target_list_index, target_guid, target_name, target_type"
           + " FROM mgmt_job_target WHERE execution_id = HEXTORAW(?)", new String[] { newExec, execId });
    return newExec;
  }

  static void addOutput(Connection c, String execId, String text) throws SQLException
  {
    update(c, "INSERT INTO mgmt_job_output (execution_id, output_time, output_text) VALUES (HEXTORAW(?), SYSDATE, ?)",
           new String[] { execId, text });
  }

  /** Finds a job id by name and owner (owner null: any). */
  static String findJob(Connection c, String name, String owner) throws SQLException
  {
    createTables(c);
    PreparedStatement ps = c.prepareStatement(
      "SELECT RAWTOHEX(job_id) FROM mgmt_job WHERE job_name = ? AND job_owner = NVL(?, job_owner)");
    ps.setString(1, name);
    ps.setString(2, owner);
    ResultSet rs = ps.executeQuery();
    String id = rs.next() ? rs.getString(1) : null;
    rs.close();
    ps.close();
    return id;
  }

  static int update(Connection c, String sql, String[] binds) throws SQLException
  {
    createTables(c);
    PreparedStatement ps = c.prepareStatement(sql);
    for (int i = 0; i < binds.length; i++)
      ps.setString(i + 1, binds[i]);
    int n = ps.executeUpdate();
    ps.close();
    return n;
  }
}
