package oracle.sysman.emo.perf.metric.eng;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

/**
 * A metric collected by a MetricCollectorThread against its target.
 * <p>
 * Subclasses implement getData(), which queries the target (usually through
 * the thread's connection) and returns one MetricResult. A metric whose cache
 * is available is collected by the thread once per collection period: the
 * latest result is kept and handed to every reader until the next one, and
 * the last getCacheSize() results are kept as the metric's history. A metric
 * without cache is collected each time it is read.
 * <p>
 * A cached metric that has not been read for getTimeout() seconds is
 * suspended by its thread (see suspending()).
 */
public abstract class MetricCached implements PrivateTimeoutCtx
{
  //---------------------------------------------------------------------------
  // Construction
  //---------------------------------------------------------------------------

  /**
   * Used when the target creates the metric by its class name; the target
   * sets the thread, id, cache settings and context afterwards.
   */
  public MetricCached()
  {
  }

  /**
   * Creates a metric for the given id, collected by the given thread.
   */
  public MetricCached(String metricId, MetricCollectorThread thread)
  {
    m_metricId = metricId;
    m_thread = thread;
  }

  //---------------------------------------------------------------------------
  // Implemented by subclasses
  //---------------------------------------------------------------------------

  /**
   * Collects the metric's data for the given time from the target.
   *
   * @param collectDate the (target) time of this collection
   * @param context     the metric's context, as given by the requester
   * @return the result, or null when nothing could be collected
   */
  protected abstract MetricResult getData(Date collectDate, Object context)
    throws Exception;

  /**
   * Loads the metric's history when it is first collected, for instance from
   * the target's own metric history through prePopulateMetricHistory() or
   * setMetricHistory(). The default has no history to load: the history
   * starts with the first collection.
   *
   * @return true when done; false to be called again at the next collection
   */
  protected boolean prePopulate()
  {
    // Returning true marks the metric as pre-populated, so prePopulate() is not called again.
    return true;
  }

  /**
   * Returns a result holding no data for the given time; used to fill gaps
   * in the history. Subclasses return one with their header and zero values.
   */
  protected MetricResult createEmptyMetric(long time)
  {
    MetricResult result = new MetricResult();
    result.setComputeTime(time);
    return result;
  }

  /**
   * How long, in milliseconds, a reader waits for the first collection of a
   * cached metric that has no data yet: -1 not at all, 0 until the first
   * collection has ended.
   */
  protected long getDataWaitPeriod()
  {
    return s_DEFAULT_WAIT_MILLIS;
  }

