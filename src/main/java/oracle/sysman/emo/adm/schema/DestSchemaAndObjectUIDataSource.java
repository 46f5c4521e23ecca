package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Class Description: Table UI data source for the schema and object list.
 * (Note that a simple implementation is provided)
 */
public class DestSchemaAndObjectUIDataSource extends SimpleTableUIDataSource
{
  /**
   * Class Constructors.
   */
  public DestSchemaAndObjectUIDataSource (DestSchemaAndObjectDataSource dataSource) {
    super(dataSource);
    // Shows the table starting from the first row.
    indexOfFirstVisibleRow = 0;
  }

  //
  // Methods
  //
  public Object getDataAt(int rowIndex, int columnIndex) {
    // Passes straight through, so the action column shows the schema.object text from the data
    // source.
    return super.getDataAt(rowIndex, columnIndex);
  }

  public String getFormValueName(int rowIndex) {
    // The same form name is used for every row.
    return "Object";
  }
}
