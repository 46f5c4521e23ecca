// Stand-in for the console framework's base two-dimensional data source (framework not available).
package oracle.sysman.emSDK.data;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Base of the console's table data sources. A subclass supplies the column count, the row count
 * and the values; the base answers the rest: string columns (or the types in columnTypes),
 * read-only cells, no row editing, columns not sortable until sorted, and a sort that reorders the
 * rows through getDataAt and setDataAt (so it takes effect where the subclass can set values).
 */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  /** Column types. */
  public static final int STRING = 0;
  public static final int INT = 1;

  public AbstractTwoDDataSource()
  {
  }

  public abstract int getColumnCount();

  public abstract int getRowCount();

  public abstract Object getDataAt(int row, int column);

  /** The column types, when columnTypes is set; STRING otherwise. */
  public int getColumnType(int column)
  {
    if (columnTypes != null && column >= 0 && column < columnTypes.length)
      return columnTypes[column];
    return STRING;
  }

  public String[] getColumnNames()
  {
    return null;
  }

  public int getColumnSortingStatus(int column)
  {
    _ensureSortStatus();
    if (column < 0 || column >= _sortStatus.length)
      return NOT_SORTABLE;
    return _sortStatus[column];
  }

  public void setDataAt(int row, int column, Object value)
  {
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  public void addRows(int count)
  {
  }

  public void insertRowAt(int row)
  {
  }

  public void removeRowAt(int row)
  {
  }

  public void removeAllRows()
  {
  }

  public void moveRow(int from, int to)
  {
  }

  /**
   * Reorders the rows by the values of the column (nulls first, Comparables by their order, other
   * values by their text) and marks the column sorted.
   */
  public void sort(int column, boolean ascending)
  {
    int rows = getRowCount();
    int cols = getColumnCount();
    Object[][] data = new Object[rows][];
    for (int r = 0; r < rows; r++)
    {
      data[r] = new Object[cols];
      for (int c = 0; c < cols; c++)
        data[r][c] = getDataAt(r, c);
    }
    Arrays.sort(data, new ColumnComparator(column, ascending));
    for (int r = 0; r < rows; r++)
      for (int c = 0; c < cols; c++)
        setDataAt(r, c, data[r][c]);
    _markSorted(column, ascending);
  }

  /** Marks one column sorted; a column sorted before becomes sortable again. */
  private void _markSorted(int column, boolean ascending)
  {
    _ensureSortStatus();
    for (int i = 0; i < _sortStatus.length; i++)
      if (_sortStatus[i] != NOT_SORTABLE)
        _sortStatus[i] = SORTABLE;
    if (column >= 0 && column < _sortStatus.length)
      _sortStatus[column] = ascending ? SORTED_ASCENDING : SORTED_DESCENDING;
  }

  public int getMaximumLength(int column)
  {
    return 0;
  }

  public DateFormat getDateFormat(int column)
  {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
  }

  public String[] getEnumValues(int column)
  {
    return null;
  }

  /** A table view of this source, made on first use. */
  public SimpleTableUIDataSource getUIDataSource()
  {
    if (_uiDataSource == null)
      _uiDataSource = new SimpleTableUIDataSource(this);
    return _uiDataSource;
  }

  protected Locale getLocale()
  {
    return (_locale == null) ? Locale.getDefault() : _locale;
  }

  public void setLocale(Locale locale)
  {
    _locale = locale;
  }

  private void _ensureSortStatus()
  {
    int cols = getColumnCount();
    if (_sortStatus == null || _sortStatus.length != cols)
    {
      _sortStatus = new int[cols < 0 ? 0 : cols];
      Arrays.fill(_sortStatus, NOT_SORTABLE);
    }
  }

  /** Orders rows (Object[]) by one column. */
  static class ColumnComparator implements Comparator
  {
    ColumnComparator(int column, boolean ascending)
    {
      _column = column;
      _ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      Object a = ((Object[])o1)[_column];
      Object b = ((Object[])o2)[_column];
      int result = compareValues(a, b);
      return _ascending ? result : -result;
    }

    private int _column;
    private boolean _ascending;
  }

  /** Nulls first, then Comparables of one class by their order, else by their text. */
  static int compareValues(Object a, Object b)
  {
    if (a == b)
      return 0;
    if (a == null)
      return -1;
    if (b == null)
      return 1;
    if (a instanceof Number && b instanceof Number)
      return Double.compare(((Number)a).doubleValue(), ((Number)b).doubleValue());
    if (a instanceof Comparable && a.getClass().isInstance(b))
      return ((Comparable)a).compareTo(b);
    return a.toString().compareTo(b.toString());
  }

  /** Column types a subclass may fill in. */
  protected int[] columnTypes;

  private Locale _locale;
  private SimpleTableUIDataSource _uiDataSource;
  private int[] _sortStatus;
}
