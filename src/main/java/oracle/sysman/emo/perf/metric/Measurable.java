/*
 * Describes a quantity with a name and units that can be evaluated against a measured target,
 * either at one timestamp giving timestamped data or across an interval giving interval data,
 * optionally restricted to instance names.
 */
package oracle.sysman.emo.perf.metric;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.TimestampedData;

// ---------------------------------------------------------------------------
public interface Measurable
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    public String     getName();
    public UnitType   getUnits();
    // ------------------------------------------------------
    public TimestampedData quantify (MeasuredTarget target, Timestamp ts, String[] instances )
        throws Exception;
    /**
     * Interval counterpart of the timestamp form; both may throw any exception raised while
     * computing.
     */
    public IntervalData quantify (MeasuredTarget target, Interval interval, String[] instances )
        throws Exception;
    // ------------------------------------------------------
}
