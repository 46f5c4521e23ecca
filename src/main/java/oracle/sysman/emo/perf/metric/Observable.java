package oracle.sysman.emo.perf.metric;

import oracle.sysman.emo.perf.hist.Interval;

// ---------------------------------------------------------------------------
public interface Observable
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    public double getMeasurement( Measurable measurable, Interval interval )
        throws Exception;
    // ------------------------------------------------------
}
