/*
 * Reads a database target's settings from the repository and from the database itself, and submits
 * a Convert job that runs on the target's host. getTargetAttributes and its helper
 * getCommonAttributes run a series of queries through getFileList. Each result is read as a list
 * whose slots 0, 1 and 2 hold the list name, the column names and the column types, with data rows
 * from index 3 on, so a size above 3 means at least one row. On the job side, an instance wraps a
 * ConvertAttributes object, and submitConvertJob gathers the host target and the job parameters,
 * submits or schedules the job, then stores two generated Perl script texts as large parameters.
 * getParameters must run before those texts are read, because it is what fills the two script
 * fields.
 */
package oracle.sysman.emo.util.convert;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Collects the attributes of a convert job target and submits the convert job.
 *
 */
public class ConvertObject 
{
     /**
      * One logger serves both the static query helpers and the instance job methods; many calls
      * are guarded by a level check so message strings are built only when that level is on.
      */
     private static final Category m_logger =
                Category.getInstance("em.jobs.convert");

     /**
      * Source of every job value; it stays null with the no-argument constructor, and getTargets,
      * getParameters and submitConvertJob dereference it without a check, so those need the
      * one-argument constructor.
      */
     private ConvertAttributes m_convertAttributes = null;
     /**
      * Perl text for the pre-migration step; empty until getParameters calls setPreMigrationInput,
      * and submitConvertJob stores it as the preMigrationInput large parameter.
      */
     private String m_preMigrationInput = "";
     /**
      * Perl text for the switch and post-migration steps; empty until getParameters calls
      * setSwitchDatabaseInput, then stored as the switchDatabaseInput large parameter.
      */
     private String m_switchDatabaseInput = "";

     /**
     * Default constructor
     */
     public ConvertObject()
     {
     }

     /**
     * Constructor that takes the attributes object as argument.
     *
     * @param ca  attributes object.
     */
     public ConvertObject(ConvertAttributes ca)
     {
        // The reference is kept, not copied, so later changes the caller makes to this attributes
        // object show up in the job values.
        m_convertAttributes = ca;
     }

