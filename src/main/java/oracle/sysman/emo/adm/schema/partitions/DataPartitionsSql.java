/*
 * Holds SQL text for Oracle data-dictionary queries, each paired with the 1-based bind and
 * result-column position constants declared after it. The queries cover how tables and indexes are
 * partitioned, their key columns, partition and subpartition lists, storage settings, statistics
 * and local indexes. Sibling variants differ only by suffix, and they pad their select lists with
 * literal 0, -1 or null so each column stays at the same position; one set of constants therefore
 * serves whichever variant is run. Storage values are normalised in SQL: extent sizes come back in
 * kilobytes, many absent numbers come back as -1, and yes/no settings come back as 1, 0 or -1.
 * Variants ending in Priv read sys base tables instead of the dba_ views and take more binds,
 * which have their own position constants. TablespaceExists always returns exactly one row,
 * holding 1 or 0, because COUNT(*) runs over DUAL gated by EXISTS.
 */
package oracle.sysman.emo.adm.schema.partitions;

/**
 * Holds only static constants, so it keeps no state and needs no call order; each query is read
 * through the position constants declared after it.
 */
public class DataPartitionsSql 
{
// --------------------
// Get Partition Methods
// --------------------
  public static final String InitDataPartitionType80 
  = "SELECT partitioning_type, null, 0 "
  + "FROM sys.dba_part_tables "
  + "WHERE owner = ? "
  + "AND table_name = ?";

  /**
   * Reads a table's partitioning type (column 1), subpartitioning type (2) and default
   * subpartition count (3). The 80 form above returns the same three columns but selects null and
   * 0 for the last two. Both forms bind only owner and table name, at IPT_OWNER_POS and
   * IPT_NAME_POS. No row comes back when dba_part_tables has no matching entry.
   */
  public static final String InitDataPartitionType81 
  = "SELECT partitioning_type, subpartitioning_type, def_subpartition_count "
  + "FROM sys.dba_part_tables "
  + "WHERE owner = ? "
  + "AND table_name = ?";

  /**
   * Index counterpart of the partition-type query. Column 3 is locality instead of a count, and a
   * third placeholder for the table name, at IPT_TABLE_NAME_POS, narrows the match. The 80 form
   * returns null for the subpartitioning type.
   */
  public static final String InitIndexPartitionType80 
  = "SELECT partitioning_type, null, locality "
  + "FROM sys.dba_part_indexes "
  + "WHERE owner = ? "
  + "AND index_name = ? "
  + "AND table_name = ?";

  /**
   * Same as the 80 index form but fills column 2 from subpartitioning_type. The bind order is
   * owner, index name, table name.
   */
  public static final String InitIndexPartitionType81 
  = "SELECT partitioning_type, subpartitioning_type, locality "
  + "FROM sys.dba_part_indexes "
  + "WHERE owner = ? "
  + "AND index_name = ? "
  + "AND table_name = ?";

  /**
   * Bind positions shared by the four partition-type queries; the table queries use only the first
   * two.
   */
  public static final byte IPT_OWNER_POS = 1;
  public static final byte IPT_NAME_POS = 2;
  /**
   * Only the index partition-type queries have this third placeholder.
   */
  public static final byte IPT_TABLE_NAME_POS = 3;

  /**
   * Result column holding partitioning_type in every partition-type query.
   */
  public static final byte IPT_PARTITION_COL = 1;

  /**
   * Null from both 80 queries, which select a literal null here.
   */
  public static final byte IPT_SUBPARTITION_COL = 2;
  /**
   * Shares column 3 with IPT_LOCALITY_COL. That column is the default subpartition count for
   * tables and the locality for indexes, so which constant applies depends on which query was run.
   * The 80 table query yields 0 here.
   */
  public static final byte IPT_SUBPARTITION_COUNT_COL = 3;
  public static final byte IPT_LOCALITY_COL = 3;

// ------------------------
// Get Partition Key Method
// ------------------------
  public static final String InitDataPartitionColumns 
  = "SELECT t.column_name, t.data_type "
  + "FROM sys.dba_part_key_columns p, sys.dba_tab_columns t "
  + "WHERE p.owner = ? "
  + "AND p.name = ? "
  + "AND TRIM(p.object_type)='TABLE' "
  + "AND p.owner = t.owner "
  + "AND p.name = t.table_name "
  + "AND p.column_name = t.column_name "
  + "ORDER BY p.column_position";

  /**
   * Partition key columns for an index, with each column's data type. InitDataPartitionColumns
   * above joins a table's key columns straight to dba_tab_columns. Here the join goes through
   * dba_ind_columns instead, matching index owner and name to the key row, then table owner, table
   * name and column name to the table column. Ordering by column_position returns keys in key
   * order; a key on (REGION, SALE_DATE) yields REGION then SALE_DATE. The binds are owner, then
   * index name, at IPC_OWNER_POS and IPC_NAME_POS.
   */
  public static final String InitIndexPartitionColumns 
  = "SELECT t.column_name, t.data_type "
  + "FROM dba_part_key_columns p, sys.dba_tab_columns t, dba_ind_columns i "
  + "WHERE p.owner = ? "
  + "AND p.name = ? "
  + "AND TRIM(p.object_type)='INDEX' "
  + "AND p.owner = i.index_owner "
  + "AND p.name = i.index_name "
  + "AND p.column_name = i.column_name "
  + "AND i.table_owner = t.owner "
  + "AND i.table_name = t.table_name "
  + "AND i.column_name = t.column_name "
  + "ORDER BY p.column_position";

  /**
   * Subpartition key columns for a table, read from dba_subpart_key_columns but otherwise joined
   * and ordered like the partition key query; a table without subpartitions returns no rows. TRIM
   * on object_type lets a padded value still equal 'TABLE'.
   */
  public static final String InitDataSubpartitionColumns 
  = "SELECT t.column_name, t.data_type "
  + "FROM sys.dba_subpart_key_columns p, sys.dba_tab_columns t "
  + "WHERE p.owner = ? "
  + "AND p.name = ? "
  + "AND TRIM(p.object_type)='TABLE' "
  + "AND p.owner = t.owner "
  + "AND p.name = t.table_name "
  + "AND p.column_name = t.column_name "
  + "ORDER BY p.column_position";

  /**
   * Bind positions for all three key-column queries: owner first, then table or index name.
   */
  public static final byte IPC_OWNER_POS = 1;
  public static final byte IPC_NAME_POS = 2;

  /**
   * Each key-column row gives the column name, then its data type string.
   */
  public static final byte IPC_COLUMN_COL = 1;
  public static final byte IPC_DATATYPE_COL = 2;

// -------------------------
// Get Partition-list Methods
// -------------------------
  public static final String InitDataPartitions80 
  = "SELECT partition_name, high_value, tablespace_name, 0, 0 "
  + "FROM sys.dba_tab_partitions "
  + "WHERE table_owner = ? "
  + "AND table_name = ? "
  + "ORDER BY partition_position";
  
