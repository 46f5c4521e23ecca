/*
 * Class-level sample data: a count carried over from its source plus the wait-state index copied
 * from a raw row, an event row or another class row.
 */
package oracle.sysman.emo.perf.metric.ash;

//------------------------------------------------------------------------
public class AshClassData extends AshData
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    protected int m_waitStateIdx;
    // Constructors from other AshData instances.
    //------------------------------------------------------
    public
    AshClassData (AshRawData raw)
    //------------------------------------------------------
    {
        // The AshData copy constructor copies the count before the index is read, so a null source
        // fails at this call.
        super(raw);

        m_waitStateIdx = raw.getWaitStateIdx();
    }
    //------------------------------------------------------
    public
    AshClassData (AshEventData event)
    //------------------------------------------------------
    {
        super(event);

        m_waitStateIdx = event.getWaitStateIdx();
    }
    //------------------------------------------------------
    public
    AshClassData (AshClassData cls)
    //------------------------------------------------------
    { super(cls); m_waitStateIdx = cls.getWaitStateIdx(); }

    //------------------------------------------------------
    public int getWaitStateIdx() { return m_waitStateIdx; }
    //------------------------------------------------------
}
