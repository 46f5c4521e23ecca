/*
 * Defines the lookup keys shared by PropagateMsg and its locale subclasses. Every bundle row names
 * its key through one of these String constants rather than a literal, so each key is spelled in
 * one place. Each constant's value equals its own identifier, and lookups match exactly and are
 * case-sensitive. Because these are compile-time constants, the Java compiler copies their values
 * into each class that reads them, so changing a value means recompiling those classes too.
 */
package oracle.sysman.db.rsc.streams;

/**
* Oracle Streams Message IDs
*/ 
public class PropagateMsgID
 { 
 /**
  * Keys only need to be distinct strings. The order here need not match the bundles' rows: BUFF_Q
  * and PERS_Q sit near the top here but later in the tables.
  */
 public static final String WAITING = "WAITING";
 public static final String READY = "READY";
 public static final String EXPIRED = "EXPIRED";
 public static final String TOTAL_WAIT_TIME = "TOTAL_WAIT_TIME";
 public static final String AVG_WAIT_TIME = "AVG_WAIT_TIME";
 public static final String BUF_Q_MESG_COUNT = "BUF_Q_MESG_COUNT";
 public static final String BUF_Q_SPL_MESG = "BUF_Q_SPL_MESG"; 
 public static final String BUFF_Q = "BUFF_Q";
 public static final String PERS_Q = "PERS_Q";
 public static final String TOTAL_NUM_OF_MSG_PROPAGATED = "TOTAL_NUM_OF_MSG_PROPAGATED";
 public static final String TOTAL_NUM_OF_BYTE_PROPAGATED = "TOTAL_NUM_OF_BYTE_PROPAGATED";
 public static final String TOTAL_NUM_OF_KBYTE_PROPAGATED = "TOTAL_NUM_OF_KBYTE_PROPAGATED";
 public static final String TOTAL_PROP_TIME = "TOTAL_PROP_TIME";
 public static final String MAX_MESG_IN_PROP_WINDOW = "MAX_MESG_IN_PROP_WINDOW";
 public static final String MAX_BYTE_IN_PROP_WINDOW = "MAX_BYTE_IN_PROP_WINDOW";
 public static final String AVG_MESG_IN_PROP_WINDOW = "AVG_MESG_IN_PROP_WINDOW";
 public static final String AVG_BYTE_IN_PROP_WINDOW = "AVG_BYTE_IN_PROP_WINDOW";
 public static final String AVG_TIME_FOR_SINGLE_MSG = "AVG_TIME_FOR_SINGLE_MSG";
 public static final String NUM_OF_FAILURES = "NUM_OF_FAILURES";
 public static final String LAST_ERROR_OCCURED_TIME = "LAST_ERROR_OCCURED_TIME";
 /**
  * START_TIME is used in two rows of each bundle with the same text, and both rows resolve to one
  * map entry.
  */
 public static final String START_TIME = "START_TIME";
 public static final String PROCESS_NAME = "PROCESS_NAME";
 public static final String SESSION_ID = "SESSION_ID";
 public static final String CLUSTER_DB = "CLUSTER_DB";
 public static final String CHART_INFO = "CHART_INFO";
 public static final String VIEW_PROP_STATS = "VIEW_PROP_STATS";
 public static final String QUEUE = "QUEUE";
 /**
  * PROPAGATION and PROPAGATE map to the same text in both bundles yet stay separate entries, so
  * either can be reworded alone.
  */
 public static final String PROPAGATION = "PROPAGATION";
 public static final String GENERAL = "GENERAL";
 public static final String FAILURES = "FAILURES";
 public static final String MESG_STATS = "MESG_STATS";
 public static final String PROP_STATS = "PROP_STATS";
 public static final String BUFQ_STATS = "BUFQ_STATS";
 public static final String REFRESH = "REFRESH";
 public static final String WAIT = "WAIT";
 /**
  * READ and READY are separate keys with different texts: READY gets "Number in State READY", READ
  * the shorter "READY State".
  */
 public static final String READ = "READ";
 public static final String EXPD = "EXPD";
 public static final String BQMC = "BQMC";
 public static final String BQSM = "BQSM";
 public static final String STRM_MSG = "STRM_MSG";
 public static final String CAPTURE = "CAPTURE";
 public static final String PROPAGATE = "PROPAGATE";
 public static final String APPLY = "APPLY";
 public static final String MSGNG = "MSGNG";
 public static final String PROPAGATE_INFO = "PROPAGATE_INFO";
 public static final String VIEW = "VIEW";
 public static final String DELETE = "DELETE";
 public static final String STATISTICS = "STATISTICS";
 public static final String NAME = "NAME";
 public static final String DATABASE = "DATABASE";
 public static final String PVRULESET = "PVRULESET";
 public static final String NVRULESET = "NVRULESET";
 public static final String SOURCEQ = "SOURCEQ";
 public static final String DEST_DB_LINK = "DEST_DB_LINK";
 /**
  * STATUS and STATE are distinct keys even where a language gives both the same word, as German
  * does with Status.
  */
 public static final String STATUS = "STATUS";
 public static final String STATE = "STATE";
 public static final String NO_FAIL = "NO_FAIL";
 /**
  * MOST_RECENT_ERROR and ERROR both read Error in English, but each is its own entry.
  */
 public static final String MOST_RECENT_ERROR = "MOST_RECENT_ERROR";
 public static final String RELATED_LINKS = "RELATED_LINKS";
 public static final String STREAMS_REPL_SETUP_WIZ = "STREAMS_REPL_SETUP_WIZ";
 public static final String STREAMS_TBLSPC_REPL_SETUP_WIZ = "STREAMS_TBLSPC_REPL_SETUP_WIZ";
 public static final String REM_STRM_CONF = "REM_STRM_CONF";
 public static final String NOMSGS = "NOMSGS";
 public static final String UPDATE_MSG = "UPDATE_MSG";
 public static final String SELECT_ONE_PROP = "SELECT_ONE_PROP"; 
 public static final String ERROR = "ERROR";
 public static final String ERROR_INFO = "ERROR_INFO";
 public static final String ERROR_DATE = "ERROR_DATE";
 public static final String ERROR_TIME = "ERROR_TIME";
 public static final String ERROR_MSG = "ERROR_MSG";
 public static final String OK = "OK";
 /**
  * TITLE carries the same text as STATUS in both bundles but is looked up on its own.
  */
 public static final String TITLE = "TITLE";
 public static final String CURRENT_STATUS = "CURRENT_STATUS";
 public static final String ENABLED = "ENABLED";
 public static final String DISABLED = "DISABLED";
 public static final String IMMEDIATELY = "IMMEDIATELY";
 public static final String LATER = "LATER";
 public static final String DATE = "DATE";
 public static final String EXAMPLE = "EXAMPLE"; 
 public static final String TIME = "TIME";
 public static final String AM = "AM";
 public static final String PM = "PM";
 public static final String NEXT_TIME = "NEXT_TIME";
 public static final String SIMPLE = "SIMPLE";
 public static final String REPEAT_PROP = "REPEAT_PROP";
 public static final String BY_SECS = "BY_SECS";
 public static final String BY_MINS = "BY_MINS";
 public static final String BY_HRS = "BY_HRS";
 public static final String BY_DAYS = "BY_DAYS";
 public static final String FREQUENCY = "FREQUENCY";
 public static final String ADVANCED = "ADVANCED";
 public static final String ADVANCED_INFO = "ADVANCED_INFO"; 
 public static final String DURATION_OF_PROP = "DURATION_OF_PROP";
 public static final String INFINITE = "INFINITE";
 public static final String FINITE = "FINITE";
 public static final String DURATION = "DURATION";
 public static final String SECS = "SECS";
 public static final String MINS = "MINS";
 public static final String HOURS = "HOURS";
 public static final String DAYS = "DAYS";
 public static final String LATENCY = "LATENCY";
 public static final String LATENCY_INFO = "LATENCY_INFO";
 public static final String SPECIFY_MAX_TIME = "SPECIFY_MAX_TIME";
 public static final String CANCEL = "CANCEL";
 public static final String YES = "YES";
 public static final String NO = "NO";
 /**
  * The texts for SCHEDULE_UPDATED and SUCC_DROPPED contain a {0} slot, and getString alone returns
  * them with the slot unfilled.
  */
 public static final String SCHEDULE_UPDATED = "SCHEDULE_UPDATED";
 /**
  * ERROR_MSG_PVEINT names a sentence fragment that starts and ends with a space, not a full
  * message.
  */
 public static final String ERROR_MSG_PVEINT = "ERROR_MSG_PVEINT";
 public static final String DROP_PROPAGATE_WARN = "DROP_PROPAGATE_WARN";
 public static final String SUCC_DROPPED = "SUCC_DROPPED";
 public static final String TIMESTAMP = "TIMESTAMP";
 public static final String VIEW_DATA = "VIEW_DATA";
 public static final String MANUALLY = "MANUALLY";
 public static final String AUTOMATIC = "AUTOMATIC";
 public static final String NO_ITEM_FOUND = "NO_ITEM_FOUND";
 /**
  * A new key needs a constant here and a row in PropagateMsg. A locale subclass without that row
  * falls back to the base text.
  */
 public static final String VIEW_PROP_DETAILS = "VIEW_PROP_DETAILS";
 }
