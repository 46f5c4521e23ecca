/*
 * Fills a SQLDetail bean with a statement's text, execution statistics, plan hash values and
 * execution plan tree, taken from workload history tables on newer databases and from perfstat
 * tables on older ones. The statement is keyed by sql_id on the newer paths and by hash_value on
 * the older ones, and the queries are scoped by dbid, instance number and a snapshot range or time
 * window. The SQLDetail bean is the shared state: one method's output, such as a plan hash value
 * found by findExecutionPlanInfo, becomes a bind in a later query. Each query's statement and
 * result set are closed through JDBCUtil.close in a finally block, so failures still release them.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.SnapshotInfo;
import oracle.sysman.emo.perf.bean.sql.plan.ExecutionPlan;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Historical variant of the SQL detail loader: the overridden init hooks read snapshot-based
 * repository data rather than live cursor data, except doInitStatistics2, which reads v$sql.
 */
public class SQLDetailHistInitializer extends SQLDetailInitializer {
  /**
   * Number of days subtracted from sysdate when findExecutionPlanInfo has no master time interval,
   * so the plan search then covers roughly the last day.
   */
  protected static final int DEFAULT_INTERVAL = 1;

  /**
   * Picks the text source by connection feature 0: dba_hist_sqltext keyed by sql_id when it is
   * enabled, otherwise the perfstat text pieces keyed by hash value.
   */
  protected void doInitSqlText(SQLDetail sdb, EMConnection con) throws Exception {
    con.isFeatureEnabled(0);
    if (con.isFeatureEnabled(0))
      initSqlText10i(con, sdb);
    else
      initSqlTextPre10i(con, sdb);
  }

  /*
   * Loads the plan hash values recorded for the SQL within the snapshot range of the exec activity bean.
   */
  private void initPlanHashListFromStats(SQLDetail sdb, EMConnection con) throws Exception {
    ExecActivityBean exb = sdb.getExecActivityBean();
    PreparedStatement pst = null;
    ResultSet rs = null;
    try {
      boolean use10 = con.isVersionEqualOrHigher("10.0");
      boolean use92 = con.isVersionEqualOrHigher("9.2");
      con.isVersionEqualOrHigher("9.0");

      if (use10) {
        if (sdb.getIsAsh())
          pst = con.prepareStatement("SELECT  sql_plan_hash_value, MAX(snap_id) FROM dba_hist_active_sess_history "
              + "WHERE dbid=:1 AND instance_number=:2 AND sql_id=:3 AND snap_id >= :4 AND snap_id <= :5 GROUP BY sql_plan_hash_value");
        else
          pst = con.prepareStatement("SELECT  plan_hash_value, MAX(snap_id) FROM dba_hist_sqlstat "
              + "WHERE dbid=:1 AND instance_number=:2 AND sql_id =:3 AND snap_id >= :4 AND snap_id <= :5 GROUP BY plan_hash_value");
      } else if (use92) {
        pst = con.prepareStatement("SELECT distinct s.plan_hash_value " + "FROM perfstat.stats$sql_plan_usage s "
            + "WHERE s.dbid=:1 AND s.instance_number=:2 AND s.hash_value = :3 AND s.snap_id >= :4 AND s.snap_id <= :5");
      } else {
        pst = con.prepareStatement("SELECT distinct s.plan_hash_value " + "FROM perfstat.stats$sql_plan_usage s "
            + "WHERE s.hash_value = :1");
      }

      // Bind positions shift with the version: with use92 set, :1 is dbid, :2 instance, :3 the
      // statement key, :4 and :5 the snapshot bounds; with neither flag set, only the hash value
      // goes to :1.
      int bindNo = 1;
      if (use92) {
        pst.setLong(bindNo++, con.getDBID());
        pst.setInt(bindNo++, con.getInstanceNumber());
      }

      // The 10.0 queries match on sql_id, the older ones on hash_value.
      if (use10)
        pst.setString(bindNo++, sdb.getSqlId());
      else
        pst.setString(bindNo++, sdb.getHashValue());

      if (use92 || use10) {
        SnapshotInfo snaps[] = exb.getSnapshots();
        long start_snapshot_id = -1;
        long end_snapshot_id = -1;

        // The range runs from the first to the last snapshot held by the exec activity bean. For
        // example, snapids 100, 101, 102 bind 100 and 102; a single snapshot 100 binds 100 twice;
        // an empty array leaves both bounds at -1.
        if (snaps.length >= 2) {
          start_snapshot_id = snaps[0].snapid;
          end_snapshot_id = snaps[snaps.length - 1].snapid;
        } else if (snaps.length == 1) {
          start_snapshot_id = snaps[0].snapid;
          end_snapshot_id = start_snapshot_id;
        }
        pst.setLong(bindNo++, start_snapshot_id);
        pst.setLong(bindNo++, end_snapshot_id);
      }

      rs = pst.executeQuery();
      ArrayList list = new ArrayList();
      // Only column 1 is read, so on 10.0 the MAX(snap_id) column is ignored and each row adds one
      // plan hash value.
      while (rs != null && rs.next()) {
        list.add(new Long(rs.getLong(1)));
      }

      // An empty result stores null rather than an empty array, so callers must test for null.
      Long[] l = null;
      if (list.size() > 0)
        l = (Long[]) list.toArray(new Long[] {});
      sdb.setPlanHashList(l);

    } finally {
      JDBCUtil.close(pst, rs);
    }
  }

