/*
 * Presents one segment's storage settings as bean properties for the admin UI and the SQL
 * generator. These settings are extent sizes and counts, free lists and the buffer pool. Every
 * accessor reaches the storage attributes through the containing segment's current or original
 * segment attributes. When the segment holds none, it falls back to the parent SchemaObject's
 * segment attributes, so the segment must be set before any accessor runs. Size units appear as
 * localized labels on the UI side and as short codes 1, 2 and 3 in the attributes; getUnitUI and
 * getUnitID convert between the two. The SQL generator and UI helper are built on first request
 * and cached per instance.
 */
package oracle.sysman.emo.adm.schema;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * This class will provide support for storage clause related methods of any schema database object that is allowed
 * to have storage clause associated with it.
 * User of this class are:
 *   SchemaObjectSegment: For supporting storage clause for segment
 *
 */

public class SchemaObjectStorageClause extends ComponentDBObject
{


  // The UI class for storage clause
  private SchemaObjectStorageClauseUI m_scUI = null;

  // SQL operation generator for this component
  private SchemaObjectStorageClauseSQLGenerator m_scSQLGenerator = null;

  // The containing segment of this storage clause
  private SchemaObjectSegment m_segment = null;


  /* **************************************************************
     **** CONSTRUCTORS, DESTRUCTORS, AND INITIALIZER METHODS ****** 
     ************************************************************** */

  public SchemaObjectStorageClause()
  {
    // This leaves m_segment null, so setSegment must be called before any property accessor,
    // because each one goes through getCurrentAttributes, which dereferences m_segment.
    super(); 
    // Default constructor for base class
  }

  /**
   * Binds the segment whose current and original attributes every accessor below reads and writes
   * through.
   */
  public SchemaObjectStorageClause( SchemaObjectSegment segment )
  {
    super();
    m_segment = segment;
  }


  /* ***********************************************************
     **** GETTER AND SETTER METHODS FOR PROPERTIES ****
     *********************************************************** */