  /**
   * Lists a table's partitions in partition_position order with name, high value and tablespace.
   * Column 4 is a literal 0 so table rows line up with the index list queries, where column 4 is
   * status (IP_STATUS_COL). Column 5 is the subpartition count, which the 80 form above fixes at
   * 0.
   */
  public static final String InitDataPartitions81 
  = "SELECT partition_name, high_value, tablespace_name, 0, subpartition_count "
  + "FROM sys.dba_tab_partitions "
  + "WHERE table_owner = ? "
  + "AND table_name = ? "
  + "ORDER BY partition_position";

  // Include storage parameters for Partitions 
  public static final String InitDataPartitionsFull81 
  = "SELECT p.partition_name, p.high_value, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 "
  + "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY partition_position";

  /**
   * Full partition list with storage, in the same nineteen-column layout as
   * InitDataPartitionsFull81 above. Column 17 comes from segment_space_management ('AUTO' gives 1,
   * anything else 0), where the 81 form returns a fixed 0. Extent sizes are divided into kilobytes
   * after NVL, so an initial_extent of 65536 becomes 64 and a null one becomes -1024/1024 = -1.
   * Logging 'YES' gives 1, 'NO' gives 0 and anything else -1. The inner join on tablespace_name
   * leaves out any partition with no matching tablespace row.
   */
  public static final String InitDataPartitionsFull90 
  = "SELECT p.partition_name, p.high_value, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 "
  + "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY partition_position";

  /**
   * Adds column 19 (IP_COMPRESSION_COL): 'ENABLED' gives 1, 'DISABLED' gives 0 and other values
   * give -1, where the 81 and 90 forms return a fixed -1. pct_free, ini_trans, max_trans and
   * pct_used pass through without NVL, so they can come back null.
   */
  public static final String InitDataPartitionsFull92 
  = "SELECT p.partition_name, p.high_value, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY partition_position";

  /**
   * Subpartitions of one named partition, in subpartition_position order, with the partition name
   * bound third (IP_PARTITION_NAME_POS). Column 2 is a literal null so rows have the shape of the
   * 92 form, which returns high_value there.
   */
  public static final String InitDataSubpartitions90 
  = "SELECT subpartition_name, null, tablespace_name "
  + "FROM sys.dba_tab_subpartitions "
  + "WHERE table_owner = ? "
  + "AND table_name = ? "
  + "AND partition_name = ? "
  + "ORDER BY subpartition_position";

  /**
   * Same as the 90 form but fills column 2 with each subpartition's high_value.
   */
  public static final String InitDataSubpartitions92 
  = "SELECT subpartition_name, high_value, tablespace_name "
  + "FROM sys.dba_tab_subpartitions "
  + "WHERE table_owner = ? "
  + "AND table_name = ? "
  + "AND partition_name = ? "
  + "ORDER BY subpartition_position";

  /**
   * Every subpartition of a table in one pass, each row carrying its parent partition name first.
   * The join to dba_tab_partitions supplies partition_position, so rows come grouped by partition
   * in partition order and then by subpartition position: P1/SP1, P1/SP2, P2/SP1. Column 4 is null
   * here and holds the high value in the 92 form. The binds are owner and table name.
   */
  public static final String InitDataPartitionSubpartitions90 
  = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
  + "null "
  + "FROM sys.dba_tab_subpartitions a, sys.dba_tab_partitions b "
  + "WHERE a.table_owner = ? "
  + "AND a.table_name = ? "
  + "AND a.table_owner = b.table_owner "
  + "AND a.table_name = b.table_name "
  + "AND a.partition_name = b.partition_name "
  + "ORDER BY b.partition_position, a.subpartition_position";


  /**
   * Same four-column result as InitDataPartitionSubpartitions90, but built from sys base tables.
   * The sub subquery finds each subpartition of the named table through tabsubpart$.pobj# and
   * takes the parent partition name from the parent object's subname. The part subquery lists
   * partition numbers from both tabpart$ and tabcompart$ for objects of that name. Joining the two
   * by partition name and ordering by part#, subpart# gives partition-then-subpartition order.
   * There are four binds: owner (IP_OWNER_POS), table name (IP_NAME_POS), then the table name
   * again at IP_NAME2_POS and IP_NAME3_POS.
   */
  public static final String InitDataPartitionSubpartitions90Priv 
  = "SELECT sub.part_name, sub.sub_name, sub.ts_name, null "
  + "FROM (SELECT po.subname part_name, so.subname sub_name, "
  + "ts.name ts_name, tsp.subpart# "
  + "FROM sys.obj$ so, sys.obj$ po, sys.tabsubpart$ tsp,"
  + "sys.user$ u, sys.ts$ ts "
  + "WHERE u.name = ? "
  + "AND po.name = ? "
  + "AND so.obj# = tsp.obj# "
  + "AND po.obj# = tsp.pobj# "
  + "AND tsp.ts# = ts.ts# "
  + "AND u.user# = po.owner# "
  + ") sub, "
  + "(SELECT o.subname part_name , tp.part# "
  + "FROM sys.obj$ o, sys.tabpart$ tp "
  + "WHERE o.name = ? "
  + "AND o.obj# = tp.obj# "
  + "UNION ALL "
  + "SELECT o.subname, tcp.part# "
  + "FROM sys.obj$ o, sys.tabcompart$ tcp "
  + "WHERE o.name = ? "
  + "AND o.obj# = tcp.obj# "
  + ") part "
  + "WHERE part.part_name = sub.part_name "
  + "ORDER BY part.part#, sub.subpart#";

  /**
   * 92 form of the all-subpartitions list, identical to the 90 form except that column 4 returns
   * each subpartition's high_value.
   */
  public static final String InitDataPartitionSubpartitions92 
  = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
  + " a.high_value "
  + "FROM sys.dba_tab_subpartitions a, sys.dba_tab_partitions b "
  + "WHERE a.table_owner = ? "
  + "AND a.table_name = ? "
  + "AND a.table_owner = b.table_owner "
  + "AND a.table_name = b.table_name "
  + "AND a.partition_name = b.partition_name "
  + "ORDER BY b.partition_position, a.subpartition_position";


  /**
   * 92 form of the base-table list, with the same joins and four binds as the 90 Priv query and
   * tabsubpart$.hiboundval returned as column 4. The part subquery also selects the partition's
   * hiboundval, but only the subpartition's value reaches the result.
   */
  public static final String InitDataPartitionSubpartitions92Priv 
  = "SELECT sub.part_name, sub.sub_name, sub.ts_name, "
  + "sub.high_value "
  + "FROM (SELECT po.subname part_name, so.subname sub_name, "
  + "ts.name ts_name, tsp.subpart#, tsp.hiboundval high_value "
  + "FROM sys.obj$ so, sys.obj$ po, sys.tabsubpart$ tsp,"
  + "sys.user$ u, sys.ts$ ts "
  + "WHERE u.name = ? "
  + "AND po.name = ? "
  + "AND so.obj# = tsp.obj# "
  + "AND po.obj# = tsp.pobj# "
  + "AND tsp.ts# = ts.ts# "
  + "AND u.user# = po.owner# "
  + ") sub, "
  + "(SELECT o.subname part_name , tp.part#, tp.hiboundval high_value "
  + "FROM sys.obj$ o, sys.tabpart$ tp "
  + "WHERE o.name = ? "
  + "AND o.obj# = tp.obj# "
  + "UNION ALL "
  + "SELECT o.subname, tcp.part#, tcp.hiboundval high_value "
  + "FROM sys.obj$ o, sys.tabcompart$ tcp "
  + "WHERE o.name = ? "
  + "AND o.obj# = tcp.obj# "
  + ") part "
  + "WHERE part.part_name = sub.part_name "
  + "ORDER BY part.part#, sub.subpart#";

