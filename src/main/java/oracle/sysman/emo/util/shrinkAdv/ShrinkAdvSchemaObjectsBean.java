/*
 * Builds a sortable, paged table of schema objects (tables, indexes, and their partitions and
 * subpartitions) from the database's dictionary views. Each row holds the object's tablespace,
 * size in megabytes, partitioned flag and index-organized flag. init picks a set of parameterized
 * queries from the search type and the partition and subpartition name fields; executeAllQueries
 * runs them in order, and executeOneQuery appends each result row through the shared counter
 * m_rowidx, up to 2000 rows. selectValue hands cells to the renderer by key. copySelectedRows
 * moves chosen rows into a second instance, expanding partitioned objects through further queries,
 * while prepForDisplay and getNames convert between quoted query names and display names.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.DBObjUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
 * This bean represents a table of schema objects.
 * This table is generated from search results.
 *
 */
public class ShrinkAdvSchemaObjectsBean extends ShrinkAdvUID 
{

	private static final Category m_log = Category.getInstance(oracle.sysman.emo.util.shrinkAdv.ShrinkAdvSchemaObjectsBean.class);

   /** Locale that should be used for formatting numbers */
	private Locale m_locale;

   /** NumberFormat used to format object size */
	private NumberFormat m_numberFormat;

	/** Target passed on in the remove URL */
	private String m_target = null;

	/** Type passed on in the remove URL */
	private String m_type = null;

   /** Contents of search objectType field */
	private String m_searchType;

   /** Contents of search Schema field */
	private String m_searchSchema;

   /** Contents of search objectName field */
	private String m_searchObjectName;

   /** Contents of search partitionName field */
	private String m_searchPartitionName;

   /** Contents of search tablespace field */
	private String m_searchTablespace;

   /** Contents of search Size field */
	private String m_searchSize;


  // column types, 1 marks a numeric column
private static int m_colTypes[] = {
                                    0, //name
                                    0, //type
                                    0, //tablespace
                                    1, //size
                                    0, //partitioned?
                                    0, //iot
                                    0, //objID
                                  };
                                  
	/**
	 * Header text passed to setColumnNames. Its length drives the constructor's loop, so it needs
	 * exactly one entry per column, in the same order as m_colTypes, m_colItemCount, the
	 * SELECTION_ constants and OBJECT_ID. Adding a column means adding an entry at the same
	 * position in all three arrays and a new index constant.
	 */
	private String m_colNames[] = {
     "Name",
     "Type",
     "Tablespace",
     "Size (MB)",
     "Partitioned?",
     "IOT",
     "Object Id",
   };  

	/**
	 * One -1 entry per column, handed unchanged to the parent constructor together with
	 * m_colTypes. Nothing else in this class reads it, but its length must still match the other
	 * column arrays.
	 */
	private static int m_colItemCount[] = {
                                          -1, //name
                                          -1, //type
                                          -1, //tablespace
                                          -1, //size
                                          -1, //partitioned?
                                          -1, //iot
                                          -1, //objID
                                        };


  /** Index for the Object Name column */
  public static final int SELECTION_NAME = 0;

  /** Index for the Object Type column */
  public static final int SELECTION_TYPE = 1;

  /** Index for the Tablespace column */
  public static final int SELECTION_TBSP = 2;

  /** Index for the Size column */
  public static final int SELECTION_SIZE = 3;

  /** Index for the isPartitioned column */
  public static final int SELECTION_PART = 4;
  
  /** Index for the isIOT column */
  public static final int SELECTION_IOT = 5;
  
  /** Index for the Object Id column */
  public static final int OBJECT_ID = 6;
  
	/** Represents the index of the row currently being processed */
	private int m_rowidx;
	
  /**
   * Public constructor for the JSP
   */
  public ShrinkAdvSchemaObjectsBean()
  {
  }

	/**
	 * Constructor. This editable data set requires a unique ID, which is used to
	 * keep track of a row after a sort. It is simply an Integer index.
	 */
	public ShrinkAdvSchemaObjectsBean(String a_uid, Locale a_locale, String a_target, String a_type)
	{

		// The parent receives the per-column type and item-count arrays plus the unique ID. Both
		// arrays are static, so every instance passes the same objects.
		super(m_colTypes, m_colItemCount, a_uid);

    m_locale = a_locale;
    m_numberFormat = NumberFormat.getNumberInstance(m_locale);
    // Fixing both the minimum and maximum fraction digits at two makes every size read the same
    // way. In an English locale 12.5 formats as 12.50 and 0.3333 as 0.33; the decimal and grouping
    // separators come from a_locale.
    m_numberFormat.setMinimumFractionDigits(2);
    m_numberFormat.setMaximumFractionDigits(2);
    
    // m_target and m_type are read only by getRemoveURL, which echoes them as the target and type
    // parameters of every row's remove link.
    m_target = a_target;
    m_type = a_type;

    // Column names are set before the loop below, which takes the column count from
    // m_colNames.length.
    setColumnNames(m_colNames);

		for(int i = 0; i < m_colNames.length; i++)
		{
      // Every column starts with sorting status 1. init later gives the name column status 2 after
      // its default sort, while the others keep this value.
      setColumnSortingStatus(i, 1);

	  	// Only the size column is flagged 1 in m_colTypes, so it alone gets
	  	// ShrinkAdvUIDComparatorNumeric. Every other column gets ShrinkAdvUIDComparatorString;
	  	// each comparator is built with its own column index.
	  	if(m_colTypes[i] == 1)
				setComparator(i, new ShrinkAdvUIDComparatorNumeric(i));
			else
				setComparator(i, new ShrinkAdvUIDComparatorString(i));
		}

	}

