package oracle.sysman.emo.perf.metric.eng;

import java.util.Date;

import org.apache.log4j.Category;

/**
 * Base for one data set of a collector thread; sample() makes sure getSample() runs at most once
 * per distinct compute time.
 */
public abstract class SubMetric
{
 
  public SubMetric(MetricCollectorThread thread) { m_thread = thread; }
  
  protected MetricCollectorThread getCollectorThread() { return(m_thread); }
  
  protected Category getTracingCategory() {return(m_thread.getTracingCategory()); }
  
  /**
   * Collect the required samples for this data set if not already collected.
   */
  public void sample(Date computeTime) throws Exception
  {
    long ts = computeTime.getTime();
    // Repeated calls with the same compute time are no-ops, so several metrics sharing this data
    // set trigger only one collection.
    if (m_lastCollectedTimestamp != ts)
    {
      getSample(computeTime);
      // only remembered when getSample() completed without an exception
      m_lastCollectedTimestamp = ts;
    }
  }
  
  /**
   * Collect the required samples for this data set.
   */
  protected abstract void getSample(Date computeTime) throws Exception;


  /**
   * Starts at -1 so the first sample() always collects, unless a compute time of exactly -1 ms is
   * passed.
   */
  private long m_lastCollectedTimestamp = s_NOT_COLLECTED;
  private static long s_NOT_COLLECTED = -1;         // indicates not yet collected
  private MetricCollectorThread m_thread;
}
