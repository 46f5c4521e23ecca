package oracle.sysman.emo.adm.security;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Table view of the roles granted to a user or role.
 */
public class
 RolesTableUI
 extends SimpleTableUIDataSource
{
  RolesTableUI(RolesTableDS dataSource)
  {
   super(dataSource);
   // Paging starts at the first row.
   indexOfFirstVisibleRow = 0;
  }

  /** Tooltips come from the data source. */
  public String
   getShortDescAt(int row, int column)
  {
   return ((RolesTableDS)getTwoDDataSource()).getShortDescAt(row, column);
  }
}
