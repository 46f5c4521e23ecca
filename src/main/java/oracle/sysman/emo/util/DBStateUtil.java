package oracle.sysman.emo.util;

import java.io.IOException;
import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Utility methods for database startup, shutdown, state, executing SQL.
 */
public class DBStateUtil
{
  /**
   * A single log4j category is shared by all of these static helpers.
   */
  private static final Category  m_log               = Category.getInstance("emo.util");

  /**
   * %perlbin% is left as written here; it is passed as the command to DBVerify.remoteOp.
   */
  private static final String    PERL_CMD             = "%perlbin%/perl";
  public static final String     DBSTATE_PL          = "ha_dbstate_o.pl";
  public static final String     STARTUP_OPEN        = "open";
  public static final String     STARTUP_MOUNT       = "mount";
  public static final String     STARTUP_NOMOUNT     = "nomount";
  public static final String     STARTUP_FORCE_OPEN  = "force open";
  public static final String     STARTUP_FORCE_MOUNT = "force mount";
  public static final String     STARTUP_FORCE_NOMOUNT =
                                                       "force nomount";
  public static final String     STARTUP_RESTRICT_OPEN = "restrict open";
  public static final String     STARTUP_RESTRICT_MOUNT =
                                                       "restrict mount";
  public static final String     STARTUP_RESTRICT_NOMOUNT =
                                                       "restrict nomount";
  public static final String     STARTUP_OPEN_RW     = "open read write";
  public static final String     STARTUP_OPEN_R      = "open read only";
  public static final String     STARTUP_OPEN_RESETLOGS =
                                                       "open resetlogs";
  public static final String     STARTUP_OPEN_NORESETLOGS =
                                                       "open noresetlogs";
  public static final String     STARTUP_OPEN_RW_RESETLOGS =
                                                       "open read write resetlogs";
  public static final String     STARTUP_OPEN_RW_NORESETLOGS =
                                                       "open read write noresetlogs";

  public static final String     SQLRUNSTATE_OPEN    = "open";
  public static final String     SQLRUNSTATE_MOUNT   = "mount";
  public static final String     SQLRUNSTATE_NOMOUNT = "nomount";

  public static final String     SHUTDOWN_NORMAL     = "normal";
  public static final String     SHUTDOWN_IMMEDIATE  = "immediate";
  public static final String     SHUTDOWN_TRANSACTIONAL =
                                                       "transactional";
  public static final String     SHUTDOWN_ABORT      = "abort";

  public static final String     ROLE_SYSDBA         = "SYSDBA";
  public static final String     ROLE_NORMAL         = "NORMAL";

  /**
   * These codes must match the values the dbstate Perl file uses for $errCode, since the script's
   * exit value is passed back as the result.
   */
  public static final int        DBSTATE_SUCCESS_CODE = 0;
  public static final int        DBSTATE_ERROR_CODE  = 1;

  public static final String     STATE_UNKNOWN       = "UNKNOWN";
  public static final String     STATE_SHUTDOWN      = "SHUTDOWN";
  public static final String     STATE_STARTED       = "STARTED";
  public static final String     STATE_MOUNTED       = "MOUNTED";
  public static final String     STATE_OPEN          = "OPEN";

  // error types
  public static final int        GENERAL_ERROR       = 1;
  public static final int        PARSE_ERROR         = 2;
  public static final int        INVALID_CRED_ERROR  = 3;
  public static final int        UNKNOWN_ERROR       = 4;
  public static final int        INVALID_PROP_ERROR  = 5;
  public static final int        REMOTEOP_ERROR      = 6;

 /**
   *
   * @param omsHome             The OMS home directory
   * @param dbType              The database type
   * @param emdUrl              EM's url
   * @param oracleHome          The Oracle Home of the node
   * @param localSid            The local instance name of the node which the database should be mounted or opened first
   * @param dbName              The database name of the database. This is applicable to a RAC database only
   * @param startupMode         The startup mode of the startup: open, mount, nomount
   * @param openMode            The open mode of the startup: read only, read write
   * @param pfile               The parameter file name
   * @param spfile              The server parameter file name
   * @param user                The user name for the remote operation
   * @param password            The password for the remote operation
   * @param role                The role of the user: SYSDBA or NORMAL
   * @param force               Force the startup using shutdown abort
   * @param connectString       The connect string to the parallel startup specified database
   * @param postStartupSql      An array of SQL statements to be executed after the startup of the database
   * @param startupLogFile      Variable to hold the log file name to which startup scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param restrict            To startup database in restrict mode
   * @param reset               To startup database with resetting the logs
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult doDatabaseStartup(
    String omsHome, String dbType, String emdUrl, String oracleHome,
    String localSid, String dbName, String startupMode, String openMode,
    String pfile, String spfile, String user, String password,
    String role, boolean force, String connectString,
    String[] postStartupSql, String startupLogFile, boolean restrict, boolean reset, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    // Validation runs before any script is built, so invalid properties never reach the agent.
    result = verifyDBProperties(dbType, emdUrl, oracleHome, localSid,
      dbName, true, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate startup scripts
    String scripts = generateStartupScripts(omsHome, dbType,
      oracleHome, localSid, dbName, startupMode, openMode, pfile,
      spfile, role, force, connectString, postStartupSql,
      startupLogFile, restrict, reset);

    // Run scripts
    return runStateScripts(scripts, emdUrl, user, password, locale);
  }

  public static DBStateResult doDatabaseStartup(
    PageInfo pi,
    String dbTarget, String dbType, String startupMode,
    String openMode, String pfile, String user, String password,
    String role, boolean force, String connectString,
    String[] postStartupSql, String startupLogFile, boolean restrict,
    boolean reset)
  {
    // dbProps is positional: [0] is the local SID, [1] the database name, [2] the Oracle Home, [3]
    // the EMD url and [4] the spfile, judging by the parameters each element fills. Any reordering
    // in DBVerify has to be matched in every overload.
    String[] dbProps = DBVerify.getDBProperties(pi, dbTarget, dbType,
      true);
    // The OMS Perl path from getDBStatePerlPath is passed in the omsHome position, and
    // createCommonScripts later uses it as the directory that holds the dbstate Perl file.
    return doDatabaseStartup(getDBStatePerlPath(pi),
                                    dbType,
                                    dbProps[3],
                                    dbProps[2],
                                    dbProps[0],
                                    dbProps[1],
                                    startupMode, openMode, pfile,
                                    dbProps[4],
                                    user, password, role,
                                    force, connectString,
                                    postStartupSql, startupLogFile,
                                    restrict, reset,
                                    pi.getServletRequest().getLocale());
  }

  /**
   * Start up the database, taking its properties from the connection.
   */
  public static DBStateResult doDatabaseStartup(
    Connection conn, String omsHome, String dbTarget, String dbType,
    String startupMode, String openMode, String pfile,
    String user, String password, String role, boolean force,
    String connectString, String[] postStartupSql,
    String startupLogFile, boolean restrict, boolean reset, Locale locale)
  {
    // Passing null for the PageInfo argument makes the lookup go through the connection.
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return doDatabaseStartup(omsHome, dbType,
                                    dbProps[3],
                                    dbProps[2],
                                    dbProps[0],
                                    dbProps[1],
                                    startupMode, openMode, pfile,
                                    dbProps[4],
                                    user, password, role, force,
                                    connectString, postStartupSql,
                                    startupLogFile, restrict, reset,
                                    locale);
  }

