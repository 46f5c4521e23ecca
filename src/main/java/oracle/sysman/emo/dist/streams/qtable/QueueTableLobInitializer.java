/*
 * Reads the storage settings of one LOB column from the data dictionary into the current segment's
 * LobSegmentAttributes, and makes the storage flags suit a LOB. initSegmentAttributes takes the
 * segment's current attributes and binds the schema, the table name and the LOB item. It then
 * copies the fifteen result columns into those attributes by position. getInitLobSQL picks one of
 * two queries according to the connection's privileges; both return the same columns in the same
 * order, and most missing values come back as -1, a blank or 'DEFAULT'. setStorageFlags runs the
 * inherited logic first and then clears the extent-attributes flag.
 */
package oracle.sysman.emo.dist.streams.qtable;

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

/**
 * The initializer for queue table as well as payload LOBs
 */

public class QueueTableLobInitializer extends SchemaObjectSegmentInitializer
{
  /**
   * Initializes the segment attributes with values from dba_lobs and
   * dba_segments.
   *
   *@param        attributes   SchemaAttributes which contains the name
   *                           attribute of the schema object
   *@param        conn         database connection object
   *
   *@exception    oracle.sysman.emSDK.admObj.AdminObjectException  If the
   *                           query of the LOB segment fails.
   */
  protected void initSegmentAttributes(SchemaAttributes attributes,
                                       EMConnection conn)
              throws AdminObjectException
  {
    LobSegmentAttributes	lobAttrs		= null;
    // Both stay null until opened, so the finally block can close whatever was opened before a
    // failure.
    PreparedStatement		stmt			= null;
    ResultSet			rs			        = null;

    // With no segment, or a segment with no current attributes, lobAttrs stays null and no query
    // runs; the method then returns without changing anything.
    if ( getSegment() != null )
      {
        lobAttrs = (LobSegmentAttributes) getSegment().getCurrentAttributes();
      }

    if ( lobAttrs != null )
      {

        try
          {
            String schemaName = attributes.getSchemaName();
            // A null, empty or all-blank schema name falls back to the connection's user, so "  "
            // becomes conn.getUserName().
            if( schemaName == null || schemaName.trim().length() <= 0 )
              {
                schemaName = conn.getUserName();
              }
            // Both queries take the same three bind parameters in this order: owner, table name,
            // LOB column name.
            stmt = conn.prepareStatement( getInitLobSQL(conn) );
            stmt.setString(1,schemaName);
            stmt.setString(2,attributes.name);
            stmt.setString(3,lobAttrs.getLobItem());
            rs = stmt.executeQuery();

            // Only the first row is read; if none matches, lobAttrs keeps its prior values and no
            // error is raised.
            if ( rs.next() )
              {
                lobAttrs.setSegmentName(rs.getString(1));
                lobAttrs.setChunk(rs.getInt(2));
                lobAttrs.setPctVersion(rs.getInt(3));
                // Column 4 is the cache code: 1 for YES, 2 for NO, 3 for CACHEREADS, otherwise 0,
                // which fits in a byte.
                lobAttrs.setCache(rs.getByte(4));
                lobAttrs.setLogging(rs.getInt(5));
                // Column 6 is 1 or 0 and is read as true or false.
                lobAttrs.setStorageInRow(rs.getBoolean(6));
                lobAttrs.setTblspcName(rs.getString(7));
                // Extent sizes arrive already divided by 1024; in the first query a missing size
                // becomes -1024/1024 = -1, matching the -1 used for the other missing numbers.
                lobAttrs.setInitExtentSize(rs.getInt(8));
                lobAttrs.setNextExtentSize(rs.getInt(9));
                lobAttrs.setMinExtents(rs.getInt(10));
                lobAttrs.setMaxExtents(rs.getInt(11));
                lobAttrs.setPctIncrease(rs.getInt(12));
                lobAttrs.setFreeLists(rs.getInt(13));
                lobAttrs.setFreeListGroups(rs.getInt(14));
                lobAttrs.setBufferPool(rs.getString(15));
                lobAttrs.setIncludeSegmentName(false);
                lobAttrs.setExtAttrsAvailable(false);
              }
          }
        catch (SQLException e)
          {
            // Only the SQL message is carried into the AdminObjectException.
            throw new AdminObjectException(e.getMessage());
          }
        finally
          {
            JDBCUtil.close(stmt,rs);
          }
      }


  }

