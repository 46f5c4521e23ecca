/*
 * Presents a SelectTablesDataSource as a table UI data source with paging disabled and every
 * column posted under the form name "SelectedTable".
 */
package oracle.sysman.emo.util.rec.ftb;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SelectTablesUIDataSource extends SimpleTableUIDataSource
{

  // ---------------------------------------------------------------------
  // CONSTRUCTORS
  // ---------------------------------------------------------------------

  public SelectTablesUIDataSource(SelectTablesDataSource ds)
  {
    super(ds);

    // Initializing the member variable to 0 will
    // effectively disable paging in this table.
    indexOfFirstVisibleRow = 0;
  }

  // ---------------------------------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------------------------------

  public Object getDataAt(int row, int col)
  {
    // Adds nothing to the inherited lookup.
    return super.getDataAt(row, col);
  }

  public String getFormValueName(int col)
  {
    // Same name for every column, so only the "schema.table" value identifies the choice.
    return "SelectedTable";
  }

}
