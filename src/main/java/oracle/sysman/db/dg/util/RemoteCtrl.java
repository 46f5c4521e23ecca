/*
 * Runs database control work on remote hosts through each target's management agent and turns the
 * outcome into either a normal return or an exception with a localized message. Raw script runs
 * resolve the agent URL from the repository with getEmdURL, build an EMDClient, then feed a Perl
 * script on standard input through remoteOp, which folds output and exit status into a
 * RemoteOperationResult. Startup, shutdown, restart and SQL requests go through DBStateUtil
 * instead. Every path that reports a nonzero exit sends the output through processOutput and then
 * mapError. The DBInfo-based entry points first look up the target, DB credentials and host
 * credentials from the repository and ConfigBean before delegating.
 */
package oracle.sysman.db.dg.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBStateResult;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.emo.util.DBVerify;

public class RemoteCtrl {
	 /**
	  * Name of the Perl library that startObserver reads from the local Perl source directory and
	  * prepends to its generated script.
	  */
	 public static final String DG_UTIL_O_PL = "dgutil_o.pl";
	      
	  
	  /**
	   * Both names must be non-null; a null one is logged and reported as the generic
	   * REMOTE_OP_ERROR. When the repository has no agent URL for the pair, NO_EMD_ERROR is raised
	   * with the instance name and target type as its two message arguments.
	   */
	  public static EMDClient createRemoteEMDClient(Connection conn, String instance, String targetType, ResourceBundle b) throws VxxStandbyException, SQLException {
	    if (instance == null || targetType == null) {
	      if (StandbyUtil.logger.isInfoEnabled())
	        StandbyUtil.logger.info("RemoteCtrl.createRemoteEMDClient: null targetname or type");    
	      throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
	    }
	    
	    String url = getEmdURL(conn, instance, targetType);
	    if (url == null) {
	      Object[] oArgs = new Object[2];
	      oArgs[0] = instance;
	      oArgs[1] = targetType;
	      throw new VxxStandbyException(StandbyUtil.getMessage("NO_EMD_ERROR", oArgs, b));
	    }
	    
	    EMDClient client = EMDClient.createRemoteEMDClient(url);
	    
	    return client;
	  }
	  
	  public static String getEmdURL(Connection conn, String targetname, String targetType) throws SQLException {
	    return DBVerify.getEmdURL(conn, targetname, targetType);
	  }
	  
	  /**
	   * Returns null only if no client could be built; otherwise the result comes from the
	   * client-based remoteOp, which reports failures as a result with exit value -1 rather than
	   * throwing.
	   */
	  public static RemoteOperationResult remoteOp(Connection conn, String targetname, String targetType, String user,
	                                               String password, String prog, String args[],
	                                               String script, ResourceBundle b) throws VxxStandbyException, SQLException
	  {
	    EMDClient client = createRemoteEMDClient(conn, targetname, targetType, b);
	    if (client == null)
	      return null;
	    return remoteOp(client, user, password, prog, args, script);
	  }
	  
	  /**
	   * Entry point for a servlet request: resolves the host target by name, so an unknown host
	   * fails with NO_DISCOVERED_ERROR before any agent contact. Any VxxStandbyException from the
	   * check is rethrown as a ConnectException. When its message is the literal text "null", the
	   * generic REMOTE_OP_ERROR text is used instead.
	   */
	  public static boolean verifyDBACredentials(OracleConnection repos, HttpServletRequest req,
	                                             String hostName, String dbName, String hostCreds[],
	                                             ResourceBundle b) throws java.sql.SQLException, ConnectException {
	    
	    StandbyTargetInfo hTarInfo = StandbyTargetService.getHostTargetInfo(repos, hostName);
	    if (hTarInfo == null) {
	      Object[] oArgs = new Object[1];
	      oArgs[0] = hostName;
	      throw new ConnectException(StandbyUtil.getMessage("NO_DISCOVERED_ERROR", oArgs, b));
	    }
	    try {
	      return RemoteCtrl.verifyDBACredentials(repos, hTarInfo, hostCreds, b);
	    }
	    catch (VxxStandbyException vse) {
	    	if (vse.getMessage().equals("null") == true )
	    		throw new ConnectException(StandbyUtil.getMessage("REMOTE_OP_ERROR", b));
	    	else
	    		throw new ConnectException(vse.getMessage());
	    }
	  }
	  
