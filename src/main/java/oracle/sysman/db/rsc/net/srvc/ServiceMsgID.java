/*
 * Declares a flat table of public String constants, each holding its own identifier as its value,
 * grouped under headings for columns, titles, search terms, import, connection tests, failover
 * settings and validation messages. Nothing here holds state or runs logic; the class only gives
 * other code a compile-checked name for each key string. A misspelled constant stops the build,
 * whereas a misspelled literal would still compile. Every value equals its field name, and Java
 * forbids two fields with one name in a class, so no two constants share a value.
 */
package oracle.sysman.db.rsc.net.srvc;

/**
 * The class declares no constructor and no instance members, so an instance adds nothing beyond
 * the static fields, which are read as ServiceMsgID.NAME.
 */
public class ServiceMsgID {

  // Process API Param
  public static final String TYPE = "TYPE";
  public static final String DETAIL = "DETAIL";

  // Net Service Name Res Bundle Data Values
  public final static String NET_SERVICE_NAME_COL = "NET_SERVICE_NAME_COL";
  /**
   * CONNECT_DETAIL_COL here and CONN_DETAIL_COL below are separate keys with different strings, so
   * picking the wrong one of the pair gives a different key rather than an error.
   */
  public final static String CONNECT_DETAIL_COL = "CONNECT_DETAIL_COL";

  // DB_Service Res Bundle Data Values
  public final static String DEST_VALUE_COL = "DEST_VALUE_COL";
  /**
   * Renaming an identifier while keeping its literal leaves the key string unchanged. Editing the
   * literal changes the key itself and breaks the name-equals-value pattern that the whole class
   * follows.
   */
  public final static String DEST_TYPE_COL = "DEST_TYPE_COL";
  public final static String HOST_COL = "HOST_COL";
  public final static String CONNECT_COL = "CONNECT_COL";
  public final static String CONN_DETAIL_COL = "CONN_DETAIL_COL";

  // Alias Res Bundle Data Values
  public final static String DB_SERVICE_NAME_COL = "DB_SERVICE_NAME_COL";
  public final static String ALIAS_NAME_COL = "ALIAS_NAME_COL";

  // Controls Res Bundle Data Values
  public final static String CONTEXT_COL = "CONTEXT_COL";
  public final static String REF_NAME_COL = "REF_NAME_COL";

  // Table Title Titles and Descriptions
  public final static String LDAP_LOGIN_TITLE = "LDAP_LOGIN_TITLE";
  public final static String LDAP_LOGIN_DESC = "LDAP_LOGIN_DESC";
  public final static String TNSNAMES_SERVICES_HDR = "TNSNAMES_SERVICES_HDR";
  public final static String LDAP_SERVICES_HDR = "LDAP_SERVICES_HDR";