    /**
     * Get the target's attributes for a target.
     *
     * @param repConnection connection to the repository, must not be closed.
     * @param dbConnection connection to the target database, must not be closed.
     * @param targetName the name of the target
     * @param targetType the type of the target, e.g. rac cluster or instance
     * @return TargetAttributes,    null on missing connection or target name.
     * @throws Exception
     */
    public static TargetAttributes getTargetAttributes(OracleConnection repConnection,
                                                       OracleConnection dbConnection,
                                                       String            targetName,
                                                       String            targetType)
                throws Exception
    {
       // Each guard logs and returns null instead of throwing, so callers must check for a null
       // result as well as catch exceptions.
       if ( repConnection == null)
       {
          m_logger.error("ConvertObject.getTargetAttributes(): Null repository connection!");
          return null;
       }

       if ( dbConnection == null)
       {
          m_logger.error("ConvertObject.getTargetAttributes(): Null database connection!");
          return null;
       }

       // An empty name is treated the same as a null one.
       if ( targetName == null || targetName.equals("") )
       {
          m_logger.error("ConvertObject.getTargetAttributes(): Null or empty DB name!");
          return null;
       }

       TargetAttributes targetAttr = new TargetAttributes();

       try
       {
          // Common attributes are read first; a failure there is logged by the catch below and
          // rethrown before any file list is queried.
          targetAttr.commAttr = getCommonAttributes(repConnection, dbConnection, targetName, targetType);

          // One row per tablespace: the inner union sums data file bytes and temp file bytes per
          // tablespace, and x+1-MOD(x,1) lifts the MB value to the next whole number, e.g. 1.5 MB
          // gives 1.5+1-0.5 = 2 and exactly 2 MB gives 2+1-0 = 3. NVL turns a null sum into 0.
          String sql =
             "\nSELECT t.tablespace_name, a.mb \"SIZE(MB)\", t.status, t.contents, t.tablespace_name, t.tablespace_name " +
             "\nFROM dba_tablespaces t, (select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_data_files group by tablespace_name union select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_temp_files group by tablespace_name) a " +
             "\nWHERE t.tablespace_name = a.tablespace_name \n";
          // Each list keeps the layout getFileList returns and is null if the query helper
          // returned null; null is passed as bindList because this SQL has no placeholders.
          targetAttr.tablespaceList = getFileList(dbConnection, sql, null);

          // Control file rows carry the name twice, then the status.
          sql =
             "\nSELECT name, name, status " +
             "\nFROM v$controlfile \n";
          targetAttr.controlFileList = getFileList(dbConnection, sql, null);

          // Online and standby log members come back in one result, each joined to its group by
          // group#, with the same round-up to whole MB as the tablespace query; UNION also drops
          // rows that are exact duplicates.
          sql =
             "\nSELECT lf.group#, lf.member, NVL(l.bytes/1024/1024+1 - MOD(l.bytes/1024/1024,1), 0) \"SIZE(MB)\", lf.member, l.status " +
             "\nFROM v$logfile lf, v$log l " +
             "\nWHERE l.group# = lf.group# " +
             "\nUNION "+
             "\nSELECT lf.group#, lf.member, NVL(l.bytes/1024/1024+1 - MOD(l.bytes/1024/1024,1), 0) \"SIZE(MB)\", lf.member, l.status " +
             "\nFROM v$logfile lf, v$standby_log l " +
             "\nWHERE l.group# = lf.group# \n";
          targetAttr.logFileList = getFileList(dbConnection, sql, null);
          
          // Temp files are matched to dba_temp_files by file number and ordered by it; NEXT_SIZE
          // and MAX_SIZE are in KB from block counts, e.g. an increment of 128 blocks of 8192
          // bytes gives 128*8192/1024 = 1024 KB.
          sql =
             "\nSELECT v.name, v.name, v.status, NVL(d.bytes/1024/1024+1 - MOD(d.bytes/1024/1024,1), 0) \"SIZE(MB)\", v.file#, d.tablespace_name, d.autoextensible, (d.increment_by * v.block_size/1024 ) \"NEXT_SIZE(KB)\", (d.maxblocks * v.block_size/1024) \"MAX_SIZE(KB)\" " +
             "\nFROM v$tempfile v, sys.dba_temp_files d " +
             "\nWHERE v.file# = d.file_id " +
             "\nORDER BY v.file# \n";
          targetAttr.tempFileList = getFileList(dbConnection, sql, null);

          // Recovery contents tagged by type: '1' for available backup pieces, '2' for available
          // archived logs, counted only when at least one valid primary archive destination is
          // USE_DB_RECOVERY_FILE_DEST, and '3' and '4' for available data file copies split by
          // file# being nonzero or zero. Sizes use the same next-whole-MB round-up.
          sql =
             "\nSELECT name, type, files_size, name " +
             "\n FROM " +
             "\n (SELECT p.handle as name, '1' type, NVL(bytes/1024/1024+1 - MOD(bytes/1024/1024,1), 0) as files_size " +
             "\n FROM v$backup_piece p, v$backup_set s " +
             "\n WHERE p.set_stamp = s.set_stamp and p.set_count = s.set_count and status = 'A' " +
             "\n UNION ALL " +
             "\n SELECT name,  '2' type, NVL(blocks * block_size/1024/1024+1 - MOD(blocks * block_size/1024/1024,1), 0) as files_size " +
             "\n FROM v$archived_log " +
             "\n WHERE status = 'A' and 1 <= " +
             "(SELECT count(*) FROM v$archive_dest WHERE status = 'VALID' and target = 'PRIMARY' and destination = 'USE_DB_RECOVERY_FILE_DEST') " +
             "\n UNION ALL " +
             "\n SELECT name,  '3' type, NVL(blocks * block_size/1024/1024+1 - MOD(blocks * block_size/1024/1024,1), 0) as files_size " +
             "\n FROM v$datafile_copy " +
             "\n WHERE status = 'A' and file# != 0 " +
             "\n UNION ALL " +
             "\n SELECT name,  '4' type, NVL(blocks * block_size/1024/1024+1 - MOD(blocks * block_size/1024/1024,1), 0) as files_size " +
             "\n FROM v$datafile_copy " +
             "\n WHERE status = 'A' and file# = 0 " +
             "\n ) \n";
          targetAttr.recoveryFileList = getFileList(dbConnection, sql, null);

          // Only writes to the log when DEBUG is on; targetAttr is not changed.
          dumpTargetAttributes(targetAttr);

       } catch (Exception e)
       {
          // Some exceptions carry no message, so the exception itself is logged in that case; the
          // original exception is rethrown unchanged either way.
          if ( e.getMessage() != null )
          {
             m_logger.error("ConvertObject.getTargetAttributes(): Exception: " + e.getMessage());
          }
          else
          {
             m_logger.error("ConvertObject.getTargetAttributes(): Exception: " + e);
          }
          throw e;
       }
      
       return targetAttr;
    }

    /**
     * Returns the status column of v$instance from the first data row, or null when the connection
     * is null or the query returns no row.
     */
    public static String getDBOpenMode(OracleConnection dbConnection)
                throws SQLException
    {
       if ( dbConnection == null)
       {
          m_logger.error("ConvertObject.getDBOpenMode(): Null database connection!");
          return null;
       }

       String sql = "\nSELECT status FROM v$instance \n";
       ArrayList statusList = getFileList(dbConnection, sql, null);
       // Index 3 is the first data row, after the list name, column names and column types.
       if ( statusList.size() > 3 )
       {
          String[] files = (String[])statusList.get(3);
          return files[0];
       }

       return null;
    }

    /**
     * True only when both connections report the same DBID and the same instance name, with the
     * names compared ignoring case.
     */
    public static boolean targetDBisRepositoryDB( OracleConnection repConnection,
                                                  OracleConnection dbConnection)
                throws SQLException
    {
       // These casts throw ClassCastException unless both connections are EMConnection instances.
       long     repDbid         = ((EMConnection)repConnection).getDBID();
       String   repInstanceName = ((EMConnection)repConnection).getInstanceName();

       long     targetDbid         = ((EMConnection)dbConnection).getDBID();
       String   targetInstanceName = ((EMConnection)dbConnection).getInstanceName();

       if ( repDbid == targetDbid && repInstanceName.equalsIgnoreCase(targetInstanceName) )
       {
          return true;
       } else
       {
          return false;
       }
    }

