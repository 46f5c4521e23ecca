/*
 * Presents a historical data object as a fixed, read-only table for the table UI interface.
 * Subclasses fill the protected column names, types, sorting status and row count, and they supply
 * getDataAt. Most other interface methods either do nothing or return fixed defaults. Pages can
 * also read and set a show-all flag, the first visible row index and start/end timestamps, which
 * are kept apart from the time interval in DBHistoricalObject.
 */
package oracle.sysman.emo.adm;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import oracle.sysman.emSDK.data.TableUIDataSource;

/**
 * Implementation of a Table UI Data Source, specifically for historical tabular data
 * which does not support lazy querying, etc.
 */
public abstract class DBHistoricalTwoDDataSource
	extends DBHistoricalObject
	implements TableUIDataSource
{
	/** whether all rows are shown */
	protected String showAll = "no";

	//---------------------------------------------------------------------------
	// implementations of TableUIDataSource interface functions
	//---------------------------------------------------------------------------

	/** return the array of column names */
	public String[] getColumnNames() { return m_columnNames; }

	/** return the number of columns, 0 if no column names are set */
	public int getColumnCount() { return (m_columnNames == null) ? 0 : m_columnNames.length; }

	/**
	 * There is no bounds check, so the subclass must set m_columnTypes with more than i entries or
	 * the call throws.
	 */
	public int getColumnType(int i) { return m_columnTypes[i]; }

	/**
	 * The same rule applies to m_sortingStatus, which must be set and long enough for index i.
	 */
	public int getColumnSortingStatus(int i) { return m_sortingStatus[i]; }

	/** return the row count as set by the implementation */
	public int getRowCount() { return m_rowNum; }

	/** Object data for the given cell, provided by the implementation */
	abstract public Object getDataAt(int rowIndex, int colIndex);

	// ignore all other TableUIDataSource interface implementations, but this one

	public void setDataAt(int i, int j, Object obj)
	{
	}

	/**
	 * Every cell is read-only, to match the empty setDataAt and row-editing methods.
	 */
	public boolean isReadOnly(int row, int col)
	{
		return true;
	}

	/**
	 * Row edits are ignored, and the row count changes only when a subclass sets m_rowNum.
	 */
	public void addRows(int i)
	{
	}

	public void insertRowAt(int i)
	{
	}

	public void removeRowAt(int i)
	{
	}

	public void removeAllRows()
	{
	}

	public void moveRow(int i, int j)
	{
	}

	/**
	 * Every column reports the same maximum length of 10.
	 */
	public int getMaximumLength(int i)
	{
		return 10;
	}

	/**
	 * Each call returns a new SimpleDateFormat with the default pattern and locale, so callers can
	 * change it without affecting other columns.
	 */
	public DateFormat getDateFormat(int i)
	{
		return new SimpleDateFormat();
	}

	public String[] getEnumValues(int i)
	{
		return null;
	}

	public int getColumnAlignment(int col)
	{
		// Every column returns the same fixed alignment constant.
		return 200;
	}

	/**
	 * This two-index form returns an empty string, while the three-index getUrlAt below returns
	 * null.
	 */
	public String getUrlAt(int rowIndex, int colIndex)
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

	public void setStyleClassAt(String s, int i, int j, int k)
	{
	}

	public void setStyleClassAt(String s, int i, int j)
	{
	}

	public String getStyleClassAt(int i, int j)
	{
		return null;
	}

	public String getStyleClassAt(int i, int j, int k)
	{
		return null;
	}

	public Object getInlineStyleAt(int i, int j, int k)
	{
		return null;
	}

	public Object getInlineStyleAt(int i, int j)
	{
		return null;
	}

	public void setOnClickAt(String s, int i, int j, int k)
	{
	}

	public String getOnClickAt(int i, int j, int k)
	{
		return null;
	}

	public String getOnClickAt(int i, int j)
	{
		return null;
	}

	public String getImageHeightAt(int row, int col)
	{
		return null;
	}

	public String getFormValueName(int column)
	{
		return null;
	}

	public boolean isColumnHidden(int col)
	{
		return false;
	}

	/**
	 * No row can be selected.
	 */
	public boolean isRowSelectable(int row)
	{
		return false;
	}

	/**
	 * This is -1 until a caller sets it.
	 */
	public int getIndexOfFirstVisibleRow() { return m_indexOfFirstVisibleRow; }

	public void setIndexOfFirstVisibleRow(int i) { m_indexOfFirstVisibleRow = i; }

	//----------------------------------------------------------------------------
	//show all row, like DBSessionsTwoDDataSource
	public String getShowAll()
	{
		return showAll;
	}

	/**
	 * The value is stored as given with no check, and the default is "no".
	 */
	public void setShowAll(String s)
	{
		showAll = s;
	}

	/**
	 * Every column reports two items with fixed layout and spacing values, but the per-item
	 * accessors below return 0 or null.
	 */
	public int getItemCount(int col)
	{
		return 2;
	}

	public int getItemLayout(int col)
	{
		return 500;
	}

	public int getItemSpacing(int col)
	{
		return 5;
	}

	public int getItemType(int i, int j)
	{
		return 0;
	}

	public Object getDataAt(int i, int j, int k)
	{
		return null;
	}

	public String getImageAt(int i, int j, int k)
	{
		return null;
	}

	public String getImageWidthAt(int i, int j, int k)
	{
		return null;
	}

	public String getImageHeightAt(int i, int j, int k)
	{
		return null;
	}

	public String getShortDescAt(int i, int j, int k)
	{
		return null;
	}

	public String getUrlAt(int i, int j, int k)
	{
		return null;
	}

	//---------------------------------------------------------------------------
	// utility functions
	//---------------------------------------------------------------------------

	public Timestamp getStartTimestamp()
	{
		// This is null until set, and nothing in this class derives it from m_timeInterval.
		return m_startTimestamp;
	}

	public void setStartTimestamp(Timestamp startTimestamp)
	{
		m_startTimestamp = startTimestamp;
	}

	public Timestamp getEndTimestamp()
	{
		return m_endTimestamp;
	}

	public void setEndTimestamp(Timestamp endTimestamp)
	{
		m_endTimestamp = endTimestamp;
	}

	//---------------------------------------------------------------------------
	// members
	//---------------------------------------------------------------------------
	protected int m_indexOfFirstVisibleRow = -1;

	/** minimum required metadata, for DBTwoDUIDataSource compatibility */
	protected int[] m_columnTypes;
	/**
	 * While this is null, getColumnCount returns 0.
	 */
	protected String[] m_columnNames;
	protected int[] m_sortingStatus;
	/**
	 * This defaults to 0, so the table is empty until a subclass sets it.
	 */
	protected int m_rowNum;

	protected Timestamp m_startTimestamp = null;
	protected Timestamp m_endTimestamp = null;
}
