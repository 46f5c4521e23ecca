/*
 * Supplies the Korean text for the database link screens as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class by its _ko suffix for a Korean locale, calls
 * getContents once, and then serves each value by its key. The values are written as Unicode
 * escapes, which the compiler turns into characters before parsing, so the source file stays plain
 * ASCII.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it must stay public and keep its implicit
 * no-argument constructor.
 */
public class DbLinkMsg_ko extends ListResourceBundle
{
	/**
	 * Each row is a String key followed by its text, and neither may be null, or loading the
	 * lookup map throws NullPointerException. The key set is the same as in DbLinkMsg_pt_BR,
	 * DbLinkMsg_zh_CN and DbLinkMsg_zh_TW, so callers use one set of keys for every language.
	 * EDIT_HEADER and VIEW_HEADER take two MessageFormat arguments joined by a dot, for example HR
	 * and LNK1 giving HR.LNK1 after the label.
	 */
	static final Object[][] contents = {
		{"CREATE_HEADER", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c \uc0dd\uc131"},
		{"EDIT_HEADER", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c \ud3b8\uc9d1: {0}.{1} "},
		{"VIEW_HEADER", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c \ubcf4\uae30: {0}.{1}"},
		{"TEST", "\ud14c\uc2a4\ud2b8"},
		{"PUBLIC_TEXT", "\uacf5\uc6a9 - \uc774 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c\ub294 \ubaa8\ub4e0 \uc0ac\uc6a9\uc790\uac00 \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
		{"CONNECT_AS", "\ub2e4\uc74c\uc73c\ub85c \uc811\uc18d:"},
		{"DBLINK_NET_SERVICE_NAME", "\ub124\ud2b8 \uc11c\ube44\uc2a4 \uc774\ub984"},
		{"CONNECTED_USER", "\uc811\uc18d\ub41c \uc0ac\uc6a9\uc790"},
		{"CURRENT_USER", "\ud604\uc7ac \uc0ac\uc6a9\uc790"},
		{"FIXED_USER", "\uace0\uc815 \uc0ac\uc6a9\uc790"},
		{"USER", "\uc0ac\uc6a9\uc790"},
		{"USERNAME", "\uc0ac\uc6a9\uc790 \uc774\ub984"},
		{"PASSWORD", "\uc554\ud638"},
		{"CONFIRM_PASSWORD", "\uc554\ud638 \ud655\uc778"},
		{"DBLINK_INTERNAL_ERROR", "\ub0b4\ubd80 \uc624\ub958"},
		{"DBLINK_INVALID_CONNECTION_OR_DBLINK_NAME", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc811\uc18d\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{"DBLINK_TEST_FAIL", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c\uac00 \ud65c\uc131\ud654\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
		{"DBLINK_TEST_OK", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c\uac00 \ud65c\uc131\ud654\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
		{"DBLINK_TEST_FAIL_SQL_ERROR", "\ub2e4\uc74c SQL \uc624\ub958\ub85c \uc778\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{"NEED_SPECIFY_DBLINK_NAME", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"NEED_SPECIFY_SERVICE_NAME", "\ub124\ud2b8 \uc11c\ube44\uc2a4 \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"NEED_SPECIFY_USERNAME", "\uc0ac\uc6a9\uc790 \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"NEED_SPECIFY_PASSWORD", "\uc554\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"NEED_SPECIFY_PASSWORD_MATCH", "\ud655\uc778\uc6a9 \uc554\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud558\uba70 \uc704\uc5d0\uc11c \uc9c0\uc815\ud55c \uc554\ud638\uc640 \uc77c\uce58\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"NO_NEED_SPECIFY_PASSWORD", "\uace0\uc815 \uc0ac\uc6a9\uc790\ub97c \uc120\ud0dd\ud558\uc9c0 \uc54a\uc558\uc73c\ubbc0\ub85c \uc554\ud638\ub97c \uc9c0\uc815\ud560 \ud544\uc694\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{"NO_NEED_SPECIFY_USERNAME", "\uace0\uc815 \uc0ac\uc6a9\uc790\ub97c \uc120\ud0dd\ud558\uc9c0 \uc54a\uc558\uc73c\ubbc0\ub85c \uc0ac\uc6a9\uc790 \uc774\ub984\uc744 \uc9c0\uc815\ud560 \ud544\uc694\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
	};
	/**
	 * ListResourceBundle calls this on its first lookup and copies the pairs into its own map.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy.
		return contents;
	}
}
