/*
 * Builds the SQL and PL/SQL text used to read performance history from Statspack tables
 * (stats$...) or repository views (dba_hist_...). Many of these statements are paired with
 * DbidQuerySignature objects that record bind positions, type code arrays and result column names.
 * getSupportedQueries is the entry point: it maps a version string onto one of five lazily built,
 * statically cached maps from keys such as OraInstance.system_statistics to signatures. Repository
 * statements that take a snapshot list are wrapped by _wrapStatementsInPLSQL in an anonymous block
 * that declares dbid, instance number and fifty snapshot ids before an OPEN ? FOR cursor. That is
 * why those signatures set a cursor parameter position.
 */
package oracle.sysman.emo.perf.ds.hist;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emo.perf.ds.QueryCriteria;
import oracle.sysman.emo.perf.ds.QuerySignature;
import oracle.sysman.emo.perf.hist.Condition;
import oracle.sysman.util.jdk.VersionUtil;

/**
 * Every member is static and the constructor is private, so the class is used only through its
 * static methods and constants.
 */
public class SnapshotSQLList
{
  /**
   * Result column positions, counted from 1, for the query built by getHistDBTargetsQuery. Its
   * select list runs dbid, instance_number, startup_time, host_name, db_name, snap_id,
   * instance_name, so these seven values must keep that order whenever either side changes.
   */
  protected static final int COLUMN_HISTDBTARGETS_DBID        = 1;
  protected static final int COLUMN_HISTDBTARGETS_INST_NUM    = 2;
  protected static final int COLUMN_HISTDBTARGETS_START_TIME  = 3;
  protected static final int COLUMN_HISTDBTARGETS_HOST_NAME   = 4;
  protected static final int COLUMN_HISTDBTARGETS_DB_NAME     = 5;
  protected static final int COLUMN_HISTDBTARGETS_SNAP_ID     = 6;
  protected static final int COLUMN_HISTDBTARGETS_INST_NAME   = 7;

  /**
   * Column positions for getAllSnapsOf9iTargetQuery, getSnapsOfTargetAfterQuery and
   * getAllSnapsOf10iTargetQuery, which all select the snapshot id, a time, snap_level and
   * startup_time first. The 10g query puts end_interval_time at position 2 and adds
   * begin_interval_time at position 5, which has no constant here.
   */
  static final int COLUMN_SNAPSOFTARGET_SNAPID           = 1;
  static final int COLUMN_SNAPSOFTARGET_TIMESTAMP        = 2;
  static final int COLUMN_SNAPSOFTARGET_SNAPLEVEL        = 3;
  static final int COLUMN_SNAPSOFTARGET_RESTART          = 4;

  /**
   * Bind positions for getSnapsOfTargetAfterQuery, whose placeholders appear in the order dbid,
   * instance_number, then the snap_time lower bound. getAllSnapsOf9iTargetQuery uses only the
   * first two.
   */
  static final int PARAM_SNAPSOFTARGET_DBID              = 1;
  static final int PARAM_SNAPSOFTARGET_INSTNUM           = 2;
  static final int PARAM_SNAPSOFTARGETAFTER_TIME         = 3;

  /**
   * Positions 2 to 5 of getObjectMappingCommand's select list. Position 1 there is object_id,
   * which has no constant of its own.
   */
  static final int OBJECTMAPPING_COLUMN_OWNER            = 2;
  static final int OBJECTMAPPING_COLUMN_NAME             = 3;
  static final int OBJECTMAPPING_COLUMN_SUBNAME          = 4;
  static final int OBJECTMAPPING_COLUMN_OBJTYPE          = 5;
  static final int OBJECTMAPPING_PARAM_NUMBER            = 1;

  // get the list of snapshot timestamps
  protected static String getSnapTimeQuery(String schemaPrefix)
  {
    // return just the timestamps from the list of snapshots stored in the
    // STATS$SNAPSHOT table
    return new StringBuffer()
           .append("select snap_time from ")
           .append(schemaPrefix)
           .append(".stats$snapshot")
           .toString();
  }

  // get the count of snapshots between a begin time and end time
  protected static String getSnapCountQuery(String schemaPrefix)
  {
    // count the snapshots between begin/end time in STATS$SNAPSHOT table
    return new StringBuffer()
           .append("select count(snap_id) ")
           .append("from ").append(schemaPrefix).append(".stats$snapshot ")
           .append("where snap_time > TO_DATE(?,'YYYY-MM-DD HH24:MI:SS') ")
           .append("and snap_time < TO_DATE(?,'YYYY-MM-DD HH24:MI:SS')")
           .toString();
  }

  // get the list of snapshot IDs
  protected static String getSnapIDQuery(String schemaPrefix)
  {
    // return just the Snapshot IDs from the list of snapshots stored in the
    // STATS$SNAPSHOT table
    return new StringBuffer()
           .append("select snap_id ")
           .append("from ").append(schemaPrefix).append(".stats$snapshot ")
           .append("where snap_time > TO_DATE(?,'YYYY-MM-DD HH24:MI:SS') ")
           .append("and snap_time < TO_DATE(?,'YYYY-MM-DD HH24:MI:SS')")
           .toString();
  }

  // get the list of snapshot timestamps and IDs
  protected static String getTimeStampAndSnapIDQuery(String schemaPrefix)
  {
    // return the timestamps and Snapshot IDs from the list of snapshots
    // stored in the STATS$SNAPSHOT table
    return new StringBuffer()
           .append("select snap_time, snap_id ")
           .append("from ").append(schemaPrefix).append(".stats$snapshot ")
           .append("where snap_time > TO_DATE(?,'YYYY-MM-DD HH24:MI:SS') ")
           .append("and snap_time < TO_DATE(?,'YYYY-MM-DD HH24:MI:SS')")
           .toString();
  }
  
  // get the list of database targets from stats$database_instance
  protected static String getHistDBTargetsQuery(String schemaPrefix)
  {
    // return the list of database targets that are stored in the
    // stats$database_instance table
    return new StringBuffer()
           .append("select dbid, instance_number, startup_time, ")
           .append("host_name, db_name, snap_id, instance_name ")
           .append("from ").append(schemaPrefix).append(".stats$database_instance ")
           .append("order by dbid, instance_number, startup_time")
           .toString();
  }

  /**
   * Lists every snapshot of one instance from stats$snapshot, oldest snap_time first, binding dbid
   * and then instance_number. Unlike the methods above, which always append a dot, a null or empty
   * schemaPrefix leaves the table unqualified. A prefix of abc gives FROM abc.stats$snapshot,
   * while an empty prefix gives FROM stats$snapshot.
   */
  static String getAllSnapsOf9iTargetQuery(String schemaPrefix)
  {
    // The buffer is seeded with the select list. The conditional builds the prefix plus its dot
    // only for a non-empty prefix, and yields an empty string otherwise.
    return new StringBuffer("SELECT snap_id, snap_time, snap_level, startup_time ")
      .append("FROM ")
      .append((schemaPrefix != null && schemaPrefix.length() > 0) ? (new StringBuffer().append(schemaPrefix).append(".").toString()) : "")
      .append("stats$snapshot ")
      .append("WHERE dbid = ? AND instance_number = ? ")
      .append("ORDER BY snap_time ASC")
      .toString();
  }

  /**
   * Uses the same columns and schema handling as getAllSnapsOf9iTargetQuery, plus a third bind on
   * snap_time. The comparison is strict, so a snapshot taken exactly at the bound time is not
   * returned. The value is compared directly, without the TO_DATE string conversion used by the
   * count and id queries.
   */
  static String getSnapsOfTargetAfterQuery(String schemaPrefix)
  {
    return new StringBuffer()
           .append("SELECT snap_id, snap_time, snap_level, startup_time ")
           .append("FROM ")
           .append((schemaPrefix != null && schemaPrefix.length() > 0) ? (new StringBuffer().append(schemaPrefix).append(".").toString()) : "")
           .append("stats$snapshot ")
           .append("WHERE dbid = ? AND instance_number = ? ")
           .append("AND snap_time > ? ")
           .append("ORDER BY snap_time ASC")
           .toString();
  }

  /**
   * Repository form of the snapshot list. It always reads dba_hist_snapshot unqualified and takes
   * no schema argument. end_interval_time fills the slot where the Statspack queries return
   * snap_time and drives the ordering, so position 2 holds the end of each interval. The binds are
   * dbid then instance_number, the same positions as PARAM_SNAPSOFTARGET_DBID and
   * PARAM_SNAPSOFTARGET_INSTNUM.
   */
  static String getAllSnapsOf10iTargetQuery()
  {
    return new StringBuffer("SELECT snap_id, end_interval_time, snap_level, startup_time, begin_interval_time ")
      .append("FROM dba_hist_snapshot ")
      .append("WHERE dbid = ? AND instance_number = ? ")
      .append("ORDER BY end_interval_time ASC")
      .toString();
  }

