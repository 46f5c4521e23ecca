/*
 * Holds the SQL and PL/SQL text, and the JDBC parameter positions, used to read and change Oracle
 * tablespaces, their data and temp files, SYSAUX occupants, quotas and space-alert thresholds.
 * Plain queries take `?` binds, and DDL strings take `%s` slots filled by `String.format`. The
 * large anonymous blocks are built from pieces. A tablespace-info block is `GET_TABLESPACE_INFO1`,
 * then one `GET_TABLESPACE_INFO2_*` variant, then `GET_TABLESPACE_INFO3` or
 * `GET_TABLESPACE_INFO3_8i`, in that order. The `int` constants give the callable-statement index
 * of each input and output in those blocks.
 */
package oracle.sysman.emo.adm.storage.tablespace;

public class TablespaceSQLList {
  /**
   * Has no bind placeholder and ends with `= `, so the caller must append the file name, as an SQL
   * literal, directly after it.
   */
  public static final String InitDatafileStatus = "SELECT status from v$datafile where name = ";

  /**
   * Returns a single count of the tablespace's data files whose `v$datafile` status is `ONLINE`.
   * Comparing it with the tablespace's total file count tells whether every file is online.
   */
  public static final String AllDatafilesOnline = "SELECT count(*) from v$datafile, dba_data_files "
    + "WHERE v$datafile.FILE# = dba_data_files.FILE_ID AND v$datafile.status = 'ONLINE' and "
    + "dba_data_files.tablespace_name = ?";

  /**
   * Yields one row per data file in the tablespace: name, size in MB, used MB (size minus summed
   * free extents), `file_id` and autoextend settings. Both `?` binds take the same tablespace
   * name. The outer join keeps files with no free extents, and `NVL` then reports their full size
   * as used. For example, 104857600 bytes with 31457280 free gives `'100.000'` and `'70.000'`. The
   * mask always prints at least one integer digit and three decimals.
   */
  public static final String InitTSDatafilesInfo = "SELECT d.file_name, "
      + "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), "
      + "NVL(TO_CHAR(((d.bytes - s.bytes) / 1024 / 1024), '99999990.000'), "
      + "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000')), d.file_id, "
      + "d.autoextensible, d.increment_by, d.maxblocks FROM sys.dba_data_files d,  "
      + "(SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  WHERE tablespace_name = ?  "
      + "GROUP BY file_id) s WHERE (s.file_id (+)= d.file_id) AND (d.tablespace_name = ?)";

  /**
   * Keeps the same seven-column layout as the data-file query, with `null` in the `file_id`
   * position, so both result sets can be read by the same column positions. Used MB is
   * `bytes_cached`, or 0 when the extent pool has no row. The inner join to `v$tempfile` drops
   * files not listed there.
   */
  public static final String InitTSTempfilesInfo = "SELECT d.file_name, "
      + "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), "
      + "TO_CHAR(NVL(t.bytes_cached, 0) / 1024 / 1024, '99999990.000'),"
      + "null, d.autoextensible, d.increment_by, d.maxblocks "
      + "FROM sys.dba_temp_files d,  v$temp_extent_pool t,  v$tempfile v "
      + "WHERE (t.file_id (+)= d.file_id) AND (d.tablespace_name = ?) AND (d.file_id = v.file#)";
  
  /**
   * Counts only `ACTIVE` and `UNEXPIRED` undo extents as used space. A file with none of them
   * shows `'0.000'` used instead of its full size. The two binds take the same tablespace name.
   */
  public static final String InitTSUndoDatafilesInfo = "SELECT d.file_name, "
    + "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), "
    + "NVL(TO_CHAR((NVL(u.bytes, 0) / 1024 / 1024), '99999990.000'), "
    + "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000')), d.file_id, "
    + "d.autoextensible, d.increment_by, d.maxblocks "
    + "FROM sys.dba_data_files d,  "
    + "(SELECT file_id, SUM(bytes) bytes  FROM sys.dba_undo_extents  WHERE tablespace_name = ?  "
    + "AND status IN ('ACTIVE','UNEXPIRED')  "
    + "GROUP BY file_id) u "
    + "WHERE (u.file_id (+)= d.file_id) AND (d.tablespace_name = ?)";
  
  
  /**
   * Matches every `db_%k_cache_size` parameter, so it returns one row for each nonstandard
   * block-size cache parameter present.
   */
  public static final String getnKCacheSize = "SELECT name, value FROM v$parameter " +
                                              "WHERE name LIKE 'db_%k_cache_size'";
    
