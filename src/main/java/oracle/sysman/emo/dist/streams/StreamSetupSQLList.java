/*
 * Collects the SQL and PL/SQL text used by Streams setup as string constants, with ? markers for
 * JDBC binding. The groups cover directory objects, capture, propagation and apply lookups, schema
 * and table lookups, management repository target properties, privilege checks, user, link and
 * administrator creation, DBMS_STREAMS_ADM rule calls, capture and apply startup, and Data Pump
 * job control. The private constructor blocks instantiation, and the constants without public are
 * reachable only from this package.
 */
package oracle.sysman.emo.dist.streams;

public class StreamSetupSQLList
{
  static final String createDirObj = "create directory ? as ?";
  public static final String getDirObj =
    "select directory_name, directory_path from sys.all_directories";



  /**
   * Each detail query filters on one process name, so a name that does not exist returns no rows.
   */
  static final String captureDet =
    "select capture_name, queue_name, queue_owner from dba_capture where capture_name=?";

  static final String propagateDet =
    "select propagation_name, source_queue_name, source_queue_owner, destination_queue_name, destination_queue_owner, destination_dblink from dba_propagation where propagation_name=?";

  static final String applyDet =
    "select apply_name, queue_name, queue_owner from dba_apply where apply_name=?";



  static final String getSchemas = "select username from sys.dba_users order by username";
  /**
   * These two strings stop at "where owner ", so the caller must append the comparison itself,
   * such as "= 'SCOTT'" or an IN list, before preparing them.
   */
  static final String getObjectCount =
    "select count(*) from all_tables where owner ";
  static final String getTableInfo =
    "select table_name, owner from all_tables where owner ";


  /**
   * These return the queue owner and name behind a named capture, propagation or apply process;
   * the propagation query returns both source and destination queues.
   */
  public static final String getCaptureInfo =
    "select queue_owner, queue_name from dba_capture where capture_name=?";
  public static final String getPropInfo =
    "select source_queue_owner, source_queue_name, destination_queue_owner, destination_queue_name from dba_propagation where propagation_name=?";
  public static final String getApplyInfo =
    "select queue_owner, queue_name from dba_apply where apply_name=?";

  /**
   * Unfiltered listings of every capture, propagation and apply process, with their queues.
   */
  static final String getCaptureProcs =
    "select capture_name, queue_name, queue_owner from dba_capture";

  static final String getPropProcs =
    "select propagation_name, source_queue_name, source_queue_owner, destination_queue_name, destination_queue_owner from dba_propagation";

  static final String getApplyProcs =
    "select apply_name, queue_name, queue_owner from dba_apply";

  /**
   * The quoted aliases make the columns "propname" and "propvalue" in lowercase, and the binds are
   * target type first, then target name.
   */
  static final String getSrcDBInfo =
    "select property_name \"propname\", property_value \"propvalue\" from mgmt_target_properties where property_name IN ('OracleHome', 'SID') and target_guid IN (select RAWTOHEX(target_guid) from mgmt_targets where target_type=? and target_name=?)";
  static final String getTargetInfo =
    "select property_name \"propname\", property_value \"propvalue\" from mgmt_target_properties where property_name IN ('SID','MachineName','Port') and target_guid IN (select RAWTOHEX(target_guid) from mgmt_targets where target_type=? and target_name=?)";

  public static final String getVersionForTarget =
    "select property_name \"propname\", property_value \"propvalue\" from mgmt_target_properties where property_name IN ('DBVersion') and target_guid IN (select RAWTOHEX(target_guid) from mgmt_targets where target_type=? and target_name=?)";
  /**
   * Binds target name first and type second, which is the reverse of the property queries above.
   */
  static final String getTargetGUID =
    "select target_guid from mgmt_targets where target_name=? and target_type=? ";
  /**
   * Each of these three queries takes the GUID returned by getTargetGUID and yields one property
   * value of the target.
   */
  static final String getTargetHost =
    "select property_value from mgmt_target_properties where target_guid=? and property_name='MachineName'";
  static final String getTargetSID =
    "select property_value from mgmt_target_properties where target_guid=? and property_name='SID'";
  static final String getTargetPort =
    "select property_value from mgmt_target_properties where target_guid=? and property_name='Port'";
  /**
   * Takes no binds and returns every single-instance and RAC database target paired with its
   * DBVersion property.
   */
  static final String getTargetDB =
   "select tar.target_name, tarprop.property_name propname, tarprop.property_value propvalue from mgmt_targets tar, mgmt_target_properties tarprop where tarprop.property_name IN ('DBVersion') and  (target_type='oracle_database' OR target_type='rac_database') and tar.TARGET_GUID=tarprop.TARGET_GUID";

