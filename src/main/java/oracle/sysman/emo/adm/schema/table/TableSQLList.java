/*
 * Holds the SQL text and 1-based select-list positions used to read a table's metadata: general
 * properties, columns, collection column types, nested tables, constraints, constraint columns,
 * referenced columns and indexes, plus a DROP TABLE template. Most queries come in pairs: a
 * dictionary-view form bound by owner and table name, and a "Priv" form that reads sys base
 * tables. Several Priv forms are bound by the table's object number instead, which only the Priv
 * general queries return (in position TBL_OBJNUM). So the general query has to run before those
 * Priv follow-ups. The byte constants match the select-list order, so reordering a query's columns
 * breaks every reader using those indexes.
 */
package oracle.sysman.emo.adm.schema.table;

public class TableSQLList
{
  /**
   * Both patterns put the day before the month. The general queries format last_analyzed with this
   * same SQL pattern, so JAVA_DATE_FORMAT must keep the same field order to parse it (HH24 maps to
   * HH, MI to mm); changing one without the other misreads dates.
   */
  public static final String SQL_DATE_FORMAT = "YYYY-DD-MM HH24:MI:SS";
  public static final String JAVA_DATE_FORMAT = "yyyy-dd-MM HH:mm:ss";


  /**
   * Position of the single value column returned by IniNLSCharSemantics.
   */
  public static final byte TBL_NLS_CHAR_SEMANTICS  = 1;
  public static final String IniNLSCharSemantics =
    "SELECT value FROM sys.nls_session_parameters " +
    "WHERE parameter='NLS_LENGTH_SEMANTICS'";


  /**
   * Positions 1 to 18 of every IniGeneralTable query; each of the four selects exactly 18 columns
   * in this order, so these indexes work whichever variant the caller runs.
   */
  public static final byte TBL_DEGREE_COL = 1;
  public static final byte TBL_CACHE_COL  = 2;
  public static final byte TBL_IOT_COL  = 3;
  public static final byte TBL_PARTITIONED_COL  = 4;
  public static final byte TBL_MONITORING_COL = 5;
  /**
   * Duration code. The view variants give 2 for SYS$TRANSACTION, 1 for SYS$SESSION and 0
   * otherwise. The Priv variants give 0 when obj flag bit 2 is clear, otherwise 1 if property bit
   * 8388608 is set and 2 if not.
   */
  public static final byte TBL_TEMPORARY_COL = 6;

  /**
   * The view variants select a literal -1 here; only the Priv variants return o.obj#, the value
   * bound into the "obj# = ?" Priv queries below.
   */
  public static final byte TBL_OBJNUM = 7;
  /**
   * 1 when row movement is enabled and 2 otherwise; the 8.0 query always returns 0 here.
   */
  public static final byte TBL_ROW_MOVEMENT = 8;

  /**
   * Text in SQL_DATE_FORMAT, or null when the table has never been analyzed, since to_char of null
   * is null.
   */
  public static final byte TBL_LAST_ANALYZED = 9;
  /**
   * Positions 10 to 17 are statistics wrapped in nvl(..., -1), so -1 means "no value" and stays
   * distinct from a real 0. In the Priv variants, empty blocks and freelist block count are also
   * forced to -1 for index-organized tables (property bit 64).
   */
  public static final byte TBL_EMPTY_BLOCKS = 10;
  public static final byte TBL_AVG_SPACE = 11;
  public static final byte TBL_NUM_ROWS = 12;
  public static final byte TBL_SAMPLE_SIZE = 13;
  public static final byte TBL_AVG_ROW_LEN = 14;
  public static final byte TBL_CHAIN_CNT = 15;
  public static final byte TBL_AVG_SPC_FREELIST_BLKS = 16;
  public static final byte TBL_NUM_FREELIST_BLKS = 17;

  /**
   * Cluster name, or null when unclustered; the Priv variants return the outer-joined base
   * object's name only when property bit 1024 is set.
   */
  public static final byte TBL_CLUSTERED = 18;

