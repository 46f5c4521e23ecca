package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnCpuAllocUIDataSource extends SimpleTableUIDataSource
{
   public RsrcplnCpuAllocUIDataSource(RsrcplnCpuAllocDataSource sds)
   {
      super(sds);
      // The table always shows its rows from the first one.
      indexOfFirstVisibleRow = 0;
   }

   /**
    * Returns the value for the cell at columnIndex and rowIndex.
    *
    * @param rowIndex the row whose value is to be queried
    * @param columnIndex the column whose value is to be queried
    * @return the value Object at the specified cell
    */
   public Object getDataAt(int rowIndex, int columnIndex)
   {
      return super.getDataAt(rowIndex, columnIndex);
   }

   /**
    * Gets tab form name
    *
    * @return   The FormValueName value
    */
   public String getFormValueName(int colIndex)
   {
      // Every column reports the same form name.
      return ("CpuAllocTable");
   }

   public int getMaximumLength(int colIdx)
   {
      return getTwoDDataSource().getMaximumLength(colIdx);
   }
}