  // Page titles
  // {tasklist labels and description and page titles}
  public final static String NET_SERVICE_TAB = "NET_SERVICE_TAB";
  public final static String DB_SERVICE_TAB = "DB_SERVICE_TAB";
  public final static String ALIAS_TAB = "ALIAS_TAB";
  public final static String GENERAL_TAB = "GENERAL_TAB";
  public final static String ADVANCE_TAB = "ADVANCE_TAB";
  public final static String NET_SERVICE_NAME_FIELD = "NET_SERVICE_NAME_FIELD";
  /**
   * NO_NAME holds the non-empty text "NO_NAME", not an empty string or null, so an emptiness check
   * will never treat it as a missing value.
   */
  public final static String NO_NAME = "NO_NAME";
  public final static String DB_SERVICE_NAME_FIELD = "DB_SERVICE_NAME_FIELD";
  public final static String SERVICES_HEADER = "SERVICES_HEADER";
  public final static String SERVICE_DETAIL_HEADER = "SERVICE_DETAIL_HEADER";
  public final static String SERVICE_NAME = "SERVICE_NAME";
  /**
   * WIZ_SERVICE_NAME and WIZ_SID are distinct from SERVICE_NAME and SID above, so one field shown
   * in two places can carry two separate keys.
   */
  public final static String WIZ_SERVICE_NAME = "WIZ_SERVICE_NAME";
  public final static String NO_VALID_SERVICE_NAME = "NO_VALID_SERVICE_NAME";
  public final static String SID = "SID";
  public final static String WIZ_SID = "WIZ_SID";
  public final static String NO_VALID_SID = "NO_VALID_SID";
  public final static String SID_OR_SRVC_NAME_DESC = "SID_OR_SRVC_NAME_DESC";
  public final static String CONNECTION_TYPE = "CONNECTION_TYPE";
  /**
   * Each of the three connection-type keys has a matching _TIP key, so a new type in this style
   * takes two new constants.
   */
  public final static String DB_DEFAULT_CONN_TYPE = "DB_DEFAULT_CONN_TYPE";
  public final static String DEDICATED_CONN_TYPE = "DEDICATED_CONN_TYPE";
  public final static String SHARED_CONN_TYPE = "SHARED_CONN_TYPE";
  public final static String DB_DEFAULT_CONN_TYPE_TIP = "DB_DEFAULT_CONN_TYPE_TIP";
  public final static String DEDICATED_CONN_TYPE_TIP = "DEDICATED_CONN_TYPE_TIP";
  public final static String SHARED_CONN_TYPE_TIP = "SHARED_CONN_TYPE_TIP";
  public final static String SERVICE_ADDR_HEADER = "SERVICE_ADDR_HEADER";
  public final static String NO_ADDRESS = "NO_ADDRESS";
  public final static String ADDNAL_SRVS_SETTINGS = "ADDNAL_SRVS_SETTINGS";
  public final static String INSTANCE_NAME = "INSTANCE_NAME";
  public final static String SDU = "SDU";
  public final static String USE_FOR_HETER_SRVC = "USE_FOR_HETER_SRVC";
  public final static String RDB_SETTINGS = "RDB_SETTINGS";
  public final static String RDB_DB = "RDB_DB";
  public final static String TYPE_OF_SRVC = "TYPE_OF_SRVC";
  public final static String GLOBAL_DB_NAME = "GLOBAL_DB_NAME";
  /**
   * Create and edit headers mostly come as _CREATE and _EDIT siblings. The connect-data page has
   * only a CREATE key, and the SID and service-name pages have only EDIT keys.
   */
  public final static String NET_SRVC_HDR_CREATE = "NET_SRVC_HDR_CREATE";
  public final static String NET_SRVC_HDR_EDIT = "NET_SRVC_HDR_EDIT";
  public final static String DB_SRVC_HDR_CREATE = "DB_SRVC_HDR_CREATE";
  public final static String DB_SRVC_HDR_EDIT = "DB_SRVC_HDR_EDIT";
  public final static String ALIAS_HDR_CREATE = "ALIAS_HDR_CREATE";
  public final static String ALIAS_HDR_EDIT = "ALIAS_HDR_EDIT";
  public final static String CONNECT_DATA_PAGE_HDR_CREATE = "CONNECT_DATA_PAGE_HDR_CREATE";
  public final static String SID_PAGE_HDR_EDIT = "SID_PAGE_HDR_EDIT";
  public final static String SERVICE_NAME_PAGE_HDR_EDIT = "SERVICE_NAME_PAGE_HDR_EDIT";
  public final static String ADD_ADDRESS = "ADD_ADDRESS";
  public final static String TITLE_NET_SRVC_NAME = "TITLE_NET_SRVC_NAME";
  public final static String TITLE_PROTOCOL = "TITLE_PROTOCOL";
  public final static String TITLE_PROTOCOL_DETAILS = "TITLE_PROTOCOL_DETAILS";
  public final static String TITLE_SERVICE = "TITLE_SERVICE";
  public final static String NET_SERVICE_NAME_DESC = "NET_SERVICE_NAME_DESC";
  public final static String PROTOCOL_DESC = "PROTOCOL_DESC";
  public final static String PROTOCOL_SETTINGS_HOST_DESC = "PROTOCOL_SETTINGS_HOST_DESC";
  public final static String PROTOCOL_SETTINGS_PORT_DESC = "PROTOCOL_SETTINGS_PORT_DESC";
  public final static String PROTOCOL_SETTINGS_SERVER_DESC = "PROTOCOL_SETTINGS_SERVER_DESC";
  public final static String PROTOCOL_SETTINGS_PIPE_DESC = "PROTOCOL_SETTINGS_PIPE_DESC";
  public final static String PROTOCOL_SETTINGS_IPC_DESC = "PROTOCOL_SETTINGS_IPC_DESC";
  public final static String SERVICE_DESC = "SERVICE_DESC";
  public final static String CONN_TYPE_DESC = "CONN_TYPE_DESC";

