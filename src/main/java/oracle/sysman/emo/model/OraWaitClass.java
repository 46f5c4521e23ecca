package oracle.sysman.emo.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.metric.DeltaMetricComputation;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.impl.MonitoredInstance;
import oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables;

/**
 *
 * OraWaitClass.java
 *
 * Wait class grouping of user wait events.
 */

public class OraWaitClass extends OraConcept implements OraWaitProfile
{

  /**
   * Gives every wait class empty count, timeout and total time series over the interval.
   */
  private static void resetSummaries(OraWaitClass[] waitClasses, Interval interval)
  {
    for (int i = 0, size = waitClasses.length; i < size; i++)
    {
      OraWaitClass waitClass = waitClasses[i];
      waitClass.m_count     = new IntervalDataSeries(interval);
      waitClass.m_timeouts  = new IntervalDataSeries(interval);
      waitClass.m_totalTime = new IntervalDataSeries(interval);
    }
  }

  /**
   * Fills the count, timeout and total time series of every wait class of
   * the instance for the interval, from the wait class metric if supported,
   * otherwise by summing the instance's top waits.
   */
  public static void getWaitClassSummary(OraInstance instance,
                                            Interval interval)
  {
    MonitoredInstance monitoredInst;
    monitoredInst = instance._getMonitoredInstance();
    Measurable metric = OraWaitMeasurables.CLASS_EVENT_TIME_WAITED;
    try
    {
      // Every wait class of the instance is refilled here, not only the one whose getter triggered
      // the call, so one call serves all classes for this interval.
      if (monitoredInst.supportsMetric(metric, interval))
      {
        DeltaMetricComputation delta = monitoredInst.computeMetric(metric,
                                                                   interval,
                                                                   instance.getKey());
        IntervalDataSeries data;
        OraWaitClass[] waitClasses = instance.getWaitClassification();
        // Each class is looked up in the delta by its name, so a class with no rows in the metric
        // ends up with an empty series for the interval rather than null.
        for (OraWaitClass waitClass: waitClasses)
        {
          // The measurable set is read again for each class; the variable metric is reused as the
          // loop variable, so its earlier value is lost after the first pass.
          Set metrics = delta.getMeasurables();
          Iterator i = metrics.iterator();
          while (i.hasNext())
          {
            metric = (Measurable)i.next();
            IntervalData value =
              delta.getMetricDeltaValue(metric,
                                        new String[] {waitClass.getName()});
            // A non-series result is replaced by an empty series over the interval, so the three
            // fields are never left null on this path.
            if (value instanceof IntervalDataSeries)
              data = waitClass._encodeStartups((IntervalDataSeries) value);
            else
              data = new IntervalDataSeries(interval);

            // Measurables other than these three are fetched but dropped.
            if (OraWaitMeasurables.CLASS_EVENT_TOTAL_WAITS.equals(metric))
              waitClass.m_count = data;
            else if (OraWaitMeasurables.CLASS_EVENT_TOTAL_TIMEOUTS.equals(metric))
              waitClass.m_timeouts = data;
            else if (OraWaitMeasurables.CLASS_EVENT_TIME_WAITED.equals(metric))
              waitClass.m_totalTime = data;
          }
        }
      }
      else
      {
        OraWaitClass[] waitClasses = instance.getWaitClassification();
        OraWaitClass waitClass;
        // Every class is reset to empty series before summing, so totals from an earlier interval
        // are never added into this one.
        resetSummaries(waitClasses, interval);

        // Starts as an empty array so that a failure in getTopWaits leaves the classes with the
        // empty series set just above.
        OraWait[] waits = new OraWait[0];
        try
        {
          // A limit of -1 is passed so that the summed totals are meant to cover the waits beyond
          // a top few as well.
          waits = instance.getTopWaits("WAITEVENT_TIMEWAITEDMICRO", -1, interval);
          IntervalDataSeries count;
          IntervalDataSeries timeouts;
          IntervalDataSeries totalTime;
          for (OraWait wait: waits)
          {
            waitClass = wait.getWaitClass();
            // Waits with no wait class are skipped and count toward no class.
            if (waitClass != null)
            {
              count = wait.getCount(interval);
              // The first contribution to an empty series is taken as it stands instead of being
              // added to empty data.
              if (waitClass.m_count == null || waitClass.m_count.isEmpty())
                waitClass.m_count = count;
              else
                waitClass.m_count = (IntervalDataSeries)
                                    waitClass.m_count.add(count);
              timeouts = wait.getTimeouts(interval);
              if (waitClass.m_timeouts == null || waitClass.m_timeouts.isEmpty())
                waitClass.m_timeouts = timeouts;
              else
                waitClass.m_timeouts = (IntervalDataSeries)
                                    waitClass.m_timeouts.add(timeouts);
              totalTime = wait.getTotalTime(interval);
              if (waitClass.m_totalTime == null || waitClass.m_totalTime.isEmpty())
                waitClass.m_totalTime = totalTime;
              else
                waitClass.m_totalTime = (IntervalDataSeries)
                                        waitClass.m_totalTime.add(totalTime);
            }

          }
        }
        catch (Exception e)
        {
          ExceptionLogger logger = new ExceptionLogger("em.database.waitClass");
          if (logger.isErrorEnabled())
          {
            String msg = e + ": " + e.getMessage();
            logger.error(msg);
            logger.logStackTrace(e);
          }
        }
      }
    }
    catch (Exception e)
    {
          resetSummaries(instance.getWaitClassification(), interval);
          ExceptionLogger logger = new ExceptionLogger("em.database.waitClass");
          if (logger.isErrorEnabled())
          {
            String msg = e + ": " + e.getMessage();
            logger.error(msg);
            logger.logStackTrace(e);
          }
    }
  }