  /**
   * Returns a row only when the grantee holds CREATE USER directly; an empty result means it does
   * not.
   */
  static final String isPrivUser =
    "select grantee from dba_sys_privs where privilege='CREATE USER' AND grantee=? ";
  /**
   * Returns a row only for a Streams administrator with local privileges; an empty result means
   * the user is not one.
   */
  static final String isLocalStrmAdmin =
    "select username from dba_streams_administrator where local_privileges='YES' and username=?";

  static final String createStrmAdmin = "create user ? identified by ?";
  static final String grantStrmAdmin = "grant CONNECT, RESOURCE, DBA to ?";

  /**
   * The grantee comes in through a %s format marker rather than a JDBC bind, so it must be
   * substituted into the text before execution.
   */
  static final String grantStrmPrivs =
    "execute DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVELEGE(grantee => '%s', grant_priveleges => true)";

  static final String getDBLogMode =
    "select log_mode from v$database";
  static final String getGlobalName = "select global_name from global_name";
  public static final String createUser =
    "create user ? identified by ?";
  public static final String grantStrmPriv =
    "grant CONNECT, RESOURCE, AQ_ADMINISTRATOR_ROLE, SELECT ANY DICTIONARY, EXP_FULL_DATABASE, IMP_FULL_DATABASE to ?";
  /**
   * Binds in order: link name, remote user, password, connect string.
   */
  public static final String createDBLink =
    "create database link ? connect to ? identified by ? using ?";
  /**
   * An anonymous PL/SQL block with one bind, the grantee, which receives Streams administrator
   * privileges.
   */
  public static final String grantAdminPriv =
    "BEGIN \n  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n     grantee          => ?, \n     grant_privileges => true ); \nEND;\n";
  public static final String setupQueue =
    "BEGIN \n  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n     queue_user  => ?); \nEND;";

    /**
     * In every rule block the binds follow the named parameters line by line. The global rule
     * takes six values; the schema and table rules add a leading object name and a source_database
     * value. The propagation variants replace queue_name with source and destination queues.
     * addSubsetRule has no source_database, while addSubsetPropagationRule has one.
     */
    public static final String addGlobalRule =
      "BEGIN \n  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n     streams_type     => ?, \n     streams_name     => ?, \n     queue_name       => ?, \n     include_dml      => ?, \n     include_ddl      => ?, \n     inclusion_rule   => ?  \n     ); \nEND;\n";
  public static final String addGlobalPropagationRule =
    "BEGIN \n  DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES( \n     streams_name            => ?, \n     source_queue_name       => ?, \n     destination_queue_name  => ?, \n     include_dml             => ?, \n     include_ddl             => ?, \n     inclusion_rule          => ?  \n     ); \nEND;\n";
  public static final String addSchemaRule =
    "BEGIN \n  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n     schema_name      => ?, \n     streams_type     => ?, \n     streams_name     => ?, \n     queue_name       => ?, \n     include_dml      => ?, \n     include_ddl      => ?, \n     source_database  => ?, \n     inclusion_rule   => ?  \n     ); \nEND;\n";
  public static final String addSchemaPropagationRule =
    "BEGIN \n  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n     schema_name             => ?, \n     streams_name            => ?, \n     source_queue_name       => ?, \n     destination_queue_name  => ?, \n     include_dml             => ?, \n     include_ddl             => ?, \n     source_database         => ?, \n     inclusion_rule          => ?  \n     ); \nEND;\n";
  public static final String addTableRule =
    "BEGIN \n  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n     table_name       => ?, \n     streams_type     => ?, \n     streams_name     => ?, \n     queue_name       => ?, \n     include_dml      => ?, \n     include_ddl      => ?, \n     source_database  => ?, \n     inclusion_rule   => ?  \n     ); \nEND;\n";
  public static final String addTablePropagationRule =
    "BEGIN \n  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n     table_name                => ?, \n     streams_name              => ?, \n     source_queue_name         => ?, \n     destination_queue_name    => ?, \n     include_dml               => ?, \n     include_ddl               => ?, \n     source_database           => ?, \n     inclusion_rule            => ?  \n     ); \nEND;\n";
  public static final String addSubsetRule =
    "BEGIN \n  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n     table_name       => ?, \n     dml_condition    => ?, \n     streams_type     => ?, \n     streams_name     => ?, \n     queue_name       => ?, \n     include_dml      => ?, \n     include_ddl      => ?, \n     inclusion_rule   => ?  \n     ); \nEND;\n";
  public static final String addSubsetPropagationRule =
    "BEGIN \n  DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES( \n     table_name                => ?, \n     dml_condition             => ?, \n     streams_name              => ?, \n     source_queue_name         => ?, \n     destination_queue_name    => ?, \n     include_dml               => ?, \n     include_ddl               => ?, \n     source_database           => ?, \n     inclusion_rule            => ?  \n     ); \nEND;\n";


