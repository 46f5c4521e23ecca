/*
 * Backs a histogram page for one wait event. The event name set through setWaitEvent drives both
 * the localized header and the WAIT_EVENT_HISTOGRAM metric lookup. getHistogramDataSource turns
 * each returned row into a pair of a duration label and a count. It returns an empty chart source
 * whenever no metric, no value rows or no rows are found. The message bundle is loaded on first
 * use in the object's locale and then kept.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class WaitEventHistogram extends DBMonitoringObject 
{
    private static final Category m_log = Category.getInstance(
        "em.db.perf.waits");  
    
    private MetricResult    m_metricResult; 
    /**
     * Defaults to true and is only stored and reported here.
     */
    private boolean  m_manualRefresh = true;
    private String m_waitEvent;
    
    private ResourceBundle m_resBundle = null;
    
    public void setWaitEvent(String waitEvent) { m_waitEvent = waitEvent; }
    public String getWaitEvent() { return m_waitEvent; }
    
    /**
     * Fills the first argument of the WAIT_HISTOGRAM_HEADER pattern with the event name, so a null
     * event gives a header showing "null".
     */
    public String getHeader()
    {
        String message;
        String[] params = new String[1];
        params[0] = m_waitEvent;
        
        message = MessageFormat.format(getBundle().getString(
            "WAIT_HISTOGRAM_HEADER"), params);
            
        return message;
    }
    
    /**
     * Nothing is prepared from the connection, because getHistogramDataSource reads the metric on
     * each call.
     */
    protected void init(EMConnection conn) throws Exception
    {
    } 


    /**
     * Formats the current time for the locale, not the metric's collection time.
     */
    public String getRetrievalTime()
    {
        return NLSUtil.getFormattedDate(getLocale(), new java.util.Date());
    }

    public SimpleChartDataSource getHistogramDataSource() throws Exception
    {
        Vector m_metricResults = new Vector();
        getBajaContext();
        boolean  chartHasData = false;
        
        String targetName = getTargetName();
        String targetType = getTargetType();
        
        m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, "WAIT_EVENT_HISTOGRAM", m_waitEvent);
            
        // Retries once after a second; if the metric is still unavailable the chart gets an
        // empty data set.
        if (m_metricResult==null) 
        {
            Thread.sleep(1000);
            m_metricResult = 
                DBUtil.getMetricResult(
                    getServletRequest(), 
                    targetName, 
                    targetType, 
                    "WAIT_EVENT_HISTOGRAM", 
                    m_waitEvent);
        }

        // A null result after the retry yields an empty data set rather than an exception.
        if (m_metricResult==null)
        {
            return new SimpleChartDataSource(new String[0][0]);
        }

        Vector valueRows = m_metricResult.getValueRows();   
        
        if(valueRows == null)
        {
            return new SimpleChartDataSource(new String[0][0]);            
        }
        
        // One row per value row: column 0 holds the duration label and column 1 the raw count
        // string.
        String[][] values = new String[valueRows.size()][2];

        for (int i=0; i < valueRows.size(); i++) 
        {
            ValueRow valueRow = (ValueRow)valueRows.elementAt(i); 
            values[i][0] = getDurationLabel(valueRow.getValue("duration"));
            values[i][1] = valueRow.getValue("count");
            
            if (!chartHasData)
            {
                chartHasData = true;
            }
        }
        
        // chartHasData is true exactly when at least one row exists, so an empty row list also
        // returns the empty source.
        if (chartHasData)
        {
            return new SimpleChartDataSource(values);
        }
        else
        {
            return new SimpleChartDataSource(new String[0][0]);
        }
    }
    
    /**
     * Shortens a duration with integer division: 512 stays "512", 2048 becomes "2K", 1048576
     * becomes "1M", 2097152 still becomes "2M", and 2097153 or more becomes ">2M". The value must
     * parse as a long, or NumberFormatException reaches the caller.
     */
    private String getDurationLabel(String duration)
    {
        String label = duration;
        long timeValue = Long.parseLong(duration);
        
        if ( timeValue > 1048576*2) 
        {
            label = ">2M";
        }   
        else if (timeValue >= 1048576) 
        { 
            timeValue = timeValue/1048576;
            label = timeValue + "M";
        } 
        else 
        {
            if (timeValue >= 1024) 
            {
                timeValue = timeValue/1024;
                label = timeValue +"K";
            } 
        }
        
        return label;
    }
    
    /**
     * The first call loads the bundle, and later calls reuse it even if the locale changes.
     */
    private ResourceBundle getBundle()
    {
        if (m_resBundle == null)
        {
            m_resBundle = ResourceBundle.getBundle(
                (dbMsgClass==null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), 
                getLocale());
        }
        return m_resBundle;
    }    
    
    public void setManualRefresh(boolean manualRefresh) { m_manualRefresh = manualRefresh; }
    public boolean getManualRefresh() { return m_manualRefresh; }

    static Class dbMsgClass;

    /**
     * Turns a missing bundle class into NoClassDefFoundError so that the caller need not handle a
     * checked exception.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
