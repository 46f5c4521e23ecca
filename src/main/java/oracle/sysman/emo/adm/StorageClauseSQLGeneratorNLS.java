package oracle.sysman.emo.adm;

import oracle.sysman.emSDK.admObj.BaseAdminObject;

/**
 * StorageClauseSQLGeneratorNLS builds the SQL text of a storage clause.
 */
public class StorageClauseSQLGeneratorNLS extends EMObjectSQLGenerator
{
	/**
	 * Gets the singleton instance of the generator
	 */
	public static StorageClauseSQLGeneratorNLS getInstance()
	{
		if (s_instance == null)
			s_instance = new StorageClauseSQLGeneratorNLS();

		return s_instance;
	}

	/** Returns Create SQL statements */
	public String getCreateSQL(BaseAdminObject obj)
	{
		StorageClauseNLS storageObj = (StorageClauseNLS)obj;
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)storageObj.getCurrentAttributes();
		return getCreateStorageClause(attr);
	}

	/** Returns Edit/Alter SQL statements */
	public String getEditSQL(BaseAdminObject obj)
	{
		StorageClauseNLS storageObj = (StorageClauseNLS)obj;

		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)storageObj.getCurrentAttributes();
		StorageClauseAttributesNLS origAttr =
			(StorageClauseAttributesNLS)storageObj.getOriginalAttributes();

		return getEditStorageClause(attr, origAttr);

	}

	/** Returns Create Storage Clause SQL */
	protected String getCreateStorageClause(StorageClauseAttributesNLS attr)
	{
		String retVal = "";

		// spell out one by one

		if (attr.m_initExtentSize != -1)
			retVal = retVal + " INITIAL " + sizeClause(attr.m_initExtentSize, attr.m_initExtentSizeUnit);
		if (attr.m_nextExtentSize != -1)
			retVal = retVal + " NEXT " + sizeClause(attr.m_nextExtentSize, attr.m_nextExtentSizeUnit);

		if (attr.m_minExtents != -1)
			retVal = retVal + " MINEXTENTS " + attr.m_minExtents;
		if (attr.m_bUnlimitedMaxExtents)
			retVal = retVal + " MAXEXTENTS UNLIMITED";
		else if (attr.m_maxExtents != -1)
			retVal = retVal + " MAXEXTENTS " + attr.m_maxExtents;
		if (attr.m_pctIncrease != -1)
			retVal = retVal + " PCTINCREASE " + attr.m_pctIncrease;
		return retVal;
	}

	/** Returns Edit Storage Clause SQL */
	protected String getEditStorageClause(StorageClauseAttributesNLS attr, StorageClauseAttributesNLS orig)
	{
		String retVal = "";
		// spell out one by one

    if ((attr.m_initExtentSize != orig.m_initExtentSize || attr.m_initExtentSizeUnit != orig.m_initExtentSizeUnit) && attr.m_initExtentSize > 0)
        retVal = retVal + " INITIAL " + sizeClause(attr.m_initExtentSize, attr.m_initExtentSizeUnit);

    if  ((attr.m_nextExtentSize != orig.m_nextExtentSize || attr.m_nextExtentSizeUnit != orig.m_nextExtentSizeUnit) && attr.m_nextExtentSize > 0)
        retVal = retVal + " NEXT " + sizeClause(attr.m_nextExtentSize, attr.m_nextExtentSizeUnit);

		// -1 means unset, so clearing a value in the editor produces no clause rather than a
		// reset.
		if (attr.m_minExtents != orig.m_minExtents && attr.m_minExtents != -1)
			retVal = retVal + " MINEXTENTS " + attr.m_minExtents;

		// Going from unlimited to a number emits MAXEXTENTS whenever a number is set, even if it
		// equals the original.
		if (attr.m_bUnlimitedMaxExtents && !orig.m_bUnlimitedMaxExtents)
			retVal = retVal + " MAXEXTENTS UNLIMITED";
		else if (!attr.m_bUnlimitedMaxExtents && (attr.m_maxExtents != orig.m_maxExtents || orig.m_bUnlimitedMaxExtents) && attr.m_maxExtents != -1   )
			retVal = retVal + " MAXEXTENTS " + attr.m_maxExtents;

		if (attr.m_pctIncrease != orig.m_pctIncrease && attr.m_pctIncrease != -1)
			retVal = retVal + " PCTINCREASE " + attr.m_pctIncrease;

		return retVal;
	}

	/** Convenience method to form the size clause */
	public static String sizeClause(int size, short unit)
	{
		String retVal = "";

		retVal = retVal + size;

		// Codes 4 and 5 give G and T suffixes, e.g. (2, 4) gives "2G"; code 1 or any unknown code
		// gives a bare byte count.
		switch (unit)
		{
			case 2:
				retVal = retVal + "K";
				break;
			case 3:
				retVal = retVal + "M";
				break;
    	case 4:
        retVal = retVal + "G";
        break;
      case 5:
        retVal = retVal + "T";
        break;
		}

		return retVal;
	}

  private static StorageClauseSQLGeneratorNLS s_instance = null;
}
