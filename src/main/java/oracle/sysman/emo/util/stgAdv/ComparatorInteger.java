package oracle.sysman.emo.util.stgAdv;

/**
 *  The integer comparator class.
 */
public class ComparatorInteger extends ComparatorBase
{
	public ComparatorInteger (int columnIndex, boolean ascending)
	{
		super (columnIndex, ascending);
	}

	public ComparatorInteger (int columnIndex)
	{
		super (columnIndex);
	}

	public ComparatorInteger (String columnName, boolean ascending)
	{
		super (columnName, ascending);
	}

	public ComparatorInteger (String columnName)
	{
		super (columnName);
	}

	/**
	 * Integer columns are percentages: 7 and 9 read getPercentage from different problems, 5 reads
	 * getReclaimablePercentage.
	 */
	public int compare (Object o1, Object o2)
	{
		DBObject		objA	  = (DBObject) o1;
		DBObject		objB	  = (DBObject) o2;
		DetectedProblem problemA  = null;
		DetectedProblem problemB  = null;
		Integer			colA	  = null;
		Integer			colB	  = null;
		int				compareAB = 0;

		// If the columnIndex is used percent, then fetch the used
		// percent from the problems object.
		if (columnIndex == 7)
		{
			// Get the used percent from the wasted space object
			if ((problemA = objA.getWastedSpaceProblem ()) != null)
				colA = new Integer (problemA.getPercentage ().intValue ());

			if ((problemB = objB.getWastedSpaceProblem ()) != null)
				colB = new Integer (problemB.getPercentage ().intValue ());
		}
		// If the columnIndex is reclaimable percent, then fetch the reclaimable
		// percent from the problems object.
		else if (columnIndex == 5)
		{
			// Get the reclaimable percent from the wasted space object
			if ((problemA = objA.getWastedSpaceProblem ()) != null)
				colA = new Integer (problemA.getReclaimablePercentage ().intValue ());

			if ((problemB = objB.getWastedSpaceProblem ()) != null)
				colB = new Integer (problemB.getReclaimablePercentage ().intValue ());
		}
		// Fetch the row chaining percentage.
		else if (columnIndex == 9)
		{
			// Get the percentage from the row chaining object
			if ((problemA = objA.getRowChainingProblem ()) != null)
				colA = new Integer (problemA.getPercentage ().intValue ());

			if ((problemB = objB.getRowChainingProblem ()) != null)
				colB = new Integer (problemB.getPercentage ().intValue ());
		}

		// If the integers are null the values for comparison is zero.
		if (colA == null)
			colA = new Integer (0);

		if (colB == null)
			colB = new Integer (0);

		// Descending swaps operands, so ties remain ties in either direction.
		if (ascending)
			compareAB = colA.compareTo (colB);
		else
			compareAB = colB.compareTo (colA);

		return (compareAB);
	}
}
