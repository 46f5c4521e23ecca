/*
 * Holds the lookup keys for the capture-process message bundle as String constants, each spelled
 * exactly like its own field name. Text is fetched with a call such as
 * bundle.getString(CaptureMsgID.STATUS), and CaptureMsg uses the same constants as the left side
 * of its pairs. There are no methods and no mutable state. The class serves only as a shared
 * namespace that keeps the bundle and the code reading it agreeing on key spelling.
 */
package oracle.sysman.db.rsc.streams;

/**
 * Every field is a static final String initialized from a literal, which makes it a compile-time
 * constant. The compiler copies the value into each class that reads it, so changing a value here
 * takes effect in those classes only after they are recompiled. Values must stay distinct, because
 * two fields sharing a value would make their texts collide on a single bundle key.
 */
public class CaptureMsgID
{
  /**
   * These keys cover the capture details view, from its title and intro text through the general,
   * database, rule and SCN sections. ERROR_NO maps to the label Error Message, not to a number.
   */
  public final static String VIEW_DETAILS ="VIEW_DETAILS";
  public final static String VIEW_DETAILS_INFO ="VIEW_DETAILS_INFO";
  public final static String GENERAL = "GENERAL";
  public final static String NAME = "NAME";
  public final static String QUEUE = "QUEUE";
  public final static String QUEUE_SCHEMA = "QUEUE_SCHEMA";
  public final static String STATUS = "STATUS";
  public final static String ERROR_NO = "ERROR_NO";
  public final static String STATUS_CHANGE_TIME = "STATUS_CHANGE_TIME";
  public final static String DATABASE = "DATABASE";
  public final static String SRC_DB = "SRC_DB";
  public final static String SRC_DB_ID = "SRC_DB_ID";
  public final static String CAPTURE_TYPE = "CAPTURE_TYPE";
  public final static String USE_DB_LINK = "USE_DB_LINK";
  public final static String LOGFILE_ASSG = "LOGFILE_ASSG";
  public final static String LOG_MINER_ID = "LOG_MINER_ID";
  public final static String RULES = "RULES";
  public final static String POSITIVE_RULE_SET = "POSITIVE_RULE_SET";
  public final static String POSITIVE_RULE_SET_OWNER = "POSITIVE_RULE_SET_OWNER";
  public final static String NEGATIVE_RULE_SET = "NEGATIVE_RULE_SET";
  public final static String NEGATIVE_RULE_SET_OWNER = "NEGATIVE_RULE_SET_OWNER";
  public final static String SCN = "SCN";
  public final static String TAB_INFO = "TAB_INFO";
  /**
   * FIRST_SCN through REQ_CHKPT_SCN label SCN values. FIRSTSCN_INFO and the warning keys further
   * down describe how a new First SCN must relate to these values.
   */
  public final static String FIRST_SCN = "FIRST_SCN";
  public final static String START_SCN = "START_SCN";
  public final static String CAPTURED_SCN = "CAPTURED_SCN";
  public final static String APPLIED_SCN = "APPLIED_SCN";
  public final static String MAX_CHKPT_SCN = "MAX_CHKPT_SCN";
  public final static String REQ_CHKPT_SCN = "REQ_CHKPT_SCN";
  public final static String OBJECTS = "OBJECTS";
  public final static String OBJECTS_INFO = "OBJECTS_INFO";
  public final static String RULE_SET = "RULE_SET";
  public final static String CHANGE_TYPE = "CHANGE_TYPE";
  public final static String RULE_NAME = "RULE_NAME";
  public final static String RULE_TYPE = "RULE_TYPE";
  public final static String SAME_RULE_COND = "SAME_RULE_COND";
  public final static String ERROR = "ERROR";
  public final static String GO = "GO";
  /**
   * PVE and NVE carry the texts Positive Rule Type and Negative Rule Type.
   */
  public final static String PVE = "PVE";
  public final static String NVE = "NVE";
  public final static String NO_DATA_FOUND = "NO_DATA_FOUND";
  /**
   * TITLE keys the statistics page title, View Capture Statistics. The details page title uses
   * VIEW_DETAILS instead.
   */
  public final static String TITLE = "TITLE";
  public final static String NOMSGS = "NOMSGS";
  public final static String OK = "OK";
  public final static String REFRESH = "REFRESH";
  public final static String SESSION_STATISTICS = "SESSION_STATISTICS";
  public final static String Q_AND_MSG_STATS = "Q_AND_MSG_STATS";
  public final static String Q_STATS = "Q_STATS";
  public final static String MSG_STATS = "MSG_STATS";
  public final static String CAPTURE_STATS = "CAPTURE_STATS";
  public final static String STATE = "STATE";
  public final static String CAPTURE_TIME = "CAPTURE_TIME";
  public final static String TOTAL_MSGS_CAP = "TOTAL_MSGS_CAP";
  public final static String CAP_MSG_NO = "CAP_MSG_NO";
  public final static String CAP_MSG_CREATE_TIME = "CAP_MSG_CREATE_TIME";
  public final static String AVAIL_MSG_NO = "AVAIL_MSG_NO";
  public final static String AVAIL_MSG_CREATE_TIME = "AVAIL_MSG_CREATE_TIME";
  public final static String ENQ_TIME = "ENQ_TIME";
  public final static String TOTAL_MSGS_ENQD = "TOTAL_MSGS_ENQD";
  public final static String ENQD_MSG_NO = "ENQD_MSG_NO";
  public final static String ENQD_MSG_CREATE_TIME = "ENQD_MSG_CREATE_TIME";
  public final static String STARTUP_TIME = "STARTUP_TIME";
  public final static String ELAPSED_CAP_TIME = "ELAPSED_CAP_TIME";
  public final static String ELAPSED_RULE_TIME = "ELAPSED_RULE_TIME";
  public final static String ELAPSED_LCR_TIME = "ELAPSED_LCR_TIME";
  public final static String SESSION_ID = "SESSION_ID";
  public final static String SERIAL_NO = "SERIAL_NO";
  public final static String CAPTURE_PROCESS_NO = "CAPTURE_PROCESS_NO";
  public final static String NO_MSGS = "NO_MSGS";
  public final static String NO_SPILLED_MSGS = "NO_SPILLED_MSGS";
  public final static String NO_UNSPILLED_MSGS = "NO_UNSPILLED_MSGS";
  public final static String NO_MSGS_RECD = "NO_MSGS_RECD";
  public final static String NO_MSGS_ENQD = "NO_MSGS_ENQD";
  public final static String TIME = "TIME";
  /**
   * STREAMS_MSG and STRM_MSG both map to the text Streams but are separate keys, so a translation
   * may word them differently.
   */
  public final static String STREAMS_MSG = "STREAMS_MSG";
  /**
   * MS maps to " (ms)" with a leading space so it can follow another label directly, producing for
   * example Time (ms).
   */
  public final static String MS = "MS";
  /**
   * These keys cover the edit-parameters page: its buttons, the limit settings, the
   * restart-or-disable choice, the maximum SCN and the trace level.
   */
  public final static String EDIT_CAPTURE_PARAMS = "EDIT_CAPTURE_PARAMS";
  public final static String RESTORE_DEFAULTS = "RESTORE_DEFAULTS";
  public final static String CANCEL = "CANCEL";
  public final static String MAX_PARALLEL_SERVERS = "MAX_PARALLEL_SERVERS";
  public final static String MAX_PARALLEL_SERVERS_INFO = "MAX_PARALLEL_SERVERS_INFO";
  public final static String SHOW_ADV_PARAMS = "SHOW_ADV_PARAMS";
  public final static String LIMITS = "LIMITS";
  public final static String LIMITS_INFO = "LIMITS_INFO";
  public final static String MSG_LIMIT = "MSG_LIMIT";
  public final static String UNLIMITED = "UNLIMITED";
  public final static String MSG_COUNT = "MSG_COUNT";
  public final static String TIME_LIMIT = "TIME_LIMIT";
  public final static String TIME_INTERVAL = "TIME_INTERVAL";
  public final static String WHEN_MSG_LIMIT = "WHEN_MSG_LIMIT";
  public final static String RESTART = "RESTART";
  public final static String DISABLE = "DISABLE";
  public final static String MAX_SCN = "MAX_SCN";
  public final static String MAX_SCN_INFO = "MAX_SCN_INFO";
  public final static String OTHERS = "OTHERS";
  public final static String WRITE_PROCESS = "WRITE_PROCESS";
  public final static String TRACE_LEVEL = "TRACE_LEVEL";
  public final static String TRACE_LEVEL_INFO = "TRACE_LEVEL_INFO";
  public final static String STRM_MSG = "STRM_MSG";
  public final static String CAPTURE = "CAPTURE";
  public final static String PROPAGATE = "PROPAGATE";
  public final static String APPLY = "APPLY";
  public final static String MSGNG = "MSGNG";
  public final static String CAPTURE_INFO = "CAPTURE_INFO";
  public final static String VIEW = "VIEW";
  public final static String EDIT = "EDIT";
  public final static String DELETE = "DELETE";
  public final static String STATISTICS = "STATISTICS";
  public final static String START = "START";
  public final static String STOP = "STOP";
  public final static String SELECT = "SELECT";
  public final static String MOST_RECENT_ERROR = "MOST_RECENT_ERROR";
  public final static String RELATED_LINKS = "RELATED_LINKS";
  public final static String STREAMS_REPL_SETUP_WIZ = "STREAMS_REPL_SETUP_WIZ";
  public final static String STREAMS_TBLSPC_REPL_SETUP_WIZ = "STREAMS_TBLSPC_REPL_SETUP_WIZ";
  public final static String REM_STRM_CONF = "REM_STRM_CONF";
  public final static String CAPTURE_MAIN_TABLE_DESC = "CAPTURE_MAIN_TABLE_DESC";
  public final static String CONFIRMATION = "CONFIRMATION";
  public final static String NO = "NO";
  public final static String YES = "YES";
  /**
   * These keys cover the page for changing First SCN: the current and new values and the
   * explanatory text.
   */
  public final static String FIRSTSCN_INFO = "FIRSTSCN_INFO";
  public final static String CUR_FIRSTSCN = "CUR_FIRSTSCN";
  public final static String NEW_FIRSTSCN = "NEW_FIRSTSCN";
  public final static String CHANGE_INFO = "CHANGE_INFO";
  /**
   * ERROR_GT_RQDSCN, ERROR_LS_FIRSCN and ERROR_GT_APPSCN carry the warnings for a new First SCN
   * that is above Required Checkpoint SCN, below the current First SCN, and above Applied SCN,
   * respectively.
   */
  public final static String ERROR_GT_RQDSCN = "ERROR_GT_RQDSCN";
  public final static String ERROR_LS_FIRSCN = "ERROR_LS_FIRSCN";
  public final static String ERROR_GT_APPSCN = "ERROR_GT_APPSCN";
  public final static String START_FIRST_SCN = "START_FIRST_SCN";
  /**
   * These keys hold the confirmation prompts for start, stop and delete, followed by the texts
   * shown when the process is already in the requested state.
   */
  public final static String START_CAPTURE_WARN = "START_CAPTURE_WARN";
  public final static String STOP_CAPTURE_WARN = "STOP_CAPTURE_WARN";
  public final static String DELETE_CAPTURE_WARN = "DELETE_CAPTURE_WARN" ;
  public final static String ALREADY_RUNNING = "ALREADY_RUNNING";
  public final static String ALREADY_NOT_RUNNING = "ALREADY_NOT_RUNNING";
  public final static String STATS_INFO = "STATS_INFO";
  public final static String TIMESTAMP = "TIMESTAMP";
  public final static String VIEW_DATA = "VIEW_DATA";
  public final static String MANUALLY = "MANUALLY";
  public final static String AUTOMATIC = "AUTOMATIC";
  public final static String UPDATE_MSG = "UPDATE_MSG";
  /**
   * Each text from here through RESTORED_DEFAULTS holds a {0} slot that must be filled through
   * MessageFormat before display; EFCP does not.
   */
  public static final String STARTED_CAPTURE = "STARTED_CAPTURE";
  public static final String STOPPED_CAPTURE = "STOPPED_CAPTURE";
  public static final String DELETED_CAPTURE = "DELETED_CAPTURE";
  public static final String EDITED_CAPTURE = "EDITED_CAPTURE";
  public static final String RESTORED_DEFAULTS = "RESTORED_DEFAULTS";
  public static final String EFCP = "EFCP";
  public static final String VALUE = "VALUE";
  public static final String PARAMETERS = "PARAMETERS";
  public static final String SETBYUSER = "SETBYUSER";
  /**
   * In ENTER_POS_INT through Y_OR_N, {0} fills the quoted name of the value being checked. In
   * PARALLEL_MAX_SERVER_ERROR, {0} is the upper bound the text recommends.
   */
  public static final String ENTER_POS_INT = "ENTER_POS_INT";
  public static final String POSINT_OR_INFINITE = "POSINT_OR_INFINITE";
  public static final String POSINT_OR_0_INFINITE = "POSINT_OR_0_INFINITE";
  public static final String Y_OR_N = "Y_OR_N";
  public static final String PARALLEL_MAX_SERVER_ERROR = "PARALLEL_MAX_SERVER_ERROR";
  public static final String ERROR_GETTING_PARALLEL_VALUES = "ERROR_GETTING_PARALLEL_VALUES";
  public static final String PARAMS_TABLE_DESC = "PARAMS_TABLE_DESC";
  public static final String PARAMS_TABLE_SUMM = "PARAMS_TABLE_SUMM";
  /**
   * NO_CHANGES_MADE also carries a {0} slot, so its text needs formatting like the success
   * messages above.
   */
  public static final String NO_CHANGES_MADE = "NO_CHANGES_MADE";
}
