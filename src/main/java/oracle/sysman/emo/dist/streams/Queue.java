package oracle.sysman.emo.dist.streams;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.db.rsc.streams.AQMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.dist.streams.qtable.QueueTableSegment;

import org.apache.log4j.Category;

/**
 * This class represents EMOs Queue object
 *
 * @see SchemaObject
 */
public class Queue extends SchemaObject {
	//Log4j
	private static final Category s_log = Category.getInstance("eml.streams");

	private ResourceBundle aqMsgs = null;
	private QueueInitializer queueInitializer = null;
	private QueueSQLGenerator sqlGenerator = null;
	private QueueTableSegment qTableSegment = null;

	// constructor
	public Queue() {
		// Current and original attributes are separate instances, so edits to one do not reach the
		// other.
		this.setCurrentAttributes(new oracle.sysman.emo.dist.streams.QueueAttributes());
		this.setOriginalAttributes(new oracle.sysman.emo.dist.streams.QueueAttributes());
	}

	// getInitializer()
	public EMObjectInitializer getInitializer() {
		// Created on first use with the locale at that time, then reused.
		if (queueInitializer == null)
			queueInitializer = new QueueInitializer(getLocale());
		return queueInitializer;
	}

	//initialize ALL
	public void initializeAll() throws AdminObjectException {
		this.initialize();
	}

	// getSQLGenerator()
	public EMObjectSQLGenerator getSQLGenerator() {
		if (sqlGenerator == null)
			sqlGenerator = new QueueSQLGenerator();
		return sqlGenerator;
	}

	//	getQueueTableSegment()
	public QueueTableSegment getQueueTableSegment() {
		// A segment exists only while the queue is being created. It is built once and reused, and
		// null is returned otherwise.
		if (isCreating()) {
			if (qTableSegment == null) {
				qTableSegment = new QueueTableSegment();
				qTableSegment.setup(this);
				qTableSegment.setChangeTablespaceAvail(true);
			}
			return qTableSegment;
		}
		else
			return null;
	}

	// getAQNLSMsg();
	public String getAQNLSMsg(String key) {
		// load the msg bundle here if needed.
		if (aqMsgs == null) {
			// The bundle is loaded on first use with the current locale and then kept, so a later
			// locale change is not reflected.
			aqMsgs =
					java.util.ResourceBundle.
					getBundle(AQMsg.class.getName(), getLocale());
		}
		return aqMsgs.getString(key);
	}

	// getAQNLSMsg(String , args[]);
	public String getAQNLSMsg(String key, Object[] args) {
		// load the msg bundle here if needed.
		if (aqMsgs == null) {
			aqMsgs =
					java.util.ResourceBundle.
					getBundle(AQMsg.class.getName(), getLocale());
		}
		// The arguments fill MessageFormat placeholders such as {0} in the bundle text.
		return new MessageFormat(aqMsgs.getString(key)).format(args);
	}

	/**
	 * This implementation executes the Queue specific extra validation before reaching the DB.
	 */
	public void validate(Hashtable errors) {
		// Errors are keyed by form field, and a later message for the same field replaces an
		// earlier one.
		if (s_log.isDebugEnabled())
			s_log.debug("  Queue:validate()  => VALIDATING THE CLIENT DATA.... ");
		//1.- Queue Name
		String qName = ((QueueAttributes)this.getCurrentAttributes()).getQueueName();
		// If queue Name null => Value required
		if ((qName == null) || (qName.trim().equals("")))
			errors.put("queueName", this.getAQNLSMsg("V_QUEUE_NAME"));
		//2.- NEW or EXISTING Table
		int tableTypeFlag = ((QueueAttributes)this.getCurrentAttributes()).getQueueTypeForCreate();
		// if NEW Table
		if (tableTypeFlag == 1) {
			// A type flag of 1 means a new queue table, which needs a schema. Any other value is
			// treated as an existing table.
			String sName = ((QueueAttributes)this.getCurrentAttributes()).getSchemaName();
			// If schema Name null => Value Required
			if ((sName == null) || (sName.trim().equals("")))
				errors.put("schemaName", this.getAQNLSMsg("V_SCHEMA_NAME"));
		} // if EXISTING Table
		else {
			String qTableName = ((QueueAttributes)this.getCurrentAttributes()).getFullQueueTableName();
			// If table Name null => Value Required
			if ((qTableName == null) || (qTableName.trim().equals("")))
				errors.put("fullQueueTableName", this.getAQNLSMsg("V_QTABLE_NAME"));
			else {
				// format validation
				if (qTableName != null && !qTableName.trim().equals("")) {
					// The name must split on dots into exactly two non-empty tokens, as in
					// schema.table. Both a.b.c and a. fail, since empty tokens are skipped.
					StringTokenizer strTkz = new StringTokenizer(qTableName, ".");
					int num = strTkz.countTokens();
					if (num != 2)
						errors.put("fullQueueTableName", this.getAQNLSMsg("V_QTABLE_NAME_FORMAT"));
				}
			}
		}
	}//validate()

}
