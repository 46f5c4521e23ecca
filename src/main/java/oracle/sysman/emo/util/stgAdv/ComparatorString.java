/*
 * Orders DBObject rows by a text column chosen by columnIndex, reading owner, object name,
 * tablespace and segment type straight from public fields and the recommendation text through its
 * getter.
 */
package oracle.sysman.emo.util.stgAdv;

/**
 *  The string comparator class.
 */
public class ComparatorString extends ComparatorBase
{
	public ComparatorString (int columnIndex, boolean ascending)
	{
		super (columnIndex, ascending);
	}

	public ComparatorString (int columnIndex)
	{
		super (columnIndex);
	}

	public ComparatorString (String columnName, boolean ascending)
	{
		super (columnName, ascending);
	}

	public ComparatorString (String columnName)
	{
		super (columnName);
	}

	/**
	 * When built from a column name, columnIndex stays 0 and so this sorts by owner.
	 */
	public int compare (Object o1, Object o2)
	{
		DBObject objA	  = (DBObject) o1;
		DBObject objB	  = (DBObject) o2;
		String	 colA	  = null;
		String	 colB	  = null;
		int		 compareAB = 0;

		// tablespace
		if (columnIndex == 11)
		{
			colA = objA.m_tablespace;
			colB = objB.m_tablespace;
		}
		// owner
		else if (columnIndex == 0)
		{
			colA = objA.m_owner;
			colB = objB.m_owner;
		}
		// object name
		else if (columnIndex == 1)
		{
			colA = objA.m_object;
			colB = objB.m_object;
		}
		// segment type
		else if (columnIndex == 12)
		{
			colA = objA.m_segmentType;
			colB = objB.m_segmentType;
		}
		// recommendation text
		else if (columnIndex == 10)
		{
			colA = objA.getRecText ();
			colB = objB.getRecText ();
		}

		// If any of the strings are null they'll be empty for
		// comparison.
		if (colA == null)
			colA = "";

		// With nulls mapped to the empty string they sort first when ascending; String.compareTo
		// is case-sensitive, so "Zeta" precedes "alpha".
		if (colB == null)
			colB = "";

		if (ascending)
			compareAB = colA.compareTo (colB);
		else
			compareAB = colB.compareTo (colA);

		return (compareAB);
	}
}