  public static final String getSystemDatafileName = "SELECT file_name FROM dba_data_files " + 
                                                     "WHERE tablespace_name like 'SYSTEM'";
  // Strings for the sql run modes
  public static final String Rename = "ALTER TABLESPACE \"%s\" RENAME TO \"%s\" ";

  public static final String MakeReadonly = "ALTER TABLESPACE \"%s\" READ ONLY ";

  public static final String MakeWritable = "ALTER TABLESPACE \"%s\" READ WRITE ";

  public static final String PlaceOnline = "ALTER TABLESPACE \"%s\" ONLINE";

  public static final String TakeOfflineNormal = "ALTER TABLESPACE \"%s\" OFFLINE NORMAL";

  public static final String TakeOfflineTemporary = "ALTER TABLESPACE \"%s\" OFFLINE TEMPORARY";

  public static final String TakeOfflineImmediate = "ALTER TABLESPACE \"%s\" OFFLINE IMMEDIATE";

  public static final String TakeOfflineRecover = "ALTER TABLESPACE \"%s\" OFFLINE FOR RECOVER";

  /**
   * Removes the tablespace's segments and dependent constraints but leaves its operating-system
   * files. `DropTbsAndDatafiles` below also deletes the files.
   */
  public static final String DropTablespace = "DROP TABLESPACE \"%s\" INCLUDING CONTENTS CASCADE CONSTRAINTS";

  public static final String DropTbsAndDatafiles = "DROP TABLESPACE \"%s\" INCLUDING CONTENTS AND DATAFILES CASCADE CONSTRAINTS";

  public static final String SysauxOccupantsSQL = 
    "SELECT occupant_name, occupant_desc, schema_name, move_procedure, space_usage_kbytes "
  + "FROM v$sysaux_occupants where space_usage_kbytes > 0";

  /**
   * Binds are the tablespace name, then the user name. The result has no row when the user has no
   * quota entry for that tablespace.
   */
  public static final String SysauxQuotaRemaining = "SELECT bytes, max_bytes from dba_ts_quotas "
    + "where tablespace_name = ? and username = ?";

  /**
   * Binds the grantee twice. Because `UNION` removes duplicate rows, equal counts from the two
   * branches, such as both 0, come back as one row. The caller must therefore read one or two
   * rows.
   */
  public static final String SysauxResourceRole = "SELECT count(*) from dba_role_privs "
    + "where grantee = ? and granted_role = 'RESOURCE' UNION SELECT count(*) from sys.dba_sys_privs "
    + "where grantee = ? and privilege = 'UNLIMITED TABLESPACE'";

  /**
   * Lists only permanent tablespaces other than `SYSTEM` and `SYSAUX` whose names match the `LIKE`
   * pattern bound to `?`, so `%` lists all of them. Columns are total MB, used MB and used
   * percent. With 200 MB allocated and 50 MB free, these are 200, 150 and 75.00. A tablespace with
   * no data files gets 0 for each figure through the outer joins and `NVL`.
   */
  public static final String LOVTablespaces = 
     "SELECT d.tablespace_name, d.contents, d.extent_management, "
    + "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), "
    + "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99,999,999.999'), "
    + "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, "
    + "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f "
    + "WHERE d.tablespace_name = a.tablespace_name(+) AND d.tablespace_name = f.tablespace_name(+) "
    + "AND d.tablespace_name like ? "
    + "AND d.contents != 'TEMPORARY' AND d.contents != 'UNDO' AND d.tablespace_name != 'SYSAUX' " 
    + "AND d.tablespace_name != 'SYSTEM' "
    + "order by d.tablespace_name";     

  public static final String LOVTablespacesAutoextend = 
    "SELECT UNIQUE tablespace_name from dba_data_files WHERE autoextensible like 'YES'"
    + "order by tablespace_name"; 
  
  public static final String RACGetAllInstances = "SELECT instance_name FROM gv$instance "
    + "ORDER BY instance_name";


  /**
   * Bind is an instance name. The result is that instance's `undo_tablespace` parameter value,
   * read across all instances through the `gv$` views.
   */
  public static final String GetInstanceUndoTBS = "SELECT value FROM gv$instance i, gv$parameter p "
    + "WHERE i.inst_id = p.inst_id AND name='undo_tablespace' AND instance_name=?";

  /**
   * The four binds fill the warning and critical operator and value arguments. The final `null`
   * object name applies the setting database-wide rather than to a single tablespace.
   */
  public static final String SetDefaultThresholds = "begin dbms_server_alert.set_threshold"
    + "(9000,?,?,?,?,1,1,null,5,null); end;"; 
  
