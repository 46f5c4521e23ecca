/*
 * Builds storage-clause SQL text from SchemaObjectStorageClauseAttributes. getCreateSQL writes
 * every set value through getCreateStorageClause. getEditSQL compares current against original
 * attributes through getEditStorageClause and writes only what changed. getSpatialStorageSQL
 * writes the initial and extent settings alone. Keywords carry their own surrounding spaces so
 * fragments join directly, sizes gain a K or M suffix through sizeClause, and no state is kept
 * between calls.
 */
package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/*
 * This class generates sql statement neeed for store object - fully functional creation for create, and delta modification for updating.
 *
 */
public class SchemaObjectStorageClauseSQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Each keyword includes a leading and trailing space, so a value appended right after it needs
   * no separator, as in " FREELISTS 1 BUFFER_POOL DEFAULT".
   */
  public static final String FREELISTS = " FREELISTS ";
  public static final String FREELIST_GROUPS  = " FREELIST GROUPS ";
  public static final String BUFFER_POOL = " BUFFER_POOL ";
  public static final String INITIAL = " INITIAL ";
  public static final String NEXT = " NEXT ";
  public static final String MINEXTENTS = " MINEXTENTS ";
  public static final String MAXEXTENTS_UNLIMITED = " MAXEXTENTS UNLIMITED ";
  public static final String MAXEXTENTS = " MAXEXTENTS ";
  public static final String PCTINCREASE = " PCTINCREASE ";
  /**
   * These suffixes are appended directly to the number by sizeClause, for example 64 followed by
   * "K".
   */
  public static final String KB = "K";
  public static final String MB = "M";


  // Note: declared with a return type, so this is a method and not a constructor
  public void SchemaObjectStorageClauseSQLGenerator()
  {
  }


  /* ********************************************
     ****** METHODS FROM SUPER CLASS ********
     ******************************************** */

  public String getCreateSQL(BaseAdminObject obj) {
     // The object must be a SchemaObjectStorageClause, and only its current attributes are used.
     SchemaObjectStorageClause storageClauseObj = (SchemaObjectStorageClause)obj;
     SchemaObjectStorageClauseAttributes attribs = (SchemaObjectStorageClauseAttributes)storageClauseObj.getCurrentAttributes();
     return getCreateStorageClause(attribs);
  }

  public String getEditSQL(BaseAdminObject obj) {
     SchemaObjectStorageClause storageClauseObj = (SchemaObjectStorageClause)obj;
     SchemaObjectStorageClauseAttributes currAttribs = (SchemaObjectStorageClauseAttributes)storageClauseObj.getCurrentAttributes(); 
     SchemaObjectStorageClauseAttributes origAttribs = (SchemaObjectStorageClauseAttributes)storageClauseObj.getOriginalAttributes(); 
     // Passing false for both flags means a plain edit never writes INITIAL or FREELIST GROUPS,
     // even when they changed.
     return getEditStorageClause(currAttribs, origAttribs, false, false);
  }

  /* ********************************************
     ****** PUBLIC INTERFACE        ******************* 
     ******************************************** */
  public String getCreateStorageClause(SchemaObjectStorageClauseAttributes scAttrib)  {
   StringBuffer sb = new StringBuffer();
   
   // INITIAL does not depend on isExtentsAvailable, unlike the extent settings below it.
   if (scAttrib.getInitExtentSize() != SchemaObjectStorageClauseAttributes.UNINITIALIZED) {
     sb = sb.append(INITIAL).append(sizeClause( scAttrib.getInitExtentSize(), scAttrib.getInitExtentSizeUnit()));  
   }

   // When extents are unavailable, NEXT, MINEXTENTS, MAXEXTENTS and PCTINCREASE are all left out.
   if (scAttrib.isExtentsAvailable())
   {
      if (scAttrib.getNextExtentSize() != SchemaObjectStorageClauseAttributes.UNINITIALIZED ) {
         sb = sb.append(NEXT).append( sizeClause(scAttrib.getNextExtentSize(), scAttrib.getNextExtentSizeUnit()));  
      }

      if (scAttrib.getMinExtents() != SchemaObjectStorageClauseAttributes.UNINITIALIZED ) {
         sb = sb.append(MINEXTENTS).append(scAttrib.getMinExtents());  
      }

      // An unlimited maximum takes priority over any numeric maximum that is also stored.
      if (scAttrib.getUnlimitedMaxExtents() ) {
        sb = sb.append(MAXEXTENTS_UNLIMITED);
      } else if (scAttrib.getMaxExtents() != SchemaObjectStorageClauseAttributes.UNINITIALIZED ) {
        sb = sb.append(MAXEXTENTS).append(scAttrib.getMaxExtents());  
      }

      if (scAttrib.getPctIncrease() != SchemaObjectStorageClauseAttributes.UNINITIALIZED ) {
         sb = sb.append(PCTINCREASE).append(scAttrib.getPctIncrease());  
      }
   }

   if (scAttrib.isFreeListsAvailable())
   {
      // The shown setters never store zero or a negative count here and start at 1, so FREELISTS
      // and FREELIST GROUPS are written whenever free lists are available.
      if (scAttrib.getFreeLists() != SchemaObjectStorageClauseAttributes.UNINITIALIZED) {
         sb = sb.append(FREELISTS).append(scAttrib.getFreeLists());  
      }

      if (scAttrib.getFreeListGroups() != SchemaObjectStorageClauseAttributes.UNINITIALIZED) {
         sb = sb.append(FREELIST_GROUPS).append(scAttrib.getFreeListGroups());  
      }
   }

   // The buffer pool is always written. For example, INITIAL 64 with unit 2 and MINEXTENTS 1, with
   // other extent values unset, one free list and one group, gives " INITIAL 64K MINEXTENTS 1
   // FREELISTS 1 FREELIST GROUPS 1 BUFFER_POOL DEFAULT".
   sb = sb.append(BUFFER_POOL).append(scAttrib.getBufferPool());  

   return sb.toString();
  }



  /**
   * origAttrib must be non-null. The result is an empty string when nothing differs, and either
   * flag turns on INITIAL and FREELIST GROUPS.
   */
  public String getEditStorageClause(SchemaObjectStorageClauseAttributes attr, SchemaObjectStorageClauseAttributes origAttrib, boolean bPartitionSQL, boolean bTypeChanged) 
  {
    StringBuffer sb = new StringBuffer();
    
    if (bPartitionSQL || bTypeChanged)
    {
      // A changed unit alone triggers output; for example, 1024 K changed to 1 M writes " INITIAL
      // 1M" although the size is equal.
      if ((attr.getInitExtentSize() != SchemaObjectStorageClauseAttributes.UNINITIALIZED) && 
          ((attr.getInitExtentSize() != origAttrib.getInitExtentSize())||(attr.getInitExtentSizeUnit() != origAttrib.getInitExtentSizeUnit())))
      {
         sb = sb.append(INITIAL).append( sizeClause(attr.getInitExtentSize(), attr.getInitExtentSizeUnit()));
      }
    }

    if (attr.isExtentsAvailable())
    {
      if ((attr.getNextExtentSize() != SchemaObjectStorageClauseAttributes.UNINITIALIZED) &&
          ((attr.getNextExtentSize() != origAttrib.getNextExtentSize())||(attr.getNextExtentSizeUnit() != origAttrib.getNextExtentSizeUnit()))) 
      {
         sb = sb.append(NEXT).append( sizeClause(attr.getNextExtentSize(), attr.getNextExtentSizeUnit() ) );
      }
  
      // Only a set value that differs from the original is written, so a minimum of 1 unchanged
      // from 1 adds nothing.
      if (attr.getMinExtents() != SchemaObjectStorageClauseAttributes.UNINITIALIZED &&
          attr.getMinExtents() != origAttrib.getMinExtents()) 
      {
        sb = sb.append(MINEXTENTS).append(attr.getMinExtents());  
      }
  
      // Switching from unlimited back to a limit emits MAXEXTENTS whenever a limit is set, even
      // if it equals the original.
      if (attr.getUnlimitedMaxExtents() && !origAttrib.getUnlimitedMaxExtents()) 
      {
          // This is written only when switching into unlimited; staying unlimited writes nothing.
          sb = sb.append(MAXEXTENTS_UNLIMITED);
      } 
      else if (!attr.getUnlimitedMaxExtents() &&
               attr.getMaxExtents() != SchemaObjectStorageClauseAttributes.UNINITIALIZED &&
               (attr.getMaxExtents() != origAttrib.getMaxExtents() || origAttrib.getUnlimitedMaxExtents())) 
      {
          sb = sb.append(MAXEXTENTS).append(attr.getMaxExtents());
      }
  
      // An unset current percentage adds nothing, even if the original had one.
      if (attr.getPctIncrease() != SchemaObjectStorageClauseAttributes.UNINITIALIZED  &&
          attr.getPctIncrease() != origAttrib.getPctIncrease()) 
      {
        sb = sb.append(PCTINCREASE).append(attr.getPctIncrease());   
      }
    }

    if (attr.isFreeListsAvailable())
    {
      // Free lists can be altered on a plain edit, unlike free-list groups just below.
      if ((attr.getFreeLists() != origAttrib.getFreeLists()) && (attr.getFreeLists() != SchemaObjectStorageClauseAttributes.UNINITIALIZED)) 
      {
        sb = sb.append(FREELISTS).append(attr.getFreeLists());  
      }
  
      // Groups are written only for partition SQL or a changed type, and only if the value differs
      // and is set.
      if ((bPartitionSQL || bTypeChanged) &&
          (attr.getFreeListGroups() != origAttrib.getFreeListGroups()) && (attr.getFreeListGroups() != SchemaObjectStorageClauseAttributes.UNINITIALIZED)) 
      {
        sb = sb.append(FREELIST_GROUPS).append(attr.getFreeListGroups());  
      }
    }

    // buffer pool has no UNINITIALIZED value; it is always one of the pool names
    if ( !attr.getBufferPool().equals(origAttrib.getBufferPool())) 
    {
       // The new pool name is written verbatim, for example " BUFFER_POOL KEEP".
       sb = sb.append(BUFFER_POOL).append(attr.getBufferPool()); 
    }
    return sb.toString();
  }


  public String getSpatialStorageSQL(SchemaObjectStorageClauseAttributes scAttrib)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("");
    // A null input yields an empty string rather than an exception.
    if (scAttrib == null) { return sb.toString(); }
    
    if (scAttrib.getInitExtentSize() != SchemaObjectStorageClauseAttributes.UNINITIALIZED) {
      sb = sb.append(INITIAL).append( sizeClause(scAttrib.getInitExtentSize(), scAttrib.getInitExtentSizeUnit() ) );
    }

    // Free lists and the buffer pool are never written in this variant.
    if (scAttrib.isExtentsAvailable())
    {
      if (scAttrib.getNextExtentSize() != SchemaObjectStorageClauseAttributes.UNINITIALIZED ) {
         sb.append(NEXT).append( sizeClause(scAttrib.getNextExtentSize(), scAttrib.getNextExtentSizeUnit() ) );
      }
      if (scAttrib.getMinExtents() != SchemaObjectStorageClauseAttributes.UNINITIALIZED) {
         sb.append(MINEXTENTS).append(scAttrib.getMinExtents());  
      }
      if (scAttrib.getUnlimitedMaxExtents() ) {
         sb.append(MAXEXTENTS_UNLIMITED);
      } else if (scAttrib.getMaxExtents() != SchemaObjectStorageClauseAttributes.UNINITIALIZED ) {
         sb.append(MAXEXTENTS).append(scAttrib.getMaxExtents());
      }
      if (scAttrib.getPctIncrease() != SchemaObjectStorageClauseAttributes.UNINITIALIZED ) {
        sb.append(PCTINCREASE).append(scAttrib.getPctIncrease());
      }
    }

    return sb.toString();
  }

 /* ********************************************
    ****** INTERNAL FUNCTION     ******************* 
    ******************************************** */

  /**
  * Generates SQL fragment of the given size and unit (2 = KB, 3 = MB, otherwise bytes).
  */
  public static String sizeClause(int size, short unit) 
  {
    // The size is printed in decimal and the unit decides the suffix: (64, 2) gives "64K", (8, 3)
    // gives "8M", and (512, 1) gives "512" in bytes. Any other unit code also gives a bare number.
    StringBuffer sb = new StringBuffer().append(size); 
    if (unit == 2)
    {
      sb = sb.append(KB);
    }
    else if (unit == 3)
    {
     sb = sb.append(MB);
    } 
    return sb.toString();
  } 



}
