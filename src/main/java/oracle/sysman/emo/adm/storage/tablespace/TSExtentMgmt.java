/*
 * Models the extent and segment management settings of a tablespace as a component of its
 * Tablespace parent. It keeps no attribute state of its own: the current and original attributes
 * live in the storage section of the parent's TablespaceAttributes, and every getter and setter
 * works through there. Setters translate between localized unit labels and unit codes. They also
 * apply a uniform 1 MB allocation default when a tablespace becomes temporary or temporary-local.
 * initialize runs the parent's initialization, then snapshots the current values as the originals.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.db.rsc.stor.UnitsMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class TSExtentMgmt extends ComponentDBObject {

  private TSExtentMgmtSQLGenerator m_TSExtentMgmtSQLGenerator = null;
  private TSExtentMgmtUI            m_tsExtentMgmtUI            = null;

  public TSExtentMgmt() {}

  /**
   * Acts only when the flag actually changes. Turning it on while creating a temporary tablespace
   * also applies the temporary-local defaults, and turning it off later does not undo them.
   */
  public void setLocal(boolean local)
  {
    TSExtentMgmtAttributes attr = (TSExtentMgmtAttributes) getCurrentAttributes();
    // we change the setting only if the current setting is different than the new one.
    if (attr.m_bLocal != local)
    {
      attr.m_bLocal = local;
     
      boolean temp = getTablespaceAttributes().m_bTemp;
      if(isCreating() && temp && attr.m_bLocal)
      {
        adjustExtentMgmtForTemporaryLocalTS();
      }
    }
  }

  public boolean isLocal()
  {
    return ((TSExtentMgmtAttributes) getCurrentAttributes()).m_bLocal;
  }

  public int getAllocation()
  {
    return ((TSExtentMgmtAttributes) getCurrentAttributes()).m_allocation;
  }

  public void setAllocation(int allocation)
  {
       ((TSExtentMgmtAttributes) getCurrentAttributes()).m_allocation = allocation;
  }

  // label for the uniform allocation size, including its unit
  public String getSizeWithUnitLabel()
  {
    // Formats SIZE_WITH_UNITS with the localized label from getUniAllocSizeUnit, in the parent's
    // locale.
    ResourceBundle bundle = ResourceBundle.getBundle(
      TablespaceMsg.class.getName(), ((Tablespace)getParentAdminObject()).getLocale());
    Object[] unit = {getUniAllocSizeUnit()};
    MessageFormat resource = new MessageFormat(bundle.getString("SIZE_WITH_UNITS"));
    return resource.format(unit);
  }    
    
  public String getUniAllocSize()
  {
    return BeanUtils.suppressValues(((TSExtentMgmtAttributes) getCurrentAttributes()).m_uniAllocSize);
  }

  /**
   * A NumberFormatException from the conversion is replaced by one carrying the localized
   * ERROR_ENTER_VALID_NUMBER text. The stored size is left unchanged in that case, because the
   * assignment never completes.
   */
  public void setUniAllocSize(String allocSize) throws NumberFormatException
  {
    TSExtentMgmtAttributes temp = (TSExtentMgmtAttributes) getCurrentAttributes();
    
    try
    {
      temp.m_uniAllocSize = BeanUtils.suppressValues(allocSize);
    }
    catch (NumberFormatException nfe)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(
        TablespaceMsg.class.getName(), ((Tablespace)getParentAdminObject()).getLocale());
      String resource = bundle.getString("ERROR_ENTER_VALID_NUMBER");
      throw new NumberFormatException(resource);
    } 
  }
  
  // gets the label
  public String getUniAllocSizeUnit()
  {
    TSExtentMgmtAttributes temp = (TSExtentMgmtAttributes) getCurrentAttributes();
    String unit = null; 
    // Code 2 maps to KBYTES and code 3 to MBYTES. Every other code, including the setter's
    // fallback 1, maps to BYTES before localizing.
    switch(temp.m_uniAllocSizeUnit)
    {
      case 2:
      {
        unit = "KBYTES";
        break;
      }
      case 3:
      {
        unit = "MBYTES";
        break;
      }
      default:
      {
        unit = "BYTES";
        break;
      }
    }
    ResourceBundle bundle = ResourceBundle.getBundle(
      UnitsMsg.class.getName(),((Tablespace)getParentAdminObject()).getLocale());
    return bundle.getString(unit);
  }
  
  /**
   * Compares against the same localized labels that getUniAllocSizeUnit produces, so a label read
   * back from the getter restores its code. Any unrecognized label stores 1. unit must not be
   * null, since equals is called on it.
   */
  public void setUniAllocSizeUnit(String unit) 
  {
    TSExtentMgmtAttributes temp = (TSExtentMgmtAttributes) getCurrentAttributes();
    ResourceBundle bundle = ResourceBundle.getBundle(
      UnitsMsg.class.getName(),((Tablespace)getParentAdminObject()).getLocale());
    if(unit.equals(bundle.getString("KBYTES")))
    {
      temp.m_uniAllocSizeUnit = 2;
    }
    else if(unit.equals(bundle.getString("MBYTES")))
    {     
      temp.m_uniAllocSizeUnit = 3;
    }
    else 
    {
      temp.m_uniAllocSizeUnit = 1;
    }
  }

  public boolean isAutoSegmentSpaceMgmt()
  {
    return ((TSExtentMgmtAttributes) getCurrentAttributes()).m_bAutoSegmentMgmt;
  }

  public void setAutoSegmentSpaceMgmt(boolean auto)
  {
    ((TSExtentMgmtAttributes) getCurrentAttributes()).m_bAutoSegmentMgmt = auto;
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    Object con = null;
    // Fetched on the first call and cached for later calls.
    if (null == m_TSExtentMgmtSQLGenerator)
    {
      m_TSExtentMgmtSQLGenerator = TSExtentMgmtSQLGenerator.getInstance();
    }

    return m_TSExtentMgmtSQLGenerator;
  }


  /**
   * Going temporary switches automatic allocation to uniform, size 1, unit 3. Going back reverts
   * only if those exact values remain, restoring the constructor defaults. For example, if the
   * size was changed to 2, uniform allocation is kept when the tablespace is made permanent again.
   */
  public void adjustExtentMgmtForTemporaryTS(boolean temporary)
  {
    TSExtentMgmtAttributes temp = (TSExtentMgmtAttributes) getCurrentAttributes();
 		if (temporary)
    {
      //if the allocation is still automatic, switch it to uniform 1 MB
      if(temp.m_allocation == TSExtentMgmtAttributes.AUTO_ALLOCATION)
      {
			  temp.m_allocation = TSExtentMgmtAttributes.UNIFORM_ALLOCATION;
			  temp.m_uniAllocSize = 1;
			  temp.m_uniAllocSizeUnit = 3;
      }
    }
    else
    {
     //switch it back to AUTO only if it still has the uniform 1 MB setting
			if (temp.m_allocation == TSExtentMgmtAttributes.UNIFORM_ALLOCATION && 
          temp.m_uniAllocSize == 1 && 
          temp.m_uniAllocSizeUnit == 3
          )
			{
				//revert back to Auto if this was set before.
       		 temp.m_allocation = TSExtentMgmtAttributes.AUTO_ALLOCATION;
		     temp.m_uniAllocSize = TSExtentMgmtAttributes.UNINITIALIZED;
		     temp.m_uniAllocSizeUnit = 2;
			}
		}
  }

  /**
   * Applies the same uniform size-1, unit-3 default as the temporary case while allocation is
   * still automatic. In every case it then sets the parent tablespace's m_mode to 5.
   */
  public void adjustExtentMgmtForTemporaryLocalTS()
  {
    TSExtentMgmtAttributes temp = (TSExtentMgmtAttributes) getCurrentAttributes();
    //creating a Temporary Locally managed tablespace

//if the Extent Mgmt has not already been set we set it to MBYTE.
    if(temp.m_allocation == TSExtentMgmtAttributes.AUTO_ALLOCATION)
    {
        temp.m_allocation = TSExtentMgmtAttributes.UNIFORM_ALLOCATION;
        temp.m_uniAllocSize = 1;
        temp.m_uniAllocSizeUnit = 3;
    }
		TablespaceAttributes iTabAttr = getTablespaceAttributes();
		if (iTabAttr.m_mode != 5)
			iTabAttr.m_mode = 5;
  }

  public TablespaceAttributes getTablespaceAttributes()
  {
     return ((TablespaceAttributes)getParentAdminObject().getCurrentAttributes());
  }

  /**
   * Gives both the parent's current and original attributes an extent-management section, so the
   * accessors below find an object instead of null.
   */
  protected void setCurrentAndOriginal()
  {
    Tablespace iTS = (Tablespace) getParentAdminObject();
    TablespaceAttributes attr = (TablespaceAttributes) iTS.getCurrentAttributes();
    if (attr.m_tsStorageAttr.m_extentMgmtAttr == null)
    {
      attr.m_tsStorageAttr.m_extentMgmtAttr = new TSExtentMgmtAttributes();
    }
    attr = (TablespaceAttributes) iTS.getOriginalAttributes();
    if (attr.m_tsStorageAttr.m_extentMgmtAttr== null)
    {
      attr.m_tsStorageAttr.m_extentMgmtAttr = new TSExtentMgmtAttributes();
    }
  }

  /**
   * Returns the parent's live object, so edits through this class's setters change the
   * tablespace's current attributes directly.
   */
  public ComponentAttributes getCurrentAttributes()
  {
    TablespaceAttributes attr = (TablespaceAttributes) ((Tablespace)getParentAdminObject()).getCurrentAttributes();
    return attr.m_tsStorageAttr.m_extentMgmtAttr;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    TablespaceAttributes attr = (TablespaceAttributes) ((Tablespace)getParentAdminObject()).getOriginalAttributes();
    return attr.m_tsStorageAttr.m_extentMgmtAttr;
  }

  public void setCurrentAttributes(ComponentAttributes a)
  {
    TablespaceAttributes attr = (TablespaceAttributes) ((Tablespace)getParentAdminObject()).getCurrentAttributes();
    attr.m_tsStorageAttr.m_extentMgmtAttr = (TSExtentMgmtAttributes)a;
  }

  public void setOriginalAttributes(ComponentAttributes a)
  {
    TablespaceAttributes attr = (TablespaceAttributes) ((Tablespace)getParentAdminObject()).getOriginalAttributes();
    attr.m_tsStorageAttr.m_extentMgmtAttr = (TSExtentMgmtAttributes)a;
  }

  public void initialize() throws AdminObjectException
  {
    // Runs only once, and only in editing mode. The parent is initialized first so that its
    // current attributes are loaded; the clone into the originals must come after that step.
    if (isEditing() && !isInitialized())
    {
      ((DBObject) getParentAdminObject()).initialize();
      setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
      setModified(false);
      setInitialized(true);
    }
  }

  public EMObjectInitializer getInitializer()
  {
    // No initializer of its own; loading happens through the parent in initialize.
    return null;
  }

  public TSExtentMgmtUI getTSExtentMgmtUI()
  {
    // Created on the first call and bound to this object, so repeated calls share one UI instance.
    if (null == m_tsExtentMgmtUI)
    {        
      m_tsExtentMgmtUI = new TSExtentMgmtUI(this); 
    }    

    return m_tsExtentMgmtUI;
  }
}
