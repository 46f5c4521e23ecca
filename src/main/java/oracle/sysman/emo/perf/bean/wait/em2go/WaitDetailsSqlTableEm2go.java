/*
 * Adapts the base SQL table for em2go. Row links point to em2go SQL detail pages, the column types
 * are fixed on first request, and the first column's data is fetched through a different base
 * overload. Each row's ASH data is read as class data for CPU or overview views and as event data
 * otherwise.
 */
package oracle.sysman.emo.perf.bean.wait.em2go;

import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitDetails;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsSqlTable;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.metric.ash.AshSqlClassData;
import oracle.sysman.emo.perf.metric.ash.AshSqlEventData;

public class WaitDetailsSqlTableEm2go extends WaitDetailsSqlTable
{

    public WaitDetailsSqlTableEm2go(DBMonitoringObject parentBean)
    {
        super(parentBean);
    }

    // This overridden method just modifies the URL linking to ShowSQL. This
    // aspect is the only difference from the base class.
    protected String getUrlForKey(int row)
    {
        String url = null;
        String sqlId = null;
        // The cast must match the view: CPU and overview lists hold AshSqlClassData and the others
        // hold AshSqlEventData. The same test picks the class again for the plan hash below.
        if (_isCpu() || _isOverview())
            sqlId = ((AshSqlClassData) m_ashDataList.getAshData(row)).getSqlId();
        else
            sqlId = ((AshSqlEventData) m_ashDataList.getAshData(row)).getSqlId();
        String sqlPlanHash = String
                .valueOf(_isCpu() || _isOverview() ? ((AshSqlClassData) m_ashDataList.getAshData(row))
                        .getSqlPlanHash() : ((AshSqlEventData) m_ashDataList.getAshData(row)).getSqlPlanHash());
        // Rows whose SQL id is null or "0" get no link, so null is returned.
        if (sqlId != null && !"0".equals(sqlId) && sqlPlanHash != null)
        {
            WaitEventAreaChart chart = ((WaitDetails) m_parentBean).getWaitAreaChart();
            String timePeriod = ((WaitDetails) m_parentBean).getRefreshChoice();
            // A missing or empty refresh choice falls back to RT_MAN, so the link always carries a
            // time period.
            if (timePeriod == null || timePeriod.length() == 0)
                timePeriod = "RT_MAN";
            long chartWindowStart = ((Long) chart.getSliderLeft()).longValue();
            long chartWindowEnd = ((Long) chart.getSliderRight()).longValue();
            // When isSvrMan is true, the link is built from the SQL id alone; otherwise the plan
            // hash is passed as well.
            if (((WaitDetails) m_parentBean).isSvrMan())
                url = LinkingUtilEm2go.getSQLDetailsURL10g(m_parentBean.getContextPath(),
                        m_parentBean.getTargetName(), m_parentBean.getTargetType(), sqlId, timePeriod, null, "1");
            else
                url = LinkingUtilEm2go.getRTSQLDetailsURLPre10g(m_parentBean.getContextPath(),
                        m_parentBean.getTargetName(), m_parentBean.getTargetType(), sqlPlanHash, sqlId, timePeriod,
                        null, "1");
        }
        return url;
    }

    public int[] getColumnTypes()
    {
        // The array is built once and cached in m_columnTypes, so later calls return the same
        // array.
        if (m_columnTypes == null)
        {
            m_columnTypes = (new int[] { 1, 100, 0 });
        }
        return m_columnTypes;
    }

    public Object getDataAt(int row, int column)
    {
        // Column 0 goes through the three-argument base getDataAt with an extra argument of 1;
        // other columns use the two-argument form.
        if (column == 0)
            return super.getDataAt(row, column, 1);
        else
            return super.getDataAt(row, column);
    }
}
