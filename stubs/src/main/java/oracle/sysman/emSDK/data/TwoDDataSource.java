// Stand-in for the console framework's two-dimensional (rows by columns) data source interface (framework not available).
package oracle.sysman.emSDK.data;

import java.text.DateFormat;

/**
 * A table of values: column names, types and sort states, rows that can be added, removed, moved
 * and sorted.
 */
public interface TwoDDataSource
{
  /** Column sort states. */
  public static final int NOT_SORTABLE = 0;
  public static final int SORTABLE = 1;
  public static final int SORTED_ASCENDING = 2;
  public static final int SORTED_DESCENDING = 3;

  public int getColumnCount();

  public int getColumnType(int column);

  public String[] getColumnNames();

  public int getColumnSortingStatus(int column);

  public int getRowCount();

  public Object getDataAt(int row, int column);

  public void setDataAt(int row, int column, Object value);

  public boolean isReadOnly(int row, int column);

  public void addRows(int count);

  public void insertRowAt(int row);

  public void removeRowAt(int row);

  public void removeAllRows();

  public void moveRow(int from, int to);

  public void sort(int column, boolean ascending);

  public int getMaximumLength(int column);

  public DateFormat getDateFormat(int column);

  public String[] getEnumValues(int column);
}
