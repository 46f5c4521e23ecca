/*
 * String constants holding the SQL the reorganization pages run to find objects and read their
 * storage settings: tablespaces, schemas, tables, IOTs, indexes, partitions, subpartitions,
 * overflow and LOB segments, plus instance parameters and privilege checks. The class holds only
 * constants, so a caller picks one, binds values and reads the rows. Constants come in families
 * whose variants each make one change, such as a dropped = 'NO' filter, a literal like 'MANUAL' or
 * 'size N/A' in place of a column, or an owner matched by = instead of LIKE. Column count and
 * order stay the same, so one row reader can serve every variant of a family.
 */
package oracle.sysman.emo.util.reorg;

/*
 * SQL statements used by the reorganization pages.
 * Bind variables are positional; callers bind them in the order
 * in which the '?' markers appear in each statement.
*/
public class ReorgSQLList {

  //Gets the host, Oracle Home and SID of a database target
  public static final String SRC_DB_PROPERTIES =
      "select host.target_name, h.property_value, s.property_value "+
      "from mgmt_targets host, "+
      "mgmt_targets db, "+
      "mgmt_target_properties h, "+
      "mgmt_target_properties s "+
      "where "+
      "(db.target_type = 'oracle_database' or "+
      "db.target_type ='rac_database') and "+
      "host.target_type = 'host' and "+
      "db.host_name = host.target_name and "+
      "s.target_guid = db.target_guid and "+
      "h.target_guid = db.target_guid and "+
      "h.property_name = 'OracleHome' and "+
      "s.property_name = 'SID' and "+
      "db.target_name = ?";

  /**
   * Each execution draws a new value from db_job_sequence and returns it as the single row
   * selected from dual. It takes no bind variables.
   */
  public static final String NEXT_JOB_SEQUENCE=
      "select db_job_sequence.nextval from dual";

//add sys. for each access of user table

  public static final String SQL_TABLESPACES =
      "select tablespace_name, "+
      "contents, "+
      "extent_management, "+
      "segment_space_management, "+
      "'No', "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024, "+
      "extent_management, "+
      "segment_space_management, "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024 "+
      "from sys.dba_tablespaces "+
      "where "+
      "tablespace_name like ? and "+
      "extent_management like ?";

  /**
   * Returns the same eleven columns, with the same two binds (name pattern, then extent-management
   * pattern), as SQL_TABLESPACES. Columns 4 and 9 are the literal 'MANUAL' instead of
   * segment_space_management, so a reader that indexes by position sees an unchanged layout.
   * Minimum extent comes out in KB: a min_extlen of 65536 bytes yields 64, and a null yields 0
   * through NVL.
   */
  public static final String SQL_TABLESPACES_V817 =
      "select tablespace_name, "+
      "contents, "+
      "extent_management, "+
      "'MANUAL', "+
      "'No', "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024, "+
      "extent_management, "+
      "'MANUAL', "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024 "+
      "from sys.dba_tablespaces "+
      "where "+
      "tablespace_name like ? and "+
      "extent_management like ?";

  /**
   * Exact-name form of SQL_TABLESPACES. The first bind is compared with = rather than LIKE, so '%'
   * or '_' in it are plain characters and at most one tablespace comes back. The second bind is
   * still a LIKE pattern: '%' accepts any extent management, while 'LOCAL' accepts only
   * tablespaces whose extent_management is LOCAL.
   */
  public static final String SQL_EXACT_TABLESPACES =
      "select tablespace_name, "+
      "contents, "+
      "extent_management, "+
      "segment_space_management, "+
      "'No', "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024, "+
      "extent_management, "+
      "segment_space_management, "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024 "+
      "from sys.dba_tablespaces "+
      "where "+
      "tablespace_name = ? and "+
      "extent_management like ?";

  /**
   * Combines the exact name match of SQL_EXACT_TABLESPACES with the 'MANUAL' literals of
   * SQL_TABLESPACES_V817. The binds are the exact tablespace name, then the extent-management
   * pattern, and the eleven-column layout is unchanged.
   */
  public static final String SQL_EXACT_TABLESPACES_V817 =
      "select tablespace_name, "+
      "contents, "+
      "extent_management, "+
      "'MANUAL', "+
      "'No', "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024, "+
      "extent_management, "+
      "'MANUAL', "+
      "allocation_type, "+
      "NVL(min_extlen, 0)/1024 "+
      "from sys.dba_tablespaces "+
      "where "+
      "tablespace_name = ? and "+
      "extent_management like ?";

  /**
   * Widest of the tablespace value lists: only the name pattern filters, so tablespaces of any
   * status or contents appear. Each row is a name and its extent management, sorted by name. The
   * numbered levels that follow each add filters on top of the one before.
   */
  public static final String SQL_LOV_TABLESPACES_LVL0 =
      "select tablespace_name, "+
      "extent_management "+
      "from sys.dba_tablespaces where "+
      "tablespace_name like ? order by tablespace_name";

  /**
   * Level 1 adds status = 'ONLINE' and contents = 'PERMANENT'. Any tablespace whose status is
   * something other than ONLINE, or whose contents are anything but PERMANENT, drops out of the
   * list. It takes one bind, the name pattern.
   */
  public static final String SQL_LOV_TABLESPACES_LVL1 =
      "select tablespace_name, "+
      "extent_management "+
      "from sys.dba_tablespaces where "+
      "tablespace_name like ? and "+
      "status = 'ONLINE' and "+
      "contents = 'PERMANENT' order by tablespace_name";

  /**
   * Level 2 also removes SYSTEM and SYSAUX by exact name. Because the name bind is a LIKE pattern,
   * 'SYS%' still matches other tablespaces whose names start with SYS; only these two names are
   * excluded.
   */
  public static final String SQL_LOV_TABLESPACES_LVL2 =
      "select tablespace_name, "+
      "extent_management "+
      "from sys.dba_tablespaces where "+
      "tablespace_name like ? and "+
      "status = 'ONLINE' and "+
      "contents = 'PERMANENT' and "+
      "tablespace_name != 'SYSTEM' and "+
      "tablespace_name != 'SYSAUX' order by tablespace_name";

  /**
   * Level 3 takes a second bind after the name pattern: one more tablespace name to leave out. For
   * example, binds ('%', 'USERS') list every online permanent tablespace except SYSTEM, SYSAUX and
   * USERS. The comparison uses !=, so a null second bind makes the predicate unknown for every row
   * and the list comes back empty.
   */
  public static final String SQL_LOV_TABLESPACES_LVL3 =
      "select tablespace_name, "+
      "extent_management "+
      "from sys.dba_tablespaces where "+
      "tablespace_name like ? and "+
      "status = 'ONLINE' and "+
      "contents = 'PERMANENT' and "+
      "tablespace_name != 'SYSTEM' and "+
      "tablespace_name != 'SYSAUX' and "+
      "tablespace_name != ? order by tablespace_name";

  /**
   * Level 4 tests one exact name against the level 2 rules. The result is one row when that
   * tablespace is online, permanent and neither SYSTEM nor SYSAUX, and empty otherwise. An empty
   * result therefore means the name either does not exist or fails one of those rules.
   */
  public static final String SQL_LOV_TABLESPACES_LVL4 =
      "select tablespace_name, "+
      "extent_management "+
      "from sys.dba_tablespaces where "+
      "tablespace_name = ? and "+
      "status = 'ONLINE' and "+
      "contents = 'PERMANENT' and "+
      "tablespace_name != 'SYSTEM' and "+
      "tablespace_name != 'SYSAUX' ";

  /**
   * Level 5 adds the level 3 exclusion bind to the level 4 exact check. The binds are the name to
   * test, then the name to reject. When both binds hold the same name the result is always empty;
   * for example, ('DATA1', 'DATA1') returns no row.
   */
  public static final String SQL_LOV_TABLESPACES_LVL5 =
      "select tablespace_name, "+
      "extent_management "+
      "from sys.dba_tablespaces where "+
      "tablespace_name = ? and "+
      "status = 'ONLINE' and "+
      "contents = 'PERMANENT' and "+
      "tablespace_name != 'SYSTEM' and "+
      "tablespace_name != 'SYSAUX' and "+
      "tablespace_name != ? ";

  /**
   * Schema value list: usernames matching the single pattern bind, sorted by name. SYS is excluded
   * by exact name, while SYSTEM still appears.
   */
  public static final String SQL_LOV_SCHEMAS =
      "select username from sys.dba_users where "+
      "username like ? and "+
      "username != 'SYS' order by username";

