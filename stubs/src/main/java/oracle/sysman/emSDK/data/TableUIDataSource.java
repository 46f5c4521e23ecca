// Stand-in for the console framework's table UI data source interface (framework not available).
package oracle.sysman.emSDK.data;

/**
 * A two-dimensional data source with what a table needs to show it: links, images, styles,
 * hidden columns, selectable rows, the first visible row of the current page, "show all", and cells
 * holding several items.
 */
public interface TableUIDataSource extends TwoDDataSource
{
  public int getColumnAlignment(int column);

  public String getUrlAt(int row, int column);

  public String getImageAt(int row, int column);

  public String getImageWidthAt(int row, int column);

  public String getImageHeightAt(int row, int column);

  public String getShortDescAt(int row, int column);

  public String getStyleClassAt(int row, int column);

  public Object getInlineStyleAt(int row, int column);

  public String getOnClickAt(int row, int column);

  public String getFormValueName(int column);

  public boolean isColumnHidden(int column);

  public boolean isRowSelectable(int row);

  public int getIndexOfFirstVisibleRow();

  public void setIndexOfFirstVisibleRow(int row);

  public String getShowAll();

  public void setShowAll(String showAll);

  public int getItemCount(int column);

  public int getItemLayout(int column);

  public int getItemSpacing(int column);

  public int getItemType(int column, int item);

  public Object getDataAt(int row, int column, int item);

  public String getImageAt(int row, int column, int item);

  public String getImageWidthAt(int row, int column, int item);

  public String getImageHeightAt(int row, int column, int item);

  public String getShortDescAt(int row, int column, int item);

  public String getStyleClassAt(int row, int column, int item);

  public Object getInlineStyleAt(int row, int column, int item);

  public String getOnClickAt(int row, int column, int item);

  public String getUrlAt(int row, int column, int item);
}
