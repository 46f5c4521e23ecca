/*
 * Declares the lookup keys for the object-type display texts that the German, Spanish and French
 * ListResourceBundle tables translate. Each constant's value equals its field name, and each of
 * those tables has one row per constant. Code passes ObjectTypeMsgID.X to a bundle's getString and
 * receives the text for that bundle's locale.
 */
package oracle.sysman.db.rsc.schm;

/**
 * Only compile-time String constants live here, so javac copies their values into every class that
 * uses them. Changing a value therefore means recompiling the bundles and their callers together.
 */
public class ObjectTypeMsgID
{
 /********* General Strings  ***************/
    public static final String NAME = "NAME";
	/**
	 * Keys are compared as exact, case-sensitive strings. If a bundle has no row for a key,
	 * getString falls back to its parent bundles and, if none has it, throws
	 * MissingResourceException.
	 */
	public static final String SCHEMA = "SCHEMA";
	public static final String TYPE = "TYPE";
	public static final String LENGTH = "LENGTH";
	public static final String PRECISION = "PRECISION";
	public static final String REF = "REF";
	public static final String NUMBER_PARAMS = "NUMBER_PARAMS";
	public static final String TYPE_REF = "TYPE_REF";
	public static final String APPLIES_LENGTH = "APPLIES_LENGTH";
	public static final String APPLIES_NUMBER = "APPLIES_NUMBER";
	public static final String SCHEMA_TYPE = "SCHEMA_TYPE";
	public static final String DIRECTION = "DIRECTION";
	public static final String RETURN_TYPE = "RETURN_TYPE";
	public static final String GENERAL = "GENERAL";
	public static final String BODY = "BODY";
	public static final String PRAGMA = "PRAGMA";
	public static final String PARAMETERS = "PARAMETERS";
	public static final String METHODS = "METHODS";
	public static final String ATTRIBUTES = "ATTRIBUTES";
	public static final String CREATE_OBJ_TYPE = "CREATE_OBJ_TYPE";
	public static final String EDIT_OBJ_TYPE = "EDIT_OBJ_TYPE";
	public static final String VIEW_OBJ_TYPE = "VIEW_OBJ_TYPE";
	public static final String OBJECT_TYPE = "OBJECT_TYPE";
	public static final String METHOD_TYPE = "METHOD_TYPE";
	public static final String PREDEF_TYPE = "PREDEF_TYPE";
	public static final String USER_TYPE = "USER_TYPE";
	public static final String ATTRIB_TYPE = "ATTRIB_TYPE";
	public static final String PLSQL_TYPE = "PLSQL_TYPE";
	public static final String PARAMETER_TYPE = "PARAMETER_TYPE";
	/**
	 * WNDS, WNPS, RNDS and RNPS map to the same English wording in the German, Spanish and French
	 * tables.
	 */
	public static final String WNDS = "WNDS";
	public static final String WNPS = "WNPS";
	public static final String RNDS = "RNDS";
	public static final String RNPS = "RNPS";
	public static final String CHOOSE_PREDEF_TYPE = "CHOOSE_PREDEF_TYPE";
	public static final String CHOOSE_USER_TYPE = "CHOOSE_USER_TYPE";
	public static final String NOT_PROCEDURE = "NOT_PROCEDURE";
	public static final String ERROR_LENGTH = "ERROR_LENGTH";
	public static final String ERROR_PRECISION = "ERROR_PRECISION";
	public static final String ERROR_TYPE = "ERROR_TYPE";
	public static final String ADD_PREDEFINED_ATR = "ADD_PREDEFINED_ATR";
	public static final String ADD_USERDEFINED_ATR = "ADD_USERDEFINED_ATR";
	public static final String EDIT_PREDEFINED_ATR = "EDIT_PREDEFINED_ATR";
	public static final String EDIT_USERDEFINED_ATR = "EDIT_USERDEFINED_ATR";
	public static final String ADD_PREDEFINED_PARAM = "ADD_PREDEFINED_PARAM";
	public static final String ADD_USERDEFINED_PARAM = "ADD_USERDEFINED_PARAM";
	public static final String ADD_PLSQL_PARAM = "ADD_PLSQL_PARAM";
	public static final String ADD_METHOD = "ADD_METHOD";
	public static final String EDIT_METHOD = "EDIT_METHOD";
	public static final String MUST_SPECIFY_AT_LEAST_ONE_ATTRIB = "MUST_SPECIFY_AT_LEAST_ONE_ATTRIB";
	public static final String EDIT_PREDEFINED_PARAM = "EDIT_PREDEFINED_PARAM";
	public static final String EDIT_USERDEFINED_PARAM = "EDIT_USERDEFINED_PARAM";
	public static final String EDIT_PLSQL_PARAM = "EDIT_PLSQL_PARAM";
	/**
	 * The texts for EDIT_OBJ_METHOD carry one placeholder, and those for EDIT_OBJ_HEADER and
	 * VIEW_OBJ_HEADER carry two, written {0}.{1}. Under MessageFormat, a placeholder with no
	 * matching argument stays in the output as literal text.
	 */
	public static final String EDIT_OBJ_METHOD = "EDIT_OBJ_METHOD";
	public static final String EDIT_OBJ_HEADER = "EDIT_OBJ_HEADER";
	public static final String VIEW_OBJ_HEADER = "VIEW_OBJ_HEADER";
	public static final String INVALID_UD_TYPE_NAME = "INVALID_UD_TYPE_NAME";
	public static final String COMPILATION_ERROR   = "COMPILATION_ERROR";
	public static final String LOSE_ATTR_WARNING = "LOSE_ATTR_WARNING";
}
