/*
 * Supplies Traditional Chinese display text for the scheduler chain screens, chosen by getBundle
 * for base name oracle.sysman.db.rsc.inst.ChainsMsg and the zh_TW locale. Its keys match those of
 * the pt_BR and zh_CN bundles. ListResourceBundle reads getContents once, on the first lookup, and
 * serves later getString calls from the map it builds.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * getBundle loads this class reflectively by name, so it needs public access and the implicit
 * public no-argument constructor.
 */
public class ChainsMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the shared static array. Every row must be a pair of non-null objects, and the key
   * must be a String.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * CHAIN is listed twice with equal text, so the map keeps a single CHAIN value. The {0} in
   * STEP_OBJECT_ERR and STEP_NAME_ERR is a MessageFormat argument marker. These strings contain no
   * single quotes, which that syntax would treat as quoting.
   */
  static final Object contents[][] = {
    { "CHAINS", "排程器鏈結"},
    { "CHAIN", "鏈結"},
    { "CREATE_CHAIN", "建立鏈結"},
    { "VIEW", "檢視"},
    { "EDIT", "編輯"},
    { "DELETE", "刪除"},
    { "CREATE_LIKE", "建立相同內容"},
    { "CREATE_JOB_USING_CHAIN", "使用鏈結建立工作"},
    { "NAME", "名稱"},
    { "OWNER", "綱要"},
    { "COMMENT", "說明"},
    { "EVAL_INTERVAL", "評估間隔 (分鐘)"},
    { "NO_OF_RULES", "規則"},
    { "NO_OF_STEPS", "步驟"},
    { "ENABLED", "啟用"},
    { "YES", "是"},
    { "NO", "否"},
    { "EDIT_CHAIN", "編輯鏈結: "},
    { "VIEW_CHAIN", "檢視鏈結: "},
    { "GENERAL", "一般"},
    { "CHAIN", "鏈結"},
    { "OPTIONS", "選項"},
    { "ERROR", "ERROR"},
    { "NO_ITEM_FOUND", "找不到項目."},
    { "NAME_SPECIFY", "必須指定名稱"},
    { "OWNER_SPECIFY", "必須指定綱要"},
    { "RELATED_LINK", "相關連結: "},
    { "JOBS", "工作"},
    { "FORCE_DROP", "強制刪除"},
    { "NO_CHAINS_FOUND", "未建立排程器鏈結"},
    { "SEL_OWNER_DESC", "按一下來選取綱要"},
    { "CREATE", "建立"},
    { "FORCE_YES", "刪除鏈結並且將停用所有相依物件."},
    { "FORCE_NO", "如果有相依物件, 就不會將它刪除."},
    { "SEARCH_SEL_USER_PROG", "搜尋並選取: 程式"},
    { "SEARCH_SEL_USER_CHAIN", "搜尋並選取: 鏈結"},
    { "SEARCH_SEL_USER_EVSCH", "搜尋並選取: 事件排程"},
    { "RULESET_NAME", "規則集名稱"},
    { "RULESET_OWNER", "規則集綱要"},
    { "USER_RULESET", "使用者規則集"},
    { "EVALINTERVAL_NOTE", "若未指定「評估間隔」, 則規則的重新評估只會在工作啟動時和步驟完成時執行. 若有指定, 評估會依照連續發生的評估間隔額外定期進行評估, 此間隔和指定間隔一樣."},
    { "STEPS", "步驟"},
    { "STEP_NAME", "步驟名稱"},
    { "STEP_TYPE", "類型"},
    { "STEP_OBJECT", "物件名稱"},
    { "STEP_PAUSE", "暫停"},
    { "STEP_SKIP", "略過"},
    { "NO_STEPS_FOUND", "未定義步驟"},
    { "ADD_STEPS", "新增 5 個步驟"},
    { "STEP_OBJECT_ERR", "名為 {0} 的鏈結步驟必須指定「物件名稱」."},
    { "STEP_NAME_ERR", "具有「物件名稱」為 {0} 的鏈結步驟必須指定名稱."},
    { "TRUE", "TRUE"},
    { "FALSE", "FALSE"},
    { "STEP_TYPE_PROGRAM", "PROGRAM"},
    { "STEP_TYPE_SUBCHAIN", "SUBCHAIN"},
    { "STEP_TYPE_EVENT_SCHEDULE", "EVENT_SCHEDULE"},
    { "RULES", "規則"},
    { "RULE_NAME", "名稱"},
    { "RULE_COND", "條件"},
    { "RULE_ACTION", "動作"},
    { "RULE_DESCR", "說明"},
    { "NO_RULES_FOUND", "未定義規則"},
    { "ADD", "建立"},
    { "EDIT_RULE", "編輯規則: "},
    { "ADD_RULE", "建立規則"},
    { "RULE_NAME_SPECIFY", "必須指定名稱"},
    { "CONDITION_SPECIFY", "必須指定條件"},
    { "ACTION_SPECIFY", "必須指定動作"},
    { "RULE_SPECIFY_NAME", "指定名稱"},
    { "RULE_SYSTEM_DEF", "使用系統定義名稱"},
    { "TOPOLOGY", "拓樸"}
  };
}
