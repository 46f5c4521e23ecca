/*
 * Holds the 1-based result column positions of the baseline query and the SQL text that
 * BaselinesInitializer runs.
 */
package oracle.sysman.emo.adm.instance.swrf;

public class BaselinesSQLList
{
  /**
   * These numbers must match the select-list order of getBaselines. COLUMN_SIZE equals the highest
   * one and sizes each row array.
   */
  static final public int COLUMN_BASELINE_ID = 1;
  static final public int COLUMN_BASELINE_NAME = 2;
  static final public int COLUMN_BEGIN_SNAP_ID = 3;
  static final public int COLUMN_BEGIN_SNAP_TIME = 4;
  static final public int COLUMN_END_SNAP_ID = 5;
  static final public int COLUMN_END_SNAP_TIME = 6;
  static final public int COLUMN_SIZE = 6;

  static protected final String getBaselines =
    "SELECT b.baseline_id, b.baseline_name, b.start_snap_id, b.start_snap_time, b.end_snap_id, b.end_snap_time FROM dba_hist_baseline b WHERE dbid = ?";
  static protected final String deleteBaseline = " begin DBMS_WORKLOAD_REPOSITORY.DROP_BASELINE(?); end;";
  /**
   * The second argument, true, is DROP_BASELINE's cascade flag, which drops the baseline's
   * snapshots as well.
   */
  static protected final String deleteBaselineAndSnapshots = " begin DBMS_WORKLOAD_REPOSITORY.DROP_BASELINE(?, true); end;";
}
