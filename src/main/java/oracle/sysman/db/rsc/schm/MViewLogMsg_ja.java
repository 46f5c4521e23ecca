/*
 * Japanese message table for the materialized view log user interface, chosen by
 * ResourceBundle.getBundle for Japanese locales from the _ja suffix. The non-ASCII text is written
 * as backslash-u escapes, which the Java compiler turns into one char each before parsing, so no
 * source encoding setting is needed. getContents exposes the pairs, and ListResourceBundle builds
 * its lookup map from them on first access.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The subclass only supplies data. getString, getObject and the fallback to a parent bundle come
 * from ResourceBundle, and a key found neither here nor in any parent raises
 * MissingResourceException.
 */
public class MViewLogMsg_ja extends ListResourceBundle
{

    /**
     * Must stay public and free of arguments so that getBundle can create it by reflection.
     */
    public MViewLogMsg_ja()
    {
    }

    public Object[][] getContents()
    {
        // Returns the static table directly. ListResourceBundle loads it once per bundle instance,
        // so the long escaped strings are read into the map only at the first lookup.
        return contents;
    }

    /**
     * Hex digits in an escape are case-insensitive, so the lowercase digits in the CACHE_OPTION
     * value decode the same as uppercase ones would. Keys and placeholders stay ASCII and match
     * the other locales: EDIT_MVLOG_HEADER still ends in ': {0}.{1}', so with HR and EMPLOYEES the
     * Japanese heading ends in ': HR.EMPLOYEES'. A backslash-u followed by fewer than four hex
     * digits stops the whole file from compiling, even inside a comment.
     */
    static final Object contents[][] = {
        {
            "SCHEMA_TABLE_LABEL", "\u30B9\u30AD\u30FC\u30DE\u8868"
        }, {
            "LOG_TABLE", "\u30ED\u30B0\u8868"
        }, {
            "MASTER_TABLE", "\u30DE\u30B9\u30BF\u30FC\u8868"
        }, {
            "REFRESH_TYPES", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30BF\u30A4\u30D7"
        }, {
            "VALUE_OPTIONS", "\u5024\u30AA\u30D7\u30B7\u30E7\u30F3"
        }, {
            "SELECT_COLUMN_INST", "\u30D5\u30A3\u30EB\u30BF\u51E6\u7406\u304C\u5FC5\u8981\u306A\u5217\u3092\u3001\u5143\u8868\u306E\u5217\u30EA\u30B9\u30C8\u304B\u3089\u9078\u629E\u3057\u307E\u3059\u3002"
        }, {
            "SELECT_TABLE_INST", "\u691C\u7D22\u30A2\u30A4\u30B3\u30F3\u3092\u4F7F\u7528\u3057\u3066\u30DE\u30B9\u30BF\u30FC\u8868\u3092\u9078\u629E\u3057\u3066\u304B\u3089\u3001\u300C\u5B9F\u884C\uFF63\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044"
        }, {
            "ROW_ID", "\u884CID"
        }, {
            "PRIMARY_KEY", "\u4E3B\u30AD\u30FC"
        }, {
            "INCLUDE_NEW_VALUES", "\u53E4\u3044\u5024\u3068\u65B0\u3057\u3044\u5024\u306E\u4E21\u65B9\u3092\u4FDD\u5B58(NEW VALUES INCLUDING)"
        }, {
            "WITH_SEQUENCE_VALUES", "\u9806\u5E8F\u5024\u306B\u3088\u308B"
        }, {
            "FILTER_COLUMNS", "\u5217\u306E\u30D5\u30A3\u30EB\u30BF\u51E6\u7406"
        }, {
            "DEFAULT", "\u30C7\u30D5\u30A9\u30EB\u30C8"
        }, {
            "CREATE_HEADER", "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u30FB\u30ED\u30B0\u306E\u4F5C\u6210"
        }, {
            "EDIT_HEADER", "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u30FB\u30ED\u30B0\u306E\u7DE8\u96C6:"
        }, {
            "VIEW_HEADER", "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u30FB\u30ED\u30B0\u306E\u8868\u793A:"
        }, {
            "PARALLEL_OPTION", "\u30D1\u30E9\u30EC\u30EB - \u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u30FB\u30ED\u30B0\u3092\u4F5C\u6210\u3057\u3001\u30D1\u30E9\u30EC\u30EB\u306B\u30ED\u30FC\u30C9\u3067\u304D\u307E\u3059\u3002"
        }, {
            "LOGGING_OPTION", "\u30ED\u30AE\u30F3\u30B0 - REDO\u30ED\u30B0\u3092\u751F\u6210\u3057\u307E\u3059\u3002\u66F4\u65B0\u306F\u9045\u304F\u306A\u308A\u307E\u3059\u304C\u3001\u30EA\u30AB\u30D0\u30EA\u53EF\u80FD\u3067\u3059\u3002"
        }, {
            "CACHE_OPTION", "\u30AD\u30E3\u30C3\u30B7\u30E5 - \u983B\u7e41\u306b\u30A2\u30AF\u30BB\u30B9\u3055\u308C\u308B\u30C7\u30FC\u30BF\u3092\u30D0\u30C3\u30D5\u30A1\u30FB\u30AD\u30E3\u30C3\u30B7\u30E5\u306E\u4E0A\u90E8\u306B\u914D\u7F6E\u3057\u307E\u3059\u3002"
        }, {
            "MVLOG_NEW_VALUE_OPT", "\u65B0\u3057\u3044\u30D5\u30A3\u30EB\u30BF\u5217\u304C\u8FFD\u52A0\u3055\u308C\u3066\u3044\u306A\u3044\u304B\u304E\u308A\u3001\u65B0\u3057\u3044\u5024\u306E\u4F7F\u7528\u30AA\u30D7\u30B7\u30E7\u30F3\u306F\u5909\u66F4\u3067\u304D\u307E\u305B\u3093\u3002"
        }, {
            "MVLOG_NEED_MTABLE_NAME", "\u30DE\u30B9\u30BF\u30FC\u8868\u540D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MVLOG_NEED_SCHEMA_NAME", "\u30B9\u30AD\u30FC\u30DE\u540D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MVLOG_NEED_TBSP_NAME", "\u8868\u9818\u57DF\u540D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MVLOG_NEED_REFRESH_TYPE", "1\u3064\u4EE5\u4E0A\u306E\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30BF\u30A4\u30D7\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MVLOG_NEED_FILTER_COLUMNS", "\u6700\u521D\u306B\u3001\u30D5\u30A3\u30EB\u30BF\u5217\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MVLOG_POPULATE_COLUMNS", "\u5217\u3078\u306E\u79FB\u5165"
        }, {
            "EDIT_MVLOG_HEADER", "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u30FB\u30ED\u30B0\u306E\u7DE8\u96C6: {0}.{1}"
        }, {
            "VIEW_MVLOG_HEADER", "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u30FB\u30ED\u30B0\u306E\u8868\u793A: {0}.{1}"
        }
    };
}
