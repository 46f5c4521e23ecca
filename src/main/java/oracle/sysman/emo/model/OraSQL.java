/*
 * Represents one SQL statement on a database instance, identified by hash value, text, signature,
 * plan hash value and address, and gives access to its historical performance data. Static finders
 * build OraSQL arrays from the key rows of a keyed metric or hand off to the OraActionable
 * helpers. Each per-metric getter fills its own series field on first use through getSQLMetric.
 * That method binds a metric definition to the instance's historical data service and queries it
 * with getKey() plus the instance's database id and instance number. The per-execution and total
 * getters instead index one shared array built once by getSqlStatisticsSeries.
 */
package oracle.sysman.emo.model;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.KeyedMetricDefinition;
import oracle.sysman.emo.perf.hist.MetadataConstants;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.MetricNotFoundException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.hist.SQLMet;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

import org.apache.log4j.Priority;

/**
 * An object facade for SQL information.
 */
public class OraSQL extends OraActionable {


    /**
     * Column positions within each key row returned by getKeyValues in getOrderedSQLFor. getKey
     * emits positions 0 to 3 in this same order and leaves out the address.
     */
    public static final int KEYPOS_HASH           = 0;
    public static final int KEYPOS_TEXT           = 1;
    public static final int KEYPOS_SIGNATURE      = 2;
    public static final int KEYPOS_PLAN_HASH_VALUE= 3;
    public static final int KEYPOS_ADDRESS        = 4;

    /** SQL properties **/

    private final String m_hashValue;
    /**
     * Identity fields fixed at construction. The constructors without signature, plan hash value
     * or address leave those three null, so getKey then carries nulls in positions 2 and 3.
     */
    private final String m_text;
    private final String m_signature;
    private final String m_planHashValue;
    private final String m_address;
    /**
     * m_module is filled lazily by getModule, and m_sqlOpcode changes only through setSqlOpcode.
     */
    private String       m_module;
    private String       m_sqlOpcode;
    /**
     * Per-metric caches, each null until its getter first succeeds. The interval passed on that
     * first successful call decides the cached series; later calls return it whatever interval
     * they pass. A failed lookup leaves the field null, so the next call queries again.
     */
    private IntervalDataSeries m_bufferGets;
    private IntervalDataSeries m_diskReads;
    private IntervalDataSeries m_parseCalls;
    private IntervalDataSeries m_executions;
    private IntervalDataSeries m_rowsProcessed;
    private IntervalDataSeries m_CPUTime;
    private IntervalDataSeries m_elapsedTime;
    private IntervalDataSeries m_shareableMem;
    private IntervalDataSeries m_sorts;
    private IntervalDataSeries m_ioWait;
    private IntervalDataSeries m_apWait;
    private IntervalDataSeries m_ccWait;
    private IntervalDataSeries m_bufferGetsPerExec;
    private IntervalDataSeries m_diskReadsPerExec;
    private IntervalDataSeries m_percentTotalGets;
    private IntervalDataSeries m_percentTotalReads;
    /**
     * Filled once by getSqlStatisticsSeries. The getters below read it by position: 0 buffer gets,
     * 1 CPU time, 2 disk reads, 3 elapsed time, 4 executions.
     */
    private IntervalDataSeries[] m_statisticsSeries;
    /**
     * Created empty, with room for 5, by the constructors; getSessionsExecuting copies it into a
     * typed array.
     */
    private ArrayList    m_sessions;

    /**
     * A zero-length OraSQL array, of the kind passed to toArray to get an OraSQL[] result.
     */
    static final OraSQL[] _LIST_TYPE = new OraSQL[0];


