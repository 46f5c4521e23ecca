/*
 * Holds the SQL text and the 1-based result and bind positions that storage utilities use to read
 * storage attributes from the Oracle data dictionary. These cover tables, index-organized tables
 * (IOTs) and their overflow and mapping tables, partition defaults, LOB columns, shrink-space
 * checks, tablespace size, related segments and scheduler names. A caller prepares one of these
 * strings, binds the values its WHERE clause expects, and reads columns by the matching byte
 * constant. The table-shaped queries return one fixed column order, with -1, a single space or
 * 'DEFAULT' in place of NULL, so one reader can handle every variant.
 */
package oracle.sysman.emo.adm.schema.utilities;

/**
* These are the SQL statements used for Storage Utilities.
*/

public interface UtilSQLList
{

	// Column numbers and types for TABLESPACE initialization from table
    public static final byte TBL_TABLESPACE_NAME_COL         = 1;
    /**
     * Every TBL_* value is a 1-based JDBC column index into INIT_TABLE_SEGMENT_COMMON and the
     * other table-shaped queries, which all select in this order.
     */
    public static final byte TBL_PCT_FREE_COL                = 2;
    public static final byte TBL_PCT_USED_COL                = 3;
    public static final byte TBL_INI_TRANS_COL               = 4;
    public static final byte TBL_MAX_TRANS_COL               = 5;
    public static final byte TBL_INITIAL_EXTENT_COL          = 6;
    /**
     * Extent positions hold kilobytes, not bytes, because each query divides by 1024.
     */
    public static final byte TBL_NEXT_EXTENT_COL             = 7;
    public static final byte TBL_MIN_EXTENTS_COL             = 8;
    public static final byte TBL_MAX_EXTENTS_COL             = 9;
    public static final byte TBL_PCT_INCREASE_COL            = 10;
    public static final byte TBL_FREELISTS_COL               = 11;
    public static final byte TBL_FREELIST_GROUPS_COL         = 12;
    public static final byte TBL_BUFFER_POOL_COL             = 13;
    /**
     * Logging is 1 for YES, 0 for NO and -1 for any other value or NULL.
     */
    public static final byte TBL_LOGGING_COL                 = 14;
    /**
     * Position 15 is the constant -1 in non-partitioned table queries; only the 92 partition
     * variants return a real compression flag here.
     */
    public static final byte TBL_COMPRESSION_COL             = 15;

	// Column numbers and types for IOT initialization from table
    public static final byte IOT_PCTTHRESHOLD_COL = 15;
    /**
     * IOT queries share positions 1 to 14 with TBL_*, but their 15th column is the threshold
     * rather than compression, so IOT_PCTTHRESHOLD_COL and TBL_COMPRESSION_COL both equal 15.
     */
    public static final byte IOT_COMPRESS_COL = 16;
    /**
     * Position 17 is the last column the IOT queries select.
     */
    public static final byte IOT_INCLUDE_COL = 17;


    /**
     * Shared SELECT list with no FROM clause, and it ends in a space so a FROM clause can be
     * appended directly. Example: INITIAL_EXTENT 65536 gives 64, while a NULL extent becomes
     * -1024/1024 = -1, the same sentinel the other columns use.
     */
    public static final String INIT_TABLE_SEGMENT_COMMON = 
      "SELECT " +
      "NVL(TABLESPACE_NAME, ' '), " +
      "NVL(PCT_FREE, -1), " +
      "NVL(PCT_USED, -1), " +
      "NVL(INI_TRANS, -1), " +
      "NVL(MAX_TRANS, -1), " +
      "(NVL(INITIAL_EXTENT, -1024) / 1024), " +
      "(NVL(NEXT_EXTENT, -1024) / 1024), " +
      "NVL(MIN_EXTENTS, -1), " +
      "NVL(MAX_EXTENTS, -1), " +
      "NVL(PCT_INCREASE, -1), " +
      "NVL(FREELISTS, -1), " +
      "NVL(FREELIST_GROUPS, -1), " +
      "NVL(BUFFER_POOL, 'DEFAULT'), " +
      "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "-1 ";
      
    /**
     * Binds owner, then table name. It reads sys.dba_tables and returns the 15 TBL_* columns.
     */
    public static final String INIT_NON_OBJECT_TABLE_SEGMENT = 
      INIT_TABLE_SEGMENT_COMMON +
      "FROM sys.dba_tables WHERE owner = ? AND table_name = ?";

    /**
     * Same columns and binds, but it reads sys.dba_all_tables, which covers object tables as well
     * as relational ones.
     */
    public static final String INIT_OBJ_XML_TYPE_TABLE_SEGMENT =
      INIT_TABLE_SEGMENT_COMMON +
      "FROM sys.dba_all_tables WHERE owner = ? AND table_name = ?";

    /**
     * Produces exactly the same text as INIT_NON_OBJECT_TABLE_SEGMENT.
     */
    public static final String InitTableSegment = 
      INIT_TABLE_SEGMENT_COMMON +
      "FROM sys.dba_tables WHERE owner = ? AND table_name = ?";