	  /**
	   * Checks whether the host user in hostCreds[0] belongs to the DBA group by running a short
	   * Perl script on the host. The "-" argument makes perl read the script from standard input,
	   * so hostCreds[0] becomes $ARGV[0]. hostCreds[0] and hostCreds[1] are also the user and
	   * password for the remote operation. The method returns true only when the output is exactly
	   * "OK"; any other output on a zero exit, including trailing whitespace, gives false.
	   */
	  public static boolean verifyDBACredentials(Connection conn, StandbyTargetInfo targetInfo,
	                                             String hostCreds[], ResourceBundle b)
	                         throws VxxStandbyException, SQLException, ConnectException {
	    String EMDROOT_LOC = "%perlbin%/perl";
	    String args[] = { "-", hostCreds[0]};
	    String script = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n" + 
	                    "$dba = isDBAMember($ARGV[0]);\n" +
	                    "print $dba;\n" +
	                    "exit(0);\n";
	    
	    RemoteOperationResult r = remoteOp(conn, targetInfo.targetName, targetInfo.targetType, hostCreds[0], hostCreds[1],
	                                       EMDROOT_LOC, args, script, b);
	    if (r == null) {
	      if (StandbyUtil.logger.isInfoEnabled())
	        StandbyUtil.logger.info("Remote operation had null output.");    
	      throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
	    }
	    if (r.getExitVal() != 0) {
	    	String remoteMessage= r.getOutput();
	    	// A failure whose output begins with the external-process prefix and ends in " 6" or "
	    	// 7" is reported as bad host credentials. Every other nonzero exit passes the raw
	    	// output through as a VxxStandbyException.
	    	if (remoteMessage.startsWith("Error from external process: ")
	    		&& (remoteMessage.endsWith(" 6") || remoteMessage.endsWith(" 7")))
	    		throw new ConnectException(StandbyUtil.getMessage("BAD_HOST_CREDENTIALS_ERROR", b));
	      throw new VxxStandbyException(r.getOutput());
	    }
	    
	    if (r.getOutput().equals("OK")) {
	      return true;
	    }
	    return false;
	  }
	  
	  /**
	   * Reads the observer Perl library from EMD_perlsrc_loc and appends a DGstartObserver call.
	   * The script is then run on the host of instanceTargetInfo under the host credentials. The
	   * instance credentials, observer name and config URL go into the script as single-quoted
	   * Perl literals. A file read failure becomes a VxxStandbyException carrying the IOException
	   * message.
	   */
	  public static void startObserver(String EMD_perlsrc_loc, Connection conn, StandbyTargetInfo instanceTargetInfo,
	                                   String hostCreds[], String instCreds[],
	                                   String name, String configURL, ResourceBundle b) throws VxxStandbyException, SQLException {                                
	    String content;
	    try {
	       content = DBVerify.getFileContent(EMD_perlsrc_loc + System.getProperty("file.separator") + DG_UTIL_O_PL); 
	    } 
	    catch (java.io.IOException ioe) {
	      throw new VxxStandbyException(ioe.getMessage());
	    }
	    // The Perl routine receives "1" when StandbyUtil debug mode is on and "0" otherwise.
	    String debugFlag = "0";
	    if (StandbyUtil.getDebugMode())
	      debugFlag = "1";
	      
	    String EMDROOT_LOC =  "%perlbin%/perl";
	    String args[] = { "-" };
	    String script = content + "DGstartObserver('" + perlQuote(instCreds[0]) + "','" + perlQuote(instCreds[1]) + "','" + perlQuote(name) + "','" + 
	                    perlQuote(configURL) + "','" + debugFlag + "');\n" +
	                    "exit(0);\n";
	                    
	    RemoteOperationResult r = remoteOp(conn, instanceTargetInfo.targetName, instanceTargetInfo.targetType,
	                                       hostCreds[0], hostCreds[1], EMDROOT_LOC, args, script, b);
	    if (r == null) {
	      if (StandbyUtil.logger.isInfoEnabled())
	        StandbyUtil.logger.info("Remote operation had null output.");    
	      throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
	    }
	    // mapError always throws, so a nonzero exit never returns normally. Output that mentions
	    // Observer becomes the generic OBSERVER_ERROR text.
	    if (r.getExitVal() != 0) {
	      String errMsg = processOutput(r.getOutput(),b);
	      mapError(instanceTargetInfo.targetName,errMsg,b);
	    }                               
	  
	  }
	  
