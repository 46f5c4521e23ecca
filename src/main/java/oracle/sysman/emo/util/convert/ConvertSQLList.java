/*
 * Holds, as string constants, the SQL that the conversion work runs, with no methods or shared
 * state of its own. The first two queries read a target's host, OS, Oracle home and SID from
 * management repository tables and take two bind values. The rest read the source database's own
 * dynamic views and dictionary. Bind values are filled in order, as ConvertUtil.executeQuery does
 * by setting each replacement string at position index plus one. Sizes are rounded up in SQL so
 * callers get whole MB counts.
 */
package oracle.sysman.emo.util.convert;

// This is just used to group all the SQL statements used in the convertToRac operation.

public class ConvertSQLList
{
  // for source database
  public static final String SRC_OS_PROPERTIES_SQL =
                "\nSELECT\tos.name, \n\t      os.base_version \n" +
                "FROM\t  mgmt$os_summary os, \n\t      mgmt_targets t \n" +
                "WHERE  t.target_type    = ? AND \n\t      os.host          =  t.host_name AND \n" +
                "\t      t.target_name    = ? \n";

  /**
   * Joins the target row twice to its properties, once for OracleHome and once for SID, so a
   * target with either property missing returns no row; bind target_type first and target_name
   * second.
   */
  public static final String SRC_DB_PROPERTIES_SQL =
                "\nSELECT    t.host_name, \n          h.property_value, \n          s.property_value  \n" +
                "FROM      mgmt_targets t, \n          mgmt_target_properties h, \n" +
                "          mgmt_target_properties s  \n" +
                "WHERE     t.target_type    = ? AND \n          s.target_guid    =  t.target_guid AND \n" +
                "          h.target_guid    =  t.target_guid AND \n          h.property_name  = 'OracleHome' AND \n" +
                "          s.property_name  = 'SID' AND \n          t.target_name   = ? \n";

  public static final String DB_VERSION_SQL =
                "\nSELECT version FROM v$instance \n";

  public static final String DB_NAME_SQL =
                "\nSELECT db_unique_name FROM v$database \n";

  /**
   * Returns the spfile parameter value, which can be null when the instance was started from a
   * text parameter file.
   */
  public static final String SPFILE_SQL =
                "\nSELECT value FROM v$parameter WHERE name='spfile' \n";

  public static final String DB_OPEN_MODE_SQL =
                "\nSELECT status FROM v$instance \n";

  public static final String ARCHIVE_LOG_MODE_SQL =
                "\nSELECT log_mode FROM v$database \n";

  public static final String BLOCK_CHANGE_TRACKING_SQL =
                "\nSELECT filename FROM v$block_change_tracking \n";

  /**
   * Returns one row per flashback log file, so an empty result shows there are none.
   */
  public static final String FLASHBACK_LOGFILE_SQL =
                "\nSELECT name FROM v$flashback_database_logfile \n";

  // each control file is counted as 10 MB
  public static final String DB_FILE_TOTAL_SIZE_SQL =
           "\nSELECT NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" " +
           "FROM \n" +
           "(SELECT    bytes \n FROM      v$datafile \n UNION ALL \n SELECT    bytes \n" +
           " FROM      v$tempfile \n UNION ALL \n SELECT    10*1024*1024 as \"bytes\" \n" +
           " FROM      v$controlfile \n UNION ALL \n SELECT    bytes \n" +
           " FROM      v$log ) \n";

  /**
   * Rounds each size up to whole MB by adding one and subtracting the fraction: 2.5 MB gives
   * 2.5+1-0.5 = 3, and an exact 3 MB gives 4. Offline files are kept only if they still have a
   * header row, and UNION drops duplicate rows before sorting by file#.
   */
  public static final String DATAFILE_LIST_SQL =
           "\nSELECT name, name, file#, status, NVL(bytes/1024/1024+1 - MOD(bytes/1024/1024,1), 0) \"SIZE(MB)\" \n" +
           "FROM v$datafile \n" +
           "WHERE status <> 'OFFLINE' \n" +
           "UNION \n" +
           "SELECT name, name, file#, status, NVL(bytes/1024/1024+1 - MOD(bytes/1024/1024,1), 0) \"SIZE(MB)\" \n" +
           "FROM v$datafile \n" +
           "WHERE status = 'OFFLINE' and file# in (SELECT file# FROM v$datafile_header) \n" +
           "ORDER BY file# \n";

  public static final String CONTROLFILE_LIST_SQL =
           "\nSELECT name, name, status \n" +
           "FROM v$controlfile \n";

  /**
   * Runs the same join against v$log and v$standby_log, so the list covers online and standby redo
   * groups, one row per member.
   */
  public static final String LOGFILE_LIST_SQL =
           "\nSELECT lf.group#, lf.member, NVL(l.bytes/1024/1024+1 - MOD(l.bytes/1024/1024,1), 0) \"SIZE(MB)\", lf.member, l.status \n" +
           "FROM v$logfile lf, v$log l \n" +
           "WHERE l.group# = lf.group# \n" +
           "UNION \n" +
           "SELECT lf.group#, lf.member, NVL(l.bytes/1024/1024+1 - MOD(l.bytes/1024/1024,1), 0) \"SIZE(MB)\", lf.member, l.status \n" +
           "FROM v$logfile lf, v$standby_log l \n" +
           "WHERE l.group# = lf.group# \n";

