/*
 * Supplies Traditional Chinese (Taiwan) message strings for the XML schema screens, keyed by the
 * name on the left of each pair. ResourceBundle.getBundle chooses this class for the zh_TW locale
 * by its name suffix. ListResourceBundle turns the array returned by getContents into its lookup
 * table, so a key missing here is looked up in the parent bundle instead.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base bundle name plus _zh_TW, or getBundle will not find it for
 * that locale. Keys must match the ones used by the base bundle and its callers exactly, since
 * lookup is by exact string.
 */
public class XDBSchemaMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static array itself rather than a copy, so every instance of this bundle shares
   * one set of pairs.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a pair with the key first and the text second; a row missing either one makes
   * ListResourceBundle fail when it loads the table. Values holding {0}, such as
   * ERR_NO_SCHEMA_ELEMENTS, XMLSCHEMA_DELETE_HEADER and XMLSCHEMA_DELETE_TEXT, are
   * java.text.MessageFormat-style patterns, so a caller must fill the placeholder and any edit
   * must keep the braces. The trailing comma after the last row is legal Java and adds no entry.
   */
  static final Object[][] contents =
  {
    {"SELECT_XML_SCHEMA",             "\u9078\u53d6 XML \u7db1\u8981"},
    {"SPECIFY_STORAGE",               "\u6307\u5b9a\u5132\u5b58\u9ad4\u8a73\u7d30\u8cc7\u8a0a"},
    {"XML_SCHEMA_DETAILS",            "XML \u7db1\u8981\u8a73\u7d30\u8cc7\u8a0a"},
    {"ELEMENT",                       "\u5143\u7d20"},
    {"NON_SCHEMA_BASED",              "\u4e0d\u662f\u4ee5 XML \u7db1\u8981\u70ba\u57fa\u790e"},
    {"SCHEMA_BASED",                  "\u4ee5 XML \u7db1\u8981\u70ba\u57fa\u790e"},
    {"STORE_CLOB",                    "\u5132\u5b58\u70ba CLOB"},
    {"STORE_SCHEMA",                  "\u6309\u7167\u300cXML \u7db1\u8981\u300d\u5b9a\u7fa9\u5132\u5b58"},
    {"XML_SCHEMA",                    "XML \u7db1\u8981"},
    {"PARSE_XML_SCHEMA",              "\u5256\u6790 XML \u7db1\u8981"},
    {"TYPE",                          "\u985e\u578b"},
    {"STORAGE_TYPE",                  "\u5132\u5b58\u9ad4\u985e\u578b"},
    {"XML_SCHEMA_INSTR",              "XMLType \u8868\u683c, \u6aa2\u8996\u548c\u8cc7\u6599\u6b04\u53ef\u4ee5\u7b26\u5408\u8a3b\u518a\u7684 XML \u7db1\u8981. \u8acb\u6307\u5b9a XML \u7db1\u8981\u548c\u5143\u7d20\u4f86\u9650\u5236\u6b64 XMLType \u8868\u683c, \u6aa2\u8996\u6216\u8cc7\u6599\u6b04."},
    {"ERR_XML_SCHEMA_NULL",           "\u672a\u6307\u5b9a\u300cXML \u7db1\u8981\u300d. \u8acb\u6307\u5b9a\u300cXML \u7db1\u8981 URL\u300d."},
    {"ERR_PARSE_XML_SCHEMA",          "\u8acb\u6309\u4e00\u4e0b\u300c\u5256\u6790 XML \u7db1\u8981\u300d, \u7136\u5f8c\u5f9e\u4e0b\u62c9\u5f0f\u6e05\u55ae\u4e2d\u9078\u53d6\u5143\u7d20."},
    {"ERR_XPATH_EXPR_NULL",           "\u8acb\u6307\u5b9a XPath \u8868\u793a\u5f0f."},
    {"ERR_NO_SCHEMA_ELEMENTS",        "\u627e\u4e0d\u5230 XML \u7db1\u8981 {0} \u7684\u5143\u7d20."},
    {"OBJ_IDENT_DEFAULT",             "\u5982\u679c\u8996\u89c0\u8868\u67e5\u8a62\u4ee5\u7269\u4ef6\u8868\u683c\u70ba\u57fa\u790e, \u5247\u4f7f\u7528\u9810\u8a2d\u503c"},
    {"OBJ_IDENT_XPATH",               "\u6839\u64da XPath \u8868\u793a\u5f0f\u6307\u5b9a\u5143\u7d20\u7d50\u69cb"},
    {"OBJ_IDENT",                     "\u6307\u5b9a\u7269\u4ef6 ID"},
    {"VIEW_OBJ_IDENT",                "\u7269\u4ef6 ID"},
    {"VIEW_EXPR",                     "\u8868\u793a\u5f0f"},
    {"VIEW_OBJ_DEFAULT",              "\u9810\u8a2d :  \u67e5\u8a62\u4ee5\u7269\u4ef6\u8868\u683c\u70ba\u57fa\u790e"},
    {"VIEW_OBJ_XPATH",                "\u5143\u7d20\u7d50\u69cb\u4ee5 XPath \u8868\u793a\u5f0f\u70ba\u57fa\u790e"},

    {"XMLSCHEMA_CREATE_HEADER",        "\u5efa\u7acb XML \u7db1\u8981"},
    {"XMLSCHEMA_DELETE_HEADER",        "\u522a\u9664 XML \u7db1\u8981 {0}"},
    {"XMLSCHEMA_VIEW_HEADER",          "\u6aa2\u8996 XML \u7db1\u8981 {0}"},
    {"XMLSCHEMA_SCOPE",                "\u7bc4\u570d"},
    {"XMLSCHEMA_PUBLIC",               "\u516c\u7528"},
    {"XMLSCHEMA_PRIVATE",              "\u5c08\u7528"},
    {"XMLSCHEMA_USEFROM_XMLDB",        "\u4f7f\u7528\u73fe\u6709 XML \u8cc7\u6599\u5eab\u8cc7\u6e90"},
    {"XMLSCHEMA_OPT_GENOBJTYPES",      "\u6839\u64da\u6b64\u300cXML \u7db1\u8981\u300d\u7522\u751f\u7269\u4ef6\u985e\u578b"},
    {"XMLSCHEMA_OPT_GENTABLES",        "\u6839\u64da\u6b64\u300cXML \u7db1\u8981\u300d\u7522\u751f\u8868\u683c"},
    {"XMLSCHEMA_OPT_REGSCHEMA",        "\u4e0d\u8ad6\u767c\u751f\u4efb\u4f55\u932f\u8aa4\u90fd\u8a3b\u518a\u6b64\u300cXML \u7db1\u8981\u300d"},
    {"XMLSCHEMA_SCH_URL",              "\u7db1\u8981 URL"},
    {"XMLSCHEMA_DEL_RESTRICT",         "\u53ea\u6709\u5728\u6c92\u6709\u76f8\u4f9d\u9805\u76ee\u6642\u624d\u522a\u9664\u6b64\u300cXML \u7db1\u8981\u300d."},
    {"XMLSCHEMA_DEL_INVALIDATE",       "\u522a\u9664\u6b64\u300cXML \u7db1\u8981\u300d\u4e26\u5c07\u76f8\u4f9d\u9805\u76ee\u6a19\u8a18\u70ba\u7121\u6548."},
    {"XMLSCHEMA_DEL_CASCADE",          "\u53ea\u6709\u5728\u6c92\u6709\u7b26\u5408\u6b64\u300cXML \u7db1\u8981\u300d\u7684\u57f7\u884c\u8655\u7406\u8cc7\u6599\u6642, \u624d\u522a\u9664\u6b64\u300cXML \u7db1\u8981\u300d\u8207\u76f8\u4f9d\u9805\u76ee ."},
    {"XMLSCHEMA_DEL_CASCADE_FORCE",    "\u5373\u4f7f\u6709\u7b26\u5408\u6b64\u300cXML \u7db1\u8981\u300d\u7684\u57f7\u884c\u8655\u7406\u8cc7\u6599, \u4ecd\u7136\u522a\u9664\u6b64\u300cXML \u7db1\u8981\u300d\u8207\u76f8\u4f9d\u9805\u76ee."},
    {"XMLSCHEMA_DELETE_TEXT",          "\u78ba\u5b9a\u8981\u522a\u9664\u300cXML \u7db1\u8981\u300d{0}?"},
    {"XMLSCHEMA_DELETE_OBJECTS_TEXT",  "\u78ba\u5b9a\u8981\u522a\u9664\u4e0b\u5217 XML \u7db1\u8981 {0}?"},
    {"XMLSCHEMA_SCHEMATEXT",           "\u7db1\u8981\u6587\u5b57"},
    {"XMLSCHEMA_LINKTEXT",             "\u6309\u4e00\u4e0b\u4f86\u6aa2\u8996\u88fd\u4f5c\u683c\u5f0f\u7684\u300cXML \u7db1\u8981\u300d"},
  };
}
