/*
 * Holds, as public string constants, the SQL queries and PL/SQL blocks that a caller prepares with
 * ? or :1 bind markers and reads back by column position. The queries list tablespaces, and search
 * tables, indexes and their partitions and subpartitions by LIKE patterns. Others create, run and
 * delete Segment Advisor tasks, read their findings and actions, call dbms_space routines, and
 * check privileges and the SYS AUTO_SPACE_ADVISOR_JOB scheduler job. The class keeps no state, and
 * each caller must bind values in the order the markers appear. Several tablespace queries end at
 * IN, so a parenthesized name list must be appended before they run; sizes are turned from bytes
 * into megabytes by dividing by 1024 twice.
 */
package oracle.sysman.emo.util.shrinkAdv;

/**
 * This class contains all the SQL statements required for the shrink tablespace feature.
 */
public class ShrinkAdvSQLList
{
  /**
   * Oracle date mask that must stay in step with JAVA_DATE_FORMAT, field for field, so that text
   * produced by TO_CHAR in SQL parses on the Java side. The same mask is spelled inline in
   * AUTO_JOB_INFO, LAST_AUTO_JOB_RUN_INFO and the next-run-date queries rather than referenced
   * from here.
   */
  public static final String SQL_DATE_FORMAT       = "YYYY-MM-DD HH24:MI:SS";
  /**
   * Uses java.text.SimpleDateFormat pattern letters that mirror SQL_DATE_FORMAT: MM is month and
   * mm is minutes, and HH is the 0-23 hour that matches HH24. Swapping case on either letter would
   * silently misread month or minute values.
   */
  public static final String JAVA_DATE_FORMAT      = "yyyy-MM-dd HH:mm:ss";
  
  // For tablespace list
  public static final String SQL_TABLESPACE_LIST = 
    "SELECT  d.tablespace_name, d.contents, d.extent_management, d.segment_space_management, " 
    + "(NVL(a.bytes, 0) / 1024 / 1024) size_col, (NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024) used, " 
    + "(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0)) used_p "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_data_files "
    + "group by tablespace_name) a, "
    + "(select tablespace_name, sum(bytes) bytes from dba_free_space "
    + "group by tablespace_name) f "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND d.tablespace_name = f.tablespace_name(+) "
    + "AND NOT (d.extent_management like 'LOCAL' "
    + "AND d.contents like 'TEMPORARY') and d.tablespace_name LIKE ? " 
    + "AND rownum <= ? "
    + "UNION ALL " 
    +"SELECT  d.tablespace_name, d.contents, d.extent_management, d.segment_space_management, " 
    + "(NVL(a.bytes,0) / 1024 / 1024) size_col, (NVL(t.bytes, 0)/1024/1024) used, " 
    + "(NVL(t.bytes / a.bytes * 100, 0)) used_p "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_temp_files "
    + "group by tablespace_name) a, "
    + "(select tablespace_name, sum(bytes_cached) bytes from v$temp_extent_pool "
    + "group by tablespace_name) t "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND d.tablespace_name = t.tablespace_name(+) "
    + "AND d.extent_management like 'LOCAL' "
    + "AND d.contents like 'TEMPORARY' and d.tablespace_name LIKE ? "
    + "AND rownum <= ? "
    + "ORDER BY 1"; 
    
  /**
   * Uses the same joins as the non-temporary half of SQL_TABLESPACE_LIST, but returns size, used
   * and percent as text formatted by TO_CHAR masks. It has no binds of its own: the string ends at
   * IN, so the caller appends a list such as ('USERS','SYSTEM'). Outer joins (+) keep a tablespace
   * that has no free-space rows; for example, a.bytes of 104857600 with no f row gives size 100,
   * used 100 and used_p 100.00.
   */
  public static final String SQL_TABLESPACES_FROM_LIST_NAMES = 
    "SELECT  d.tablespace_name, d.contents, d.extent_management, d.segment_space_management, " 
    + "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900') size_col, " 
    + "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99,999,999.999') used, " 
    + "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') used_p "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_data_files "
    + "group by tablespace_name) a, "
    + "(select tablespace_name, sum(bytes) bytes from dba_free_space "
    + "group by tablespace_name) f "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND d.tablespace_name = f.tablespace_name(+) "
    + "AND NOT (d.extent_management like 'LOCAL' "
    + "AND d.contents like 'TEMPORARY') and d.tablespace_name IN "; 

  /**
   * Returns only the name, the extent and segment space management values, and the total data-file
   * size in MB, for tablespaces that are not locally managed TEMPORARY ones. There is no
   * dba_free_space join, so no used figure is produced. Like the previous constant, it ends at IN
   * and needs a name list appended by the caller.
   */
  public static final String SQL_LOCAL_TABLESPACES_FROM_LIST_NAMES = 
    "SELECT  d.tablespace_name, d.extent_management, d.segment_space_management, " 
    + "(NVL(a.bytes, 0)/1024 / 1024) size_col "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_data_files "
    + "group by tablespace_name) a "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND NOT (d.extent_management like 'LOCAL' "
    + "AND d.contents like 'TEMPORARY') and d.tablespace_name IN "; 

  /**
   * Keeps only locally managed TEMPORARY tablespaces and sizes them from dba_temp_files. This is
   * the complement of SQL_LOCAL_TABLESPACES_FROM_LIST_NAMES, and it returns the same four columns
   * in the same order. The string ends at IN, so a parenthesized name list must be appended.
   */
  public static final String SQL_DICT_TABLESPACES_FROM_LIST_NAMES = 
    "SELECT  d.tablespace_name, d.extent_management, " 
    + "d.segment_space_management, (NVL(a.bytes, 0)/1024 / 1024) size_col "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) "
    + "bytes from dba_temp_files "
    + "group by tablespace_name) a "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND d.extent_management like 'LOCAL' "
    + "AND d.contents like 'TEMPORARY' and d.tablespace_name IN "; 
    
