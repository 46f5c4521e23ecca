/*
 * Supplies the Simplified Chinese text for the database link screens as a ListResourceBundle.
 * getBundle selects it for the zh_CN locale by its class-name suffix and reads the table once
 * through getContents. After that, every getString call is answered from the bundle's map, using
 * the same keys as the Korean, Portuguese and Traditional Chinese classes.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * getBundle instantiates this class reflectively, so the class must be public and must have a
 * no-argument constructor.
 */
public class DbLinkMsg_zh_CN extends ListResourceBundle
{
	/**
	 * Keys are non-null Strings and values non-null, or loading fails with NullPointerException.
	 * EDIT_HEADER and VIEW_HEADER hold {0}.{1} for two MessageFormat arguments.
	 * DBLINK_TEST_FAIL_SQL_ERROR ends in a colon and a space for the error text that follows it.
	 */
	static final Object[][] contents = {
		{"CREATE_HEADER", "\u521b\u5efa\u6570\u636e\u5e93\u94fe\u63a5"},
		{"EDIT_HEADER", "\u7f16\u8f91\u6570\u636e\u5e93\u94fe\u63a5: {0}.{1} "},
		{"VIEW_HEADER", "\u67e5\u770b\u6570\u636e\u5e93\u94fe\u63a5: {0}.{1}"},
		{"TEST", "\u6d4b\u8bd5"},
		{"PUBLIC_TEXT", "\u516c\u7528 - \u6240\u6709\u7528\u6237\u90fd\u53ef\u4ee5\u4f7f\u7528\u6b64\u6570\u636e\u5e93\u94fe\u63a5\u3002"},
		{"CONNECT_AS", "\u8fde\u63a5\u8eab\u4efd"},
		{"DBLINK_NET_SERVICE_NAME", "\u7f51\u7edc\u670d\u52a1\u540d"},
		{"CONNECTED_USER", "\u5df2\u8fde\u63a5\u7684\u7528\u6237"},
		{"CURRENT_USER", "\u5f53\u524d\u7528\u6237"},
		{"FIXED_USER", "\u56fa\u5b9a\u7528\u6237"},
		{"USER", "\u7528\u6237"},
		{"USERNAME", "\u7528\u6237\u540d"},
		{"PASSWORD", "\u53e3\u4ee4"},
		{"CONFIRM_PASSWORD", "\u786e\u8ba4\u53e3\u4ee4"},
		{"DBLINK_INTERNAL_ERROR", "\u5185\u90e8\u9519\u8bef"},
		{"DBLINK_INVALID_CONNECTION_OR_DBLINK_NAME", "\u4e0d\u5b58\u5728\u6570\u636e\u5e93\u8fde\u63a5\u3002"},
		{"DBLINK_TEST_FAIL", "\u6570\u636e\u5e93\u94fe\u63a5\u672a\u5904\u4e8e\u6d3b\u52a8\u72b6\u6001\u3002"},
		{"DBLINK_TEST_OK", "\u6570\u636e\u5e93\u94fe\u63a5\u5904\u4e8e\u6d3b\u52a8\u72b6\u6001\u3002"},
		{"DBLINK_TEST_FAIL_SQL_ERROR", "\u7531\u4e8e\u51fa\u73b0\u4e0b\u5217 SQL \u9519\u8bef, \u6d4b\u8bd5\u5931\u8d25: "},
		{"NEED_SPECIFY_DBLINK_NAME", "\u5fc5\u987b\u6307\u5b9a\u6570\u636e\u5e93\u94fe\u63a5\u540d\u79f0"},
		{"NEED_SPECIFY_SERVICE_NAME", "\u5fc5\u987b\u6307\u5b9a\u7f51\u7edc\u670d\u52a1\u540d"},
		{"NEED_SPECIFY_USERNAME", "\u5fc5\u987b\u6307\u5b9a\u7528\u6237\u540d"},
		{"NEED_SPECIFY_PASSWORD", "\u5fc5\u987b\u6307\u5b9a\u53e3\u4ee4"},
		{"NEED_SPECIFY_PASSWORD_MATCH", "\u5fc5\u987b\u6307\u5b9a\u786e\u8ba4\u53e3\u4ee4, \u5e76\u4e14\u5b83\u5fc5\u987b\u4e0e\u4e0a\u9762\u6307\u5b9a\u7684\u53e3\u4ee4\u76f8\u7b26\u3002"},
		{"NO_NEED_SPECIFY_PASSWORD", "\u672a\u9009\u62e9\u56fa\u5b9a\u7528\u6237; \u65e0\u9700\u6307\u5b9a\u53e3\u4ee4\u3002"},
		{"NO_NEED_SPECIFY_USERNAME", "\u672a\u9009\u62e9\u56fa\u5b9a\u7528\u6237; \u65e0\u9700\u6307\u5b9a\u7528\u6237\u540d\u3002"}
	};
	/**
	 * This is invoked lazily by ListResourceBundle, and only on the first lookup.
	 */
	public Object[][] getContents()
	{
		// The same array object is returned on every call.
		return contents;
	}

}
