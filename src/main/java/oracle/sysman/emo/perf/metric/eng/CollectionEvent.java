/*
 * Event object holding one MetricCollectorThread, which listeners read back through getThread.
 */
package oracle.sysman.emo.perf.metric.eng;

public class CollectionEvent
{
  public CollectionEvent( MetricCollectorThread thread )
  {
      m_thread  = thread;
  }

  public MetricCollectorThread getThread()
  {
      return m_thread;
  }

  private MetricCollectorThread m_thread;
}
