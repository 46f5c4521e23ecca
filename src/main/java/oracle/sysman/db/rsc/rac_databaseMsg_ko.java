/*
 * Maps fixed string keys to localized display strings for the Korean locale, as a
 * ListResourceBundle. ResourceBundle.getBundle selects this class when asked for the Korean locale
 * under the base name oracle.sysman.db.rsc.rac_databaseMsg. On the first key lookup it calls
 * getContents once and copies the pairs into its own table. The keys cover property labels, metric
 * table and column headings, and alert texts with numbered {n} slots. A key absent here is looked
 * up in whatever parent bundle getBundle links in, so this class only overrides the keys it lists.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class only by its exact fully qualified name, which is the base name plus
 * the _ko suffix. It creates the class reflectively, so the class must stay public and keep its
 * implicit no-argument constructor. If the class is renamed or moved, Korean lookups quietly fall
 * through to the parent bundle instead. Keys are matched as exact, case-sensitive strings. That is
 * why "suspended_session" and "Suspended_Session" are two separate entries here, even though both
 * hold the same text.
 */
public class rac_databaseMsg_ko extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this lazily, on the first getObject or getString for any key, and
     * loads every pair into a lookup map. Each inner array must hold exactly two elements: a
     * String key first, then its value. A null key or value makes that first load throw
     * NullPointerException. Because the pairs are copied during that load, a change made to the
     * array afterwards is not seen by a bundle instance that has already loaded.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so every call and every bundle instance
        // gets the same object.
        return contents;
    }

    /**
     * Related keys share a prefix. A table key such as "db_redoLogs" is followed by its column
     * keys "db_redoLogs_group_num" and so on, and the table-level values are left untranslated as
     * mgmt_ identifiers. Alert texts come in pairs, "X_alertmessage" and "X_alertmessage_clear".
     * Each clear value repeats its partner's text behind a short leading prefix and " - ". The {n}
     * slots follow java.text.MessageFormat and are filled by index, not by position in the text.
     * For example, "cardinality_alertmessage" starts with {1}, so the arguments (3, 4) render 4
     * first and 3 after it. A "%" is literal in these patterns, but an added apostrophe would
     * start a quoted section.
     */
    static final Object[][] contents = {
        {
            "EMAGENT_DEFAULT_MESSAGE", "{0}\uC758 \uAC12\uC740 {1}\uC785\uB2C8\uB2E4."
        }, {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\uC5D0 \uB300\uD55C {0}\uC758 \uAC12\uC740 {2}\uC785\uB2C8\uB2E4."
        }, {
            "rac_database_name", "\uD074\uB7EC\uC2A4\uD130 \uB370\uC774\uD130\uBCA0\uC774\uC2A4"
        }, {
            "rac_database_OracleHome_iprop", "Oracle \uD648 \uACBD\uB85C"
        }, {
            "rac_database_UserName_iprop", "\uC0AC\uC6A9\uC790 \uC774\uB984"
        }, {
            "rac_database_password_iprop", "\uC554\uD638"
        }, {
            "rac_database_role_iprop", "\uB864"
        }, {
            "rac_database_cluster_iprop", "\uD074\uB7EC\uC2A4\uD130 \uC774\uB984"
        }, {
            "rac_database_MachineName_iprop", "\uC2DC\uC2A4\uD15C \uC774\uB984"
        }, {
            "rac_database_Port_iprop", "\uD3EC\uD2B8"
        }, {
            "rac_database_SID_iprop", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 SID"
        }, {
            "rac_database_service_iprop", "\uC11C\uBE44\uC2A4 \uC774\uB984"
        }, {
            "rac_database_trace_iprop", "Perl \uCD94\uC801 \uB808\uBCA8"
        }, {
            "agent_resp", "\uC5D0\uC774\uC804\uD2B8\uCE21 \uC751\uB2F5"
        }, {
            "resp_userLogon", "\uC0AC\uC6A9\uC790 \uB85C\uADF8\uC628 \uC2DC\uAC04(\uBC00\uB9AC\uCD08)"
        }, {
            "resp_userLogon_short", "\uB85C\uADF8\uC628 \uC2DC\uAC04(\uBC00\uB9AC\uCD08)"
        }, {
            "resp_status", "\uC0C1\uD0DC"
        }, {
            "resp_state", "\uC0C1\uD0DC"
        }, {
            "problemTbsp", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 \uAC00\uB4DD \uCC38"
        }, {
            "tbspName", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC774\uB984"
        }, {
            "pctUsed", "\uC0AC\uC6A9\uB41C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uACF5\uAC04(%)"
        }, {
            "problemTbsp10iDct", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 \uAC00\uB4DD \uCC38(\uB515\uC154\uB108\uB9AC\uC5D0\uC11C \uAD00\uB9AC)"
        }, {
            "pctUsed10iDct", "\uC0AC\uC6A9\uB41C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uACF5\uAC04(%)(\uB515\uC154\uB108\uB9AC\uC5D0\uC11C \uAD00\uB9AC)"
        }, {
            "problemSegTbsp", "\uBB38\uC81C \uC138\uADF8\uBA3C\uD2B8\uAC00 \uC788\uB294 \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4"
        }, {
            "segsChunkSmlCnt", "\uD655\uC7A5\uD560 \uC218 \uC5C6\uB294 \uC138\uADF8\uBA3C\uD2B8 \uC218"
        }, {
            "segsChunkSmlMessage", "\uD655\uC7A5\uD560 \uC218 \uC5C6\uB294 \uC138\uADF8\uBA3C\uD2B8"
        }, {
            "segsMaxExtsCnt", "\uCD5C\uB300 \uD655\uC7A5 \uC601\uC5ED\uC5D0 \uADFC\uC811\uD55C \uC138\uADF8\uBA3C\uD2B8 \uC218"
        }, {
            "segsMaxExtsMessage", "\uCD5C\uB300 \uD655\uC7A5 \uC601\uC5ED\uC5D0 \uADFC\uC811\uD55C \uC138\uADF8\uBA3C\uD2B8"
        }, {
            "dg", "Data Guard"
        }, {
            "dg_name", "\uC774\uB984"
        }, {
            "dg_dnr1", "\uC218\uC2E0\uB418\uC9C0 \uC54A\uC740 \uB370\uC774\uD130(\uB85C\uADF8)"
        }, {
            "dg_dnr2", "\uC218\uC2E0\uB418\uC9C0 \uC54A\uC740 \uB370\uC774\uD130(MB)"
        }, {
            "dg_dna1", "\uC801\uC6A9\uB418\uC9C0 \uC54A\uC740 \uB370\uC774\uD130(\uB85C\uADF8)"
        }, {
            "dg_dna2", "\uC801\uC6A9\uB418\uC9C0 \uC54A\uC740 \uB370\uC774\uD130(MB)"
        }, {
            "dg_status", "Data Guard \uC0C1\uD0DC"
        }, {
            "deferredTrans_count", "\uC9C0\uC5F0\uB41C \uD2B8\uB79C\uC7AD\uC158"
        }, {
            "errortrans_error", "\uC9C0\uC5F0\uB41C \uD2B8\uB79C\uC7AD\uC158 \uC624\uB958 \uC218"
        }, {
            "deftrans_count_name", "\uC9C0\uC5F0\uB41C \uD2B8\uB79C\uC7AD\uC158 \uC218"
        }, {
            "db_dbNInstanceInfo", "mgmt_db_dbNInstanceInfo"
        }, {
            "db_dbNInstanceInfo_database_name", "DB \uC774\uB984"
        }, {
            "db_dbNInstanceInfo_global_name", "\uAE00\uB85C\uBC8C \uC774\uB984"
        }, {
            "db_dbNInstanceInfo_banner", "DB \uBC84\uC804"
        }, {
            "db_dbNInstanceInfo_host_name", "\uD638\uC2A4\uD2B8 \uC774\uB984"
        }, {
            "db_dbNInstanceInfo_instance_name", "\uC778\uC2A4\uD134\uC2A4 \uC774\uB984"
        }, {
            "db_dbNInstanceInfo_startup_time", "\uC778\uC2A4\uD134\uC2A4 \uC2DC\uC791 \uC2DC\uAC04"
        }, {
            "db_dbNInstanceInfo_logins", "\uC81C\uD55C \uBAA8\uB4DC"
        }, {
            "db_dbNInstanceInfo_log_mode", "\uB85C\uADF8 \uBAA8\uB4DC"
        }, {
            "db_dbNInstanceInfo_open_mode", "\uC77D\uAE30 \uC804\uC6A9 \uBAA8\uB4DC"
        }, {
            "userBlock", "\uC0AC\uC6A9\uC790 \uBE14\uB85D"
        }, {
            "userBlock_blocking_sid", "\uC778\uC2A4\uD134\uC2A4 \uC774\uB984 - \uCC28\uB2E8 \uC138\uC158 ID"
        }, {
            "userBlock_count", "\uCC28\uB2E8 \uC138\uC158 \uC218"
        }, {
            "db_FeatureUsage", "\uAE30\uB2A5 \uC0AC\uC6A9\uB7C9"
        }, {
            "db_FeatureUsage_database_name", "DBID"
        }, {
            "db_FeatureUsage_feature_name", "\uAE30\uB2A5 \uC774\uB984"
        }, {
            "db_FeatureUsage_currently_used", "\uD604\uC7AC \uC0AC\uC6A9\uB428"
        }, {
            "db_FeatureUsage_detected_usages", "\uAC10\uC9C0\uB41C \uC0AC\uC6A9\uB7C9"
        }, {
            "db_FeatureUsage_first_usage_date", "\uCCAB\uBC88\uC9F8 \uC0AC\uC6A9 \uB0A0\uC9DC"
        }, {
            "db_FeatureUsage_last_usage_date", "\uB9C8\uC9C0\uB9C9 \uC0AC\uC6A9 \uB0A0\uC9DC"
        }, {
            "db_FeatureUsage_version", "\uBC84\uC804"
        }, {
            "db_FeatureUsage_last_sample_date", "\uB9C8\uC9C0\uB9C9 \uC0D8\uD50C \uB0A0\uC9DC"
        }, {
            "db_FeatureUsage_last_sample_period", "\uB9C8\uC9C0\uB9C9 \uC0D8\uD50C \uAE30\uAC04"
        }, {
            "db_FeatureUsage_total_samples", "\uCD1D \uC0D8\uD50C"
        }, {
            "db_FeatureUsage_aux_count", "\uAC1C\uC218"
        }, {
            "db_FeatureUsage_description", "\uC124\uBA85"
        }, {
            "db_redoLogs", "mgmt_db_redoLogs"
        }, {
            "db_redoLogs_group_num", "\uADF8\uB8F9"
        }, {
            "db_redoLogs_status", "\uC0C1\uD0DC"
        }, {
            "db_redoLogs_members", "\uBA64\uBC84"
        }, {
            "db_redoLogs_file_name", "\uD30C\uC77C \uC774\uB984"
        }, {
            "db_redoLogs_archived", "\uC544\uCE74\uC774\uBE0C\uB428"
        }, {
            "db_redoLogs_logsize", "\uB85C\uADF8 \uD06C\uAE30"
        }, {
            "db_redoLogs_sequence_num", "\uC2DC\uD000\uC2A4 \uBC88\uD638"
        }, {
            "db_redoLogs_first_change", "\uCCAB\uBC88\uC9F8 \uBCC0\uACBD"
        }, {
            "db_datafiles", "mgmt_db_datafiles"
        }, {
            "db_datafiles_name", "\uB370\uC774\uD130 \uD30C\uC77C \uC774\uB984"
        }, {
            "db_datafiles_status", "\uC0C1\uD0DC"
        }, {
            "db_datafiles_tablespace_name", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC774\uB984"
        }, {
            "db_datafiles_file_size", "\uD30C\uC77C \uD06C\uAE30"
        }, {
            "db_datafiles_autoextensible", "\uC790\uB3D9 \uD655\uC7A5 \uAC00\uB2A5"
        }, {
            "db_datafiles_increment_by", "\uC99D\uAC00 \uAC04\uACA9"
        }, {
            "db_datafiles_max_file_size", "\uCD5C\uB300 \uD30C\uC77C \uD06C\uAE30"
        }, {
            "db_tablespaces", "mgmt_db_tablespaces"
        }, {
            "db_tablespaces_name", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC774\uB984"
        }, {
            "db_tablespaces_status", "\uC0C1\uD0DC"
        }, {
            "db_tablespaces_contents", "\uC720\uD615"
        }, {
            "db_tablespaces_extent_management", "\uD655\uC7A5 \uC601\uC5ED \uAD00\uB9AC"
        }, {
            "db_tablespaces_allocation_type", "\uD560\uB2F9 \uC720\uD615"
        }, {
            "db_tablespaces_logging", "\uB85C\uAE45"
        }, {
            "db_tablespaces_tablespace_size", "\uD06C\uAE30"
        }, {
            "db_tablespaces_initial_ext_size", "\uCD08\uAE30 \uD655\uC7A5 \uC601\uC5ED \uD06C\uAE30"
        }, {
            "db_tablespaces_next_extent", "\uB2E4\uC74C \uD655\uC7A5 \uC601\uC5ED"
        }, {
            "db_tablespaces_increment_by", "\uC99D\uAC00 \uAC04\uACA9"
        }, {
            "db_tablespaces_max_extents", "\uCD5C\uB300 \uD655\uC7A5 \uC601\uC5ED"
        }, {
            "db_controlfiles", "mgmt_db_controlfiles"
        }, {
            "db_controlfiles_file_name", "\uD30C\uC77C \uC774\uB984"
        }, {
            "db_controlfiles_status", "\uC0C1\uD0DC"
        }, {
            "db_controlfiles_creation_date", "\uC0DD\uC131 \uB0A0\uC9DC"
        }, {
            "db_controlfiles_sequence_num", "\uC2DC\uD000\uC2A4 \uBC88\uD638"
        }, {
            "db_controlfiles_change_num", "\uBCC0\uACBD \uBC88\uD638"
        }, {
            "db_controlfiles_mod_date", "\uC218\uC815 \uB0A0\uC9DC"
        }, {
            "db_rollback_segs", "mgmt_db_rollback_segs"
        }, {
            "db_rollback_segs_rollname", "\uC774\uB984"
        }, {
            "db_rollback_segs_status", "\uC0C1\uD0DC"
        }, {
            "db_rollback_segs_tablespace_name", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC774\uB984"
        }, {
            "db_rollback_segs_extents", "\uD655\uC7A5 \uC601\uC5ED"
        }, {
            "db_rollback_segs_rollsize", "\uD06C\uAE30"
        }, {
            "db_rollback_segs_initial_size", "\uCD08\uAE30 \uD06C\uAE30"
        }, {
            "db_rollback_segs_next_size", "\uB2E4\uC74C \uD06C\uAE30"
        }, {
            "db_rollback_segs_maximum_size", "\uCD5C\uB300 \uD06C\uAE30"
        }, {
            "db_rollback_segs_minimum_extents", "\uCD5C\uC18C \uD655\uC7A5 \uC601\uC5ED"
        }, {
            "db_rollback_segs_pct_increase", "\uC99D\uAC00 \uD37C\uC13C\uD2B8"
        }, {
            "db_rollback_segs_optsize", "\uCD5C\uC801 \uD06C\uAE30"
        }, {
            "db_rollback_segs_aveactive", "\uD3C9\uADE0 \uD65C\uC131"
        }, {
            "db_rollback_segs_wraps", "\uACB9\uCE68"
        }, {
            "db_rollback_segs_shrinks", "\uCD95\uC18C"
        }, {
            "db_rollback_segs_aveshrink", "\uD3C9\uADE0 \uCD95\uC18C"
        }, {
            "db_rollback_segs_hwmsize", "HWM \uD06C\uAE30"
        }, {
            "db_license", "mgmt_db_license"
        }, {
            "db_license_sessions_max", "\uCD5C\uB300 \uC138\uC158"
        }, {
            "db_license_sessions_warning", "\uACBD\uACE0 \uC138\uC158"
        }, {
            "db_license_sessions_current", "\uD604\uC7AC \uC138\uC158"
        }, {
            "db_license_sessions_highwater", "\uACE0\uC218\uC704 \uC138\uC158"
        }, {
            "db_license_users_max", "\uCD5C\uB300 \uC0AC\uC6A9\uC790"
        }, {
            "ha_info", "mgmt_ha_info"
        }, {
            "db_ha_dbid", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 ID"
        }, {
            "db_ha_force_logging", "\uAC15\uC81C \uB85C\uAE45"
        }, {
            "db_ha_database_role", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB864"
        }, {
            "db_ha_flashback_on", "\uD50C\uB798\uC2DC\uBC31 \uC124\uC815"
        }, {
            "ha_init_params", "mgmt_ha_init_params"
        }, {
            "ha_init_params_name", "\uC774\uB984"
        }, {
            "ha_init_params_value", "\uAC12"
        }, {
            "ha_files", "mgmt_ha_files"
        }, {
            "ha_files_type", "\uD30C\uC77C \uC720\uD615 \uC774\uB984"
        }, {
            "ha_files_size", "\uCD1D \uD06C\uAE30"
        }, {
            "ha_backup", "mgmt_ha_backup"
        }, {
            "ha_backup_end_time", "\uC885\uB8CC \uC2DC\uAC04"
        }, {
            "ha_backup_status", "\uC0C1\uD0DC"
        }, {
            "ha_rman_config", "mgmt_ha_rman_config"
        }, {
            "ha_rman_config_name", "\uC774\uB984"
        }, {
            "ha_rman_config_value", "\uAC12"
        }, {
            "invalid_objects", "\uC2A4\uD0A4\uB9C8\uBCC4 \uBD80\uC801\uD569\uD55C \uAC1D\uCCB4"
        }, {
            "invalid_objects_owner", "\uBD80\uC801\uD569\uD55C \uAC1D\uCCB4 \uC18C\uC720\uC790"
        }, {
            "invalid_objects_count", "\uC18C\uC720\uC790\uC758 \uBD80\uC801\uD569\uD55C \uAC1D\uCCB4 \uC218"
        }, {
            "all_invalid_objects", "\uBD80\uC801\uD569\uD55C \uAC1D\uCCB4"
        }, {
            "all_invalid_objects_total_count", "\uCD1D \uBD80\uC801\uD569\uD55C \uAC1D\uCCB4 \uC218"
        }, {
            "oracle_database_dbjob_status", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC791\uC5C5 \uC0C1\uD0DC"
        }, {
            "oracle_database_dbjob_status_broken", "\uC190\uC0C1\uB41C \uC791\uC5C5 \uC218"
        }, {
            "oracle_database_dbjob_status_failed", "\uC2E4\uD328\uD55C \uC791\uC5C5 \uC218"
        }, {
            "suspended_session", "\uC77C\uC2DC \uC911\uC9C0\uB41C \uC138\uC158"
        }, {
            "suspended_session_count", "\uC77C\uC2DC \uC911\uC9C0\uB41C \uC138\uC158 \uC218"
        }, {
            "Suspended_Session", "\uC77C\uC2DC \uC911\uC9C0\uB41C \uC138\uC158"
        }, {
            "Suspended_Session_Object_Causing", "\uC6D0\uC778\uC774 \uB418\uB294 \uAC1D\uCCB4"
        }, {
            "Suspended_Session_Tablespace", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC81C\uD55C\uC73C\uB85C \uC77C\uC2DC \uC911\uC9C0\uB41C \uC138\uC158"
        }, {
            "Suspended_Session_Rollback_Segment", "\uB864\uBC31 \uC138\uADF8\uBA3C\uD2B8 \uC81C\uD55C\uC73C\uB85C \uC77C\uC2DC \uC911\uC9C0\uB41C \uC138\uC158"
        }, {
            "Suspended_Session_Data_Object", "\uB370\uC774\uD130 \uAC1D\uCCB4 \uC81C\uD55C\uC73C\uB85C \uC77C\uC2DC \uC911\uC9C0\uB41C \uC138\uC158"
        }, {
            "Suspended_Session_Quota", "\uD560\uB2F9\uB7C9 \uC81C\uD55C\uC73C\uB85C \uC77C\uC2DC \uC911\uC9C0\uB41C \uC138\uC158"
        }, {
            "Recovery_Area", "\uBCF5\uAD6C \uC601\uC5ED"
        }, {
            "Recovery_Area_Free_Space", "\uBCF5\uAD6C \uC601\uC5ED\uC758 \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uACF5\uAC04(%)"
        }, {
            "Snap_Shot_Too_Old", "\uC2A4\uB0C5\uC0F7\uC774 \uB108\uBB34 \uC624\uB798\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "Snap_Shot_Too_Old_Object_Causing", "\uC6D0\uC778\uC774 \uB418\uB294 \uAC1D\uCCB4"
        }, {
            "Snap_Shot_Too_Old_Tablespace", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC81C\uD55C\uC73C\uB85C \uC778\uD574 \uC2A4\uB0C5\uC0F7\uC774 \uB108\uBB34 \uC624\uB798\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "Snap_Shot_Too_Old_Rollback_Segment", "\uB864\uBC31 \uC138\uADF8\uBA3C\uD2B8 \uC81C\uD55C\uC73C\uB85C \uC778\uD574 \uC2A4\uB0C5\uC0F7\uC774 \uB108\uBB34 \uC624\uB798\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "install_demo_accounts", "\uAE30\uBCF8 \uC124\uCE58 \uBC0F \uB370\uBAA8 \uACC4\uC815"
        }, {
            "default_user_password", "\uAE30\uBCF8 \uC0AC\uC6A9\uC790 \uBC0F \uC554\uD638"
        }, {
            "system_privileges", "PUBLIC \uB864\uC5D0 \uB300\uD55C \uC2DC\uC2A4\uD15C \uAD8C\uD55C"
        }, {
            "execute_privilege", "PUBLIC \uB864\uC5D0 \uB300\uD55C \uAC1D\uCCB4 \uC2E4\uD589 \uAD8C\uD55C"
        }, {
            "unlimited_login_attempts", "\uB85C\uADF8\uC778 \uC2DC\uB3C4 \uC2E4\uD328 \uD69F\uC218"
        }, {
            "sufficient_dbsnmp_privilege", "DBSNMP \uAD8C\uD55C"
        }, {
            "Agent_Response_Status_alertmessage", "\uB85C\uCEEC \uC778\uC2A4\uD134\uC2A4 {0} \uC811\uC18D\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4(\uBB34\uC2DC\uD560 \uC218 \uC788\uC74C)."
        }, {
            "Agent_Response_Status_alertmessage_clear", "\uCC98\uB9AC - \uB85C\uCEEC \uC778\uC2A4\uD134\uC2A4 {0} \uC811\uC18D\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4(\uBB34\uC2DC\uD560 \uC218 \uC788\uC74C)."
        }, {
            "problemTbsp_pctUsed_alertmessage", "[{0}] \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 [{1}%] \uCC3C\uC2B5\uB2C8\uB2E4."
        }, {
            "problemTbsp_pctUsed_alertmessage_clear", "\uCC98\uB9AC - [{0}] \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 [{1}%] \uCC3C\uC2B5\uB2C8\uB2E4."
        }, {
            "problemTbsp10iDct_pctUsed_alertmessage", "[{0}] \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 [{1}%] \uCC3C\uC2B5\uB2C8\uB2E4."
        }, {
            "problemTbsp10iDct_pctUsed_alertmessage_clear", "\uCC98\uB9AC - [{0}] \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 [{1}%] \uCC3C\uC2B5\uB2C8\uB2E4."
        }, {
            "problemSegTbsp_segsChunkSmlCnt_alertmessage", "{1} \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uC758 {0} \uC138\uADF8\uBA3C\uD2B8\uB97C \uD655\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
        }, {
            "problemSegTbsp_segsChunkSmlCnt_alertmessage_clear", "\uCC98\uB9AC - {1} \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uC758 {0} \uC138\uADF8\uBA3C\uD2B8\uB97C \uD655\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
        }, {
            "problemSegTbsp_segsMaxExtsCnt_alertmessage", "{1} \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uC758 {0} \uC138\uADF8\uBA3C\uD2B8\uAC00 \uCD5C\uB300 \uD655\uC7A5 \uC601\uC5ED\uC5D0 \uADFC\uC811\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "problemSegTbsp_segsMaxExtsCnt_alertmessage_clear", "\uCC98\uB9AC - {1} \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uC758 {0} \uC138\uADF8\uBA3C\uD2B8\uAC00 \uCD5C\uB300 \uD655\uC7A5 \uC601\uC5ED\uC5D0 \uADFC\uC811\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dnr1_alertmessage", "\uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uAE30\uBCF8 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uB9C8\uC9C0\uB9C9 {1}\uAC1C\uC758 \uB85C\uADF8\uB97C \uC218\uC2E0\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dnr1_alertmessage_clear", "\uCC98\uB9AC - \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uAE30\uBCF8 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uB9C8\uC9C0\uB9C9 {1}\uAC1C\uC758 \uB85C\uADF8\uB97C \uC218\uC2E0\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dnr2_alertmessage", "\uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uAE30\uBCF8 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uB9C8\uC9C0\uB9C9 {1}MB\uC758 \uB370\uC774\uD130\uB97C \uC218\uC2E0\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dnr2_alertmessage_clear", "\uCC98\uB9AC - \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uAE30\uBCF8 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uB9C8\uC9C0\uB9C9 {1}MB\uC758 \uB370\uC774\uD130\uB97C \uC218\uC2E0\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dna1_alertmessage", "\uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uB9C8\uC9C0\uB9C9 {1}\uAC1C\uC758 \uC218\uC2E0\uB41C \uB85C\uADF8\uB97C \uC801\uC6A9\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dna1_alertmessage_clear", "\uCC98\uB9AC - \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uB9C8\uC9C0\uB9C9 {1}\uAC1C\uC758 \uC218\uC2E0\uB41C \uB85C\uADF8\uB97C \uC801\uC6A9\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dna2_alertmessage", "\uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uB9C8\uC9C0\uB9C9 {1}MB\uC758 \uC218\uC2E0\uB41C \uB370\uC774\uD130\uB97C \uC801\uC6A9\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_dna2_alertmessage_clear", "\uCC98\uB9AC - \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uC740(\uB294) \uB9C8\uC9C0\uB9C9 {1}MB\uC758 \uC218\uC2E0\uB41C \uB370\uC774\uD130\uB97C \uC801\uC6A9\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_status_alertmessage", "{0}\uC758 Data Guard \uC0C1\uD0DC\uB294 {1}\uC785\uB2C8\uB2E4."
        }, {
            "dg_status_alertmessage_clear", "\uCC98\uB9AC - {0}\uC758 Data Guard \uC0C1\uD0DC\uB294 {1}\uC785\uB2C8\uB2E4."
        }, {
            "suspended_session_count_alertmessage", "{0} \uC138\uC158\uC774 \uC77C\uC2DC \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "suspended_session_count_alertmessage_clear", "\uCC98\uB9AC - {0} \uC138\uC158\uC774 \uC77C\uC2DC \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "DeferredTrans_errortrans_count_alertmessage", "\uC624\uB958\uB85C \uC778\uD574 \uC9C0\uC5F0\uB41C \uD2B8\uB79C\uC7AD\uC158 \uC218\uB294 {0}\uAC1C\uC785\uB2C8\uB2E4."
        }, {
            "DeferredTrans_errortrans_count_alertmessage_clear", "\uCC98\uB9AC - \uC624\uB958\uB85C \uC778\uD574 \uC9C0\uC5F0\uB41C \uD2B8\uB79C\uC7AD\uC158 \uC218\uB294 {0}\uAC1C\uC785\uB2C8\uB2E4."
        }, {
            "DeferredTrans_deftrans_count_alertmessage", "\uC9C0\uC5F0\uB41C \uD2B8\uB79C\uC7AD\uC158 \uC218\uB294 {0}\uAC1C\uC785\uB2C8\uB2E4."
        }, {
            "DeferredTrans_deftrans_count_alertmessage_clear", "\uCC98\uB9AC - \uC9C0\uC5F0\uB41C \uD2B8\uB79C\uC7AD\uC158 \uC218\uB294 {0}\uAC1C\uC785\uB2C8\uB2E4."
        }, {
            "rac_UserBlock_count_alertmessage", "{0} \uC138\uC158\uC774 \uBAA8\uB4E0 \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD574 {1}\uAC1C\uC758 \uB2E4\uB978 \uC138\uC158\uC744 \uCC28\uB2E8\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "rac_UserBlock_count_alertmessage_clear", "\uCC98\uB9AC - {0} \uC138\uC158\uC774 \uBAA8\uB4E0 \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD574 {1}\uAC1C\uC758 \uB2E4\uB978 \uC138\uC158\uC744 \uCC28\uB2E8\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "invalid_objects_count_alertmessage", "{1} \uC2A4\uD0A4\uB9C8\uC5D0\uC11C {0}\uAC1C\uC758 \uAC1D\uCCB4\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."
        }, {
            "invalid_objects_count_alertmessage_clear", "\uCC98\uB9AC - {1} \uC2A4\uD0A4\uB9C8\uC5D0\uC11C {0}\uAC1C\uC758 \uAC1D\uCCB4\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."
        }, {
            "all_invalid_objects_total_count_alertmessage", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C {0}\uAC1C\uC758 \uAC1D\uCCB4\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."
        }, {
            "all_invalid_objects_total_count_alertmessage_clear", "\uCC98\uB9AC - \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C {0}\uAC1C\uC758 \uAC1D\uCCB4\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."
        }, {
            "dbjob_status_broken_alertmessage", "{0} \uC791\uC5C5\uC774 \uC190\uC0C1\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "dbjob_status_broken_alertmessage_clear", "\uCC98\uB9AC - {0} \uC791\uC5C5\uC774 \uC190\uC0C1\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "dbjob_status_failed_alertmessage", "{0} \uC791\uC5C5\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."
        }, {
            "dbjob_status_failed_alertmessage_clear", "\uCC98\uB9AC - {0} \uC791\uC5C5\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_fot_alertmessage", "\uC544\uC9C1 \uC774 \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uC801\uC6A9\uB418\uC9C0 \uC54A\uC740 {0}\uCD08 \uC815\uB3C4\uC758 \uB9AC\uB450\uAC00 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_fot_alertmessage_clear", "\uCC98\uB9AC - \uC544\uC9C1 \uC774 \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uC801\uC6A9\uB418\uC9C0 \uC54A\uC740 {0}\uCD08 \uC815\uB3C4\uC758 \uB9AC\uB450\uAC00 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_lag_alertmessage", "\uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 \uAE30\uBCF8 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uBCF4\uB2E4 {0}\uCD08 \uC815\uB3C4 \uC9C0\uC5F0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_lag_alertmessage_clear", "\uCC98\uB9AC - \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 \uAE30\uBCF8 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uBCF4\uB2E4 {0}\uCD08 \uC815\uB3C4 \uC9C0\uC5F0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_pdl_alertmessage", "\uC544\uC9C1 \uC774 \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uB294 {0}\uCD08 \uC815\uB3C4\uC758 \uB9AC\uB450\uAC00 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_pdl_alertmessage_clear", "\uCC98\uB9AC - \uC544\uC9C1 \uC774 \uB300\uAE30 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uB294 {0}\uCD08 \uC815\uB3C4\uC758 \uB9AC\uB450\uAC00 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_rar_alertmessage", "\uB9AC\uB450 \uC801\uC6A9\uB960\uC740 {0}KB/\uCD08\uC785\uB2C8\uB2E4."
        }, {
            "dg_rar_alertmessage_clear", "\uCC98\uB9AC - \uB9AC\uB450 \uC801\uC6A9\uB960\uC740 {0}KB/\uCD08\uC785\uB2C8\uB2E4."
        }, {
            "dg_tslra_alertmessage", "\uB9C8\uC9C0\uB9C9 \uB9AC\uB450 \uC801\uC6A9 \uC2DC\uAC04 \uAE30\uB85D\uC740 {0}\uC785\uB2C8\uB2E4."
        }, {
            "dg_tslra_alertmessage_clear", "\uCC98\uB9AC - \uB9C8\uC9C0\uB9C9 \uB9AC\uB450 \uC801\uC6A9 \uC2DC\uAC04 \uAE30\uB85D\uC740 {0}\uC785\uB2C8\uB2E4."
        }, {
            "dg_tslrg_alertmessage", "\uB9C8\uC9C0\uB9C9 \uB9AC\uB450 \uC0DD\uC131 \uC2DC\uAC04 \uAE30\uB85D\uC740 {0}\uC785\uB2C8\uB2E4."
        }, {
            "dg_tslrg_alertmessage_clear", "\uCC98\uB9AC - \uB9C8\uC9C0\uB9C9 \uB9AC\uB450 \uC0DD\uC131 \uC2DC\uAC04 \uAE30\uB85D\uC740 {0}\uC785\uB2C8\uB2E4."
        }, {
            "dg_rgr_alertmessage", "\uB9AC\uB450 \uC0DD\uC131\uB960\uC740 {0}KB/\uCD08\uC785\uB2C8\uB2E4."
        }, {
            "dg_rgr_alertmessage_clear", "\uCC98\uB9AC - \uB9AC\uB450 \uC0DD\uC131\uB960\uC740 {0}KB/\uCD08\uC785\uB2C8\uB2E4."
        }, {
            "dg_fsfo_alertmessage", "{0}\uC5D0 Fast-Start Failover\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_fsfo_alertmessage_clear", "\uCC98\uB9AC - {0}\uC5D0 Fast-Start Failover\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."
        }, {
            "dg_pperf", "Data Guard \uC131\uB2A5"
        }, {
            "dg_rg", "\uC0DD\uC131\uB41C \uB9AC\uB450"
        }, {
            "dg_last_redo_time", "\uB9C8\uC9C0\uB9C9 \uB9AC\uB450 \uC0DD\uC131 \uC2DC\uAC04"
        }, {
            "dg_redo_rate_KB", "\uB9AC\uB450 \uC0DD\uC131\uB960(KB/\uCD08)"
        }, {
            "dg_sperf", "Data Guard \uC131\uB2A5"
        }, {
            "dg_fot", "\uB0A8\uC740 \uC801\uC6A9 \uC2DC\uAC04(\uCD08)"
        }, {
            "dg_lag", "\uC9C0\uC5F0 \uC2DC\uAC04(\uCD08)"
        }, {
            "dg_pdl", "\uC7A0\uC7AC\uC801 \uB370\uC774\uD130 \uC190\uC2E4(\uCD08)"
        }, {
            "dg_rda", "\uC801\uC6A9\uB41C \uB9AC\uB450(\uBE14\uB85D)"
        }, {
            "dg_last_redo_atime", "\uB9C8\uC9C0\uB9C9 \uB9AC\uB450 \uC801\uC6A9 \uC2DC\uAC04"
        }, {
            "dg_redo_arate_KB", "\uB9AC\uB450 \uC801\uC6A9\uB960(KB/\uCD08)"
        }, {
            "dgfsfo_status", "Data Guard Fast-Start Failover"
        }, {
            "dg_fs", "Fast-Start Failover \uBCC0\uD658 \uBC1C\uC0DD"
        }, {
            "cardinality", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAE30\uC218"
        }, {
            "cardinality_active_instance_count", "\uC5F4\uB824 \uC788\uB294 \uC778\uC2A4\uD134\uC2A4 \uC218"
        }, {
            "cardinality_total_instance_count", "\uCD1D \uC778\uC2A4\uD134\uC2A4 \uC218"
        }, {
            "cardinality_alertmessage", "{1}\uAC1C \uC911 {0}\uAC1C\uC758 \uC778\uC2A4\uD134\uC2A4\uAC00 \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4."
        }, {
            "cardinality_alertmessage_clear", "\uCC98\uB9AC - {1}\uAC1C \uC911 {0}\uAC1C\uC758 \uC778\uC2A4\uD134\uC2A4\uAC00 \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4."
        }
    };

}