    /**
     * Dictionary-table form of the table query. It binds a single object number, not an owner and
     * name. Its aliased columns keep the TBL_* order. Because seg$ is outer-joined, a table with
     * no segment row still returns a row, and the NVL wrappers turn its extent values into -1.
     * Example: 8 initial blocks with a blocksize of 8192 give 65536/1024 = 64 KB. Cachehint 1 maps
     * to KEEP and 2 to RECYCLE; 0 or anything else maps to DEFAULT.
     */
    public static final String InitTableSegmentPriv = 
      "SELECT " +
      "decode(bitand(t.property, 4194400), 0, ts.name, ' ') tablespace_name, " +
      "decode(bitand(t.property, 32+64), 0, mod(t.pctfree$, 100), 64, 0, -1) pct_free, " +
      "decode(bitand(ts.flags, 32), 32, to_number(-1), " +
      "decode(bitand(t.property, 32+64), 0, t.pctused$, 64, 0, -1)) pct_used, " +
      "decode(bitand(t.property, 32), 0, t.initrans, -1) ini_trans, " +
      "decode(bitand(t.property, 32), 0, t.maxtrans, -1) max_trans, " +
      "(NVL(s.iniexts * ts.blocksize, -1024) / 1024) init_extent, " +
      "(NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), " +
                  "s.extsize * ts.blocksize), -1024)/1024) next_extent, " +
      "NVL(s.minexts,-1) min_extents,  " +
      "NVL(s.maxexts,-1) max_extents, " +
      "NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), " +
                  "s.extpct), -1) pct_increase, " +
      "NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL), " +
                  "decode(bitand(o.flags, 2), 2, 1, " +
                         "decode(s.lists, 0, 1, s.lists))),-1) freelists, " +
      "NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL), " +
                  "decode(bitand(o.flags, 2), 2, 1, " +
                         "decode(s.groups, 0, 1, s.groups))),-1) freelist_groups, " +
      "decode(bitand(o.flags, 2), 2, 'DEFAULT', " +
             "decode(s.cachehint, 0, 'DEFAULT', " +
                                 "1, 'KEEP', " +
                                 "2, 'RECYCLE', 'DEFAULT')) buffer_pool, " +
      "decode(bitand(t.property, 32),  32,  -1, " +
             "decode(bitand(t.flags, 32), 0, 1, 0)) logging, " +
      "-1 compression " +
      "FROM sys.ts$ ts, sys.seg$ s, sys.tab$ t, sys.obj$ o " +
      "WHERE o.obj#=? " +
      "AND o.obj# = t.obj# " +
      "AND bitand(t.property, 1) = 0 " +
      "AND t.ts# = ts.ts# " +
      "AND t.file# = s.file# (+) " +
      "AND t.block# = s.block# (+) " +
      "AND t.ts# = s.ts# (+)";

//
// Initialize Partition Table Default Storage
//
    public static final String InitPartitionTableSegment81 =
      "SELECT DEF_TABLESPACE_NAME, " +
      "DEF_PCT_FREE, " +
      "DEF_PCT_USED, " +
      "DEF_INI_TRANS, " +
      "DEF_MAX_TRANS, " +
      "DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)), " +
      "DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)), " +
      "DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS), " +
      "DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS), " +
      "DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE), " +
      "DEF_FREELISTS, " +
      "DEF_FREELIST_GROUPS, " +
      "DEF_BUFFER_POOL, " +
      "DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "-1 " +
      "FROM sys.dba_part_tables WHERE owner = ? AND table_name = ?";

    /**
     * Same as the 81 variant except position 15, which maps DEF_COMPRESSION ENABLED to 1, DISABLED
     * to 0 and anything else to -1. Both variants turn the word DEFAULT in the extent columns into
     * -1 and otherwise divide by 1024. The name and percentage columns are not NVL-wrapped, so
     * they can come back as SQL NULL.
     */
    public static final String InitPartitionTableSegment92 =
      "SELECT DEF_TABLESPACE_NAME, " +
      "DEF_PCT_FREE, " +
      "DEF_PCT_USED, " +
      "DEF_INI_TRANS, " +
      "DEF_MAX_TRANS, " +
      "DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)), " +
      "DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)), " +
      "DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS), " +
      "DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS), " +
      "DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE), " +
      "DEF_FREELISTS, " +
      "DEF_FREELIST_GROUPS, " +
      "DEF_BUFFER_POOL, " +
      "DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "DECODE(DEF_COMPRESSION, 'ENABLED', 1, 'DISABLED', 0, -1) " +
      "FROM sys.dba_part_tables WHERE owner = ? AND table_name = ?";


//
// Initialize IOT Table Segments Default Storage
//

