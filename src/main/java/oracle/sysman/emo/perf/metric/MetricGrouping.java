/*
 * A named group of measurables, exposed both as a raw set and through lookup of a single
 * measurable by name.
 */
package oracle.sysman.emo.perf.metric;

// ---------------------------------------------------------------------------
public interface MetricGrouping
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    public String getName();
    public java.util.Set getMeasurables();
    public Measurable getMeasurable( String name );
    // ------------------------------------------------------
}
