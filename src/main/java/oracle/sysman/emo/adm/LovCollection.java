/*
 * Builds, once at class load, a string-keyed registry of list-of-values descriptors. Each
 * descriptor pairs a parameterized query over Oracle dictionary or dynamic views with display
 * column names, per-column formats, the columns treated as values and as keys, and one int per `?`
 * placeholder saying which search filter or pre-filter value feeds it. The static blocks run top
 * to bottom during class initialization, and each puts its descriptor into the shared hashLov map,
 * which getLovDescriptor later reads by LIST_* key. A few descriptors also get an alternate query
 * through setQueryFor10g or setQueryForPre816, pre-filter labels, or setSpecialEMConnection(true).
 * Binding ints use a compact code that the private use* helpers build and the public is*Binding
 * and getBindingValue methods read back: 0 and up for a filter index, negative for a pre-filter,
 * pushed 1000 further from zero for equality comparisons, and -999999 for an invalid index.
 */
package oracle.sysman.emo.adm;

import java.util.HashMap;

/**
 * Every member is static, so nothing here needs an instance. The public predicates and
 * getBindingValue turn one entry of a descriptor's bindings array back into its kind and index,
 * and the private use* helpers produce those entries while the static blocks run.
 */
public class LovCollection
{

  /**
   * The shared registry, keyed by LIST_* string and holding LovDescriptor values. Its initializer
   * is not a compile-time constant, so it runs in textual order. It must stay above the first
   * static block, or the first put would hit a null map and class initialization would fail. Only
   * this class can write to it, and every put sits inside a static initializer, so all entries
   * exist once the class is initialized. HashMap.put replaces the value on an equal key, so two
   * LIST_* constants with the same text would leave only the later descriptor.
   */
  private static HashMap hashLov = new HashMap();

  /**
   * Format tag placed in a columnFormats array for a column that holds text; most columns in this
   * file use it.
   */
  private static final String  COLUMN_FORMAT_TEXT = "textFormat";
  /**
   * Format tag for numeric columns. In this file it marks the size and SCN columns of the
   * restore-point list, the session key of both backup-job lists, and the three megabyte columns
   * of the disk-group list.
   */
  private static final String  COLUMN_FORMAT_NUMBER = "numberFormat";


/* ************************************************************************************************************

                  Users LOV

******************************************************************************************************************** */
  // Username LOV
  public static final String LIST_SCHEMA = "ListSchema";
  /**
   * Matches usernames against one LIKE placeholder and sorts by the only selected column. The
   * LIST_USERS block further down passes this same string to a second descriptor. Because it is a
   * compile-time constant, that block sees its value no matter where the declarations sit.
   */
  private static final String SqlSchemas = "SELECT username FROM sys.dba_users WHERE username LIKE ? ORDER BY 1";
  /**
   * Each static block declares its arrays as locals, so names such as columnFormats and bindings
   * repeat from block to block without clashing, and each block builds a fresh set of arrays.
   */
  static
  {
    // The String arrays run parallel to the query: columnFormats and columnNames each hold one
    // entry per SELECT column, in select-list order, while valueColumns and keyColumns hold label
    // strings of the same kind. With one selected column, each array here has a single element.
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "SCHEMA" };
    String[] valueColumns  = new String[] {  "SCHEMA" };
    String[] keyColumns    = new String[] {  "SCHEMA" };
    // One entry per `?` in the SQL, in placeholder order. useFilter(0) returns 0, so the single
    // LIKE placeholder takes search filter 0.
    int[] bindings         = new int[]   {  useFilter(0) };

    // The constructor takes its arrays in the order columnNames, columnFormats, valueColumns,
    // keyColumns, bindings, which differs from the declaration order above. All four are String[],
    // so swapping two of them still compiles. The first three arguments are string identifiers
    // given before the SQL text.
    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA",
                              "TITLE_SCHEMA",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemas,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    // Registers the descriptor under LIST_SCHEMA. HashMap.get returns the stored reference, so
    // getLovDescriptor hands back this same instance on every lookup.
    hashLov.put(  LIST_SCHEMA  , lov);
  }

  // ListSchemaWithPubUser LOV
  public static final String LIST_SCHEMAS_WITH_PUB_USER = "ListSchemaWithPubUser";
  /**
   * The UNION adds a literal PUBLIC row that no search text can remove. UNION also drops duplicate
   * rows, so PUBLIC appears once even if the first branch returns it too. ORDER BY 1 applies to
   * the combined result, so PUBLIC is sorted among the usernames. Only the first branch has a
   * placeholder.
   */
  private static final String SqlSchemasWithPublicUser = "SELECT username FROM sys.dba_users WHERE username LIKE ? UNION SELECT 'PUBLIC' FROM dual ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    // Same SCHEMA labels as LIST_SCHEMA, so the two lists look alike and differ only in the extra
    // PUBLIC row.
    String[] columnNames   = new String[] {  "SCHEMA" };
    String[] valueColumns  = new String[] {  "SCHEMA" };
    String[] keyColumns    = new String[] {  "SCHEMA" };
    // A single filter entry matches the single placeholder; the literal PUBLIC branch binds
    // nothing.
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA",
                              "TITLE_SCHEMA",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemasWithPublicUser,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_SCHEMAS_WITH_PUB_USER  , lov);
  }

  // ListSchemaWithTable LOV
  public static final String LIST_SCHEMA_WITH_TABLE = "ListSchemaWithTable";
  /**
   * Lists owners of objects whose obj$ type code is in the given list, by joining sys.user$ to
   * sys.obj$ on the owner number. The join yields one row per object, and DISTINCT collapses that
   * to one row per owner. The hint asks the optimizer for a hash join of o and u. The LIKE filter
   * applies to the owner name.
   */
  private static final String SqlSchemasWithTable = "SELECT /*+ USE_HASH(o u) */ DISTINCT u.name from  sys.user$ u, sys.obj$ o where o.owner#=u.user# and o.type# IN (2,3,19,25,34) and u.name LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "SCHEMA" };
    String[] valueColumns  = new String[] {  "SCHEMA" };
    String[] keyColumns    = new String[] {  "SCHEMA" };
    // Same single filter 0 as the plain schema list, bound here to u.name.
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA",
                              "TITLE_SCHEMA",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemasWithTable,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_SCHEMA_WITH_TABLE  , lov);
  }


