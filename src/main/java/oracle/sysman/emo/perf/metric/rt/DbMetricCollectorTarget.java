package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTargetFactory;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.ConnectionListenerManager;
import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.RingBuffer;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *  Database specific implementation of the MetricCollectorTarget to support
 *  Realtime Performance.
 */

public class DbMetricCollectorTarget
        extends MetricCollectorTarget
{


    // ===============================================================================
    //                  P R I V A T E   V A R I A B L E S
    // ===============================================================================

    private MonitoringConnection m_connection = null;
    protected EMDClient m_emdClient;
    private long m_emdRefreshTime = 0;
    private String m_hostName;
    private RingBuffer m_sqlHistory = null;
    /**
     * A one-element array, so every metric holding this reference sees the same updated Date.
     */
    protected Date[] m_sitemapSharedAccessTime =
            new Date[]{new Date()};

    private static Category s_log = Category.getInstance(DbMetricCollectorTarget.class.getName());

    private static final int INITIAL_CONNECTION_COUNT = 2;

    /** SQL statement to get version of database */
    private static final String getVersionSql =
            "select banner from v$version";

    private static final String PERF_STMT_CACHE_SIZE_PROP =
            "oracle.sysman.db.perf.conn.statementCacheSize";

    private static Object[][] s_supportedVersions =
            {
                {"7.3.3", new Integer(733)},
                {"7.3.4", new Integer(734)},
                {"8.0.3", new Integer(803)},
                {"8.0.4", new Integer(804)},
                {"8.0.5", new Integer(805)},
                {"8.0.6", new Integer(806)},
                {"8.1.5", new Integer(815)},
                {"8.1.6", new Integer(816)},
                {"8.1.7", new Integer(817)},
                {"9.0.0", new Integer(900)},
                {"9.0.1", new Integer(901)},
                {"9.2.0", new Integer(920)},
                {"10.0.0", new Integer(1000)},
                {"10.0.1", new Integer(1001)},
                {"10.1.0", new Integer(1010)},
                {"10.2.0", new Integer(1020)}
            };



    // ===============================================================================
    //                  P U B L I C   C O N S T A N T S      F I E L D S
    // ===============================================================================

    public static final int KILL_SESSION_IMMEDIATE = 0;
    public static final int KILL_SESSION_POST_TRANSACTION = 1;

    /**
     * This string fills the cache duration column of the wait and ASH rows.
     */
    protected final static String s_WAIT_DATA_RETAIN_TIME = "60";

    // ============================================================================
    // G L O B A L    C O N S T A N T S     B E L O W      T H I S      L I N E
    // ============================================================================

    private static final int s_PERF_SESSION_CACHED_CURSORS = 100;
    private static final String SYSTAT_PREFIX = "SYSTAT_";
    private static final String SYSTATS_ALL_METRIC = "SYSTATS_ALL";



    /**
     * 5 × 60 × 1000 = 300,000 ms.
     */
    private static final long LONG_5_MINUTES = (long) 5 * 60 * 1000;

    /**
     * Columns are: local metric name, class name, thread id, store in DB, cache size, cache
     * available, and an optional cache duration in seconds. Rows with six entries omit the
     * duration. A class name without a package is taken relative to getPackagePrefix(), as the
     * full name in the last row suggests.
     */
    private static final String [][] s_metricDetails = new String [][]
            {


//	localMetricName						shortClassName			threadName		storeDB   cacheSize cacheAvail  cacheDuration
//	----------------------------------------------------------------------------------------------------------------------------------------
                {"DB_WAIT_CLASS",          "DbWaitClass",            "SITEMAP_THREAD",                  "true",	"180",	"true",   "60"},
                {"DB_HOST",                "DbHost",                 "SITEMAP_THREAD",                  "true",	"180",	"true",   "60"},
                {"DB_THROUGHPUT",          "DbThroughput",           "SITEMAP_THREAD",                  "true",	"180",	"true",   "60"},
                {"DB_IO",                  "DbIO",                   "SITEMAP_THREAD",                  "true",	"180",	"true",   "60"},
                {"HOMETAB_METRIC",         "DbHomeTab",              "HOMETAB_THREAD",                  "true",	"1",             "true"},

                {"TOP_SESS_DELTA",         "DbTopSessDelta",         "E2E_THREAD",                      "true",  "0",            "false"},
                {"TOP_SERVICE",            "DbTopServ",              "E2E_THREAD",                      "true",  "0",            "false"},
                {"TOP_SM",                 "DbTopSM",                "E2E_THREAD",                      "true",  "0",            "false"},
                {"TOP_SMA",                "DbTopSMA",               "E2E_THREAD",                      "true",  "0",            "false"},
                {"TOP_CLIENTS",            "DbTopClients",           "E2E_THREAD",                      "true",  "0",            "false"},
                {"SERVICE_STATS",          "DbServiceStats",         "E2E_THREAD",                      "true",  "0",            "false"},
                {"SM_STATS",               "DbSMStats",              "E2E_THREAD",                      "true",  "0",            "false"},
                {"SMA_STATS",              "DbSMAStats",             "E2E_THREAD",                      "true",  "0",            "false"},
                {"CLIENT_STATS",           "DbClientStats",          "E2E_THREAD",                      "true",  "0",            "false"},

                {"SQL_TRACE_ENABLED_SERVICE",         "DbSQLTraceEnabledServices",         "E2E_THREAD",         "false", "0",            "false"},
                {"SQL_TRACE_ENABLED_SM",         "DbSQLTraceEnabledSM",         "E2E_THREAD",         "false", "0",            "false"},
                {"SQL_TRACE_ENABLED_SMA",         "DbSQLTraceEnabledSMA",         "E2E_THREAD",         "false", "0",            "false"},
                {"SQL_TRACE_ENABLED_CLIENT",         "DbSQLTraceEnabledClient",         "E2E_THREAD",         "false", "0",            "false"},
                {"SQL_TRACE_ENABLED_SESSION",         "DbSQLTraceEnabledSession",         "E2E_THREAD",         "false", "0",            "false"},
                {"STAT_AGGR_ENABLED_SM",         "DbStatAggrEnabledSM",         "E2E_THREAD",         "false", "0",            "false"},
                {"STAT_AGGR_ENABLED_SMA",         "DbStatAggrEnabledSMA",         "E2E_THREAD",         "false", "0",            "false"},
                {"STAT_AGGR_ENABLED_CLIENT",         "DbStatAggrEnabledClient",         "E2E_THREAD",         "false", "0",            "false"},


                {"ALL_LOCKS",              "DbLockManagerQuery",     "LOCK_THREAD",                    "false",	"0",             "false"},
                {"USER_LOCKS",             "DbUserLocksQuery",       "LOCK_THREAD",                    "false",	"0",             "false"},
                {"BLOCKING_LOCKS",         "DbBlockingLocksQuery",   "LOCK_THREAD",                    "false",  "0",             "false"},
                {"SESSION_LOCKS",          "DbSessionLocksQuery",    "LOCK_THREAD",                    "false",	"0",             "false"},
                {"MOST_LOCKS",             "DbUserLocksQuery",       "LOCK_THREAD",                    "false",	"0",             "false"},
                {"SESSION_DETAILS",        "DbSessDetail",           "SESSION_THREAD",                 "false",  "0",             "false"},

                {"SESSION_STATS_DELTA",    "DbSessionStatsDelta",    "E2E_THREAD",                                "true",  "0",            "false"},
                {"SESSION_SQL",            "DbSqlTextQuery",         "SQL_THREAD",                                "false", "0",            "false"},
                {"SESSION_CURSOR_STATS",   "DbSqlCursorStats",       "SQL_THREAD",                                "false", "0",            "false"},
                {"SQL_RECOM_HISTORY",      "DbSqlRecomHistory",      "SQL_THREAD",                                "false", "0",            "false"},
                {"EXPLAIN_PLAN",           "DbExplainPlan",          "SQL_THREAD",                                "false", "0",            "false"},
                {"SQL_PROFILE_STATUS",     "DbSqlProfileStatus",     "SQL_THREAD",                                "false", "0",            "false"},
                {"TOP_SQL",                "DbTopSql",               "SQL_THREAD",                                "false", "0",            "false"},
                {"DELTA_TOP_SQL",          "DbTopSqlDelta",          "SQL_THREAD",                                "false", "0",            "false"},
                {"GET_USERNAMES",          "DbUserNames",            "SQL_THREAD",                                "false", "0",              "false"},
                {"TOP_SQL_SUMMARY",        "DbTopSqlSummary",        "SQL_THREAD",                                "false", "0",            "false"},

                {SYSTATS_ALL_METRIC,       "DbSystatAll",            "SITEMAP_THREAD",                            "true",  "30",           "false"},

                {"SESS_OPEN_CUR",          "DbSessOpenCursors",	"E2E_THREAD",                                 "false",  "0",           "false"},


                // Total Wait Class for selected class
                {"DB_WAIT",                "DbWait",                 "SITEMAP_THREAD",  "true",  "180", "false", s_WAIT_DATA_RETAIN_TIME},

                // Wait events by class
                {"WAIT_EVENTS_BY_CLASS",   "DbWaitEventsByClass",    "SITEMAP_THREAD",           "true",  "180",  "true",  s_WAIT_DATA_RETAIN_TIME},

                // Total Wait Class over time, data stored in database
                {"WAIT_ROLLUP",            "DbWaitRollup",           "SITEMAP_THREAD",            "true",  "180",  "true",  s_WAIT_DATA_RETAIN_TIME},

                // Waiting session details
                {"WAITING_SESS_DETAILS",   "DbWaitingSessDetails",   "SESSION_THREAD",           "false", "0",  "false"},

                // Blocking session details
                {"BLOCKING_SESSIONS",      "DbBlockingSessions",     "SESSION_THREAD",           "false", "0",  "false"},

                // Wait event histogram
                {"WAIT_EVENT_HISTOGRAM",   "DbWaitEventHistogram",   "E2E_THREAD",           "true", "0",  "false"},

                // Individual session wait details
                {"SESS_WAIT_DETAILS",      "DbSessionWaitDetails",   "SESSION_THREAD",           "false", "0",  "false"},

                // Total Statistics and values
                {"TOTAL_STATS_VALUES", "DbTotalStatsValues", "SQL_THREAD", "false", "0", "false"},

                // ASH Information
                {"ASH_ROLLUP",                 "DbAshRollupMetric",                                "SITEMAP_THREAD",                                 "true",  "240",			"true", s_WAIT_DATA_RETAIN_TIME},
                {"ASH_WAIT_EVENTS",               "DbAshWaitEvents",  "SITEMAP_THREAD",   "true",  "240",	"true", s_WAIT_DATA_RETAIN_TIME},
                {"ASH_RAW",               "DbAshRawMetric",  "SITEMAP_THREAD",   "true",  "1",	"false"},

                {"DUPLICATE_SQL",               "DbDuplicateSql",  "SQL_THREAD",   "false",  "0",	"false"},
                {"TARGET_DOWN_METRIC",               "DbTargetDown",  "TARGET_DOWN_THREAD",   "false",  "0",	"false"},
                
                {"REGISTERED_DATASOURCES",    "oracle.sysman.emo.bsln.RegisteredDataSources",  "DATASOURCES_THREAD",  "true",  "60",   "true"}

            };


    // ===============================================================================
    //                  M E T H O D S
    // ===============================================================================

    /**
     * Returns the shared monitoring connection for this target, creating
     * and configuring it first if needed.
     */
    public synchronized Object getConnection(MetricCollectorThread thread)
            throws Exception
    {
        // The connection is built once and shared by all callers until cleanup or an error clears
        // m_connection. The method is synchronized so two threads cannot both build it.
        if (m_connection == null)
        {
            String user = null;
            String password = null;
            String role = null;
            String[] credentials = getCredentials();
            String tns_address = null;
            MetricCollectorTargetFactory t_factory = getTargetFactory();

            if (t_factory.getUseMonitoringCred())
            {
                ConnectionService conn_service = t_factory.getConnectionService();
                if (conn_service != null)
                {
                    Connection conn = null;
                    try
                    {
                        conn = conn_service.getPrivateConnection();
                        TargetCredRecord creds
                                = CredentialManager.getInstance().getTargetCredentials(conn,
                                                                                       getTargetName(),
                                                                                       getTargetType(),
                                                                                       "DBCredsMonitoring", null);
                        // Column names match case-insensitively. If a name repeats, the later
                        // value overwrites the earlier one, and unknown columns are ignored.
                        if ((creds != null) && (creds.m_values != null))
                        {
                            int i =0;
                            for (i=0; i<creds.m_values.length; i++)
                            {
                                String name = creds.m_values[i].m_credentialSetColumn;
                                String value = creds.m_values[i].m_credentialValue;
                                if ("username".equalsIgnoreCase(name))
                                    user = value;
                                else if ("password".equalsIgnoreCase(name))
                                    password = value;
                                else if ("role".equalsIgnoreCase(name))
                                    role     = value;
                            }
                        }
                        if (credentials != null)
                        {
                            // Index 3 of the target credentials is the TNS address. Monitoring
                            // credentials supply no address, so it comes from here, or from the
                            // repository when there are no target credentials.
                            tns_address = credentials[3];
                        }
                        else
                        {
                            tns_address = CredsUtil.getTNSAddr(conn, getTargetName(), getTargetType());
                        }

                    }
                    finally
                    {
                        // The repository connection is used only for the credential and address
                        // lookup. It is closed whether or not the lookup succeeds.
                        JDBCUtil.close(conn);
                    }
                }
            }

            ConnectionFactory t_conn_fac = MonitoringConnectionFactory.getSharedFactory();
            
            // Monitoring credentials are tried only when both user and password were found. A
            // SQLException here is only logged, and the fallback below then connects with the
            // target's own credentials.
            if (user != null & password != null)
            {
                try
                {
                    m_connection = (MonitoringConnection) t_conn_fac.createConnection(tns_address, user, password, role);
                }
                catch (SQLException e)
                {
                    if (s_log.isDebugEnabled())
                    {
                        s_log.debug("first try failed");
                        s_log.debug(e, e);
                        // retry with credentials below
                    }
                }
            }
            // This is reached when monitoring credentials are off, incomplete or rejected.
            // getCredentials() must then return at least four entries: [0] user, [1] password, [2]
            // role, [3] TNS address.
            if (m_connection == null)
                m_connection = (MonitoringConnection) t_conn_fac.createConnection(
                        credentials[3],
                        credentials[0],
                        credentials[1],
                        credentials[2]);

            // Only the first entry is set, labelling this session "Realtime Connection". The other
            // three entries are marked NOCHANGE so their current values stay as they are.
            String [] metricRelatedArr = new String[] {"Realtime Connection", EMConnection.E2E_METRIC_NOCHANGE, EMConnection.E2E_METRIC_NOCHANGE, EMConnection.E2E_METRIC_NOCHANGE};
            m_connection.setE2EMetrics(metricRelatedArr);

            // Set statement cache size for this connection
            ServletContext sc = t_factory.getServletContext();
            if (sc != null)
            {
                ConfigManager cm = ConfigManager.getInstance(sc);
                // Falls back to 25 statements when the property is not configured.
                int cacheSize = cm.getIntProperty(PERF_STMT_CACHE_SIZE_PROP, 25);

                m_connection.setStmtCacheSize(cacheSize, true);
                if (s_log.isDebugEnabled())
                    s_log.debug("Realtime Perf Connection Statement Cache Size = " +
                                m_connection.getStmtCacheSize());

                // Set the session cursor cache size for this connection
                Integer szCursorCache =
                        m_connection.getDatabaseParameterInt("session_cached_cursors");
                // session_cached_cursors is only ever raised to 100, never lowered. A database
                // value of 250 is kept, 50 becomes 100, and an unreadable (null) value is treated
                // as too small.
                if (szCursorCache == null || szCursorCache.intValue() < s_PERF_SESSION_CACHED_CURSORS)
                    m_connection.setSessionParameter("session_cached_cursors", String.valueOf(s_PERF_SESSION_CACHED_CURSORS));
                if (s_log.isDebugEnabled())
                    s_log.debug("Realtime Perf session_cached_cursors = " +
                                m_connection.getDatabaseParameterInt("session_cached_cursors"));

            }

            // see if we have sql history to copy into new connection
            if (m_sqlHistory != null)
                m_connection.setSqlHistory(m_sqlHistory);
        }

        return m_connection;
    } // end getConnection()


    /**
     * Cleans up the specified connection; once the superclass reports it
     * closed, the monitoring connection is closed as well.
     */
    public boolean cleanup(String connId)
    {
        // The superclass returns true only once it has closed all connections. Only then is the
        // shared monitoring connection physically closed.
        boolean closed = super.cleanup(connId);

        if (closed)
        {
            try
            {
                // we closed all connections,
                // need to close management connection
                if (m_connection != null)
                {
                    m_connection.closeMonitoringConnection();
                    if (s_log.isDebugEnabled())
                        s_log.debug("Realtime connection for " + getTargetName() + " closed");
                }
            }
            catch (Exception e)
            {
                // Just ignore
            }

            // Cleared even when the close failed, so the next getConnection builds a fresh
            // connection instead of reusing a broken one.
            m_connection = null;
        }

        return closed;
    } // end cleanup()


    /**
     * Closes the thread's dedicated connection, keeping its sql history
     * for the next monitoring connection.
     */
    public void disconnect(MetricCollectorThread thread, boolean switching)
            throws Exception
    {
        EMConnection connection_m = (EMConnection)thread.getDedicatedConnection(false);

        // The thread's reference is cleared before closing, so the thread never keeps a closed
        // connection.
        thread.setDedicatedConnection(null);

        if (connection_m != null)
        {
            // save sql history info in case the client re-uses it
            m_sqlHistory = connection_m.getSqlHistory();

            connection_m.close();
        }

    } // end disconnect


    public boolean authenticate()
            throws Exception
    {
        // A plain ConnectionFactory is used, not the shared monitoring factory. Its connection's
        // close really releases the session, so this check leaves nothing open.
        ConnectionFactory localCf = new ConnectionFactory();
        String[] creds = getCredentials();
        Connection conn = localCf.createConnection(creds[3],
                                                   creds[0],
                                                   creds[1],
                                                   creds[2]);
        if (conn != null)
        {
            // close connection
            conn.close();
            return true;
        }
        else
            return false;

    } // end authenticate()


    /**
     * Returns the database version string, retrieving it from the database
     * first if it is not known yet.
     */
    public String getVersionString()
            throws Exception
    {
        getDBVersion();
        return super.getVersionString();

    }


    /**
     * Returns the database version as a number (e.g. 920 for 9.2.0),
     * retrieving it from the database first if it is not known yet.
     **/
    public int getVersion()
            throws Exception
    {
        getDBVersion();
        return super.getVersion();
    }

    /**
     * Returns the target's current time, calculated as follows:
     *
     * 	targetTimeInMillis = localTimeInMillis - EMConnection.getDeltaTime()
     **/
    public long getTargetTime()
    {
        EMConnection conn = null;
        long deltaTimeMillis = 0;

        try
        {
            // This is the shared MonitoringConnection, whose close() does nothing. The
            // JDBCUtil.close in finally therefore leaves it open for other callers.
            conn = (EMConnection) getConnection(null);
            if (conn != null)
                deltaTimeMillis =  conn.getDeltaTime();
        }
        catch (Exception e)
        {
        }
        finally
        {
            JDBCUtil.close(conn);
        }

        // If the connection cannot be obtained, the delta stays 0 and local time is returned.
        // Example: local 1,000,000 ms with delta 2,500 ms gives target time 997,500 ms.
        return System.currentTimeMillis() - deltaTimeMillis;
    }


    /**
     * Retrieve database version.
     */
    private void getDBVersion()
            throws Exception
    {
        // If version already retrieved, do nothing
        if (super.getVersionString() == null)
        {
            EMConnection conn = null;
            try
            {
                // As in getTargetTime, closing this shared connection in finally is a no-op.
                conn = (EMConnection) getConnection(null);
                String dbVersion = conn.getDBVersion();

                int i;
                for (i = 0; i < s_supportedVersions.length; i++)
                {
                    Object[] version = s_supportedVersions[i];
                    String ver = (String) version[0];
                    Integer verInt = (Integer) version[1];
                    if (dbVersion.indexOf(ver) >= 0)
                    {
                        setVersion(ver, verInt);
                        break;
                    }
                }

                // i reaches the table length only when no entry matched, since a match breaks out
                // early. Nothing is set, so the next call queries the database again.
                if (i == s_supportedVersions.length)
                    throw new RuntimeException("Unsupported database version:  " + dbVersion);
            }
            finally
            {
                JDBCUtil.close(conn);
            }
        }
    }

    /**
     * E2E, SITEMAP and HOST threads use 15 and HOMETAB and DATASOURCES threads use 60. Any other
     * thread type gets 30.
     */
    public int getThreadInterval(String threadType)
    {
        if (threadType.equals("E2E_THREAD"))
        {
            return 15;
        }
        else if(threadType.equals("SITEMAP_THREAD"))
        {
            return 15;
        }
        else if (threadType.equals("HOMETAB_THREAD"))
        {
            return 60;
        }
        else if(threadType.equals("HOST_THREAD"))
        {
            return 15;
        }
        else if(threadType.equals("DATASOURCES_THREAD"))
        {
            return 60;
        }

        return 30;
    }

    /**
     * Returns the package prefix for this performance collector target.
     */
    public String getPackagePrefix()
    {
        return "oracle.sysman.emo.perf.metric.rt.";
    }

    public String getDefaultThreadId()
    {
        return "DBCOLL";
    }




    public void setSqlTraceInSession( int sid, int serial, boolean is_enabled )
            throws
            Exception
    {
        PreparedStatement stmt = null;
        Connection	conn = null;

        try {
            conn = (Connection) getConnection(null);

            StringBuffer strBuff = new StringBuffer(80);

            strBuff.append("begin ");
            // sid and serial are appended as numbers and the flag as "true" or "false". Example:
            // sid 12, serial 345, enabled gives "begin
            // sys.dbms_system.set_sql_trace_in_session(12,345,true); end;".
            strBuff.append("sys.dbms_system.set_sql_trace_in_session(").append(sid).append(",");
            strBuff.append(serial).append(",").append(is_enabled).append(");");
            strBuff.append(" end;");

            stmt = conn.prepareStatement(strBuff.toString());

            stmt.execute();
        } finally {
            if (stmt != null)
                stmt.close();
            // conn is the shared monitoring connection, so this close does not end the session.
            if (conn != null)
                conn.close();
        }
    }



    /**
     * We map all SYSTAT metric requests on to SYSTATSALL metric
     */
    public String getThreadId(String localMetricName)
    {
        // Every SYSTAT_ name resolves to the SYSTATS_ALL thread, so all statistics are collected
        // together by one thread.
        if (localMetricName.startsWith(SYSTAT_PREFIX))
            return super.getThreadId(SYSTATS_ALL_METRIC);
        else
            return super.getThreadId(localMetricName);
    }

    /**
     * Returns the metric definitions that drive the metric creation process.
     * Each entry holds, in order:
     *
     *	[local metric name] [metric class name] [thread id] [store in DB] [cache size] [cache available] [cache duration]
     *
     * The cache duration, in seconds, is optional.
     **/
    public String[][] getMetricDetails()
    {
        return s_metricDetails;
    }

    public MetricCached createMetric(MetricCollectorThread thread, String localMetricName, Object metricContext)
    {
        MetricCached metric = null;
        // A SYSTAT_ request creates one DbSystatAll per statistic name plus the SYSTATS_ALL
        // aggregate. Only the requested one is returned, and the rest are registered with the
        // thread as non-requested. A SYSTAT_ name absent from the stat table leaves metric null.
        if (localMetricName.startsWith(SYSTAT_PREFIX) || localMetricName.equals(SYSTATS_ALL_METRIC))
        {
            // user is waiting, so cache data right away
            boolean cacheData = true;
            int cacheDuration = 60;
            Enumeration e = DbMetricStatsCollector.getStatNameTable().keys();
            while (e.hasMoreElements())
            {
                String sharedStatName = (String) e.nextElement();
                String m_localMetricName = SYSTAT_PREFIX + sharedStatName;

                MetricCached m = new DbSystatAll(m_localMetricName, thread);
                m.setCacheAvailable(cacheData);
                m.setContext(metricContext);
                m.setCacheDuration(cacheDuration);
                // The cache size comes from the requested name and the thread interval, so every
                // metric created here gets the same size.
                int cacheSize = calcCacheSize(localMetricName, thread.getCollectionInterval());
                m.setCacheSize(cacheSize);

                // check if the metric requested is this one
                if (m_localMetricName.equals(localMetricName))
                    metric = m;
                else
                {
                    // add the metric to the thread
                    thread.addNonRequestedMetric(m);
                }
            }

            // create SYSTATSALL metric
            MetricCached allMetric = new DbSystatAll(SYSTATS_ALL_METRIC, thread);
            allMetric.setCacheAvailable(cacheData);
            allMetric.setContext(metricContext);
            allMetric.setCacheDuration(cacheDuration);
            int cacheSize = calcCacheSize(localMetricName, thread.getCollectionInterval());
            allMetric.setCacheSize(cacheSize);

            // check if the metric requested is this one
            if (localMetricName.equals(SYSTATS_ALL_METRIC))
                metric = allMetric;
        }
        else
            metric = super.createMetric(thread, localMetricName, metricContext);


        // The site map metrics listed here all share one single-element Date array. A read of any
        // one of them refreshes the last access time seen by all of them.
        if (metric != null && (metric instanceof DbWait || metric instanceof DbWaitClass || metric instanceof DbThroughput ||
                               metric instanceof DbHost ||  metric instanceof DbWaitEventsByClass || metric instanceof DbWaitRollup
                               || metric instanceof DbAshRollupMetric || metric instanceof DbAshWaitEvents || metric instanceof DbAshRawMetric))
        {
            metric.shareLastAccessTime(this.m_sitemapSharedAccessTime);
        }



        return metric;
    }

    /**
     * Disconnects all connections on unexpected errors and closes the
     * monitoring connection.
     */
    public void handleCollectionException(Exception e)
    {
        try
        {
            // ORA-00904 and ORA-00942 and warning/communication errors keep the connections
            if (e instanceof SQLException)
            {
                SQLException sqle = (SQLException) e;
                // ORA-00904 and ORA-00942 leave the dedicated connections open. Any other SQL
                // error disconnects them all.
                switch (sqle.getErrorCode())
                {
                case 904:	// ORA-00904: invalid identifier
                case 942:	// ORA-00942: table or view does not exist
                    break;
                default:
                    disconnectAll(false);
                }
            }
            else
                if (e instanceof MetricCollectorWarningException ||
                    e instanceof MetricGetException ||
                    e instanceof CommException)
                {
                    // Do nothing
                }
                else
                    disconnectAll(false);
        }
        catch (Exception ee)
        {
            // If disconnectAll itself fails, the monitoring connection is still closed here and
            // its errors are ignored.
            if (s_log.isEnabledFor(Priority.DEBUG))
                s_log.debug(ee, ee);

            try
            {
                if ( m_connection != null )
                    m_connection.closeMonitoringConnection();
            }
            catch ( Exception e1)
            {
                //just ignore close errors ...
            }

            m_connection = null;
        }

        // Runs for every exception, including the kept cases above. The shared monitoring
        // connection is always closed and cleared, so the next getConnection reconnects.
        try
        {
            // we closed all connections,
            // need to close management connection
            if (m_connection != null)
            {
                m_connection.closeMonitoringConnection();
                if (s_log.isDebugEnabled())
                    s_log.debug("Realtime connection for " + getTargetName() + " closed");
            }
        }
        catch (Exception ee)
        {
        }

        m_connection = null;

    } // end handleCollectionException()

    protected MetricCollectorThread createThread(String threadType, int collectionInterval, int retainTime)
    {
        MetricCollectorThread mct = new DbMetricCollectorThread(this, threadType, collectionInterval, retainTime);
        // E2E threads use the DB_WAIT_CLASS thread as their master thread
        if ( threadType != null && threadType.startsWith("E2E_THREAD"))
        {
            DbMetricCollectorThread masterThread = null;
            try
            {
                masterThread= (DbMetricCollectorThread) this.getCollectorThread("DB_WAIT_CLASS");
            }
            catch (Exception e)
            {
                // do nothing
            }
            // set the master thread
            if (masterThread != null)
                ((DbMetricCollectorThread) mct).setMasterThread(masterThread);

        }

        return mct;
    } // end createThread()

    /**
     * Returns the host name of this target, looked up in the repository
     * on first use.
     */
    String getHostName()
    {
        // A null host name is not cached. Lookups repeat on every call until the repository
        // returns a row. Without a connection service, null is returned.
        if (m_hostName == null)
        {
            ConnectionService conn_service = getTargetFactory().getConnectionService();
            if (conn_service == null)
                return m_hostName;

            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try
            {
                conn = conn_service.getPrivateConnection();
                stmt = conn.prepareStatement("select host_name from mgmt_targets where target_name = ? and target_type = ?");
                int index = 1;
                stmt.setString(index++, getTargetName());
                stmt.setString(index++, getTargetType());
                rs = stmt.executeQuery();
                if (rs.next())
                    m_hostName = rs.getString(1);
            }
            catch (SQLException e)
            {
                // A failed lookup is logged and null is returned, with no exception thrown.
                if (s_log.isEnabledFor(Priority.ERROR))
                    s_log.error(e, e);
            }
            finally
            {
                JDBCUtil.close(conn, stmt, rs);
            }
        }

        return m_hostName;
    } // end getHostName()

    /**
     * Returns the EMDClient for this target; it is located again every five minutes.
     */
    EMDClient getEMDClient()
    {
        long now = System.currentTimeMillis();
        // The client is discarded at most every 300,000 ms. Because m_emdRefreshTime starts at 0,
        // the first call always locates it. Example: a refresh at t=0 is followed by the next one
        // at t ≥ 300,000.
        if (now - m_emdRefreshTime >= LONG_5_MINUTES)
        {
            m_emdClient = null;
            m_emdRefreshTime = now;
        }

        if (m_emdClient == null)
        {
            ConnectionService conn_service = getTargetFactory().getConnectionService();
            // Without a connection service, m_emdClient stays null and callers get null.
            if (conn_service != null)
                m_emdClient = EMDClient.createRemoteEMDClient(EMDLocator.locateEMD(conn_service, getTargetName(),
                                                                                   getTargetType()));
        }

        return m_emdClient;
    } // end getEMDClient()

    // ===============================================================================
    //                  P R I V A T E      C L A S S E S
    // ===============================================================================

    /**
     * This class creates MonitoringConnection wrappers via a ConnectionFactory.
     */
    private static class MonitoringConnectionFactory extends ConnectionFactory
    {
        //
        // Static variables
        //

        private static MonitoringConnectionFactory s_sharedFactory = null;


        //
        // Public static methods
        //

        /**
         * This method returns a shared instance of this ConnectionFactory.
         */
        public static ConnectionFactory getSharedFactory()
        {
            // Created on the first call and reused afterward. All targets share this one factory.
            if (s_sharedFactory == null)
                s_sharedFactory = new MonitoringConnectionFactory();

            return s_sharedFactory;

        } // end getSharedFactory


        //
        // Protected methods
        //

        /**
         * Overriden in order to return a MonitoringConnection object; this allows
         * overriding the close method so that it doesn't really close when clients
         * think it should.
         */
        protected ConnectionWrapper getWrappedConnection(Connection internalConnection)
        {
            // Every connection from this factory is a MonitoringConnection, which is why
            // getConnection can cast the result.
            return new MonitoringConnection((OracleConnection) internalConnection, this);

        } // end getWrappedConnection


    } // end class MonitoringConnectionFactory


    /**
     * This Connection class is used for monitoring purposes only; therefore,
     * its "close" method does nothing, and the physical connection is only
     * closed by closeMonitoringConnection.
     */
    private static class MonitoringConnection extends ConnectionWrapper
    {
        //
        // Private member variables
        //

        private Integer m_cpuCount = null;


        //
        // Public constructors
        //

        /**
         * Standard constructor
         */
        public MonitoringConnection(OracleConnection internalConn, ConnectionListenerManager listenerManager)
        {
            super(internalConn, listenerManager);

        } // end constructor


        //
        // Public methods
        //

        /**
         * Returns the database parameter value represented by the specified name.
         * <p>
         * Overriden in order to cache the CPU count after its first retrieval.
         */
        public Integer getDatabaseParameterInt(String paramName) throws SQLException
        {
            // cpu_count is read once per connection and then served from m_cpuCount. If the first
            // read returns null, the value is queried again next time.
            if ("cpu_count".equalsIgnoreCase(paramName))
            {
                if (m_cpuCount == null)
                {
                    m_cpuCount = super.getDatabaseParameterInt(paramName);
                }

                return m_cpuCount;
            }

            // For all others, just call the super version of this method
            return super.getDatabaseParameterInt(paramName);

        } // end getDatabaseParameterInt


        /**
         * Override of this method prevents an actual close, from happening, in
         * the case where somebody outside of our control attempts to call
         * the close method.
         */
        public void close() throws SQLException
        {

        } // end close


        /**
         * This is an actual close...we only use this internally!!!
         */
        void closeMonitoringConnection() throws SQLException
        {
            // This is the only path that closes the physical connection. The public close() above
            // is a no-op.
            super.close();

        } // end closeMonitoringConnection


    } // end class MonitoringConnection

} // end class DbMetricCollectorTarget
