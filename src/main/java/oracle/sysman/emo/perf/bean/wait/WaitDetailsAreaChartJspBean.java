/*
 * Tracks the time window, in milliseconds, that a wait-event area chart's slider selects and hands
 * its edges to the chart. setSlider either re-places the window in a newly stored data range or
 * clamps a user's move into the range already stored, while updateSlider sets the edges directly
 * and stops auto-slide and right-sticking. The window width and the data range must both be set
 * first, since every placement is measured against m_detailWindowMilli.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emo.adm.DBMonitoringObject;

import org.apache.log4j.Category;

public abstract class WaitDetailsAreaChartJspBean
{
    private static Category s_log = Category.getInstance("em.db.perf.wait");

    protected DBMonitoringObject m_parentBean;
    protected WaitEventAreaChart m_waitAreaChart;

    protected boolean m_isAutoSlide;
    /**
     * While true, each data refresh keeps the window pinned to the latest sample; a move to or
     * past the latest time sets it, and any other move clears it.
     */
    protected boolean m_isStuckRight;
    protected boolean m_isSufficientData;

    /**
     * Null edges mean no window is shown, because no data range is known yet or the range is
     * narrower than one window.
     */
    protected Long m_leftEdge = null;
    protected Long m_rightEdge = null;
    protected Long m_earliest;
    protected Long m_latest;
    protected long m_detailWindowMilli;
    protected int m_cpuCount = 1;
    protected float m_actualMaxValue = -1;
    
    protected boolean m_showChart = true; // controls the chart display

    protected WaitDetailsAreaChartJspBean(DBMonitoringObject parentBean)
    {
        m_parentBean = parentBean;

        m_isAutoSlide = true;

        m_isStuckRight = false;        
    }

    String getTargetType()
    {
        return m_parentBean.getTargetType();
    }


    String getTargetName()
    {
        return m_parentBean.getTargetName();
    }


    Locale getLocale()
    {
        return m_parentBean.getLocale();
    }
    
    public int getCpuCount()
    {
        return this.m_cpuCount;
    }

    public void setCpuCount(int cpuCount)
    {
        this.m_cpuCount = cpuCount;
    }
    
    public void setActualMaxValue(float actualMaxValue)
    {
        this.m_actualMaxValue = actualMaxValue;
    }
    
    /**
     * Returns the larger of the CPU count and the stored maximum, so 4 CPUs with a maximum of 2.5
     * give "4" and with 6.5 give "6.5"; while the maximum is still -1 the CPU count wins.
     */
    public String getActualMaxValue()
    {
        if(this.m_cpuCount > this.m_actualMaxValue)
            return Integer.toString(this.m_cpuCount);
        return Float.toString(this.m_actualMaxValue);
    }
    
    public boolean getShowChart()
    {
        return this.m_showChart;
    }

    public WaitEventAreaChart getWaitAreaChart()
    {
        if(m_waitAreaChart == null)
        {
            m_waitAreaChart = new WaitEventAreaChart(this);
        }
        return m_waitAreaChart;
    }

    abstract void updateWaitAreaChart(ServletContext servletContext, HttpServletRequest request);

    public long getDetailWindowMilli()
    {
        return m_detailWindowMilli;
    }


    void setDetailWindowMilli(long detailWindowMilli)
    {
        m_detailWindowMilli = detailWindowMilli;
    }


    abstract boolean isCpu();

    public void setStuckRight(boolean flag) {
    	m_isStuckRight = flag;
    }
    
    boolean isOverview()
    {
        return false;
    }
    

    /**
     * With isUpdateDetails true the requested edges are a user move checked against the stored
     * range and the earliest/latest arguments are ignored; with it false those arguments become
     * the new range and the current window is re-placed. The edges then go to the chart and the
     * right edge is returned, or null when no window fits.
     */
    public synchronized Long setSlider(boolean isUpdateDetails, Long earliest, Long latest,
            Long newLeftEdge, Long newRightEdge)
    {
        // Forces the requested window to the configured width by moving its left edge: with a
        // 300000 ms window, edges 600000 and 1000000 become 700000 and 1000000.
        if(newRightEdge != null && newLeftEdge != null
           && newRightEdge.longValue() - newLeftEdge.longValue() != getDetailWindowMilli())
        {
            newLeftEdge = new Long(newRightEdge.longValue() - getDetailWindowMilli());
        }

        if(isUpdateDetails)
        {
            if(!_isSufficientData(m_earliest, m_latest))
            {
                m_rightEdge = null;
                m_leftEdge = null;
            }
            else if(_isWayOffRight(m_latest, newRightEdge))
            {
                // A right edge at or past the latest sample snaps to the newest data and stays
                // there on later refreshes.
                m_isStuckRight = true;
                _shiftRight();
            }
            else if(_isWayOffLeft(m_earliest, newLeftEdge))
            {
                m_isStuckRight = false;
                m_leftEdge = m_earliest;
                m_rightEdge = new Long(m_earliest.longValue() + m_detailWindowMilli);
            }
            else
            {
                m_isStuckRight = false;
                m_rightEdge = newRightEdge;
                m_leftEdge = newLeftEdge;
            }
        }
        else
        {
            m_earliest = earliest;
            m_latest = latest;

            if(!_isSufficientData(m_earliest, m_latest))
            {
                m_rightEdge = null;
                m_leftEdge = null;
            }
            else if(m_isStuckRight)
            {
                _shiftRight();
            }
            else if(_isWayOffLeft(m_earliest, m_rightEdge))
            {
                // A right edge older than the new earliest sample has fallen out of range, so the
                // window jumps to the newest data.
                _shiftRight();
            }
            else
            {
                // A first refresh with no window starts at the newest data; otherwise the user's
                // window is left in place.
                if(m_rightEdge == null)
                {
                    _shiftRight();
                }
            }
        }

        getWaitAreaChart().setSliderLeft(m_leftEdge);
        getWaitAreaChart().setSliderRight(m_rightEdge);

        return m_rightEdge;
    }

    private void _shiftRight()
    {
        m_rightEdge = m_latest;
        m_leftEdge = new Long(m_latest.longValue() - m_detailWindowMilli);
    }

    Long updateSlider(Long leftEdge, Long rightEdge) throws Exception
    {
    	m_isAutoSlide = false;
    	m_isStuckRight = false;

    	m_leftEdge = leftEdge;
    	m_rightEdge = rightEdge;
    	
    	return m_rightEdge;      
    }


    /**
     * True when both bounds exist and span at least one window, so 0 and 250000 fail with a 300000
     * ms window; the answer is also stored in m_isSufficientData.
     */
    private boolean _isSufficientData(Long lowerBound, Long upperBound)
    {
        m_isSufficientData = (upperBound!=null && lowerBound!= null &&  upperBound.longValue() - lowerBound.longValue() >= m_detailWindowMilli)?true:false;

        return m_isSufficientData;
    }


    private static boolean _isWayOffRight(Long upperBound, Long endPoint)
    {
        return (endPoint!=null && endPoint.longValue() >= upperBound.longValue()) ? true : false;

    }

    private static boolean _isWayOffLeft(Long lowerBound, Long startPoint)
    {
        return (startPoint!=null && startPoint.longValue() < lowerBound.longValue()) ? true : false;
    }


}
