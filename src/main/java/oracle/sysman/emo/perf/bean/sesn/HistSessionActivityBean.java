package oracle.sysman.emo.perf.bean.sesn;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.hist.AshHistCtx;
import oracle.sysman.emo.perf.metric.hist.AshHistSessCtx;
import oracle.sysman.emo.perf.metric.hist.AshHistSessRollupCtx;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * <pre>
 * Bean for DB Historical Session Activity page
 * 
 * </pre>
 * <p>
 */
public class HistSessionActivityBean extends BaseHistActivityBean implements SessionActivityDetails
{

    /**
     * <pre>
     * Constructor
     *  @param  none
     * @return none
     * 
     * </pre>
     */
    public HistSessionActivityBean()
    {
        // set the area chart to be displayed in terms of % activity;
        // as opposed to the average number of active sessions
        m_waitAreaChart.setDisplayActivityPct(true);

        // Initialize aggregate details table
        initAggregateDetailsTable();

    }

    /**
     * <pre>
     * Override the setSid
     * 
     *  @exception none
     *  @param sid 
     * @return 
     * 
     * </pre>
     */
    public void setSid(String sid)
    {
        m_SID = sid;
    }

    /**
     * <pre>
     * Override the getSid
     * 
     *  @exception none
     * @return 
     * 
     * </pre>
     */
    public String getSid()
    {
        return m_SID;
    }

    /**
     * <pre>
     * Override the setSerialNumber
     * 
     *  @exception none
     *  @param serialnum 
     * @return 
     * 
     * </pre>
     */
    public void setSerialNumber(String serialnum)
    {
        m_serialNum = serialnum;
    }

    /**
     * <pre>
     * Override the getSerialNumber
     * 
     *  @exception none
     * @return 
     * 
     * </pre>
     */
    public String getSerialNumber()
    {
        return m_serialNum;
    }

    /**
     * @throws SQLException
     *            <pre>
     * Get the historical ASH context of the session
     * 
     * @return 
     * 
     * </pre>
     */
    public AshHistCtx getHistAshCtx() throws SQLException
    {
        if (m_sessHistCtx == null)
        {
            EMConnection emConn = getConnection();
            long dbId = emConn.getDBID();
            int instId = emConn.getInstanceNumber();

            // The context is built once and cached; m_SID and m_serialNum must already be set and
            // numeric, and later changes to them are not picked up by this cached context.
            m_sessHistCtx = new AshHistSessCtx(dbId, instId, Long
                .parseLong(m_SID), Integer.parseInt(m_serialNum));
        }

        return m_sessHistCtx;
    }

 
    /**
     * <pre>
     * Get session activity metric result
     * 
     *  @exception Exception
     * @return 
     * 
     * </pre>
     */
    public Vector getActivityChartMetric(ServletContext context,
        HttpServletRequest request) throws Exception
    {

        // Reference comparison: the cached history is reused only while getTimeInterval returns
        // the very same object, so an equal but new interval still triggers a fresh fetch.
        if (m_lastTimeInterval == getTimeInterval())
        {
            return m_metricHist;
        }

        /*
         * Get database id and instance number
         */
        EMConnection emConn = getConnection();
        long dbId = emConn.getDBID();
        int instId = emConn.getInstanceNumber();

        /*
         * Get historical data from history service
         */
        m_metricHist = (Vector) getInstance().getHistoricalDataService().getData(
            "ASH_HIST_ACTIVITY", getHistAshCtx(), dbId, instId,
            getTimeInterval().getInterval());

        // assign the last analysis to the current one
        m_lastTimeInterval = getTimeInterval();

        return m_metricHist;
    }

    /**
     * <pre>
     * Return the name of the waitevent area chart
     * 
     *  @exception none
     * @return 
     * 
     * </pre>
     */
    protected String getChartName()
    {
        return "sessDetails.hist." + "waitEventAreaChart";
    }

   
    /**
     * Display of the raw details flag: In the case of historical reports (or a
     * multi-node platform), we don't display the raw details, only the
     * aggregated details (for either just the activity in the selected time
     * interval, or for the whole period up to the selected time interval).
     * Therefore, we return false all the time.
     */
    public boolean isShowRawDetails()
    {
        // don't show the raw details for any historical based report subclass
        return false;
    }

    /**
     * <pre>
     * Init the aggregate details table
     * 
     *  @exception none
     * @return 
     * 
     * </pre>
     */
    private void initAggregateDetailsTable()
    {
        if (!m_bAggregateDetailsInit)
        {
            m_aggregateDetailsTable = new AggregatedActivityDetailsTable(this);
            m_bAggregateDetailsInit = true;
        }
    }

    /**
     * Get details table
     * 
     * @return Details table
     */
    public TableUIDataSource getAggregatedDetailsTable()
    {
        return m_aggregateDetailsTable;
    }

    /**
     * @return details table
     */
    public RawActivityDetailsTable getRawDetailsTable()
    {
        RawActivityDetailsTable dets = new RawActivityDetailsTable(this);
        return dets;
    }

    /**
     * Set up the details table with a recovered set of data
     * 
     * @param recentMetric
     *            Vector containing the recent ASH metric
     */
    protected void setupDetailsTable(Vector recentMetric)
    {
        // make sure the metric is set
        if (m_metricHist == null)
            try
            {
                // Neither argument is used by getActivityChartMetric here, so passing null is
                // enough; a fetch failure is ignored and handled by the null check below.
                m_metricHist = getActivityChartMetric(null, null);
            }
            catch (Exception e)
            { }

        AshData[] ashdata = getDetailsData();

        // reset the details table for invalid data
        if (m_metricHist == null || ashdata == null)
        {
            // Reset is guarded by the init flag because the table exists only after
            // initAggregateDetailsTable has run.
            resetDetailsTable();
        }
        else
        {
            m_aggregateDetailsTable.setData(ashdata);
        }
    }

