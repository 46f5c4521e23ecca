/*
 * Supplies the English display text for the queue pages: labels, tips, instructions, confirmations
 * and validation messages, each stored under a fixed string key in one static two-column table.
 * The standard ResourceBundle mechanism reads the table through getContents and builds its own
 * key-to-text map the first time a key is looked up. Callers then fetch text by key, for example
 * with getString("QNAME"), which yields "Queue Name". An unknown key ends in
 * MissingResourceException once any parent bundles have also been searched. Entries whose text
 * holds {0} or {1} are returned unchanged, so the caller must fill in those slots itself.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the only thing this class must provide is the key/value
 * table; lookup, caching and locale fallback come from the base class. When
 * ResourceBundle.getBundle is called with this class's fully qualified name, the class serves as
 * the base bundle. Variants for other locales would follow the base-name-plus-locale-suffix
 * naming. Each row of the table has to be a two-element pair: a String key followed by a non-null
 * value. The base class throws NullPointerException while loading if a key or value is null.
 */
public class AQMsg  
      extends ListResourceBundle
{
  // ------------------------------------------------------------
  // Class Data
  // ------------------------------------------------------------

  static final Object contents[][] = {
    {"QNAME", "Queue Name"},
    {"QUEUE_LIST_SUMMARY", "This table lists the queues in this database"},
    {"SELECT_QUEUE", "Select a queue"},
    {"QTABLENAME", "Queue Table Name"},
    {"SCHEMA", "Schema"},
    {"BUFFQSTATS", "Buffered Queue Statistics"},
    {"MESSAGETYPE", "SYS.ANYDATA Queue"},
    {"QTYPE", "Type"},
    {"ENQENABLE", "Enqueue Enabled"},
    {"DEQENABLE", "Dequeue Enabled"},
    {"PROP_ERRORS", "Propagation Errors"},
    {"ENQUEUE", "ENQUEUE"},
    {"DEQUEUE", "DEQUEUE"},
    {"DESCRIPTION", "Description"},
    {"QUEUE_START", "Start Queue"},
    {"QUEUE_STOP", "Stop Queue"},
    {"SUBSCRIBERS", "Subscribers"},
    {"PROPAGATION_SCHEDULES", "Propagation Schedules"},
    {"SHOW_STATISTICS", "Queue Statistics"},
    {"DISPLAY_MESSAGES", "Messages"},
    {"SHOW_PROPAGATION_STATISTICS", "Show Propagation Statistics"},
    {"PURGE", "Purge"},
    {"FINISH", "Finish"},
    {"SETUP_PROPAGATION", "Set Up Propagation"},
    {"QUEUES_TABLE_TIP", "\"Set Up Propagation\" will setup streams propagation only between queues having SYS.ANYDATA payload."
                        + "To setup propagation that includes one or more queues that do not have SYS.ANYDATA payload,"
                        + " select \"Subscribers\" and \"Propagation Schedules\" from the actions list."},
    {"QUEUES_INSTR", "Enter a schema name to filter the list of queues displayed in the table."},

    {"NORMAL_QUEUE_ID", "Normal Queue"},
    {"NORMAL_ANYDATA_QUEUE", "Normal Queue, SYS.ANYDATA Datatype"},
    {"NORMAL_FIXED_QUEUE", "Normal Queue, Fixed Datatype"},
    {"NON_PERSISTENT_QUEUE", "Nonpersistent Queue"},
    {"EXCEPTION_QUEUE", "Exception Queue"},

    {"NORMAL_ANYDATA_QUEUE_TIP", "Stores messages of any type in memory and a queue table. Use this type when "
                              + "configuring streams apply or capture processes or buffered messaging"},
    {"NORMAL_FIXED_QUEUE_TIP", "Stores messages of a fixed type in a queue table"},
    {"NON_PERSISTENT_QUEUE_TIP", "Stores messages in memory only and generally is used to send messages to connected users"},
    {"EXCEPTION_QUEUE_TIP", "Stores messages that cannot be retrieved or processed for some reason"},
    {"QUEUE_TYPE_OPTIONS_INSTR", "Specify the type of the queue to be created"},
    {"CREATE_QUEUE_OPTIONS_TITLE", "Queue Type"},
    {"CREATE_TABLE_CONDITION_TIP", "Creation of new Queue Table is only allowed if the Queue Payload Type is ANYDATA"},

    {"CREATE_NORMAL_QUEUE_TITLE", "Create Queue: Normal Queue"},
    {"CREATE_TABLE_CONDITION_TIP", "Creation of new Queue Table is only allowed if the Queue Payload Type is SYS.ANYDATA"},

    {"QUEUE_PAYLOAD_INSTR", "Specify the Queue payload type."
                        + "If ANYDATA is chosen, you have the option of creating a new Queue Table and specifying a Queue User, "
                        + "in which case this operation will create the Queue and if needed, the Queue Table, start the Queue and "
                        + "configure the User specified as the secure queue user of the queue. It the Fixed type payload is selected, then "
                        + "specify the associated parameters."},
    {"ANYDATA", "SYS.ANYDATA"},
    {"FIXED", "Fixed"},
    {"QUEUE_TABLE", "Queue Table"},
    {"QUEUE_USER", "Queue User"},
    {"ENABLE_ENQUEUE", "Enable Enqueue"},
    {"ENABLE_DEQUEUE", "Enable Dequeue"},
    {"MAX_RETRIES", "Maximum Retries"},
    {"MAX_RETRIES_TIP", "Maximum number of retries to dequeue a message in the REMOVE mode after which it is moved to the Exception queue"},
    {"RETRY_DELAY", "Retry Delay (seconds)"},
    {"RETRY_DELAY_TIP", "Delay between each retry attempt. 0 means message can be retried as soon as possible"},
    {"RETENTION_TIME", "Retention Time (seconds)"},
    {"RETENTION_TIME_TIP", "Time for which a message is retained in the queue table after being dequeued from the queue. 0 means no retention"},
    {"CREATE_NEW", "Create New"},
    {"QUEUE_PAYLOAD_TYPE", "Queue Payload Type"},
    {"EXCEPTION_QUEUE_INTRO", "Exception queues handle messages that for some reason cannot be retrieved and processed"},
    {"NON_PERSISTENT_QUEUE_INTRO", "Nonpersistent queues are created in system-created Queue Tables in the specified schema."},
    {"ALLOW_MULTI_SUBSCRIBERS", "Allow Multiple Subscribers"},

    {"NO_WAIT", "No Wait"},

    {"QUEUE_START_OPTIONS_INSTR", "Choose Start Option(s): "},
    {"QUEUE_STOP_OPTIONS_INSTR", "Choose Stop Option(s): "},      
    {"ENQ_DEQ_ENABLE_TIP", "Specifies whether {0} should be enabled on this queue"},
    {"ENQ_DEQ_DISABLE_TIP", "Specifies whether {0} should be disabled on this queue"},

    {"SECURE_QUEUE_USER", "The specified user will be granted DEQUEUE and ENQUEUE"
     +" privileges on the queue and configured as a secure queue user"},

    {"NO_WAIT_TIP", "Specifies whether to wait for the completion of outstanding transactions"},

    {"BUFFERED_QUEUE_STATS", "Buffered Queue Statistics"},
	
	{"CAPTURE_PROCESS", "Publisher"},
	{"SENDER_QUEUE", "Sender Queue"},	
	{"CURR_LCRS", "Current Messages In Queue"},
	{"CUMM_LCRS", "Total Messages Enqueued Into The Buffered Queue"},
	{"LAST_LCR_ID", "ID of Last Message Enqueued"},
	{"SUBS_PROC_NAME", "Subscriber Name"},	
	{"PROC_TYPE", "Subscriber Type"},	
	{"PROPAGATE", "PROPAGATE"},	
	{"APPLY", "APPLY"},
	{"SUBS_ADDR", "Subscriber Address"},
	{"ADDRESS", "Address"},	
	{"CUMM_SPILLED_LCRS", "Total Messages Spilled From The Buffered Queue"},
	{"CUMM_DEQ_LCRS", "Total Messages Dequeued From The Buffered Queue"},	
	{"QUEUE_OWNER", "Queue Owner"},	
	{"LCRS_MEM", "Current Messages In Memory"},
	{"CURR_TOTAL_LCRS", "Current Total Messages"},
	{"CURR_SPILLED_LCRS", "Current Spilled Messages"},
	{"CUMM_SPILLED_LCRS_TO_DISK", "Messages Spilled To Disk From The Buffered Queue"},	
	
	{"BUFFERED_QUEUE_INSTR", "Buffered Queues contain only captured Logical Change Records (LCRs) and enable the Oracle " +
			"database to optimize these captured messages by buffering them in the SGA instead of always " +
			"storing them in a queue table.Captured messages in a buffered queue may spill from memory if they have " +
			"been staged in the buffered queue for a period of time without being dequeued, or if there is not " +
			"enough space in memory to hold all of the captured messages. Captured messages that spill from " +
			"memory are stored in the appropriate queue table. "},

	{"BUFFERED_PUB_INSTR", "This table lists the statistics related to the Capture Processes that enqueue data into the buffered queue."},
	{"BUFFERED_SUBS_INSTR", "This table lists the statistics related to the Propagation and Apply Processes that dequeue data from the buffered queue."},
	{"PUBLISHER_STATISTICS", "Publisher Statistics"},
	{"SUBSCRIBER_STATISTICS", "Subscriber Statistics"},

	{"ENQ_ALREADY_ENABLED", "Enqueue already enabled"},
    {"DEQ_ALREADY_ENABLED", "Dequeue already enabled"},
    {"ENQ_ALREADY_DISABLED", "Enqueue already disabled"},
    {"DEQ_ALREADY_DISABLED", "Dequeue already disabled"},
    {"QUEUE_START_SUC", "{0} started successfully"},
    {"QUEUE_STOP_SUC", "{0} stopped successfully"},
    {"NO_ACTION_DONE", "No action was performed"},

	/* queue statistics */
      {"QUEUE_BUFFER_STATS", "Buffer Statistics"},
      {"QUEUE_PROPAGATION_STATS", "Propagation Statistics"},
      {"QUEUE_MESSAGE_STATS", "Message Statistics"},
      {"SHOW_QUEUE_STATISTICS_INTRO", "The following list gives  the number of messages in different states in the queue."},
      {"MESSAGES_IN_STATE_WAITING", "Messages in state WAIT"},
	  {"MESSAGES_IN_STATE_READY", "Messages in state READY"},
	  {"MESSAGES_IN_STATE_EXPIRED", "Messages in state EXPIRED"},
	  {"TOTAL_WAIT_TIME", "Total Wait Time for READY messages in the Queue (seconds)"},
	  {"AVERAGE_WAIT_TIME", "Average Wait Time for READY messages in the Queue (seconds)"},

    	/* show propagation statistics */
    {"PROPAGATION_TARGET","Propagation Target"},
    {"PROPAGATION_ENABLED","Propagation Enabled"},
    {"TOTAL_MESSAGES_PROPAGATED","Total Messages Propagated"},
    {"TOTAL_BYTES_PROPAGATED","Total Bytes Propagated"},
    {"TOTAL_TIME_SPENT","Total Time Spent in Propagating Messages (seconds)"},
    {"PROPAGATION_START_TIME","Start Time"},
    {"NEXT_SCHEDULED_TIME","Next Scheduled Time"},
    {"SESSION_ID","Session ID"},
    {"CLUSTER_DATABASE_INSTANCE","Cluster Database Instance"},
    {"MSG_CLUSTER_DATABASE_INSTANCE","Real Application Clusters instance number executing this schedule"},
    {"INITIAL_STATS_TITLE","Persistent Statistics Since Initial Propagation"},
    {"INITIAL_BUFFERED_STATS_TITLE","Buffered Statistics Since Initial Propagation"},
    {"AVERAGE_MESSAGES_PROPAGATED","Average Messages Propagated in a Propagation Window"},
    {"AVERAGE_PROPAGATED_MESSAGE_SIZE","Average Size of  Propagated Messages in a Propagation Window (bytes)"},
    {"AVERAGE_PROPAGATED_MESSAGE_TIME","Average Time to Propagate a Message in a Propagation Window (seconds)"},
    {"MAX_BYTES_PROPAGATED","Maximum Bytes Propagated in a Propagation Window"},
    {"MAX_MESSAGES_PROPAGATED","Maximum Messages Propagated in a Propagation Window"},
    {"FAILURES","Failures"},
    {"EXECUTION_FAILED_COUNT","Number of Times Execution Failed"},
    {"MSG_EXECUTION_FAILED_COUNT","Schedule is disabled if the number of times execution failed is more than 16. "},
    {"LAST_ERROR_TIME","Last Error Time"},
    {"LAST_ERROR_MESSAGE","Last Error Message"},
    {"LOCAL_DATABASE","Local Database"},
    {"MANUAL_REFRESH","Manual Refresh"},
    {"AUTOMATIC_REFRESH","1 Minute Refresh"},
    {"CREATE_QUEUE_TABLE","Create Queue Table"},

    {"MESSAGE_INSTR", "To filter the messages, specify the conditions and then click GO."},
    {"ID", "ID"},
    {"PRIORITY", "Priority"},
    {"STATE", "State"},
    {"ENQUEUE_TIME", "Enqueue Time"},
    {"DEQUEUE_TIME", "Dequeue Time"},
    {"CONS_DIFF_STATES", "Consumers In Different States"},
    {"CONSUMER", "Consumer"},
    {"CONS_NAME", "Consumer Name"},
    {"CONS_ADDR", "Consumer Address"},
    {"EXPIRATION_REASON", "Expiration Reason"},	  
    {"ALL", "All"},
    {"MESSAGE_STATE_PROCESSED", "Processed"},
    {"MESSAGE_STATE_READY", "Ready"},
    {"MESSAGE_STATE_UNDELIVERABLE", "Undeliverable"},
    {"MESSAGE_STATE_WAITING", "Wait"},
    {"MESSAGE_STATE_EXPIRED", "Expired"},
    {"MESSAGE_STATE_SPILLED", "Spilled"},
    {"MESSAGE_STATE_IN_MEMORY", "In Memory"},
    {"MESSAGE_STATE_DEFERRED", "Deferred"},
    {"MESSAGE_STATE_DEFERRED_SPILLED", "Deferred Spilled"},
    {"MESSAGE_STATE_BUFFERED_EXPIRED", "Buffered Expired"},

    {"IS", "is"},
    {"IS_NOT", "is not"},
    {"GREATER_THAN", "greater than"},
    {"LESS_THAN", "less than"},

    {"LAST_15_MINS", "Within Last 15 Minutes"},
    {"LAST_30_MINS", "Within Last 30 Minutes"},
    {"LAST_1_HR", "Within Last 1 Hour"},
    {"LAST_24_HR", "Within Last 24 Hours"},
    {"LAST_7_DAYS", "Within Last 7 Days"},
    {"MORE_THAN_7_DAYS", "Prior To Last 7 Days"},
    {"NOT_SPECIFIED", "Not Specified"},
    {"SPECIFIED_SEARCH_CRITERIA", "Specified Search Criteria"},
    {"NO_CONS_FOUND", "No Consumers Found"},
    
    {"PURGE_INSTR", "Specify the purge condition to purge messages from the queue. You can perform various purge operations "
      + "on both single-consumer and multiconsumer persistent queues"}, 
    {"PURGE_BLOCK_INSTR", "Block All Concurrent Enqueuers and Dequeuers While the Queue is Being Purged"}, 
    {"PURGE_ALL_MESSAGES", "Purge All Messages"},
    {"PURGE_CONDITIONAL_MESSAGES", "Purge Messages Based On Condition Specified"},
    {"SIMPLE", "Simple"},
    {"ADVANCED", "Advanced"},
    {"ADVANCED_CONDITION_TIP", "Specify the purge condition in the form of a SQL WHERE clause"},

    {"MESSAGE_DETAILS", "State: {0}"},
    {"CORR_ID", "Correlation ID"},
    {"DELAY", "Delay"},
    {"EXPIRATION", "Expiration (in seconds)"},	   
    {"ENQ_USER_ID", "Enqueue User ID"},
    {"ENQ_TRANS_ID", "Enqueue Transaction ID"},	    
    {"DEQ_USER_ID", "Dequeue User ID"},
    {"DEQ_TRANS_ID", "Dequeue Transaction ID"},	    
    {"RETRY_COUNT", "Retry Count"},
    {"EXCEPTION_QUEUE_NAME", "Exception Queue"},	   
    {"EXCEPTION_QUEUE_OWNER", "Exception Queue Owner"},	    
    {"DEFAULT", "Default"},
    {"UNAVAILABLE", "Unavailable"},
    	    
    {"PURGE_CONFIRMATION", "Are you sure you want to purge messages from the queue {0}? This will be submitted as a job. "
     	    + "Please provide the credentials of the host that runs this database."},
    {"MESSAGE_PURGE_SUC_MSG", "Purge operation has been initiated. Please click on the link to see the status of the operation "
     	    + "or click OK to go back to the main page."},   
    {"ERROR", "Error"},
    {"MISSING_PROP_INFO", "Propagation information cannot be blank. "},          
    {"PROP_SUCC", "Propagation \"{0}\" created successfully. "},
    {"CONFIRMATION", "Confirmation"},    
    {"V_QUEUE_NAME", "Queue name cannot be empty"},
    {"V_QTABLE_NAME", "Queue table name cannot be empty"},
    {"V_SCHEMA_NAME", "Schema name cannot be empty"},
    {"V_QTABLE_NAME_FORMAT", "Queue table name should be of the form Schema.QueueTableName."},
    {"NO_QUEUES_FOUND", "No Queues found"},
    {"NO_MESSAGES_FOUND", "No Messages found"},
    {"MULTIPLE_SUBSCRIBER_MSG", "Queue: {0} does not allow multiple subscribers. "},
    {"QUEUE_EXISTS", "Queue {0} already exists in the database"},
    {"QUEUE_TABLE_EXISTS", "Queue Table {0} already exists in the database. You cannot specify storage parameters for an already existing Queue Table"},
    {"MESSAGE_PURGE", "MessagePurge"},
    {"MESSAGE_PURGE_JOB_DESC", "Job to purge messages from queue based on user defined conditions"},
    {"QUEUE_PROPAGATION_ERRORS", "Queue Propagation Errors"},
    {"SOURCE_QUEUE", "Source Queue"},
    {"DESTINATION", "Destination"},
    {"ERROR_DETAILS", "Propagation Error Details"},
    {"NO_ERRORS_FOUND","No Errors Found"},
    {"LAST_ERROR_OCCURED_AT", "The last error occured at "},
    { "FAILURES_IN_CURRENT_PROPAGATION", "Number of failures in the current propagation "},
    {"PROPAGATION_ERROR_SEARCH_INSTR", "Enter a propagation source queue name or a destination name to filer the list of propagation errors displayed in the table."},
    {"PROPAGATION_ERROR_MESSAGE", "The following table lists all the queue propagation errors in the current database."},
    {"ERROR_DETAILS_MESSAGE","This page describes the error during propagation from the queue {0} to the destination {1} "},
    {"STREAMS_OVERVIEW_PAGE", "Streams Overview"},
    { "N_A","n/a"},
    {"QTABLE_HINT", "Specify the queue table in the form schema.queue_table_name "},
    {"SPECIFY_STORAGE_PARAMETERS", "Specify Storage Parameters"},
    {"CREATE_ANYDATA_QUEUE_INSTR", "This page allows creation of normal SYS.ANYDATA datatype queue. The specified queue table will be created if it does not exist. Storage parameters will not be applied if an already existing queue table is selected. "},
    {"CANNOT_ALTER_NP_QUEUE", "Queue: {0} cannot be altered. "},
    {"QUEUE_NOT_SELECTED", "Please specify a queue name before selecting a consumer."},
    {"SEARCH_AND_SELECT_CONS", "Search And Select: Consumer"},
    {"CONS_FORMAT_MSG", "Specify the consumer in the format name:address"},
    {"MESSAGES_DISP_NOT_APPLICABLE", "Messages cannot be displayed for Nonpersistent queues"},
    {"PROP_SCHEDULE_NOT_APPLICABLE", "Propagations cannot be scheduled for Nonpersistent and Exception queues"},
    {"PURGE_NOT_APPLICABLE", "Messages cannot be purged for 8.0 compatible queues"},	
    {"TABLE_SELECTION", "Click to select an Object"},
    {"PROPAGATION_LIST_TABLE", "Propagations List Table"},
    {"SHOW_DETAILS", "Show Details"},
    {"PAGE_REFRESH", "Page Refreshed "},
    {"PUBLISHER_STATISTICS_TABLE", "Publisher Statistics Table"},
    {"SUBSCRIBER_STATISTICS_TABLE", "Subscriber Statistics Table"},
    {"PROPAGATION_ERRORS_TABLE", "Queue Propagation Errors Table"}
  };

  // ------------------------------------------------------------
  // Methods
  // ------------------------------------------------------------

  public Object[][] getContents()  
  { 
    // ListResourceBundle calls this method the first time it needs to handle a lookup. It copies
    // the pairs into an internal map and answers every later lookup from that map. As a result,
    // the order of rows does not matter for lookup, and changes made to the array after that first
    // load are not seen by the bundle. The array is static, so every instance of the bundle hands
    // back the same table.
    return( contents );     
  }

}