  /**
   * Start up the database, taking the EMD url and the database name
   * from the connection.
   */
  public static DBStateResult doDatabaseStartup(
    Connection conn, String omsHome, String dbTarget, String dbType,
    String oracleHome, String localSid, String startupMode,
    String openMode, String pfile, String spfile, String user,
    String password, String role,
    boolean force, String connectString, String[] postStartupSql,
    String startupLogFile, boolean restrict, boolean reset, Locale locale)
  {
    // Only the EMD url ([3]) and database name ([1]) are taken from the lookup; the caller's
    // Oracle Home, SID and spfile take precedence.
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return doDatabaseStartup(omsHome, dbType,
                                    dbProps[3],
                                    oracleHome, localSid,
                                    dbProps[1],
                                    startupMode, openMode, pfile,
                                    spfile, user, password, role, force,
                                    connectString, postStartupSql,
                                    startupLogFile, restrict, reset,
                                    locale);
  }

  /**
   *
   * @param omsHome             The OMS home directory
   * @param dbType              The database type
   * @param emdClient           EM's client object
   * @param oracleHome          The Oracle Home of the node
   * @param localSid            The local instance name of the node which the database should be mounted or opened first
   * @param dbName              The database name of the database. This is applicable to a RAC database only
   * @param startupMode         The startup mode of the startup: open, mount, nomount
   * @param openMode            The open mode of the startup: read only, read write
   * @param pfile               The parameter file name
   * @param spfile              The server parameter file name
   * @param user                The user name for the remote operation
   * @param password            The password for the remote operation
   * @param role                The role of the user: SYSDBA or NORMAL
   * @param force               Force the startup using shutdown abort
   * @param connectString       The connect string to the parallel startup specified database
   * @param postStartupSql      An array of SQL statements to be executed after the startup of the database
   * @param startupLogFile      Variable to hold the log file name to which startup scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param restrict            To startup database in restrict mode
   * @param reset               To startup database with resetting the logs
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult doDatabaseStartup(
    String omsHome, String dbType, EMDClient emdClient,
    String oracleHome, String localSid, String dbName,
    String startupMode, String openMode, String pfile, String spfile,
    String user, String password, String role, boolean force,
    String connectString, String[] postStartupSql,
    String startupLogFile, boolean restrict, boolean reset, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    result = verifyDBProperties(dbType, emdClient.getEMDUrl(),
      oracleHome, localSid, dbName, true, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate startup scripts
    String scripts = generateStartupScripts(omsHome, dbType,
      oracleHome, localSid, dbName, startupMode, openMode, pfile,
      spfile, role, force, connectString, postStartupSql,
      startupLogFile, restrict, reset);

    // Run scripts
    return runStateScripts(scripts, emdClient, user, password, locale);
  }

  /**
   *
   * @param omsHome             The OMS home directory
   * @param dbType              The database type
   * @param emdUrl              EM's url
   * @param oracleHome          The Oracle Home of the node
   * @param localSid            The local instance name of the node on which the database is to be shutdown
   * @param dbName              The database name
   * @param shutdownMode        The shutdown mode: normal, transactional, immediate, abort
   * @param dbMode              The database mode
   * @param pfile               The parameter file name
   * @param spfile              The server parameter file name
   * @param user                The user name for the remote operation
   * @param password            The password for the remote operation
   * @param role                The role of the user: SYSDBA or NORMAL
   * @param force               Force the startup using shutdown abort first
   * @param connectString       The connect string to the parallel startup
   * @param preShutdownSql      An array of SQL statements to be executed before shutdown
   * @param restrict            Restrict flag passed to the shutdown script
   * @param ignoreShutdownError Ignore shutdown error or not
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult doDatabaseShutdown(
    String omsHome, String dbType, String emdUrl, String oracleHome,
    String localSid, String dbName, String shutdownMode,
    String dbMode, String pfile, String spfile, String user,
    String password, String role, boolean force,
    String connectString, String[] preShutdownSql,
    boolean restrict, boolean ignoreShutdownError, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    result = verifyDBProperties(dbType, emdUrl, oracleHome, localSid,
      dbName, true, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate shutdown scripts
    String scripts = createCommonScripts(dbType, omsHome);
    // Shutdown builds its script inline from the same three parts the generate methods use: the
    // common header, the operation call and the footer.
    scripts = appendDatabaseShutdownScripts(scripts, dbType,
      oracleHome, localSid, dbName, shutdownMode, dbMode, pfile,
      spfile, role, force, connectString, preShutdownSql, restrict,
      ignoreShutdownError);
    scripts = appendGlobalFooterScripts(scripts, dbType);

    // Run scripts
    return runStateScripts(scripts, emdUrl, user, password, locale);
  }

  public static DBStateResult doDatabaseShutdown(
    PageInfo pi,
    String dbTarget, String dbType, String shutdownMode,
    String dbMode, String pfile, String user, String password,
    String role, boolean force, String connectString,
    String[] preShutdownSql, boolean restrict,
    boolean ignoreShutdownError)
  {
    String[] dbProps = DBVerify.getDBProperties(pi, dbTarget, dbType,
      true);
    return doDatabaseShutdown(getDBStatePerlPath(pi),
                                     dbType,
                                     dbProps[3],
                                     dbProps[2],
                                     dbProps[0],
                                     dbProps[1],
                                     shutdownMode, dbMode, pfile,
                                     dbProps[4],
                                     user, password, role,
                                     force, connectString,
                                     preShutdownSql, restrict,
                                     ignoreShutdownError,
                                     pi.getServletRequest().getLocale());
  }

  /**
   * Shut down the database, taking its properties from the connection.
   */
  public static DBStateResult doDatabaseShutdown(
    Connection conn, String omsHome, String dbTarget, String dbType,
    String shutdownMode, String dbMode, String pfile,
    String user, String password, String role, boolean force,
    String connectString, String[] preShutdownSql, boolean restrict,
    boolean ignoreShutdownError, Locale locale)
  {
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return doDatabaseShutdown(omsHome, dbType,
                                     dbProps[3],
                                     dbProps[2],
                                     dbProps[0],
                                     dbProps[1],
                                     shutdownMode, dbMode, pfile,
                                     dbProps[4],
                                     user, password, role, force,
                                     connectString, preShutdownSql,
                                     restrict, ignoreShutdownError,
                                     locale);
  }

  /**
   * Shut down the database, taking the EMD url and the database name
   * from the connection.
   */
  public static DBStateResult doDatabaseShutdown(
    Connection conn, String omsHome, String dbTarget, String dbType,
    String oracleHome, String localSid, String shutdownMode,
    String dbMode, String pfile, String spfile, String user,
    String password, String role,
    boolean force, String connectString, String[] preShutdownSql,
    boolean restrict, boolean ignoreShutdownError, Locale locale)
  {
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return doDatabaseShutdown(omsHome, dbType,
                                     dbProps[3],
                                     oracleHome, localSid,
                                     dbProps[1],
                                     shutdownMode, dbMode, pfile,
                                     spfile, user, password, role,
                                     force, connectString,
                                     preShutdownSql, restrict,
                                     ignoreShutdownError, locale);
  }

