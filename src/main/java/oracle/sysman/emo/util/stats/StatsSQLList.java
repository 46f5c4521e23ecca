package oracle.sysman.emo.util.stats;

/** List of constants representing SQL strings used for statistics related operations.
 */
public class StatsSQLList
{

  /****
   * Format of a date as it is displayed in the database
   ****/
  public static final String SQL_DATE_FORMAT = "YYYY-MM-DD HH24:MI:SS";

  /****
   * Format of a date as it is used in the java code
   ****/
  public static final String JAVA_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

  /***
   * SQL used to generate a list of schemas
   **/
  public static final String SQL_SCHEMA_LIST =
    " select username from dba_users where username like ? "
    + " and rownum <= ? order by username";

  /***
   * SQL used to generate a list of tables that match a user-entered
   * wild card schema/table name
   **/
  public static final String SQL_SEARCH_TABLES =
    "select concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"'), 'Table', "
      + " t.partitioned, t.last_analyzed from dba_tables t where t.owner like ? and "
      + "t.table_name like ? AND rownum <= ? ";
  /*** for 10i **/
  public static final String SQL_SEARCH_TABLES10i =
    "select unique concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"'), 'Table', "
      + " t.partitioned, t.last_analyzed, s.stattype_locked from dba_tables t, dba_tab_statistics s where t.owner like ? and "
      + "t.table_name like ? and t.owner = s.owner and t.table_name = s.table_name AND rownum <= ? ";

  /***
   * SQL used to generate a list of indexes that match a user-entered wild
   * card schema/index name
   **/
  public static final String SQL_SEARCH_INDEXES =
    "select concat(concat('\"' || i.owner || '\"', '.'), '\"' || i.index_name || '\"'), 'Index', "
      + "i.partitioned, i.last_analyzed  from dba_indexes i where i.owner like ? and "
      + "i.index_name like ? AND rownum <= ? ";
  /**** for 10i ****/
  public static final String SQL_SEARCH_INDEXES10i =
    "select unique concat(concat('\"' || i.owner || '\"', '.'), '\"' || i.index_name || '\"'), 'Index', "
      + "i.partitioned, i.last_analyzed, s.stattype_locked  from dba_indexes i, dba_tab_statistics s where i.owner like ? and "
      + "i.index_name like ? and i.table_owner = s.owner and i.table_name = s.table_name AND rownum <= ? ";

  /***
   * SQL used to generate a list of partitions of a table that match a user-
   * entered wild card schema/table/partition name. This SQL statement is
   * used to get partitions on which there is no subpartition.
   **/
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS =
    "select concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), '.'), " +
      " '\"' || p.partition_name || '\"'), 'Table Partition', 'NO', p.last_analyzed  from dba_tab_partitions p where "
      + "p.table_owner like ? and p.table_name like ? and p.partition_name like ? "
      + "and p.subpartition_count = 0 AND rownum <= ? ";
  /*** For 10i ****/
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS10i =
    "select unique concat(concat(concat(concat( '\"' || p.table_owner || '\"', '.'),  '\"' || p.table_name || '\"'), "
      + "'.'), "
      + "'\"' || p.partition_name || '\"'), 'Table Partition', 'NO', p.last_analyzed, s.stattype_locked  from dba_tab_partitions p, dba_tab_statistics s  where p.table_owner like ? and "
      + "p.table_name like ? and p.partition_name like ? and p.table_owner = s.owner and p.table_name = s.table_name "
      + "and p.partition_name = s.partition_name and "
      + "p.subpartition_count = 0 AND rownum <= ? ";

