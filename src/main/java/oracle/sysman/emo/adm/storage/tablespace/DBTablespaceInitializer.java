/*
 * Loads a tablespace's current settings from the database into a TablespaceAttributes object.
 * initialize picks version-specific SQL text through getTablespaceInitializationSQL and runs it as
 * one callable statement, with the tablespace name as input and eight cursor outputs. It reads
 * cursor 2 for status, type and storage, and other cursors for read-only, undo and, on 10.0 and
 * later, size, default-tablespace and threshold data through initTablespaceFullInfo and
 * initThresholds. SQL failures on the main path are logged and rethrown as AdminObjectException,
 * while threshold failures only set thresholdinitfailed. One instance is shared through
 * getInstance.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.StorageClauseAttributesNLS;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBTablespaceInitializer

   extends EMObjectInitializer
{

   /**
    * Shared instance, created on the first getInstance call and returned on every later one.
    */
   private static DBTablespaceInitializer s_instance = null;
   private static Category logger = Category.getInstance("emo.adm.stg.tbspinit");
   
   /**
    * Renders the full stack trace of t into a string and logs it at error level, so the trace goes
    * to the log4j category rather than to standard error.
    */
   protected static final void logException(Throwable t)
   {
      StringWriter sw = new StringWriter(1000);
      PrintWriter pw = new PrintWriter (sw);   
      t.printStackTrace(pw);
      logger.error(sw.toString());
   }


  /**
   * getInstance method
   *
   * @return a DBTablespaceInitializer
   */
   public static DBTablespaceInitializer getInstance()
   {
       if ( s_instance == null )
         s_instance = new DBTablespaceInitializer();
       return s_instance;
   }



   /**
    * attrs must be a TablespaceAttributes whose name is set, since the name is the only value
    * bound into the query. If cursor 2 returns no row, attrs gets only the nested objects created
    * below.
    */
   public void initialize(Attributes attrs, EMConnection db_conn)
      throws AdminObjectException
   {
      TablespaceAttributes tsattrs = (TablespaceAttributes)attrs;
      OracleCallableStatement cStmt = null;
      ResultSet rs = null;

      //Instantiate the internal value objects if they were not created.
      //This is to protect from a developer who forgot to instantiate
      //they in c'tor
      if ( tsattrs.m_tsStorageAttr == null )
         tsattrs.m_tsStorageAttr = new TSStorageAttributes();
      if ( tsattrs.m_tsStorageAttr.m_extentMgmtAttr == null )
         tsattrs.m_tsStorageAttr.m_extentMgmtAttr = new TSExtentMgmtAttributes();
      if ( tsattrs.m_tsStorageAttr.m_storageClauseAttr ==null )
         tsattrs.m_tsStorageAttr.m_storageClauseAttr = new StorageClauseAttributesNLS();

      try
      {
         // A null connection is turned into an SQLException so that it reaches the catch below and
         // leaves the method as AdminObjectException.
         if ( db_conn == null )
            throw new SQLException();
         
         // Kept in a local because it gates both the block size column and the segment management
         // column.
         boolean bVerSupport82 = db_conn.isVersionEqualOrHigher("8.2");
         String sqlString = this.getTablespaceInitializationSQL(db_conn);
         cStmt =(OracleCallableStatement)db_conn.prepareCall(sqlString);
         // Whichever SQL was chosen must take the name as parameter 1 and return cursors 2 to 9;
         // only the indexes matter, not the order of registration.
         cStmt.setString(1, tsattrs.name);
         cStmt.registerOutParameter(2, OracleTypes.CURSOR);
         cStmt.registerOutParameter(3, OracleTypes.CURSOR);
         cStmt.registerOutParameter(5, OracleTypes.CURSOR);
         cStmt.registerOutParameter(4, OracleTypes.CURSOR);
         cStmt.registerOutParameter(6, OracleTypes.CURSOR);
         cStmt.registerOutParameter(7, OracleTypes.CURSOR);
         cStmt.registerOutParameter(8, OracleTypes.CURSOR);
         cStmt.registerOutParameter(9, OracleTypes.CURSOR);
         cStmt.execute();
         rs = cStmt.getCursor(2);
         if ( rs.next() )
         {

            String status = rs.getString(1);
            tsattrs.m_bReadOnly = false;
            // OFFLINE maps to mode 7, READ ONLY to mode 6 plus m_bReadOnly, and any other status
            // to mode 5; m_bReadOnly is reset first so a reused object does not keep an old value.
            if ( status.equals("OFFLINE") )
            {
               tsattrs.m_mode = 7;
            }
            else if ( status.equals("READ ONLY") )
            {
               tsattrs.m_bReadOnly = true;
               tsattrs.m_mode = 6;
            }
            else
               tsattrs.m_mode = 5;

            String type = rs.getString(2);
            // TEMPORARY and UNDO exclude each other; any other type, such as PERMANENT, leaves
            // both flags false.
            if ( type.equals("TEMPORARY") )
               tsattrs.m_bTemp = true;
            else
               tsattrs.m_bTemp = false;
            if ( type.equals("UNDO") )
               tsattrs.m_bUndo = true;
            else
               tsattrs.m_bUndo = false;

            //init storage attrbutes
            TSStorageAttributes tsstorage = tsattrs.m_tsStorageAttr;
            TSExtentMgmtAttributes extentMgmt = tsattrs.m_tsStorageAttr.m_extentMgmtAttr;
            StorageClauseAttributesNLS storageClause = tsattrs.m_tsStorageAttr.m_storageClauseAttr;

            tsstorage.m_bUseDefaults = false;
            tsstorage.m_bLogging = "LOGGING".equalsIgnoreCase(rs.getString(3));
            extentMgmt.m_bLocal = "LOCAL".equalsIgnoreCase(rs.getString(4));
            // Before 8.2 the block size is stored as 0 and column 5 is not read.
            if ( bVerSupport82 )
               tsstorage.m_blockSize = rs.getInt(5);
            else
               tsstorage.m_blockSize = 0;
            storageClause.m_initExtentSize = rs.getInt(6);
            // Both extent sizes are stored with unit code 2, fixed here rather than read from the
            // row.
            storageClause.m_initExtentSizeUnit = 2;
            storageClause.m_nextExtentSize = rs.getInt(7);
            storageClause.m_nextExtentSizeUnit = 2;
            storageClause.m_minExtents = rs.getInt(8);
            storageClause.m_maxExtents = rs.getInt(9);
            storageClause.m_pctIncrease = rs.getInt(10);
            tsstorage.m_minExtentSize = rs.getInt(11);
            String alloc = rs.getString(12);
            // SYSTEM gives allocation 0, UNIFORM gives 1 and any other value 2. For UNIFORM the
            // uniform size and unit are copied from the initial extent, so an initial extent of
            // 1048576 yields a uniform size of 1048576 with unit 2.
            if ( alloc.equalsIgnoreCase("SYSTEM") )
               extentMgmt.m_allocation = 0;
            else if ( alloc.equalsIgnoreCase("UNIFORM") )
            {
               extentMgmt.m_allocation = 1;
               extentMgmt.m_uniAllocSize = storageClause.m_initExtentSize;
               extentMgmt.m_uniAllocSizeUnit = storageClause.m_initExtentSizeUnit;
            }
            else
               extentMgmt.m_allocation = 2;
            // Column 13 is read only from 8.2 on; on older versions m_bAutoSegmentMgmt keeps its
            // previous value.
            if ( bVerSupport82 )
            {
               String segment = rs.getString(13);
               extentMgmt.m_bAutoSegmentMgmt = segment.equalsIgnoreCase("AUTO");
            }

            if ( db_conn.isVersionEqualOrHigher("10.0") )
            {
               // Columns 14 and 15 exist only in the 10.0 query; bft is only set to true here, so
               // a value other than YES leaves it as it was.
               String bft = rs.getString(14);

               if (bft.equalsIgnoreCase("YES")) {
                 tsattrs.bft=true;
               }
               tsattrs.retention_guarantee = "GUARANTEE".equalsIgnoreCase(rs.getString(15));

              // The main cursor is closed and nulled before the other cursors are read, so the
              // finally block does not close it a second time.
              JDBCUtil.close(rs);
              rs = null;

              try{
                // initTablespaceFullInfo must run first: it creates m_tsThresholdsAttr, which the
                // next line dereferences, and sets m_alertsPackageAvailable from cursor 3.
                initTablespaceFullInfo(cStmt, tsattrs);
              
                if(tsattrs.m_tsThresholdsAttr.m_alertsPackageAvailable)
                  initThresholds(db_conn, tsattrs);
              }
              catch(SQLException e)
              {
                // In practice only initThresholds failures arrive here, because
                // initTablespaceFullInfo catches its own exceptions; the tablespace data already
                // read is kept, and the flag marks that thresholds are missing.
                logException(e);
                tsattrs.thresholdinitfailed=true;
              } //catch
             } //is 10g +
             else{
              JDBCUtil.close(rs);
              rs = null;}

            // check if OFFLINE -- all datafiles are OFFLINE
            if (tsattrs.m_bReadOnly )
            {
               // Cursor 8 returns a count; a read-only tablespace whose count is 0 ends with mode
               // 7, the same as OFFLINE, instead of 6.
               rs = cStmt.getCursor(8);

               if ( rs.next() )
               {
                  int count = rs.getInt(1);

                  if ( count == 0 )
                  {
                     tsattrs.m_mode = 7;
                  }
               }
               JDBCUtil.close(rs);
               rs = null;
            }

            //get undo instance
            if ( tsattrs.m_bUndo &&
                 db_conn.isVersionEqualOrHigher("9.0") &&
                 db_conn.isOptionSupported((short) 2))
            {
                  // Cursor 9 is read only for undo tablespaces on 9.0 or later with option 2
                  // supported; a blank instance name such as "  " is trimmed and stored as null.
                  rs = cStmt.getCursor(9);
                  if ( rs.next() )
                  {
                        tsattrs.m_assignedInstance = rs.getString(1);
                        if ( tsattrs.m_assignedInstance != null )
                        {
                                 tsattrs.m_assignedInstance = tsattrs.m_assignedInstance.trim();
                                 if ( tsattrs.m_assignedInstance.equals("") )
                                         tsattrs.m_assignedInstance = null;
			}
		 }

            }

         }
      }
      catch (SQLException ex)
      {
          logException(ex);
         // The SQLException is logged with its trace, but only its message travels on in the
         // AdminObjectException.
         throw new AdminObjectException(ex.getMessage());
      }
      finally
      {
         // Closes the statement and whichever result set is still open; rs is null here whenever
         // it was already closed above.
         JDBCUtil.close(cStmt, rs);
      }
   }


    /**
     * Counts ONLINE datafiles of the named tablespace by joining v$datafile and dba_data_files on
     * file number. Returns true when the count is above 0, so one online file is enough, and false
     * on a zero count or on any SQLException, whose trace goes to standard error.
     */
    private boolean allDatafilesOnline(String tblspc, EMConnection connection)
    {
       boolean isonline = false;
       PreparedStatement pstmt = null;
       ResultSet rs = null;
       try
       {
	  pstmt = connection.prepareStatement("SELECT count(*) from v$datafile, dba_data_files WHERE v$datafile.FILE# = dba_data_files.FILE_ID AND v$datafile.status = 'ONLINE' and dba_data_files.tablespace_name = ?");
	  pstmt.setString(1, tblspc);
	  rs = pstmt.executeQuery();
	  while (rs.next())
	  {
            if (rs.getInt(1) == 0)
            {
               isonline = false;
            }
            else
            {
               isonline = true;
            }
         }
       }
       catch (SQLException e)
       {
          e.printStackTrace();
       }
       finally
       {
          JDBCUtil.close(pstmt, rs);
       }
       return isonline;
     }

   /**
    * Builds the callable SQL from three fragments chosen by version: 10.0 and later use the 10g
    * middle part, 8.2 and later the 82 part, and older databases use 8i variants for both the
    * middle and the tail. The early return in the 10.0 branch gives the same result as falling
    * through.
    */
   protected  String getTablespaceInitializationSQL(EMConnection db_conn)
   {
      StringBuffer sb = new StringBuffer();
      if ( db_conn.isVersionEqualOrHigher("10.0"))
      {
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO1);
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO2_10g);
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO3);
         return sb.toString();
      }
      else if ( db_conn.isVersionEqualOrHigher("8.2") )
      {
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO1);
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO2_82);
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO3);
      }
      else
      {
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO1);
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO2_8i);
         sb.append(TablespaceSQLList.GET_TABLESPACE_INFO3_8i);
      }
      return sb.toString();
   }


    /**
     * Reads cursors 3 to 7 of the already executed statement, creating the thresholds object when
     * absent. Any exception stops the reading and is swallowed, so fields set before the failure
     * keep their new values and later ones keep their old values.
     */
    private void initTablespaceFullInfo(OracleCallableStatement cStmt,
                                        TablespaceAttributes attrs)
            throws SQLException
    {
      ResultSet rs = null;

      if ( attrs.m_tsThresholdsAttr == null )
         attrs.m_tsThresholdsAttr = new TSThresholdsAttributes();
      TSThresholdsAttributes ta = attrs.m_tsThresholdsAttr;

      //get size & check if alerts package is installed
      try
      {
         rs = cStmt.getCursor(3);
         if ( rs.next() )
         {
            // A positive count from cursor 3 marks the alerts package available; otherwise the
            // flag is left unchanged.
            if ( rs.getInt(1) > 0 )
               ta.m_alertsPackageAvailable =true;
         }
         JDBCUtil.close(rs);
         rs = null;

         // Temporary tablespaces take size data from cursor 5 and all others from cursor 4; both
         // are read with the same column layout.
         if ( attrs.m_bTemp )
            rs = cStmt.getCursor(5);
         else
            rs = cStmt.getCursor(4);

         if ( rs.next() )
         {
            // Size and used are divided twice by 1024: 209715200 gives 200.0 and 157286400 gives
            // 150.0, so free is 200.0 - 150.0 = 50.0.
            ta.m_size = rs.getDouble(1)/1024/1024;
            ta.m_used = rs.getDouble(2)/1024/1024;
            ta.m_perc = rs.getDouble(3);
            ta.m_free = ta.m_size - ta.m_used;
         }
         JDBCUtil.close(rs);
         rs = null;

         //check if default temp
         String def_temp_ts = null;
         rs = cStmt.getCursor(6);
         attrs.m_bDefaultTemp = false;
         if ( rs.next() )
         {
            def_temp_ts = rs.getString(1);
            // The flag is set only when the returned name equals attrs.name exactly, with a
            // case-sensitive comparison; a null or different name leaves it false.
            if ( def_temp_ts != null && def_temp_ts.equals(attrs.name) )
               attrs.m_bDefaultTemp = true;
         }
         JDBCUtil.close(rs);
         rs = null;

         //check if default permanent
         String def_perm_ts = null;
         // Same rule as the default temporary check, using cursor 7.
         rs = cStmt.getCursor(7);
         attrs.m_bDefaultPermanent = false;
         if ( rs.next() )
         {
            def_perm_ts = rs.getString(1);
            if ( def_perm_ts != null && def_perm_ts.equals(attrs.name) )
               attrs.m_bDefaultPermanent = true;
         }
      }
      catch(Exception e)
      {
         // keep whatever was read so far
      }
      finally
      {  JDBCUtil.close(rs);  }

    }


   /**
    * Runs a second callable statement that returns threshold settings as scalar OUT parameters.
    * From 10.2.0 on, another call with 27 parameters adds segment-based values; older versions
    * register parameters 2 to 14. The statement is always closed, and any SQLException goes to the
    * caller.
    */
   private void initThresholds(EMConnection db_conn, TablespaceAttributes attrs)
      throws SQLException
   {
      OracleCallableStatement cStmt =null;
      TSThresholdsAttributes ta = attrs.m_tsThresholdsAttr;

      try
      {
         // The same version test picks the SQL here and the extra registrations below, so both
         // must match the parameter count of each call.
         if (db_conn.isVersionEqualOrHigher("10.2.0"))
            cStmt =(OracleCallableStatement)db_conn.prepareCall(TablespaceSQLList.GET_ALL_THRESHOLDS_10GR2);
         else
            cStmt =(OracleCallableStatement)db_conn.prepareCall(TablespaceSQLList.GET_ALL_THRESHOLDS);
         cStmt.setString(1, attrs.name);
         //Outparams for full & non-segment based thresholds
         cStmt.registerOutParameter(2, OracleTypes.NUMBER);
         cStmt.registerOutParameter(3, OracleTypes.VARCHAR);
         cStmt.registerOutParameter(4, OracleTypes.NUMBER);
         cStmt.registerOutParameter(5, OracleTypes.VARCHAR);
         cStmt.registerOutParameter(6, OracleTypes.NUMBER);
         cStmt.registerOutParameter(7, OracleTypes.NUMBER);
         cStmt.registerOutParameter(8, OracleTypes.NUMBER);
         cStmt.registerOutParameter(9, OracleTypes.VARCHAR);
         cStmt.registerOutParameter(10, OracleTypes.NUMBER);
         cStmt.registerOutParameter(11, OracleTypes.VARCHAR);
         cStmt.registerOutParameter(12, OracleTypes.NUMBER);
         cStmt.registerOutParameter(13, OracleTypes.NUMBER);
         cStmt.registerOutParameter(14, OracleTypes.NUMBER);
         if (db_conn.isVersionEqualOrHigher("10.2.0"))
         {
           cStmt.registerOutParameter(15, OracleTypes.NUMBER);
           cStmt.registerOutParameter(16, OracleTypes.VARCHAR);
           cStmt.registerOutParameter(17, OracleTypes.NUMBER);
           cStmt.registerOutParameter(18, OracleTypes.VARCHAR);
           cStmt.registerOutParameter(19, OracleTypes.NUMBER);
           cStmt.registerOutParameter(20, OracleTypes.NUMBER);
           cStmt.registerOutParameter(21, OracleTypes.NUMBER);
           cStmt.registerOutParameter(22, OracleTypes.VARCHAR);
           cStmt.registerOutParameter(23, OracleTypes.NUMBER);
           cStmt.registerOutParameter(24, OracleTypes.VARCHAR);
           cStmt.registerOutParameter(25, OracleTypes.NUMBER);
           cStmt.registerOutParameter(26, OracleTypes.NUMBER);
           cStmt.registerOutParameter(27, OracleTypes.NUMBER);
         }
         cStmt.execute();

         // Any space - Normal
         ta.m_spaceThresholdDbWarning = cStmt.getInt(3);
         ta.m_spaceThresholdDbCritical = cStmt.getInt(5);

         // Percent space used - Normal
         if (cStmt.getInt(14) == 2)
         {
            ta.m_spaceUsedOption = "defaults";
         }
         else
         {
            ta.m_spaceThresholdPercWarning = cStmt.getInt(9);
            ta.m_spaceThresholdPercCritical = cStmt.getInt(11);
            if (ta.m_spaceThresholdPercWarning != 0 &&
                ta.m_spaceThresholdPercCritical != 0)
            {
               ta.m_spaceUsedOption = "percent";
            }
            else
            {
               ta.m_spaceUsedOption = "disable";
            }
         }

         // Any space - Segment Based
         if (db_conn.isVersionEqualOrHigher("10.2.0"))
         {
           // These outputs exist only in the 10.2.0 call; on older versions the free-space fields
           // stay untouched.
           ta.m_freeSpaceDbWarning = cStmt.getInt(16);
           ta.m_freeSpaceDbCritical = cStmt.getInt(18);

           // Percent space used - Segment Based
           if (cStmt.getInt(27) == 2)
           {
              ta.m_freeSpaceOption = "defaults";
           }
           else
           {
              ta.m_freeSpaceWarning = cStmt.getInt(22);
              ta.m_freeSpaceCritical = cStmt.getInt(24);
              if (ta.m_freeSpaceWarning != 0 &&
                  ta.m_freeSpaceCritical != 0)
              {
                 ta.m_freeSpaceOption = "percent";
              }
              else
              {
                 ta.m_freeSpaceOption = "disable";
              }
           }
         } //isVer10.2 plus
      }
      finally
      {  JDBCUtil.close(cStmt);  }
   }


    /**
     * Rounds num to two fraction digits by formatting it with DecimalFormat and parsing the text
     * back, so 3.14159 becomes 3.14; if parsing fails, the input is returned unchanged.
     */
    private final double parseDouble(double num)
    {
        double result = 0;
        DecimalFormat df = new DecimalFormat();
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        String _s = df.format(num);
        try {
           result = df.parse(_s).doubleValue();
        } catch (ParseException px) {
           result = num;
        }
        return result;
    }

}
