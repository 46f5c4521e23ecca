package oracle.sysman.emo.bsln;

/**
 * Interface for objects which describe metadata relating to
 * operational metrics.
 *
 */
public interface BaselineMetricMetadata {

    /**
     * Retrieves the type of target to which this metric applies
     * @return a target type, e.g. "oracle_database"
     */
    public String getTargetType()
            ;

    /**
     * Gets the metric's name
     * @return a metric name, e.g. "System_Response_Time"
     */
    public String getMetricName()
            ;

    /**
     * Gets the metric's column
     * @return a column name, e.g. "lapse_cs"
     */
    public String getMetricColumn()
            ;

    /**
     * Returns a metric category symbol, such as
     * BaselineConstants.CATEGORY_DEMAND_INBOUND
     *
     * @return one of the CATEGORY_ constants defined
     * by BaselineConstants
     */
    public String getCategory()
            ;

    /**
     * Determines whether this metric has a valid metric id.
     * @return true if-and-only-if a valid metric identifier exists
     * @see oracle.sysman.emo.bsln.BaselineMetricMetadata#getMetricId()
     */
    public boolean supportsMetricId()
            ;

    /**
     * For implementations that do support metric ids, gets a
     * metric identifier
     * @return a metric identifier, or BaselineConstants.METRICID_NONE
     * @see oracle.sysman.emo.bsln.BaselineMetricMetadata#supportsMetricId()
     */
    public int getMetricId()
            ;

}
