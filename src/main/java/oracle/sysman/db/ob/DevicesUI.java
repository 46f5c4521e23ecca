/*
 * Table view over a DevicesDS that starts its visible window at row zero and takes cell values
 * from the superclass.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DevicesUI extends SimpleTableUIDataSource
{
  public DevicesUI(DevicesDS ds)
  {
    super(ds);
    indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int rowNum, int colNum)
  {
    Object data = super.getDataAt(rowNum, colNum);
    return data;
  }
}
