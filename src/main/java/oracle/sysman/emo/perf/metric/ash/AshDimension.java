/*
 * Runs raw ASH rows through one or more hierarchies of AshLevel objects, which a subclass sets up
 * in m_hierarchies, and exposes the result per hierarchy through getData. Each hierarchy gets its
 * own copy of the rows, fed to its top level first, with each level's output becoming the next
 * level's input.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

public abstract class AshDimension {
	//array list of arraylist of AshLevel
	protected ArrayList					m_hierarchies;
	
	public AshDimension()
	{
		
	}
	
	/**
	 * processes the raw data rows through every hierarchy
	 */
	public void processHierarchies(Object[] array) {
		// A full pass: each level is reset before processing, and after the downward pass
		// finishProcessing runs from the last level back to the first.
		for (int i = 0; i < m_hierarchies.size(); i++) {
			Object[] processedData = initProcessedData(array);
			ArrayList hierarchy = (ArrayList)m_hierarchies.get(i);
			for (int j = 0; j < hierarchy.size(); j++) {
				AshLevel l = (AshLevel)hierarchy.get(j);
				l.beginProcessing();
				processedData = l.processData(processedData);
			}
			
			for(int ll=hierarchy.size(); ll>0; ll--)
			{
				AshLevel l = (AshLevel)hierarchy.get(ll-1);
				processedData = l.finishProcessing(processedData);				
			}			
		}
	}
	
	/**
	 * array[0] will be removed
	 * array[1] will be inserted
	 */	
	public void processHierarchies(Object[][] array) {
		// The first level is not reset here, so its accumulated state is adjusted by the removed
		// and inserted rows rather than rebuilt; no finishProcessing pass follows.
		for (int i = 0; i < m_hierarchies.size(); i++) {
			Object[][] processedData = initProcessedData(array);
			ArrayList hierarchy = (ArrayList)m_hierarchies.get(i);
			for (int j = 0; j < hierarchy.size(); j++) {
				AshLevel l = (AshLevel)hierarchy.get(j);
				if(j>0)
				{
					l.beginProcessing();
				}
				processedData = l.processData(processedData);
			}
		}
	}	
	
	/**
	 * copies each raw data row
	 */
	protected Object[] initProcessedData(Object[] array) {
		// Rows are rebuilt per hierarchy, so each hierarchy works on its own AshRawData objects
		// rather than the caller's.
		Object[] processedData = new Object[array.length];
		for (int j = 0; j < array.length; j++) {
			AshRawData rd = (AshRawData)array[j];
			AshRawData clonedRow = new AshRawData(rd);
			processedData[j] = clonedRow;
		}
		return processedData;				
	}
	
	protected Object[][] initProcessedData(Object[][] array) {
		Object[][] processedData = new Object[2][];
		// A null half is treated as an empty array, so callers may pass only removals or only
		// insertions.
		processedData[0] = new Object[array[0] == null ? 0 : array[0].length];
		processedData[1] = new Object[array[1] == null ? 0 : array[1].length];
		for(int i=0; i<2; i++)
		{
			int sz = array[i] == null ? 0 : array[i].length;
			for (int j = 0; j < sz; j++) {
				AshRawData rd = (AshRawData)array[i][j];
				AshRawData clonedRow = new AshRawData(rd);
				processedData[i][j] = clonedRow;
			}
		}
		return processedData;
	}
	
	public abstract Object getData(int h);
	
	public Object getData() {
		return getData(0);	
	}	
}
