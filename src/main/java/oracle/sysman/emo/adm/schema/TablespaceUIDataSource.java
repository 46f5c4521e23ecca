package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * A two-column (TABLESPACE and HIDDEN) GUI data source providing access to an underlying
 * data source holding by columns showing the Tablespaces pane. A UI data source is not itself a TwoDDataSource
 * but is built on a data source.
 */

public class TablespaceUIDataSource extends SimpleTableUIDataSource
{
    public TablespaceUIDataSource(TablespaceDataSource ds)
    {
        super(ds);
        indexOfFirstVisibleRow = 0; // Show from the first row.
    }

    public Object getDataAt(int row, int col)
    {
        return super.getDataAt(row, col);
    }

    public String getFormValueName(int row)
    {
        if (row == 0)
        {
            return "Tablespace";
        }
        return "Hidden";
    }
}