  //------------------------------------------------------------------------//
  //    Initialize Table General Information (1) - 8.1 db
  //------------------------------------------------------------------------//
  public static final String IniGeneralTable81 =
    "SELECT NVL(DEGREE, '1'), " +
    "NVL(CACHE, 'N'), " +
    "DECODE(iot_type, 'IOT', 1, 0), " +
    "DECODE(partitioned, 'YES', 1, 0), " +
    "NVL(MONITORING, 'NO'), "+
    "DECODE(DURATION, 'SYS$TRANSACTION', 2, 'SYS$SESSION', 1, 0), " +
    "-1, " +
    "decode(row_movement, 'ENABLED', 1, 2), " +
    "to_char(last_analyzed, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, " +
    "nvl(empty_blocks, -1) empty_blocks, " +
    "nvl(avg_space, -1) avg_space, " +
    "nvl(num_rows, -1) num_rows, " +
    "nvl(sample_size, -1) sample_size, " +
    "nvl(avg_row_len, -1) avg_row_len, " +
    "nvl(chain_cnt, -1) chain_cnt, " +
    "nvl(avg_space_freelist_blocks, -1) avg_space_freelist_blocks, " +
    "nvl(num_freelist_blocks, -1) num_freelist_blocks, " +
    "cluster_name " +
    "FROM sys.dba_tables " +
    "WHERE owner = ? " +
    "AND table_name = ?";

  //------------------------------------------------------------------------//
  //  Initialize Table General Information (2) - 10g db using sys base tables
  //------------------------------------------------------------------------//
  public static final String IniGeneralTable10Priv =
    "SELECT lpad("+
    "decode(t.degree, " +
    "32767, 'DEFAULT', " +
    "nvl(t.degree,1)" +
    ")," +
    "10" +
    ") degree, "+
    "lpad("+
    "decode(bitand(t.flags, 8), 8, 'Y', 'N'),"+
    "5"+
    ") cache, "+
    "decode(bitand(t.property, 64), 64, 1, 0) iot, "+
    "decode(bitand(t.property, 32), 32, 1, 0) part, "+
    "'NO' monitoring, "+
    "decode(bitand(o.flags, 2), 0, 0, "+
    "decode(bitand(t.property, 8388608), 8388608, 1, 2)"+
    ") duration, "+
    "o.obj#, "+
    "decode(bitand(t.flags, 131072), 131072, 1, 2), "+
    "to_char(t.analyzetime, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, "+
    "nvl("+
    "decode(bitand(t.property, 64), 0, t.empcnt, null), "+
    "-1"+
    ") empty_blocks, "+
    "nvl(t.avgspc, -1) avg_space, "+
    "nvl(t.rowcnt, -1) num_rows, "+
    "nvl(t.samplesize, -1) sample_size, "+
    "nvl(t.avgrln, -1) avg_row_len, "+
    "nvl(t.chncnt, -1) chain_cnt, "+
    "nvl(t.avgspc_flb, -1) avg_space_freelist_blocks, "+
    "nvl(decode(bitand(t.property, 64), 0, t.flbcnt, null), "+
    "-1"+
    ") num_freelist_blocks, "+
    "decode(bitand(t.property, 1024), 0, null, co.name) "+
    "FROM sys.user$ u, "+
    "sys.obj$ o, "+
    "sys.tab$ t, "+
    "sys.obj$ co "+
    "WHERE u.name = ? "+
    "AND o.name = ? "+
    "AND o.owner# = u.user# "+
    "AND o.obj# = t.obj# "+
    "AND bitand(t.property, 1) = 0 "+
    "AND t.bobj# = co.obj#(+)";

