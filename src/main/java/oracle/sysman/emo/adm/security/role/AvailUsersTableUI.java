/*
 * Table UI adapter for the available-users data source; it starts at row zero and names every
 * column's form value AvailUserTable.
 */
package oracle.sysman.emo.adm.security.role;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class AvailUsersTableUI extends SimpleTableUIDataSource
{
    public AvailUsersTableUI(AvailUsersTableDataSource ds)
    {
      super(ds);
      indexOfFirstVisibleRow=0;
    }
    @Override
    public String getFormValueName(int column)
    {
        return "AvailUserTable";
    }
}
