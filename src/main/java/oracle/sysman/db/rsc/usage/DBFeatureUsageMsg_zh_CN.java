/*
 * Supplies Simplified Chinese text for the database feature usage pages as a ListResourceBundle. A
 * single static table maps each string key to a translated label, message or button caption.
 * ResourceBundle.getBundle loads this class by name when the requested locale resolves to zh_CN.
 * ListResourceBundle then pulls the table through getContents on the first lookup and answers
 * later getString calls from its own map. Keys missing here are looked up in whatever parent
 * bundle getBundle links in. The table is the only state, and the code shown only reads it.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by adding the suffix _zh_CN to the base name DBFeatureUsageMsg in
 * this package, then creates it by reflection. The class must therefore stay public with a public
 * no-argument constructor, which the implicit default constructor provides. If the class is
 * renamed or moved, getBundle quietly falls back to a less specific candidate instead of failing.
 */
public class DBFeatureUsageMsg_zh_CN extends ListResourceBundle
{
  /**
   * Implements the one abstract method of ListResourceBundle. ListResourceBundle calls it on the
   * first handleGetObject or getKeys call and copies every pair into a HashMap. It does not call
   * it again for that instance, so changes made to the array after that point are not seen.
   */
  public Object[][] getContents()
  { 
    // Returns the shared static array itself, not a copy, so every instance of this class reads
    // the same rows.
    return contents;
  } 