  /**
   * Initializes this table by running the search queries that match the
   * search criteria held in the given bean.
   *
   * @param a_pageInfo page information holding the request
   * @param a_errors collects the errors found while searching
   * @param advBean holds the search criteria
   * @return "warning" if errors were collected, or <code>null</code> otherwise
   */
  public String init(PageInfo a_pageInfo, Hashtable a_errors, ShrinkAdvBean advBean)
  {
    String tip = null;
    
    ArrayList queries;    
    ArrayList sqlParamLists;
    HttpServletRequest request = a_pageInfo.getServletRequest();
    String[] sqlEntry = null;

    // clear out the rows from the previous page
    m_selectedRowsList = new ArrayList();
    // Both collections are replaced rather than emptied, so each call to init drops the previous
    // search results and any row selection before new rows are appended.
    rows = new Vector();
        
    // One connection serves every query of this search; it is passed down through
    // executeAllQueries to each executeOneQuery call.
    EMConnection emdb = getEMConnection(a_pageInfo);

   // Get the search criteria out of the advBean
    String searchType =  advBean.getSearchType();
    String oracleSchema  = advBean.getSearchSchema(); 
    // Each name field goes through SearchKeyUtils.convertSearchKey before it is bound to a LIKE
    // placeholder. The tablespace field below is converted the same way in a single step, while
    // the size field is read raw from advBean where it is bound.
    oracleSchema = SearchKeyUtils.convertSearchKey(oracleSchema);
    String objectName = advBean.getSearchObjectName(); 
    objectName = SearchKeyUtils.convertSearchKey(objectName);
    String partitionName = advBean.getSearchPartitionName(); 
    partitionName = SearchKeyUtils.convertSearchKey(partitionName);
    String subPartitionName = advBean.getSearchSubPartitionName(); 
    subPartitionName = SearchKeyUtils.convertSearchKey(subPartitionName);
    String tablespace = SearchKeyUtils.convertSearchKey(advBean.getSearchTablespace());

    // Max limit of results of search
    int maxsize = 2000;
    // maxRows is the text 2001, bound as every query's rownum limit, so a single query can return
    // one row more than the 2000-row limit. executeOneQuery counts rows across all queries of the
    // search and stops with a message as soon as a row would push the table past 2000.
    String maxRows = Integer.toString(maxsize+1);
    
    // The bundle is resolved for this request. Its ALL_TYPES, TABLES, INDEXES, TABLE_PARTS and
    // INDEX_PARTS strings are compared with equals against the search type, so the search type
    // must carry that exact localized text.
    ResourceBundle bundle = NLSUtil.getBundle(ShrinkAdvMsg.class.getName(), request);
    
    // Make a search 
    m_rowidx = -1;

  if (rows.size() > 0 ) rows.clear();
    
  // A search type matching none of the five bundle strings runs no query. The table stays empty,
  // the sort still runs, and init returns null unless a_errors already holds an entry.
  if (searchType.equals(bundle.getString("ALL_TYPES")))
  {
   // With a partition name but no subpartition name, four queries run. They cover table partitions
   // without subpartitions, table partitions that have subpartitions, and the same two kinds for
   // index partitions.
   if ( advBean.getSearchPartitionName() != null && 
        !advBean.getSearchPartitionName().equals("") &&
       (advBean.getSearchSubPartitionName() == null || 
        advBean.getSearchSubPartitionName().equals("") ) ) 
   {
// if any table partition is searched.
 queries = new ArrayList();
 sqlParamLists = new ArrayList();

// qIdx is the position the next parameter array takes in sqlParamLists, and pIdx is the next slot
// inside the current array. pIdx is reset to 0 after each query so the next array fills from slot
// 0.
int qIdx = 0;
int pIdx = 0;
    
// Table partitions
String sqlStr = new String();
// Names come back as owner, object and partition, each wrapped in double quotes and joined by
// dots. For example, owner APP, table ORDERS and partition P1 give "APP"."ORDERS"."P1";
// prepForDisplay later turns this into the display form.
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
// Six columns come back in a fixed order that executeOneQuery reads by position: quoted name, raw
// type label, tablespace, size in megabytes as text, partitioned flag and index-organized flag.
// The size is bytes divided by 1024 twice, so 5242880 bytes gives 5.
sqlStr =  sqlStr + "'Table Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
// dba_segments is outer-joined through the (+) markers, so a partition with no matching segment
// row still yields a row and NVL turns its byte count into 0. dba_tables is joined to keep only
// partitions of tables whose dropped flag is NO.
sqlStr =  sqlStr + "from dba_tab_partitions p, sys.dba_segments s, dba_tables t ";
// The four LIKE placeholders take, in order, the converted owner, object name, partition name and
// tablespace. NVL maps a null tablespace to a single space, so the LIKE test still has a value to
// compare.
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name = t.table_name and ";
// subpartition_count = 0 limits this query to partitions with no subpartitions. Partitions that do
// have subpartitions come from the next query instead.
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count = 0 and p.table_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.table_name = s.segment_name(+) and p.partition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
// An empty size field becomes 0 so to_number has a number to convert. Any other text is bound
// exactly as typed.
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize() );
// The array's order must follow the placeholders of the query string, because executeOneQuery
// binds element i to placeholder i+1. Here that is owner, object, partition, tablespace, size,
// then the row limit.
sqlEntry[pIdx++] = maxRows;
// The parameter array and its query must sit at the same index in sqlParamLists and queries,
// because executeAllQueries pairs them by position.
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;
   
// subpartitioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
// This query reads no segments, so tablespace and size come back NULL and the partitioned flag
// comes back YES. executeOneQuery stores that flag as the localized yes string, which
// copySelectedRows tests when deciding to expand a selected partition into its subpartitions.
sqlStr =  sqlStr + "'Table Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
// Only four parameters are bound here: owner, object name, partition name and the row limit. This
// query has no tablespace or size test.
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;    

// Index partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
// Same six-column shape as the table partition query, but reading dba_ind_partitions and INDEX
// PARTITION segments. dba_indexes is joined to drop partitions of indexes whose dropped flag is
// not NO.
sqlStr =  sqlStr + "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and subpartition_count = 0 and p.index_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.index_name = s.segment_name(+) and p.partition_name = s.partition_name(+)";
sqlStr =  sqlStr + " and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;   

// sub-partitioned Index partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */ unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;
												
// Runs the four queries in the order they were added. A recorded error after any query stops the
// rest, so later kinds may be absent from the table.
executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);
           

   } // end if any table partition is searched.
   else if (advBean.getSearchSubPartitionName() != null &&
            !advBean.getSearchSubPartitionName().equals(""))
   {
// if any table sub-partition is searched.
queries = new ArrayList();
// Reached whenever a subpartition name is given, with or without a partition name. Only two
// queries run: one for table subpartitions and one for index subpartitions.
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

//subpartitioned table partitions
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
// Subpartition names have four quoted parts, for example "APP"."SALES"."P1"."SP1", which
// prepForDisplay turns into APP.SALES.P1.SP1.
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_subpartitions p, sys.dba_segments s, dba_tables t ";
// In this query the subpartition placeholder comes before the partition placeholder. That is why
// the parameter array below places subPartitionName ahead of partitionName.
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name=t.table_name ";
sqlStr =  sqlStr + "and t.dropped = 'NO' and p.table_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
// Seven parameters in placeholder order: owner, object, subpartition, partition, tablespace, size
// and the row limit.
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//subpartitioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_subpartitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.subpartition_name like ?  and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name=i.index_name ";
sqlStr =  sqlStr + "and i.dropped = 'NO' and p.index_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.index_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;


executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);

   } // end if any table sub-partition is searched.
   else if (advBean.getSearchPartitionName() != null &&
            !advBean.getSearchPartitionName().equals(""))
   {
// if a partition is searched; all partition and sub-partition queries are run.
queries = new ArrayList();
// Builds six queries: partitions without subpartitions, partitions with subpartitions, and
// subpartitions, each for both tables and indexes. They run in the order added.
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

// Table partitions
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count = 0 and p.table_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.table_name = s.segment_name(+) and p.partition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize() );
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

// subpartitioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//sub-partitioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_subpartitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name=t.table_name ";
sqlStr =  sqlStr + "and t.dropped = 'NO' and p.table_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//Index partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and subpartition_count = 0 and p.index_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.index_name = s.segment_name(+) and p.partition_name = s.partition_name(+)";
sqlStr =  sqlStr + " and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//sub-partitioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */ unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//sub-partitioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_subpartitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.subpartition_name like ?  and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name=i.index_name ";
sqlStr =  sqlStr + "and i.dropped = 'NO' and p.index_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.index_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);

   } // end if a partition is searched.
 else
 {
// if a partition or subpartition is not searched.
queries = new ArrayList();
// With neither a partition nor a subpartition name, nine queries run in this order: tables that
// are not index-organized, index-organized tables, normal indexes, then every partition and
// subpartition kind.
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

//all tables
String sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */  ";
sqlStr =  sqlStr + "concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"'), ";
sqlStr =  sqlStr + "'Table', t.tablespace_name,  ";
// decode returns a size only for unpartitioned tables; a partitioned table gets NULL. getFloat
// reads that NULL as 0, so the table's size cell stays empty and its partitions carry the sizes.
sqlStr =  sqlStr + "decode(t.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), ";
// t.partitioned fills the partitioned flag and the literal NO fills the index-organized flag. The
// iot_type IS NULL test keeps index-organized tables out of this query, since they have a query of
// their own.
sqlStr =  sqlStr + "t.partitioned, 'NO' ";
sqlStr =  sqlStr + "from dba_tables t, sys.dba_segments s ";
sqlStr =  sqlStr + "where t.owner like ? and t.table_name like ? and NVL(t.tablespace_name, ' ') like ? ";
sqlStr =  sqlStr + "and t.dropped = 'NO' and t.iot_type is NULL and t.owner = s.owner(+) and ";
sqlStr =  sqlStr + "t.table_name = s.segment_name(+) and (s.bytes(+)/1024 /1024 ) >= to_number(?) ";
sqlStr =  sqlStr + "and s.segment_type(+) = 'TABLE' ";
sqlStr =  sqlStr + "AND rownum <= ? ";

sqlEntry = new String[5]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;       

//iot
sqlStr =  new String();
// For an index-organized table, tablespace and size are taken from its IOT - TOP index and that
// index's segment, and the last column is YES. movePartitionedObject reads this YES to choose its
// IOT query when the table is expanded.
sqlStr =  sqlStr + "select /*+ RULE */ concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"'), ";
sqlStr =  sqlStr + "'Table', i.tablespace_name,  ";
sqlStr =  sqlStr + "decode(t.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), ";
sqlStr =  sqlStr + "t.partitioned , 'YES' ";
sqlStr =  sqlStr + "from dba_tables t, dba_indexes i, sys.dba_segments s ";
sqlStr =  sqlStr + "where t.owner like ? and t.table_name like ? and NVL(i.tablespace_name(+), ' ') like ? and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and t.iot_type='IOT' and i.index_type(+)='IOT - TOP' and t.owner=i.table_owner(+) and ";
sqlStr =  sqlStr + "t.table_name=i.table_name(+) and i.table_type='TABLE' and i.owner = s.owner(+) and ";
// A row qualifies either when its index segment of type INDEX meets the size bound, or when the
// segment is an INDEX PARTITION, in which case no size test applies.
sqlStr =  sqlStr + "i.index_name = s.segment_name(+) and (((s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type = 'INDEX') or (s.segment_type='INDEX PARTITION')) ";
sqlStr =  sqlStr + "AND rownum <= ? ";

sqlEntry = new String[5]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;          


//all indexes 
sqlStr =  new String();
sqlStr =  sqlStr + "select /*+ RULE */  ";
sqlStr =  sqlStr + "concat(concat('\"' || i.owner || '\"', '.'), '\"' || i.index_name || '\"'), ";
sqlStr =  sqlStr + "'Index', i.tablespace_name,  ";
sqlStr =  sqlStr + "decode(i.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), ";
sqlStr =  sqlStr + "i.partitioned , 'N/A'";
sqlStr =  sqlStr + "from dba_indexes i, sys.dba_segments s ";
sqlStr =  sqlStr + "where i.owner like ? and i.index_name like ? and NVL(i.tablespace_name, ' ') like ? ";
// Only indexes of type NORMAL are listed, which excludes the IOT - TOP indexes handled by the
// query above. The last column is N/A because the index-organized flag does not apply to indexes.
sqlStr =  sqlStr + "and i.dropped = 'NO' and i.index_type='NORMAL' and i.owner = s.owner(+) and ";
sqlStr =  sqlStr + "i.index_name = s.segment_name(+) and (s.bytes(+)/1024 /1024 ) >= to_number(?) ";
sqlStr =  sqlStr + "and s.segment_type(+) = 'INDEX' ";
sqlStr =  sqlStr + "AND rownum <= ? ";

sqlEntry = new String[5]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;          

//Table partitions
sqlStr =  new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count = 0 and p.table_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.table_name = s.segment_name(+) and p.partition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;       


//Index partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and subpartition_count = 0 and p.index_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.index_name = s.segment_name(+) and p.partition_name = s.partition_name(+)";
sqlStr =  sqlStr + " and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;   

// subpartitioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;  

//sub-partitioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */ unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//sub-paritioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_subpartitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name=t.table_name ";
sqlStr =  sqlStr + "and t.dropped = 'NO' and p.table_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//sub-partitioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_subpartitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.subpartition_name like ?  and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name=i.index_name ";
sqlStr =  sqlStr + "and i.dropped = 'NO' and p.index_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.index_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;


// Runs all nine queries, subject to the same stop-on-error rule in executeAllQueries.
executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);
   }

 } //end if SEARCH_ALL
 else if (searchType.equals(bundle.getString("TABLES")))
 {
// The TABLES search runs only the whole-table and index-organized table queries. Partitions are
// not listed here, though partitioned tables appear with the yes flag and no size.
queries = new ArrayList();
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;
 
//all tables
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  ";
sqlStr =  sqlStr + "concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"'), ";
sqlStr =  sqlStr + "'Table', t.tablespace_name,  ";
sqlStr =  sqlStr + "decode(t.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), ";
sqlStr =  sqlStr + "t.partitioned, 'NO' ";
sqlStr =  sqlStr + "from dba_tables t, sys.dba_segments s ";
sqlStr =  sqlStr + "where t.owner like ? and t.table_name like ? and NVL(t.tablespace_name, ' ') like ? ";
sqlStr =  sqlStr + "and t.dropped = 'NO' and t.iot_type is NULL and t.owner = s.owner(+) and ";
sqlStr =  sqlStr + "t.table_name = s.segment_name(+) and (s.bytes(+)/1024 /1024 ) >= to_number(?) ";
sqlStr =  sqlStr + "and s.segment_type(+) = 'TABLE' ";
sqlStr =  sqlStr + "AND rownum <= ? ";

sqlEntry = new String[5]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;         

//iot
sqlStr =  new String();
sqlStr =  sqlStr + "select /*+ RULE */ concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"'), ";
sqlStr =  sqlStr + "'Table', i.tablespace_name,  ";
sqlStr =  sqlStr + "decode(t.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), ";
sqlStr =  sqlStr + "t.partitioned , 'YES' ";
sqlStr =  sqlStr + "from dba_tables t, dba_indexes i, sys.dba_segments s ";
sqlStr =  sqlStr + "where t.owner like ? and t.table_name like ? and NVL(i.tablespace_name(+), ' ') like ? and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and t.iot_type='IOT' and i.index_type(+)='IOT - TOP' and t.owner=i.table_owner(+) and ";
sqlStr =  sqlStr + "t.table_name=i.table_name(+) and i.table_type='TABLE' and i.owner = s.owner(+) and ";
sqlStr =  sqlStr + "i.index_name = s.segment_name(+) and (((s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type = 'INDEX') or (s.segment_type='INDEX PARTITION')) ";
sqlStr =  sqlStr + "AND rownum <= ? ";

sqlEntry = new String[5]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;          

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);

 }
 else if (searchType.equals(bundle.getString("INDEXES")))
 {
// The INDEXES search runs only the normal-index query. Partitioned indexes show the yes flag and
// an empty size cell, as decode returns NULL for them.
queries = new ArrayList();
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

//all indexes 
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  ";
sqlStr =  sqlStr + "concat(concat('\"' || i.owner || '\"', '.'), '\"' || i.index_name || '\"'), ";
sqlStr =  sqlStr + "'Index', i.tablespace_name,  ";
sqlStr =  sqlStr + "decode(i.partitioned, 'NO', to_char(NVL(s.bytes, 0)/1024 / 1024), null), ";
sqlStr =  sqlStr + "i.partitioned , 'N/A'";
sqlStr =  sqlStr + "from dba_indexes i, sys.dba_segments s ";
sqlStr =  sqlStr + "where i.owner like ? and i.index_name like ? and NVL(i.tablespace_name, ' ') like ? ";
sqlStr =  sqlStr + "and i.dropped = 'NO' and i.index_type='NORMAL' and i.owner = s.owner(+) and ";
sqlStr =  sqlStr + "i.index_name = s.segment_name(+) and (s.bytes(+)/1024 /1024 ) >= to_number(?) ";
sqlStr =  sqlStr + "and s.segment_type(+) = 'INDEX' ";
sqlStr =  sqlStr + "AND rownum <= ? ";

sqlEntry = new String[5]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;   															

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);

 }
 else if (searchType.equals(bundle.getString("TABLE_PARTS")))
 {
        // if any partition is searched
   if ( advBean.getSearchPartitionName() != null && 
        !advBean.getSearchPartitionName().equals("") &&
       (advBean.getSearchSubPartitionName() == null || 
        advBean.getSearchSubPartitionName().equals("") ) ) 
   {
// With a partition name and no subpartition name, the TABLE_PARTS search runs only the two table
// partition queries: partitions without subpartitions and partitions with them. No index query
// runs.
queries = new ArrayList();
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

// Table partitions
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count = 0 and p.table_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.table_name = s.segment_name(+) and p.partition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize() );
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;
   
// subpartitioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;    
												
executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);
           

   } 
   else if (advBean.getSearchSubPartitionName() != null &&
            !advBean.getSearchSubPartitionName().equals(""))
   {
// A subpartition name narrows the TABLE_PARTS search to the single table subpartition query, which
// binds both the subpartition and the partition name.
queries = new ArrayList();
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

//subpartitioned table partitions
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_subpartitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name=t.table_name ";
sqlStr =  sqlStr + "and t.dropped = 'NO' and p.table_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);

   } // end if any table sub-partition is searched.
 else
 {
// if a partition or subpartition is not searched.
queries = new ArrayList();
// With neither name given, TABLE_PARTS runs all three table-level queries: plain partitions,
// subpartitioned partitions and subpartitions.
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

// Table partitions
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count = 0 and p.table_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.table_name = s.segment_name(+) and p.partition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize() );
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;
   
// subpartitioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_partitions p, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.table_owner = t.owner and p.table_name = t.table_name and ";
sqlStr =  sqlStr + "t.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;  

//subpartitioned table partitions
sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Table Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_tab_subpartitions p, sys.dba_segments s, dba_tables t ";
sqlStr =  sqlStr + "where p.table_owner like ? and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.table_owner = t.owner and p.table_name=t.table_name ";
sqlStr =  sqlStr + "and t.dropped = 'NO' and p.table_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'TABLE SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);
   }
 

 }
 else if (searchType.equals(bundle.getString("INDEX_PARTS")))
 {
  if (advBean.getSearchPartitionName() != null && 
      !advBean.getSearchPartitionName().equals("") &&
      (advBean.getSearchSubPartitionName() == null || 
        advBean.getSearchSubPartitionName().equals("") ) )
  {
// INDEX_PARTS mirrors TABLE_PARTS on the index views. A partition name with no subpartition name
// runs the plain and subpartitioned index partition queries.
queries = new ArrayList();
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;
//Index partitions
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and subpartition_count = 0 and p.index_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.index_name = s.segment_name(+) and p.partition_name = s.partition_name(+)";
sqlStr =  sqlStr + " and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;   

// sub-paritioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */ unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);
  } //end if searching for a main partition

   else if (advBean.getSearchSubPartitionName() != null &&
            !advBean.getSearchSubPartitionName().equals(""))
   {
// A subpartition name narrows the INDEX_PARTS search to the index subpartition query alone, with
// its seven parameters in placeholder order.
queries = new ArrayList();
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

//sub-partitioned Index partitions
String sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_subpartitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.subpartition_name like ?  and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name=i.index_name ";
sqlStr =  sqlStr + "and i.dropped = 'NO' and p.index_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.index_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);
 } //end if searching for a sub-partition
 else
 {
// With neither name given, INDEX_PARTS runs the three index-level queries: plain partitions,
// subpartitioned partitions and subpartitions.
queries = new ArrayList();
sqlParamLists = new ArrayList();
int qIdx = 0;
int pIdx = 0;

//Index partitions
String sqlStr = new String();
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and subpartition_count = 0 and p.index_owner = s.owner(+) and ";
sqlStr =  sqlStr + "p.index_name = s.segment_name(+) and p.partition_name = s.partition_name(+)";
sqlStr =  sqlStr + " and (s.bytes(+)/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX PARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[6]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;   

// sub-paritioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */ unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr = sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Partition', NULL, NULL, 'YES', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_partitions p, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? ";
sqlStr =  sqlStr + "and p.index_owner = i.owner and p.index_name = i.index_name and ";
sqlStr =  sqlStr + "i.dropped = 'NO' and p.subpartition_count > 0";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[4]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

//sub-partitioned Index partitions
sqlStr = new String();	
sqlStr =  sqlStr + "select /*+ RULE */  unique ";
sqlStr =  sqlStr + "concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), ";
sqlStr =  sqlStr + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), ";
sqlStr =  sqlStr + "'\"' || p.subpartition_name || '\"'), ";
sqlStr =  sqlStr + "'Index Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' ";
sqlStr =  sqlStr + "from dba_ind_subpartitions p, sys.dba_segments s, dba_indexes i ";
sqlStr =  sqlStr + "where p.index_owner like ? and p.index_name like ? and p.subpartition_name like ?  and p.partition_name like ? ";
sqlStr =  sqlStr + "and NVL(p.tablespace_name, ' ') like ? and p.index_owner = i.owner and p.index_name=i.index_name ";
sqlStr =  sqlStr + "and i.dropped = 'NO' and p.index_owner = s.owner(+) ";
sqlStr =  sqlStr + "and p.index_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) ";
sqlStr =  sqlStr + "and (s.bytes/1024 /1024 ) >= to_number(?) and s.segment_type(+) = 'INDEX SUBPARTITION'";
sqlStr =  sqlStr + "AND rownum <= ? ";
sqlEntry = new String[7]; 
sqlEntry[pIdx++] = oracleSchema;
sqlEntry[pIdx++] = objectName; 
sqlEntry[pIdx++] = subPartitionName;
sqlEntry[pIdx++] = partitionName;
sqlEntry[pIdx++] = tablespace;
sqlEntry[pIdx++] = (advBean.getSearchSize().equals("") ? "0" : advBean.getSearchSize());
sqlEntry[pIdx++] = maxRows;
sqlParamLists.add(qIdx++, sqlEntry);
queries.add(sqlStr);
pIdx = 0;

executeAllQueries(emdb, (String[])queries.toArray(new String[queries.size()]), sqlParamLists, a_pageInfo, a_errors);
 }

 }

    // In this class the only entry written to a_errors is the row-limit message from
    // executeOneQuery. Any entry present after the queries makes init return warning.
    if(!a_errors.isEmpty())
      tip = "warning";

   // The name sort runs once after every query has finished, so objects of all types are
   // interleaved by name. The name column then gets status 2, while the other columns keep the 1
   // set in the constructor.
   sort(SELECTION_NAME, true);
   setColumnSortingStatus(SELECTION_NAME, 2);

    return tip;
  }

  /**
   * Retrieves the values for the special tags applied to the data table.
   *
   * @param rc an interface implemented by renderers that supports key-value
   *        retrieval
   * @param key identifies the data being requested
   * @return the value identified by key, or <code>null</code> if no value is
   *         available
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    
    // Keys are tested one after another with equals. A key matching none of them returns null, as
    // does size for a row with no stored size.
    if(key.equals("rowData"))
    {
      result = getRowData();
    }
    else if(key.equals("numRows"))
    {
      result = new Integer(getLength());
    }
    else if(key.equals("startIndex"))
    {
      result = new Integer(getStartIndex());
    }
    else if(key.equals("selectType"))
    {
      result = getSelectType();
    } 
    else if (key.equals("selected")) 
    {
      // This and the per-row keys below (name, type, tablespace, size, partitioned) read the row
      // at m_rowIndex. The renderer must point m_rowIndex at a row before asking for them.
      result = new Boolean(isSelected(m_rowIndex));
    }   
    else if(key.equals("sortNameAttr"))
    {
      result = getColumnSortingStatusString(SELECTION_NAME);
    }
    else if(key.equals("sortTypeAttr"))
    {
      result = getColumnSortingStatusString(SELECTION_TYPE);
    }
    else if(key.equals("displayRemove"))
    {
      result = new Boolean(getDisplayRemove());
    }
    else if(key.equals("removeSchemaObjects"))
    {
      // Builds the remove link for the row at m_rowIndex; see getRemoveURL for its parameters.
      result = getRemoveURL();
    }
    else if(key.equals("sortTablespaceAttr"))
    {
      result = getColumnSortingStatusString(SELECTION_TBSP);
    }
    else if(key.equals("sortSizeAttr"))
    {
      result = getColumnSortingStatusString(SELECTION_SIZE);
    }
    else if(key.equals("sortPartitionedAttr"))
    {
      result = getColumnSortingStatusString(SELECTION_PART);
    }
    else if (key.equals("name"))
    {
      result = getDataAt(m_rowIndex, SELECTION_NAME);
    }
    else if(key.equals("type"))
    {
      result = getDataAt(m_rowIndex, SELECTION_TYPE);
    } 
    else if(key.equals("tablespace"))
    {
      result = getDataAt(m_rowIndex, SELECTION_TBSP);
    }
    else if(key.equals("size")) 
    {
      // The size cell holds a Float only when the query returned a value above 0, so null here
      // means the size was zero or absent. A Float of 3.14159 renders as 3.14 through
      // m_numberFormat.
      Float value = (Float)getDataAt(m_rowIndex, SELECTION_SIZE);
      if(value != null)
      {
        result = m_numberFormat.format(value);
      }
    }
    else if(key.equals("partitioned"))
    {
      result = getDataAt(m_rowIndex, SELECTION_PART);
    } 
    else if(key.equals("partitioned"))
    {
      result = getDataAt(m_rowIndex, SELECTION_PART);
    } 
    return result;
  }

  
  /**
   * Returns the Row number which contains the given value
   */
  public int getRowId(int a_value)
  {
    // getStartIndex is treated as one-based, so the loop scans the displayed block: a start index
    // of 11 with a block size of 10 checks rows 10 to 19. OBJECT_ID cells hold the Integer row
    // numbers written when the rows were added; the first match is returned, otherwise -1.
    for(int i = getStartIndex() - 1, endIndex = getStartIndex() - 1 + getBlockSize(); 
      i < endIndex; i++)
    {
      if(((Integer)getDataAt(i, OBJECT_ID)).intValue() == a_value)
        return i;
    }
    return -1;
  }  

  /**
   * Returns the Row number which contains the given value
   */
  public int getRowId(String m_name)
  {
    // Same block scan, matched on the display name. This loop also stops at getLength, so a final,
    // partly filled block reads no row past the end.
    for(int i = getStartIndex() - 1, endIndex = getStartIndex() - 1 + getBlockSize(); 
      i < endIndex && i < getLength(); i++)
    {
			String name =  (String)getDataAt(i, SELECTION_NAME);
      if (name != null && name.equals(m_name))
         return i;
    }
    return -1;
  }  


  
  /* Copies the selected rows into the given bean */
	public void copySelectedRows(PageInfo a_pageInfo, 
															 ShrinkAdvSchemaObjectsBean selectBean)
	{
	
	 // m_selectedRowsList holds Integer row indexes into this table, one per selected row, and
	 // they are processed in list order.
	 Iterator iter = m_selectedRowsList.iterator();
   HttpServletRequest request = a_pageInfo.getServletRequest();
   int rowIndex, numRows;
   ResourceBundle bundle = NLSUtil.getBundle(ShrinkAdvMsg.class.getName(), request);
   String type;
   String partitioned;
   String yes = bundle.getString("YES");
   
   // numRows is the index the next appended row takes in selectBean. Each branch below reports how
   // many rows it added, so numRows keeps matching selectBean's row count and every OBJECT_ID
   // written equals the row's index at insertion.
   numRows = selectBean.getRowCount();
   int status;
   
	 while(iter.hasNext())
   {
      // if the object is partitioned then the entire object is selected
      // get the rowIndex
	    rowIndex = ((Integer)iter.next()).intValue();
       
      type = (String)getDataAt(rowIndex, SELECTION_TYPE);    
      // Get the partitioned flag
      partitioned = (String)getDataAt(rowIndex, SELECTION_PART);      
			// The partitioned cell is never null for rows filled by executeOneQuery, which writes
			// either the yes or the no string. A partitioned whole table or index is replaced by
			// its partitions, and a partitioned partition by its subpartitions; the selected row
			// itself is not added in those cases.
			if (partitioned.equals(yes) &&
        (type.equals(bundle.getString("TABLES")) || type.equals(bundle.getString("INDEXES"))))
      {       
        status = movePartitionedObject(a_pageInfo, selectBean, rowIndex, numRows);
      }
			else if (partitioned.equals(yes) &&
							 (type.equals(bundle.getString("TABLE_PARTS")) || type.equals(bundle.getString("INDEX_PARTS"))))
			{       
				status = moveSubPartitionedObject(a_pageInfo, selectBean, rowIndex, numRows);
			}
      else
      {    
        status = 0;
        // row is this table's own cell array. Setting its OBJECT_ID below therefore also changes
        // the cell this table holds for the row.
        ShrinkAdvUIDCell[] row = (ShrinkAdvUIDCell[])rows.get(rowIndex);
        String valueName = (String)getDataAt(rowIndex, SELECTION_TYPE);
			  // Check if this row object does not exist in the given table.		
				if (!selectBean.objectInTable((String)getDataAt(rowIndex, SELECTION_NAME), valueName))
				{      
					// Duplicates are detected by name plus type. An object already in selectBean,
					// for instance one added earlier by expanding its parent, is skipped, and
					// status stays 0.
					row[OBJECT_ID].data = new Integer(numRows);          
					selectBean.addRow(row);
          status = 1;
				}
      }
      // status is 0 or 1 from the plain-copy path, or the count returned by a move method, so
      // numRows advances by exactly the number of rows appended.
      numRows += status;
		}
    
    // sort on object name
    selectBean.sort(ShrinkAdvSchemaObjectsBean.SELECTION_NAME, true); 
    // After the merge the target is re-sorted by name and its name column marked with status 2,
    // just as init does for a fresh search.
    selectBean.setColumnSortingStatus(ShrinkAdvSchemaObjectsBean.SELECTION_NAME, 2);
    
	}

  
	/** 
   * Returns the remove url for the row currently being rendered
   */
  private String getRemoveURL()
  {
    HashMap urlParams = new HashMap();
		// objIdx carries the row's display name, not a numeric index, so the link identifies the
		// row by the same name that getRowId(String) matches on.
		String tipCmdParam = (String)getDataAt(m_rowIndex, SELECTION_NAME);
    urlParams.put("event","removeSchemaObjects");    
    urlParams.put("objIdx", tipCmdParam);
    urlParams.put("target", m_target);    
    urlParams.put("type", m_type);    
    // The link targets shrinkAdv with four parameters: event, objIdx, target and type.
    return URLUtil.getURL("shrinkAdv", urlParams);
  }

