package oracle.sysman.emo.adm;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * The public std class that holds the storage clause attributes for Tablespace component.
 */
public class StorageClauseAttributesNLS extends ComponentAttributes
{
  public int m_initExtentSize = UNINITIALIZED;
  /**
   * Units are stored as short codes defaulting to 2.
   */
  public short m_initExtentSizeUnit = 2;
  public int m_nextExtentSize = UNINITIALIZED;
  public short m_nextExtentSizeUnit = 2;
  /**
   * Minimum extent size and its unit, present only in this class.
   */
  public int m_minExtentSize = UNINITIALIZED;
  public short m_minExtentSizeUnit = 2;
  public int m_pctIncrease = UNINITIALIZED;
  public int m_minExtents = UNINITIALIZED;
  public int m_maxExtents = UNINITIALIZED;
  public boolean m_bUnlimitedMaxExtents = false;

  /**
   * This is a valid integer value used to signify that an integer field
   * has not been initialized. It must be set to one of these states
   * if the alter/create statement should not by influenced by a
   * certain attribute. Only does that matter if the general value
   * of the attribute is an integer.
   */
  public static final int UNINITIALIZED = -1;

  /**
   * This is a valid integer value used to signify that the maxextent
   * value should be 'unlimited' instead of any number.
   */
  public static final int UNLIMITED = -2;
  
}
