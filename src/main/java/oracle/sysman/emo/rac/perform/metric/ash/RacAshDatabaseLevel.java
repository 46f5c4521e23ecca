package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshLevel;
import oracle.sysman.emo.perf.metric.ash.WorkingMemory;

/**
 * A Database level class for RAC specific data. It consolidates the data of
 * its child level into a working memory with a single wait state.
 *
 */
abstract public class RacAshDatabaseLevel extends AshLevel {

	// Database level track only one wait state
	protected WorkingMemory m_workingMem = new WorkingMemory(SYSTEM_WAIT_STATE_COUNT);
	/**
	 * These are public and not final, so changing them at run time changes the state index and the
	 * memory size for every subclass.
	 */
	public static int ALL_STATE_INDEX = 0;
	public static int SYSTEM_WAIT_STATE_COUNT = 1;

	
	// Reset all the values in the working memory.
	public void beginProcessing() {
		m_workingMem.clear();
	}
	
	/**
	 * Merge the entries of the child's working memory (passed as the first
	 * element) into this level's working memory.
	 */
	public Object[] processData(Object[] ad)
	{
		// Only the first element is read; it must be the child level's WorkingMemory.
		WorkingMemory childMem = (WorkingMemory)(ad[0]);

		// Iterate through each wait state
		for(int i = 0; i < childMem.getWaitStateCount(); i++)
		{
			// Get all the entries for this wait state
			AshData[] dataArray = childMem.getAshData(i);

			// Iterate over each entry and update the working memory
			for(int j = 0; j < dataArray.length; j++)
			{
				// Every child wait state is folded into the single state at index 0, so the
				// database level keeps one combined total per key.
				m_workingMem.upsertAshData(ALL_STATE_INDEX, dataArray[j], this);
			}
		}
		
		// The level's own memory is returned, not a copy, so later calls and beginProcessing
		// change what callers hold.
		return new Object[]{m_workingMem};
	}
	
	
	public abstract Object getKey(AshData d);
	public abstract AshData createRow(AshData d);
	
	public Object[] finishProcessing(Object processedData[]) {
		return processedData;
	}

	public WorkingMemory getWorkingMemory()
	{
		return m_workingMem;
	}
}
