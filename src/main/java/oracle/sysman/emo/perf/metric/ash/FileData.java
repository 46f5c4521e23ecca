/*
 * Rolls data up like the base dimension, but cuts each wait state's class level rows to the top
 * count by AshCountComparator instead of matching them to a sample, and also stores each wait
 * state's class level count and summed time. Hierarchies are built as FileHierarchyData so the
 * time has somewhere to go, and getTime can only read a hierarchy after setDataForHierarchy has
 * filled it.
 */
package oracle.sysman.emo.perf.metric.ash;

public class FileData extends DimensionData {
	FileData(int hierarchyCount) {
		super(hierarchyCount);
	}

	/**
	 * Grab top file data.
	 */
	protected void setDataForHierarchy(int hierarchy,
			                           WorkingMemory eventMemory,
			                           WorkingMemory classMemory,
			                           WorkingMemory systemMemory) {
		super.setDataForHierarchy(hierarchy, eventMemory, classMemory, systemMemory);

		// Requires a non-null classMemory, which the base call lets be null.
		m_hierarchyData[hierarchy].m_classLevelCount = new int[classMemory
				.getWaitStateCount()];

		for (int ii = 0; ii < classMemory.getWaitStateCount(); ++ii) {
			m_hierarchyData[hierarchy].m_classLevelCount[ii] = classMemory.getCount(ii);
		}

		((FileHierarchyData) m_hierarchyData[hierarchy]).m_time = new long[classMemory
				.getWaitStateCount()];

		for (int ii = 0; ii < classMemory.getWaitStateCount(); ++ii) {
			((FileHierarchyData) m_hierarchyData[hierarchy]).m_time[ii] = classMemory.getTime(ii);
		}
	}

	/**
	 * Keep only the top X class level rows.
	 * 
	 */
	protected AshData[] pruneClassLevelData(AshData[] rawData, AshData[] topSample) {
		// top count of the class level
		return getTopX(rawData, getTopCount(0, 1));
	}

	/**
	 * Create an object to hold the data of a hierarchy
	 */
	protected HierarchyData[] createHierarchyArray(int count) {
		return new FileHierarchyData[count];
	}

	protected HierarchyData createHierarchy() {
		return new FileHierarchyData();
	}

	public long getTime(int hierarchy, int state) {
		return ((FileHierarchyData) m_hierarchyData[hierarchy]).m_time[state];
	}
}