  /**
   * Shapes schema rows like the object search results: seven columns, with 'Schema' as the type
   * label and 'N/A' in the five attribute slots. The binds are the name pattern and the row cap.
   * Oracle assigns rownum before ORDER BY runs, so with a cap of 50 the query takes up to 50
   * matching users and only then sorts them.
   */
  public static final String SQL_SEARCH_SCHEMAS =
      "select username, 'Schema', 'N/A', 'N/A', 'N/A', 'N/A', 'N/A' "+
      "from sys.dba_users where "+
      "username like ? and "+
      "username != 'SYS' and "+
      "rownum <= ? "+
      "order by username";

  /**
   * Returns each matching user with its default and temporary tablespace, sorted by name. SYS,
   * SYSTEM and SYSAUX are excluded by exact name. It takes one bind, the username pattern.
   */
  public static final String SQL_SCHEMAS =
      "select username, "+
      "default_tablespace, "+
      "temporary_tablespace "+
      "from sys.dba_users where "+
      "username like ? and "+
      "username != 'SYS' and "+
      "username != 'SYSTEM' and "+
      "username != 'SYSAUX' "+
      "order by username";

  /**
   * Table search across all owners. Binds, in order: owner pattern, table pattern, tablespace
   * pattern, minimum size in KB as text, row cap. Size is NVL(bytes, 0)/1024, so a table of
   * 2097152 bytes shows 2048 and passes a minimum of '1000'. A table without a segment row is kept
   * by the outer join and shows 0. NVL on tablespace_name turns a null into a space, so the
   * pattern '%' still matches it but 'USERS%' does not.
   */
  public static final String SQL_SEARCH_TABLES =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_segments s, "+
      " sys.tab$ b, "+ //tab$, user$ and obj$ skip tables with property bit 2147483648 set
      "sys.user$ u, "+
      "sys.obj$ o "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE' and "+
      "u.name=t.owner and "+
      "o.name=t.table_name and "+
      "o.type#=2 and "+
      "o.owner#=u.user# and "+
      "o.obj#=b.obj# and "+
      "bitand(b.property, 2147483648) = 0 and "+
      "rownum <= ?";

  /**
   * Same filters as SQL_SEARCH_TABLES without the minimum-size test, so there are four binds:
   * owner pattern, table pattern, tablespace pattern, row cap. Column 4 is the literal 'size N/A'.
   * The user$, obj$ and tab$ joins map each owner and table name to an object number so that the
   * property test can be applied per table. Since cluster_name must be null, the final decode
   * always yields 'NO'.
   */
  public static final String SQL_SEARCH_TABLES_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_segments s, "+
      " sys.tab$ b, "+ //tab$, user$ and obj$ skip tables with property bit 2147483648 set
      "sys.user$ u, "+
      "sys.obj$ o "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'TABLE'and "+
      "u.name=t.owner and "+
      "o.name=t.table_name and "+
      "o.type#=2 and "+
      "o.owner#=u.user# and "+
      "o.obj#=b.obj# and "+
      "bitand(b.property, 2147483648) = 0 and "+
      "rownum <= ?";

  /**
   * Adds t.dropped = 'NO' to SQL_SEARCH_TABLES, keeping only tables whose dropped column reads NO.
   * Everything else is identical, including the five binds in the same order: owner, table and
   * tablespace patterns, minimum KB, row cap.
   */
  public static final String SQL_SEARCH_TABLES_V10I =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_segments s, "+
      " sys.tab$ b, "+ //tab$, user$ and obj$ skip tables with property bit 2147483648 set
      "sys.user$ u, "+
      "sys.obj$ o "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE'and "+
      "u.name=t.owner and "+
      "o.name=t.table_name and "+
      "o.type#=2 and "+
      "o.owner#=u.user# and "+
      "o.obj#=b.obj# and "+
      "bitand(b.property, 2147483648) = 0 and "+
      "rownum <= ?";

  /**
   * Combines the dropped = 'NO' filter with the size-free shape. It has four binds (owner, table
   * and tablespace patterns, then the row cap) and the literal 'size N/A' in column 4. The
   * dba_segments outer join remains but feeds no column or filter.
   */
  public static final String SQL_SEARCH_TABLES_V10I_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_segments s, "+
      " sys.tab$ b, "+ //tab$, user$ and obj$ skip tables with property bit 2147483648 set
      "sys.user$ u, "+
      "sys.obj$ o "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'TABLE'and "+
      "u.name=t.owner and "+
      "o.name=t.table_name and "+
      "o.type#=2 and "+
      "o.owner#=u.user# and "+
      "o.obj#=b.obj# and "+
      "bitand(b.property, 2147483648) = 0 and "+
      "rownum <= ?";

