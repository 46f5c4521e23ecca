// Stand-in for the monitoring framework's general list of rows with paging and column sorting (framework not available).
package oracle.sysman.eml.mntr.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class GenDataObjectList implements DataObjectList
{
  private Vector m_items;
  private boolean m_selectable;
  private int m_start = 0;
  private int m_blockSize = Integer.MAX_VALUE;
  private ColumnInfo[] m_columns;
  private int m_sortedColumn = -1;
  private boolean m_ascending = true;

  public GenDataObjectList()
  {
    this(false);
  }

  public GenDataObjectList(boolean selectable)
  {
    this(selectable, 10);
  }

  public GenDataObjectList(boolean selectable, int initialCapacity)
  {
    m_selectable = selectable;
    m_items = new Vector(initialCapacity);
  }

  public boolean isSelectable() { return m_selectable; }

  /** Number of rows in the current block (all rows when no block size is set). */
  public int getLength()
  {
    return Math.max(0, Math.min(m_blockSize, m_items.size() - m_start));
  }

  /** Row i of the current block. */
  public DataObject getItem(int index)
  {
    return getActualItem(m_start + index);
  }

  /** Row i of the whole list. */
  public DataObject getActualItem(int index)
  {
    return (index >= 0 && index < m_items.size()) ? (DataObject) m_items.elementAt(index) : null;
  }

  /** Number of rows in the whole list. */
  public int getMax()
  {
    return m_items.size();
  }

  public void addItem(DataObject item)
  {
    m_items.addElement(item);
  }

  public void insertItem(DataObject item, int index)
  {
    m_items.insertElementAt(item, Math.max(0, Math.min(index, m_items.size())));
  }

  public void removeItem(int index)
  {
    if (index >= 0 && index < m_items.size())
      m_items.removeElementAt(index);
  }

  public void removeAllItems()
  {
    m_items.removeAllElements();
    m_start = 0;
  }

  /** First row (0-based) of the current block. */
  public void setStart(int start)
  {
    m_start = Math.max(0, start);
  }

  public int getStart() { return m_start; }

  public void setBlockSize(int size)
  {
    m_blockSize = (size <= 0) ? Integer.MAX_VALUE : size;
  }

  public int getBlockSize() { return m_blockSize; }

  public void setColumnInfo(ColumnInfo[] columns)
  {
    m_columns = columns;
  }

  public ColumnInfo[] getColumnInfo() { return m_columns; }

  /** Sorts all rows with the comparator of the column; a column without one leaves the order. */
  public void sort(int column, boolean ascending)
  {
    if (m_columns == null || column < 0 || column >= m_columns.length || m_columns[column] == null)
      return;
    final Comparator c = m_columns[column].getComparator();
    if (c == null)
      return;
    Comparator order = ascending ? c : new Comparator()
    {
      public int compare(Object a, Object b)
      {
        return c.compare(b, a);
      }
    };
    Collections.sort(m_items, order);
    m_sortedColumn = column;
    m_ascending = ascending;
  }

  /** Records the sorted column and order without sorting (-1: not sorted). */
  public void setSortState(int column, boolean ascending)
  {
    m_sortedColumn = column;
    m_ascending = ascending;
  }

  public boolean isSorted() { return m_sortedColumn >= 0; }
  public int getSortedColumnIndex() { return m_sortedColumn; }
  public boolean isSortedColumnAscending() { return m_ascending; }
}
