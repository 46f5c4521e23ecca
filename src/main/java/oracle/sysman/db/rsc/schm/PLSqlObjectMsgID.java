/*
 * Defines the lookup keys shared by the PL/SQL object message bundles, and each constant's value
 * is its own name. The locale bundles in this package import these constants statically and use
 * them to key their rows, so a key added here has text only in the bundles that add a matching
 * row. Some keys name patterns with numbered placeholders such as {0}.{1}, while others name plain
 * labels.
 */
package oracle.sysman.db.rsc.schm;

public class PLSqlObjectMsgID
{
	/* ----------------------- create, edit, view package -------------------- */
	public static final String PACKAGE = "PACKAGE";
	
	public static final String CREATE_PACKAGE = "CREATE_PACKAGE";
	
	public static final String EDIT_PACKAGE = "EDIT_PACKAGE";
	
	/**
	 * Unlike EDIT_PACKAGE, the bundles give this key a pattern with two placeholders, {0}.{1}. The
	 * package body keys are split the same way.
	 */
	public static final String EDIT_PACKAGE_WITH_ARGS = "EDIT_PACKAGE_WITH_ARGS";
	
	public static final String VIEW_PACKAGE = "VIEW_PACKAGE";
	
	/* ----------------------- create, edit, view package body -------------------- */
	public static final String PACKAGE_BODY = "PACKAGE_BODY";
	
	public static final String CREATE_PACKAGEBODY = "CREATE_PACKAGEBODY";
	
	public static final String EDIT_PACKAGEBODY = "EDIT_PACKAGEBODY";
	
	public static final String EDIT_PACKAGEBODY_WITH_ARGS = "EDIT_PACKAGEBODY_WITH_ARGS";
	
	public static final String VIEW_PACKAGEBODY = "VIEW_PACKAGEBODY";
	
	/* ----------------------- create, edit, view function -------------------- */
	public static final String FUNCTION = "FUNCTION";
	
	public static final String CREATE_FUNCTION = "CREATE_FUNCTION";
	
	/**
	 * Functions and procedures have no separate _WITH_ARGS edit key; the bundles give
	 * EDIT_FUNCTION and EDIT_PROCEDURE the {0}.{1} pattern directly.
	 */
	public static final String EDIT_FUNCTION = "EDIT_FUNCTION";
	
	public static final String VIEW_FUNCTION = "VIEW_FUNCTION";
	
	/* ----------------------- create, edit, view procedure -------------------- */
	public static final String PROCEDURE = "PROCEDURE";
	
	public static final String CREATE_PROCEDURE = "CREATE_PROCEDURE";
	
	public static final String EDIT_PROCEDURE = "EDIT_PROCEDURE";
	
	public static final String VIEW_PROCEDURE = "VIEW_PROCEDURE";
	
	public static final String SOURCECODE_WRAPPED_TXT = "SOURCECODE_WRAPPED_TXT";
	
	public static final String MODIFY_ERROR_MESSAGE = "MODIFY_ERROR_MESSAGE";
	
	public static final String PLSQLOBJ_COMPILE_SUCCESS = "PLSQLOBJ_COMPILE_SUCCESS";
	
	public static final String PLSQLOBJ_COMPILE_ERROR = "PLSQLOBJ_COMPILE_ERROR";
	
	public static final String PLSQLOBJ_NEED_SOURCE_CODE = "PLSQLOBJ_NEED_SOURCE_CODE";
	
	public static final String PLSQLOBJ_NEED_SCHEMA = "PLSQLOBJ_NEED_SCHEMA";
	
	public static final String PLSQLOBJ_NEED_NAME = "PLSQLOBJ_NEED_NAME";
	
	public static final String SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING = "SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING";
	
	/**
	 * Pattern with two placeholders: the bundles word {0} as the procedure count and {1} as the
	 * function count.
	 */
	public static final String NUM_PROC_FUNC = "NUM_PROC_FUNC";
}