/* ************************************************************************************************************

                  Warehouse Builder LOV's

******************************************************************************************************************** */

  // Owner/Type LOV
  public static final String LIST_TYPES = "ListTypes";
  /**
   * Filters only by owner; the type name is not matched against any search text. With no ORDER BY,
   * the row order is whatever the database returns.
   */
  private static final String SqlTypes = "SELECT OWNER, TYPE_NAME from sys.dba_types where OWNER LIKE ?";
  static
  {
    String[] columnFormats = new String[]
                               {
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT
                               };
    // STRM_OWNER and STRM_TYPE label the OWNER and TYPE_NAME select columns, in that order.
    String[] columnNames   = new String[]
                               {
                                    "STRM_OWNER",
                                    "STRM_TYPE"
                               };
    String[] valueColumns  = new String[]
                               {
                                    "STRM_OWNER",
                                    "STRM_TYPE"
                               };
    // Only STRM_OWNER is a key, although both columns are values, so the key set is narrower than
    // the value set here.
    String[] keyColumns    = new String[]
                               {
                                    "STRM_OWNER"
                               };
    // The one filter entry feeds OWNER LIKE; the query has no placeholder for TYPE_NAME.
    int[] bindings         = new int[]
                               {
                                  useFilter(0)
                               };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_STRM_TYPE",
                              "TITLE_STRM_TYPE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTypes,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_TYPES  , lov);
  }

  // Rule Set LOV
  public static final String LIST_RULESET = "ListRuleSet";
  /**
   * Same shape as the type list: owner filtered by LIKE, rule set name not filtered, and no ORDER
   * BY.
   */
  private static final String SqlRuleSet = "SELECT rule_set_owner, rule_set_name from sys.dba_rule_sets where rule_set_owner LIKE ?";
  static
  {
    String[] columnFormats = new String[]
                               {
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT
                               };
    // RULESET_OWNER and RULESET_NAME label rule_set_owner and rule_set_name in select order.
    String[] columnNames   = new String[]
                               {
                                    "RULESET_OWNER",
                                    "RULESET_NAME"
                               };
    String[] valueColumns  = new String[]
                               {
                                    "RULESET_OWNER",
                                    "RULESET_NAME"
                               };
    // Owner alone is the key; both columns are values.
    String[] keyColumns    = new String[]
                               {
                                    "RULESET_OWNER"
                               };
    int[] bindings         = new int[]
                               {
                                  useFilter(0)
                               };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_RULESET",
                              "TITLE_RULESET",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlRuleSet,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_RULESET  , lov);
  }

  // Fact Schema LOV, pre-filtered by fact table type
  public static final String LIST_FACT_SCHEMA = "ListFactSchema";
  /**
   * The LIKE on owner comes first and the TABLE_TYPE equality second, so the bindings array must
   * list the filter before the pre-filter. DISTINCT reduces the per-table rows of dba_olap_tables
   * to one per owner.
   */
  private static final String SqlFactSchemas = "SELECT DISTINCT owner from dba_olap_tables where owner LIKE ? AND TABLE_TYPE = ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    // FACT_SCHEMA labels the distinct owner column, and it doubles as value and key.
    String[] columnNames   = new String[] {  "FACT_SCHEMA" };
    String[] valueColumns  = new String[] {  "FACT_SCHEMA" };
    String[] keyColumns    = new String[] {  "FACT_SCHEMA" };
    // useFilter(0) gives 0, and useEqualPreFilter(0) gives usePreFilter(0) - 1000 = -1 - 1000 =
    // -1001, so the array is {0, -1001}. Reading it back, getBindingValue(-1001) computes (-1001 +
    // 1 + 1000) * -1 = 0, and isEqualBinding(-1001) is true because -1001 < -1000.
    int[] bindings         = new int[]   {  useFilter(0), useEqualPreFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_FACT_SCHEMA",
                              "TITLE_FACT_SCHEMA",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlFactSchemas,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    // One label per pre-filter index: FACT_TYPE stands beside pre-filter 0, the only pre-filter
    // this query binds.
    lov.setPreFilterLabel(new String[] { "FACT_TYPE" });
    hashLov.put(  LIST_FACT_SCHEMA  , lov);
  }

  // Fact Table LOV, pre-filtered by fact table type and schema
  public static final String LIST_FACT_TABLE = "ListFactTable";
  /**
   * Placeholders run type, owner, then table-name LIKE, so the two equality pre-filters come
   * before the LIKE filter in the bindings array. If the owner or type is bound as SQL NULL, the =
   * comparison is unknown and the query returns no rows.
   */
  private static final String SqlFactTables = "SELECT TABLE_NAME from dba_olap_tables where TABLE_TYPE = ? AND owner = ? AND TABLE_NAME LIKE ? ORDER BY 1";
  /**
   * Alternate text that also joins dba_tables on owner and table name and keeps only rows whose
   * DROPPED column is 'NO'. It keeps the same three placeholders in the same order. That matters
   * because the descriptor gets a single bindings array for both texts.
   */
  private static final String SqlFactTables_10g = "SELECT o.TABLE_NAME from dba_olap_tables o, dba_tables t where o.TABLE_TYPE = ? AND o.OWNER = ? And o.TABLE_NAME LIKE ? AND t.OWNER=o.OWNER AND t.TABLE_NAME=o.TABLE_NAME AND t.DROPPED='NO' ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    // FACT_TABLE labels the selected TABLE_NAME column.
    String[] columnNames   = new String[] {  "FACT_TABLE" };
    String[] valueColumns  = new String[] {  "FACT_TABLE" };
    String[] keyColumns    = new String[] {  "FACT_TABLE" };
    // Encodes to {-1001, -1002, 0}: pre-filter 0 for TABLE_TYPE, then pre-filter 1 for owner
    // (usePreFilter(1) = -2, minus 1000), then filter 0 for the name. getBindingValue(-1002) =
    // (-1002 + 1001) * -1 = 1.
    int[] bindings         = new int[]   {  useEqualPreFilter(0), useEqualPreFilter(1), useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_FACT_TABLE",
                              "TITLE_FACT_TABLE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlFactTables,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    // Hands the alternate text to setQueryFor10g; the constructor argument stays the main query.
    lov.setQueryFor10g(SqlFactTables_10g);
    // The label order FACT_TYPE, FACT_SCHEMA follows pre-filter indexes 0 and 1 as used in the
    // bindings above.
    lov.setPreFilterLabel(new String[] { "FACT_TYPE", "FACT_SCHEMA" });
    hashLov.put(  LIST_FACT_TABLE  , lov);
  }

  // Schema/Table LOV
  public static final String LIST_SCHEMA_TABLE = "ListSchemaTable";
  /**
   * Lists owner/table pairs from sys.user$, sys.obj$ and sys.tab$, with LIKE on both owner and
   * object name, and keeps only rows where BITAND(t.property,1) is 0. ORDER BY 1,2 sorts by owner,
   * then by table.
   */
  private static final String SqlSchemaTable = "SELECT /*+ USE_HASH(o t) */ u.name OWNER, o.name TABLE_NAME FROM  sys.user$ u, sys.obj$ o, sys.tab$ t WHERE  o.owner#=u.user# AND o.obj#=t.obj# AND BITAND(t.property,1)=0 AND  u.name LIKE ? AND  o.name LIKE ? ORDER BY 1,2";
  /**
   * Differs from the main text only by the added BITAND(o.flags,128)=0 condition; the placeholders
   * and their order are unchanged.
   */
  private static final String SqlSchemaTable_10g = "SELECT /*+ USE_HASH(o t) */ u.name OWNER, o.name TABLE_NAME FROM  sys.user$ u, sys.obj$ o, sys.tab$ t WHERE  o.owner#=u.user# AND o.obj#=t.obj# AND BITAND(o.flags,128)=0 AND BITAND(t.property,1)=0 AND  u.name LIKE ? AND  o.name LIKE ? ORDER BY 1,2";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "SCHEMA", "TABLE" };
    String[] valueColumns  = new String[] {  "SCHEMA", "TABLE" };
    String[] keyColumns    = new String[] {  "SCHEMA", "TABLE" };
    // Two LIKE filters in placeholder order: filter 0 for the owner and filter 1 for the table
    // name, giving {0, 1}.
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA_TABLE",
                              "TITLE_SCHEMA_TABLE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemaTable,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    lov.setQueryFor10g(SqlSchemaTable_10g);
    hashLov.put(  LIST_SCHEMA_TABLE  , lov);
  }

  // Schema/Table LOV of tables that are not materialized view logs, their masters or materialized views
  public static final String LIST_MVLOG_SCHEMA_TABLE = "ListMVLogSchemaTable";
  /**
   * Starts from owner/table pairs in dba_tables that match both LIKE filters, then removes three
   * sets with MINUS: masters of snapshot logs, the log tables themselves, and materialized views.
   * The subtracted sets are filtered only by owner. MINUS can only remove rows already in the
   * first set, so leaving the name filter off them changes nothing in the result. MINUS also
   * removes duplicate rows.
   */
  private static final String SqlMVlogSchemaTable = "SELECT owner, table_name from sys.dba_tables where owner like ? AND table_name like ?  MINUS (SELECT distinct log_owner, master from sys.dba_snapshot_logs where log_owner like ?) MINUS (SELECT log_owner, log_table from sys.dba_snapshot_logs where log_owner like ?) MINUS (SELECT owner, mview_name from sys.dba_mviews where owner like ?)";
  /**
   * Same five placeholders in the same order; only the last subtracted set differs, reading owner
   * and name from sys.dba_snapshots instead of dba_mviews.
   */
  private static final String SqlMVlogSchemaTable_pre816 = "SELECT owner, table_name from sys.dba_tables where owner like ? AND table_name like ? MINUS (SELECT distinct log_owner, master from sys.dba_snapshot_logs where log_owner like ? ) MINUS (SELECT log_owner, log_table from sys.dba_snapshot_logs where log_owner like ?) MINUS (SELECT owner, name from sys.dba_snapshots WHERE owner like ?)";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    // SCHEMA and TABLE label owner and table_name. A MINUS result takes its column layout from its
    // first branch, so these two labels cover every row.
    String[] columnNames   = new String[] {  "SCHEMA", "TABLE" };
    String[] valueColumns  = new String[] {  "SCHEMA", "TABLE" };
    String[] keyColumns    = new String[] {  "SCHEMA", "TABLE" };
    // Encodes to {0, 1, 0, 0, 0}: filter 0 for owner, filter 1 for table name, and filter 0 again
    // for the owner condition of each subtracted set, so one owner search text constrains all four
    // queries.
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1), useFilter(0), useFilter(0), useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA_TABLE",
                              "TITLE_SCHEMA_TABLE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlMVlogSchemaTable,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    // setQueryForPre816 registers the alternate. With one bindings array, that text has to keep
    // the five-placeholder layout.
    lov.setQueryForPre816(SqlMVlogSchemaTable_pre816);
    hashLov.put(  LIST_MVLOG_SCHEMA_TABLE  , lov);
  }

  // Dimension Object LOV, pre-filtered by dimension owner
  public static final String LIST_DIMENSION_OBJECT = "ListDimensionObject";
  /**
   * owner = ? is an exact match fed by a pre-filter, while the dimension name uses LIKE with a
   * search filter. Rows sort by the only selected column.
   */
  private static final String SqlDimensionObject = "SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? AND dimension_name like ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "DIMENSION_OBJECT" };
    String[] valueColumns  = new String[] {  "DIMENSION_OBJECT" };
    String[] keyColumns    = new String[] {  "DIMENSION_OBJECT" };
    // Encodes to {-1001, 0}: equality pre-filter 0 on owner, then filter 0 on the name.
    int[] bindings         = new int[]   {  useEqualPreFilter(0), useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_DIMENSION_OBJECT",
                              "TITLE_DIMENSION_OBJECT",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlDimensionObject,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    // DIMENSION_OWNER labels pre-filter 0; it is the same string the dimension-owner list below
    // uses as its column name.
    lov.setPreFilterLabel(new String[] { "DIMENSION_OWNER" });
    hashLov.put(  LIST_DIMENSION_OBJECT  , lov);
  }

  // Dimension Owner LOV
  public static final String LIST_DIMENSION_OWNER = "ListDimensionOwner";
  /**
   * DISTINCT is needed because sys.dba_dimensions has one row per dimension, and one owner can
   * have several.
   */
  private static final String SqlDimensionOwner = "SELECT DISTINCT owner FROM sys.dba_dimensions where owner like ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "DIMENSION_OWNER" };
    String[] valueColumns  = new String[] {  "DIMENSION_OWNER" };
    String[] keyColumns    = new String[] {  "DIMENSION_OWNER" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_DIMENSION_OWNER",
                              "TITLE_DIMENSION_OWNER",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlDimensionOwner,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_DIMENSION_OWNER  , lov);
  }


