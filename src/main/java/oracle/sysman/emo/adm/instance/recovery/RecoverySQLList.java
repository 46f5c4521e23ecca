package oracle.sysman.emo.adm.instance.recovery;

public class RecoverySQLList
{
  /**
   * Reads the instance's current estimated mean time to recover.
   */
  public static final String EstimatedMTTR = "SELECT estimated_mttr FROM v$instance_recovery";
  /**
   * ArchiveLogMode returns a string that contains archive log mode
   */
  public static final String ArchiveLogMode = "SELECT log_mode FROM v$database";

  /**
   * Change ArchiveLogMode clause for ALTER DATABASE
   */
  public static final String SetArchiveLogMode = "ALTER DATABASE ";

  /**
   * AutoArchiveLog returns a string that contains auto archive log mode
   * Here it's archive process mode
   */
  public static final String AutoArchiveLog = "SELECT archiver FROM v$instance";

  /**
   * Change AutoArchiveLog clause for ALTER SYSTEM
   */
  public static final String SetAutoArchiveLog = "ALTER SYSTEM ARCHIVE LOG ";

  /**
   * Returns information about all LOG_ARCHIVE_DEST_1 to LOG_ARCHIVE_DEST_y
   * and their respective corresponding LOG_ARCHIVE_DEST_STATE_1 to LOG_ARCHIVE_DEST_STATE_y
   */
  public static final String GetAllArchiveDest90 = "SELECT destination,status,binding,target,reopen_secs, quota_size  FROM v$archive_dest order by dest_id";
  /**
   * This variant omits quota_size, and the 80 variant below also drops binding, target and
   * reopen_secs and has no ordering, so row order there depends on the view.
   */
  public static final String GetAllArchiveDest = "SELECT destination,status,binding,target,reopen_secs  FROM v$archive_dest order by dest_id";
  public static final String GetAllArchiveDest80 = "SELECT destination,status FROM v$archive_dest";

  /**
   * ArchiveLogCompressPrefix 
   * ALTER DATABASE ARCHIVELOG COMPRESS ALL, NONE, ...
   */
  public static final String ArchiveLogCompressPrefix = "ALTER DATABASE ARCHIVELOG COMPRESS ";

  /**
   * ARCHIVELOG Compression status
   * returns ENABLED or DISABLED
   */
  public static final String ArchiveLogCompressionStatus = "SELECT archivelog_compression FROM v$database";

  /**
   * Flashback - returns YES, NO
   */
  public static final String DBFlashback = "SELECT flashback_on FROM v$database";
  
  /**
   * Returns count of guaranteed restore points
   */
  public static final String GuaranteedRestorePoint = "SELECT count(name) FROM v$restore_point WHERE guarantee_flashback_database = 'YES'";
  
  /**
   * Flashback Status, returns retention_target, oldest_flashback_scn,
   * oldest_flashback_time and flashback_size
   */
  public static final String FlashbackStatus = "SELECT retention_target, oldest_flashback_scn, oldest_flashback_time, flashback_size FROM v$flashback_database_log";

  /**
   * ChangeFlashbackPrefix 
   * ALTER DATABASE FLASHBACK ON, OFF
   */
  public static final String ChangeFlashbackPrefix = "ALTER DATABASE FLASHBACK ";

  /**
   * The columns come back in the order limit, used, reclaimable, and readers index them by
   * position.
   */
  public static final String UsedRecoveryFileDest = "SELECT space_limit, space_used, space_reclaimable FROM v$recovery_file_dest";
  
  /**
   * DatabaseRole returns a string containing database role and open mode
   */
  public static final String DatabaseRole = "SELECT database_role, open_mode FROM v$database";
  // query to get percentage usage from v$flash_recovery_area_usage
  public static final String PieChartQuery = "SELECT file_type, percent_space_used, percent_space_reclaimable FROM v$flash_recovery_area_usage";
  
}
