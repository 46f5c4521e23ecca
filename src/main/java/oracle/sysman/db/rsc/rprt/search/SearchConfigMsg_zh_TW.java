/*
 * Maps fixed string keys to display text through java.util.ListResourceBundle, covering page
 * titles, breadcrumbs, links, column headings, button labels, search operators, status words,
 * instruction paragraphs and error messages. ResourceBundle.getBundle picks this class when the
 * requested Locale resolves to zh_TW and builds it through the public no-argument constructor. The
 * inherited lookup then calls getContents and indexes the returned pairs by key. The normal path
 * for callers is getString(key). A key missing here is looked up in the parent bundle chain that
 * getBundle set up, and MissingResourceException is thrown only when no bundle in that chain has
 * it.
 */
package oracle.sysman.db.rsc.rprt.search;

import java.util.ListResourceBundle;

/**
 * Holds no state besides the contents table. Lookup, caching and parent fallback all come from the
 * inherited ListResourceBundle and ResourceBundle methods, so this class only has to supply
 * correctly paired keys and values under the exact key spellings callers request.
 */
public class SearchConfigMsg_zh_TW extends ListResourceBundle
{  

    /**
     * Must stay public and take no arguments, because ResourceBundle.getBundle creates bundle
     * classes reflectively through such a constructor. Adding parameters or narrowing its
     * visibility would stop the bundle from loading, and lookups for this locale would then fall
     * back to a parent bundle or fail.
     */
    public SearchConfigMsg_zh_TW()
    {
    }
    
    /**
     * ListResourceBundle calls this on the first key lookup and builds its own key table from the
     * returned pairs. It then serves getString, getObject and getKeys from that table instead of
     * scanning the array each time, so the array layout matters only at that first load.
     */
    public Object[][] getContents()
    {
      // Hands back the field itself, not a copy. Each row needs its key at index 0 and its value
      // at index 1, and ListResourceBundle throws NullPointerException when it meets a null key or
      // value. Every value here is a String, which getString requires, since getString casts the
      // looked-up object and would fail with ClassCastException on anything else.
      return contents;
    }

