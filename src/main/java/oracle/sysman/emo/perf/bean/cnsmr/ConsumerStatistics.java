/*
 * Table data source of name, delta and cumulative values for one consumer, loaded as a metric
 * result. The type set by ConsumerDetails chooses the metric name, and the key selects the
 * consumer within that metric. The parent supplies the refresh choice and connection used during
 * sorting. setType, setKey and setParent must run before collection or sorting.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;

public class    ConsumerStatistics extends DBMonitoringTwoDDataSource
{
    protected String m_type;
    private String m_key;
    private ConsumerDetails m_parent;
    private MetricResult m_metricResult;

    public ConsumerStatistics()
    {
        super();
        setIndexOfFirstVisibleRow(0);
    }

    public String getHeader()
    {
        return null;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public void setKey(String key)
    {
        m_key = key;
    }

    public void setParent(ConsumerDetails parent)
    {
        m_parent = parent;
    }

    public MetricResult collectMetricResult() throws Exception
    {
        getBajaContext();
        String targetName = getTargetName();
        String targetType = getTargetType();
        String metric = getMetric();
        String key = m_key;
            
        // The metric result is fetched for the current request's target, using the metric name
        // from the type and the consumer key.
        m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, metric, key);
        // retry once if the metric result is not yet available
        if (m_metricResult == null)
        {
            // The request thread blocks for one second before a single retry. If the second fetch
            // is also null, null is returned.
            Thread.sleep(1000);
            m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, metric, key);
        }

        return m_metricResult;
    }

    protected String getMetric()
    {
        // m_type must be set, or this throws. For example, SM_TYPE gives "SM_STATS", and an
        // unrecognized type gives null.
        if (m_type.equals(ConsumerDetails.SERVICE_TYPE))
        {
            return "SERVICE_STATS";
        }
        else if (m_type.equals(ConsumerDetails.SM_TYPE))
        {
            return "SM_STATS";
        }
        else if (m_type.equals(ConsumerDetails.SMA_TYPE))
        {
            return "SMA_STATS";
        }
        else if (m_type.equals(ConsumerDetails.CLIENT_TYPE))
        {
            return "CLIENT_STATS";
        }
        return null;
    }

    protected String[][] getColumns()
    {
        // Each row pairs a metric column key with its localized heading, in the display order
        // name, delta, cumulative.
        String[][] cols = new String[3][2];
        cols[0][0] = "name";
        cols[0][1] = getBundle().getString("NAME");
        cols[1][0] = "delta";
        cols[1][1] = getBundle().getString("DELTA_VAL");
        cols[2][0] = "cumul";
        cols[2][1] = getBundle().getString("CUMUL_VAL");

        return cols;
    }

    public int getColumnType(int col)
    {
        // Column 0 (name) is forced to type 0, and the other columns keep the inherited type.
        if (col == 0)
            return 0;
        else
            return super.getColumnType(col);
    }

    private ResourceBundle getBundle()
    {
        return ResourceBundle.getBundle(TopConsumersMsg.class.getName(), getLocale());
    }

    public MetricResult getMetricResult()
    {
        return m_metricResult;
    }
    
    public void sort(int colIndex, boolean ascending)
    {
        try
        {
            // Unless the parent's choice is "RT_MAN", data is refreshed over the parent's
            // connection before sorting. A failed refresh is ignored, and the existing rows are
            // sorted.
            if (!m_parent.getRefreshChoice().equals("RT_MAN"))
            {
                refresh(m_parent.getConnection());
            }
        }
        catch (Exception e)
        {
        }
        super.sort(colIndex, ascending);
    }
}
