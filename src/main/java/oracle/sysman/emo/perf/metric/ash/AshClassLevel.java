/*
 * Aggregation level that folds incoming ASH rows into one working memory split into a fixed number
 * of wait-state slots. beginProcessing clears that memory, each processData call merges every row
 * of the input memory slot by slot, and the same memory object is returned as the single output,
 * so results accumulate across calls until the next beginProcessing. Subclasses supply getKey and
 * createRow, and the level itself is passed to each upsert.
 */
package oracle.sysman.emo.perf.metric.ash;

//------------------------------------------------------------------------
public abstract class AshClassLevel extends AshLevel
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    protected WorkingMemory m_workingMem;
    //------------------------------------------------------
    {
        // Runs during construction before subclass constructors, so an override of
        // getWaitStateCount cannot depend on subclass fields.
        m_workingMem = new WorkingMemory(getWaitStateCount());
    }
    //------------------------------------------------------
    // Notification  methods.
    //------------------------------------------------------
    protected void beginProcessing() { m_workingMem.clear(); }
    //------------------------------------------------------
    protected Object[] finishProcessing(Object[] outputData)
    //------------------------------------------------------
    {
        return outputData;
    }
    //------------------------------------------------------
    // Merge the input working memory's data, per wait state,
    // into this level's working memory.
    //------------------------------------------------------
    protected Object[] processData(Object[] inputData)
    //------------------------------------------------------
    {
        AshData[] data;
        AshData datum;
        WorkingMemory wm;

        // Only the first element is read and it must be a WorkingMemory; slot i of the input is
        // merged into slot i here.
        wm = (WorkingMemory)inputData[0];
        for (int i = 0; i < wm.getWaitStateCount(); i++)
        {
            data = wm.getAshData(i);
            for (int j = 0; j < data.length; j++)
            {
                datum = data[j];
                m_workingMem.upsertAshData(i, datum, this);
            }
        }

        Object[] outputData = new Object[1];
        outputData[0] = m_workingMem;
        return outputData;
    }
    //------------------------------------------------------
    // Only one output per input.
    //------------------------------------------------------
    protected Object[][] processData(Object[][] inputData)
    //------------------------------------------------------
    {
        // Rows after the first are ignored; the returned array wraps the same memory that the
        // one-dimensional form filled.
        processData(inputData[0]);

        Object[][] outputData = new Object[1][1];
        outputData[0][0] = m_workingMem;
        return outputData;
    }
    //------------------------------------------------------
    // For this class of methods return the working memory.
    //------------------------------------------------------
    public WorkingMemory getWorkingMemory() { return m_workingMem; }
    //------------------------------------------------------
    public abstract Object getKey(AshData ash);
    //------------------------------------------------------
    public abstract AshData createRow(AshData ash);
    //------------------------------------------------------
    protected int getWaitStateCount()
    //------------------------------------------------------
    {
        // Fixed slot count, used once when the working memory is created.
        return 12;
    }
}
