package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * The SchemaObjectSegmentAttributes is a container for schema segment attributes.
 * It contains attribute values that would be found in the primary and secondary 
 * segment attributes. Also included are boolean attributes that indicate if the 
 * attribute is available for editing.
 *
 */

public class SchemaObjectSegmentAttributes
   extends ComponentAttributes
{
   //===========================================================================
   // Constants
   //===========================================================================

   /** Indicator that the attribute is not initialized */
   public static final int UNINITIALIZED = -1;

   /** Indicator that the tablespace attribute is not initialized */
   public static final String DEFAULT = "<Default>";

   /** Indicator that logging is enabled */
   public static final int LOGGING_YES = 1;

   /** Indicator that logging is disabled */
   public static final int LOGGING_NO = 0;

   //===========================================================================
   // Instance Variables
   // * Name of the associated tablespace
   // * Extent allocation
   // * Indicates if logging is to be used
   // * INITTRANS and MAXTRANS values
   // * Storage clause attributes
   // * Indicates if storage clause attributes are default initialized
   // * Attribute availability flags
   //===========================================================================
   private String m_tablespace;
   /**
    * Holds the tablespace name as found in the database, while m_tablespace may hold DEFAULT; it
    * is never null, since its setter stores "" for blank input.
    */
   private String m_realTblspc;
   /**
    * Extent allocation code: 0 means not uniform, 1 uniform and 2 system, matching the DECODE in
    * the initializer's tablespace query.
    */
   private byte m_extentAlloc;
   /**
    * Holds LOGGING_YES, LOGGING_NO or UNINITIALIZED; the SQL generator writes no logging clause
    * for any other value.
    */
   private int  m_logging;
   /**
    * Uses the same 1/0 codes as logging, and -1 means no COMPRESS or NOCOMPRESS clause is
    * generated.
    */
   private int  m_compress;
   private int m_pctFree;
   private int m_pctUsed;
   private int m_iniTrans;
   private int m_maxTrans;
   /**
    * Storage clause holder that most storage accessors forward to; it must be non-null before they
    * are called or before clone().
    */
   private SchemaObjectStorageClauseAttributes m_storage;
   /**
    * When true, values came from defaults rather than the existing object, so on create the SQL
    * generator compares against the original attributes instead of writing every clause.
    */
   private boolean m_bDefaultInitUsed;
   private boolean m_bPctUsedAvail;
   private boolean m_bPctFreeAvail;
   private boolean m_bEditTblspcAvail;
   /**
    * Passed to the storage clause edit generator so a new segment is treated differently from an
    * existing one.
    */
   private boolean m_bNew;
   private boolean m_bChangeTblspcAvail;
   private boolean m_bLoggingAvail;
   /**
    * Only stored and returned here; nothing in this class reads it to disable the other flags.
    */
   private boolean m_bDisableAll;
   private boolean m_bCompressAvail;
   private boolean m_bCompressDisabled;
   private boolean m_bExtAttrsAvail;

   //===========================================================================
   // Constructor
   //===========================================================================

   /**
    * Constructs a new entity.
    */
   public SchemaObjectSegmentAttributes()
   {
      // A tablespace of DEFAULT keeps the TABLESPACE clause out of create SQL, and the initializer
      // then looks up the user's default tablespace.
      m_tablespace = DEFAULT;
      m_realTblspc = "";
      m_extentAlloc = 0;
      m_logging = UNINITIALIZED;
      m_compress = UNINITIALIZED;
      // These 10 and 40 values match the ones the initializer restores when it resets to defaults;
      // the generator only writes PCTFREE and PCTUSED when the value differs from the original or
      // showAll is set.
      m_pctFree = 10;
      m_pctUsed = 40;
      // UNINITIALIZED (-1) fails the generator's "> 0" test, so no INITRANS or MAXTRANS clause is
      // written until a real value is set.
      m_iniTrans = UNINITIALIZED;
      m_maxTrans = UNINITIALIZED;
      m_storage  = null;

      m_bDefaultInitUsed = true;
      m_bPctUsedAvail = true;
      m_bPctFreeAvail = true;
      m_bEditTblspcAvail = false;
      m_bNew = false;
      m_bChangeTblspcAvail = false;
      m_bLoggingAvail = true;
      m_bDisableAll = false;
      m_bCompressAvail = true;
      m_bCompressDisabled = false;
      m_bExtAttrsAvail = true;

      // Called from the constructor, so an override in a subclass runs before that subclass's own
      // fields are initialized.
      initializeStorageClause();
   }


   /**
    * This method creates a SchemaObjectStorageClauseAttributes object that is 
    * meant to be used by subclasses to store more specific storage attributes.
    */
   protected void initializeStorageClause()
   {
      m_storage = new SchemaObjectStorageClauseAttributes();
   }

   /**
    * Clones this entity and returns the copy.
    */
   public Object clone()
   {
      SchemaObjectSegmentAttributes segAttr = (SchemaObjectSegmentAttributes)super.clone();
      // Deep-copies the storage object so the clone and the original do not share storage
      // settings, which the SQL generator compares separately; this throws if m_storage is null.
      segAttr.m_storage = (SchemaObjectStorageClauseAttributes)m_storage.clone();
      return segAttr;
   }

   /**
    * Gets the tablespace name.
    */
   public String getTblspcName()
   {
      return m_tablespace;
   }

   /**
    * Sets the tablespace name.
    */
   public void setTblspcName(String tblspcName)
   {
      // A null, empty or whitespace-only name falls back to DEFAULT, so this field is never null
      // and never blank after a set; for example "  " is stored as "<Default>".
      if (tblspcName != null && tblspcName.trim().length() > 0)
      {
         m_tablespace = tblspcName;
      }
      else
      {
         m_tablespace = DEFAULT;
      }
   }

   /**
    * Gets the tablespace extent allocation type. 
    * Valid values:
    * <br><b>0</b> - not uniform (auto allocate)
    * <br><b>1</b> - uniform
    * <br><b>2</b> - system (auto allocate)
    */
   public byte getExtentAllocation()
   {
      return m_extentAlloc;
   }

   /**
    * Sets the tablespace extent allocation type.
    * Valid values:
    * <br><b>0</b> - not uniform (auto allocate)
    * <br><b>1</b> - uniform
    * <br><b>2</b> - system (auto allocate)
    */
   public void setExtentAllocation(byte extentAlloc)
   {
      m_extentAlloc = extentAlloc;
   }

   /**
    * Gets indicator of whether or not logging is enabled.
    * Valid values:
    * <br> LOGGING_YES Logging is enabled
    * <br> LOGGING_NO Logging is disabled
    */
   public int getLogging()
   {
      return m_logging;
   }
   

   /**
    * Sets indicator of whether or not logging is enabled.
    * Valid values:
    * <br> LOGGING_YES Logging is enabled
    * <br> LOGGING_NO Logging is disabled
    */
   public void setLogging(int logging)
   {
      m_logging = logging;
   }
   
   /**
    * Gets indicator of whether or not compression is enabled.
    * Valid values:
    * <br> 1 Compression is enabled
    * <br> 0 Compression is disabled
    */
   public int getCompress()
   {
      return m_compress;
   }

   /**
    * Sets indicator of whether or not compression is enabled.
    * Valid values:
    * <br> 1 Compression is enabled
    * <br> 0 Compression is disabled
    */
   public void setCompress(int compress)
   {
      m_compress = compress;
   }

   /**
    * Gets the PCTFREE value.
    */
   public int getPctFree()
   {
      return m_pctFree;
   }

   /**
    * Sets the PCTFREE value.
    */
   public void setPctFree(int pctFree)
   {
      m_pctFree = pctFree;
   }

   /**
    * Gets the PCTUSED value.
    */
   public int getPctUsed()
   {
      return m_pctUsed;
   }

   /**
    * Sets the PCTUSED value.
    */
   public void setPctUsed(int pctUsed)
   {
      m_pctUsed = pctUsed;
   }
   
   /**
    * Gets the INITTRANS value.
    */
   public int getInitTrans()
   {
      return m_iniTrans;
   }

   /**
    * Sets the INITTRANS value.
    */
   public void setInitTrans(int iniTrans)
   {
      m_iniTrans = iniTrans;
   }

   /**
    * Gets the MAXTRANS value.
    */
   public int getMaxTrans()
   {
      return m_maxTrans;
   }

   /**
    * Sets the MAXTRANS value.
    */
   public void setMaxTrans(int maxTrans)
   {
      m_maxTrans = maxTrans;
   }

   /**
    * Gets the storage attributes.
    */
   public SchemaObjectStorageClauseAttributes getStorageAttributes()
   {
      // Returns the live object, not a copy, so changes made through it affect this instance
      // directly.
      return m_storage;
   }

   /**
    * Sets the storage attributes.
    */
   public void setStorageAttributes(SchemaObjectStorageClauseAttributes storage)
   {
      m_storage = storage;
   }

   /**
    * Gets indicator of whether or not defaults are being used
    */
   public boolean isDefaultInitUsed()
   {
      return m_bDefaultInitUsed;
   }

   /**
    * Sets indicator of whether or not defaults are being used
    */
   public void setDefaultInitUsed(boolean bDefaultInitUsed)
   {
      m_bDefaultInitUsed = bDefaultInitUsed;
   }


   /**
    * Gets indicator whether or not PCTUSED field is available for editing.
    */
   public boolean isPctUsedAvailable()
   {
      return m_bPctUsedAvail;
   }

   /**
    * Sets indicator whether or not PCTUSED field is available for editing.
    */
   public void setPctUsedAvailable(boolean bAvail)
   {
      m_bPctUsedAvail = bAvail;
   }


   /**
    * Gets indicator whether or not PCTFREE field is available for editing.
    */
   public boolean isPctFreeAvailable()
   {
      return m_bPctFreeAvail;
   }


   /**
    * Sets indicator whether or not PCTFREE field is available for editing.
    */
   public void setPctFreeAvailable(boolean bAvail)
   {
      m_bPctFreeAvail = bAvail;
   }

   /**
    * Gets indicator of whether or not the logging feature is available for
    * editing.
    */
   public boolean isLoggingAvailable()
   {
      return m_bLoggingAvail;

   }

   /**
    * Sets indicator of whether or not the logging feature is available for
    * editing.
    */
   public void setLoggingAvailable(boolean bLoggingAvail)
   {
      m_bLoggingAvail = bLoggingAvail;
   }

   /**
    * Gets indicator of whether or not the tablespace is available for editing.
    */
   public boolean isEditTblspcAvailable()
   {
       return m_bEditTblspcAvail;
   }

   /**
    * Sets indicator of whether or not the tablespace is available for editing.
    */
   public void setEditTblspcAvailable(boolean bEditTblspcAvail)
   {
       m_bEditTblspcAvail = bEditTblspcAvail;
   }

   /**
    * Gets indicator of whether or not the segment attributes are disabled.
    */
   public boolean getDisableAll()
   {
       return m_bDisableAll;
   }

   /**
    * Sets indicator of whether or not the segment attributes are disabled.
    */
   public void setDisableAll(boolean bDisableAll)
   {
       m_bDisableAll = bDisableAll;
   }

   /**
    * Gets indicator of whether or not the compression field is available for
    * editing.
    */
   public boolean isCompressAvailable()
   {
      return m_bCompressAvail;

   }

   /**
    * Sets indicator of whether or not the compression field is available for
    * editing.
    */
   public void setCompressAvailable(boolean bCompressAvail)
   {
      m_bCompressAvail = bCompressAvail;
   }

   /**
    * Gets indicator of whether or not compression has been disabled.
    */
   public boolean isCompressDisabled()
   {
      return m_bCompressDisabled;
   }

   /**
    * Sets indicator of whether or not compression has been disabled.
    */
   public void setCompressDisabled(boolean bCompressDisabled)
   {
      m_bCompressDisabled = bCompressDisabled;
   }
   
   /**
	* Gets indicator whether the extent attributes are available.
	*/
	public boolean isExtAttrsAvailable()
    {
		return m_bExtAttrsAvail;
	}
	

	/**
	* Sets indicator whether the extent attributes are available.
	*/
	public void setExtAttrsAvailable(boolean bExtAttrsAvail)
	{
		m_bExtAttrsAvail = bExtAttrsAvail;
	}

   /**
    * The Real Tablespace Name
    * <blockquote>
    * Gets the actual name of the tablespace as it appears in the admObj <br>
    * layer.  For cases where the tablespace string is set to DEFAULT string, <br>
    * this attribute returns the actual tablespace name behind the scene.
    * <blockquote>
    */
   public String getRealTblspcName()
   {
      return m_realTblspc;
   }
   
   /**
    * Sets the real tablespace name.
    */
   public void setRealTblspcName(String name)
   {
      // Blank or null input is stored as "", so callers can test for an empty string instead of
      // null.
      if (name != null && name.trim().length() > 0)
      {
         m_realTblspc = name;
      }
      else
      {
         m_realTblspc = "";
      }
   }

   /**
    * This indicates the flag to indicate if this segment is new.  A 
    * segment is consider new if the corresponding schema object is new or 
    * segment attributes are being augmented.
    * <blockquote>
    * @return true if new, false if old.
    * </blockquote>
    */
   public boolean getNew()
   {
      return m_bNew;
   }
   
   /**
    * This indicates the flag to indicate if this segment is new.  A 
    * segment is consider new if the corresponding schema object is new or 
    * segment attributes are being augmented.
    * <blockquote>
    *
    * @param flag - The new or old flag.
    * </blockquote>
    */
   public void setNew(boolean flag)
   {
      m_bNew = flag;
   }
   
   /**
    * Checks whether or not tablespace change is available.
    */
   public boolean isChangeTablespaceAvail()
   {
      return m_bChangeTblspcAvail;
   }
   
   /**
    * Sets indicator of whether or not tablespace change is available.
    */
   public void setChangeTablespaceAvail(boolean bChangeTblspcAvail)
   {
      m_bChangeTblspcAvail = bChangeTblspcAvail;
   }
   
   
   /***********************************************************************************
                        S T O R A G E    A T T R I B U T E   A C C E S S O R S
   ***********************************************************************************/
   
   /**
    * This returns an integer of the initial extent size of this segment.
    * <blockquote>
    * @return The initial extent size for this segment.
    * </blockquote>
    */
   public int getInitExtentSize()
   {
      return m_storage.getInitExtentSize();   
   }
   
   /**
    * This sets the initial extent size of this segment.
    * <blockquote>
    * @param size - The initial extent size for this segment.
    * </blockquote>
    */
   public void setInitExtentSize(int size)
   {
      m_storage.setInitExtentSize(size);
   }
   
   /**
    * This returns an integer of the next extent size of this segment.
    * <blockquote>
    * @return The next extent size for this segment.
    * </blockquote>
    */
   public int getNextExtentSize()
   {
      return m_storage.getNextExtentSize();
   }
   
   /**
    * This sets the next extent size of this segment.
    * <blockquote>
    * @param size - The next extent size for this segment.
    * </blockquote>
    */
   public void setNextExtentSize(int size)
   {
      m_storage.setNextExtentSize(size);
   }
   
   /**
    * This returns the percent increase of the segment growth per each time it 
    * is grown.
    * <blockquote>
    * @return The percent this segment grows per each growth cycle.
    * </blockquote>
    */
   public int getPctIncrease()
   {
      return m_storage.getPctIncrease();
   }
   
   /**
    * This sets the percent increase of the segment growth per each time it 
    * is grown.
    * <blockquote>
    * @param pct - The percent this segment grows per each growth cycle.
    * </blockquote>
    */
   public void setPctIncrease(int pct)
   {
      m_storage.setPctIncrease(pct);
   }
   
   /**
    * This returns the value of minimum extents this segment should always have.
    * <blockquote>
    * @return The minimum extents for this segment.
    * </blockquote>
    */
   public int getMinExtents()
   {
      return m_storage.getMinExtents();
   }
   
   /**
    * This sets the value of minimum extents this segment should always have.
    * <blockquote>
    * @param count - The minimum extents for this segment.
    * </blockquote>
    */
   public void setMinExtents(int count)
   {
      m_storage.setMinExtents(count);
   }
   
   /**
    * This returns the value of maximum extents this segment may have.
    * <blockquote>
    * @return The maximum extents for this segment.
    * </blockquote>
    */
   public int getMaxExtents()
   {
      return m_storage.getMaxExtents();
   }
   
   /**
    * This sets the value of maximum extents this segment may have.
    * <blockquote>
    * @param count - The maximum extents for this segment.
    * </blockquote>
    */
   public void setMaxExtents(int count)
   {
      m_storage.setMaxExtents(count);
   }
   
   /**
    * This returns if this segment's max extents are set to UNLIMITED.
    * <blockquote>
    * @return true if the maximum extents are unlimited.
    * </blockquote>
    */
   public boolean getUnlimitedMaxExtents()
   {
      return m_storage.getUnlimitedMaxExtents();
   }

   /**
    * This sets if this segment's max extent value is set to unlimited.
    * <blockquote>
    * @param bUnlimited - true if the maximum extents are unlimited.
    * </blockquote>
    */
   public void setUnlimitedMaxExtents(boolean bUnlimited)
   {
      m_storage.setUnlimitedMaxExtents(bUnlimited);
   }
   
   /**
    * This returns what unit the Initial extent sizing is in.
    * <blockquote>
    * @return The constant to show the initial extent sizings type.
    * </blockquote>
    */
   public short getInitExtentSizeUnit()
   {
      return m_storage.getInitExtentSizeUnit();
   }
   
   /**
    * This sets what unit the Initial extent sizing is in.
    * <blockquote>
    * @param sizingUnit - the constant to show the initial extent sizings type.
    * </blockquote>
    */
   public void setInitExtentSizeUnit(short sizingUnit)
   {
      m_storage.setInitExtentSizeUnit(sizingUnit);
   }
   
   /**
    * This returns what unit the Next extent sizing is in.
    * <blockquote>
    * @return The constant to show the next extent sizings type.
    * </blockquote>
    */
   public short getNextExtentSizeUnit()
   {
      return m_storage.getNextExtentSizeUnit();
      
   }
   
   /**
    * Sets the unit for the next extent size, the counterpart of getNextExtentSizeUnit.
    */
   public void setNextExtentSizeUnit(short extSizeUnit)
   {
      m_storage.setNextExtentSizeUnit(extSizeUnit);
   }
   
   /**
    * This returns true if Extents need to be covered by the admObj layer else
    * this returns false if the Extents aren't implemented in the adminobject layer.
    * <blockquote>
    * @return true if extents are available.
    * </blockquote>
    */
   public boolean isExtentsAvailable()
   {
      return m_storage.isExtentsAvailable();
   }

   /**
    * Sets whether extents are covered; the initializer overwrites this from the tablespace query.
    */
   public void setExtentsAvailable(boolean isAvail)
   {
      m_storage.setExtentsAvailable(isAvail);
   }
   
   /**
    * Buffer pool name; the initializer resets it to "DEFAULT" when defaults are requested.
    */
   public String getBufferPool()
   {
      return m_storage.getBufferPool();
   }

   public void setBufferPool(String bufferPool)
   {
      m_storage.setBufferPool(bufferPool);
   }
   
   /**
    * This returns the Freelists
    * <blockquote>
    * @return The freelists.
    * </blockquote>
    */
   public int getFreeLists()
   {
      return m_storage.getFreeLists();
   }
   
   /**
    * This sets the Freelists
    * <blockquote>
    * @param freeLists - The freelists.
    * </blockquote>
    */
   public void setFreeLists(int freeLists)
   {
      m_storage.setFreeLists(freeLists);
   }
   
   /**
    * This returns the freeListGroups
    * <blockquote>
    * @return The freelistgroups.
    * </blockquote>
    */
   public int getFreeListGroups()
   {
      return m_storage.getFreeListGroups();
   }
   
   /**
    * This sets the freeListGroups
    * <blockquote>
    * @param groupCount - The freelistgroups.
    * </blockquote>
    */
   public void setFreeListGroups(int groupCount)
   {
      m_storage.setFreeListGroups(groupCount);
   }
   
   /**
    * Reports whether freelists are available; setStorageFlags clears this when the tablespace uses
    * automatic segment space management.
    */
   public boolean isFreeListsAvailable()
   {
      return m_storage.isFreeListsAvailable();
   }

   public void setFreeListsAvailable(boolean isAvailable)
   {
      m_storage.setFreeListsAvailable(isAvailable);
   }
}
