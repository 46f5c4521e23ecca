/*
 * Supplies English display text for a cluster database monitoring target as a Java resource
 * bundle, keyed by fixed string identifiers. Callers obtain it through ResourceBundle.getBundle,
 * and the ListResourceBundle base class calls getContents to build its lookup table from the
 * single static array. The entries fall into several groups: property labels, metric and column
 * labels, table-style keys whose values are internal names beginning with mgmt_, and alert text.
 * Alert text comes in pairs: a key ending in _alertmessage and a twin ending in
 * _alertmessage_clear whose text repeats it behind a CLEARED prefix. The class has no other state
 * and no required call order.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle locates this class by its fully qualified name, so renaming the class
 * or moving its package changes the base name callers must pass. getBundle also needs the public
 * no-argument constructor, which Java supplies here implicitly. Localized copies would be sibling
 * classes whose names add a locale suffix, such as _fr, to this name. Keys missing from those
 * copies fall back to the entries here through the parent bundle chain.
 */
public class rac_databaseMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily on the first key lookup and copies every row into an
   * internal hash map that later lookups reuse. As a result, the method normally runs once per
   * loaded bundle instance. Each row must be a two-element pair of a String key and a non-null
   * value. A null key or value makes that loading step throw NullPointerException. Keys are
   * case-sensitive, so suspended_session and Suspended_Session are separate entries with different
   * text.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. The base class reads it only
    // while building its map, so editing the array after the first lookup does not change the
    // strings that bundle returns.
    return contents;
  }

  /**
   * Each row is a key followed by its English value. A getString call with a key not listed here,
   * and not found in any parent bundle, throws MissingResourceException, so callers and this table
   * must use exactly the same spelling. Values with numbered braces are java.text.MessageFormat
   * patterns whose arguments fill the slots by index. For example,
   * problemTbsp_pctUsed_alertmessage formatted with USERS and 92 gives "Tablespace [USERS] is [92
   * percent] full". The same arguments applied to its _clear twin give that text with CLEARED - in
   * front. The two default messages take either two arguments (name, value) or three (name, key,
   * value). Adding an alert means adding both the _alertmessage key and its _clear twin with
   * matching placeholders. Otherwise the raise and clear texts will differ in what they show.
   */
  static final Object[][] contents =
  {
    /* LOCALIZE THIS */
    {"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
    {"rac_database_name", "Cluster Database"},
    {"rac_database_OracleHome_iprop", "Oracle home path"},
    {"rac_database_UserName_iprop", "Username"},
    {"rac_database_password_iprop", "Password"},
    {"rac_database_role_iprop", "Role"},
    {"rac_database_cluster_iprop", "Cluster Name"},
    {"rac_database_MachineName_iprop", "Machine name"},
    {"rac_database_Port_iprop", "Port"},
    {"rac_database_SID_iprop", "Database SID"},
    {"rac_database_service_iprop", "Service Name"},
    {"rac_database_trace_iprop", "Perl Trace Level"},
    {"agent_resp", "Agent Side Response"},
    {"resp_userLogon", "User Logon Time (msec)"},
    {"resp_userLogon_short", "Logon Time(ms)"},
    {"resp_status", "Status"},
    {"resp_state", "State"},
    {"problemTbsp", "Tablespaces Full"},
    {"tbspName", "Tablespace Name"},
    {"pctUsed", "Tablespace Space Used (%)"},
    {"problemTbsp10iDct","Tablespaces Full (dictionary managed)"},
    {"pctUsed10iDct","Tablespace Space Used (%) (dictionary managed)"},
    {"problemSegTbsp","Tablespaces With Problem Segments"},
    {"segsChunkSmlCnt","Segments Not Able to Extend Count"},
    {"segsChunkSmlMessage","Segments Not Able to Extend"},
    {"segsMaxExtsCnt","Segments Approaching Maximum Extents Count"},
    {"segsMaxExtsMessage","Segments Approaching Maximum Extents"},
    {"dg","Data Guard"},
    {"dg_name","Name"},
    {"dg_dnr1","Data Not Received (logs)"},
    {"dg_dnr2","Data Not Received (MB)"},
    {"dg_dna1","Data Not Applied (logs)"},
    {"dg_dna2","Data Not Applied (MB)"},
    {"dg_status","Data Guard Status"},
    {"deferredTrans_count", "Deferred Transactions"},
    {"errortrans_error", "Deferred Transaction Error Count"},
    {"deftrans_count_name", "Deferred Transaction Count"},
    
    {"db_dbNInstanceInfo", "mgmt_db_dbNInstanceInfo"},
    {"db_dbNInstanceInfo_database_name", "DB Name"},
    {"db_dbNInstanceInfo_global_name", "Global Name"},
    {"db_dbNInstanceInfo_banner", "DB Version"},
    {"db_dbNInstanceInfo_host_name", "Host Name"},
    {"db_dbNInstanceInfo_instance_name", "Instance Name"},
    {"db_dbNInstanceInfo_startup_time", "Instance Startup Time"},
    {"db_dbNInstanceInfo_logins", "Restricted Mode"},
    {"db_dbNInstanceInfo_log_mode", "Log Mode"},
    {"db_dbNInstanceInfo_open_mode", "Read Only Mode"},
    
    {"userBlock", "User Block"},
    {"userBlock_blocking_sid", "Instance Name - Blocking Session ID"},
    {"userBlock_count", "Blocking Session Count"},
    
    {"db_FeatureUsage", "Feature Usage"},
    {"db_FeatureUsage_database_name", "DBID"},
    {"db_FeatureUsage_feature_name", "Feature Name"},
    {"db_FeatureUsage_currently_used", "Currently Used"},
    {"db_FeatureUsage_detected_usages", "Detected Usages"},
    {"db_FeatureUsage_first_usage_date", "First Usage Date"},
    {"db_FeatureUsage_last_usage_date", "Last Usage Date"},
    {"db_FeatureUsage_version", "Version"},
    {"db_FeatureUsage_last_sample_date", "Last Sample Date"},
    {"db_FeatureUsage_last_sample_period", "Last Sample Period"},
    {"db_FeatureUsage_total_samples", "Total Samples"},
    {"db_FeatureUsage_aux_count", "Count"},
    {"db_FeatureUsage_description", "Description"},
    
    {"db_redoLogs", "mgmt_db_redoLogs"},
    {"db_redoLogs_group_num", "Group"},
    {"db_redoLogs_status", "Status"},
    {"db_redoLogs_members", "Members"},
    {"db_redoLogs_file_name", "File Name"},
    {"db_redoLogs_archived", "Archived"},
    {"db_redoLogs_logsize", "Log Size"},
    {"db_redoLogs_sequence_num", "Sequence Number"},
    {"db_redoLogs_first_change", "First Change"},
    
    {"db_datafiles", "mgmt_db_datafiles"},
    {"db_datafiles_name", "Datafile Name"},
    {"db_datafiles_status", "Status"},
    {"db_datafiles_tablespace_name", "Tablespace Name"},
    {"db_datafiles_file_size", "File Size"},
    {"db_datafiles_autoextensible", "Autoextensible"},
    {"db_datafiles_increment_by", "Increment By"},
    {"db_datafiles_max_file_size", "Max File Size"},
    
    {"db_tablespaces", "mgmt_db_tablespaces"},
    {"db_tablespaces_name", "Tablespace Name"},
    {"db_tablespaces_status", "Status"},
    {"db_tablespaces_contents", "Type"},
    {"db_tablespaces_extent_management", "Extent Management"},
    {"db_tablespaces_allocation_type", "Allocation Type"},
    {"db_tablespaces_logging", "Logging"},
    {"db_tablespaces_tablespace_size", "Size"},
    {"db_tablespaces_initial_ext_size", "Initial Ext Size"},
    {"db_tablespaces_next_extent", "Next Extent"},
    {"db_tablespaces_increment_by", "Increment By"},
    {"db_tablespaces_max_extents", "Max Extents"},
    
    {"db_controlfiles", "mgmt_db_controlfiles"},
    {"db_controlfiles_file_name", "File Name"},
    {"db_controlfiles_status", "Status"},
    {"db_controlfiles_creation_date", "Creation Date"},
    {"db_controlfiles_sequence_num", "Sequence Number"},
    {"db_controlfiles_change_num", "Change Number"},
    {"db_controlfiles_mod_date", "Modification Date"},
    
    {"db_rollback_segs", "mgmt_db_rollback_segs"},
    {"db_rollback_segs_rollname", "Name"},
    {"db_rollback_segs_status", "Status"},
    {"db_rollback_segs_tablespace_name", "Tablespace Name"},
    {"db_rollback_segs_extents", "Extents"},
    {"db_rollback_segs_rollsize", "Size"},
    {"db_rollback_segs_initial_size", "Initial Size"},
    {"db_rollback_segs_next_size", "Next Size"},
    {"db_rollback_segs_maximum_size", "Maximum Size"},
    {"db_rollback_segs_minimum_extents", "Minimum Extents"},
    {"db_rollback_segs_pct_increase", "Pct Increase"},
    {"db_rollback_segs_optsize", "Optsize"},
    {"db_rollback_segs_aveactive", "Aveactive"},
    {"db_rollback_segs_wraps", "Wraps"},
    {"db_rollback_segs_shrinks", "Shrinks"},
    {"db_rollback_segs_aveshrink", "Aveshrink"},
    {"db_rollback_segs_hwmsize", "Hwmsize"},
    
    {"db_license", "mgmt_db_license"},
    {"db_license_sessions_max", "Maximum Sessions"},
    {"db_license_sessions_warning", "Warning Sessions"},
    {"db_license_sessions_current", "Current Sessions"},
    {"db_license_sessions_highwater", "Highwater Sessions"},
    {"db_license_users_max", "Maximum Users"},
    
    {"ha_info", "mgmt_ha_info"},
    {"db_ha_dbid", "Database ID"},
    {"db_ha_force_logging", "Force Logging"},
    {"db_ha_database_role", "Database Role"},
    {"db_ha_flashback_on", "Flashback On"},
    
    {"ha_init_params", "mgmt_ha_init_params"},
    {"ha_init_params_name", "Name"},
    {"ha_init_params_value", "Value"},
    
    {"ha_files", "mgmt_ha_files"},
    {"ha_files_type", "File Type Name"},
    {"ha_files_size", "Total Size"},
    
    {"ha_backup", "mgmt_ha_backup"},
    {"ha_backup_end_time", "End Time"},
    {"ha_backup_status", "Status"},
    
    {"ha_rman_config", "mgmt_ha_rman_config"},
    {"ha_rman_config_name", "Name"},
    {"ha_rman_config_value", "Value"},
    
    {"invalid_objects", "Invalid Objects by Schema"},
    {"invalid_objects_owner", "Invalid Object Owner"},
    {"invalid_objects_count", "Owner\'s Invalid Object Count"},
    
    {"all_invalid_objects", "Invalid Objects"},
    {"all_invalid_objects_total_count", "Total Invalid Object Count"},
    
    {"oracle_database_dbjob_status", "Database Job Status"},
    {"oracle_database_dbjob_status_broken", "Broken Job Count"},
    {"oracle_database_dbjob_status_failed", "Failed Job Count"},
                    
    {"suspended_session", "Suspended Session"},
    {"suspended_session_count", "Suspended Session Count"},
    
    {"Suspended_Session", "Session Suspended"},
    {"Suspended_Session_Object_Causing", "Object Causing"},
    
    {"Suspended_Session_Tablespace", "Session Suspended by Tablespace Limitation"},
    {"Suspended_Session_Rollback_Segment", "Session Suspended by Rollback Segment Limitation"},
    {"Suspended_Session_Data_Object", "Session Suspended by Data Object Limitation"},
    {"Suspended_Session_Quota", "Session Suspended by Quota Limitation"},
    
    {"Recovery_Area", "Recovery Area"},
    {"Recovery_Area_Free_Space", "Recovery Area Free Space (%)"},
    
    {"Snap_Shot_Too_Old", "Snapshot Too Old"},
    {"Snap_Shot_Too_Old_Object_Causing", "Object Causing"},
    
    {"Snap_Shot_Too_Old_Tablespace", "Snapshot Too Old due to Tablespace Limit"},
    {"Snap_Shot_Too_Old_Rollback_Segment", "Snapshot Too Old due to Rollback Segment Limit"},
    
    {"install_demo_accounts", "Default Install and Demo Accounts"},
    {"default_user_password", "Default Users and Passwords"},
    
    {"system_privileges", "System Privileges for Public Role"},
    {"execute_privilege", "Object Execute Privilege for Public Role"},
    {"unlimited_login_attempts", "Number of Failed Login Attempts"},
    
    {"sufficient_dbsnmp_privilege", "DBSNMP Privilege"},
    //alert messages
    {"Agent_Response_Status_alertmessage", "Failed to connect to the local instance (ignoreable): {0}."},
    {"Agent_Response_Status_alertmessage_clear", "CLEARED - Failed to connect to the local instance (ignoreable): {0}."},
    {"problemTbsp_pctUsed_alertmessage", "Tablespace [{0}] is [{1} percent] full"},
    {"problemTbsp_pctUsed_alertmessage_clear", "CLEARED - Tablespace [{0}] is [{1} percent] full"},
    {"problemTbsp10iDct_pctUsed_alertmessage", "Tablespace [{0}] is [{1} percent] full"},
    {"problemTbsp10iDct_pctUsed_alertmessage_clear", "CLEARED - Tablespace [{0}] is [{1} percent] full"},
    {"problemSegTbsp_segsChunkSmlCnt_alertmessage", "{0} segments in {1} tablespace unable to extend."},
    {"problemSegTbsp_segsChunkSmlCnt_alertmessage_clear", "CLEARED - {0} segments in {1} tablespace unable to extend."},
    {"problemSegTbsp_segsMaxExtsCnt_alertmessage", "{0} segments in {1} tablespace approaching max extents."},
    {"problemSegTbsp_segsMaxExtsCnt_alertmessage_clear", "CLEARED - {0} segments in {1} tablespace approaching max extents."},
    {"dg_dnr1_alertmessage", "Standby database {0} has not received the last {1} logs from the primary database."}, 
    {"dg_dnr1_alertmessage_clear", "CLEARED - Standby database {0} has not received the last {1} logs from the primary database."},
    {"dg_dnr2_alertmessage", "Standby database {0} has not received the last {1} megabytes of data from the primary database."},
    {"dg_dnr2_alertmessage_clear", "CLEARED - Standby database {0} has not received the last {1} megabytes of data from the primary database."},
    {"dg_dna1_alertmessage", "Standby database {0} has not applied the last {1} received logs."},
    {"dg_dna1_alertmessage_clear", "CLEARED - Standby database {0} has not applied the last {1} received logs."},
    {"dg_dna2_alertmessage", "Standby database {0} has not applied the last {1} megabytes of data received."},
    {"dg_dna2_alertmessage_clear", "CLEARED - Standby database {0} has not applied the last {1} megabytes of data received."},
    {"dg_status_alertmessage", "The Data Guard status of {0} is {1}."},
    {"dg_status_alertmessage_clear", "CLEARED - The Data Guard status of {0} is {1}."},
    {"suspended_session_count_alertmessage", "{0} session(s) are suspended."},
    {"suspended_session_count_alertmessage_clear", "CLEARED - {0} session(s) are suspended."},
    {"DeferredTrans_errortrans_count_alertmessage", "Number of deferred transactions with errors is {0}."},
    {"DeferredTrans_errortrans_count_alertmessage_clear", "CLEARED - Number of deferred transactions with errors is {0}."},
    {"DeferredTrans_deftrans_count_alertmessage", "Number of deferred transactions is {0}."},
    {"DeferredTrans_deftrans_count_alertmessage_clear", "CLEARED - Number of deferred transactions is {0}."},
    {"rac_UserBlock_count_alertmessage", "Session {0} blocking {1} other sessions for all instances."},
    {"rac_UserBlock_count_alertmessage_clear", "CLEARED - Session {0} blocking {1} other sessions for all instances."},
    {"invalid_objects_count_alertmessage", "{0} object(s) are invalid in the {1} schema."},
    {"invalid_objects_count_alertmessage_clear", "CLEARED - {0} object(s) are invalid in the {1} schema."},
    {"all_invalid_objects_total_count_alertmessage", "{0} object(s) are invalid in the database."},
    {"all_invalid_objects_total_count_alertmessage_clear", "CLEARED - {0} object(s) are invalid in the database."},
    {"dbjob_status_broken_alertmessage", "{0} job(s) are broken."},
    {"dbjob_status_broken_alertmessage_clear", "CLEARED - {0} job(s) are broken."},
    {"dbjob_status_failed_alertmessage", "{0} job(s) have failed."},
    {"dbjob_status_failed_alertmessage_clear", "CLEARED - {0} job(s) have failed."},
    {"dg_fot_alertmessage", "There are approximately {0} seconds of redo not yet applied to this standby database."},
    {"dg_fot_alertmessage_clear", "CLEARED - There are approximately {0} seconds of redo not yet applied to this standby database."},
    {"dg_lag_alertmessage", "The standby database is approximately {0} seconds behind the primary database."},
    {"dg_lag_alertmessage_clear", "CLEARED - The standby database is approximately {0} seconds behind the primary database."},
    {"dg_pdl_alertmessage", "There are approximately {0} seconds of redo not yet available on this standby database."},
    {"dg_pdl_alertmessage_clear", "CLEARED - There are approximately {0} seconds of redo not yet available on this standby database."},
    {"dg_rar_alertmessage", "The redo apply rate is {0} KB/sec."},
    {"dg_rar_alertmessage_clear", "CLEARED - The redo apply rate is {0} KB/sec."},
    {"dg_tslra_alertmessage", "The timestamp of the last redo applied is {0}"},
    {"dg_tslra_alertmessage_clear", "CLEARED - The timestamp of the last redo applied is {0}"},
    {"dg_tslrg_alertmessage", "The timestamp of the last redo generated is {0}"},
    {"dg_tslrg_alertmessage_clear", "CLEARED - The timestamp of the last redo generated is {0}"},
    {"dg_rgr_alertmessage", "The redo generation rate is {0} KB/sec"},
    {"dg_rgr_alertmessage_clear", "CLEARED - The redo generation rate is {0} KB/sec"},
    {"dg_fsfo_alertmessage", "A fast-start failover occurred at {0}."},
    {"dg_fsfo_alertmessage_clear", "CLEARED - A fast-start failover occurred at {0}."},
    
    /* Data Guard Primary and Standby Performance */
    {"dg_pperf", "Data Guard Performance"},
    {"dg_rg", "Redo Generated"},
    {"dg_last_redo_time", "Last Redo Generated Time"},
    {"dg_redo_rate_KB", "Redo Generation Rate (KB/second)"},
    {"dg_sperf", "Data Guard Performance"},
    {"dg_fot", "Remaining Apply Time (seconds)"},
    {"dg_lag", "Lag Time (seconds)"},
    {"dg_pdl", "Potential Data Loss (seconds)"},
    {"dg_rda", "Redo Applied (blocks)"},
    {"dg_last_redo_atime", "Last Redo Applied Time"},
    {"dg_redo_arate_KB", "Redo Apply Rate (KB/second)"},
    
    /* Data Guard Fast-Start Failover Status */
    {"dgfsfo_status", "Data Guard Fast-Start Failover"},
    {"dg_fs", "Fast-Start Failover Transition Occurred"},
    
    /* Database Cardinality */
    {"cardinality", "Database Cardinality"},
    {"cardinality_active_instance_count", "Open Instance Count"},
    {"cardinality_total_instance_count", "Total Instance Count"},
    {"cardinality_alertmessage", "{0} instance(s) out of {1} are up."},
    {"cardinality_alertmessage_clear", "CLEARED - {0} instance(s) out of {1} are up."},
  };
}
