package oracle.sysman.emo.adm.security.user;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * class that overrides SimpleTableUI to set the index for the first visible row.
 * 
 */
public class ProxyUsersTableUI extends SimpleTableUIDataSource
{

  public ProxyUsersTableUI(ProxyUsersTableDS a_dataSource)
  {
    super(a_dataSource);
    // A new table always starts on the first page, at row 0.
    indexOfFirstVisibleRow = 0;
  }


}