  /**
   *
   * @param omsHome             The OMS home directory
   * @param dbType              The database type
   * @param emdClient           EM's client object
   * @param oracleHome          The Oracle Home of the node
   * @param localSid            The local instance name of the node which the database is running
   * @param dbName              The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param shutdownMode        The shutdown mode
   * @param startupMode         The startup Mode
   * @param pfile               The parameter file name
   * @param spfile              The server parameter file name
   * @param user                The user name for the remote operation
   * @param password            The password for the remote operation
   * @param role                The role of the user: SYSDBA or NORMAL
   * @param force               Force the startup using shutdown abort
   * @param connectString       The connect string to the parallel startup specified database
   * @param preShutdownSql      An array of SQL statements to be executed before the shutdown of the database
   * @param startupLogFile      Variable to hold the log file name to which restart scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param postStartupSql      An array of SQL statements to be executed after the startup of the database
   * @param extraParams         Extra parameter passed to the restart script
   * @param restrict            To startup database in restrict mode
   * @param reset               To startup database with resetting the logs
   * @param ignoreShutdownError Ignore shutdown error or not
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult doDatabaseRestart(
    String omsHome, String dbType, EMDClient emdClient,
    String oracleHome, String localSid, String dbName,
    String shutdownMode, String startupMode, String pfile,
    String spfile, String user, String password, String role,
    boolean force, String connectString, String[] preShutdownSql,
    String startupLogFile, String[] postStartupSql, String extraParams,
    boolean restrict, boolean reset, boolean ignoreShutdownError, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    result = verifyDBProperties(dbType, emdClient.getEMDUrl(),
      oracleHome, localSid, dbName, true, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate restart scripts
    String scripts = generateRestartScripts(omsHome, dbType,
      oracleHome, localSid, dbName, shutdownMode, startupMode, pfile,
      spfile, role, force, connectString, preShutdownSql,
      startupLogFile, postStartupSql, extraParams, restrict, reset,
      ignoreShutdownError);

    // Run scripts
    return runStateScripts(scripts, emdClient, user, password, locale);
  }

  /**
   *
   * @param omsHome             The OMS home directory
   * @param dbType              The database type
   * @param emdUrl              EM's url
   * @param oracleHome          The Oracle Home of the node
   * @param localSid            The local instance name of the node which the database is running
   * @param dbName              The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param shutdownMode        The shutdown mode
   * @param newStartupMode      The startup Mode
   * @param pfile               The parameter file name
   * @param spfile              The server parameter file name
   * @param user                The user name for the remote operation
   * @param password            The password for the remote operation
   * @param role                The role of the user: SYSDBA or NORMAL
   * @param force               Force the startup using shutdown abort
   * @param connectString       The connect string to the parallel startup specified database
   * @param preShutdownSql      An array of SQL statements to be executed before the shutdown of the database
   * @param startupLogFile      Variable to hold the log file name to which restart scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param postStartupSql      An array of SQL statements to be executed after the startup of the database
   * @param extraParams         Extra parameter passed to the restart script
   * @param restrict            To startup database in restrict mode
   * @param reset               To startup database with resetting the logs
   * @param ignoreShutdownError Ignore shutdown error or not
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult doDatabaseRestart(
    String omsHome, String dbType, String emdUrl, String oracleHome,
    String localSid, String dbName, String shutdownMode,
    String newStartupMode, String pfile, String spfile, String user,
    String password, String role, boolean force,
    String connectString, String[] preShutdownSql,
    String startupLogFile, String[] postStartupSql, String extraParams,
    boolean restrict, boolean reset, boolean ignoreShutdownError, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    result = verifyDBProperties(dbType, emdUrl, oracleHome, localSid,
      dbName, true, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate restart scripts
    String scripts = generateRestartScripts(omsHome, dbType,
      oracleHome, localSid, dbName, shutdownMode, newStartupMode,
      pfile, spfile, role, force, connectString, preShutdownSql,
      startupLogFile, postStartupSql, extraParams, restrict, reset,
      ignoreShutdownError);

    // Run scripts
    return runStateScripts(scripts, emdUrl, user, password, locale);
  }

  public static DBStateResult doDatabaseRestart(
    PageInfo pi,
    String dbTarget, String dbType, String shutdownMode,
    String newStartupMode, String pfile, String user, String password,
    String role, boolean force, String connectString,
    String[] preShutdownSql, String startupLogFile, String[] postStartupSql,
    String extraParams, boolean restrict, boolean reset,
    boolean ignoreShutdownError)
  {
    String[] dbProps = DBVerify.getDBProperties(pi, dbTarget, dbType,
      true);
    return doDatabaseRestart(getDBStatePerlPath(pi),
                                    dbType,
                                    dbProps[3],
                                    dbProps[2],
                                    dbProps[0],
                                    dbProps[1],
                                    shutdownMode, newStartupMode,
                                    pfile,
                                    dbProps[4],
                                    user, password, role,
                                    force, connectString,
                                    preShutdownSql, startupLogFile,
                                    postStartupSql, extraParams,
                                    restrict, reset,
                                    ignoreShutdownError,
                                    pi.getServletRequest().getLocale());
  }

  /**
   * Restart the database, taking its properties from the connection.
   */
  public static DBStateResult doDatabaseRestart(
    Connection conn, String omsHome, String dbTarget, String dbType,
    String shutdownMode, String newStartupMode, String pfile,
    String user, String password, String role, boolean force,
    String connectString, String[] preShutdownSql,
    String startupLogFile, String[] postStartupSql, String extraParams,
    boolean restrict, boolean reset,
    boolean ignoreShutdownError, Locale locale)
  {
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return doDatabaseRestart(omsHome, dbType,
                                    dbProps[3],
                                    dbProps[2],
                                    dbProps[0],
                                    dbProps[1],
                                    shutdownMode, newStartupMode,
                                    pfile,
                                    dbProps[4],
                                    user, password, role, force,
                                    connectString, preShutdownSql,
                                    startupLogFile, postStartupSql,
                                    extraParams, restrict, reset,
                                    ignoreShutdownError, locale);
  }

  /**
   * Restart the database, taking the EMD url and the database name
   * from the connection.
   */
  public static DBStateResult doDatabaseRestart(
    Connection conn, String omsHome, String dbTarget, String dbType,
    String oracleHome, String localSid, String shutdownMode,
    String newStartupMode, String pfile, String spfile, String user,
    String password, String role, boolean force, String connectString,
    String[] preShutdownSql, String startupLogFile,
    String[] postStartupSql, String extraParams, boolean restrict,
    boolean reset, boolean ignoreShutdownError, Locale locale)
  {
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return doDatabaseRestart(omsHome, dbType,
                                    dbProps[3],
                                    oracleHome, localSid,
                                    dbProps[1],
                                    shutdownMode, newStartupMode,
                                    pfile, spfile, user, password,
                                    role, force, connectString,
                                    preShutdownSql, startupLogFile,
                                    postStartupSql, extraParams,
                                    restrict, reset,
                                    ignoreShutdownError, locale);
  }

  /**
   * Get the database state.
   *
   * @param omsHome     The OMS home directory
   * @param dbType      The database type
   * @param emdUrl      EM's url
   * @param oracleHome  The Oracle Home of the node
   * @param localSid    The local instance name from which the database state is polled
   * @param dbName      The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param stateMode   The database startup state to execute: open, mount, nomount
   * @param runState    The database run state to execute: open, mount, nomount
   * @param pfile       The parameter file name
   * @param spfile      The server parameter file name
   * @param user        The user name for the remote operation
   * @param password    The password for the remote operation
   * @param role        The role of the user: SYSDBA or NORMAL
   * @param force       Force flag passed to the state script
   * @param srvVersion  The version of srvctl
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   */
  public static DBStateResult getDatabaseState(String omsHome,
    String dbType, String emdUrl, String oracleHome, String localSid,
    String dbName, String stateMode, String runState, String pfile,
    String spfile, String user, String password, String role,
    boolean force, String srvVersion, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    // For RAC databases the state is polled database-wide, so the local SID is not required but
    // the database name is; for other types only the SID is checked.
    if (dbType.equalsIgnoreCase("rac_database"))
    {
      result = verifyDBProperties(dbType, emdUrl, oracleHome, dbName,
        true, locale);
    }
    else
    {
      result = verifyDBProperties(dbType, emdUrl, oracleHome, localSid,
        null, false, locale);
    }
    if (result.hasErr())
    {
      return result;
    }

    // Generate state scripts
    String scripts = generateStateScripts(omsHome, dbType, oracleHome,
      localSid, dbName, stateMode, runState, pfile, spfile, role,
      force, srvVersion);

    // Run scripts
    result = runStateScripts(scripts, emdUrl, user, password, locale);

    // Process results
    if (!result.hasErr())
    {
      // The status is parsed only after a successful run, because the output of a failed run does
      // not contain the printed state.
      result.parseDBStatus(dbType, srvVersion);
    }

    return result;
  }