    public static final String InitIOTTableSegment81 =
      "SELECT NVL(TABLESPACE_NAME, ' '), " +
      "NVL(PCT_FREE, -1), " +
      "-1 PCT_USED, " +
      "NVL(INI_TRANS, -1), " +
      "NVL(MAX_TRANS, -1), " +
      "(NVL(INITIAL_EXTENT, -1024) / 1024), " +
      "(NVL(NEXT_EXTENT, -1024) / 1024), " +
      "NVL(MIN_EXTENTS, -1), " +
      "NVL(MAX_EXTENTS, -1), " +
      "NVL(PCT_INCREASE, -1), " +
      "NVL(FREELISTS, -1), " +
      "NVL(FREELIST_GROUPS, -1), " +
      "NVL(BUFFER_POOL, 'DEFAULT'), " +
      "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "NVL(PCT_THRESHOLD,-1), " +
      "NVL(PREFIX_LENGTH, -1), " +
      "NVL(INCLUDE_COLUMN, -1) " +
      "FROM sys.dba_indexes " +
      "WHERE table_owner = ? AND table_name = ? AND index_type = 'IOT - TOP'";

    /**
     * Dictionary-table form of the IOT query. It binds the table's object number and finds its
     * type-4 index through i.bo#. The threshold is taken mod 256, and iot_compress returns
     * i.spare2 unchanged. Unlike init_extent, pct_increase, freelists and freelist_groups have no
     * NVL, so when no seg$ row matches they come back as NULL, and readers must handle that rather
     * than expect -1.
     */
    public static final String InitIOTTableSegment81Priv =
      "SELECT " +
         "decode(bitand(i.property, 34), 0, decode(i.type#, 9, null, ts.name), ' ') tablespace_name, " +
         "decode(bitand(i.property, 2),0,i.pctfree$,-1) pct_free, " +
         "-1 pct_used, " +
         "decode(bitand(i.property, 2),0, i.initrans, -1) ini_trans, " +
         "decode(bitand(i.property, 2),0, i.maxtrans, -1) max_trans, " +
         "(NVL(s.iniexts * ts.blocksize, -1024) / 1024) init_extent, " +
         "(NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extsize * ts.blocksize), -1024) / 1024) next_extent, " +
         "NVL(s.minexts, -1) min_extents, NVL(s.maxexts, -1) max_extents, " +
         "decode(bitand(ts.flags, 3), 1, to_number(-1), s.extpct) pct_increase, " +
         "decode(bitand(ts.flags, 32), 32, to_number(-1), " +
            "decode(bitand(o.flags, 2), 2, 1, decode(s.lists, 0, 1, s.lists))) freelists, " +
         "decode(bitand(ts.flags, 32), 32, to_number(-1), " +
            "decode(bitand(o.flags, 2), 2, 1, decode(s.groups, 0, 1, s.groups))) freelist_groups, " +
         "decode(bitand(o.flags, 2), 2, 'DEFAULT', decode(s.cachehint, 0, 'DEFAULT', 1, 'KEEP', 2, 'RECYCLE', 'DEFAULT')) buffer_pool, " +
         "decode(bitand(i.property, 2), 2, -1, decode(bitand(i.flags, 4), 0, 1, 0)) logging, " +
         "decode(i.type#, 4, mod(i.pctthres$,256), -1) pctthreshold, " +
         "i.spare2 iot_compress, " +
         "NVL(i.trunccnt, -1) include_column " +
      "FROM sys.ts$ ts, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.obj$ io " +
      "WHERE io.obj#=? AND i.bo# = io.obj# AND o.obj# = i.obj# AND " +
         "i.type#=4 AND bitand(i.flags, 4096) = 0 AND " +
         "i.ts# = ts.ts# (+) AND " +
         "i.file# = s.file# (+) AND " +
         "i.block# = s.block# (+) AND " +
         "i.ts# = s.ts# (+)";

    /**
     * Matches InitIOTTableSegment81 except that position 16, the prefix length, is always -1.
     */
    public static final String InitIOTTableSegment80 =
      "SELECT NVL(TABLESPACE_NAME, ' '), " +
      "NVL(PCT_FREE, -1), " +
      "-1 PCT_USED, " +
      "NVL(INI_TRANS, -1), " +
      "NVL(MAX_TRANS, -1), " +
      "(NVL(INITIAL_EXTENT, -1024) / 1024), " +
      "(NVL(NEXT_EXTENT, -1024) / 1024), " +
      "NVL(MIN_EXTENTS, -1), " +
      "NVL(MAX_EXTENTS, -1), " +
      "NVL(PCT_INCREASE, -1), " +
      "NVL(FREELISTS, -1), " +
      "NVL(FREELIST_GROUPS, -1), " +
      "NVL(BUFFER_POOL, 'DEFAULT'), " +
      "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "NVL(PCT_THRESHOLD,-1), " +
      "-1, " +
      "NVL(INCLUDE_COLUMN, -1) " +
      "FROM sys.dba_indexes " +
      "WHERE table_owner = ? AND table_name = ? AND index_type = 'IOT - TOP'";

// 
// Initialize Partition IOT Table Default Storage
//
    public static final String InitPartitionIOTTableSegment80 =
      "SELECT DEF_TABLESPACE_NAME, " +
      "DEF_PCT_FREE, " +
      "-1, " +
      "DEF_INI_TRANS, " +
      "DEF_MAX_TRANS, " +
      "DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)), " +
      "DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)), " +
      "DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS), " +
      "DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS), " +
      "DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE), " +
      "DEF_FREELISTS, " +
      "DEF_FREELIST_GROUPS, " +
      "DEF_BUFFER_POOL, " +
      "DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "NVL(PCT_THRESHOLD,-1), " +
      "-1, " +
      "NVL(INCLUDE_COLUMN, -1) " +
      "FROM sys.dba_part_indexes p, sys.dba_indexes i " +
      "WHERE p.owner = ? AND p.table_name = ? AND p.index_name = ? " +
        "AND p.owner = i.table_owner AND p.table_name = i.table_name " +
        "AND p.index_name = i.index_name AND i.index_type = 'IOT - TOP'";

