/*
 * Reads a queue table's storage settings from SYS.DBA_TABLES into the segment attributes held by
 * its QueueTableAttributes. The query turns missing numeric values into -1 sentinels and extent
 * sizes into kilobytes, binds owner and table name, and copies the first row's columns into the
 * segment attributes; with no row the attributes stay as they were. Any failure inside the query
 * block becomes an AdminObjectException, and the statement and result set are closed in every
 * case.
 */
package oracle.sysman.emo.dist.streams.qtable;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class QueueTableSegmentInitializer extends SchemaObjectSegmentInitializer {

 private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * Initialize a queue table attributes segment for memory edit
   *
   * @param sAtts object implementing the SchemaAttributes type;
   *               will be downcast to QueueTableAttributes
   * @param inConn database connection to use
   * @exception AdminObjectException thrown if the attributes can not be pulled
   */
  public final void initSegmentAttributes(SchemaAttributes sAtts, // QueueTableAttributes
                                          EMConnection inConn)
    throws AdminObjectException
  {
    QueueTableAttributes qAtts = (QueueTableAttributes)sAtts;
    // The segment attributes object is filled in place, so callers see the values through qAtts
    // afterwards.
    SchemaObjectSegmentAttributes att = qAtts.getSegmentAttributes();

    // get statement from the connection,
    PreparedStatement stmt = null;
    ResultSet result = null;
    try
      {
        // Null tablespace becomes a single space, null buffer pool becomes DEFAULT, and other
        // nulls become -1 so they can be told apart from real settings.
        stmt =
          inConn.prepareStatement(
                                  // get the existing segment's data
                                  "SELECT NVL(TABLESPACE_NAME, ' '), " +                  // index 1
                                  "NVL(PCT_FREE, -1), " +                                 // index 2
                                  "NVL(PCT_USED, -1), " +                                 // index 3
                                  "NVL(INI_TRANS, -1), " +                                // index 4
                                  "NVL(MAX_TRANS, -1), " +                                // index 5
                                  "(NVL(INITIAL_EXTENT, -1024) / 1024), " +               // index 6, in kilobytes
                                  "(NVL(NEXT_EXTENT, -1024) / 1024), " +                  // index 7, in kilobytes
                                  "NVL(MIN_EXTENTS, -1), " +                              // index 8
                                  "NVL(MAX_EXTENTS, -1), " +                              // index 9
                                  "NVL(PCT_INCREASE, -1), " +                             // index 10
                                  "NVL(FREELISTS, -1), " +                                // index 11
                                  "NVL(FREELIST_GROUPS, -1), " +                          // index 12
                                  "NVL(BUFFER_POOL, 'DEFAULT'), " +                       // index 13
                                  "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), " +            // index 14
                                  "-1 " +                                                 // index 15
                                  "FROM sys.dba_tables WHERE owner = ? AND table_name = ?");

        // Binds the exact owner and table name, so both must match the names as stored in the
        // dictionary.
        stmt.setString(1, qAtts.getSchemaName());
        stmt.setString(2, qAtts.getQTableName());
        result = stmt.executeQuery();

        // load all attributes
        if (result.next())
          {
            att.setTblspcName(result.getString(1));
            att.setPctFree(result.getInt(2));
            att.setPctUsed(result.getInt(3));
            att.setInitTrans(result.getInt(4));
            att.setMaxTrans(result.getInt(5));
            // Extents arrive in kilobytes: a null becomes -1024 before the divide so it still
            // reads as -1, and 65536 bytes read as 64.
            att.setInitExtentSize(result.getInt(6));
            att.setNextExtentSize(result.getInt(7));
            att.setMinExtents(result.getInt(8));
            att.setMaxExtents(result.getInt(9));
            att.setPctIncrease(result.getInt(10));
            att.setFreeLists(result.getInt(11));
            att.setFreeListGroups(result.getInt(12));
            att.setBufferPool(result.getString(13));
            // Logging maps YES to 1, NO to 0 and any other value, including null, to -1.
            att.setLogging(result.getInt(14));
          }
      }
    catch (Exception e) {
      // Any exception inside the query block is wrapped with only its message, so the original
      // stack trace is not kept.
      throw new AdminObjectException("Failed initialize QueueTableSegment object: "+e.getMessage());
    }
    finally
      {
        // Runs after both success and failure, releasing the statement and result set.
        JDBCUtil.close(stmt, result);
      }
  }

}
