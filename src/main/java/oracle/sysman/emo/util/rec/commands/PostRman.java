/*
 * Runs as a job step after an RMAN run: it reads the target name, target type and blackout
 * settings from the job parameters, stops a repository blackout if one was requested, and in
 * enterprise mode asks the target's agent to recollect the HA configuration metric. executeCommand
 * drives the whole flow. validateRuntimeParameters must run first because it fills the instance
 * fields that stopBlackout and reevaluateMetrics read. All database work shares the job owner
 * connection in m_conn; writeOutput commits that connection after each message, and executeCommand
 * closes it when it finishes. The result pair starts with 5 on success and 3 on failure, and its
 * second element is 1 for a missing parameter, 7 for a SQL error and 5 for any other exception.
 */
package oracle.sysman.emo.util.rec.commands;

import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.rsc.rec.BackupJobMsg;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PostRman implements CommandExecutor, LongRunningCommand
{
    private static final Category s_log = Category.getInstance("em.jobs");
    private CommandManager        m_manager = null;
    private Connection            m_conn = null;
    /**
     * Messages come from the BackupJobMsg resource bundle; stopBlackout reads its BLACKOUT_STOP
     * key.
     */
    private ResourceBundle        m_bundle = NLSUtil.getBundle(BackupJobMsg.class.getName(), null);
    private String                m_targetName = null;
    private String                m_targetType = null;
    /**
     * Set to NO when the parameter is absent, so the equalsIgnoreCase checks never see null.
     */
    private String                m_doBlackout = null;
    /**
     * Filled only when do_blackout is YES; otherwise it stays null and stopBlackout is not called.
     */
    private String                m_blackoutGUID = null;

    /*
     * Job parameters
     */
    private static final String TARGETNAME_PARAM = "targetName";
    private static final String TARGETTYPE_PARAM = "targetType";
    private static final String DOBLACKOUT_PARAM = "do_blackout";
    private static final String BLACKOUT_GUID_PARAM = "blackout_guid";

    private static final String YES              = "YES";
    private static final String NO               = "NO";
    private static final String HA_BACKUP    = "HA_BACKUP";
    private static final String HA_COLLECTION = "haconfig1_collection";
    
    /**
     * Anonymous PL/SQL block whose single bind is the blackout GUID; the procedure's second
     * argument is passed as null.
     */
    private static final String s_stopBlackout     = "BEGIN \n" +
                                                     "    MGMT_BLACKOUT.stop_blackout(?, null); \n" +
                                                     "END;";

    /**
     * executeCommand - all work is done here
     */
    public int[] executeCommand(String in_jobname, HashMap in_params, CommandManager in_manager) 
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("PostRman.executeCommand()");
        }

        m_manager = in_manager;

        try
        {
            m_conn = m_manager.getJobOwnerConnection();

            /*
             * Parse parameters and validate.
             */
            String errParam[] = new String[1];
            // errParam is a one-element out array handed to CommandHelper.getStringParam, so the
            // text for a missing parameter can be written out when rc is nonzero.
            int rc = validateRuntimeParameters(in_params, errParam);

            if (rc > 0)
            {
                CommandHelper.writeOutput(m_manager, errParam[0]);

                if (s_log.isDebugEnabled())
                {
                    s_log.debug("PostRman.executeCommand() Aborting, insufficient params");
                }

                // rc can only be 1 here, because that is the only nonzero value
                // validateRuntimeParameters returns.
                return new int[] { 3, rc };
            }
            
            /*
             * Stop blackout
             */
            if (m_doBlackout.equalsIgnoreCase(YES))
            {
                // m_blackoutGUID is non-null here, because validation returns 1 when do_blackout
                // is YES and the GUID is missing.
                stopBlackout();
            }
            
            /*
             * Reevaluate
             */
            
            if (EMServletUtil.isEnterpriseMode(m_manager.getServletContext()))
            {
                // The metric recollection runs before the job owner connection is closed, and any
                // failure there is only logged, never reported in the return code.
                reevaluateMetrics();
            }
        }
        catch (SQLException ex)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("PostRman.executeCommand()", ex);
            }

            writeOutput(ex.getMessage());
            // SQLException is caught before Exception, so a failure inside stopBlackout yields {3,
            // 7} rather than {3, 5}.
            return new int[] { 3, 7 };
        }
        catch (Exception ex)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("PostRman.executeCommand()", ex);
            }

            // writeOutput still works here because the finally block that closes m_conn runs only
            // after this catch body.
            writeOutput(ex.getMessage());
            return new int[] { 3, 5 };
        }
        finally
        {
            // Runs on every path, including the early return for bad parameters.
            JDBCUtil.close(m_conn);
        }
        
        return new int[] { 5, 0 };
    }
    
    private void stopBlackout() throws SQLException
    {
        // The message is written and committed before the blackout call, so it is recorded even if
        // the call throws.
        writeOutput(m_bundle.getString("BLACKOUT_STOP"));	
        OracleCallableStatement cstmt = null;
    
        try
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("PostRman.startBlackout: stopping blackout");
            }
                        
            // The cast relies on the connection coming from the Oracle JDBC driver.
            cstmt = (OracleCallableStatement)m_conn.prepareCall(s_stopBlackout);        
            cstmt.setString(1, m_blackoutGUID);
            cstmt.execute();
            
            if (s_log.isDebugEnabled())
            {
                s_log.debug("PostRman.startBlackout: successfully stopped blackout");
            }
        }
        finally
        {
            JDBCUtil.close(cstmt);
        }
    }

    /*
     * Validate and retrieve our standard parameters
     */
    private int validateRuntimeParameters(HashMap in_params, String out_param[])
    {        
        // Parameters are checked in order and the first missing one returns 1. For example, if
        // both name and type are absent, only the targetName lookup runs.
        if ((m_targetName = CommandHelper.getStringParam(in_params, TARGETNAME_PARAM, out_param)) == null)
        {
            return 1;
        }
                
        if ((m_targetType = CommandHelper.getStringParam(in_params, TARGETTYPE_PARAM, out_param)) == null)
        {
            return 1;
        }

        if ((m_doBlackout = CommandHelper.getStringParam(in_params, DOBLACKOUT_PARAM, out_param)) == null)
        {
            m_doBlackout = NO;
        }
        
        // The comparison ignores case, so a value of "yes" also makes blackout_guid mandatory.
        if (m_doBlackout.equalsIgnoreCase(YES))
        {            
            /*
             * Only if a blackout was started would we have the blackout guid
             */
            if ((m_blackoutGUID = CommandHelper.getStringParam(in_params, BLACKOUT_GUID_PARAM, out_param)) == null)
            {
                return 1;
            }
        }

        return 0;
    }


    /*
     * write output to output log
     */
    private void writeOutput(String msg)
    {
        // Errors are swallowed at every step, so logging output never changes the job result. Each
        // call gets a new writer bound to m_conn, writes the message and a newline, then flushes
        // and closes it.
        Writer output = null;
        
        try
        {
            output = m_manager.getOutputWriter(m_conn);
            output.write(msg + "\n");
        }
        catch (Throwable t) {}
        finally
        {
            try 
            {
                if (output != null)
                {
                    output.flush();
                    output.close();
                }
            }
            catch (Throwable t) {}
            
            try
            {
                if (m_conn != null)
                {
                    // The commit persists the written output, and it also commits any other
                    // pending work on the shared connection.
                    m_conn.commit();
                }
            }
            catch (Throwable t) {}
        }
    }
    
    
    /*
     * Re-collect the HA configuration metric for the target
     */
    protected void reevaluateMetrics()
    {
        PreparedStatement  pstmt = null;
        ResultSet          rs = null;
        String             emdUrl = null;

        try
        {
            // Looks up the agent URL for the target; if no row matches, emdUrl stays null.
            pstmt = m_conn.prepareStatement(
                "select emd_url from mgmt_targets " +
                "where target_name = ? " +
                "and target_type = ? ");  

            pstmt.setString(1, m_targetName);
            pstmt.setString(2, m_targetType);
            rs = pstmt.executeQuery();

            // Only the first matching row is used.
            if (rs.next())
            {
                emdUrl = rs.getString(1);
            }
        }
        catch (Exception ex)
        {
            // Query failures are logged and not rethrown, so a failed recollection does not change
            // the job's result.
            s_log.error(ex, ex);
        }
        finally 
        {
            JDBCUtil.close(pstmt, rs);
        }

        // When the lookup found nothing or failed, the metric is not recollected.
        if (emdUrl != null)
        {
            EMDClient client = EMDClient.createRemoteEMDClient(emdUrl);
            // Requests the haconfig1_collection metric for the same name and type that were passed
            // to the job.
            MetricQuery mq = new MetricQuery(m_targetType, m_targetName, HA_COLLECTION);

            try
            {
                client.collectMetric(mq);
            }
            catch (Exception ex)
            {
                // An agent failure is logged with the target and URL and is not rethrown, so the
                // job still reports success.
                s_log.error("Recollecting " + m_targetName + ", " + m_targetType + ": " +
                            HA_COLLECTION + " from " + emdUrl, ex);
            }
        }
    }
}
