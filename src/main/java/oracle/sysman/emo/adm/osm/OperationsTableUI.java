package oracle.sysman.emo.adm.osm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Class implementing the <code>TableUIDataSource</code>
 * interface.
 */
public class OperationsTableUI extends SimpleTableUIDataSource
{

  /**
   * Same seven columns, in the same order, as OperationsDataSource.
   */
  private int[] columnTypes = 
    { 0, // OPERATION
      0, // STATUS
      1, // DESIRED POWER
      1, // ACTUAL POWER
      1, // OPERATION RATE
      1, // WORK COMPLETED
      1  // ESTIMATED TIME REMAINING
    };

  public OperationsTableUI(TwoDDataSource dataprov)
  {
    super(dataprov);
    // The table starts showing from the first row.
    indexOfFirstVisibleRow = 0;
  }
}
