/*
 * Supplies the English display text for the Streams apply-process screens, each string looked up
 * by a fixed key. This covers page and tab titles, column headings, confirmation and status
 * messages, parameter-edit labels, and handler and error-page text. The class plugs into
 * java.util.ResourceBundle, so callers get a string by passing this class's fully qualified name
 * to ResourceBundle.getBundle and then calling getString or getObject with a key.
 * ListResourceBundle calls getContents once and copies the pairs into its own hash map, so the
 * static table below is what every lookup is served from. Keys are case sensitive, and getString
 * throws MissingResourceException for a key that neither this bundle nor a parent holds.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, key
 * enumeration and fallback to a parent bundle come from the base classes. ResourceBundle picks a
 * bundle class by base name plus locale suffix. A translated variant would therefore be a sibling
 * class in this package named ApplyMsg followed by an underscore and a locale code. Any key that
 * variant lacks is then taken from this class as its parent. Renaming or moving this class changes
 * the base name that every caller must pass to getBundle.
 */
public class ApplyMsg extends ListResourceBundle
{

   /**
    * ResourceBundle's default loading creates bundle classes reflectively, which needs this public
    * no-argument constructor. Making it non-public or giving it parameters would stop getBundle
    * from creating the bundle, and the lookup would end in MissingResourceException. Nothing is
    * set up per instance because all the text lives in the static table, which every instance
    * shares.
    */
   public ApplyMsg()
   {
   }

   /**
    * Hands ListResourceBundle the key/value pairs it turns into its lookup map. The base class
    * calls this lazily, at the first getObject, getString or getKeys on a bundle instance, and
    * keeps the map it builds, so the table is read once per instance. Each row is read as element
    * 0 for the String key and element 1 for the value. A null key or value makes that load throw
    * NullPointerException. When a key appears in two rows, the later row replaces the earlier one
    * in the map.
    */
   public Object[][] getContents()
   {
      // Returns the static table as it stands, so every instance reports the same rows in the
      // order written. Row order has no effect on lookups, because the base class indexes the rows
      // by key. For example, getString("APPLY") yields "Apply" and getString("ERRORS") yields
      // "Errors", wherever in the table those rows sit.
      return contents;
   }

