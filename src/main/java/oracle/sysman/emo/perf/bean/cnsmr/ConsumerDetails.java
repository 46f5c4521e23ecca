/*
 * Shared base for pages that show statistics of one consumer, of a kind named by the type
 * constants. Subclasses supply the header, type and key. getStatisticsDataSource lazily builds a
 * single ConsumerStatistics from this bean's target, locale, credentials, type and key,
 * initializes it on the stored connection and caches its MetricResult, which the date, time and
 * status getters read. The connection must be set through init or setConnection before the first
 * statistics call.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public abstract class   ConsumerDetails extends DBMonitoringObject
{
    protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");

    public static final String SERVICE_TYPE = "SERVICE";
    public static final String SM_TYPE = "SM";
    public static final String SMA_TYPE = "SMA";
    public static final String CLIENT_TYPE = "CLIENT";

    protected MetricResult m_metricResult;
    /**
     * ConsumerStatistics.sort refreshes before sorting only when the choice differs from this
     * default "RT_MAN".
     */
    protected String m_refreshChoice = "RT_MAN";
    protected ConsumerStatistics m_statDS = null;
    protected EMConnection m_conn = null;
    protected PageInfo m_pageInfo;

    public abstract String getHeader();

    protected void init(EMConnection conn) throws Exception
    {
        m_conn = conn;
    }

    public Date getDateCollected()
    {
        // Before any result exists, the current time is returned.
        if (m_metricResult != null)
            return m_metricResult.getComputeDate();
        else
            return new Date();
    }

    public String getLastUpdatedTime()
    {
        // This method requires m_metricResult to be set; getShowTime checks for null before
        // calling it.
        return NLSUtil.getFormattedDate(getLocale(), m_metricResult.getComputeDate());
    }

    protected ResourceBundle getBundle()
    {
        return ResourceBundle.getBundle(TopConsumersMsg.class.getName(), getLocale());
    }

    public void setRefreshChoice(String choice)
    {
        m_refreshChoice = choice;
    }

    public String getRefreshChoice()
    {
        return m_refreshChoice;
    }
    
    public ConsumerStatistics getStatisticsDataSource() throws Exception
    {
        // Only the first call creates and initializes the data source. Later calls update just the
        // credentials, so a target, type or key changed after that is not picked up.
        if (m_statDS == null)
        {
            m_statDS = new ConsumerStatistics();
            m_statDS.setCredentials(getCredentials());
            m_statDS.setTargetName(getTargetName());
            m_statDS.setTargetType(getTargetType());
            m_statDS.setLocale(getLocale());
            m_statDS.setContextPath(getContextPath());
            m_statDS.setTimestamp(getTimestamp());
            m_statDS.setType(getType());
            m_statDS.setKey(getKey());
            m_statDS.setParent(this);

            // initialize runs after every setter, and the result is captured at once so the
            // getters have data right after the first call.
            m_statDS.initialize(m_conn);
            m_metricResult = m_statDS.getMetricResult();
        }
        else
        {
            m_statDS.setCredentials(getCredentials());
        }
        return m_statDS;
    }

    protected abstract String getType();
    protected abstract String getKey();

    public void refreshStatistics()
    {
        try
        {
            // Both calls return the same cached object. Any exception is swallowed, so
            // m_metricResult keeps its earlier value when a refresh fails.
            getStatisticsDataSource().refresh(null);
            m_metricResult = getStatisticsDataSource().getMetricResult();
        }
        catch(Exception e)
        {
            // muffle
        }
    }

    public String getShowTime()
    {
        // Short-circuit evaluation means getLastUpdatedTime runs only when a result exists. A
        // blank formatted date also yields "false".
        if (m_metricResult == null || getLastUpdatedTime().trim().length() == 0)
        {
            return "false";
        }
        else
        {
            return "true";
        }
    }

    public String getNode() throws Exception
    {
        // The result is "errNode" until a metric result has been loaded, and "okNode" after that.
        if (m_metricResult == null)
            return "errNode";
        else
            return "okNode";
    }
    
    public EMConnection getConnection()
    {
        return m_conn;
    }
    
    public void setConnection(EMConnection conn)
    {
        m_conn = conn;
    }

    public PageInfo getPageInfo() {
        return m_pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        m_pageInfo = pageInfo;
    }
}
