/*
 * SQL text for the clone wizard, held as string constants. There are repository queries that list
 * Oracle homes, hosts, databases and their files, and instance queries on v$ views that give file
 * lists, total sizes, archive destinations and the recovery area. Several constants are fragments.
 * The *_REP_FIRSTCLAUSE strings and SRC_DB_HOST_NAME end in 'target_name = ' and need a value
 * appended. OH_LIST_FIRSTCLAUSE and the two GET_MANAGED list queries end after a WHERE condition,
 * so further clauses and ORDERBY_CLAUSE can be concatenated onto them. Only
 * GET_MANAGED_TARGET_NAME uses bind placeholders.
 */
package oracle.sysman.db.util.dbclone;

public interface DBCloneSqlList
{
    /* These are used in the adhoc sql result */
    public static final int DEST_HOST_NAME_COLUMN               = 0;
    /**
     * Indexes 0 to 4 follow the five columns selected by OH_LIST_FIRSTCLAUSE, in order: host, home
     * location, version, OS type, OS version.
     */
    public static final int DEST_HOME_COLUMN                    = 1;
    public static final int DEST_HOME_VERSION_COLUMN            = 2;
    public static final int DEST_OS_TYPE_COLUMN                 = 3;
    public static final int DEST_OS_VERSION_COLUMN              = 4; 

    /**
     * Joins components, OS summary, targets and the 'OS' property with inner joins, so a host
     * missing any of them yields no row. The WHERE ends without AND, so each appended filter must
     * start with one, as the two version clauses do.
     */
    public static final String OH_LIST_FIRSTCLAUSE = "\n" +
        "SELECT  comp.host_name \"Host Name\", \n" +
        "          comp.home_location \"Oracle Home Location\", \n" +
        "          comp.version \"Oracle Server Version\", \n" +
        "          os.name \"O/S Type\", \n" +
        "          os.base_version \"O/S Version\" \n" +
        "FROM      MGMT$SOFTWARE_COMPONENTS comp, \n" +
        "          MGMT$OS_SUMMARY os, \n" +
        "          mgmt_targets t, \n" +
        "          mgmt_target_properties p \n" +
        "WHERE     comp.name       = 'oracle.rdbms' AND \n" +
        "          t.target_type   = 'host' AND \n" +
        "          comp.host_name  = os.host AND \n" +
        "          comp.host_name  = t.target_name AND \n" +
        "          p.target_guid   = t.target_guid AND \n" +
        "          p.property_name = 'OS' \n";

    /**
     * These two lack the leading AND that the version clauses carry, so the caller must supply the
     * joining word and the comparison.
     */
    public static final String OH_LIST_HOSTNAME_CLAUSE  = "comp.host_name";
    public static final String OH_LIST_HOMEVERSION_CLAUSE = " AND comp.version ";
    public static final String OH_LIST_OSTYPE_CLAUSE = "p.property_value";  
    public static final String OH_LIST_OSVERSION_CLAUSE = " AND os.base_version ";         
    /**
     * Sorts by the first selected column, which is the host name in OH_LIST_FIRSTCLAUSE.
     */
    public static final String ORDERBY_CLAUSE = " ORDER BY 1 \n"; 

    /**
     * UNION merges online files with offline files that still have a header row, and drops
     * duplicate rows. bytes/1024 gives the size in KB, and name is selected both first and last.
     */
    public static final String DATAFILE_LIST_EM_SQL = "\n" +
        "SELECT name, status, file#, bytes/1024 \"SIZE(KB)\", name \n" +
        "FROM v$datafile \n" +
        "WHERE status <> 'OFFLINE' \n" +
        "UNION \n" +
        "SELECT name, status, file#, bytes/1024 \"SIZE(KB)\", name  \n" +
        "FROM v$datafile \n" +
        "WHERE status = 'OFFLINE' and file# in (SELECT file# FROM v$datafile_header) \n";
        
    public static final String CONTROLFILE_LIST_EM_SQL = "\n" +
    	"SELECT name, status \n" +
        "FROM v$controlfile \n";
        
    /**
     * The inner join on group# gives one row per log member, with the member path selected twice.
     */
    public static final String LOGFILE_LIST_EM_SQL = "\n" +
    	"SELECT lf.group#, lf.member, l.status, l.bytes/1024 \"SIZE(KB)\", lf.member \n" +
        "FROM v$logfile lf, v$log l \n" +
        "WHERE l.group# = lf.group# \n";
        
    /**
     * Unlike the datafile query, this one has no status filter, so every temp file is listed.
     */
    public static final String TEMPFILE_LIST_EM_SQL = "\n" +
    	"SELECT name, status, file#, bytes/1024 \"SIZE(KB)\" \n" +
        "FROM v$tempfile \n";
    
