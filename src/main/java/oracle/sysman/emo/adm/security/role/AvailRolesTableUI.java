/*
 * Table UI adapter for the available-roles data source; it starts at row zero and names every
 * column's form value AvailRoleTable.
 */
package oracle.sysman.emo.adm.security.role;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class AvailRolesTableUI extends SimpleTableUIDataSource
{
    public AvailRolesTableUI(AvailRolesTableDataSource ds)
    {
      super(ds);
      indexOfFirstVisibleRow=0;
    }

    @Override
    public String getFormValueName(int column)
    {
        return "AvailRoleTable";
    }
}