  /**
   * Get the database state.
   *
   * @param omsHome     The OMS home directory
   * @param dbType      The database type
   * @param emdUrl      EM's url
   * @param oracleHome  The Oracle Home of the node
   * @param localSid    The local instance name from which the database state is polled
   * @param dbName      The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param stateMode   The database startup state to execute: open, mount, nomount
   * @param runState    The database run state to execute: open, mount, nomount
   * @param pfile       The parameter file name
   * @param spfile      The server parameter file name
   * @param user        The user name for the remote operation
   * @param password    The password for the remote operation
   * @param role        The role of the user: SYSDBA or NORMAL
   * @param force       Force flag passed to the state script
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   */
  public static DBStateResult getDatabaseState(String omsHome,
    String dbType, String emdUrl, String oracleHome, String localSid,
    String dbName, String stateMode, String runState, String pfile,
    String spfile, String user, String password, String role,
    boolean force, Locale locale)
  {
    // A null srvctl version means no working-directory change is added for RAC.
    return getDatabaseState(omsHome,
                                   dbType,
                                   emdUrl,
                                   oracleHome,
                                   localSid,
                                   dbName,
                                   stateMode,
                                   runState,
                                   pfile,
                                   spfile,
                                   user,
                                   password,
                                   role,
                                   force,
                                   null, locale);
  }

  /**
   * Get the database state, taking the database properties from the
   * connection.
   */
  public static DBStateResult getDatabaseState(Connection conn,
    String omsHome, String dbTarget, String dbType, String stateMode,
    String runState, String pfile, String user, String password,
    String role, boolean force, Locale locale)
  {
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return getDatabaseState(omsHome, dbType,
                                   dbProps[3],
                                   dbProps[2],
                                   dbProps[0],
                                   dbProps[1],
                                   stateMode, runState, pfile,
                                   dbProps[4],
                                   user, password, role, force, locale);
  }

  /**
   *
   * @param omsHome     The OMS home directory
   * @param dbType      The database type
   * @param emdClient   EM's client object
   * @param oracleHome  The Oracle Home of the node
   * @param localSid    The local instance name from which the database state is polled
   * @param dbName      The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param stateMode   The database startup state to execute: open, mount, nomount
   * @param runState    The database run state to execute: open, mount, nomount
   * @param pfile       The parameter file name
   * @param spfile      The server parameter file name
   * @param user        The user name for the remote operation
   * @param password    The password for the remote operation
   * @param role        The role of the user: SYSDBA or NORMAL
   * @param force       Force flag passed to the state script
   * @param srvVersion  The version of srvctl
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult getDatabaseState(String omsHome,
    String dbType, EMDClient emdClient, String oracleHome,
    String localSid, String dbName, String stateMode,
    String runState, String pfile, String spfile, String user,
    String password, String role, boolean force, String srvVersion, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    // Unlike the URL-based overload, this path does not pass dbName and does not apply the RAC
    // rule, and it returns the raw run result without parsing the status.
    result = verifyDBProperties(dbType, emdClient.getEMDUrl(),
      oracleHome, localSid, null, false, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate state scripts
    String scripts = generateStateScripts(omsHome, dbType, oracleHome,
      localSid, dbName, stateMode, runState, pfile, spfile, role,
      force, srvVersion);

    // Run scripts
    return runStateScripts(scripts, emdClient, user, password, locale);
  }

  /**
   *
   * @param omsHome     The OMS home directory
   * @param dbType      The database type
   * @param emdClient   EM's client object
   * @param oracleHome  The Oracle Home of the node
   * @param localSid    The local instance name from which the database state is polled
   * @param dbName      The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param stateMode   The database startup state to execute: open, mount, nomount
   * @param runState    The database run state to execute: open, mount, nomount
   * @param pfile       The parameter file name
   * @param spfile      The server parameter file name
   * @param user        The user name for the remote operation
   * @param password    The password for the remote operation
   * @param role        The role of the user: SYSDBA or NORMAL
   * @param force       Force flag passed to the state script
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult getDatabaseState(String omsHome,
    String dbType, EMDClient emdClient, String oracleHome,
    String localSid, String dbName, String stateMode,
    String runState, String pfile, String spfile, String user,
    String password, String role, boolean force, Locale locale)
  {
    return getDatabaseState(omsHome,
                                   dbType,
                                   emdClient,
                                   oracleHome,
                                   localSid,
                                   dbName,
                                   stateMode,
                                   runState,
                                   pfile,
                                   spfile,
                                   user,
                                   password,
                                   role,
                                   force,
                                   null, locale);
  }

  /**
   *
   * @param omsHome     The OMS home directory
   * @param dbType      The database type
   * @param emdUrl      EM's url
   * @param oracleHome  The Oracle Home of the node
   * @param localSid    The local instance name on which the SQL is executed
   * @param dbName      The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param dbUser      The database user used for the SQL connection
   * @param dbPassword  The database user's password
   * @param role        The role of the user: SYSDBA or NORMAL
   * @param user        The user name for the remote operation
   * @param password    The password for the remote operation
   * @param force       Force flag passed to the script
   * @param sqlCmds     An array of SQL statements to be executed
   * @param locale      The locale
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult executeDatabaseSQL(String omsHome,
    String dbType, String emdUrl, String oracleHome, String localSid,
    String dbName, String dbUser, String dbPassword, String role,
    String user, String password, boolean force, String[] sqlCmds, Locale locale)
  {
    // Validate the database properties
    DBStateResult result = new DBStateResult();
    result = verifyDBProperties(dbType, emdUrl, oracleHome, localSid,
      null, false, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate SQL scripts
    String scripts = createCommonScripts(dbType, omsHome);
    scripts = appendDatabaseSQLScripts(scripts, dbType, oracleHome,
      localSid, dbName, dbUser, dbPassword, role, force, sqlCmds);
    scripts = appendGlobalFooterScripts(scripts, dbType);

    // Run scripts
    return runStateScripts(scripts, emdUrl, user, password, locale);
  }

  /**
   * Execute SQL on the database, taking its properties from the
   * connection.
   */
  public static DBStateResult executeDatabaseSQL(Connection conn,
    String omsHome, String dbTarget, String dbType, String dbName,
    String dbUser, String dbPassword, String user, String password,
    boolean force, String[] sqlCmds, Locale locale)
  {
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    // The role comes from dbProps[4], the slot the other overloads use as spfile, while the
    // caller's dbName is kept.
    return executeDatabaseSQL(omsHome, dbType,
                                     dbProps[3],
                                     dbProps[2],
                                     dbProps[0],
                                     dbName, dbUser, dbPassword,
                                     dbProps[4],
                                     user, password, force, sqlCmds,
                                     locale);
  }

