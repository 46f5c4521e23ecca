package oracle.sysman.emo.perf.ds;

import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.sysman.emo.perf.hist.Timestamped;

/**
 * A typed input or output structure used for storing results from
 * queries or for parameterizing them.  The grouping of an object's fields
 * enables the notion of classes of queries.
 * <p>
 * The constructor requires a well-ordered double, long, string and time/date
 * input array, corresponding to the type constants in {@link QueryConstants}.
 * <p>
 * Each instance can be used as parameters in a query or for storing query
 * results.
 */
public class StructuredList
{
	/**
	 * Each array holds only the values of its own type group, in their original order. Positions
	 * in these arrays are type-local, not absolute.
	 */
	protected final double[] m_doubles;
	protected final long   [] m_longs;
	protected final String [] m_strings;
	protected       Timestamped[] m_times;
	
	/**
	 * Store an ordered list of double, long, string and timestamp components.
	 * <p>
	 * The method will invoke {@link #StructuredList(Object[], short[])}
	 * with the list converted to an array.
	 * @param formattedList an ordered list of the structured return type
	 * @param valueTypes the query constant types for each of the component
	 * fields in <code>formattedList</code>
	 * @see QueryConstants
	 */
	public StructuredList(ArrayList formattedList, short[] valueTypes) {
		// The ArrayList must not be null.
		this(formattedList.toArray(new Object[0]), valueTypes);		
	}
	
	/**
	 * Store an ordered list of double, long, string and timestamp components.
	 * <p>
	 * @param formattedList an ordered list of parameters; the array contents
	 * will be stored in separate ordered arrays for each of four types of
	 * values corresponding to those in {@link QueryConstants}.
	 * @param valueTypes the query constant types for each of the component
	 * fields in <code>formattedList</code>
	 */	
	public StructuredList(Object[] formattedList, short[] valueTypes) {
		// When the lengths do not match, all four arrays are left empty instead of throwing.
		if (formattedList.length == valueTypes.length) {
			ArrayList result = new ArrayList(5);
			
			// longs
			for (int i = 0; i < valueTypes.length; i++) {
				if (QueryConstants.TYP_BASE_INTEGER == valueTypes[i]) {
					Object value = formattedList[i];
					if (value instanceof Number) {
						result.add(value);
					}
				}
			}
			m_longs = new long[result.size()];
			for (int i = 0; i < m_longs.length; i++) {
				m_longs[i] = ((Number) result.get(i)).longValue();
			}
			
			// doubles
			result.clear();
			for (int i = 0; i < valueTypes.length; i++) {
				if (QueryConstants.TYP_BASE_FLOAT == valueTypes[i]) {
					Object value = formattedList[i];
					if (value instanceof Number) {
						result.add(value);
					}
				}
			}
			m_doubles = new double[result.size()];
			for (int i = 0; i < m_doubles.length; i++) {
				m_doubles[i] = ((Number) result.get(i)).doubleValue();
			}
			
			// strings
			result.clear();
			// Only TYP_BASE_STRING values are kept here. Key strings are excluded and are
			// collected by KeyedStructuredList.
			for (int i = 0; i < valueTypes.length; i++) {
				if (QueryConstants.TYP_BASE_STRING == valueTypes[i]) {
					Object value = formattedList[i];
					if (value != null) {
						result.add(value);
					}
				}
			}				
			m_strings = new String[result.size()];
			for (int i = 0; i < m_strings.length; i++) {
				m_strings[i] = result.get(i).toString();
			}
			
			// times
			result.clear();
			for (int i = 0; i < valueTypes.length; i++) {
				// Both time types are collected into one array, matching the single time counter
				// in QuerySignature.
				if ((QueryConstants.DIM_TIME & valueTypes[i]) != 0) {
					Object value = formattedList[i];
					if (value instanceof Timestamped) {
						result.add(value);
					}
				}
			}
			m_times = new Timestamped[result.size()];
			for (int i = 0; i < m_times.length; i++) {
				m_times[i] = (Timestamped) result.get(i);
			}
			
			result.clear();
		}
		else {
			m_doubles = new double[0];
			m_longs   = new long[0];
			m_strings = new String[0];
			m_times   = new Timestamped[0];
		}
	}
	
	/**
	 * Create an instance from already valued and ordered doubles, longs,
	 * strings and a <code>Timestamped</code>.
	 * @param doubles an ordered array of double values
	 * @param longs an ordered array of long values
	 * @param strings an ordered array of string values
	 * @param timestamp a timestamped object
	 * @see QueryConstants
	 */
	public StructuredList(double[] doubles, long[] longs, String[] strings, Timestamped timestamp) {
		// The arrays are stored by reference without copying.
		m_doubles      = doubles;
		m_longs        = longs;
		m_strings      = strings;
		m_times        = new Timestamped[] { timestamp } ;
	}
	
