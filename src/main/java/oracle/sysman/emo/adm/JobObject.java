/*
 * Holds the state needed to run a database-object change as a SQL script job: the job name and
 * description, the host and target credentials, and the job and execution ids that come back.
 * submitJob gathers the statements from getSqlList through generateSQL and rejects scripts over
 * 4000 characters. It chooses the job parameters from the target role and attaches override
 * credentials only where the entered values differ from the stored ones. It then schedules the job
 * through JobManager in a single repository transaction and records the returned ids.
 * validateScheduleOptions and hostCredentialVerified check the form input before submission, and
 * the masked-password accessors let forms show and re-post passwords without exposing them.
 */
package oracle.sysman.emo.adm;

import java.math.BigInteger;
import java.rmi.server.UID;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public abstract class JobObject extends DBObject
{
  /**
   * Limit on the length of the generated script, checked in submitJob after the PL/SQL terminator
   * has been appended.
   */
  public static final int SQL_SCRIPT_SIZE = 4000;
  private static final String DB_HOST_CREDS_USER = "HostUsername";
  private static final String DB_HOST_CREDS_PASS = "HostPassword";
  private static final String DB_CREDS_NORMAL_ROLE = "role";
  private static final String DB_CREDS_PRIV_USER = "sysDBAUserName";
  private static final String DB_CREDS_PRIV_PASS = "sysDBAPassword";
  private static final String DB_CREDS_PRIV_ROLE = "sysDBARole";
  private String m_jobDesc;
  private String m_jobName;
  private String m_jobId;
  private String m_execId;
  private String m_hostUserName;
  private String m_hostPassword;
  private String m_targetUserName;
  private String m_targetPassword;
  private String m_targetRole;
  /**
   * Class objects cached lazily by loadClass on first use; their names are used as the service key
   * and the resource bundle names.
   */
  static Class connectionServiceClass;
  static Class schemaMsgClass;
  static Class dbObjectMsgClass;

  /**
   * A blank or whitespace-only name is replaced by a generated one and kept, so every later call
   * (validation, submitJob) sees the same name.
   */
  public String getJobName()
  {
    if ((this.m_jobName == null) || (this.m_jobName.trim().length() == 0))
    {
      this.m_jobName = generateTaskId();
    }

    return this.m_jobName;
  }

  public void setJobName(String jobName)
  {
    this.m_jobName = jobName;
  }

  // Builds "<jobType>_<7 digits>" from the hex digits of a fresh UID.
  protected String generateTaskId()
  {
    UID uid = new UID();

    String uidText = uid.toString();
    StringBuffer digits = new StringBuffer();
    String lowDigits = null;
    // Walks the UID text from its end and skips ':' and '-'. The last six remaining characters
    // become the low digits, and the buffer is then cleared so that all earlier characters form
    // the high digits.
    for (int i = uidText.length() - 1; i >= 0; i--)
    {
      char c = uidText.charAt(i);

      if ((c != ':') && (c != '-'))
      {
        digits.insert(0, c);
      }
      if ((lowDigits == null) && (digits.length() == 6))
      {
        lowDigits = digits.toString();

        digits.setLength(0);
      }
    }

    // Parses all remaining digits as one number, of any length; its remainder by the low value is taken below.
    BigInteger highValue = new BigInteger(digits.toString().toUpperCase(), 16);
    long lowValue = Long.parseLong(lowDigits.toString().toUpperCase(), 16);

    // A zero divisor would make mod throw ArithmeticException, so 9999999 is used instead.
    if (lowValue == 0L)
    {
      lowValue = 9999999L;
    }
    // The remainder is followed by seven zeros and cut to seven characters, so short remainders
    // are padded on the right and long ones truncated. For example, a remainder of 4821 gives
    // "4821000" and a name of "SQL_4821000"; a remainder of 12345678 gives "1234567".
    String padded = new StringBuffer().append(highValue.mod(BigInteger.valueOf(lowValue)).toString()).append("0000000").toString();

    return new StringBuffer().append(getJobType()).append("_").append(padded.substring(0, 7)).toString();
  }

  /**
   * Prefix for generated job names; the method is public and non-final, so a subclass may return
   * another prefix.
   */
  public String getJobType()
  {
    return "SQL";
  }

  public void setJobDescription(String jobDesc)
  {
    this.m_jobDesc = jobDesc;
  }

  public String getJobDescription()
  {
    return this.m_jobDesc;
  }

  public void setTargetUserName(String targetUserName)
  {
    this.m_targetUserName = targetUserName;
  }

  public String getTargetUserName() {
    return this.m_targetUserName;
  }

  public void setTargetPassword(String targetPassword) {
    this.m_targetPassword = targetPassword;
  }

  public String getTargetPassword() {
    return this.m_targetPassword;
  }

  /**
   * Returns a fixed mask whenever a password is set, so pages render the mask rather than the
   * value; an empty or null password gives "".
   */
  public String getSecretTargetPassword()
  {
    if ((this.m_targetPassword != null) && (!this.m_targetPassword.equals("")))
      return "**********";
    return "";
  }

  /**
   * Ignores the mask itself (and null), so re-posting a form that still shows the mask keeps the
   * stored password instead of overwriting it.
   */
  public void setTargetSecretPassword(String password)
  {
    if ((password != null) && (!password.equals("**********")))
      setTargetPassword(password);
  }

  public void setTargetRole(String targetRole)
  {
    this.m_targetRole = targetRole;
  }

  public String getTargetRole() {
    return this.m_targetRole;
  }

  public void setHostUserName(String hostUserName)
  {
    this.m_hostUserName = hostUserName;
  }

  public String getHostUserName() {
    return this.m_hostUserName;
  }

  public void setHostPassword(String hostPassword) {
    this.m_hostPassword = hostPassword;
  }

  public String getHostPassword() {
    return this.m_hostPassword;
  }

  /**
   * Same masking as the target password, applied to the host password.
   */
  public String getSecretHostPassword()
  {
    if ((this.m_hostPassword != null) && (!this.m_hostPassword.equals("")))
      return "**********";
    return "";
  }

  public void setSecretHostPassword(String password)
  {
    if ((password != null) && (!password.equals("**********")))
      setHostPassword(password);
  }

  public void setJobId(String jobId)
  {
    this.m_jobId = jobId;
  }

  public String getJobId() {
    return this.m_jobId;
  }

  public void setExecId(String execId)
  {
    this.m_execId = execId;
  }

  public String getExecId()
  {
    return this.m_execId;
  }

  /**
   * Returns null when the entered host user and password match the stored DBHostCreds of this
   * console user for the target, so nothing is overridden; otherwise returns a two-row override
   * record. A blank type defaults to oracle_database.
   */
  private JobCredRecord getDbHostOverrideCredentials(PageInfo pageInfo, String targetName, String targetType, String userName)
    throws SQLException, AdminObjectException
  {
    if ((targetType == null) || (targetType.equals("")))
    {
      targetType = "oracle_database";
    }
    String credSetName = "DBHostCreds";
    String[] columnNames = new String[2];
    String[] columnValues = new String[2];

    columnNames[0] = "HostUsername";
    columnNames[1] = "HostPassword";

    columnValues[0] = getHostUserName();
    columnValues[1] = getHostPassword();

    boolean matches = matchesStoredCreds(pageInfo, targetName, targetType, credSetName, userName, columnValues);

    if (matches == true)
    {
      return null;
    }

    CredRowRecord[] rows = new CredRowRecord[2];
    rows[0] = new CredRowRecord(columnNames[0], columnValues[0]);
    rows[1] = new CredRowRecord(columnNames[1], columnValues[1]);
    JobCredRecord credRecord = new JobCredRecord(targetName, targetType, userName, credSetName, rows);

    return credRecord;
  }

  /**
   * Returns null when neither override is needed; otherwise returns an array of one or two records
   * with the host record first. Each lookup opens and closes its own repository connection.
   */
  private JobCredRecord[] getDBJobOverrideCredentials(PageInfo pageInfo, String targetName, String targetType, String userName)
    throws SQLException, AdminObjectException
  {
    JobCredRecord[] credRecords = null;

    JobCredRecord hostCreds = getDbHostOverrideCredentials(pageInfo, targetName, targetType, userName);

    JobCredRecord dbCreds = getDbOverrideCredentials(pageInfo, targetName, targetType, userName);

    int count = 0;

    if (hostCreds != null)
    {
      count++;
    }

    if (dbCreds != null)
    {
      count++;
    }

    if (count > 0)
    {
      credRecords = new JobCredRecord[count];
      int index = 0;

      if (hostCreds != null)
      {
        credRecords[(index++)] = hostCreds;
      }
      if (dbCreds != null)
      {
        credRecords[(index++)] = dbCreds;
      }
    }

    return credRecords;
  }

  /**
   * Picks the credential set from the role: an empty, null or "normal" role (in any case) uses
   * DBCredsNormal columns, and any other role uses the DBCredsSYSDBA columns.
   */
  private JobCredRecord getDbOverrideCredentials(PageInfo pageInfo, String targetName, String targetType, String userName)
    throws SQLException, AdminObjectException
  {
    String targetUserName = getTargetUserName();
    String targetPassword = getTargetPassword();
    String targetRole = getTargetRole();

    if ((targetType == null) || (targetType.equals("")))
    {
      targetType = "oracle_database";
    }
    String credSetName = "DBCredsNormal";
    String[] columnNames = new String[3];

    // Any role other than empty or normal, in any case, switches to the privileged credential set
    // and its column names; those two use the normal set.
    if ((targetRole != null) && (!targetRole.equals("")) && (!targetRole.equalsIgnoreCase("normal")))
    {
      credSetName = "DBCredsSYSDBA";
      columnNames[0] = "sysDBAUserName";
      columnNames[1] = "sysDBAPassword";
      columnNames[2] = "sysDBARole";
    }
    else
    {
      columnNames[0] = "username";
      columnNames[1] = "password";
      columnNames[2] = "role";
    }

    String[] columnValues = new String[3];

    columnValues[0] = targetUserName;
    columnValues[1] = targetPassword;

    // The role is compared and stored uppercased, and null becomes "", so the matching and the
    // record use the same value.
    if (targetRole == null)
    {
      columnValues[2] = "";
    }
    else
    {
      columnValues[2] = targetRole.toUpperCase();
    }

    boolean matches = matchesStoredCreds(pageInfo, targetName, targetType, credSetName, userName, columnValues);

    if (matches == true)
    {
      return null;
    }

    CredRowRecord[] rows = new CredRowRecord[3];
    rows[0] = new CredRowRecord(columnNames[0], columnValues[0]);
    rows[1] = new CredRowRecord(columnNames[1], columnValues[1]);
    rows[2] = new CredRowRecord(columnNames[2], columnValues[2]);

    JobCredRecord credRecord = new JobCredRecord(targetName, targetType, userName, credSetName, rows);

    return credRecord;
  }

  /**
   * Mirrors the parameter layout that submitJob uses, but with an empty script: one parameter for
   * a normal or empty role, four for a privileged one. The getJobName call generates a name if
   * none is set.
   */
  public Parameter[] getJobParameters() {
    int count = 1;

    getTargetUserName();
    getTargetPassword();
    String targetRole = getTargetRole();

    getJobName();

    if ((targetRole != null) && (!targetRole.equals("")) && (!targetRole.equalsIgnoreCase("normal")))
    {
      count = 4;
    }

    Parameter[] parameters = new Parameter[count];

    parameters[0] = new Parameter("sql_script", "");

    if (count == 4)
    {
      // For example, the role "sysdba" gives the suffix "as sysdba", appended to the database
      // connection of the job.
      String roleSuffix = new StringBuffer().append("as ").append(targetRole).toString();
      parameters[1] = new Parameter("db_role_suffix", roleSuffix);

      parameters[2] = new Parameter("credential_set_name", "DBCredsSYSDBA");

      String[] credColumns = { "sysDBAUserName", "sysDBAPassword", "sysDBARole" };

      parameters[3] = new Parameter("credential_columns", credColumns);
    }

    return parameters;
  }

  /** Whether the values equal the stored credentials, read over a repository connection closed after. */
  private boolean matchesStoredCreds(PageInfo pageInfo, String targetName, String targetType, String credSetName, String userName, String[] columnValues)
    throws SQLException, AdminObjectException
  {
    OracleConnection repConnection = getRepositoryConnection(pageInfo);
    try
    {
      return CredsUtil.matchCreds(repConnection, targetName, targetType, credSetName, userName, columnValues);
    }
    finally
    {
      JDBCUtil.close(repConnection);
    }
  }

  /**
   * Looks up ConnectionService in the servlet context by class name. The connection is cast to
   * EMConnection inside the try, so a failed lookup or a wrong connection type both surface as
   * AdminObjectException.
   */
  private OracleConnection getRepositoryConnection(PageInfo pageInfo)
    throws AdminObjectException
  {
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    OracleConnection connection = null;
    try {
      connection = (EMConnection)connectionService.getConnection(pageInfo.getServletRequest());
    }
    catch (Exception e)
    {
      throw new AdminObjectException("Cannot get a repository connection");
    }

    return connection;
  }

  /**
   * Each blank field adds one message keyed by its form field name (the secret* names for
   * passwords). The job name goes through getJobName, which fills in a generated name when it is
   * blank.
   */
  public void validateScheduleOptions(Hashtable errors)
  {
    ResourceBundle bundle = ResourceBundle.getBundle((schemaMsgClass == null ? (schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass).getName(), getLocale());

    if ((getJobName() == null) || (getJobName().equals("")))
    {
      errors.put("jobName", bundle.getString("MSG_NO_JOB_NAME"));
    }

    if ((getHostUserName() == null) || (getHostUserName().equals("")))
    {
      errors.put("hostUserName", bundle.getString("MSG_NO_HOST_USER_NAME"));
    }

    if ((getHostPassword() == null) || (getHostPassword().equals("")))
    {
      errors.put("secretHostPassword", bundle.getString("MSG_NO_HOST_PASSWORD"));
    }

    if ((getTargetUserName() == null) || (getTargetUserName().equals("")))
    {
      errors.put("targetUserName", bundle.getString("MSG_NO_TARGET_USER_NAME"));
    }

    if ((getTargetPassword() == null) || (getTargetPassword().equals("")))
      errors.put("secretTargetPassword", bundle.getString("MSG_NO_TARGET_PASSWORD"));
  }

  /**
   * Checks the host credentials against the target named by the target and type request
   * parameters. A non-empty third entry in the result list is an error message, stored under the
   * HOST_CRED_HDR text and reported as false.
   */
  public boolean hostCredentialVerified(PageInfo pageInfo, Hashtable errors)
    throws AdminObjectException
  {
    OracleConnection connection = getRepositoryConnection(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String hostUserName = getHostUserName();
    String hostPassword = getHostPassword();

    ArrayList results = null;
    results = DBVerify.verifyCredentials(connection, hostUserName, hostPassword, targetName, targetType, getLocale());

    String firstResult = (String)results.get(0);
    String secondResult = (String)results.get(1);
    String errorMessage = (String)results.get(2);

    JDBCUtil.close(connection);

    if (errorMessage.length() != 0)
    {
      ResourceBundle bundle = ResourceBundle.getBundle((schemaMsgClass == null ? (schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass).getName(), getLocale());

      String header = bundle.getString("HOST_CRED_HDR");

      errors.put(header, errorMessage);
      return false;
    }

    return true;
  }

  /**
   * Returns an empty Hashtable on success, or one holding titleText and mainText when the script
   * is too long, so callers tell the outcomes apart by whether it is empty. On success the job and
   * execution ids are set on this object.
   */
  public Hashtable submitJob(PageInfo pageInfo, ScheduleBean scheduleBean)
    throws SQLException, AdminObjectException
  {
    Hashtable result = new Hashtable();
    int i = 1;
    ServletContext servletContext = pageInfo.getServletContext();
    ConfigManager configManager = null;
    configManager = ConfigManager.getInstance(servletContext);
    HttpServletRequest request = pageInfo.getServletRequest();

    getJobName();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    getHostUserName();
    getHostPassword();

    getTargetUserName();
    getTargetPassword();
    String targetRole = getTargetRole();
    String userName = LoginUtil.getUserName(request);
    try
    {
      Class.forName("oracle.jdbc.driver.OracleDriver");
    }
    catch (ClassNotFoundException e) {
      System.exit(1);
    }
    OracleConnection connection = getRepositoryConnection(pageInfo);
    boolean committed = false;
    try
    {

    // Autocommit is turned off so the scheduling runs as one transaction. The finally block rolls
    // back whenever commit was not reached, including the early return for an oversized script.
    connection.setAutoCommit(false);

    Target target = new Target(targetName, targetType);
    Target[] targets = { target };

    String jobType = "SQLScript";

    int paramCount = 1;

    if ((targetRole != null) && (!targetRole.equals("")) && (!targetRole.equalsIgnoreCase("normal")))
    {
      paramCount = 4;
    }

    Parameter[] parameters = new Parameter[paramCount];

    String sqlScript = generateSQL();
    // A script ending with a PL/SQL block gets a lone "." line and "run", the SQL*Plus way to end
    // and execute the block.
    if ((sqlScript != null) && (sqlScript.trim().endsWith("END;")))
    {
      sqlScript = new StringBuffer().append(sqlScript).append("\n.").append("\n run").toString();
    }

    // The length is checked after the terminator lines have been added, so they count toward the
    // 4000-character limit.
    if (new StringBuffer(sqlScript).length() > 4000)
    {
      Hashtable errorResult = new Hashtable();
      ResourceBundle objectBundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());

      String titleText = objectBundle.getString("SQL_ERROR");

      ResourceBundle schemaBundle = ResourceBundle.getBundle((schemaMsgClass == null ? (schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass).getName(), getLocale());

      errorResult.put("titleText", titleText);
      errorResult.put("mainText", schemaBundle.getString("SQL_SCRIPT_LENGTH"));

      int unused = 0;

      return errorResult;
    }
    parameters[0] = new Parameter("sql_script", sqlScript);

    if (paramCount == 4)
    {
      String roleSuffix = new StringBuffer().append("as ").append(targetRole).toString();
      parameters[1] = new Parameter("db_role_suffix", roleSuffix);

      parameters[2] = new Parameter("credential_set_name", "DBCredsSYSDBA");

      String[] credColumns = { "sysDBAUserName", "sysDBAPassword", "sysDBARole" };

      parameters[3] = new Parameter("credential_columns", credColumns);
    }

    String jobName = getJobName();
    String jobDescription = getJobDescription();
    ScheduleData scheduleData = new ScheduleData(scheduleBean);
    Schedule schedule = scheduleData.getSchedule();

    // Override credentials are computed just before scheduling; null means the stored credentials
    // are used unchanged.
    JobCredRecord[] overrideCredentials = getDBJobOverrideCredentials(pageInfo, targetName, targetType, userName);

    // The returned array holds the job id at index 0 and the execution id at index 1.
    String[] jobIds = JobManager.instance().scheduleJob(connection, jobName, jobType, jobDescription, targets, parameters, schedule, overrideCredentials);

    setJobId(jobIds[0]);
    setExecId(jobIds[1]);

    connection.commit();
    committed = true;

    return result;
    }
    finally
    {
      if (!committed)
      {
        try
        {
          // Errors from the rollback are swallowed so that closing the connection still runs.
          connection.rollback();
        }
        catch (SQLException e)
        {
        }
      }
      JDBCUtil.close(connection);
    }
  }

  /**
   * Puts a newline before each statement and adds ';' unless the trimmed statement already ends
   * with one. For example, ["drop index X", "commit;"] gives "\ndrop index X;\ncommit;". A null
   * statement appends "\nnull" without a semicolon.
   */
  private String generateSQL() {
    Vector sqlList = getSqlList();
    StringBuffer buffer = new StringBuffer();
    Iterator iterator = sqlList.iterator();
    while (iterator.hasNext())
    {
      String statement = (String)iterator.next();
      buffer.append(new StringBuffer().append("\n").append(statement).toString());
      if ((statement != null) && (!statement.trim().endsWith(";")))
        buffer.append(";");
    }
    return buffer.toString();
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the cached-class
   * lookups above need no catch block.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
