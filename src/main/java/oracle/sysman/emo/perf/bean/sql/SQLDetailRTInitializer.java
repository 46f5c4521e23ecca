/*
 * Fills a SQLDetail with live information about one SQL statement, taken from collected metrics
 * and from the cursor-cache views, choosing each query and its binds by the database version that
 * EMConnection reports. Execution activity comes from the ASH_WAIT_EVENTS metric history and the
 * SQL text from the SESSION_SQL metric. Statistics come from v$sql rows aggregated into one row,
 * and the plan comes from v$sql_plan or, below 9.0, from an explain run. The plan hash value
 * stored on the SQLDetail is shared state: the activity step can set it when exactly one hash is
 * known, the statistics step filters by it, and the plan step can fill it from the first plan row.
 * Plan rows become a tree of SqlPlanStepEntity objects, indexed by step id and attached to an
 * ExecutionPlan keyed by plan hash.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.sql.plan.ExecutionPlan;
import oracle.sysman.emo.perf.bean.sql.plan.FeatureDeterminant;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.emo.perf.metric.rt.AshSqlCtx;
import oracle.sysman.emo.perf.metric.rt.DbAshWaitEvents;
import oracle.sysman.emo.perf.metric.rt.DbExplainPlan;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Supplies the live-data versions of the protected initialization steps: metric data is fetched
 * through DBUtil, and the remaining data comes from direct queries on v$sql, v$sql_plan, the user
 * dictionaries and all_objects over the caller's EMConnection.
 */
public class SQLDetailRTInitializer extends SQLDetailInitializer {

    public SQLDetailRTInitializer() {
    }

    /**
    * Populate Execution Activity data from the ASH wait events history: sql_plan_hash, timestamp and value.
    *
    * @param detail SQLDetail object to populate data
    * @param dbConn database connection
    */
    protected void doInitExecActivity(SQLDetail detail, EMConnection dbConn) throws Exception 
    {
        // Earlier versions return here without clearing or filling the activity data, so whatever
        // the vector already held is kept.
        if (!dbConn.isVersionEqualOrHigher("10.0"))
            return;

        // Start Execution Activity
        Vector historicalData = detail.getExecActivityData();
        // The vector belongs to the detail and is refilled in place, so it is emptied first;
        // otherwise a second call would append a second copy of every sample point.
        historicalData.clear();
        // The sql id is handed to the metric history request through an AshSqlCtx, and the same
        // detail also supplies the request, target name and target type.
        String sqlId = detail.getSqlId();

        // Timeline metric definition
        String metricName = "ASH_WAIT_EVENTS";

        // We need to retrieve all plan hash value for this sql id, also different active session count.
        Vector metricResult = DBUtil.getMetricHistory(detail.getServletRequest(),
                                                      detail.getTargetName(),
                                                      detail.getTargetType(),
                                                      metricName,
                                                      new AshSqlCtx(sqlId));

        // Check if summary level plan hash is specified.
        // If so, only create Execution Activity data for this plan hash.
        long summaryLevelPlanHash = -1L;
        // A null or non-numeric plan hash throws inside this try and leaves -1, which turns the
        // filter below off; any other parsed value, including 0, restricts the tuples to that one
        // hash.
        try
        {
            summaryLevelPlanHash = Long.parseLong(detail.getPlanHashValue());
        }
        catch (Exception nfe) {}

        // Iterate over collection sample points from metric data
        for(int i=0; i<metricResult.size(); i++)
        {
            // Each element is one collection sample, and its compute date becomes the timestamp of
            // every tuple built from it.
            MetricResult sample = (MetricResult)metricResult.elementAt(i);
            // Date when the ASH wait data is retrieved
            Date collectionDate = sample.getComputeDate();

            // Retrieve Sql Plan Hash Value and Active Sessions from the Data Object
            DbAshWaitEvents.WaitStateCount waitStateCount = (DbAshWaitEvents.WaitStateCount) sample.getDataObject();
            // A sample without a data object, or with a null event list, adds no tuples and no
            // plan hashes.
            if (waitStateCount != null)
            {
                // full list of SQL plan hashes
                ArrayList allEvents = waitStateCount.getAllEvents();
                if (allEvents != null)
                {
                    long planHashValue = 0L;
                    // Each event in a sample is visited, and each can carry a different plan hash
                    // and its own active session count.
                    for(int j=0; j<allEvents.size(); j++)
                    {
                        // The plan hash is recorded on the detail before the filter is applied, so
                        // hashes that are filtered out below still reach the plan hash list and
                        // stay selectable.
                        planHashValue = ((DbAshWaitEvents.EventCount)allEvents.get(j)).getSqlPlanHash();
                        // Add plan hash to SqlDetail
                        detail.addPlanHash(planHashValue);
                        // skip if plan hash value is different by user's selection and not -1, and not equal to plan hash specified on summary page
                        if (summaryLevelPlanHash != -1L && summaryLevelPlanHash != planHashValue)
                        {
                            // Example: with a summary hash of 123 and one sample holding events
                            // for 123 and 456, both hashes are added to the list but only the 123
                            // event produces a tuple.
                            continue;
                        }
                        // Each activity entry is a three-slot array: the plan hash as a String,
                        // the sample Date, and the active session count boxed as a Double.
                        Object tuple[] = new Object[3];
                        // plan hash value as string
                        tuple[0] = planHashValue + "";
                        // collection timestamp
                        tuple[1] = collectionDate;
                        // number of active session
                        double activeSessions = ((DbAshWaitEvents.EventCount)allEvents.get(j)).getCount();
                        tuple[2] = new Double(activeSessions);
                        //Add data point to the Vector
                        historicalData.addElement(tuple);
                    }
                }
            }
        }
        // if there is only one plan hash found for this cursor, then we can set the display, otherwise let user choose
        ArrayList planHashList = detail.getPlanHashList();
        // When the list holds exactly one hash, that hash becomes the detail's selected value,
        // which doInitStatistics then uses to filter v$sql; with zero or several entries the
        // selection is left as it was, for the user to choose.
        if (planHashList.size() == 1)
        {
            // The single list entry is read as a String and stored as the selected plan hash text.
            String onlyPossiblePlanHash = (String)planHashList.get(0);
            detail.setPlanHashValue(onlyPossiblePlanHash);
        }
    }

