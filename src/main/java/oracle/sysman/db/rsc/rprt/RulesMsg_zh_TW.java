/*
 * Supplies the zh_TW-locale counterpart of the zh_CN rules messages: the same keys in the same
 * order, with different text for each key. The bundle is loaded through ResourceBundle.getBundle
 * and served by ListResourceBundle from the rows that getContents returns. Lookups go by key only.
 * A key added to one of these bundles but not the other therefore resolves in the other only
 * through its parent bundles, or fails with MissingResourceException if no bundle in the chain has
 * it. Row order has no effect on lookup, but matching order lets the two files be compared line by
 * line.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * getBundle tries this class first for a Locale with language zh and country TW, then falls back
 * to less specific candidates such as a zh-only bundle and the base bundle. A request for plain
 * zh, with no country, never reaches this class.
 */
public class RulesMsg_zh_TW extends ListResourceBundle
{

    /**
     * Only ListResourceBundle calls this, while page code reads text through getString with a key.
     * The loader casts column 0 of each row to String and reads columns 0 and 1. A non-String key
     * therefore fails with ClassCastException, and a row shorter than two entries fails with
     * ArrayIndexOutOfBoundsException.
     */
    public Object[][] getContents()
    {
        // Hands back the public final field. The final modifier only stops reassignment of the
        // field, not changes to its rows, so the rows stay writable by any code holding the
        // bundle. Callers see values only as they stood when the lookup map was built.
        return contents;
    }