	  /**
	   * Escapes backslashes before quotes so the added escape characters are not doubled. For
	   * example, a\'b becomes a\\\'b, while quoting first would give a\\\\'b and end the literal
	   * early. A null value becomes the text "null".
	   */
	  private static String perlQuote(String value) {
	    return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
	  }
	  
	  /**
	   * Returns null for a 10i database unless static registration mode is on. Otherwise it
	   * returns the target's TNS address, replaced by the linked instance's TNS address when one
	   * is present.
	   */
	  public static String getTNS(boolean is10i, StandbyTargetInfo instInfo) {
	    String TNS = null;
	    
	    if (!is10i || StandbyUtil.getStaticRegMode()) {
	      TNS = instInfo.TNSAddress;
	      
	      if (instInfo.instInfo != null && instInfo.instInfo.TNSAddress != null) {
	        TNS = instInfo.instInfo.TNSAddress;
	        if (StandbyUtil.logger.isInfoEnabled())
	          StandbyUtil.logger.info("Using instance TNS: " + TNS);    
	      }
	    }
	    
	    return TNS; 
	  }
	  
	  /**
	   * Restarts without extra init parameters or options and without a lock_name_space change.
	   */
	  public static void bounceDB(Connection conn, boolean is10i, StandbyTargetInfo instanceTargetInfo, String hostCreds[],  String instCreds[],
	                              String configURL,  ResourceBundle b, String jobURL)
	                             throws VxxStandbyException, SQLException {
	    bounceDB(conn, is10i, instanceTargetInfo, hostCreds, instCreds, null, configURL, b, jobURL);
	  }
	  