  /**
   * Index version of the all-subpartitions list. It joins dba_ind_subpartitions to
   * dba_ind_partitions on owner, index name and partition name to get the same
   * partition-then-subpartition order. The binds are index owner and index name.
   */
  public static final String InitIndexPartitionSubpartitions90 
  = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
  + "null "
  + "FROM sys.dba_ind_subpartitions a, sys.dba_ind_partitions b "
  + "WHERE a.index_owner = ? "
  + "AND a.index_name = ? "
  + "AND a.index_owner = b.index_owner "
  + "AND a.index_name = b.index_name "
  + "AND a.partition_name = b.partition_name "
  + "ORDER BY b.partition_position, a.subpartition_position";

  /**
   * 92 index form, returning each subpartition's high_value as column 4 instead of null.
   */
  public static final String InitIndexPartitionSubpartitions92 
  = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
  + " a.high_value "
  + "FROM sys.dba_ind_subpartitions a, sys.dba_ind_partitions b "
  + "WHERE a.index_owner = ? "
  + "AND a.index_name = ? "
  + "AND a.index_owner = b.index_owner "
  + "AND a.index_name = b.index_name "
  + "AND a.partition_name = b.partition_name "
  + "ORDER BY b.partition_position, a.subpartition_position";


  // Include storage parameters for Subpartitions 
  public static final String InitDataSubpartitionsFull81 
  = "SELECT p.subpartition_name, null, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 "
  + "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.subpartition_position";

  /**
   * Storage list for the subpartitions of one partition, in the nineteen-column layout read by the
   * IP_* indexes. Column 2 is null in both the 81 and 90 forms. This 90 form decodes segment space
   * management into column 17 (1 for 'AUTO'), where the 81 form above returns 0. The binds are
   * owner, table name and partition name.
   */
  public static final String InitDataSubpartitionsFull90 
  = "SELECT p.subpartition_name, null, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 "
  + "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.subpartition_position";

  /**
   * 92 subpartition storage list: on top of the 90 form it fills high_value at column 2 and
   * compression at column 19 (1, 0 or -1).
   */
  public static final String InitDataSubpartitionsFull92 
  = "SELECT p.subpartition_name, p.high_value, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.subpartition_position";

  /**
   * Lists index partitions with name, high value, tablespace and status at column 4
   * (IP_STATUS_COL). Column 5 (IP_SUB_COUNT_COL) is a literal 0 in this 80 form.
   */
  public static final String InitIndexPartitions80 
  = "SELECT partition_name, high_value, tablespace_name, status, 0 "
  + "FROM sys.dba_ind_partitions "
  + "WHERE index_owner = ? "
  + "AND index_name = ? "
  + "ORDER BY partition_position";

  /**
   * Same as the 80 index list, but column 5 carries each partition's subpartition_count.
   */
  public static final String InitIndexPartitions81 
  = "SELECT partition_name, high_value, tablespace_name, status, "
  + "subpartition_count "
  + "FROM sys.dba_ind_partitions "
  + "WHERE index_owner = ? "
  + "AND index_name = ? "
  + "ORDER BY partition_position";

  /**
   * Lists the partitions of an index together with the tablespace of the same-named partition of
   * the overflow table (column 4, IP_OVERFLOW_TS_COL). The overflow table is the dba_tables row
   * whose iot_name equals the third bind (IP_IOT_NAME_POS) and whose iot_type is 'IOT_OVERFLOW'.
   * The binds are index owner, index name and table name. The inner joins drop any index partition
   * without a same-named overflow partition, and rows follow index partition order.
   */
  public static final String InitIOTPartitions 
  = "SELECT i.partition_name, i.high_value, i.tablespace_name, p.tablespace_name "
  + "FROM sys.dba_ind_partitions i, sys.dba_tab_partitions p, sys.dba_tables t "
  + "WHERE index_owner = ? "
  + "AND index_name = ? "
  + "AND t.iot_name = ? "
  + "AND t.iot_type = 'IOT_OVERFLOW' "
  + "AND i.index_owner = p.table_owner "
  + "AND p.table_owner = t.owner "
  + "AND p.table_name = t.table_name "
  + "AND p.partition_name = i.partition_name "
  + "ORDER BY i.partition_position";


  /**
   * Base-table form of InitIOTPartitions, returning the same four columns. The ind subquery unions
   * three branches. The first takes partitions from indpart$ with their tablespace. The second
   * takes composite partitions from indcompart$ with an outer-joined default tablespace, so a
   * missing one yields null. The third takes indpart$ rows joined to indpart_param$, with a null
   * tablespace. Each branch filters tab$ by bit tests on property and flags, and ties tab$ to the
   * object named by that branch's third bind. Rows pair with tab_part on partition and table name
   * and are ordered by part#.
   */
  public static final String InitIOTPartitionsPriv 
  = "SELECT ind.partition_name, ind.high_value, ind.its_name, tab_part.ts_name "
  + "FROM (SELECT io.subname partition_name, ip.hiboundval high_value, "
  + "ts.name its_name, u.user# owner#, ot.name table_name, ip.part# "
  + "FROM sys.obj$ io, sys.indpart$ ip, sys.ts$ ts, sys.user$ u, sys.tab$ t, "
  + "sys.obj$ co, sys.obj$ ot "
  + "WHERE io.name = ? "
  + "AND u.name = ? "
  + "AND BITAND(t.property, 512)+BITAND(t.flags, 536870912) != 0 "
  + "AND BITAND(t.property, 512) = 512 "
  + "AND co.name = ? "
  + "AND io.obj# = ip.obj# "
  + "AND ts.ts# = ip.ts# "
  + "AND io.owner# = u.user# "
  + "AND t.bobj# = co.obj# "
  + "AND t.obj# = ot.obj# "

  + "UNION ALL "

  + "SELECT io.subname partition_name, icp.hiboundval high_value, "
  + "ts.name its_name, u.user# owner#, ot.name table_name, icp.part# "
  + "FROM sys.obj$ io, sys.indcompart$ icp, sys.ts$ ts, sys.user$ u, sys.tab$ t, "
  + "sys.obj$ co, sys.obj$ ot "
  + "WHERE io.name = ? "
  + "AND u.name = ? "
  + "AND BITAND(t.property, 512)+BITAND(t.flags, 536870912) != 0 "
  + "AND bitand(t.property, 512) = 512 "
  + "AND co.name = ? "
  + "AND io.obj# = icp.obj# "
  + "AND icp.defts# = ts.ts# (+) "
  + "AND u.user# = io.owner# "
  + "AND t.bobj# = co.obj# "
  + "AND t.obj# = ot.obj# "

  + "UNION ALL "

