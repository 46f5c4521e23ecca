/*
 * Supplies Traditional Chinese text for the database feature usage pages as a ListResourceBundle.
 * It holds the same keys as the zh_CN bundle, each paired with a zh_TW translation.
 * ResourceBundle.getBundle picks this class when the requested locale resolves to zh_TW.
 * ListResourceBundle reads the table through getContents once per instance and serves getString
 * from the resulting map. Any key not found here falls through to the parent bundle, if getBundle
 * attached one. Only the static table holds state, and nothing shown writes to it.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * The class name must be the base name DBFeatureUsageMsg plus the suffix _zh_TW, in this package,
 * because getBundle builds that name from the locale and instantiates it by reflection. For that
 * reason the class stays public and keeps the implicit public no-argument constructor. If the name
 * no longer matches, lookups for zh_TW silently fall back to a broader candidate bundle.
 */
public class DBFeatureUsageMsg_zh_TW extends ListResourceBundle
{
  /**
   * This is the single abstract method of ListResourceBundle. On the first key lookup or key
   * enumeration, the superclass calls it once and copies the pairs into a HashMap. Later lookups
   * go only to that map.
   */
  public Object[][] getContents()
  { 
    // Returns the static array itself rather than a copy. Every instance therefore sees the same
    // rows.
    return contents;
  } 

