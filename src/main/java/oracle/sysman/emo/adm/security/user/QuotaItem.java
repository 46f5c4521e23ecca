package oracle.sysman.emo.adm.security.user;

/** This class holds quota information for a particular tablespace.
 * size == -1 indicates unlimited quota.
 * tablespace attribute for this class should never be null. Other attributes can be any default value.
 
 */
public class QuotaItem 
{
	/**
	 * Must not be null, because equals calls equalsIgnoreCase on it.
	 */
	public String tablespace;
	/**
	 * -1 means unlimited. Otherwise the value is read together with sizeUnit.
	 */
	public int size;
	public short sizeUnit;

    //IF this is true it means that user have removed this quota from quota
    //list to be set with quota zero
    public boolean settozero = false;
	/* true means user has selected unlimited option */
        public boolean unlimitedSet = false;

	public QuotaItem(String a_tablespace, int a_size, short a_sizeUnit)
	{
		tablespace=a_tablespace;
		size = a_size;
		sizeUnit = a_sizeUnit;
	}
	public QuotaItem() 
	{
	}
    // only the tablespace name is used for equality
	public boolean equals(Object o)
	{
		if (!(o instanceof QuotaItem))
			return false;

		QuotaItem other = (QuotaItem) o;
		// Matching ignores case, while the list's compareWithMask sorts with case. Two names that
		// differ only in case are equal here but sort apart.
		if (tablespace.equalsIgnoreCase(other.tablespace))
			return true;
		else
			return false;

	}
}
