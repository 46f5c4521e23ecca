/*
 * Shows the tablespace data source as a table from its first row; column 1 reads column 0's cell,
 * so both show the name, submitted as "Tablespace".
 */
package oracle.sysman.emo.adm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SelectTablespaceUIDataSource extends SimpleTableUIDataSource
{

  public SelectTablespaceUIDataSource(SelectTablespaceDataSource dataSource)
  {
    super(dataSource);

    indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int x, int y)
  {
    // the second column shows the same name as the first
    if (y == 1)
      y = 0;

    return super.getDataAt(x, y);
  }

  public String getFormValueName(int x)
  {
    return "Tablespace";
  }

}