  // query to retrieve datafile and tempfile mappings for a 10g database
  static String getFileMappingCommand(String inListClause)
  {
    // Merges datafile and tempfile rows with UNION ALL, which keeps duplicates, then filters on
    // the single dbid bind. inListClause is pasted verbatim right after IN, so it must carry its
    // own parentheses, for example (?,?,?) or (4,7). Any ? it contains is numbered after the dbid
    // bind, starting at 2.
    return new StringBuffer()
      .append("SELECT file#, filename, tsname ")
      .append("FROM (SELECT dbid, file#, filename, tsname ")
      .append("FROM dba_hist_datafile ")
      .append("UNION ALL ")
      .append("SELECT dbid, file#, filename, tsname ")
      .append("FROM dba_hist_tempfile) ")
      .append("WHERE dbid = ? ")
      .append("AND file# IN ")
      .append(inListClause)
      .toString();
  }

  /**
   * Looks up dba_objects rows for a set of object ids. As with getFileMappingCommand, the caller
   * supplies the whole IN list text, parentheses included. This statement has no other bind, so
   * any ? in that text starts at position 1.
   */
  static String getObjectMappingCommand(String inListClause)
  {
    return new StringBuffer()
      .append("SELECT object_id, owner, object_name, subobject_name, object_type ")
      .append("FROM dba_objects ")
      .append("WHERE object_id IN ")
      .append(inListClause)
      .toString();
  }

  // statistic names queried from the Statspack sysstat table
  private static String _STATISTIC_LIST =
    (new StringBuffer())
      .append("'CPU used when call started', ")
      .append("'redo size', ")
      .append("'db block changes', ")
      .append("'consistent changes', ")
      .append("'session logical reads', ")
      .append("'physical reads', ")
      .append("'physical writes', ")
      .append("'user calls', ")
      .append("'parse count (total)', ")
      .append("'parse count (hard)', ")
      .append("'parse time elapsed', ")
      .append("'parse time cpu', ")
      .append("'user commits', ")
      .append("'user rollbacks', ")
      .append("'execute count', ")
      .append("'sql execute elapsed time', ")
      .append("'sql execute cpu time', ")
      .append("'sorts (memory)', ")
      .append("'sorts (disk)', ")
      .append("'logons cumulative', ")
      .append("'opened cursors cumulative', ")
      .append("'DB time', ")
      .append("'DB cpu', ")
      .append("'workarea executions - optimal', ")
      .append("'workarea executions - onepass', ")
      .append("'workarea executions - multipass', ")
      .append("'session cursor cache hits', ")
      .append("'global cache cr blocks received', ")
      .append("'global cache cr block receive time', ")
      .append("'global cache current blocks received', ")
      .append("'global cache current block receive time', ")
      .append("'global cache gets', ")
      .append("'global cache get time'")
      .toString();

  // statistic ids queried from the workload repository sysstat table
  private static String _STATISTICS_HASH_LIST =
    (new StringBuffer())
      .append("1236385760, ")
      .append("1013732586, ")
      .append("927549105, ")
      .append("1569155087, ")
      .append("2121639239, ")
      .append("1414624505, ")
      .append("3331047212, ")
      .append("3678609077, ")
      .append("3211650785, ")
      .append("798730793, ")
      .append("3804491469, ")
      .append("206905303, ")
      .append("1431595225, ")
      .append("63887964, ")
      .append("143509059, ")
      .append("2453370665, ")
      .append("2091983730, ")
      .append("2533123502, ")
      .append("1431595225, ")
      .append("2821698184, ")
      .append("3649082374, ")
      .append("2666645286, ")
      .append("85052502, ")
      .append("582481098, ")
      .append("3671147913, ")
      .append("2882015696, ")
      .append("3143187968, ")
      .append(" 572264820, ")
      .append("3649082374, ")
      .append("2263124246, ")
      .append("916801489, ")
      .append("3876379665, ")
      .append("1190468109")
      .toString();

  // statement to get the SP system statistics
  public static String getSPSysstatCommand()
  {
    // Reads name and value per snapshot from stats$sysstat, keeping only the names in
    // _STATISTIC_LIST. The binds are dbid, instance_number and an inclusive snap_id range: BETWEEN
    // includes both ends, so snapshots 10 to 12 return rows for 10, 11 and 12. The table name
    // carries no schema token, unlike the wait-event commands below.
    return new StringBuffer()
             .append("SELECT snap_id, name, value ")
             .append("FROM stats$sysstat ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id BETWEEN ? AND ? ")
             .append("AND name IN (").append(_STATISTIC_LIST).append(')')
             .toString();
  }

  // signature for the sysstat command
  public static QuerySignature getSPSysstatSignature()
  {
    // The first short array has four entries, matching the four placeholders in order. The second
    // has three entries, matching the three names and the three selected columns, and all three
    // must stay aligned when the select list is edited. The two ints passed first are 1 and 2, the
    // positions of dbid and instance_number.
    return new DbidQuerySignature(getSPSysstatCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{12, 33, 9},
                                  new String[]{"snap_id", "statistic_name", "value"});
  }


  // statement to get the SP based wait events
  public static String getSPWaitEventsCommand()
  {
    // Statspack wait events per snapshot, reporting time_waited_micro divided by 1000000, so
    // 2500000 comes back as 2.5. The $$schema token sits directly before stats$system_event with
    // no dot. Whatever text replaces it must therefore end with a dot when a schema is wanted; abc
    // alone would produce abcstats$system_event.
    return new StringBuffer()
             .append("SELECT snap_id, event, ")
             .append("total_waits, total_timeouts, time_waited_micro/1000000 ")
             .append("FROM ").append("$$schema").append("stats$system_event ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id BETWEEN ? AND ?")
             .toString();
  }

  // signature for the system_wait_events statement in SP
  public static QuerySignature getSPWaitEventsSignature()
  {
    // Five result codes line up with the five names and the five selected columns. The four
    // parameter codes match the dbid, instance and two snap_id binds.
    return new DbidQuerySignature(getSPWaitEventsCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{12, 34, 9, 9, 9},
                                  new String[]{"snap_id", "wait event", "total_waits",
                                               "total_timeouts", "time_waited"});
  }

  // wait events for 8.1.7 Statspack, where time_waited is in centiseconds
  public static String getSP817WaitEventsCommand()
  {
    // Differs from getSPWaitEventsCommand only in the time column, which is time_waited divided by
    // 100: a stored 250 comes back as 2.5, the same figure the micro version gives for 2500000.
    return new StringBuffer()
             .append("SELECT snap_id, event, ")
             .append("total_waits, total_timeouts, time_waited/100 ")
             .append("FROM ")
             .append("$$schema").append("stats$system_event ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id BETWEEN ? AND ?")
             .toString();
  }

  /**
   * Has the same layout as getSPWaitEventsSignature, so both wait-event commands produce rows with
   * identical columns, names and bind order.
   */
  public static QuerySignature getSP817WaitEventsSignature()
  {
    return new DbidQuerySignature(getSP817WaitEventsCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{12, 34, 9, 9, 9},
                                  new String[]{"snap_id", "wait event", "total_waits",
                                               "total_timeouts", "time_waited"});
  }

