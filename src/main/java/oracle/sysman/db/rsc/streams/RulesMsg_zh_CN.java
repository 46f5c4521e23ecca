/*
 * Holds the simplified Chinese texts for the same rule-set management screens, keyed by the same
 * names in the same order as the pt_BR bundle. A lookup for the zh_CN locale resolves to this
 * class by its name suffix. The translated characters are written entirely as Unicode escapes.
 * Like any ListResourceBundle, it turns its array into a map on first use and defers keys it lacks
 * to parent bundles in the locale chain. Adding a key to one locale bundle but not to the others
 * makes that locale fall back to a parent for that key, or throw MissingResourceException if none
 * has it.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Locale matching rests only on the _zh_CN suffix of this class name within the shared package and
 * base name. A bundle for another Chinese variant would need its own class, or it falls back
 * through the chain toward the base bundle.
 */
public class RulesMsg_zh_CN extends ListResourceBundle
{
  /**
   * Left empty because ResourceBundle.getBundle needs a public no-argument constructor to
   * instantiate the bundle reflectively. Any setup placed here would run once per bundle instance
   * that getBundle creates.
   */
  public RulesMsg_zh_CN()
  {}

  /**
   * Only the inherited ListResourceBundle code calls this, once per instance, the first time a key
   * or the key set is requested. It is not re-read afterwards, so the map it builds reflects the
   * array at that moment.
   */
  public Object[][] getContents()
  {
    // Hands back the static array directly instead of a copy, so the one array backs every
    // instance of this class.
    return contents;
  }

