/*
 * Supplies the Traditional Chinese texts for the resource consumer group mapping pages, selected
 * by ResourceBundle.getBundle when the locale is zh_TW. Each row maps one of the keys shared with
 * the pt_BR and zh_CN tables to its translation.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMapMsg_zh_TW extends ListResourceBundle
{
   /**
    * Returns the static table without copying it; ListResourceBundle turns these pairs into its
    * internal map the first time a key is requested, and a key missing from that map falls through
    * to the parent bundle.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Every value must be non-null and every key a String. The {0} placeholder in the duplicate and
    * empty column messages has to survive translation unchanged, or the column name passed by the
    * caller would not appear in the text.
    */
   static final Object[][] contents =
   {
      // LOCALIZE THIS
      {  "GENERAL", "一般"},
      {  "VIEW", "檢視"},
      {  "CONSUMER_GROUP_MAPPING", "資源用戶群組對應"},
      {  "SESSION_LOGIN_ATTRIBUTE_MAPPING", "階段作業登入屬性對應"},
      {  "SESSION_RUNTIME_ATTRIBUTE_MAPPING", "階段作業程式實際執行屬性對應"},
      {  "ATTRIBUTE_MAPPINGS", "屬性對應"},
      {  "CONSUMER_GROUP", "用戶群組"},
      {  "CONSUMER_GROUP_NAME", "用戶群組名稱"},
      {  "AVAILABLE_USERS", "可用的使用者"},
      {  "USER", "使用者"},
      {  "ORACLE_USER_MAP", "Oracle 使用者對應"},
      {  "CLIENT_OS_USER_MAP", "從屬端 OS 使用者對應"},
      {  "CLIENT_PROGRAM_MAP", "從屬端程式對應"},
      {  "CLIENT_MACHINE_MAP", "從屬端機器對應"},
      {  "SERVICE_NAME_MAP", "服務對應"},
      {  "MODULE_NAME_MAP", "模組對應"},
      {  "MODULE_NAME_AND_ACTION_MAP", "模組與動作對應"},
      {  "EXPLICIT_MAP", "明確對應"},
      {  "ORACLE_USER", "Oracle 使用者"},
      {  "CLIENT_OS_USER", "從屬端 OS 使用者"},
      {  "CLIENT_PROGRAM", "從屬端程式"},
      {  "CLIENT_MACHINE", "從屬端機器"},
      {  "SERVICE_NAME", "服務"},
      {  "MODULE_NAME", "模組"},
      {  "SERVICE_MODULE", "服務和模組"},
      {  "MODULE_NAME_AND_ACTION", "模組和動作"},
      {  "SERVICE_MODULE_ACTION", "服務, 模組和動作"},
      {  "EXPLICIT", "明確"},
      {  "PRIORITIES", "優先權"},
      {  "PRIORITY_REORDER_TEXT", "重新排列對應清單以設定特性.  清單最上方之對應的優先權最高."},
      {  "EXPLICIT_PRIORITY_MSG", "「明確」的優先順序一律最高."},
      {  "ADD", "新增"},
      {  "REMOVE", "移除"},
      {  "ADD_ROW", "新增其他資料列"},
      {  "MAP_MODIFIED_MSG", "已順利修改「資源用戶群組對應」."},
      {  "DUPLICATE_IN_COLUMN_MSG", "{0} 資料欄不能包含重複值."},
      {  "EMPTY_IN_COLUMN_MSG", "{0} 資料欄不能包含空值."},
      {  "RSRC_GROUP_MAPPING_TITLE", "Oracle Enterprise Manager - 資源用戶群組對應"},
      {  "RSRC_GROUP_MAPPING_GENERAL_TITLE", "Oracle Enterprise Manager - 資源用戶群組對應 - 一般"},
      {  "RSRC_GROUP_MAPPING_VIEW_TITLE", "Oracle Enterprise Manager - 資源用戶群組對應 - 檢視"},
      {  "SERVICE_MODULE_MAP", "服務與模組對應"},
      {  "SERVICE_MODULE_ACTION_MAP", "服務, 模組和動作對應"},
      {  "ACTION_NAME", "動作"},
      {  "AVAILABLE_SERVICES", "可用的服務"},
      {  "RSRC_MAPPING_INSTR","藉由提供階段作業屬性和用戶群組之間的對應, 設定「資源管理員」自動指派用戶群組至階段作業."}
   };
}
