package oracle.sysman.emo.util.stgAdv;

/**
 * The recommendations comparator class.
 */
public class ComparatorRec extends ComparatorBase
{
	/**
	 * Always starts ascending; callers flip it with setAscending.
	 */
	public ComparatorRec (int columnIndex)
	{
		super (columnIndex, true);
	}

	public int compare (Object o1, Object o2)
	{
		int   diff = 0;
		DBObject objA = (DBObject) o1;
		DBObject objB = (DBObject) o2;

		// If the first object is null then assume it to be less than the other one. If sort
		// is ascending, or reverse otherwise.
		if (objA == null)
			diff = ascending ? -1 : 1;
		else
			// If the second object is null then assume it to be less than the other one. If sort
			// is ascending, or reverse otherwise.
			if (objB == null)
				diff = ascending ? 1 : -1;
			else if (ascending)
				diff = objA.compareTo (objB);
			else
				diff = objB.compareTo (objA);

		return (diff);
	}
}