  /**
   * Builds the argument array for the SQL_STATS historical data request: [0] the SqlEntity to
   * fill, [1] and [2] the start and end snap ids, [3] the sql_id or hash value, and on 10 and
   * later an optional [4] plan hash value.
   */
  protected void doInitStatistics(SQLDetail sdb, EMConnection con) throws Exception {
    Object parmas[];
    ExecActivityBean exb = sdb.getExecActivityBean();
    int start_snap_id;
    if (con.isVersionEqualOrHigher("10")) {
      String planhash = sdb.getPlanHashValue();
      boolean use_ph = false;
      try {
        // The plan hash filter applies only when the value parses as a long of at least 0. "-1"
        // gives false, a non-numeric string throws and is swallowed, so it also gives false, and
        // "12345" gives true and a five-element array.
        if (planhash != null)
          use_ph = (Long.parseLong(planhash)) > -1;
      } catch (Exception e) {
      }
      if (use_ph) {
        parmas = new Object[5];
        parmas[4] = planhash;
      } else {
        parmas = new Object[4];
      }
      parmas[3] = sdb.getSqlId();
      start_snap_id = exb.getStartSnapId();
    } else {
      parmas = new Object[4];
      parmas[3] = sdb.getHashValue();
      // Before 10 the range starts at the begin snap id; from 10 on it starts at the start snap
      // id.
      start_snap_id = exb.getBeginSnapId();
    }
    int end_snap_id = exb.getEndSnapId();
    SqlEntity sqlEntity = sdb.getSqlEntity();
    parmas[0] = sqlEntity;
    parmas[1] = new Integer(start_snap_id);
    parmas[2] = new Integer(end_snap_id);

    // Either bound being -1 means there is no usable snapshot range, so the entity is only marked
    // as having no statistics and no request is made.
    if ((start_snap_id == -1) || (end_snap_id == -1)) {
      sqlEntity.setIsStatsFound(false);
    } else {
      try {
        // Any failure from the historical data service is swallowed, so the entity keeps whatever
        // values it had before.
        exb.getInstance().getHistoricalDataService().getData("SQL_STATS", parmas, con.getDBID(), con.getInstanceNumber(), exb
            .getIconInterval());
      } catch (Exception e) {
        // do nothing!
      }
    }
  }

  protected void doInitExecActivity(SQLDetail sdb, EMConnection con) throws Exception {
  }

