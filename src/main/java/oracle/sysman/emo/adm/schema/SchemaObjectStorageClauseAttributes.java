package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * It contains attributes related to Storage Clause
 *
 */
public class SchemaObjectStorageClauseAttributes extends ComponentAttributes{


  public static final String DEFAULT_POOL = "DEFAULT";
  /**
   * Marks a size or count that was not set; the SQL generator omits any clause whose value equals
   * this.
   */
  public static final int UNINITIALIZED = -1;


  private int        m_initExtentSize = UNINITIALIZED;
  private int        m_nextExtentSize = UNINITIALIZED;
  private int        m_pctIncrease = UNINITIALIZED; 
  private int        m_minExtents = UNINITIALIZED;
  private int        m_maxExtents = UNINITIALIZED;
  private boolean    m_bUnlimitedMaxExtents = false;
  // Unit codes: 1 = bytes, 2 = kilobytes, 3 = megabytes
  private short      m_initExtentSizeUnit = 2;
  private short      m_nextExtentSizeUnit = 2;
  private String     m_bufferPool = DEFAULT_POOL;
  /**
   * Free list counts start at 1 and are never UNINITIALIZED, so create SQL always includes
   * FREELISTS and FREELIST GROUPS when free lists are available.
   */
  private int        m_freeLists = 1;
  private int        m_freeListGroups = 1;

  /**
   * These flags gate whole groups of clauses in the generator, not individual values.
   */
  private boolean    m_bExtentsAvail = true;
  private boolean    m_bAutoSegMgmt = false;
  private boolean    m_bFreeListsAvail = true;



  /**
   * Get the value of InitialExtent of storage clause
   */
  public int getInitExtentSize() {
    return m_initExtentSize;
  }


  /**
   * Set the value of the Extent Size of storage clause
   */
  public void setInitExtentSize(int initExtentSize) {
    // Any negative input, not just -1, is normalized to UNINITIALIZED so the generator skips it.
    if (initExtentSize < 0)
    {
      m_initExtentSize = UNINITIALIZED;
    } 
    else 
    {
      m_initExtentSize = initExtentSize;
    }
  }

  /**
   * Get the value of NextExtent of storage clause
   */
  public int getNextExtentSize() {
    return m_nextExtentSize;
  }

  /**
   * Set the value of the next Extent Size of storage clause
   */
  public void setNextExtentSize(int nextExtentSize) {
    if (nextExtentSize < 0)
    {
      m_nextExtentSize = UNINITIALIZED;
    } 
    else 
    {
      m_nextExtentSize = nextExtentSize;
    }
  }


  /**
   * Get the percentage of increase in Segment size 
   */
  public int getPctIncrease() {
    return m_pctIncrease;
  }


  /**
   * Set the percentage of increase in Segment size
   */
  public void setPctIncrease(int pctIncrease) {
    if (pctIncrease < 0)
    {
      m_pctIncrease = UNINITIALIZED;
    } 
    else 
    {
      m_pctIncrease = pctIncrease;
    }
  }


  /**
   * Get the minimum number of extents for this segment.
   */
  public int getMinExtents() {
    return m_minExtents;
  }


  /**
   * Set the minimum number of extents for this segement.
   */
  public void setMinExtents(int minExtents) {
    if (minExtents < 0)
    {
      m_minExtents = UNINITIALIZED;
    } 
    else 
    {
      m_minExtents = minExtents;
    }
  }


  /**
   * Get the maximum allowed number of extents for this segment.
   */
  public int getMaxExtents() {
    return m_maxExtents;
  }


  /**
   * Set the maximum allowed number of extents for this segment.
   */
  public void setMaxExtents(int maxExtents) {
    if (maxExtents < 0)
    {
      m_maxExtents = UNINITIALIZED;
    } 
    else 
    {
      m_maxExtents = maxExtents;
    }
  }


  /**
   * Get the status of whether segment has unlimited extent.
   */
  public boolean getUnlimitedMaxExtents() {
    return m_bUnlimitedMaxExtents;
  }

  /**
   * Set the status of whether segment has unlimited extent.
   */
  public void setUnlimitedMaxExtents(boolean unlimitedMaxExtents) {
    m_bUnlimitedMaxExtents = unlimitedMaxExtents;
  }


  /**
   * Get the unit size for extent size
   */
  public short getInitExtentSizeUnit() {
    return m_initExtentSizeUnit;
  }


  /**
   * Set the unit size for extent size
   */
  public void setInitExtentSizeUnit(short initExtentSizeUnit) {
    m_initExtentSizeUnit = initExtentSizeUnit;
  }


  /**
   * Get the unit size for extent size
   */
  public short getNextExtentSizeUnit() {
    return m_nextExtentSizeUnit;
  }


  /**
   * Set the unit size for extent size
   */
  public void setNextExtentSizeUnit(short  nextExtentSizeUnit) {
    m_nextExtentSizeUnit = nextExtentSizeUnit;
  }



  /**
   * Get the name of buffer pool associated with segment
   */
  public String getBufferPool() {
    return m_bufferPool;
  }


  /**
   * Set the name of buffer pool associated with segment
   */
  public void setBufferPool(String s) {
    m_bufferPool = s;
  }


  /**
   * Get the number of freelists for this segment
   */
  public int getFreeLists() {
    return m_freeLists;
  }


  /**
   * Set the number of freelists for this segment
   */
  public void setFreeLists(int freelists) {
    // Zero and negative values are ignored and the previous count is kept, unlike the extent
    // setters which reset to UNINITIALIZED.
    if (freelists > 0)
       m_freeLists = freelists;
  }


  /**
   * Get the number of freelist groups for this segment
   */
  public int getFreeListGroups() {
    return m_freeListGroups;
  }


  /**
   * Set the number of freelist groups for this segment
   */
  public void setFreeListGroups(int freelistGroups) {
     if (freelistGroups > 0)
     m_freeListGroups = freelistGroups;
  }

  /**
   * Get the status of whether this segment allows for the configuration of extents.
   */
  public boolean isExtentsAvailable() {
    return m_bExtentsAvail; 
  }


  /**
   * Set whether this segment allows for the configuration of extents.
   */
  public void setExtentsAvailable(boolean bExtentsAvail) {
    m_bExtentsAvail = bExtentsAvail;
  }


  /**
   * Get whether the segment is using automatic segment space mgmt
   */
  public boolean isAutoSegmentMgmt() {
    return m_bAutoSegMgmt;
  }


  /**
   * Set whether the segment is using automatic segment space mgmt
   */
  public void setAutoSegmentMgmt(boolean bSegMgmt) {
    m_bAutoSegMgmt = bSegMgmt;
  }


  /**
   * Get the status of whether this segment allows for the configuration of freelists/freelist groups.
   */
  public boolean isFreeListsAvailable() {
    return m_bFreeListsAvail; 
  }


  /**
   * Set whether this segment allows for the configuration of freelists.
   */
  public void setFreeListsAvailable(boolean bFreeListsAvail) {
    m_bFreeListsAvail = bFreeListsAvail;
  }

}
