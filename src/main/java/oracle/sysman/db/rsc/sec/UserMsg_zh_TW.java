/*
 * Gives Traditional Chinese text for the zh_TW locale under the same keys as the other
 * user-message bundles, so code asking for, say, CREATE_USER or LOCKED gets this wording without
 * any change of its own. getBundle loads the class by name and asks getContents for the rows once.
 * It then answers each getString from the resulting map, going to a parent bundle only when a key
 * is absent. Text is given as Unicode escapes, resolved at compile time, so the file stays ASCII.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Loaded reflectively, so it must keep a public no-argument constructor; the implicit one is
 * enough while no other constructor is declared.
 */
public class UserMsg_zh_TW extends ListResourceBundle
{
  /**
   * In MOD_MSG the {1} slot comes before {0}. This works because MessageFormat picks arguments by
   * number, not by position: given arguments A and B, B is printed first and A second. Keep slot
   * numbers unchanged when editing text, and keep every value a String so getString does not throw
   * ClassCastException.
   */
  static final Object[][] contents=
  {
    {"USER", "\u4F7F\u7528\u8005"},
    {"CREATE_USER", "\u5EFA\u7ACB\u4F7F\u7528\u8005"},
    {"EDIT_USER", "\u7de8\u8f2f\u4f7f\u7528\u8005: {0}"},
    {"AUTHENTICATION", "\u8a8d\u8b49"},
    {"PASSWORD", "\u5BC6\u78BC"},
    {"EXTERNAL", "\u5916\u90E8"},
    {"GLOBAL", "\u5168\u57DF"},
    {"ENTER_PASSWORD", "\u8F38\u5165\u5BC6\u78BC"},
    {"CONFIRM_PASSWORD", "\u78BA\u8A8D\u5BC6\u78BC"},
    {"DEFAULTTABLESPACE", "\u9810\u8A2D\u8868\u683C\u7A7A\u9593"},
    {"DEFAULTTABLESPACE_ERROR", "\u8ACB\u9078\u53D6\u4E00\u500B\u300C\u9810\u8A2D\u8868\u683C\u7A7A\u9593\u300D"},
    {"TEMPORARYTABLESPACE", "\u66AB\u6642\u8868\u683C\u7A7A\u9593"},
    {"PROFILE", "\u8A2D\u5B9A\u6A94"},
    {"EXTERNAL_MSG", "\u5982\u679C\u9078\u64C7\u300C\u5916\u90E8\u300D\u9078\u9805, \u6703\u900F\u904E\u4F5C\u696D\u7CFB\u7D71, \u7DB2\u8DEF\u6216\u5176\u4ED6\u5916\u90E8\u4F86\u6E90\u6388\u6B0A\u89D2\u8272."},
    {"GLOBAL_MSG", "\u5982\u679C\u9078\u64C7\u300C\u5168\u57DF\u300D\u9078\u9805, \u6703\u900F\u904E\u4F01\u696D\u76EE\u9304\u670D\u52D9\u9032\u884C\u89D2\u8272\u7684\u5168\u57DF\u6388\u6B0A."},
    {"ADD_OBJ_PRIV_MSG", "\u9078\u53D6\u8981\u65B0\u589E\u6B0A\u9650\u7684\u7269\u4EF6\u985E\u5225."},
    {"TABLESPACE_COLUMN_INDEX", "\u8868\u683C\u7A7A\u9593"},
    {"QUOTASIZE_COLUMN_INDEX", "\u914D\u984D"},
    {"VALUE_COLUMN_INDEX", "\u503C"},
    {"UNITS_COLUMN_INDEX", "\u55AE\u4F4D"},
    {"NONE", "\u7121"},
    {"UNLIMITED", "\u7121\u9650"},
    {"VALUE", "\u503C"},
    {"KBYTES", "KB"},
    {"MBYTES", "MB"},
    {"OEM_QUOTA_TITLE", "Oracle Enterprise Manager - \u914D\u984D"},
    {"QUOTA_TITLE", "\u914D\u984D"},
    {"QUOTA_HEADER", "\u914D\u984D"},
    {"QUOTA_TAB", "\u914D\u984D"},
    {"PROXY_TAB", "\u4EE3\u7406\u4E3B\u6A5F\u4F7F\u7528\u8005"},
    {"PROXYFOR_TAB", "\u4F7F\u7528\u8005\u4EE3\u7406\u8A2D\u5B9A"},
    {"PROXY_TITLE", "\u4EE3\u7406\u4E3B\u6A5F\u4F7F\u7528\u8005"},
    {"NOT_SAME_ERROR", "\u5BC6\u78BC\u548C\u78BA\u8A8D\u5BC6\u78BC\u61C9\u8A72\u76F8\u540C"},
    {"BLANK_PASSWD_ERROR", "\u5BC6\u78BC\u4E0D\u80FD\u7559\u767D"},
    {"CONFIRMATION_TITLE",  "\u78BA\u8A8D"},
    {"EXPIRE_PASSWORD_NOW", "\u7ACB\u5373\u8B93\u5BC6\u78BC\u5931\u6548"},
    {"LOCKED", "\u5DF2\u9396\u5B9A"},
    {"UNLOCKED", "\u89E3\u9664\u9396\u5B9A"},
    {"USERS_WHO_CAN_PROXY", "\u53EF\u4EE5\u4EE3\u7406\u6B64\u4F7F\u7528\u8005\u7684\u4F7F\u7528\u8005\u7FA4"},
    {"WHO_THIS_USER_CAN_PROXY", "\u6B64\u4F7F\u7528\u8005\u53EF\u4EE5\u4EE3\u7406\u7684\u4F7F\u7528\u8005\u7FA4"},
    {"AVAILABLE_USERS", "\u53EF\u7528\u7684\u4F7F\u7528\u8005"},
    {"PROXY_USERS", "\u4EE3\u7406\u4E3B\u6A5F\u4F7F\u7528\u8005"},
    {"USERS_PROXIED_FOR", "\u4F7F\u7528\u8005\u4EE3\u7406\u8A2D\u5B9A -"},
    {"TABLESPACE_SYSTEM_ASSIGNED", ""},
    {"TABLESPACE_SELECT", ""},
    {"PASSWORD_STATUS", "\u5BC6\u78BC\u72C0\u614B"},
    {"X500NAME", "X.500 \u8FA8\u5225\u540D\u7A31"},
    { "BLANK_DNAME_ERROR", "\u8FA8\u5225\u540D\u7A31\u4E0D\u80FD\u7559\u767D"},
    { "EXPIREINFO", "\u8F38\u5165\u4E26\u78BA\u8A8D\u4E00\u500B\u5BC6\u78BC, \u8B93\u5BC6\u78BC\u6301\u7E8C\u6709\u6548"},
    { "MOD_MSG", "\u5DF2\u9806\u5229 {1} \u4F7F\u7528\u8005 {0}"},
    { "SELUSERS", "\u9078\u53D6\u4F7F\u7528\u8005"},
    { "REMOVE", "\u79FB\u9664"},
    { "QUOTAUNLIMITED","\u5DF2\u6388\u8207\u300C\u8CC7\u6E90\u89D2\u8272\u300D\u6216\u300C\u7121\u9650\u8868\u683C\u7A7A\u9593\u7CFB\u7D71\u6B0A\u9650\u300D"},
    { "EXPIRE_MOD_MSG", "\u5DF2\u9806\u5229\u8B93\u4F7F\u7528\u8005 {0} \u7684\u5BC6\u78BC\u5931\u6548"},
    { "CONFIRM_CASCADE_DELETE", "\u4F7F\u7528\u8005 {0} \u4ECD\u7136\u64C1\u6709\u7269\u4EF6. \u78BA\u5B9A\u8981\u4F7F\u7528 CASCADE \u9078\u9805\u5C07\u4F7F\u7528\u8005 {1} \u548C\u7269\u4EF6\u4E00\u8D77\u79FB\u9664?" },
    { "PUBLIC_USER_GRP", "\u6BCF\u500B\u8CC7\u6599\u5EAB\u4F7F\u7528\u8005\u90FD\u53EF\u4EE5\u5B58\u53D6 PUBLIC \u4F7F\u7528\u8005\u7FA4\u7D44, \u6BCF\u500B\u8CC7\u6599\u5EAB\u4F7F\u7528\u8005\u90FD\u53EF\u4EE5\u5B58\u53D6\u6388\u8207 PUBLIC \u7684\u6240\u6709\u6B0A\u9650\u8207\u89D2\u8272. \u82E5\u8981\u6388\u8207\u6B0A\u9650\u6216\u89D2\u8272\u7D66 PUBLIC, \u8ACB\u6309\u4E00\u4E0B\u5C0D\u61C9\u7684\u9801\u7C64."},
    { "NO_OP_ON_PUBLIC_USER_GRP", "\u4E0D\u5141\u8A31\u5728 PUBLIC \u4F7F\u7528\u8005\u7FA4\u7D44\u57F7\u884C\u4F5C\u696D."},

    {"USER_LOCK_OP_MSG", "\u9396\u5B9A"},
    {"USER_UNLOCK_OP_MSG", "\u89E3\u9664\u9396\u5B9A"},
    {"USER_EXPIRE_OP_MSG", "\u8B93\u5BC6\u78BC\u5931\u6548"},
    {"PASSWORD_MSG", "\u5982\u679C\u9078\u64C7\u300C\u5BC6\u78BC\u300D\u9078\u9805, \u6703\u900F\u904E\u5BC6\u78BC\u6388\u6B0A\u89D2\u8272."}
  };
  
  /**
   * Returns the one static array, which the base class reads when the first key is looked up. It
   * keeps its own map from then on, so later edits to the array are not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
