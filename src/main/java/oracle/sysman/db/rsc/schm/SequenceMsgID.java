/*
 * Gives the sequence message keys as compile-time String constants, so code can ask the
 * SequenceMsg bundle for text without typing raw literals. A misspelled name then fails at compile
 * time rather than as a MissingResourceException at run time. Each constant's value equals its own
 * name, and each of the 34 names matches exactly one row key in SequenceMsg.
 */
package oracle.sysman.db.rsc.schm;

/**
 * Holds only constants and is not tied to the bundle by code, so adding a message means adding a
 * row to SequenceMsg and a constant here with the identical string. Because static final Strings
 * are inlined into callers, changing a value also requires recompiling those callers.
 */
public class SequenceMsgID
{
	public static final String SEQUENCE                  = "SEQUENCE";
	public static final String GENERAL                   = "GENERAL";
	public static final String CREATE_SEQUENCE           = "CREATE_SEQUENCE";
	public static final String VIEW_SEQUENCE             = "VIEW_SEQUENCE";
	public static final String EDIT_SEQUENCE             = "EDIT_SEQUENCE";
	public static final String EDIT_SEQ_HEADER           = "EDIT_SEQ_HEADER";
	public static final String VIEW_SEQ_HEADER           = "VIEW_SEQ_HEADER";
	public static final String TYPE                      = "TYPE";
	public static final String ASCENDING                 = "ASCENDING";
	public static final String DESCENDING                = "DESCENDING";
	/**
	 * Declared in a different order than in SequenceMsg, which is harmless because lookup goes by
	 * key, not by position.
	 */
	public static final String UNLIMITED                 = "UNLIMITED";
	public static final String MINIMUM                   = "MINIMUM";
	public static final String MAXIMUM                   = "MAXIMUM";
	public static final String VALUE                     = "VALUE";
	public static final String INITIAL                   = "INITIAL";
	public static final String INTERVAL                  = "INTERVAL";
	public static final String LAST_NUMBER               = "LAST_NUMBER";
	public static final String CYCLE_VALUES_CHECKBOX     = "CYCLE_VALUES_CHECKBOX";
	public static final String ORDER_VALUES_CHECKBOX     = "ORDER_VALUES_CHECKBOX";
	public static final String CACHE_OPTIONS             = "CACHE_OPTIONS";
	public static final String USE_CACHE                 = "USE_CACHE";
	public static final String NO_CACHE                  = "NO_CACHE";
	public static final String CACHE_SIZE                = "CACHE_SIZE";
	public static final String CACHE_DEFAULT_OPTION      = "CACHE_DEFAULT_OPTION";
	public static final String CACHE_SPECIFIC_OPTION     = "CACHE_SPECIFIC_OPTION";
	public static final String CACHE_NONE_OPTION         = "CACHE_NONE_OPTION";
	/**
	 * The error keys from here to the end name messages whose text starts with a space in
	 * SequenceMsg.
	 */
	public static final String NO_NAME_ERROR             = "NO_NAME_ERROR";
	public static final String NO_SCHEMA_ERROR           = "NO_SCHEMA_ERROR";
	public static final String MAXVAL_NOT_INT_ERROR      = "MAXVAL_NOT_INT_ERROR";
	public static final String MINVAL_NOT_INT_ERROR      = "MINVAL_NOT_INT_ERROR";
	public static final String INITIAL_NOT_INT_ERROR     = "INITIAL_NOT_INT_ERROR";
	public static final String INTERVAL_NOT_INT_ERROR    = "INTERVAL_NOT_INT_ERROR";
	public static final String INTERVAL_ZERO_ERROR       = "INTERVAL_ZERO_ERROR";
	public static final String CACHE_NEG_ERROR           = "CACHE_NEG_ERROR";
}
