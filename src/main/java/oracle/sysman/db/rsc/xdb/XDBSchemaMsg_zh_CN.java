/*
 * Supplies the Simplified Chinese texts for the XML schema screens as key and text pairs.
 * ResourceBundle.getBundle loads this class for the zh_CN locale because of its _zh_CN suffix, and
 * any key missing here is taken from a parent bundle. ListResourceBundle reads the rows once,
 * through getContents, on the first lookup.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese version of XDBSchemaMsg
 */

public class XDBSchemaMsg_zh_CN extends ListResourceBundle
{
  /**
   * Public override of the protected getContents of ListResourceBundle. It returns the shared
   * static array directly, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * A null key or text here throws NullPointerException when the lookup map is first built. Texts
   * with {0} expect one argument in the style of java.text.MessageFormat, for example a schema
   * name in the headers and delete prompts.
   */
  static final Object[][] contents = 
    {
      { "SELECT_XML_SCHEMA", "选择 XML 方案" },
      { "SPECIFY_STORAGE", "指定存储详细资料" },
      { "XML_SCHEMA_DETAILS", "XML 方案详细资料" },
      { "ELEMENT", "元素" },
      { "NON_SCHEMA_BASED", "不基于 XML 方案" },
      { "SCHEMA_BASED", "基于 XML 方案" },
      { "STORE_CLOB", "存储为 CLOB" },
      { "STORE_SCHEMA", "按 XML 方案定义的方式存储" },
      { "XML_SCHEMA", "XML 方案" },
      { "PARSE_XML_SCHEMA", "语法分析 XML 方案" },
      { "TYPE", "类型" },
      { "STORAGE_TYPE", "存储类型" },
      { "XML_SCHEMA_INSTR", "XMLType 表, 视图和列可能符合注册的 XML 方案。指定此 XMLType 表, 视图或列需要被约束到的 XML 方案和方案中的元素。" },
      { "ERR_XML_SCHEMA_NULL", "未指定 XML 方案。请指定 XML 方案 URL" },
      { "ERR_PARSE_XML_SCHEMA", "单击“语法分析 XML 方案”, 然后从下拉列表中选择元素。" },
      { "ERR_XPATH_EXPR_NULL", "请指定 XPath 表达式。" },
      { "ERR_NO_SCHEMA_ELEMENTS", "未找到 XML 方案 {0} 的元素。" },
      { "OBJ_IDENT_DEFAULT", "如果视图查询以对象表为基础, 则使用默认值" },
      { "OBJ_IDENT_XPATH", "根据元素结构的 XPath 表达式指定" },
      { "OBJ_IDENT", "指定对象标识符" },
      { "VIEW_OBJ_IDENT", "对象标识符" },
      { "VIEW_EXPR", "表达式" },
      { "VIEW_OBJ_DEFAULT", "默认值: 查询以对象表为基础" },
      { "VIEW_OBJ_XPATH", "根据元素结构的 XPath 表达式" },
      { "XMLSCHEMA_CREATE_HEADER", "创建 XML 方案" },
      { "XMLSCHEMA_DELETE_HEADER", "删除 XML 方案 {0}" },
      { "XMLSCHEMA_VIEW_HEADER", "查看 XML 方案 {0}" },
      { "XMLSCHEMA_SCOPE", "范围" },
      { "XMLSCHEMA_PUBLIC", "公用" },
      { "XMLSCHEMA_PRIVATE", "专用" },
      { "XMLSCHEMA_USEFROM_XMLDB", "使用现有 XML 数据库资源" },
      { "XMLSCHEMA_OPT_GENOBJTYPES", "根据此 XML 方案生成对象类型" },
      { "XMLSCHEMA_OPT_GENTABLES", "根据此 XML 方案生成表" },
      { "XMLSCHEMA_OPT_REGSCHEMA", "不管是否存在错误, 均注册此 XML 方案" },
      { "XMLSCHEMA_SCH_URL", "方案 URL" },
      { "XMLSCHEMA_DEL_RESTRICT", "仅当没有从属对象时, 才删除此 XML 方案。" },
      { "XMLSCHEMA_DEL_INVALIDATE", "删除此 XML 方案, 并将从属对象标记为无效。" },
      { "XMLSCHEMA_DEL_CASCADE", "仅当不存在符合此 XML 方案的实例数据时, 才删除此 XML 方案和从属对象。" },
      { "XMLSCHEMA_DEL_CASCADE_FORCE", "即使存在符合此 XML 方案的实例数据, 也会删除此 XML 方案和从属对象。" },
      { "XMLSCHEMA_DELETE_TEXT", "是否确实要删除 XML 方案 {0}?" },
      { "XMLSCHEMA_DELETE_OBJECTS_TEXT", "是否确实要删除以下 XML 方案 {0}?" },
      { "XMLSCHEMA_SCHEMATEXT", "方案文本" },
      { "XMLSCHEMA_LINKTEXT", "单击可查看格式化的 XML 方案" }
    };
}
