package oracle.sysman.emo.util.data;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Two-dimensional data source over a Vector of row objects, delegating column data to the owning
 * SelTableBean.
 */
public class SelTableDataSource implements TwoDDataSource
{

  private Vector m_tableData;
  private SelTableBean m_bean = null;
  private boolean m_viewOnly = false;

  /* State information as to which column is sorted, and whether
     it is in ascending order */
  protected int[] sortingStatus = null;
  protected int sortedColumnIndex = -1;
  protected boolean sortedColumnAscending = true;

  public SelTableDataSource(Vector tableData, SelTableBean bean)
  {
    m_bean = bean;

    initializeColumnSortStatus();

    // Hook for subclasses, called before the table data is set.
    setColumnComparators();

    setTableData(tableData);
  }


  public Vector getTableData()
  {
    return m_tableData;
  }


  /**
   * Set a Vector of rows to be the table data.
   *
   * @param tableData the rows of the table.
   */
  public void setTableData(Vector tableData)
  {
    m_tableData = tableData;
  }

  /**
   * Returns number of columns in each row of the table.
   */
  public int getColumnCount()
  {
    return m_bean.getColumnCount();
  }

  public int getColumnType(int columnIndex)
  {
    return 0;
  }
  public String[] getColumnNames()
  {
    return m_bean.getColumnNames();
  }
  /**
   * Returns number of rows in the table.
   */
  public int getRowCount()
  {
    int rowCount = 0;
    if (null != m_tableData)
    {
      rowCount = m_tableData.size();
    }

    return rowCount;
  }

  /**
   * Returns data of the specified cell from data table.
   */
  public Object getDataAt(int row, int column)
  {
    // Assumes the row is in range and table data is set; a null Vector or bad index throws.
    Object obj=m_tableData.get(row);
    return m_bean.getDataAt(obj,column);
  }

  /**
   * Set data string to the row of the specified index.
   * The row index is base-0 related.
   * If the row index is out of boundary, nothing is changed.
   *
   * @param row     zero-based row index.
   * @param column  zero-based column index.
   * @param obj     the string to be set to the specific row.
   */
  public void setDataAt(int row, int column, Object obj )
  {
    // Only the upper bound is checked; a negative row still throws.
    if (row + 1 > this.getRowCount()) return;
    String schema = (String)obj;
    m_tableData.setElementAt(schema, row);    
  }

  /**
   * Sets if the table data is readonly.
   *
   * @param viewOnly if the table is readonly
   */
  public void setViewOnly(boolean viewOnly)
  {
    m_viewOnly = viewOnly;
  }

  /**
   * Returns if the table data is readonly.
   *
   * @return a boolean, true means viewable only from UI.
   */
  public boolean getViewOnly()
  { 
    return m_viewOnly;
  }

  private Boolean getBooleanData(String data)
  {
    Boolean myBoolean = new Boolean(false);
    if (data.equals("on"))
      myBoolean = new Boolean(true);

    return myBoolean;
  }

  /**
   * Checks if the data set at specific row and column index is read only.
   * The return value always is true.
   *
   * @param row row index
   * @param column column index
   * @return true for read only
   */
  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  /**
   * Does nothing.
   *
   * @param addRow the number of rows to be added.
   */
  public void addRows(int addRow)
  {
  }

  /**
   * Does nothing.
   *
   * @param index the starting position row to get inserted
   */
  public void insertRowAt(int index)
  {
  }

  public void removeRowAt(int row)
  {
    // Removes directly from the shared Vector, which is also the bean's selected list, unlike
    // setDataAt's bound check.
    m_tableData.remove(row);
  }

  public void removeAllRows()
  {
    m_tableData.removeAllElements();
  }

  /**
   * Does nothing.
   */
  public void moveRow(int fromRow, int toRow)
  {
  }

  protected void setColumnComparators()
  {
  }

  public void sort(int columnIndex, boolean sortAscending)
  {
    // Same column re-sorted in the other direction: the list is just reversed, assuming it is
    // already in the previous order.
    if (columnIndex == this.sortedColumnIndex)
    {
      if (sortedColumnAscending != sortAscending)
      {
        Collections.reverse(m_tableData);
      }
    }
    else
    {
      // A non-null comparator must be a TableComparator or the cast throws; column 0 means sort by
      // user.
      TableComparator tableComparator=(TableComparator)m_bean.getComparator();
      if(tableComparator!=null)
      {
        tableComparator.setSortByUser(columnIndex==0);
        tableComparator.setAscending(sortAscending);
        Collections.sort(m_tableData,tableComparator);
      }
      else
      {
        if (sortAscending)
        {
          // Natural-order sort requires mutually Comparable elements, e.g. all Strings.
          Collections.sort(m_tableData);
        }
        else
        {
          Collections.sort(m_tableData, Collections.reverseOrder());
        }
      }
      
    }

    // Make sure the selected objects are in sorted order.
    m_bean.setSelObjects(m_tableData);

    /* Update the new state of the table */
    sortedColumnIndex = columnIndex;
    sortedColumnAscending = sortAscending;

    /* Fill the state vector with the default sorting status (sortable). */
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }

    // 2 = sorted ascending, 3 = sorted descending
    sortingStatus[columnIndex] = sortAscending ? 2 : 3;
  }

  protected void initializeColumnSortStatus()
  {
    // Runs in the constructor, so getColumnNames on the bean must work before table data is set.
    int numCols = getColumnNames().length;

    sortingStatus = new int[numCols];

    /* Initialize the first column in this table as sorted. */
    if (numCols > 0)
    {
      sortingStatus[0] = 2;
      sortedColumnIndex = 0;
    }
    /* Set other columns to be sortable. */
    for (int i = 1; i < numCols; i++)
    {
      sortingStatus[i] = 1;
    }
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }

  public void resetSortStatus()
  {
    int numCols = getColumnNames().length;

    /* Initialize the first column in this table as sorted. */
    if (numCols > 0)
    {
      // Does not resize the array; the column count must match the one used at construction.
      sortingStatus[0] = 2;
      sortedColumnIndex = 0;
      sortedColumnAscending = true;
    }
    /* Set other columns to be sortable. */
    for (int i = 1; i < numCols; i++)
    {
      sortingStatus[i] = 1;
    }
  }


  public int getMaximumLength(int columnIndex)
  {
    return 0;
  }

  public DateFormat getDateFormat(int columnIndex)
  {
    return null;
  }

  /**
   * Returns null; no column is an enum type.
   */
  public String[] getEnumValues(int columnIndex)
  {
    return null;
  }
}