  /*** SQL used to generate a list of partitions of a table that match a user-
   * entered wild card schema/table/partition name. This SQL statement is
   * used to get partitions on which subpartitions are defined.
   * ***/
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS =
    "select concat(concat(concat(concat('\"' || table_owner || '\"', '.'), '\"' || table_name || '\"'), '.'), " +
      "'\"' || partition_name || '\"'), 'Table Partition', 'YES', last_analyzed  from dba_tab_partitions where "
      + "table_owner like ? and table_name like ? and "
      + "partition_name like ? and subpartition_count > 0 "
      + "AND rownum <= ? ";
  /*** for 10i */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS10i =
    "select unique concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), '.'), " +
      " '\"' || p.partition_name || '\"'), 'Table Partition', 'YES', p.last_analyzed, s.stattype_locked  from dba_tab_partitions p, dba_tab_statistics s  where p.table_owner like "
      + "? and p.table_name like ? and "
      + "p.partition_name like ? and p.table_owner = s.owner and p.table_name = s.table_name "
      + "and p.partition_name = s.partition_name and p.subpartition_count > 0 AND rownum <= ? ";

  /****SQL used to generate a list of partitions of an index that match a user
   * entered wild card schema/index/partition name. ****/
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WOSUBPRTS =
    "select concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), '\"' || p.index_name || '\"'), '.'), " +
      "'\"' || p.partition_name || '\"'), 'Index Partition', 'NO', p.last_analyzed  from dba_ind_partitions p where "
      + "p.index_owner like ? and p.index_name like ? and "
      + "p.partition_name like ?  and subpartition_count = 0 "
      + "AND rownum <= ? ";
  /*** for 10i ***/
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WOSUBPRTS10i =
    "select unique concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), '\"' || p.index_name || '\"'), '.'), " +
      "'\"' || p.partition_name || '\"'), 'Index Partition', 'NO', p.last_analyzed, s.stattype_locked  from dba_ind_partitions p, dba_indexes i, dba_tab_statistics s   where "
      + "p.index_owner like ? and p.index_name like ? and "
      + "p.partition_name like ?  and p.index_owner = i.owner and p.index_name = i.index_name and i.table_owner = s.owner and i.table_name = s.table_name and p.subpartition_count = 0 AND rownum <= ? ";

  /**** SQL used to generate a list of partitions of an index that match a
   * user entered wild card schema/index/partition name. This SQL statement is
   * used to get partitions on which subpartitions are defined. ****/
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WSUBPRTS =
    "select concat(concat(concat(concat('\"' || index_owner || '\"', '.'), '\"' || index_name || '\"'), '.'), " +
      "'\"' || partition_name || '\"'), 'Index Partition', 'YES', last_analyzed  from dba_ind_partitions where "
      + "index_owner like ? and index_name like ? and "
      + "partition_name like ? and subpartition_count > 0 "
      + "AND rownum <= ? ";
  /*** for 10i ***/
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WSUBPRTS10i =
    "select unique concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), '\"' || p.index_name || '\"'), '.'), " +
      "'\"' || p.partition_name || '\"'), 'Index Partition', 'YES', p.last_analyzed, s.stattype_locked  from dba_ind_partitions p, dba_indexes i, dba_tab_statistics s   where "
      + "p.index_owner like ? and p.index_name like ? and "
      + "p.partition_name like ? and p.index_owner = i.owner and p.index_name = i.index_name and i.table_owner = s.owner and i.table_name = s.table_name  and p.subpartition_count > 0 "
      + "AND rownum <= ? ";

  /*** SQL used to generate a list of subpartitions of a table that match a
   * user entered wild card schema/table/partition/subpartition name.
   **/
  public static final String SQL_SEARCH_TABLE_SUBPARTITIONS =
    "select concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), " +
      " '\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), '\"' || p.subpartition_name || '\"'), "
      + "'Table Subpartition', 'NO', p.last_analyzed  from dba_tab_subpartitions p where "
      + "p.table_owner like ? and p.table_name like ? and "
      + "p.subpartition_name like ? and p.partition_name like ? "
      + "AND rownum <= ? ";
  /*** for 10i ***/
  public static final String SQL_SEARCH_TABLE_SUBPARTITIONS10i =
    "select unique concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), '.'), " +
      "'\"' || p.partition_name || '\"'), '.'), '\"' || p.subpartition_name || '\"'), "
      + "'Table Subpartition', 'NO', p.last_analyzed, s.stattype_locked  from dba_tab_subpartitions p, dba_tab_statistics s where "
      + "p.table_owner like ? and p.table_name like ? and "
      + "p.subpartition_name like ? and p.partition_name like ? "
      + "and p.table_owner = s.owner and p.table_name = s.table_name and p.partition_name = s.partition_name and "
      + "p.subpartition_name = s.subpartition_name AND rownum <= ? ";

