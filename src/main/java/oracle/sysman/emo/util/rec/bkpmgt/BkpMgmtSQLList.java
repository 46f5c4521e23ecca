/*
 * Holds SQL text as string constants for backup reports, the home page list of latest backups and
 * the group status list. Text with {0} and {1} takes a view name or clause that must be
 * substituted before it runs, while text with ? takes JDBC binds by position. The two
 * latest-backup queries select the fifteen columns that GrpBkpDataSource reads by index. They keep
 * oracle_database and rac_database targets but use MINUS to drop members of a rac_database
 * composite, and compare DBVersion as text, so '11.2' passes the < '2' test while '9.2' does not.
 * getDatabasesInGroup reads DBVersion for single databases and Version for RAC ones.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

public class BkpMgmtSQLList 
{
	/**********************************SQLS Used For Report************************************/
	
	public static final String getBackupJobs = "SELECT session_key, session_recid, session_stamp, command_id, start_time, time_taken_display, status, input_type, output_device_type, input_bytes_display, output_bytes_display, output_bytes_per_sec_display FROM {0} {1} order by start_time";
	// {0}: view name
	public static final String getJobOutputBySessionKey = "SELECT output FROM {0} WHERE session_key = {1} order by STAMP";
	/**
	 * Same fields as getBackupJobs minus the three session identifiers, for the one session whose
	 * key is written unquoted into {1}.
	 */
	public static final String getABackupJobBySessionKey = "SELECT command_id, start_time, time_taken_display, status, input_type, output_device_type, input_bytes_display, output_bytes_display, output_bytes_per_sec_display FROM {0} WHERE session_key={1}";
	/**
	 * Lists the identifiers of every session, with the highest command_id first.
	 */
	public static final String getAllJobs = "SELECT session_key, session_recid, session_stamp, command_id FROM {0} order by command_id desc";
	
	/**
	 * Each summary query reads the single view named in {0}; this datafile form also counts
	 * distinct tablespaces, which the control file, log and SPFile forms lack.
	 */
	public static final String getDatafileSummary = "SELECT num_files_backed, num_distinct_files_backed, num_distinct_ts_backed, input_bytes_display, min_checkpoint_time, max_checkpoint_time FROM {0}";
	
	public static final String getControlfileSummary = "SELECT num_files_backed, num_distinct_files_backed, input_bytes_display, min_checkpoint_time, max_checkpoint_time FROM {0}";
	/**
	 * Archived logs are bounded by first and next times rather than by checkpoint times.
	 */
	public static final String getArchivelogSummary = "SELECT num_files_backed, num_distinct_files_backed, input_bytes_display, min_first_time, max_next_time FROM {0}";
	
	public static final String getSPFileSummary = "SELECT num_files_backed, num_distinct_files_backed, input_bytes_display, min_modification_time, max_modification_time FROM {0}";
		
	public static final String getBackupsetSummary = "SELECT num_backupsets, output_bytes_display, oldest_backup_time, newest_backup_time, compression_ratio FROM {0}";
	 
	
	public static final String getImagecopySummary = "SELECT num_copies, num_distinct_copies, output_bytes_display, min_checkpoint_time, max_checkpoint_time FROM {0}";
	/**
	 * Selects the same columns as getImagecopySummary; only the view passed in {0} differs.
	 */
	public static final String  getDFCFProxycopySummary = "SELECT num_copies, num_distinct_copies, output_bytes_display, min_checkpoint_time, max_checkpoint_time FROM {0}"; 
	public static final String  getLogProxycopySummary = "SELECT num_files_backed, num_distinct_files_backed, output_bytes_display, min_first_time, max_next_time FROM {0}";
	
	public static final String
	getDatafileDetails = "SELECT file#, btype, btype_key, filesize_display, tsname, " +
	                     "checkpoint_time, incremental_level, compression_ratio, " +
	                     "marked_corrupt, creation_time, checkpoint_change#, " +
	                     "resetlogs_change# FROM {0}";
	
	public static final String getControlfileDetails  = "SELECT BTYPE, BTYPE_KEY, CHECKPOINT_TIME, FILESIZE_DISPLAY, CHECKPOINT_CHANGE#, RESETLOGS_CHANGE# FROM {0}";
	
	public static final String getArchivelogDetails ="SELECT btype, btype_key, thread#, sequence#, filesize_display, first_time, next_time, compression_ratio, resetlogs_change# FROM {0}";
	
	/**
	 * Its three columns line up with the headers of BkpMgmtSPDetDS.
	 */
	public static final String getSPFileDetails = "SELECT bs_key, modification_time, FILESIZE_DISPLAY FROM {0}";
	
	public static final String getBackupsetDetails = "SELECT bs_key, pieces, num_copies, completion_time, device_type, output_bytes_display, compression_ratio, incremental_level FROM {0}";
	/**
	 * Its nine columns line up, in order, with the headers of BkpMgmtPcDetDS, so the two must
	 * change together.
	 */
	public static final String getPieceDetails = "SELECT bs_key, tag, PIECE#, COPY#, COMPLETION_TIME, DEVICE_TYPE, SIZE_BYTES_DISPLAY, compressed, handle FROM {0}";
	
	/**
	 * Given the same view, this and getCFImageCopyDetails split it on FILE#, nonzero here and zero
	 * there, so each row falls into exactly one of the two lists; the zero form drops the FILE#
	 * column.
	 */
	public static final String getDFImageCopyDetails = "SELECT copy_key, FILE#, NAME, OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, MARKED_CORRUPT, CREATION_TIME, CHECKPOINT_TIME, CHECKPOINT_CHANGE# FROM {0} WHERE FILE# <> 0";
	public static final String getCFImageCopyDetails = "SELECT copy_key, NAME, OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, MARKED_CORRUPT, CREATION_TIME, CHECKPOINT_TIME, CHECKPOINT_CHANGE# FROM {0} WHERE FILE# = 0";
	
	/**
	 * Proxy copies use the same FILE# split as the image copy queries, with HANDLE in place of
	 * NAME and no MARKED_CORRUPT column.
	 */
	public static final String getDFProxyCopyDetails = "SELECT copy_key, FILE#, HANDLE, OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, CREATION_TIME, CHECKPOINT_TIME, CHECKPOINT_CHANGE# FROM {0} WHERE FILE# <> 0";
	public static final String getCFProxyCopyDetails = "SELECT copy_key, HANDLE, OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, CREATION_TIME, CHECKPOINT_TIME, CHECKPOINT_CHANGE# FROM {0} WHERE FILE# = 0";
	/**
	 * Has no FILE# filter and selects THREAD# and SEQUENCE# instead.
	 */
	public static final String getLogProxyCopyDetails = "SELECT COPY_KEY, THREAD#, SEQUENCE#, OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, FIRST_TIME, NEXT_TIME, RESETLOGS_CHANGE# FROM {0}";
 
	/**
	 * Takes one ? bind, the session key.
	 */
	public static final String setReportParameterByJobKey = "begin SYS.DBMS_RCVMAN.sv_setSessionKey (?); end;";
	/**
	 * Takes two ? binds, passed by position to SV_SETSESSIONTIMERANGE.
	 */
	public static final String setReportParameterByTime = "begin SYS.DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(?, ?); end;";
	/**
	 * Passes null to both setters in one block, so the session key and the time range are cleared
	 * together with no binds needed.
	 */
	public static final String resetReportParameters = "begin SYS.DBMS_RCVMAN.sv_setSessionKey(null);SYS.DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(null, null); end;";
		
	// Same calls without the SYS schema prefix
	public static final String setReportParameterByJobKey_RC = "begin DBMS_RCVMAN.sv_setSessionKey (?); end;";
	public static final String setReportParameterByTime_RC = "begin DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(?, ?); end;";
	public static final String resetReportParameters_RC = "begin DBMS_RCVMAN.sv_setSessionKey(null);DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(null, null); end;";
	/**********************************SQLS Used For Home Page************************************/
	
	// binds: database name pattern, status pattern
	public static final String getLatestBackupAll = "SELECT b.display_name, b.host, b.command_id, b.start_time, b.time_taken_display, b.status, b.input_type, b.input_bytes_display, b.output_bytes_display, b.output_bytes_per_sec_display, b.database_name, b.target_type, b.session_key, b.session_recid, b.session_stamp FROM mgmt$ha_backup b, mgmt_targets t WHERE b.target_guid IN (SELECT target_guid FROM mgmt_target_properties WHERE target_guid in ((SELECT target_guid FROM mgmt_targets WHERE (target_name LIKE ?) AND (target_type = 'oracle_database' OR target_type = 'rac_database')) MINUS (SELECT member_target_guid FROM mgmt_target_memberships WHERE composite_target_type = 'rac_database')) and property_name = 'DBVersion' AND property_value < '2' AND (NOT property_value LIKE '10.1%')) AND b.target_guid = t.target_guid AND b.status LIKE ?";
	
	// binds: group name, database name pattern, status pattern
	public static final String getLatestBackupInGroup = "SELECT b.display_name, b.host, b.command_id, b.start_time, b.time_taken_display, b.status, b.input_type, b.input_bytes_display, b.output_bytes_display, b.output_bytes_per_sec_display, b.database_name, b.target_type, b.session_key, b.session_recid, b.session_stamp FROM mgmt$ha_backup b, mgmt_targets t WHERE b.target_guid IN (SELECT target_guid FROM mgmt_target_properties WHERE target_guid in ((SELECT member_target_guid FROM mgmt_target_memberships WHERE composite_target_name = ? AND composite_target_type = 'composite' AND (member_target_name LIKE ?) AND (member_target_type = 'oracle_database' OR member_target_type = 'rac_database')) MINUS (SELECT member_target_guid FROM mgmt_target_memberships WHERE composite_target_type = 'rac_database')) and property_name = 'DBVersion' AND property_value < '2' AND (NOT property_value LIKE '10.1%')) AND b.target_guid = t.target_guid AND b.status LIKE ?";
	
	/**********************************SQLS Used For Group Backup Status************************************/
	public static final String getDatabasesInGroup = "SELECT member_target_name, member_target_type, property_value FROM mgmt_target_memberships s, mgmt_target_properties b WHERE s.composite_target_name = ? AND s.composite_target_type = 'composite' AND s.member_target_guid = b.target_guid AND ((s.member_target_type='oracle_database' and property_name='DBVersion')  or (s.member_target_type='rac_database' and property_name='Version')) order by s.member_target_name";
}
