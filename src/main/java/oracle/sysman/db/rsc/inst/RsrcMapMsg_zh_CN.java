/*
 * Supplies the Simplified Chinese texts for the resource consumer group mapping pages, chosen by
 * ResourceBundle.getBundle for the zh_CN locale. Rows pair the same string keys as the pt_BR and
 * zh_TW tables with translated labels, page titles and messages.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMapMsg_zh_CN extends ListResourceBundle
{
   /**
    * Hands ListResourceBundle the static table directly; it builds its lookup map from these pairs
    * on first use, so the table is read, not rebuilt, for each lookup.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Keys stay in English and must match the other locale tables exactly; only the second element
    * of each pair is translated. The {0} in the two column messages is kept as is so the caller's
    * column name can be substituted.
    */
   static final Object[][] contents =
   {
      // LOCALIZE THIS
      {  "GENERAL", "一般信息"},
      {  "VIEW", "查看"},
      {  "CONSUMER_GROUP_MAPPING", "资源使用者组映射"},
      {  "SESSION_LOGIN_ATTRIBUTE_MAPPING", "会话登录属性映射"},
      {  "SESSION_RUNTIME_ATTRIBUTE_MAPPING", "会话运行时属性映射"},
      {  "ATTRIBUTE_MAPPINGS", "属性映射"},
      {  "CONSUMER_GROUP", "使用者组"},
      {  "CONSUMER_GROUP_NAME", "使用者组名"},
      {  "AVAILABLE_USERS", "可用用户"},
      {  "USER", "用户"},
      {  "ORACLE_USER_MAP", "Oracle 用户映射"},
      {  "CLIENT_OS_USER_MAP", "客户机操作系统用户映射"},
      {  "CLIENT_PROGRAM_MAP", "客户机程序映射"},
      {  "CLIENT_MACHINE_MAP", "客户机映射"},
      {  "SERVICE_NAME_MAP", "服务映射"},
      {  "MODULE_NAME_MAP", "模块映射"},
      {  "MODULE_NAME_AND_ACTION_MAP", "模块和操作映射"},
      {  "EXPLICIT_MAP", "显式映射"},
      {  "ORACLE_USER", "Oracle 用户"},
      {  "CLIENT_OS_USER", "客户机操作系统用户"},
      {  "CLIENT_PROGRAM", "客户机程序"},
      {  "CLIENT_MACHINE", "客户机"},
      {  "SERVICE_NAME", "服务"},
      {  "MODULE_NAME", "模块"},
      {  "SERVICE_MODULE", "服务和模块"},
      {  "MODULE_NAME_AND_ACTION", "模块和操作"},
      {  "SERVICE_MODULE_ACTION", "服务, 模块和操作"},
      {  "EXPLICIT", "显式"},
      {  "PRIORITIES", "优先级"},
      {  "PRIORITY_REORDER_TEXT", "重排映射列表以设置优先级。列表顶部的映射将具有最高优先级。"},
      {  "EXPLICIT_PRIORITY_MSG", "'显式' 应始终具有最高优先级。"},
      {  "ADD", "添加"},
      {  "REMOVE", "移去"},
      {  "ADD_ROW", "添加另一行"},
      {  "MAP_MODIFIED_MSG", "已成功修改资源使用者组映射。"},
      {  "DUPLICATE_IN_COLUMN_MSG", "{0} 列不能包含重复的值。"},
      {  "EMPTY_IN_COLUMN_MSG", "{0} 列不能包含空值。"},
      {  "RSRC_GROUP_MAPPING_TITLE", "Oracle Enterprise Manager - 资源使用者组映射"},
      {  "RSRC_GROUP_MAPPING_GENERAL_TITLE", "Oracle Enterprise Manager - 资源使用者组映射 - 一般信息"},
      {  "RSRC_GROUP_MAPPING_VIEW_TITLE", "Oracle Enterprise Manager - 资源使用者组映射 - 视图"},
      {  "SERVICE_MODULE_MAP", "服务和模块映射"},
      {  "SERVICE_MODULE_ACTION_MAP", "服务, 模块和操作映射"},
      {  "ACTION_NAME", "操作"},
      {  "AVAILABLE_SERVICES", "可用服务"},
     {  "RSRC_MAPPING_INSTR","通过提供会话属性与使用者组之间的映射来配置资源管理器, 以便自动将使用者组分配给会话。"}

   };
}