  /**
   * Rows are key and text pairs, and no element may be null or the first lookup fails with
   * NullPointerException. In RULE_DROP_CONFIRMATION the {1} placeholder comes before {0}, which
   * works because MessageFormat places arguments by index: with arguments R1 and RS1, RS1 still
   * fills {1} and R1 fills {0}, whatever their order in the text. Several keys share identical
   * escape sequences: CREATE_RULE and CREATE_RULES, SN and SCHEMA_SK, TN and TABLE_SK,
   * RULE_CONDITION and RC, ASSOCIATED_TRANSFORMATION and ASSC_TRANS, and MISSING_RULE_COND and
   * NO_RULE_CONDITION. TABLE, SCHEMA and GLOBAL keep their key text here as in pt_BR. DML_CHNG,
   * DDL_CHNG and PLSQL_FUNC keep their ASCII technical terms, and both message rule definitions
   * keep the literal :msg prefix.
   */
  static final Object[][] contents = 
  {
    {
      "EDIT_POSITIVE_RS",
      "\u7ba1\u7406\u89c4\u5219\u96c6" //ZH
    },
    {
      "EDIT_NEGATIVE_RS",
      "\u7ba1\u7406\u89c4\u5219\u96c6" //ZH
    },  
    {
      "RS_DEFINITION",
      "\u89c4\u5219\u96c6\u5305\u542b\u5982\u4e0b\u8868\u4e2d\u6240\u793a\u7684\u4e00\u4e2a\u6216\u591a\u4e2a\u89c4\u5219\u3002\u6b63\u89c4\u5219\u96c6\u4e2d\u7684\u89c4\u5219\u5c06\u786e\u5b9a\u8981\u5305\u62ec\u7684\u89c4\u5219\u3002\u4f7f\u7528\u6b64\u9875\u53ef\u4ee5\u7ba1\u7406\u89c4\u5219\u96c6\u4e2d\u7684\u89c4\u5219\u3002\u60a8\u53ef\u4ee5\u6dfb\u52a0, \u4fee\u6539\u548c\u5220\u9664\u6b64\u89c4\u5219\u96c6\u4e2d\u7684\u89c4\u5219\u3002"
    },
    {
      "NAME",
      "\u540d\u79f0" //ZH
    },
    {
      "OWNER",
      "\u6240\u6709\u8005" //ZH
    },
    {
      "RULE_TYPE",
      "\u89c4\u5219\u7c7b\u578b" //ZH
    },
    {
      "STREAMS_RULE_TYPE",
      "\u6d41\u89c4\u5219\u7c7b\u578b" //ZH
    },
    {
      "OBJECT",
      "\u5bf9\u8c61" //ZH
    },
    {
      "EVALUATION_CTX",
      "\u8bc4\u4f30\u4e0a\u4e0b\u6587" //ZH
    },
    {
      "REMOVE",
      "\u79fb\u53bb" //ZH
    },
    {
      "DELETE",
      "\u5220\u9664" //ZH
    },
    {
      "SELECT",
      "\u9009\u62e9" //ZH
    },
    {
      "RULE_SET",
      "\u89c4\u5219\u96c6"
    },
    {
      "RULE_DROP_CONFIRMATION",
      "\u662f\u5426\u786e\u5b9e\u8981\u4ece\u89c4\u5219\u96c6 \"{1}\" \u4e2d\u79fb\u53bb\u89c4\u5219 \"{0}\"?" //ZH
    },
    {
      "RULE_DELETE_CONFIRMATION",
      "\u5220\u9664\u89c4\u5219\u65f6\u8fd8\u5c06\u4ece\u6570\u636e\u5e93\u4e2d\u5220\u9664\u8be5\u89c4\u5219\u3002\u662f\u5426\u786e\u5b9e\u8981\u5220\u9664\u89c4\u5219 \"{0}\"?" //ZH
    },
    {
      "EDIT_RULE",
      "\u7f16\u8f91\u89c4\u5219"
    },
    {
      "ADD_RULES",
      "\u6dfb\u52a0\u89c4\u5219" //ZH
    },
    {
      "RULE_NAME",
      "\u89c4\u5219\u540d" //ZH
    },
    {
      "RULE_CONDITION",
      "\u89c4\u5219\u6761\u4ef6" //ZH
    },
    {
      "ASSOCIATED_TRANSFORMATION",
      "\u5173\u8054\u7684\u8f6c\u6362" //ZH
    },
    {
      "ADD",
      "\u6dfb\u52a0" //ZH
    },
    {
      "CREATE",
      "\u521b\u5efa" //ZH
    },
    {
      "EDIT",
      "\u7f16\u8f91" //ZH
    },
    {
      "CREATE_RULE",
      "\u521b\u5efa\u89c4\u5219"
    },
    {
      "CREATE_RULES",
      "\u521b\u5efa\u89c4\u5219" //ZH
    },
    {
      "GLOBAL_RULE",
      "\u5168\u5c40\u89c4\u5219" //ZH
    },
    {
      "GLOBAL_RULE_DEF",
      "\u6307\u5b9a\u4e0e\u6574\u4e2a\u6570\u636e\u5e93\u76f8\u5173\u7684\u6d41\u4efb\u52a1" //ZH
    },
    {
      "SCHEMA_RULE",
      "\u65b9\u6848\u89c4\u5219" //ZH
    },
    {
      "SCHEMA_RULE_DEF",
      "\u6307\u5b9a\u4e0e\u65b9\u6848\u76f8\u5173\u7684\u6d41\u4efb\u52a1" //ZH
    },
    {
      "TABLE_RULE",
      "\u8868\u89c4\u5219" //ZH
    },
    {
      "TABLE_RULE_DEF",
      "\u6307\u5b9a\u4e0e\u5355\u4e2a\u8868\u76f8\u5173\u7684\u6d41\u4efb\u52a1" //ZH
    },
    {
      "SUBSET_RULE",
      "\u5b50\u96c6\u89c4\u5219" //ZH
    },
    {
      "SUBSET_RULE_DEF",
      "\u6307\u5b9a\u4e00\u4e2a\u6d41\u4efb\u52a1, \u8be5\u4efb\u52a1\u662f\u7528\u4e8e DML \u66f4\u6539\u7684\u7279\u6b8a\u7c7b\u578b\u7684\u8868\u89c4\u5219" //ZH
    },
    {
      "MESG_PROP_RULE",
      "\u6d88\u606f\u4f20\u64ad\u89c4\u5219" //ZH
    },
    {
      "MESG_PROP_RULE_DEF",
      "\u6d88\u606f\u4f20\u64ad\u89c4\u5219" //ZH
    },
	{
          "MESG_RULE",
          "\u6d88\u606f\u89c4\u5219" //ZH
	},
	{
          "MESG_RULE_DEF",
          "\u6307\u5b9a\u4e00\u4e2a\u4ec5\u4e0e\u7528\u6237\u5165\u961f\u7684\u7279\u5b9a\u6d88\u606f\u7c7b\u578b\u4e8b\u4ef6\u76f8\u5173\u7684\u6d41\u4efb\u52a1" //ZH
	},
    {
      "CANCEL",
      "\u53d6\u6d88" //ZH
    },
    {
      "OK",
      "\u786e\u5b9a" //ZH
    },
    {
      "BELONGS_TO_RULE_SET",
      "\u5c5e\u4e8e\u89c4\u5219\u96c6" //ZH
    },
    {
      "ADD_USER_DEFINED_CONDITION",
      "\u6dfb\u52a0\u7528\u6237\u5b9a\u4e49\u7684\u6761\u4ef6" //ZH
    },
    {
      "REM_DEL_RULE_TIP",
      "\"\u79fb\u53bb\" \u53ef\u5c06\u89c4\u5219\u4ece\u89c4\u5219\u96c6\u4e2d\u79fb\u53bb, \"\u5220\u9664\" \u53ef\u5c06\u89c4\u5219\u4ece\u6570\u636e\u5e93\u4e2d\u5220\u9664" //ZH
    },
    {
      "CONFIRMATION",
      "\u786e\u8ba4" //ZH
    },
    {
      "YES",
      "\u662f" //ZH
    },
    {
      "NO",
      "\u5426" //ZH
    },
    {
      "REMOVE_SUC_MSG",
      "\u5df2\u6210\u529f\u79fb\u53bb\u89c4\u5219 \"{0}\"\u3002" //ZH
    },
    {
      "DELETE_SUC_MSG",
      "\u5df2\u6210\u529f\u5220\u9664\u89c4\u5219 \"{0}\"\u3002" //ZH
    },
    {
      "NO_ITEMS_FOUND",
      "\u672a\u627e\u5230\u4efb\u4f55\u9879\u3002" //ZH
    },
    {
      "RULE_SUMMARY",
      "\u6b64\u8868\u5217\u51fa\u4e86\u89c4\u5219\u96c6\u3002" //ZH
    },

    {
      "SCHEMA_SUMMARY",
      "\u6b64\u8868\u663e\u793a\u4e86\u6240\u6709\u65b9\u6848\u3002" //ZH
    },
    {
      "SN",
      "\u65b9\u6848" //ZH
    },
    {
      "TN",
      "\u8868" //ZH
    },
    {
      "TABLE",
      "TABLE"
    },
    {
      "SCHEMA",
      "SCHEMA"
    },
    {
      "GLOBAL",
      "GLOBAL"
    },
    {
      "OP_TYPE",
      "\u64cd\u4f5c\u7c7b\u578b" //ZH
    },
    {
      "DML_CHNG",
      "DML \u66f4\u6539" //ZH
    },
    {
      "DDL_CHNG",
      "DDL \u66f4\u6539" //ZH
    },
    {
      "UDC",
      "\u7528\u6237\u5b9a\u4e49\u7684\u6761\u4ef6" //ZH
    },
    {
      "CREATE_USER_DEF_RULES",
      "\u521b\u5efa\u7528\u6237\u5b9a\u4e49\u7684\u89c4\u5219" //ZH
    },
    {
      "RELATED_LINKS",
      "\u76f8\u5173\u94fe\u63a5" //ZH
    },
    {
      "GLOBAL_RULE_SUC",
      "\u5df2\u6210\u529f\u521b\u5efa\u5168\u5c40\u89c4\u5219\u3002" //ZH
    },
    {
      "ADD_RULE_SUC",
      "\u5df2\u6210\u529f\u5c06\u89c4\u5219\u6dfb\u52a0\u5230\u89c4\u5219\u96c6\u4e2d\u3002" //ZH
    },
    {
      "SCHEMA_RULE_SUC",
      "\u5df2\u6210\u529f\u521b\u5efa\u65b9\u6848\u89c4\u5219\u3002" //ZH
    },
    {
      "TABLE_RULE_SUC",
      "\u5df2\u6210\u529f\u521b\u5efa\u8868\u89c4\u5219\u3002" //ZH
    },
	{
     "MESG_PROP_RULE_SUC",
     "\u5df2\u6210\u529f\u521b\u5efa\u6d88\u606f\u4f20\u64ad\u89c4\u5219\u3002" //ZH
	},
	{
      "MESG_RULE_SUC",
      "\u5df2\u6210\u529f\u521b\u5efa\u6d88\u606f\u89c4\u5219\u3002" //ZH
	},
	{
      "SUBSET_RULE_SUC",
      "\u5df2\u6210\u529f\u521b\u5efa\u5b50\u96c6\u89c4\u5219\u3002" //ZH
	},
    {
      "ERROR",
      "\u9519\u8bef" //ZH
    },
    {
      "SCHEMA_SEARCH_MSG",
      "\u8981\u67e5\u627e\u60a8\u7684\u9879\u76ee, \u8bf7\u5728\u6587\u672c\u5b57\u6bb5\u4e2d\u8f93\u5165\u5355\u8bcd, \u7136\u540e\u9009\u62e9 \"\u5f00\u59cb\" \u6309\u94ae\u3002\u8981\u67e5\u770b\u6240\u6709\u9879\u76ee\u7684\u5217\u8868, \u8bf7\u6e05\u9664\u641c\u7d22\u6846, \u7136\u540e\u5355\u51fb \"\u5f00\u59cb\" \u6309\u94ae\u3002" //ZH
    },
    {
      "MT",
      "\u6d88\u606f\u7c7b\u578b" //ZH
    },
    {
      "RC",
      "\u89c4\u5219\u6761\u4ef6" //ZH
    },
    {
      "MESG_RULE_DEFINITION",
      "\u60a8\u6b63\u5728\u6307\u5b9a\u6d88\u606f\u89c4\u5219, \u8be5\u89c4\u5219\u7528\u4e8e\u6307\u5b9a\u4ec5\u4e0e\u7528\u6237\u5165\u961f\u7684\u7279\u5b9a\u6d88\u606f\u7c7b\u578b\u4e8b\u4ef6\u76f8\u5173\u7684\u6d41\u4efb\u52a1\u3002\u89c4\u5219\u6761\u4ef6\u53d6\u51b3\u4e8e\u7528\u6237\u6240\u9009\u7684\u6d88\u606f\u7c7b\u578b\u3002\u89c4\u5219\u6761\u4ef6\u4e2d\u6761\u4ef6\u7684\u6240\u6709\u53d8\u91cf\u540d\u5747\u5fc5\u987b\u4ee5 \":msg\" \u5f00\u5934\u3002" //ZH
    },
    {
      "MESG_PROP_RULE_DEFINITION",
      "\u7528\u6237\u4f7f\u7528\u6d88\u606f\u4f20\u64ad\u89c4\u5219\u53ef\u4ee5\u6307\u5b9a\u6d88\u606f\u7c7b\u578b\u548c\u89c4\u5219\u6761\u4ef6\u3002\u89c4\u5219\u6761\u4ef6\u53d6\u51b3\u4e8e\u7528\u6237\u6240\u9009\u7684\u6d88\u606f\u7c7b\u578b\u3002\u89c4\u5219\u6761\u4ef6\u4e2d\u6761\u4ef6\u7684\u6240\u6709\u53d8\u91cf\u540d\u5747\u5fc5\u987b\u4ee5 \":msg\" \u5f00\u5934\u3002" //ZH
    },
	{
      "MISSING_MESG_TYPE",
      "\u6d88\u606f\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a\u3002" //ZH
	},
    {
      "MISSING_RULE_COND",
      "\u89c4\u5219\u6761\u4ef6\u4e0d\u80fd\u4e3a\u7a7a\u3002" //ZH
    },
    {
      "SUBSET_COND",
      "\u5b50\u96c6\u6761\u4ef6" //ZH
    },
    {
      "ASSC_TRANS",
      "\u5173\u8054\u7684\u8f6c\u6362" //ZH
    },
    {
      "PLSQL_FUNC",
      "\u521b\u5efa PL/SQL \u51fd\u6570" //ZH
    },
    {
      "RULE_SUC",
      "\u5df2\u6210\u529f\u521b\u5efa\u89c4\u5219\u3002" //ZH
    },
    {
      "RULE_EDIT_SUC",
      "\u5df2\u6210\u529f\u4fee\u6539\u89c4\u5219 \"{0}\"\u3002" //ZH
    },
    {
      "TRANS_TIP",
      "\u5173\u8054\u4e00\u4e2a PL/SQL \u51fd\u6570\u4f5c\u4e3a\u6b64\u89c4\u5219\u7684\u8f6c\u6362" //ZH
    },
    {
      "SHOW_ALL_SK",
      "\u5168\u90e8\u663e\u793a" //ZH
    },
    {
      "SCHEMA_SK",
      "\u65b9\u6848" //ZH
    },
    {
      "TABLE_SK",
      "\u8868" //ZH
    },
    {
      "GLOBAL_SK",
      "\u5168\u5c40" //ZH
    },
    {
      "NO_RULE_CONDITION",
      "\u89c4\u5219\u6761\u4ef6\u4e0d\u80fd\u4e3a\u7a7a\u3002" //ZH
    },
    {
      "RULE_NOT_UPDATED",
      "\u89c4\u5219\u6761\u4ef6\u76f8\u540c, \u56e0\u6b64\u672a\u66f4\u65b0\u89c4\u5219\u3002" //ZH
    },
    {
      "UPDATE_MSG",
      "\u66f4\u65b0\u6d88\u606f" //ZH
    },
    {
      "INVALID_FUNC",
      "\u8f6c\u6362\u51fd\u6570\u65e0\u6548\u3002" //ZH
    }
  };
}