    /**
     * Binds owner, table name and index name, then joins the partitioned-index defaults to the IOT
     * - TOP index row for the same table. Position 3 is always -1, and PCT_THRESHOLD,
     * PREFIX_LENGTH and INCLUDE_COLUMN fill positions 15 to 17. The 80 form differs only in
     * returning -1 for the prefix length.
     */
    public static final String InitPartitionIOTTableSegment81 =
      "SELECT DEF_TABLESPACE_NAME, " +
      "DEF_PCT_FREE, " +
      "-1, " +
      "DEF_INI_TRANS, " +
      "DEF_MAX_TRANS, " +
      "DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)), " +
      "DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)), " +
      "DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS), " +
      "DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS), " +
      "DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE), " +
      "DEF_FREELISTS, " +
      "DEF_FREELIST_GROUPS, " +
      "DEF_BUFFER_POOL, " +
      "DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "NVL(PCT_THRESHOLD,-1), " +
      "NVL(PREFIX_LENGTH, -1), " +
      "NVL(INCLUDE_COLUMN, -1) " +
      "FROM sys.dba_part_indexes p, sys.dba_indexes i " +
      "WHERE p.owner = ? AND p.table_name = ? AND p.index_name = ? " +
        "AND p.owner = i.table_owner AND p.table_name = i.table_name " +
        "AND p.index_name = i.index_name AND i.index_type = 'IOT - TOP'";

   // Columns numbers and types for IOT OVERFLOW initialization
    public static final byte OVER_TABLESPACE_NAME_COL         = 1;
    /**
     * OVER_* positions repeat the TBL_* layout exactly, so overflow rows can be read with the same
     * code as table rows.
     */
    public static final byte OVER_PCT_FREE_COL                = 2; 
    public static final byte OVER_PCT_USED_COL                = 3;
    public static final byte OVER_INI_TRANS_COL               = 4;
    public static final byte OVER_MAX_TRANS_COL               = 5;
    public static final byte OVER_INITIAL_EXTENT_COL          = 6;
    public static final byte OVER_NEXT_EXTENT_COL             = 7;
    public static final byte OVER_MIN_EXTENTS_COL             = 8;
    public static final byte OVER_MAX_EXTENTS_COL             = 9;
    public static final byte OVER_PCT_INCREASE_COL            = 10;
    public static final byte OVER_FREELISTS_COL               = 11;
    public static final byte OVER_FREELIST_GROUPS_COL         = 12;
    public static final byte OVER_BUFFER_POOL_COL             = 13;
    public static final byte OVER_LOGGING_COL                 = 14;
    /**
     * Every overflow query fills position 15 with -1 except IniPartitionIOTOverflow92.
     */
    public static final byte OVER_COMPRESSION_COL             = 15;

//
// Initialize OVERFLOW Table Segment Default Storage
//

   public static final String IniIOTOverflow = 
     "SELECT NVL(TABLESPACE_NAME, ' '), " +
     "NVL(PCT_FREE, -1), " +
     "NVL(PCT_USED, -1), " +
     "NVL(INI_TRANS, -1), " +
     "NVL(MAX_TRANS, -1), " +
     "(NVL(INITIAL_EXTENT, -1024) / 1024), " +
     "(NVL(NEXT_EXTENT, -1024) / 1024), " +
     "NVL(MIN_EXTENTS, -1), " +
     "NVL(MAX_EXTENTS, -1), " +
     "NVL(PCT_INCREASE, -1), " +
     "NVL(FREELISTS, -1), " +
     "NVL(FREELIST_GROUPS, -1), " +
     "NVL(BUFFER_POOL, 'DEFAULT'), " +
     "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), " +
     "-1 " +
     "FROM sys.dba_tables WHERE owner = ? AND iot_name = ? AND iot_type = 'IOT_OVERFLOW'";