  /** Search for IOT tables.
    * Only tables of iot_type 'IOT' are returned.
    * obtains segment bytes from index information.
    */
  public static final String SQL_SEARCH_IOT_TABLES =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * IOT search without size. The tablespace is read from the index of type 'IOT - TOP', joined by
   * owner and table name, and column 6 is 'YES'. NVL around i.tablespace_name lets a null still
   * match '%'. i.table_type = 'TABLE' carries no (+), so only tables with a matching index row
   * come back. Four binds: owner, table and tablespace patterns, row cap.
   */
  public static final String SQL_SEARCH_IOT_TABLES_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * IOT search with size and the dropped filter. Size is taken from the INDEX segment of the top
   * index; for example, an index segment of 1048576 bytes shows 1024 KB. Five binds: owner, table
   * and tablespace patterns, minimum KB, row cap.
   */
  public static final String SQL_SEARCH_IOT_TABLES_V10I =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * IOT search with the dropped filter and no size. Four binds: owner pattern, table pattern,
   * tablespace pattern, row cap. Column 4 is 'size N/A' and column 6 stays 'YES'.
   */
  public static final String SQL_SEARCH_IOT_TABLES_V10I_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner like ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * Index search across owners, limited to index_type 'NORMAL' and non-temporary indexes. Columns
   * 6 and 7 are 'N/A' because the IOT and cluster flags describe tables. Size comes from the
   * matching INDEX segment in KB, and a missing segment counts as 0. Five binds: owner, index and
   * tablespace patterns, minimum KB, row cap.
   */
  public static final String SQL_SEARCH_INDEXES =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "i.owner like ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * Size-free index search. It has four binds (owner, index and tablespace patterns, then the
   * cap), and column 4 is the literal 'size N/A'.
   */
  public static final String SQL_SEARCH_INDEXES_WOSIZE =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "'size N/A', "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "i.owner like ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * Same as SQL_SEARCH_INDEXES plus i.dropped = 'NO'. It takes the same five binds in the same
   * order.
   */
  public static final String SQL_SEARCH_INDEXES_V10I =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "i.owner like ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.dropped = 'NO' and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * Index search with the dropped filter and no size. Four binds: owner, index and tablespace
   * patterns, row cap.
   */
  public static final String SQL_SEARCH_INDEXES_V10I_WOSIZE =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "'size N/A', "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "i.owner like ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.dropped = 'NO' and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX'"+
      "and rownum <= ?";

  /**
   * Table partitions without subpartitions (subpartition_count = 0) across owners. Nested concat
   * builds owner.table.partition; for example, OWNER1, T1 and P1 give 'OWNER1.T1.P1'. The
   * dba_tables join drops partitions whose table has iot_type IOT_OVERFLOW, and NVL keeps ordinary
   * tables whose iot_type is null. Size matches on owner, table and partition name with
   * segment_type 'TABLE PARTITION'. Six binds: owner, table, partition and tablespace patterns,
   * minimum KB, row cap.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      "and rownum <= ?";

  /**
   * Same as SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS with 'size N/A' and no minimum-size bind. That
   * leaves five binds: owner, table, partition and tablespace patterns, then the cap.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS_WOSIZE =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      "and rownum <= ?";

  /**
   * Adds t.dropped = 'NO' on the parent table to the partition search. The six binds are unchanged
   * in number and order.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      "and rownum <= ?";

  /**
   * Adds the dropped filter on the parent table and drops the size column. Five binds: owner,
   * table, partition and tablespace patterns, row cap.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS_V10I_WOSIZE =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      "and rownum <= ?";

  /**
   * Partitions that have subpartitions carry no segment data here: tablespace is NULL, size is the
   * text '0', and column 5 is 'YES'. The minimum-size bind is tested as 0 >= to_number(?). A
   * minimum of '0' returns these rows, and any positive minimum such as '10' returns none, which
   * is consistent with the size of 0 they display. Six binds, in the same order as the variant
   * without subpartitions.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "0 >= to_number(?)"+
      "and rownum <= ?";

  /**
   * Subpartitioned partitions without the size test: column 4 is 'size N/A' and there is no 0 >=
   * check, so there are five binds. The tablespace pattern still filters on p.tablespace_name
   * through NVL, even though the output tablespace column is NULL.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS_WOSIZE=
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW'"+
      " and rownum <= ?";

  /**
   * Adds t.dropped = 'NO' to SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS. It keeps six binds, and the
   * fifth still only chooses between every row (a value of 0 or less) and no rows.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO' and "+
      "0 >= to_number(?)"+
      "and rownum <= ?";

  /**
   * Subpartitioned partitions with the dropped filter and no size. Five binds: owner, table,
   * partition and tablespace patterns, row cap.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS_V10I_WOSIZE=
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner like ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO'"+
      " and rownum <= ?";

  /**
   * Index partitions without subpartitions across owners. The dba_indexes join excludes partitions
   * of indexes whose type is 'IOT - TOP'. The name is owner.index.partition, and size comes from
   * the 'INDEX PARTITION' segment in KB, with 0 when none matches. Six binds: owner, index,
   * partition and tablespace patterns, minimum KB, row cap.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WOSUBPRTS =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024), 'N/A', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      "and rownum <= ?";

  /**
   * Index partition search without size. It has five binds (owner, index, partition and tablespace
   * patterns, row cap) and the literal 'size N/A'.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WOSUBPRTS_WOSIZE =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      "and rownum <= ?";

  /**
   * Adds i.dropped = 'NO' to the index partition search, which keeps six binds.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WOSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024), 'N/A', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "i.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      "and rownum <= ?";

  /**
   * Index partition search with the dropped filter and no size. Five binds.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WOSUBPRTS_V10I_WOSIZE =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "i.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      "and rownum <= ?";

  /**
   * Index partitions that have subpartitions: NULL tablespace, '0' size and 'YES'. The fifth bind
   * goes through 0 >= to_number(?), so only a minimum of 0 or less returns rows. Six binds.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WSUBPRTS =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count > 0 and "+
      "0 >= to_number(?)"+
      "and rownum <= ?";

  /**
   * Subpartitioned index partitions without the size check. Five binds: owner, index, partition
   * and tablespace patterns, row cap.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WSUBPRTS_WOSIZE =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count > 0"+
      " and rownum <= ?";

  /**
   * Adds i.dropped = 'NO' to the subpartitioned index partition search. It keeps six binds, with
   * the 0 >= check on the fifth.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "i.dropped = 'NO' and "+
      "p.subpartition_count > 0 and "+
      "0 >= to_number(?)"+
      "and rownum <= ?";

  /**
   * Subpartitioned index partitions with the dropped filter and no size. Five binds.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WSUBPRTS_V10I_WOSIZE =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner like ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "i.dropped = 'NO' and "+
      "p.subpartition_count > 0"+
      " and rownum <= ?";

  /**
   * Exact lookup of one table: owner and table name use = and there is no row cap. Binds are
   * owner, table, tablespace pattern, minimum KB. If the table is below the minimum, or its
   * tablespace fails the pattern, the result is empty, exactly as for a table that does not exist.
   * The tab$ property test applies here as in the pattern search.
   */
  public static final String SQL_EXACT_SEARCH_TABLES =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_segments s, "+
      " sys.tab$ b, "+
      "sys.user$ u, "+
      "sys.obj$ o "+
      "where "+
      "t.owner = ? and "+
      "t.table_name = ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE' and "+
      "u.name=t.owner and "+
      "o.name=t.table_name and "+
      "o.type#=2 and "+
      "o.owner#=u.user# and "+
      "o.obj#=b.obj# and "+
      "bitand(b.property, 2147483648) = 0";

  /**
   * Exact lookup of one IOT, with tablespace and size read from its 'IOT - TOP' index and INDEX
   * segment. Four binds: owner, table, tablespace pattern, minimum KB. Column 6 is 'YES'.
   */
  public static final String SQL_EXACT_SEARCH_IOT_TABLES =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner = ? and "+
      "t.table_name = ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX'";

  /**
   * Exact lookup of one NORMAL, non-temporary index. Four binds, in the same order as the exact
   * table form: owner, index name, tablespace pattern, minimum KB.
   */
  public static final String SQL_EXACT_SEARCH_INDEXES =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "i.owner = ? and "+
      "i.index_name = ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX'";

  /**
   * Exact lookup of one partition without subpartitions. Five binds: owner, table, partition,
   * tablespace pattern, minimum KB. Unlike the pattern searches it does not join dba_tables, so
   * there is no IOT_OVERFLOW filter here.
   */
  public static final String SQL_EXACT_SEARCH_TABLE_PARTITIONS_WOSUBPRTS =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_segments s "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name = ? and "+
      "p.partition_name = ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE PARTITION'";

  /**
   * Exact lookup of a subpartitioned partition. It has no size bind, only four (owner, table,
   * partition, tablespace pattern), and the row shows NULL tablespace, '0' size and 'YES'.
   */
  public static final String SQL_EXACT_SEARCH_TABLE_PARTITIONS_WSUBPRTS =
      "select concat(concat(concat(concat(table_owner, '.'), table_name), '.'), partition_name), "+
      "'Table Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions "+
      "where "+
      "table_owner = ? and "+
      "table_name = ? and "+
      "partition_name = ? and "+
      "NVL(tablespace_name, ' ') like ? and "+
      "subpartition_count > 0";

  /**
   * Exact lookup of one index partition without subpartitions. Five binds: owner, index,
   * partition, tablespace pattern, minimum KB. There is no join to dba_indexes, so partitions of
   * 'IOT - TOP' indexes are not excluded here.
   */
  public static final String SQL_EXACT_SEARCH_INDEX_PARTITIONS_WOSUBPRTS =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_segments s "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name = ? and "+
      "p.partition_name = ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX PARTITION'";

  /**
   * Exact lookup of a subpartitioned index partition. Four binds and no size test.
   */
  public static final String SQL_EXACT_SEARCH_INDEX_PARTITIONS_WSUBPRTS =
      "select concat(concat(concat(concat(index_owner, '.'), index_name), '.'), partition_name), "+
      "'Index Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions "+
      "where "+
      "index_owner = ? and "+
      "index_name = ? and "+
      "partition_name = ? and "+
      "NVL(tablespace_name, ' ') like ? and "+
      "subpartition_count > 0";

  /**
   * Table Partitions if no subpartitions.
   */
  public static final String SQL_TABLE_PARTITIONS_WOSUBPRTS =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'No', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tablespaces t, "+
      "sys.dba_segments s "+
      "where "+
      "p.table_owner=? and "+
      "p.table_name=? and "+
      "p.tablespace_name=t.tablespace_name and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'TABLE PARTITION'";

  /**
   * Table Partitions if no subpartitions, for 8.1.7
   */
  public static final String SQL_TABLE_PARTITIONS_WOSUBPRTS_V817 =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'No', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tablespaces t, "+
      "sys.dba_segments s "+
      "where "+
      "p.table_owner=? and "+
      "p.table_name=? and "+
      "p.tablespace_name=t.tablespace_name and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'TABLE PARTITION'";

  /**
   * Table Partitions if there are subpartitions.
   */
  public static final String SQL_TABLE_PARTITIONS_WSUBPRTS =
      "select concat(concat(concat(concat(table_owner, '.'), table_name), '.'), partition_name), "+
      "'Table Partition', "+
      "NULL, "+
      "NULL, "+
      "NULL, "+
      "NULL, "+
      "NULL, "+
      "NULL, "+
      "'0', "+
      "'No', 'N/A' "+
      "from sys.dba_tab_partitions where "+
      "table_owner=? and "+
      "table_name=? and "+
      "subpartition_count > 0";

  /**
   * Partitions of an IOT table, taken from its index partitions.
   */
  public static final String SQL_IOT_TABLE_PARTITIONS =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', "+
      "i.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "i.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'No', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_ind_partitions i, "+
      "sys.dba_tablespaces t, "+
      "sys.dba_segments s "+
      "where "+
      "p.table_owner=? and "+
      "p.table_name=? and "+
      "p.table_owner=i.index_owner and "+
      "p.partition_name=i.partition_name and "+
      "i.index_name=(select x.index_name from sys.dba_indexes x where x.table_owner=p.table_owner and x.table_name=p.table_name and x.index_type='IOT - TOP') and "+
      "i.tablespace_name=t.tablespace_name and "+
      "p.table_owner=s.owner(+) and "+
      "i.index_name=s.segment_name(+) and "+
      "p.partition_name=s.partition_name(+) and "+
      "s.segment_type(+)='INDEX PARTITION' "+
      "order by p.partition_position";

  /**
   * Partitions of an IOT table (for 8.1.7).
   */
  public static final String SQL_IOT_TABLE_PARTITIONS_V817 =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', "+
      "i.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "i.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'No', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_ind_partitions i, "+
      "sys.dba_tablespaces t, "+
      "sys.dba_segments s "+
      "where "+
      "p.table_owner=? and "+
      "p.table_name=? and "+
      "p.table_owner=i.index_owner and "+
      "p.partition_name=i.partition_name and "+
      "i.index_name=(select x.index_name from sys.dba_indexes x where x.table_owner=p.table_owner and x.table_name=p.table_name and x.index_type='IOT - TOP') and "+
      "i.tablespace_name=t.tablespace_name and "+
      "p.table_owner=s.owner(+) and "+
      "i.index_name=s.segment_name(+) and "+
      "p.partition_name=s.partition_name(+) and "+
      "s.segment_type(+)='INDEX PARTITION' "+
      "order by p.partition_position";


  /**
   * Index partitions.
   */
  public static final String SQL_INDEX_PARTITIONS =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'No', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_tablespaces t, "+
      "sys.dba_segments s "+
      "where "+
      "p.index_owner=? and "+
      "p.index_name=? and "+
      "p.tablespace_name=t.tablespace_name and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'INDEX PARTITION' "+
      "order by p.partition_position";

  /**
   * Index partitions for 8.1.7
   */
  public static final String SQL_INDEX_PARTITIONS_V817 =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'No', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_tablespaces t, "+
      "sys.dba_segments s "+
      "where "+
      "p.index_owner=? and "+
      "p.index_name=? and "+
      "p.tablespace_name=t.tablespace_name and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'INDEX PARTITION' "+
      "order by p.partition_position";

  /**
   * Per-partition storage attributes of one table, in partition_position order; binds are owner
   * and table. Extents come out in KB; for example, initial_extent 131072 gives 128. The freelist
   * decodes turn a stored 0 into 1 and a null into -1 and pass other values through, so every row
   * holds a number. Three 'tbd' literals pad the row to seventeen columns. The inner join to
   * dba_tablespaces drops partitions with a null tablespace_name.
   */
  public static final String SQL_DEP_TABLE_PARTITIONS =
      "select p.partition_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "p.pct_free, "+
      "p.pct_used, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups), "+
      "'tbd', "+
      "'tbd', "+
      "'tbd' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tablespaces t "+
      "where "+
      "p.table_owner=? and "+
      "p.table_name=? and "+
      "p.tablespace_name=t.tablespace_name "+
      "order by partition_position";

  /**
   * Index-partition counterpart of SQL_DEP_TABLE_PARTITIONS with fourteen columns. It has no
   * pct_used, so every column after pct_free sits one position earlier, and a single 'tbd' ends
   * the row. The freelist decode and KB conversion are the same; binds are owner and index name.
   */
  public static final String SQL_DEP_INDEX_PARTITIONS =
      "select p.partition_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "p.pct_free, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups), "+
      "'tbd' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_tablespaces t "+
      "where "+
      "p.index_owner=? and "+
      "p.index_name=? and "+
      "p.tablespace_name=t.tablespace_name "+
      "order by partition_position";

  /**
   * Lists tables under the owner in the first bind whose iot_name equals the second bind. The
   * tablespace is repeated, matching the name/tablespace/tablespace shape of the LOB and
   * subpartition lists. No iot_type filter is applied here.
   */
  public static final String SQL_TABLE_OVERFLOW_SEG =
      "select table_name, "+
      "tablespace_name, "+
      "tablespace_name "+
      "from sys.dba_tables "+
      "where owner=? and "+
      "iot_name=?";

  /**
   * Full storage attributes of an IOT's overflow segment, restricted to iot_type 'IOT_OVERFLOW';
   * binds are owner, then IOT name. Fifteen columns, with extents in KB and freelists decoded so 0
   * reads 1 and null reads -1. dba_tables names its extent limits min_extents and max_extents,
   * unlike the partition views used elsewhere.
   */
  public static final String SQL_TABLE_OVERFLOW_SEG_ATTR =
      "select b.table_name, "+
      "b.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "b.pct_free, "+
      "b.pct_used, "+
      "b.ini_trans, "+
      "b.max_trans, "+
      "b.initial_extent/1024, "+
      "b.next_extent/1024, "+
      "b.pct_increase, "+
      "b.min_extents, "+
      "b.max_extents, "+
      "decode(b.freelists, 0, 1, null, -1, b.freelists), "+
      "decode(b.freelist_groups, 0, 1, null, -1, b.freelist_groups) "+
      "from sys.dba_tables b, "+
      "sys.dba_tablespaces t "+
      "where b.owner=? and "+
      "b.iot_name=? and "+
      "b.iot_type='IOT_OVERFLOW' and "+
      "b.tablespace_name=t.tablespace_name ";

  /**
   * Same fifteen columns and binds as SQL_TABLE_OVERFLOW_SEG_ATTR, with 'MANUAL' in column 4
   * instead of segment_space_management.
   */
  public static final String SQL_TABLE_OVERFLOW_SEG_ATTR_V817=
      "select b.table_name, "+
      "b.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "b.pct_free, "+
      "b.pct_used, "+
      "b.ini_trans, "+
      "b.max_trans, "+
      "b.initial_extent/1024, "+
      "b.next_extent/1024, "+
      "b.pct_increase, "+
      "b.min_extents, "+
      "b.max_extents, "+
      "decode(b.freelists, 0, 1, null, -1, b.freelists), "+
      "decode(b.freelist_groups, 0, 1, null, -1, b.freelist_groups) "+
      "from sys.dba_tables b, "+
      "sys.dba_tablespaces t "+
      "where b.owner=? and "+
      "b.iot_name=? and "+
      "b.iot_type='IOT_OVERFLOW' and "+
      "b.tablespace_name=t.tablespace_name ";

  /**
   * Finds the overflow partition belonging to one IOT partition. Binds, in order: owner, partition
   * name, IOT name; the overflow table is tied to the IOT through t.iot_name. In the LIKE pattern
   * 'SYS_IOT_OVER_%', each underscore is itself a single-character wildcard.
   */
  public static final String SQL_TABLE_PART_OVERFLOW_SEG =
      "select p.table_name, "+
      "p.tablespace_name, "+
      "p.tablespace_name "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where p.table_name like 'SYS_IOT_OVER_%' and  "+
      "p.table_owner=? and "+
      "p.partition_name=? and  "+
      "t.table_name=p.table_name and "+
      "t.iot_name=?";

  /**
   * Storage attributes of one overflow partition. Binds are owner, overflow table name, partition
   * name, so the table name returned by SQL_TABLE_PART_OVERFLOW_SEG becomes the second bind here.
   * Fifteen columns, as in the non-partitioned overflow query, reading min_extent and max_extent
   * from dba_tab_partitions.
   */
  public static final String SQL_TABLE_PART_OVERFLOW_SEG_ATTR =
      "select p.table_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "p.pct_free, "+
      "p.pct_used, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tablespaces t "+
      "where p.table_owner=? and "+
      "p.table_name=? and "+
      "p.partition_name=? and "+
      "p.tablespace_name=t.tablespace_name ";

  /**
   * 'MANUAL' variant of SQL_TABLE_PART_OVERFLOW_SEG_ATTR, with binds and fifteen-column layout
   * unchanged.
   */
  public static final String SQL_TABLE_PART_OVERFLOW_SEG_ATTR_V817 =
      "select p.table_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "p.pct_free, "+
      "p.pct_used, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tablespaces t "+
      "where p.table_owner=? and "+
      "p.table_name=? and "+
      "p.partition_name=? and "+
      "p.tablespace_name=t.tablespace_name ";


  /**
   * LOB columns of one table, each with the tablespace of its LOB segment repeated in columns 2
   * and 3. Binds are owner and table; the segment is matched to the LOB by segment_name.
   */
  public static final String SQL_TABLE_LOB_COLUMNS =
      "select l.column_name, "+
      "s.tablespace_name, "+
      "s.tablespace_name "+
      "from sys.dba_lobs l, "+
      "sys.dba_segments s "+
      "where l.owner=? and "+
      "l.table_name=? and "+
      "l.segment_name=s.segment_name";


  /**
   * Storage attributes of a table's LOB segments, read from dictionary base tables; binds are
   * owner and table. Extent management is 'DICTIONARY' when ts.bitmapped is 0 and 'LOCAL'
   * otherwise, and space management is 'AUTO' when the 32 bit of ts.flags is set. Initial extent
   * is iniexts blocks times block size in KB, e.g. 8 × 8192 / 1024 = 64. When bitand(ts.flags, 3)
   * is 1, next extent and percent increase are null. When the 32 bit is set, both freelist columns
   * read -1. seg$ and lob$ are matched on file#, block# and ts#.
   */
  public static final String SQL_TABLE_LOB_COLUMNS_ATTR = "select "
       + "lob.column_name, "
       + "ts.name, "
       + "decode(ts.bitmapped, 0, 'DICTIONARY', 'LOCAL'), "
       + "decode(bitand(ts.flags,32), 32, 'AUTO', 'MANUAL'), "
       + "(seg.iniexts * ts.blocksize)/1024, "
       + "decode(bitand(ts.flags, 3), 1, to_number(NULL), seg.extsize * ts.blocksize) /1024, "
       + "decode(bitand(ts.flags, 3), 1, to_number(NULL), seg.extpct), "
       + "seg.minexts, "
       + "seg.maxexts, "
       + "decode(bitand(ts.flags, 32), 32, -1, decode(seg.lists, 0, 1, seg.lists)), "
       + "decode(bitand(ts.flags, 32), 32, -1, decode(seg.groups, 0, 1, seg.groups)), "
       + "lob.chunk, "
       + "lob.pctversion, "
       + "lob.in_row "
       + "from sys.dba_lobs lob, "
       + "sys.user$ u, "
       + "sys.obj$ o, "
       + "sys.seg$ seg, "
       + "sys.ts$ ts, "
       + "sys.lob$ so "
       + "where lob.owner=? and "
       + "lob.table_name=? and "
       + "u.name=lob.owner and "
       + "u.user#=seg.user# and "
       + "o.name=lob.segment_name and "
       + "ts.ts#=seg.ts# and "
       + "so.ts# = ts.ts# and "
       + "seg.file# = so.file# and "
       + "seg.block# = so.block# and "
       + "seg.ts# = so.ts# and "
       + "o.obj# = so.lobj# and "
       + "o.type# = 21";



  /**
   * Names and tablespaces of LOB columns for one table partition, built from two UNION ALL
   * branches chosen by mod(pobj.spare2, 256). A value of 0 selects the lobfrag$ branch, which
   * finds the tablespace through seg$. Any other value selects the lobcomppart$ branch, which
   * outer-joins its default tablespace and can return null. Each branch has three binds, so
   * callers bind six: owner, table, partition, then the same three again. Column names come from
   * attrcol$ when the 1 bit of c.property is set, and columns with the 32768 bit are skipped.
   */
  public static final String SQL_TABLE_PART_LOB_COLUMNS =
      "select  decode(bitand(c.property, 1), 1, a.name, c.name) column_name, " +
      "ts.name, " +
      "ts.name " +
      "from   sys.obj$ o, sys.col$ c, sys.lob$ l, sys.obj$ lo,  " +
      "sys.lobfrag$ lf, sys.obj$ lpo, sys.obj$ po, sys.obj$ lipo,  " +
      "sys.partobj$ pobj, sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.attrcol$ a " +
      "where   u.name = ?  " +
      "and o.name = ?  " +
      "and po.subname = ?  " +
      "and o.owner# = u.user#  " +
      "and pobj.obj# = o.obj#  " +
      "and mod(pobj.spare2, 256) = 0  " +
      "and o.obj# = c.obj#  " +
      "and c.obj# = l.obj#  " +
      "and c.intcol# = l.intcol#  " +
      "and l.lobj# = lo.obj#  " +
      "and l.lobj# = lf.parentobj#  " +
      "and lf.tabfragobj# = po.obj#  " +
      "and lf.fragobj# = lpo.obj#  " +
      "and lf.indfragobj# = lipo.obj#  " +
      "and ts.ts# = s.ts#  " +
      "and lf.file# = s.file#  " +
      "and lf.block# = s.block#  " +
      "and lf.ts# = ts.ts#  " +
      "and bitand(c.property,32768) != 32768           /* not unused column */ " +
      " and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+) "+

      "union all  " +
      "select   decode(bitand(c.property, 1), 1, a.name, c.name) column_name, " +
      "ts.name, " +
      "ts.name " +
      "from   sys.obj$ o, sys.col$ c, sys.lob$ l, sys.obj$ lo,  " +
      "sys.lobcomppart$ lcp, sys.obj$ lpo, sys.obj$ po, sys.obj$ lipo,  " +
      "sys.ts$ ts, sys.partobj$ pobj, sys.user$ u, sys.attrcol$ a " +
      "where   u.name = ?  " +
      "and o.name = ?  " +
      "and po.subname = ?  " +
      "and o.owner# = u.user#  " +
      "and pobj.obj# = o.obj#  " +
      "and mod(pobj.spare2, 256) != 0  " +
      "and o.obj# = c.obj#  " +
      "and c.obj# = l.obj#  " +
      "and c.intcol# = l.intcol#  " +
      "and l.lobj# = lo.obj#  " +
      "and l.lobj# = lcp.lobj#  " +
      "and lcp.tabpartobj# = po.obj#  " +
      "and lcp.partobj# = lpo.obj#  " +
      "and lcp.indpartobj# = lipo.obj#  " +
      "and lcp.defts# = ts.ts# (+)  " +
      "and bitand(c.property,32768) != 32768           /* not unused column */ " +
      " and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+)";

  /**
   * Attribute form of SQL_TABLE_PART_LOB_COLUMNS, with fourteen columns per branch and the same
   * six binds (owner, table, partition, repeated). The lobfrag$ branch derives sizes from seg$ in
   * KB, and its chunk is lf.chunk times block size. The lobcomppart$ branch reports stored
   * defaults: a null initial or next size becomes 0, and a freelist or group count of 0 reads 1.
   * The last column is 'NO' when fragpro (or defpro) is 0 and 'YES' otherwise.
   */
  public static final String SQL_TABLE_PART_LOB_COLUMNS_ATTR = "select  decode(bitand(c.property, 1), 1, a.name, c.name) column_name, "
       + " ts.name tablespace_name, "
       + " decode(ts.bitmapped, 0, 'DICTIONARY', 'LOCAL') extent_management, "
       + " decode(bitand(ts.flags,32), 32,'AUTO', 'MANUAL') "
       + " segment_space_management, "
       + " (s.iniexts * ts.blocksize)/1024, "
       + " decode(bitand(ts.flags, 3), 1, to_number(NULL), "
       + " s.extsize * ts.blocksize)/1024, "
       + " decode(bitand(ts.flags, 3), 1, to_number(NULL),s.extpct), "
       + " s.minexts, "
       + " s.maxexts, "
       + " decode(s.lists, 0, 1, null,-1,s.lists), "
       + " decode(s.groups, 0, 1, null,-1,s.groups), "
       + " lf.chunk * ts.blocksize, "
       + " lf.pctversion$, "
       + " decode(lf.fragpro, 0, 'NO', 'YES') "
       + "from   sys.obj$ o, sys.col$ c, "
       + " sys.lob$ l, sys.obj$ lo, "
       + " sys.lobfrag$ lf, sys.obj$ lpo, "
       + " sys.obj$ po, sys.obj$ lipo, "
       + " sys.partobj$ pobj, "
       + " sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.attrcol$ a "
       + "where   u.name = ? "
       + " and o.name = ? "
       + " and po.subname = ? "
       + " and o.owner# = u.user# "
       + " and pobj.obj# = o.obj# "
       + " and mod(pobj.spare2, 256) = 0 "
       + " and o.obj# = c.obj# "
       + " and c.obj# = l.obj# "
       + " and c.intcol# = l.intcol# "
       + " and l.lobj# = lo.obj# "
       + " and l.lobj# = lf.parentobj# "
       + " and lf.tabfragobj# = po.obj# "
       + " and lf.fragobj# = lpo.obj# "
       + " and lf.indfragobj# = lipo.obj# "
       + " and ts.ts# = s.ts# "
       + " and lf.file# = s.file# "
       + " and lf.block# = s.block# "
       + " and lf.ts# = ts.ts# "
       + " and bitand(c.property,32768) != 32768           /* not unused column */ "
       + " and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+) "
       + "union all "
       + " select  "
       + " decode(bitand(c.property, 1), 1, a.name, c.name), "
       + " ts.name, "
       + " decode(ts.bitmapped, 0, 'DICTIONARY', 'LOCAL'), "
       + " decode(bitand(ts.flags,32), 32,'AUTO', 'MANUAL'), "
       + " decode(lcp.definiexts, NULL, 0, lcp.definiexts)/1024, "
       + " decode(lcp.defextsize, NULL, 0, lcp.defextsize)/1024, "
       + " decode(lcp.defextpct,  NULL, to_number(NULL), lcp.defextpct), "
       + " decode(lcp.defminexts, NULL, to_number(NULL), lcp.defminexts), "
       + " decode(lcp.defmaxexts, NULL, to_NUMBER(NULL), lcp.defmaxexts), "
       + " decode(decode(lcp.deflists,   NULL, 'DEFAULT',  lcp.deflists),0,1,lcp.deflists), "
       + " decode(decode(lcp.defgroups,  NULL, 'DEFAULT',  lcp.defgroups),0,1,lcp.defgroups), "
       + " lcp.defchunk, "
       + " lcp.defpctver$, "
       + " decode(lcp.defpro, 0, 'NO', 'YES') "
       + "from   sys.obj$ o, sys.col$ c, "
       + " sys.lob$ l, sys.obj$ lo, "
       + " sys.lobcomppart$ lcp, sys.obj$ lpo, "
       + " sys.obj$ po, sys.obj$ lipo, "
       + " sys.ts$ ts, sys.partobj$ pobj, sys.user$ u, sys.attrcol$ a "
       + "where   u.name = ? "
       + " and o.name = ? "
       + " and po.subname = ? "
       + " and o.owner# = u.user# "
       + " and pobj.obj# = o.obj# "
       + " and mod(pobj.spare2, 256) != 0 "
       + " and o.obj# = c.obj# "
       + " and c.obj# = l.obj# "
       + " and c.intcol# = l.intcol# "
       + " and l.lobj# = lo.obj# "
       + " and l.lobj# = lcp.lobj# "
       + " and lcp.tabpartobj# = po.obj# "
       + " and lcp.partobj# = lpo.obj# "
       + " and lcp.indpartobj# = lipo.obj# "
       + " and lcp.defts# = ts.ts# (+) "
       + " and bitand(c.property,32768) != 32768           /* not unused column */ "
       + " and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+)";

  /**
   * Subpartitions of one table partition, with the tablespace repeated; binds are owner, table,
   * partition. It has no ORDER BY, unlike the attribute form, so row order is not fixed.
   */
  public static final String SQL_TABLE_PART_SUB_PARTITIONS =
      "select subpartition_name, "+
      "tablespace_name, "+
      "tablespace_name "+
      "from sys.dba_tab_subpartitions "+
      "where table_owner=? and "+
      "table_name=? and "+
      "partition_name=?";

  /**
   * Storage attributes of each subpartition, in subpartition_position order; binds are owner,
   * table, partition. Fifteen columns with extents in KB and freelists decoded so 0 reads 1 and
   * null reads -1. The inner join to dba_tablespaces drops subpartitions without a tablespace.
   */
  public static final String SQL_TABLE_PART_SUB_PARTITIONS_ATTR =
      "select p.subpartition_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "p.pct_free, "+
      "p.pct_used, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) "+
      "from sys.dba_tab_subpartitions p, "+
      "sys.dba_tablespaces t "+
      "where p.table_owner=? and "+
      "p.table_name=? and "+
      "partition_name=? and "+
      "p.tablespace_name=t.tablespace_name "+
      "order by subpartition_position";

  /**
   * 'MANUAL' variant of the subpartition attribute query, with the three binds and fifteen-column
   * layout unchanged.
   */
  public static final String SQL_TABLE_PART_SUB_PARTITIONS_ATTR_V817 =
      "select p.subpartition_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "p.pct_free, "+
      "p.pct_used, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) "+
      "from sys.dba_tab_subpartitions p, "+
      "sys.dba_tablespaces t "+
      "where p.table_owner=? and "+
      "p.table_name=? and "+
      "partition_name=? and "+
      "p.tablespace_name=t.tablespace_name "+
      "order by subpartition_position";

  /**
   * Subpartitions of one index partition, with the tablespace repeated; binds are owner, index,
   * partition. Row order is not fixed.
   */
  public static final String SQL_INDEX_PART_SUB_PARTITIONS =
      "select subpartition_name, "+
      "tablespace_name, "+
      "tablespace_name "+
      "from sys.dba_ind_subpartitions "+
      "where index_owner=? and "+
      "index_name=? and "+
      "partition_name=?";

  /**
   * Index subpartition attributes in fourteen columns, without pct_used, so every column after
   * pct_free sits one position earlier than in the table form. Binds are owner, index, partition;
   * rows are ordered by subpartition_position.
   */
  public static final String SQL_INDEX_PART_SUB_PARTITIONS_ATTR =
      "select p.subpartition_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "t.segment_space_management, "+
      "p.pct_free, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) "+
      "from sys.dba_ind_subpartitions p, "+
      "sys.dba_tablespaces t "+
      "where p.index_owner=? and "+
      "p.index_name=? and "+
      "partition_name=? and "+
      "p.tablespace_name=t.tablespace_name "+
      "order by subpartition_position";

  /**
   * 'MANUAL' variant of SQL_INDEX_PART_SUB_PARTITIONS_ATTR, with the same three binds and fourteen
   * columns.
   */
  public static final String SQL_INDEX_PART_SUB_PARTITIONS_ATTR_V817 =
      "select p.subpartition_name, "+
      "p.tablespace_name, "+
      "t.extent_management, "+
      "'MANUAL', "+
      "p.pct_free, "+
      "p.ini_trans, "+
      "p.max_trans, "+
      "p.initial_extent/1024, "+
      "p.next_extent/1024, "+
      "p.pct_increase, "+
      "p.min_extent, "+
      "p.max_extent, "+
      "decode(p.freelists, 0, 1, null, -1, p.freelists), "+
      "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) "+
      "from sys.dba_ind_subpartitions p, "+
      "sys.dba_tablespaces t "+
      "where p.index_owner=? and "+
      "p.index_name=? and "+
      "partition_name=? and "+
      "p.tablespace_name=t.tablespace_name "+
      "order by subpartition_position";

  /**
   * Reads instance parameters as name/value pairs and takes no binds. The first branch returns raw
   * values for shared_servers and workarea_size_policy, plus db_file_multiblock_read_count only
   * when its value is 8 or less (a value of 16 yields no row). The second branch divides
   * pga_aggregate_target, sort_area_size and db_block_size by 1024, so a block size of 8192 comes
   * back as '8'. UNION removes duplicates and guarantees no order, so callers must look rows up by
   * name.
   */
  public static final String SQL_SESSION_PARAMETERS_9i =
      "select name, value from v$parameter where name='shared_servers' "+
      "or name='workarea_size_policy' or (name='db_file_multiblock_read_count' and value <= 8) union "+
      "select name, to_char(value/1024) from v$parameter where name='pga_aggregate_target' "+
      "or name='sort_area_size' or name='db_block_size'";

  /**
   * Shorter parameter read returning only sort_area_size and db_block_size, both in KB as text. It
   * takes no binds.
   */
  public static final String SQL_SESSION_PARAMETERS_8i =
      "select name, to_char(value/1024) from v$parameter where name='sort_area_size' "+
      "or name='db_block_size'";

  /**
   * Returns one row holding 1 when SELECT ANY DICTIONARY is among the session's privileges, and no
   * rows otherwise, so callers test whether the result is empty.
   */
  public static final String SQL_CHECK_FOR_SELECT_ANY_DICTIONARY_PRIV =
      "select 1 from session_privs where privilege='SELECT ANY DICTIONARY'";

  /**
   * Same empty-or-one-row test for the DBA role. user_role_privs lists only roles granted directly
   * to the current user, so a DBA role reached only through another role is not seen.
   */
  public static final String SQL_CHECK_FOR_DBA_ROLE =
      "select 1 from user_role_privs where granted_role='DBA'";

  /**
   * Same test for SELECT_CATALOG_ROLE, with the same direct-grant scope as SQL_CHECK_FOR_DBA_ROLE.
   */
  public static final String SQL_CHECK_FOR_SELECT_CATALOG_ROLE =
      "select 1 from user_role_privs where granted_role='SELECT_CATALOG_ROLE'";

  /** Get the status and contents of a tablespace.
    */
  public static final String CHECK_TABLESPACE_VALIDITY =
    "select status, contents from sys.dba_tablespaces where tablespace_name = ?";

  /** Searches restricted to a single schema owner.
    */
  public static final String SCH_SEARCH_TABLES =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE' and "+
      "rownum <= ?";

  /**
   * Single-owner table search without size. The owner is matched by =, and there are four binds:
   * owner, table pattern, tablespace pattern, row cap. Unlike SQL_SEARCH_TABLES, the SCH_ table
   * forms do not join tab$, user$ and obj$, so no property-bit test applies.
   */
  public static final String SCH_SEARCH_TABLES_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'TABLE' and "+
      "rownum <= ?";

  /**
   * Single-owner table search with t.dropped = 'NO'. Five binds: owner, table pattern, tablespace
   * pattern, minimum KB, row cap. Size is the TABLE segment in KB, or 0 when none matches.
   */
  public static final String SCH_SEARCH_TABLES_V10I =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE' and "+
      "rownum <= ?";

  /**
   * Single-owner table search with the dropped filter and no size. Four binds: owner, table and
   * tablespace patterns, row cap.
   */
  public static final String SCH_SEARCH_TABLES_V10I_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', t.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'NO', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(t.tablespace_name, ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner = s.owner(+) and "+
      "t.table_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'TABLE' and "+
      "rownum <= ?";
  /** Search for IOT tables.
    * Only tables of iot_type 'IOT' are returned.
    * obtains segment bytes from index information.
    */
  public static final String SCH_SEARCH_IOT_TABLES =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";

  /**
   * Single-owner IOT search without size. Tablespace comes from the 'IOT - TOP' index and column 6
   * is 'YES'. Four binds: owner, table pattern, tablespace pattern, row cap.
   */
  public static final String SCH_SEARCH_IOT_TABLES_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_segments s, "+
      "sys.dba_tables t, "+
      "sys.dba_indexes i "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";

  /**
   * Single-owner IOT search with the dropped filter. Size comes from the top index's INDEX segment
   * in KB. Five binds: owner, table and tablespace patterns, minimum KB, row cap.
   */
  public static final String SCH_SEARCH_IOT_TABLES_V10I =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";

  /**
   * Single-owner IOT search with the dropped filter and no size. Four binds.
   */
  public static final String SCH_SEARCH_IOT_TABLES_V10I_WOSIZE =
      "select concat(concat(t.owner, '.'), t.table_name), "+
      "'Table', i.tablespace_name, "+
      "'size N/A', "+
      "t.partitioned, 'YES', "+
      "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') "+
      "from sys.dba_segments s, "+
      "sys.dba_tables t, "+
      "sys.dba_indexes i "+
      "where "+
      "t.owner = ? and "+
      "t.table_name like ? and "+
      "NVL(i.tablespace_name(+), ' ') like ? and "+
      "t.dropped = 'NO' and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";



  /**
   * Single-owner index search limited to NORMAL, non-temporary indexes. Five binds: owner, index
   * pattern, tablespace pattern, minimum KB, row cap.
   */
  public static final String SCH_SEARCH_INDEXES =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "i.owner = ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";

  /**
   * Single-owner index search without size. Four binds: owner, index and tablespace patterns, row
   * cap.
   */
  public static final String SCH_SEARCH_INDEXES_WOSIZE =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "'size N/A', "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "i.owner = ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";

  /**
   * Single-owner index search with i.dropped = 'NO'. Five binds.
   */
  public static final String SCH_SEARCH_INDEXES_V10I =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_indexes i, "+
      "sys.dba_segments s "+
      "where "+
      "i.owner = ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.dropped = 'NO' and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";

  /**
   * Single-owner index search with the dropped filter and no size. Four binds.
   */
  public static final String SCH_SEARCH_INDEXES_V10I_WOSIZE =
      "select concat(concat(i.owner, '.'), i.index_name), "+
      "'Index', i.tablespace_name, "+
      "'size N/A', "+
      "i.partitioned, 'N/A', 'N/A' "+
      "from sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "i.owner = ? and "+
      "i.index_name like ? and "+
      "NVL(i.tablespace_name, ' ') like ? and "+
      "i.dropped = 'NO' and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N' and "+
      "i.owner = s.owner(+) and "+
      "i.index_name = s.segment_name(+) and "+
      "s.segment_type(+) = 'INDEX' and "+
      "rownum <= ?";

  /**
   * Single-owner search for partitions without subpartitions. It has six binds (owner, table,
   * partition, tablespace, minimum KB, row cap), and only the owner is matched by =. Partitions of
   * IOT_OVERFLOW tables are excluded as in the all-owner form.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WOSUBPRTS =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner partition search without size. Five binds, and column 4 is 'size N/A'.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WOSUBPRTS_WOSIZE =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_segments s, "+
      "sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner partition search with t.dropped = 'NO' on the parent table. Six binds.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WOSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "to_char(NVL(s.bytes, 0)/1024), "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner partition search with the dropped filter and no size. Five binds.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WOSUBPRTS_V10I_WOSIZE =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_segments s, "+
      "sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.table_owner = s.owner(+) and "+
      "p.table_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'TABLE PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned partitions, shown with NULL tablespace, '0' size and 'YES'. The
   * fifth bind passes every row only when it is 0 or less, and no row otherwise. Six binds.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WSUBPRTS =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "0 >= to_number(?)"+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned partitions without the size check. Five binds: owner, table,
   * partition and tablespace patterns, row cap.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WSUBPRTS_WOSIZE=
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW'"+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned partitions with the dropped filter and the 0 >= check. Six binds.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO' and "+
      "0 >= to_number(?)"+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned partitions with the dropped filter and no size. Five binds.
   */
  public static final String SCH_SEARCH_TABLE_PARTITIONS_WSUBPRTS_V10I_WOSIZE=
      "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), "+
      "'Table Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where "+
      "p.table_owner = ? and "+
      "p.table_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.subpartition_count > 0 and "+
      "p.table_owner = t.owner and "+
      "p.table_name = t.table_name and "+
      "NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' and "+
      "t.dropped = 'NO'"+
      " and rownum <= ?";

  /**
   * Single-owner index partitions without subpartitions, excluding 'IOT - TOP' indexes. Six binds:
   * owner, index, partition, tablespace, minimum KB, row cap.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WOSUBPRTS =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024), 'N/A', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner index partitions without size. Five binds.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WOSUBPRTS_WOSIZE =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_segments s, "+
      "sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner index partitions with i.dropped = 'NO'. Six binds.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WOSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024), 'N/A', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_segments s, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "i.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "NVL(s.bytes, 0)/1024 >= to_number(?) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner index partitions with the dropped filter and no size. Five binds.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WOSUBPRTS_V10I_WOSIZE =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', p.tablespace_name, "+
      "'size N/A', "+
      "'N/A', 'N/A', 'N/A' "+
      "from sys.dba_segments s, "+
      "sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "i.dropped = 'NO' and "+
      "p.subpartition_count = 0 and "+
      "p.index_owner = s.owner(+) and "+
      "p.index_name = s.segment_name(+) and "+
      "p.partition_name = s.partition_name(+) and "+
      "s.segment_type(+) = 'INDEX PARTITION'"+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned index partitions, shown with NULL tablespace, '0' size and 'YES'.
   * The fifth bind passes through 0 >= to_number(?). Six binds.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WSUBPRTS =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count > 0 and "+
      "0 >= to_number(?)"+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned index partitions without the size check. Five binds.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WSUBPRTS_WOSIZE =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "p.subpartition_count > 0 "+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned index partitions with the dropped filter and the 0 >= check. Six
   * binds.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WSUBPRTS_V10I =
      "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
      "'Index Partition', NULL, '0', 'YES', 'N/A', 'N/A' "+
      "from sys.dba_ind_partitions p, "+
      "sys.dba_indexes i "+
      "where "+
      "p.index_owner = ? and "+
      "p.index_name like ? and "+
      "p.partition_name like ? and "+
      "NVL(p.tablespace_name, ' ') like ? and "+
      "p.index_owner = i.owner and "+
      "p.index_name = i.index_name and "+
      "i.index_type != 'IOT - TOP' and "+
      "i.dropped = 'NO' and "+
      "p.subpartition_count > 0 and "+
      "0 >= to_number(?)"+
      " and rownum <= ?";

  /**
   * Single-owner subpartitioned index partitions with the dropped filter and no size. Five binds:
   * owner, index pattern, partition pattern, tablespace pattern, row cap.
   */
  public static final String SCH_SEARCH_INDEX_PARTITIONS_WSUBPRTS_V10I_WOSIZE =
    "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), "+
    "'Index Partition', NULL, 'size N/A', 'YES', 'N/A', 'N/A' "+
    "from sys.dba_ind_partitions p, "+
    "sys.dba_indexes i "+
    "where "+
    "p.index_owner = ? and "+
    "p.index_name like ? and "+
    "p.partition_name like ? and "+
    "NVL(p.tablespace_name, ' ') like ? and "+
    "p.index_owner = i.owner and "+
    "p.index_name = i.index_name and "+
    "i.index_type != 'IOT - TOP' and "+
    "i.dropped = 'NO' and "+
    "p.subpartition_count > 0 and "+
    "rownum <= ?";

  /* Tables and indexes of a schema; AQ queue tables are excluded. */
  public static final String SCH_TABLES_INDEXES =
      "select t.table_name, "+
      "'Table', "+
      "t.tablespace_name, "+
      "t.partitioned, 'NO', 'N/A' "+
      "from sys.dba_tables t where "+
      "t.owner=? and "+
      "t.table_name not like 'AQ$_%' and "+
      "t.table_name not in (select queue_table from sys.dba_queue_tables) and "+
      "t.iot_type is NULL and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL "+
      "union "+
      "select t.table_name, "+
      "'Table', "+
      "i.tablespace_name, "+
      "t.partitioned, 'YES', 'NO' "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i "+
      "where "+
      "t.owner=? and "+
      "t.table_name not like 'AQ$_%' and "+
      "t.table_name not in (select queue_table from sys.dba_queue_tables) and "+
      "t.table_name not in (select iot_name from sys.dba_tables where iot_type='IOT_OVERFLOW') and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' "+
      "union "+
      "select t.table_name, "+
      "'Table', "+
      "i.tablespace_name, "+
      "t.partitioned, 'YES', 'YES' "+
      "from sys.dba_tables t, "+
      "sys.dba_indexes i "+
      "where "+
      "t.owner=? and "+
      "t.table_name not like 'AQ$_%' and "+
      "t.table_name not in (select queue_table from sys.dba_queue_tables) and "+
      "t.table_name in (select iot_name from sys.dba_tables where iot_type='IOT_OVERFLOW') and "+
      "t.iot_type='IOT' and "+
      "i.index_type(+)='IOT - TOP' and "+
      "t.temporary = 'N' and "+
      "t.cluster_name is NULL and "+
      "t.owner=i.table_owner(+) and "+
      "t.table_name=i.table_name(+) and "+
      "i.table_type='TABLE' "+
      "union "+
      "select i.index_name, "+
      "'Index', "+
      "i.tablespace_name, "+
      "i.partitioned, "+
      "'N/A', 'N/A' "+
      "from sys.dba_indexes i "+
      "where "+
      "i.owner=? and "+
      "i.index_type = 'NORMAL' and "+
      "i.temporary = 'N'";

  /**
   * Takes no binds, because the owner and table name are literals in the text. Each partition of
   * that table is paired with the iot_type of any table whose iot_name is that table. The outer
   * join keeps a partition with a null iot_type when no such table exists, so a non-null value
   * shows that some table names it as its IOT.
   */
  public static final String SCH_IOT_PARTS_W_OVERFLOW_FLAG = "select "+
      "p.partition_name, "+
      "t.iot_type "+
      "from sys.dba_tab_partitions p, "+
      "sys.dba_tables t "+
      "where p.table_owner='SYSMAN' and "+
      "p.table_name='MGMT_METRICS_RAW' and "+
      "p.table_owner=t.owner(+) and "+
      "p.table_name=t.iot_name(+)";

  /**
   * Partition names of one table, in no fixed order. Binds are owner and table.
   */
  public static final String SCH_TABLE_PARTITIONS =
      "select partition_name from sys.dba_tab_partitions where "+
      "table_owner=? and "+
      "table_name=?";

  /**
   * LOB column names of one table, taken from dba_lobs. Binds are owner and table.
   */
  public static final String SCH_TABLE_LOB_COLUMNS =
      "select column_name from sys.dba_lobs where "+
      "owner=? and "+
      "table_name=?";

  /**
   * Name-only form of SQL_TABLE_PART_LOB_COLUMNS. It uses the same two branches chosen by
   * mod(pobj.spare2, 256) and the same six binds (owner, table, partition, repeated), but returns
   * just the column name. The lobfrag$ branch still joins ts$ and seg$, so a fragment without a
   * matching segment drops out, while the lobcomppart$ branch has no such join.
   */
  public static final String SCH_TABLE_PART_LOB_COLUMNS =
      "select  decode(bitand(c.property, 1), 1, a.name, c.name) column_name " +
      "from   sys.obj$ o, sys.col$ c, sys.lob$ l, sys.obj$ lo,  " +
      "sys.lobfrag$ lf, sys.obj$ lpo, sys.obj$ po, sys.obj$ lipo,  " +
      "sys.partobj$ pobj, sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.attrcol$ a " +
      "where   u.name = ?  " +
      "and o.name = ?  " +
      "and po.subname = ?  " +
      "and o.owner# = u.user#  " +
      "and pobj.obj# = o.obj#  " +
      "and mod(pobj.spare2, 256) = 0  " +
      "and o.obj# = c.obj#  " +
      "and c.obj# = l.obj#  " +
      "and c.intcol# = l.intcol#  " +
      "and l.lobj# = lo.obj#  " +
      "and l.lobj# = lf.parentobj#  " +
      "and lf.tabfragobj# = po.obj#  " +
      "and lf.fragobj# = lpo.obj#  " +
      "and lf.indfragobj# = lipo.obj#  " +
      "and ts.ts# = s.ts#  " +
      "and lf.file# = s.file#  " +
      "and lf.block# = s.block#  " +
      "and lf.ts# = ts.ts#  " +
      "and bitand(c.property,32768) != 32768           /* not unused column */ " +
      " and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+) "+

      "union all  " +
      "select   decode(bitand(c.property, 1), 1, a.name, c.name) column_name " +
      "from   sys.obj$ o, sys.col$ c, sys.lob$ l, sys.obj$ lo,  " +
      "sys.lobcomppart$ lcp, sys.obj$ lpo, sys.obj$ po, sys.obj$ lipo,  " +
      "sys.ts$ ts, sys.partobj$ pobj, sys.user$ u, sys.attrcol$ a " +
      "where   u.name = ?  " +
      "and o.name = ?  " +
      "and po.subname = ?  " +
      "and o.owner# = u.user#  " +
      "and pobj.obj# = o.obj#  " +
      "and mod(pobj.spare2, 256) != 0  " +
      "and o.obj# = c.obj#  " +
      "and c.obj# = l.obj#  " +
      "and c.intcol# = l.intcol#  " +
      "and l.lobj# = lo.obj#  " +
      "and l.lobj# = lcp.lobj#  " +
      "and lcp.tabpartobj# = po.obj#  " +
      "and lcp.partobj# = lpo.obj#  " +
      "and lcp.indpartobj# = lipo.obj#  " +
      "and lcp.defts# = ts.ts# (+)  " +
      "and bitand(c.property,32768) != 32768           /* not unused column */ " +
      " and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+)";
}