  /**
   * Takes next and max sizes from block counts times the view's block_size, in KB. For example,
   * 128 blocks of 8192 bytes give 1024 KB.
   */
  public static final String TEMPFILE_LIST_SQL =
           "\nSELECT v.name, v.name, v.status, NVL(d.bytes/1024/1024+1 - MOD(d.bytes/1024/1024,1), 0) \"SIZE(MB)\", v.file#, d.tablespace_name, d.autoextensible, (d.increment_by * v.block_size/1024 ) \"NEXT_SIZE(KB)\", (d.maxblocks * v.block_size/1024) \"MAX_SIZE(KB)\" \n" +
           "FROM v$tempfile v, sys.dba_temp_files d \n" +
           "WHERE v.file# = d.file_id \n" +
           "ORDER BY v.file# \n";

  /**
   * Combines the recovery area parameter with every valid primary archive destination other than
   * the keyword naming that area, and UNION removes duplicates.
   */
  public static final String ARCHIVE_LOG_LOCATIONS_SQL =
           "\nSELECT value FROM v$parameter WHERE name = 'db_recovery_file_dest' \n" +
           "UNION \n" +
           "SELECT destination FROM v$archive_dest WHERE status = 'VALID' and target = 'PRIMARY' and destination <> 'USE_DB_RECOVERY_FILE_DEST' \n";

  /**
   * Sums four sources: available backup pieces, datafile copies whose file# is not 0, copies whose
   * file# is 0, and archived logs. Archived logs are counted only when at least one valid primary
   * destination uses the recovery area. The total is rounded up to a 10 MB step, so 25 MB gives
   * 25+10-5 = 30, and no rows give 0 through NVL.
   */
  public static final String RECOVERY_FILE_TOTAL_SIZE_SQL =
           "\nSELECT NVL(SUM(files_size)/1024/1024+10 - MOD(SUM(files_size)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" \n FROM \n" +
           " (SELECT bytes as files_size \n" +
           " FROM v$backup_piece p, v$backup_set s \n" +
           " WHERE p.set_stamp = s.set_stamp and p.set_count = s.set_count and status = 'A' \n" +
           " UNION ALL \n" +
           " SELECT blocks * block_size as files_size \n" +
           " FROM v$archived_log \n" +
           " WHERE status = 'A' and 1 <= (SELECT count(*) FROM v$archive_dest WHERE status = 'VALID' and target = 'PRIMARY' and destination = 'USE_DB_RECOVERY_FILE_DEST') \n" +
           " UNION ALL \n" +
           " SELECT blocks * block_size as files_size \n" +
           " FROM v$datafile_copy \n" +
           " WHERE status = 'A' and file# != 0 \n" +
           " UNION ALL \n" +
           " SELECT blocks * block_size as files_size \n" +
           " FROM v$datafile_copy \n" +
           " WHERE status = 'A' and file# = 0 \n" +
           " ) \n";

  /**
   * Lists the files behind the previous total, one row each. The type values '1' to '4' mark
   * backup piece, archived log, datafile copy with a nonzero file#, and copy with file# 0.
   */
  public static final String RECOVERY_FILE_NAMES_SQL =
           "\nSELECT name, type, files_size, name \n FROM \n" +
           " (SELECT p.handle as name, '1' type, NVL(bytes/1024/1024+1 - MOD(bytes/1024/1024,1), 0) as files_size \n" +
           " FROM v$backup_piece p, v$backup_set s \n" +
           " WHERE p.set_stamp = s.set_stamp and p.set_count = s.set_count and status = 'A' \n" +
           " UNION ALL \n" +
           " SELECT name,  '2' type, NVL(blocks * block_size/1024/1024+1 - MOD(blocks * block_size/1024/1024,1), 0) as files_size \n" +
           " FROM v$archived_log \n" +
           " WHERE status = 'A' and 1 <= (SELECT count(*) FROM v$archive_dest WHERE status = 'VALID' and target = 'PRIMARY' and destination = 'USE_DB_RECOVERY_FILE_DEST') \n" +
           " UNION ALL \n" +
           " SELECT name,  '3' type, NVL(blocks * block_size/1024/1024+1 - MOD(blocks * block_size/1024/1024,1), 0) as files_size \n" +
           " FROM v$datafile_copy \n" +
           " WHERE status = 'A' and file# != 0 \n" +
           " UNION ALL \n" +
           " SELECT name,  '4' type, NVL(blocks * block_size/1024/1024+1 - MOD(blocks * block_size/1024/1024,1), 0) as files_size \n" +
           " FROM v$datafile_copy \n" +
           " WHERE status = 'A' and file# = 0 \n" +
           " ) \n";

  /**
   * Sizes each tablespace from its data files and temp files, grouped by name and rounded up to
   * whole MB.
   */
  public static final String TABLESAPCE_LIST_SQL =
           "\nSELECT t.tablespace_name, a.mb \"SIZE(MB)\", t.status, t.contents, t.tablespace_name, t.tablespace_name \n" +
           "FROM dba_tablespaces t, (select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_data_files group by tablespace_name union select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_temp_files group by tablespace_name) a \n" +
           "WHERE t.tablespace_name = a.tablespace_name \n";

  /**
   * Uses data files only and skips TEMPORARY tablespaces, sorting by name.
   */
  public static final String TABLESAPCE_LIST_SQL_NO_TEMP =
           "\nSELECT t.tablespace_name, a.mb \"SIZE(MB)\", t.status, t.contents, t.tablespace_name, t.tablespace_name \n" +
           "FROM dba_tablespaces t, (select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_data_files group by tablespace_name) a \n" +
           "WHERE t.tablespace_name = a.tablespace_name and t.contents != 'TEMPORARY' ORDER BY t.tablespace_name \n";
}
