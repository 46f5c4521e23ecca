package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * User interface class representing associated objects table in the selection page.
 */
public class AssociatedObjectsTableUI extends SimpleTableUIDataSource
{  
  /**
   * constructor
   * @param associatedObjectsTableDS AssociatedObjectsTableDS
   */
  AssociatedObjectsTableUI(AssociatedObjectsTableDS associatedObjectsTableDS)
  {
    // The UI wrapper only forwards to the data source; no column is ever hidden.
    super(associatedObjectsTableDS);
  }

  /**
   * Returns the Java data type of the given column
   * @param index the column index
   * @return the Java data type of the given column
   */
  public int getColumnType(int index)
  {
    return super.getColumnType(index);
  }

  public boolean isColumnHidden(int index)
  {       
    return false;
  }
}
