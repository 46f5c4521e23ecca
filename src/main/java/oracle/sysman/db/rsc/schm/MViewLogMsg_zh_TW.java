/*
 * Provides the Traditional Chinese texts for the materialized view log screens, which getBundle
 * selects by the _zh_TW suffix. ListResourceBundle loads the pairs through getContents on first
 * use and falls back to parent bundles for keys missing here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class MViewLogMsg_zh_TW extends ListResourceBundle {
  public Object[][] getContents() {
    return contents; 
  }  
  /**
   * Placeholders {0} and {1} are MessageFormat arguments: EDIT_MVLOG_HEADER with A and B yields
   * "編輯具體化視觀表日誌: A.B". The keys repeat those of the other locale tables exactly.
   */
  static final Object[][] contents = {
    {"SCHEMA_TABLE_LABEL", "綱要.表格" },
    {"LOG_TABLE", "日誌表格"},
    {"MASTER_TABLE", "主要表格"},
    {"REFRESH_TYPES", "重新整理類型"},
    {"VALUE_OPTIONS", "值選項"},
    {"SELECT_COLUMN_INST", "從來源表格資料欄清單選取需要篩選的資料欄."},
    {"SELECT_TABLE_INST", "使用手電筒選取主要表格, 然後按「執行」設定適當狀態"},

    {"ROW_ID", "資料列 ID"},
    {"PRIMARY_KEY", "主索引鍵"},
    {"INCLUDE_NEW_VALUES", "包含新值"},
    {"WITH_SEQUENCE_VALUES", "含順序值"},
    {"FILTER_COLUMNS", "篩選資料欄"},
    {"DEFAULT", "預設值"},
    {"CREATE_HEADER", "建立具體化視觀表日誌"},
    {"EDIT_HEADER", "編輯具體化視觀表日誌:"},
    {"VIEW_HEADER", "檢視具體化視觀表日誌:"},
    {"PARALLEL_OPTION", "平行 - 您可以同時建立並載入具體化視觀表日誌."},
    {"LOGGING_OPTION", "記錄日誌 - 產生重做日誌. 更新較為緩慢, 但可復原."},
    {"CACHE_OPTION", "快取 - 將經常存取的資料放在緩衝區快取的最前面."},
    {"MVLOG_NEW_VALUE_OPT", "除非新增篩選資料欄, 否則無法變更使用新值選項."},
    {"MVLOG_NEED_MTABLE_NAME", "指定主要表格名稱."},
    {"MVLOG_NEED_SCHEMA_NAME", "指定綱要名稱."},
    {"MVLOG_NEED_TBSP_NAME", "指定表格空間名稱."},
    {"MVLOG_NEED_REFRESH_TYPE", "至少要選取一個重新整理類型."},
    {"MVLOG_NEED_FILTER_COLUMNS", "先指定部份篩選資料欄."},
    {"MVLOG_POPULATE_COLUMNS", "產生資料欄"},
    {"EDIT_MVLOG_HEADER", "編輯具體化視觀表日誌: {0}.{1}"},
    {"VIEW_MVLOG_HEADER", "檢視具體化視觀表日誌: {0}.{1}"},
  }; 
}
