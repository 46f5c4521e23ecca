/*
 * Table view over an AttachmentsDS that starts at row zero and passes every cell request through
 * to its superclass.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class AttachmentsUI extends SimpleTableUIDataSource
{

  public AttachmentsUI(AttachmentsDS dataSource)
  {
    super(dataSource);
    this.indexOfFirstVisibleRow = 0;
  }


  /** @return Object */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    return super.getDataAt(rowIndex,columnIndex);
  }
}