  // Search Page Titles
  // {Names in Wizard and connection tab}
  public final static String NET_SERVICE_NAMING = "NET_SERVICE_NAMING";
  public final static String NET_SERVICE_NAMING_HINT_TEXT = "NET_SERVICE_NAMING_HINT_TEXT";
  /**
   * This name differs from the line above only by its final S; the two are separate keys with
   * separate values.
   */
  public final static String NET_SERVICE_NAMING_HINT_TEXTS = "NET_SERVICE_NAMING_HINT_TEXTS";
  public final static String ALIAS = "ALIAS";
  public final static String NET_SERVICE = "NET_SERVICE";
  public final static String DB_SERVICE = "DB_SERVICE";
  public final static String NAME = "NAME";
  public final static String DOMAIN = "DOMAIN";
  public final static String ADV_SEARCH_HINT = "ADV_SEARCH_HINT";
  public final static String SIMPLE_SEARCH_HINT = "SIMPLE_SEARCH_HINT";
  public final static String ORACLE_CONTEXT = "ORACLE_CONTEXT";
  public final static String HOST_SEARCH = "HOST_SEARCH";
  public final static String SID_SEARCH = "SID_SEARCH";
  public final static String SERVICE_NAME_SEARCH = "SERVICE_NAME_SEARCH";
  public final static String DISPLAY_FORMAT = "DISPLAY_FORMAT";
  public final static String DISPLAY_FORMAT_HINT_TEXT = "DISPLAY_FORMAT_HINT_TEXT";
  public final static String NAMES_ONLY_FORMAT = "NAMES_ONLY_FORMAT";
  public final static String DETAILED_FORMAT = "DETAILED_FORMAT";
  public final static String SUMMARY_FORMAT = "SUMMARY_FORMAT";
  public final static String NOT_PRESENT = "NOT_PRESENT";
  /**
   * ANY through NOT_START_WITH are search comparison keys stored as plain strings. The class gives
   * them no order, grouping or enum, so code that needs the whole set must list them itself.
   */
  public final static String ANY = "ANY";
  public final static String CONTAINS = "CONTAINS";
  public final static String MATCHES = "MATCHES";
  public final static String NOT_CONTAIN = "NOT_CONTAIN";
  public final static String NOT_MATCH = "NOT_MATCH";
  public final static String LESS_THAN = "LESS_THAN";
  public final static String LESS_THAN_EQUAL_TO = "LESS_THAN_EQUAL_TO";
  public final static String GREATER_THAN = "GREATER_THAN";
  public final static String GREATER_THAN_EQUAL_TO = "GREATER_THAN_EQUAL_TO";
  public final static String STARTS_WITH = "STARTS_WITH";
  public final static String NOT_START_WITH = "NOT_START_WITH";
  public final static String OID = "OID";
  public final static String CHANGE_USER = "CHANGE_USER";
  public final static String ERROR_LOADING = "ERROR_LOADING";
  public final static String CREATE_NET_SERVICE_NAME = "CREATE_NET_SERVICE_NAME";
  public final static String CREATE_ALIAS = "CREATE_ALIAS";
  public final static String ALIAS_SERVICE_HDR = "ALIAS_SERVICE_HDR";
  public final static String ALIAS_SERVICE_DESC = "ALIAS_SERVICE_DESC";
  public final static String ALIAS_NAME = "ALIAS_NAME";
  public final static String REF_SERVICE_NAME = "REF_SERVICE_NAME";
  public final static String FAILOVER_LOAD_BALANCE_HDR = "FAILOVER_LOAD_BALANCE_HDR";
  public final static String FAILOVER_LOAD_BALANCE_DESC = "FAILOVER_LOAD_BALANCE_DESC";
  /**
   * The five failover and load-balance option keys are independent strings, and nothing here marks
   * one of them as the default.
   */
  public final static String EACH_ADDR_IN_ORDER = "EACH_ADDR_IN_ORDER";
  public final static String EACH_ADDR_RANDOM = "EACH_ADDR_RANDOM";
  public final static String ONE_ADDR_RANDOM = "ONE_ADDR_RANDOM";
  public final static String EACH_ADDR_UNTIL_REACH = "EACH_ADDR_UNTIL_REACH";
  public final static String USE_FIRST_ADDR = "USE_FIRST_ADDR";
  public final static String NET8_OPTIONS = "NET8_OPTIONS";
  public final static String ERROR_TITLE = "ERROR_TITLE";
  public final static String CREATION_MSG = "CREATION_MSG";
  public final static String UPDATE_MSG = "UPDATE_MSG";
  public final static String ACTION_MSG = "ACTION_MSG";
  public final static String UPDATE_TITLE = "UPDATE_TITLE";
  public final static String CREATION_TITLE = "CREATION_TITLE";