  //------------------------------------------------------------------------//
  //  Initialize Table General Information (3) - 8.1 db using sys base tables
  //------------------------------------------------------------------------//
  public static final String IniGeneralTable81Priv =
        "SELECT lpad("+
         "decode(t.degree, " +
         "32767, 'DEFAULT', " +
         "nvl(t.degree,1)" +
         ")," +
         "10" +
         ") degree, "+
         "lpad("+
         "decode(bitand(t.flags, 8), 8, 'Y', 'N'),"+
         "5"+
         ") cache, "+
         "decode(bitand(t.property, 64), 64, 1, 0) iot, "+
         "decode(bitand(t.property, 32), 32, 1, 0) part, "+
         "decode(bitand(t.flags, 2097152), 2097152, 'YES', 'NO') monitoring, "+
         "decode(bitand(o.flags, 2), 0, 0, "+
                "decode(bitand(t.property, 8388608), 8388608, 1, 2)"+
               ") duration, "+
         "o.obj#, "+
         "decode(bitand(t.flags, 131072), 131072, 1, 2), "+
         "to_char(t.analyzetime, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, "+
         "nvl("+
           "decode(bitand(t.property, 64), 0, t.empcnt, null), "+
            "-1"+
            ") empty_blocks, "+
         "nvl(t.avgspc, -1) avg_space, "+
         "nvl(t.rowcnt, -1) num_rows, "+
         "nvl(t.samplesize, -1) sample_size, "+
         "nvl(t.avgrln, -1) avg_row_len, "+
         "nvl(t.chncnt, -1) chain_cnt, "+
         "nvl(t.avgspc_flb, -1) avg_space_freelist_blocks, "+
         "nvl(decode(bitand(t.property, 64), 0, t.flbcnt, null), "+
              "-1"+
              ") num_freelist_blocks, "+
         "decode(bitand(t.property, 1024), 0, null, co.name) "+
         "FROM sys.user$ u, "+
              "sys.obj$ o, "+
              "sys.tab$ t, "+
              "sys.obj$ co  "+
        "WHERE u.name = ? "+
        "AND o.name = ? "+
        "AND o.owner# = u.user# "+
        "AND o.obj# = t.obj# "+
        "AND bitand(t.property, 1) = 0 "+
        "AND t.bobj# = co.obj#(+)";


  //------------------------------------------------------------------------//
  //    Initialize Table General Information (4) - 8.0 db
  //------------------------------------------------------------------------//
  public static final String IniGeneralTable80 =
    "SELECT NVL(DEGREE, '1'), " +
    "NVL(CACHE, 'N'), " +
    "iot_type, " +
    "DECODE(partitioned, 'YES', 1, 0), " +
    "'NO', " +
    "DECODE(DURATION, 'SYS$TRANSACTION', 2, 'SYS$SESSION', 1, 0), " +
    "-1, " +
    "0, " +
    "to_char(last_analyzed, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, " +
    "nvl(empty_blocks, -1) empty_blocks, " +
    "nvl(avg_space, -1) avg_space, " +
    "nvl(num_rows, -1) num_rows, " +
    "nvl(sample_size, -1) sample_size, " +
    "nvl(avg_row_len, -1) avg_row_len, " +
    "nvl(chain_cnt, -1) chain_cnt, " +
    "nvl(avg_space_freelist_blocks, -1) avg_space_freelist_blocks, " +
    "nvl(num_freelist_blocks, -1) num_freelist_blocks, " +
    "cluster_name " +
    "FROM sys.dba_tables " +
    "WHERE owner = ? " +
    "AND table_name = ?";

  /**
   * Returns one row per index column, with the index as owner.name, ordered by index and then
   * column position, so consecutive rows with the same first value make up one index. Indexes of
   * type 'IOT - TOP' are excluded. Binds are table owner, then table name.
   */
  public static final String GetTableIndexes =
    "SELECT a.owner||'.'||a.index_name, b.column_name, b.column_position " +
    "FROM sys.dba_indexes a, sys.dba_ind_columns b " +
    "WHERE a.table_owner = b.table_owner AND a.table_name = b.table_name " +
    "      AND a.owner = b.index_owner AND a.index_name = b.index_name " +
    "      AND a.index_type <> 'IOT - TOP' AND a.table_owner = ? " +
    "      AND a.table_name = ? " +
    "ORDER BY a.owner||'.'||a.index_name, b.column_position";

  /**
   * Used as a format string with two %s slots: owner, then table name. The double quotes make both
   * identifiers case-sensitive, so they must be passed exactly as stored. CASCADE CONSTRAINTS also
   * drops foreign keys in other tables that reference this one.
   */
  public static final String TableDrop = "DROP TABLE \"%s\".\"%s\" CASCADE CONSTRAINTS";