  + "SELECT io.subname partition_name, ip.hiboundval high_value, "
  + "null its_name, u.user# owner#, ot.name table_name, ip.part# "
  + "FROM sys.obj$ io, sys.indpart$ ip, sys.user$ u, sys.ind$ i, "
  + "sys.indpart_param$ ipp, sys.tab$ t,sys.obj$ co, sys.obj$ ot "
  + "WHERE io.name = ? "
  + "AND u.name = ? "
  + "AND BITAND(t.property, 512)+BITAND(t.flags, 536870912) != 0 "
  + "AND BITAND(t.property, 512) = 512 "
  + "AND co.name = ? "
  + "AND io.obj# = ip.obj# "
  + "AND io.owner# = u.user# "
  + "AND ip.bo# = i.obj# "
  + "AND ip.obj# = ipp.obj# "
  + "AND t.bobj# = co.obj# "
  + "AND t.obj# = ot.obj#"
  + ") ind, "  // index partitions with their table name

  // table view
  + "(SELECT o.name table_name, o.subname partition_name, "
  + "ts.name ts_name FROM sys.obj$ o, sys.tabpart$ tp, "
  // use FALL OUTER JOIN
  + "sys.ts$ ts, sys.user$ u "
  + "WHERE u.name = ? "
  + "AND o.obj# = tp.obj# "
  + "AND ts.ts# = tp.ts# "
  + "AND u.user# = o.owner# "
  + "UNION ALL "
  + "SELECT o.name table_name, o.subname partition_name, null ts_name "
  + "FROM sys.obj$ o, sys.tabpart$ tp, sys.user$ u "
  + "WHERE u.name = ? "
  + "AND o.obj# = tp.obj# "
  + "AND o.owner# = u.user# "
  + "AND tp.file#=0 and tp.block#=0 "
  // FALL RIGHT OUTER JOIN ends here
  + "UNION ALL "
  + "SELECT o.name table_name,  o.subname partition_name, ts.name ts_name "
  + "FROM sys.obj$ o, sys.tabcompart$ tcp, sys.ts$ ts, sys.user$ u "
  + "WHERE u.name = ? "
  + "AND o.obj# = tcp.obj# "
  + "AND tcp.defts# = ts.ts# "
  + "AND u.user# = o.owner#"
  + ") tab_part " // the final table name list
  + "WHERE ind.partition_name = tab_part.partition_name "
  + "AND ind.table_name = tab_part.table_name "
  + "ORDER BY part#";


  // Include storage parameters for Partitions 
  public static final String InitIndexPartitionsFull81 
  = "SELECT p.partition_name, p.high_value, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, -1, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "
  + "WHERE index_owner = ? "
  + "AND index_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.partition_position";

  /**
   * 90 index storage list, in the same layout as InitIndexPartitionsFull81 above but with column
   * 17 taken from segment_space_management. Column 18 (IP_PCT_USED_COL) is a fixed -1 for index
   * partitions, and compression is decoded into column 19.
   */
  public static final String InitIndexPartitionsFull90 
  = "SELECT p.partition_name, p.high_value, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "
  + "WHERE index_owner = ? "
  + "AND index_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.partition_position";

  /**
   * Subpartitions of one index partition, with status at column 4 (IP_STATUS_COL); column 2 is
   * null in this form. The binds are index owner, index name and partition name.
   */
  public static final String InitIndexSubpartitions90 
  = "SELECT subpartition_name, null, tablespace_name, status "
  + "FROM sys.dba_ind_subpartitions "
  +"WHERE index_owner = ? "
  + "AND index_name = ? "
  + "AND partition_name = ? "
  + "ORDER BY subpartition_position";

  /**
   * Same as the 90 form, with high_value at column 2.
   */
  public static final String InitIndexSubpartitions92 
  = "SELECT subpartition_name, high_value, tablespace_name, status "
  + "FROM sys.dba_ind_subpartitions "
  +"WHERE index_owner = ? "
  + "AND index_name = ? "
  + "AND partition_name = ? "
  + "ORDER BY subpartition_position";

  // Include storage parameters for Partitions/Subpartitions 
  public static final String InitIndexSubpartitionsFull81 
  = "SELECT p.subpartition_name, null, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, -1, -1 "
  + "FROM sys.dba_ind_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.index_owner = ? "
  + "AND p.index_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.subpartition_position";

  /**
   * Index subpartition storage list in the nineteen-column layout. pct_used (18) and compression
   * (19) are both fixed at -1. Column 17 is decoded from segment_space_management, which the 81
   * form above fixes at 0.
   */
  public static final String InitIndexSubpartitionsFull90 
  = "SELECT p.subpartition_name, null, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, -1 "
  + "FROM sys.dba_ind_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.index_owner = ? "
  + "AND p.index_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.subpartition_position";

  /**
   * Adds high_value at column 2 to the 90 index subpartition storage list; compression stays -1.
   */
  public static final String InitIndexSubpartitionsFull92 
  = "SELECT p.subpartition_name, p.high_value, p.tablespace_name, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, -1 "
  + "FROM sys.dba_ind_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.index_owner = ? "
  + "AND p.index_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name "
  + "ORDER BY p.subpartition_position";

  /**
   * Bind positions for the list queries: owner and object name first, then a partition name third
   * for queries scoped to one partition.
   */
  public static final byte IP_OWNER_POS = 1;
  public static final byte IP_NAME_POS = 2;
  public static final byte IP_PARTITION_NAME_POS = 3;
  /**
   * Shares position 3 with IP_PARTITION_NAME_POS. Together with IP_NAME3_POS it carries the table
   * name a second and a third time into the four-bind subpartition Priv queries.
   */
  public static final byte IP_NAME2_POS = 3;
  public static final byte IP_NAME3_POS = 4;

  /**
   * Bind positions for InitIOTPartitionsPriv. It repeats index name, owner and IOT table name, in
   * that order, for each of its three index branches: positions 1-3, 4-6 and 7-9.
   */
  public static final byte IP_INDEX_NAME_PRIV_POS = 1;
  public static final byte IP_OWNER_PRIV_POS = 2;
  public static final byte IP_IOT_NAME_PRIV_POS = 3;
  public static final byte IP_INDEX_NAME2_PRIV_POS = 4;
  public static final byte IP_OWNER2_PRIV_POS = 5;
  public static final byte IP_IOT_NAME2_PRIV_POS = 6;
  public static final byte IP_INDEX_NAME3_PRIV_POS = 7;
  public static final byte IP_OWNER3_PRIV_POS = 8;
  public static final byte IP_IOT_NAME3_PRIV_POS = 9;
  /**
   * Positions 10 to 12 carry the owner into the three branches of the table-partition subquery.
   * Those branches list table partitions with their tablespace, tabpart$ rows whose file# and
   * block# are both 0 with a null tablespace, and composite partitions with their default
   * tablespace.
   */
  public static final byte IP_OWNER4_PRIV_POS = 10;
  public static final byte IP_OWNER5_PRIV_POS = 11;
  public static final byte IP_OWNER6_PRIV_POS = 12;

  /**
   * Third bind of InitIOTPartitions, compared with dba_tables.iot_name; it has the same position
   * as IP_PARTITION_NAME_POS.
   */
  public static final byte IP_IOT_NAME_POS = 3;

