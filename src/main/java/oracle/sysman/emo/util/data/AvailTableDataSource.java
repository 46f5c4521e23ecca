package oracle.sysman.emo.util.data;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Two dimensional data source for the table of available objects.
 * The data is taken from and formatted by the owning AvailTableBean.
 */
public class AvailTableDataSource implements TwoDDataSource
{
  // Static final variables for relative column numbers of the data objects in the AvailTableDataSource.
  /** User column */
  static final int   USER_COL                 = 0;
  
  /** Currrent Initialization Group */
  static final int   CURR_INIT_GROUP_COL      = 1;
  
  /** Number of columns. */
  static final int   NUM_COLUMNS = 1;

  /** The array of Objects used to display. */
  private Vector m_tableData;
  
  /** The bean owning this data source */
  private AvailTableBean m_bean = null;
  
  /** ViewOnly indicator*/
  private boolean m_viewOnly = false;

  /** 
   * The sorting status of each column of the table
   */
  protected int sortingStatus[] = null;

  /**
   * The index of the column on which sorting is based on
   */
  protected int                      sortedColumnIndex = -1;
  
    /**
   * Whether sorting on a column is based in ascending or descending order
   */
  protected boolean                  sortedColumnAscending = true;  
  
 
   
  /**
   * Constructor AvailTableDataSource
   * 
   * @param oO Vector - the table data.
   * @param bean AvailTableBean - the owning bean.
   */
  public AvailTableDataSource(Vector oO, AvailTableBean bean)
  {
    // The bean must be set first, because initializeColumnSortStatus reads column names from it.
    super();
    m_bean = bean;
    initializeColumnSortStatus();
    setTableData(oO);
  }//AvailTableDataSource constructor

    /**
     * Method getTableData
     * @return Vector
     */
    public Vector getTableData()
    {
        return m_tableData;
    }//getTableData

    /**
     * Method setTableData
     * 
     * @param tData The data stored by this data source.
     */
    public void setTableData(Vector tData)
    {
      m_tableData = tData;
    }//setTableData

  /**
   * Method getColumnCount
   * @return int
   */
  public int getColumnCount()
  {
    return m_bean.getColumnCount();
  }//getColumnCount
  

  /**
   * Gets the Java type of the object to return at rowIndex, columnIndex. The return
   * value must match the type returned by the getDataAt method.
   *
   * @param columnIndex int - The index of the column to get the type of
   * object for.
   *
   * @return int - The javaClass at columnIndex.
   */
  public int getColumnType(int columnIndex)
  {
    return m_bean.getColumnType(columnIndex);
  }

  public String[] getColumnNames()
  {
    return m_bean.getColumnNames();
  }

  /**
   * Method getRowCount
   * @return int
   */
  public int getRowCount()
  {
    int rowCount = 0;
    if(null != m_tableData)
    {
      rowCount = m_tableData.size();
    }
    return rowCount;
  }//getRowCount
  
  /**
   * Method getDataAt
   * 
   * @param row   - the row index.
   * @param col   - the column index.
   * @return <code>java.lang.String</code> - The object within table at row/col.
   */
  public Object getDataAt(int row, int col)
  {
    Object rowObject = m_tableData.get(row);
    return m_bean.getDataAt(rowObject, col);
  }//getDataAt

  /**
   * Method setDataAt
   * 
   * @param row   The row index of the object
   * @param col   The column index of the object
   * @param data   The data to use to replace the current object.
   */
  public void setDataAt(int row, int col, Object data)
  {
    //nothing to do
  }//setDataAt

  /**
   * Gets whether the value at the specified coordinates is editable or read only.
   * 
   * @param row   - the row index.
   * @param column   - the column index.
   *
   * @return always <code>true</code>; the table is read only.
   */
  public boolean isReadOnly(int row, int column)
  {
      return true;
  }

  /**
   * Return the maximum number of characters the specified column can hold.
   * 
   * @param colIndex - the column index.
   * @return int - The maximum number of characters of the specified column; <code>0</code>
   * for no limit.
   */
  public int getMaximumLength(int colIndex)
  {
    return 0;//no limit
  }

  /**
   * @param rowIndex 
   *
   * Adding rows is not supported; does nothing.
   */
  public void addRows(int rowIndex)
  {
    //nothing to do
  }

  /**
   * @param rowIndex
   *
   * Inserting rows is not supported; does nothing.
   */
  public void insertRowAt(int rowIndex)
  {
    //nothing ot do
  }

  /**
   * Remove the indicated row from the table.
   * @param rowIndex
   *
   */
  public void removeRowAt(int rowIndex)
  {
    m_tableData.remove(rowIndex);
  }


