package oracle.sysman.emo.net.common;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

/*
 *    CommonDataSource is the base of the data sources displayed in tables, with column sorting support.
 */

public abstract class CommonDataSource extends SimpleTableUIDataSource
{

	private static final Category s_log = Category.getInstance("emo.net.common");

	/**
	 * Column indexes listed here are skipped by sort(); the constructor starts it empty so sort()
	 * never iterates a null array.
	 */
	protected int notSortableColumns[] = null;

	/**
	 * One entry per column: 1 unsorted, 2 ascending, 3 descending. Null until
	 * initializeColumnSortStatus() runs after the column names are set.
	 */
	protected int sortingStatus[] = null;

	protected oracle.sysman.emo.net.common.CommonDataSource.BaseComparator columnComparator[] = null;

	/**
	 * -1 means no column has been sorted yet, so the first sort() always does a full sort.
	 */
	protected int sortedColumnIndex = -1;

	protected boolean sortedColumnAscending = true;

	/**
	 * Each row is an Object[] indexed by column; the comparators and getDataAt cast rows to that
	 * type.
	 */
	protected List m_rows;

	protected String m_columnNames[] = null;

	protected int m_selectedIndex;

	protected int m_columnTypes[];

	public static final int DEFAULTBLOCKSIZE = 25;

	protected int m_blockSize;

	static Class sdkUiMsgClass;

	public TwoDDataSource getDataSource()
	{
		return this;
	}

	public CommonDataSource(int columnTypes[])
	{
		m_columnTypes = columnTypes;
		setIndexOfFirstVisibleRow(0);
		notSortableColumns = new int[0];
		m_selectedIndex = 0;
		m_blockSize = DEFAULTBLOCKSIZE;
	}

	public int getColumnType(int i)
	{
		return m_columnTypes[i];
	}

