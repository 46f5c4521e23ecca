/*
 * Runs the SQL behind a set of message-queue monitoring pages. It searches queues in the data
 * dictionary views and reads buffered-queue, message and propagation statistics from dynamic
 * performance views. It also lists messages, per-message states and subscribers from a queue
 * table's AQ$ views, and hands a purge script to the job system. Each query method binds search
 * fields from a bean into a prepared statement and copies each result row into the bean's setters
 * or its addARow/putDataAt grid. It then closes the statement and result set through JDBCUtil, and
 * nearly every method rethrows SQLExceptions to the caller. Some calls chain or depend on earlier
 * ones: populateBufferedQStats calls the publisher and subscriber readers, and
 * populatePropagationStats picks a query by database version. populateQueueMessageConsumerDetails
 * and populateQueueMessageStateDetails read rows and filters that populateQueueMessageList's bean
 * already holds.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds no per-instance data: callers reach the methods through getInstance, and each method works
 * only on the connection and beans passed to it.
 */
public class SQLCommandUtil {
	/**
	 * Both format constants describe the same year-month-day, 24-hour-clock layout. This one uses
	 * Oracle SQL format-model syntax and the next one uses java.text.SimpleDateFormat pattern
	 * syntax.
	 */
	public static final String SQL_DATE_FORMAT = "YYYY-MM-DD HH24:MI:SS"; 
	public static final String JAVA_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"; 
	//Logger instance
	private static final Category s_log = Category.getInstance("emo.streams");
	
	/**
	 * Singleton instance
	 */
	private static SQLCommandUtil singleInstance = null;
	
	/**
	 * Private Constructor
	 */
	private SQLCommandUtil () {
	}
	
	/**
	 * Returns an SQLCommandUtil instance
	 * @return SQLCommandUtil
	 */
	public static synchronized SQLCommandUtil getInstance() {		
		// The method is synchronized, so two threads racing on the first call cannot create two
		// instances; later calls return the stored one.
		if (singleInstance == null) {
			singleInstance = new SQLCommandUtil();
		}		
		return singleInstance;
	}

	/**
	 * Populate the queue list
         * @param EMConnection conn
         * @param String inputOwner
         * @param String inputQueueName
         * @return List
         * @throws SQLException
         */
	public List getQueueList (EMConnection dbConn, String inputOwner, String inputQueueName) throws SQLException {
		// get this list from SYS. dba_queues, SYS.dba_queue_tables, SYS.dba_queue_schedules
		PreparedStatement pStmt = null;
		ResultSet results = null;
		// The returned list holds QueueRow objects in queue-name order and is empty, not null,
		// when nothing matches.
		List qList = new ArrayList();

		try {				
			// The outer joins (+) on dba_queue_schedules keep queues that have no propagation
			// schedule; for those, SUM(failures) is NULL and NVL turns it into 0. Because the
			// schedule rows are summed, the GROUP BY repeats every other selected column so each
			// queue yields one row. queue_type is coded 0 for NORMAL_QUEUE, 1 for
			// NON_PERSISTENT_QUEUE and 2 for any other type.
			pStmt = dbConn.prepareStatement(	
				"select name, " 							// queue name - 0
				+ "q.queue_table, " 				// owner queue table
				+ "q.owner, "						// queue schema - 2
				+ "DECODE(TRIM(queue_type), "
				+ "'NORMAL_QUEUE', 0, "
				+ "'NON_PERSISTENT_QUEUE', 1, 2), "
				+ "DECODE(TRIM(object_type), "
				+ "'SYS.ANYDATA', 1, 0), "		// message type - 4
				+ "DECODE(TRIM(enqueue_enabled), "
				+ "'YES', 1, 0), "		// enqueue enabled - 5
				+ "DECODE(TRIM(dequeue_enabled), "
				+ "'YES', 1, 0), "		// dequeue enabled - 6
				+ "NVL(SUM(s.failures), 0), "		// # of propagation errors - 7
				+ "q.user_comment, "  				// description - 8
				// is allow_subscribers - 9
				+ "DECODE(t.RECIPIENTS, 'MULTIPLE',1,0),  "  
				// is 8.0 compatible - 10
				+ "DECODE(SUBSTR(t.COMPATIBLE,1,3), '8.0', 1, 0), "  
				// is secure queue table - 11
				+ "DECODE(TRIM(t.SECURE), 'YES', 1, 0) "		 	
				+ "from sys.dba_queues q, "
				+ "sys.dba_queue_tables t, "
				+ "sys.dba_queue_schedules s "
				+ "where q.owner like ? and "
				+ "UPPER(q.name) like ? and "
				+ "q.owner = t.owner and "
				+ "q.queue_table = t.queue_table and "
				+ "q.owner = s.schema(+) and "
				+ "q.name = s.qname(+) " 
				+ "GROUP BY name, q.owner, q.queue_table, queue_type, "
				+ "object_type, enqueue_enabled, dequeue_enabled, "
				+ "q.user_comment,  "
				+ "t.RECIPIENTS, t.COMPATIBLE, t.SECURE "
				+ "ORDER BY 1");
		//	Setting the input schema and queue for the query to take care of "LIKE" search on string
			if ((inputOwner == null) || (inputOwner.equals(""))) {
				// A null or empty owner binds '%', which with LIKE matches every schema; any other
				// text goes through SearchKeyUtils.convertSearchKey before binding.
				pStmt.setString (1, "%");
			}
			else {			
				pStmt.setString (1, SearchKeyUtils.convertSearchKey(inputOwner));
			}
			// The queue name is matched against UPPER(q.name), so the bound pattern is compared
			// with the upper-case form of each queue name.
			if ((inputQueueName == null) || (inputQueueName.equals("")))
				pStmt.setString (2, "%");
			else
				pStmt.setString (2, SearchKeyUtils.convertSearchKey(inputQueueName));
			results = pStmt.executeQuery();	
		
			QueueRow row = null;
			// The size check runs before each row is copied, so at most 2000 QueueRow objects are
			// built; any further rows are left unread and no excess flag is set here.
			while(results.next() && qList.size() < 2000) {
				row  = new QueueRow();
				// JDBC columns are 1-based, so getX(n) reads select item n, while the trailing
				// comments in the SQL count from 0; for example 'message type - 4' is read by
				// getInt(5).
				row.setQueueName(results.getString(1)); 
				row.setQueueTable(results.getString(2));
				row.setSchema(results.getString(3));	
				row.setQueueType(results.getInt(4));	
				row.setMessageType(results.getInt(5)); 	
				row.setEnqueueEnabled(results.getInt(6));	
				row.setDequeueEnabled(results.getInt(7));
				row.setPropagationErrors(results.getInt(8));					
				row.setDescription(results.getString(9));
				// Columns 10 to 12 are DECODE results of 1 or 0 turned into booleans; any other
				// value, including a SQL NULL that getInt returns as 0, gives false.
				if (results.getInt(10) == 1)
					row.setAllowSubscribers(true);
				else
					row.setAllowSubscribers(false);
				if (results.getInt(11) == 1)
					row.setIsCompatibleWith80(true);
				else
					row.setIsCompatibleWith80(false);
				if (results.getInt(12) == 1)
					row.setIsSecureQueueTable(true);
				else
					row.setIsSecureQueueTable(false);
				qList.add(row);	
			}//end while loop
		} catch (SQLException e){
			throw e;
		} finally {
			// close pstmt and resultset
			JDBCUtil.close(pStmt, results);
		}
		return qList;	
	} //end method
	