  /**
   * Reads live cursor statistics from v$sql, aggregated over all child cursors of the sql_id into
   * one row. A valid plan hash value narrows the query to that plan, but not for PL/SQL, which
   * always uses the sql_id-only query.
   */
  protected void doInitStatistics2(SQLDetail sdb, EMConnection con) throws Exception {
    PreparedStatement pst = null;
    ResultSet rs = null;
    boolean use_ph = false;
    try {
      String planhash = sdb.getPlanHashValue();
      // Uses the same parse rule as doInitStatistics: a null, negative or unparsable value
      // disables the plan hash filter.
      if (planhash != null)
        use_ph = (Long.parseLong(planhash)) > -1;
    } catch (Exception e) {
    }

    try {
      String sql = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.end_of_fetch_count), SUM(s.executions), SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.direct_writes), SUM(s.buffer_gets), SUM(s.application_wait_time),  SUM(s.concurrency_wait_time), SUM(s.cluster_wait_time), SUM(s.user_io_wait_time), SUM(s.plsql_exec_time), SUM(s.java_exec_time), SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), SUM(s.child_latch), MAX(s.program_id), MAX(s.program_line#), MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
          + "FROM v$sql s, all_users u , all_users u1 "
          + "WHERE s.sql_id = :1 AND s.parsing_schema_id = u.user_id(+) AND s.parsing_user_id = u1.user_id(+) "
          + "GROUP BY  s.sql_id";
      // The plan hash form groups by sql_id and plan_hash_value, so the statement still yields at
      // most one row for the pair.
      if (use_ph && !sdb.isPLSQL()) {
        sql = "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), AVG(s.persistent_mem), AVG(s.runtime_mem), SUM(s.sorts), SUM(s.loaded_versions), SUM(s.fetches), SUM(s.end_of_fetch_count), SUM(s.executions), SUM(s.loads), MIN(to_date(s.first_load_time, 'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), SUM(s.parse_calls), SUM(s.disk_reads), SUM(s.direct_writes), SUM(s.buffer_gets), SUM(s.application_wait_time),  SUM(s.concurrency_wait_time), SUM(s.cluster_wait_time), SUM(s.user_io_wait_time), SUM(s.plsql_exec_time), SUM(s.java_exec_time), SUM(s.rows_processed), MAX(s.command_type), MAX(s.parsing_user_id), MAX(s.parsing_schema_id), SUM(s.serializable_aborts), MAX(s.module), MAX(s.action), SUM(s.cpu_time), SUM(s.elapsed_time), MAX(s.remote), MAX(to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS')), MAX(s.is_obsolete), SUM(s.child_latch), MAX(s.program_id), MAX(s.program_line#), MAX(NVL(u.username, user)) parsingSchema, MAX(NVL(u1.username, user)) parsingUser, count(1) "
            + "FROM v$sql s, all_users u, all_users u1 "
            + "WHERE s.sql_id = :1 AND s.plan_hash_value = :2 AND s.parsing_schema_id = u.user_id(+) AND s.parsing_user_id = u1.user_id(+) "
            + "GROUP BY  s.sql_id, s.plan_hash_value";
      }

      pst = con.prepareStatement(sql);
      // The v$sql queries name only :1 and, in the plan-hash form, :2.
      pst.setString(1, sdb.getSqlId());
      if (use_ph && !sdb.isPLSQL()) {
        pst.setString(2, sdb.getPlanHashValue());
      }
      rs = pst.executeQuery();
      // Only the first row is read. When the cursor is no longer in v$sql, no row comes back and
      // the SqlEntity keeps its prior values.
      if (rs != null && rs.next()) {
        SqlEntity st = sdb.getSqlEntity();
        // Columns are read by their position in the select list.
        st.setSharableMem(rs.getLong(1));
        st.setTotalSharableMem(rs.getLong(2));
        st.setLoadedVersions(rs.getInt(6));
        st.setModule(rs.getString(28));
        st.setAction(rs.getString(29));
        st.setParsingUserId(rs.getInt(25));
        st.setFetches(rs.getLong(7));
        st.setEndFetchCount(rs.getLong(8));
        st.setSorts(rs.getInt(5));
        st.setExecutions(rs.getLong(9));
        st.setLoads(rs.getInt(10));
        st.setInvalidations(rs.getInt(12));
        st.setDiskReads(rs.getLong(14));
        st.setBufferGets(rs.getLong(16));
        st.setRowsProcessed(rs.getLong(23));
        st.setCpuTime(rs.getLong(30));
        st.setElapsedTime(rs.getLong(31));
        st.setIOWait(rs.getLong(20));
        st.setCLWait(rs.getLong(19));
        st.setAPWait(rs.getLong(17));
        st.setCCWait(rs.getLong(18));
        st.setDirectWrites(rs.getLong(15));
        st.setPLSQLExecTime(rs.getLong(21));
        st.setJavaExecTime(rs.getLong(22));
      }
    } finally {
      JDBCUtil.close(pst, rs);
    }
  }

  /**
   * Rebuilds the statement text by appending the stored pieces in piece order. The command type
   * comes from the first piece only.
   */
  protected void initSqlTextPre10i(EMConnection con, SQLDetail sdb) throws SQLException {
    StringBuffer sb = new StringBuffer();
    PreparedStatement pst = null;
    ResultSet rs = null;
    boolean first = true;
    try {
      pst = con
          .prepareStatement("SELECT sql_text, command_type FROM perfstat.stats$sqltext WHERE hash_value = ? ORDER BY piece");
      pst.setString(1, sdb.getHashValue());

      rs = pst.executeQuery();
      while (rs.next()) {
        sb.append(rs.getString(1));
        if (first) {
          sdb.setCommandType(rs.getInt(2));
          first = false;
        }
      }
      // The SQL type name is resolved only when at least one piece was read. With no rows, the
      // text is still set, to an empty string, after the statement is closed.
      if (first == false) {
        sdb.setSqlTypeName(con.getSqlType(sdb.getCommandType()));
      }
    } finally {
      JDBCUtil.close(pst, rs);
    }
    sdb.setSqlText(sb.toString());
  }

  /**
   * Reads the whole text CLOB of the first matching row. getSubString is 1-based, and the length
   * is cast to int, which assumes the text fits in an int-sized string.
   */
  static void initSqlText10i(EMConnection con, SQLDetail sdb) throws Exception {
    PreparedStatement pst = null;
    ResultSet rs = null;
    try {
      pst = con
          .prepareStatement("SELECT sql_text, command_type FROM dba_hist_sqltext WHERE sql_id = :1 AND dbid = :2");
      pst.setString(1, sdb.getSqlId());
      pst.setLong(2, con.getDBID());

      rs = pst.executeQuery();
      // When no row matches, neither the text nor the command type is changed.
      if (rs.next()) {
        Clob clob = rs.getClob(1);
        sdb.setSqlText(clob.getSubString(1, (int) clob.length()));
        sdb.setCommandType(rs.getInt(2));
      }
    } finally {
      JDBCUtil.close(pst, rs);
    }
  }

  /**
   * Finds the most recent plan captured for the statement and records it on sdb. It returns true
   * only when a row was found, and always returns false when feature 0 is disabled.
   */
  protected boolean findExecutionPlanInfo(SQLDetail sdb, EMConnection con) throws SQLException {
    PreparedStatement ppst = null;
    ResultSet rs = null;
    boolean result = false;
    try {
      if (!con.isFeatureEnabled(0))
        return result;

      TimeInterval tSelected = sdb.getMasterTimeInterval();
      String sPlanHashValue = sdb.getPlanHashValue();
      // A non-empty plan hash value on sdb adds a plan_hash_value filter to whichever of the two
      // time-window queries is used.
      boolean entryPHV = (sPlanHashValue != null && sPlanHashValue.length() > 0);
      String sql;
      if (entryPHV == false) {
        // Rows are ordered by newest snapshot first, then by largest total elapsed time, and
        // rownum = 1 keeps the single top row.
        sql = (tSelected == null)
            ? "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, p.end_interval_time from ("
          + "SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, t.end_interval_time "
          + "FROM dba_hist_sqlstat s, dba_hist_snapshot t "
          + "WHERE s.dbid = :1 AND s.instance_number = :2 AND s.sql_id = :3 AND " + "s.snap_id = t.snap_id AND "
          + "s.dbid = t.dbid AND s.instance_number = t.instance_number AND "
          + "t.begin_interval_time >= sysdate - :4 "
          + "ORDER BY s.snap_id desc, elapsed_time_total desc) p WHERE rownum = 1"
            : "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, p.end_interval_time from ("
          + "SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, t.end_interval_time "
          + "FROM dba_hist_sqlstat s, dba_hist_snapshot t "
          + "WHERE s.dbid = :1 AND s.instance_number = :2 AND s.sql_id = :3 AND " + "s.snap_id = t.snap_id AND "
              + "s.dbid = t.dbid AND s.instance_number = t.instance_number AND "
              + "t.begin_interval_time >= :4 AND " + "t.end_interval_time <= :5 "
              + "ORDER BY s.snap_id desc, elapsed_time_total desc) p WHERE rownum = 1";
      } else {
        sql = (tSelected == null)
            ? "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, p.end_interval_time from ("
          + "SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, t.end_interval_time "
          + "FROM dba_hist_sqlstat s, dba_hist_snapshot t "
          + "WHERE s.dbid = :1 AND s.instance_number = :2 AND s.sql_id = :3 AND " + "s.snap_id = t.snap_id AND "
          + "s.dbid = t.dbid AND s.instance_number = t.instance_number AND "
          + "t.begin_interval_time >= sysdate - :4 AND "
          + "s.plan_hash_value = :5 "
          + "ORDER BY s.snap_id desc, elapsed_time_total desc) p WHERE rownum = 1"
            : "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, p.end_interval_time from ("
          + "SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, t.end_interval_time "
          + "FROM dba_hist_sqlstat s, dba_hist_snapshot t "
          + "WHERE s.dbid = :1 AND s.instance_number = :2 AND s.sql_id = :3 AND " + "s.snap_id = t.snap_id AND "
          + "s.dbid = t.dbid AND s.instance_number = t.instance_number AND "
          + "t.begin_interval_time >= :4 AND "
          + "t.end_interval_time <= :5 AND " + "s.plan_hash_value = :6 "
          + "ORDER BY s.snap_id desc, elapsed_time_total desc) p WHERE rownum = 1";
      }
      ppst = con.prepareStatement(sql);
      int bindNo = 1;
      long databaseId = con.getDBID();
      ppst.setLong(bindNo++, databaseId);
      int instanceNumber = con.getInstanceNumber();
      ppst.setInt(bindNo++, instanceNumber);
      ppst.setString(bindNo++, sdb.getSqlId());
      // With a master interval, :4 and :5 are the begin and end timestamps and the plan hash is
      // :6. Without one, :4 is DEFAULT_INTERVAL days back from sysdate and the plan hash is :5.
      if (tSelected != null) {
        ppst.setTimestamp(bindNo++, sdb.getMasterBeginTimestamp());
        ppst.setTimestamp(bindNo++, sdb.getMasterEndTimestamp());
        if (entryPHV) {
          ppst.setString(bindNo++, sdb.getPlanHashValue());
        }
      } else {
        ppst.setInt(bindNo++, DEFAULT_INTERVAL);
        if (entryPHV) {
          ppst.setString(bindNo++, sdb.getPlanHashValue());
        }
      }

      rs = ppst.executeQuery();
      // should be executed only once!
      if (rs.next()) {
        int i = 1;
        long planHashValueLong = rs.getLong(i++);
        // The plan hash is stored as a decimal string and is also added to the numeric plan hash
        // list.
        String planHashValue = (new Long(planHashValueLong)).toString();
        String user_id = rs.getString(i++);
        long snap = rs.getLong(i++);
        Timestamp timestamp = rs.getTimestamp(i++);

        ExecutionPlan plan = new ExecutionPlan(planHashValue);
        plan.setPlanCaptureTime(timestamp);
        plan.setSnapId(snap);
        String user_name = null;
        try {
          // The schema id from the row is resolved to a user name through all_users, and the plan
          // gets no parsing schema when the name is null.
          user_name = findSchemaName(user_id, sdb, con);
        } catch (Exception e) {
        }// if there is an error getting the user name, we just skip it
        if (user_name != null)
          plan.setParsingSchema(user_name);
        sdb.addExecutionPlan(plan);
        sdb.setPlanHashValue(planHashValue);
        sdb.addPlanHash(planHashValueLong);
        result = true;
      }
    } finally {
      JDBCUtil.close(ppst, rs);
    }
    return result;
  }

  /**
   * Returns the username for the given user id, or null when all_users has no matching row.
   */
  protected String findSchemaName(String user_id, SQLDetail sdb, EMConnection con) throws SQLException {
    PreparedStatement pst = null;
    ResultSet rs = null;
    String uname = null;
    try {
      pst = con.prepareStatement("SELECT username " + "FROM all_users " + "WHERE user_id = :1");
      pst.setString(1, user_id);
      rs = pst.executeQuery();
      if (rs.next()) {
        uname = rs.getString(1);
      }
    } finally {
      JDBCUtil.close(pst, rs);
    }
    return uname;
  }

  /**
   * Loads plan steps and links them into a tree under the step with id 0. The tree is attached to
   * sdb's execution plan, together with the optimizer mode of the root step.
   */
  protected void doInitExplainPlan(SQLDetail sdb, EMConnection con) throws SQLException {
    SqlPlanStepEntity root = null;
    PreparedStatement ppst = null;
    ResultSet rs = null;
    try {
      if (!con.isVersionEqualOrHigher("9.0"))
        return;
      boolean use92 = con.isVersionEqualOrHigher("9.2");
      boolean USE_ASH = con.isFeatureEnabled(0);
      // A negative plan hash means none is known yet. On the feature-0 path, findExecutionPlanInfo
      // must supply one first, or there is nothing to bind and the method returns.
      if (sdb.getPlanHashValueLong() < 0) {
        if (USE_ASH && !findExecutionPlanInfo(sdb, con))
          return;
      }

      String sql;
      if (USE_ASH) {
        sql = "SELECT p.cost, p.cardinality, p.bytes,  p.operation, p.options, p.object_owner, "
            + "p.object_name, p.id, p.parent_id, p.object_node, p.cpu_cost, p.io_cost, time, "
            + "p.plan_hash_value, p.optimizer, p.object_type "
            + "FROM dba_hist_sql_plan p "
            + "WHERE p.dbid = :1 AND p.sql_id = :2 AND p.plan_hash_value =:3 "
            + "ORDER BY p.parent_id NULLS FIRST, p.position";
      } else if (use92) {
        sql = "SELECT p.cost, p.cardinality, p.bytes,  p.operation, p.options, p.object_owner, "
            + "p.object_name, p.id, p.parent_id, p.object_node, p.cpu_cost, p.io_cost, -1 time, "
            + "pu.plan_hash_value, p.optimizer, '' object_type, pu.snapId, pu.ending_interval_time "
            + "FROM perfstat.stats$sql_plan p, "
            + "(SELECT u.plan_hash_value, u.hash_value, u.snap_id snap_id, MAX(u.cost), s.snapId, s.ending_interval_time "
            + "FROM perfstat.stats$sql_plan_usage u, perfstat.stats$snapshot s "
            + "WHERE s.dbid = :1 AND s.instance_number = :2 AND "
            + "s.dbid = u.dbid AND s.instance_number = u.instance_number AND "
            + "s.snap_id = u.snap_id AND "
            + "u.hash_value = :3 AND "
            + "u.text_subset = :4 "
            + "GROUP BY u.dbid, u.instance_number, u.snap_id, u.hash_value, u.text_subset, u.plan_hash_value, s.snapId, s.ending_interval_time) pu "
            + "WHERE p.plan_hash_value = pu.plan_hash_value "
            + "ORDER BY p.plan_hash_value, p.parent_id NULLS FIRST, p.position";
      } else {
        sql = "SELECT p.cost, p.cardinality, p.bytes,  p.operation, p.options, p.object_owner, "
            + "p.object_name, p.id, p.parent_id, p.object_node, p.cpu_cost, p.io_cost, -1 time, "
            + "pu.plan_hash_value, p.optimizer, '' object_type, -1 snapId, null ending_interval_time "
            + "FROM perfstat.stats$sql_plan p, "
            + "(SELECT u.plan_hash_value, u.hash_value, cost "
            + "FROM perfstat.stats$sql_plan_usage u "
            + "WHERE u.hash_value = :1 AND "
            + "u.text_subset = :2 AND "
            + "rownum = 1) pu "
            + "WHERE p.plan_hash_value = pu.plan_hash_value "
            + "ORDER BY p.parent_id NULLS FIRST, p.position";
      }
      ppst = con.prepareStatement(sql);
      int bindNo = 1;
      // Feature-0 binds are :1 dbid, :2 sql_id, :3 plan hash value. The 9.2 binds are :1 dbid, :2
      // instance, :3 hash value, :4 text subset, and the older binds are :1 hash value, :2 text
      // subset.
      if (USE_ASH) {
        long databaseId = con.getDBID();
        ppst.setLong(bindNo++, databaseId);
        ppst.setString(bindNo++, sdb.getSqlId());
        ppst.setString(bindNo, sdb.getPlanHashValue());
      } else {
        if (use92) {
          long databaseId = con.getDBID();
          int instanceNumber = con.getInstanceNumber();
          ppst.setLong(bindNo++, databaseId);
          ppst.setInt(bindNo++, instanceNumber);
        }
        ppst.setString(bindNo++, sdb.getHashValue());
        // Without a stored text subset, the first 31 characters of the SQL text are bound instead.
        // A 50-character text is cut to characters 0 through 30, and shorter text is bound whole.
        if (sdb.getSqlTextSubset() != null && sdb.getSqlTextSubset().length() > 0) {
          ppst.setString(bindNo, sdb.getSqlTextSubset());
        } else if (sdb.getSqlText().length() > 31) {
          ppst.setString(bindNo, sdb.getSqlText().substring(0, 31));
        } else {
          ppst.setString(bindNo, sdb.getSqlText());
        }
      }
      rs = ppst.executeQuery();
      // plan steps indexed by their id
      ArrayList stepList = new ArrayList(32);
      LinkedList list = new LinkedList();
      while (rs.next()) {
        SqlPlanStepEntity step;
        String template = rs.getString(4); // operation
        int id = rs.getInt(8);// id
        // Steps with a non-zero id look up their parent by index. Rows come ordered by parent_id,
        // not id, so a parent can come after its child. Such children are queued and relinked
        // after the loop.
        if (id != 0) {
          int pid = rs.getInt(9);// pid
          SqlPlanStepEntity parent = (SqlPlanStepEntity) stepList.get(pid);
          step = new SqlPlanStepEntity(null, parent, id, template);
          if (parent == null) {
            list.add(new Object[] { new Integer(pid), step });
          }
        } else {
          // The first id-0 row becomes the root. Every id-0 row also overwrites sdb's plan hash
          // value, but an ExecutionPlan is created only while sdb has none.
          step = new SqlPlanStepEntity(null, id, template);
          if (root == null)
            root = step;
          long planHashValueLong = rs.getLong(14);
          String planHashValue = (new Long(planHashValueLong)).toString(); 
          sdb.setPlanHashValue(planHashValue); 
          if (sdb.getExecutionPlan() == null) {// if in the query we have more plan_hash_values we use the first
            ExecutionPlan plan = new ExecutionPlan(planHashValue);
            sdb.addExecutionPlan(plan);
            // Only the 9.2 query selects the snapshot id and end-of-interval time in columns 17
            // and 18.
            if (use92 && !USE_ASH) {
              plan.setSnapId(rs.getLong(17));
              plan.setPlanCaptureTime(rs.getTimestamp(18));
            }
          }
        }
        step.setOptions(rs.getString(5));
        long cost = rs.getLong(1);
        // JDBC getLong returns 0 for SQL NULL, so cost, CPU cost, I/O cost and time are set only
        // when positive, and missing values stay unset.
        if (cost > 0) {
          step.setCost(cost);
        }
        step.setCardinality(rs.getLong(2));
        step.setBytes(rs.getLong(3));
        step.setObjectOwner(rs.getString(6));
        step.setObjectName(rs.getString(7));
        step.setOptimizer(rs.getString(15));
        step.setObjectType(rs.getString(16));
        step.setObjectNode(rs.getString(10));
        long co = rs.getLong(11);// cpu cost
        if (co > 0)
          step.setCpuCost(co);
        co = rs.getLong(12);// IoCost
        if (co > 0)
          step.setIoCost(co);
        co = rs.getLong(13);// time
        if (co > 0)
          step.setTime(co);

        // Grows the list with nulls so each step sits at index id. For example, with size 2 and id
        // 5, nulls fill indexes 2 to 4 and the step goes at 5. A smaller id overwrites its slot.
        int len = stepList.size();
        if (id < len) {
          stepList.set(id, step);
        } else {
          while (len++ < id)
            stepList.add(null);
          stepList.add(step);
        }
      }// iterate through resultset
      // Once all rows are placed, each queued child gets its parent from stepList. A parent id
      // that never appeared still yields null.
      ListIterator it = list.listIterator();
      while (it.hasNext()) {
        Object ob[] = (Object[]) it.next();
        SqlPlanStepEntity st = (SqlPlanStepEntity) ob[1];
        st.setParent((SqlPlanStepEntity) stepList.get(((Integer) ob[0]).intValue()));
      }
      ExecutionPlan ep = sdb.getExecutionPlan();
      // Nothing is attached when no id-0 row was returned or no execution plan exists.
      if (ep != null && root != null) {
        ep.setExecutionPlanSteps(root);
        ep.setOptimizerMode(root.getOptimizer());
      }
    } finally {
      JDBCUtil.close(ppst, rs);
    }
  }

  /**
   * Loads plan hashes only when the 4 bit of eventType is set. For example, 6 & 4 = 4 loads them
   * and 3 & 4 = 0 skips them, and databases below 9.0 are skipped as well.
   */
  protected void initPlanHashList(SQLDetail sdb, EMConnection con, int eventType) throws Exception {
    if ((eventType & 4) > 0) {
      if (con.isVersionEqualOrHigher("9.0"))
        initPlanHashListFromStats(sdb, con);
    }
  }

}
