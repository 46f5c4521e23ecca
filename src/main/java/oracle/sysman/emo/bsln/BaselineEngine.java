package oracle.sysman.emo.bsln;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Base class of a service that manages Baselines.  Subclasses provide the
 * storage and retrieval of baseline data.
 * As a {@link oracle.sysman.emSDK.svc.cache.CacheBindingListener}, the engine
 * closes its connection when it is removed from the cache.
 */
public abstract class BaselineEngine implements CacheBindingListener {
    /**
     * Shared by Baseline to log swallowed load() failures.
     */
    static Category s_log = Category.getInstance("oracle.sysman.emo.bsln.BaselineEngine");

    private EMConnection m_cxn;

    /**
     * Returns the number of days that a collected raw metric value
     * will reside in the repository.
     *
     * @return number of days that a non-aggregated metric value will be kept
     * @see oracle.sysman.emo.bsln.BaselineEngine#getAccumulation(String, String)
     **/
    public abstract int getRetention(String guid, String metricName)
            throws Exception;

    /**
     * Returns the number of days that aggregated metric values
     * will reside in the repository.
     *
     * @return number of days that an aggregated metric value will be kept
     *
     * @see oracle.sysman.emo.bsln.BaselineEngine#getRetention(String, String)
     **/
    public abstract int getAccumulation(String guid, String metricName)
            throws Exception;

    /**
     * Returns the set of keys which may be used to access subintervals
     * of a datasource.
     * @param targetType type of target
     * @param metricName the metric from whose metadata subintervals are to
     *                   be retrieved
     * @param metricId id of the metric
     * @return keys to subintervals
     */
    public abstract String[] getSubintervalKeys(String targetType, String metricName,
                                                int metricId);

    /**
     * Returns a singly-valued key which may be used to access subintervals
     * of a datasource.
     * @param targetType type of target
     * @param metricName the metric from whose metadata subintervals are to
     *                   be retrieved
     * @param metricId id of the metric
     * @return key to subintervals
     */
    public abstract String getPreferredSubintervalKey(String targetType,
                                                      String metricName, int metricId);

    /**
     * Reports whether baselines may be administered.
     *
     * @return true if and only if administration is supported
     **/
    public abstract boolean canAdminister(String guid, String metricName);

    /**
     * Gets the granularity at which baselines may be managed;
     * one of the GRANULARITY_ constants of BaselineConstants
     */
    public abstract int getDataAvailabilityGranularity(String guid,
                                                       String metricName) throws Exception;

    /**
     * Returns true if and only if this metric is being collected for this target.
     *
     * @return true if-and-only-if- the specified metric is being collected
     *         for the specified target
     */
    public abstract boolean isCollecting(String targetName, String metricName)
            throws Exception;

    /**
     * Discards any cached knowledge about which metrics are being collected.
     */
    public abstract void forgetCollecting(String targetName, String metricName);

    /**
     * Enables or disables collection of a metric.
     *
     * @param enabled set to true to enable collection
     */
    public abstract void enableCollection(String targetName, String metricName,
                                          boolean enabled) throws Exception;

    /**
     * Creates a new, not yet persisted Baseline instance.
     **/
    public abstract Baseline newBaseline(String name, String targetName,
                                         String metricName);

    /**
     * Persists a new DataSource definition in the collection of those metrics
     * enabled for baselining.
     **/
    public abstract void registerDataSource(DataSource metric)
            throws Exception;

    /**
     * Retrieves the collection of those DataSources enabled for baselining on
     * the metric provided.
     * @param metricName name of metric (e.g. "System_Response_Time")
     * @param metricColumn name of database column (e.g. "lapse_cs")
     * @return an array, possibly of length 0
     */
    public abstract DataSource[] getRegisteredDataSources(String metricName,
                                                          String metricColumn) throws Exception;

    /**
     * Returns the list of metric-columns eligible for baselining
     * for the type of target requested.
     *
     * @return array of distinct metrics applicable to this target type
     */
    public abstract BaselineMetric[] getEligibleMetrics(String targetType)
            throws Exception;

    /**
     * Gets the active baseline.
     */
    public abstract Baseline getActiveBaseline(String targetName,
                                               String metricName) throws Exception;


    /**
     * Gets the Baseline identified by the parameters, or null if it
     * cannot be loaded.
     **/
    public final Baseline getBaseline(String name,
                                      String targetName, String metricName) {
        // Clearing the placeholder guid to null marks the object as needing a load rather than
        // being created, so load() can fill in the real guid.
        Baseline baseline = newBaseline(name, targetName, metricName);
        baseline._setGuid(null);

        try {
            baseline.load();
            // If load() left the placeholder guid, no stored baseline matched and null is
            // returned; any exception also yields null.
            if (baseline.isCreating()) baseline = null;
        } catch (Exception x) {
            baseline = null;
        }

        return baseline;
    }

