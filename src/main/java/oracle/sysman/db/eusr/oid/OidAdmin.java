/*
 * Runs OID start, stop, init and monitor-stop shell scripts on a remote agent, and reads the list
 * of running instances from the agent's metrics. Each public operation first calls getEmdClient,
 * which finds the agent URL and builds a client. As a side effect it loads the target's home, SID,
 * host, port and script path into static fields. The operation then reads those fields to build
 * the script path and argument array. Because the fields are class-wide, the entry points that use
 * them are static synchronized, so one operation's lookup and its use of the results are not
 * interleaved with another's.
 */
package oracle.sysman.db.eusr.oid;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.db.util.EMDLocator;

import org.apache.log4j.Category;

/**
 * Implements OidConstants so the metric names and the remote-operation account can be used without
 * qualification.
 */
public class OidAdmin
  implements OidConstants
{
  /**
   * @param request
   * @param targetName
   * @return EMDClient
   */
  public static synchronized EMDClient  getEmdClient(HttpServletRequest request,
                                 ServletContext servletContext,
                                 String targetName,
                                 String targetType)
  {
    // Resolves the agent URL for this target from the servlet context and request; the URL is
    // logged and handed straight to createRemoteEMDClient.
    String emdUrl=EMDLocator.locateEMD(servletContext, request, targetName, targetType);

    s_log.debug("getEmdClient: emd = "+ emdUrl);

    EMDClient emd = EMDClient.createRemoteEMDClient(emdUrl);
    // The static target fields are refreshed on every client creation, so callers must read
    // oracleHome, ldapDbSid and scriptPath after this call and within the same synchronized
    // operation; when no client is created the fields keep whatever the previous lookup left.
    if (emd != null) {
      setTargetProperties(emd, targetName, targetType);
    }
    return emd;
  }


/**
 * Start or stop an oid java instance
 * @param pageInfo
 * @param stop: true to stop and false to start
 */

  public static synchronized void instanceOperation(PageInfo pageInfo,
                                       String target,
                                       String targetType,
                                       String instNum,
                                       String portNum,
				       boolean stop)
  {
    // The instance number must be all digits in both modes, but the port is checked only when
    // starting, since the stop script takes no port. For example, instNum "2" with stop=true
    // passes even if portNum is null, while portNum "38a" with stop=false returns without
    // contacting the agent.
    if (!isNumber(instNum) || (!stop && !isNumber(portNum))) {
      s_log.debug("instanceOperation: invalid instance or port number");
      return;
    }

    EMDClient emd = getEmdClient(pageInfo.getServletRequest(),
                                 pageInfo.getServletContext(),
                                 target, targetType);
    s_log.debug("instanceOperation: emd = "+ emd);

    if (emd != null) {

      String cmd=null;
      // The script location is the EMDROOT system property, then the target's script path, then a
      // script name; if EMDROOT is unset, StringBuffer appends the text "null".
      String script = (new StringBuffer())
                           .append(System.getProperty("EMDROOT"))
                           .append(scriptPath)
                           .toString();

      String [] argList=null;
      if (stop) {
        //args: <oracleHome>, <ldapDbSid>, <instNum>
        script = (new StringBuffer())
                            .append(script)
                            .append("/stopInstanceOid.sh")
                            .toString();
        // The argument order must match the stop script: home, SID, instance number.
        argList = new String[3];
        argList[0] = oracleHome;
        argList[1] = ldapDbSid;
        argList[2] = instNum;
    
        //debug
        cmd = (new StringBuffer())
                         .append(script)
                         .append(" ")
                         .append(oracleHome)
                         .append(" " )
                         .append(ldapDbSid)
                         .append(" ")
                         .append(instNum)
                         .toString();
        s_log.debug("instanceOperation: Cmd="+cmd);
      } else {
        //start
	//arg list: <oracleHome>, <ldapDbSid>, <ldapStartInstanceNum>,<portNum>
        script = (new StringBuffer())
                            .append(script)
                            .append("/startInstanceOid.sh")
                            .toString();
        // The start script takes the same three arguments plus the port, in this order.
        argList = new String[4];  
        argList[0] = oracleHome;
        argList[1] = ldapDbSid;
        argList[2] = instNum;
        argList[3] = portNum;   
    
        //debug
        cmd = (new StringBuffer())
                         .append(script)
                         .append(" ")
                         .append(oracleHome)
                         .append(" " )
                         .append(ldapDbSid)
                         .append(" ")
                         .append(instNum)
 			 .append(" ")
 			 .append(portNum)
                         .toString();
        s_log.debug("instanceOperation: Cmd="+cmd);
      }

      //execute
      RemoteOperationResult opRes=null;
      try {
        // Runs the script through the agent under the remote-operation account from OidConstants,
        // with an empty string as the last argument.
        opRes = emd.remoteOperation(REMOTE_OP_USER,
                                    REMOTE_OP_PWD,
                                    script,
                                    argList,
                                    "");
        s_log.debug("instanceOperation: res = "+ opRes);

        // Blocks for 10 seconds while still holding the class lock, so every other synchronized
        // OidAdmin call waits too, including getEmdClient called from OidConfigSetData; an
        // InterruptedException here falls to the generic catch.
        Thread.sleep(10000);

      } catch(RemoteOperationException rmex) {
        // Failures are only logged; the method returns normally, so callers cannot tell a failed
        // start or stop from a successful one.
        s_log.debug("instanceOperation: RemoteOperationException:"+rmex.getMessage());
        s_log.error(rmex.getMessage(), rmex);
      } catch(Exception ex) {
        s_log.debug("instanceOperation: Exception:"+ex.getMessage());
        s_log.error(ex.getMessage(), ex);
      }
      // opRes stays null when remoteOperation threw, so the exit code is logged only for calls
      // that completed.
      if (opRes != null) {
      s_log.debug("instanceOperation: exit code = "+opRes.getExitVal());
      }
    }
  }

  /**
   * start oid java init process
   * @param pageInfo
   * @param target
   * @param targetType
   */
  public static synchronized void startOidInit(PageInfo pageInfo,
                                  String target,
                                  String targetType)
  {

    EMDClient emd = getEmdClient(pageInfo.getServletRequest(),
                                 pageInfo.getServletContext(),
                                 target, targetType);
    s_log.debug("stopRunningInstance: emd = "+ emd);

    if (emd != null) {

      String cmd=null;
      String script = (new StringBuffer())
                           .append(System.getProperty("EMDROOT"))
                           .append(scriptPath)
                           .toString();
      //init process
      script = (new StringBuffer())
                          .append(script)
                          .append( "/startInitOid.sh")
                          .toString();

      //arg list: <oracleHome>, <ldapDbSid>
      String [] argList = null;
      // The init script takes two arguments, home then SID; no instance number or port is checked
      // or passed.
      argList = new String[2];
      argList[0] = oracleHome;
      argList[1] = ldapDbSid;

      //debug
      cmd = (new StringBuffer())
                       .append(script)
                       .append(" ")
                       .append(oracleHome)
                       .append(" " )
                       .append(ldapDbSid)
                       .toString();

      s_log.debug("startInit: Cmd="+cmd);


      //remote execute
      RemoteOperationResult opRes=null;
      try {
        opRes = emd.remoteOperation(REMOTE_OP_USER,
                                    REMOTE_OP_PWD,
                                    script,
                                    argList,
                                    "");
        s_log.debug("startInit: res = "+ opRes);

        // The same 10-second pause under the class lock as in instanceOperation.
        Thread.sleep(10000);

      } catch(RemoteOperationException rmex) {
        s_log.debug("startInit: RemoteOperationException:"+rmex.getMessage());
        s_log.error(rmex.getMessage(), rmex);
      } catch(Exception ex) {
        s_log.debug("startInit: Exception:"+ex.getMessage());
        s_log.error(ex.getMessage(), ex);
      }
      if (opRes != null) {
      s_log.debug("startInit: exit code = "+opRes.getExitVal());
      }
    }

  }
  /**
   * @param pageInfo
   * @param target
   * @param targetType
   */
  public static synchronized void stopAllInstances(PageInfo pageInfo,
                                  String target,
                                  String targetType)
  {

    EMDClient emd = getEmdClient(pageInfo.getServletRequest(),
                                 pageInfo.getServletContext(),
                                 target, targetType);
    s_log.debug("stopAllInstances:EMDClient ="+ emd);


    if (emd != null) {

      //get target from the agent side
      Vector metricQueries = new Vector();

      // Asks the agent for this target's running-instances metric; the vector holds only this one
      // query, so result 0 below is its answer.
      MetricQuery query = new MetricQuery(targetType, target, LDAP_SERVER_RUNNING_INSTANCES);
      metricQueries.addElement(query);

      MetricResultSet metricRS=null;
      String [] curInstances =null;

      try{
        //1. getting current running instances
        s_log.debug("stopAllInstances:getting current RunningInstances...");
        metricRS = emd.getMetrics(metricQueries,false);
        s_log.debug("stopAllInstances:rsEmd = "+ metricRS);

        // A null result set, or an error while fetching it, ends up in the generic catch, and no
        // instance is stopped.
        MetricResult metricRes= metricRS.getResult(0);
        s_log.debug("stopAllInstances:Metric Result = "+ metricRes);

        // This is null when the metric has no rows vector, and in that case the stop step is
        // skipped entirely.
        curInstances = getCurRunInstances(metricRes);


        //2. stopping the instances one-by one

        if(curInstances!=null) {
  	  String script= (new StringBuffer())
  	                          .append(System.getProperty("EMDROOT"))
  	                          .append(scriptPath)
  	                          .toString();
  	
          //stop an instance process
  	  script = (new StringBuffer())
                          .append(script)
                          .append("/stopInstanceOid.sh")
                          .toString();

  	  //arguments
          String [] argList=null;
          // One argument array is reused for every instance: slots 0 and 1 stay fixed, and slot 2
          // is overwritten on each pass.
          argList = new String[3];

  	  argList[0] = oracleHome;
  	  argList[1] = ldapDbSid;

          // Stops instances one after another. An exception from any remoteOperation or sleep
          // jumps out of the loop, so later instances in the list are not attempted. With three
          // running instances the loop alone holds the class lock for about 30 seconds, plus the
          // 20 below.
          for (int i=0; i< curInstances.length; i++)
          {
  	    argList[2] = curInstances[i];
  	    s_log.debug("stopAllInstances:instNum = "+ argList[2]);

            RemoteOperationResult opRes = null;
            opRes = emd.remoteOperation(REMOTE_OP_USER,
                                        REMOTE_OP_PWD,
                                        script,
                                        argList,
                                        "");

	    //let's give some time for a remote operation
            Thread.sleep(10000);
            s_log.debug("stopAllInstances: opRes = "+ opRes);
          }
	  // An extra 20-second pause after the last stop, taken only when an instance list was
	  // obtained.
	  Thread.sleep(20000);
        }

      } catch(RemoteOperationException rmex) {
        s_log.debug("stopAllInstances: RemoteOperationException:"+rmex.getMessage());
        s_log.error(rmex.getMessage(), rmex);
      } catch(Exception ex) {
          s_log.debug("stopAllInstances: exception:"+ex.getMessage());
          s_log.error(ex.getMessage(), ex);
      } 

    }
  }

  /**
   * Stops linux oiddiag process
   * @param pageInfo
   * @param target
   * @param targetType
   */

public static synchronized void stopOidMonitor(PageInfo pageInfo,
                                  String target,
                                  String targetType)
{

  EMDClient emd = getEmdClient(pageInfo.getServletRequest(),
                               pageInfo.getServletContext(),
                               target, targetType);
  s_log.debug("stopOidMonitor:EMDClient ="+ emd);

  if (emd != null) {

    RemoteOperationResult opRes=null;

    try{
      s_log.debug("stopOidMonitor:begin...");

      String cmd=null;
      // Same pattern as instanceOperation, here with the monitor-stop script, home and SID as
      // arguments, and an 8-second pause after the call.
      String script= (new StringBuffer())
                              .append(System.getProperty("EMDROOT"))
                              .append(scriptPath)
                              .toString();

      //stop the monitor process
      script = (new StringBuffer())
                     .append(script)
                     .append( "/stopMonOid.sh")
                     .toString();

      //arguments
      String [] argList=null;

      argList = new String[2];

      argList[0] = oracleHome;
      argList[1] = ldapDbSid;

      //contstuct a command where the opeation will execute
      cmd = (new StringBuffer())
                  .append(script)
                  .append(" ")
                  .append(oracleHome)
                  .append(" " )
                  .append(ldapDbSid)
                  .toString();

      s_log.debug("stopOidMonitor: cmd  = "+ cmd);

      opRes = emd.remoteOperation(REMOTE_OP_USER,
                                  REMOTE_OP_PWD,
                                  script,
                                  argList,
                                  "");
      //sleep
      Thread.sleep(8000);
      s_log.debug("stopOidMonitor: opRes = "+ opRes);

    } catch(RemoteOperationException rmex) {
      s_log.debug("stopOidMonitor: RemoteOperationException:"+rmex.getMessage());
      s_log.error(rmex.getMessage(), rmex);
    } catch(Exception ex) {
        s_log.debug("stopOidMonitor: exception:"+ex.getMessage());
        s_log.error(ex.getMessage(), ex);
    }


    // As above, the exit code is logged only when remoteOperation returned a result.
    if (opRes != null) {
      s_log.debug("startOidMonitor: exit code = "+opRes.getExitVal());
    }
  }

}

  /**
   * Takes a snapshot of the static fields as set by the most recent getEmdClient call, with empty
   * strings before any lookup or after a failed one. It is synchronized so it cannot read a
   * half-written set while setTargetProperties runs.
   */
  static synchronized OidTargetProp getTargetProperties() {
     return (new OidTargetProp(oracleHome,ldapDbSid,ldapHost,ldapRepPort,scriptPath));
  }


  /*************************************************************************
   *  Private routings
   *************************************************************************/

  private static boolean isNumber(String value)
  {
    // Accepts only non-empty strings of ASCII digits: "007" is true, while "", "-1", "+3", " 4"
    // and "1.0" are false. There is no length limit, so digit strings too large for an int still
    // pass.
    if (value == null || value.length() == 0) {
      return false;
    }
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c < '0' || c > '9') {
        return false;
      }
    }
    return true;
  }

  private static void setTargetProperties(EMDClient emd,
			                  String target,
			                  String ctxType)
  {
    // Copies five named properties of the agent's target definition into the static fields that
    // the script operations read.
    if (emd!= null) {
      try
      {  
        // A failed lookup is logged and swallowed, clearing the earlier values.
        TargetInstance theTarget = emd.getTarget(ctxType,target);

        ldapHost = theTarget.getProperty("MachineName");
        ldapRepPort = theTarget.getProperty("Port");
        ldapDbSid = theTarget.getProperty("SID");
        oracleHome = theTarget.getProperty("OracleHome");
        scriptPath = theTarget.getProperty("LDAPScriptsPath");

      }
      catch(Exception ex)
      {
        s_log.debug("setTargetProperties: exception:"+ex.getMessage());
        s_log.error(ex.getMessage(), ex);
        // Reset to empty strings rather than left as they were, so a later script call gets an
        // empty home, SID and path instead of another target's values.
        ldapHost = "";
        ldapRepPort = "";
        ldapDbSid = "";
        oracleHome = "";
        scriptPath = "";
      }

    }
  }


