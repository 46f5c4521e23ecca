/*
 * Holds the SQL text that the package runs against an ASM instance's V$ and GV$ views and against
 * management repository tables, plus one helper that fills statement templates. Queries use ?
 * placeholders that the caller binds in the order they appear in the text. The DDL constants
 * instead carry %s markers, which toString replaces in order with caller-supplied strings. Several
 * queries select literal values such as 0, '0' or 'props' so that every row keeps a fixed column
 * count and position. Sizes are converted in the SQL itself by dividing MB or bytes by 1024.
 */
package oracle.sysman.emo.adm.osm;

/**
 * Class consisting of all the SQLs used by OSM (with and OSM instance
 * associated)
 */
public class OSMSQLList
{

    /**
     * Returns 11 columns per disk group. Literal 0 values stand in the 4th and 11th positions,
     * which GetDiskGroups_102 fills with real columns, so a reader can index either result the
     * same way. DECODE swaps a zero TOTAL_MB for 1 in the divisor: an empty group with TOTAL_MB 0
     * and FREE_MB 0 gives (0-0)/1*100 = 0 instead of a division error.
     */
    public static final String GetDiskGroups =
      "Select NAME, STATE, TYPE, 0, TOTAL_MB/1024, " +
    "(TOTAL_MB - FREE_MB)/1024, " +
    "((TOTAL_MB-FREE_MB)/DECODE(TOTAL_MB,0,1,TOTAL_MB))*100, '0', " +
    "'0', NAME, 0 from V$ASM_DISKGROUP ORDER BY 1";

    /**
     * Same 11-column layout as GetDiskGroups, but position 4 is USABLE_FILE_MB in GB and position
     * 11 is OFFLINE_DISKS, so it needs a view that has those columns.
     */
    public static final String GetDiskGroups_102 =
      "Select NAME, STATE, TYPE, USABLE_FILE_MB/1024, TOTAL_MB/1024, " +
    "(TOTAL_MB - FREE_MB)/1024, " +
    "((TOTAL_MB-FREE_MB)/DECODE(TOTAL_MB,0,1,TOTAL_MB))*100, '0', " +
    "'0', NAME, OFFLINE_DISKS from V$ASM_DISKGROUP ORDER BY 1";

    /**
     * Takes one parameter, the disk group name, and returns the state, the type, and the total and
     * free space in GB.
     */
    public static final String GetDiskGroupDetails =
      "Select V$ASM_DISKGROUP.STATE, V$ASM_DISKGROUP.TYPE," + 
      "V$ASM_DISKGROUP.TOTAL_MB/1024, " + 
      "V$ASM_DISKGROUP.FREE_MB/1024 " + 
      "FROM V$ASM_DISKGROUP " + 
      "WHERE V$ASM_DISKGROUP.NAME = ?";

    /**
     * Walks three alias levels, where a2's parent is a1 and a3's parent is a2. a1 is a directory
     * whose PARENT_INDEX is a multiple of 16777216 (the same test lsRoot uses for the root), a2 is
     * a system-created subdirectory, and a3 is a file entry. It then sums V$ASM_FILE.SPACE per a1
     * name, in GB. Files that are not exactly two levels below such a directory are not counted.
     */
    public static final String GetUsagePieData =
      "Select a1.name, " + 
      "SUM(vf.space)/1024/1024/1024 " + 
      "from V$ASM_ALIAS a1,  V$ASM_ALIAS a2  ," + 
      " V$ASM_ALIAS a3, V$ASM_FILE vf, V$ASM_DISKGROUP dg " + 
      "where a2.parent_index = a1.reference_index " + 
      "and a3.parent_index = a2.reference_index " + 
      "and (mod(a1.parent_index, 16777216) = 0) " + 
      "and a1.system_created = 'Y' " + 
      "and a1.alias_directory = 'Y' " + 
      "and a2.system_created = 'Y' " + 
      "and a2.alias_directory = 'Y' " + 
      "and a3.system_created = 'Y' " + 
      "and a3.alias_directory = 'N' " + 
      "and dg.group_number = a1.group_number " + 
      "and dg.group_number = vf.group_number " + 
      "and vf.file_number = a3.file_number " +
      "and dg.name = ? " + 
      "group by a1.name";

