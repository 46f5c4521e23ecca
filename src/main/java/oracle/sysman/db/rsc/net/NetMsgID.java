/*
 * Defines the lookup keys for the NetMsg resource bundle as public string constants, so code that
 * needs a message names a field here instead of writing the key text. Each constant's value, not
 * its field name, is what NetMsg stores the text under and what a getString call must pass. Every
 * field is a static final String set from a literal, so the compiler copies the value into each
 * class that uses it. After changing a value, those classes must be recompiled along with NetMsg,
 * or they keep looking up the old key.
 */
package oracle.sysman.db.rsc.net;

/**
 * Holds only constants. Adding a message takes a new field here plus a row keyed by it in NetMsg's
 * contents table; without that row, lookups with the new key throw MissingResourceException.
 */
public class NetMsgID

{
  /**
   * Most keys simply repeat the field name. Each value must stay distinct within this class,
   * because two fields holding the same string would resolve to one bundle entry.
   */
  public final static String VALIDATION_ERROR = "VALIDATION_ERROR";
  public final static String PLEASE_CORRECT_ERROR = "PLEASE_CORRECT_ERROR";
  public final static String NO_OHOME = "NO_OHOME";
  public final static String ORACLE_HOME = "ORACLE_HOME";
  public final static String CONFIG_LOC = "CONFIG_LOC";
  public final static String NO_CONFIG_LOC = "NO_CONFIG_LOC";
  public final static String CONFIG_LOC_DESC = "CONFIG_LOC_DESC";
  public final static String LISTENER = "LISTENER";
  /**
   * Here the value differs from the field name: the Directory Naming text is stored under LDAP, so
   * a translated bundle must also use LDAP as its key.
   */
  public final static String LDAP_NAMING = "LDAP";
  public final static String LOCAL_NAMING = "LOCAL_NAMING";
  public final static String PROFILE = "PROFILE";
  public final static String CONFIG_FILE_LOC = "CONFIG_FILE_LOC";
  public final static String ACTIONS = "ACTIONS";
  public final static String LOGIN = "LOGIN";
  public final static String CREATE = "CREATE";
  public final static String CREATE_LIKE = "CREATE_LIKE";
  public final static String ADD = "ADD";
  public final static String EDIT = "EDIT";
  public final static String STOP = "STOP";
  public final static String START = "START";
  public final static String RESTART = "RESTART";
  public final static String FINISH = "FINISH";
  public final static String GO = "GO";
  public final static String SAVE_TO_REMOTE_HOST = "SAVE_TO_REMOTE_HOST";
  public final static String SAVE = "SAVE";
  public final static String OK = "OK";
  public final static String CANCEL = "CANCEL";
  public final static String APPLY = "APPLY";
  public final static String DELETE = "DELETE";
  public final static String SEARCH = "SEARCH";
  public final static String CLEAR = "CLEAR";
  public final static String ADMINISTER = "ADMINISTER";
  public final static String YES = "YES";
  public final static String REMOVE = "REMOVE";
  public final static String NO = "NO";
  public final static String NET_SERVICE_ADMIN_HDR = "NET_SERVICE_ADMIN_HDR";
  public final static String NET_SERVICE_ADMIN_DESC = "NET_SERVICE_ADMIN_DESC";
  public final static String NAME_FIELD = "NAME_FIELD";
  public final static String PROTOCOL_FIELD = "PROTOCOL_FIELD";
  public final static String NAME_ALREADY_EXISTS = "NAME_ALREADY_EXISTS";
  public final static String NAME_INVALID_CHARS = "NAME_INVALID_CHARS";
  public final static String CONFIRMATION = "CONFIRMATION";
  /**
   * Its text takes two arguments, the kind of item as {0} and its name as {1}, placed in that
   * order into the question.
   */
  public final static String SURE_DELETE = "SURE_DELETE";
  public final static String APPLY_ERROR = "APPLY_ERROR";
  public final static String CREATE_ERROR = "CREATE_ERROR";
  public final static String SAVE_MSG = "SAVE_MSG";
  public final static String ADD_ANOTHER_ROW = "ADD_ANOTHER_ROW";
  public final static String NET_LOGIN_TITLE = "NET_LOGIN_TITLE";
  public final static String NET_LOGIN_DESC = "NET_LOGIN_DESC";
  public final static String NET_LOGIN_USERNAME = "NET_LOGIN_USERNAME";
  public final static String NET_LOGIN_PSWD = "NET_LOGIN_PSWD";
  public final static String NO_NET_LOGIN_USERNAME = "NO_NET_LOGIN_USERNAME";
  public final static String NO_NET_LOGIN_PSWD = "NO_NET_LOGIN_PSWD";
  /**
   * Its text takes the thing that could not run as {0} and the reason as {1}, and shows each
   * inside double quotes.
   */
  public final static String CANNOT_EXEC = "CANNOT_EXEC";
  public final static String DELETE_ERROR = "DELETE_ERROR";
  public final static String ERROR_TITLE = "ERROR_TITLE";
  public final static String INFO_TITLE = "INFO_TITLE";
  public final static String NO_ORACLE_HOME = "NO_ORACLE_HOME";
  public final static String NO_TNS_ADMIN = "NO_TNS_ADMIN";
  public final static String REMOTE_OP_ERROR = "REMOTE_OP_ERROR";
  public final static String ERR_TARGET_DOES_NOT_EXIST = "ERR_TARGET_DOES_NOT_EXIST";
  public final static String ERR_GET_DATA_FROM_REPOS = "ERR_GET_DATA_FROM_REPOS";
  public final static String NO_ITEMS_FOUND = "NO_ITEMS_FOUND";
  public final static String NO_OHS_FOUND = "NO_OHS_FOUND";
  public final static String NET_SESSION_TIMEOUT_TITLE = "NET_SESSION_TIMEOUT_TITLE";
  public final static String NET_SESSION_TIMEOUT = "NET_SESSION_TIMEOUT";
  public final static String SIMPLE_SEARCH = "SIMPLE_SEARCH";
  public final static String ADVANCED_SEARCH = "ADVANCED_SEARCH";
  public final static String SEARCH_RESULTS = "SEARCH_RESULTS";
  public final static String SEARCH_CRITERIA = "SEARCH_CRITERIA";
  public final static String NO_NAME = "NO_NAME";
  public final static String CTRL_CHANGE_EVENT_HINT = "CTRL_CHANGE_EVENT_HINT";
  public final static String OID_USER = "OID_USER";
  public final static String RELATED_LINK = "RELATED_LINK";
  public final static String VIEW_DETAILS_HDR = "VIEW_DETAILS_HDR";
  public final static String ACTION_NAME = "ACTION_NAME";
  public final static String OLD_STATUS = "OLD_STATUS";
  public final static String OPERATION = "OPERATION";
  /**
   * Its text is nothing but the four slots "{0} {1}. {2} {3}", so all wording comes from the
   * arguments; for example, A, B, C and D produce "A B. C D".
   */
  public final static String ACTION_UPDATE = "ACTION_UPDATE";
  public final static String SEE_DETAILS_MSG = "SEE_DETAILS_MSG";
  /**
   * The texts for ACTION_SUCC and ACTION_FAIL are predicates without a subject, so they read as a
   * sentence only when placed after a name supplied by the caller.
   */
  public final static String ACTION_SUCC = "ACTION_SUCC";
  public final static String ACTION_FAIL = "ACTION_FAIL";
  public final static String ACTION_ACTIVITY_HEADER = "ACTION_ACTIVITY_HEADER";
  /**
   * Its text takes three arguments: what is being administered as {0}, the Oracle Home as {1} and
   * the configuration location as {2}.
   */
  public final static String NOT_SUPP_CONFIG = "NOT_SUPP_CONFIG";
  public final static String NO_SEARCH_RES = "NO_SEARCH_RES";
  public final static String SAVE_TO_FILE = "SAVE_TO_FILE";
  public final static String NO_RESULT_TO_SAVE = "NO_RESULT_TO_SAVE";
  public final static String CHANGE_CONFIG_LOCATION = "CHANGE_CONFIG_LOCATION";
  public final static String CHANGE_CONFIG_LOC_TITLE = "CHANGE_CONFIG_LOC_TITLE";
  public final static String NO_SEARCH_CONDUCTED = "NO_SEARCH_CONDUCTED";
  public final static String HOST_CONTEXT = "HOST_CONTEXT";
  public final static String ACTION_RESULT_TITLE = "ACTION_RESULT_TITLE";
  /**
   * Its text takes the action name as {0}. The failure key that follows also takes a detail
   * message as {1}, appended after the word failed.
   */
  public final static String ACTION_RESULT_SUCC_MSG = "ACTION_RESULT_SUCC_MSG";
  public final static String ACTION_RESULT_FAIL_MSG = "ACTION_RESULT_FAIL_MSG";
  public final static String CANNOT_CANCEL_TIP = "CANNOT_CANCEL_TIP";
  public final static String PROCESSING_HDR = "PROCESSING_HDR";
  public final static String MAY_TAKE_SOME_TIME = "MAY_TAKE_SOME_TIME";
  public final static String PROGRESSING_MSG = "PROGRESSING_MSG";
  public final static String LOG_OUTPUT_HDR = "LOG_OUTPUT_HDR";
  public final static String LAST_UNKNOWN_LABEL = "LAST_UNKNOWN_LABEL";
  public final static String LSNRORA_NOT_FOUND = "LSNRORA_NOT_FOUND";
  public final static String ENV_VAR_LIST = "ENV_VAR_LIST";
  public final static String OTHER_SERVICES_LIST = "OTHER_SERVICES_LIST";
  public final static String SERVICED_DATABASES_LIST = "SERVICED_DATABASES_LIST";
  public final static String ORACLE_HOME_LIST = "ORACLE_HOME_LIST";
  public final static String NET_SERVICES_LIST = "NET_SERVICES_LIST";
  public final static String SERVICES_LIST = "SERVICES_LIST";
  public final static String CONNECT_DATAS_LIST = "CONNECT_DATAS_LIST";
  public final static String ALERTS_LIST = "ALERTS_LIST";
  public final static String RELATED_ALERTS_LIST = "RELATED_ALERTS_LIST";
  public final static String OUTPUT = "OUPUT";
  public final static String NO_DIRECTORY = "NO_DIRECTORY";
  public final static String NO_CHANGE_MADE = "NO_CHANGE_MADE";
  /**
   * Its text takes a button label as {0} and a page name as {1}. SUB_EDIT_INFORMATION instead
   * takes a lead-in sentence as {0} and the button label as {1}.
   */
  public final static String SUB_EDIT_TIP = "SUB_EDIT_TIP";
  public final static String ADDRESS = "ADDRESS";
  public final static String SUB_EDIT_CHANGED  = "SUB_EDIT_CHANGED";
  public final static String SUB_EDIT_ADDED = "SUB_EDIT_ADDED";
  public final static String SUB_EDIT_INFORMATION =  "SUB_EDIT_INFORMATION";
  /**
   * Its text names six rejected characters and has no argument slots, so it is shown exactly as
   * stored.
   */
  public final static String INVALID_INPUT_SPECIAL_CHARS_FOUND = "INVALID_INPUT_SPECIAL_CHARS_FOUND";
}
