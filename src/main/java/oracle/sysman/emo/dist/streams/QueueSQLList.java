/*
 * Holds the SQL text used for the queue pages: SELECT statements with JDBC "?" placeholders that
 * read the queue, queue table, schedule and buffered-queue views, and PL/SQL blocks that create,
 * alter, start, stop and drop queues. Most PL/SQL blocks use "%s" format slots. Values inside
 * single quotes become SQL string literals, and unquoted ones are spliced in as PL/SQL
 * expressions. CREATE_PROPAGATION instead binds its six values as "?" parameters.
 * GET_QUEUE_MESSAGE_ID yields the QID that GET_QUEUE_MESSAGE_STATISTICS takes as its parameter.
 */
package oracle.sysman.emo.dist.streams;

/**
 * Class to hold the Streams Queue SQL Statements
 *
 */
public class QueueSQLList
{
	/**
	 * These are unquoted PL/SQL constant names, so they fit the unquoted queue_type slot of
	 * CREATE_QUEUE and CREATE_EXCEPTION_QUEUE.
	 */
	public static final String NORMAL_QUEUE_TYPE = "DBMS_AQADM.NORMAL_QUEUE";
	public static final String EXCEPTION_QUEUE_TYPE = "DBMS_AQADM.EXCEPTION_QUEUE";

	/*--------------- STATEMENTS FOR QUEUE -----------------------*/

	public static final String populateQueueList =
			"select name, q.queue_table, q.owner, "
			+ "DECODE(TRIM(queue_type), 'NORMAL_QUEUE', "
			+ "0, 'NON_PERSISTENT_QUEUE', 1, 2), "
			+ "DECODE(TRIM(object_type), 'SYS.ANYDATA', 1, 0), "
			+ "DECODE(TRIM(enqueue_enabled), 'YES', 1, 0), "
			+ "DECODE(TRIM(dequeue_enabled), 'YES', 1, 0), "
			+ "NVL(SUM(s.failures), 0), "
			+ "q.user_comment, "
			+ "DECODE(t.RECIPIENTS, 'MULTIPLE',1,0), "
			+ " DECODE(SUBSTR(t.COMPATIBLE,1,3), '8.0', 1, 0), "
			+ "DECODE(TRIM(t.SECURE), 'YES', 1, 0) "
			+ "from sys.dba_queues q, sys.dba_queue_tables t, "
			+ "sys.dba_queue_schedules s "
			+ "where q.owner like ? "
			+ "and UPPER(q.name) like ? "
			+ "and q.owner = t.owner "
			+ "and q.queue_table = t.queue_table "
			+ "and q.owner = s.schema(+) "
			+ "and q.name = s.qname(+) "
			+ "GROUP BY name, q.owner, q.queue_table, queue_type, "
			+ "object_type, enqueue_enabled, "
			+ "dequeue_enabled, q.user_comment, "
			+ " t.RECIPIENTS, t.COMPATIBLE, t.SECURE "
			+ "ORDER BY 1";

	/**
	 * Binds the queue name first and the owner second. Queue type comes back as 0 for
	 * NORMAL_QUEUE, 1 for NON_PERSISTENT_QUEUE and 2 for anything else, and each enable flag as 1
	 * for YES, else 0.
	 */
	public static final String getQueueInfo =
			"select queue_table, DECODE(TRIM(queue_type), 'NORMAL_QUEUE', "
			+ "0, 'NON_PERSISTENT_QUEUE', 1, 2), max_retries, "
			+ "retry_delay, "
			+ "DECODE(TRIM(enqueue_enabled), 'YES', 1, 0), "
			+ "DECODE(TRIM(dequeue_enabled), 'YES', 1, 0), "
			+ "retention, "
			+ "user_comment from sys.dba_queues "
			+ "where name = ? AND owner = ?";