	public int getAbsoluteSelectedIndex()
	{
		// The selection is kept relative to the first visible row, so the absolute row is the
		// offset plus that row; with first visible row 25 and selection 3 this gives 28.
		int tmpInt = m_selectedIndex + getIndexOfFirstVisibleRow();
		// A selection past the end, for example after rows were removed, is clamped to the last
		// row, and the relative index is rewritten to match.
		if (m_rows != null && tmpInt >= m_rows.size())
		{
			m_selectedIndex = m_rows.size() - 1 - getIndexOfFirstVisibleRow();
			return m_rows.size() - 1;
		}
		else
		{
			return tmpInt;
		}
	}

	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}

	public void setSelectedIndex(int i)
	{
		m_selectedIndex = i;

	}

	protected void setNotSortableColumns(int values[])
	{
		notSortableColumns = values;
	}

	protected void initializeColumnSortStatus()
	{
		// Requires m_columnNames to be set first, otherwise this throws NullPointerException.
		sortingStatus = new int[m_columnNames.length];
		// 1 means no sorting.
		// 2 means ascending sorting.
		// 3 means descending sorting.
		for (int i = 0; i < m_columnNames.length; i++)
			sortingStatus[i] = 1;
	}

	protected void setColumnComparators()
	{
		// Also requires m_columnNames and the column types array to cover every column before
		// sort() can be used.
		columnComparator = new BaseComparator[m_columnNames.length];

		// column type 1 holds numeric values
		for (int i = 0; i < m_columnNames.length; i++)
			if (getColumnType(i) == 1)
				columnComparator[i] = new NumericComparator(i);
			else
				columnComparator[i] = new StringComparator(i);
	}

	public int getBlockSize()
	{
		return m_blockSize;
	}

	public void setBlockSize(int value)
	{
		m_blockSize = value;
	}

	public int getColumnSortingStatus(int columnIndex)
	{
		return sortingStatus[columnIndex];
	}

	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	public void setColumnNames(String[] data)
	{
		m_columnNames = data;
	}

	/**
	 * Returns the number of columns in the model.
	 * 
	 * @return the number of columns in the model
	 */
	public int getColumnCount()
	{
		return m_columnNames.length;
	}

	/**
	 * Returns the number of rows in the model.
	 * 
	 * @return the number of rows in the model, 0 if there are no rows
	 * @see #getColumnCount
	 */
	public int getRowCount()
	{
		if (s_log.isDebugEnabled())
			s_log.debug("CommonDataSource.m_rows: " + m_rows);
		// A null row list counts as zero rows rather than an error.
		return m_rows == null ? 0 : m_rows.size();
	}

	public Object getDataAt(int rowIdx, int colIdx)
	{
		return ((Object [])m_rows.get(rowIdx))[colIdx];
	}

	/**
	 * sort data according to column
	 * 
	 * @param modelIndex
	 *            column index
	 * @param ascending
	 *            sort order
	 */
	public void sort(int modelIndex, boolean ascending)
	{
		// ignore not sortable columns
		for (int i = 0; i < notSortableColumns.length; i++)
			if (modelIndex == notSortableColumns[i])
				return;

		// Reselecting the column already sorted only flips the row order instead of re-sorting, so
		// this assumes m_rows has not been reordered or changed since that sort.
		if (modelIndex == sortedColumnIndex)
		{
			if (sortedColumnAscending == ascending)
				return;
			else
				Collections.reverse(m_rows);
		}
		else
		{
			// The comparator object is shared per column, so its direction is set here before each
			// fresh sort on that column.
			columnComparator[modelIndex].setAscending(ascending);
			initializeBeforeSorting(modelIndex);
			Collections.sort(m_rows, columnComparator[modelIndex]);
		}

		// Only one column carries a sort marker at a time; every other column is reset to 1
		// (unsorted).
		for (int i = 0; i < sortingStatus.length; i++)
			sortingStatus[i] = 1;
		sortingStatus[modelIndex] = ascending ? 2 : 3;
	}

	/**
	 * Hook called before the rows are sorted on the given column. Does nothing by default.
	 */
	public void initializeBeforeSorting(int colIdx)
	{

	}

	/**
	 * Returns true if the cell is read-only. This implementation always returns true. Need to be overriden in
	 * subclasses.
	 * 
	 * @param rowIndex
	 *            the row whose value to be queried
	 * @param columnIndex
	 *            the column whose value to be queried
	 * @return true
	 */
	public boolean isReadOnly(int rowIndex, int columnIndex)
	{
		return true;
	}

	/**
	 * Returns the alignment of the column.
	 * 
	 * @param columnIndex
	 *            the column to be aligned
	 * @return an <tt>int</tt> specifying the alignment of the column
	 */
	public int getColumnAlignment(int columnIndex)
	{
		return 201;
	}

	public String getTitle()
	{
		// The message bundle class is looked up once and cached in a static field.
		String tmpStr = MessageFormat.format(ResourceBundle.getBundle((sdkUiMsgClass != null
				? sdkUiMsgClass
				: (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg"))).getName())
				.getString("TITLE"), new Object[]
				{ getHeader() });
		return tmpStr;
	}

	public String getHeader()
	{
		return "";
	}

	public void removeItemAt(int index)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("CommonDataSource.removeItemAt IN");
		if (null != m_rows)
		{
			// Throws IndexOutOfBoundsException when index is outside the list; a null list is
			// ignored.
			m_rows.remove(index);
		}
		if (s_log.isDebugEnabled())
			s_log.debug("CommonDataSource.removeItemAt OUT");
	}

	/**
	 * Returns an empty table layout node.
	 */
	public static UINode getEmptyUINode()
	{
		UINode nodes[] = new UINode[1];
		return new TableLayoutBean();
	}

	/**
	 * Returns a dialog layout node with two columns, left column for labels and right column for corresponding
	 * values.
	 */
	public static BaseMutableUINode getLabelValueLayoutUINode()
	{
		LabeledFieldLayoutBean layoutbean = new LabeledFieldLayoutBean();
		layoutbean.setLabelWidth("25%");
		layoutbean.setFieldWidth("80%");
		return layoutbean;
	}

	/**
	 * add a label and its value to the layout
	 * 
	 * @param layout
	 *            the layout node, ignored if null
	 * @param labelText
	 *            the label text
	 * @param valueText
	 *            the value text
	 */
	public static void addLabelValue(BaseMutableUINode layout, String labelText, String valueText)
	{
		if (layout != null)
		{
			layout.addIndexedChild(new StyledTextBean(labelText, "OraPromptText"));
			layout.addIndexedChild(new StyledTextBean(valueText, "OraDataText"));
		}
	}

	public static void addValue(BaseMutableUINode layout, String labelText)
	{
		if (layout != null)
		{
			layout.addIndexedChild(new StyledTextBean(labelText, "OraPromptText"));
		}
	}

	/**
	 * Sets the object value at the given row / col.
	 * 
	 * @param rowIndex
	 *            the row index whose value is to be queried
	 * @param columnIndex
	 *            column whose value is to be queried
	 * @param value
	 *            the object value at the given row / col
	 */
	public void setDataAt(int rowIndex, int columnIndex, Object value)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("Setting row=" + rowIndex + " col=" + columnIndex + " Data=[" + value + "]");

		Object[] row = (Object[]) m_rows.get(rowIndex);
		if (s_log.isDebugEnabled())
			s_log.debug("Previous value=[" + row[columnIndex] + "]");
		row[columnIndex] = value;
	}

	/**
	 * Turns the checked lookup failure into an Error, so a missing message class fails the caller
	 * hard rather than returning null.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	abstract class BaseComparator
			implements Comparator
	{
		protected int columnIndex;

		protected boolean ascending;

		public BaseComparator(int columnIndex, boolean ascending)
		{
			this.columnIndex = columnIndex;
			this.ascending = ascending;
		}

		public BaseComparator(int columnIndex)
		{
			this(columnIndex, true);
		}

		public void setAscending(boolean ascending)
		{
			this.ascending = ascending;
		}

		public abstract int compare(Object o1, Object o2);
	}

	class StringComparator extends oracle.sysman.emo.net.common.CommonDataSource.BaseComparator
	{

		public StringComparator(int modelIndex, boolean ascending)
		{
			super(modelIndex, ascending);
		}

		public StringComparator(int modelIndex)
		{
			super(modelIndex);
		}

		/**
		 * Cells must be Strings; a null cell throws NullPointerException.
		 */
		public int compare(Object o1, Object o2)
		{

			Object row1[] = (Object[]) o1;
			Object row2[] = (Object[]) o2;
			String value1 = (String) row1[columnIndex];
			String value2 = (String) row2[columnIndex];

			return ascending ? value1.compareTo(value2) : value2.compareTo(value1);
		}

	}

	class NumericComparator extends oracle.sysman.emo.net.common.CommonDataSource.BaseComparator
	{
		public NumericComparator(int modelIndex, boolean ascending)
		{
			super(modelIndex, ascending);
		}

		public NumericComparator(int modelIndex)
		{
			super(modelIndex);
		}

		public int compare(Object o1, Object o2)
		{
			Object row1[] = (Object[]) o1;
			Object row2[] = (Object[]) o2;

			// consider it as a String but compare it numerically
			String value1 = (String) row1[columnIndex];
			String value2 = (String) row2[columnIndex];

			BigDecimal bd1 = null;
			BigDecimal bd2 = null;

			// Each value is parsed on its own; a value that fails to parse stays null and is
			// treated as non-numeric.
			try
			{
				bd1 = new BigDecimal(value1.trim());
			}
			catch (NumberFormatException e)
			{
			}
			try
			{
				bd2 = new BigDecimal(value2.trim());
			}
			catch (NumberFormatException e)

			{
			}

			if (ascending)
			{
				if (bd1 != null && bd2 != null)
				{
					return bd1.compareTo(bd2);
				}
				else
				{
					// Values that are not numbers sort before numbers in ascending order, for
					// example "n/a" before "3".
					if (bd1 == null && bd2 == null)
					{
						return 0;
					}
					if (bd1 == null)
					{
						return -1;
					}
					else
					{
						return 1;
					}
				}
			}
			else
			{
				if (bd2 != null && bd1 != null)
				{
					return bd2.compareTo(bd1);
				}
				else
				{
					// Descending applies the same rule with the operands swapped, so non-numbers
					// sort after numbers.
					if (bd1 == null && bd2 == null)
					{
						return 0;
					}
					if (bd2 == null)
					{
						return -1;
					}
					else
					{
						return 1;
					}
				}
			}
		}
	}

}