  // Add Service
  public final static String IMPORT_SRVCS = "IMPORT_SRVCS";
  public final static String NO_FILE_FOR_IMPORT = "NO_FILE_FOR_IMPORT";
  public static final String CHANGE_CONTEXT = "CHANGE_CONTEXT";
  public static final String DESTINATION_DIRECTORY_HDR = "DESTINATION_DIRECTORY_HDR";
  public static final String IMPORT_NET_SERVICES_HDR = "IMPORT_NET_SERVICES_HDR";
  public static final String IMPORT = "IMPORT";
  public static final String LOCAL_NAME = "LOCAL_NAME";
  public static final String NAME_IN_LDAP = "NAME_IN_LDAP";
  public static final String SEL_NET_SERVICES_TO_ADD_HDR = "SEL_NET_SERVICES_TO_ADD_HDR";
  public static final String SEL_NET_SERVICES_TO_ADD_DESC = "SEL_NET_SERVICES_TO_ADD_DESC";
  public static final String NET_SERVICE_ADD_BTN_DESC = "NET_SERVICE_ADD_BTN_DESC";
  public static final String IMPORT_DESC = "IMPORT_DESC";
  public static final String NO_IMPORT_DESC = "NO_IMPORT_DESC";
  /**
   * INVALID_NAME_FOR_LDAP and DUPLICATE_NAMES each have a _KEY twin with a different value, so the
   * bare and _KEY forms cannot be swapped.
   */
  public static final String INVALID_NAME_FOR_LDAP = "INVALID_NAME_FOR_LDAP";
  public static final String DUPLICATE_NAMES = "DUPLICATE_NAMES";
  public static final String INVALID_NAME_FOR_LDAP_KEY = "INVALID_NAME_FOR_LDAP_KEY";
  public static final String DUPLICATE_NAMES_KEY = "DUPLICATE_NAMES_KEY";
  public static final String DS_INIT_FAILED = "DS_INIT_FAILED";
  public static final String VIEW_DETAIL = "VIEW_DETAIL";
  public static final String NSN_IMPORTED = "NSN_IMPORTED";
  public static final String IMPORT_ACTION = "IMPORT_ACTION";
  public static final String NSN_IMPORT_FAILED = "NSN_IMPORT_FAILED";
  public static final String IMPORT_FAILED_DETAIL = "IMPORT_FAILED_DETAIL";
  public static final String IMPORTING_DONE = "IMPORTING_DONE";

