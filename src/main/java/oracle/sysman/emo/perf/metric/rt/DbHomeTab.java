/*
 * Collects one row of database home-page figures for a monitored database target by combining
 * several agent metrics into a single result. getData opens a private repository connection and
 * looks up per-target version properties, which are cached in maps. It then asks the agent client,
 * through _getAllData, for a batch of metric queries that the _get...Query helpers build once and
 * reuse. Wait-bottleneck counts, host CPU load and paging, and SQL response time are read from the
 * batch by position into one row under the static header, with -1 or -5 left where a figure cannot
 * be read. Failures in each section are gathered by handleException, and the first message is
 * reported in the error_msg column.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Extends MetricCached, and every row computed by getData is also handed to the base class through
 * setMetricResult. Query objects and version lookups are kept on the instance and reused on later
 * collections.
 */
public class DbHomeTab
    extends MetricCached
{

    public DbHomeTab()
    {
    }

    /**
     * Each section below (fetch, bottlenecks, host, SQL response) has its own try/catch. A failure
     * therefore leaves only that section's defaults in place, and the remaining sections still
     * fill their columns.
     */
    protected MetricResult getData(Date currTimestamp, Object userData)
        throws Exception
    {
        DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
        ConnectionService connServ = target.getTargetFactory().getConnectionService();
        MetricResultSet resultSet = null;
        String dbSqlResVer = null;
        Connection connection = null;
        // This private connection serves only the three property lookups below and is closed just
        // before the result is published.
        connection = connServ.getPrivateConnection();
        int metadataCompareVersion = VersionUtil.compareVersion(getDBMetadataVersion(connection, target.getTargetName(), target.getTargetType()), "3.5");
        boolean bUnregisterEvent = false;
        // The database version and the MCResponse code are cached per target name and type. After
        // the first successful lookup, later collections skip the repository query.
        String oracleVersion = getDBVersion(connection, target.getTargetName(), target.getTargetType());
        dbSqlResVer = getMCResponseVersion(connection, target.getTargetName(), target.getTargetType());
        ArrayList errMsgList = new ArrayList(5);
        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);
        // The single output row is attached to the result here and then filled column by column;
        // columns named in the header but never set here, such as task_id, stay unset.
        ValueRow valueRow = addValueRow(result);
        result.setComputeTime(currTimestamp.getTime());
        try
        {
            // If the fetch throws, resultSet stays null. The getResult calls below then fail, each
            // inside its own catch, so every section falls back to its sentinel defaults.
            resultSet = _getAllData(currTimestamp, userData, oracleVersion, dbSqlResVer);
        }
        catch(Exception e)
        {
            handleException(e, errMsgList);
        }
        // -1 marks a figure that could not be read. getNumValue returns the same -1 when a column
        // read fails.
        float cpuSessionCnt = -1F;
        float waitSessionCnt = -1F;
        float ioSessionCnt = -1F;
        float avgInstCPUUsage = -1F;
        float hostCpuUsagePct = -1F;
        try
        {
            // Index 0 is always the wait_bottlenecks query, because _getAllData adds it first.
            MetricResult bottlenecks = resultSet.getResult(0);
            if(bottlenecks != null && bottlenecks.getValueRows() != null)
            {
                // The last value row is used here, whereas the host and SQL response sections take
                // the first row.
                ValueRow bottlenecksValue = (ValueRow)bottlenecks.getValueRows().lastElement();
                if(bottlenecksValue != null)
                {
                    // Each column is read only if the returned metric defines it; a column that is
                    // absent leaves its -1 default.
                    if(bottlenecks.findColPos("user_cpu_time_cnt") > -1)
                        cpuSessionCnt = getNumValue(bottlenecksValue, "user_cpu_time_cnt");
                    if(bottlenecks.findColPos("other_wait_cnt") > -1)
                        waitSessionCnt = getNumValue(bottlenecksValue, "other_wait_cnt");
                    if(bottlenecks.findColPos("userio_wait_cnt") > -1)
                        ioSessionCnt = getNumValue(bottlenecksValue, "userio_wait_cnt");
                    if(bottlenecks.findColPos("avg_user_cpu_time_pct") > -1)
                        avgInstCPUUsage = getNumValue(bottlenecksValue, "avg_user_cpu_time_pct");
                    if(bottlenecks.findColPos("host_cpu_usage_pct") > -1)
                        hostCpuUsagePct = getNumValue(bottlenecksValue, "host_cpu_usage_pct");
                }
            }
        }
        catch(Exception e)
        {
            handleException(e, errMsgList);
        }
        valueRow.setValue("user_cpu_time_cnt", cpuSessionCnt);
        valueRow.setValue("other_wait_cnt", waitSessionCnt);
        valueRow.setValue("userio_wait_cnt", ioSessionCnt);
        valueRow.setValue("avg_user_cpu_time_pct", avgInstCPUUsage);
        valueRow.setValue("host_cpu_usage_pct", hostCpuUsagePct);
        float cpuLoad = -1F;
        float pagingRate = -1F;
        try
        {
            // Index 1 is the host Load query, the second entry that _getAllData adds.
            MetricResult host = resultSet.getResult(1);
            if(host != null && host.getValueRows() != null)
            {
                ValueRow hostValue = (ValueRow)host.getValueRows().firstElement();
                if(hostValue != null)
                {
                    // the host load metric exposes different columns depending on the platform
                    if(host.findColPos("cpuQLen") > -1)
                    {
                        // Preference order is cpuQLen, then cpuLoad_1min, then cpuLoad. Whichever
                        // is found is reported under the single cpuLoad output column.
                        cpuLoad = getNumValue(hostValue, "cpuQLen");
                    } else
                    {
                        if(host.findColPos("cpuLoad_1min") > -1)
                        {
                            cpuLoad = getNumValue(hostValue, "cpuLoad_1min");
                        } else
                        {
                            if(host.findColPos("cpuLoad") > -1)
                                cpuLoad = getNumValue(hostValue, "cpuLoad");
                            else
                                cpuLoad = -1F;
                        }
                    }
                    // pgScanRate is preferred over pgTrnsfrRate. Either one is written to the
                    // pgScanRate output column.
                    if(host.findColPos("pgScanRate") > -1)
                    {
                        pagingRate = getNumValue(hostValue, "pgScanRate");
                    } else
                    {
                        if(host.findColPos("pgTrnsfrRate") > -1)
                            pagingRate = getNumValue(hostValue, "pgTrnsfrRate");
                        else
                            pagingRate = -1F;
                    }
                }
            }
        }
        catch(Exception e)
        {
            handleException(e, errMsgList);
        }
        valueRow.setValue("cpuLoad", cpuLoad);
        valueRow.setValue("pgScanRate", pagingRate);
        // -5 is kept when the SQL response metric is not queried for this target, which is
        // distinct from the -1 that getNumValue gives on a failed read.
        float sqlResTime = -5F;
        float sqlResBaselineTime = -5F;
        try
        {
            // This must match the condition in _getAllData exactly. Only then is the sql_response
            // query present in the batch and sitting at index 2.
            if(-1 != VersionUtil.compareVersion(oracleVersion, "9.0") && ("1".equals(dbSqlResVer) || "2".equals(dbSqlResVer) || "3".equals(dbSqlResVer)))
            {
                MetricResult sqlRes = resultSet.getResult(2);
                if(sqlRes != null && sqlRes.getValueRows() != null)
                {
                    ValueRow sqlResRow = (ValueRow)sqlRes.getValueRows().firstElement();
                    if(sqlResRow != null)
                        if("3".equals(dbSqlResVer))
                        {
                            if(sqlRes.findColPos("time") > -1)
                                sqlResTime = getNumValue(sqlResRow, "time");
                            // A non-negative "time" switches the reported value to "currentTime"
                            // and takes the baseline from "baselineTime".
                            if(sqlResTime >= 0.0F)
                            {
                                if(sqlRes.findColPos("baselineTime") > -1)
                                    sqlResBaselineTime = getNumValue(sqlResRow, "baselineTime");
                                if(sqlRes.findColPos("currentTime") > -1)
                                    sqlResTime = getNumValue(sqlResRow, "currentTime");
                            } else
                            if(sqlResTime > -1F)
                                sqlResTime = Math.round(sqlResTime * 10F);
                        } else
                        {
                            if(sqlRes.findColPos("time") > -1)
                                sqlResTime = getNumValue(sqlResRow, "time");
                        }
                }
            }
        }
        catch(Exception e)
        {
            handleException(e, errMsgList);
        }
        valueRow.setValue("time", sqlResTime);
        valueRow.setValue("baselineTime", sqlResBaselineTime);
        // The raw MCResponse code is passed through so consumers can tell how to read "time" and
        // "baselineTime".
        valueRow.setValue("responseVersion", dbSqlResVer);
        // Only the first collected message is reported. Exceptions with a null message are never
        // added, so error_msg can be null even when a section failed.
        if(errMsgList.size() == 0)
            valueRow.setValue("error_msg", (String)null);
        else
            valueRow.setValue("error_msg", (String)errMsgList.get(0));
        JDBCUtil.close(connection);
        // The row is handed to the MetricCached base before being returned to the caller.
        setMetricResult(result);
        return result;
    }

    /**
     * Logs the full stack trace only at debug level, and keeps the message only when it is
     * non-null.
     */
    private void handleException(Exception e, ArrayList errMsgList)
    {
        if(s_log.isEnabledFor(Priority.DEBUG))
            s_log.debug(e, e);
        String errMsg = e.getMessage();
        if(errMsg != null)
            errMsgList.add(errMsg);
    }

    /**
     * Builds the batch in a fixed order that getData depends on: wait bottlenecks at 0, host at 1,
     * SQL response at 2 when the same version and MCResponse gate passes. The ADDM run query is
     * appended after them for versions from 10.0. Errors are logged and rethrown to getData. The
     * method returns null when the target has no agent client.
     */
    private MetricResultSet _getAllData(Date currTimestamp, Object userData, String dbVersion, String dbSqlResVer)
        throws Exception
    {
        MetricResultSet resultSet = null;
        try
        {
            DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
            EMDClient emdClient = target.getEMDClient();
            // The initial capacity of 4 matches the largest number of queries this method adds.
            Vector queryList = new Vector(4);
            queryList.add(_getWaitBottlenecksQuery());
            queryList.add(_getHostQuery());
            // A version comparison result other than -1 is taken to mean at least 9.0. Only
            // MCResponse codes "1", "2" and "3" request SQL response data, so code "0" or an empty
            // code skips it.
            if(-1 != VersionUtil.compareVersion(dbVersion, "9.0") && ("1".equals(dbSqlResVer) || "2".equals(dbSqlResVer) || "3".equals(dbSqlResVer)))
                queryList.add(_getSqlResponseQuery());
            if(-1 != VersionUtil.compareVersion(dbVersion, "10.0"))
                queryList.add(_getHdmFindingsQuery());
            if(emdClient != null && queryList != null)
                resultSet = emdClient.getMetrics(queryList, false);
        }
        catch(Exception e)
        {
            s_log.error(e, e);
            throw e;
        }
        return resultSet;
    }

    /**
     * Each of these query builders creates its MetricQuery once, from the collector thread's
     * target, and returns the same object on every later call.
     */
    private MetricQuery _getWaitBottlenecksQuery()
    {
        if(m_waitBottlenecksQuery == null)
        {
            DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
            m_waitBottlenecksQuery = new MetricQuery(target.getTargetType(), target.getTargetName(), "wait_bottlenecks");
        }
        return m_waitBottlenecksQuery;
    }

    private MetricQuery _getHdmFindingsQuery()
    {
        if(m_hdmFindingsQuery == null)
        {
            DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
            m_hdmFindingsQuery = new MetricQuery(target.getTargetType(), target.getTargetName(), "latest_hdm_run");
        }
        return m_hdmFindingsQuery;
    }

    private MetricQuery _getSqlResponseQuery()
    {
        if(m_sqlResponseQuery == null)
        {
            DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
            m_sqlResponseQuery = new MetricQuery(target.getTargetType(), target.getTargetName(), "sql_response");
        }
        return m_sqlResponseQuery;
    }

    /**
     * Unlike the other builders, this one records the attempt in m_hostQueryConstructed. A target
     * with no host name therefore keeps returning null without retrying the lookup.
     */
    private MetricQuery _getHostQuery()
    {
        if(m_hostQuery == null && !m_hostQueryConstructed)
        {
            DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
            if(target.getHostName() != null)
                m_hostQuery = new MetricQuery("host", target.getHostName(), "Load");
            m_hostQueryConstructed = true;
        }
        return m_hostQuery;
    }

    // falls back to "8.0" when the version property cannot be read
    private String getDBVersion(Connection conn, String targetName, String targetType)
    {
        if(m_dbVersionMap == null)
        {
            m_dbVersionMap = new HashMap(10);
        } else
        {
            // The map is checked only when it already existed; on the very first call it is
            // created empty, so the lookup is skipped.
            String dbVersion = (String)m_dbVersionMap.get(new StringBuffer().append(targetName).append("::").append(targetType).toString());
            if(dbVersion != null)
                return dbVersion;
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        String dbVersion = null;
        try
        {
            String query = "select a.property_value from mgmt_target_properties a, mgmt_targets b where a.target_guid = b.target_guid and a.property_name = 'Version' and b.target_name = ? and b.target_type = ?";
            ps = conn.prepareStatement(query);
            int pos = 1;
            ps.setString(pos++, targetName);
            ps.setString(pos++, targetType);
            for(rs = ps.executeQuery(); rs.next();)
            {
                dbVersion = rs.getString(1);
                if(dbVersion == null)
                {
                    String s = "8.0";
                    return s;
                }
                m_dbVersionMap.put(new StringBuffer().append(targetName).append("::").append(targetType).toString(), dbVersion);
                return dbVersion;
            }

            // The fallback "8.0" is below the "9.0" and "10.0" thresholds that the callers compare
            // against.
            return "8.0";
        }
        catch(Exception ex)
        {
            s_log.error(ex, ex);
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
        return "8.0";
    }

    /**
     * Follows the same pattern as getDBVersion, reading type_meta_ver from mgmt_targets. An empty
     * string is returned, and not cached, when the value is missing or the query fails.
     */
    private String getDBMetadataVersion(Connection conn, String targetName, String targetType)
    {
        if(m_dbMetadataVersionMap == null)
        {
            m_dbMetadataVersionMap = new HashMap(10);
        } else
        {
            String dbMetadataVersion = (String)m_dbMetadataVersionMap.get(new StringBuffer().append(targetName).append("::").append(targetType).toString());
            if(dbMetadataVersion != null)
                return dbMetadataVersion;
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        String dbMetadataVersion = null;
        try
        {
            String query = "select type_meta_ver from mgmt_targets where target_name = ? and target_type = ?";
            ps = conn.prepareStatement(query);
            int pos = 1;
            ps.setString(pos++, targetName);
            ps.setString(pos++, targetType);
            for(rs = ps.executeQuery(); rs.next();)
            {
                dbMetadataVersion = rs.getString(1);
                if(dbMetadataVersion == null)
                {
                    String s = "";
                    return s;
                }
                m_dbMetadataVersionMap.put(new StringBuffer().append(targetName).append("::").append(targetType).toString(), dbMetadataVersion);
                return dbMetadataVersion;
            }

            return "";
        }
        catch(Exception ex)
        {
            s_log.error(ex, ex);
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
        return "";
    }

    /**
     * Reads the MCResponse target property with the same caching rules. An empty string comes back
     * when it is absent, and the callers' string comparisons treat that like the "0" code.
     */
    private String getMCResponseVersion(Connection conn, String targetName, String targetType)
    {
        if(m_MCResponseMap == null)
        {
            m_MCResponseMap = new HashMap(10);
        } else
        {
            String MCResponseVersion = (String)m_MCResponseMap.get(new StringBuffer().append(targetName).append("::").append(targetType).toString());
            if(MCResponseVersion != null)
                return MCResponseVersion;
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        String MCResponseVersion = null;
        try
        {
            String query = "select a.property_value from mgmt_target_properties a, mgmt_targets b where a.target_guid = b.target_guid and a.property_name = ? and b.target_name = ? and b.target_type = ?";
            ps = conn.prepareStatement(query);
            int pos = 1;
            ps.setString(pos++, "MCResponse");
            ps.setString(pos++, targetName);
            ps.setString(pos++, targetType);
            for(rs = ps.executeQuery(); rs.next();)
            {
                MCResponseVersion = rs.getString(1);
                if(MCResponseVersion == null)
                {
                    String s = "";
                    return s;
                }
                m_MCResponseMap.put(new StringBuffer().append(targetName).append("::").append(targetType).toString(), MCResponseVersion);
                return MCResponseVersion;
            }

            return "";
        }
        catch(Exception ex)
        {
            s_log.error(ex, ex);
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
        return "";
    }

    /**
     * Converts any read failure, such as a missing column or an unparsable value, into -1, so the
     * callers need no handling of their own.
     */
    private static float getNumValue(ValueRow vrow, String colname)
    {
        float value = -1F;
        try
        {
            value = vrow.getNumValue(colname);
        }
        catch(Exception e)
        {
            if(s_log.isEnabledFor(Priority.DEBUG))
                s_log.debug(e, e);
        }
        return value;
    }

    /**
     * Built lazily by the _get...Query methods and reused across collections of the same target.
     */
    private MetricQuery m_waitBottlenecksQuery;
    private MetricQuery m_hdmFindingsQuery;
    private MetricQuery m_sqlResponseQuery;
    private MetricQuery m_hostQuery;
    /**
     * Set once the host query has been attempted, so that a null m_hostQuery can mean "no host"
     * rather than "not yet built".
     */
    private boolean m_hostQueryConstructed;
    /**
     * Caches keyed by "targetName::targetType". They are created on first use and never cleared,
     * and only non-null values are stored.
     */
    private HashMap m_dbVersionMap;
    private HashMap m_dbMetadataVersionMap;
    private HashMap m_MCResponseMap;
    /**
     * Column names read from the source metrics. The LOGICAL_ names below are the output column
     * names, and several of them share the same strings.
     */
    public static final String CPU_SESSION_COUNT_COL = "user_cpu_time_cnt";
    public static final String WAIT_SESSION_COUNT_COL = "other_wait_cnt";
    public static final String IO_SESSION_COUNT_COL = "userio_wait_cnt";
    public static final String AVG_INST_CPU_COL = "avg_user_cpu_time_pct";
    public static final String HOST_CPU_USAGE_PCT_COL = "host_cpu_usage_pct";
    public static final String ADDM_TASK_ID_COL = "task_id";
    public static final String ADDM_START_TIME_COL = "start_time";
    public static final String ADDM_END_TIME_COL = "end_time";
    public static final String ADDM_FINDINGS_COL = "finding_id";
    public static final String ADDM_FINDINGS_COUNT_COL = "findings_count";
    public static final String SQL_RESPONSE_TIME_COL = "time";
    public static final String SQL_RESPONSE_BASELINE_COL = "baselineTime";
    public static final String SQL_RESPONSE_COLLECTION_COL = "currentTime";
    public static final String CPU_LOAD_COL = "cpuLoad";
    public static final String CPU_LOAD_1MIN_COL = "cpuLoad_1min";
    public static final String CPU_QLEN_COL = "cpuQLen";
    public static final String PG_SCAN_RATE_COL = "pgScanRate";
    public static final String PG_TRANSFER_RATE_COL = "pgTrnsfrRate";
    public static final String LOGICAL_CPU_SESSION_COUNT_COL = "user_cpu_time_cnt";
    public static final String LOGICAL_WAIT_SESSION_COUNT_COL = "other_wait_cnt";
    public static final String LOGICAL_IO_SESSION_COUNT_COL = "userio_wait_cnt";
    public static final String LOGICAL_AVG_INST_CPU_COL = "avg_user_cpu_time_pct";
    public static final String LOGICAL_HOST_CPU_USAGE_COL = "host_cpu_usage_pct";
    public static final String LOGICAL_ADDM_TASK_ID_COL = "task_id";
    public static final String LOGICAL_ADDM_START_TIME_COL = "start_time";
    public static final String LOGICAL_ADDM_END_TIME_COL = "end_time";
    public static final String LOGICAL_ADDM_FINDINGS_COUNT_COL = "findings_count";
    public static final String LOGICAL_SQL_RESPONSE_TIME_COL = "time";
    public static final String LOGICAL_SQL_RESPONSE_BASELINE_COL = "baselineTime";
    public static final String LOGICAL_SQL_RESPONSE_VERSION_COL = "responseVersion";
    public static final String LOGICAL_CPU_LOAD_COL = "cpuLoad";
    public static final String LOGICAL_PAGING_COL = "pgScanRate";
    public static final String ERROR_MSG_COL = "error_msg";
    public static final String METRIC_WAIT_BOTTLENECKS = "wait_bottlenecks";
    public static final String METRIC_LATEST_HDM_FINDINGS = "latest_hdm_findings";
    public static final String METRIC_LATEST_HDM_RUN = "latest_hdm_run";
    public static final String METRIC_SQL_RESPONSE = "sql_response";
    public static final String METRIC_HOST_LOAD = "Load";
    /**
     * Positions in the batch returned by _getAllData. They hold only as long as the query order
     * there is unchanged.
     */
    private static final int INDEX_WAIT_BOTTLENECKS = 0;
    private static final int INDEX_HOST = 1;
    private static final int INDEX_SQL_RESPONSE = 2;
    private static final int INDEX_ADDM_FINDINGS = 3;
    /**
     * MCResponse codes, compared as strings against the value read from the target property.
     */
    public static final String MCRESPONSE_NOT_CONFIGURED = "0";
    public static final String MCRESPONSE_PRE_10_2 = "1";
    public static final String MCRESPONSE_10_2_0_0 = "2";
    public static final String MCRESPONSE_10_2_0_1 = "3";
    /**
     * Shared by every instance. It is declared before the static block, so it exists by the time
     * the block fills it.
     */
    private static TypeHeader s_header = new TypeHeader();
    /**
     * Logging goes to the DbMetricCollectorTarget category, not one named after this class.
     */
    private static Category s_log = Category.getInstance("oracle.sysman.emo.perf.metric.rt.DbMetricCollectorTarget");

    static 
    {
        // The column order here defines the output row. The columns that receive floats in getData
        // use Metric.TYPES[0], and the columns that receive strings, error_msg and
        // responseVersion, use Metric.TYPES[1].
        MetricColType col = new MetricColType("error_msg", Metric.TYPES[1], 0);
        s_header.addColType(col);
        col = new MetricColType("user_cpu_time_cnt", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("other_wait_cnt", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("userio_wait_cnt", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("avg_user_cpu_time_pct", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("host_cpu_usage_pct", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("task_id", Metric.TYPES[1], 0);
        s_header.addColType(col);
        col = new MetricColType("start_time", Metric.TYPES[1], 0);
        s_header.addColType(col);
        col = new MetricColType("end_time", Metric.TYPES[1], 0);
        s_header.addColType(col);
        col = new MetricColType("findings_count", Metric.TYPES[1], 0);
        s_header.addColType(col);
        col = new MetricColType("time", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("baselineTime", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("responseVersion", Metric.TYPES[1], 0);
        s_header.addColType(col);
        col = new MetricColType("cpuLoad", Metric.TYPES[0], 0);
        s_header.addColType(col);
        col = new MetricColType("pgScanRate", Metric.TYPES[0], 0);
        s_header.addColType(col);
    }
}
