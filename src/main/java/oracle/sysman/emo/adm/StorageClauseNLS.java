/*
 * Exposes the storage settings of a STORAGE clause as string properties, reading and writing the
 * StorageClauseAttributesNLS object returned by getCurrentAttributes. Sizes, counts and percent
 * increase pass through BeanUtils.suppressValues in both directions. Unit codes 1, 2 and 3 are
 * shown and accepted as the BYTES, KBYTES and MBYTES texts of the DBObjectMsg bundle in this
 * object's locale. A NumberFormatException from a size setter is rethrown with the localized
 * ERROR_ENTER_VALID_NUMBER text from the TablespaceMsg bundle. SQL comes from the shared
 * StorageClauseSQLGeneratorNLS, and a StorageClauseUINLS model is built lazily around this object.
 */
package oracle.sysman.emo.adm;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;

/**
 * Storage Clause.
 *
 * Holds the definition of the ... STORAGE() ... clause.
 */
public abstract class StorageClauseNLS extends ComponentDBObject
{
	/**
	 * Default constructor
	 */
	public StorageClauseNLS()
	{
	}

  /**
   * Method setLocale.
   * @param loc
   */
  public void setLocale(Locale loc)
  {
    // The locale picks which bundle text the unit getters return and the unit setters match
    // against. Set it before passing localized unit text to a setter, or the text will not match
    // and the unit falls back to bytes.
    m_locale = loc;
  }

  /**
   * Method getLocale.
   * @return Locale to be used
   */
  public Locale getLocale()
  {
    return m_locale;
  }

	/**
	 * Gets Initial Extent Size
	 */
	public String getInitExtentSize()
	{
		// Every accessor casts the current attributes to StorageClauseAttributesNLS, so a
		// ComponentDBObject holding another attribute type fails here with ClassCastException.
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		return BeanUtils.suppressValues(attr.m_initExtentSize);
	}

	/**
	 *	Sets Initial Extent Size
	 */
	public void setInitExtentSize(String value)
		throws NumberFormatException
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		// If suppressValues throws, the assignment never happens and the attribute keeps its
		// previous value; only the localized message reaches the caller.
		try
		{
			attr.m_initExtentSize = BeanUtils.suppressValues(value);
		}
		catch (NumberFormatException e)
		{
      // The bundle base name is the TablespaceMsg class name. That Class is loaded on first
      // failure and then reused from the static field.
      ResourceBundle bundle = ResourceBundle.getBundle(
        (tablespaceMsgClass == null ?
            (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg")) :
            tablespaceMsgClass)
 .getName(), getLocale());
			throw new NumberFormatException(bundle.getString("ERROR_ENTER_VALID_NUMBER"));
		}
	}

	/**
	 * Gets Initial Extent Size Unit
	 */
	public String getInitExtentSizeUnit()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		// Code 1, and any code other than 2 or 3, is reported as BYTES.
		String value = "BYTES";

		switch (attr.m_initExtentSizeUnit)
		{
			case 2 :
				value = "KBYTES";
				break;
			case 3 :
				value = "MBYTES";
				break;
		}

