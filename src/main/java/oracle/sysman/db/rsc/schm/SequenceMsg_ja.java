/*
 * Supplies the Japanese (ja) strings for the sequence create, view and edit screens, covering
 * field labels, cache options and validation errors. ResourceBundle.getBundle selects the class
 * through its _ja suffix, and the class gives its key/value table to ListResourceBundle via
 * getContents. The base class builds a key map from that table on the first lookup, and keys
 * absent here fall back to the parent bundle chosen by the loader.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle.
 *  This class contains translateable string of sequence with Japanese properties.
 *
 */

public class SequenceMsg_ja extends ListResourceBundle
{
  static final Object[][] contents =
  {
    {"SEQUENCE", "\u9806\u5E8F"}, 
    {"GENERAL", "\u4E00\u822C"},
    {"CREATE_SEQUENCE", "\u9806\u5E8F\u306E\u4F5C\u6210"},
    {"VIEW_SEQUENCE", "\u9806\u5E8F\u306E\u8868\u793A"},
    {"EDIT_SEQUENCE", "\u9806\u5E8F\u306E\u7DE8\u96C6"},
    {"EDIT_SEQ_HEADER", "\u9806\u5E8F\u306E\u7DE8\u96C6: {0}.{1}"},
    {"VIEW_SEQ_HEADER", "\u9806\u5E8F\u306E\u8868\u793A: {0}.{1}"},
    {"TYPE", "\u30BF\u30A4\u30D7"},
    {"ASCENDING", "\u6607\u9806"},
    {"DESCENDING", "\u964D\u9806"},
    {"MINIMUM", "\u6700\u5C0F\u5024"},
    {"MAXIMUM", "\u6700\u5927\u5024"},
    {"VALUE", "\u5024"},
    {"UNLIMITED", "\u7121\u5236\u9650"},
    {"INITIAL", "\u521D\u671F\u5024"},
    {"INTERVAL", "\u9593\u9694"},
    {"LAST_NUMBER", "\u6700\u7D42\u756A\u53F7"},
    {"CYCLE_VALUES_CHECKBOX", "\u5FAA\u74B0 - \u9806\u5E8F\u306F\u5236\u9650\u306B\u9054\u3057\u305F\u6642\u70B9\u3067\u6700\u5C0F\u5024(\u964D\u9806\u306E\u5834\u5408\u306F\u6700\u5927\u5024)\u306B\u623B\u308A\u307E\u3059"},
    {"ORDER_VALUES_CHECKBOX", "\u9806\u5E8F\u5024 - \u9806\u5E8F\u756A\u53F7\u304C\u9806\u756A\u306B\u751F\u6210\u3055\u308C\u308B\u3053\u3068\u3092\u4FDD\u8A3C\u3057\u307E\u3059"},
    {"CACHE_OPTIONS", "\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3"},
    {"USE_CACHE", "\u30AD\u30E3\u30C3\u30B7\u30E5\u306E\u4F7F\u7528"},
    {"NO_CACHE", "\u30AD\u30E3\u30C3\u30B7\u30E5\u306A\u3057"},
    {"CACHE_SIZE", "\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30B5\u30A4\u30BA"},
    {"CACHE_DEFAULT_OPTION", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30B5\u30A4\u30BA\u3092\u4F7F\u7528"},
    {"CACHE_SPECIFIC_OPTION", "\u7279\u5B9A\u306E\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30B5\u30A4\u30BA\u3092\u4F7F\u7528"},
    {"CACHE_NONE_OPTION", "\u30AD\u30E3\u30C3\u30B7\u30E5\u3092\u4F7F\u7528\u3057\u306A\u3044\u3067\u304F\u3060\u3055\u3044"},
    {"NO_NAME_ERROR", " \u540D\u524D\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    {"NO_SCHEMA_ERROR", " \u30B9\u30AD\u30FC\u30DE\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    {"MAXVAL_NOT_INT_ERROR", " \u6700\u5927\u5024\u306F\u6574\u6570\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    {"MINVAL_NOT_INT_ERROR", " \u6700\u5C0F\u5024\u306F\u6574\u6570\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    {"INITIAL_NOT_INT_ERROR", " \u521D\u671F\u5024\u306F\u6574\u6570\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    {"INTERVAL_NOT_INT_ERROR", " \u9593\u9694\u306F\u6574\u6570\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    {"INTERVAL_ZERO_ERROR", " \u9593\u9694\u306F0(\u30BC\u30ED)\u4EE5\u5916\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    {"CACHE_NEG_ERROR", " \u30AD\u30E3\u30C3\u30B7\u30E5\u306F\u6B63\u6570\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
  };

  /**
   * The base class calls this to load the table, and it returns the static array itself rather
   * than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