   /**
     * Get the common attributes
     *
     * @param repConnection connection to the repository, must not be closed.
     * @return CommonAttributes
     * @throws Exception
     */
   private static CommonAttributes getCommonAttributes(OracleConnection repConnection,
                                                       OracleConnection dbConnection,
                                                       String            targetName,
                                                       String            targetType)
                throws Exception
    {
       // Any field whose query returns no row keeps whatever default CommonAttributes gives it.
       CommonAttributes commAttr = new CommonAttributes();

       try
       {
          // The first bind value fills t.target_type and the second fills t.target_name, matching
          // the order in params; the second repository query below reuses the same array, so its
          // placeholders must keep that order.
          String commSql =
             "\nSELECT\tos.name, " +
             "\n\t      os.base_version " +
             "\nFROM\t  mgmt$os_summary os, " +
             "\n\t      mgmt_targets t " +
             "\nWHERE  t.target_type    = ? AND " +
             "\n\t      os.host          =  t.host_name AND " +
             "\n\t      t.target_name    = ? \n";

          String[] params = {targetType, targetName};
          ArrayList osList = getFileList(repConnection, commSql, params);
          // Only the first data row is used; with no row, osName and osVersion stay unset.
          if ( osList.size() > 3 )
          {
             String[] files = (String[])osList.get(3);
             commAttr.osName    = files[0];
             commAttr.osVersion = files[1];
          }

          // Joins the target to two property rows, OracleHome and SID, so a row comes back only
          // when both properties are present.
          commSql =
             "\nSELECT    t.host_name, " +
             "\n          h.property_value, " +
             "\n          s.property_value  " +
             "\nFROM      mgmt_targets t, " +
             "\n          mgmt_target_properties h, " +
             "\n          mgmt_target_properties s  " +
             "\nWHERE     t.target_type    = ? AND " +
             "\n          s.target_guid    =  t.target_guid AND " +
             "\n          h.target_guid    =  t.target_guid AND " +
             "\n          h.property_name  = 'OracleHome' AND " +
             "\n          s.property_name  = 'SID' AND " +
             "\n          t.target_name   = ? \n";
          ArrayList hostList = getFileList(repConnection, commSql, params);
          if ( hostList.size() > 3 )
          {
             // The first row fills host name, home and SID together; the loop below may replace
             // all three.
             String[] files = (String[])hostList.get(3);
             commAttr.hostName   = files[0];
             commAttr.oracleHome = files[1];
             commAttr.oracleSid  = files[2];

             // Take the next host row until one resolves to an IP address
             String hostIpAddress = StandbyUtil.getIPAddr(commAttr.hostName);
             // Starts at index 4, the second data row. Each step replaces all three fields at
             // once, so they always come from the same row. The loop stops at the first host name
             // that resolves, or after the last row, whose values then stay.
             int i = 4;
             while ( i < hostList.size() && hostIpAddress == null )
             {
                files = (String[])hostList.get(i);
                commAttr.hostName   = files[0];
                commAttr.oracleHome = files[1];
                commAttr.oracleSid  = files[2];
                hostIpAddress = StandbyUtil.getIPAddr(commAttr.hostName);
                i++;
             }
             // The address is looked up again through ConvertUtil, and this value is used here
             // only in the debug message.
             hostIpAddress = ConvertUtil.getIPAddress(commAttr.hostName);
             if ( m_logger.isDebugEnabled() )
             {
                m_logger.debug("ConvertObject.getCommonAttributes(): Host IP Address: " + hostIpAddress);
             }
          }

          // Queries the target database, not the repository, for its version.
          String commSql2 = "\nSELECT version FROM v$instance \n";
          ArrayList versionList = getFileList(dbConnection, commSql2, null);
          if ( versionList.size() > 3 )
          {
             String[] files = (String[])versionList.get(3);
             commAttr.dbVersion = files[0];
          }
           
          // The unique name of the target database becomes dbName.
          commSql2 = "\nSELECT db_unique_name FROM v$database \n";
          ArrayList nameList = getFileList(dbConnection, commSql2, null);
          if ( nameList.size() > 3 )
          {
             String[] files = (String[])nameList.get(3);
             commAttr.dbName = files[0];
          }

          // An empty spfile value makes the code build an init file path instead, e.g. SID orcl
          // gives dbPath + "initorcl.ora". initFile stays unset when an spfile is set or no row
          // comes back, and it relies on oracleHome and oracleSid from the host query above, so
          // that query must run first.
          commSql2 = "\nSELECT value FROM v$parameter WHERE name='spfile' \n";
          ArrayList spfileList = getFileList(dbConnection, commSql2, null);
          if ( spfileList.size() > 3 )
          {
             String[] files = (String[])spfileList.get(3);
             commAttr.spFile = files[0];
             String spfile = commAttr.spFile;
             if ( spfile == null || spfile.equals("") )
             {
                 String dbPath   = ConvertUtil.getDBPath(commAttr.oracleHome);
                 commAttr.initFile = dbPath + "init" + commAttr.oracleSid + ".ora";
             }
          }

          // Archive log mode, change tracking file and first flashback log name below each take
          // the first column of the first data row only.
          commSql2 = "\nSELECT log_mode FROM v$database \n";
          ArrayList logModeList = getFileList(dbConnection, commSql2, null);
          if ( logModeList.size() > 3 )
          {
             String[] files = (String[])logModeList.get(3);
             commAttr.archLogMode = files[0];
          }

          commSql2 = "\nSELECT filename FROM v$block_change_tracking \n";
          ArrayList changeTrackingList = getFileList(dbConnection, commSql2, null);
          if ( changeTrackingList.size() > 3 )
          {
             String[] files = (String[])changeTrackingList.get(3);
             commAttr.changeTrackingFile = files[0];
          }

          commSql2 = "\nSELECT name FROM v$flashback_database_logfile \n";
          ArrayList flashbackList = getFileList(dbConnection, commSql2, null);
          if ( flashbackList.size() > 3 )
          {
             String[] files = (String[])flashbackList.get(3);
             commAttr.flashbackLogfile = files[0];
          }

          // Total database size in MB, rounded up to the next multiple of 10 by x+10-MOD(x,10),
          // e.g. 123.4 gives 133.4-3.4 = 130 and exactly 120 gives 130. Each control file counts
          // as a fixed 10 MB rather than its real size.
          commSql2 = "\nSELECT NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" FROM \n" +
                     "(SELECT    bytes \n" +
                     " FROM      v$datafile \n" +
                     " UNION ALL \n" +
                     " SELECT    bytes \n" +
                     " FROM      v$tempfile \n" +
                     " UNION ALL \n" +
                     " SELECT    10*1024*1024 as \"bytes\" \n" +
                     " FROM      v$controlfile \n" +
                     " UNION ALL \n" +
                     " SELECT    bytes \n" +
                     " FROM      v$log ) \n";
          ArrayList spaceList = getFileList(dbConnection, commSql2, null);
          if ( spaceList.size() > 3 )
          {
             String[] files = (String[])spaceList.get(3);
             commAttr.databaseSpace = files[0];
          }

          // Sums the same four recovery-file groups as the recovery list in getTargetAttributes,
          // in bytes, then rounds up to a multiple of 10 MB the same way.
          commSql2 = "\nSELECT NVL(SUM(files_size)/1024/1024+10 - MOD(SUM(files_size)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" " +
                     "\n FROM " +
                     "\n (SELECT bytes as files_size " +
                     "\n FROM v$backup_piece p, v$backup_set s " +
                     "\n WHERE p.set_stamp = s.set_stamp and p.set_count = s.set_count and status = 'A' " +
                     "\n UNION ALL " +
                     "\n SELECT blocks * block_size as files_size " +
                     "\n FROM v$archived_log " +
                     "\n WHERE status = 'A' and 1 <= " +
                     "(SELECT count(*) FROM v$archive_dest WHERE status = 'VALID' and target = 'PRIMARY' and destination = 'USE_DB_RECOVERY_FILE_DEST') " +
                     "\n UNION ALL " +
                     "\n SELECT blocks * block_size as files_size " +
                     "\n FROM v$datafile_copy " +
                     "\n WHERE status = 'A' and file# != 0 " +
                     "\n UNION ALL " +
                     "\n SELECT blocks * block_size as files_size " +
                     "\n FROM v$datafile_copy " +
                     "\n WHERE status = 'A' and file# = 0 " +
                     "\n ) \n";
          spaceList = getFileList(dbConnection, commSql2, null);
          if ( spaceList.size() > 3 )
          {
             String[] files = (String[])spaceList.get(3);
             commAttr.recoverySpace = files[0];
          }

          // A Vector collects the locations first because null and empty values are skipped, so
          // the array size is known only after the loop.
          Vector v = new Vector();
          // The recovery area setting plus each valid primary archive destination other than the
          // recovery area token; UNION also removes duplicate paths.
          commSql2 = "\nSELECT value FROM v$parameter WHERE name = 'db_recovery_file_dest' " +
                     "\nUNION " +
                     "\nSELECT destination FROM v$archive_dest WHERE status = 'VALID' and target = 'PRIMARY' and destination <> 'USE_DB_RECOVERY_FILE_DEST' \n";
          ArrayList archiveList = getFileList(dbConnection, commSql2, null);
          if ( archiveList.size() > 3 )
          {
             // Starts at 3 to skip the name, column names and column types.
             for ( int i=3; i < archiveList.size(); i++)
             {
                String[] files = (String[])archiveList.get(i);
                if ( files[0] != null && !files[0].equals("") )
                   v.add(files[0]);
             }

             // Set only when at least one row came back; if every row was null or empty, the array
             // has length 0.
             commAttr.archiveLocs = new String[v.size()];
             v.copyInto(commAttr.archiveLocs);
          }
 
          
       } catch (Exception e)
       {
          if ( e.getMessage() != null )
          {
             m_logger.error("ConvertObject.getCommonAttributes(): Exception: " + e.getMessage());
          }
          else
          {
             m_logger.error("ConvertObject.getCommonAttributes(): Exception: " + e);
          }
          throw e;
       }
           
       return commAttr;
    }
    
