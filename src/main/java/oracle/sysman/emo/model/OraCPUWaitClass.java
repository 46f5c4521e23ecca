package oracle.sysman.emo.model;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;

/**
 * Abstraction of the "CPU Used" wait class.
 */
public final class OraCPUWaitClass extends OraWaitClass
{
  /**
   * This name doubles as the class name and the only event the class includes.
   */
  public final static String  CPU_CLASS = "CPU Used";

  /**
   * @see oracle.sysman.emo.model.OraWaitClass#getCount(Interval)
   */
  public IntervalDataSeries getCount(Interval interval)
  {
    // FOR NOW, we produce interval data series without elements
    // on explicit requests
    return (new IntervalDataSeries(interval));
  }

  /**
   * @see oracle.sysman.emo.model.OraWaitClass#getTimeouts(Interval)
   */
  public IntervalDataSeries getTimeouts(Interval interval)
  {
    // FOR NOW, we produce interval data series without elements
    // on explicit requests
    return (new IntervalDataSeries(interval));
  }

  /**
   * @see oracle.sysman.emo.model.OraWaitClass#getTotalTime(Interval)
   */
  public IntervalDataSeries getTotalTime(Interval interval)
  {
    // Reuses the buffered CPU series while its interval covers the request, so a wider earlier
    // request serves later narrower ones.
    if (m_totalTime == null || !m_totalTime.getInterval().includes(interval))
    {
      try
      {
        m_totalTime = m_instance.getCpuUsed(interval);
      }
      catch (Exception e)
      {
        // A back-end failure is logged and replaced by an empty series for the interval, so
        // callers never get an exception from this method.
        ExceptionLogger   eLog = new ExceptionLogger("em.database.waitClass");

        if (eLog.isErrorEnabled())
        {
          eLog.error(e + ": " + e.getMessage());
          eLog.logStackTrace(e);
        }
        // The empty series is buffered too, so later covered requests do not retry the back end.
        m_totalTime = new IntervalDataSeries(interval);
      }
    }
    return m_totalTime;
  }

  /**
   * Tests whether the named event is part of the wait class
   * abstracted by this object.
   *
   * @param event the event that ideally "should" or "should not"
   * be a member of the wait class represented by this instance.
   *
   * @return <code>true</code> if the specified event is the
   * "CPU Used" class name.
   */
  boolean _includes(String event)
  {
    // Membership is an exact, case-sensitive match on "CPU Used"; null gives false.
    return CPU_CLASS.equals(event);
  }

  OraCPUWaitClass(OraInstance instance)
  {
    // No metadata facility is passed for this class.
    super(instance, CPU_CLASS, null);
  }
}
