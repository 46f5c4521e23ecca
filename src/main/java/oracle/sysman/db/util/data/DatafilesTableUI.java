/*
 * Presents a DatafilesTableDS to the table UI with every column visible, and passes read-only
 * changes through to it.
 */
package oracle.sysman.db.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DatafilesTableUI extends SimpleTableUIDataSource
{
  DatafilesTableUI(DatafilesTableDS dataSource)
  {
    super(dataSource);
  }


  public int getColumnType( int col )
  {
    return super.getColumnType( col );
  }

  public boolean isColumnHidden( int col)
  {
    return false;
  }

  public void setReadOnly( boolean readOnly )
  {
    ( ( DatafilesTableDS )twoDDataSource ) .setReadOnly( readOnly );
  }
}
