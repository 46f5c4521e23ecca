/*
 * Holds a series of sampled values with parallel timestamps over an interval, and derives step
 * differences, step durations in seconds, rates and totals from them. By default the values are
 * treated as cumulative counters. Timestamps in the discontinuity set mark steps that getDiffs and
 * getTimes turn into NaN or, for continuous series, into growth since the break. getDiff and
 * getRate total those per-step results. add and divideBy match points by timestamp, while the
 * static helpers pair points by array position. m_diffs and m_totalDiff are caches that getDiffs
 * and getDiff rewrite, so results depend on which of them ran last.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class IntervalDataSeries implements Cloneable, IntervalData
{
  public static final short INIT_BEGIN_END = 0;
  
  public static final short INIT_ALL = 1;
  
  /**
   * Per-step differences, one fewer than the values. Each call to getDiffs replaces this array, so
   * a value set by a constructor or helper lasts only until that call.
   */
  private double[] m_diffs = null;
  
  /**
   * Cached total difference. NaN means none has been computed; getDiff recomputes it only while it
   * is NaN or negative, and otherwise returns the stored number.
   */
  private double m_totalDiff = Double.NaN;
  
  protected Interval m_timeInterval;
  
  /**
   * Parallel to m_values. getDiffs and getTimes give empty arrays unless both have the same
   * length, and their scans assume ascending order.
   */
  protected Timestamp[] m_timestamps;
  
  protected double[] m_values;
  
  /**
   * When true, a series is read as a running counter: getDiff and _computeTime sum per-step
   * results around discontinuities, and divideBy accumulates ratios of increments.
   */
  protected boolean m_accumulative;
  
  /**
   * When true, a disrupted step counts as restarting from zero at the discontinuity instead of
   * becoming NaN; see getDiffs and getTimes.
   */
  protected boolean m_continuous;
  
  /**
   * A TreeSet, so iteration is in time order; getDiffs and getTimes depend on that for their
   * single forward pass.
   */
  protected Set m_discontinuities;
  
  /**
   * The arrays are kept by reference, not copied, and null becomes an empty array. For values {10,
   * 15, 12} the diffs are {5, -3} and the total is 2. Unlike the diffs constructor, negative steps
   * are not turned into discontinuities here.
   */
  public IntervalDataSeries(Interval interval, Timestamp[] timestamps, double[] values)
  {
    m_timeInterval = interval;
    
    m_timestamps = timestamps == null ? new Timestamp[0] : timestamps;
    m_values = values == null ? new double[0] : values;
    
    m_discontinuities = new TreeSet();
    m_accumulative = true;
    m_continuous = false;
    
    if (m_values.length > 1)
    {
      m_diffs = new double[m_values.length - 1];
      for (int i = 0; i < m_diffs.length; i++) {
        m_diffs[i] = (m_values[(i + 1)] - m_values[i]);
      }
      m_totalDiff = (m_values[(m_values.length - 1)] - m_values[0]);
    }
  }
  
  /**
   * Rebuilds values as a running sum of diffs from initialValue. For start t0, timestamps {t1,
   * t2}, diffs {5, -2} and initialValue 100, the values are {100, 105, 103} and the total is 3,
   * with a discontinuity at t2. When the counts differ, timestamps must hold one more entry than
   * diffs. With null or empty timestamps, the value and timestamp arrays stay null. m_accumulative
   * and m_continuous keep Java's default of false here.
   */
  public IntervalDataSeries(Interval interval, Timestamp[] timestamps, double[] diffs, double initialValue)
  {
    m_timeInterval = interval;
    m_discontinuities = new TreeSet();
    if ((timestamps != null) && (timestamps.length > 0)) {
      if (timestamps.length == diffs.length)
      {
        // one timestamp per diff: prepend the interval start as the first sample time
        m_timestamps = new Timestamp[timestamps.length + 1];
        for (int i = 0; i <= timestamps.length; i++) {
          if (i == 0) {
            m_timestamps[i] = interval.getStartTime();
          } else {
            m_timestamps[i] = timestamps[(i - 1)];
          }
        }
      }
      else
      {
        m_timestamps = timestamps;
      }
      m_values = new double[m_timestamps.length];
      m_diffs = diffs;
      
      m_totalDiff = 0.0D;
      m_values[0] = initialValue;
      for (int i = 0; i < m_diffs.length; i++)
      {
        m_totalDiff += m_diffs[i];
        m_values[(i + 1)] = (m_values[i] + m_diffs[i]);
        // A negative or NaN diff is recorded as a discontinuity at the end of that step,
        // m_timestamps[i + 1].
        if ((m_diffs[i] < 0.0D) || (new Double(m_diffs[i]).isNaN())) {
          m_discontinuities.add(m_timestamps[(i + 1)]);
        }
      }
    }
  }
  
  public IntervalDataSeries(Interval interval)
  {
    this(interval, new Timestamp[0], new double[0]);
  }
  
  public IntervalDataSeries()
  {
    // Both interval bounds are null, so add and subset, which read those bounds, need a real
    // interval on the other side.
    this(new Interval(null, null), new Timestamp[0], new double[0]);
  }
  
  /**
   * Copies as many points as the shorter array holds, into fresh arrays, so times and dividedBy
   * can scale the copy without touching this series. The Timestamp objects themselves are shared.
   * The clone's diffs and total are recomputed from the copied values rather than taken from this
   * series' caches.
   */
  public Object clone()
  {
    int count = Math.min(m_timestamps.length, m_values.length);
    
    Timestamp[] timestamps = new Timestamp[count];
    double[] values = new double[count];
    for (int j = 0; j < count; j++)
    {
      timestamps[j] = m_timestamps[j];
      values[j] = m_values[j];
    }
    IntervalDataSeries series = new IntervalDataSeries(new Interval(m_timeInterval.getStartTime(), m_timeInterval.getEndTime()), timestamps, values);
    
    series.m_discontinuities.addAll(m_discontinuities);
    series.m_accumulative = m_accumulative;
    series.m_continuous = m_continuous;
    return series;
  }
  
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("IntervalDataSeries :");
    if (m_values != null)
    {
      buffer.append(" Value Count = ").append(m_values.length);
      for (int i = 0; i < m_values.length; i++)
      {
        buffer.append(" (");
        buffer.append(m_timestamps[i]).append(", ").append(m_values[i]);
        buffer.append(")");
      }
    }
    // Calls getDiffs and getDiff, so printing refreshes m_diffs and possibly m_totalDiff.
    double[] diffs = getDiffs();
    int diffCount = diffs.length;
    buffer.append(" Diff Count = {").append(diffCount);
    for (int k = 0; k < diffCount; k++)
    {
      buffer.append(" [");
      buffer.append(m_timestamps[k]).append(",").append(m_timestamps[(k + 1)]);
      buffer.append("]: ").append(diffs[k]);
    }
    buffer.append("} Total Diff = ").append(getDiff());
    
    return buffer.toString();
  }
  
  /**
   * Turns each step diff into a point stamped with that step's end time. For timestamps t0, t1, t2
   * and values 10, 15, 12, the result is {t1: 5, t2: -3} over t1..t2. Disrupted steps come through
   * as NaN or as the post-reset value, as getDiffs decides. At least two timestamps are needed.
   * The result is marked non-accumulative because it holds increments, not counter readings.
   */
  public IntervalDataSeries getDiffIntervalDataSeries()
  {
    Timestamp[] timestamps = new Timestamp[m_timestamps.length - 1];
    for (int i = 0; i < timestamps.length; i++) {
      timestamps[i] = m_timestamps[(i + 1)];
    }
    IntervalDataSeries series = new IntervalDataSeries(new Interval(timestamps[0], timestamps[(timestamps.length - 1)]), timestamps, getDiffs());
    
    series.m_discontinuities.addAll(m_discontinuities);
    series.m_accumulative = false;
    series.m_continuous = m_continuous;
    return series;
  }
  
  /**
   * Gives the start of the stored interval, which can precede the first sample; getSpan gives the
   * sample range.
   */
  public Timestamp getStartTimestamp()
  {
    return m_timeInterval.getStartTime();
  }
  
  /**
   * Gives the internal array itself, so any change to it shows up in this series.
   */
  public Timestamp[] getTimestamps()
  {
    return m_timestamps;
  }
  
  public double[] getValues()
  {
    return m_values;
  }
  
  /**
   * NaN when there are no values.
   */
  public double getLatestValue()
  {
    double d = Double.NaN;
    if (m_values != null)
    {
      int length = m_values.length;
      if (length > 0) {
        d = m_values[(length - 1)];
      }
    }
    return d;
  }
  
  public boolean isAccumulative()
  {
    return m_accumulative;
  }
  
  public void setAccumulative(boolean accumulative)
  {
    m_accumulative = accumulative;
  }
  
  public boolean isContinuous()
  {
    return m_continuous;
  }
  
  public void setContinuous(boolean continuous)
  {
    m_continuous = continuous;
  }
  
  public Timestamp getTime()
  {
    // Null when there are no samples.
    Timestamp timestamp = null;
    int length = m_timestamps.length;
    if (length > 0) {
      timestamp = m_timestamps[(length - 1)];
    }
    return timestamp;
  }
  
  public double getValue()
  {
    return getLatestValue();
  }
  
  public Interval getInterval()
  {
    return m_timeInterval;
  }
  
  /**
   * Covers the first to last sample, which can be narrower than m_timeInterval. It is null for an
   * empty series, and addDiscontinuity relies on that to drop every timestamp.
   */
  public Interval getSpan()
  {
    Interval span = null;
    int length = m_timestamps.length;
    if (length > 0) {
      span = new Interval(m_timestamps[0], m_timestamps[(length - 1)]);
    }
    return span;
  }
  
  public boolean isEmpty()
  {
    // All three conditions must hold. A series with a single value has no diffs and a NaN total,
    // but is still not empty.
    return ((m_values == null) || (m_values.length == 0)) && ((m_diffs == null) || (m_diffs.length == 0)) && (new Double(m_totalDiff).isNaN());
  }
  
  public double getDiff()
  {
    // Example: values 100, 150, 20, 60 at t0..t3 with a discontinuity at t2. The constructor
    // stored 60 - 100 = -40, which is negative, so the total is recomputed. If accumulative and
    // not continuous, the diffs are 50, NaN, 40 and the sum is 90. If continuous, they are 50, 20,
    // 40 and the sum is 110.
    if ((Double.isNaN(m_totalDiff)) || (m_totalDiff < 0.0D)) {
      if ((m_accumulative) && (!m_discontinuities.isEmpty()))
      {
        // sum only the diffs that are not broken by a discontinuity
        double[] diffs = getDiffs();
        double sum = 0.0D;
        int found = 0;
        for (int k = 0; k < diffs.length; k++) {
          if (!Double.isNaN(diffs[k]))
          {
            found = 1;
            sum += diffs[k];
          }
        }
        // If every diff is NaN, the previously stored total is left in place and returned.
        if (found != 0) {
          m_totalDiff = sum;
        }
      }
      else
      {
        // Without a discontinuity to work around, the total is just last minus first, and it stays
        // uncached when fewer than two values exist.
        int length = m_values.length;
        if (length > 1) {
          m_totalDiff = (m_values[(length - 1)] - m_values[0]);
        }
      }
    }
    return m_totalDiff;
  }
  
  /**
   * Divides the total diff by the elapsed seconds from _computeTime, which counts the same valid
   * steps. For example, 90 over 30 s gives 3 per second. Zero seconds gives NaN, and a NaN time
   * carries through as NaN.
   */
  public double getRate()
  {
    double d = _computeTime();
    return d != 0.0D ? getDiff() / d : Double.NaN;
  }
  
  /**
   * Sums the raw readings, not the differences; gives 0 for an empty series.
   */
  public double getSum()
  {
    double d = 0.0D;
    if (m_values != null)
    {
      for (int i = 0; i < m_values.length; i++) {
        d += m_values[i];
      }
    }
    return d;
  }
  
  /**
   * Merges points by timestamp: equal timestamps add, and a timestamp present in only one series
   * keeps its value. For this {t1: 5, t2: 7} and other {t2: 3, t3: 4}, the result is {t1: 5, t2:
   * 10, t3: 4}. The interval is widened to cover both inputs, and both discontinuity sets are
   * carried over. The flags take the constructor defaults. A non-series argument yields a copy of
   * this series' points.
   */
  public IntervalData add(IntervalData data)
  {
    Interval interval = this.m_timeInterval;
    
    HashMap sums = new HashMap();
    for (int i = 0; i < this.m_timestamps.length; i++) {
      sums.put(this.m_timestamps[i], new Double(this.m_values[i]));
    }
    Set otherDiscontinuities = Collections.EMPTY_SET;
    
    if ((data instanceof IntervalDataSeries))
    {
      Timestamp[] otherTimestamps = ((IntervalDataSeries)data).m_timestamps;
      double[] otherValues = ((IntervalDataSeries)data).m_values;
      otherDiscontinuities = ((IntervalDataSeries)data).m_discontinuities;
      Interval otherInterval = ((IntervalDataSeries)data).m_timeInterval;
      
      Timestamp boundary = otherInterval.getStartTime();
      // Needs both intervals to have non-null bounds.
      if (boundary.before(interval.getStartTime())) {
        interval = new Interval(boundary, interval.getEndTime());
      }
      boundary = otherInterval.getEndTime();
      if (boundary.after(interval.getEndTime())) {
        interval = new Interval(interval.getStartTime(), boundary);
      }
      for (int k = 0; k < otherTimestamps.length; k++)
      {
        Double current = (Double)sums.get(otherTimestamps[k]);
        Double sum;
        if (current == null) {
          sum = new Double(otherValues[k]);
        } else {
          sum = new Double(current.doubleValue() + otherValues[k]);
        }
        sums.put(otherTimestamps[k], sum);
      }
    }
    // The TreeSet puts the merged timestamps in ascending order, which getDiffs and getTimes on
    // the result require.
    TreeSet sortedTimestamps = new TreeSet(sums.keySet());
    int count = sortedTimestamps.size();
    Timestamp[] timestamps = new Timestamp[count];
    double[] values = new double[count];
    int i = 0;
    for (Iterator iterator = sortedTimestamps.iterator(); iterator.hasNext();)
    {
      timestamps[i] = ((Timestamp)iterator.next());
      values[i] = ((Double)sums.get(timestamps[i])).doubleValue();
      
      i++;
    }
    IntervalDataSeries series = new IntervalDataSeries(interval, timestamps, values);
    series.m_discontinuities.addAll(m_discontinuities);
    series.m_discontinuities.addAll(otherDiscontinuities);
    
    return series;
  }
  
  /**
   * Scales the values in place and returns this same object; times does the same on a clone. Only
   * m_values changes: m_diffs is rebuilt on the next getDiffs call, and m_totalDiff keeps its
   * stored number.
   */
  public IntervalData multiplyBy(double factor)
  {
    if (m_values != null) {
      for (int i = 0; i < m_values.length; i++) {
        m_values[i] *= factor;
      }
    }
    return this;
  }
  
  public IntervalData times(double factor)
  {
    return ((IntervalDataSeries)clone()).multiplyBy(factor);
  }
  
  /**
   * A zero divisor leaves the values unchanged instead of producing infinities.
   */
  public IntervalData divideBy(double divisor)
  {
    if ((m_values != null) && (divisor != 0.0D)) {
      for (int i = 0; i < m_values.length; i++) {
        m_values[i] /= divisor;
      }
    }
    return this;
  }
  
  public IntervalData dividedBy(double divisor)
  {
    return ((IntervalDataSeries)clone()).divideBy(divisor);
  }
  
  /**
   * Builds a ratio series over the union of both series' timestamps. It returns null when the
   * accumulative flags differ, and an empty series over this interval for a non-series argument.
   * Non-accumulative series give a pointwise ratio. Accumulative series give a running sum of
   * increment ratios: numerators 10, 30 over denominators 5, 15 give ratios 2, then 2 + 20/10 = 4.
   * A zero denominator or increment is replaced by 1.
   */
  public IntervalData divideBy(IntervalData data)
  {
    IntervalDataSeries series = null;
    if ((data instanceof IntervalDataSeries))
    {
      IntervalDataSeries other = (IntervalDataSeries)data;
      if (m_accumulative != other.m_accumulative) {
        return series;
      }
      Interval interval = m_timeInterval.union(other.m_timeInterval);
      
      TreeSet allTimestamps = new TreeSet();
      for (int i = 0; i < m_timestamps.length; i++) {
        allTimestamps.add(m_timestamps[i]);
      }
      for (int i = 0; i < other.m_timestamps.length; i++) {
        allTimestamps.add(other.m_timestamps[i]);
      }
      int size = allTimestamps.size();
      Timestamp[] timestamps = new Timestamp[size];
      double[] numerators = new double[size];
      double[] denominators = new double[size];
      double[] ratios = new double[size];
      if (size > 0)
      {
        int i = 0;
        for (Iterator iterator = allTimestamps.iterator(); iterator.hasNext();) {
          timestamps[(i++)] = ((Timestamp)iterator.next());
        }
        // timestamps missing from either series stay NaN
        Arrays.fill(numerators, Double.NaN);
        Arrays.fill(denominators, Double.NaN);
        
        // Two index pointers advance only on a match, so each input's timestamps must be
        // ascending, or later points are never matched and stay NaN.
        int thisIndex = 0;int otherIndex = 0;
        for (int k = 0; k < size; k++)
        {
          Timestamp timestamp = timestamps[k];
          if ((thisIndex < m_values.length) && (timestamp.equals(m_timestamps[thisIndex]))) {
            numerators[k] = m_values[(thisIndex++)];
          }
          if ((otherIndex < other.m_values.length) && (timestamp.equals(other.m_timestamps[otherIndex]))) {
            denominators[k] = other.m_values[(otherIndex++)];
          }
        }
        int k = 0;
        // The first ratio is always a plain ratio; in the accumulative case later steps build on
        // it.
        ratios[k] = (numerators[k] / (denominators[k] == 0.0D ? 1.0D : denominators[k]));
        k++;
        if (m_accumulative)
        {
          for (; k < size; k++)
          {
            double d = denominators[k] - denominators[(k - 1)];
            ratios[k] = (ratios[(k - 1)] + (numerators[k] - numerators[(k - 1)]) / (d == 0.0D ? 1.0D : d));
          }
        }
        else
        {
          for (; k < size; k++) {
            ratios[k] = (numerators[k] / (denominators[k] == 0.0D ? 1.0D : denominators[k]));
          }
        }
      }
      // The result takes the constructor defaults, so it is marked accumulative whatever the
      // inputs were.
      series = new IntervalDataSeries(interval, timestamps, ratios);
      series.m_discontinuities.addAll(other.m_discontinuities);
    }
    else
    {
      series = new IntervalDataSeries(m_timeInterval);
    }
    series.m_discontinuities.addAll(m_discontinuities);
    
    return series;
  }
  
  /**
   * Returns null for a null interval. When the interval covers this whole interval, or there are
   * no samples, it returns this object itself rather than a copy. Only the first and last samples
   * decide whether the result is empty. Otherwise the ends are trimmed inward until each lands
   * inside the interval; that stops because at least one end already lies inside.
   */
  public IntervalData subset(Interval interval)
  {
    IntervalDataSeries series = null;
    if (interval != null)
    {
      int length = m_timestamps.length;
      if ((!interval.includes(m_timeInterval)) && (length != 0))
      {
        int first = 0;
        int last = length - 1;
        if ((!interval.includes(m_timestamps[first])) && (!interval.includes(m_timestamps[last])))
        {
          series = new IntervalDataSeries(interval);
        }
        else
        {
          while (!interval.includes(m_timestamps[first])) {
            first++;
          }
          while (!interval.includes(m_timestamps[last])) {
            last--;
          }
          int size = last - first + 1;
          
          Timestamp[] timestamps = new Timestamp[size];
          double[] values = new double[size];
          for (int m = 0; m < size; m++)
          {
            timestamps[m] = m_timestamps[(m + first)];
            values[m] = m_values[(m + first)];
          }
          series = new IntervalDataSeries(interval, timestamps, values);
        }
        // Flags are copied, and each discontinuity goes through addDiscontinuity, which drops
        // those outside the trimmed sample span.
        series.setContinuous(isContinuous());
        series.setAccumulative(isAccumulative());
        for (Timestamp timestamp : (Set<Timestamp>)m_discontinuities) {
          series.addDiscontinuity(timestamp);
        }
      }
      else
      {
        series = this;
      }
    }
    return series;
  }
  
  /**
   * Ignores null and any timestamp outside the first-to-last sample span, which means every
   * timestamp for an empty series. The set drops duplicates.
   */
  public void addDiscontinuity(Timestamp timestamp)
  {
    if (timestamp != null)
    {
      Interval span = getSpan();
      if ((span != null) && (span.includes(timestamp))) {
        m_discontinuities.add(timestamp);
      }
    }
  }
  
  /**
   * Replaces the target's set. Entries outside the target's own sample span are dropped.
   */
  public void copyDiscontinuitiesInto(IntervalDataSeries series)
  {
    series.m_discontinuities.clear();
    for (Iterator iterator = m_discontinuities.iterator(); iterator.hasNext();)
    {
      Timestamp timestamp = (Timestamp)iterator.next();
      series.addDiscontinuity(timestamp);
    }
  }
  
  /**
   * Makes one pass over the steps while moving a single cursor through the sorted discontinuities.
   * The cursor skips breaks before the step start, and _disrupts then tests whether the current
   * one lies in (start, end]. A break exactly at a sample time therefore disrupts the step ending
   * there. A disrupted step becomes NaN, or the end value when accumulative and continuous, since
   * a counter reset to zero has grown by exactly that much.
   */
  public double[] getDiffs()
  {
    if ((m_values.length > 0) && (m_timestamps.length == m_values.length))
    {
      int count = m_values.length - 1;
      m_diffs = new double[count];
      Iterator iterator = m_discontinuities.iterator();
      Timestamp discontinuity = iterator.hasNext() ? (Timestamp)iterator.next() : null;
      for (int j = 0; j < count; j++)
      {
        while ((discontinuity != null) && (discontinuity.before(m_timestamps[j]))) {
          discontinuity = iterator.hasNext() ? (Timestamp)iterator.next() : null;
        }
        if (_disrupts(discontinuity, j + 1)) {
          m_diffs[j] = (m_accumulative && m_continuous ? m_values[(j + 1)] : Double.NaN);
        } else {
          m_diffs[j] = (m_values[(j + 1)] - m_values[j]);
        }
      }
    }
    else
    {
      m_diffs = new double[0];
    }
    return m_diffs;
  }
  
  /**
   * Gives seconds per step, with fractions kept by the double divisor. For a step from 10:00:00 to
   * 10:00:30 with a break at 10:00:10, the time is 20 if continuous and NaN otherwise. The cursor
   * logic matches getDiffs, so diffs and times line up index for index.
   */
  public double[] getTimes()
  {
    double[] times;
    // An empty series, or arrays of unequal length, give an empty array.
    if ((m_values.length > 0) && (m_timestamps.length == m_values.length))
    {
      int count = m_timestamps.length - 1;
      times = new double[count];
      Iterator iterator = m_discontinuities.iterator();
      Timestamp discontinuity = iterator.hasNext() ? (Timestamp)iterator.next() : null;
      for (int j = 0; j < count; j++)
      {
        while ((discontinuity != null) && (discontinuity.before(m_timestamps[j]))) {
          discontinuity = iterator.hasNext() ? (Timestamp)iterator.next() : null;
        }
        if (_disrupts(discontinuity, j + 1)) {
          times[j] = (m_continuous ? (m_timestamps[(j + 1)].getTime() - discontinuity.getTime()) / 1000.0D : Double.NaN);
        } else {
          times[j] = ((m_timestamps[(j + 1)].getTime() - m_timestamps[j].getTime()) / 1000.0D);
        }
      }
    }
    else
    {
      times = new double[0];
    }
    return times;
  }
  
  /**
   * Gives per-step change per second: getDiffs over getTimes, NaN where a step takes zero seconds.
   */
  public double[] getRates()
  {
    return _computeRates(getTimes());
  }
  
  /**
   * Ratio of the two totals; NaN unless the other total is positive. For example, 90 over 30 gives
   * 3.
   */
  public double getRate(IntervalDataSeries series)
  {
    double d = Double.NaN;
    if (series != null)
    {
      double otherDiff = series.getDiff();
      if (otherDiff > 0.0D)
      {
        double diff = getDiff();
        d = diff / otherDiff;
      }
    }
    return d;
  }
  
  /**
   * Divides this series' step diffs by the other series' step diffs, position by position, over
   * the shorter length; null when the argument is null.
   */
  public double[] getRates(IntervalDataSeries series)
  {
    return series != null ? _computeRates(series.getDiffs()) : null;
  }
  
  /**
   * Null unless both inputs exist; otherwise the same as add.
   */
  public static IntervalDataSeries addValues(IntervalDataSeries first, IntervalDataSeries second)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null)) {
      result = (IntervalDataSeries)first.add(second);
    }
    return result;
  }
  
  /**
   * The flag is not used.
   */
  public static IntervalDataSeries addValues(IntervalDataSeries first, IntervalDataSeries second, boolean flag)
  {
    return addValues(first, second);
  }
  
  /**
   * Adding values at matching timestamps also adds their step differences, so this reuses
   * addValues.
   */
  public static IntervalDataSeries addDiffs(IntervalDataSeries first, IntervalDataSeries second)
  {
    return addValues(first, second);
  }
  
  /**
   * Pairs values by position, not by timestamp. The result shares first's timestamp array and
   * interval object. If the lengths differ, the result keeps the empty values array from the
   * no-argument constructor.
   */
  public static IntervalDataSeries substractValues(IntervalDataSeries first, IntervalDataSeries second)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null))
    {
      result = new IntervalDataSeries();
      
      result.m_discontinuities.addAll(first.m_discontinuities);
      result.m_discontinuities.addAll(second.m_discontinuities);
      
      result.m_timeInterval = first.m_timeInterval;
      result.m_timestamps = first.m_timestamps;
      if ((first.m_values != null) && (second.m_values != null) && (first.m_values.length == second.m_values.length))
      {
        result.m_values = new double[first.m_values.length];
        for (int i = 0; i < first.m_values.length; i++) {
          result.m_values[i] = (first.m_values[i] - second.m_values[i]);
        }
      }
    }
    return result;
  }
  
  /**
   * Writes the subtracted diffs and totals straight into the result's caches and leaves its values
   * empty. The totals come from each input's getDiff, so they follow its discontinuity rules.
   */
  public static IntervalDataSeries substractDiffs(IntervalDataSeries first, IntervalDataSeries second)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null))
    {
      result = new IntervalDataSeries();
      
      result.m_discontinuities.addAll(first.m_discontinuities);
      result.m_discontinuities.addAll(second.m_discontinuities);
      
      result.m_timeInterval = first.m_timeInterval;
      result.m_timestamps = first.m_timestamps;
      
      double[] firstDiffs = first.getDiffs();
      double[] secondDiffs = second.getDiffs();
      double firstTotal = first.getDiff();
      double secondTotal = second.getDiff();
      if ((firstDiffs != null) && (secondDiffs != null) && (firstDiffs.length == secondDiffs.length))
      {
        result.m_diffs = new double[firstDiffs.length];
        for (int i = 0; i < firstDiffs.length; i++) {
          result.m_diffs[i] = (firstDiffs[i] - secondDiffs[i]);
        }
        result.m_totalDiff = (firstTotal - secondTotal);
      }
    }
    return result;
  }
  
  /**
   * Positional product, with the same sharing and length rule as substractValues.
   */
  public static IntervalDataSeries multiplyValues(IntervalDataSeries first, IntervalDataSeries second)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null))
    {
      result = new IntervalDataSeries();
      
      result.m_discontinuities.addAll(first.m_discontinuities);
      result.m_discontinuities.addAll(second.m_discontinuities);
      
      result.m_timeInterval = first.m_timeInterval;
      result.m_timestamps = first.m_timestamps;
      if ((first.m_values != null) && (second.m_values != null) && (first.m_values.length == second.m_values.length))
      {
        result.m_values = new double[first.m_values.length];
        for (int i = 0; i < first.m_values.length; i++) {
          result.m_values[i] = (first.m_values[i] * second.m_values[i]);
        }
      }
    }
    return result;
  }
  
  /**
   * Multiplies diffs step by step and the totals as a single product, written into the result's
   * caches.
   */
  public static IntervalDataSeries multiplyDiffs(IntervalDataSeries first, IntervalDataSeries second)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null))
    {
      result = new IntervalDataSeries();
      
      result.m_discontinuities.addAll(first.m_discontinuities);
      result.m_discontinuities.addAll(second.m_discontinuities);
      
      result.m_timeInterval = first.m_timeInterval;
      result.m_timestamps = first.m_timestamps;
      
      double[] firstDiffs = first.getDiffs();
      double[] secondDiffs = second.getDiffs();
      double firstTotal = first.getDiff();
      double secondTotal = second.getDiff();
      if ((firstDiffs != null) && (secondDiffs != null) && (firstDiffs.length == secondDiffs.length))
      {
        result.m_diffs = new double[firstDiffs.length];
        for (int i = 0; i < firstDiffs.length; i++) {
          result.m_diffs[i] = (firstDiffs[i] * secondDiffs[i]);
        }
        result.m_totalDiff = (firstTotal * secondTotal);
      }
    }
    return result;
  }
  
  /**
   * Unlike multiplyBy, builds a new values array, so the input series is left unchanged;
   * timestamps and interval are still shared.
   */
  public static IntervalDataSeries multiplyValues(IntervalDataSeries series, double factor)
  {
    IntervalDataSeries result = null;
    if (series != null)
    {
      result = new IntervalDataSeries();
      
      result.m_discontinuities.addAll(series.m_discontinuities);
      
      result.m_timeInterval = series.m_timeInterval;
      result.m_timestamps = series.m_timestamps;
      if (series.m_values != null)
      {
        result.m_values = new double[series.m_values.length];
        for (int i = 0; i < series.m_values.length; i++) {
          result.m_values[i] = (series.m_values[i] * factor);
        }
      }
    }
    return result;
  }
  
  /**
   * series.m_diffs was just refreshed by getDiffs, so its length matches diffs.
   */
  public static IntervalDataSeries multiplyDiffs(IntervalDataSeries series, double factor)
  {
    IntervalDataSeries result = null;
    if (series != null)
    {
      result = new IntervalDataSeries();
      
      result.m_discontinuities.addAll(series.m_discontinuities);
      
      result.m_timeInterval = series.m_timeInterval;
      result.m_timestamps = series.m_timestamps;
      
      double[] diffs = series.getDiffs();
      double total = series.getDiff();
      if (diffs != null)
      {
        result.m_diffs = new double[series.m_diffs.length];
        for (int i = 0; i < series.m_diffs.length; i++) {
          result.m_diffs[i] = (diffs[i] * factor);
        }
        result.m_totalDiff = (total * factor);
      }
    }
    return result;
  }
  
  /**
   * Positional division with no zero check, so IEEE rules give infinity or NaN. The second series
   * needs at least as many values as the first.
   */
  public static IntervalDataSeries divideValues(IntervalDataSeries first, IntervalDataSeries second)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null))
    {
      result = new IntervalDataSeries();
      result.m_discontinuities.addAll(first.m_discontinuities);
      result.m_discontinuities.addAll(second.m_discontinuities);
      
      result.m_timeInterval = first.m_timeInterval;
      result.m_timestamps = first.m_timestamps;
      if (first.m_values != null)
      {
        result.m_values = new double[first.m_values.length];
        for (int i = 0; i < first.m_values.length; i++) {
          result.m_values[i] = (first.m_values[i] / second.m_values[i]);
        }
      }
    }
    return result;
  }
  
  /**
   * A zero divisor gives defaultValue. For example, {6, 4} over {3, 0} with default -1 gives {2,
   * -1}.
   */
  public static IntervalDataSeries divideValues(IntervalDataSeries first, IntervalDataSeries second, double defaultValue)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null))
    {
      result = new IntervalDataSeries();
      result.m_discontinuities.addAll(first.m_discontinuities);
      result.m_discontinuities.addAll(second.m_discontinuities);
      
      result.m_timeInterval = first.m_timeInterval;
      result.m_timestamps = first.m_timestamps;
      if (first.m_values != null)
      {
        result.m_values = new double[first.m_values.length];
        for (int i = 0; i < first.m_values.length; i++) {
          if (second.m_values[i] == 0.0D) {
            result.m_values[i] = defaultValue;
          } else {
            try
            {
              result.m_values[i] = (first.m_values[i] / second.m_values[i]);
            }
            catch (Exception e)
            {
              result.m_values[i] = defaultValue;
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Changes this series in place and returns it. The other series' discontinuities are merged
   * first, so getDiffs on this series already treats those steps as broken. A zero divisor step or
   * total yields 0, and the results overwrite the array getDiffs just built.
   */
  public IntervalDataSeries divideDiffs(IntervalDataSeries series)
  {
    IntervalDataSeries result = this;
    if (series != null)
    {
      result.m_discontinuities.addAll(series.m_discontinuities);
      
      double[] diffs = getDiffs();
      double[] otherDiffs = series.getDiffs();
      double total = getDiff();
      double otherTotal = series.getDiff();
      if ((diffs != null) && (otherDiffs != null) && (diffs.length == otherDiffs.length))
      {
        for (int i = 0; i < diffs.length; i++) {
          result.m_diffs[i] = (otherDiffs[i] == 0.0D ? 0.0D : diffs[i] / otherDiffs[i]);
        }
        result.m_totalDiff = (otherTotal == 0.0D ? 0.0D : total / otherTotal);
      }
    }
    return result;
  }
  
  /**
   * Like the instance form, but builds a fresh result; zero divisors give 0.
   */
  public static IntervalDataSeries divideDiffs(IntervalDataSeries first, IntervalDataSeries second)
  {
    IntervalDataSeries result = null;
    if ((first != null) && (second != null))
    {
      result = new IntervalDataSeries();
      
      result.m_discontinuities.addAll(first.m_discontinuities);
      result.m_discontinuities.addAll(second.m_discontinuities);
      
      result.m_timeInterval = first.m_timeInterval;
      result.m_timestamps = first.m_timestamps;
      
      double[] firstDiffs = first.getDiffs();
      double[] secondDiffs = second.getDiffs();
      double firstTotal = first.getDiff();
      double secondTotal = second.getDiff();
      if ((firstDiffs != null) && (secondDiffs != null) && (firstDiffs.length == secondDiffs.length))
      {
        result.m_diffs = new double[firstDiffs.length];
        for (int i = 0; i < firstDiffs.length; i++) {
          result.m_diffs[i] = (secondDiffs[i] == 0.0D ? 0.0D : firstDiffs[i] / secondDiffs[i]);
        }
        result.m_totalDiff = (secondTotal == 0.0D ? 0.0D : firstTotal / secondTotal);
      }
    }
    return result;
  }
  
  /**
   * Works on a clone, so the input is untouched; a zero divisor leaves the copy's values as they
   * were.
   */
  public static IntervalDataSeries divideValues(IntervalDataSeries series, double divisor)
  {
    IntervalDataSeries result = null;
    if (series != null) {
      result = (IntervalDataSeries)series.dividedBy(divisor);
    }
    return result;
  }
  
  public static IntervalDataSeries divideDiffs(IntervalDataSeries series, double divisor)
  {
    // Scales the diffs by the reciprocal; divisor 4 becomes factor 0.25.
    return multiplyDiffs(series, 1.0D / divisor);
  }
  
  // true if the discontinuity falls in (m_timestamps[index - 1], m_timestamps[index]]
  private boolean _disrupts(Timestamp discontinuity, int index)
  {
    boolean disrupts;
    // An index of 0, or one past the last timestamp, counts as not disrupted.
    try
    {
      disrupts = (discontinuity != null) && (discontinuity.after(m_timestamps[(index - 1)])) && (!discontinuity.after(m_timestamps[index]));
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      disrupts = false;
    }
    return disrupts;
  }
  
  private double _computeTime()
  {
    double d = Double.NaN;
    // With discontinuities on a counter, only the step times that getTimes reports as valid are
    // summed, the same steps getDiff sums, so getRate divides like by like.
    if ((m_accumulative) && (!m_discontinuities.isEmpty()))
    {
      double[] times = getTimes();
      int length = times.length;
      if (length > 0)
      {
        d = 0.0D;
        // Every step whose time is not NaN is added to d. If no step is valid, d is NaN.
        int valid = 0;
        for (int k = 0; k < length; k++) {
          if (!Double.isNaN(times[k]))
          {
            valid = 1;
            d += times[k];
          }
        }
        if (valid == 0) {
          d = Double.NaN;
        }
      }
    }
    else
    {
      // Otherwise the elapsed time runs from first to last sample; with fewer than two samples it
      // stays NaN.
      int length = m_timestamps.length;
      if (length > 1) {
        // The division uses a double divisor, so fractional seconds are kept. For example,
        // 1500 ms gives 1.5.
        d = (m_timestamps[(length - 1)].getTime() - m_timestamps[0].getTime()) / 1000.0D;
      }
    }
    return d;
  }
  
  private double[] _computeRates(double[] divisors)
  {
    double[] diffs = getDiffs();
    // Pairs diffs and divisors by index over the shorter length; a zero divisor yields NaN for
    // that step.
    int count = (diffs == null) || (divisors == null) ? 0 : Math.min(diffs.length, divisors.length);
    double[] rates = new double[count];
    for (int j = 0; j < count; j++) {
      rates[j] = (divisors[j] == 0.0D ? Double.NaN : diffs[j] / divisors[j]);
    }
    return rates;
  }
}
