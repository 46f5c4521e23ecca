/*
 * Adapts a StorageClauseNLS object for a user interface. It turns the boolean
 * unlimited-max-extents flag into the strings "unlimited" or "value" and back, and passes the
 * initial and next extent size units straight through. It also offers three localized size unit
 * labels, which the constructor loads once from a resource bundle in the wrapped object's locale.
 */
package oracle.sysman.emo.adm;

import java.util.ResourceBundle;

public class StorageClauseUINLS
{
  protected StorageClauseNLS m_obj;
  private String[] sizeUnitChoices = null;

    private static final String[] maxExtentTypeChoices = {"unlimited", "value"};

public StorageClauseUINLS(StorageClauseNLS storageClause)
{
    m_obj = storageClause;
    ResourceBundle bundle = null;
    // The message class is looked up only on first use and cached in the static dbObjectMsgClass;
    // only its name is passed to getBundle.
    bundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), m_obj.getLocale());
        sizeUnitChoices =
            new String[3];
        sizeUnitChoices[0] =
            bundle.getString("BYTES");
        sizeUnitChoices[1] =
            bundle.getString("KBYTES");
        sizeUnitChoices[2] =
            bundle.getString("MBYTES");
}

  public String getUnlimitedMaxExtents()
  {
    if (m_obj.isUnlimitedMaxExtents())
      return maxExtentTypeChoices[0];
    return maxExtentTypeChoices[1];
  }

  public void setUnlimitedMaxExtents(String value)
  {
    // Any string other than "unlimited", including "value", clears the flag; a null value throws
    // NullPointerException.
    m_obj.setUnlimitedMaxExtents(value.equals(maxExtentTypeChoices[0]));
  }

  public String[] getSizeUnitChoices()
  { return sizeUnitChoices; }

  public String getInitExtentSizeUnit()
  { return m_obj.getInitExtentSizeUnit(); } 

  public void setInitExtentSizeUnit(String unit)
  { m_obj.setInitExtentSizeUnit(unit); }

  public String getNextExtentSizeUnit()
  { return m_obj.getNextExtentSizeUnit(); }

  public void setNextExtentSizeUnit(String unit)
  { m_obj.setNextExtentSizeUnit(unit); }

  static Class dbObjectMsgClass;
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
   * constructor's inline lookup needs no try block.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
