/*
 * Supplies Simplified Chinese text for the message keys, chosen by ResourceBundle.getBundle for
 * the zh_CN locale from the class-name suffix. ListResourceBundle calls getContents on the first
 * lookup and builds its key map from the rows below. A lookup by a key such as PROGRAMS or DEL_MSG
 * then returns these strings, and a key not listed here falls back to a parent bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ProgramMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns the static array itself, so each call hands back the same rows.
   */
  public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Only the rows between the two NLS_MARKER1 comments hold strings to translate. The last row
     * has no trailing comma, unlike the other locale files. Java accepts either form, but a row
     * added after it needs a comma first.
     */
    static final Object[][] contents =
      {
// BEGIN TO BETRANSLATED STRINGS -- NLS_MARKER1
{"PROGRAMS" ,"\u8c03\u5ea6\u7a0b\u5e8f"},
{"PROGRAM_TEXT" , "\u4ee5\u4e0b\u662f\u7528\u6765\u5b9a\u4e49\u4f5c\u4e1a\u4e2d\u8981\u6267\u884c\u7684\u64cd\u4f5c\u7684\u7a0b\u5e8f\u3002"},
{"NO_PROGRAM" , "\u672a\u627e\u5230\u4efb\u4f55\u7a0b\u5e8f\u3002"},
{"RELATED_LINK" , "\u76f8\u5173\u94fe\u63a5:"},
{"JOBS" , "\u4f5c\u4e1a"},
{"ARGUMENTS" , "\u53c2\u6570"},
{"PLSQL_PROC" , "PL/SQL \u8fc7\u7a0b"},
{"NO_ACTION_ERROR" , "\u5fc5\u987b\u6307\u5b9a\u64cd\u4f5c"},
{"COMMENT" , "\u8bf4\u660e"},
{"PROGRAM_ARG_TEXT" , "\u4ee5\u4e0b\u662f\u7a0b\u5e8f\u53c2\u6570\u3002"},
{"ADD_ARGUMENT" , "\u6dfb\u52a0\u53e6\u4e00\u884c"},
{"INVALID_ORDER" , "\u987a\u5e8f\u65e0\u6548"},
{"INVALID_NAME" , "\u540d\u79f0\u65e0\u6548"},
{"FORCE_DROP" , "\u5f3a\u5236\u5220\u9664"},
{"EXECUTABLE_NAME" , "\u53ef\u6267\u884c\u540d\u79f0"},
{"FAILED_TO_GET_PROC_SOURCE","\u65e0\u6cd5\u83b7\u53d6\u8fc7\u7a0b\u7684\u6e90\u3002" },
{"VIEW_DETAIL", "\u67e5\u770b\u8be6\u7ec6\u8d44\u6599" },
{"INVALID_PROC_NAME", "\u8fc7\u7a0b\u540d\u65e0\u6548\u3002" },
{"FAILED_TO_LOAD_PROC_ARG", "\u65e0\u6cd5\u52a0\u8f7d\u6240\u9009\u8fc7\u7a0b\u7684\u53c2\u6570\u3002"},
{"LOAD_PROC_ARG", "\u52a0\u8f7d\u8fc7\u7a0b\u53c2\u6570"},
{"NO_ARG", "\u672a\u5b9a\u4e49\u4efb\u4f55\u53c2\u6570\u3002"},
{"IN_OUT", "IN/OUT"},
{"SELECT_PROC", "\u9009\u62e9\u8fc7\u7a0b"},
{"VIEW_PROC", "\u67e5\u770b\u8fc7\u7a0b"},
{"NO_PROC_ARG", "(\u6240\u9009\u8fc7\u7a0b\u6ca1\u6709\u53c2\u6570)"},
{"INC_FULL_PATH", "\u5305\u542b\u5b8c\u6574\u8def\u5f84"},
{"IN", "IN"},
{"OUT", "OUT"},
{"DEL_QUES", "\u662f\u5426\u786e\u5b9e\u8981\u5220\u9664\u7a0b\u5e8f {0}?\n\n\u4e0b\u5217\u4f5c\u4e1a\u4ece\u5c5e\u4e8e\u6b64\u7a0b\u5e8f:"},
{"DEL_MSG", "\u5220\u9664\u6b64\u7a0b\u5e8f\u5c06\u4f7f\u8fd9\u4e9b\u4f5c\u4e1a\u505c\u6b62\u5de5\u4f5c\u3002"}

// END TO BETRANSLATED STRINGS -- NLS_MARKER1

    };
}
