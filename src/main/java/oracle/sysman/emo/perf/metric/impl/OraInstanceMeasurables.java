package oracle.sysman.emo.perf.metric.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.StandardMetric;
import oracle.sysman.emo.perf.metric.UnitType;
import oracle.sysman.util.jdk.VersionUtil;

/**
 * Measurables for an Oracle instance. These correspond to what's available in a given version
 * of the database.
 */
public class OraInstanceMeasurables extends OraMeasurables
{
    /**
     * Throughput metric corresponding to "cpu_when_call_started".
     */
    public static final Measurable THROUGHPUTSTAT_CPUUSAGE=new StandardMetric("*cpuusage", UnitType.TIME);

    /**
     * Throughput metric corresponding to "user_commits".
     */
    public static final Measurable THROUGHPUTSTAT_COMMITS=new StandardMetric("*commits", UnitType.COUNT);    

    /**
     * Throughput metric corresponding to "user_rollbacks".
     */
    public static final Measurable THROUGHPUTSTAT_ROLLBACKS=new StandardMetric("*rollbacks", UnitType.COUNT);

    /**
     * Throughput metric corresponding to "logons_cumulative".
     */
    public static final Measurable THROUGHPUTSTAT_LOGONS=new StandardMetric("*logons", UnitType.COUNT);

    /**
     * Throughput metric corresponding to "physical_reads".
     */
    public static final Measurable THROUGHPUTSTAT_PHYSICALREADS=new StandardMetric("*physicalreads", UnitType.COUNT);

    /**
     * Throughput metric corresponding to "redo_size".
     */
    public static final Measurable THROUGHPUTSTAT_REDOSIZE=new StandardMetric("*redosize", UnitType.COUNT);
    
    /**
     * This corresponds to the statistic "DB time" (for 10.1 and above).
     */
    public static final Measurable SYSSTATISTICS_DATABASEUSAGE=new StandardMetric("databaseusage", UnitType.TIME);
    
    /**
     * This corresponds to the statistic "DB cpu" (for 10.1 and above).
     */
    public static final Measurable SYSSTATISTICS_DATABASECPU=new StandardMetric("databasecpu", UnitType.TIME);

    
    /**
     * This corresponds to the "CPU used when call started" statistic.
     */
    public static final Measurable SYSSTATISTICS_CPUUSAGE=new StandardMetric("cpuusage", UnitType.TIME);

    /**
     * This corresponds to the "redo size" statistic.
     */
    public static final Measurable SYSSTATISTICS_REDOSIZE=new StandardMetric("redosize", UnitType.COUNT);
    
    /**
     * This corresponds to "db block changes"
     */
    public static final Measurable SYSSTATISTICS_DBBLOCKCHANGES=new StandardMetric("dbblockchanges", UnitType.COUNT);
    
    /**
     * This corresponds to "consistent changes"
     */
    public static final Measurable SYSSTATISTICS_CONSISTENTCHANGES=new StandardMetric("consistentchanges", UnitType.COUNT);

    /**
     * This corresponds to "session logical reads"
     */
    public static final Measurable SYSSTATISTICS_LOGICALREADS=new StandardMetric("logicalreads", UnitType.COUNT);

    /**
     * This corresponds to "physical reads"
     */
    public static final Measurable SYSSTATISTICS_PHYSICALREADS=new StandardMetric("physicalreads", UnitType.COUNT);

    /**
     * This corresponds to "physical writes"
     */
    public static final Measurable SYSSTATISTICS_PHYSICALWRITES=new StandardMetric("physicalwrites", UnitType.COUNT);

    /**
     * This corresponds to "user calls"
     */
    public static final Measurable SYSSTATISTICS_USERCALLS=new StandardMetric("usercalls", UnitType.COUNT);    

    /**
     * This corresponds to "parse count (total)"
     */
    public static final Measurable SYSSTATISTICS_PARSES=new StandardMetric("parses", UnitType.COUNT);

    /**
     * This corresponds to "parse count (hard)"
     */
    public static final Measurable SYSSTATISTICS_HARDPARSES=new StandardMetric("hardparses", UnitType.COUNT);    

    /**
     * This corresponds to "parse time elapsed"
     */
    public static final Measurable SYSSTATISTICS_PARSEELAPSED=new StandardMetric("parseelapsed", UnitType.TIME);        

