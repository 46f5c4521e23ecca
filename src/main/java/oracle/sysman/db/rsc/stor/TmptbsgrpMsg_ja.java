package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Has no fields or methods beyond the ListResourceBundle contract: the superclass calls
 * getContents and indexes the returned pairs by key.
 */
public class TmptbsgrpMsg_ja extends ListResourceBundle
{
    /**
     * Hands back the shared static array, not a copy.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Multi-line values are joined from constant pieces with nothing inserted at the joins, so
     * each piece continues the previous one directly. ADD_TBS_TITLE keeps the same ASCII prefix as
     * the title in the other bundles before the escaped text. Unlike the es, fr, it, ko and pt_BR
     * values, OBJECT_CREATED_MSG here does not begin with ". ". The two placeholders {0} sit
     * between escaped characters with no spaces around them.
     */
    static final Object[][] contents =
        {
            { "CHECK_DEFAULT_TEMP_GRP", "\u30C7\u30D5\u30A9\u30EB\u30C8\u4E00\u6642\u30B0\u30EB\u30FC\u30D7\u3068\u3057\u3066\u8A2D\u5B9A" },
            { "ADD_DEL_BTN", "\u8FFD\u52A0/\u524A\u9664" },
            { "TMPTBS", "\u4E00\u6642\u8868\u9818\u57DF" },
            { "TBSNAME_COLUMN", "\u540D\u524D" },
            { "AVAILTBS", "\u4F7F\u7528\u53EF\u80FD\u306A\u8868\u9818\u57DF" },
            { "CONFIRMATION_MSG", " \u3053\u308C\u3092\u884C\u3044\u307E\u3059\u304B\u3002" },
            { "SELTBS", "\u9078\u629E\u3057\u305F\u8868\u9818\u57DF" },
            { "SIZE", "\u30B5\u30A4\u30BA(MB)" },
            { "CONFIRMATION_TITLE", "\u78BA\u8A8D" },
            { "ADD_TBS_TITLE", "Oracle Enterprise Manager - \u4E00\u6642\u8868\u9818\u57DF\u306E\u8FFD\u52A0/\u524A\u9664" },
            { "ADD_TBS_HEADER", "\u4E00\u6642\u8868\u9818\u57DF\u306E\u8FFD\u52A0/\u524A\u9664" },
            { "NO_TBS_SELECTED", "\u8868\u9818\u57DF\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
            { "TBSLIST_EMPTY_ERROR", "\u4E00\u6642\u8868\u9818\u57DF\u30B0\u30EB\u30FC\u30D7\u3092\u4F5C\u6210\u3059\u308B\u306B\u306F\u3001\u5C11\u306A\u304F\u3068\u30821\u3064\u306E" +
                    "\u4E00\u6642\u8868\u9818\u57DF\u304C\u305D\u306E\u30B0\u30EB\u30FC\u30D7\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u3066\u3044\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },
            { "OBJECT_CREATED_MSG", "\u30B0\u30EB\u30FC\u30D7\u306F\u3001\u305D\u306E\u30B0\u30EB\u30FC\u30D7\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u3066\u3044\u308B\u3059\u3079\u3066\u306E" +
                    "\u8868\u9818\u57DF\u304C\u3053\u306E\u65B0\u3057\u3044\u30B0\u30EB\u30FC\u30D7\u306B\u79FB\u52D5\u3057\u305F\u5834\u5408\u3001\u6697\u9ED9\u7684\u306B\u524A\u9664\u3055" +
                    "\u308C\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002" },
            { "FAILED_TO_CREATELIKE", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u4E00\u6642\u8868\u9818\u57DF\u30B0\u30EB\u30FC\u30D7\u306F\u3001\u985E\u4F3C\u4F5C\u6210\u64CD\u4F5C\u306E" +
                    "\u305F\u3081\u306B\u9078\u629E\u3067\u304D\u307E\u305B\u3093\u3002\u65B0\u3057\u304F\u4F5C\u6210\u3055\u308C\u308B\u30B0\u30EB\u30FC\u30D7\u306F\u3001" +
                    "\u8A31\u53EF\u3055\u308C\u306A\u3044\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30B0\u30EB\u30FC\u30D7\u3092\u6697\u9ED9\u7684\u306B\u524A\u9664\u3057\u307E\u3059\u3002" },
            { "IMPLICIT_DELETE", "\u8868\u9818\u57DF\u30B0\u30EB\u30FC\u30D7{0}\u306B\u306F\u4E00\u6642\u8868\u9818\u57DF\u304C\u542B\u307E\u308C\u305A\u3001\u6697\u9ED9" +
                    "\u7684\u306B\u524A\u9664\u3055\u308C\u307E\u3059\u3002" },
            { "SUCCESS_IMPLICIT_DELETE", "\u4E00\u6642\u8868\u9818\u57DF\u30B0\u30EB\u30FC\u30D7{0}\u306F\u6B63\u5E38\u306B\u524A\u9664\u3055\u308C\u307E\u3057\u305F\u3002" }
        };
}
