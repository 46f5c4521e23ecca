/*
 * Holds the SQL text and result-column positions used to report on, list and compare databases
 * through repository views such as MGMT$DB_DATAFILES. Most queries bind the target name and then
 * the target type, in that order. The _COMP variants bind only the name and fix the type to
 * oracle_database, and the _DIFF and _SINGLE variants bind a name plus one row key. The int
 * constants are zero-based column positions into those results. Nothing here holds state; callers
 * read the strings, bind the placeholders positionally and read the columns by index.
 */
package oracle.sysman.db.rprt;

/**
 * Fields of an interface are implicitly public static final, and each string here is a
 * concatenation of literals and other constants, so it is a compile-time constant that javac
 * inlines into callers; a changed value only reaches a caller once that caller is recompiled.
 */
public interface ReportConfigurationSqlList {

  /**
   * Ends without ORDER BY so a caller can append a name filter and then the order clause. The (+)
   * on both the join and the RACOption filter keeps the outer join: a database with no RACOption
   * property still returns one row with property_value null. Dropping the (+) from the
   * property_name test would turn it into an inner join and silently drop such databases. Columns
   * come back as 0 Database Name, 1 property_value, 2 Host, 3 Last Collection Time.
   */
  String LIST_EXACT_SQL_FIRST_CLAUSE = 
  "SELECT i.target_name \"Database Name\", " + 
  " p.property_value as property_value, " +
  " i.host_name \"Host\", " +
  " i.collection_timestamp \"Last Collection Time\" " +
  "FROM mgmt$db_dbNInstanceInfo i, mgmt_target_properties p " +
  "WHERE i.target_type = 'oracle_database' " +
  " AND  i.target_guid = p.target_guid(+) " +
  " AND  p.property_name (+) = 'RACOption' ";

  /**
   * Case-sensitive name filter; it must go between the first clause and the ORDER BY clause, since
   * SQL needs all WHERE conditions before ORDER BY. The leading space keeps it from running into
   * the previous fragment.
   */
  String LIST_EXACT_SQL_LIKE_CLAUSE = " AND i.target_name LIKE ? ";
  /**
   * Must come last in any assembled list query.
   */
  String LIST_EXACT_SQL_ORDERBY_CLAUSE = " ORDER BY i.target_name ";


  /**
   * Matches on UPPER(i.target_name), so the bound pattern must itself be upper case: 'PROD%'
   * matches a target named prod1, while 'prod%' matches nothing. % and _ in the pattern act as
   * LIKE wildcards.
   */
  String LIST_SQL = LIST_EXACT_SQL_FIRST_CLAUSE +
                    " AND  UPPER(i.target_name) LIKE ? " +
                    LIST_EXACT_SQL_ORDERBY_CLAUSE ;


  /**
   * License information for the single database
   * Bindings: database name and target type, designated by "?"
   */

  String LICENSE_SQL =
    "SELECT TO_CHAR(sessions_max) \"Maximum Sessions\", "
    + "TO_CHAR(sessions_warning) \"Warning Sessions\", "
    + "TO_CHAR(sessions_current) \"Current Sessions\", "
    + "TO_CHAR(sessions_highwater) \"Highwater Sessions\", "
    + "TO_CHAR(users_max) \"Maximum Users\" "
    + "FROM mgmt$db_license "
    + "WHERE target_name=? AND target_type = ? "
    + "ORDER BY sessions_max ";

  /**
   * Init. params history information for the single database
   * Bindings: database name and target type, designated by "?"
   */

  String INIT_PARAMS_HISTORY_SQL =
    "SELECT delta_time \"Delta Time\", "
    + "operation \"Operation\", "
    + "name \"Name\", "
    + "old_value \"Old Value\", "
    + "new_value \"New Value\" "
    + "FROM mgmt$delta_init "
    + "WHERE target_name=? AND target_type = ? "
    + "ORDER BY delta_time desc";

  /**
   * Database information for the single database
   * Bindings: database name and target type, designated by "?"
   */

