package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

public class TotalTransferByInstDS extends RacMonitoringTwoDDataSource
{
    /**
     * Each row pairs a bean attribute name with a metric column name, and the row order sets the
     * column index.
     */
    private static final String METRIC_COLUMNS[][] =
    {
        //  names     EM Metric Collection Column Names
        // -------   ---------------------------------------------------
        

        {"instName", "INSTANCE_NAME"},
        {"totalTransfer", "TOTAL_TRANSFER"},
        {"physicalReads", "PHYSICAL_READS"},
        {"logicalReads", "LOGICAL_READS"},
    };
    
     /**
     * Metric Column names definition.
     *
     * @return     pairs of names and metric column names.
     */
    public String [][] myGetColumns()
    {
        return METRIC_COLUMNS;
    } // end myGetColumns

      /**
     * Gets the metricName attribute of the TotalTransferByInstDS object.
     *
     * @return The metricName value.
     */
    public String getMetricName()
    {
        return "RAC_TOTAL_TRANSFER_BY_INST";
    } // end getMetricName
}
