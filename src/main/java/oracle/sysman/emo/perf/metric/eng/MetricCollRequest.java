package oracle.sysman.emo.perf.metric.eng;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * One request of a batched metric collection: the metric id, the context
 * the metric is collected for, and, once the collector thread has answered,
 * the result.
 */
public class MetricCollRequest
{
  /**
   * @param metricId the id of the metric requested
   * @param context  the context (filter, session, sql ...) of the request;
   *                 may be null
   */
  public MetricCollRequest(String metricId, Object context)
  {
    m_metricId = metricId;
    m_context = context;
  }

  public String getMetricId()
  {
    return m_metricId;
  }

  public Object getContext()
  {
    return m_context;
  }

  /**
   * Returns the result set by the collector thread, or null while the
   * request has not been answered (or the metric returned no data).
   */
  public MetricResult getResult()
  {
    return m_result;
  }

  public void setResult(MetricResult result)
  {
    // The collector thread sets this. A null result leaves the request looking unanswered.
    m_result = result;
  }

  public String toString()
  {
    return "MetricCollRequest[" + m_metricId + ", " + m_context + "]";
  }

  private String m_metricId;
  private Object m_context;
  private MetricResult m_result = null;
}
