/*
 * Extends a metric computation with interval results: a measurable, optionally narrowed by a
 * compound key, yields interval data, and a named attribute filtered by parallel context name and
 * value arrays yields an interval attribute series.
 */
package oracle.sysman.emo.perf.metric;

import oracle.sysman.emo.perf.hist.IntervalAttributeSeries;
import oracle.sysman.emo.perf.hist.IntervalData;

// ---------------------------------------------------------------------------
public interface DeltaMetricComputation extends MetricComputation
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    public IntervalData getMetricDeltaValue(Measurable obs);
    public IntervalData getMetricDeltaValue(Measurable obs, String[] compoundKey);
    public IntervalAttributeSeries getAttributeDelta(String attrib_name, String[] ctxtName, String[] ctxtValue);
    // ------------------------------------------------------
}
