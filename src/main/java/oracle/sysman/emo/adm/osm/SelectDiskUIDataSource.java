package oracle.sysman.emo.adm.osm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * UI wrapper for the disk selection table; the size unit column is shown as a choice list.
 */
public class SelectDiskUIDataSource extends SimpleTableUIDataSource
{

    // Column type codes
    private int[] columnTypes = new int[] { 3, // SELECT
            0, // PATH
            0, // HEADER_STATUS
            0, // LABEL
            0, // OSM_DISK_NAME
            1, // SIZE
            4, // SIZE_UNIT
            0, // FAILGROUP
            3 // FORCE
            };

    // Constructor
    public SelectDiskUIDataSource(SelectDiskDataSource tds)
    {
        super(tds);

        indexOfFirstVisibleRow = 0;
    }

    // Method to determine the type of column
    public int getColumnType(int i)
    {
        return columnTypes[i];
    }
    /**
     * Choices for the size unit column; getSelectedDiskSql() uses only their first letter.
     */
    public String[] getEnumValues(int columnIndex)
    {
        String[] values = new String[4];
        values[0] = "KB";
        values[1] = "MB";
        values[2] = "GB";
        values[3] = "TB";
        return values;
    }
}
