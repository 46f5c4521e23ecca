/*
 * Filters rows against sample rows that may be AshServiceClassData, AshSMClassData or
 * AshSMAClassData by dispatching on the sample row's runtime type, and keeps every system level
 * row, sorted by count.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;
import java.util.Collections;

public class SMAData extends DimensionData {
	SMAData(int hierarchyCount) {
		super(hierarchyCount);
	}

	/**
	 * Compare the elements of a dimension.
	 * 
	 */
	protected boolean isMatching(AshData candidate, AshData criteria) {
		// A sample row of any other type, or null, matches nothing, so pruneData keeps no row for
		// it.
		boolean bRet = false;

		if (candidate instanceof AshServiceClassData) {
			bRet = ((AshServiceClassData) candidate).isMatching(criteria);
		} else if (candidate instanceof AshSMClassData) {
			bRet = ((AshSMClassData) candidate).isMatching(criteria);
		} else if (candidate instanceof AshSMAClassData) {
			bRet = ((AshSMAClassData) candidate).isMatching(criteria);
		}

		return bRet;
	}

	/**
	 * Sort the system level rows by count.
	 */
	protected AshData[] pruneSystemLevelData(AshData[] rawData) {
		// Zero or one row needs no sort.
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