  // Test Process
  public final static String TEST_PROCESS_NAME = "TEST_PROCESS_NAME";
  public final static String TEST_PROCESSING_DESC = "TEST_PROCESSING_DESC";
  public final static String TEST_PROCESS_DESC = "TEST_PROCESS_DESC";
  public final static String CONN_TEST_DESC = "CONN_TEST_DESC";
  public final static String CONN_TEST_OUTPUT_HDR = "CONN_TEST_OUTPUT_HDR";
  public final static String CONN_TEST_LOGIN_HDR = "CONN_TEST_LOGIN_HDR";
  public final static String CONN_TEST_LOGIN_DESC = "CONN_TEST_LOGIN_DESC";
  public final static String INITIAL_TEST = "INITIAL_TEST";
  public final static String ATTEMPT_TEST = "ATTEMPT_TEST";
  public final static String TEST_SUCC = "TEST_SUCC";
  public final static String TEST_FAIL = "TEST_FAIL";
  public final static String TEST_FAIL_REASON = "TEST_FAIL_REASON";
  public final static String TEST_CONN_BTN = "TEST_CONN_BTN";
  public final static String CONN_TEST_HDR = "CONN_TEST_HDR";
  public final static String TEST_CONN_RESULT_TITLE = "TEST_CONN_RESULT_TITLE";
  public final static String TEST_SUCC_MSG = "TEST_SUCC_MSG";
  public final static String TEST_FAIL_MSG = "TEST_FAIL_MSG";
  public final static String TEST = "TEST";

  /**
   * These two keys sit outside any heading comment; they belong together only by their shared
   * COULD_NOT_SAVE prefix.
   */
  public final static String COULD_NOT_SAVE = "COULD_NOT_SAVE";
  public final static String COULD_NOT_SAVE_ENTRIES_MSG = "COULD_NOT_SAVE_ENTRIES_MSG";

  // Advanced Tab
  public final static String USE_SERVICE_NAME = "USE_SERVICE_NAME";
  public final static String USE_SID = "USE_SID";

  // Ok Page
  public final static String SAVE_TO_TNSNAMES = "SAVE_TO_TNSNAMES";
  public final static String CREATING_TNSNAMES = "CREATING_TNSNAMES";

  // Alias info
  public final static String SID_FULL = "SID_FULL";

  // Error Messages
  public final static String CREATE_ERROR = "CREATE_ERROR";
  public final static String INIT_ERROR = "INIT_ERROR";

  // callback messages
  public final static String LOCAL_SERVICES_HDR_DESC = "LOCAL_SERVICES_HDR_DESC";
  public final static String LDAP_SERVICES_HDR_DESC = "LDAP_SERVICES_HDR_DESC";
  public final static String SAVE_TO_FILE_PROGRESS_DESC = "SAVE_TO_FILE_PROGRESS_DESC";
  public final static String SAVE_TO_FILE_DESC = "SAVE_TO_FILE_DESC";
  /**
   * The import and save-to-file groups mirror each other with _PROCESS_NAME, _PROCESSING_DESC,
   * _PROCESS_DESC and _PROCESS_DETAIL, four constants per process. Another process in this style
   * would take four more fields.
   */
  public final static String IMPORT_OPERATION_NAME = "IMPORT_OPERATION_NAME";
  public final static String IMPORT_PROCESS_NAME = "IMPORT_PROCESS_NAME";
  public final static String IMPORT_PROCESSING_DESC = "IMPORT_PROCESSING_DESC";
  public final static String IMPORT_PROCESS_DESC = "IMPORT_PROCESS_DESC";
  public final static String IMPORT_PROCESS_DETAIL = "IMPORT_PROCESS_DETAIL";
  public final static String SAVE_TO_FILE_PROCESS_NAME = "SAVE_TO_FILE_PROCESS_NAME";
  public final static String SAVE_TO_FILE_PROCESSING_DESC = "SAVE_TO_FILE_PROCESSING_DESC";
  public final static String SAVE_TO_FILE_PROCESS_DESC = "SAVE_TO_FILE_PROCESS_DESC";
  public final static String SAVE_TO_FILE_PROCESS_DETAIL = "SAVE_TO_FILE_PROCESS_DETAIL";