  String DBNINSTANCE_INFO_SQL =
      "SELECT database_name \"Database Name\", "
    + "instance_name \"Instance Name\", "
    + "global_name \"Global DB Name\", "
    + "banner \"DB Version\", "
    + "host \"Host Name\", "
    + "startup_time  \"Instance Start Time\", "
    + "logins \"Restricted Mode\", "
    + "log_mode  \"Archive Log Mode\""
    + "/*, null \"Read Only Mode\"*/ "
    + "FROM MGMT$DB_DBNINSTANCEINFO "
    + "WHERE target_name=?"
    + " AND target_type = ? ";

  /**
   * Initialization parameters information for a single database
   * Bindings: database name and target type, designated by "?"
   */

  String INIT_PARAMS_SQL =
      "SELECT name \"Parameter Name\", "
    + "value \"Value\", "
    + "isdefault \"Default\" "
    + "FROM MGMT$DB_INIT_PARAMS "
    + "WHERE target_name=? AND target_type = ?"
    + " ORDER BY name";

  /**
   * Datafiles information for a single database
   * Bindings: database name and target type, designated by "?"
   */
  String DATAFILES_SQL =
      "SELECT file_name \"File Name\", "
    + "status \"Status\", "
    + "tablespace_name \"Tablespace\", "
    + "TO_CHAR(NVL(file_size/1024/1024, 0), '99999990D000') \"File Size(M)\", "
    + "autoextensible \"Autoextensible\", "
    + "TO_CHAR(increment_by,'999999990D000') \"Increment (Blocks)\", "
    + "DECODE(max_file_size,0,'UNLIMITED',"
    + "TO_CHAR(NVL(max_file_size/1024/1024,0),'99999990D000')) "
    + "\"Max File Size(M)\" "
    + "FROM MGMT$DB_DATAFILES "
    + "WHERE target_name=? AND target_type = ? "
    + "ORDER BY file_name";

  /**
   * Sizes are divided once by 1024 and formatted with group separators: a logsize of 52428800
   * gives 51200, shown as 51,200 where the separator is a comma. With no NVL, a null logsize
   * yields a null column. Numbers are wrapped in TO_CHAR so every column comes back as text.
   */
  String REDOLOGS_SQL =
      "SELECT TO_CHAR(group_num) \"Group#\", "
    + "status \"Status\", "
    + "TO_CHAR(members) \"Members\", "
    + "file_name \"Log File\" ,"
    + "archived \"Archived\", "
    + "TO_CHAR((logsize/1024), '99G999G990') \"Size(K)\", "
    + "TO_CHAR(sequence_num) \"Sequence#\", "
    + "TO_CHAR(first_change_scn) \"First Change#\" "
    + "FROM MGMT$DB_REDOLOGS "
    + "WHERE target_name=? AND target_type = ? "
    + "ORDER BY group_num";

  /**
   * Sizes are divided down to megabytes and kilobytes with NVL turning nulls into zero. DECODE
   * treats a null max_extents as equal to null, so a tablespace with no limit shows UNLIMITED. The
   * first column, tablespace_name, is what TABLESPACES_KEY_INDEX points to.
   */
  String TABLESPACES_SQL =
    "SELECT tablespace_name \"Name\", status \"Status\", "
    + " contents \"Type\", extent_management \"Ext Management\", "
    + "allocation_type \"Allocation\", logging \"Enable Logging\", "
    + "TO_CHAR(NVL(tablespace_size/1024/1024, 0),'99G999G990D900') "
    + "\"Size(M)\", TO_CHAR(NVL(initial_ext_size/1024,0),'99G999G990') "
    + "\"Init Ext(K)\", TO_CHAR(NVL(increment_by,0),'999999990D00') "
    + "\"Increase %\", DECODE(max_extents,null,'UNLIMITED',"
    + "TO_CHAR(max_extents)) \"Maximum Extents\" "
    + "FROM MGMT$DB_TABLESPACES "
    + "WHERE target_name =? AND target_type = ? "
    + "ORDER BY tablespace_name";

  /**
   * Dates come back as date values here, unlike the _COMP and _SINGLE variants, which convert them
   * with TO_CHAR.
   */
  String CONTROLFILES_SQL =
      "SELECT file_name \"File Name\", "
    + "status \"Status\", "
    + "creation_date \"Creation Date\", "
    + "TO_CHAR(sequence_num) \"Sequence #\", "
    + "TO_CHAR(change_num) \"Last Change SCN\", "
    + "mod_date \"Last Modified At\" "
    + "FROM MGMT$DB_CONTROLFILES "
    + "WHERE target_name =? AND target_type = ? "
    + "ORDER BY file_name";

