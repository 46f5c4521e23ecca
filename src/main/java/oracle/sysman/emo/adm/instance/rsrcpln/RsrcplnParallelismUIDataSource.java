/*
 * Adapts the parallelism data source for table display; cell reads pass straight through, and
 * every column shares one form value name.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnParallelismUIDataSource extends SimpleTableUIDataSource
{
   public RsrcplnParallelismUIDataSource (RsrcplnParallelismDataSource ds)
   {
      super(ds);
      // Display begins at the first row.
      indexOfFirstVisibleRow = 0;
   }

   public Object getDataAt (int row, int column)
   {
      return super.getDataAt(row, column);
   }

   public String getFormValueName (int columnIndex)
   {
       return "Parallelism";
   }

}
