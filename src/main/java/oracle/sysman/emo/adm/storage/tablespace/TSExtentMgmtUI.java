/*
 * Wraps a TSExtentMgmt for a user interface and translates its local flag and allocation number to
 * and from fixed key strings offered as choices. Display text comes from locale-specific resource
 * bundles, using the locale of the parent Tablespace. Setters write straight through to the
 * wrapped object, so later reads reflect the change.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.ResourceBundle;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.db.rsc.stor.UnitsMsg;

public class TSExtentMgmtUI
{
  private TSExtentMgmt m_obj;
  /**
   * Localized byte, kilobyte and megabyte labels, built on first request and then cached.
   */
  private String[] sizeUnitChoices = null;
  private static final String[] extentMgmtTypeChoices = {
    "EXTENT_LOCAL", "EXTENT_DICTIONARY"
  };
  private static final String[] localExtentMgmtTypeChoices = {
    "automatic", "uniform", "user"
  };
  
  public TSExtentMgmtUI(TSExtentMgmt extentMgmt)
  {
    this.m_obj = extentMgmt;
  }
  
  public String[] getExtentMgmtTypes()
  {
    return extentMgmtTypeChoices;
  }
  
  public String getExtentMgmtType()
  {
    // Index 0 is the local key and index 1 the dictionary key, and setExtentMgmtType relies on the
    // same order.
    if (this.m_obj.isLocal()) {
      return extentMgmtTypeChoices[0];
    }
    return extentMgmtTypeChoices[1];
  }
  
  public String getExtentMgmtTypeText()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(TablespaceMsg.class.getName(), ((Tablespace)this.m_obj.getParentAdminObject()).getLocale());
    // The key itself is the lookup, so each entry of extentMgmtTypeChoices needs a matching
    // TablespaceMsg entry.
    return bundle.getString(getExtentMgmtType());
  }
  
  public void setExtentMgmtType(String type)
  {
    // Any string other than the local key, including an unknown value, makes the tablespace
    // dictionary-managed; a null type throws NullPointerException.
    if (type.equals(extentMgmtTypeChoices[0])) {
      this.m_obj.setLocal(true);
    } else {
      this.m_obj.setLocal(false);
    }
  }
  
  public String getLocalExtentMgmtType()
  {
    // Allocation 0, 1 and 2 map to automatic, uniform and user, and any other value gives an empty
    // string.
    int allocation = this.m_obj.getAllocation();
    if (allocation == 0) {
      return localExtentMgmtTypeChoices[0];
    }
    if (allocation == 1) {
      return localExtentMgmtTypeChoices[1];
    }
    if (allocation == 2) {
      return localExtentMgmtTypeChoices[2];
    }
    return "";
  }
  
  public void setLocalExtentMgmtType(String type)
  {
    System.out.println("settLocalExtentMgmtType:" + type);
    // Only automatic and uniform change the allocation, so user or any other string leaves it
    // unchanged.
    if (type.equals(localExtentMgmtTypeChoices[0]))
    {
      System.out.println("settLocalExtentMgmtType setAllocation AUTO_ALLOCATION");
      this.m_obj.setAllocation(0);
    }
    else if (type.equals(localExtentMgmtTypeChoices[1]))
    {
      System.out.println("settLocalExtentMgmtType setAllocation UNIFORM_ALLOCATION");
      this.m_obj.setAllocation(1);
    }
  }
  
  public boolean isAutoAllocation()
  {
    if (this.m_obj.getAllocation() == 0) {
      return true;
    }
    return false;
  }
  
  public String getUniAllocSizeUnit()
  {
    return this.m_obj.getUniAllocSizeUnit();
  }
  
  public String getUniAllocSizeUnitString()
  {
    return getUniAllocSizeUnit();
  }
  
  public void setUniAllocSizeUnit(String unit)
  {
    this.m_obj.setUniAllocSizeUnit(unit);
  }
  
  public String[] getSizeUnitChoices()
  {
    if (this.sizeUnitChoices == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(UnitsMsg.class.getName(), ((Tablespace)this.m_obj.getParentAdminObject()).getLocale());
      this.sizeUnitChoices = new String[3];
      this.sizeUnitChoices[0] = bundle.getString("BYTES");
      this.sizeUnitChoices[1] = bundle.getString("KBYTES");
      this.sizeUnitChoices[2] = bundle.getString("MBYTES");
    }
    return this.sizeUnitChoices;
  }
}
