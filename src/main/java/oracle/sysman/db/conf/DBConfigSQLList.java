/*
 * Holds the SQL and PL/SQL text that the configuration pages run, as constants with JDBC "?"
 * placeholders. Some statements read the monitored database's dictionary and instance views;
 * others read or change the management repository through its mgmt_target, mgmt_user and
 * emd_collection packages. A few statements end partway, such as before a grantee or a password,
 * and are only complete once the caller appends text.
 */
package oracle.sysman.db.conf;

public class DBConfigSQLList
{
    public static final String DBStatus = "SELECT status, instance_name, version FROM v$instance";

    public static final String getDBConfigJobs = "SELECT  JobExec.status, JobExec.execution_id,  JobExec.job_id, Job.job_owner  FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobExec  WHERE Job.job_type = ? AND Job.job_name = ?  AND JobExec.job_id=Job.job_id ";

    /**
     * Returns '1' when exactly one matching package body exists and '0' otherwise, so a count of 0
     * gives '0'; checkDBMObjects81 does the same for a different package name.
     */
    public static final String checkDBMObjects = "SELECT decode(count(1), 1, '1', '0') FROM sys.dba_objects  WHERE object_type = 'PACKAGE BODY' AND owner = 'DBSNMP' AND object_name in ('MGMT_RESPONSE')";

    public static final String checkDBMObjects81 = "SELECT decode(count(1), 1, '1', '0') FROM sys.dba_objects  WHERE object_type = 'PACKAGE BODY' AND owner = 'DBSNMP' AND object_name in ('MGMT_SQLREUSE')";

    /**
     * Returns a row only when the table exists and is visible to the connected user, so an empty
     * result means no such table was found.
     */
    public static final String checkStatspack = "SELECT 1  FROM all_tables  WHERE table_name = 'STATS$SNAPSHOT' and owner = 'PERFSTAT' ";

    /**
     * Anonymous block with a single bind, the final ?, which the caller must register as an output
     * parameter to read the level. Each SELECT INTO raises an error when it finds no row or more
     * than one, so a database without exactly one matching parameter row makes the call fail
     * instead of returning null.
     */
    public static final String getSnapLevel = "DECLARE    id      NUMBER;    iid     NUMBER;    level NUMBER; BEGIN    SELECT dbid into id FROM v$database;    SELECT instance_number into iid FROM v$instance;    SELECT SNAP_LEVEL into level FROM stats$statspack_parameter     WHERE dbid = id AND INSTANCE_NUMBER = iid;    ? := level; END; ";

    /**
     * Matches every job on the current instance whose lower-cased body contains statspack.snap;
     * ordering by job puts the lowest job number first, and each row gives interval before job.
     */
    public static final String getColJobInfo = "SELECT interval, job FROM sys.dba_jobs WHERE instance = (SELECT instance_number FROM v$instance) AND lower(what) LIKE '%statspack.snap%' ORDER BY job ";

    /**
     * Returns up to three rows, one per property among MachineName, Port and SID, as name and
     * value pairs rather than one row of three columns, so the caller must match on property_name.
     */
    public static final String getDBConnectString = "SELECT p.property_name, p.property_value FROM mgmt_target_properties p, mgmt_targets t WHERE  t.target_name = ? AND t.target_type = 'oracle_database' AND  t.target_guid = p.target_guid AND  p.property_name in ('MachineName','Port','SID')";

    /**
     * get_target_info takes seven binds, add_target below takes eight and modify_target takes
     * seven; the caller must set exactly that many.
     */
    public static final String getTargetInfo = "begin mgmt_target.get_target_info(?,?,?,?,?,?,?); end;";

    public static final String addTarget = "begin mgmt_target.add_target(?,?,?,?,?,?,?,?); end;";

    public static final String modifyTarget ="begin mgmt_target.modify_target(?,?,?,?,?,?,?); end; ";

    public static final String stopCollection ="begin emd_collection.stop_collections(?,?); end; ";

    /**
     * Lists online tablespaces other than SYSTEM in name order; the contents column tells
     * temporary tablespaces apart from permanent ones.
     */
    public static final String getTablespaces= "SELECT tablespace_name, contents FROM sys.dba_tablespaces WHERE tablespace_name <> 'SYSTEM' AND status = 'ONLINE' ORDER BY tablespace_name ";

    public static final String checkDupTarget ="SELECT 1 FROM mgmt_targets WHERE target_name=? AND target_type=?";

    /**
     * Being a count, it always returns one row; zero means the role is not granted to the
     * connected user.
     */
    public static final String checkPrivs8 = "   SELECT count(1) x FROM user_role_privs        WHERE granted_role='OEM_MONITOR' ";

    /**
     * Counts SELECT grants to OEM_MONITOR on nineteen listed SYS tables; a result of 19 means that
     * every grant made by grantPrivs81 through grantPrivs819, which cover the same nineteen
     * tables, is already present.
     */
    public static final String checkSYSPrivs8 = "SELECT count(table_name) FROM sys.dba_tab_privs s WHERE grantee='OEM_MONITOR' AND owner='SYS' AND privilege='SELECT' AND table_name in ('TS$', 'SEG$', 'USER$', 'OBJ$', 'SYS_OBJECTS', 'FILE$', 'ATTRCOL$', 'CLU$', 'COL$', 'IND$', 'INDPART$', 'INDSUBPART$', 'LOB$', 'LOBFRAG$', 'PARTOBJ$', 'TAB$', 'TABPART$', 'TABSUBPART$', 'UNDO$')";

