/*
 * Names the message keys of the ViewTypeMsg bundles as String constants, so callers look texts up
 * through a checked identifier instead of a literal. Each value equals its constant's name, and
 * each key in ViewTypeMsg has exactly one matching constant here.
 */
package oracle.sysman.db.rsc.schm;

/**
 * These are compile-time constants, so the compiler copies their values into calling classes.
 * Changing a value therefore means rebuilding those callers and renaming the same key in every
 * ViewTypeMsg locale table.
 */
public class ViewTypeMsgID
{
  public static final String COMPILE_SUCCESS = "COMPILE_SUCCESS";
  public static final String COMPILE_ERRORS = "COMPILE_ERRORS";
  public static final String EDIT = "EDIT";
  public static final String CREATE = "CREATE";
  /**
   * VIEWTYPE and VIEW are separate keys even though both map to "View" in English; the Spanish
   * table gives them different texts.
   */
  public static final String VIEWTYPE = "VIEWTYPE";
  public static final String VIEW = "VIEW";
  public static final String CREATE_HEADER = "CREATE_HEADER";
  public static final String EDIT_HEADER = "EDIT_HEADER";
  public static final String VIEW_HEADER = "VIEW_HEADER";
  public static final String VIEW_MUST_SPECIFY = "VIEW_MUST_SPECIFY";
  public static final String SCHEMA_MUST_SPECIFY = "SCHEMA_MUST_SPECIFY";
  public static final String QUERY_MUST_SPECIFY = "QUERY_MUST_SPECIFY";
  public static final String OBJECTTYPE_MUST_SPECIFY = "OBJECTTYPE_MUST_SPECIFY";
  public static final String OPTIONS_FORCE = "OPTIONS_FORCE";
  public static final String OPTIONS_RESTRICTION = "OPTIONS_RESTRICTION";
  public static final String OPTIONS_READ_ONLY = "OPTIONS_READ_ONLY";
  public static final String OPTIONS_WITH_CHECK_OPTION = "OPTIONS_WITH_CHECK_OPTION";
  public static final String CONSTRAINT_NAME = "CONSTRAINT_NAME";
  public static final String GENERAL = "GENERAL";
  public static final String OPTIONS = "OPTIONS";
  public static final String OBJECT = "OBJECT";
  public static final String DEFAULT_CONSTRAINT = "DEFAULT_CONSTRAINT";
  /**
   * OBJECTTYPE and OBJECT_TYPE, like DEFAULT_OBJECT_ID and DEFAULT_OID_TEXT, are distinct keys
   * with their own entries, so a lookup must use the exact spelling.
   */
  public static final String OBJECTTYPE = "OBJECTTYPE";
  public static final String DEFAULT_OBJECT_ID = "DEFAULT_OBJECT_ID";
  public static final String NONDEFAULT_OBJECT_ID = "NONDEFAULT_OBJECT_ID";
  public static final String NAME = "NAME";
  public static final String SCHEMA = "SCHEMA";
  public static final String ALIASES = "ALIASES";
  public static final String STATUS = "STATUS";
  public static final String QUERYTEXT = "QUERYTEXT";
  public static final String ERROR = "ERROR";
  public static final String ASOBJECT = "ASOBJECT";
  public static final String REPLACE_IF_EXISTS = "REPLACE_IF_EXISTS";
  public static final String OBJECT_TIP = "OBJECT_TIP";
  public static final String USE_OID_TEXT = "USE_OID_TEXT";
  public static final String OBJECT_TYPE = "OBJECT_TYPE";
  public static final String DEFAULT_OID_TEXT = "DEFAULT_OID_TEXT";
  public static final String NOT_DEFAULT_OID_TEXT = "NOT_DEFAULT_OID_TEXT";
  public static final String VIEW_COMPILE_SUCCESS = "VIEW_COMPILE_SUCCESS";
  public static final String EDIT_VIEW_HEADER = "EDIT_VIEW_HEADER";
  public static final String VIEW_VIEW_HEADER = "VIEW_VIEW_HEADER";
  public static final String TYPE = "TYPE";
}
