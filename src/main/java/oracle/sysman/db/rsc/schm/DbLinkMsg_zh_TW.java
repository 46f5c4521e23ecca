/*
 * Supplies the Traditional Chinese text for the database link screens, which getBundle picks for
 * the zh_TW locale. The bundle loads the key and text pairs from getContents on first use and
 * answers lookups from them after that. Its keys are the same as those of the other DbLinkMsg
 * locale classes, so the screens can switch language without changing any key.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The class stays public and keeps its default constructor because ResourceBundle creates it by
 * reflection.
 */
public class DbLinkMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Each value is written as Unicode escapes, which the compiler resolves before it reads the
	 * string. The {0} and {1} in the header texts are MessageFormat arguments, so a lone single
	 * quote added to those texts would act as a quote mark when they are formatted.
	 * DBLINK_TEST_FAIL_SQL_ERROR ends in a colon so the SQL error can follow it. No key or value
	 * may be null.
	 */
	static final Object[][] contents = {
		{"CREATE_HEADER", "\u5efa\u7acb\u8cc7\u6599\u5eab\u9023\u7d50"},
		{"EDIT_HEADER", "\u7de8\u8f2f\u8cc7\u6599\u5eab\u9023\u7d50: {0}.{1} "},
		{"VIEW_HEADER", "\u6aa2\u8996\u8cc7\u6599\u5eab\u9023\u7d50: {0}.{1}"},
		{"TEST", "\u6e2c\u8a66"},
		{"PUBLIC_TEXT", "\u516c\u7528 - \u6b64\u8cc7\u6599\u5eab\u9023\u7d50\u53ef\u4f9b\u6240\u6709\u4f7f\u7528\u8005\u4f7f\u7528."},
		{"CONNECT_AS", "\u9023\u7dda\u8eab\u4efd"},
		{"DBLINK_NET_SERVICE_NAME", "\u7db2\u8def\u670d\u52d9\u540d\u7a31"},
		{"CONNECTED_USER", "\u9023\u7dda\u7684\u4f7f\u7528\u8005"},
		{"CURRENT_USER", "\u76ee\u524d\u7684\u4f7f\u7528\u8005"},
		{"FIXED_USER", "\u56fa\u5b9a\u7684\u4f7f\u7528\u8005"},
		{"USER", "\u4f7f\u7528\u8005"},
		{"USERNAME", "\u4f7f\u7528\u8005\u540d\u7a31"},
		{"PASSWORD", "\u5bc6\u78bc"},
		{"CONFIRM_PASSWORD", "\u78ba\u8a8d\u5bc6\u78bc"},
		{"DBLINK_INTERNAL_ERROR", "\u5167\u90e8\u932f\u8aa4"},
		{"DBLINK_INVALID_CONNECTION_OR_DBLINK_NAME", "\u6c92\u6709\u8cc7\u6599\u5eab\u9023\u7dda."},
		{"DBLINK_TEST_FAIL", "\u300c\u8cc7\u6599\u5eab\u9023\u7d50\u300d\u6c92\u6709\u4f5c\u7528."},
		{"DBLINK_TEST_OK", "\u300c\u8cc7\u6599\u5eab\u9023\u7d50\u300d\u4f5c\u7528\u4e2d."},
		{"DBLINK_TEST_FAIL_SQL_ERROR", "\u767c\u751f\u4ee5\u4e0b\u7684 SQL \u932f\u8aa4, \u56e0\u6b64\u6e2c\u8a66\u5931\u6557:"},
		{"NEED_SPECIFY_DBLINK_NAME", "\u5fc5\u9808\u6307\u5b9a\u8cc7\u6599\u5eab\u9023\u7d50\u540d\u7a31"},
		{"NEED_SPECIFY_SERVICE_NAME", "\u5fc5\u9808\u6307\u5b9a\u7db2\u8def\u670d\u52d9\u540d\u7a31"},
		{"NEED_SPECIFY_USERNAME", "\u5fc5\u9808\u6307\u5b9a\u4f7f\u7528\u8005\u540d\u7a31"},
		{"NEED_SPECIFY_PASSWORD", "\u5fc5\u9808\u6307\u5b9a\u5bc6\u78bc"},
		{"NEED_SPECIFY_PASSWORD_MATCH", "\u5fc5\u9808\u6307\u5b9a\u78ba\u8a8d\u5bc6\u78bc, \u800c\u4e14\u5fc5\u9808\u8207\u4ee5\u4e0a\u6307\u5b9a\u7684\u5bc6\u78bc\u76f8\u540c."},
		{"NO_NEED_SPECIFY_PASSWORD", "\u672a\u9078\u64c7\u56fa\u5b9a\u7684\u4f7f\u7528\u8005; \u4e0d\u9700\u8981\u6307\u5b9a\u5bc6\u78bc."},
		{"NO_NEED_SPECIFY_USERNAME", "\u672a\u9078\u64c7\u56fa\u5b9a\u7684\u4f7f\u7528\u8005; \u4e0d\u9700\u8981\u6307\u5b9a\u4f7f\u7528\u8005\u540d\u7a31."}
	};
	/**
	 * The first lookup on the bundle calls this and builds its map from the pairs.
	 */
	public Object[][] getContents()
	{
		// Returns the static array without copying it.
		return contents;
	}

}
