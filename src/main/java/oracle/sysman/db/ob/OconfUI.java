/*
 * Table view over OconfDS: plain cell values go through the SimpleTableUIDataSource base, while
 * per-item data, images, item count, layout, spacing, type and column alignment are forwarded
 * straight to the wrapped OconfDS.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class OconfUI extends SimpleTableUIDataSource
{

  OconfDS ds;

  public OconfUI(OconfDS ds) {
    super(ds);

    this.ds = ds;

    // Starts on the first row; OconfDS adds this index to page-relative row offsets when reading
    // and setting selections.
    this.indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int row,
              int column) {
	return super.getDataAt(row,column);
  }

  public Object getDataAt(int row,
			  int column,
			  int item) {
    return ds.getDataAt(row, column, item);
  }

  public String getImageAt(int row,
			   int column,
			   int item) {

    return ds.getImageAt(row, column, item);
  }

  public int getItemCount(int column)
  {
     return ds.getItemCount(column);
  }

  public int getItemLayout(int column)
  {
     return ds.getItemLayout(column);
  }

  public int getItemSpacing(int column)
  {
     return ds.getItemSpacing(column);
  }

  public int getItemType(int column, int item)
  {
     return ds.getItemType(column, item);
  }

  public int getColumnAlignment(int columnNumber)
  {
           return ds.getColumnAlignment(columnNumber);
  }

}