    // The chosen key is looked up in DBObjectMsg for the current locale. For example, code 2
    // selects key KBYTES and returns that key's localized text.
    ResourceBundle bundle = ResourceBundle.getBundle(
      (dbObjectMsgClass == null ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass)
.getName(), getLocale());
		return bundle.getString(value);
	}

	/**
	 * Sets Initial Extent Size Unit
	 */
	public void setInitExtentSizeUnit(String value)
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

    ResourceBundle bundle = ResourceBundle.getBundle(
      (dbObjectMsgClass == null ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass)
.getName(), getLocale());

		// Matching is exact against the localized KBYTES and MBYTES texts, so any other string,
		// including the BYTES text, stores code 1. A null value throws NullPointerException. Code
		// 2 later becomes a K suffix in StorageClauseSQLGeneratorNLS.sizeClause, so 64 with code 2
		// yields "64K".
		if (value.equals(bundle.getString("KBYTES")))
		{
			attr.m_initExtentSizeUnit = 2;
		}
		else if (value.equals(bundle.getString("MBYTES")))
		{
			attr.m_initExtentSizeUnit = 3;
		}
		else
		{
			attr.m_initExtentSizeUnit = 1;
		}
	}

	/**
	 * Gets Next Extent Size
	 */
	public String getNextExtentSize()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		return BeanUtils.suppressValues(attr.m_nextExtentSize);
	}

	/**
	 * Sets Next Extent Size
	 */
	public void setNextExtentSize(String value)
		throws NumberFormatException
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		try
		{
			// Same conversion and failure handling as the initial extent size.
			attr.m_nextExtentSize = BeanUtils.suppressValues(value);
		}
		catch (NumberFormatException e)
		{
      ResourceBundle bundle = ResourceBundle.getBundle(
        (tablespaceMsgClass == null ?
            (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg")) :
            tablespaceMsgClass)
 .getName(), getLocale());
			throw new NumberFormatException(bundle.getString("ERROR_ENTER_VALID_NUMBER"));
		}
	}

	/**
	 * Gets Next Extent Size Unit
	 */
	public String getNextExtentSizeUnit()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		String value = "BYTES";

		// Same code-to-key mapping as the initial extent unit.
		switch (attr.m_nextExtentSizeUnit)
		{
			case 2 :
				value = "KBYTES";
				break;
			case 3 :
				value = "MBYTES";
				break;
		}

    ResourceBundle bundle = ResourceBundle.getBundle(
      (dbObjectMsgClass == null ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass)
.getName(), getLocale());
		return bundle.getString(value);
	}

	/**
	 * Sets Next Extent Size Unit
	 */
	public void setNextExtentSizeUnit(String value)
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

    ResourceBundle bundle = ResourceBundle.getBundle(
      (dbObjectMsgClass == null ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass)
.getName(), getLocale());

		// Same matching as the initial extent unit, writing the next-extent unit field instead.
		if (value.equals(bundle.getString("KBYTES")))
		{
			attr.m_nextExtentSizeUnit = 2;
		}
		else if (value.equals(bundle.getString("MBYTES")))
		{
			attr.m_nextExtentSizeUnit = 3;
		}
		else
		{
			attr.m_nextExtentSizeUnit = 1;
		}
	}

	/**
	 * Gets Min Extent Size
	 */
	public String getMinExtentSize()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		return BeanUtils.suppressValues(attr.m_minExtentSize);
	}

	/**
	 * Sets Min Extent Size
	 */
	public void setMinExtentSize(String value)
		throws NumberFormatException
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		try
		{
			attr.m_minExtentSize = BeanUtils.suppressValues(value);
		}
		catch (NumberFormatException e)
		{
      ResourceBundle bundle = ResourceBundle.getBundle(
        (tablespaceMsgClass == null ?
            (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg")) :
            tablespaceMsgClass)
 .getName(), getLocale());
			throw new NumberFormatException(bundle.getString("ERROR_ENTER_VALID_NUMBER"));
		}
	}

	/**
	 * Gets Min Extent Size Unit
	 */
	public String getMinExtentSizeUnit()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		String value = "BYTES";

			// Min extent unit uses the same 1/2/3 mapping as the other unit getters.
			switch (attr.m_minExtentSizeUnit)
			{
				case 2 :
					value = "KBYTES";
					break;
				case 3 :
					value = "MBYTES";
					break;
			}

    ResourceBundle bundle = ResourceBundle.getBundle(
      (dbObjectMsgClass == null ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass)
 .getName(), getLocale());
		return bundle.getString(value);
	}

	/**
	 * Sets Min Extent Size Unit
	 */
	public void setMinExtentSizeUnit(String value)
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

    ResourceBundle bundle = ResourceBundle.getBundle(
      (dbObjectMsgClass == null ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass)
 .getName(), getLocale());

		if (value.equals(bundle.getString("KBYTES")))
		{
			attr.m_minExtentSizeUnit = 2;
		}
		else if (value.equals(bundle.getString("MBYTES")))
		{
			attr.m_minExtentSizeUnit = 3;
		}
		else
		{
			attr.m_minExtentSizeUnit = 1;
		}
	}

	/**
	 * Gets Percent Increase
	 */
	public String getPctIncrease()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		// Percent increase is stored like the sizes but has no unit.
		return BeanUtils.suppressValues(attr.m_pctIncrease);
	}

	/**
	 * Sets Percent Increase
	 */
	public void setPctIncrease(String value)
		throws NumberFormatException
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		try
		{
			attr.m_pctIncrease = BeanUtils.suppressValues(value);
		}
		catch (NumberFormatException e)
		{
      ResourceBundle bundle = ResourceBundle.getBundle(
        (tablespaceMsgClass == null ?
            (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass)
 .getName(), getLocale());
			throw new NumberFormatException(bundle.getString("ERROR_ENTER_VALID_NUMBER"));
		}
	}

	/**
	 * Gets Min Extents
	 */
	public String getMinExtents()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		return BeanUtils.suppressValues(attr.m_minExtents);
	}

	/**
	 * Sets Min Extents
	 */
	public void setMinExtents(String value)
		throws NumberFormatException
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		try
		{
			attr.m_minExtents = BeanUtils.suppressValues(value);
		}
		catch (NumberFormatException e)
		{
      ResourceBundle bundle = ResourceBundle.getBundle(
        (tablespaceMsgClass == null ?
            (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass)
 .getName(), getLocale());
			throw new NumberFormatException(bundle.getString("ERROR_ENTER_VALID_NUMBER"));
		}
	}

	/**
	 * Gets Max Extents
	 */
	public String getMaxExtents()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		return BeanUtils.suppressValues(attr.m_maxExtents);
	}

	/**
	 * Sets Max Extents
	 */
	public void setMaxExtents(String value)
		throws NumberFormatException
	{
    StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();

		try
		{
			// The numeric limit is kept separately from the unlimited flag. In create SQL the flag
			// wins, so a number set here is ignored while the flag is true.
			attr.m_maxExtents = BeanUtils.suppressValues(value);
		}
		catch (NumberFormatException e)
		{
      ResourceBundle bundle = ResourceBundle.getBundle(
        (tablespaceMsgClass == null ?
            (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg")) :
            tablespaceMsgClass)
 .getName(), getLocale());
			throw new NumberFormatException(
        bundle.getString("ERROR_ENTER_VALID_NUMBER"));
		}
	}

	/**
	 * Is Max Extent unlimited?
	 */
	public boolean isUnlimitedMaxExtents()
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		return attr.m_bUnlimitedMaxExtents;
	}

	/**
	 * Set Max Extent unlimited?
	 */
	public void setUnlimitedMaxExtents(boolean isU)
	{
		StorageClauseAttributesNLS attr = (StorageClauseAttributesNLS)getCurrentAttributes();
		// Setting the flag leaves m_maxExtents untouched, so clearing it later restores the
		// earlier number.
		attr.m_bUnlimitedMaxExtents = isU;
	}

	/**
	 * Gets the EMObjectSQLGenerator instance for this admin object.
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
		StorageClauseSQLGeneratorNLS generator = null;

		// The generator is fetched from StorageClauseSQLGeneratorNLS.getInstance only once and
		// then cached, so every instance ends up sharing that singleton.
		if (m_storageClauseSQLGenerator == null)
		{
			m_storageClauseSQLGenerator = StorageClauseSQLGeneratorNLS.getInstance();
		}
		return m_storageClauseSQLGenerator;
	}

  /**
   * Gets the UI model of this object, creating it on first use.
   */
  public StorageClauseUINLS getStorageClauseUI()
  {
    // The UI model is created on first request with this object as its target and then reused.
    if (m_storageClauseUI == null)
    {
      m_storageClauseUI = new StorageClauseUINLS(this);
    }

    return m_storageClauseUI;
  }

  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // The checked exception becomes an Error so that the bundle lookups above need no throws
      // clause; a missing message class therefore surfaces as NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

	/** A reference to an SQL Generator */
	protected StorageClauseSQLGeneratorNLS m_storageClauseSQLGenerator = null;
  // UI model instance
  protected StorageClauseUINLS m_storageClauseUI = null;
  /**
   * Captured from the JVM default when the object is constructed; later changes to the default do
   * not affect it.
   */
  private Locale m_locale = Locale.getDefault();

  /**
   * The cache is static, so it is shared by all instances and filled on first use.
   */
  static Class tablespaceMsgClass;
  static Class dbObjectMsgClass;
}