  /*** SQL used to generate a list of subpartitions of an index that match
   * a wild card user entered schema/index/partition/subpartition name.
   **/
  public static final String SQL_SEARCH_INDEX_SUBPARTITIONS =
    "select concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', "
      + " '.'), '\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
      "'\"' || p.subpartition_name ||'\"'), "
      + "'Index Subpartition', 'NO', p.last_analyzed from dba_ind_subpartitions p where p.index_owner like ? and p.index_name like ? "
      + "and p.subpartition_name like ? "
      + " and p.partition_name like ? AND rownum <= ? ";
  /*** for 10i ***/
  public static final String SQL_SEARCH_INDEX_SUBPARTITIONS10i =
    "select unique concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), '\"' || p.index_name || '\"'), '.'), " +
      "'\"' || p.partition_name || '\"'), '.'), '\"' || p.subpartition_name || '\"'), "
      + "'Index Subpartition', 'NO', p.last_analyzed, s.stattype_locked  from dba_ind_subpartitions p, dba_indexes i, dba_tab_statistics s   where "
      + "p.index_owner like ? and p.index_name like ? and p.subpartition_name like ? "
      + " and p.partition_name like ? and p.index_owner = i.owner and p.index_name = i.index_name and i.table_owner = s.owner and i.table_name = s.table_name  AND rownum <= ? ";


  /*** SQL used to generate a list of objects with their missing/stale
   * statistics status for the target schema.
   * First sub-select is all table and index statistics.
   * Then anti-join away temporary tables, dropped tables, IOT mapping/overflow tables,
   *		domain index internal tables and materialized view log tables.
   **/
  public static final String GET_REPORT_OBJECTS =
    " select * from (select 'TABLE' object_type, owner object_owner, table_name object_name, partition_name, subpartition_name, owner table_owner, table_name, " +
      "stattype_locked, nvl2(last_analyzed, 'NO','YES') missing_stats, stale_stats, last_analyzed, decode(num_rows, 0, 100, sample_size*100/num_rows) sample_pct from dba_tab_statistics " +
      "union all select 'INDEX' object_type, owner object_owner, index_name object_name, partition_name, subpartition_name, table_owner, table_name, " +
      "stattype_locked, nvl2(last_analyzed, 'NO','YES') missing_stats ,stale_stats, last_analyzed, decode(num_rows, 0, 100, sample_size*100/num_rows) sample_pct from " +
      "dba_ind_statistics) st where not exists " +
      "(select /*+ unnest */ * from  " +
      "(select tab.owner, tab.table_name from dba_tables tab where " +
      "tab.temporary = 'Y' or tab.dropped  = 'YES' or " +
      "tab.iot_type = 'IOT_MAPPING' or tab.iot_type = 'IOT_OVERFLOW' or " +
      "tab.table_name like 'DR$%' or tab.table_name like 'DR#%' or (tab.owner = 'SYS' and tab.table_name = 'SUMDELTA$') " +
      "union all select mowner, log from sys.mlog$ where mowner is not null and log is not " +
      "null union all select mowner, temp_log from sys.mlog$ where mowner is not null and " +
      "temp_log is not null) v where st.table_owner = v.owner and st.table_name = v.table_name) " +
      "and object_owner LIKE ? and object_name LIKE ? " ;
  



