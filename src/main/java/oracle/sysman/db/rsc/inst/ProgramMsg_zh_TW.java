/*
 * Supplies Traditional Chinese text for the message keys. ResourceBundle.getBundle selects it for
 * the zh_TW locale by the class-name suffix, and ListResourceBundle reads its table once through
 * getContents.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ProgramMsg_zh_TW extends ListResourceBundle
{
public Object[][] getContents()
{
return contents;
}
/**
 * Rows are {key, value} pairs with String keys. The keys must match those in the other locale
 * classes, because callers look them up by name. A key that is misspelled or missing here is
 * resolved from a fallback bundle, so its text is not taken from this table.
 */
static  final Object[][] contents = {
{"PROGRAMS", "\u6392\u7A0B\u5668\u7A0B\u5F0F"},
{"PROGRAM_TEXT", "\u4EE5\u4E0B\u662F\u5B9A\u7FA9\u5DE5\u4F5C\u57F7\u884C\u9805\u76EE\u7684\u7A0B\u5F0F."},
{"NO_PROGRAM", "\u627E\u4E0D\u5230\u4EFB\u4F55\u7A0B\u5F0F."},
{"RELATED_LINK", "\u76F8\u95DC\u9023\u7D50:"},
{"JOBS", "\u5DE5\u4F5C"},
{"ARGUMENTS", "\u5F15\u6578"},
{"PLSQL_PROC", "PL/SQL \u7A0B\u5E8F"},
{"NO_ACTION_ERROR", "\u5FC5\u9808\u6307\u5B9A\u52D5\u4F5C"},
{"COMMENT", "\u8AAA\u660E"},
{"PROGRAM_ARG_TEXT", "\u4E0B\u5217\u662F\u7A0B\u5F0F\u5F15\u6578."},
{"ADD_ARGUMENT", "\u65B0\u589E\u5176\u4ED6\u8CC7\u6599\u5217"},
{"INVALID_ORDER", "\u7121\u6548\u7684\u9806\u5E8F"},
{"INVALID_NAME", "\u7121\u6548\u7684\u540D\u7A31"},
{"FORCE_DROP", "\u5F37\u5236\u522A\u9664"},
{"EXECUTABLE_NAME", "\u57F7\u884C\u6A94\u540D\u7A31"},
{"FAILED_TO_GET_PROC_SOURCE", "\u7121\u6CD5\u53D6\u5F97\u7A0B\u5E8F\u4F86\u6E90."},
{"VIEW_DETAIL", "\u6AA2\u8996\u8A73\u7D30\u8CC7\u8A0A"},
{"INVALID_PROC_NAME", "\u7121\u6548\u7684\u7A0B\u5E8F\u540D\u7A31."},
{"FAILED_TO_LOAD_PROC_ARG", "\u7121\u6CD5\u8F09\u5165\u9078\u53D6\u4E4B\u7A0B\u5E8F\u7684\u5F15\u6578."},
{"LOAD_PROC_ARG", "\u8F09\u5165\u7A0B\u5E8F\u5F15\u6578"},
{"NO_ARG", "\u672A\u5B9A\u7FA9\u5F15\u6578."},
{"IN_OUT", "IN/OUT"},
{"SELECT_PROC", "\u9078\u53D6\u7A0B\u5E8F"},
{"VIEW_PROC", "\u6AA2\u8996\u7A0B\u5E8F"},
{"NO_PROC_ARG", "(\u9078\u53D6\u7684\u7A0B\u5E8F\u6C92\u6709\u5F15\u6578)"},
{"INC_FULL_PATH", "\u5305\u62EC\u5B8C\u6574\u8DEF\u5F91"},
{"IN", "IN"},
{"OUT", "OUT"},
{"DEL_QUES", "\u78BA\u5B9A\u8981\u522A\u9664\u7A0B\u5F0F {0}?\n\n\u9032\u884C\u4E0B\u5217\u5DE5\u4F5C\u9700\u8981\u6B64\u7A0B\u5F0F:"},
{"DEL_MSG", "\u522A\u9664\u7A0B\u5F0F\u5C07\u7121\u6CD5\u518D\u9032\u884C\u5DE5\u4F5C."},
};
}