  // For search table
    public static final String SQL_SEARCH_TABLES = 
    "select /*+ RULE */  concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || "
    + "'\"'), 'Table', t.tablespace_name, "
    + " decode(t.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), t.partitioned, "
    + "'NO' from dba_tables t, sys.dba_segments s where t.owner like ? and t.table_name like ? "
    + "and NVL(t.tablespace_name, ' ') like ? and t.dropped = 'NO' and t.iot_type is NULL and "
    + "t.owner = s.owner(+) and t.table_name = "
    + "s.segment_name(+) and (s.bytes(+)/1024 /1024 ) >= to_number(?) and "
    + "s.segment_type(+) = 'TABLE' AND rownum <= ? ";
  
  /**
   * Index-organized tables have no TABLE segment, so tablespace and size come from the segment of
   * their IOT - TOP index. Binds, in order: owner, table and tablespace patterns, minimum size in
   * MB, and row limit. INDEX PARTITION segments bypass the size test, so partitioned IOTs pass
   * whatever their size, and the decode gives them a null size. The last column is 'YES', marking
   * the row as an IOT.
   */
  public static final String SQL_SEARCH_IOT_TABLES = 
    "select /*+ RULE */ concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || "
    + "'\"'), 'Table', i.tablespace_name,  decode(t.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 "
    + "/ 1024), null), t.partitioned , 'YES' from dba_tables t, dba_indexes i, sys.dba_segments s "
    + "where t.owner like ? and t.table_name like ? and NVL(i.tablespace_name(+), ' ') "
    + "like ? and t.dropped = 'NO' "
    + "and t.iot_type='IOT' and i.index_type(+)='IOT - TOP' "
    + "and t.owner=i.table_owner(+) and t.table_name=i.table_name(+) and "
    + "i.table_type='TABLE' and i.owner = s.owner(+) and i.index_name = s.segment_name(+) and "
    + "(((s.bytes/1024 "
    + "/1024 ) >= to_number(?) and s.segment_type = 'INDEX') or "
    + "(s.segment_type='INDEX PARTITION')) "
    + "AND rownum <= ? ";
  
  /**
   * Searches indexes whose index_type is 'NORMAL' and returns the six-column layout shared by the
   * table searches. That layout is: the quoted name (owner HR and index EMP_IX become
   * "HR"."EMP_IX"), the label 'Index', the tablespace, the size in MB as text (null when
   * partitioned), the partitioned flag, and 'N/A'. Five binds: owner, index and tablespace
   * patterns, minimum MB, and row limit. NVL(tablespace_name, ' ') lets a '%' pattern still match
   * indexes whose tablespace is null.
   */
  public static final String SQL_SEARCH_INDEXES = 
    "select /*+ RULE */  concat(concat('\"' || i.owner || '\"', '.'), '\"' || i.index_name || '\"'), "
    + "'Index', i.tablespace_name, "
    + " decode(i.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), i.partitioned , "
    + "'N/A'from dba_indexes i, sys.dba_segments s where i.owner like ? and i.index_name like ? "
    + "and NVL(i.tablespace_name, ' ') "
    + "like ? and i.dropped = 'NO' and i.index_type='NORMAL' and i.owner = s.owner(+) and "
    + "i.index_name = s.segment_name(+) "
    + "and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX' AND rownum <= ? ";
  
