/*
 * Holds the shared state and logic of a live (non-historical) activity bean. A single
 * ActivityDetailsAreaChart, built with a back-reference to the bean, carries the slider and
 * curves, and init passes it the connection. A slider move and a details update both go through
 * getDetailMetricResult and then setupDetailsTable, which subclasses supply together with the
 * chart name and headers. m_bUpdateDetailsMode can switch off that path for updateDetailsTable
 * only.
 */
package oracle.sysman.emo.perf.bean;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.ActivityDetailsAreaChart;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.metric.rt.AshCtx;
import oracle.sysman.util.jdbc.EMConnection;

public abstract class BaseActivityBean extends DBMonitoringObject
        implements ActivityDetails
{
    protected boolean m_useSVG = true;
    protected String m_refreshChoice;
    protected boolean m_isSvrMan = false;
    protected ResourceBundle m_resBundle = null;
    protected ActivityDetailsAreaChart m_waitAreaChart;
    /**
     * 300,000 ms (five minutes); getDetailStartTime falls back to now minus this when the slider
     * has no left edge.
     */
    protected static long RT_DETAIL_WINDOW_MILLI = 5L * 60L * 1000L;
    /**
     * 0.25 minute, which is 15,000 ms.
     */
    protected static long SLIDER_GRANULARITY_SHORT_MILLI = (long)(0.25D * 60D * 1000D);
    /**
     * Set true by the constructor; when false, updateDetailsTable skips the fetch and rebuild,
     * while updateSlider still rebuilds.
     */
    protected boolean m_bUpdateDetailsMode;
    
    public boolean isHistorical()
    {
        return false;
    }

    public BaseActivityBean()
    {
        m_bUpdateDetailsMode = true;
        m_waitAreaChart = new ActivityDetailsAreaChart(this);
    }

    /**
     * Maps each curve legend to its index in the wait chart; if two curves share a legend, the
     * later index wins.
     */
    public java.util.HashMap getMasterChartColors()
    {
        int iCurveCount = m_waitAreaChart.getWaitAreaChart().getCurveCount();
        java.util.HashMap hmColors = new java.util.HashMap();
        for(int i = 0; i < iCurveCount; i++)
            hmColors.put(m_waitAreaChart.getWaitAreaChart().getCurveLegend(i), new Integer(i));

        return hmColors;
    }

    protected void init(EMConnection jdbcConnection)
            throws Exception
    {
        // The feature flag read here is what isSvrMan reports.
        m_isSvrMan = jdbcConnection.isFeatureEnabled(0);
        m_waitAreaChart.setEMConnection(jdbcConnection);
    }

    public void setRefreshChoice(java.lang.String sRefreshChoice)
    {
        m_refreshChoice = sRefreshChoice;
    }

    public String getRefreshChoice()
    {
        return m_refreshChoice;
    }

    protected ResourceBundle getBundle()
    {
        // Loaded on first use with the locale current at that moment and then cached, so later
        // locale changes don't reach it; the DBMsg class is resolved once into the static
        // dbMsgClass.
        if(m_resBundle == null)
            m_resBundle = ResourceBundle.getBundle(dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")).getName() : dbMsgClass.getName(), getLocale());
        return m_resBundle;
    }

    public java.util.Date getDate()
    {
        return new Date();
    }

    public WaitEventAreaChart getWaitAreaChart()
    {
        oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart wEAreaChart = m_waitAreaChart.getWaitAreaChart();
        // The subclass's chart name is applied on every call, so the shared chart always carries
        // it.
        wEAreaChart.setChartName(getChartName());
        return wEAreaChart;
    }

    public ActivityDetailsAreaChart getActivityDetailsChart()
    {
        return m_waitAreaChart;
    }

    public boolean isStuckRight()
    {
        return m_waitAreaChart.isStuckRight();
    }

    public void setStuckRight(boolean bIsStuck)
    {
        m_waitAreaChart.setStuckRight(bIsStuck);
    }

    public void updateSlider(Long lLeft, Long lRight)
            throws Exception
    {
        // setSlider returns the detail start time or null; on null the details table is not
        // rebuilt.
        java.lang.Long detailStartTime = m_waitAreaChart.setSlider(true, null, null, lLeft, lRight);
        if(detailStartTime != null)
        {
            MetricResult metricDetail = getDetailMetricResult(detailStartTime);
            setupDetailsTable(metricDetail);
        }
    }

    public boolean isSvrMan()
    {
        return m_isSvrMan;
    }

    public String getDetailStartTime()
    {
        // Style 2 is DateFormat.MEDIUM for both date and time.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(2, 2, getLocale());
        if(getWaitAreaChart().getSliderLeft() != null)
            return dateFormat.format(new Date(((Long)getWaitAreaChart().getSliderLeft()).longValue()));
        else
            return dateFormat.format(new Date(getDate().getTime() - RT_DETAIL_WINDOW_MILLI));
    }

    public boolean getUseSVG()
    {
        return m_useSVG;
    }

    public void setUseSVG(boolean bUseSVG)
    {
        m_useSVG = bUseSVG;
    }

    public boolean getNotUseSVG()
    {
        return !m_useSVG;
    }

    public boolean getShowChart()
    {
        return m_waitAreaChart.getShowChart();
    }

    public void updateDetailsTable(long lStartTime, Vector vSessions)
    {
        try
        {
            // Any exception from the fetch or the table setup is discarded, so callers never see a
            // failure.
            if(m_bUpdateDetailsMode)
            {
                MetricResult metricDetail = getDetailMetricResult(new Long(lStartTime));
                setupDetailsTable(metricDetail);
            }
        }
        catch(Exception e) { }
    }

    public void setUpdateDetailsMode(boolean bSwitchMode)
    {
        m_bUpdateDetailsMode = bSwitchMode;
    }

    protected abstract MetricResult collectDetailMetricResult()
            throws Exception;

    protected abstract MetricResult getDetailMetricResult(java.lang.Long long1)
            throws Exception;

    protected abstract void setupDetailsTable(MetricResult metricresult);

    public abstract String getHeader();

    protected abstract String getChartName();

    public abstract String getDetailIntervalHeader();

    public abstract Vector getActivityChartMetric(ServletContext servletcontext, HttpServletRequest request)
            throws Exception;

    public abstract AshCtx getAshCtx();

    private static Class dbMsgClass;

   /**
    * A missing class surfaces as NoClassDefFoundError, an Error, not a checked exception.
    */
   static Class loadClass(String sClassName)
    {
        Class theClass = null;
        try
        {
            theClass = Class.forName(sClassName);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return theClass;
    }
    
}
