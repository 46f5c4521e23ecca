/*
 * Holds one tablespace's alert threshold settings: the space-used and free-space option strings
 * ("defaults", "percent", "disable"), warning and critical values, and size figures.
 * TSThresholdsSQLGenerator compares a current copy with an original copy of these fields to decide
 * which threshold statements to emit.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class TSThresholdsAttributes extends ComponentAttributes
{

  protected double m_size;
  protected double m_used;
  protected double m_free;
  protected double m_perc;

  protected boolean m_alertsPackageAvailable = false;

  protected String m_spaceUsedOption = "defaults";
  
  protected String m_freeSpaceOption = "defaults";

    
  protected String m_dbSpaceUsedOption = "percent";
  protected String m_dbFreeSpaceOption = "percent"; 
  protected boolean m_bModifyDbFreeSpace = false;

  /**
   * Database-wide defaults: 85 warning and 97 critical.
   */
  protected int m_spaceThresholdDbWarning = 85;
  protected int m_spaceThresholdDbCritical = 97;
  protected int m_freeSpaceDbWarning = 0;
  protected int m_freeSpaceDbCritical = 0;

  
  /**
   * The per-tablespace percent values start at the same 85 and 97.
   */
  protected int m_spaceThresholdPercWarning = 85;
  protected int m_spaceThresholdPercCritical = 97;
  protected int m_freeSpaceWarning = 0;
  protected int m_freeSpaceCritical = 0;


  // constructors
  public TSThresholdsAttributes()
  {
    super();
    m_size = 0;
    m_used = 0;
    m_free = 0;
    m_perc = 0;
  }

  
  /**
   * Adds no copying of its own beyond the cast of super.clone's result.
   */
  public Object clone()
  {
    TSThresholdsAttributes cloned = null;
    cloned = (TSThresholdsAttributes)super.clone();
    return cloned;
  }

}
