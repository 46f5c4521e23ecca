package oracle.sysman.emo.model;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;

/**
 *
 * OraWaitProfile interface
 *
 */
public interface OraWaitProfile
{

  /**
   * get the name of this wait class.
   */
  public String getName();

  /**
   * Retrieves the number of waits for this wait class over the interval.
   */

   public IntervalDataSeries getCount(Interval interval);

   /**
    * Returns the number of timed-out waits for this wait class over the interval.
    */
   public IntervalDataSeries getTimeouts(Interval interval);
   
   /**
    * Returns the total time waited for this wait class over the interval.
    */
   public IntervalDataSeries getTotalTime(Interval interval);

}