    /**
     * Each row pairs an ASCII key with its display text, written as Unicode escapes, which keeps
     * the source ASCII-only. Keys must stay unique, since the lookup table keeps one value per key
     * and a repeated key would hide the other value. The TBSP_ and DF_ status rows are plain
     * ASCII: each value is its key without the prefix, with underscores read as spaces, for
     * example TBSP_READ_ONLY gives READ ONLY. The five title rows share one fixed ASCII prefix
     * before the escaped text, and the REFRESHED_AT value ends with a space, so text appended
     * after it stays separated.
     */
    public final Object contents[][]
    = {{"TITLE_SEARCH_DATABASE_CONFIG_DATA", "\u641C\u5C0B\u8CC7\u6599\u5EAB\u7D44\u614B\u8CC7\u6599"},
      {"LINK_INIT_PARAMS", "\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u503C"},
        {"LINK_INIT_PARAMS_DELTA", "\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u8B8A\u66F4"},
        {"LINK_TABLESPACES", "\u8868\u683C\u7A7A\u9593"},
        {"LINK_DATAFILES", "\u8CC7\u6599\u6A94"},
        {"LINK_RULES", "\u7D44\u614B\u5EFA\u8B70"},
        {"FEATURE_USAGE", "\u8CC7\u6599\u5EAB\u529F\u80FD\u4F7F\u7528\u72C0\u614B"},
        {"SEARCH_CONFIGURATIONS_BREADCRUMB", "\u641C\u5C0B\u7D44\u614B"},
        {"INIT_PARAMS_BREADCRUMB", "\u641C\u5C0B\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u503C"},
        {"INIT_PARAMS_DELTA_BREADCRUMB", "\u641C\u5C0B\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u8B8A\u66F4"},
        {"TBSP_BREADCRUMB", "\u641C\u5C0B\u8868\u683C\u7A7A\u9593\u7D44\u614B"},
        {"DATAFILE_BREADCRUMB", "\u641C\u5C0B\u8CC7\u6599\u6A94\u7D44\u614B"},
        {"RULES_BREADCRUMB", "\u641C\u5C0B\u7D44\u614B\u5EFA\u8B70"},
        {"INIT_PARAMS_TITLE", "Oracle Enterprise Manager - \u641C\u5C0B\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u503C"},
        {"INIT_PARAMS_DELTA_TITLE", "Oracle Enterprise Manager - \u641C\u5C0B\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u8B8A\u66F4"},
        {"TBSP_TITLE", "Oracle Enterprise Manager - \u641C\u5C0B\u8868\u683C\u7A7A\u9593\u7D44\u614B"},
        {"DATAFILE_TITLE", "Oracle Enterprise Manager - \u641C\u5C0B\u8CC7\u6599\u6A94\u7D44\u614B"},
        {"RULES_TITLE", "Oracle Enterprise Manager - \u641C\u5C0B\u7D44\u614B\u5EFA\u8B70"},
        {"INIT_PARAMS_HEADER", "\u641C\u5C0B\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u503C"},
        {"INIT_PARAMS_DELTA_HEADER", "\u641C\u5C0B\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u8B8A\u66F4"},
        {"TBSP_HEADER", "\u641C\u5C0B\u8868\u683C\u7A7A\u9593\u7D44\u614B"},
        {"DATAFILE_HEADER", "\u641C\u5C0B\u8CC7\u6599\u6A94\u7D44\u614B"},
        {"RULES_HEADER", "\u641C\u5C0B\u7D44\u614B\u5EFA\u8B70"},
        {"SEARCH_CRITERIA_TEXT", "\u641C\u5C0B\u689D\u4EF6"},
        {"SEARCH_RESULTS_TEXT", "\u641C\u5C0B\u7D50\u679C"},
        {"PARAMETER_NAME", "\u53C3\u6578\u540D\u7A31"},
        {"LAST_COLLECTED_VALUE", "\u4E0A\u6B21\u6536\u96C6\u7684\u503C"},
        {"DATABASE_NAME", "\u8CC7\u6599\u5EAB\u540D\u7A31"},
        {"HOST_NAME", "\u4E3B\u6A5F\u540D\u7A31"},
        {"UPDATE_TIME_PERIOD", "\u66F4\u65B0\u671F\u9593"},
        {"TABLESPACE_NAME", "\u8868\u683C\u7A7A\u9593\u540D\u7A31"},
        {"STATUS", "\u72C0\u614B"},
        {"EXTENT_MANAGEMENT", "\u64F4\u5145\u5340\u584A\u7BA1\u7406"},
        {"USED_SPACE_PCT", "\u5DF2\u4F7F\u7528\u7684\u7A7A\u9593 (%)"},
        {"DATAFILE_NAME", "\u6A94\u6848\u540D\u7A31 (\u5B8C\u6574\u8DEF\u5F91)"},
        {"RULES_NAME", "\u898F\u5247\u540D\u7A31"},
        {"SEARCH_BUTTON_TEXT", "\u641C\u5C0B"},
        {"CLEAR_BUTTON_TEXT", "\u6E05\u9664"},
        {"SEARCH_USING_SQL_BUTTON_TEXT", "\u4F7F\u7528 SQL \u641C\u5C0B"},
        {"SAVE_TO_FILE_BUTTON_TEXT", "\u5132\u5B58\u81F3\u6A94\u6848"},
        {"REFRESH_BUTTON_TEXT", "\u91CD\u65B0\u6574\u7406"},
        {"ANY", "\u4EFB\u4E00"},
        {"CONTAINS", "\u5305\u542B"},
        {"MATCHES", "\u5B8C\u5168\u76F8\u7B26"},
        {"NOT_CONTAIN", "\u4E0D\u5305\u542B"},
        {"NOT_MATCH", "\u4E0D\u76F8\u7B26"},
        {"LESS_THAN", "\u5C0F\u65BC"},
        {"LESS_THAN_EQUAL_TO", "\u5C0F\u65BC\u6216\u7B49\u65BC"},
        {"GREATER_THAN", "\u5927\u65BC"},
        {"GREATER_THAN_EQUAL_TO", "\u5927\u65BC\u6216\u7B49\u65BC"},
        {"STARTS_WITH", "\u958B\u982D\u70BA"},
        {"NOT_START_WITH", "\u958B\u982D\u4E0D\u662F\u70BA"},
        {"TBSP_ONLINE", "ONLINE"},
        {"TBSP_OFFLINE", "OFFLINE"},
        {"TBSP_READ_ONLY", "READ ONLY"},
        {"TBSP_LOCAL", "LOCAL"},
        {"TBSP_DICTIONARY", "DICTIONARY"},
        {"DF_ONLINE", "ONLINE"},
        {"DF_OFFLINE", "OFFLINE"},
        {"DF_SYSTEM", "SYSTEM"},
        {"DF_RECOVER", "RECOVER"},
        {"DF_SYSOFF", "SYSOFF"},
        
        {"LAST_COLLECTED_AT", "\u4E0A\u6B21\u6536\u96C6\u6642\u9593"},
        {"OLD_VALUE_COLUMN_NAME", "\u820A\u503C"},
        {"LAST_UPDATED_AT", "\u4E0A\u6B21\u66F4\u65B0\u6642\u9593"},
        {"TBSP_TYPE", "\u985E\u578B"},
        {"TBSP_ALLOCATION", "\u914D\u7F6E"},
        {"TBSP_ENABLE_LOGGING", "\u555F\u7528\u8A18\u9304\u65E5\u8A8C"},
        {"TBSP_SIZE_M", "\u5927\u5C0F (M)"},
        {"TBSP_INIT_EXT_K", "\u8D77\u59CB\u64F4\u5145\u5340\u584A (K)"},
        {"TBSP_INC_PCT", "\u589E\u52A0 (%)"},
        {"TBSP_MAX_EXT", "\u64F4\u5145\u5340\u584A\u4E0A\u9650"},
        {"TBSP_COLUMN", "\u8868\u683C\u7A7A\u9593"},
        {"AUTOEXTENSIBLE","\u53EF\u81EA\u52D5\u64F4\u5145"},
        {"INCREMENT","\u589E\u91CF"},
        {"MAX_SIZE_M","\u5927\u5C0F\u4E0A\u9650 (M)"},

      {"INIT_PARAMS_INSTRUCTION_TEXT", "\u60A8\u53EF\u4EE5\u5728\u6B64\u9801\u9762\u641C\u5C0B Oracle Enterprise Manager \u5B89\u88DD\u4E26\u76E3\u7763\u4E4B\u6240\u6709 Oracle \u8CC7\u6599\u5EAB\u5167\u7684\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u503C. \u4F8B\u5982, \u60A8\u53EF\u4EE5\u6307\u5B9A\u958B\u982D\u70BA '_' \u7684\u53C3\u6578\u540D\u7A31\u4F86\u641C\u5C0B\u300C\u6240\u6709\u672A\u8A18\u9304\u7684\u521D\u59CB\u5316\u53C3\u6578\u300D."},
      {"INIT_PARAMS_DELTA_INSTRUCTION_TEXT", "\u60A8\u53EF\u4EE5\u5728\u6B64\u9801\u9762\u641C\u5C0B\u5728\u6307\u5B9A\u7684\u6642\u9593\u9593\u9694\u5167, Oracle Enterprise Manager \u5B89\u88DD\u4E26\u76E3\u7763\u4E4B\u6240\u6709 Oracle \u8CC7\u6599\u5EAB\u5167\u7684\u521D\u59CB\u5316\u53C3\u6578\u8A2D\u5B9A\u503C\u8B8A\u66F4."},
      {"TBSP_INSTRUCTION_TEXT", "\u60A8\u53EF\u4EE5\u5728\u6B64\u9801\u9762\u641C\u5C0B Oracle Enterprise Manager \u5B89\u88DD\u4E26\u76E3\u7763\u4E4B\u6240\u6709 Oracle \u8CC7\u6599\u5EAB\u5167\u7684\u8868\u683C\u7A7A\u9593\u7D44\u614B. \u4F8B\u5982, \u60A8\u53EF\u4EE5\u641C\u5C0B\u76EE\u524D\u96E2\u7DDA\u7684\u6240\u6709\u8868\u683C\u7A7A\u9593, \u672C\u6A5F\u7BA1\u7406\u7684\u6240\u6709\u8868\u683C\u7A7A\u9593, \u6216\u5DF2\u4F7F\u7528\u7A7A\u9593\u8D85\u904E 80% \u7684\u6240\u6709\u8868\u683C\u7A7A\u9593."},
      {"DATAFILE_INSTRUCTION_TEXT", "\u60A8\u53EF\u4EE5\u5728\u6B64\u9801\u9762\u641C\u5C0B Oracle Enterprise Manager \u5B89\u88DD\u4E26\u76E3\u7763\u4E4B\u6240\u6709 Oracle \u8CC7\u6599\u5EAB\u5167\u7684\u8CC7\u6599\u6A94\u7D44\u614B. \u4F8B\u5982, \u60A8\u53EF\u4EE5\u641C\u5C0B\u72C0\u614B\u70BA RECOVER \u7684\u6240\u6709\u8CC7\u6599\u6A94\u6216\u5DF2\u4F7F\u7528\u7A7A\u9593\u8D85\u904E 80% \u7684\u6240\u6709\u8CC7\u6599\u6A94."},
      {"RULES_INSTRUCTION_TEXT", "\u60A8\u53EF\u4EE5\u5728\u6B64\u9801\u9762\u641C\u5C0B\u672A\u5728 Oracle Enterprise Manager \u5B89\u88DD\u4E26\u76E3\u7763\u7684\u6240\u6709 Oracle \u8CC7\u6599\u5EAB\u5167\u4F7F\u7528\u7684\u6240\u6709\u5EFA\u8B70\u7684\u7D44\u614B\u8A2D\u5B9A\u503C. \u4F8B\u5982, \u60A8\u53EF\u4EE5\u641C\u5C0B\u6C92\u6709\u8DB3\u5920\u63A7\u5236\u6A94\u7684\u6240\u6709\u8CC7\u6599\u5EAB."},


      {"INTERNAL_ERROR", "\u5167\u90E8\u932F\u8AA4"},
      {"INVALID_REP", "\u7121\u6548\u7684\u5132\u5B58\u5340\u57DF\u9023\u7DDA."},
      {"INVALID_QUY", "\u7121\u6548\u7684\u67E5\u8A62."},
      {"INVALID_OBJ", "\u7121\u6548\u7684\u641C\u5C0B\u7269\u4EF6\u6216\u67E5\u8A62\u7522\u751F\u5668."},
      {"SEARCH_ERROR_SQL", "\u641C\u5C0B\u932F\u8AA4: SQLException"},
      {"SEARCH_STATUS", "\u641C\u5C0B\u72C0\u614B"},
      {"NO_SEARCH_RESULTS_INFO", "\u627E\u4E0D\u5230\u7B26\u5408\u6307\u5B9A\u4E4B\u689D\u4EF6\u7684\u300C\u641C\u5C0B\u7D50\u679C\u300D."},
      {"SAVE_TO_FILE_ERR", "\u5132\u5B58\u81F3\u6A94\u6848\u767C\u751F\u932F\u8AA4."},
      {"HSW_CONFIG_PAGE_HDR", "\u786C\u9AD4\u548C\u8EDF\u9AD4"},
      {"JOBS_HDR", "\u5DE5\u4F5C"},
      {"REFRESHED_AT","\u91CD\u65B0\u6574\u7406\u6642\u9593 "},
      {"NO_RESULTS_TO_SAVE","\u6C92\u6709\u8981\u5132\u5B58\u7684\u7D50\u679C"},
      {"NO_RESULTS_TO_SAVE_MSG","\u8ACB\u6309\u300C\u641C\u5C0B\u300D\u4F86\u7522\u751F\u7D50\u679C\u8868\u683C, \u7136\u5F8C\u6309\u300C\u5132\u5B58\u81F3\u6A94\u6848\u300D."},
      {"CRITICAL", "\u56B4\u91CD"},
      {"WARNING", "\u8B66\u544A"},
      {"INFORMATION", "\u8CC7\u8A0A"},
      {"IS_DEFAULT", "\u9810\u8A2D"},
      {"RULE_LEVEL", "\u5C64\u6B21"},
      {"RULE_NAME", "\u540D\u7A31"},
      {"RULE_VALUE", "\u503C"},
      {"RULE_MESSAGE", "\u8A0A\u606F"},
      {"PAGE_REFRESHED", "\u5DF2\u91CD\u65B0\u6574\u7406\u9801\u9762"},
      {"NO_RESULT_FOUND", "(\u627E\u4E0D\u5230\u7D50\u679C)"},
      {"ADVICE_NAME", "\u5EFA\u8B70\u540D\u7A31"},
      {"ADVICE_LEVEL", "\u5EFA\u8B70\u5C64\u6B21"},
      {"ADVICE_VALUE", "\u5EFA\u8B70\u503C"},
      {"TARGET_TYPE", "\u76EE\u6A19\u985E\u578B"},
      {"NEW_VALUE", "\u65B0\u503C"},
      {"SIZE_MB", "\u5927\u5C0F (MB)"},
      {"INITIAL_EXTENT", "\u8D77\u59CB\u64F4\u5145\u5340\u584A (KB)"},
      {"MAXIMUM_EXTENTS", "\u64F4\u5145\u5340\u584A\u6578\u76EE\u4E0A\u9650"},
      {"MAXIMUM_SIZE", "\u5927\u5C0F\u4E0A\u9650 (MB)"},
      {"INCREMENT_BLOCKS","\u589E\u91CF (\u5340\u584A)"},
      {"LAST_UPDATED", "\u4E0A\u6B21\u66F4\u65B0\u6642\u9593"},
      {"PCT_INCREASE", "\u589E\u52A0\u767E\u5206\u6BD4"},
      {"TIME_DETECTED","\u5075\u6E2C\u5230\u7684\u6642\u9593"},
    };
}
