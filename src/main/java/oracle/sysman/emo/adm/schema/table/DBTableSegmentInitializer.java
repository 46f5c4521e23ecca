/*
 * Loads a table's storage settings from the Oracle data dictionary into the segment attributes
 * held by a TableAttributes. initSegmentAttributes picks one query from four inputs: whether the
 * table is index organized (organization 1), whether it is partitioned, whether the connection has
 * extra privileges with a known object number, and the table type. It then binds the parameters
 * and hands the first row to initializeTableSegmentAttributes. Every query returns the same
 * fourteen leading columns, so that method reads them by position and then reads one or three
 * trailing columns depending on the table kind. setStorageFlags runs separately and adjusts which
 * storage values are marked available.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** This class initializes an instance of <code>DBTableSegment</code>.
 */

public class DBTableSegmentInitializer extends SchemaObjectSegmentInitializer
{
  private Category				cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");

  /**
   * Prepares, binds and runs the chosen query, then copies the first row into the table's segment
   * attributes. If no row comes back, the segment attributes are left as they were. Any
   * SQLException, including the one raised here for a null connection, is rethrown as
   * AdminObjectException carrying the driver message.
   */
  public final void initSegmentAttributes(SchemaAttributes objattr, EMConnection conn) throws AdminObjectException
  {
    // The cast requires objattr to be a TableAttributes; any other type throws ClassCastException,
    // which the catch below does not handle.
    TableAttributes		attributes = (TableAttributes)objattr;
    SchemaObjectSegmentAttributes	segattrs = attributes.getSegmentAttributes();

    PreparedStatement		stmt = null;
    ResultSet			rset = null;
    // Next bind position, shared by all branches so that the extra bind after the branches lands
    // in the right slot: owner 1, table name 2, then index name 3.
    int 			i = 1;
    // Set only for a partitioned IOT, because only that query has a third placeholder, for the
    // index name.
    boolean			isIOT = false;

    try 
    {
      // Throwing here sends a null connection through the same catch and finally as a database
      // error. new SQLException() has a null message, so the text ends in "null".
      if ( conn == null ) throw new SQLException();

      // organization 1 is an index organized table
      if ( attributes.getOrganization() == 1 )
      {
        if ( attributes.isPartitioned() )
        {
          // The partitioned IOT query joins dba_part_indexes with dba_indexes and also filters by
          // index name, which is bound after the branches.
          stmt = conn.prepareStatement( getIOTInitializationPartitionSQL(conn) );
          stmt.setString(i++, attributes.getSchemaName());
          stmt.setString(i++, attributes.getOrigObjName());
          isIOT = true;
        }
        else
        {
          // The helper prepares and binds its own parameters, so i stays 1 and isIOT stays false,
          // and nothing more is bound here.
          stmt = getIOTInitializationSQL(conn, attributes);
        }
      }
      else
      {
        if ( attributes.isPartitioned() )
        {
          // Partition defaults come from dba_part_tables. The 15th column holds compression on 9.2
          // and later and a constant -1 before that.
          stmt = conn.prepareStatement( getGeneralInitializationPartitionSQL(conn) );
          stmt.setString(i++, attributes.getSchemaName());
          stmt.setString(i++, attributes.getOrigObjName());
        }
        else 
        {
         // The direct dictionary query is used only with the extra privileges and a real object
         // number; -1 marks the number as unknown. Outer joins on seg$ mean a table with no
         // segment row still returns a row, with -1 values for the extent fields.
         if ((conn.hasAdditionalDbappsPrivs()) && (attributes.getObjNum() != -1L))
         {
           // non partitioned, non IOT table with a known object number:
           // read the segment attributes directly from the dictionary tables
           stmt = conn.prepareStatement(
             "SELECT decode(bitand(t.property, 4194400), 0, ts.name, ' ') tablespace_name,"
             +" decode(bitand(t.property, 32+64), 0, mod(t.pctfree$, 100), 64, 0, -1) pct_free,"
             +" decode(bitand(ts.flags, 32), 32, to_number(-1),"
             +" decode(bitand(t.property, 32+64), 0, t.pctused$, 64, 0, -1)) pct_used,"
             +" decode(bitand(t.property, 32), 0, t.initrans, -1) ini_trans,"
             +" decode(bitand(t.property, 32), 0, t.maxtrans, -1) max_trans,"
             +" (NVL(s.iniexts * ts.blocksize, -1024) / 1024) init_extent,"
             +" (NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extsize * ts.blocksize), -1024)/1024) next_extent,"
             +" NVL(s.minexts,-1) min_extents,"
             +"  NVL(s.maxexts,-1) max_extents,"
             +" NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), -1) pct_increase,"
             +" NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL), decode(bitand(o.flags, 2), 2, 1, decode(s.lists, 0, 1, s.lists))),-1) freelists,"
             +" NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL), decode(bitand(o.flags, 2), 2, 1, decode(s.groups, 0, 1, s.groups))),-1) freelist_groups," 
             +" decode(bitand(o.flags, 2), 2, 'DEFAULT', decode(s.cachehint, 0, 'DEFAULT', 1, 'KEEP', 2, 'RECYCLE', 'DEFAULT')) buffer_pool,"
             +" decode(bitand(t.property, 32),  32,  -1, decode(bitand(t.flags, 32), 0, 1, 0)) logging,"
             +" -1 compression"
             +" FROM sys.ts$ ts, sys.seg$ s, sys.tab$ t, sys.obj$ o"
             +" WHERE o.obj#=?"
             +" AND o.obj# = t.obj#"
             +" AND bitand(t.property, 1) = 0"
             +" AND t.ts# = ts.ts#"
             +" AND t.file# = s.file# (+)"
             +" AND t.block# = s.block# (+)"
             +" AND t.ts# = s.ts# (+)"
             );

           // This query has a single placeholder, the table's object number, so no owner or name
           // is bound.
           stmt.setLong(i++, attributes.getObjNum());
         }
         else
         {
           // Fallback through the dba views by owner and original name. Table type 1 reads
           // dba_all_tables, and every other type reads dba_tables.
           stmt = conn.prepareStatement( getSegmentQueryBasedOnTableType( attributes.getTableType() ) );
           stmt.setString(i++, attributes.getSchemaName());
           stmt.setString(i++, attributes.getOrigObjName());          
         }  
        }
      }

      // Fills placeholder 3 of the partitioned IOT query with the primary key name, which that
      // query matches against the index name.
      if ( isIOT ) stmt.setString(i++, attributes.getPrimaryKeyName());

      rset = stmt.executeQuery();

      // Only the first row is used, and any further rows are ignored.
      if ( rset.next() ) initializeTableSegmentAttributes(conn, segattrs, rset, attributes);
    } 
    catch ( SQLException caughtException ) 
    {
      throw new AdminObjectException("Failed initialize Table object: "+caughtException.getMessage());
    }
    finally
    {
      // Runs on success and on failure, so the statement and result set are released whichever
      // branch was taken.
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * Reads columns in order with the counter j. Columns 1 to 14, tablespace through logging, are
   * common to every query. A partitioned non-IOT table then reads column 15 as compression. An IOT
   * reads columns 15 to 17 as pct threshold, compression and include column, 17 columns in all. A
   * non-partitioned heap table reads 14 columns and ignores the trailing -1, so its compress value
   * is not touched.
   */
  protected final void initializeTableSegmentAttributes( EMConnection conn, SchemaObjectSegmentAttributes segattrs, ResultSet rset,
                                               TableAttributes attributes ) 
    throws AdminObjectException
  {
    int		j=0;

    try 
    {
      segattrs.setTblspcName( rset.getString(++j));
      segattrs.setPctFree( rset.getInt(++j));
      segattrs.setPctUsed( rset.getInt(++j));
      segattrs.setInitTrans( rset.getInt(++j));
      segattrs.setMaxTrans( rset.getInt(++j));
      // Extent sizes arrive in KB because each query divides bytes by 1024. NULL becomes
      // -1024/1024 = -1, and 'DEFAULT' in the partition views is mapped to -1. For example, 65536
      // bytes gives 64.
      segattrs.setInitExtentSize(rset.getInt(++j));
      segattrs.setNextExtentSize(rset.getInt(++j));
      segattrs.setMinExtents( rset.getInt(++j));
      segattrs.setMaxExtents( rset.getInt(++j));
      segattrs.setPctIncrease( rset.getInt(++j));
      segattrs.setFreeLists( rset.getInt(++j));
      segattrs.setFreeListGroups( rset.getInt(++j));
      segattrs.setBufferPool( rset.getString(++j));
      segattrs.setLogging( rset.getInt(++j));

      // A partitioned IOT is excluded here because its column 15 is the pct threshold, not
      // compression.
      if ( attributes.isPartitioned() && (attributes.getOrganization() != 1) )
      {
        segattrs.setCompress( rset.getInt(++j) );
      }

      if ( attributes.getOrganization() == 1 )
      {
        IOTAttributes	i = attributes.getTableIOTAttr();

        if (i == null)
        {
          // Creates the IOT attributes object when it is absent and reads it back through the
          // getter, so i refers to the instance stored on the table.
          attributes.setTableIOTAttr(new TableIOTAttributes());
          i = attributes.getTableIOTAttr();
        }

        i.setPctThreshold( rset.getInt(++j) );

        // this attribute is applicable for 8.1 database and above
        i.setCompress( rset.getInt(++j) );

        // The include column number from the query is 1-based and is turned into a 0-based index
        // into the column list. NVL gives -1 when there is none, which becomes -2 and is skipped,
        // and 0 also gives a negative index. For example, 3 gives c = 2, which is getColumnAt(2).
        int	c = rset.getInt(++j) - 1;

        if (( c >= 0 ) && (attributes.getTableColumnsAttr() != null))
        {
          OneTableColumnAttributes	ca = attributes.getTableColumnsAttr().getColumnAt(c);

          // Nothing is set when no column exists at that index, so the including column keeps its
          // previous value.
          if ( ca != null ) i.setIncludingCol( ca.getColumnName() );
        }
      }
    }
    catch ( SQLException caughtException ) 
    {
      throw new AdminObjectException("Failed initialize TableSegment object: "+caughtException.getMessage());
    }
  }

  /**
   * Lets the base class set the storage flags first, then applies table rules. Partitioned tables
   * have their segment attributes marked new. For an IOT, PCT_USED is always unavailable, and
   * PCT_FREE is unavailable only when an existing segment is being edited without default
   * initialization.
   */
  public final void setStorageFlags(Attributes attributes, SchemaObjectSegmentAttributes segattrs)
  {
    super.setStorageFlags(attributes, segattrs);

    if (((TableAttributes)attributes).isPartitioned()) segattrs.setNew(true);

    if (((TableAttributes)attributes).getOrganization() == 1)
    {
      // getSegment may return null, which the condition below handles.
      TableSegment	iot_segm = (TableSegment)getSegment();

      // PCT_USED should be ignored for IOT
      segattrs.setPctUsedAvailable(false);

      // PCT_FREE stays available if defaults were used, if there is no segment, or if the segment
      // is not in editing mode.
      if ( segattrs.isDefaultInitUsed() || (iot_segm == null) || !iot_segm.isEditing() )
        segattrs.setPctFreeAvailable(true);
      else // if editing used existing s_attr (without initrac) PCT_FREE would set to (-1)
        segattrs.setPctFreeAvailable(false);
    }
  }

  // returns PreparedStatement object to query IOT segment attributes from sys.dba_indexes or the dictionary tables
  private final PreparedStatement getIOTInitializationSQL( EMConnection conn, TableAttributes attributes ) throws SQLException
  {
    // Returns a statement whose parameters are already bound, so the caller must not bind anything
    // more. Every variant returns 17 columns in the order initializeTableSegmentAttributes expects
    // for an IOT.
    PreparedStatement		stmt = null;
    

    // On 8.1 and later, column 16 carries a real prefix length or compression value. Before 8.1 it
    // is a constant -1.
    if ( conn.isVersionEqualOrHigher("8.1") )
    {
      if ((conn.hasAdditionalDbappsPrivs()) && (attributes.getObjNum() != -1L))
      { // query the dictionary tables for the IOT using its object number
        // Reads the table's primary index entry, found through i.bo# equal to the table's object
        // number. Outer joins on ts$ and seg$ keep the row even when no segment is found, and the
        // NVLs turn the missing values into -1.
        stmt = conn.prepareStatement(
                   "SELECT decode(bitand(i.property, 34), 0, decode(i.type#, 9, null, ts.name), ' ') tablespace_name,"
                   +" decode(bitand(i.property, 2),0,i.pctfree$,-1) pct_free,"   
                   +" -1 pct_used,"                                           
                   +" decode(bitand(i.property, 2),0, i.initrans, -1) ini_trans," 
                   +" decode(bitand(i.property, 2),0, i.maxtrans, -1) max_trans,"  
                   +" (NVL(s.iniexts * ts.blocksize, -1024) / 1024) init_extent,"
                   +" (NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL),"
                   +" s.extsize * ts.blocksize), -1024) / 1024) next_extent,"    
                   +" NVL(s.minexts, -1) min_extents,"
                   +" NVL(s.maxexts, -1) max_extents,"                   
                   +" decode(bitand(ts.flags, 3), 1, to_number(-1), s.extpct) pct_increase,"  
                   +" decode(bitand(ts.flags, 32), 32, to_number(-1), decode(bitand(o.flags, 2), 2,"
                   +" 1, decode(s.lists, 0, 1, s.lists))) freelists,"   
                   +" decode(bitand(ts.flags, 32), 32, to_number(-1),"            
                   +" decode(bitand(o.flags, 2), 2, 1, decode(s.groups, 0, 1, s.groups))) freelist_groups,"
                   +" decode(bitand(o.flags, 2), 2, 'DEFAULT', decode(s.cachehint, 0, 'DEFAULT', 1, 'KEEP', 2, 'RECYCLE', 'DEFAULT')) buffer_pool,"
                   +" decode(bitand(i.property, 2), 2, -1, decode(bitand(i.flags, 4), 0, 1, 0)) logging,"
                   +" decode(i.type#, 4, mod(i.pctthres$,256), -1) pctthreshold,"
                   +" i.spare2 iot_compress,"
                   +" NVL(i.trunccnt, -1) include_column"
                   +" FROM sys.ts$ ts, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.obj$ io"
                   +" WHERE io.obj#=?"
                   +" AND i.bo# = io.obj#"
                   +" AND o.obj# = i.obj#"
                   +" AND i.type#=4"
                   +" AND bitand(i.flags, 4096) = 0"
                   +" AND i.ts# = ts.ts# (+)"
                   +" AND i.file# = s.file# (+)"
                   +" AND i.block# = s.block# (+)"
                   +" AND i.ts# = s.ts# (+)"
                   );
         // The single placeholder takes the table's object number, not the index's.
         stmt.setLong(1, attributes.getObjNum());
      }
      else
      {        
        // Used without the extra privileges or without an object number; it looks up the table's
        // 'IOT - TOP' index by owner and table name.
        stmt = conn.prepareStatement("SELECT NVL(TABLESPACE_NAME, ' '),"
             +" NVL(PCT_FREE, -1),"
             +" -1 PCT_USED,"
             +" NVL(INI_TRANS, -1),"
             +" NVL(MAX_TRANS, -1),"
             +" (NVL(INITIAL_EXTENT, -1024) / 1024),"
             +" (NVL(NEXT_EXTENT, -1024) / 1024),"
             +" NVL(MIN_EXTENTS, -1),"
             +" NVL(MAX_EXTENTS, -1),"
             +" NVL(PCT_INCREASE, -1),"
             +" NVL(FREELISTS, -1),"
             +" NVL(FREELIST_GROUPS, -1),"
             +" NVL(BUFFER_POOL, 'DEFAULT'),"
             +" DECODE(LOGGING, 'YES', 1, 'NO', 0, -1),"
             +" NVL(PCT_THRESHOLD,-1),"
             +" NVL(PREFIX_LENGTH, -1),"
             +" NVL(INCLUDE_COLUMN, -1)"
             +" FROM sys.dba_indexes"
             +" WHERE table_owner = ?"
             +" AND table_name = ?"
             +" AND index_type = 'IOT - TOP'"
             );
        stmt.setString(1, attributes.getSchemaName());
        stmt.setString(2, attributes.getOrigObjName());
      }
    }
    else
    {
     // Before 8.1, PREFIX_LENGTH is not selected, and a constant -1 keeps the column count at 17.
     stmt = conn.prepareStatement("SELECT NVL(TABLESPACE_NAME, ' '),"
            +" NVL(PCT_FREE, -1),"
            +" -1 PCT_USED,"
            +" NVL(INI_TRANS, -1),"
            +" NVL(MAX_TRANS, -1),"
            +" (NVL(INITIAL_EXTENT, -1024) / 1024),"
            +" (NVL(NEXT_EXTENT, -1024) / 1024),"
            +" NVL(MIN_EXTENTS, -1),"
            +" NVL(MAX_EXTENTS, -1),"
            +" NVL(PCT_INCREASE, -1),"
            +" NVL(FREELISTS, -1),"
            +" NVL(FREELIST_GROUPS, -1),"
            +" NVL(BUFFER_POOL, 'DEFAULT'),"
            +" DECODE(LOGGING, 'YES', 1, 'NO', 0, -1),"
            +" NVL(PCT_THRESHOLD,-1),"
            +" -1,"
            +" NVL(INCLUDE_COLUMN, -1)"
            +" FROM sys.dba_indexes"
            +" WHERE table_owner = ?"
            +" AND table_name = ?"
            +" AND index_type = 'IOT - TOP'"
            );
      stmt.setString(1, attributes.getSchemaName());
      stmt.setString(2, attributes.getOrigObjName());
    }

    return stmt;
  }

  // returns SQL statement to query non IOT SYS.DBA_PART_TABLES
  private final String getGeneralInitializationPartitionSQL( EMConnection conn )
  {
    // Both variants return 15 columns with two placeholders, owner and table name. Only 9.2 and
    // later select DEF_COMPRESSION, mapped to 1 for ENABLED, 0 for DISABLED and -1 otherwise.
    // Earlier versions return -1 in its place.
    if ( conn.isVersionEqualOrHigher("9.2") )
    {
      return "SELECT DEF_TABLESPACE_NAME,"
        +" DEF_PCT_FREE,"
        +" DEF_PCT_USED,"
        +" DEF_INI_TRANS,"
        +" DEF_MAX_TRANS,"
        +" DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)),"
        +" DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)),"
        +" DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS),"
        +" DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS),"
        +" DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE),"
        +" DEF_FREELISTS,"
        +" DEF_FREELIST_GROUPS,"
        +" DEF_BUFFER_POOL,"
        +" DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1),"
        +" DECODE(DEF_COMPRESSION, 'ENABLED', 1, 'DISABLED', 0, -1)"
        +" FROM sys.dba_part_tables"
        +" WHERE owner = ?"
        +" AND table_name = ?";
    }
    else
    {
      return "SELECT DEF_TABLESPACE_NAME,"
        +" DEF_PCT_FREE,"
        +" DEF_PCT_USED,"
        +" DEF_INI_TRANS,"
        +" DEF_MAX_TRANS,"
        +" DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)),"
        +" DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)),"
        +" DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS),"
        +" DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS),"
        +" DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE),"
        +" DEF_FREELISTS,"
        +" DEF_FREELIST_GROUPS, DEF_BUFFER_POOL,"
        +" DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1),"
        +" -1"
        +" FROM sys.dba_part_tables"
        +" WHERE owner = ?"
        +" AND table_name = ?";
    }
  }

  // returns SQL statement to query partitioned IOT SYS.DBA_PART_INDEXES and SYS.DBA_INDEXES
  private final String getIOTInitializationPartitionSQL( EMConnection conn )
  {
    // Both variants return 17 columns and have three placeholders: owner, table name and index
    // name. Column 3, PCT_USED, is always -1 because PCT_USED does not apply to an IOT.
    if ( conn.isVersionEqualOrHigher("8.1") )
    {
     return "SELECT DEF_TABLESPACE_NAME,"
       +" DEF_PCT_FREE,"
       +" -1,"
       +" DEF_INI_TRANS,"
       +" DEF_MAX_TRANS,"
       +" DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)),"
       +" DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)),"
       +" DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS),"
       +" DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS),"
       +" DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE),"
       +" DEF_FREELISTS,"
       +" DEF_FREELIST_GROUPS,"
       +" DEF_BUFFER_POOL,"
       +" DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1),"
       +" NVL(PCT_THRESHOLD,-1),"
       +" NVL(PREFIX_LENGTH, -1),"
       +" NVL(INCLUDE_COLUMN, -1)"
       +" FROM sys.dba_part_indexes p,"
       +" sys.dba_indexes i"
       +" WHERE p.owner = ?"
       +" AND p.table_name = ?"
       +" AND p.index_name = ?"
       +" AND p.owner = i.table_owner"
       +" AND p.table_name = i.table_name"
       +" AND p.index_name = i.index_name"
       +" AND i.index_type = 'IOT - TOP'";
    } 
    else
    {
     // Same as the 8.1 query except that column 16 is a constant -1 instead of PREFIX_LENGTH.
     return "SELECT DEF_TABLESPACE_NAME,"
       +" DEF_PCT_FREE,"
       +" -1,"
       +" DEF_INI_TRANS,"
       +" DEF_MAX_TRANS,"
       +" DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)),"
       +" DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)),"
       +" DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS),"
       +" DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS),"
       +" DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE),"
       +" DEF_FREELISTS,"
       +" DEF_FREELIST_GROUPS,"
       +" DEF_BUFFER_POOL,"
       +" DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1),"
       +" NVL(PCT_THRESHOLD,-1),"
       +" -1,"
       +" NVL(INCLUDE_COLUMN, -1)"
       +" FROM sys.dba_part_indexes p,"
       +" sys.dba_indexes i"
       +" WHERE p.owner = ?"
       +" AND p.table_name = ?"
       +" AND p.index_name = ?"
       +" AND p.owner = i.table_owner"
       +" AND p.table_name = i.table_name"
       +" AND p.index_name = i.index_name"
       +" AND i.index_type = 'IOT - TOP'";
    }
  }

  /**
   * Maps a table type to a query text with two placeholders, owner and table name, returning 15
   * columns. The trailing -1 column is not read for the non-partitioned heap tables that use it.
   */
  private String getSegmentQueryBasedOnTableType(int type)
  {
    String segmentQuery = null;
    switch(type){      
      // Type 0 reads dba_tables.
      case 0: 
        /*
         * Non Clustered Tables
         */
         segmentQuery = "SELECT NVL(TABLESPACE_NAME, ' '),"
                           +" NVL(PCT_FREE, -1),"
                           +" NVL(PCT_USED, -1),"
                           +" NVL(INI_TRANS, -1),"
                           +" NVL(MAX_TRANS, -1),"
                           +" (NVL(INITIAL_EXTENT, -1024) / 1024),"
                           +" (NVL(NEXT_EXTENT, -1024) / 1024),"
                           +" NVL(MIN_EXTENTS, -1),"
                           +" NVL(MAX_EXTENTS, -1),"
                           +" NVL(PCT_INCREASE, -1),"
                           +" NVL(FREELISTS, -1),"
                           +" NVL(FREELIST_GROUPS, -1),"
                           +" NVL(BUFFER_POOL, 'DEFAULT'),"
                           +" DECODE(LOGGING, 'YES', 1, 'NO', 0, -1),"
                           +" -1"
                           +" FROM sys.dba_tables"
                           +" WHERE owner = ?"
                           +" AND table_name = ?";
       break;
      // Type 1 reads the same columns from dba_all_tables instead of dba_tables.
      case 1:
       // Using dba_all_tables view to get cluster attributes
       segmentQuery = "SELECT NVL(TABLESPACE_NAME, ' '),"
                           +" NVL(PCT_FREE, -1),"
                           +" NVL(PCT_USED, -1),"
                           +" NVL(INI_TRANS, -1),"
                           +" NVL(MAX_TRANS, -1),"
                           +" (NVL(INITIAL_EXTENT, -1024) / 1024),"
                           +" (NVL(NEXT_EXTENT, -1024) / 1024),"
                           +" NVL(MIN_EXTENTS, -1),"
                           +" NVL(MAX_EXTENTS, -1),"
                           +" NVL(PCT_INCREASE, -1),"
                           +" NVL(FREELISTS, -1),"
                           +" NVL(FREELIST_GROUPS, -1),"
                           +" NVL(BUFFER_POOL, 'DEFAULT'),"
                           +" DECODE(LOGGING, 'YES', 1, 'NO', 0, -1),"
                           +" -1"
                           +" FROM sys.dba_all_tables"
                           +" WHERE owner = ?"
                           +" AND table_name = ?";
        break;
      // Any other type value gets the same dba_tables query as type 0, so the result is never
      // null.
      default : // Non Clustered Tables
                segmentQuery = "SELECT NVL(TABLESPACE_NAME, ' '),"
                           +" NVL(PCT_FREE, -1),"
                           +" NVL(PCT_USED, -1),"
                           +" NVL(INI_TRANS, -1),"
                           +" NVL(MAX_TRANS, -1),"
                           +" (NVL(INITIAL_EXTENT, -1024) / 1024),"
                           +" (NVL(NEXT_EXTENT, -1024) / 1024),"
                           +" NVL(MIN_EXTENTS, -1),"
                           +" NVL(MAX_EXTENTS, -1),"
                           +" NVL(PCT_INCREASE, -1),"
                           +" NVL(FREELISTS, -1),"
                           +" NVL(FREELIST_GROUPS, -1),"
                           +" NVL(BUFFER_POOL, 'DEFAULT'),"
                           +" DECODE(LOGGING, 'YES', 1, 'NO', 0, -1),"
                           +" -1"
                           +" FROM sys.dba_tables"
                           +" WHERE owner = ?"
                           +" AND table_name = ?";                           
       break;                    
    }
    return segmentQuery;
   }   	
}