	/**
	 * Populate the Buffered Queue Statistics
         * @param EMConnection conn
         * @param BufferedQueueStats bean
         * @throws SQLException
         */
	public void populateBufferedQStats(EMConnection conn, BufferedQueueStats bean) throws SQLException {
		PreparedStatement pStmt = null;	
		ResultSet results = null;	
		// first  get the stats from the v$buffered_queues 
		try {
			// The first select item is the in-memory count, total minus spilled: NUM_MSGS 100 and
			// SPILL_MSGS 30 give 70 for setCurrMemLCRs. The queue name and schema must already be
			// on the bean, since they are bound as exact matches.
			pStmt = conn.prepareStatement("SELECT (NUM_MSGS - SPILL_MSGS), NUM_MSGS, CNUM_MSGS, SPILL_MSGS, CSPILL_MSGS FROM V$BUFFERED_QUEUES "
				+ " WHERE QUEUE_NAME = ? AND QUEUE_SCHEMA = ?");
			String qName = bean.getQueueName();
			String schema = bean.getSchemaName();
			pStmt.setString (1, qName);
			pStmt.setString (2, schema);

			results = pStmt.executeQuery();
			// Each returned row overwrites the values set by the previous one, so with several
			// rows the last row read wins; with no row the bean keeps the counts it already held.
			while (results.next()) {			
				bean.setCurrMemLCRs(results.getInt(1)); 
				bean.setCurrLCRs(results.getInt(2)); 
				bean.setCummLCRs(results.getInt(3)); 
				bean.setCurrSpillLCRs(results.getInt(4)); 
				bean.setCummSpillLCRs(results.getInt(5)); 
			}
		}//end try
		catch (SQLException e){
			throw e;
		} finally {
			// This statement is closed before the two follow-up readers open their own, so only
			// one of them is open at a time. An exception in this query skips both follow-up
			// calls.
			JDBCUtil.close(pStmt, results);
		}

		// Next  populate the publishers details
		populateBufferedQPubStats (conn, bean);

		// Finally populate the subscribers details
		populateBufferedQSubsStats (conn, bean);
	}
	
	/**
	 * Populate the Buffered Publisher Statistics
         * @param EMConnection conn
         * @param BufferedQueueStats bean
         * @throws SQLException
	 */
	public void populateBufferedQPubStats(EMConnection conn, BufferedQueueStats bean) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet results = null;