    /**
     * Gets all available Baselines.
     **/
    public abstract Baseline[] getBaselines(String targetName, String metricName)
            throws Exception;

    /**
     * Factory method.  By default, instantiates a new DataSource
     * associated with the receiver BaselineEngine.
     */
    public DataSource instantiate(String targetName, BaselineMetric metric,
                                  String datasource) {
        return new DataSource(this, targetName, metric, datasource);
    }

    /**
     * Factory method.  By default, instantiates a new DataSource
     * associated with the receiver BaselineEngine whose datasource is NON_KEY.
     */
    public DataSource instantiate(String targetName, BaselineMetric metric) {
        return instantiate(targetName, metric, BaselineConstants.NON_KEY);
    }

    // Finds friendly display names for a metric
    abstract void _getMetricDisplay(BaselineMetricMetadata defaultMetric,
                                    ArrayList registeredGuids,
                                    String metricNameCache[], String columnNameCache[]);

    /**
     * Returns the default DataSources of a target.
     *
     * @return array of DataSource objects
     */
    public abstract DataSource[] getDefaultDataSources(String targetName,
                                                       String targetType) throws Exception;

    protected Set m_keys;

    // Returns the known subdivision codes; the set is built once
    Set _getSubdividedBys() {
        // Built lazily and without synchronization; concurrent first calls may each build a set,
        // but every set holds the same nine codes.
        if (m_keys == null) {
            HashSet keys = new HashSet();
            keys.add(BaselineConstants.SUBDIVIDED_BY_NONE);
            keys.add(BaselineConstants.SUBDIVIDED_BY_HOUR);
            keys.add(BaselineConstants.SUBDIVIDED_BY_DAYNIGHT);
            keys.add(BaselineConstants.SUBDIVIDED_BY_DAY);
            keys.add(BaselineConstants.SUBDIVIDED_BY_HOURxDAY);
            keys.add(BaselineConstants.SUBDIVIDED_BY_DAYNIGHTxDAY);
            keys.add(BaselineConstants.SUBDIVIDED_BY_WORKWEEK);
            keys.add(BaselineConstants.SUBDIVIDED_BY_HOURxWORKWEEK);
            keys.add(BaselineConstants.SUBDIVIDED_BY_DAYNIGHTxWORKWEEK);
            m_keys = Collections.unmodifiableSet(keys);
        }

        return m_keys;
    }

    /**
     * Maps a metric column to one of the CATEGORY_ constants of
     * BaselineConstants; unknown columns are in CATEGORY_OTHER.
     */
    public String categoryOf(String targetType, String metricName,
                             String metricColumn) {
        String category = BaselineConstants.CATEGORY_OTHER;

        // Only oracle_database targets get specific categories; every other combination falls back
        // to CATEGORY_OTHER.
        if ("oracle_database".equals(targetType)) {
            if ("instance_throughput".equals(metricName)) {
                if ("redosize_pt".equals(metricColumn) ||
                    "logreads_pt".equals(metricColumn) ||
                    "parses_pt".equals(metricColumn) ||
                    "enqreqs_pt".equals(metricColumn) ||
                    "dbblkchanges_pt".equals(metricColumn)
                    ) {
                    category = BaselineConstants.CATEGORY_WORKLOAD;
                } else if ("transactions_ps".equals(metricColumn) ||
                           "usercalls_ps".equals(metricColumn) ||
                           "executions_ps".equals(metricColumn) ||
                           "execs_ps".equals(metricColumn) ||
                           "logons_ps".equals(metricColumn) ||
                           "parses_ps".equals(metricColumn)
                    ) {
                    category = BaselineConstants.CATEGORY_DEMAND_INBOUND;
                } else if ("physreads_ps".equals(metricColumn) ||
                           "physwrites_ps".equals(metricColumn) ||
                           "networkbytes_ps".equals(metricColumn) ||
                           "redosize_ps".equals(metricColumn)
                    ) {
                    category = BaselineConstants.CATEGORY_DEMAND_OUTBOUND;
                } else if ("dbtime_ps".equals(metricColumn)) {
                    category = BaselineConstants.CATEGORY_PERFORMANCE;
                }
            } else if ("instance_efficiency".equals(metricName)) {
                if ("response_time_pt".equals(metricColumn))
                    category = BaselineConstants.CATEGORY_PERFORMANCE;
                else if ("cpuusage_ps".equals(metricColumn))
                    category = BaselineConstants.CATEGORY_DEMAND_OUTBOUND;
            } else if ("Database_Resource_Usage".equals(metricName)) {
                if ("logons".equals(metricColumn))
                    category = BaselineConstants.CATEGORY_DEMAND_INBOUND;
            } else if ("system_response_time_per_call".equals(metricName)) {
                if ("time_cs".equals(metricColumn))
                    category = BaselineConstants.CATEGORY_PERFORMANCE;
            }
        }

        return category;
    }

