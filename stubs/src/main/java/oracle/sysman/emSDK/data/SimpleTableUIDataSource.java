// Stand-in for the console framework's table UI data source over a two-dimensional data source (framework not available).
package oracle.sysman.emSDK.data;

import java.text.DateFormat;

/**
 * Shows a TwoDDataSource as a table: the data calls go to the wrapped source; the table's own
 * state (first visible row of the page, "show all") is kept here. Cells hold one item, with no
 * links, images or styles unless a subclass adds them.
 */
public class SimpleTableUIDataSource implements TableUIDataSource
{
  /** Column alignments. */
  public static final int ALIGN_START = 200;

  public SimpleTableUIDataSource()
  {
  }

  public SimpleTableUIDataSource(TwoDDataSource source)
  {
    twoDDataSource = source;
  }

  public TwoDDataSource getTwoDDataSource()
  {
    return twoDDataSource;
  }

  public void setTwoDDataSource(TwoDDataSource source)
  {
    twoDDataSource = source;
  }

  // ---- two-dimensional data, from the wrapped source

  public int getColumnCount()
  {
    return (twoDDataSource == null) ? 0 : twoDDataSource.getColumnCount();
  }

  public int getColumnType(int column)
  {
    return (twoDDataSource == null) ? AbstractTwoDDataSource.STRING : twoDDataSource.getColumnType(column);
  }

  public String[] getColumnNames()
  {
    return (twoDDataSource == null) ? null : twoDDataSource.getColumnNames();
  }

  public int getColumnSortingStatus(int column)
  {
    return (twoDDataSource == null) ? NOT_SORTABLE : twoDDataSource.getColumnSortingStatus(column);
  }

  public int getRowCount()
  {
    return (twoDDataSource == null) ? 0 : twoDDataSource.getRowCount();
  }

  public Object getDataAt(int row, int column)
  {
    return (twoDDataSource == null) ? null : twoDDataSource.getDataAt(row, column);
  }

  public void setDataAt(int row, int column, Object value)
  {
    if (twoDDataSource != null)
      twoDDataSource.setDataAt(row, column, value);
  }

  public boolean isReadOnly(int row, int column)
  {
    return (twoDDataSource == null) ? true : twoDDataSource.isReadOnly(row, column);
  }

  public void addRows(int count)
  {
    if (twoDDataSource != null)
      twoDDataSource.addRows(count);
  }

  public void insertRowAt(int row)
  {
    if (twoDDataSource != null)
      twoDDataSource.insertRowAt(row);
  }

  public void removeRowAt(int row)
  {
    if (twoDDataSource != null)
      twoDDataSource.removeRowAt(row);
  }

  public void removeAllRows()
  {
    if (twoDDataSource != null)
      twoDDataSource.removeAllRows();
  }

  public void moveRow(int from, int to)
  {
    if (twoDDataSource != null)
      twoDDataSource.moveRow(from, to);
  }

  public void sort(int column, boolean ascending)
  {
    if (twoDDataSource != null)
      twoDDataSource.sort(column, ascending);
  }

  public int getMaximumLength(int column)
  {
    return (twoDDataSource == null) ? 0 : twoDDataSource.getMaximumLength(column);
  }

  public DateFormat getDateFormat(int column)
  {
    return (twoDDataSource == null) ? null : twoDDataSource.getDateFormat(column);
  }

  public String[] getEnumValues(int column)
  {
    return (twoDDataSource == null) ? null : twoDDataSource.getEnumValues(column);
  }

  // ---- table presentation

  public int getColumnAlignment(int column)
  {
    return ALIGN_START;
  }

  public String getUrlAt(int row, int column)
  {
    return null;
  }

  public String getImageAt(int row, int column)
  {
    return null;
  }

  public String getImageWidthAt(int row, int column)
  {
    return null;
  }

  public String getImageHeightAt(int row, int column)
  {
    return null;
  }

  public String getShortDescAt(int row, int column)
  {
    return null;
  }

  public String getStyleClassAt(int row, int column)
  {
    return null;
  }

  public Object getInlineStyleAt(int row, int column)
  {
    return null;
  }

  public String getOnClickAt(int row, int column)
  {
    return null;
  }

  public String getFormValueName(int column)
  {
    return null;
  }

  public boolean isColumnHidden(int column)
  {
    return false;
  }

  public boolean isRowSelectable(int row)
  {
    return true;
  }

  public int getIndexOfFirstVisibleRow()
  {
    return indexOfFirstVisibleRow;
  }

  public void setIndexOfFirstVisibleRow(int row)
  {
    indexOfFirstVisibleRow = row;
  }

  public String getShowAll()
  {
    return _showAll;
  }

  public void setShowAll(String showAll)
  {
    _showAll = showAll;
  }

  // ---- multi-item cells: one item per cell, the cell's own value

  public int getItemCount(int column)
  {
    return 1;
  }

  public int getItemLayout(int column)
  {
    return 0;
  }

  public int getItemSpacing(int column)
  {
    return 0;
  }

  public int getItemType(int column, int item)
  {
    return getColumnType(column);
  }

  public Object getDataAt(int row, int column, int item)
  {
    return (item == 0) ? getDataAt(row, column) : null;
  }

  public String getImageAt(int row, int column, int item)
  {
    return (item == 0) ? getImageAt(row, column) : null;
  }

  public String getImageWidthAt(int row, int column, int item)
  {
    return (item == 0) ? getImageWidthAt(row, column) : null;
  }

  public String getImageHeightAt(int row, int column, int item)
  {
    return (item == 0) ? getImageHeightAt(row, column) : null;
  }

  public String getShortDescAt(int row, int column, int item)
  {
    return (item == 0) ? getShortDescAt(row, column) : null;
  }

  public String getStyleClassAt(int row, int column, int item)
  {
    return (item == 0) ? getStyleClassAt(row, column) : null;
  }

  public Object getInlineStyleAt(int row, int column, int item)
  {
    return (item == 0) ? getInlineStyleAt(row, column) : null;
  }

  public String getOnClickAt(int row, int column, int item)
  {
    return (item == 0) ? getOnClickAt(row, column) : null;
  }

  public String getUrlAt(int row, int column, int item)
  {
    return (item == 0) ? getUrlAt(row, column) : null;
  }

  protected TwoDDataSource twoDDataSource;
  protected int indexOfFirstVisibleRow = 0;
  private String _showAll = "no";
}