/* If a partitioned object has been selected then all 
   its partitions and subpartitions are added to the given bean */
  private int movePartitionedObject(PageInfo a_pageInfo,
                                ShrinkAdvSchemaObjectsBean selectBean, 
                                int rowIndex, int numRows)
  {
    EMConnection emdb = null;
    PreparedStatement ps = null;
    ResultSet rset = null;
    HttpServletRequest request = a_pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(ShrinkAdvMsg.class.getName(), request);
    String[] names = null;
    int numObjects = 0;
    int i;
 
		try
		{   
			emdb = getEMConnection(a_pageInfo);
    
      String type = (String)getDataAt(rowIndex, SELECTION_TYPE);     
      
      // Get the name
      names = getNames((String)getDataAt(rowIndex, SELECTION_NAME));
      // getNames keeps the quotes around a part that contains a dot. For example, "A.B".ORDERS
      // splits into a quoted A.B and ORDERS; the quotes are stripped here so the part binds as the
      // raw dictionary value A.B.
      if(names[0] != null && names[0].startsWith("\""))
          names[0] = names[0].substring(1, names[0].length()-1);
      String owner = names[0];
      if(names[1] != null && names[1].startsWith("\""))
          names[1] = names[1].substring(1, names[1].length()-1);

      String oName = names[1];
      String name = null;
      String sql;
      String bindVars[] = null;
            
      // Only a row whose type equals the TABLES bundle string takes the table branch. Every other
      // type is queried as an index.
      if (type.equals(bundle.getString("TABLES")))
      {
         // The IOT cell holds YES only for rows from the index-organized table query; ordinary
         // tables carry NO.
         if(((String)getDataAt(rowIndex, SELECTION_IOT)).equals("YES"))
          {
              // For an index-organized table, partitions are matched to the partitions of its IOT
              // - TOP index by name. Tablespace comes from the index partition, size from the
              // INDEX PARTITION segment, and rows are ordered by partition_position.
              sql = "select concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), " + 
                  "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), " +
                  "'Table Partition', i.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), " +
                  "'NO', 'N/A' " +
                  "from dba_tab_partitions p, dba_ind_partitions i, dba_tablespaces t, dba_segments s " +
                  "where p.table_owner=? and p.table_name=? and " +
                  "p.table_owner=i.index_owner and p.partition_name=i.partition_name and " +
                  "i.index_name=(select x.index_name from dba_indexes x where x.table_owner=p.table_owner and " +
                  "x.table_name=p.table_name and x.index_type='IOT - TOP') and " +
                  "i.index_name=s.segment_name(+) and " +
                  "i.tablespace_name=t.tablespace_name and " +
                  "p.table_owner=s.owner(+) and p.partition_name=s.partition_name(+) and " +
                  "s.segment_type(+)='INDEX PARTITION' " +
                  "order by p.partition_position";
              bindVars= new String[]{owner, oName};
          }
          else
          {
              // For other tables, a UNION joins partitions without subpartitions to all
              // subpartitions. A composite-partitioned table therefore expands straight to its
              // subpartitions, and its partitions themselves are not added.
              sql = "select concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), " + 
                  "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"' ), " +
                  "'Table Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), " +
                  "'NO', 'N/A' " +
                  "from dba_tab_partitions p, dba_segments s " +
                  "where p.table_owner=? and p.table_name=? and p.subpartition_count = 0 and " +
                      "p.table_owner = s.owner(+) and " +
                      "p.table_name = s.segment_name(+) and " +
                      "p.partition_name = s.partition_name(+) and " +
                      "s.segment_type(+)  = 'TABLE PARTITION' " +
                  "union " +
                  "select concat(concat(concat(concat(concat(concat('\"' ||  p.table_owner || '\"', '.'), " +
                      "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
                      "'\"' || p.subpartition_name || '\"'), 'Table Subpartition', p.tablespace_name, " +
                      "to_char(NVL(s.bytes, 0)/1024 / 1024), 'NO', 'N/A' " +
                  "from dba_tab_subpartitions p, sys.dba_segments s " +
                  "where p.table_owner =? and p.table_name = ?" +
                      "and p.table_owner = s.owner(+) and " +
                      "p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) and " +
                      "s.segment_type(+) = 'TABLE SUBPARTITION'";
              // Both halves of the UNION bind owner and object name, hence four parameters in that
              // order.
              bindVars= new String[]{owner, oName, owner, oName};
            }
      }
      else
      {
          // Indexes use the same UNION shape: index partitions without subpartitions plus every
          // index subpartition, bound with owner and index name twice.
          sql = "select concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " + 
              "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), " +
              "'Index Partition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), " +
              "'NO', 'N/A' " +
              "from dba_ind_partitions p, dba_segments s " +
              "where p.index_owner=? and p.index_name=? and " +
              "p.subpartition_count = 0 and " +
              "p.index_owner = s.owner(+) and " +
              "p.index_name = s.segment_name(+) and " +
              "p.partition_name = s.partition_name(+) and " +
              "s.segment_type(+) = 'INDEX PARTITION' " +
              " union " +
              "select concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " +
              "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
              "'\"' || p.subpartition_name || '\"')," +
              "'Index Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024), " +
              "'NO', 'N/A' " +
              "from dba_ind_subpartitions p, dba_segments s " +
              "where p.index_owner=? and p.index_name=?" +
              "and p.index_owner = s.owner(+) " +
              "and p.index_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) " +
              "and s.segment_type(+) = 'INDEX SUBPARTITION' ";
          bindVars= new String[]{owner, oName, owner, oName};
      }

      ps = emdb.prepareStatement(sql);
      for(i=0;i<bindVars.length;i++)
      {
        // Parameters are bound by position starting at 1. Every branch above assigns bindVars, so
        // the loop always has an array to walk.
        ps.setString(i+1,bindVars[i]);
      }
      rset = ps.executeQuery();
      // Each new row is appended at numRows after addRows(1) creates it. numRows is a local copy,
      // so the caller learns how far it moved only through the returned count.
      while ( rset != null && rset.next() )
      {
         name = rset.getString(1);
         String value2 = rset.getString(2);
         // prepForDisplay runs on the raw type label so the name takes the same display form
         // objectInTable compares against. The type cell keeps that raw label, whereas
         // executeOneQuery stores the mapped DBObjUtils text.
         name = prepForDisplay(name, value2);
         String value3 = rset.getString(3);      
         String value5 = rset.getString(5);
         boolean noObject = !selectBean.objectInTable(name, value2);   
         	
         if (noObject)
				 {			
           selectBean.addRows(1);
           selectBean.setDataAt(numRows, SELECTION_NAME, name);
           selectBean.setDataAt(numRows, SELECTION_TYPE, value2);
           selectBean.setDataAt(numRows, SELECTION_TBSP, value3);
		       // A size is stored only when it is above 0; a NULL size reads as 0 and leaves the
		       // cell empty.
		       float fSize = rset.getFloat(4);
		       if (fSize > 0)
		         selectBean.setDataAt(numRows, SELECTION_SIZE, new Float(fSize));

           // Every query in this method selects the literal NO as its fifth column, so every row
           // added here is stored with the bundle's no string.
           if (value5 != null && value5.equalsIgnoreCase("NO"))
              selectBean.setDataAt(numRows, SELECTION_PART, bundle.getString("NO"));
           else
              selectBean.setDataAt(numRows, SELECTION_PART, bundle.getString("YES"));
              			
					 selectBean.setDataAt(numRows, OBJECT_ID, new Integer(numRows));
					 numRows++;
           numObjects++;
				 }
      } 
		} 
    catch (SQLException sqlEx) 
    {
		}
		finally
       {
       // Statement and result set are closed whether or not the query failed. A SQLException ends
       // the loop, and the count of rows already added is still returned.
       JDBCUtil.close(ps, rset);
		   }
    return numObjects;
	}
 
