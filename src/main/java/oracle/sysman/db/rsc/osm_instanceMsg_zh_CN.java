/*
 * Supplies Simplified Chinese display text for an Automatic Storage Management instance. It covers
 * labels for metrics and their columns, instance properties and credential fields, and alert
 * message patterns. All strings sit in one static key/value table, which ListResourceBundle turns
 * into a lookup map the first time a key is requested. Callers reach it through
 * ResourceBundle.getBundle with the zh_CN locale and fetch strings by key, and keys absent here
 * resolve through the parent bundle chain. Patterns with numbered placeholders such as {0} use
 * java.text.MessageFormat syntax.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class only because the _zh_CN suffix on its name matches
 * the requested locale, so renaming it breaks the lookup. It must stay public with a public
 * no-argument constructor (here the implicit one) so the bundle loader can instantiate it
 * reflectively.
 */
public class osm_instanceMsg_zh_CN extends ListResourceBundle{


	/**
	 * ListResourceBundle calls this when it builds its lookup table. Every inner array must be a
	 * pair whose first element is a non-null String key and whose second is the value, or building
	 * the table fails. It returns the static array itself, not a copy.
	 */
	public Object[][] getContents(){
		return contents;
	}

	/**
	 * Keys are matched exactly and case-sensitively, so each one must equal the key the calling
	 * code asks for; only the values are translated. Each _clear entry repeats its alert pattern
	 * with a "CLEARED - " prefix and the same placeholders. For example,
	 * DiskGroup_Usage_alertmessage_clear formatted with DATA and 85 yields "CLEARED - 磁盘组 DATA 已使用
	 * 85%。". In EMAGENT_DEFAULT_MESSAGE_WITH_KEY the placeholders are reordered for Chinese word
	 * order: arguments (used_pct, DATA, 85) give "DATA 的 used_pct 值是 85". A translation may move
	 * placeholders but must keep their numbers, since the numbers bind to argument positions.
	 */
	static final Object[][] contents={

		{"EMAGENT_DEFAULT_MESSAGE",                "{0} 的值是 {1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",       "{1} 的 {0} 值是 {2}"},

		{"oracle_storage_manager", "自动存储管理"},
		{"oracle_database_OracleHome_iprop", "Oracle 主目录路径"},
		{"oracle_database_UserName_iprop", "用户名"},
		{"oracle_database_password_iprop", "口令"},
		{"oracle_database_role_iprop", "角色"},
		{"oracle_database_MachineName_iprop", "计算机名"},
		{"oracle_database_Port_iprop", "端口"},
		{"oracle_database_SID_iprop", "SID"},
		{"oracle_database_SvcName_iprop", "ASM 服务名"},
		{"oracle_database_trace_iprop", "Perl 跟踪级别"},

		{"osm_instance_resp", "响应"},
		{"resp_oraerr", "ORA- 错误"},
		{"osm_instance_resp_status", "状态"},
		{"osm_instance_diskgroup_usage", "磁盘组使用量"},
		{"osm_instance_dg_name", "磁盘组名"},
		{"osm_instance_total_mb", "总空间 (MB)"},
		{"osm_instance_free_mb", "空闲空间 (MB)"},
		{"osm_instance_type", "类型"},

		{"osm_instance_used_pct", "百分比利用率"},
		{"osm_instance_usable_file_mb", "可用空闲空间 (MB)"},
		{"osm_instance_usable_total_mb", "安全可用的空闲空间总大小 (MB)"},
		{"osm_instance_102_used_pct", "已使用 % 的安全可用空闲空间"},
		{"osm_instance_mirror_free_mb", "安全恢复故障所需的空闲空间 (MB)"},
		{"osm_instance_redundancy_factor", "冗余因子"},
		{"osm_instance_usable_file_mb", "安全可用的文件大小 (MB)"},

		{"osm_instance_disk_path", "磁盘路径"},
		{"osm_instance_disk_name", "磁盘名"},

		{"osm_instance_database_diskgroup_usage", "数据库磁盘组使用量"},
		{"osm_instance_db_name", "数据库名"},
		{"osm_instance_total_bytes",            "总字节数"},

		{"osm_instance_inst_disk_performance",       "实例磁盘性能"},
		{"osm_instance_inst_id",                    "实例 ID"},
		{"osm_instance_read_write_errs",            "读写错误"},
        {"osm_instance_read_response_time", "读取响应时间"},
        {"osm_instance_write_response_time", "写入响应时间"},
		{"osm_instance_io_response_time",           "响应时间"},
		{"osm_instance_reads",                      "读取数"},
		{"osm_instance_writes",                     "写入数"},
		{"osm_instance_io_ps",                       "IOPS"},
		{"osm_instance_read_throughput", "读取吞吐量"},
		{"osm_instance_write_throughput", "写入吞吐量"},
		{"osm_instance_io_throughput", "IO 吞吐量"},

		{"osm_instance_disk_performance",            "集群磁盘性能"},
		{"osm_instance_response_time",            "响应时间"},
		{"osm_instance_reads_ps",                 "每秒读取数"},
		{"osm_instance_writes_ps",                "每秒写入数"},
		{"osm_instance_io_per_sec",               "每秒的 I/O 数"},
		{"osm_instance_writes_throughput", "写入吞吐量"},

		{"osm_instance_inst_disk_group_performance",         "实例磁盘组性能"},
		{"osm_instance_single_instance_disk_group_performance",      "单实例磁盘组性能"},
		{"osm_instance_disk_group_performance",             "集群磁盘组性能"},

		{"oracle_database_alertLog",                           "预警日志"},
		{"oracle_database_alertLog_timeLine",                  "时间戳/行号"},
		{"oracle_database_alertLog_genericErrStack",           "预警日志错误堆栈"},
		{"oracle_database_alertLog_archiveHungErrStack",       "归档暂停错误堆栈"},
		{"oracle_database_alertLog_blockCorruptErrStack",      "数据块损坏错误堆栈"},
		{"oracle_database_alertLog_sessTerminateErrStack",     "会话终止错误堆栈"},
		{"oracle_database_alertLog_mediaFailureErrStack",      "介质故障错误堆栈"},
		{"oracle_database_alertLog_traceFileName",             "预警日志错误堆栈跟踪文件名"},
		{"oracle_database_alertLog_fileName",                  "预警日志名称"},
		{"alertLogStatus",                              "预警日志错误状态"},
		{"alertLogStatus_genericErrors",                "一般预警日志错误状态"},
		{"alertLogStatus_archiveHungErrors",            "归档程序暂停预警日志错误状态"},
		{"alertLogStatus_blockCorruptErrors",           "数据块损坏预警日志错误状态"},
		{"alertLogStatus_blockCorruptErrors_sht",       "数据块损坏错误状态"},
		{"alertLogStatus_sessTerminateErrors",          "会话终止预警日志错误状态"},
		{"alertLogStatus_sessTerminateErrors_sht",      "会话终止错误状态"},
		{"alertLogStatus_mediaFailureErrors",           "介质故障预警日志错误状态"},
		{"alertLogStatus_mediaFailureErrors_sht",       "介质故障错误状态"},
        {"oracle_database_alertLogContent",                    "预警日志内容"},
		{"oracle_database_alertLog_content",                   "内容"},

		{"disk_status",                                  "磁盘状态"},
		{"osm_instance_disk_mode_status",             "磁盘模式状态"},
		{"disk_status_rollup",                           "脱机磁盘计数"},
		{"osm_instance_delta_offline",             "脱机磁盘数增量"},

		{"Response_Status_alertmessage", "无法连接到 ASM 实例。{0}"},
		{"Response_Status_alertmessage_clear", "CLEARED - 无法连接到 ASM 实例。{0}"},
		{"DiskGroup_Usage_alertmessage", "磁盘组 {0} 已使用 {1}%。"},
		{"DiskGroup_Usage_alertmessage_clear", "CLEARED - 磁盘组 {0} 已使用 {1}%。"},
		{"DiskGroup_102_usage_alertmessage", "磁盘组 {0} 已使用 {1}% 的安全可用的空闲空间。"},
		{"DiskGroup_102_usage_alertmessage_clear", "CLEARED - 磁盘组 {0} 已使用 {1}% 的安全可用的空闲空间。"},
		{"Disk_ReadWrite_alertmessage", "磁盘 {0}.{1} 存在 {2} 个读/写错误。"},
		{"Disk_ReadWrite_alertmessage_clear", "CLEARED - 磁盘 {0}.{1} 存在 {2} 个读/写错误。"},

		{"alertLog_genericErrStack_alertmessage",    "ORA 错误堆栈 ({0}) 记录在 {1} 中。"},
		{"alertLog_genericErrStack_alertmessage_clear", "CLEARED - ORA 错误堆栈 ({0}) 记录在 {1} 中。"},
		{"alertLog_archiveHungErrStack_alertmessage",   "归档程序在以下时间/行号处暂停: {0}。"},
		{"alertLog_archiveHungErrStack_alertmessage_clear", "CLEARED - 归档程序在以下时间/行号处暂停: {0}。"},
		{"alertLog_blockCorruptErrStack_alertmessage",  "数据块在以下时间/行号处损坏: {0}。"},
		{"alertLog_blockCorruptErrStack_alertmessage_clear","CLEARED - 数据块在以下时间/行号处损坏: {0}。"},
		{"alertLog_sessTerminateErrStack_alertmessage", "会话在以下时间/行号终止: {0}。"},
		{"alertLog_sessTerminateErrStack_alertmessage_clear","CLEARED - 会话在以下时间/行号终止: {0}。"},
		{"alertLog_mediaFailureErrStack_alertmessage",  "在以下时间/行号处检测到介质故障: {0}。"},
		{"alertLog_mediaFailureErrStack_alertmessage_clear","CLEARED - 在以下时间/行号处检测到介质故障: {0}。"},

		{"alertLogStatus_genericErrors_alertmessage",   "预警日志中发现 {0} 个不同类型的 ORA 错误。"},
		{"alertLogStatus_genericErrors_alertmessage_clear", "CLEARED - 预警日志中发现 {0} 个不同类型的 ORA 错误。"},
		{"alertLogStatus_archiveHungErrors_alertmessage", "预警日志中发现归档程序暂停错误。"},
		{"alertLogStatus_archiveHungErrors_alertmessage_clear","CLEARED - 预警日志中发现归档程序暂停错误。"},
		{"alertLogStatus_blockCorruptErrors_alertmessage","预警日志中发现数据块损坏错误。"},
		{"alertLogStatus_blockCorruptErrors_alertmessage_clear","CLEARED - 预警日志中发现数据块损坏错误。"},
		{"alertLogStatus_sessTerminateErrors_alertmessage", "预警日志中发现多次会话终止。"},
		{"alertLogStatus_sessTerminateErrors_alertmessage_clear","CLEARED - 预警日志中发现多次会话终止。"},
		{"alertLogStatus_mediaFailureErrors_alertmessage","预警日志中发现介质故障错误。"},
		{"alertLogStatus_mediaFailureErrors_alertmessage_clear","CLEARED - 预警日志中发现介质故障错误。"},

		{"modeStatusErr_alertmessage", "磁盘 {0}.{1} 已脱机。"},
		{"modeStatusErr_alertmessage_clear", "CLEARED - 磁盘 {0}.{1} 已脱机。"},
		{"modeStatusCount_alertmessage", "{0} 个磁盘已脱机。"},
		{"modeStatusCount_alertmessage_clear", "CLEARED - {0} 个磁盘已脱机。"},

		{"CREDS_SYSDBA_USER",    "SYSDBA 用户名"},
		{"CREDS_SYSDBA_PASSWORD",    "SYSDBA 口令"},
		{"CREDS_SYSDBA_ROLE",    "SYSDBA 角色"},
		{"CREDS_HOST_USER", "主机用户名"},
		{"CREDS_HOST_PASSWORD", "主机口令"}
	};
}
