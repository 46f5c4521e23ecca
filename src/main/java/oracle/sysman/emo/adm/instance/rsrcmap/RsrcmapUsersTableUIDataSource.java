/*
 * Wraps the users table data source for display, starting at the first row. It gives every row the
 * form value name UsersTable and fills the hidden column with the user name.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcmapUsersTableUIDataSource extends SimpleTableUIDataSource
{
  public RsrcmapUsersTableUIDataSource(RsrcmapUsersTableDataSource dataSource)
  {
    super(dataSource);

    indexOfFirstVisibleRow = 0; // Set startRow to 0
  }

  public String getFormValueName(int rowIndex)
  {
    // Returns the same name for every row, whatever rowIndex is.
    return "UsersTable";
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // The hidden column (index 1) shows the user column's value.
    int actualColIndex = columnIndex;
    if (1 == columnIndex)
    { actualColIndex = 0; }
    return super.getDataAt(rowIndex, actualColIndex);
  }
}