  public String getInitExtentSize()
  {
    // The attributes store an int, and BeanUtils.suppressValues produces the String the bean
    // property exposes; the next, percent, min, max and free-list getters follow the same pattern.
    return BeanUtils.suppressValues(((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getInitExtentSize());
  }

  /**
   * The text is turned into the int the attributes hold, and the declared NumberFormatException is
   * not caught here. The attributes setter stores any negative result as UNINITIALIZED, which the
   * SQL generator then omits.
   */
  public void setInitExtentSize(String arg) throws NumberFormatException
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setInitExtentSize( BeanUtils.suppressValues(arg));
  }

  public String getNextExtentSize()
  {
    return BeanUtils.suppressValues(((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getNextExtentSize());
  }

  public void setNextExtentSize(String arg) throws NumberFormatException
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setNextExtentSize(BeanUtils.suppressValues(arg));
  }

  public String getPctIncrease()
  {
    return BeanUtils.suppressValues(((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getPctIncrease());
  }

  public void setPctIncrease(String arg) throws NumberFormatException
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setPctIncrease(BeanUtils.suppressValues(arg));
  }

  public String getMinExtents()
  {
    return BeanUtils.suppressValues(((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getMinExtents());
  }

  public void setMinExtents(String arg) throws NumberFormatException
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setMinExtents(BeanUtils.suppressValues(arg));
  }

  public String getMaxExtents()
  {
    return BeanUtils.suppressValues(((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getMaxExtents());
  }

  public void setMaxExtents(String arg) throws NumberFormatException
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setMaxExtents(BeanUtils.suppressValues(arg));
  }

  public boolean isUnlimitedMaxExtents()
  {
    // This is a plain boolean with no string conversion; when true, the generator writes
    // MAXEXTENTS UNLIMITED and ignores the numeric maximum.
    return ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getUnlimitedMaxExtents();
  }

  public void setUnlimitedMaxExtents(boolean arg)
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setUnlimitedMaxExtents(arg);
  }

  public String getFreeLists()
  {
    return BeanUtils.suppressValues(((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getFreeLists());
  }

  /**
   * The attributes setter ignores zero or negative counts and keeps the previous value, which
   * starts at 1.
   */
  public void setFreeLists(String arg) throws NumberFormatException
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setFreeLists(BeanUtils.suppressValues(arg));
  }


  public String getFreeListGroups()
  {
    return BeanUtils.suppressValues(((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getFreeListGroups());
  }

  public void setFreeListGroups(String arg) throws NumberFormatException
  {
    ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setFreeListGroups(BeanUtils.suppressValues(arg));
  }


  public String getBufferPool()
  {
    // Returned as stored, which is one of the getBufferPoolChoices spellings or the DEFAULT_POOL
    // initial value.
    return ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getBufferPool();
  }

  public void setBufferPool(String arg) 
  {
    // The match is case-insensitive, and the canonical spelling is stored; for example, "keep" is
    // stored as "KEEP". A null or unknown name matches nothing and leaves the stored pool
    // unchanged.
    String [] choices = getBufferPoolChoices();
    for (int i = 0; i < choices.length; i++)
    {
      if (choices[i].equalsIgnoreCase(arg))
      {
        ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setBufferPool(choices[i]);
        return;
      }
    }
  }

  public String getSegmentMgmt()
  {
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    // Both labels come from the parent's message bundle, so the result is localized; "MANUAL" is
    // returned unless the attributes report automatic segment management.
    String manauallyMgd = parent.getDBObjectMsgBundle().getString("MANUAL");
    String automaticallyMgd = manauallyMgd;

                                                                                    // Need to use its own version of getCurrentAttribute method
    if (((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).isAutoSegmentMgmt())
    {
       automaticallyMgd = parent.getDBObjectMsgBundle().getString("AUTOMATIC");
    }
    return automaticallyMgd;
  }

  public String[] getSizeUnitChoices()
  {
     SchemaObject parent = (SchemaObject)getParentAdminObject(); 
     // Array position i holds the label for unit code i + 1, matching getUnitUI and getUnitID.
     String [] choices = new String[3];
     choices[0] = parent.getDBObjectMsgBundle().getString("BYTES");
     choices[1] = parent.getDBObjectMsgBundle().getString("KBYTES");
     choices[2] = parent.getDBObjectMsgBundle().getString("MBYTES");
     return choices;
  }

  public String [] getBufferPoolChoices()
  {
    // These are the only values setBufferPool accepts, and each is written verbatim after
    // BUFFER_POOL in the generated SQL.
    String [] choices = {SchemaObjectStorageClauseAttributes.DEFAULT_POOL, 
                         "KEEP", 
                         "RECYCLE"}; 
    return choices;
  }

  public String getInitExtentSizeUnit()
  {
    // The stored code becomes a localized label, and any code other than 1 or 3 shows as
    // kilobytes.
    short unitCode = ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getInitExtentSizeUnit();
    return getUnitUI(unitCode);
  }

  public void setInitExtentSizeUnit(String size)
  {
     // getUnitID's short result is widened to int here and narrowed back; codes 1 to 3 survive
     // unchanged.
     int unit = getUnitID(size);
     ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setInitExtentSizeUnit( (short) unit );
  }

  public String getNextExtentSizeUnit()
  {
    short unitCode = ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).getNextExtentSizeUnit();
    return getUnitUI(unitCode);
  }

  public void setNextExtentSizeUnit(String size)
  {
     short unit = getUnitID(size);
     ((SchemaObjectStorageClauseAttributes)getCurrentAttributes()).setNextExtentSizeUnit( unit );
  }

  /* ****************************************************************
     *** UTILITY AND UI BINDING HELPER METHODS FROM DATABASE CLASS *** 
     **************************************************************** */

  public ComponentAttributes getCurrentAttributes()
  {
    SchemaObjectStorageClauseAttributes sca = null;
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    // The segment's own attributes take priority, and the parent's segment attributes are used
    // only when the segment reports none.
    SchemaObjectSegmentAttributes soa = (SchemaObjectSegmentAttributes)m_segment.getCurrentAttributes();
    if (soa == null) // Fall back to the parent's segment attributes
    {
       soa = ((SchemaAttributes)parent.getCurrentAttributes()).getSegmentAttributes();
    }
    // When neither source has segment attributes, this returns null, and callers that cast and
    // dereference the result will fail.
    if (soa != null)
    {
       sca = soa.getStorageAttributes();
    }
    return sca;
  }

  /**
   * This mirrors getCurrentAttributes on the original snapshot; getEditSQL compares the two
   * results to find what changed.
   */
  public ComponentAttributes getOriginalAttributes()
  {
    SchemaObjectStorageClauseAttributes sca = null;
    SchemaObjectSegmentAttributes soa = (SchemaObjectSegmentAttributes)m_segment.getOriginalAttributes();
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    if (soa == null) 
    {
       soa = ((SchemaAttributes)parent.getOriginalAttributes()).getSegmentAttributes();
    }
    if (soa != null)
    {
       sca = soa.getStorageAttributes();
    }
    return sca;
  }

  public void setCurrentAttributes(ComponentAttributes a) 
  {
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    SchemaObjectSegmentAttributes soa = (SchemaObjectSegmentAttributes)m_segment.getCurrentAttributes();
    if (soa == null) 
    { 
       soa = ((SchemaAttributes)parent.getCurrentAttributes()).getSegmentAttributes();
    }
    // When no segment attributes can be found, the assignment is dropped without notice.
    if (soa != null) 
    {
      soa.setStorageAttributes( (SchemaObjectStorageClauseAttributes) a);
    }
  }

  /**
   * This uses the same lookup as setCurrentAttributes but replaces the storage attributes inside
   * the original snapshot.
   */
  public void setOriginalAttributes(ComponentAttributes a) 
  {
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    SchemaObjectSegmentAttributes soa = (SchemaObjectSegmentAttributes)m_segment.getOriginalAttributes();
    if (soa == null) 
    {
       soa = ((SchemaAttributes)parent.getOriginalAttributes()).getSegmentAttributes();
    }
    if (soa != null) 
    {
      soa.setStorageAttributes( (SchemaObjectStorageClauseAttributes) a );
    }
  }

  /**
  * Set both current and original attributes to the current
  */
  protected void setCurrentAndOriginal()
  {
     // Nothing to set;
  }

  /* ************************************************************
     ******** VIRTUAL OR ABSTRACT METHODS IMPLEMENTATION ******* 
     ************************************************************ */


  /**
  * Methods inheired from Base Admin Components
  */
  public EMObjectInitializer getInitializer() 
  {
    // No initializer is supplied; the attributes are reached through the segment rather than
    // loaded by this component.
    return null;
  }


  /**
  * Provides SQL ddl generation for add/create or modify/alter
  */
  public EMObjectSQLGenerator getSQLGenerator() {
   // The generator is created once and reused on later calls.
   if (m_scSQLGenerator == null) {
      m_scSQLGenerator = new SchemaObjectStorageClauseSQLGenerator();
   }
   return m_scSQLGenerator;
  }


  /**
  * Methods specific for how this component to be showed in the admin UI
  */
  public SchemaObjectStorageClauseUI getStorageClauseUI()
  {
    // The UI wrapper is created once and holds this object, so its getters and setters act on the
    // same attributes.
    if (m_scUI ==  null)
    {
       m_scUI = new SchemaObjectStorageClauseUI(this);
    }
    return m_scUI;
  }


  /* ******************************************************************
     ***************** UTILITY AND INTERNAL FUNCTIONS ********************
     ****************************************************************** */

  // Unit codes: 1 = bytes, 2 = kilobytes (default), 3 = megabytes
  public String getUnitUI(short unitCode)
  {
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    // Kilobytes is the default; for example, code 2, code 0 or UNINITIALIZED all yield the
    // "KBYTES" label.
    String unit = parent.getDBObjectMsgBundle().getString("KBYTES");                            
    if (unitCode == 1)
    {
      unit = parent.getDBObjectMsgBundle().getString("BYTES");
    }
    else if (unitCode == 3)
    {
      unit = parent.getDBObjectMsgBundle().getString("MBYTES");
    }

    return unit;
  }

  public short getUnitID(String unit)
  {
     SchemaObject parent = (SchemaObject)getParentAdminObject(); 
     // A null or unrecognized label maps to 2 (kilobytes). Labels are compared case-sensitively
     // against the localized bundle strings, so the label for "MBYTES" yields 3.
     int unitCode = 2;
     if (unit != null)
     {
       if (unit.equals(parent.getDBObjectMsgBundle().getString("BYTES") ) ) 
          unitCode = 1;
       else if (unit.equals(parent.getDBObjectMsgBundle().getString("MBYTES")) ) 
         unitCode = 3;
     }
     return (short)unitCode;
  }

  public SchemaObjectSegment getSegment() {
     return m_segment;
  }

  /**
   * This replaces the segment that every attribute lookup goes through; a null value makes later
   * lookups throw.
   */
  public void setSegment(SchemaObjectSegment segment) {
     m_segment = segment;
  }



}