    /**
     * This corresponds to "parse time cpu"
     */
    public static final Measurable SYSSTATISTICS_PARSECPU=new StandardMetric("parsecpu", UnitType.TIME);           

    
    /**
     * This corresponds to "session cursor cache hits"
     */
    public static final Measurable SYSSTATISTICS_SESSIONCURSORCACHEHITS=new StandardMetric("cursorcachehits", UnitType.COUNT);    
    
    /**
     * This corresponds to "user commits"
     */
    public static final Measurable SYSSTATISTICS_COMMITS=new StandardMetric("commits", UnitType.COUNT);        
    
    /**
     * This corresponds to "user rollbacks"
     */
    public static final Measurable SYSSTATISTICS_ROLLBACKS=new StandardMetric("rollbacks", UnitType.COUNT);            

    /**
     * This corresponds to "execute count"
     */
    public static final Measurable SYSSTATISTICS_EXECUTIONS=new StandardMetric("executions", UnitType.COUNT);              

    
    /**
     * This corresponds to "workarea executions - optimal" (for 10.1 and above)
     */
    public static final Measurable SYSSTATISTICS_WORKAREAEXECSOPTIMAL=new StandardMetric("workareaexecsoptimal", UnitType.COUNT);              
    
    /**
     * This corresponds to "workarea executions - onepass" (for 10.1 and above)
     */
    public static final Measurable SYSSTATISTICS_WORKAREAEXECSONEPASS=new StandardMetric("workareaexecsonepass", UnitType.COUNT); 
    
    /**
     * This corresponds to "workarea executions - multipass" (for 10.1 and above)
     */
    public static final Measurable SYSSTATISTICS_WORKAREAEXECSMULTIPASS=new StandardMetric("workareaexecsmultipass", UnitType.COUNT); 
    
    /**
     * This corresponds to "sql execute elapsed time" (for 10.1 and above)
     */
    public static final Measurable SYSSTATISTICS_SQLELAPSED=new StandardMetric("sqlelapsed", UnitType.TIME); 
    
    /**
     * This corresponds to "sql execute cpu time" (for 10.1 and above)
     */
    public static final Measurable SYSSTATISTICS_SQLCPU=new StandardMetric("sqlcpu", UnitType.TIME);

    
    /**
     * This corresponds to "sorts (memory)"
     */
    public static final Measurable SYSSTATISTICS_MEMORYSORTS=new StandardMetric("memorysorts", UnitType.COUNT);

    /**
     * This corresponds to "sorts (disk)"
     */
    public static final Measurable SYSSTATISTICS_DISKSORTS=new StandardMetric("disksorts", UnitType.COUNT);

    
    /**
     * This corresponds to "logons cumulative"
     */
    public static final Measurable SYSSTATISTICS_LOGONS=new StandardMetric("logons", UnitType.COUNT);        

    /**
     * This corresponds to "opened cursors cumulative"
     */
    public static final Measurable SYSSTATISTICS_OPENEDCURSORS=new StandardMetric("openedcursors", UnitType.COUNT);

    
    /**
     * This corresponds to "global cache cr blocks received"
     */
    public static final Measurable SYSSTATISTICS_GLOBALCACHECRBLOCKS=new StandardMetric("globalcachecrblocks", UnitType.COUNT);
    
    /**
     * This corresponds to "global cache cr block receive time"
     */
    public static final Measurable SYSSTATISTICS_GLOBALCACHECRBLOCKTIME=new StandardMetric("globalcachecrblocktime", UnitType.TIME);    

    
    /**
     * This corresponds to "global cache current blocks received"
     */
    public static final Measurable SYSSTATISTICS_GLOBALCACHECBLOCKS=new StandardMetric("globalcachecblocks", UnitType.COUNT);
    
    /**
     * This corresponds to "global cache current block receive time"
     */
    public static final Measurable SYSSTATISTICS_GLOBALCACHECBLOCKTIME=new StandardMetric("globalcachecblocktime", UnitType.TIME);    

    
    /**
     * This corresponds to "global cache gets"
     */
    public static final Measurable SYSSTATISTICS_GLOBALCACHEGETS=new StandardMetric("globalcachegets", UnitType.COUNT);
    