    /**
     * @param instance instance
     * @param interval interval
     * @return array of top sql
     */
    public static OraSQL[] getOrderedSQLFor(OraInstance instance, KeyedMetricDefinition metric, Interval interval)
                throws SQLException, NoSuchInstanceException, InvalidIntervalException, InstanceShutdownException
    {
        // Availability is checked before any metric query, so an unavailable instance or a bad
        // interval raises its declared exception and no rows are read.
        instance.validateAvailable(interval, true);
        ArrayList list = new ArrayList(20);
        String[][] keys = null;
        try {
            metric.getMetricName();
            // Each row must hold at least five columns, indexed by the KEYPOS constants. A shorter
            // row throws inside the try, and the generic catch below ends the loop early.
            keys = metric.getKeyValues(interval, instance.getDbId(), instance.getInstanceNumber());
            for (int i=0; i<keys.length; i++) {
                // All objects share the instance's metadata facility, via the seven-argument
                // constructor.
                list.add(new OraSQL(instance,
                                    keys[i][KEYPOS_HASH], //SQL hash value
                                    keys[i][KEYPOS_TEXT], //SQL text
                                    keys[i][KEYPOS_SIGNATURE], //signature
                                    keys[i][KEYPOS_PLAN_HASH_VALUE],
                                    keys[i][KEYPOS_ADDRESS],
                                    instance.getMetadata() ));
            }
        }
        catch (SQLException e) {
            // SQL errors reach the caller. Any other exception is only logged, and the method
            // returns whatever statements were built before it, possibly an empty array.
            throw e;
        }
        catch (Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
        }
        // Converting the raw list into a typed array gives callers OraSQL[] rather than Object[].
        return (OraSQL[])list.toArray(new OraSQL[list.size()]);
    }


    /**
     * @param instance
     * @param owc a wait class
     * @param interval
     * @return the actionable SQL wait objects in instance for specific wait class
     */
    public static OraActionableWait[] getSQLWaits(OraInstance instance, OraWaitClass owc, Interval interval)
        throws Exception
    {
        // s_class caches the Class object for this type on first use. Concurrent first calls may
        // each run the lookup, and both get the same Class.
        return OraActionable.getActionableWaits(
            instance,
            s_class == null
                ? (s_class = classForName("oracle.sysman.emo.model.OraSQL"))
                : s_class,
            owc,
            interval);
    }


    /**
     * @param instance
     * @param interval
     * @param owc a wait class
     * @param sort order specification
     * @return all OraSQLs in instance in order specified
     */
    public static OraSQL[] getWaitingSQL(OraInstance instance, Interval interval, OraWaitClass owc, OrderingSpecification sort)
        throws Exception
    {
        // The cast to OraSQL[] succeeds only if getWaitingActionables returns an array whose
        // runtime type is OraSQL[], not merely one holding OraSQL elements.
        return (OraSQL[]) OraActionable.getWaitingActionables(
            instance,
            (s_class == null)
                ? (s_class = classForName("oracle.sysman.emo.model.OraSQL"))
                : s_class,
            interval,
            owc,
            sort);
    }


    /**
     * Retrieve SQL key
     * @return key specially created string array to provide access to metric
     */
    public String[] getKey()
    {
        // A new four-element array is made on every call, so callers cannot alter the identity
        // fields through it. The same key drives getSQLMetric, getModule and
        // getSqlStatisticsSeries.
        return new String[] { m_hashValue , m_text, m_signature, m_planHashValue, };
    }


    /**
     * Retrieve statistic
     * @param statName -- statistic name
     * @return statistic interval data
     */
    public IntervalData getStatistic(String statName, Interval interval) throws Exception
    {
        return null;
    }


    /**
     *
     * @return wait event interval data
     */
    public OraActionableWait getWaitEvent(Timestamp timestamp) throws Exception
    {
        return null;
    }





    /**
     * @return SQL's buffer gets metrics
     */
    public IntervalDataSeries getBufferGets(Interval interval)
    {
        // Lazy fetch: the repository is queried only while the field is null, and a null result
        // from getSQLMetric is not cached.
        if (m_bufferGets == null) {
            m_bufferGets = getSQLMetric(MetadataConstants.TOPSQL_BUFFER_GETS, interval);
        }
        return m_bufferGets;
    }


    /**
     *
     * @return SQL's disk reads metrics
     */
    public IntervalDataSeries getDiskReads(Interval interval)
    {
        if (m_diskReads == null) {
            m_diskReads = getSQLMetric(MetadataConstants.TOPSQL_DISK_READS, interval);
        }
        return m_diskReads;
    }


    /**
     *
     * @return SQL's parse calls
     */
    public IntervalDataSeries getParseCalls(Interval interval)
    {
        if (m_parseCalls == null) {
            m_parseCalls = getSQLMetric(MetadataConstants.TOPSQL_PARSE_CALLS, interval);
        }
        return m_parseCalls;
    }


    /**
     * @return SQL's executions metrics
     */
    public IntervalDataSeries getExecutions(Interval interval)
    {
        if (m_executions == null) {
            m_executions = getSQLMetric(MetadataConstants.TOPSQL_EXECUTIONS, interval);
        }
        return m_executions;
    }


