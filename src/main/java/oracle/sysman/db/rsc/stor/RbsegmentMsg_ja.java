/*
 * Supplies the texts that ResourceBundle.getBundle picks for a Japanese locale under the base name
 * oracle.sysman.db.rsc.stor.RbsegmentMsg, using the same keys as the French and Italian
 * rollback-segment bundles. ListResourceBundle calls getContents, maps each key to its value, and
 * serves getString or getObject from that map. It passes any key it lacks to the parent bundle.
 * Every non-ASCII character is written as a Unicode escape, so the source is pure ASCII and
 * compiles the same under any source encoding. Values containing {0} or {1} are MessageFormat
 * patterns, and the rest are plain text.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The keys appear in the same order as in the French and Italian classes. A key added to one of
 * them needs a matching row here, or lookups for it under a Japanese locale fall back to the
 * parent bundle.
 */
public class RbsegmentMsg_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this, not application code. Each row must be a two-element array of a
   * String key followed by its value. Every value here is a String, so getString succeeds for
   * every key.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array rather than a copy, so each call sees the same rows.
    return contents;
  }

  /**
   * TITLE_GENERAL and TXT_EXAMINE_ERRORS are each split across two String literals joined with +.
   * Since both sides are literals, the compiler folds them into one constant, and splitting
   * changes nothing at run time. The placeholders {0} and {1} are written as plain ASCII between
   * the escapes. MessageFormat replaces them with its arguments, so formatting TXT_PLACED_ONLINE
   * with RBS1 puts RBS1 where {0} stands. ERR_PLACE_ONLINE and ERR_TAKE_OFFLINE each take two
   * arguments. No value contains an apostrophe, so no MessageFormat quoting applies here; any
   * apostrophe added to a pattern must be doubled. New text should keep using Unicode escapes so
   * the file stays independent of source encoding.
   */
  static final Object[][] contents = {
    {
     "TITLE_GENERAL", 
    "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u300C\u4E00\u822C\u300D" +
    "\u30DA\u30FC\u30B8"
    },
    
    {
     "TITLE_VIEW", 
    "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u8868\u793A"
    },
    
    {
     "TITLE_SHRINK", 
    "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u7E2E\u5C0F"
    },
    
      {
     "TAB_GENERAL", 
        "\u4E00\u822C"
      },
      {
     "TAB_EXTENTS", 
        "\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8"
      },
      {
     "LBL_NAME", 
        "\u540D\u524D"
      },
      {
     "LBL_TABLESPACE", 
        "\u8868\u9818\u57DF"
      },
      {
     "LBL_STATUS", 
        "\u30B9\u30C6\u30FC\u30BF\u30B9"
      },
      {
     "LBL_INIT_SIZE", 
        "\u521D\u671F\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8(INITIAL)"
      },
      {
     "LBL_NEXT_SIZE", 
        "\u7B2C2\u4EE5\u964D\u306E\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8(NEXT)"
      },
      {
     "LBL_OPT_SIZE", 
        "\u6700\u9069\u30B5\u30A4\u30BA(OPTIMAL)"
      },
      {
     "LBL_MINIMUM_NUM", 
        "\u6700\u5C0F\u6570"
      },
      {
     "LBL_MAXIMUM_NUM", 
        "\u6700\u5927\u6570"
      },
      {
     "LBL_RBSEGMENT", 
        "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8"
      },
      {
     "LBL_SIZE", 
        "\u30B5\u30A4\u30BA"
      },
      {
     "LBL_PUBLIC", 
        "\u30D1\u30D6\u30EA\u30C3\u30AF"
      },
      {
     "LBL_WRAPS", 
        "\u30E9\u30C3\u30D7"
      },
      {
     "LBL_SHRINKS", 
        "\u7E2E\u5C0F"
      },
      {
     "LBL_HIGH_WATER_MARK", 
        "\u6700\u9AD8\u6C34\u4F4D\u6A19"
      },
      {
     "LBL_ACTIVE_TRANS", 
        "\u30A2\u30AF\u30C6\u30A3\u30D6\u306A\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3"
      },

      {
     "TXT_PUBLIC", 
        "\u30D1\u30D6\u30EA\u30C3\u30AF"
      },
      {
     "TXT_BYTES", 
        "\u30D0\u30A4\u30C8"
      },
      {
     "TXT_K_BYTES", 
        "KB"
      },
      {
     "TXT_M_BYTES", 
        "MB"
      },
      {
     "TXT_ONLINE", 
        "\u30AA\u30F3\u30E9\u30A4\u30F3"
      },
      {
     "TXT_OFFLINE", 
        "\u30AA\u30D5\u30E9\u30A4\u30F3"
      },
      {
     "TXT_UNLIMITED", 
        "\u7121\u5236\u9650"
      },
      {
     "TXT_VALUE", 
        "\u5024"
      },
      {
     "TXT_OPT_SIZE", 
        "\u6700\u9069\u30B5\u30A4\u30BA"
      },
      {
     "TXT_YES", "\u306F\u3044"
      },
      {
     "TXT_NO", "\u3044\u3044\u3048"
      },
      {
     "DEF_SELECT", 
        "<\u9078\u629E>"
      },

      {
     "TXT_EXAMINE_ERRORS", 
    "\u6B21\u306E\u30A8\u30E9\u30FC\u3092\u8ABF\u67FB\u304A\u3088\u3073\u4FEE\u6B63\u3057\u3066\u304B\u3089\u3001" + "\u518D\u5EA6\u64CD\u4F5C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
      },
      {
     "TXT_SPECIFY_NAME", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u540D\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
      },
      {
     "TXT_SELECT_TABLESPACE", 
        "\u8868\u9818\u57DF\u3092\u9078\u629E\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
      },
      {
     "TXT_PLACE_ONLINE", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u3092\u30AA\u30F3\u30E9\u30A4\u30F3\u5316\u3057\u307E\u3059\u304B\u3002"
      },
      {
     "TXT_PLACE_ONLINES", 
      "\u6B21\u306E\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u3092\u30AA\u30F3\u30E9\u30A4\u30F3\u306B\u3057\u307E\u3059\u304B\u3002{0}"
      },
      {
     "TXT_TAKE_OFFLINE", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u3092\u30AA\u30D5\u30E9\u30A4\u30F3\u306B\u8A2D\u5B9A\u3057\u307E\u3059\u304B\u3002"
      },
      {
     "TXT_TAKE_OFFLINES", 
      "\u6B21\u306E\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u3092\u30AA\u30D5\u30E9\u30A4\u30F3\u306B\u3057\u307E\u3059\u304B\u3002{0}"
      },
      {
     "TXT_PLACED_ONLINE", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u304C\u30AA\u30F3\u30E9\u30A4\u30F3\u306B\u8A2D\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002"
      },
      {
     "TXT_PLACED_ONLINES", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u304C\u30AA\u30F3\u30E9\u30A4\u30F3\u306B\u8A2D\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002"
      },
      {
     "TXT_TAKEN_OFFLINE", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u304C\u30AA\u30D5\u30E9\u30A4\u30F3\u306B\u8A2D\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002"
      },
      {
     "TXT_TAKEN_OFFLINES", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u3092\u30AA\u30D5\u30E9\u30A4\u30F3\u306B\u3057\u307E\u3057\u305F\u3002"
      },
      {
     "ERR_PLACE_ONLINE", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u306E\u30AA\u30F3\u30E9\u30A4\u30F3\u8A2D\u5B9A\u304C\u6B21\u306E\u30A8\u30E9\u30FC\u306B\u3088\u308A\u5931\u6557\u3057\u307E\u3057\u305F: {1}\u3002"
      },
      {
     "ERR_TAKE_OFFLINE", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8{0}\u306E\u30AA\u30D5\u30E9\u30A4\u30F3\u8A2D\u5B9A\u304C\u6B21\u306E\u30A8\u30E9\u30FC\u306B\u3088\u308A\u5931\u6557\u3057\u307E\u3057\u305F: {1}\u3002"
      },

      {
     "TXT_SHRINK_SUCCESSFUL", 
      "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u7E2E\u5C0F\u304C\u6B63\u5E38\u306B\u7D42\u4E86\u3057\u307E\u3057\u305F\u3002"
      },
      {
     "TXT_SHRINK_ERROR", 
        "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u7E2E\u5C0F\u30A8\u30E9\u30FC"
      },
      {
     "TXT_MUST_BE_INTEGER", 
        "\u5024\u306F\u6709\u52B9\u306A\u6574\u6570\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
      },
      {
     "TXT_MUST_BE_POSITIVE", 
        "\u5024\u306F0(\u30BC\u30ED)\u3088\u308A\u5927\u304D\u304F\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
      },

      {"TXT_DELETE_ONLINE_ERROR", "\u30AA\u30F3\u30E9\u30A4\u30F3\u306E\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306F\u524A\u9664\u3067\u304D\u307E\u305B\u3093\u3002 \u30BB\u30B0\u30E1\u30F3\u30C8\u3092\u30AA\u30D5\u30E9\u30A4\u30F3\u306B\u3057\u3066\u304B\u3089\u524A\u9664\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
      {"CREATE_RBSEG", "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u4F5C\u6210"},
      {"EDIT_RBSEG", "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u7DE8\u96C6: {0}"},
      {"AUTO_UNDO_MGMT_DB", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u304C\u81EA\u52D5UNDO\u7BA1\u7406\u30E2\u30FC\u30C9\u306E\u305F\u3081\u3001\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002"},
      {"LBL_SIZE_UNIT", "\u30B5\u30A4\u30BA\u5358\u4F4D"},
      {"LBL_INIT_SIZE_UNIT", "\u521D\u671F\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8(INITIAL)\u5358\u4F4D"},
      {"LBL_NEXT_SIZE_UNIT", "\u7B2C2\u4EE5\u964D\u306E\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8(NEXT)\u5358\u4F4D"},
      {"LBL_OPT_SIZE_UNIT", "\u6700\u9069\u30B5\u30A4\u30BA(OPTIMAL)\u5358\u4F4D"},
      {"EXTENT_MANAGEMENT", "\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8\u7BA1\u7406"},
      {"DICTIONARY", "\u30C7\u30A3\u30AF\u30B7\u30E7\u30CA\u30EA"},
      {"LOCAL", "\u30ED\u30FC\u30AB\u30EB"},
      {"MIGRATED_LOCAL", "\u30ED\u30FC\u30AB\u30EB\u3001\u79FB\u884C\u6E08"}

  };
}