  /**
   * Execute SQL on the database, taking the EMD url from the
   * connection.
   *
   * @param conn        The connection used to look up the EMD url
   * @param omsHome     The OMS home directory
   * @param dbTarget    The database target
   * @param dbType      The database type
   * @param oracleHome  The Oracle Home of the node
   * @param localSid    The local instance name on which the SQL is executed
   * @param dbName      The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param dbUser      The database user used for the SQL connection
   * @param dbPassword  The database user's password
   * @param role        The role of the user: SYSDBA or NORMAL
   * @param user        The user name for the remote operation
   * @param password    The password for the remote operation
   * @param force       Force flag passed to the script
   * @param sqlCmds     SQL commands to be executed
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult executeDatabaseSQL(Connection conn,
    String omsHome, String dbTarget, String dbType, String oracleHome,
    String localSid, String dbName, String dbUser, String dbPassword,
    String role, String user, String password, boolean force,
    String[] sqlCmds, Locale locale)
  {
    String[] dbProps = DBVerify.getDBProperties(conn, null, dbTarget,
      dbType);
    return executeDatabaseSQL(omsHome, dbType,
                                     dbProps[3],
                                     oracleHome, localSid, dbName,
                                     dbUser, dbPassword, role,
                                     user, password, force, sqlCmds,
                                     locale);
  }

  /**
   *
   * @param omsHome     The OMS home directory
   * @param dbType      The database type
   * @param emdUrl      EM's url
   * @param oracleHome  The Oracle Home of the node
   * @param user        The user name for the remote operation
   * @param password    The password for the remote operation
   * @return Contains the outcome of invoking the operation, if successful or not etc.
   *
   */
  public static DBStateResult getSRVCTLVersion(String omsHome,
    String dbType, String emdUrl, String oracleHome, String user,
    String password, Locale locale)
  {
    DBStateResult result = new DBStateResult();
    // No SID is needed to query the srvctl version, so the overload that skips the SID check is
    // used.
    result = verifyDBProperties(dbType, emdUrl, oracleHome, null, false, locale);
    if (result.hasErr())
    {
      return result;
    }

    // Generate version scripts
    String scripts = createCommonScripts(dbType, omsHome);
    // user and password are not written into the script; only the Oracle Home is passed to
    // get_srvctl_version.
    scripts = appendVersionScripts(scripts, oracleHome, user, password);
    scripts = appendGlobalFooterScripts(scripts, dbType);

    result = runStateScripts(scripts, emdUrl, user, password, locale);

    // Process results
    result.parseSRVCTLVersion();

    return result;
  }

  /**
   *  Generate the Perl script to execute the database startup command.
   *
   * @param  scripts           The scripts to append to
   * @param  dbType            The database type
   * @param  oracleHome        The Oracle Home
   * @param  localSid          The local instance name of the node which the database should be mounted or opened first
   * @param  dbName            The database name of the database. This is applicable to a RAC database only
   * @param  startupMode       The startup mode, open, mount, nomount
   * @param  openMode          The open state, read write, read only
   * @param  pfile             The parameter file name
   * @param  spfile            The server parameter file name
   * @param  role              The role of the user: SYSDBA or NORMAL
   * @param  force             Force the startup using shutdown abort
   * @param  connectString     The connect string to the parallel startup specified database
   * @param  postStartupSql    An array of SQL statements to be executed after the startup of the database
   * @param  startupLogFile    Variable to hold the log file name to which startup scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param  restrict          To startup database in restrict mode
   * @param  reset             To startup database with resetting the logs
   * @return                   The Perl script to execute the database startup command
   */
  public static String appendDatabaseStartupScripts(String scripts,
    String dbType, String oracleHome, String localSid, String dbName,
    String startupMode, String openMode, String pfile, String spfile,
    String role, boolean force, String connectString,
    String[] postStartupSql, String startupLogFile, boolean restrict,
    boolean reset)
  {
    StringBuffer perlScripts = new StringBuffer(scripts);

    // The array is always declared, so the call below compiles even when postStartupSql is null or
    // empty.
    perlScripts.append("my @postStartupSQL;\n");

    if (postStartupSql != null)
    {
      for (int i = 0; i < postStartupSql.length; i++)
      {
        perlScripts.append("push(@postStartupSQL, ").append(dq(
          postStartupSql[i])).append(");\n");
      }
    }

    // Startup the database mounted on the local instance
    perlScripts.append("my $errCode=&startup_db(").append(dq(dbType))
      .append(",").append(sq(oracleHome)).append(",").append(dq(
      localSid)).append(",").append(dq(dbName)).append(",").append(dq(
      startupMode)).append(",").append(dq(openMode)).append(",").append(dq(
      pfile)).append(",").append(dq(spfile)).append(",").append(
      dq(role)).append(",").append(convBool(force)).append(",").append(
      dq(connectString)).append(",").append(dq(startupLogFile)).append(
      ",").append(convBool(restrict)).append(",").append(dq("")).append(
      ",").append(convBool(reset)).append(",").append("@postStartupSQL")
      .append(");\n");

    return perlScripts.toString();
  }

  /**
   *  Generate the Perl script to execute the database startup command.
   *
   * @param  omsHome           The OMS home directory
   * @param  dbType            The database type
   * @param  oracleHome        The Oracle Home
   * @param  localSid          The local instance name of the node which the database should be mounted or opened first
   * @param  dbName            The database name of the database. This is applicable to a RAC database only
   * @param  startupMode       The startup mode, open, mount, nomount
   * @param  openMode          The open state, read write, read only
   * @param  pfile             The parameter file name
   * @param  spfile            The server parameter file name
   * @param  role              The role of the user: SYSDBA or NORMAL
   * @param  force             Force the startup using shutdown abort
   * @param  connectString     The connect string to the parallel startup specified database
   * @param  postStartupSql    An array of SQL statements to be executed after the startup of the database
   * @param  startupLogFile    Variable to hold the log file name to which startup scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param  restrict          To startup database in restrict mode
   * @param  reset             To startup database with resetting the logs
   * @return                   The Perl script to execute the database startup command
   */
  public static String generateStartupScripts(String omsHome,
    String dbType, String oracleHome, String localSid, String dbName,
    String startupMode, String openMode, String pfile, String spfile,
    String role, boolean force, String connectString,
    String[] postStartupSql, String startupLogFile, boolean restrict,
    boolean reset)
  {

    String scripts = createCommonScripts(dbType, omsHome);

    // Startup the database on this instance
    scripts = appendDatabaseStartupScripts(scripts, dbType, oracleHome,
      localSid, dbName, startupMode, openMode, pfile, spfile, role,
      force, connectString, postStartupSql, startupLogFile, restrict,
      reset);

    scripts = appendGlobalFooterScripts(scripts, dbType);

    return scripts;
  }

