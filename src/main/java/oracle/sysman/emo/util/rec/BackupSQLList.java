package oracle.sysman.emo.util.rec;

/**
    BackupSQLList includes all backup-recovery-related query to be exexuted on a target.
 */
public class BackupSQLList
{      
  /*
       List of common queries used on the backup recovery module.
  */
  // number of datafiles in need recovery 
  public static final String getNumDFNeedRecovery =
  "SELECT count(h.file#) from v$datafile_header h where h.recover = 'YES' OR h.error is not null";
  // number of offline tablespaces
  public static final String getNumOfflineTS =
  "SELECT count(tablespace_name) from dba_tablespaces where status = 'OFFLINE' and not (contents = 'TEMPORARY' and extent_management = 'LOCAL')";
  // number of corrupted datafiles
  public static final String getNumDFCorrupted =
  "SELECT count(unique(file#)) FROM v$database_block_corruption";


  // get tablespace names, backup inclusion and status for an open database
  // Exclude bogus tablespace entries for locally managed temp tablespaces.
  public static final String getTablespaceNamesOpen =
  "SELECT v.ts#, d.tablespace_name, v.included_in_database_backup, d.status, d.contents FROM dba_tablespaces d, v$tablespace v WHERE d.tablespace_name = v.name and not (d.contents = 'TEMPORARY' and d.extent_management = 'LOCAL')";

  // get tablespace names, number and backup inclusion, excluding temp tablespaces
  public static final String getTablespaceNames =
  "SELECT ts#, name, included_in_database_backup FROM v$tablespace WHERE ts# NOT IN (select ts# from v$tempfile)";

  // get tablespace names and status for an open database, without backup inclusion
  public static final String getTablespaceNames8iOpen =
  "SELECT v.ts#, d.tablespace_name, d.status, d.contents FROM dba_tablespaces d, v$tablespace v WHERE d.tablespace_name = v.name and not (d.contents = 'TEMPORARY' and d.extent_management = 'LOCAL')";

  // get tablespace names and number, excluding temp tablespaces, without backup inclusion
  public static final String getTablespaceNames8i =
  "SELECT ts#, name FROM v$tablespace WHERE ts# NOT IN (select ts# from v$tempfile)";

  // get datafile names and number for a database 
  public static final String getDatafiles =
  "SELECT d.name, d.file#, d.ts#, d.status, d.enabled, "+
  "decode(h.recover, 'YES', h.recover, decode(h.error, " +
  "null, 'NO', 'YES')) FROM v$datafile d, v$datafile_header h " +
  "where d.file# = h.file#";

  // get block corruption details from v$database_block_corruption
  public static final String getBlockCorruptions  =
  "SELECT file#, block#, blocks FROM v$database_block_corruption";

  // get ongoing backup details from v$backup
  public static final String getOngoingBackups  =
  "SELECT file# from v$backup where status = 'ACTIVE'";
  
  // get tablespaces that have onlin undo-segments
  public static final String getTablespacesWithRollbackSegs =
  "SELECT unique(tablespace_name) FROM dba_rollback_segs WHERE status = 'ONLINE'";
  
  // get datafiles that have onlin undo-segments
  public static final String getDatafilesWithRollbackSegs =
  "SELECT unique(file_id) FROM dba_rollback_segs WHERE status = 'ONLINE'";
  
  // get persistent rman configuration variables
  public static final String initRmanConfiguration = "SELECT name, value FROM v$rman_configuration";

  /* 
     getTapeDeviceConfigured: 
     Returns a non-zero count if CHANNEL settings are done for SBT_TAPE device in v$rman_configuration
     OR if SBT_TAPE has been assigned to the DEVICE TYPE settings in v$rman_configuration.  
  */
  public static final String getTapeDeviceConfigured = 
  new StringBuffer()                                                  
  .append("SELECT count(*) from ")
  .append("(select value from v$rman_configuration where name like 'DEVICE TYPE' and value like '''SBT_TAPE''%' ")                     
  .append("union ")                                                 
  .append("select value from v$rman_configuration where name like 'CHANNEL%' and value like 'DEVICE_TYPE ''SBT_TAPE''%')")
  .toString();

