/*
 * A plain measurable holding a fixed name and unit type that delegates all evaluation to the
 * target. Each quantify call asks the target for a computation scoped by the given instances, then
 * reads this metric's value from it, keyed by the instances when any are given or unkeyed
 * otherwise.
 */
package oracle.sysman.emo.perf.metric;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.TimestampedData;

//---------------------------------------------------------------------------
public class StandardMetric implements Measurable
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    protected String    m_name;
    protected UnitType  m_units;
    // ------------------------------------------------------
    public
    StandardMetric (String name, UnitType units)
    // ------------------------------------------------------
    {
        m_name = name;
        m_units = units;
    }
    // ------------------------------------------------------
    public String   getName()  { return m_name; }
    public UnitType getUnits() { return m_units; }
    // ------------------------------------------------------
    public TimestampedData quantify (MeasuredTarget target, Timestamp ts, String[] instances)
        throws Exception
    // ------------------------------------------------------
    {
        MetricComputation computation = target.computeMetric(this, ts, instances);
        TimestampedData data;

        // Null and empty instance arrays are treated alike, so the value comes from the unkeyed
        // lookup; the array is still passed unchanged to computeMetric.
        if ( (instances != null) && (instances.length != 0) )
            data = computation.getMetricValue(this, instances);
        else
            data = computation.getMetricValue(this);

        return data;
    }
    // ------------------------------------------------------
    public IntervalData quantify (MeasuredTarget target, Interval interval, String[] instances)
        throws Exception
    // ------------------------------------------------------
    {

        // Same steps as the timestamp form, but obtains a delta computation and reads delta
        // values, returning interval data.
        DeltaMetricComputation computation =
            target.computeMetric(this, interval, instances);
        IntervalData data;

        if ( (instances != null) && (instances.length != 0) )
            data = computation.getMetricDeltaValue(this, instances);
        else
            data = computation.getMetricDeltaValue(this);

        return data;
    }
    // ------------------------------------------------------
    public boolean equals (Object obj)
    // ------------------------------------------------------
    {
        boolean rval = false;

        // Matches any Measurable, not only StandardMetric, whose name and units equal this one's;
        // a null name or units here throws NullPointerException.
        if (obj instanceof Measurable)
        {
            Measurable mobj = (Measurable) obj;
            rval = m_name.equals(mobj.getName()) &&
                   m_units.equals(mobj.getUnits());
        }

        return rval;
    }
}
