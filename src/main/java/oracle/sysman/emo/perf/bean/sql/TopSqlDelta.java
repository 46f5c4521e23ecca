package oracle.sysman.emo.perf.bean.sql;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Top SQL of the cursor cache between two snapshots: each refresh makes the last snapshot the
 * beginning one and the new one the ending one, and the top SQL list holds the change of the
 * statistics of every high-load statement between them. The first beginning snapshot is the
 * instance startup, where every statistic was zero.
 */
public class TopSqlDelta
{
    /**
     * Both snapshots stay null until the first refresh. After that neither is null.
     */
    private TopSqlSnapshot m_beginSnapshot = null;
    private TopSqlSnapshot m_endSnapshot   = null;
    private TopSqlFilter   m_filter        = new TopSqlFilter();
    /** SqlEntity objects holding the deltas of the high-load statements. */
    private ArrayList      m_topSqls       = new ArrayList();
    /** User names by user id (Integer). */
    private HashMap        m_userNames     = new HashMap();
    /** Explain plans already fetched, by cursor key. */
    private HashMap        m_cursors       = new HashMap();

    public ArrayList getTopSqlObjects()
    {
        return m_topSqls;
    }

    public Timestamp getBeginningSnapshotTimestamp()
    {
        return m_beginSnapshot == null ? null : m_beginSnapshot.getSnapshotTimestamp();
    }

    public Timestamp getEndingSnapshotTimestamp()
    {
        return m_endSnapshot == null ? null : m_endSnapshot.getSnapshotTimestamp();
    }

    /** True until the first snapshot has been taken. */
    public boolean isEmpty()
    {
        return m_endSnapshot == null;
    }

    /** Takes a new snapshot from the top SQL metric; the previous one becomes the beginning. */
    public void refreshTopSqlSnapshot(MetricResult result)
    {
        // On the first refresh the beginning is empty, so every statement's delta is its full
        // count since startup.
        m_beginSnapshot = (m_endSnapshot != null) ? m_endSnapshot : new TopSqlSnapshot();
        TopSqlSnapshot snapshot = new TopSqlSnapshot();
        snapshot.initSnapshot(result);
        m_endSnapshot = snapshot;
    }

    /**
     * Sets the snapshot times from the summary metric: the ending snapshot gets the current time,
     * and the beginning one the instance startup time when the metric carries it (first refresh).
     */
    public void setTimestamps(MetricResult summaryResult)
    {
        // A missing or empty summary leaves both times unchanged.
        if (summaryResult == null || summaryResult.getValueRows() == null
            || summaryResult.getValueRows().size() == 0)
            return;
        // Only the first row is read.
        ValueRow row = (ValueRow)summaryResult.getValueRows().elementAt(0);
        String startup = row.getValue("startupTimestamp");
        String current = row.getValue("currentTimestamp");
        // Only a beginning for which isRealSnapshot is false takes the startup time. A beginning
        // carried over from a previous ending keeps its own time.
        if (startup != null && startup.length() > 0 && m_beginSnapshot != null
            && !m_beginSnapshot.isRealSnapshot())
            m_beginSnapshot.setTimestamp(startup);
        if (current != null && current.length() > 0 && m_endSnapshot != null)
            m_endSnapshot.setTimestamp(current);
    }

    /** Feeds the instance totals (statsName, statValue) to the high-load filter. */
    public void refreshTopSqlFilter(MetricResult totalsResult)
    {
        // A statistic absent from the rows stays 0. If a name repeats, its last row wins.
        float executions = 0, parseCalls = 0, diskReads = 0, bufferGets = 0, cpuTime = 0;
        Vector rows = (totalsResult == null) ? null : totalsResult.getValueRows();
        for (int i = 0; rows != null && i < rows.size(); i++)
        {
            ValueRow row = (ValueRow)rows.elementAt(i);
            String name = row.getValue("statsName");
            float value = row.getNumValue("statValue");
            if ("execute count".equals(name))
                executions = value;
            else if ("parse count (total)".equals(name))
                parseCalls = value;
            else if ("physical reads".equals(name))
                diskReads = value;
            else if ("session logical reads".equals(name))
                bufferGets = value;
            else if ("CPU used when call started".equals(name))
                cpuTime = value;
        }
        m_filter.refreshTopSqlFilter(executions, parseCalls, diskReads, bufferGets, cpuTime);
    }