  public final static String INCORRECT_LDAP_CREDS = "INCORRECT_LDAP_CREDS";

  // Move Buttons
  public final static String MOVE_TOP = "MOVE_TOP";
  public final static String MOVE_UP = "MOVE_UP";
  public final static String MOVE_DOWN = "MOVE_DOWN";
  public final static String MOVE_BOTTOM = "MOVE_BOTTOM";
  public final static String REORDER = "REORDER";

  // Transparent Application Failover (TAF) constants
  public final static String TAF_HEADER = "TAF_HEADER";
  public final static String TAF_BACKUP_NETSRVC = "TAF_BACKUP_NETSRVC";
  public final static String TAF_FAILOVER_TYPE = "TAF_FAILOVER_TYPE";
  public final static String TAF_FAILOVER_METHOD = "TAF_FAILOVER_METHOD";
  public final static String TAF_RETRIES = "TAF_RETRIES";
  public final static String TAF_TIME_DELAY = "TAF_TIME_DELAY";
  public final static String TAF_SESSION = "TAF_SESSION";
  public final static String TAF_SELECT = "TAF_SELECT";
  /**
   * These fields hold exactly "TAF_NONE", "TAF_BASIC" and "TAF_PRECONNECT", prefix included, and
   * not shorter option words.
   */
  public final static String TAF_NONE = "TAF_NONE";
  public final static String TAF_BASIC = "TAF_BASIC";
  public final static String TAF_PRECONNECT = "TAF_PRECONNECT";

  // net service name location constants
  public final static String NET_SRVC_NAME_LOC = "NET_SRVC_NAME_LOC";
  public final static String NET_SRVC_NAME_FILE_LOC = "NET_SRVC_NAME_FILE_LOC";
  public final static String NET_SRVC_NAME_LOC_TIP = "NET_SRVC_NAME_LOC_TIP";

  // validation messages
  public final static String DUPLICATE_ADDRESS = "DUPLICATE_ADDRESS";
  public final static String DUPLICATE_ADDRESS_MSG = "DUPLICATE_ADDRESS_MSG";
  public final static String INVALID_SDU = "INVALID_SDU";
  public final static String INVALID_HOST = "INVALID_HOST";
  public final static String INVALID_PORT = "INVALID_PORT";
  public final static String NAME_INVALID_CHARS = "NAME_INVALID_CHARS";
  public final static String DELETE_NAME_INVALID_CHARS = "DELETE_NAME_INVALID_CHARS";
  public final static String INVALID_SEND_BUFFER = "INVALID_SEND_BUFFER";
  public final static String INVALID_RECV_BUFFER = "INVALID_RECV_BUFFER";
  public final static String INVALID_INSTANCE_NAME = "INVALID_INSTANCE_NAME";
  public final static String INVALID_RDB_DB_NAME = "INVALID_RDB_DB_NAME";
  public final static String INVALID_TYPE_OF_SRVC = "INVALID_TYPE_OF_SRVC";
  /**
   * Any key added to this class must keep its value equal to its name, because the uniqueness of
   * values follows only from that rule together with distinct field names.
   */
  public final static String INVALID_GLOBAL_DB_NAME = "INVALID_GLOBAL_DB_NAME";

} /* end of class ServiceMsgID */
