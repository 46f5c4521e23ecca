/*
 * Supplies Traditional Chinese display text for the scheduler-schedule screens, selected by
 * ResourceBundle.getBundle for the zh_TW locale through the class-name suffix. Its rows carry the
 * same keys, in the same order, as the zh_CN and pt_BR tables.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class SchedulesMsg_zh_TW extends ListResourceBundle
{


   /**
    * The base class calls this once and builds its lookup from the array it returns, so the table
    * is read in row order.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * SCHEDULE appears twice with identical text; the later row overwrites the earlier one when the
    * lookup is built, so both rows have to change together. ERROR keeps its English text, as it
    * does in the other two schedule tables.
    */
   static final Object[][] contents = {

      { "SCHEDULES"      , "排程器排程" },
      { "SCHEDULE"       , "排程" },
      { "CREATE_SCHEDULE", "建立排程" },
      { "VIEW"           , "檢視" },
      { "EDIT"           , "編輯" },
      { "DELETE"         , "刪除" },
      { "CREATE_LIKE"    , "建立相同內容"},
      { "NAME"           , "名稱"},
      { "OWNER"          , "擁有者"},
      { "COMMENT"        , "說明"},
      { "REF_DATE"       , "開始日期" },
      { "END_DATE"       , "結束日期" },
      { "EDIT_SCHEDULE"  , "編輯排程: "},
      { "VIEW_SCHEDULE"  , "檢視排程: "},
      { "GENERAL"        , "一般"},
      { "SCHEDULE"       , "排程"},
      { "OPTIONS"        , "選項"},
      { "ERROR"          , "ERROR" },
      { "NO_ITEM_FOUND"  , "找不到項目." },
      { "NAME_SPECIFY"   , "必須指定名稱" },
      { "OWNER_SPECIFY"  , "必須指定擁有者" },
      { "RELATED_LINK"   , "相關連結: " },
      { "JOBS"           , "工作" },
      { "FORCE_DROP"     , "強制刪除" },
      { "NO_SCHEDULES_FOUND", "找不到排程" },
      { "SEL_OWNER_DESC",  "按一下可選取擁有者" },
      { "SEL_QUEUE_DESC",  "按一下可選取佇列. 如果是安全佇列, 則代理程式名稱為必要的." },
      { "CREATE",          "建立" },
      { "FORCE_YES",       "刪除排程並且將停用所有相依物件." },
      { "FORCE_NO",        "如果有相依物件, 就不會將它刪除." },
      { "SCHEDULE_TYPE",   "排程類型" },
      { "QUEUE_NAME",      "佇列名稱" },
      { "QUEUE",           "佇列" },
      { "AGENT_NAME",      "代理程式名稱" },
      { "CONDITION",       "條件" },

      { "STANDARD",        "標準" },
      { "USE_EVENT",       "事件" },
      { "CALENDAR",        "行事曆 (不再使用)" },
      { "ICAL",            "行事曆" },
      { "SEARCH_AND_SELECT_QUEUE",  "搜尋並選取: 佇列" },
      { "SEARCH_FOR_QUEUE", "搜尋佇列" },
      { "HIDDEN" ,         "隱藏" },
      { "CALENDAR_NOT_SUPPORTED" , "目前不支援「行事曆排程」類型" },
      { "QUEUE_LOV",         "變更佇列" },
      { "EVENT_PARAMETERS",  "事件參數" }

   };

}
