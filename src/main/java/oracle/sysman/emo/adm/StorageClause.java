package oracle.sysman.emo.adm;

/**
 * Abstract class showing the general operations on Storage clause
 * (initial extent, next extent, pctincrease etc for tablespaces).
 */
public abstract class StorageClause extends ComponentDBObject
{
  /**
   * The SQL generator for storage clause.
   */
  protected StorageClauseSQLGenerator m_storageClauseSQLGenerator = null;

  /**
   * The UI component for storage clause.
   */
  protected StorageClauseUI m_storageClauseUI = null;

  /**
   * Gets the initial extent size of the tablespace.
   */
  public int getInitExtentSize()
  {
    // UNINITIALIZED (-1) means the size is left out of generated SQL.
    return ((StorageClauseAttributes)getCurrentAttributes()).m_initExtentSize;
  }

  /**
   * Sets the initial extent size value of the tablespace.
   * @param initExtentSize the initial extent size value of the tablespace.
   */
  public void setInitExtentSize(int initExtentSize)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_initExtentSize = initExtentSize;
  }

  /**
   * Gets the initial extent size unit of the tablespace.
   */
  public String getInitExtentSizeUnit()
  {
    // Defaults to "KB" in the attributes class.
    return ((StorageClauseAttributes)getCurrentAttributes()).m_initExtentSizeUnit;
  }

  /**
   * Sets the initial extent size unit of the tablespace.
   * @param initExtentSizeUnit the initial extent size unit value of tablespace.
   */
  public void setInitExtentSizeUnit(String initExtentSizeUnit)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_initExtentSizeUnit = initExtentSizeUnit;
  }

  /**
   * Gets the next extent size of the tablespace.
   */
  public int getNextExtentSize()
  {
    return ((StorageClauseAttributes)getCurrentAttributes()).m_nextExtentSize;
  }

  /**
   * Sets the next extent size value of the tablespace.
   * @param nextExtentSize the next extent size value of the tablespace.
   */
  public void setNextExtentSize(int nextExtentSize)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_nextExtentSize = nextExtentSize;
  }

  /**
   * Gets the next extent size unit of the tablespace.
   */
  public String getNextExtentSizeUnit()
  {
    return ((StorageClauseAttributes)getCurrentAttributes()).m_nextExtentSizeUnit;
  }

  /**
   * Sets the next extent size unit of the tablespace.
   * @param nextExtentSizeUnit the next extent size unit value of the tablespace.
   */
  public void setNextExtentSizeUnit(String nextExtentSizeUnit)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_nextExtentSizeUnit = nextExtentSizeUnit;
  }

  /**
   * Gets the pctincrease of the tablespace.
   */
  public int getPctIncrease()
  {
    return ((StorageClauseAttributes)getCurrentAttributes()).m_pctIncrease;
  }

  /**
   * Sets the pctincrease value of the tablespace.
   * @param pctIncrease the pctincrease value of the tablespace.
   */
  public void setPctIncrease(int pctIncrease)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_pctIncrease = pctIncrease;
  }

  /**
   * Gets the minextents of the tablespace.
   */
  public int getMinExtents()
  {
    return ((StorageClauseAttributes)getCurrentAttributes()).m_minExtents;
  }

  /**
   * Sets the minextents of the tablespace.
   * @param minExtents the minextents value of the tablespace.
   */
  public void setMinExtents(int minExtents)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_minExtents = minExtents;
  }

  /**
   * Gets the maxextents of the tablespace.
   */
  public int getMaxExtents()
  {
    // UNLIMITED (-2) may appear here as well as the separate m_bUnlimitedMaxExtents flag; callers
    // must keep the two consistent.
    return 	((StorageClauseAttributes)getCurrentAttributes()).m_maxExtents;
  }

  /**
   * Sets the maxextents of the tablespace.
   * @param maxExtents the maxextents value of the tablespace.
   */
  public void setMaxExtents(int maxExtents)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_maxExtents = maxExtents;
  }

  /**
   * Returns whether the maxextents is unlimited or not.
   */
  public boolean isUnlimitedMaxExtents()
  {
    return ((StorageClauseAttributes)getCurrentAttributes()).m_bUnlimitedMaxExtents;
  }

  /**
   * Sets whether the maxextents is unlimited or not.
   * @param bUnlimitedMaxExtents the boolean value to indicate whether maxextents is unlimited or not.
   */
  public void setUnlimitedMaxExtents(boolean bUnlimitedMaxExtents)
  {
    ((StorageClauseAttributes)getCurrentAttributes()).m_bUnlimitedMaxExtents = bUnlimitedMaxExtents;
  }

  /**
   * Returns the SQL generator of this object.
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    StorageClauseSQLGenerator sqlGenerator = null;
    if (m_storageClauseSQLGenerator == null)
    {
      m_storageClauseSQLGenerator = StorageClauseSQLGenerator.getInstance();
    }
    return m_storageClauseSQLGenerator;
  }

  /**
   * Returns the UI component for Storage clause component.
   */
  public StorageClauseUI getStorageClauseUI()
  {
    // Created lazily once and bound to this object.
    if (m_storageClauseUI == null) 
      m_storageClauseUI = new StorageClauseUI(this);
    return m_storageClauseUI;
  }

}
