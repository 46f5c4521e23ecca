/*
 * Wraps a TablespacesDS as a SimpleTableUIDataSource that starts at row 0 and passes cell reads to
 * the superclass.
 */
package oracle.sysman.db.util.rec;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class TablespacesUI extends SimpleTableUIDataSource
{
  public TablespacesUI(TablespacesDS tsDS)
  {
    super(tsDS);
    indexOfFirstVisibleRow=0;
  }

  public Object getDataAt(int row, int col)
  {
    return super.getDataAt(row, col);
  }
};
