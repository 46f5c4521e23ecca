/*
 * Table view over a MediaserverDS starting at row zero; status images and cell links are forwarded
 * to the data source, while cell values come from the superclass.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class MediaserverUI extends SimpleTableUIDataSource
{
	MediaserverDS ds;
  public MediaserverUI(MediaserverDS newds)
  {
	  super(newds);
	  ds = newds;
    indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int rowNum, int colNum)
  {
    Object data = super.getDataAt(rowNum, colNum);
    return data;
  }
  public String getImageAt(int row, int column)
  {
	  return(ds.getImageAt(row,column));
  }
  public String getUrlAt(int row, int column)
  {
	  return(ds.getUrlAt(row,column));
  }
}
