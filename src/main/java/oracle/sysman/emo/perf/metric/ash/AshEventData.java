/*
 * Extends AshData with the wait event name and wait-state index, copied either from a raw row or
 * from another AshEventData.
 */
package oracle.sysman.emo.perf.metric.ash;

public class AshEventData extends AshData
{
    protected String         m_waitEvent;
    /**
     * Index in the numbering of the AshHelper wait-state constants.
     */
    protected int            m_waitStateIdx;

    public AshEventData(AshRawData rd)
    {
        super(rd);
        m_waitEvent = rd.getWaitEvent();
        m_waitStateIdx = rd.getWaitStateIdx();
    }
    
    public AshEventData(AshEventData ed)
    {
        super(ed);
        m_waitEvent = ed.getWaitEvent();
        m_waitStateIdx = ed.getWaitStateIdx();
    }

    public String getWaitEvent()
    {
        return m_waitEvent;
    }

    public int getWaitStateIdx()
    {
        return m_waitStateIdx;
    }

}
