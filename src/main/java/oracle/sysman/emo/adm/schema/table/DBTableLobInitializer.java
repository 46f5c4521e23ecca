/*
 * Fills in the attributes of a table's current LOB segment from the database.
 * initSegmentAttributes takes the segment held by the superclass and chooses a query for the
 * table's LOB column. It binds the owner, the table name and the LOB column, then copies fifteen
 * columns of the first row into the segment attributes by position. Partitioned tables read the
 * partition defaults from DBA_PART_LOBS; other tables use getInitLobSQL, whose query depends on
 * the connection's privileges. setStorageFlags marks extended attributes as unavailable for these
 * segments.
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
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBTableLobInitializer extends SchemaObjectSegmentInitializer
{

  protected void initSegmentAttributes(SchemaAttributes attrs, EMConnection conn) 
                 throws AdminObjectException 
  {
	LobSegmentAttributes sAttrs = null;

    PreparedStatement pStmt = null;
    ResultSet rSet = null;

    if (getSegment() != null) {
      sAttrs = (LobSegmentAttributes)getSegment().getCurrentAttributes();
    }

    // With no segment, or a segment without current attributes, the method returns without
    // querying the database.
    if (sAttrs != null) {
      try {

        // Owner.
        String owner = attrs.getSchemaName();
        // A null or blank schema name falls back to the connection's user name as the owner.
        if (owner == null || owner.trim().length() <= 0) {
          owner = conn.getUserName();
        }

        // attrs must be TableAttributes here. For partitioned tables each DEFAULT marker becomes
        // -1 and byte sizes are divided by 1024; for example, an initial extent of 65536 bytes
        // gives 64.
        if  ( ( (TableAttributes) attrs).isPartitioned()) {
          // Initialize prepared statement.
          pStmt = conn.prepareStatement(
            "SELECT p.lob_name, p.def_chunk, p.def_pctversion, " +
            "DECODE(p.def_cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), " +
            "DECODE(p.def_logging, 'YES', 1, 'NO', 0, -1), " + 
            "DECODE(p.def_in_row, 'YES', 1, " + /* true */    
            "0), " + /* false */
            "NVL(p.def_tablespace_name, ' '), DECODE(p.def_initial_extent, 'DEFAULT', -1, p.def_initial_extent/1024), " +
            "DECODE(p.def_next_extent, 'DEFAULT', -1, p.def_next_extent/1024), DECODE(p.def_min_extents, 'DEFAULT', -1, p.def_min_extents), " +
            "DECODE(p.def_max_extents, 'DEFAULT', -1, p.def_max_extents), " + 
            "DECODE(p.def_pct_increase, 'DEFAULT', -1, p.def_pct_increase), " + 
            "DECODE(p.def_freelists, 'DEFAULT', -1, p.def_freelists), " + 
            "DECODE(p.def_freelist_groups, 'DEFAULT', -1, p.def_freelist_groups), p.def_buffer_pool " +
            "FROM sys.dba_part_lobs p " +
            "WHERE p.table_owner = ? AND p.table_name = ? AND p.column_name = ?" );
        }
        else {
          pStmt = conn.prepareStatement(
            getInitLobSQL(conn));
        }
        // Both query paths take these three placeholders in this order: owner, table name, LOB
        // column.
        pStmt.setString(1, owner);
        pStmt.setString(2, attrs.name); // Object name.
        pStmt.setString(3, sAttrs.getLobItem());

        // Execute query and process results.
        rSet = pStmt.executeQuery();

        // Only the first row is used. With no row, the segment attributes keep their earlier
        // values.
        if (rSet.next()) {
          sAttrs.setSegmentName   (rSet.getString(1)); // segment name
          sAttrs.setChunk         (rSet.getInt(2)); // chunksize
          sAttrs.setPctVersion    (rSet.getInt(3)); // pctversion
          sAttrs.setCache         (rSet.getByte(4)); // cache flag
          sAttrs.setLogging       (rSet.getInt(5)); // logging flag
          sAttrs.setStorageInRow  (rSet.getBoolean(6)); // in-row flag

          // Storage Attributes.
          sAttrs.setTblspcName   (rSet.getString(7));

          // All extent sizes are in K.
          // initial extent size
          sAttrs.setInitExtentSize (rSet.getInt(8));
          // next extent size.
          sAttrs.setNextExtentSize (rSet.getInt(9));
          // min extents.
          sAttrs.setMinExtents (rSet.getInt(10));
          // max extents.
          sAttrs.setMaxExtents (rSet.getInt(11));
          // pct increase.
          sAttrs.setPctIncrease (rSet.getInt(12));
          // free lists.
          sAttrs.setFreeLists (rSet.getInt(13));
          // free list groups.
          sAttrs.setFreeListGroups (rSet.getInt(14));
          // buffer pool.
          sAttrs.setBufferPool (rSet.getString(15));
          // These two flags are cleared only when a row was found.
          sAttrs.setIncludeSegmentName(false);
          sAttrs.setExtAttrsAvailable(false);
        }

      } catch (SQLException e) {
        // Only the message of the SQLException is kept.
        throw new AdminObjectException(e.getMessage());
      } finally {
        JDBCUtil.close(pStmt, rSet);
      }
    }
  }

  /**
   * responsible for constructing the appropriate SQL for obtaining information on LOB's.
   * The SQL is different depending on the connection's privileges.
   */
  private String getInitLobSQL(EMConnection conn) 
  {
    // Without the extra privileges, DBA_LOBS is joined to DBA_SEGMENTS on owner and segment name.
    // A missing extent size becomes -1024 before the division, so it reads as -1 K. Other missing
    // values become -1 or DEFAULT.
    String sql = 
    "SELECT NVL(lob.segment_name, ' '), NVL(lob.chunk, -1), NVL(lob.pctversion, -1), " +
    "DECODE(lob.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), " +
    "DECODE(lob.logging, 'YES', 1, 'NO', 0, -1), " + 
    "DECODE(lob.in_row, 'YES', 1, " + /* true */    
    "0), " + /* false */
    "NVL(seg.tablespace_name, ' '), (NVL(seg.initial_extent,-1024) / 1024), (NVL(seg.next_extent,-1024)/1024), NVL(seg.min_extents, -1), " +
    "NVL(seg.max_extents, -1), NVL(seg.pct_increase, -1), NVL(seg.freelists, -1), " + 
    "NVL(seg.freelist_groups, -1), NVL(seg.buffer_pool, 'DEFAULT') " +
    "FROM sys.dba_lobs lob, sys.dba_segments seg " + 
    "WHERE lob.owner = ? and lob.table_name = ? and lob.column_name = ? and lob.owner = seg.owner " +
    "and lob.segment_name = seg.segment_name";
    // With the privileges, storage comes from SEG$ and TS$. The initial extent is the block count
    // times the tablespace block size, in K; for example, 8 blocks of 8192 bytes give 64. When the
    // low two bits of ts.flags equal 1, next extent and pct increase are -1. Bit 32 sets both
    // freelist values to -1, and a stored count of 0 reads as 1.
    if (conn.hasAdditionalDbappsPrivs()) {
      sql = 
        "SELECT NVL(lob.segment_name, ' ') segment_name, NVL(lob.chunk, -1) chunk_size, NVL(lob.pctversion,-1) pctversion, " +
        "DECODE(lob.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0) cache, " +
        "DECODE(lob.logging, 'YES', 1, 'NO', 0, -1) logging, " + 
        "DECODE(lob.in_row, 'YES', 1, " + /* true */    
             "0) in_row, " + /* false */
        "NVL(ts.name, ' ') tablespace_name, (seg.iniexts * ts.blocksize)/1024 init_extent, " +
         "(NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), seg.extsize * ts.blocksize),-1024)/1024) next_extent, " +
         "NVL(seg.minexts, -1) min_extents, NVL(seg.maxexts, -1) max_extents, " +
         "DECODE(bitand(ts.flags, 3), 1, -1,seg.extpct) pct_increase, " + 
         "DECODE(bitand(ts.flags, 32), 32, -1, decode(seg.lists, 0, 1, seg.lists)) freelists, " +
         "DECODE(bitand(ts.flags, 32), 32, -1, decode(seg.groups, 0, 1, seg.groups)) freelist_groups, " +
         "DECODE(seg.cachehint,  1, 'KEEP', 2, 'RECYCLE', 'DEFAULT') buffer_pool " +
      "FROM sys.dba_lobs lob, sys.user$ u, sys.obj$ o, sys.seg$ seg, sys.ts$ ts, sys.lob$ so " +
      "WHERE lob.owner = ? AND lob.table_name = ? AND lob.column_name = ? AND u.name = lob.owner " +
      "AND u.user# = seg.user# AND o.name = lob.segment_name AND ts.ts# = seg.ts# AND o.type# = 21 " +
      "AND seg.file# = so.file# AND seg.block# = so.block# AND " +
      "seg.ts# = so.ts# AND o.obj# = so.lobj# AND so.ts#  = ts.ts#";
      }

    return sql;
  }

  // Extended attributes are not available for LOB segments.
  public final void setStorageFlags (Attributes attrs, SchemaObjectSegmentAttributes segAttrs)
  {
    // The superclass runs first, so this override decides the final value of the
    // extended-attribute flag.
    super.setStorageFlags(attrs, segAttrs);
    segAttrs.setExtAttrsAvailable(false);
  }
}
