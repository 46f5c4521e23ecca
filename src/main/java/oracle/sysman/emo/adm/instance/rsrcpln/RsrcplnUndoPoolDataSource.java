package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * The RsrcplnUndoPoolDataSource implements the data source API used to
 * access data and operations for the Undo Pool table in Resource Manager's
 * Plan tab page.
 *
 */

public class RsrcplnUndoPoolDataSource extends AbstractTwoDDataSource
{

	/** Table column index */
	private static final int GROUP_COL			 = 0;
	private static final int MAX_UNDO_SPC_COL = 1;
	private static final int NUM_COLUMNS	  = 2;


	RsrcplnUndoPoolBean m_bean = null;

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
	 * @param bean			 The parent RsrcplnUndoPoolBean
	 */
	public RsrcplnUndoPoolDataSource(Vector directives, RsrcplnUndoPoolBean bean)
	{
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


	/**
	 * The column count comes from the label array, so it calls the bean every time. The bean
	 * therefore has to be set before the count is requested.
	 */
	public int getColumnCount()
	{
		return ( getColumnNames().length );
	}


	public int getColumnType(int colIndex)
	{
		int type = 1;
		if( GROUP_COL == colIndex )
		{
			type = 0;
		}
		return( type );
	}


	public String[] getColumnNames()
	{
		String[] columnNames = new String[NUM_COLUMNS];
		columnNames[GROUP_COL]		  = m_bean.getString( "GROUP" );
		columnNames[MAX_UNDO_SPC_COL] = m_bean.getString( "MAX_UNDO_SPACE" );
		return columnNames;
	}


	public int getRowCount()
	{
		return ( m_tableData.size() );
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
			if (MAX_UNDO_SPC_COL == column)
			{
				value = rda.getIntAsString(rda.undo_pool);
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
		// Any index at or beyond the row count is quietly ignored.
		if ((index + 1) > getRowCount())
			return;

		RsrcplnDirectiveAttributes rda = (RsrcplnDirectiveAttributes) m_tableData.get(index);

		if (GROUP_COL == column)
		{
			rda.group_or_subplan = (String) value;
		}
		else
		{
			if (MAX_UNDO_SPC_COL == column)
			{
				// The value is cast to String and converted with getStringAsInt.
				rda.undo_pool = rda.getStringAsInt((String) value);
			}
		}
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
		return (GROUP_COL == column);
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
			else if(MAX_UNDO_SPC_COL == i)		comparator = new IntegerComparator(16);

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

}
