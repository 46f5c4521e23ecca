package oracle.sysman.emo.adm.security.user;

import oracle.sysman.util.jdk.SortedList;

/**
 * This class holds a list of QuotaItem objects. Maks sure that
 * edit methods always keep it sorted by the tablespace name
 * 
 */
public class QuotaItemList extends SortedList implements Cloneable
{
	// These masks should be ORed to get complex sort or compare
	public static final int TABLESPACE_MASK=0x01;
	public static final int QUOTA_MASK=0x02;

	public QuotaItemList() 
	{
		super(TABLESPACE_MASK);
	}

	/**
	 * Compares two quota items on the fields selected by the mask.
	 * This method is called for compare(), sort() and search().
	 */
	public int compareWithMask(Object o1, Object o2, int mask)
	{
		int cmp =0;
		try
		{
			QuotaItem qitem1 = (QuotaItem) o1;
			QuotaItem qitem2 = (QuotaItem) o2;
			// Checks on cmp == 0 let the masks chain. The tablespace decides first, and quota only
			// breaks ties.
			if (cmp ==0 && ((mask & TABLESPACE_MASK) >0))
				cmp = qitem1.tablespace.compareTo(qitem2.tablespace);

			if (cmp ==0 && ((mask & QUOTA_MASK) >0)) {
				// Unlimited, shown as -1, ranks above every finite size.
				if ((qitem1.size == qitem2.size) && (qitem1.sizeUnit == qitem2.sizeUnit))
					cmp =0;
				else if (qitem1.size == -1 && qitem2.size == -1)
					cmp =0;
				else if (qitem1.size == -1 && qitem2.size != -1)
					cmp = 1;
				else if (qitem1.size != -1 && qitem2.size == -1)
					cmp = -1;
				else {
					// unit 2 is K, unit 3 is M
					int bytes1 = qitem1.size;
					// Both sizes are brought to a common base so they can be compared. For
					// example, 2 with unit 3 gives 2*1024*1024 = 2097152, which is more than 1500
					// with unit 2, which gives 1536000. The math is int, so very large M values
					// overflow.
					if (qitem1.sizeUnit == 2)
						bytes1 = bytes1 * 1024;
					else if (qitem1.sizeUnit == 3)
						bytes1 = bytes1 * 1024 * 1024;
					int bytes2 = qitem2.size;
					if (qitem2.sizeUnit == 2)
						bytes2 = bytes2 * 1024;
					else if (qitem2.sizeUnit == 3)
						bytes2 = bytes2 * 1024 * 1024;
					// Unequal values never compare as equal here. A tie after scaling, such as 1 M
					// against 1024 K, gives 1.
					cmp = bytes1 < bytes2 ? -1 : 1;
				}
			}
		}
		catch (ClassCastException e)
		{
			// ignored, objects of another class compare as equal
		}
		return cmp;
	}

	/**
	 * Assert that obj is the right class. This will be called at various points through the inherited methods
	 */
	public void checkInstanceOf(Object obj) throws ClassCastException
	{
		// throws CCE
		QuotaItem qitem = (QuotaItem) obj;
	}

	public static String sizeString(QuotaItem qitem)
	{
		String sizeString ="";
		// Any negative size, not only -1, is shown as UNLIMITED. A unit other than 2 or 3 gets no
		// suffix.
		if (qitem.size <0)
			sizeString="UNLIMITED";
		else {
			sizeString+=qitem.size;
			if (qitem.sizeUnit == 2)
				sizeString+=" K";
			else if (qitem.sizeUnit == 3)
				sizeString+=" M";
		}
		return sizeString;
	}
	
	/**
	 * Find the quota item with specified tablespace using binarySearch.
	 * If not found, return null
	 */
	public QuotaItem findByName(String tablespace)
	{
		QuotaItem key = new QuotaItem();
		key.tablespace=tablespace;
		// search relies on the list staying sorted by tablespace, which is the mask given to the
		// constructor.
		int idx = search(key);
		if (idx < 0) 
			return null;
		else
			return (QuotaItem) elementData[idx];
	}

	public void print()
	{
		for (int i=0; i<elementCount;i++)
		{
			try
			{
				QuotaItem qitem = (QuotaItem) elementData[i];
			}
			catch (ClassCastException e)
			{
				e.printStackTrace();
			}
		}
	}

	public Object clone()
	{
		QuotaItemList copy = new QuotaItemList();
		for (int i=0;i<size();i++)
		{
			// Copies fields into new items so that edits to the copy leave the source unchanged.
			// unlimitedSet is not copied and starts as false in the copy.
			QuotaItem tmp = new QuotaItem();
			QuotaItem tmp1 = (QuotaItem)elementAt(i);
			tmp.tablespace = tmp1.tablespace;
			tmp.size = tmp1.size;
			tmp.sizeUnit = tmp1.sizeUnit;
            tmp.settozero = tmp1.settozero;
			copy.addElement(tmp);
		}
		return copy;
	}
}
