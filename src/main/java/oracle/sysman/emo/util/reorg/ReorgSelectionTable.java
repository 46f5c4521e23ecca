/*
 * Fills a seven-column selection table with tables, indexes, table and index partitions, or
 * schemas that match search keys kept in a ReorgBean, and reports which of the shown rows are
 * selected. search() reads the keys and picks SQL texts by the bean's size option and version
 * flag. It then either chains executeOneQuery calls under a shared 250-row budget or hands the
 * work to doExactSearchQuery. expandSchema() runs the same chain for one owner and then selects
 * every row. setupTableColumns must run first, because each fetch is sized by m_colNames.length.
 * Every fill path skips rows whose name and type the bean's selected table already holds.
 */
package oracle.sysman.emo.util.reorg;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.SimpleTreeData;
import oracle.sysman.db.adm.util.SearchKeyUtils;

import org.apache.log4j.Priority;

/**
 * Table model on top of ReorgUIDS whose rows are search results. m_rowidx tracks the last row
 * written by executeOneQuery. m_selectionList caches the per-row selection flags that getSelection
 * hands out, and each search drops it so the cache is rebuilt for the new rows. The bean supplies
 * the search keys, the locale, the database connection and the selected table used to filter out
 * objects that were already chosen.
 */
public class ReorgSelectionTable extends ReorgUIDS
{
  //--------------------------------------------------------------------------
  // Class variables
  //--------------------------------------------------------------------------
  private ReorgBean    m_reorgBean;
  /**
   * Copied from the bean at the end of setupTableColumns, so it holds the locale in force when
   * this table was constructed rather than any later change to the bean.
   */
  private Locale       m_locale;
  // column types: only the size column (3) is numeric
  private static int[] m_colTypes = {0, 0, 0, 1, 0, 0, 0};
  /**
   * Localized column headers indexed by the SELECTION_* positions. The field is null until
   * setupTableColumns runs. Its length is passed to every executeQuery call as the number of
   * columns to read per result row.
   */
  private String[]     m_colNames = null;

  /**
   * Column positions within a row. They follow the order of the seven select-list items in every
   * query of this class: qualified name, type literal, tablespace, size, partitioned flag, IOT
   * flag and clustered flag. Element k of each fetched String[] is therefore stored in column k.
   */
  protected final static int SELECTION_NAME = 0;
  protected final static int SELECTION_TYPE = 1;
  protected final static int SELECTION_TBSP = 2;
  protected final static int SELECTION_SIZE = 3;
  protected final static int SELECTION_PART = 4;
  protected final static int SELECTION_IOT  = 5;
  protected final static int SELECTION_CLUS = 6;

  /**
   * Overall cap on rows for a search. Each query in a chain receives, as its rownum bind, what is
   * left of this budget. For example, after 180 rows have been added, the next query is bound with
   * "70". As a result, the chains in search and expandSchema never leave more than 250 rows.
   */
  public  final static int SELECTION_MAX_NUM_ROWS    = 250;
  public  final static int SELECTION_ROW_PREFETCH_NUM= 250;

  /**
   * Index of the last row written by executeOneQuery. It is set back to -1 together with
   * removeAllRows at the start of search and expandSchema, so the first added row lands at index 0
   * and each later one at the next index.
   */
  private int  m_rowidx;
  /**
   * Built lazily by getSelection and set back to null at the end of search, so the next call
   * creates it again against the new row count instead of keeping entries sized for the old
   * result.
   */
  private ListDataObjectList m_selectionList = null;

  /**
   * Resource-bundle class, loaded through loadClass the first time any instance runs
   * setupTableColumns. Because the field is static, every later instance reuses the cached class.
   * The class's name serves as the bundle base name.
   */
  static Class reorgMsgClass;

  //--------------------------------------------------------------------------
  // Constructors
  //--------------------------------------------------------------------------
  public ReorgSelectionTable(ReorgBean reorgBean)
  {
    // m_colTypes is a static array, so it can be handed to the superclass here even though this
    // instance's own fields are not yet assigned.
    super(m_colTypes);
    /** Allocate column names in the appropriate language **/
    m_reorgBean = reorgBean;
    // The bean has to be stored before this call, because setupTableColumns reads the bean's
    // locale to pick the message bundle and to set m_locale.
    setupTableColumns();
  }

  /**
   * Builds the table and then fills it at once with the objects owned by schemaName, all of them
   * selected. A SQLException from any query escapes the constructor, so no instance is returned in
   * that case.
   */
  public ReorgSelectionTable(ReorgBean reorgBean, String schemaName)
  throws SQLException
  {
    super(m_colTypes);
    m_reorgBean = reorgBean;
    setupTableColumns();
    // Must follow setupTableColumns: expandSchema reaches executeOneQuery, which fetches
    // m_colNames.length columns per row and would fail on a null array.
    expandSchema(schemaName);
  }