    /**
     * @return SQL's rows processed metrics
     */
    public IntervalDataSeries getRowsProcessed(Interval interval)
    {
        if (m_rowsProcessed == null) {
            m_rowsProcessed = getSQLMetric(MetadataConstants.TOPSQL_ROWS_PROCESSED, interval);
        }
        return m_rowsProcessed;
    }


    /**
     * @return CPU Time
     */
    public IntervalDataSeries getCPUTime(Interval interval)
    {
        if (m_CPUTime == null) {
            m_CPUTime = getSQLMetric(MetadataConstants.TOPSQL_CPU_TIME, interval);
        }
        return m_CPUTime;
    }


    /**
     * @return  Elapsed Time
     */
    public IntervalDataSeries getElapsedTime(Interval interval)
    {
        if (m_elapsedTime == null) {
            m_elapsedTime = getSQLMetric(MetadataConstants.TOPSQL_ELAPSED_TIME, interval);
        }
        return m_elapsedTime;
    }


    /**
     *
     * @return shareable memory
     */
    public IntervalDataSeries getShareableMemory(Interval interval)
    {
        if (m_shareableMem == null) {
            m_shareableMem = getSQLMetric(MetadataConstants.TOPSQL_SHARABLE_MEM, interval);
        }
        return m_shareableMem;
    }


    /**
     *
     * @return sorts
     */
    public IntervalDataSeries getSorts(Interval interval)
    {
        if (m_sorts == null) {
            m_sorts = getSQLMetric(MetadataConstants.TOPSQL_SORTS, interval);
        }
        return m_sorts;
    }


    /**
     * @return IO Wait
     */
    public IntervalDataSeries getIOWait(Interval interval)
    {
        if (m_ioWait == null) {
            m_ioWait = getSQLMetric(MetadataConstants.TOPSQL_IOWAIT, interval);
        }
        return m_ioWait;
    }


    /**
     *
     * @return Appllication wait
     */
    public IntervalDataSeries getAPWait(Interval interval)
    {
        if (m_apWait == null) {
            m_apWait = getSQLMetric(MetadataConstants.TOPSQL_APWAIT, interval);
        }
        return m_apWait;
    }


    /**
     *
     * @return Concurrent wait
     */
    public IntervalDataSeries getCCWait(Interval interval)
    {
        if (m_ccWait == null) {
            m_ccWait = getSQLMetric(MetadataConstants.TOPSQL_CCWAIT, interval);
        }
        return m_ccWait;
    }


    /**
     *
     * @return Buffer gets per execution
     */
    public IntervalDataSeries getBufferGetsPerExec(Interval interval)
    {
        if (m_bufferGetsPerExec == null) {
            m_bufferGetsPerExec = getSQLMetric(MetadataConstants.TOPSQL_PER_EXEC_GETS, interval);
        }
        return m_bufferGetsPerExec;
    }


    /**
     *
     * @return Disk reads per execution
     */
    public IntervalDataSeries getDiskReadsPerExec(Interval interval)
    {
        if (m_diskReadsPerExec == null) {
            m_diskReadsPerExec = getSQLMetric(MetadataConstants.TOPSQL_PER_EXEC_READS, interval);
        }
        return m_diskReadsPerExec;
    }


    /**
     *
     * @return Percentage of total gets
     */
    public IntervalDataSeries getPercentTotalGets(Interval interval)
    {
        if (m_percentTotalGets == null) {
            m_percentTotalGets = getSQLMetric(MetadataConstants.TOPSQL_PERCENT_OF_GETS, interval);
        }
        return m_percentTotalGets;
    }


    /**
     * @return Percentage of total reads
     */
    public IntervalDataSeries getPercentTotalReads(Interval interval)
    {
        if (m_percentTotalReads == null) {
            m_percentTotalReads = getSQLMetric(MetadataConstants.TOPSQL_PERCENT_OF_READS, interval);
        }
        return m_percentTotalReads;
    }


