package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Class Description: Table UI data source for the database link list.
 * (Note that a simple implementation is provided)
 */
public class DBLinkUIDataSource extends SimpleTableUIDataSource
{
  /**
   * Class Constructors.
   */
  public DBLinkUIDataSource (DBLinkDataSource dataSource) {
    super(dataSource);
    // Shows the table starting from the first row.
    indexOfFirstVisibleRow = 0;
  }

  //
  // Methods
  //
  public Object getDataAt(int rowIndex, int columnIndex) {
    // the action column shows the link name as well
    if (columnIndex == 1)
      columnIndex = 0;
    return super.getDataAt(rowIndex, columnIndex);
  }

  public String getFormValueName(int rowIndex) {
    // The same form name is used for every row.
    return "DBLink";
  }
}
