/*
 * SQL text held as static string constants for database job code; statements with ? placeholders
 * need their values bound in order by whoever prepares them.
 */
package oracle.sysman.emo.util;

/**
 * List of SQL statements used by database jobs.
 */
public class DBJobSQLList
{
    public static final String getDBStatus =
      "select status, instance_name, version from v$instance";
    public static final String getDatabaseModePre10 =
      "SELECT log_mode, dbid, name, controlfile_type from v$database";
    /**
     * Same first three columns as the pre-10 query, but controlfile_type moves from position 4 to
     * 5, behind flashback_on.
     */
    public static final String getDatabaseMode =
      "SELECT log_mode, dbid, name, flashback_on, controlfile_type, "
      + "db_unique_name from v$database";
    public static final String getTargetDBProperties =
        "select p.property_name, p.property_value, t.target_guid "
        + "from mgmt_targets t, mgmt_target_properties p "
        + "where t.target_guid = p.target_guid "
        + "and t.target_name = ? and t.target_type = ? "
        + "and p.property_name IN ('OracleHome', 'MachineName', "
        + "'SID', 'Port', 'DBVersion', 'DBName')";
    public static final String getNextSequence =
        "select db_job_sequence.nextval from dual";
    public static final String getEmdURL =
        "SELECT emd_url FROM MGMT_TARGETS "
        + "WHERE target_name = ? AND target_type = ? ";
    /**
     * The bound value is compared with upper(job_name), so passing it already uppercased makes the
     * count ignore case.
     */
    public static final String getJobNameCount =
        "SELECT count(*) FROM mgmt_job WHERE upper(job_name) = ?";
}