   /**
    * Binds the owner's user name, then the IOT name. The decode yields co.name only when one of
    * the two flag bits is set; otherwise it yields NULL, which never equals a bound value, so
    * unflagged rows drop out. Apart from that filter, its columns and sentinels follow
    * InitTableSegmentPriv.
    */
   public static final String IniIOTOverflowPriv = 
    "SELECT " +
    "decode(bitand(t.property, 4194400), 0, ts.name, ' ') tablespace_name, " +
    "decode(bitand(t.property, 32+64), 0, mod(t.pctfree$, 100), 64, 0, -1) pct_free, " +
    "decode(bitand(ts.flags, 32), 32, to_number(-1), " +
      "decode(bitand(t.property, 32+64), 0, t.pctused$, 64, 0, -1)) pct_used, " +
    "decode(bitand(t.property, 32), 0, t.initrans, -1) ini_trans, " +
    "decode(bitand(t.property, 32), 0, t.maxtrans, -1) max_trans, " +
    "(NVL(s.iniexts * ts.blocksize, -1024) / 1024) init_extent, " +
    "(NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), " +
                        "s.extsize * ts.blocksize), -1024)/1024) next_extent, " +
    "NVL(s.minexts,-1) min_extents, " +
    "NVL(s.maxexts,-1) max_extents, " +
    "NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL)," +
                       "s.extpct), -1) pct_increase, " +
    "NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL), " +
                       "decode(bitand(o.flags, 2), 2, 1, " +
                              "decode(s.lists, 0, 1, s.lists))),-1) freelists, " +
    "NVL(decode(bitand(ts.flags, 32), 32, to_number(NULL), " +
                       "decode(bitand(o.flags, 2), 2, 1, " +
                              "decode(s.groups, 0, 1, s.groups))),-1) freelist_groups, " +
    "decode(bitand(o.flags, 2), 2, 'DEFAULT', " +
              "decode(s.cachehint, 0, 'DEFAULT', " +
                                  "1, 'KEEP', " +
                                  "2, 'RECYCLE', 'DEFAULT')) buffer_pool, " +
    "decode(bitand(t.property, 32),  32,  -1, " +
              "decode(bitand(t.flags, 32), 0, 1, 0)) logging, " +
    "-1 compression " +
    "FROM sys.user$ u, sys.ts$ ts, sys.seg$ s, sys.obj$ co, sys.tab$ t, sys.obj$ o " +
    "WHERE u.name=? " +
      "AND decode((bitand(t.property, 512)+bitand(t.flags, 536870912)),0, " +
      "null, co.name)=? " +
      "AND o.owner# = u.user# " +
      "AND o.obj# = t.obj# " +
      "AND bitand(t.property, 512)=512 " +
      "AND bitand(t.property, 1) = 0 " +
      "AND t.bobj# = co.obj# (+) AND t.ts# = ts.ts# " +
      "AND t.file# = s.file# (+) " +
      "AND t.block# = s.block# (+) " +
      "AND t.ts# = s.ts# (+)";

//
// Initialize Partition IOT Overflow Table Default Storage
//

    public static final String IniPartitionIOTOverflow81 =
      "SELECT DEF_TABLESPACE_NAME, " +
      "DEF_PCT_FREE, " +
      "DEF_PCT_USED, " +
      "DEF_INI_TRANS, " +
      "DEF_MAX_TRANS, " +
      "DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)), " +
      "DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)), " +
      "DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS), " +
      "DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS), " +
      "DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE), " +
      "DEF_FREELISTS, " +
      "DEF_FREELIST_GROUPS, " +
      "DEF_BUFFER_POOL, " +
      "DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1), " +
      "-1 " +
      "FROM sys.dba_part_tables p, sys.dba_tables t " +
      "WHERE p.owner = ? AND t.iot_name = ? " +
        "AND t.iot_type = 'IOT_OVERFLOW' " +
        "AND p.owner = t.owner AND " +
        "p.table_name = t.table_name";

/**
 * Binds owner and IOT name and reads the partition defaults of the overflow table whose iot_name
 * matches. Position 15 decodes DEF_COMPRESSION the same way InitPartitionTableSegment92 does,
 * while the 81 form returns -1 there.
 */
public static final String IniPartitionIOTOverflow92 = 
"SELECT DEF_TABLESPACE_NAME, " + 
  "DEF_PCT_FREE, " +
  "DEF_PCT_USED, " +
  "DEF_INI_TRANS, " +
  "DEF_MAX_TRANS, " +
  "DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)), " +
  "DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)), " +
  "DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS), " +
  "DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS), " +
  "DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE), " +
  "DEF_FREELISTS, " +
  "DEF_FREELIST_GROUPS, " +
  "DEF_BUFFER_POOL, " +
  "DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1), " +
  "DECODE(DEF_COMPRESSION, 'ENABLED', 1, 'DISABLED', 0, -1) " +
  "FROM sys.dba_part_tables p, sys.dba_tables t " +
  "WHERE p.owner = ? AND " + 
     "t.iot_name = ? AND " +
     "t.iot_type = 'IOT_OVERFLOW' AND " +
     "p.owner = t.owner AND " + 
     "p.table_name = t.table_name";

   /**
    * The mapping queries return a single column, the mapping table's name.
    */
   public static final byte  MAPPING_TABLE_NAME     = 1;
   /**
    * Binds owner first and then the IOT name, following the order of the placeholders in the WHERE
    * clause.
    */
   public static final String IniIOTMapping= 
      "SELECT table_name " +
      "FROM sys.dba_tables WHERE owner=? and iot_type='IOT_MAPPING' and iot_name = ?";

