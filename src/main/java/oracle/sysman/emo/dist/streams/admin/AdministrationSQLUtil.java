/*
 * Reads six database initialization parameters and copies each one's name and value into a
 * DBConfigParams bean. A single shared instance runs the query on a connection the caller supplies
 * and keeps open. The statement and result set are opened and closed within the call. A parameter
 * with no returned row leaves the bean's matching fields as they were.
 */
package oracle.sysman.emo.dist.streams.admin;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class provides routines for adming pages
 */
public class  AdministrationSQLUtil {
    private static final Category s_log = Category.getInstance("emo.streams");

	/**
	 * Created lazily by getInstance and then reused for every call.
	 */
	private static AdministrationSQLUtil singleInstance = null;
    /**
     * Column 1 holds the parameter name and column 2 its value. The IN list limits the rows to the
     * six names the loop below tests for.
     */
    private final String PARAM_QUERY =
    "select name param_name, value param_value from sys.v_$parameter where name in ('aq_tm_processes','sga_target','job_queue_processes','undo_retention','streams_pool_size','parallel_max_servers')";


    /**
	 * Retrieve the shared AdministrationSQLUtil instance
	 *
	 * @return A reference to the unique instance of the AdministrationSQLUtil.
	 */
    public static synchronized AdministrationSQLUtil getInstance()
    {
		// Because getInstance is synchronized on the class, concurrent first calls cannot each
		// create a separate instance.
		if (singleInstance == null)
		{
            singleInstance = new AdministrationSQLUtil();
		}
        return singleInstance;
    }

    /**
     * The private constructor makes getInstance the only way to obtain the object.
     */
    private AdministrationSQLUtil() {

    }

    /*
       populate DBConfigParams
     */
    public void populateConfigParams(EMConnection conn,
                                     DBConfigParams params) throws SQLException {
        if (s_log.isDebugEnabled()) {
            s_log.debug(" AdministrationSQLUtil:populateConfigParams IN");
        }
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(PARAM_QUERY);
            while (rs.next()) {
                String pName = rs.getString(1);
                // Names are matched exactly and case-sensitively, and any other name is ignored.
                // If a name appears twice, the later row overwrites the earlier values.
                if (pName.equals("aq_tm_processes")) {
                    params.setAqTmProcessesName(rs.getString(1));
                    params.setAqTmProcessesValue(rs.getString(2));
                } else if (pName.equals("sga_target")) {
                    params.setSgaTargetName(rs.getString(1));
                    params.setSgaTargetValue(rs.getString(2));
                } else if (pName.equals("streams_pool_size")) {
                    params.setStreamsPoolSizeName(rs.getString(1));
                    params.setStreamsPoolSizeValue(rs.getString(2));
                } else if (pName.equals("job_queue_processes")) {
                    params.setJobQueueProcessesName(rs.getString(1));
                    params.setJobQueueProcessesValue(rs.getString(2));
                } else if (pName.equals("undo_retention")) {
                    params.setUndoRetentionName(rs.getString(1));
                    params.setUndoRetentionValue(rs.getString(2));
                } else if (pName.equals("parallel_max_servers")) {
                    params.setParallelMaxServersName(rs.getString(1));
                    params.setParallelMaxServersValue(rs.getString(2));
                }
            }
            JDBCUtil.close(stmt, rs);
        } catch (SQLException e) {
            if (s_log.isDebugEnabled()) {
                s_log.debug(("SQLException thrown in AdministrationSQLUtil:populateConfigParams" + e.
                        toString()));
            }
            // The original exception is rethrown, so the caller sees the failure even though the
            // bean may already be partly filled.
            throw e;
        } finally {
            JDBCUtil.close(stmt, rs);
        }

    }



}
