package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

/**
 * The data source for the metric "RAC_CACHE_CURBLK_REQUEST_BY_INST":
 * the average consistent read and current block request times
 * of each instance.
 */
public class CurBlkRequestByInstDS extends RacMonitoringTwoDDataSource
{
    /**
     * Each pair maps a local column key to the metric column, and the instance name comes first.
     */
    static private final String [][] METRIC_COLUMNS = {
        {"instName", "INSTANCE_NAME"},
        {"crRequestTime", "AVG_CR_BLOCK_REQUEST_TIME"},
        {"curRequestTime", "AVG_CURRENT_BLOCK_REQUEST_TIME"}
    };

    public String[][] myGetColumns()
    {
        return METRIC_COLUMNS;
    }

    public String getMetricName()
    {
        return "RAC_CACHE_CURBLK_REQUEST_BY_INST";
    }
}