  /** SQL used to generate a list of objects remaining to be
   * processed after the last run of GATHER_STATS_JOB
   **/
  public static final String GET_OBJ_PROC_LAST_RUN =
    " select * from (select /*+ dynamic_sampling(4) dynamic_sampling_est_cdn */ " +
      " case " +
      " when o.type# in (1,20,35) then 'INDEX' " +
      " when o.type# in (2,19,34) then 'TABLE' " +
      " else 'UNKNOWN' " +
      " end OBJECT_TYPE, " +
      " u.name OWNER, " +
      " o.name OBJECT_NAME, " +
      " case " +
      " when o.type# in (19,20) then o.subname " +
      " when o.type# in (34,35) then " +
      " (select po.subname from sys.obj$ po where po.obj#=st.bo#) " +
      " else null " +
      " end PARTITION, " +
      " case " +
      " when o.type# in (34,35) then o.subname " +
      " else null " +
      " end SUBPARTITION, " +
      " case st.status " +
      " when 0 then 'PENDING' " +
      " when 1 then 'BEING PROCESSED' " +
      " when 2 then 'COMPLETED' " +
      " when 3 then decode(bitand(st.flags,8),8,'TIMEOUT','ERROR') " +
      " else null end STATUS, " +
      " case " +
      " when st.staleness <= -99 then 'MISSING' " +
      " else 'STALE' end REASON " +
      " from " +
      " sys.stats_target$ st, sys.obj$ o, sys.user$ u " +
      " where " +
      " st.obj# = o.obj# " +
      " and o.owner# = u.user# " +
      " and st.status != 4 " +
      " and (st.sid, st.serial#) in " +
      " (select /*+ no_unnest */ " +
      " regexp_replace(session_id,',.*') sid, " +
      " regexp_replace(session_id,'.*,') serial# " +
      " from " +
      " (select " +
      " case when " +
      " regexp_replace(session_id,'[0-9,]') is null " +
      " then session_id else null end session_id " +
      " from dba_scheduler_job_run_details " +
      " where job_name='GATHER_STATS_JOB' " +
      " order by actual_start_date desc) " +
      " where rownum < 2)) " +
      " where OWNER Like ? " +
      " and OBJECT_NAME LIKE ? ";

  /** SQL used to count all objects remaining to be processed after the
   * last run of GATHER_STATS_JOB
   **/
  public static final String GET_COUNT_OBJ_PROC_LAST_RUN =
    " select /*+ dynamic_sampling(4) dynamic_sampling_est_cdn */ " +
      " count(*) " +
      " from " +
      " sys.stats_target$ st, sys.obj$ o, sys.user$ u " +
      " where " +
      " st.obj# = o.obj# " +
      " and o.owner# = u.user# " +
      " and st.status != 4 " +
      " and (st.sid, st.serial#) in " +
      " (select /*+ no_unnest */ " +
      " regexp_replace(session_id,',.*') sid, " +
      " regexp_replace(session_id,'.*,') serial# " +
      " from " +
      " (select " +
      " case when " +
      " regexp_replace(session_id,'[0-9,]') is null " +
      " then session_id else null end session_id " +
      " from dba_scheduler_job_run_details " +
      " where job_name='GATHER_STATS_JOB' " +
      " order by actual_start_date desc) " +
      " where rownum < 2) ";
  
  

  /*** SQL used to get the target of a job execution together with the
   * start time, end time and status of the execution.
   ***/
  public static final String GET_JOB_TARGETS = 
	  "SELECT t.display_name, t.target_name, t.target_type, " +
     "  to_char(JobExec.display_start_time) start_time, to_char(JobExec.display_end_time) end_time, " +
     "  JobExec.STATUS " +
     " FROM MGMT_TARGETS t, MGMT_JOB_TARGET jt, MGMT_JOB_EXEC_SUMMARY JobExec " +
     "  WHERE JobExec.execution_id = HEXTORAW(?) " +
     "    AND jt.target_name = t.target_name " +
     "    AND jt.job_id = JobExec.job_id " +
     "     AND jt.TARGET_LIST_INDEX = 1 ";
  
  
  
