/*
 * Holds a fixed table of user-interface text for the zh_CN locale and serves it through the
 * standard ListResourceBundle lookup. ResourceBundle.getBundle picks this class when the requested
 * locale matches the _zh_CN suffix of the class name. The base class then calls getContents to
 * build its lookup map, and getString or getObject read from that map afterwards. Some values
 * carry {0} or {1} placeholders. The bundle returns these unchanged, so the caller must fill them
 * in.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * getBundle finds and creates this class by reflection from the base name plus the locale suffix.
 * The class must therefore keep this exact name and package, stay public, and keep a public
 * no-argument constructor, which here is the implicit default one. Any key not listed here is
 * looked up in the parent bundles that getBundle chains for less specific locales. If no bundle in
 * the chain has it, getString throws MissingResourceException.
 */
public class ChangeStateMsg_zh_CN
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs its data, not on every lookup. It copies
   * each row into a hash map: element 0 is the key and element 1 is the value. A null key or value
   * in any row makes that load throw NullPointerException. If a key appears twice, the later row
   * replaces the earlier one in the map, so the first row is silently lost.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, so every call and every instance of this class share the
    // same object.
    return contents;
  }

  /**
   * Each row pairs a String key with a String value. Lookup matches keys exactly and is
   * case-sensitive, so a key here must match the key the calling code asks for, character for
   * character, or the lookup falls through to a parent bundle. Row order and the blank lines
   * between groups have no effect, because the rows are loaded into a hash map. For example,
   * CHANGE_STATE_UPDATE_MESSAGE_TEXT holds {0} and {1}, and java.text.MessageFormat.format(value,
   * a, b) would put a where {0} stands and b where {1} stands. MessageFormat treats an apostrophe
   * as the start of quoted text. So if a value is passed through MessageFormat, any apostrophe in
   * it must be written twice to show up literally.
   */
  static final Object[][] contents = new Object[][] {

                                     {"OPERATION_HEADER", "\u6307\u5b9a\u64cd\u4f5c"},
                                     {"SPECIFY_OPERATION_DESC", "\u6307\u5b9a\u8981\u6267\u884c\u7684\u6570\u636e\u5e93\u64cd\u4f5c"},

                                     {"SYSOPER_OPERATION_DESC",
                                     "\u7531\u4e8e\u60a8\u662f\u4ee5 SYSOPER \u8eab\u4efd\u767b\u5f55, \u56e0\u6b64\u60a8\u770b\u4e0d\u5230\u6b64\u6570\u636e\u5e93\u7684\u72b6\u6001\u4fe1\u606f\u3002\u5982\u679c\u60f3\u77e5\u9053\u6b64\u6570\u636e\u5e93\u7684\u5f53\u524d\u72b6\u6001, \u8bf7\u4ee5 SYSDBA \u8eab\u4efd\u767b\u5f55\u3002\u5426\u5219, \u60a8\u53ea\u80fd\u76f2\u76ee\u5730\u542f\u52a8\u6216\u5173\u95ed\u6570\u636e\u5e93\u3002"},

                                     {"STARTUP_DATABASE", "\u542f\u52a8\u6570\u636e\u5e93"},
                                     {"SHUTDOWN", "\u5173\u95ed\u6570\u636e\u5e93"},

                                     {"START", "\u542f\u52a8\u6570\u636e\u5e93"},
                                     {"MOUNT", "\u88c5\u8f7d\u6570\u636e\u5e93"},
                                     {"OPEN", "\u6253\u5f00\u6570\u636e\u5e93"},
                                     {"OPEN_RESETLOGS", "\u7528 RESETLOGS \u9009\u9879\u6253\u5f00\u6570\u636e\u5e93"},

                                     {"START_DESC", "\u8fd9\u4e0d\u4f1a\u5141\u8bb8\u8bbf\u95ee\u6570\u636e\u5e93\u3002\u901a\u5e38\u53ea\u5728\u91cd\u65b0\u521b\u5efa\u63a7\u5236\u6587\u4ef6\u65f6\u624d\u5e94\u8fd9\u6837\u505a\u3002"},
                                     {"MOUNT_DESC", "\u8fd9\u5141\u8bb8\u7279\u5b9a\u7684\u7ef4\u62a4\u64cd\u4f5c, \u4f8b\u5982, \u91cd\u547d\u540d\u6570\u636e\u6587\u4ef6, \u6dfb\u52a0, \u5220\u9664\u6216\u91cd\u547d\u540d\u91cd\u505a\u65e5\u5fd7\u6587\u4ef6, \u542f\u7528\u548c\u7981\u7528\u91cd\u505a\u5f52\u6863\u9009\u9879, \u6267\u884c\u5b8c\u5168\u6570\u636e\u5e93\u6062\u590d\u3002\u5b83\u4e0d\u5141\u8bb8\u5bf9\u6570\u636e\u5e93\u8fdb\u884c\u4e00\u822c\u7684\u8bbf\u95ee\u3002"},
                                     {"OPEN_DESC", "\u8fd9\u5141\u8bb8\u4efb\u4f55\u6709\u6548\u7528\u6237\u4e0e\u6b64\u6570\u636e\u5e93\u5efa\u7acb\u8fde\u63a5, \u5e76\u6267\u884c\u5e38\u89c1\u7684\u6570\u636e\u8bbf\u95ee\u64cd\u4f5c\u3002"},
                                     {"OPEN_RESETLOGS_DESC", "\u8fd9\u4f7f\u5f97\u4efb\u4f55\u6709\u6548\u7528\u6237\u90fd\u53ef\u4ee5\u8fde\u63a5\u5230\u6570\u636e\u5e93, \u5e76\u6267\u884c\u5178\u578b\u7684\u6570\u636e\u8bbf\u95ee\u64cd\u4f5c\u3002\u5728\u8fdb\u884c\u4e86\u4e0d\u5b8c\u6574\u7684\u6570\u636e\u5e93\u6062\u590d\u6216\u4f7f\u7528\u5907\u4efd\u63a7\u5236\u6587\u4ef6\u8fdb\u884c\u6062\u590d\u540e, \u9700\u8981\u4f7f\u7528 RESETLOGS \u9009\u9879\u3002"},

                                     {"SHUTDOWN_MODE_DESC", "\u6307\u5b9a\u5173\u95ed\u65b9\u5f0f"},
                                     {"BOUNCE_DB_SHUTDOWN_MODE_DESC", "\u6b64\u64cd\u4f5c\u8981\u6c42\u5173\u95ed\u5e76\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93\u3002\u8bf7\u6307\u5b9a\u5173\u95ed\u65b9\u5f0f\u3002"},
                                     {"SHUTDOWN_NORMAL", "\u6b63\u5e38"},
                                     {"SHUTDOWN_TRANSACTIONAL", "\u4e8b\u52a1\u5904\u7406"},
                                     {"SHUTDOWN_IMMEDIATE", "\u7acb\u5373"},
                                     {"SHUTDOWN_ABORT", "\u4e2d\u6b62"},
                                     {"SHUTDOWN_NORMAL_DESC","\u7b49\u5f85\u5f53\u524d\u6240\u6709\u5df2\u8fde\u63a5\u7684\u7528\u6237\u65ad\u5f00\u4e0e\u6570\u636e\u5e93\u7684\u8fde\u63a5"},
                                     {"SHUTDOWN_TRANSACTIONAL_DESC", "\u5b8c\u6210\u4e8b\u52a1\u5904\u7406\u540e\u65ad\u5f00\u6240\u6709\u5df2\u8fde\u63a5\u7684\u7528\u6237"},
                                     {"SHUTDOWN_IMMEDIATE_DESC", "\u56de\u9000\u6d3b\u52a8\u4e8b\u52a1\u5904\u7406\u5e76\u65ad\u5f00\u6240\u6709\u5df2\u8fde\u63a5\u7684\u7528\u6237"},
                                     {"SHUTDOWN_ABORT_DESC", "\u4e2d\u6b62\u6570\u636e\u5e93\u5b9e\u4f8b, \u7acb\u5373\u5173\u95ed"},

                                     {"IMPLICIT_SHUTDOWN_OPTIONS_HEADER", "\u6570\u636e\u5e93\u5173\u95ed\u9009\u9879"},

                                     {"STARTUP_MODE_DESC", "\u542f\u52a8\u6a21\u5f0f"},
                                     {"STARTUP_OPTIONS_INIT_PAPAM_HEADER", "\u521d\u59cb\u5316\u53c2\u6570"},

                                     {"STARTUP_OPTIONS_USE_DEFAULT", "\u4f7f\u7528\u9ed8\u8ba4\u7684\u521d\u59cb\u5316\u53c2\u6570"},
                                     {"STARTUP_OPTIONS_SPECIFY_PFILE", "\u5728\u6570\u636e\u5e93\u670d\u52a1\u5668\u4e0a\u6307\u5b9a\u53c2\u6570\u6587\u4ef6 (pfile)"},
                                     {"STARTUP_PFILE_TIP",         "\u4e3a\u8be5 pfile \u6307\u5b9a\u5168\u9650\u5b9a\u540d\u79f0\u3002"},

                                     {"STARTUP_OPTIONS_OTHERS", "\u5176\u5b83\u542f\u52a8\u9009\u9879"},
                                     {"STARTUP_OPTIONS_RESTRICT", "\u9650\u5236\u5bf9\u6570\u636e\u5e93\u7684\u8bbf\u95ee"},
                                     {"STARTUP_OPTIONS_RESTRICT_DESC", "\u5728\u9650\u5236\u6a21\u5f0f\u4e2d, \u53ea\u6709\u7ba1\u7406\u4eba\u5458\u624d\u80fd\u8bbf\u95ee\u6570\u636e\u5e93\u3002\u901a\u5e38, \u8fd9\u79cd\u6a21\u5f0f\u7528\u6765\u6267\u884c\u5bfc\u51fa, \u5bfc\u5165\u6216\u52a0\u8f7d\u6570\u636e\u5e93\u6570\u636e, \u4ee5\u53ca\u5728\u6267\u884c\u67d0\u4e9b\u79fb\u690d\u548c\u5347\u7ea7\u64cd\u4f5c\u65f6\u4f7f\u7528\u3002"},

                                     {"STARTUP_OPTIONS_FORCE", "\u5f3a\u5236\u6570\u636e\u5e93\u542f\u52a8"},
                                     {"STARTUP_OPTIONS_FORCE_DESC", "\u5f3a\u5236\u542f\u52a8\u65f6, \u5c06\u5148\u4ee5\u4e2d\u6b62\u6a21\u5f0f\u5173\u95ed\u6570\u636e\u5e93, \u7136\u540e\u518d\u91cd\u65b0\u542f\u52a8\u5b83\u3002\u53ea\u6709\u9047\u5230\u4e0e\u542f\u52a8\u6709\u5173\u7684\u95ee\u9898\u65f6, \u624d\u4f7f\u7528\u6b64\u9009\u9879\u3002"},

                                     {"STARTUP_OPTIONS_READ_ONLY", "\u53ea\u8bfb\u6a21\u5f0f"},
                                     {"STARTUP_OPTIONS_READ_ONLY_DESC", "\u5982\u679c\u4ee5\u53ea\u8bfb\u6a21\u5f0f\u6253\u5f00\u6570\u636e\u5e93, \u5c06\u4f7f\u60a8\u80fd\u591f\u67e5\u8be2\u6253\u5f00\u7684\u6570\u636e\u5e93, \u800c\u540c\u65f6\u8054\u673a\u6570\u636e\u5185\u5bb9\u4e0d\u4f1a\u53d1\u751f\u66f4\u6539\u3002\u7406\u60f3\u60c5\u51b5\u4e0b, \u5c06\u4ee5\u53ea\u8bfb\u6a21\u5f0f\u6253\u5f00\u6570\u636e\u5e93, \u800c\u8ba9\u5176\u5907\u7528\u6570\u636e\u5e93\u5728\u53ea\u8bfb\u548c\u6062\u590d\u4e24\u79cd\u6a21\u5f0f\u4e4b\u95f4\u4ea4\u66ff\u53d8\u6362\u3002"},

                                     {"SHUTDOWN_DATABASE_OPTIONS", "\u9ad8\u7ea7\u5173\u95ed\u9009\u9879"},
                                     {"STARTUP_DATABASE_OPTIONS",  "\u9ad8\u7ea7\u542f\u52a8\u9009\u9879"},
                                     {"OPEN_OPTIONS_DESC",         "\u9ad8\u7ea7\u6253\u5f00\u9009\u9879"},

                                     {"SPECIFY_CREDENTIALS_DESC", "\u8bf7\u6307\u5b9a\u4ee5\u4e0b\u8eab\u4efd\u8bc1\u660e, \u4ee5\u66f4\u6539\u6570\u636e\u5e93\u72b6\u6001\u3002"},
                                     {"SPECIFY_CREDENTIALS_RESTART_DESC", "\u8bf7\u6307\u5b9a\u4ee5\u4e0b\u8eab\u4efd\u8bc1\u660e, \u4ee5\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93\u3002"},
                                     {"CREDENTIALS_HEADER", "\u8bf7\u6307\u5b9a\u4e3b\u673a\u548c\u76ee\u6807\u6570\u636e\u5e93\u8eab\u4efd\u8bc1\u660e"},
                                     {"SPECIFY_HOST_CREDENTIALS", "\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e"},
                                     {"SPECIFY_DATABASE_CREDENTIALS", "\u6570\u636e\u5e93\u8eab\u4efd\u8bc1\u660e"},

                                     {"SPECIFY_HOST_CREDENTIALS_DESC", "\u6307\u5b9a\u64cd\u4f5c\u7cfb\u7edf\u7684\u7528\u6237\u540d\u548c\u53e3\u4ee4, \u4ee5\u767b\u5f55\u5230\u76ee\u6807\u6570\u636e\u5e93\u8ba1\u7b97\u673a\u3002"},
                                     {"SPECIFY_DB_CREDENTIALS_DESC", "\u8bf7\u6307\u5b9a\u76ee\u6807\u6570\u636e\u5e93\u7684\u8eab\u4efd\u8bc1\u660e\u3002"},
                                     {"SPECIFY_DATABASE_CREDENTIALS_OSAUTHENT_HINT", "\u8981\u4f7f\u7528\u64cd\u4f5c\u7cfb\u7edf\u9a8c\u8bc1, \u8bf7\u5c06\u7528\u6237\u540d\u548c\u53e3\u4ee4\u5b57\u6bb5\u7559\u7a7a\u3002"},
                                     {"SYSDBA_DATABASE_CREDENTIALS_LABEL", "\u8bf7\u6ce8\u610f, \u60a8\u9700\u8981\u4ee5 SYSDBA \u6216 SYSOPER \u8eab\u4efd\u767b\u5f55\u5230\u6570\u636e\u5e93, \u7136\u540e\u624d\u80fd\u66f4\u6539\u6570\u636e\u5e93\u72b6\u6001\u3002"},
                                     {"SYSDBA_DATABASE_CREDENTIALS_RESTART_LABEL", "\u8bf7\u6ce8\u610f, \u60a8\u9700\u8981\u4ee5 SYSDBA \u6216 SYSOPER \u8eab\u4efd\u767b\u5f55\u5230\u6570\u636e\u5e93, \u7136\u540e\u624d\u80fd\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93\u3002"},

                                     {"OS_USER_NAME", "\u7528\u6237\u540d"},
                                     {"OS_USER_PASSWORD", "\u53e3\u4ee4"},
                                     {"DB_USER_NAME", "\u7528\u6237\u540d"},
                                     {"DB_USER_PASSWORD", "\u53e3\u4ee4"},
                                     {"DB_USER_ROLE", "\u89d2\u8272"},

                                     {"VIEW_UPDATE_DETAILS", "\u66f4\u6539\u72b6\u6001\u8be6\u7ec6\u8d44\u6599"},
                                     {"VIEW_UPDATE_DETAILS_FOR_RESTART_DB", "\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93\u8be6\u7ec6\u8d44\u6599"},

                                     {"ERROR_MESSAGE_TITLE", "\u9519\u8bef\u6d88\u606f"},
                                     {"ERROR_MESSAGE_TEXT", "\u6b64\u64cd\u4f5c\u5df2\u7ecf\u5931\u8d25\u3002"},
                                     {"ERROR_MESSAGE_TEXT_RECOVERY", "\u542f\u52a8\u6570\u636e\u5e93\u5931\u8d25\u3002\u5355\u51fb '\u67e5\u770b\u8be6\u7ec6\u8d44\u6599' \u4ee5\u67e5\u770b\u9519\u8bef\u3002\u60a8\u5fc5\u987b\u6267\u884c\u6062\u590d\u3002"},

                                     {"UPDATE_MESSAGE_TITLE", "\u66f4\u65b0\u6d88\u606f"},
                                     {"UPDATE_MESSAGE_TEXT", "\u66f4\u6539\u5df2\u6210\u529f\u5b8c\u6210\u3002"},
                                     {"CHANGE_STATE_UPDATE_MESSAGE_TEXT", "\u6570\u636e\u5e93\u72b6\u6001\u5df2\u6210\u529f\u5730\u4ece {0} \u66f4\u6539\u4e3a {1}\u3002"},
                                     {"CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT", "\u6570\u636e\u5e93\u72b6\u6001\u5df2\u6210\u529f\u5730\u66f4\u6539\u4e3a {0}\u3002"},
                                     {"CHANGE_STATE_UPDATE_NOTE", "\u8bf7\u6ce8\u610f, \u5f53\u65b0\u72b6\u6001\u4fe1\u606f\u4e0a\u8f7d\u5230\u8d44\u6599\u6863\u6848\u5e93\u4e4b\u540e, \u6b64\u9875\u4e0a\u7684\u5f53\u524d\u72b6\u6001\u5c31\u4f1a\u66f4\u65b0\u3002"},

                                     {"RESTART_DB_UPDATE_MESSAGE_TEXT", "\u5df2\u4f7f\u7528\u65b0\u7684\u53c2\u6570\u6210\u529f\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93\u3002"},
                                     {"RESTART_DB_ARCHIVELOGMODE_UPDATE_MESSAGE_TEXT", "\u5df2\u5728 {0} \u6a21\u5f0f\u4e0b\u6210\u529f\u91cd\u542f\u4e86\u6570\u636e\u5e93\u3002"},

                                     {"VIEW_DETAILS", "\u67e5\u770b\u8be6\u7ec6\u8d44\u6599"},
                                     {"PERFORM_RECOVERY", "\u6267\u884c\u6062\u590d"},
                                     {"OK", "\u786e\u5b9a"},
                                     {"CANCEL", "\u53d6\u6d88"},
                                     {"CONTINUE", "\u7ee7\u7eed"},
                                     {"BACK", "\u4e0a\u4e00\u6b65"},

                                     {"CURRENT_STATUS", "\u5f53\u524d\u72b6\u6001"},
                                     {"YES", "\u662f"},
                                     {"NO", "\u5426"},

                                     {"COMMON_HEADER_CHANGE_STATE", "\u542f\u52a8/\u5173\u95ed:"},
                                     {"COMMON_HEADER_RESTART_DB", "\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93:"},
                                     {"CURRENT_OPERATION_HEADER", "\u786e\u8ba4"},
                                     {"SHOW_SQL_BUTTON", "\u663e\u793a SQL"},
                                     {"ADVANCED_BUTTON", "\u9ad8\u7ea7\u9009\u9879"},
                                     {"OPERATION", "\u64cd\u4f5c"},

                                     {"CURRENT_STATE_INFO", "\u6570\u636e\u5e93\u5f53\u524d\u5904\u4e8e {0} \u72b6\u6001\u3002"},
                                     {"SHUTDOWN_NEEDED", "\u6b64\u64cd\u4f5c\u8981\u6c42\u5173\u95ed\u6570\u636e\u5e93\u3002"},
                                     {"RESTART_DESC", "\u5173\u95ed {0} \u4e4b\u540e\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93"},
                                     {"SHUTDOWN_DESC", "\u5173\u95ed {0} "},
                                     { "STARTUP_DESC", "\u4ee5 {0} \u6a21\u5f0f\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93" },
                                     {"MOUNT_ONLY_DESC", "\u88c5\u8f7d\u6570\u636e\u5e93"},
                                     {"OPEN_ONLY_DESC", "\u6253\u5f00\u6570\u636e\u5e93"},
                                     {"MOUNT_AND_OPEN_DESC", "\u88c5\u8f7d\u5e76\u6253\u5f00\u6570\u636e\u5e93"},
                                     {"DEFAULT_INITPARAM_DESC", "\u9ed8\u8ba4\u503c"},
                                     {"PFILE_SPECIFIED_DESC", "pfile {0}"},
                                     {"RESTRICTED_LABEL", "\u9650\u5236"},
                                     {"FORCE_LABEL", "\u5f3a\u5236"},
                                     {"READONLY_LABEL", "\u53ea\u8bfb\u6a21\u5f0f"},
                                     {"RESETLOGS_LABEL", "\u91cd\u7f6e\u65e5\u5fd7"},
                                     {"CONFIRM_OPERATION", "\u662f\u5426\u786e\u5b9e\u8981\u6267\u884c\u6b64\u64cd\u4f5c?"},

                                     {"UPDATE_INIT_PARAM_FILE_MESSAGE", "\u8bf7\u6ce8\u610f, \u4e0b\u5217\u53c2\u6570\u5df2\u7528\u4e8e\u542f\u52a8\u6570\u636e\u5e93\u3002\u8bf7\u7528\u4ee5\u4e0b\u5185\u5bb9\u66ff\u6362\u521d\u59cb\u5316\u53c2\u6570\u6587\u4ef6\u3002"},
                                     {"RESTARTDBWITHINITPARAMETERS_SQL_DESC", "\u8be5\u542f\u52a8\u547d\u4ee4\u5c06\u4f7f\u7528\u4e00\u4e2a\u4e34\u65f6\u6587\u4ef6\u4f5c\u4e3a pfile (\u5176\u4e2d\u5305\u542b\u4ee5\u4e0b init.ora \u53c2\u6570):"},
                                     {"DB_CONSOLE_RESTART_DB_LABEL", "\u5f53\u524d\u6b63\u5728\u5173\u95ed\u548c\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93, \u6b64\u64cd\u4f5c\u53ef\u80fd\u9700\u8981\u4e00\u6bb5\u65f6\u95f4\u3002\u6b64\u64cd\u4f5c\u5b8c\u6210\u540e, \u53ef\u4ee5\u6309\u201c\u5237\u65b0\u201d, \u7cfb\u7edf\u5c06\u63d0\u793a\u60a8\u767b\u5f55\u4ee5\u56de\u5230\u6570\u636e\u5e93\u4e2d\u3002"},
                                     {"DB_CONSOLE_SHUTDOWN_DB_LABEL", "\u5f53\u524d\u6b63\u5728\u5173\u95ed\u6570\u636e\u5e93, \u6b64\u64cd\u4f5c\u53ef\u80fd\u9700\u8981\u4e00\u6bb5\u65f6\u95f4\u3002\u6b64\u64cd\u4f5c\u5b8c\u6210\u540e, \u53ef\u4ee5\u6309\u201c\u5237\u65b0\u201d\u5e76\u8fd4\u56de Database Control\u3002"},

                                     {"REFRESH_BUTTON_LABEL", "\u5237\u65b0"},
                                     {"LONG_OPERATION_DESC", "\u6b63\u5728\u8fdb\u884c {0}\u3002\u8bf7\u7a0d\u5019..."},
                                     {"ACTIVITY_HEADER", "\u6d3b\u52a8\u4fe1\u606f"},

                                     {"BOUNCING_ACTIVITY", "\u6570\u636e\u5e93\u91cd\u65b0\u542f\u52a8"},
                                     {"STARTUP_ACTIVITY", "\u6570\u636e\u5e93\u542f\u52a8"},
                                     {"SHUTDOWN_ACTIVITY", "\u6570\u636e\u5e93\u5173\u95ed"},
                                     {"MOUNT_OPEN_ACTIVITY", "\u6570\u636e\u5e93\u88c5\u8f7d\u5e76\u6253\u5f00"},
                                     {"MOUNT_ACTIVITY", "\u6570\u636e\u5e93\u88c5\u8f7d"},
                                     {"OPEN_ACTIVITY", "\u6570\u636e\u5e93\u6253\u5f00"},

                                     {"COMMON_STARTUP_PFILE_TIP", "\u4e3a pfile \u6307\u5b9a\u5168\u9650\u5b9a\u540d\u79f0\u3002\u8bf7\u6ce8\u610f, \u6b64\u9009\u9879\u4e0d\u9002\u7528\u4e8e\u96c6\u7fa4\u6570\u636e\u5e93\u3002"},
                                     {"INVALID_DB_CREDENTIALS", "\u65e0\u6cd5\u8fde\u63a5\u5230\u76ee\u6807\u6570\u636e\u5e93 - \u6570\u636e\u5e93\u8eab\u4efd\u8bc1\u660e\u65e0\u6548"},
                                     {"ERROR_RETRIEVE_DB_STATUS", "\u68c0\u7d22\u5f53\u524d\u6570\u636e\u5e93\u72b6\u6001\u65f6\u51fa\u9519"},

                                     {"SPECIFY_DB_PASSWORD", "\u8f93\u5165\u6570\u636e\u5e93\u7528\u6237\u53e3\u4ee4"},
                                     {"SELECT_OPERATION", "\u9009\u62e9\u64cd\u4f5c"},
                                     {"SPECIFY_PFILENAME", "\u6307\u5b9a pfile \u540d\u79f0"},
                                     {"SPECIFY_FIELD_ERROR", "\u5fc5\u987b\u6307\u5b9a\u6b64\u5b57\u6bb5"},
                                     {"VALIDATION_ERROR", "\u9a8c\u8bc1\u9519\u8bef"},
                                     {"CORRECT_ERROR", "\u8bf7\u66f4\u6b63\u4ee5\u4e0b\u9519\u8bef:"},
                                     {"CHECK_AGENT_RUNNING", "\u8bf7\u786e\u4fdd\u8be5\u4ee3\u7406\u6b63\u5728\u76ee\u6807\u6570\u636e\u5e93\u8ba1\u7b97\u673a\u4e0a\u8fd0\u884c\u3002"},
                                     {"STATUS_MISMATCH_WARNING", "\u8fd9\u662f\u6b63\u786e\u7684\u5f53\u524d\u6570\u636e\u5e93\u72b6\u6001, \u5c3d\u7ba1\u5b83\u4e0e\u7ad9\u70b9\u5bfc\u822a\u56fe\u4e2d\u7684\u5f53\u524d\u72b6\u6001\u4e0d\u5339\u914d\u3002"},

                                     {"EMDCLIENT_NA", "\u65e0\u6cd5\u4e0e\u8be5\u4ee3\u7406\u53d6\u5f97\u8054\u7cfb\u3002\u8bf7\u9a8c\u8bc1\u6b64\u4ee3\u7406\u7684 url \u662f\u5426\u4e3a {0}" },


                                     {"SHUTDOWN_STATE_STR", "\u5173\u95ed" },
                                     {"STARTED_STATE_STR", "\u5df2\u542f\u52a8" },
                                     {"MOUNTED_STATE_STR", "\u5df2\u88c5\u8f7d" },
                                     {"OPEN_STATE_STR", "\u6253\u5f00" },
                                     {"UNKNOWN_STATE_STR", "\u672a\u77e5" },
                                     {"SHUTDOWN_MODE_NORMAL", "\u6b63\u5e38" },
                                     {"SHUTDOWN_MODE_TRANSACTIONAL", "\u4e8b\u52a1\u5904\u7406" },
                                     {"SHUTDOWN_MODE_IMMEDIATE", "\u7acb\u5373" },
                                     {"SHUTDOWN_MODE_ABORT", "\u4e2d\u6b62" },
                                     
                                     {"ShutdownDB_ShutdownDB", "\u5173\u95ed\u6570\u636e\u5e93"},
                                                 {"ShutdownDB_db_username", "\u6570\u636e\u5e93\u7528\u6237\u540d"},
                                                 {"ShutdownDB_db_password", "\u6570\u636e\u5e93\u53e3\u4ee4"},
                                                 {"ShutdownDB_db_role_suffix", "\u6570\u636e\u5e93\u89d2\u8272"},
                                                 {"ShutdownDB_host_username", "\u7528\u6237\u540d"},
                                                 {"ShutdownDB_host_password", "\u53e3\u4ee4"},
                                                 {"ShutdownDB_shutdownMode", "\u5173\u95ed\u6a21\u5f0f"},
                                     {"StartupDB_StartupDB", "\u542f\u52a8\u6570\u636e\u5e93"},
                                                     {"StartupDB_db_username", "\u6570\u636e\u5e93\u7528\u6237\u540d"},
                                                     {"StartupDB_db_password", "\u6570\u636e\u5e93\u53e3\u4ee4"},
                                                     {"StartupDB_db_role_suffix", "\u6570\u636e\u5e93\u89d2\u8272"},
                                                     {"StartupDB_host_username", "\u7528\u6237\u540d"},
                                                     {"StartupDB_host_password", "\u53e3\u4ee4"},
                                     {"StartupDB_startupMode", "\u542f\u52a8\u6a21\u5f0f"},
                                                 {"StartupDB_initializationParameter", "\u521d\u59cb\u5316\u53c2\u6570"},
                                                 {"StartupDB_restricted", "\u9650\u5236"},
                                                 {"StartupDB_force", "\u5f3a\u5236"},
                                                 {"StartupDB_readOnly", "\u53ea\u8bfb\u6a21\u5f0f"},
                                                 {"StartupDB_startupOptions", "\u542f\u52a8\u9009\u9879"}
   };

}
