/*
 * Runs a comparison as a long-running job. executeCommand first calls validateRuntimeParameters,
 * which copies the job parameters into instance fields; the connection step then reads those
 * fields, so the order matters. Unless the comparison flag is NONE, it looks up TNS addresses
 * through the repository connection, opens one or two target connections, and hands every
 * connection to CMCompareProcessor. Text output builds up in one string that is written to the
 * command manager. The method returns a status and problem-type pair and closes the connections in
 * a finally block.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.job;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMCompareProcessor;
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

public class ComparisonJob implements CommandExecutor,LongRunningCommand {

	/**
	 * One Log4j category shared by all instances; INFO messages are guarded by level checks.
	 */
	private static final Category s_log = Category.getInstance(ComparisonJob.class.getName());


	// for all types
    protected static final String  TARGETNAME_PARAM             = "targetName";
    /**
     * Like targetName above, these left-side keys are read only when the comparison flag is not
     * NONE; a missing role falls back to NORMAL.
     */
    protected static final String  TARGETTYPE_PARAM             = "targetType";
    protected static final String  USERNAME_PARAM               = "username";
    protected static final String  PASSWORD_PARAM               = "password";
    protected static final String  ROLE_PARAM                   = "role";
    
    // for comparison
    protected static final String  RIGHTTARGETNAME_PARAM        = "rightTargetName";
    /**
     * Right-side keys are read only when the flag is BOTH; a missing right name, type, user or
     * password is not rejected and leaves the field null.
     */
    protected static final String  RIGHTTARGETTYPE_PARAM        = "rightTargetType";
    protected static final String  RIGHTUSERNAME_PARAM          = "rightusername";
    protected static final String  RIGHTPASSWORD_PARAM          = "rightpassword";
    protected static final String  RIGHTROLE_PARAM              = "rightrole";

	// generic command status
	protected static final String  SUCESSSTATUS_PARAM           = "successStatus";
    protected static final String  FAILURESTATUS_PARAM          = "failureStatus";

    // comparison parameters
    protected static final String  COMPARISONID_PARAM           = "comparison_id";
    /**
     * comparison_id goes to CMCompareProcessor; comparison_flag selects the connections: NONE
     * opens none, LEFT or RIGHT opens one from the left-side values, and BOTH opens two.
     */
    protected static final String  COMPARISONFLAG_PARAM         = "comparison_flag";


	// for ALL types
	protected String          m_targetName        = null;
    /**
     * Set by validateRuntimeParameters and read by executeCommand, so each run overwrites them;
     * they stay null when the flag is NONE.
     */
    protected String          m_targetType        = null;
    protected String          m_username          = null;
    protected String          m_password          = null;
    protected String          m_role              = null;

    // for COMPARISON
    protected String          m_rightTargetName   = null;
 	/**
 	 * Set only when the flag is BOTH.
 	 */
 	protected String          m_rightTargetType   = null;
    protected String          m_rightusername     = null;
    protected String          m_rightpassword     = null;
    protected String          m_rightrole         = null;
	
    // for SUCCESS/FAILURE status
    protected String          m_successCodes      = null;
    protected String          m_failureCodes      = null;

    // comparison info
    String m_comparisonid           = null;
    String m_comparisonflag         = null;


    // autho exception
	public static final int AUTHORIZATION_EXCEPTION = 17;
	/**
	 * These are returned as the second element of executeCommand's result: 17 after a failed
	 * connection open that also becomes the final result, 18 for other non-SQL failures.
	 */
	public static final int COMPARE_ERROR = 18;
	public static final int XML_RESULT_ERROR = 19;



     // default object type
    private static boolean s_useDefaultType = true;
    private static String s_defaultType = "TABLE";

	/**
	 * Returns 0 when every required value is present, otherwise 1 at the first missing one;
	 * errorMsg is handed to CommandHelper.getStringParam and later written out by executeCommand.
	 */
	protected int validateRuntimeParameters(CommandManager inputMgr, HashMap params, String[] errorMsg)
	{
		m_successCodes = (String)params.get(SUCESSSTATUS_PARAM);
		m_failureCodes = (String)params.get(FAILURESTATUS_PARAM);
		
		
		//get the comparison id
		if((m_comparisonid=CommandHelper.getStringParam(params, COMPARISONID_PARAM, errorMsg)) == null)
		{
			return 1;
		}
		
		//get left or right comparison type
		if((m_comparisonflag=CommandHelper.getStringParam(params, COMPARISONFLAG_PARAM, errorMsg)) == null)
		{
			return 1;
		}
		
		
		// With flag NONE no target values are needed, since no target connection is opened.
		if(!m_comparisonflag.equals("NONE"))
		{
			if((m_targetName=CommandHelper.getStringParam(params, TARGETNAME_PARAM, errorMsg)) == null)
			{
				return 1;
			}
			
			if((m_targetType=CommandHelper.getStringParam(params, TARGETTYPE_PARAM, errorMsg)) == null)
			{
				return 1;
			}
			
			if((m_username=CommandHelper.getStringParam(params, USERNAME_PARAM, errorMsg)) == null)
			{
				return 1;
			}
			
			if((m_password=CommandHelper.getStringParam(params, PASSWORD_PARAM, errorMsg)) == null)
			{
				return 1;
			}
			
			if((m_role=CommandHelper.getStringParam(params, ROLE_PARAM, errorMsg)) == null)
			{
				// An absent role is not an error; it defaults to NORMAL.
				m_role = "NORMAL";
			}
		}
		
		//get right connection parameters, they exist only for comparison
		if(m_comparisonflag.equals("BOTH"))
		{
			m_rightTargetName=CommandHelper.getStringParam(params, RIGHTTARGETNAME_PARAM, errorMsg);
			m_rightTargetType=CommandHelper.getStringParam(params, RIGHTTARGETTYPE_PARAM, errorMsg);
			m_rightusername=CommandHelper.getStringParam(params, RIGHTUSERNAME_PARAM, errorMsg);
			m_rightpassword=CommandHelper.getStringParam(params, RIGHTPASSWORD_PARAM, errorMsg);
			
			if((m_rightrole=CommandHelper.getStringParam(params, RIGHTROLE_PARAM, errorMsg)) == null)
			{
				m_rightrole = "NORMAL";
			}
		}
		
		return 0;
	}

	/**
	 * The result is {3, validationStatus} for bad parameters, {5, 0} on success, and {4, 7} or {4,
	 * 18} after a SQL or other failure.
	 */
	public int[] executeCommand(String executionId, HashMap params, CommandManager inputMgr)
	{
        Connection  rootReposDBConn     = null;                 // Repos connection
        
		Connection  leftCmConn  = null;    //manage   involved connection, used for Comparison class only
		Connection  rightCmConn = null;    //manage   involved connection, used for Comparison class only
	    ConnectionService connService = null;   //for conn factory
		ServletContext ctx       = inputMgr.getServletContext();

        // These defaults survive only if no exception is thrown.
        int status = 5;
        int probType = 0;
        String jobName = "ComparisonJob";

        if (s_log.isEnabledFor(Priority.INFO)) {
			s_log.info("Comparison: in executeCommand()");
		    }
	    // Each exit path writes this accumulated text to the command manager.
	    String output = jobName + "\n\n Comparison: IN executeCommand..."; 

		// Validate parameters
        String[] errorMsg = new String[1];
        // A one-element array lets the validator return a message alongside its int status.
        int validationStatus = validateRuntimeParameters(inputMgr, params, errorMsg);
        if(validationStatus > 0)
        {
			CommandHelper.writeOutput(inputMgr, errorMsg[0]);
			
			if (s_log.isInfoEnabled()) {
			   s_log.info("remoteOp: Aborting, insufficient params");
			}
			
			output += "\n\n remoteOp: Aborting, insufficient params."; 
			
            // Returns before any connection is opened, so there is nothing to close.
            return(new int[] {3, validationStatus});
        }

		if (s_log.isInfoEnabled()) {
		   s_log.info("Comparison: validated parameters");
		   }

	    output += "\n\n Comparison: validated parameters."; 

	    output += "\n\n Starting comparisonjob testing...";


        output += "\n\n m_comparisonid : " + ((m_comparisonid !=null) ? m_comparisonid : " ");
        output += "\n\n m_comparisonflag : " + ((m_comparisonflag !=null) ? m_comparisonflag : " ");

	
		// Start Timing (start of actual code)
        Date dateBeforeExecuteTask = new Date();
        // Start timestamp in milliseconds; the elapsed time is reported at the end.
        long preTS = dateBeforeExecuteTask.getTime();

		try
        {
			// The repository connection serves the TNS lookups and is also passed to the
			// processor.
			rootReposDBConn = inputMgr.getConnection();
			
			try {
				// this is to get an instance of the Connection Service.
				if(!m_comparisonflag.equals("NONE"))
				{
					// connService is a local variable and is null here, so the service is looked
					// up on every run.
					if(connService == null)
						{
						connService = (ConnectionService)ServiceUtil.getService(ctx,
						ConnectionService.class.getName());
						}
					
					String tnsAddrL  = null;
					
					// A SQLException is only noted in the output; tnsAddrL then stays null and is
					// still passed to formDescriptor below.
					try{
						if(m_targetType.equals("rac_database") )
						{
							tnsAddrL = CredsUtil.getRacTNSAddr(rootReposDBConn, m_targetName); 
						}
						else
						{
							tnsAddrL = CredsUtil.getTNSAddr(rootReposDBConn,m_targetName, m_targetType);
						}
					}
					catch (SQLException e)
					{
						output += "\n \n - repository down?";
					}
					
					// open the left or right connection depending on the comparison flag
					if(m_comparisonflag.equals("BOTH") || m_comparisonflag.equals("LEFT"))
					{
						leftCmConn = connService.createConnection(CredsUtil.formDescriptor(tnsAddrL),m_username,m_password,m_role,false);
						output += "\n \n - open left connection ";
					}
					else if(m_comparisonflag.equals("RIGHT"))
					{
						rightCmConn = connService.createConnection(CredsUtil.formDescriptor(tnsAddrL),m_username,m_password,m_role,false);
						output += "\n \n - open right connection ";
					}
					
					// get the clone connections for COMPARISON
					if(m_comparisonflag.equals("BOTH"))
					{
						String tnsAddrR  = null;
						
						try{
							if(m_rightTargetType.equals("rac_database") )
							{
								tnsAddrR = CredsUtil.getRacTNSAddr(rootReposDBConn, m_rightTargetName); 
							}
							else
							{
								tnsAddrR = CredsUtil.getTNSAddr(rootReposDBConn,m_rightTargetName, m_rightTargetType);
							}
						}
						catch (SQLException e)
						{
							output += "\n \n - repository down?";
						}
						
						rightCmConn = connService.createConnection(CredsUtil.formDescriptor(tnsAddrR),m_rightusername,m_rightpassword,m_rightrole,false);
						
						output += "\n \n - open right connection ";
					}

					output += "\n \n - openconnection ";
				}
			  }
			  catch (Exception e)
			  {
				  e.printStackTrace();
				  s_log.error("ComparisonJob: Caught exception when opening connection to DB: {" + e + "}");
				  output += "\n \n - Caught exception when opening connection to DB: {" + e + "}";				
			      CommandHelper.writeOutput(inputMgr, output);
				  status = 3;
				  probType = AUTHORIZATION_EXCEPTION;
				  throw e;
			  }

        // Get job's execution id
        executionId = inputMgr.getExecutionId();
        output += "\n \n - getExecutionID: " + executionId;


		CMCompareProcessor  processComparison = null;
		
		
		// PROCESS COMPARISON
		processComparison = new CMCompareProcessor(m_comparisonid, executionId, rootReposDBConn, leftCmConn, rightCmConn, ctx);
		processComparison.process();
	    output += "\n\n  Comparison version. ";

	    } catch (SQLException sqle)
        {
			s_log.error("Comparison:", sqle);
			Object[] args = { sqle.toString() };
			output += "\n \n - " + "Comparison SQL Excp"  + sqle.toString();
			CommandHelper.writeOutput(inputMgr, output);
			status = 4;
			probType = 7;
        } catch (Exception ee)
        {
			s_log.error("Comparison:", ee);
			Object[] args = { ee.toString() };
			output += "\n \n - " + "Comparison EXCEPTION";
            CommandHelper.writeOutput(inputMgr, output);
			status = 4;
			probType = COMPARE_ERROR;
        } finally {
            JDBCUtil.close(rootReposDBConn);
			if (leftCmConn != null) {
			    JDBCUtil.close(leftCmConn);
			    }
			if (rightCmConn != null) {
                JDBCUtil.close(rightCmConn);
                }
		    }
		
		// Elapsed time is taken after the connections are closed, so it includes closing them.
		Date dateNow = new Date();

		// This write also runs after a caught failure, so error paths write output twice.
		output += logTime("comparison @ " + m_targetName + " " +
			  m_rightTargetName + " user " + m_username, dateNow.getTime() - preTS);
		CommandHelper.writeOutput(inputMgr, output);
		return(new int[] {status, probType});
	}
	

    /**
     * Throws only for a null or empty array; an entry that is null, empty or "null" just prints a
     * line to stderr.
     */
    private static void validateInputs(String[] par) throws IllegalArgumentException  {
       if (par!=null && par.length > 0) {
          int size = par.length;
            for (int e = 0; e < size; ++e) {
               if(par[e] == null || par[e].equals("") ||
                  par[e].equalsIgnoreCase("null")) {
                  System.err.println(" validateInputs(): ");
               }
            }
       } else {
            throw new IllegalArgumentException
            (" Call to validateInputs() must have inputs.");
          }
    }
	
    /**
     * Example: logTime("x", 250) gives " Logging Performance: [ x ] Time elapsed = 250(ms)".
     */
    private static String logTime(String theMethod, long delta) {
       return (" Logging Performance: [ " + theMethod +
       " ] Time elapsed = " + delta + "(ms)");
    }

}