  /**
   * Each row is a pair of key and value, and both must be Strings, since getString casts the
   * stored object to String. Lookups compare keys exactly, case included:
   * "SAVE_TO_FILE_BUTTON_TEXT" gives 儲存至檔案, while a key in lowercase is not found here. Values
   * come back as written, including the trailing space in REFRESHED_AT and the English text stored
   * for TRUE and FALSE. A null key or value causes a NullPointerException when the map is built,
   * and a repeated key keeps only its last row. The trailing comma after the final row is legal
   * Java and creates no extra element.
   */
  static final Object[][] contents = 
  {
    // LABELS
    { "DB_FEATURE_USAGE_STATS"                  , "資料庫使用狀態統計值" }, 
    { "USAGE_STATS"                             , "使用狀態統計值" }, 
    { "FEATURE_USAGE"                           , "功能使用狀態" }, 
    { "HIGH_WATER"                              , "上限標準" }, 
    { "HOSTNAME"                                , "主機" }, 
    { "DATABASE"                                , "資料庫" }, 
    { "FEATURE_NAME"                            , "功能名稱" }, 
    { "CURRENTLY_USED"                          , "目前使用" }, 
    { "DETECTED_USAGES"                         , "偵測到的使用" }, 
    { "TOTAL_SAMPLES"                           , "總抽樣數" }, 
    { "FIRST_USAGE_DATE"                        , "第一次使用" }, 
    { "LAST_USAGE_DATE"                         , "最後使用" }, 
    { "VERSION"                                 , "資料庫版本" }, 
    { "NAME"                                    , "名稱" }, 
    { "HIGH_WATER_MARK"                         , "上限標準" }, 
    { "LAST_SUPPLIED_VALUE"                     , "上次抽樣值" }, 
    { "LAST_SAMPLED_AT"                         , "上次抽樣" }, 
    { "NEXT_SAMPLED_AT"                         , "下次抽樣" }, 
    { "SAMPLE_PERIOD"                           , "抽樣期間 (天)" }, 
    { "SHOW_VERSION"                            , "顯示版本" }, 
    { "INSTANCE_NAME"                           , "執行處理名稱" }, 
    { "INSTANCE_VERSION"                        , "資料庫版本" }, 
    { "COUNT"                                   , "計數" }, 
    { "LAST_SAMPLE_DATE"                        , "上次抽樣" }, 
    { "NEXT_SAMPLE_DATE"                        , "下次抽樣" }, 
    { "LAST_SAMPLE_PERIOD"                      , "上次抽樣期間 (天)" }, 
    { "DESCRIPTION"                             , "說明" }, 
    { "FEATURE_INFO"                            , "其他功能資訊" }, 
    { "RELATED_LINKS"                           , "相關連結" }, 
    { "PATCH"                                   , "修正程式" }, 
    { "CONFIGURATION_ADVICE"                    , "組態建議" }, 
    { "FEATURE_USAGE_DESC"                      , "「資料庫功能使用狀態統計值」提供各項資料庫功能的大約使用頻率." }, 
    { "PRINTABLE_PAGE_BUTTON"                   , "可列印的頁面" }, 
    { "HOST_NAME"                               , "主機" }, 
    { "DATABASE_NAME"                           , "資料庫" }, 
    { "GROUP_NAME"                              , "群組名稱" }, 
    { "GROUP_HINT"                              , "指定包含資料庫的群組" }, 
    { "FIRST_USAGE_START_DATE"                  , "第一次使用開始日期" }, 
    { "FIRST_USAGE_END_DATE"                    , "第一次使用結束日期" }, 
    { "LAST_USAGE_START_DATE"                   , "最後使用開始日期" }, 
    { "LAST_USAGE_END_DATE"                     , "最後使用結束日期" }, 
    { "SEARCH_CONFIGURATIONS_BREADCRUMB"        , "搜尋組態" }, 
    { "FEATURE_USAGE_SEARCH_BREADCRUMB"         , "搜尋資料庫功能使用狀態" }, 
    { "SEARCH_FEATURE_USAGE_TITLE"              , "Oracle Enterprise Manager - 搜尋資料庫功能使用狀態" }, 
    { "SEARCH_FEATURE_USAGE_HEADER"             , "搜尋資料庫功能使用狀態" }, 
    { "SEARCH_CRITERIA_TEXT"                    , "搜尋條件" }, 
    { "SEARCH_RESULTS_TEXT"                     , "搜尋結果" }, 
    { "SEARCH_BUTTON_TEXT"                      , "搜尋" }, 
    { "CLEAR_BUTTON_TEXT"                       , "清除" }, 
    { "SEARCH_USING_SQL_BUTTON_TEXT"            , "使用 SQL 搜尋" }, 
    { "SAVE_TO_FILE_BUTTON_TEXT"                , "儲存至檔案" }, 
    { "REFRESH_BUTTON_TEXT"                     , "重新整理" }, 
    { "ANY"                                     , "任一" }, 
    { "CONTAINS"                                , "包含" }, 
    { "MATCHES"                                 , "完全相符" }, 
    { "NOT_CONTAIN"                             , "不包含" }, 
    { "NOT_MATCH"                               , "不相符" }, 
    { "LESS_THAN"                               , "小於" }, 
    { "LESS_THAN_EQUAL_TO"                      , "小於或等於" }, 
    { "GREATER_THAN"                            , "大於" }, 
    { "GREATER_THAN_EQUAL_TO"                   , "大於或等於" },
    { "STARTS_WITH"                             , "開頭為" }, 
    { "NOT_START_WITH"                          , "開頭不是為" }, 
    { "TRUE"                                    , "True" },
    { "FALSE"                                   , "False" },
    { "YES"                                     , "是" }, 
    { "NO"                                      , "否" }, 
    { "FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT"   , "您可以在此搜尋頁面搜尋 Oracle Enterprise Manager 安裝並監督之所有 Oracle 資料庫的資料庫功能使用狀態統計值. 例如, 您可以搜尋未偵測到使用狀態的所有資料庫功能." }, 
    { "INVALID_CARDINAL_NUMBER_ERROR"           , "必須是非負的整數" }, 
    { "INTERNAL_ERROR"                          , "內部錯誤" }, 
    { "INVALID_REP"                             , "無效的儲存區域連線." }, 
    { "INVALID_QUY"                             , "無效的查詢." }, 
    { "INVALID_OBJ"                             , "無效的搜尋物件或查詢產生器." }, 
    { "SEARCH_ERROR_SQL"                        , "搜尋錯誤: SQLException" }, 
    { "SEARCH_STATUS"                           , "搜尋狀態" }, 
    { "NO_SEARCH_RESULTS_INFO"                  , "找不到符合指定之條件的「搜尋結果」." }, 
    { "SAVE_TO_FILE_ERR"                        , "儲存至檔案發生錯誤." }, 
    { "HSW_CONFIG_PAGE_HDR"                     , "硬體和軟體組態" }, 
    { "JOBS_HDR"                                , "工作" }, 
    { "REFRESHED_AT"                            , "重新整理時間 " }, 
    { "NO_RESULTS_TO_SAVE"                      , "沒有要儲存的結果" }, 
    { "NO_RESULTS_TO_SAVE_MSG"                  , "請按「搜尋」來產生結果表格, 然後按「儲存至檔案」." }, 
    { "CRITICAL"                                , "嚴重" }, 
    { "WARNING"                                 , "警告" }, 
    { "INFORMATION"                             , "資訊" }, 
    { "IS_DEFAULT"                              , "為預設" }, 
    { "PAGE_REFRESHED"                          , "已重新整理頁面" }, 
    { "NO_RESULT_FOUND"                         , "(找不到結果)" }, 
    { "TARGET_TYPE"                             , "目標類型" }, 
    { "AUX_COUNT"                               , "輔助計數" }, 
  };

}
