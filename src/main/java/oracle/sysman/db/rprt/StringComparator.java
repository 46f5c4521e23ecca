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

	public int compare(Object obj1, Object obj2)
	{
		int ret = 0;
		String[] s1 = (String[])obj1;
		String[] s2 = (String[])obj2;

		String entry1 = s1[columnIndex];
		String entry2 = s2[columnIndex];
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
