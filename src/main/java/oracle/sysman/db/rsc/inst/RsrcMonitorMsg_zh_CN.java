/*
 * Supplies Simplified Chinese text for the resource monitor keys, chosen by
 * ResourceBundle.getBundle for a zh-CN locale through the _zh_CN class name suffix. Lookups for
 * keys not in its table pass to the parent bundle that getBundle chains in, such as a plain zh or
 * base bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table, so every instance answers alike; for example
 * getString("RESET") returns "重置".
 */
public class RsrcMonitorMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once and turns the rows into a map, so each row must be a
   * two-element key/value pair.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // The following keys should be the same as those used by RsrcMonitorMsg.java
  static final Object[][] contents =
  {
    {"RSRC_MONITORS",             "资源监视器"},
    {"CONSUMER_GROUP_STATISTICS", "使用者组统计信息"},
    {"ACTIVE_PLAN_PROMPT",        "活动资源计划"},
    {"AVAILABLE_PLANS_PROMPT",    "可用资源计划"},
    {"CONSUMER_GROUP",            "使用者组"},
    {"ACTIVE_SESSIONS",           "活动会话数"},
    {"SESSIONS_WAITING",          "等待会话数"},
    {"REQUESTS",                  "请求数"},
    {"CPU_WAIT_TIME",             "CPU 等待时间"},
    {"CPU_WAITS",                 "CPU 等待次数"},
    {"CONSUMED_CPU_TIME",         "占用的 CPU 时间"},
    {"YIELDS",                    "让出次数"},
    {"REL_CPU_TIME_CONSUMED",     "占用的相对 CPU 时间"},
    {"TOTAL_CPU_WAIT_TIME",       "CPU 等待总时间"},
    {"ACTIVATE",                  "激活"},
    {"EDIT",                      "编辑"},
    {"REFRESH",                   "刷新"},
    {"RESET",                     "重置"},
    {"SHOW_ELAPSED_STATISTICS",   "显示占用时间统计信息"},
    {"LAST_RESET_PROMPT",         "占用的统计信息开始时间"},
    {"NOT_RESET",                 "(未重置)"},
    {"AUTOMATICALLY_30SEC",       "自动 (30 秒)"},
    {"MANUALLY",                  "手动"},
    {"NO_ITEMS_FOUND",            "未找到任何项"},
    {"NO_ACTIVE_PLAN_NAME",       "<No Active Plan>"},
    {"NO_ACTIVE_PLAN",            "无活动计划"},
    {"NO_ACTIVE_PLAN_EDIT_ERROR", "必须选择计划以进行编辑。"},
    {"PLAN_ACTIVATED_MSG",        "已成功激活该资源计划。"},
    {"PLAN_DEACTIVATED_MSG",      "已成功取消激活该资源计划。"},
    {"OTHER_GROUPS_EDIT_MSG",     "无法编辑 OTHER_GROUPS 使用者组。"},
    {"RSRC_MONITORS_TITLE",       "Oracle Enterprise Manager - 资源监视器"}
  };
}
