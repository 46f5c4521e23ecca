/*
 * Pairs a measurable with an optional comparator and a row limit, and acts as a comparator itself
 * by delegating to the held one. Constructors taking an interval build a descending
 * ObservableComparator over that measurable and interval; constructors without a comparator leave
 * it null, which makes every pair compare as equal. A limit of LIMIT_NONE marks the specification
 * as unlimited.
 */
package oracle.sysman.emo.perf.metric;

import oracle.sysman.emo.perf.hist.Interval;

//---------------------------------------------------------------------------
public class OrderingSpecification
    implements java.util.Comparator
// ---------------------------------------------------------------------------
{
    // ------------------------------------------------------
    public static final int LIMIT_NONE = 0;
    // ------------------------------------------------------
    protected final Measurable m_measurable;
    protected java.util.Comparator m_comparator;
    /**
     * Zero means no limit; the class neither checks the sign nor applies the limit itself.
     */
    protected int m_limit;
    // ------------------------------------------------------
    public
    OrderingSpecification (Measurable measurable, java.util.Comparator comparator, int limit)
    // ------------------------------------------------------
    {
        m_measurable = measurable;
        m_comparator = comparator;
        m_limit = limit;
    }
    public
    OrderingSpecification (Measurable measurable, Interval interval, int limit)
    { this (measurable, new ObservableComparator(measurable, interval), limit); }
    public
    OrderingSpecification (Measurable measurable, java.util.Comparator comparator)
    { this (measurable, comparator, LIMIT_NONE); }
    public
    OrderingSpecification (Measurable measurable, Interval interval)
    { this (measurable, interval, LIMIT_NONE); }
    public
    OrderingSpecification (Measurable measurable, int limit)
    { this (measurable, (java.util.Comparator) null, limit); }
    public
    OrderingSpecification (Measurable measurable)
    { this (measurable, (java.util.Comparator) null, LIMIT_NONE); }
    // ------------------------------------------------------
    public Measurable getMeasurable() { return m_measurable; }
    public int getLimit() { return m_limit; }
    public void setLimit( int limit ) { m_limit = limit; }
    public boolean isUnlimited() { return m_limit == LIMIT_NONE; }
    public void setUnlimited() { m_limit = LIMIT_NONE; }
    // ------------------------------------------------------
    public int compare (Object obj1, Object obj2)
    { return (m_comparator != null) ? m_comparator.compare(obj1,obj2) : 0; }
    // ------------------------------------------------------
    public boolean equals (Object cmp)
    // ------------------------------------------------------
    {
        boolean rval = false;

        if (cmp instanceof OrderingSpecification )
        {
            OrderingSpecification cmp_os = (OrderingSpecification) cmp;

            // Equality looks at the measurable and comparator only, not the limit; two
            // specifications with null comparators match when their measurables do. Interval-built
            // specifications rely on ObservableComparator.equals, which compares measurable and
            // interval.
            rval = (m_measurable.equals( cmp_os.m_measurable ))
                    &&
                    ((m_comparator == null) ? (cmp_os.m_comparator == null) : m_comparator.equals(cmp_os.m_comparator));
        }

        return rval;
    }
    // ------------------------------------------------------
    private OrderingSpecification() {  this(null,(java.util.Comparator) null,LIMIT_NONE); }
    // ------------------------------------------------------
}
