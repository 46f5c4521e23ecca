/*
 * Adapts the spot-SQL table for the UI layer, passing column types, cells and links straight to
 * the wrapped data source, and starts at the first row.
 */
package oracle.sysman.emo.perf.bean.sql;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class SpotSqlTableUIDS extends SimpleTableUIDataSource
{

    public SpotSqlTableUIDS(TwoDDataSource dataSource)
    {
        super(dataSource);
        setIndexOfFirstVisibleRow(0);
    }

    public int getColumnType(int columnIndex)
    {
        return getTwoDDataSource().getColumnType(columnIndex);
    }

    public String getUrlAt(int rowIndex, int columnIndex)
    {
        // The cast requires the wrapped source to be a SpotSqlTableDS.
        return ((SpotSqlTableDS)getTwoDDataSource()).getUrlAt(rowIndex, columnIndex);
    }

    public TwoDDataSource getSpotSqlTable()
    {
        return getTwoDDataSource();
    }

    public Object getDataAt(int rowIndex, int columnIndex)
    {
        return getTwoDDataSource().getDataAt(rowIndex, columnIndex);
    }
}
