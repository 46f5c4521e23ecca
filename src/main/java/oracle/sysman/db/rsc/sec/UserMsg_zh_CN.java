/*
 * Maps the same keys as the Brazilian Portuguese bundle to Simplified Chinese text, which
 * ResourceBundle.getBundle returns for the zh_CN locale. Lookups go through getContents, whose
 * rows are read once into the base class's table. A key not found here is searched for in whatever
 * parent chain getBundle links in. Every Chinese character is a Unicode escape, so the source
 * compiles the same under any file encoding, while words such as KB, MB, CASCADE and PUBLIC stay
 * literal.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The class name must end in the zh_CN locale suffix, since getBundle finds it by appending locale
 * parts to the base name UserMsg.
 */
public class UserMsg_zh_CN extends ListResourceBundle
{
  /**
   * Values may hold MessageFormat slots, as MOD_MSG does with {0} and {1} and EXPIRE_MOD_MSG does
   * with {0}. Translated text must keep the same numbered slots that callers fill. A literal
   * apostrophe in a formatted value would start quoted text in MessageFormat, and none of these
   * rows contain one.
   */
  static final Object[][] contents=
  {
    {"USER", "\u7528\u6237"},
    {"CREATE_USER", "\u521B\u5EFA\u7528\u6237"},
    {"EDIT_USER", "\u7F16\u8F91\u7528\u6237: {0}"},
    {"AUTHENTICATION", "\u9A8C\u8BC1"},
    {"PASSWORD", "\u53E3\u4EE4"},
    {"EXTERNAL", "\u5916\u90E8"},
    {"GLOBAL", "\u5168\u5C40"},
    {"ENTER_PASSWORD", "\u8F93\u5165\u53E3\u4EE4"},
    {"CONFIRM_PASSWORD", "\u786E\u8BA4\u53E3\u4EE4"},
    {"DEFAULTTABLESPACE", "\u9ED8\u8BA4\u8868\u7A7A\u95F4"},
    {"DEFAULTTABLESPACE_ERROR", "\u8BF7\u9009\u62E9\u9ED8\u8BA4\u8868\u7A7A\u95F4"},
    {"TEMPORARYTABLESPACE", "\u4E34\u65F6\u8868\u7A7A\u95F4"},
    {"PROFILE", "\u6982\u8981\u6587\u4EF6"},
    {"EXTERNAL_MSG", "\u5982\u679C\u9009\u62E9\u201C\u5916\u90E8\u201D, \u5219\u7531\u64CD\u4f5c\u7cfb\u7edf, \u7f51\u7edc\u6216\u5176\u5b83\u5916\u90e8\u6e90\u5411\u89d2\u8272\u6388\u6743\u3002"},
    {"GLOBAL_MSG", "\u5982\u679C\u9009\u62E9\u201C\u5168\u5C40\u201D, \u5219\u7531\u67D0\u4e00\u4f01\u4e1a\u76ee\u5F55\u670D\u52A1\u5411\u89D2\u8272\u5168\u5C40\u6388\u6743\u3002"},
    {"ADD_OBJ_PRIV_MSG", "\u9009\u62E9\u8981\u6DFB\u52A0\u6743\u9650\u7684\u5BF9\u8C61\u7684\u7C7B\u522B"},
    {"TABLESPACE_COLUMN_INDEX", "\u8868\u7A7A\u95F4"},
    {"QUOTASIZE_COLUMN_INDEX", "\u9650\u989D"},
    {"VALUE_COLUMN_INDEX", "\u503C"},
    {"UNITS_COLUMN_INDEX", "\u5355\u4F4D"},
    {"NONE", "\u65E0"},
    {"UNLIMITED", "\u65E0\u9650\u5236"},
    {"VALUE", "\u503C"},
    {"KBYTES", "KB"},
    {"MBYTES", "MB"},
    {"OEM_QUOTA_TITLE", "Oracle Enterprise Manager - \u9650\u989D"},
    {"QUOTA_TITLE", "\u9650\u989D"},
    {"QUOTA_HEADER", "\u9650\u989D"},
    {"QUOTA_TAB", "\u9650\u989D"},
    {"PROXY_TAB", "\u4ee3\u7406\u7528\u6237"},
    {"PROXYFOR_TAB", "\u6240\u4ee3\u7406\u7528\u6237"},
    {"PROXY_TITLE", "\u4ee3\u7406\u7528\u6237"},
    {"NOT_SAME_ERROR", "\u53E3\u4EE4\u548C\u786E\u8BA4\u53E3\u4EE4\u5E94\u8BE5\u76F8\u540C"},
    {"BLANK_PASSWD_ERROR", "\u53E3\u4EE4\u4E0D\u80FD\u4E3A\u7A7A"},
    {"CONFIRMATION_TITLE",  "\u786E\u8BA4"},
    {"EXPIRE_PASSWORD_NOW", "\u53E3\u4EE4\u5373\u523B\u5931\u6548"},
    {"LOCKED", "\u9501\u5B9A"},
    {"UNLOCKED", "\u672A\u9501\u5B9A"},
    {"USERS_WHO_CAN_PROXY", "\u53EF\u4EE3\u7406\u6B64\u7528\u6237\u7684\u7528\u6237"},
    {"WHO_THIS_USER_CAN_PROXY", "\u6B64\u7528\u6237\u53EF\u4EE3\u7406\u7684\u7528\u6237"},
    {"AVAILABLE_USERS", "\u53EF\u7528\u7528\u6237"},
    {"PROXY_USERS", "\u4ee3\u7406\u7528\u6237"},
    {"USERS_PROXIED_FOR", "\u6240\u4ee3\u7406\u7528\u6237\u4E3A"},
    {"TABLESPACE_SYSTEM_ASSIGNED", ""},
    {"TABLESPACE_SELECT", ""},
    {"PASSWORD_STATUS", "\u53E3\u4EE4\u72B6\u6001"},
    {"X500NAME", "X.500 \u552F\u4E00\u5224\u522B\u540D"},
    { "BLANK_DNAME_ERROR", "\u552F\u4E00\u5224\u522B\u540D\u4E0D\u80FD\u4E3A\u7A7A"},
    { "EXPIREINFO", "\u8F93\u5165\u4E00\u4E2A\u53E3\u4EE4\u5E76\u52A0\u4EE5\u786E\u8BA4, \u4EE5\u4F7F\u8BE5\u53E3\u4EE4\u4E0D\u5931\u6548"},
    { "MOD_MSG", "\u7528\u6237 {0} \u5DF2\u6210\u529F\u6210\u4E3A {1}"},
    { "SELUSERS", "\u9009\u62E9\u7528\u6237"},
    { "REMOVE", "\u79FB\u53BB"},
    { "QUOTAUNLIMITED","\u5DF2\u6388\u4E88\u8D44\u6E90\u89D2\u8272\u6216\u65E0\u9650\u5236\u7684\u8868\u7A7A\u95F4\u7CFB\u7edf\u6743\u9650"},
    { "EXPIRE_MOD_MSG", "\u5DF2\u6210\u529F\u4F7F\u7528\u6237 {0} \u7684\u53E3\u4EE4\u5931\u6548"},
    { "CONFIRM_CASCADE_DELETE", "\u7528\u6237 {0} \u4ECD\u62E5\u6709\u5BF9\u8C61\u3002\u662F\u5426\u786E\u5B9A\u8981\u4F7F\u7528 CASCADE \u9009\u9879\u5C06\u7528\u6237 {1} \u8FDE\u540C\u5BF9\u8C61\u4E00\u8D77\u79FB\u53BB?" },
    { "PUBLIC_USER_GRP", "\u6BCF\u4E2A\u6570\u636E\u5E93\u7528\u6237\u5747\u53EF\u8BBF\u95EE PUBLIC \u7528\u6237\u7EC4, \u6BCF\u4E2A\u6570\u636E\u5E93\u7528\u6237\u5747\u53EF\u8BBF\u95EE\u5411 PUBLIC \u7528\u6237\u7EC4\u6388\u4E88\u7684\u6240\u6709\u6743\u9650\u548C\u89D2\u8272\u3002\u8981\u5411 PUBLIC \u7528\u6237\u7EC4\u6388\u4E88\u6743\u9650\u6216\u89D2\u8272, \u8BF7\u5355\u51FB\u76F8\u5E94\u9009\u9879\u5361\u3002"},
    { "NO_OP_ON_PUBLIC_USER_GRP", "\u4E0D\u5141\u8BB8\u5BF9 PUBLIC \u7528\u6237\u7EC4\u6267\u884C\u64CD\u4F5C\u3002"},

    {"USER_LOCK_OP_MSG", "\u9501\u5b9a"},
    {"USER_UNLOCK_OP_MSG", "\u53D6\u6D88\u9501\u5B9A"},
    {"USER_EXPIRE_OP_MSG", "\u53E3\u4EE4\u5931\u6548"},
    {"PASSWORD_MSG", "\u5982\u679C\u9009\u62E9\u201C\u53E3\u4EE4\u201D, \u5219\u901A\u8FC7\u53E3\u4EE4\u5411\u89D2\u8272\u6388\u6743\u3002"}
  };
  
  /**
   * Hands back the static array shared by every instance, which ListResourceBundle turns into its
   * lookup map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
