/*
 * Holds SQL queries and PL/SQL blocks, with JDBC "?" placeholders, for viewing and managing
 * propagations. The queries read propagation, queue schedule, queue, buffered-queue and streams
 * rule dictionary views, as well as repository metric tables. The blocks call the rule,
 * propagation and queue admin packages. Callers bind values in the order the placeholders appear.
 * Most queries find a propagation's schedule by matching the schedule's schema and queue name to
 * the propagation's source queue owner and name.
 */
package oracle.sysman.emo.dist.streams.propagate;

/**
 *  List of commonly used SQL statements.
 **/
public class PropagateSQLList
{

    /**
     * Returns sixteen schedule statistics for the named propagation's source queue, with averages
     * rounded and dates cast to TIMESTAMP. Both placeholders take the same propagation name.
     */
    public static final String VIEW_STATS1 =
    " select schema, qname, total_number, total_bytes, total_time, "+
    "max_number, max_bytes, round(avg_number), "+
    "round(avg_size), round(avg_time), failures, "+
    "cast(last_error_date as TIMESTAMP), "+
    "cast(start_date as TIMESTAMP), process_name, session_id, instance "+
    "from dba_queue_schedules where schema=(select source_queue_owner "+
    "from dba_propagation where propagation_name = ?) and "+
    "qname=(select source_queue_name from dba_propagation where "+
    "propagation_name= ?) ";

 /**
  * Returns the same sixteen columns plus four more: buffered and spilled message counts from the
  * buffered queue view, and total and average wait from gv$aq, matched through the queue id.
  * Because all the joins are inner joins, no row comes back unless the queue appears in every one
  * of these views.
  */
 public static final String VIEW_STATS  = 
 " select schema, qname, total_number, total_bytes, total_time, " +
  "max_number, max_bytes, round(avg_number), " +
   "round(avg_size), round(avg_time), failures, " +
   "cast(last_error_date as TIMESTAMP), " +
   "cast(start_date as TIMESTAMP), process_name, session_id, instance, " +
   "num_msgs, spill_msgs ,total_wait, average_wait " +
   "from dba_queue_schedules s, dba_queues q, gv$aq g, v$buffered_queues b where " +
   "s.schema=(select source_queue_owner from dba_propagation where " +
   "propagation_name = ?) and s.qname=(select source_queue_name from dba_propagation where " +
   "propagation_name= ?)  and s.qname = q.NAME and s.SCHEMA = q.OWNER and s.qname = b.QUEUE_NAME " +
   "and s.schema = b.QUEUE_SCHEMA and q.QID = g.QID";  
   
 
 
 /**
  * Binds the queue schema first and the queue name second.
  */
 public static final String VIEW_STATS2 = 
 " select queue_id, num_msgs, spill_msgs from v$buffered_queues where queue_schema= ? " +
 "and queue_name= ? ";  

