/*
 * Builds a wait table whose first row is a synthetic CPU Used entry, followed by the non-discarded
 * wait events, each reported as occurrences, timeouts, wait time and average wait. getData keeps a
 * DbWaitStorage in the collector thread's state under WAIT_STORAGE and refreshes its samples once
 * per distinct snapshot date stored under WAIT_DATE. It copies each entry's rate values into a
 * row, then calls clipCpu to cap the CPU row at 100 times cpu_count and spread the excess over
 * earlier history. The first call waits 500 ms and calls itself again to set a baseline, and rates
 * stay at zero until both first samples are taken.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class DbWait extends MetricCached
{

    /**
     * Both flags start true, so the first two passes through getData write zero rates.
     */
    public DbWait()
    {
        m_cur_sample_time = 0L;
        m_first = true;
        m_second = true;
        m_maxCpu = -1F;
    }

    protected MetricResult getData(Date now, Object criteria)
        throws Exception
    {
        EMConnection conn = null;
        now.getTime();

        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);
        try
        {
            conn = (EMConnection)getCollectorThread().getConnection();
            // The storage lives in the collector thread's state rather than in a field, so its
            // entries and their earlier samples last between calls on that thread.
            DbWaitStorage statsStorage =
                (DbWaitStorage)getCollectorThread().getThreadState(
                    "WAIT_STORAGE");
            if (statsStorage == null)
            {
                // Created on the first call and seeded with only the CPU entry; the wait events
                // are added during the first wait sample.
                statsStorage = new DbWaitStorage(conn, now);
                getCollectorThread().setThreadState(
                    "WAIT_STORAGE",
                    statsStorage);
            }
            Date waitDate =
                (Date)getCollectorThread().getThreadState("WAIT_DATE");
            // Samples only when the snapshot date changes; a repeat call with the same date reuses
            // the current rates without querying again.
            if (waitDate == null || !waitDate.equals(now))
            {
                getCollectorThread().setThreadState("WAIT_DATE", now);
                // Must be set before getCPUSample, which stamps the CPU entry's update with this
                // time.
                m_cur_sample_time = now.getTime();
                // On the first pass this appends the wait entries after the CPU entry, so the CPU
                // entry stays at index 0.
                statsStorage.getWaitSample(getCollectorThread(), now);
                statsStorage.getCPUSample(getCollectorThread(), now);
            }
            List waitList = statsStorage.getDataList();
            for (int waitIdx = 0; waitIdx < waitList.size(); waitIdx++)
            {
                String event =
                    ((DbSortEntry)waitList.get(waitIdx)).m_name;
                // Index 0 to 3 of the rate array go to occurences, timeouts, waitTime and avgWait
                // in that order.
                float rateValues[] =
                    ((DbSortEntry)waitList.get(waitIdx)).getRateValues();
                ValueRow vRow = addValueRow(result);
                vRow.setValue("waitName", event);
                // The first two samples have no valid rates yet
                if (m_first || m_second)
                {
                    vRow.setValue("occurences", 0F);
                    vRow.setValue("timeouts", 0F);
                    vRow.setValue("waitTime", 0F);
                    vRow.setValue("avgWait", 0F);
                } else
                {
                    vRow.setValue(
                        "occurences",
                        rateValues[0]);
                    vRow.setValue(
                        "timeouts",
                        rateValues[1]);
                    vRow.setValue("waitTime", rateValues[2]);
                    vRow.setValue("avgWait", rateValues[3]);
                }
            }

            // Clipping comes after the rows are built because it looks up the CPU Used row in this
            // result and also changes the inherited metric history under its lock.
            clipCpu(conn, result, "waitTime", getMetricHistory(), getHistoryLock());

            setMetricResult(result);
        }
        catch(Exception ex)
        {
            // Logs the error and rethrows it; the finally block still closes the connection.
            if(s_log.isEnabledFor(Priority.ERROR))
                s_log.error(ex, ex);
            throw ex;
        }
        finally
        {
            JDBCUtil.close(conn);            
        }
        
        // On the first call, take a second sample shortly after to get a baseline
        if(m_first)
        {
            // Cleared before the recursive call so that call does not recurse again. The recursive
            // call sees m_second as true, writes zeros, clears m_second, and its result is what
            // this first call returns.
            m_first = false;
            
            synchronized(this)
            {
                try
                {
                    // Object.wait needs the monitor, hence the synchronized block. A notify or an
                    // interrupt can end the wait early; the exception is only logged and the
                    // second sample still runs.
                    wait(500);
                }
                catch(Exception ex)
                {
                    if(s_log.isEnabledFor(Priority.ERROR))
                        s_log.error(ex, ex);
                }
            }

            // Moving the date forward by 500 ms makes it differ from WAIT_DATE, which forces new
            // wait and CPU samples.
            return getData(new Date(now.getTime() + 500), criteria);
        }
        if(m_second)
            m_second = false;
        
        return result;
    }

    /**
     * A linear search by waitName. If no row matches, it returns the last row examined, or null
     * when the result has no rows.
     */
    private static ValueRow _getCpuRow(MetricResult result)
    {
        Vector rows = result.getValueRows();
        ValueRow row = null;
        for(int i = 0; i < rows.size(); i++)
        {
            row = (ValueRow)rows.elementAt(i);
            if(CPU_USED.equals(row.getValue("waitName")))
                break;
        }

        return row;
    }

    // Caps the CPU row at 100 times cpu_count and raises earlier history rows by the clipped amount
    static void clipCpu(EMConnection conn, MetricResult result, String dataCol, Vector metricHistory, Object historyLock)
    {
        float max = -1F;
        Integer cnt = null;
        try
        {
            // If the parameter lookup throws SQLException, the method returns and leaves the
            // result and history untouched.
            cnt = conn.getDatabaseParameterInt("cpu_count");
        }
        catch(SQLException e)
        {
            return; 
        }

        // Example: a cpu_count of 2 gives a max of 200, so a CPU waitTime of 230 is set to 200 and
        // 30 is carried back into history.
        if(cnt != null)
            max = 100F * cnt.floatValue();

        ValueRow row = _getCpuRow(result);
        float cpu = row.getNumValue(dataCol);
        if(cpu > max)
        {
            row.setValue(dataCol, max);
            // History rows are changed only while holding the lock that the caller passes in with
            // the history.
            synchronized(historyLock)
            {
                if(metricHistory != null)
                {
                    float corr = cpu - max;
                    // Walks history from newest to oldest, raising each row below max toward max
                    // and subtracting what it added, until the excess is used up. With max 400 and
                    // 50 excess, a prior 380 becomes 400 and 30 remains.
                    for(int i = metricHistory.size() - 1; corr > 0F && i >= 0; i--)
                    {
                        row = _getCpuRow((MetricResult)metricHistory.elementAt(i));
                        float curCpu = row.getNumValue(_WAIT_TIME_COL);
                        if(curCpu < max)
                        {
                            float add = Math.min(corr, max - curCpu);
                            row.setValue(_WAIT_TIME_COL, curCpu + add);
                            corr -= add;
                        }
                    }

                }
            }
        }
    }

    /**
     * Time of the latest sample, used as the update time of the CPU entry.
     */
    private long m_cur_sample_time;
    private boolean m_first;
    private boolean m_second;
    private float m_maxCpu;
    /**
     * Name of the synthetic CPU row; it is used as the CPU entry's name and matched by _getCpuRow.
     */
    public static final String CPU_USED = "CPU Used";
    private static TypeHeader s_header;

    /**
     * A non-static inner class, so it can use the enclosing getCollectorThread and
     * m_cur_sample_time; it holds the ordered list of DbSortEntry objects, with CPU first.
     */
    private class DbWaitStorage
    {

        public List getDataList()
        {
            return m_list;
        }

        private void getCPUSample(MetricCollectorThread parent, Date now)
            throws Exception
        {
            // The stats collector is fetched from thread state by class and date; the Class object
            // is cached in a static field after the first lookup.
            DbMetricStatsCollector stats =
                (DbMetricStatsCollector)getCollectorThread().getThreadState(
                    dbMetricStatsCollectorClass != null ? dbMetricStatsCollectorClass : (dbMetricStatsCollectorClass = DbWait.classForName("oracle.sysman.emo.perf.metric.rt.DbMetricStatsCollector")),
                    now);
            // Statistic number 71 of the collector's current values; the cast to long drops any
            // fraction.
            long cpu = (long)stats.getCurrValueByStatNum(71);
            // Only the third of four slots is non-zero, the same position getData reads into
            // waitTime.
            long data[] = {
                0L, 0L, cpu, 0L
            };
            ((DbSortEntry)m_list.get(0)).updateSortEntry(data, m_cur_sample_time);
        }

        private void getWaitSample(MetricCollectorThread parent, Date now)
            throws Exception
        {
            // The sub-metric is looked up the same way, with its Class cached in
            // dbWaitSubMetricClass.
            DbWaitSubMetric waits =
                (DbWaitSubMetric)getCollectorThread().getThreadState(
                    dbWaitSubMetricClass != null ? dbWaitSubMetricClass : (dbWaitSubMetricClass = DbWait.classForName("oracle.sysman.emo.perf.metric.rt.DbWaitSubMetric")),
                    now);
            // Only the CPU entry so far: add the wait events once
            if(m_list.size() == 1)
            {
                // Event names are fetched only while the list holds just the CPU entry. If the
                // lookup returns no names, the size stays 1 and the lookup is repeated on the next
                // sample.
                String arr[] = WaitsList.getNonDiscardedWaitEvents((EMConnection)parent.getConnection());
                for(int i = 0; i < arr.length; i++)
                    m_list.add(waits.getSortEntry(arr[i]));

            }
        }

        private ArrayList m_list;

        /**
         * Seeds index 0 with the CPU entry, all four counters at zero and the timestamp set to the
         * given date.
         */
        private DbWaitStorage(EMConnection conn, Date now)
        {
            m_list = new ArrayList();
            long array[] = {
                0L, 0L, 0L, 0L
            };
            long t_date = now.getTime();
            DbSortEntry entry = new DbSortEntry(CPU_USED, array, t_date);
            m_list.add(entry);
        }

    }


    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error that catch(Exception) in
     * getData does not catch.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static final String _WAIT_NAME_COL = "waitName";
    private static final String _WAIT_TIME_COL = "waitTime";
    private static final String _OCCURENCES_COL = "occurences";
    private static final String _TIMEOUTS_COL = "timeouts";
    private static final String _AVGWAIT_COL = "avgWait";
    private static Category s_log = Category.getInstance("em.db.perf.sitemap");
    static Class dbMetricStatsCollectorClass;
    static Class dbWaitSubMetricClass;

    /**
     * Runs once when the class loads; the column names match those that getData writes and the
     * _*_COL constants.
     */
    static 
    {
        s_header = new TypeHeader();
        s_header.addColType(new ColType("waitName", Metric.TYPES[1]));
        s_header.addColType(new MetricColType("occurences", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("timeouts", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("waitTime", Metric.TYPES[0], 0));
        s_header.addColType(new MetricColType("avgWait", Metric.TYPES[0], 0));
    }
}
