package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;
import java.util.Collections;

public class DimensionData {
	/**
	 * Constructor.
	 * 
	 * @param hierarchyCount
	 *            Dimension hierarchy count
	 */
	public DimensionData(int hierarchyCount) {
		m_hierarchyData = createHierarchyArray(hierarchyCount);
	}

	/**
	 * Generate the WH rollups from the three different level rollups.
	 * 
	 * @param hierarchy
	 *            hierarchy index
	 */
	protected void setDataForHierarchy(int hierarchy,
			                           WorkingMemory eventMemory,
			                           WorkingMemory classMemory,
			                           WorkingMemory systemMemory) {
		int classLimit = 0;
		AshData[][] eTopSample = null;
		int systemLimit = 0;
		AshData[] cTopSample = null;

		if (m_hierarchyData[hierarchy] == null) {
			m_hierarchyData[hierarchy] = createHierarchy();
		}

		if (systemMemory != null) {
			// System level is filled first because its top sample (cTopSample) is the pruning
			// criteria for the class level below.
			m_hierarchyData[hierarchy].m_systemLevelData = new AshData[systemMemory
					.getWaitStateCount()][];
			// top count of the system level
			systemLimit = getTopCount(0, 2);
			cTopSample = getTopX(systemMemory.getAshDataCopy(AshSystemLevel.ALL_STATE_INDEX),
					systemLimit);
			m_hierarchyData[hierarchy].m_systemLevelCount = new int[systemMemory
					.getWaitStateCount()];

			for (int ii = 0; ii < systemMemory.getWaitStateCount(); ++ii) {
				// The base pruneSystemLevelData returns null, so without an override every system
				// level row array is null.
				m_hierarchyData[hierarchy].m_systemLevelData[ii] = pruneSystemLevelData(systemMemory
						.getAshDataCopy(ii));
				m_hierarchyData[hierarchy].m_systemLevelCount[ii] = systemMemory.getCount(ii);
			}
		}

		if (classMemory != null) {
			m_hierarchyData[hierarchy].m_classLevelData = new AshData[classMemory
					.getWaitStateCount()][];
			m_hierarchyData[hierarchy].m_classLevelCount = new int[classMemory.getWaitStateCount()];
			// top count of the class level
			classLimit = getTopCount(0, 1);

			// One top sample per wait state, taken before pruning, so the event level can be
			// pruned against the class level top rows.
			eTopSample = new AshData[classMemory.getWaitStateCount()][];

			for (int ii = 0; ii < classMemory.getWaitStateCount(); ++ii) {
				eTopSample[ii] = getTopX(classMemory.getAshDataCopy(ii), classLimit);
			}

			for (int ii = 0; ii < classMemory.getWaitStateCount(); ++ii) {
				m_hierarchyData[hierarchy].m_classLevelCount[ii] = classMemory.getCount(ii);
				// If systemMemory was null, cTopSample stays null and pruneData would fail on it,
				// unless a subclass ignores the sample.
				m_hierarchyData[hierarchy].m_classLevelData[ii] = pruneClassLevelData(
						classMemory.getAshDataCopy(ii), cTopSample);
			}
		}

		if (eventMemory != null) {
			m_hierarchyData[hierarchy].m_eventLevelData = new AshData[eventMemory
					.getWaitStateCount()][];

			for (int ii = 0; ii < eventMemory.getWaitStateCount(); ++ii) {
				// Wait states beyond the class level ones, or a missing class memory, keep the
				// event rows unpruned.
				if (eTopSample != null && eTopSample.length > ii) {
					m_hierarchyData[hierarchy].m_eventLevelData[ii] = pruneEventLevelData(
							eventMemory.getAshDataCopy(ii), eTopSample[ii]);
				} else {
					m_hierarchyData[hierarchy].m_eventLevelData[ii] = eventMemory
							.getAshDataCopy(ii);
				}
			}
		}
	}

	public AshData[][] getLevelData(int hierarchy, int level) {
		AshData[][] data = null;
		switch (level) {
		case 0: // event level
			data = m_hierarchyData[hierarchy].m_eventLevelData;

			break;
		case 1: // class level
			data = m_hierarchyData[hierarchy].m_classLevelData;

			break;
		case 2: // system level
			data = m_hierarchyData[hierarchy].m_systemLevelData;

			break;
		default:
			break;
		}

		return data;
	}

	public AshData[] getLevelDataForWaitState(int hierarchy, int level, int waitState) {
		// An unknown level gives a null array here, so the index throws NullPointerException.
		return getLevelData(hierarchy, level)[waitState];
	}

