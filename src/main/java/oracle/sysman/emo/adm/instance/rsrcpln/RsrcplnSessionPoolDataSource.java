package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * The RsrcplnSessionPoolDataSource implements the data source API used to
 * access data and operations for the Session Pool table in Resource Manager's
 * Plan tab page.
 *
 *
 */

public class RsrcplnSessionPoolDataSource extends AbstractTwoDDataSource
{

	/** Table column index */
	private static final int GROUP_COL			  = 0;
	private static final int MAX_NUM_SESSIONS_COL = 1;
	private static final int TIMEOUT_COL		  = 2;
	private static final int MIN_NUM_COLS		  = 3;


	/**
	 * The bean supplies the column labels and the directive lists used for sorting.
	 */
	RsrcplnSessionPoolBean m_bean = null;

	/**
	 * The sorting status of each column in the table
	 * (1 not sorted, 2 ascending, 3 descending).
	 */
	private int[] sortingStatus = null;


	/**
	 * This array is used to reference comparators dynamically at
	 * runtime when the user clicks on the header icons to sort in a column
	 * in the embedded table.
	 */
	private BaseComparator[] columnComparator = null;

  /**
   * The currently sorted column
   */
	private int sortedColumnIndex = -1;

  /**
   * The currently sorted columns' sorting order.	true for ascending
   */
	private boolean sortedColumnAscending = true; // true for ascending

	/**
	 * Vector of the directive attributes shown in the table.
	 */
	private Vector m_tableData = new Vector();


	/**
	 * Constructor
	 *
	 * @param directives the current directive attributes
	 * @param bean			 The parent RsrcplnSessionPoolBean
	 */
	public RsrcplnSessionPoolDataSource(Vector directives, RsrcplnSessionPoolBean bean)
	{
		// The directives vector is kept by reference, not copied, so changes made through
		// setDataAt or removeRowAt act on the caller's list.
		setDirectives(directives);
		m_bean = bean;

		// initialize the sorting status of each column
		initializeColumnSortStatus();
		// set all column comparators
		setColumnComparators();
	}


	public void setDirectives(Vector directives)
	{
		m_tableData = directives;
	}


	public int getColumnCount()
	{
		// The table has 3 columns
		return ( MIN_NUM_COLS );
	}


	/**
	 * Returns type 0 for the group name column and type 1 for the numeric columns.
	 */
	public int getColumnType(int colIndex)
	{
		int type = 1;
		if( GROUP_COL == colIndex )
		{
			type = 0;
		}
		return( type );
	}


	/**
	 * Labels come from the bean, so the bean must be set before this is called. The constructor
	 * calls this through initializeColumnSortStatus after m_bean is assigned.
	 */
	public String[] getColumnNames()
	{
		String[] columnNames = new String[getColumnCount()];
		columnNames[GROUP_COL]				= m_bean.getString( "GROUP" );
		columnNames[MAX_NUM_SESSIONS_COL]	= m_bean.getString( "MAX_NUM_SESSIONS" );
		columnNames[TIMEOUT_COL]			= m_bean.getString( "TIMEOUT" );
		return columnNames;
	}


	public int getRowCount()
	{
		return ( m_tableData.size() );
	}


	/**
	 * Return the list of checkbox names. The Session Pool table has no
	 * checkboxes, so the list is empty.
	 *
	 * @return Vector Names of the checkboxes
	 */
	public Vector getCheckboxNames()
	{
		Vector checkboxNames = new Vector();

		return ( checkboxNames );
	}


	/**
	 * The method creates a vector of checkbox names specific to a particular table
	 * and concatenates them at the end of the vector.
	 *
	 * @param checkboxNames	Vector of all the group and directive checkbox names.
	 * @param colIndex			Index of the specific column that contains group name data.
	 */
	private void addColumnCheckboxNames(Vector checkboxNames, int colIndex)
	{
		int numRows = getRowCount();

		for (int rowIndex = 0; rowIndex < numRows; ++rowIndex)
		{
			String name = "sessionPoolTable:" + colIndex + ":" + rowIndex;
			checkboxNames.addElement(name);
		}

	}


	/**
	 * Method behaves differently for each column.
	 * Pre = row and column exist in the table.
	 *
	 * @param row		row index
	 * @param column column index
	 */
	public Object getDataAt(int row, int column)
	{
		RsrcplnDirectiveAttributes rda = (RsrcplnDirectiveAttributes)m_tableData.get(row);
		Object value = null;

		if (GROUP_COL == column)
		{
			value = rda.group_or_subplan;
		}
		else
		{
			if (MAX_NUM_SESSIONS_COL == column)
			{
				value = rda.getIntAsString(rda.active_sess_pool_p1);
			}
			else
			{
				if (TIMEOUT_COL == column)
				{
					value = rda.getIntAsString(rda.queueing_p1);
				}
			}
		}
		return value;
	}