    /**
     * This corresponds to "global cache get time"
     */
    public static final Measurable SYSSTATISTICS_GLOBALCACHEGETTIME=new StandardMetric("globalcachegettime", UnitType.TIME);        

    
    /**
     * This provides a pseudo-Measurable to use pattern-matching in queries.
     */
    public static final Measurable SYSSTATISTICS_ANY=new StandardMetric("%", UnitType.COUNT);    

    
    /**
     * This is the # of user transactions in v$sysstat
     */
    public static final Measurable SYSSTATISTICS_TRANSACTIONS=new StandardMetric("transactions", UnitType.COUNT);

    
    /**
     * This is the # of user sorts in v$sysstat
     */
    public static final Measurable SYSSTATISTICS_SORTS=new StandardMetric("sorts", UnitType.COUNT);            
    

    /**
     * This is the "SQL Service Response Time" metric in history.
     */
    public static final Measurable SYSMETRICS_RESPONSETIME_PE = new StandardMetric("response_time_pe", UnitType.TIME_PER_EXECUTION);

    /**
     * This is the "Response Time Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_RESPONSETIME_PT = new StandardMetric("response_time_pt", UnitType.TIME_PER_EXECUTION);    
    
    /**
     * This is the "CPU Usage Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_CPUUSAGE_PS = new StandardMetric("cpu_usage_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "CPU Usage Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_CPUUSAGE_PT = new StandardMetric("cpu_usage_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "DBWR Checkpoints Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_DBWRCHECKPOINTS_PS = new StandardMetric("dbwr_checkpoints_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Disk Sort Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_DISKSORTS_PS = new StandardMetric("disk_sorts_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Disk Sort Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_DISKSORTS_PT = new StandardMetric("disk_sorts_pt", UnitType.COUNT_PER_TRANSACT);
    
    /**
     * This is the "Enqueue Deadlocks Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_NQDEADLOCKS_PS = new StandardMetric("enqueue_deadlocks_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Enqueue Deadlocks Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_NQDEADLOCKS_PT = new StandardMetric("enqueue_deadlocks_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Enqueue Requests Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_NQREQUESTS_PS = new StandardMetric("enqueue_requests_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Enqueue Requests Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_NQREQUESTS_PT = new StandardMetric("enqueue_requests_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Enqueue Timeouts Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_NQTIMEOUTS_PS = new StandardMetric("enqueue_timeouts_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Enqueue Timeouts Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_NQTIMEOUTS_PT = new StandardMetric("enqueue_timeouts_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Enqueue Waits Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_NQWAITS_PS = new StandardMetric("enqueue_waits_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Enqueue Waits Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_NQWAITS_PT = new StandardMetric("enqueue_waits_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Full Index Scans Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_FULLINDEXSCANS_PS = new StandardMetric("full_index_scans_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Full Index Scans Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_FULLINDEXSCANS_PT = new StandardMetric("full_index_scans_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Hard Parse Count Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_HARDPARSES_PS = new StandardMetric("hard_parses_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Hard Parse Count Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_HARDPARSES_PT = new StandardMetric("hard_parses_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Logical Reads Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_LOGICALREADS_PS = new StandardMetric("logical_reads_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Logical Reads Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_LOGICALREADS_PT = new StandardMetric("logical_reads_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Logons Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_LOGONS_PS = new StandardMetric("logons_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Logons Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_LOGONS_PT = new StandardMetric("logons_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Long Table Scans Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_LONGTABLESCANS_PS = new StandardMetric("long_table_scans_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Long Table Scans Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_LONGTABLESCANS_PT = new StandardMetric("long_table_scans_pt", UnitType.COUNT_PER_TRANSACT);

    /**
     * This is the "Open Cursors Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_OPENCURSORS_PS = new StandardMetric("open_cursors_ps", UnitType.COUNT_PER_SECOND);

    /**
     * This is the "Open Cursors Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_OPENCURSORS_PT = new StandardMetric("open_cursors_pt", UnitType.COUNT_PER_TRANSACT);
    
    /**
     * This is the "Parse Failure Count Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_PARSEFAILURES_PS = new StandardMetric("parse_failures_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Parse Failure Count Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_PARSEFAILURES_PT = new StandardMetric("parse_failures_pt", UnitType.COUNT_PER_TRANSACT);    
    
    /**
     * This is the "Physical Reads Direct Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALREADSDIRECT_PS = new StandardMetric("direct_physical_reads_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Physical Reads Direct Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALREADSDIRECT_PT = new StandardMetric("direct_physical_reads_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "Physical Reads Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALREADS_PS = new StandardMetric("physical_reads_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Physical Reads Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALREADS_PT = new StandardMetric("physical_reads_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "Physical Writes Direct Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALWRITESDIRECT_PS = new StandardMetric("direct_physical_writes", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Physical Writes Direct Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALWRITESDIRECT_PT = new StandardMetric("direct_physical_writet", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "Physical Writes Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALWRITES_PS = new StandardMetric("physical_writes_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Physical Writes Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_PHYSICALWRITES_PT = new StandardMetric("physical_writes_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "Recursive Calls Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_RECURSIVECALLS_PS = new StandardMetric("recursive_calls_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Recursive Calls Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_RECURSIVECALLS_PT = new StandardMetric("recursive_calls_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "Redo Generated Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_REDOGENERATED_PS = new StandardMetric("redo_generated_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Redo Generated Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_REDOGENERATED_PT = new StandardMetric("redo_generated_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "Redo Writes Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_REDOWRITES_PS = new StandardMetric("redo_writes_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Redo Writes Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_REDOWRITES_PT = new StandardMetric("redo_writes_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "Total Parse Count Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_PARSES_PS = new StandardMetric("total_parses_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "Total Parse Count Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_PARSES_PT = new StandardMetric("total_parses_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "User Calls Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_USERCALLS_PS = new StandardMetric("user_calls_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "User Calls Per Txn" metric in history.
     */
    public static final Measurable SYSMETRICS_USERCALLS_PT = new StandardMetric("user_calls_pt", UnitType.COUNT_PER_TRANSACT);    

