/*
 * Holds size and recommendation totals for one tablespace as plain bean properties, each null
 * until set. Sizes and the recommendation count are kept as Float objects, so a value can be
 * absent instead of zero.
 */
package oracle.sysman.emo.util.shrinkAdv;

public class TablespaceTotalInfo {
	private String m_tablespaceName = null;
	private String m_segSpaceMgmt = null;
	private Float  m_tablespaceSize = null;
	private Float  m_evaluatedSize = null;
	private Float  m_totalSegmentsSize = null;
	private Float  m_reclaimableSize = null;
	private String m_recommendation = null;
	private Float  m_recCount = null;
	
	
	public String getTablespaceName() {
		return m_tablespaceName;
	}

	public void setTablespaceName(String value) {
		m_tablespaceName = value;
	}
	
	public String getSegSpaceMgmt() {
		return m_segSpaceMgmt;
	}

	public void setSegSpaceMgmt(String value) {
		m_segSpaceMgmt = value;
	}
	
	public Float getTablespaceSize() {
		return m_tablespaceSize;
	}

	public void setTablespaceSize(Float value) {
		m_tablespaceSize = value;
	}
	
	public Float getEvaluatedSize() {
		return m_evaluatedSize;
	}

	public void setEvaluatedSize(Float value) {
		m_evaluatedSize = value;
	}

	public Float getRecCount() {
		return m_recCount;
	}

	public void setRecCount(Float value) {
		m_recCount = value;
	}
	
	public Float getReclaimableSize() {
		return m_reclaimableSize;
	}

	public void setReclaimableSize(Float value) {
		m_reclaimableSize = value;
	}
	
	public Float getTotalSegmentsSize() {
		return m_totalSegmentsSize;
	}

	public void setTotalSegmentsSize(Float value) {
		m_totalSegmentsSize = value;
	}

	public String getRecommendation() {
		return m_recommendation;
	}

	/**
	 * The setter name differs from the getter, so under JavaBeans naming the writable property is
	 * "rec" while the readable one is "recommendation".
	 */
	public void setRec(String value) {
		m_recommendation = value;
	}
}
