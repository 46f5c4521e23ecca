/*
 * Implements the historical activity bean, which works over snapshot history instead of live data.
 * A TimeInterval set through setTimeInterval keeps or recomputes a 1,800,000 ms detail window and
 * then drives updateSlider. updateSlider sets the master slider to the whole interval and the
 * detail slider to that window, then rebuilds the details table from m_metricHist.
 * adjustTimeInterval snaps requested intervals onto snapshot times. The refresh choice is fixed
 * and the live ASH context is null.
 */
package oracle.sysman.emo.perf.bean;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.wait.ActivityDetailsAreaChart;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.metric.hist.AshHistCtx;
import oracle.sysman.emo.perf.metric.rt.AshCtx;
import oracle.sysman.util.jdbc.EMConnection;

public abstract class BaseHistActivityBean extends BaseWaitsBean
        implements ActivityDetails
{
    static final String _LOG_CATEGORY = "em.database.HistSessionActivity";
    private boolean m_useSVG = true;
    protected Interval m_masterInterval;
    /**
     * Created in the constructor with a back-reference to this bean; all slider and chart calls go
     * through it.
     */
    protected ActivityDetailsAreaChart m_waitAreaChart;
    /**
     * The window behind the details table; setTimeInterval, updateSlider and updateDetailsTable
     * each replace it through _computeDetailInterval.
     */
    protected Interval m_detailInterval;
    static final long HIST_DETAIL_WINDOW_MILLI = 1800000L;
    static final long HIST_MASTER_WINDOW_MILLI = 0x5265c00L;
    protected boolean m_isSvrMan;
    /**
     * Metric results the details table is built from; getMetricDetailElemIndex needs at least one
     * element.
     */
    protected Vector m_metricHist;
    protected boolean m_bUpdateDetailsMode;
    public boolean isHistorical()
    {
        return true;
    }

    public BaseHistActivityBean()
    {
        m_isSvrMan = false;
        m_bUpdateDetailsMode = true;
        m_waitAreaChart = new ActivityDetailsAreaChart(this);
    }

    public ActivityDetailsAreaChart getActivityDetailsChart()
    {
        return m_waitAreaChart;
    }

    public void init(EMConnection emJDBCConnection)
            throws SQLException
    {
        // The inherited init runs first, so its SQLException stops the chart from getting the
        // connection.
        super.init(emJDBCConnection);
        m_isSvrMan = emJDBCConnection.isFeatureEnabled(0);
        m_waitAreaChart.setEMConnection(emJDBCConnection);
        return;
    }

    public HashMap getMasterChartColors()
    {
        int iCurveCount = m_waitAreaChart.getWaitAreaChart().getCurveCount();
        HashMap hmColors = new HashMap();
        for(int i = 0; i < iCurveCount; i++)
            hmColors.put(m_waitAreaChart.getWaitAreaChart().getCurveLegend(i), new Integer(i));

        return hmColors;
    }

    public Date getDate()
    {
        return new Date();
    }

    public WaitEventAreaChart getWaitAreaChart()
    {
        oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart wEAreaChart = m_waitAreaChart.getWaitAreaChart();
        wEAreaChart.setChartName(getChartName());
        return wEAreaChart;
    }

    public String getHeader()
    {
        ResourceBundle resBundle = ResourceBundle.getBundle(dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")).getName() : dbMsgClass.getName(), getLocale());
        // The bundle is looked up again on each call with the current locale.
        return resBundle.getString("ACTIVITY_DETAILS");
    }

  public String getRefreshChoice()
    {
        // Fixed value; setRefreshChoice below ignores its argument.
        return "HIST_CUST";
    }

    public void setRefreshChoice(java.lang.String refreshChoice)
    {
    }

    public Interval getDetailInterval()
    {
        return m_detailInterval;
    }

    public void updateSlider(Long lLeft, Long lRight)
            throws Exception
    {
        // The master slider is reset to the whole current time interval before the detail slider
        // moves.
        Interval masterInterval = getTimeInterval().getInterval();
        long lMasterStart = masterInterval.getStartTime().getTime();
        long lMasterEnd = masterInterval.getEndTime().getTime();
        m_waitAreaChart.setSlider(false, new Long(lMasterStart), new Long(lMasterEnd), null, null);
        Long lLeftMilli = m_waitAreaChart.setSlider(true, null, null, lLeft, lRight);
        // setSlider must return a value here; it becomes the end of the new detail window, and the
        // table is rebuilt from all of m_metricHist.
        m_detailInterval = _computeDetailInterval(lLeftMilli.longValue());
        setupDetailsTable(m_metricHist);
    }

    public boolean isStuckRight()
    {
        // Reported false whatever setStuckRight has passed to the chart.
        return false;
    }

    public void setStuckRight(boolean bIsStuck)
    {
        m_waitAreaChart.setStuckRight(bIsStuck);
    }

    public AshCtx getAshCtx()
    {
        return null;
    }

    public void setTimeInterval(TimeInterval timeInterval)
    {
        super.setTimeInterval(timeInterval);
        Interval interval = getTimeInterval().getInterval();
        // The detail window is kept while the new interval still includes it; otherwise it becomes
        // the interval's last 1,800,000 ms, so an interval ending at 12:00 gives 11:30 to 12:00.
        if(m_detailInterval == null || !interval.includes(m_detailInterval))
        {
            long lEndTime = interval.getEndTime().getTime();
            m_detailInterval = _computeDetailInterval(lEndTime);
        }
        try
        {
            // Any failure while moving the sliders is discarded, so this setter does not throw it.
            updateSlider(new Long(m_detailInterval.getStartTime().getTime()), new Long(m_detailInterval.getEndTime().getTime()));
        }
        catch(Exception e) { }
    }

    protected Interval _computeDetailInterval(long lEndTime)
    {
        // 0x1b7740 equals HIST_DETAIL_WINDOW_MILLI; for lEndTime 3,600,000 the window runs from
        // 1,800,000 to 3,600,000.
        return new Interval(new Timestamp(lEndTime - 0x1b7740L), new Timestamp(lEndTime));
    }

    public String getDetailIntervalHeader()
    {
        ResourceBundle resBundle = ResourceBundle.getBundle(dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")).getName() : dbMsgClass.getName(), getLocale());
        return resBundle.getString("HIST_30MIN_DETAIL_HDR");
    }

    protected abstract void setupDetailsTable(Vector vector);

    public String getDetailStartTime()
    {
        // Medium date and time; with no left slider edge the start shown is 1,800,000 ms before
        // now.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(2, 2, getLocale());
        if(getWaitAreaChart().getSliderLeft() != null)
            return dateFormat.format(new Date(((Long)getWaitAreaChart().getSliderLeft()).longValue()));
        else
            return dateFormat.format(new Date(getDate().getTime() - 0x1b7740L));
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
        // Reading this property refreshes the wait chart as a side effect and always reports the
        // chart as shown.
        m_waitAreaChart.updateWaitAreaChart(null, null);
        return true;
    }

    public TableUIDataSource getDetailsTable()
    {
        return null;
    }

    public boolean isSvrMan()
    {
        return m_isSvrMan;
    }

    // Index of the first result computed at or after the slider time; a left slider
    // steps back to the preceding result unless the times match exactly.
    protected int getMetricDetailElemIndex(long lSliderTime, boolean bIsLeft)
    {
        // The first and last elements are read up front, so an empty m_metricHist throws. With
        // compute times 100, 200, 300, slider 250 gives 1 when left and 2 when right, 200 gives 1
        // either way, and 350 gives 2.
        MetricResult firstresult = (MetricResult)m_metricHist.elementAt(0);
        long longFirstTime = firstresult.getComputeTime();
        int iLen = m_metricHist.size();
        MetricResult result = (MetricResult)m_metricHist.elementAt(iLen - 1);
        long longLastTime = result.getComputeTime();
        long lMetricTime = 0L;
        for(int i = 0; i < m_metricHist.size(); i++)
        {
            result = (MetricResult)m_metricHist.elementAt(i);
            lMetricTime = result.getComputeTime();
            if(lMetricTime >= lSliderTime)
            {
                if(!bIsLeft || lMetricTime == lSliderTime)
                    return i;
                // A hit at index 0 has no predecessor, so a left slider stays at 0.
                return i >= 1 ? i - 1 : 0;
            }
        }

        if(lSliderTime > longLastTime)
            return m_metricHist.size() - 1;
        else
            return 0;
    }

    protected int getMinIconCount()
    {
        return -1;
    }

    protected TimeInterval adjustTimeInterval(TimeInterval ti)
            throws InvalidIntervalException, SQLException, NoSuchInstanceException
    {
        // A null interval passes straight through.
        if(ti == null)
            return ti;
        Timestamp snapshotTimes[] = m_oraInstance.getSnapshotTimestamps();
        // Fewer than three snapshots in all is rejected; the first, second and last are stored in
        // inherited fields.
        if(snapshotTimes.length < 3)
            throw new InvalidIntervalException(null);
        m_firstSnapshotTime = snapshotTimes[0];
        m_secondSnapshotTime = snapshotTimes[1];
        m_lastSnapshotTime = snapshotTimes[snapshotTimes.length - 1];

        DateFormat dateFormat = DateFormat.getDateInstance(3, getLocale());
        DateFormat timeFormat = DateFormat.getTimeInstance(3, getLocale());

        Timestamp dsrSnaps[] = m_oraInstance.getSnapshotTimestamps(ti.getInterval());
        // With fewer than two snapshots inside the requested interval it is returned unchanged,
        // before any bounds check.
        if(dsrSnaps == null || dsrSnaps.length < 2)
            return ti;

        // Valid bounds lie two steps outside the first and last snapshots; an interval crossing
        // them is reset using the bounds one step out.
        Date dtFirstSnapshotTime = roll(snapshotTimes[0], 12, -1L);
        Date dtLastSnapshotTime = roll(snapshotTimes[snapshotTimes.length - 1], 12, 1L);
        Date dtFirstValidTime = roll(snapshotTimes[0], 12, -2L);
        Date dtLastValidTime = roll(snapshotTimes[snapshotTimes.length - 1], 12, 2L);
        if(ti.getInterval().getStartTime().before(dtFirstValidTime) || ti.getInterval().getEndTime().after(dtLastValidTime))
        {
            int iSnapCount = dsrSnaps.length;
            if(ti.getInterval().getStartTime().before(dtFirstValidTime))
            {
                // An early start moves to the one-step bound, and the end to start plus the
                // default span unless that passes the late bound.
                ti.setStartDate(dateFormat.format(dtFirstSnapshotTime));
                ti.setStartTime(timeFormat.format(dtFirstSnapshotTime));
                Date dtNewEndTime = roll(dtFirstSnapshotTime, m_defaultTimeUnit, m_defaultTimeAmount);
                if(dtNewEndTime.before(dtLastSnapshotTime))
                {
                    ti.setEndDate(dateFormat.format(dtNewEndTime));
                    ti.setEndTime(timeFormat.format(dtNewEndTime));
                }
            }
            // Tested against the interval as already changed above; a late end goes to the late
            // bound, and start to end minus the default span if that stays after the early bound.
            if(ti.getInterval().getEndTime().after(dtLastValidTime))
            {
                ti.setEndDate(dateFormat.format(dtLastSnapshotTime));
                ti.setEndTime(timeFormat.format(dtLastSnapshotTime));
                Date dtNewStartTime = roll(dtLastSnapshotTime, m_defaultTimeUnit, -1 * m_defaultTimeAmount);
                if(dtNewStartTime.after(dtFirstSnapshotTime))
                {
                    ti.setStartDate(dateFormat.format(dtNewStartTime));
                    ti.setStartTime(timeFormat.format(dtNewStartTime));
                }
            }
            // The result is checked again from the top until it holds fewer than two snapshots or
            // falls within the valid bounds.
            return adjustTimeInterval(ti);
        } else
        {
            // Within bounds, both ends snap to the first and last snapshots inside, written back
            // as short-style strings.
            ti.setStartDate(dateFormat.format(dsrSnaps[0]));
            ti.setStartTime(timeFormat.format(dsrSnaps[0]));
            ti.setEndDate(dateFormat.format(dsrSnaps[dsrSnaps.length - 1]));
            ti.setEndTime(timeFormat.format(dsrSnaps[dsrSnaps.length - 1]));
            return ti;
        }
    }

    protected boolean canScrollRight()
            throws InvalidIntervalException, SQLException, NoSuchInstanceException
    {
        // Needs more than 60,000 ms between the interval end and the last snapshot; a gap of
        // exactly one minute is not enough.
        return getLastSnapshotTime().getTime() - getTimeInterval().getInterval().getEndTime().getTime() > 60000L;
    }

    protected boolean canScrollLeft()
            throws InvalidIntervalException, SQLException, NoSuchInstanceException
    {
        // Same test for the start: more than 60,000 ms after the first snapshot.
        return getTimeInterval().getInterval().getStartTime().getTime() - getFirstSnapshotTime().getTime() > 60000L;
    }

    public void updateDetailsTable(long lStartTime, Vector vSessions)
    {
        // The given time becomes the end of the detail window even when details mode is off; only
        // the table rebuild is skipped.
        m_detailInterval = _computeDetailInterval(lStartTime);
        if(m_bUpdateDetailsMode)
            setupDetailsTable(vSessions);
    }

    public void setUpdateDetailsMode(boolean bSwitchMode)
    {
        m_bUpdateDetailsMode = bSwitchMode;
    }

    protected abstract String getChartName();

    public abstract Vector getActivityChartMetric(ServletContext servletcontext, HttpServletRequest request)
            throws Exception;

    public abstract AshHistCtx getHistAshCtx()
            throws SQLException;

    private static Class dbMsgClass;

    /**
     * A missing class surfaces as NoClassDefFoundError.
     */
    static Class loadClass(java.lang.String sClassName)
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
