/*
 * Models a wait event charged to an actionable and, optionally, to a resource that interprets its
 * P1..P3 parameters. It adds the actionable's identity to the inherited key. It answers the two
 * wait metrics from buffers that package code fills through _setFrequency and _setAverageTime, and
 * defers any other metric to OraWait.
 */
package oracle.sysman.emo.model;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.metric.Measurable;

// TODO : JavaDoc
public class OraActionableWait extends OraWait
{
  protected OraActionable m_actionable;
  protected OraResource   m_resource;
  protected String        m_p1, m_p2, m_p3;
  // Buffers used by getMeasurement()
  protected IntervalData  m_frequency, m_averageTime;

  /**
   * @see oracle.sysman.emo.model.OraWait#getKey()
   */
  public String[] getKey()
  {
    // The actionable's key goes after the inherited key. For example, super key {"w"} and
    // actionable key {"a","b"} give {"w","a","b"}.
    String[]  sSuper = super.getKey(), sActionable = null;

    if (m_actionable != null)
    {
      sActionable = m_actionable.getKey();
    }
    // A missing actionable, or one whose key is null, adds no elements, so the result is just the
    // inherited key.
    if (sActionable == null)
    {
      sActionable = new String[0];
    }

    String[]  ie        = sSuper;
    int       actionLen, superLen = ie.length;
    String[]  r         = new String[superLen + (actionLen = sActionable.length)];
    int       resLen    = actionLen;
    int i;
    
    for (i = 0; i < superLen; i++)
    {
      r[i] = ie[i];
    }
    for (i = 0; i < resLen; i++)
    {
      r[superLen + i] = sActionable[i];
    }


    return r;
  }

  /**
   * @see oracle.sysman.emo.model.OraWait#interpretPs()
   */
  public String[] interpretPs()
  {
    // When the wait was built from raw P1..P3 strings no resource is set, so the stored raw
    // parameters are returned instead.
    if (m_resource == null)
    {
      return new String[] { m_p1, m_p2, m_p3 };
    }
    return m_resource.getKey();
  }

  /**
   * Returns the typed <code>OraActionable</code> object this wait
   * is attributed to.
   *
   * @return a typed <code>OraActionable</code> object, or <code>null</code>.
   */
  public OraActionable getActionable()
  {
    return m_actionable;
  }

  /**
   * Returns the typed <code>OraResource</code> object that abstracts
   * the interpretation of the three parameters (P1, P2 & P3).
   *
   * @return a typed <code>OraResource</code> object, or <code>null</code>.
   */
  public OraResource getResource()
  {
    return m_resource;
  }

  /**
   * @see oracle.sysman.emo.perf.metric.Measurable
   */
  public double getMeasurement(Measurable measurable, Interval interval) throws Exception
  {
    double  r = Double.NaN;
    String  metricId;

    // Metrics are matched by name suffix. A name ending "wait_frequency" reads the frequency
    // buffer, and one ending "wait_time" reads the average-time buffer.
    if ((metricId = measurable.getName()) != null)
    {
      if (metricId.endsWith("wait_frequency"))
      {
        r = getFrequency(interval).getSum();
      }
      else if (metricId.endsWith("wait_time"))
      {
        r = getAverageTime(interval).getSum();
      }
    }

    // If no suffix matched, the name was null, or the sum came out NaN, OraWait computes the value
    // instead.
    if ((new Double(r)).isNaN())
    {
      r = super.getMeasurement(measurable, interval);
    }

    return r;
  }

  public IntervalData getFrequency(Interval interval)
  {
    // The buffer is reused only when its interval includes the requested one. Otherwise the caller
    // gets an empty series spanning the requested interval, and nothing is fetched here.
    return (m_frequency != null && m_frequency.getInterval().includes(interval)) ? m_frequency : new IntervalDataSeries(interval);
  }

  public IntervalData getAverageTime(Interval interval)
  {
    return (m_averageTime != null && m_averageTime.getInterval().includes(interval)) ? m_averageTime : new IntervalDataSeries(interval);
  }

  /**
   * This form keeps raw parameters and leaves the resource null, so interpretPs returns the raw
   * strings.
   */
  OraActionableWait(OraInstance instance, String event, OraActionable actionable, String p1, String p2, String p3)
  {
    super(instance, event);
    m_actionable = actionable;
    m_p1 = p1;
    m_p2 = p2;
    m_p3 = p3;
  }

  /**
   * This form leaves P1..P3 null, so interpretPs returns the resource's key.
   */
  OraActionableWait(OraInstance instance, String event, OraActionable actionable, OraResource resource)
  {
    super(instance, event);
    m_actionable = actionable;
    m_resource = resource;
  }

  OraActionableWait(OraInstance instance, String event, OraActionable actionable)
  {
    this(instance, event, actionable, null, null, null);
  }

  OraActionableWait(OraInstance instance, String event, String p1, String p2, String p3)
  {
    this(instance, event, null, p1, p2, p3);
  }

  OraActionableWait(OraInstance instance, String event, OraResource resource)
  {
    this(instance, event, null, resource);
  }

  /**
   * Sets the buffer that getFrequency hands out for intervals it covers.
   */
  void _setFrequency(IntervalData data)
  {
    m_frequency = data;
  }

  void _setAverageTime(IntervalData data)
  {
    m_averageTime = data;
  }

  // Types
  final static OraActionableWait[] _ACTIONABLEWAIT_LIST_TYPE = {};
}