  /*** SQL used to get the output of the Command step of a job execution.
   ****/
  public static final String GET_JOB_OUTPUT =
    "SELECT jo.output " +
      " FROM MGMT_JOB_OUTPUT jo, mgmt_job_history jh "+
      " WHERE jh.execution_id = HEXTORAW(?) and "+
      "       jh.step_name = 'Command' AND "+
      "       jo.output_id = jh.output_id";
  
  
  
  /*** SQL used to get values of parameters from a job. These are
   * the name and the id of the advisor task.
   ***/
  public static final String GET_JOB_PARAMETERS =
    " select parameter_name, scalar_value from mgmt_job_parameter where execution_id= HEXTORAW(?) "
      + "and (parameter_name='advisor_task_name' or parameter_name='advisor_task_id')";

  /*** This is the sql used to enable monitoring for a user-specified SCHEMA ****/
  public static final String ENABLE_SCHEMA_MONITORING =
    " DECLARE  schema_name VARCHAR2(100); "
      + "BEGIN schema_name := ?;"
      + "DBMS_STATS.ALTER_SCHEMA_TAB_MONITORING(ownname => schema_name); END;";
  /**** Enabling monitoring on the DATABASE for SYS objects. ****/
  public static final String ENABLE_DATABASE_MONITORING_SYS =
    "BEGIN DBMS_STATS.ALTER_DATABASE_TAB_MONITORING(sysobjs => TRUE); END;";

  /**** Enabling monitoring on the DATABASE for all but SYS objects. ****/
  public static final String ENABLE_DATABASE_MONITORING =
    "BEGIN DBMS_STATS.ALTER_DATABASE_TAB_MONITORING(sysobjs => FALSE); END;";

  /****This query initializes the default values of statistics parameters
   * and the statistics history retention.
   ****/
  public static final String INITIALIZE_DEFAULT_PARAMETERS =
    "BEGIN  ? := dbms_stats.get_param('estimate_percent');  ? := dbms_stats.get_param('degree');  "
      + "? := dbms_stats.get_param('cascade');  ? := dbms_stats.get_param('method_opt');  "
      + "? := dbms_stats.get_param('no_invalidate');  ? := dbms_stats.get_param('granularity');  "
      + "? := dbms_stats.get_param('autostats_target');  ? := dbms_stats.get_stats_history_retention(); END;";

  /****This query resets default values of statistics parameters.
   ****/
  public static final String RESET_DEFAULT_PARAMETERS =
    "BEGIN dbms_stats.reset_param_defaults(); END; ";

  /****This query is used to find if the automated statistics gather job is
   * enabled on the database or not. It also gets when the job will next run
   * and its schedule.
   ****/
  public static final String AUTO_JOB_ENABLED =
    "select enabled, to_char(next_run_date, 'YYYY-MM-DD HH24:MI:SS' ), schedule_name, "
      + "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "
      + "       512, 'PLSQL_EXPR', "
      + " 1024, 'NAMED', 1024+1, 'NON_EXIST', "
      + "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', "
      + "       8192, 'ONCE', 16384, 'NOW', '') schedule_type from dba_scheduler_jobs where job_name='GATHER_STATS_JOB' and owner='SYS'";

  // This query is used to show the status, log date and duration in minutes
  // of the runs of the job, latest first.
  public static final String AUTO_JOB_INFO =
    "select l.status, to_char(l.log_date, 'YYYY-MM-DD HH24:MI:SS'), "
      + "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) "
      + "from dba_scheduler_job_log l, dba_scheduler_job_run_details r " +
      " where l.job_name='GATHER_STATS_JOB' and l.owner='SYS' and l.operation='RUN' and l.log_id=r.log_id " +
      "order by l.log_date desc ";

  // This query is used to find when the job will next be run. This is
  // when the job is enabled and has a schedule of window group.
  public static final String GET_NEXT_RUN_DATE_WINDOW_GROUP =
    "SELECT to_char(next_start_date, 'YYYY-MM-DD HH24:MI:SS' )  FROM "
      + "dba_scheduler_windows w, dba_scheduler_wingroup_members m  WHERE window_group_name = ? AND "
      + "w.window_name = m.window_name  ORDER BY next_start_date ";

