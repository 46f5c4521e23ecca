/*
 * Table data source for the TOP_RAC_LIBRARY_CACHE metric, listing each namespace with its DLM
 * lock, pin and invalidation counts.
 */
package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

public class TopLibCacheLockDS extends RacMonitoringTwoDDataSource
{

    public TopLibCacheLockDS()
    {
    }

    /**
     * Loads through the base class `init` with a null argument, then sorts on column index 1 with
     * a false flag.
     */
    public void init()
        throws Exception
    {
        super.init(null);
        sort(1, false);
    }

    public String[][] myGetColumns()
    {
        return TOP_METRIC_COLUMNS;
    }

    public String getMetricName()
    {
        return "TOP_RAC_LIBRARY_CACHE";
    }

    /**
     * Pairs of metric column name and key, in display order.
     */
    private static final String TOP_METRIC_COLUMNS[][] = {
        {
            "nameSpace", "NAME_SPACE"
        }, {
            "dlmLockRequests", "DLM_LOCK_REQUESTS"
        }, {
            "dlmPinRequests", "DLM_PIN_REQUESTS"
        }, {
            "dlmInvalidations", "DLM_INVALIDATION"
        }
    };

}
