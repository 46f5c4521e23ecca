/*
 * Loads an index-organized table's overflow segment settings and mapping-table flag from the data
 * dictionary. The first query picks its source in this order: partition defaults for a partitioned
 * table, sys base tables when the connection has additional privileges, otherwise sys.dba_tables.
 * Each source returns the same 15 columns, bound by schema name and original object name. A found
 * row copies storage values into the overflow attributes and sets overflow on; no row marks the
 * segment as new with defaults. A second query then sets mapping to 1 when a mapping table exists
 * and to 2 otherwise.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBTableIOTInitializer extends SchemaObjectSegmentInitializer
{
 /**
  * Default constructor
  */
 public DBTableIOTInitializer()
 {}

 /**
  * Initializes the IOT overflow and mapping attributes of a table object
  * @param attrs TableAttributes
  * @param conn
  * @throws AdminObjectException
  */
 protected void initSegmentAttributes(SchemaAttributes attrs,EMConnection conn) throws AdminObjectException
 {
  // attrs must be a TableAttributes; the overflow attributes fetched below are held by it, so
  // filling them updates the table in place.
  TableAttributes   tableAttrs        = (TableAttributes)attrs;
  IOTAttributes     iotAttrs          = tableAttrs.getTableIOTAttr();
  SchemaObjectSegmentAttributes dsAttrs = iotAttrs.getOverflowAttrs();

  PreparedStatement pStmt   = null;
  ResultSet         rs      = null;

  try
  {
   // A null connection is routed through the SQLException handler, so the caller gets an
   // AdminObjectException whose message is null.
   if (conn == null)
    throw new SQLException();    // the catch will throw the exception

   //If the Table is partitioned setup the Statement to query the Default partition.
   if (tableAttrs.isPartitioned())
    pStmt = conn.prepareStatement(getIOTOverflowPartitionSQL(conn));
   else
   if (conn.hasAdditionalDbappsPrivs())
   {
    // Missing values come back as negative sentinels. For example, an initial extent product of
    // 65536 gives 65536/1024 = 64, while a null gives -1024/1024 = -1. Column 15 is a constant -1
    // in this query.
    pStmt = conn.prepareStatement(
     "SELECT decode(bitand(t.property, 4194400), 0, ts.name, ' ') tablespace_name,"+
      " decode(bitand(t.property, 32+64), 0, mod(t.pctfree$, 100), 64, 0, -1) pct_free,"+
      " decode(bitand(ts.flags, 32), 32, to_number(-1), decode(bitand(t.property, 32+64), 0, t.pctused$, 64, 0, -1)) pct_used,"+
      " decode(bitand(t.property, 32), 0, t.initrans, -1) ini_trans,"+
      " decode(bitand(t.property, 32), 0, t.maxtrans, -1) max_trans,"+
      " (NVL(s.iniexts * ts.blocksize, -1024) / 1024) init_extent,"+
      " (NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extsize * ts.blocksize), -1024)/1024) next_extent,"+
      " NVL(s.minexts,-1) min_extents, NVL(s.maxexts,-1) max_extents,"+
      " NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL),s.extpct), -1) pct_increase,"+
      " NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL),"+
      " decode(bitand(o.flags, 2), 2, 1, decode(s.lists, 0, 1, s.lists))),-1) freelists,"+
      " NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL),"+
      " decode(bitand(o.flags, 2), 2, 1, decode(s.groups, 0, 1, s.groups))),-1) freelist_groups,"+
      " decode(bitand(o.flags, 2), 2, 'DEFAULT', decode(s.cachehint, 0, 'DEFAULT', 1, 'KEEP', 2, 'RECYCLE', 'DEFAULT')) buffer_pool,"+
      " decode(bitand(t.property, 32),  32,  -1, decode(bitand(t.flags, 32), 0, 1, 0)) logging,"+
      " -1 compression"+
     " FROM sys.user$ u, sys.ts$ ts, sys.seg$ s, sys.obj$ co, sys.tab$ t, sys.obj$ o"+
     " WHERE u.name=? AND"+
     " decode((bitand(t.property, 512)+bitand(t.flags, 536870912)),0, null, co.name)=? AND"+
     " o.owner# = u.user# AND"+
     " o.obj# = t.obj# AND"+
     " bitand(t.property, 512)=512 AND"+
     " bitand(t.property, 1) = 0 AND"+
     " t.bobj# = co.obj# (+) AND"+
     " t.ts# = ts.ts# AND"+
     " t.file# = s.file# (+) AND"+
     " t.block# = s.block# (+) AND"+
     " t.ts# = s.ts# (+)"
    );
   }
   else
    pStmt = conn.prepareStatement(
    "SELECT"+
    " NVL(TABLESPACE_NAME, ' '),"+
    " NVL(PCT_FREE, -1),"+
    " NVL(PCT_USED, -1),"+
    " NVL(INI_TRANS, -1),"+
    " NVL(MAX_TRANS, -1),"+
    " (NVL(INITIAL_EXTENT, -1024) / 1024),"+
    " (NVL(NEXT_EXTENT, -1024) / 1024),"+
    " NVL(MIN_EXTENTS, -1),"+
    " NVL(MAX_EXTENTS, -1),"+
    " NVL(PCT_INCREASE, -1),"+
    " NVL(FREELISTS, -1),"+
    " NVL(FREELIST_GROUPS, -1),"+
    " NVL(BUFFER_POOL, 'DEFAULT'),"+
    " DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), -1"+
    " FROM sys.dba_tables"+
    " WHERE owner = ? AND iot_name = ? AND iot_type = 'IOT_OVERFLOW'");

   // Every variant of the first query takes the schema name as parameter 1 and the table name as
   // parameter 2, so this binding order must match the SQL.
   pStmt.setString(1, tableAttrs.getSchemaName());
   pStmt.setString(2, tableAttrs.getOrigObjName());

   rs = pStmt.executeQuery();

   if (rs.next()) //rs has some values
   {
    //the default overflow table segment has real attributes
    dsAttrs.setTblspcName(rs.getString(1));
    // Columns are read by position, which is why each query must keep the same 15-column order.
    dsAttrs.setPctFree(rs.getInt(2));
    dsAttrs.setPctUsed(rs.getInt(3));
    dsAttrs.setInitTrans(rs.getInt(4));
    dsAttrs.setMaxTrans(rs.getInt(5));
    dsAttrs.setInitExtentSize(rs.getInt(6));
    dsAttrs.setNextExtentSize(rs.getInt(7));
    dsAttrs.setMinExtents(rs.getInt(8));
    dsAttrs.setMaxExtents(rs.getInt(9));
    dsAttrs.setPctIncrease(rs.getInt(10));
    dsAttrs.setFreeLists(rs.getInt(11));
    dsAttrs.setFreeListGroups(rs.getInt(12));
    dsAttrs.setBufferPool(rs.getString(13));
    dsAttrs.setLogging(rs.getInt(14));
    // Compression is copied only for partitioned tables, because the other two queries return a
    // constant -1 in column 15.
    if (tableAttrs.isPartitioned())
      dsAttrs.setCompress(rs.getInt(15));

    // Finding a row is what turns overflow on; the values themselves may still be sentinels.
    iotAttrs.setOverflow(true);
   }
   else
   {
    //the default overflow table segment has no real attributes
    iotAttrs.setOverflow(false);

    // With no row, the segment is marked new and flagged to use default settings.
    dsAttrs.setNew(true);
    dsAttrs.setDefaultInitUsed(true);
   }

   // The first statement and cursor are closed here because pStmt and rs are reassigned below;
   // otherwise they would stay open.
   JDBCUtil.close(pStmt, rs);

   // The mapping lookup uses the same privilege split as the overflow query, but there is no
   // partitioned variant.
   if (conn.hasAdditionalDbappsPrivs())
    pStmt = conn.prepareStatement(
     "SELECT o.name table_name"+
     " FROM sys.user$ u, sys.obj$ co, sys.tab$ t, sys.obj$ o"+
     " WHERE u.name=? AND"+
     " decode((bitand(t.property, 512)+bitand(t.flags, 536870912)),0, null, co.name)=? AND"+
     " o.owner# = u.user# AND"+
     " o.obj# = t.obj# AND"+
     " bitand(t.property, 1)=0 AND"+
     " t.bobj# = co.obj# (+) AND"+
     " bitand(t.flags, 536870912)=536870912"
    );
   else
    pStmt = conn.prepareStatement(
     "SELECT table_name"+
     " FROM sys.dba_tables"+
     " WHERE owner=? and iot_type='IOT_MAPPING' and iot_name = ?"
    );

   pStmt.setString(1, tableAttrs.getSchemaName());
   pStmt.setString(2, tableAttrs.getOrigObjName());

   rs = pStmt.executeQuery();
   
   // Only the presence of a row matters: 1 when a mapping table is found, 2 when none is.
   if (rs.next())
	  iotAttrs.setMapping((byte) 1);
   else
	  iotAttrs.setMapping((byte) 2);
  }
  catch (SQLException e)
  {
   // Only the SQL message is passed on; the original exception is not attached.
   throw new AdminObjectException(e.getMessage());
  }
  finally
  {
   // This closes whatever pair was open last: the second query's objects, or the first query's if
   // the failure came before the mid-method close.
   JDBCUtil.close(pStmt, rs);
  }
 }


 /**
  * Gets the SQL statement to retrieve the IOT overflow table information of any partitioned table.
  * <p>
  * The SQL statement to retrieve the following information from sys.dba_part_tables for the IOT Overflow table.
  *    1. DEF_TABLESPACE_NAME
  *    2. DEF_PCT_FREE
  *    3. DEF_PCT_USED
  *    4. DEF_INI_TRANS
  *    5. DEF_MAX_TRANS
  *    6. DEF_INITIAL_EXTENT
  *    7. DEF_NEXT_EXTENT
  *    8. DEF_MIN_EXTENTS
  *    9. DEF_MAX_EXTENTS
  *   10. DEF_PCT_INCREASE
  *   11. DEF_FREELISTS
  *   12. DEF_FREELIST_GROUPS
  *   13. DEF_BUFFER_POOL
  *   14. DEF_LOGGING
  *   15. DEF_COMPRESSION
  *
  * @param conn
  * @return String stmtStr
  */
 private String getIOTOverflowPartitionSQL(EMConnection conn)
 {
  // Both branches below overwrite this empty string.
  String stmtStr = "";

  // The version check only decides whether DEF_COMPRESSION is selected; the older form puts a
  // constant -1 there, so column 15 always exists. A DEFAULT initial extent maps to -1, and 65536
  // bytes maps to 65536/1024 = 64.
  if (conn.isVersionEqualOrHigher("9.2"))
   stmtStr =
   "SELECT"+
    " DEF_TABLESPACE_NAME,"+
    " DEF_PCT_FREE,"+
    " DEF_PCT_USED,"+
    " DEF_INI_TRANS,"+
    " DEF_MAX_TRANS,"+
    " DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)),"+
    " DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)),"+
    " DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS),"+
    " DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS),"+
    " DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE),"+
    " DEF_FREELISTS,"+
    " DEF_FREELIST_GROUPS,"+
    " DEF_BUFFER_POOL,"+
    " DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1),"+
    " DECODE(DEF_COMPRESSION, 'ENABLED', 1, 'DISABLED', 0, -1)"+
   " FROM sys.dba_part_tables p, sys.dba_tables t"+
   " WHERE p.owner = ? AND t.iot_name = ? AND t.iot_type = 'IOT_OVERFLOW'"+
    " AND p.owner = t.owner AND p.table_name = t.table_name";
  else
   stmtStr =
   "SELECT"+
    " DEF_TABLESPACE_NAME,"+
    " DEF_PCT_FREE,"+
    " DEF_PCT_USED,"+
    " DEF_INI_TRANS,"+
    " DEF_MAX_TRANS,"+
    " DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)),"+
    " DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)),"+
    " DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS),"+
    " DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS),"+
    " DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE),"+
    " DEF_FREELISTS,"+
    " DEF_FREELIST_GROUPS,"+
    " DEF_BUFFER_POOL,"+
    " DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1), -1"+
   " FROM sys.dba_part_tables p, sys.dba_tables t"+
   " WHERE p.owner = ? AND t.iot_name = ? AND t.iot_type = 'IOT_OVERFLOW'"+
    " AND p.owner = t.owner AND p.table_name = t.table_name";
  // The SQL binds the owner first and the IOT name second, matching the bindings in
  // initSegmentAttributes.
  return stmtStr;
 }
}
