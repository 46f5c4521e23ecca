package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

/**
 * The data source for the metric "RAC_CACHE_CONVERT_BY_INST":
 * the average convert and get times and the number of
 * global cache converts and gets of each instance.
 */
public class CacheConvertByInstDS extends RacMonitoringTwoDDataSource
{
    /**
     * Each pair maps a local column key to the metric column, and the instance name comes first.
     */
    static private final String [][] METRIC_COLUMNS = {
        {"instName", "INSTANCE_NAME"},
        {"avgConvertTime", "AVG_CONVERT_TIME"},
        {"converts", "GLOBAL_CACHE_CONVERTS"},
        {"avgGetTime", "AVG_GET_TIME"},
        {"gets", "GLOBAL_CACHE_GETS"}
    };

    public String[][] myGetColumns()
    {
        return METRIC_COLUMNS;
    }

    public String getMetricName()
    {
        return "RAC_CACHE_CONVERT_BY_INST";
    }
}
