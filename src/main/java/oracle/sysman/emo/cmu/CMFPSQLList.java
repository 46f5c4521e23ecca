/*
 * Holds the SQL text used by the feasibility classes as package-private static strings, so callers
 * read them directly and never build queries themselves. Queries take positional `?` binds and the
 * PL/SQL blocks take `:n` binds, both filled by the caller. Most size columns are divided by 1024
 * so that results arrive in KB, the unit that CMFPSpaceUsage keeps its arithmetic in.
 */
package oracle.sysman.emo.cmu;

/**
 * SQL statements used by the Compression Manager Feasibility Processor.
 * 
 */
public class CMFPSQLList {
  /**
   * Returns a single 'TRUE' row only when the bound grantee holds the privilege, so callers test
   * for a row rather than read a value.
   */
  static String m_unlimitedTbspSql = 
    "SELECT 'TRUE' FROM sys.dba_sys_privs " +
    "WHERE grantee = ? and privilege='UNLIMITED TABLESPACE'";

  /**
   * Takes no binds and lists every tablespace name straight from the dictionary table.
   */
  static String m_tbspSql = 
    "SELECT ts.name " +
    "FROM sys.ts$ ts";

  // In Oracle the user may have no quota but UNLIMITED TABLESPACE privilege,
  // so it is possible for this query to return 0 records.
  static String m_tbspQuotaSql = 
    "SELECT ts.name,  (q.blocks * ts.blocksize)/1024, " +
    "decode(q.maxblocks, -1, -1, (q.maxblocks * ts.blocksize)/1024) " +
    "FROM sys.tsq$ q, sys.ts$ ts, sys.user$ u, sys.ts$ rts " +
    "WHERE u.name = ?  AND q.user# = u.user# AND q.maxblocks != 0 AND q.ts# = " +
    "rts.ts# " +
    "AND q.ts# = ts.ts# " +
    "AND ts.online$ != 3";

  /**
   * Column order is a contract, because CMFPSpaceUsage.init reads positions 1 to 11 by index. Each
   * decode yields the matching TBSP_* constant, or -1 for an unmapped value.
   */
  static String m_tbspAttrSql90 =
    "SELECT block_size/1024, initial_extent/1024, next_extent/1024, "+
    "pct_increase, min_extents, max_extents, min_extlen/1024, "+
    "decode(status, 'ONLINE', 1, 'OFFLINE', 2, 'READ ONLY', 3, -1), "+
    "decode(contents, 'PERMANENT', 1, 'TEMPORARY', 2, 'UNDO', 3, -1), "+
    " decode(extent_management, 'DICTIONARY', 1, 'LOCAL', 2, -1), allocation_type "+
    "FROM sys.dba_tablespaces "+
    "WHERE tablespace_name = ?" ;

  /**
   * Same shape as the variant above, but column 1 is a literal -1 in place of the block size, so
   * for older databases the caller takes the block size from m_dbBlockSize.
   */
  static String m_tbspAttrSql =
    "SELECT -1, initial_extent/1024, next_extent/1024, "+
    "pct_increase, min_extents, max_extents, min_extlen/1024, "+
    "decode(status, 'ONLINE', 1, 'OFFLINE', 2, 'READ ONLY', 3, -1), "+
    "decode(contents, 'PERMANENT', 1, 'TEMPORARY', 2, 'UNDO', 3, -1), "+
    " decode(extent_management, 'DICTIONARY', 1, 'LOCAL', 2, -1), allocation_type "+
    "FROM sys.dba_tablespaces "+
    "WHERE tablespace_name = ?" ;

  /**
   * Aggregates across all free extents of the bound tablespace into one KB total.
   */
  static String m_tbspFreeSpaceSql =
    "SELECT sum(bytes/1024) "+
    "FROM sys.dba_free_space "+
    "WHERE tablespace_name = ?" ;
    
  /**
   * Yields one row per datafile, with autoextensible turned into 1 or 0 so the caller can read it
   * as a boolean.
   */
  static String m_dfSpaceSql =
    "SELECT bytes/1024, maxbytes/1024, decode(autoextensible, 'YES', 1, 0) "+
    "FROM sys.dba_data_files "+
    "WHERE tablespace_name = ?";

  /**
   * Converts the instance block size to KB, to match the other space figures.
   */
  static String m_dbBlockSize =
    "SELECT value/1024 FROM v$parameter WHERE name='db_block_size'" ;
    
  /**
   * Unlike the tablespace queries, this returns raw bytes, not KB.
   */
  static String m_segmentSize =
    "SELECT bytes FROM sys.dba_segments WHERE owner = ? and segment_name = ? and segment_type = ?" ;
    
  /**
   * The ten binds fill the positional parameters of dbms_space.unused_space for a whole segment.
   */
  static String m_DBMSSpaceForNonPart =
  "BEGIN dbms_space.unused_space(:1,:2,:3,:4,:5,:6,:7,:8,:9,:10); END;" ;
   
  /**
   * The eleventh bind is for the partitioned form of the same call.
   */
  static String m_DBMSSpaceForPart =
    "BEGIN dbms_space.unused_space(:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11); END;" ;
    
  static String m_getIndexSegForIOT =
    "SELECT index_name FROM sys.dba_indexes "+
    "WHERE table_name = ? AND table_owner = ? AND index_type = " +
    "'IOT - TOP'";

  /**
   * The partitioned form adds the partition name as a third bind and joins the index partitions
   * view to restrict the result to that partition.
   */
  static String m_getIndexSegForPIOT =
    "SELECT i.index_name FROM sys.dba_indexes i, sys.dba_ind_partitions ip "+
    "WHERE i.table_name = ? AND i.table_owner = ? AND i.index_type = " +
    "'IOT - TOP' AND i.index_name = ip.index_name AND i.owner = ip.index_owner AND "+
    "ip.partition_name = ? ";

  static String m_getOverflowSegForIOT =
    "SELECT table_name FROM sys.dba_tables WHERE iot_name = ? AND owner = ? AND " +
    "iot_type = 'IOT_OVERFLOW'";

  /**
   * The partitioned counterpart of the query above, limited to one partition by the third bind.
   */
  static String m_getOverflowSegForPIOT =
    "SELECT t.table_name FROM sys.dba_tables t, sys.dba_tab_partitions tp " +
    "WHERE t.iot_name = ? AND t.owner = ? AND t.iot_type = 'IOT_OVERFLOW' AND " +
    "t.table_name = tp.table_name AND t.owner = tp.table_owner AND "+
    "tp.partition_name = ?";

  /**
   * Binds are table name, owner and column name, in that order.
   */
  static String m_getSegForLOB =
    "SELECT segment_name FROM sys.dba_lobs "+
    "WHERE table_name = ? AND owner = ? AND column_name = ?";

  // used by CMFPSpaceUsage to test whether LOBs can be created in a tablespace
  static String m_createTestLOBTable =
    "CREATE TABLE REORG$TEST$LOB (LOBCOL CLOB) TABLESPACE " ;

  // used by CMFPSpaceUsage to drop the LOB test table
  static String m_dropTestLOBTable =
    "DROP TABLE REORG$TEST$LOB" ;
}