    /**
     *
     * @return Percentage of elapsed time
     */
    public IntervalDataSeries getPercentElapsedTime(Interval interval)
    {
        // Returns null when the elapsed time lookup failed and returned null.
        IntervalDataSeries idSeries = getElapsedTime(interval);
        // getElapsedTime yields null when its metric lookup failed, so there is no numerator to
        // work with.
        if (idSeries == null) {
            return null;
        }
        // The span of the elapsed time series gives the timestamps for the two points of the
        // result.
        Interval span = idSeries.getSpan();

        // The denominator is the library cache's total SQL elapsed time over the same interval,
        // read through the instance's shared pool.
        IntervalDataSeries totalSQLElTime = m_instance
                                            .getSharedPool()
                                            .getLibraryCache()
                                            .getSQLElapsedTime(interval);


        //Calculate percentage amount
        double pct_el_time = 100 * (idSeries.getDiff() / totalSQLElTime.getDiff());

        // The result holds two points, 0 at the span start and the percentage at the span end, so
        // its own difference equals the percentage. For example, a statement elapsed difference of
        // 30 against a total of 120 gives 100 * (30 / 120) = 25.
        IntervalDataSeries calcSeries = new IntervalDataSeries(interval,
                                                               new Timestamp[] { span.getStartTime(),
                                                                                 span.getEndTime()},
                                                                                 new double[] {0,
                                                                                               pct_el_time});

        //Carry over the discontinuities of the elapsed time series.
        idSeries.copyDiscontinuitiesInto(calcSeries);

        return calcSeries;
    }


    /**
     *
     * @return Module of SQL Statement
     */
    public String getModule(Interval interval)
    {
        // The module is looked up once and then cached. If the lookup throws, the field stays
        // null, this call returns null, and the next call tries again.
        if (m_module == null) {
            try {
                 // Reads the single module value at the end of the interval for this statement's
                 // key and casts it to String, so a value of any other type fails the cast and
                 // goes to the catch.
                 m_module = (String) m_instance
                                     .getHistoricalDataService()
                                     .getValueAtEnd(
                                         getKey(),
                                         MetadataConstants.TOPSQL_MODULE,
                                         getInstance().getDbId(),
                                         getInstance().getInstanceNumber(),
                                         interval);
            }
            catch (Exception e){
                if (s_log.isEnabledFor(Priority.ERROR)) {
                    logStackTrace(e);
                }
            }
        }
        return m_module;
    }


    /**
     *
     * @param sqlOpcode SQL Opcode
     */
    public void setSqlOpcode(String sqlOpcode)
    {
        // Kept only in memory on this object; nothing here writes it back to the repository.
        m_sqlOpcode = sqlOpcode;
    }


    /**
     *
     * @return SQL Opcode
     */
    public String getSqlOpcode()
    {
        return m_sqlOpcode;
    }


    /**
     *
     * @return SQL statistics series
     * @throws Exception
     */
    public IntervalDataSeries[] getSqlStatisticsSeries(Interval interval) throws Exception
    {
        // The whole statistics array is fetched once, from the definition registered under
        // TOPSQL_PERCENT_OF_READS. Like the other caches, it keeps the first interval's data for
        // later calls.
        if (m_statisticsSeries == null) {
            try
            {
                KeyedMetricDefinition sqlMetDef = (KeyedMetricDefinition)
                m_metadata.getMetricDefinition(MetadataConstants.TOPSQL_PERCENT_OF_READS);
                sqlMetDef.setDataService(m_instance.getHistoricalDataService());
                // The series are read only when the definition is an SQLMet. Otherwise the field
                // stays null, and each getter that indexes the array then throws
                // NullPointerException; in the ratio getters that comes from the fallback line in
                // the catch block.
                if (sqlMetDef instanceof SQLMet) {
                    SQLMet sqlMet = (SQLMet) sqlMetDef;
                    m_statisticsSeries = sqlMet. getIntervalDataSeriesWithKeys(getKey(),
                            getInstance().getDbId(),
                            getInstance().getInstanceNumber(),
                            interval);
                }
            }
            catch(MetricNotFoundException e)
            {
                // Only a missing metric definition is logged and swallowed, leaving the result
                // null. Any other exception, including a failed cast, propagates to the caller.
                if (s_log.isEnabledFor(Priority.ERROR)) {
                    s_log.error("Internal error: sql metric not found!");
                }
            }
        }
        return m_statisticsSeries;
    }


    /**
     *
     * @return buffer gets per execution
     * @throws Exception
     */
    public IntervalDataSeries getBufferGetsPerExecSeries(Interval interval)
        throws Exception
    {
        // Buffer gets (position 0) divided by executions (position 4). For example, 5000 gets over
        // 50 executions give 100 per execution.
        IntervalDataSeries[] statisticsSeries = getSqlStatisticsSeries(interval);
        IntervalDataSeries series = null;

        try {
            series = IntervalDataSeries.divideValues(statisticsSeries[0], statisticsSeries[4], 0);
        }
        catch(Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
            // On failure the undivided buffer gets are returned, so the caller receives totals
            // without being able to tell them from per-execution values.
            series = statisticsSeries[0]; //Buffer gets
        }

        return series;
    }