  /**
   * sgasize is formatted as is, with no unit division, to three decimal places.
   */
  String SGA_SQL =
    "SELECT sganame \"Name\", "
    +"TO_CHAR(sgasize,'99G999G990D900') \"Size\" "
    +"FROM MGMT$DB_SGA "
    +"WHERE target_name= ? AND target_type = ? "
    +"ORDER BY sganame";

  /**
   * Sizes in megabytes and kilobytes, nulls shown as zero; maximum_extents is returned without
   * conversion, so it keeps its stored type.
   */
  String ROLLBACKSEGS_SQL =
      "SELECT rollname \"Name\", "
    + "status \"Status\", "
    + "tablespace_name \"Tablespace\", "
    + "TO_CHAR(extents) \"Extents\", "
    + "TO_CHAR(NVL(rollsize/1024/1024,0),'99G999G990D900') \"Size(M)\", "
    + "TO_CHAR(NVL(initial_size/1024,0),'99G999G990') "
    + "\"Initial Size(K)\","
    + "TO_CHAR(NVL(next_size/1024,0),'99G999G990') "
    + "\"Next Size(K)\",maximum_extents \"Maximum Extents\" "
    + "FROM mgmt$db_rollback_segs "
    + "WHERE target_name =? AND target_type = ? "
    + "ORDER BY rollname ";

  /**
   * Builds exactly one row out of seven one-row derived tables on dual, so the report still gets a
   * row when a view has no data; the scalar subquery then yields null. Each scalar subquery must
   * match at most one row, or Oracle raises an error. It takes fourteen binds, name then type for
   * p1 through p7 in order. Columns are unaliased and read by position: 0 backup end time, 1
   * controlfile autobackup, 2 its format, 3 estimated MTTR, 4 force logging, 5 recovery file
   * destination, 6 its size.
   */
  String HA_SQL =
    "select to_char(p1.end_time), p2.value, p3.value, p4.estimated_mttr,"
    + " p5.force_logging, p6.value, p7.value "
    + "from (select nvl((select end_time from mgmt$ha_backup"
    + " where database_name=? and target_type = ? ), '') \"END_TIME\" from dual) p1, "
    + "(select nvl((select value from mgmt$ha_rman_config"
    + " where target_name=? and target_type = ? and name='CONTROLFILE AUTOBACKUP'), '') "
    + "\"VALUE\" from dual) p2, "
    + "(select nvl((select value from mgmt$ha_rman_config"
    + " where target_name=? and target_type = ? and name='CONTROLFILE AUTOBACKUP FORMAT FOR DEVICE TYPE'), '') "
    + "\"VALUE\" from dual) "
    + "p3, "
    + "(select nvl((select estimated_mttr from mgmt$ha_mttr"
    + " where database_name=? and target_type = ? ), '') \"ESTIMATED_MTTR\" "
    + "from dual) p4, "
    + "(select nvl((select force_logging from mgmt$ha_info"
    + " where target_name=? and target_type = ? ), '') \"FORCE_LOGGING\" "
    + "from dual) p5, "
    + "(select nvl((select value from mgmt$db_init_params"
    + " where target_name=? and target_type = ? and name='db_recovery_file_dest'), '') "
    + "\"VALUE\" from dual) p6, "
    + "(select nvl((select value from mgmt$db_init_params"
    + " where target_name=? and target_type = ? and name='db_recovery_file_dest_size'), '') "
    + "\"VALUE\" from dual) p7 ";

  /**
   * Same columns as DBNINSTANCE_INFO_SQL but with *_COL aliases and the type fixed, so only the
   * database name is bound.
   */
  String DBNINSTANCE_INFO_COMP_SQL =
      "SELECT   database_name as DATABASE_NAME_COL, "
    + "instance_name as INSTANCE_NAME_COL, "
    + "global_name as GLOBAL_DB_NAME_COL, "
    + "banner as DB_VERSION_COL, "
    + "host as HOST_NAME_COL, "
    + "startup_time as INSTANCE_START_TIME_COL, "
    + "logins as RESTRICTED_MODE_COL, "
    + "log_mode as ARCHIVE_LOG_MODE_COL "
    + "FROM     MGMT$DB_DBNINSTANCEINFO "
    + "WHERE    target_name=?"
    + " AND target_type = 'oracle_database' ";