 /**
  * Binds a single queue id; since gv$aq is a global view, it may return one row per instance.
  */
 public static final String VIEW_STATS3 = 
 " select waiting, ready, expired, total_wait, average_wait from gv$aq where qid=? "; 
 
 
  /**
   * Covers buffered schedules only and keeps the twenty-column layout of VIEW_STATS. The two wait
   * columns are the literal 'n/a', so a reader of column positions 17 to 20 works for either
   * query.
   */
  public static final String VIEW_STATS_BUFF  = 
                 " select schema, qname, total_number, total_bytes, total_time, " +
                 "max_number, max_bytes, round(avg_number), " +
                 "round(avg_size), round(avg_time), failures, " +
                 "cast(last_error_date as TIMESTAMP), " +
                 "cast(start_date as TIMESTAMP), process_name, session_id, instance, " +
                 "num_msgs, spill_msgs ,'n/a','n/a' " +
                 "from dba_queue_schedules s, v$buffered_queues b where " +
                 "s.schema=(select source_queue_owner from dba_propagation where " +
                 "propagation_name = ?) and s.qname=(select source_queue_name from dba_propagation where " +
                 "propagation_name= ?) and message_delivery_mode='BUFFERED' " +
                  "and s.qname = b.QUEUE_NAME and s.SCHEMA = b.QUEUE_SCHEMA";  
  
  
  /**
   * The persistent-mode counterpart of VIEW_STATS_BUFF: here the buffered-count columns 17 and 18
   * are 'n/a', while the wait figures come from gv$aq.
   */
  public static final String VIEW_STATS_PERS  =   " select schema, qname, total_number, total_bytes, total_time, "+
                                                  "max_number, max_bytes, round(avg_number), "+
                                                  "round(avg_size), round(avg_time), failures, "+
                                                  "cast(last_error_date as TIMESTAMP), "+
                                                  "cast(start_date as TIMESTAMP), process_name, session_id, instance, "+
                                                  "'n/a', 'n/a' ,total_wait, average_wait "+
                                                  "from dba_queue_schedules s, dba_queues q, gv$aq g where "+
                                                  "s.schema=(select source_queue_owner from dba_propagation where "+
                                                  "propagation_name = ?) and s.qname=(select source_queue_name from dba_propagation where "+
                                                  "propagation_name= ?) and message_delivery_mode='PERSISTENT' and s.qname = q.NAME and s.SCHEMA = q.OWNER and q.QID = g.QID";  


  /**
   * Returns ten columns for one propagation name, in this order: name, source queue, source owner,
   * destination queue, destination owner, link, then positive and negative rule set names with
   * their owners.
   */
  public static final String VIEW_GEN_DETAILS = " SELECT PROPAGATION_NAME, "+
    "SOURCE_QUEUE_NAME, SOURCE_QUEUE_OWNER, DESTINATION_QUEUE_NAME, "+
    "DESTINATION_QUEUE_OWNER, DESTINATION_DBLINK, RULE_SET_NAME, RULE_SET_OWNER,"+
	" NEGATIVE_RULE_SET_NAME, NEGATIVE_RULE_SET_OWNER FROM DBA_PROPAGATION "+
    "WHERE PROPAGATION_NAME = ? ";
  /**
   * Binds three values in order: the rule set to create, the propagation name, and the rule set to
   * set as the propagation's negative rule set. Both calls run in one block, so if the create call
   * raises, the alter call does not run.
   */
  public static final String CREATE_PROP_RULESET= 
      " BEGIN \n"+
        " DBMS_RULE_ADM.CREATE_RULE_SET(  "+
        "  rule_set_name  => ? "+
        "); \n"+
        "  DBMS_PROPAGATION_ADM.ALTER_PROPAGATION( "+
        "   propagation_name       => ? , "+
        "   negative_rule_set_name => ? "+
        "); \n"+
        "  END; \n";

  /**
   * Formats both dates as text with a month abbreviation, day, year and 12-hour time with AM/PM.
   * It has no placeholder and no filter on propagation name, so it returns one row for every
   * propagation that has a matching schedule.
   */
  public static final String VIEW_DETAILS = " select to_char(start_date,'Mon DD, YYYY HH12:MI:SS AM'),"+
  		" to_char(last_error_date,'Mon DD, YYYY HH12:MI:SS AM'),"+
  		" last_error_msg, failures from dba_queue_schedules,dba_propagation "+
        "where dba_queue_schedules.SCHEMA = dba_propagation.SOURCE_QUEUE_OWNER "+
        "AND dba_queue_schedules.QNAME = dba_propagation.SOURCE_QUEUE_NAME ";
  
  /**
   * The first placeholder is the streams rule type and the second is the propagation name.
   */
  public static final String SEARCH_PROPAGATE_OBJECTS_STREAMS_RULE_TYPE =" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, "+
  		"RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION "+
  		"FROM ALL_STREAMS_RULES WHERE  STREAMS_RULE_TYPE = ? AND STREAMS_TYPE = 'PROPAGATION' AND STREAMS_NAME = ? " ;
  