  /**
   * Pivots six statistics into one row per snapshot. Each SUM(DECODE(...)) adds value only where
   * the id column equals that literal, and 0 otherwise. For snapshot 7 with rows (572264820, 120)
   * and (1236385760, 40), the row is 7, 120, 0, 0, 0, 0, 40. connColumn names the id column and is
   * pasted unquoted: statistic_hash for s_Beta2Queries, stat_id for the later maps.
   */
  public static String getWRThroughputStatisticsCommand( String connColumn )
  {
    // BETWEEN v_0 AND v_49 narrows the rows to the range from the first to the last bound id.
    // HAVING then keeps only groups whose snap_id is one of the fifty values. The range covers the
    // whole list only when v_0 holds the lowest id and v_49 the highest. All fifty variables need
    // a bound value, and repeating an id in the list is harmless.
    return _wrapStatementsInPLSQL
      (
        _DBID_SNAPLIST_DECLARATIONS,
        new StringBuffer()
          .append("OPEN ? FOR ")
          .append("SELECT snap_id, ")
          .append("SUM(DECODE(").append(connColumn).append(",  572264820, value, 0)) cpu_when_call_started, ")
          .append("SUM(DECODE(").append(connColumn).append(",  582481098, value, 0)) user_commits, ")
          .append("SUM(DECODE(").append(connColumn).append(", 3671147913, value, 0)) user_rollbacks, ")
          .append("SUM(DECODE(").append(connColumn).append(", 2666645286, value, 0)) logons_cumulative, ")
          .append("SUM(DECODE(").append(connColumn).append(", 2263124246, value, 0)) physical_reads, ")
          .append("SUM(DECODE(").append(connColumn).append(", 1236385760, value, 0)) redo_size ")
          .append("FROM dba_hist_sysstat ")
          .append("WHERE dbid = v_dbid AND instance_number = v_instance_number ")
          .append("AND snap_id BETWEEN v_0 AND v_49 ")
          .append("AND ").append(connColumn).append(" IN ")
          .append("(572264820, 582481098, 3671147913, 2666645286, 2263124246, 1236385760) ")
          .append("GROUP BY snap_id ")
          .append("HAVING snap_id IN ")
          .append("(v_0,v_1,v_2,v_3,v_4,v_5,v_6,v_7,v_8,v_9,")
          .append("v_10,v_11,v_12,v_13,v_14,v_15,v_16,v_17,v_18,v_19,")
          .append("v_20,v_21,v_22,v_23,v_24,v_25,v_26,v_27,v_28,v_29,")
          .append("v_30,v_31,v_32,v_33,v_34,v_35,v_36,v_37,v_38,v_39,")
          .append("v_40,v_41,v_42,v_43,v_44,v_45,v_46,v_47,v_48,v_49) ")
          .append("ORDER BY snap_id; ")
          .toString()
      );
  }

  /**
   * Joins dba_hist_stat_name to a filtered dba_hist_sysstat on stat_id to turn the ids in
   * _STATISTICS_HASH_LIST into stat_name. An id with no name row drops out of the inner join.
   * $$snapshots sits inside IN( ), so it stands for a comma separated id list that comes after the
   * dbid and instance binds.
   */
  public static String getWRSysstatCommand()
  {
    return new StringBuffer()
             .append("SELECT b.snap_id, a.stat_name, b.value ")
             .append("FROM dba_hist_stat_name a, ")
             .append("(SELECT snap_id, stat_id, value ")
             .append("FROM dba_hist_sysstat ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id IN( $$snapshots ) ")
             .append("AND stat_id IN ( ").append(_STATISTICS_HASH_LIST)
               .append(" )) b ")
             .append("WHERE a.stat_id = b.stat_id ")
             .append("ORDER BY snap_id")
             .toString();
  }

  public static String getBeta2SysstatCommand()
  {
    return new StringBuffer()
             .append("SELECT b.snap_id, a.statistic_name, b.value ")
             .append("FROM dba_hist_stat_name a, ")
             .append("(SELECT snap_id, statistic_hash, value ")
             .append("FROM sys.wrh$_sysstat ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id IN( $$snapshots ) ")
             .append("AND statistic_hash IN ( ").append(_STATISTICS_HASH_LIST)
               .append(" )) b ")
             .append("WHERE a.statistic_hash = b.statistic_hash ")
             .append("ORDER BY snap_id")
             .toString();
  }

  /**
   * Passes _SNAP_ID_START_PARAM, which is 3, as the bind position where the $$snapshots list
   * begins, right after dbid and instance_number.
   */
  public static QuerySignature getBeta2SysstatSignature()
  {
    return new DbidQuerySignature(getBeta2SysstatCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  _SNAP_ID_START_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{12, 33, 9},
                                  new String[]{"snap_id", "statistic_name", "value"});
  }

  /**
   * Matches getBeta2SysstatSignature field for field; only the command text differs, so any change
   * to one result layout belongs in both.
   */
  public static QuerySignature getWRSysstatSignature()
  {
    return new DbidQuerySignature(getWRSysstatCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  _SNAP_ID_START_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{12, 33, 9},
                                  new String[]{"snap_id", "statistic_name", "value"});
  }

  /**
   * Totals waits, timeouts and waited time per snapshot and wait class over the fifty snapshot
   * variables. The time sum is divided by 1000000, so two events in one class and snapshot with
   * 3000000 and 1500000 give 4.5. connColumn names the class column, either class or wait_class.
   * It is used in both the select list and the GROUP BY, so the two stay in step.
   */
  public static String getWRWaitClassSummaryCommand( final String connColumn )
  {
    return _wrapStatementsInPLSQL
      (
        _DBID_SNAPLIST_DECLARATIONS,
        new StringBuffer()
          .append("OPEN ? FOR ")
          .append("SELECT snap_id, ").append(connColumn).append(", ")
          .append("SUM(total_waits), SUM(total_timeouts), SUM(time_waited_micro)/1000000 ")
          .append("FROM dba_hist_system_event ")
          .append("WHERE dbid = v_dbid AND instance_number = v_instance_number ")
          .append("AND snap_id IN ")
          .append("(v_0,v_1,v_2,v_3,v_4,v_5,v_6,v_7,v_8,v_9,")
          .append("v_10,v_11,v_12,v_13,v_14,v_15,v_16,v_17,v_18,v_19,")
          .append("v_20,v_21,v_22,v_23,v_24,v_25,v_26,v_27,v_28,v_29,")
          .append("v_30,v_31,v_32,v_33,v_34,v_35,v_36,v_37,v_38,v_39,")
          .append("v_40,v_41,v_42,v_43,v_44,v_45,v_46,v_47,v_48,v_49) ")
          .append("GROUP BY snap_id, ").append(connColumn).append(' ')
          .append("ORDER BY snap_id; ")
          .toString()
      );
  }

  /**
   * Lists each wait event of one class per snapshot. Its declarations add v_wait_class between the
   * instance number and the snapshot list. The binds therefore run dbid 1, instance 2, class 3,
   * snapshots 4 to 53 and the cursor at 54. That is why its signature shifts both the snapshot
   * start and the cursor position by one.
   */
  public static String getWRWaitEventsByClassCommand( final String connColumn )
  {
    return _wrapStatementsInPLSQL
      (
        _DBID_WAITCLASS_SNAPLIST_DECLARATIONS,
        new StringBuffer()
          .append("OPEN ? FOR ")
          .append("SELECT snap_id, event_name, ")
          .append("total_waits, total_timeouts, time_waited_micro/1000000 ")
          .append("FROM dba_hist_system_event ")
          .append("WHERE dbid = v_dbid AND instance_number = v_instance_number ")
          .append("AND ").append(connColumn).append(" = v_wait_class ")
          .append("AND snap_id IN ")
          .append("(v_0,v_1,v_2,v_3,v_4,v_5,v_6,v_7,v_8,v_9,")
          .append("v_10,v_11,v_12,v_13,v_14,v_15,v_16,v_17,v_18,v_19,")
          .append("v_20,v_21,v_22,v_23,v_24,v_25,v_26,v_27,v_28,v_29,")
          .append("v_30,v_31,v_32,v_33,v_34,v_35,v_36,v_37,v_38,v_39,")
          .append("v_40,v_41,v_42,v_43,v_44,v_45,v_46,v_47,v_48,v_49) ")
          .append("ORDER BY snap_id; ")
          .toString()
      );
  }

  /**
   * Plain SQL form of the events-by-class list, filtering with class LIKE ?. The bound value may
   * therefore use % or _ patterns; for example, User% matches every class starting with User. The
   * class bind comes before the $$snapshots list.
   */
  public static String getBeta2WaitEventsByClassCommand()
  {
    return new StringBuffer()
             .append("SELECT snap_id, event_name, ")
             .append("total_waits, total_timeouts, time_waited_micro/1000000 ")
             .append("FROM dba_hist_system_event ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND class LIKE ? ")
             .append("AND snap_id IN (").append("$$snapshots").append(") ")
             .append("ORDER BY snap_id")
             .toString();
  }

  /**
   * The offset here evaluates to 4, because dbid, instance_number and the class pattern take binds
   * 1 to 3. The five result codes match the five selected columns.
   */
  public static QuerySignature getBeta2WaitEventsByClassSignature()
  {
    // the wait class parameter precedes the snapshot list
    return new DbidQuerySignature(getBeta2WaitEventsByClassCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  _SNAP_ID_START_PARAM + 1,
                                  new short[]{0, 0, 33, 12, 12},
                                  new short[]{12, 34, 9, 9, 9},
                                  new String[]{"snap_id", "wait event", "total_waits",
                                               "total_timeouts", "time_waited"});
  }