    public static final String checkPrivs = "   SELECT count(1) x FROM user_sys_privs    WHERE privilege='SELECT ANY DICTIONARY' ";

    /**
     * Ends with "to ", so the grantee name must be appended before running; grantPrivs below works
     * the same way with a different privilege list.
     */
    public static final String grantPrivs9 = "GRANT SELECT ANY DICTIONARY, OEM_MONITOR, ANALYZE ANY to ";

    public static final String grantPrivs = "GRANT SELECT_CATALOG_ROLE, OEM_MONITOR to ";

    public static final String grantPrivs81 = "grant select on sys.ts$ to OEM_MONITOR";

    public static final String grantPrivs82 = "grant select on sys.seg$ to OEM_MONITOR";

    public static final String grantPrivs83 = "grant select on sys.user$ to OEM_MONITOR";

    public static final String grantPrivs84 ="grant select on sys.obj$ to OEM_MONITOR";

    public static final String grantPrivs85 = "grant select on sys.sys_objects to OEM_MONITOR";

    public static final String grantPrivs86 = "grant select on sys.file$ to OEM_MONITOR";

    public static final String grantPrivs87 =  "grant select on sys.attrcol$ to OEM_MONITOR";

    public static final String grantPrivs88 = "grant select on sys.clu$ to OEM_MONITOR";

    public static final String grantPrivs89 = "grant select on sys.col$ to OEM_MONITOR";

    public static final String grantPrivs810 = "grant select on sys.ind$ to OEM_MONITOR";

    public static final String grantPrivs811 = "grant select on sys.indpart$ to OEM_MONITOR";

    public static final String grantPrivs812 = "grant select on sys.indsubpart$ to OEM_MONITOR";

    public static final String grantPrivs813 = "grant select on sys.lob$ to OEM_MONITOR";

    public static final String grantPrivs814 = "grant select on sys.lobfrag$ to OEM_MONITOR";

    public static final String grantPrivs815 = "grant select on sys.partobj$ to OEM_MONITOR";

    public static final String grantPrivs816 = "grant select on sys.tab$ to OEM_MONITOR";

    public static final String grantPrivs817 = "grant select on sys.tabpart$ to OEM_MONITOR";

    public static final String grantPrivs818 = "grant select on sys.tabsubpart$ to OEM_MONITOR";

    public static final String grantPrivs819 = "grant select on sys.undo$ to OEM_MONITOR";

    /**
     * The first ? receives the function result and must be registered as output; this form passes
     * four inputs, while hasPriv below passes two.
     */
    public static final String hasPrivWithGivenTarget ="begin ? := mgmt_user.has_priv(?,?,?,?); end; ";

    public static final String hasPriv ="begin ? := mgmt_user.has_priv(?,?); end; ";

    public static final String checkJobQueue ="SELECT value FROM SYS.V_$PARAMETER WHERE name = 'job_queue_processes' ";

    /**
     * Takes two names and returns each one that exists, so zero, one or two rows; the same name
     * given twice returns only one row.
     */
    public static final String checkTablespace ="SELECT tablespace_name FROM sys.dba_tablespaces WHERE tablespace_name = ? OR tablespace_name = ? ";

    /**
     * Hard-codes 2, the same number as DBConfigConstants.JOB_QUEUE_PROCESSES.
     */
    public static final String alterJobQueue = "alter system set job_queue_processes = 2";

    public static final String checkSPfile = "select value from v$parameter where name = 'spfile'";

    /**
     * Nine binds, one more than addTarget.
     */
    public static final String addTarget1 = "begin mgmt_target.add_target(?,?,?,?,?,?,?,?,?); end; ";

    /**
     * Uses named notation, so the ten binds follow the order of the names written here and not the
     * parameter order of the package.
     */
    public static final String addTarget_PMonMode = "begin mgmt_target.add_target(p_target_name=>?,p_target_type=>?,p_host_name=>?,p_properties=>?,p_groups=>?,p_member_targets=>?,p_monitoring_credentials=>?,p_target_display_name=>?,p_agent_url=>?,p_mon_mode=>?); end; ";

    public static final String getTargetNameByEmdURL = "select target_name from mgmt_targets where target_type = ? and emd_url = ?";

    /**
     * Returns a row only while the instance status is MOUNTED, so an empty result covers every
     * other status.
     */
    public static final String checkMount = "select 1 from v$instance WHERE status='MOUNTED'";

    /**
     * Lower-cases the user name, so any case matches, and any account status containing LOCKED
     * counts, such as EXPIRED & LOCKED.
     */
    public static final String checkPerfStatLocked = "select 1 from sys.dba_users where lower(username) = 'perfstat' and account_status like '%LOCKED%' ";

    /**
     * Ends just before the password, so the caller must append it; setMonUserPwdUnlockClause
     * starts with a space so it can follow the password directly.
     */
    public static final String setMonUserPwd="alter user dbsnmp identified by ";

    public static final String  setMonUserPwdUnlockClause=" account unlock";
}