  /**
   * One bind, the database name; rows are sorted by parameter name so two databases' lists can be
   * walked in step.
   */
  String INIT_PARAMS_COMP_SQL =
     "SELECT   name \"Parameter Name\", "
   + "value \"Value\", "
   + "isdefault \"Default\" "
   + "FROM     MGMT$DB_INIT_PARAMS "
   + "WHERE    target_name=? "
   + "AND target_type = 'oracle_database'"
   + " ORDER BY name";

  /**
   * Same columns and size formatting as DATAFILES_SQL, with the type fixed so only the name is
   * bound.
   */
  String DATAFILES_COMP_SQL =
      "SELECT   file_name \"File Name\", "
    + "status \"Status\", "
    + "tablespace_name \"Tablespace\", "
    + "TO_CHAR(NVL(file_size/1024/1024, 0), '99999990D000') \"File Size(M)\", "
    + "autoextensible \"Autoextensible\", "
    + "TO_CHAR(increment_by,'999999990D000') \"Increment (Blocks)\", "
    + "DECODE(max_file_size,0,'UNLIMITED',"
    + "TO_CHAR(NVL(max_file_size/1024/1024,0),'99999990D000')) "
    + "\"Max File Size(M)\" "
    + "FROM     MGMT$DB_DATAFILES "
    + "WHERE    target_name=? "
    + "AND target_type = 'oracle_database' "
    + "ORDER BY file_name";

  /**
   * Same columns as TABLESPACES_SQL with the type fixed; one bind.
   */
  String TABLESPACES_COMP_SQL =
      "SELECT   tablespace_name \"Name\", status \"Status\", "
    + " contents \"Type\", extent_management \"Ext Management\", "
    + "allocation_type \"Allocation\", logging \"Enable Logging\", "
    + "TO_CHAR(NVL(tablespace_size/1024/1024, 0),'99G999G990D900') "
    + "\"Size(M)\", TO_CHAR(NVL(initial_ext_size/1024,0),'99G999G990') "
    + "\"Init Ext(K)\", TO_CHAR(NVL(increment_by,0),'999999990D00') "
    + "\"Increase %\", DECODE(max_extents,null,'UNLIMITED',"
    + "TO_CHAR(max_extents)) \"Maximum Extents\" "
    + "FROM     MGMT$DB_TABLESPACES "
    + "WHERE    target_name =? "
    + "AND target_type = 'oracle_database' "
    + "ORDER BY tablespace_name";

  /**
   * Wraps the dates in TO_CHAR, which uses the session's default date format, so every column is
   * text.
   */
  String CONTROLFILES_COMP_SQL =
     "SELECT   file_name \"File Name\", "
   + "status \"Status\", "
   + "TO_CHAR(creation_date) \"Creation Date\", "
   + "TO_CHAR(sequence_num) \"Sequence #\", "
   + "TO_CHAR(change_num) \"Last Change SCN\", "
   + "TO_CHAR(mod_date) \"Last Modified At\" "
   + "FROM     MGMT$DB_CONTROLFILES "
   + "WHERE    target_name =? "
   + "AND target_type = 'oracle_database' "
   + "ORDER BY file_name";

  /**
   * One bind; type fixed.
   */
  String SGA_COMP_SQL =
    "SELECT   sganame \"Name\", "
    + "TO_CHAR(sgasize,'99G999G990D900') \"Size\" "
    + "FROM     MGMT$DB_SGA "
    + "WHERE    target_name= ? AND target_type = 'oracle_database' "
    + "ORDER BY sganame";

  /**
   * One bind; type fixed.
   */
  String ROLLBACKSEGS_COMP_SQL =
       "SELECT   rollname \"Name\", "
     + "status \"Status\", "
     + "tablespace_name \"Tablespace\", "
     + "TO_CHAR(extents) \"Extents\", "
     + "TO_CHAR(NVL(rollsize/1024/1024,0),'99G999G990D900') \"Size(M)\", "
     + "TO_CHAR(NVL(initial_size/1024,0),'99G999G990') "
     + "\"Initial Size(K)\","
     + "TO_CHAR(NVL(next_size/1024,0),'99G999G990') "
     + "\"Next Size(K)\",maximum_extents \"Maximum Extents\" "
     + "FROM     mgmt$db_rollback_segs "
     + "WHERE    target_name =? AND target_type = 'oracle_database' "
     + "ORDER BY rollname ";