	/**
	 * The single parameter is a LIKE pattern on the queue name only, across all owners. Type and
	 * enable flags come back as trimmed text rather than numeric codes.
	 */
	public static final String GET_QUEUE_LIST = "select name, queue_table, "
			+ "owner, TRIM(queue_type), TRIM(enqueue_enabled), "
			+ "TRIM(dequeue_enabled), user_comment "
			+ "from sys.dba_queues where name like ?";

	/**
	 * Slots take queue name, max retries, retry delay, retention time and comment in that order.
	 * Only the name and comment are quoted, so the three numbers must be valid PL/SQL expressions.
	 */
	public static final String EDIT_QUEUE =
			"begin DBMS_AQADM.ALTER_QUEUE("
			+ "queue_name => '%s', "
			+ "max_retries => %s, "
			+ "retry_delay => %s, "
			+ "retention_time => %s, "
			+ "comment => '%s'); "
			+ " end; ";

	/**
	 * Passes only the queue name and comment to ALTER_QUEUE.
	 */
	public static final String EDIT_EXCEPTION_QUEUE =
			"begin DBMS_AQADM.ALTER_QUEUE("
			+ "queue_name => '%s', "
			+ "comment => '%s'); "
			+ " end; ";

	/**
	 * The six arguments are bound positionally in the listed order, from propagation name to
	 * negative rule set name.
	 */
	public static final String CREATE_PROPAGATION =
			"BEGIN \n"
			+ "  DBMS_PROPAGATION_ADM.CREATE_PROPAGATION( \n"
			+ "     propagation_name      => ?,   \n"
			+ "    source_queue          => ?,   \n"
			+ "    destination_queue     => ?,   \n"
			+ "    destination_dblink   => ?,   \n"
			+ "    rule_set_name         => ?,   \n"
			+ "    negative_rule_set_name    => ?);  \n"
			+ "END; ";

	/**
	 * Seven slots in order. queue_type, max_retries, retry_delay and retention_time are unquoted,
	 * so queue_type takes a constant such as NORMAL_QUEUE_TYPE.
	 */
	public static final String CREATE_QUEUE =
			"begin DBMS_AQADM.CREATE_QUEUE ("
			+ "queue_name => '%s', "
			+ "queue_table => '%s', "
			+ "queue_type => %s, "
			+ "max_retries => %s, "
			+ "retry_delay => %s, "
			+ "retention_time => %s, "
			+ "comment       => '%s'); end;";

	public static final String CREATE_EXCEPTION_QUEUE =
			"begin DBMS_AQADM.CREATE_QUEUE ("
			+ "queue_name => '%s', "
			+ "queue_table => '%s', "
			+ "queue_type => %s, "
			+ "comment       => '%s'); end;";

	/**
	 * The enqueue and dequeue slots are unquoted, so they take PL/SQL boolean literals such as
	 * TRUE or FALSE.
	 */
	public static final String START_QUEUE =
			"begin DBMS_AQADM.START_QUEUE ("
			+ "queue_name => '%s', "
			+ "enqueue => %s, "
			+ "dequeue => %s); end;";

	/**
	 * Same slots as START_QUEUE, plus an unquoted wait flag in the fourth slot.
	 */
	public static final String STOP_QUEUE =
			"begin DBMS_AQADM.STOP_QUEUE ("
			+ "queue_name => '%s', "
			+ "enqueue => %s, "
			+ "dequeue => %s, "
			+ "wait => %s); end;";

	public static final String CREATE_NP_QUEUE =
			"begin DBMS_AQADM.CREATE_NP_QUEUE ("
			+ "queue_name => '%s', "
			+ "multiple_consumers => %s, "
			+ "comment => '%s'); end;";

	public static final String DROP_QUEUE =
			"begin DBMS_AQADM.DROP_QUEUE ("
			+ "queue_name => '%s'); end;";

	/**
	 * Five quoted slots in order: queue table, storage clause, queue name, queue user, comment.
	 */
	public static final String CREATE_STREAMS_QUEUE =
			"begin DBMS_STREAMS_ADM.SET_UP_QUEUE("
			+ "queue_table => '%s', storage_clause => '%s', "
			+ "queue_name => '%s', queue_user => '%s', comment  => '%s'); end;";

