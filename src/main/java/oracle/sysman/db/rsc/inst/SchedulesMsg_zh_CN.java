/*
 * Supplies Simplified Chinese display text for the scheduler-schedule screens;
 * ResourceBundle.getBundle chooses it for the zh_CN locale through the class-name suffix. The
 * table holds the same keys, in the same order, as the Brazilian Portuguese table. A key added to
 * one table therefore needs a matching row here, or a lookup under zh_CN falls back through the
 * parent bundles of the standard locale chain.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class SchedulesMsg_zh_CN extends ListResourceBundle
{


   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Only the second element of each row is translated, and the keys stay as in the other tables.
    * The trailing colon and space in EDIT_SCHEDULE, VIEW_SCHEDULE and RELATED_LINK are part of the
    * returned text, so anything shown after those labels relies on them.
    */
   static final Object[][] contents = {

      { "SCHEDULES"      , "调度程序调度" },
      { "SCHEDULE"       , "调度" },
      { "CREATE_SCHEDULE", "创建调度" },
      { "VIEW"           , "查看" },
      { "EDIT"           , "编辑" },
      { "DELETE"         , "删除" },
      { "CREATE_LIKE"    , "类似创建"},
      { "NAME"           , "名称"},
      { "OWNER"          , "所有者"},
      { "COMMENT"        , "说明"},
      { "REF_DATE"       , "开始日期" },
      { "END_DATE"       , "结束日期" },
      { "EDIT_SCHEDULE"  , "编辑调度: "},
      { "VIEW_SCHEDULE"  , "查看调度: "},
      { "GENERAL"        , "一般信息"},
      { "SCHEDULE"       , "调度"},
      { "OPTIONS"        , "选项"},
      { "ERROR"          , "ERROR"},
      { "NO_ITEM_FOUND"  , "未找到任何项。"},
      { "NAME_SPECIFY"   , "必须指定名称"},
      { "OWNER_SPECIFY"  , "必须指定所有者"},
      { "RELATED_LINK"   , "相关链接: "},
      { "JOBS"           , "作业"},
      { "FORCE_DROP"     , "强制删除"},
      { "NO_SCHEDULES_FOUND", "未找到调度"},
      { "SEL_OWNER_DESC",  "单击以选择所有者"},
      { "SEL_QUEUE_DESC",  "单击可选择队列。对于安全队列, 代理名是必需的。"},
      { "CREATE",          "创建"},
      { "FORCE_YES",       "删除调度, 并将禁用所有从属对象。"},
      { "FORCE_NO",        "如果存在从属对象, 就不会将其删除。"},
      { "SCHEDULE_TYPE",   "调度类型"},
      { "QUEUE_NAME",      "队列名"},
      { "QUEUE",           "队列"},
      { "AGENT_NAME",      "代理名"},
      { "CONDITION",       "条件"},

      { "STANDARD",        "标准"},
      { "USE_EVENT",       "事件"},
      { "CALENDAR",        "日历 (已过时)"},
      { "ICAL",            "日历"},
      { "SEARCH_AND_SELECT_QUEUE",  "搜索和选择: 队列"},
      { "SEARCH_FOR_QUEUE", "搜索队列"},
      { "HIDDEN" ,         "隐藏"},
      { "CALENDAR_NOT_SUPPORTED" , "当前不支持日历调度类型"},
      { "QUEUE_LOV",         "更改队列"},
      { "EVENT_PARAMETERS",  "事件参数"}

   };

}
