/*
 * Orders objects by the value each reports for one measurable over one interval, largest first by
 * default. compare queries both objects as observables, treats NaN readings as zero, reduces the
 * difference to -1, 0 or 1, and falls back to the objects' natural ordering when both are
 * Comparable and the readings tie or the query throws. Objects that are not observables, or a
 * comparator with no measurable, compare as equal.
 */
package oracle.sysman.emo.perf.metric;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;

// ---------------------------------------------------------------------------
public class ObservableComparator
    implements java.util.Comparator
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    protected Measurable m_measurable;
    protected Interval m_interval;
    /**
     * When true, larger measurements sort first; setDescending can flip this after construction.
     */
    protected boolean m_descending;
    // ------------------------------------------------------
    public
    ObservableComparator (Measurable measurable, Interval interval, boolean descending)
    // ------------------------------------------------------
    {
        m_measurable = measurable;
        m_interval = interval;
        m_descending = descending;
    }
    /**
     * Convenience form that sorts in descending order.
     */
    public
    ObservableComparator (Measurable measurable, Interval interval)
    { this (measurable, interval, true); }
    // ------------------------------------------------------
    public boolean isDescending() { return m_descending; }
    public void setDescending( boolean descending )
    { m_descending = descending; }
    // ------------------------------------------------------
    public int compare (Object obj1, Object obj2)
    // ------------------------------------------------------
    {
        int rval = 0;

        if ((m_measurable != null) && (obj1 instanceof Observable)
                && (obj2 instanceof Observable))
        {
            Observable observable1 = (Observable) obj1;
            Observable observable2 = (Observable) obj2;

            try
            {
                double val1 = observable1.getMeasurement(m_measurable, m_interval);
                double val2 = observable2.getMeasurement(m_measurable, m_interval);
                if (Double.isNaN(val1))
                    val1 = 0;
                if (Double.isNaN(val2))
                    val2 = 0;
                // Subtracting val1 from val2 makes a larger obj2 reading positive, so obj2 sorts
                // first in descending mode; e.g. readings 3 and 7 give diff 4 and rval 1.
                double diff = val2 - val1;

                if (!m_descending)
                    diff = -diff;

                // Map difference into an int value that obeys the signum() convention

                if (diff != 0)
                    rval = (int)(diff / Math.abs(diff));
            }
            catch (Exception e)
            {
                // A failed measurement is logged under a logger named after the measurable and
                // leaves rval at 0, so the natural-order fallback in finally decides.
                ExceptionLogger logger = new ExceptionLogger("em.Database."+m_measurable.getName());
                if (logger.isErrorEnabled())
                {
                    logger.logStackTrace(e);
                }
            }
            finally
            {
                // obj1 vs. obj2 is our backup if they are equal

                if ((rval == 0) && (obj1 instanceof Comparable) &&
                   (obj2 instanceof Comparable))
                    rval = ((Comparable) obj1).compareTo(obj2);
            }
        }

        return rval;
    }
    // ------------------------------------------------------
    public boolean equals(Object cmp)
    // ------------------------------------------------------
    {
        boolean rval = false;

        // Comparators are equal only when both have a measurable and interval equal to the
        // other's; the sort direction is not compared, and one with a null measurable or interval
        // equals nothing.
        if ((m_measurable != null) && (m_interval != null))
        {
            if (cmp instanceof ObservableComparator)
            {
                ObservableComparator sig_cmp = (ObservableComparator) cmp;

                rval = m_measurable.equals( sig_cmp.m_measurable ) &&
                        m_interval.equals( sig_cmp.m_interval );
            }
        }

        return rval;
    }
    // ------------------------------------------------------
    private ObservableComparator()
    { this(null,null); }
}
