package oracle.sysman.emo.bsln;

import java.sql.Timestamp;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * A Baseline is a named set of metric-related statistics for a target.
 * A baseline is either static (one or more fixed intervals of time) or
 * rolling (a number of trailing days).
 */
public class Baseline {
    /**
     * Value of m_intervalDays that marks a static baseline; it equals
     * BaselineConstants.INTERVAL_DAYS_NONE, and isStatic() tests against it.
     */
    static final int _INTERVAL_DAYS_NONE = 0;
    /**
     * Placeholder guid of a baseline not yet persisted. isCreating() compares by equals, so any
     * loaded guid with this same text would also read as creating.
     */
    static final String _NON_EXISTENT_GUID = "00";

    protected BaselineEngine m_engine;
    protected String m_name;
    protected String m_targetName;
    protected String m_targetType;
    protected String m_guid;
    protected String m_subdividedBy;
    /**
     * Parallel lists: index i of m_intervalBegins pairs with index i of m_intervalEnds, so both
     * must always be added to or cleared together.
     */
    protected ArrayList m_intervalBegins;
    protected ArrayList m_intervalEnds;
    protected int m_intervalDays;
    protected boolean m_active;

    /**
     * Gets the Baseline identifier, e.g., "Weekdays Baseline".
     *
     * @return baseline identifier
     */
    public final String getName() {
        return m_name;
    }

    /**
     * Gets the target name assigned to this Baseline.
     *
     * @return target name
     */
    public final String getTargetName() {
        return m_targetName;
    }

    /**
     * Gets the target type assigned to this Baseline.
     *
     * @return target type
     */
    public final String getTargetType() {
        return m_targetType;
    }

    /**
     * True if this Baseline has a guid, i.e. it is either being created
     * or its attributes have been loaded.
     */
    public final boolean isLoaded() {
        // The placeholder guid is non-null, so a creating baseline also counts as loaded; only a
        // null guid means the attributes still have to be loaded.
        return m_guid != null;
    }

    /**
     * Reports whether this Baseline has not yet been persisted.
     * @return true while the guid is the placeholder of a not yet persisted Baseline
     */
    public final boolean isCreating() {
        return _NON_EXISTENT_GUID.equals(m_guid);
    }

    /**
     * Gets the globally unique identifier, if any, of this Baseline,
     * loading the Baseline first if necessary.
     *
     * @return baseline identifier
     */
    public final String getGuid() {
        // Lazy load: this runs only when the guid is null. Failures are logged and swallowed, so
        // callers get whatever m_guid holds afterwards, possibly still null.
        if (!isCreating() && !isLoaded()) try {
            load();
        } catch (Exception x) {
            BaselineEngine.s_log.error(x.getMessage(), x);
        }

        return m_guid;
    }

    final void _setGuid(String _guid) {
        m_guid = _guid;
    }

    /**
     * Gets the manner of subdivision which is used when analyzing metric values
     * scanned from this Baseline's interval (or intervals).
     *
     * @return one of the SUBDIVIDED_BY constants defined in BaselineConstants
     */
    public final String getSubdividedBy() {
        // Same lazy load as getGuid(); on failure m_subdividedBy keeps its prior value, "" for a
        // newly constructed baseline.
        if (!isCreating() && !isLoaded()) try {
            load();
        } catch (Exception x) {
            BaselineEngine.s_log.error(x.getMessage(), x);
        }

        return m_subdividedBy;
    }

    /**
     * Sets the method by which this baseline's data is subdivided.
     * May be effected only before a baseline has been persisted.
     *
     * @param subdividedBy one of the SUBDIVIDED_BY constants from BaselineConstants
     */
    public final void setSubdividedBy(String subdividedBy) {
        // Silently ignored once the baseline has a real guid or is unloaded (null guid); no
        // exception signals the rejected change.
        if (isCreating()) _setSubdividedBy(subdividedBy);
    }

    final void _setSubdividedBy(String subdividedBy) {
        m_subdividedBy = subdividedBy;
    }