   /**
    * Binds user name, then IOT name. Requiring flag bit 536870912 makes the decode sum non-zero,
    * so the second bind is always compared against the base object's name.
    */
   public static final String IniIOTMappingPriv = 
      "SELECT o.name table_name " +
      "FROM sys.user$ u, sys.obj$ co, sys.tab$ t, sys.obj$ o " +
      "WHERE u.name=? " +
        "AND decode((bitand(t.property, 512)+bitand(t.flags, 536870912))," +
        "0, null, co.name)=? " +
        "AND o.owner# = u.user# " +
        "AND o.obj# = t.obj# " +
        "AND bitand(t.property, 1)=0 " +
        "AND t.bobj# = co.obj# (+) " +
        "AND bitand(t.flags, 536870912)=536870912";

    /**************************************************
    * LOB
    **************************************************/

    public static final byte SEGMENT_NAME_COL        = 1;
    /**
     * LOB positions differ from the table layout: the segment name comes first, and the tablespace
     * is at position 7.
     */
    public static final byte CHUNK_COL               = 2;
    public static final byte PCTVERSION_COL          = 3;
    /**
     * Cache is 1 for YES, 2 for NO, 3 for CACHEREADS and 0 for anything else, including NULL.
     */
    public static final byte CACHE_COL               = 4;
    public static final byte LOGGING_COL             = 5;
    /**
     * In-row is 1 only for YES; NO and NULL both give 0.
     */
    public static final byte IN_ROW_COL              = 6;
    public static final byte TABLESPACE_COL          = 7;
    public static final byte INITIAL_EXTENT_COL      = 8;
    public static final byte NEXT_EXTENT_COL         = 9;
    public static final byte MIN_EXTENT_COL          = 10;
    public static final byte MAX_EXTENT_COL          = 11;
    public static final byte PCT_INCREASE_COL        = 12;
    public static final byte FREELISTS_COL           = 13;
    public static final byte FREELIST_GROUPS_COL     = 14;
    /**
     * Buffer pool is the last of the 15 LOB columns.
     */
    public static final byte BUFFER_POOL_COL         = 15;

    /**
     * Bind positions shared by all three LOB column queries: owner, then table, then column name.
     */
    public static final byte BIND_OWNER              = 1;
    public static final byte BIND_TABLE_NAME         = 2;
    public static final byte BIND_COLUMN_NAME        = 3;

    /**
     * Inner-joins sys.dba_segments on owner and segment name, so a LOB whose segment has no row
     * returns no row at all. Extent sizes are in KB, and a NULL extent becomes -1.
     */
    public static final String InitLobColumn =
    "SELECT " +
      "NVL(lob.segment_name, ' '), " +
      "NVL(lob.chunk, -1), " +
      "NVL(lob.pctversion, -1), " +
      "DECODE(lob.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), " +
      "DECODE(lob.logging, 'YES', 1, 'NO', 0, -1), " +
      "DECODE(lob.in_row, 'YES', 1, 0), " +
      "NVL(seg.tablespace_name, ' '), " +
      "(NVL(seg.initial_extent,-1024) / 1024), " +
      "(NVL(seg.next_extent,-1024)/1024), " +
      "NVL(seg.min_extents, -1), " +
      "NVL(seg.max_extents, -1), " +
      "NVL(seg.pct_increase, -1), " +
      "NVL(seg.freelists, -1), " +
      "NVL(seg.freelist_groups, -1), " +
      "NVL(seg.buffer_pool, 'DEFAULT') " +
    "FROM sys.dba_lobs lob, " +
         "sys.dba_segments seg " +
    "WHERE lob.owner = ? and lob.table_name = ? " +
    "and lob.column_name = ? " +
    "and lob.owner = seg.owner " +
    "and lob.segment_name = seg.segment_name";

    /**
     * Dictionary-table form with the same 15 positions and binds. Its init_extent has no NVL, and
     * buffer_pool maps cachehint 1 to KEEP, 2 to RECYCLE and every other value, including 0, to
     * DEFAULT. The same tablespace flag tests used in the table queries turn next_extent,
     * pct_increase and the freelist counts into -1.
     */
    public static final String InitLobColumnPriv =
      "SELECT " +
        "NVL(lob.segment_name, ' ') segment_name, " +
        "NVL(lob.chunk, -1) chunk_size, " +
        "NVL(lob.pctversion,-1) pctversion, " +
        "DECODE(lob.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0) cache, " +
        "DECODE(lob.logging, 'YES', 1, 'NO', 0, -1) logging, " +
        "DECODE(lob.in_row, 'YES', 1, 0) in_row, " +
        "NVL(ts.name, ' ') tablespace_name, " +
        "(seg.iniexts * ts.blocksize)/1024 init_extent, " +
        "(NVL(decode(bitand(ts.flags, 3), 1, to_number(NULL), " +
                    "seg.extsize * ts.blocksize),-1024)/1024) next_extent, " +
        "NVL(seg.minexts, -1) min_extents, " +
        "NVL(seg.maxexts, -1) max_extents, " +
        "DECODE(bitand(ts.flags, 3), 1, -1," +
                "seg.extpct) pct_increase, " +
        "DECODE(bitand(ts.flags, 32), 32, -1, " +
               "decode(seg.lists, 0, 1, seg.lists)) freelists, " +
        "DECODE(bitand(ts.flags, 32), 32, -1, " +
              "decode(seg.groups, 0, 1, seg.groups)) freelist_groups, " +
        "DECODE(seg.cachehint,  " +
          "1, 'KEEP', " +
          "2, 'RECYCLE', 'DEFAULT') buffer_pool " +
      "FROM sys.dba_lobs lob, " +
           "sys.user$ u, " +
           "sys.obj$ o, " +
           "sys.seg$ seg, " +
           "sys.ts$ ts, " +
           "sys.lob$ so " +
      "WHERE lob.owner = ? " +
      "AND lob.table_name = ? " +
      "AND lob.column_name = ? " +
      "AND u.name = lob.owner " +
      "AND u.user# = seg.user# " +
      "AND o.name = lob.segment_name " +
      "AND ts.ts# = seg.ts# AND o.type# = 21 " +
      "AND seg.file# = so.file# " +
      "AND seg.block# = so.block# " +
      "AND seg.ts# = so.ts# " +
      "AND o.obj# = so.lobj# " +
      "AND so.ts#  = ts.ts#";