  /**
   * Same call as `SetDefaultThresholds`, but the four values are substituted as text by
   * `String.format` and the fifth `%s` is the tablespace name, quoted as a string literal.
   */
  public static final String SetTablespaceThresholds = 
    "BEGIN DBMS_SERVER_ALERT.SET_THRESHOLD(9000,%s,%s,%s,%s,1,1,NULL,5,'%s'); END;";
  
  /**
   * Differs from `SetDefaultThresholds` only in the first argument, 9001 instead of 9000.
   * `GET_ALL_THRESHOLDS_10GR2` reads these settings back.
   */
  public static final String SetFreeSpaceDbThresholds =  
    "begin dbms_server_alert.set_threshold(9001,?,?,?,?,1,1,null,5,null); end;";
  
  public static final String SetFreeSpaceTablespaceThresholds = 
    "BEGIN DBMS_SERVER_ALERT.SET_THRESHOLD(9001,%s,%s,%s,%s,1,1,NULL,5,'%s'); END;";
  
  /**
   * Opens an anonymous block and binds the tablespace name at index `IN_TABLESPACE_INFO_TSNAME`
   * into the PL/SQL variable `tsname`, which all later pieces use. It has no `end`, so it is only
   * valid when followed by a `GET_TABLESPACE_INFO2_*` and a `GET_TABLESPACE_INFO3*` piece.
   */
  public static final String GET_TABLESPACE_INFO1 = new StringBuffer()
    .append("declare ")
    .append("tsname varchar2(30) := ?; ")
    .append("begin ")
    .toString();
  
  /**
   * Opens the ref cursor bound at `OUT_TABLESPACE_INFO` with the tablespace's attributes. Extent
   * sizes are converted to KB. All three variants return these same 15 columns.
   */
  public static final String GET_TABLESPACE_INFO2_10g = new StringBuffer()
    .append("open ? for ")
    .append("SELECT status, contents, logging, extent_management, ")
    .append("block_size, (initial_extent / 1024), (next_extent / 1024), ")
    .append("min_extents, max_extents, pct_increase, (min_extlen / 1024), ") 
    .append("allocation_type, segment_space_management, bigfile, retention ")
    .append("FROM sys.dba_tablespaces ")
    .append("WHERE tablespace_name = tsname; ")
    .toString();
  
  /**
   * Same columns as the 10g variant, but `bigfile` and `retention` are replaced by `null`, so
   * readers keep fixed column positions.
   */
  public static final String GET_TABLESPACE_INFO2_82 = new StringBuffer()
    .append("open ? for ")
    .append("SELECT status, contents, logging, extent_management, ")
    .append("block_size, (initial_extent / 1024), (next_extent / 1024), ")
    .append("min_extents, max_extents, pct_increase, (min_extlen / 1024), ") 
    .append("allocation_type, segment_space_management, null, null ")
    .append("FROM sys.dba_tablespaces ")
    .append("WHERE tablespace_name = tsname; ")
    .toString();

  /**
   * Also returns `null` for `block_size` and `segment_space_management`, in addition to the two
   * columns nulled in the 8.2 variant.
   */
  public static final String GET_TABLESPACE_INFO2_8i = new StringBuffer()
    .append("open ? for ")
    .append("SELECT status, contents, logging, extent_management, ")
    .append("null, (initial_extent / 1024), (next_extent / 1024), ")
    .append("min_extents, max_extents, pct_increase, (min_extlen / 1024), ") 
    .append("allocation_type, null , null, null ")
    .append("FROM sys.dba_tablespaces ")
    .append("WHERE tablespace_name = tsname; ")
    .toString();
  
  /**
   * Opens seven more cursors, in the order of the indexes `OUT_ALERT_PACKAGE` through
   * `OUT_RAC_UNDO_TABLESPACE`, and closes the block. The usage cursor gives total bytes, used
   * bytes and used percent. For an `UNDO` tablespace, used is the `ACTIVE` plus `UNEXPIRED` undo
   * extents. For any other tablespace, used is allocated minus free, so 100 MB with 40 MB free
   * gives 60 MB and 60. The temp cursor returns a row only for a locally managed temporary
   * tablespace, so it is empty for any other tablespace.
   */
  public static final String GET_TABLESPACE_INFO3 = new StringBuffer()
    .append("open ? for ") // dbms_server_alert check
    .append("SELECT COUNT(*) FROM all_objects ")
    .append("WHERE object_name='DBMS_SERVER_ALERT' AND object_type='PACKAGE'; ")