/* ************************************************************************************************************

                  Backup Manager LOV's

******************************************************************************************************************** */
  // Open Username LOV
  public static final String LIST_USER_OPEN = "ListUserOpen";
  /**
   * Keeps only usernames whose account_status is exactly 'OPEN', so any other status text is left
   * out.
   */
  private static final String SqlUserOpen = "SELECT DISTINCT username FROM sys.dba_users WHERE username LIKE ? AND account_status='OPEN' ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    // USER labels the username column and is both value and key.
    String[] columnNames   = new String[] {  "USER" };
    String[] valueColumns  = new String[] {  "USER" };
    String[] keyColumns    = new String[] {  "USER" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_USER_OPEN",
                              "TITLE_USER_OPEN",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlUserOpen,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    // Calls setSpecialEMConnection(true) on this descriptor; in this file only this list and the
    // disk-group list make that call.
    lov.setSpecialEMConnection(true);
    hashLov.put(  LIST_USER_OPEN  , lov);
  }
  
  // Restore Point LOV
  public static final String LIST_RESTORE_POINT  = "ListRestorePoint";
  /**
   * Filters restore points by name with LIKE and sorts by SCN descending, so the highest SCN is
   * listed first. Five columns are selected, matching the five names and formats below.
   */
  private static final String SqlRestorePoint = "SELECT name, time, guarantee_flashback_database, storage_size, scn FROM v$restore_point WHERE name LIKE ? ORDER BY scn DESC";
  static
  {
    // The last two formats are numeric, for storage size and SCN; the time and the guarantee flag
    // are shown as text.
    String[] columnFormats = new String[] {
                                            COLUMN_FORMAT_TEXT,
                                            COLUMN_FORMAT_TEXT,
                                            COLUMN_FORMAT_TEXT,
                                            COLUMN_FORMAT_NUMBER,
                                            COLUMN_FORMAT_NUMBER
                                          };
    // Labels follow select order: name, time, guarantee_flashback_database as GUARANTEED,
    // storage_size, then scn as CREATION_SCN.
    String[] columnNames   = new String[] {
                                            "RESTORE_POINT_NAME",
                                            "CREATION_TIME",
                                            "GUARANTEED",
                                            "STORAGE_SIZE",
                                            "CREATION_SCN"
                                          };
    // Only the restore-point name is a value and a key. Time, flag, size and SCN appear in
    // columnNames but not here.
    String[] valueColumns  =  new String[] {"RESTORE_POINT_NAME"};
    String[] keyColumns    = new String[] {"RESTORE_POINT_NAME"};
    int[] bindings         = new int[]    {useFilter(0)};

    LovDescriptor lov = new LovDescriptor(
                                  "TITLE_RESTORE_POINT",
                                  "TITLE_RESTORE_POINT",
                                  "MSG_TEXT_SEARCH_ITEM",
                                  SqlRestorePoint,
                                  columnNames,
                                  columnFormats,
                                  valueColumns,
                                  keyColumns,
                                  bindings
                                 );

    hashLov.put(LIST_RESTORE_POINT , lov);
  }

  // Tag name LOV
  public static final String LIST_TAG = "ListTag";
  /**
   * Keeps rows whose file_type is PIECE or DATAFILE and whose status is AVAILABLE, then applies
   * the tag LIKE. The parentheses matter: without them, AND would bind tighter and the status and
   * tag tests would apply only to the DATAFILE branch.
   */
  private static final String SqlBackupTags = "SELECT tag FROM v$backup_files WHERE (file_type = 'PIECE' or file_type = 'DATAFILE') and status = 'AVAILABLE' and tag LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "TAG" };
    String[] valueColumns  = new String[] {  "TAG" };
    String[] keyColumns    = new String[] {  "TAG" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TAG",
                              "TITLE_TAG",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlBackupTags,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_TAG  , lov);
  }

  // Tag name LOV
  public static final String LIST_TAG_RC = "ListTagRc";
  /**
   * Same conditions against rc_backup_files instead of v$backup_files. Labels and columns match
   * LIST_TAG, so only the source view tells the two apart.
   */
  private static final String SqlBackupTagsRC = "SELECT tag FROM rc_backup_files WHERE (file_type = 'PIECE' or file_type = 'DATAFILE') and status = 'AVAILABLE' and tag LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "TAG" };
    String[] valueColumns  = new String[] {  "TAG" };
    String[] keyColumns    = new String[] {  "TAG" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
            new LovDescriptor(
                        "TITLE_TAG",
                        "TITLE_TAG",
                        "MSG_TEXT_SEARCH_ITEM",
                        SqlBackupTagsRC,
                        columnNames,
                        columnFormats,
                        valueColumns,
                        keyColumns,
                        bindings
                         );
    hashLov.put(  LIST_TAG_RC  , lov);
  }

  // Tag name LOV for pre 10i DB
  public static final String LIST_TAG_PRE10i = "ListTagPre10i";
  /**
   * Reads tags from v$backup_piece with only the LIKE condition; no file type or status is
   * checked.
   */
  private static final String SqlBackupTagsPre10i = "SELECT tag FROM v$backup_piece WHERE tag LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "TAG" };
    String[] valueColumns  = new String[] {  "TAG" };
    String[] keyColumns    = new String[] {  "TAG" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TAG",
                              "TITLE_TAG",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlBackupTagsPre10i,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_TAG_PRE10i  , lov);
  }

  // Backup Job name LOV
  public static final String LIST_BACKUP = "ListBackup";
  /**
   * Lists backup jobs whose command_id matches the filter, newest start_time first. Of the four
   * selected columns, SESSION_KEY is the only numeric one.
   */
  private static final String SqlBackupJob = "SELECT command_id, start_time, input_type, session_key FROM v$rman_backup_job_details WHERE command_id LIKE ? ORDER BY start_time DESC";
  static
  {
    String[] columnFormats = new String[] {
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_NUMBER };
    // Labels follow select order: command_id as BACKUP_JOB_NAME, start_time, input_type as TYPE,
    // and session_key.
    String[] columnNames   = new String[] {
                              "BACKUP_JOB_NAME",
                              "START_TIME",
                              "TYPE",
                              "SESSION_KEY" };
    // Two value columns, the job name and its session key, against a single key column.
    String[] valueColumns  = new String[] {
                              "BACKUP_JOB_NAME",
                              "SESSION_KEY" };
    String[] keyColumns    = new String[] {  "BACKUP_JOB_NAME" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_BACKUP_JOB",
                              "TITLE_BACKUP_JOB",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlBackupJob,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_BACKUP  , lov);
  }

  // Backup Job name LOV for RC
  public static final String LIST_BACKUP_RC = "ListBackupRC";
  /**
   * Counterpart of the job list over rc_rman_backup_job_details, with identical columns, formats
   * and bindings.
   */
  private static final String SqlBackupJobRC = "SELECT command_id, start_time, input_type, session_key FROM rc_rman_backup_job_details WHERE command_id LIKE ? ORDER BY start_time DESC";
  static
  {
    String[] columnFormats = new String[] {
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_NUMBER };
    String[] columnNames   = new String[] {
                              "BACKUP_JOB_NAME",
                              "START_TIME",
                              "TYPE",
                              "SESSION_KEY" };
    String[] valueColumns  = new String[] {
                              "BACKUP_JOB_NAME",
                              "SESSION_KEY" };
    String[] keyColumns    = new String[] {  "BACKUP_JOB_NAME" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
            new LovDescriptor(
                        "TITLE_BACKUP_JOB",
                        "TITLE_BACKUP_JOB",
                        "MSG_TEXT_SEARCH_ITEM",
                        SqlBackupJobRC,
                        columnNames,
                        columnFormats,
                        valueColumns,
                        keyColumns,
                        bindings
                         );
    hashLov.put(  LIST_BACKUP_RC  , lov);
  }


/* ************************************************************************************************************

                  Tablespace and Datafile search LOV

******************************************************************************************************************** */

  // Tablespace LOV
  public static final String LIST_TABLESPACE = "ListTablespace";
  /**
   * Leaves out TEMPORARY and UNDO tablespaces, and SYSTEM and SYSAUX by name, then applies the
   * LIKE filter. The sort covers all five columns in select order.
   */
  private static final String SqlTablespace = "SELECT TABLESPACE_NAME,STATUS,CONTENTS,EXTENT_MANAGEMENT,SEGMENT_SPACE_MANAGEMENT  FROM sys.dba_tablespaces WHERE CONTENTS!='TEMPORARY' AND CONTENTS!='UNDO' AND TABLESPACE_NAME!='SYSTEM' AND TABLESPACE_NAME!='SYSAUX' AND tablespace_name LIKE ? ORDER BY 1,2,3,4,5";
  static
  {
    String[] columnFormats = new String[] {
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT,
                              COLUMN_FORMAT_TEXT};
    // CONTENTS is shown under the TYPE label and SEGMENT_SPACE_MANAGEMENT under
    // SEGMENT_MANAGEMENT; the other labels match their columns.
    String[] columnNames   = new String[] {
                              "TABLESPACE_NAME",
                              "STATUS",
                              "TYPE",
                              "EXTENT_MANAGEMENT",
                              "SEGMENT_MANAGEMENT"};
    // Only the tablespace name is a value.
    String[] valueColumns  = new String[] {
                              "TABLESPACE_NAME" };
    String[] keyColumns    = new String[] {  "TABLESPACE" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TABLESPACE",
                              "TITLE_TABLESPACE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTablespace,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_TABLESPACE  , lov);
  }

  // Tablespace LOV with all tablespaces
  public static final String LIST_TABLESPACE_ALL = "ListTablespaceAll";
  /**
   * Same select list and formats as LIST_TABLESPACE but with no exclusions; only the LIKE filter
   * narrows the rows.
   */
  private static final String SqlTablespaceAll = "SELECT TABLESPACE_NAME,STATUS,CONTENTS,EXTENT_MANAGEMENT,SEGMENT_SPACE_MANAGEMENT FROM sys.dba_tablespaces WHERE tablespace_name LIKE ? ORDER BY 1,2,3,4,5";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "TABLESPACE_NAME",
                                  "STATUS",
                                  "TYPE",
                                  "EXTENT_MANAGEMENT",
                                  "SEGMENT_MANAGEMENT"};
    String[] valueColumns  = new String[] {"TABLESPACE_NAME" };
    String[] keyColumns    = new String[] {"TABLESPACE" };
    int[] bindings         = new int[]   {useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TABLESPACE",
                              "TITLE_TABLESPACE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTablespaceAll,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_TABLESPACE_ALL  , lov);
  }

  // Tablespace LOV with temporary tablespaces only
  public static final String LIST_TABLESPACE_TEMP = "ListTablespaceTemp";
  /**
   * Keeps only CONTENTS = 'TEMPORARY'. CONTENTS is not selected, since every row would show the
   * same value, which leaves four columns.
   */
  private static final String SqlTablespaceTemp = "SELECT TABLESPACE_NAME,STATUS,EXTENT_MANAGEMENT,SEGMENT_SPACE_MANAGEMENT FROM sys.dba_tablespaces WHERE CONTENTS='TEMPORARY' AND TABLESPACE_NAME LIKE ? ORDER BY 1,2,3,4";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "TABLESPACE_NAME",
                                  "STATUS",
                                  "EXTENT_MANAGEMENT",
                                  "SEGMENT_MANAGEMENT"};
    String[] valueColumns  = new String[] { "TABLESPACE_NAME" };
    String[] keyColumns    = new String[] { "TABLESPACE" };
    int[] bindings         = new int[]   { useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TABLESPACE",
                              "TITLE_TABLESPACE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTablespaceTemp,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_TABLESPACE_TEMP  , lov);
  }

  // Tablespace LOV with permanent tablespaces only
  public static final String LIST_TABLESPACE_PERM = "ListTablespacePerm";
  /**
   * Permanent tablespaces only, with four columns like the temporary list, but sorted by name
   * alone.
   */
  private static final String SqlTablespacePerm = "SELECT TABLESPACE_NAME,STATUS,EXTENT_MANAGEMENT,SEGMENT_SPACE_MANAGEMENT FROM sys.dba_tablespaces WHERE CONTENTS='PERMANENT' AND TABLESPACE_NAME LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "TABLESPACE_NAME",
                                  "STATUS",
                                  "EXTENT_MANAGEMENT",
                                  "SEGMENT_MANAGEMENT"};
    String[] valueColumns  = new String[] {"TABLESPACE_NAME"};
    String[] keyColumns    = new String[] {"TABLESPACE"};
    int[] bindings         = new int[]   {useFilter(0)};

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TABLESPACE",
                              "TITLE_TABLESPACE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTablespacePerm,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_TABLESPACE_PERM  , lov);
  }

  // Disk Group LOV
  public static final String LIST_DISK_GROUP = "ListDiskGroup";
  /**
   * Computes a sixth column from TYPE and FREE_MB: FREE_MB/3 for HIGH, FREE_MB/2 for NORMAL and
   * FREE_MB for EXTERN, then rounds it. With FREE_MB = 1000, that gives 333, 500 and 1000. A TYPE
   * outside those three falls through DECODE to NULL. Rows are filtered by NAME with LIKE and
   * sorted by it.
   */
  private static final String SqlDiskGroup = "SELECT NAME, STATE, TYPE, TOTAL_MB, FREE_MB, round(decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB)) FROM V$ASM_DISKGROUP WHERE NAME LIKE ? ORDER BY 1";
  static
  {
    // The last three formats are numeric: total size, raw free space and the computed free space.
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_NUMBER,
                                  COLUMN_FORMAT_NUMBER,
                                  COLUMN_FORMAT_NUMBER};
    // TYPE is shown as REDUNDANCY, TOTAL_MB as SIZE_MB, FREE_MB as PHYSICAL_FREE, and the computed
    // sixth column as LOGICAL_FREE.
    String[] columnNames   = new String[] {
                                  "DISK_GROUP_NAME",
                                  "STATE",
                                  "REDUNDANCY",
                                  "SIZE_MB",
                                  "PHYSICAL_FREE",
                                  "LOGICAL_FREE"};
    String[] valueColumns  = new String[] {
                                  "DISK_GROUP_NAME" };
    String[] keyColumns    = new String[] {  "DISK_GROUP_NAME" };
    int[] bindings         = new int[]   {  useFilter(0) };

    // Unlike most descriptors here, the first two string arguments differ from each other.
    LovDescriptor lov =
                  new LovDescriptor(
                              "SEARCH_SELECT_DISKGROUP",
                              "SEARCH_DISKGROUP",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlDiskGroup,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    // The second of the two setSpecialEMConnection(true) calls in this file.
    lov.setSpecialEMConnection(true);
    hashLov.put( LIST_DISK_GROUP  , lov);
  }

  // Directory object LOV
  public static final String LIST_DIRECTORY_OBJECT  = "ListDirectoryObject";
  /**
   * Two columns, name and path, filtered by directory name only. The path is in columnNames but is
   * neither a value nor a key.
   */
  private static final String SqlDirectoryObject = "SELECT directory_name, directory_path FROM dba_directories WHERE directory_name LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "DIRECTORY_NAME",
                                  "DIRECTORY_PATH"};
    String[] valueColumns  = new String[] {
                                  "DIRECTORY_NAME" };
    String[] keyColumns    = new String[] {  "DIRECTORY_NAME" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "SEARCH_SELECT_DIRECTORY_OBJECT",
                              "SEARCH_DIRECTORY_OBJECT",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlDirectoryObject,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_DIRECTORY_OBJECT  , lov);
  }