  /**
   * Result columns of the nineteen-column Full list queries. The short lists use only the first
   * three, plus IP_STATUS_COL, IP_SUB_COUNT_COL or IP_OVERFLOW_TS_COL.
   */
  public static final byte IP_PARTITION_NAME_COL = 1;
  public static final byte IP_HIGH_VALUE_COL = 2;
  public static final byte IP_TABLESPACE_COL = 3;
  /**
   * Logging sits at column 4 in the list queries but at column 13 (IPS_LOGGING_COL) in the
   * single-object storage queries, so the two index sets cannot be swapped.
   */
  public static final byte IP_LOGGING_COL = 4;
  /**
   * Extent sizes are in kilobytes; -1 means the dictionary value was null.
   */
  public static final byte IP_INITIAL_EXTENT_COL = 5;
  public static final byte IP_NEXT_EXTENT_COL = 6;
  public static final byte IP_PCT_INCREASE_COL = 7;
  public static final byte IP_MIN_EXTENT_COL = 8;
  public static final byte IP_MAX_EXTENT_COL = 9;
  public static final byte IP_PCT_FREE_COL = 10;
  public static final byte IP_INI_TRANS_COL = 11;
  public static final byte IP_MAX_TRANS_COL = 12;
  public static final byte IP_FREELISTS_COL = 13;
  public static final byte IP_FREELIST_GROUPS_COL = 14;
  public static final byte IP_BUFFER_POOL_COL = 15;
  /**
   * 1 for a 'LOCAL' tablespace, 0 otherwise.
   */
  public static final byte IP_EXTENT_MANAGEMENT_COL = 16;
  /**
   * 1 for 'AUTO' segment space management, otherwise 0; every 81 form returns a fixed 0.
   */
  public static final byte IP_SEGMENT_SPACE_MANAGEMENT_COL = 17;
  /**
   * -1 in every index Full query.
   */
  public static final byte IP_PCT_USED_COL = 18;
  /**
   * 1 for enabled, 0 for disabled, -1 for other values or where the query selects a literal -1.
   */
  public static final byte IP_COMPRESSION_COL = 19;

  /**
   * Column 4 of the IOT list queries; it shares its position with IP_LOGGING_COL and
   * IP_STATUS_COL.
   */
  public static final byte IP_OVERFLOW_TS_COL = 4;

