/*
 * Feeds a three-curve rollup area chart of CPU, user I/O and other waits from the target's
 * ASH_WAIT_EVENTS metric history. The constructor fixes the curve count and the localized curve
 * names. updateWaitAreaChart then sets request credentials on the parent bean, reads the history,
 * and pushes times, flattened values and slider bounds into the inherited chart. The curve order
 * set in the constructor must match the order in which values are appended for each sample.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.rt.DbAshWaitEvents;

import org.apache.log4j.Category;

public class WaitRollupAreaChart extends WaitDetailsAreaChartJspBean
{

    public WaitRollupAreaChart(DBMonitoringObject parentBean)
    {
        super(parentBean);
        // The curve count, the size of the names list and the three values appended per sample in
        // updateWaitAreaChart must all agree.
        int numberOfWaitClasses = 3;
        m_detailWindowMilli = WaitDetails.RT_DETAIL_WINDOW_MILLI;
        getWaitAreaChart().setCurveCount(numberOfWaitClasses);
        List waitNames = new ArrayList(numberOfWaitClasses);
        java.util.ResourceBundle rsc = ResourceBundle.getBundle(DBMsg.class.getName(),
                parentBean.getLocale());
        waitNames.add(rsc.getString("CPU_HDR"));
        waitNames.add(rsc.getString("IO_HDR"));
        waitNames.add(rsc.getString("WAIT_HDR"));
        getWaitAreaChart().setNames((ArrayList)waitNames);
    }

    void updateWaitAreaChart(ServletContext appContext, HttpServletRequest request)
    {
        DbAshWaitEvents.WaitStateCount waitState = null;
        List rtSPDRWaitClass = null;
        java.util.List collectList = null;
        java.util.List displayList = null;
        try
        {
            List timeList = new ArrayList();
            List valuesList = new ArrayList();
            Long sliderMin = null;
            Long sliderMax = null;
            Object aCreds[] = { appContext, request, null };
            // Credentials are set first, and the history query then takes its request from the
            // parent bean.
            m_parentBean.setCredentials(aCreds);
            Vector metricHistory = DBUtil.getMetricHistory(m_parentBean.getServletRequest(),
                    m_parentBean.getTargetName(), m_parentBean.getTargetType(), "ASH_WAIT_EVENTS");
            if (metricHistory != null)
            {
                int metricHistorySize = metricHistory.size();
                for (int cnt = 0; cnt < metricHistorySize; cnt++)
                {
                    MetricResult metricResultEntry = (MetricResult) metricHistory.elementAt(cnt);
                    timeList.add(new Long(metricResultEntry.getComputeTime()));
                    // The first sample sets the slider minimum and the last sets the maximum. With
                    // only one sample the else branch never runs, so the maximum stays null; with
                    // no history both bounds stay null.
                    if (cnt == 0)
                        sliderMin = new Long(metricResultEntry.getComputeTime());
                    else if (cnt == metricHistorySize - 1)
                        sliderMax = new Long(metricResultEntry.getComputeTime());
                    waitState = (DbAshWaitEvents.WaitStateCount) metricResultEntry.getDataObject();
                    // A sample without data still gets three zeros, so the values list holds
                    // exactly three entries per time; for example, 4 samples always give 12
                    // values.
                    if (waitState != null)
                    {
                        valuesList.add(new Float(waitState.getCountForCpu()));
                        valuesList.add(new Float(waitState.getCountForUserIoWaits()));
                        valuesList.add(new Float(waitState.getCountForOtherWaits()));
                    } else
                    {
                        valuesList.add(new Float(0.0F));
                        valuesList.add(new Float(0.0F));
                        valuesList.add(new Float(0.0F));
                    }
                }

            }
            // If an exception is thrown earlier, these setters are skipped and the chart keeps the
            // data it held before.
            m_waitAreaChart.setTimes((ArrayList)timeList);
            m_waitAreaChart.setValues((ArrayList)valuesList);
            setSlider(false, sliderMin, sliderMax, null, null);
        } catch (Exception e)
        {
            logStackTrace(e);
        }
    }

    /**
     * Returns false unconditionally for this rollup chart.
     */
    boolean isCpu()
    {
        return false;
    }

    private static final void logStackTrace(Throwable e)
    {
        StringWriter sw = new StringWriter(1000);
        e.printStackTrace(new PrintWriter(sw));
        log.error(sw.toString());
    }

    private static Category log = Category.getInstance("em.db.perf.waits");

}
