/*
 * Supplies the Simplified Chinese text for the database configuration screens, reports and
 * comparison results as a Java ListResourceBundle. ResourceBundle.getBundle picks this class when
 * the requested locale is zh_CN, because the class name ends in that suffix. Lookups then go by
 * string key through getString or getObject. Those calls reach the key/value rows only through
 * getContents, which hands back the single contents table. A key that is not listed here falls
 * through to the parent bundle of the same base name. If no bundle in the chain has the key, the
 * lookup throws MissingResourceException.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * Named array for the Chinese language strings used for the Database Configuration module.
 *
 */
public class DBConfigCommonMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns an instance of the resource contents for the user's locale.
   *
   * @return  an Object[][] containing the locale-sensitive resources
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same array object on every call rather than a copy. ListResourceBundle calls
    // this when it first needs a key and copies the rows into its own lookup map at that point.
    // After that, changes made to the public array elements are not seen through getString.
    return contents;
  }

  /**
   * Each inner array is one pair: element 0 is the lookup key and element 1 is the Chinese text
   * returned for it. ListResourceBundle requires every key to be a String and neither element to
   * be null; otherwise building the lookup map fails. If a key appeared twice, the later row would
   * overwrite the earlier one without warning. Several keys deliberately map to identical text,
   * such as COMP_RESULT_SAME and SAME, or RIGHT_ONLY and COMP_RESULT_NOTINFIRST. The bundle
   * returns the text unchanged, so rows containing {0} (for example FIRST_DATABASE_COL or
   * TABLESPACE_DDP) still hold the placeholder; a caller filling it with a name like "orcl" would
   * show "第一个数据库: orcl". The trailing units in headers such as SIZE_M_COL (MB), SIZE_K_COL (KB)
   * and BLOCK_SIZE_COL (B) belong to the label text itself. No value conversion happens here.
   */
  public final Object[][] contents = { {"COMPARE_FIRST_TITLE", "Oracle Enterprise Manager - 比较数据库配置: 第一个数据库"},

  {"COMPARE_SECOND_TITLE", "Oracle Enterprise Manager - 比较数据库配置: 第二个数据库"},

  {"DIFF_REPORT_TITLE", "Oracle Enterprise Manager - 比较数据库配置: 结果"},

  {"LAST_COLLECTED_CONFIGURATION_TITLE", "Oracle Enterprise Manager - 上次收集的配置"},

  {"COMPARE_FIRST_HEADER", "比较数据库配置: 第一个数据库"},

  {"COMPARE_SECOND_HEADER", "比较数据库配置: 第二个数据库"},

  {"DIFF_REPORT_HEADER", "比较数据库配置: 结果"},

  {"LAST_COLLECTED_CONFIGURATION_HEADER", "上次收集的配置"},

  {"SAVED_CONFIGURATION_HEADER", "查看已保存的配置"},

  {"DATABASE_CONFIGURATION_HEADER", "数据库配置"},

  {"SEARCH_FOR_DATABASE", "搜索数据库"},

  {"SELECT_FIRST_PROMPT", "选择要比较的第一个数据库。"},

  {"SELECT_SECOND_PROMPT", "选择用于比较的第二个数据库"},

  {"SELECT_SECOND_TO_COMPARE_PROMPT", "选择要比较的第二个数据库"},

  {"FIRST_DATABASE_SELECTED", "所选的第一个数据库: "},

  {"DATABASE_SHORT_PROMPT", "数据库"},

  {"HOST_SHORT_PROMPT", "主机"},

  {"DIFF_FILTER_PROMPT", "显示结果"},

  {"LAST_COLLECTED_AT_PROMPT", "上次收集数据的位置:"},

  {"SHOW_HISTORY_TEXT", "显示历史记录"},

  {"SAVE_BUTTON_TEXT", "保存"},

  {"COMPARE_CONFIG_BUTTON_TEXT", "比较配置"},

  {"COMPARE_CONFIG_JOB_BUTTON_TEXT", "与多个配置 (作业) 进行比较"},

  {"CANCEL_BUTTON_TEXT", "取消"},

  {"CONTINUE_BUTTON_TEXT", "继续"},

  {"GO_BUTTON_TEXT", "开始"},

  {"BACK_BUTTON_TEXT", "后退"},

  {"COMPARE_BUTTON_TEXT", "比较"},

  {"COMPARE_HOST_BUTTON_TEXT", "比较主机"},

  {"FILTER_ALL_OPTION", "所有"},

  {"FILTER_DIFFERENT_OPTION", "不同"},

  {"GENERAL_TAB", "一般信息"},

  {"SGA_TAB", "系统全局区"},

  {"INIT_PARAMS_TAB", "初始化参数"},

  {"TBSP_TAB", "表空间"}, 

  {"DATAFILE_TAB", "数据文件"},

  {"CONTROLFILE_TAB", "控制文件"},

  {"REDO_TAB", "重做日志"},

  {"ROLLBACK_TAB", "回退段"},

  {"HA_TAB", "高可用性"},

  {"OPTIONS_TAB", "选项"},

  {"LICENSE_TAB", "许可"},

  {"INIT_PARAMS_DISPLAY_NAME", "初始化参数"},

  {"INIT_PARAMS_HISTORY_DISPLAY_NAME", "初始化参数更新历史记录"},

  {"DATAFILES_DISPLAY_NAME", "数据文件"},

  {"REDO_DISPLAY_NAME", "重做日志"},

  {"TABLESPACES_DISPLAY_NAME", "表空间"},

  {"INSTANCEINFO_DISPLAY_NAME", "数据库和实例信息"},

  {"CONTROLFILES_DISPLAY_NAME", "控制文件"},

  {"SGA_DISPLAY_NAME", "系统全局区"},

  {"ROLLBACKSEGS_DISPLAY_NAME", "回退段"},

  {"HA_DISPLAY_NAME", "高可用性信息"},

  {"LICENSE_DISPLAY_NAME", "许可"},

  {"OPTIONS_DISPLAY_NAME", "选项"},

  {"UNKNOWN_DISPLAY_NAME", "未知的报告类型"}, {"SQL_EXCEPTION", "数据库错误: SQLException"},

  {"COLLECTED_FROM_TARGET", "从目标收集"},

  {"NO_DATA_FOUND", "(未找到数据)"},

   // For column headers
  {"DATABASE_NAME_COL", "数据库名"},

  {"INSTANCE_NAME_COL", "实例名"},

  {"GLOBAL_DB_NAME_COL", "全局名称"},

  {"DB_VERSION_COL", "版本"},

  {"HOST_NAME_COL", "主机名"},

  {"INSTANCE_START_TIME_COL", "实例启动时间"},

  {"RESTRICTED_MODE_COL", "限制模式"},

  {"ARCHIVE_LOG_MODE_COL", "归档日志模式"},

  {"PARAMETER_NAME_COL", "参数名"},

  {"VALUE_COL", "值"},

  {"DEFAULT_COL", "默认值"},

  {"DELTA_TIME_COL", "增量时间"},

  {"OPERATION_COL", "操作"},

  {"NAME_COL", "名称"},

  {"OLD_VALUE_COL", "旧值"},

  {"NEW_VALUE_COL", "新值"},

  {"SIZE_COL", "大小"},

  {"STATUS_COL", "状态"},

  {"TYPE_COL", "类型"},

  {"EXT_MANAGEMENT_COL", "区管理"},

  {"ALLOCATION_COL", "分配"},

  {"ENABLE_LOGGING_COL", "启用事件记录"},

  {"SIZE_M_COL", "大小 (MB)"},

  {"FREE_PCT_COL", "空闲空间百分比"},

  {"INIT_EXT_K_COL", "初始区 (KB)"},

  {"INCREASE_PCT_COL", "增加百分比"},

  {"MAXIMUM_EXTENTS_COL", "最大区数"},

  {"BLOCK_SIZE_COL", "块大小 (B)"},

  {"FILE_NAME_COL", "文件名"},

  {"TABLESPACE_COL", "表空间"},

  {"AUTO_COL", "可自动扩展"},

  {"INCREMENT_BLOCKS_COL", "增量 (块)"},

  {"MAX_FILE_SIZE_M_COL", "最大大小 (MB)"},

  {"GROUP_NUM_COL", "组号"},

  {"MEMBERS_COL", "成员"},

  {"LOG_FILE_COL", "日志文件"},

  {"ARCHIVED_COL", "已归档"},

  {"SIZE_K_COL", "大小 (KB)"},

  {"SEQUENCE_NUM_COL", "序列号"},

  {"FIRST_CHANGE_NUM_COL", "第一个更改号"},

  {"CREATION_DATE_COL", "创建日期"},

  {"LAST_CHANGE_SCN_COL", "上次更改 SCN"},

  {"LAST_MODIFIED_AT_COL", "上次修改时间"},

  {"EXTENTS_COL", "区数"},

  {"INITIAL_SIZE_K_COL", "初始大小 (KB)"},

  {"NEXT_SIZE_K_COL", "下一个大小 (KB)"},

  {"MAXIMUM_SESSIONS_COL", "最大会话数"},

  {"WARNING_SESSIONS_COL", "警告会话数"},

  {"CURRENT_SESSIONS_COL", "当前会话数"},

  {"HIGHWATER_SESSIONS_COL", "高水位会话数"},

  {"MAXIMUM_USERS_COL", "最大用户数"},

  {"PARAMETER_COL", "参数"},

  {"LAST_COLLECTION_TIME_COL", "上次收集时间"},

  {"RESULT_COL", "结果"},

  {"FIRST_DATABASE_COL", "第一个数据库: {0}"},

  {"SECOND_DATABASE_COL", "第二个数据库: {0}"},

   // Tablespace storage information
  {"TABLESPACE_NAME", "表空间名称"},

  {"ALLOCATION_TYPE", "分配"},

  {"CONTENTS", "内容"},

  {"EXTENT_MANAGEMENT", "区管理"},

  {"INCREMENT_BY", "增加百分比"},

  {"INITIAL_EXT_SIZE", "初始区"},

  {"LOGGING", "启用事件记录"},

  {"MAX_EXTENTS", "最大区数"},

  {"NEXT_EXTENT", "下一个区"},

  {"STATUS", "状态"},

  {"TABLESPACE_SIZE", "表空间大小"},

  {"TABLESPACE_USED_SIZE", "已使用的表空间大小"},

  {"FIRST_DB", "第一个数据库"},

  {"SECOND_DB", "第二个数据库"},

  {"FIRST_RACINST", "第一个集群数据库实例"},

  {"SECOND_RACINST", "第二个集群数据库实例"}, 

   //RAC
  {"RAC_PROMPT", "集群数据库实例"},

  {"FORCE_LOGGING_COL", "强制事件记录"},

  {"MTTR_COL", "实例恢复时间 (秒)"},

  {"LAST_BACKUP_COL", "上次备份"},

  {"CTL_AUTOBACKUP_STATE_COL", "控制文件自动备份"},

  {"CTL_AUTOBACKUP_FORMAT_COL", "控制文件自动备份格式"},

  {"REC_AREA_LOC_COL", "快速恢复区位置"},

  {"REC_AREA_SIZE_COL", "快速恢复区大小 (字节)"},

   //ConfigDiff
  {"COMP_RESULT_SAME", "相同"}, {"COMP_RESULT_DIFF", "不同"}, {"COMP_RESULT_NOTINFIRST", "不在第一个数据库中"},

  {"COMP_RESULT_NOTINSECOND", "不在第二个数据库中"}, {"SAME", "相同"}, {"DIFFERENT", "不同"}, 

  {"RIGHT_ONLY", "不在第一个数据库中"},

  {"LEFT_ONLY", "不在第二个数据库中"},

  {"TABLESPACE_DDP", "表空间: {0}"},

  {"DATAFILE_DDP", "数据文件: {0}"},

  {"CONTROLFILE_DDP", "控制文件: {0}"},

  {"REDOLOG_DDP", "重做日志: {0}"},

  {"ROLLBACKSEG_DDP", "回退段: {0}"},

  {"RAC_CHOICE", "查看实例"},

  {"UNAVAILABLE", "不可用"},

  {"TIME_DETECTED", "检测时间"}

  };
}
