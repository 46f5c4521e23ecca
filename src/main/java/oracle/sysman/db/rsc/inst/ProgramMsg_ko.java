/*
 * Supplies Korean text for a fixed set of message keys through the standard ListResourceBundle
 * lookup. ResourceBundle.getBundle picks this class for a Korean locale because of the _ko suffix
 * on the class name. Any key not listed here is looked up in a parent bundle, if one exists. The
 * same keys, in the same order, appear in the pt_BR, zh_CN and zh_TW classes.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Must stay public with a public no-argument constructor (the implicit one here), because
 * ResourceBundle.getBundle creates the bundle by reflection.
 */
public class ProgramMsg_ko extends ListResourceBundle
{
/**
 * ListResourceBundle calls this the first time a key is looked up and copies the pairs into a map.
 * Every key must be a non-null String and every value non-null, or loading throws. A key repeated
 * in the array keeps its last value.
 */
public Object[][] getContents()
{
return contents;
}
/**
 * Each row is one {key, value} pair. The DEL_QUES value keeps a literal {0} and an embedded blank
 * line, and getString returns them unchanged, so the bundle never fills in {0}; the caller must
 * format the text before showing it.
 */
static final Object[][] contents = {
{"PROGRAMS", "\uc2a4\ucf00\uc904\ub7ec \ud504\ub85c\uadf8\ub7a8"},
{"PROGRAM_TEXT", "\ub2e4\uc74c\uc740 \uc791\uc5c5\uc5d0\uc11c \uc2e4\ud589\ub420 \ud56d\ubaa9\uc744 \uc815\uc758\ud558\ub294 \ud504\ub85c\uadf8\ub7a8\uc785\ub2c8\ub2e4."},
{"NO_PROGRAM", "\ud504\ub85c\uadf8\ub7a8\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
{"RELATED_LINK", "\uad00\ub828 \ub9c1\ud06c:"},
{"JOBS", "\uc791\uc5c5"},
{"ARGUMENTS", "\uc778\uc218"},
{"PLSQL_PROC", "PL/SQL \ud504\ub85c\uc2dc\uc800"},
{"NO_ACTION_ERROR", "\uc791\uc5c5\uc744 \uc9c0\uc815\ud574\uc57c \ud568"},
{"COMMENT", "\uc124\uba85"},
{"PROGRAM_ARG_TEXT", "\ub2e4\uc74c\uc740 \ud504\ub85c\uadf8\ub7a8 \uc778\uc218\uc785\ub2c8\ub2e4."},
{"ADD_ARGUMENT", "\ub2e4\ub978 \ud589 \ucd94\uac00"},
{"INVALID_ORDER", "\ubd80\uc801\ud569\ud55c \uc21c\uc11c"},
{"INVALID_NAME", "\ubd80\uc801\ud569\ud55c \uc774\ub984"},
{"FORCE_DROP", "\uac15\uc81c \uc0ad\uc81c"},
{"EXECUTABLE_NAME", "\uc2e4\ud589 \ud30c\uc77c \uc774\ub984"},
{"FAILED_TO_GET_PROC_SOURCE", "\ud504\ub85c\uc2dc\uc800\uc758 \uc18c\uc2a4 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
{"VIEW_DETAIL", "\uc138\ubd80 \uc815\ubcf4 \ubcf4\uae30"},
{"INVALID_PROC_NAME", "\ubd80\uc801\ud569\ud55c \ud504\ub85c\uc2dc\uc800 \uc774\ub984\uc785\ub2c8\ub2e4."},
{"FAILED_TO_LOAD_PROC_ARG", "\uc120\ud0dd\ub41c \ud504\ub85c\uc2dc\uc800\uc758 \uc778\uc218 \ub85c\ub4dc\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
{"LOAD_PROC_ARG", "\ud504\ub85c\uc2dc\uc800 \uc778\uc218 \ub85c\ub4dc"},
{"NO_ARG", "\uc815\uc758\ub41c \uc778\uc218\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
{"IN_OUT", "IN/OUT"},
{"SELECT_PROC", "\ud504\ub85c\uc2dc\uc800 \uc120\ud0dd"},
{"VIEW_PROC", "\ud504\ub85c\uc2dc\uc800 \ubcf4\uae30"},
{"NO_PROC_ARG", "(\uc120\ud0dd\ub41c \ud504\ub85c\uc2dc\uc800\uc5d0 \ub300\ud55c \uc778\uc218 \uc5c6\uc74c)"},
{"INC_FULL_PATH", "\uc804\uccb4 \uacbd\ub85c \ud3ec\ud568"},
{"IN", "IN"},
{"OUT", "OUT"},
{"DEL_QUES", "{0} \ud504\ub85c\uadf8\ub7a8\uc744 \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c?\n\n\uc774 \ud504\ub85c\uadf8\ub7a8\uc5d0 \uc885\uc18d\ub41c \uc791\uc5c5\uc740 \ub2e4\uc74c\uacfc \uac19\uc2b5\ub2c8\ub2e4."},
{"DEL_MSG", "\ud504\ub85c\uadf8\ub7a8\uc744 \uc0ad\uc81c\ud558\uba74 \ud574\ub2f9 \uc791\uc5c5\uc774 \ub354 \uc774\uc0c1 \uc791\ub3d9\ud558\uc9c0 \uc54a\uac8c \ub429\ub2c8\ub2e4."},
};
}