   /**
    * Each row is a two-element pair of key and display string, and the block comments only group
    * rows by screen. Text holding {0} or {1} is written in java.text.MessageFormat pattern syntax.
    * Formatting STARTED_APPLY with APPLY1 gives Successfully started Apply process "APPLY1".
    * Formatting SUCCESSFULLY_DELETED_HANDLER with DDL Handler and APPLY1 gives Successfully
    * deleted DDL Handler for Apply Process "APPLY1" . An apostrophe added to such a pattern must
    * be doubled, because MessageFormat treats a single quote as opening quoted text. ENTER_PVE_INT
    * ends with a space, so text appended to it stays separated, and GENERAL_HANDLER holds a
    * newline between its two words.
    */
   static final Object[][] contents = {
/*****************/
/* Page Titles */
/*****************/
      {"STRM_MSG", "Streams"}, 
      {"CAPTURE", "Capture"}, 
      {"PROPAGATE", "Propagation"}, 
      {"APPLY", "Apply"}, 
      {"MSGNG", "Messaging"},
      {"VIEW", "View"},
      {"ERRORS", "Errors"},                                                     //used as the tab text on error page
      {"STATISTICS", "Statistics"},                                             //used as the tab text on stats page
      {"START", "Start"},
      {"STOP", "Stop"},
      {"DELETE", "Delete"},

      {"PAGE_REFR", "Page Refreshed"},                                          //msg for refresh button is pressed
      {"RELATED_LINKS", "Related Links"},                                       //Message For Related Links Section

      {"STREAMS_REPL_SETUP_WIZ", "Streams Global, Schema, Table and Subset Replication Wizard"},                     //Title for the Replication Wizard Launcher
      {"STREAMS_TBLSPC_REPL_SETUP_WIZ", "Streams Tablespace Replication Wizard"},
      {"REM_STRM_CONF", "Remove Streams Configuration"},                 //Title for the Remove Streams Configuration Launcher
      
/***********************/
/* Column Titles */
/***********************/
      {"NAME", "Name"}, 
      {"SRDB", "Source Database"}, 
      {"PVERULESET", "Positive Rule Set"},                                      //pve = positive
      {"NVERULESET", "Negative Rule Set"},                                      //nve = negative
      {"QUEUE", "Queue"}, 
      {"HANDLER", "Handlers"},
      {"DDL", "DDL"}, 
      {"DML", "DML"},
      {"PRECOMMIT", "Precommit"}, 
      {"MESSAGE", "Message"}, 
      {"ERROR", "Error"}, 
      {"APPLY_CAPTURED", "Apply Captured"},
      {"APPLY_TAG", "Apply Tag"},
      {"STATUS", "Status"},
      {"STATE", "State"},
      
/************************/
/* Warning/Info Messages */
/************************/
      {"YES", "Yes"}, 
      {"NO", "No"}, 
      {"STOP_APPLY_WARN", "Are you sure you want to stop the apply process?"},              //warning msg for stop
      {"DELETE_APPLY_WARN", "Are you sure you want to delete the apply process?"},            //warning msg for delete
      {"STARTED_APPLY", "Successfully started Apply process \"{0}\""},                              //msg for when start occurs
      {"STOPPED_APPLY", "Successfully stopped Apply process \"{0}\""},                              //msg for when stop occurs
      {"DELETED_APPLY", "Successfully deleted Apply process \"{0}\""},                              //msg for when delete occurs
      {"MAIN_TABLE_INFO", "Table displaying all the apply processes in this database"},
      {"OK", "OK"},
      {"DROPENABLED", "Cannot delete an apply process which is already running. First stop the apply process and then delete it."},             //msg for browser tooltip when drop button is disabled
      
/******************************/
/* Apply Page Details Messages */
/******************************/
      {"VIEW_DETAILS", "View Apply Details"},                             //Apply specific details page title
      {"GENERAL", "General"},
      {"QUEUE_SCHEMA", "Queue Schema"},
      {"PVERULESET_NAME", "Positive Rule Set Name"},                                      //pve = positive
      {"NVERULESET_NAME", "Negative Rule Set Name"},                                      //nve = negative
      {"PVERULESET_OWNER", "Positive Rule Set Owner"},                                      //pve = positive
      {"NVERULESET_OWNER", "Negative Rule Set Owner"}, 
      {"DDL_HANDLER", "DDL Handler"},
      {"MESSAGE_HANDLER", "Message Handler"},
      {"ERROR_NUMBER", "Error Number"},
      {"MAX_APPLIED_MSG_NO", "Maximum Applied Message Number"},
      {"OBJECTS", "Objects"},
      {"SEARCH", "Search"},
      {"RULE_TYPE", "Rule Type"},
      {"CHANGE_TYPE", "Change Type"},
      {"GO", "Go"},
      {"RULE_SET", "Rule Set"},
      {"RULE_NAME", "Rule Name"},
      {"SAME_RULE_COND", "Same Rule Condition"},
      {"DETAILS_TABLE_INFO", "Table showing all the objects applied by this apply process."},
      {"REFRESH", "Refresh"},
      {"VIEW_STATS", "View Apply Statistics"},
      {"SESSION_STATS", "Session Statistics"},
      {"MESSAGE_STATS", "Message Statistics"},
      {"WAITING", "Waiting"},
      {"READY", "Ready"},
      {"EXPIRED", "Expired"},
      {"NOMSGS_WAITING", "Number of Messages in State WAITING"},
      {"NOMSGS_READY", "Number of Messages in State READY"},
      {"NOMSGS_EXPIRED", "Number of Messages in State EXPIRED"},
      {"TOT_WAIT_TIME", "Total Wait Time(s)"},
      {"AVG_WAIT_TIME", "Average Wait Time(s)"},  
      {"NOMSGS", "Number of Messages currently in Buffered Queue"}, 
      {"NO_SPILLED_MSGS", "Number of spilled Messages"},
      {"NUM_MSGS", "Number of Messages"},
      {"NUM_TXNS", "Number of Transactions"},
      {"COORDINATOR", "Coordinator"}, 
      {"TXN_APPLIED", "Transactions Applied"},
      {"DEPENDENCY_WAITS", "Dependency Waits"},
      {"WAITS_TO_COMMIT", "Waits to Commit"},
      {"ADM_REQ_ISSUED", "Administrative Requests Issued"},
      {"TXN_ASSIGNED", "Transactions Assigned"},              
      {"TXN_RECD", "Transactions Received"},
      {"TOT_ERROR_CNT", "Total Error Count"},
      {"TIME_LOWWATER_UPDATED", "Time Low-watermark was Updated"},
      {"LOWWATERMARK_MSG", "Low-watermark Message"},
      {"LOWWATERMARK_MSG_CREATETIME", "Low-watermark Message Create Time"},
      {"TIME_HIGHWATER_UPDATED", "Time High-watermark was Updated"},
      {"HIGHWATERMARK_MSG", "High-watermark Message"},
      {"HIGHWATERMARK_MSG_CREATETIME", "High-watermark Message Create Time"},
      {"STARTUP_TIME", "Startup Time"},
      {"ELAPSED_SCH_TIME", "Elapsed Schedule Time (in hundredths of a second)"},
      {"READER", "Reader"},
      {"TOT_MSG_DQD", "Total Messages Dequeued"},
      {"DQ_TIME", "Dequeue Time"},
      {"DQ_MSG_NO", "Dequeued Message Number"},
      {"DQ_MSG_CREATETIME", "Dequeued Message Create Time"},
      {"SGA_USED", "SGA Used"}, 
      {"ELAP_DQ_TIME", "Elapsed Dequeue Time (in hundredths of a second)"},
      {"ELAP_SCH_TIME", "Elapsed Schedule Time (in hundredths of a second)"},
      {"LAST_BRW_SCN", "Last Browse SCN"},
      {"OLDEST_SCN", "Oldest SCN"},
      {"LAST_BRW_SEQ_NO", "Last Browse Sequence Number"},
      {"LAST_DQ_SEQ_NO", "Last Dequeue Sequence Number"},
      {"VIEW_DET", "View Details"}, 
      {"SERVER", "Server"}, 
      {"SERVERID", "Server ID"}, 
      {"XIDUSN", "XIDUSN"},     
      {"XIDSLT", "XIDSLT"},
      {"XIDSQN", "XIDSQN"},
      {"TOT_TXN_ASSG", "Total Transactions Assigned"}, 
      {"TOT_TXN_APPL", "Total Transactions Applied"},
      {"QUEUE_STATS_INFO", "Chart displaying Number of messages in Ready, Waiting and Expired state in the queue over the last 12 hours"},
      {"COORD_CHART_INFO", "Chart displaying the Total Number of Messages Captured and the Total Number of Messages Assigned over the last 12 hours."},
  
      {"READER_CHART_INFO", "Chart displaying the Total Number of Messages Dequeued over the last 12 hours."},
      {"SERVER_TABLE_INFO", "This table displays statistics about each apply server used by the apply process"},

      {"COMMIT_SCN", "Commit SCN"},
      {"DEP_XIDUSN", "Depends on XIDUSN"},
      {"DEP_XIDSLT", "Depends on XIDSLT"},
      {"DEP_XIDSQN", "Depends on XIDSQN"},
      {"MSGNO", "Message Number"},
      {"ADMJOBSDONE", "Total Number of Administrative Jobs Done"},
      {"MSGS_APPL", "Total Messages Applied"},
      {"APPLY_TIME", "Apply Time"},
      {"APPLY_MSG_NO", "Applied Message Number"},
      {"APPLIED_MSG_CREATE_TIME", "Applied Message Create Time"},
      {"ELAP_APL_TIME","Elapsed Apply Time"},
      {"SESSION_ID", "Session ID"},
      {"SERIAL_NO", "Serial Number"},
      {"SERVER_STATS", "Apply Server Details"},
      {"COOR_STATS", "Coordinator Statistics"},
      {"READER_STATS", "Reader Statistics"},   
      {"TOT_RECD", "Total Transactions Received"},
      {"TOT_ASSG", "Total Transactions Assigned"},
      {"TIME", "Time"},

/*************************************************************************/
/*Edit Apply Parameters Page */
/**/
      {"EDIT_PARAMS_TITLE", "Edit Apply"},
      {"RESTORE_DEFAULTS", "Restore Defaults"},
      {"CANCEL", "Cancel"},
      {"INFO_PAGE", "Setting Disable on Limit to Yes will disable the apply process on termination if it reaches the value specified for the Time Limit or the Message Limit parameters. If it is set to No, then the apply process will be restarted automatically on reaching the specified limit."},
      {"WRITE_TO_ALERT_LOG", "Write To Alert Log On Exit"},                  //edit params page apply param section headers
      {"DISABLE_ON_LIMIT", "Disable On Limit"},
      {"DISABLE_ON_ERROR", "Disable On Error"},
      {"SERLZ_ON_COMMIT", "Serialization On Commit"},
      {"MAX_SCN_BEFORE_APPLY_PROCESS", "Maximum SCN Before Apply Process is Disabled"},  //edit params page apply param names
      {"MAX_SCN", "Maximum SCN"},
      {"TXN_LIMIT_APLY_STOP", "Transaction Limit When The Apply Process Stops"},
      {"TXN_LIMIT", "Transaction Limit"},
      {"TIME_LIMIT_APLY_STOP", "Time Limit When The Apply Process Stops"},
      {"TIME_LIMIT", "Time Limit"},
      {"NO_PARALLEL_SERVERS", "Number Of Parallel Execution Servers"},
      {"PARALLEL_SERVERS", "Parallel Servers"},          
      {"UNLIMITED", "Unlimited"},                 //unlimited param value for envs which allow ints
      {"FULL", "Full"},
      {"NONE", "None"},
      {"MAX_SEC_WAIT", "Maximum Number Of Seconds To Wait For Instantiation"},
      {"STARTUP_SEC", "Startup Seconds"},
      {"TRACE_LEVEL", "Trace Level"},
      {"PARALLEL_SERVER_INFO", "Changing the Parallel server parameter will automatically stop and restart the apply process"},  //param for the parallel servers param info icon
      {"ENTER_PVE_INT", "Enter a positive integer for "},                   //param for the error msgs for fields which should contain int values
      {"PARAMS_UPDATED", "Parameters Updated Successfully for Apply Process \"{0}\" ."},       //msg for edit params submitted
      {"PARAMS_DEFAULT", "Parameters Restored to Default Values  for Apply Process \"{0}\" ."},        //msg for params restored to defaults
      {"INFORMATION", "Information"},                   //info msg box title
      {"CONFIRMATION", "Confirmation"},

      {"ADV", "Advanced"}, 
      {"TAG_INFO", "If you specify a new value to modify Apply Tag, make sure to check whether any of the rules will change as well."}, 
      {"CUR_APPLY_TAG", "Current Apply Tag"},
      {"NEW_APPLY_TAG", "New Apply Tag"},      

      {"FULL_OR_NONE", "Acceptable value for \"{0}\" is either \"FULL\" or \"NONE\""},      //format msg for full/none values        
      {"POSINT_OR_0_INFINITE", "Acceptable value for \"{0}\" is either 0, a positive integer or \"INFINITE\""},
      {"PARAMS_TABLE_DESC", "This table lists the parameters of apply process."}, 
      {"PARAMS_TABLE_SUMM", "Apply Process Parameters"},
      {"NO_CHANGES_MADE", "No changes made for apply process \"{0}\""},

/***********************/
/* Handlers Page Messages */
/***********************/
      {"APPLY_HANDLERS", "Apply Handlers"},                         //handlers page section headers
      {"DDL_HANDLER_INFO", "A user procedure that processes DDL Logical Change Records (LCR) resulting from DDL statements is called a DDL Handler. There can be only one DDL Handler per Apply Process that processes all the DDL LCRs dequeued by the apply process. Click on the Trash icon to remove the DDL handler for this Apply process."},
      {"HANDLER_PROCEDURE", "Handler Procedure"},
      {"MSG_HANDLER", "Message Handler"},
      {"MSG_HANDLER_INFO", "A Message Handler is a user defined procedure that can process non-LCR user messages in a customised way for your environment.  Click on the Trash Icon to remove the Message handler for this Apply process."},
      {"PRECOMMIT_HANDLER", "Precommit Handler"},
      {"PRECOMMIT_HANDLER_INFO", "A Precommit Handler is a user defined PL/SQL procedure that can receive the commit information for a transaction and process the commit information in any customized way. A Precommit Handler executes when the apply process commits a transaction.  Click on the Trash Icon to remove the Precommit handler for this Apply process."},
      {"EXCEPTION", "Exception"},
      {"EDIT", "Edit"},
      {"HANDLERS_UPDATED", "Handlers Updated Successfully for Apply Process \"{0}\" ."},          //msg for handlers submitted
      {"DELETE_DDL_HANDLER_WARN", "Are you sure you want to delete DDL handler for Apply Process \"{0}\" ?"},    //warning msg for delete ddl handler
      {"DELETE_MSG_HANDLER_WARN", "Are you sure you want to delete Message handler for Apply Process \"{0}\" ?"},    //warning msg for delete msg handler
      {"DELETE_PRECOMMIT_HANDLER_WARN", "Are you sure you want to delete Precommit handler for Apply Process \"{0}\" ?"},   //warning msg for delete precommit handler
      {"SUCCESSFULLY_DELETED_HANDLER", "Successfully deleted {0} for Apply Process \"{1}\" ."},

/**************************/
/* Add DML/Error Handler Messages */
/**************************/
      {"MANAGE_DML_ERROR_HANDLER", "Manage DML/Error Handlers"},    // Message For Manage DML/Error Handlers Page
      {"ERROR_PAGE_TITLE", "DML/Error Handlers"},
      {"SEARCH_INFO", "Optionally enter a schema name to filter the data that is displayed in your results set."},                      //msg for tooltip on search info  icon
      {"SCHEMA", "Schema"},
      {"TABLE", "Table"},
      {"TO_RUN", "To run an exact match search or to run a case sensitive search, double quote the search criteria. The wildcard (%) symbol can still be used in a double quoted search string."},
      {"FOR_ADDING", "For adding an Error Handler, choose the table followed by the DML operation and then choose the PL/SQL procedure which will do custom error handling."},
      {"RESULTS", "Results"},
      {"INSERT", "Insert"},
      {"UPDATE", "Update"},
      {"LOB_UPDATE", "LOB update"},
      {"ERROR_HANDLER", "Error Handler"},
      {"GENERAL_HANDLER", "General\nHandler"},
      {"TIP_TEXT", "Select to associate this Error Handler with all the apply processes in the database."},
{"CREATE_PLSQL_PROCEDURES", "Create PL/SQL procedures"},
      {"TABLES", "Tables"},
      {"ADD", "Add"},
      {"ADD_DML_ERROR_HANDLERS", "Add DML/Error Handler"},
      {"MANAGE", "Manage"},
      {"NO_ITEMS_FOUND", "No Items Found"},
      {"REMOVE_DDL_HANDLER", "Remove DDL Handler"},
      {"REMOVE_MSG_HANDLER", "Remove Message Handler"},
      {"REMOVE_PRECOMMIT_HANDLER", "Remove Precommit Handler"},
      {"OPERATION", "Operation"},
      {"DML_HANDLER", "DML Handler"},
      {"ADD_DML_TABLE_INFO", "Table containing table and schema, the result of search conducted."},
      {"GEN_DML_HANDLER", "General DML Handler"},
      {"GEN_ERROR_HANDLER", "General Error Handler"},
      {"HANDLER_TABLE_INFO", "Table displaying all the DML and Error Handlers currently available for apply process."},

/**************************/
/* Apply errors Messages */
/**************************/
      {"ERRORS_TITLE", "Apply Errors"},           //apply errors page title
      {"VIEW_LCRS","View Error LCRs"},
      {"EXECUTE_ALL", "Retry all Errors"},          //errors page table toolbar labels
      {"EXECUTE", "Retry Error"},
      {"DELETE_ALL", "Delete All"},
      {"LOCAL_TXN_ID", "Local Transaction ID"},
      {"MSG_CNT", "Message Count"},
      {"ERROR_MSG", "Error Message"},               //errors page table column titles
      {"EXECUTED_SUCC","Successfully executed the errors."},
      {"ALL_EXECUTED_SUCC", "All the errors executed successfully."},
      {"DELETED_SUCC","Successfully deleted the errors."},
      {"ALL_DELETED_SUCC", "All the errors deleted successfully."},
      {"COMMON_ERROR_MSGS", "Common Error Messages"},

/***********************/
/* View Error LCRs Messages */
/***********************/
      {"VIEWLCR_TABLE_INFO", " Table showing information about each logical change record (LCR) in the error transaction."},
      {"OPER_TYPE", "Operation Type"},
      {"LCR_TYPE", "LCR Type"},
      {"OBJECT_NAME", "Object Name"},
      {"OWNER", "Owner"},
      {"COMPARE_VALUES", "Compare Values"},
      {"COMPARECOL_TABLE_INFO", "This table shows each column for which the row LCR contains information, including the name of the column, and the old value for the column, the new value for the column and the current value for the column."},
      {"ERROR_TABLE_INFO", "This table contains information about each transaction that resulted in an apply process error."},
      {"MANAGE_HANDLER_TABLE_INFO", "Add a new handler, edit or delete an existing handler."},
      {"OLD_VALUE", "Old Value"},
      {"NEW_VALUE", "New Value"},
      {"CURR_VALUE", "Current Value"},
      {"COLUMN_NAME", "Column Name"},
      {"COLUMN_TYPE", "Column Type"},
      {"OLD_COL_INFO", "Old Value shows the old column value in the row LCR. This is the column value for the row before the DML change."},
      {"NEW_COL_INFO", "New Value shows the new column value in the row LCR. This is the column value for the row after the DML change."},
      {"CURR_COL_INFO", "Current Value shows the column value in the row at the destination database. This is the row that will be modified by the row LCR when the apply process applies the change."},
      {"VIEW_DATA","View Data"},
      {"UPDATE_MSG","Update Message"},
      {"MANUALLY","Manually"},
      {"AUTOMATIC","Automatically (every 60 seconds)"},
      {"ALREADY_RUNNING_ERROR","The Apply process you are trying to start is already running."},
      {"NA", "n/a"},
      {"PROGRESS_MSG", "Retrieving LCR values"},
      {"PERS_Q_STATS" , "Persistent Queue Statistics"},
      {"BUFF_Q_STATS" , "Buffered Queue Statistics"}
   };
}
