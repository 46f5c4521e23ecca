/*
 * Holds one tablespace's extent and segment management settings. The defaults are non-local,
 * automatic allocation, an unset uniform size with unit code 2, and automatic segment management.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class TSExtentMgmtAttributes extends ComponentAttributes 
{
  // extent management
  public boolean m_bLocal;
  public int     m_allocation;
  public int     m_uniAllocSize;
  public short   m_uniAllocSizeUnit;

  /**
   * Allocation modes stored in m_allocation; UNINITIALIZED marks m_uniAllocSize as unset.
   */
  public final static int AUTO_ALLOCATION    = 0;
  public final static int UNIFORM_ALLOCATION = 1;
  public final static int USER_ALLOCATION    = 2;
  public final static int UNINITIALIZED      = -1;

  // segment management
  public boolean m_bAutoSegmentMgmt;
  

  public TSExtentMgmtAttributes()
  {
    m_bLocal            = false;
    m_allocation        = AUTO_ALLOCATION;
    m_uniAllocSize      = UNINITIALIZED;
    m_uniAllocSizeUnit  = 2;
    m_bAutoSegmentMgmt  = true;
   
  }

}
