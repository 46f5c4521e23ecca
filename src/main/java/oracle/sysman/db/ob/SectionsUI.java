/*
 * Table UI wrapper for a SectionsDS that starts at row zero and reads every cell through the
 * superclass.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SectionsUI 
extends SimpleTableUIDataSource
{
 public SectionsUI(SectionsDS pac)
 {
      super(pac);
      indexOfFirstVisibleRow = 0;
  }

 public Object getDataAt(int row, int column)
  {
      return super.getDataAt(row, column);
      
  }
}