  /**
   * Returns partitions with subpartition_count = 0 as a three-part quoted name
   * "OWNER"."TABLE"."PART", sized from their TABLE PARTITION segment. Six binds, in order: owner,
   * table, partition and tablespace patterns, minimum MB, and row limit. Because (+) is on every
   * segment predicate, including the size test, a partition with no segment row is still returned,
   * with size 0 through NVL.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS = 
    "select /*+ RULE */  unique concat(concat(concat(concat('\"' || p.table_owner || "
    + "'\"', '.'), '\"' || p.table_name || '\"'), '.'), "
    + "'\"' || p.partition_name || '\"'), 'Table Partition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_tab_partitions p, "
    + "sys.dba_segments s, dba_tables t "
    + "where p.table_owner like ? and p.table_name like ? "
    + "and p.partition_name like ? and NVL(p.tablespace_name, ' ') like ? and "
    + "p.table_owner = t.owner and p.table_name = t.table_name and t.dropped = 'NO' and "
    + "p.subpartition_count = 0 and "
    + "p.table_owner = s.owner(+) and p.table_name = s.segment_name(+) and p.partition_name = "
    + "s.partition_name(+) and "
    + "(s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE PARTITION'"
    + "AND rownum <= ? ";
  
  /**
   * Returns partitions that do have subpartitions. Their tablespace and size are null because
   * storage belongs to the subpartition segments, and the partitioned column is 'YES'. Only four
   * binds apply here: owner, table and partition patterns, then row limit; there is no tablespace
   * or size filter.
   */
  public static final String SQL_SEARCH_TABLE_PARTITIONS_WSUBPRTS = 
    "select /*+ RULE */  unique "
    + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || "
    + "'\"'), '.'), '\"' || p.partition_name || '\"'), 'Table Partition', NULL, NULL, 'YES', 'N/A' "
    + "from dba_tab_partitions p, dba_tables t where p.table_owner like ? and p.table_name like ? and "
    + "p.partition_name like ? and p.table_owner = t.owner and p.table_name = t.table_name "
    + "and t.dropped = 'NO' and p.subpartition_count > 0"
    + "AND rownum <= ? ";
  
  /**
   * Index counterpart of SQL_SEARCH_TABLE_PARTITIONS_WOSUBPRTS, joining dba_ind_partitions with
   * dba_indexes and matching INDEX PARTITION segments. It takes the same six binds in the same
   * order: owner, index, partition and tablespace patterns, minimum MB, and row limit.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WOSUBPRTS = 
    "select /*+ RULE */  unique concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), "
    + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), 'Index Partition', "
    + "p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_ind_partitions p, "
    + "sys.dba_segments s, dba_indexes i "
    + "where p.index_owner like ? and p.index_name like ? "
    + "and p.partition_name like ? and NVL(p.tablespace_name, ' ') like ? and "
    + "p.index_owner = i.owner and p.index_name = i.index_name and i.dropped = 'NO' and "
    + "subpartition_count = 0 and p.index_owner = s.owner(+) and p.index_name = "
    + "s.segment_name(+) and p.partition_name = s.partition_name(+) and "
    + "(s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX PARTITION'"
    + "AND rownum <= ? ";
  
  /**
   * Returns index partitions that have subpartitions, with null tablespace and size and 'YES' in
   * the partitioned column. Four binds: owner, index and partition patterns, then row limit.
   */
  public static final String SQL_SEARCH_INDEX_PARTITIONS_WSUBPRTS = 
    "select /*+ RULE */ unique "
    + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), "
    + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), 'Index Partition', "
    + "NULL, NULL, 'YES', 'N/A' from dba_ind_partitions p, dba_indexes i where "
    + "p.index_owner like ? and p.index_name like ? and p.partition_name like ? and "
    + "p.index_owner = i.owner and p.index_name = "
    + "i.index_name and i.dropped = 'NO' and p.subpartition_count > 0"
    + "AND rownum <= ? ";
  
  /**
   * Returns four-part quoted names "OWNER"."TABLE"."PART"."SUBPART". Seven binds, in an order
   * unlike the partition searches: owner, table, subpartition, partition and tablespace patterns,
   * minimum MB, and row limit. Subpartition segments are matched through s.partition_name, which
   * in dba_segments holds the subpartition name. The size test carries no (+), so a subpartition
   * with no segment row is not returned.
   */
  public static final String SQL_SEARCH_TABLE_SUBPARTITIONS = 
    "select /*+ RULE */  unique concat(concat(concat(concat(concat(concat('\"' || p.table_owner || "
    + "'\"', '.'), '\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), "
    + "'\"' || p.subpartition_name || '\"'), 'Table Subpartition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_tab_subpartitions p, "
    + "sys.dba_segments s, dba_tables t where "
    + "p.table_owner like ? and p.table_name like ? and p.subpartition_name "
    + "like ? and p.partition_name like ? and NVL(p.tablespace_name, ' ') like ? and "
    + "p.table_owner = t.owner and p.table_name=t.table_name and t.dropped = 'NO' and "
    + "p.table_owner = s.owner(+) and p.table_name = s.segment_name(+) and "
    + "p.subpartition_name = s.partition_name(+) and "
    + "(s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE SUBPARTITION'"
    + "AND rownum <= ? ";
  
  /**
   * Index form of SQL_SEARCH_TABLE_SUBPARTITIONS, with the same seven-bind order: owner, index,
   * subpartition, partition and tablespace patterns, minimum MB, and row limit. Segments are
   * matched on INDEX SUBPARTITION type through s.partition_name.
   */
  public static final String SQL_SEARCH_INDEX_SUBPARTITIONS = 
    "select /*+ RULE */  unique concat(concat(concat(concat(concat(concat('\"' || "
    + "p.index_owner || '\"', '.'), '\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || "
    + "'\"'), '.'), '\"' || p.subpartition_name || '\"'), 'Index Subpartition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_ind_subpartitions p, "
    + "sys.dba_segments s, dba_indexes i where p.index_owner like ? and "
    + "p.index_name like ? and p.subpartition_name like ?  and p.partition_name like ? and "
    + "NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name=i.index_name and "
    + "i.dropped = 'NO' and p.index_owner = s.owner(+) and p.index_name = s.segment_name(+)"
    + " and p.subpartition_name = s.partition_name(+) and (s.bytes/1024 /1024 ) >= to_number(?) and "
    + "s.segment_type(+) = 'INDEX SUBPARTITION'"
    + "AND rownum <= ? ";
  
  /**
   * Drill-down form that uses exact-match binds (owner, then table), with no patterns and no row
   * limit. It lists every partition without subpartitions in the same six-column layout as the
   * searches. A partition with no segment row still appears, with size 0.
   */
  public static final String SQL_TABLE_PARTITIONS_WOSUBPRTS = 
    "select concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || "
    + "'\"'), '.'), '\"' || p.partition_name || '\"' ), 'Table Partition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_tab_partitions p, "
    + "dba_segments s where p.table_owner=? and p.table_name=? and p.subpartition_count = 0 and "
    + "p.table_owner = s.owner(+) and p.table_name = s.segment_name(+) and "
    + "p.partition_name = s.partition_name(+) and s.segment_type(+)  = 'TABLE PARTITION'";
  
