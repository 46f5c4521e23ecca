/*
 * Fetches grouped active-session-history rows for a cluster database and turns each into a
 * RacAshRawData. getSample advances a database-time window and caches its rows for
 * getRacAshRawData. getRacAshRawDataForTime builds a one-off window for a given time without
 * touching that cache. Both paths share _fetchAshRawData, which runs RacAshSQLList.rollupByEvent.
 * Each path takes its connection from the collector thread and closes it in finally.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.rt.DbAshSubMetric;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshRawData;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacAshSubMetric extends DbAshSubMetric
{

    public RacAshSubMetric(MetricCollectorThread tt) throws Exception
    {
        super(tt);
    }

    protected void getSample(Date oracleNow) throws Exception
    {
        EMConnection conn = null;

        try
        {
            conn = (EMConnection)(getCollectorThread().getConnection());
            Timestamp omsNow = new Timestamp(new Date().getTime());
            if (m_dbIntervalEnd == null)  // only do this if the existing time not set (go by OMS time)
            {
                // Convert OMS time to database time using the connection's time delta
                m_dbIntervalEnd = new Timestamp(omsNow.getTime() - conn.getDeltaTime());
            }
            else
            {
                // After the first sample, the end moves forward by the OMS time elapsed since the
                // last query rather than reapplying the delta. For example, a previous end of
                // 1,000,000 ms with 15,000 ms elapsed gives 1,015,000 ms.
                Timestamp newDbIntervalEnd = new Timestamp(m_dbIntervalEnd.getTime() + omsNow.getTime() - m_omsLastQueryTime.getTime());
                m_dbIntervalEnd = newDbIntervalEnd;
            }

            // The window starts WINDOW_WIDTH_MILLI before its end. Together with the query's
            // strict lower bound, this means each sample falls into exactly one of two
            // back-to-back windows.
            Timestamp dbIntervalBegin = new Timestamp(m_dbIntervalEnd.getTime() - WINDOW_WIDTH_MILLI);
            // Both fields are updated before the fetch. If the fetch throws, the window has still
            // advanced and m_rawRacData keeps the rows from the previous sample.
            m_omsLastQueryTime = omsNow;
            m_rawRacData = _fetchAshRawData(conn, dbIntervalBegin, m_dbIntervalEnd);

        }
        catch (Exception e)
        {
            RacTargetUtil.logStackTrace(s_log, "RacAshSubMetric.getSample exception ", e);
            if (s_log.isEnabledFor(Priority.ERROR))
                                {s_log.error("RacAshSubMetric.getSample exception: " + e);}
            throw e;
        }
        finally
        {
            // if we have a connection, close it
            JDBCUtil.close(conn);
        }

    }

    /**
     * Computes a window ending at time minus the connection's delta and fetches it directly.
     * m_dbIntervalEnd, m_omsLastQueryTime and m_rawRacData are left unchanged.
     */
    public RacAshRawData[] getRacAshRawDataForTime(long time) throws Exception
    {
        EMConnection conn = null;
        try
        {
            conn = (EMConnection)(getCollectorThread().getConnection());
            Timestamp dbIntervalEnd = new Timestamp(time - conn.getDeltaTime());
            Timestamp dbIntervalBegin = new Timestamp(time - conn.getDeltaTime() - WINDOW_WIDTH_MILLI);
            return _fetchAshRawData(conn, dbIntervalBegin, dbIntervalEnd);
        }
        finally
        {
            JDBCUtil.close(conn);

        }
    }

    /**
     * Returns the array cached by the last completed getSample, or null before the first one.
     * Callers receive the same array reference.
     */
    public RacAshRawData[] getRacAshRawData()
    {

        return m_rawRacData;
    }

    /**
     * Binds the window, reads every grouped row and returns the rows as an array, which is empty
     * when the window holds no samples. The statement and result set are closed here; the
     * connection is left for the caller to close.
     */
    private static RacAshRawData[] _fetchAshRawData(EMConnection conn, Timestamp dbIntervalBegin, Timestamp dbIntervalEnd) throws Exception
    {
        ArrayList theResults = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            String sqlQuery = RacAshSQLList.rollupByEvent;
            ps = conn.prepareStatement(sqlQuery);
            ps.setTimestamp(RacAshSQLList.PARAM_ROLLUP_END, dbIntervalEnd);
            ps.setTimestamp(RacAshSQLList.PARAM_ROLLUP_BEGIN, dbIntervalBegin);
            rs = ps.executeQuery();

            theResults = new ArrayList();
            while (rs.next())
            {
                RacAshRawData r = new RacAshRawData();
                r.setCount(rs.getInt(RacAshSQLList.COLUMN_ROLLUP_COUNT));
                                r.setInstID(rs.getString(RacAshSQLList.COLUMN_ROLLUP_INSTID));
                r.setSqlId(rs.getString(RacAshSQLList.COLUMN_ROLLUP_SQLID));
                r.setSqlPlanHash(rs.getLong(RacAshSQLList.COLUMN_ROLLUP_SQLPLANHASH));
                r.setSqlOpcode(rs.getInt(RacAshSQLList.COLUMN_ROLLUP_SQLOPCODE));
                r.setSessionId(rs.getLong(RacAshSQLList.COLUMN_ROLLUP_SESSIONID));
                r.setWaitEvent(WaitsList.getEventNameFromNum(rs.getInt(RacAshSQLList.COLUMN_ROLLUP_WAITEVENT), conn));

                                // The query's DECODE yields 'C' whenever wait_time is non-zero,
                                // and such rows get wait-state index 0. Other rows look their
                                // index up from the event number through AshHelper.
                                if (rs.getString(RacAshSQLList.COLUMN_ROLLUP_CPU_INDICATOR).equals("C")) {
                                    r.setWaitStateIdx(0); // CPU
                                } else {
                    r.setWaitStateIdx(AshHelper.getWaitStateIndexForEvent(rs.getInt(RacAshSQLList.COLUMN_ROLLUP_WAITEVENT), conn));
                }

                r.setTime(rs.getLong(RacAshSQLList.COLUMN_ROLLUP_SUM_TIMEWAITED));
                r.setFileNum(rs.getBigDecimal(RacAshSQLList.COLUMN_ROLLUP_P1).intValue());

                r.setObjNum(rs.getLong(RacAshSQLList.COLUMN_ROLLUP_OBJ_NUM));
                                r.setService(rs.getLong(RacAshSQLList.COLUMN_ROLLUP_SERVICE_HASH));

                String module = rs.getString(RacAshSQLList.COLUMN_ROLLUP_MODULE);
                // Null, empty and single-space module values all become the empty string, and
                // action and client ID below follow the same rule. Later processing therefore sees
                // one value for all three forms.
                if ((module == null) || module.equals("") || module.equals(" "))
                {
                    module = "";
                }
                r.setModule(module);

                // Action
                String action = rs.getString(RacAshSQLList.COLUMN_ROLLUP_ACTION);
                if ((action == null) || action.equals("") || action.equals(" "))
                {
                    action = "";

                }
                r.setAction(action);

                // Client ID
                String clientId = rs.getString(RacAshSQLList.COLUMN_ROLLUP_CLIENTID);
                if ((clientId == null) || clientId.equals("") || clientId.equals(" "))
                {
                    clientId = "";
                }
                r.setClientID(clientId);
                theResults.add(r);
            }

        }
        finally
        {
           JDBCUtil.close(ps, rs);
        }

        return (RacAshRawData[])(theResults.toArray(new RacAshRawData[theResults.size()]));
    }

    private static Category s_log = Category.getInstance ("em.rac.perf.metric");
    
    /**
     * Written only by getSample, and null until the first sample succeeds.
     */
    private RacAshRawData[] m_rawRacData = null;
}
