/*
 * Loads the storage settings of a materialized view log's table from sys.dba_tables into the
 * segment attributes held by its MViewLogAttributes, through one shared instance.
 * initSegmentAttributes binds the schema and the original object name, so the original name must
 * already be set, for example by DBMViewLogInitializer.initialize. It then passes the single
 * matching row to initializeMViewLogSegmentAttributes, which reads the first fourteen columns by
 * position. Missing dictionary values arrive as -1, a blank tablespace name, or 'DEFAULT' for the
 * buffer pool.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBMViewLogSegmentInitializer extends SchemaObjectSegmentInitializer
{
  /**
   * Created on the first getInstance call and shared after that.
   */
  private static DBMViewLogSegmentInitializer s_instance = null;

  public static DBMViewLogSegmentInitializer getInstance()
  {
     if (s_instance == null)
        s_instance = new DBMViewLogSegmentInitializer();
     return s_instance;
  }

  public void initSegmentAttributes(SchemaAttributes attr, EMConnection conn)
        throws AdminObjectException
  {
     MViewLogAttributes mlAttr = (MViewLogAttributes) attr;
     SchemaObjectSegmentAttributes mlSegAttr = mlAttr.getSegmentAttributes();
     PreparedStatement stmt = null;
     ResultSet rs = null;
     try
     {
         int col = 1; 
         if (conn == null) 
         {
            throw new SQLException();
         }
         stmt = conn.prepareStatement(getGeneralInitializationSQL(conn));
         stmt.setString(col++, mlAttr.getSchemaName());
         // The lookup binds the original object name rather than the current name.
         stmt.setString(col++, mlAttr.getOrigObjName());
         rs = stmt.executeQuery();
         // If no row matches, the segment attributes are left unchanged and no error is raised.
         if (rs.next())
         {
            initializeMViewLogSegmentAttributes(conn, mlSegAttr, rs);
         }
     }

     catch (SQLException e)
     {
         throw new AdminObjectException("Failed initialize MViewLog object: "+e.getMessage());
     }

     finally
     {
        JDBCUtil.close(stmt, rs);
     }
  }

  /**
   * Column positions must match the select list of getGeneralInitializationSQL one for one.
   */
  protected void initializeMViewLogSegmentAttributes(EMConnection conn, 
       SchemaObjectSegmentAttributes mlSegAttr,  ResultSet res)
            throws AdminObjectException
  {
    try
    {
       int col = 1;
       mlSegAttr.setTblspcName(res.getString(col++));
       mlSegAttr.setPctFree(res.getInt(col++));
       mlSegAttr.setPctUsed(res.getInt(col++));
       mlSegAttr.setInitTrans(res.getInt(col++));
       mlSegAttr.setMaxTrans(res.getInt(col++));
       // Any existing storage attributes object is replaced by a new one before it is filled.
       mlSegAttr.setStorageAttributes(new SchemaObjectStorageClauseAttributes());
       // Extent sizes arrive in kilobytes. For example, an INITIAL_EXTENT of 65536 bytes gives 64,
       // and a null gives -1024 / 1024 = -1, matching the other -1 defaults.
       mlSegAttr.getStorageAttributes().setInitExtentSize(res.getInt(col++));
       mlSegAttr.getStorageAttributes().setNextExtentSize(res.getInt(col++));
       mlSegAttr.getStorageAttributes().setMinExtents(res.getInt(col++));
       mlSegAttr.getStorageAttributes().setMaxExtents(res.getInt(col++));
       mlSegAttr.getStorageAttributes().setPctIncrease(res.getInt(col++));
       mlSegAttr.getStorageAttributes().setFreeLists(res.getInt(col++));
       mlSegAttr.getStorageAttributes().setFreeListGroups(res.getInt(col++));
       mlSegAttr.getStorageAttributes().setBufferPool(res.getString(col++));
       // 1 means LOGGING is YES, 0 means NO, and -1 means any other value.
       mlSegAttr.setLogging(res.getInt(col++));

    }
    catch (SQLException e)
    {
       throw new AdminObjectException("Failed initialize MViewLogSegment object: "+e.getMessage());
    }
  }
  private String getGeneralInitializationSQL(EMConnection conn)
  {
    return ("SELECT " +
                "NVL(TABLESPACE_NAME, ' '), " +
                "NVL(PCT_FREE, -1), " +
                "NVL(PCT_USED, -1), " +
                "NVL(INI_TRANS, -1), " +
                "NVL(MAX_TRANS, -1), " +
                "(NVL(INITIAL_EXTENT, -1024) / 1024), " +
                "(NVL(NEXT_EXTENT, -1024) / 1024), " +
                "NVL(MIN_EXTENTS, -1), " +
                "NVL(MAX_EXTENTS, -1), " +
                "NVL(PCT_INCREASE, -1), " +
                "NVL(FREELISTS, -1), " +
                "NVL(FREELIST_GROUPS, -1), " +
                "NVL(BUFFER_POOL, 'DEFAULT'), " +
                "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), " +
                "-1 " +
                "FROM sys.dba_tables " +
                "WHERE owner = ? AND table_name = ?");
  }

}