  /**
   * Returns the SQL text for initSegmentAttributes, and its column order must stay in step with
   * the index reads there. The result depends only on whether the connection reports additional
   * privileges.
   */
  private String getInitLobSQL(EMConnection conn)
  {

    String sql = "SELECT NVL(lob.segment_name, ' '), " + /* 1 */
    "NVL(lob.chunk, -1), " +                   /* 2 */
    "NVL(lob.pctversion, -1), " +              /* 3 */
    "DECODE(lob.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), " + /* 4 */
    "DECODE(lob.logging, 'YES', 1, 'NO', 0, -1), " + /* 5 */
    "DECODE(lob.in_row, 'YES', 1, 0), " +      /* 6 */
    "NVL(seg.tablespace_name, ' '), " +        /* 7 */
    "(NVL(seg.initial_extent,-1024) / 1024), " +  /* 8 */
    "(NVL(seg.next_extent,-1024)/1024), " +       /* 9 */
    "NVL(seg.min_extents, -1), " +             /* 10 */
    "NVL(seg.max_extents, -1), " +             /* 11 */
    "NVL(seg.pct_increase, -1), " +            /* 12 */
    "NVL(seg.freelists, -1), " +               /* 13 */
    "NVL(seg.freelist_groups, -1), " +         /* 14 */
    "NVL(seg.buffer_pool, 'DEFAULT') " +        /* 15 */
    "FROM sys.dba_lobs lob, sys.dba_segments seg " +
    "WHERE lob.owner = ? and " +
    "lob.table_name = ? and lob.column_name = ? and " +
    "lob.owner = seg.owner and " +
    "lob.segment_name = seg.segment_name";

    // With extra privileges the query reads the dictionary base tables and computes sizes as block
    // counts times the tablespace block size. Flag tests on ts.flags replace some values with -1,
    // and a freelists or freelist-groups value of 0 is reported as 1.
    if (conn.hasAdditionalDbappsPrivs())
      {
        sql = "SELECT NVL(lob.segment_name, ' ') segment_name, " +				/* 1   */
              "NVL(lob.chunk, -1) chunk_size, " +								/* 2   */
              "NVL(lob.pctversion,-1) pctversion, " + 							/* 3   */
              "DECODE(lob.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0) cache, " +  			/* 4   */
              "DECODE(lob.logging, 'YES', 1, 'NO', 0, -1) logging, " +							/* 5   */
              "DECODE(lob.in_row, 'YES', 1, 0) in_row, " +  							/* 6   */
              "NVL(ts.name, ' ') tablespace_name, " +	 							/* 7   */
              "(seg.iniexts * ts.blocksize)/1024 init_extent, " +						/* 8   */
              "(NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), seg.extsize * ts.blocksize),-1024)/1024) next_extent, " + /* 9   */
              "NVL(seg.minexts, -1) min_extents, " +        	 	 					/* 10  */
              "NVL(seg.maxexts, -1) max_extents, " +        		 				/* 11  */
              "DECODE(bitand(ts.flags, 3), 1, -1,seg.extpct) pct_increase, " +				/* 12  */
              "DECODE(bitand(ts.flags, 32), 32, -1, decode(seg.lists, 0, 1, seg.lists)) freelists, " +  /* 13  */
              "DECODE(bitand(ts.flags, 32), 32, -1, decode(seg.groups, 0, 1, seg.groups)) freelist_groups, " +		/* 14  */
              "DECODE(seg.cachehint,  1, 'KEEP', 2, 'RECYCLE', 'DEFAULT') buffer_pool " +                 /* 15 */
              "FROM sys.dba_lobs lob, sys.user$ u, sys.obj$ o, sys.seg$ seg, sys.ts$ ts, sys.lob$ so " +
              "WHERE lob.owner = ? AND lob.table_name = ? AND lob.column_name = ? AND u.name = lob.owner AND " +
              "u.user# = seg.user# AND o.name = lob.segment_name AND ts.ts# = seg.ts# AND o.type# = 21 AND " +
              "seg.file# = so.file# AND seg.block# = so.block# AND seg.ts# = so.ts# AND o.obj# = so.lobj# AND " +
              "so.ts#  = ts.ts#";
      }
    return sql;
  }

  /**
   * Sets data about the storage of the payload lob segments. It modifies
   * attributes to include the flags required for retrieval and modification
   * of the payload lob storage.
   *  @param attributes Attributes which contains data collected about the
   *                    payload lob items.
   *  @param segAttrs   (output) SchemaObjectSegmentAttributes object that keeps
   *                    required values
   */
  public final void setStorageFlags(Attributes attributes,
                                    SchemaObjectSegmentAttributes segAttrs)
  {
    super.setStorageFlags(attributes,segAttrs);
    /* Use of extents is the setting applicable to LOBs */
    /* The superclass would have set the use of extents applicable to   */
    /* other tables. This is required to be set to LOB compatible value */

    segAttrs.setExtAttrsAvailable(false);
  }


}