    /**
     * Returns a single count of rows in V$ASM_OPERATION for the named group; 0 means no operation
     * is running.
     */
    public static final String GetDiskGroupOperationCount =
      "Select COUNT(*) from V$ASM_OPERATION, V$ASM_DISKGROUP " + 
      "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_OPERATION.GROUP_NUMBER " + 
      "AND V$ASM_DISKGROUP.NAME=?";

    /**
     * Query that gets all Client DBs for the OSM instance
     */
    public static final String GetClientDBs =
      "Select  DB_NAME, INSTANCE_NAME, NAME, " +
    "'NA' from V$ASM_CLIENT, V$ASM_DISKGROUP " +
    "WHERE V$ASM_CLIENT.GROUP_NUMBER = V$ASM_DISKGROUP.GROUP_NUMBER";

    /**
     * Query to get all candidate disks.
     */
    public final static String selectCandidateDisks =
      "SELECT 'false', PATH, HEADER_STATUS, LABEL, NAME, TOTAL_MB, " +
    "'MB', FAILGROUP, 'false' " +
    "FROM V$ASM_DISK " +
    "WHERE HEADER_STATUS IN ('PROVISIONED', 'CANDIDATE', 'FORMER') " +
    "ORDER BY 2";

    /**
     * Query to get all disks.
     */
    public final static String selectAllDisks =
      "SELECT 'false', PATH, HEADER_STATUS, LABEL, NAME, TOTAL_MB, " +
    "'MB', FAILGROUP, 'false' " +
    "FROM V$ASM_DISK " + 
    "ORDER BY 2";

    /**
     * Query to get all the disks belonging to a diskgroup
     */
    public final static String selectMemberDisks =
      "SELECT V$ASM_DISK.NAME, V$ASM_DISK.FAILGROUP, V$ASM_DISK.PATH," + 
      "( V$ASM_DISK.READ_ERRS + V$ASM_DISK.WRITE_ERRS), V$ASM_DISK.STATE," + 
      " V$ASM_DISK.TOTAL_MB/1024, (V$ASM_DISK.TOTAL_MB-V$ASM_DISK.FREE_MB)/1024," + 
      " DECODE(V$ASM_DISK.TOTAL_MB,0,0,((V$ASM_DISK.TOTAL_MB-V$ASM_DISK.FREE_MB)/V$ASM_DISK.TOTAL_MB)*100) " + 
      "FROM  V$ASM_DISKGROUP, V$ASM_DISK  " + 
      "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER " + 
      "AND V$ASM_DISKGROUP.NAME = ?";

    /**
     * Query to get all the templates belonging to a diskgroup
     */
    public final static String selectMemberTemplates =
      "SELECT V$ASM_TEMPLATE.NAME, V$ASM_TEMPLATE.REDUNDANCY, " + 
      "V$ASM_TEMPLATE.STRIPE, V$ASM_TEMPLATE.SYSTEM " + 
      "FROM V$ASM_TEMPLATE,V$ASM_DISKGROUP WHERE " + 
      "V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_TEMPLATE.GROUP_NUMBER " + 
      "AND V$ASM_DISKGROUP.NAME = ?";

