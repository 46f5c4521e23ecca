/*
 * Wraps a UserMappingTableDS as a simple table UI data source, passing its column types through
 * unchanged and keeping every column visible.
 */
package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class UserMappingTableUI extends SimpleTableUIDataSource
{
  public UserMappingTableUI(UserMappingTableDS userMappingTableDS)
  {
    super(userMappingTableDS);
  }

  public int getColumnType(int column)
  {
    return super.getColumnType(column);
  }

  public boolean isColumnHidden(int column)
  {
    return false;
  }

}