/* ************************************************************************************************************

                  Schema Equivalence LOV's

******************************************************************************************************************** */
  // Transformation LOV
  public static final String LIST_SCHEMA_TRANSFORMATION = "ListSchemaTransformation";
  /**
   * Owner and name of transformations, each with its own LIKE filter, sorted by owner and then
   * name.
   */
  private static final String SqlSchemaTransformation = "SELECT OWNER, NAME FROM sys.dba_transformations WHERE OWNER LIKE ? AND NAME LIKE ? ORDER BY 1,2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "SCHEMA",
                                  "TRANSFORMATION"
                                  };
    String[] valueColumns  = new String[] {
                                  "SCHEMA",
                                  "TRANSFORMATION"
                                  };
    String[] keyColumns    = new String[] {  "SCHEMA", "TRANSFORMATION"  };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA_TRANSFORMATION",
                              "TITLE_SCHEMA_TRANSFORMATION",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemaTransformation,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put(  LIST_SCHEMA_TRANSFORMATION  , lov);
  }

  // DBLinks of Schema LOV
  public static final String LIST_SCHEMA_DBLINK = "ListSchemaDBLink";
  /**
   * Lists database links by owner and link name, both matched with LIKE.
   */
  private static final String SqlSchemaDBLink = "SELECT OWNER, DB_LINK FROM sys.dba_db_links WHERE OWNER LIKE ? AND DB_LINK LIKE ? ORDER BY 1,2";

  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "SCHEMA",
                                  "DBLINK"
                                  };
    // Only DBLINK is a value, while both SCHEMA and DBLINK are keys.
    String[] valueColumns  = new String[] {
                                  "DBLINK"
                                  };
    String[] keyColumns    = new String[] {  "SCHEMA", "DBLINK"  };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA_DBLINK",
                              "TITLE_SCHEMA_DBLINK",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemaDBLink,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_SCHEMA_DBLINK  , lov);
  }

  // Loop back Dblinks with @ LOV
  public static final String LIST_SCHEMA_LOOPBACK_DBLINK = "ListSchemaLoopbackDBLink";
  /**
   * Adds a fixed DB_LINK LIKE '%@%' beside the searched name filter, so only links whose name
   * contains an @ remain. For example, a link named A.B@C passes and A.B does not. Both LIKE
   * conditions must hold.
   */
  private static final String SqlSchemaLoopbackDBLink = "SELECT OWNER, DB_LINK FROM sys.dba_db_links WHERE OWNER LIKE ? AND DB_LINK LIKE ? AND DB_LINK LIKE '%@%' ORDER BY 1,2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "SCHEMA",
                                  "DBLINK"
                                  };
    String[] valueColumns  = new String[] {
                                  "DBLINK"
                                  };
    String[] keyColumns    = new String[] {  "SCHEMA", "DBLINK"  };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA_DBLINK",
                              "TITLE_SCHEMA_DBLINK",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemaLoopbackDBLink,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_SCHEMA_LOOPBACK_DBLINK  , lov);
  }


/* ************************************************************************************************************

                  Secure AQ Subscriber LOV's

******************************************************************************************************************** */

  // Secure Queue Subscriber User LOV; the pre-filter value names a user to exclude
  public static final String LIST_SECURE_SUBSCRIBER_USER = "ListSecureSubscriberUser";
  /**
   * username != ? takes an equality pre-filter and removes that one name. If the bound value is
   * SQL NULL, the != test is never true and no rows come back. The LIKE on username follows.
   */
  private static final String SqlSecureSubscriberUser = "SELECT username FROM sys.dba_users WHERE username != ? AND username LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA" };
    String[] valueColumns  = new String[] { "SCHEMA" };
    String[] keyColumns    = new String[] { "SCHEMA"};
    // Encodes to {-1001, 0}: the != placeholder comes first, so the pre-filter precedes the
    // filter. isEqualBinding(-1001) is true even though the SQL operator here is !=.
    int[] bindings         = new int[] { useEqualPreFilter(0),useFilter(0)   };


    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA",
                              "TITLE_SCHEMA",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSecureSubscriberUser,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_SECURE_SUBSCRIBER_USER , lov);
  }


/* ************************************************************************************************************

                  Transformation Function LOV's

******************************************************************************************************************** */

  // Valid Transformation Functions LOV
  public static final String LIST_VALID_TRANSFORMATION_FUNCTION = "ListValidTransformationFunction";
  // Bind values : Function Owner, Function Name, source type, Function Name, target type
  private static final String SqlValidTransformationFunctions = "SELECT a.owner, a.object_name FROM all_arguments a" +
                                                                " where " +
                                                                " a.owner LIKE ? AND a.object_name LIKE ? " +
                                                                " AND " +
                                                                " a.object_id IN ( SELECT object_id FROM all_objects WHERE object_type IN 'FUNCTION') " +
                                                                " AND a.position IN (0,1) " +
                                                                " AND ( a.in_out IN 'IN' AND (a.type_owner||'.'||a.type_name) = ? ) " +
                                                                " AND " +
                                                                " a.object_name IN ( SELECT UNIQUE a.object_name FROM all_arguments a " +
                                                                " WHERE a.object_name LIKE ? AND " +
                                                                " a.object_id IN ( SELECT object_id FROM all_objects WHERE object_type IN 'FUNCTION') " +
                                                                " AND a.position IN (0,1) " +
                                                                " AND ( a.in_out IN 'OUT' AND (a.type_owner||'.'||a.type_name) = ?) )";

  /**
   * The outer query keeps arguments of objects that all_objects lists as FUNCTION (IN with one
   * literal acts as =), at position 0 or 1, with in_out 'IN' and a qualified type equal to the
   * first type value. The IN subquery then keeps only object names that also have an 'OUT'
   * argument at position 0 or 1 whose qualified type equals the second value. No ORDER BY is
   * given.
   */
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "SCHEMA",
                                  "NAME"
                                  };
    String[] valueColumns  = new String[] {
                                  "SCHEMA",
                                  "NAME"
                                  };
    // Both schema and name are keys, and the same pair are the values.
    String[] keyColumns    = new String[] {  "SCHEMA", "NAME"  };
    // There are five placeholders in this order: owner LIKE, name LIKE, IN argument type (=
    // pre-filter 0), inner name LIKE (filter 1), and OUT argument type (= pre-filter 1). The type
    // values are compared against owner.'.'.type_name, so pre-filters must be given in that
    // qualified form.
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1), useEqualPreFilter(0), useFilter(1), useEqualPreFilter(1)  };

    // Shares the TITLE_FUNCTION labels with the plain function list further down.
    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_FUNCTION",
                              "TITLE_FUNCTION",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlValidTransformationFunctions ,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_VALID_TRANSFORMATION_FUNCTION , lov);
  }


/* ************************************************************************************************************

                  Queue Table LOV's

******************************************************************************************************************** */

  // Owner/Queue Table LOV
  public static final String LIST_SCHEMA_QTABLE = "ListSchemaQTable";
  /**
   * Owner and queue table from sys.dba_queue_tables, with LIKE on both, sorted by owner and then
   * table.
   */
  private static final String SqlSchemaQTable = "SELECT OWNER, QUEUE_TABLE FROM sys.dba_queue_tables WHERE OWNER LIKE ? AND QUEUE_TABLE LIKE ? ORDER BY 1,2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "SCHEMA",
                                  "QTABLE"
                                  };
    String[] valueColumns  = new String[] {
                                  "SCHEMA",
                                  "QTABLE"
                                  };
    String[] keyColumns    = new String[] {  "SCHEMA", "QTABLE"  };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA_QTABLE",
                              "TITLE_SCHEMA_QTABLE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemaQTable,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_SCHEMA_QTABLE  , lov);
  }

  // Owner/Queue Table LOV of SYS.ANYDATA queue tables
  public static final String LIST_ANYDATA_QTABLE = "ListAnydataQTable";
  /**
   * Adds a test that OBJECT_TYPE, trimmed and upper-cased, equals 'SYS.ANYDATA', so a value stored
   * as ' sys.anydata ' still matches; queue tables with any other payload type are excluded.
   */
  private static final String SqlAnydataQTable = "SELECT OWNER, QUEUE_TABLE FROM sys.dba_queue_tables WHERE OWNER LIKE ? AND QUEUE_TABLE LIKE ? AND UPPER(TRIM(OBJECT_TYPE)) = 'SYS.ANYDATA' ORDER BY 1,2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "SCHEMA",
                                  "QTABLE"
                                  };
    String[] valueColumns  = new String[] {
                                  "SCHEMA",
                                  "QTABLE"
                                  };
    String[] keyColumns    = new String[] {  "SCHEMA", "QTABLE"  };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SCHEMA_QTABLE",
                              "TITLE_SCHEMA_QTABLE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlAnydataQTable,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_ANYDATA_QTABLE  , lov);
  }


