/*
 * Command-line driver that runs one database state operation (get state, shutdown, startup,
 * restart or SQL execution) against a target registered in the repository, and prints the outcome.
 * main checks the argument count, then init reads the positional arguments into fields and opens
 * the repository connection. runTest then uses that connection to ping the agent, fetch the
 * target's properties and call the matching DBStateUtil method. The connection is state shared
 * between the two calls, so init must run before runTest, and runTest closes it when done.
 */
package oracle.sysman.emo.util;

import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.db.dg.util.RACServices;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.PropertyConfigurator;

/**
 * Test class to exercise DBStateUtil operations
 * from the command line.
 */
public class DBStateTest
{

  /**
   * Opened by init and closed in runTest's finally block; it stays null if init's connect attempt
   * fails.
   */
  Connection repSess   = null;
  public Locale locale;

  String omsPerlPath;
  String function;
  String targetType;
  String repHost;
  String repPort;
  String repSid;
  String targetName;
  String dbUsername;
  String dbPassword;
  String dbRole;
  String repUsername;
  String repPassword;
  String hostUsername;
  String hostPassword;
  /**
   * Set only for rac_database targets given a fourteenth argument; otherwise null is passed
   * through to the shutdown, startup and restart calls.
   */
  String instanceList  = null;


  /**
   * Writes to standard output rather than through log4j, so these messages reach the console
   * whatever the log4j setup.
   */
  public static void log(String objectName)
  {
    System.out.println(objectName);
  }

  /**
   * main routine that excersizes dbstateUtil methods
   */
  public void runTest()
  {
    try
    {
      //make sure agent is running
      if( !RACServices.getEMDFromRep((EMConnection)repSess,
                                 targetName,targetType).pingStatus )
      {
        // Stops before any database operation when the agent does not answer the ping; the finally
        // block still closes the connection.
        log("DBStateTest.runTest agent is not available - EXITING");
        return;
      }
      else
      {
        log("DBStateTest.runTest agent is running.");
        log("DBStateTest.runTest get the db properties");
        String[] dbProperty = DBVerify.getDBProperties(repSess,
                                                  null,
                                                  targetName, targetType);

        // Index meanings as labelled here: 0 SID, 1 DB_NAME, 2 OH, 3 EMD_URL, 4 TNS. The state
        // calls below pass them as 3, 2, 0, 1, then 4 after the role, and execSQL leaves out index
        // 1.
        log("DBStateTest.runTest EMD_URL_PROP="+dbProperty[3]);
        log("DBStateTest.runTest OH_PROP="+dbProperty[2]);
        log("DBStateTest.runTest SID_PROP="+dbProperty[0]);
        log("DBStateTest.runTest DB_NAME_PROP="+dbProperty[1]);
        log("DBStateTest.runTest TNS_PROP="+dbProperty[4]);

        // Left null when function matches none of the five names, which skips the result report at
        // the end.
        DBStateResult dbStateResult = null;
        boolean initFile=true;
        // Function names are matched case-sensitively, so "GetState" falls through to the
        // invalid-function branch.
        if( function.equals("getstate") )
        {
          log("DBStateTest.runTest get the database state");
          dbStateResult = DBStateUtil.getDatabaseState(
                              omsPerlPath,
                              targetType,
                              dbProperty[3], dbProperty[2],
                              dbProperty[0], dbProperty[1],
                              dbUsername, dbPassword,
                              dbRole,
                              dbProperty[4],
                              hostUsername, hostPassword,
                              null,
                              initFile, "10", locale);
        }
        else if( function.equals("shutdown") )
        {
          log("DBStateTest.runTest shutdown the database");
          String shutdownMode=null;
          // The Java literal yields v\$instance, keeping a backslash before each dollar sign in
          // the query text handed to DBStateUtil.
          String preSqlStmt[]={"select status from v\\$instance",
                               "select log_mode from v\\$database"};
          boolean assmStatus = false;
          boolean initParam = true;
          dbStateResult = DBStateUtil.doDatabaseShutdown(
                              omsPerlPath,
                              targetType,
                              dbProperty[3], dbProperty[2],
                              dbProperty[0], dbProperty[1],
                              dbUsername, dbPassword,
                              dbRole,
                              dbProperty[4],
                              hostUsername, hostPassword,
                              instanceList,
                              initParam,
                              shutdownMode, preSqlStmt, assmStatus, true, locale);
        }
        else if( function.equals("startup") )
        {
          log("DBStateTest.runTest startup the database");
          // openMode is "open", and the literal "mount" in the call below sits where restart
          // passes its startupMode.
          String openMode="open";
          boolean assmStatus = false;
          String preSqlStmt[]={"select status from v\\$instance",
                               "select log_mode from v\\$database"};
          dbStateResult = DBStateUtil.doDatabaseStartup(
                          omsPerlPath,
                          targetType,
                          dbProperty[3], dbProperty[2],
                          dbProperty[0], dbProperty[1],
                          dbUsername, dbPassword,
                          dbRole,
                          dbProperty[4],
                          hostUsername, hostPassword,
                          instanceList,
                          initFile, openMode, preSqlStmt, "mount", assmStatus, false, locale);
        }
        else if( function.equals("restart") )
        {
          log("DBStateTest.runTest restart the database");
          String shutdownMode=null;
          String openMode="open";
          String startupMode = "mount";
          boolean assmStatus = false;
          String preSqlStmt[]={"select status from v\\$instance",
                               "select log_mode from v\\$database"};
          dbStateResult = DBStateUtil.doDatabaseRestart(
                          omsPerlPath,
                          targetType,
                          dbProperty[3], dbProperty[2],
                          dbProperty[0], dbProperty[1],
                          dbUsername, dbPassword,
                          dbRole,
                          dbProperty[4],
                          hostUsername, hostPassword,
                          instanceList,
                          initFile, shutdownMode, preSqlStmt, openMode, null,
                          startupMode, true, assmStatus, false, locale);
        }
        else if( function.equals("execSQL") )
        {
            log("DBStateTest.runTest execute SQL");
            String preSqlStmt[]={"select status from v\\$instance",
                                 "select log_mode from v\\$database"};
            // execSQL reuses the two status queries as its statements and takes neither the
            // database name nor an instance list.
            dbStateResult = DBStateUtil.executeDatabaseSQL(
                            omsPerlPath,
                            targetType,
                            dbProperty[3], dbProperty[2],
                            dbProperty[0], dbUsername, dbPassword,
                            dbRole,
                            dbProperty[4],
                            hostUsername, hostPassword,
                            initFile, preSqlStmt, locale);
        }
        else
        {
            log("DBStateTest.runTest invalid function="+function);
        }
        if( dbStateResult != null )
        {

          // hasErr is true for a nonzero exit value or a srvctl parse error; in either case the
          // raw output is printed.
          if( dbStateResult.hasErr() )
          {
            log("DBStateTest.runTest operation failed with the following output\n"+
                dbStateResult.getOutput());
          }
          else
          {
            log("DBStateTest.runTest operation succeeded with the following output\n"+
                dbStateResult.getOutput());
          }
        }
      }
    }

    catch (Exception e)
    {
      // Any exception from the agent check, the property lookup or a DBStateUtil call ends the run
      // here with a single log line.
      log("DBStateTest: Exception " + e);
    }
    finally
    {
      // Closes the repository connection on every path, including the early return when the agent
      // is down.
      JDBCUtil.close(repSess);
    }
  }

