package oracle.sysman.emo.perf.metric.ash;

public class SqlData extends DimensionData {
	SqlData(int hierarchyCount) {
		super(hierarchyCount);
	}

	/**
	 * Compare the elements of a dimension.
	 */
	protected boolean isMatching(AshData candidate, AshData criteria) {
		// The candidate must be an AshSqlClassData or the cast throws.
		return ((AshSqlClassData) candidate).isMatching(criteria);
	}

	/**
	 * The system level rows (the SQL of all wait states) as they are.
	 */
	protected AshData[] pruneSystemLevelData(AshData[] rawData) {
		return rawData;
	}
}
