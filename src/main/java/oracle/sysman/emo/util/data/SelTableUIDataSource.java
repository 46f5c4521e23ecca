/*
 * Wraps a SelTableDataSource for the table UI, starting at the first row and naming every row's
 * form value "UserTable".
 */
package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SelTableUIDataSource extends SimpleTableUIDataSource
{

  public SelTableUIDataSource(SelTableDataSource dataSource)
  {
    super(dataSource);
    indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int row, int column)
  {
    return super.getDataAt(row, column);
  }


  public String getFormValueName(int row)
  {
    return "UserTable";
  }

}
