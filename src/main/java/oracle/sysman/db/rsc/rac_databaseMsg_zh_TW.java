/*
 * Supplies the zh_TW (Traditional Chinese, Taiwan) display strings for a cluster-database
 * monitoring component as a Java ListResourceBundle. The strings cover property labels, metric and
 * column names, and alert texts with their clearing counterparts. ResourceBundle.getBundle picks
 * this class by its _zh_TW suffix when that locale is requested, and keys not found here fall back
 * to the parent bundle chain. Callers look up a key, get a String, and fill its numbered
 * placeholders themselves. The only runtime path is getContents, which hands the static table to
 * the ListResourceBundle machinery.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it must stay public and keep its
 * implicit public no-argument constructor. ListResourceBundle calls getContents lazily on the
 * first lookup and copies the rows into an internal map that each bundle instance keeps. A key
 * missing here is looked up in the parent bundle. getObject throws MissingResourceException only
 * when no bundle in the chain has the key.
 */
public class rac_databaseMsg_zh_TW extends ListResourceBundle {
    static final Object[][] contents = {
        // Common messages
        {"EMAGENT_DEFAULT_MESSAGE",
         "{0} \u7684\u503c\u662f {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
         "{1} \u4e4b {0} \u7684\u503c\u662f {2}"},

        // RAC_database
        {"rac_database_name",     "\u53e2\u96c6\u8cc7\u6599\u5eab"},
        {"rac_database_OracleHome_iprop", "Oracle \u672c\u4f4d\u76ee\u9304\u8def\u5f91"},
        {"rac_database_UserName_iprop",   "\u4f7f\u7528\u8005\u540d\u7a31"},
        {"rac_database_password_iprop",   "\u5bc6\u78bc"},
        {"rac_database_role_iprop",       "\u89d2\u8272"},
        {"rac_database_cluster_iprop",    "\u53e2\u96c6\u540d\u7a31"},
        {"rac_database_MachineName_iprop","\u6a5f\u5668\u540d\u7a31"},
        {"rac_database_Port_iprop",       "\u9023\u63a5\u57e0"},
        {"rac_database_SID_iprop",        "\u8cc7\u6599\u5eab SID"},
        {"rac_database_service_iprop",    "\u670d\u52d9\u540d\u7a31"},
        {"rac_database_trace_iprop",      "Perl \u8ffd\u8e64\u5c64\u6b21"},

	//Common Responses
	{"agent_resp",           "\u4ee3\u7406\u7a0b\u5f0f\u7aef\u56de\u61c9"},
	{"resp_userLogon",       "\u4f7f\u7528\u8005\u767b\u5165\u6642\u9593 (\u6beb\u79d2)"},
	{"resp_userLogon_short", "\u767b\u5165\u6642\u9593 (\u6beb\u79d2)"},
	{"resp_status",          "\u72c0\u614b"},
	{"resp_state",           "\u72c0\u614b"},

	// Tablespaces Is Full
        {"problemTbsp",   "\u8868\u683c\u7a7a\u9593\u5df2\u6eff"},
        {"tbspName",      "\u8868\u683c\u7a7a\u9593\u540d\u7a31"},
        {"pctUsed",       "\u4f7f\u7528\u7684\u8868\u683c\u7a7a\u9593 (%)"},
        {"problemTbsp10iDct", "\u8868\u683c\u7a7a\u9593\u5df2\u6eff (\u8aaa\u660e\u7ba1\u7406)"},
        {"pctUsed10iDct", "\u4f7f\u7528\u7684\u8868\u683c\u7a7a\u9593 (%) (\u8aaa\u660e\u7ba1\u7406)"},

	// Segments Exceed Max Extents
        {"problemSegTbsp",         "\u542b\u6709\u554f\u984c\u5340\u6bb5\u7684\u8868\u683c\u7a7a\u9593"},
	{"segsChunkSmlCnt",        "\u7121\u6cd5\u64f4\u5145\u8a08\u6578\u7684\u5340\u6bb5"},
	{"segsChunkSmlMessage",    "\u7121\u6cd5\u64f4\u5145\u7684\u5340\u6bb5"},
	{"segsMaxExtsCnt",         "\u63a5\u8fd1\u64f4\u5145\u5340\u584a\u8a08\u6578\u4e0a\u9650\u7684\u5340\u6bb5"},
	{"segsMaxExtsMessage",     "\u63a5\u8fd1\u64f4\u5145\u5340\u584a\u4e0a\u9650\u7684\u5340\u6bb5"},

	
	// Data Guard Transport and Apply
	{"dg",             "\u8cc7\u6599\u4fdd\u5168"},
	{"dg_name",        "\u540d\u7a31"},
	{"dg_dnr1",        "\u672a\u6536\u5230\u7684\u8cc7\u6599 (\u65e5\u8a8c)"},
	{"dg_dnr2",        "\u672a\u6536\u5230\u7684\u8cc7\u6599 (MB)"},
	{"dg_dna1",        "\u672a\u5957\u7528\u7684\u8cc7\u6599 (\u65e5\u8a8c)"},
	{"dg_dna2",        "\u672a\u5957\u7528\u7684\u8cc7\u6599 (MB)"},
	{"dg_status",      "\u8cc7\u6599\u4fdd\u5168\u72c0\u614b"},

	// Deferred Transactions
	{"deferredTrans_count",           "\u5ef6\u7de9\u7684\u4ea4\u6613"},
        {"errortrans_error",              "\u5ef6\u7de9\u7684\u4ea4\u6613\u932f\u8aa4\u8a08\u6578"},
        {"deftrans_count_name",           "\u5ef6\u7de9\u7684\u4ea4\u6613\u8a08\u6578"},

	// Read only Tables
	// Database Information
	{"db_dbNInstanceInfo",               "mgmt_db_dbNInstanceInfo"},
	{"db_dbNInstanceInfo_database_name", "\u8cc7\u6599\u5eab\u540d\u7a31"},
	{"db_dbNInstanceInfo_global_name",   "\u5168\u57df\u540d\u7a31"},
	{"db_dbNInstanceInfo_banner",        "\u8cc7\u6599\u5eab\u7248\u672c"},
	{"db_dbNInstanceInfo_host_name",     "\u4e3b\u6a5f\u540d\u7a31"},
	{"db_dbNInstanceInfo_instance_name", "\u57f7\u884c\u8655\u7406\u540d\u7a31"},
	{"db_dbNInstanceInfo_startup_time",  "\u57f7\u884c\u8655\u7406\u555f\u52d5\u6642\u9593"},
	{"db_dbNInstanceInfo_logins",        "\u9650\u5236\u6a21\u5f0f"},
	{"db_dbNInstanceInfo_log_mode",      "\u65e5\u8a8c\u6a21\u5f0f"},
	{"db_dbNInstanceInfo_open_mode",     "\u552f\u8b80\u6a21\u5f0f"},

        {"userBlock",                         "\u4f7f\u7528\u8005\u5340\u584a"},
        {"userBlock_blocking_sid",            "\u57f7\u884c\u8655\u7406\u540d\u7a31 - \u963b\u9694\u968e\u6bb5\u4f5c\u696d ID"},
        {"userBlock_count",                   "\u963b\u9694\u968e\u6bb5\u4f5c\u696d\u8a08\u6578"},

	// Feature Usage 
	{"db_FeatureUsage",                    "\u529f\u80fd\u4f7f\u7528\u72c0\u614b"},
	{"db_FeatureUsage_database_name",      "DBID"},
	{"db_FeatureUsage_feature_name",       "\u529f\u80fd\u540d\u7a31"},
	{"db_FeatureUsage_currently_used",     "\u76ee\u524d\u4f7f\u7528"},
	{"db_FeatureUsage_detected_usages",    "\u5075\u6e2c\u5230\u7684\u4f7f\u7528"},
	{"db_FeatureUsage_first_usage_date",   "\u7b2c\u4e00\u6b21\u4f7f\u7528\u65e5\u671f"},
	{"db_FeatureUsage_last_usage_date",    "\u6700\u5f8c\u4f7f\u7528\u65e5\u671f"},
	{"db_FeatureUsage_version",            "\u7248\u672c"},
	{"db_FeatureUsage_last_sample_date",   "\u4e0a\u6b21\u62bd\u6a23\u65e5\u671f"},
	{"db_FeatureUsage_last_sample_period", "\u4e0a\u6b21\u62bd\u6a23\u671f\u9593"},
	{"db_FeatureUsage_total_samples",      "\u7e3d\u62bd\u6a23\u6578"},
	{"db_FeatureUsage_aux_count",          "\u8a08\u6578"},
	{"db_FeatureUsage_description",        "\u8aaa\u660e"},

	// Redo Logs
	{"db_redoLogs",                        "mgmt_db_redoLogs"},
	{"db_redoLogs_group_num",              "\u7fa4\u7d44"},
	{"db_redoLogs_status",                 "\u72c0\u614b"},
	{"db_redoLogs_members",                "\u6210\u54e1"},
	{"db_redoLogs_file_name",              "\u6a94\u6848\u540d\u7a31"},
	{"db_redoLogs_archived",               "\u5df2\u5b58\u6a94"},
	{"db_redoLogs_logsize",                "\u65e5\u8a8c\u5927\u5c0f"},
	{"db_redoLogs_sequence_num",           "\u5e8f\u865f"},
	{"db_redoLogs_first_change",           "\u7b2c\u4e00\u6b21\u8b8a\u66f4"},

	// Data Files
        {"db_datafiles",                       "mgmt_db_datafiles"},
        {"db_datafiles_name",                  "\u8cc7\u6599\u6a94\u540d\u7a31"},
        {"db_datafiles_status",                "\u72c0\u614b"},
        {"db_datafiles_tablespace_name",       "\u8868\u683c\u7a7a\u9593\u540d\u7a31"},
        {"db_datafiles_file_size",             "\u6a94\u6848\u5927\u5c0f"},
        {"db_datafiles_autoextensible",        "\u53ef\u81ea\u52d5\u64f4\u5145"},
        {"db_datafiles_increment_by",          "\u589e\u91cf"},
        {"db_datafiles_max_file_size",         "\u6a94\u6848\u5927\u5c0f\u4e0a\u9650"},

	// Table Spaces
        {"db_tablespaces",                      "mgmt_db_tablespaces"},
        {"db_tablespaces_name",                 "\u8868\u683c\u7a7a\u9593\u540d\u7a31"},
        {"db_tablespaces_status",               "\u72c0\u614b"},
        {"db_tablespaces_contents",             "\u985e\u578b"},
        {"db_tablespaces_extent_management",    "\u64f4\u5145\u5340\u584a\u7ba1\u7406"},
        {"db_tablespaces_allocation_type",      "\u914d\u7f6e\u985e\u578b"},
        {"db_tablespaces_logging",              "\u8a18\u9304\u65e5\u8a8c"},
        {"db_tablespaces_tablespace_size",      "\u5927\u5c0f"},
        {"db_tablespaces_initial_ext_size",     "\u8d77\u59cb\u64f4\u5145\u5340\u584a\u5927\u5c0f"},
        {"db_tablespaces_next_extent",          "\u4e0b\u4e00\u500b\u64f4\u5145\u5340\u584a"},
        {"db_tablespaces_increment_by",         "\u589e\u91cf"},
        {"db_tablespaces_max_extents",          "\u64f4\u5145\u5340\u584a\u4e0a\u9650"},

	// Control Files
        {"db_controlfiles",                   "mgmt_db_controlfiles"},
        {"db_controlfiles_file_name",         "\u6a94\u6848\u540d\u7a31"},
        {"db_controlfiles_status",            "\u72c0\u614b"},
        {"db_controlfiles_creation_date",     "\u5efa\u7acb\u65e5\u671f"},
        {"db_controlfiles_sequence_num",      "\u5e8f\u865f"},
        {"db_controlfiles_change_num",        "\u8b8a\u66f4\u7de8\u865f"},
        {"db_controlfiles_mod_date",          "\u4fee\u6539\u65e5\u671f"},

        // Rollback Segments
        {"db_rollback_segs",                  "mgmt_db_rollback_segs"},
        {"db_rollback_segs_rollname",         "\u540d\u7a31"},
        {"db_rollback_segs_status",           "\u72c0\u614b"},
        {"db_rollback_segs_tablespace_name",  "\u8868\u683c\u7a7a\u9593\u540d\u7a31"},
        {"db_rollback_segs_extents",          "\u64f4\u5145\u5340\u584a"},
        {"db_rollback_segs_rollsize",         "\u5927\u5c0f"},
        {"db_rollback_segs_initial_size",     "\u8d77\u59cb\u5927\u5c0f"},
        {"db_rollback_segs_next_size",        "\u4e0b\u4e00\u500b\u5927\u5c0f"},
        {"db_rollback_segs_maximum_size",     "\u5927\u5c0f\u4e0a\u9650"},
        {"db_rollback_segs_minimum_extents",  "\u64f4\u5145\u5340\u584a\u6578\u76ee\u4e0b\u9650"},
        {"db_rollback_segs_pct_increase",     "\u589e\u52a0\u767e\u5206\u6bd4"},
	{"db_rollback_segs_optsize",          "Optsize"},
	{"db_rollback_segs_aveactive",        "Aveactive"},
        {"db_rollback_segs_wraps",            "\u5305\u88dd\u51fd\u5f0f"},
        {"db_rollback_segs_shrinks",          "\u7e2e\u5c0f"},
	{"db_rollback_segs_aveshrink",        "Aveshrink"},
	{"db_rollback_segs_hwmsize",          "Hwmsize"},

	// License Parameters
	{"db_license",                        "mgmt_db_license"},
	{"db_license_sessions_max",           "\u968e\u6bb5\u4f5c\u696d\u4e0a\u9650"},
	{"db_license_sessions_warning",       "\u8b66\u544a\u968e\u6bb5\u4f5c\u696d"},
	{"db_license_sessions_current",       "\u76ee\u524d\u7684\u968e\u6bb5\u4f5c\u696d"},
	{"db_license_sessions_highwater",     "\u968e\u6bb5\u4f5c\u696d\u4e0a\u9650\u6a19\u6e96"},
	{"db_license_users_max",              "\u4f7f\u7528\u8005\u4e0a\u9650"},

	// High Availability Info
	{"ha_info",                               "mgmt_ha_info"},
	{"db_ha_dbid",                            "\u8cc7\u6599\u5eab ID"},
	{"db_ha_force_logging",                   "\u5f37\u5236\u8a18\u9304\u65e5\u8a8c"},
	{"db_ha_database_role",                   "\u8cc7\u6599\u5eab\u89d2\u8272"},
	{"db_ha_flashback_on",                    "\u5012\u6eaf\u65e5\u671f"},

	// Initial Parameters
	{"ha_init_params",                        "mgmt_ha_init_params"},
	{"ha_init_params_name",                   "\u540d\u7a31"},
	{"ha_init_params_value",                  "\u503c"},

	// File Types
	{"ha_files",                              "mgmt_ha_files"},
	{"ha_files_type",                         "\u6a94\u6848\u985e\u578b\u540d\u7a31"},
	{"ha_files_size",                         "\u7e3d\u5927\u5c0f"},

	// Backup Info
	{"ha_backup",                             "mgmt_ha_backup"},
	{"ha_backup_end_time",                    "\u7d50\u675f\u6642\u9593"},
	{"ha_backup_status",                      "\u72c0\u614b"},

	// RMAN Configuration
	{"ha_rman_config",                        "mgmt_ha_rman_config"},
	{"ha_rman_config_name",                   "\u540d\u7a31"},
	{"ha_rman_config_value",                  "\u503c"},

	//Invalid Objects
	{"invalid_objects",        "\u6309\u7db1\u8981\u5206\u985e\u7684\u7121\u6548\u7269\u4ef6"},
	{"invalid_objects_owner",  "\u7121\u6548\u7684\u7269\u4ef6\u64c1\u6709\u8005"},
	{"invalid_objects_count",  "\u64c1\u6709\u8005\u7684\u7121\u6548\u7269\u4ef6\u8a08\u6578"},

	//All Invalid Objects
	{"all_invalid_objects",             "\u7121\u6548\u7684\u7269\u4ef6"},
	{"all_invalid_objects_total_count", "\u7e3d\u5171\u7684\u7121\u6548\u7269\u4ef6\u8a08\u6578"},

	//Database Jobs
	{"oracle_database_dbjob_status",      "\u8cc7\u6599\u5eab\u5de5\u4f5c\u72c0\u614b"},
	{"oracle_database_dbjob_status_broken","\u4e2d\u65b7\u7684\u5de5\u4f5c\u8a08\u6578"},
	{"oracle_database_dbjob_status_failed","\u5931\u6557\u7684\u5de5\u4f5c\u8a08\u6578"},

	//Suspended Sessions
	{"suspended_session"               ,  "\u66ab\u505c\u7684\u968e\u6bb5\u4f5c\u696d"},
	{"suspended_session_count"         ,  "\u66ab\u505c\u7684\u968e\u6bb5\u4f5c\u696d\u8a08\u6578"},
	{"Suspended_Session"               ,  "\u968e\u6bb5\u4f5c\u696d\u5df2\u66ab\u505c"},
	{"Suspended_Session_Object_Causing",  "\u9020\u6210\u554f\u984c\u7684\u7269\u4ef6"},
	{"Suspended_Session_Tablespace",      "\u8868\u683c\u7a7a\u9593\u9650\u5236\u66ab\u505c\u7684\u968e\u6bb5\u4f5c\u696d"},
	{"Suspended_Session_Rollback_Segment","\u5012\u56de\u5340\u6bb5\u9650\u5236\u66ab\u505c\u7684\u968e\u6bb5\u4f5c\u696d"},
	{"Suspended_Session_Data_Object",     "\u8cc7\u6599\u7269\u4ef6\u9650\u5236\u66ab\u505c\u7684\u968e\u6bb5\u4f5c\u696d"},
	{"Suspended_Session_Quota",           "\u914d\u984d\u9650\u5236\u66ab\u505c\u7684\u968e\u6bb5\u4f5c\u696d"},
	{"Recovery_Area",                     "\u5fa9\u539f\u5340\u57df"},
	{"Recovery_Area_Free_Space",          "\u5fa9\u539f\u5340\u57df\u53ef\u7528\u7a7a\u9593 (%)"},
	//Snap Shot too old
	{"Snap_Shot_Too_Old"               ,  "\u5feb\u7167\u592a\u820a"},
	{"Snap_Shot_Too_Old_Object_Causing",  "\u9020\u6210\u554f\u984c\u7684\u7269\u4ef6"},
	{"Snap_Shot_Too_Old_Tablespace",      "\u8868\u683c\u7a7a\u9593\u9650\u5236\u5c0e\u81f4\u5feb\u7167\u592a\u820a"},
        {"Snap_Shot_Too_Old_Rollback_Segment","\u5012\u56de\u5340\u6bb5\u9650\u5236\u5c0e\u81f4\u5feb\u7167\u592a\u820a"},

	//Check DBA Security Configuration
       {"install_demo_accounts",              "\u9810\u8a2d\u5b89\u88dd\u548c\u793a\u7bc4\u5e33\u6236"},
       {"default_user_password",              "\u9810\u8a2d\u4f7f\u7528\u8005\u548c\u5bc6\u78bc"},
       {"system_privileges",                  "\u516c\u7528\u89d2\u8272\u7684\u7cfb\u7d71\u6b0a\u9650"},
       {"execute_privilege",                  "\u516c\u7528\u89d2\u8272\u7684\u7269\u4ef6\u57f7\u884c\u6b0a\u9650"},
       {"unlimited_login_attempts",           "\u5931\u6557\u7684\u767b\u5165\u5617\u8a66\u6b21\u6578"},
       {"sufficient_dbsnmp_privilege",        "DBSNMP \u6b0a\u9650"},


	//Alert Messages
	{"Agent_Response_Status_alertmessage",          "\u7121\u6cd5\u9023\u7dda\u81f3\u672c\u6a5f\u57f7\u884c\u8655\u7406 (\u53ef\u5ffd\u7565): {0}."},
        {"Agent_Response_Status_alertmessage_clear",    "\u5df2\u6e05\u9664 - \u7121\u6cd5\u9023\u7dda\u81f3\u672c\u6a5f\u57f7\u884c\u8655\u7406 (\u53ef\u5ffd\u7565): {0}."},
	{"problemTbsp_pctUsed_alertmessage",            "\u8868\u683c\u7a7a\u9593 [{0}] \u5df2\u7d93\u4f7f\u7528 [{1} \u767e\u5206\u6bd4]"},
        {"problemTbsp_pctUsed_alertmessage_clear",      "\u5df2\u6e05\u9664 - \u8868\u683c\u7a7a\u9593 [{0}] \u5df2\u7d93\u4f7f\u7528 [{1} \u767e\u5206\u6bd4]"},
	{"problemTbsp10iDct_pctUsed_alertmessage",      "\u8868\u683c\u7a7a\u9593 [{0}] \u5df2\u7d93\u4f7f\u7528 [{1} \u767e\u5206\u6bd4]"},
        {"problemTbsp10iDct_pctUsed_alertmessage_clear","\u5df2\u6e05\u9664 - \u8868\u683c\u7a7a\u9593 [{0}] \u5df2\u7d93\u4f7f\u7528 [{1} \u767e\u5206\u6bd4]"},
	{"problemSegTbsp_segsChunkSmlCnt_alertmessage", "\u7121\u6cd5\u64f4\u5145 {1} \u8868\u683c\u7a7a\u9593\u4e2d\u7684 {0} \u500b\u5340\u6bb5."},
        {"problemSegTbsp_segsChunkSmlCnt_alertmessage_clear", "\u5df2\u6e05\u9664 - \u7121\u6cd5\u64f4\u5145 {1} \u8868\u683c\u7a7a\u9593\u4e2d\u7684 {0} \u500b\u5340\u6bb5."},
	{"problemSegTbsp_segsMaxExtsCnt_alertmessage",  "{1} \u8868\u683c\u7a7a\u9593\u4e2d\u7684 {0} \u500b\u5340\u6bb5\u5df2\u7d93\u63a5\u8fd1\u64f4\u5145\u5340\u584a\u6578\u76ee\u4e0a\u9650."},
        {"problemSegTbsp_segsMaxExtsCnt_alertmessage_clear", "\u5df2\u6e05\u9664 - {1} \u8868\u683c\u7a7a\u9593\u4e2d\u7684 {0} \u500b\u5340\u6bb5\u5df2\u7d93\u63a5\u8fd1\u64f4\u5145\u5340\u584a\u6578\u76ee\u4e0a\u9650."},
	{"dg_dnr1_alertmessage",                        "\u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u6536\u5230\u4e3b\u8981\u8cc7\u6599\u5eab\u7684\u6700\u5f8c {1} \u500b\u65e5\u8a8c."},
        {"dg_dnr1_alertmessage_clear",                  "\u5df2\u6e05\u9664 - \u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u6536\u5230\u4e3b\u8981\u8cc7\u6599\u5eab\u7684\u6700\u5f8c {1} \u500b\u65e5\u8a8c."},
	{"dg_dnr2_alertmessage",                        "\u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u6536\u5230\u4e3b\u8981\u8cc7\u6599\u5eab\u7684\u6700\u5f8c {1} MB \u7684\u8cc7\u6599."},
        {"dg_dnr2_alertmessage_clear",                  "\u5df2\u6e05\u9664 - \u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u6536\u5230\u4e3b\u8981\u8cc7\u6599\u5eab\u7684\u6700\u5f8c {1} MB \u7684\u8cc7\u6599."},
	{"dg_dna1_alertmessage",                        "\u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u5957\u7528\u6700\u5f8c\u6536\u5230\u7684 {1} \u500b\u65e5\u8a8c."},
        {"dg_dna1_alertmessage_clear",                  "\u5df2\u6e05\u9664 - \u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u5957\u7528\u6700\u5f8c\u6536\u5230\u7684 {1} \u500b\u65e5\u8a8c."},
	{"dg_dna2_alertmessage",                        "\u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u5957\u7528\u6700\u5f8c\u6536\u5230\u7684 {1} MB \u8cc7\u6599."},
        {"dg_dna2_alertmessage_clear",                  "\u5df2\u6e05\u9664 - \u5f85\u547d\u8cc7\u6599\u5eab {0} \u5c1a\u672a\u5957\u7528\u6700\u5f8c\u6536\u5230\u7684 {1} MB \u8cc7\u6599."},
	{"dg_status_alertmessage",                      "{0} \u7684\u300c\u8cc7\u6599\u4fdd\u5168\u300d\u72c0\u614b\u70ba {1}."},
        {"dg_status_alertmessage_clear",                "\u5df2\u6e05\u9664 - {0} \u7684\u300c\u8cc7\u6599\u4fdd\u5168\u300d\u72c0\u614b\u70ba {1}."},

	{"suspended_session_count_alertmessage",        "\u5df2\u66ab\u505c {0} \u500b\u968e\u6bb5\u4f5c\u696d."},
        {"suspended_session_count_alertmessage_clear",  "\u5df2\u6e05\u9664 - \u5df2\u66ab\u505c {0} \u500b\u968e\u6bb5\u4f5c\u696d."},
        {"DeferredTrans_errortrans_count_alertmessage", "\u767c\u751f\u932f\u8aa4\u7684\u5ef6\u7de9\u4ea4\u6613\u6578\u76ee\u70ba {0}."},
        {"DeferredTrans_errortrans_count_alertmessage_clear", "\u5df2\u6e05\u9664 - \u767c\u751f\u932f\u8aa4\u7684\u5ef6\u7de9\u4ea4\u6613\u6578\u76ee\u70ba {0}."},
       {"DeferredTrans_deftrans_count_alertmessage",    "\u5ef6\u7de9\u7684\u4ea4\u6613\u6578\u76ee\u70ba {0}."},
        {"DeferredTrans_deftrans_count_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5ef6\u7de9\u7684\u4ea4\u6613\u6578\u76ee\u70ba {0}."},

        {"rac_UserBlock_count_alertmessage", "\u968e\u6bb5\u4f5c\u696d {0} \u963b\u9694\u6240\u6709\u57f7\u884c\u8655\u7406\u7684 {1} \u500b\u5176\u4ed6\u968e\u6bb5\u4f5c\u696d."},

        {"rac_UserBlock_count_alertmessage_clear", "\u5df2\u6e05\u9664 - \u968e\u6bb5\u4f5c\u696d {0} \u963b\u9694\u6240\u6709\u57f7\u884c\u8655\u7406\u7684 {1} \u500b\u5176\u4ed6\u968e\u6bb5\u4f5c\u696d."},

       //Invalid Objects
	{"invalid_objects_count_alertmessage", "{1} \u7db1\u8981\u4e2d\u7684 {0} \u500b\u7269\u4ef6\u7121\u6548."},

        {"invalid_objects_count_alertmessage_clear", "\u5df2\u6e05\u9664 - {1} \u7db1\u8981\u4e2d\u7684 {0} \u500b\u7269\u4ef6\u7121\u6548."},

       //All Invalid Objects
	{"all_invalid_objects_total_count_alertmessage", "\u8cc7\u6599\u5eab\u4e2d\u7684 {0} \u500b\u7269\u4ef6\u7121\u6548."},

	{"all_invalid_objects_total_count_alertmessage_clear", "\u5df2\u6e05\u9664 - \u8cc7\u6599\u5eab\u4e2d\u7684 {0} \u500b\u7269\u4ef6\u7121\u6548."},

       //Database Jobs   
        {"dbjob_status_broken_alertmessage", "{0} \u500b\u5de5\u4f5c\u5df2\u7d93\u4e2d\u65b7."},
         {"dbjob_status_broken_alertmessage_clear", "\u5df2\u6e05\u9664 - {0} \u500b\u5de5\u4f5c\u5df2\u7d93\u4e2d\u65b7."},

        {"dbjob_status_failed_alertmessage", "{0} \u500b\u5de5\u4f5c\u5df2\u7d93\u5931\u6557."},
	{"dbjob_status_failed_alertmessage_clear", "\u5df2\u6e05\u9664 - {0} \u500b\u5de5\u4f5c\u5df2\u5931\u6557."},

	//Data Guard
	{"dg_fot_alertmessage",                 "\u5927\u7d04\u6709 {0} \u79d2\u7684\u91cd\u505a\u5c1a\u672a\u5957\u7528\u81f3\u6b64\u5f85\u547d\u8cc7\u6599\u5eab."},
        {"dg_fot_alertmessage_clear",           "\u5df2\u6e05\u9664 - \u5927\u7d04\u6709 {0} \u79d2\u7684\u91cd\u505a\u5c1a\u672a\u5957\u7528\u81f3\u6b64\u5f85\u547d\u8cc7\u6599\u5eab."},
	{"dg_lag_alertmessage",                 "\u5f85\u547d\u8cc7\u6599\u5eab\u5927\u7d04\u843d\u5f8c\u4e3b\u8981\u8cc7\u6599\u5eab {0} \u79d2."},
        {"dg_lag_alertmessage_clear",           "\u5df2\u6e05\u9664 - \u5f85\u547d\u8cc7\u6599\u5eab\u5927\u7d04\u843d\u5f8c\u4e3b\u8981\u8cc7\u6599\u5eab {0} \u79d2."},
	{"dg_pdl_alertmessage",                 "\u5927\u7d04\u6709 {0} \u79d2\u7684\u91cd\u505a\u5c1a\u7121\u6cd5\u5728\u6b64\u5f85\u547d\u8cc7\u6599\u5eab\u9032\u884c."},
        {"dg_pdl_alertmessage_clear",           "\u5df2\u6e05\u9664 - \u5927\u7d04\u6709 {0} \u79d2\u7684\u91cd\u505a\u5c1a\u7121\u6cd5\u5728\u6b64\u5f85\u547d\u8cc7\u6599\u5eab\u9032\u884c."},
	{"dg_rar_alertmessage",                 "\u91cd\u505a\u5957\u7528\u901f\u7387\u70ba {0} KB/\u79d2."},
        {"dg_rar_alertmessage_clear",           "\u5df2\u6e05\u9664 - \u91cd\u505a\u5957\u7528\u901f\u7387\u70ba {0} KB/\u79d2."},
	{"dg_tslra_alertmessage",               "\u4e0a\u6b21\u91cd\u505a\u5957\u7528\u7684\u6642\u6233\u662f {0}"},
        {"dg_tslra_alertmessage_clear",         "\u5df2\u6e05\u9664 - \u4e0a\u6b21\u91cd\u505a\u5957\u7528\u7684\u6642\u6233\u662f {0}"},
	{"dg_tslrg_alertmessage",               "\u4e0a\u6b21\u91cd\u505a\u7522\u751f\u7684\u6642\u6233\u662f {0}"},
        {"dg_tslrg_alertmessage_clear",         "\u5df2\u6e05\u9664 - \u4e0a\u6b21\u91cd\u505a\u7522\u751f\u7684\u6642\u6233\u662f {0}"},
	{"dg_rgr_alertmessage",         	"\u91cd\u505a\u7522\u751f\u901f\u7387\u70ba {0} KB/\u79d2"},
        {"dg_rgr_alertmessage_clear",    	"\u5df2\u6e05\u9664 - \u91cd\u505a\u7522\u751f\u901f\u7387\u70ba {0} KB/\u79d2"},
	{"dg_fsfo_alertmessage",                "\u5feb\u901f\u555f\u52d5\u5bb9\u932f\u79fb\u8f49\u767c\u751f\u65bc {0}."},
        {"dg_fsfo_alertmessage_clear",          "\u5df2\u6e05\u9664 - \u5feb\u901f\u555f\u52d5\u5bb9\u932f\u79fb\u8f49\u767c\u751f\u65bc {0}."},
	{"dg_pperf",            		"\u8cc7\u6599\u4fdd\u5168\u6548\u80fd"},
	{"dg_rg",               		"\u7522\u751f\u7684\u91cd\u505a"},
	{"dg_last_redo_time",   		"\u4e0a\u6b21\u91cd\u505a\u7522\u751f\u6642\u9593"},
	{"dg_redo_rate_KB",                     "\u91cd\u505a\u7522\u751f\u7387 (KB/\u79d2)"},
	{"dg_sperf",            		"\u8cc7\u6599\u4fdd\u5168\u6548\u80fd"},
	{"dg_fot",               		"\u5269\u9918\u5957\u7528\u6642\u9593 (\u79d2)"},
	{"dg_lag",               		"\u6642\u5dee (\u79d2)"},
	{"dg_pdl",               		"\u53ef\u80fd\u7684\u8cc7\u6599\u907a\u5931 (\u79d2)"},
	{"dg_rda",               		"\u5957\u7528\u7684\u91cd\u505a (\u5340\u584a)"},
	{"dg_last_redo_atime",                  "\u4e0a\u6b21\u91cd\u505a\u5957\u7528\u6642\u9593"},
	{"dg_redo_arate_KB",                    "\u91cd\u505a\u5957\u7528\u7387 (KB/\u79d2)"},
        {"dgfsfo_status", 	"\u8cc7\u6599\u4fdd\u5168\u5feb\u901f\u555f\u52d5\u5bb9\u932f\u79fb\u8f49"},
	{"dg_fs",       	"\u767c\u751f\u5feb\u901f\u555f\u52d5\u5bb9\u932f\u79fb\u8f49\u8f49\u63db"},

	//cardinality
	
	{"cardinality",	"\u8cc7\u6599\u5eab\u57fa\u6578"},
	{"cardinality_active_instance_count", "\u958b\u555f\u57f7\u884c\u8655\u7406\u8a08\u6578"},
	{"cardinality_total_instance_count", "\u7e3d\u57f7\u884c\u8655\u7406\u8a08\u6578"},
	{"cardinality_alertmessage",    "\u5df2\u7d93\u555f\u52d5 {0} \u500b\u57f7\u884c\u8655\u7406, \u5171 {1} \u500b."},
	{"cardinality_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5df2\u7d93\u555f\u52d5 {0} \u500b\u57f7\u884c\u8655\u7406, \u5171 {1} \u500b."}


    };

  	/**
  	 * Returns the shared static array itself on every call, not a fresh table. ListResourceBundle
  	 * reads it once per bundle instance to build its lookup map. Later edits to the array do not
  	 * reach an instance that has already loaded its map. A bundle instance created afterwards
  	 * would see them.
  	 */
  	public Object[][] getContents() {
		return contents;
  	}
}
