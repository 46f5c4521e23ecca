/*
 * Defines what a session-activity page bean must offer, in both live and historical form: target
 * identity and headers, the activity and wait area charts with their slider, an ASH context for
 * each mode, SVG and chart display switches, and the connection, locale and context path. Callers
 * can use isHistorical to decide whether getAshCtx or getHistAshCtx applies.
 */
package oracle.sysman.emo.perf.bean;

import java.sql.SQLException;

import oracle.sysman.emo.perf.bean.wait.ActivityDetailsAreaChart;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.metric.hist.AshHistCtx;
import oracle.sysman.emo.perf.metric.rt.AshCtx;
import oracle.sysman.util.jdbc.EMConnection;

public interface ActivityDetails
{
    public boolean isHistorical();
    public String getTargetName();
    public String getTargetType();
    public String getHeader();
    public String getRefreshChoice();
    public void   setRefreshChoice( java.lang.String sValue );

    public ActivityDetailsAreaChart getActivityDetailsChart();
    public WaitEventAreaChart getWaitAreaChart();
    public java.util.HashMap getMasterChartColors();
    /**
     * In both implementations shown, moving the slider ends in a rebuilt details table.
     */
    public void updateSlider( java.lang.Long lLeft, java.lang.Long lRight )
            throws Exception;
    public AshCtx getAshCtx();
    public AshHistCtx getHistAshCtx()
            throws SQLException;
    public boolean isStuckRight();
    public void setStuckRight( boolean bValue );
    public boolean getUseSVG();
    public void setUseSVG( boolean bValue );
    public boolean getNotUseSVG();
    public boolean getShowChart();
    public boolean isSvrMan();
    public java.util.Date getDate();
    public java.lang.String getDetailStartTime();
    public String getDetailIntervalHeader();
    public void setUpdateDetailsMode( boolean bValue );

    public java.util.Locale getLocale();
    public EMConnection getConnection();
    public String getContextPath();
}
