/*
 * Holds the SQL text run by the RAC recovery initializer. The gv$ views return one row per
 * instance, which is how differences across instances are detected, and v$spparameter lists spfile
 * entries per SID.
 */
package oracle.sysman.emo.rac.recovery;

/**
 * Contains SQL statments specifically required for Recovery's RAC.
 */
public class RacRecoverySQLList 
{
  public static final String RacEstimatedMTTR = "SELECT MAX(estimated_mttr) FROM gv$instance_recovery";
 
  public static final String RacAutoArchiveLog = "SELECT archiver FROM gv$instance";

  public static final String RacInstances = "SELECT inst_id, instance_name FROM gv$instance";

  /**
   * Ordering by dest_id keeps each destination's per-instance rows adjacent, which the grouping in
   * initLogArchiveDestArray relies on.
   */
  public static final String GetAllArchiveDest =
                "SELECT dest_id,destination,status,binding,target,reopen_secs " +
                "FROM gv$archive_dest order by dest_id";
  // also includes quota_size, for 9.0 and later
  public static final String GetAllArchiveDest90 =
                "SELECT dest_id,destination,status,binding,target,reopen_secs,quota_size " +
                "FROM gv$archive_dest order by dest_id";
  
  /**
   * One bind variable holds the parameter name; entries with sid '*' are excluded, and isspecified
   * is matched in either letter case.
   */
  public static final String GetInstsWithValueSetInSPFile =
      "SELECT sid FROM v$spparameter WHERE sid <> '*' AND name = ? AND (isspecified = 'TRUE' OR isspecified = 'true')";   
  
}