    /**
     * This is the "User Commits Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_COMMITS_PS = new StandardMetric("commits_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * This is the "User Rollbacks Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_ROLLBACKS_PS = new StandardMetric("rollbacks_ps", UnitType.COUNT_PER_SECOND);    
    
    /**
     * This is the "User Transaction Per Sec" metric in history.
     */
    public static final Measurable SYSMETRICS_TRANSACTS_PS = new StandardMetric("transactions_ps", UnitType.COUNT_PER_SECOND);    

    /**
     * Time selector measurable for "DB Time".
     */
    public static final Measurable TIMESELECTOR_DBTIME = new StandardMetric("ts_dbtime", UnitType.TIME);
    
    /**
     * Time selector measurable for "CPU Time".
     */
    public static final Measurable TIMESELECTOR_CPU = new StandardMetric("ts_cpu", UnitType.TIME);
    
    /**
     * Time selector measurable for "User I/O".
     */
    public static final Measurable TIMESELECTOR_IO = new StandardMetric("ts_io", UnitType.TIME);

    
    
    /**
     * Find a measurable by the statistic name it was registered under. Note that no version
     * information is used in the determination of the named measurable.
     * 
     * @param name The statistic name to search for.
     * 
     * @return a reference to the Measurable registered for name, or null if there is no such Measurable.
     */
    public Measurable getMeasurableByName(String name)
    {
        return (Measurable) m_statisticsByName.get(name);
    }

    /**
     * The following styles are defined:
     * <ul>
     * <li>system_metrics: appropriate for use in SystemMetricManager
     * <li>system_statistics: appropriate for use in SystemStatisticsManager
     * <li>time_selector: appropriate for use in time selection object
     * <li>throughput_statistics: appropriate for ThroughputStatisticsManager
     * </ul>
     * 
     * @param styleOfUse One of the styles above.
     * 
     * @return Some set of functions suitable for a given style of use, expressed as measurable objects. If a
     * style is not known, an empty Set will be returned. The values returned will be unmodifiable.
     */
    public Set getMeasurablesFor(String styleOfUse)
    {
        // This is the fallback for an unrecognised or null style. It stays empty, so an unknown
        // style yields an empty set rather than null.
        HashSet s = new HashSet();
        
        // The style names are matched case-sensitively with equals. For example, "System_Metrics"
        // falls through to the empty set.
        if("throughput_statistics".equals(styleOfUse))
            s = m_throughputstats;
        else if("system_metrics".equals(styleOfUse))
            s = m_sysmetrics;
        else if("system_statistics".equals(styleOfUse))
            s = m_sysstatistics;
        else if("time_selector".equals(styleOfUse))
            s = m_timeSelectors;
        
        // The result wraps the instance's own set rather than a copy. Callers cannot add or remove
        // entries through it. The underlying sets are only filled inside the constructor, so the
        // view does not change after construction.
        return Collections.unmodifiableSet(s); 
    }
    