    public void cacheAdded(CacheBindingEvent event) {

    }

    /**
     * When the cache drops this engine, its connection is closed even if it is marked busy; the
     * busy counter is left unchanged.
     */
    public void cacheRemoved(CacheBindingEvent e) {
        if (m_cxn != null) {
            JDBCUtil.close(m_cxn);
            if (s_log.isDebugEnabled())
                s_log.debug("closed connection due to timeout");
            m_cxn = null;
        }
    }

    /**
     * Utility method to report whether the connection maintained by this
     * bean is marked as in use.
     */
    public boolean isConnectionBusy() {
        // Re-entrant from setConnection(), which already holds this monitor.
        synchronized (m_cxnBusy) {
            return m_cxnBusy[0] > 0;
        }
    }

    /**
     * A one-element array serves both as the lock object and as a mutable busy counter.
     */
    private final int[] m_cxnBusy = {0};

    void _setConnectionBusy(boolean busy) {
        synchronized (m_cxnBusy) {
            // Decrementing stops at zero, so unmatched releases never make the count negative.
            if (busy) ++m_cxnBusy[0];
            else if (m_cxnBusy[0] >= 1) --m_cxnBusy[0];
        }

    }

    /**
     * Replaces the connection held by this engine.
     */
    public void setConnection(EMConnection cxn) {
        synchronized (m_cxnBusy) {
            // While busy, the held connection is kept and an incoming different one is closed, so
            // the caller must not reuse the connection it passed in.
            if (isConnectionBusy()) {
                // Held connection in use; a different incoming
                // connection is closed instead
                if (m_cxn != cxn) {
                    JDBCUtil.close(cxn);
                }
            } else {
                // Held connection not in use; replace it
                if (m_cxn != cxn) {
                    if (s_log.isDebugEnabled())
                        s_log.debug("closing connection due to replacement");
                    // The old connection is closed before replacement; passing the same connection
                    // again does nothing.
                    JDBCUtil.close(m_cxn);
                    m_cxn = cxn;
                }
            }
        }
    }

    EMConnection _getConnection() {
        if (s_log.isDebugEnabled())
            s_log.debug("retrieving connection");
        // Each retrieval marks the connection busy; it must be paired with _putConnection() on the
        // same connection.
        _setConnectionBusy(true);
        return m_cxn;
    }

    void _putConnection(EMConnection cxn) {
        if (s_log.isDebugEnabled())
            s_log.debug("restoring connection");
        // A connection other than the held one, such as one replaced meanwhile, does not release
        // the busy mark.
        if (cxn == m_cxn)
            _setConnectionBusy(false);
    }

