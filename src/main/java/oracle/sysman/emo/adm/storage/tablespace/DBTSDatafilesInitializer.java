/*
 * Loads the datafiles or tempfiles of one tablespace from the data dictionary into its
 * TablespaceAttributes. initialize picks one of three queries: tempfiles for a locally managed
 * temporary tablespace, undo usage for an undo tablespace, free-space usage otherwise. It binds
 * the tablespace name, clears the datafile list and turns each row into a OneTSDatafileAttributes
 * through initializeDatafileAttributes. That method converts sizes, hands autoextend values to
 * DBDatafileInitializer and, on newer servers, asks the database whether the file is droppable.
 * The fixAllDFAutoextentAttributes hook runs once the whole list is built, and the ID counter
 * belongs to the shared instance.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.storage.datafile.DBDatafileInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  The initializer for Tablespace Datafiles.
 */
public class DBTSDatafilesInitializer extends EMObjectInitializer
{

  /**
   * Created lazily by getInstance; every caller of getInstance shares this object and therefore
   * its _datafileID counter.
   */
  private static DBTSDatafilesInitializer s_instance = null;

  /** 
   *  Get the shared instance of DBTSDatafilesInitializer.
   *
   *  @return instance of DBTSDatafilesInitializer
   */
  public static DBTSDatafilesInitializer getInstance()
  {
      // Only the first call constructs the object; later calls return the same one.
      if( s_instance == null)
          s_instance = new DBTSDatafilesInitializer();
      return s_instance;
  }

