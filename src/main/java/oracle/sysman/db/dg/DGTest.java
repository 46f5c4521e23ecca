/*
 * Command-line harness that drives Data Guard remote operations against one database target
 * through a repository connection. main configures logging from ORACLE_HOME, checks the argument
 * count and calls init, which reads positional arguments, opens the repository connection and
 * fills the OS and database credential arrays. runTest either removes the target, or looks it up,
 * checks its agent, runs a status query and a restart with open, then refreshes the target's
 * properties and metrics. Both paths close the repository connection when they finish.
 */
package oracle.sysman.db.dg;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.db.dg.util.RACServices;
import oracle.sysman.db.dg.util.RemoteCtrl;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.PropertyConfigurator;

public class DGTest
{
  private static String CHECK_STATUS_SQL = "select instance_name,status,host_name,version from v$instance";
  private static String OPEN_SQL = "alter database open";
  OracleConnection repSess = null;
  /**
   * Four-slot arrays; init fills the first two OS entries (user, password) and all four database
   * entries.
   */
  String osCreds[];
  String dbCreds[];
  public ResourceBundle bundle = null;


  String targetSYSPWD;
  String function;
  String targetType;
  String repHost;
  String repPort;
  String repSid;
  String targetName;
  String targetSID;
  String targetHost;
  String repUsername;
  String repPassword;
  String hostUsername;
  String hostPassword;

  public static void log( String msg)
  {
    System.out.println(msg);
  }
  
  public void removeTarget()
  {
    try
    {
      log("DGTest.runTest removing target " + targetName + ", " + targetType);
      StandbyTargetService.removeTarget(repSess, targetName, targetType);
    }
    catch (Exception e)
    {
      log("DGTest: Exception "+e);      
    }
    finally
    {
      JDBCUtil.close(repSess);
    }
    
  }
    
  public void runTest()
  {
    // "remove" skips all remote work; every other function value runs the test sequence.
    if(function.equals("remove"))
    {
      removeTarget();
      return;
    }
    try
    {
      log("DGTest.runTest getting target info.");
      StandbyTargetInfo m_DBTargetInfo = StandbyTargetService.getDBTargetInfo( repSess, targetHost, targetSID, 
                                                                      "oracle_database", null  );
      if(   m_DBTargetInfo == null   )
      {
        log("DGTest.runTest cannot find discovered targets... Check both host ("+
            targetHost + ") and target("+targetName+")");
        return;
      }
      // ORACLE_HOME is read as a Java system property, not an environment variable, so it must be
      // passed with -D; a missing value makes this path start with "null".
      String perlRootDir = System.getProperty("ORACLE_HOME") +
                                 "/emdb/sysman/webapps/em/WEB-INF/perl";
      if(!RACServices.getEMDFromRep(repSess,targetName,targetType).pingStatus) 
      {
        log("DGTest.runTest agent is not available - EXITING");
        return;
      }
      log("DGTest.runTest agent is running.");
      // Switches the Data Guard mode flag staticReg on before the remote calls.
      StandbyUtil.setDGMode("staticReg", true);
      log("DGTest.runTest running remote operation (select)");
      RemoteCtrl.runRemoteDBOp(repSess, m_DBTargetInfo, 
                                osCreds,dbCreds,
                             CHECK_STATUS_SQL,true, // Use global db creds 
                                bundle, perlRootDir );
      log("DGTest.runTest running remote operation (bounceDB+open)");
      String[] sqlCommands = new String[1];
      sqlCommands[0] = OPEN_SQL;
      RemoteCtrl.bounceDB(repSess, 
        true, // Use global db creds
        m_DBTargetInfo, 
        osCreds,
        dbCreds,
        null, 
        sqlCommands, null, 
        null, bundle, perlRootDir);
      
      // When the repository SID equals the target SID, the bounced database may be the repository
      // itself, so the old session is closed and a new one is opened before the repository updates
      // below.
      if(repSid.equals(targetSID))
      {
        JDBCUtil.close(repSess);
        repSess = getRepos();
      }

      log("DGTest.runTest updating dynamic properties...");
      StandbyTargetService.updateDynamicPropertiesEx(repSess, targetName, targetType, bundle);
                                
      StandbyTargetService.clearMetrics(repSess, targetName
                                        , targetType, true, "DGTest",bundle);
      StandbyTargetService.clearMetricErrors(repSess,targetName,
        targetType);
      StandbyTargetService.reevaluateMetric(repSess,"dataguard",targetName,targetType);
        
      log("DGTest.runTest completed");

     }
     catch (Exception e)
     {
        // On failure, the ORACLE_HOME value and the parameters are logged, with passwords masked
        // by dumpParams.
        log("DGTest: Exception "+e);
        log("DGTest: ORACLE_HOME="+System.getProperty("ORACLE_HOME"));
        dumpParams();
     }
     finally
     {
      JDBCUtil.close(repSess);
     }
  }