    /**
     * Returns the cached categorization for a database version, creating it on first use.
     * 
     * @param versionID The database version.
     *  
     * @return a reference to a meta-measurable object appropriate for the given version of database.
     */
    public static synchronized OraInstanceMeasurables getMeasurableCategorization(String versionID)
    {
        OraInstanceMeasurables m = (OraInstanceMeasurables) s_measurableCategorizations.get(versionID);
        
        if(m == null)
        {
            // The categorization is built once per distinct version string and then reused. Every
            // later call with the same string returns the same instance, along with the same sets
            // and name map.
            m = new OraInstanceMeasurables(versionID);
            // Stored only after the constructor has filled every collection, so a cached instance
            // is always fully populated.
            s_measurableCategorizations.put(versionID, m);
        }
        
        return m;
    }
    
    private OraInstanceMeasurables(String versionID)
    {
        // The version is handed to the superclass before any local collections exist.
        super(versionID);
        m_throughputstats = new HashSet();
        m_sysstatistics = new HashSet();        
        m_sysmetrics = new HashSet();
        m_timeSelectors = new HashSet();
        m_statisticsByName = new HashMap();
        
        // Add support for V$SYSSTAT/GV$SYSSTAT-related statistics
        if(VersionUtil.compareVersion(versionID, "8.1.7.0") >= 0)
        {

            // Statistics available from 8.1.7 on.
            Object [][] legacyStats = {
                                       {SYSSTATISTICS_CPUUSAGE, "CPU used when call started"},
                                       {SYSSTATISTICS_REDOSIZE, "redo size"},                                        
                                       {SYSSTATISTICS_DBBLOCKCHANGES, "db block changes"},
                                       {SYSSTATISTICS_CONSISTENTCHANGES, "consistent changes"},
                                       {SYSSTATISTICS_LOGICALREADS, "session logical reads"},
                                       {SYSSTATISTICS_PHYSICALREADS, "physical reads"},
                                       {SYSSTATISTICS_PHYSICALWRITES, "physical writes"},                                        
                                       {SYSSTATISTICS_USERCALLS, "user calls"},
                                       {SYSSTATISTICS_PARSES, "parse count (total)"},
                                       {SYSSTATISTICS_HARDPARSES, "parse count (hard)"},
                                       {SYSSTATISTICS_PARSEELAPSED, "parse time elapsed"},
                                       {SYSSTATISTICS_PARSECPU, "parse time cpu"},                                       
                                       {SYSSTATISTICS_SESSIONCURSORCACHEHITS, "session cursor cache hits"},
                                       {SYSSTATISTICS_COMMITS, "user commits"},
                                       {SYSSTATISTICS_ROLLBACKS, "user rollbacks"},
                                       {SYSSTATISTICS_EXECUTIONS, "execute count"}, 
                                       {SYSSTATISTICS_MEMORYSORTS, "sorts (memory)"},
                                       {SYSSTATISTICS_DISKSORTS, "sorts (disk)"},
                                       
                                       {SYSSTATISTICS_LOGONS, "logons cumulative"},
                                       {SYSSTATISTICS_OPENEDCURSORS, "opened cursors cumulative"},
                                       
                                       {SYSSTATISTICS_GLOBALCACHECRBLOCKS, "global cache cr blocks received"},
                                       {SYSSTATISTICS_GLOBALCACHECRBLOCKTIME, "global cache cr block receive time"},
                                       {SYSSTATISTICS_GLOBALCACHECBLOCKS, "global cache current blocks received"},
                                       {SYSSTATISTICS_GLOBALCACHECBLOCKTIME, "global cache current block receive time"},                                        
                                       {SYSSTATISTICS_GLOBALCACHEGETS, "global cache gets"},
                                       {SYSSTATISTICS_GLOBALCACHEGETTIME, "global cache get time"},                                           
            
                                  };

            // Each row pairs a StandardMetric with its statistic name. Column 0 must be a
            // StandardMetric because of the cast, and column 1 is used via toString as the filter
            // value.
            for(int i = 0; i < legacyStats.length; i++)
            {
                // The adapter reads the "value" column from the row whose "statistic_name" equals
                // the listed name. For example, the row {SYSSTATISTICS_REDOSIZE, "redo size"}
                // reads the value where statistic_name is "redo size".
                m_sysstatistics.add(new SegmentedMetricAdapter((StandardMetric) legacyStats[i][0], new String [] {"statistic_name"},
                                                                                    new String [] {legacyStats[i][1].toString()}, "value"));
                // The map stores the plain StandardMetric constant, not the adapter added to the
                // set. Name lookups therefore return the constant itself. If two rows share a
                // statistic name, the later put replaces the earlier mapping.
                m_statisticsByName.put(legacyStats[i][1], legacyStats[i][0]);
            }
                
            m_timeSelectors.add(new SelectedMetricAdapter(TIMESELECTOR_DBTIME, "DB Time"));
            m_timeSelectors.add(new SelectedMetricAdapter(TIMESELECTOR_CPU, "CPU Time"));            
            m_timeSelectors.add(new SelectedMetricAdapter(TIMESELECTOR_IO, "User I/O"));                        

        }
    
        // Add support for 10gRel1 or better statistics.
        if(VersionUtil.compareVersion(versionID, "10.1.0.0") >= 0)
        {
            
            // Throughput statistics.
            m_throughputstats.add(new SelectedMetricAdapter(THROUGHPUTSTAT_CPUUSAGE, "cpu_when_call_started"));
            m_throughputstats.add(new SelectedMetricAdapter(THROUGHPUTSTAT_COMMITS, "user_commits"));            
            m_throughputstats.add(new SelectedMetricAdapter(THROUGHPUTSTAT_ROLLBACKS, "user_rollbacks"));  
            m_throughputstats.add(new SelectedMetricAdapter(THROUGHPUTSTAT_LOGONS, "logons_cumulative"));              
            m_throughputstats.add(new SelectedMetricAdapter(THROUGHPUTSTAT_PHYSICALREADS, "physical_reads"));             
            m_throughputstats.add(new SelectedMetricAdapter(THROUGHPUTSTAT_REDOSIZE, "redo_size"));                         

            // These statistics are registered in addition to the legacy ones, never instead of
            // them. A 10.1 or later instance therefore exposes both tables through the same set
            // and name map.
            Object [][] modern10gStats = {
                                         {SYSSTATISTICS_DATABASEUSAGE, "DB time"},
                                         {SYSSTATISTICS_DATABASECPU, "DB cpu"},
                                         {SYSSTATISTICS_SQLELAPSED, "sql execute elapsed time"},
                                         {SYSSTATISTICS_SQLCPU, "sql execute cpu time"},
                                         {SYSSTATISTICS_WORKAREAEXECSOPTIMAL, "workarea executions - optimal"},
                                         {SYSSTATISTICS_WORKAREAEXECSONEPASS, "workarea executions - onepass"},
                                         {SYSSTATISTICS_WORKAREAEXECSMULTIPASS, "workarea executions - multipass"},
            };

            // This loop mirrors the legacy loop. Each statistic becomes a
            // "statistic_name"-filtered adapter over "value", and its name is also registered for
            // getMeasurableByName.
            for(int i = 0; i < modern10gStats.length; i++)
            {
                m_sysstatistics.add(new SegmentedMetricAdapter((StandardMetric) modern10gStats[i][0], new String [] {"statistic_name"},
                                                                                    new String [] {modern10gStats[i][1].toString()}, "value"));
                m_statisticsByName.put(modern10gStats[i][1], modern10gStats[i][0]);
            }

            // Add support for GV$SYSMETRIC metrics
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_RESPONSETIME_PE, new String [] {"metric_name"}, 
                    new String [] {"SQL Service Response Time"}, "value"));

