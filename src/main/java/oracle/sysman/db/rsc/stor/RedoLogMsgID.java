/*
 * Defines the string keys shared by the redo log message bundles, so callers and every RedoLogMsg
 * variant name each message through one constant instead of repeating the literal.
 */
package oracle.sysman.db.rsc.stor;

/**
 * Each value equals its field name. These are compile-time constants, so Java copies them into the
 * classes that use them, and changing a value requires recompiling those bundles and callers or
 * lookups stop matching.
 */
public class RedoLogMsgID
   {
    // Keys of the redo log messages; the localized text lives in the
    // RedoLogMsg bundles.
    static public final String SHOW_SQL = "SHOW_SQL";
    static public final String REDOLOG_GENERAL_TITLE = "REDOLOG_GENERAL_TITLE";
    static public final String REDOLOG_CONFIRM_TITLE = "REDOLOG_CONFIRM_TITLE";
    static public final String ACTIONS = "ACTIONS";
    static public final String REMOVE = "REMOVE";
    static public final String PAGE_HEADER_CREATE = "PAGE_HEADER_CREATE";
    static public final String PAGE_HEADER_EDIT = "PAGE_HEADER_EDIT";
    static public final String GROUP_NUM = "GROUP_NUM";
    static public final String FILE_SIZE = "FILE_SIZE";
    static public final String THREAD_NUM = "THREAD_NUM";
    static public final String REDO_LOG_MEMBERS = "REDO_LOG_MEMBERS";
    static public final String CREATE_REDO_LOG_MEMBER = "CREATE_REDO_LOG_MEMBER";
    static public final String EDIT_REDO_LOG_MEMBER = "EDIT_REDO_LOG_MEMBER";
    static public final String CHECK_REUSE = "CHECK_REUSE";
    /**
     * Keys for the action labels of a redo log group page. FAILED_SWITCH, FAILED_FORCE_CHECKPOINT
     * and FAILED_CLEAR_LOGFILE below carry the error for three of these actions as {0}.
     */
    static public final String ACTION_SWITCH_LOGFILE = "ACTION_SWITCH_LOGFILE";
    static public final String ACTION_FORCE_CHECKPOINT = "ACTION_FORCE_CHECKPOINT";
    static public final String ACTION_CLEAR_LOGFILE = "ACTION_CLEAR_LOGFILE";
    static public final String ACTION_SIZING_ADVICE = "ACTION_SIZING_ADVICE";
    static public final String FILE_NAME = "FILE_NAME";
    static public final String FILE_DIR = "FILE_DIR";
    static public final String MSG_SUCCESSFULLY_CREATED = "MSG_SUCCESSFULLY_CREATED";
    static public final String UPDATE_MESSAGE = "UPDATE_MESSAGE";
    /**
     * Validation message keys for the create and edit forms. The ERROR_ADD_ pair covers adding a
     * single member, and the others cover the whole member list.
     */
    static public final String ERROR_SPECIFY_GROUP_NUM = "ERROR_SPECIFY_GROUP_NUM";
    static public final String ERROR_NEED_MEMBER = "ERROR_NEED_MEMBER";
    static public final String ERROR_DUPLICATE_FILE = "ERROR_DUPLICATE_FILE";
    static public final String ERROR_NEED_FILE_NAME = "ERROR_NEED_FILE_NAME";
    static public final String ERROR_NEED_FILE_DIR = "ERROR_NEED_FILE_DIR";
    static public final String ERROR_DUPLICATE_MEMBER = "ERROR_DUPLICATE_MEMBER";
    static public final String ERROR_ADD_NEED_FILE_NAME ="ERROR_ADD_NEED_FILE_NAME";
    static public final String ERROR_ADD_NEED_FILE_DIR = "ERROR_ADD_NEED_FILE_DIR";
    static public final String DATABASE_ERROR = "DATABASE_ERROR";
    static public final String CONFIRMATIONS = "CONFIRMATIONS";
    static public final String CONFIRM_DELETE = "CONFIRM_DELETE";
    static public final String FAILED_SWITCH = "FAILED_SWITCH";
    static public final String FAILED_FORCE_CHECKPOINT = "FAILED_FORCE_CHECKPOINT";
    static public final String FAILED_CLEAR_LOGFILE = "FAILED_CLEAR_LOGFILE";
    static public final String FAILED_GET_SWITCH_INTERVAL = "FAILED_GET_SWITCH_INTERVAL";
    static public final String FAILED_SWITCH_CONNECTION = "FAILED_SWITCH_CONNECTION";
    /**
     * Declared last here but placed elsewhere in the bundles; position does not matter, only the
     * string value.
     */
    static public final String FILE_SIZE_UNIT = "FILE_SIZE_UNIT";
   }
