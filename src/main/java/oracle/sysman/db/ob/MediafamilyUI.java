/*
 * Table view over a MediafamilyDS that starts at row zero and keeps the data source so cell links
 * come from MediafamilyDS.getUrlAt.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class MediafamilyUI extends SimpleTableUIDataSource
{
	MediafamilyDS ds;
  public MediafamilyUI(MediafamilyDS newds)
  {
	super(newds);
    indexOfFirstVisibleRow = 0;
    ds = newds;
  }

  public Object getDataAt(int rowNum, int colNum)
  {
    Object data = super.getDataAt(rowNum, colNum);
    return data;
  }
  
  /**
   * Defers to the data source, so only name cells get edit links.
   */
  public String getUrlAt(int row, int column)
  {
	  return(ds.getUrlAt(row,column));
  }
}
