package oracle.sysman.emo.perf.metric.ash;

/**
 * Hierarchy data that also keeps the time per wait state.
 */
class FileHierarchyData extends HierarchyData {
	// class level time per wait state
	long[] m_time;
}
