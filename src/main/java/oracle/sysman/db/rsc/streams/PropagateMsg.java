/*
 * Supplies the default English text for the propagation monitoring and scheduling screens as a
 * ListResourceBundle. Each row of the static contents table pairs a key constant from
 * PropagateMsgID with its display string, and getContents hands that table to the ResourceBundle
 * machinery. Callers reach it through ResourceBundle.getBundle with this class's fully qualified
 * name. When no locale subclass such as PropagateMsg_de matches, or that subclass lacks a key,
 * lookup ends at this base bundle. The table is read lazily on the first key lookup, and getBundle
 * caches the resulting bundle for later callers.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
* Oracle Streams Messages for english language
*
*/ 
public class PropagateMsg extends ListResourceBundle 
 { 
  /**
   * ListResourceBundle calls this on the first lookup and copies the rows into a hash map, so row
   * order has no effect on results. PropagateMsg_en inherits this method unchanged and so serves
   * this same table for English locales. When one key appears in more than one row, as START_TIME
   * does, the later row's value is the one kept, so such rows must carry identical text.
   */
  public Object[][] getContents() 
  { 
    // Returns the shared static array itself, not a copy. A row whose key or value is null makes
    // the first lookup throw NullPointerException. Because this is the base bundle with no parent,
    // getString for a key absent here throws MissingResourceException.
    return contents; 
  } 
  
  /**
   * Each row is a two-element pair: a String key from PropagateMsgID, then the display text.
   * SCHEDULE_UPDATED and SUCC_DROPPED hold a {0} slot inside quotes after the word propagation, to
   * be filled with the propagation's name. ERROR_MSG_PVEINT starts and ends with a space so it can
   * sit between two other strings, for example "abc" + text + "Latency", giving "abc is not a
   * valid positive integer. Enter a positive integer value for Latency".
   */
  static final Object[][] contents = {
    {PropagateMsgID.WAITING, "Number in State WAITING"},
    {PropagateMsgID.READY,"Number in State READY"},
    {PropagateMsgID.EXPIRED,"Number in State EXPIRED"},
    {PropagateMsgID.TOTAL_WAIT_TIME, "Total Wait Time in Seconds"},
    {PropagateMsgID.AVG_WAIT_TIME, "Average Wait Time in Seconds"},   
    {PropagateMsgID.BUF_Q_MESG_COUNT, "Total number of messages currently in the buffered queue"},
    {PropagateMsgID.BUF_Q_SPL_MESG,"Current number of overflow messages spilled to disk from the buffered queue"}, 
    {PropagateMsgID.TOTAL_NUM_OF_MSG_PROPAGATED,"Total Number of Messages Propagated"},
    {PropagateMsgID.TOTAL_NUM_OF_BYTE_PROPAGATED,"Total Number of Bytes Propagated"},
    {PropagateMsgID.TOTAL_NUM_OF_KBYTE_PROPAGATED,"Total Number of KBytes Propagated"},
    {PropagateMsgID.TOTAL_PROP_TIME,"Total Propagation Time in Seconds"},
    {PropagateMsgID.MAX_MESG_IN_PROP_WINDOW,"Maximum Number of Messages in Propagation Window"},
    {PropagateMsgID.AVG_MESG_IN_PROP_WINDOW, "Average Number of Messages in Propagation Window"},
    {PropagateMsgID.MAX_BYTE_IN_PROP_WINDOW,"Maximum Number of Bytes in Propagation Window"},
    {PropagateMsgID.AVG_BYTE_IN_PROP_WINDOW,"Average Number of Bytes in Propagation Window"},
    {PropagateMsgID.AVG_TIME_FOR_SINGLE_MSG,"Average Time to propagate a Single Message in Seconds"},
    {PropagateMsgID.NUM_OF_FAILURES,"Number of Failures in the Current Propagation"},
    {PropagateMsgID.LAST_ERROR_OCCURED_TIME,"The Last Error occured At"},
    {PropagateMsgID.START_TIME,"Start Time"},
    {PropagateMsgID.PROCESS_NAME,"Process Name"},
    {PropagateMsgID.START_TIME,"Start Time"},
    {PropagateMsgID.SESSION_ID,"Session ID"},
    {PropagateMsgID.CLUSTER_DB,"Cluster Database Instance"},
    {PropagateMsgID.VIEW_PROP_STATS,"View Propagation Statistics"},
    {PropagateMsgID.QUEUE,"Queue"},
    {PropagateMsgID.PROPAGATION,"Propagation"},
    {PropagateMsgID.GENERAL,"General"},
    {PropagateMsgID.FAILURES,"Failures"},                          
    {PropagateMsgID.MESG_STATS,"Message Statistics"},
    {PropagateMsgID.PROP_STATS,"Propagation Statistics"},
    {PropagateMsgID.BUFQ_STATS,"Buffered Queue Statistics"},
    {PropagateMsgID.REFRESH,"Refresh"},
    {PropagateMsgID.READ,"READY State"},
    {PropagateMsgID.WAIT,"WAITING State"},
    {PropagateMsgID.EXPD,"EXPIRED State"},
    {PropagateMsgID.BQMC,"Total Messages"},
    {PropagateMsgID.BQSM,"Spilled Messages"},
    {PropagateMsgID.NOMSGS,"Number of Messages"},
    {PropagateMsgID.BUFF_Q,"Buffered Queue"},
    {PropagateMsgID.PERS_Q,"Persistent Queue"},
    {PropagateMsgID.CHART_INFO,"Time Series Chart displaying Number of Messages in Ready,Waiting and Expired States."},
    {PropagateMsgID.STRM_MSG,"Streams"},
    {PropagateMsgID.CAPTURE,"Capture"},
    {PropagateMsgID.PROPAGATE,"Propagation"},
    {PropagateMsgID.APPLY,"Apply"},
    {PropagateMsgID.MSGNG,"Messaging"},                          
    {PropagateMsgID.PROPAGATE_INFO,"Table listing all the propagations in this database."},
    {PropagateMsgID.VIEW,"View"},
    {PropagateMsgID.DELETE,"Delete"},
    {PropagateMsgID.STATISTICS,"Statistics"},
    {PropagateMsgID.NAME,"Name"},
    {PropagateMsgID.DATABASE,"Database"},
    {PropagateMsgID.PVRULESET,"Positive Rule Set"},
    {PropagateMsgID.NVRULESET,"Negative Rule Set"},
    {PropagateMsgID.SOURCEQ,"Source Queue"},
    {PropagateMsgID.DEST_DB_LINK,"Destination DB Link"},
    {PropagateMsgID.STATUS,"Status"},
    {PropagateMsgID.STATE,"State"},                          
    {PropagateMsgID.NO_FAIL,"Failures Since Startup"},
    {PropagateMsgID.MOST_RECENT_ERROR,"Error"},
    {PropagateMsgID.RELATED_LINKS,"Related Links"},
    {PropagateMsgID.STREAMS_REPL_SETUP_WIZ,"Streams Global, Schema, Table and Subset Replication Wizard"},
    {PropagateMsgID.STREAMS_TBLSPC_REPL_SETUP_WIZ,"Streams Tablespace Replication Wizard"},
    {PropagateMsgID.REM_STRM_CONF,"Remove Streams Configuration"},
    {PropagateMsgID.SELECT_ONE_PROP,"Select one Propagation"},
    {PropagateMsgID.ERROR,"Error"},
    {PropagateMsgID.ERROR_INFO,"This page displays the Most Recent Error with date and time."},
    {PropagateMsgID.ERROR_DATE,"Error Date"},                          
    {PropagateMsgID.ERROR_TIME,"Time"},
    {PropagateMsgID.ERROR_MSG,"Error Message"},
    {PropagateMsgID.OK,"OK"},
    {PropagateMsgID.TITLE,"Status"},
    {PropagateMsgID.CURRENT_STATUS,"Current Status"},                          
    {PropagateMsgID.ENABLED,"Enabled"},
    {PropagateMsgID.DISABLED,"Disabled"},
    {PropagateMsgID.IMMEDIATELY,"Immediately"},
    {PropagateMsgID.LATER,"Later"},
    {PropagateMsgID.DATE,"Date"},
    {PropagateMsgID.EXAMPLE,"(Example: 02/16/2004)"},                          
    {PropagateMsgID.TIME,"Time"},
    {PropagateMsgID.AM,"AM"},
    {PropagateMsgID.PM,"PM"},
    {PropagateMsgID.NEXT_TIME,"Next Time"},
    {PropagateMsgID.SIMPLE,"Simple"},
    {PropagateMsgID.REPEAT_PROP,"Repeat Propagation"},
    {PropagateMsgID.BY_SECS,"By Seconds"},
    {PropagateMsgID.BY_MINS,"By Minutes"},
    {PropagateMsgID.BY_HRS,"By Hours"},
    {PropagateMsgID.BY_DAYS,"By Days"},                          
    {PropagateMsgID.FREQUENCY,"Frequency"},
    {PropagateMsgID.ADVANCED,"Advanced"},
    {PropagateMsgID.ADVANCED_INFO,"Enter function to evaluate the next propagation time."},  
    {PropagateMsgID.DURATION_OF_PROP,"Duration of the Propagation"},
    {PropagateMsgID.INFINITE,"Infinite"},
    {PropagateMsgID.FINITE,"Finite"},
    {PropagateMsgID.DURATION,"Duration"},
    {PropagateMsgID.SECS,"Seconds"},                          
    {PropagateMsgID.MINS,"Minutes"},
    {PropagateMsgID.HOURS,"Hours"},
    {PropagateMsgID.DAYS,"Days"},
    {PropagateMsgID.LATENCY,"Latency"},
    {PropagateMsgID.LATENCY_INFO,"During a propagation window, if there are no messages to be propagated to the specified destination, then the queue will not be checked for messages by the job queue process for the latency specified. If the latency is 0, then a job queue process will be waiting for messages to be enqueued for the destination. As soon as a message is enqueued, it is propagated. Specify this parameter to optimize resource consumption."},
    {PropagateMsgID.SPECIFY_MAX_TIME,"Specify the maximum time to wait before propagating a message after it is enqueued."},
    {PropagateMsgID.CANCEL,"Cancel"},
    {PropagateMsgID.ERROR_MSG_PVEINT," is not a valid positive integer. Enter a positive integer value for "},
    {PropagateMsgID.DROP_PROPAGATE_WARN,"Are you sure you want to delete the propagation ?"},
    {PropagateMsgID.YES,"Yes"},                          
    {PropagateMsgID.NO,"No"},
    {PropagateMsgID.SCHEDULE_UPDATED,"Successfully updated schedule for propagation \"{0}\" "},
    {PropagateMsgID.SUCC_DROPPED,"Propagation \"{0}\" successfully deleted "},
    {PropagateMsgID.UPDATE_MSG,"Update Message"},
    {PropagateMsgID.TIMESTAMP,"Last Refreshed"},
    {PropagateMsgID.VIEW_DATA,"View Data"},                         
    {PropagateMsgID.NO_ITEM_FOUND,"No data found"},
    {PropagateMsgID.MANUALLY,"Manually"},
    {PropagateMsgID.AUTOMATIC,"Automatically (every 60 seconds)"},
    {PropagateMsgID.VIEW_PROP_DETAILS,"View Propagation Details"},                            
 }; 
 }
