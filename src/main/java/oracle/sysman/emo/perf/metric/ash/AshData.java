/*
 * Base for ASH rows, holding a sample count that can be set, adjusted by an amount or by another
 * row's count, and copied into new rows. Subclasses add grouping fields; getTime reports 0 unless
 * overridden.
 */
package oracle.sysman.emo.perf.metric.ash;

//------------------------------------------------------------------------
public abstract class AshData implements Cloneable
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    protected int m_count;
    //------------------------------------------------------
    public
    AshData()
    //------------------------------------------------------
    {
        this(0);
    }
    //------------------------------------------------------
    public
    AshData(int count)
    //------------------------------------------------------
    {
        m_count = count;
    }
    //------------------------------------------------------
    public
    AshData(AshData copy)
    //------------------------------------------------------
    {
        // Copies only the count; subclass fields are copied by their own constructors.
        this(copy.getCount());
    }
    //------------------------------------------------------
    public Object clone()
    throws CloneNotSupportedException
    //------------------------------------------------------
    {
        // Object.clone gives a field-by-field copy, and implementing Cloneable keeps it from
        // throwing.
        return super.clone();
    }
    //------------------------------------------------------
    public int getCount() { return m_count; }
    public void setCount(int count) { m_count = count; }
    //------------------------------------------------------
    public long getTime() { return 0; }

    //------------------------------------------------------
    public int incrCount(int count)
    //------------------------------------------------------
    {
        // Returns the updated count, e.g. a count of 3 incremented by 2 returns 5.
        return m_count += count;
    }

    //------------------------------------------------------
    public int decrCount(int count)
    //------------------------------------------------------
    {
        return m_count -= count;
    }

    //------------------------------------------------------
    public void incr(AshData ash)
    //------------------------------------------------------
    {
        // A null row leaves the count unchanged rather than throwing; decr behaves the same way.
        if (ash != null)
            m_count += ash.getCount();
    }

    //------------------------------------------------------
    public void decr(AshData ash)
    //------------------------------------------------------
    {
        if (ash != null)
            m_count -= ash.getCount();
    }
}
