package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * This class is the UIDataSource behind UsageHighWaterTable.
 *
 */
public class UsageHighWaterTableUIDataSource extends SimpleTableUIDataSource
{

  /**
   * Construct a UsageHighWaterTableUIDataSource on the given data source.
   */
  public UsageHighWaterTableUIDataSource(UsageHighWaterTableDataSource currentPlanUsageTableDataSource)
  {
    super(currentPlanUsageTableDataSource);
    // A new table always starts at its first row.
    indexOfFirstVisibleRow = 0;
  }

   public Object getDataAt( int row, int column )
   {
     return super.getDataAt(row, column);
   }

 /**
   * Return the form value name used for this table.
   */
  public String getFormValueName(int opcode)
  {
    // Every opcode gets the same form value name.
    return "StatisticsTable";
  }

  /**
   * This function is used to get URL at {@code row} and {@code column}.
   *
   * @param row the row index
   * @param column the column index
   *
   * @return the URL for the specified row or column
   */
  public String getUrlAt(int row, int column)
  {
    // The cast requires this table to have been built on a UsageHighWaterTableDataSource, as the
    // constructor ensures.
    return ((UsageHighWaterTableDataSource)this.getTwoDDataSource()).getUrlAt(row, column);
  }
}
