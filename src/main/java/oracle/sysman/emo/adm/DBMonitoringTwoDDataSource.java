package oracle.sysman.emo.adm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Base for read-only table sources built from one MetricResult. Subclasses supply the rows through
 * collectMetricResult and the columns through getColumns; every edit hook below does nothing, and
 * isReadOnly always answers true.
 */
public abstract class DBMonitoringTwoDDataSource extends DBMonitoringObject
		implements TableUIDataSource
{

	/**
	 * Return the twoD table data source
	 * @return this data source
	 */
	public DBMonitoringTwoDDataSource getTwoDUIDataSource()
	{
		return this;
	}

	/**
	 * Initialize
	 * 
	 * @param conn an oracle.sysman.util.jdbc.EMConnection
	 */
	protected void init(EMConnection conn) throws Exception
	{
		// A null result leaves m_cols, m_columnNames, m_columnTypes and m_sortingStatus unset.
		// getColumnCount and getRowCount then return 0, but getColumnNames returns null and the
		// per-column getters throw.
		m_metricResult = collectMetricResult();
		if (m_metricResult == null)
		{
			m_node = "emptyNode";
		}
		else
		{
			m_node = "okNode";
			initTwoDDataSource();
		
		}
		
	}
	
	/**
	 * Collect the metric result.
	 * 
	 * @return the metric result.
	 */
	protected abstract MetricResult collectMetricResult() throws Exception;

	
	/**
	 * Get the node.
	 * 
	 * @return the node for the two d data source.
	 */
	public String getNode()
	{
		return m_node;
	}
	
	/**
	 * Initialize the TwoDDataSouce.
	 */
	protected void initTwoDDataSource()
	{
		// Each entry of getColumns is {column id, readable name}. The id looks values up in
		// ValueRow and the type header, and the name is shown as the header.
		m_cols = this.getColumns();
		int col_size = m_cols.length;
		m_columnNames = new String[col_size];

		m_columnTypes = new int[col_size];
		m_sortingStatus = new int[col_size];

		ColType ctype = null;
		TypeHeader h = null;
		Vector col_types = new Vector();
		if (this.m_metricResult != null)
		{
			h = m_metricResult.getTypeHdr();
			if (h != null)
				col_types = h.getColTypes();
		}
		
		// column types: 100 = linked string, 1 = number, 0 = string
		for (int i = 0; i < col_size; i++)
		{
			m_columnNames[i] = m_cols[i][1];
			if (this.isLinkColIndex(i))
				m_columnTypes[i] = 100;
			else
			{
				// The metric type ids are mapped in reverse: type id 0 becomes table type 1
				// (number) and id 1 becomes table type 0 (string). Any other id leaves the slot at
				// its default of 0, which is string.
				if (h != null)
				{
					// getColTypePos must find the column id in the header. Otherwise elementAt or
					// getTypeID throws here during init.
					ctype = (ColType) (col_types
							.elementAt(h.getColTypePos(m_cols[i][0])));
					// we only understand string and number

					if (ctype.getTypeID() == 0)
						m_columnTypes[i] = 1;
					else if (ctype.getTypeID() == 1)
						m_columnTypes[i] = 0;
				}
				else
					m_columnTypes[i] = 0;
				
			}

			// Every column starts as 1 (unsorted). No column is ever marked 0 (unsortable), so the
			// check in sort always resets all of them.
			m_sortingStatus[i] = 1;
		}	
	}
	
	/**
	 * Get ColIndex. Default is column 0
	 * 
	 * @return the column index.
	 */
	protected int[] getLinkColIndex()
	{
		// A fresh array is built on each call, so subclasses can override this to link other
		// columns or none. Link columns take type 100 instead of their metric type.
		int[] s = { 0 };
		return s;
	}

	/**
	 * Is the column ColIndex index.
	 * 
	 * @param index
	 *            the index of column.
	 * @return if is the link col index, return true; otherwise false.
	 */
	protected boolean isLinkColIndex(int index)
	{

		int[] linkIdxs = getLinkColIndex();
		
		boolean isLink = false;
		for (int i = 0; i < linkIdxs.length; i++)
		{
			if (index == linkIdxs[i])
			{
				isLink = true;
				break;
			}
		}

		return isLink;
	}
	
	/*
	 * Override methods from TableUIDataSource
	 */
	/**
	 * Get the columns.
	 * 
	 * @return the columns.
	 */
	protected abstract String[][] getColumns();
	
	
	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	public int getColumnCount()
	{
		if (m_cols == null)
			return 0;
		else
			return m_cols.length;
	}

	public int getColumnType(int colIndex)
	{
		return (m_columnTypes[colIndex]);
	}

	public int getColumnSortingStatus(int colIndex)
	{
		return m_sortingStatus[colIndex];
	}

	public int getRowCount()
	{
		if ((m_metricResult != null) && (m_metricResult.getValueRows() != null))
			return m_metricResult.getValueRows().size();
		else
			return 0;

	}

	/**
	 * No null check on m_metricResult, so callers must stay below getRowCount. A missing number
	 * value comes back as -1, and the cast to long drops any fraction, so 3.9 shows as 3.
	 */
	public Object getDataAt(int rowIndex, int colIndex)
	{
		
		ValueRow r = (ValueRow) m_metricResult.getValueRows().elementAt(
				rowIndex);
		String value = r.getValue(m_cols[colIndex][0]);
		
		// number column
		if (this.getColumnType(colIndex) == 1)
		{
			long val = -1;
			if (value != null)
				val = (long)r.getNumValue(m_cols[colIndex][0]);
			return (new Long(val));
		}
		else
			return value;
	
	}

	public void setDataAt(int row, int col, Object value)
	{
	}

	public boolean isReadOnly(int row, int col)
	{
		return true;
	}

	public void addRows(int count)
	{
	}

	public void insertRowAt(int row)
	{
	}

	public void removeRowAt(int rowIndex)
	{
	}

	public void removeAllRows()
	{
	}

	public void moveRow(int row, int moveTo)
	{
	}

	/**
	 * Null values always sort last, whatever the direction. Number columns are parsed with Float,
	 * so precision stops near 7 digits; 16777217 and 16777216 compare equal. Non-numeric text in a
	 * number column throws NumberFormatException.
	 */
	protected class RowComparator implements Comparator
	{
		private int columnIndex;
		private boolean ascending;

		public RowComparator(int columnIndex, boolean ascending)
		{
			this.columnIndex = columnIndex;
			this.ascending = ascending;
		}

		public int compare(Object o1, Object o2)
		{
			ValueRow row1 = (ValueRow) o1;
			ValueRow row2 = (ValueRow) o2;
			String sval1 = row1.getValue(m_cols[columnIndex][0]);
			String sval2 = row2.getValue(m_cols[columnIndex][0]);
			if (sval1 == null && sval2 == null)
			{
				return 0;
			}
			else if (sval1 == null && sval2 != null)
			{
				return 1;
			}
			else if (sval1 != null && sval2 == null)
			{
				return -1;
			}

			// number column
			if (getColumnType(columnIndex) == 1)
			{
				double val1 = Float.valueOf(sval1).doubleValue();
				double val2 = Float.valueOf(sval2).doubleValue();
				if (ascending)
				{
					return (val1 > val2 ? 1 : (val1 < val2 ? -1 : 0));
				}
				else
				{
					return (val2 > val1 ? 1 : (val2 < val1 ? -1 : 0));
				}
			}
			else
			{
				if (ascending)
				{
					return (sval1.compareTo(sval2));
				}
				else
				{
					return (sval2.compareTo(sval1));
				}
			}
		}

		/**
		 * equals is overridden without hashCode, so two equal comparators can have different hash
		 * codes.
		 */
		public boolean equals(Object obj)
		{
			if (!(obj instanceof RowComparator))
			{
				return false;
			}
			RowComparator rc = (RowComparator) obj;
			return (rc.columnIndex == columnIndex && rc.ascending == ascending);
		}
	}

	public void sort(int column, boolean ascending)
	{
		if ((m_metricResult == null) || (m_metricResult.getValueRows() == null))
			return;

		// Sorts the result's row Vector in place, so the row indexes seen by getDataAt change for
		// every caller.
		Collections.sort(m_metricResult.getValueRows(), new RowComparator(
				column, ascending));

		// sorting status: 0 = unsortable, 1 = unsorted, 2 = ascending, 3 = descending
		int numberOfColumn = m_sortingStatus.length;
		for (int colIdx = 0; colIdx < numberOfColumn; colIdx++)
		{
			if (m_sortingStatus[colIdx] != 0)
			{
				m_sortingStatus[colIdx] = 1;
			}
		}
		// The column index is not range-checked. An index past the end is only caught here, after
		// the rows have already been re-sorted.
		m_sortingStatus[column] = ascending ? 2
				: 3;
	}

	public int getMaximumLength(int colIndex)
	{
		return 10;
	}

	/**
	 * Returns the date/time format when a datetime value is rendered
	 */
	public DateFormat getDateFormat(int colIndex)
	{
		return (new SimpleDateFormat());
	}

	public String[] getEnumValues(int colIndex)
	{
		return null;

	}

	/**
	 * Returns the text alignment when a value is rendered
	 */
	public int getColumnAlignment(int idx)
	{
		return 200;
	}

	public String getUrlAt(int row, int col)
	{
		return "";
	}

	public String getImageAt(int row, int col)
	{
		return null;
	}

	public String getImageWidthAt(int row, int col)
	{
		return null;
	}

	public String getShortDescAt(int row, int col)
	{
		return null;
	}

	public void setStyleClassAt(String cssClass, int row, int col, int index)
	{
	}

	public void setStyleClassAt(String cssClass, int row, int col)
	{
	}

	public String getStyleClassAt(int row, int col)
	{
		return null;
	}

	public String getStyleClassAt(int row, int col, int index)
	{
		return null;
	}

	public Object getInlineStyleAt(int row, int col, int index)
	{
		return null;
	}

	public Object getInlineStyleAt(int row, int col)
	{
		return null;
	}

	public void setOnClickAt(String onClick, int row, int col, int index)
	{
	}

	public String getOnClickAt(int row, int col, int index)
	{
		return null;
	}

	public String getOnClickAt(int row, int col)
	{
		return null;
	}

	public String getImageHeightAt(int row, int col)
	{
		return null;
	}

	public String getFormValueName(int row)
	{
		return null;
	}

	public boolean isColumnHidden(int col)
	{
		return false;
	}

	public boolean isRowSelectable(int row)
	{
		return false;
	}

	/**
	 * @return Returns the m_indexOfFirstVisibleRow.
	 */
	public int getIndexOfFirstVisibleRow()
	{
		return m_indexOfFirstVisibleRow;
	}

	/**
	 * @param indexOfFirstVisibleRow
	 *            The m_indexOfFirstVisibleRow to set.
	 */
	public void setIndexOfFirstVisibleRow(int indexOfFirstVisibleRow)
	{
		this.m_indexOfFirstVisibleRow = indexOfFirstVisibleRow;
	}

	public String getShowAll()
	{
		return showAll;
	}

	public void setShowAll(String showAll)
	{
		this.showAll = showAll;
	}

	/**
	 * Multi-Items per table cell
	 */
	/**
	 * Returns the number of items at a row and a column of the table
	 */
	public int getItemCount(int colIdx)
	{
		// Every column reports two items per cell, yet the indexed getters below all return null.
		return 2; // 2 items
	}

	/**
	 * Returns the layout orientation at a row and a column of the table
	 */
	public int getItemLayout(int colIdx)
	{
		return 500;
	}

	/**
	 * Returns the spacing when listing elements
	 */
	public int getItemSpacing(int colIdx)
	{
		return 5;
	}

	/**
	 * Returns the type of item can be a DROP DOWN menu or anything else
	 */
	public int getItemType(int row, int col)
	{
		return 0;
	}

	/**
	 * Returns the data at a row and a colomn of the table where the index is
	 * the index number of the list element
	 * 
	 * @param row
	 * @param col
	 * @param index
	 *            index of the corresponding list element in table cell
	 */
	public Object getDataAt(int row, int col, int index)
	{
		return null;
	}

	/**
	 * Returns the image at a row and a colomn of the table where the index is
	 * the index number of the list element
	 * 
	 * @param row
	 * @param col
	 * @param index
	 *            index of the element in the list
	 */
	public String getImageAt(int row, int col, int index)
	{
		return null;
	}

	/**
	 * Returns the image width at a row and a colomn of the table where the index is
	 * the index number of the list element
	 */
	public String getImageWidthAt(int row, int col, int index)
	{
		return null;
	}

	/**
	 * Returns the image height at a row and a colomn of the table where the index is
	 * the index number of the list element
	 */
	public String getImageHeightAt(int row, int col, int index)
	{
		return null;
	}

	/**
	 * Returns the short description at a row and a colomn of the table where the index is
	 * the index number of the list element
	 */
	public String getShortDescAt(int row, int col, int index)
	{
		return null;
	}

	/**
	 * Returns the url at a row and a colomn of the table where the index is
	 * the index number of the list element
	 */
	public String getUrlAt(int row, int col, int index)
	{
		return null;
	}

	protected String showAll = "no";

	/**
	 * -1 is the starting value of the first visible row.
	 */
	protected int m_indexOfFirstVisibleRow = -1;

	/** metric result */
	protected MetricResult m_metricResult;

	/**
	 * 2D array of the column information [0] = column id [1] = column readable
	 * name
	 */
	protected String[][] m_cols = null;

	protected int[] m_columnTypes; // STRING NUMBER ....
	protected String[] m_columnNames;
	protected int[] m_sortingStatus;
	
	protected String m_node;

}