    .append("open ? for ") // usage and free info (+ used in undo tablespace)
    .append("SELECT ")
    .append("NVL(a.bytes,0), ") // -- total
    .append("DECODE(d.contents,'UNDO',NVL(u.bytes, 0), NVL(a.bytes - NVL(f.bytes, 0), 0)), ") // -- used
    .append("DECODE(d.contents,'UNDO',NVL(NVL(u.bytes, 0) / a.bytes * 100, 0),NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0))  ") // -- UsedPercent
    .append("FROM ")
    .append("sys.dba_tablespaces d, ")
    .append("(SELECT tablespace_name, SUM(bytes) bytes FROM dba_data_files GROUP BY tablespace_name) a, ")
    .append("(SELECT tablespace_name, SUM(bytes) bytes FROM dba_free_space GROUP BY tablespace_name) f, ")
    .append("(SELECT tablespace_name, SUM(bytes) bytes FROM dba_undo_extents WHERE status IN ('ACTIVE','UNEXPIRED') GROUP BY tablespace_name) u ")
    .append("WHERE ")
    .append("d.tablespace_name = a.tablespace_name(+) AND ")
    .append("d.tablespace_name = f.tablespace_name(+) AND ")
    .append("d.tablespace_name = u.tablespace_name(+) AND ")
    .append("d.tablespace_name = tsname; ")
    
    .append("open ? for ") // temp space
    .append("SELECT ")
    .append("NVL(a.bytes, 0), ") //-- total
    .append("NVL(t.bytes, 0), ") //-- used
    .append("NVL(t.bytes / a.bytes * 100, 0) ") //-- UsedPercent
    .append("FROM ")
    .append("sys.dba_tablespaces d, ")
    .append("(SELECT tablespace_name, SUM(bytes) bytes FROM dba_temp_files GROUP BY tablespace_name) a, ")
    .append("(SELECT ss.tablespace_name , ")
    .append("SUM((ss.used_blocks*ts.blocksize)) bytes ")
    .append("FROM gv$sort_segment ss, sys.ts$ ts ")
    .append("WHERE ss.tablespace_name = ts.name ")
    .append("GROUP BY ss.tablespace_name) t ")
    .append("WHERE ")
    .append("d.tablespace_name = a.tablespace_name(+) AND ")
    .append("d.tablespace_name = t.tablespace_name(+) AND ")
    .append("d.extent_management LIKE 'LOCAL' AND d.contents LIKE 'TEMPORARY' AND d.tablespace_name = tsname ")
    .append("ORDER BY 1; ")
    
    .append("open ? for ") // Default temp tablespace
    .append("SELECT property_value from database_properties ")
    .append("WHERE property_name = 'DEFAULT_TEMP_TABLESPACE'; ")
    
    .append("open ? for ") // Default permanent tablespace 
    .append("SELECT property_value from database_properties  ")
    .append("WHERE property_name = 'DEFAULT_PERMANENT_TABLESPACE'; ")
    
    .append("open ? for ") // all datafiles status
    .append("SELECT count(*) from v$datafile, dba_data_files ")
    .append("WHERE v$datafile.FILE# = dba_data_files.FILE_ID ")
    .append("AND v$datafile.status = 'ONLINE' and dba_data_files.tablespace_name = tsname; ")
    
    .append("open ? for ") // rac undo tbs
    .append("SELECT instance_name FROM gv$instance i, gv$parameter p WHERE i.inst_id = p.inst_id ")
    .append("AND name='undo_tablespace' AND value = tsname; ")

    .append("end;")
    .toString();

  /**
   * Same seven cursors and order as `GET_TABLESPACE_INFO3`, but the usage cursor has no
   * undo-extent branch, so used is always allocated minus free.
   */
  public static final String GET_TABLESPACE_INFO3_8i = new StringBuffer()
    .append("open ? for ") // dbms_server_alert check
    .append("SELECT COUNT(*) FROM all_objects ")
    .append("WHERE object_name='DBMS_SERVER_ALERT' AND object_type='PACKAGE'; ")

