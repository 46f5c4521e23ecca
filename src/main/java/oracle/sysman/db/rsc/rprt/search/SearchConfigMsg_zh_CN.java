/*
 * Supplies the zh_CN text for the configuration search pages as a fixed table of key and string
 * pairs, served through the standard ListResourceBundle mechanism. A caller gets this bundle from
 * ResourceBundle.getBundle with a zh_CN locale, then asks for strings by key. On the first lookup,
 * the bundle calls getContents once and builds its key-to-value map from the returned rows. The
 * keys cover page titles, breadcrumbs, headers, column labels, search operators, button captions,
 * instruction text and error messages. A key missing from this table is looked for in the parent
 * chain that getBundle sets up. If it is not found there either, the lookup ends in
 * MissingResourceException.
 */
package oracle.sysman.db.rsc.rprt.search;

import java.util.ListResourceBundle;

/**
 *  SearchConfigMsg_zh_CN.java will contain all the Search Local Variables
 *  used by the console in zh-CN locale.
 */

public class SearchConfigMsg_zh_CN extends ListResourceBundle
{
    /**
     *  getContents() returns all the key & values of the
     *  contents array.
     * @return java.lang.Object[][] contents.
     */
    public Object[][] getContents()
    {
        // Returns the contents field itself rather than building a new array, so the rows that
        // ListResourceBundle reads are exactly the ones declared in the field below. The base
        // class calls this lazily, at the first getString or getObject, so the constructor has
        // already initialised the field by then.
        return contents;
    }

