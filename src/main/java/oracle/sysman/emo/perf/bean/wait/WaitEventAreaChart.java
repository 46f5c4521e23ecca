/*
 * Feeds a stacked area chart of active sessions per wait event. Three lists hold the sample times,
 * the flat values and the event names, and they are set from outside. populate hands the refresh
 * to the chart bean, and the chart framework then reads curves, points, colours, legend links and
 * axis settings back through the getters. Values sit in one flat list whose order depends on the
 * historical flag, so getCurvePointY, getChartTagDataSource and calculateMaxValue must decode it
 * the same way. The stacked peak is computed lazily and cached on the chart bean.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.util.AreaChartDataSource3;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.emo.smap.GenericChart;

import org.apache.log4j.Category;

public class WaitEventAreaChart extends AreaChartDataSource3
{
    private static Category s_log = Category.getInstance("em.db.perf.session");
    
    /**
     * Sample times as Long epoch milliseconds. Every curve shares this axis, so its size is the
     * point count of each curve.
     */
    private ArrayList m_times = new ArrayList();
    /**
     * Flat list of Float values for all curves. Real-time order is point by point
     * (point*curveCount+curve) and historical order is curve by curve (curve*pointCount+point).
     */
    private ArrayList m_values = new ArrayList();
    /**
     * Event names, one per curve, used as legend text and as the wait name in legend links.
     */
    private ArrayList m_names = new ArrayList();
    /**
     * Compared before and after populate to detect a change in the number of events.
     */
    private int m_curveCount = 0;
    private String m_chartName = "waitEventAreaChart";
    /**
     * Supplies the target, locale, CPU count and parent bean, and holds the cached maximum read by
     * getActualMaxValue.
     */
    private WaitDetailsAreaChartJspBean m_chartBean = null;
    private ResourceBundle m_rb;
    /**
     * Slider bounds. Legend links include them only when both are Long.
     */
    private Object m_sliderRight;
    private Object m_sliderLeft;
    protected Hashtable m_errors = null;
    private boolean m_historical = false;
    /**
     * Set by populate when the curve count changes, and cleared by checkEventCountChanged.
     */
    private boolean m_eventCountChanged = false;
    private boolean m_isRac=false;
    private ArrayList m_waitColorsTable;

    /**
     * Fallback palette of 31 colours. getCurveColor indexes it directly by curve number from curve
     * 3 up, and getWaitColorsTable returns it when no bean type matches.
     */
    private static ArrayList defaultTable = new ArrayList();

    static
    {
        defaultTable.add(new Color(102, 153, 204));
        defaultTable.add(new Color(204, 204, 51));
        defaultTable.add(new Color(102, 102, 153));
        defaultTable.add(new Color(204, 153, 51));
        defaultTable.add(new Color(0, 102, 102));
        defaultTable.add(new Color(204, 204, 204));
        defaultTable.add(new Color(153, 153, 255));
        defaultTable.add(new Color(255, 204, 102));
        defaultTable.add(new Color(153, 51, 0));
        defaultTable.add(new Color(204, 204, 153));
        defaultTable.add(new Color(102, 102, 102));
        defaultTable.add(new Color(0, 102, 204));
        defaultTable.add(new Color(153, 204, 204));
        defaultTable.add(new Color(153, 153, 51));
        defaultTable.add(new Color(51, 153, 255));
        defaultTable.add(new Color(102, 51, 102));
        defaultTable.add(new Color(153, 153, 204));
        defaultTable.add(new Color(204, 204, 102));
        defaultTable.add(new Color(102, 153, 153));
        defaultTable.add(new Color(51, 102, 204));
        defaultTable.add(new Color(153, 204, 255));
        defaultTable.add(new Color(204, 102, 0));
        defaultTable.add(new Color(153, 153, 153));
        defaultTable.add(new Color(153, 204, 51));
        defaultTable.add(new Color(255, 204, 0));
        defaultTable.add(new Color(0, 153, 153));
        defaultTable.add(new Color(255, 153, 0));
        defaultTable.add(new Color(153, 153, 102));
        defaultTable.add(new Color(102, 204, 204));
        defaultTable.add(new Color(51, 153, 102));
        defaultTable.add(new Color(255, 153, 255));
    }

    /**
     * Slider fill with alpha 40 of 255, so the curves stay visible underneath; it is outlined with
     * a black edge.
     */
    private static Color sliderColor = new Color(51, 51, 102, 40);
    private static Color sliderEdgeColor = Color.black;
    
    /**
     * The chart bean's parent must already have a connection, because RAC detection reads it here;
     * the RAC flag later picks the wait colour list. The message bundle is loaded once in the
     * chart bean's locale.
     */
    public WaitEventAreaChart(WaitDetailsAreaChartJspBean chartBean)
    {
        m_chartBean = chartBean;

        m_rb = ResourceBundle.getBundle(
            (dbMsgClass==null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
            m_chartBean.getLocale());
       m_isRac  = WaitsList.isRac(m_chartBean.m_parentBean.getConnection());        
    }

    public String getKey()
    {
        return 
            new StringBuffer()
                .append(m_chartBean.getTargetName())
                .append("@@")
                .append(m_chartBean.getTargetType())
                .append("@@")
                .append(getChartName())
                .toString();
    }

    public void setTimes(ArrayList times)
    {
        m_times = times;
    }

    public void setValues(ArrayList values)
    {
        m_values = values;
    }

    public void setNames(ArrayList names)
    {
        m_names = names;
    }

    public void setCurveCount(int curveCount)
    {
        m_curveCount = curveCount;
    }

    public int getCurveCount()
    {
        return m_curveCount;
    }

    /**
     * Curves 0 to 2 take entries 2, 22 and 10 of the shared wait colour table. Later curves use
     * the same index into defaultTable, so curve 3 gets its fourth colour.
     */
    public Color getCurveColor(int curve)
    {
        if (curve==0) {
            return (Color)GenericChart.m_waitsColorsTable.get(2);
        }
        else if (curve==1) {
            return (Color)GenericChart.m_waitsColorsTable.get(22);
        }
        else if (curve==2) {
            return (Color)GenericChart.m_waitsColorsTable.get(10);
        }
        else {
            return (Color)defaultTable.get(curve);
        }
    }

    public String getCurveLegend(int curve)
    {
        return (String)m_names.get(curve);
    }

    /**
     * The curve argument is ignored because all curves share the time list.
     */
    public int getPointCount(int curve)
    {
        return m_times.size();
    }

    public ArrayList getChartLegend()
    {
        return m_names;
    }

    public Object getCurvePointX(int curve, int point)
    {
        return m_times.get(point);
    }

    public void setChartName(String chartName)
    {
        m_chartName = chartName;
    }

    public String getChartHeader()
    {
        return null;
    }

    public void populate(
        ServletContext context, 
        HttpServletRequest request) 
            throws Exception
    {
        // The count is captured first so that a change made during the bean update can be detected
        // afterwards.
        int origCurveCount = getCurveCount();
        // The key is published as a request attribute named after the chart before the bean update
        // runs.
        request.setAttribute(getChartName(), getKey());        
        m_chartBean.updateWaitAreaChart(context, request);
        
        if (getCurveCount() != origCurveCount)
        {
            m_eventCountChanged = true;
        }
    }
    
    /**
     * Reports a pending change only once. A true result clears the flag, so the next call returns
     * false until populate sees another change.
     */
    public boolean checkEventCountChanged()
    {
        if (m_eventCountChanged)
        {
            m_eventCountChanged = false;
            return true;
        }
        
        return false;
    }

    /**
     * Builds one [event name, Date, value] row per value by decoding the flat index to match the
     * layout. In real time with 3 names, index 4 gives name 4%3=1 and time 4/3=1. In historical
     * mode with 3 times, index 4 gives name 4/3=1 and time 4%3=1.
     */
    public Vector getChartTagDataSource()
    {
        Vector v = new Vector();
        int curvePointCount = m_values.size();

        for (int i=0; i < curvePointCount; i++)
        {
            Object[] a = new Object[3];
            
            if (m_historical)
            {
                a[0] = getCurveLegend(i/m_times.size());
                a[1] = new Date(((Long)m_times.get(i%m_times.size())).longValue());
                a[2] = m_values.get(i);
            }
            else
            {
                a[0] = getCurveLegend(i%m_names.size());
                a[1] = new Date(((Long)m_times.get(i/m_names.size())).longValue());
                a[2] = m_values.get(i);
            }
            
            v.add(a);
        }
        
        return v;
    }

    /**
     * Builds one image-map legend item per curve with an empty label. Overview charts link to the
     * wait details page and CPU charts get no link. Other charts link to the histogram page only
     * when the datasource parameter is not SGA and the database version is 10 or higher; otherwise
     * the link is null.
     */
    public EmChartImageMapDataSource getLegendLinks()
    {
        EmChartImageMapItem[] items = new EmChartImageMapItem[getCurveCount()];
        
        for (int i=0; i < getCurveCount(); i++)
        {
            String url = null;

            if (m_chartBean.isOverview())
            {
                if (m_historical)
                {
                    // The time window is passed only when both slider bounds are Long. The
                    // historic form also carries the parent's time interval, which needs the
                    // parent bean to be a DBHistoricalObject.
                    if (getSliderLeft() instanceof Long && getSliderRight() instanceof Long)
                    {    
                        url = LinkingUtil.getWaitDetailsHistoricURL(
                            m_chartBean.m_parentBean.getContextPath(),
                            m_chartBean.getTargetName(),
                            m_chartBean.getTargetType(),
                            getCurveLegend(i),
                            ((DBHistoricalObject)m_chartBean.m_parentBean).getTimeInterval().getInterval(),
                            ((Long)getSliderLeft()).longValue(),
                            ((Long)getSliderRight()).longValue());
                    }
                    else
                    {
                        url = LinkingUtil.getWaitDetailsHistoricURL(
                            m_chartBean.m_parentBean.getContextPath(),
                            m_chartBean.getTargetName(),
                            m_chartBean.getTargetType(),
                            getCurveLegend(i),
                            ((DBHistoricalObject)m_chartBean.m_parentBean).getTimeInterval().getInterval());                    
                    }
                }
                else
                {
                    
                    if (getSliderLeft() instanceof Long && getSliderRight() instanceof Long)
                    {    
                        url = LinkingUtil.getWaitDetailsURL(
                            m_chartBean.m_parentBean.getContextPath(),
                            m_chartBean.getTargetName(),
                            m_chartBean.getTargetType(),
                            getCurveLegend(i),
                            ((Long)getSliderLeft()).longValue(),
                            ((Long)getSliderRight()).longValue());
                    }
                    else
                    {
                        url = LinkingUtil.getWaitDetailsURL(
                            m_chartBean.m_parentBean.getContextPath(),
                            m_chartBean.getTargetName(),
                            m_chartBean.getTargetType(),
                            getCurveLegend(i));
                    }
                }
                
            }
            else if (m_chartBean.isCpu())
            {
                url = null;
            }
            else  if (!"SGA".equals(m_chartBean.m_parentBean.getServletRequest().
                                    getParameter("datasource"))  && 
                                    m_chartBean.m_parentBean.getConnection().isVersionEqualOrHigher("10"))
            {
                url = LinkingUtil.getWaitHistogramURL(
                    m_chartBean.m_parentBean.getContextPath(),
                    m_chartBean.getTargetName(),
                    m_chartBean.getTargetType(),
                    getCurveLegend(i));                
            }
            
            // Every curve gets an item even when url is null, so items stay aligned with curve
            // indexes.
            items[i] = new EmChartImageMapItem("", url);
        }
    
        EmChartImageMapDataSource imageMapDS = new EmChartImageMapDataSource();
        imageMapDS.setLegendItems(items);        
    
        return imageMapDS;
    }

    /**
     * Returns the earlier of the first sample and one hour before the last, so the axis always
     * spans at least an hour. Samples from 10:30 to 10:50 begin at 9:50, while samples starting at
     * 7:00 begin at 7:00. With no samples, both ends fall back to the current time.
     */
    public Date getBeginDate()
    {
        Date tmpDate;
        
        if (m_times.size()==0) {
            tmpDate = new Date();
        }
        else {
            tmpDate = new Date(((Long)m_times.get(0)).longValue());
        }

        // getEndDate returns a new Date, so shifting it here does not change the stored times.
        Date beginDate = getEndDate();

        beginDate.setTime(beginDate.getTime() - 3600*1000);
        
        if (tmpDate.getTime() > beginDate.getTime()) {
            tmpDate = beginDate;
        }
        
        return tmpDate;
    }

    public Date getEndDate()
    {
        if (m_times.size()==0) {
            return new Date();
        }
        return new Date(((Long)m_times.get(m_times.size()-1)).longValue());
    }

    /**
     * Locale-aware format with one decimal and at least one integer digit, so 0.5 shows as 0.5
     * rather than .5.
     */
    public Format getYAxisLabelFormat()
    {
        DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(m_chartBean.m_parentBean.getLocale());
        df.applyPattern("#0.0");
        return df;
    }

    public String getYAxisTitle()
    {
        return m_rb.getString("ACTIVE_SESSIONS");
    }
    
    public String getChartName()
    {
        return m_chartName;
    }
    
    public String getCurveTooltip(int curve)
    {
        return " ";
    }

    /**
     * Decodes the flat index by mode. With 3 curves, real-time curve 1 at point 2 is index
     * 2*3+1=7. With 5 points, historical curve 1 at point 3 is 1*5+3=8.
     */
    public Object getCurvePointY(int curve, int point)
    {
        if (m_historical)
        {
            return m_values.get((curve*getPointCount(0))+point);
        }

        return m_values.get((point*m_curveCount)+curve);
    }

    public void setHistorical(boolean historical)
    {
        m_historical = historical;
    }

    void setSliderRight(Object sliderRight)
    {
        m_sliderRight = sliderRight;
    }

    void setSliderLeft(Object sliderLeft)
    {
        m_sliderLeft = sliderLeft;
    }

    public Object getSliderRight()
    {
        return m_sliderRight;
    }

    public Object getSliderLeft()
    {
        return m_sliderLeft;
    }

    /**
     * Scroll buttons are offered only for historical data.
     */
    public boolean scrollButtonsAvailable()
    {
        return m_historical;
    }

    public String getScrollButtonsAvailable()
    {
        return (new Boolean(scrollButtonsAvailable())).toString();
    }
    
    /**
     * Reports the chart bean's CPU count as the max level value.
     */
    public Object getMaxLevelValue()
    {
        return new Integer(m_chartBean.getCpuCount());
    }
    
    /**
     * -1.0f on the chart bean means not yet computed, so the stacked peak is calculated once and
     * reused until that field is reset to -1.
     */
    public String getActualMaxValue()
    {    
        if(m_chartBean.m_actualMaxValue==-1.0f) m_chartBean.m_actualMaxValue = calculateMaxValue();
        return m_chartBean.getActualMaxValue();
    }

    /**
     * Finds the tallest stack by summing all curves at each time point and keeping the largest
     * sum; points summing to 1.5 and 3.0 give 3.0. Values must be Float, and with no times the
     * result is 0.
     */
    public float calculateMaxValue()
    {
        float max = 0.0f;
        
        for (int i=0; i<m_times.size() ; i++)
        {
            float sum = 0.0f;
            for (int j=0; j<m_names.size(); j++)
                sum += ((Float)getCurvePointY(j,i)).floatValue();
                
            if (sum > max)
                max = sum;
        }
        return max;
    }

    public boolean hideMaxLevel()
    {
        return true;
    }
    
    public ArrayList getPickerColors()
    {
        return GenericChart.getPickerColors();
    }
    
    /**
     * Picks the palette by bean type, in order. CPU charts and overview charts of either kind get
     * the full wait colour list for RAC or single instance. Other detail charts get colours for
     * their wait class, sized to the curve count, and anything else gets defaultTable. The
     * overview tests must come first, since an overview bean would otherwise fall into a
     * wait-class branch.
     */
    public ArrayList getWaitColorsTable() 
    { 
        if(this.m_chartBean instanceof WaitDetailsAreaChartJspBean && m_chartBean.isCpu())
        {
            return PerfColorUtil.getWaitColorsList(m_isRac);
        } 
        else if ((this.m_chartBean instanceof WaitDetailsAreaChart && ((WaitDetailsAreaChart)m_chartBean).isOverview()))
        {
            return PerfColorUtil.getWaitColorsList(m_isRac);
        }
        else if ((this.m_chartBean instanceof HistoricalWaitDetailsAreaChart && ((HistoricalWaitDetailsAreaChart)m_chartBean).isOverview()))
        {
            return PerfColorUtil.getWaitColorsList(m_isRac);
        }
        else if (this.m_chartBean instanceof WaitDetailsAreaChart)        
        {
            return PerfColorUtil.getColorsListForWaitClass(((WaitDetailsAreaChart)m_chartBean).getWaitClass(),getCurveCount());            
        }
        else if(this.m_chartBean instanceof HistoricalWaitDetailsAreaChart)      
        {
            return PerfColorUtil.getColorsListForWaitClass(((HistoricalWaitDetails)((HistoricalWaitDetailsAreaChart)m_chartBean).m_parentBean).getWaitClass(),getCurveCount());
            
        }
        else
        {
            return defaultTable;
        }
        
        
    }
    
    public Color getSliderColor() { return sliderColor; }
    public Color getSliderEdgeColor() { return sliderEdgeColor; }

    protected void setErrors(Hashtable errors)
    {
        m_errors = errors;
    }
    
    public Hashtable getErrors()
    {
        return m_errors;
    }
    
    /**
     * Errors show whenever an error table has been set, even an empty one.
     */
    public boolean getShowErrors()
    {
        return (m_errors != null);
    }
    
    /**
     * Lazily cached class whose name is the base name of the message bundle. classForName turns a
     * missing class into NoClassDefFoundError.
     */
    static Class dbMsgClass;

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