  /**
   * The process name is bound twice, once for the status lookup and once for the start call. A
   * process already ENABLED is left alone, and an unknown name makes SELECT INTO raise
   * NO_DATA_FOUND.
   */
  public static final String startCaptureProcess =
    "DECLARE\n v_started number;\nBEGIN\n  SELECT decode(status, 'ENABLED', 1, 0) INTO v_started\n    FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?;\n\n  if (v_started = 0) then\n    DBMS_CAPTURE_ADM.START_CAPTURE(capture_name  => ?);\n  end if;\nEND;";
  public static final String startApplyProcess =
    "DECLARE\n v_started number;\nBEGIN\n  SELECT decode(status, 'ENABLED', 1, 0) INTO v_started\n    FROM DBA_APPLY WHERE APPLY_NAME = ?;\n\n  if (v_started = 0) then\n    DBMS_APPLY_ADM.START_APPLY(apply_name  => ?);\n  end if;\nEND;";

  /**
   * OPEN and ATTACH begin with an OUT bind that receives the Data Pump job handle, and the later
   * calls take that handle as their first bind.
   */
  public static final String OPEN = "begin \n  ? := dbms_datapump.open(operation => ?, job_mode => ?, remote_link => ?, job_name => ?, version => ?); \nend; ";
  public static final String ADD_FILE = "begin \n  dbms_datapump.add_file(handle => ?, filename => ?, directory => ?, filesize = > ?, filetype => ? ); \nend; ";
  public static final String METADATA_FILTER = "begin \n dbms_datapump.metadata_filter(handle => ?, name => ?, value => ?, object_type => ? ); \nend; ";
  public static final String SET_PARALLEL = "begin \n dbms_datapump.set_parallel(handle => ?, degree => ?); \nend; ";
  public static final String START_JOB = "begin \ndbms_datapump.start_job(handle => ?, skip_current => ?, abort_step => ?); \nend; ";
  public static final String DETACH = "begin \n dbms_datapump.detach(handle => ?); \nend; ";

  public static final String ATTACH = "begin \n? := dbms_datapump.attach(job_name => ?, job_owner => ?); \nend; ";

  public static final String STOP_JOB = "begin \ndbms_datapump.stop_job(handle => ?, immediate => ?, keep_master => ?, delay => ?); \nend; ";
  /**
   * Reads the database's current system change number.
   */
  static final String getFlashBackSCN = "select DBMS_FLASHBACK.GET_SYSTEM_CHANGE_NUMBER from dual";

  private StreamSetupSQLList()
  {
  }
}
