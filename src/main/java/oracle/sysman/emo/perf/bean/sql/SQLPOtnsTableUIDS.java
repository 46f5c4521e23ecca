/*
 * Wraps the profiles-and-outlines data source for a table view, hiding columns from index 5 on and
 * tracking one selected row as an absolute index. setSelectedIndex turns a position on the visible
 * page into that index, and getSelectedSQLProfOrOutline checks it against the row count before
 * fetching the object. Fetching needs the source given to the constructor to be a SQLPOtnsTwoDDS,
 * or the cast fails.
 */
package oracle.sysman.emo.perf.bean.sql;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class SQLPOtnsTableUIDS extends SimpleTableUIDataSource
{
    public SQLPOtnsTableUIDS(TwoDDataSource a_ds)
    {
        super(a_ds);
        setIndexOfFirstVisibleRow(0);
        m_indexSelected = 0;
    }

    public int getColumnType(int a_columnIndex)
    {
        return COLUMN_TYPES[a_columnIndex];
    }
    private static final int[] COLUMN_TYPES
        = {
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
    };

    // the last three columns (type id, object name, owner name) are hidden
    public boolean isColumnHidden(int a_columnIndex)
    {
        boolean rslt = false;
        if (a_columnIndex >= 5) 
            rslt = true;
        return rslt;
    }

    private int m_indexSelected = 0;

    public void setSelectedIndex(int a_index)
    {
        // Example: with the first visible row at 20, clicking page row 3 stores 23.
        m_indexSelected = a_index + getIndexOfFirstVisibleRow();
    }

    public int getSelectedIndex()
    {
        return m_indexSelected;
    }

    public SQLPOtnIF getSelectedSQLProfOrOutline()
    {
        SQLPOtnIF rslt = null;
        if (m_indexSelected >= 0 && m_indexSelected < getRowCount())
            rslt = ((SQLPOtnsTwoDDS)getTwoDDataSource()).getSQLPOtnObjectAt(m_indexSelected);

        return rslt;
    }

    private SqlObject m_sqlObject;

    public void setSqlobject(SqlObject a_sqlObject)
    {
        m_sqlObject = a_sqlObject;
    }

}