  /**
   * Two binds, owner and table, return every subpartition across all partitions of the table.
   * There is no ordering clause, unlike SQL_TABLE_PARTITION_SUBPARTS.
   */
  public static final String SQL_TABLE_SUBPARTITIONS = 
    "select concat(concat(concat(concat(concat(concat('\"' ||  "
    + "p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || "
    + "'\"'), '.'), '\"' || p.subpartition_name || '\"'), 'Table Subpartition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_tab_subpartitions p, "
    + "sys.dba_segments s where "
    + "p.table_owner =? and p.table_name = ?and p.table_owner = s.owner(+) and "
    + "p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) and "
    + "s.segment_type(+) = 'TABLE SUBPARTITION'";
  
  /**
   * Narrows SQL_TABLE_SUBPARTITIONS to one partition with a third bind, the partition name. Rows
   * are ordered by subpartition_position, so they follow the partition's defined subpartition
   * order.
   */
  public static final String SQL_TABLE_PARTITION_SUBPARTS = 
    "select concat(concat(concat(concat(concat(concat('\"' || "
    + "p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || "
    + "'\"'), '.'), '\"' || p.subpartition_name || '\"'), 'Table Subpartition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_tab_subpartitions p, "
    + "sys.dba_segments s where "
    + "p.table_owner =? and p.table_name = ? and p.partition_name = ?and p.table_owner = "
    + "s.owner(+) and p.table_name = s.segment_name(+) and p.subpartition_name = "
    + "s.partition_name(+) and s.segment_type(+) = 'TABLE SUBPARTITION'"
    + "order by p.subpartition_position";
  
  /**
   * Tablespace and size come from the partitions of the IOT's top index, matched by owner, top
   * index name and partition name. Rows are ordered by table partition position. It takes two binds: owner
   * and table.
   */
  public static final String SQL_IOT_TABLE_PARTITIONS = 
    "select concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || "
    + "'\"'), '.'), '\"' || p.partition_name || '\"'), 'Table Partition', i.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_tab_partitions p, "
    + "dba_ind_partitions i, dba_tablespaces t, dba_segments s "
    + "where p.table_owner=? and p.table_name=? and p.table_owner=i.index_owner and "
    + "p.partition_name=i.partition_name and i.tablespace_name=t.tablespace_name and "
    + "i.index_name=(select x.index_name from dba_indexes x where x.table_owner=p.table_owner and "
    + "x.table_name=p.table_name and x.index_type='IOT - TOP') and "
    + "p.table_owner=s.owner(+) and i.index_name=s.segment_name(+) "
    + "and p.partition_name=s.partition_name(+) and s.segment_type(+)='INDEX PARTITION' "
    + "order by p.partition_position";
  
  /**
   * Two exact binds, owner and index, list the index partitions that have no subpartitions. Each
   * is sized from its INDEX PARTITION segment, or shows 0 when no segment row exists.
   */
  public static final String SQL_INDEX_PARTITIONS_WOSUBPRTS = 
    "select concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), '\"' || p.index_name || "
    + "'\"'), '.'), '\"' || p.partition_name || '\"'), 'Index Partition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_ind_partitions p, dba_segments s "
    + "where p.index_owner=? and p.index_name=? and p.subpartition_count = 0 and "
    + "p.index_owner = s.owner(+) and p.index_name = s.segment_name(+) and p.partition_name "
    + "= s.partition_name(+) and s.segment_type(+) = 'INDEX PARTITION' ";  
  
  /**
   * Two exact binds, owner and index, return every subpartition across all partitions of the
   * index, in no defined order.
   */
  public static final String SQL_INDEX_SUBPARTITIONS = 
    "select concat(concat(concat(concat(concat(concat('\"' || p.index_owner || "
    + "'\"', '.'), '\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), "
    + "'\"' || p.subpartition_name || '\"'),'Index Subpartition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_ind_subpartitions p, "
    + "dba_segments s where p.index_owner=? and p.index_name=?"
    + "and p.index_owner = s.owner(+) and p.index_name = s.segment_name(+) and "
    + "p.subpartition_name = s.partition_name(+) and s.segment_type(+) = 'INDEX SUBPARTITION' ";  
  
  /**
   * Three binds (owner, index and partition) restrict the result to one index partition. Rows are
   * ordered by subpartition_position.
   */
  public static final String SQL_INDEX_PARTITION_SUBPARTS = 
    "select concat(concat(concat(concat(concat(concat('\"' || "
    + "p.index_owner || '\"', '.'), '\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || "
    + "'\"'), '.'), '\"' || p.subpartition_name || '\"'),'Index Subpartition', p.tablespace_name, "
    + "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' from dba_ind_subpartitions p, "
    + "dba_segments s where "
    + "p.index_owner=? and p.index_name=? and p.partition_name = ?"
    + "and p.index_owner = s.owner(+) and p.index_name = s.segment_name(+) and "
    + "p.subpartition_name = s.partition_name(+) and s.segment_type(+) = 'INDEX SUBPARTITION' "
    + "order by p.subpartition_position";  
   
  /**
   * Two binds: a username pattern and a row limit. Oracle applies rownum before ORDER BY, so the
   * limit takes the first N matching rows found and only then sorts them; with limit 2 over users
   * A, B and C, the result may be B and C.
   */
  public static final String SQL_SCHEMA_LIST =
  " select username from all_users where username like ? and rownum <= ? order by username";