	/**
	 * The first column is the count of messages still in memory, computed as total minus spilled.
	 * For example, 50 messages with 20 spilled gives 30.
	 */
	public static final String BUFFQ_STATS =
			"SELECT (NUM_MSGS - SPILL_MSGS), NUM_MSGS, CNUM_MSGS, SPILL_MSGS, "
			+ "CSPILL_MSGS FROM V$BUFFERED_QUEUES  WHERE QUEUE_NAME = ? AND QUEUE_SCHEMA = ?";

	public static final String BUFFQ_PUB_STATS =
			"SELECT SENDER_NAME,SENDER_ADDRESS,NUM_MSGS, CNUM_MSGS, "
			+ "LAST_ENQUEUED_MSG "
			+ "FROM V$BUFFERED_PUBLISHERS WHERE  QUEUE_NAME = ? AND QUEUE_SCHEMA = ? ORDER BY 1";

	public static final String BUFFQ_SUBS_STATS =
			"SELECT SUBSCRIBER_NAME, SUBSCRIBER_ADDRESS, NUM_MSGS, CNUM_MSGS, "
			+ "TOTAL_SPILLED_MSG, TOTAL_DEQUEUED_MSG "
			+ "from V$BUFFERED_SUBSCRIBERS  WHERE QUEUE_NAME = ? AND QUEUE_SCHEMA = ? ORDER BY 1";

	public static final String GET_QUEUE_MESSAGE_STATISTICS =
			"select waiting, ready, expired, total_wait, average_wait "
			+ "from GV$AQ where QID = ?";

	/**
	 * Binds the owner first, then the queue name, which is the reverse of getQueueInfo.
	 */
	public static final String GET_QUEUE_MESSAGE_ID =
			"select QID from sys.DBA_QUEUES where owner = ? AND name = ?";


	/**
	 * Date columns are cast to TIMESTAMP. Binds schema, then queue name, and sorts the rows by
	 * destination.
	 */
	public static final String GET_PROPAGATION_STATISTICS =
			"select destination, schedule_disabled, total_number, "
			+ "total_bytes, total_time, cast(start_date as TIMESTAMP), "
			+ "start_time, cast(next_run_date as TIMESTAMP), next_run_time, session_id, "
			+ "instance, avg_number, avg_size, avg_time, max_bytes, "
			+ "max_number, failures, cast(last_error_date as TIMESTAMP), last_error_time, "
			+ "last_error_msg from dba_queue_schedules where schema=? AND "
			+"qname=? order by destination";
	
	/**
	 * Leaves out the per-schedule counters, so DISTINCT merges rows that differ only in those
	 * counters. GET_DIFF_PROP_STATS_FOR_102 then supplies the counters for one destination.
	 */
	public static final String GET_COMMON_PROPAGATION_STATISTICS_FOR_102 =
			"select DISTINCT destination, schedule_disabled, "
			+ "cast(start_date as TIMESTAMP), "
			+ "start_time, cast(next_run_date as TIMESTAMP), next_run_time, session_id, "
			+ "instance, failures, cast(last_error_date as TIMESTAMP), last_error_time, "
			+ "last_error_msg from dba_queue_schedules where schema=? AND qname=? "
			+ " order by destination";
	
	/**
	 * Takes schema, queue name and a destination, and returns the counters for each trimmed
	 * MESSAGE_DELIVERY_MODE.
	 */
	public static final String GET_DIFF_PROP_STATS_FOR_102 = 
			"select TRIM(MESSAGE_DELIVERY_MODE), avg_number, avg_size, avg_time, "
			+ "max_bytes, max_number, total_number, total_bytes, total_time "
			+ "from dba_queue_schedules "
			+ "where schema=? AND qname=? and destination=? ";
	


}
