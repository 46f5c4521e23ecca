/*
 * Wraps a TablespaceData for display and remaps the blank third column to column 0 so it shows the
 * tablespace name; the form value name is "Tablespace" for every row.
 */
package oracle.sysman.db.conf;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class TablespaceUI extends SimpleTableUIDataSource
{
  TablespaceUI( TablespaceData data )
  {
    super( data );
    indexOfFirstVisibleRow = 0;
  }
  
  public Object getDataAt( int rowIndex, int columnIndex )
  {
    if ( columnIndex == 2 )
      columnIndex = 0;

    return super.getDataAt( rowIndex, columnIndex );
  }
  
  public String getFormValueName( int row )
  {
    return "Tablespace";
  }
}
