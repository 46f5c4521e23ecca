/*
 * Defines the sixteen lookup keys shared by TableTypeMsg and TableTypeMsg_de, and each constant's
 * value is spelled the same as its name.
 */
package oracle.sysman.db.rsc.schm;

public class TableTypeMsgID 
{
	/**
	 * These are compile-time constants, so each class that uses them holds its own copy of the
	 * string. After a value changes, every such class must be recompiled, or its keys fall out of
	 * step.
	 */
	public static final String DATATYPE = "DATATYPE";
	public static final String TYPE = "TYPE";
	public static final String LENGTH = "LENGTH";
	public static final String PRECISION = "PRECISION";
	public static final String TYPE_REF = "TYPE_REF";
	public static final String CHOOSE_PREDEF_TYPE = "CHOOSE_PREDEF_TYPE";
	public static final String CHOOSE_USER_TYPE = "CHOOSE_USER_TYPE";
	public static final String APPLIES_LENGTH = "APPLIES_LENGTH";
	public static final String APPLIES_NUMBER = "APPLIES_NUMBER";
	public static final String CREATE_TABLETYPE = "CREATE_TABLETYPE";
	public static final String EDIT_TABLETYPE = "EDIT_TABLETYPE";
	public static final String VIEW_TABLETYPE = "VIEW_TABLETYPE";
	public static final String COMPILE_ERROR_MSG = "COMPILE_ERROR_MSG";
	public static final String NEED_UD_TYPE_NAME = "NEED_UD_TYPE_NAME";
	public static final String EDIT_TABLETYPE_HEADER = "EDIT_TABLETYPE_HEADER";
	public static final String VIEW_TABLETYPE_HEADER = "VIEW_TABLETYPE_HEADER";
}