/* ************************************************************************************************************

                  Queue LOV's

******************************************************************************************************************** */
  // Single Queue LOV
  public static final String LIST_QUEUE = "ListQueue";
  /**
   * Owner and queue table are exact-equality pre-filters, and only the queue name is searched with
   * LIKE. Either pre-filter bound as SQL NULL yields no rows.
   */
  private static final String SqlQueue = "SELECT NAME FROM SYS.DBA_QUEUES WHERE OWNER = ? AND QUEUE_TABLE = ? AND NAME LIKE ? ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "QUEUE"
                                  };
    String[] valueColumns  = new String[] {
                                  "QUEUE"
                                  };
    String[] keyColumns    = new String[] {  "QUEUE"  };
    // Encodes to {-1001, -1002, 0}: pre-filter 0 for OWNER, pre-filter 1 for QUEUE_TABLE, and
    // filter 0 for NAME.
    int[] bindings         = new int[]   {  useEqualPreFilter(0), useEqualPreFilter(1), useFilter(0)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_QUEUE",
                              "TITLE_QUEUE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlQueue,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_QUEUE  , lov);
  }

  /**
   * Key for the list of queues whose queue_type is NORMAL_QUEUE.
   */
  public static final String LIST_ALL_NORMAL_QUEUES = "ListAllNormalQueues";
  /**
   * Searches the queues of every owner by name. Rows with other queue_type values, such as
   * exception queues, are left out. Only NAME is selected.
   */
  private static final String SqlAllNormalQueues = "SELECT NAME FROM SYS.DBA_QUEUES WHERE NAME LIKE ? and queue_type='NORMAL_QUEUE' ORDER BY 1";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "QUEUE"
                                  };
    String[] valueColumns  = new String[] {
                                  "QUEUE"
                                  };
    String[] keyColumns    = new String[] {  "QUEUE"  };
    int[] bindings         = new int[]   {  useFilter(0)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_QUEUE",
                              "TITLE_QUEUE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlAllNormalQueues,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_ALL_NORMAL_QUEUES  , lov);
  }

  // Owner/Queue LOV of queues in SYS.ANYDATA queue tables
  public static final String LIST_ANYDATA_QUEUE = "ListAnydataQueue";
  /**
   * Lists owner and queue for queues whose queue_table name is in the set of queue tables with
   * object_type exactly 'SYS.ANYDATA'. The LIKE filter applies only to the owner.
   */
  private static final String SqlAnydataQueue = "SELECT OWNER, NAME from sys.dba_queues where queue_table IN (SELECT QUEUE_TABLE from sys.dba_queue_tables where object_type='SYS.ANYDATA') and OWNER LIKE ? ORDER by 1,2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                  };
    String[] columnNames   = new String[] {
                                  "OWNER",
                                  "QUEUE"
                                  };
    String[] valueColumns  = new String[] {
                                  "OWNER",
                                  "QUEUE"
                                  };
    // OWNER alone is the key, while both OWNER and QUEUE are values.
    String[] keyColumns    = new String[] {  "OWNER"  };
    int[] bindings         = new int[]   {  useFilter(0)  };

    // Uses "QUEUE" for both title strings, where the single-queue list uses TITLE_QUEUE.
    LovDescriptor lov =
                  new LovDescriptor(
                              "QUEUE",
                              "QUEUE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlAnydataQueue,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_ANYDATA_QUEUE  , lov);
  }

  
/* ************************************************************************************************************

                  Cluster Table LOV's
     
******************************************************************************************************************** */
  public static final String LIST_SCHEMA_CLUSTER ="ListSchemaCluster";
  /**
   * Owner and cluster name from SYS.DBA_CLUSTERS, with LIKE on each, sorted by both.
   */
  private static final String SqlCluster = "SELECT OWNER, CLUSTER_NAME FROM SYS.DBA_CLUSTERS WHERE OWNER LIKE ? AND CLUSTER_NAME LIKE ? ORDER BY 1, 2";
  static
  {
    String[] columnFormats =new String[] {
                                 COLUMN_FORMAT_TEXT,
                                 COLUMN_FORMAT_TEXT};
    String[] columnNames = new String[] {
                                 "SCHEMA",
                                 "NAME"};
    String[] valueColumns = new String[] {
                                 "SCHEMA",
                                 "NAME"
                                 };
    String[] keyColumns=new String[]{"SCHEMA","NAME"};
    // Encodes to {0, 1}: filter 0 for OWNER, filter 1 for CLUSTER_NAME.
    int[] bindings=new int[]{useFilter(0),useFilter(1)};
    LovDescriptor lov = new LovDescriptor(
                                  "TITLE_CLUSTER",
                                  "TITLE_CLUSTER",
                                  "MSG_TEXT_SEARCH_ITEM",
                                  SqlCluster,
                                  columnNames,
                                  columnFormats,
                                  valueColumns,
                                  keyColumns,
                                  bindings
                                  );
    hashLov.put(LIST_SCHEMA_CLUSTER,lov);
  }


/* ************************************************************************************************************
    
                  XDB LOVS

******************************************************************************************************************** */

  // XDB Resource LOV
  public static final String LIST_XDBRESOURCE = "ListXDBResource";
  /**
   * Reads XML DB resources from resource_view: the owner from /Resource/Owner, the path, and a
   * type label from the Container attribute, where DECODE turns 'true' into 'Folder' and 'false'
   * into 'File'. Any other attribute value, including a missing one, gives NULL. Filter 0 matches
   * any_path, and rows sort by path.
   */
  private static final String SqlXDBResources = "SELECT EXTRACTVALUE( res, '/Resource/Owner' ), any_path, DECODE( EXTRACT( res, '/Resource/@Container' ).getStringVal(), 'true', 'Folder', 'false', 'File' ) FROM resource_view WHERE any_path LIKE ? ORDER BY 2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    // XDBRES_TYPE labels the Folder/File column produced by the DECODE.
    String[] columnNames   = new String[] {
                                  "XDBRES_OWNER",
                                  "XDBRES",
                                  "XDBRES_TYPE"};
    String[] valueColumns  = new String[] { "XDBRES"};
    String[] keyColumns    = new String[] { "XDBRES"};
    int[] bindings         = new int[]   {  useFilter(0)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_XDBRES",
                              "TITLE_XDBRES",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlXDBResources,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_XDBRESOURCE  , lov);
  }

  // XDB Resource File LOV
  public static final String LIST_XDBRESOURCEFILE = "ListXDBResourceFile";
  /**
   * Keeps resources whose Container attribute is not 'true'. DECODE maps 'true' to '0' and every
   * other value, NULL included, to '1', and only '1' passes, so a resource with no attribute
   * counts as a file here. No ORDER BY is given.
   */
  private static final String SqlXDBResourceFiles = "SELECT EXTRACTVALUE( res, '/Resource/Owner'), any_path FROM resource_view WHERE any_path LIKE ? AND DECODE( EXTRACT( res, '/Resource/@Container' ).getStringVal(), 'true', '0', '1' ) = '1'";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "XDBRES_OWNER",
                                  "XDBRES_FILE"};
    String[] valueColumns  = new String[] { "XDBRES_FILE"};
    String[] keyColumns    = new String[] { "XDBRES_FILE"};
    int[] bindings         = new int[]   {  useFilter(0)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_XDBRES_FILE",
                              "TITLE_XDBRES_FILE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlXDBResourceFiles,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_XDBRESOURCEFILE  , lov);
  }

  // XDB Resource Folder LOV
  public static final String LIST_XDBRESOURCEFOLDER = "ListXDBResourceFolder";
  /**
   * The mirror of the file list: only rows whose DECODE yields '0', meaning Container = 'true',
   * pass. The quoted aliases "OWNER" and "PATH" rename the result columns, and rows sort by path.
   */
  private static final String SqlXDBResourceFolders = "SELECT EXTRACTVALUE( res, '/Resource/Owner' ) \"OWNER\", any_path \"PATH\" FROM resource_view WHERE any_path LIKE ? AND DECODE( EXTRACT( res, '/Resource/@Container' ).getStringVal(), 'true', '0', '1' ) = '0' ORDER BY 2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "XDBRES_OWNER",
                                  "XDBRES_FOLDER"};
    String[] valueColumns  = new String[] { "XDBRES_FOLDER"};
    String[] keyColumns    = new String[] { "XDBRES_FOLDER"};
    int[] bindings         = new int[]   {  useFilter(0)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_XDBRES_FOLDER",
                              "TITLE_XDBRES_FOLDER",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlXDBResourceFolders,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_XDBRESOURCEFOLDER  , lov);
  }

  // XDB Schema URL LOV
  public static final String LIST_XMLSCHEMA = "ListXMLSchema";
  /**
   * Owner and schema URL of registered XML schemas. The one LIKE applies to the URL, and rows sort
   * by URL.
   */
  private static final String SqlXMLSchemaURLs = "SELECT owner, schema_url FROM dba_xml_schemas WHERE schema_url LIKE ? ORDER BY 2";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "XDBRES_OWNER",
                                  "XDBRES_SCHEMAURL"};
    String[] valueColumns  = new String[] { "XDBRES_SCHEMAURL"};
    String[] keyColumns    = new String[] { "XDBRES_SCHEMAURL"};
    // useFilter(1) returns 1, so the URL placeholder takes filter index 1, which is the URL's
    // position among the two columns.
    int[] bindings         = new int[]   {  useFilter(1)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_XDBRES_XMLSCH",
                              "TITLE_XDBRES_XMLSCH",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlXMLSchemaURLs,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_XMLSCHEMA  , lov);
  }

  // Owner XDB Schema URL LOV
  public static final String LIST_OWNER_XMLSCHEMA = "ListOwnerXmlSchema";
  /**
   * Registers a second descriptor over the same SqlXMLSchemaURLs text. It differs in its value
   * columns and in the filter index bound to the URL placeholder.
   */
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "XDBRES_OWNER",
                                  "XDBRES_SCHEMAURL"};
    // Both owner and URL are values here, while the URL alone is the key.
    String[] valueColumns  = new String[] { "XDBRES_OWNER","XDBRES_SCHEMAURL"};
    String[] keyColumns    = new String[] { "XDBRES_SCHEMAURL"};
    // useFilter(0) binds filter 0 to the same URL placeholder that LIST_XMLSCHEMA feeds from
    // filter 1.
    int[] bindings         = new int[]   {useFilter(0)  };
    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_XDBRES_XMLSCH",
                              "TITLE_XDBRES_XMLSCH",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlXMLSchemaURLs,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_OWNER_XMLSCHEMA  , lov);
  }

  // XDB ACL Principal LOV
  public static final String LIST_XDBACL_PRINCIPAL = "ListXDBACLPrincipal";
  /**
   * Unions four branches, each tagged with a type label: a literal 'dav:owner' row, users matching
   * the first LIKE, a literal PUBLIC row, and roles matching the second LIKE. The two literal rows
   * appear whatever the search text. ORDER BY 2 desc puts 'Resource Owner' first, then the
   * 'Database User Name' rows, then the 'Database Role Name' rows, because R sorts after D and,
   * after the shared 'Database ' prefix, U sorts after R.
   */
  private static final String SqlXDBACLPrincipals = "SELECT 'dav:owner', 'Resource Owner' FROM dual "+
                               "UNION SELECT username, 'Database User Name' FROM dba_users WHERE username LIKE ? " +
                               "UNION SELECT 'PUBLIC', 'Database Role Name' FROM dual " +
                               "UNION SELECT role, 'Database Role Name' FROM dba_roles WHERE role LIKE ? " +
                               "ORDER BY 2 desc";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    // The name column is the principal; the type column holds the label string from each UNION
    // branch.
    String[] columnNames   = new String[] {
                                  "XDBACL_PRINCIPAL_NAME",
                                  "XDBACL_PRINCIPAL_TYPE"};
    String[] valueColumns  = new String[] { "XDBACL_PRINCIPAL_NAME"};
    String[] keyColumns    = new String[] { "XDBACL_PRINCIPAL_NAME"};
    // Filter 0 is bound to both placeholders, giving {0, 0}, so one search text narrows users and
    // roles alike.
    int[] bindings         = new int[]   {  useFilter(0),  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_XDBACL_PRINCIPAL",
                              "TITLE_XDBACL_PRINCIPAL",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlXDBACLPrincipals,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_XDBACL_PRINCIPAL  , lov);
  }

  // XDB Welcome File LOV
  public static final String LIST_XDBWELCOMEFILE = "ListXDBWelcomeFile";
  /**
   * Same file test as the resource-file list, plus the DisplayName from the resource XML as a
   * third column. No ORDER BY is given.
   */
  private static final String SqlXDBWelcomeFiles = "SELECT EXTRACTVALUE( res, '/Resource/Owner'), any_path, EXTRACTVALUE( res, '/Resource/DisplayName' ) FROM resource_view WHERE any_path LIKE ? AND DECODE( EXTRACT( res, '/Resource/@Container' ).getStringVal(), 'true', '0', '1' ) = '1'";
  static
  {
    String[] columnFormats = new String[] {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT};
    String[] columnNames   = new String[] {
                                  "XDBRES_OWNER",
                                  "XDBRES_FILE",
                                  "XDBRES_DISPNAME"};
    // The value column is the display name, whereas the key column is the path.
    String[] valueColumns  = new String[] { "XDBRES_DISPNAME"};
    String[] keyColumns    = new String[] { "XDBRES_FILE"};
    int[] bindings         = new int[]   {  useFilter(0)  };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_XDBRES_FILE",
                              "TITLE_XDBRES_FILE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlXDBWelcomeFiles,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_XDBWELCOMEFILE  , lov);
  }


  // Proxy user LOV
  public static final String LIST_PROXY_USER = "ListProxyUser";
  /**
   * Proxy and client pairs from sys.proxy_users, filtered by proxy with LIKE and sorted by proxy;
   * a proxy with several clients gives one row per client.
   */
  private static final String SqlProxyUsers = "SELECT proxy, client FROM sys.proxy_users WHERE proxy LIKE ? ORDER BY 1";

  static
  {
    String[] columnFormats = new String[] {  COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] {  "PROXY", "CLIENT" };
    String[] valueColumns  = new String[] {  "PROXY", "CLIENT" };
    // PROXY alone is the key, so several rows can carry one key value; both columns are values.
    String[] keyColumns    = new String[] {  "PROXY" };
    int[] bindings         = new int[]   {  useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_PROXY_USER",
                              "TITLE_PROXY_USER",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlProxyUsers,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put(  LIST_PROXY_USER  , lov);
  }


/* ************************************************************************************************************

                  Search for Objects across various types of objects - Public static final Strings LOV

    These LOVs are used to search for objects (tables, views, etc.); they do not
    return the type of the object.

******************************************************************************************************************** */

  // Table LOV
  public static final String LIST_TABLE = "ListTable";
  /**
   * Same joins and conditions as SqlSchemaTable, but sorted by table name alone with ORDER BY 2,
   * and labelled SCHEMA/NAME below.
   */
  private static final String SqlTables = "SELECT /*+ USE_HASH(o t) */ u.name OWNER, o.name TABLE_NAME FROM  sys.user$ u, sys.obj$ o, sys.tab$ t WHERE  o.owner#=u.user# AND o.obj#=t.obj# AND BITAND(t.property,1)=0 AND  u.name LIKE ? AND  o.name LIKE ? ORDER BY 2";
  /**
   * The alternate adds BITAND(o.flags,128)=0 and keeps the same two placeholders in the same
   * order.
   */
  private static final String SqlTables_10g = "SELECT /*+ USE_HASH(o t) */ u.name OWNER, o.name TABLE_NAME FROM  sys.user$ u, sys.obj$ o, sys.tab$ t WHERE  o.owner#=u.user# AND o.obj#=t.obj# AND BITAND(o.flags,128)=0 AND BITAND(t.property,1)=0 AND  u.name LIKE ? AND  o.name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    // Encodes to {0, 1}: filter 0 for u.name, filter 1 for o.name.
    int[] bindings         = new int[]    { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TABLE",
                              "TITLE_TABLE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTables,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    lov.setQueryFor10g(SqlTables_10g);
    hashLov.put( LIST_TABLE  , lov);
  }

  // View LOV
  public static final String LIST_VIEW = "ListView";
  /**
   * Views from sys.dba_views, with owner and view name each matched by LIKE, sorted by view name.
   */
  private static final String SqlViews = "SELECT owner, view_name FROM sys.dba_views WHERE owner LIKE ? and view_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_VIEW",
                              "TITLE_VIEW",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlViews,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_VIEW , lov);
  }

  // Sequence LOV
  public static final String LIST_SEQUENCE = "ListSequence";
  /**
   * Sequences from sys.dba_sequences, with LIKE on sequence_owner and sequence_name, sorted by
   * name.
   */
  private static final String SqlSequences = "SELECT sequence_owner, sequence_name FROM sys.dba_sequences WHERE sequence_owner LIKE ? and sequence_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SEQUENCE",
                              "TITLE_SEQUENCE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSequences,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_SEQUENCE  , lov);
  }

  // Procedure LOV
  public static final String LIST_PROCEDURE = "ListProcedure";
  /**
   * Only rows of sys.dba_objects with object_type 'PROCEDURE', which are standalone procedures.
   * Procedures inside packages have no rows of their own there; they appear through
   * LIST_ALL_PROCEDURES instead.
   */
  private static final String SqlProcedures = "SELECT owner, object_name FROM sys.dba_objects WHERE object_type='PROCEDURE' and  owner LIKE ? and object_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_PROCEDURE",
                              "TITLE_PROCEDURE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlProcedures,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_PROCEDURE  , lov);
  }