  /**
   * Reads the arguments strictly by position. main has already checked that there are at least
   * thirteen, so only the optional instance list needs a length test.
   */
  public void init(String[] args)
  {

    ///////////////////////////////////////////////////////////////////////
    // Build the perl path from the EMDROOT system property
    //////////////////////////////////////////////////////////////////////
    locale = Locale.getDefault();
    omsPerlPath = System.getProperty("EMDROOT")+"/sysman/webapps/em/WEB-INF/perl";
    log("DBStateTest.init omsPerlPath = "+omsPerlPath);

    int argc = 0 ;
    // argc advances after each read, so the order of the reads below must match the usage text
    // printed by main.
    function = args[argc++];
    log("DBStateTest.init function="+function);

    repHost = args[argc++];
    repPort = args[argc++];
    repSid = args[argc++];
    log("DBStateTest.init repHost=" + repHost + " repPort="+repPort +
     " repSid="+repSid);
    repUsername = args[argc++];
    repPassword = args[argc++];
    log("DBStateTest.init repUsername=" + repUsername);
    targetName = args[argc++];
    targetType = args[argc++];
    log("DBStateTest.init targetName=" + targetName + " targetType="
       +targetType );
    dbUsername = args[argc++];

    dbPassword = args[argc++];
    dbRole = args[argc++];
    log("DBStateTest.init dbUsername=" + dbUsername
        +" dbRole="+dbRole);

    hostUsername = args[argc++];
    hostPassword = args[argc++];

    // need to get the instance list
    if (targetType.equalsIgnoreCase("rac_database")
        && args.length > 13)
    {
      // Index 13 is read only for rac_database targets; for other target types a fourteenth
      // argument is ignored.
      instanceList = args[argc++];
      log("DBStateTest: init: instanceList=" +instanceList);
    }

    try
    {
      // Loading the Oracle JDBC driver class registers it with DriverManager before the thin URL
      // is used.
      Class.forName("oracle.jdbc.driver.OracleDriver");
      log("DBStateTest.setting connection...");
      // Thin URL in host:port:SID form; for example, host db1, port 1521 and SID orcl give
      // jdbc:oracle:thin:@db1:1521:orcl.
      repSess = ConnectionHelper.getConnection("jdbc:oracle:thin:@" + repHost + ":" + repPort + ":" + repSid, repUsername, repPassword);
      log("DBStateTest.setting connection...done");
    }
    catch( Exception ex)
    {
      // A failed connection is only logged, so repSess stays null and runTest still runs with it.
      log("DBStateTest: Exception " + ex);
    }
  }

  /**
   * main routine that excersizes dbstateUtil methods
   */
  public static void main(java.lang.String[] args)
  {
    //initialize log4j
    String logFilename = System.getProperty("EMDROOT")+"/sysman/config/emomslogging.properties";
    PropertyConfigurator.configure(logFilename);
    StandbyUtil.logger.info("DBStateTest starting... *********** ");
    log("DBStateTest starting...");

    // Fewer than thirteen arguments prints the usage text and exits before init could index past
    // the array.
    if (args.length < 13)
    {
      System.out.println(
"DBStateTest.main(): Usage: "
+"runclass em oracle.sysman.emo.util.DBStateTest"
+" <getstate|shutdown|startup|restart|execSQL> "
+"<repHost> <repPort> <repSID> <repUsername> <repPassword> "
+"<targetName> <targetType> <dbUsername> <dbPassword> <dbRole> "
+"<hostUser> <hostPassword> [<instanceList>]"+"\n");
        return;
    }

    try
    {
       DBStateTest dbStateTestObj = new DBStateTest();
       dbStateTestObj.init(args);
       dbStateTestObj.runTest();
    }catch (Exception ex)
    {
        log("DBStateTest: main exception " + ex);
    }


  }

}
