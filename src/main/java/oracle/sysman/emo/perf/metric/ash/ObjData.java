package oracle.sysman.emo.perf.metric.ash;

public class ObjData extends DimensionData {
	ObjData(int hierarchyCount) {
		super(hierarchyCount);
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
	 * Compare the elements of a dimension.
	 * 
	 */
	protected boolean isMatching(AshData candidate, AshData criteria) {
		// The candidate is a top-sample row and must be an AshObjClassData.
		return ((AshObjClassData) candidate).isMatching(criteria);
	}
}