/* If a subpartitioned partition has been selected then all 
   its subpartitions are added to the given bean */
	private int moveSubPartitionedObject(PageInfo a_pageInfo, 
																		   ShrinkAdvSchemaObjectsBean selectBean, 
																			 int rowIndex, int numRows)
	{
    EMConnection emdb = null;
    PreparedStatement ps = null;
    ResultSet rset = null;
    HttpServletRequest request = a_pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(ShrinkAdvMsg.class.getName(), request);
    int numObjects = 0;
		int i;

		try
		{   
			emdb = getEMConnection(a_pageInfo);
			String type = (String)getDataAt(rowIndex, SELECTION_TYPE);     
      // Get the name
			String[] names = getNames((String)getDataAt(rowIndex, SELECTION_NAME));
      // A partition display name has three parts. For example, APP.SALES.P1 gives owner APP,
      // object SALES and partition P1, with any protecting quotes removed before binding.
      if(names[0] != null && names[0].startsWith("\""))
          names[0] = names[0].substring(1, names[0].length()-1);
      String value = names[0];
      if(names[1] != null && names[1].startsWith("\""))
          names[1] = names[1].substring(1, names[1].length()-1);
      String value1 = names[1];
      if(names[2] != null && names[2].startsWith("\""))
          names[2] = names[2].substring(1, names[2].length()-1);
      String value2 = names[2];
      String name = null;
      String sql;
      String bindVars[] = null;
  
			// Only a row whose type equals the TABLE_PARTS bundle string reads table
			// subpartitions; every other type reads index subpartitions.
			if (type.equals(bundle.getString("TABLE_PARTS")))
      {
            // Selects the subpartitions of the one named partition, ordered by
            // subpartition_position, with tablespace and outer-joined TABLE SUBPARTITION segment
            // sizes.
            sql = "select concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), " + 
                "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " + 
                "'\"' || p.subpartition_name || '\"'), " + 
                "'Table Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024)," +
                " 'NO', 'N/A' " + 
                "from dba_tab_subpartitions p, sys.dba_segments s " + 
                "where p.table_owner =? and p.table_name = ? and " +
                "p.partition_name = ?and p.table_owner = s.owner(+) " + 
                "and p.table_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+)" +
                  " and s.segment_type(+) = 'TABLE SUBPARTITION'" +
                "order by p.subpartition_position";
            // Three binds in placeholder order: owner, table and partition.
            bindVars= new String[]{value, value1, value2};
        }
        else
        {
            sql = "select concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " + 
                "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
                "'\"' || p.subpartition_name || '\"')," +
                "'Index Subpartition', p.tablespace_name, to_char(NVL(s.bytes, 0)/1024 / 1024)," +
                " 'NO', 'N/A' " +
                "from dba_ind_subpartitions p, dba_segments s " +
                "where p.index_owner=? and p.index_name=? and p.partition_name = ?" + 
                "and p.index_owner = s.owner(+) " +
                "and p.index_name = s.segment_name(+) and p.subpartition_name = s.partition_name(+) " +
                "and s.segment_type(+) = 'INDEX SUBPARTITION' " + 
                "order by p.subpartition_position";
            bindVars= new String[]{value, value1, value2};
        }

        ps = emdb.prepareStatement(sql);
        for(i=0;i<bindVars.length;i++)
        {
          ps.setString(i+1,bindVars[i]);
        }
              
			rset = ps.executeQuery();
			while ( rset != null && rset.next() )
			{
				 name = rset.getString(1);
			   String value3 = rset.getString(2);
         name = prepForDisplay(name, value3);
       	   String value4 = rset.getString(3);      
         String value6 = rset.getString(5);   
             
				 // An object already in selectBean with the same name and type is skipped, so
				 // selecting a partition twice adds its subpartitions once.
				 boolean noObject = !selectBean.objectInTable(name, value3);
         
         if (noObject)
         {      
           selectBean.addRows(1);
           selectBean.setDataAt(numRows, SELECTION_NAME, name);
           selectBean.setDataAt(numRows, SELECTION_TYPE, value3);
           selectBean.setDataAt(numRows, SELECTION_TBSP, value4);
           float fSize = rset.getFloat(4);
           if (fSize > 0)
             selectBean.setDataAt(numRows, SELECTION_SIZE, new Float(fSize));

           // Both queries select the literal NO as their fifth column, so each added subpartition
           // gets the bundle's no string.
           if (value6 != null && value6.equalsIgnoreCase("NO"))
              selectBean.setDataAt(numRows, SELECTION_PART, bundle.getString("NO"));
           else
              selectBean.setDataAt(numRows, SELECTION_PART, bundle.getString("YES"));

           selectBean.setDataAt(numRows, OBJECT_ID, new Integer(numRows));         
				   numRows++;          
           numObjects++;
         }        
			} 
    }
    // on error the objects added so far are kept and the rest are skipped
		catch (SQLException sqlEx) 
    {			
		}
    finally
    {
           // Statement and result set are closed on every path. After a SQLException the rows
           // already added stay, and their count is returned.
           JDBCUtil.close(ps, rset);         
    }
    
    return numObjects;          
	}
  
	/** Returns true if the object with type and name is already in the table */
	public boolean objectInTable(String name, String type)
	{
		// Linear scan over every row, so copying m rows into a table of n rows costs about m times
		// n comparisons. Name and type must both match exactly, case included.
		for(int i = 0, rowCount = getRowCount(); i < rowCount; i++)
		{
			String eqobject = (String)getDataAt(i, SELECTION_NAME);
			String eqtype = (String)getDataAt(i, SELECTION_TYPE);
			if (eqobject.equals(name) && eqtype.equals(type))
       {
         return true;
       }       
		}
		return false;
	}            
  
  
