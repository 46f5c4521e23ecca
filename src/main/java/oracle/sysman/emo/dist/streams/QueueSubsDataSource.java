package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Datatable Source for showing the subscriber in QueUI
 *
 */
public class QueueSubsDataSource extends UIXDataSource
{

	public static final int MAX_ROW_COUNT = 1200;

	/**
	 * Column positions within this source. They must stay below NUM_COLS, which super receives as
	 * the column count.
	 */
	public static final int NAME_INDEX = 0;

	public static final int ADDRESS_INDEX = 1;

	public static final int PROTOCOL_INDEX = 2;

	private static final Category s_log = Category
			.getInstance("emo.streams");

	private static final int NUM_COLS = 3;

	private static int m_colTypes[] = {0, 0, 0};

	private String schema = null;

	private String queue = null;

	private String queueTable = null;

	private String subsSearchName = null;

	private String subsSearchAddress = null;

	private Locale locale = null;

	/**
	 * Defaults to true. The constructor keeps this default when it is given a null Boolean.
	 */
	private boolean q80Compatible = true;

	private boolean excessRows = false;

	private EMConnection conn = null;

	/**
	 * @param connection database connection object
	 * @param schema name of the schema
	 * @param queueTable name of the queue table
	 * @param queue name of the queue
	 * @param locale locale object
	 * @param q80Compatible whether Q80 compatible or not
	 */
	public QueueSubsDataSource(EMConnection connection, String schema,
			String queueTable, String queue, Locale locale, Boolean q80Compatible)
	{
		// The column count must be fixed before the sorting status and comparators are set per
		// column.
		super(NUM_COLS);
		setConn(connection);
		if (q80Compatible != null)
		{
			setQ80Compatible(q80Compatible.booleanValue());
		}
		setSchema(schema);
		setQueue(queue);
		setQueueTable(queueTable);
		setLocale(locale);
		// Every column sorts as a string. The later call overrides the status for NAME_INDEX only.
		for (int i = 0; i < NUM_COLS; i++)
		{
			setColumnSortingStatus(i, 1);
			setComparator(i, new UIXDataSourceComparatorString(i));
		}
		setColumnSortingStatus(NAME_INDEX, 2);
	}


	/**
	 * populate the table
	 *
	 * @throws SQLException - Thrown in case of any SQL Error
	 */
	public void populate() throws SQLException
	{
		// reset all data structures used by the UIXDataSource
		// it should not alter the internal structures
		reset();
		// Cleared before the query runs so that a flag set by an earlier populate does not carry
		// over.
		setExcessRows(false);

		// call appropriate SQL
		SQLCommandUtil.getInstance().populateSubsLovForQueue(getConn(), this);
	}


	/**
	 * Row values are read at m_rowIndex, the row currently being rendered. Unrecognised keys go to
	 * the superclass. key must be non-null because equals is called on it.
	 */
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;

		if (key.equals("CONS_NAME"))
		{
			result = getDataAt(m_rowIndex, NAME_INDEX);
		}
		else if (key.equals("CONS_ADDR"))
		{
			result = getDataAt(m_rowIndex, ADDRESS_INDEX);
		}
		else if (key.equals("subsSearchName"))
		{
			result = getSubsSearchName();
		}
		else if (key.equals("subsSearchAddress"))
		{
			result = getSubsSearchAddress();
		}
		else if (key.equals("subsAlterText"))
		{
			result = getSubsAlterText();
		}
		else if (key.equals("numRows"))
		{
			result = new Integer(getRowCount());
		}
		else
		{
			result = super.selectValue(rc, key);
		}

		return result;
	}


	/**
	 * @return message to be shown on the subscription LOV
	 */
	public String getSubsAlterText()
	{
		// The bundle class is resolved on first use and cached in aqMsgClass; only its name is
		// used to find the bundle. A missing NO_CONS_FOUND key throws MissingResourceException.
		ResourceBundle rb = ResourceBundle.getBundle(
				((aqMsgClass != null) ? aqMsgClass : (aqMsgClass = loadClass(
						"oracle.sysman.db.rsc.streams.AQMsg"))).getName(),
				getLocale());
		return rb.getString("NO_CONS_FOUND");
	}


	/**
	 * Put data into the table
	 *
	 * @param row row index
	 * @param column column index
	 * @param value object to put into the table
	 */
	public void putDataAt(int row, int column, Object value)
	{
		setDataAt(row, column, value);
	}


	/**
	 * Add a single row to the table
	 */
	public void addARow()
	{
		addRows(1);
	}


	/**
	 * Get the schema
	 *
	 * @return schema name
	 */
	public String getSchema()
	{
		return schema;
	}


	/**
	 * Set the schema
	 *
	 * @param schema schema to set
	 */
	public void setSchema(String schema)
	{
		this.schema = schema;
	}


	/**
	 * Get the queue name
	 *
	 * @return name of the queue
	 */
	public String getQueue()
	{
		return queue;
	}


	/**
	 * Set the queue name
	 *
	 * @param queueName queue name
	 */
	public void setQueue(String queueName)
	{
		this.queue = queueName;
	}


	/**
	 * Get the locale
	 *
	 * @return the current locale object
	 */
	public Locale getLocale()
	{
		return locale;
	}


	/**
	 * Set the locale
	 *
	 * @param locale locale object
	 */
	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}


	/**
	 * Get the name of the queue table
	 *
	 * @return queue table name
	 */
	public String getQueueTable()
	{
		return queueTable;
	}


	/**
	 * Set the queue table name
	 *
	 * @param queueTableName queue table name
	 */
	public void setQueueTable(String queueTableName)
	{
		this.queueTable = queueTableName;
	}


	public String getSubsSearchName()
	{
		return subsSearchName;
	}


	public void setSubsSearchName(String subsSearchName)
	{
		this.subsSearchName = subsSearchName;
	}


	public String getSubsSearchAddress()
	{
		return subsSearchAddress;
	}


	public void setSubsSearchAddress(String subsSearchAddress)
	{
		this.subsSearchAddress = subsSearchAddress;
	}


	public boolean isExcessRows()
	{
		return excessRows;
	}


	public void setExcessRows(boolean excessRows)
	{
		this.excessRows = excessRows;
	}


	public boolean isQ80Compatible()
	{
		return q80Compatible;
	}


	public void setQ80Compatible(boolean q80Compatible)
	{
		this.q80Compatible = q80Compatible;
	}


	/**
	 * @return the conn
	 */
	public EMConnection getConn()
	{
		return conn;
	}


	/**
	 * @param conn the conn to set
	 */
	public void setConn(EMConnection conn)
	{
		this.conn = conn;
	}

	static Class aqMsgClass;

	/**
	 * The checked ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so the
	 * lazy lookups above need no throws clause.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException classNotFoundException)
		{
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}
}