    /**
     * Query to get contents of a diskgroup (Root directory)
     */
    public static final String lsRoot =
      "SELECT V$ASM_ALIAS.NAME, 'props', 0, 0, " +
    "V$ASM_ALIAS.ALIAS_DIRECTORY, " + 
    "V$ASM_ALIAS.SYSTEM_CREATED, " + 
    "V$ASM_ALIAS.REFERENCE_INDEX," + 
    " V$ASM_ALIAS.PARENT_INDEX " + 
    "FROM V$ASM_ALIAS, V$ASM_DISKGROUP WHERE " + 
    " V$ASM_DISKGROUP.GROUP_NUMBER = " + 
    "V$ASM_ALIAS.GROUP_NUMBER AND V$ASM_DISKGROUP.NAME = ? " + 
    "AND (mod(V$ASM_ALIAS.PARENT_INDEX, 16777216) = 0)  " + 
    "AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'Y' " +
    "UNION ALL " +
    "SELECT V$ASM_ALIAS.NAME, 'props', " +
    "V$ASM_FILE.SPACE/1024, " + 
    "V$ASM_FILE.BYTES/1024, " + 
    "V$ASM_ALIAS.ALIAS_DIRECTORY, " + 
    "V$ASM_ALIAS.SYSTEM_CREATED, " + 
    "V$ASM_ALIAS.FILE_NUMBER, " + 
    "V$ASM_ALIAS.PARENT_INDEX " + 
    "FROM V$ASM_ALIAS, V$ASM_DISKGROUP , " + 
    "V$ASM_FILE WHERE V$ASM_DISKGROUP.GROUP_NUMBER = " + 
    "V$ASM_ALIAS.GROUP_NUMBER " + 
    "AND V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_FILE.GROUP_NUMBER " + 
    "AND V$ASM_ALIAS.FILE_NUMBER = V$ASM_FILE.FILE_NUMBER " + 
    "AND V$ASM_DISKGROUP.NAME = ? " + 
    "AND (mod(V$ASM_ALIAS.PARENT_INDEX, 16777216) = 0) " + 
    "AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'N'  " + 
    "ORDER BY 1";


    /**
     * Query to get contents of a diskgroup (specific file or directoy)
     */
    public static final String lsDir =
      "SELECT V$ASM_ALIAS.NAME, 'props', 0, 0, " + 
    "V$ASM_ALIAS.ALIAS_DIRECTORY, " + 
    "V$ASM_ALIAS.SYSTEM_CREATED, V$ASM_ALIAS.REFERENCE_INDEX, " +
    " V$ASM_ALIAS.PARENT_INDEX " + 
    "FROM V$ASM_ALIAS, V$ASM_DISKGROUP WHERE " + 
    " V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_ALIAS.GROUP_NUMBER " + 
    "AND V$ASM_DISKGROUP.NAME = ? " + 
    "AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'Y' " + 
    "AND V$ASM_ALIAS.PARENT_INDEX = ? " +
    "UNION ALL " +
    "SELECT V$ASM_ALIAS.NAME,'props', V$ASM_FILE.SPACE/1024, " + 
    "V$ASM_FILE.BYTES/1024, " + 
    "V$ASM_ALIAS.ALIAS_DIRECTORY, " + 
    "V$ASM_ALIAS.SYSTEM_CREATED," + 
    "V$ASM_ALIAS.FILE_NUMBER, V$ASM_ALIAS.PARENT_INDEX " + 
    "FROM V$ASM_ALIAS, V$ASM_FILE, V$ASM_DISKGROUP " + 
    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = " + 
    "V$ASM_ALIAS.GROUP_NUMBER " + 
    "AND V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_FILE.GROUP_NUMBER " + 
    "AND V$ASM_ALIAS.FILE_NUMBER = V$ASM_FILE.FILE_NUMBER " + 
    "AND V$ASM_DISKGROUP.NAME = ? " + 
    "AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'N' " + 
    "AND V$ASM_ALIAS.PARENT_INDEX = ? ORDER BY 1"; 

    /**
     * Takes two parameters in order, the disk group name and then the disk name, and returns one
     * disk's identity, status, I/O counters and size in MB.
     */
    public static final String diskDetails = "SELECT V$ASM_DISK.NAME, " +
    "V$ASM_DISK.LABEL, " +
    "V$ASM_DISK.PATH, " +
    " V$ASM_DISK.FAILGROUP, " +
    "V$ASM_DISK.MOUNT_STATUS, " +
    "V$ASM_DISK.HEADER_STATUS, " +
    "V$ASM_DISK.MODE_STATUS, " +
    "V$ASM_DISK.STATE, " +
    " V$ASM_DISK.MOUNT_DATE, " +
    "V$ASM_DISK.CREATE_DATE, " +
    "V$ASM_DISK.READS, " +
    "V$ASM_DISK.WRITES, " +
    "V$ASM_DISK.READ_ERRS, " +
    "V$ASM_DISK.WRITE_ERRS, " +
    "V$ASM_DISK.BYTES_READ, " +
    "V$ASM_DISK.BYTES_WRITTEN, " +
    " V$ASM_DISK.READ_TIME, " +
    "V$ASM_DISK.WRITE_TIME, " +
    "V$ASM_DISK.TOTAL_MB, " +
    "V$ASM_DISK.FREE_MB " +
    " FROM  V$ASM_DISKGROUP, V$ASM_DISK  " +
    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER " +
    "AND V$ASM_DISKGROUP.NAME = ? " +
    "AND V$ASM_DISK.NAME = ?"; 

