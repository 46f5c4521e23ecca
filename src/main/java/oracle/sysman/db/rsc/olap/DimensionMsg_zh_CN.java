/*
 * Supplies the zh_CN localized text for the dimension screens as one fixed table of key and
 * message pairs, exposed to java.util.ResourceBundle through ListResourceBundle.
 * ResourceBundle.getBundle picks this class when the base name is DimensionMsg in this package and
 * the requested locale is zh_CN, because it builds candidate class names by appending the locale
 * suffix. On the first key lookup ListResourceBundle calls getContents and indexes the rows into a
 * map, and later lookups read only that map. A key absent here is looked up in the parent bundles
 * that getBundle chains behind this one. If none of them has the key either, the lookup throws
 * MissingResourceException.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * The class must keep the _zh_CN suffix in its name and stay public with a public no-argument
 * constructor, which is the implicit one here, because ResourceBundle.getBundle finds it by name
 * and instantiates it reflectively. A renamed class would silently stop being used, and zh_CN
 * users would then see a parent bundle's text. Any key that callers request from the base bundle
 * but that is not listed below also resolves through the parent, so a key added elsewhere should
 * be added here as well.
 */
public class DimensionMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once per bundle instance, on the first lookup, and copies each
   * row's key and value into a lookup map. A row whose key or value is null therefore makes that
   * first lookup throw NullPointerException. If a key were listed twice, only the later row's
   * value would be reachable, so a duplicate would hide the earlier text without any error.
   * Because lookups go through the map, the order of the rows has no effect on results.
   */
  public Object[][] getContents()
  {
    // Returns the field itself rather than a fresh copy. Class initialization fills the array
    // before any instance can call this, so the table is always complete when it is read.
    return contents;
  }

  static final Object[][] contents = {
    {"ATTRIBUTES", "\u5c5E\u6027"},
    {"HIERARCHIES", "\u5C42\u6B21"},
    {"OLAP_OPTIONS","OLAP \u9009\u9879"},
    {"JOIN_KEYS","\u8054\u63A5\u952E"},
    {"DETAILS","\u8BE6\u7EC6\u8D44\u6599"},
    {"LEVELS", "\u7EA7\u522B"},
    {"TABLE","\u8868"},
    {"COLUMNS", "\u5217"},
    {"HIERARCHICAL", "\u5C42\u6B21"},
    {"LEVEL", "\u7EA7\u522B"},
    {"HIERARCHY", "\u5C42\u6B21"},
    {"ATTRIBUTE", "\u5C5E\u6027"},
    {"ASCENDING", "\u5347\u5E8F"},
    {"DESCENDING", "\u964D\u5E8F"},
    {"COMP", "\u7EC4\u4EF6"},
    {"TYPE", "\u7C7B\u578B"},
    {"DISP_NAME", "\u663E\u793A\u540D\u79F0"},
    {"DESCR", "\u8BF4\u660E"},
    {"ATTRIB_SRC_COL", "\u5C5E\u6027\u6E90\u5217"},
    {"LEVEL_SRC_COLS", "\u7EA7\u522B [\u5C5E\u6027\u6E90\u5217]"},
    {"PARENT","\u7236\u7EA7"},
    {"CHILD","\u5B50\u7EA7"},
    {"LEVEL_PAIR","\u7236\u5B50\u7EA7\u522B\u5BF9"},
    {"PARENT_COL","\u7236\u5217"},
    {"CHILD_COL","\u5B50\u5217"},
    {"DISP_LEVELS","\u663E\u793A\u7EA7\u522B"},
    {"DISP_LEV_JKS","\u663E\u793A\u7EA7\u522B\u548C\u8054\u63A5\u952E"},
    {"MODIFY_LEVELS","\u7F16\u8F91\u5C42\u6B21\u7EA7\u522B"},
    {"DISP_JOIN_COLS","\u663E\u793A\u8054\u63A5\u5217"},
    {"ADD_HIER","\u6DFB\u52A0\u5C42\u6B21"},
    {"ADD_LEVEL","\u6DFB\u52A0\u7EA7\u522B"},
    {"ADD_ATTR","\u6DFB\u52A0\u5C5E\u6027"},
    {"EDIT_HIER","\u7F16\u8F91\u5C42\u6B21"},
    {"EDIT_LEVEL","\u7F16\u8F91\u7EA7\u522B"},
    {"EDIT_ATTR","\u7F16\u8F91\u5C5E\u6027"},
    {"MODIFY_JKS","\u4FEE\u6539\u8054\u63A5\u952E"},
    {"LEVELS_FOR","{0} \u7684\u7EA7\u522B"},
    {"JOINS_FOR_PAR_LEV","\u7236\u7EA7 {0} \u7684\u8054\u63A5"},
    {"VALID","\u6709\u6548"},
    {"NOT_VALID","\u65E0\u6548"},
    {"DATA_MODEL", "\u6570\u636E\u6A21\u578B"},
    {"DISP_NAME_DESC","\u663E\u793A\u540D\u79F0\u548C\u8BF4\u660E"},
    {"NORMAL","\u6B63\u5E38"},
    {"TIME","\u65F6\u95F4"},
    {"LEVEL_NAME","\u7EA7\u522B\u540D"},
    {"HIER_NAME","\u5C42\u6B21\u540D\u79F0"},
    {"ATTRIB_TYPE","\u5C5E\u6027\u7C7B\u578B"},
    {"PLURAL_NAME","\u590D\u6570\u540D\u79F0"},
    {"DEF_DISP_HIER","\u9ED8\u8BA4\u663E\u793A\u5C42\u6B21"},
    {"PRIMARY_ORDER", "\u4E3B\u987A\u5E8F"},
    {"SECONDARY_ORDER", "\u8F85\u52A9\u987A\u5E8F"},
    {"NO_LEVEL_ATTRS", "\u65E0\u7EA7\u522B\u5C5E\u6027"},
    {"CREATE_DIM", "\u521B\u5EFA\u7EF4"},
    {"EDIT_DIM", "\u7F16\u8F91\u7EF4: {0}"},
    {"VIEW_DIM", "\u67E5\u770B\u7EF4: {0}"},
    {"TITLE_GENERAL", "Oracle Enterprise Manager - \u7EF4\u4E00\u822C\u4FE1\u606F"},
    {"TITLE_LEVELS", "Oracle Enterprise Manager - \u7EF4\u7EA7\u522B"},
    {"TITLE_ATTRIBUTES", "Oracle Enterprise Manager - \u7EF4\u5C5E\u6027"},
    {"TITLE_HIERARCHIES", "Oracle Enterprise Manager - \u7EF4\u5C42\u6B21"},
    {"TITLE_OLAP_OPTIONS", "Oracle Enterprise Manager - \u7EF4 OLAP \u9009\u9879"},
    {"TITLE_JOIN_KEYS", "Oracle Enterprise Manager - \u7EF4\u8054\u63A5\u952E"},
    {"TITLE_MODIFY_JKS", "Oracle Enterprise Manager - \u4FEE\u6539\u8054\u63A5\u952E"},

    {"TITLE_ADD_HIER", "Oracle Enterprise Manager - \u6DFB\u52A0\u5C42\u6B21"},     // Dialog title - Add new hierarchy
    {"TITLE_ADD_LEVEL", "Oracle Enterprise Manager - \u6DFB\u52A0\u7EA7\u522B"},  // Dialog title - Add new level
    {"TITLE_ADD_ATTR", "Oracle Enterprise Manager - \u6DFB\u52A0\u5C5E\u6027"},      // Dialog title - Add new attribute
    {"TITLE_MOD_HIER_LEVELS", "Oracle Enterprise Manager - \u4FEE\u6539\u5C42\u6B21\u7EA7\u522B"},    // Dialog title - Modify hierarachy levels

    {"TITLE_VIEW", "Oracle Enterprise Manager - \u7EF4"}, // Application Title: View Dimension
    {"TITLE_DELETE_ATTRIBUTE", "\u5220\u9664\u5C5E\u6027"}, // Dialog Title
    {"TITLE_DELETE_HIERARCHY", "\u5220\u9664\u5C42\u6B21"}, // Dialog Title
    {"TITLE_DELETE_LEVEL", "\u5220\u9664\u7EA7\u522B"},    // Dialog Title

    {"MESSAGE_TYPE_CONFIRMATION", "\u786E\u8BA4"},
    {"MESSAGE_TYPE_INFORMATION", "\u4FE1\u606F"},

    {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY", "\u5220\u9664\u5C5E\u6027\u5C06\u5220\u9664\u6240\u9009\u7684\u5C5E\u6027\u53CA\u5176\u4E0E\u6B64\u7EF4\u76F8\u5173\u7684\u6240\u6709\u6570\u636E\u3002"},
    {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION", "\u662F\u5426\u786E\u5B9E\u8981\u5220\u9664\u5C5E\u6027 \"{0} (\u7C7B\u578B: {1})\"?"},

    {"MSG_DELETE_CONFIRMATION_HIERARCHY_BODY", "\u5220\u9664\u5C42\u6B21\u5C06\u5220\u9664\u6240\u9009\u7684\u5C42\u6B21\u53CA\u5176\u4E0E\u6B64\u7EF4\u76F8\u5173\u7684\u6240\u6709\u6570\u636E\u3002"},
    {"MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION", "\u662F\u5426\u786E\u5B9E\u8981\u5220\u9664\u5C42\u6B21 \"{0} (\u7EA7\u522B:{1})\"?"},

    {"MSG_DELETE_CONFIRMATION_LEVEL_BODY", "\u5220\u9664\u7EA7\u522B\u5C06\u5220\u9664\u6240\u9009\u7684\u7EA7\u522B\u53CA\u5176\u4E0E\u6B64\u7EF4\u76F8\u5173\u7684\u6240\u6709\u6570\u636E\u3002"},
    {"MSG_DELETE_CONFIRMATION_LEVEL_QUESTION", "\u662F\u5426\u786E\u5B9E\u8981\u5220\u9664\u7EA7\u522B \"{0} (\u7C7B\u578B:{1}, \u8868:{2})\"?"},

    {"MSG_DIMENSION_ATTRIBUTE_ONE_LONG", "\u6BCF\u4E2A\u7EF4\u53EA\u6709\u4E00\u4E2A\u5C5E\u6027\u80FD\u88AB\u6307\u5B9A\u4E3A\u201C\u8BE6\u7EC6\u8BF4\u660E\u201D\u7C7B\u578B\u3002"},
    {"MSG_DIMENSION_ATTRIBUTE_ONE_SHORT", "\u6BCF\u4E2A\u7EF4\u53EA\u6709\u4E00\u4E2A\u5C5E\u6027\u80FD\u88AB\u6307\u5B9A\u4E3A\u201C\u7B80\u8981\u8BF4\u660E\u201D\u7C7B\u578B\u3002"},
    {"MSG_TEXT_CONFIRM_TIP","\u8FD9\u5C06\u4E3A\u6B64\u64CD\u4F5C\u751F\u6210 SQL\u3002\u53EA\u6709\u5728\u5355\u51FB\u7EF4\u5C5E\u6027\u9875\u4E0A\u7684 \"\u5E94\u7528\" \u6309\u94AE\u540E, \u624D\u4F1A\u6267\u884C\u8BE5 SQL\u3002"},
    {"BUTTON_NO","\u5426"},
    {"BUTTON_YES","\u662F"},

    {"ATTRIBUTE_NORMAL","\u666E\u901A"},                      // Attribute Type
    {"ATTRIBUTE_LONG_DESCRIPTION","\u8BE6\u7EC6\u8BF4\u660E"},         // Attribute Type
    {"ATTRIBUTE_SHORT_DESCRIPTION","\u7B80\u8981\u8BF4\u660E"},        // Attribute Type
    {"ATTRIBUTE_TYPE_END_DATE","\u7ED3\u675F\u65E5\u671F"},
    {"ATTRIBUTE_TYPE_TIME_SPAN","\u65F6\u95F4\u8303\u56F4"},

    {"TIME_DIMENSION_LEVEL_DAY","\u5929"},                     // Label - Time Dimension - Day Level
    {"TIME_DIMENSION_LEVEL_MONTH","\u6708"},                      // Label - Time Dimension - Month Level
    {"TIME_DIMENSION_LEVEL_QUARTER","\u5B63\u5EA6"},                    // Label - Time Dimension - Quarter Level
    {"TIME_DIMENSION_LEVEL_YEAR","\u5E74"},                       // Label - Time Dimension - Year Level
    {"TIME_DIMENSION_ATTRIBUTE_END_DATE","End_Date"},            // Label - Time Dimension - End Date
    {"TIME_DIMENSION_ATTRIBUTE_TIME_SPAN","Time_Span"},           // Label - Time Dimension - Time Span

    {"SELECT_TABLE","\u9009\u62E9\u8868"},                     // Dialog Title: choose a table from the list of tables
    {"SELECT_A_TABLE","\u9009\u62E9\u8868"},                       // Label - choose a table for the following columns
    {"SELECT_TABLE_FROM_LIST","\u4ECE\u4E0B\u9762\u7684\u5217\u8868\u4E2D\u9009\u62E9\u4E00\u4E2A\u8868\u3002"},         // Help Message for choose a table panel
    {"SELECT_COLUMNS","\u9009\u62E9\u5217"},                  // Dialog Title - choose select columns panel title
    {"SELECT_COLUMNS_FROM_LIST","\u4ECE\u4E0B\u9762\u7684\u5217\u8868\u4E2D\u9009\u62E9\u5217\u3002"},
    {"SELECTED_COLUMNS","\u6240\u9009\u5217"},
    {"AVAILABLE_COLUMNS","\u53EF\u7528\u5217"},
    {"POPULATE_COLUMNS","\u7F6E\u5165\u5217"},                    // Panel Name - Choose column to populate the dimension attribute.
    {"SELECTED_ATTRIBUTES","\u6240\u9009\u5C5E\u6027"},
    {"AVAILABLE_ATTRIBUTES","\u53EF\u7528\u5C5E\u6027"},
    {"LEVEL_ATTRIBUTE","\u7EA7\u522B\u5C5E\u6027"},
    {"SELECT_LEVELS","\u9009\u62E9\u7EA7\u522B"},
    {"SELECT_LEVELS_FROM_LIST","\u4ECE\u4E0B\u9762\u7684\u5217\u8868\u4E2D\u9009\u62E9\u7EA7\u522B\u3002"},
    {"SELECTED_LEVELS","\u6240\u9009\u7EA7\u522B"},
    {"AVAILABLE_LEVELS","\u53EF\u7528\u7EA7\u522B"},
    {"NONE","\u65E0"},
    {"BUTTON_GO","\u5F00\u59CB"},
    {"MSG_TEXT_SEARCH_ITEM","\u8981\u67E5\u627E\u60A8\u7684\u9879\u76EE, \u8BF7\u5728\u6587\u672C\u5B57\u6BB5\u4E2D\u8F93\u5165\u5355\u8BCD, \u7136\u540E\u9009\u62E9 \"\u5F00\u59CB\" \u6309\u94AE\u3002\u8981\u67E5\u770B\u6240\u6709\u9879\u76EE\u7684\u5217\u8868, \u8BF7\u6E05\u9664\u641C\u7D22\u6846, \u7136\u540E\u5355\u51FB \"\u5F00\u59CB\" \u6309\u94AE\u3002"},

    {"MSG_TEXT_SEARCH_TABLE","\u641C\u7D22\u8868"},

    {"ERR_DIMENSION_EXISTS","\u5177\u6709\u6307\u5B9A\u540D\u79F0\u7684\u7EF4\u5DF2\u5B58\u5728\u3002"},                                           // Error Message
    {"ERR_LEVEL_EXISTS","\u5177\u6709\u6307\u5B9A\u540D\u79F0\u7684\u7EA7\u522B\u5DF2\u5B58\u5728\u3002"},                                           // Error Message
    {"ERR_HIERARCHY_EXISTS","\u5177\u6709\u6307\u5B9A\u540D\u79F0\u7684\u5C42\u6B21\u5DF2\u5B58\u5728\u3002"},                                          // Error Message
    {"ERR_ATTRIBUTE_EXISTS","\u5177\u6709\u6307\u5B9A\u540D\u79F0\u7684\u5C5E\u6027\u5DF2\u5B58\u5728\u3002"},                                          // Error Message
    {"ERR_HIERARCHY_MIN_LEVEL","\u6BCF\u4E2A\u5C42\u6B21\u81F3\u5C11\u5E94\u5305\u542B\u4E00\u4E2A\u7236\u7EA7\u548C\u4E00\u4E2A\u5B50\u7EA7\u3002\u8BF7\u4E3A\u6B64\u5C42\u6B21\u81F3\u5C11\u6307\u5B9A\u4E24\u4E2A\u7EA7\u522B\u3002"}, // Error Message
    {"ERR_MSG_INVALID_SCHEMA","\u6761\u76EE\u65E0\u6548, \u5FC5\u987B\u6307\u5B9A\u6709\u6548\u7684\u65B9\u6848\u540D\u3002"},                        // Additional info describing invalid schema issue.
    {"ERR_NO_NEW_LEVEL_ATTRIBUTE","\u8981\u6DFB\u52A0\u7684\u5C5E\u6027\u6CA1\u6709\u65B0\u7684\u7EA7\u522B\u3002"},                                 // Error Message
    {"ERR_NO_ATTRIBUTE_SOURCE_COLUMN","\u5FC5\u987B\u9009\u62E9\u4E00\u4E2A\u5C5E\u6027\u6E90\u5217\u3002"},                                   // Error Message
    {"ERR_NO_DIM_NAME","\u5FC5\u987B\u6307\u5B9A\u4E00\u4E2A\u7EF4\u540D\u3002"},                                                 // Error message
    {"ERR_NO_HIER_NAME","\u5FC5\u987B\u6307\u5B9A\u4E00\u4E2A\u5C42\u6B21\u540D\u3002"},                                                // Error message
    {"ERR_NO_LEVEL_NAME","\u5FC5\u987B\u6307\u5B9A\u4E00\u4E2A\u7EA7\u522B\u540D\u3002"},                                               // Error message
    {"ERR_NO_ATTR_NAME","\u5FC5\u987B\u6307\u5B9A\u4E00\u4E2A\u5C5E\u6027\u540D\u3002"},                                               // Error message
    {"ERR_DIM_INIT","\u521D\u59CB\u5316\u4EE5\u4E0B\u7EF4\u5BF9\u8C61\u5931\u8D25: {0}\u3002"},                                            // Error message
    {"ERR_CLIENT_LOCALE","\u9519\u8BEF - NLSUtil.getClientLocale() \u8FD4\u56DE\u7684\u503C\u4E3A\u7A7A"},             // Error message - NLS Util.getClientLocale()
    {"ERR_GENERAL","\u5904\u7406\u8BE5\u7EF4\u5BF9\u8C61\u65F6\u51FA\u9519\u3002"},                   // Error message - Failed to process dimension
    {"ERR_METADATA","\u6B64\u7EF4\u6CA1\u6709 Oracle OLAP \u670D\u52A1\u9700\u8981\u4F7F\u7528\u7684\u5B8C\u6574\u5143\u6570\u636E\u3002\u8FD9\u662F\u56E0\u4E3A\u6B64\u7EF4\u662F\u5728\u8F83\u4F4E\u7248\u672C\u7684 Oracle \u6570\u636E\u5E93\u4E2D\u521B\u5EFA\u7684, \u6216\u6B64\u7EF4\u662F\u7531\u9664 EM Console \u4E4B\u5916\u7684\u5E94\u7528\u7A0B\u5E8F\u521B\u5EFA\u7684\u3002EM Console \u5C06\u81EA\u52A8\u751F\u6210\u7EF4\u7684\u9ED8\u8BA4\u5143\u6570\u636E, \u4F7F\u4E4B\u5BF9 Oracle OLAP \u670D\u52A1\u6709\u6548\u3002\u590D\u67E5\u5143\u6570\u636E\u7684\u66F4\u6539\u5185\u5BB9, \u5982\u679C\u5FC5\u8981, \u53EF\u8FDB\u4E00\u6B65\u4FEE\u6539, \u7136\u540E\u5355\u51FB \"\u5E94\u7528\" \u4EE5\u63D0\u4EA4\u66F4\u6539\u3002"},// Additional info describing lack of OLAP metadata.
    {"ERR_MIN_LEVEL","\u6BCF\u4E2A\u5C42\u6B21\u81F3\u5C11\u5E94\u5305\u542B\u4E00\u4E2A\u7236\u7EA7\u548C\u4E00\u4E2A\u5B50\u7EA7\u3002\u8BF7\u4E3A\u6B64\u5C42\u6B21\u81F3\u5C11\u6307\u5B9A\u4E24\u4E2A\u7EA7\u522B\u3002"},     //  Error message - each hierarchy should contain at least a parent and a child level
    {"ERR_INVALID_NUMBER_OF_LEVEL","\u8BE5\u7EF4\u81F3\u5C11\u5E94\u5177\u6709\u4E00\u4E2A\u7EA7\u522B\u3002"},     //   Error message - Dimension must have at least one level
    {"ERR_INVALID_LEVELS_FOR_HIER","\u5C42\u6B21 {0} \u7684\u5C42\u7EA7\u65E0\u6548\u3002"},    // Invalid levelrelation list
    {"ERR_INVALID_JOINKEYS_FOR_HIER","\u5C42\u6B21 {0} \u7684\u8054\u63A5\u952E\u65E0\u6548"},   // Invalid join key list
    {"ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL","\u6BCF\u7EA7\u81F3\u5C11\u5E94\u5177\u6709\u4E00\u4E2A\u5217\u3002"},
    {"ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER","\u5728\u5C42\u6B21 {1} \u4E2D\u6709\u591A\u4E2A\u7EA7\u522B\u7684\u7C7B\u578B\u4E3A {0}, \u8FD9\u662F\u65E0\u6548\u7684\u3002\u8BF7\u8FDB\u884C\u5FC5\u8981\u7684\u4FEE\u6539\u3002"}
    
  };
}
