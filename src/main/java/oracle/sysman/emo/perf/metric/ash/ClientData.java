/*
 * Filters class and event level rows through AshClientClassData matching and keeps every system
 * level row, sorted by count rather than cut to a top count.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;
import java.util.Collections;

public class ClientData extends DimensionData {
	ClientData(int hierarchyCount) {
		super(hierarchyCount);
	}

	/**
	 * Compare the elements of a dimension.
	 * 
	 */
	protected boolean isMatching(AshData candidate, AshData criteria) {
		return ((AshClientClassData) candidate).isMatching(criteria);
	}

	/**
	 * Sort the system level rows by count.
	 * 
	 */
	protected AshData[] pruneSystemLevelData(AshData[] rawData) {
		// Zero or one row is already in order.
		if (rawData.length < 2) {
			return rawData;
		}

		ArrayList data = new ArrayList(rawData.length);
		for (int ii = 0; ii < rawData.length; ++ii) {
			data.add(ii, rawData[ii]);
		}

		Collections.sort(data, AshCountComparator.getInstance());

		return (AshData[]) data.toArray(new AshData[data.size()]);
	}
}