// Function LOV
  public static final String LIST_FUNCTION = "ListFunction";
  /**
   * Same as the procedure query but with object_type 'FUNCTION'. The literal is split across two
   * concatenated strings, which the compiler joins into one constant.
   */
  private static final String SqlFunctions = "SELECT owner, object_name FROM sys.dba_objects WHERE object_type='FUNCTION' " +
                                             " and owner LIKE ? and object_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_FUNCTION",
                              "TITLE_FUNCTION",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlFunctions,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_FUNCTION  , lov);
  }

  // Package LOV
  public static final String LIST_PACKAGE = "ListPackage";
  /**
   * object_type 'PACKAGE' matches package specifications. A package body has type 'PACKAGE BODY',
   * so it adds no second row.
   */
  private static final String SqlPackages = "SELECT owner, object_name FROM sys.dba_objects WHERE object_type='PACKAGE' and owner LIKE ? and object_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_PACKAGE",
                              "TITLE_PACKAGE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlPackages,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_PACKAGE  , lov);
  }

  // Materialized View LOV
  public static final String LIST_MVIEW = "ListMView";
  /**
   * Materialized views are read as owner and name from sys.dba_snapshots.
   */
  private static final String SqlMViews = "SELECT owner, name FROM sys.dba_snapshots WHERE owner LIKE ? and name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_MVIEW",
                              "TITLE_MVIEW",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlMViews,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_MVIEW  , lov);
  }

  // Directory Object LOV
  public static final String LIST_DIRECTORY = "ListDirectory";
  /**
   * Selects owner, name and path with LIKE on owner and name, sorted by owner only, so the order
   * among one owner's directories is unspecified.
   */
  private static final String SqlDirectories = "SELECT owner, directory_name, directory_path FROM sys.dba_directories WHERE owner LIKE ? and directory_name LIKE ? ORDER BY 1";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "OWNER", "NAME", "PATH" };
    // The path is in columnNames but is neither a value nor a key.
    String[] valueColumns  = new String[] { "OWNER", "NAME" };
    String[] keyColumns    = new String[] { "OWNER", "NAME" };
    int[] bindings         = new int[]    { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_DIRECTORY",
                              "TITLE_DIRECTORY",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlDirectories,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_DIRECTORY  , lov);
  }

  // Library LOV
  public static final String LIST_LIBRARY = "ListLibrary";
  /**
   * Libraries from sys.dba_libraries, with LIKE on owner and library name, sorted by name.
   */
  private static final String SqlLibraries = "SELECT owner, library_name FROM sys.dba_libraries WHERE owner LIKE ? and library_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_LIBRARY",
                              "TITLE_LIBRARY",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlLibraries,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_LIBRARY  , lov);
  }

  // Object Type LOV
  public static final String LIST_OBJECTTYPE = "ListObjecttype";
  /**
   * Restricts to typecode OBJECT or COLLECTION with incomplete = 'NO'. The parentheses keep the OR
   * from escaping the other ANDed conditions.
   */
  private static final String SqlObjecttypes = "SELECT owner, type_name FROM sys.dba_types WHERE owner LIKE ? and (typecode='OBJECT' or typecode='COLLECTION') and incomplete = 'NO' and type_name LIKE ? ORDER BY 2";

  // Complete Object Type LOV
  public static final String LIST_COMPLETE_OBJTYPE = "ListCompleteObjType";
  /**
   * Drops the typecode test, so a complete type of any typecode matches.
   */
  private static final String SqlCompleteObjectTypes = "SELECT owner, type_name FROM sys.dba_types WHERE owner LIKE ? and incomplete = 'NO' and type_name LIKE ? ORDER BY 2";

  /**
   * This one block registers two descriptors, LIST_OBJECTTYPE and then LIST_COMPLETE_OBJTYPE.
   */
  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[] { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_OBJECTTYPE",
                              "TITLE_OBJECTTYPE",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlObjecttypes,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_OBJECTTYPE  , lov);
    
    // The same array objects for names, formats, values, keys and bindings go to this second
    // constructor, so a change to any of these locals alters what both constructors receive.
    lov =
        new LovDescriptor(
                      "TITLE_OBJECTTYPE",
                      "TITLE_OBJECTTYPE",
                      "MSG_TEXT_SEARCH_ITEM",
                      SqlCompleteObjectTypes,
                      columnNames,
                      columnFormats,
                      valueColumns,
                      keyColumns,
                      bindings
                       );

    hashLov.put( LIST_COMPLETE_OBJTYPE  , lov);
  }

  // Context LOV
  public static final String LIST_CONTEXT = "ListContext";
  /**
   * Three columns are selected and named, with one format entry for each below.
   */
  private static final String SqlContext = "SELECT schema, namespace, package FROM sys.dba_context WHERE schema LIKE ? and namespace LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "NAMESPACE", "PACKAGE" };
    // PACKAGE is shown, but only schema and namespace are values and keys.
    String[] valueColumns  = new String[] { "SCHEMA", "NAMESPACE" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAMESPACE" };
    int[] bindings         = new int[]    { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_CONTEXT",
                              "TITLE_CONTEXT",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlContext,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_CONTEXT  , lov);
  }

  // Synonym Object LOV
  public static final String LIST_SYNONYM = "ListSynonym";
  /**
   * Joins each synonym to dba_objects on target owner and name. A synonym whose target has no
   * dba_objects row is left out, and a target name shared by several object types gives one row
   * per type; a synonym for a package, for example, gives a PACKAGE row and a PACKAGE BODY row.
   * The not(...) removes the row where the matched object is the synonym itself.
   */
  private static final String SqlSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name, o.object_type "+
                                            "FROM sys.dba_synonyms s, sys.dba_objects o "+
                                            "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                            "AND o.owner = s.table_owner AND o.object_name = s.table_name "+
                                            "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                            "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT
                               };
    // Five labels for the five selected columns; REF_OBJECT_TYPE carries o.object_type.
    String[] columnNames   = new String[]
                               {
                                    "SCHEMA",
                                    "NAME",
                                    "OBJECT_SCHEMA",
                                    "REF_OBJECT_NAME",
                                    "REF_OBJECT_TYPE"
                               };
    String[] valueColumns  = new String[]
                               {
                                    "SCHEMA",
                                    "NAME"
                               };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SYNONYM",
                              "TITLE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_SYNONYM  , lov);
  }

  // Table Synonym LOV
  public static final String LIST_TABLE_SYNONYM = "ListTableSynonym";
  /**
   * Keeps only targets of object_type 'TABLE', so each synonym yields at most one row. Four
   * columns are selected, with no type column.
   */
  private static final String SqlTableSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_objects o "+
                                                 "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                 "AND o.owner = s.table_owner AND o.object_name = s.table_name AND o.object_type='TABLE' "+
                                                 "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                                 "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT
                               };
    // The four labels follow select order: synonym owner, synonym name, target owner, target name.
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]    { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TABLE_SYNONYM",
                              "TITLE_TABLE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTableSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_TABLE_SYNONYM  , lov);
  }

  // View Synonym LOV
  public static final String LIST_VIEW_SYNONYM = "ListViewSynonym";
  /**
   * Keeps only targets of object_type 'VIEW', with the same four columns and sort as the
   * table-synonym list.
   */
  private static final String SqlViewSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_objects o "+
                                                "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                "AND o.owner = s.table_owner AND o.object_name = s.table_name AND o.object_type='VIEW' "+
                                                "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                                "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                                {
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT,
                                    COLUMN_FORMAT_TEXT
                                };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_VIEW_SYNONYM",
                              "TITLE_VIEW_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlViewSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_VIEW_SYNONYM  , lov);
  }

  // Sequence Synonym LOV
  public static final String LIST_SEQUENCE_SYNONYM = "ListSequenceSynonym";
  /**
   * Keeps only targets of object_type 'SEQUENCE'.
   */
  private static final String SqlSeqSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_objects o "+
                                               "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                               "AND o.owner = s.table_owner AND o.object_name = s.table_name AND o.object_type='SEQUENCE' "+
                                               "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                               "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]    { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_SEQUENCE_SYNONYM",
                              "TITLE_SEQUENCE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSeqSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_SEQUENCE_SYNONYM  , lov);
  }

  // Procedure Synonym LOV
  public static final String LIST_PROCEDURE_SYNONYM = "ListProcedureSynonym";
  /**
   * Keeps only targets of object_type 'PROCEDURE', that is, synonyms for standalone procedures.
   */
  private static final String SqlProcSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_objects o "+
                                                "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                "AND o.owner = s.table_owner AND o.object_name = s.table_name AND o.object_type='PROCEDURE' "+
                                                "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                                "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_PROCEDURE_SYNONYM",
                              "TITLE_PROCEDURE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlProcSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_PROCEDURE_SYNONYM  , lov);
  }

  // Function Synonym LOV
  public static final String LIST_FUNCTION_SYNONYM = "ListFunctionSynonym";
  /**
   * Keeps only targets of object_type 'FUNCTION'.
   */
  private static final String SqlFuncSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_objects o "+
                                                "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                "AND o.owner = s.table_owner AND o.object_name = s.table_name AND o.object_type='FUNCTION' "+
                                                "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                                "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] 
                               { 
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor( 
                              "TITLE_FUNCTION_SYNONYM",
                              "TITLE_FUNCTION_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlFuncSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_FUNCTION_SYNONYM  , lov);
  }

  // Package Synonym LOV
  public static final String LIST_PACKAGE_SYNONYM = "ListPackageSynonym";
  /**
   * Keeps only targets of object_type 'PACKAGE', so the PACKAGE BODY row that the generic synonym
   * list would also return is excluded.
   */
  private static final String SqlPkgSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_objects o "+
                                               "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                               "AND o.owner = s.table_owner AND o.object_name = s.table_name AND o.object_type='PACKAGE' "+
                                               "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                               "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] 
                               { 
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor( 
                              "TITLE_PACKAGE_SYNONYM",
                              "TITLE_PACKAGE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlPkgSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_PACKAGE_SYNONYM  , lov);
  }

  // Materialized View Synonym LOV
  public static final String LIST_MVIEW_SYNONYM = "ListMViewSynonym";
  /**
   * Keeps only targets of object_type 'MATERIALIZED VIEW'.
   */
  private static final String SqlMViewSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_objects o "+
                                                 "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                 "AND o.owner = s.table_owner AND o.object_name = s.table_name AND o.object_type='MATERIALIZED VIEW' "+
                                                 "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') "+
                                                 "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_MVIEW_SYNONYM",
                              "TITLE_MVIEW_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlMViewSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_MVIEW_SYNONYM  , lov);
  }

  // Array Type Synonym LOV
  public static final String LIST_ARRAYTYPE_SYNONYM = "ListArraytypeSynonym";
  /**
   * Joins dba_coll_types rather than dba_objects and keeps coll_type 'VARYING ARRAY'. Its
   * exclusion compares only name and owner, so a collection type with the same owner and name as
   * the synonym is left out.
   */
  private static final String SqlArrTypeSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_coll_types t "+
                                                   "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                   "AND t.owner = s.table_owner AND t.type_name = s.table_name AND t.coll_type='VARYING ARRAY' "+
                                                   "AND not(t.type_name = s.synonym_name AND t.owner = s.owner) "+
                                                   "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_ARRAYTYPE_SYNONYM",
                              "TITLE_ARRAYTYPE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlArrTypeSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_ARRAYTYPE_SYNONYM  , lov);
  }

  // Object Type Synonym LOV
  public static final String LIST_OBJECTTYPE_SYNONYM = "ListObjecttypeSynonym";
  /**
   * Joins dba_types and keeps typecode 'OBJECT', with the same name-and-owner exclusion as the
   * array-type list.
   */
  private static final String SqlObjTypeSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_types t "+
                                                   "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                   "AND t.owner = s.table_owner AND t.type_name = s.table_name AND t.typecode='OBJECT' "+
                                                   "AND not(t.type_name = s.synonym_name AND t.owner = s.owner) "+
                                                   "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_OBJECTTYPE_SYNONYM",
                              "TITLE_OBJECTTYPE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlObjTypeSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_OBJECTTYPE_SYNONYM  , lov);
  }

  // Table Type Synonym LOV
  public static final String LIST_TABLETYPE_SYNONYM = "ListTabletypeSynonym";
  /**
   * Joins dba_coll_types and keeps coll_type 'TABLE'.
   */
  private static final String SqlTblTypeSynonyms = "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name FROM sys.dba_synonyms s, sys.dba_coll_types t "+
                                                   "WHERE s.owner LIKE ? and s.synonym_name LIKE ? "+
                                                   "AND t.owner = s.table_owner AND t.type_name = s.table_name AND t.coll_type='TABLE' "+
                                                   "AND not(t.type_name = s.synonym_name AND t.owner = s.owner) "+
                                                   "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[]
                               {
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT,
                                   COLUMN_FORMAT_TEXT
                               };
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "OBJECT_SCHEMA", "REF_OBJECT_NAME" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_TABLETYPE_SYNONYM",
                              "TITLE_TABLETYPE_SYNONYM",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlTblTypeSynonyms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_TABLETYPE_SYNONYM  , lov);
  }

  // All Procedures In Code
  public static final String LIST_ALL_PROCEDURES = "ListAllProcedures";
  /**
   * NVL2 builds the display name: PROCEDURE_NAME P inside OBJECT_NAME PKG gives PKG.P, and a NULL
   * PROCEDURE_NAME, as for a standalone procedure, gives just the object name. The select-list
   * alias does not affect the WHERE clause, which still tests the base column. Rows sort by owner
   * only.
   */
  private static final String SqlAllProcedures =  "SELECT OWNER,NVL2( PROCEDURE_NAME, OBJECT_NAME || '.' || PROCEDURE_NAME, OBJECT_NAME ) PROCEDURE_NAME "+
                                                "FROM DBA_PROCEDURES "+
                                                "WHERE OWNER LIKE ? AND (OBJECT_NAME LIKE ? OR PROCEDURE_NAME LIKE ?) "+
                                                "ORDER BY 1";

  static
  {
    String[] columnFormats = new String[]
                               {
                                  COLUMN_FORMAT_TEXT,
                                  COLUMN_FORMAT_TEXT
                                };
    // OWNER_NAME labels the OWNER column, and PROCEDURE_NAME labels the combined name.
    String[] columnNames = new String[] { "OWNER_NAME", "PROCEDURE_NAME" };
    String[] valueColumns = new String[] { "OWNER_NAME", "PROCEDURE_NAME" };
    String[] keyColumns  = new String[] { "OWNER_NAME", "PROCEDURE_NAME" };
    // Encodes to {0, 1, 1}: filter 1 feeds both the OBJECT_NAME and the PROCEDURE_NAME test, so
    // text matching either part selects the row. A NULL PROCEDURE_NAME fails its LIKE, but the OR
    // lets the OBJECT_NAME test decide.
    int[] bindings       = new int[]   { useFilter(0), useFilter(1), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_ALL_PROCEDURES",
                              "TITLE_ALL_PROCEDURES",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlAllProcedures,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_ALL_PROCEDURES  , lov);
  }

