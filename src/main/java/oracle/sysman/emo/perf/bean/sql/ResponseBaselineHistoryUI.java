package oracle.sysman.emo.perf.bean.sql;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class ResponseBaselineHistoryUI extends SimpleTableUIDataSource
{
    /**
     * These stay null until the setters are called and are passed to LinkingUtil as they are.
     */
    private String m_targetName = null;
    private String m_targetType = null;
    private String m_contextPath = null;

    public ResponseBaselineHistoryUI(TwoDDataSource source)
    {
        super(source);
    }

    public boolean isColumnHidden(int col)
    {
        // A data source of another class throws ClassCastException here.
        ResponseBaselineHistory bl = (ResponseBaselineHistory) getTwoDDataSource();

        // With no connection, the version check answers false, so SQL id is hidden and hash value
        // is shown.
        if (col == ResponseBaselineHistory.SQL_ID_COL)
        {
            //The pre-10g view does not have SQL_ID column
            return !bl.isDBVersionEqualOrHigher("10.1.0.0");
        }
        else if (col == ResponseBaselineHistory.HASH_VALUE_COL)
        {
            //The 10g view does not have hash_value column
            return bl.isDBVersionEqualOrHigher("10.1.0.0");
        }
        else if (col == ResponseBaselineHistory.CAPTURED_EXECUTIONS_PER_COL)
        {
            // The execution percentage is always hidden, even though populate computes it.
            return true;
        }
        else
        {
            return false;
        }
    }

    public int getColumnType(int col)
    {
        if ((col == ResponseBaselineHistory.SQL_ID_COL) ||
                (col == ResponseBaselineHistory.HASH_VALUE_COL))
        {
            // The two link columns report type 100; all others use the type from the data source.
            return 100;
        }
        else
        {
            return super.getColumnType(col);
        }
    }

    public String getUrlAt(int row, int col)
    {
        // SQL id links to the 10g SQL details page and hash value to the pre-10g historical
        // details page; any other column returns null.
        if (col == ResponseBaselineHistory.SQL_ID_COL)
            return
                    LinkingUtil.getSQLDetailsURL10g(m_contextPath, m_targetName, m_targetType,
                            (String) getDataAt(row, ResponseBaselineHistory.SQL_ID_COL),
                            null, null, null, null, null, null, null, null);

        else if (col == ResponseBaselineHistory.HASH_VALUE_COL)
            return
                    LinkingUtil.getHistSQLDetailsURLPre10g(m_contextPath, m_targetName, m_targetType,
                            (String) getDataAt(row, ResponseBaselineHistory.HASH_VALUE_COL),
                            null, null, null, null, null, null, null);

        else
            return null;
    }

    public void setTargetName(String name)
    {
        m_targetName = name;
    }

    public void setTargetType(String type)
    {
        m_targetType = type;
    }

    public void setContextPath(String path)
    {
        m_contextPath = path;
    }

}
