/*
 * Orders rows, each a String array, by one column. Null, blank or "null" cells count as empty and
 * sort first when ascending; descending order swaps the operands.
 */
package oracle.sysman.db.rprt;

public class StringComparator extends BaseComparator
{
	public StringComparator(int colIndex, boolean isAscending)
	{
		super(colIndex, isAscending);
	}

	public StringComparator(int colIndex)
	{
		super(colIndex);
	}

	public int compare(Object row1, Object row2)
	{
		int ret = 0;
		String[] cells1 = (String[])row1;
		String[] cells2 = (String[])row2;

		String entry1 = cells1[columnIndex];
		String entry2 = cells2[columnIndex];
		// For example, " null " trims to "null" and becomes empty, while other text is compared
		// untrimmed.
		if (entry1 == null || entry1.trim().length() == 0 || entry1.trim().equals("null"))
			entry1 = "";

		if (entry2 == null || entry2.trim().length() == 0 || entry2.trim().equals("null"))
			entry2 = "";

		if (ascending)
			ret = entry1.compareTo(entry2);
		else
			ret = entry2.compareTo(entry1);

		return ret;
	}
}