	public int getCount(int hierarchy, int waitState) {
		return m_hierarchyData[hierarchy].m_classLevelCount[waitState];
	}

	/**
	 * Sums the class level counts over all wait states, e.g. counts {3, 0, 5} give 8.
	 */
	public int getCount(int hierarchy) {
		int[] count = m_hierarchyData[hierarchy].m_classLevelCount;
		int tot = 0;

		for (int ii = 0; ii < count.length; ++ii) {
			tot += count[ii];
		}

		return tot;
	}

	public int getLevelCountForWaitState(int hierarchy, int level, int waitState) {
		int count = 0;
		switch (level) {
		case 1: // class level
		// The event level has no counts of its own and reports the class level count.
		case 0: // event level
			count = m_hierarchyData[hierarchy].m_classLevelCount[waitState];

			break;
		case 2: // system level
			count = m_hierarchyData[hierarchy].m_systemLevelCount[waitState];

			break;
		default:
			break;
		}

		return count;
	}

	/**
	 * Determine how to limit this dimension.
	 * 
	 * @param hierarchy
	 *            the hierarchy index
	 * @param level
	 *            the level in the hierarchy to prune.
	 * 
	 * @return limit
	 */
	public int getTopCount(int hierarchy, int level) {
		// default.
		return TOP_COUNT;
	}

	/**
	 * No system level data by default; subclasses override this.
	 * 
	 */
	protected AshData[] pruneSystemLevelData(AshData[] rawData) {
		return null;
	}

	/**
	 * Keep the class level rows matching the top sample.
	 * 
	 */
	protected AshData[] pruneClassLevelData(AshData[] rawData, AshData[] topSample) {
		return pruneData(rawData, topSample);
	}

	/**
	 * Create an object to hold the data of a hierarchy
	 */
	protected HierarchyData[] createHierarchyArray(int count) {
		return new HierarchyData[count];
	}

	protected HierarchyData createHierarchy() {
		return new HierarchyData();
	}

	/**
	 * Keep the event level rows matching the top sample.
	 * 
	 */
	protected AshData[] pruneEventLevelData(AshData[] rawData, AshData[] topSample) {
		return pruneData(rawData, topSample);
	}

	/**
	 * Limit the results to the topCount set.
	 * 
	 * @return The top X.
	 */
	protected AshData[] getTopX(AshData[] ashData, int topCount) {
		// Null or single-row input is returned as is, uncut and unsorted.
		if (ashData == null || ashData.length < 2) {
			return ashData;
		}

		ArrayList dataTop = new ArrayList(ashData.length);
		for (int ii = 0; ii < ashData.length; ++ii) {
			dataTop.add(ii, ashData[ii]);
		}

		Collections.sort(dataTop, AshCountComparator.getInstance());

		// Sorted by AshCountComparator, then cut to topCount, e.g. 15 rows with topCount 10 keep
		// the first 10.
		if (dataTop.size() > topCount) {
			dataTop.subList(topCount, dataTop.size()).clear();
		}

		return (AshData[]) dataTop.toArray(new AshData[dataTop.size()]);
	}

	/**
	 * Keep the rows that match any of the criteria.
	 * 
	 * @return The matching rows.
	 */
	protected AshData[] pruneData(AshData[] ashData, AshData[] criteria) {
		// Each row is added once at most: the inner loop stops at the first matching criterion, so
		// duplicates among the criteria do not duplicate rows.
		ArrayList data = new ArrayList();
		for (int ii = 0; ii < ashData.length; ++ii) {
			for (int jj = 0; jj < criteria.length; ++jj) {
				// Criteria row is the candidate argument, so the subclass cast applies to the top
				// sample rows.
				if (isMatching(criteria[jj], ashData[ii])) {
					data.add(ashData[ii]);

					break;
				}
			}
		}

		return (AshData[]) data.toArray(new AshData[data.size()]);
	}

	/**
	 * Compare the elements of a dimension.
	 * 
	 * @return True means a match occurred.
	 */
	protected boolean isMatching(AshData candidate, AshData criteria) {
		// Default matches everything, so pruneData keeps every row whenever the criteria array is
		// non-empty.
		return true;
	}

	protected HierarchyData[] m_hierarchyData = null;

	// the default top count
	private static final int TOP_COUNT = 10;

	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append("Dimension ").append(getClass()).append("\n");

		int len = m_hierarchyData == null ? 0 : m_hierarchyData.length;

		for (int ii = 0; ii < len; ++ii) {
			buf.append("Hierarchy ").append(ii).append("\n");
			buf.append(m_hierarchyData[ii]).append("\n");
		}

		return buf.toString();
	}
}