    /**
     *
     * @return disk reads per execution
     * @throws Exception
     */
    public IntervalDataSeries getDiskReadsPerExecSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries[] statisticsSeries = getSqlStatisticsSeries(interval);
        IntervalDataSeries series = null;

        try {
            // Disk reads (position 2) divided by executions (position 4), with the undivided reads
            // returned if the division throws.
            series = IntervalDataSeries.divideValues(statisticsSeries[2], statisticsSeries[4], 0);
        }
        catch(Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
            series = statisticsSeries[2]; //Disk reads
        }


        return series;
    }


    /**
     *
     * @return CPU Time per execution
     * @throws Exception
     */
    public IntervalDataSeries getCPUTimePerExecSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries[] statisticsSeries = getSqlStatisticsSeries(interval);
        IntervalDataSeries series = null;

        try {
            // CPU time (position 1) divided by executions (position 4), with the undivided CPU
            // time returned if the division throws.
            series = IntervalDataSeries.divideValues(statisticsSeries[1], statisticsSeries[4], 0);
        }
        catch(Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
            series = statisticsSeries[1]; //CPU time
        }


        return series;
    }


    /**
     *
     * @return total CPU time
     * @throws Exception
     */
    public IntervalDataSeries getTotalCPUTimeSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries[] statisticsSeries = getSqlStatisticsSeries(interval);
        // Unlike the ratio getters, the total getters return the stored series directly with no
        // try, so a null array throws at once.
        return statisticsSeries[1];
    }


    /**
     *
     * @return total disk reads
     * @throws Exception
     */
    public IntervalDataSeries getTotalDiskReadsSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries statisticsSeries[] = getSqlStatisticsSeries(interval);
        return statisticsSeries[2];
    }


    /**
     *
     * @return total buffer gets
     * @throws Exception
     */
    public IntervalDataSeries getTotalBufferGetsSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries statisticsSeries[] = getSqlStatisticsSeries(interval);
        return statisticsSeries[0];
    }


    /**
     *
     * @return wait time per execution
     * @throws Exception
     */
    public IntervalDataSeries getWaitTimePerExecSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries[] statisticsSeries = getSqlStatisticsSeries(interval);
        IntervalDataSeries series = null;
        IntervalDataSeries diff   = null;

        try {
            // Wait time is taken as elapsed time minus CPU time, then divided by executions. For
            // example, elapsed 900 and CPU 600 over 30 executions give (900 - 600) / 30 = 10.
            diff = IntervalDataSeries.substractValues(statisticsSeries[3], statisticsSeries[1]);
            series = IntervalDataSeries.divideValues(diff, statisticsSeries[4], 0);
        }
        catch(Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
            // If either step throws, the raw elapsed time is returned instead of a wait figure.
            series = statisticsSeries[3]; //Elapsed time
        }

        return series;
    }


    /**
     *
     * @return elapsed time per execution
     * @throws Exception
     */
    public IntervalDataSeries getElapsedTimePerExecSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries[] statisticsSeries = getSqlStatisticsSeries(interval);
        IntervalDataSeries series = null;

        try {
            // Elapsed time (position 3) divided by executions (position 4), with raw elapsed time
            // returned if the division throws.
            series = IntervalDataSeries.divideValues(statisticsSeries[3], statisticsSeries[4], 0);
        }
        catch(Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
            series = statisticsSeries[3]; //Elapsed time
        }

        return series;
    }


    /**
     *
     * @return total elapsed time
     * @throws Exception
     */
    public IntervalDataSeries getTotalElapsedTimeSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries statisticsSeries[] = getSqlStatisticsSeries(interval);
        return statisticsSeries[3];
    }


    /**
     *
     * @return total wait time
     * @throws Exception
     */
    public IntervalDataSeries getTotalWaitTimeSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries statisticsSeries[] = getSqlStatisticsSeries(interval);
        IntervalDataSeries series = null;

        try {
            // Total wait is elapsed time (position 3) minus CPU time (position 1) over the whole
            // interval. For example, 900 - 600 = 300.
            series = IntervalDataSeries.substractValues(statisticsSeries[3], statisticsSeries[1]);
        }
        catch(Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
            series = statisticsSeries[3]; //Elapsed time
        }

        return series;
    }


    /**
     *
     * @return Executions
     * @throws Exception
     */
    public IntervalDataSeries getExecutionsSeries(Interval interval)
        throws Exception
    {
        IntervalDataSeries statisticsSeries[] = getSqlStatisticsSeries(interval);
        // Position 4 is the executions series that every per-execution getter above divides by.
        return statisticsSeries[4];
    }



    public OraSession[] getSessionsExecuting()
    {
        // Copying into a new typed array keeps callers from changing the internal session list.
        OraSession[] sessions = (OraSession[]) m_sessions.toArray(new OraSession[m_sessions.size()]);
        return sessions;
    }




    /**
     * Constructor without signature, plan hash value and address.
     *
     * @param instance
     * @param hashValue
     * @param text
     */
    OraSQL(OraInstance instance, String hashValue,
                                 String text,
                                 MetadataFacility metadata)
    {
        // The OraTypeId.SQL tag passed to the base class marks this actionable as a SQL statement.
        super(OraTypeId.SQL, instance, metadata);
        m_hashValue    = hashValue;
        m_text         = text;
        m_signature    = null;
        m_planHashValue= null;
        m_address      = null;
        m_sessions     = new ArrayList(5);
    }




    /**
     * @param instance
     * @param hashValue
     * @param text
     */
    public OraSQL(OraInstance instance, String hashValue,
                                         String text,
                                         String signature,
                                         String planHashValue,
                                         String address)
    {
        // Public entry point, which takes the metadata facility from the instance itself.
        this(instance, hashValue, text, signature, planHashValue, address, instance.getMetadata());
    }

    /**
     * Another constructor.
     * @param instance
     * @param hashValue
     * @param text
     * @param signature
     * @param address
     */
    OraSQL(OraInstance instance,  String hashValue,
                                  String text,
                                  String signature,
                                  String planHashValue,
                                  String address,
                                  MetadataFacility metadata)
    {
        // The full constructor, used by getOrderedSQLFor for every statement built from a metric
        // key row.
        super(OraTypeId.SQL, instance, metadata);
        m_hashValue    = hashValue;
        m_text         = text;
        m_signature    = signature;
        m_planHashValue= planHashValue;
        m_address      = address;
        m_sessions     = new ArrayList(5);
    }


    /**
     *
     * @param instance
     * @param hashValue
     */
    OraSQL(OraInstance instance, String hashValue)
    {
        // Builds a statement known only by hash value, with empty text and null metadata passed
        // through to the four-argument constructor.
        this(instance, hashValue, "", null);
    }


    /**
     *
     * @return the SQL text of this statement
     */
    public String getText() {
        return m_text;
    }


    /**
     * @return the hash value of this statement
     */
    public String getHashValue() {
        return m_hashValue;
    }


    /**
     * @return the signature of this statement
     */
    public String getSignature() {
        return m_signature;
    }


    /**
     * @return the plan hash value of this statement
     */
    public String getPlanHashValue()
    {
        return m_planHashValue;
    }


    /**
     * @return the address of this statement
     */
    public String getAddress()
    {
        return m_address;
    }


    /**
     *
     * @param metric
     * @param interval
     * @return interval data series of specific metric
     */
    private IntervalDataSeries getSQLMetric(String metric, Interval interval)
    {
        //Try to get metric values from repository
        IntervalDataSeries idSeries = null;
        // Any failure, whether a missing definition, a failed cast or a query error, is logged and
        // turns into a null return. The calling getter then leaves its cache empty.
        try
        {
            //Retrieve the metric definition and set its data service
            KeyedMetricDefinition sqlMetDef = (KeyedMetricDefinition)
            m_metadata.getMetricDefinition(metric);
            // The definition has to be bound to this instance's historical data service before the
            // keyed query below runs against it.
            sqlMetDef.setDataService(m_instance.getHistoricalDataService());

            // get interval data series
            idSeries =   sqlMetDef. getIntervalDataWithKeys(getKey(),
                                                            interval,
                                                            getInstance().getDbId(),
                                                            getInstance().getInstanceNumber(),
                                                            (short) 0);
        }
        catch (Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                logStackTrace(e);
            }
        }
        return idSeries;
    }





    /**
     * Shared by getSQLWaits and getWaitingSQL; it stays null until one of them first runs.
     */
    static Class s_class = null;
    static Class classForName(String className) {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class becomes an Error, so the static finders need not declare a checked
            // exception for it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