  /**
   * key representing this wait class
   */
  public String[] getKey()
  {
    // The key is a one-element array holding the name, matching the form used for each event in
    // m_events.
    return new String[] { m_name };
  }

  /**
   * retrieve the list of events associated with this class
   *
   * @return The array of event keys.
   */
  public String[][] getEvents()
  {
    // The result is a fresh array each call; each element is a one-element array holding an event
    // name.
    return (String[][]) m_events.toArray(_KEY_LIST_TYPE);
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * Retrieves the total number of waits for this wait class during the
   * specified interval.
   */
  public IntervalDataSeries getCount(Interval interval)
  {
    // A refetch runs only when no data is held or the held interval does not cover the request, so
    // a narrower request is served by subset of cached data.
    if(m_count == null || !m_count.getInterval().includes(interval))
      getWaitClassSummary(m_instance, interval);
      // If the summary failed, m_count holds an empty series for the requested interval.
      return (IntervalDataSeries)m_count.subset(interval);
  }

  /**
   * Retrieves the total number of of timed out waits for this wait class over
   * the specified interval.
   */
  public IntervalDataSeries getTimeouts(Interval interval)
  {
    // Same caching rule as getCount; the refetch also replaces count and total time.
    if(m_timeouts == null || !m_timeouts.getInterval().includes(interval))
      getWaitClassSummary(m_instance, interval);
    return (IntervalDataSeries)m_timeouts.subset(interval);
  }

  /**
   * Same caching rule as getCount, applied to total wait time.
   */
  public IntervalDataSeries getTotalTime(Interval interval)
  {
    if(m_totalTime == null || !m_totalTime.getInterval().includes(interval))
      getWaitClassSummary(m_instance, interval);
    return (IntervalDataSeries)m_totalTime.subset(interval);
  }

  /**
   * returns the count of actionable waits for the Wait Class.  An actionable
   * wait implies a wait which was actively being waited on (event not null)
   * when a sample was taken.  Note that this date may not represent an
   * accurate count of Actionable waits if the sample period is not set to 1.
   *
   * @param interval - the desired time frame to compute
   * @return IntervalData representing the actionable wait frequency
   */
  public IntervalData getActionableWaitCount(Interval interval)
  {
    IntervalData count;

    // All actionable-wait state is guarded by the lock on m_actionableWaits, so the list must
    // never be reassigned after construction.
    synchronized (m_actionableWaits)
    {
      // Without counts for a covering interval, an empty series is returned rather than null or a
      // refetch.
      if (m_actionableWaitCount == null ||
          m_actionableWaitInterval == null ||
          !m_actionableWaitInterval.includes(interval))
        count = new IntervalDataSeries(interval);
      else
        count = m_actionableWaitCount.subset(interval);
    }

    return count;
  }

  /**
   * returns the cumulative wait time spent waiting on actionable waits for
   * the Wait Class.  An actionable wait implies a wait which was actively
   * being waited on (event not null) when a sample was taken.
   *
   * @param interval - the desired time frame to compute
   * @return IntervalData representing the actionable wait time
   */
  public IntervalData getActionableWaitTime(Interval interval)
  {
    IntervalData waitTimeData;

    synchronized (m_actionableWaits)
    {
      // Same rule as getActionableWaitCount: no covering data gives an empty series.
      if (m_actionableWaitTime == null ||
          m_actionableWaitInterval == null ||
          !m_actionableWaitInterval.includes(interval))
        waitTimeData = new IntervalDataSeries(interval);
      else
        waitTimeData = m_actionableWaitTime.subset(interval);
    }

    return waitTimeData;
  }


  /**
   * identifies whether the argument OraWait is a member of the
   * Wait Class.
   *
   * @param wait - OraWait
   * @return boolean
   */
  public boolean includes(OraWait wait)
  {
    boolean included = false;
    // A null wait is never a member.
    if (wait != null)
    {
      String event = wait.getEvent();
      included = _includes(event);
    }
    return included;
  }

  /**
   * Returns the array of actionable waits associated with the Wait Class.
   *
   * @return OraActionableWait[] - an array of actionable waits
   */
  public OraActionableWait[] getActionableWaits()
  {
    OraActionableWait[] waits;
    synchronized (m_actionableWaits)
    {
      // The copy is made under the lock so callers get a snapshot that later adds or clears do not
      // change.
      waits = (OraActionableWait[])
              m_actionableWaits.toArray(OraActionableWait._ACTIONABLEWAIT_LIST_TYPE);
    }
    return waits;
  }


  /**
   * Adds an actionable wait to the Wait Class store (atomicly synchronized)
   */
  void _addActionableWait(OraActionableWait wait)
  {
    synchronized (m_actionableWaits)
    {
      m_actionableWaits.add(wait);
    }
  }


  /**
   * Empties the actionable wait store (atomicly synchronized)
   */
  void _clearActionableWaits()
  {
    synchronized (m_actionableWaits)
    {
      m_actionableWaits.clear();
    }
  }


  /**
   * Returns the interval for which the current actionable wait store is valid.
   * (atomicly synchronized)
   */
  Interval _getActionableWaitInterval()
  {
    Interval interval;
    synchronized (m_actionableWaits)
    {
      interval = m_actionableWaitInterval;
    }
    return interval;
  }


  /**
   * Sets the interval for which the current actionable wait store is valid.
   * (atomicly synchronized)
   */
  void _setActionableWaitInterval(Interval interval)
  {
    synchronized (m_actionableWaits)
    {
      m_actionableWaitInterval = interval;
    }
  }


  /**
   * internal implementation of OraWaitClass#includes.
   */
  boolean _includes(String key)
  {
    boolean included = false;
    if (key != null)
    {
      // Matching is exact and case-sensitive on the event name, and stops at the first hit.
      for (Iterator i = m_events.iterator(); !included && i.hasNext(); )
        included = key.equals(((String[]) i.next())[0]);
    }
    return included;
  }

  /**
   * Extracts the actionable wait delta values from the associated computation
   * (atomicly synchronized)
   */
  void _countActionableWaits(DeltaMetricComputation computation)
  {
    // A null computation leaves the stored counts and times unchanged.
    if (computation != null)
    {
      Set metrics = computation.getMeasurables();
      Iterator i = metrics.iterator();
      Measurable metric;
      // Only the two ASH measurables are kept; the interval they cover is set separately through
      // _setActionableWaitInterval.
      synchronized (m_actionableWaits)
      {
        while (i.hasNext())
        {
          metric = (Measurable) i.next();
          if(OraWaitMeasurables.ASH_WAIT_SYSTEM_FREQ.equals(metric))
            m_actionableWaitCount = computation.getMetricDeltaValue(metric);
          else if (OraWaitMeasurables.ASH_WAIT_SYSTEM_TIME.equals(metric))
            m_actionableWaitTime = computation.getMetricDeltaValue(metric);
        }
      }
    }
  }

  /**
   * Constructor
   */
  OraWaitClass(OraInstance instance,
               String      name,
               String[]    events)
  {
    // Null or empty event names are dropped, so an event list of only such names gives a class
    // with no events.
    super(null, instance, null);
    m_name = name;
    if (events != null)
    {
      int length = events.length;
      m_events = new ArrayList(length);
      String event;
      for(int i = 0; i < length; i++)
      {
        event = events[i];
        if (event != null && event.length() > 0)
          m_events.add(new String[] {event});
      }
    }
    else
      m_events = new ArrayList();
    m_actionableWaits = new ArrayList();
    m_actionableWaitInterval = null;

  }

  /**
   * Typed empty array passed to toArray so the result comes back as String[][].
   */
  protected static final String[][] _KEY_LIST_TYPE = new String[0][0];

  protected String          m_name;
  private ArrayList         m_events;
  protected ArrayList       m_actionableWaits;
  protected Interval        m_actionableWaitInterval;
  protected IntervalData    m_actionableWaitCount;
  protected IntervalData    m_actionableWaitTime;
  protected IntervalDataSeries         m_count;
  protected IntervalDataSeries         m_timeouts;
  protected IntervalDataSeries         m_totalTime;

}
