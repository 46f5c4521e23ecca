// Stand-in for the console framework's in-memory table UI data source (framework not available).
package oracle.sysman.emSDK.data;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * A table kept in memory: each row is a Cell[] (one Cell per column, multi-item cells keep their
 * items in Cell.items); column names, types, alignment, hidden state, sort state, comparators and
 * item layout are set by the caller. Sorting a column orders the rows with that column's comparator
 * (which receives whole Cell[] rows) or by the cell values.
 */
public class TableUIDataSourceImpl implements TableUIDataSource
{
  public TableUIDataSourceImpl(int[] columnTypes)
  {
    int n = (columnTypes == null) ? 0 : columnTypes.length;
    _types = new int[n];
    if (n > 0)
      System.arraycopy(columnTypes, 0, _types, 0, n);
    _names = new String[n];
    _alignment = new int[n];
    _hidden = new boolean[n];
    _sortStatus = new int[n];
    _comparators = new Comparator[n];
    _itemCount = new int[n];
    _itemLayout = new int[n];
    _itemSpacing = new int[n];
    _itemTypes = new int[n][];
    for (int i = 0; i < n; i++)
    {
      _alignment[i] = SimpleTableUIDataSource.ALIGN_START;
      _sortStatus[i] = NOT_SORTABLE;
      _itemCount[i] = 1;
    }
  }

  // ---- columns

  public int getColumnCount()
  {
    return _types.length;
  }

  public int getColumnType(int column)
  {
    return _types[column];
  }

  public String[] getColumnNames()
  {
    return _names;
  }

  public void setColumnNames(String[] names)
  {
    for (int i = 0; i < _names.length; i++)
      _names[i] = (names != null && i < names.length) ? names[i] : null;
  }

  public int getColumnSortingStatus(int column)
  {
    return _sortStatus[column];
  }

  public void setColumnSortingStatus(int column, int status)
  {
    _sortStatus[column] = status;
  }

  public void setComparator(int column, Comparator comparator)
  {
    _comparators[column] = comparator;
  }

  public int getColumnAlignment(int column)
  {
    return _alignment[column];
  }

  public void setColumnAlignment(int column, int alignment)
  {
    _alignment[column] = alignment;
  }

  public boolean isColumnHidden(int column)
  {
    return _hidden[column];
  }

  public void setColumnHidden(int column, boolean hidden)
  {
    _hidden[column] = hidden;
  }

  public int getMaximumLength(int column)
  {
    return 0;
  }

  public DateFormat getDateFormat(int column)
  {
    return null;
  }

  public String[] getEnumValues(int column)
  {
    return null;
  }

  public String getFormValueName(int column)
  {
    return null;
  }

  // ---- rows

  public int getRowCount()
  {
    return _rows.size();
  }

  public void addRows(int count)
  {
    for (int i = 0; i < count; i++)
      _rows.addElement(_newRow());
  }

  public void insertRowAt(int row)
  {
    _rows.insertElementAt(_newRow(), row);
  }

  public void removeRowAt(int row)
  {
    _rows.removeElementAt(row);
  }

  public void removeAllRows()
  {
    _rows.removeAllElements();
  }

  public void moveRow(int from, int to)
  {
    Object row = _rows.elementAt(from);
    _rows.removeElementAt(from);
    _rows.insertElementAt(row, to);
  }

  public boolean isRowSelectable(int row)
  {
    return true;
  }

  public boolean isReadOnly(int row, int column)
  {
    return false;
  }

  /**
   * Orders the rows by the column and marks it sorted; every other sortable column becomes
   * sortable again.
   */
  public void sort(int column, boolean ascending)
  {
    Comparator c = _comparators[column];
    if (c == null)
      c = new ValueComparator(column);
    Collections.sort(_rows, c);
    if (!ascending)
      Collections.reverse(_rows);
    for (int i = 0; i < _sortStatus.length; i++)
      if (_sortStatus[i] != NOT_SORTABLE)
        _sortStatus[i] = SORTABLE;
    _sortStatus[column] = ascending ? SORTED_ASCENDING : SORTED_DESCENDING;
  }

  // ---- cell values

  public Object getDataAt(int row, int column)
  {
    return _cell(row, column).data;
  }

  public void setDataAt(int row, int column, Object value)
  {
    _cell(row, column).data = value;
  }

  public Object getDataAt(int row, int column, int item)
  {
    return _item(row, column, item).data;
  }

  public void setDataAt(Object value, int row, int column, int item)
  {
    _item(row, column, item).data = value;
  }

  public String getUrlAt(int row, int column)
  {
    return _cell(row, column).url;
  }

  public void setUrlAt(String url, int row, int column)
  {
    _cell(row, column).url = url;
  }