/* ************************************************************************************************************

                  Scheduler Object LOV's
     
******************************************************************************************************************** */
  // Program LOV
  public static final String LIST_PROGRAM = "ListProgram";
  /**
   * Reads all_scheduler_programs, which lists the programs visible to the connected user rather
   * than every program in the database. LIKE applies to owner and name, and rows sort by name.
   */
  private static final String SqlPrograms = "SELECT owner, program_name FROM all_scheduler_programs WHERE owner LIKE ? and program_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "OWNER", "PROGRAM" };
    String[] valueColumns  = new String[] { "OWNER", "PROGRAM" };
    String[] keyColumns    = new String[] { "OWNER", "PROGRAM" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_PROGRAM_OPEN",
                              "TITLE_PROGRAM_OPEN",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlPrograms,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );
    hashLov.put( LIST_PROGRAM  , lov);
  }

  // Chain LOV
  public static final String LIST_CHAIN = "ListChain";
  /**
   * Chains from all_scheduler_chains, with the same visibility scope, filters and sort as the
   * program list.
   */
  private static final String SqlChains = "SELECT owner, chain_name FROM all_scheduler_chains WHERE owner LIKE ? and chain_name LIKE ? ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "OWNER", "CHAIN" };
    String[] valueColumns  = new String[] { "OWNER", "CHAIN" };
    String[] keyColumns    = new String[] { "OWNER", "CHAIN" };
    int[] bindings         = new int[]   { useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_CHAIN_OPEN",
                              "TITLE_CHAIN_OPEN",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlChains,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_CHAIN  , lov);
  }

  // Event Schedule LOV
  public static final String LIST_EVENTSCHEDULE = "ListEventSchedule";
  /**
   * Keeps only schedules with a non-NULL event_queue_name; owner and name go through LIKE.
   */
  private static final String SqlEventSchedules = "SELECT owner, schedule_name FROM all_scheduler_schedules " +
                                                   "WHERE event_queue_name is not null and owner LIKE ? and schedule_name LIKE ? " +
                                                   "ORDER BY 2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "OWNER", "EVENT_SCHEDULE" };
    String[] valueColumns  = new String[] { "OWNER", "EVENT_SCHEDULE" };
    String[] keyColumns    = new String[] { "OWNER", "EVENT_SCHEDULE" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_EVSCHD_OPEN",
                              "TITLE_EVSCHD_OPEN",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlEventSchedules,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_EVENTSCHEDULE  , lov);
  }

  // Database Users 
  public static final String LIST_USERS ="ListUsers";
  /**
   * Registers LIST_USERS with the SqlSchemas query of LIST_SCHEMA but with USER as the column
   * label and TITLE_USERS as the title, so any change to SqlSchemas changes both lists.
   */
  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "USER" };
    String[] valueColumns  = new String[] { "USER" };
    String[] keyColumns    = new String[] { "USER" };
    int[] bindings         = new int[]   { useFilter(0) };

    LovDescriptor lov =
                  new LovDescriptor(
                              "TITLE_USERS",
                              "TITLE_USERS",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSchemas,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_USERS, lov);
  }
  
  /* ************************************************************************************************************

   SQL Workload

 ******************************************************************************************************************** */

  // STS LOV 

  public static final String LIST_STS = "ListSTS";
  /**
   * Owner, name and description from dba_sqlset_definitions, with LIKE on owner and name, sorted
   * by both.
   */
  private static final String SqlSTS = "SELECT owner, name, description FROM dba_sqlset_definitions " +
                                       "WHERE owner LIKE ? AND name LIKE ? ORDER BY 1,2";

  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
    // DESCRIPTION is shown, but only schema and name are values and keys.
    String[] columnNames   = new String[] { "SCHEMA", "NAME", "DESCRIPTION" };
    String[] valueColumns  = new String[] { "SCHEMA", "NAME" };
    String[] keyColumns    = new String[] { "SCHEMA", "NAME" };
    int[] bindings         = new int[]   {  useFilter(0), useFilter(1) };

    LovDescriptor lov =
                  new LovDescriptor( 
                              "TITLE_STS",
                              "TITLE_STS",
                              "MSG_TEXT_SEARCH_ITEM",
                              SqlSTS,
                              columnNames,
                              columnFormats,
                              valueColumns,
                              keyColumns,
                              bindings
                               );

    hashLov.put( LIST_STS, lov);
  }

  // USER_WORKLOAD LOV
  public static final String LIST_USER_WORKLOAD = "ListUserWorkload"; 
  /**
   * Finds tables that have both a SQL_TEXT and a USERNAME column. Alias t supplies the SQL_TEXT
   * row, the inline view a supplies tables that own a USERNAME column, and the join on owner and
   * table name keeps tables present in both. A column name occurs once per table, so each
   * qualifying table yields one row; a table with SQL_TEXT but no USERNAME drops out.
   */
  private static final String SqlUserWorkload = "SELECT t.owner, t.table_name " +
                                                "FROM dba_tab_columns t, " +
                                                "(SELECT owner, table_name FROM dba_tab_columns WHERE column_name = 'USERNAME') a " +
                                                "WHERE t.owner LIKE ? AND t.table_name LIKE ? AND t.column_name = 'SQL_TEXT' AND " +
                                                "t.table_name = a.table_name AND " +
                                                "t.owner = a.owner " +
                                                "ORDER BY 1,2";
  static
  {
    String[] columnFormats = new String[] { COLUMN_FORMAT_TEXT,
                                            COLUMN_FORMAT_TEXT };
    String[] columnNames   = new String[] { "SCHEMA", "TABLE" };
    String[] valueColumns  = new String[] { "SCHEMA", "TABLE" };
    String[] keyColumns    = new String[] { "SCHEMA", "TABLE" };
    // Encodes to {0, 1}: filter 0 for t.owner, filter 1 for t.table_name.
    int[] bindings         = new int[] { useFilter(0), useFilter(1) };

    LovDescriptor lov = 
      new LovDescriptor(
                "TITLE_USER_WORKLOAD",
                "TITLE_USER_WORKLOAD",
                "MSG_TEXT_SEARCH_ITEM",
                SqlUserWorkload,
                columnNames,
                columnFormats,
                valueColumns,
                keyColumns,
                bindings);

    hashLov.put(LIST_USER_WORKLOAD, lov);
  }