    /**
     * Returns that portion of subdividedBy which can be associated
     * with a time of day.
     */
    public final String getSubdividedByDay() {
        // Delegates to WeeklySubdivision with the possibly lazily loaded code, so this call can
        // trigger load().
        return WeeklySubdivision.getIntradayComponent(getSubdividedBy());
    }

    /**
     * Returns that portion of subdividedBy which can be associated
     * with a day of week.
     */
    public final String getSubdividedByWeek() {
        return WeeklySubdivision.getIntraweekComponent(getSubdividedBy());
    }

    /**
     * True if this baseline is considered "static", i.e. one which represents
     * a fixed interval of time.
     */
    public final boolean isStatic() {
        if (!isCreating() && !isLoaded()) try {
            load();
        } catch (Exception x) {
            BaselineEngine.s_log.error(x.getMessage(), x);
        }

        // Any nonzero day count, including a negative one, makes the baseline rolling.
        return m_intervalDays == _INTERVAL_DAYS_NONE;
    }

    /**
     * Gets the date and time interval begins of each static baseline interval.
     **/
    public final Timestamp[] getIntervalBegins() {
        if (!isCreating() && !isLoaded()) try {
            load();
        } catch (Exception x) {
            BaselineEngine.s_log.error(x.getMessage(), x);
        }

        // Returns a fresh array each call, so callers cannot alter the stored list through it; an
        // empty array means no intervals.
        return (Timestamp[]) m_intervalBegins.toArray(new Timestamp[0]);
    }

    /**
     * Gets the date and time interval end of each static baseline interval.
     * @see Baseline#getIntervalBegins()
     **/
    public final Timestamp[] getIntervalEnds() {
        if (!isCreating() && !isLoaded()) try {
            load();
        } catch (Exception x) {
            BaselineEngine.s_log.error(x.getMessage(), x);
        }

        return (Timestamp[]) m_intervalEnds.toArray(new Timestamp[0]);
    }

    /**
     * Adds an interval to this baseline, making it a static baseline.
     * May be effected only before a baseline has been persisted.
     * @param begin start of the interval
     * @param end end of the interval
     */
    public final void addInterval(Timestamp begin, Timestamp end) {
        // Ignored unless the baseline is still being created.
        if (isCreating()) _addInterval(begin, end);
    }

    /**
     * Adding an interval forces the baseline static by resetting the day count, so the two kinds
     * never coexist.
     */
    final void _addInterval(Timestamp begin, Timestamp end) {
        m_intervalBegins.add(begin);
        m_intervalEnds.add(end);
        m_intervalDays = _INTERVAL_DAYS_NONE;
    }

    /**
     * Retrieves baseline statistics for the specified datasources.
     * Does nothing by default.
     *
     * @param dataSources array of dataSources to update
     */
    public void getStatistics(HttpServletRequest request, DataSource dataSources[]) throws Exception {

    }

    /**
     * Gets the number of trailing days which the rolling baseline will consider toward
     * generating baseline values.  A value of INTERVAL_DAYS_NONE designates a static baseline.
     */
    public final int getIntervalDays() {
        if (!isCreating() && !isLoaded()) try {
            load();
        } catch (Exception x) {
            BaselineEngine.s_log.error(x.getMessage(), x);
        }

        return m_intervalDays;
    }

    /**
     * Sets the number of trailing days which the rolling baseline will consider toward
     * generating future baseline values, and clears any intervals.
     * May be effected only before a baseline has been persisted.
     *
     * @param days number of trailing days to consider in the baseline interval;
     *             BaselineConstants.INTERVAL_DAYS_NONE designates a static baseline
     */
    public final void setIntervalDays(int days) {
        // Ignored unless the baseline is still being created.
        if (isCreating()) _setIntervalDays(days);
    }

    /**
     * Setting a day count drops all intervals, the inverse of _addInterval; passing
     * INTERVAL_DAYS_NONE yields a static baseline with no intervals.
     */
    final void _setIntervalDays(int days) {
        m_intervalBegins.clear();
        m_intervalEnds.clear();
        m_intervalDays = days;
    }

