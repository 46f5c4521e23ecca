package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

/**
 * Class to store the Queue Data for the QueueUI Page
 *
 */
public class QueueUIDataSource extends SimpleTableUIDataSource
{
	private static final Category s_log = Category
			.getInstance("emo.streams");

	/**
	 * One entry per column, eight in all. getColumnType indexes this array directly, so a column
	 * index of 8 or more throws ArrayIndexOutOfBoundsException.
	 */
	private static final int [] columnTypes = {100,
		100,
		109,
		109,
		101,
		101,
		101,
		109};

	// the order of this array is very important
	private static final String [] actionIDs = {"QUEUE_START",
		"QUEUE_STOP",
		"SUBSCRIBERS",
		"PROPAGATION_SCHEDULES",
		"SHOW_STATISTICS",
		"DISPLAY_MESSAGES",
		"PURGE"};

	/**
	 * @param src Reference to the queue datasource
	 */
	QueueUIDataSource(QueueDataSource src)
	{
		super(src);
		indexOfFirstVisibleRow = 0;
	}

	private String [] actionTypes = null;

	private static final int MESSAGE_TYPE_INDEX = 10;

	private static final int ENQUEUE_INDEX = 4;

	private static final int DEQUEUE_INDEX = 5;

	/**
	 * These indexes match the populateQueueList columns: 4 is enqueue_enabled, 5 is
	 * dequeue_enabled, and 6 is the summed failures.
	 */
	private static final int PROP_ERRORS_INDEX = 6;

	private String actionType = null;

	private Locale locale = null;

	/**
	 * Create a new UI Datasource for Queues
	 *
	 * @param loc A Locale object
	 */
	public void init(Locale loc)
	{
		// actionTypes is kept parallel to actionIDs: entry i is the localized label for
		// actionIDs[i]. getSelectedActionTypeID relies on this to map a label back to its ID.
		actionTypes = new String[actionIDs.length];

		ResourceBundle rb = ResourceBundle.getBundle(
				((aqMsgClass != null) ? aqMsgClass : (aqMsgClass = loadClass(
						"oracle.sysman.db.rsc.streams.AQMsg"))).getName(), loc);
		for (int i = 0; i < actionIDs.length; i++)
		{
			actionTypes[i] = rb.getString(actionIDs[i]);
		}
		setLocale(loc);
	}


	public int getColumnType(int column)
	{
		return columnTypes[column];
	}


	/**
	 * Get a list of all the action types
	 *
	 * @return The list of all action Types
	 */
	public String [] getActionTypes()
	{
		return actionTypes;
	}


	public int getColumnSortingStatus(int index)
	{
		s_log.debug("QueueUIDataSource getColumnSortingStatus: IN");
		return twoDDataSource.getColumnSortingStatus(index);
	}


	/**
	 * Get the URL for the image at the specified index
	 *
	 * @param nRow The row index of the element
	 * @param nCol The column Index of the element
	 * @return The URL of the image element
	 */
	public String getImageAt(int nRow, int nCol)
	{

		// The error icon shows for any nonzero failure count, for example 3. The enqueue and
		// dequeue icons show only for exactly 1. Each of these cells must hold an Integer, or the
		// cast fails.
		if (nCol == PROP_ERRORS_INDEX)
		{
			if (((Integer) twoDDataSource.getDataAt(nRow, nCol)).intValue() != 0)
			{
				return "/em/images/true.gif";
			}
			return null;
		}
		else if (nCol == ENQUEUE_INDEX)
		{
			if (((Integer) twoDDataSource.getDataAt(nRow, nCol)).intValue() == 1)
			{
				return "/em/images/true.gif";
			}
			return null;
		}
		else if (nCol == DEQUEUE_INDEX)
		{
			if (((Integer) twoDDataSource.getDataAt(nRow, nCol)).intValue() == 1)
			{
				return "/em/images/true.gif";
			}
			return null;
		}
		return null;
	}


	public int getColumnAlignment(int index)
	{
		// 203: centered alignment for the icon columns
		return (index == PROP_ERRORS_INDEX) || (index == ENQUEUE_INDEX)
		|| (index == DEQUEUE_INDEX) ? 203 : super
		.getColumnAlignment(index);
	}


	public String getActionType()
	{
		return actionType;
	}


	public void setActionType(String actionType)
	{
		this.actionType = actionType;
	}


	/**
	 * Get the currently selected Action Type
	 *
	 * @return The action Type
	 */
	public String getSelectedActionTypeID()
	{
		// Returns null when no action is set or when the label matches none. If two labels were
		// equal, the first match would win. init must have run first, or actionTypes is null.
		if (actionType != null)
		{
			for (int i = 0; i < actionTypes.length; i++)
			{
				if (actionType.equals(actionTypes[i]))
				{
					return actionIDs[i];
				}
			}
		}
		return null;
	}


	/**
	 * Get the Uri of the cell in the specified row and col
	 *
	 * @param row The row Index of the cell
	 * @param col The col index of the cell
	 *
	 * @return The Uri for the cell
	 */
	public String getUrlAt(int row, int col)
	{

		// The cast holds because the constructor accepts only a QueueDataSource.
		return ((QueueDataSource) twoDDataSource).getUrlAt(row, col);
	}


	/**
	 * Get the locale
	 *
	 * @return locale object
	 */
	public Locale getLocale()
	{
		return locale;
	}


	/**
	 * Set the locale
	 *
	 * @param locale The locale object
	 */
	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}


	public String getTableAlterText()
	{
		// Before any search, the empty-table text says no search was done. After a search, it says
		// no queues were found.
		if (!((QueueDataSource) twoDDataSource).isSearchDone())
		{
			ResourceBundle rb1 = ResourceBundle.getBundle(
					((streamsMsgClass != null) ? streamsMsgClass
							: (streamsMsgClass = loadClass(
									"oracle.sysman.db.rsc.streams.StreamsMsg"))).getName(),
									locale);
			return rb1.getString("NO_SEARCH_DONE");
		}
		ResourceBundle rb2 = ResourceBundle.getBundle(
				((aqMsgClass != null) ? aqMsgClass : (aqMsgClass = loadClass(
						"oracle.sysman.db.rsc.streams.AQMsg"))).getName(), locale);
		return rb2.getString("NO_QUEUES_FOUND");
	}

	static Class aqMsgClass;

	static Class streamsMsgClass;

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException classNotFoundException)
		{
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}
}
