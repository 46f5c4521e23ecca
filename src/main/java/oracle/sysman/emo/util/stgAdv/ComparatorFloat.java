/*
 * Orders DBObject rows by a floating-point figure taken from the object's wasted-space or
 * row-chaining problem, chosen by columnIndex, with an absent problem counting as zero and the
 * direction taken from the inherited ascending flag.
 */
package oracle.sysman.emo.util.stgAdv;

/**
 *  The float comparator class.
 */
public class ComparatorFloat extends ComparatorBase
{
	public ComparatorFloat (int columnIndex, boolean ascending)
	{
		super (columnIndex, ascending);
	}

	public ComparatorFloat (int columnIndex)
	{
		super (columnIndex);
	}

	public ComparatorFloat (String columnName, boolean ascending)
	{
		super (columnName, ascending);
	}

	public ComparatorFloat (String columnName)
	{
		super (columnName);
	}

	/**
	 * Casts both arguments to DBObject, so the comparator only suits collections of those objects;
	 * a columnIndex matching no branch, including the 0 left by the name constructors, makes every
	 * pair compare equal.
	 */
	public int compare (Object o1, Object o2)
	{
		DBObject		objA	  = (DBObject) o1;
		DBObject		objB	  = (DBObject) o2;
		DetectedProblem problemA  = null;
		DetectedProblem problemB  = null;
		Float			columnA   = null;
		Float			columnB   = null;
		int				compareAB = 0;

		// If the columnIndex is total space, then fetch the total
		// wasted space from the problems object.
		if (columnIndex == 2)
		{
			// A missing problem leaves columnA null; the value itself is read through
			// Number.floatValue, so integer or double figures work alike.
			if ((problemA = objA.getWastedSpaceProblem ()) != null)
				columnA = new Float (problemA.getTotal ().floatValue ());

			if ((problemB = objB.getWastedSpaceProblem ()) != null)
				columnB = new Float (problemB.getTotal ().floatValue ());
		}
		// used space
		else if (columnIndex == 3)
		{
			if ((problemA = objA.getWastedSpaceProblem ()) != null)
				columnA = new Float (problemA.getUsed ().floatValue ());

			if ((problemB = objB.getWastedSpaceProblem ()) != null)
				columnB = new Float (problemB.getUsed ().floatValue ());
		}
		// Unused allocated space
		else if (columnIndex == 6)
		{
			if ((problemA = objA.getWastedSpaceProblem ()) != null)
				columnA = new Float (problemA.getUnused ().floatValue ());

			if ((problemB = objB.getWastedSpaceProblem ()) != null)
				columnB = new Float (problemB.getUnused ().floatValue ());
		}
		// reclaimable space column
		else if (columnIndex == 4)
		{
			if ((problemA = objA.getWastedSpaceProblem ()) != null)
				columnA = new Float (problemA.getReclaimable ().floatValue ());

			if ((problemB = objB.getWastedSpaceProblem ()) != null)
				columnB = new Float (problemB.getReclaimable ().floatValue ());
		}
		// Row chaining total column.
		else if (columnIndex == 8)
		{
			if ((problemA = objA.getRowChainingProblem ()) != null)
				columnA = new Float (problemA.getTotal ().floatValue ());

			if ((problemB = objB.getRowChainingProblem ()) != null)
				columnB = new Float (problemB.getTotal ().floatValue ());
		}

		// If the floats are null the values for comparison are zero.
		if (columnA == null)
			columnA = new Float (0);

		// Worked case, ascending: A has a wasted-space total of 5.0 and B has no such problem, so
		// B becomes 0, Float.compareTo returns a positive number and A sorts after B.
		if (columnB == null)
			columnB = new Float (0);

		// Descending order swaps the operands, so equal values still give 0.
		if (ascending)
			compareAB = columnA.compareTo (columnB);
		else
			compareAB = columnB.compareTo (columnA);

		return (compareAB);
	}
}
