package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Table view of the constraints of a table, shown in blocks of ten rows.
 */
public class TableConstraintUIDataSource extends SimpleTableUIDataSource
{
    public TableConstraintUIDataSource(TableConstraintDataSource ds)
    {
        super(ds);
        // The table view opens at the first row.
        indexOfFirstVisibleRow = 0;
    }

    public void setIndexOfFirstVisibleRow(int index)
    {
        // A negative start is clamped to the first row. Larger values are stored as given.
        indexOfFirstVisibleRow = (index < 0) ? 0 : index;
    }
}
