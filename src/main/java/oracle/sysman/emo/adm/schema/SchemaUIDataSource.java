package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * A two-column GUI data source providing access to an underlying schema
 * data source. A UI data source is not itself a TwoDDataSource
 * but is built on a data source.
 */

public class SchemaUIDataSource extends SimpleTableUIDataSource
{
    public SchemaUIDataSource(SchemaDataSource ds)
    {
        super(ds);
        // Starting at row 0 keeps the first schema row visible when the page opens.
        indexOfFirstVisibleRow = 0; // Show from the first row.
    }

    public Object getDataAt(int row, int col)
    {
        return super.getDataAt(row, col);
    }

    /**
     * Row 0 submits under the form name "Schema"; every other row uses "Hidden".
     */
    public String getFormValueName(int row)
    {
        if (row == 0)
        {
            return "Schema";
        }
        return "Hidden"; 
    }
}
