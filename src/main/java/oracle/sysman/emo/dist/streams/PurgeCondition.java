/*
 * Holds the settings of a queue-table purge form and turns them into a PL/SQL call to
 * dbms_aqadm.purge_queue_table. Setters fill in the queue, message state, priority test, enqueue
 * and dequeue time windows, consumer and an optional free-text condition. getFinalPurgeCondition
 * combines them into one quoted SQL literal, and getFinalPurgeQuery wraps that literal, the
 * schema-qualified queue table and the block flag into an anonymous block. doPurge hands this
 * object to SQLCommandUtil with a connection from the request's ConnectionService; within this
 * class the stored EMConnection is read only by the version checks. The consumer name and address
 * can also be set and read as one "name:address" string.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class represents the management of the Queue Purge Conditions UserInterface (i.e. front-end stuff)
 */
public class PurgeCondition {
	// MSG STATES
	public static final String MSG_STATE_ALL = "ALL";
	public static final String MSG_STATE_READY = "READY";
	public static final String MSG_STATE_PROCESSED = "PROCESSED";
	public static final String MSG_STATE_UNDELIVERABLE = "UNDELIVERABLE";
	public static final String MSG_STATE_WAIT = "WAIT";
	public static final String MSG_STATE_EXPIRED = "EXPIRED";
	public static final String MSG_STATE_SPILLED = "SPILLED";
	public static final String MSG_STATE_IN_MEMORY = "IN MEMORY";
	public static final String MSG_STATE_DEFERRED = "DEFERRED";
	public static final String MSG_STATE_DEFERRED_SPILLED = "DEFERRED_SPILLED";
	public static final String MSG_STATE_BUFFERED_EXPIRED = "BUFFERED_EXPIRED";

	// CONDITIONS
	public static final int TIME_ALL = 0;
	public static final int TIME_LAST_15_MINS = 1;
	public static final int TIME_LAST_30_MINS = 2;
	public static final int TIME_LAST_HOUR = 3;
	public static final int TIME_LAST_24_HOUR = 4;
	public static final int TIME_LAST_7_DAYS = 5;
	public static final int TIME_BEFORE_LAST_7_DAYS = 6;

	public static final int PRIORITY_IS = 0;
	public static final int PRIORITY_IS_NOT = 1;
	public static final int PRIORITY_GREATER_THAN = 2;
	public static final int PRIORITY_LESS_THAN = 3;

	//Log4j
	private static final Category s_log = Category.getInstance("emo.streams");

	private String schema = null;
	private String qTableName = null;
	private String qName = null;
	private String messageState = MSG_STATE_ALL;
	/**
	 * Each time option holds one of the TIME_* constants; TIME_ALL adds no time filter to the
	 * condition.
	 */
	private int dequeueTimeOption = TIME_ALL;
	private int enqueueTimeOption = TIME_ALL;
	/**
	 * Holds a PRIORITY_* constant; any value other than PRIORITY_IS, PRIORITY_IS_NOT or
	 * PRIORITY_GREATER_THAN is built as a less-than test.
	 */
	private int priorityOption = PRIORITY_IS; // ==
	/**
	 * Kept as text: a null or blank value adds no priority test, and a non-numeric value is quoted
	 * rather than compared as a number.
	 */
	private String priority = null;
	/**
	 * Written into po.block as the literal true or false.
	 */
	private boolean block = true;
	/**
	 * While true, only the queue-name filter is built and every other filter setting is ignored.
	 */
	private boolean purgeAll = true;
	/**
	 * Selects the field-based filters when true and advPurgeCondition when false; read only when
	 * purgeAll is false.
	 */
	private boolean simpleCondition = true;
	private String advPurgeCondition = null;

	private String consName = null;
	private String consAddress = null;
	/**
	 * Within this class used only by the version checks; doPurge takes its own connection from the
	 * ConnectionService.
	 */
	private EMConnection conn = null;