  /**
   * Index lists return status here; table lists return a literal 0 in the same column.
   */
  public static final byte IP_STATUS_COL = 4;
  /**
   * Subpartition count, or 0 from the 80 forms.
   */
  public static final byte IP_SUB_COUNT_COL = 5;

// -------------------------------------
// Get StorageParams for Partition,Index
// -------------------------------------
  public static final String InitPartitionStorage81 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), "
  + "p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 "
  + "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Storage of one table partition. The select order differs from the list queries: tablespace
   * comes first, then the extent settings, with buffer pool at 12 and logging at 13, all read
   * through the IPS_* indexes. The 81 form above returns 0 for segment space management at column
   * 15. The binds are owner, table name and partition name. Extent sizes follow the same
   * NVL-then-divide rule, so a null next_extent gives -1.
   */
  public static final String InitPartitionStorage90 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), "
  + "p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 "
  + "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Adds compression at column 17 (IPS_COMPRESSION_COL), decoded to 1, 0 or -1.
   */
  public static final String InitPartitionStorage92 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), "
  + "p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Index partition storage. In this 81 form pct_used (16) is a fixed -1 and segment space
   * management (15) a fixed 0, while compression is decoded from the index partition.
   */
  public static final String InitIndexPartitionStorage81 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, -1, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "
  + "WHERE p.index_owner = ? "
  + "AND p.index_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Differs from the 81 index form only in reading segment_space_management into column 15.
   */
  public static final String InitIndexPartitionStorage90 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "
  + "WHERE p.index_owner = ? "
  + "AND p.index_name = ? "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Storage of one partition of an overflow table. The table is found in dba_tables by iot_name
   * and iot_type 'IOT_OVERFLOW' rather than by its own name. The binds are owner, the name
   * compared with iot_name, and partition name, at the IPS_* positions. The tablespace view is
   * aliased ts because t already names dba_tables.
   */
  public static final String InitIOTOverflowPartitionStorage81 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(ts.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 "
  + "FROM sys.dba_tab_partitions p, sys.dba_tables t, sys.dba_tablespaces ts "
  + "WHERE p.table_owner = ? "
  + "AND t.iot_name = ? "
  + "AND t.iot_type = 'IOT_OVERFLOW' "
  + "AND p.table_owner = t.owner "
  + "AND p.table_name = t.table_name "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = ts.tablespace_name";

  /**
   * Adds segment space management at column 15 to the 81 overflow storage query.
   */
  public static final String InitIOTOverflowPartitionStorage90 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(ts.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(ts.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 "
  + "FROM sys.dba_tab_partitions p, sys.dba_tables t, sys.dba_tablespaces ts "
  + "WHERE p.table_owner = ? "
  + "AND t.iot_name = ? "
  + "AND t.iot_type = 'IOT_OVERFLOW' "
  + "AND p.table_owner = t.owner "
  + "AND p.table_name = t.table_name "
  + "AND p.partition_name = ? "
  + "AND p.tablespace_name = ts.tablespace_name";

  /**
   * Storage of one table subpartition, matched by subpartition_name within the table, with the
   * subpartition name bound at IPS_PARTITION_NAME_POS. It uses the same 17-column layout as the
   * partition storage queries.
   */
  public static final String InitSubpartitionStorage81 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), "
  + "p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 "
  + "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.subpartition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Reads segment space management into column 15, where the 81 form returns 0.
   */
  public static final String InitSubpartitionStorage90 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 "
  + "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.subpartition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Also decodes compression into column 17.
   */
  public static final String InitSubpartitionStorage92 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, "
  + "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.subpartition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * Index subpartition storage. pct_used and compression are both -1, and segment space management
   * is 0 in this 81 form.
   */
  public static final String InitIndexSubpartitionStorage81 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), 0, -1, -1 "
  + "FROM sys.dba_ind_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.index_owner = ? "
  + "AND p.index_name = ? "
  + "AND p.subpartition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * 90 form: segment space management is decoded from the tablespace.
   */
  public static final String InitIndexSubpartitionStorage90 
  = "SELECT p.tablespace_name, "
  + "(NVL(p.initial_extent, -1024) / 1024), "
  + "(NVL(p.next_extent, -1024) / 1024), "
  + "NVL(p.pct_increase, -1), "
  + "NVL(p.min_extent, -1), "
  + "NVL(p.max_extent, -1), "
  + "p.pct_free, p.ini_trans, p.max_trans, "
  + "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), "
  + "p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "
  + "DECODE(t.extent_management, 'LOCAL', 1, 0), "
  + "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, -1 "
  + "FROM sys.dba_ind_subpartitions p, sys.dba_tablespaces t "
  + "WHERE p.index_owner = ? "
  + "AND p.index_name = ? "
  + "AND p.subpartition_name = ? "
  + "AND p.tablespace_name = t.tablespace_name";

  /**
   * LOB storage for one table partition, one row per LOB partition row found. Columns 1-17 keep
   * the IPS_* layout and fill the slots LOBs lack (pct_free, ini_trans, max_trans, extent and
   * segment management, pct_used, compression) with -1. Columns 18-23 add LOB column name, LOB
   * partition name, chunk, pctversion, cache and in_row. A null or 'DEFAULT' storage value maps to
   * -1; otherwise sizes are divided by 1024. Cache maps 'YES' to 1, 'NO' to 2, 'CACHEREADS' to 3
   * and anything else to 0. in_row 'YES' gives 1, anything else 0.
   */
  public static final String InitLOBPartitionStorage 
  = "SELECT p.tablespace_name, DECODE(p.initial_extent, null, -1, "
  + "'DEFAULT', -1, "
  + "p.initial_extent/1024), "
  + "DECODE(p.next_extent, null, -1, 'DEFAULT', -1, "
  + "p.next_extent/1024), "
  + "DECODE(p.pct_increase, null, -1, 'DEFAULT', -1, "
  + "p.pct_increase), "
  + "DECODE(p.min_extents, null, -1, 'DEFAULT', -1, "
  + "p.min_extents), "
  + "DECODE(p.max_extents, null, -1, 'DEFAULT', -1, "
  + "p.max_extents), "
  + "-1, -1, -1, "
  + "DECODE(p.freelists, null, -1, 'DEFAULT', -1, "
  + "p.freelists), "
  + "DECODE(p.freelist_groups, null, -1, 'DEFAULT', -1, "
  + "p.freelist_groups), "
  + "p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), -1, -1, -1, -1, p.column_name, "
  + "p.lob_partition_name, NVL(p.chunk, -1), NVL(p.pctversion, -1), "
  + "DECODE(p.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), "
  + "DECODE(p.in_row, 'YES', 1, 0) "
  + "FROM sys.dba_lob_partitions p "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.partition_name = ?";

  /**
   * Subpartition form of the LOB storage query, reading dba_lob_subpartitions with the same 23
   * columns. Column 19 holds the LOB subpartition name, and the third bind is the table
   * subpartition name.
   */
  public static final String InitLOBSubpartitionStorage 
  = "SELECT p.tablespace_name, DECODE(p.initial_extent, null, -1, "
  + "'DEFAULT', -1, "
  + "p.initial_extent/1024), "
  + "DECODE(p.next_extent, null, -1, 'DEFAULT', -1, "
  + "p.next_extent/1024), "
  + "DECODE(p.pct_increase, null, -1, 'DEFAULT', -1, "
  + "p.pct_increase), "
  + "DECODE(p.min_extents, null, -1, 'DEFAULT', -1, "
  + "p.min_extents), "
  + "DECODE(p.max_extents, null, -1, 'DEFAULT', -1, "
  + "p.max_extents), "
  + "-1, -1, -1, "
  + "DECODE(p.freelists, null, -1, 'DEFAULT', -1, "
  + "p.freelists), "
  + "DECODE(p.freelist_groups, null, -1, 'DEFAULT', -1, "
  + "p.freelist_groups), "
  + "p.buffer_pool, "
  + "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), -1, -1, -1, -1, "
  + "p.column_name, p.lob_subpartition_name, NVL(p.chunk, -1), "
  + "NVL(p.pctversion, -1), DECODE(p.cache, 'YES', 1, 'NO', 2, "
  + "'CACHEREADS', 3, 0), DECODE(p.in_row, 'YES', 1, 0) "
  + "FROM sys.dba_lob_subpartitions p "
  + "WHERE p.table_owner = ? "
  + "AND p.table_name = ? "
  + "AND p.subpartition_name = ?";

  /**
   * Base-table form of InitLOBSubpartitionStorage, returning the same 23 columns. It walks from
   * owner and table name through col$, lob$, lobcomppart$ and lobfrag$ to the fragment of the
   * subpartition whose subname is the third bind. Sizes come from seg$ multiplied by the
   * tablespace block size, in kilobytes. Next extent and pct increase become -1 when
   * BITAND(ts.flags, 3) is 1. Freelists and freelist groups of 0 are reported as 1. Columns with
   * bit 32768 of property set are excluded. attrcol$ is outer-joined so that a column with bit 1
   * of property set takes its attribute name.
   */
  public static final String InitLOBSubpartitionStoragePriv 
  = "SELECT ts.name tablespace_name, "
  + "DECODE((s.iniexts * ts.blocksize), NULL, -1, 'DEFAULT', -1, "
  + "(s.iniexts * ts.blocksize)/1024) initial_extent, "
  + "DECODE(BITAND(ts.flags, 3), 1, -1, "
  + "(s.extsize * ts.blocksize)/1024) next_extent, "
  + "DECODE(BITAND(ts.flags, 3), 1, -1, s.extpct) pct_increase, "
  + "DECODE(s.minexts, NULL, -1, 'DEFAULT', -1, "
  + "s.minexts) min_extents, "
  + "DECODE(s.maxexts, NULL, -1, 'DEFAULT', -1, "
  + "s.maxexts) max_extents, "
  + "-1, -1, -1, "
  + "DECODE(s.lists, null, -1, 'DEFAULT', -1, "
  + "DECODE(s.lists, 0, 1, s.lists)) freelists, "
  + "DECODE(s.groups, null, -1, 'DEFAULT', -1, "
  + "DECODE(s.groups, 0, 1, s.groups)) freelist_groups, "
  + "DECODE(s.cachehint, 0, 'DEFAULT', 1, 'KEEP', 2, 'RECYCLE', NULL) buffer_pool, "
  + "DECODE(DECODE(BITAND(lf.fragflags, 18), 2, 'NO', 16, 'NO', 'YES'), "
  + "'YES', 1, 'NO', 0, -1) logging, -1, -1, -1, -1, "
  + "DECODE(BITAND(c.property, 1), 1, a.name, c.name) column_name, "
  + "lspo.subname lob_subpartition_name, "
  + "NVL(lf.chunk * ts.blocksize,-1) chunk, "
  + "NVL(lf.pctversion$,-1) pct_version, "
  + "DECODE(BITAND(lf.fragflags,27), 1, 2, 2, 2, 8, 3, 16, 3, 1) cache, "
  + "DECODE(lf.fragpro, 0, 0, 1) in_row "
  + "FROM sys.obj$ o, sys.col$ c, sys.lob$ l, sys.obj$ lo, "
  + "sys.lobcomppart$ lcp, sys.obj$ lpo, sys.lobfrag$ lf, sys.obj$ lspo, sys.obj$ spo, "
  + "sys.obj$ lispo, sys.partobj$ pobj, sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.attrcol$ a "
  + "WHERE u.name = ? "
  + "AND o.name = ? "
  + "AND spo.subname = ? "
  + "AND o.owner# = u.user# "
  + "AND pobj.obj# = o.obj# "
  + "AND MOD(pobj.spare2, 256) != 0 "
  + "AND o.obj# = c.obj# "
  + "AND c.obj# = l.obj# "
  + "AND c.intcol# = l.intcol# "
  + "AND l.lobj# = lo.obj# "
  + "AND l.lobj# = lcp.lobj# "
  + "AND lcp.partobj# = lpo.obj# "
  + "AND lf.parentobj# = lcp.partobj# "
  + "AND lf.tabfragobj# = spo.obj# "
  + "AND lf.fragobj# = lspo.obj# "
  + "AND lf.indfragobj# = lispo.obj# "
  + "AND lf.file# = s.file# "
  + "AND lf.block# = s.block# "
  + "AND lf.ts# = ts.ts# "
  + "AND s.ts# = ts.ts# "
  + "AND BITAND(c.property,32768) != 32768 "
  + "AND c.obj# = a.obj#(+) "
  + "AND c.intcol# = a.intcol#(+)";


  /**
   * Bind positions for every single-object storage query: owner, table or index name, then
   * partition or subpartition name. In the overflow queries the second bind is compared with
   * iot_name.
   */
  public static final byte IPS_OWNER_POS = 1;
  public static final byte IPS_NAME_POS = 2;
  public static final byte IPS_PARTITION_NAME_POS = 3;

  /**
   * Result columns of the storage queries. Columns 1-17 are shared by the table, index and LOB
   * forms; columns 18-23 exist only in the LOB forms.
   */
  public static final byte IPS_TABLESPACE_COL = 1;
  public static final byte IPS_INITIAL_EXTENT_COL = 2;
  public static final byte IPS_NEXT_EXTENT_COL = 3;
  public static final byte IPS_PCT_INCREASE_COL = 4;
  public static final byte IPS_MIN_EXTENT_COL = 5;
  public static final byte IPS_MAX_EXTENT_COL = 6;
  public static final byte IPS_PCT_FREE_COL = 7;
  public static final byte IPS_INI_TRANS_COL = 8;
  public static final byte IPS_MAX_TRANS_COL = 9;
  public static final byte IPS_FREELISTS_COL = 10;
  public static final byte IPS_FREELIST_GROUPS_COL = 11;
  /**
   * In the Priv LOB query this is derived from s.cachehint: 0 gives 'DEFAULT', 1 'KEEP', 2
   * 'RECYCLE', and anything else null.
   */
  public static final byte IPS_BUFFER_POOL_COL = 12;
  /**
   * 1, 0 or -1. The Priv LOB query gives 0 when BITAND(lf.fragflags, 18) is 2 or 16, and 1
   * otherwise.
   */
  public static final byte IPS_LOGGING_COL = 13;
  public static final byte IPS_EXTENT_MANAGEMENT_COL = 14;
  public static final byte IPS_SEGMENT_SPACE_MANAGEMENT_COL = 15;
  /**
   * -1 for index and LOB rows.
   */
  public static final byte IPS_PCT_USED_COL = 16;
  public static final byte IPS_COMPRESSION_COL = 17;
  /**
   * LOB-only columns 18-23; the table and index storage queries have just 17 columns.
   */
  public static final byte IPS_LOB_COLUMN_COL = 18;
  public static final byte IPS_LOB_PARTITION_COL = 19;
  /**
   * Chunk, or -1 when null; the Priv form multiplies chunk by the tablespace block size.
   */
  public static final byte IPS_LOB_CHUNK_COL = 20;
  public static final byte IPS_LOB_PCTVERSION_COL = 21;
  /**
   * View forms: 'YES' gives 1, 'NO' 2, 'CACHEREADS' 3, and anything else 0. Priv form: a
   * BITAND(fragflags, 27) result of 1 or 2 gives 2, of 8 or 16 gives 3, and any other result gives
   * 1.
   */
  public static final byte IPS_LOB_CACHE_COL = 22;
  /**
   * 1 when in_row is 'YES', or when fragpro is non-zero in the Priv form; otherwise 0.
   */
  public static final byte IPS_LOB_IN_ROW_COL = 23;

// --------------------------------
// Get Initial Storage for New Dialog
// --------------------------------
  public static final String InitNewPartitionStorage81 
  = "SELECT (NVL(initial_extent, -1024) / 1024), "
  + "(NVL(next_extent, -1024) / 1024), "
  + "NVL(min_extents, -1), NVL(max_extents, -1), "
  + "NVL(pct_increase, -1), "
  + "DECODE(logging, 'LOGGING', 1, 0), "
  + "DECODE(extent_management, 'LOCAL', 1, 0), "
  + "0, -1 FROM sys.dba_tablespaces WHERE tablespace_name = ?";

  /**
   * Tablespace defaults for storage of a new partition, keyed by one tablespace name at
   * INPS_TABLESPACE_POS. Unlike the partition queries, logging is matched against 'LOGGING' for 1,
   * and anything else gives 0, never -1. This 90 form reads segment_space_management where the 81
   * form above returns 0; both return -1 for compression. Min and max extents come before
   * pct_increase here, the reverse of the IPS_ layout.
   */
  public static final String InitNewPartitionStorage90 
  = "SELECT (NVL(initial_extent, -1024) / 1024), "
  + "(NVL(next_extent, -1024) / 1024), "
  + "NVL(min_extents, -1), NVL(max_extents, -1), "
  + "NVL(pct_increase, -1), "
  + "DECODE(logging, 'LOGGING', 1, 0), "
  + "DECODE(extent_management, 'LOCAL', 1, 0), "
  + "DECODE(segment_space_management, 'AUTO', 1, 0), "
  + "-1 FROM sys.dba_tablespaces WHERE tablespace_name = ?";

  /**
   * 101 form: reads the tablespace's def_tab_compression into column 9 ('ENABLED' gives 1,
   * 'DISABLED' 0, anything else -1).
   */
  public static final String InitNewPartitionStorage101 
  = "SELECT (NVL(initial_extent, -1024) / 1024), "
  + "(NVL(next_extent, -1024) / 1024), "
  + "NVL(min_extents, -1), NVL(max_extents, -1), "
  + "NVL(pct_increase, -1), DECODE(logging, 'LOGGING', 1, 0), "
  + "DECODE(extent_management, 'LOCAL', 1, 0), "
  + "DECODE(segment_space_management, 'AUTO', 1, 0), "
  + "DECODE(def_tab_compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_tablespaces WHERE tablespace_name = ?";

  /**
   * Single bind: the tablespace name.
   */
  public static final byte INPS_TABLESPACE_POS = 1;

  /**
   * Result columns of the new-partition storage queries; no row comes back for an unknown
   * tablespace name.
   */
  public static final byte INPS_INITIAL_EXTENT_COL = 1;
  public static final byte INPS_NEXT_EXTENT_COL = 2;
  public static final byte INPS_MIN_EXTENT_COL = 3;
  public static final byte INPS_MAX_EXTENT_COL = 4;
  public static final byte INPS_PCT_INCREASE_COL = 5;
  public static final byte INPS_LOGGING_COL = 6;
  public static final byte INPS_EXTENT_MANAGEMENT_COL = 7;
  public static final byte INPS_SEGMENT_SPACE_MANAGEMENT_COL = 8;
  public static final byte INPS_COMPRESSION_COL = 9;

// -------------------------------
// Get LOB Storage for New Dialog
// -------------------------------
  public static final String InitLOBStorage81 
  = "SELECT DECODE(extent_management, 'LOCAL', 1, 0), 0, -1 "
  + "FROM sys.dba_tablespaces "
  + "WHERE tablespace_name = ?";

  /**
   * Tablespace facts for a new LOB: extent management, segment space management and compression,
   * each 1, 0 or -1. The 81 form above fixes the last two at 0 and -1. This form decodes segment
   * space management but still returns -1 for compression.
   */
  public static final String InitLOBStorage90 
  = "SELECT DECODE(extent_management, 'LOCAL', 1, 0), "
  + "DECODE(segment_space_management, 'AUTO', 1, 0), "
  + "-1 "
  + "FROM sys.dba_tablespaces "
  + "WHERE tablespace_name = ?";

  /**
   * Decodes def_tab_compression as well, so all three columns come from the tablespace.
   */
  public static final String InitLOBStorage101 
  = "SELECT DECODE(extent_management, 'LOCAL', 1, 0), "
  + "DECODE(segment_space_management, 'AUTO', 1, 0), "
  + "DECODE(def_tab_compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
  + "FROM sys.dba_tablespaces "
  + "WHERE tablespace_name = ?";

  /**
   * Bind and result positions for the LOB tablespace queries.
   */
  public static final byte ILS_TABLESPACE_POS = 1;

  public static final byte ILS_EXTENT_MANAGEMENT_COL = 1;
  public static final byte ILS_SEGMENT_SPACE_MANAGEMENT_COL = 2;
  public static final byte ILS_COMPRESSION_COL = 3;

// -------------------------
// Get Tablespace Existence
// -------------------------
  public static final String TablespaceExists 
  = "SELECT COUNT(*) FROM DUAL WHERE EXISTS ( "
  + "SELECT rowid FROM sys.dba_tablespaces "
  + "WHERE tablespace_name = ? "
  + ")";

// ------------------
// Get Table Statistics
// --------------------
  public static final String InitDataPartitionStats 
  = "SELECT last_analyzed, NVL(blocks, 0), NVL(empty_blocks, 0), "
  + "NVL(avg_space, 0), NVL(num_rows, 0), NVL(sample_size, 0), "
  + "NVL(avg_row_len, 0), NVL(chain_cnt, 0) "
  + "FROM sys.dba_tab_partitions "
  + "WHERE table_owner = ? "
  + "AND table_name = ? "
  + "AND partition_name = ?";

  /**
   * Statistics for one table subpartition, matched by name within the owner's table. Every count
   * is NVL'd to 0, so a never-analyzed subpartition returns zeros with a null last_analyzed; only
   * that date can be null. The partition form above reads dba_tab_partitions by partition name,
   * with the same eight columns and binds.
   */
  public static final String InitDataSubpartitionStats 
  = "SELECT last_analyzed, NVL(blocks, 0), NVL(empty_blocks, 0), "
  + "NVL(avg_space, 0), NVL(num_rows, 0), NVL(sample_size, 0), "
  + "NVL(avg_row_len, 0), NVL(chain_cnt, 0) "
  + "FROM sys.dba_tab_subpartitions "
  + "WHERE table_owner = ? "
  + "AND table_name = ? "
  + "AND subpartition_name = ?";

  /**
   * Binds for both table statistics queries: owner, table name, then partition or subpartition
   * name. The index statistics queries take owner, index name and partition name in the same
   * order.
   */
  public static final byte IDPS_OWNER_POS = 1;
  public static final byte IDPS_NAME_POS = 2;
  public static final byte IDPS_PARTITION_NAME_POS = 3;

  /**
   * A zero in any numeric column means either a real zero or no statistics; IDPS_LAST_ANALYZED_COL
   * tells the two apart.
   */
  public static final byte IDPS_LAST_ANALYZED_COL = 1;
  public static final byte IDPS_BLOCKS_COL = 2;
  public static final byte IDPS_EMPTY_BLOCKS_COL = 3;
  public static final byte IDPS_AVG_SPACE_COL = 4;
  public static final byte IDPS_NUM_ROWS_COL = 5;
  public static final byte IDPS_SAMPLE_SIZE_COL = 6;
  public static final byte IDPS_AVG_ROW_LEN_COL = 7;
  public static final byte IDPS_CHAIN_CNT_COL = 8;

// -----------------------------
// Get Index Statistics
// -----------------------------
  public static final String InitIndexPartitionStats 
  = "SELECT last_analyzed, NVL(blevel, 0), NVL(distinct_keys, 0), "
  + "NVL(clustering_factor, 0), NVL(leaf_blocks, 0), "
  + "NVL(avg_leaf_blocks_per_key, 0), "
  + "NVL(avg_data_blocks_per_key, 0), NVL(num_rows, 0), "
  + "NVL(sample_size, 0) "
  + "FROM sys.dba_ind_partitions "
  + "WHERE index_owner = ? "
  + "AND index_name = ? "
  + "AND partition_name = ?";

  /**
   * Index subpartition statistics: nine columns read by the IIPS_ indexes, with nulls turned into
   * 0 as in the table queries. The partition form above reads dba_ind_partitions by partition
   * name.
   */
  public static final String InitIndexSubpartitionStats 
  = "SELECT last_analyzed, NVL(blevel, 0), NVL(distinct_keys, 0), "
  + "NVL(clustering_factor, 0), NVL(leaf_blocks, 0), "
  + "NVL(avg_leaf_blocks_per_key, 0), "
  + "NVL(avg_data_blocks_per_key, 0), NVL(num_rows, 0), "
  + "NVL(sample_size, 0) "
  + "FROM sys.dba_ind_subpartitions "
  + "WHERE index_owner = ? "
  + "AND index_name = ? "
  + "AND subpartition_name = ?";

  /**
   * last_analyzed stays null for an unanalyzed index partition, while the other eight columns read
   * 0.
   */
  public static final byte IIPS_LAST_ANALYZED_COL = 1;
  public static final byte IIPS_BLEVEL_COL = 2;
  public static final byte IIPS_DISTINCT_KEYS_COL = 3;
  public static final byte IIPS_CLUSTERING_FACTOR_COL = 4;
  public static final byte IIPS_LEAF_BLOCKS_COL = 5;
  public static final byte IIPS_AVG_LEAF_BLOCKS_COL = 6;
  public static final byte IIPS_AVG_DATA_BLOCKS_COL = 7;
  public static final byte IIPS_NUM_ROWS_COL = 8;
  public static final byte IIPS_SAMPLE_SIZE_COL = 9;

// ----------------------
// Get Local Index List
// ----------------------
  public static final String InitLocalIndexList
  = "SELECT p.owner, p.index_name "
  + "FROM sys.dba_part_indexes p, sys.dba_indexes i "
  + "WHERE i.table_owner = ? "
  + "AND i.table_name = ? "
  + "AND p.locality = 'LOCAL' "
  + "AND i.index_type IN ('NORMAL','BITMAP','CLUSTER') "
  + "AND p.owner = i.owner "
  + "AND p.index_name = i.index_name "
  + "AND p.table_name = i.table_name";

  /**
   * Binds for InitLocalIndexList: table owner and table name. The query returns the owner and name
   * of each partitioned index on that table whose locality is 'LOCAL' and whose index_type is
   * NORMAL, BITMAP or CLUSTER; other index types are left out. The join on owner, index name and
   * table name ties each dba_part_indexes row to its dba_indexes row.
   */
  public static final byte LIL_OWNER_POS = 1;
  public static final byte LIL_NAME_POS = 2;

  /**
   * Result columns: index owner, then index name.
   */
  public static final byte LIL_INDEX_OWNER_COL = 1;
  public static final byte LIL_INDEX_NAME_COL = 2;
}
