/*
 * Edits the storage settings of one segment of a parent SchemaObject without holding attributes of
 * its own: it reads and writes the SchemaObjectSegmentAttributes kept in the parent's current and
 * original SchemaAttributes, so the parent must be set before the accessors are used. initialize
 * fills the current attributes through a SchemaObjectSegmentInitializer, copies a clone into the
 * originals and marks the segment unmodified; storageNeedsInit, which changeTablespace may call,
 * lets it run again. Extent, free-list and buffer-pool settings go through a
 * SchemaObjectStorageClause made on first use, and availability and disable flags decide which
 * fields may change.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

import org.apache.log4j.Category;

public class SchemaObjectSegment extends ComponentDBObject
  {
    public static final String CHANGE_TABLESPACE = "changeTablespace";

    /**
     * Default value of m_segmentTypeFlag.
     */
    public static final short DEFAULT_SEGMENT_TYPE =             (short) 10;
    /**
     * When the flag holds this value, isDisabledByType reports the segment disabled while editing.
     */
    public static final short SEGMENT_TYPE_FOR_XML_TYPE_TABLE =  (short) 11;

    /**
     * Created by the first call to getSQLGenerator and reused afterwards.
     */
    protected SchemaObjectSegmentSQLGenerator m_schemaObjectSegmentSQLGenerator = null;
    
    /**
     * Built and set up by getStorageClause on first use, or supplied through setStorageClause.
     */
    protected SchemaObjectStorageClause m_storage = null;
    /**
     * Set through setInitializer; initialize skips the initializer step while this is null.
     */
    private SchemaObjectSegmentInitializer m_initializer = null;
    private short m_segmentTypeFlag = DEFAULT_SEGMENT_TYPE;

    private Category cat;
    
    /**
     * Leaves the parent unset; setParentAdminObject must be called before any accessor that
     * reaches the parent's attributes.
     */
    public SchemaObjectSegment()    
    {
      cat = Category.getInstance("oracle.sysman.emo.adm.schema");
    }

    public SchemaObjectSegment(SchemaObject parentObj)    
    {
      cat = Category.getInstance("oracle.sysman.emo.adm.schema");    
      this.setParentAdminObject(parentObj);
    }

    /**
     * The current segment attributes are the segment part of the parent's current
     * SchemaAttributes; setCurrentAttributes replaces that part inside the parent.
     */
    public ComponentAttributes getCurrentAttributes()
    {
	  return (ComponentAttributes)getCurrSchemaAttrs().getSegmentAttributes();
    }

    public void setCurrentAttributes(ComponentAttributes attributes)
    {
	  getCurrSchemaAttrs().setSegmentAttributes((SchemaObjectSegmentAttributes)attributes);
    }

    /**
     * The originals come from the parent's original SchemaAttributes, which must already exist on
     * the parent.
     */
    public ComponentAttributes getOriginalAttributes()
    {
	  return ((SchemaAttributes)((SchemaObject)this.getParentAdminObject()).getOriginalAttributes()).getSegmentAttributes();
    }

    public void setOriginalAttributes(ComponentAttributes attributes)
    {
	  ((SchemaAttributes)((SchemaObject)this.getParentAdminObject()).getOriginalAttributes()).setSegmentAttributes((SchemaObjectSegmentAttributes)attributes);
    }

    /**
     * The initializer receives this whole parent attribute set, not only the segment part.
     */
    public SchemaAttributes getCurrSchemaAttrs()
    {
      return (SchemaAttributes)((SchemaObject)this.getParentAdminObject()).getCurrentAttributes();
    }

    /**
     * Makes sure both slots exist by filling an empty one with a fresh
     * SchemaObjectSegmentAttributes; a slot that already has a value is left alone.
     */
    protected void setCurrentAndOriginal()
    {
      if ((SchemaObjectSegmentAttributes)getCurrentAttributes() == null)
        setCurrentAttributes(new SchemaObjectSegmentAttributes());
      if ((SchemaObjectSegmentAttributes)getOriginalAttributes() == null)
        setOriginalAttributes(new SchemaObjectSegmentAttributes());
    }

    /**
     * Clears the initialized flag so the next initialize call runs the initializer again.
     */
    public void storageNeedsInit()
    {
      this.setInitialized(false);
    }

    /**
     * Takes both flags from the current attributes and does nothing when there are none; the
     * stored default-init flag is passed as forChangeTblspc and written straight back.
     */
    public void initialize() throws AdminObjectException
    {
      SchemaObjectSegmentAttributes curr = (SchemaObjectSegmentAttributes)(this.getCurrentAttributes());
      if (curr != null)
        this.initialize(curr.getNew(), curr.isDefaultInitUsed());
    }

    /**
     * Runs only while not initialized. An initializer, if set, gets the parent's current
     * SchemaAttributes, the parent's EM connection and a new-object flag that is true when
     * creating or when isNew is set. Then, with or without an initializer, a clone of the current
     * attributes becomes the originals and the segment is marked unmodified and initialized; the
     * clone needs current attributes to exist.
     */
    public void initialize(boolean isNew, boolean forChangeTblspc) throws AdminObjectException
    {
      if (!this.isInitialized())
      {
        SchemaObjectSegmentInitializer actualInitializer = (SchemaObjectSegmentInitializer)getInitializer();
        if (actualInitializer != null) 
        {
          ((SchemaObjectSegmentAttributes)getCurrentAttributes()).setDefaultInitUsed(forChangeTblspc);
          actualInitializer.initialize(this.getCurrSchemaAttrs(), ((SchemaObject)this.getParentAdminObject()).getEMConnection(), 
              this.isCreating() || isNew);
        }

        this.setOriginalAttributes((ComponentAttributes)(this.getCurrentAttributes().clone()));
        this.setModified(false);
        this.setInitialized(true);
      }
    }

    public EMObjectInitializer getInitializer()
    {
      return (EMObjectInitializer)m_initializer;
    }

    /**
     * The argument must be a SchemaObjectSegmentInitializer or the cast throws ClassCastException,
     * and null throws NullPointerException at setSegment, which gives the initializer this
     * segment.
     */
    public void setInitializer(EMObjectInitializer in)
    {
      m_initializer = (SchemaObjectSegmentInitializer)in;
      m_initializer.setSegment(this);
    }

    public EMObjectSQLGenerator getSQLGenerator()
    {
      if (m_schemaObjectSegmentSQLGenerator == null)
        m_schemaObjectSegmentSQLGenerator = new SchemaObjectSegmentSQLGenerator();

      return (EMObjectSQLGenerator)m_schemaObjectSegmentSQLGenerator;
    }

    /**
     * Only a clause created here is set up against the parent DBObject; one given to
     * setStorageClause is used as it is.
     */
    public SchemaObjectStorageClause getStorageClause()
    {
      if (m_storage == null)
      {
        m_storage = new SchemaObjectStorageClause(this);
        m_storage.setup((DBObject)this.getParentAdminObject());
      }
      return m_storage;
    }

    public void setStorageClause(SchemaObjectStorageClause storage)
    {
        m_storage = storage;
    }

    /**
     * Both answers come from the same storage flag: extents available means dictionary managed,
     * otherwise locally managed, so exactly one of the two is true.
     */
    public boolean isDictionaryManaged()
    {
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getStorageAttributes().isExtentsAvailable();
    }

    public boolean isLocallyManaged()
    {
      return !((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getStorageAttributes().isExtentsAvailable();
    }

    public boolean isAutoSegmentManagement()
    {
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getStorageAttributes().isAutoSegmentMgmt();
    }

    public byte getExtentAllocation()
    {
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getExtentAllocation();
    }

    public String getSegmentMgmt()
    {
      return getStorageClause().getSegmentMgmt();
    }

    
    /**
     * "<Default>" is returned unchanged, while any other name goes through prepForDisplay;
     * setTablespace stores names in prepForSQL form, again leaving "<Default>" as it is.
     */
    public String getTablespace() 
    {
      String tblspcName = ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getTblspcName();
      if (!"<Default>".equals(tblspcName))
        tblspcName = BeanUtils.prepForDisplay(tblspcName);
      return tblspcName;
    }

    public void setTablespace(String tblspcName)
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setTblspcName(
          "<Default>".equals(tblspcName) ? tblspcName : BeanUtils.prepForSQL(tblspcName));
    }

    /**
     * Does nothing for "<Default>". For a real name, converted to SQL form first, the initialized
     * flag is cleared when the tablespace may change and differs from the stored name. The new
     * name is stored before initialize runs, so a rerun initializer sees it; if the flag was not
     * cleared, initialize does nothing on an already initialized segment.
     */
    public void changeTablespace(String tblspcName)
    {
      SchemaObjectSegmentAttributes curr = (SchemaObjectSegmentAttributes)this.getCurrentAttributes();

      if (!"<Default>".equals(tblspcName)) 
      {
        tblspcName = BeanUtils.prepForSQL(tblspcName);

        if (  (this.isChangeTablespaceAvail())
            &&(!curr.getTblspcName().equals(tblspcName)))
        {
          this.storageNeedsInit();
        }

        curr.setTblspcName(tblspcName);

        try
        {
          this.initialize();
        }
        catch (AdminObjectException x) 
        {
        }
      }
    }

    /**
     * Read-only whenever a change is not allowed, that is, when the segment is disabled or its
     * attributes forbid it.
     */
    public boolean isTablespaceReadOnly()
    {
      return !isChangeTablespaceAvail();
    }

    /**
     * isDisabled is true for every existing segment being edited, so the tablespace can change
     * only on a new segment or outside editing, and only if the attribute flag allows it.
     */
    public boolean isChangeTablespaceAvail()
    {
      return (!this.isDisabled()) 
      && (((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).isChangeTablespaceAvail());
    }

    public void setChangeTablespaceAvail(boolean isAvail)
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setChangeTablespaceAvail(isAvail);
    }

    public Vector getTablespaces()
    {
      return ((SchemaObject)this.getParentAdminObject()).getTablespaces();
    }

    public int getLoggingOpt()
    {
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getLogging();
    }

    public void setLoggingOpt(int value)
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setLogging(value);
    }

    public int getCompress()
    {
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getCompress();
    }

    public void setCompress(int value)
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setCompress(value);
    }

    /**
     * This and the following int attributes are turned into strings and back by
     * BeanUtils.suppressValues; the setters declare NumberFormatException.
     */
    public String getPctFree() 
    {
      int pctFree = ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getPctFree();
      return BeanUtils.suppressValues(pctFree);
    }

    public void setPctFree(String pctFree) throws NumberFormatException
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setPctFree(BeanUtils.suppressValues(pctFree));
    }

    public String getPctUsed() 
    {
      int pctUsed = ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getPctUsed();
      return BeanUtils.suppressValues(pctUsed);
    }

    public void setPctUsed(String pctUsed) throws NumberFormatException
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setPctUsed(BeanUtils.suppressValues(pctUsed));
    }

    public String getIniTrans() 
    {
      int iniTrans = ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getInitTrans();
      return BeanUtils.suppressValues(iniTrans);
    }

    public void setIniTrans(String iniTrans) throws NumberFormatException
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setInitTrans(BeanUtils.suppressValues(iniTrans));
    }

    public String getMaxTrans() 
    {
      int maxTrans = ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getMaxTrans();
      return BeanUtils.suppressValues(maxTrans);
    }

    public void setMaxTrans(String maxTrans) throws NumberFormatException
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setMaxTrans(BeanUtils.suppressValues(maxTrans));
    }

    public boolean isFreeListAvailable() 
    { 
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getStorageAttributes().isFreeListsAvailable(); 
    }

    public void setFreeListAvailable(boolean isAvail) 
    { 
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getStorageAttributes().setFreeListsAvailable(isAvail); 
    }

    public boolean isPctUsedAvailable() 
    { 
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).isPctUsedAvailable(); 
    }

    public void setPctUsedAvailable(boolean isAvail) 
    { 
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setPctUsedAvailable(isAvail); 
    }

    public boolean isExtAttrsAvailable() 
    { 
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).isExtAttrsAvailable(); 
    }

    public void setExtAttrsAvailable(boolean isAvail) 
    { 
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setExtAttrsAvailable(isAvail); 
    }

    /**
     * Unlike getTablespace there is no "<Default>" check, so the real name always goes through
     * prepForDisplay.
     */
    public String getRealTablespace()
    {
      String tblspcName = ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getRealTblspcName();
      return BeanUtils.prepForDisplay(tblspcName);
    }

    /**
     * Asks the parent's EM connection whether the database version is at least "8.1".
     */
    public boolean isVersionEqualOrHigher81()
    {
      return ((SchemaObject)this.getParentAdminObject()).getEMConnection().isVersionEqualOrHigher("8.1");
    }
    
    /**
     * Disabled when everything is switched off, or when editing a segment that is not new.
     */
    public boolean isDisabled()
    {
      return this.isAllDisabled() || (this.isEditing() && !((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getNew());
    }

    /**
     * Same shape as isDisabled, but while editing it depends on the segment type flag instead of
     * whether the segment is new.
     */
    public boolean isDisabledByType()
    {
      return this.isAllDisabled() || (this.isEditing() && (this.getSegmentTypeFlag() == SEGMENT_TYPE_FOR_XML_TYPE_TABLE));
    }
    
    public void setLoggingAvailable(boolean isAvail)
    {
      ((SchemaObjectSegmentAttributes)getCurrentAttributes()).setLoggingAvailable(isAvail);
    }

    /**
     * Each per-field check pairs that field's availability flag with the disable-all flag.
     */
    public boolean isLoggingDisabled()
    {
      SchemaObjectSegmentAttributes curr = (SchemaObjectSegmentAttributes)getCurrentAttributes();
      return !curr.isLoggingAvailable() || curr.getDisableAll();
    }

    public void setPctFreeAvailable(boolean isAvail)
    {
      ((SchemaObjectSegmentAttributes)getCurrentAttributes()).setPctFreeAvailable(isAvail);
    }

    public boolean isPctFreeDisabled()
    {
      SchemaObjectSegmentAttributes curr = (SchemaObjectSegmentAttributes)getCurrentAttributes();
      return !curr.isPctFreeAvailable() || curr.getDisableAll();
    }

    public void setCompressAvailable(boolean isAvail)
    {
      ((SchemaObjectSegmentAttributes)getCurrentAttributes()).setCompressAvailable(isAvail);
    }

    public void setCompressDisabled(boolean isDisabled)
    {
      ((SchemaObjectSegmentAttributes)getCurrentAttributes()).setCompressDisabled(isDisabled);
    }

    /**
     * Compression is off if it is unavailable, disabled on its own, or disabled with everything
     * else.
     */
    public boolean isCompressDisabled()
    {
      SchemaObjectSegmentAttributes curr = (SchemaObjectSegmentAttributes)getCurrentAttributes();
      return !curr.isCompressAvailable() || curr.isCompressDisabled() || curr.getDisableAll();
    }

    public boolean isCompressAvailable() { return ((SchemaObjectSegmentAttributes)getCurrentAttributes()).isCompressAvailable(); }

    // Enables/disables all parameters at once
    public void setDisableAll(boolean disableAll)
    {
      ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).setDisableAll(disableAll);
    }

    public boolean isAllDisabled()
    {
      // Read by isDisabled and isDisabledByType as well as by the per-field disabled checks.
      return ((SchemaObjectSegmentAttributes)this.getCurrentAttributes()).getDisableAll();
    }

    // segment<-->storage accessors
    public String getInitExtentSize()
    {
      // Every storage accessor from here on goes through getStorageClause, so the first one used
      // creates and sets up the clause.
      return this.getStorageClause().getInitExtentSize();
    }

    public void setInitExtentSize(String size) throws NumberFormatException
    {
      this.getStorageClause().setInitExtentSize(size);
    }

    public String getNextExtentSize()
    {
      return this.getStorageClause().getNextExtentSize();
    }

    public void setNextExtentSize(String size) throws NumberFormatException
    {
      this.getStorageClause().setNextExtentSize(size);
    }

    public String getPctIncrease()
    {
      return this.getStorageClause().getPctIncrease();
    }

    public void setPctIncrease(String value) throws NumberFormatException
    {
      this.getStorageClause().setPctIncrease(value);
    }

    public String getMinExtents()
    {
      return this.getStorageClause().getMinExtents();
    }

    public void setMinExtents(String value) throws NumberFormatException
    {
      this.getStorageClause().setMinExtents(value);
    }

    public String getMaxExtents()
    {
      return this.getStorageClause().getMaxExtents();
    }

    public void setMaxExtents(String value) throws NumberFormatException
    {
      this.getStorageClause().setMaxExtents(value);
    }

    public boolean isUnlimitedMaxExtents()
    {
      return this.getStorageClause().isUnlimitedMaxExtents();
    }

    public void setUnlimitedMaxExtents(boolean isAvail)
    {
      this.getStorageClause().setUnlimitedMaxExtents(isAvail);
    }

    public String getFreeLists()
    {
      return this.getStorageClause().getFreeLists();
    }

    public void setFreeLists(String value) throws NumberFormatException
    {
      this.getStorageClause().setFreeLists(value);
    }

    public String getFreeListGroups()
    {
      return this.getStorageClause().getFreeListGroups();
    }

    public void setFreeListGroups(String value) throws NumberFormatException
    {
      this.getStorageClause().setFreeListGroups(value);
    }

    public String getBufferPool()
    {
      return this.getStorageClause().getBufferPool();
    }

    public void setBufferPool(String value)
    {
      this.getStorageClause().setBufferPool(value);
    }

    public String[] getSizeUnitChoices()
    {
      return this.getStorageClause().getSizeUnitChoices();
    }

    public String[] getBufferPoolChoices()
    {
      return this.getStorageClause().getBufferPoolChoices();
    }

    public String getInitExtentSizeUnit()
    {
      return this.getStorageClause().getInitExtentSizeUnit();
    }

    public void setInitExtentSizeUnit(String value)
    {
      this.getStorageClause().setInitExtentSizeUnit(value);
    }

    public String getNextExtentSizeUnit()
    {
      return this.getStorageClause().getNextExtentSizeUnit();
    }

    public void setNextExtentSizeUnit(String value)
    {
      this.getStorageClause().setNextExtentSizeUnit(value);
    }

    public short getSegmentTypeFlag()
    {
      // Starts as DEFAULT_SEGMENT_TYPE; in this class only isDisabledByType reads it.
      return m_segmentTypeFlag;
    }

    public void setSegmentTypeFlag(short m_segmentTypeFlag)
    {
      this.m_segmentTypeFlag = m_segmentTypeFlag;
    }

  } //end SchemaObjectSegment