    .append("open ? for ") // usage and free info
    .append("SELECT ")
    .append("NVL(a.bytes,0), ") // -- total
    .append("NVL(a.bytes - NVL(f.bytes, 0), 0), ") // -- used
    .append("NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0) ") // -- UsedPercent
    .append("FROM ")
    .append("sys.dba_tablespaces d, ")
    .append("(SELECT tablespace_name, SUM(bytes) bytes FROM dba_data_files GROUP BY tablespace_name) a, ")
    .append("(SELECT tablespace_name, SUM(bytes) bytes FROM dba_free_space GROUP BY tablespace_name) f ")
    .append("WHERE ")
    .append("d.tablespace_name = a.tablespace_name(+) AND ")
    .append("d.tablespace_name = f.tablespace_name(+) AND ")
    .append("d.tablespace_name = tsname; ")
    
    .append("open ? for ") // temp space
    .append("SELECT ")
    .append("NVL(a.bytes, 0), ") //-- total
    .append("NVL(t.bytes, 0), ") //-- used
    .append("NVL(t.bytes / a.bytes * 100, 0) ") //-- UsedPercent
    .append("FROM ")
    .append("sys.dba_tablespaces d, ")
    .append("(SELECT tablespace_name, SUM(bytes) bytes FROM dba_temp_files GROUP BY tablespace_name) a, ")
    .append("(SELECT ss.tablespace_name , ")
    .append("SUM((ss.used_blocks*ts.blocksize)) bytes ")
    .append("FROM gv$sort_segment ss, sys.ts$ ts ")
    .append("WHERE ss.tablespace_name = ts.name ")
    .append("GROUP BY ss.tablespace_name) t ")
    .append("WHERE ")
    .append("d.tablespace_name = a.tablespace_name(+) AND ")
    .append("d.tablespace_name = t.tablespace_name(+) AND ")
    .append("d.extent_management LIKE 'LOCAL' AND d.contents LIKE 'TEMPORARY' AND d.tablespace_name = tsname ")
    .append("ORDER BY 1; ")
    
    .append("open ? for ") // Default temp tablespace
    .append("SELECT property_value from database_properties ")
    .append("WHERE property_name = 'DEFAULT_TEMP_TABLESPACE'; ")
    
    .append("open ? for ") // Default permanent tablespace 
    .append("SELECT property_value from database_properties  ")
    .append("WHERE property_name = 'DEFAULT_PERMANENT_TABLESPACE'; ")
    
    .append("open ? for ") // all datafiles status
    .append("SELECT count(*) from v$datafile, dba_data_files ")
    .append("WHERE v$datafile.FILE# = dba_data_files.FILE_ID ")
    .append("AND v$datafile.status = 'ONLINE' and dba_data_files.tablespace_name = tsname; ")
    
    .append("open ? for ") // rac undo tbs
    .append("SELECT instance_name FROM gv$instance i, gv$parameter p WHERE i.inst_id = p.inst_id ")
    .append("AND name='undo_tablespace' AND value = tsname; ")

    .append("end;")
    .toString();

  
  /**
   * Callable-statement indexes for the assembled tablespace-info block, counting each `?` from
   * left to right. Index 1 is the `tsname` input, index 2 is the cursor from the `INFO2` piece,
   * and indexes 3 to 9 are the seven cursors from the `INFO3` piece.
   */
  public static final int IN_TABLESPACE_INFO_TSNAME      = 1;
  public static final int OUT_TABLESPACE_INFO            = 2;
  public static final int OUT_ALERT_PACKAGE        = 3;
  public static final int OUT_DATAFILES_NONTEMP          = 4;
  public static final int OUT_DATAFILES_TEMP             = 5;
  public static final int OUT_DEF_TEMP_TABLESPACE        = 6;
  public static final int OUT_DEF_PERM_TABLESPACE        = 7;
  public static final int OUT_DATAFILES_ONLINE           = 8;
  public static final int OUT_RAC_UNDO_TABLESPACE        = 9;

  /**
   * Reads the database-wide threshold into outputs 2 to 7, then the tablespace-level threshold
   * into outputs 8 to 13, then writes a status into output 14. Errors with code -13799 from the
   * tablespace-level call are caught and set the status to 2 rather than failing the block.
   * Otherwise the status stays 1. The same error from the database-wide call is not caught.
   */
  public static final String GET_ALL_THRESHOLDS = new StringBuffer()
    .append("declare ")
    .append("tsname varchar2(30) := ?; ")
    .append("l_status number := 1; ")
    .append("threshold_not_found EXCEPTION; ")
    .append("PRAGMA EXCEPTION_INIT(threshold_not_found, -13799); ")
    .append("begin ")
    .append("dbms_server_alert.get_threshold(9000,?,?,?,?,?,?,null,5,null); ")
    .append("begin ")
    .append("dbms_server_alert.get_threshold(9000,?,?,?,?,?,?,null,5,tsname); ")
    .append("EXCEPTION ")
    .append("WHEN threshold_not_found THEN l_status := 2; ")
    .append("end; ")
    .append("? := l_status; ")    
    .append("end;")
    .toString();