    /**
     * reset aggregated details table
     */
    private void resetDetailsTable()
    {
        if (m_bAggregateDetailsInit) 
            m_aggregateDetailsTable.reset();
    }

    /**
     * <pre>
     * Helper methods
     * 
     *  @param none
     * @return AshData[]
     * 
     * </pre>
     */
    private AshData[] getDetailsData()
    {

        // invalid digest metric
        if (m_metricHist == null)
            return null;

        // numElems is computed but not read in this method.
        int numElems = m_metricHist.size();

        // initialization of the begin /end snap ids
        long beginSnapId = -1;
        long endSnapId = -1;
        long beginSampleId = -1;
        long endSampleId = -1;

        // get the digest metric index bounded by the passed time values
        long beginTime = getDetailInterval().getStartTime().getTime();
        // The begin index is looked up with true and the end index with false, so the two bounds
        // are resolved from opposite sides of the interval.
        int beginIndex = getMetricDetailElemIndex(beginTime, true);

        long endTime = getDetailInterval().getEndTime().getTime();
        int endIndex = getMetricDetailElemIndex(endTime, false);

        // the begin and end index must be valid
        if (beginIndex == -1 || endIndex == -1)
            return null;

        // get the begin/end snap ids from the metric values
        MetricResult metricRes = (MetricResult) m_metricHist
            .elementAt(beginIndex);

        // If an entry or its first row is missing, the matching ids stay -1 and are still passed
        // to the rollup query and cache key.
        if (metricRes != null)
        {
            Vector rows = metricRes.getValueRows();
            if (rows != null && rows.size() > 0)
            {
                ValueRow row = (ValueRow) rows.elementAt(0);
                if (row != null)
                {
                    beginSnapId = (long) row
                        .getNumValue("snap_id");

                    beginSampleId = (long) row
                        .getNumValue("sample_id");
                }
            }
        }
        metricRes = (MetricResult) m_metricHist.elementAt(endIndex);
        if (metricRes != null)
        {
            Vector rows = metricRes.getValueRows();
            if (rows != null && rows.size() > 0)
            {
                ValueRow row = (ValueRow) rows.elementAt(0);
                if (row != null)
                {
                    endSnapId = (long) row
                        .getNumValue("snap_id");

                    endSampleId = (long) row
                        .getNumValue("sample_id");
                }
            }
        }

        // check the cache first to see whether we did already retrieve this
        // metric
        if (m_lastAshDetailsData != null 
            && beginSnapId == m_lastBeginSnapId
            && beginSampleId == m_lastBeginSampleId
            && endSnapId == m_lastEndSnapId
            && endSampleId == m_lastEndSampleId)
        {
            // The cached rollup is reused only when all four snap and sample ids match the last
            // request.
            return m_lastAshDetailsData;
        }

        // setting the cache values
        m_lastBeginSnapId = beginSnapId;
        m_lastBeginSampleId = beginSampleId;
        m_lastEndSnapId = endSnapId;
        m_lastEndSampleId = endSampleId;

        try
        {

            EMConnection emConn = getConnection();

            long dbId = emConn.getDBID();
            int instId = emConn.getInstanceNumber();

            AshHistSessRollupCtx digestContext = new AshHistSessRollupCtx(
                dbId, instId, Long.parseLong(m_SID), Integer
                    .parseInt(m_serialNum), beginSnapId, endSnapId,
                beginSampleId, endSampleId);

            /*
             * Get historical data from history service
             */
            metricRes = (MetricResult) getInstance()
                .getHistoricalDataService()
                .getData("ASH_HIST_ACTIVITY_ROLLUP", digestContext, dbId,
                    instId, null);

            // ASH initialization
            AshData[] ashData = null;

            // A null result leaves m_lastAshDetailsData unchanged and returns null.
            if (metricRes != null)
            {

                // get the ASH data for that metric result
                ashData = (AshData[]) metricRes.getDataObject();

                // reset the ASH details data
                m_lastAshDetailsData = ashData;
            }

            // return the chart data

            return ashData;

        }
        catch (Exception sqlE)
        {
            // Errors here are printed to standard output instead of thrown, and the method falls
            // through to return null.
            StringWriter sw = new StringWriter(1000);
            PrintWriter pw = new PrintWriter(sw);
            sqlE.printStackTrace(pw);
            // print the stack trace to standard output
            System.out.println(sw.toString());
        }

        return null;
    }

    /**
     * Session ID of session-granular ASH object
     */
    protected String m_SID;

    /**
     * Serial number of session-granular ASH object
     */
    protected String m_serialNum = null;

    /**
     * Historical session context for historical session object
     */
    protected AshHistSessCtx m_sessHistCtx;

    /** Details table for aggregate details */
    private AggregatedActivityDetailsTable m_aggregateDetailsTable;

    /** flag showing whether the details have been initialized */
    private boolean m_bAggregateDetailsInit = false;

    // state objects which capture the metric
    // object and start-end snap id boundaries for
    // the last analysis done

    /**
     * Last time interval for the last analysis done
     */
    protected TimeInterval m_lastTimeInterval;

    /**
     * ASH data received for details display in the last analysis done
     */
    private AshData[] m_lastAshDetailsData;

    /**
     * Last begin snap id for details display in the last analysis done
     */
    private long m_lastBeginSnapId;

    /**
     * Last begin sample id for details display in the last analysis done
     */
    private long m_lastBeginSampleId;

    /**
     * Last end snap id for details display in the last analysis done
     */
    private long m_lastEndSnapId;

    /**
     * Last end sample id for details display in the last analysis done
     */
    private long m_lastEndSampleId;

}
