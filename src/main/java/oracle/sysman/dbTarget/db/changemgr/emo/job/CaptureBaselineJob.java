/*
 * Runs a baseline capture as a job command. executeCommand first has validateRuntimeParameters
 * store the job parameters in instance fields, then takes a repository connection from the
 * CommandManager and looks up the target's connect address. It then opens a second connection to
 * the target database with the supplied user, password and role. Both connections, the baseline id
 * and the execution id go to CMCaptureProcessor.process(). A log text grows through the run and is
 * written to the job output. The result is returned as {state, advice}: {5, 0} when nothing
 * throws, {3, 1} on missing parameters, and state 4 with an error advice on failure.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.job;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMCaptureProcessor;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Capture a baseline Job: This is a capturebaseline job template.
 *
 * 
 */
public class CaptureBaselineJob
				  implements CommandExecutor, LongRunningCommand{
				 
				
	private static final Category s_log  = Category.getInstance(CaptureBaselineJob.class.getName());
	
	// Command parameters expected from client
	protected static final String TARGETNAME_PARAM = "targetName";  
	protected static final String TARGETTYPE_PARAM = "targetType";
	protected static final String SUCESSSTATUS_PARAM = "successStatus"; 
	protected static final String FAILURESTATUS_PARAM = "failureStatus"; 
    protected static final String USERNAME_PARAM = "username";
    protected static final String PASSWORD_PARAM = "password";
	protected static final String ROLE_PARAM = "role";
	protected static final String BASELINEID_PARAM  = "baseline_id";	
	
	
	// Instance variables
    protected String m_targetName = null;
    protected String m_targetType = null; 
    protected String m_successCodes = null;
    protected String m_failureCodes = null;
    protected String m_username = null;
    protected String m_password = null;
	protected String m_role = null;
	String m_baselineid = null;
	
	// Error codes returned as the advice value of the job result
	public static final int AUTHORIZATION_EXCEPTION = 17; 
	public static final int CAPTURE_ERROR = 18; 
	public static final int XML_RESULT_ERROR = 19;
	
    // Constants
    private static boolean s_useDefaultType = true;
    private static String s_defaultType = "TABLE";

    /**
     * Validates the given parameters to this command job.
     * Returns 0 when all required parameters are present, 1 otherwise.
     */
    protected int validateRuntimeParameters( CommandManager commandManager, 
                                             HashMap properties,
                                             String[] msgOut )
    {
	
        // make sure those required parameters are present.
        m_targetName = CommandHelper.getStringParam( properties,
                                                           TARGETNAME_PARAM,   
                                                           msgOut );
        // Required values are checked in this order: target name, target type, username, password,
        // baseline id. The first one missing returns 1 at once, so fields after it keep whatever
        // they held before.
        if ( m_targetName == null )
            return 1;
	
        m_targetType = CommandHelper.getStringParam( properties,
                                                         TARGETTYPE_PARAM,   
                                                         msgOut );
        if ( m_targetType == null )
           return 1;
	
        // optional parameters
        //
        m_successCodes = (String)properties.get( SUCESSSTATUS_PARAM );
        // The success and failure codes are read straight from the map with a cast, so a missing
        // one just stays null and does not fail validation.
        m_failureCodes = (String)properties.get( FAILURESTATUS_PARAM ); 
		
        m_username = CommandHelper.getStringParam( properties,
                                                   USERNAME_PARAM,   
                                                   msgOut );
        // make sure those required parameters are present.
        if ( m_username == null )
            return 1;
	
		
		
        m_password = CommandHelper.getStringParam( properties,
                                                   PASSWORD_PARAM,   
                                                   msgOut );
        // make sure those required parameters are present.
        if ( m_password == null )
            return 1;
		
		
        m_role = CommandHelper.getStringParam( properties,
                                                     ROLE_PARAM,   
                                                     msgOut );
        // default the role if not present.
        if ( m_role == null )
        {
            // This default is what later goes to createConnection as the role.
            m_role = "NORMAL";
        }
		
		
        m_baselineid = CommandHelper.getStringParam( properties,
                                                     BASELINEID_PARAM,   
                                                     msgOut );
        // make sure those required parameters are present.
        if ( m_baselineid == null )
        {
            return 1;
        }
		

        // ok, all good.
        return 0;
    }
	

    public int[] executeCommand(String input, HashMap properties, CommandManager commandManager)
    {
        // initial state values
        //
        Connection sysConnection = null;
        Connection serviceConnection= null;
        Object activeOracleJobs = null;
        ServletContext servletContext = commandManager.getServletContext();
		
        // final state values
		//
        int outState = 5;
        int outAdvice = 0;
		
		// normal scope vars
		//
        String log_context = "CaptureBaselineJob";
		
        if ( s_log.isEnabledFor(Priority.INFO ))
        {
            s_log.info( "CaptureBaseline: in executeCommand()" );  
			
        }
		
        log_context += "\n\n CaptureBaseline: IN executeCommand...";
		
        // validateRuntimeParameters() leaves its message in trackMessage[0],
        // which is written out here when validation fails.
        String[] trackMessage = new String[1];
		
        // Validate our inputs out of the properties object and hang onto
        // those parameters for later reference.
        //
        int errID = validateRuntimeParameters( commandManager, properties, trackMessage );
        if ( errID > 0 )
        {
            CommandHelper.writeOutput( commandManager, trackMessage[0] );
            if ( s_log.isInfoEnabled() )
                s_log.info( "remoteOp: Aborting, insufficient params" );  
            log_context += "\n\n remoteOp: Aborting, insufficient params.";
			
            // errID can only be 1 here, because validation returns only 0 or 1.
            return new int[] { 3, errID };
        }
		
        if ( s_log.isInfoEnabled() )
            s_log.info( "CaptureBaseline: validated parameters" );  
        log_context += "\n\n CaptureBaseline: validated parameters.";
		
        // OK, so going fine so far. lets start doing some work.
        //
        log_context += "\n\n Starting capturebaselinejob testing...";
		

		
        log_context += "\n\n m_username : " + (m_username != null ? m_username: " ");
        // The password is masked in the log text; only whether it was present shows.
        log_context += "\n m_password : " + (m_password != null ? "**********" : " ");	
        log_context += "\n\n m_role : " + (m_role != null ? m_role: " ");
        log_context += "\n\n m_targetName : " + (m_targetName != null ? m_targetName: " ");
        log_context += "\n\n m_baselineid : " + (m_baselineid != null ? m_baselineid: " ");
		
        // Paired with endTime below to time the whole connect-and-capture phase for logTime.
        long startTime = (new java.util.Date()).getTime();
		
            // Let's make a connection to the internal repository.
            //
            try {			
                // This repository connection is used both for the address lookup and by
                // CMCaptureProcessor.
                sysConnection = commandManager.getConnection();
				
                try
                {
                    // get a database connection to the appropriate schema and role
                    //
                    ConnectionService cs =
                        (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
					
                    // get database connection credentials from repository :
					// -- connect description, connect username, connect password
					//
                    String connectDescription = null;
					
                    // A repository SQLException here is only logged, leaving connectDescription
                    // null for the createConnection call below.
                    try {
                        // RAC targets are looked up by name alone, while any other type also
                        // passes the target type; for example, type "oracle_database" takes the
                        // getTNSAddr branch.
                        if ( m_targetType.equals( "rac_database" )) {
                            connectDescription = CredsUtil.getRacTNSAddr( sysConnection, m_targetName);
                        }							
                        else {
                            connectDescription = CredsUtil.getTNSAddr( sysConnection, m_targetName, m_targetType);
                        }

                    }
                    catch (SQLException sqle) {
                        log_context +=  "\n \n - repository down?";  
                    }
                    // get database connection handle from database
                    //
                    serviceConnection = cs.createConnection(CredsUtil.formDescriptor(connectDescription),
                                                            m_username, 
                                                            m_password, 
                                                            m_role, 
                                                            false);
                    // end get database connection credentials from repository	
					
                    log_context += "\n \n - openconnection " ; 
                }
                catch (Exception e)
                {
                    e.printStackTrace();
					
                    s_log.error("CaptureBaselineJob: Caught exception when opening connection to DB: {" + e + "}");
                    log_context +=  "\n \n - Caught exception when opening connection to DB: {" + e + "}";  
                    CommandHelper.writeOutput( commandManager, log_context );
                    outState = 3;
                    outAdvice = AUTHORIZATION_EXCEPTION;	
                    // Rethrowing sends control to the outer catch blocks below, which log it,
                    // write the output and assign outState and outAdvice again.
                    throw e;
                }
					
                // get current job execution id
                String exeId = commandManager.getExecutionId();
                log_context +=  "\n \n - getExecutionID: " + exeId ; 
				
                // Both connections must already be open here; the processor gets them along with
                // the baseline id.
                CMCaptureProcessor cmp = new CMCaptureProcessor(m_baselineid, exeId, sysConnection, serviceConnection, servletContext);
				
                cmp.process();
				
				
                log_context +=  "\n\n  Captured the baseline version. ";	 	
	
	
            }
            catch ( SQLException sex ) {
                // SQL failures from the repository connection, the processor or a rethrown
                // connection error end here.
                s_log.error( "CaptureBaseline:", sex );
                String[] params = new String[]
					{
						sex.toString()
					};
                log_context += "\n \n - " + "CaptureBaseline SQL Excp" + sex.toString();  
                CommandHelper.writeOutput( commandManager, log_context );
                // State 4 with advice 7 marks an SQL failure, which is distinct from CAPTURE_ERROR
                // used for other exceptions.
                outState = 4;
                outAdvice = 7;
            }
            catch ( Exception ex ) {
                // Any other exception ends here, including one rethrown from the connection step.
                s_log.error( "CaptureBaseline:", ex );
                String[] params = new String[]
					{
						ex.toString()
					};
                log_context += "\n \n - " + "CaptureBaseline EXCEPTION";  
                CommandHelper.writeOutput( commandManager, log_context );
                // CAPTURE_ERROR (18) is the advice returned for any non-SQL exception.
                outState = 4;
                outAdvice = CAPTURE_ERROR;	
            }
			
            finally {				
                // make sure we finally get around to shutting down the
                // connection openned
                // 
                JDBCUtil.close(sysConnection);
                // Runs on success and on failure alike, so the connections are closed before the
                // timing and output steps that follow.
                JDBCUtil.close(serviceConnection);				
            }			
		
        long endTime = (new java.util.Date()).getTime();
		
        // For example, a start time of 1000 and an end time of 3500 add " Logging Performance: [
        // create baseline @ <target> user <user> ] Time elapsed = 2500(ms)".
        log_context += logTime(("create baseline @ " + m_targetName + " user " + m_username), (endTime - startTime));
		
        // The log is written here with the timing line, even on error paths that already wrote it
        // once above.
        CommandHelper.writeOutput( commandManager, log_context );
		
        return new int[] { outState, outAdvice };
    }
	
	
    /* Validate inputs */
    private static void validateInputs(String [] inputs) throws IllegalArgumentException {		
        // A null or empty array throws IllegalArgumentException.
        if (inputs == null || inputs.length <= 0 ) 
            throw new IllegalArgumentException(" Call to validateInputs() must have inputs.");
        else {
            int n = inputs.length;
            for (int i=0; i< n; i++) {
				
                // Entries that are null, empty or "null" in any case only print a line to stderr;
                // the loop goes on and nothing is thrown.
                if (inputs[i] == null || inputs[i].equals("")  || inputs[i].equalsIgnoreCase("null")) 
                    System.err.println(" validateInputs(): ");
            }
        }			
    }

	
    private static String logTime(String msg, long deltaT) {	
        // Gives a single line with the message in brackets and the delta in milliseconds, with no
        // newline at either end.
        return (" Logging Performance: [ " + msg + " ] Time elapsed = " + deltaT + "(ms)");
    }
}