            // Every system metric below follows the same shape. It is filtered on "metric_name"
            // equal to the display label and reads "value". The label must match the metric name
            // text exactly, including case and spacing, for the row to be found. The measurable's
            // own id plays no part in the match.
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_RESPONSETIME_PT, new String [] {"metric_name"}, 
                    new String [] {"Response Time Per Txn"}, "value"));            
            
            // Per-second entries use COUNT_PER_SECOND and per-transaction entries use
            // COUNT_PER_TRANSACT. The two response time entries above use TIME_PER_EXECUTION
            // instead.
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_CPUUSAGE_PS, new String [] {"metric_name"}, 
                                                        new String [] {"CPU Usage Per Sec"}, "value"));

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_CPUUSAGE_PT, new String [] {"metric_name"}, 
                                                        new String [] {"CPU Usage Per Txn"}, "value"));            

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_DBWRCHECKPOINTS_PS, new String [] {"metric_name"}, 
                    new String [] {"DBWR Checkpoints Per Sec"}, "value"));

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_DISKSORTS_PS, new String [] {"metric_name"}, 
                    new String [] {"Disk Sort Per Sec"}, "value"));   
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_DISKSORTS_PT, new String [] {"metric_name"}, 
                    new String [] {"Disk Sort Per Txn"}, "value"));                 
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQDEADLOCKS_PS, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Deadlocks Per Sec"}, "value"));

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQDEADLOCKS_PT, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Deadlocks Per Txn"}, "value"));            
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQREQUESTS_PS, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Requests Per Sec"}, "value"));
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQREQUESTS_PT, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Requests Per Txn"}, "value"));             

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQTIMEOUTS_PS, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Timeouts Per Sec"}, "value"));     
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQTIMEOUTS_PT, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Timeouts Per Txn"}, "value"));                
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQWAITS_PS, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Waits Per Sec"}, "value"));     

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_NQWAITS_PT, new String [] {"metric_name"}, 
                    new String [] {"Enqueue Waits Per Txn"}, "value"));               
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_FULLINDEXSCANS_PS, new String [] {"metric_name"}, 
                    new String [] {"Full Index Scans Per Sec"}, "value"));   
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_FULLINDEXSCANS_PT, new String [] {"metric_name"}, 
                    new String [] {"Full Index Scans Per Txn"}, "value"));                            
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_HARDPARSES_PS, new String [] {"metric_name"}, 
                    new String [] {"Hard Parse Count Per Sec"}, "value"));      

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_HARDPARSES_PT, new String [] {"metric_name"}, 
                    new String [] {"Hard Parse Count Per Txn"}, "value"));                         
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_LOGICALREADS_PS, new String [] {"metric_name"}, 
                    new String [] {"Logical Reads Per Sec"}, "value"));     

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_LOGICALREADS_PT, new String [] {"metric_name"}, 
                    new String [] {"Logical Reads Per Txn"}, "value"));                               
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_LOGONS_PS, new String [] {"metric_name"}, 
                    new String [] {"Logons Per Sec"}, "value"));          

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_LOGONS_PT, new String [] {"metric_name"}, 
                    new String [] {"Logons Per Txn"}, "value"));                                
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_LONGTABLESCANS_PS, new String [] {"metric_name"}, 
                    new String [] {"Long Table Scans Per Sec"}, "value"));     
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_LONGTABLESCANS_PT, new String [] {"metric_name"}, 
                    new String [] {"Long Table Scans Per Txn"}, "value"));                                
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_OPENCURSORS_PS, new String [] {"metric_name"}, 
                    new String [] {"Open Cursors Per Sec"}, "value"));    
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_OPENCURSORS_PT, new String [] {"metric_name"}, 
                    new String [] {"Open Cursors Per Txn"}, "value"));                             
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PARSEFAILURES_PS, new String [] {"metric_name"}, 
                    new String [] {"Parse Failure Count Per Sec"}, "value")); 
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PARSEFAILURES_PT, new String [] {"metric_name"}, 
                    new String [] {"Parse Failure Count Per Txn"}, "value"));                          
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALREADSDIRECT_PS, new String [] {"metric_name"}, 
                    new String [] {"Physical Reads Direct Per Sec"}, "value")); 
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALREADSDIRECT_PT, new String [] {"metric_name"}, 
                    new String [] {"Physical Reads Direct Per Txn"}, "value"));                     
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALREADS_PS, new String [] {"metric_name"}, 
                    new String [] {"Physical Reads Per Sec"}, "value"));     

            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALREADS_PT, new String [] {"metric_name"}, 
                    new String [] {"Physical Reads Per Txn"}, "value"));                              
            
            // The id strings of the two direct-write entries differ in form from their neighbours.
            // The row still matches on the metric_name label, not on the id.
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALWRITESDIRECT_PS, new String [] {"metric_name"}, 
                    new String [] {"Physical Writes Direct Per Sec"}, "value")); 
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALWRITESDIRECT_PT, new String [] {"metric_name"}, 
                    new String [] {"Physical Writes Direct Per Txn"}, "value"));                             
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALWRITES_PS, new String [] {"metric_name"}, 
                    new String [] {"Physical Writes Per Sec"}, "value"));     
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PHYSICALWRITES_PT, new String [] {"metric_name"}, 
                    new String [] {"Physical Writes Per Txn"}, "value"));                                
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_RECURSIVECALLS_PS, new String [] {"metric_name"}, 
                    new String [] {"Recursive Calls Per Sec"}, "value")); 
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_RECURSIVECALLS_PT, new String [] {"metric_name"}, 
                    new String [] {"Recursive Calls Per Txn"}, "value"));                                
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_REDOGENERATED_PS, new String [] {"metric_name"}, 
                    new String [] {"Redo Generated Per Sec"}, "value"));
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_REDOGENERATED_PT, new String [] {"metric_name"}, 
                    new String [] {"Redo Generated Per Txn"}, "value"));                             
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_REDOWRITES_PS, new String [] {"metric_name"}, 
                    new String [] {"Redo Writes Per Sec"}, "value")); 
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_REDOWRITES_PT, new String [] {"metric_name"}, 
                    new String [] {"Redo Writes Per Txn"}, "value"));                             
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PARSES_PS, new String [] {"metric_name"}, 
                    new String [] {"Total Parse Count Per Sec"}, "value"));     
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_PARSES_PT, new String [] {"metric_name"}, 
                    new String [] {"Total Parse Count Per Txn"}, "value"));                              
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_USERCALLS_PS, new String [] {"metric_name"}, 
                    new String [] {"User Calls Per Sec"}, "value"));       
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_USERCALLS_PT, new String [] {"metric_name"}, 
                    new String [] {"User Calls Per Txn"}, "value"));                               
            
            // Commits, rollbacks and transactions have only a per-second entry here, with no
            // per-transaction counterpart.
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_COMMITS_PS, new String [] {"metric_name"}, 
                    new String [] {"User Commits Per Sec"}, "value")); 
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_ROLLBACKS_PS, new String [] {"metric_name"}, 
                    new String [] {"User Rollbacks Per Sec"}, "value"));  
            
            m_sysmetrics.add(new SegmentedMetricAdapter(SYSMETRICS_TRANSACTS_PS, new String [] {"metric_name"}, 
                    new String [] {"User Transaction Per Sec"}, "value"));                                

            m_timeSelectors.add(new SelectedMetricAdapter(TIMESELECTOR_DBTIME, "DB Time"));
            m_timeSelectors.add(new SelectedMetricAdapter(TIMESELECTOR_CPU, "CPU Time"));            
            m_timeSelectors.add(new SelectedMetricAdapter(TIMESELECTOR_IO, "User I/O"));     
            
        }
        
    }

    /**
     * This constructor leaves every collection null and registers nothing in the cache. It cannot
     * be reached from outside the class, so instances always come from
     * getMeasurableCategorization.
     */
    private OraInstanceMeasurables()
    {
    }
    
    /**
     * Each set holds adapters for one style of use. They are filled only in the versioned
     * constructor and exposed read-only through getMeasurablesFor.
     */
    private HashSet m_throughputstats;    
    private HashSet m_sysmetrics;
    private HashSet m_sysstatistics;
    private HashSet m_timeSelectors;
    /**
     * Maps a statistic name string to its StandardMetric constant. Only the two statistic tables
     * in the constructor write to it.
     */
    private HashMap m_statisticsByName;
    
    /**
     * This is a class-wide cache from version string to categorization. Entries are never removed,
     * so it grows by one for each distinct version string requested.
     */
    private static HashMap s_measurableCategorizations;    
    
    static
    {
        // Created in a static initializer, so the cache exists before the first call to
        // getMeasurableCategorization.
        s_measurableCategorizations = new HashMap();
        
    }
}
