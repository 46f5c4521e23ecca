/*
 * Table UI wrapper for a TargetsDS starting at row zero; TargetsDS reads its first visible row to
 * turn page indexes into list rows.
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class TargetsUI extends SimpleTableUIDataSource 
{
 public TargetsUI(TargetsDS pac)
 {
      super(pac);
      indexOfFirstVisibleRow = 0; 
  }
 public Object getDataAt(int row, int column)
  {
      return super.getDataAt(row, column);
      
  }
       
}