  /**
   * Repeats the `GET_ALL_THRESHOLDS` sequence for the 9000 setting, then runs it again for the
   * 9001 setting into outputs 15 to 27. The second sequence has its own status variable, so each
   * tablespace-level lookup reports separately whether it found a threshold.
   */
  public static final String GET_ALL_THRESHOLDS_10GR2 = new StringBuffer()
    .append("declare ")
    .append("tsname varchar2(30) := ?; ")
    .append("l_status number := 1; ")
    .append("l_status2 number := 1; ")
    .append("threshold_not_found EXCEPTION; ")
    .append("PRAGMA EXCEPTION_INIT(threshold_not_found, -13799); ")
    .append("begin ")
    .append("dbms_server_alert.get_threshold(9000,?,?,?,?,?,?,null,5,null); ")
    .append("begin ")
    .append("dbms_server_alert.get_threshold(9000,?,?,?,?,?,?,null,5,tsname); ")
    .append("EXCEPTION ")
    .append("WHEN threshold_not_found THEN l_status := 2; ")
    .append("end; ")
    .append("? := l_status; ")    
    .append("dbms_server_alert.get_threshold(9001,?,?,?,?,?,?,null,5,null); ")
    .append("begin ")
    .append("dbms_server_alert.get_threshold(9001,?,?,?,?,?,?,null,5,tsname); ")
    .append("EXCEPTION ")
    .append("WHEN threshold_not_found THEN l_status2 := 2; ")
    .append("end; ")
    .append("? := l_status2; ")
    .append("end;")
    .toString();     

  /**
   * Indexes match the `?` order in `GET_ALL_THRESHOLDS_10GR2`. Indexes 1 to 14 also match
   * `GET_ALL_THRESHOLDS`, and the statement has no placeholders beyond 14.
   */
  public static final int IN_TABLESPACE_NAME                  = 1;
  public static final int OUT_DB_THRESHOLDS_WARN_OP           = 2;
  public static final int OUT_DB_THRESHOLDS_WARN_VAL          = 3;
  public static final int OUT_DB_THRESHOLDS_CRIT_OP           = 4;
  public static final int OUT_DB_THRESHOLDS_CRIT_VAL          = 5;
  public static final int OUT_DB_THRESHOLDS_OBS_PERIOD        = 6;
  public static final int OUT_DB_THRESHOLDS_CONSEC_OCC        = 7;
  public static final int OUT_TS_THRESHOLDS_WARN_OP           = 8;
  public static final int OUT_TS_THRESHOLDS_WARN_VAL          = 9;
  public static final int OUT_TS_THRESHOLDS_CRIT_OP           = 10;
  public static final int OUT_TS_THRESHOLDS_CRIT_VAL          = 11;
  public static final int OUT_TS_THRESHOLDS_OBS_PERIOD        = 12;
  public static final int OUT_TS_THRESHOLDS_CONSEC_OCC        = 13;
  public static final int OUT_TS_THRESHOLDS_STATUS            = 14;

  /**
   * These indexes exist only in `GET_ALL_THRESHOLDS_10GR2`, so they must not be registered on the
   * shorter block.
   */
  public static final int OUT_DB_FREESPACE_WARN_OP            = 15;
  public static final int OUT_DB_FREESPACE_WARN_VAL           = 16;
  public static final int OUT_DB_FREESPACE_CRIT_OP            = 17;
  public static final int OUT_DB_FREESPACE_CRIT_VAL           = 18;
  public static final int OUT_DB_FREESPACE_OBS_PERIOD         = 19;
  public static final int OUT_DB_FREESPACE_CONSEC_OCC         = 20;
  public static final int OUT_TS_FREESPACE_WARN_OP            = 21;
  public static final int OUT_TS_FREESPACE_WARN_VAL           = 22;
  public static final int OUT_TS_FREESPACE_CRIT_OP            = 23;
  public static final int OUT_TS_FREESPACE_CRIT_VAL           = 24;
  public static final int OUT_TS_FREESPACE_OBS_PERIOD         = 25;
  public static final int OUT_TS_FREESPACE_CONSEC_OCC         = 26;
  public static final int OUT_TS_FREESPACE_STATUS             = 27;  
}
