/*
 * Supplies the English display text for the capture-process pages as a Java resource bundle. Each
 * row of the static table pairs a key constant from CaptureMsgID with its text, and
 * ListResourceBundle turns those pairs into the map behind getString and getObject. Because the
 * class name has no locale suffix, it is the base bundle that ResourceBundle.getBundle falls back
 * to when no closer locale variant exists. Rows name their keys through CaptureMsgID rather than
 * literals, so a renamed or deleted constant fails to compile here rather than raising a
 * MissingResourceException at lookup time. The order of rows has no effect on lookups, since they
 * end up in a map keyed by string.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup behaviour from ListResourceBundle and only supplies the pair table. Looking
 * up a key with no pair here goes to the parent bundle if one is set, and otherwise throws
 * MissingResourceException. Texts such as STARTED_CAPTURE, NO_CHANGES_MADE or ENTER_POS_INT hold a
 * {0} slot in MessageFormat syntax, and the bundle returns the raw pattern, so the caller must
 * format it. For example, the pattern Capture process "{0}" started successfully with the argument
 * CAP1 reads Capture process "CAP1" started successfully.
 */
public class CaptureMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup table, not on every getString call.
   * The returned array must hold only two-element rows with a String key and a non-null value,
   * since a null in either slot makes that build throw NullPointerException. STATE appears in two
   * rows with the same text, so a lookup yields State whichever row the map keeps. Adding a
   * message means adding a constant to CaptureMsgID and a row here; localized variants of the
   * bundle would need the same key.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. The MS value begins with a space so it
    // can be appended straight after a label, as in "Time" + " (ms)" giving "Time (ms)".
    return contents;
  }

  // The nls strings for CaptureMsgID reside here
  static final Object[][] contents =
  {
    { CaptureMsgID.VIEW_DETAILS,  "View Capture Details"},
    { CaptureMsgID.VIEW_DETAILS_INFO,  "This page displays the various information for the capture process"},
    { CaptureMsgID.GENERAL,  "General"},
    { CaptureMsgID.NAME,    "Name" },
    { CaptureMsgID.QUEUE,    "Queue" },
    { CaptureMsgID.QUEUE_SCHEMA, "Queue Schema" },
    { CaptureMsgID.STATUS, "Status"},
    { CaptureMsgID.ERROR_NO, "Error Message" },
    { CaptureMsgID.STATUS_CHANGE_TIME, "Status Change Time"},
    { CaptureMsgID.DATABASE, "Database" },
    { CaptureMsgID.SRC_DB, "Source Database" },
    { CaptureMsgID.SRC_DB_ID, "Source Database ID" },
    { CaptureMsgID.CAPTURE_TYPE, "Capture Type"},
    { CaptureMsgID.USE_DB_LINK , "Use Database Link"},
    { CaptureMsgID.LOGFILE_ASSG , "Logfile Assignment"},
    { CaptureMsgID.LOG_MINER_ID , "LogMiner ID"},
    { CaptureMsgID.RULES, "Rules"},
    { CaptureMsgID.POSITIVE_RULE_SET, "Positive Rule Set"},
    { CaptureMsgID.POSITIVE_RULE_SET_OWNER, "Positive Rule Set Owner"},
    { CaptureMsgID.NEGATIVE_RULE_SET, "Negative Rule Set"},
    { CaptureMsgID.NEGATIVE_RULE_SET_OWNER, "Negative Rule Set Owner"},
    { CaptureMsgID.SCN, "SCN"},
    { CaptureMsgID.FIRST_SCN, "First SCN"},
    { CaptureMsgID.START_SCN, "Start SCN"},
    { CaptureMsgID.CAPTURED_SCN, "Captured SCN"},
    { CaptureMsgID.APPLIED_SCN, "Applied SCN"},
    { CaptureMsgID.MAX_CHKPT_SCN, "Max Checkpoint SCN"},
    { CaptureMsgID.REQ_CHKPT_SCN, "Required Checkpoint SCN"},
    { CaptureMsgID.OBJECTS, "Objects"},
    { CaptureMsgID.OBJECTS_INFO, "This table lists all the objects captured by this process"},
    { CaptureMsgID.RULE_SET, "Rule Set Type"},
    { CaptureMsgID.CHANGE_TYPE, "Change Type"},
    { CaptureMsgID.RULE_NAME, "Rule Name"},
    { CaptureMsgID.RULE_TYPE, "Rule Type"},
    { CaptureMsgID.SAME_RULE_COND, "Same Rule Condition"},
    { CaptureMsgID.ERROR, "Error"},
    { CaptureMsgID.GO, "Go"},
    { CaptureMsgID.PVE, "Positive Rule Type"},
    { CaptureMsgID.NVE, "Negative Rule Type"},
    { CaptureMsgID.NO_DATA_FOUND, "No Data Found"},
    { CaptureMsgID.TITLE, "View Capture Statistics"},
    { CaptureMsgID.OK, "OK"},
    { CaptureMsgID.REFRESH , "Refresh"},
    { CaptureMsgID.SESSION_STATISTICS , "Session Statistics"},
    { CaptureMsgID.Q_AND_MSG_STATS , "Queue And Message Statistics"},
    { CaptureMsgID.Q_STATS , "Queue Statistics"},
    { CaptureMsgID.MSG_STATS , "Message Statistics"},
    { CaptureMsgID.CAPTURE_STATS , "Capture Statistics"},
    { CaptureMsgID.STATE , "State"},
    { CaptureMsgID.CAPTURE_TIME , "Capture Time"},
    { CaptureMsgID.TOTAL_MSGS_CAP , "Total Messages Captured"},
    { CaptureMsgID.CAP_MSG_NO , "Captured Message Number"},
    { CaptureMsgID.CAP_MSG_CREATE_TIME, "Captured Message Create Time"},
    { CaptureMsgID.AVAIL_MSG_NO, "Available Message Number"},
    { CaptureMsgID.AVAIL_MSG_CREATE_TIME, "Available Message Create Time"},
    { CaptureMsgID.ENQ_TIME, "Enqueue Time"},
    { CaptureMsgID.TOTAL_MSGS_ENQD, "Total Messages Enqueued"},
    { CaptureMsgID.ENQD_MSG_NO, "Enqueued Message Number"},
    { CaptureMsgID.ENQD_MSG_CREATE_TIME, "Enqueued Message Create Time"},
    { CaptureMsgID.STARTUP_TIME, "Startup Time"},
    { CaptureMsgID.ELAPSED_CAP_TIME, "Elapsed Capture Time (ms)"},
    { CaptureMsgID.ELAPSED_RULE_TIME, "Elapsed Rule Time (ms)"},
    { CaptureMsgID.ELAPSED_LCR_TIME, "Elapsed LCR Time (ms)"},
    { CaptureMsgID.SESSION_ID, "Session ID"},
    { CaptureMsgID.SERIAL_NO , "Serial Number"},
    { CaptureMsgID.CAPTURE_PROCESS_NO , "Capture Process Number"},
    { CaptureMsgID.NO_MSGS, "No of Enqueued Messages"},
    { CaptureMsgID.NO_SPILLED_MSGS, "No of Spilled Messages"},
    { CaptureMsgID.NO_UNSPILLED_MSGS, "No of Unspilled Messages"},
    { CaptureMsgID.NO_MSGS_RECD, "No of Messages Received"},
    { CaptureMsgID.NO_MSGS_ENQD, "No of Messages Enqueued"},
    { CaptureMsgID.TIME, "Time"},
    { CaptureMsgID.STREAMS_MSG, "Streams"},
    { CaptureMsgID.MS, " (ms)" },
    { CaptureMsgID.NOMSGS, "Number of Messages"},
    { CaptureMsgID.EDIT_CAPTURE_PARAMS , "Edit Capture"},
    { CaptureMsgID.RESTORE_DEFAULTS, "Restore Defaults"},
    { CaptureMsgID.CANCEL, "Cancel"},
    { CaptureMsgID.MAX_PARALLEL_SERVERS, "Maximum Parallel Servers"},
    { CaptureMsgID.MAX_PARALLEL_SERVERS_INFO, "If changed, the capture process will be restarted"},
    { CaptureMsgID.SHOW_ADV_PARAMS, "Show Advanced Parameters"},
    { CaptureMsgID.LIMITS, "Limits"},
    { CaptureMsgID.LIMITS_INFO, "A limit can be specified so that the capture process is restarted on reaching the specified limit."},
    { CaptureMsgID.MSG_LIMIT, "Message Limit"},
    { CaptureMsgID.UNLIMITED, "Unlimited"},
    { CaptureMsgID.MSG_COUNT, "Message Count"},
    { CaptureMsgID.TIME_LIMIT, "Time Limit"},
    { CaptureMsgID.TIME_INTERVAL, "Time Interval"},
    { CaptureMsgID.WHEN_MSG_LIMIT, "When Message Limit or Time Limit is Reached"},
    { CaptureMsgID.RESTART, "Restart the Process"},
    { CaptureMsgID.DISABLE, "Disable the Process"},
    { CaptureMsgID.MAX_SCN,"Maximum SCN"},
    { CaptureMsgID.MAX_SCN_INFO, "Capture process is disabled if SCN found which is greater than or equal to this value"},
    { CaptureMsgID.OTHERS, "Others"},
    { CaptureMsgID.WRITE_PROCESS, "Write process exit reason to alert log"},
    { CaptureMsgID.TRACE_LEVEL, "Trace Level"},
    { CaptureMsgID.TRACE_LEVEL_INFO, "Typically this is changed only under the guidance of Oracle Support Services"},
    { CaptureMsgID.STRM_MSG, "Streams" },
    { CaptureMsgID.CAPTURE, "Capture" },
    { CaptureMsgID.PROPAGATE, "Propagation" },
    { CaptureMsgID.APPLY, "Apply" },
    { CaptureMsgID.MSGNG, "Messaging" },
    { CaptureMsgID.CAPTURE_INFO, "The following table lists all the capture processes in this database."},
    { CaptureMsgID.VIEW, "View" },
    { CaptureMsgID.EDIT, "Edit" },
    { CaptureMsgID.DELETE, "Delete" },
    { CaptureMsgID.STATISTICS, "Statistics" },
    { CaptureMsgID.START, "Start" },
    { CaptureMsgID.STOP, "Stop" },
    { CaptureMsgID.SELECT, "Select" },
    { CaptureMsgID.STATE, "State" },
    { CaptureMsgID.MOST_RECENT_ERROR, "Error" },
    { CaptureMsgID.RELATED_LINKS, "Related Links"},
    { CaptureMsgID.STREAMS_REPL_SETUP_WIZ, "Streams Global, Schema, Table and Subset Replication Wizard"},
    { CaptureMsgID.STREAMS_TBLSPC_REPL_SETUP_WIZ, "Streams Tablespace Replication Wizard"},
    { CaptureMsgID.REM_STRM_CONF, "Remove Streams Configuration"},
    { CaptureMsgID.CAPTURE_MAIN_TABLE_DESC, "This table contains all the capture processes runnning in this database."},
    { CaptureMsgID.CONFIRMATION, "Confirmation"},
    { CaptureMsgID.NO, "No"},
    { CaptureMsgID.YES, "Yes"},
    { CaptureMsgID.FIRSTSCN_INFO, "The First SCN is the lowest SCN in the redo log from which a capture process can capture changes. The value of FirstSCN must be greater than current value of FirstSCN and should be less than the values of Required Checkpoint SCN and Applied SCN." },
    { CaptureMsgID.CUR_FIRSTSCN, "Current First SCN" },
    { CaptureMsgID.NEW_FIRSTSCN, "New First SCN" },
    { CaptureMsgID.START_FIRST_SCN, "Start and First SCN" },
    { CaptureMsgID.CHANGE_INFO, "Once the First SCN is reset, it is not possible to capture changes before the modifed value" },
    { CaptureMsgID.ERROR_LS_FIRSCN, "It is recommended that the new value of  FirstSCN should be always greater than the current value for First SCN."},
    { CaptureMsgID.ERROR_GT_RQDSCN, "When restarted, the capture process scans the redo logs from the Required Checkpoint SCN.  The First SCN value should be less than or equal to this value. Setting the first SCN value greater than Required Checkpoint SCN requires the Streams data dictionary to be rebuilt, which will slow down the capture process. "},
    { CaptureMsgID.ERROR_GT_APPSCN, "It is recommended that the new value of  FirstSCN must be less than or equal to the current applied SCN for the capture process." },
    { CaptureMsgID.START_CAPTURE_WARN, "Are you sure you want to start the capture process ?"},
    { CaptureMsgID.STOP_CAPTURE_WARN, "Are you sure you want to stop the capture process ?"},
    { CaptureMsgID.DELETE_CAPTURE_WARN, "Are you sure you want to delete the capture process ?"},
    { CaptureMsgID.ALREADY_RUNNING, "The capture process that you are trying to start is already running. "},
    { CaptureMsgID.ALREADY_NOT_RUNNING, "The capture process that you are trying to stop is already in a stopped state. "},
    { CaptureMsgID.STATS_INFO, "For viewing the Capture process statistics, it is necessary that the Capture process is running. Currently the Capture process is stopped. The Capture process can be started from the Capture main page."},
    { CaptureMsgID.TIMESTAMP, "Last Refreshed" },
    { CaptureMsgID.VIEW_DATA, "View Data" },
    { CaptureMsgID.MANUALLY, "Manually" },
    { CaptureMsgID.AUTOMATIC, "Automatically (every 60 seconds)" },
    { CaptureMsgID.UPDATE_MSG, "Update Message" },
    { CaptureMsgID.STARTED_CAPTURE, "Capture process \"{0}\" started successfully"},
    { CaptureMsgID.STOPPED_CAPTURE, "Capture process \"{0}\" stopped successfully"},
    { CaptureMsgID.DELETED_CAPTURE, "Capture process \"{0}\" deleted successfully"},
    { CaptureMsgID.EDITED_CAPTURE, "Parameters for capture process \"{0}\" modified successfully"},
    { CaptureMsgID.EFCP, "Error for Capture Process"},
    { CaptureMsgID.RESTORED_DEFAULTS, "Parameters restored to default values for capture process \"{0}\""},
    { CaptureMsgID.VALUE, "Value" },
    { CaptureMsgID.PARAMETERS, "Parameters" },
    { CaptureMsgID.SETBYUSER, "Set by user" },
    { CaptureMsgID.ENTER_POS_INT, "Enter a positive integer value for \"{0}\"" },
    { CaptureMsgID.POSINT_OR_INFINITE, "Acceptable value for \"{0}\" is either a positive integer or \"INFINITE\"" },
    { CaptureMsgID.POSINT_OR_0_INFINITE, "Acceptable value for \"{0}\" is either 0, a positive integer or \"INFINITE\"" },
    { CaptureMsgID.Y_OR_N, "Acceptable value for \"{0}\" is either \"Y\" or \"N\"" },
    { CaptureMsgID.PARALLEL_MAX_SERVER_ERROR, "The value of \"PARALLELISM\" depends on PROCESSES and PARALLEL_MAX_SERVERS initialization parameters. Based on the current settings, it is recommended that this value should be less than \"{0}\"" },
    { CaptureMsgID.ERROR_GETTING_PARALLEL_VALUES, "Error getting values for maximum parallel servers" },
    { CaptureMsgID.PARAMS_TABLE_DESC, "This table lists the parameters of capture process." },
    { CaptureMsgID.PARAMS_TABLE_SUMM, "Capture Process Parameters" },
    { CaptureMsgID.NO_CHANGES_MADE, "No changes made for capture process \"{0}\"" }
  };
}
