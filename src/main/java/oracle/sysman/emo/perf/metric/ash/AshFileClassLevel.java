/*
 * File-level aggregation: only rows in the User I/O wait state are kept, all in slot 0 of the
 * working memory, grouped by file number, with each group an AshFileClassData summing counts and
 * time.
 */
package oracle.sysman.emo.perf.metric.ash;

public class AshFileClassLevel extends AshClassLevel {	
	
	protected Object[] processData(Object[] array)	{		
		// A null input yields null rather than the working memory.
		if(array == null) {
			return null;
		}
		// insert to working memory in one shot
		for(int i = 0; i < array.length; i++) {
			AshRawData rd = (AshRawData)array[i];
			rd.getWaitStateIdx();
			if (needAggregated(rd))	{
				m_workingMem.upsertAshData(0, rd, this);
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
			rd.getWaitStateIdx();
			if (needAggregated(rd))	{
				m_workingMem.decrDeleteAshData(0, rd, this);
			}
		}
		
		//then, satisfy the inserted array
		for(int i = 0; i < array[1].length; i++) {
			AshRawData rd = (AshRawData)array[1][i];
			if (needAggregated(rd))	{
				m_workingMem.upsertAshData(0, rd, this);
			}
		}
		Object[][] r = new Object[1][1];
		r[0][0] = m_workingMem;
		return r;
	}
		
	protected boolean needAggregated(AshRawData rd) {
		boolean need = false;
		
		if(rd != null) {
			int idx = rd.getWaitStateIdx();
			if( idx == AshHelper.USER_IO_IDX) {
				need = true;
			}
		}
		
		return need;
	}
	
	/**
	 * The row must be an AshRawData, or the cast fails; the key is the boxed file number.
	 */
	public Object getKey(AshData rd) {
		AshRawData rawData = (AshRawData)rd;
		return new Integer(rawData.getFileNum());
	}
	
	public AshData createRow(AshData rd) {
		AshRawData rawData = (AshRawData)rd;
		return new AshFileClassData(rawData);		
	}
	
	
	protected int getWaitStateCount()
	{
		// One slot, since every aggregated row goes into slot 0.
		return 1;
	}
	
	void incr(final AshData to, final AshData from)
	{
		to.incr(from);
	}
	
	void decr(final AshData to, final AshData from)
	{
		to.decr(from);
	}
	
	
}
