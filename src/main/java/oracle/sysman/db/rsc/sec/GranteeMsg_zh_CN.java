/*
 * Supplies the Simplified Chinese (zh_CN) texts for the grantee screens, each under a fixed string
 * key: tab names, column headers, object type names, dialog titles, hints and error messages.
 * ResourceBundle.getBundle picks this class from its locale suffix. ListResourceBundle then reads
 * the key/value rows from getContents once to build its lookup table, and getString serves the
 * texts by key from that table.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The name must remain the base name plus the _zh_CN suffix, because ResourceBundle finds locale
 * bundles by that naming rule; under any other name, lookups for this locale no longer reach these
 * texts.
 */
public class GranteeMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it loads its entries. Each row must be a two-element array
   * of key then value, and a null key or value makes that load throw NullPointerException.
   */
  public Object[][] getContents() 
  {
    // Every call gets the same static table, which is built once when the class loads.
    return contents;  
  }
  /**
   * Keys must match those in the zh_TW bundle so that the same key resolves in either language. A
   * key found neither here nor in a parent bundle makes getString throw MissingResourceException.
   * Values with {0}, such as ADD_OBJ_PRIV_TITLE, hold a placeholder that must be substituted
   * before display. Hint and usage values keep Latin names like SchemaName.ObjectName to show the
   * input format.
   */
  static final Object[][] contents = {
      {"GENERAL_TAB", "一般信息"},
      {"ROLE_TAB", "角色"},
      {"SYSTEM_TAB", "系统权限"},
      {"OBJECT_TAB", "对象权限"},
      {"CONSUMER_GROUP_TAB", "使用者组切换权限"},
      {"SELECT_COLUMN", "选择"},
      {"IS_OLD_COLUMN", "是否是旧的?"},
      {"ROLE_COLUMN", "角色"},
      {"SYSPRIV_COLUMN", "系统权限"},
      {"OBJPRIV_COLUMN", "对象权限"},
      {"CONSUMERGRP_COLUMN", "使用者组"},
      {"ADMIN_COLUMN", "管理选项"},
      {"DEFAULT_COLUMN", "默认值"},
      {"SCHEMA_COLUMN", "方案"},
      {"OBJECT_COLUMN", "对象"},
      {"GRANT_COLUMN", "授权选项"},
      {"TYPES_STRING", "类型"},
      {"SEQUENCE_STRING", "序列"},
      {"SNAPSHOT_STRING", "快照"},
      {"SYNONYM_STRING", "同义词"},
      {"TABLE_STRING", "表"},
      {"VIEW_STRING", "视图"},
      {"FUNCTION_STRING", "函数"},
      {"PACKAGE_STRING", "程序包"},
      {"PACKAGEBODY_STRING", "程序包体"},
      {"PROCEDURE_STRING", "过程"},
      {"QUEUE_STRING", "队列"},
      {"JAVA_SOURCE_STRING", "Java 源"},
      {"JAVA_CLASS_STRING", "Java 类"},
      {"TABLE_COLUMN_STRING", "表列"},
      {"VIEW_COLUMN_STRING", "视图列"},
      {"WORKSPACE_STRING", "工作区"},
      {"SYSTEM_PRIVILEGE_HEADER", "系统权限"},
      {"OBJECT_PRIVILEGE_HEADER", "对象权限"},
      {"ROLE_HEADER", "角色"},
      {"CONSUMER_GROUP_HEADER", "使用者组"},
      {"GENERAL_TITLE", "一般信息"},      
      {"SYSTEM_PRIVILEGE_TITLE", "系统权限"},
      {"OBJECT_PRIVILEGE_TITLE", "对象权限"},
      {"ROLE_TITLE", "角色"},
      {"CONSUMER_GROUP_TITLE", "使用者组"},
      {"ADD_OBJ_PRIV_BTN", "添加"},
      {"DEL_OBJ_PRIV_BTN", "删除"},
      {"ADD_OBJ_PRIV_TITLE", "添加 {0} 对象权限"},
      {"ADD_ROLE_PRIV_TITLE", "修改角色"},
      {"ADD_SYS_PRIV_TITLE", "修改系统权限"},
      {"ADD_CONSUMER_GROUP_TITLE", "修改使用者组"},
      {"ADD_DEL_BTN", "编辑列表"},
      {"ADD_OBJ", "添加"},
      {"SELECT_SCHEMA_OBJECTS", "选择 {0} 对象"},
      {"SELECT_SCHEMA_OBJECTS_HINT", "(SchemaName.{0},...)"},
      {"SELECT_COLUMN_OBJECTS", "选择列对象"},
      {"SELECT_COLUMN_OBJECTS_HINT", " (SchemaName.{0}.ColumnName,...)"},
      {"SELECT_OBJECTS", "选择对象"},
      {"SELECT_WKSPC_OBJECTS", "选择工作空间对象"},
      {"SELECT_WKSPC_HINT", "(Workspace1, Workspace2, ...)"},
      {"SELECT_OBJECTS_HINT", "(ObjectName,...)"},
      {"INITIALCONSGRP", "默认使用者组"},
      {"NO_PASSWORD_ERROR", "必须指定口令"},     
      {"PASSWORD_NOT_MATCH_ERROR", "所输入的口令不匹配。"},
      {"PRIV_ERROR", "您没有足够的权限执行该操作。您必须具有适当的系统和对象权限, 才能创建, 编辑或删除数据库对象或不属于您的方案的对象。"},
      {"AVAILCONS", "可用使用者组"},
      {"SELCONS", "所选使用者组"},
      {"AVAILROLES", "可用角色"},
      {"SELROLES", "所选角色"},
      {"AVAILSYS", "可用系统权限"},
      {"SELSYS", "所选系统权限"},
      {"AVAILOBJ", "可用权限"},
      {"SELOBJ", "所选权限"},
      {"SELECT_DEFAULT_TBSP_HINT", "单击可选择默认表空间"},
      {"SELECT_TEMP_TBSP_HINT", "单击可选择临时表空间"},
      {"SELECT_OBJ_CLICK_TEXT", "单击可选择对象"},
      {"SELECT_COL_CLICK_TEXT", "单击可选择列对象"},
      {"SELECT_WKSPC_CLICK_TEXT", "单击可选择工作空间对象"},
      {"SELECT_OBJ_TEXT", "选择对象, 然后选择要分配的权限"},
      {"JOB_CLASS_TEXT", "(作业类 1, 作业类 2,...)"},
      {"WKSPC_NULL_ERROR", "工作空间对象不能为空"},
      {"JOBCLASS_NULL_ERROR", "作业类对象不能为空"},
      {"SCHEMA_NULL_ERROR", "方案对象不能为空"},
      {"SCHEMA_COL_OBJ_USAGE_ERROR", "用法: SchemaName.ObjectName.ColumnName"},
      {"SCHEMA_OBJ_USAGE_ERROR", "用法: SchemaName.ObjectName"},
      {"WKSPC_USAGE_ERROR", "用法: Workspace1,Workspace2,..."},
      {"PRIVS_NULL_ERROR", "权限不能为空"},
      {"QUOTE_ERROR", "引号结束不正确"},
      {"USER_CONSGRP_TEXT", "资源使用者组是根据处理需求分组在一起的用户或会话组。如果授予了某个用户切换到特定使用者组的权限, 则该用户可以将其当前使用者组切换为新的使用者组。"},
      {"ROLE_CONSGRP_TEXT", "资源使用者组是根据处理需求分组在一起的用户或会话组。如果授予了某个角色切换到特定资源使用者组的权限, 则被授予该角色并且已经启用了该角色的任何用户都可以将其当前使用者组切换为新的使用者组。"},
      {"ADMIN_COLUMN_TIP", "将切换权限授予其他用户"},
  };  
}
