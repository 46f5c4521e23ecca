/*
 * Holds the SQL used to gather facts for a database cloning template, as public string constants
 * with no methods or state. Two queries read target properties from the management repository and
 * bind the database target name once. The rest read the database's own dynamic performance or
 * dictionary views, plus one PL/SQL block with six bind positions. When a query runs through
 * TemplateUtil.executeQuery, its select order sets each value's index in the row arrays, which
 * start at list index 3.
 */
package oracle.sysman.emo.util.dbclone.xml;

/**
 * SQL statements for template file creation.
 *
 */
public class TemplateSqlList
{
    /**
     * Joins the database target to its host target through host_name, returning the OS name, base
     * version and the host's OS property for the bound target name.
     */
    public static final String SRC_OS_PROPERTIES_SQL =
"\n" +
"SELECT\tos.name, \n" +
"\t      os.base_version, \n" +
"\t      p.property_value \n" +
"FROM\t  mgmt$os_summary os, \n" +
"\t      mgmt_targets t, \n" +
"\t      mgmt_targets h, \n" +
"\t      mgmt_target_properties p \n" +
"WHERE  t.target_type   = 'oracle_database' AND \n" +
"\t      h.target_type   = 'host' AND \n" +
"\t      t.host_name     = h.target_name AND \n" +
"\t      os.host         = h.target_name AND \n" +
"\t      p.target_guid   = h.target_guid AND \n" +
"\t      p.property_name = 'OS' AND \n" +
"\t      t.target_name   = ? \n";

/**
 * Reads two properties of one target through two aliases of the property table, h for OracleHome
 * and s for SID; a target lacking either property yields no row.
 */
public static final String SRC_DB_PROPERTIES_SQL =
"\n" +
"SELECT    t.host_name, \n" +
"          h.property_value, \n" +
"          s.property_value  \n" +
"FROM      mgmt_targets t, \n" +
"          mgmt_target_properties h, \n" +
"          mgmt_target_properties s  \n" +
"WHERE     t.target_type   = 'oracle_database' AND \n" +
"          s.target_guid    =  t.target_guid AND \n" +
"          h.target_guid    =  t.target_guid AND \n" +
"          h.property_name  = 'OracleHome' AND \n" +
"          s.property_name  = 'SID' AND \n" +
"          t.target_name   = ? \n";

public static final String DB_VERSION_SQL =
"\n" +
"SELECT version FROM v$instance \n";

public static final String ARCHIVE_LOG_MODE_SQL =
"\n" +
"SELECT log_mode FROM v$database \n";

public static final String DB_NAME_SQL =
"\n" +
"SELECT name FROM v$database \n";

public static final String DB_ID_SQL =
"\n" +
"SELECT dbid FROM v$database \n";

/**
 * There is no NVL here, so with no archived logs the query still returns one row whose value is
 * null, which executeQuery stores as a null array entry.
 */
public static final String MAX_SEQUENCE_SQL =
"\n" +
"SELECT max(sequence#) FROM v$archived_log \n";

public static final String MAX_STAMP_SQL =
"\n" +
"SELECT max(stamp) FROM v$datafile_copy \n";


public static final String SPFILE_SQL =
"\n" +
"SELECT value FROM v$parameter WHERE name='spfile' \n";

public static final String PASSWORD_FILE_SQL =
"\n" +
"SELECT value FROM v$parameter WHERE name='remote_login_passwordfile' \n";

public static final String DB_OPEN_MODE_SQL =
"\n" +
"SELECT status FROM v$instance \n";

/**
 * Each MB aggregate is raised to the next multiple of 10 by adding 10 minus its remainder. For
 * example, 23.4 becomes 23.4 + 10 - 3.4 = 30, and an exact 20 becomes 30. Each control file counts
 * as a fixed 10 MB, and NVL turns a null aggregate into 0.
 */
public static final String FILE_MAX_TOTAL_SIZES_SQL =
"\n" +
"SELECT    NVL(MAX(bytes)/1024/1024+10 - MOD(MAX(bytes)/1024/1024,10), 0) \"MAX_FILE_SIZE\", \n" +
"          NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" FROM \n" +
"(SELECT    bytes \n" +
" FROM      v$datafile \n" +
" UNION ALL \n" +
" SELECT    bytes \n" +
" FROM      v$tempfile \n" +
" UNION ALL \n" +
" SELECT    10*1024*1024 as \"bytes\" \n" +
" FROM      v$controlfile \n" +
" UNION ALL \n" +
" SELECT    bytes \n" +
" FROM      v$log ) \n";

/**
 * This is a PL/SQL block, not a query; all six bind positions must be supplied by the caller.
 */
public static final String getMaxInfo =
"\n" +
"BEGIN \n" +
"  dbms_backup_restore.getMaxInfo(?,?,?,?,?,?); \n" +
"END; \n";

/**
 * Returns non-offline data files plus offline ones still present in v$datafile_header. UNION
 * merges them, drops duplicate rows and sorts by file number. The name appears at both positions 0
 * and 4.
 */
public static final String DATAFILE_LIST_SQL =
"\n" +
"SELECT a.name, (select b.name from v$tablespace b where b.ts#=a.ts#) as tbs, a.status, a.bytes/1024 \"SIZE(KB)\", a.name, a.file# \n" +
"FROM v$datafile a \n" +
"WHERE a.status <> 'OFFLINE' \n" +
"UNION \n" +
"SELECT c.name, (select b.name from v$tablespace b where b.ts#=c.ts#) as tbs, c.status, c.bytes/1024 \"SIZE(KB)\", c.name, c.file# \n" +
"FROM v$datafile c \n" +
"WHERE c.status = 'OFFLINE' and c.file# in (SELECT file# FROM v$datafile_header) \n" +
"ORDER BY file# \n";


public static final String CONTROLFILE_LIST_SQL =
"\n" +
"SELECT name, name, status \n" +
"FROM v$controlfile \n";


public static final String LOGFILE_LIST_SQL =
"\n" +
"SELECT lf.group#, lf.member, l.bytes/1024 \"SIZE(KB)\", lf.member, l.status \n" +
"FROM v$logfile lf, v$log l \n" +
"WHERE l.group# = lf.group# \n" +
"UNION \n" +
"SELECT lf.group#, lf.member, l.bytes/1024 \"SIZE(KB)\", lf.member, l.status \n" +
"FROM v$logfile lf, v$standby_log l \n" +
"WHERE l.group# = lf.group# \n";

// use 817 version because v$standby_log not available on 8.1.7
public static final String LOGFILE_LIST_SQL_817 =
"\n" +
"SELECT lf.group#, lf.member, l.bytes/1024 \"SIZE(KB)\", lf.member, l.status \n" +
"FROM v$logfile lf, v$log l \n" +
"WHERE l.group# = lf.group# \n";

// v$tablespace has the TBS list but no bytes information available
// dba_temp_files can only be opened in an open instance
public static final String TEMPFILE_LIST_SQL =
"\n" +
"SELECT v.name, d.tablespace_name, v.status, (d.bytes/1024) \"SIZE(KB)\", v.name, v.file#, d.autoextensible, (d.increment_by * v.block_size/1024 ) \"NEXT_SIZE(KB)\", (d.maxblocks * v.block_size/1024) \"MAX_SIZE(KB)\" \n" +
"FROM v$tempfile v, sys.dba_temp_files d \n" +
"WHERE v.file# = d.file_id \n" +
"ORDER BY v.file# \n";

/**
 * Keeps the nine-column layout of TEMPFILE_LIST_SQL using only v$ views, returning NO for
 * autoextend and a single space for both size columns, so row positions match whichever query ran.
 */
public static final String TEMPFILE_LIST_SQL_MOUNTED_DB =
"\n" +
"SELECT v.name, t.name, v.status, (v.bytes/1024) \"SIZE(KB)\", v.name, v.file#, 'NO', ' ' \"NEXT_SIZE(KB)\", ' ' \"MAX_SIZE(KB)\" \n" +
"FROM v$tempfile v, v$tablespace t \n" +
"WHERE v.ts# = t.ts# \n" +
"ORDER BY v.file# \n";

public static final String DIRECTORY_OBJECTS_SQL =
"\n" +
"SELECT directory_name, directory_path, directory_path FROM dba_directories \n" +
"WHERE directory_path IS NOT NULL \n";

/**
 * The literal '0' values fill the size positions because dba_external_locations has no size
 * column; unique applies to the whole selected row.
 */
public static final String EXTERNAL_FILES_SQL =
"\n" +
"SELECT unique location, directory_name, '0', directory_name, '0' FROM dba_external_locations \n";

// include all kinds of tablespaces
public static final String TABLESAPCE_LIST_SQL =
"\n" +
"SELECT t.tablespace_name, a.mb \"SIZE(MB)\", t.status, t.contents, t.tablespace_name, t.tablespace_name \n" +
"FROM dba_tablespaces t, (select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_data_files group by tablespace_name union select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_temp_files group by tablespace_name) a \n" +
"WHERE t.tablespace_name = a.tablespace_name \n";

public static final String READ_ONLY_TBS_SQL =
"\n" +
"select count(*) from dba_tablespaces where status='READ ONLY' \n";

/**
 * Counts offline data files whose tablespace is ONLINE or READ ONLY, linking v$tablespace to
 * dba_tablespaces by tablespace name.
 */
public static final String OFFLINE_DBF_ONLINE_TBS_SQL =
"\n" +
"select count(*) from v$datafile d where d.status='OFFLINE' and d.TS# in (select t.TS# from v$tablespace t, dba_tablespaces dt where t.name=dt.tablespace_name and (dt.status='ONLINE' or dt.status='READ ONLY')) \n";

}
