/*
 * Simplified Chinese text for the redo log group screens, served by key through
 * java.util.ListResourceBundle when getBundle matches the zh_CN locale. It uses the same keys in
 * the same order as the other RedoLogMsg locale classes here, so rows can be compared line by
 * line.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * getBundle locates this variant by its _zh_CN name suffix, so renaming the class hides it from
 * locale lookup.
 */
public class RedoLogMsg_zh_CN extends ListResourceBundle
{
	/**
	 * Hands ListResourceBundle the static table directly for it to index by key.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Rows are {key, text}. The {0} slots take a value supplied by the caller, and in
	 * FAILED_SWITCH_CONNECTION that value is the redo group name.
	 */
	static final Object contents[][] = {
			{ "SHOW_SQL",
							"显示 SQL" },
			{ "REDOLOG_GENERAL_TITLE",
							"重做日志组" },
			{ "REDOLOG_CONFIRM_TITLE",
							"确认" },
			{ "ACTIONS",
							"操作" },
			{ "REMOVE",
							"移去" },
			{ "PAGE_HEADER_CREATE",
							"创建重做日志组" },
			{ "PAGE_HEADER_EDIT",
							"编辑重做日志组: 组 {0}" },

			{ "GROUP_NUM",
							"组号" },
			{ "FILE_SIZE",
							"文件大小" },
			{ "THREAD_NUM",
							"线程#" },
			{ "REDO_LOG_MEMBERS",
							"重做日志成员" },
			{ "CREATE_REDO_LOG_MEMBER",
							"添加重做日志成员" },
			{ "EDIT_REDO_LOG_MEMBER",
							"编辑重做日志成员: {0}" },

			{ "CHECK_REUSE",
							"重用文件" },
			{ "ACTION_SWITCH_LOGFILE",
							"切换日志文件" },
			{ "ACTION_FORCE_CHECKPOINT",
							"强制检查点" },
			{ "ACTION_CLEAR_LOGFILE",
							"清除日志文件" },
			{ "ACTION_SIZING_ADVICE",
							"调整大小建议" },
			{ "FILE_NAME",
							"文件名" },
			{ "FILE_DIR",
							"文件目录" },
			{ "MSG_SUCCESSFULLY_CREATED",
							"成功创建重做日志组 {0}!" },
			{ "UPDATE_MESSAGE",
							"更新消息" },
			{ "ERROR_SPECIFY_GROUP_NUM",
							"必须指定组编号" },
			{ "ERROR_NEED_MEMBER",
							"至少必须指定一个重做日志成员" },
			{ "ERROR_NEED_FILE_NAME",
							"必须指定所有成员文件名" },
			{ "ERROR_NEED_FILE_DIR",
							"必须指定所有成员目录路径" },
			{ "ERROR_DUPLICATE_MEMBER",
							"不允许有重复成员" },
			{ "ERROR_ADD_NEED_FILE_NAME",
							"必须指定文件名" },
			{ "ERROR_ADD_NEED_FILE_DIR",
							"必须指定文件目录" },
			{ "ERROR_DUPLICATE_FILE",
							"该组已包含具有此名称和路径的文件" },
			{ "DATABASE_ERROR",
							"数据库错误" },
			{ "CONFIRMATIONS",
							"确认" },
			{ "CONFIRM_DELETE",
							"您已选择删除重做日志成员 {0}。是否继续?" },
			{ "FAILED_SWITCH",
							"无法切换日志文件: {0}" },
			{ "FAILED_FORCE_CHECKPOINT",
							"无法强制检查点: {0}" },
			{ "FAILED_CLEAR_LOGFILE",
							"无法清除日志文件: {0}" },
			{ "FAILED_GET_SWITCH_INTERVAL",
							"无法获取日志切换时间间隔: {0}" },
			/* FAILED_SWITCH_CONNECTION=Could not switch connection to group {0}. 
			* {0} is the redo group name*/
			{ "FAILED_SWITCH_CONNECTION",
							"试图切换组 {0} 的连接时失败。"+
							"请连接到该组的实例, 然后重新发布命令。" },
			/* FILE_SIZE_UNIT="File Size Unit" */
			{ "FILE_SIZE_UNIT",
							"文件大小单位" },
	};
}