    /**
     * Returns every disk of every group, ordered by group name and then disk name, with the group
     * state last. No parameters are bound.
     */
    public static final String allDiskDetails =
      "SELECT V$ASM_DISKGROUP.NAME, V$ASM_DISK.NAME, " +
    "V$ASM_DISK.READS, " +
    "V$ASM_DISK.WRITES, " +
    "V$ASM_DISK.READ_ERRS, " +
    "V$ASM_DISK.WRITE_ERRS, " +
    "V$ASM_DISK.READ_TIME, " +
    "V$ASM_DISK.WRITE_TIME, " +
    "V$ASM_DISK.BYTES_READ, " +
    "V$ASM_DISK.BYTES_WRITTEN, " +
    "V$ASM_DISKGROUP.STATE " +
    "FROM  V$ASM_DISKGROUP, V$ASM_DISK  " +
    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER " +
    "ORDER BY 1, 2";

    /**
     * Returns the same I/O counters as allDiskDetails but for one named group, without the group
     * name and state columns.
     */
    public static final String allDiskDetailsByDiskGroup =
      "SELECT V$ASM_DISK.NAME, " +
    "V$ASM_DISK.READS, " +
    "V$ASM_DISK.WRITES, " +
    "V$ASM_DISK.READ_ERRS, " +
    "V$ASM_DISK.WRITE_ERRS, " +
    "V$ASM_DISK.READ_TIME, " +
    "V$ASM_DISK.WRITE_TIME, " +
    "V$ASM_DISK.BYTES_READ, " +
    "V$ASM_DISK.BYTES_WRITTEN " +
    "FROM  V$ASM_DISKGROUP, V$ASM_DISK  " +
    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER " +
    "AND V$ASM_DISKGROUP.NAME = ? " + 
    "ORDER BY 1";

    /**
     * Parameter order is the file number first and then the group name, the reverse of most
     * queries here. Only system-created aliases match.
     */
    public static final String aliasDetails =
      "SELECT V$ASM_ALIAS.NAME from V$ASM_ALIAS," +
    " V$ASM_DISKGROUP WHERE V$ASM_ALIAS.FILE_NUMBER = ? " +
    "AND V$ASM_DISKGROUP.NAME = ? " +
    "AND V$ASM_ALIAS.GROUP_NUMBER = V$ASM_DISKGROUP.GROUP_NUMBER " +
    "AND V$ASM_ALIAS.SYSTEM_CREATED = 'Y'";


    /**
     * Binds the file number and then the group name, like aliasDetails. Size is returned in KB
     * from BYTES/1024.
     */
    public static final String fileDetails = " SELECT  V$ASM_FILE.TYPE, " +
    "V$ASM_FILE.REDUNDANCY, " +
    "V$ASM_FILE.BLOCK_SIZE, " +
    "V$ASM_FILE.BLOCKS," +
    "V$ASM_FILE.BYTES/1024," +
    "V$ASM_FILE.STRIPED, " +
    "V$ASM_FILE.CREATION_DATE " +
    "FROM V$ASM_ALIAS, V$ASM_FILE, V$ASM_DISKGROUP " +
    "WHERE V$ASM_ALIAS.FILE_NUMBER = V$ASM_FILE.FILE_NUMBER " +
    "AND V$ASM_ALIAS.FILE_NUMBER = ? " +
    "AND V$ASM_ALIAS.GROUP_NUMBER = V$ASM_FILE.GROUP_NUMBER " +
    "AND V$ASM_DISKGROUP.NAME = ? " +
    "AND V$ASM_ALIAS.GROUP_NUMBER = V$ASM_DISKGROUP.GROUP_NUMBER " +
    "AND V$ASM_ALIAS.SYSTEM_CREATED = 'Y'";
    /**
     * Inner join, so disk groups with no running operation produce no row at all rather than a row
     * with 0.
     */
    public static final String OPERATION_COUNT = 
      "Select NAME, COUNT(*) from V$ASM_DISKGROUP, V$ASM_OPERATION " +
    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_OPERATION.GROUP_NUMBER " + 
    "GROUP BY NAME ORDER BY 1";

