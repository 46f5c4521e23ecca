/*
 * Reads the statements in v$sql that pass any one of five activity thresholds and turns each one
 * into a row of twenty-one columns under a fixed static header. getData picks one of two query
 * texts by the target's database version and binds the thresholds in placeholder order. It then
 * copies each result column by position into a new value row and hands the finished result to
 * setMetricResult before returning it. Connection, statement and result set are closed in a
 * finally block, and the column names the loop fills are the same ones the static block registers.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Delta collection for the top-SQL metric.
 *  Collects the statements from v$sql whose buffer gets, disk reads, parse calls,
 *  executions or sharable memory exceed the thresholds below.
 */
public class DbTopSqlDelta extends MetricCached implements DbFilterConstants
{
    /**
     * Collects the top SQL statements.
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

        // The header is attached before any query runs, so a result with no rows still carries its
        // column definitions.
        t_result.setTypeHdr(s_header);
        
        PreparedStatement t_statement = null;
        ResultSet t_result_set = null;
        
        // Retrieve DB version information, required for use in executing the appropriate query
        m_dbVersion = this.getCollectorThread().getTarget().getVersion();

        try {
            t_connection = (Connection)this.getCollectorThread().getConnection();

            // Both query texts return the same twenty-one columns in the same order, so the loop
            // below can read either one by position; m_dbVersion is compared numerically with
            // VERSION_90 (900), so a value of 900 or more takes the first text.
            String t_query = null;


            // Older versions select -1 in place of plan_hash_value, cpu_time and elapsed_time
            if (m_dbVersion >= VERSION_90)
                t_query = "SELECT hash_value, rawtohex(address), child_number, sql_text, disk_reads, buffer_gets, executions, sharable_mem, " +
                          "parsing_user_id, sorts, parse_calls, module, action, command_type, parsing_schema_id, rows_processed, " + 
                          "open_versions, plan_hash_value, cpu_time, elapsed_time, lengthb(sql_text) " +
                          "FROM v$sql WHERE buffer_gets > :1 OR disk_reads > :2 OR parse_calls > :3 OR executions > :4 OR sharable_mem > :5"; 
            else
                t_query = "SELECT hash_value, rawtohex(address), child_number, sql_text, disk_reads, buffer_gets, executions, sharable_mem, " +
                          "parsing_user_id, sorts, parse_calls, module, action, command_type, parsing_schema_id, rows_processed, " +
                          "open_versions, -1 plan_hash_value, -1 cpu_time, -1 elapsed_time, lengthb(sql_text) " +
                          "FROM v$sql WHERE buffer_gets > :1 OR disk_reads > :2 OR parse_calls > :3 OR executions > :4 OR sharable_mem > :5";
            
            t_statement = t_connection.prepareStatement(t_query);            
            // Asks the driver to bring back 100 rows per round trip; this is only a hint and does
            // not limit how many rows are returned.
            t_statement.setFetchSize(100);

            // The five binds fill :1 to :5 in the order the WHERE clause names them. Because the
            // conditions are joined by OR, a statement with 150 executions passes on 150 > 100
            // even if its other counts are below their thresholds.
            t_statement.setInt(1, BUFFER_GETS_THRESHOLD);
            t_statement.setInt(2, DISK_READS_THRESHOLD);
            t_statement.setInt(3, PARSE_CALLS_THRESHOLD);
            t_statement.setInt(4, EXECUTIONS_THRESHOLD);
            t_statement.setInt(5, SHARABLE_MEM_THRESHOLD);

            t_result_set = t_statement.executeQuery();

            while (t_result_set.next())
            {
                ValueRow t_vrow = this.addValueRow(t_result);
                // JDBC columns are 1-based, and each read post-increments the index. The setValue
                // lines must therefore follow the SELECT list exactly, and a column added to both
                // query texts needs a line added at the same position here.
                int t_index = 1;

                t_vrow.setValue("sqlHashValue", t_result_set.getString(t_index++));
                t_vrow.setValue("sqlAddress", t_result_set.getString(t_index++));
                t_vrow.setValue("sqlChildNumber", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlText", t_result_set.getString(t_index++));
                t_vrow.setValue("sqlDisk", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlBuffer", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlExec", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlShareableMem", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlParsingUser", t_result_set.getInt(t_index++));
                t_vrow.setValue("sqlSorts", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlParses", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlModule", t_result_set.getString(t_index++));
                t_vrow.setValue("sqlApplication", t_result_set.getString(t_index++));
                t_vrow.setValue("sqlCommandType", t_result_set.getFloat(t_index++));
                t_vrow.setValue("sqlParsingSchema", t_result_set.getInt(t_index++));
                t_vrow.setValue("sqlRowsProcessed", t_result_set.getLong(t_index++));
                t_vrow.setValue("sqlOpenVersions", t_result_set.getInt(t_index++));
                // The plan hash is read as text; for databases below version 900 this column holds
                // -1 from the query.
                t_vrow.setValue("sqlPlanHashValue", t_result_set.getString(t_index++));
                // For databases below version 900, the CPU time and elapsed time columns both come
                // back as -1.
                t_vrow.setValue("sqlCpuTime", t_result_set.getLong(t_index++));
                t_vrow.setValue("sqlElapsedTime", t_result_set.getLong(t_index++));
                t_vrow.setValue("sqlTextLength", t_result_set.getInt(t_index++));            
            }

            // Runs only after every row has been read; if the query or a read throws, this is
            // skipped and the exception leaves the method.
            this.setMetricResult(t_result);
        }
        catch (Exception t_ex)
        {
            throw t_ex;
        }
        finally
        {
            // Runs whether the try block finished or threw, so the connection is given back in
            // both cases.
            JDBCUtil.close(t_connection, t_statement, t_result_set);
        }

        return t_result;
    }

    /**
     * The TypeHeader for the top SQL metric.
     */
    private static TypeHeader s_header = new TypeHeader();
    /**
     * Runs once when the class loads and fills the header that all instances share. Columns read
     * as strings use Metric.TYPES[1] and numeric ones use Metric.TYPES[0], in the same order as
     * the row values.
     */
    static
    {
        s_header.addColType(new ColType("sqlHashValue", Metric.TYPES[1]));
        s_header.addColType(new ColType("sqlAddress", Metric.TYPES[1]));
        s_header.addColType(new MetricColType("sqlChildNumber", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlText", Metric.TYPES[1]));
        s_header.addColType(new MetricColType("sqlDisk", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlBuffer", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlExec", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlShareableMem", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlParsingUser", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlSorts", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlParses", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlModule", Metric.TYPES[1], 0));
        s_header.addColType(new MetricColType("sqlApplication", Metric.TYPES[1], 0));
        s_header.addColType(new MetricColType("sqlCommandType", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlParsingSchema", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlRowsProcessed", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlOpenVersions", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlPlanHashValue", Metric.TYPES[1], 0));
        s_header.addColType(new MetricColType("sqlCpuTime", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("sqlElapsedTime", Metric.TYPES[0], 0));          
        s_header.addColType(new MetricColType("sqlTextLength", Metric.TYPES[0], 0));
    }

    // The threshold used to choose which SQL to collect
    public static final int BUFFER_GETS_THRESHOLD = 10000;
    public static final int DISK_READS_THRESHOLD = 1000;
    public static final int PARSE_CALLS_THRESHOLD = 1000;
    public static final int EXECUTIONS_THRESHOLD = 100;
    /**
     * 1024 * 1024 = 1,048,576, compared against sharable_mem.
     */
    public static final int SHARABLE_MEM_THRESHOLD = 1024 * 1024;
    public static final int VERSION_COUNT_THRESHOLD = 20;

    /**
     * getData compares the target version with this value to decide which query text to use.
     */
    private static final int VERSION_90 = 900;
    
    private Integer m_state = null;
    
    // The database version this metric is collected on
    private int m_dbVersion;
    
}