  /**
   * The first placeholder is the rule type, such as DML or DDL, and the second is the propagation
   * name.
   */
  public static final String SEARCH_PROPAGATE_OBJECTS_CHANGE_TYPE = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, "+
                                    "RULE_TYPE, RULE_OWNER,RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION "+
                                    "FROM ALL_STREAMS_RULES WHERE  RULE_TYPE = ? AND STREAMS_TYPE = 'PROPAGATION' AND STREAMS_NAME = ? ";
  
  
  
  /**
   * The second placeholder goes into LIKE, so the caller supplies any wildcards; a value without %
   * or _ matches only that exact rule name.
   */
  public static final String SEARCH_POSITIVE = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, "+
                                      "RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION "+
                                      "FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'POSITIVE' AND STREAMS_TYPE = 'PROPAGATION' "+
                                      "AND STREAMS_NAME = ? AND RULE_NAME LIKE ?";

  public static final String SEARCH_NEGATIVE = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, "+
                                      "RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION "+
                                      "FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'NEGATIVE' AND STREAMS_TYPE = 'PROPAGATION' "+
                                      "AND STREAMS_NAME = ? AND RULE_NAME LIKE ?";

  /**
   * Same as SEARCH_POSITIVE without the name pattern, so it takes one placeholder and returns
   * every positive rule of the propagation.
   */
  public static final String SEARCH_POSITIVE_NOCRIT = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, "+
                                      "RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION "+
                                      "FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'POSITIVE' AND STREAMS_TYPE = 'PROPAGATION' "+
                                      "AND STREAMS_NAME = ?";

  public static final String SEARCH_NEGATIVE_NOCRIT = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, "+
                                      "RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION "+
                                      "FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'NEGATIVE' AND STREAMS_TYPE = 'PROPAGATION' "+
                                      "AND STREAMS_NAME = ?";

  /**
   * DISTINCT collapses duplicate rows that the join can produce. DECODE maps Y to 'Disabled' and N
   * to 'Enabled', and any other value gives NULL. Schedules are also matched on destination equal
   * to the propagation's link, so a propagation with no schedule for that destination does not
   * appear.
   */
  public static final String PROPAGATE_MAIN = " SELECT DISTINCT PROPAGATION_NAME,RULE_SET_NAME,NEGATIVE_RULE_SET_NAME,"+
                                              "SOURCE_QUEUE_NAME,DESTINATION_DBLINK, "+
                                              "DECODE(SCHEDULE_DISABLED,'Y', 'Disabled','N', 'Enabled'), "+
                                              "FAILURES, LAST_ERROR_MSG FROM DBA_QUEUE_SCHEDULES,DBA_PROPAGATION "+
                                              "WHERE DBA_QUEUE_SCHEDULES.SCHEMA = DBA_PROPAGATION.SOURCE_QUEUE_OWNER "+
   	                                          "AND DBA_QUEUE_SCHEDULES.QNAME = DBA_PROPAGATION.SOURCE_QUEUE_NAME "+
                                              "AND DBA_QUEUE_SCHEDULES.DESTINATION = DBA_PROPAGATION.DESTINATION_DBLINK";
  
  /**
   * Returns the last error time and message for the single propagation named by the one
   * placeholder.
   */
  public static final String PROPAGATE_ERROR = " SELECT CAST(LAST_ERROR_DATE AS TIMESTAMP), LAST_ERROR_MSG "+
                                               "FROM DBA_QUEUE_SCHEDULES,DBA_PROPAGATION WHERE "+
                                               "DBA_QUEUE_SCHEDULES.SCHEMA = DBA_PROPAGATION.SOURCE_QUEUE_OWNER AND "+
   	                                           "DBA_QUEUE_SCHEDULES.QNAME = DBA_PROPAGATION.SOURCE_QUEUE_NAME AND "+
                                               "DBA_PROPAGATION.PROPAGATION_NAME = ?";
  
  
  /**
   * Also returns the schedule's schema, queue and destination, which are the kind of values the
   * schedule blocks below bind as queue_name and destination.
   */
  public static final String PROPAGATE_SCHEDULE = " SELECT SCHEDULE_DISABLED, START_DATE, START_TIME, NEXT_TIME, "+
                                               "PROPAGATION_WINDOW, LATENCY, SCHEMA, QNAME, DESTINATION "+
                                               "FROM DBA_QUEUE_SCHEDULES ,DBA_PROPAGATION WHERE "+
                                               "DBA_QUEUE_SCHEDULES.SCHEMA = DBA_PROPAGATION.SOURCE_QUEUE_OWNER AND "+
   	                                           "DBA_QUEUE_SCHEDULES.QNAME = DBA_PROPAGATION.SOURCE_QUEUE_NAME AND "+
                                               "DBA_PROPAGATION.PROPAGATION_NAME = ?";
  