    /**
     * True if this baseline is active.
     */
    public final boolean isActive() {
        if (!isCreating() && !isLoaded()) try {
            load();
        } catch (Exception x) {
            BaselineEngine.s_log.error(x.getMessage(), x);
        }

        return m_active;
    }

    final void _setActive(boolean active) {
        m_active = active;
    }


    /**
     * Gets the BaselineEngine which owns and is managing this Baseline
     */
    public BaselineEngine getBaselineEngine() {
        return m_engine;
    }

    /**
     * Marks the engine's connection as busy, so that it is kept for use by this
     * Baseline.  Each call should be matched by a call to recycleConnection().
     **/
    public final void preserveConnection() {
        // Increments a counter in the engine; nested calls stack, e.g. two preserves need two
        // recycles before the connection is free.
        m_engine._setConnectionBusy(true);
    }

    /**
     * Method inverse to preserveConnection(); releases one busy mark on the
     * engine's connection.
     *
     * This call will do nothing unless the connection is marked busy.
     **/
    public final void recycleConnection() {
        // The engine never lets the counter drop below zero, so an extra recycle is harmless.
        m_engine._setConnectionBusy(false);
    }

    /**
     * Persists this static Baseline.  Does nothing by default.
     * @param subDividedBy - the manner of subdivision
     * @param begin - start of the interval
     * @param end - end of the interval
     */
    public void create(String subDividedBy, Timestamp begin, Timestamp end) throws Exception {

    }

    /**
     * Persists this Rolling Baseline.  Does nothing by default.
     * @param subDividedBy - the manner of subdivision
     * @param intervalDays - the days for which the rolling baseline should be created.
     */
    public void create(String subDividedBy, int intervalDays) throws Exception {

    }

    /**
     * Loads this Baseline's attributes from persistent storage.
     * Does nothing by default.
     */
    public void load() throws Exception {

    }

    /**
     * Enables/disables this Baseline.  Does nothing by default.
     */
    public void setActive(boolean active) throws Exception {

    }

    /**
     * Deletes this Baseline from its persistent store.  Does nothing by default.
     */
    public void drop() throws Exception {

    }

    /**
     * Returns a DataSource array which represents the baselined data sources.
     * @return an array of DataSources; may be of length 0
     */
    public DataSource[] getBaselinedDataSources() throws Exception {
        return new DataSource[0];
    }

    /**
     * Retrieves the trend of performance data for each of the engine's default
     * DataSources of this Baseline's target.
     *
     * @param request http request associated with this baseline
     *
     * @return an array of new datasources
     */
    public final DataSource[] getDataSourceTrends(HttpServletRequest request) throws Exception {
        // Each returned DataSource is tied back to this Baseline before the trend lookup fills it
        // in.
        DataSource dataSources[] =
                m_engine.getDefaultDataSources(m_targetName, m_targetType);

        for (int i = 0; i < dataSources.length; i++)
            dataSources[i].setBaseline(this);

        getDataSourceTrends(request, dataSources);
        return dataSources;
    }

    /**
     * Retrieves the trend of performance data for each of the engine's default
     * DataSources of this Baseline's target, within the given time range.
     *
     * @param request http request associated with this baseline
     *
     * @param begin starting datetime
     * @param end ending datetime
     *
     * @return an array of new datasources
     */
    public final DataSource[] getDataSourceTrends(HttpServletRequest request, Timestamp begin, Timestamp end)
            throws Exception {
        DataSource dataSources[] =
                m_engine.getDefaultDataSources(m_targetName, m_targetType);

        for (int i = 0; i < dataSources.length; i++)
            dataSources[i].setBaseline(this);

        getDataSourceTrends(request, dataSources, begin, end);
        return dataSources;
    }

    /**
     * Updates the given datasources with their trend data, without a time range.
     *
     * @param request http request associated with this baseline
     *
     * @param dataSources collection of datasources to update
     */
    public void getDataSourceTrends(HttpServletRequest request, DataSource dataSources[])
            throws Exception {

        // Null bounds mean no time range; by default this reaches the four-argument overload,
        // which throws UnsupportedOperationException unless overridden.
        getDataSourceTrends(request, dataSources, null, null);

    }

