/*
 * A monitored target that builds metric computations for a measurable: a begin timestamp yields a
 * point-in-time computation, while an interval yields a delta computation, each optionally scoped
 * by a compound key.
 */
package oracle.sysman.emo.perf.metric;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.ds.MonitoredTarget;
import oracle.sysman.emo.perf.hist.Interval;

// ---------------------------------------------------------------------------
public interface MeasuredTarget extends MonitoredTarget
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    public MetricComputation computeMetric (Measurable obs, Timestamp beginTimestamp, String[] compoundKey)
        throws Exception;
    public DeltaMetricComputation computeMetric (Measurable obs, Interval interval, String[] compoundKey)
        throws Exception;
    // ------------------------------------------------------
}
