/*
 * Supplies the display strings for the user-administration screens as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects this class for a Japanese locale
 * by its _ja suffix and builds it through the public no-argument constructor. It then calls
 * getContents once to fill its lookup table. Callers read values with getString(key). A key absent
 * here is looked up along the parent chain that getBundle sets up, while a key present here is
 * answered from this table alone.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Holds 61 key/value pairs whose keys match those of the sibling _ko bundle, in the same order.
 * Adding or renaming a key in only one of them makes the two locales resolve that key differently:
 * one answers from its own table, the other falls back to its parent chain or throws
 * MissingResourceException.
 */
public class UserMsg_ja extends ListResourceBundle
{
    /**
     * Must stay public and take no arguments, because ResourceBundle.getBundle instantiates the
     * bundle reflectively through this constructor. It does no work, since all data lives in the
     * static contents table.
     */
    public UserMsg_ja()
    {
    }

    /**
     * ListResourceBundle calls this lazily, the first time a value or the key set is requested,
     * rather than on every lookup. The rows it returns are loaded into a hash map, so later
     * getString calls look keys up there instead of scanning this array.
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, not a copy. A change made to its rows
        // before the bundle first loads is therefore what every lookup sees.
        return contents;
    }

    /**
     * Each row must be {String key, value}; ListResourceBundle throws NullPointerException on a
     * null key or value. If a key appeared twice, the later row would replace the earlier one in
     * the lookup map. EDIT_USER carries a {0} marker, and MOD_MSG and CONFIRM_CASCADE_DELETE carry
     * {0} and {1}, in java.text.MessageFormat syntax. Formatting MOD_MSG with the arguments (a, b)
     * puts a where {0} stands and b at {1}. TABLESPACE_SYSTEM_ASSIGNED and TABLESPACE_SELECT map
     * to empty strings, which getString returns as they are, because the key is found here.
     */
    static final Object contents[][] = {
        {
            "USER", "\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "CREATE_USER", "\u30E6\u30FC\u30B6\u30FC\u306E\u4F5C\u6210"
        },
        {
            "EDIT_USER", "\u30E6\u30FC\u30B6\u30FC\u306E\u7DE8\u96C6: {0}"
        },
        {
            "AUTHENTICATION", "\u8A8D\u8A3C"
        },
        {
            "PASSWORD", "\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
            "EXTERNAL", "\u5916\u90E8"
        },
        {
            "GLOBAL", "\u30B0\u30ED\u30FC\u30D0\u30EB"
        },
        {
            "ENTER_PASSWORD", "\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u5165\u529B"
        },
        {
            "CONFIRM_PASSWORD", "\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D"
        },
        {
            "DEFAULTTABLESPACE", "\u30C7\u30D5\u30A9\u30EB\u30C8\u8868\u9818\u57DF"
        },
        {
            "DEFAULTTABLESPACE_ERROR", "\u30C7\u30D5\u30A9\u30EB\u30C8\u8868\u9818\u57DF\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044"
        },
        {
            "TEMPORARYTABLESPACE", "\u4E00\u6642\u8868\u9818\u57DF"
        },
        {
            "PROFILE", "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB"
        },
        {
            "EXTERNAL_MSG", "\u5916\u90E8\u9078\u629E\u306E\u5834\u5408\u3001\u30ED\u30FC\u30EB\u306F\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u3001\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u307E\u305F\u306F\u305D\u306E\u4ED6\u306E\u5916\u90E8\u30BD\u30FC\u30B9\u306B\u3088\u308A\u8A8D\u53EF\u3055\u308C\u307E\u3059\u3002"
        },
        {
            "GLOBAL_MSG", "\u30B0\u30ED\u30FC\u30D0\u30EB\u9078\u629E\u306E\u5834\u5408\u3001\u30ED\u30FC\u30EB\u306F\u30A8\u30F3\u30BF\u30FC\u30D7\u30E9\u30A4\u30BA\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30B5\u30FC\u30D3\u30B9\u306B\u3088\u308A\u30B0\u30ED\u30FC\u30D0\u30EB\u306B\u8A8D\u53EF\u3055\u308C\u307E\u3059\u3002"
        },
        {
            "ADD_OBJ_PRIV_MSG", "\u6A29\u9650\u3092\u8FFD\u52A0\u3059\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u30AB\u30C6\u30B4\u30EA\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044 "
        },
        {
            "TABLESPACE_COLUMN_INDEX", "\u8868\u9818\u57DF"
        },
        {
            "QUOTASIZE_COLUMN_INDEX", "\u5272\u5F53\u3066\u5236\u9650"
        },
        {
            "VALUE_COLUMN_INDEX", "\u5024"
        },
        {
            "UNITS_COLUMN_INDEX", "\u5358\u4F4D"
        },
        {
            "NONE", "\u306A\u3057"
        },
        {
            "UNLIMITED", "\u7121\u5236\u9650"
        },
        {
            "VALUE", "\u5024"
        },
        {
            "KBYTES", "KB"
        },
        {
            "MBYTES", "MB"
        },
        {
            "OEM_QUOTA_TITLE", "Oracle Enterprise Manager - \u5272\u5F53\u3066\u5236\u9650"
        },
        {
            "QUOTA_TITLE", "\u5272\u5F53\u3066\u5236\u9650"
        },
        {
            "QUOTA_HEADER", "\u5272\u5F53\u3066\u5236\u9650"
        },
        {
            "QUOTA_TAB", "\u5272\u5F53\u3066\u5236\u9650"
        },
        {
            "PROXY_TAB", "\u30D7\u30ED\u30AD\u30B7\u30FB\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "PROXYFOR_TAB", "\u30D7\u30ED\u30AD\u30B7\u8A2D\u5B9A\u5BFE\u8C61\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "PROXY_TITLE", "\u30D7\u30ED\u30AD\u30B7\u30FB\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "NOT_SAME_ERROR", "\u30D1\u30B9\u30EF\u30FC\u30C9\u3068\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D\u306F\u540C\u3058\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"
        },
        {
            "BLANK_PASSWD_ERROR", "\u30D1\u30B9\u30EF\u30FC\u30C9\u306F\u7A7A\u767D\u306B\u3067\u304D\u307E\u305B\u3093"
        },
        {
            "CONFIRMATION_TITLE", "\u78BA\u8A8D"
        },
        {
            "EXPIRE_PASSWORD_NOW", "\u671F\u9650\u5207\u308C\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
            "LOCKED", "\u30ED\u30C3\u30AF"
        },
        {
            "UNLOCKED", "\u30ED\u30C3\u30AF\u89E3\u9664"
        },
        {
            "USERS_WHO_CAN_PROXY", "\u3053\u306E\u30E6\u30FC\u30B6\u30FC\u306E\u30D7\u30ED\u30AD\u30B7\u3068\u306A\u308B\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "WHO_THIS_USER_CAN_PROXY", "\u3053\u306E\u30E6\u30FC\u30B6\u30FC\u3092\u30D7\u30ED\u30AD\u30B7\u3068\u3059\u308B\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "AVAILABLE_USERS", "\u4F7F\u7528\u53EF\u80FD\u306A\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "PROXY_USERS", "\u30D7\u30ED\u30AD\u30B7\u30FB\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "USERS_PROXIED_FOR", "\u30D7\u30ED\u30AD\u30B7\u306E\u8A2D\u5B9A\u5BFE\u8C61\u30E6\u30FC\u30B6\u30FC"
        },
        {
            "TABLESPACE_SYSTEM_ASSIGNED", ""
        },
        {
            "TABLESPACE_SELECT", ""
        },
        {
            "PASSWORD_STATUS", "\u30D1\u30B9\u30EF\u30FC\u30C9\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
            "X500NAME", "X.500\u8B58\u5225\u540D"
        },
        {
            "BLANK_DNAME_ERROR", "\u8B58\u5225\u540D\u306F\u7A7A\u767D\u306B\u3067\u304D\u307E\u305B\u3093"
        },
        {
            "EXPIREINFO", "\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u671F\u9650\u5207\u308C\u306B\u306A\u3089\u306A\u3044\u3088\u3046\u3001\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u5165\u529B\u3057\u3001\u78BA\u8A8D\u306E\u305F\u3081\u3082\u3046\u4E00\u5EA6\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044"
        },
        {
            "MOD_MSG", "\u30E6\u30FC\u30B6\u30FC{0}\u306F\u6B63\u5E38\u306B{1}\u3055\u308C\u307E\u3057\u305F"
        },
        {
            "SELUSERS", "\u30E6\u30FC\u30B6\u30FC\u306E\u9078\u629E"
        },
        {
            "REMOVE", "\u524A\u9664"
        },
        {
            "QUOTAUNLIMITED", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30ED\u30FC\u30EB\u307E\u305F\u306F\u7121\u5236\u9650\u8868\u9818\u57DF\u30B7\u30B9\u30C6\u30E0\u6A29\u9650\u304C\u4ED8\u4E0E\u3055\u308C\u3066\u3044\u307E\u3059"
        },
        {
            "EXPIRE_MOD_MSG", "\u30E6\u30FC\u30B6\u30FC{0}\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u306F\u6B63\u5E38\u306B\u671F\u9650\u5207\u308C\u3068\u306A\u308A\u307E\u3057\u305F"
        },
        {
            "CONFIRM_CASCADE_DELETE", "\u30E6\u30FC\u30B6\u30FC{0}\u306F\u307E\u3060\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u6240\u6709\u3057\u3066\u3044\u307E\u3059\u3002CASCADE\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u4F7F\u7528\u3057\u3066\u3001\u30E6\u30FC\u30B6\u30FC{1}\u3068\u305D\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u3068\u3082\u306B\u524A\u9664\u3057\u307E\u3059\u304B\u3002"
        },
        {
            "PUBLIC_USER_GRP", "PUBLIC\u30E6\u30FC\u30B6\u30FC\u30FB\u30B0\u30EB\u30FC\u30D7\u306F\u3001\u3059\u3079\u3066\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30E6\u30FC\u30B6\u30FC\u306B\u30A2\u30AF\u30BB\u30B9\u53EF\u80FD\u3067\u3042\u308A\u3001PUBLIC\u306B\u4ED8\u4E0E\u3055\u308C\u3066\u3044\u308B\u3059\u3079\u3066\u306E\u6A29\u9650\u304A\u3088\u3073\u30ED\u30FC\u30EB\u306F\u3001\u3059\u3079\u3066\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30E6\u30FC\u30B6\u30FC\u306B\u30A2\u30AF\u30BB\u30B9\u53EF\u80FD\u3067\u3059\u3002\u6A29\u9650\u307E\u305F\u306F\u30ED\u30FC\u30EB\u3092PUBLIC\u306B\u4ED8\u4E0E\u3059\u308B\u306B\u306F\u3001\u5BFE\u5FDC\u3059\u308B\u30BF\u30D6\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002"
        },
        {
            "NO_OP_ON_PUBLIC_USER_GRP", "PUBLIC\u30E6\u30FC\u30B6\u30FC\u30FB\u30B0\u30EB\u30FC\u30D7\u3067\u306E\u64CD\u4F5C\u306F\u8A31\u53EF\u3055\u308C\u307E\u305B\u3093\u3002"
        },
        {
            "USER_LOCK_OP_MSG", "\u30ED\u30C3\u30AF"
        },
        {
            "USER_UNLOCK_OP_MSG", "\u30ED\u30C3\u30AF\u89E3\u9664"
        },
        {
            "USER_EXPIRE_OP_MSG", "\u30D1\u30B9\u30EF\u30FC\u30C9\u671F\u9650\u5207\u308C"
        },
        {
            "PASSWORD_MSG", "\u30D1\u30B9\u30EF\u30FC\u30C9\u9078\u629E\u306E\u5834\u5408\u3001\u30ED\u30FC\u30EB\u306F\u30D1\u30B9\u30EF\u30FC\u30C9\u306B\u3088\u3063\u3066\u8A8D\u53EF\u3055\u308C\u307E\u3059\u3002"
        }
    };
}
