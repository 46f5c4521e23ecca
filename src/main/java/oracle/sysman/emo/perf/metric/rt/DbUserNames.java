/*
 * Maps numeric user ids to user names, but only when the criteria is a String[] of ids. getData
 * asks DbSqlSQLList.getUserNamesQuery for a query with one placeholder per id, parses each id to
 * an int and binds it in order. Each returned row becomes a userName and userIdNumber pair. With
 * any other criteria, no database access happens.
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
 *  Maps user id numbers to user names.
 */
public class DbUserNames extends MetricCached implements DbFilterConstants
{
    /**
     * Looks up the names of the users whose ids are given as a String[]
     * criteria. Any other criteria yields an empty result.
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
        
        Object t_cpu_number = null;
                                                                                                                                                                                                                        
        // For null or any type other than String[], the header-only result is returned as is and
        // setMetricResult is not called.
        if ((t_criteria != null) && (t_criteria instanceof String[]))
        {
            String[] t_user_ids = (String[]) t_criteria;

            try {
                t_connection = (Connection)this.getCollectorThread().getConnection();

                // The query is built for exactly as many placeholders as there are ids, because
                // the loop below binds every one of them.
                String t_query = DbSqlSQLList.getUserNamesQuery(t_user_ids.length);
                
                t_statement = t_connection.prepareStatement(t_query);            
                // Example: 3 ids give a fetch size of 3, and 250 ids give 100. An empty array
                // gives 0, which JDBC treats as "use the driver default".
                t_statement.setFetchSize(Math.min(t_user_ids.length, 100));

                // Placeholders are 1-based, so id t_i goes to position t_i + 1. An id that is not
                // numeric makes parseInt throw NumberFormatException; that exception leaves the
                // method after the finally block has closed everything.
                for (int t_i = 0; t_i < t_user_ids.length; t_i++)
                    t_statement.setInt(t_i + 1, Integer.parseInt(t_user_ids[t_i]));

                t_result_set = t_statement.executeQuery();

                while (t_result_set.next())
                {
                    ValueRow t_vrow = this.addValueRow(t_result);

                    t_vrow.setValue("userName", t_result_set.getString(1));
                    t_vrow.setValue("userIdNumber", t_result_set.getInt(2));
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
        }

        // Holds one row per id the query matched, so ids with no user add nothing.
        return t_result;
    }

    /**
     * The TypeHeader for the user names metric. Contains the columns
     * "userName" and "userIdNumber".
     */
    private static TypeHeader s_header = new TypeHeader();
    static
    {
        s_header.addColType(new MetricColType("userName", Metric.TYPES[1], 0));
        s_header.addColType(new MetricColType("userIdNumber", Metric.TYPES[0], 0));
    }
}