    /**
     * Get the array of file attributes
     *
     * @param conn connection to a database, must not be closed.
     * @param sql  the sql to be executed.
     * @param bindList       the list of the bind variables, for the prepared statement.
     * @return ArrayList,    null on error.
     * @throws SQLException
     */
    private static ArrayList getFileList(OracleConnection conn,
                                         String           sql,
                                         String[]         bindList)
                throws SQLException
    {
        // Returns the executeQuery list as is, so callers see the same layout: name, column names,
        // column types, then rows from index 3.
        ArrayList  fileList = null;
        fileList = ConvertUtil.executeQuery(conn, sql, bindList );

        // A null result is logged at ERROR and passed on to the caller as null.
        if ( fileList == null )
        {
           if ( m_logger.isEnabledFor(Priority.ERROR) )
              { m_logger.error("ConvertObject.getFileList(): NULL ArrayList!"); }

           return null;
        }

        // Logging only; the list is not changed.
        dumpArrayList(fileList);

        return fileList;
    }
    
    /**
     * Dumps the ArrayList
     *
     * @param list
     */
    private static void dumpArrayList(ArrayList list )
    {
       
       if ( list == null )
       {
          if (m_logger.isEnabledFor(Priority.DEBUG))
             m_logger.debug("ConvertObject.dumpArrayList(): NULL ArrayList");
          return;
       }

       // Fewer than 3 entries means even the header slots are absent, which is logged as an error;
       // exactly 3 is a header with no rows and goes on.
       if ( list.size() < 3 )
       {
          if ( m_logger.isEnabledFor(Priority.ERROR) )
             { m_logger.error("ConvertObject.dumpArrayList(): Empty ArrayList!"); }
          return;
       }

       // With DEBUG on, this logs the list name at index 0 and returns.
       if ( m_logger.isEnabledFor(Priority.DEBUG) )
       {
          String listName = (String)list.get(0);
          m_logger.debug("ConvertObject.dumpArrayList(): list name: " + listName);
          return;
       }
       


      // Reads the header layout: column names at index 1, column type codes at index 2, and String
      // rows from index 3.
      if ( m_logger.isEnabledFor(Priority.DEBUG) )
      {
          // Get column names
          String[] columnNames = (String[])list.get(1);
          for(int i = 0; i < columnNames.length; i++)
          {
             m_logger.debug("ConvertObject.dumpArrayList(): column names " + (i+1) + " :" + columnNames[i]);
          }
          // Get column types
          int[] columnTypes = (int[])list.get(2);
          for(int i = 0; i < columnTypes.length; i++)
          {
             m_logger.debug("ConvertObject.dumpArrayList(): column types " + (i+1) + " :" + columnTypes[i]);
          }
          // Get data
          for(int i = 3; i < list.size(); i++)
          {
             String[] values = (String[])list.get(i);
             for(int j = 0; j < values.length; j++)
             {
                if ( values[j] == null )
                {
                    m_logger.debug("ConvertObject.dumpArrayList(): row " + (i-1) +" column " + (j+1) + " : NULL");
                }
                else
                {
                    m_logger.debug("ConvertObject.dumpArrayList(): row " + (i-1) +" column " + (j+1) + " :" + values[j]);
                }
             }
          }
      }
          
   }

