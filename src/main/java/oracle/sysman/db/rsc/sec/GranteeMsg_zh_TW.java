/*
 * Supplies the Traditional Chinese (zh_TW) texts for the grantee screens under the same keys as
 * the zh_CN bundle: tab and column labels, object type names, dialog titles, click hints and
 * validation messages. ResourceBundle.getBundle selects this class when the requested locale is
 * zh_TW. ListResourceBundle loads the rows from getContents on first use, then answers each
 * getString call from its own key table.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix on the base name is what lets ResourceBundle match this class to the Taiwan
 * Chinese locale, so the name cannot change without breaking that match.
 */
public class GranteeMsg_zh_TW extends ListResourceBundle 
{
  /**
   * ListResourceBundle reads each row as key at index 0 and value at index 1. A null in either
   * slot aborts the load with NullPointerException.
   */
  public Object[][] getContents() 
  {
    // Hands back the one static table, so no rows are rebuilt per call.
    return contents;  
  }
  /**
   * Keep the key set in step with the zh_CN table, or a lookup that succeeds in one locale can
   * throw MissingResourceException in the other. Entries holding {0}, such as
   * SELECT_SCHEMA_OBJECTS and ADD_OBJ_PRIV_TITLE, are patterns whose placeholder the caller
   * replaces. Format hints like (Workspace1, Workspace2, ...) stay in Latin text because they show
   * what the user types.
   */
  static final Object[][] contents = {
      {"GENERAL_TAB", "一般"},
      {"ROLE_TAB", "角色"},
      {"SYSTEM_TAB", "系統權限"},
      {"OBJECT_TAB", "物件權限"},
      {"CONSUMER_GROUP_TAB", "用戶群組切換權限"},
      {"SELECT_COLUMN", "選取"},
      {"IS_OLD_COLUMN", "是舊的 ?"},
      {"ROLE_COLUMN", "角色"},
      {"SYSPRIV_COLUMN", "系統權限"},
      {"OBJPRIV_COLUMN", "物件權限"},
      {"CONSUMERGRP_COLUMN", "用戶群組"},
      {"ADMIN_COLUMN", "管理選項"},
      {"DEFAULT_COLUMN", "預設"},
      {"SCHEMA_COLUMN", "綱要"},
      {"OBJECT_COLUMN", "物件"},
      {"GRANT_COLUMN", "授權選項"},
      {"TYPES_STRING", "類型"},
      {"SEQUENCE_STRING", "順序"},
      {"SNAPSHOT_STRING", "快照"},
      {"SYNONYM_STRING", "同義字"},
      {"TABLE_STRING", "表格"},
      {"VIEW_STRING", "檢視"},
      {"FUNCTION_STRING", "函數"},
      {"PACKAGE_STRING", "套裝程式"},
      {"PACKAGEBODY_STRING", "套裝程式主體"},
      {"PROCEDURE_STRING", "程序"},
      {"QUEUE_STRING", "佇列"},
      {"JAVA_SOURCE_STRING", "Java 來源"},
      {"JAVA_CLASS_STRING", "Java Class"},
      {"TABLE_COLUMN_STRING", "表格資料欄"},
      {"VIEW_COLUMN_STRING", "檢視資料欄"},
      {"WORKSPACE_STRING", "工作區"},
      {"SYSTEM_PRIVILEGE_HEADER", "系統權限"},
      {"OBJECT_PRIVILEGE_HEADER", "物件權限"},
      {"ROLE_HEADER", "角色"},
      {"CONSUMER_GROUP_HEADER", "用戶群組"},
      {"GENERAL_TITLE", "一般"},      
      {"SYSTEM_PRIVILEGE_TITLE", "系統權限"},
      {"OBJECT_PRIVILEGE_TITLE", "物件權限"},
      {"ROLE_TITLE", "角色"},
      {"CONSUMER_GROUP_TITLE", "用戶群組"},
      {"ADD_OBJ_PRIV_BTN", "新增"},
      {"DEL_OBJ_PRIV_BTN", "刪除"},
      {"ADD_OBJ_PRIV_TITLE", "新增 {0} 物件權限"},
      {"ADD_ROLE_PRIV_TITLE", "修改角色"},
      {"ADD_SYS_PRIV_TITLE", "修改系統權限"},
      {"ADD_CONSUMER_GROUP_TITLE", "修改用戶群組"},
      {"ADD_DEL_BTN", "編輯清單"},
      {"ADD_OBJ", "新增"},
      {"SELECT_SCHEMA_OBJECTS", "選取 {0} 物件"},
      {"SELECT_SCHEMA_OBJECTS_HINT", "(SchemaName.{0},...)"},
      {"SELECT_COLUMN_OBJECTS", "選取資料欄物件"},
      {"SELECT_COLUMN_OBJECTS_HINT", " (SchemaName.{0}.ColumnName,...)"},
      {"SELECT_OBJECTS", "選取物件"},
      {"SELECT_WKSPC_OBJECTS", "選取工作區物件"},
      {"SELECT_WKSPC_HINT", "(Workspace1, Workspace2, ...)"},
      {"SELECT_OBJECTS_HINT", "(ObjectName,...)"},
      {"INITIALCONSGRP", "預設用戶群組"},
      {"NO_PASSWORD_ERROR", " 必須指定密碼"},     
      {"PASSWORD_NOT_MATCH_ERROR", " 輸入的密碼不相符."},
      {"PRIV_ERROR", " 您沒有足夠的權利執行此作業. 您必須要有適當的系統與物件權限, 才能建立, 編輯, 或刪除資料庫物件或綱要外的物件."},
      {"AVAILCONS", "可用的用戶群組"},
      {"SELCONS", "選取的用戶群組"},
      {"AVAILROLES", "可用的角色"},
      {"SELROLES", "選取的角色"},
      {"AVAILSYS", "可用的系統權限"},
      {"SELSYS", "選取的系統權限"},
      {"AVAILOBJ", "可用的權限"},
      {"SELOBJ", "選取的權限"},
      {"SELECT_DEFAULT_TBSP_HINT", "按一下可選取預設表格空間"},
      {"SELECT_TEMP_TBSP_HINT", "按一下可選取暫時表格空間"},
      {"SELECT_OBJ_CLICK_TEXT", "按一下可選取物件"},
      {"SELECT_COL_CLICK_TEXT", "按一下可選取資料欄物件"},
      {"SELECT_WKSPC_CLICK_TEXT", "按一下可選取工作區物件"},
      {"SELECT_OBJ_TEXT", "選取物件, 然後選擇要指定的權限"},
      {"JOB_CLASS_TEXT", "(工作類別 1, 工作類別 2,...)"},
      {"WKSPC_NULL_ERROR", "「工作區」物件不得為空值"},
      {"JOBCLASS_NULL_ERROR", "「工作類別」物件不得為空值"},
      {"SCHEMA_NULL_ERROR", "綱要物件不得為空值"},
      {"SCHEMA_COL_OBJ_USAGE_ERROR", "用法: SchemaName.ObjectName.ColumnName"},
      {"SCHEMA_OBJ_USAGE_ERROR", "用法: SchemaName.ObjectName"},
      {"WKSPC_USAGE_ERROR", "用法: Workspace1,Workspace2,..."},
      {"PRIVS_NULL_ERROR", "權限不得為空值"},
      {"QUOTE_ERROR", "引號未正確結尾"},
      {"USER_CONSGRP_TEXT", "資源用戶群組是依處理需求而群組在一起的使用者或階段作業. 如果使用者有切換至特定用戶群組的權限, 該使用者就可以將他的目前用戶群組切換至新的用戶群組."},
      {"ROLE_CONSGRP_TEXT", "資源用戶群組是依處理需求而群組在一起的使用者或階段作業. 如果角色有切換至特定資源用戶群組的權限, 則所有被授與該角色並啟用該該角色的使用者, 就可以立即將他們目前的用戶群組切換至新的用戶群組."},
      {"ADMIN_COLUMN_TIP", "授與切換權限給其他人"},
  };  
}