   /**
    * Reads LOB partition defaults with the same binds. Any value reported as the word DEFAULT
    * becomes -1, including both freelist columns. The extent columns are divided by 1024, while
    * lob_name, chunk, pctversion and buffer pool come back unconverted and may be NULL.
    */
   public static final String InitPartitionLobColumn =
   "SELECT p.lob_name, " +
          "p.def_chunk, " +
          "p.def_pctversion, " +
          "DECODE(p.def_cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), " +
          "DECODE(p.def_logging, 'YES', 1, 'NO', 0, -1), " +
          "DECODE(p.def_in_row, 'YES', 1, 0), " +
          "NVL(p.def_tablespace_name, ' '), " +
          "DECODE(p.def_initial_extent, 'DEFAULT', -1, p.def_initial_extent/1024), " +
          "DECODE(p.def_next_extent, 'DEFAULT', -1, p.def_next_extent/1024), " +
          "DECODE(p.def_min_extents, 'DEFAULT', -1, p.def_min_extents), " +
          "DECODE(p.def_max_extents, 'DEFAULT', -1, p.def_max_extents), " +
          "DECODE(p.def_pct_increase, 'DEFAULT', -1, p.def_pct_increase), " +
          "DECODE(p.def_freelists, 'DEFAULT', -1, p.def_freelists), " +
          "DECODE(p.def_freelist_groups, 'DEFAULT', -1, p.def_freelist_groups), " +
          "p.def_buffer_pool " +
   "FROM sys.dba_part_lobs p " +
   "WHERE p.table_owner = ? " +
     "AND p.table_name = ? " +
     "AND p.column_name = ?";

  /**************************************************
   * STORAGE LAYOUT SHRINK SPACE
   **************************************************/

  public static final byte SHRINK_TBLSPC_EXTENT_MGMT       = 1;
  /**
   * Positions for SHRINK_TABLESPACE_SQL, which binds one tablespace name.
   */
  public static final byte SHRINK_TBLSPC_SEG_MGMT          = 2;

   /**
    * Returns no row when the tablespace name does not match.
    */
   public static final String SHRINK_TABLESPACE_SQL =
     "SELECT extent_management, segment_space_management " +
     "FROM dba_tablespaces " +
     "WHERE tablespace_name=?";

  /**
   * SHRINK_TBL_* positions follow the SELECT list of SHRINK_TBL_TABLESPACE_SQL.
   */
  public static final byte SHRINK_TBL_TABLESPACE           = 1;
  public static final byte SHRINK_TBL_ROW_MOVEMENT         = 2;
  public static final byte SHRINK_TBL_IOT_TYPE             = 3;
  /**
   * The partitioned column is returned as stored; no decode is applied.
   */
  public static final byte SHRINK_TBL_PARTITIONED          = 4;

   /**
    * Binds owner, then table name.
    */
   public static final String SHRINK_TBL_TABLESPACE_SQL = 
     "SELECT tablespace_name, row_movement, iot_type, partitioned " +
     "FROM dba_tables " +
     "WHERE owner=? " +
     "AND table_name=?";

   /**
    * Reads the tablespace from the IOT - TOP index, for tables whose own tablespace column does
    * not give it. Binds table owner and table name, and the value is read at position 1.
    */
   public static final String SHRINK_TBL_IOT_TABLESPACE_SQL =
     "SELECT tablespace_name " +
     "FROM dba_indexes " +
     "WHERE table_owner=? " +
     "AND table_name=? " +
     "AND index_type='IOT - TOP'";

  /**
   * Position of the single column returned by SHRINK_IDX_TABLESPACE_SQL.
   */
  public static final byte SHRINK_IDX_TABLESPACE           = 1;

   /**
    * Binds index owner, then index name.
    */
   public static final String SHRINK_IDX_TABLESPACE_SQL =
     "SELECT tablespace_name " +
     "FROM dba_indexes " +
     "WHERE owner=? " +
     "AND index_name=?";

  /**
   * Position of the container table name in SHRINK_MVIEW_TABLE_NAME_SQL.
   */
  public static final byte SHRINK_MVIEW_TABLE_NAME         = 1;