  /**
   * Each row holds a key and then a value, both Strings, because getString casts the value to
   * String. Keys match exactly and are case-sensitive: getString("SEARCH_BUTTON_TEXT") yields 搜索,
   * while getString("search_button_text") finds nothing here and goes on to the parent. A null key
   * or value makes ListResourceBundle throw NullPointerException when it builds its map. If a key
   * appeared twice, the later row would replace the earlier one in that map. Java allows the comma
   * after the last row, and it adds no empty element.
   */
  static final Object[][] contents = 
  {
    // LABELS
    { "DB_FEATURE_USAGE_STATS"                  , "数据库使用统计信息" }, 
    { "USAGE_STATS"                             , "使用情况统计信息" }, 
    { "FEATURE_USAGE"                           , "功能使用情况" }, 
    { "HIGH_WATER"                              , "高水位标记" }, 
    { "HOSTNAME"                                , "主机" }, 
    { "DATABASE"                                , "数据库" }, 
    { "FEATURE_NAME"                            , "功能名称" }, 
    { "CURRENTLY_USED"                          , "当前使用的" }, 
    { "DETECTED_USAGES"                         , "检测到的使用情况" }, 
    { "TOTAL_SAMPLES"                           , "总样本数" }, 
    { "FIRST_USAGE_DATE"                        , "第一次使用" }, 
    { "LAST_USAGE_DATE"                         , "上次使用" }, 
    { "VERSION"                                 , "数据库版本" }, 
    { "NAME"                                    , "名称" }, 
    { "HIGH_WATER_MARK"                         , "高水位标记" }, 
    { "LAST_SUPPLIED_VALUE"                     , "上次采样的值" }, 
    { "LAST_SAMPLED_AT"                         , "上次采样" }, 
    { "NEXT_SAMPLED_AT"                         , "下次采样" }, 
    { "SAMPLE_PERIOD"                           , "采样周期 (天)" }, 
    { "SHOW_VERSION"                            , "显示版本" }, 
    { "INSTANCE_NAME"                           , "实例名" }, 
    { "INSTANCE_VERSION"                        , "数据库版本" }, 
    { "COUNT"                                   , "计数" }, 
    { "LAST_SAMPLE_DATE"                        , "上次采样" }, 
    { "NEXT_SAMPLE_DATE"                        , "下次采样" }, 
    { "LAST_SAMPLE_PERIOD"                      , "上次采样周期 (天)" }, 
    { "DESCRIPTION"                             , "说明" }, 
    { "FEATURE_INFO"                            , "其它功能信息" }, 
    { "RELATED_LINKS"                           , "相关链接" }, 
    { "PATCH"                                   , "补丁程序" }, 
    { "CONFIGURATION_ADVICE"                    , "配置建议" }, 
    { "FEATURE_USAGE_DESC"                      , "数据库功能使用统计信息提供了各个数据库功能使用的大概频率。" }, 
    { "PRINTABLE_PAGE_BUTTON"                   , "可打印页" }, 
    { "HOST_NAME"                               , "主机" }, 
    { "DATABASE_NAME"                           , "数据库" }, 
    { "GROUP_NAME"                              , "组名" }, 
    { "GROUP_HINT"                              , "指定包含数据库的组" }, 
    { "FIRST_USAGE_START_DATE"                  , "第一次使用的开始日期" }, 
    { "FIRST_USAGE_END_DATE"                    , "第一次使用的结束日期" }, 
    { "LAST_USAGE_START_DATE"                   , "上次使用的开始日期" }, 
    { "LAST_USAGE_END_DATE"                     , "上次使用的结束日期" }, 
    { "SEARCH_CONFIGURATIONS_BREADCRUMB"        , "搜索配置" }, 
    { "FEATURE_USAGE_SEARCH_BREADCRUMB"         , "搜索数据库功能使用情况" }, 
    { "SEARCH_FEATURE_USAGE_TITLE"              , "Oracle Enterprise Manager - 搜索数据库功能使用情况" }, 
    { "SEARCH_FEATURE_USAGE_HEADER"             , "搜索数据库功能使用情况" }, 
    { "SEARCH_CRITERIA_TEXT"                    , "搜索标准" }, 
    { "SEARCH_RESULTS_TEXT"                     , "搜索结果" }, 
    { "SEARCH_BUTTON_TEXT"                      , "搜索" }, 
    { "CLEAR_BUTTON_TEXT"                       , "清除" }, 
    { "SEARCH_USING_SQL_BUTTON_TEXT"            , "使用 SQL 搜索" }, 
    { "SAVE_TO_FILE_BUTTON_TEXT"                , "保存到文件" }, 
    { "REFRESH_BUTTON_TEXT"                     , "刷新" }, 
    { "ANY"                                     , "任意" }, 
    { "CONTAINS"                                , "包含" }, 
    { "MATCHES"                                 , "完全匹配" }, 
    { "NOT_CONTAIN"                             , "不包含" }, 
    { "NOT_MATCH"                               , "不匹配" }, 
    { "LESS_THAN"                               , "小于" }, 
    { "LESS_THAN_EQUAL_TO"                      , "小于等于" }, 
    { "GREATER_THAN"                            , "大于" }, 
    { "GREATER_THAN_EQUAL_TO"                   , "大于等于" }, 
    { "STARTS_WITH"                             , "起始为" }, 
    { "NOT_START_WITH"                          , "开头不为" }, 
    { "TRUE"                                    , "真" }, 
    { "FALSE"                                   , "假" }, 
    { "YES"                                     , "是" }, 
    { "NO"                                      , "否" }, 
    { "FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT"   , "使用此搜索页可以搜索通过 Oracle Enterprise Manager 安装并受其监视的所有 Oracle 数据库的数据库功能使用统计信息。例如, 可以搜索 '经检测从未使用过的所有数据库功能'。" }, 
    { "INVALID_CARDINAL_NUMBER_ERROR"           , "必须是非负整数" }, 
    { "INTERNAL_ERROR"                          , "内部错误" }, 
    { "INVALID_REP"                             , "资料档案库连接无效。" }, 
    { "INVALID_QUY"                             , "查询无效。" }, 
    { "INVALID_OBJ"                             , "搜索对象或查询生成器无效。" }, 
    { "SEARCH_ERROR_SQL"                        , "搜索错误: SQLException" }, 
    { "SEARCH_STATUS"                           , "搜索状态" }, 
    { "NO_SEARCH_RESULTS_INFO"                  , "找不到符合指定标准的搜索结果。" }, 
    { "SAVE_TO_FILE_ERR"                        , "保存到文件错误。" },
    { "HSW_CONFIG_PAGE_HDR"                     , "硬件和软件配置" },
    { "JOBS_HDR"                                , "作业" },
    { "REFRESHED_AT"                            , "刷新时间" },
    { "NO_RESULTS_TO_SAVE"                      , "没有要保存的结果" },
    { "NO_RESULTS_TO_SAVE_MSG"                  , "按“搜索”置入结果表, 然后按“保存到文件”。" },
    { "CRITICAL"                                , "严重" },
    { "WARNING"                                 , "警告" },
    { "INFORMATION"                             , "信息" }, 
    { "IS_DEFAULT"                              , "为默认值" },
    { "PAGE_REFRESHED"                          , "页刷新" },
    { "NO_RESULT_FOUND"                         , "(未找到结果)" },
    { "TARGET_TYPE"                             , "目标类型" }, 
    { "AUX_COUNT"                               , "辅助计数" },
  };

}
