/*
 * Supplies display strings for view-related screens as a key-to-text table served through
 * java.util.ResourceBundle. ResourceBundle.getBundle picks this class by its base name plus the
 * zh_TW suffix when that locale is requested, and falls back to parent bundles for any key not
 * listed here. ListResourceBundle calls getContents, builds its lookup map from the rows, then
 * answers getString or getObject by key. Keys here must match those used by the base bundle so
 * lookups resolve.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The class must stay public with the implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates it reflectively.
 */
public class ViewTypeMsg_zh_TW extends ListResourceBundle {
    /**
     * Returns the shared static table itself, not a copy. The superclass reads it lazily on the
     * first key lookup and caches the resulting map, so rows altered after that point are not seen
     * by lookups.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a pair of a String key and its value. A non-String key or a null value makes
     * loading fail with an exception. Values holding {0}.{1} are MessageFormat patterns that take
     * two arguments: formatting EDIT_HEADER with "HR" and "EMP_V" puts HR.EMP_V after the label
     * text. The trailing comma after the last row is legal in a Java array initializer.
     */
    static final Object[][] contents = {

        {"COMPILE_ERRORS","\u6b64\u8996\u89c0\u8868\u7684\u7de8\u8B6F\u932F\u8AA4: "},
        {"COMPILE_SUCCESS", " \u5DF2\u9806\u5229\u7DE8\u8B6F." },
        {"EDIT", "\u7DE8\u8F2F"},
        {"CREATE", "\u5EFA\u7ACB"},
        {"VIEWTYPE", "\u8996\u89C0\u8868"},
        {"VIEW", "\u8996\u89C0\u8868"},
        {"CREATE_HEADER", "\u5EFA\u7ACB\u8996\u89C0\u8868"},
        {"EDIT_HEADER", "\u7DE8\u8F2F\u8996\u89C0\u8868: {0}.{1}"},
        {"VIEW_HEADER", "\u8996\u89C0\u8868: {0}.{1}"},
        {"CONSTRAINT_NAME", "\u9650\u5236\u689D\u4EF6\u540D\u7A31"},
        {"GENERAL", "\u4E00\u822C"},
        {"OPTIONS", "\u9078\u9805"},
        {"OBJECT", "\u7269\u4EF6"},
        {"DEFAULT_CONSTRAINT","\u5982\u679C\u672A\u6307\u5B9A\u9650\u5236\u689D\u4EF6\u540D\u7A31, \u5247\u6703\u7522\u751F\u9810\u8A2D\u7684\u540D\u7A31."},
        {"VIEW_MUST_SPECIFY","\u5FC5\u9808\u6307\u5B9A\u8996\u89C0\u8868\u540D\u7A31"},
        {"SCHEMA_MUST_SPECIFY","\u5FC5\u9808\u6307\u5B9A\u7DB1\u8981\u540D\u7A31"},
        {"QUERY_MUST_SPECIFY","\u5FC5\u9808\u6307\u5B9A\u67E5\u8A62\u6587\u5B57"},
        {"OBJECTTYPE_MUST_SPECIFY", "\u5FC5\u9808\u6307\u5B9A\u7269\u4EF6\u985E\u578B"},
        {"OPTIONS_FORCE", "\u5F37\u5236 - \u5373\u4F7F\u57FA\u790E\u8868\u683C\u4E0D\u5B58\u5728\u6216\u6C92\u6709\u57FA\u790E\u8868\u683C\u7684\u6B0A\u9650\u6642\u4ECD\u5EFA\u7ACB\u6216\u53D6\u4EE3\u8996\u89C0\u8868"},
        {"OPTIONS_RESTRICTION","\u4F7F\u7528\u4E0B\u5217\u5176\u4E2D\u4E00\u500B\u9650\u5236\u4F86\u5EFA\u7ACB\u6216\u53D6\u4EE3\u8996\u89C0\u8868"},
        {"OPTIONS_READ_ONLY", "\u552F\u8B80 - \u7121\u6CD5\u900F\u904E\u8996\u89C0\u8868\u9032\u884C\u63D2\u5165, \u66F4\u65B0\u548C\u522A\u9664"},
        {"OPTIONS_WITH_CHECK_OPTION", "\u4F7F\u7528\u6AA2\u67E5\u9078\u9805 - \u900F\u904E\u8996\u89C0\u8868\u57F7\u884C\u7684\u63D2\u5165\u548C\u66F4\u65B0\u5FC5\u9808\u7522\u751F\u8996\u89C0\u8868\u67E5\u8A62\u53EF\u4EE5\u9078\u53D6\u7684\u8CC7\u6599\u5217"},
        {"OBJECTTYPE", "ObjectType"},
        {"DEFAULT_OBJECT_ID", "\u9810\u8A2D - Oracle \u6703\u4F7F\u7528\u5167\u5EFA\u7269\u4EF6 ID \u4F86\u4F5C\u70BA\u7269\u4EF6\u8996\u89C0\u8868\u4E4B\u6BCF\u4E00\u500B\u8CC7\u6599\u5217\u7684\u552F\u4E00\u8B58\u5225"},
        {"NONDEFAULT_OBJECT_ID", "\u4F7F\u7528\u4E0B\u5217\u5C6C\u6027\u4F86\u7522\u751F\u7269\u4EF6 ID (OID)"},
        {"NAME", "\u540D\u7A31"},
        {"SCHEMA", "\u7DB1\u8981"},
        {"ALIASES", "\u5225\u540D"},
        {"STATUS", "\u72C0\u614B"},
        {"QUERYTEXT", "\u67E5\u8A62\u6587\u5B57"},
        {"ERROR", "\u932F\u8AA4"},

        //Create view options
        {"ASOBJECT", "\u7576\u6210\u7269\u4EF6"},
        {"REPLACE_IF_EXISTS", "\u5982\u679C\u5B58\u5728\u5247\u53D6\u4EE3\u8996\u89C0\u8868"},
        {"OBJECT_TIP", "\u6B64\u6BB5\u843D\u50C5\u9069\u7528\u65BC\u7269\u4EF6\u8996\u89C0\u8868. \u5982\u679C\u60A8\u4E0D\u662F\u4F7F\u7528\u7269\u4EF6\u8996\u89C0\u8868, \u8ACB\u7565\u904E\u6B64\u6BB5\u843D."},
        {"USE_OID_TEXT", "\u7576\u6210\u7269\u4EF6\u8996\u89C0\u8868 - \u53EF\u4EE5\u6709\u8F03\u4F73\u7684\u6548\u80FD"},
        {"OBJECT_TYPE", "\u7269\u4EF6\u985E\u578B"},
        {"TYPE", "\u985E\u578B"},
        {"DEFAULT_OID_TEXT", "\u9810\u8A2D - Oracle \u6703\u4F7F\u7528\u5167\u5EFA\u7269\u4EF6 ID \u4F86\u4F5C\u70BA\u7269\u4EF6\u8996\u89C0\u8868\u4E4B\u6BCF\u4E00\u500B\u8CC7\u6599\u5217\u7684\u552F\u4E00\u8B58\u5225"},
        {"NOT_DEFAULT_OID_TEXT", "\u4F7F\u7528\u4E0B\u5217\u5C6C\u6027\u4F86\u7522\u751F OID"},
        {"VIEW_COMPILE_SUCCESS", "\u5DF2\u9806\u5229\u7DE8\u8B6F\u8996\u89C0\u8868."},
        {"EDIT_VIEW_HEADER", "\u7DE8\u8F2F\u8996\u89C0\u8868: {0}.{1}"},
        {"VIEW_VIEW_HEADER", "\u6AA2\u8996\u8996\u89C0\u8868: {0}.{1}"},
    };
}
