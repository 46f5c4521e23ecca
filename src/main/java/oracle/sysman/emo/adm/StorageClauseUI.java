/*
 * Adapts a StorageClause for form controls. It turns the unlimited-max-extents flag into one of
 * two choice strings and back, offers a fixed list of size-unit labels, and forwards the extent
 * unit getters and setters to the wrapped object unchanged.
 */
package oracle.sysman.emo.adm;

public class StorageClauseUI
{
  public StorageClauseUI(StorageClause obj)
  {
    m_obj = obj;
  }

  /**
   * A true flag maps to "unlimited", and false maps to "value".
   */
  public String getUnlimitedMaxExtents()
  {
    if (m_obj.isUnlimitedMaxExtents())
    {
      return maxExtentTypeChoices[0];
    }
    else
    {
      return maxExtentTypeChoices[1];
    }
  }

  public void setUnlimitedMaxExtents(String choice)
  {
    // Any string other than "unlimited" clears the flag, and null throws NullPointerException.
    m_obj.setUnlimitedMaxExtents(choice.equals(maxExtentTypeChoices[0]));
  }

  public String [] getSizeUnitChoices()
  {
    return sizeUnitChoices;
  }

  public String getInitExtentSizeUnit()
  {
    return m_obj.getInitExtentSizeUnit();
  }

  public void setInitExtentSizeUnit(String sizeUnit)
  {
    m_obj.setInitExtentSizeUnit(sizeUnit);
  }

  public String getNextExtentSizeUnit()
  {
    return m_obj.getNextExtentSizeUnit();
  }

  public void setNextExtentSizeUnit(String sizeUnit)
  {
    m_obj.setNextExtentSizeUnit(sizeUnit);
  }

  private static final String[] maxExtentTypeChoices =
  {
    "unlimited", "value"
  };

  /**
   * "KB" and "MB" are the unit strings that StorageClauseSQLGenerator.sizeClause turns into K and
   * M suffixes.
   */
  private static final String [] sizeUnitChoices =
  {
    "B",
    "KB",
    "MB"
  };

  protected StorageClause m_obj;
}