    /**
     * Inner join, so a group with no disks in V$ASM_DISK is absent from the result.
     */
    public static final String MEMBERDISK_COUNT = 
      "Select V$ASM_DISKGROUP.NAME, COUNT(*) " +
    "from V$ASM_DISKGROUP, V$ASM_DISK " +
    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER " + 
    "GROUP BY V$ASM_DISKGROUP.NAME ORDER BY 1 ";

    /**
     * Returns 7 columns, matching the seven column IDs of OperationsDataSource. Percent complete
     * is SOFAR*100/EST_WORK formatted as text with '999.99': SOFAR 50 and EST_WORK 200 give '
     * 25.00'. DECODE returns 0 when EST_WORK is 0, avoiding a division by zero, and NVL turns a
     * null quotient into 0.
     */
    public static final String operationDetails = "Select V$ASM_OPERATION." +
    "OPERATION, V$ASM_OPERATION.STATE, V$ASM_OPERATION.POWER, " +
    "V$ASM_OPERATION.ACTUAL, V$ASM_OPERATION.EST_RATE, " +
    "DECODE(V$ASM_OPERATION.EST_WORK,0,0," +
    "TO_CHAR(NVL(V$ASM_OPERATION.SOFAR*100/V$ASM_OPERATION.EST_WORK,0),'999.99')), " +
    "V$ASM_OPERATION.EST_MINUTES " +
    "from V$ASM_DISKGROUP, V$ASM_OPERATION " +
    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_OPERATION.GROUP_NUMBER " +
    "AND V$ASM_DISKGROUP.NAME = ?"; 

