/*
 * Wraps a RestorePointsDS as a SimpleTableUIDataSource that starts at row 0, passes cell reads to
 * the superclass and gives every row the form value name "RestorePoint".
 */
package oracle.sysman.db.util.rec;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RestorePointsUI extends SimpleTableUIDataSource
{
  public RestorePointsUI(RestorePointsDS rpDS)
  {
    super(rpDS);
    indexOfFirstVisibleRow=0;
  }

  public Object getDataAt(int row, int col)
  {
    return super.getDataAt(row, col);
  }

  public String getFormValueName(int row)
  {
    return "RestorePoint";
  }

};
