/*
 * Result of computing metrics on a target: lists the measurables and the keys available per
 * measurable, and returns a timestamped value for a measurable, either overall or for one compound
 * key.
 */
package oracle.sysman.emo.perf.metric;

import oracle.sysman.emo.perf.hist.TimestampedData;

// ---------------------------------------------------------------------------
public interface MetricComputation
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    public java.util.Set getMeasurables();
    public java.util.Set getKeys(Measurable meas);
    public TimestampedData getMetricValue(Measurable obs);
    public TimestampedData getMetricValue(Measurable obs, String[] compoundKey);
    // ------------------------------------------------------
}
