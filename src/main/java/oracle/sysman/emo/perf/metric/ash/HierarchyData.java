package oracle.sysman.emo.perf.metric.ash;

/**
 * Data of a dimension hierarchy.
 */
public class HierarchyData {
	// breakdown of the event level
	protected AshData[][] m_eventLevelData;
	// breakdown of the class level
	protected AshData[][] m_classLevelData;
	// breakdown of the system level
	protected AshData[][] m_systemLevelData;
	// counts
	protected int[] m_classLevelCount;
	/**
	 * System level count per wait state, parallel to m_systemLevelData.
	 */
	protected int[] m_systemLevelCount;

	/**
	 * @return Returns the m_eventLevelData.
	 */
	public AshData[][] getEventLevelData() {
		return m_eventLevelData;
	}

	/**
	 * @param eventLevelData
	 *            The m_eventLevelData to set.
	 */
	public void setEventLevelData(AshData[][] eventLevelData) {
		m_eventLevelData = eventLevelData;
	}

	/**
	 * @param waitState
	 *            Sets the event data for a particular wait state.
	 */
	public void setEventLevelDataAt(int waitState, AshData[] data) {
		// Requires m_eventLevelData to be allocated and waitState within its length.
		m_eventLevelData[waitState] = data;
	}

	/**
	 * @return Returns the m_classLevelData.
	 */
	public AshData[][] getClassLevelData() {
		return m_classLevelData;
	}

	/**
	 * @param classLevelData
	 *            The m_classLevelData to set.
	 */
	public void setClassLevelData(AshData[][] classLevelData) {
		m_classLevelData = classLevelData;
	}

	/**
	 * @param waitState
	 *            Sets the class data for a particular wait state.
	 */
	public void setClassLevelDataAt(int waitState, AshData[] data) {
		m_classLevelData[waitState] = data;
	}

	/**
	 * @return Returns the m_systemLevelData.
	 */
	public AshData[][] getSystemLevelData() {
		return m_systemLevelData;
	}

	/**
	 * @param systemLevelData
	 *            The m_systemLevelData to set.
	 */
	public void setSystemLevelData(AshData[][] systemLevelData) {
		m_systemLevelData = systemLevelData;
	}

	/**
	 * @param waitState
	 *            Sets the system level data for a particular wait state.
	 */
	public void setSystemLevelDataAt(int waitState, AshData[] data) {
		m_systemLevelData[waitState] = data;
	}

	/**
	 * @return Returns the m_classLevelCount.
	 */
	public int[] getCount() {
		return m_classLevelCount;
	}

	/**
	 * @param count
	 *            The m_classLevelCount to set.
	 */
	public void setCount(int[] count) {
		m_classLevelCount = count;
	}

	/**
	 * @return Returns the m_systemLevelCount.
	 */
	public int[] getSystemLevelCount() {
		return m_systemLevelCount;
	}

	/**
	 * @param systemCount
	 *            The m_systemLevelCount to set.
	 */
	public void setSystemLevelCount(int[] systemCount) {
		m_systemLevelCount = systemCount;
	}

	/**
	 * @param waitState
	 * @param systemCount
	 *            Sets the system level count data for a particular wait state.
	 */
	public void setSystemLevelCountAt(int waitState, int systemCount) {
		m_systemLevelCount[waitState] = systemCount;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();

		// Negative counts are flagged separately for class and system levels so a mismatched
		// decrement shows in the dump.
		boolean negLevelCount = false;
		buf.append("class level count = ");

		int len = m_classLevelCount == null ? 0 : m_classLevelCount.length;

		for (int ii = 0; ii < len; ++ii) {
			buf.append(m_classLevelCount[ii]);
			buf.append(" ");

			if (m_classLevelCount[ii] < 0) {
				negLevelCount = true;
			}
		}

		buf.append("\n");

		if (negLevelCount) {
			buf.append(">>> Negative Count! <<<\n");
		}

		buf.append("system count = ");

		len = m_systemLevelCount == null ? 0 : m_systemLevelCount.length;

		boolean negCount = false;

		for (int ii = 0; ii < len; ++ii) {
			buf.append(m_systemLevelCount[ii]);
			buf.append(" ");

			if (m_systemLevelCount[ii] < 0) {
				negCount = true;
			}
		}

		buf.append("\n");

		if (negCount) {
			buf.append(">>> Negative Count! <<<\n");
		}

		return buf.toString();
	}
}