  /**
   *  Generate the Perl script to execute the database shutdown command.
   *
   * @param  scripts            The scripts to append to
   * @param  dbType             The database type
   * @param  oracleHome         The Oracle Home
   * @param  localSid           The local instance name of the node on which the database is to be shutdown
   * @param  dbName             The database name
   * @param  shutdownMode       The shutdown mode, normal, immediate, transactional, abort
   * @param  dbMode             The database mode, open, mount, nomount
   * @param  pfile              The parameter file name
   * @param  spfile             The server parameter file name
   * @param  role               The role of the user: SYSDBA or NORMAL
   * @param  force              Force the startup using shutdown abort first
   * @param  connectString      The connect string to the parallel startup
   * @param  preShutdownSql     An array of SQL statements to be executed before shutdown
   * @param  restrict           Restrict flag passed to the shutdown script
   * @param  ignoreShutdownError Ignore shutdown error or not
   * @return                    The Perl script to execute the database shutdown command
   */
  public static String appendDatabaseShutdownScripts(String scripts,
    String dbType, String oracleHome, String localSid, String dbName,
    String shutdownMode, String dbMode, String pfile, String spfile,
    String role, boolean force,
    String connectString, String[] preShutdownSql, boolean restrict,
    boolean ignoreShutdownError)
  {
    StringBuffer perlScripts = new StringBuffer(scripts);

    // Declare the list of SQL statements to run before the shutdown
    perlScripts.append("my @preShutdownSQL;\n");

    if (preShutdownSql != null)
    {
      for (int i = 0; i < preShutdownSql.length; i++)
      {
        perlScripts.append("push(@preShutdownSQL, ").append(dq(
          preShutdownSql[i])).append(");\n");
      }
    }

    if (!ignoreShutdownError)
    {
      // The assignment must come before the shutdown_db call so that the procedure sees the value
      // when it runs.
      perlScripts.append("$IGNORE_SQL_SHUTDOWN_ERROR = 0;\n");
    }

    // Shutdown the database on this instance
    perlScripts.append("my $errCode=&shutdown_db(").append(dq(dbType))
      .append(",").append(sq(oracleHome)).append(",").append(dq(
      localSid)).append(",").append(dq(dbName)).append(",").append(dq(
      shutdownMode)).append(",").append(dq(dbMode)).append(",").append(dq(
      pfile)).append(",").append(dq(spfile)).append(",")
      .append(dq(role)).append(",").append(convBool(force)).append(",")
      .append(dq(connectString)).append(",").append(convBool(restrict))
      .append(",").append(dq("")).append(",").append("@preShutdownSQL")
      .append(");\n");

    return perlScripts.toString();
  }

  /**
   *  Generate the Perl scripts to execute the database restart.
   *
   * @param  scripts            The scripts to append to
   * @param  dbType             The database type
   * @param  oracleHome         The Oracle Home
   * @param  localSid           The local instance name of the node which the database is running
   * @param  dbName             The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param  oldShutdownMode    The shutdown mode
   * @param  newStartupMode     The startup mode
   * @param  pfile              The parameter file name
   * @param  spfile             The server parameter file name
   * @param  role               The role of the user: SYSDBA or NORMAL
   * @param  force              Force the startup using shutdown abort also do force shutdown if failed to shutdown
   * @param  connectString      The connect string to the parallel startup specified database
   * @param  preShutdownSql     An array of SQL statements to be executed before the shutdown of the database
   * @param  startupLogFile     Variable to hold the log file name to which restart scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param  postStartupSql     An array of SQL statements to be executed after the startup of the database
   * @param  extraParams        Extra parameter passed to the restart script
   * @param  restrict           To startup database in restrict mode
   * @param  reset              To startup database with resetting the logs
   * @param  ignoreShutdownError Ignore shutdown error or not
   * @return                    The Perl script to execute the database restart command
   */
  public static String appendDatabaseRestartScripts(String scripts,
    String dbType, String oracleHome, String localSid, String dbName,
    String oldShutdownMode, String newStartupMode, String pfile,
    String spfile, String role, boolean force,
    String connectString, String[] preShutdownSql,
    String startupLogFile, String[] postStartupSql, String extraParams,
    boolean restrict, boolean reset, boolean ignoreShutdownError)
  {
    StringBuffer perlScripts = new StringBuffer(scripts);

    // Declare the list of SQL statements to run before the shutdown
    perlScripts.append("my @preShutdownSQL;\n");

    if (preShutdownSql != null)
    {
      for (int i = 0; i < preShutdownSql.length; i++)
      {
        perlScripts.append("push(@preShutdownSQL, ").append(dq(
          preShutdownSql[i])).append(");\n");
      }
    }

    // The array is declared even when there are no post-startup statements, since restart_db
    // always receives a reference to it.
    perlScripts.append("my @postStartupSQL;\n");

    if (postStartupSql != null)
    {
      for (int i = 0; i < postStartupSql.length; i++)
      {
        perlScripts.append("push(@postStartupSQL, ").append(dq(
          postStartupSql[i])).append(");\n");
      }
    }

    // The script sets this variable only to turn error ignoring off; when errors are to be
    // ignored, the default from the dbstate Perl file is left in place.
    if (!ignoreShutdownError)
    {
      perlScripts.append("$IGNORE_SQL_SHUTDOWN_ERROR = 0;\n");
    }

    // Restart the database on this instance
    perlScripts.append("my $errCode=&restart_db(").append(dq(dbType))
      .append(",").append(sq(oracleHome)).append(",").append(dq(
      localSid)).append(",").append(dq(dbName)).append(",").append(dq(
      oldShutdownMode)).append(",").append(dq(newStartupMode)).append(",")
      .append(dq(pfile)).append(",").append(dq(spfile)).append(",")
      .append(dq(role)).append(",").append(convBool(force))
      .append(",").append(dq(connectString)).append(",").append(
      "\\@preShutdownSQL").append(",").append(dq(startupLogFile)).append(
      ",").append("\\@postStartupSQL").append(",").append(dq(extraParams))
      .append(",").append(convBool(restrict)).append(",").append(
      convBool(reset)).append(");\n");

    return perlScripts.toString();
  }

  /**
   *  Generate the Perl scripts to execute the database restart.
   *
   * @param  omsHome            The OMS home directory
   * @param  dbType             The database type
   * @param  oracleHome         The Oracle Home
   * @param  localSid           The local instance name of the node which the database is running
   * @param  dbName             The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param  oldShutdownMode    The shutdown mode
   * @param  newStartupMode     The startup mode
   * @param  pfile              The parameter file name
   * @param  spfile             The server parameter file name
   * @param  role               The role
   * @param  force              Force the shutdown using shutdown abort
   * @param  connectString      The connect string to the parallel startup specified database
   * @param  preShutdownSql     An array of SQL statements to be executed before
   *                            the shutdown of the database
   * @param  startupLogFile     Variable to hold the log file name to which restart scripts and output will be appended (in OMS host). This is applicable for RAC database only
   * @param  postStartupSql     An array of SQL statements to be executed after
   *                            the startup of the database
   * @param  extraParams        Extra parameter passed to the restart script
   * @param  restrict           To startup database in restrict mode
   * @param  reset              To startup database with resetting the logs
   * @param  ignoreShutdownError Ignore shutdown error or not
   * @return                    The Perl script to execute the database restart
   *                            command
   */
  public static String generateRestartScripts(String omsHome,
    String dbType, String oracleHome, String localSid, String dbName,
    String oldShutdownMode, String newStartupMode, String pfile,
    String spfile, String role, boolean force, String connectString,
    String[] preShutdownSql, String startupLogFile,
    String[] postStartupSql, String extraParams, boolean restrict,
    boolean reset, boolean ignoreShutdownError)
  {

    String scripts = createCommonScripts(dbType, omsHome);

    // Restart the database on this instance
    scripts = appendDatabaseRestartScripts(scripts, dbType, oracleHome,
      localSid, dbName, oldShutdownMode, newStartupMode, pfile,
      spfile, role, force, connectString, preShutdownSql, startupLogFile,
      postStartupSql, extraParams, restrict, reset,
      ignoreShutdownError);

    scripts = appendGlobalFooterScripts(scripts, dbType);

    return scripts;
  }

