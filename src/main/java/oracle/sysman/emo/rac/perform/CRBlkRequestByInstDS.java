package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

/**
 * The data source for the metric "RAC_CACHE_CRBLK_REQUEST_BY_INST":
 * the consistent read and current block requests of each instance.
 */
public class CRBlkRequestByInstDS extends RacMonitoringTwoDDataSource
{
    /**
     * Each pair maps a local column key to the metric column it is read from, and row order sets
     * the column order.
     */
    static private final String [][] METRIC_COLUMNS = {
        {"instName", "INSTANCE_NAME"},
        {"crRequests", "CR_BLOCKS_REQUESTED"},
        {"curRequests", "CURRENT_BLOCKS_REQUESTED"}
    };

    public String[][] myGetColumns()
    {
        return METRIC_COLUMNS;
    }

    public String getMetricName()
    {
        return "RAC_CACHE_CRBLK_REQUEST_BY_INST";
    }
}
