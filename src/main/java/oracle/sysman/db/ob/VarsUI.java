/*
 * Table UI wrapper for a VarsDS starting at row zero; every cell's URL is the fixed text
 * "NOTHING".
 */
package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class VarsUI 
extends SimpleTableUIDataSource
{
 public VarsUI(VarsDS pac)
 {
      super(pac);
      indexOfFirstVisibleRow = 0;
  }


 public String getUrlAt(int row, int col)
    {
      return "NOTHING";
    }

}