  /**
   * Puts file_name first and sorts by it, so column 0 is the log file name, which
   * REDOLOGS_DIFF_SQL and REDOLOGS_SINGLE_SQL take as their second bind.
   */
  String REDOLOGS_ORDER_SQL =
       "SELECT   file_name \"Log File\" ,"
     + "status \"Status\", "
     + "TO_CHAR(members) \"Members\", "
     + "TO_CHAR(group_num) \"Group#\", "
     + "archived \"Archived\", "
     + "TO_CHAR((logsize/1024), '99G999G990') \"Size(K)\", "
     + "TO_CHAR(sequence_num) \"Sequence#\", "
     + "TO_CHAR(first_change_scn) \"First Change#\" "
     + "FROM     MGMT$DB_REDOLOGS "
     + "WHERE    target_name=? AND target_type = 'oracle_database'"
     + "ORDER BY file_name";

   /**
    * Fetches one datafile row: bind the target name, then the file name. No target_type filter is
    * applied. Same text as DATAFILES_SINGLE_SQL.
    */
   String DATAFILES_DIFF_SQL =
       "SELECT   file_name as FILE_NAME_COL, "
     + "status as STATUS_COL, "
     + "tablespace_name as TABLESPACE_COL, "
     + "TO_CHAR(NVL(file_size/1024/1024, 0), '99999990D000') "
     + "as SIZE_M_COL, "
     + "autoextensible as AUTO_COL, "
     + "TO_CHAR(increment_by,'999999990D000') as INCREMENT_BLOCKS_COL, "
     + "DECODE(max_file_size,0,'UNLIMITED',"
     + "TO_CHAR(NVL(max_file_size/1024/1024,0),'99999990D000')) "
     + "as MAX_FILE_SIZE_M_COL "
     + "FROM     MGMT$DB_DATAFILES "
     + "WHERE    target_name=? "
     + "AND file_name =? ";

   /**
    * Bind the target name, then the log file name; same text as REDOLOGS_SINGLE_SQL.
    */
   String REDOLOGS_DIFF_SQL =
        "SELECT   file_name as LOG_FILE_COL,"
      + "status as STATUS_COL, "
      + "TO_CHAR(members) as MEMBERS_COL, "
      + "TO_CHAR(group_num) as GROUP_NUM_COL, "
      + "archived as ARCHIVED_COL, "
      + "TO_CHAR((logsize/1024), '99G999G990') as SIZE_K_COL, "
      + "TO_CHAR(sequence_num) as SEQUENCE_NUM_COL, "
      + "TO_CHAR(first_change_scn) as FIRST_CHANGE_NUM_COL "
      + "FROM     MGMT$DB_REDOLOGS "
      + "WHERE    target_name=? "
      + "AND file_name=? ";

   /**
    * Bind the target name, then the tablespace name; same text as TABLESPACES_SINGLE_SQL.
    */
   String TABLESPACES_DIFF_SQL =
        "SELECT   tablespace_name as NAME_COL, status as STATUS_COL, "
      + " contents as TYPE_COL, "
      + "extent_management as EXT_MANAGEMENT_COL, "
      + "allocation_type as ALLOCATION_COL, "
      + "logging as ENABLE_LOGGING_COL, "
      + "TO_CHAR(NVL(tablespace_size/1024/1024, 0),'99G999G990D900') "
      + "as SIZE_M_COL, "
      + "TO_CHAR(NVL(initial_ext_size/1024,0),'99G999G990') "
      + "as INIT_EXT_K_COL, "
      + "TO_CHAR(NVL(increment_by,0),'999999990D00') as INCREASE_PCT_COL, "
      + "DECODE(max_extents,null,'UNLIMITED',"
      + "TO_CHAR(max_extents)) as MAXIMUM_EXTENTS_COL "
      + "FROM     MGMT$DB_TABLESPACES "
      + "WHERE    target_name =? "
      +"AND          tablespace_name=? ";