  /**
   * Builds a thin-driver URL of the form host:port:SID; on failure it logs and returns null,
   * leaving repSess null.
   */
  public OracleConnection getRepos()
  {
    try
    {
      String repURL = "jdbc:oracle:thin:@"+repHost+":"+repPort+":"+repSid;
      return (OracleConnection) ConnectionHelper.getConnection(repURL,repUsername,repPassword);      
    }
    catch(Exception e)
    {
      log("DGTest: Exception "+e);
      return null;
    }
  }

  public void dumpParams()
  {
        log("Function: "+function+", repos="+repHost+":"+repPort+":"+repSid);
        log("targetName: "+targetName+", type="+targetType
          +" targetSID="+targetSID
         +" targetHost="+targetHost
          +" targetSYSPWD=****"
        );
        log("repUser="+repUsername
         +" repPass=****"
         +" hostUser="+hostUsername
         +" hostpassword=****"
        );
  }
  /**
   * Expects at least twelve arguments in the fixed order shown by main's usage text. A thirteenth,
   * when present, is the SYS password; otherwise targetSYSPWD stays null, and so does dbCreds[1].
   */
  public void init(String[] args)
  {
    bundle = ResourceBundle.getBundle(DGMsg.class.getName(), Locale.getDefault());

    int i = 0;
    function = args[i++];
    repHost = args[i++];
    repPort = args[i++];
    repSid =  args[i++];
    targetName = args[i++];
    targetType = args[i++];
    targetSID = args[i++];
    targetHost = args[i++];
    repUsername = args[i++];
    repPassword = args[i++];
    hostUsername = args[i++];
    hostPassword = args[i++];
    
    if(args.length==13)
    {
        targetSYSPWD = args[i++];
    }
    
    try
    {
      // Loads the JDBC driver class before the first connection is requested.
      Class.forName("oracle.jdbc.driver.OracleDriver");
      log("DGTest.setting connection...");
      repSess = getRepos();
      log("DGTest.setting connection...done");
      osCreds = new String[4];
      osCreds[0] = hostUsername; 
      osCreds[1] = hostPassword; 
      dbCreds = new String[4];
      // Database credentials connect as sys with the SYSDBA role.
      dbCreds[0] = "sys";
      dbCreds[1] = targetSYSPWD;
      dbCreds[2] = "SYSDBA";
      dbCreds[3] = "";
    }
    catch (Exception e)
    {
        log("DGTest: Exception "+e);
    }
  }

  static public void main(String args[])
  {
    PropertyConfigurator.configure(
       System.getProperty("ORACLE_HOME")+"/sysman/config/emomslogging.properties");
    StandbyUtil.logger.info("DGTest starting... *********** " );
    StandbyUtil.logger.info("ORACLE_HOME="+System.getProperty("ORACLE_HOME"));
    log("DGTest starting...");
    // Fewer than twelve arguments prints usage and exits before any connection is made.
    if ((args.length<12))
    {
      System.out.println("DGTest.main(): Usage: runclass em oracle.sysman.db.dg.DGTest <test|remove>"+
                         " <Host> <Port> <SID>  <target> <targetType> <SID> <targetHost> <repUsername> <repPassword>"+
                         " <hostUser> <hostPassword> <dbSYSPWD>"+"\n");
       return;
    }
    
    try
    {
      DGTest dgtest = new DGTest();
      dgtest.init(args);
      dgtest.runTest();
    }
    
    catch(Exception e)
    {
      log("DGTest: main exception "+e);
    }
  }
}