/**
 * Gets the running instances from the emd metrics
 * @param metricData
 * @return array of current running instances
 */
  private static String [] getCurRunInstances (MetricResult metricData) {

    // Builds one string per value row from its first numeric column, so the array length equals
    // the row count. Slots for null rows stay null. An empty row vector gives a zero-length array,
    // which differs from the null returned when no vector exists.
    String[] curRunInstances=null;

    if (metricData != null) {
      Vector curInstances = metricData.getValueRows();
      if (curInstances != null) {
        int numVal = curInstances.size();
        curRunInstances = new String[numVal];
        for(int i=0; i<numVal; i++) {
          ValueRow rs = (ValueRow) curInstances.elementAt(i);

          if (rs != null) {
            // The cast truncates: 3.0 becomes "3" and 2.7 becomes "2".
            int instNum = (int) rs.getNumValue(0);
            curRunInstances[i] = (new Integer(instNum)).toString();
            s_log.debug("getCurRunInstances: instNum = "+ curRunInstances[i]);
          }
        }
      }
    }
    //returns null if not oid instances configured
    return curRunInstances;
  }

  /*************************************************************************
   *  Private member variables
   *************************************************************************/
  private static String oracleHome = "";
  /**
   * Target state shared by all requests, starting empty, and written only by setTargetProperties.
   * oracleHome, ldapDbSid and scriptPath feed the script paths and arguments; ldapHost and
   * ldapRepPort are only exposed through getTargetProperties.
   */
  private static String ldapDbSid = "";
  private static String ldapHost = "";
  private static String ldapRepPort = "";
  private static String scriptPath = ""; //relative path

  private static final Category s_log = Category.getInstance(OidAdmin.class);

}
