/*
 * Holds the SQL queries and anonymous PL/SQL blocks behind the performance data difference report.
 * The queries resolve a target GUID from name and type, give the first and last snapshot dates,
 * map a time window to the lowest and highest snapshot ids, and return a snapshot's collection
 * time. getTimeSpan subtracts two such times, which in SQL date arithmetic yields a number of
 * days. setupReport passes three binds to the report package's init procedure, and every section
 * block after it calls one package procedure with a single positional bind.
 */
package oracle.sysman.db.uix;

/**
 * This interface contains the sql used by the performance data
 * difference report.
 * 
 */
public interface PerformanceDataSql {  
   	// preparation
  public static final String getFirstCollectionDate = 
     "SELECT NVL(TO_CHAR(min(collection_timestamp),'MM/DD/YY'),0)" + 
     " FROM mgmt_snapshot" + 
     " WHERE target_guid = :1";

  /**
   * Like the first-date query, this returns only a MM/DD/YY day, or the string '0' through NVL
   * when the target has no snapshots. getMinMaxSnapID parses MM/DD/YY HH24:MI, so an hour and
   * minute must be added before binding.
   */
  public static final String getLastCollectionDate =  
     "SELECT NVL(TO_CHAR(max(collection_timestamp),'MM/DD/YY'),0)" + 
     " FROM mgmt_snapshot" + 
     " WHERE target_guid = :1";
    
   // obtaining snap ids
   public static final String getMinMaxSnapID =  
      "SELECT min(snap_id), max(snap_id)" + 
      " FROM mgmt_snapshot" + 
      " WHERE collection_timestamp >= TO_DATE(:1,'MM/DD/YY HH24:MI') AND collection_timestamp <= TO_DATE(:2,'MM/DD/YY HH24:MI') AND" + 
      " target_guid = :3";
   
   
  //obtaining target_guid 
  static final String getTargetGuid = 
  "SELECT target_guid " + 
  "FROM mgmt_targets " + 
  "WHERE " + 
  "target_name = :1 AND " +  
  "target_type = :2 AND " + 
  "ROWNUM = 1";
  
  // Set up the report
  public static final String setupReport =
      "begin "
      + "perfdatareport.init(?,?,?); "
      + "end;";    
   
   // obtaining collection_timestamp for the given snapshot
   public static final String getCollectionTimestamp = 
      "SELECT TO_CHAR(collection_timestamp,'DD-MON-YYYY HH24:MI:SS')" + 
      " FROM mgmt_snapshot" + 
      " WHERE snap_id=:1 AND target_guid=:2 AND ROWNUM = 1";
   
   // obtaining elapsed time
   public static final String getTimeSpan = 
      "SELECT NVL((TO_DATE(:1,'DD-MON-YYYY HH24:MI:SS') - TO_DATE(:2,'DD-MON-YYYY HH24:MI:SS')),0) FROM dual";
   
   // obtaining instance information
   public static final String getDatabaseInstance =
      "SELECT target_guid, instance_name, startup_time, parallel, version, host_name" + 
      " FROM mgmt_database_instance" + 
      " WHERE target_guid = :1 AND ROWNUM = 1";
   

   /**
    * Each section block from here on binds one value; the procedure name inside the string, not
    * the constant name, is what runs in the database.
    */
   public static final String getInstanceRestartActivity =
      "begin "
      + "perfdatareport.getInstanceRestartActivity(?); "
      + "end;";
   public static final String getTimedStatistics =
       "begin "
       + "perfdatareport.getTimedStatistics(?); "
       + "end;";  
   public static final String getLoadProfile =
      "begin "
      + "perfdatareport.getLoadProfile(?); "
      + "end;";
      
   public static final String getTempInstanceEff =
      "begin "
      + "perfdatareport.getTempInstanceEff(?); "
      + "end;";
    
   public static final String getTopWaitEvents =
      "begin "
      + "perfdatareport.getTopWaitEvents(?); "
      + "end;";
   

   public static final String getWaitEvents =
      "begin "
      + "perfdatareport.getWaitEvents(?); "
      + "end;";

   public static final String getBgWaitEvents =
      "begin "
      + "perfdatareport.getBgWaitEvents(?); "
      + "end;";


   public static final String getCacheSizes =
      "begin "
      + "perfdatareport.getCacheSizes(?); "     
      + "end;";

   public static final String getSharedPoolStats =
      "begin "
      + "perfdatareport.getSharedPoolStats(?); "      
      + "end;";

   
  public static final String getInstanceActivityStats =
      "begin "
      + "perfdatareport.getInstanceActivityStats(?); "      
      + "end;";
   /**
    * The procedure is spelled getTablespaceIoStats; unquoted PL/SQL names ignore case, so the
    * casing difference does not matter.
    */
   public static final String getTablespaceIOStats =
      "begin "
      + "perfdatareport.getTablespaceIoStats(?); "      
      + "end;";

   /**
    * Same case-only difference as the tablespace block: getFileIoStats.
    */
   public static final String getFileIOStats =
      "begin "
      + "perfdatareport.getFileIoStats(?); "      
      + "end;";

   public static final String getBufferPoolStats =
      "begin "
      + "perfdatareport.getBufferPoolStats(?); "      
      + "end;";

   
   /**
    * Calls getBufferWaitStatistics, a longer name than the constant.
    */
   public static final String getBufferWaitStats =
      "begin "
      + "perfdatareport.getBufferWaitStatistics(?); "      
      + "end;";

   /**
    * Calls getEnqActivity, abbreviated from the constant name.
    */
   public static final String getEnqueueActivity =
      "begin "
      + "perfdatareport.getEnqActivity(?); "      
      + "end;";

   public static final String getRollbackSegmentStats =
      "begin "
      + "perfdatareport.getRollbackSegmentStats(?); "      
      + "end;";

   public static final String getRollbackSegmentStorage =
      "begin "
      + "perfdatareport.getRollbackSegmentStorage(?); "      
      + "end;";

   public static final String getLatchActivity =
      "begin "
      + "perfdatareport.getLatchActivity(?); "
      + "end;";

   public static final String getLatchSleepBreakdown =
      "begin "
      + "perfdatareport.getLatchSleepBreakdown(?); "      
      + "end;";

   public static final String getLatchMissSources =
      "begin "
      + "perfdatareport.getLatchMissSources(?); "      
      + "end;";

   public static final String getDictionaryCacheStats =
      "begin "
      + "perfdatareport.getDictionaryCacheStats(?); "      
      + "end;";

   public static final String getLibraryCacheActivity =
      "begin "
      + "perfdatareport.getLibraryCacheActivity(?); "      
      + "end;";

   /**
    * Calls getSgaMemoryDifference, not a procedure named after getSgaMemorySummary.
    */
   public static final String getSgaMemorySummary =
      "begin "
      + "perfdatareport.getSgaMemoryDifference(?); "      
      + "end;";

   public static final String getSgaBreakdownDifference =
      "begin "
      + "perfdatareport.getSgaBreakdownDifference(?); "      
      + "end;";

   /**
    * Like every block here, it closes with end;, which PL/SQL requires to finish an anonymous
    * block.
    */
   public static final String getInitOraParameters =
      "begin "
      + "perfdatareport.getInitOraParameters(?); "      
      + "end;"; 
}
