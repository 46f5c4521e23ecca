/*
 * Aggregates raw rows into a WorkingMemory slotted by wait-state index. A full pass clears and
 * refills it, while the two-array pass adjusts it in place by removed and inserted rows. Either
 * way the level's output is the working memory itself, and subclasses define how a row is keyed
 * and how a new aggregate row is built.
 */
package oracle.sysman.emo.perf.metric.ash;

public abstract class AshEventLevel extends AshLevel {
	protected WorkingMemory m_workingMem;
	
	public AshEventLevel()
	{
		// Sized with the with-cluster overview class count, 12.
		m_workingMem = new WorkingMemory(AshHelper.OVERVIEW_CLASS_COUNT_WITH_CLUSTER);
	}
	
	protected void beginProcessing(){
		m_workingMem.clear();
	}
	
	protected Object[] processData(Object[] array)	{		
		// insert to working memory in one shot
		for(int i = 0; i < array.length; i++) {
			AshRawData rd = (AshRawData)array[i];
			if (needAggregated(rd))	{
				int idx = rd.getWaitStateIdx();
				m_workingMem.upsertAshData(idx, rd, this);
			}
		}
		Object[] r = new Object[1];
		r[0] = m_workingMem;
		return r;
	}
	

	/**
	 * array[0] will be removed
	 * array[1] will be inserted
	 */	
	
	protected Object[][] processData(Object[][] array)	{		
		// first, statisfy the deleted array
		for(int i = 0; i < array[0].length; i++) {
			AshRawData rd = (AshRawData)array[0][i];
			if (needAggregated(rd))	{
				int idx = rd.getWaitStateIdx();
				m_workingMem.decrDeleteAshData(idx, rd, this);
			}
		}
		
		// then, satistify the inserted array
		for(int i = 0; i < array[1].length; i++) {
			AshRawData rd = (AshRawData)array[1][i];
			if (needAggregated(rd))	{
				int idx = rd.getWaitStateIdx();
				m_workingMem.upsertAshData(idx, rd, this);
			}
		}
		
		Object[][] r = new Object[1][1];
		r[0][0] = m_workingMem;
		return r;
	}
	
	
	protected Object[] finishProcessing(Object[] array)
	{
		return array;
	}
		
	public WorkingMemory getWorkingMemory() {
		return m_workingMem;
	}
	
	public abstract Object getKey(AshData rd);
	
	public abstract AshData createRow(AshData rd);

}
