/*
 * Supplies Traditional Chinese texts for the trigger screens as a list resource bundle.
 * java.util.ResourceBundle picks this class by its _zh_TW suffix and reads getContents on the
 * first lookup, so a key such as "CREATE_TRIGGER" returns the string paired with it below.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class TriggerMsg_zh_TW extends ListResourceBundle {

   /**
    * @see java.util.ListResourceBundle#getContents()
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a {key, text} pair, and the keys must match the ones callers ask for. If neither
    * this bundle nor any parent holds a key, getString throws MissingResourceException. The
    * trailing comma after the last row is legal in a Java array initializer. The header rows hold
    * {0} and {1} slots for a caller to fill; for example, MessageFormat with "A" and "B" turns
    * EDIT_TRIGGER_HEADER into "編輯觸發程式: A.B".
    */
   final static Object[][] contents = { { "VIEW_TRIGGER", "檢視觸發程式" },
         { "CREATE_TRIGGER", "建立觸發程式" }, { "EDIT_TRIGGER", "編輯觸發程式" },
         { "ENABLE", "啟用" }, { "TRIGGER_BODY", "觸發程式主體" },
         { "TRIGGER_ON", "相關觸發程式" }, { "WHEN", "何時" },
         { "EVENT", "事件" }, { "TRIGGER_FOR_EACH_ROW", "每一個資料列的觸發程式" },
         { "UPDATE_OF_COLUMNS", "資料欄的更新" }, { "REFNG_OLD_AS", "參照 Old 為" },
         { "REFNG_NEW_AS", "參照 New 為" }, { "CONDITION", "條件" },
         { "TRIGGERING_STMT", "觸發敘述句" }, { "REFERENCING", "參照" },
         { "OLD_AS", "Old 為" }, { "NEW_AS", "New 為" },
         { "UPDATE_COL_ERROR", "表格名稱必須第一個指定" },
         { "FIRE_TRIGGER", "執行觸發程式" },
         { "FIRE_TRIGGER_ON_EVENT", "執行事件觸發程式" }, { "BEFORE", "之前" },
         { "AFTER", "之後" }, { "INSERT", "插入" }, { "DELETE", "刪除" },
         { "UPDATE", "更新" }, { "REPLACE_IF_EXISTS", "如果存在就取代" },
         { "ON_TABLE", "表格: " }, { "ON_VIEW", "視觀表: " },
         { "ON_SCHEMA", "綱要: " }, { "COLUMN", "資料欄" },
         { "TRIGGER_FIRE_EVENT", "要執行觸發程式?" },
         { "TRIGGER_EVENT_TYPE", "事件類型" },
         { "TRIGGER_COMPILE_SUCCESS", "已順利編譯觸發程式." },
         { "TRIGGER_COMPILE_ERROR", "已編輯觸發程式, 但有錯誤." },
         { "TRIGGER_MODIFY_SUCCESS", "已順利修改觸發程式." },
         { "TRIGGER_NEED_BODY", "必須指定觸發程式主體." },
         { "TRIGGER_NEED_SCHEMA", "必須指定綱要." },
         { "TRIGGER_NEED_NAME", "必須指定觸發程式的名稱." },
         { "TRIGGER_NEED_EVENT", "至少必須指定一個觸發程式事件." },
         { "TRIGGER_NEED_VIEW_NAME", "必須指定視觀表名稱." },
         { "TRIGGER_NEED_TABLE_NAME", "必須指定表格名稱." },
         { "EDIT_TRIGGER_HEADER", "編輯觸發程式: {0}.{1}" },
         { "VIEW_TRIGGER_HEADER", "檢視觸發程式: {0}.{1}" },
         { "SUCCESS_CREATE_TRIGGER_WITH_WARNING",
               "已建立觸發程式 {0}, 但有編譯錯誤." },
   };// end CONTENTS
}