  /**
   * Always built with wait_class as the class column, so it fits the maps that use stat_id naming.
   * The snapshot list starts at bind 4, as in the plain SQL variant.
   */
  public static QuerySignature getWRWaitEventsByClassSignature()
  {
    DbidQuerySignature signature = new DbidQuerySignature(getWRWaitEventsByClassCommand("wait_class"),
                                                          _DBID_PARAM,
                                                          _INSTANCE_NUM_PARAM,
                                                          _SNAP_ID_START_PARAM + 1,
                                                          new short[]{0, 0, 33, 12, 12},
                                                          new short[]{12, 34, 9, 9, 9},
                                                          new String[]{"snap_id", "wait event", "total_waits",
                                                                       "total_timeouts", "time_waited"});

    // the wait class declaration shifts the cursor parameter by one
    signature.setCursorParamPos(_CURSOR_PARAM + 1);

    return signature;
  }

  /**
   * Rolls active session history for a snapshot range into one row per class, session, SQL,
   * module, action and object combination. The inner DECODE marks rows with wait_time 0 as W and
   * the rest as C. The outer DECODE then reports W rows under the event's wait_class and C rows as
   * CPU Used. Three matching samples become one row with samples 3 and the latest sample_time, and
   * time_waited is summed and then divided by 1000000.
   */
  public static String getWRWaitFreqByClassOverviewCommand( )
  {
    // Every row, CPU rows included, must join dba_hist_event_name on event_id and dbid and pass
    // the Idle filter. Samples whose event has no name row, or whose class is Idle, are therefore
    // left out. Grouping on oncpu as well as the class keeps CPU and waiting samples apart.
    return "SELECT MAX(dat.sample_time) sample_time, " +
             "DECODE(dat.oncpu, 'W', evt.wait_class, 'CPU Used') wait_class, " +
             "dat.session_id, dat.session_serial#, " +
             "dat.client_id, " +
             "dat.sql_id, " +
             "dat.service_hash, dat.module, dat.action, " +
             "dat.current_obj#, dat.current_file#, " +
             "MAX(dat.user_id) user_id, " +
             "MAX(dat.program) program, " +
             "COUNT(*) samples, " +
             "SUM(dat.time_waited)/1000000 time_waited, " +
             "dat.sql_opcode " +
             "FROM dba_hist_event_name evt, " +
             "(SELECT dbid, DECODE(wait_time, 0, 'W', 'C') oncpu, " +
             "event_id, " +
             "sample_time, " +
             "session_id, session_serial#, " +
             "client_id, " +
             "sql_id, " +
             "service_hash, module, action, " +
             "current_obj#, current_file#, " +
             "user_id, " +
             "program, " +
             "time_waited, " +
             "sql_opcode " +
             "FROM dba_hist_active_sess_history " +
             "WHERE dbid = ? AND instance_number = ? " +
             "AND snap_id BETWEEN ? AND ?) dat " +
             "WHERE dat.event_id = evt.event_id " +
             "AND dat.dbid = evt.dbid " +
             "AND evt.wait_class != 'Idle' " +
             "GROUP BY dat.oncpu, wait_class, " +
             "dat.session_id, dat.session_serial#, " +
             "dat.client_id, " +
             "dat.sql_id, " +
             "dat.service_hash, dat.module, dat.action, " +
             "dat.current_obj#, dat.current_file#, " +
             "dat.sql_opcode " +
             "ORDER BY sample_time, wait_class";
  }

  /**
   * The form used from 10.2 on. It reads wait_class straight from dba_hist_active_sess_history
   * with no join and no Idle filter, and NVL reports a null class as CPU Used. Its select list
   * matches getWRWaitFreqByClassOverviewCommand column for column, so both signatures can share
   * one result layout.
   */
  public static String getWR10gR2WaitFreqByClassOverviewCommand()
  {
    // ORDER BY uses the output names, so rows sort by the latest sample_time of each group and
    // then by the reported class.
    return "SELECT MAX(dat.sample_time) sample_time, " +
             "nvl(dat.wait_class, 'CPU Used') wait_class, " +
             "dat.session_id, dat.session_serial#, " +
             "dat.client_id, " +
             "dat.sql_id, " +
             "dat.service_hash, dat.module, dat.action, " +
             "dat.current_obj#, dat.current_file#, " +
             "MAX(dat.user_id) user_id, " +
             "MAX(dat.program) program, " +
             "COUNT(*) samples, " +
             "SUM(dat.time_waited)/1000000 time_waited, " +
             "dat.sql_opcode " +
             "FROM dba_hist_active_sess_history dat " +
             "WHERE dbid = ? AND instance_number = ? " +
             "AND snap_id BETWEEN ? AND ? " +
             "GROUP BY dat.wait_class, " +
             "dat.session_id, dat.session_serial#, " +
             "dat.client_id, " +
             "dat.sql_id, " +
             "dat.service_hash, dat.module, dat.action, " +
             "dat.current_obj#, dat.current_file#, " +
             "dat.sql_opcode " +
             "ORDER BY sample_time, wait_class";
  }

  /**
   * Per-event detail for one wait class. The inner query keeps only rows with wait_time 0 and
   * groups by event, sample time and session attributes to count samples and sum time_waited. The
   * outer query names each event from v$event_name and keeps the class given by the fifth bind.
   * The binds run dbid, instance, first snap_id, last snap_id, class.
   */
  public static String getWRWaitFreqByClassCommand()
  {
    // The division by 1000000 happens after grouping, so two samples of 750000 each report one row
    // with samples 2 and 1.5.
    return new StringBuffer()
             .append("SELECT dat.sample_time, evt.name, ")
             .append("dat.session_id, dat.session_serial#, ")
             .append("dat.client_id, ")
             .append("dat.sql_id, ")
             .append("dat.service_hash, dat.module, dat.action, ")
             .append("dat.p1, dat.p2, dat.p3, ")
             .append("dat.current_obj#, dat.current_file#, ")
             .append("dat.user_id, ")
             .append("dat.program, ")
             .append("dat.samples, dat.time_waited/1000000, dat.sql_opcode ")
             .append("FROM v$event_name evt, ")
             .append("(SELECT event_id, sample_time, ")
             .append("session_id, session_serial#, ")
             .append("client_id, ")
             .append("sql_id, ")
             .append("service_hash, module, action, ")
             .append("p1, p2, p3, ")
             .append("current_obj#, current_file#, ")
             .append("MAX(user_id) user_id, ")
             .append("MAX(program) program, ")
             .append("COUNT(*) samples, ")
             .append("SUM(time_waited) time_waited, ")
             .append("sql_opcode ")
             .append("FROM dba_hist_active_sess_history ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id BETWEEN ? AND ? ")
             .append("AND wait_time = 0 ")
             .append("GROUP BY event_id, sample_time, ")
             .append("session_id, session_serial#, ")
             .append("client_id, ")
             .append("sql_id, ")
             .append("service_hash, module, action, ")
             .append("p1, p2, p3, ")
             .append("current_obj#, current_file#, ")
             .append("sql_opcode) dat ")
             .append("WHERE dat.event_id = evt.event_id ")
             .append("AND evt.wait_class = ? ")
             .append("ORDER BY dat.sample_time")
             .toString();
  }

  /**
   * CPU counterpart of getWRWaitFreqByClassCommand. The inner query keeps rows with a non-zero
   * wait_time, labels them CPU Used and groups them the same way, giving the same nineteen
   * columns. The predicate 'CPU Used' = ? keeps five binds in the same order, so the class query's
   * bindings can be reused. It returns no rows unless the fifth value is exactly CPU Used.
   */
  public static String getWRWaitFreqByCPUCommand()
  {
    return new StringBuffer()
             .append("SELECT dat.sample_time, dat.name, ")
             .append("dat.session_id, dat.session_serial#, ")
             .append("dat.client_id, ")
             .append("dat.sql_id, ")
             .append("dat.service_hash, dat.module, dat.action, ")
             .append("dat.p1, dat.p2, dat.p3, ")
             .append("dat.current_obj#, dat.current_file#, ")
             .append("dat.user_id, ")
             .append("dat.program, ")
             .append("dat.samples, dat.time_waited/1000000, dat.sql_opcode ")
             .append("FROM (SELECT 'CPU Used' name, sample_time, ")
             .append("session_id, session_serial#, ")
             .append("client_id, ")
             .append("sql_id, ")
             .append("service_hash, module, action, ")
             .append("p1, p2, p3, ")
             .append("current_obj#, current_file#, ")
             .append("MAX(user_id) user_id, ")
             .append("MAX(program) program, ")
             .append("COUNT(*) samples, ")
             .append("SUM(time_waited) time_waited, ")
             .append("sql_opcode ")
             .append("FROM dba_hist_active_sess_history ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id BETWEEN ? AND ? ")
             .append("AND wait_time <> 0 ")
             .append("AND 'CPU Used' = ? ")
             .append("GROUP BY sample_time, ")
             .append("session_id, session_serial#, ")
             .append("client_id, ")
             .append("sql_id, ")
             .append("service_hash, module, action, ")
             .append("p1, p2, p3, ")
             .append("current_obj#, current_file#, ")
             .append("sql_opcode) dat ")
             .append("ORDER BY dat.sample_time")
             .toString();
  }