  //--------------------------------------------------------------------------
  // Instance methods
  //--------------------------------------------------------------------------
  /**
   * Create the table columns for the Reorg work space selection table.
   * Each of the columns are defined as non-hidden, except for SELECTION_CLUS
   * column which is defined as hidden by default.
   */
  private void setupTableColumns()
  {
    // Created the Column Header Names
    ResourceBundle msgBundle = ResourceBundle.getBundle((reorgMsgClass == null ?
                               (reorgMsgClass = ReorgSelectionTable.loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")):
                               reorgMsgClass).getName(),
                               m_reorgBean.getLocale());
    // Sized from m_colTypes so that headers and column types have the same length. Each slot is
    // then filled from the bundle at its SELECTION_* position. A key missing from the bundle makes
    // ResourceBundle.getString throw MissingResourceException, which ends construction.
    m_colNames = new String[m_colTypes.length];
    m_colNames[SELECTION_NAME] = msgBundle.getString("COL_NAME");
    m_colNames[SELECTION_TYPE] = msgBundle.getString("COL_TYPE");
    m_colNames[SELECTION_TBSP] = msgBundle.getString("COL_TABLESPACE");
    m_colNames[SELECTION_SIZE] = msgBundle.getString("COL_SIZE");
    m_colNames[SELECTION_PART] = msgBundle.getString("COL_PARTITIONED");
    m_colNames[SELECTION_IOT]  = msgBundle.getString("COL_IOT");
    m_colNames[SELECTION_CLUS] = msgBundle.getString("COL_CLUSTERED");
    // Headers must be installed before the per-column sorting and comparator calls below, which
    // address columns by the same indexes.
    setColumnNames(m_colNames);
    for (int idx=0; idx < m_colNames.length; idx++)
    {
      // Every column gets the same sorting status and a string comparator bound to its own index.
      // The size column's comparator is replaced right after this loop, so the loop has to come
      // first or the numeric comparator would be overwritten.
      setColumnSortingStatus(idx, 1);
      setComparator(idx, new ReorgUIDSComparatorString(idx));
    }

    // Change the comparator for the SIZE column, since it contains numeric values
    setComparator(SELECTION_SIZE, new ReorgUIDSComparatorNumeric(SELECTION_SIZE));

    // By default, the index of the first visible row of the table is zero.
    setIndexOfFirstVisibleRow(0);

    // The clustered column is filled for every row like the others but starts hidden. The cell
    // values still take part in sorting and in selection.
    setColumnHidden(SELECTION_CLUS, true);
    // Obtain the current locale for the search
    m_locale = m_reorgBean.getLocale();
  }

  /**
   * This method calls "executeOneQuery" method multiple times depends on the
   * expectation of object type.
   *
   * @returns void
   */
  public void search() throws SQLException
  {
    // endBindValue feeds the table and index queries and partEndBindValue feeds the partition
    // queries. The two Idx values record which slot holds the rownum limit, so that slot can be
    // rewritten between chained calls while the key slots stay unchanged.
    String[] endBindValue = null;
    String[] partEndBindValue = null;
    int     endBindIdx = 0;
    int     partEndBindIdx = 0;
    // The search type decides which query chain runs. The other keys are read from the bean as
    // typed; only in pattern mode are they converted below. An empty key is later bound as "%" and
    // an empty size as "0".
    String  searchType = m_reorgBean.getSearchType();
    String  searchSchema = m_reorgBean.getSearchSchema();
    String  searchObjectName = m_reorgBean.getSearchObjectName();
    String  searchPartitionName = m_reorgBean.getSearchPartitionName();
    String  searchTablespace = m_reorgBean.getSearchTablespace();
    String  searchSize = m_reorgBean.getSearchSize();
    // Exact mode holds only for the search types that doExactSearchQuery has a query for; all types
    // and schemas are searched as usual.
    boolean searchExact = m_reorgBean.isSearchExact() && !searchType.equals("ALL_TYPES")
      && !searchType.equals("SCHEMAS");
    // In pattern mode the four text keys go through SearchKeyUtils.convertSearchKey before being
    // bound to LIKE predicates. The size key is never converted. In exact mode doExactSearchQuery
    // reads the raw keys from the bean itself, so these local copies are not used there.
    if (!searchExact)
    {
      searchSchema = SearchKeyUtils.convertSearchKey(searchSchema);
      searchObjectName = SearchKeyUtils.convertSearchKey(searchObjectName);
      searchPartitionName = SearchKeyUtils.convertSearchKey(searchPartitionName);
      searchTablespace = SearchKeyUtils.convertSearchKey(searchTablespace);
    }

    // The guard keeps the string concatenations from running when debug logging is off. The values
    // logged are the ones after conversion, which are the ones actually bound.
    if (ReorgBean.s_log.isEnabledFor(Priority.DEBUG))
    {
      ReorgBean.s_log.debug("searchType: " + searchType);
      ReorgBean.s_log.debug("searchSchema: " + searchSchema);
      ReorgBean.s_log.debug("searchObjectName: " + searchObjectName);
      ReorgBean.s_log.debug("searchPartitionName: " + searchPartitionName);
      ReorgBean.s_log.debug("searchTablespace: " + searchTablespace);
      ReorgBean.s_log.debug("searchSize: " + searchSize);
      ReorgBean.s_log.debug("isSearchExact? " + searchExact);
    }

    // Clears the previous result. m_rowidx must return to -1 together with the rows, because
    // executeOneQuery writes each new row at the incremented index. A stale index would point past
    // the end of the emptied table.
    removeAllRows();
    m_rowidx = -1;

    // The seven texts stay null when the search type is SCHEMAS, whose single query is written
    // inline further down. Otherwise all seven are assigned in every branch, with the same
    // select-list shape and bind order.
    String tablesQuery = null;
    String tablesIndexQuery = null;
    String indexesQuery = null;
    String tablePartsQuery = null;
    String tablePartsSubQuery = null;
    String indexPartsQuery = null;
    String indexPartsSubQuery = null;

    // Four variants are built: size option on or off, crossed with the version flag. With the size
    // option each text has a to_number(?) size bound just before the rownum bind. Without it the
    // size column is the literal 'size N/A' and that bind is absent, which is why the bind arrays
    // below are one element shorter.
    if (!searchType.equals("SCHEMAS"))
    {
      // Size option on: sizes come from dba_segments bytes divided by 1024. Every text takes a
      // minimum-size bind in KB ahead of its rownum limit.
      if (m_reorgBean.getSearchSizeOption())
      {
        // The version-10-or-later texts add dropped = 'NO' predicates on tables and indexes. The
        // else branch builds the same texts without those predicates and keeps the same bind
        // order, so one set of bind arrays serves both.
        if (m_reorgBean.getVersion10OrLater())
        {
          // Plain heap tables: not IOT, not temporary, not clustered. The outer join to
          // dba_segments keeps tables with no TABLE segment, and NVL counts those as 0 bytes. A
          // 65536-byte segment therefore shows as "64". The joins through user$, obj$ with type# 2
          // and tab$ add a bitand test on the table's property value. Binds, in order: owner,
          // name, tablespace, size in KB, rownum limit.
          tablesQuery =
                  "select concat(concat(t.owner, '.'), t.table_name), " +
                         "'Table', " +
                         "t.tablespace_name, " +
                         "to_char(NVL(s.bytes, 0)/1024), " +
                         "t.partitioned, " +
                         "'NO', "+
                         "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                   "from sys.dba_tables t, sys.dba_segments s,  sys.tab$ b, sys.user$ u, sys.obj$ o " +
                   "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                   "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                   "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                   "and t.dropped = 'NO' " + // not flashback dropped tables
                   "and t.iot_type is NULL " +
                   "and t.temporary = 'N' " +
                   "and t.cluster_name is NULL " +
                   "and t.owner = s.owner(+) " +
                   "and t.table_name = s.segment_name(+) " +
                   "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
                   "and s.segment_type(+) = 'TABLE'" +
                   "and u.name=t.owner "  +
                   "and o.name=t.table_name " +
                   "and o.type#=2 " +
                   "and o.owner#=u.user# " +
                   "and o.obj#=b.obj# " +
                   "and bitand(b.property, 2147483648) = 0 " +
                   "and rownum <= ?";

        // IOT tables. Tablespace and size come from the table's 'IOT - TOP' index and its INDEX
        // segment rather than from the table. The IOT column is the literal 'YES'. The five binds
        // match tablesQuery in order, so one endBindValue array serves both calls with only the
        // limit slot changed.
        tablesIndexQuery =
                "select concat(concat(t.owner, '.'), t.table_name), " +
                       "'Table', " +
                       "i.tablespace_name, " +
                       "to_char(NVL(s.bytes, 0)/1024), " +
                       "t.partitioned, " +
                       "'YES', " +
                       "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                 "from sys.dba_tables t, sys.dba_indexes i, sys.dba_segments s " +
                 "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                 "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                 "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                 "and t.dropped = 'NO' " + // not flashback dropped tables
                 "and t.iot_type='IOT' " +
                 "and i.index_type(+)='IOT - TOP' " +
                 "and t.temporary = 'N' " +
                 "and t.cluster_name is NULL " +
                 "and t.owner=i.table_owner(+) " +
                 "and t.table_name=i.table_name(+) " +
                 "and i.table_type='TABLE' " +
                 "and i.owner = s.owner(+) " +
                 "and i.index_name = s.segment_name(+) " +
                 "and NVL(s.bytes, 0)/1024 >= to_number(?) " +  // ReorgBean.SEARCH_ALL - default is 0 - 4
                 "and s.segment_type(+) = 'INDEX'"+
                 "and rownum <= ?";

          // Only NORMAL, non-temporary indexes. The IOT and clustered columns are 'N/A'. Size is
          // the INDEX segment's bytes divided by 1024, or 0 when no segment joins. With a size key
          // of 0 such segment-less indexes still pass the bound, since 0 >= 0.
          indexesQuery =
                 "select concat(concat(i.owner, '.'), i.index_name), " +
                        "'Index', " +
                        "i.tablespace_name, " +
                        "to_char(NVL(s.bytes, 0)/1024), " +
                        "i.partitioned, " +
                        "'N/A', " +
                        "'N/A' " +
                  "from sys.dba_indexes i, sys.dba_segments s " +
                  "where i.owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                  "and i.dropped = 'NO' " + // not flashback dropped tables
                  "and i.index_type = 'NORMAL' " +
                  "and i.temporary = 'N' " +
                  "and i.owner = s.owner(+) " +
                  "and i.index_name = s.segment_name(+) " +
                  "and NVL(s.bytes, 0)/1024 >= to_number(?) " +  // ReorgBean.SEARCH_ALL - default is 0 - 4
                  "and s.segment_type(+) = 'INDEX'"+
                  "and rownum <= ?";

          // Table partitions without subpartitions. The join to dba_tables drops partitions of IOT
          // overflow tables and of dropped tables. Size comes from the TABLE PARTITION segment
          // matched on owner, table and partition name. Six binds: owner, table name, partition
          // name, tablespace, size in KB, rownum limit.
          tablePartsQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "p.tablespace_name, " +
                         "to_char(NVL(s.bytes, 0)/1024), " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_segments s, " +
                       "sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and t.dropped = 'NO' " + // not flashback dropped table
                  "and p.subpartition_count = 0 " +
                  "and p.table_owner = s.owner(+) " +
                  "and p.table_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
                  "and s.segment_type(+) = 'TABLE PARTITION'"+
                  "and rownum <= ?";

          // no size option
          tablePartsSubQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "NULL, " +
                         "'0', " +
                         "'YES', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.subpartition_count > 0 " +
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and t.dropped = 'NO' " + // not flashback dropped table
                  "and 0 >= to_number(?)"+
                  "and rownum <= ?";

          // Index partitions without subpartitions, skipping partitions of 'IOT - TOP' indexes.
          // The composite-partition texts that follow have no segment to size. They return NULL
          // tablespace, '0' size and 'YES', gated by 0 >= to_number(?): with a size key of 10 the
          // gate is false and no composite partition appears.
          indexPartsQuery =
                  "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                         "'Index Partition', " +
                         "p.tablespace_name, " +
                         "to_char(NVL(s.bytes, 0)/1024), " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_ind_partitions p, sys.dba_segments s, " +
                       "sys.dba_indexes i " +
                  "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.index_owner = i.owner " +
                  "and p.index_name = i.index_name " +
                  "and i.index_type != 'IOT - TOP' " +
                  "and i.dropped = 'NO' " + // not flashback dropped index
                  "and p.subpartition_count = 0 " +
                  "and p.index_owner = s.owner(+) " +
                  "and p.index_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
                  "and s.segment_type(+) = 'INDEX PARTITION'"+
                  "and rownum <= ?";

            // no size option
          indexPartsSubQuery =
                "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                       "'Index Partition', " +
                       "NULL, " +
                       "'0', " +
                       "'YES', " +
                       "'N/A', " +
                       "'N/A' " +
                "from sys.dba_ind_partitions p, sys.dba_indexes i " +
                "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                "and p.index_owner = i.owner " +
                "and p.index_name = i.index_name " +
                "and i.index_type != 'IOT - TOP' " +
                "and i.dropped = 'NO' " + // not flashback dropped index
                "and p.subpartition_count > 0 " +
                "and 0 >= to_number(?)"+
                "and rownum <= ?";
        }
        else
        {
          // Same predicates as the version-10 tablesQuery minus the dropped filter. The
          // placeholders stay in the same order, so the bind arrays need no per-version handling.
          tablesQuery =
                  "select concat(concat(t.owner, '.'), t.table_name), " +
                         "'Table', " +
                         "t.tablespace_name, " +
                         "to_char(NVL(s.bytes, 0)/1024), " +
                         "t.partitioned, " +
                         "'NO', "+
                         "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                  "from sys.dba_tables t, sys.dba_segments s,  sys.tab$ b, sys.user$ u, sys.obj$ o " +
                  "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                  "and t.iot_type is NULL " +
                  "and t.temporary = 'N' " +
                  "and t.cluster_name is NULL " +
                  "and t.owner = s.owner(+) " +
                  "and t.table_name = s.segment_name(+) " +
                  "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
                  "and s.segment_type(+) = 'TABLE' " +
                  "and u.name=t.owner " +
                  "and o.name=t.table_name " +
                  "and o.type#=2 " +
                  "and o.owner#=u.user# " +
                  "and o.obj#=b.obj# " +
                  "and bitand(b.property, 2147483648) = 0 " +
                  "and rownum <= ?";

          // Pre-10 IOT tables, again sized from the 'IOT - TOP' index segment. The i.table_type =
          // 'TABLE' predicate is not outer-joined, so a row needs a matching index to be returned.
          tablesIndexQuery =
                  "select concat(concat(t.owner, '.'), t.table_name), " +
                         "'Table', " +
                         "i.tablespace_name, " +
                         "to_char(NVL(s.bytes, 0)/1024), " +
                         "t.partitioned, " +
                         "'YES', " +
                         "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                  "from sys.dba_tables t, sys.dba_indexes i, sys.dba_segments s " +
                  "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                  "and t.iot_type='IOT' " +
                  "and i.index_type(+)='IOT - TOP' " +
                  "and t.temporary = 'N' " +
                  "and t.cluster_name is NULL " +
                  "and t.owner=i.table_owner(+) " +
                  "and t.table_name=i.table_name(+) " +
                  "and i.table_type='TABLE' " +
                  "and i.owner = s.owner(+) " +
                  "and i.index_name = s.segment_name(+) " +
                  "and NVL(s.bytes, 0)/1024 >= to_number(?) " +  // ReorgBean.SEARCH_ALL - default is 0 - 4
                  "and s.segment_type(+) = 'INDEX'"+
                  "and rownum <= ?";

          // Pre-10 index text. It is identical to the version-10 one apart from the missing
          // dropped = 'NO' test, and uses the same five binds.
          indexesQuery =
                 "select concat(concat(i.owner, '.'), i.index_name), " +
                        "'Index', " +
                        "i.tablespace_name, " +
                        "to_char(NVL(s.bytes, 0)/1024), " +
                        "i.partitioned, " +
                        "'N/A', " +
                        "'N/A' " +
                 "from sys.dba_indexes i, sys.dba_segments s " +
                 "where i.owner like ? " + //ReorgBean.SEARCH_ALL 0
                 "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                 "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                 "and i.index_type = 'NORMAL' " +
                 "and i.temporary = 'N' " +
                 "and i.owner = s.owner(+) " +
                 "and i.index_name = s.segment_name(+) " +
                 "and NVL(s.bytes, 0)/1024 >= to_number(?) " +  // ReorgBean.SEARCH_ALL - default is 0 - 4
                 "and s.segment_type(+) = 'INDEX'"+
                 "and rownum <= ?";

          // Pre-10 table partitions. subpartition_count = 0 still separates plain partitions from
          // the composite ones handled by tablePartsSubQuery, and IOT overflow tables are still
          // excluded through dba_tables.
          tablePartsQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "p.tablespace_name, " +
                         "to_char(NVL(s.bytes, 0)/1024), " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_segments s, " +
                       "sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.subpartition_count = 0 " +
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and p.table_owner = s.owner(+) " +
                  "and p.table_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
                  "and s.segment_type(+) = 'TABLE PARTITION'"+
                  "and rownum <= ?";

          // no size option
          tablePartsSubQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "NULL, " +
                         "'0', " +
                         "'YES', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.subpartition_count > 0 " +
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and 0 >= to_number(?)"+
                  "and rownum <= ?";

          // Pre-10 index partitions, excluding those of 'IOT - TOP' indexes. The six binds are
          // laid out as in tablePartsQuery, so partEndBindValue fits both.
          indexPartsQuery =
                  "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                         "'Index Partition', " +
                         "p.tablespace_name, " +
                         "to_char(NVL(s.bytes, 0)/1024), " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_ind_partitions p, sys.dba_segments s, " +
                       "sys.dba_indexes i " +
                  "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.index_owner = i.owner " +
                  "and p.index_name = i.index_name " +
                  "and i.index_type != 'IOT - TOP' " +
                  "and p.subpartition_count = 0 " +
                  "and p.index_owner = s.owner(+) " +
                  "and p.index_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
                  "and s.segment_type(+) = 'INDEX PARTITION'"+
                  "and rownum <= ?";

            // no size option
          indexPartsSubQuery =
                "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                       "'Index Partition', " +
                       "NULL, " +
                       "'0', " +
                       "'YES', " +
                       "'N/A', " +
                       "'N/A' " +
                "from sys.dba_ind_partitions p, sys.dba_indexes i " +
                "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                "and p.index_owner = i.owner " +
                "and p.index_name = i.index_name " +
                "and i.index_type != 'IOT - TOP' " +
                "and p.subpartition_count > 0 "+
                "and 0 >= to_number(?)"+
                "and rownum <= ?";
          }
        }
      else
      {
        // Size option off: every text shows 'size N/A' and drops the to_number(?) bound. The
        // rownum bind therefore moves from slot 4 to slot 3 for the table and index texts, and
        // from slot 5 to slot 4 for the partition texts.
        if (m_reorgBean.getVersion10OrLater())
        {
          // dba_segments is still outer joined here although no segment column is selected. Thanks
          // to the (+) joins, tables without a TABLE segment are kept just as in the sized text.
          tablesQuery =
                  "select concat(concat(t.owner, '.'), t.table_name), " +
                         "'Table', " +
                         "t.tablespace_name, " +
                         "'size N/A', " +
                         "t.partitioned, " +
                         "'NO', "+
                         "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                  "from sys.dba_tables t, sys.dba_segments s,  sys.tab$ b, sys.user$ u, sys.obj$ o " +
                  "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                  "and t.dropped = 'NO' " + // not flashback dropped tables
                  "and t.iot_type is NULL " +
                  "and t.temporary = 'N' " +
                  "and t.cluster_name is NULL " +
                  "and t.owner = s.owner(+) " +
                  "and t.table_name = s.segment_name(+) " +
                  "and s.segment_type(+) = 'TABLE'" +
                  "and u.name=t.owner " +
                  "and o.name=t.table_name " +
                  "and o.type#=2 " +
                  "and o.owner#=u.user# " +
                  "and o.obj#=b.obj# " +
                  "and bitand(b.property, 2147483648) = 0 " +
                  "and rownum <= ?";

          // IOT tables without sizes. Only the tablespace is taken from the 'IOT - TOP' index.
          // Binds: owner, name, tablespace, rownum limit.
          tablesIndexQuery =
                  "select concat(concat(t.owner, '.'), t.table_name), " +
                         "'Table', " +
                         "i.tablespace_name, " +
                         "'size N/A', " +
                         "t.partitioned, " +
                         "'YES', " +
                         "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                  "from sys.dba_tables t, sys.dba_indexes i, sys.dba_segments s " +
                  "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                  "and t.dropped = 'NO' " + // not flashback dropped tables
                  "and t.iot_type='IOT' " +
                  "and i.index_type(+)='IOT - TOP' " +
                  "and t.temporary = 'N' " +
                  "and t.cluster_name is NULL " +
                  "and t.owner=i.table_owner(+) " +
                  "and t.table_name=i.table_name(+) " +
                  "and i.table_type='TABLE' " +
                  "and i.owner = s.owner(+) " +
                  "and i.index_name = s.segment_name(+) " +
                  "and s.segment_type(+) = 'INDEX'"+
                  "and rownum <= ?";

          // Indexes without sizes: NORMAL and non-temporary only, skipping dropped indexes in this
          // version-10 branch.
          indexesQuery =
                 "select concat(concat(i.owner, '.'), i.index_name), " +
                        "'Index', " +
                        "i.tablespace_name, " +
                        "'size N/A', " +
                        "i.partitioned, " +
                        "'N/A', " +
                        "'N/A' " +
                 "from sys.dba_indexes i, sys.dba_segments s " +
                 "where i.owner like ? " + //ReorgBean.SEARCH_ALL 0
                 "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                 "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                 "and i.dropped = 'NO' " + // not flashback dropped indexes
                 "and i.index_type = 'NORMAL' " +
                 "and i.temporary = 'N' " +
                 "and i.owner = s.owner(+) " +
                 "and i.index_name = s.segment_name(+) " +
                 "and s.segment_type(+) = 'INDEX'"+
                 "and rownum <= ?";

          // Table partitions without sizes. Here the composite-partition text that follows carries
          // no 0 >= to_number(?) gate, because there is no size key to compare. Composite
          // partitions therefore qualify whenever the name and tablespace keys match.
          tablePartsQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "p.tablespace_name, " +
                         "'size N/A', " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_segments s, " +
                       "sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and t.dropped = 'NO' " + // not flashback dropped table
                  "and p.subpartition_count = 0 " +
                  "and p.table_owner = s.owner(+) " +
                  "and p.table_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and s.segment_type(+) = 'TABLE PARTITION'"+
                  "and rownum <= ?";

          // no size option
          tablePartsSubQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "NULL, " +
                         "'size N/A', " +
                         "'YES', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.subpartition_count > 0 " +
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and t.dropped = 'NO' " + // not flashback dropped table
                  "and rownum <= ?";

          // Index partitions without sizes; five binds: owner, index name, partition name,
          // tablespace, rownum limit.
          indexPartsQuery =
                  "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                         "'Index Partition', " +
                         "p.tablespace_name, " +
                         "'size N/A', " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_ind_partitions p, sys.dba_segments s, " +
                       "sys.dba_indexes i " +
                  "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.index_owner = i.owner " +
                  "and p.index_name = i.index_name " +
                  "and i.index_type != 'IOT - TOP' " +
                  "and i.dropped = 'NO' " + // not flashback dropped index
                  "and p.subpartition_count = 0 " +
                  "and p.index_owner = s.owner(+) " +
                  "and p.index_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and s.segment_type(+) = 'INDEX PARTITION'"+
                  "and rownum <= ?";

          // no size option
          indexPartsSubQuery =
                "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                       "'Index Partition', " +
                       "NULL, " +
                       "'size N/A', " +
                       "'YES', " +
                       "'N/A', " +
                       "'N/A' " +
                "from sys.dba_ind_partitions p, sys.dba_indexes i " +
                "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                "and p.index_owner = i.owner " +
                "and p.index_name = i.index_name " +
                "and i.index_type != 'IOT - TOP' " +
                "and i.dropped = 'NO' " + // not flashback dropped index
                "and p.subpartition_count > 0 " +
                "and rownum <= ?";
        }
        else
        {
          // Pre-10, unsized heap tables: the same property test through tab$, user$ and obj$ as
          // the sized text, with 'size N/A' in the size column.
          tablesQuery =
                  "select concat(concat(t.owner, '.'), t.table_name), " +
                         "'Table', " +
                         "t.tablespace_name, " +
                         "'size N/A', " +
                         "t.partitioned, " +
                         "'NO', "+
                         "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                  "from sys.dba_tables t, sys.dba_segments s,  sys.tab$ b, sys.user$ u, sys.obj$ o " +
                  "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                  "and t.iot_type is NULL " +
                  "and t.temporary = 'N' " +
                  "and t.cluster_name is NULL " +
                  "and t.owner = s.owner(+) " +
                  "and t.table_name = s.segment_name(+) " +
                  "and s.segment_type(+) = 'TABLE'" +
                  "and u.name=t.owner " +
                  "and o.name=t.table_name " +
                  "and o.type#=2 " +
                  "and o.owner#=u.user# " +
                  "and o.obj#=b.obj# " +
                  "and bitand(b.property, 2147483648) = 0 " +
                  "and rownum <= ?";

          // Pre-10, unsized IOT tables; tablespace from the 'IOT - TOP' index, four binds.
          tablesIndexQuery =
                  "select concat(concat(t.owner, '.'), t.table_name), " +
                         "'Table', " +
                         "i.tablespace_name, " +
                         "'size N/A', " +
                         "t.partitioned, " +
                         "'YES', " +
                         "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
                  "from sys.dba_tables t, sys.dba_indexes i, sys.dba_segments s " +
                  "where t.owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                  "and t.iot_type='IOT' " +
                  "and i.index_type(+)='IOT - TOP' " +
                  "and t.temporary = 'N' " +
                  "and t.cluster_name is NULL " +
                  "and t.owner=i.table_owner(+) " +
                  "and t.table_name=i.table_name(+) " +
                  "and i.table_type='TABLE' " +
                  "and i.owner = s.owner(+) " +
                  "and i.index_name = s.segment_name(+) " +
                  "and s.segment_type(+) = 'INDEX'"+
                  "and rownum <= ?";

          // Pre-10, unsized NORMAL non-temporary indexes; four binds ending in the rownum limit.
          indexesQuery =
                 "select concat(concat(i.owner, '.'), i.index_name), " +
                        "'Index', " +
                        "i.tablespace_name, " +
                        "'size N/A', " +
                        "i.partitioned, " +
                        "'N/A', " +
                        "'N/A' " +
                 "from sys.dba_indexes i, sys.dba_segments s " +
                 "where i.owner like ? " + //ReorgBean.SEARCH_ALL 0
                 "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                 "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
                 "and i.index_type = 'NORMAL' " +
                 "and i.temporary = 'N' " +
                 "and i.owner = s.owner(+) " +
                 "and i.index_name = s.segment_name(+) " +
                 "and s.segment_type(+) = 'INDEX'"+
                 "and rownum <= ?";

          // Pre-10, unsized table partitions without subpartitions; IOT overflow tables excluded
          // through dba_tables.
          tablePartsQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "p.tablespace_name, " +
                         "'size N/A', " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_segments s, " +
                       "sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.subpartition_count = 0 " +
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and p.table_owner = s.owner(+) " +
                  "and p.table_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and s.segment_type(+) = 'TABLE PARTITION'"+
                  "and rownum <= ?";

          // no size option
          tablePartsSubQuery =
                  "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                         "'Table Partition', " +
                         "NULL, " +
                         "'size N/A', " +
                         "'YES', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_tab_partitions p, sys.dba_tables t " +
                  "where p.table_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.subpartition_count > 0 " +
                  "and p.table_owner = t.owner " +
                  "and p.table_name = t.table_name " +
                  "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
                  "and rownum <= ?";

          // Pre-10, unsized index partitions, skipping 'IOT - TOP' indexes. The companion
          // composite text keeps only the rownum bind after the four keys.
          indexPartsQuery =
                  "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                         "'Index Partition', " +
                         "p.tablespace_name, " +
                         "'size N/A', " +
                         "'N/A', " +
                         "'N/A', " +
                         "'N/A' " +
                  "from sys.dba_ind_partitions p, sys.dba_segments s, " +
                       "sys.dba_indexes i " +
                  "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                  "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                  "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                  "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                  "and p.index_owner = i.owner " +
                  "and p.index_name = i.index_name " +
                  "and i.index_type != 'IOT - TOP' " +
                  "and p.subpartition_count = 0 " +
                  "and p.index_owner = s.owner(+) " +
                  "and p.index_name = s.segment_name(+) " +
                  "and p.partition_name = s.partition_name(+) " +
                  "and s.segment_type(+) = 'INDEX PARTITION'"+
                  "and rownum <= ?";

          // no size option
          indexPartsSubQuery =
                "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                       "'Index Partition', " +
                       "NULL, " +
                       "'size N/A', " +
                       "'YES', " +
                       "'N/A', " +
                       "'N/A' " +
                "from sys.dba_ind_partitions p, sys.dba_indexes i " +
                "where p.index_owner like ? " + //ReorgBean.SEARCH_ALL 0
                "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
                "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
                "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
                "and p.index_owner = i.owner " +
                "and p.index_name = i.index_name " +
                "and i.index_type != 'IOT - TOP' " +
                "and p.subpartition_count > 0 " +
                "and rownum <= ?";
        }
      }
    }

    // ALL_TYPES needs both arrays, because its chain mixes table and index queries with partition
    // queries. Empty keys become "%", which LIKE treats as matching anything, and an empty size
    // becomes "0". The limit slot starts at the full 250.
    if (searchType.equals("ALL_TYPES"))
    {
      if (m_reorgBean.getSearchSizeOption())
      {
        // Size on: endBindValue holds owner, name, tablespace, size and limit, with the limit at
        // slot 4. partEndBindValue inserts the partition key after the name and puts the limit at
        // slot 5.
        endBindValue = new String[5];
        endBindIdx = 4;
        endBindValue[0] = (searchSchema.equals("")       ? "%" : searchSchema);
        endBindValue[1] = (searchObjectName.equals("")   ? "%" : searchObjectName);
        endBindValue[2] = (searchTablespace.equals("")   ? "%" : searchTablespace);
        endBindValue[3] = (searchSize.equals("")         ? "0" : searchSize);
        endBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);

        partEndBindValue = new String[6];
        partEndBindIdx = 5;
        partEndBindValue[0] = (searchSchema.equals("")         ? "%" : searchSchema);
        partEndBindValue[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
        partEndBindValue[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
        partEndBindValue[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
        partEndBindValue[4] = (searchSize.equals("")           ? "0" : searchSize);
        partEndBindValue[5] = Integer.toString(SELECTION_MAX_NUM_ROWS);

      }
      else
      {
        // Size off: the same arrays without the size slot, so the limits sit at slots 3 and 4.
        // This matches the placeholder counts of the unsized texts.
        endBindValue = new String[4];
        endBindIdx = 3;
        endBindValue[0] = (searchSchema.equals("")         ? "%" : searchSchema);
        endBindValue[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
        endBindValue[2] = (searchTablespace.equals("")     ? "%" : searchTablespace);
        endBindValue[3] = Integer.toString(SELECTION_MAX_NUM_ROWS);

        partEndBindValue = new String[5];
        partEndBindIdx = 4;
        partEndBindValue[0] = (searchSchema.equals("")         ? "%" : searchSchema);
        partEndBindValue[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
        partEndBindValue[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
        partEndBindValue[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
        partEndBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);
      }

      // without a partition name filter all object kinds are searched,
      // otherwise only partitions
      if (searchPartitionName.equals("%"))
      {
        // Each later step runs only while fewer than 250 rows are held, and rewrites the limit
        // slot to what is left. For example, if tablesQuery adds 180 rows, tablesIndexQuery gets
        // "70". If that query adds all 70, getRowCount() reaches 250 and nothing further runs.
        executeOneQuery(tablesQuery, endBindValue);
        if (getRowCount() < SELECTION_MAX_NUM_ROWS)
        {
          // The limit comes from getRowCount() rather than from the number of rows fetched,
          // because executeOneQuery skips objects already in the selected table. If 250 rows come
          // back and 20 are skipped, the next query may still add 20.
          endBindValue[endBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
          executeOneQuery(tablesIndexQuery, endBindValue);
          if (getRowCount() < SELECTION_MAX_NUM_ROWS)
          {
            endBindValue[endBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
            executeOneQuery(indexesQuery, endBindValue);
            if (getRowCount() < SELECTION_MAX_NUM_ROWS)
            {
              // The chain moves to partEndBindValue here. That array was built with the full 250,
              // and only its limit slot is overwritten with the budget left after the
              // non-partition queries.
              partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
              executeOneQuery(tablePartsQuery, partEndBindValue);
              if (getRowCount() < SELECTION_MAX_NUM_ROWS)
              {
                partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
                executeOneQuery(indexPartsQuery, partEndBindValue);
                if (getRowCount() < SELECTION_MAX_NUM_ROWS)
                {
                  partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
                  // Composite table partitions come after plain ones. In the sized texts their
                  // gate 0 >= to_number(size) lets them through only when the size key is 0 or
                  // less.
                  executeOneQuery(tablePartsSubQuery, partEndBindValue);
                  if (getRowCount() < SELECTION_MAX_NUM_ROWS)
                  {
                    partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
                    executeOneQuery(indexPartsSubQuery, partEndBindValue);
                  }
                }
              }
            }
          }
        }

      }
      else
      {
        // A partition key other than "%" restricts the chain to the four partition queries, since
        // only they have a partition-name bind. The same 250-row budget rule applies.
        executeOneQuery(tablePartsQuery, partEndBindValue);
        if (getRowCount() < SELECTION_MAX_NUM_ROWS)
        {
          partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
          executeOneQuery(indexPartsQuery, partEndBindValue);
          if (getRowCount() < SELECTION_MAX_NUM_ROWS)
          {
            partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
            executeOneQuery(tablePartsSubQuery, partEndBindValue);
            if (getRowCount() < SELECTION_MAX_NUM_ROWS)
            {
              partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
              executeOneQuery(indexPartsSubQuery, partEndBindValue);
            }
          }
        }
      }
    }

    // searchExact is always false for ALL_TYPES and SCHEMAS. For ALL_TYPES none of the type tests
    // in the else branch match, so the chain above stands as the final result.
    if (searchExact)
    {
      // doExactSearchQuery clears the rows itself and writes from row 0 with its own local
      // counter, so m_rowidx stays at -1.
      doExactSearchQuery();
    }
    else
    {
      // Tables: plain heap tables first, then IOTs within whatever budget remains. endBindIdx
      // marks the limit slot: 4 with the size option, 3 without.
      if (searchType.equals("TABLES"))
      {
        if (m_reorgBean.getSearchSizeOption())
        {
          endBindValue = new String[5];
          endBindIdx = 4;
          endBindValue[0] = (searchSchema.equals("")      ? "%" : searchSchema);
          endBindValue[1] = (searchObjectName.equals("")  ? "%" : searchObjectName);
          endBindValue[2] = (searchTablespace.equals("")  ? "%" : searchTablespace);
          endBindValue[3] = (searchSize.equals("")        ? "0" : searchSize);
          endBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);
        }
        else
        {
          endBindValue = new String[4];
          endBindIdx = 3;
          endBindValue[0] = (searchSchema.equals("")      ? "%" : searchSchema);
          endBindValue[1] = (searchObjectName.equals("")  ? "%" : searchObjectName);
          endBindValue[2] = (searchTablespace.equals("")  ? "%" : searchTablespace);
          endBindValue[3] = Integer.toString(SELECTION_MAX_NUM_ROWS);
        }
        // With 250 or more rows the IOT query is never run, so heap tables can fill the whole
        // result.
        executeOneQuery(tablesQuery, endBindValue);
        if (getRowCount() < SELECTION_MAX_NUM_ROWS)
        {
          endBindValue[endBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
          executeOneQuery(tablesIndexQuery, endBindValue);
        }
      }
      else
      {
        // Indexes need a single query, so its limit stays at the full 250 and endBindIdx is never
        // read afterwards.
        if (searchType.equals("INDEXES"))
        {
          if (m_reorgBean.getSearchSizeOption())
          {
            endBindValue = new String[5];
            endBindIdx = 4;
            endBindValue[0] = (searchSchema.equals("")      ? "%" : searchSchema);
            endBindValue[1] = (searchObjectName.equals("")  ? "%" : searchObjectName);
            endBindValue[2] = (searchTablespace.equals("")  ? "%" : searchTablespace);
            endBindValue[3] = (searchSize.equals("")        ? "0" : searchSize);
            endBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);
          }
          else
          {
            endBindValue = new String[4];
            endBindIdx = 3;
            endBindValue[0] = (searchSchema.equals("")      ? "%" : searchSchema);
            endBindValue[1] = (searchObjectName.equals("")  ? "%" : searchObjectName);
            endBindValue[2] = (searchTablespace.equals("")  ? "%" : searchTablespace);
            endBindValue[3] = Integer.toString(SELECTION_MAX_NUM_ROWS);
          }
          executeOneQuery(indexesQuery, endBindValue);
        }
        else
        {
          // Table partitions: plain partitions first, then composite ones within the remaining
          // budget. partEndBindIdx is 5 with the size option and 4 without.
          if (searchType.equals("TABLE_PARTS"))
          {
            if (m_reorgBean.getSearchSizeOption())
            {
              partEndBindValue = new String[6];
              partEndBindIdx = 5;
              partEndBindValue[0] = (searchSchema.equals("")         ? "%" : searchSchema);
              partEndBindValue[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
              partEndBindValue[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
              partEndBindValue[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
              partEndBindValue[4] = (searchSize.equals("")           ? "0" : searchSize);
              partEndBindValue[5] = Integer.toString(SELECTION_MAX_NUM_ROWS);
            }
            else
            {
              partEndBindValue = new String[5];
              partEndBindIdx = 4;
              partEndBindValue[0] = (searchSchema.equals("")         ? "%" : searchSchema);
              partEndBindValue[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
              partEndBindValue[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
              partEndBindValue[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
              partEndBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);
            }
            // The partition-name key is bound at slot 2, between the table name and the
            // tablespace, matching the placeholder order of both partition texts.
            executeOneQuery(tablePartsQuery, partEndBindValue);
            if (getRowCount() < SELECTION_MAX_NUM_ROWS)
            {
              partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
              executeOneQuery(tablePartsSubQuery, partEndBindValue);
            }
          }
          else
          {
            // Index partitions follow the same two-step pattern as table partitions, using the
            // index partition texts.
            if (searchType.equals("INDEX_PARTS"))
            {
              if (m_reorgBean.getSearchSizeOption())
              {
                partEndBindValue = new String[6];
                partEndBindIdx = 5;
                partEndBindValue[0] = (searchSchema.equals("")         ? "%" : searchSchema);
                partEndBindValue[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
                partEndBindValue[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
                partEndBindValue[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
                partEndBindValue[4] = (searchSize.equals("")           ? "0" : searchSize);
                partEndBindValue[5] = Integer.toString(SELECTION_MAX_NUM_ROWS);
              }
              else
              {
                partEndBindValue = new String[5];
                partEndBindIdx = 4;
                partEndBindValue[0] = (searchSchema.equals("")         ? "%" : searchSchema);
                partEndBindValue[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
                partEndBindValue[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
                partEndBindValue[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
                partEndBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);
              }
              executeOneQuery(indexPartsQuery, partEndBindValue);
              if (getRowCount() < SELECTION_MAX_NUM_ROWS)
              {
                partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
                executeOneQuery(indexPartsSubQuery, partEndBindValue);
              }
            }
            else
            {
              // Schemas: users from dba_users other than SYS, with 'Schema' as the type and 'N/A'
              // in the other columns. Oracle applies rownum before ORDER BY, so up to 250 users
              // are taken and only those are ordered.
              if (searchType.equals("SCHEMAS"))
              {
                // Two binds only: the user-name pattern, with "%" for an empty key, and the 250
                // limit.
                String[] bindValues = {(searchSchema.equals("")     ? "%" : searchSchema),
                                       (Integer.toString(SELECTION_MAX_NUM_ROWS))};

                executeOneQuery("select username, " +
                                       "'Schema', " +
                                       "'N/A', " +
                                       "'N/A', " +
                                       "'N/A', " +
                                       "'N/A', " +
                                       "'N/A' " +
                                 "from sys.dba_users " +
                                 "where username like ? " +
                                 "and username != 'SYS' " + // exclude SYS
                                 "and rownum <= ? " +
                                 "order by username", bindValues);
              }
            }
          }
        }
      }
    }

    // reset the columns to sortable
    for (int idx=0; idx < m_colNames.length; idx++)
    {
      // Every column goes back to the status setupTableColumns gave it, undoing any sort state
      // left over from the previous result before the name column is marked below.
      setColumnSortingStatus(idx, 1);
    }

    // Sorting and the name-column status are applied only when rows exist. An empty result keeps
    // every column at the uniform status set just above.
    if (getRowCount() > 0)
    {
      // The header joins the MSG_AVAIL_OBJ message with the message whose key is the search type
      // itself, for example the key "TABLES". With no rows only the first message is shown.
      m_reorgBean.setResultsHeader(m_reorgBean.getMessage("MSG_AVAIL_OBJ") +
        ": " + m_reorgBean.getMessage(searchType));

      // Sort list of search results.
      sort(SELECTION_NAME, true);

      //set the main column to sort asc.
      setColumnSortingStatus(SELECTION_NAME, 2);
    }
    else
    {
      m_reorgBean.setResultsHeader(m_reorgBean.getMessage("MSG_AVAIL_OBJ"));
    }
    /* Clear the reference to the ListDataObjectList since the search has
       already been executed */
    m_selectionList = null;
    /* Return the table view to show from row 0 */
    setIndexOfFirstVisibleRow(0);
  }

  /**
   * Maps the current search type to the matching database object type.
   */
  private String getDBTypeFromSearchType()
  {
    // Maps the bean's search type to a database object-type string. ALL_TYPES becomes "%", a LIKE
    // pattern matching any type.
    String dbType;
    String searchType = m_reorgBean.getSearchType();

    if (searchType.equals("ALL_TYPES"))
    {
      dbType = "%";
    }
    else if (searchType.equals("TABLES"))
    {
      dbType = "TABLE";
    }
    else if (searchType.equals("INDEXES"))
    {
      dbType = "INDEX";
    }
    else if (searchType.equals("TABLE_PARTS"))
    {
      dbType = "TABLE PARTITION";
    }
    else if (searchType.equals("INDEX_PARTS"))
    {
      dbType = "INDEX PARTITION";
    }
    else
    {
      // SCHEMAS and any unrecognized search type fall through to this value.
      dbType = "UNKNOWN TYPE";
    }
    return dbType;
  }

  /**
   *  This method builds the list of selection states for the visible rows
   *  of the Selection table.
   *
   * @returns the selection list
   */
  public ListDataObjectList getSelection()
  {
    // initialize the ListDataObjectList
    if (m_selectionList == null)
    {
      // at most 10 rows are kept in the selection list
      int maxrows;
      // The list holds at most 10 entries whatever the table size: 37 rows give 10 entries and 4
      // rows give 4. The count is fixed when the list is created and changes only after a search
      // sets the list back to null.
      if (getRowCount() > 10)
      {
         maxrows = 10;
      }
      else
      {
         // set the # of max rows = to the result rowcount
         maxrows = getRowCount();
      }

      // allocate the ListDataObject
      m_selectionList = new ListDataObjectList();

      // initialize the list with default values
      for (int rows = 0; (rows < maxrows); rows++)
      {
        // Each entry is a SimpleTreeData with a single "isSelected" key, starting as false. The
        // first call does not consult the selection model at all.
        SimpleTreeData tblrow = new SimpleTreeData();
        // Initialize the row to be non-selected
        tblrow.put(new String("isSelected"), Boolean.FALSE);
        m_selectionList.addItem(tblrow);
      }
    }
    else
    {
      int rows;
      // Entry k mirrors table row firstVisible + k, so the entries follow whichever window of rows
      // is currently shown.
      int index = getIndexOfFirstVisibleRow(); // get the starting row index
      /* Replace the previous contents of each row of the list. */
      for (rows = 0; (rows < m_selectionList.getLength()); rows++)
      {
        // we must check for the case where the number of table rows
        // is less than the number of selection rows.
        if (((index+rows) == getRowCount()))
          break;
        // Entries beyond the last table row are left as they were because of the break above. For
        // example, with the first visible row at 30 out of 35 rows, only entries 0 to 4 are
        // refreshed.
        SimpleTreeData tblrow = (SimpleTreeData) m_selectionList.getItem(rows);
        /* Set the selection state of each row in the list object from
           the state of the selection model. The first visible row index and
           the list index must be added together in order to get the proper
           row since the m_selectionList is only a partial list. */
        tblrow.put(new String("isSelected"),
                             new Boolean(isSelected(index+rows)));
      }
    }
    // Later calls return the same list object with its entries updated in place, so a holder of
    // the earlier reference sees the new flags.
    return m_selectionList;
  }

  /**
   * This method executes the query with the given binds and appends the
   * result rows to the table. Objects that are already in the selected
   * table are skipped.
   *
   * @returns void
   */
  private void executeOneQuery(String queryStmt, String[] bindValues)
  throws SQLException
  {
    // The connection returns one String[] per result row with m_colNames.length (seven) elements,
    // in the select-list order that the SELECTION_* constants mirror.
    List data = m_reorgBean.getEMConnection().executeQuery(queryStmt, bindValues, m_colNames.length);
    for(int i=0; i < data.size(); i++)
    {
      // Columns: name, type, tablespace, size, partitioned, IOT, clustered
      String owner_and_name[] = (String[])data.get(i);
      // Membership is tested with the qualified name and the type literal, such as "OWNER.NAME"
      // and "Table". A match is silently dropped, so a query can add fewer rows than its rownum
      // limit allowed.
      if (!m_reorgBean.getSelectedTable().objectInTable(owner_and_name[0],
           owner_and_name[1]))
      {
        // Add into table when we find a valid object
        m_rowidx++ ;
        // addRows(1) runs before the setDataAt calls so that row m_rowidx exists when its cells
        // are written.
        addRows(1) ;
        setDataAt(m_rowidx, SELECTION_NAME, owner_and_name[0]);
        setDataAt(m_rowidx, SELECTION_TYPE, owner_and_name[1]);
        setDataAt(m_rowidx, SELECTION_TBSP, owner_and_name[2]);
        setDataAt(m_rowidx, SELECTION_SIZE, owner_and_name[3]);
        setDataAt(m_rowidx, SELECTION_PART, owner_and_name[4]);
        setDataAt(m_rowidx, SELECTION_IOT,  owner_and_name[5]);
        setDataAt(m_rowidx, SELECTION_CLUS, owner_and_name[6]);
      }
    }
  }

  /**
   * Runs one union query for the search type, with '=' on owner, name and partition name, and
   * replaces the table contents with its rows. It has no rownum limit. search() calls it only for
   * the search types it handles.
   */
  private void doExactSearchQuery() throws SQLException
  {
    // Both stay null for a type outside the four handled below; search() reaches this method only
    // when searchExact holds.
    String queryStmt = null;
    String[] bindValues = null;

    String  searchType = m_reorgBean.getSearchType();
    String  searchSchema = m_reorgBean.getSearchSchema();
    String  searchObjectName = m_reorgBean.getSearchObjectName();
    String  searchPartitionName = m_reorgBean.getSearchPartitionName();
    String  searchTablespace = m_reorgBean.getSearchTablespace();
    String  searchSize = m_reorgBean.getSearchSize();

    // Union of the heap-table and IOT selects used by search(), with = on owner and table name,
    // LIKE on the tablespace and no rownum. UNION also collapses identical rows.
    if (searchType.equals("TABLES"))
    {
      queryStmt =
           "select concat(concat(t.owner, '.'), t.table_name), " +
                  "'Table', " +
                  "t.tablespace_name, " +
                  "to_char(NVL(s.bytes, 0)/1024), " +
                  "t.partitioned, " +
                  "'NO', "+
                  "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
           "from sys.dba_tables t, sys.dba_segments s,  sys.tab$ b, sys.user$ u, sys.obj$ o " +
           "where t.owner = ? " + //ReorgBean.SEARCH_EXACT 0
           "and t.table_name = ? " + //ReorgBean.SEARCH_EXACT 1
           "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_EXACT 2
           "and t.iot_type is NULL " +
           "and t.temporary = 'N' " +
           "and t.cluster_name is NULL " +
           "and t.owner = s.owner(+) " +
           "and t.table_name = s.segment_name(+) " +
           "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_EXACT - default is 0 - 3
           "and s.segment_type(+) = 'TABLE' " +
           "and u.name=t.owner " +
           "and o.name=t.table_name " +
           "and o.type#=2 " +
           "and o.owner#=u.user# " +
           "and o.obj#=b.obj# " +
           "and bitand(b.property, 2147483648) = 0 " +
           "union " +
           "select concat(concat(t.owner, '.'), t.table_name), " +
                  "'Table', " +
                  "i.tablespace_name, " +
                  "to_char(NVL(s.bytes, 0)/1024), " +
                  "t.partitioned, " +
                  "'YES', " +
                  "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
           "from sys.dba_tables t, sys.dba_indexes i, sys.dba_segments s " +
           "where t.owner = ? " + //ReorgBean.SEARCH_EXACT 4
           "and t.table_name = ? " + //ReorgBean.SEARCH_EXACT 5
           "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_EXACT 6
           "and t.iot_type='IOT' " +
           "and i.index_type(+)='IOT - TOP' " +
           "and t.temporary = 'N' " +
           "and t.cluster_name is NULL " +
           "and t.owner=i.table_owner(+) " +
           "and t.table_name=i.table_name(+) " +
           "and i.table_type='TABLE' " +
           "and i.owner = s.owner(+) " +
           "and i.index_name = s.segment_name(+) " +
           "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_EXACT - default is 0 - 7
           "and s.segment_type(+) = 'INDEX'";

      // Eight binds in placeholder order: owner, name, tablespace and size for the heap-table
      // half, then the same four again for the IOT half.
      bindValues = new String[8];
      bindValues[0] = (searchSchema.equals("")       ? "%" : searchSchema);
      bindValues[1] = (searchObjectName.equals("")   ? "%" : searchObjectName);
      bindValues[2] = (searchTablespace.equals("")   ? "%" : searchTablespace);
      bindValues[3] = (searchSize.equals("")         ? "0" : searchSize);
      bindValues[4] = (searchSchema.equals("")       ? "%" : searchSchema);
      bindValues[5] = (searchObjectName.equals("")   ? "%" : searchObjectName);
      bindValues[6] = (searchTablespace.equals("")   ? "%" : searchTablespace);
      bindValues[7] = (searchSize.equals("")         ? "0" : searchSize);
    }
    else if (searchType.equals("INDEXES"))
    {
      // A single select for NORMAL non-temporary indexes, with = on owner and index name and the
      // usual segment-based size bound.
      queryStmt =
              "select concat(concat(i.owner, '.'), i.index_name), " +
                     "'Index', " +
                     "i.tablespace_name, " +
                     "to_char(NVL(s.bytes, 0)/1024), " +
                     "i.partitioned, " +
                     "'N/A', " +
                     "'N/A' " +
              "from sys.dba_indexes i, sys.dba_segments s " +
              "where i.owner = ? " + //ReorgBean.SEARCH_EXACT 0
              "and i.index_name = ? " + //ReorgBean.SEARCH_EXACT 1
              "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_EXACT 2
              "and i.index_type = 'NORMAL' " +
              "and i.temporary = 'N' " +
              "and i.owner = s.owner(+) " +
              "and i.index_name = s.segment_name(+) " +
              "and NVL(s.bytes, 0)/1024 >= to_number(?) " +  // ReorgBean.SEARCH_EXACT - default is 0 - 3
              "and s.segment_type(+) = 'INDEX'";

      // Four binds: owner, index name, tablespace, size.
      bindValues = new String[4];
      bindValues[0] = (searchSchema.equals("")       ? "%" : searchSchema);
      bindValues[1] = (searchObjectName.equals("")   ? "%" : searchObjectName);
      bindValues[2] = (searchTablespace.equals("")   ? "%" : searchTablespace);
      bindValues[3] = (searchSize.equals("")         ? "0" : searchSize);
    }
    else if (searchType.equals("TABLE_PARTS"))
    {
      // Plain partitions sized from their segment, unioned with composite partitions that report
      // NULL tablespace, '0' size and 'YES'. The composite half reads dba_tab_partitions alone and
      // has no size bind, so composite partitions pass whatever size key is given.
      queryStmt =
              "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                     "'Table Partition', " +
                     "p.tablespace_name, " +
                     "to_char(NVL(s.bytes, 0)/1024), " +
                     "'N/A', " +
                     "'N/A', " +
                     "'N/A' " +
               "from sys.dba_tab_partitions p, sys.dba_segments s " +
               "where p.table_owner = ? " + //ReorgBean.SEARCH_EXACT 0
               "and p.table_name = ? " + //ReorgBean.SEARCH_EXACT 1
               "and p.partition_name = ? " + //ReorgBean.SEARCH_EXACT 2
               "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_EXACT 3
               "and p.subpartition_count = 0 " +
               "and p.table_owner = s.owner(+) " +
               "and p.table_name = s.segment_name(+) " +
               "and p.partition_name = s.partition_name(+) " +
               "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_EXACT - default is 0 - 4
               "and s.segment_type(+) = 'TABLE PARTITION' "+
               "union " +
               "select concat(concat(concat(concat(table_owner, '.'), table_name), '.'), partition_name), " +
                      "'Table Partition', " +
                      "NULL, " +
                      "'0', " +
                      "'YES', " +
                      "'N/A', " +
                      "'N/A' " +
               "from sys.dba_tab_partitions " +
               "where table_owner = ? " + //ReorgBean.SEARCH_EXACT 5
               "and table_name = ? " + //ReorgBean.SEARCH_EXACT 6
               "and partition_name = ? " + //ReorgBean.SEARCH_EXACT 7
               "and NVL(tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_EXACT 8
               "and subpartition_count > 0";

         // Nine binds: five for the first half (owner, table, partition, tablespace, size) and
         // four for the second, which has no size placeholder.
         bindValues = new String[9];
         bindValues[0] = (searchSchema.equals("")         ? "%" : searchSchema);
         bindValues[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
         bindValues[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
         bindValues[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
         bindValues[4] = (searchSize.equals("")           ? "0" : searchSize);
         bindValues[5] = (searchSchema.equals("")         ? "%" : searchSchema);
         bindValues[6] = (searchObjectName.equals("")     ? "%" : searchObjectName);
         bindValues[7] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
         bindValues[8] = (searchTablespace.equals("")     ? "%" : searchTablespace);
    }
    else if (searchType.equals("INDEX_PARTS"))
    {
      // Same two-part layout as the table-partition text, read from dba_ind_partitions; the
      // composite half again carries no size bind.
      queryStmt =
             "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                    "'Index Partition', " +
                    "p.tablespace_name, " +
                    "to_char(NVL(s.bytes, 0)/1024), " +
                    "'N/A', " +
                    "'N/A', " +
                    "'N/A' " +
             "from sys.dba_ind_partitions p, sys.dba_segments s " +
             "where p.index_owner = ? " + //ReorgBean.SEARCH_EXACT 0
             "and p.index_name = ? " + //ReorgBean.SEARCH_EXACT 1
             "and p.partition_name = ? " + //ReorgBean.SEARCH_EXACT 2
             "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_EXACT 3
             "and subpartition_count = 0 " +
             "and p.index_owner = s.owner(+) " +
             "and p.index_name = s.segment_name(+) " +
             "and p.partition_name = s.partition_name(+) " +
             "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_EXACT - default is 0 - 4
             "and s.segment_type(+) = 'INDEX PARTITION' "+
             "union " +
             "select concat(concat(concat(concat(index_owner, '.'), index_name), '.'), partition_name), " +
                    "'Index Partition', " +
                    "NULL, " +
                    "'0', " +
                    "'YES', " +
                    "'N/A', " +
                    "'N/A' " +
             "from sys.dba_ind_partitions " +
             "where index_owner = ? " + //ReorgBean.SEARCH_EXACT 5
             "and index_name = ? " + //ReorgBean.SEARCH_EXACT 6
             "and partition_name = ? " + //ReorgBean.SEARCH_EXACT 7
             "and NVL(tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_EXACT 8
             "and subpartition_count > 0";
      // Nine binds laid out as in the table-partition case.
      bindValues = new String[9];
      bindValues[0] = (searchSchema.equals("")         ? "%" : searchSchema);
      bindValues[1] = (searchObjectName.equals("")     ? "%" : searchObjectName);
      bindValues[2] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
      bindValues[3] = (searchTablespace.equals("")     ? "%" : searchTablespace);
      bindValues[4] = (searchSize.equals("")           ? "0" : searchSize);
      bindValues[5] = (searchSchema.equals("")         ? "%" : searchSchema);
      bindValues[6] = (searchObjectName.equals("")     ? "%" : searchObjectName);
      bindValues[7] = (searchPartitionName.equals("")  ? "%" : searchPartitionName);
      bindValues[8] = (searchTablespace.equals("")     ? "%" : searchTablespace);
    }

    // One fetch covers the whole search; the rows are then rebuilt from row 0 with the local
    // rowIdx, leaving m_rowidx untouched.
    List data = m_reorgBean.getEMConnection().executeQuery(queryStmt, bindValues, m_colNames.length);
    int i;
    removeAllRows();
    int rowIdx = -1;
    for(i=0; i < data.size(); i++)
    {
      // Columns: name, type, tablespace, size, partitioned, IOT, clustered
      String owner_and_name[] = (String[])data.get(i);
      // Same filtering and cell layout as executeOneQuery, but with no 250-row budget, so every
      // qualifying row is added.
      if (!m_reorgBean.getSelectedTable().objectInTable(owner_and_name[0],
           owner_and_name[1]))
      {
        // Add into table when we find a valid object
        rowIdx++ ;
        addRows(1) ;
        setDataAt(rowIdx, SELECTION_NAME, owner_and_name[0]);
        setDataAt(rowIdx, SELECTION_TYPE, owner_and_name[1]);
        setDataAt(rowIdx, SELECTION_TBSP, owner_and_name[2]);
        setDataAt(rowIdx, SELECTION_SIZE, owner_and_name[3]);
        setDataAt(rowIdx, SELECTION_PART, owner_and_name[4]);
        setDataAt(rowIdx, SELECTION_IOT,  owner_and_name[5]);
        setDataAt(rowIdx, SELECTION_CLUS, owner_and_name[6]);
     }
    }
  }

  /**
   * This method calls "executeOneQuery" method multiple times depending on the
   * expectation of object type to find the matching objects for the supplied
   * schemaName.
   *
   * @returns void
   */
  public void expandSchema(String schemaName) throws SQLException
  {
    // Same array roles as in search(): endBindValue for the table and index texts,
    // partEndBindValue for the partition texts, with the Idx values pointing at the rownum slot.
    String[] endBindValue = null;
    String[] partEndBindValue = null;
    int      endBindIdx = 0;
    int      partEndBindIdx = 0;
    // The keys are fixed: ALL_TYPES, "%" for name, partition and tablespace, and "0" for size.
    // Only the owner comes from the caller. It is compared with = instead of LIKE and is not
    // passed through SearchKeyUtils.
    String   searchType = "ALL_TYPES";
    String   searchSchema = schemaName;
    String   searchObjectName = "%";
    String   searchPartitionName = "%";
    String   searchTablespace = "%";
    String   searchSize = "0";

    // Only the type and schema are logged, because the other keys are constants.
    if (ReorgBean.s_log.isEnabledFor(Priority.DEBUG))
    {
      ReorgBean.s_log.debug("searchType: " + searchType);
      ReorgBean.s_log.debug("searchSchema: " + searchSchema);
    }

    // Resets the rows and m_rowidx together, for the same reason as in search().
    removeAllRows();
    m_rowidx = -1;

    String tablesQuery = null;
    String tablesIndexQuery = null;
    String indexesQuery = null;
    String tablePartsQuery = null;
    String tablePartsSubQuery = null;
    String indexPartsQuery = null;
    String indexPartsSubQuery = null;

    // The same four-way choice as in search(): size option crossed with the version flag. The bind
    // order is unchanged except that the owner test uses = rather than LIKE.
    if (m_reorgBean.getSearchSizeOption())
    {
      if (m_reorgBean.getVersion10OrLater())
      {
        // Unlike the search() texts, these table texts join only dba_tables and dba_segments, so
        // no tab$, user$ or obj$ property test applies when expanding a schema.
        tablesQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "t.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "t.partitioned, " +
                   "'NO', "+
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
             "from sys.dba_tables t, sys.dba_segments s " +
             "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
             "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
             "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
             "and t.dropped = 'NO' " + // not flashback dropped tables
             "and t.iot_type is NULL " +
             "and t.temporary = 'N' " +
             "and t.cluster_name is NULL " +
             "and t.owner = s.owner(+) " +
             "and t.table_name = s.segment_name(+) " +
             "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
             "and s.segment_type(+) = 'TABLE' " +
             "and rownum <= ?";

        // IOT tables of the schema, sized from the 'IOT - TOP' index segment; five binds.
        tablesIndexQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "i.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "t.partitioned, " +
                   "'YES', " +
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
            "from sys.dba_tables t, sys.dba_indexes i, sys.dba_segments s " +
            "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and t.dropped = 'NO' " + // not flashback dropped tables
            "and t.iot_type='IOT' " +
            "and i.index_type(+)='IOT - TOP' " +
            "and t.temporary = 'N' " +
            "and t.cluster_name is NULL " +
            "and t.owner=i.table_owner(+) " +
            "and t.table_name=i.table_name(+) " +
            "and i.table_type='TABLE' " +
            "and i.owner = s.owner(+) " +
            "and i.index_name = s.segment_name(+) " +
            "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
            "and s.segment_type(+) = 'INDEX' " +
            "and rownum <= ?";

        // NORMAL non-temporary indexes of the schema, not dropped, sized from the INDEX segment.
        indexesQuery =
            "select concat(concat(i.owner, '.'), i.index_name), " +
                   "'Index', " +
                   "i.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "i.partitioned, " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_indexes i, sys.dba_segments s " +
            "where i.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and i.dropped = 'NO' " + // not flashback dropped indexes
            "and i.index_type = 'NORMAL' " +
            "and i.temporary = 'N' " +
            "and i.owner = s.owner(+) " +
            "and i.index_name = s.segment_name(+) " +
            "and NVL(s.bytes, 0)/1024 >= to_number(?) " +  // ReorgBean.SEARCH_ALL - default is 0 - 4
            "and s.segment_type(+) = 'INDEX' " +
            "and rownum <= ?";

        // Plain table partitions of the schema, excluding IOT overflow and dropped tables, sized
        // from the TABLE PARTITION segment.
        tablePartsQuery =
            "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                   "'Table Partition', " +
                   "p.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_tab_partitions p, sys.dba_segments s, sys.dba_tables t " +
            "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.table_owner = t.owner " +
            "and p.table_name = t.table_name " +
            "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
            "and t.dropped = 'NO' " + // not flashback dropped tables
            "and p.subpartition_count = 0 " +
            "and p.table_owner = s.owner(+) " +
            "and p.table_name = s.segment_name(+) " +
            "and p.partition_name = s.partition_name(+) " +
            "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
            "and s.segment_type(+) = 'TABLE PARTITION' " +
            "and rownum <= ?";

        // no size option
        tablePartsSubQuery =
            "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                   "'Table Partition', " +
                   "NULL, " +
                   "'0', " +
                   "'YES', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_tab_partitions p, sys.dba_tables t " +
            "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.subpartition_count > 0 " +
            "and p.table_owner = t.owner " +
            "and p.table_name = t.table_name " +
            "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
            "and t.dropped = 'NO' " + // not flashback dropped tables
            "and 0 >= to_number(?) "+
            "and rownum <= ?";

        // Plain index partitions of the schema, skipping 'IOT - TOP' indexes. The composite text
        // that follows uses the 0 >= to_number(?) gate, which always passes here because the size
        // key is fixed at "0".
        indexPartsQuery =
            "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                   "'Index Partition', " +
                   "p.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
             "from sys.dba_ind_partitions p, sys.dba_segments s, " +
             "sys.dba_indexes i " +
             "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
             "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
             "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
             "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
             "and p.index_owner = i.owner " +
             "and p.index_name = i.index_name " +
             "and i.index_type != 'IOT - TOP' " +
             "and i.dropped = 'NO' " + // not flashback dropped indexes
             "and p.subpartition_count = 0 " +
             "and p.index_owner = s.owner(+) " +
             "and p.index_name = s.segment_name(+) " +
             "and p.partition_name = s.partition_name(+) " +
             "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
             "and s.segment_type(+) = 'INDEX PARTITION' " +
             "and rownum <= ?";

        // no size option
        indexPartsSubQuery =
           "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                  "'Index Partition', " +
                  "NULL, " +
                  "'0', " +
                  "'YES', " +
                  "'N/A', " +
                  "'N/A' " +
           "from sys.dba_ind_partitions p, sys.dba_indexes i " +
           "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
           "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
           "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
           "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
           "and p.index_owner = i.owner " +
           "and p.index_name = i.index_name " +
           "and i.index_type != 'IOT - TOP' " +
           "and i.dropped = 'NO' " + // not flashback dropped indexes
           "and p.subpartition_count > 0 " +
           "and 0 >= to_number(?) "+
           "and rownum <= ?";
      }
      else
      {
        // Pre-10 heap tables of the schema with sizes, again without the dictionary property
        // joins.
        tablesQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "t.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "t.partitioned, " +
                   "'NO', "+
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
             "from sys.dba_tables t, sys.dba_segments s " +
             "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
             "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
             "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
             "and t.iot_type is NULL " +
             "and t.temporary = 'N' " +
             "and t.cluster_name is NULL " +
             "and t.owner = s.owner(+) " +
             "and t.table_name = s.segment_name(+) " +
             "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
             "and s.segment_type(+) = 'TABLE' " +
             "and rownum <= ?";

        // Pre-10 IOT tables of the schema with sizes from the index segment.
        tablesIndexQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "i.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "t.partitioned, " +
                   "'YES', " +
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
            "from sys.dba_tables t, sys.dba_indexes i, sys.dba_segments s " +
            "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and t.iot_type='IOT' " +
            "and i.index_type(+)='IOT - TOP' " +
            "and t.temporary = 'N' " +
            "and t.cluster_name is NULL " +
            "and t.owner=i.table_owner(+) " +
            "and t.table_name=i.table_name(+) " +
            "and i.table_type='TABLE' " +
            "and i.owner = s.owner(+) " +
            "and i.index_name = s.segment_name(+) " +
            "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
            "and s.segment_type(+) = 'INDEX' " +
            "and rownum <= ?";

        // Pre-10 indexes of the schema with sizes.
        indexesQuery =
            "select concat(concat(i.owner, '.'), i.index_name), " +
                   "'Index', " +
                   "i.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "i.partitioned, " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_indexes i, sys.dba_segments s " +
            "where i.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and i.index_type = 'NORMAL' " +
            "and i.temporary = 'N' " +
            "and i.owner = s.owner(+) " +
            "and i.index_name = s.segment_name(+) " +
            "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
            "and s.segment_type(+) = 'INDEX' " +
            "and rownum <= ?";

        // Pre-10 plain table partitions of the schema with sizes.
        tablePartsQuery =
            "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                   "'Table Partition', " +
                   "p.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_tab_partitions p, sys.dba_segments s, sys.dba_tables t " +
            "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.subpartition_count = 0 " +
            "and p.table_owner = t.owner " +
            "and p.table_name = t.table_name " +
            "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
            "and p.table_owner = s.owner(+) " +
            "and p.table_name = s.segment_name(+) " +
            "and p.partition_name = s.partition_name(+) " +
            "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
            "and s.segment_type(+) = 'TABLE PARTITION' " +
            "and rownum <= ?";

        // no size option
        tablePartsSubQuery =
            "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                   "'Table Partition', " +
                   "NULL, " +
                   "'0', " +
                   "'YES', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_tab_partitions p, sys.dba_tables t " +
            "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.subpartition_count > 0 " +
            "and p.table_owner = t.owner " +
            "and p.table_name = t.table_name " +
            "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
            "and 0 >= to_number(?) "+
            "and rownum <= ?";

        // Pre-10 plain index partitions of the schema with sizes; the composite text keeps the
        // size gate.
        indexPartsQuery =
            "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                   "'Index Partition', " +
                   "p.tablespace_name, " +
                   "to_char(NVL(s.bytes, 0)/1024), " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
             "from sys.dba_ind_partitions p, sys.dba_segments s, " +
             "sys.dba_indexes i " +
             "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
             "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
             "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
             "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
             "and p.index_owner = i.owner " +
             "and p.index_name = i.index_name " +
             "and i.index_type != 'IOT - TOP' " +
             "and p.subpartition_count = 0 " +
             "and p.index_owner = s.owner(+) " +
             "and p.index_name = s.segment_name(+) " +
             "and p.partition_name = s.partition_name(+) " +
             "and NVL(s.bytes, 0)/1024 >= to_number(?) " + // ReorgBean.SEARCH_ALL - default is 0 - 4
             "and s.segment_type(+) = 'INDEX PARTITION' " +
             "and rownum <= ?";

        // no size option
        indexPartsSubQuery =
           "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                  "'Index Partition', " +
                  "NULL, " +
                  "'0', " +
                  "'YES', " +
                  "'N/A', " +
                  "'N/A' " +
           "from sys.dba_ind_partitions p, sys.dba_indexes i " +
           "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
           "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
           "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
           "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
           "and p.index_owner = i.owner " +
           "and p.index_name = i.index_name " +
           "and i.index_type != 'IOT - TOP' " +
           "and p.subpartition_count > 0 "+
           "and 0 >= to_number(?) "+
           "and rownum <= ?";
      }
    }
    else
    {
      // Unsized variants: 'size N/A' replaces the segment size and the size bind disappears, so
      // the limits sit at slots 3 and 4.
      if (m_reorgBean.getVersion10OrLater())
      {
        // Unsized heap tables of the schema, not dropped, with dba_segments still outer joined on
        // TABLE segments.
        tablesQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "t.tablespace_name, " +
                   "'size N/A', " +
                   "t.partitioned, " +
                   "'NO', "+
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
            "from sys.dba_segments s, sys.dba_tables t " +
            "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and t.dropped = 'NO' " + // not flashback dropped tables
            "and t.iot_type is NULL " +
            "and t.temporary = 'N' " +
            "and t.cluster_name is NULL " +
            "and t.owner = s.owner(+) " +
            "and t.table_name = s.segment_name(+) " +
            "and s.segment_type(+) = 'TABLE' " +
            "and rownum <= ?";

        // Unsized IOT tables of the schema, taking the tablespace from the 'IOT - TOP' index.
        tablesIndexQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "i.tablespace_name, " +
                   "'size N/A', " +
                   "t.partitioned, " +
                   "'YES', " +
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
            "from sys.dba_segments s, sys.dba_tables t, sys.dba_indexes i " +
            "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and t.dropped = 'NO' " + // not flashback dropped tables
            "and t.iot_type='IOT' " +
            "and i.index_type(+)='IOT - TOP' " +
            "and t.temporary = 'N' " +
            "and t.cluster_name is NULL " +
            "and t.owner=i.table_owner(+) " +
            "and t.table_name=i.table_name(+) " +
            "and i.table_type='TABLE' " +
            "and i.owner = s.owner(+) " +
            "and i.index_name = s.segment_name(+) " +
            "and s.segment_type(+) = 'INDEX' " +
            "and rownum <= ?";

        // Unsized NORMAL indexes of the schema that are not dropped.
        indexesQuery =
            "select concat(concat(i.owner, '.'), i.index_name), " +
                   "'Index', " +
                   "i.tablespace_name, " +
                   "'size N/A', " +
                   "i.partitioned, " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_segments s, sys.dba_indexes i " +
            "where i.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and i.dropped = 'NO' " + // not flashback dropped indexes
            "and i.index_type = 'NORMAL' " +
            "and i.temporary = 'N' " +
            "and i.owner = s.owner(+) " +
            "and i.index_name = s.segment_name(+) " +
            "and s.segment_type(+) = 'INDEX' " +
            "and rownum <= ?";

        // Unsized plain table partitions of the schema; the composite text has no size gate here.
        tablePartsQuery =
            "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                   "'Table Partition', " +
                   "p.tablespace_name, " +
                   "'size N/A', " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_segments s, sys.dba_tab_partitions p, sys.dba_tables t " +
            "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.table_owner = t.owner " +
            "and p.table_name = t.table_name " +
            "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
            "and t.dropped = 'NO' " + // not flashback dropped table
            "and p.subpartition_count = 0 " +
            "and p.table_owner = s.owner(+) " +
            "and p.table_name = s.segment_name(+) " +
            "and p.partition_name = s.partition_name(+) " +
            "and s.segment_type(+) = 'TABLE PARTITION' " +
            "and rownum <= ?";

        // no size option
        tablePartsSubQuery =
            "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                   "'Table Partition', " +
                   "NULL, " +
                   "'size N/A', " +
                   "'YES', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_tab_partitions p, sys.dba_tables t " +
            "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.subpartition_count > 0 " +
            "and p.table_owner = t.owner " +
            "and p.table_name = t.table_name " +
            "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
            "and t.dropped = 'NO' " + // not flashback dropped table
            "and rownum <= ?";

        // Unsized plain index partitions of the schema, skipping 'IOT - TOP' indexes.
        indexPartsQuery =
            "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                   "'Index Partition', " +
                   "p.tablespace_name, " +
                   "'size N/A', " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_segments s, sys.dba_ind_partitions p, sys.dba_indexes i " +
            "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.index_owner = i.owner " +
            "and p.index_name = i.index_name " +
            "and i.index_type != 'IOT - TOP' " +
            "and i.dropped = 'NO' " + // not flashback dropped index
            "and p.subpartition_count = 0 " +
            "and p.index_owner = s.owner(+) " +
            "and p.index_name = s.segment_name(+) " +
            "and p.partition_name = s.partition_name(+) " +
            "and s.segment_type(+) = 'INDEX PARTITION' " +
            "and rownum <= ?";

        // no size option
        indexPartsSubQuery =
            "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                   "'Index Partition', " +
                   "NULL, " +
                   "'size N/A', " +
                   "'YES', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_ind_partitions p, sys.dba_indexes i " +
            "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.index_owner = i.owner " +
            "and p.index_name = i.index_name " +
            "and i.index_type != 'IOT - TOP' " +
            "and i.dropped = 'NO' " + // not flashback dropped index
            "and p.subpartition_count > 0 "+
            "and rownum <= ?";
      }

      else
      {
        // Pre-10, unsized heap tables of the schema.
        tablesQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "t.tablespace_name, " +
                   "'size N/A', " +
                   "t.partitioned, " +
                   "'NO', "+
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
            "from sys.dba_segments s, sys.dba_tables t " +
            "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and NVL(t.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
            "and t.iot_type is NULL " +
            "and t.temporary = 'N' " +
            "and t.cluster_name is NULL " +
            "and t.owner = s.owner(+) " +
            "and t.table_name = s.segment_name(+) " +
            "and s.segment_type(+) = 'TABLE' " +
            "and rownum <= ?";

        // Pre-10, unsized IOT tables of the schema.
        tablesIndexQuery =
            "select concat(concat(t.owner, '.'), t.table_name), " +
                   "'Table', " +
                   "i.tablespace_name, " +
                   "'size N/A', " +
                   "t.partitioned, " +
                   "'YES', " +
                   "decode(nvl(t.cluster_name, 'NO'), 'NO', 'NO', 'YES') " +
             "from sys.dba_segments s, sys.dba_tables t, sys.dba_indexes i " +
             "where t.owner = ? " + //ReorgBean.SEARCH_ALL 0
             "and t.table_name like ? " + //ReorgBean.SEARCH_ALL 1
             "and NVL(i.tablespace_name(+), ' ') like ? " + //ReorgBean.SEARCH_ALL 2
             "and t.iot_type='IOT' " +
             "and i.index_type(+)='IOT - TOP' " +
             "and t.temporary = 'N' " +
             "and t.cluster_name is NULL " +
             "and t.owner=i.table_owner(+) " +
             "and t.table_name=i.table_name(+) " +
             "and i.table_type='TABLE' " +
             "and i.owner = s.owner(+) " +
             "and i.index_name = s.segment_name(+) " +
             "and s.segment_type(+) = 'INDEX' " +
             "and rownum <= ?";

        // Pre-10, unsized indexes of the schema.
        indexesQuery =
            "select concat(concat(i.owner, '.'), i.index_name), " +
                   "'Index', " +
                   "i.tablespace_name, " +
                   "'size N/A', "+
                   "i.partitioned, " +
                   "'N/A', " +
                   "'N/A' " +
           "from sys.dba_segments s, sys.dba_indexes i " +
           "where i.owner = ? " + //ReorgBean.SEARCH_ALL 0
           "and i.index_name like ? " + //ReorgBean.SEARCH_ALL 1
           "and NVL(i.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 2
           "and i.index_type = 'NORMAL' " +
           "and i.temporary = 'N' " +
           "and i.owner = s.owner(+) " +
           "and i.index_name = s.segment_name(+) " +
           "and s.segment_type(+) = 'INDEX' " +
           "and rownum <= ?";

        // Pre-10, unsized plain table partitions of the schema.
        tablePartsQuery =
            "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                   "'Table Partition', " +
                   "p.tablespace_name, " +
                   "'size N/A', " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_segments s, sys.dba_tab_partitions p, sys.dba_tables t " +
            "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.subpartition_count = 0 " +
            "and p.table_owner = t.owner " +
            "and p.table_name = t.table_name " +
            "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
            "and p.table_owner = s.owner(+) " +
            "and p.table_name = s.segment_name(+) " +
            "and p.partition_name = s.partition_name(+) " +
            "and s.segment_type(+) = 'TABLE PARTITION' " +
            "and rownum <= ?";

        // no size option
        tablePartsSubQuery =
           "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                  "'Table Partition', " +
                  "NULL, " +
                  "'size N/A', " +
                  "'YES', " +
                  "'N/A', " +
                  "'N/A' " +
           "from sys.dba_tab_partitions p, sys.dba_tables t " +
           "where p.table_owner = ? " + //ReorgBean.SEARCH_ALL 0
           "and p.table_name like ? " + //ReorgBean.SEARCH_ALL 1
           "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
           "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
           "and p.subpartition_count > 0 " +
           "and p.table_owner = t.owner " +
           "and p.table_name = t.table_name " +
           "and NVL(t.iot_type, ' ') != 'IOT_OVERFLOW' " +
           "and rownum <= ?";

        // Pre-10, unsized plain index partitions of the schema.
        indexPartsQuery =
            "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                   "'Index Partition', " +
                   "p.tablespace_name, " +
                   "'size N/A', " +
                   "'N/A', " +
                   "'N/A', " +
                   "'N/A' " +
            "from sys.dba_segments s, sys.dba_ind_partitions p, sys.dba_indexes i " +
            "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
            "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
            "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
            "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
            "and p.index_owner = i.owner " +
            "and p.index_name = i.index_name " +
            "and i.index_type != 'IOT - TOP' " +
            "and p.subpartition_count = 0 " +
            "and p.index_owner = s.owner(+) " +
            "and p.index_name = s.segment_name(+) " +
            "and p.partition_name = s.partition_name(+) " +
            "and s.segment_type(+) = 'INDEX PARTITION' " +
            "and rownum <= ?";

        // no size option
        indexPartsSubQuery =
          "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                 "'Index Partition', " +
                 "NULL, " +
                 "'size N/A', " +
                 "'YES', " +
                 "'N/A', " +
                 "'N/A' " +
          "from sys.dba_ind_partitions p, sys.dba_indexes i " +
          "where p.index_owner = ? " + //ReorgBean.SEARCH_ALL 0
          "and p.index_name like ? " + //ReorgBean.SEARCH_ALL 1
          "and p.partition_name like ? " + //ReorgBean.SEARCH_ALL 2
          "and NVL(p.tablespace_name, ' ') like ? " + //ReorgBean.SEARCH_ALL 3
          "and p.index_owner = i.owner " +
          "and p.index_name = i.index_name " +
          "and i.index_type != 'IOT - TOP' " +
          "and p.subpartition_count > 0  "+
          "and rownum <= ?";
      }
    }

    // searchType is always ALL_TYPES here, so this block always runs. The keys are bound directly,
    // with no empty-to-"%" mapping, because the fixed ones are never empty.
    if (searchType.equals("ALL_TYPES"))
    {
      if (m_reorgBean.getSearchSizeOption())
      {
        endBindValue = new String[5];
        endBindIdx = 4;
        endBindValue[0] = searchSchema;
        endBindValue[1] = searchObjectName;
        endBindValue[2] = searchTablespace;
        endBindValue[3] = searchSize;
        endBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);

        partEndBindValue = new String[6];
        partEndBindIdx = 5;
        partEndBindValue[0] = searchSchema;
        partEndBindValue[1] = searchObjectName;
        partEndBindValue[2] = searchPartitionName;
        partEndBindValue[3] = searchTablespace;
        partEndBindValue[4] = searchSize;
        partEndBindValue[5] = Integer.toString(SELECTION_MAX_NUM_ROWS);
      }
      else
      {
        endBindValue = new String[4];
        endBindIdx = 3;
        endBindValue[0] = searchSchema;
        endBindValue[1] = searchObjectName;
        endBindValue[2] = searchTablespace;
        endBindValue[3] = Integer.toString(SELECTION_MAX_NUM_ROWS);

        partEndBindValue = new String[5];
        partEndBindIdx = 4;
        partEndBindValue[0] = searchSchema;
        partEndBindValue[1] = searchObjectName;
        partEndBindValue[2] = searchPartitionName;
        partEndBindValue[3] = searchTablespace;
        partEndBindValue[4] = Integer.toString(SELECTION_MAX_NUM_ROWS);
      }
      // The same seven-step chain and shrinking limit as the ALL_TYPES path of search(). There is
      // no partition-only branch, since the partition key is always "%".
      executeOneQuery(tablesQuery, endBindValue);
      if (getRowCount() < SELECTION_MAX_NUM_ROWS)
      {
        endBindValue[endBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
        executeOneQuery(tablesIndexQuery, endBindValue);
        if (getRowCount() < SELECTION_MAX_NUM_ROWS)
        {
          endBindValue[endBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
          executeOneQuery(indexesQuery, endBindValue);
          if (getRowCount() < SELECTION_MAX_NUM_ROWS)
          {
            partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
            executeOneQuery(tablePartsQuery, partEndBindValue);
            if (getRowCount() < SELECTION_MAX_NUM_ROWS)
            {
              partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
              executeOneQuery(indexPartsQuery, partEndBindValue);
              if (getRowCount() < SELECTION_MAX_NUM_ROWS)
              {
                partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
                executeOneQuery(tablePartsSubQuery, partEndBindValue);
                if (getRowCount() < SELECTION_MAX_NUM_ROWS)
                {
                  partEndBindValue[partEndBindIdx] = Integer.toString(SELECTION_MAX_NUM_ROWS-getRowCount());
                  executeOneQuery(indexPartsSubQuery, partEndBindValue);
                }
              }
            }
          }
        }
      }
    }

    // reset the columns to sortable
    for (int idx=0; idx < m_colNames.length; idx++)
    {
      // Resets every column's sorting status before the name sort. After sorting, every row is
      // marked selected, including rows of an unsorted empty table, where the loop simply does
      // nothing.
      setColumnSortingStatus(idx, 1);
    }

    // Sorts by qualified name ascending only when rows exist. The selection marks are applied
    // afterwards, so they refer to the sorted row positions.
    if (getRowCount() > 0)
    {
      // Sort list of search results.
      sort(SELECTION_NAME, true);

      //set the main column to sort asc.
      setColumnSortingStatus(SELECTION_NAME, 2);
    }

    // by default, select all the rows in the table
    for (int i = 0; i < getRowCount(); i++)
      setIsSelected(i, true);
  }

  //--------------------------------------------------------------------------
  // Class methods
  //--------------------------------------------------------------------------
  static Class loadClass(String className)
  {
    try
    {
      // Class.forName also initializes the named class on this first lookup.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. Callers such
      // as setupTableColumns therefore need no exception handling, and a missing bundle class ends
      // construction.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
