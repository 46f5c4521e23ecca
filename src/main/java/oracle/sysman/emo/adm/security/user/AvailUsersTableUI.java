package oracle.sysman.emo.adm.security.user;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class AvailUsersTableUI  extends SimpleTableUIDataSource
{

    /**
     * Rows are shown from the first entry when the table is built.
     */
    public AvailUsersTableUI(AvailUsersTableDataSource dataSource)
    {
        super(dataSource);
        indexOfFirstVisibleRow = 0;
    }

    /**
     * Returns the form value name used for this table.
     */
    public String getFormValueName(int index)
    {
        // The same name is returned for every index.
        return "AvailUserTable";

    }

}