  /**
   * Plain SQL variant of getWRWaitFreqByClassCommand. It groups and joins on event_hash, filters
   * on evt.class and selects no sql_opcode, so its rows have eighteen columns instead of nineteen.
   */
  public static String getBeta2WaitFreqByClassCommand()
  {
    return new StringBuffer()
             .append("SELECT dat.sample_time, evt.name, ")
             .append("dat.session_id, dat.session_serial#, ")
             .append("dat.client_id, ")
             .append("dat.sql_id, ")
             .append("dat.service_hash, dat.module, dat.action, ")
             .append("dat.p1, dat.p2, dat.p3, ")
             .append("dat.current_obj#, dat.current_file#, ")
             .append("dat.user_id, ")
             .append("dat.program, ")
             .append("dat.samples, dat.time_waited/1000000 ")
             .append("FROM v$event_name evt, ")
             .append("(SELECT event_hash, sample_time, ")
             .append("session_id, session_serial#, ")
             .append("client_id, ")
             .append("sql_id, ")
             .append("service_hash, module, action, ")
             .append("p1, p2, p3, ")
             .append("current_obj#, current_file#, ")
             .append("MAX(user_id) user_id, ")
             .append("MAX(program) program, ")
             .append("COUNT(*) samples, ")
             .append("SUM(time_waited) time_waited ")
             .append("FROM dba_hist_active_sess_history ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id BETWEEN ? AND ? ")
             .append("AND wait_time = 0 ")
             .append("GROUP BY event_hash, sample_time, ")
             .append("session_id, session_serial#, ")
             .append("client_id, ")
             .append("sql_id, ")
             .append("service_hash, module, action, ")
             .append("p1, p2, p3, ")
             .append("current_obj#, current_file#) dat ")
             .append("WHERE dat.event_hash = evt.event_hash ")
             .append("AND evt.class = ? ")
             .append("ORDER BY dat.sample_time")
             .toString();
  }

  /**
   * Eighteen result codes and names follow the eighteen columns of getBeta2WaitFreqByClassCommand.
   * The five parameter codes cover dbid, instance, the snap_id range and the class.
   */
  public static QuerySignature getBeta2WaitFreqByClassSignature()
  {
    DbidQuerySignature signature = new DbidQuerySignature(getBeta2WaitFreqByClassCommand(),
                                                          _DBID_PARAM,
                                                          _INSTANCE_NUM_PARAM,
                                                          new short[]{0, 0, 12, 12, 33},
                                                          new short[]{68, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      9, 17},
                                                          new String[]{"sample_time", "wait event",
                                                                       "session id", "session serial#",
                                                                       "client", "sql_id",
                                                                       "service", "module",
                                                                       "action", "p1", "p2", "p3",
                                                                       "current_obj#", "current_file#",
                                                                       "user_id", "program",
                                                                       "samples", "wait_time"});

    // CPU time is not a wait class, so it is queried separately
    signature.addOverride
   (
      new Condition()
      {
        // Decides when the CPU command is used: true only when criteria is a QueryCriteria whose
        // string at index 0 equals CPU Used exactly, with case significant.
        public boolean holds(Object criteria)
        {
          boolean result = false;

          // The instanceof test guards the cast, so a null or foreign criteria object leaves the
          // result false instead of throwing ClassCastException.
          if (criteria instanceof QueryCriteria)
          {
            // equals is called on the literal, so a null string at index 0 does not throw; it
            // simply fails to match.
            result = "CPU Used".equals(((QueryCriteria)criteria).getString(0));
          }

          return result;
        }
      },
      SnapshotSQLList.getWRWaitFreqByCPUCommand()
    );

    // Returns the signature with its CPU override attached. That command takes the same five binds
    // in the same order as the class query.
    return signature;
  }

  /**
   * Signature for the pre-10.2 overview. Sixteen codes and sixteen names line up with the sixteen
   * columns of getWRWaitFreqByClassOverviewCommand, and the four parameter codes match its dbid,
   * instance and snap_id range binds.
   */
  public static QuerySignature getWRWaitFreqByClassOverviewSignature()
  {
    return new DbidQuerySignature(getWRWaitFreqByClassOverviewCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{68, 33,
                                              33, 33,
                                              33, 33,
                                              33, 33,
                                              33, 33,
                                              33, 33,
                                              33, 9,
                                              17, 33},
                                  new String[]{"sample_time", "wait class",
                                               "session id", "session serial#",
                                               "client", "sql_id",
                                               "service", "module",
                                               "action", "current_obj#", "current_file#",
                                               "user_id", "program",
                                               "samples", "wait_time",
                                               "sql_opcode"});
  }

  /**
   * Uses the same arrays as getWRWaitFreqByClassOverviewSignature and differs only in the command.
   * A change to the overview column layout must therefore be made in both methods.
   */
  public static QuerySignature getWR10gR2WaitFreqByClassOverviewSignature()
  {
    return new DbidQuerySignature(getWR10gR2WaitFreqByClassOverviewCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{68, 33,
                                              33, 33,
                                              33, 33,
                                              33, 33,
                                              33, 33,
                                              33, 33,
                                              33, 9,
                                              17, 33},
                                  new String[]{"sample_time", "wait class",
                                               "session id", "session serial#",
                                               "client", "sql_id",
                                               "service", "module",
                                               "action", "current_obj#", "current_file#",
                                               "user_id", "program",
                                               "samples", "wait_time",
                                               "sql_opcode"});
  }

  /**
   * Nineteen codes and names for the nineteen columns of getWRWaitFreqByClassCommand. The fifth
   * parameter code covers the wait class bind.
   */
  public static QuerySignature getWRWaitFreqByClassSignature()
  {
    DbidQuerySignature signature = new DbidQuerySignature(getWRWaitFreqByClassCommand(),
                                                          _DBID_PARAM,
                                                          _INSTANCE_NUM_PARAM,
                                                          new short[]{0, 0, 12, 12, 33},
                                                          new short[]{68, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      33, 33,
                                                                      9, 17,
                                                                      33},
                                                          new String[]{"sample_time", "wait event",
                                                                       "session id", "session serial#",
                                                                       "client", "sql_id",
                                                                       "service", "module",
                                                                       "action", "p1", "p2", "p3",
                                                                       "current_obj#", "current_file#",
                                                                       "user_id", "program",
                                                                       "samples", "wait_time",
                                                                       "sql_opcode"});

    // CPU time is not a wait class, so it is queried separately
    signature.addOverride
   (
      new Condition()
      {
        // Applies the same test as in getBeta2WaitFreqByClassSignature: true only for a
        // QueryCriteria whose index 0 string is exactly CPU Used.
        public boolean holds(Object criteria)
        {
          boolean result = false;

          if (criteria instanceof QueryCriteria)
          {
            result = "CPU Used".equals(((QueryCriteria)criteria).getString(0));
          }

          return result;
        }
      },
      getWRWaitFreqByCPUCommand()
    );

    return signature;
  }

  /**
   * Reads the average of each metric at each end_time from dba_hist_sysmetric_summary over an
   * inclusive snap_id range. Rows come back in time order, with several metric rows per end_time.
   */
  public static String getWRSystemMetricsCommand()
  {
    return new StringBuffer()
             .append("SELECT end_time, metric_name, average ")
             .append("FROM dba_hist_sysmetric_summary ")
             .append("WHERE dbid = ? AND instance_number = ? ")
             .append("AND snap_id BETWEEN ? AND ? ")
             .append("ORDER BY end_time")
             .toString();
  }

  /**
   * Three result codes and names for time, metric_name and value, in the order they are selected;
   * the four parameter codes match dbid, instance and the snap_id range.
   */
  public static QuerySignature getWRSystemMetricsSignature()
  {
    return new DbidQuerySignature(getWRSystemMetricsCommand(),
                                  _DBID_PARAM,
                                  _INSTANCE_NUM_PARAM,
                                  new short[]{0, 0, 12, 12},
                                  new short[]{68, 33, 17},
                                  new String[]{"time", "metric_name", "value"});
  }