  /**
   * Positions for IniTableColumns (12 columns) and IniTableColumnsPriv (11 columns).
   * COL_DATA_TYPE_OWNER therefore applies only to the view variant.
   */
  public static final byte COL_NAME = 1;
  public static final byte COL_DATA_TYPE = 2;
  public static final byte COL_DATA_LENGTH = 3;
  public static final byte COL_DATA_PRECISION = 4;
  public static final byte COL_DATA_SCALE = 5;
  /**
   * The view variant gives 1 for nullable and 0 otherwise. The Priv variant gives 'D' when null$
   * is negative, 1 when it is zero and 0 otherwise; its first decode result is text, so the value
   * must be read as a string.
   */
  public static final byte COL_NULLABLE = 6;
  public static final byte COL_DATA_DEFAULT = 7;
  public static final byte COL_COMMENTS = 8;
  /**
   * The Priv variant maps col# 0 to null; its ORDER BY 9 sorts on this position, so those rows
   * sort after numbered columns.
   */
  public static final byte COL_ID = 9;
  public static final byte COL_CHAR_LENGTH = 10;
  /**
   * 'B' or 'C' for type# 1 and 96 only, chosen by property bit 8388608; null for every other type
   * in the Priv variant.
   */
  public static final byte COL_CHAR_USED = 11;
  public static final byte COL_DATA_TYPE_OWNER = 12;
  //------------------------------------------------------------------------//
  //                      Initialize Table Columns (8.1 db)

  public static final String IniTableColumns =
    "SELECT c.column_name, c.data_type, c.data_length, " +
    "c.data_precision, c.data_scale, decode(c.nullable, 'Y', 1, 0), " +
    "c.data_default, m.comments, c.column_id, " +
    "c.char_length, c.char_used, nvl(c.data_type_owner, '') " +
    "FROM sys.dba_tab_columns c, sys.dba_col_comments m " +
    "WHERE c.owner = ? " +
    "AND c.table_name = ? " +
    "AND c.owner = m.owner " +
    "AND c.table_name = m.table_name " +
    "AND c.column_name = m.column_name " +
    "ORDER BY column_id";

  /**
   * Bound by the object number from TBL_OBJNUM. It maps each col$ type# to a type name, with
   * unknown codes giving 'UNDEFINED'. For example, type# 180 with scale 6 yields 'TIMESTAMP(6)'.
   * Type# 2 yields 'FLOAT' only when scale is null and precision# is set; otherwise it yields
   * 'NUMBER'. The outer join to com$ keeps columns that have no comment, and rows with property
   * bit 32 set are skipped.
   */
  public static final String IniTableColumnsPriv =
        "SELECT c.name col_name, "+
        "decode(c.type#, "+
              "1, decode(c.charsetform, 2, 'NVARCHAR2', 'VARCHAR2'), "+
              "2, decode(c.scale, null, decode(c.precision#, null, 'NUMBER', 'FLOAT'), 'NUMBER'), "+
              "8, 'LONG', "+
              "9, decode(c.charsetform, 2, 'NCHAR VARYING', 'VARCHAR'), "+
              "12, 'DATE', "+
              "23, 'RAW', "+
              "24, 'LONG RAW', "+
              "69, 'ROWID', "+
              "96, decode(c.charsetform, 2, 'NCHAR', 'CHAR'), "+
              "100, 'BINARY_FLOAT', "+
              "101, 'BINARY_DOUBLE', "+
              "105, 'MLSLABEL', "+
              "106, 'MLSLABEL', "+
              "112, decode(c.charsetform, 2, 'NCLOB', 'CLOB'), "+
              "113, 'BLOB', "+
              "114, 'BFILE', "+
              "115, 'CFILE', "+
              "178, 'TIME(' ||" + "c.scale" + "|| ')', "+
              "179, 'TIME(' ||" + "c.scale" + "|| ')' || " + "' WITH TIME ZONE', "+
              "180, 'TIMESTAMP(' ||" + "c.scale" + "|| ')', "+
              "181, 'TIMESTAMP(' ||" + "c.scale" + "|| ')' || " + "' WITH TIME ZONE', "+
              "231, 'TIMESTAMP(' ||" + "c.scale" + "|| ')' || " + "' WITH LOCAL TIME ZONE', "+
              "182, 'INTERVAL YEAR(' ||" + "c.precision#" + "||')" + " TO MONTH', "+
              "183, 'INTERVAL DAY(' ||" + "c.precision#" + "||')" + " TO SECOND(' || c.scale || ')', "+
              "208, 'UROWID', "+
              "'UNDEFINED') col_type, "+
      "c.length col_length, "+
      "c.precision# col_precision, "+
      "c.scale col_scale, "+
      "decode(sign(c.null$),-1,'D', 0, 1, 0) col_nullable, "+
      "c.default$ col_default_value, "+
      "com.comment$ col_comments, "+
      "decode(c.col#, 0, to_number(null), c.col#) col_id, "+
      "c.spare3 col_char_length, "+
      "decode(c.type#, 1, decode(bitand(c.property, 8388608), 0, 'B', 'C'), 96, decode(bitand(c.property, 8388608), 0, 'B', 'C'), null) col_char_used "+
      "FROM sys.col$ c, sys.com$ com "+
      "WHERE c.obj#=? "+
      "AND c.obj#=com.obj#(+) "+
      "AND bitand(c.property, 32) = 0 "+
      "AND c.intcol# = com.col#(+) "+
      "ORDER BY 9";


