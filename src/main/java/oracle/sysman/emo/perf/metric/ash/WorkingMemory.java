package oracle.sysman.emo.perf.metric.ash;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Category;

/**
 * Keep track of an aggregate set in an operation of a specific type.
 */
public class WorkingMemory {
	private static Category s_log = Category.getInstance("oracle.sysman.emo.perf.metric.ash");
	// rollup rows per wait state
	private HashMap[] m_rollUp;

	public WorkingMemory(int waitStateCount) {
		m_rollUp = new HashMap[waitStateCount];

		for (int ii = 0; ii < waitStateCount; ++ii) {
			m_rollUp[ii] = new HashMap();
		}
	}

	public int getWaitStateCount() {
		return m_rollUp.length;
	}

	/**
	 * Update or insert one row in the main rollup
	 * 
	 * @param waitState
	 * @param data
	 * @param groupType
	 */
	public AshData upsertAshData(int waitState, AshData data, AshLevel groupType) {
		// Rows with equal keys from groupType are merged into one entry of that wait state's map.
		Object key = groupType.getKey(data);

		AshData lastData = (AshData) m_rollUp[waitState].get(key);

		if (lastData == null) {
			// new row..create a new entry.
			lastData = groupType.createRow(data);
			m_rollUp[waitState].put(key, lastData);
		} else {
			// update existing entry
			groupType.incr(lastData, data);
		}

		return lastData;
	}

	/**
	 * Decrement one row in the main rollup, removing it when it is used up
	 * 
	 * @param waitState
	 * @param data
	 * @param groupType
	 */
	public AshData decrDeleteAshData(int waitState, AshData data, AshLevel groupType) {
		Object key = groupType.getKey(data);

		AshData lastData = (AshData) m_rollUp[waitState].get(key);

		if (lastData == null) {
			// no matching row
			if (s_log.isDebugEnabled()) {
				s_log.debug(">>> Mismatch: " + data);
			}
		} else {
			// update existing entry
			groupType.decr(lastData, data);

			// A row is removed once its count reaches zero or its time goes negative; a count
			// under zero or negative time is also logged as a mismatch.
			if ((lastData.getCount() <= 0) || (lastData.getTime() < 0L)) {
				// no more, remove
				if ((lastData.getCount() < 0) || (lastData.getTime() < 0L)) {
					if (s_log.isDebugEnabled()) {
						s_log.debug(">>> Mismatch: " + data);
					}
				}

				m_rollUp[waitState].remove(key);
			}
		}

		// Returns the row even after removal, or null when there was no matching key.
		return lastData;
	}

	/**
	 * Get the ASH count for a specific wait state.
	 * 
	 * @param waitState
	 */
	public int getCount(int waitState) {
		int tot = 0;
		// An empty wait state gives 0; the int sum can overflow on very large counts.
		for (Iterator iter = m_rollUp[waitState].values().iterator(); iter.hasNext();) {
			AshData element = (AshData) iter.next();
			tot += element.getCount();
		}

		return tot;
	}

	/**
	 * Get the ASH time for a specific wait state.
	 * 
	 * @param waitState
	 */
	protected long getTime(int waitState) {
		long tot = 0L;
		for (Iterator iter = m_rollUp[waitState].values().iterator(); iter.hasNext();) {
			AshData element = (AshData) iter.next();
			tot += element.getTime();
		}

		return tot;
	}

	/**
	 * Get the ASH data for a specific wait state. Note: The client could potentially change values
	 * in the AshData object!
	 * 
	 * @param waitState
	 */
	public AshData[] getAshData(int waitState) {
		Collection values = m_rollUp[waitState].values();
		AshData[] ashData = (AshData[]) values.toArray(new AshData[values.size()]);

		return ashData;
	}

	/**
	 * Get the ASH data for a specific wait state. Return a copy of the object so that the client
	 * cannot make any changes to the ASH rollup.
	 * 
	 * @param waitState
	 */
	public AshData[] getAshDataCopy(int waitState) {
		AshData[] ashData = getAshData(waitState);
		int len = ashData == null ? 0 : ashData.length;

		for (int ii = 0; ii < len; ++ii) {
			try {
				// A row that fails to clone stays the shared map object, so a caller could still
				// change the rollup through it.
				ashData[ii] = (AshData) ashData[ii].clone();
			} catch (CloneNotSupportedException e) {
				if (s_log.isDebugEnabled()) {
					s_log.debug(e, e);
				}
			}
		}

		return ashData;
	}

	/**
	 * Clear the aggregate map.
	 */
	public void clear() {
		for (int ii = 0; ii < m_rollUp.length; ++ii) {
			// Clears the rows but keeps the number of wait states.
			m_rollUp[ii].clear();
		}
	}
}