  /**
   * Wraps a time-selector command in a signature whose results are snap_id plus three figures and
   * whose snapshot list starts at bind 3. getSupportedQueries passes it only Statspack commands
   * from getSPTimeSelectorCommand. The repository maps build equivalent signatures inline so they
   * can also set a cursor position.
   */
  public static QuerySignature getTimeSelectorSignature( final String command )
  {
    return new DbidQuerySignature( command,
                                   _DBID_PARAM,
                                   _INSTANCE_NUM_PARAM,
                                   _SNAP_ID_START_PARAM,
                                   new short[] { 0, 0, 12, 12 },
                                   new short[] { 12, 17, 17, 17 },
                                   new String[]{
                                     "snap_id",
                                     "User I/O",
                                     "DB Time",
                                     "CPU Time" }
                                 );
  }

  /**
   * Joins three figures per snapshot. io_time sums time_waited_micro for the User I/O class over
   * the fifty snapshot variables and divides by 1000000. db and cpu read two
   * dba_hist_sys_time_model stat_ids, also divided by 1000000. Only io_time is filtered by
   * snapshot, dbid and instance, so the joins on snap_id, dbid and instance_number restrict the
   * other two. A snapshot missing from any of the three drops out.
   */
  public static String getWRTimeSelectorCommand( final String connColumn )
  {
    return _wrapStatementsInPLSQL
      (
        _DBID_SNAPLIST_DECLARATIONS,
        new StringBuffer()
          .append("OPEN ? FOR ")
          .append("SELECT io_time.snap_id, io_time.seconds, ")
          .append("db.seconds, ")
          .append("cpu.seconds ")
          .append("FROM (SELECT snap_id, dbid, instance_number, ")
          .append("SUM(time_waited_micro)/1000000 seconds ")
          .append("FROM dba_hist_system_event ")
          .append("WHERE dbid = v_dbid ")
          .append("AND instance_number = v_instance_number ")
          .append("AND snap_id IN ")
          .append("(v_0,v_1,v_2,v_3,v_4,v_5,v_6,v_7,v_8,v_9,")
          .append("v_10,v_11,v_12,v_13,v_14,v_15,v_16,v_17,v_18,v_19,")
          .append("v_20,v_21,v_22,v_23,v_24,v_25,v_26,v_27,v_28,v_29,")
          .append("v_30,v_31,v_32,v_33,v_34,v_35,v_36,v_37,v_38,v_39,")
          .append("v_40,v_41,v_42,v_43,v_44,v_45,v_46,v_47,v_48,v_49) ")
          .append("AND ").append(connColumn).append(" = 'User I/O' ")
          .append("GROUP BY snap_id, dbid, instance_number) io_time, ")
          .append("(SELECT snap_id, dbid, instance_number, ")
          .append("value/1000000 seconds ")
          .append("FROM dba_hist_sys_time_model ")
          .append("WHERE stat_id = 3649082374) db, ")
          .append("(SELECT snap_id, dbid, instance_number, ")
          .append("value/1000000 seconds ")
          .append("FROM dba_hist_sys_time_model ")
          .append("WHERE stat_id = 2748282437) cpu ")
          .append("WHERE io_time.snap_id = db.snap_id ")
          .append("AND io_time.dbid = db.dbid ")
          .append("AND io_time.instance_number = db.instance_number ")
          .append("AND db.snap_id = cpu.snap_id ")
          .append("AND db.dbid = cpu.dbid ")
          .append("AND db.instance_number = cpu.instance_number ")
          .append("ORDER BY io_time.snap_id; ")
          .toString()
      );
  }

  /**
   * Statspack time selector in plain SQL. The inner query drops the listed excluded events, then
   * tags each remaining event as USER if it is one of the listed read and write events, or
   * NON_USER otherwise. It sums connColumn per snapshot into userio and nonuserio. connColumn is a
   * waited-time expression such as time_waited/100 or time_waited_micro/1000000, pasted unquoted.
   * The result is joined with the sysstat row named CPU used when call started, divided by 100.
   */
  public static String getSPTimeSelectorCommand( final String connColumn )
  {
    // The binds are dbid and instance_number, then the $$snapshots list. The cpu subquery has no
    // bind of its own and is limited only through the join on snap_id, dbid and instance_number.
    // $$schema appears twice, each time with no dot after it.
    return new StringBuffer()
             .append("SELECT b.snap_id, b.userio, b.nonuserio, c.cpu ")
             .append("FROM (SELECT a.snap_id, ")
             .append("SUM(DECODE(a.iocol, 'USER', a.waitedtime, 0)) userio, ")
             .append("SUM(DECODE(a.iocol, 'NON_USER', a.waitedtime, 0)) nonuserio, ")
             .append("a.dbid, a.instance_number ")
             .append("FROM (SELECT ").append(connColumn).append(" waitedtime, ")
             .append("snap_id, dbid, instance_number, ")
             .append("DECODE(event, 'BFILE read', 'USER', ")
             .append("'buffer read retry', 'USER', ")
             .append("'db file parallel read', 'USER', ")
             .append("'db file scattered read', 'USER', ")
             .append("'db file sequential read', 'USER', ")
             .append("'db file single write', 'USER', ")
             .append("'direct path read', 'USER', ")
             .append("'direct path read (lob)', 'USER', ")
             .append("'direct path write', 'USER', ")
             .append("'direct path write (lob)', 'USER', 'NON_USER') iocol ")
             .append("FROM ").append("$$schema").append("stats$system_event ")
             .append("WHERE event NOT IN ( ")
             .append("'PL/SQL lock timer', ")
             .append("'PX Deq Credit: need buffer', ")
             .append("'PX Deq: Execute Reply', ")
             .append("'PX Deq: Execution Msg', ")
             .append("'PX Deq: Index Merge Close', ")
             .append("'PX Deq: Index Merge Reply', ")
             .append("'PX Deq: Join ACK', ")
             .append("'PX Deq: Msg Fragment', ")
             .append("'PX Deq: Par Recov Change Vector', ")
             .append("'PX Deq: Par Recov Execute', ")
             .append("'PX Deq: Par Recov Reply', ")
             .append("'PX Deq: Parse Reply', ")
             .append("'PX Deq: Table Q Normal', ")
             .append("'PX Deq: Table Q Sample', ")
             .append("'PX Deq: Txn Recovery Reply', ")
             .append("'PX Deq: Txn Recovery Start', ")
             .append("'PX Deque wait', ")
             .append("'PX Idle Wait', ")
             .append("'SQL*Net message from client', ")
             .append("'SQL*Net message from dblink', ")
             .append("'STREAMS apply coord waiting for slave message', ")
             .append("'STREAMS apply slave waiting for coord message', ")
             .append("'STREAMS capture process filter callback wait for ruleset', ")
             .append("'STREAMS fetch slave waiting for txns', ")
             .append("'dispatcher timer', ")
             .append("'gcs remote message', ")
             .append("'ges reconfiguration to start', ")
             .append("'ges remote message', ")
             .append("'jobq slave wait', ")
             .append("'parallel recovery coordinator waits for cleanup of slaves', ")
             .append("'pipe get', ")
             .append("'pmon timer', ")
             .append("'rdbms ipc message', ")
             .append("'single-task message', ")
             .append("'smon timer', ")
             .append("'virtual circuit status', ")
             .append("'wait for activate message', ")
             .append("'wait for transaction', ")
             .append("'wait for unread message on broadcast channel', ")
             .append("'wait for unread message on multiple broadcast channels', ")
             .append("'wakeup event for builder', ")
             .append("'wakeup event for preparer', ")
             .append("'wakeup event for reader', ")
             .append("'wakeup time manager') ")
             .append("AND dbid = ? AND instance_number = ? ")
             .append("AND snap_id IN (").append("$$snapshots").append(")) a ")
             .append("GROUP BY a.snap_id, a.dbid, a.instance_number) b, ")
             .append("(SELECT snap_id, value/100 cpu, ")
             .append("dbid, instance_number ")
             .append("FROM ").append("$$schema").append("stats$sysstat ")
             .append("WHERE name = 'CPU used when call started') c ")
             .append("WHERE b.snap_id = c.snap_id ")
             .append("AND b.dbid = c.dbid ")
             .append("AND b.instance_number = c.instance_number")
             .toString();
  }

  /**
   * One cache per version range, each null until getSupportedQueries first builds the matching
   * map. Once built, a map is returned on every later call for its range, and nothing here sets it
   * back to null.
   */
  private static Map s_SPQueries        = null;
  private static Map s_SP817Queries     = null;
  private static Map s_WRQueries        = null;
  private static Map s_WR10gR2Queries   = null;
  private static Map s_Beta2Queries     = null;