	  /**
	   * Adds lock_name_space to the restart but still passes null init parameters and options.
	   */
	  public static void bounceDB(Connection conn, boolean is10i, StandbyTargetInfo instanceTargetInfo, String hostCreds[],  String instCreds[],
	                              String lock_name_space, String configURL, ResourceBundle b, String jobURL)
	                             throws VxxStandbyException, SQLException {
	    bounceDB(conn, is10i, instanceTargetInfo, hostCreds, instCreds, null, null, lock_name_space, configURL, b, jobURL);
	  }
	  
	  
	  /**
	   * Restarts the database with an immediate shutdown and then a startup in nomount mode, or in
	   * mount mode for 10i. Oracle home, SID and TNS address must all be set on the given target,
	   * even for a RAC target whose instance is used later.
	   */
	  public static void bounceDB(Connection conn, boolean is10i, StandbyTargetInfo instanceTargetInfo, String hostCreds[],  String instCreds[],
	                                      String initParams[], String options[], String lock_name_space,
	                                      String configURL, ResourceBundle b, String jobURL) throws VxxStandbyException, SQLException {
	    if (instanceTargetInfo.oHome == null || instanceTargetInfo.SID == null || instanceTargetInfo.TNSAddress == null) {
	      if (StandbyUtil.logger.isInfoEnabled())
	        StandbyUtil.logger.info("One or more args for remote script are null");    
	      throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
	    }
	  
	    // TNS is taken from the target as passed, before any RAC swap below.
	    String TNS = getTNS( is10i,  instanceTargetInfo);
	  
	    // For a non-10i database the lock_name_space setting is added as the last init parameter.
	    // For example, initParams {"p1","p2"} becomes {"p1","p2","alter system set
	    // lock_name_space='X' scope=spfile"}, and a null array becomes a one-element array.
	    if (!is10i && lock_name_space != null) {
	      String lock_name_space_command = "alter system set lock_name_space='" + lock_name_space + "' scope=spfile";
	      // append the lock_name_space command to the init params
	      if (initParams == null) {
	          initParams = new String[1];
	          initParams[0] = lock_name_space_command;
	      }
	      else {
	        String nInitParams[]= new String[initParams.length + 1];
	        int i=0;
	        for (; i < initParams.length; i++)
	          nInitParams[i] = initParams[i];
	        nInitParams[i] = lock_name_space_command;
	        initParams = nInitParams;
	      }
	     
	    }
	    String startMode = "nomount";
	    if (is10i)
	      startMode = "mount";
	    String options_command = startMode;
	    boolean showRecOut = false;
	    boolean getJob = false;
	    boolean noXML = true;
	    StandbyTargetInfo tInfo = null;
	    // A rac_database target is replaced by its linked instance when one exists. If the type is
	    // still rac_database afterwards, the cluster-level restart is used, which takes no Oracle
	    // home, SID or TNS address.
	    if (instanceTargetInfo.targetType.equals("rac_database")) 
	      tInfo = instanceTargetInfo.instInfo;
	    if (tInfo != null)
	      instanceTargetInfo = tInfo;
	    DBStateResult r = null;
	    if (instanceTargetInfo.targetType.equals("rac_database")) 
	    r = DBStateUtil.doDatabaseRestart(conn, jobURL, instanceTargetInfo.targetName,
	                                          instanceTargetInfo.targetType, instCreds[0], instCreds[1], "SYSDBA", hostCreds[0],
	                                          hostCreds[1], configURL, is10i, "immediate", initParams, startMode,  options, options_command, showRecOut, getJob, noXML, b.getLocale());
	    else
	    r = DBStateUtil.doDatabaseRestart(conn, jobURL, instanceTargetInfo.targetName,
	                                          instanceTargetInfo.targetType, instanceTargetInfo.oHome, instanceTargetInfo.SID,
	                                          instCreds[0], instCreds[1], "SYSDBA", TNS, hostCreds[0],
	                                          hostCreds[1], configURL, is10i, "immediate", initParams, startMode, options,
	                                          options_command, showRecOut, getJob, noXML, b.getLocale());                                         
	    
	                                                                  
	    if (r == null) {
	      if (StandbyUtil.logger.isInfoEnabled())
	        StandbyUtil.logger.info("Remote operation had null output.");
	      throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
	    }
	    if (StandbyUtil.logger.isInfoEnabled())
	      StandbyUtil.logger.info("RemoteCtrl.bounceDB(): " + r.getOutput());                                                                 
	                                                      
	    // A nonzero exit is translated by processOutput and then always thrown by mapError.
	    if (r.getExitVal() != 0) {
	      String errMsg = processOutput(r.getOutput(),b);
	      mapError(instanceTargetInfo.targetName,errMsg,b);
	    }
	     
	  }
	  /**
	   * Treats the trimmed output as a resource key, so an output like "ERR_X\n" returns the
	   * bundle text for ERR_X. When the key is absent or the bundle is null, the untrimmed output
	   * is returned unchanged.
	   */
	  private static String processOutput(String msg, ResourceBundle b)
	  {
		  if ( b !=null)
		  {
			String localizedMsg=null;
			try
			{
				localizedMsg= b.getString(msg.trim());
			}
			catch (MissingResourceException e)
			{
				// no localized message for this error code
			}
			if (localizedMsg!=null)
				return localizedMsg;
		  }
		  return msg;
	  }
	  
	  
	  /**
	   * Resolves everything the shutdown needs from the repository and ConfigBean. For RAC it uses
	   * the actual apply instance's host and SID and looks up an oracle_database target; otherwise
	   * it uses the database itself. DB credentials are tried first under the database name and
	   * then under the agent target name. Host credentials come from the host credential manager.
	   * Any missing piece stops with a VxxStandbyException that names the target or host.
	   */
	  public static void shutdownDB(OracleConnection repos, DBInfo db, ConfigBean configBean,
			  String credURL, String shutdownMode, String configURL, ResourceBundle b, String jobURL)
	  throws VxxStandbyException, SQLException {
		  String dbName= db.getName();
		  String hostNameForAgent= null;
		  String instanceNameForAgent= null;
		  InstanceInfo iInfo=null;
		if (db.isRAC())
		{
			iInfo= db.getActualApplyInstanceInfo();
			hostNameForAgent= iInfo.getHostName();
			instanceNameForAgent= iInfo.getSid();
		}
		else
		{
			hostNameForAgent= db.getHostName();
			instanceNameForAgent= db.getSid();
		}

		StandbyTargetInfo tInfo = null;
		String targetNameForMsg = null;
		if (db.isRAC()) {
		  tInfo = StandbyTargetService.getDBTargetInfo(repos, iInfo.getHostName(),iInfo.getSid(), "oracle_database");
		  targetNameForMsg = iInfo.getSid();
		}
		else {
			tInfo = StandbyTargetService.getDBTargetInfo(repos, db);
			targetNameForMsg = db.getName();
		}
		if (tInfo == null) {
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("RemoteCtrl.runRemoteDBOp: could not find targetInfo for " + instanceNameForAgent);    
			Object[] oArgs = new Object[1];
			oArgs[0] = targetNameForMsg;
			throw new VxxStandbyException(StandbyUtil.getMessage("DB_NOT_DISCOVERED",
					oArgs, b));
		}
		
		String dbCreds[] =configBean.getDBCredMgr().getCredentials(dbName);
		if (dbCreds ==null)
		{  // try agent name
			dbCreds =configBean.getDBCredMgr().getCredentials(tInfo.getTargetName());
			if (dbCreds==null)
			{
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("RemoteCtrl.runRemoteDBOp: skipping agent check: no DB creds for " + db.getName());    
				throw new VxxStandbyException(StandbyUtil.getMessage("NO_CREDENTIALS_ERROR", b)  + " " +
						targetNameForMsg);
			}
		}
		String hostCreds[] = configBean.getHostCredMgr().getCredentials(db, configBean, repos, credURL, false);
		if (hostCreds==null)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("RemoteCtrl.runRemoteDBOp: skipping agent check: no host creds for " + db.getName());    
			throw new VxxStandbyException(StandbyUtil.getMessage("NO_CREDENTIALS_ERROR", b)  + " " +
					hostNameForAgent);					
		}
		