  /**
   * Called by the collector thread before it stops collecting this metric.
   */
  public void suspending()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("MetricCached[" + m_metricId + "] suspended.");
  }

  /**
   * Sets an option of this metric on behalf of a session (filters, sort
   * order ...). Metrics without options ignore it.
   */
  public void setOption(HttpSession session, Object option)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("MetricCached[" + m_metricId + "] ignores option " + option);
  }

  //---------------------------------------------------------------------------
  // Collection (called by the collector thread)
  //---------------------------------------------------------------------------

  /**
   * Loads the history once (see prePopulate). Returns true when this call
   * pre-populated the metric and left it with a current result, so that the
   * thread need not collect it again in this period.
   */
  public boolean prePopulateOnce()
  {
    // This stops two callers from running prePopulate() at the same time.
    synchronized (m_prePopulateLock)
    {
      // Once pre-populated, the thread collects normally.
      if (m_prePopulated)
        return false;

      boolean done = false;
      try
      {
        // An exception counts as not done, so prePopulate() runs again at the next collection.
        done = prePopulate();
      }
      catch (Exception e)
      {
        s_log.warn("MetricCached[" + m_metricId + "] pre-populate failed: " + e.getMessage());
        if (s_log.isDebugEnabled())
          s_log.debug(e, e);
      }
      m_prePopulated = done;

      // Done but with no current result gives false, so the thread still collects in this period.
      return done && isDataValid();
    }
  }

  /**
   * Allows prePopulate() to run again, for instance after a filter changed.
   */
  public void resetPrepopulate()
  {
    synchronized (m_prePopulateLock)
    {
      m_prePopulated = false;
    }
  }

  /**
   * Collects the metric for the given time and keeps the result as the
   * current one; wakes up the readers waiting for data.
   */
  public void collectCachedData(Date collectDate) throws Exception
  {
    try
    {
      MetricResult result = getData(collectDate, m_context);

      // getData() usually stores its result itself
      if (result != null && result != m_current)
        setMetricResult(result);
    }
    finally
    {
      // The count also rises when getData() throws or returns null. That way readers stuck waiting
      // on a failed first collection stop waiting.
      synchronized (m_dataLock)
      {
        m_collectionCount++;
        m_dataLock.notifyAll();
      }
    }
  }

  /**
   * Returns the latest collected result; when there is none yet, waits for
   * the first collection as long as getDataWaitPeriod() allows.
   */
  public MetricResult getCachedData()
  {
    waitForData();
    return m_current;
  }

  /**
   * Returns the result kept for the given time, or the one of the history
   * (or the current one) closest to it, when it is less than two collection
   * periods away; null otherwise.
   */
  protected MetricResult getMetricResultAtTime(Object context, long time)
    throws Exception
  {
    // Results stored for an exact time take precedence over the history.
    Long key = new Long(time);
    MetricResult result = (MetricResult)m_resultsAtTime.get(key);
    if (result != null)
      return result;

    MetricResult closest = null;
    long bestDiff = Long.MAX_VALUE;
    synchronized (m_historyLock)
    {
      for (int i = 0; i < m_history.size(); i++)
      {
        MetricResult mr = (MetricResult)m_history.elementAt(i);
        long diff = Math.abs(mr.getComputeTime() - time);
        if (diff < bestDiff)
        {
          bestDiff = diff;
          closest = mr;
        }
      }
    }
    // The volatile field is read once, so the null check and its use see the same result.
    MetricResult current = m_current;
    // The comparison is strict, so on a tie the history entry is kept.
    if (current != null && Math.abs(current.getComputeTime() - time) < bestDiff)
    {
      bestDiff = Math.abs(current.getComputeTime() - time);
      closest = current;
    }

    // With the default 15 s period, a result 29.9 s away is returned; one 30 s or more away gives
    // null.
    if (closest != null && bestDiff >= 2 * _getPeriodMillis())
      return null;
    return closest;
  }

  /**
   * True when the metric holds a current result.
   */
  public boolean isDataValid()
  {
    return m_current != null;
  }

  //---------------------------------------------------------------------------
  // Results and history (used by subclasses)
  //---------------------------------------------------------------------------

  /**
   * Adds an empty row to the result and returns it.
   */
  protected ValueRow addValueRow(MetricResult result)
  {
    ValueRow row = new ValueRow();
    result.addValueRow(row);
    return row;
  }

  /**
   * Keeps the result as the current one and, when the metric keeps a
   * history, appends it to the history.
   */
  protected void setMetricResult(MetricResult result)
  {
    if (result == null)
      return;

    synchronized (m_historyLock)
    {
      // With a cache size of 0, no history is kept and only the current result is replaced.
      if (getCacheSize() > 0 && result != m_current)
      {
        m_history.addElement(result);
        _trimHistory();
      }
    }

    // The history is updated before the current result is published. Woken readers therefore
    // already find the result in the history.
    synchronized (m_dataLock)
    {
      m_current = result;
      m_dataLock.notifyAll();
    }
  }

  /**
   * Keeps a result computed for a given time (outside the collection
   * period), so that later requests for that time find it.
   */
  protected void setMetricResultAtTime(MetricResult result, long time)
  {
    if (result == null)
      return;

    synchronized (m_resultsAtTime)
    {
      // There are at most 10 entries. When full, the entry with the smallest time is dropped,
      // whatever order the entries were stored in.
      if (m_resultsAtTime.size() >= s_MAX_RESULTS_AT_TIME)
      {
        // drop the oldest time
        Long oldest = null;
        Enumeration e = m_resultsAtTime.keys();
        while (e.hasMoreElements())
        {
          Long k = (Long)e.nextElement();
          if (oldest == null || k.longValue() < oldest.longValue())
            oldest = k;
        }
        m_resultsAtTime.remove(oldest);
      }
      m_resultsAtTime.put(new Long(time), result);
    }
  }

  /**
   * Returns the metric's history (oldest first). For a cached metric with
   * no data yet, waits for its first collection first.
   */
  public Vector getMetricHistory()
  {
    // A copy is returned, so callers can iterate it without holding the lock.
    synchronized (m_historyLock)
    {
      if (m_history.size() > 0)
        return new Vector(m_history);
    }

    // The wait happens outside the history lock. setMetricResult() needs that lock before it can
    // publish, so waiting inside it would block the collection being waited for.
    if (isCacheAvailable())
      waitForData();

    synchronized (m_historyLock)
    {
      return new Vector(m_history);
    }
  }

  /**
   * Replaces the history with the given results (oldest first).
   */
  protected void setMetricHistory(Vector history)
  {
    synchronized (m_historyLock)
    {
      // The caller's vector is copied, so later changes to it do not touch the history. Null gives
      // an empty history.
      m_history = (history == null) ? new Vector() : new Vector(history);
      _trimHistory();
    }
  }

  /**
   * Sets the history from samples read elsewhere (oldest first): the time
   * before the first sample, back to the start of the cache window ending at
   * endTime, is filled with empty results one collection period apart.
   */
  protected void prePopulateMetricHistory(long endTime, Vector samples)
  {
    Vector history = new Vector();
    long period = _getPeriodMillis();
    int size = getCacheSize();

    long firstTime = endTime;
    if (samples != null && samples.size() > 0)
      firstTime = ((MetricResult)samples.firstElement()).getComputeTime();

    if (size > 0)
    {
      // Example: cache size 4, period 15000 ms, endTime 60000 gives a window start of 0. A first
      // sample at 30000 gets fillers at 0 and 15000; with no samples, fillers go at 0, 15000,
      // 30000 and 45000.
      long windowStart = endTime - (size * period);
      // A first sample at or before the window start gets no filler.
      for (long t = windowStart; t < firstTime; t += period)
        history.addElement(createEmptyMetric(t));
    }

    if (samples != null)
      history.addAll(samples);

    // Trimming to the cache size drops the oldest entries when there are too many.
    setMetricHistory(history);
  }

  /**
   * The lock held while the history or its rows are changed.
   */
  protected Object getHistoryLock()
  {
    return m_historyLock;
  }

  /**
   * Drops the current result and the history.
   */
  public void reset()
  {
    // The three locks are taken one after another, never nested.
    synchronized (m_historyLock)
    {
      m_history = new Vector();
    }
    synchronized (m_resultsAtTime)
    {
      m_resultsAtTime.clear();
    }
    synchronized (m_dataLock)
    {
      m_current = null;
    }
  }

  /**
   * The time of the current collection, on the target's clock.
   */
  protected Date getCollectionDate()
  {
    // Without a thread, the local clock is used.
    if (m_thread == null)
      return new Date();
    return m_thread.getCollectionDate();
  }

  /**
   * The target's trace category, or null when the target is not traced.
   */
  protected Category getTracingCategory()
  {
    if (m_thread == null)
      return null;
    return m_thread.getTracingCategory();
  }

  //---------------------------------------------------------------------------
  // Formatting
  //---------------------------------------------------------------------------

  /**
   * Returns the value of a column of a row as text; numeric columns described
   * by a MetricColType are rounded to the column's scale. A missing value is
   * returned as an empty string.
   */
  public static String getFormattedValue(TypeHeader header, ValueRow row, String column)
  {
    if (row == null || column == null)
      return "";

    String value = row.getValue(column);
    if (value == null)
      return "";

    if (header != null)
    {
      Vector cols = header.getColTypes();
      for (int i = 0; i < cols.size(); i++)
      {
        ColType ct = (ColType)cols.elementAt(i);
        if (column.equals(ct.getName()))
        {
          // Only the first column with a matching name counts. Columns that are not MetricColType
          // are returned unformatted.
          if (ct instanceof MetricColType)
            return ((MetricColType)ct).format(value);
          break;
        }
      }
    }
    return value;
  }

  //---------------------------------------------------------------------------
  // Settings
  //---------------------------------------------------------------------------

  public MetricCollectorThread getCollectorThread()
  {
    return m_thread;
  }

  public void setCollectorThread(MetricCollectorThread thread)
  {
    m_thread = thread;
  }

  public String getMetricId()
  {
    return m_metricId;
  }

  public void setMetricId(String metricId)
  {
    m_metricId = metricId;
  }

  public Object getContext()
  {
    return m_context;
  }

  public void setContext(Object context)
  {
    m_context = context;
  }

  public boolean isCacheAvailable()
  {
    return m_cacheAvailable;
  }

  public void setCacheAvailable(boolean cacheAvailable)
  {
    m_cacheAvailable = cacheAvailable;
  }

  /**
   * The number of results kept in the history.
   */
  public int getCacheSize()
  {
    return m_cacheSize;
  }

  public void setCacheSize(int cacheSize)
  {
    // Shrinking trims the history at once. A size of 0 or less leaves the existing history as it
    // is.
    m_cacheSize = cacheSize;
    synchronized (m_historyLock)
    {
      _trimHistory();
    }
  }

  public void setCacheDuration(int seconds)
  {
    // A value of 0 or less makes getTimeout() use the 300 s default.
    m_cacheDuration = seconds;
  }

  //---------------------------------------------------------------------------
  // Access time and timeout (PrivateTimeoutCtx)
  //---------------------------------------------------------------------------

  /**
   * Makes this metric share its last access time with others holding the
   * same one-element array: reading any of them keeps all of them alive.
   */
  public void shareLastAccessTime(Date[] sharedAccessTime)
  {
    if (sharedAccessTime == null || sharedAccessTime.length == 0)
      return;

    // A fresh shared array takes over this metric's last access time, so it is not lost.
    if (sharedAccessTime[0] == null)
      sharedAccessTime[0] = m_lastAccessTime[0];
    // From now on, access times are written to the shared array only.
    m_lastAccessTime = sharedAccessTime;
  }

  public void setLastAccessTime(Date lastAccessTime)
  {
    m_lastAccessTime[0] = lastAccessTime;
  }

  public Date getLastAccessTime()
  {
    return m_lastAccessTime[0];
  }

  /**
   * Seconds without access after which the metric is suspended: the cache
   * duration when set, a default otherwise.
   */
  public int getTimeout()
  {
    return (m_cacheDuration > 0) ? m_cacheDuration : s_DEFAULT_TIMEOUT_SECONDS;
  }

  void _setLastAccessTime(Date lastAccessTime)
  {
    setLastAccessTime(lastAccessTime);
  }

  /**
   * Takes on the other metric's access time when it is the later one.
   */
  void _shareAccessTime(MetricCached other)
  {
    if (other == null)
      return;

    Date theirs = other.getLastAccessTime();
    Date mine = getLastAccessTime();
    // The access time only moves forward.
    if (theirs != null && (mine == null || theirs.after(mine)))
      setLastAccessTime(theirs);
  }

  /**
   * True when the metric has not been read for getTimeout() seconds.
   */
  boolean _hasTimedOut()
  {
    // only cached metrics are collected without being read
    Date last = getLastAccessTime();
    if (last == null || !isCacheAvailable())
      return false;
    // For example, a 300 s timeout is 300000 ms. The long multiply avoids int overflow for large
    // timeouts.
    return (System.currentTimeMillis() - last.getTime()) > (getTimeout() * 1000L);
  }

  public String toString()
  {
    return getClass().getName() + "[" + m_metricId + ", context=" + m_context + "]";
  }

  //---------------------------------------------------------------------------
  // Private
  //---------------------------------------------------------------------------

  /**
   * Waits, as getDataWaitPeriod() allows, until the metric has data or its
   * first collection has ended.
   */
  private void waitForData()
  {
    if (!isCacheAvailable())
      return;

    long period = getDataWaitPeriod();
    if (period < 0)
      return;

    // "until collected" is bounded, so a stalled collection cannot hold a
    // request for good
    long limit = (period == 0) ? s_MAX_WAIT_MILLIS : Math.min(period, s_MAX_WAIT_MILLIS);
    // Examples: a period of 0 waits up to 120000 ms, the default 30000 ms waits 30000 ms, and
    // 500000 ms is capped at 120000 ms.
    long deadline = System.currentTimeMillis() + limit;

    synchronized (m_dataLock)
    {
      // once a collection has ended without data, later readers do not wait
      while (m_current == null && m_collectionCount == 0)
      {
        // The remaining time is recomputed on each pass, so early wake-ups do not extend the total
        // wait.
        long left = deadline - System.currentTimeMillis();
        if (left <= 0)
          break;
        try
        {
          m_dataLock.wait(left);
        }
        catch (InterruptedException ie)
        {
          // On interrupt, the wait stops, and getCachedData() may return null.
          break;
        }
      }
    }
  }

  private long _getPeriodMillis()
  {
    long period = 0;
    if (m_thread != null)
      period = m_thread.getCollectionInterval() * 1000L;
    if (period <= 0)
      period = s_DEFAULT_PERIOD_MILLIS;
    return period;
  }

  /**
   * Keeps the last getCacheSize() results; must hold m_historyLock.
   */
  private void _trimHistory()
  {
    int size = getCacheSize();
    if (size <= 0)
      return;
    // Entries are removed from the front, so the oldest go first.
    while (m_history.size() > size)
      m_history.removeElementAt(0);
  }

  private String m_metricId;
  private MetricCollectorThread m_thread;
  private Object m_context;

  private boolean m_cacheAvailable = false;
  private int m_cacheSize = 0;
  private int m_cacheDuration = 0;

  /**
   * One-element array so that several metrics can share it.
   */
  private Date[] m_lastAccessTime = new Date[] { null };

  private boolean m_prePopulated = false;
  private final Object m_prePopulateLock = new Object();

  /**
   * The field is volatile, so isDataValid() and getCachedData() see new results without taking
   * m_dataLock.
   */
  private volatile MetricResult m_current = null;
  /**
   * This counts ended collections, failed ones included. It is guarded by m_dataLock.
   */
  private int m_collectionCount = 0;
  private final Object m_dataLock = new Object();

  private Vector m_history = new Vector();
  private final Object m_historyLock = new Object();

  /**
   * Keys are Long compute times. The table itself serves as the lock for eviction.
   */
  private Hashtable m_resultsAtTime = new Hashtable();

  private static final int s_MAX_RESULTS_AT_TIME = 10;
  /**
   * Limits are in milliseconds, except for the timeout, which is in seconds.
   */
  private static final long s_DEFAULT_WAIT_MILLIS = 30000L;
  private static final long s_MAX_WAIT_MILLIS = 120000L;
  private static final long s_DEFAULT_PERIOD_MILLIS = 15000L;
  private static final int s_DEFAULT_TIMEOUT_SECONDS = 300;

  private static Category s_log = Category.getInstance("em.MetricEngine");
}