    /**
     * Loads the statement text, command code and command type name from the first row returned by
     * the SESSION_SQL metric for this statement.
     */
    protected void doInitSqlText(SQLDetail detail, EMConnection dbConn) throws Exception
    {
        MetricResult metricResult = null;
        String address = detail.getAddress();
        String hashValue = detail.getHashValue();
        String sqlId = detail.getSqlId();

        // 10g
        Object parameterKey = null;
        // The metric key is the sql id when isFeatureEnabled(0) holds and a sql id is present;
        // otherwise it is the hash value alone when there is no address, or a two-element
        // {hashValue, address} array when there is one.
        if (dbConn.isFeatureEnabled(0) && sqlId != null)
            parameterKey = sqlId;
        else
            parameterKey = (address == null) ? (Object) hashValue : (Object) new String[]{hashValue, address};

        // retrieve the sql text from the SESSION_SQL metric
        metricResult = DBUtil.getMetricResult(detail.getServletRequest(),
                                              detail.getTargetName(),
                                              detail.getTargetType(),
                                              "SESSION_SQL",
                                              parameterKey);

        // A null metric result, a null row vector or an empty one leaves the detail's text,
        // command code and type name unchanged.
        if (metricResult != null)
        {
            Vector dataRows = metricResult.getValueRows();
            if (dataRows != null && dataRows.size() > 0)
            {
                // use the first row
                ValueRow sqlRow = (ValueRow)dataRows.elementAt(0);

                // Only the first row is examined; if it is null, no later row is tried.
                if (sqlRow != null)
                {
                    // The text and command code are read by the value names sqlText and
                    // sqlCommand.
                    detail.setSqlText(sqlRow.getValue("sqlText"));
                    // The numeric command code is cast to int, stored, and also mapped to a type
                    // name through the connection, so the code and its name are set together.
                    int cmdType = (int) sqlRow.getNumValue("sqlCommand");
                    detail.setCommandType(cmdType);
                    detail.setSqlTypeName(dbConn.getSqlType(cmdType));
                }
            }
        }
        
    }