  /**
   * Binds the queue name first and the destination second.
   */
  public static final String DISABLE_PROPAGATE_SCHEDULE = " BEGIN\n"+
                                                          "  DBMS_AQADM.DISABLE_PROPAGATION_SCHEDULE( "+
                                                          " queue_name  => ?, "+
  		                                                  " destination => ? "+
                                               			  ");\n END;\n";
  
  /**
   * Binds in the same order as DISABLE_PROPAGATE_SCHEDULE.
   */
  public static final String ENABLE_PROPAGATE_SCHEDULE = " BEGIN\n "+
          												" DBMS_AQADM.ENABLE_PROPAGATION_SCHEDULE( "+
          												" queue_name  => ?, "+
          												" destination => ? "+
          												");\n END;\n";
  
  /**
   * Binds five values in order: queue name, destination, duration, next time and latency.
   */
  public static final String ALTER_PROPAGATE_SCHEDULE = " BEGIN\n "+
	  													" DBMS_AQADM.ALTER_PROPAGATION_SCHEDULE( "+
	  													" queue_name  => ? , "+
	  													" destination => ? , "+
                                                        " duration    => ? , "+
                                                        " next_time   => ? , "+
                                                        " latency     => ?"+
	  													");\n END;\n"; 

  /**
   * Takes one placeholder, the propagation name; drop_unused_rule_sets is fixed at true, so rule
   * sets left unused by the drop are removed as well.
   */
  public static final String DROP_PROPAGATION = " BEGIN\n "+
                                                " DBMS_PROPAGATION_ADM.DROP_PROPAGATION( "+
                                                "  propagation_name      => ? , "+
                                                "  drop_unused_rule_sets => true"+
                                                ");\n END;\n";
  
  /**
   * Joins the raw metric table to itself three times, one alias each for ready, waiting and
   * expired. It takes twelve binds in three groups of four: metric name, metric column, target
   * name and key value, once for each of A, B and C. Rows appear only for collection timestamps
   * that all three share.
   */
  public static final String PROP_STATS =
      " SELECT A.VALUE AS READY, B.VALUE AS WAITING,C.VALUE AS EXPIRED, A.COLLECTION_TIMESTAMP " +
      "FROM MGMT_METRICS_RAW A,MGMT_METRICS_RAW B,MGMT_METRICS_RAW C " +
      " WHERE A.METRIC_GUID IN " +
      "( " +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND METRIC_COLUMN = ? " +
      " ) AND A.TARGET_GUID IN " +
      "( " +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? "+
      " ) AND A.KEY_VALUE=? " +
      "AND B.METRIC_GUID IN " +
      "( " +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND METRIC_COLUMN = ? "+
      " ) AND B.TARGET_GUID IN " + 
      "( " +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? " +
      " ) AND B.KEY_VALUE=? " +
      "AND C.METRIC_GUID IN " + 
      "( " +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND METRIC_COLUMN = ? "+
      " ) AND C.TARGET_GUID IN " + 
      "( " +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? " +
      " ) AND C.KEY_VALUE=? " +
      "AND A.COLLECTION_TIMESTAMP=B.COLLECTION_TIMESTAMP " +
      "AND B.COLLECTION_TIMESTAMP=C.COLLECTION_TIMESTAMP " ;

}
