package oracle.sysman.emo.adm.schema;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The SchemaObjectSegmentInitializer provides logic to initialize the 
 * attributes of the SchemaObjectSegment class.
 *
 */
public abstract class SchemaObjectSegmentInitializer
   extends EMObjectInitializer
{
   //==========================================================================
   // Instance Variables
   //==========================================================================

   // Associated SchemaObjectSegment associated with this initializer
   private SchemaObjectSegment m_segment;

   // Protected Methods

   protected abstract void initSegmentAttributes(SchemaAttributes ownerAttrs,
                                                 EMConnection emc)
      throws AdminObjectException;

   /**
    * This method is used to set some of the enable/disable flags that are used
    * when the database environment can be checked for auto segment space management.
    * This method may be overridden by its sub classes when there is a mechanism
    * to check the segment space management feature beforehand.
    */
   public void setStorageFlags(Attributes ownerAttrs,
                               SchemaObjectSegmentAttributes attrs)
    {
        if (attrs == null)
        {
            return;
        }

        // With automatic segment space management, PCTUSED and freelists do not apply, so both are
        // disabled together.
        boolean bSegmentSpaceManagement = attrs.getStorageAttributes().isAutoSegmentMgmt();
        attrs.setPctUsedAvailable(!bSegmentSpaceManagement);
        attrs.getStorageAttributes().setFreeListsAvailable(!bSegmentSpaceManagement);
    }


   //==========================================================================
   // Public Methods
   //==========================================================================

   /**
    * Gets the associated SchemaObjectSegment that is associated with this
    * initializer.
    */
   public SchemaObjectSegment getSegment()
   {
      return m_segment;
   }


   /**
    * Sets the associated SchemaObjectSegment that is associated with this
    * initializer.
    */
   public void setSegment(SchemaObjectSegment segment)
   {
      m_segment = segment;
   }

   /**
    * This method over-loads the required initialize method. The original
    * initialize is aimed at loading the original attributes of the segment.
    * <blockquote>
    * @param ownerAttrs - The schema's attributes.
    * @param emc - The connection working with the schema.
    * @throws AdminObjectException Thrown if the object cannot be intialized.
    * </blockquote>
    */
   public void initialize(Attributes ownerAttrs, EMConnection emc)
      throws AdminObjectException
   {
      initialize(ownerAttrs, emc, false);
   }

   /**
    * This initialized the attributes of this segment.
    * <blockquote>
    * @param ownerAttrs - The schema's attributes; the connection user is used if no schema is set.
    * @param emc - The connection working with the schema.
    * @param bChangeDefaults - flag to indicate to default or actual values for the segments.
    * @throws AdminObjectException - Thrown when the attributes cannot be loaded.
    * </blockquote>
    */
   public void initialize(Attributes ownerAttrs, 
                          EMConnection emc, 
                          boolean bChangeDefaults) throws AdminObjectException
   {
      SchemaObjectSegmentAttributes segAttr = null;

      // Nothing is done when no segment is attached or it has no current attributes yet.
      if (m_segment != null)
      {
         segAttr = (SchemaObjectSegmentAttributes)m_segment.getCurrentAttributes();
      }

      if (segAttr == null)
      {
         return;
      }

      // The default branch runs only while the attributes are still default-initialized, so values
      // loaded from the database are not overwritten by defaults.
      if (bChangeDefaults && segAttr.isDefaultInitUsed())
      {
         /*
            Initialize to default attributes.  Default attributes are probably
            just the table and index defaults and not really the initial extent
            properties.
         */
          segAttr.setDefaultInitUsed(true);
          // Marks the segment as new so the storage clause generator handles it as a new segment
          // when building SQL.
          segAttr.setNew(true);

          // Run before the resets below and before setStorageFlags, because it fills in the auto
          // segment management flag that setStorageFlags reads; ownerAttrs must be a
          // SchemaAttributes or this cast fails.
          this.initTablespaceAttributes(segAttr.getTblspcName(), ((SchemaAttributes)ownerAttrs).m_schemaName,
                                        segAttr, emc, segAttr.isDefaultInitUsed());

          // These reset values match the ones set in the SchemaObjectSegmentAttributes
          // constructor.
          segAttr.setPctFree(10);
          segAttr.setPctUsed(40);
         
          segAttr.setInitTrans(SchemaObjectSegmentAttributes.UNINITIALIZED);
          segAttr.setMaxTrans(SchemaObjectSegmentAttributes.UNINITIALIZED);
          
          segAttr.setBufferPool("DEFAULT");
          segAttr.setFreeLists(1);
          segAttr.setFreeListGroups(1);

        //Updating the status states of different UI controls
        this.setStorageFlags(ownerAttrs, segAttr);
      }
      else if (!bChangeDefaults)
      {
         /*
            Initialize to actual attributes.  Actual attributes are all
            attrs including initial extent properties.
         */
         segAttr.setDefaultInitUsed(false);
         segAttr.setNew(false);
         // The subclass loads the actual values first, so the tablespace lookup then uses the real
         // tablespace name; passing false keeps the loaded logging and extent values.
         initSegmentAttributes((SchemaAttributes)ownerAttrs, emc);
         this.initTablespaceAttributes(segAttr.getTblspcName(), ((SchemaAttributes)ownerAttrs).m_schemaName,
                                       segAttr, emc, segAttr.isDefaultInitUsed());
         this.setStorageFlags(ownerAttrs, segAttr);
      }
      else if (bChangeDefaults)
      {
         /*
            Defaults were requested but the attributes are no longer default
            initialized: only refresh the tablespace information and keep the
            extent values that may already have been set.
         */
          initTablespaceAttributes(segAttr.getTblspcName(), ((SchemaAttributes)ownerAttrs).m_schemaName,
                                   segAttr, emc, false);
      }
   }


   //==========================================================================
   // Private Methods
   //==========================================================================


   /**
    * Helper method to run the tablespace query to set the attributes.
    * <blockquote>
    * @param tblspc The tablespace name.
    * @param schema The schema name.
    * @param segAttr The Segment attributes object.
    * @param emc The connection to work through.
    * @param bChangeDefaults Whether logging and extent values are taken from the tablespace.
    * </blockquote>
    */
   private void initTablespaceAttributes(String tblspc,
                                         String schema,
                                         SchemaObjectSegmentAttributes segAttr,
                                         EMConnection emc,
                                         boolean bChangeDefaults)
   {
      ResultSet rs = null;
      PreparedStatement stmt = null;
      String localTblspc = tblspc;
      String localSchema = schema;
      SchemaObjectStorageClauseAttributes tblspcAttr = null;

      try
      {
         // DEFAULT or null means the schema's default tablespace is looked up from sys.dba_users.
         if (localTblspc == null || localTblspc.equals(SchemaObjectSegmentAttributes.DEFAULT))
         {
            localTblspc = null;

            // Throwing here goes to the catch below, which leaves the attributes unchanged.
            if (emc == null)
               throw new SQLException();

            if (localSchema == null || localSchema.trim().length() <= 0)
            {
               // A blank schema name falls back to the connection user.
               localSchema = emc.getUserName();
            }

            // Get the default user tablespace for the new user.
            stmt = emc.prepareStatement("SELECT default_tablespace FROM sys.dba_users WHERE username = ?");
            stmt.setString(1, localSchema);
            rs = stmt.executeQuery();
            if (rs.next())
            {
               localTblspc  = rs.getString(1);
            }
            // Close before the next query.
            JDBCUtil.close(stmt,rs);
         }

         if (localTblspc != null)
         {
            stmt = emc.prepareStatement(getDefaultTablespaceStorage(emc));
            stmt.setString(1, localTblspc);
            rs = stmt.executeQuery();

            tblspcAttr = segAttr.getStorageAttributes();
            // Reset before the query result is read, so a tablespace that is not found leaves ""
            // here and the extent flags at their reset values below.
            segAttr.setRealTblspcName("");

            if (tblspcAttr != null)
            {
               tblspcAttr.setExtentsAvailable(true);
               tblspcAttr.setAutoSegmentMgmt(false);
               segAttr.setExtentAllocation((byte) 0);
            }

            if (rs.next())
            {
               if (tblspcAttr == null)
               {
                 tblspcAttr = new SchemaObjectStorageClauseAttributes();
                 segAttr.setStorageAttributes(tblspcAttr);
               }
               
               /*
                  This is a new tablespace or just switched from something
                  else, then fill this data in.
               */
               if (bChangeDefaults)
               {
                  // Logging and extent sizes are copied from the tablespace only when defaults are
                  // wanted; the availability, segment management and allocation columns are always
                  // copied.
                  segAttr.setLogging(rs.getInt(6));
               }

               if (bChangeDefaults)
               {
                 // Column 1 and 2 are sizes in KB, because the query divides bytes by 1024; for
                 // example an initial_extent of 65536 gives 64.
                 tblspcAttr.setInitExtentSize(rs.getInt(1));
                 tblspcAttr.setNextExtentSize(rs.getInt(2));
                 tblspcAttr.setMinExtents(rs.getInt(3));
                 tblspcAttr.setMaxExtents(rs.getInt(4));
                 tblspcAttr.setPctIncrease(rs.getInt(5));
               }
               segAttr.setRealTblspcName(localTblspc);
               tblspcAttr.setExtentsAvailable(rs.getBoolean(7));
               tblspcAttr.setAutoSegmentMgmt(rs.getBoolean(8));
               segAttr.setExtentAllocation(rs.getByte(9));
            }
         }
      }
      catch (SQLException ex)
      {
         //No tablespace info can be obtained and the attributes are left
         //  uninitialized; this exception is swallowed.
         return;
      }
      finally
      {
         JDBCUtil.close(stmt, rs);
      }
   }

   /**
    * This creates the appropriate tablespace attributes query depending on
    * what database version the connection is connected to.
    */
   private String getDefaultTablespaceStorage(EMConnection emc)
   {

      // The query's column order is fixed; columns 1 to 9 are read by position in
      // initTablespaceAttributes.
      String sql = "SELECT (initial_extent / 1024), (next_extent / 1024), min_extents, max_extents, pct_increase, DECODE(logging, 'LOGGING', 1, 0) logging, DECODE(extent_management, 'DICTIONARY', 1, 0) extent_mgmt , DECODE(segment_space_management, 'AUTO', 1, 0) seg_space_mgmt, DECODE(allocation_type, 'UNIFORM', 1, 'SYSTEM',  2, 0) extent_allocation FROM sys.dba_tablespaces WHERE tablespace_name = ?";
         
      if (!emc.isVersionEqualOrHigher("9.0"))
      {
         // Before 9.0 the segment_space_management column is not queried, and the constant 0 is
         // selected so column 8 still exists and reads as false.
         sql= "SELECT (initial_extent / 1024), (next_extent / 1024), min_extents, max_extents, pct_increase, DECODE(logging, 'LOGGING', 1, 0) logging, DECODE(extent_management, 'DICTIONARY', 1, 0) extent_mgmt, 0 seg_space_mgmt, DECODE(allocation_type, 'UNIFORM', 1, 'SYSTEM',  2, 0) extent_allocation FROM sys.dba_tablespaces WHERE tablespace_name = ?";
      }
      
      return sql;
   }
}
