package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

/**
 * Data source for Row Cache Lock 
 *
 */
public class TopRowCacheLockDS extends RacMonitoringTwoDDataSource
{
    /**
     * Initializes the base data source with a null argument and then sorts on column 1
     * (dlmRequests), descending.
     */
    public void init() throws Exception
    {
        super.init(null);
        sort(1, false);
    }

    /**
     * Each row pairs a bean attribute name with its metric column name, and the row order sets the
     * column index (parameter is 0, dlmRequests 1, dlmConflicts 2).
     */
    private static final String TOP_METRIC_COLUMNS[][] =
    {
        // Names      Metric Column Names
        {"parameter",     "PARAMETER"},
        {"dlmRequests",   "DLM_REQUESTS"},      
        {"dlmConflicts",  "DLM_CONFLICTS"},      
    };

    public String[][] myGetColumns()                
    {                                               
        return TOP_METRIC_COLUMNS;
    }
    /**
     * Gets the metricName attribute of the TopRowCacheLockDS object
     *
     * @return The metricName value
     */
    public String getMetricName()
    {
        return "TOP_RAC_ROW_CACHE";
    }
}
