/*
 * Serves a read-only table of the partition or subpartition key columns chosen for a table or
 * index, and reads and changes the column lists held by the shared DataPartitions object. One mode
 * field decides which list the row count, cell and add/remove methods work on. getPartitionColsUI
 * sets that field to partition mode and getSubpartitionColsUI to subpartition mode, so the
 * matching getter must run before those methods. getPcols and getScols offer the columns not yet
 * chosen, and addRow turns a chosen name into a new entry. addRow and removeRowAt keep each paged
 * UI view's first visible row in step with the list. validate reports an error when partitions
 * exist but no partition column is chosen.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.schema.index.IndexColumns;
import oracle.sysman.emo.adm.schema.index.OneIndexColumnAttributes;
import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;

public class PartitionColsDataSource extends AbstractTwoDDataSource
{

	/**
	 * Values for m_currType: PCOLS selects the partition column list and SCOLS the subpartition
	 * list.
	 */
	private static final byte PCOLS = 0;
	private static final byte SCOLS = 1;
	/**
	 * Cell column indexes used by getDataAt and setDataAt. COLUMN_COUNT counts the order column,
	 * which getColumnCount leaves out for the hash types.
	 */
	private static final int NAME_COL = 0;
	private static final int DATATYPE_COL = 1;
	private static final int ORDER_COL = 2;
	private static final int COLUMN_COUNT = 3;
	/**
	 * Rows per UI page. addRow and removeRowAt move the first visible row only to multiples of it.
	 */
	private static final int BLOCKSIZE = 10;
	/**
	 * Mode read by every row and cell method. Only the two UI getters change it.
	 */
	private byte m_currType = PCOLS;
	private int m_selectedIndex = 0;
	/**
	 * Localized headers loaded in the constructor, one for each key in COLUMN_NAME_IDS.
	 */
	private String[] m_columnNames = null;
	private String m_columnListStr = null;
	/**
	 * Error text and its Hashtable key, both read from the bundle and used by validate.
	 */
	private String m_errNoCols = null;
	private String m_errKey = null;

	private Locale m_locale;
	/**
	 * Set by getPcols to the first name it returns, or to null when it returns none. addFirst adds
	 * this column.
	 */
	private String m_firstPcol = null;

	protected PartitionColsUIDataSource m_partitionColsUIDataSource = null;
	protected DataPartitions m_partitions = null;

	private int m_selectedIndex2 = 0;
	private String m_subColumnListStr = null;
	protected PartitionColsUIDataSource m_subpartitionColsUIDataSource = null;

	/**
	 * Bundle keys for the header names, in the same order as NAME_COL, DATATYPE_COL and ORDER_COL.
	 */
	private static final String[]
		COLUMN_NAME_IDS =
		{
			"COLNAME",
			"DATATYPE",
			"ORDER"
			};

	private static final int[] COLUMN_TYPES =
	{
		0,
		0,
		0
	};


	/**
	 * Headers and error strings are loaded at once, so a missing bundle or key fails here with
	 * MissingResourceException rather than when the table is drawn.
	 */
	public PartitionColsDataSource (DataPartitions p_partition, Locale locale)
	{
		m_partitions = p_partition;
		m_locale = locale;
		loadNLSStrings();
	}

	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}

	public void setSelectedIndex(int value)
	{
		m_selectedIndex = value;
	}

	public int getSelectedIndex2()
	{
		return m_selectedIndex2;
	}

	public void setSelectedIndex2(int value)
	{
		m_selectedIndex2 = value;
	}

	/**
	 * The view is created once and then reused. It is built around this same object, so it reads
	 * whichever mode is current at the time it reads.
	 */
	public PartitionColsUIDataSource getPartitionColsUI()
	{
		m_currType = PCOLS;

		if (m_partitionColsUIDataSource == null)
		{
			m_partitionColsUIDataSource = new PartitionColsUIDataSource(this);
		}

		return (m_partitionColsUIDataSource);
	}

	/**
	 * Each mode keeps its own view, and so its own paging position.
	 */
	public PartitionColsUIDataSource getSubpartitionColsUI()
	{
		m_currType = SCOLS;

		if (m_subpartitionColsUIDataSource == null)
		{
			m_subpartitionColsUIDataSource = new PartitionColsUIDataSource(this);
		}

		return (m_subpartitionColsUIDataSource);

	}

	/**
	 * True when the table or index has more columns than the current list holds, so one more could
	 * be added. getRowCount follows the mode. For any other object type, total stays 0 and the
	 * result is false.
	 */
	public boolean getMultiCols()
	{
		int total = 0;

		int selexist = 0;

		// object type 1 is a table, 3 is an index
		if (m_partitions.getObjectType() ==  1)
		{
			total = m_partitions.getTableColumns().getDefinedColumns().size();
		}
		else if (m_partitions.getObjectType() ==  3)
		{
			total = m_partitions.getIndexColumns().getNumberColumns();
		}

		selexist = getRowCount();

		return (total - selexist > 0);
	}

	/**
	 * Indicates whether any column has been selected.
	 * @return true  - at least one column is selected.
	 *         false - no column is selected
	 */
	public boolean getHaveCol()
	{
		return getRowCount() > 0;
	}

	/**
	 * Indicates whether the partition columns contain a date column.
	 * @return true - have a date column, false - no date column
	 */
	public boolean getHasDate()
	{
		OnePartitionColAttributes col = null;

		// Only the partition list is scanned, whatever the mode.
		for (int i = 0; i < getPRowCount(); i++)
		{
			col = getPartitionColAt(i);

			if (col.isDate())
			{
				return (true);
			}
		}

		return (false);
	}

	/**
	 * Gets all table/index columns except those currently selected.
	 * @return String[] of tablecolumn or indexcolumns minus the columns currently selected.
	 */
	public String[] getPcols()
	{
		String[] availCol = null;

		int n = 0;
		ArrayList total = null;
		OnePartitionColAttributes col = null;

		if (m_partitions.getObjectType() ==  1)
		{
			total = m_partitions.getTableColumns().getDefinedColumns();
			availCol = new String[total.size()];

			OneTableColumnAttributes tcol = null;
			boolean exist = false;

			// Table columns are scanned from the last defined to the first, so names come back in
			// reverse order and m_firstPcol becomes the last unselected column. A column counts as
			// chosen only when an entry holds that very attribute object.
			for (int i = total.size() - 1; i >= 0; i--)
			{
				tcol =  (OneTableColumnAttributes)total.get(i);
				exist = false;

				for (int j = 0; j < getPRowCount(); j++)
				{
					col = getPartitionColAt(j);

					if (col.getColAttr() == tcol)
					{
						exist = true;

						break;
					}
			}

			if (!exist)
			{
				availCol[n++] = tcol.getColumnName();
			}
		} //for

		}
		else if (m_partitions.getObjectType() ==  3)
		{
			IndexColumns cols = m_partitions.getIndexColumns();
			int total2 = cols.getNumberColumns();
			availCol = new String[total2];

			OneIndexColumnAttributes icol = null;
			boolean exist = false;

			for (int i = 0; i < total2; i++)
			{
				icol = cols.getColumnAt(i);
				exist = false;

				// Index columns are scanned in index order. A match by identity marks the column
				// as chosen, and so does a match by name. A name match also points the entry at
				// this index column object, so later identity checks find it.
				for (int j = 0; j < getPRowCount(); j++)
				{
					col = getPartitionColAt(j);

					if (col.getColAttr() == icol)
					{
						exist = true;

						break;
					}

				// same column by name: relink it to the current index column
				if (col.getColumnName().equals(icol.getColumnName()))
				{
						col.setColAttr(icol);
						exist = true;

					break;
					}
			} //for

			if (!exist)
			{
				availCol[n++] = icol.getColumnName();
			}
		} //for

		}

		// availCol was sized for every column, so only the n unselected names are copied. For
		// example, 5 columns with 2 chosen give n = 3 and a 3-entry result.
		String[] retStr = new String[n];

		for (int i = 0; i < n; i++)
		{
			retStr[i] = availCol[i];
		}

		// Leaves m_firstPcol null when every column is already selected (n is 0); availCol stays
		// null for object types other than 1 and 3.
		m_firstPcol = (n > 0) ? retStr[0] : null;

		return (retStr);
	}

	/**
	 * Gets all partition columns.
	 * @return String of partition columns
	 */
	public String getPcolsList()
	{
		// The string is rebuilt from the partition list on each call rather than kept from an
		// earlier one.
		setPcolsList();

		return (m_columnListStr);
	}

	/*
	 * Sets all partition columns.
	 */
	private void setPcolsList()
	{
		m_columnListStr = null;

		OnePartitionColAttributes col = null;

		StringBuffer strBuff = new StringBuffer("");

		for (int i = 0; i < getPRowCount(); i++)
		{
			col = getPartitionColAt(i);
			strBuff.append(col.getColumnName());

			// No separator follows the last name, giving A, B, C.
			if (i < getPRowCount() - 1)
			{
				strBuff.append(", ");
			}
		}

		m_columnListStr = strBuff.toString();
	}

	/**
	 * Gets all subpartition columns.
	 * @return String of subpartition columns
	 */
	public String getScolsList()
	{
		// The string is rebuilt from the subpartition list on each call and joined the same way as
		// getPcolsList.
		setScolsList();

		return (m_subColumnListStr);
	}

	/**
	 * Sets all subpartition columns.
	 */
	private void setScolsList()
	{
		OnePartitionColAttributes col = null;

		StringBuffer strBuff = new StringBuffer("");

		for (int i = 0; i < getSRowCount(); i++)
		{
			col = getSubpartitionColAt(i);
			strBuff.append(col.getColumnName());

			if (i < getSRowCount() - 1)
			{
				strBuff.append(", ");
			}
		}

		m_subColumnListStr = strBuff.toString();
	}

	/**
	 * Gets all table columns except those currently selected as subpartition columns.
	 * @return String[] of table columns minus the columns currently selected.
	 */
	public String[] getScols()
	{
		String[] availCol = null;

		int n = 0;
		ArrayList total = null;
		OnePartitionColAttributes col = null;

		// Only table columns are offered here, with the same reverse scan and identity test as
		// getPcols. For any other object type n stays 0 and an empty array is returned.
		// m_firstPcol is not touched.
		if (m_partitions.getObjectType() ==  1)
		{
			total = m_partitions.getTableColumns().getDefinedColumns();
			availCol = new String[total.size()];

			OneTableColumnAttributes tcol = null;
			boolean exist = false;

			for (int i = total.size() - 1; i >= 0; i--)
			{
				tcol =  (OneTableColumnAttributes)total.get(i);
				exist = false;

				for (int j = 0; j < getSRowCount(); j++)
				{
					col = getSubpartitionColAt(j);

					if (col.getColAttr() == tcol)
					{
						exist = true;

						break;
					}
			}

			if (!exist)
			{
				availCol[n++] = tcol.getColumnName();
			}
		} //for

		}

		String[] retStr = new String[n];

		for (int i = 0; i < n; i++)
		{
			retStr[i] = availCol[i];
		}

		return (retStr);
	}

	/**
	 * The order column is the last one (index 2), so a count of 2 hides it. The mode decides which
	 * partition type value is tested.
	 */
	public int getColumnCount()
	{
		// hash partitioning (2) and hash subpartitioning (4) have no order column
		if (m_currType ==  PCOLS
					  ?
					  (m_partitions.getPartitionType() == 2)
					  : (m_partitions.getPartitionType() == 4))
		{
			return COLUMN_COUNT - 1;
		}
		return COLUMN_COUNT;
	}

	public int getColumnType(int columnIndex)
	{
		return COLUMN_TYPES[columnIndex];
	}

	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	public Object getDataAt(int rowIndex, int columnIndex)
	{
		OnePartitionColAttributes col = null;

		if (m_currType == PCOLS)
		{
			col = getPartitionColAt(rowIndex);
		}
		else
		{
			col = getSubpartitionColAt(rowIndex);
		}

		if (columnIndex == NAME_COL)
		{
			return col.getColumnName();
		}
		else if (columnIndex == DATATYPE_COL)
		{
			return col.getDataType();
		}
		else if (columnIndex == ORDER_COL)
		{
			// The order shown is the 1-based position in the list, so row 0 shows "1".
			return String.valueOf(rowIndex + 1);
		}

		return null;
	}

	public boolean isReadOnly(int rowIndex, int columnIndex)
	{
		return true;
	}

	public int getRowCount()
	{
		if (m_currType ==  PCOLS)
		{
			return m_partitions.getNumberColumns();
		}
		else
		{
			return m_partitions.getNumberSubColumns();
		}
	}

	/**
	 * Only the name and the data type can be written. The order cell comes from the row position
	 * and is ignored here.
	 */
	public void setDataAt(int rowIndex, int columnIndex, Object value)
	{
		OnePartitionColAttributes col = null;

		if (m_currType == PCOLS)
		{
			col = getPartitionColAt(rowIndex);
		}
		else
		{
			col = getSubpartitionColAt(rowIndex);
		}

		switch (columnIndex)
		{
		case NAME_COL:
			col.setColumnName((String)value);

			break;

		case DATATYPE_COL:
			col.setDataType ((String)value);

			break;
		}
	}

	private int getPRowCount()
	{
		return m_partitions.getNumberColumns();
	}

	private int getSRowCount()
	{
		return m_partitions.getNumberSubColumns();
	}


	/**
	 * The name is matched against the table's defined columns, from last to first, or against the
	 * index's columns. The first match is wrapped in a new entry and appended to the list the mode
	 * selects. The matching UI getter must already have run, because the view's paging is updated
	 * here.
	 */
	public void addRow(String str)
	{
		String columnName = str;

		OnePartitionColAttributes pcol = null;

		if (m_partitions.getObjectType() ==  1)
		{
			ArrayList _scols = m_partitions.getTableColumns().getDefinedColumns();
			OneTableColumnAttributes scol = null;

			for (int i = _scols.size() - 1; i >= 0; i--)
			{
				scol =  (OneTableColumnAttributes)_scols.get(i);

				if (scol.getColumnName().equals(columnName))
				{
					pcol = new OnePartitionColAttributes(scol);

					break;
				}
			}
		}
		else if (m_partitions.getObjectType() ==  3)
		{
			IndexColumns _icols = m_partitions.getIndexColumns();
			OneIndexColumnAttributes icol = null;

			for (int i = _icols.getNumberColumns() - 1; i >= 0; i--)
			{
				icol = _icols.getColumnAt(i);

				if (icol.getColumnName().equals(columnName))
				{
					pcol = new OnePartitionColAttributes(icol);

					break;
				}
			}
		}

		if (m_currType ==  PCOLS)
		{
			m_partitions.addPartitionCol(pcol);

			// This jumps to the page that holds the new last row. With 11 rows, ((11 - 1) / 10) *
			// 10 = 10, so rows 10 to 19 show. With 10 rows the result is 0.
			m_partitionColsUIDataSource.setIndexOfFirstVisibleRow(((getPRowCount() - 1) / BLOCKSIZE) * BLOCKSIZE);
		}
		else
		{
			m_partitions.addSubpartitionCol(pcol);
			m_subpartitionColsUIDataSource.setIndexOfFirstVisibleRow(((getSRowCount() - 1) / BLOCKSIZE) * BLOCKSIZE);
		}
	}

	/**
	 * Call getPcols first, so that m_firstPcol reflects the current selection.
	 */
	public void addFirst()
	{
		addRow(m_firstPcol);
	}

	/**
	 * rowIndex counts from the top of the visible page. Adding the view's first visible row gives
	 * the position in the whole list.
	 */
	public void removeRowAt(int rowIndex)
	{
		if (m_currType == PCOLS)
			{
			int temp = m_partitionColsUIDataSource.getIndexOfFirstVisibleRow() + rowIndex;

			m_partitions.removePartitionColAt(temp);

			// Removing the first row of any page after the first moves the view back one page.
			// With the first visible row at 10 and rowIndex 0, temp is 10, that row is removed and
			// the view moves to 0. Removing row 0 never moves the view.
			if (temp >= BLOCKSIZE && (temp % BLOCKSIZE) == 0)
			{
				m_partitionColsUIDataSource.setIndexOfFirstVisibleRow(temp - BLOCKSIZE);
			}
		}
		else {
			int temp = m_subpartitionColsUIDataSource.getIndexOfFirstVisibleRow() + rowIndex;
			m_partitions.removeSubpartitionColAt(temp);

			if (temp >= BLOCKSIZE && (temp % BLOCKSIZE) == 0)
			{
				m_subpartitionColsUIDataSource.setIndexOfFirstVisibleRow(temp - BLOCKSIZE);
			}
		}
	}

	public void removeLastRow()
	{
		// getRowCount is absolute, yet removeRowAt adds the page offset, so that offset is
		// subtracted first.
		PartitionColsUIDataSource ui = (m_currType == PCOLS) ? m_partitionColsUIDataSource : m_subpartitionColsUIDataSource;
		removeRowAt(getRowCount() - 1 - ui.getIndexOfFirstVisibleRow());
	}

	/**
	 * Conditional column verification.
	 * @param errors receives an error entry when partitions exist without partition columns
	 */
	public void validate(Hashtable errors)
	{
		// The check runs only when at least one partition is defined. The error is stored under
		// the bundle's PCOLS text as its key.
		if (m_partitions.getNumberPartitions() > 0)
		{
			if (getPRowCount() < 1)
			{
				errors.put(m_errKey, m_errNoCols);
			}
		}
	}

	private OnePartitionColAttributes getPartitionColAt(int i)
	{
		return m_partitions.getPartitionColAt(i);
	}

	private OnePartitionColAttributes getSubpartitionColAt(int i)
	{
		return m_partitions.getSubpartitionColAt(i);
	}


	/**
	 * The bundle class is resolved once and kept in partitionsMsgClass. Its name is then used as
	 * the bundle base name for the given locale.
	 */
	private void loadNLSStrings()
	{
		ResourceBundle res = ResourceBundle.getBundle((partitionsMsgClass == null ? (partitionsMsgClass = classForName(
									 "oracle.sysman.db.rsc.schm.PartitionsMsg")) : partitionsMsgClass).getName(), m_locale);

		m_columnNames = new String[COLUMN_NAME_IDS.length];

		for (byte i = 0; i < COLUMN_NAME_IDS.length; i++)
		{
			m_columnNames[i] = res.getString(COLUMN_NAME_IDS[i]);
		}

		m_errKey = res.getString ("PCOLS");
		m_errNoCols = res.getString("ERR_NOPCOLS");
	}

	  /**
	   * Filled lazily by loadNLSStrings and shared by all instances.
	   */
	  static Class partitionsMsgClass;

	  /**
	   * A missing class becomes NoClassDefFoundError, which is unchecked, so callers need no
	   * checked exception handling.
	   */
	  static Class classForName(String name)  {
		  try  {
			  return Class.forName(name);
		  }  catch(ClassNotFoundException e)  {
			  throw new NoClassDefFoundError(e.getMessage());
		  }
	  }


}