    String[] _getSubdivisionCodes(String subdividedBy) {
        // Default result when subdividedBy is null or unknown: the single code "XX:XX".
        String codes[] = {
                new StringBuffer(BaselineConstants.SUBDIVIDED_BY_NONE).append(':').append(BaselineConstants.SUBDIVIDED_BY_NONE).toString()
        };

        if (subdividedBy != null) {
            Object entry = m_codesByKey.get(subdividedBy);

            // Cached arrays are returned as is, so callers share them and must not modify the
            // elements.
            if (entry instanceof String[]) {
                codes = (String[]) entry;
            } else {
                // Generate the encoded weekly subdivision terms, then post them
                // back into the hashmap for future reuse

                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setParseIntegerOnly(true);
                // Two-digit fields: e.g. hour 5 formats as "05", so HOUR codes run "00:XX" to
                // "23:XX".
                nf.setMinimumIntegerDigits(2);
                nf.setMaximumIntegerDigits(2);

                if (BaselineConstants.SUBDIVIDED_BY_HOUR.equals(subdividedBy)) {
                    codes = new String[24];

                    for (int i = 0; i < 24; ++i)
                        codes[i] = new StringBuffer(nf.format(i)).append(':').append(BaselineConstants.SUBDIVIDED_BY_NONE).toString();

                } else if (BaselineConstants.SUBDIVIDED_BY_HOURxDAY.equals(subdividedBy)) {
                    // Index i + j*24 gives 168 slots; e.g. hour 3 of day 2 is slot 51, coded
                    // "03:02".
                    codes = new String[24 * 7];

                    for (int j = 0; j < 7; ++j)
                        for (int i = 0; i < 24; ++i)
                            codes[i + j * 24] = new StringBuffer(nf.format(i)).append(':').append(nf.format(j)).toString();
                } else if (BaselineConstants.SUBDIVIDED_BY_HOURxWORKWEEK.equals(subdividedBy)) {
                    codes = new String[24 * 2];

                    for (int i = 0; i < 24; ++i)
                        codes[i] = new StringBuffer(nf.format(i)).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKDAY).toString();

                    for (int i = 0; i < 24; ++i)
                        codes[i + 24] = new StringBuffer(nf.format(i)).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKEND).toString();

                } else if (BaselineConstants.SUBDIVIDED_BY_DAYNIGHT.equals(subdividedBy)) {
                    codes = new String[]{
                            new StringBuffer(BaselineConstants.CODE_COMPONENT_DAYTIME).append(':').append(BaselineConstants.SUBDIVIDED_BY_NONE).toString(),
                            new StringBuffer(BaselineConstants.CODE_COMPONENT_NIGHTTIME).append(':').append(BaselineConstants.SUBDIVIDED_BY_NONE).toString(),
                    };
                } else if (BaselineConstants.SUBDIVIDED_BY_DAY.equals(subdividedBy)) {
                    codes = new String[7];

                    for (int j = 0; j < 7; ++j)
                        codes[j] = new StringBuffer(BaselineConstants.SUBDIVIDED_BY_NONE).append(':').append(nf.format(j)).toString();
                } else if (BaselineConstants.SUBDIVIDED_BY_DAYNIGHTxDAY.equals(subdividedBy)) {
                    codes = new String[7 * 2];

                    for (int j = 0; j < 7; ++j)
                        codes[j] = new StringBuffer(BaselineConstants.CODE_COMPONENT_DAYTIME).append(':').append(nf.format(j)).toString();

                    for (int j = 0; j < 7; ++j)
                        codes[j + 7] = new StringBuffer(BaselineConstants.CODE_COMPONENT_NIGHTTIME).append(':').append(nf.format(j)).toString();
                } else if (BaselineConstants.SUBDIVIDED_BY_WORKWEEK.equals(subdividedBy)) {
                    codes = new String[]{
                            new StringBuffer(BaselineConstants.SUBDIVIDED_BY_NONE).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKDAY).toString(),
                            new StringBuffer(BaselineConstants.SUBDIVIDED_BY_NONE).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKEND).toString(),
                    };
                } else if (BaselineConstants.SUBDIVIDED_BY_DAYNIGHTxWORKWEEK.equals(subdividedBy)) {
                    codes = new String[]{
                            new StringBuffer(BaselineConstants.CODE_COMPONENT_DAYTIME).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKDAY).toString(),
                            new StringBuffer(BaselineConstants.CODE_COMPONENT_DAYTIME).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKEND).toString(),
                            new StringBuffer(BaselineConstants.CODE_COMPONENT_NIGHTTIME).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKDAY).toString(),
                            new StringBuffer(BaselineConstants.CODE_COMPONENT_NIGHTTIME).append(':').append(BaselineConstants.CODE_COMPONENT_WEEKEND).toString()
                    };
                } else if (!BaselineConstants.SUBDIVIDED_BY_NONE.equals(subdividedBy)) {
                    // An unknown code gets the "XX:XX" fallback, which is also cached under that
                    // key.
                    s_log.warn(new StringBuffer("subdivision code ").append(subdividedBy).append(" not known, return XX codes.").toString());
                }

                // Order the codes by the ordering of their WeeklySubdivisions

                TreeSet subdivisionCodes = new TreeSet();

                // The TreeSet deduplicates by WeeklySubdivision ordering; if two codes compared
                // equal, the refill below would leave stale entries at the tail of the array.
                for (int i = 0; i < codes.length; ++i)
                    subdivisionCodes.add(new WeeklySubdivision(subdividedBy, codes[i]));

                int i = 0;
                // Overwrites codes in place, in sorted order, before caching.
                for (Iterator icodes = subdivisionCodes.iterator(); icodes.hasNext();)
                    codes[i++] = ((WeeklySubdivision) icodes.next()).getSubdivisionCode();

                // HashMap without synchronization; concurrent first calls may compute the same
                // array twice, and the last put wins.
                m_codesByKey.put(subdividedBy, codes);
            }
        }

        return codes;
    }

    protected HashMap m_codesByKey;

    protected BaselineEngine(EMConnection cxn) {
        m_cxn = cxn;
        m_codesByKey = new HashMap();
    }

    /**
     * Unused private constructor; it leaves the connection null.
     */
    private BaselineEngine() {
        this(null);
    }

}
