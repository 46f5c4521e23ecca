package oracle.sysman.emo.adm.instance.swrf;

public class SnapshotsSQLList
{
  // Positions of SQL select columns
  public static final int COLUMN_SNAP_ID = 1;
  public static final int COLUMN_INSTANCE_NUM = 2;
  public static final int COLUMN_CAPTURE_TIME = 3;
  public static final int COLUMN_SNAP_LEVEL = 4;
  public static final int COLUMN_IS_BASELINE = 5;
  public static final int COLUMN_STARTUP_TIME = 6;
  /**
   * Equals the last column position, 6, which is also the length of each row array.
   */
  public static final int COLUMN_SIZE = COLUMN_STARTUP_TIME;

  /* Asumes that there is no different instances with same instance_id in different DBs - Should be safe */
  protected static final String getSnapshots = "select sn.snap_id, sn.instance_number, sn.end_interval_time, sn.snap_level, "
    + "(select unique 1 from dba_hist_baseline b "
    + "where (sn.snap_id >= b.start_snap_id) and b.dbid = :1 and (sn.snap_id <= b.end_snap_id)) within_baseline_range, "
    + "startup_time "
    + "from dba_hist_snapshot sn where sn.dbid = :2 and sn.instance_number = :3";

  protected static final String takeSnapshot = " begin DBMS_WORKLOAD_REPOSITORY.CREATE_SNAPSHOT(); end;";
  protected static final String createBaseline = " begin DBMS_WORKLOAD_REPOSITORY.CREATE_BASELINE(?,?,?); end;";
  protected static final String deleteSnapshots = " begin DBMS_WORKLOAD_REPOSITORY.DROP_SNAPSHOT_RANGE(?,?); end;";
  /**
   * Bind order: sqlset name, description, owner, begin and end snapshot ids, sqlset name again,
   * owner again; the setter order in createSTS must match.
   */
  protected static final String createSTS = "DECLARE " +
     "sqlset_cur  dbms_sqltune.sqlset_cursor; " +

    // Create STS
     "BEGIN " +
     "dbms_sqltune.create_sqlset(?, ?, ?);  " +

    // Add all statements from a baseline
     "OPEN sqlset_cur FOR " +
     "SELECT VALUE(P) " +
     "FROM TABLE( " +
     "dbms_sqltune.select_workload_repository(?, ?, NULL, " +
     "NULL, NULL, NULL, NULL, 1, NULL, NULL) ) P;  " +

    // Populate cursor
     "dbms_sqltune.load_sqlset(sqlset_name => ?, " +
     "populate_cursor => sqlset_cur, " +
     "sqlset_owner => ?);  " +
     "END; ";

  /**
   * Five binds: sqlset name, description, begin and end snapshot ids, sqlset name again.
   */
  protected static final String createSTS_pre10gR2 = "DECLARE " +
     "sqlset_cur  dbms_sqltune.sqlset_cursor; " +

    // Create STS
     "BEGIN " +
     "dbms_sqltune.create_sqlset(?, ?);  " +

    // Add all statements from the baseline
     "OPEN sqlset_cur FOR " +
     "SELECT VALUE(P) " +
     "FROM TABLE( " +
     "dbms_sqltune.select_workload_repository(?, ?, NULL, " +
     "NULL, NULL, NULL, NULL, 1, NULL) ) P;  " +

    // Populate cursor
     "dbms_sqltune.load_sqlset(?, sqlset_cur);  " +
     "END; ";

// getHtmlAwrDiffReport -- Passed parameter (db_id, inst_num, time_sta_1, time_end_1, db_id, inst_num, time_sta_2, time_end_2)
 protected static final String getHtmlAwrDiffReport = "select output from " +
    "table(dbms_workload_repository.awr_diff_report_html(?, ?, ?, ?, ?, ?, ?, ?))";

// getSwrfReportBeta2 -- Passed parameter db_id, inst_num, time_sta, time_end
 protected static final String getSwrfReportBeta2 = "select output from " +
    "table(dbms_workload_repository.swrf_report(?, ?, ?, ?))";

 protected static final String getHtmlSwrfReport = "select output from " +
    "table(dbms_workload_repository.awr_report_html(?, ?, ?, ?))";

 /**
  * The trailing 0 is passed as a fixed fifth argument, so only four values are bound.
  */
 protected static final String getHtmlAshReport = "select output from " +
    "table(dbms_workload_repository.ash_report_html(?, ?, ?, ?, 0))";
}