   /**
     * Dumps the CommonAttributes
     *
     * @param comm
     */
   private static void dumpCommonAttributes(CommonAttributes comm )
   {

      if ( comm == null )
      {
         if (m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("ConvertObject.dumpCommonAttributes(): NULL CommonAttributes");
         return;
      }
      // Logs each field in turn, then every archive location with its index counted from 0.
      if ( m_logger.isEnabledFor(Priority.DEBUG) )
      {
         m_logger.debug("ConvertObject.dumpCommonAttributes(): osName: " + comm.osName);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): osVersion: " + comm.osVersion);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): hostName: " + comm.hostName);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): dbName: " + comm.dbName);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): oracleHome: " + comm.oracleHome);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): oracleSid: " + comm.oracleSid);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): dbVersion: " + comm.dbVersion);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): initFile: " + comm.initFile);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): spFile: " + comm.spFile);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): databaseSpace: " + comm.databaseSpace);
         m_logger.debug("ConvertObject.dumpCommonAttributes(): recoverySpace: " + comm.recoverySpace);
         for( int i = 0; i < comm.archiveLocs.length; i++ )
         {
            if ( comm.archiveLocs[i] == null )
            {
                m_logger.debug("ConvertObject.dumpArrayList(): archiveLocs " + i + " : NULL");
            }
            else
            {
                m_logger.debug("ConvertObject.dumpArrayList(): archiveLocs " + i + " :" + comm.archiveLocs[i]);
            }
         }

      }

   }

   /**
     * Dumps the TargetAttributes
     *
     * @param attr
     */
   private static void dumpTargetAttributes(TargetAttributes attr )
   {

      // Nothing is logged unless DEBUG is on; each list goes through dumpArrayList with its own
      // null and size checks.
      if ( attr == null )
         return;

      if ( m_logger.isEnabledFor(Priority.DEBUG) )
      {
         dumpCommonAttributes(attr.commAttr);
         dumpArrayList(attr.tablespaceList);
         dumpArrayList(attr.controlFileList);
         dumpArrayList(attr.logFileList);
         dumpArrayList(attr.tempFileList);
         dumpArrayList(attr.recoveryFileList);
      }

   }

   /**
     * Return type of the job
     */
    public String getJobType ()
    {
        // The same job type is passed to both submitJob and scheduleJob.
        return "Convert";
    }

    /**
     * Return targets of the job
     */
    public Target[] getTargets()
    {
        // The job has exactly one target: the database's host, typed "host", not the database
        // itself.
        Target[] targets = new Target[1];
        targets[0] = new Target(m_convertAttributes.getHostName(), "host");
 
        return targets;
    }

    /**
     * Return parameters of the job
     */
    public Parameter[] getParameters()
    {
        int i = 0;
        // Sized for exactly 28 entries, 26 valued parameters plus the two script parameters at the
        // end; adding a parameter means raising this size, or the extra store throws
        // ArrayIndexOutOfBoundsException.
        Parameter[] parameters = new Parameter[28];

        parameters[i++] = new Parameter("hostUsername", m_convertAttributes.getHostUsername());
        parameters[i++] = new Parameter("hostPassword", m_convertAttributes.getHostPassword());
        parameters[i++] = new Parameter("dbUsername", m_convertAttributes.getDbUsername());
        parameters[i++] = new Parameter("dbPassword", m_convertAttributes.getDbPassword());
        parameters[i++] = new Parameter("oracleHome", m_convertAttributes.getOracleHome());
        parameters[i++] = new Parameter("oracleSid", m_convertAttributes.getOracleSid());
        parameters[i++] = new Parameter("isMigrateDBFiles", m_convertAttributes.getIsMigrateDBFiles());
        parameters[i++] = new Parameter("isMigrateRecoveryFiles", m_convertAttributes.getIsMigrateRecoveryFiles());
        parameters[i++] = new Parameter("deleteArchLocation", m_convertAttributes.getIsMigrateArchivedLogs());
        // Goes through getPfileFullName, so an empty name becomes ":::".
        parameters[i++] = new Parameter("pfileFullName", getPfileFullName());
        parameters[i++] = new Parameter("dbFilesLoc", m_convertAttributes.getDbFilesLoc());
        parameters[i++] = new Parameter("isMigrateSPFile", m_convertAttributes.getIsMigrateSPFile());
        parameters[i++] = new Parameter("migratedSpfile", m_convertAttributes.getMigratedSpfile());
        parameters[i++] = new Parameter("isDeleteSourceDB", m_convertAttributes.getIsDeleteSourceDB());
        parameters[i++] = new Parameter("multiplexLocsArray", m_convertAttributes.getMultiplexLocsArray());
        parameters[i++] = new Parameter("recoveryFilesLoc", m_convertAttributes.getRecoveryFilesLoc());
        parameters[i++] = new Parameter("recoveryFilesSize", m_convertAttributes.getRecoveryFilesSize());
        parameters[i++] = new Parameter("isSetupRecoveryAreaOnly", m_convertAttributes.getIsSetupRecoveryAreaOnly());
        parameters[i++] = new Parameter("logBackupLoc", m_convertAttributes.getLogBackupLoc());
        parameters[i++] = new Parameter("changeTrackingFlag", m_convertAttributes.getChangeTrackingFlag());
        parameters[i++] = new Parameter("flashbackFlag", m_convertAttributes.getFlashbackFlag());
        parameters[i++] = new Parameter("hotMigrationFlag", m_convertAttributes.getHotMigrationFlag());
        parameters[i++] = new Parameter("suspendSwitchDatabaseFlag", m_convertAttributes.getSuspendSwitchDatabaseFlag());
        parameters[i++] = new Parameter("jobName", m_convertAttributes.getJobName());
        parameters[i++] = new Parameter("jobOwner", m_convertAttributes.getJobOwner());
        parameters[i++] = new Parameter("parallelizeCopying", m_convertAttributes.getParallelizeCopying());

        // Created without a value; the script text is built into m_preMigrationInput on the next
        // line and stored as a large parameter by submitConvertJob once the job exists.
        parameters[i++] = new Parameter("preMigrationInput");
        setPreMigrationInput(m_convertAttributes.getDbFileIDsArray(), m_convertAttributes.getDbFileLocsArray());
        parameters[i++] = new Parameter("switchDatabaseInput");
        // Also reads the temp file IDs and names from getDatabaseFileAttr(), so that object must
        // be non-null here.
        setSwitchDatabaseInput(m_convertAttributes.getDbFileIDsArray(),
                               m_convertAttributes.getDbFileLocsArray(),
                               m_convertAttributes.getDbInstancesArray(),
                               m_convertAttributes.getAsmInstancesArray(),
                               m_convertAttributes.getDatabaseFileAttr().getTempFileIDs(),
                               m_convertAttributes.getDatabaseFileAttr().getTempFileNames());

        return parameters;
    }

    /**
     * Substitutes the literal ":::" for an empty name and returns any other name unchanged.
     */
    private String getPfileFullName()
    {
       String pfileFullName = m_convertAttributes.getPfileFullName();
       if ( pfileFullName.equals("") )
       {
           return ":::";
       }
       return pfileFullName;
    }

    /**
     * Builds a short Perl script: two quoted variable declarations, a call to preMigration, then
     * exit 0. Null or empty arguments become ":::" before quoting. The other call arguments appear
     * only as Perl variable names and are not declared in this text.
     */
    private void setPreMigrationInput(String dbFileIDsArray, String dbFileLocsArray)
    {

       if ( dbFileIDsArray == null || dbFileIDsArray.equals("") )
           { dbFileIDsArray = ":::"; }

       if ( dbFileLocsArray == null || dbFileLocsArray.equals("") )
           { dbFileLocsArray = ":::"; }

       StringBuffer perlScript = new StringBuffer();

       // Quoting through perlQuote keeps the value a plain string literal, so nothing in it is run
       // or interpolated as Perl.
       perlScript.append("my $dbFileIDsArray = " + perlQuote(dbFileIDsArray) + ";\n");
       perlScript.append("my $dbFileLocsArray = " + perlQuote(dbFileLocsArray) + ";\n");
       perlScript.append("preMigration($isMigrateDBFiles, $isMigrateRecoveryFiles, $isSetupRecoveryAreaOnly, $dbFilesLoc, $recoveryFilesSize, $recoveryFilesLoc, " +
                          "$archLogLocation, $dbFileIDsArray, $dbFileLocsArray, $pfileFullName, " +
                          "$multiplexLocsArray, $hotMigrationFlag, $logBackupLoc, $parallelizeCopying);\n");
       perlScript.append("exit 0; \n");

       m_preMigrationInput = perlScript.toString();
    }

    private String getPreMigrationInput()
    {
       return m_preMigrationInput;
    }

    /**
     * Wraps a value in double quotes and puts a backslash before each backslash, double quote, $
     * and @, the characters Perl treats specially inside a double-quoted string; e.g. a$b"c
     * becomes "a\$b\"c". String.valueOf turns null into the text null, so a null value comes out
     * as "null".
     */
    private static String perlQuote(String value)
    {
       String s = String.valueOf(value);
       // The initial capacity covers the two quotes; the buffer grows as escapes are added.
       StringBuffer sb = new StringBuffer(s.length() + 2);
       sb.append('"');
       for ( int i = 0; i < s.length(); i++ )
       {
          char c = s.charAt(i);
          if ( c == '\\' || c == '"' || c == '$' || c == '@' )
          {
             sb.append('\\');
          }
          sb.append(c);
       }
       sb.append('"');
       return sb.toString();
    }

    /**
     * Builds the switch-over script: quoted declarations for the file, instance and temp file
     * lists and two flags, a call to switchDatabase, and then postMigration only when
     * $isMigrateDBFiles equals "Y"; otherwise the script exits 0 right after switchDatabase.
     */
    private void setSwitchDatabaseInput(String dbFileIDsArray, String dbFileLocsArray,
                                        String dbInstancesArray, String asmInstancesArray, String tempFileIDArray, String tempFileLocsArray)
    {

       if ( dbFileIDsArray == null || dbFileIDsArray.equals("") )
           { dbFileIDsArray = ":::"; }
       if ( dbFileLocsArray == null || dbFileLocsArray.equals("") )
           { dbFileLocsArray = ":::"; }

       if ( dbInstancesArray == null || dbInstancesArray.equals("") )
           { dbInstancesArray = ":::"; }
       if ( asmInstancesArray == null || asmInstancesArray.equals("") )
           { asmInstancesArray = ":::"; }

       StringBuffer perlScript = new StringBuffer();
  
       perlScript.append("my $dbFileIDsArray = " + perlQuote(dbFileIDsArray) + ";\n");
       perlScript.append("my $dbFileLocsArray = " + perlQuote(dbFileLocsArray) + ";\n");
       perlScript.append("my $dbInstanceArray = " + perlQuote(dbInstancesArray) + ";\n");
       perlScript.append("my $asmInstanceArray = " + perlQuote(asmInstancesArray) + ";\n");

       // The temp file lists get no ":::" default, so a null one is quoted as the text null.
       perlScript.append("my $tempFileIDsArray = " + perlQuote(tempFileIDArray) + ";\n");
       perlScript.append("my $tempFileLocsArray = " + perlQuote(tempFileLocsArray) + ";\n");

       // Concatenating with "" turns each flag into a string whatever its type, so perlQuote can
       // take it.
       perlScript.append("my $targetDBReposDB = " + perlQuote("" + m_convertAttributes.getTargetDBReposDB()) + ";\n");
       perlScript.append("my $asmTest = " + perlQuote("" + m_convertAttributes.getAsmTest()) + ";\n");

       perlScript.append("switchDatabase($pfileFullName, $dbFilesLoc, $dbFileIDsArray, $dbFileLocsArray, $isMigrateSPFile, " +
                          "$migratedSpfile, $isDeleteSourceDB, $logBackupLoc, " +
                          "$flashbackFlag, $hotMigrationFlag, $dbInstanceArray, $asmInstanceArray, " +
                          "$targetDBReposDB, $parallelizeCopying, $tempFileIDsArray, $tempFileLocsArray, $asmTest);\n");
       // ne is Perl string inequality, so any value other than exactly Y ends the script before
       // postMigration.
       perlScript.append("if($isMigrateDBFiles ne \"Y\")\n");
       perlScript.append("{\n");
       perlScript.append("   exit 0;\n");
       perlScript.append("}\n");
       perlScript.append("postMigration($changeTrackingFlag, $hotMigrationFlag);\n");
       perlScript.append("exit 0; \n");

       m_switchDatabaseInput = perlScript.toString();
    }

    private String getSwitchDatabaseInput()
    {
       return m_switchDatabaseInput;
    }

    /**
     * Called by submitConvertJob after auto-commit is turned off; it writes start and end markers
     * to the debug log.
     */
    private void submitJobPreparation( Connection connection ) throws Exception
    {
       if ( m_logger.isDebugEnabled() )
       {
          m_logger.debug("ConvertObject.submitJobPreparation(): *** START ***.");
       }

       String     hostName           = m_convertAttributes.getHostName();
       String     targetType         = "host";

       try
       {
          if ( m_logger.isDebugEnabled() )
          {
             m_logger.debug("ConvertObject.submitJobPreparation(): get target attributes.");
          }
       
       } catch (Exception e)
       {
          m_logger.error("ConvertObject.submitJobPreparation(): Exception: " + e.toString());

          // Closes the connection before rethrowing; close errors are swallowed so the original
          // exception is the one thrown.
          if (connection != null)
          {
             try
             {
                JDBCUtil.close(connection);
             } catch (Exception e1){ }
          }
          throw e;
       }

       if ( m_logger.isDebugEnabled() )
       {
          m_logger.debug("ConvertObject.submitJobPreparation(): *** END ***.");
       }
    }

    /**
     * Returns null when the attributes hold no schedule bean, which submitConvertJob treats as run
     * now; otherwise it converts the bean through ScheduleData and rethrows any conversion error
     * after logging it.
     */
    private Schedule getScheduleObject() throws Exception
    {
       Schedule sched = null;

       if ( m_convertAttributes.getScheduleBean() != null)
       {
          try
          {
             sched = new ScheduleData(m_convertAttributes.getScheduleBean()).getSchedule();
          } catch(Exception e)
          {
             if (m_logger.isEnabledFor(Priority.ERROR))
             {
                if ( e.getMessage() != null )
                {
                    m_logger.error("ConvertObject.getScheduleObject(): Exception: " + e.getMessage());
                }
                else
                {
                    m_logger.error("ConvertObject.getScheduleObject(): Exception: " + e.toString());
                }
             }
             throw e;
          } 
       }

       return sched;
    }

    public String submitConvertJob() throws Exception
    {
       if ( m_logger.isDebugEnabled() )
       {
          m_logger.debug("ConvertObject.submitConvertJob(): *** START ***.");
       }

       String             jobId = null;
       String             execId = null;
       Target[]           targets = null;
       Parameter[]        parameters = null;
       Connection         connection = null;
       String             jobName = null;
       Schedule           sched = null;

       // From here on this method owns the repository connection: the finally block closes it in
       // every outcome, so the caller cannot reuse it after this call.
       connection = m_convertAttributes.getRepConnection();

       jobName = m_convertAttributes.getJobName();
       
       try
       {
          // With auto-commit off, the job and both large parameters are committed together at the
          // commit below, or none of them is.
          connection.setAutoCommit(false);
          if ( m_logger.isDebugEnabled() )
          {
             m_logger.debug("ConvertObject.submitConvertJob(): submitJobPreparation.");
          }
          submitJobPreparation( connection );

          if ( m_logger.isDebugEnabled() )
          {
             m_logger.debug("ConvertObject.submitConvertJob(): getTargets, getParameters.");
          }

          // getParameters must run before the large parameters are stored, because it fills both
          // script fields they read.
          targets = getTargets();

          parameters = getParameters();

          String jobDescription = m_convertAttributes.getJobDescription();
   
          // No schedule means submitJob runs the job now; with one, scheduleJob is given it. Both
          // return the job ID at index 0 and the execution ID at index 1.
          sched = getScheduleObject();
          if ( sched == null )
          {
             String[] jobIds =  JobManager.instance().submitJob(connection, jobName,
                                                   getJobType(), jobDescription, targets, parameters);
             jobId = jobIds[0];
             execId = jobIds[1];
          } else
          {
             String[] jobIds = JobManager.instance().scheduleJob(connection, jobName,
                                                   getJobType(), jobDescription, targets, parameters, sched);
             jobId = jobIds[0];
             execId = jobIds[1];
          }

          // Store large parameters into repository
          JobManager.instance().getLargeParameter( connection,
                                                   jobId, execId, "preMigrationInput")
                                .putString(1L, getPreMigrationInput());

          // Both script texts are written at position 1 of large parameters keyed by job and
          // execution ID, so the job must exist first; the two Parameter entries from
          // getParameters carry only the names.
          JobManager.instance().getLargeParameter( connection,
                                                   jobId, execId, "switchDatabaseInput")
                                .putString(1L, getSwitchDatabaseInput());

          // Commits the submission and both large parameters in one transaction.
          connection.commit();

          if ( m_logger.isEnabledFor(Priority.INFO) )
          {
             m_logger.info("ConvertObject.submitConvertJob(): Got the Job Id: " + jobId + " for the job:" + jobName);
             m_logger.info("ConvertObject.submitConvertJob(): Got the Exec Id: " + execId + " for the job:" + jobName);
           }

       } catch (Exception e)
       {
          // The original exception is rethrown after logging, and the finally block still rolls
          // back and closes the connection.
          if ( e.getMessage() != null )
          {
             m_logger.error("ConvertObject.submitConvertJob(): Exception: " + e.getMessage());
          }
          else
          {
             m_logger.error("ConvertObject.submitConvertJob(): Exception: " + e.toString());
          }
          throw e;
       } finally
       {
          try
          {
             if (connection != null)
             {
                // After a successful commit the rollback has nothing left to undo; after a failure
                // it discards whatever was written but not committed. Errors here are logged but
                // not rethrown, so they never replace an exception from the try block.
                connection.rollback();
                connection.close();
             }
          }catch (Exception e)
          {
             if ( e.getMessage() != null )
             {
                m_logger.error("ConvertObject.submitConvertJob(): Finally Exception: " + e.getMessage());
             }
             else
             {
                m_logger.error("ConvertObject.submitConvertJob(): Finally Exception: " + e.toString());
             }
          }
       }

       if ( m_logger.isDebugEnabled() )
       {
          m_logger.debug("ConvertObject.submitConvertJob(): *** END ***.");
       }

       // The execution ID is returned; the job ID is only logged.
       return execId;
    }
}
