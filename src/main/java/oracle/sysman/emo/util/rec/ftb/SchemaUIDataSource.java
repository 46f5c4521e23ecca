/*
 * Presents a SchemaDataSource as a table UI data source in which the second column repeats the
 * first column's value, and every column is posted under the form name "Schema".
 */
package oracle.sysman.emo.util.rec.ftb;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SchemaUIDataSource extends SimpleTableUIDataSource
{

  // ---------------------------------------------------------------------
  // CONSTRUCTORS
  // ---------------------------------------------------------------------

  public SchemaUIDataSource(SchemaDataSource ds)
  {
    super(ds);

    // initializing this member to zero effectively disables paging
    indexOfFirstVisibleRow = 0;
  }

  // ---------------------------------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------------------------------

  public Object getDataAt(int row, int col)
  {
    // Column 1 is redirected to column 0, so the underlying quoted value never reaches this
    // layer's callers.
    if(col == 1)
      col = 0;
    return super.getDataAt(row, col);
  }
  
  public String getFormValueName(int col)
  {
    // Same name for every column.
    return "Schema";
  }

}
