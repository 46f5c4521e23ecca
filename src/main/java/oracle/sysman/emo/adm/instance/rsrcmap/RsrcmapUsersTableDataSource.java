/*
 * Presents a vector of RsrcmapUserAttributes rows as a read-only two-column table: the user name
 * and a hidden column. The vector is held by reference, so sort, removeRowAt and removeAllRows
 * change the caller's vector in place. Sorting uses a per-column comparator array and a status
 * array, which getColumnSortingStatus reports.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

public class RsrcmapUsersTableDataSource implements TwoDDataSource
{
  public static final int USER_COL    = 0;
  public static final int HIDDEN_COL = 1;
  public static final int NUM_COLUMNS = 2;

  private Vector m_tableData;
  /**
   * Supplies the localized column heading. initializeColumnSortStatus reads it through
   * getColumnNames, so the constructor assigns the bean before that call.
   */
  private RsrcmapBean m_bean = null;

  private boolean m_viewOnly = false;

  protected int[] sortingStatus = null;
  protected BaseComparator columnComparator[] = null;
  /**
   * A value of -1 means no sort has run yet, so the first sort call always does a full sort.
   */
  protected int sortedColumnIndex = -1;
  protected boolean sortedColumnAscending = true;

  public RsrcmapUsersTableDataSource(Vector tableData, RsrcmapBean bean)
  {
    m_bean = bean;
    initializeColumnSortStatus();
    setColumnComparators();
    setTableData(tableData);
  }

  public Vector getTableData()
  { return m_tableData; }

  public void setTableData(Vector tableData)
  { m_tableData = tableData; }

  public int getColumnCount()
  { return NUM_COLUMNS; }

  public int getColumnType(int columnIndex)
  {
    int retval = 0;
    // Only the hidden column reports a non-zero type; the user column and any other index give 0.
    if (HIDDEN_COL == columnIndex)
    { retval = 105; }
    return retval;
  }

  public String[] getColumnNames()
  {
    String[] retval = new String[getColumnCount()];
    retval[USER_COL] = m_bean.getString("USER");
    retval[HIDDEN_COL] = "";
    return retval;
  }

  public int getRowCount()
  {
    int retval = 0;
    if (null != m_tableData)
    { retval = m_tableData.size(); }
    return retval;
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Any column other than USER_COL, including the hidden one, gives null here.
    RsrcmapUserAttributes rmuAttr = (RsrcmapUserAttributes) m_tableData.get(rowIndex);
    Object retval = null;
    switch(columnIndex)
    {
      case USER_COL:
      { retval = rmuAttr.user; break; }
    }
    return retval;
  }

  public void setDataAt(int rowIndex, int columnIndex, Object data)
  {
  }
  
  /**
   * Every cell is read-only, and setDataAt, addRows, insertRowAt and moveRow leave the data
   * unchanged.
   */
  public boolean isReadOnly(int rowIndex, int columnIndex)
  { return true; }

  public void addRows(int rowCount)
  { }

  public void insertRowAt(int rowIndex)
  { }

  public void removeRowAt(int rowIndex)
  {
    m_tableData.remove(rowIndex);
  }

  public void removeAllRows()
  {
    m_tableData.removeAllElements();
  }

  public void moveRow(int rowsIndex, int newIndex)
  { }

  protected void setColumnComparators()
  {
    int columnCount = getColumnCount();
    columnComparator = new BaseComparator[columnCount];

    StringComparator sc = null;
    // Creates one StringComparator per column, keyed by its index, including the hidden column.
    for (int i=0; i<columnCount; i++)
    {
      sc = new StringComparator(i);
      columnComparator[i] = sc;
    }
  }

  public void sort(int columnIndex, boolean ascending)
  {
    // When the last sorted column is requested again, the list is only reversed, and only if the
    // direction flips; this relies on the list still being in that column's order. For example,
    // sorting USER ascending and then descending reverses the list instead of re-sorting it.
    if (columnIndex == sortedColumnIndex)
    {
      if (sortedColumnAscending != ascending)
      {
        Collections.reverse(m_tableData);
      }
    }
    else
    {
      // A different column sets the comparator's direction before a full sort.
      columnComparator[columnIndex].setAscending(ascending);
      Collections.sort(m_tableData,columnComparator[columnIndex]);
    }

    sortedColumnIndex = columnIndex;
    sortedColumnAscending = ascending;

    // 1 = not sorted, 2 = ascending, 3 = descending
    for (int i=0; i<sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    // Only the column just sorted is marked; every other column goes back to 1.
    sortingStatus[columnIndex] = ascending ?	2 : 3;
  }

  protected void initializeColumnSortStatus()
  {
    int length = getColumnNames().length;
    sortingStatus = new int[length];
    for (int i=0; i<length; i++)
    {
      sortingStatus[i] = 1;
    }
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }
  
  /**
   * Returns the maximum length of the column for String column
   * types only.
   * 
   * @param columnIndex
   */
  public int getMaximumLength(int columnIndex)
  {
    // Returns 0 for every column, so no length is reported.
    return 0;
  }

  public DateFormat getDateFormat(int columnIndex)
  {
    return null;
  }

  public String[] getEnumValues(int columnIndex)
  {
    return null;
  }
}
