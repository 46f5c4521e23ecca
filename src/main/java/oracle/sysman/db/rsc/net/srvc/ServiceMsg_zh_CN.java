/*
 * Supplies the Simplified Chinese (zh_CN) display texts for the network service screens: column
 * and tab labels, wizard titles and descriptions, search operators, import and connection-test
 * progress messages, and validation errors. Java's ResourceBundle machinery selects this class by
 * the ServiceMsg base name plus the zh_CN locale suffix. It then calls getContents once, the first
 * time a key is looked up, and caches the returned key/value pairs for later lookups. Each entry
 * is a two-element row holding a String key and the text shown for it. Texts containing {n}
 * markers are message patterns that callers fill with arguments.
 */
package oracle.sysman.db.rsc.net.srvc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getString, getObject and getKeys come from the library and read
 * the rows returned by getContents. Keys looked up here but absent from the table are resolved by
 * the ResourceBundle lookup chain through any parent bundle it has attached; if none has the key,
 * getString throws MissingResourceException.
 */
public class ServiceMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this when it first needs the lookup table and copies every row into
   * its internal map. Each row's first element must be a non-null String key and the second a
   * non-null value, or loading fails with an exception. If a key appears twice, the later row
   * overwrites the earlier one.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static table rather than building a new array on each call, so every
    // instance of this bundle reads the same rows.
    return contents;
  }

  /**
   * Rows are key/value pairs of equal shape; a row with fewer than two elements would fail when
   * the library reads it. Values are Unicode escapes, so the source stays ASCII while the runtime
   * strings are Chinese. Keys such as TAF_SESSION, TAF_SELECT and SID keep untranslated ASCII
   * text. Numbered markers are filled positionally when a value is formatted with
   * java.text.MessageFormat. For example, LDAP_SERVICES_HDR "{0}: {1}" with arguments "A" and "B"
   * becomes "A: B", and ADV_SEARCH_HINT expects five arguments, {0} through {4}. Under
   * MessageFormat, the doubled single quotes in NAME_INVALID_CHARS each print as a single quote,
   * so ''#'' appears as '#'. Embedded \n escapes, as in TEST_FAIL, begin new lines around the
   * inserted reason.
   */
  static final Object[][] contents = {
    { "DETAIL", "\u5730\u5740\u8be6\u7ec6\u8d44\u6599" },
    { "TYPE", "\u7c7b\u578b" },
    { "NET_SERVICE_NAME_COL", "\u7f51\u7edc\u670d\u52a1\u540d" },
    { "CONNECT_DETAIL_COL", "\u8be6\u7ec6\u8d44\u6599" },
    { "HOST_COL", "\u4e3b\u673a" },
    { "DEST_VALUE_COL", "\u6807\u8bc6\u503c" },
    { "DEST_TYPE_COL", "\u6807\u8bc6\u7c7b\u578b" },
    { "DB_SERVICE_NAME_COL", "\u6570\u636e\u5e93\u670d\u52a1\u540d" },
    { "ALIAS_NAME_COL", "\u7f51\u7edc\u670d\u52a1\u522b\u540d" },
    { "CONTEXT_COL" , "Oracle Context" },
    { "REF_NAME_COL" , "\u5f15\u7528\u7684\u670d\u52a1\u540d" },
    { "CONNECT_COL" , "\u76ee\u6807" },
    { "CONN_DETAIL_COL" , "\u5730\u5740" },
    
    { "LDAP_LOGIN_TITLE" , "\u7f51\u7edc\u670d\u52a1\u7ba1\u7406: \u76ee\u5f55\u670d\u52a1\u5668\u767b\u5f55" },
    { "LDAP_LOGIN_DESC" , "\u8f93\u5165\u8fde\u63a5\u5230\u76ee\u5f55\u670d\u52a1\u5668\u6240\u4f7f\u7528\u7684\u7528\u6237\u540d\u548c\u53e3\u4ee4\u3002" },
    
    { "LDAP_SERVICES_HDR", "{0}: {1}" },
    
    { "TNSNAMES_SERVICES_HDR", "{0}: {1}" },

    { "NET_SERVICE_TAB", "\u7f51\u7edc\u670d\u52a1\u540d" },
    { "DB_SERVICE_TAB", "\u6570\u636e\u5e93\u670d\u52a1" },
    { "ALIAS_TAB", "\u7f51\u7edc\u670d\u52a1\u522b\u540d" },
    { "GENERAL_TAB", "\u4e00\u822c\u4fe1\u606f" },
    { "ADVANCE_TAB", "\u9ad8\u7ea7" },
    { "NET_SERVICE_NAME_FIELD", "\u7f51\u7edc\u670d\u52a1\u540d" },
    { "NO_NAME", "\u5b57\u6bb5\u4e0d\u80fd\u4e3a\u7a7a\u3002" },
    { "DB_SERVICE_NAME_FIELD", "\u6570\u636e\u5e93\u670d\u52a1\u540d" },

    { "SERVICES_HEADER", "\u670d\u52a1" },

    // Header for database information (service name and SID)
    { "SERVICE_DETAIL_HEADER", "\u6570\u636e\u5e93\u4fe1\u606f" }, 
    { "USE_SERVICE_NAME", "\u4f7f\u7528\u670d\u52a1\u540d" },
    { "SERVICE_NAME", "\u670d\u52a1\u540d" }, 
    { "WIZ_SERVICE_NAME", "(Oracle8i \u6216\u66f4\u9ad8\u7248\u672c) \u670d\u52a1\u540d" },
    { "NO_VALID_SERVICE_NAME", "\u6307\u5b9a\u6709\u6548\u7684\u670d\u52a1\u540d\u3002" }, 
    { "SID_FULL", "Oracle \u7cfb\u7edf\u6807\u8bc6\u7b26 (SID)" },
    { "USE_SID", "\u4f7f\u7528 SID" },
    { "SID", "SID" },
    { "WIZ_SID", "(Oracle8 \u6216\u66f4\u4f4e\u7248\u672c) SID" },
    { "NO_VALID_SID", "\u8bf7\u6307\u5b9a\u6709\u6548\u7684 SID\u3002\u6709\u6548\u7684 SID \u6700\u591a\u53ef\u5305\u542b 8 \u4e2a\u5b57\u7b26 (\u5305\u62ec\u6570\u5b57)\u3002"},

    { "CONNECTION_TYPE", "\u8fde\u63a5\u7c7b\u578b" },
    { "DB_DEFAULT_CONN_TYPE", "\u6570\u636e\u5e93\u9ed8\u8ba4\u8bbe\u7f6e" },
    { "DEDICATED_CONN_TYPE", "\u4e13\u7528\u670d\u52a1\u5668" },
    { "SHARED_CONN_TYPE", "\u5171\u4eab\u670d\u52a1\u5668" },
    { "DB_DEFAULT_CONN_TYPE_TIP", "\u5c06\u6839\u636e\u6570\u636e\u5e93\u9ed8\u8ba4\u8bbe\u7f6e\u5904\u7406\u8bf7\u6c42\u3002" },
    { "DEDICATED_CONN_TYPE_TIP", "\u5c06\u7531\u4e13\u7528\u670d\u52a1\u5668\u5904\u7406\u8bf7\u6c42\u3002" },
    { "SHARED_CONN_TYPE_TIP", "\u5c06\u7531\u5171\u4eab\u670d\u52a1\u5668\u5904\u7406\u8bf7\u6c42\u3002" },
    { "CONN_TYPE_DESC", "\u9009\u62e9\u662f\u8fdb\u884c\u5171\u4eab\u670d\u52a1\u5668\u6570\u636e\u5e93\u8fde\u63a5\u8fd8\u662f\u8fdb\u884c\u4e13\u7528\u670d\u52a1\u5668\u6570\u636e\u5e93\u8fde\u63a5\u3002" },
    
    { "SERVICE_ADDR_HEADER", "\u5730\u5740" }, // Header for address field

    // Additional service settings
    { "ADDNAL_SRVS_SETTINGS", "\u9644\u52a0\u670d\u52a1\u8bbe\u7f6e" },
    { "INSTANCE_NAME", "\u5b9e\u4f8b\u540d" },
    { "SDU", "\u4f1a\u8bdd\u6570\u636e\u5355\u5143\u5927\u5c0f (\u5b57\u8282)" },
    { "USE_FOR_HETER_SRVC", "\u7528\u4e8e\u5f02\u79cd\u670d\u52a1" },

    { "RDB_SETTINGS", "Oracle Rdb \u6570\u636e\u5e93\u8bbe\u7f6e" },
    { "TYPE_OF_SRVC", "\u670d\u52a1\u7c7b\u578b" },
    { "GLOBAL_DB_NAME", "\u5168\u5c40\u6570\u636e\u5e93\u540d" },
    { "RDB_DB", "Rdb \u6570\u636e\u5e93" },
    { "SID_OR_SRVC_NAME_DESC", "\u8981\u6807\u8bc6\u6570\u636e\u5e93\u6216\u670d\u52a1, \u5fc5\u987b\u63d0\u4f9b\u5176\u670d\u52a1\u540d (\u63a8\u8350) \u6216 Oracle \u7cfb\u7edf\u6807\u8bc6\u7b26 (SID)\u3002\u670d\u52a1\u540d\u901a\u5e38\u662f\u7531\u6570\u636e\u5e93\u540d\u548c\u57df\u540d\u7ec4\u6210\u7684\u5168\u5c40\u6570\u636e\u5e93\u540d\u3002" },
    
    // Header Strings
    { "NET_SRVC_HDR_CREATE", "\u521b\u5efa\u7f51\u7edc\u670d\u52a1\u540d" },
    { "NET_SRVC_HDR_EDIT", "\u7f16\u8f91\u7f51\u7edc\u670d\u52a1\u540d: {0}" },
    { "DB_SRVC_HDR_CREATE", "\u521b\u5efa\u6570\u636e\u5e93\u670d\u52a1\u540d" },
    { "DB_SRVC_HDR_EDIT", "\u7f16\u8f91\u6570\u636e\u5e93\u670d\u52a1\u540d: {0}" },
    { "ALIAS_HDR_CREATE", "\u521b\u5efa\u7f51\u7edc\u670d\u52a1\u522b\u540d" },
    { "ALIAS_HDR_EDIT", "\u7f16\u8f91\u7f51\u7edc\u670d\u52a1\u522b\u540d: {0}" },
    { "CONNECT_DATA_PAGE_HDR_CREATE", "\u521b\u5efa\u76ee\u6807" },
    { "SID_PAGE_HDR_EDIT", "\u7f16\u8f91 SID: {0}" },
    { "SERVICE_NAME_PAGE_HDR_EDIT", "\u7f16\u8f91\u670d\u52a1\u540d: {0}" },
    // Tool strings
    { "ADD_ADDRESS", "\u6dfb\u52a0\u5730\u5740" },
// Miscellaneous Strings
    { "NO_ADDRESS", "\u7f51\u7edc\u670d\u52a1\u540d\u5fc5\u987b\u81f3\u5c11\u5177\u6709\u4e00\u4e2a\u5730\u5740\u3002" },
    
    // Wizard Titles
    { "TITLE_NET_SRVC_NAME", "\u7f51\u7edc\u670d\u52a1\u540d" },
    { "TITLE_PROTOCOL", "\u534f\u8bae" },
    { "TITLE_PROTOCOL_DETAILS", "\u534f\u8bae\u8bbe\u7f6e" },
    { "TITLE_SERVICE", "\u670d\u52a1" },

    // Wizard Page Descriptions
    { "NET_SERVICE_NAME_DESC", "\u8981\u901a\u8fc7\u7f51\u7edc\u8bbf\u95ee Oracle \u6570\u636e\u5e93\u6216\u5176\u5b83\u670d\u52a1, \u5fc5\u987b\u4f7f\u7528\u7f51\u7edc\u670d\u52a1\u540d\u3002\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u521b\u5efa\u7f51\u7edc\u670d\u52a1\u540d\u3002\n\n\u8bf7\u8f93\u5165\u8981\u7528\u6765\u8bbf\u95ee\u6570\u636e\u5e93\u6216\u670d\u52a1\u7684\u540d\u79f0\u3002\u6b64\u540d\u79f0\u53ef\u4ee5\u662f\u60a8\u9009\u62e9\u7684\u4efb\u4f55\u540d\u79f0\u3002" },
    { "PROTOCOL_DESC", "\u8981\u901a\u8fc7\u7f51\u7edc\u4e0e\u6570\u636e\u5e93\u901a\u4fe1, \u9700\u8981\u4f7f\u7528\u7f51\u7edc\u534f\u8bae\u3002\u8bf7\u9009\u62e9\u5c06\u7528\u4e8e\u8981\u8bbf\u95ee\u6570\u636e\u5e93\u7684\u534f\u8bae\u3002" },
    { "PROTOCOL_SETTINGS_HOST_DESC", "\u8981\u4f7f\u7528 TCP/IP \u534f\u8bae\u4e0e\u6570\u636e\u5e93\u901a\u4fe1, \u8bf7\u8f93\u5165\u6570\u636e\u5e93\u6240\u5728\u8ba1\u7b97\u673a\u7684 TCP/IP \u4e3b\u673a\u540d\u3002" },
    { "PROTOCOL_SETTINGS_PORT_DESC", "\u8fd8\u9700\u8981\u8f93\u5165 TCP/IP \u7aef\u53e3\u53f7\u3002Oracle \u6570\u636e\u5e93\u7684\u7aef\u53e3\u53f7\u901a\u5e38\u662f 1521\u3002\u4e00\u822c\u4e0d\u5fc5\u53e6\u5916\u6307\u5b9a\u5176\u4ed6\u7aef\u53e3\u53f7\u3002" },
    { "PROTOCOL_SETTINGS_SERVER_DESC", "\u8981\u4f7f\u7528\u547d\u540d\u7ba1\u9053\u534f\u8bae\u4e0e\u6570\u636e\u5e93\u901a\u4fe1, \u8bf7\u8f93\u5165\u6570\u636e\u5e93\u6240\u5728\u8ba1\u7b97\u673a\u7684\u540d\u79f0\u3002" },
    { "PROTOCOL_SETTINGS_PIPE_DESC", "\u8fd8\u9700\u8981\u8f93\u5165\u7ba1\u9053\u540d\u3002Oracle \u6570\u636e\u5e93\u7684\u7ba1\u9053\u540d\u901a\u5e38\u662f ORAPIPE\u3002\u4e00\u822c\u4e0d\u5fc5\u53e6\u5916\u6307\u5b9a\u7ba1\u9053\u540d\u3002" },
    { "PROTOCOL_SETTINGS_IPC_DESC", "\u8981\u4f7f\u7528 IPC \u4e0e\u6b64\u8ba1\u7b97\u673a\u4e0a\u7684\u6570\u636e\u5e93\u901a\u4fe1, \u5fc5\u987b\u63d0\u4f9b IPC \u952e\u503c\u3002\u8bf7\u8f93\u5165\u8981\u8bbf\u95ee\u6570\u636e\u5e93\u7684\u952e\u503c\u3002" },
    { "SERVICE_DESC", "\u8981\u6807\u8bc6\u6570\u636e\u5e93\u6216\u670d\u52a1, \u5bf9\u4e8e Oracle8i 8.1 \u6216\u66f4\u9ad8\u7248\u672c\u5fc5\u987b\u63d0\u4f9b\u670d\u52a1\u540d, \u5bf9\u4e8e Oracle8 8.0 \u6570\u636e\u5e93\u7248\u672c\u5219\u63d0\u4f9b Oracle \u7cfb\u7edf\u6807\u8bc6\u7b26 (SID)\u3002\u7528\u4e8e Oracle8i \u6216\u66f4\u9ad8\u7248\u672c\u6570\u636e\u5e93\u7684\u670d\u52a1\u540d\u901a\u5e38\u662f\u7531\u6570\u636e\u5e93\u540d\u548c\u57df\u540d\u7ec4\u6210\u7684\u5168\u5c40\u6570\u636e\u5e93\u540d\u3002" },

    // Hints 
    { "ADV_SEARCH_HINT", "\u5982\u679c\u6309 {0}, {1}, {2} \u641c\u7d22\u6216\u4f7f\u7528 {3} \u800c\u4e0d\u662f {4}, \u6267\u884c\u641c\u7d22\u64cd\u4f5c\u7684\u65f6\u95f4\u4f1a\u66f4\u957f\u3002" },
    { "SIMPLE_SEARCH_HINT", "\u5982\u679c\u4f7f\u7528 {0} \u800c\u4e0d\u662f {1}, \u6267\u884c\u641c\u7d22\u64cd\u4f5c\u7684\u65f6\u95f4\u4f1a\u66f4\u957f\u3002" },

    { "NET_SERVICE_NAMING", "\u7f51\u7edc\u670d\u52a1\u547d\u540d" },
    { "NET_SERVICE_NAMING_HINT_TEXT", "\u5f53\u4e3a {1} \u9009\u62e9 \"{0}\" \u65f6, \u5c06\u5ffd\u7565 {2} \u641c\u7d22\u6807\u51c6\u3002" },
    { "NET_SERVICE_NAMING_HINT_TEXTS", "\u5f53\u4e3a {1} \u9009\u62e9 \"{0}\" \u65f6, \u5c06\u5ffd\u7565 {2} \u548c {3} \u641c\u7d22\u6807\u51c6\u3002" },    
    
    // Tab names
    { "ALIAS", "\u7f51\u7edc\u670d\u52a1\u522b\u540d" },
    { "NET_SERVICE", "\u7f51\u7edc\u670d\u52a1" },
    { "DB_SERVICE", "\u6570\u636e\u5e93\u670d\u52a1" },
    
    // Simple Search Choice
    { "NAME", "\u7f51\u7edc\u670d\u52a1\u540d" },
    { "DOMAIN", "\u57df" },
    
    { "ORACLE_CONTEXT", "Oracle Context" },
    { "HOST_SEARCH", "\u4e3b\u673a" },
    { "SID_SEARCH", "Oracle \u7cfb\u7edf\u6807\u8bc6\u7b26 (SID)" },
    { "SERVICE_NAME_SEARCH", "\u670d\u52a1\u540d" },
    { "DISPLAY_FORMAT", "\u7ed3\u679c\u663e\u793a\u683c\u5f0f" },     
    { "DISPLAY_FORMAT_HINT_TEXT", "\u8981\u5feb\u901f\u641c\u7d22, \u63a8\u8350\u4f7f\u7528 \"{0}\" {1}\u3002" },
    { "NAMES_ONLY_FORMAT", "\u4ec5\u540d\u79f0" },
    { "DETAILED_FORMAT", "\u8be6\u7ec6" },
    { "SUMMARY_FORMAT", "\u6982\u8981" },
    
    // Operators
    { "NOT_PRESENT", "\u4e0d\u5728\u547d\u540d\u4e2d" },
    { "ANY", "\u4efb\u610f" },
    { "CONTAINS", "\u5305\u542b" },
    { "MATCHES", "\u5b8c\u5168\u5339\u914d" },
    { "NOT_CONTAIN", "\u4e0d\u5305\u542b" },
    { "NOT_MATCH", "\u4e0d\u5339\u914d" },
    { "LESS_THAN", "\u5c0f\u4e8e" },
    { "LESS_THAN_EQUAL_TO", "\u5c0f\u4e8e\u7b49\u4e8e" },
    { "GREATER_THAN", "\u5927\u4e8e" },
    { "GREATER_THAN_EQUAL_TO", "\u5927\u4e8e\u7b49\u4e8e" },
    { "STARTS_WITH", "\u8d77\u59cb\u4e3a" },
    { "NOT_START_WITH", "\u5f00\u5934\u4e0d\u4e3a" },

    // Text labels
    { "OID", "Oracle Internet Directory Server" },
    { "CHANGE_USER", "\u66f4\u6539\u7528\u6237" },
    { "ERROR_LOADING", "\u68c0\u7d22\u6761\u76ee\u65f6\u51fa\u9519\u3002" },
    { "CREATE_NET_SERVICE_NAME", "\u521b\u5efa\u7f51\u7edc\u670d\u52a1\u540d" },
    { "CREATE_ALIAS", "\u521b\u5efa\u7f51\u7edc\u670d\u52a1\u522b\u540d" },
    { "ALIAS_NAME", "\u7f51\u7edc\u670d\u52a1\u522b\u540d" },
    { "ALIAS_SERVICE_HDR", "\u5f15\u7528\u7684\u670d\u52a1\u8be6\u7ec6\u8d44\u6599" },
    { "ALIAS_SERVICE_DESC", "\u4ee5\u4e0b\u662f\u7528\u4e8e\u6b64\u7f51\u7edc\u670d\u52a1\u522b\u540d\u7684\u7f51\u7edc\u670d\u52a1\u540d\u6216\u6570\u636e\u5e93\u670d\u52a1\u3002" },
    { "REF_SERVICE_NAME", "\u5f15\u7528\u7684\u670d\u52a1\u540d" },

    // Optional page strings
    { "FAILOVER_LOAD_BALANCE_HDR", "\u8fde\u63a5\u65f6\u6545\u969c\u8f6c\u79fb\u548c\u5ba2\u6237\u673a\u8d1f\u8f7d\u5e73\u8861" },
    { "FAILOVER_LOAD_BALANCE_DESC", "\u914d\u7f6e\u5728\u8fde\u63a5\u5230\u670d\u52a1\u65f6, \u662f\u968f\u673a\u5c1d\u8bd5\u5730\u5740\u8fd8\u662f\u6309\u987a\u5e8f\u5c1d\u8bd5\u5730\u5740\u3002\u53ea\u6709\u5728\u914d\u7f6e\u4e86\u591a\u4e2a\u5730\u5740\u7684\u60c5\u51b5\u4e0b, \u6b64\u8bbe\u7f6e\u624d\u9002\u7528\u3002" },
    { "EACH_ADDR_IN_ORDER", "\u6309\u987a\u5e8f\u5c1d\u8bd5\u6bcf\u4e2a\u5730\u5740, \u76f4\u5230\u6709\u4e00\u4e2a\u5730\u5740\u6210\u529f" },
    { "EACH_ADDR_RANDOM", "\u968f\u673a\u5c1d\u8bd5\u6bcf\u4e2a\u5730\u5740, \u76f4\u5230\u6709\u4e00\u4e2a\u5730\u5740\u6210\u529f" },
    { "ONE_ADDR_RANDOM", "\u5c1d\u8bd5\u4e00\u4e2a\u968f\u673a\u9009\u62e9\u7684\u5730\u5740" },
    { "EACH_ADDR_UNTIL_REACH", "\u6309\u987a\u5e8f\u4f7f\u7528\u6bcf\u4e2a\u5730\u5740, \u76f4\u5230\u8fbe\u5230\u76ee\u6807" },
    { "USE_FIRST_ADDR", "\u53ea\u4f7f\u7528\u7b2c\u4e00\u4e2a\u5730\u5740" },
    { "NET8_OPTIONS", "\u4f7f\u7528\u4e0e Net8 8.0 \u5ba2\u6237\u673a\u517c\u5bb9\u7684\u9009\u9879" },   
   
    // dialog titles and messages
    { "ERROR_TITLE", "\u9519\u8bef" },
    { "UPDATE_TITLE", "\u66f4\u65b0\u6d88\u606f" },
    { "CREATION_TITLE", "\u521b\u5efa\u6d88\u606f" },
    { "CREATION_MSG", "\u5df2\u521b\u5efa {0} \"{1}\"" },
    { "UPDATE_MSG", "\u5df2\u66f4\u65b0 {0} \"{1}\"" },
    { "ACTION_MSG", "{0} \u6210\u529f\u3002" },

    // Import wizard strings
    { "IMPORT_SRVCS", "\u5c06\u7f51\u7edc\u670d\u52a1\u540d\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668" },
    { "NO_FILE_FOR_IMPORT", "\u5728 {1} \u5904\u672a\u627e\u5230\u7528\u4e8e\u7f51\u7edc\u670d\u52a1\u540d\u7684 {0} \u6587\u4ef6, \u65e0\u6cd5\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668\u3002" },
    { "DESTINATION_DIRECTORY_HDR" , "Oracle Internet Directory Server \u76ee\u6807" },
    { "CHANGE_CONTEXT", "\u66f4\u6539 Oracle Context" },
    { "IMPORT_NET_SERVICES_HDR", "\u8981\u5bfc\u5165\u7684\u7f51\u7edc\u670d\u52a1\u540d" },
    { "IMPORT", "\u5bfc\u5165" },
    { "LOCAL_NAME", "tnsnames.ora \u6587\u4ef6\u4e2d\u7684\u540d\u79f0" },
    { "NAME_IN_LDAP", "Oracle Internet Directory Server \u4e2d\u7684\u540d\u79f0" },
    { "SEL_NET_SERVICES_TO_ADD_HDR", "\u6dfb\u52a0\u8981\u5bfc\u5165\u7684\u7f51\u7edc\u670d\u52a1\u540d" },
    { "SEL_NET_SERVICES_TO_ADD_DESC", "\u8fd9\u4e9b\u662f\u6765\u81ea {0} \u5904 tnsnames.ora \u6587\u4ef6\u7684\u7f51\u7edc\u670d\u52a1\u540d\u3002\u8bf7\u9009\u62e9\u8981\u5bfc\u5165\u7684\u7f51\u7edc\u670d\u52a1\u540d\u3002" },
    { "NET_SERVICE_ADD_BTN_DESC", "\u5355\u51fb\u201c\u6dfb\u52a0\u201d\u53ef\u6dfb\u52a0\u6765\u81ea tnsnames.ora \u6587\u4ef6\u7684\u7f51\u7edc\u670d\u52a1\u540d\u3002" },
    { "NO_IMPORT_DESC", "\u4f7f\u7528\u6b64\u9875\u53ef\u4ee5\u5c06\u672c\u5730 tnsnames.ora \u6587\u4ef6\u4e2d\u7684\u7f51\u7edc\u670d\u52a1\u540d\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668\u4e0a\u7684 Oracle Context \u4e2d\u3002{0}" },
    // {0} is the import path
    { "IMPORT_DESC", "\u4f7f\u7528\u6b64\u9875\u53ef\u4ee5\u5c06\u672c\u5730 tnsnames.ora \u6587\u4ef6\u4e2d\u7684\u7f51\u7edc\u670d\u52a1\u540d\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668\u7684 Oracle Context \u4e2d\u3002\u6b64\u6b21\u5bfc\u5165\u4f7f\u7528\u7684\u672c\u5730 tnsnames.ora \u6587\u4ef6\u4f4d\u4e8e {0}\u3002" },

    // messages
    { "INVALID_NAME_FOR_LDAP", "\u76ee\u5f55\u670d\u52a1\u5668\u4e2d\u7684\u540d\u79f0\u4e0d\u80fd\u5305\u542b\u70b9 (.) \u5b57\u7b26\u3002\u8bf7\u66f4\u6b63\u6b64\u9519\u8bef\u3002" },
    { "DUPLICATE_NAMES", "\u8981\u4ece tnsnames.ora \u6587\u4ef6\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668\u4e2d\u7684\u540d\u79f0\u91cd\u590d\u3002\u8bf7\u89e3\u6790 tnsnames.ora \u6587\u4ef6\u4e2d\u7684\u540d\u79f0\u3002" },
    { "INVALID_NAME_FOR_LDAP_KEY", "\u76ee\u5f55\u670d\u52a1\u5668\u540d\u65e0\u6548" },
    { "DUPLICATE_NAMES_KEY", "\u76ee\u5f55\u670d\u52a1\u5668\u540d\u91cd\u590d" },

    // cost messages
    { "IMPORT_OPERATION_NAME", "\u5c06\u7f51\u7edc\u670d\u52a1\u540d\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668" },
    { "IMPORT_PROCESS_NAME", "\u5c06\u7f51\u7edc\u670d\u52a1\u540d\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668" },
    { "IMPORT_PROCESSING_DESC", "\u6b63\u5728\u5bfc\u5165\u7f51\u7edc\u670d\u52a1\u540d\u3002" },
    { "IMPORT_PROCESS_DESC", "\u6b63\u5728\u5bfc\u5165\u7f51\u7edc\u670d\u52a1\u540d\u3002" },
    // {0} is the import path, {1} is the local Oracle Context, {2} is the Oracle Context server name
    { "IMPORT_PROCESS_DETAIL", "\u6b63\u5728\u5c06\u4ece {0} \u5904\u672c\u5730 tnsnames.ora \u6587\u4ef6\u4e2d\u9009\u62e9\u7684\u7f51\u7edc\u670d\u52a1\u540d\u5bfc\u5165\u5230\u76ee\u5f55\u670d\u52a1\u5668 {2} \u7684 Oracle Context \"{1}\" \u4e2d\u3002\u8fd9\u9700\u8981\u51e0\u5206\u949f\u7684\u65f6\u95f4\u3002" },

    { "DS_INIT_FAILED", "\u65e0\u6cd5\u521d\u59cb\u5316\u6570\u636e\u5b58\u50a8\u533a\u3002" },

    { "VIEW_DETAIL", "\u67e5\u770b\u8be6\u7ec6\u8d44\u6599" },
    { "NSN_IMPORTED", "\u4f5c\u4e3a \"{1}\" \u5bfc\u5165\u7684\u7f51\u7edc\u670d\u52a1\u540d \"{0}\"" },
    { "IMPORT_ACTION", "\u5c06\u7f51\u7edc\u670d\u52a1\u540d\u5bfc\u5165\u5230\u76ee\u5f55" },
    { "NSN_IMPORT_FAILED", "\u7f51\u7edc\u670d\u52a1\u540d \"{0}\" \u7684\u5bfc\u5165\u5931\u8d25\u3002\u8be6\u7ec6\u8d44\u6599: \n{1}" },
    { "IMPORT_FAILED_DETAIL", "\u65e0\u6cd5\u5bfc\u5165 {0} \u4e2a\u7f51\u7edc\u670d\u52a1\u540d\u3002" },
    { "IMPORTING_DONE", "\u5bfc\u5165\u5b8c\u6210\u3002" },

    { "TEST_PROCESS_NAME", "\u6d4b\u8bd5\u8fde\u63a5" },
    { "TEST_PROCESSING_DESC", "\u6b63\u5728\u6d4b\u8bd5\u8fde\u63a5\u3002" },
    // {0} is the net service name
    { "TEST_PROCESS_DESC", "\u6b63\u5728\u6d4b\u8bd5\u4e0e\u7f51\u7edc\u670d\u52a1\u540d {0} \u7684\u8fde\u63a5\u3002" },
    { "TEST_CONN_BTN", "\u6d4b\u8bd5\u8fde\u63a5" },
    // {0} is the net service name
    { "CONN_TEST_HDR", "\u6d4b\u8bd5\u4e0e\u7f51\u7edc\u670d\u52a1\u540d {0} \u7684\u8fde\u63a5" },
    { "TEST_CONN_RESULT_TITLE", "\u6d4b\u8bd5\u7ed3\u679c" },
    { "TEST_SUCC_MSG", "\u6d4b\u8bd5\u6210\u529f\u3002\u6709\u5173\u8be6\u7ec6\u8d44\u6599, \u8bf7\u67e5\u770b\u65e5\u5fd7\u3002" },
    { "TEST_FAIL_MSG", "\u6d4b\u8bd5\u5931\u8d25\u3002\u6709\u5173\u8be6\u7ec6\u8d44\u6599, \u8bf7\u67e5\u770b\u65e5\u5fd7\u3002" },
    { "TEST", "\u6d4b\u8bd5" },
    { "CONN_TEST_OUTPUT_HDR", "\u65e5\u5fd7" },
    { "CONN_TEST_LOGIN_HDR", "\u767b\u5f55\u4fe1\u606f" },
    { "CONN_TEST_LOGIN_DESC", "\u8bf7\u63d0\u4f9b\u6d4b\u8bd5\u8fde\u63a5\u6240\u4f7f\u7528\u7684\u7528\u6237\u540d\u548c\u53e3\u4ee4\u3002" },
    // {0} is the user name, {1} is the password
    { "INITIAL_TEST", "\u6b63\u5728\u521d\u59cb\u5316\u7b2c\u4e00\u6b21\u6d4b\u8bd5, \u4f7f\u7528\u7528\u6237 ID : {0}, \u53e3\u4ee4: {1}\n" },
    // {0} is the user name
    { "ATTEMPT_TEST", "\u6b63\u5728\u5c1d\u8bd5\u4f7f\u7528\u7528\u6237 ID {0} \u8fdb\u884c\u8fde\u63a5\n" },
    { "TEST_SUCC", "\n\u6d4b\u8bd5\u6210\u529f\u3002\n" },
    { "TEST_FAIL", "\n\u6d4b\u8bd5\u672a\u6210\u529f\u3002\u539f\u56e0\u662f:\n{0}\n" },
    { "TEST_FAIL_REASON", "\n\u767b\u5f55\u8eab\u4efd\u8bc1\u660e\u4e2d\u5b58\u5728\u9519\u8bef, \u6216\u670d\u52a1\u5668\u672a\u505a\u597d\u8fde\u63a5\u51c6\u5907\u3002\u8bf7\u5c1d\u8bd5\u66f4\u6539\u767b\u5f55\u8eab\u4efd\u8bc1\u660e\u3002" },

    { "COULD_NOT_SAVE", "\u65e0\u6cd5\u4fdd\u5b58\u4e0b\u4e00\u884c\u4e2d\u7684\u6761\u76ee:" },
    { "COULD_NOT_SAVE_ENTRIES_MSG", "\u65e0\u6cd5\u4fdd\u5b58\u4e0b\u5217\u6761\u76ee:" },
    { "SAVE_TO_TNSNAMES", "\u4fdd\u5b58\u5230 tnsnames.ora" },
    { "CREATING_TNSNAMES", "\u521b\u5efa tnsnames.ora" },
    { "CREATE_ERROR", "\u83b7\u53d6\u521b\u5efa\u65b0\u670d\u52a1\u540d\u6240\u9700\u7684\u6570\u636e\u65f6\u51fa\u9519\u3002" },

    // {0} is the net service name
    { "INIT_ERROR", "\u83b7\u53d6 \"{0}\" \u7684\u6570\u636e\u65f6\u51fa\u9519\u3002" },
    // {0} is the location of the tnsnames.ora file
    { "LOCAL_SERVICES_HDR_DESC", "\u8fd9\u4e9b\u662f\u4f4d\u4e8e {0} \u7684 tnsnames.ora \u6587\u4ef6\u4e2d\u7684\u672c\u5730\u7f51\u7edc\u670d\u52a1\u540d\u3002\u53ef\u4ee5\u6d4b\u8bd5, \u7f16\u8f91, \u521b\u5efa\u4ee5\u53ca\u5220\u9664\u7f51\u7edc\u670d\u52a1\u540d\u3002" },
    
    { "LDAP_SERVICES_HDR_DESC", "\u76ee\u5f55\u670d\u52a1\u6807\u5934\u3002" },
    
    { "SAVE_TO_FILE_PROCESS_NAME", "\u521b\u5efa tnsnames.ora \u6587\u4ef6" },
    { "SAVE_TO_FILE_PROCESSING_DESC", "\u6b63\u5728\u521b\u5efa tnsnames.ora \u6587\u4ef6\u3002" },
    { "SAVE_TO_FILE_PROCESS_DESC", "\u6b63\u5728\u521b\u5efa\u7f51\u7edc\u670d\u52a1\u540d\u7684 tnsnames.ora \u6587\u4ef6\u3002" },
    { "SAVE_TO_FILE_PROCESS_DETAIL", "\u6b63\u5728\u521b\u5efa\u641c\u7d22\u7ed3\u679c\u4e2d\u7528\u4e8e\u7f51\u7edc\u670d\u52a1\u540d\u7684 tnsnames.ora \u6587\u4ef6\u3002\u8fd9\u9700\u8981\u51e0\u5206\u949f\u7684\u65f6\u95f4\u3002" },
    { "SAVE_TO_FILE_DESC", "\u5df2\u521b\u5efa\u641c\u7d22\u7ed3\u679c\u4e2d\u7528\u4e8e\u7f51\u7edc\u670d\u52a1\u540d\u7684 tnsnames.ora \u6587\u4ef6\u3002\u5355\u51fb\u201c\u4fdd\u5b58\u201d\u53ef\u5728\u672c\u5730\u4fdd\u5b58\u6b64\u6587\u4ef6\u3002" },

    // Failed LDAP credentials
    { "INCORRECT_LDAP_CREDS", "\u8bf7\u68c0\u67e5\u7528\u6237\u540d\u548c\u53e3\u4ee4\u662f\u5426\u6b63\u786e\u3002" },

    // Reorder dialog strings
    { "MOVE_TOP", "\u79fb\u81f3\u9876\u90e8" },
    { "MOVE_UP", "\u4e0a\u79fb" },
    { "MOVE_DOWN", "\u4e0b\u79fb" },
    { "MOVE_BOTTOM", "\u79fb\u81f3\u5e95\u90e8" },
    { "REORDER", "\u91cd\u6392" },

    // TAF settings
    { "TAF_HEADER", "\u900f\u660e\u5e94\u7528\u7a0b\u5e8f\u6545\u969c\u8f6c\u79fb (TAF) \u8bbe\u7f6e" },
    { "TAF_BACKUP_NETSRVC", "\u5907\u4efd\u7f51\u7edc\u670d\u52a1\u540d" },
    { "TAF_FAILOVER_TYPE", "\u6545\u969c\u8f6c\u79fb\u7c7b\u578b" },
    { "TAF_FAILOVER_METHOD", "\u6545\u969c\u8f6c\u79fb\u65b9\u6cd5" },
    { "TAF_RETRIES", "\u91cd\u8bd5\u6b21\u6570" },
    { "TAF_TIME_DELAY", "\u65f6\u95f4\u5ef6\u8fdf (\u79d2)" },
    { "TAF_SESSION", "SESSION" },
    { "TAF_SELECT", "SELECT" },
    { "TAF_NONE", "NONE" },
    { "TAF_BASIC", "BASIC" },
    { "TAF_PRECONNECT", "PRECONNECT" },

    // Net service name location
    { "NET_SRVC_NAME_LOC", "\u7f51\u7edc\u670d\u52a1\u540d\u4f4d\u7f6e" },
    { "NET_SRVC_NAME_FILE_LOC", "\u672c\u5730\u547d\u540d\u6587\u4ef6\u4f4d\u7f6e" },
    { "NET_SRVC_NAME_LOC_TIP", "\u6307\u5b9a tnsnames.ora \u6587\u4ef6\u7684\u76ee\u5f55\u4f4d\u7f6e" },

    // Address errors
    { "DUPLICATE_ADDRESS", "\u5730\u5740\u91cd\u590d" },
    { "DUPLICATE_ADDRESS_MSG", "\u5730\u5740\u4e2d\u7684\u4e3b\u673a\u4e0e\u7aef\u53e3\u6216\u5173\u952e\u5b57\u76f8\u540c\u3002" },

    { "INVALID_SDU", "\u4e0d\u662f\u6709\u6548\u6570\u503c\u3002" },

    // Input validation errors
    { "INVALID_PORT", "\u7aef\u53e3\u53f7\u503c\u65e0\u6548\u3002" },
    { "INVALID_HOST", "\u4e3b\u673a\u540d\u503c\u65e0\u6548\u3002" },
    { "INVALID_SEND_BUFFER", "\u201c\u53d1\u9001\u7f13\u51b2\u533a\u603b\u5927\u5c0f (\u5b57\u8282)\u201d\u7684\u503c\u65e0\u6548\u3002\u5fc5\u987b\u662f\u4e00\u4e2a\u6570\u5b57\u3002" },
    { "INVALID_RECV_BUFFER", "\u201c\u63a5\u6536\u7f13\u51b2\u533a\u603b\u5927\u5c0f (\u5b57\u8282)\u201d\u7684\u503c\u65e0\u6548\u3002\u5fc5\u987b\u662f\u4e00\u4e2a\u6570\u5b57\u3002" },

    // Additional service settings errors
    { "INVALID_INSTANCE_NAME", "'\u5b9e\u4f8b\u540d' \u4e0d\u80fd\u5305\u542b\u9664 .(\u70b9), _(\u4e0b\u5212\u7ebf) \u548c -(\u8fde\u5b57\u7b26) \u4e4b\u5916\u7684\u975e\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u3002" },
    { "INVALID_RDB_DB_NAME", "'Rdb \u6570\u636e\u5e93' \u4e0d\u80fd\u5305\u542b\u9664 .(\u70b9), _(\u4e0b\u5212\u7ebf) \u548c -(\u8fde\u5b57\u7b26) \u4e4b\u5916\u7684\u975e\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u3002" },
    { "INVALID_TYPE_OF_SRVC", "'\u670d\u52a1\u7c7b\u578b' \u4e0d\u80fd\u5305\u542b\u9664 .(\u70b9), _(\u4e0b\u5212\u7ebf) \u548c -(\u8fde\u5b57\u7b26) \u4e4b\u5916\u7684\u975e\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u3002" },
    { "INVALID_GLOBAL_DB_NAME", "'\u5168\u5c40\u6570\u636e\u5e93\u540d' \u4e0d\u80fd\u5305\u542b\u9664 .(\u70b9), _(\u4e0b\u5212\u7ebf) \u548c -(\u8fde\u5b57\u7b26) \u4e4b\u5916\u7684\u975e\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u3002" },

    // Net service name errors
    { "NAME_INVALID_CHARS", "\"{0}\" \u540d\u79f0\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u7b26 ''#'', ''@'', ''('', '')'', ''+'' \u6216 ''=''\u3002\u8bf7\u9009\u62e9\u5176\u5b83\u540d\u79f0\u3002" },

    { "DELETE_NAME_INVALID_CHARS", "\u65e0\u6cd5\u5220\u9664\u7f51\u7edc\u670d\u52a1\u540d \"{0}\"\u3002\u4e0d\u5141\u8bb8\u4f7f\u7528\u975e ASCII \u5b57\u7b26\u3002" },
  };
  // End of contents.
} // ServiceMsg_zh_CN