    /**
     * Bind the target name, then the control file name; dates are returned as text.
     */
    String CONTROLFILES_DIFF_SQL =
          "SELECT   file_name as FILE_NAME_COL, "
        + "status as STATUS_COL, "
        + "TO_CHAR(creation_date) as CREATION_DATE_COL, "
        + "TO_CHAR(sequence_num) as SEQUENCE_NUM_COL, "
        + "TO_CHAR(change_num) as LAST_CHANGE_SCN_COL, "
        + "TO_CHAR(mod_date) as LAST_MODIFIED_AT_COL "
        + "FROM     MGMT$DB_CONTROLFILES "
        + "WHERE    target_name =? "
        + "AND file_name =? ";

    /**
     * Bind the target name, then the rollback segment name.
     */
    String ROLLBACKSEGS_DIFF_SQL =
          "SELECT   rollname as NAME_COL, status as STATUS_COL, "
        + "tablespace_name as TABLESPACE_COL, "
        + "TO_CHAR(extents) as EXTENTS_COL, "
        + "TO_CHAR(NVL(rollsize/1024/1024,0),'99G999G990D900') "
        + "as SIZE_M_COL, "
        + "TO_CHAR(NVL(initial_size/1024,0),'99G999G990') as INITIAL_SIZE_K_COL,"
        + "TO_CHAR(NVL(next_size/1024,0),'99G999G990') as NEXT_SIZE_K_COL,"
        + "maximum_extents as MAXIMUM_EXTENTS_COL "
        + "FROM     mgmt$db_rollback_segs "
        + "WHERE    target_name =? AND rollname=? ";

  /**
   * Same RACOption outer-join pattern as the list clause, here over mgmt_targets; one bind, the
   * database name, returning the host and a possibly null property_value.
   */
  String HOST_BY_DBNAME_SQL =
    "SELECT db.host_name as host_name, "
    + " p.property_value as property_value "
    + "FROM mgmt_targets db, mgmt_target_properties p "
    + "WHERE db.target_name = ? AND db.target_type = 'oracle_database' "
    + " AND db.target_guid = p.target_guid(+) "
    + " AND p.property_name (+) = 'RACOption' ";

  /*single table queries for compare*/

  String TABLESPACES_SINGLE_SQL =
      "SELECT   tablespace_name as NAME_COL, status as STATUS_COL, "
    + " contents as TYPE_COL, "
    + "extent_management as EXT_MANAGEMENT_COL, "
    + "allocation_type as ALLOCATION_COL, "
    + "logging as ENABLE_LOGGING_COL, "
    + "TO_CHAR(NVL(tablespace_size/1024/1024, 0),'99G999G990D900') "
    + "as SIZE_M_COL, "
    + "TO_CHAR(NVL(initial_ext_size/1024,0),'99G999G990') "
    + "as INIT_EXT_K_COL, "
    + "TO_CHAR(NVL(increment_by,0),'999999990D00') as INCREASE_PCT_COL, "
    + "DECODE(max_extents,null,'UNLIMITED',"
    + "TO_CHAR(max_extents)) as MAXIMUM_EXTENTS_COL "
    + "FROM     MGMT$DB_TABLESPACES "
    + "WHERE    target_name =? "
    + "AND          tablespace_name=? ";

  /**
   * Bind the target name, then the file name; no target_type filter.
   */
  String DATAFILES_SINGLE_SQL =
      "SELECT   file_name as FILE_NAME_COL, "
    + "status as STATUS_COL, "
    + "tablespace_name as TABLESPACE_COL, "
    + "TO_CHAR(NVL(file_size/1024/1024, 0), '99999990D000') "
    + "as SIZE_M_COL, "
    + "autoextensible as AUTO_COL, "
    + "TO_CHAR(increment_by,'999999990D000') as INCREMENT_BLOCKS_COL, "
    + "DECODE(max_file_size,0,'UNLIMITED',"
    + "TO_CHAR(NVL(max_file_size/1024/1024,0),'99999990D000')) "
    + "as MAX_FILE_SIZE_M_COL "
    + "FROM     MGMT$DB_DATAFILES "
    + "WHERE    target_name=? "
    + "AND file_name =? ";