  /**
   * Positions for the two Priv collection-type queries (four columns each);
   * IniNonStandardTableColumns selects only position 1.
   */
  public static final byte COL_DT_TYPE = 1;
  public static final byte COL_DT_OWNER = 2;
  public static final byte COL_DT_NAME = 3;
  public static final byte COL_DT_ID = 4;


  /**
   * Binds are type name first and then owner, the reverse of most queries here. It gives 2 for a
   * nested table type, 3 for a varying array and 4 for any other collection kind, and no row when
   * the type is not in dba_coll_types.
   */
  public static final String IniNonStandardTableColumns =
    "SELECT DECODE(coll_type, 'TABLE', 2, 'VARYING ARRAY', 3, 4) " +
    "FROM sys.dba_coll_types " +
    "WHERE type_name=? AND owner=?";

  /**
   * Returns one row per coltype$ entry of the object, ordered by column id and then datatype id.
   * Types with no collection entry get 4. When synobj# is set, owner and name come from that
   * synonym object; otherwise they come from the type's own object.
   */
  public static final String IniNonStandardTableColumns92Priv =
        "SELECT nvl2(col.coll_toid, (SELECT decode(co.name, 'TABLE', 2, 'VARYING ARRAY', 3) "+
              "FROM sys.obj$ co,  sys.collection$ col "+
              "WHERE col.toid=ct.toid "+
              "AND co.oid$=col.coll_toid), 4) datatype_id, "+
              "nvl2(ct.synobj#, (SELECT cu.name FROM sys.obj$ co, sys.user$ cu "+
              "WHERE co.obj#=ct.synobj# "+
              "AND cu.user#=co.owner#), u.name) datatype_owner, "+
              "nvl2(ct.synobj#, (SELECT co.name FROM sys.obj$ co "+
              "WHERE co.obj#=ct.synobj#), o.name) datatype_name, "+
              "decode(ct.col#, 0, to_number(null), ct.col#) col_id "+
              "FROM sys.obj$ o, sys.user$ u, sys.coltype$ ct, sys.collection$ col "+
              "WHERE ct.obj#=? "+
              "AND o.oid$ = ct.toid "+
              "AND u.user#=o.owner# "+
              "AND ct.toid=col.toid(+) "+
              "ORDER BY  col_id, datatype_id asc";


  /**
   * Has the same four-column layout as the 9.2 form, but never resolves synonyms: owner and name
   * always come from the type object itself.
   */
  public static final String IniNonStandardTableColumns90Priv =
        "SELECT nvl2(col.coll_toid, (SELECT decode(co.name, 'TABLE', 2, 'VARYING ARRAY', 3) "+
              "FROM sys.obj$ co,  sys.collection$ col "+
              "WHERE col.toid=ct.toid "+
              "AND co.oid$=col.coll_toid), 4) datatype_id, "+
              "u.name datatype_owner, "+
              "o.name datatype_name, "+
              "decode(ct.col#, 0, to_number(null), ct.col#) col_id "+
              "FROM sys.obj$ o, sys.user$ u, sys.coltype$ ct, sys.collection$ col "+
              "WHERE ct.obj#=? "+
              "AND o.oid$ = ct.toid "+
              "AND u.user#=o.owner# "+
              "AND ct.toid=col.toid(+) "+
              "ORDER BY  col_id, datatype_id asc";

  /**
   * IniNestedTableAttributesPriv returns both positions; the view variant selects only the table
   * name, so TBL_NTABLE_COL_ID applies to the Priv form alone.
   */
  public static final byte TBL_NTABLE_NAME_COL = 1;
  public static final byte TBL_NTABLE_COL_ID = 2;


