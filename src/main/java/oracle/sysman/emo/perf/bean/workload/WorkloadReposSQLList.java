/*
 * Holds the SQL text used by WorkloadReposInitializer; the order of each statement's bind
 * positions must match the setLong and setInt calls made there.
 */
package oracle.sysman.emo.perf.bean.workload;

public class WorkloadReposSQLList
{
  protected static final String getSettings =
    "select TO_CHAR(retention), TO_CHAR(snap_interval), most_recent_snap_time  from sys.wrm$_wr_control where dbid = ?";

  /**
   * Orders snapshots by descending id and keeps one row, which pairs the newest end time with the
   * retention and interval; it returns no row when the instance has no snapshots.
   */
  protected static final String getSettingsNoPrivs =
    "select * from "
    + "  (select "
    + "    (select TO_CHAR(retention) from "
    + "      dba_hist_wr_control where dbid = :1), "
    + "    (select TO_CHAR(snap_interval) from "
    + "      dba_hist_wr_control where dbid = :2), "
    + "    end_interval_time "
    + "  from "
    + "    dba_hist_snapshot "
    + "  where dbid = :3 and "
    + "    instance_number = :4 "
    + "    order by snap_id desc) where rownum < 2";

  /**
   * Ascending order makes the single kept row the oldest snapshot, and the subquery counts all
   * snapshots for the same dbid and instance.
   */
  protected static final String getSnapshotInfo =
    "select * from (select snap_id, end_interval_time, "
    + "(select count(*) from dba_hist_snapshot where dbid = :1 and instance_number = :2 ) count "
    + "from dba_hist_snapshot where dbid = :3 and instance_number = :4 order by snap_id) "
    + "where rownum < 2";

  protected static final String getBaselinesCount = "  select count(*) "
                                                    + "from dba_hist_baseline where dbid = ?  ";
  protected static final String modifySnapshotSettings =
    " begin DBMS_WORKLOAD_REPOSITORY.MODIFY_SNAPSHOT_SETTINGS(?,?); end;";
}