	/**
	 * Create an instance from already valued and ordered doubles, longs,
	 * strings and two <code>Timestampeds</code>.
	 * @param doubles an ordered array of double values
	 * @param longs an ordered array of long values
	 * @param strings an ordered array of string values
	 * @param timestamp1 a timestamped object
	 * @param timestamp2 a timestamped object
	 * @see QueryConstants
	 */	
	public StructuredList(double[] doubles, long[] longs, String[] strings, Timestamped timestamp1, Timestamped timestamp2) {
		m_doubles      = doubles;
		m_longs        = longs;
		m_strings      = strings;
		m_times        = new Timestamped[] { timestamp1, timestamp2 } ;
	}
	
	/**
	 * The double value from the specified argument position. The type
	 * associated with the argument index is unchecked.
	 * @param idx the index of the absolute argument position
	 * @return the value of the requested parameter in double form
	 */
	public double getDouble(int idx) { return m_doubles[idx]; }
	
	/**
	 * The long value from the specified argument position. The type
	 * associated with the argument index is unchecked.
	 * @param idx the index of the absolute argument position
	 * @return the value of the requested parameter in long form
	 */
	public long   getLong  (int idx) { return m_longs[idx]; } 
	
	/**
	 * The string value from the specified argument position. The type
	 * associated with the argument index is unchecked.
	 * @param idx the index of the absolute argument position
	 * @return the string value of the requested parameter
	 */
	public String getString(int idx) { return m_strings[idx]; }
	
	/**
	 * The timestamp value from the specified argument position. The type
	 * associated with the argument index is unchecked.
	 * @param idx the index of the absolute argument position
	 * @return the value of the requested timestamp in java.sql.Timestamp
	 * form
	 */
	public Timestamp getTimeAsTimestamp(int idx) { return m_times[idx].getTime(); }
	
	/**
	 * The timestamp value from the specified argument position. The type
	 * associated with the argument index is unchecked.
	 * @param idx the index of the absolute argument position
	 * @return the value of the requested timestamp in long form.
	 */
	public long   getTimeAsLong(int idx) {
		// Returns -1 when the time is not a Sequenced object. An unexpected index throws an
		// exception.
		long result = -1; // error code

		Timestamped time = m_times[idx];
		if (time instanceof Sequenced) {
			result = ((Sequenced) time).getSequenceNumber();
		}
		
		return result;  
	}

	/**
	 * Return a time if the object is intended to store a time that was
	 * snapshot or an end time if it was intended to store an interval.
	 * @return the time associated with the structured list (<code>null</code>
	 * if unspecified)
	 */
	public Timestamp getTime() {
		Timestamp result = null;
		if (m_times != null && m_times.length > 0) {
			// For an interval, the end time at index 1 is returned.
			result = m_times.length == 1 ? m_times[0].getTime() : m_times[1].getTime(); 
		}
		return result;
	}
	
	/**
	 * Return <code>true</code> if this list is based on an interval
	 * or <code>false</code> otherwise.
	 * @return <code>true</code> if this is an interval-based list
	 */
	public boolean isIntervalBased() {
		return m_times != null && m_times.length == 2;
	}
	
	/**
	 * Compares against string components at the given type-local positions. A null entry matches
	 * only a null value. An out-of-range position or a length mismatch gives false.
	 */
	public boolean keyEquals(String[] targetKey, int[] typelocalPositions) {
		boolean result = false;
		if (targetKey != null && typelocalPositions != null && targetKey.length == typelocalPositions.length) {
			result = true;
			for (int i = 0; i < typelocalPositions.length && result; i++) {
				if (typelocalPositions[i] >= 0 && typelocalPositions[i] < m_strings.length) {
					if (targetKey[i] == null) {
						result &= (m_strings[typelocalPositions[i]] == null);
					}
					else {
						result &= targetKey[i].equals(m_strings[typelocalPositions[i]]);
					}
				}
				else {
					result = false;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns null for null positions. An out-of-range position throws an exception.
	 */
	public String[] getKey(int[] typelocalPositions) {
		String[] result = null;
		if (typelocalPositions != null) {
			result = new String[typelocalPositions.length];
			for (int i = 0; i < typelocalPositions.length && result != null; i++) {
				result[i] = m_strings[typelocalPositions[i]];
			}
		}
		return result;
	}
}
