package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class TablespacesTableUI extends SimpleTableUIDataSource
{

    /**
     * Same as the data source's column types, except the name column is 100, and that column is
     * used for the link built by getUrlAt.
     */
    private int[] columnTypes =
                                { 100, 0, 0,
                                 1, 1, 1 };

    public TablespacesTableUI(TwoDDataSource ds)
    {
        // base table ui on the given data source
        super(ds);
    }

    public int getColumnType(int colIdx)
    {
        return columnTypes[colIdx];
    }

    // return the edit URL for the tablespace named in the given cell
    public String getUrlAt(int rowIdx, int colIdx)
    {
        // The cell value is inserted without encoding, so a name with URL-reserved characters goes
        // into the query string as is.
        return "/console/database/storage/tablespace?id="
                + getDataAt(rowIdx, colIdx) + "&event=edit";
    }
}