  public static Map getSupportedQueries( String version )
  {
    Map queries = null;
    // Each later branch is reached only when every earlier compareVersion result was not negative,
    // so the thresholds must stay in ascending order.
    if ( VersionUtil.compareVersion( version, "9.0.0" ) < 0 )
    {
      // pre-9i Statspack
      if ( s_SP817Queries == null )
      {
        // The oldest range gets three entries. Its time selector sums time_waited/100, the same
        // text as SECONDS_WAITED_CENTI, which matches getSP817WaitEventsCommand's division of
        // time_waited by 100.
        s_SP817Queries = new HashMap();
        s_SP817Queries.put( "OraInstance.system_statistics",   getSPSysstatSignature() );
        s_SP817Queries.put( "OraWait.system_event",            getSP817WaitEventsSignature() );
        s_SP817Queries.put( "OraInstance.time_selector",       getTimeSelectorSignature( getSPTimeSelectorCommand( "time_waited/100" ) ) );
      }

      queries = s_SP817Queries;
    }
    else if ( VersionUtil.compareVersion( version, "10.1.0" ) < 0 )
    {
      // 9i Statspack
      if ( s_SPQueries == null )
      {
        // Has the same three keys as the oldest range, but the wait events and the time selector
        // use time_waited_micro/1000000, the latter through SECONDS_WAITED_MICRO.
        s_SPQueries = new HashMap();
        s_SPQueries.put( "OraInstance.system_statistics",   getSPSysstatSignature() );
        s_SPQueries.put( "OraWait.system_event",            getSPWaitEventsSignature() );
        s_SPQueries.put( "OraInstance.time_selector",       getTimeSelectorSignature( getSPTimeSelectorCommand( SnapshotSQLList.SECONDS_WAITED_MICRO ) ) );
      }

      queries = s_SPQueries;
    }
    else if ( VersionUtil.compareVersion( version, "10.1.0.2" ) < 0 )
    {
      // Range from 10.1.0 up to 10.1.0.2. These commands use the statistic_hash and class column
      // names and the plain SQL sysstat, wait event and session history statements.
      if ( s_Beta2Queries == null )
      {
        s_Beta2Queries = new HashMap();
        // special throughput statistic command with signature
        // this is the Beta2 command

        DbidQuerySignature signature = new DbidQuerySignature(SnapshotSQLList.getWRThroughputStatisticsCommand("statistic_hash"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 17, 17,
                                                                  17, 17, 17,
                                                                  17},
                                                      new String[]{"snap_id", "cpu_when_call_started", "user_commits",
                                                                   "user_rollbacks", "logons_cumulative",
                                                                   "physical_reads", "redo_size"});

        // The throughput block declares dbid, instance and fifty snapshots before OPEN ? FOR,
        // which puts its cursor placeholder at bind 53.
        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_Beta2Queries.put( "OraInstance.throughput_statistics", signature );

        // Beta2 also has a sysstat table that can be queried
        s_Beta2Queries.put( "OraInstance.system_statistics", SnapshotSQLList.getBeta2SysstatSignature());

        // and a system metric summary
        s_Beta2Queries.put( "OraInstance.system_metrics", SnapshotSQLList.getWRSystemMetricsSignature());

        // Beta2 interval statistics based on CPU and User I/O time
        signature = new DbidQuerySignature(SnapshotSQLList.getWRTimeSelectorCommand("class"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 17, 17, 17},
                                                      new String[]{"snap_id", "User I/O", "DB Time", "CPU Time"});

        // The time selector block uses the same declarations, so its cursor is also at bind 53.
        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_Beta2Queries.put( "OraInstance.time_selector", signature );

        // now we store the signature for the beta2 database events by class
        s_Beta2Queries.put( "OraWait.system_event", SnapshotSQLList.getBeta2WaitEventsByClassSignature());

        // wait class summary
        signature = new DbidQuerySignature(SnapshotSQLList.getWRWaitClassSummaryCommand("class"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 34, 9, 9, 9},
                                                      new String[]{"snap_id", "wait_class", "total_waits",
                                                                   "total_timeouts", "time_waited"});

        // The wait class summary shares those declarations, so its cursor is again at bind 53.
        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        // Keys repeat across maps with different commands behind them. OraWait.class_event exists
        // only in the three repository maps, not in the two Statspack ones.
        s_Beta2Queries.put( "OraWait.class_event", signature );

        // active session history in a rolled-up fashion
        s_Beta2Queries.put( "OraWait.active_session_history(rollup)", SnapshotSQLList.getBeta2WaitFreqByClassSignature() );

      }

      queries = s_Beta2Queries;
    }
    else if ( VersionUtil.compareVersion( version, "10.2" ) < 0 )
    {
      if ( s_WRQueries == null )
      {
        s_WRQueries = new HashMap();
        // special throughput statistic command with signature
        DbidQuerySignature signature = new DbidQuerySignature(SnapshotSQLList.getWRThroughputStatisticsCommand("stat_id"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 17, 17,
                                                                  17, 17, 17,
                                                                  17},
                                                      new String[]{"snap_id", "cpu_when_call_started", "user_commits",
                                                                   "user_rollbacks", "logons_cumulative",
                                                                   "physical_reads", "redo_size"});

        // As in the other repository maps, the cursor follows dbid, instance and fifty snapshot
        // binds, so it is bind 53.
        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_WRQueries.put( "OraInstance.throughput_statistics", signature );

        // the final WR query has a statistic tab that allows the retrieval
        // of selected statistics over the selected interval
        s_WRQueries.put( "OraInstance.system_statistics", SnapshotSQLList.getWRSysstatSignature());

        // and a system metric summary
        s_WRQueries.put( "OraInstance.system_metrics", SnapshotSQLList.getWRSystemMetricsSignature());

        // Final WR time selector
        signature = new DbidQuerySignature(SnapshotSQLList.getWRTimeSelectorCommand("wait_class"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 17, 17, 17},
                                                      new String[]{"snap_id", "User I/O", "DB Time", "CPU Time"});

        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_WRQueries.put( "OraInstance.time_selector", signature );

        // in the final form the WR has the wait events by wait class like the
        // beta2 version
        s_WRQueries.put( "OraWait.system_event", SnapshotSQLList.getWRWaitEventsByClassSignature());

        // wait class summary
        signature = new DbidQuerySignature(SnapshotSQLList.getWRWaitClassSummaryCommand("wait_class"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 34, 9, 9, 9},
                                                      new String[]{"snap_id", "wait_class", "total_waits",
                                                                   "total_timeouts", "time_waited"});

        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_WRQueries.put( "OraWait.class_event", signature );

        // active session history in a rolled-up fashion
        s_WRQueries.put( "OraWait.active_session_history(rollup)", SnapshotSQLList.getWRWaitFreqByClassSignature() );

        // active session history overview, rolled up
        s_WRQueries.put( "OraWait.active_session_history_overview(rollup)", SnapshotSQLList.getWRWaitFreqByClassOverviewSignature() );
      }

      queries = s_WRQueries;
    }
    else
    {
      // Every version from 10.2 up. It has the same eight keys and commands as s_WRQueries, except
      // that the overview uses the join-free command from
      // getWR10gR2WaitFreqByClassOverviewCommand.
      if ( s_WR10gR2Queries == null )
      {
        s_WR10gR2Queries = new HashMap();
        // special throughput statistic command with signature
        DbidQuerySignature signature = new DbidQuerySignature(SnapshotSQLList.getWRThroughputStatisticsCommand("stat_id"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 17, 17,
                                                                  17, 17, 17,
                                                                  17},
                                                      new String[]{"snap_id", "cpu_when_call_started", "user_commits",
                                                                   "user_rollbacks", "logons_cumulative",
                                                                   "physical_reads", "redo_size"});

        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_WR10gR2Queries.put( "OraInstance.throughput_statistics", signature );

        // the final WR query has a statistic tab that allows the retrieval
        // of selected statistics over the selected interval
        s_WR10gR2Queries.put( "OraInstance.system_statistics", SnapshotSQLList.getWRSysstatSignature());

        // and a system metric summary
        s_WR10gR2Queries.put( "OraInstance.system_metrics", SnapshotSQLList.getWRSystemMetricsSignature());

        // Final WR time selector
        signature = new DbidQuerySignature(SnapshotSQLList.getWRTimeSelectorCommand("wait_class"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 17, 17, 17},
                                                      new String[]{"snap_id", "User I/O", "DB Time", "CPU Time"});

        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_WR10gR2Queries.put( "OraInstance.time_selector", signature );

        // in the final form the WR has the wait events by wait class like the
        // beta2 version
        s_WR10gR2Queries.put( "OraWait.system_event", SnapshotSQLList.getWRWaitEventsByClassSignature());

        // wait class summary
        signature = new DbidQuerySignature(SnapshotSQLList.getWRWaitClassSummaryCommand("wait_class"),
                                                      _DBID_PARAM,
                                                      _INSTANCE_NUM_PARAM,
                                                      _SNAP_ID_START_PARAM,
                                                      new short[]{0, 0, 12, 12},
                                                      new short[]{12, 34, 9, 9, 9},
                                                      new String[]{"snap_id", "wait_class", "total_waits",
                                                                   "total_timeouts", "time_waited"});

        signature.setCursorParamPos(SnapshotSQLList._CURSOR_PARAM);

        s_WR10gR2Queries.put( "OraWait.class_event", signature );

        // active session history in a rolled-up fashion
        s_WR10gR2Queries.put( "OraWait.active_session_history(rollup)", SnapshotSQLList.getWRWaitFreqByClassSignature() );

        // for 10.2 and higher the active session history overview uses the wait class column directly
        s_WR10gR2Queries.put( "OraWait.active_session_history_overview(rollup)", getWR10gR2WaitFreqByClassOverviewSignature() );
      }

      queries = s_WR10gR2Queries;
    }

    return queries;
  }