	/**
	 * Method behaves differently depending on the column index.
	 * Pre = index of row and column exist in table.
	 *
	 * @param value	 the column entry.
	 * @param index	 row index
	 * @param column column index
	 */
	public void setDataAt(int index, int column, Object value)
	{
		// An index past the end is ignored instead of throwing. For example, with 3 rows, index 3
		// returns here.
		if ((index + 1) > getRowCount())
			return;
		
		RsrcplnDirectiveAttributes rda = (RsrcplnDirectiveAttributes) m_tableData.get(index);

		if (GROUP_COL == column)
		{
			rda.group_or_subplan = (String) value;
		}
		else
		{
			if (MAX_NUM_SESSIONS_COL == column)
			{
				// Input is expected to be a String. Any other type makes the cast throw
				// ClassCastException.
				rda.active_sess_pool_p1 = rda.getStringAsInt((String) value);
			}
			else
			{
				if (TIMEOUT_COL == column)
				{
					rda.queueing_p1 = rda.getStringAsInt((String) value);
				}
			}
		}
	}


	/**
	 * Convert the entry in a checkboxes to a boolean value.
	 *
	 * @return Boolean	The checkbox status.
	 */
	private Boolean getBooleanData(String value)
	{
		Boolean chkStatus = new Boolean(false);

		if (value.equals("on"))
		{
			chkStatus = new Boolean(true);
		}

		return chkStatus;
	}


	/**
	 * Remove a table row specified by the row index.
	 *
	 * @param rowIndex	The given row index.
	 */
	public void removeRowAt(int rowIndex)
	{
		m_tableData.removeElementAt(rowIndex);
	}


	/**
	 * Only the group column is read-only.
	 *
	 * @return boolean True if read-only
	 */
	public boolean isReadOnly(int row, int column)
	{
		return (GROUP_COL == column ? true : false);
	}


	/**
	 * Method to instantiate the array of column comparators.
	 */
	protected void setColumnComparators()
	{
		int n = getColumnCount();
		columnComparator = new BaseComparator[n];
		BaseComparator comparator = null;

		for ( int i = 0; i < n; i++ )
		{
			if(GROUP_COL == i)		comparator = new StringComparator(i);
			else if(MAX_NUM_SESSIONS_COL == i)		comparator = new IntegerComparator(10);
				 else if(TIMEOUT_COL == i)		comparator = new IntegerComparator(11);

			columnComparator[i] = comparator;
		}
	}


	/**
	 * Method to sort the table. Called by uiDataSource object handling the
	 * embedded table when the user clicks on the + or - button on the desired
	 * column.
	 *
	 * @param columnIndex Index of the column to sort on.
	 * @param ascending Whether or not to sort ascending.
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		Vector groupStatusDirectives = m_bean.getSelDirectives();
		columnComparator[columnIndex].setAscending(ascending);
		Collections.sort(groupStatusDirectives, columnComparator[columnIndex]);
		sortedColumnIndex = columnIndex;
		sortedColumnAscending = ascending;

		// unmark all columns as sorted
		for (int i = 0; i < sortingStatus.length; i++)
		{
			sortingStatus[i] = 1;
		}

		// now mark just the passed in column as sorted (2 ascending, 3 descending)
		sortingStatus[columnIndex] = ascending ? 2 : 3;

		// Re-initialize the table to reflect the ordering
		m_tableData = m_bean.getSelGroups();
	}
	
	
    /* Initially all columns are unsorted and 
	 * are given a NOT_SORTED status. */
	protected void initializeColumnSortStatus()
	{
		int len = getColumnNames().length;
		sortingStatus = new int[len];

		for (int i = 0; i < len; i++)
		{
			sortingStatus[i] = 1;
		}
	}


	/**
	 * Returns the column sorting status for the specified column
	 * @param col - the column whose sorting status is returned
	 * @return the sorting status of the column
	 */
	public int getColumnSortingStatus(int col)
	{
		return sortingStatus[col];
	}

	
	/**
	 * Is the current database version at a version less than 10?
	 * @return true if database version is less than 10g
	 */
	private boolean getDbVersionPre10()
	{
		boolean pre10 = false;
		if (null != m_bean && null != m_bean.getParentBean())
			pre10 = m_bean.getParentBean().getDbVersionPre10();
		
		return pre10;
	}
}
