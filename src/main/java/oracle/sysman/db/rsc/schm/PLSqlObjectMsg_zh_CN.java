/*
 * Supplies the Simplified Chinese texts for the PL/SQL package, package body, function and
 * procedure screens. It is keyed exactly like the other PLSqlObjectMsg bundles and is served to
 * ResourceBundle lookups through getContents.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class PLSqlObjectMsg_zh_CN extends ListResourceBundle {
	/**
     * Overrides ListResourceBundle.getContents
     */
	public Object[][] getContents() {
		return contents;
	}


	/**
	 * NUM_PROC_FUNC takes two counts. If filled with MessageFormat, Integer arguments 3 and 1200
	 * render as "过程数: 3。函数个数: 1,200。", because numbers are grouped by the locale's number format.
	 */
	static final Object[][] contents = {
			{"PACKAGE", "程序包"},
			{"CREATE_PACKAGE", "创建程序包"},
			{"EDIT_PACKAGE", "编辑程序包"},
			{"EDIT_PACKAGE_WITH_ARGS", "编辑程序包: {0}.{1}"},
			{"VIEW_PACKAGE", "查看程序包: {0}.{1}"},
			{"PACKAGE_BODY", "程序包体"},
			{"CREATE_PACKAGEBODY", "创建程序包体"},
			{"EDIT_PACKAGEBODY", "编辑程序包体"},
			{"EDIT_PACKAGEBODY_WITH_ARGS", "编辑程序包体: {0}.{1}"},
			{"VIEW_PACKAGEBODY", "查看程序包体: {0}.{1}"},
			{"FUNCTION", "函数"},
			{"CREATE_FUNCTION", "创建函数"},
			{"EDIT_FUNCTION", "编辑函数: {0}.{1}"},
			{"VIEW_FUNCTION", "查看函数: {0}.{1}"},
			{"PROCEDURE", "过程"},
			{"CREATE_PROCEDURE", "创建过程"},
			{"EDIT_PROCEDURE", "编辑过程: {0}.{1}"},
			{"VIEW_PROCEDURE", "查看过程: {0}.{1}"},
			{"SOURCECODE_WRAPPED_TXT", "无法显示源代码, 因为它已封装。"},
			{"MODIFY_ERROR_MESSAGE", "由于存在编译错误, {0} {1} 已被修改。"},
			{"PLSQLOBJ_COMPILE_SUCCESS", "已成功编译 {0}。"},
			{"PLSQLOBJ_COMPILE_ERROR", "编译 {0} 时出错。"},
			{"PLSQLOBJ_NEED_SOURCE_CODE", "必须指定源代码。"},
			{"PLSQLOBJ_NEED_SCHEMA", "必须指定方案。"},
			{"PLSQLOBJ_NEED_NAME", "必须指定名称。"},
			{"SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING", "创建 {0} {1} 时出现编译错误。"},
			{"NUM_PROC_FUNC", "过程数: {0}。函数个数: {1}。"}
	};
}
