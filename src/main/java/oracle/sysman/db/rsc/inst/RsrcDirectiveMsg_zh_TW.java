/*
 * Supplies the Traditional Chinese (Taiwan) text for the resource group directive screens as a
 * ListResourceBundle table of key/value string pairs. ResourceBundle.getBundle picks this class
 * for the zh_TW locale. On first lookup, ListResourceBundle reads the table from getContents and
 * answers getString calls from it. A key absent here is searched for in any parent bundle that
 * getBundle chains in.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcDirectiveMsg_zh_TW extends ListResourceBundle
{
  /**
   * Hands back the shared static table, not a copy; ListResourceBundle reads it to build its
   * lookup map and throws NullPointerException for any row whose key or value is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, text}, and the key must match the string callers pass to getString. Rows
   * between the constants markers keep uppercase tokens such as ACTIVE_SESS_POOL_STRICT or
   * UNLIMITED rather than translated prose; SIXTY_SECS is the one row in that group with localized
   * text.
   */
  static final Object[][] contents = 
  {
  {"RSRC_DIRECTIVE_MGMT", 
				"資源群組指示管理"},
  {"GENERAL", 
				 "一般"},
  {"SESSION_LIMITS", 
				"階段作業限制"},
  {"DIRECTIVE_NAME", 
				 "群組指示名稱"},
  {"DIRECTIVE_PROMPT", 
				"群組指示"},
  {"DESCRIPTION_PROMPT", 
				"說明"},
  {"GROUP_DIRECTIVE", 
				 "群組指示"},
  {"GROUP_MAX_SESSIONS_PROMPT", 
				"群組階段作業上限"},
  {"PARALLEL_DEGREE_LIMIT_PROMPT", 
				"平行程度限制"},
  {"SWITCH_TIME_PROMPT", 
				 "切換時間"},
  {"CONNECT_TIME_PROMPT", 
				 "連線時間 (分鐘)"},
  {"IDLE_TIME_IN_GROUP_PROMPT", 
				"群組閒置時間 (秒)"},
  {"IDLE_TIME_SWITCH_PROMPT", 
				 "閒置時間切換"},
  {"ACTIVE_TIME_IN_CALL_PROMPT", 
				"呼叫作用中時間 (秒)"},
  {"ACTIVE_TIME_IN_GROUP_PROMPT", 
				"群組作用中時間 (秒)"},
  {"GROUP_MEMORY_QUOTA_PROMPT", 
				"群組記憶體配額"},
  {"TARGET_UNDO_QUOTA_PROMPT", 
				 "目標還原配額"},
  {"SWITCH_PROMPT", 
				 "切換"},
  {"END_CALL_SWITCH_PROMPT", 
				"結束呼叫切換"},
  {"USE_ACTIVE_TIME_ESTIMATE_PROMPT", 
				"使用作用中時間預估"},
  {"IDLE_BLOCKER_TIME_PROMPT", 
				"閒置阻斷器時間 (秒)"},
  {"UNDO_QUOTA_PROMPT", 
				"還原配額 (%)"},
  {"TEMP_QUOTA_PROMPT", 
				"暫時配額 (%)"},
  {"CPU_METHOD_PROMPT", 
				"CPU 方法"},
  {"ACTIVE_SESS_POOL_MTH_PROMPT", 
				"作用中階段作業集區方法"},
  {"ACTIVE_SESSION_LIMIT_PROMPT", 
				"作用中階段作業限制"},
  {"PRIVATE_MEMORY_TARGET_PROMPT", 
				"專用記憶體目標 (%)"},
  {"GROUP_PRIVATE_MEMORY_TARGET_PROMPT", 
				"群組專用記憶體目標 (%)"},
  //Constants begin with LENIENT_/STRICT_/EMPHASIS/PRIORITY or none
  {"LENIENT_SESS_POOL_MTH", 
				 "ACTIVE_SESS_POOL_LENIENT"},
  {"STRICT_SESS_POOL_MTH", 
				 "ACTIVE_SESS_POOL_STRICT"},
  {"EMPHASIS", 
				 "EMPHASIS"},
  {"PRIORITY", 
				 "PRIORITY"},
  {"UNLIMITED", 
				 "UNLIMITED"},
  {"TERMINATE", 
				 "TERMINATE"},
  {"NULL", 
				 "NULL"},
  {"SIXTY_SECS", 
				 "60 秒"},
  {"HOME", 
				 "HOME"},
  //end of constants
  {"MIDTIER_HDR", 
				 "中間層"},
  {"CLIENT_SERVER_HDR", 
				 "從屬端 - 伺服器"},
  {"MIDTIER_CLIENT_SERVER_HDR", 
				"中間層和從屬端 - 伺服器"},
  //Error and status messages
  {"NAME_ERROR", 
				 "必須指定群組指示名稱."},
  {"NAME_SPACE_ERROR", 
				 "群組指示名稱不能包含空格."},
  {"DUP_NAME_ERROR", 
				 "已經有此名稱的群組指示存在."},
  {"DIRECTIVE_DELETE_ERROR", 
				 "無法刪除計劃擁有的群組指示."},
  {"DIRECTIVE_MODIFIED_MSG", 
				"已順利修改資源群組指示."},
  //Window titles
  {"RSRC_DIRECTIVE_TITLE", 
				"Oracle Enterprise Manager - 資源群組指示"},
  {"RSRC_DIRECTIVE_GENERAL_TITLE", 
				"Oracle Enterprise Manager - 資源群組指示一般"},
  {"RSRC_DIRECTIVE_SESSION_LIMITS_TITLE", 
				"Oracle Enterprise Manager - 資源群組指示階段作業限制"},
  {"RSRC_DIRECTIVE_VIEW_TITLE", 
				"Oracle Enterprise Manager - 資源群組指示視觀表"}
 };
}