  // Get LOB information of a segment/partition/subpartition
  public static final String GET_LOB_INFO = 
   "select table_name, column_name from dba_lobs where owner=? and segment_name=? and tablespace_name=?";

  /**
   * Partition-level form of GET_LOB_INFO that maps a LOB partition back to its table, column and
   * table partition. Four binds: table owner, LOB segment name, LOB partition name, and
   * tablespace.
   */
  public static final String GET_LOB_PART_INFO = 
  "select table_name, column_name, partition_name from dba_lob_partitions where table_owner = ? and "
  + "lob_name = ? and lob_partition_name = ? and tablespace_name = ? ";
  
  /**
   * For a LOB subpartition, joins to dba_lob_partitions on owner, table, column, LOB name and LOB
   * partition name. This makes the returned partition_name the parent table partition. Four binds:
   * table owner, LOB name, LOB subpartition name, and tablespace.
   */
  public static final String GET_LOB_SUBPART_INFO =
    " select sp.table_name, sp.column_name,  p.partition_name from dba_lob_subpartitions sp, dba_lob_partitions p  "
    + " where sp.table_owner = ? and sp.lob_name = ? "
    + " and sp.lob_subpartition_name = ? "
    + " and sp.tablespace_name = ? "
    + " and sp.table_owner = p.table_owner "
    + " and sp.table_name = p.table_name "
    + " and sp.column_name = p.column_name "
    + " and sp.lob_name = p.lob_name "
    + " and sp.lob_partition_name = p.lob_partition_name";
  

  //For Job List
  public static final String GET_JOB_TARGETS =
    "SELECT t.display_name, t.target_name, t.target_type,   " 
    + "JobExec.start_time , " 
    + "JobExec.end_time,   JobExec.STATUS  "
    + "FROM MGMT_TARGETS t, MGMT_JOB_TARGET jt, "
    + "MGMT_JOB_EXEC_SUMMARY JobExec   "
    + "WHERE JobExec.execution_id = HEXTORAW(?)     "
    + "AND jt.target_name = t.target_name     "
    + "AND jt.job_id = JobExec.job_id      "
    + "AND jt.TARGET_LIST_INDEX = 1 "; 

  /**
   * One bind: the execution id as a hex string, which HEXTORAW converts to RAW. Returns the output
   * text of the history step named 'Command', joined through output_id.
   */
  public static final String GET_JOB_OUTPUT =
    "SELECT jo.output  FROM MGMT_JOB_OUTPUT jo, mgmt_job_history jh  "
    + "WHERE jh.execution_id = HEXTORAW(?) and        "
    + "jh.step_name = 'Command' AND        "
    + "jo.output_id = jh.output_id";

  /**
   * One hex execution id bind. Only rows for advisor_task_name and advisor_task_id are returned,
   * and since there is no ORDER BY, the caller must tell them apart by parameter_name rather than
   * by row position.
   */
  public static final String GET_JOB_PARAMETERS =
    // Get task name and Id of a Job execution ID
     " select parameter_name, scalar_value from mgmt_job_parameter where "
     + "execution_id= HEXTORAW(?) and (parameter_name='advisor_task_name' or "
     + "parameter_name='advisor_task_id')";

  // For call ShrinkAdvisor
  public static final String CALL_SHRINK_ADVISOR =
    " DECLARE  " +
    "task_exists EXCEPTION;  " +
    "PRAGMA EXCEPTION_INIT(task_exists, -13607);  " +
    "TYPE string_types IS TABLE OF VARCHAR2(100) INDEX BY BINARY_INTEGER;  " +
    "task_name VARCHAR2(100);  " +
    "task_desc VARCHAR2(100);  " +
    "history_level VARCHAR2(100);  " +
    "adv_mode VARCHAR2(100);  " +
    "recommend_all VARCHAR2(100);  " +
    "object_id NUMBER;  " +
    "attr1 string_types;  " +
    "obj_types string_types;  " +
    "attr2 string_types;  " +
    "attr3 string_types;  " +
    "BEGIN  " +
    "task_name := ?; task_desc := ?; history_level := ?; adv_mode := ?; recommend_all := ?; attr1 := ?;  " +
    "attr2 := ?;  " +
    "obj_types := ?;  attr3 := ?;  " +
    "dbms_advisor.create_task('Segment Advisor', ?, task_name, task_desc,NULL);  " +
    "FOR i IN 1..attr1.COUNT  " +
    "LOOP  " +
    "BEGIN  " +
    "dbms_advisor.create_object(task_name, obj_types(i), attr1(i), attr2(i), attr3(i), NULL, object_id);  " +
    "END;  " +
    "END LOOP;  " +
    "dbms_advisor.set_task_parameter(task_name,'MODE', adv_mode);  " +
    "dbms_advisor.set_task_parameter(task_name,'RECOMMEND_ALL', recommend_all);  " +
    "dbms_advisor.execute_task(task_name);  " +
    "END; ";  
    
