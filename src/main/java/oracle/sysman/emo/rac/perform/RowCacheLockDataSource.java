/*
 * Table data source for the RAC_ROW_CACHE metric, listing instance, parameter and two DLM counts
 * per row, starting from the first row.
 */
package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

public class RowCacheLockDataSource extends RacMonitoringTwoDDataSource
{

    public RowCacheLockDataSource()
    {
        setIndexOfFirstVisibleRow(0);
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
        return METRIC_COLUMNS;
    }

    public String getMetricName()
    {
        return "RAC_ROW_CACHE";
    }

    /**
     * Each pair holds a metric column name followed by the key used with it.
     */
    private static final String METRIC_COLUMNS[][] = {
        {
            "instName", "INSTANCE_NAME"
        }, {
            "parameter", "PARAMETER"
        }, {
            "dlmRequests", "DLM_REQUESTS"
        }, {
            "dlmConflicts", "DLM_CONFLICTS"
        }
    };

}