    /**
     * Not supported by default.
     * @see Baseline#getDataSourceTrends(HttpServletRequest, DataSource[])
     * @param request http request associated with this baseline
     *
     * @param dataSources see getDataSourceTrends(HttpServletRequest, DataSource[])
     * @param begin starting datetime
     * @param end ending datetime
     */
    public void getDataSourceTrends(HttpServletRequest request, DataSource dataSources[],
                                    Timestamp begin, Timestamp end)
            throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns those baselined DataSources which have statistical thresholds.
     * @return a newly allocated array of DataSources
     */
    public final DataSource[] getThresholdParameters() throws Exception {
        // Result keeps the order of getBaselinedDataSources(); an empty input gives an empty
        // array.
        DataSource dataSources[] = getBaselinedDataSources();
        int length = dataSources.length;
        ArrayList list = new ArrayList(length);

        for (int i = 0; i < length; i++)
            if (dataSources[i].hasStatisticalThresholds())
                list.add(dataSources[i]);

        return (DataSource[]) list.toArray(new DataSource[0]);
    }

    /**
     * Retrieves threshold parameters by filtering for the specified metric
     * category.
     * @param category one of the CATEGORY_ constants in BaselineConstants, or
     *                 a site-defined metric category
     * @return a newly allocated array which may be of length 0
     */
    public final DataSource[] getThresholdParameters(String category)
            throws Exception {
        BaselineMetricMetadata filtered[] =
                BaselineMetric.filterByCategory(getThresholdParameters(), category);
        // the filter returns a BaselineMetricMetadata[], so copy into a DataSource[]
        DataSource dataSources[] = new DataSource[filtered.length];
        // The filter's elements come from a DataSource[], so every element is a DataSource and
        // arraycopy succeeds without an ArrayStoreException.
        System.arraycopy(filtered, 0, dataSources, 0, filtered.length);
        return dataSources;
    }

    /**
     * Sets the threshold parameters used to annotate metric data.
     * Does nothing by default.
     */
    public void setThresholdParameters(DataSource metrics[])
            throws Exception {
    }

    public DataSource newDataSource(String metricName) {
        return new DataSource(m_engine, this, metricName);
    }

    /**
     * Computes baseline statistics.
     * @return array of computed DataSources; of length 0 by default
     */
    public DataSource[] computeStatistics()
            throws Exception {
        return new DataSource[0];
    }

    /**
     * Two Baselines are equal if their guids match, or, when this Baseline has
     * no guid, if their target name, target type and name match.
     */
    public boolean equals(Object o) {
        boolean retval = false;

        if (o instanceof Baseline) {
            Baseline other = (Baseline) o;

            // With a guid, equality is by guid alone; two creating baselines both carry the
            // placeholder guid and so are equal regardless of name or target.
            if (m_guid != null)
                retval = m_guid.equals(other.m_guid);
            else if (m_targetName != null && m_targetType != null && m_name != null)
                retval =
                        m_targetName.equals(other.m_targetName) &&
                        m_targetType.equals(other.m_targetType) &&
                        m_name.equals(other.m_name);
        }

        return retval;
    }

    Baseline(BaselineEngine engine, String name,
             String targetName, String targetType) {
        m_engine = engine;
        m_name = name;
        m_targetName = targetName;
        m_targetType = targetType;
        // Starting from the placeholder rather than null puts the new object in the creating
        // state, so setters work and no load() is attempted.
        m_guid = _NON_EXISTENT_GUID; // NOT null!
        // Empty until a code is set; getSubdividedBy() returns "" rather than null for a fresh
        // baseline.
        m_subdividedBy = "";
        m_intervalBegins = new ArrayList(1);
        m_intervalEnds = new ArrayList(1);
        // A new baseline starts out static with no intervals.
        m_intervalDays = _INTERVAL_DAYS_NONE;
    }

}
