package oracle.sysman.emo.adm.osm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Table view of the client databases of a storage instance.
 */
public class ClientDBsTableUI extends SimpleTableUIDataSource
{
  public ClientDBsTableUI(TwoDDataSource dataprov)
  {
    super(dataprov);
    // The table opens at its first row, index 0.
    indexOfFirstVisibleRow = 0;
  }
}