  /**
   * Creates and configures a Segment Advisor task but does not execute it. Binds, in order: task
   * name, description, mode, time limit, and days to retain; then string tables for attr1, attr2,
   * attr3 and object types, an order that differs from CALL_SHRINK_ADVISOR. The tenth bind
   * receives the task id from create_task as an output. Each table needs entries 1 to attr1.COUNT.
   * RECOMMEND_ALL is fixed to 'TRUE', and a null time limit or days value skips that parameter.
   * Error -13607 is re-raised without deleting the task; any other error deletes the task and
   * re-raises.
   */
  public static final String CREATE_SHRINK_ADVISOR_TASKS_AND_OBJECTS =
    " DECLARE \n " +
    "task_exists EXCEPTION; \n " +
    "PRAGMA EXCEPTION_INIT(task_exists, -13607); \n " +
    "TYPE string_types IS TABLE OF VARCHAR2(100) INDEX BY BINARY_INTEGER; \n " +
    "task_name VARCHAR2(100); \n " +
    "task_desc VARCHAR2(100); \n " +
    "adv_mode VARCHAR2(100); \n " +
    "time_limit VARCHAR2(100); \n " +
    "num_days_to_retain VARCHAR2(100); \n " +
    "object_id NUMBER; \n " +
    "attr1 string_types; \n " +
    "obj_types string_types; \n " +
    "attr2 string_types; \n " +
    "attr3 string_types; \n " +
    "BEGIN \n " +
    "task_name := ?;\n " +
    "task_desc := ?;\n " +
    "adv_mode := ?;\n " +
    "time_limit := ?;\n " +
    "num_days_to_retain := ?;\n " +
    "attr1 := ?;\n " +
    "attr2 := ?; \n " +
    "attr3 := ?;\n " +
    "obj_types := ?; \n " +
    "dbms_advisor.create_task('Segment Advisor', ?, task_name, task_desc,NULL); \n " +
    "FOR i IN 1..attr1.COUNT \n " +
    "LOOP \n " +
    "BEGIN \n " +
    "dbms_advisor.create_object(task_name, obj_types(i), attr1(i), attr2(i), attr3(i), NULL, object_id); \n " +
    "END; \n " +
    "END LOOP; \n " +
    "dbms_advisor.set_task_parameter(task_name, 'MODE', adv_mode);\n " +
    "dbms_advisor.set_task_parameter(task_name, 'RECOMMEND_ALL', 'TRUE');\n " +
    // If time limit is specified, set the time limit
    "IF time_limit IS NOT NULL THEN \n " +
    "dbms_advisor.set_task_parameter(task_name, 'TIME_LIMIT', time_limit);\n " +
    "END IF; \n " +
    // If NUM_DAYS_TO_RETAIN is specified, set the num days to retain
    "IF num_days_to_retain IS NOT NULL THEN \n " +
    "dbms_advisor.set_task_parameter(task_name, 'DAYS_TO_EXPIRE', num_days_to_retain);\n " +
    "END IF; \n " +
    "EXCEPTION \n " +
    "WHEN task_exists THEN \n " +
    "RAISE;\n " +
    "WHEN OTHERS THEN \n " +
    "dbms_advisor.delete_task(task_name);\n " +
    "RAISE; \n " +
    "END; ";

  // For delete ShrinkAdvisor task
  public static final String DELETE_SHRINK_ADVISOR_TASK =
    " DECLARE  " +
    "task_name VARCHAR2(100);  " +
    "BEGIN " +
    "task_name := ?;" +
    "dbms_advisor.delete_task(task_name); " +
    "END; ";

  //For get recommendations
  public static final String GET_RECOMMENDATIONS =
    " select fnd.message message,  fnd.more_info, " +
    " obj.type type,  substr(obj.attr1, 1, 31) owner,  substr(obj.attr2, 1, 31) segname, " +
    " substr(obj.attr3, 1, 31) partname,  substr(to_char(obj.attr4), 1, 31) tablespace_name " +
    " from dba_advisor_findings fnd,  dba_advisor_objects obj " +
    " where fnd.task_id = ? " +
    " and fnd.type = 'PROBLEM'  and fnd.task_id = obj.task_id and fnd.object_id = obj.object_id " +
    " and obj.attr1 LIKE ? " +
    " and obj.attr2 LIKE ? " +
    " and (obj.attr3 IS NULL or obj.attr3 LIKE ? ) and obj.attr4 LIKE ?";
  
  /**
   * Unlike GET_RECOMMENDATIONS, which reads PROBLEM findings, this reads INFORMATION findings and
   * joins dba_advisor_actions, so an object with several actions yields one row per action. Four
   * binds: task id, then owner, segment and tablespace patterns; there is no partition filter.
   * substr cuts names to 31 characters and action text to 300.
   */
  public static final String GET_SHRINK_RECOMMENDATIONS =
    " select fnd.message message,  fnd.more_info, " +
    " obj.type type,  substr(obj.attr1, 1, 31) owner,  substr(obj.attr2, 1, 31) segname, " +
    " substr(obj.attr3, 1, 31) partname,  substr(to_char(obj.attr4), 1, 31) tablespace_name, " +
    " act.command_id,  substr(act.attr1, 1, 300) action,  substr(act.attr2, 1, 300) action2, " +
    " substr(act.attr3, 1, 300) action3 " +
    " from dba_advisor_findings fnd,  dba_advisor_objects obj,  dba_advisor_actions act " +
    " where fnd.task_id = ? " +
    " and fnd.task_id = obj.task_id and fnd.object_id = obj.object_id " +
    " and fnd.type = 'INFORMATION' " +
    " and obj.task_id = act.task_id " +
    " and obj.object_id = act.object_id " +
    " and obj.attr1 LIKE ? " +
    " and obj.attr2 LIKE ? " +
    " and obj.attr4 LIKE ? ";
  
  //For get tablespace info
  public static final String GET_TABLESPACE_INFO =
    " select fnd.more_info, " +
    " substr(to_char(obj.attr4), 1, 31) tablespace_name, " +
    " fnd.type " +
    " from dba_advisor_findings fnd, " +
    " dba_advisor_objects obj " +
    " where fnd.task_id = ? " +
    " and fnd.task_id = obj.task_id and fnd.object_id = obj.object_id ";
  