  // load common backup configuration variables
  public static final String initBackupConfiguration = 
  new StringBuffer()                                                  
  .append("SELECT dbid, autobackuplocation, use_disk, disk_parallelism, disk_location, ")
  .append("use_tape, tape_parallelism, tape_parms, ")
  .append("piece_size_unit, max_piece_size, ")
  .append("tape_df_copies, tape_al_copies FROM mgmt_backup_configuration ")
  .append("WHERE target_guid = ?")
  .toString();

  /*
    Create a row in backup configuration
  */
  public static final String createBackupConfiguration =
  new StringBuffer()
  .append("INSERT INTO mgmt_backup_configuration (")
  .append("dbid, autobackuplocation, use_disk, disk_parallelism, disk_location, use_tape, tape_parallelism, tape_parms, ")
  .append("piece_size_unit, max_piece_size, ")
  .append("tape_df_copies, tape_al_copies, target_guid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
  .toString();
  
  /*
    Update the backup configuration
  */
  public static final String updateBackupConfiguration =
  new StringBuffer()
  .append("UPDATE mgmt_backup_configuration set ")
  .append("dbid = ?, autobackuplocation = ?, use_disk = ?, disk_parallelism = ?, ")
  .append("disk_location = ?, use_tape = ?, tape_parallelism = ?, tape_parms = ?, piece_size_unit = ?, max_piece_size = ?, tape_df_copies = ?, tape_al_copies = ? ")
  .append("WHERE target_guid = ?")
  .toString();
  
  // get block change tracking status
  public static final String getBlockChangeTracking =  "SELECT status, filename FROM v$block_change_tracking";
  // Enable the block change tracking.
  public static final String enableBlockChangeTracking =  "alter database enable block change tracking";
  // Enable the block change tracking using file.
  public static final String enableBlockChangeTrackingWithFile =  "alter database enable block change tracking using file ";
  // Disable the block change tracking.
  public static final String disableBlockChangeTracking =  "alter database disable block change tracking";

  /*
       List of queries used for the recovery catalog configurations.
    One database can connect to multiple recovery catalogs.
  */

  // get the schema version of a recovery catalog
  public static final String getRcvcatSchemaVersion =  
  "SELECT max(version) from rcver";
  
  /*
  These queries check if the target DB is registered in the recovery catalog.

  query1 reads the dbid and resetlogs information of the target database.

  query2 looks the database up in the catalog's incarnations. If there are results it means
  that the DB is registered.
  */
  public static final String DBRegisteredInRC_query1 = 
  "select dbid,resetlogs_change#,TO_CHAR(resetlogs_time, 'MM-DD-YYYY HH24:MI:SS') from v$database";

  /**
   * Binds only the dbid, so it matches every incarnation of the database; the caller can inspect
   * current_incarnation to tell whether the registered incarnation is the current one.
   */
  public static final String DBRegisteredInRC_query2 = 
  "select db_key,dbinc_key,current_incarnation from rc_database_incarnation where dbid = ?";

  /**
   * Besides the dbid, binds the resetlogs change number and the resetlogs time as text, in the
   * order query1 returns them; the time must use the same 'MM-DD-YYYY HH24:MI:SS' format as query1
   * or the string comparison never matches.
   */
  public static final String DBRegisteredInRC_query2_pre10i = 
  "select db_key,dbinc_key,current_incarnation from rc_database_incarnation " +
  "where dbid = ? and resetlogs_change# = ? and TO_CHAR(resetlogs_time,'MM-DD-YYYY HH24:MI:SS') = ?";

  /**
   * The ? sits inside quotes, so it is literal text and not a JDBC bind marker; callers must
   * replace it in the string with the upper-cased database name before running the query.
   */
  public static final String DBRegisteredInRCNoMount = 
  "select db_key from rc_database_incarnation where upper(NAME) = '?' and CURRENT_INCARNATION = 'YES'";

  // load all recovery catalogs configuration properties
  public static final String getRcvcatsConfigured = 
  "SELECT r.rcvcat_guid, r.rcvcat_username, r.rcvcat_password, r.rcvcat_connect_str, r.rcvcat_version, r.target_guid, t.target_name, t.type_display_name, "+
  "t.target_type, t.host_name, a.current_status "+
  "FROM mgmt_rcvcat_config r, mgmt_targets t, mgmt_current_availability a "+
  "WHERE (r.target_guid = t.target_guid(+)) AND (r.target_guid = a.target_guid(+)) AND (t.target_type is null OR t.target_type = 'oracle_database' OR t.target_type = 'rac_database')";

  /**
   * Outer join to mgmt_targets, so a catalog whose target is not known still returns a row, with
   * null target columns.
   */
  public static final String initRcvcatConfig = 
  "SELECT r.rcvcat_guid, r.rcvcat_username, r.rcvcat_password, r.rcvcat_connect_str, r.rcvcat_version, "+
  "r.target_guid, t.target_name, t.type_display_name, t.target_type, t.host_name "+
  "FROM mgmt_rcvcat_config r, mgmt_targets t "+
  "WHERE r.rcvcat_guid = ? AND (r.target_guid = t.target_guid(+))";
  
  /* 
     parameter data:  rcvcat-username, rcvcat-password, rcvcat-connectstring, rcvcat-version, rcvcat-target-guid
  */
  public static final String createRcvcatConfig =
  "INSERT INTO mgmt_rcvcat_config (rcvcat_username, rcvcat_password, rcvcat_connect_str, rcvcat_version, target_guid) "+
  "values (?, ?, ?, ?, ?)";
  
  /*
    parameter data:  rcvcat-username, rcvcat-password, rcvcat-connectstring, rcvcat-version, rcvcat-target-guid, rcvcat-guid
  */
  public static final String updateRcvcatConfig =
  "UPDATE mgmt_rcvcat_config set rcvcat_username = ?, rcvcat_password = ?, rcvcat_connect_str = ?, rcvcat_version = ?, "+
  "target_guid = ? WHERE rcvcat_guid = ?";
  
  /*
     parameter data:  rcvcat-guid
  */
  public static final String deleteRcvcatConfig = 
  "DELETE FROM mgmt_rcvcat_config WHERE rcvcat_guid = ?";

  /* ---------------------------------------------------------------- */

  // load a database's recovery catalog configurations
  public static final String initRcvcatRepos =
  "SELECT r.rcvcat_username, r.rcvcat_password, r.rcvcat_connect_str, r.rcvcat_guid, r.target_guid, "+
  "t.target_name, t.type_display_name, t.target_type, s.use_rcvcat "+
  "FROM mgmt_rcvcat_config r, mgmt_rcvcat_repos s, mgmt_targets t "+
  "WHERE (s.target_guid = ?) AND (r.rcvcat_guid = s.rcvcat_guid) AND (r.target_guid = t.target_guid(+)) "+
  "AND (t.target_type is null OR t.target_type = 'oracle_database' OR t.target_type = 'rac_database')";
  
  /* 
     load only whether a database uses a recovery catalog
  */
  public static final String initRcvcatRepos2 =
  "SELECT s.use_rcvcat FROM mgmt_rcvcat_repos s WHERE s.target_guid = ?";
  
  /*
    column to insert: use_rcvcat, rcvcat_guid, target_guid
  */ 
  public static final String createRcvcatRepos =
  "INSERT INTO mgmt_rcvcat_repos (use_rcvcat, rcvcat_guid, target_guid) values (?, ?, ?)";
  
  /*
    update column: use_rcvcat, rcvcat_guid, where condition: target_guid
  */
  public static final String updateRcvcatRepos =
  "UPDATE mgmt_rcvcat_repos set use_rcvcat = ?, rcvcat_guid = ? WHERE target_guid = ?";
  
  /* ---------------------------------------------------------------- */
  
  /*
    columns: rcvcat username, password, connect string, rcvcat guid,
    target name, target display type, target type
  */
  public static final String initRcvcatCredOld =
  "SELECT r.rcvcat_username, r.rcvcat_password, r.rcvcat_connect_str, r.rcvcat_guid, "+
  "t.target_name, t.type_display_name, t.target_type "+
  "FROM mgmt_rcvcat_cred r, mgmt_targets t "+
  "WHERE (r.target_guid = ?) AND (r.rcvcat_guid = t.target_guid(+)) "+
  "AND (t.target_type is null OR t.target_type = 'oracle_database' OR t.target_type = 'rac_database')";
  
  /**
   * Binds in order: username, password, connect string, rcvcat guid, then target guid.
   */
  public static final String updateRcvcatCredOld =
  "UPDATE mgmt_rcvcat_cred set rcvcat_username = ?, rcvcat_password = ?, "+
  "rcvcat_connect_str = ?, rcvcat_guid = ? WHERE target_guid = ?";
  
  /**
   * Binds in order: username, password, connect string, rcvcat guid, target guid.
   */
  public static final String createRcvcatCredOld =
  "INSERT INTO mgmt_rcvcat_cred (rcvcat_username, rcvcat_password, rcvcat_connect_str, rcvcat_guid, target_guid) "+
  "values (?, ?, ?, ?, ?)";
  
  /**
   * Deletes every stored catalog credential row for the bound target guid.
   */
  public static final String deleteRcvcatCredOld = 
  "DELETE FROM mgmt_rcvcat_cred WHERE target_guid = ?";

  /* ---------------------------------------------------------------- 
    query to get targets discovered in grid control
  */
  public static final  String getDiscoveredDatabases = 
  "SELECT target_name, target_type, target_guid, type_display_name "+
  "FROM mgmt_targets WHERE (target_type = ? OR target_type = ?) AND target_guid NOT IN "+
  "(SELECT member_target_guid FROM mgmt_target_memberships WHERE composite_target_type=?)";

  /**
   * Runs against the recovery catalog schema; its result and the dbid are the two binds for
   * unregisterDB.
   */
  public static final  String getDBKey = 
  "SELECT db_key FROM db WHERE db_id = ?";

  /**
   * Binds in order: db_key from getDBKey, then the dbid.
   */
  public static final  String unregisterDB = 
  "begin dbms_rcvcat.unregisterdatabase(?, ?); end;";

  /*
  Get the contents of a job's output given its job id and execution id. 
  */
  public static final String getJobOutput = 
  "SELECT to_char(o.output) from mgmt_job_history h, mgmt_job_output o where h.job_id = ? and h.execution_id = ? and h.step_type = 1 and h.output_id = o.output_id";
  
  /* get recovery area related initialization parameters from v$parameter */
  public static final String initRecoveryArea =  "SELECT name, value FROM v$parameter WHERE name in ('db_create_file_dest', 'db_recovery_file_dest', 'db_name', 'db_unique_name')";

  /* get the same initialization parameters from the repository */
  public static final String initRecoveryAreaFromRep =  "SELECT name, value FROM mgmt$db_init_params WHERE target_guid = ? AND name IN ('db_create_file_dest', 'db_recovery_file_dest', 'db_name', 'db_unique_name')";

  /**
   * Reads from the target's control file; initBackupTagsRC runs the same filter against a recovery
   * catalog.
   */
  public static final String initBackupTags = "SELECT tag FROM v$backup_files WHERE (file_type = 'PIECE' or file_type = 'DATAFILE') and status = 'AVAILABLE'";
  public static final String initBackupTagsRC = "SELECT tag FROM rc_backup_files WHERE (file_type = 'PIECE' or file_type = 'DATAFILE') and status = 'AVAILABLE'";
  /**
   * Has no status filter, so tags of unavailable or expired pieces are included and the same tag
   * may appear more than once.
   */
  public static final String initBackupTagsPre10i = "SELECT tag FROM v$backup_piece";
  
  /* get the oldest flashback time.*/
  public static final String getOldestFlashbackTime =  "SELECT oldest_flashback_scn, oldest_flashback_time from v$flashback_database_log";

  /* get the database id.*/
  public static final String getDBID =  "SELECT dbid FROM v$database";
  
  /* get the control file name and values.*/
  public static final String getControlfileNames =  "SELECT value from v$parameter where name = 'control_files'";
  
  /* get restore points. */
  public static final String getRestorePoints =  "SELECT name, time, guarantee_flashback_database, storage_size, scn FROM v$restore_point";
  
  /* create restore point.*/
  public static final String createRestorePoint =  "CREATE restore point ";
  /**
   * Appended after the restore point name that follows createRestorePoint, so the name must come
   * between the two strings.
   */
  public static final String guaranteeFlashbackDB =  " guarantee flashback database";
  
  /* delete restore point.*/
  public static final String deleteRestorePoint =  "DROP restore point ";
  
  /* get restore point detailed information.*/
  public static final String getRestorePointAttr =  "SELECT guarantee_flashback_database, scn FROM v$restore_point WHERE name = ?";
  
  /* get database log mode and controlfile type */
  public static final String getDbLogAndCFType =  "SELECT log_mode, controlfile_type, open_resetlogs FROM v$database";
  /**
   * Pair with getDbLogAndCFType: the open_resetlogs column tells the caller which of these two
   * statements the database needs.
   */
  public static final String alterDatabaseOpen =  "alter database open";
  public static final String alterDatabaseOpenResetlogs =  "alter database open resetlogs";
  
  /* get control file record keep time */
  public static final String getCFRecordKeepTime =  "SELECT value from v$parameter where name = 'control_file_record_keep_time'";
  
  /* update control file record keep time*/
  public static final String updateCFRecordKeepTime =  "alter system set control_file_record_keep_time = ";
  
  /* count backup jobs of the given owner on the given target */
  public static final String getBackupJobs =  
  "select count(*) from mgmt_job j, mgmt_job_exec_summary s, mgmt_job_target t where " + 
  "j.job_id=s.job_id and s.job_id=t.job_id and s.execution_id=t.execution_id and " + 
  "j.job_owner=? and j.job_type='Backup' and s.status IN (1,2,6,7,11) and t.target_guid=?";
  
  /* ---------------------------------------------------------------- */
  
  /* check to see if Oracle is the media manager of the SBT_TAPE device */
  public static final String getOracleBackup = 
  new StringBuffer()
  .append(" declare \n")
  .append("  devtype varchar2(255); \n")
  .append("  node varchar2(255); \n")
  .append("  isOracle_bool boolean; \n")
  .append("  isOracle_int binary_integer; \n")
  .append(" begin \n")
  .append("  devtype := sys.dbms_backup_restore.deviceAllocate(ident => 'EM_channel', node => node, type => 'SBT_TAPE', params => '', dupcnt => 1); \n")
  .append("  sys.dbms_backup_restore.OracleSbtVersion(isOracle => isOracle_bool, version => ?); \n")
  .append("  if(isOracle_bool = true) \n")
  .append("  then \n")
  .append("    isOracle_int := 1; \n")
  .append("  else \n")
  .append("    isOracle_int := 0; \n")
  .append("  end if; \n")
  .append("  ? := isOracle_int; \n")
  .append("  sys.dbms_backup_restore.deviceDeallocate; \n")
  .append(" end; ")
  .toString();
  
  /**
   * Returns 1 through the single out bind when archived log deletion must respect standby
   * destinations, else 0. On a primary, any mandatory standby destination (or any standby
   * destination when _log_deletion_policy is ALL) counts. On a physical standby with no remote
   * destination at all the result is 1; with remote destinations it follows the primary rule. Any
   * other database role leaves it at 0. Only destinations 1 to 10 are checked.
   */
  public static final String archiveLogConfigValid = 
  new StringBuffer()
  .append(" declare \n")
  .append(" alldest number; \n")
  .append(" db_type varchar2(20); \n")
  .append(" enable integer;  \n")
  .append(" count_deps number; \n")
  .append(" begin \n")
  .append(" enable := 0; \n")
  .append(" select nvl(count(*), 0) \n")
  .append("    into alldest \n")
  .append("    FROM V$PARAMETER \n")
  .append("    WHERE name = '_log_deletion_policy' \n")
  .append("    AND upper(value) = 'ALL'; \n")
  .append(" select database_role into db_type from v$database; \n")
  .append(" if (db_type = 'PRIMARY') then \n")
  .append("   SELECT count(*) into count_deps \n")
  .append("      FROM v$archive_dest dest \n")
  .append("      WHERE (dest.destination IS NOT NULL) \n")
  .append("      AND dest.target= 'STANDBY' \n")
  .append("      AND (alldest != 0 OR dest.binding = 'MANDATORY') \n")
  .append("      AND dest.status in ('VALID', 'ERROR', 'FULL') \n")
  .append("      AND dest.valid_now in ('YES', 'INACTIVE') \n")
  .append("      AND dest.dest_id <= 10; \n")
  .append("   if (count_deps > 0) then \n")
  .append("     enable := 1;\n")
  .append("   end if; \n")
  .append(" else \n")
  .append("  if (db_type = 'PHYSICAL STANDBY') then \n")
  .append("   SELECT count(*) into count_deps \n")
  .append("     FROM v$archive_dest dest \n")
  .append("     WHERE dest.target= 'REMOTE' \n")
  .append("     AND dest.status in ('VALID', 'ERROR', 'FULL') \n")
  .append("     AND dest.valid_now in ('YES', 'INACTIVE') \n")
  .append("     AND dest.dest_id <= 10; \n")
  .append("   if (count_deps = 0) then \n")
  .append("     enable := 1;\n")
  .append("   else \n")
  .append("     SELECT count(*) into count_deps \n")
  .append("       FROM v$archive_dest dest \n")
  .append("       WHERE dest.destination IS NOT NULL \n")
  .append("       AND dest.target= 'REMOTE' \n")
  .append("       AND (alldest != 0 OR dest.binding = 'MANDATORY')\n")
  .append("       AND dest.status in ('VALID', 'ERROR', 'FULL') \n")
  .append("       AND dest.valid_now in ('YES', 'INACTIVE') \n")
  .append("       AND dest.dest_id <= 10; \n")
  .append("       if(count_deps > 0) then \n")
  .append("          enable := 1; \n")
  .append("       end if; \n")
  .append("    end if; \n")
  .append("  end if; \n")
  .append(" end if; \n")
  .append("  ? := enable; \n")
  .append("  end;") 
  .toString();


  /**
   * Binds in order: the standby target guid (in), then the primary's display name and guid (both
   * out). The primary is found by matching the DGPrimaryDBName property against DBName, taking the
   * first row only; if the primary is part of a composite target, the composite's name is returned
   * instead of its own. A missing property row makes the first select raise no_data_found.
   */
  public static final String getPrmyDetails = 
  new StringBuffer()
  .append(" declare \n ")
  .append(" prmyEMName varchar2(256); \n")
  .append(" prmyDBName varchar2(40); \n")
  .append(" prmyGUID varchar2(40);   \n")
  .append(" begin \n")
  .append(" select property_value into prmyDBName from mgmt_target_properties where target_guid = ? and property_name = 'DGPrimaryDBName'; \n")
  .append(" select target_guid into prmyGUID from mgmt_target_properties where property_name = 'DBName' and property_value = prmyDBName and rownum = 1; \n")
  .append("select case when target_guid IN (select member_target_guid from mgmt_target_memberships ms) then (select composite_target_name from mgmt_target_memberships where member_target_guid = (select target_guid from mgmt_target_properties where property_name = 'DBName' and property_value = prmyDBName and rownum = 1)) else target_name end into prmyEMName from mgmt_targets where target_guid = prmyGUID ; \n")
  .append(" ? := prmyEMName; \n")
  .append(" ? := prmyGUID; \n")
  .append(" end;") 
  .toString();
  
  /**
   * Reads the dbid from the repository rather than the target, for use when the target cannot be
   * queried.
   */
  public static final String getDBIDFromRep =
  "select dbid from mgmt$ha_info where target_guid=?";
  
}