    public final Object contents[][] = {
        {
            "RULES_GENERAL_TITLE", "Oracle Enterprise Manager - \u7D44\u614B\u5EFA\u8B70"
        }, {
            "RULES_GENERAL_HEADER", "\u7D44\u614B\u5EFA\u8B70"
        }, {
            "RULES_GENERAL_BREADCRUMB", " > \u7D44\u614B\u5EFA\u8B70"
        }, {
            "VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON", "\u6AA2\u8996\u7D44\u614B"
        }, {
            "REFRESH_BUTTON", "\u91CD\u65B0\u6574\u7406"
        }, {
            "CONTROL_FILES_MSG", "\u8ACB\u81F3\u5C11\u4F7F\u7528\u5169\u500B\u63A7\u5236\u6A94, \u4E26\u5C07\u5B83\u5011\u7F6E\u65BC\u4E0D\u540C\u7684\u78C1\u789F."
        }, {
            "HIDDEN_PARAMETERS_MSG", "\u8ACB\u4F7F\u7528 Oracle \u8A18\u9304\u7684\u53C3\u6578."
        }, {
            "SPFILE_USAGE_MSG", "\u8ACB\u4F7F\u7528\u4F3A\u670D\u5668\u7AEF\u53C3\u6578\u6A94\u4F86\u52D5\u614B\u66F4\u65B0\u8B8A\u66F4."
        }, {
            "REDOLOG_FILES_MSG", "\u8ACB\u81F3\u5C11\u4F7F\u7528\u4E09\u500B\u91CD\u505A\u65E5\u8A8C\u6A94."
        }, {
            "SYSTEM_RB_MSG", "\u8ACB\u4F7F\u7528\u5C08\u5C6C\u7684\u800C\u975E SYSTEM \u8868\u683C\u7A7A\u9593\u4F86\u4F5C\u70BA\u9084\u539F\u7A7A\u9593."
        }, {
            "REDOLOG_SIZE_MSG", "\u8ACB\u81F3\u5C11\u4F7F\u7528 1 MB \u5927\u5C0F\u7684\u91CD\u505A\u65E5\u8A8C\u6A94."
        }, {
            "BLOCK_CHECKSUM_MSG", "\u82E5\u8981\u907F\u514D\u6548\u80FD\u8CA0\u8377, \u8ACB\u5728\u8A3A\u65B7\u6642\u624D\u5C07 db_block_checksum \u8A2D\u70BA TRUE."
        }, {
            "DICTIONARY_TBSP_MSG", "\u8ACB\u5728 DICTIONARY \u8868\u683C\u7A7A\u9593\u4F7F\u7528\u7D71\u4E00\u7684\u64F4\u5145\u5340\u584A\u5927\u5C0F, \u6216\u4F7F\u7528\u672C\u6A5F\u7BA1\u7406\u7684\u8868\u683C\u7A7A\u9593."
        }, {
            "UNLIMITED_AUTOEXT_MSG", "\u8ACB\u70BA\u6240\u6709\u53EF\u81EA\u52D5\u64F4\u5145\u7684\u8CC7\u6599\u6A94\u6307\u5B9A\u5927\u5C0F\u4E0A\u9650."
        }, {
            "UNDO_TBSP_MSG", "\u8ACB\u4F7F\u7528\u81EA\u52D5\u9084\u539F\u7A7A\u9593\u7BA1\u7406, \u800C\u975E\u4F7F\u7528\u624B\u52D5\u9084\u539F\u548C\u5012\u56DE\u5340\u6BB5."
        }, {
            "FORCE_LOGGING_MSG", "\u4E3B\u8981\u8CC7\u6599\u5EAB\u7684\u6A21\u5F0F\u4E0D\u662F\u5F37\u5236\u8A18\u9304\u65E5\u8A8C. Oracle \u5EFA\u8B70\u60A8\u5C07\u4E3B\u8981\u8CC7\u6599\u5EAB\u8A2D\u6210\u5F37\u5236\u8A18\u9304\u65E5\u8A8C\u6A21\u5F0F (\u66F4\u6539\u8CC7\u6599\u5EAB\u5F37\u5236\u8A18\u9304\u65E5\u8A8C), \u4EE5\u514D\u9664\u56E0\u4E3B\u8981\u8CC7\u6599\u5EAB\u7684\u672A\u8A18\u9304\u76F4\u63A5\u5BEB\u5165\u800C\u7121\u6CD5\u50B3\u8F38\u81F3\u5F85\u547D\u8CC7\u6599\u5EAB\u7684\u554F\u984C."
        }, {
            "RECOVERY_DEST_MSG", "\u672A\u8A2D\u5B9A\u77AC\u9593\u5FA9\u539F\u5340\u57DF\u4F4D\u7F6E. Oracle \u5EFA\u8B70\u60A8\u8A2D\u5B9A\u77AC\u9593\u5FA9\u539F\u5340\u57DF\u4F4D\u7F6E, \u4EE5\u63D0\u4F9B\u7D71\u4E00\u7684\u5132\u5B58\u9AD4\u4F4D\u7F6E\u7D66\u6240\u6709\u5FA9\u539F\u5143\u4EF6. \u8ACB\u7531\u300C\u5FA9\u539F\u8A2D\u5B9A\u503C\u300D\u6307\u5B9A\u77AC\u9593\u5FA9\u539F\u5340\u57DF\u4F4D\u7F6E."
        }, {
            "RECOVERY_SIZE_MSG", "Oracle \u5EFA\u8B70\u77AC\u9593\u5FA9\u539F\u5340\u57DF\u5927\u5C0F\u61C9\u8A72\u662F\u8CC7\u6599\u5EAB\u5927\u5C0F\u7684 3 \u500D. \u8ACB\u7531\u300C\u5FA9\u539F\u8A2D\u5B9A\u503C\u300D\u5C07\u5FA9\u539F\u5340\u57DF\u5927\u5C0F\u8A2D\u70BA\u5EFA\u8B70\u7684\u503C."
        }, {
            "CONTROLFILE_AUTOBACKUP_MSG", "\u672A\u555F\u7528\u63A7\u5236\u6A94\u81EA\u52D5\u5099\u4EFD. \u5099\u4EFD\u63A7\u5236\u6A94\u5C0D\u5099\u4EFD\u548C\u5FA9\u539F\u800C\u8A00\u662F\u975E\u5E38\u91CD\u8981\u7684. \u8ACB\u7531\u300C\u5099\u4EFD\u8A2D\u5B9A\u503C\u300D\u555F\u7528\u9019\u9805\u529F\u80FD, \u5982\u6B64\u60A8\u6C38\u9060\u90FD\u6703\u6709\u4E00\u500B\u53EF\u5B58\u53D6\u7684\u63A7\u5236\u6A94\u4F86\u639B\u8F09\u6216\u958B\u555F\u8CC7\u6599\u5EAB."
        }, {
            "RULE", "\u898F\u5247"
        }, {
            "DATABASE_GROUP", "\u8CC7\u6599\u5EAB\u7FA4\u7D44"
        }, {
            "ERROR", "\u932F\u8AA4"
        }, {
            "TARGET", "\u76EE\u6A19"
        }, {
            "NO_DATA", "\u627E\u4E0D\u5230\u8CC7\u6599"
        }, {
            "CONTROL_FILES", "\u63A7\u5236\u6A94"
        }, {
            "HIDDEN_PARAMETERS", "\u96B1\u85CF\u7684\u53C3\u6578"
        }, {
            "SPFILE_USAGE", "spfile \u7528\u6CD5"
        }, {
            "REDOLOG_FILES", "\u91CD\u505A\u65E5\u8A8C\u6A94"
        }, {
            "SYSTEM_RB", "SYSTEM \u5012\u56DE\u5340\u6BB5"
        }, {
            "REDOLOG_SIZE", "\u91CD\u505A\u65E5\u8A8C\u5927\u5C0F"
        }, {
            "BLOCK_CHECKSUM", "\u5340\u584A\u7E3D\u548C\u6AA2\u9A57"
        }, {
            "DICTIONARY_TBSP", "\u8AAA\u660E\u8868\u683C\u7A7A\u9593"
        }, {
            "UNLIMITED_AUTOEXT", "\u7121\u9650\u81EA\u52D5\u64F4\u5145"
        }, {
            "UNDO_TBSP", "\u9084\u539F\u7A7A\u9593\u7BA1\u7406"
        }, {
            "CONFIG_SETTINGS_STATUS", "\u7D44\u614B\u8A2D\u5B9A\u72C0\u614B"
        }, {
            "NO_RECOMMENDED_SETTINGS", "\u627E\u4E0D\u5230\u7D44\u614B\u5EFA\u8B70."
        }, {
            "FORCE_LOGGING", "\u5F37\u5236\u8A18\u9304\u65E5\u8A8C"
        }, {
            "RECOVERY_DEST", "\u77AC\u9593\u5FA9\u539F\u5340\u57DF\u4F4D\u7F6E"
        }, {
            "RECOVERY_SIZE", "\u77AC\u9593\u5FA9\u539F\u5340\u57DF\u5927\u5C0F (MB)"
        }, {
            "CONTROLFILE_AUTOBACKUP", "\u63A7\u5236\u6A94\u81EA\u52D5\u5099\u4EFD"
        }, {
            "REFRESHED_AT", "\u91CD\u65B0\u6574\u7406\u6642\u9593 "
        }, {
            "DATA_LAST_COLLECTED_AT", "\u4E0A\u6B21\u6536\u96C6\u8CC7\u6599\u7684\u6642\u9593 "
        }, {
            "INTERNAL_ERR", "\u5167\u90E8\u932F\u8AA4"
        }, {
            "SQL_EXCEPTION", "\u932F\u8AA4: SQL \u7570\u5E38\u72C0\u6CC1"
        }, {
            "INVALID_REP_TGT", "\u7121\u6548\u7684\u5132\u5B58\u5340\u57DF\u9023\u7DDA\u6216\u76EE\u6A19"
        }, {
            "PAGE_REFRESHED", "\u91CD\u65B0\u6574\u7406\u9801\u9762\u7684\u6642\u9593"
        }
    };

}
