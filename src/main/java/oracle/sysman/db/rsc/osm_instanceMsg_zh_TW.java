/*
 * Supplies the Traditional Chinese (Taiwan) display text for the osm_instance monitoring target as
 * a ListResourceBundle, whose single static table maps fixed ASCII keys to translated strings.
 * Nothing in the class runs on its own. ResourceBundle.getBundle selects it by its zh_TW name
 * suffix, calls getContents once, and builds the key-to-text map that later getString calls read.
 * The keys cover several groups: target property labels, metric and column names, alert messages
 * paired with cleared variants, and credential field labels. The values are written as Unicode
 * escapes, which the compiler turns into characters, so the source stays ASCII while the runtime
 * strings carry the translated text.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * <p/>
 * Traditional Chinese (Taiwan) resource strings for the osm_instance target type, given as
 * key/text pairs.
 */


public class osm_instanceMsg_zh_TW extends ListResourceBundle
{


    /**
     * Hands the key/text table to ListResourceBundle. The superclass reads it the first time any
     * key is requested and copies each pair into its own lookup map, so later changes to the array
     * are not seen by getString. In each row, the first element must be a non-null String key and
     * the second a non-null value. A null in either place makes that first load throw
     * NullPointerException. A key that is not a String fails its cast. A key missing here is then
     * sought in the parent bundle chain, if one exists.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy. Every instance of this bundle and every
        // caller of this public method therefore see one shared, mutable table, and it should be
        // treated as read-only.
        return contents;
    }

    ; //end method getContents


    /**
     * Rows are loaded top to bottom into a map, so a key that appears in more than one row keeps
     * the text of its last row. In MessageFormat patterns, the {n} index picks the argument, not
     * its place in the sentence. For example, EMAGENT_DEFAULT_MESSAGE_WITH_KEY places {1} before
     * {0}, so arguments a, b, c give text that starts with b. Each _alertmessage entry has a
     * _clear twin with the same indexes, so one argument array formats both. A number filling {1}%
     * is formatted for the locale, so 1234 shows as 1,234. Any literal single quote added to a
     * pattern must be doubled.
     */
    static final Object[][] contents =
    {
        { "EMAGENT_DEFAULT_MESSAGE", "{0} \u7684\u503c\u662f {1}" },
        { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} \u4e4b {0} \u7684\u503c\u662f {2}" },
        { "oracle_storage_manager", "\u81ea\u52d5\u5132\u5b58\u9ad4\u7ba1\u7406" },
        { "oracle_database_OracleHome_iprop", "Oracle \u672c\u4f4d\u76ee\u9304\u8def\u5f91" },
        { "oracle_database_UserName_iprop", "\u4f7f\u7528\u8005\u540d\u7a31" },
        { "oracle_database_password_iprop", "\u5bc6\u78bc" },
        { "oracle_database_role_iprop", "\u89d2\u8272" },
        { "oracle_database_MachineName_iprop", "\u6a5f\u5668\u540d\u7a31" },
        { "oracle_database_Port_iprop", "\u9023\u63a5\u57e0" },
        { "oracle_database_SID_iprop", "SID" },
        { "oracle_database_SvcName_iprop", "ASM \u670d\u52d9\u540d\u7a31" },
        { "oracle_database_trace_iprop", "Perl \u8ffd\u8e64\u5c64\u6b21" },
        { "osm_instance_resp", "\u56de\u61c9" },
        { "resp_oraerr", "ORA- \u932f\u8aa4" },
        { "osm_instance_resp_status", "\u72c0\u614b" },
        { "osm_instance_diskgroup_usage", "\u78c1\u789f\u7fa4\u7d44\u4f7f\u7528\u72c0\u614b" },
        { "osm_instance_dg_name", "\u78c1\u789f\u7fa4\u7d44\u540d\u7a31" },
        { "osm_instance_total_mb", "\u7e3d\u5171\u7684 MB" },
        { "osm_instance_free_mb", "\u53ef\u7528\u5927\u5c0f (MB)" },
        { "osm_instance_type", "\u985e\u578b" },
        { "osm_instance_used_pct", "\u5df2\u4f7f\u7528 %" },
        { "osm_instance_usable_file_mb", "\u53ef\u7528\u7a7a\u9593 (MB)" },
        { "osm_instance_usable_total_mb", "\u7e3d\u8a08\u53ef\u5b89\u5168\u4f7f\u7528\u7684\u5927\u5c0f (MB)" },
        { "osm_instance_102_used_pct", "\u5df2\u4f7f\u7528 % \u53ef\u5b89\u5168\u4f7f\u7528\u7684\u5927\u5c0f" },
        { "osm_instance_mirror_free_mb", "\u5b89\u5168\u5931\u6557\u5fa9\u539f\u6240\u9700\u7684\u53ef\u7528\u5927\u5c0f (MB)" },
        { "osm_instance_redundancy_factor", "\u5197\u9918\u56e0\u5b50" },
        { "osm_instance_usable_file_mb", "\u53ef\u5b89\u5168\u4f7f\u7528\u7684\u6a94\u6848\u5927\u5c0f (MB)" },
        { "osm_instance_disk_path", "\u78c1\u789f\u8def\u5f91" },
        { "osm_instance_disk_name", "\u78c1\u789f\u540d\u7a31" },
        { "osm_instance_database_diskgroup_usage", "\u8cc7\u6599\u5eab\u78c1\u789f\u7fa4\u7d44\u4f7f\u7528\u72c0\u614b" },
        { "osm_instance_db_name", "\u8cc7\u6599\u5eab\u540d\u7a31" },
        { "osm_instance_total_bytes", "\u7e3d\u4f4d\u5143\u7d44" },
        { "osm_instance_inst_disk_performance", "\u57f7\u884c\u8655\u7406\u78c1\u789f\u6548\u80fd" },
        { "osm_instance_inst_id", "\u57f7\u884c\u8655\u7406 ID" },
        { "osm_instance_read_write_errs", "\u8b80/\u5beb\u932f\u8aa4" },
        { "osm_instance_read_response_time", "\u8b80\u53d6\u56de\u61c9\u6642\u9593" },
        { "osm_instance_write_response_time", "\u5beb\u5165\u56de\u61c9\u6642\u9593" },
        { "osm_instance_io_response_time", "\u56de\u61c9\u6642\u9593" },
        { "osm_instance_reads", "\u8b80\u53d6" },
        { "osm_instance_writes", "\u5beb\u5165" },
        { "osm_instance_io_ps", "IOPS" },
        { "osm_instance_read_throughput", "\u8b80\u53d6\u50b3\u8f38\u91cf" },
        { "osm_instance_write_throughput", "\u5beb\u5165\u50b3\u8f38\u91cf" },
        { "osm_instance_io_throughput", "IO \u50b3\u8f38\u91cf" },
        { "osm_instance_disk_performance", "\u53e2\u96c6\u78c1\u789f\u6548\u80fd" },
        { "osm_instance_response_time", "\u56de\u61c9\u6642\u9593" },
        { "osm_instance_reads_ps", "\u8b80\u53d6 (\u6bcf\u79d2)" },
        { "osm_instance_writes_ps", "\u5beb\u5165 (\u6bcf\u79d2)" },
        { "osm_instance_io_per_sec", "I/O (\u6bcf\u79d2)" },
        { "osm_instance_writes_throughput", "\u5beb\u5165\u50b3\u8f38\u91cf" },
        { "osm_instance_inst_disk_group_performance", "\u57f7\u884c\u8655\u7406\u78c1\u789f\u7fa4\u7d44\u6548\u80fd" },
        { "osm_instance_single_instance_disk_group_performance", "\u55ae\u4e00\u57f7\u884c\u8655\u7406\u78c1\u789f\u7fa4\u7d44\u6548\u80fd" },
        { "osm_instance_disk_group_performance", "\u53e2\u96c6\u78c1\u789f\u7fa4\u7d44\u6548\u80fd" },
        { "oracle_database_alertLog", "\u8b66\u793a\u65e5\u8a8c" },
        { "oracle_database_alertLog_timeLine", "\u6642\u6233/\u884c\u865f" },
        { "oracle_database_alertLog_genericErrStack", "\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u5806\u758a" },
        { "oracle_database_alertLog_archiveHungErrStack", "\u5b58\u6a94\u505c\u6eef\u932f\u8aa4\u5806\u758a" },
        { "oracle_database_alertLog_blockCorruptErrStack", "\u8cc7\u6599\u5340\u584a\u640d\u6bc0\u932f\u8aa4\u5806\u758a" },
        { "oracle_database_alertLog_sessTerminateErrStack", "\u5df2\u7d42\u6b62\u968e\u6bb5\u4f5c\u696d\u932f\u8aa4\u5806\u758a" },
        { "oracle_database_alertLog_mediaFailureErrStack", "\u5a92\u9ad4\u5931\u6557\u932f\u8aa4\u5806\u758a" },
        { "oracle_database_alertLog_traceFileName", "\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u5806\u758a\u8ffd\u8e64\u6a94\u6848\u540d\u7a31" },
        { "oracle_database_alertLog_fileName", "\u8b66\u793a\u65e5\u8a8c\u540d\u7a31" },
        { "alertLogStatus", "\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_genericErrors", "\u4e00\u822c\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_archiveHungErrors", "\u5b58\u6a94\u5668\u505c\u6eef\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_blockCorruptErrors", "\u8cc7\u6599\u5340\u584a\u640d\u6bc0\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_blockCorruptErrors_sht", "\u8cc7\u6599\u5340\u584a\u640d\u6bc0\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_sessTerminateErrors", "\u5df2\u7d42\u6b62\u968e\u6bb5\u4f5c\u696d\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_sessTerminateErrors_sht", "\u5df2\u7d42\u6b62\u968e\u6bb5\u4f5c\u696d\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_mediaFailureErrors", "\u5a92\u9ad4\u5931\u6557\u8b66\u793a\u65e5\u8a8c\u932f\u8aa4\u72c0\u614b" },
        { "alertLogStatus_mediaFailureErrors_sht", "\u5a92\u9ad4\u5931\u6557\u932f\u8aa4\u72c0\u614b" },
        { "oracle_database_alertLogContent", "\u8b66\u793a\u65e5\u8a8c\u5167\u5bb9" },
        { "oracle_database_alertLog_content", "\u5167\u5bb9" },
        { "disk_status", "\u78c1\u789f\u72c0\u614b" },
        { "osm_instance_disk_mode_status", "\u78c1\u789f\u6a21\u5f0f\u72c0\u614b" },
        { "disk_status_rollup", "\u96e2\u7dda\u78c1\u789f\u8a08\u6578" },
        { "osm_instance_delta_offline", "\u5dee\u7570 (Delta) \u96e2\u7dda\u78c1\u789f" },
        { "Response_Status_alertmessage", "\u7121\u6cd5\u9023\u7dda ASM \u57f7\u884c\u8655\u7406. {0}" },
        { "Response_Status_alertmessage_clear", "\u5df2\u6e05\u9664 - \u7121\u6cd5\u9023\u7dda ASM \u57f7\u884c\u8655\u7406: {0}." },
        { "DiskGroup_Usage_alertmessage", "\u78c1\u789f\u7fa4\u7d44 {0} \u5df2\u7d93\u4f7f\u7528 {1}%." },
        { "DiskGroup_Usage_alertmessage_clear", "\u5df2\u6e05\u9664 - \u78c1\u789f\u7fa4\u7d44 {0} \u5df2\u7d93\u4f7f\u7528 {1}%." },
        { "DiskGroup_102_usage_alertmessage", "\u78c1\u789f\u7fa4\u7d44 {0} \u5df2\u4f7f\u7528 {1}% \u7684\u53ef\u5b89\u5168\u4f7f\u7528\u7684\u7a7a\u9593." },
        { "DiskGroup_102_usage_alertmessage_clear", "\u5df2\u6e05\u9664 - \u78c1\u789f\u7fa4\u7d44 {0} \u5df2\u4f7f\u7528 {1}% \u7684\u53ef\u5b89\u5168\u4f7f\u7528\u7684\u7a7a\u9593." },
        { "Disk_ReadWrite_alertmessage", "\u78c1\u789f {0}.{1} \u6709 {2} \u500b\u8b80\u53d6/\u5beb\u5165\u932f\u8aa4." },
        { "Disk_ReadWrite_alertmessage_clear", "\u5df2\u6e05\u9664 - \u78c1\u789f {0}.{1} \u6709 {2} \u500b\u8b80\u53d6/\u5beb\u5165\u932f\u8aa4." },
        { "alertLog_genericErrStack_alertmessage", "ORA-\u932f\u8aa4\u5806\u758a ({0}) \u5df2\u8a18\u9304\u5728 {1}." },
        { "alertLog_genericErrStack_alertmessage_clear", "\u5df2\u6e05\u9664 - ORA-\u932f\u8aa4\u5806\u758a ({0}) \u5df2\u8a18\u9304\u5728 {1}." },
        { "alertLog_archiveHungErrStack_alertmessage", "\u5b58\u6a94\u5668\u5728\u6642\u9593/\u884c\u865f: {0} \u505c\u6eef." },
        { "alertLog_archiveHungErrStack_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5b58\u6a94\u5668\u5728\u6642\u9593/\u884c\u865f: {0} \u505c\u6eef." },
        { "alertLog_blockCorruptErrStack_alertmessage", "\u8cc7\u6599\u5340\u584a\u5728\u6642\u9593/\u884c\u865f: {0} \u640d\u6bc0." },
        { "alertLog_blockCorruptErrStack_alertmessage_clear", "\u5df2\u6e05\u9664 - \u8cc7\u6599\u5340\u584a\u5728\u6642\u9593/\u884c\u865f: {0} \u640d\u6bc0." },
        { "alertLog_sessTerminateErrStack_alertmessage", "\u968e\u6bb5\u4f5c\u696d\u5728\u6642\u9593/\u884c\u865f: {0} \u7d42\u6b62." },
        { "alertLog_sessTerminateErrStack_alertmessage_clear", "\u5df2\u6e05\u9664 - \u968e\u6bb5\u4f5c\u696d\u5728\u6642\u9593/\u884c\u865f: {0} \u7d42\u6b62." },
        { "alertLog_mediaFailureErrStack_alertmessage", "\u5728\u6642\u9593/\u884c\u865f: {0} \u5075\u6e2c\u5230\u5a92\u9ad4\u5931\u6557." },
        { "alertLog_mediaFailureErrStack_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5728\u4ee5\u4e0b\u6642\u9593/\u884c\u865f\u5075\u6e2c\u5230\u5a92\u9ad4\u5931\u6557: {0}." },
        { "alertLogStatus_genericErrors_alertmessage", "\u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe {0} \u7a2e\u4e0d\u540c\u985e\u578b\u7684 ORA- \u932f\u8aa4." },
        { "alertLogStatus_genericErrors_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe {0} \u7a2e\u4e0d\u540c\u985e\u578b\u7684 ORA- \u932f\u8aa4." },
        { "alertLogStatus_archiveHungErrors_alertmessage", "\u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u5b58\u6a94\u5668\u505c\u6eef\u932f\u8aa4." },
        { "alertLogStatus_archiveHungErrors_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u5b58\u6a94\u5668\u505c\u6eef\u932f\u8aa4." },
        { "alertLogStatus_blockCorruptErrors_alertmessage", "\u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u8cc7\u6599\u5340\u584a\u640d\u6bc0\u932f\u8aa4." },
        { "alertLogStatus_blockCorruptErrors_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u8cc7\u6599\u5340\u584a\u640d\u6bc0\u932f\u8aa4." },
        { "alertLogStatus_sessTerminateErrors_alertmessage", "\u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u968e\u6bb5\u4f5c\u696d\u7d42\u6b62." },
        { "alertLogStatus_sessTerminateErrors_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u968e\u6bb5\u4f5c\u696d\u7d42\u6b62." },
        { "alertLogStatus_mediaFailureErrors_alertmessage", "\u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u5a92\u9ad4\u5931\u6557\u932f\u8aa4." },
        { "alertLogStatus_mediaFailureErrors_alertmessage_clear", "\u5df2\u6e05\u9664 - \u5728\u8b66\u793a\u65e5\u8a8c\u4e2d\u767c\u73fe\u5a92\u9ad4\u5931\u6557\u932f\u8aa4." },
        { "modeStatusErr_alertmessage", "\u78c1\u789f {0}.{1} \u5df2\u7d93\u96e2\u7dda." },
        { "modeStatusErr_alertmessage_clear", "\u5df2\u6e05\u9664 - \u78c1\u789f {0}.{1} \u5df2\u7d93\u96e2\u7dda." },
        { "modeStatusCount_alertmessage", "{0} \u78c1\u789f\u5df2\u7d93\u96e2\u7dda." },
        { "modeStatusCount_alertmessage_clear", "\u5df2\u6e05\u9664 - {0} \u78c1\u789f\u5df2\u7d93\u96e2\u7dda." },
        { "CREDS_SYSDBA_USER", "SYSDBA \u4f7f\u7528\u8005\u540d\u7a31" },
        { "CREDS_SYSDBA_PASSWORD", "SYSDBA \u5bc6\u78bc" },
        { "CREDS_SYSDBA_ROLE", "SYSDBA \u89d2\u8272" },
        { "CREDS_HOST_USER", "\u4e3b\u6a5f\u4f7f\u7528\u8005\u540d\u7a31" },
        { "CREDS_HOST_PASSWORD", "\u4e3b\u6a5f\u5bc6\u78bc" }

    };

}
