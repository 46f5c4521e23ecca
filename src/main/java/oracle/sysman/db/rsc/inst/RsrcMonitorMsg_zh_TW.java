/*
 * Supplies Traditional Chinese text for the resource monitor keys, picked by getBundle for a zh-TW
 * locale via the class name suffix. A key it lacks falls through to the parent bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Every value is a String, so getString works for each key; for example getString("MANUALLY")
 * gives "手動".
 */
public class RsrcMonitorMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static array without copying it. The table is read only when the lookup map is
   * first built, so changes to the array after that first lookup are not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // The following keys should be the same as those used by RsrcMonitorMsg.java
  static final Object[][] contents =
  {
    {"RSRC_MONITORS",             "資源監督器"},
    {"CONSUMER_GROUP_STATISTICS", "用戶群組統計值"},
    {"ACTIVE_PLAN_PROMPT",        "作用中資源規畫"},
    {"AVAILABLE_PLANS_PROMPT",    "可用的資源規畫"},
    {"CONSUMER_GROUP",            "用戶群組"},
    {"ACTIVE_SESSIONS",           "作用中階段作業"},
    {"SESSIONS_WAITING",          "等待中階段作業"},
    {"REQUESTS",                  "要求"},
    {"CPU_WAIT_TIME",             "CPU 等待時間"},
    {"CPU_WAITS",                 "CPU 等待數"},
    {"CONSUMED_CPU_TIME",         "耗用的 CPU 時間"},
    {"YIELDS",                    "產生"},
    {"REL_CPU_TIME_CONSUMED",     "耗用的相關 CPU 時間"},
    {"TOTAL_CPU_WAIT_TIME",       "總共的 CPU 等待時間"},
    {"ACTIVATE",                  "啟動"},
    {"EDIT",                      "編輯"},
    {"REFRESH",                   "重新整理"},
    {"RESET",                     "重設"},
    {"SHOW_ELAPSED_STATISTICS",   "顯示經歷時間統計值"},
    {"LAST_RESET_PROMPT",         "經歷時間統計值開始時間"},
    {"NOT_RESET",                 "(未重設)"},
    {"AUTOMATICALLY_30SEC",       "自動 (30 秒)"},
    {"MANUALLY",                  "手動"},
    {"NO_ITEMS_FOUND",            "找不到項目"},
    {"NO_ACTIVE_PLAN_NAME",       "<沒有作用中規劃>"},
    {"NO_ACTIVE_PLAN",            "沒有作用中規劃"},
    {"NO_ACTIVE_PLAN_EDIT_ERROR", "必須選取一個要編輯的規劃."},
    {"PLAN_ACTIVATED_MSG",        "已順利啟動資源規畫."},
    {"PLAN_DEACTIVATED_MSG",      "已順利停止資源規畫."},
    {"OTHER_GROUPS_EDIT_MSG",     "無法編輯 OTHER_GROUPS 用戶群組."},
    {"RSRC_MONITORS_TITLE",       "Oracle Enterprise Manager - 資源監督器"}
  };
}