  public String getUrlAt(int row, int column, int item)
  {
    return _item(row, column, item).url;
  }

  public void setUrlAt(String url, int row, int column, int item)
  {
    _item(row, column, item).url = url;
  }

  public String getImageAt(int row, int column)
  {
    return _cell(row, column).image;
  }

  public void setImageAt(String image, int row, int column)
  {
    _cell(row, column).image = image;
  }

  public String getImageAt(int row, int column, int item)
  {
    return _item(row, column, item).image;
  }

  public void setImageAt(String image, int row, int column, int item)
  {
    _item(row, column, item).image = image;
  }

  public String getImageWidthAt(int row, int column)
  {
    return _cell(row, column).imageWidth;
  }

  public String getImageWidthAt(int row, int column, int item)
  {
    return _item(row, column, item).imageWidth;
  }

  public String getImageHeightAt(int row, int column)
  {
    return _cell(row, column).imageHeight;
  }

  public String getImageHeightAt(int row, int column, int item)
  {
    return _item(row, column, item).imageHeight;
  }

  public String getShortDescAt(int row, int column)
  {
    return _cell(row, column).shortDesc;
  }

  public String getShortDescAt(int row, int column, int item)
  {
    return _item(row, column, item).shortDesc;
  }

  public String getStyleClassAt(int row, int column)
  {
    return _cell(row, column).styleClass;
  }

  public String getStyleClassAt(int row, int column, int item)
  {
    return _item(row, column, item).styleClass;
  }

  public Object getInlineStyleAt(int row, int column)
  {
    return _cell(row, column).inlineStyle;
  }

  public Object getInlineStyleAt(int row, int column, int item)
  {
    return _item(row, column, item).inlineStyle;
  }

  public void setInlineStyleAt(Object style, int row, int column, int item)
  {
    _item(row, column, item).inlineStyle = style;
  }

  public String getOnClickAt(int row, int column)
  {
    return _cell(row, column).onClick;
  }

  public String getOnClickAt(int row, int column, int item)
  {
    return _item(row, column, item).onClick;
  }

  // ---- items

  public int getItemCount(int column)
  {
    return _itemCount[column];
  }

  public void setItemCount(int column, int count)
  {
    _itemCount[column] = count;
  }

  public int getItemLayout(int column)
  {
    return _itemLayout[column];
  }

  public void setItemLayout(int column, int layout)
  {
    _itemLayout[column] = layout;
  }

  public int getItemSpacing(int column)
  {
    return _itemSpacing[column];
  }

  public void setItemSpacing(int column, int spacing)
  {
    _itemSpacing[column] = spacing;
  }

  public int getItemType(int column, int item)
  {
    int[] t = _itemTypes[column];
    if (t == null || item >= t.length)
      return _types[column];
    return t[item];
  }

  public void setItemType(int column, int item, int type)
  {
    int[] t = _itemTypes[column];
    if (t == null || t.length <= item)
    {
      int[] grown = new int[item + 1];
      for (int i = 0; i < grown.length; i++)
        grown[i] = (t != null && i < t.length) ? t[i] : _types[column];
      _itemTypes[column] = t = grown;
    }
    t[item] = type;
  }

  // ---- page state

  public int getIndexOfFirstVisibleRow()
  {
    return _firstVisibleRow;
  }

  public void setIndexOfFirstVisibleRow(int row)
  {
    _firstVisibleRow = row;
  }

  public String getShowAll()
  {
    return _showAll;
  }

  public void setShowAll(String showAll)
  {
    _showAll = showAll;
  }

  private Cell[] _newRow()
  {
    Cell[] row = new Cell[_types.length];
    for (int i = 0; i < row.length; i++)
      row[i] = new Cell();
    return row;
  }

  private Cell _cell(int row, int column)
  {
    return ((Cell[])_rows.elementAt(row))[column];
  }

  private Cell _item(int row, int column, int item)
  {
    return _cell(row, column).getItem(item);
  }

  /** Orders Cell[] rows by the value of one column. */
  private static class ValueComparator implements Comparator
  {
    ValueComparator(int column)
    {
      _column = column;
    }

    public int compare(Object o1, Object o2)
    {
      return AbstractTwoDDataSource.compareValues(((Cell[])o1)[_column].data,
                                                  ((Cell[])o2)[_column].data);
    }

    private int _column;
  }

  private int[] _types;
  private String[] _names;
  private int[] _alignment;
  private boolean[] _hidden;
  private int[] _sortStatus;
  private Comparator[] _comparators;
  private int[] _itemCount;
  private int[] _itemLayout;
  private int[] _itemSpacing;
  private int[][] _itemTypes;
  private Vector _rows = new Vector();
  private int _firstVisibleRow = 0;
  private String _showAll = "no";
}