		try {
			pStmt = conn.prepareStatement("SELECT SENDER_NAME,SENDER_ADDRESS,"+
				"NUM_MSGS, CNUM_MSGS, LAST_ENQUEUED_MSG "+
				"FROM V$BUFFERED_PUBLISHERS "+
				"WHERE  QUEUE_NAME = ? AND QUEUE_SCHEMA = ? ORDER BY 1");
			String qName = bean.getQueueName();
			String qSchema = bean.getSchemaName();
			pStmt.setString (1, qName);
			pStmt.setString (2, qSchema);

			results = pStmt.executeQuery();
			// Rows are appended to the publisher grid held by the bean. Sender name and address go
			// to columns 0 and 1, then the current count, cumulative count and last enqueued
			// message value go as Integer to columns 2 to 4.
			BufferedQueuePubStats pubStatsBean = bean.getPubStats();
			// The index starts at -1 and is raised before each addARow, so the first row is
			// written at 0. The writes line up with the rows just added only when the grid starts
			// empty.
			int row = -1;	
			while (results.next()) {			
				row++;
				pubStatsBean.addARow();
				pubStatsBean.putDataAt(row, 0, results.getString(1)); 
				pubStatsBean.putDataAt(row, 1, results.getString(2)); 
				pubStatsBean.putDataAt(row, 2, new Integer(results.getInt(3))); 
				pubStatsBean.putDataAt(row, 3, new Integer(results.getInt(4))); 
				pubStatsBean.putDataAt(row, 4, new Integer(results.getInt(5))); 
			}
		}//end try
		catch (SQLException e){
			throw e;
		} finally {
			JDBCUtil.close(pStmt, results);
		}
	}

	/**
	 * Populate the Buffered Subscriber Statistics
         * @param EMConnection conn
         * @param BufferedQueueStats bean
         * @throws SQLException
	 */
	public void populateBufferedQSubsStats(EMConnection conn, BufferedQueueStats bean) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet results = null;

		try {
			pStmt = conn.prepareStatement("SELECT SUBSCRIBER_NAME, "+
				"SUBSCRIBER_ADDRESS, NUM_MSGS, CNUM_MSGS, "+
				"TOTAL_SPILLED_MSG, TOTAL_DEQUEUED_MSG "+
				"from V$BUFFERED_SUBSCRIBERS "+
				" WHERE QUEUE_NAME = ? AND QUEUE_SCHEMA = ? ORDER BY 1");
			String qName = bean.getQueueName();
			String qSchema = bean.getSchemaName();
			pStmt.setString (1, qName);
			pStmt.setString (2, qSchema);

			results = pStmt.executeQuery();
			// Subscriber name goes to column 0 and address to column 2, then the four counts go as
			// Integer to columns 3 to 6; column 1 is not written by this method.
			BufferedQueueSubsStats subsStatsBean = bean.getSubsStats();
			int row = -1;	
			while (results.next()) {			
				row++;
				subsStatsBean.addARow();
				subsStatsBean.putDataAt(row, 0, results.getString(1)); 
				subsStatsBean.putDataAt(row, 2, results.getString(2)); 
				subsStatsBean.putDataAt(row, 3, new Integer(results.getInt(3))); 
				subsStatsBean.putDataAt(row, 4, new Integer(results.getInt(4))); 
				subsStatsBean.putDataAt(row, 5, new Integer(results.getInt(5))); 
				subsStatsBean.putDataAt(row, 6, new Integer(results.getInt(6))); 
			}
		}//end try
		catch (SQLException e){
			throw e;
		} finally {
			JDBCUtil.close(pStmt, results);
		}
	}

	/**
	 * Populate the Queue Message Statistics
         * @param EMConnection conn
         * @param QueueMessageStatsBean bean
         * @throws SQLException
	 */
	public void populateQueueMessageStats(EMConnection conn, QueueMessageStatsBean bean) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet results = null;

		try {
			// qid stays -1 when no DBA_QUEUES row matches the owner and name. The method then
			// returns without touching the bean, and the finally block still closes the first
			// statement.
			int qid = -1;
			pStmt = conn.prepareStatement("select QID from sys.DBA_QUEUES where owner = ? AND name = ?");
			pStmt.setString(1, bean.getSelectedSchemaName());
			pStmt.setString(2, bean.getSelectedQueueName());
			results = pStmt.executeQuery();
			if (results.next()) {
				qid = results.getInt(1);
			}	
			if (qid < 0)
				return;
			// The first statement and result set are closed here because the same variables are
			// reassigned for the GV$AQ query. The finally block only closes whatever they hold
			// last.
			JDBCUtil.close(pStmt, results);

			pStmt = conn.prepareStatement("select waiting, ready, expired, total_wait, average_wait from GV$AQ where QID = ?");

			pStmt.setInt(1, qid);
			results = pStmt.executeQuery();

			// GV$AQ is queried by QID alone and can return more than one row, in which case the
			// last row's counts overwrite the earlier ones.
			while (results.next()) {
				bean.setNumOfMessagesWaiting(results.getInt(1));
				bean.setNumOfMessagesReady(results.getInt(2));
				bean.setNumOfMessagesExpired(results.getInt(3));
				bean.setTotalWaitTime(results.getInt(4));
				bean.setAverageWaitTime(results.getInt(5)); 
			}
		}//end try
		catch (SQLException e){
			throw e;
		} finally {
			JDBCUtil.close(pStmt, results);
		}
	}

	/**
	 * Populate the Propagations for the chosen queue
         * @param EMConnection conn
         * @param PropagationStatsList listBean
         * @throws SQLException
	 */
	public void populatePropagationStats(EMConnection dbConn, PropagationStatsList listBean) throws SQLException {
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil:populatePropagationStats : IN");
		}

		// Databases at 10.2 or later take the shorter query, and populateDifferentPropStatsFor102
		// fills its per-delivery-mode statistics later. Older databases read every statistic in
		// one query.
		if(isDBVersionEqualOrHigher102(dbConn)) {
  		populatePropagationStatsFor102(dbConn, listBean);
		} else {
  		populatePropagationStatistics(dbConn, listBean);
		}
	}

	/**
	 * Populate the table with messages
         * @param EMConnection conn
         * @param QueueMessageList listBean
         * @throws SQLException
	 */
	public void populateQueueMessageList(EMConnection dbConn, QueueMessageList messageList) throws SQLException {
		PreparedStatement pStmt = null;	
		ResultSet results = null;	

		// Without both a schema and a queue table there is no view to query, so the method returns
		// and leaves the list unchanged.
		String qTableSchema = messageList.getSchema();
		String qTableName = messageList.getQTableName();

		if ((qTableSchema == null) || (qTableName == null)) {
			if (s_log.isDebugEnabled()) {
				s_log.debug ("SQLCommandUtil.populateMessageList OUT");
			}
			return;
		}

		// From the selected queue table and schema name get the name of the view
		String viewName = "AQ$"+qTableName;
      // Messages are read from the view AQ$<queue table> in the table's schema. Schema and view
      // name each go through BeanUtils.addQuotes before being joined with a dot; for example,
      // table QT1 gives the view name AQ$QT1.
      String finalQTableName = BeanUtils.addQuotes(qTableSchema)+ "." +BeanUtils.addQuotes(viewName);
    
		// initialize the variables to be used in the query
		String filtersPriority = "";
		String filtersEnqTime = "";
		String filtersDeqTime = "";
		String filtersConsName = "";
		String filtersConsAddress = "";
		String orderByClause = "";

		// See if the priority has been set
		String priorityValue = null;
		// Only the priority value is a bind placeholder; the operator comes from
		// getPriorityOption. 0 gives '=', 1 gives '<>', 3 gives '<', and 2 or any other value
		// gives '>'. The trimmed text is bound as a string.
		if ((messageList.getPriority() != null) && !(messageList.getPriority().trim().equals(""))) {
			priorityValue = (messageList.getPriority()).trim();
			String priority = "?";
			String baseString = " AND MSG_PRIORITY";
			int priorityOption = messageList.getPriorityOption();
			if (priorityOption == 0) {
				filtersPriority = baseString + "=" +priority;
			} else if (priorityOption == 1) {
				filtersPriority = baseString + "<>" +priority;
			} else if (priorityOption == 3) {
				filtersPriority = baseString + "<" +priority;
			} else{
				filtersPriority = baseString + ">" +priority;
			}
		} 
		// See if local enqueue time is defined
		if (messageList.getEnqueueTimeOption() != 0) {
			int inputEnqTime = messageList.getEnqueueTimeInMinutes();
			// -1 selects messages older than a week
			if (inputEnqTime != -1)
				filtersEnqTime = " AND (SYSTIMESTAMP - ENQ_TIMESTAMP) < NUMTODSINTERVAL("+inputEnqTime+",'MINUTE') ";
			else
				filtersEnqTime = " AND (SYSTIMESTAMP - ENQ_TIMESTAMP) > NUMTODSINTERVAL(10080,'MINUTE') ";
		}
		// See if local de-queue time is defined
		if (messageList.getDequeueTimeOption() != 0) {
			int inputDeqTime = messageList.getDequeueTimeInMinutes();
			if (inputDeqTime != -1)
				filtersDeqTime = " AND (SYSTIMESTAMP - DEQ_TIMESTAMP) < NUMTODSINTERVAL("+inputDeqTime+",'MINUTE') ";
			else
				filtersDeqTime = " AND (SYSTIMESTAMP - DEQ_TIMESTAMP) > NUMTODSINTERVAL(10080,'MINUTE') ";
		}
		// See if we have a subscriber or recipient name and set the filter
		String subscriberName = messageList.getConsName();
		// A null or blank consumer name or address adds no filter; a non-blank one is trimmed and
		// bound as an exact match.
		String consNameValue = null;
		if ((subscriberName != null) && !(subscriberName.trim().equals("") )) {
			consNameValue = subscriberName.trim();
			filtersConsName = " AND CONSUMER_NAME = ?";
		}
		// See if we have a subscriber or recipient addrss and set the filter
		String subscriberAddress = messageList.getConsAddress();
		String consAddressValue = null;
		if ((subscriberAddress != null) && !(subscriberAddress.trim().equals("") )) {
			consAddressValue = subscriberAddress.trim();
			filtersConsAddress = " AND ADDRESS = ?";
		}
		
		// Get the order by cluase and set it for use
		orderByClause = messageList.getOrderByClause();
		// When commit time is part of the sort, enq_cscn is added to the select list, because with
		// SELECT DISTINCT an ORDER BY column must appear among the selected items. It is selected
		// but never copied into the grid.
		boolean sortTimeInclOrderby = messageList.isCommitTimeInSortOrder();
		String commit_cscnThing = "";
		if (sortTimeInclOrderby)
			commit_cscnThing = ", enq_cscn ";
		// commit_cscnThing carries its own leading comma and trailing space. When it is empty, the
		// closing parenthesis of CONCAT runs directly into 'from', which SQL accepts.
		String sqlQuery = "select distinct queue, msg_ID, msg_priority, enq_timestamp, enq_user_id, enq_txn_id, "
			+ "delay_timestamp,expiration," +
				"concat(concat(exception_queue_owner,'.'),exception_queue)"
										+ commit_cscnThing +"from " +finalQTableName 
			+ " WHERE QUEUE LIKE ? AND MSG_STATE LIKE ? "
			+ filtersEnqTime +filtersDeqTime +filtersPriority + filtersConsName + filtersConsAddress +orderByClause;
		if (s_log.isDebugEnabled()) {
			s_log.debug ("################ The complete query is "+sqlQuery);
		}		

		pStmt = dbConn.prepareStatement(sqlQuery);
		String finalQName = messageList.getQName();
		// The first parameter is the queue name
		if ((finalQName == null) || finalQName.trim().equals("")) {
			pStmt.setString(1, "%");
		} else {
			pStmt.setString(1, finalQName);
		}

		// The state 'ALL' is also bound as '%'. getMessageState must not return null here, because
		// equals is called on it.
		if (messageList.getMessageState().equals("ALL"))
			pStmt.setString(2, "%");
		else
			pStmt.setString (2, messageList.getMessageState());
		// Placeholders 1 and 2 are fixed. The optional ones follow in the order their filters were
		// appended (priority, consumer name, consumer address), since the time filters carry no
		// placeholders. For example, priority and address set without a name binds priority at 3
		// and address at 4.
		int paramIndex = 3;
		if (priorityValue != null) {
			pStmt.setString(paramIndex++, priorityValue);
		}
		if (consNameValue != null) {
			pStmt.setString(paramIndex++, consNameValue);
		}
		if (consAddressValue != null) {
			pStmt.setString(paramIndex++, consAddressValue);
		}
		
		try{
			results = pStmt.executeQuery();
			int _row = -1;	
			// Copying stops once the list holds 2000 rows, and setExcessRows is set as soon as the
			// 2000th row is added, whether or not the query had more. The cap counts rows already
			// in the list while _row counts from 0, so the list is expected to start empty.
			while (results.next() && (messageList.getRowCount() < 2000)) {		
				_row++;
				messageList.addARow();
				// Message ID goes to column 0 and queue to column 1. Column 3 is left for the
				// per-state counts that populateQueueMessageConsumerDetails stores later.
				// Timestamps stay java.sql.Timestamp, priority becomes an Integer, and expiration
				// is read as a string.
				messageList.putDataAt(_row, 1, results.getString(1)); 				
				messageList.putDataAt(_row, 0, results.getString(2));
				messageList.putDataAt(_row, 2, new Integer(results.getInt(3)));
				messageList.putDataAt(_row, 4, results.getTimestamp(4));
				messageList.putDataAt(_row, 5, results.getString(5));
				messageList.putDataAt(_row, 6, results.getString(6));
				messageList.putDataAt(_row, 7, results.getTimestamp(7));
				messageList.putDataAt(_row, 8, results.getString(8));
				messageList.putDataAt(_row, 9, results.getString(9));
				if( messageList.getRowCount() == 2000)
					messageList.setExcessRows(true);
			
			}//end while
		} catch (SQLException e){
			if (s_log.isDebugEnabled()) {
				s_log.debug("SQLException thrown "+e.toString());
			}		
			throw e;
		} finally {
			// close pstmt and resultset
			JDBCUtil.close(pStmt, results);
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug ("SQLCommandUtil.populateMessageList OUT");
		}
	}

	/**
	 * Populate the table with consumer details
         * @param EMConnection conn
         * @param QueueMessageList listBean
	 * @param startIndex index
         * @throws SQLException
	 */
	public void populateQueueMessageConsumerDetails(EMConnection dbConn, QueueMessageList messageList, int startIndex) throws SQLException {
		if (s_log.isDebugEnabled()) {
			s_log.debug ("SQLCommandUtil.populateQueueMessageConsumerDetails IN");
		}

		PreparedStatement pStmt = null;	
		ResultSet results = null;
		String qTableSchema = messageList.getSchema();
		String qTableName = messageList.getQTableName();
		// Needs the same schema and queue table as populateQueueMessageList and returns early
		// without them.
		if ((qTableSchema == null) || (qTableName == null)) {
			if (s_log.isDebugEnabled()) {
				s_log.debug ("SQLCommandUtil.populateQueueMessageConsumerDetails OUT");
			}
			return;
		}

		// From the selected queue table and schema name get the name of the view
		String viewName = "AQ$"+qTableName;
      String finalQTableName = BeanUtils.addQuotes(qTableSchema) + "." + BeanUtils.addQuotes(viewName);
		
		// initialize the variables to be used in the query
		String filtersDeqTime = "";
		String filtersConsName = "";
	        String filtersConsAddress = "";
		String filtersCurrentState = "";

		// See if local de-queue time is defined
		if (messageList.getDequeueTimeOption() != 0) {		
			int inputDeqTime = messageList.getDequeueTimeInMinutes();
			// -1 selects messages older than a week
			if (inputDeqTime != -1)
				filtersDeqTime = " AND (SYSTIMESTAMP - DEQ_TIMESTAMP) < NUMTODSINTERVAL("+inputDeqTime+",'MINUTE') ";
			else
				filtersDeqTime = " AND (SYSTIMESTAMP - DEQ_TIMESTAMP) > NUMTODSINTERVAL(10080,'MINUTE') ";
		}
		// See if we have a subscriber or recipient name and set the filter
		String subscriberName = messageList.getConsName();
		String consNameValue = null;
		if ((subscriberName != null) && !(subscriberName.trim().equals("") )) {
			consNameValue = subscriberName.trim();
			filtersConsName = " AND CONSUMER_NAME = ?";
		}
		// See if we have a subscriber or recipient addrss and set the filter
		String subscriberAddress = messageList.getConsAddress();
		String consAddressValue = null;
		if ((subscriberAddress != null) && !(subscriberAddress.trim().equals("") )) {
			consAddressValue = subscriberAddress.trim();
			filtersConsAddress = " AND ADDRESS = ?";
		}

		// See if currrent state of the message is specified
		String filtersMessageState = messageList.getMessageState();
		String messageStateValue = null;
		// Here a null, blank or 'ALL' state adds no state filter at all, whereas the list query
		// binds '%' for 'ALL'.
		if ((filtersMessageState != null) && !(filtersMessageState.trim().equals("")) && !(filtersMessageState.trim().equals("ALL") )) {
			messageStateValue = filtersMessageState;
			filtersCurrentState = " AND MSG_STATE=?";
		}

		// Grouping by msg_id and msg_state turns a message's per-consumer rows into one row per
		// state with its count. For example, two consumer rows in one state and one in another
		// give two rows, with counts 2 and 1.
		String sqlQuery = "select msg_state, count(msg_state) from "+finalQTableName
			+" where QUEUE LIKE ? "
			+ filtersDeqTime +filtersConsName + filtersConsAddress +filtersCurrentState 
			+" AND MSG_ID = ? group by msg_id, msg_state";

		// One statement is prepared before the loop and rebound for each message. Only the result
		// set is closed on each pass; the statement is closed after the loop.
		pStmt = dbConn.prepareStatement(sqlQuery);
		String finalQName = messageList.getQName();	

		// Only the visible page is processed: rows from startIndex up to startIndex plus the page
		// size, cut off at the row count. For example, startIndex 10, page size 10 and 15 rows
		// cover rows 10 to 14.
		for (int _row = startIndex; _row < (startIndex + messageList.getPageSize()) && (_row <messageList.getRowCount()); _row++) {
			try{
				// The first parameter is the queue name
				if ((finalQName == null) || finalQName.trim().equals("")) {
					pStmt.setString(1, "%");
				} else {
					pStmt.setString(1, finalQName);
				}
				int paramIndex = 2;
				if (consNameValue != null) {
					pStmt.setString(paramIndex++, consNameValue);
				}
				if (consAddressValue != null) {
					pStmt.setString(paramIndex++, consAddressValue);
				}
				if (messageStateValue != null) {
					pStmt.setString(paramIndex++, messageStateValue);
				}
				// The message ID is read from column 0 of the row and cast to String. It always
				// takes the last placeholder, whose index is 2 plus the number of optional filters
				// that are set.
				pStmt.setString (paramIndex,  (String) messageList.getDataAt(_row, 0));

				results = pStmt.executeQuery();			

				Vector consumers = new Vector ();
				while (results.next())  {
					// Each state row becomes a two-element String array of state and count, with
					// the count read as text. The Vector of these arrays replaces column 3 of the
					// row, and a message with no matching rows gets an empty Vector.
					String[] states = new String [2];
					states[0] = results.getString(1);
					states[1] = results.getString(2);
					consumers.add(states);
				}			
				messageList.putDataAt(_row, 3, consumers);	
			} catch (SQLException e){
				if (s_log.isDebugEnabled()) {
					s_log.debug("SQLException thrown "+e.toString());
				}		
				throw e;
			} finally {
				// close resultset
				JDBCUtil.close(results);
			}
		}//end for

		JDBCUtil.close(pStmt);		

		if (s_log.isDebugEnabled()) {
			s_log.debug ("SQLCommandUtil.populateQueueMessageConsumerDetails OUT");
		}
	}
	
	/**
	 * Populate the table with message state details - consumer details if the message has been dequeued
         * @param EMConnection conn
         * @param QueueMessageDetails messageDetailsBean
         * throws SQLException
	 */
	public void populateQueueMessageStateDetails(EMConnection dbConn, QueueMessageDetails messageDetails) throws SQLException {
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.populateQueueMessageStateDetails: IN");
		}

		PreparedStatement pStmt = null;	
		ResultSet results = null;	
		// The message ID and state come from the details bean, while the filters, queue name and
		// queue table come from its message list. The list's schema and table name are used
		// without a null check, so they must already be set.
		String messageID = messageDetails.getMessageID();
		String messageState = messageDetails.getState();
		QueueMessageList messageList = messageDetails.getMessageList();
		String qTableSchema = messageList.getSchema();
		String qTableName = messageList.getQTableName();

		String filtersDeqTime = "";
		String filtersConsName = "";
		String filtersConsAddress = "";
		String sqlQuery = "";

		// See if local de-queue time is defined
		if (messageList.getDequeueTimeOption() != 0) {		
			int inputDeqTime = messageList.getDequeueTimeInMinutes();
			// -1 selects messages older than a week
			if (inputDeqTime != -1)
				filtersDeqTime = " AND (SYSTIMESTAMP - DEQ_TIMESTAMP) < NUMTODSINTERVAL("+inputDeqTime+",'MINUTE') ";
			else
				filtersDeqTime = " AND (SYSTIMESTAMP - DEQ_TIMESTAMP) > NUMTODSINTERVAL(10080,'MINUTE') ";
		}
		// See if we have a subscriber or recipient name and set the filter
		String subscriberName = messageList.getConsName();
		String consNameValue = null;
		if ((subscriberName != null) && !(subscriberName.trim().equals("") )) {
			consNameValue = subscriberName.trim();
			filtersConsName = " AND CONSUMER_NAME = ?";
		}
		// See if we have a subscriber or recipient addrss and set the filter
		String subscriberAddress = messageList.getConsAddress();
		String consAddressValue = null;
		if ((subscriberAddress != null) && !(subscriberAddress.trim().equals("") )) {
			consAddressValue = subscriberAddress.trim();
			filtersConsAddress = " AND ADDRESS = ?";
		}
		String finalQTableName = "";

		// From the selected queue table and schema name get the name of the view
		String viewName = "AQ$"+qTableName;
      finalQTableName = BeanUtils.addQuotes(qTableSchema) + "." + BeanUtils.addQuotes(viewName);

		// Consumer name and address are only queried for queue tables not compatible with 8.0
		if (!messageList.isQ80Compatible())
			sqlQuery = "SELECT CONSUMER_NAME, ADDRESS, DEQ_TIMESTAMP,DEQ_USER_ID, DEQ_TXN_ID, RETRY_COUNT, EXPIRATION_REASON FROM "+finalQTableName + " WHERE QUEUE LIKE ? AND MSG_ID = ? AND MSG_STATE = ? "+filtersDeqTime +filtersConsName +filtersConsAddress;
		else 
			sqlQuery = "SELECT DEQ_TIMESTAMP,DEQ_USER_ID, DEQ_TXN_ID, RETRY_COUNT, EXPIRATION_REASON FROM "+finalQTableName + " WHERE QUEUE LIKE ? AND MSG_ID = ? AND MSG_STATE = ? "+filtersDeqTime;
		
		// For 8.0-compatible tables the query has no consumer columns and no consumer name or
		// address filters, so only the dequeue-time filter applies.
		pStmt = dbConn.prepareStatement(sqlQuery);
		String finalQName = messageList.getQName();	 	
		// The first parameter is the queue name
		if ((finalQName == null) || finalQName.trim().equals("")) {
			pStmt.setString(1, "%");
		} else {
			pStmt.setString(1, finalQName);
		}
		pStmt.setString(2, messageID);
		pStmt.setString(3, messageState);
		// Placeholders from 4 onward exist only in the non-8.0 query, so the consumer values are
		// bound only in that branch. The shorter query has no parameter at those indexes.
		if (!messageList.isQ80Compatible()) {
			int paramIndex = 4;
			if (consNameValue != null) {
				pStmt.setString(paramIndex++, consNameValue);
			}
			if (consAddressValue != null) {
				pStmt.setString(paramIndex++, consAddressValue);
			}
		}

		try{
				results = pStmt.executeQuery();
				int _row = -1;
				while (results.next()) {
					_row++;
					messageDetails.addARow();
					// Both branches fill grid columns 2 to 6: dequeue time, user, transaction,
					// retry count as Long, and expiration reason. The 8.0 branch has no consumer
					// name or address, so columns 0 and 1 stay unset.
					if (!messageList.isQ80Compatible()) {
						messageDetails.putDataAt(_row, 0, results.getString(1)); 				
						messageDetails.putDataAt(_row, 1, results.getString(2));
						messageDetails.putDataAt(_row, 2, results.getTimestamp(3));
						messageDetails.putDataAt(_row, 3, results.getString(4));
						messageDetails.putDataAt(_row, 4, results.getString(5));
						messageDetails.putDataAt(_row, 5, new Long (results.getLong(6)));
						messageDetails.putDataAt(_row, 6, results.getString(7));
					} else{
						messageDetails.putDataAt(_row, 2, results.getTimestamp(1));
						messageDetails.putDataAt(_row, 3, results.getString(2));
						messageDetails.putDataAt(_row, 4, results.getString(3));
						messageDetails.putDataAt(_row, 5, new Long (results.getLong(4)));
						messageDetails.putDataAt(_row, 6, results.getString(5));
					}								
				}//end while
		} catch (SQLException e){
			if (s_log.isDebugEnabled()) {
				s_log.debug("SQLException thrown "+e.toString());
			}		
			throw e;
		} finally {
			JDBCUtil.close(pStmt, results);
		}
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.populateQueueMessageStateDetails: OUT");
		}
	}					
		
	/**
	 * Purge messages from the table. Use the queue name instead of the full qualified msg id 
         * @param PurgeCondition condition
         * @param OracleConnection conn
         * @param String targetName
	 * @param String targetType
         * @param String dbUsername
         * @param String dbPassword
         * @param String dbRole
         * @param String osUserName
         * @param String osPassword
	 * @param String owner
         * @param String job name
         * @throws SQLException
	 */
	public String[] purgeMessages(PurgeCondition condition, OracleConnection dbConn, 
			String targetName, String targetType, 
			String dbUsername, String dbPassword, 
			String dbRole, 
			String osUserName, String osPassword, String owner, String jobName) throws SQLException {
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.purgeMessages: IN");
		}
		// The array returned by submitJob replaces this two-element placeholder and is handed back
		// to the caller unchanged.
		String[] topLevelJobInfo = new String[2];

		try {
			Target targets[] = new Target[1];
			targets[0] = new Target(targetName, targetType);
			Parameter params[] = null;
			// The parameter array is sized to exactly what will be filled: five entries without a
			// role, six when a non-blank role adds db_role. No null slot is passed to submitJob.
			if ((dbRole == null) || dbRole.trim().equals("")) {
				params = new Parameter[5];
			} else {
				params = new Parameter[6];
			}
			// The purge SQL comes ready-made from PurgeCondition.getFinalPurgeQuery and runs as a
			// SQLScript job against the single target, with the database and host credentials as
			// job parameters. This method runs no SQL on dbConn itself.
			params[0] = new Parameter("sql_script", condition.getFinalPurgeQuery());
			params[1] = new Parameter("db_username", dbUsername);
			params[2] = new Parameter("db_password", dbPassword);
			params[3] = new Parameter("host_username", osUserName);
			params[4] = new Parameter("host_password", osPassword);
			if ((dbRole != null) && !dbRole.trim().equals("")) {
				params[5] = new Parameter("db_role", dbRole);
			}
			topLevelJobInfo = JobManager.instance().submitJob(dbConn,
							owner, "SQLScript", jobName, targets, params);
			
		} catch (SQLException sql) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("Error purging messages : "+sql.toString());
			}
			throw sql;
		}
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.purgeMessages: OUT");
		}
		return topLevelJobInfo;
	}			

	/**
	 * Get the data for the propagation errors
         * @param EMConnection conn
         * @param PropagationErrorsList errorsList
         * @throws SQLException
	 */
	public void populatePropagationErrorsList (EMConnection dbConn, PropagationErrorsList errorsList) throws SQLException {		
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil:populatePropagationErrorsList : IN");
		}

		PreparedStatement pStmt = null;
		ResultSet results = null;
		// Only schedules with at least one failure are listed, ordered by queue name. Destination
		// and queue name both use LIKE, and a null or empty search binds '%'.
		String sqlQuery = "select qname, schema, destination, failures, last_error_date, last_error_time, last_error_msg from dba_queue_schedules  where destination like ? and qname like ? and failures > 0 order by qname";
		
		try {
				pStmt = dbConn.prepareStatement(sqlQuery);
				String destinationSearchName = errorsList.getDestinationSearchName();
				String queueSearchName = errorsList.getQueueSearchName();
				if ((destinationSearchName == null) || destinationSearchName.equals("")) {
					pStmt.setString (1, "%");
				}
				else {			
					pStmt.setString (1, SearchKeyUtils.convertSearchKey(destinationSearchName));
				}
				if ((queueSearchName == null) || queueSearchName.equals(""))
					pStmt.setString (2, "%");
				else
					pStmt.setString (2, SearchKeyUtils.convertSearchKey(queueSearchName));

				results = pStmt.executeQuery();			
				int _row = -1;	
				while (results.next()) {	
					if (s_log.isDebugEnabled()) {
						s_log.debug("Setting PROPAGATION Error data to the List. The list bean is "+ errorsList);
					}		
					_row++;
					errorsList.addARow();		
					errorsList.putDataAt(_row, 0, results.getString(1)); 				
					errorsList.putDataAt(_row, 1, results.getString(2));
					errorsList.putDataAt(_row, 2, results.getString(3));
					errorsList.putDataAt(_row, 3, new Integer (results.getInt(4)));
					// errorsList.getLocalisedTimeStamp combines the last error date and the
					// separate time string into the value for column 4; failures become an Integer
					// in column 3.
					errorsList.putDataAt(_row, 4, errorsList.getLocalisedTimeStamp(results.getDate(5), results.getString(6)));
					errorsList.putDataAt(_row, 5, results.getString (7));					
				}//end while loop
		} catch (SQLException e){
			throw e;
		} finally {
			// close pstmt and resultset
			JDBCUtil.close(pStmt, results);
		}
	}//end method
	
	/**
	 * Is the queue table compatible with 8.0 format
	 * @param EMConnection conn
         * @param String owner
         * @param String qTable
         * @return boolean
         * @throws SQLException
	 */
	public boolean isQueueTable80Compatible(EMConnection dbConn, String owner, String qTable) throws SQLException {
		// The flag starts true, so a queue table with no matching DBA_QUEUE_TABLES row is reported
		// as 8.0 compatible. The query yields 1 when COMPATIBLE starts with '8.0' and 0 otherwise.
		boolean is80Compatible = true;
	  PreparedStatement pStmt = null;
	  ResultSet results = null;	
	  try {
	  	pStmt = dbConn.prepareStatement("SELECT DECODE(SUBSTR(COMPATIBLE,1,3), '8.0', 1, 0) "+
				"FROM DBA_QUEUE_TABLES "+
				"WHERE OWNER=? AND QUEUE_TABLE=? ");
	  		pStmt.setString (1, owner);
			pStmt.setString (2, qTable);
			
			results = pStmt.executeQuery();
			if (results.next()) {
				if (results.getInt(1) == 1)
					is80Compatible = true;
				else
					is80Compatible = false;
			}//end if
	  } catch (SQLException e) {
	  		if (s_log.isDebugEnabled()) {
				s_log.debug("Error thrown "+e.toString());
			}
	  }
	  finally {
			// close pstmt and resultset
	     JDBCUtil.close(pStmt, results);
	  }
	  
		if (s_log.isDebugEnabled()) {
			s_log.debug("The queue table "+owner+"."+qTable+" compatibility is "+is80Compatible);
		}
	  return is80Compatible;
	}
	
	/**
	 * Populate the subscribers for the LOV
	 * @param EMConnection conn
         * @param QueueSubsDataSource subsBean
         * @throws SQLException
	 */
	public void populateSubsLovForQueue (EMConnection dbConn, QueueSubsDataSource subsBean) throws SQLException {
		// Delegates to the non-8.0 reader in every case; the queue table's compatibility is not
		// checked here.
		populateSubsLovForNon80CompatibleQueue(dbConn, subsBean);
	}

	/**
	 * Populate the subscribers for the LOV for not 8.0 compatible
	 * @param EMConnection conn
         * @param QueueSubsDataSource subsBean
         * @throws SQLException
	 */
	public void populateSubsLovForNon80CompatibleQueue (EMConnection dbConn, QueueSubsDataSource subsBean) throws SQLException {
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.populateSubsLovForNon80CompatibleQueue: IN");
		}
		PreparedStatement pStmt = null;	
		ResultSet results = null;
		try {
            // The name and address filters are optional LIKE conditions, each added only when its
            // search text is non-blank. The text passes through SearchKeyUtils.convertSearchKey
            // before binding, and placeholders follow the order name, then address.
            String filtersSubsName = "";
            String filtersSubsAddress = "";		
            String subsSearchName = subsBean.getSubsSearchName();
            String subsNameValue = null;
            if ((subsSearchName != null) && !(subsSearchName.trim().equals("") )) {
                subsNameValue = SearchKeyUtils.convertSearchKey(subsSearchName);
                filtersSubsName = " AND NAME LIKE ?";
            }
            // See if we have a subscriber or recipient addrss and set the filter
            String subsSearchAddress = subsBean.getSubsSearchAddress();
            String subsAddressValue = null;
            if ((subsSearchAddress != null) && !(subsSearchAddress.trim().equals("") )) {
                subsAddressValue = SearchKeyUtils.convertSearchKey(subsSearchAddress);
                filtersSubsAddress = " AND ADDRESS LIKE ?";
            }

			// Subscribers are read from the view AQ$<queue table>_S in the table's schema. Schema
			// and table name are trimmed and each part goes through BeanUtils.addQuotes. getSchema
			// and getQueueTable must be non-null because trim is called on them.
			pStmt = dbConn.prepareStatement("SELECT NAME, ADDRESS, PROTOCOL FROM "+
                    (BeanUtils.addQuotes(subsBean.getSchema().trim()))+ "." + 
                    (BeanUtils.addQuotes("AQ$"+subsBean.getQueueTable().trim()+"_S"))+
					" WHERE QUEUE=? "+ filtersSubsName+ filtersSubsAddress +" ORDER BY NAME");

			String qName = subsBean.getQueue();
			// A blank queue name is only logged and is still bound to QUEUE=?, an exact match. A
			// null or empty name therefore matches no rows rather than all of them.
			if ((qName == null) || (qName.trim().equals(""))) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("Queue Name is empty ");
				}
			}
			pStmt.setString(1, qName);
			int paramIndex = 2;
			if (subsNameValue != null) {
				pStmt.setString(paramIndex++, subsNameValue);
			}
			if (subsAddressValue != null) {
				pStmt.setString(paramIndex++, subsAddressValue);
			}

			results = pStmt.executeQuery();
			int _row =-1;
			// The list of values is capped at 1200 rows, and setExcessRows is set as soon as the
			// 1200th row is added.
			while (results.next() && (subsBean.getRowCount() < 1200)) {
				_row++;
				subsBean.addARow();
				subsBean.putDataAt(_row, 0, results.getString(1));
				subsBean.putDataAt(_row, 1, results.getString(2));
				subsBean.putDataAt(_row, 2, results.getString(3));

				if (subsBean.getRowCount() == 1200)
					subsBean.setExcessRows(true);
			}//end while
		} catch (SQLException e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug ("Exception thrown "+e.toString());
			}	
			throw e;		
		} finally {
			JDBCUtil.close(pStmt, results);
		}
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.populateSubsLovForNon80CompatibleQueue: OUT");
		}
	}

	/**
	 * Populate the sort order for the queue
	 * @param EMConnection conn
         * @param QueueMessageList listBean
         * @throws SQLException
	 */
	public void populateSortOrder (EMConnection dbConn, QueueMessageList messageList) throws SQLException {
        if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.populateSortOrder: IN");
		}
		PreparedStatement pStmt = null;	
		ResultSet results = null;
		try {
			// SORT_ORDER is split on commas, and only its first two keys are used.
			pStmt = dbConn.prepareStatement("SELECT TRIM(SORT_ORDER) FROM DBA_QUEUE_TABLES "+
				"WHERE OWNER=? AND QUEUE_TABLE=? ");
			String queueTable = messageList.getQTableName();
			pStmt.setString (1, messageList.getSchema());
			pStmt.setString (2, queueTable);
		
			results = pStmt.executeQuery();
			if (results.next()) {
				String strSortOrder = results.getString(1);
				if ((strSortOrder != null) && !strSortOrder.trim().equals("")) {
					// Assign the existing sort order to the bean
					String firstSort = null;
					String secondSort = null;
					StringTokenizer st = new StringTokenizer(strSortOrder, ",");
					if (st.hasMoreTokens())
						firstSort = (st.nextToken()).trim();
					if (st.hasMoreTokens())
						secondSort = (st.nextToken()).trim();
					// ENQUEUE_TIME alone gives 0, PRIORITY alone 1 and COMMIT_TIME alone 2.
					// PRIORITY then ENQUEUE_TIME gives 3, PRIORITY then COMMIT_TIME 4, and
					// ENQUEUE_TIME then PRIORITY 5. Any other pair or unknown first key leaves the
					// sort order as it was. Keys are trimmed and compared ignoring case, so
					// 'priority , enqueue_time' gives 3.
					if (firstSort != null) {
						if (firstSort.equalsIgnoreCase("ENQUEUE_TIME")) {
							if (secondSort != null) {
								if (secondSort.equalsIgnoreCase("PRIORITY"))
									messageList.setSortOrder(5);
							}// end if secondsort != null
							else 
								messageList.setSortOrder(0);
						}// end if firstword equals enqueue time
						else if (firstSort.equalsIgnoreCase("PRIORITY")) {
							if (secondSort != null) {
								if (secondSort.equalsIgnoreCase("ENQUEUE_TIME"))
									messageList.setSortOrder(3);
								else if (secondSort.equalsIgnoreCase("COMMIT_TIME"))
									messageList.setSortOrder(4);
							}
							else 
								messageList.setSortOrder(1);
						}// end if first sort is priority
						else if (firstSort.equalsIgnoreCase("COMMIT_TIME")) {
							// a second sort key after commit time leaves the sort order unset
							if (secondSort == null) 
								messageList.setSortOrder(2);
						}
					}//end if
				}
			}// end 	if results.next()
		}// end try 
		catch (SQLException e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("Exception thrown "+e.toString());
			}	
			throw e;		
		} finally {
			JDBCUtil.close(pStmt, results);
		}
		if (s_log.isDebugEnabled()) {
			s_log.debug("SQLCommandUtil.populateSortOrder: OUT");
		}	
	}

	private boolean isDBVersionEqualOrHigher102(EMConnection conn)
	{
	  // A null connection counts as below 10.2; otherwise EMConnection.isVersionEqualOrHigher
	  // decides against the string '10.2'.
	  if (conn != null && conn.isVersionEqualOrHigher("10.2")) {
		  return true;
	  } else {
		  return false;
	  }
	}
	
	private void populatePropagationStatistics(EMConnection dbConn, PropagationStatsList listBean) throws SQLException
	{
		if (s_log.isDebugEnabled()) {
			s_log.debug("##### SQLCommandUtil:populatePropagationStatistics. Statistics for < 10.1 : IN");
		}
		PreparedStatement pStmt = null;	
		ResultSet results = null;	
		// By JDBC index: 1 destination, 2 schedule_disabled, 3 to 5 totals, 6 and 7 start date and
		// time, 8 and 9 next run date and time, 10 session, 11 instance, 12 to 14 averages, 15 and
		// 16 maxima, 17 failures, 18 to 20 last error date, time and message. The inline comments
		// count from 0 up to 'next run date - 7', then from 1.
		String sqlQuery =  "select destination, "
			+"schedule_disabled, "
			+"total_number, " 
			+"total_bytes, "
			+"total_time, " 
			+"cast(start_date as TIMESTAMP), "  	// start date - 5
			+"start_time, " 			// start time 
			+"cast(next_run_date as TIMESTAMP), "  	// next run date - 7 
			+"next_run_time, "  
			+"session_id, " 
			+"instance, "   
			+"avg_number, " 
			+"avg_size, " 
			+"avg_time, "   
			+"max_bytes, "   
			+"max_number, " 
			+"failures, " 			// failures 17
			+"cast(last_error_date as TIMESTAMP), "	// 18 
			+"last_error_time, "   
			+"last_error_msg "
			+"from dba_queue_schedules "
			+"where schema=? AND qname=? order by destination";
		
		try{
			pStmt = dbConn.prepareStatement(sqlQuery);	
			pStmt.setString (1, listBean.getSelectedSchemaName());
			pStmt.setString (2, listBean.getSelectedQueueName());
			results = pStmt.executeQuery();
			int _row = -1;	
			while (results.next()) {			
				if (s_log.isDebugEnabled()) {
					s_log.debug("Setting PROPAGATION data to the bean. The list bean is "+listBean);
				}		
				_row++;
				listBean.addARow();
				// addARow is expected to create a PropagationStats entry at the new index. If
				// getPropStatsAt returns null, the method stops there, leaving that row empty and
				// any later schedules unread.
				PropagationStats propStatsBean = listBean.getPropStatsAt(_row);
				if (propStatsBean == null) {
			  		return;
				}
				propStatsBean.setDestination(results.getString(1));	
				propStatsBean.setPropagationStartDate(results.getDate(6));	
				propStatsBean.setPropagationStartTime(results.getString(7));	
				propStatsBean.setNextScheduledDate(results.getDate(8));	
				propStatsBean.setNextScheduledTime(results.getString(9));	
				propStatsBean.setSessionID(results.getString(10));	
				propStatsBean.setClusterDBInstance(results.getInt(11));		
				propStatsBean.setAvgNumberOfMessages(results.getFloat(12));	
				propStatsBean.setAvgSizeOfMessages(results.getFloat(13));	
				propStatsBean.setAvgTimeForMessages(results.getFloat(14));	
				propStatsBean.setMaxBytesPropagated(results.getInt(15));		
				propStatsBean.setMaxMessagesPropagated(results.getInt(16));		
				propStatsBean.setTotalMsgPropagated(results.getString(3));	
				propStatsBean.setTotalBytesPropagated(results.getString(4));	
				propStatsBean.setTotalTime(results.getString(5));		
				propStatsBean.setFailedExecutionCount(results.getInt(17));		
				propStatsBean.setLastErrorDate(results.getTimestamp(18));	
				propStatsBean.setLastErrorTime(results.getString(19));	
				propStatsBean.setLastErrorMessage(results.getString(20));					
						
				// The stats bean holds the raw values, while the grid holds display values.
				// Columns 0 and 1 get destination and schedule_disabled, and 2 and 3 get the start
				// and next-run timestamps formatted by NLSUtil in the bean's locale. Column 4 gets
				// the session and column 5 the instance as an Integer.
				listBean.putDataAt(_row, 0, results.getString(1));	
				listBean.putDataAt(_row, 1, results.getString(2));	
				listBean.putDataAt(_row, 2, NLSUtil.getFormattedDate(propStatsBean.getLocale(), results.getTimestamp(6), 1));	
				listBean.putDataAt(_row, 3, NLSUtil.getFormattedDate(propStatsBean.getLocale(), results.getTimestamp(8), 1));	
				listBean.putDataAt(_row, 4, propStatsBean.getSessionID());	
				listBean.putDataAt(_row, 5, new Integer(propStatsBean.getClusterDBInstance()));	
			}//end while
		} catch (SQLException e){
			throw e;
		} finally {
			// close pstmt and resultset
			JDBCUtil.close(pStmt, results);
		}
	}//end method

	private void populatePropagationStatsFor102(EMConnection dbConn, PropagationStatsList listBean)  throws SQLException
	{
		if (s_log.isDebugEnabled()) {
			s_log.debug("##### SQLCommandUtil:populatePropagationStatsFor102. Statistics for 10.2 or higher: IN");
		}
		PreparedStatement pStmt = null;	
		ResultSet results = null;	
		// DISTINCT collapses schedule rows that agree on every selected column. The statistics
		// left out here are read per destination by populateDifferentPropStatsFor102, which
		// separates them by MESSAGE_DELIVERY_MODE.
		String sqlQuery =  "select DISTINCT destination, "
			+"schedule_disabled, "
			+"cast(start_date as TIMESTAMP), " 
			+"start_time, "
			+"cast(next_run_date as TIMESTAMP), " 
			+"next_run_time, " 
			+"session_id, " 
			+"instance, "   
			+"failures, " 	
			+"cast(last_error_date as TIMESTAMP), "
			+"last_error_time, " 
			+"last_error_msg "
			+"from dba_queue_schedules "
			+"where schema=? AND qname=?  order by destination";

		try{
			pStmt = dbConn.prepareStatement(sqlQuery);	
			pStmt.setString (1, listBean.getSelectedSchemaName());
			pStmt.setString (2, listBean.getSelectedQueueName());
			results = pStmt.executeQuery();
			int _row = -1;	
			while (results.next()) {			
				if (s_log.isDebugEnabled()) {
					s_log.debug("Setting PROPAGATION data to the bean. The list bean is "+listBean);
				}		
				_row++;
				listBean.addARow();
				PropagationStats propStatsBean = listBean.getPropStatsAt(_row);
				if (propStatsBean == null) {
			  		return;
				}
				propStatsBean.setDestination(results.getString(1));	
				// Unlike the pre-10.2 reader, this sets no start date and no averages, maxima or
				// totals on the bean. The start timestamp only appears formatted in grid column 2.
				propStatsBean.setPropagationStartTime(results.getString(4));	
				propStatsBean.setNextScheduledDate(results.getDate(5));	
				propStatsBean.setNextScheduledTime(results.getString(6));	
				propStatsBean.setSessionID(results.getString(7));	
				propStatsBean.setClusterDBInstance(results.getInt(8));		
				propStatsBean.setFailedExecutionCount(results.getInt(9));		
				propStatsBean.setLastErrorDate(results.getTimestamp(10));	
				propStatsBean.setLastErrorTime(results.getString(11));	
				propStatsBean.setLastErrorMessage(results.getString(12));					
						
				listBean.putDataAt(_row, 0, results.getString(1));	
				listBean.putDataAt(_row, 1, results.getString(2));	
				listBean.putDataAt(_row, 2, NLSUtil.getFormattedDate(propStatsBean.getLocale(), results.getTimestamp(3), 1));	
				listBean.putDataAt(_row, 3, NLSUtil.getFormattedDate(propStatsBean.getLocale(), results.getTimestamp(5), 1));	
				listBean.putDataAt(_row, 4, propStatsBean.getSessionID());	
				listBean.putDataAt(_row, 5, new Integer(propStatsBean.getClusterDBInstance()));	
			}//end while
		} catch (SQLException e){
			throw e;
		} finally {
			// close pstmt and resultset
			JDBCUtil.close(pStmt, results);
		}
	}

	
	/**
	 * Fills one destination's statistics on the given bean and returns that same bean; a null bean
	 * is returned as null without querying. Schema and queue come from the list bean, and the
	 * destination comes from propStatsBean, so populatePropagationStatsFor102 must have set it
	 * first.
	 */
	public PropagationStats populateDifferentPropStatsFor102(EMConnection dbConn, PropagationStatsList listBean, PropagationStats propStatsBean) throws SQLException
	{
		if (s_log.isDebugEnabled()) {
			s_log.debug("##### SQLCommandUtil:populateDifferentPropStatsFor102. Statistics for 10.2 or higher: IN");
		}

		PreparedStatement pStmt = null;	
		ResultSet results = null;	
		String sqlQuery =  "select TRIM(MESSAGE_DELIVERY_MODE), " 
			+"avg_number, "  
			+"avg_size, " 
			+"avg_time, "  
			+"max_bytes, " 
			+"max_number, " 
			+"total_number, "
			+"total_bytes, "
			+"total_time " 
			+"from dba_queue_schedules "
			+"where schema=? AND qname=? and destination=? ";
		try{
			if (propStatsBean == null) {
			  	if (s_log.isDebugEnabled()) {
			  		s_log.debug("## PropagationStats is NULL. Something WRONG. CHECK ! ! propStatsBean: "+propStatsBean);
			  	}	
			  	return propStatsBean;
			}
			
			pStmt = dbConn.prepareStatement(sqlQuery);	
			pStmt.setString (1, listBean.getSelectedSchemaName());
			pStmt.setString (2, listBean.getSelectedQueueName());
			pStmt.setString (3, propStatsBean.getDestination());
			results = pStmt.executeQuery();
			// Each row is one delivery mode for the destination. PERSISTENT rows use the numeric
			// setters, while BUFFERED rows use the string ForBuffered setters and also set the
			// buffered-populated flag. Rows of any other mode only record the mode, and because
			// setMessageDeliveryMode runs for every row, the bean ends with the last row's mode.
			while (results.next()) {			
				String msgDeliveryMode = results.getString(1);
				propStatsBean.setMessageDeliveryMode(msgDeliveryMode); 
				if ((msgDeliveryMode != null) && (msgDeliveryMode.trim().equalsIgnoreCase("PERSISTENT"))){
					if (s_log.isDebugEnabled()) {
					  	s_log.debug("## Setting PERSISTENT statistics data. msgDeliveryMode: "+msgDeliveryMode);
					}
					propStatsBean.setAvgNumberOfMessages(results.getFloat(2));	
					propStatsBean.setAvgSizeOfMessages(results.getFloat(3));	
					propStatsBean.setAvgTimeForMessages(results.getFloat(4));	
					propStatsBean.setMaxBytesPropagated(results.getInt(5));		
					propStatsBean.setMaxMessagesPropagated(results.getInt(6));		
					propStatsBean.setTotalMsgPropagated(results.getString(7));	
					propStatsBean.setTotalBytesPropagated(results.getString(8));	
					propStatsBean.setTotalTime(results.getString(9));		
				}	
				else if ((msgDeliveryMode != null) && (msgDeliveryMode.trim().equalsIgnoreCase("BUFFERED"))) {
					if (s_log.isDebugEnabled()) {
					  	s_log.debug("## Setting BUFFERED statistics data. msgDeliveryMode: "+msgDeliveryMode);
					}
					propStatsBean.setAvgNumberOfMessagesForBuffered(results.getString(2));	
					propStatsBean.setAvgSizeOfMessagesForBuffered(results.getString(3));	
					propStatsBean.setAvgTimeForMessagesForBuffered(results.getString(4));	
					propStatsBean.setMaxBytesPropagatedForBuffered(results.getString(5));		
					propStatsBean.setMaxMessagesPropagatedForBuffered(results.getString(6));		
					propStatsBean.setTotalMsgPropagatedForBuffered(results.getString(7));	
					propStatsBean.setTotalBytesPropagatedForBuffered(results.getString(8));	
					propStatsBean.setTotalTimeForBuffered(results.getString(9));	
					propStatsBean.setIsBufferedPropStatsPopulated(true);	
				}
				
				// The bean is marked fully initialized once any row is read, whatever its mode;
				// with no rows it keeps its earlier state.
				propStatsBean.setIsFullyInitialized(true);
			}//end while
		} catch (SQLException sqlEx){
			throw sqlEx;
		} finally {
			// close pstmt and resultset
			JDBCUtil.close(pStmt, results);
		}
		return propStatsBean;
	}	

}//end class