  //For get ASA recommendation data
  public static final String ASA_RECOMMENDATIONS =
    "SELECT tablespace_name, segment_owner, segment_name, segment_type, partition_name, allocated_space, " +
    "used_space, reclaimable_space, chain_rowexcess, c1, c2, c3, recommendations, mesg_id FROM " +
    "table(dbms_space.asa_recommendations(?, ?, ?))" +
    "WHERE tablespace_name = ? and " +
    "segment_owner LIKE ? and segment_name LIKE ? and " +
    "reclaimable_space >= ? ";

  // For get row chaining info for all segments
  public static final String ASA_RECOMMENDATIONS_ROW_CHAINING =
    " SELECT tablespace_name, segment_owner, segment_name, segment_type, partition_name, chain_rowexcess " +
    " FROM table(dbms_space.asa_recommendations('TRUE', 'TRUE', 'TRUE')) " +
    " WHERE " +
    " chain_rowexcess > 0 ";
  
  /**
   * Calls dbms_space.asa_recommendations twice, so it takes six binds: three arguments for the row
   * source, then three for the grouped count. With equal arguments, each tf row is paired with the
   * count of all rows in its tablespace; for example, a tablespace with three recommendation rows
   * yields three rows, each with rec_count 3.
   */
  public static final String ASA_RECOMMENDATIONS_TB_INFO =
    "SELECT tf.tablespace_name, tf.allocated_space, tf.reclaimable_space, " +
    " a.rec_count FROM table(dbms_space.asa_recommendations(?, ?, ?)) tf , " +
    " (select tablespace_name, count(*) rec_count from " +
    " table(dbms_space.asa_recommendations(?, ?, ?)) group by tablespace_name) a " +
    "where a.tablespace_name = tf.tablespace_name ";
    
  //For call DBMS_SPACE.PARSE_SPACE_ADV_INFO
  public static final String PARSE_SPACE_ADV_INFO = 
    " DECLARE  " +
    "more_info VARCHAR2(4000);  " +
    "BEGIN " +
    "more_info := ?;" +
    "dbms_space.parse_space_adv_info(more_info, ?, ?, ?); " +
    "END; ";  
  
  //For get task info
  public static final String GET_TASK_NAME = "select task_name, description from dba_advisor_tasks where task_id = ?";

  /**
   * Uses the numbered placeholder :1 four times, and every occurrence stands for the task id.
   * Returns name, description, start and end cast to TIMESTAMP, status, the MODE parameter as
   * scope, TIME_LIMIT, recommendation count and owner. The two parameter subqueries are
   * cross-joined, so if either has no row for the task, no row is returned at all.
   */
  public static final String INITIALIZE_FROM_TASK_ID = "SELECT t.task_name, t.description, " +
    "cast(l.execution_start as TIMESTAMP), " +
    " cast(l.execution_end as TIMESTAMP), l.status, p.scope, tl.time_limit, l.recommendation_count," +
    "t.owner FROM dba_advisor_tasks t, dba_advisor_log l, " +
    "(select parameter_value scope from dba_advisor_parameters where task_id = :1 and " +
    "Parameter_name = 'MODE') p, (select parameter_value time_limit from dba_advisor_parameters " +
    "where task_id = :1 and " +
    "Parameter_name = 'TIME_LIMIT') tl " +
    "WHERE t.task_id = :1 AND l.task_id = :1";

  // Get job error details
  public static final String JOB_ERROR_DETAIL = "SELECT additional_info FROM dba_scheduler_job_run_details "
		    + "WHERE job_name = :1";
   
  // For check advisor priv and job priv
  public static final String GET_ADVISOR_PARAMETER_DEFAULTS = 
    "SELECT parameter_value from dba_advisor_def_parameters WHERE parameter_name LIKE ? and advisor_name " +
    "LIKE ?";
  
  /**
   * sign(count(*)) turns the count into a flag: 1 when the session holds ADVISOR, and 0 otherwise.
   */
  public static final String GET_ADVISOR_PRIVS =
    "SELECT sign(count(*)) from session_privs WHERE privilege = 'ADVISOR'";
  
  /**
   * Returns 1 if the session holds CREATE JOB or CREATE ANY JOB; holding both still gives sign(2)
   * = 1. Holding neither gives 0.
   */
  public static final String GET_JOB_PRIVS =
    "SELECT sign(count(*)) from session_privs WHERE privilege = 'CREATE JOB' or privilege = 'CREATE ANY JOB'";
  
  /**
   * Returns one row per held privilege among the three listed, so between zero and three rows. The
   * caller checks which names appear, which covers both flag queries above in one round trip.
   */
  public static final String GET_PRIVS =
    "SELECT privilege from session_privs WHERE privilege IN ('ADVISOR', 'CREATE JOB', 'CREATE ANY JOB')";
  
  /**
   * One bind, the grantee name. Returns 1 if ALTER on SYS.AUTO_SPACE_ADVISOR_JOB appears in
   * dba_tab_privs for exactly that grantee, and 0 otherwise. A grant received through a role is
   * listed under the role name, not the bound grantee.
   */
  public static final String GET_ALTER_JOB_PRIVS =
    "SELECT sign(count(*)) from  dba_tab_privs WHERE privilege = 'ALTER' and owner = 'SYS' and " + 
      "table_name='AUTO_SPACE_ADVISOR_JOB' and grantee = ? ";