/* ************************************************************************************************************
                   Static Final Strings and methods
******************************************************************************************************************** */

  private static final int     iEqualFilter = 1000;
  /**
   * iEqualFilter (1000) and this negated copy (-1000) are compile-time constants, so their values
   * are already in place when the static blocks above call the use* helpers during class
   * initialization. If either initializer were made non-constant, those calls would read 0, and
   * useEqualPreFilter(0) would give -1 instead of -1001. The offset also limits plain indexes to
   * 0..999: useFilter(1000) returns 1000, which decodes as equality filter 0.
   */
  private static final int     iEqualPreFilter = (iEqualFilter) * -1;


  private static LovDescriptor lovDesc = null;

  /**
   * Looks the key up in hashLov using String equality. An unknown key, or null, returns null
   * rather than throwing, and a found entry is the stored descriptor itself.
   */
  public static LovDescriptor getLovDescriptor(String key)
  {
    return (LovDescriptor)hashLov.get(key);
  }

  /**
   * True for any valid non-negative code, which covers plain filters (0..999) and equality filters
   * (1000 and up). For example, 1 and 1000 both give true, while -1 and -999999 give false.
   */
  public static boolean isFilterBinding(int iBindValue)
  {
    return ( isValidBindingValue(iBindValue) && iBindValue >= 0 );
  }

  /**
   * True for any valid negative code, so both -1 from usePreFilter(0) and -1001 from
   * useEqualPreFilter(0) count; -999999 is rejected first.
   */
  public static boolean isPreFilterBinding(int iBindValue)
  {
    return ( isValidBindingValue(iBindValue) && iBindValue < 0 );
  }

  /**
   * True at 1000 and above or below -1000. So 1000 and -1001 qualify, while 0, -1 and -1000 do
   * not. -1000 is what usePreFilter(999) returns for plain pre-filter 999, so it must not count as
   * equality.
   */
  public static boolean isEqualBinding(int iBindValue)
  {
    return ( isValidBindingValue(iBindValue) && ( iBindValue >= iEqualFilter || iBindValue < iEqualPreFilter ) );
  }

  // -999999 marks an invalid binding
  public static boolean isValidBindingValue(int iBindValue)
  {
    // Compares against the exact sentinel only, so every other int counts as valid, including
    // codes no helper produces.
    return iBindValue != -999999;
  }
  
  // Filter bindings are stored as idx, pre-filter bindings as -(idx + 1);
  // equal bindings are further offset by iEqualFilter away from zero.
  public static int getBindingValue(int iBindValue)
  {
    // Starts from the raw code; a non-negative code below 1000 is already the filter index and
    // falls through unchanged. Check isValidBindingValue first, because -999999 lands in the
    // equality pre-filter branch and decodes to (-999999 + 1001) * -1 = 998998.
    int iVal = iBindValue;

    if( iBindValue >= iEqualFilter )
    {
      // Equality filter: 1000 - 1000 = 0, and 1001 - 1000 = 1.
      iVal -= iEqualFilter;
    }
    else if( iBindValue < iEqualPreFilter )
    {
      // Equality pre-filter: adding 1000 undoes the extra offset, and adding 1 then negating
      // undoes usePreFilter. So -1001 becomes (-1001 + 1 + 1000) * -1 = 0, and -1002 becomes 1.
      iVal = (iBindValue + 1 + iEqualFilter) * -1;
    }
    else if( iBindValue < 0 )
    {
      // Plain pre-filter: -1 becomes 0, -2 becomes 1, and -1000 becomes 999.
      iVal = ( iBindValue + 1 ) * -1;
    }

    return iVal;
  }

  /**
   * Codes a search-filter index as the index itself, so 0 gives 0 and 1 gives 1. A negative idx
   * gives the -999999 sentinel.
   */
  private static int useFilter(int idx)
  {
    if( idx < 0 )
    {
      return -999999;
    }
    else
    {
      return idx;
    }
  }

  /**
   * Adds the 1000 offset to a valid plain code, so useEqualFilter(0) = 1000 and useEqualFilter(2)
   * = 1002. The sentinel passes through unchanged, since adding to it would produce an int that
   * isValidBindingValue accepts.
   */
  private static int useEqualFilter(int idx)
  {
    int iVal = useFilter(idx);

    if( iVal != -999999 )
    {
      iVal += iEqualFilter;
    }
    return iVal;
  }

  /**
   * Maps pre-filter index idx to -(idx + 1), so index 0 becomes -1 rather than 0, which would
   * collide with filter index 0. A negative idx gives the sentinel.
   */
  private static int usePreFilter(int idx)
  {
    // Computed before the range check; for a negative idx the value is discarded.
    int iVal = -1 * idx;

    if( idx < 0 )
    {
      return -999999;
    }
    else
    {
      // Gives -idx - 1: idx 0 returns -1 and idx 1 returns -2.
      return iVal - 1;
    }
  }

  /**
   * Pushes a valid pre-filter code a further 1000 below zero; every equality pre-filter in the
   * static blocks comes from here, such as 0 giving -1001 and 1 giving -1002.
   */
  private static int useEqualPreFilter(int idx)
  {
    int iVal = usePreFilter(idx);

    if( iVal != -999999 )
    {
      // Only a valid code is offset. Subtracting 1000 from -999999 would turn the sentinel into
      // -1000999, which isValidBindingValue would accept.
      iVal -= iEqualFilter;
    }
    return iVal;
  }

}
