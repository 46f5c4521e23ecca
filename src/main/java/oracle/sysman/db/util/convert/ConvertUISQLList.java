package oracle.sysman.db.util.convert;

public interface ConvertUISQLList {

  // get managed asm instance
  public static final String GET_MANAGED_ASM_INSTANCE =
  "\n" +
  "SELECT    db.target_name, \n" +
  "          h.property_value, \n" +
  "          s.property_value,  \n" +
  "          p.property_value  \n" +
  "FROM      mgmt_targets db, \n" +
  "          mgmt_target_properties h, \n" +
  "          mgmt_target_properties s,  \n" +
  "          mgmt_target_properties p  \n" +
  "WHERE     db.target_type   = 'osm_instance' AND \n" +
  "          s.target_guid    =  db.target_guid AND \n" +
  "          h.target_guid    =  db.target_guid AND \n" +
  "          p.target_guid    =  db.target_guid AND \n" +
  "          h.property_name  = 'OracleHome' AND \n" +
  "          s.property_name  = 'SID' AND \n" +
  "          p.property_name  = 'Port' AND db.host_name = ? \n" ;

  //
  // Gets the next job sequence number to be used.
  //
  public static final String NEXT_JOB_SEQUENCE =
  "\n" +
  "SELECT db_job_sequence.nextval FROM dual \n" ;

 //
 // Get managed diskgroup information.
 //
  public static final String GET_MANAGED_DISKGROUP =
  "\n" +
  "SELECT NAME, STATE, TYPE, TOTAL_MB, FREE_MB, " +
  "decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB) \n" +
  "FROM V$ASM_DISKGROUP \n" +
  "WHERE STATE='MOUNTED' \n" ;

 //
 // diskgroup clause
 //
  public static final String DISKGROUP_NAME_CLAUSE =
  "NAME" ;

 //
 // order by clause
 //
  public static final String ORDERBY_CLAUSE =
  " ORDER BY 1 \n" ;


  /**
   * Usable free space in MB after mirroring: HIGH keeps three copies, so 300 MB free gives 100 MB;
   * NORMAL halves it; EXTERN uses it as is. Any other type yields NULL.
   */
  public static final String GET_DISKGROUP_SIZE =
  "\n" +
  "SELECT decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB) \n" +
  "FROM V$ASM_DISKGROUP \n" +
  "WHERE NAME = ? \n" ;

  /* This query returns the name and the usable free size of each
   * diskgroup, ordered by name.
   */
  public static final String GET_DISKGROUP_NAME_SIZE =
  "\n" +
  "SELECT NAME, decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB) \n" +
  "FROM V$ASM_DISKGROUP ORDER BY 1 \n" ;
  
  /* This queries v$asm_alias for the file passed in. It appends
   * parent_index = 16777216 * d.group_number to see if the file
   * is a valid part of the asm directory tree
   */
  public static final String CHECK_TOPLEVEL_FILE_EXISTENCE_ON_DISKGROUP =
  "\n" +
  "SELECT reference_index \n" +
  "FROM v$asm_alias \n" +
  "WHERE name =? and parent_index= \n" +
  "(SELECT reference_index FROM v$asm_alias a, v$asm_diskgroup d \n" +
  "WHERE a.group_number = d.group_number and d.name = ? and a.name = ? \n" +
  "and a.parent_index = 16777216 * d.group_number)  \n" ;

  /* This query retrieves the hosts and instance names for all RAC instances but the given one.
   */
  public static final String GET_OTHER_RAC_INSTANCES =
  "\n" +
  "SELECT host_name, instance_name \n" +
  "FROM gv$instance \n" +
  "WHERE instance_name <> ? \n" +
  "ORDER BY host_name \n" ;

 //
 // Get the state of the disk group
 //
  public static final String GET_DISKGROUP_STATE =
  "\n" +
  "SELECT STATE \n" +
  "FROM V$ASM_DISKGROUP \n" +
  "WHERE NAME = ? \n" ;


 //
 // Get whether the recovery area is used for archiving
 //
  public static final String GET_USE_RECOVERY_AREA_FOR_ARCHIVING =
  "\n" +
  "SELECT count(*) \n" +
  "FROM v$archive_dest \n" +
  "WHERE status = 'VALID' and target = 'PRIMARY' and destination = 'USE_DB_RECOVERY_FILE_DEST' \n";

 //
 //  The total estimated archive log size
 //
  public static final String ARCHIVE_LOG_TOTAL_SIZE_SQL =
  "\n" +
  "SELECT NVL(SUM(files_size)/1024/1024+10 - MOD(SUM(files_size)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" \n" +
  " FROM \n" +
  " (SELECT blocks * block_size as files_size \n" +
  " FROM v$archived_log \n" +
  " WHERE status = 'A' \n" +
  " ) \n" ;


 //
 // large pool size SQL
 //
  public static final String GET_LARGE_POOL_SIZE_SQL =
  "\n" +
  "SELECT current_size \n" +
  "FROM V$SGA_DYNAMIC_COMPONENTS \n" +
  "WHERE component = 'large pool' \n" ;


}