  /**
   * Generate the Perl script to poll the database state.
   *
   * @param  scripts        The scripts to append to
   * @param  dbType         The database type
   * @param  oracleHome     The Oracle Home
   * @param  localSid       The local instance name from which the database state is polled
   * @param  dbName         The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param  stateMode      The database startup state to execute: open, mount, nomount
   * @param  runState       The database run state to execute: open, mount, nomount
   * @param  pfile          The parameter file name
   * @param  spfile         The server parameter file name
   * @param  role           The role of the user: SYSDBA or NORMAL
   * @param  force          Force flag passed to the state script
   * @return                The Perl script to poll the database state
   */
  public static String appendDatabaseStateScripts(String scripts,
    String dbType, String oracleHome, String localSid, String dbName,
    String stateMode, String runState, String pfile, String spfile,
    String role, boolean force)
  {
    StringBuffer perlScripts = new StringBuffer(scripts);

    // Poll the database state
    perlScripts.append("my ($errCode, $dbState)=&get_db_state(").append(
      dq(dbType)).append(",").append(sq(oracleHome)).append(",").append(
      dq(localSid)).append(",").append(dq(dbName)).append(",").append(dq(
      stateMode)).append(",").append(dq(runState)).append(",").append(dq(
      pfile)).append(",").append(dq(spfile)).append(",").append(
      dq(role)).append(",").append(convBool(force)).append(");\n");
    // The state is printed only on success, because parseDBStatus reads it from the remote output.
    perlScripts.append(
      "if ($errCode == $DBSTATE_SUCCESS_CODE){print($dbState);}\n");

    return perlScripts.toString();
  }

  /**
   * Generate the Perl script to poll the database state.
   *
   * @param  omsHome        The OMS home directory
   * @param  dbType         The database type
   * @param  oracleHome     The Oracle Home
   * @param  localSid       The local instance name from which the database state is polled
   * @param  dbName         The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param  stateMode      The database startup state to execute: open, mount, nomount
   * @param  runState       The database run state to execute: open, mount, nomount
   * @param  pfile          The parameter file name
   * @param  spfile         The server parameter file name
   * @param  role           The role of the user: SYSDBA or NORMAL
   * @param  force          Force flag passed to the state script
   * @param  srvVersion     The version of srvctl
   * @return                The Perl script to poll the database state
   */
  public static String generateStateScripts(String omsHome,
    String dbType, String oracleHome, String localSid, String dbName,
    String stateMode, String runState, String pfile, String spfile,
    String role, boolean force, String srvVersion)
  {

    String scripts = createCommonScripts(dbType, omsHome, srvVersion);
    scripts = appendDatabaseStateScripts(scripts, dbType, oracleHome,
      localSid, dbName, stateMode, runState, pfile, spfile, role,
      force);
    scripts = appendGlobalFooterScripts(scripts, dbType);

    return scripts;
  }

  /**
   *  Generate the Perl script to execute SQL
   *
   * @param  scripts        The scripts to append to
   * @param  dbType         The database type
   * @param  oracleHome     The Oracle Home
   * @param  localSid       The local instance name on which the SQL is executed
   * @param  dbName         The database name of the database with multiple instances running. This is applicable to a RAC database only
   * @param  user           The database user used for the SQL connection
   * @param  password       The database user's password
   * @param  role           The role of the user: SYSDBA or NORMAL
   * @param  force          Force flag passed to the script
   * @param  sqlCmds        SQL commands to be executed
   * @return                The Perl script to execute SQL
   */
  public static String appendDatabaseSQLScripts(String scripts,
    String dbType, String oracleHome, String localSid, String dbName,
    String user, String password, String role, boolean force,
    String[] sqlCmds)
  {
    StringBuffer perlScripts = new StringBuffer(scripts);

    // Connection setup is emitted before the SQL is queued so that set_db_var and $connStr are in
    // place when executeSQLPlus runs.
    String conn = "&set_db_var(" + sq(oracleHome) + "," + dq(
      localSid) + "," + convBool(force) + ");\n" + "my $connStr = " +
      "&constructConnectStr(" + dq(dbName) + "," + dq(user) + "," +
      dq(role) + "," + dq(password) + ");\n";

    perlScripts.append(conn);

    // With null or empty sqlCmds, executeSQLPlus is still called, with nothing pushed in this
    // script.
    if (sqlCmds != null)
    {
      for (int i = 0; i < sqlCmds.length; i++)
      {
        // Unlike the startup and shutdown SQL lists, these statements are single-quoted, so dollar
        // signs and at signs in the SQL reach the script literally.
        perlScripts.append(
          "push(@SQLCMDS, " + sq(sqlCmds[i]) + ");\n");
      }
    }

    perlScripts.append("my $errCode=&executeSQLPlus($connStr);\n");

    return perlScripts.toString();
  }

  /**
   *  Generate the Perl script to get srvctl version
   *
   * @return                The Perl script that can run srvctl for the given version and return its output.
   */
  public static String appendVersionScripts(String scripts,
    String oracleHome, String user, String password)
  {
    StringBuffer perlScripts = new StringBuffer(scripts);

    perlScripts.append("my $errCode=&get_srvctl_version(").append(sq(
      oracleHome)).append(");\n");

    return perlScripts.toString();
  }

  /**
   * Create the common scripts needed.
   */
  public static String createCommonScripts(String dbType,
    String omsHome)
  {
    StringBuffer scripts = new StringBuffer();

    // Read the Perl script with procedures to manage database state
    String dbStatePlPath = getOMSDBStatePerlPath(omsHome);

    try
    {
      // The contents of the dbstate Perl file are placed first because every appended call
      // (startup_db, shutdown_db, get_db_state and so on) is defined there.
      scripts.append(DBVerify.getFileContent(dbStatePlPath));
    }
    catch (IOException ioe)
    {
      // The failure is only logged; the script is still built without the procedure definitions,
      // so the remote run fails later instead of here.
      m_log.error("Could not locate dbstate perl file");
    }

    if (dbType.equalsIgnoreCase("rac_database"))
    {
      // For RAC databases these environment variables are removed from the Perl process
      // environment before any procedure runs, so the remote commands it starts do not inherit
      // them.
      scripts.append("delete $ENV{JAVA_HOME};\n");
      scripts.append("delete $ENV{LD_LIBRARY_PATH};\n");
    }

    return scripts.toString();
  }

  /**
   * Create the common scripts needed.
   */
  public static String createCommonScripts(String dbType,
    String omsHome, String srvVersion)
  {
    StringBuffer scripts = new StringBuffer(createCommonScripts(dbType,
      omsHome));

    // Save the current directory
    // and set the current directory to the home of the version of
    // srvctl to be used

    if ((null != srvVersion) && dbType.equalsIgnoreCase(
      "rac_database"))
    {
      // Set srvctl's version
      scripts.append("$srvctlVers = ").append(srvVersion).append(";\n");
      // Changing the working directory is recorded in $orgCWD so that appendGlobalFooterScripts
      // can restore it before exit.
      scripts.append("$orgCWD = changeCWDForSrvctlIfNecessary" +
                     "($ENV{ORACLE_HOME}, $srvctlVers);\n");
    }

    return scripts.toString();
  }

  /**
   * Append global footer scripts.
   */
  public static String appendGlobalFooterScripts(String scripts,
    String dbType)
  {
    StringBuffer perlScripts = new StringBuffer(scripts);

    if (dbType.equalsIgnoreCase("rac_database"))
    {
      // $orgCWD is assigned only by createCommonScripts with a srvctl version on a RAC database;
      // otherwise it keeps whatever value the dbstate Perl file gives it, and the chdir is skipped
      // when it is empty.
      perlScripts.append("if ($orgCWD ne \"\")\n");
      perlScripts.append("{\n");
      perlScripts.append("    chdir($orgCWD);\n");
      perlScripts.append("}\n");
    }

    // Every generated script ends here, so each append step must leave a Perl variable $errCode
    // declared; its value becomes the remote exit value that DBStateResult receives.
    perlScripts.append("exit($errCode);");

    return perlScripts.toString();
  }

