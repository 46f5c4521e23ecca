/*
 * Traditional Chinese texts for the measure-folder screens, using the same keys as the pt_BR and
 * zh_CN bundles so that ResourceBundle.getBundle can return it for the zh_TW locale while callers
 * keep their keys unchanged.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Like the other locale bundles, it holds nothing beyond the table; ListResourceBundle builds the
 * key lookup from it lazily.
 */
public class MeasfldrMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static table itself, not a copy, each time it is asked.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Each {key, text} row must have non-null entries or the first lookup fails, and a duplicated
   * key keeps the later text. Patterns such as EDIT_MEASFLDR or ERR_MEASFLDR_INIT expect one
   * argument at {0}, while MSG_DELETE_CONFIRMATION_MEASURE_QUESTION expects three, indexes 0 to 2,
   * in schema, cube, measure order.
   */
  static final Object[][] contents =
  {
    { "CREATE_MEASFLDR", "建立計量資料夾" },
    { "EDIT_MEASFLDR", "編輯計量資料夾: {0}" },
    { "VIEW_MEASFLDR", "檢視計量資料夾: {0}" },
    { "TITLE_GENERAL", "Oracle Enterprise Manager - 計量資料夾一般" },
    { "TITLE_MODIFY_MEASURES", "Oracle Enterprise Manager - 修改計量" },
    { "TITLE_VIEW", "Oracle Enterprise Manager - 計量資料夾" },
    { "MODIFY_MEASURES", "修改計量" },
    { "SELECTED_MEASURES", "選取的計量" },
    { "AVAILABLE_MEASURES", "可用的計量" },
    { "ROOT", "<root>" },

    { "ADD_MEASURES", "新增計量" },

    { "DELETE_MEASURE", "刪除計量" },
    { "HEADER_SQL", "SQL" },

    { "MESSAGE_TYPE_CONFIRMATION", "確認" },
    { "MESSAGE_TYPE_ERROR", "錯誤" },
    { "MESSAGE_TYPE_INFORMATION", "資訊" },
    { "MESSAGE_TYPE_WARNING", "警告" },
    { "MESSAGE_TYPE_VALIDATION_ERROR", "驗證錯誤" },
    { "MESSAGE_TYPE_EXCEPTION_ERROR", "異常狀況錯誤" },
    { "BUTTON_ADD", "新增" },
    { "BUTTON_CANCEL", "取消" },
    { "BUTTON_DELETE", "刪除" },
    { "BUTTON_GO", "執行" },
    { "BUTTON_NO", "否" },
    { "BUTTON_OK", "確定" },
    { "BUTTON_SELECT", "選取" },
    { "BUTTON_YES", "是" },

    { "COL_HEADER_CUBE_NAME", "立方結構名稱" },
    { "COL_HEADER_MEASURE_NAME", "計量名稱" },
    { "COL_HEADER_SCHEMA", "綱要" },
    { "COL_HEADER_STATE", "狀態" },

    { "LABEL_DESCRIPTION", "說明" },
    { "LABEL_DESCRIPTION_LONG", "完整說明" },
    { "LABEL_DESCRIPTION_SHORT", "簡要說明" },
    { "LABEL_MEASURE", "計量" },
    { "LABEL_NAME", "名稱" },
    { "LABEL_PARENT_FOLDER", "父項資料夾" },
    { "LABEL_SEARCH", "搜尋" },

    { "ERROR_MSG_CORRECT_ERROR", "請更正下列錯誤:" },
    { "ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME", "必須指定計量資料夾名稱." },
    { "ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME", "計量資料夾名稱已經存在於相同的父項資料夾." },

    { "MSG_DELETE_CONFIRMATION_MEASURE_BODY", "刪除計量會從此資料夾移除計量." },
    { "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "確定要刪除計量 (綱要:{0}, 立方結構:{1}, 計量: {2})?" },
    { "MSG_NO_OBJECT_FOUND", "找不到物件." },
    { "MSG_STATE_NEW", "新建" },
    { "MSG_TEXT_CONFIRM_TIP", "這會產生這項作業的 SQL. 當您按特性頁面中的「套用」按鈕時才會執行此 SQL."},
    { "MSG_TEXT_SEARCH_ITEM", "若要尋找項目, 請在文字欄位中輸入文字, 然後選取「執行」按鈕. 若要查看所有項目的清單, 請清除搜尋方塊, 然後按一下「執行」按鈕." },
    { "MSG_TEXT_SUCCESSFUL_MODIFIED", "已順利修改計量資料夾 {0}." },
    { "MSG_TEXT_SUCCESSFUL_SQL", "已順利完成 PL/SQL 程序." },

    { "ERR_MEASFLDR_INIT", "無法起始計量資料夾物件: {0}." },
    { "ERR_CLIENT_LOCALE", "錯誤 - NLSUtil.getClientLocale() 傳回空值" },
    { "ERR_GENERAL", "處理計量資料夾物件發生錯誤." }
  } ;

}
