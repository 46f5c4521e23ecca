/*
 * Supplies the Traditional Chinese text for the cube pages as a fixed table of key and value
 * pairs. Java's ResourceBundle.getBundle picks this class by its name suffix when asked for base
 * name oracle.sysman.db.rsc.olap.CubeMsg with locale zh_TW. Lookups go through the standard
 * ListResourceBundle machinery, which reads getContents and builds its key map from it. The keys
 * are grouped by their prefix: message types, titles, tabs, breadcrumbs, buttons, section headers,
 * labels, column headers, table data, messages and error messages. A key not present here is
 * looked up in the parent bundle. Some values hold indexed placeholders such as {0}, {1} and {2}
 * for the caller to fill: for example BREAD_EDIT_CUBE takes one argument and
 * MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION takes three.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 *  This class represents the "zh_TW" locale that is used to provide localized strings for
 *  The Enterprise Manager (EM) Cube pages.
 */

public class CubeMsg_zh_TW extends ListResourceBundle
{
  /**
   * Default constructor.
   */
  public CubeMsg_zh_TW()
  {
  } // default constructor

  /****
  * Returns the key/value pairs of localized strings.
  **/
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy. ListResourceBundle reads it
    // when the first key is looked up and copies each row into its own map, so the array is used
    // only at that point. Each row must be a two-element pair whose first element is a String key:
    // a null key or value makes that load throw NullPointerException. If two rows had the same
    // key, the later row would replace the earlier one in the map. The values are plain Strings,
    // so getString works on every key listed here.
    return contents;
  }//end method getContents
 
  /**
   * Static constants for every text constant in the system that is translatable (i.e., string constants only).
   */

  static final Object[][] contents = 
    {
        { "MESSAGE_TYPE_CONFIRMATION", "確認" },
        { "MESSAGE_TYPE_ERROR", "錯誤" },
        { "MESSAGE_TYPE_INFORMATION", "資訊" },
        { "MESSAGE_TYPE_WARNING", "警告" },
        { "MESSAGE_TYPE_VALIDATION_ERROR", "驗證錯誤" },
        { "MESSAGE_TYPE_EXCEPTION_ERROR", "異常狀況錯誤" },
        // Titles.
        { "TITLE_AGGREGATION", "Oracle Enterprise Manager - 立方結構聚總" },
        { "TITLE_DIMENSIONS", "Oracle Enterprise Manager - 立方結構維度" },
        { "TITLE_GENERAL", "Oracle Enterprise Manager - 立方結構一般" },
        { "TITLE_MEASURES", "Oracle Enterprise Manager - 立方結構計量" },
        // Tabs.
        { "TAB_AGGREGATION", "聚總" },
        { "TAB_DIMENSIONS", "維度" },
        { "TAB_GENERAL", "一般" },
        { "TAB_MEASURES", "計量" },
        // Breadcrumb.
        { "BREAD_CREATE_CUBE", "建立立方結構" },
        { "BREAD_EDIT_CUBE", "編輯立方結構: {0}" },
        // Buttons.
        { "BUTTON_ADD", "新增" },
        { "BUTTON_ADD_AGGREGATION", "新增聚總" },
        { "BUTTON_CANCEL", "取消" },
        { "BUTTON_DELETE", "刪除" },
        { "BUTTON_EDIT", "編輯" },
        { "BUTTON_GO", "執行" },
        { "BUTTON_HIDE_ERROR", "隱藏錯誤" },
        { "BUTTON_OK", "確定" },
        { "BUTTON_POPULATE_PROPERTY", "產生特性" },
        { "BUTTON_SHOW_ERROR", "顯示錯誤" },
        { "BUTTON_SELECT", "選取" },
        { "BUTTON_YES", "是" },
        { "BUTTON_NO", "否" },
        // Section Headers.
        { "SEC_HEADER_ADD_AGGREGATION", "新增聚總" },
        { "SEC_HEADER_ADD_DIMENSION", "新增維度" },
        { "SEC_HEADER_ADD_MEASURE", "新增計量" },
        { "SEC_HEADER_DELETE_AGGREGATION", "刪除聚總" },
        { "SEC_HEADER_DELETE_DIMENSION", "刪除維度" },
        { "SEC_HEADER_DELETE_MEASURE", "刪除計量" },
        { "SEC_HEADER_EDIT_AGGREGATION", "編輯聚總" },
        { "SEC_HEADER_EDIT_DIMENSION", "編輯維度" },
        { "SEC_HEADER_EDIT_MEASURE", "編輯計量" },
        { "SEC_HEADER_FACT_OBJECT", "事實物件" },
        { "SEC_HEADER_JOIN_MAP", "結合層次和索引鍵資料欄對應" },
        { "SEC_HEADER_NEW_MEASURE", "新計量" },
        { "SEC_HEADER_RESULTS", "結果" },
        { "SEC_HEADER_SEARCH", "搜尋" },
        { "SEC_HEADER_SEARCH_SELECT_DIMENSION", "搜尋並選取: 維度物件" },
        { "SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER", "搜尋並選取: 可用的維度擁有者" },
        { "SEC_HEADER_SEARCH_SELECT_SCHEMA", "搜尋並選取: 綱要" },
        { "SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA", "搜尋並選取: 事實綱要" },
        { "SEC_HEADER_SEARCH_SELECT_FACT_TABLE", "搜尋並選取: 事實表格" },
        { "SEC_HEADER_STATUS", "狀態" },
        // Labels.
        { "LABEL_NAME", "名稱" },
        { "LABEL_CUBE_NAME", "立方結構名稱" },
        { "LABEL_DISPLAY_NAME", "顯示名稱" },
        { "LABEL_DESCRIPTION", "說明" },
        { "LABEL_SCHEMA", "綱要" },
        { "LABEL_FACT_SCHEMA", "事實綱要" },
        { "LABEL_FACT_TABLE", "事實表格" },
        { "LABEL_FACT_TYPE", "事實類型" },
        { "LABEL_STATUS", "狀態" },
        { "LABEL_INVALID_CAUSE", "無效原因" },
        { "LABEL_DIMENSION_ALIAS", "維度別名" },
        { "LABEL_DIMENSION_OWNER", "維度擁有者" },
        { "LABEL_DIMENSION_SCHEMA", "綱要" },
        { "LABEL_DIMENSION_OBJECT", "維度物件" },
        { "LABEL_CAL_HIERARCHY", "運算階層" },
        { "LABEL_JOIN_LEVEL", "結合層次" },
        { "LABEL_DIMENSION_TABLE", "維度表格" },
        // Column headers.
        { "COL_HEADER_SELECT", "選取" },
        { "COL_HEADER_STATE", "狀態" },
        { "COL_HEADER_ALIAS", "維度別名" },
        { "COL_HEADER_SCHEMA", "綱要" },
        { "COL_HEADER_DIMENSION", "維度" },
        { "COL_HEADER_DIM_OBJECT", "維度物件" },
        { "COL_HEADER_DIM_TABLE", "維度表格" },
        { "COL_HEADER_DEPENDS_UPON", "維度相依性" },
        { "COL_HEADER_DIMENSION_NAME", "維度名稱" },
        { "COL_HEADER_MEASURE_NAME", "計量名稱" },
        { "COL_HEADER_DISPLAY_NAME", "顯示名稱" },
        { "COL_HEADER_SOURCE_NAME", "來源資料欄" },
        { "COL_HEADER_DATA_TYPE", "資料類型" },
        { "COL_HEADER_KEY_COLUMN", "維度表格中的索引鍵資料欄" },
        { "COL_HEADER_FKEY_COLUMN", "事實表格中的 FKey 資料欄" },
        { "COL_HEADER_MAP", "對應" },
        { "COL_HEADER_ARGUMENT_COLUMN", "引數資料欄" },
        { "COL_HEADER_OPERATOR", "運算子" },
        // Table data.
        { "DATA_VALID", "有效" },
        { "DATA_INVALID", "無效" },
        { "DATA_EQUAL", "=" },
        { "DATA_NONE", "無" },
        { "CUBE_UNKNOWN_CAUSE", "不明原因" },
        { "CUBE_NO_DIMENSIONS", "立方結構沒有維度" },
        { "CUBE_NO_MEASURES", "立方結構沒有計量" },
        { "CUBE_INVALID_DIMENSION", "無效的維度" },
        { "CUBE_INVALID_MEASURE_MAPPING", "計量未對應至有效的資料欄" },
        { "CUBE_INVALID_FACT_DIM_MAPPING", "維度未對應至具有有效外來索引鍵的事實表格" },
        { "CUBE_NO_FACT", "立方結構未對應至事實表格" },
        { "CUBE_INVALID_FACT", "無效的事實表格" },
        // Messages.

        { "MSG_CHOOSE_AN_ARGUMENT", "選擇一個引數" },
        { "MSG_DELETE_CONFIRMATION_AGGREGATION_BODY", "刪除聚總會將選取的聚總從此立方結構移除." },
        { "MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION", "確定要刪除聚總 (計量:{0}, 維度:{1})?" },
        { "MSG_DELETE_CONFIRMATION_DIMENSION_BODY", "刪除維度會移除維度以及與此立方結構關聯的所有維度資料." },
        { "MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION", "確定要刪除維度 {0} (擁有者:{1}, 物件:{2})?" },
        { "MSG_DELETE_CONFIRMATION_MEASURE_BODY", "刪除計量會移除計量以及與此立方結構關聯的所有計量資料." },
        { "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "確定要刪除計量 {0} (計量名稱: {1})?" },
        { "MSG_NO_OBJECT_FOUND", "找不到物件." },
        { "MSG_SELECT_DIMENSION", "選取一個維度" },
        { "MSG_SELECT_SOURCE_COLUMN", "選取一個來源資料欄" },
        { "MSG_STATE_EDIT", "編輯" },
        { "MSG_STATE_NEW", "新建" },
        { "MSG_TEXT_CONFIRM_TIP", "這會產生這項作業的 SQL. 當您按立方結構特性頁面中的「套用」按鈕時才會執行此 SQL." },
        { "MSG_TEXT_SEARCH_ITEM", "若要尋找項目, 請在文字欄位中輸入文字, 然後選取「執行」按鈕. 若要查看所有項目的清單, 請清除搜尋方塊, 然後按一下「執行」按鈕." },
        { "MSG_TEXT_SEARCH_DIMENSION", "搜尋維度" },
        { "MSG_TEXT_SEARCH_SCHEMA", "搜尋綱要" },
        { "MSG_TEXT_SEARCH_FACT_SCHEMA", "搜尋事實綱要" },
        { "MSG_TEXT_SEARCH_FACT_TABLE", "搜尋事實表格" },
        { "MSG_TEXT_SEARCH_DIMENSION_OBJECT", "搜尋維度物件" },
        { "MSG_TEXT_SEARCH_DIMENSION_OWNER", "搜尋可用的維度擁有者" },
        { "MSG_TEXT_SUCCESSFUL_SQL", "已順利完成 PL/SQL 程序." },
        // Error messages.
        { "ERROR_MSG_CORRECT_ERROR", "請更正下列錯誤:" },
        { "ERROR_MSG_CAUGHT_EXCEPTION", "發現異常狀況: " },
        { "ERROR_MSG_DUPLICATED_CUBE_NAME", "相同綱要有重複的立方結構名稱." },
        { "ERROR_MSG_EXISTS_DIMENSION", "已經有指定之名稱的維度別名和維度擁有者." },
        { "ERROR_MSG_EXISTS_MEASURE", "已經有指定之名稱的計量." },
        { "ERROR_MSG_INVALID_CUBE_SCHEMA", "無效的項目, 必須指定有效的綱要名稱." },
        { "ERROR_MSG_INVALID_DIMENSION", "項目無效, 必須指定有效的維度物件名稱." },
        { "ERROR_MSG_INVALID_DIMENSION_OWNER", "項目無效, 必須指定有效的維度擁有者." },
        { "ERROR_MSG_INVALID_FACT_SCHEMA", "項目無效, 必須指定有效的事實綱要名稱." },
        { "ERROR_MSG_INVALID_FACT_TABLE", "項目無效, 必須指定有效的事實表格名稱." },
        { "ERROR_MSG_INVALID_SELECTION_CHOICE", "選取項目無效, 必須選擇有效的選取項目." },
        { "ERROR_MSG_INVALID_SELECTION", "送出的選取項目無效, 請驗證此新的預設特性設定." },
        { "ERROR_MSG_NO_DIMENSION_BEAN", "無法初始化「維度物件」." },
        { "ERROR_MSG_NO_GENERAL_BEAN", "無法初始化「一般物件」." },
        { "ERROR_MSG_NO_MEASURE_BEAN", "無法起始「計量物件」." },
        { "ERROR_MSG_SELECT_SOURCE_COLUMN", "必須選取來源資料欄名稱." },
        { "ERROR_MSG_SPECIFIED_CUBE_NAME", "必須指定立方結構名稱." },
        { "ERROR_MSG_SPECIFIED_CUBE_SCHEMA", "必須指定有效的綱要名稱." },
        { "ERROR_MSG_SPECIFIED_DIM_ALIAS", "必須指定維度別名." },
        { "ERROR_MSG_SPECIFIED_DIM_OBJECT", "必須指定有效的維度物件." },
        { "ERROR_MSG_SPECIFIED_DIM_OWNER", "必須指定有效的維度擁有者." },
        { "ERROR_MSG_SPECIFIED_FACT_SCHEMA", "必須指定有效的事實綱要名稱." },
        { "ERROR_MSG_SPECIFIED_FACT_TABLE", "必須指定有效的事實表格名稱." },
        { "ERROR_MSG_SPECIFIED_MEASURE_NAME", "必須指定計量名稱." },
        { "ERROR_MSG_SQL_CUBE_NO_DIMENSION", "未定義此立方結構的維度. 立方結構至少必須要有一個維度才為有效." },
        { "ERROR_MSG_SQL_CUBE_NO_MEASURE", "未定義此立方結構的計量. 立方結構至少必須要有一個計量才為有效." },
        { "ERROR_MSG_SQL_ERROR", "SQL 錯誤" }
    };
}