   /**
    * Binds owner and materialized view name, and returns the container table.
    */
   public static final String SHRINK_MVIEW_TABLE_NAME_SQL =
     "SELECT container_name " +
     "FROM dba_mviews " +
     "WHERE owner=? " +
     "AND mview_name=?";

  /**
   * Position of the master table name in SHRINK_MVIEWLOG_MASTER_SQL.
   */
  public static final byte SHRINK_MVIEWLOG_MASTER_NAME     = 1;

   /**
    * Binds log owner and log table name, and returns the master table.
    */
   public static final String SHRINK_MVIEWLOG_MASTER_SQL =
     "SELECT master " +
     "FROM dba_mview_logs " +
     "WHERE log_owner=? " +
     "AND log_table=?";

  /**************************************************
  * STORAGE LAYOUT PRIMARY LOB SPACE
  **************************************************/

  public static final byte LOB_COL_NAME            = 1;
  /**
   * Positions 2 and 3 exist only in the partition and subpartition queries. GET_LOB_COLUMN_NAME
   * returns column 1 alone.
   */
  public static final byte LOB_REAL_PART_NAME      = 2;
  /**
   * In the partition queries, position 3 holds lob_name, not the segment name that was bound.
   */
  public static final byte LOB_SEG_NAME            = 3;

 /**
  * Binds owner, table name and segment name, and maps a LOB segment back to its column.
  */
 public static final String GET_LOB_COLUMN_NAME=
   "SELECT column_name " +
   "FROM sys.dba_lobs " +
   "WHERE owner=? " +
   "AND table_name=? " +
   "AND segment_name=?";

 /**
  * Binds table owner, table name and the LOB partition name, and returns the column, the table
  * partition and the LOB name.
  */
 public static final String GET_LOB_PART_COLUMN_NAME=
   "SELECT column_name, partition_name, lob_name " +
   "FROM sys.dba_lob_partitions " +
   "WHERE table_owner=? " +
   "AND table_name=? " +
   "AND lob_partition_name=?";

 /**
  * Same as the partition query, but it matches on the subpartition name and returns the table
  * subpartition name at position 2.
  */
 public static final String GET_LOB_SUBPART_COLUMN_NAME=
   "SELECT column_name, subpartition_name, lob_name " +
   "FROM sys.dba_lob_subpartitions " +
   "WHERE table_owner=? " +
   "AND table_name=? " +
   "AND lob_subpartition_name=?";

  /**************************************************
  * Estimate Table Size
  **************************************************/

  public static final byte  TBLS_TOTAL_SIZE        = 1;
  /**
   * Position 2 holds allocated bytes minus free bytes, in megabytes, as the comment on
   * INIT_ESTIMATE_SIZE shows with its example.
   */
  public static final byte  TBLS_FREE_SPACE        = 2;

  /**
   * Total and free space for one tablespace, bound by position as :1. Example: 104857600 bytes
   * allocated with 31457280 free returns 100 and 70. The outer join to the free-space totals
   * counts a tablespace with no free extents as having no free space.
   */
  public static final String INIT_ESTIMATE_SIZE =
     "SELECT NVL(a.bytes / 1024 / 1024, 0), " +
            "NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024 " +
     "FROM (select tablespace_name, sum(bytes) bytes from sys.dba_data_files " +
             "group by tablespace_name) a, " +
         "(select tablespace_name, sum(bytes) bytes from sys.dba_free_space " +
             "group by tablespace_name) f " +
     "WHERE a.tablespace_name = :1 " +
     "AND a.tablespace_name = f.tablespace_name (+)";

  /**************************************************
   * Related Segments for Table and Index
   **************************************************/

  public static final byte REL_SCHEMA               = 1;
  /**
   * REL_* values are positions in the SELECT list of RELATED_SEGMENTS.
   */
  public static final byte REL_SEGMENT              = 2;
  public static final byte REL_TABLESPACE           = 3;
  public static final byte REL_SEGMENT_TYPE         = 4;
  /**
   * Partition name is the fifth column.
   */
  public static final byte REL_PARTITION            = 5;

  /**
   * Uses the numbered placeholders :1, :2 and :3 as the first, second and fourth arguments of the
   * table function; the third argument is always NULL.
   */
  public static final String RELATED_SEGMENTS =
        "SELECT segment_owner, segment_name, tablespace_name, segment_type, " +
                        "partition_name FROM table(dbms_space_admin.object_dependent_segments(:1,:2,NULL,:3))";


   /**************************************************
   * Window Service Table
   **************************************************/
   public static final String VALID_WINDOW_NAME         = "select window_name from dba_scheduler_windows where window_name = ?";

   /**
    * Returns a row only when a window group with exactly the bound name exists, so an empty result
    * means the name was not found.
    */
   public static final String VALID_WINDOW_GROUP_NAME   = "select window_group_name from dba_scheduler_window_groups where window_group_name = ?";

   /**
    * Same existence check, for schedules, binding a single schedule name.
    */
   public static final String VALID_SCHEDULE_NAME       = "select schedule_name from dba_scheduler_schedules where schedule_name = ?";

}