  /**
   * Bind the target name, then the log file name.
   */
  String REDOLOGS_SINGLE_SQL =
      "SELECT   file_name as LOG_FILE_COL,"
    + "status as STATUS_COL, "
    + "TO_CHAR(members) as MEMBERS_COL, "
    + "TO_CHAR(group_num) as GROUP_NUM_COL, "
    + "archived as ARCHIVED_COL, "
    + "TO_CHAR((logsize/1024), '99G999G990') as SIZE_K_COL, "
    + "TO_CHAR(sequence_num) as SEQUENCE_NUM_COL, "
    + "TO_CHAR(first_change_scn) as FIRST_CHANGE_NUM_COL "
    + "FROM     MGMT$DB_REDOLOGS "
    + "WHERE    target_name=? "
    + "AND file_name=? ";

  /**
   * Bind the target name, then the control file name.
   */
  String CONTROLFILES_SINGLE_SQL =
      "SELECT   file_name as FILE_NAME_COL, "
    + "status as STATUS_COL, "
    + "TO_CHAR(creation_date) as CREATION_DATE_COL, "
    + "TO_CHAR(sequence_num) as SEQUENCE_NUM_COL, "
    + "TO_CHAR(change_num) as LAST_CHANGE_SCN_COL, "
    + "TO_CHAR(mod_date) as LAST_MODIFIED_AT_COL "
    + "FROM     MGMT$DB_CONTROLFILES "
    + "WHERE    target_name =? "
    + "AND file_name =? ";

  /**
   * Bind the target name, then the rollback segment name.
   */
  String ROLLBACKSEGS_SINGLE_SQL =
      "SELECT   rollname as NAME_COL, status as STATUS_COL, "
    + "tablespace_name as TABLESPACE_COL, "
    + "TO_CHAR(extents) as EXTENTS_COL, "
    + "TO_CHAR(NVL(rollsize/1024/1024,0),'99G999G990D900') "
    + "as SIZE_M_COL, "
    + "TO_CHAR(NVL(initial_size/1024,0),'99G999G990') as INITIAL_SIZE_K_COL,"
    + "TO_CHAR(NVL(next_size/1024,0),'99G999G990') as NEXT_SIZE_K_COL,"
    + "maximum_extents as MAXIMUM_EXTENTS_COL "
    + "FROM     mgmt$db_rollback_segs "
    + "WHERE    target_name =? "
    + "AND rollname=? ";

  // KEY_INDEX constants give the resultset column of the SQL above
  // that holds the first key to use for comparison.
  int INIT_PARAMS_KEY_INDEX = 0;
  /**
   * Column 0 of TABLESPACES_SQL and its variants is the tablespace name.
   */
  int TABLESPACES_KEY_INDEX = 0;
  /**
   * Column 0 of the SGA queries is sganame.
   */
  int SGA_KEY_INDEX = 0;
  /**
   * Column 0 of the datafile queries is the file name.
   */
  int DATAFILES_KEY_INDEX = 0;
  /**
   * Column 0 of the control file queries is the file name.
   */
  int CONTROLFILES_KEY_INDEX = 0;
  /**
   * Column 0 is the log file name only in REDOLOGS_ORDER_SQL and the single-row queries; in
   * REDOLOGS_SQL it is the group number.
   */
  int REDOLOGS_KEY_INDEX = 0;
  /**
   * Column 0 of the rollback segment queries is rollname.
   */
  int ROLLBACKSEGS_KEY_INDEX = 0;
  int OPTION_KEY_INDEX = 0;

  /**
   * Delta Time is column 0 of INIT_PARAMS_HISTORY_SQL, the column that query sorts on, newest
   * first.
   */
  int INIT_PARAMS_HISTORY_DELTA_TIME_COLUMN = 0;
  /**
   * In the list queries built from LIST_EXACT_SQL_FIRST_CLAUSE, counting from 0, position 3 is
   * Last Collection Time.
   */
  int COMP_LAST_COLLECTED_TIME_COLUMN = 3;
  /**
   * In those same list queries, position 1 is property_value, the RACOption value, which is null
   * when the property is absent.
   */
  int COMPWIZ_TYPE_COL=1;
  // column index for the RMAN controlfile autobackup format in HA_SQL
  int CTL_AUTOBACKUP_FORMAT_COLUMN=2;
}