/* 
  Runs the queries one after the other with their parameter lists and
  stops as soon as an error has been recorded. */
  private void executeAllQueries(EMConnection a_conn, String[] a_queries, 
                                 ArrayList a_sqlParamLists, PageInfo a_pageInfo,
                                 Hashtable a_errors)
  {        

    String[] sqlParams = null;

    
    // a_queries and a_sqlParamLists are walked in step, so query i always receives the parameter
    // array stored at index i.
    for (int i=0; i<a_queries.length; i++)
    {
          sqlParams = (String[])a_sqlParamLists.get(i);
          executeOneQuery(a_conn, a_queries[i], sqlParams, a_pageInfo, a_errors);         
          // The check runs after every query, so a message recorded by one query prevents the
          // later ones from running.
          if (!a_errors.isEmpty())
          { // if we go beyond the max rows limit, we are done.
            break;
          }
    } // end for
  } // end executeAllQueries

  
  /**
   * Runs one prepared query and appends each result row to this table, reading its six columns by
   * position. Rows are written at m_rowidx, so this method relies on init having set m_rowidx and
   * the rows together. Type labels are mapped to client-locale text, flags to localized yes and no
   * strings, and sizes to Floats. A SQLException ends this query without adding an entry to
   * a_errors, and rows already appended stay in place.
   */
  private void executeOneQuery(EMConnection a_conn, String a_sqlQuery, 
                               String a_sqlParams[], PageInfo a_pageInfo, 
                               Hashtable a_errors)
  {   
		      
    String value1 = null;
    String value2 = null;
    String value3 = null;
    String value5 = null;
    String value6 = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    HttpServletRequest request = a_pageInfo.getServletRequest();
        
    int i;
    
    try 
    { 
      ps = a_conn.prepareStatement(a_sqlQuery);
      // A fetch size of 100 lets the driver bring result rows over in batches of 100.
      ps.setFetchSize(100);
      for (i=0;i<a_sqlParams.length;i++)
      {
        // Every placeholder is bound as a string, including the size, which the SQL converts with
        // to_number.
        ps.setString(i+1,a_sqlParams[i]);
      }
      rs = ps.executeQuery();      
			String string = null;
       // object type names and yes/no strings follow the client locale

      Locale clientLocale = NLSUtil.getClientLocale(request);
      // This bundle is loaded for the client locale, while init resolves its bundle through
      // NLSUtil.getBundle with the request. The yes, no and limit strings come from this one.
      ResourceBundle bundle = ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), clientLocale);
      // Maps the raw type label in column 2, such as Table Partition, to the client-locale text
      // stored in the type cell. A label with no entry in the map leaves the cell null.
      HashMap dbObjUtilsMap = DBObjUtils.getObjectTypeStrs(clientLocale);

      final String yesStr = bundle.getString("YES");
      final String noStr = bundle.getString("NO");    	
      
      while (rs != null && rs.next() )
      {
         // The counter is incremented before the limit check, so when the limit is reached
         // m_rowidx already points one past the last row written.
         m_rowidx++;
         // The row count spans all queries of the search. With 2000 rows already held, the next
         // fetched row records the message and ends this query, and executeAllQueries then skips
         // the remaining queries.
         if (getRowCount() + 1 > 2000) 
				 {    
           string = bundle.getString("RESULTSET_SIZE_EXCEEDED");
           String args[] = new String[] {
               Integer.toString(2000),
               Integer.toString(2000)};
           // The message pattern receives 2000 for both of its arguments and is stored under
           // mainText.
           a_errors.put("mainText", (new MessageFormat(string)).format(args));
					 break;
         }
         else
         {
           // addRows(1) adds the row that the setDataAt calls below fill at m_rowidx. The two stay
           // aligned because init reset the rows to empty and m_rowidx to -1 together.
           addRows(1);
          
          // get the required values from the entire request
          value1 = rs.getString(1);
  
          value2 = rs.getString(2);
          
          // The display name is derived before the type is mapped, because prepForDisplay
          // recognises only raw labels such as Table or Index Subpartition.
          value1 = prepForDisplay(value1, value2);
          value3 = rs.getString(3);
          float fValue = rs.getFloat(4);
        
          value5 = rs.getString(5);
          value6 = rs.getString(6);

          setDataAt(m_rowidx, SELECTION_NAME, value1);    
          setDataAt(m_rowidx, SELECTION_TYPE, dbObjUtilsMap.get(value2));
          setDataAt(m_rowidx, SELECTION_TBSP, value3);   

          // Anything other than NO, case ignored, is stored as the yes string, and so is NULL.
          // Whole tables and indexes pass the dictionary's partitioned flag, and the
          // subpartitioned partition queries pass YES.
          if (value5 != null && value5.equalsIgnoreCase("NO"))
          {
            setDataAt(m_rowidx, SELECTION_PART, noStr);
          }
          else
          {
            setDataAt(m_rowidx, SELECTION_PART, yesStr);
          }
          // only set the size if the value is > 0
          if (fValue > 0) 
          {
            // getFloat returns 0 for a NULL size, so partitioned tables and indexes and
            // subpartitioned partitions keep an empty size cell.
            setDataAt(m_rowidx, SELECTION_SIZE, new Float(fValue));
          }
          setDataAt(m_rowidx, SELECTION_IOT, value6);
          // OBJECT_ID records the row's index at insertion. The later name sort moves the row, but
          // the id travels with it, and getRowId(int) finds rows by this id.
          setDataAt(m_rowidx, OBJECT_ID, new Integer(m_rowidx));
        }
      }
    }
    catch(SQLException e)
    {        
    } 
    finally 
    {
      JDBCUtil.close(ps, rs);
    } 
    
  }
  /** This method is used to display the partition and sub-partition 
        strings in an optimized format.
   */
  public String prepForDisplay(String value, String sValue2)
  {
    // value must be in the quoted form the queries build. Any other type label, or null for either
    // argument, returns value unchanged.
    if (sValue2 != null && value != null)
    {
      if (sValue2.equals("Table") || sValue2.equals("Index"))
      {
        int index = -1;
        int len = value.length();
        // The search starts at 1 to skip the opening quote, so index lands on the owner's closing
        // quote. Trace: "APP"."ORDERS" gives index 4 and first APP; second runs from the quote at
        // 6, plus one, up to the final character, giving ORDERS, so the result is APP.ORDERS.
        index = value.indexOf("\"", 1);
        String first = value.substring(1, index);
        // A part containing a dot is wrapped in quotes again so the dots joining parts stay
        // unambiguous. Owner A.B with table T displays as "A.B".T, which getNames splits back into
        // two parts.
        if(first.indexOf(".") >= 0)
            first = "\"" + first + "\"";
        String second = value.substring(value.indexOf("\"", index+1) + 1, len-1);
        if(second.indexOf(".") >= 0)
            second = "\"" + second + "\"";
        value = first + "." + second;
      }
      else if (sValue2.equals("Table Partition") || sValue2.equals("Index Partition"))
      {
        int index = -1;
        int len = value.length();
        index = value.indexOf("\"", 1);
        String tmpOne = value.substring(1, index);
        if(tmpOne.indexOf(".") >= 0)
            tmpOne = "\"" + tmpOne + "\"";
        // tmpIndex finds the opening quote of the second part and index its closing quote; the
        // third part runs from the next opening quote to the final one. Trace: "APP"."ORDERS"."P1"
        // gives indexes 4, 6 and 13, so the result is APP.ORDERS.P1.
        int tmpIndex = value.indexOf("\"", index+1);
        index = value.indexOf("\"", tmpIndex+1);
        String tmpTwo = value.substring(tmpIndex + 1, index);
        if(tmpTwo.indexOf(".") >= 0)
            tmpTwo = "\"" + tmpTwo + "\"";
        String tmpThree = value.substring(value.indexOf("\"", index+1) +1, len-1);
        if(tmpThree.indexOf(".") >= 0)
            tmpThree = "\"" + tmpThree + "\"";
        
                          
        value = tmpOne + "." + tmpTwo + "." + tmpThree;
      }
      else if (sValue2.equals("Table Subpartition") || sValue2.equals("Index Subpartition"))
      {
        int index = -1;
        int len = value.length();
        index = value.indexOf("\"", 1);
        String tmpOne = value.substring(1, index);
        if(tmpOne.indexOf(".") >= 0)
            tmpOne = "\"" + tmpOne + "\"";
        int tmpIndex = value.indexOf("\"", index+1);
        index = value.indexOf("\"", tmpIndex+1);
        String tmpTwo = value.substring(tmpIndex + 1, index);
        if(tmpTwo.indexOf(".") >= 0)
            tmpTwo = "\"" + tmpTwo + "\"";
        // The same two-step quote search extracts the third part, and the fourth runs from the
        // quote after it to the final character. For example, "APP"."SALES"."P1"."SP1" becomes
        // APP.SALES.P1.SP1.
        tmpIndex = value.indexOf("\"", index+1);
        index = value.indexOf("\"", tmpIndex+1);
        String tmpThree = value.substring(tmpIndex + 1, index);
        if(tmpThree.indexOf(".") >= 0)
            tmpThree = "\"" + tmpThree + "\"";
        index = value.indexOf("\"", index+1);
        String tmpFour = value.substring(index+1, len-1);
        if(tmpFour.indexOf(".") >= 0)
            tmpFour = "\"" + tmpFour + "\"";
        
        value = tmpOne + "." + tmpTwo + "." + tmpThree + "." + tmpFour;
      }
    }
    return value;
  }
	
	/**
	 * Splits a display name into up to four parts: owner, object, partition and subpartition, in
	 * that order. Parts are separated at dots, but a part that starts with a quote runs to its
	 * closing quote and keeps its quotes. The move methods strip those quotes before binding.
	 */
	public String[] getNames(String name)
	{
		// Four slots match the longest display name. Slots beyond the name's part count stay null,
		// and a null name returns all four slots as null.
		String[] names = new String[4];
    int loop = 0;
    boolean bValue = false;
    
    if (name == null)
    {
      return names;      
    }
	  
	  while(!bValue)
    {
      int strLen = name.length();
      // A quoted leading part runs to the next quote. When text follows, index2+2 skips the
      // closing quote and the following dot. Trace: "A.B".T yields a quoted A.B, then T; a quoted
      // last part is kept whole and ends the loop.
      if(name.startsWith("\""))
      {
        int index2 = name.indexOf("\"", 1);        
        if(index2+1 < strLen)
        {
            names[loop++] = name.substring(0, index2 + 1);
            name = name.substring(index2+2);
        }
       else
       {
          names[loop++] = name;
          bValue = true;
       }
     }
     else
     {
          // An unquoted part ends at the first dot, so APP.ORDERS.P1 yields APP, ORDERS and P1
          // with a null fourth slot. Text with no dot becomes the last part and ends the loop, and
          // an empty string yields one empty part.
          int index = name.indexOf(".");
          if( index < 0)
          {
            // it did not have a "."
            names[loop++] = name;
            bValue = true;
          }
          else
          {
            names[loop++] = name.substring(0, index);
            name = name.substring(index+1);
          }
      }
    }
    
			return names;
	}
  
}