    /**
     * Rounds the largest file and the total up to the next 10 MB step. For example, 23 MB becomes
     * 23 + 10 - 3 = 30 MB. An exact multiple still gains 10: 20 MB becomes 30 MB. NVL turns empty
     * sets into 0. UNION ALL keeps duplicate byte values, so equal-sized files are each counted
     * in the sum.
     */
    public static final String FILESIZE_SQL = 
        "SELECT    TO_CHAR(NVL(MAX(bytes)/1024/1024+10 - MOD(MAX(bytes)/1024/1024,10), 0), '99999990'), " +
        "          TO_CHAR(NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0), '99999990') " +
        "FROM ( " +
        "SELECT    bytes " +
        "  FROM      v$datafile " +
        "   UNION ALL " +
        "  SELECT    bytes " +
        "  FROM      v$tempfile " +
        "   UNION ALL " +
        "  SELECT    bytes " +
        "  FROM      v$log " +
        ") ";

    /**
     * Ends with 'target_name = ', so the caller appends the quoted target name; the next three
     * queries end the same way.
     */
    public static final String DATAFILE_LIST_REP_FIRSTCLAUSE = "SELECT    file_name \"Name\" " + 
                                                            "FROM      MGMT$DB_DATAFILES " + 
                                                            "WHERE     target_name = ";
    public static final String CONTROLFILE_LIST_REP_FIRSTCLAUSE = "SELECT    file_name \"Name\" " + 
                                                            "FROM      MGMT$DB_CONTROLFILES " + 
                                                            "WHERE     target_name = ";
    public static final String LOGFILE_LIST_REP_FIRSTCLAUSE = "SELECT    file_name \"Name\" " + 
                                                            "FROM      MGMT$DB_REDOLOGS " + 
                                                            "WHERE     target_name = ";
    /**
     * Filters on a tablespace named exactly 'TEMP' in the datafiles view, so temp files in any
     * other tablespace are not returned.
     */
    public static final String TEMPFILE_LIST_REP_FIRSTCLAUSE = "SELECT    file_name \"Name\" " + 
                                                            "FROM      MGMT$DB_DATAFILES " + 
                                                            "WHERE     tablespace_name = 'TEMP' AND " + 
                                                            "          target_name = ";
    
    /**
     * Each run advances the sequence, so every call returns a new number even if that value goes
     * unused.
     */
    public static final String NEXT_JOB_SEQUENCE    = "\n" +
    "SELECT db_job_sequence.nextval FROM dual \n"; 
    /**
     * Lists only destinations whose status is 'VALID'; all others are skipped.
     */
    public static final String ARCHIVE_DEST    = "\n" +
    "SELECT destination \n" +
    "FROM v$archive_dest \n" +
    "WHERE status = 'VALID' \n";
    public static final String GET_RECOVERY_FILE_DEST    = "\n" +
    "SELECT value \n" +
    "FROM v$parameter \n" +
    "WHERE name = 'db_recovery_file_dest' \n";
    /**
     * Ends in 'target_name = ' for the caller to append the database name.
     */
    public static final String SRC_DB_HOST_NAME = "\n" +
    "SELECT    t.host_name \n" +
    "FROM      mgmt_targets t \n" +
    "WHERE     t.target_type   = 'oracle_database' AND \n" +
    "          t.target_name   = ";

    /**
     * Ends after the join condition with no trailing AND, so HOST_NAME_CLAUSE must be appended
     * with a conjunction and a comparison.
     */
    public static final String GET_MANAGED_HOST_NAMES = "\n" +
    "SELECT  host.target_name, \n" +
    "        os.name, \n" +
    "\t       os.base_version \n" +
    "FROM    mgmt_targets host, \n" +
    "        mgmt$os_summary os  \n" +
    "WHERE   host.target_type = 'host' AND \n" +
    "\t       os.host          =  host.target_name ";
    
    public static final String HOST_NAME_CLAUSE  = "host.target_name";
    /**
     * Joins mgmt_target_properties twice, as v for 'Version' and as a for 'log_archive_mode', so a
     * database lacking either property produces no row.
     */
    public static final String GET_MANAGED_DATABASE_NAMES = "\n" +
    "SELECT    t.target_name, \n" +
    "          t.host_name, \n" +
    "          v.property_value, \n" +
    "          a.property_value, \n" +
    "          os.name, \n" +
    "\t         os.base_version \n" + 
    "FROM      mgmt_targets t, \n" +
    "          mgmt_target_properties v, \n" +
    "          mgmt_target_properties a, \n" +
    "          mgmt$os_summary os  \n" +
    "WHERE     t.target_type    = 'oracle_database' AND \n" +
    "\t         os.host          =  t.host_name AND \n" +
    "\t         a.target_guid    =  t.target_guid AND \n" +
    "          v.target_guid    =  t.target_guid AND \n" +
    "          v.property_name  = 'Version' AND \n" +
    "          a.property_name  = 'log_archive_mode' \n";
    
    /**
     * Uses the alias t, which GET_MANAGED_DATABASE_NAMES gives to mgmt_targets.
     */
    public static final String DATABASE_NAME_CLAUSE  = "t.target_name";    
    /**
     * Has two placeholders, bound in order as target name then target type. A row comes back only
     * when a target with both values exists.
     */
    public static final String GET_MANAGED_TARGET_NAME = "\n" +
    "SELECT  target_name \n" +
    "FROM    mgmt_targets \n" +
    "WHERE   target_name = ? AND target_type = ? \n";        
}