  /**
   * Remove all rows from the table.
   */
  public void removeAllRows()
  {
    m_tableData.removeAllElements();
  }

  /**
   * @param rowIndex
   * @param anIndex
   *
   * Moving rows is not supported; does nothing.
   */
  public void moveRow(int rowIndex,
                      int anIndex)
  {
    //nothing to do
  }

  /**
   * @param aColumn
   * @param ascending
   *
   * Sort the table in ascending or descending order
   * of the specified column.
   */
  public void sort(int aColumn, boolean ascending)
  {
    
//Make a Vector of selected objects    
    Vector selItems = new Vector();
    // Selected rows are remembered as objects before sorting so they can be found again at their
    // new positions afterwards.
    for(Enumeration srE=m_bean.getSelectedRows().elements();srE.hasMoreElements();)
    {  
      int row = Integer.parseInt((String)srE.nextElement());
      selItems.add(m_tableData.get(row));
    }
    
    // A second sort on the same column with the other direction only reverses, relying on the data
    // already being sorted on that column.
    if (aColumn == sortedColumnIndex)
    {
      if (sortedColumnAscending != ascending)
        Collections.reverse(m_tableData);
    }
    else
    {
       // A non-null comparator must be a TableComparator or the cast fails; otherwise the row
       // objects must be Comparable.
       TableComparator comparator 
      = (TableComparator)this.m_bean.getComparator();

      if (comparator != null)
      {
        comparator.setSortByUser((aColumn == AvailTableDataSource.USER_COL));
        comparator.setAscending(ascending);
        Collections.sort(m_tableData, comparator);
      }
      else
        if (ascending)
          Collections.sort(m_tableData);
        else
          Collections.sort(m_tableData, Collections.reverseOrder());
     }
    
     //set available users to this bean being sorted
    m_bean.setAvailObjects(m_tableData);
    
    // The column and direction are recorded so the next call can tell whether a simple reverse is
    // enough.
    sortedColumnIndex = aColumn;
    sortedColumnAscending = ascending;
    
    // 1 = sortable, 2 = sorted ascending, 3 = sorted descending
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    int sortOrder = (ascending ? 2 : 3);
    sortingStatus[aColumn] = sortOrder;
    
//Set the selected rows to the new positions of the selected objects

    Vector newRows = new Vector();
    for(Enumeration newEnum=selItems.elements();newEnum.hasMoreElements();)
    {
      // indexOf finds the first equal object, so duplicate names map several selections onto the
      // same row.
      int index = m_tableData.indexOf((String)newEnum.nextElement());
      newRows.add(Integer.toString(index));
    }
    
    //reset the Selected Rows 
    m_bean.setSelectedRows(newRows);
  }
  
   /**
   * Initialize the sorting order of all columns to sortable (1)
   * except the first column where sorted ascending (2) is set in order
   * to indicate that this is the default column on which to perform alphanumeric
   * sorting. 
   */
   protected void initializeColumnSortStatus()
   {
     // The array length follows the bean's column names and must cover every column index passed
     // to sort.
     int columnCount = this.getColumnNames().length;
    
     sortingStatus = new int[columnCount];
    
     if (columnCount > 0)
     {
       // The default sorting column is the 1st one and it is sorted
       // in ascending order 
       sortingStatus[0] = 2;
       sortedColumnIndex = 0;
     }
     for (int i = 1; i < columnCount; i++)
     {
       sortingStatus[i] = 1;  // All columns are sortable
     }
   }
    
  /** If the column at the specified index is to be sorted and how. One of 
   * @see TwoDDataSource.NOT_SORTABLE,
   * @see TwoDDataSource.SORTABLE,
   * @see TwoDDataSource.SORTED_ASCENDING,
   * @see TwoDDataSource.SORTED_DESCENDING.
   *
   * @param columnIndex int - The index of the column about which to obtain this
   * information.
   *
   * @return If the column at the specified index is to be sorted and how. One of the
   * TwoDDataSource.NOT_SORTABLE,
   * TwoDDataSource.SORTABLE,
   * TwoDDataSource.SORTED_ASCENDING,
   * TwoDDataSource.SORTED_DESCENDING.
   */
  public int getColumnSortingStatus(int columnIndex)
  {
    // Values are 1 for sortable, 2 for sorted ascending and 3 for sorted descending, as set by
    // sort.
    return sortingStatus[columnIndex];
  }

  /**
   * Return the DateFormat associated to the given column index.
   *
   * @param columnIndex int - the column index
   *
   * @return DateFormat - always <code>null</code>
   */
  public DateFormat getDateFormat(int columnIndex)
  {
    return null;
  }

  public String[] getEnumValues(int colIndex)
  {
    return null;
  }

}  // AvailTableDataSource