  //For check existance of a task or job
  public static final String TASK_EXISTS = "SELECT count(*) from dba_advisor_tasks " + " where task_name = :1 and owner = :2 ";
  /**
   * Same shape as TASK_EXISTS: :1 is the name and :2 the owner, and a count above 0 means a
   * scheduler job with that name exists for that owner.
   */
  public static final String JOB_EXISTS = "SELECT count(*) from dba_scheduler_jobs " + " where job_name = :1 and owner = :2 ";

  //For Auto Space Advisor job
  public static final String AUTO_JOB_STATUS = 
    "select enabled from dba_scheduler_jobs where job_name='AUTO_SPACE_ADVISOR_JOB' and owner='SYS'";
  
  /**
   * The DECODE masks flags with the listed bits and maps the exact result to a label. For example,
   * 4096+2 = 4098 gives WINDOW_GROUP, 1024+1 = 1025 gives NON_EXIST, and any other combination
   * gives '' (null in Oracle). The next run date comes back as text in the SQL_DATE_FORMAT mask.
   */
  public static final String AUTO_JOB_INFO =
    "select enabled, to_char(next_run_date, 'YYYY-MM-DD HH24:MI:SS'), schedule_name, " +
    "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), " +
    "       512, 'PLSQL_EXPR',  1024, 'NAMED', 1024+1, 'NON_EXIST', " +
    "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', " +
    "       8192, 'ONCE', 16384, 'NOW', '') schedule_type " +
    "from dba_scheduler_jobs where job_name='AUTO_SPACE_ADVISOR_JOB' and owner='SYS'";
  
  /**
   * Returns every RUN of the job newest first, so the first row is the last run. The duration is
   * converted to minutes and truncated to two decimals; for example, a run of 1 hour 2 minutes 30
   * seconds gives 0*24*60 + 1*60 + 2 + 30/60 = 62.5. The TZH:TZM offset is a separate column.
   */
  public static final String LAST_AUTO_JOB_RUN_INFO = 
    "select l.status, to_char(l.log_date ,'YYYY-MM-DD HH24:MI:SS'), to_char(l.log_date, 'TZH:TZM'),  " +
    "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) " +
    "from dba_scheduler_job_log l, dba_scheduler_job_run_details r  " +
    "where l.job_name='AUTO_SPACE_ADVISOR_JOB' and l.owner='SYS' and l.operation='RUN' and l.log_id=r.log_id " +
    "order by l.log_date desc ";
  
  /**
   * One bind, the window group name. Returns one row per member window in next_start_date order,
   * so the first row is the soonest start. Local time and zone offset come back as separate text
   * columns.
   */
  public static final String GET_NEXT_RUN_DATE_WINDOW_GROUP =
    "SELECT to_char(next_start_date,'YYYY-MM-DD HH24:MI:SS' ), to_char(next_start_date, 'TZH:TZM') " +
    " FROM dba_scheduler_windows w, dba_scheduler_wingroup_members m " +
    " WHERE window_group_name = ? AND w.window_name = m.window_name " +
    " ORDER BY next_start_date ";
  
  /**
   * Single-window form of the group query, bound by window name. It returns the same two columns
   * as GET_NEXT_RUN_DATE_WINDOW_GROUP.
   */
  public static final String GET_NEXT_RUN_DATE_WINDOW =
    "SELECT to_char(next_start_date,'YYYY-MM-DD HH24:MI:SS'), to_char(next_start_date, 'TZH:TZM') " +
    " FROM dba_scheduler_windows where window_name = ? " +
    " ORDER BY next_start_date ";
  
  /**
   * Counts RUN log entries of the SYS job using the same filter as LAST_AUTO_JOB_RUN_INFO, but
   * without the join to run details.
   */
  public static final String AUTO_JOB_COUNT = 
    "select count(*) from dba_scheduler_job_log where job_name='AUTO_SPACE_ADVISOR_JOB' and owner='SYS' and operation='RUN'";
    
  /**
   * One bind, an automatic task id such as the value from LAST_AUTO_TASKID. Lists COMPLETE control
   * rows with a non-null segment type, together with the name of the task that processed each. The
   * inner join on processed_taskid drops rows whose task is not in dba_advisor_tasks, so this can
   * return fewer rows than SEGS_PROCESSED_LAST_RUN_COUNT counts.
   */
  public static final String SEGS_PROCESSED_LAST_RUN =
    "select c.tablespace_name, c.segment_owner, c.segment_name, c.segment_type, c.partition_name, " +
    "c.reason, t.task_name from sys.dba_auto_segadv_ctl c, dba_advisor_tasks t where " +
    "c.auto_taskid = ? " +
    " and c.processed_taskid = t.task_id and c.status='COMPLETE' and c.segment_type IS NOT NULL";
  
  /**
   * Counts the same COMPLETE, non-null-type control rows for the bound auto task id, without the
   * task join.
   */
  public static final String SEGS_PROCESSED_LAST_RUN_COUNT =
    " select  count(*) from sys.dba_auto_segadv_ctl c where " +
    "c.auto_taskid = ? " +
    " and c.status='COMPLETE' and c.segment_type IS NOT NULL";
    
  /**
   * Takes max(auto_taskid) only over runs whose end_time is before the current time, so a run
   * without an end time is not chosen. With no such runs, the aggregate still returns one row
   * holding null.
   */
  public static final String LAST_AUTO_TASKID =
    "select max(auto_taskid) from sys.dba_auto_segadv_summary where end_time < systimestamp";

}
