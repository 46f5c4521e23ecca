/*
 * Builds the text of a STORAGE clause from a StorageClause's attributes. Create SQL lists every
 * attribute that is not -1; edit SQL compares current attributes against the original ones and
 * lists only the changes. Each clause is appended with a leading space in a fixed order: INITIAL,
 * NEXT, MINEXTENTS, MAXEXTENTS, PCTINCREASE.
 */
package oracle.sysman.emo.adm;

import oracle.sysman.emSDK.admObj.BaseAdminObject;

public class StorageClauseSQLGenerator extends EMObjectSQLGenerator
{
	/**
	 * Gets the singleton instance of the generator
	 */
	public static StorageClauseSQLGenerator getInstance()
	{
		// The shared instance is created on the first call and returned on every later one.
		if (s_instance == null)
			s_instance = new StorageClauseSQLGenerator();

		return s_instance;
	}

	/** Returns Create SQL statements */
	public String getCreateSQL(BaseAdminObject obj)
	{
		StorageClause storageObj = (StorageClause)obj;
		StorageClauseAttributes attr = (StorageClauseAttributes)storageObj.getCurrentAttributes();
		return getCreateStorageClause(attr);
	}

	/** Returns Edit/Alter SQL statements */
	public String getEditSQL(BaseAdminObject obj)
	{
		StorageClause storageObj = (StorageClause)obj;

		StorageClauseAttributes attr = (StorageClauseAttributes)storageObj.getCurrentAttributes();
		StorageClauseAttributes origAttr =
			(StorageClauseAttributes)storageObj.getOriginalAttributes();

		return getEditStorageClause(attr, origAttr);

	}

	/** Returns Create Storage Clause SQL */
	protected String getCreateStorageClause(StorageClauseAttributes attr)
	{
		// -1 marks an unset attribute. For example, initial 64 in "KB", minExtents 1, unlimited
		// and all else -1 gives " INITIAL 64K MINEXTENTS 1 MAXEXTENTS UNLIMITED".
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
	protected String getEditStorageClause(StorageClauseAttributes attr, StorageClauseAttributes orig)
	{
		// Each clause is emitted only when it differs from the original attributes and is not -1;
		// an empty result means nothing changed.
		String retVal = "";
		// spell out one by one

    if ((attr.m_initExtentSize != orig.m_initExtentSize || !attr.m_initExtentSizeUnit.equals(orig.m_initExtentSizeUnit)
         && (attr.m_initExtentSize != 0)) && attr.m_initExtentSize != -1)
        retVal = retVal + " INITIAL " + sizeClause(attr.m_initExtentSize, attr.m_initExtentSizeUnit);

    // Because && binds tighter than ||, NEXT is emitted when the size changed, or when the unit
    // changed and the size is non-zero, and in both cases only when the size is not -1.
    if  ((attr.m_nextExtentSize != orig.m_nextExtentSize || !attr.m_nextExtentSizeUnit.equals(orig.m_nextExtentSizeUnit)
         && (attr.m_nextExtentSize != 0)) && attr.m_nextExtentSize != -1)
        retVal = retVal + " NEXT " + sizeClause(attr.m_nextExtentSize, attr.m_nextExtentSizeUnit);

		if (attr.m_minExtents != orig.m_minExtents && attr.m_minExtents != -1)
			retVal = retVal + " MINEXTENTS " + attr.m_minExtents;

		// Switching from unlimited back to a number emits MAXEXTENTS whenever a number is set,
		// even if it equals the original.
		if (attr.m_bUnlimitedMaxExtents && !orig.m_bUnlimitedMaxExtents)
			retVal = retVal + " MAXEXTENTS UNLIMITED";
		else if (!attr.m_bUnlimitedMaxExtents && (attr.m_maxExtents != orig.m_maxExtents || orig.m_bUnlimitedMaxExtents) && attr.m_maxExtents != -1   )
			retVal = retVal + " MAXEXTENTS " + attr.m_maxExtents;

		if (attr.m_pctIncrease != orig.m_pctIncrease && attr.m_pctIncrease != -1)
			retVal = retVal + " PCTINCREASE " + attr.m_pctIncrease;

		return retVal;
	}

	/** Convenience method to form the size clause */
	public static String sizeClause(int size, String unit)
	{
		String retVal = "";

		retVal = retVal + size;

		// Only "KB" and "MB" add a suffix; any other unit, such as "B", adds nothing. So 64 with
		// "KB" gives "64K" and 512 with "B" gives "512", while a null unit throws
		// NullPointerException.
		if (unit.equals("KB"))
			retVal = retVal + "K";
		else if (unit.equals("MB"))
			retVal = retVal + "M";

		return retVal;
	}

	private static StorageClauseSQLGenerator s_instance = null;

}