  /**
   *  Initialize Tablespace Datafiles attributes
   *  @param  attr      Tablespace attributes
   *  @param  conn      EM SQL connection
   *  @throws AdminObjectException
   */
  public void initialize(Attributes attr,
    final EMConnection conn) throws AdminObjectException
  {
    TablespaceAttributes tablespaceAttr = (TablespaceAttributes) attr;
    boolean  isLmt = tablespaceAttr.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal;
    boolean  isTemporary = tablespaceAttr.m_bTemp;
    // Tempfiles apply only when the tablespace is both locally managed and temporary; a
    // dictionary-managed temporary tablespace is read through the datafile query.
    boolean  isTmpFile = isLmt && isTemporary;
    boolean  isUndo = tablespaceAttr.m_bUndo;

    String   query;


    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      // Prepare query
    if (isTmpFile)
    {
      query = getTempfilesInitializationSQL();
      stmt = conn.prepareStatement(query);
    }
    else if (isUndo)
    {
      // Tested after the tempfile case, so a tablespace flagged as local, temporary and undo still
      // gets the tempfile query.
      query = getUndoDatafilesInitializationSQL();
      stmt = conn.prepareStatement(query);
    }
    else
    {
      query = getDatafilesInitializationSQL();
      stmt = conn.prepareStatement(query);
    }

      // All three queries take the tablespace name as parameter 1. The datafile and undo queries
      // use it again in their outer WHERE clause, so parameter 2 is bound only when tempfiles are
      // not being read.
      stmt.setString(1, tablespaceAttr.name);

      if(!isTmpFile)
        stmt.setString(2, tablespaceAttr.name);

      // Execute
      rset = stmt.executeQuery();

      // The list is cleared only after the query has run, so a failing executeQuery leaves the
      // previous list in place.
      tablespaceAttr.m_tsDatafilesAttr.m_datafileList.removeAllElements();

      // Process query results
      while(rset.next())
      {
          // Each row takes a fresh ID from the shared counter, so IDs keep rising across calls
          // rather than restarting at 1 per tablespace.
          OneTSDatafileAttributes datafileAttr =
              initializeDatafileAttributes(rset, generateNextDatafileID(), tablespaceAttr, conn);
          tablespaceAttr.m_tsDatafilesAttr.m_datafileList.addElement(datafileAttr);
      }

      //
      // With the full list of datafiles loaded, let subclasses adjust the
      // size units of auto-extendable files.
      //
      fixAllDFAutoextentAttributes(tablespaceAttr, conn);
    }
    catch (SQLException ex)
    {
        //
        // Tell what happened
        //
        throw new AdminObjectException(ex.getMessage());
    }
    finally
    {
        // Runs on both the success path and the exception path, releasing the statement and the
        // result set.
        JDBCUtil.close(stmt, rset);
    }
  }

  /**
   *  Initialize one Tablespace Datafile attributes object from the current result row
   */
  private OneTSDatafileAttributes initializeDatafileAttributes(
      final ResultSet rset,
      final int id,
      final TablespaceAttributes tsAttr,
      final EMConnection conn)
      throws SQLException
  {
      OneTSDatafileAttributes datafileAttr = new OneTSDatafileAttributes();
      // All three queries return the same columns: 1 file name, 2 size in MB, 3 used in MB, 4 file
      // id, 5 autoextensible flag, 6 increment, 7 max blocks.
      String datafileName     = rset.getString(1);
      String sUsed            = rset.getString(3);

      datafileAttr.m_id          = id;
      datafileAttr.m_bCreating   = false;
      datafileAttr.m_tablespace  = tsAttr.name;

      datafileAttr.name  = datafileName;
      boolean isLocallyManaged = tsAttr.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal;
      boolean isTmp = isLocallyManaged && tsAttr.m_bTemp;

      // Used space arrives as MB text and is stored in KB. For example, "12.500" becomes 12800.0;
      // a null or empty value becomes 0.
      if ((sUsed == null) || (sUsed.equals("")))
        datafileAttr.m_used = 0f;
      else
        datafileAttr.m_used = (Float.valueOf(rset.getString(3)).floatValue())*1024;

      // The tempfile query selects null in column 4, so file_id is read only for datafiles.
      if(!isTmp)
      {
        datafileAttr.file_id = rset.getInt(4);
      }

      datafileAttr.m_bTemp = isTmp;

      // Size in MB text becomes whole KB, truncated by the int cast. For example, "100.000" gives
      // 102400 and "0.500" gives 512.
      String  sSize   = rset.getString(2);
      if ((sSize == null) || (sSize.equals("")))
          datafileAttr.m_size = 0;
      else
          datafileAttr.m_size = (int)((Float.valueOf(sSize).floatValue())*1024);

      // 2 = KB
      datafileAttr.m_sizeUnit = 2;
      datafileAttr.m_bReuse   = true;

      // A KB size that is an exact multiple of 1024 is shown in MB instead. For example, 102400 KB
      // becomes 100 MB, and used 12800 becomes 12.5. A size of 512 KB stays in KB.
      if ((datafileAttr.m_size - (datafileAttr.m_size / 1024) * 1024 ) == 0)
      {
          datafileAttr.m_size     = datafileAttr.m_size / 1024;
          datafileAttr.m_used     = datafileAttr.m_used  / 1024;
          // 3 = MB
          datafileAttr.m_sizeUnit = 3;
      }

      int blockSize = 0;

      String sAutoextent = rset.getString(5);
      if (sAutoextent == null || sAutoextent.equals(""))
          datafileAttr.m_bAutoExtend = false;
      else
      {
          // Only the text "YES", in any case, turns autoextend on; the increment and max values
          // are passed on regardless.
          datafileAttr.m_bAutoExtend = sAutoextent.equalsIgnoreCase("YES");
          String sUserGrowthSize = rset.getString(6);
          String sUserMaxGrowthSize = rset.getString(7);

          // get the blocksize from the tablespace attributes parameter
          blockSize = tsAttr.m_tsStorageAttr.m_blockSize;
          // A block size of -1 means the tablespace attributes do not know it, so the
          // connection-based overload is used instead.
          if( blockSize == -1 )
          {
            // block size unknown here; let the connection-based variant resolve it
            datafileAttr = fixAutoExtent(datafileAttr, sUserGrowthSize,
                    sUserMaxGrowthSize, conn);
          }
          else
          {
            datafileAttr = fixAutoExtent(datafileAttr, sUserGrowthSize,
                    sUserMaxGrowthSize, blockSize);
          }
       }

       // The droppability check runs only on 10.2.0 or higher; on older servers m_bIsDroppable is
       // not set here.
       if (conn.isVersionEqualOrHigher("10.2.0"))
       {
         // One PL/SQL call per file, made while the outer result set is still open.
         final boolean isDroppable = isDatafileDroppable(conn, datafileAttr.name);
         datafileAttr.m_bIsDroppable = isDroppable;
       }

       return datafileAttr;
  }

  /**
   * This overload and the next are protected so subclasses can change autoextend handling. Both
   * delegate to DBDatafileInitializer and cast the result back.
   */
  protected OneTSDatafileAttributes fixAutoExtent(OneTSDatafileAttributes datafileAttr, String sUserIncrementSize,
                                               String sUserMaxGrowthSize, final EMConnection conn)
  {
    return (OneTSDatafileAttributes)DBDatafileInitializer.fixAutoExtendSizeAndUnit(
            datafileAttr, sUserIncrementSize, sUserMaxGrowthSize, conn);

  }

  protected OneTSDatafileAttributes fixAutoExtent(OneTSDatafileAttributes datafileAttr, String sUserIncrementSize,
                                               String sUserMaxGrowthSize, int block)
  {
    return (OneTSDatafileAttributes)DBDatafileInitializer.fixAutoExtendSizeAndUnit(
            datafileAttr, sUserIncrementSize, sUserMaxGrowthSize, block);
  }

  //
  // Hook for adjusting the sizes and units of auto-extendable datafiles of
  // this tablespace once the whole list is known.
  //
  protected void fixAllDFAutoextentAttributes(final TablespaceAttributes tsAttr, final EMConnection conn)
  {
    //
    // NO-OP, child classes to extend appropriately.
    //
  }


  /**
   * Sizes are returned in MB with three decimals. The outer join to v$temp_extent_pool makes files
   * without a pool row report 0 used. The join to v$tempfile keeps only files listed there. One
   * bind parameter.
   */
  protected String getTempfilesInitializationSQL()
  {
    //
    // The fourth column (FILE_ID) is selected as null for tempfiles; it is
    // not read for them.
    //
    return "SELECT d.file_name, "                                +
            "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), "  +
            "TO_CHAR(NVL(t.bytes_cached, 0) / 1024 / 1024, '99999990.000'),"          +
            "null, d.autoextensible, " +
            "d.increment_by, d.maxblocks "                                          +
            "FROM sys.dba_temp_files d, "  +
            " v$temp_extent_pool t, "               +
            " v$tempfile v "                               +
            "WHERE (t.file_id (+)= d.file_id) AND (d.tablespace_name = ?) AND (d.file_id = v.file#)";
  }


  /**
   * Used space is file bytes minus the summed free extents of that file. With no free extents the
   * outer join yields NULL, and NVL reports the whole file size as used. Two bind parameters: the
   * free-space subquery and the outer filter.
   */
  protected String getDatafilesInitializationSQL()
  {
    return "SELECT d.file_name, "                                +
           "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), "  +
           "NVL(TO_CHAR(((d.bytes - s.bytes) / 1024 / 1024), '99999990.000'), " +
                       "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000')), "                  +
           "d.file_id, "                                         +
           "d.autoextensible, "  +
           "d.increment_by, d.maxblocks "                                        +
           "FROM sys.dba_data_files d, "  +
            " (SELECT file_id, SUM(bytes) bytes "              +
                   " FROM sys.dba_free_space "                  +
                   " WHERE tablespace_name = ? "                +
                   " GROUP BY file_id) s "                      +
            "WHERE (s.file_id (+)= d.file_id) AND "            +
                  "(d.tablespace_name = ?)";
  }

  /**
   * Used space counts only ACTIVE and UNEXPIRED undo extents, so a file with none of them reports
   * 0 used. Two bind parameters, placed as in the datafile query.
   */
  protected String getUndoDatafilesInitializationSQL()
  {
    return "SELECT d.file_name, "                                +
                  "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000'), "  +
                  "NVL(" +
                     "TO_CHAR((NVL(u.bytes, 0) / 1024 / 1024), '99999990.000'), "       +
                  "TO_CHAR((d.bytes / 1024 / 1024), '99999990.000')), "         +
                  "d.file_id, d.autoextensible, d.increment_by, d.maxblocks "        +
            "FROM sys.dba_data_files d, "  +
            " (SELECT file_id, SUM(bytes) bytes "              +
            " FROM sys.dba_undo_extents "                  +
            " WHERE tablespace_name = ? "                +
            " AND status IN ('ACTIVE','UNEXPIRED') " +
            " GROUP BY file_id) u "                      +
            "WHERE (u.file_id (+)= d.file_id) AND "            +
            "(d.tablespace_name = ?)";
  }

  /**
   * Generate next ID for Tablespace Datafiles object
   */
  protected synchronized int generateNextDatafileID()
  {
      // Increments before returning, so the first ID is 1. At Integer.MAX_VALUE the counter wraps
      // to 0 instead of overflowing. Synchronized so callers sharing the instance get distinct
      // values.
      if ( _datafileID == Integer.MAX_VALUE )
          _datafileID = 0;
      else
          _datafileID ++;

      return _datafileID;
  }

  /**
   * Per-instance counter; with the shared instance it runs for the life of that object.
   */
  private int _datafileID = 0;


  // Checks whether the datafile can be dropped; assumes droppable if the check fails
  private boolean isDatafileDroppable(final EMConnection conn,final String sDataFileName)
  {
    CallableStatement stmt = null;
    // Returned unchanged when the PL/SQL call fails, so a failing check reports the file as
    // droppable.
    boolean bIsDroppable = true;
    try {
      // Parameter 1 is the file name and parameter 2 is an INTEGER out value, where 0 means not
      // droppable and any other value droppable.
      stmt =  conn.prepareCall("BEGIN DBMS_SPACE.ISDATAFILEDROPPABLE_NAME(:1,:2); END;");
      stmt.setString(1, sDataFileName);
      stmt.registerOutParameter(2, Types.INTEGER);
      stmt.execute();
      int n = stmt.getInt(2);
      bIsDroppable = (n==0) ? false : true;
    }
    catch(SQLException ex)
    {
      // ignored, keep the default
    }
    catch(Exception ex)
    {
      // ignored, keep the default
    }
    finally
    {
      // Closed even when the call threw, since every exception is swallowed above.
      JDBCUtil.close(stmt);
    }
    return bIsDroppable;
  }

}