  /**
   * Four binds in order: type owner, type name, parent table name and parent column name.
   */
  public static final String IniNestedTableAttributes =
    "SELECT table_name FROM sys.dba_nested_tables " +
    "WHERE table_type_owner=? AND table_type_name=? " +
    "AND parent_table_name=? AND parent_table_column=?";

  /**
   * Bound by the parent object number. It lists every nested table of that object with its col#,
   * so the caller matches a column by number rather than by name; the unqualified ntab# refers to
   * the ntab$ column.
   */
  public static final String IniNestedTableAttributesPriv =
        "SELECT o.name, n.col# FROM sys.obj$ o, sys.ntab$ n " +
        "WHERE n.obj#=? AND o.obj#=ntab#";

  /**
   * Binds the owner and returns that owner's types with typecode 'OBJECT', sorted by name.
   */
  public static final String GetObjectTypes =
    "SELECT type_name FROM sys.dba_types " +
    "WHERE owner = ? AND typecode = 'OBJECT' ORDER BY type_name";

  /**
   * The owner test goes through a decode that yields null when properties bit 64 is set, so such
   * types never match the bound owner. Rows with a subname or with object type# 10 are also
   * skipped.
   */
  public static final String GetObjectTypesPriv =
        "select o.name type_name from sys.user$ u, sys.type$ t,sys.obj$ o "+
        "where decode(bitand(t.properties, 64), 64, null, u.name) = ? "+
        "and t.typecode = 108 "+
        "and o.owner# = u.user# and o.oid$ = t.tvoid and o.subname IS NULL "+
        "and o.type# <> 10 ORDER BY 1";



  //------------------------------------------------------------------------//
  //                      Initialize Table Constraints (8.1 db)

  public static final byte CON_NAME_COL = 1;
  /**
   * 'PRIMARY', 'UNIQUE', 'CHECK', 'FOREIGN' or null. The Priv variant maps both type# 1 and type#
   * 7 to 'CHECK' and marks type 7 through CON_COL_NOTNULL.
   */
  public static final byte CON_TYPE_COL = 2;
  public static final byte CON_SEARCH_CONDITION_COL = 3;
  /**
   * Owner and name of the referenced constraint; these are null for non-foreign constraints in the
   * Priv variant because of its outer joins.
   */
  public static final byte CON_R_OWNER_COL = 4;
  public static final byte CON_R_NAME_COL = 5;
  /**
   * 1 only for ON DELETE CASCADE, otherwise 0.
   */
  public static final byte CON_DELETE_RULE_COL = 6;
  /**
   * Inverted flag: 1 means disabled. The Priv variant gives 1 when enabled is null, except for
   * type# 5, which always gets 0.
   */
  public static final byte CON_STATUS_COL = 7;
  public static final byte CON_DEFERRABLE_COL = 8;
  public static final byte CON_DEFERRED_COL = 9;
  public static final byte CON_VALIDATED_COL = 10;
  /**
   * The 8.0 query always returns 0 here.
   */
  public static final byte CON_RELY_COL = 11;
  public static final byte CON_GENERATED_COL = 12;
  /**
   * -1 in the view variants. The Priv variant returns the referenced constraint's con#, the bind
   * value for ReferencedTableNameForForeignConstraintPriv.
   */
  public static final byte CON_R_CON_ID = 13;
  /**
   * 1 only for Priv rows of type# 7; the view variants always return 0.
   */
  public static final byte CON_COL_NOTNULL = 14;

  /**
   * Binds owner and table name, and returns the 14 CON_* positions ordered by constraint name.
   */
  public static final String IniTableConstraints81 =
    "SELECT constraint_name, decode(constraint_type, "+
    "'P', 'PRIMARY', "+
    "'U','UNIQUE', "+
    "'C','CHECK', "+
    "'R','FOREIGN', null) constraint_type, "+
    "search_condition, "+
    "r_owner, "+
    "r_constraint_name, "+
    "decode(delete_rule, 'CASCADE', 1, 0) delete_rule, "+
    "decode(status, 'DISABLED', 1, 0) status, "+
    "decode(deferrable, 'DEFERRABLE', 1, 0) deferrable, "+
    "decode(deferred,'DEFERRED', 1, 0) deferred, "+
    "decode(validated, 'VALIDATED', 1, 0) validated, "+
    "decode(rely, 'RELY', 1, 0) rely, "+
    "decode(generated, 'GENERATED NAME', 1, 0) generated_name, "+
    "-1 r_constraint_id, 0 col_notnull_constraint "+
    "FROM sys.dba_constraints "+
    "WHERE owner = ? "+
    "AND table_name = ? "+
    "ORDER BY constraint_name";

