/*
 * Pairs a StructuredList with an ordered string key, taken either from a copied key array or from
 * the TYP_KEY_STRING columns of a typed result row, and compares keys by element-wise array
 * equality.
 */
package oracle.sysman.emo.perf.ds;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emo.perf.hist.Timestamped;

/**
 * A <code>StructuredList</code> that also contains a string key.
 */
public class KeyedStructuredList
	extends StructuredList
{
	protected final String[] m_key;
	
	public KeyedStructuredList(String[] key, double[] doubles, long[] longs, String[] strings, Timestamped time) {
		super(doubles, longs, strings, time);
		// The key is copied element by element, so later edits to the caller's array do not change
		// it; a null key stays null.
		if (key != null) {
			m_key = new String[key.length];
			for (int i = 0; i < key.length; i++) {
				m_key[i] = key[i];
			}
		}
		else {
			m_key = null;
		}
	}
	
	public KeyedStructuredList(String[] key, double[] doubles, long[] longs, String[] strings, Timestamped startTime, Timestamped endTime) {
		super(doubles, longs, strings, startTime, endTime);
		if (key != null) {
			m_key = new String[key.length];
			for (int i = 0; i < key.length; i++) {
				m_key[i] = key[i];
			}
		}
		else {
			m_key = null;
		}
	}	
	

	public KeyedStructuredList(Object[] result, short[] types)
	{
		super(result, types);
		// When the lengths differ, the key is an empty array rather than null. Null key values are
		// skipped, so three key columns with one null give a two-element key.
		if (result.length == types.length) {
			ArrayList elements = new ArrayList();
			for (int i = 0; i < types.length; i++) {
				if (QueryConstants.TYP_KEY_STRING == types[i]) {
					Object s = result[i];
					if (s != null)  { elements.add(s); }
				}
			}
			m_key = new String[elements.size()];
			for (int i = 0; i < m_key.length; i++) {
				m_key[i] = elements.get(i).toString();
			}
			
			elements.clear();
		}
		else {
			m_key = new String[0];
		}
	}
	
	public String[] getKey() {
		return m_key;
	}
	
	/**
	 * Arrays.equals treats two null arrays as equal, so a list built with a null key matches null.
	 */
	public boolean keyEquals(String[] key) {
		return Arrays.equals(m_key, key);
	}
}