  /**
   * Private and empty so the class cannot be instantiated from outside.
   */
  private SnapshotSQLList()
  {
  }

  /**
   * Expression text used as a waited-time column. Dividing by 100 turns a stored 250 into 2.5.
   */
  private final static String SECONDS_WAITED_CENTI = "time_waited/100";
  /**
   * Divides by 1000000, so 2500000 becomes 2.5. getSupportedQueries passes it to
   * getSPTimeSelectorCommand for the range from 9.0.0 up to 10.1.0.
   */
  private final static String SECONDS_WAITED_MICRO = "time_waited_micro/1000000";

  /**
   * Bind position of dbid in every statement here that binds it, because dbid is the first
   * placeholder in each of them.
   */
  private final static int             _DBID_PARAM        = 1;

  /**
   * instance_number follows dbid as bind 2 in every signature built in this class.
   */
  private final static int             _INSTANCE_NUM_PARAM = 2;

  /**
   * Evaluates to 3, the first snapshot bind in statements with no class bind. Statements that bind
   * a class before the list add 1 to get 4.
   */
  private final static int             _SNAP_ID_START_PARAM   = _INSTANCE_NUM_PARAM + 1;

  // position of the OPEN ? FOR cursor after the dbid, instance and 50 snapshot parameters
  private final static int             _CURSOR_PARAM      = 53;

  /**
   * Produces DECLARE, the declarations, BEGIN, the statements, then END;, or only BEGIN, the
   * statements and END; when declarations is null. No separator is added, so each part must end
   * with its own semicolon and space. With _DBID_SNAPLIST_DECLARATIONS and a statement ending in
   * ORDER BY snap_id; the text ends in v_49 NUMBER := ?; BEGIN OPEN ? FOR SELECT ... ORDER BY
   * snap_id; END;. An empty but non-null declarations string still yields DECLARE followed
   * directly by BEGIN.
   */
  private static String _wrapStatementsInPLSQL( final String declarations,
                                                final String statements )
  {
    StringBuffer buffer = declarations == null ? new StringBuffer() :
                                               new StringBuffer("DECLARE ").append(declarations);

    buffer.append("BEGIN ").append(statements).append("END;");

    return buffer.toString();
  }

  /**
   * Two declarations that take binds 1 and 2. Every PL/SQL block here starts with them, which is
   * what keeps _DBID_PARAM and _INSTANCE_NUM_PARAM valid for those blocks.
   */
  private static String _DBID_DECLARATIONS = new StringBuffer()
                                               .append("v_dbid NUMBER := ?; ")
                                               .append("v_instance_number NUMBER := ?; ")
                                               .toString();

  /**
   * Placed between the dbid pair and the snapshot list in _DBID_WAITCLASS_SNAPLIST_DECLARATIONS,
   * where it becomes bind 3. A bound class longer than 32 characters fails at this assignment with
   * a PL/SQL value error.
   */
  private static String _WAITCLASS_DECLARATION = "v_wait_class VARCHAR2(32) := ?; ";

  /**
   * Fifty snapshot variables, v_0 to v_49, one placeholder each. The statements refer to them by
   * name, so adding or removing one means changing every IN list and the cursor positions, which
   * count these fifty binds.
   */
  private static String _SNAPLIST_DECLARATIONS = new StringBuffer()
                                                   .append("v_0 NUMBER := ?; ")
                                                   .append("v_1 NUMBER := ?; ")
                                                   .append("v_2 NUMBER := ?; ")
                                                   .append("v_3 NUMBER := ?; ")
                                                   .append("v_4 NUMBER := ?; ")
                                                   .append("v_5 NUMBER := ?; ")
                                                   .append("v_6 NUMBER := ?; ")
                                                   .append("v_7 NUMBER := ?; ")
                                                   .append("v_8 NUMBER := ?; ")
                                                   .append("v_9 NUMBER := ?; ")
                                                   .append("v_10 NUMBER := ?; ")
                                                   .append("v_11 NUMBER := ?; ")
                                                   .append("v_12 NUMBER := ?; ")
                                                   .append("v_13 NUMBER := ?; ")
                                                   .append("v_14 NUMBER := ?; ")
                                                   .append("v_15 NUMBER := ?; ")
                                                   .append("v_16 NUMBER := ?; ")
                                                   .append("v_17 NUMBER := ?; ")
                                                   .append("v_18 NUMBER := ?; ")
                                                   .append("v_19 NUMBER := ?; ")
                                                   .append("v_20 NUMBER := ?; ")
                                                   .append("v_21 NUMBER := ?; ")
                                                   .append("v_22 NUMBER := ?; ")
                                                   .append("v_23 NUMBER := ?; ")
                                                   .append("v_24 NUMBER := ?; ")
                                                   .append("v_25 NUMBER := ?; ")
                                                   .append("v_26 NUMBER := ?; ")
                                                   .append("v_27 NUMBER := ?; ")
                                                   .append("v_28 NUMBER := ?; ")
                                                   .append("v_29 NUMBER := ?; ")
                                                   .append("v_30 NUMBER := ?; ")
                                                   .append("v_31 NUMBER := ?; ")
                                                   .append("v_32 NUMBER := ?; ")
                                                   .append("v_33 NUMBER := ?; ")
                                                   .append("v_34 NUMBER := ?; ")
                                                   .append("v_35 NUMBER := ?; ")
                                                   .append("v_36 NUMBER := ?; ")
                                                   .append("v_37 NUMBER := ?; ")
                                                   .append("v_38 NUMBER := ?; ")
                                                   .append("v_39 NUMBER := ?; ")
                                                   .append("v_40 NUMBER := ?; ")
                                                   .append("v_41 NUMBER := ?; ")
                                                   .append("v_42 NUMBER := ?; ")
                                                   .append("v_43 NUMBER := ?; ")
                                                   .append("v_44 NUMBER := ?; ")
                                                   .append("v_45 NUMBER := ?; ")
                                                   .append("v_46 NUMBER := ?; ")
                                                   .append("v_47 NUMBER := ?; ")
                                                   .append("v_48 NUMBER := ?; ")
                                                   .append("v_49 NUMBER := ?; ")
                                                   .toString()
                                                   ;

  /**
   * These fields are not compile-time constants, so they are built in textual order during class
   * initialization. They must stay below _DBID_DECLARATIONS, _WAITCLASS_DECLARATION and
   * _SNAPLIST_DECLARATIONS; otherwise those fields would still be null and StringBuffer would
   * append the text null instead.
   */
  private final static String _DBID_SNAPLIST_DECLARATIONS = new StringBuffer()
                                                              .append(_DBID_DECLARATIONS)
                                                              .append(_SNAPLIST_DECLARATIONS)
                                                              .toString();

  /**
   * The order here fixes the bind numbers: dbid 1, instance 2, wait class 3 and snapshots 4 to 53.
   * That leaves the cursor at 54, the _CURSOR_PARAM + 1 set in getWRWaitEventsByClassSignature.
   */
  private final static String _DBID_WAITCLASS_SNAPLIST_DECLARATIONS = new StringBuffer()
                                                                        .append(_DBID_DECLARATIONS)
                                                                        .append(_WAITCLASS_DECLARATION)
                                                                        .append(_SNAPLIST_DECLARATIONS)
                                                                        .toString();
}