  /**
   * The second %s takes INLUDE_CONTENTS_CLAUSE or EXCLUDE_CONTENTS_CLAUSE, or an empty string.
   * Both clauses begin with a space, so the group name and the clause stay separated.
   */
  public static final String DROP_DISKGROUP = 
    "DROP DISKGROUP %s %s"; 
  public static final String INLUDE_CONTENTS_CLAUSE = 
    " INCLUDING CONTENTS";
  public static final String EXCLUDE_CONTENTS_CLAUSE = 
    " EXCLUDING CONTENTS";
  public static final String UNDROP_DISKGROUP = 
    "ALTER DISKGROUP %s UNDROP"; 
  /**
   * All three markers are outside quotes, so toString inserts these arguments without doubling
   * quotes.
   */
  public static final String ALTER_DISKGROUP = 
    "ALTER DISKGROUP %s %s %s"; 
  public static final String DISK_ALTER = 
    "ALTER DISKGROUP %s %s DISK %s %s";
  public static final String FAILGROUP_ALTER = 
    "ALTER DISKGROUP %s %s DISKS IN FAILGROUP %s %s";
  public static final String ALL_ALTER = 
    "ALTER DISKGROUP %s %s ALL %s";
  public static final String DROP_TEMPLATE = 
    "ALTER DISKGROUP %s DROP TEMPLATE %s"; 
  /**
   * The marker sits between single quotes, so toString doubles any quote in the alias name; for
   * example a'b becomes 'a''b'.
   */
  public static final String DROP_ALIAS = 
    "ALTER DISKGROUP %s DROP ALIAS '%s'"; 
  public static final String DROP_FILE = 
    "ALTER DISKGROUP %s DROP FILE '%s'"; 
  /**
   * The trailing unquoted %s takes an optional clause; passing fewer arguments leaves it empty.
   */
  public static final String DROP_DIRECTORY = 
    "ALTER DISKGROUP %s DROP DIRECTORY '%s' %s"; 
  public static final String RENAME_ALIAS = 
    "ALTER DISKGROUP %s RENAME ALIAS '%s' TO '%s'"; 
  public static final String RENAME_DIRECTORY = 
    "ALTER DISKGROUP %s RENAME DIRECTORY '%s' TO '%s'"; 
  public static final String CREATE_ALIAS = 
    "ALTER DISKGROUP %s ADD ALIAS '%s' FOR '%s'"; 
  public static final String CREATE_DIRECTORY = 
    "ALTER DISKGROUP %s ADD DIRECTORY '%s'"; 
  public static final String ALTER_ALL_MOUNT = 
    " ALTER DISKGROUP ALL MOUNT "; 
  /**
   * Binds four values in order: target name, target type, metric name and metric column. Only
   * hourly rollups whose timestamp falls on the current database date are kept, by comparing
   * YYYYMMDD strings. Each category property must either equal the target's value or be a single
   * space in the metric row. Averages are divided by 1024 twice, rounded, and returned as text.
   */
  public static final String getDGUsageHistory = 
    "select data.rollup_timestamp, ck.key_part2_value," + 
    "TO_CHAR(round(NVL(data.value_average,0)/1024/1024)) " +
    " from mgmt_targets tgt, mgmt_metrics met, " +
    "mgmt_metrics_composite_keys ck, mgmt_metrics_1hour data " +
    "where tgt.target_name = ? " +
    "and tgt.target_type = ? " +
    "and tgt.target_type = met.target_type " + 
    "and met.metric_name = ? " +
    "and met.metric_column = ? " +
    "and data.key_value = ck.composite_key " + 
    "and tgt.target_guid = ck.target_guid " +
    "and met.metric_guid = data.metric_guid " +
    "and tgt.target_guid = data.target_guid " +
    "and TO_CHAR(data.rollup_timestamp, 'YYYYMMDD') = " +
    "TO_CHAR(sysdate, 'YYYYMMDD') " +
    "and met.type_meta_ver = tgt.type_meta_ver " + 
    "and (met.category_prop_1 = tgt.category_prop_1 " +
    "OR met.category_prop_1 = ' ') " +
    "and (met.category_prop_2 = tgt.category_prop_2 " +
    "OR met.category_prop_2 = ' ') " +
    "and (met.category_prop_3 = tgt.category_prop_3 " +
    "OR met.category_prop_3 = ' ') " +
    "and (met.category_prop_4 = tgt.category_prop_4 " +
    "OR met.category_prop_4 = ' ') " +
    "and (met.category_prop_5 = tgt.category_prop_5 " +
    "OR met.category_prop_5 = ' ') " +   
    "order by 1,2";

  public static final String getAvailableInstances = 
    "select host_name, instance_name, to_char(inst_id) from gv$instance ";

  /**
   * Ends with an open parenthesis, so the string is a prefix that only becomes valid SQL once host
   * conditions and a closing parenthesis are appended.
   */
  public static final String getAvailableTargets = 
    "select target_name from mgmt_targets t, mgmt_target_properties p " +
    "where t.target_type = 'osm_instance' " +
    "and t.target_guid = p.target_guid " +
    "and p.property_name = 'HostName' " +
    "and ( ";

  public static final String getInstanceIDs = 
    "select to_char(inst_id) from gv$instance order by inst_id ";