	public PurgeCondition(EMConnection conn, String schemaName, String qTableName, String qName) {
		this.setSchema(schemaName);
		this.setQTableName(qTableName);
		this.setQName(qName);
		this.setConn(conn);
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getQTableName() {
		return qTableName;
	}

	public void setQTableName(String qTableName) {
		this.qTableName = qTableName;
	}

	public String getQName() {
		return qName;
	}

	public void setQName(String qName) {
		this.qName = qName;
	}

	public String getMessageState() {
		return messageState;
	}

	public void setMessageState(String messageState) {
		this.messageState = messageState;
	}

	public int getDequeueTimeOption() {
		return dequeueTimeOption;
	}

	public String getDequeueTimeOptionString() {
		return String.valueOf(dequeueTimeOption);
	}

	/**
	 * Maps the dequeue option to a window length in minutes: 15, 30, 60, 1440 (24 hours) or 10080
	 * (7 days). TIME_BEFORE_LAST_7_DAYS gives -1, and TIME_ALL or any other value gives 0.
	 * getFinalPurgeCondition uses the result only for the windows shorter than seven days.
	 */
	public int getDequeueTimeInMinutes() {
		if (this.getDequeueTimeOption() == TIME_LAST_15_MINS)
			return 15;
		else if (this.getDequeueTimeOption() == TIME_LAST_30_MINS)
			return 30;
		else if (this.getDequeueTimeOption() == TIME_LAST_HOUR)
			return 60;
		else if (this.getDequeueTimeOption() == TIME_LAST_24_HOUR)
			return 1440;
		else if (this.getDequeueTimeOption() == TIME_LAST_7_DAYS)
			return 10080;
		else if (this.getDequeueTimeOption() == TIME_BEFORE_LAST_7_DAYS)
			return -1;
		// TIME_ALL is not computed
		return 0;
	}

	public void setDequeueTimeOption(int dequeueTimeOption) {
		this.dequeueTimeOption = dequeueTimeOption;
	}

	public int getEnqueueTimeOption() {
		return enqueueTimeOption;
	}

	public String getEnqueueTimeOptionString() {
		return String.valueOf(enqueueTimeOption);
	}

	/**
	 * Same mapping as getDequeueTimeInMinutes, applied to the enqueue option.
	 */
	public int getEnqueueTimeInMinutes() {
		if (this.getEnqueueTimeOption() == TIME_LAST_15_MINS)
			return 15;
		else if (this.getEnqueueTimeOption() == TIME_LAST_30_MINS)
			return 30;
		else if (this.getEnqueueTimeOption() == TIME_LAST_HOUR)
			return 60;
		else if (this.getEnqueueTimeOption() == TIME_LAST_24_HOUR)
			return 1440;
		else if (this.getEnqueueTimeOption() == TIME_LAST_7_DAYS)
			return 10080;
		else if (this.getEnqueueTimeOption() == TIME_BEFORE_LAST_7_DAYS)
			return -1;
		// TIME_ALL is not computed
		return 0;
	}

	public void setEnqueueTimeOption(int enqueueTimeOption) {
		this.enqueueTimeOption = enqueueTimeOption;
	}

	public String getPriority() {
		return priority;
	}

	public int getPriorityOption() {
		return priorityOption;
	}

	public String getPriorityOptionString() {
		return String.valueOf(priorityOption);
	}

	public void setPriorityOption(int priorityOption) {
		this.priorityOption = priorityOption;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public boolean isBlock() {
		return block;
	}

	public void setBlock(boolean block) {
		this.block = block;
	}

	public boolean isPurgeAll() {
		return purgeAll;
	}

	public String getPurgeAllString() {
		return String.valueOf(purgeAll);
	}

	public void setPurgeAll(boolean purgeAll) {
		this.purgeAll = purgeAll;
	}

	public boolean isSimpleCondition() {
		return simpleCondition;
	}

	public String getSimpleConditionString() {
		return String.valueOf(simpleCondition);
	}

	public void setSimpleCondition(boolean simpleCondition) {
		this.simpleCondition = simpleCondition;
	}

	public String getAdvPurgeCondition() {
		return advPurgeCondition;
	}

	public void setAdvPurgeCondition(String advPurgeCondition) {
		this.advPurgeCondition = advPurgeCondition;
	}

	/**
	 * Builds the purge condition as a quoted SQL string literal (inner quotes are doubled).
	 */
	public String getFinalPurgeCondition() {
		// The whole condition is one SQL string literal, so every quote inside it is doubled:
		// value delimiters are written as '' and the value text itself is doubled twice.
		StringBuffer cond = new StringBuffer("'");
		// Trace for queue Q1 with purgeAll true: the result is 'qtview.queue=''Q1''', which the
		// database reads as qtview.queue='Q1'. A name O'X is written as O''''X, which reads back
		// as O''X inside the inner literal and so as O'X.
		cond = cond.append(new StringBuffer("qtview.queue=''").append(nestedLiteralText(this.getQName())).append("''").toString());
		if (!this.isPurgeAll()) {
			// messageState must be non-null here because equals is called on it; MSG_STATE_ALL
			// adds no state filter, and the state is not trimmed, unlike the consumer fields.
			if (this.isSimpleCondition()) {
				// Adding the conditions
				if (!this.getMessageState().equals(MSG_STATE_ALL))
					cond = cond.append(new StringBuffer(" and qtview.msg_state = ''").append(nestedLiteralText(this.getMessageState())).append("'' ").
									 toString());
				// A whitespace-only priority counts as empty and adds no test.
				if ((this.getPriority() != null) && (!this.getPriority().trim().equals(""))) {
					// Example: "5" stays 5 and yields msg_priority = 5, while "high" becomes
					// ''high'' and is compared as a string.
					String priority = priorityValue(this.getPriority());
					if (this.getPriorityOption() == PRIORITY_IS) {
						cond = cond.append(new StringBuffer(" and qtview.msg_priority = ").append(priority).append(" ").toString());
					}
					else if (this.getPriorityOption() == PRIORITY_IS_NOT) {
						cond = cond.
									 append(new StringBuffer(" and qtview.msg_priority <> ").append(priority).append(" ").toString());
					}
					else if (this.getPriorityOption() == PRIORITY_GREATER_THAN) {
						cond = cond.
									 append(new StringBuffer(" and qtview.msg_priority > ").append(priority).append(" ").toString());
					}
					else {
						// Reached for PRIORITY_LESS_THAN and for any option value outside the
						// other three constants.
						cond = cond.
									 append(new StringBuffer(" and qtview.msg_priority < ").append(priority).append(" ").toString());
					}
				}
				// The window before seven days compares with >, the shorter windows with < so only
				// newer messages match. For example, TIME_LAST_HOUR gives (systimestamp -
				// qtview.enq_timestamp) < numtodsinterval(60,''MINUTE'').
				if (this.getEnqueueTimeOption() != TIME_ALL) {
					// The 10080 minutes are written directly here, so the -1 from
					// getEnqueueTimeInMinutes is not used.
					if (this.getEnqueueTimeOption() == TIME_BEFORE_LAST_7_DAYS) {
						cond =
								cond.
								append(" and ((systimestamp - qtview.enq_timestamp) > numtodsinterval(10080,''MINUTE'')) ");
					}
					else {
						cond =
								cond.
								append(new StringBuffer(" and ((systimestamp - qtview.enq_timestamp) < numtodsinterval(").append(this.
										 getEnqueueTimeInMinutes()).append(",''MINUTE'')) ").toString());
					}
				}
				// Same rules as the enqueue window, applied to deq_timestamp.
				if (this.getDequeueTimeOption() != TIME_ALL) {
					if (this.getDequeueTimeOption() == TIME_BEFORE_LAST_7_DAYS) {
						cond =
								cond.
								append(" and ((systimestamp - qtview.deq_timestamp) > numtodsinterval(10080,''MINUTE'')) ");
					}
					else {
						cond =
								cond.
								append(new StringBuffer(" and ((systimestamp - qtview.deq_timestamp) < numtodsinterval(").append(this.
										 getDequeueTimeInMinutes()).append(",''MINUTE'')) ").toString());
					}
				}
				// Consumer name and address are trimmed before use, and blank ones add no filter.
				String cName = this.getConsName();
				if ((cName != null) && (!cName.trim().equals(""))) {
					cond =
							cond.
							append(new StringBuffer(" and qtview.consumer_name=''").append(nestedLiteralText(cName.trim())).append("'' ").
										 toString());
				}
				String cAddr = this.getConsAddress();
				if ((cAddr != null) && (!cAddr.trim().equals(""))) {
					cond =
							cond.
							append(new StringBuffer(" and qtview.address=''").append(nestedLiteralText(cAddr.trim())).append("'' ").toString());
				}
			}
			else {
				// Advanced condition being used
				if (this.getAdvPurgeCondition() != null) {
					// The free-text condition is plain SQL with ordinary quotes, so its quotes are
					// doubled once to fit inside the outer literal. A null condition adds nothing,
					// leaving only the queue filter.
					cond = cond.append(new StringBuffer(" and ").append(doubleSingleQuotes(this.getAdvPurgeCondition())).toString());
				}
			}
		}
		// Closes the outer literal opened when the buffer was created.
		return cond.append("'").toString();
	}

	/**
	 * Returns a copy with each single quote written twice, for example a'b becomes a''b; null
	 * stays null.
	 */
	private static String doubleSingleQuotes(String value) {
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			sb.append(c);
			if (c == '\'')
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Doubles twice so that text inside a quoted value, itself inside the outer literal, survives
	 * both levels of unquoting: a'b becomes a''''b.
	 */
	private static String nestedLiteralText(String value) {
		return doubleSingleQuotes(doubleSingleQuotes(value));
	}

	/**
	 * Returns the trimmed text unchanged when BigDecimal can parse it, so numbers compare
	 * numerically; anything else becomes a nested quoted string. The value must be non-null.
	 */
	private static String priorityValue(String value) {
		String v = value.trim();
		try {
			new java.math.BigDecimal(v);
			return v;
		}
		catch (NumberFormatException e) {
			return "''" + nestedLiteralText(v) + "''";
		}
	}

	/**
	 * Builds the PL/SQL block that purges the queue table with the current condition.
	 */
	public String getFinalPurgeQuery() {
		// String.valueOf gives the literal true or false that PL/SQL accepts for po.block.
		String finalBlock = String.valueOf(this.isBlock());
		String finalQTableName = null;
		StringBuffer q = new StringBuffer("declare po dbms_aqadm.aq$_purge_options_t; \n");
		// Schema and table are each passed through BeanUtils.addQuotes and joined with a dot; when
		// written into queue_table the joined name has its single quotes doubled, because it sits
		// inside a quoted argument.
		finalQTableName =
				new StringBuffer(BeanUtils.addQuotes(this.getSchema())).append(".").
				append(BeanUtils.addQuotes(this.getQTableName())).toString();
		String finalPurgeCondition = this.getFinalPurgeCondition();
		q = q.append("begin \n");
		q = q.append(new StringBuffer("po.block := ").append(finalBlock).append("; \n").toString());
		q = q.append(new StringBuffer("dbms_aqadm.purge_queue_table(").append("queue_table     => '").
								 append(doubleSingleQuotes(finalQTableName)).append("',").toString());
		// The condition arrives already wrapped in its own quotes, so it is appended without
		// further quoting.
		q = q.append(new StringBuffer("purge_condition => ").append(finalPurgeCondition).append(",").toString());
		q = q.append("purge_options   => po); \n");
		q = q.append("end; \n");
		q = q.append("/");
		return q.toString();
	}

	/**
	 * Wraps the single purge block in a one-element Vector.
	 */
	public Vector getFinalPurgeQueryList() {
		Vector list = new Vector();
		list.add(this.getFinalPurgeQuery());
		return list;
	}

	/**
	 * Purges the messages using a connection obtained from the connection service.
	 */
	public String[] doPurge(ServletContext servletContext, HttpServletRequest request, String queueName, String queueTable,
													String queueAttr, String userName, String schemaName, String sysLogon, String userRole, String sysRole,
													String password) throws SQLException {
		// The connection comes from the ConnectionService for this request, not from the stored
		// conn field. Queue and user details pass through to SQLCommandUtil.purgeMessages together
		// with this object.
		ConnectionService connectionService =
			(ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		OracleConnection vConn = connectionService.getConnection(request);
		return SQLCommandUtil.getInstance().purgeMessages(this, vConn, queueName, queueTable, queueAttr, userName, schemaName,
																											sysLogon, userRole, sysRole,
																											password);
	} //doPurge

	public String getConsName() {
		return consName;
	}

	public void setConsName(String consName) {
		this.consName = consName;
	}

	public String getConsAddress() {
		return consAddress;
	}

	public void setConsAddress(String consAddress) {
		this.consAddress = consAddress;
	}

	public EMConnection getConn() {
		return conn;
	}

	public void setConn(EMConnection conn) {
		this.conn = conn;
	}

	/**
	 * Returns false when no connection is stored; otherwise defers to the connection's own check
	 * against 10.2.
	 */
	public boolean isVersionEqualOrHigher102() {
		EMConnection emConn = this.getConn();
		if ((emConn != null) && emConn.isVersionEqualOrHigher("10.2"))
			return true;
		else
			return false;
	}

	/**
	 * Same as the 10.2 check, against 10.1.
	 */
	public boolean isVersionEqualOrHigher101() {
		EMConnection emConn = this.getConn();
		if ((emConn != null) && emConn.isVersionEqualOrHigher("10.1"))
			return true;
		else
			return false;
	}

	/**
	 * Returns null when both name and address are null or blank; otherwise returns the name, a
	 * colon and the address, leaving out a null part. For example, C1 and null give C1:, null and
	 * A1 give :A1, and C1 and A1 give C1:A1.
	 */
	public String getFullConsName() {
		String fullConsName = null;
		if (((consName == null) || (consName.trim().equals(""))) && ((consAddress == null) || (consAddress.trim().equals("")))) {
			fullConsName = null;
		}
		else {
			// 1.- Consumer Name
			if (consName != null) {
				fullConsName = consName + ":";
			}
			else {
				fullConsName = ":";
			}
			// 2.- Consumer addr
			if (consAddress != null) {
				fullConsName = fullConsName + consAddress;
			}
		}
		return fullConsName;
	}

	/**
	 * Inverse of getFullConsName: null or blank clears both parts. Other text is split on colons
	 * by StringTokenizer, which skips empty tokens; the first token is the name, the second the
	 * address, and later tokens are dropped. For example, C1:A1:X sets C1 and A1, and C1: sets C1
	 * and null.
	 */
	public void setFullConsName(String fullName) {
		if ((fullName == null) || (fullName.trim().equals(""))) {
			this.setConsName(null);
			this.setConsAddress(null);
		}
		else {
			// A leading colon means no name, so :A1 sets only the address; a lone colon yields no
			// token and consAddress keeps its earlier value.
			if (fullName.trim().startsWith(":")) {
				this.setConsName(null);
				StringTokenizer stringTkz = new StringTokenizer(fullName, ":");
				if (stringTkz.hasMoreElements()) {
					String addr = stringTkz.nextToken();
					this.setConsAddress(addr);
				}
			}
			else {
				StringTokenizer stringTkz = new StringTokenizer(fullName, ":");
				String cons = stringTkz.nextToken();
				this.setConsName(cons);
				if (stringTkz.hasMoreElements()) {
					String addr = stringTkz.nextToken();
					this.setConsAddress(addr);
				}
				else {
					this.setConsAddress(null);
				}
			}
		}
	}

}
