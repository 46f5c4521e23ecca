package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.eng.SubMetric;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The system wait events of the instance (v$system_event), sampled once per
 * collection time of the thread and shared by the wait metrics (DbWait,
 * DbWaitClass). Each event is kept as a DbSortEntry whose values are, in
 * order: total waits, total timeouts, time waited (centiseconds) and average
 * wait; its rate values are per second, except the average wait, which is the
 * average wait of the last interval.
 */
public class DbWaitSubMetric extends SubMetric
{
  /** Index of the number of waits in the values of an entry. */
  public static final int OCCURENCES_COL = 0;
  /** Index of the number of timeouts in the values of an entry. */
  public static final int TIMEOUTS_COL   = 1;
  /** Index of the time waited in the values of an entry. */
  public static final int WAIT_TIME_COL  = 2;
  /** Index of the average wait in the values of an entry. */
  public static final int AVG_WAIT_COL   = 3;

  /** Number of values of an entry. */
  public static final int NUM_COLS       = 4;

  public DbWaitSubMetric(MetricCollectorThread thread)
  {
    super(thread);
  }

  /**
   * Reads the cumulative wait statistics of every event and updates the
   * entries; an event seen for the first time gets an entry with no rates.
   */
  protected void getSample(Date computeTime) throws Exception
  {
    EMConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    long sampleTime = computeTime.getTime();

    try
    {
      conn = (EMConnection)getCollectorThread().getConnection();
      stmt = conn.prepareStatement(WaitSQLList.totalWaitTimePre10i);
      stmt.setFetchSize(100);
      rs = stmt.executeQuery();

      // Entries are locked during the whole read, so getSortEntry waits until every event of this
      // sample has been updated.
      synchronized (m_entries)
      {
        while (rs.next())
        {
          int col = 1;
          String event = rs.getString(col++);
          if (event == null)
            continue;

          // The values follow the query's columns after the event name: waits, timeouts, time
          // waited, average wait.
          long[] values = new long[NUM_COLS];
          values[OCCURENCES_COL] = rs.getLong(col++);
          values[TIMEOUTS_COL]   = rs.getLong(col++);
          values[WAIT_TIME_COL]  = rs.getLong(col++);
          values[AVG_WAIT_COL]   = rs.getLong(col++);

          DbSortEntry entry = (DbSortEntry)m_entries.get(event);
          // An entry made by getSortEntry holds zeros and has not been sampled yet, so its first
          // interval gets an average wait of 0 rather than its total over all time.
          boolean sampledBefore = m_sampled.containsKey(event);
          m_sampled.put(event, Boolean.TRUE);
          if (entry == null)
          {
            // no earlier value: the first interval has no rates
            entry = new DbSortEntry(event, values, sampleTime);
            entry.resetValues(values, sampleTime);
            m_entries.put(event, entry);
          }
          else
          {
            // The earlier totals are read before updateSortEntry replaces them.
            long prevWaits = entry.getValues()[OCCURENCES_COL];
            long prevTime = entry.getValues()[WAIT_TIME_COL];
            entry.updateSortEntry(values, sampleTime);

            // the average wait of the interval: time waited per wait
            long waits = values[OCCURENCES_COL] - prevWaits;
            long time = values[WAIT_TIME_COL] - prevTime;
            entry.getRateValues()[AVG_WAIT_COL] =
                (sampledBefore && waits > 0 && time > 0) ? (float)time / (float)waits : 0F;
          }
        }
      }

      Category log = getTracingCategory();
      if (log != null && log.isDebugEnabled())
        log.debug("DbWaitSubMetric: " + m_entries.size() + " wait events sampled at " + computeTime);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }
  }

  /**
   * Returns the wait events the wait metrics report: the events that are
   * not discarded (idle waits are left out).
   */
  public String[] getWaitEvents() throws Exception
  {
    // The list is built on the first call and kept for the life of this object.
    if (m_waitEvents == null)
    {
      EMConnection conn = null;
      try
      {
        conn = (EMConnection)getCollectorThread().getConnection();
        String[] events = WaitsList.getNonDiscardedWaitEvents(conn);
        String[] classes = WaitsList.getNonDiscardedWaitClasses(conn);
        Hashtable kept = new Hashtable();
        for (int i = 0; i < classes.length; i++)
          kept.put(classes[i], classes[i]);

        // only events of the reported classes
        ArrayList list = new ArrayList();
        for (int i = 0; events != null && i < events.length; i++)
        {
          // An event whose class is not among the reported classes is left out.
          if (kept.containsKey(WaitsList.getWaitClass(events[i], conn)))
            list.add(events[i]);
        }
        m_waitEvents = (String[])list.toArray(new String[list.size()]);
      }
      finally
      {
        JDBCUtil.close(conn);
      }
    }
    return m_waitEvents;
  }

  /**
   * Returns the entry of the given wait event; an event the instance has not
   * waited on yet gets an entry of zeros, which later samples update.
   */
  public DbSortEntry getSortEntry(String eventName)
  {
    synchronized (m_entries)
    {
      DbSortEntry entry = (DbSortEntry)m_entries.get(eventName);
      if (entry == null)
      {
        // sample time 0: the next sample sets the values without rates
        entry = new DbSortEntry(eventName, new long[NUM_COLS], 0L);
        m_entries.put(eventName, entry);
      }
      return entry;
    }
  }

  private Hashtable m_entries = new Hashtable();
  private String[] m_waitEvents = null;
  private Hashtable m_sampled = new Hashtable();
}