  /**
   * Sums each disk's counters across all instances of a cluster. Joining on INST_ID pairs every
   * instance's disk row only with that same instance's disk group row, so a disk is not counted
   * once per instance of the group.
   */
  public static final String clusterDiskDetailsByDiskGroup = 
    "SELECT GV$ASM_DISK.NAME, " +
    "sum(GV$ASM_DISK.READS), " +
    "sum(GV$ASM_DISK.WRITES), " +
    "sum(GV$ASM_DISK.READ_ERRS), " +
    "sum(GV$ASM_DISK.WRITE_ERRS), " +
    "sum(GV$ASM_DISK.READ_TIME), " +
    "sum(GV$ASM_DISK.WRITE_TIME), " +
    "sum(GV$ASM_DISK.BYTES_READ), " +
    "sum(GV$ASM_DISK.BYTES_WRITTEN) " +
    "FROM  GV$ASM_DISKGROUP, GV$ASM_DISK  " +
    "WHERE GV$ASM_DISKGROUP.GROUP_NUMBER = " +
    "GV$ASM_DISK.GROUP_NUMBER " +
    "AND GV$ASM_DISKGROUP.INST_ID = GV$ASM_DISK.INST_ID " + 
    "AND GV$ASM_DISKGROUP.NAME = ? " + 
    "GROUP BY GV$ASM_DISK.NAME " + 
    "ORDER BY 1";

  /**
   * Binds the host name value first and then the instance name; a target matches only if it has
   * both properties.
   */
  public static final String getTargetName = 
    "select target_name " +
    " from mgmt$target_properties " +
    "  where target_type = 'osm_instance' " +
    " and property_name = 'HostName' " + 
    " and property_value =? " + 
    " and target_name in " +
    " (select target_name from mgmt$target_properties " + 
    " where target_type = 'osm_instance' " + 
    " and property_name = 'InstanceName' " + 
    " and property_value = ?) ";

  /**
   * Replaces each "%s" in the template with the next argument;
   * markers beyond the last argument are removed. An argument that
   * fills a marker enclosed in single quotes has its single quotes
   * doubled, so that it stays one SQL string literal.
   */
  public static String toString(String template, String args [])
  {
    // With no arguments or no template, the template is returned unchanged, markers included.
    if (args == null || template == null)
      return template;

    StringBuffer buf = new StringBuffer();

    String marker = "%s";
    String suffix = new String("");
    int i = 0;
    // start is the position of the next unfilled marker, and i is where the copied text resumes
    // after the last marker.
    int start = template.indexOf(marker, i);
    int argNo = 0;

    while (start != -1)
    {
      // Copies the literal text between the previous marker and this one.
      buf.append (template.substring (i, start));

      // Extra arguments beyond the number of markers are ignored; missing ones leave an empty
      // string.
      if (argNo < args.length)
      {
        suffix = args[argNo];
      }
      else
      {
        suffix = "";
      }

      int end = start + marker.length();
      // The start > 0 and end < length checks keep both charAt calls in range for a marker at
      // either end of the template. Doubling applies only when the characters on both sides are
      // quotes: in DROP_ALIAS with args {"DATA", "x'y"}, the first marker follows a space and is
      // inserted as is, while the second yields 'x''y'.
      if (suffix != null && start > 0 && end < template.length() &&
          template.charAt(start - 1) == '\'' &&
          template.charAt(end) == '\'')
      {
        suffix = doubleQuotes(suffix);
      }

      // A null argument skips doubling, and StringBuffer.append writes it as the text null.
      buf.append (suffix);
      // Advancing past the marker keeps an argument that itself contains %s from being treated as
      // a new marker.
      i = start + marker.length();
      start = template.indexOf(marker, i);
      argNo++;
    }

    // Appends the text after the last marker, or the whole template when it has no marker.
    buf.append (template.substring (i));

    return buf.toString();
  }

  /**
   * Writes each single quote twice and copies every other character once, so the output grows by
   * one character per quote.
   */
  private static String doubleQuotes(String value)
  {
    StringBuffer out = new StringBuffer(value.length());
    for (int k = 0; k < value.length(); k++)
    {
      char c = value.charAt(k);
      if (c == '\'')
        out.append('\'');
      out.append(c);
    }
    return out.toString();
  }

  /**
   * Returns the asm_power_limit parameter value from v$parameter as one row with one column.
   */
  public static final String getDefaultRebalancePower =
    "SELECT value FROM v$parameter WHERE name='asm_power_limit'";
}
