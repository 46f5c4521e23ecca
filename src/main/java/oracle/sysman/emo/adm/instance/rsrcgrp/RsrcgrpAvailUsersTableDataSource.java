package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * Read-only two-column table model over a Vector of RsrcgrpUserAttributes rows; sorting reorders
 * the shared Vector in place.
 */
public class RsrcgrpAvailUsersTableDataSource implements TwoDDataSource
{
  /**
   * all the columns in this datasource
   */
  static final int USER_COL = 0;
  static final int CURR_INIT_GROUP_COL = 1;

  /**
   * Must match the number of column constants, since arrays for names, comparators and sort status
   * are all sized from it.
   */
  static final int NUM_COLUMNS = 2;

  /**
   * the data for the table
   */
  private Vector m_tableData;
  private RsrcgrpAvailUsersTableBean m_bean = null; // the bean to which this datasource belongs
  private boolean m_viewOnly = false;

  /*****************************************************************************************
   * functions for sorting
   ****************************************************************************************/
  protected int[] sortingStatus = null;
  protected BaseComparator[] columnComparator = null; 
  protected int sortedColumnIndex = -1;
  protected boolean sortedColumnAscending = true;

  /**
   * the constructor
   * @param data the data for the table
   * @param bean the bean to which this datasource belongs
   */
  public RsrcgrpAvailUsersTableDataSource(Vector data, RsrcgrpAvailUsersTableBean bean)
  {
    m_bean = bean;
    // Runs before setTableData and calls getColumnNames, so m_bean must already be assigned or the
    // bundle lookup fails.
    initializeColumnSortStatus();
    setColumnComparators();
    setTableData(data);
  }

  /**
   * function that gets the data for the table
   */
  public Vector getTableData()
  {
    return m_tableData;
  }

  /**
   * function that sets the data for the table
   * @param data the data for the table
   */
  public void setTableData(Vector data)
  {
    m_tableData = data;
  }

  /**
   * gets the number of columns in this table
   */
  public int getColumnCount()
  {
    return NUM_COLUMNS;
  }

  /**
   * gets the type of a particular column
   * @param whichCol the column
   */
  public int getColumnType(int whichCol)
  {
    return 0;
  }

  /**
   * gets the names of the columns of this table
   */
  public String[] getColumnNames()
  {
    String[] columnNames = new String[getColumnCount()];
    columnNames[RsrcgrpAvailUsersTableDataSource.USER_COL] = m_bean.getString("USER");
    columnNames[RsrcgrpAvailUsersTableDataSource.CURR_INIT_GROUP_COL] = m_bean.getString("CURR_INITIAL_GROUP");

    return columnNames;
  }

  /**
   * gets the current number of rows in this table
   */
  public int getRowCount()
  {
    int rowCount = 0;
    if (null != m_tableData)
      rowCount = m_tableData.size();

    return rowCount;
  }

  /**
   * gets the data at a particular row and column
   * @param row the row
   * @param column the column
   */
  public Object getDataAt(int row, int column)
  {
    Object dataAt1 = null;
    // Assumes m_tableData is non-null and row is within range, unlike getRowCount which tolerates
    // a null Vector.
    RsrcgrpUserAttributes rowData = (RsrcgrpUserAttributes)m_tableData.get(row);
    String dataAt2 = null;
    switch (column)
     {
        case RsrcgrpAvailUsersTableDataSource.USER_COL :
            dataAt2 = rowData.user;
            break;

        case RsrcgrpAvailUsersTableDataSource.CURR_INIT_GROUP_COL :
            dataAt2 = rowData.currentInitialGroup;
            break;

        // An unknown column yields null rather than an exception.
        default :
            dataAt2 = null;
            break;
     }
     dataAt1 = dataAt2;

    return dataAt1;
  }

  /**
   * sets the data at a particular row and column
   * @param row the row
   * @param column the column
   * @param value the value to be set
   */
  public void setDataAt(int row, int column, Object value)
  {
    // nothing to do
  }

  /**
   * determines whether a particular row and column is only readable
   * @param row the row
   * @param column the column
   */
  public boolean isReadOnly(int row, int column)
  {
   
    return true;
  }

  // not supported
  public void addRows(int num)
  {
  }
  public void insertRowAt(int whichRow)
  {
  }
  public void removeRowAt(int whichRow)
  {
    // Removal changes the shared Vector, so sortedColumnIndex still describes the order of the
    // remaining rows.
    m_tableData.remove(whichRow);
  }
  public void removeAllRows()
  {
    m_tableData.removeAllElements();
  }
  public void moveRow(int oldIndex, int newIndex)
  {
  }

  //sorting functions
  /**
   * initializes the base comparator for each column
   */
  protected void setColumnComparators()
  {
    BaseComparator comp;

    int numCols = getColumnCount();
    columnComparator = new BaseComparator[numCols];
    for (int i = 0; i < numCols; i++)
    {
      // The comparator type is the column index, so the user column uses type 0, the same type
      // used to pre-sort available users in RsrcgrpBean.
      int whichDataType = i;
      // the initial group column is compared with comparator type 3
      if (i == RsrcgrpAvailUsersTableDataSource.CURR_INIT_GROUP_COL)
         whichDataType = 3;
      comp = new StringComparator(whichDataType);
      columnComparator[i] = comp;
    }
  }

  /**
   * sorts the table based on the column
   * @param ci the column
   * @param ascending the sort direction
   */
  public void sort(int ci, boolean ascending)
  {
    // Re-sorting the column already sorted only reverses the rows when the direction changes; this
    // relies on the rows not having been reordered since the last sort.
    if (ci == sortedColumnIndex)
    {
      if (sortedColumnAscending != ascending)
        Collections.reverse(m_tableData);
    }
    else
    {
      // start afresh
      columnComparator[ci].setAscending(ascending);
      // Collections.sort is stable, so rows with equal keys keep their previous relative order.
      Collections.sort(m_tableData, columnComparator[ci]);
    }

    // Recorded after sorting so the next call on the same column can take the reverse shortcut.
    sortedColumnIndex = ci;
    sortedColumnAscending = ascending;

    // reset every column back to unsorted (1)
    for (int i = 0; i < sortingStatus.length; i++)
      sortingStatus[i] = 1;

    // mark the sorted column: 2 ascending, 3 descending
    sortingStatus[ci] = (ascending ? 2 : 3);

  }

  /**
   * Initializes the sort status for each column
   */
  protected void initializeColumnSortStatus()
  {
    // Sized from getColumnNames so it has one entry per column, matching the comparator array.
    int numCols = getColumnNames().length;
    sortingStatus = new int[numCols];

    for (int i = 0; i < numCols; i++)
    {
      sortingStatus[i] = 1;
    }
  }

  /**
   * Gets the sort status for each column
   */
  public int getColumnSortingStatus(int col)
  {
    // col must be between 0 and NUM_COLUMNS - 1, otherwise the array access throws.
    return sortingStatus[col];
  }

  
  // other not supported functions
  public int getMaximumLength(int whichCol)
  {
    return 0;
  }
  
  public DateFormat getDateFormat(int whichCol)
  {
    return null;
  }
  
  public String[] getEnumValues(int whichCol)
  {
    return null;
  }


}
