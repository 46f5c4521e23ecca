/*
 * Supplies Simplified Chinese display text for the scheduler chain screens, selected by getBundle
 * for base name oracle.sysman.db.rsc.inst.ChainsMsg and the zh_CN locale. It holds the same keys
 * as the pt_BR and zh_TW bundles, and ListResourceBundle builds its lookup map from getContents on
 * first use.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Must remain public and keep a public no-argument constructor so that getBundle can instantiate
 * it by name.
 */
public class ChainsMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns the static table without copying it. A null key or value in any row would make the
   * first lookup throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The second CHAIN row repeats the first, and the later row wins when the map is built. ERROR,
   * TRUE, FALSE and the three STEP_TYPE_ values keep their uppercase English text, the same as in
   * the other two bundles.
   */
  static final Object contents[][] = {
    { "CHAINS", "调度程序链接"},
    { "CHAIN", "链接"},
    { "CREATE_CHAIN", "创建链接"},
    { "VIEW", "查看"},
    { "EDIT", "编辑"},
    { "DELETE", "删除"},
    { "CREATE_LIKE", "类似创建"},
    { "CREATE_JOB_USING_CHAIN", "使用链接创建作业"},
    { "NAME", "名称"},
    { "OWNER", "方案"},
    { "COMMENT", "说明"},
    { "EVAL_INTERVAL", "评估时间间隔 (分钟)"},
    { "NO_OF_RULES", "规则"},
    { "NO_OF_STEPS", "步骤"},
    { "ENABLED", "启用"},
    { "YES", "是"},
    { "NO", "否"},
    { "EDIT_CHAIN", "编辑链接: "},
    { "VIEW_CHAIN", "查看链接: "},
    { "GENERAL", "一般信息"},
    { "CHAIN", "链接"},
    { "OPTIONS", "选项"},
    { "ERROR", "ERROR"},
    { "NO_ITEM_FOUND", "未找到任何项。"},
    { "NAME_SPECIFY", "必须指定名称"},
    { "OWNER_SPECIFY", "必须指定方案"},
    { "RELATED_LINK", "相关链接: "},
    { "JOBS", "作业"},
    { "FORCE_DROP", "强制删除"},
    { "NO_CHAINS_FOUND", "尚未创建调度程序链接"},
    { "SEL_OWNER_DESC", "单击以选择方案"},
    { "CREATE", "创建"},
    { "FORCE_YES", "删除链接后, 将禁用所有从属对象。"},
    { "FORCE_NO", "如果存在从属对象, 就不会将其删除。"},
    { "SEARCH_SEL_USER_PROG", "搜索和选择: 程序"},
    { "SEARCH_SEL_USER_CHAIN", "搜索和选择: 链接"},
    { "SEARCH_SEL_USER_EVSCH", "搜索和选择: 事件调度"},
    { "RULESET_NAME", "规则集名"},
    { "RULESET_OWNER", "规则集方案"},
    { "USER_RULESET", "用户规则集"},
    { "EVALINTERVAL_NOTE", "如果未指定评估时间间隔, 则仅在作业开始和完成某个步骤时执行重新评估规则的操作。如果指定了评估时间间隔, 则评估还将定期执行, 连续两次评估之间的时间间隔即等于指定的评估时间间隔。"},
    { "STEPS", "步骤"},
    { "STEP_NAME", "步骤名"},
    { "STEP_TYPE", "类型"},
    { "STEP_OBJECT", "对象名"},
    { "STEP_PAUSE", "暂停"},
    { "STEP_SKIP", "跳过"},
    { "NO_STEPS_FOUND", "未定义任何步骤"},
    { "ADD_STEPS", "添加 5 个步骤"},
    { "STEP_OBJECT_ERR", "必须为名为 {0} 的链接步骤指定对象名。"},
    { "STEP_NAME_ERR", "必须为对象名为 {0} 的链接步骤指定名称。"},
    { "TRUE", "TRUE"},
    { "FALSE", "FALSE"},
    { "STEP_TYPE_PROGRAM", "PROGRAM"},
    { "STEP_TYPE_SUBCHAIN", "SUBCHAIN"},
    { "STEP_TYPE_EVENT_SCHEDULE", "EVENT_SCHEDULE"},
    { "RULES", "规则"},
    { "RULE_NAME", "名称"},
    { "RULE_COND", "条件"},
    { "RULE_ACTION", "操作"},
    { "RULE_DESCR", "说明"},
    { "NO_RULES_FOUND", "未定义规则"},
    { "ADD", "创建"},
    { "EDIT_RULE", "编辑规则:"},
    { "ADD_RULE", "创建规则"},
    { "RULE_NAME_SPECIFY", "必须指定名称"},
    { "CONDITION_SPECIFY", "必须指定条件"},
    { "ACTION_SPECIFY", "必须指定操作"},
    { "RULE_SPECIFY_NAME", "指定名称"},
    { "RULE_SYSTEM_DEF", "使用系统定义的名称"},
    { "TOPOLOGY", "拓扑"}
  };
}