    /**
     * Builds the top SQL list: the ending snapshot's statements less their values in the
     * beginning snapshot, keeping those the filter counts as high load.
     */
    public void generateDeltaBasedTopSqls()
    {
        // The list is replaced, not cleared, so a list fetched earlier through getTopSqlObjects
        // keeps its contents.
        m_topSqls = new ArrayList();
        if (m_endSnapshot == null || m_endSnapshot.getSqlObjects() == null)
            return;

        HashMap begin = new HashMap();
        ArrayList beginSqls = (m_beginSnapshot == null) ? null : m_beginSnapshot.getSqlObjects();
        for (int i = 0; beginSqls != null && i < beginSqls.size(); i++)
        {
            SqlEntity sql = (SqlEntity)beginSqls.get(i);
            // The key is address, hash value and child number. A duplicate key keeps the last
            // entry.
            begin.put(_key(sql), sql);
        }

        float totalBufferGets = m_filter.getTotalBufferGets();
        float totalDiskReads = m_filter.getTotalDiskReads();
        ArrayList endSqls = m_endSnapshot.getSqlObjects();
        for (int i = 0; i < endSqls.size(); i++)
        {
            SqlEntity end = (SqlEntity)endSqls.get(i);
            // The ending entry must stay cumulative, because it becomes the next beginning. The
            // deltas are set on a clone.
            SqlEntity delta = (SqlEntity)end.clone();
            SqlEntity prev = (SqlEntity)begin.get(_key(end));
            // A statement unknown to the beginning keeps its cumulative values as its delta.
            if (prev != null)
            {
                // Counters that went down are clamped to zero. For example, end 100 and beginning
                // 120 give 0, not -20.
                delta.setExecutions(Math.max(0L, end.getExecutions() - prev.getExecutions()));
                delta.setParseCalls(Math.max(0L, end.getParseCalls() - prev.getParseCalls()));
                delta.setDiskReads(Math.max(0L, end.getDiskReads() - prev.getDiskReads()));
                delta.setBufferGets(Math.max(0L, end.getBufferGets() - prev.getBufferGets()));
                delta.setSorts(Math.max(0, end.getSorts() - prev.getSorts()));
                delta.setRowsProcessed(Math.max(0L, end.getRowsProcessed() - prev.getRowsProcessed()));
                delta.setCpuTime(Math.max(0L, end.getCpuTime() - prev.getCpuTime()));
                delta.setElapsedTime(Math.max(0L, end.getElapsedTime() - prev.getElapsedTime()));
            }
            // The filter judges the deltas, so only load between the two snapshots counts.
            if (!m_filter.isSqlHighload(delta))
                continue;

            long execs = delta.getExecutions();
            // This is long division, so 1000 gets over 3 executions gives 333. With zero
            // executions the whole count is kept instead of dividing by zero.
            delta.setBufferGetsPerExec(execs > 0 ? delta.getBufferGets() / execs : delta.getBufferGets());
            delta.setDiskReadsPerExec(execs > 0 ? delta.getDiskReads() / execs : delta.getDiskReads());
            // The filter's instance totals are preferred. At 0 the ending snapshot's totals are
            // used. For example, 250 of 1000 gets gives 25.0 percent.
            float allBufferGets = totalBufferGets > 0 ? totalBufferGets : m_endSnapshot.getTotalBufferGets();
            float allDiskReads = totalDiskReads > 0 ? totalDiskReads : m_endSnapshot.getTotalDiskReads();
            delta.setPercentBufferGets(allBufferGets > 0 ? delta.getBufferGets() * 100.0 / allBufferGets : 0.0);
            delta.setPercentDiskReads(allDiskReads > 0 ? delta.getDiskReads() * 100.0 / allDiskReads : 0.0);
            m_topSqls.add(delta);
        }
    }

    /**
     * Sets the parsing user and schema names known so far on the top SQL and returns the ids
     * (decimal strings) whose names are still unknown.
     */
    public String[] fillUserName()
    {
        // The TreeSet drops duplicate ids and orders them numerically before they become strings.
        TreeSet missing = new TreeSet();
        for (int i = 0; i < m_topSqls.size(); i++)
        {
            SqlEntity sql = (SqlEntity)m_topSqls.get(i);
            String user = (String)m_userNames.get(new Integer(sql.getParsingUserId()));
            String schema = (String)m_userNames.get(new Integer(sql.getParsingSchemaId()));
            // Ids still missing can be looked up, added through updateUserHashMap, and this method
            // called again.
            if (user != null)
                sql.setParsingUser(user);
            else
                missing.add(new Integer(sql.getParsingUserId()));
            if (schema != null)
                sql.setParsingSchema(schema);
            else
                missing.add(new Integer(sql.getParsingSchemaId()));
        }
        String[] ids = new String[missing.size()];
        int n = 0;
        for (Iterator it = missing.iterator(); it.hasNext();)
            ids[n++] = it.next().toString();
        return ids;
    }

    /** Adds the names of the user names metric (userName, userIdNumber) to the known names. */
    public void updateUserHashMap(MetricResult userNameResult)
    {
        Vector rows = (userNameResult == null) ? null : userNameResult.getValueRows();
        for (int i = 0; rows != null && i < rows.size(); i++)
        {
            ValueRow row = (ValueRow)rows.elementAt(i);
            // The float id is cast to int. A later row with the same id replaces the name.
            m_userNames.put(new Integer((int)row.getNumValue("userIdNumber")), row.getValue("userName"));
        }
    }

    /** Assesses the given page of the top SQL list (explain plans, problems, severity). */
    public void doSqlAssessment(EMConnection connection, OurBajaContext bajaContext,
                                String targetName, String targetType, int startIndex, int rows)
        throws Exception
    {
        // A negative start counts as 0 and the end is capped at the list size. For example, start
        // 20 with 10 rows on 25 statements assesses 20 to 24.
        int from = Math.max(0, startIndex);
        int to = Math.min(m_topSqls.size(), from + rows);
        if (from >= to)
            return;
        // The page is copied out of the sublist view. Its entities are shared, so setEvaluated
        // marks entries in m_topSqls itself.
        ArrayList page = new ArrayList(m_topSqls.subList(from, to));
        // The plans already fetched are passed in and the result kept, so later pages reuse them.
        m_cursors = SqlCollectionUtils.getSqlExplainPlans(page, connection, m_cursors);
        SqlCollectionUtils.assessSqls(page, connection, bajaContext, targetName, targetType, m_cursors);
        for (int i = 0; i < page.size(); i++)
            ((SqlEntity)page.get(i)).setEvaluated(true);
        if (s_log.isDebugEnabled())
            s_log.debug("assessed top SQL rows " + from + " to " + to);
    }

    private static String _key(SqlEntity sql)
    {
        return sql.getAddress() + "_" + sql.getHashValue() + "_" + sql.getChildNumber();
    }

    private static Category s_log = Category.getInstance("em.db.perf.sql");
}