  /**
   * Bound by object number; type# 8 and 12 are excluded. The flag columns test bits of defer: 1
   * deferrable, 2 deferred, 4 validated, 8 generated name, 32 rely. For example, defer = 5 gives
   * deferrable 1, deferred 0, validated 1, generated 0 and rely 0.
   */
  public static final String IniTableConstraints81Priv =
        "SELECT oc.name constraint_name, "+
        "decode(c.type#, "+
              "1, 'CHECK', "+
              "2, 'PRIMARY', "+
              "3, 'UNIQUE', "+
              "4, 'FOREIGN', "+
              "7, 'CHECK', "+
              "null) constraint_type, "+
      "c.condition, "+
      "ru.name r_owner, "+
      "rc.name r_constraint_name, "+
      "decode(c.type#, 4, decode(c.refact, 1, 1, 0), 0) delete_rule, "+
      "decode(c.type#, 5, 0, decode(c.enabled, NULL, 1, 0)) status, "+
      "decode(bitand(c.defer, 1), 1, 1,0) deferrable, "+
      "decode(bitand(c.defer, 2), 2, 1, 0) deferred, "+
      "decode(bitand(c.defer, 4), 4, 1,0) validated, "+
      "decode(bitand(c.defer,32),32, 1,0) rely, "+
      "decode(bitand(c.defer, 8), 8, 1, 0) generated_name, "+
      "rc.con# r_constraint_id, "+
      "decode (c.type#, 7, 1, 0) col_notnull_constraint "+
      "FROM sys.cdef$ c, sys.con$ oc, sys.con$ rc, sys.user$ ru "+
      "WHERE c.obj#=? "+
      "AND c.type# != 8 "+
      "AND c.type# != 12 "+
      "AND oc.con# = c.con# "+
      "AND c.rcon# = rc.con#(+) "+
      "AND rc.owner# = ru.user#(+) "+
      "ORDER BY 1";


  /**
   * Same 14-column layout and binds as IniTableConstraints81, with rely fixed at 0.
   */
  public static final String IniTableConstraints80 =
    "SELECT constraint_name, decode(constraint_type, "+
    "'P', 'PRIMARY', "+
    "'U','UNIQUE', "+
    "'C','CHECK', "+
    "'R','FOREIGN', null) constraint_type, "+
    "search_condition, "+
    "r_owner, "+
    "r_constraint_name, "+
    "decode(delete_rule, 'CASCADE', 1, 0) delete_rule, "+
    "decode(status, 'DISABLED', 1, 0) status, "+
    "decode(deferrable, 'DEFERRABLE', 1, 0) deferrable, "+
    "decode(deferred,'DEFERRED', 1, 0) deferred, "+
    "decode(validated, 'VALIDATED', 1, 0) validated, "+
    "0 rely, "+
    "decode(generated, 'GENERATED NAME', 1, 0) generated, "+
    "-1 r_constraint_id, 0 col_notnull_constraint "+
    "FROM sys.dba_constraints "+
    "WHERE owner = ? "+
    "AND table_name = ? "+
    "ORDER BY constraint_name";


  /**
   * Four positions shared by both constraint-column queries; the view variant returns -1 for
   * CONCOL_COLUMN_ID.
   */
  public static final byte CONCOL_NAME = 1;
  public static final byte CONCOL_CONSTRAINT_NAME = 2;
  public static final byte CONCOL_POSITION = 3;
  public static final byte CONCOL_COLUMN_ID = 4;

  /**
   * Rows with a null position are dropped. Ordering by constraint name and then position lets the
   * caller group each constraint's columns in key order.
   */
  public static final String InitConstraintColumns =
    "SELECT column_name, " +
    "constraint_name, " +
    "position, -1 column_id " +
    "FROM sys.dba_cons_columns " +
    "WHERE position is not null AND owner = ? " +
    "AND table_name = ? ORDER BY constraint_name, position";