    /**
     * Initialize the SQLDetail object with statistics info.
     *
     * @param detail SQLDetail object
     */
    protected void doInitStatistics(SQLDetail detail, EMConnection dbConn) throws Exception
    {
        // Activity runs first because it can set the plan hash on the detail when only one hash is
        // found, and that value decides below whether the statistics are narrowed to a single
        // plan.
        doInitExecActivity(detail, dbConn);
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        SqlEntity sqlDetail = detail.getSqlEntity();

        // The flag is cleared up front, so both an empty result and an exception out of the query
        // leave it false; it is set true only after every column has been read.
        sqlDetail.setIsStatsFound(false);

        try
        {
            // idx serves first as the bind position and is later reset to serve as the result
            // column position.
            int idx = 1;
            String query = "";

            // The version tests nest: a 10.0 database also passes the 9.2 and 9.0 tests, so the
            // else-if chain below picks the highest tier that matches.
            boolean isVer10gOrHigher = dbConn.isVersionEqualOrHigher("10.0");
            boolean isVer9iOrHigher = dbConn.isVersionEqualOrHigher("9.2");
            boolean isVer9OrHigher = dbConn.isVersionEqualOrHigher("9.0");
            // With the extra privileges, user names are joined from sys.user$ by user#; without
            // them, from all_users by user_id, reading username instead of name.
            boolean moreAdditionalPriv = dbConn.hasAdditionalDbappsPrivs();

            boolean planHashExist = false;
            // planHashExist ends up true only for 9.0+ statements that are not PL/SQL and whose
            // stored plan hash parses to 0 or more; a non-numeric value throws into the empty
            // catch and leaves it false, and below 9.0 it always stays false.
            try
            {
                // +10g get statistics that summarize all child cursor
                if (isVer9OrHigher && !detail.isPLSQL())
                {
                    String planHash = detail.getPlanHashValue();
                    if (planHash != null)
                        planHashExist = (Long.parseLong(planHash)>-1);
                }
            }
            catch (Exception nfe) {}

            // The 10.0+ queries key on sql_id, and each of them folds every matching child cursor
            // into one row: counters and times are summed, memory uses MAX, SUM or AVG, first load
            // is the earliest, last load the latest, and count(1) counts the children. The result
            // has 40 columns.
            if (isVer10gOrHigher) {
                if (moreAdditionalPriv)
                {
                    if (planHashExist)
                    {
                        // Grouping by plan hash as well keeps only the children that share the
                        // selected plan; the outer joins keep cursors whose schema or user row is
                        // missing, and NVL then falls back to the current session user.
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.end_of_fetch_count), SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), SUM(s.parse_calls), "
                                + "SUM(s.disk_reads), SUM(s.direct_writes), SUM(s.buffer_gets), "
                                + "SUM(s.application_wait_time), "
                                + " SUM(s.concurrency_wait_time), "
                                + "SUM(s.cluster_wait_time), "
                                + "SUM(s.user_io_wait_time), "
                                + "SUM(s.plsql_exec_time), SUM(s.java_exec_time), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), "
                                + "MAX(s.parsing_schema_id), SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), "
                                + "SUM(s.cpu_time), SUM(s.elapsed_time), MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), "
                                + "MAX(s.is_obsolete), SUM(s.child_latch), MAX(s.program_id), MAX(s.program_line#), "
                                + "MAX(NVL(u.name, user)) parsingSchema, MAX(NVL(u1.name, user)) parsingUser, count(1) "
                                + "FROM v$sql s, sys.user$ u, sys.user$ u1 "
                                + "WHERE s.sql_id = :1 "
                                + "AND s.plan_hash_value = :2 "
                                + "AND s.parsing_schema_id = u.user#(+) "
                                + "AND s.parsing_user_id = u1.user#(+) "
                                + "GROUP BY  s.sql_id, s.plan_hash_value";                        
                    }
                    else
                    {                        
                        // The same 40 columns with no plan filter, so all child cursors of the sql
                        // id are summed into a single row.
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.end_of_fetch_count), SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), SUM(s.parse_calls), "
                                + "SUM(s.disk_reads), SUM(s.direct_writes), SUM(s.buffer_gets), "
                                + "SUM(s.application_wait_time), "
                                + " SUM(s.concurrency_wait_time), "
                                + "SUM(s.cluster_wait_time), "
                                + "SUM(s.user_io_wait_time), "
                                + "SUM(s.plsql_exec_time), SUM(s.java_exec_time), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), "
                                + "MAX(s.parsing_schema_id), SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), "
                                + "SUM(s.cpu_time), SUM(s.elapsed_time), MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), "
                                + "MAX(s.is_obsolete), SUM(s.child_latch), MAX(s.program_id), MAX(s.program_line#), "
                                + "MAX(NVL(u.name, user)) parsingSchema, MAX(NVL(u1.name, user)) parsingUser, count(1) "
                                + "FROM v$sql s, sys.user$ u , sys.user$ u1 "
                                + "WHERE s.sql_id = :1 "
                                + "AND s.parsing_schema_id = u.user#(+) "
                                + "AND s.parsing_user_id = u1.user#(+) "
                                + "GROUP BY  s.sql_id";
                    }
                }
                else
                {
                    if (planHashExist)
                    {                    
                        // The same 40 columns as the privileged plan-filtered query, with names
                        // taken from all_users.username through outer joins on user_id.
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.end_of_fetch_count), SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), SUM(s.parse_calls), "
                                + "SUM(s.disk_reads), SUM(s.direct_writes), SUM(s.buffer_gets), "
                                + "SUM(s.application_wait_time), "
                                + " SUM(s.concurrency_wait_time), "
                                + "SUM(s.cluster_wait_time), "
                                + "SUM(s.user_io_wait_time), "
                                + "SUM(s.plsql_exec_time), SUM(s.java_exec_time), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), "
                                + "MAX(s.parsing_schema_id), SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), "
                                + "SUM(s.cpu_time), SUM(s.elapsed_time), MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), "
                                + "MAX(s.is_obsolete), SUM(s.child_latch), MAX(s.program_id), MAX(s.program_line#), "
                                + "MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
                                + "FROM v$sql s, all_users u, all_users u1 "
                                + "WHERE s.sql_id = :1 "
                                + "AND s.plan_hash_value = :2 "
                                + "AND s.parsing_schema_id = u.user_id(+) "
                                + "AND s.parsing_user_id = u1.user_id(+) "
                                + "GROUP BY  s.sql_id, s.plan_hash_value";
                    }
                    else
                    {
                        // The unfiltered all_users variant, which aggregates every child cursor of
                        // the sql id.
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.end_of_fetch_count), SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), SUM(s.parse_calls), "
                                + "SUM(s.disk_reads), SUM(s.direct_writes), SUM(s.buffer_gets), "
                                + "SUM(s.application_wait_time), "
                                + " SUM(s.concurrency_wait_time), "
                                + "SUM(s.cluster_wait_time), "
                                + "SUM(s.user_io_wait_time), "
                                + "SUM(s.plsql_exec_time), SUM(s.java_exec_time), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), "
                                + "MAX(s.parsing_schema_id), SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), "
                                + "SUM(s.cpu_time), SUM(s.elapsed_time), MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), "
                                + "MAX(s.is_obsolete), SUM(s.child_latch), MAX(s.program_id), MAX(s.program_line#), "
                                + "MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
                                + "FROM v$sql s, all_users u , all_users u1 "
                                + "WHERE s.sql_id = :1 "
                                + "AND s.parsing_schema_id = u.user_id(+) "
                                + "AND s.parsing_user_id = u1.user_id(+) "
                                + "GROUP BY  s.sql_id";
                    }
                }
            }
            else if (isVer9iOrHigher) {
                // From 9.2 up to 10.0 the cursor is identified by hash value plus address, the
                // address bound as a hex string through HEXTORAW. end_of_fetch_count,
                // direct_writes, the four wait times, the PL/SQL and Java times and the program
                // columns are not selected, which gives 30 columns.
                if (moreAdditionalPriv)
                {
                    if (planHashExist)
                    {
                        // Here the plan hash is the third bind, after the hash value and the
                        // address.
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.executions), SUM(s.loads), "
                                + "MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + " SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), SUM(s.rows_processed), "
                                + "MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), "
                                + "SUM(s.child_latch), MAX(NVL(u.name, user)) parsingSchema, MAX(NVL(u1.name, user)) parsingUser, count(1) "
                                + "FROM v$sql s, sys.user$ u, sys.user$ u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + "AND s.plan_hash_value = :3 "
                                + "AND s.parsing_schema_id = u.user#(+) "
                                + "AND s.parsing_user_id = u1.user#(+) "
                                + "GROUP BY s.hash_value, s.address, s.plan_hash_value";
                    }
                    else
                    {
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.executions), SUM(s.loads), "
                                + "MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + " SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), SUM(s.rows_processed), "
                                + "MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), "
                                + "SUM(s.child_latch), MAX(NVL(u.name, user)) parsingSchema, MAX(NVL(u1.name, user)) parsingUser, count(1) "
                                + "FROM v$sql s, sys.user$ u, sys.user$ u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + "AND s.parsing_schema_id = u.user#(+) "
                                + "AND s.parsing_user_id = u1.user#(+) "
                                + "GROUP BY s.hash_value, s.address"; 
                    }
                }
                else
                {
                    if (planHashExist)
                    {
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.executions), SUM(s.loads), "
                                + "MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + " SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), SUM(s.rows_processed), "
                                + "MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), "
                                + "SUM(s.child_latch), MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
                                + "FROM v$sql s, all_users u, all_users u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + "AND s.plan_hash_value = :3 "
                                + "AND s.parsing_schema_id = u.user_id(+) "
                                + "AND s.parsing_user_id = u1.user_id(+) "
                                + "GROUP BY s.hash_value, s.address, s.plan_hash_value";

                    }
                    else
                    {
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.executions), SUM(s.loads), "
                                + "MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + " SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), SUM(s.rows_processed), "
                                + "MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), "
                                + "SUM(s.child_latch), MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
                                + "FROM v$sql s, all_users u, all_users u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + "AND s.parsing_schema_id = u.user_id(+) "
                                + "AND s.parsing_user_id = u1.user_id(+) "
                                + "GROUP BY s.hash_value, s.address";
                    }
                }
            }
            else if (isVer9OrHigher) {
                // From 9.0 up to 9.2, fetches and child latch are selected as the constant -1, so
                // the column positions match the 9.2 layout and the reader below needs no extra
                // branch; the stored fetches and child latch are then -1.
                if (moreAdditionalPriv)
                {
                    if (planHashExist)
                    {
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), -1, SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + "SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), -1, "
                                + "MAX(NVL(u.name, user)) parsingSchema, MAX(NVL(u1.name, user)) parsingUser, count(1) "
                                + "FROM v$sql s, sys.user$ u, sys.user$ u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + " AND s.plan_hash_value = :3 "
                                + " AND s.parsing_schema_id = u.user#(+) "
                                + "AND s.parsing_user_id = u1.user#(+) "
                                + "GROUP BY s.hash_value, s.address, s.plan_hash_value";
                    }
                    else
                    {
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), -1, SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + "SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), -1, "
                                + "MAX(NVL(u.name, user)) parsingSchema, MAX(NVL(u1.name, user)) parsingUser, count(1) "
                                + "FROM v$sql s, sys.user$ u, sys.user$ u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + "AND s.parsing_schema_id = u.user#(+) "
                                + "AND s.parsing_user_id = u1.user#(+) "
                                + "GROUP BY s.hash_value, s.address";
                    }
                }
                else
                {
                    if (planHashExist)
                    {
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), -1, SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + "SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), -1, "
                                + "MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
                                + "FROM v$sql s, all_users u, all_users u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + " AND s.plan_hash_value = :3 "
                                + "AND s.parsing_schema_id = u.user_id(+) "
                                + "AND s.parsing_user_id = u1.user_id(+) "
                                + "GROUP BY s.hash_value, s.address, s.plan_hash_value";
                    }
                    else
                    {
                        query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                                + "SUM(s.sorts), SUM(s.loaded_versions), -1, SUM(s.executions), "
                                + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                                + "SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), "
                                + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                                + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), "
                                + "MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), -1, "
                                + "MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
                                + "FROM v$sql s, all_users u, all_users u1 "
                                + "WHERE s.hash_value = :1 "
                                + "AND s.address = HEXTORAW(:2) "
                                + "AND s.parsing_schema_id = u.user_id(+) "
                                + "AND s.parsing_user_id = u1.user_id(+) "
                                + "GROUP BY s.hash_value, s.address";
                    }
                }
            }
            else if (moreAdditionalPriv)
            {
                // Below 9.0 there is never a plan hash filter, because planHashExist is only
                // computed from 9.0 on. fetches, cpu_time, elapsed_time and child latch become -1,
                // remote and obsolete become null, and last load time is not selected, which gives
                // 29 columns.
                query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                        + "SUM(s.sorts), SUM(s.loaded_versions), -1, SUM(s.executions), "
                        + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                        + "SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), "
                        + "SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                        + "SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), -1, -1, "
                        + "null, null, -1, MAX(NVL(u.name, user)) parsingSchema, MAX(NVL(u1.name, user)) parsingUser, count(1) "
                        + "FROM v$sql s, sys.user$ u, sys.user$ u1 "
                        + "WHERE s.hash_value = :1 "
                        + "AND s.address = HEXTORAW(:2) "
                        + "AND s.parsing_schema_id = u.user#(+) "
                        + "AND s.parsing_user_id = u1.user#(+) "
                        + "GROUP BY s.hash_value, s.address";
            }
            else
            {
                // The same pre-9.0 layout, with user names taken from all_users instead of
                // sys.user$.
                query = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), "
                        + "SUM(s.sorts), SUM(s.loaded_versions), -1, SUM(s.executions), "
                        + "SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), "
                        + " SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.buffer_gets), SUM(s.rows_processed), "
                        + " MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), "
                        + " SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), -1, -1, "
                        + "null, null, -1, MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
                        + "FROM v$sql s, all_users u, all_users u1 "
                        + "WHERE s.hash_value = :1 "
                        + "AND s.address = HEXTORAW(:2) "
                        + "AND s.parsing_schema_id = u.user_id(+) "
                        + "AND s.parsing_user_id = u1.user_id(+) "
                        + "GROUP BY s.hash_value, s.address";
            }
            // The binds follow the query that was chosen: on 10.0+ the sql id and then the
            // optional plan hash; on older versions the hash value, the address and then the
            // optional plan hash.
            pstmt = dbConn.prepareStatement(query);
            
            if (isVer10gOrHigher) {
                pstmt.setString(idx++, detail.getSqlId());
                // The plan hash is bound as the same string that was parsed to set planHashExist.
                if (planHashExist)
                    pstmt.setString(idx++, detail.getPlanHashValue());
            } else {
                pstmt.setString(idx++, detail.getHashValue());
                pstmt.setString(idx++, detail.getAddress());
                if (planHashExist)
                    pstmt.setString(idx++, detail.getPlanHashValue());
            }

            rs = pstmt.executeQuery();

            // The WHERE clause fixes every GROUP BY key, so at most one row comes back; no row
            // leaves the entity's fields unchanged and the stats flag false.
            if (rs != null && rs.next())
            {
                // Columns are read in select order, and positions that only some versions select
                // are skipped by the same version flags that built the query. Example: executions
                // is column 9 on 10.0+, because end_of_fetch_count sits at 8, but column 8 on 9.2
                // and below.
                idx = 1;
                sqlDetail.setSharableMem(rs.getLong(idx++));
                sqlDetail.setTotalSharableMem(rs.getLong(idx++));
                sqlDetail.setPersistentMem(rs.getLong(idx++));
                sqlDetail.setRuntimeMem(rs.getLong(idx++));

                sqlDetail.setSorts(rs.getInt(idx++));
                sqlDetail.setLoadedVersions(rs.getInt(idx++));
                // On versions below 9.2 this reads the constant -1 selected in place of fetches.
                sqlDetail.setFetches(rs.getLong(idx++));

                // end_of_fetch_count is present only in the 10.0+ select, at position 8.
                if (isVer10gOrHigher)
                    sqlDetail.setEndFetchCount(rs.getLong(idx++));

                sqlDetail.setExecutions(rs.getLong(idx++));
                sqlDetail.setLoads(rs.getInt(idx++));
                sqlDetail.setFirstLoadTime(rs.getTimestamp(idx++));
                sqlDetail.setInvalidations(rs.getInt(idx++));
                sqlDetail.setParseCalls(rs.getLong(idx++));
                sqlDetail.setDiskReads(rs.getLong(idx++));
                // direct_writes is present only in the 10.0+ select, at position 15, between disk
                // reads and buffer gets.
                if (isVer10gOrHigher)
                    sqlDetail.setDirectWrites(rs.getLong(idx++));
                sqlDetail.setBufferGets(rs.getLong(idx++));
                // The four wait times and the PL/SQL and Java execution times exist only in the
                // 10.0+ select, at positions 17 to 22.
                if (isVer10gOrHigher) {
                    sqlDetail.setAPWait(rs.getLong(idx++));
                    sqlDetail.setCCWait(rs.getLong(idx++));
                    sqlDetail.setCLWait(rs.getLong(idx++));
                    sqlDetail.setIOWait(rs.getLong(idx++));
                    sqlDetail.setPLSQLExecTime(rs.getLong(idx++));
                    sqlDetail.setJavaExecTime(rs.getLong(idx++));
                }
                sqlDetail.setRowsProcessed(rs.getLong(idx++));

                // Command type, parsing user id and parsing schema id are MAX values over the
                // merged children, as are module and action below.
                sqlDetail.setCommandType(rs.getInt(idx++));
                sqlDetail.setParsingUserId(rs.getInt(idx++));
                sqlDetail.setParsingSchemaId(rs.getInt(idx++));
                sqlDetail.setSerialAborts(rs.getInt(idx++));

                sqlDetail.setModule(rs.getString(idx++));
                sqlDetail.setAction(rs.getString(idx++));

                // On pre-9.0 databases both of these read the -1 placeholders.
                sqlDetail.setCpuTime(rs.getLong(idx++));
                sqlDetail.setElapsedTime(rs.getLong(idx++));

                // remote is read as a string; on pre-9.0 it is the selected null.
                sqlDetail.setIsRemote(rs.getString(idx++));

                // Every 9.0+ query selects last_load_time and the pre-9.0 query omits it, so the
                // index only advances here for 9.0 and later.
                if (isVer9OrHigher)
                    sqlDetail.setLastLoadTime(rs.getTimestamp(idx++));

                // On pre-9.0 this reads the null selected in place of is_obsolete, and the next
                // read gets the -1 child latch placeholder; on 9.0 to 9.2 the child latch is also
                // -1.
                sqlDetail.setIsObsolete(rs.getString(idx++));
                sqlDetail.setChildLatch(rs.getInt(idx++));

                if (isVer10gOrHigher)
                {
                    // Program id and line number come only from the 10.0+ select, at positions 36
                    // and 37.
                    sqlDetail.setProgramId(rs.getLong(idx++));
                    sqlDetail.setProgramLineNum(rs.getLong(idx++));
                }

                // The parsing schema and user names are the NVL results, so a missing dictionary
                // row yields the current session user instead of null.
                sqlDetail.setParsingSchema(rs.getString(idx++));
                sqlDetail.setParsingUser(rs.getString(idx++));

                // count(1) is the number of child cursors merged into the aggregate row.
                sqlDetail.setNumberOfChildCursors(rs.getInt(idx++));
                // Program owner, name and type are looked up only when a positive program id was
                // read; otherwise the program fields are reset through resetProgramInfo.
                if (isVer10gOrHigher) {
                    if (sqlDetail.getProgramId() > 0)
                        setProgramInfo(dbConn, sqlDetail);
                    else
                        sqlDetail.resetProgramInfo();
                }
                sqlDetail.setIsStatsFound(true);
            }
        }
        finally {
            // Statement and result set are closed on both normal and exceptional exit; exceptions
            // still reach the caller.
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Builds the execution plan tree for the statement and stores it on the detail under its plan
     * hash, from an explain run below 9.0 or from v$sql_plan on 9.0 and later.
     */
    protected void doInitExplainPlan(SQLDetail detail, EMConnection dbConn) throws Exception
    {
        boolean isVer9OrHigher = dbConn.isVersionEqualOrHigher("9.0");

        // Below 9.0 the plan comes from an explain run through executePlan and is read back from a
        // MetricResult, rather than from v$sql_plan.
        if (!isVer9OrHigher)
        {
            SqlPlanStepEntity rootStep = getPlanSteps8i(executePlan(dbConn, detail));
            if (rootStep != null)
            {
                // Plans are looked up by the plan hash string; an existing cursor-cache plan is
                // kept and has its steps replaced.
                ExecutionPlan execPlan = detail.getExecutionPlan(detail.getPlanHashValue());
                if (execPlan == null || execPlan.getHistoricalDS())// create new execution plan if the existing one is created out of statistics
                {
                    execPlan = new ExecutionPlan(detail.getPlanHashValue());
                    execPlan.setCursorCacheDS();
                    detail.addExecutionPlan(execPlan);
                }
                execPlan.setExecutionPlanSteps(rootStep);
                // The capture time here is the application server clock when the tree is built,
                // whereas the 9.0+ path uses the database SYSDATE selected with the rows.
                execPlan.setPlanCaptureTime(new Timestamp(System.currentTimeMillis()));
                execPlan.setOptimizerMode(rootStep.getOptimizer());
                // A plan without a parsing schema gets the detail's database user.
                if (!execPlan.getParsingSchemaFound())
                    execPlan.setParsingSchema(detail.getDbUser());
            }
        }
        else
        {
            PreparedStatement pstmt = null; 
            ResultSet rs = null;
            try
            {
                boolean isVer10gOrHigher = dbConn.isVersionEqualOrHigher("10.0");
                // When the stored plan hash is not valid, getValidPlanHashValue supplies one; it
                // is written back only if positive, so a result of 0 or less leaves the detail
                // unchanged and selects the unfiltered queries below.
                boolean hasPlanHash = detail.isPlanHashValueValid();
                long selectedPlanHash = -1L;
                if (hasPlanHash)
                    selectedPlanHash = detail.getPlanHashValueLong();
                else
                {
                    selectedPlanHash = detail.getValidPlanHashValue();
                    if (selectedPlanHash > 0)
                        detail.setPlanHashValue(String.valueOf(selectedPlanHash));
                }

                // now, we have plan hash value, let's check if the ExecutionPlan object already have a corresponding one
                if (selectedPlanHash > 0 && detail.getExecutionPlan(String.valueOf(selectedPlanHash)) != null)
                    return;
                
                // This point is reached only if no ExecutionPlan is stored yet for a positive
                // selected hash; an existing plan, historical or not, makes the method return
                // before querying. Each query either filters by the selected hash or, with none
                // selected, adds plan_hash_value as column 30. Ordering by child number then step
                // id makes each child's steps arrive together, root first.
                String stmtObj = null;
                if (isVer10gOrHigher)
                    stmtObj = (selectedPlanHash > 0) ?
                    "SELECT sysdate TIMESTAMP, OPERATION, OPTIONS, OBJECT_NODE, OBJECT_OWNER, OBJECT_NAME, -1 OBJECT_INSTANCE, OBJECT_TYPE, " +
                    "OPTIMIZER, NVL(SEARCH_COLUMNS, -1), NVL(ID, -1) ID, " +
                    "NVL(PARENT_ID, -1), NVL(POSITION, -1), NVL(COST, -1), NVL(CARDINALITY, -1), NVL(BYTES, -1), OTHER_TAG, " +
                    "PARTITION_START, PARTITION_STOP, NVL(PARTITION_ID, -1), OTHER, DISTRIBUTION, NVL(CPU_COST, -1), NVL(IO_COST, -1), " +
                    "NVL(TEMP_SPACE, -1), NVL(OBJECT#, -1), NVL(DEPTH, -1), NVL(TIME, -1), child_number " +
                    "FROM v$sql_plan " +
                    "WHERE sql_id = :1 and plan_hash_value = :2 " +
                    "ORDER BY child_number, id" :
                    "SELECT sysdate TIMESTAMP, OPERATION, OPTIONS, OBJECT_NODE, OBJECT_OWNER, OBJECT_NAME, -1 OBJECT_INSTANCE, OBJECT_TYPE, " +
                    "OPTIMIZER, NVL(SEARCH_COLUMNS, -1), NVL(ID, -1) ID, " +
                    "NVL(PARENT_ID, -1), NVL(POSITION, -1), NVL(COST, -1), NVL(CARDINALITY, -1), NVL(BYTES, -1), OTHER_TAG, " +
                    "PARTITION_START, PARTITION_STOP, NVL(PARTITION_ID, -1), OTHER, DISTRIBUTION, NVL(CPU_COST, -1), NVL(IO_COST, -1), " +
                    "NVL(TEMP_SPACE, -1), NVL(OBJECT#, -1), NVL(DEPTH, -1), NVL(TIME, -1), child_number, plan_hash_value " +
                    "FROM v$sql_plan " +
                    "WHERE sql_id = :1 " +
                    "ORDER BY child_number, id";
                else if (isVer9OrHigher)
                    stmtObj = (selectedPlanHash > 0) ?
                    "SELECT SYSDATE TIMESTAMP, p.OPERATION, p.OPTIONS, p.OBJECT_NODE, p.OBJECT_OWNER, p.OBJECT_NAME, -1 OBJECT_INSTANCE,  '' OBJECT_TYPE, " +
                    "p.OPTIMIZER, -1 SEARCH_COLUMNS, NVL(p.ID, -1) ID, NVL(p.PARENT_ID, -1) PARENT_ID, " +
                    "NVL(p.POSITION, -1) POSITION, NVL(p.COST, -1) COST, " +
                    "NVL(p.CARDINALITY, -1) CARDINALITY, NVL(p.BYTES, -1) BYTES, p.OTHER_TAG, p.PARTITION_START, " +
                    "p.PARTITION_STOP, NVL(p.PARTITION_ID, -1) PARTITION_ID, p.OTHER, p.DISTRIBUTION, NVL(p.CPU_COST, -1) CPU_COST, " +
                    "NVL(p.IO_COST, -1) IO_COST, NVL(p.TEMP_SPACE, -1) TEMP_SPACE, NVL(p.OBJECT#, -1) OBJECT#, NVL(p.DEPTH, -1) DEPTH, " +
                    "-1 TIME, s.child_number " +
                    "FROM v$sql_plan p, v$sql s " +
                    "WHERE p.address = s.address AND p.hash_value = s.hash_value AND p.child_number = s.child_number " +
                    "AND p.hash_value = :1 " +
                    "AND s.plan_hash_value = :2 " +
                    "ORDER BY p.hash_value, p.address, p.child_number, p.id" :
                    "SELECT SYSDATE TIMESTAMP, p.OPERATION, p.OPTIONS, p.OBJECT_NODE, p.OBJECT_OWNER, p.OBJECT_NAME, -1 OBJECT_INSTANCE,  '' OBJECT_TYPE, " +
                    "p.OPTIMIZER, -1 SEARCH_COLUMNS, NVL(p.ID, -1) ID, NVL(p.PARENT_ID, -1) PARENT_ID, " +
                    "NVL(p.POSITION, -1) POSITION, NVL(p.COST, -1) COST, " +
                    "NVL(p.CARDINALITY, -1) CARDINALITY, NVL(p.BYTES, -1) BYTES, p.OTHER_TAG, p.PARTITION_START, " +
                    "p.PARTITION_STOP, NVL(p.PARTITION_ID, -1) PARTITION_ID, p.OTHER, p.DISTRIBUTION, NVL(p.CPU_COST, -1) CPU_COST, " +
                    "NVL(p.IO_COST, -1) IO_COST, NVL(p.TEMP_SPACE, -1) TEMP_SPACE, NVL(OBJECT#, -1) OBJECT#, NVL(p.DEPTH, -1) DEPTH, " +
                    "-1 TIME, s.child_number, s.plan_hash_value " +
                    "FROM v$sql_plan p, v$sql s " +
                    "WHERE p.hash_value = s.hash_value AND p.address = s.address AND p.child_number = s.child_number " +
                    "AND p.hash_value = :1 " +
                    "ORDER BY p.hash_value, p.address, p.child_number, p.id";

                if (isVer10gOrHigher || isVer9OrHigher)
                {
                    // The first bind is the sql id on 10.0+ or the hash value on 9.x; when a plan
                    // hash was selected, it is bound second as a long.
                    int idx = 1;
                    pstmt = dbConn.prepareStatement(stmtObj);
                    if (isVer10gOrHigher)
                    {
                        pstmt.setString(idx++, detail.getSqlId());
                    }
                    else
                        pstmt.setString(idx++, detail.getHashValue());
                    
                    if (selectedPlanHash > 0)
                        pstmt.setLong(idx++, selectedPlanHash);
                    
                    rs = pstmt.executeQuery();
                    // Only this first next() is done here; getPlanSteps starts from this same row,
                    // so the cursor must not move before the call. No rows means no plan is built
                    // and the detail is unchanged.
                    if (rs.next())
                    {
                        // The capture time is the database SYSDATE selected as column 1.
                        Timestamp capTime = rs.getTimestamp(1);
                        // if the plan hash value was unknown, take the one of the first plan row
                        if (selectedPlanHash <= 0) {
                            // Column 30 exists only in the unfiltered variants, which are exactly
                            // the ones used when no positive hash was selected. Example: rows for
                            // children 0 and 1 with hashes 111 and 222 yield 111, the hash of the
                            // lowest child number.
                            long tempSelectedPlanHash = rs.getLong(30);
                            detail.setPlanHashValue(String.valueOf(tempSelectedPlanHash));
                            detail.addPlanHash(tempSelectedPlanHash);
                        }
                        // The tree is built only from the first child cursor's rows; getPlanSteps
                        // stops at the next root.
                        SqlPlanStepEntity rootStep = getPlanSteps(detail, rs);
                        if (rootStep != null)
                        {
                            ExecutionPlan execPlan = detail.getExecutionPlan(detail.getPlanHashValue());
                            if (execPlan == null || execPlan.getHistoricalDS())// create new execution plan if the existing one is created out of statistics
                            {
                                execPlan = new ExecutionPlan(detail.getPlanHashValue());
                                execPlan.setCursorCacheDS();
                                detail.addExecutionPlan(execPlan);
                            }
                            execPlan.setExecutionPlanSteps(rootStep);
                            execPlan.setPlanCaptureTime(capTime);
                            execPlan.setOptimizerMode(rootStep.getOptimizer());
                            // When the plan has no parsing schema yet, it is looked up in v$sql by
                            // plan hash.
                            if (!execPlan.getParsingSchemaFound())
                                initParsingSchema(execPlan, dbConn);
                        }
                    }
                }
            }
            finally {
                JDBCUtil.close(pstmt, rs);
            }
        }
    }

    /**
     * Sets the plan's parsing schema id and name from one v$sql row with the same plan hash whose
     * parsing schema appears in all_users. The inner join drops cursors whose schema is not listed
     * there, and no matching row leaves both values unset. rownum = 1 keeps a single row, so if
     * cursors sharing the hash were parsed under different schemas, the query does not fix which
     * one is used.
     */
    protected void initParsingSchema(ExecutionPlan execPlan, EMConnection dbConn) throws Exception
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = dbConn.prepareStatement("SELECT v.parsing_schema_id, u.username FROM v$sql v, all_users u " +
                    "WHERE v.plan_hash_value = :1 " +
                    "AND v.parsing_schema_id = u.user_id " +
                    "AND rownum = 1");
            // The plan hash is bound in the string form held by the ExecutionPlan.
            pstmt.setString(1, execPlan.getPlanHashValue());
            rs = pstmt.executeQuery();
            if (rs.next())
            {
                execPlan.setParsingSchemaId(rs.getString(1));
                execPlan.setParsingSchema(rs.getString(2));
            }
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Replaces the detail's plan hash list with the distinct plan hash values of the statement's
     * cursors in ascending order; below 9.0 it returns without touching the list.
     */
    protected void initPlanHashList(SQLDetail detail, EMConnection dbConn, int instanceId) throws Exception
    {
        PreparedStatement pstmt = null;
        OracleResultSet rs = null;
        try {
            boolean isVer10gOrHigher = dbConn.isVersionEqualOrHigher("10.0");
            boolean hasPlanHashValue = dbConn.isVersionEqualOrHigher("9.0");
            if (!hasPlanHashValue)
                return;

            // now query to get the list of plan hash values for this sql
            if (isVer10gOrHigher) {
                // On 10.0+ the statement is identified by sql_id alone; older versions need the
                // hash value together with the address, given as a hex string.
                pstmt = dbConn.prepareStatement("SELECT distinct plan_hash_value FROM v$sql WHERE sql_id = :1 order by 1");
                pstmt.setString(1, detail.getSqlId());
            } else {
                pstmt = dbConn.prepareStatement("SELECT distinct plan_hash_value FROM v$sql WHERE hash_value = :1 AND address = HEXTORAW(:2) order by 1");
                pstmt.setString(1, detail.getHashValue());
                pstmt.setString(2, detail.getAddress());
            }

            rs = (OracleResultSet)pstmt.executeQuery();
            Long[] phs = null;
            ArrayList planHashValues = new ArrayList();
            // Each value is boxed into a Long and kept in the ascending order that ORDER BY 1
            // returns.
            while(rs != null && rs.next())
                planHashValues.add(new Long(rs.getLong(1)));

            // An empty result stores null as the list rather than an empty array.
            if (planHashValues.size() > 0) {
                phs = (Long[]) planHashValues.toArray(new Long[0]);
            }
            detail.setPlanHashList(phs);
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Resolves the program id found in the statistics into owner, name and type through
     * all_objects. A null connection, a version below 10, or no visible object with that id leaves
     * the three fields as they were.
     */
    protected void setProgramInfo(EMConnection dbConn, SqlEntity detail) throws Exception
    {
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        if (dbConn == null)
            return;

        try {
            boolean isVer10gOrHigher = dbConn.isVersionEqualOrHigher("10");
            if (!isVer10gOrHigher)
                return;
            else {
                pstmt = dbConn.prepareStatement("SELECT owner, object_name, object_type FROM all_objects WHERE object_id = :1");
                pstmt.setLong(1, detail.getProgramId());

                rs = pstmt.executeQuery();
                if (rs.next())
                {
                    int idx = 1;
                    detail.setProgramOwner(rs.getString(idx++));
                    detail.setProgramName(rs.getString(idx++));
                    detail.setProgramType(rs.getString(idx++));
                }
            }
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Builds a plan tree from consecutive v$sql_plan rows, starting at the result set's current
     * row, which the caller has already positioned with next(). Column positions are those of the
     * doInitExplainPlan selects: 2 operation, 11 id, 12 parent id, 14 to 16 cost, cardinality and
     * bytes, 23 and 24 CPU and IO cost, 28 time. Returns the step whose id is 0.
     */
    private SqlPlanStepEntity getPlanSteps(SQLDetail detail, ResultSet rs) throws Exception
    {
        boolean rootVisited = false;
        SqlPlanStepEntity rootStep = null;
        // operations maps step id to entity so that a child can find its parent by parent id; ids
        // that have not arrived yet are padded with null.
        ArrayList operations = new ArrayList(10);
        do
        {
            int stepId = rs.getInt(11);
            String op = rs.getString(2);
            SqlPlanStepEntity ps;

            if (stepId == 0) {
                // a second root step starts the plan of the next child cursor
                if (rootVisited)
                    break;
                rootVisited = true;
                rootStep = ps = new SqlPlanStepEntity(null, stepId, op);
            }
            else {
                int parentId = rs.getInt(12);
                // The parent must already be stored: a parent id beyond the list size throws
                // IndexOutOfBoundsException, and a padded slot yields a null parent.
                SqlPlanStepEntity parent = (SqlPlanStepEntity)operations.get(parentId);
                ps = new SqlPlanStepEntity(null, parent, stepId, op);
            }

            ps.setOptions(rs.getString(3));
            ps.setCost(rs.getLong(14));
            ps.setCardinality(rs.getLong(15));
            ps.setBytes(rs.getLong(16));
            ps.setObjectOwner(rs.getString(5));
            ps.setObjectName(rs.getString(6));
            ps.setOptimizer(rs.getString(9));
            ps.setObjectNode(rs.getString(4));
            ps.setObjectType(rs.getString(8));
            ps.setCpuCost(rs.getLong(23));
            ps.setIoCost(rs.getLong(24));
            ps.setTime(rs.getLong(28));
            int listSize = operations.size();
            // Example: with steps 0 and 1 stored (size 2), step 5 adds nulls at 2, 3 and 4 and
            // then the step at 5; a step id that already lies inside the list overwrites its slot.
            if (stepId >= listSize)
            {
                while(listSize++ < stepId)
                    operations.add(null);

                operations.add(ps);
            }
            else {
                operations.set(stepId, ps);
            }
        } while(rs.next());

        // The loop ends either at the next child's root, leaving the cursor on that row, or when
        // the rows run out.
        return rootStep;
    }

    /**
     * Runs an explain for the statement through FeatureDeterminant and SqlCollectionUtils and
     * returns the plan rows as a MetricResult, passing the address, hash value, optional child
     * number, SQL text and parsing schema as settings.
     */
    private static MetricResult executePlan(EMConnection conn, SQLDetail detail) throws Exception
    {
        Properties props = new Properties();
        MetricResult mr = null;
        DbExplainPlan.addSetting(props, "Address", detail.getAddress());
        DbExplainPlan.addSetting(props, "HashValue", detail.getHashValue());
        String childNum = detail.getChildNumber();
        // The child number is passed only when it is neither null nor empty.
        if (childNum != null && !"".equals(childNum))
            DbExplainPlan.addSetting(props, "ChildNumber", childNum);
        DbExplainPlan.addSetting(props, "SqlText", detail.getSqlText());
        String user = null;
        user = detail.getDbUser();
        // The parsing schema setting is the upper-cased database user, or null when the detail has
        // none.
        if (user != null)
            user = user.toUpperCase();
        DbExplainPlan.addSetting(props, "ParsingSchema", user);
        Connection jdbcConn = conn;
        FeatureDeterminant fd = null;
        try {
            // Auto-commit is off while the explain runs and is set back to true in finally
            // whatever it was before, so the connection leaves this method in auto-commit mode,
            // even after a failure.
            jdbcConn.setAutoCommit(false);
            fd = new FeatureDeterminant(props, jdbcConn);
            ArrayList[] stmt = null;
            stmt = SqlCollectionUtils.explainSql(fd);

            mr = DbExplainPlan.getExplainPlanData(stmt);
        }
        finally {
            // The FeatureDeterminant is disposed before auto-commit is restored, and only if its
            // construction succeeded.
            if (fd != null)
                fd.dispose();
            if (jdbcConn != null)
                jdbcConn.setAutoCommit(true);
        }
        return mr;
    }
    /**
     * Builds the plan tree from explain rows held in a MetricResult, reading named values instead
     * of column positions, and returns null for a null result or a null row vector. Null rows are
     * skipped. Unlike getPlanSteps, it does not stop at a second id-0 row: such a row replaces
     * rootStep and slot 0.
     */
    private SqlPlanStepEntity getPlanSteps8i(MetricResult mr)
    {
        SqlPlanStepEntity rootStep = null;

        if (mr == null)
            return rootStep;

        Vector dataRows = mr.getValueRows();
        if (dataRows == null)
            return rootStep;

        SqlPlanStepEntity ps;
        ValueRow planRow;
        int listSize = dataRows.size();
        // The list is pre-sized to the row count for capacity only; slots are still added in
        // step-id order, with null padding as in getPlanSteps.
        ArrayList operations = new ArrayList(listSize);
        for(int i=0; i<listSize; i++)
        {
            planRow = (ValueRow)dataRows.elementAt(i);

            if (planRow == null)
                continue;

            // Numeric values such as id, parentId, cost and time are read as numbers and cast down
            // to int or long.
            int stepId = (int)planRow.getNumValue("id");
            String op = planRow.getValue("operation");

            if (stepId == 0) {
                rootStep = ps = new SqlPlanStepEntity(null, stepId, op);
            }
            else {
                int parentId = (int)planRow.getNumValue("parentId");
                // As in getPlanSteps, the parent's row must come earlier: an id past the list end
                // throws, and a padded slot gives a null parent.
                SqlPlanStepEntity parent = (SqlPlanStepEntity)operations.get(parentId);
                ps = new SqlPlanStepEntity(null, parent, stepId, op);
            }

            ps.setOptions(planRow.getValue("options"));
            ps.setCost((long)planRow.getNumValue("cost"));
            ps.setCardinality((long)planRow.getNumValue("cardinality"));
            ps.setBytes((long)planRow.getNumValue("bytes"));
            ps.setObjectOwner(planRow.getValue("objectOwner"));
            ps.setObjectName(planRow.getValue("objectName"));
            ps.setOptimizer(planRow.getValue("optimizer"));
            ps.setObjectNode(planRow.getValue("objectNode"));
            ps.setObjectType(planRow.getValue("objectType"));
            ps.setCpuCost((long)planRow.getNumValue("cpuCost"));
            ps.setIoCost((long)planRow.getNumValue("ioCost"));
            ps.setTime((long)planRow.getNumValue("time"));
            int listSize1 = operations.size();
            if (stepId >= listSize1)
            {
                while(listSize1++ < stepId)
                    operations.add(null);

                operations.add(ps);
            }
            else {
                operations.set(stepId, ps);
            }
        }
        return rootStep;
    }

    /**
     * Class-wide log4j category under the name em.db.perf.sql.
     */
    static final Category s_log = Category.getInstance("em.db.perf.sql");
}