		// The resolved DB credentials are passed as the SYSDBA login for the shutdown.
		RemoteCtrl.shutdownDB(repos, db.is10i(), shutdownMode, tInfo, hostCreds, dbCreds, null, configURL, b,jobURL);

	  }
	
	  /**
	   * Shuts down in immediate mode.
	   */
	  public static void shutdownDB(Connection conn, boolean is10i, StandbyTargetInfo instanceTargetInfo, String hostCreds[],
	                                String agentCreds[], String initParams[], String configURL, ResourceBundle b, String jobURL)
	                               throws VxxStandbyException, SQLException {
	    shutdownDB(conn, is10i, "immediate", instanceTargetInfo, hostCreds, agentCreds, initParams, configURL, b,jobURL);                          

	  }  
	  
	  /**
	   * The RAC swap works as in bounceDB. Unlike startup and restart, getJob is true here. A null
	   * result is reported as REMOTE_OP_ERROR, and a nonzero exit is always thrown through
	   * mapError.
	   */
	  public static void shutdownDB(Connection conn, boolean is10i, String shutdownMode, StandbyTargetInfo instanceTargetInfo, String hostCreds[], String agentCreds[],
	                                String initParams[], String configURL, ResourceBundle b, String jobURL) throws VxxStandbyException, SQLException {
	    String TNS = getTNS(is10i, instanceTargetInfo);
	    boolean showRecOut = false;
	    boolean getJob = true;
	    StandbyTargetInfo tInfo = null;
	     
	    if (instanceTargetInfo.targetType.equals("rac_database")) 
	      tInfo = instanceTargetInfo.instInfo;
	    if (tInfo != null)
	      instanceTargetInfo = tInfo;
	    DBStateResult r = null;
	    if (instanceTargetInfo.targetType.equals("rac_database")) 
	    r = DBStateUtil.doDatabaseShutdown(conn, jobURL, instanceTargetInfo.targetName, instanceTargetInfo.targetType, agentCreds[0], agentCreds[1],
	                                       "SYSDBA", hostCreds[0], hostCreds[1], configURL, is10i, shutdownMode, initParams, showRecOut, getJob, b.getLocale());
	    else
	    r = DBStateUtil.doDatabaseShutdown(conn, jobURL, instanceTargetInfo.targetName, instanceTargetInfo.targetType, instanceTargetInfo.oHome, instanceTargetInfo.SID,
	                                       agentCreds[0], agentCreds[1], "SYSDBA", TNS, hostCreds[0], hostCreds[1], configURL, is10i, shutdownMode, initParams, showRecOut, getJob, b.getLocale());
	    if (r == null) {
	      if (StandbyUtil.logger.isInfoEnabled())
	        StandbyUtil.logger.info("Remote operation had null output.");
	      throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
	    }
	    if ( r.getExitVal() != 0 ) {
	      String errMsg = processOutput(r.getOutput(), b);
	      mapError(instanceTargetInfo.targetName,errMsg,b);
	    }                                             
	  
	  }
	  
	  
	  /**
	   * Chooses nomount mode, or mount mode for 10i, and delegates.
	   */
	  public static void startupDB(Connection conn, boolean is10i, StandbyTargetInfo instanceTargetInfo, String hostCreds[], String instCreds[],
	                               String initParams[], String configURL, ResourceBundle b, String jobURL)
	                              throws VxxStandbyException, SQLException {
	    String startMode = "nomount";
	    if (is10i)
	      startMode = "mount";
	      
	    startupDB(conn, is10i, instanceTargetInfo, hostCreds, instCreds, initParams, startMode, configURL, b,jobURL);   
	  
	  }
	  
	  /**
	   * startMode serves as both the startup mode and the options command. Oracle home and SID are
	   * read only on the non-RAC path, after a rac_database target has been replaced by its
	   * instance where one exists.
	   */
	  public static void startupDB(Connection conn, boolean is10i, StandbyTargetInfo instanceTargetInfo, String hostCreds[],  String instCreds[],
	                               String initParams[], String startMode,  String configURL, ResourceBundle b, String jobURL) 
	                              throws VxxStandbyException, SQLException {
	    String TNS = getTNS(is10i, instanceTargetInfo);
	    boolean showRecOut = false;
	    boolean getJob = false;
	    String options_command = startMode;
	    
	    StandbyTargetInfo tInfo = null;
	    if (instanceTargetInfo.targetType.equals("rac_database")) 
	      tInfo = instanceTargetInfo.instInfo;
	    if (tInfo != null)
	      instanceTargetInfo = tInfo;
	    DBStateResult r = null;
	    if (instanceTargetInfo.targetType.equals("rac_database"))  
	    r = DBStateUtil.doDatabaseStartup(conn, jobURL, instanceTargetInfo.targetName, instanceTargetInfo.targetType, instCreds[0], instCreds[1],
	                                      "SYSDBA",  hostCreds[0], hostCreds[1], configURL, is10i, startMode, initParams, options_command, showRecOut, getJob, b.getLocale());
	    else
	    r = DBStateUtil.doDatabaseStartup(conn, jobURL, instanceTargetInfo.targetName, instanceTargetInfo.targetType, instanceTargetInfo.oHome, instanceTargetInfo.SID,
	                                      instCreds[0], instCreds[1], "SYSDBA",  TNS, hostCreds[0], hostCreds[1], configURL, is10i, startMode, initParams, options_command, showRecOut, getJob, b.getLocale());
	    if (r == null) {                                 
	      if (StandbyUtil.logger.isInfoEnabled())
	        StandbyUtil.logger.info("Remote operation had null output.");
	      throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
	    }                                      
	    if (r.getExitVal() != 0) {
	      String errMsg = processOutput(r.getOutput(),b);
	      mapError(instanceTargetInfo.targetName,errMsg,b);
	    }                                    
	  
	  }
	  
	  /**
	   * Performs the same target and credential resolution as the DBInfo-based shutdownDB, then
	   * runs a single SQL statement as SYSDBA on the resolved instance target.
	   */
	  public static void runRemoteDBOp(OracleConnection repos, DBInfo db, ConfigBean configBean,
			  String credURL, String sql, ResourceBundle b, String jobURL)
	  throws VxxStandbyException, SQLException {
		  String dbName= db.getName();
		  String hostNameForAgent= null;
		  String instanceNameForAgent= null;
		  InstanceInfo iInfo=null;
		if (db.isRAC())
		{
			iInfo= db.getActualApplyInstanceInfo();
			hostNameForAgent= iInfo.getHostName();
			instanceNameForAgent= iInfo.getSid();
		}
		else
		{
			hostNameForAgent= db.getHostName();
			instanceNameForAgent= db.getSid();
		}

		StandbyTargetInfo tInfo = null;
		String targetNameForMsg = null;
		if (db.isRAC()) {
		  tInfo = StandbyTargetService.getDBTargetInfo(repos, iInfo.getHostName(),iInfo.getSid(), "oracle_database");
		  targetNameForMsg = iInfo.getSid();
		}
		else {
			tInfo = StandbyTargetService.getDBTargetInfo(repos, db);
			targetNameForMsg = db.getName();
		}
		if (tInfo == null) {
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("RemoteCtrl.runRemoteDBOp: could not find targetInfo for " + instanceNameForAgent);    
			Object[] oArgs = new Object[1];
			oArgs[0] = targetNameForMsg;
			throw new VxxStandbyException(StandbyUtil.getMessage("DB_NOT_DISCOVERED",
					oArgs, b));
		}
		
		String dbCreds[] =configBean.getDBCredMgr().getCredentials(dbName);
		if (dbCreds ==null)
		{  // try agent name
			dbCreds =configBean.getDBCredMgr().getCredentials(tInfo.getTargetName());
			if (dbCreds==null)
			{
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("RemoteCtrl.runRemoteDBOp: skipping agent check: no DB creds for " + db.getName());    
				throw new VxxStandbyException(StandbyUtil.getMessage("NO_CREDENTIALS_ERROR", b)  + " " +
						targetNameForMsg);
			}
		}
		String hostCreds[] = configBean.getHostCredMgr().getCredentials(db, configBean, repos, credURL, false);
		if (hostCreds==null)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("RemoteCtrl.runRemoteDBOp: skipping agent check: no host creds for " + db.getName());    
			throw new VxxStandbyException(StandbyUtil.getMessage("NO_CREDENTIALS_ERROR", b)  + " " +
					hostNameForAgent);					
		}
		
		// The delegate's final parameter is named configURL, and jobURL is what is passed in that
		// position.
		RemoteCtrl.runRemoteDBOp(repos, tInfo, hostCreds, dbCreds, sql, db.is10i(), b, jobURL);

	  }

	  /**
	   * Wraps the one statement in an array for executeDatabaseSQL. Unlike startup and shutdown,
	   * this method does not swap a RAC target for its instance. A nonzero exit is always thrown
	   * through mapError.
	   */
	  public static void runRemoteDBOp(Connection conn, StandbyTargetInfo instanceTargetInfo, String hostCreds[], String instCreds[], 
			  String sql, boolean is10i, ResourceBundle b, String configURL) 
			  throws VxxStandbyException, SQLException {
		  String TNS = getTNS(is10i, instanceTargetInfo);

		  String sql_commands[] = {sql};
		  DBStateResult r = DBStateUtil.executeDatabaseSQL(conn, configURL, instanceTargetInfo.targetName,
                  instanceTargetInfo.targetType, instanceTargetInfo.oHome, instanceTargetInfo.SID,
                  instCreds[0], instCreds[1], "SYSDBA",  TNS, hostCreds[0], hostCreds[1], is10i, sql_commands, b.getLocale());

		  if (r == null) {                                 
			  if (StandbyUtil.logger.isInfoEnabled())
			    StandbyUtil.logger.info("Remote operation had null output.");
			  throw new VxxStandbyException(b.getString("REMOTE_OP_ERROR"));
			}              
		  if (r.getExitVal() != 0) {
			  String errMsg = processOutput(r.getOutput(),b);
			  mapError(instanceTargetInfo.targetName,errMsg,b);
			}                                    
	  }	  
	  
	   /**
	    * Runs prog on the agent host with stdIn as its standard input and collects all output.
	    * Every failure is returned rather than thrown, with exit value -1: a positive process exit
	    * status, a communication error, a remote operation error (trimmed message) or any other
	    * exception. If that last exception has no message, the output is ERR_CONNUNKNOWN. A zero
	    * exit value means success.
	    */
	   public static RemoteOperationResult remoteOp(EMDClient client, String user,
	                                              String password, String prog, String args[], String stdIn ) {
	    RemoteOperationInputStream stream = null;
	    int ecode = -1;
	    
	    try {
	      // The script text is turned into bytes with the platform default charset.
	      stream= client.remoteOperation(user, password, prog, args, new ByteArrayInputStream(stdIn.getBytes()));
	      
	      final int BUFSIZE = 1024;
	      String out = "";
	      byte[] data = new byte[BUFSIZE];
	      int len = 0;
	      int exitCode = 0;
	      if (stream != null){ 
	        // Reads in 1 KB blocks until read returns zero or less, decoding each block as UTF-8
	        // and appending it to the output.
	        while ((len = stream.read(data, 0, data.length)) > 0) {
	          String s = new String(data, 0, len, "UTF-8");
	          out += s;
	        }
	        // The exit value is read only after the stream is drained. A null stream gives empty
	        // output with exit value 0.
	        if (stream.getExitVal() > 0)
				exitCode= ecode; // >0 is unix return code, translate to -1
	      }
	      if (StandbyUtil.logger.isInfoEnabled())
	      	StandbyUtil.logger.info("RemoteCtrl.remoteOp(): "+out);
	      return new RemoteOperationResult(out, exitCode);
	    }
	    
	    catch (oracle.sysman.emSDK.emd.comm.CommException ce) {
	      String errMsg = ce.getMessage();
	      return new RemoteOperationResult(errMsg, -1);
	    }
	    
	    catch (RemoteOperationException re) {
	      String errMsg = re.getErrMsg().trim();
	      return new RemoteOperationResult(errMsg, ecode);
	    }
	    
	    catch (Exception e) {
	      String errMsg = e.getMessage();
	      if (errMsg == null) {
	         errMsg ="ERR_CONNUNKNOWN";
	         ecode = -1;
	      }
	      
	      return new RemoteOperationResult(errMsg, ecode);
	    }
	  
	  }
	  
	  /**
	   * Always throws. Output beginning with "SQLPLUS:" becomes the instance name, " : ", the
	   * localized SQLPLUS_ERROR text and the text after the first colon. For example,
	   * "SQLPLUS:ORA-01034" on db1 becomes "db1 : <SQLPLUS_ERROR> ORA-01034". Output containing
	   * "Observer" is logged at error level and replaced by OBSERVER_ERROR. Anything else is
	   * thrown unchanged.
	   */
	  private static void mapError(String instName, String err, ResourceBundle b)  throws VxxStandbyException {
	      String retval = err;
	      if (err.startsWith("SQLPLUS:")) {
	        StringBuffer errMsg = new StringBuffer(instName + " : " + StandbyUtil.getMessage("SQLPLUS_ERROR", b));
	        errMsg.append(" ");
	        errMsg.append(err.substring(err.indexOf(':') + 1));
	        retval = errMsg.toString();
	      }   
	      else if (err.indexOf("Observer") != -1 ) { //error with observer
	        retval = StandbyUtil.getMessage("OBSERVER_ERROR", b);
	        StandbyUtil.logger.error("RemoteCtrl.remoteOp(): observer start failed: " + err);
	      }           
	    
	      throw new VxxStandbyException(retval);
	  }

	/**
	 * Delegates to DBVerify with the "db" and "dg" subdirectory names, giving the Perl source
	 * location on this server; startObserver expects such a directory.
	 */
	public static String getOMSPerlPath(PageInfo info) {
		return DBVerify.getOMSPerlPath(info,
				new String[]{"db", "dg"});
	}
	
	

}
