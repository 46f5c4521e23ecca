package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * Table model for the idle time columns of each plan directive, with a fixed layout of three
 * columns.
 */
public class RsrcplnIdleTimeDataSource extends AbstractTwoDDataSource
{
	// constants:
	private static final int GROUP_COL = 0;
	private static final int MAX_IDLE_TIME_COL = 1;
	private static final int MAX_IDLE_BLOCKER_TIME_COL = 2;
	private static final int NUM_COLUMNS = 3;

	// member variables:
	RsrcplnIdleTimeBean m_bean = null;
	private boolean m_viewOnly = false;

	// for sorting management:
	private int[] sortingStatus = null;
	private BaseComparator[] columnComparator = null;
	private int sortedColumnIndex = -1;
	private boolean sortedColumnAscending = true;

	// table data:
	private Vector m_tableData = new Vector();


	public RsrcplnIdleTimeDataSource(Vector directives, RsrcplnIdleTimeBean bean)
	{
		// The data and the bean must be set before the sort setup, which reads column names
		// through the bean.
		super();

		setDirectives(directives);
		m_bean = bean;

		initializeColumnSortStatus();
		setColumnComparators();
	}


	public void setDirectives(Vector directives)
	{
		m_tableData = directives;
	}



	public boolean getViewOnly()
	{
		return m_viewOnly;
	}


	public void setViewOnly(boolean state)
	{
		m_viewOnly = state;
	}


	/** JTI methods:
	 */

	public int getColumnCount()
	{
		return getColumnNames().length;
	}


	public int getColumnType(int c)
	{
		// Every column except the group name reports type 1.
		int type = 1;

		if (GROUP_COL == c)
		{
			type = 0;
		}
		
		return type;
	}


	public String[] getColumnNames()
	{
		int numCols = NUM_COLUMNS;
		String[] names = new String[numCols];

		names[GROUP_COL] = m_bean.getString("GROUP");
		names[MAX_IDLE_TIME_COL] = m_bean.getString("MAX_IDLE_TIME");
		names[MAX_IDLE_BLOCKER_TIME_COL] = m_bean.getString("MAX_IDLE_BLOCKER_TIME");

		return names;
	}


	public int getRowCount()
	{
		return m_tableData.size();
	}


	public Object getDataAt(int row, int col)
	{
		RsrcplnDirectiveAttributes attr = (RsrcplnDirectiveAttributes)m_tableData.get(row);
		Object dataO = null;

		if (GROUP_COL == col)
		{
			dataO = attr.group_or_subplan;
		}
		else if (MAX_IDLE_TIME_COL == col)
		{
			dataO = attr.getIntAsString(attr.max_idle_time);
		}
		else if (MAX_IDLE_BLOCKER_TIME_COL == col)
		{
			dataO = attr.getIntAsString(attr.max_idle_blocker_time);
		}

		return dataO;
	}


	public void setDataAt(int row, int col, Object data)
	{
		// Rows past the end are ignored, so a post for a removed row changes nothing.
		if (row+1 > getRowCount()) return;

		RsrcplnDirectiveAttributes attr = (RsrcplnDirectiveAttributes)m_tableData.get(row);

		if (GROUP_COL == col)
		{
			attr.group_or_subplan = (String)data;
		}
		else if (MAX_IDLE_TIME_COL == col)
		{
			// Both time columns are parsed from the posted string by the directive itself.
			attr.max_idle_time = attr.getStringAsInt((String)data);
		}
		else if (MAX_IDLE_BLOCKER_TIME_COL == col)
		{
			attr.max_idle_blocker_time = attr.getStringAsInt((String)data);
		}
	}



	public void removeRowAt(int row)
	{
		m_tableData.removeElementAt(row);
	}


	public boolean isReadOnly(int row, int col)
	{
		boolean readOnly = (GROUP_COL == col);

		// View-only mode makes every cell read-only, not just the group column.
		if(getViewOnly())
			readOnly = true;

		return readOnly;
	}


	/**
	 * Methods related to column sort management:
	 */

	/**
	 * This array of comparators is used to sort the database
	 * rows according to the various columns data in a
	 * brute force manner:
	 */
	protected void setColumnComparators()
	{
		int numCols = getColumnCount();
		columnComparator = new BaseComparator[numCols];
		BaseComparator comp = null;

		for (int col = 0; col < numCols; col++)
		{
			if (GROUP_COL == col)
			{
				comp = new StringComparator(col);
			}
			else if (MAX_IDLE_TIME_COL == col)
			{
				comp = new IntegerComparator(21);
			}
			else if (MAX_IDLE_BLOCKER_TIME_COL == col)
			{
				comp = new IntegerComparator(22);
			}

			columnComparator[col] = comp;
		}

		return;
	}


	/**
	 * Sort this table's rows by the specified column:
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		// The shared list of selected directives is sorted in place, so the change shows in every
		// view of it.
		Vector currSelDirs = m_bean.getSelDirectives();

		// set this object in it's proper state:
		columnComparator[columnIndex].setAscending(ascending);

		/**
		 * Now do it: use a brute force sort of any column in the database:
		 */
		Collections.sort(currSelDirs, columnComparator[columnIndex]);
		
		// now remember that we sorted this column:
		sortedColumnIndex = columnIndex;
		sortedColumnAscending = ascending;

		//set the sorting status (1: not sorted, 2: ascending, 3: descending):
		for (int i = 0; i < sortingStatus.length; i++)
		{
			sortingStatus[i] = 1;
		}
		// Only the sorted column is marked 2 or 3; all others are reset to 1.
		sortingStatus[columnIndex] =
			(ascending ?
			 		2
					: 3);

		// assignment to assure type, just in case: use the original selected list:
		m_tableData = m_bean.getSelGroups();

		return;
	}


	/**
	 * Initialize the column sorting status of every column
	 * to "not sorted yet":
	 */
	protected void initializeColumnSortStatus()
	{
		int numCols = getColumnNames().length;
		sortingStatus = new int[numCols];

		for (int i = 0; i < numCols; i++)
		{
			sortingStatus[i] = 1;
		}
		return;
	}


	/**
	 * Return the column's sorting status; in view only mode
	 * the default status (0) is returned:
	 */
	public int getColumnSortingStatus(int columnIndex)
	{
		int colStatus = sortingStatus[columnIndex];

		// View-only mode reports 0 for every column regardless of the stored state.
		if (getViewOnly())
			colStatus = 0;

		return colStatus;
	}


}