  /**
   * Run the database state scripts.
   */
  public static DBStateResult runStateScripts(String scripts,
    String emdUrl, String user, String password, Locale locale)
  {
    // Run the scripts
    RemoteOperationResult remOpResult = DBVerify.remoteOp(emdUrl, user,
                password, PERL_CMD, null, scripts, locale, true);

    // Return the result
    return new DBStateResult(remOpResult.getOutput(),
      remOpResult.getExitVal());
  }

  /**
   * Run the database state scripts.
   */
  public static DBStateResult runStateScripts(String scripts,
    EMDClient emdClient, String user, String password, Locale locale)
  {
    // Run the scripts
    RemoteOperationResult remOpResult = DBVerify.remoteOp(emdClient,
                user, password, PERL_CMD, null, scripts, locale, true);

    // Return the result
    return new DBStateResult(remOpResult.getOutput(),
      remOpResult.getExitVal());
  }

  /**
   * Verify the database properties.
   */
  public static DBStateResult verifyDBProperties(String dbType,
    String emdUrl, String oracleHome, String localSid, String dbName,
    boolean verifyDBName, Locale locale)
  {
    // Verify localSid is not null or empty
    if ((localSid == null) || localSid.trim().equals(""))
    {
      // The local SID is checked before the shared checks, so a missing SID is reported even when
      // the URL and Oracle Home are missing too.
      m_log.error(
        "DBStateUtil.verifyDBProperties: localSID was null or empty.");
      // The exit value -1 cannot come from a script run; together with INVALID_PROP_ERROR it tells
      // the caller that nothing was sent to the agent.
      return new DBStateResult(DBVerify.getMessage(locale,
        "ERR_NO_LOCALSID"), -1,
        INVALID_PROP_ERROR);
    }

    return verifyDBProperties(dbType, emdUrl, oracleHome, dbName,
      verifyDBName, locale);
  }

  /**
   * Verify the database properties.
   */
  public static DBStateResult verifyDBProperties(String dbType,
    String emdUrl, String oracleHome, String dbName,
    boolean verifyDBName, Locale locale)
  {
    // Check if emdURL is null
    if ((emdUrl == null) || emdUrl.trim().equals(""))
    {
      m_log.error(
        "DBStateUtil.verifyDBProperties: EMD URL was null or empty.");
      return new DBStateResult(DBVerify.getMessage(locale, "ERR_NOURL"),
        -1, INVALID_PROP_ERROR);
    }

    // Check if Oracle Home is null
    if ((oracleHome == null) || oracleHome.trim().equals(""))
    {
      m_log.error(
        "DBStateUtil.verifyDBProperties: ORACLE_HOME was null or empty.");
      return new DBStateResult(DBVerify.getMessage(locale, "ERR_NO_OH"),
        -1, INVALID_PROP_ERROR);
    }

    // For rac databases, verify dbName is not null only when it is asked to
    if (dbType.equalsIgnoreCase("rac_database") && verifyDBName)
    {
      if ((dbName == null) || dbName.trim().equals(""))
      {
        m_log.error(
          "DBStateUtil.verifyDBProperties: dbName was null or empty.");
        return new DBStateResult(DBVerify.getMessage(locale, "ERR_NO_DBNAME"),
          -1, INVALID_PROP_ERROR);
      }
    }

    // An empty output with exit value 0 marks the properties as valid; callers test only hasErr.
    return new DBStateResult("", 0);
  }

  /**
   * Return the OMS Perl interpreter path.
   */
  public static String getDBStatePerlPath(PageInfo pi)
  {
    return DBVerify.getOMSPerlPath(pi, null);
  }

  /**
   * Return the ha_dbstate_o.pl path.
   */
  public static String getOMSDBStatePerlPath(String omsHome)
  {
    String dbStatePlPath = "";

    // A null OMS home gives an empty path, which is then passed to DBVerify.getFileContent.
    if (omsHome == null)
    {
      return (dbStatePlPath);
    }

    // The path is built with the platform separator of the JVM running this code, so the OMS home
    // must be a path on that host.
    dbStatePlPath = omsHome + System.getProperty("file.separator") +
                    DBSTATE_PL;

    if (m_log.isDebugEnabled())
    {
      m_log.debug(
        "DBStateUtil.getOMSPerlDBStatePath() dbstate_pl_path = " +
        dbStatePlPath);
    }

    return (dbStatePlPath);
  }

  /**
   * Return the escaped double quote for Perl scripting.
   */
  public static String escdq(String data)
  {
    if (data == null)
    {
      data = "";
    }

    // No escaping is applied to the data, so a backslash, dollar sign, at sign or quote inside it
    // reaches the generated script unchanged; use dq or dqescdq when the value can carry those
    // characters.
    return "\\\"" + data + "\\\"";
  }

  /**
   * Return the double quote for Perl scripting.
   */
  public static String dq(String data)
  {
    if (data == null)
    {
      data = "";
    }

    return ("\"" + escapePerlDoubleQuoted(data) + "\"");
  }

  /**
   * Return the double quoted escaped double quote for Perl scripting.
   */
  public static String dqescdq(String data)
  {
    if (data == null)
    {
      data = "";
    }

    // The outer quotes delimit a Perl string whose content is itself wrapped in escaped quotes, so
    // the script sees the value surrounded by literal double quotes, e.g. "\"abc\"".
    return "\"\\\"" + escapePerlDoubleQuoted(data) + "\\\"\"";
  }

  /**
   * Return the single quote for Perl scripting.
   */
  public static String sq(String data)
  {
    if (data == null)
    {
      data = "";
    }

    // The q'' form is used so that a value such as an Oracle Home path with dollar signs or at
    // signs is not interpolated by Perl.
    return ("q'" + escapePerlSingleQuoted(data) + "'");
  }

  /**
   * Escape the characters that are special inside a Perl double quoted
   * string literal.
   */
  private static String escapePerlDoubleQuoted(String data)
  {
    StringBuffer sb = new StringBuffer(data.length());
    for (int i = 0; i < data.length(); i++)
    {
      char c = data.charAt(i);
      // Backslash, double quote, dollar sign and at sign are the characters Perl treats specially
      // inside "..."; escaping all four keeps the value literal instead of letting it end the
      // string or interpolate a variable or array. For example, pa$s"w becomes pa\$s\"w.
      if ((c == '\\') || (c == '"') || (c == '$') || (c == '@'))
      {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Escape the characters that are special inside a Perl q'' string
   * literal.
   */
  private static String escapePerlSingleQuoted(String data)
  {
    StringBuffer sb = new StringBuffer(data.length());
    for (int i = 0; i < data.length(); i++)
    {
      char c = data.charAt(i);
      // Inside q'...' only the backslash and the single quote matter, so only these two are
      // escaped. For example, C:\it's becomes C:\\it\'s.
      if ((c == '\\') || (c == '\''))
      {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Return the boolean value for Perl scripting: 0 or 1.
   * @param b Boolean value
   * @return 1 for true and 0 for false
   */
  public static int convBool(boolean b)
  {
    return ((b) ? 1 : 0);
  }

  /**
   * Return a string with double quoted items from an array separated
   * with the delimiter.
   * @param list  the list of items to flatten into a string form
   * @param delim the delimiter
   * @return the flat string with double quoted items from the array
   *         separated with the delimiter
   */
  public static String createFlatList(String[] list, String delim)
  {
    StringBuffer sb = new StringBuffer();

    // A null or empty list yields an empty string rather than a pair of quotes.
    if ((list != null) && (list.length > 0))
    {
      // Every item except the last is followed by the delimiter, so no trailing delimiter is
      // produced; with items a and b and delimiter "," the result is "a","b".
      for (int i = 0; i < (list.length-1) ; i++)
      {
        sb.append(dq(list[i]) + delim);
      }

      sb.append(dq(list[list.length-1]));
    }

    return (sb.toString());
  }
}
