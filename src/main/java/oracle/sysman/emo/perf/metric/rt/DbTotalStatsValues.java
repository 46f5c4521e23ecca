/*
 * Reads the current totals of five named system statistics from v$sysstat and returns one row per
 * statistic found, holding its name and value. getData binds the five names into a filter of OR'ed
 * equality tests, copies each returned row, and passes the result to setMetricResult. The
 * connection, statement and result set are closed in a finally block.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Total values of selected system statistics from v$sysstat.
 */
public class DbTotalStatsValues extends MetricCached implements DbFilterConstants
{
    /**
     * Collects the values of the physical reads, logical reads, CPU,
     * parse count and execute count statistics.
     *
     * @param t_snapTime
     * @param t_criteria
     * @return the collected metric result
     * @throws Exception on any collection failure
     */
    protected MetricResult getData(Date t_snapTime, Object t_criteria) throws Exception
    {
        Connection t_connection = null;
        MetricResult t_result = new MetricResult();

        t_result.setTypeHdr(s_header);
        
        PreparedStatement t_statement = null;
        ResultSet t_result_set = null;
        
        try {
            t_connection = (Connection)this.getCollectorThread().getConnection();
            
            // Names must match exactly; a name that is not in v$sysstat produces no row, so the
            // result can have fewer than five rows. There is no ORDER BY, so the row order is
            // whatever the database returns.
            String t_query = "SELECT name, value " +
                             "FROM v$sysstat " +
                             " WHERE name = :1 OR name = :2 OR name = :3 OR name = :4 OR name = :5";
            t_statement = t_connection.prepareStatement(t_query);            
            // The statistic texts are bound as values rather than written into the query, so the
            // query text stays the same on every call.
            t_statement.setString(1, DISK_READS);
            t_statement.setString(2, BUFFER_GETS);
            t_statement.setString(3, CPU_TIME);
            t_statement.setString(4, PARSE_CALLS);
            t_statement.setString(5, EXECUTIONS);           

            t_result_set = t_statement.executeQuery();

            while (t_result_set.next())
            {
                ValueRow t_vrow = this.addValueRow(t_result);

                t_vrow.setValue("statsName", t_result_set.getString(1));
                // The value is stored as a float, while the name is kept as text to identify the
                // row.
                t_vrow.setValue("statValue", t_result_set.getFloat(2));
            }

            this.setMetricResult(t_result);
        }
        catch (Exception t_ex)
        {
            throw t_ex;
        }
        finally
        {
            JDBCUtil.close(t_connection, t_statement, t_result_set);
        }

        return t_result;
    }

    /**
     * The TypeHeader for the total statistics metric.
     * Contains the columns "statsName" and "statValue".
     */
    private static TypeHeader s_header = new TypeHeader();
    /**
     * Runs once when the class loads; the column names registered here are the same ones the loop
     * fills.
     */
    static
    {
        s_header.addColType(new MetricColType("statsName", Metric.TYPES[1]));
        s_header.addColType(new MetricColType("statValue", Metric.TYPES[0], 0));
    }

    // Constants
    private static final String DISK_READS = "physical reads";
    private static final String BUFFER_GETS = "session logical reads";
    private static final String CPU_TIME = "CPU used when call started";
    private static final String PARSE_CALLS = "parse count (total)";
    private static final String EXECUTIONS = "execute count";
}
