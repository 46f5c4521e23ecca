/*
 * Builds the segment-level clause text (TABLESPACE, PCTFREE, PCTUSED, INITRANS, MAXTRANS, STORAGE,
 * LOGGING, COMPRESS) for a schema object segment. Create and edit both go through getSegmentSQL,
 * which compares the segment's current attributes with its original ones and emits a clause only
 * when the value is set and either changed or showAllStorageSQL asks for everything. Before
 * deciding, the segment initializer's setStorageFlags refreshes the availability flags on the
 * current attributes. The STORAGE body comes from the storage clause's own SQL generator.
 */
package oracle.sysman.emo.adm.schema;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.index.Index;

/**
 * The SchemaObjectSegmentSQLGenerator provides logic to generate SQL statements
 * for creating and/or editing the SchemaObjectSegment.
 *
 */
public class SchemaObjectSegmentSQLGenerator
   extends EMObjectSQLGenerator
{
   //===========================================================================
   // Constants
   //
   // These are the fairly constant SQL clauses that get appended to a
   // SQL statement.
   //===========================================================================
   public static final String DEFAULT          = "<Default>";
   /**
    * Each clause constant carries its own leading and trailing spaces, so the appended pieces
    * never run together.
    */
   public static final String TABLESPACE       = " TABLESPACE ";
   public static final String PCTFREE          = " PCTFREE ";
   public static final String PCTUSED          = " PCTUSED ";
   public static final String INITRANS         = " INITRANS ";
   public static final String MAXTRANS         = " MAXTRANS ";
   public static final String STORAGE          = " STORAGE ";
   public static final String OPEN_PAREN       = " (";
   public static final String CLOSE_PAREN      = ") ";
   public static final String LOGGING          = " LOGGING ";
   public static final String NOLOGGING        = " NOLOGGING ";
   public static final String COMPRESS         = " COMPRESS ";
   public static final String NOCOMPRESS       = " NOCOMPRESS ";
   public static final String SPACE            = " ";
   //===========================================================================
   // Constructor
   //===========================================================================

   /**
    * Constructs a new SchemaObjectSegmentSQLGenerator.
    */
   public SchemaObjectSegmentSQLGenerator()
   {
   }

   //===========================================================================
   // EMObjectSQLGenerator API Methods
   //===========================================================================

   /**
    * Generates and returns the SQL for creating the object.
    */
   public String getCreateSQL(BaseAdminObject object)
   {
      return getSegmentSQL(object, true);
   }

   /**
    * Generates and returns the SQL for editing the object.
    */
   public String getEditSQL(BaseAdminObject object)
   {
      return getSegmentSQL(object, false);
   }
   
   /**
    * In some cases the Segment attributes should be displayed all.
    * This is the case on creation when the attributes are not default
    * initialized.  Then the original attributes can't be relied on to get
    * the list of changes to generate.
    */
   public boolean showAllStorageSQL(SchemaObjectSegmentAttributes currAttrs, 
                                    boolean isCreate)
   {
      // Only a create with non-default attributes shows everything; a create with defaults, or any
      // edit, emits only the values that differ from the originals.
      return isCreate && !currAttrs.isDefaultInitUsed();
   }


   //===========================================================================
   // Internal methods to generate SQL
   //===========================================================================

   /**
    * Generates the SQL statement for performing the operation.
    */
   private String getSegmentSQL(BaseAdminObject object, boolean isCreate)
   {
      StringBuffer sql = new StringBuffer();
      SchemaObjectSegment seg = (SchemaObjectSegment)object;

      SchemaObject obj = (SchemaObject)seg.getParentAdminObject();
      SchemaAttributes objAttrs = null;
      
      if(obj != null)
      {
         objAttrs = (SchemaAttributes)obj.getCurrentAttributes();
      }
      
      SchemaObjectSegmentAttributes newSegAttrs = (SchemaObjectSegmentAttributes)seg.getCurrentAttributes();
      SchemaObjectSegmentAttributes origSegAttrs = (SchemaObjectSegmentAttributes)seg.getOriginalAttributes();
      SchemaObjectSegmentInitializer segInit = (SchemaObjectSegmentInitializer) seg.getInitializer();

      if (segInit != null)
      {
         // This runs before the checks below so that isPctUsedAvailable and the freelist flag
         // reflect auto segment space management.
         segInit.setStorageFlags(objAttrs,newSegAttrs);
      }
      
      boolean showAll = showAllStorageSQL(newSegAttrs, isCreate);
      
      if(origSegAttrs == null)
      {
         // A fresh baseline has PCTFREE 10, PCTUSED 40 and -1 for INITRANS, MAXTRANS, logging and
         // compress. For example, a current PCTFREE of 10 is then not emitted unless showAll is
         // set.
         origSegAttrs = new SchemaObjectSegmentAttributes();
      }
      
      // Because showAll already implies isCreate, this clause appears only on create. It is
      // skipped for the placeholder name, so the database chooses the tablespace.
      if(newSegAttrs.getTblspcName()   != null
         && newSegAttrs.getTblspcName().length() > 0
         && !newSegAttrs.getTblspcName().equals(DEFAULT)
         && (showAll || isCreate))
      {
         sql = sql.append(TABLESPACE)
            .append(BeanUtils.addQuotes(newSegAttrs.getTblspcName()));
      }

      // The > -1 test drops UNINITIALIZED, while 0 is still emitted.
      if(newSegAttrs.getPctFree() > -1
         && newSegAttrs.isPctFreeAvailable()
         && (showAll || newSegAttrs.getPctFree() != origSegAttrs.getPctFree()))
      {
         sql = sql.append(PCTFREE)
            .append(newSegAttrs.getPctFree());
      }
      if(newSegAttrs.getPctUsed() > -1 
          && newSegAttrs.isPctUsedAvailable()
          && (showAll || newSegAttrs.getPctUsed() != origSegAttrs.getPctUsed()))
      {
         sql = sql.append(PCTUSED)
            .append(newSegAttrs.getPctUsed());
      }
      // INITRANS and MAXTRANS require a value above 0, so both UNINITIALIZED and 0 suppress the
      // clause.
      if(newSegAttrs.getInitTrans() > 0
         && (showAll || newSegAttrs.getInitTrans() != origSegAttrs.getInitTrans()))
      {
         sql = sql.append(INITRANS)
         .append(newSegAttrs.getInitTrans());
      }
      if(newSegAttrs.getMaxTrans() > 0
            && (showAll || newSegAttrs.getMaxTrans() != origSegAttrs.getMaxTrans()))
      {
         sql = sql.append(MAXTRANS)
            .append(newSegAttrs.getMaxTrans());
      }
      
      // Include the new tablespace in the SQL statement if it has changed.
      if (!isCreate
         && newSegAttrs.isEditTblspcAvailable()
         && !newSegAttrs.getTblspcName().equals(origSegAttrs.getTblspcName()))
      {
         // On edit, the tablespace is added only when editing is enabled and the name differs from
         // the original.
         sql = sql.append(TABLESPACE).append(BeanUtils.addQuotes(newSegAttrs.getTblspcName())).append(SPACE);
      }
      
      String strClauseSQL = null;
      // The cast requires the storage clause's generator to be a
      // SchemaObjectStorageClauseSQLGenerator.
      SchemaObjectStorageClauseSQLGenerator storageClauseSQLGen = (SchemaObjectStorageClauseSQLGenerator) seg.getStorageClause().getSQLGenerator();
      
      if (!showAll)
      {
         // The diffing path receives both storage attribute sets and the segment's new flag, so
         // that generator decides which storage values to emit.
         strClauseSQL = storageClauseSQLGen.getEditStorageClause(newSegAttrs.getStorageAttributes(), 
                                                                 origSegAttrs.getStorageAttributes(), 
                                                                 isCreate, 
                                                                 newSegAttrs.getNew());
      }
      else
      {
         strClauseSQL = storageClauseSQLGen.getCreateStorageClause(newSegAttrs.getStorageAttributes());
      }
      
      // The wrapper is added only around non-empty text, so an empty "STORAGE ()" is never
      // produced.
      if(strClauseSQL != null && strClauseSQL.length() > 0)
      {
         sql = sql.append(STORAGE)
                  .append(OPEN_PAREN)
                  .append(strClauseSQL)
                  .append(CLOSE_PAREN);
      }

      if (showAll
            || newSegAttrs.getLogging() != origSegAttrs.getLogging())
      {
         // A changed logging value still emits nothing when logging is unavailable, or when the
         // value is neither 1 nor 0, such as -1.
         if (newSegAttrs.isLoggingAvailable())
         {
            if(newSegAttrs.getLogging() == SchemaObjectSegmentAttributes.LOGGING_YES)
            {
              sql = sql.append(LOGGING);
            }
            else if (newSegAttrs.getLogging() == SchemaObjectSegmentAttributes.LOGGING_NO)
            {
              sql = sql.append(NOLOGGING);
            }
         }
      }
      
      boolean bCompress = true;
      
      // Bitmap indexes get no compression clause.
      if (((SchemaObjectSegment)object).getParentAdminObject() instanceof Index)
      {
         // A bitmap index parent turns off the compression clause entirely.
         if (((Index)((SchemaObjectSegment)object).getParentAdminObject()).isBitmapIndex())
         {
            bCompress=false;
         }
      }
      
      if (newSegAttrs.getCompress() > -1 
          && bCompress
          && (showAll || newSegAttrs.getCompress() != origSegAttrs.getCompress()))
      {
         // Compression is coded as 1 and 0, the same values as LOGGING_YES and LOGGING_NO, so
         // those constants select COMPRESS or NOCOMPRESS.
         if(newSegAttrs.getCompress() == SchemaObjectSegmentAttributes.LOGGING_YES)
         {
            sql = sql.append(COMPRESS);
         }
         else if (newSegAttrs.getCompress() == SchemaObjectSegmentAttributes.LOGGING_NO)
         {
            sql = sql.append(NOCOMPRESS);
         }
      }
      
      // The result can be an empty string, for example on an edit where every value matches the
      // original.
      return sql.toString();
   }

}
