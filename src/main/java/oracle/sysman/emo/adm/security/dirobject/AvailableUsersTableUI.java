/*
 * Wraps an available-users data source for table display, with the visible window starting at the
 * first row.
 */
package oracle.sysman.emo.adm.security.dirobject;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class AvailableUsersTableUI extends SimpleTableUIDataSource
{
  public AvailableUsersTableUI(AvailableUsersTableDS availUserDataSource)
    {
      super(availUserDataSource);
      indexOfFirstVisibleRow =   0;
    }

}
