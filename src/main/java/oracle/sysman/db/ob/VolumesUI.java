/*
 * Table view over a VolumesDS that starts at the first row and passes cell reads straight to its
 * parent class.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class VolumesUI extends SimpleTableUIDataSource
{
  public VolumesUI(VolumesDS ds)
  {
    super(ds);
    indexOfFirstVisibleRow = 0;
  }
  public Object getDataAt(int row, int col)
  {
    return super.getDataAt(row, col);
  }
}
