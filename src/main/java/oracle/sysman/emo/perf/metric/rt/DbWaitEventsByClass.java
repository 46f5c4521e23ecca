package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Wait time per wait event, grouped by the wait state (wait class) of the
 * event, for each collection: the time waited since the previous sample,
 * in seconds per second (average sessions waiting). The result carries an
 * EventsByClass object as its data object; idle events are left out.
 */
public class DbWaitEventsByClass extends MetricCached
{
  public DbWaitEventsByClass()
  {
  }

  //-------------------------------------------------------------
  // Data classes
  //-------------------------------------------------------------

  /**
   * One wait event and its wait time rate.
   */
  public static class EventAndWaitTime
  {
    public EventAndWaitTime(String eventName, float waitTime)
    {
      m_eventName = eventName;
      m_waitTime = waitTime;
    }

    public String getEventName()
    {
      return m_eventName;
    }

    public float getWaitTime()
    {
      return m_waitTime;
    }

    public String toString()
    {
      return "[" + m_eventName + "] " + m_waitTime;
    }

    private String m_eventName;
    private float m_waitTime;
  }

  /**
   * The events of one sample, by wait state index (see AshHelper).
   */
  public static class EventsByClass
  {
    public EventsByClass()
    {
      // One list slot per wait state; a slot stays null until an event of that state is added.
      m_events = new ArrayList[WAIT_STATE_COUNT];
    }

    /**
     * Adds an event to its wait state; indexes outside 0..11 are ignored.
     */
    public void add(int waitStateIdx, String eventName, float waitTime)
    {
      if (waitStateIdx < 0 || waitStateIdx >= WAIT_STATE_COUNT)
        return;
      if (m_events[waitStateIdx] == null)
        m_events[waitStateIdx] = new ArrayList();
      m_events[waitStateIdx].add(new EventAndWaitTime(eventName, waitTime));
    }

    /**
     * The EventAndWaitTime objects of a wait state, or null when it has none.
     */
    public ArrayList getEventsForWaitState(int waitStateIdx)
    {
      if (waitStateIdx < 0 || waitStateIdx >= WAIT_STATE_COUNT)
        return null;
      return m_events[waitStateIdx];
    }

    public String toString()
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < WAIT_STATE_COUNT; i++)
        if (m_events[i] != null)
          sb.append(i).append(": ").append(m_events[i]).append("\n");
      return sb.toString();
    }

    private ArrayList[] m_events;
  }

  //-------------------------------------------------------------
  // MetricCached
  //-------------------------------------------------------------

  protected MetricResult getData(Date now, Object context) throws Exception
  {
    // The result and its empty EventsByClass are built before the connection check, so a target
    // with no connection still returns a result, with no events.
    EventsByClass events = new EventsByClass();
    MetricResult result = new MetricResult();
    result.setTypeHdr(s_header);
    result.setComputeTime(now.getTime());
    result.setDataObject(events);

    EMConnection conn = (EMConnection)getCollectorThread().getConnection();
    // targets read through the agent have no connection: no events
    if (conn == null)
    {
      setMetricResult(result);
      return result;
    }

    PreparedStatement ps = null;
    ResultSet rs = null;
    // These totals become m_lastValues at the end of this collection, so the next collection
    // measures its rates against them.
    Hashtable current = new Hashtable(256);
    try
    {
      ps = conn.prepareStatement(s_waitsSql);
      rs = ps.executeQuery();
      while (rs.next())
      {
        String event = rs.getString(1);
        if (event != null)
          current.put(event, new Double(rs.getDouble(2)));
      }
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(e, e);
      // A failed read leaves m_lastValues and m_lastTime untouched, so the next rate spans the
      // whole time since the last good sample.
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn, ps, rs);
    }

    long nowMillis = now.getTime();
    // rates need an earlier sample; the first one only records the totals
    if (m_lastValues != null && nowMillis > m_lastTime)
    {
      // Interval in seconds, used to turn centiseconds waited into a rate; for example 60000 ms
      // gives 60.0.
      double seconds = (nowMillis - m_lastTime) / 1000.0;
      java.util.Enumeration e = current.keys();
      while (e.hasMoreElements())
      {
        String event = (String)e.nextElement();
        double total = ((Double)current.get(event)).doubleValue();
        Double last = (Double)m_lastValues.get(event);
        // An event missing from the earlier sample counts from zero, so its whole total becomes
        // the delta.
        double delta = total - ((last == null) ? 0.0 : last.doubleValue());
        // counters are reset when the instance restarts
        if (delta <= 0.0)
          continue;

        int idx = AshHelper.getWaitStateIndexForEvent(event, conn);
        if (idx == AshHelper.IDLE_IDX || idx == AshHelper.CPU_IDX)
          continue;

        // time_waited is in centiseconds
        events.add(idx, event, (float)(delta / 100.0 / seconds));
      }
    }
    // The totals are kept even on the first sample or when no rate was computed.
    m_lastValues = current;
    m_lastTime = nowMillis;

    setMetricResult(result);
    return result;
  }

  private Hashtable m_lastValues = null;
  /**
   * With m_lastValues null, -1 marks that no sample has been taken yet.
   */
  private long m_lastTime = -1;

  /**
   * Wait states 0 (CPU) to 11; 12 is idle and not kept.
   */
  private static final int WAIT_STATE_COUNT = 12;

  /**
   * Cumulative time waited per event, in centiseconds.
   */
  private static final String s_waitsSql =
      "SELECT event, time_waited FROM v$system_event";

  private static TypeHeader s_header;
  private static Category s_log = Category.getInstance("em.db.perf.sitemap");

  static
  {
    s_header = new TypeHeader();
    // the single column carries the EventsByClass object
    s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1], 0));
  }
}
