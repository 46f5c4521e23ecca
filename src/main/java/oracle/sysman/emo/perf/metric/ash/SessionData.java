/*
 * Filters class and event level rows through AshSessionClassData matching; system level data stays
 * null from the base.
 */
package oracle.sysman.emo.perf.metric.ash;

public class SessionData extends DimensionData {
	SessionData(int hierarchyCount) {
		super(hierarchyCount);
	}

	/**
	 * Compare the elements of a dimension.
	 */
	protected boolean isMatching(AshData candidate, AshData criteria) {
		return ((AshSessionClassData) candidate).isMatching(criteria);
	}
}