    /**
     * Each row must be a two-element array holding a String key and then its value. While loading,
     * ListResourceBundle throws NullPointerException if either is null, and ClassCastException if
     * the key is not a String. Keys match exactly and are case-sensitive, so RULE_NAME and
     * RULES_NAME are separate entries. For example, getString("SEARCH_BUTTON_TEXT") returns the
     * second element of that row. Rows are put into the map in order, so if a key appeared twice
     * the later row would replace the earlier one. Different keys may share a value: TBSP_ONLINE
     * and DF_ONLINE both keep the same status keyword text.
     */
    public final Object[][] contents =
                                {{"TITLE_SEARCH_DATABASE_CONFIG_DATA", "搜索数据库配置数据"},
                                 {"LINK_INIT_PARAMS", "初始化参数设置"},
                                 {"LINK_INIT_PARAMS_DELTA", "初始化参数设置更改"},
                                 {"LINK_TABLESPACES", "表空间"},
                                 {"LINK_DATAFILES", "数据文件"},
                                 {"LINK_RULES", "配置建议"},
                                 {"FEATURE_USAGE", "数据库功能使用情况"},
                                 {"SEARCH_CONFIGURATIONS_BREADCRUMB", "搜索配置"},
                                 {"INIT_PARAMS_BREADCRUMB", "搜索初始化参数设置"},
                                 {"INIT_PARAMS_DELTA_BREADCRUMB", "搜索初始化参数设置更改"},
                                 {"TBSP_BREADCRUMB", "搜索表空间配置"},
                                 {"DATAFILE_BREADCRUMB", "搜索数据文件配置"},
                                 {"RULES_BREADCRUMB", "搜索配置建议"},
                                 {"INIT_PARAMS_TITLE", "Oracle Enterprise Manager - 搜索初始化参数设置"},
                                 {"INIT_PARAMS_DELTA_TITLE", "Oracle Enterprise Manager - 搜索初始化参数设置更改"},
                                 {"TBSP_TITLE", "Oracle Enterprise Manager - 搜索表空间配置"},
                                 {"DATAFILE_TITLE", "Oracle Enterprise Manager - 搜索数据文件配置"},
                                 {"RULES_TITLE", "Oracle Enterprise Manager - 搜索配置建议"},
                                 {"INIT_PARAMS_HEADER", "搜索初始化参数设置"},
                                 {"INIT_PARAMS_DELTA_HEADER", "搜索初始化参数设置更改"},
                                 {"TBSP_HEADER", "搜索表空间配置"},
                                 {"DATAFILE_HEADER", "搜索数据文件配置"},
                                 {"RULES_HEADER", "搜索配置建议"},
                                 {"SEARCH_CRITERIA_TEXT", "搜索标准"},
                                 {"SEARCH_RESULTS_TEXT", "搜索结果"},

                                 //Local String Info
                                 {"PARAMETER_NAME", "参数名"},
                                 {"LAST_COLLECTED_VALUE", "上次收集的值"},
                                 {"DATABASE_NAME", "数据库名"},
                                 {"HOST_NAME", "主机名"},
                                 {"UPDATE_TIME_PERIOD", "更新时段"},
                                 {"TABLESPACE_NAME", "表空间名称"},
                                 {"STATUS", "状态"},
                                 {"EXTENT_MANAGEMENT", "区管理"},
                                 {"USED_SPACE_PCT", "已用空间百分比 (%)"},
                                 {"DATAFILE_NAME", "文件名 (完整路径)"},
                                 {"RULES_NAME", "规则名"},
                                 {"SEARCH_BUTTON_TEXT", "搜索"},
                                 {"CLEAR_BUTTON_TEXT", "清除"},
                                 {"SEARCH_USING_SQL_BUTTON_TEXT", "使用 SQL 搜索"},
                                 {"SAVE_TO_FILE_BUTTON_TEXT", "保存到文件"},
                                 {"REFRESH_BUTTON_TEXT", "刷新"},
                                 {"ANY", "任意"},
                                 {"CONTAINS", "包含"},
                                 {"MATCHES", "完全匹配"},
                                 {"NOT_CONTAIN", "不包含"},
                                 {"NOT_MATCH", "不匹配"},
                                 {"LESS_THAN", "小于"},
                                 {"LESS_THAN_EQUAL_TO", "小于等于"},
                                 {"GREATER_THAN", "大于"},
                                 {"GREATER_THAN_EQUAL_TO", "大于等于"},
                                 {"STARTS_WITH", "起始为"},
                                 {"NOT_START_WITH", "开头不为"},
                                 {"TBSP_ONLINE", "ONLINE"},
                                 {"TBSP_OFFLINE", "OFFLINE"},
                                 {"TBSP_READ_ONLY", "READ ONLY"},
                                 {"TBSP_LOCAL", "LOCAL"},
                                 {"TBSP_DICTIONARY", "DICTIONARY"},
                                 {"DF_ONLINE", "ONLINE"},
                                 {"DF_OFFLINE", "OFFLINE"},
                                 {"DF_SYSTEM", "SYSTEM"},
                                 {"DF_RECOVER", "RECOVER"},
                                 {"DF_SYSOFF", "SYSOFF"},
                                 {"LAST_COLLECTED_AT", "上次收集于"},
                                 {"OLD_VALUE_COLUMN_NAME", "旧值"},
                                 {"LAST_UPDATED_AT", "上次更新于"},
                                 {"TBSP_TYPE", "类型"},
                                 {"TBSP_ALLOCATION", "分配"},
                                 {"TBSP_ENABLE_LOGGING", "启用事件记录"},
                                 {"TBSP_SIZE_M", "大小 (M)"},
                                 {"TBSP_INIT_EXT_K", "初始区 (K)"},
                                 {"TBSP_INC_PCT", "增加百分比 (%)"},
                                 {"TBSP_MAX_EXT", "最大区数"},
                                 {"TBSP_COLUMN", "表空间"},
                                 {"AUTOEXTENSIBLE", "可自动扩展"},
                                 {"INCREMENT", "增量"},
                                 {"MAX_SIZE_M", "最大大小 (M)"},
                                 {"INIT_PARAMS_INSTRUCTION_TEXT", "此搜索页允许您询问一些与初始化参数设置相关的特定问题, 这些初始化参数设置用于通过 Oracle Enterprise Manager 安装并由其监视的所有 Oracle 数据库中。例如, 通过指定参数名以 '_' 开头, 可以搜索 '所有非正式指定的初始化参数'。"},
                                 {"INIT_PARAMS_DELTA_INSTRUCTION_TEXT", "此搜索页允许在指定的时间间隔内询问一些与初始化参数设置更改相关的特定问题, 这些初始化参数设置更改用于通过 Oracle Enterprise Manager 安装并由其监视的所有 Oracle 数据库中。"},
                                 {"TBSP_INSTRUCTION_TEXT", "此搜索页允许询问一些与表空间配置相关的特定问题, 而表空间配置用于通过 Oracle Enterprise Manager 安装并由其监视的所有 Oracle 数据库中。例如, 可以搜索 '当前脱机的所有表空间', '本地管理的所有表空间' 或 '已用空间已超过 80% 的所有表空间'。"},
                                 {"DATAFILE_INSTRUCTION_TEXT", "此搜索页允许询问一些与数据文件配置相关的特定问题, 数据文件配置用于通过 Oracle Enterprise Manager 安装并由其监视的所有 Oracle 数据库中。例如, 可以搜索 '状态为 RECOVER 的所有数据文件' 或 '已用空间已超过 80% 的所有数据文件'。"},
                                 {"RULES_INSTRUCTION_TEXT", "此搜索页允许搜索所有建议配置设置, 而这些设置当前未用于通过 Oracle Enterprise Manager 安装并受其监视的所有 Oracle 数据库中。例如, 可以搜索 '没有足够控制文件的所有数据库'。"},

                                 /** Errors **/
                                 {"INTERNAL_ERROR", "内部错误"},
                                 {"INVALID_REP", "资料档案库连接无效。"},
                                 {"INVALID_QUY", "查询无效。"},
                                 {"INVALID_OBJ", "搜索对象或查询生成器无效。"},

                                 //Variables to deal with exceptions while performing search
                                 {"SEARCH_ERROR_SQL", "搜索错误: SQLException"},

                                 //Informational Messages
                                 {"SEARCH_STATUS", "搜索状态"},
                                 {"NO_SEARCH_RESULTS_INFO", "找不到符合指定标准的搜索结果。"},

                                 //Save to File messages
                                 {"SAVE_TO_FILE_ERR", "保存到文件错误。"},

                                 /** TITLES AND LABELS **/
                                 {"HSW_CONFIG_PAGE_HDR", "硬件和软件"},
                                 {"JOBS_HDR", "作业"},
                                 {"REFRESHED_AT", "刷新时间"},

                                 {"NO_RESULTS_TO_SAVE", "没有要保存的结果"},
                                 {"NO_RESULTS_TO_SAVE_MSG", "按“搜索”置入结果表, 然后按“保存到文件”。"},
                                 {"CRITICAL", "严重"},
                                 {"WARNING", "警告"},
                                 {"INFORMATION", "信息"},
                                 {"IS_DEFAULT", "默认值"},
                                 {"RULE_LEVEL", "级别"},
                                 {"RULE_NAME", "名称"},
                                 {"RULE_VALUE", "值"},
                                 {"RULE_MESSAGE", "消息"},
                                 {"PAGE_REFRESHED", "页刷新"},
                                 {"NO_RESULT_FOUND", "(未找到结果)"},
                                 {"ADVICE_NAME", "建议名"},
                                 {"ADVICE_LEVEL", "建议级别"},
                                 {"ADVICE_VALUE", "建议值"},
                                 {"TARGET_TYPE", "目标类型"},
                                 {"NEW_VALUE", "新值"},
                                 {"SIZE_MB","大小 (MB)"},
                                 {"INITIAL_EXTENT", "初始区大小 (KB)"},
                                 {"MAXIMUM_EXTENTS", "最大区数"},
                                 {"MAXIMUM_SIZE", "最大大小 (MB)"},
                                 {"INCREMENT_BLOCKS", "增量 (块)"},
                                 {"LAST_UPDATED", "上次更新时间"},
                                 {"PCT_INCREASE", "增加百分比"},
                                 {"TIME_DETECTED", "检测时间"}
                               };

}