  // This query is similar to the above but gets when the job will run
  // when the schedule name is a window in stead of a window group.
  public static final String GET_NEXT_RUN_DATE_WINDOW =
    "SELECT to_char(next_start_date, 'YYYY-MM-DD HH24:MI:SS' )  FROM "
      + "dba_scheduler_windows where window_name = ?  ORDER BY next_start_date ";

  // This query is used to find out how often this job has run.
  public static final String AUTO_JOB_COUNT =
    "select count(*) from dba_scheduler_job_log where job_name='GATHER_STATS_JOB' and owner='SYS' and operation='RUN'";

  // Following SQLs are used to work with statistics history retention.
  public static final String GET_STATS_HISTORY_RETENTION =
    "BEGIN  ? := dbms_stats.get_stats_history_retention(); END;";

  /**
   * Takes one IN bind, passed to dbms_stats.alter_stats_history_retention as the new retention
   * setting for statistics history. Unlike GET_STATS_HISTORY_RETENTION, this block has no OUT
   * bind, so it is run as a plain call and returns nothing to read back.
   */
  public static final String UPDATE_STATS_HISTORY_RETENTION =
    "BEGIN dbms_stats.alter_stats_history_retention(?); END;";

  /**
   * The single placeholder is an OUT bind that receives the result of
   * dbms_stats.get_stats_history_availability. The OUT parameter must be registered before the
   * call runs, and it has to have a type that can hold what that function returns.
   */
  public static final String GET_STATS_HISTORY_AVAILABILITY =
    "BEGIN ? := dbms_stats.get_stats_history_availability(); END;";

  // Following SQLS are used to find user privileges.
  public static final String GET_ANALYZE_ANY_PRIVS =
    "SELECT sign(count(*)) from session_privs WHERE privilege LIKE 'ANALYZE ANY'";

  /**
   * Like GET_ANALYZE_ANY_PRIVS, sign(count(*)) gives 1 when the session holds the privilege and 0
   * when it does not, so callers can test the result against 1. The LIKE pattern has no wildcards,
   * so it matches only the exact privilege name.
   */
  public static final String GET_ANALYZE_ANY_DICT_PRIVS =
    "SELECT sign(count(*)) from session_privs WHERE privilege LIKE 'ANALYZE ANY DICTIONARY'";

  /**
   * The query returns 1 when the session holds either CREATE JOB or CREATE ANY JOB. If both are
   * held, count(*) is 2, and sign() still turns that into 1. A session with neither privilege gets
   * 0.
   */
  public static final String GET_CREATE_JOB_PRIVS =
    "SELECT sign(count(*)) from session_privs WHERE privilege IN ('CREATE JOB', 'CREATE ANY JOB')";

  /**
   * This query reads dba_tab_privs rather than session_privs, so it only sees ALTER granted
   * directly to the bound grantee on SYS.GATHER_STATS_JOB. The grantee is compared with '=', so
   * the value bound must match the stored name exactly, including its case. The result is 1 when
   * such a grant exists and 0 otherwise.
   */
  public static final String GET_ALTER_JOB_PRIVS =
    "SELECT sign(count(*)) from  dba_tab_privs WHERE privilege = 'ALTER' and owner = 'SYS' "
      + "and table_name='GATHER_STATS_JOB' and grantee = ? ";

  /**
   * substr starts at position 0, which Oracle treats the same as position 1, so the result is at
   * most the first 512 characters of the value. The query returns no rows at all if the parameter
   * is absent from v$parameter, so callers must handle an empty result as well as the value.
   */
  public static final String GET_INIT_PARAMETER =
    "SELECT substr(value, 0, 512) from v$parameter WHERE name LIKE 'O7_DICTIONARY_ACCESSIBILITY'";

  // Query to check existence of scheduler job belonging to user.
  public static final String JOB_EXISTS =
    "SELECT count(*) from dba_scheduler_jobs  where job_name = :1 and owner = :2 ";

}