  /**
   * Keeps rows with a null pos# when the constraint is type 7, so the column rows for the type-7
   * constraints flagged by CON_COL_NOTNULL are returned too. The name comes from attrcol$ when an
   * attribute column matches, otherwise from col$, and type# 12 is excluded.
   */
  public static final String InitConstraintColumnsPriv =
    "SELECT decode(ac.name, null, col.name, ac.name) column_name, "+
    "c.name constraint_name, "+
    "cc.pos# position, "+
    "col.col# column_id "+
    "FROM sys.con$ c, sys.col$ col, sys.ccol$ cc, sys.cdef$ cd, sys.attrcol$ ac "+
    "WHERE cc.obj#=? "+
    "AND (cc.pos# is not null OR cd.type#=7) "+
    "AND cd.con# = cc.con# "+
    "AND cd.type# != 12 "+
    "AND c.con# = cd.con# "+
    "AND cc.obj# = col.obj# "+
    "AND cc.intcol# = col.intcol# "+
    "AND col.obj# = ac.obj#(+) "+
    "AND col.intcol# = ac.intcol#(+) "+
    "ORDER BY constraint_name, position";

  /**
   * Position of the table name in both referenced-table queries.
   */
  public static final byte RCON_TABLE_NAME = 1;

  /**
   * Binds owner and constraint name, which correspond to the CON_R_OWNER_COL and CON_R_NAME_COL
   * values of a foreign key row.
   */
  public static final String ReferencedTableNameForForeignConstraint =
    "SELECT table_name " +
    "FROM sys.dba_constraints " +
    "WHERE owner = ? AND constraint_name = ?";

  /**
   * Binds a constraint number such as CON_R_CON_ID and returns the name of the object that owns
   * that constraint, skipping type# 8 and 12.
   */
  public static final String ReferencedTableNameForForeignConstraintPriv =
    "SELECT o.name " +
    "FROM sys.obj$ o, sys.cdef$ c " +
    "WHERE c.con# = ? " +
    "AND c.obj# = o.obj# " +
    "AND c.type# != 8 AND c.type# != 12";



  /**
   * Three positions shared by both referenced-column queries.
   */
  public static final byte RCONCOL_NAME = 1;
  public static final byte RCONCOL_CONSTRAINT_NAME = 2;
  public static final byte RCONCOL_POSITION = 3;

  /**
   * For each foreign key on the table, lists the columns of the key it references. Rows are tagged
   * with the foreign key's own name, not the referenced key's name, and ordered by that name and
   * then position.
   */
  public static final String InitConstraintReferencedColumns =
    "SELECT r.column_name, " +
    "c.constraint_name, " +
    "r.position " +
    "FROM sys.dba_constraints c, sys.dba_cons_columns r " +
    "WHERE c.owner = ? AND c.table_name = ? AND c.constraint_type = 'R' " +
    "AND r.constraint_name = c.r_constraint_name AND r.owner = c.r_owner " +
    "ORDER BY c.constraint_name, r.position";

  /**
   * Takes the foreign keys (type# 4) of the bound object and reads positions from the referenced
   * constraint's ccol$ rows. Column names are resolved in the referenced object robj#. ORDER BY
   * 2,3 sorts by constraint name and then position.
   */
  public static final String InitConstraintReferencedColumnsPriv =
    "SELECT decode(ac.name, null, col.name, ac.name) col_name, "+
    "c.name constraint_name, "+
    "cr.pos# position "+
    "FROM sys.cdef$ cd, sys.ccol$ cr, sys.col$ col , sys.attrcol$ ac, sys.con$ c "+
    "WHERE cd.obj# = ? "+
    "AND cd.type#=4 "+
    "AND cd.con# = c.con# "+
    "AND cd.rcon# = cr.con# "+
    "AND cd.robj# = col.obj# "+
    "AND cr.intcol# = col.intcol# "+
    "AND col.obj# = ac.obj#(+) "+
    "AND col.intcol# = ac.intcol#(+) "+
    "ORDER BY 2,3";


  /**
   * Binds owner and table name and returns column names only; with no ORDER BY, the query does not
   * fix the row order.
   */
  public static final String GetTableColumns =
  	"SELECT column_name FROM sys.dba_tab_columns " +
  	"WHERE owner = ? AND table_name = ?";

}
