/*
 * Holds the whole editable state of one tablespace: its mode, offline mode, type flags and
 * assigned instance, plus child attribute objects for datafiles, storage, thresholds and
 * occupants. clone copies each non-null child through its own clone, so a cloned original does not
 * share child objects with the current copy. TSStorageClause reads and replaces the storage clause
 * inside m_tsStorageAttr.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emo.adm.storage.StorageAttributes;

public class TablespaceAttributes extends StorageAttributes
{
  /**
   * New attributes start read-write with normal offline mode.
   */
  public int    m_mode = READ_WRITE;
  public int    m_offlineMode = STATUS_OFFLINE_NORMAL;
  public boolean m_bTemp;
  public boolean m_bDefaultTemp;
  public boolean m_bDefaultPermanent;
  public boolean m_bUndo;
  public boolean m_bReadOnly;

  public String m_assignedInstance;
  /*----------------------------------------------*/

  public TSDatafilesAttributes  m_tsDatafilesAttr;
  public TSStorageAttributes    m_tsStorageAttr;
  public TSThresholdsAttributes m_tsThresholdsAttr;
  public TSOccupantsAttributes  m_tsOccupantsAttr;


  /*----------------------------------------------*/
  /*-- constants for offline modes, see offlineMode
       member --*/
  public static  final  int            STATUS_OFFLINE_NORMAL = 1;
  /**
   * Values for m_offlineMode.
   */
  public static  final  int            STATUS_OFFLINE_TEMPORARY = 2;
  public static  final  int            STATUS_OFFLINE_IMMEDIATE = 3;
  public static  final  int            STATUS_OFFLINE_FORRECOVER = 4;


  /**
   * Values for m_mode, numbered after the offline constants so the two sets never overlap.
   */
  public static  final  int            READ_WRITE = 5;
  public static  final  int            READ_ONLY = 6;
  public static  final  int            OFFLINE = 7;

  public boolean 		bft = false;
  
  public boolean 		retention_guarantee = false;
  
  public boolean 		thresholdinitfailed = false; 


  /*================================================================
    METHOD:  clone
  =================================================================*/
  public Object clone()
  {
    TablespaceAttributes cloned = null;
    cloned = (TablespaceAttributes) super.clone();
    // bft is assigned explicitly after super.clone.
    cloned.bft = bft;	 
    
    
    // Each child is cloned only when present, so a null child stays null in the copy instead of
    // causing an exception.
    if (m_tsDatafilesAttr != null)
      cloned.m_tsDatafilesAttr = (TSDatafilesAttributes)m_tsDatafilesAttr.clone();

    if (m_tsStorageAttr != null)
      cloned.m_tsStorageAttr = (TSStorageAttributes)m_tsStorageAttr.clone();

    if (m_tsThresholdsAttr != null)
      cloned.m_tsThresholdsAttr = (TSThresholdsAttributes)m_tsThresholdsAttr.clone();

    if (m_tsOccupantsAttr != null)
      cloned.m_tsOccupantsAttr = (TSOccupantsAttributes)m_tsOccupantsAttr.clone();

    return cloned;
  }


}
