/*
 * Supplies the column map and metric name for a per-instance library cache lock table, shown from
 * the first row and sorted on its second column.
 */
package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

/**
 * Fetches the Library Cache Locks information for a multi-instance target.
 */
public class LibCacheLockDataSource extends RacMonitoringTwoDDataSource
{
  public LibCacheLockDataSource ()
  {
    setIndexOfFirstVisibleRow(0);
  }

  public void init() throws Exception
  {
    super.init (null);
    // Sorting runs only after super.init(null). Column index 1 is nameSpace in METRIC_COLUMNS.
    sort (1, false);
  }

  private static final String [][] METRIC_COLUMNS = {
      {"instName", "INSTANCE_NAME"},
      {"nameSpace", "NAME_SPACE"},
      {"dlmLockRequests", "DLM_LOCK_REQUESTS"},
      {"dlmPinRequests", "DLM_PIN_REQUESTS"},
      {"dlmInvalidations", "DLM_INVALIDATION"}
  };

  public String[][] myGetColumns()
  {
      return  METRIC_COLUMNS;
  }

  public String getMetricName()
  {
      return "RAC_LIBRARY_CACHE";
  }
}
