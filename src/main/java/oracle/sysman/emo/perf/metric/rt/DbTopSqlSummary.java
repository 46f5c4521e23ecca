package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Summary data for the top-SQL metric view.
 * Database startup time and current database time.
 * 
 */
public class DbTopSqlSummary extends MetricCached implements DbFilterConstants
{
    /**
     * Collects the startup and current timestamps. The startup time is
     * left out unless the criteria is Boolean.FALSE.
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
                                                                                                                                                                                                                        
        // Defaults to true, so a null or non-Boolean criteria takes the first-session query and no
        // startup time is reported.
        boolean t_first_session = true;
        
        if ((t_criteria != null) && (t_criteria instanceof Boolean))
            t_first_session = ((Boolean) t_criteria).booleanValue();            

        try {
            t_connection = (Connection)this.getCollectorThread().getConnection();

            String t_query = null;
            
            if (t_first_session)
                t_query = "SELECT null, sysdate FROM v$sql";
            else
                t_query = "SELECT startup_time, sysdate FROM v$instance";

            t_statement = t_connection.prepareStatement(t_query);            

            t_result_set = t_statement.executeQuery();

            // Only the first row is used; the remaining v$sql rows of the first-session query are
            // ignored.
            if (t_result_set.next())
            {
                ValueRow t_vrow = this.addValueRow(t_result);

                Timestamp t_startup_time = t_result_set.getTimestamp(1);
                
                // getTimestamp returns null for the first-session query's null column, so the
                // startup column is only set when startup_time was selected.
                if (t_startup_time != null)
                    t_vrow.setValue("startupTimestamp", t_startup_time.toString());

                // Assumes sysdate is never null; a null here would throw.
                t_vrow.setValue("currentTimestamp", t_result_set.getTimestamp(2).toString());            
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
     * The TypeHeader for the top SQL Summary metric. Contains the columns
     * "startupTimestamp" and "currentTimestamp".
     */
    private static TypeHeader s_header = new TypeHeader();
    static
    {
        s_header.addColType(new MetricColType("startupTimestamp", Metric.TYPES[1], 0));
        s_header.addColType(new MetricColType("currentTimestamp", Metric.TYPES[1], 0));
    }
}
