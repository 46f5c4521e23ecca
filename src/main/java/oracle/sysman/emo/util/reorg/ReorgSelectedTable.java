/*
 * Keeps the wizard's list of schema objects chosen for reorganization, one row per table, index,
 * table partition or index partition, and turns that list into the vector of TREngObject and
 * TREngPartition values the reorg engine receives. moveSelectionToSelected copies rows from a
 * selection table and expands schemas and partitioned objects by querying the data dictionary.
 * Partition rows are tied to a shared dependency list of parent objects through a per-row
 * dependency index. setSelectedObject records which row is being edited, and
 * updateSchemaObjectAttr later applies the tab edits to that row. getReorgVector groups partition
 * rows under their parents and emits standalone objects first.
 */
package oracle.sysman.emo.util.reorg;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.eng.TREngLOBColumn;
import oracle.sysman.emo.trb.eng.TREngObject;
import oracle.sysman.emo.trb.eng.TREngPartition;
import oracle.sysman.emo.trb.eng.TREngStorage;
import oracle.sysman.emo.trb.eng.TREngSubobject;
import oracle.sysman.emo.trb.eng.TREngSubpartition;

import org.apache.log4j.Priority;

/**
 * Table data source whose columns are addressed through the SELECTED_* constants. Rows carry a
 * reorg object and, for partitions, an index into m_dependencies. The m_selected* fields hold the
 * row being edited between setSelectedObject and updateSchemaObjectAttr.
 */
public class ReorgSelectedTable extends ReorgUIDS
{
  /**
   * Wizard state this table reads throughout: locale, global tablespace options, helper tables,
   * database connection, version flag and link targets.
   */
  private ReorgBean m_reorgBean;
  /**
   * Storage edits from the general tab. It is created lazily by getGeneralTabStorageObject, merged
   * in updateSchemaObjectAttr and cleared by initStorageObjects.
   */
  private TREngStorage m_stoGeneralTab = null;
  /**
   * Storage edits from the storage tab. It follows the same lifecycle as m_stoGeneralTab and is
   * merged after it.
   */
  private TREngStorage m_stoStorageTab = null;
  /**
   * One ReorgPartitionedObject per parent table or index that has partition rows here. Rows refer
   * to entries by position, so removing an entry requires renumbering the rows' dependency indexes
   * (see removeRowAt).
   */
  private Vector       m_dependencies;

  /**
   * Per-column type codes handed to the superclass constructor. The array length also fixes the
   * column count, and its eleven entries line up with SELECTED_NAME through SELECTED_IOT.
   */
  private static int[] m_colTypes =  {  100,
	  									0,
										0,
										0,
										0,
										106,
										0,
										0,
										1,
										101,
										0
										};

  /**
   * Localized column headers, filled in setupTableColumns. Its length is also the loop bound for
   * resetting sorting.
   */
  private String[] m_colNames = null;

  /**
   * Column indexes of a row. The 11-column SQL queries in movePartitionedObject return their
   * values in exactly this order, so the two must change together.
   */
  protected static final int SELECTED_NAME = 0;
  protected static final int SELECTED_TYPE = 1;
  protected static final int SELECTED_CURR = 2;
  protected static final int SELECTED_CURR_EXT_MGMT = 3;
  protected static final int SELECTED_CURR_SEG_MGMT = 4;
  protected static final int SELECTED_DEST = 5;
  protected static final int SELECTED_DEST_EXT_MGMT = 6;
  protected static final int SELECTED_DEST_SEG_MGMT = 7;
  protected static final int SELECTED_SIZE = 8;
  protected static final int SELECTED_MOD = 9;
  protected static final int SELECTED_IOT = 10;

  /**
   * Row targeted by the selected-row methods and updateSchemaObjectAttr. It starts at 0 and is
   * changed only by setSelectedObject.
   */
  private int m_selectedIndex = 0;

  protected String m_selectedName = "";
  protected String m_selectedType = "";
  protected String m_selectedCurr = "";
  protected String m_selectedDest = "";
  /**
   * Becomes "c" when the destination equals the current tablespace or both are empty, and "n" when
   * a different destination was chosen; updateSchemaObjectAttr branches on it.
   */
  protected String m_selectedTbspcOption = "";

  /**
   * Global table destination choice captured by moveSelectionToSelected. It is overwritten only
   * when the option passed in is "n", so an earlier "n" and its tablespace persist across later
   * calls.
   */
  private String m_optTables = "";
  private String m_tablespaceTables = "";
  private String m_extMgmtTables = "";
  private String m_segMgmtTables = "";
  /**
   * Same role as the table fields above, but for indexes and index partitions.
   */
  private String m_optIndexes = "";
  private String m_tablespaceIndexes = "";
  private String m_extMgmtIndexes = "";
  private String m_segMgmtIndexes = "";

  /**
   * Cached message-bundle class, resolved on first use by loadClass.
   */
  static Class reorgMsgClass;

  /**
   * Stores the bean before setupTableColumns runs, because that method reads the bean's locale.
   */
  public ReorgSelectedTable(ReorgBean reorgBean)
  {
    super(m_colTypes);
    m_reorgBean = reorgBean;
    setupTableColumns();
  }

  /**
   * Builds localized headers, string sorting on every column and numeric sorting on size. It hides
   * the management and IOT columns, which are still filled and read by other methods.
   */
  private void setupTableColumns()
  {
    //get the names of the columns
    Locale locale = m_reorgBean.getLocale();
    // Loads the bundle named after the message class for the bean's locale. A missing key makes
    // getString throw, which aborts construction.
    ResourceBundle bundle = ResourceBundle.getBundle((reorgMsgClass == null ? (reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : reorgMsgClass).getName(), locale);
    m_colNames = new String[m_colTypes.length];
    m_colNames[SELECTED_NAME] = bundle.getString("COL_NAME");
    m_colNames[SELECTED_TYPE] = bundle.getString("COL_TYPE");
    m_colNames[SELECTED_CURR] = bundle.getString("COL_CURR_TBSPC");
    m_colNames[SELECTED_CURR_EXT_MGMT] = bundle.getString("COL_CURR_EXT_MGMT");
    m_colNames[SELECTED_CURR_SEG_MGMT] = bundle.getString("COL_CURR_SEG_MGMT");
    m_colNames[SELECTED_DEST] = bundle.getString("COL_DEST_TBSPC");
    m_colNames[SELECTED_DEST_EXT_MGMT] = bundle.getString("COL_DEST_EXT_MGMT");
    m_colNames[SELECTED_DEST_SEG_MGMT] = bundle.getString("COL_DEST_SEG_MGMT");
    m_colNames[SELECTED_SIZE] = bundle.getString("COL_SIZE");
    m_colNames[SELECTED_MOD] =      bundle.getString("COL_MODIFIED");
    m_colNames[SELECTED_IOT] =      bundle.getString("COL_IOT");

    setColumnNames(m_colNames);

    // Each column gets sorting status 1 and a string comparator first. The size column is then
    // switched to numeric order, because string order would put "10" before "9".
    for(int i=0; i< m_colNames.length; i++)
    {
        setColumnSortingStatus(i, 1);
        setComparator(i, new ReorgUIDSComparatorString(i));
    }

    setComparator(SELECTED_SIZE, new ReorgUIDSComparatorNumeric(SELECTED_SIZE));
    setIndexOfFirstVisibleRow(0);

    setColumnHidden(SELECTED_CURR_EXT_MGMT, true);
    setColumnHidden(SELECTED_DEST_EXT_MGMT, true);
    setColumnHidden(SELECTED_CURR_SEG_MGMT, true);
    setColumnHidden(SELECTED_DEST_SEG_MGMT, true);
    setColumnHidden(SELECTED_IOT, true);
    // The dependency list starts empty. It grows through addToDependencies and shrinks in
    // removeRowAt.
    m_dependencies = new Vector();
  }

  public void setSelectedByType()
  {
    // Applies the bean's global tablespace options to every existing row. Option "n" moves rows of
    // the matching kind to the global tablespace and marks them modified with the status image.
    // Any other value resets the destination to the current tablespace and clears the mark. In
    // both cases the row's reorg object receives a brand-new TREngStorage, so storage edits made
    // earlier for that object are replaced.
    String tablesTablespaceOption = m_reorgBean.m_globalTablesTablespaceOption;
    String indexesTablespaceOption = m_reorgBean.m_globalIndexesTablespaceOption;
    String tablesTablespace = m_reorgBean.m_globalTablesTablespace;
    String indexesTablespace = m_reorgBean.m_globalIndexesTablespace;
    String tablesExtMgmt = "";
    String indexesExtMgmt = "";
    String tablesSegMgmt = "";
    String indexesSegMgmt = "";

    // look up the management settings of the global destination tablespaces
    if (tablesTablespaceOption.equals("n"))
    {
      // Management columns are looked up once per call, and only for an "n" option, since only
      // that case writes them into rows. Unknown tablespaces yield empty strings.
      String[] mgmtStatus = getMgmtVector(tablesTablespace);
      tablesExtMgmt = mgmtStatus[0];
      tablesSegMgmt = mgmtStatus[1];
    }
    if (indexesTablespaceOption.equals("n"))
    {
      String[] mgmtStatus = getMgmtVector(indexesTablespace);
      indexesExtMgmt = mgmtStatus[0];
      indexesSegMgmt = mgmtStatus[1];
    }
    for(int i=0;i<getRowCount();i++)
    {
        // Rows with a null destination are skipped. These come from the subpartitioned-partition
        // branch of the partition query, which returns NULL tablespaces.
        String dest = (String)getDataAt(i, ReorgSelectedTable.SELECTED_DEST);
        if (dest != null){
            // The object is cast to TREngPartition whenever it is not a TREngObject, so every row
            // of these four types must hold one of the two.
            Object obj = getReorgObject(i);
            TREngStorage storage = new TREngStorage();
            // Only the four literal type strings are handled. Rows of any other type are left
            // untouched.
            if (getDataAt(i, ReorgSelectedTable.SELECTED_TYPE).equals("Table") ||
                getDataAt(i, ReorgSelectedTable.SELECTED_TYPE).equals("Table Partition")){
              if (tablesTablespaceOption.equals("n"))
  	      {
      	        setDataAt(i, ReorgSelectedTable.SELECTED_DEST, tablesTablespace);
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, tablesExtMgmt);
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, tablesSegMgmt);
      	        storage.setTablespaceSet(true);
                storage.setTablespace(tablesTablespace);
                if (obj instanceof TREngObject)
                    ((TREngObject)obj).setStorage(storage);
                else
                    ((TREngPartition)obj).setStorage(storage);
                setDataAt(i, ReorgSelectedTable.SELECTED_MOD, "Yes");
                setImageAt(m_reorgBean.getImagePath() + "/images/okind_status.gif", i, ReorgSelectedTable.SELECTED_MOD);
              }
              else
      	      {
      	        // Without a global choice the destination and its management columns are copied
      	        // back from the current ones, undoing any earlier global move.
      	        setDataAt(i, ReorgSelectedTable.SELECTED_DEST, getDataAt(i, ReorgSelectedTable.SELECTED_CURR));
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, getDataAt(i, ReorgSelectedTable.SELECTED_CURR_EXT_MGMT));
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, getDataAt(i, ReorgSelectedTable.SELECTED_CURR_SEG_MGMT));
                storage.setTablespaceSet(false);
                if (obj instanceof TREngObject)
                    ((TREngObject)obj).setStorage(storage);
                else
                    ((TREngPartition)obj).setStorage(storage);
      	        setDataAt(i, ReorgSelectedTable.SELECTED_MOD, "No");
                setImageAt(null, i, ReorgSelectedTable.SELECTED_MOD);
              }

            } else if (getDataAt(i, ReorgSelectedTable.SELECTED_TYPE).equals("Index") ||
                       getDataAt(i, ReorgSelectedTable.SELECTED_TYPE).equals("Index Partition")){
              if (indexesTablespaceOption.equals("n"))
  	      {
      	        setDataAt(i, ReorgSelectedTable.SELECTED_DEST, indexesTablespace);
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, indexesExtMgmt);
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, indexesSegMgmt);
      	        storage.setTablespaceSet(true);
                storage.setTablespace(indexesTablespace);
                if (obj instanceof TREngObject)
                    ((TREngObject)obj).setStorage(storage);
                else
                    ((TREngPartition)obj).setStorage(storage);
      	        setDataAt(i, ReorgSelectedTable.SELECTED_MOD, "Yes");
                setImageAt(m_reorgBean.getImagePath() + "/images/okind_status.gif", i, ReorgSelectedTable.SELECTED_MOD);
              }
              else
              {
      	        setDataAt(i, ReorgSelectedTable.SELECTED_DEST, getDataAt(i, ReorgSelectedTable.SELECTED_CURR));
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, getDataAt(i, ReorgSelectedTable.SELECTED_CURR_EXT_MGMT));
                setDataAt(i, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, getDataAt(i, ReorgSelectedTable.SELECTED_CURR_SEG_MGMT));
                storage.setTablespaceSet(false);
                if (obj instanceof TREngObject)
                    ((TREngObject)obj).setStorage(storage);
                else
                    ((TREngPartition)obj).setStorage(storage);
      	        setDataAt(i, ReorgSelectedTable.SELECTED_MOD, "No");
                setImageAt(null, i, ReorgSelectedTable.SELECTED_MOD);
              }
            }
        }
    }
  }

  /**
   * Appends every selected row of t, expanding schemas and partitioned objects. Global "n" choices
   * and their tablespace management values are stored in fields for the move helpers to read. It
   * returns true if at least one source row was selected, even if every selected object was
   * already present.
   */
  public boolean moveSelectionToSelected(ReorgUIDS t, String optTables, String optIndexes, String tablespaceTables, String tablespaceIndexes) throws SQLException
  {
    String objType;
    String isPartitioned;

    // Only an "n" choice overwrites the stored option and tablespace. Other values leave the
    // previous state in the fields.
    if (optTables.equals("n"))
    {
      m_optTables = optTables;
      m_tablespaceTables = tablespaceTables;
      String[] mgmtStatus = getMgmtVector(m_tablespaceTables);
      m_extMgmtTables = mgmtStatus[0];
      m_segMgmtTables = mgmtStatus[1];
    }
    if (optIndexes.equals("n"))
    {
      m_optIndexes = optIndexes;
      m_tablespaceIndexes = tablespaceIndexes;
      String[] mgmtStatus = getMgmtVector(m_tablespaceIndexes);
      m_extMgmtIndexes = mgmtStatus[0];
      m_segMgmtIndexes = mgmtStatus[1];
    }
    // New rows are always written starting at the current end of the table. Each helper returns
    // the index where the next row goes.
    int destRowIndex = getRowCount();

    //loop for all new objects to add
    boolean atLeastOneSelection = false;
    for(int i=0;i<t.getRowCount();i++)
    {
      if (t.isSelected(i))
      {
        atLeastOneSelection = true;

        //determine what kind of object was selected
        objType = (String)t.getDataAt(i, ReorgSelectedTable.SELECTED_TYPE);
        // The source table is read by fixed positions: 0 name, 1 type, 2 tablespace, 3 size, 4
        // partitioned flag ("YES"), 5 IOT flag. Schemas are expanded; partitioned tables and
        // indexes become partition rows; any type other than Table or Index is treated as a
        // partition; everything else becomes one row.
        isPartitioned = (String)t.getDataAt(i, 4);
        if (objType.equals("Schema"))
        {
          //add the schema objects into selected
          destRowIndex = moveSchema(t, i, destRowIndex);
        } else if (isPartitioned.equals("YES") && (objType.equals("Table") || objType.equals("Index")))
        {
          //user selected a table or index that is partitioned
          destRowIndex = movePartitionedObject(t, i, destRowIndex);
        } else if (!objType.equals("Table") && !objType.equals("Index"))
        {
          //user selected a table or index partition
          destRowIndex = movePartition(t, i, destRowIndex);
        } else
        {
          //user selected a non-partitioned table or index
          destRowIndex = moveNonPartitionedObject(t, i, destRowIndex);
        }
      }
    }
    // Sorting status is reset after rows are added, so the table is shown with its default sort
    // again.
    for(int i=0; i< m_colNames.length; i++)
    {
        setColumnSortingStatus(i, 1);
    }
    return atLeastOneSelection;
  }

  /**
   * Builds a selection table listing the schema's objects and recursively moves it in, reusing the
   * options stored by the outer call. The recursion reads its own row count, so this returns
   * getRowCount() instead of the stale destRowIndex.
   */
  private int moveSchema(ReorgUIDS t, int srcRowIndex, int destRowIndex) throws SQLException
  {
    String currSchema = (String)t.getDataAt(srcRowIndex, 0);
    ReorgSelectionTable reorgTableTmp = new ReorgSelectionTable(m_reorgBean, currSchema);
    moveSelectionToSelected(reorgTableTmp, m_optTables, m_optIndexes, m_tablespaceTables, m_tablespaceIndexes);

    return getRowCount();
  }

  /**
   * Adds one row per partition of a partitioned table or index, found by a data-dictionary query
   * with name and type values that are not already present. It returns the next free row index,
   * unchanged if nothing was added.
   */
  private int movePartitionedObject(ReorgUIDS t, int srcRowIndex, int destRowIndex) throws SQLException
  {
    String objType = (String)t.getDataAt(srcRowIndex, 1);

    if (!objType.equals("Table") &&
        !objType.equals("Index"))
      return destRowIndex;

    // Names must be "SCHEMA.OBJECT". For "SCOTT.SALES", firstDotIndex is 5, giving schema "SCOTT"
    // and object "SALES". A name without a dot makes substring throw.
    String name = (String)t.getDataAt(srcRowIndex, 0);

    int firstDotIndex = name.indexOf(".");
    String currSchema = name.substring(0, firstDotIndex);
    String currObj    = name.substring(firstDotIndex + 1);

    String query = null;
    String[] params = null;
    if (objType.equals("Table"))
    {
      // For index-organized tables the partition rows come from the partitions of the table's 'IOT
      // - TOP' index, matched by partition name. Their sizes are read from INDEX PARTITION
      // segments.
      String isIOT = (String)t.getDataAt(srcRowIndex, 5);
      if (isIOT.equals("YES"))
      {
        // Before 9.0 the query selects the literal 'MANUAL' in place of segment_space_management;
        // otherwise the two queries match. Size is bytes divided by 1024, so 2097152 bytes shows
        // as "2048". The outer joins turn a missing segment into 0.
        if (m_reorgBean.getVersion90OrLater()){
          //get the list of partitions to add through the index partitions
          query = "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                  "'Table Partition', i.tablespace_name, t.extent_management, t.segment_space_management, " +
                  "i.tablespace_name, t.extent_management, t.segment_space_management, " +
                  "to_char(NVL(s.bytes, 0)/1024), 'No', 'N/A' from " +
                  "sys.dba_tab_partitions p, sys.dba_ind_partitions i, " +
                  "sys.dba_tablespaces t, sys.dba_segments s where " +
                  "p.table_owner=? and p.table_name=? and p.table_owner=i.index_owner and " +
                  "p.partition_name=i.partition_name and i.tablespace_name=t.tablespace_name and " +
                  "i.index_name=(select x.index_name from sys.dba_indexes x where x.table_owner=p.table_owner and x.table_name=p.table_name and x.index_type='IOT - TOP') and " +
                  "p.table_owner=s.owner(+) and i.index_name=s.segment_name(+) and p.partition_name=s.partition_name(+) and " +
                  "s.segment_type(+)='INDEX PARTITION' order by p.partition_position";
        } else {
          //get the list of partitions to add through the index partitions
          query = "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                  "'Table Partition', i.tablespace_name, t.extent_management, 'MANUAL', " +
                  "i.tablespace_name, t.extent_management, 'MANUAL', " +
                  "to_char(NVL(s.bytes, 0)/1024), 'No', 'N/A' from " +
                  "sys.dba_tab_partitions p, sys.dba_ind_partitions i, " +
                  "sys.dba_tablespaces t, sys.dba_segments s where " +
                  "p.table_owner=? and p.table_name=? and p.table_owner=i.index_owner and " +
                  "p.partition_name=i.partition_name and i.tablespace_name=t.tablespace_name and " +
                  "i.index_name=(select x.index_name from sys.dba_indexes x where x.table_owner=p.table_owner and x.table_name=p.table_name and x.index_type='IOT - TOP') and " +
                  "p.table_owner=s.owner(+) and i.index_name=s.segment_name(+) and p.partition_name=s.partition_name(+) and " +
                  "s.segment_type(+)='INDEX PARTITION' order by p.partition_position";
        }
        // Two bind values fill the owner and name placeholders of the single query.
        params = new String[2];
        params[0] = currSchema;
        params[1] = currObj;
      } else {
        if (m_reorgBean.getVersion90OrLater()){
          // The first half of the union lists partitions without subpartitions, with tablespace,
          // management and size. The second half lists partitions that have subpartitions, with
          // NULL tablespace columns and size '0'. Those NULLs are what later makes
          // setSelectedByType and this method skip destination overrides.
          query = "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                  "'Table Partition', p.tablespace_name, t.extent_management, t.segment_space_management, " +
                  "p.tablespace_name, t.extent_management, t.segment_space_management, " +
                  "to_char(NVL(s.bytes, 0)/1024), 'No', 'N/A' from " +
                  "sys.dba_tab_partitions p, sys.dba_tablespaces t, " +
                  "sys.dba_segments s where p.table_owner=? and " +
                  "p.table_name=? and " +
                  "p.tablespace_name=t.tablespace_name and " +
                  "p.subpartition_count = 0 and " +
                  "p.table_owner = s.owner(+) and " +
                  "p.table_name = s.segment_name(+) and " +
                  "p.partition_name = s.partition_name(+) and " +
                  "s.segment_type(+) = 'TABLE PARTITION' " +
                  "union " +
                  "select concat(concat(concat(concat(table_owner, '.'), table_name), '.'), partition_name), " +
                  "'Table Partition', NULL, NULL, NULL, " +
                  "NULL, NULL, NULL, " +
                  "'0', 'No', 'N/A' from " +
                  "sys.dba_tab_partitions " +
                  "where table_owner=? and table_name=? and subpartition_count > 0";
        } else {
          query = "select concat(concat(concat(concat(p.table_owner, '.'), p.table_name), '.'), p.partition_name), " +
                  "'Table Partition', p.tablespace_name, t.extent_management, 'MANUAL', " +
                  "p.tablespace_name, t.extent_management, 'MANUAL', " +
                  "to_char(NVL(s.bytes, 0)/1024), 'No', 'N/A' from " +
                  "sys.dba_tab_partitions p, sys.dba_tablespaces t, " +
                  "sys.dba_segments s where p.table_owner=? and " +
                  "p.table_name=? and " +
                  "p.tablespace_name=t.tablespace_name and " +
                  "p.subpartition_count = 0 and " +
                  "p.table_owner = s.owner(+) and " +
                  "p.table_name = s.segment_name(+) and " +
                  "p.partition_name = s.partition_name(+) and " +
                  "s.segment_type(+) = 'TABLE PARTITION' " +
                  "union " +
                  "select concat(concat(concat(concat(table_owner, '.'), table_name), '.'), partition_name), " +
                  "'Table Partition', NULL, NULL, NULL, " +
                  "NULL, NULL, NULL, " +
                  "'0', 'No', 'N/A' from " +
                  "sys.dba_tab_partitions " +
                  "where table_owner=? and table_name=? and subpartition_count > 0";
        }
        // Four bind values are needed because each half of the union has its own owner and name
        // placeholders.
        params = new String[4];
        params[0] = currSchema;
        params[1] = currObj;
        params[2] = currSchema;
        params[3] = currObj;
      }
    } else
    {
      // Index partitions are read from the index partition view joined to their tablespace and
      // INDEX PARTITION segment, ordered by partition position.
      if (m_reorgBean.getVersion90OrLater()){
        //get the list of index partitions to add
        query = "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                "'Index Partition', p.tablespace_name, t.extent_management, t.segment_space_management, " +
                "p.tablespace_name, t.extent_management, t.segment_space_management, " +
                "to_char(NVL(s.bytes, 0)/1024), 'No', 'N/A' from " +
                "sys.dba_ind_partitions p, sys.dba_tablespaces t, " +
                "sys.dba_segments s where p.index_owner=? and p.index_name=? and " +
                "p.tablespace_name=t.tablespace_name and " +
                "p.index_owner = s.owner(+) and " +
                "p.index_name = s.segment_name(+) and " +
                "p.partition_name = s.partition_name(+) and " +
                "s.segment_type(+) = 'INDEX PARTITION' order by p.partition_position";
      } else {
        //get the list of index partitions to add
        query = "select concat(concat(concat(concat(p.index_owner, '.'), p.index_name), '.'), p.partition_name), " +
                "'Index Partition', p.tablespace_name, t.extent_management, 'MANUAL', " +
                "p.tablespace_name, t.extent_management, 'MANUAL', " +
                "to_char(NVL(s.bytes, 0)/1024), 'No', 'N/A' from " +
                "sys.dba_ind_partitions p, sys.dba_tablespaces t, " +
                "sys.dba_segments s where p.index_owner=? and p.index_name=? and " +
                "p.tablespace_name=t.tablespace_name and " +
                "p.index_owner = s.owner(+) and " +
                "p.index_name = s.segment_name(+) and " +
                "p.partition_name = s.partition_name(+) and " +
                "s.segment_type(+) = 'INDEX PARTITION' order by p.partition_position";
      }
      params = new String[2];
      params[0] = currSchema;
      params[1] = currObj;
    }

    // The parent object is registered, or found, before any row is added. Every partition row
    // added below stores this dependency index.
    int depIndex = addToDependencies(currSchema, currObj, objType);
    // The column count is passed so each result row comes back as a String array of that width,
    // indexed exactly like the SELECTED_* columns.
    List list = m_reorgBean.getEMConnection().executeQuery(query, params, getColumnCount());

    for (int i = 0; i < list.size(); i++)
    {
      String[] partition = (String[])list.get(i);
      String partitionName = partition[0];
      String partitionObjType = partition[1];

      // Duplicates are judged by name and type, so re-adding a partitioned object adds only the
      // partitions missing from the table.
      if (!objectInTable(partitionName, partitionObjType))
      {
        //increase the size of the table by 1 row
        addRows(1);

        //copy the column values over
        for(int j=0; j<getColumnCount(); j++)
        {
          // Copies the query's eleven values straight into the new row, including the literal 'No'
          // and 'N/A' for the modified and IOT columns.
          setDataAt(destRowIndex, j, partition[j]);
        }
        setReorgObject(destRowIndex, createReorgObject((String)getDataAt(destRowIndex, SELECTED_NAME), (String)getDataAt(destRowIndex, SELECTED_TYPE)));
        setReorgDepIndex(destRowIndex, depIndex);

        //set the destination tablespace if user specified one
        if ((String)getDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST) != null)
        {
          // The parent's type ("Table" or "Index"), not the partition type, decides which global
          // destination applies.
          if (objType.equals("Table") && m_optTables.equals("n"))
          {
            setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, m_tablespaceTables);
            setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, m_extMgmtTables);
            setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, m_segMgmtTables);
          } else if (objType.equals("Index") && m_optIndexes.equals("n"))
          {
            setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, m_tablespaceIndexes);
            setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, m_extMgmtIndexes);
            setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, m_segMgmtIndexes);
          }
        }

        //create link to the reorg servlet to process clicking on the table name
        String request =
            m_reorgBean.getReorgDestination() + "?event=setSchemaObjectAttributes" +
            "&rname=" + getDataAt(destRowIndex, ReorgSelectedTable.SELECTED_NAME) +
            "&rtype=" + getDataAt(destRowIndex, ReorgSelectedTable.SELECTED_TYPE) +
            "&target=" + m_reorgBean.getTargetDBName() +
            "&type=" + m_reorgBean.getTargetType() +
            "&pageName=/database/reorg/wizSelectSchemaObjectsStep";

        // Clicking the name posts setSchemaObjectAttributes with the row's name and type. The
        // values are concatenated without encoding, so names reach the query string as stored.
        setUrlAt(request, destRowIndex, ReorgSelectedTable.SELECTED_NAME);

        //set rest of the defaults
        if (getDataAt(destRowIndex, ReorgSelectedTable.SELECTED_SIZE) == null)
          setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_SIZE, "0");
        // The modified flag is forced to "No" and the IOT column to "No" regardless of what the
        // query returned. getReorgVector relies on "No" to rebuild unmodified partitions.
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_MOD, "No");
        setImageAt(null, destRowIndex, ReorgSelectedTable.SELECTED_MOD);
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_IOT, "No");
        destRowIndex++;
      }
    }

    return destRowIndex;
  }

  /**
   * Adds a single row for a table or index that is not partitioned, unless a row with the same
   * name and type already exists. The row gets a reorg object but no dependency index, so
   * getReorgVector emits it on its own.
   */
  private int moveNonPartitionedObject(ReorgUIDS t, int srcRowIndex, int destRowIndex)
  {
    String name = (String)t.getDataAt(srcRowIndex, 0);
    String objType = (String)t.getDataAt(srcRowIndex, 1);
    //check to see if object is already in the table
    if (objectInTable(name, objType))
      return destRowIndex;

    //get the other attribute of the object to add to table
    String tablespace = (String)t.getDataAt(srcRowIndex, 2);
    // Current and destination management values both come from the source tablespace, because the
    // destination starts equal to it.
    String[] mgmtStatus = getMgmtVector(tablespace);
    String extMgmt = mgmtStatus[0];
    String segMgmt = mgmtStatus[1];
    String size = (String)t.getDataAt(srcRowIndex, 3);
    String isIOT = (String)t.getDataAt(srcRowIndex, 5);

    //add row for the new object
    addRows(1);

    //set values except for the destination tablespace
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_NAME, name);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_TYPE, objType);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_CURR, tablespace);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_CURR_EXT_MGMT, extMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_CURR_SEG_MGMT, segMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, tablespace);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, extMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, segMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_SIZE, size);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_MOD, "No");
    setImageAt(null, destRowIndex, ReorgSelectedTable.SELECTED_MOD);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_IOT, isIOT);

    setReorgObject(destRowIndex, createReorgObject(name, objType));

    // A stored global "n" choice overrides the destination set just above. Without one, the row
    // stays at its current tablespace.
    if (objType.equals("Table") && m_optTables.equals("n"))
    {
      setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, m_tablespaceTables);
      setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, m_extMgmtTables);
      setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, m_segMgmtTables);
    } else if (objType.equals("Index") && m_optIndexes.equals("n"))
    {
      setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, m_tablespaceIndexes);
      setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, m_extMgmtIndexes);
      setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, m_segMgmtIndexes);
    }
    //create link to the reorg servlet to process clicking on the table name
    String request =
        m_reorgBean.getReorgDestination() + "?event=setSchemaObjectAttributes" +
        "&rname=" + getDataAt(destRowIndex, ReorgSelectedTable.SELECTED_NAME) +
        "&rtype=" + getDataAt(destRowIndex, ReorgSelectedTable.SELECTED_TYPE) +
        "&target=" + m_reorgBean.getTargetDBName() +
        "&type=" + m_reorgBean.getTargetType() +
        "&pageName=/database/reorg/wizSelectSchemaObjectsStep";

    setUrlAt(request, destRowIndex, ReorgSelectedTable.SELECTED_NAME);

    destRowIndex++;

    return destRowIndex;
  }

  /**
   * Adds a single row for a table or index partition chosen directly, and registers its parent
   * table or index as a dependency. Types other than the two partition types are ignored.
   */
  private int movePartition(ReorgUIDS t, int srcRowIndex, int destRowIndex)
  {
    String name = (String)t.getDataAt(srcRowIndex, 0);
    String objType = (String)t.getDataAt(srcRowIndex, 1);

    //check to see if object is already in the table
    if (objectInTable(name, objType))
      return destRowIndex;

    // The parent type is what addToDependencies recognizes, so a "Table Partition" row is grouped
    // under a "Table" dependency.
    String parentObjType = null;
    if (objType.equals("Table Partition"))
      parentObjType = "Table";
    else if (objType.equals("Index Partition"))
      parentObjType = "Index";
    else
      return destRowIndex;

    // Names must be "SCHEMA.OBJECT.PARTITION". For "SCOTT.SALES.P1", currObj is "SALES.P1", the
    // partitioned object is "SALES" and the partition is "P1".
    int firstDotIndex = name.indexOf(".");
    String currSchema = name.substring(0, firstDotIndex);
    String currObj    = name.substring(firstDotIndex + 1);
    int    secondDotIndex = currObj.indexOf(".");
    String currPartition = currObj.substring(secondDotIndex + 1);
    String currPartitionedObj = currObj.substring(0, secondDotIndex);

    int depIndex = addToDependencies(currSchema, currPartitionedObj, parentObjType);

    //get the other attribute of the object to add to table
    String tablespace = (String)t.getDataAt(srcRowIndex, 2);
    String[] mgmtStatus = getMgmtVector(tablespace);
    String extMgmt = mgmtStatus[0];
    String segMgmt = mgmtStatus[1];
    String size = (String)t.getDataAt(srcRowIndex, 3);
    String isIOT = (String)t.getDataAt(srcRowIndex, 5);

    //add row for the new object
    addRows(1);

    //set values except for the destination tablespace
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_NAME, name);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_TYPE, objType);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_CURR, tablespace);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_CURR_EXT_MGMT, extMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_CURR_SEG_MGMT, segMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, tablespace);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, extMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, segMgmt);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_SIZE, size);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_MOD, "No");
    setImageAt(null, destRowIndex, ReorgSelectedTable.SELECTED_MOD);
    setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_IOT, isIOT);

    setReorgObject(destRowIndex, createReorgObject(name, objType));
    setReorgDepIndex(destRowIndex, depIndex);

    //set the destination tablespace if user specified one
    if ((String)getDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST) != null)
    {
      // Here the partition's own type selects the global destination, matching what
      // movePartitionedObject does with the parent type.
      if (objType.equals("Table Partition") && m_optTables.equals("n"))
      {
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, m_tablespaceTables);
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, m_extMgmtTables);
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, m_segMgmtTables);
      } else if (objType.equals("Index Partition") && m_optIndexes.equals("n"))
      {
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST, m_tablespaceIndexes);
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, m_extMgmtIndexes);
        setDataAt(destRowIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, m_segMgmtIndexes);
      }
    }
    //create link to the reorg servlet to process clicking on the table name
    String request =
        m_reorgBean.getReorgDestination() + "?event=setSchemaObjectAttributes" +
        "&rname=" + name +
        "&rtype=" + objType +
        "&target=" + m_reorgBean.getTargetDBName() +
        "&type=" + m_reorgBean.getTargetType() +
        "&pageName=/database/reorg/wizSelectSchemaObjectsStep";

    // The link carries the name and type from the source row, which are the same values just
    // stored in the row.
    setUrlAt(request, destRowIndex, ReorgSelectedTable.SELECTED_NAME);

    destRowIndex++;

    return destRowIndex;
  }

  /**
   * Builds an engine object from a qualified name. "SCOTT.EMP" with type Table gives
   * TREngObject(13, "SCOTT", "EMP"). "SCOTT.SALES.P1" with a partition type gives
   * TREngPartition("P1"), since everything up to the second dot is dropped. Any other type gives
   * null.
   */
  private Object createReorgObject(String name, String objType)
  {
    int firstDot = name.indexOf(".");
    String schemaName = name.substring(0, firstDot);
    String objName    = name.substring(firstDot + 1);
    int secondDot = objName.indexOf(".");
    if (secondDot != -1)
      objName = objName.substring(secondDot + 1);

    // Tables map to code 13 and indexes to 4. addToDependencies and removeRowAt compare against
    // the same codes, so all three places must agree.
    if (objType.equals("Table"))
    {
      return new TREngObject(13, schemaName, objName);
    } else if (objType.equals("Index"))
    {
      return new TREngObject(4, schemaName, objName);
    } else if (objType.equals("Table Partition") || objType.equals("Index Partition"))
    {
      return new TREngPartition(objName);
    } else
      return null;
  }

  public boolean objectInTable(String nameToCheck, String objType)
  {
   // Linear scan that needs both name and type to match. nameToCheck must be non-null because
   // equals is called on it.
   for (int i=0; i<getRowCount(); i++)
    {
      String name = (String)getDataAt(i, ReorgSelectedTable.SELECTED_NAME);
      String type = (String)getDataAt(i, ReorgSelectedTable.SELECTED_TYPE);

      if (nameToCheck.equals(name) && objType.equals(type))
        return true;
    }
    return false;
  }

  public int getRowIndex(String nameToCheck, String objType)
  {
   for (int i=0; i<getRowCount(); i++)
    {
      String name = (String)getDataAt(i, ReorgSelectedTable.SELECTED_NAME);
      String type = (String)getDataAt(i, ReorgSelectedTable.SELECTED_TYPE);

      if (nameToCheck.equals(name) && objType.equals(type))
        return i;
    }
    return -1;
  }

  public void setSelectedObject(int selectedIndex)
  {
    // Copies the row's name, type and tablespaces into fields, so later changes to the row are not
    // reflected until this is called again.
    m_selectedName = (String)getDataAt(selectedIndex, ReorgSelectedTable.SELECTED_NAME);
    m_selectedType = (String)getDataAt(selectedIndex, ReorgSelectedTable.SELECTED_TYPE);
    m_selectedCurr = (String)getDataAt(selectedIndex, ReorgSelectedTable.SELECTED_CURR);
    m_selectedDest = (String)getDataAt(selectedIndex, ReorgSelectedTable.SELECTED_DEST);
    m_selectedIndex = selectedIndex;

    // Curr "USERS" and dest "USERS" give option "c" with dest cleared. Curr "USERS" and dest
    // "DATA" give "n". Both empty or null also give "c". A null curr with a non-empty dest falls
    // through to "n".
    if ((m_selectedCurr == null || m_selectedCurr.equals("")) && (m_selectedDest == null || m_selectedDest.equals("")))
    {
      m_selectedDest = "";
      m_selectedTbspcOption = "c";
    }
    else if (m_selectedCurr != null && m_selectedCurr.equals(m_selectedDest))
    {
      m_selectedDest = "";
      m_selectedTbspcOption = "c";
    }
    else
      m_selectedTbspcOption = "n";
  }

  public void setSelectedObject(String nameToCheck, String objType)
  {
   // Every matching row is selected in turn, so the last match wins. With no match the previous
   // selection is kept.
   for (int i=0; i<getRowCount(); i++)
    {
      String name = (String)getDataAt(i, ReorgSelectedTable.SELECTED_NAME);
      String type = (String)getDataAt(i, ReorgSelectedTable.SELECTED_TYPE);

      if (nameToCheck.equals(name) && objType.equals(type))
        setSelectedObject(i);
    }
  }

  public boolean isSelectedModified()
  {
    // Reads the modified flag of the stored selected row. Only the exact string "Yes" counts.
    String mod = (String)getDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_MOD);
    if (mod.equals("Yes"))
      return true;
    else
      return false;
  }

  public boolean isSelectedIOTTable()
  {
    // Only whole tables can report IOT. The flag must be exactly "YES", as copied from the source
    // table's column 5.
    if (!m_selectedType.equals("Table"))
      return false;
    String iot = (String)getDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_IOT);
    if (iot.equals("YES"))
      return true;
    else
      return false;
  }

  public String getSelectedName()
  {
    return m_selectedName;
  }

  public String getSelectedType()
  {
    return m_selectedType;
  }

  public Object getSelectedReorgObject()
  {
    return getReorgObject(m_selectedIndex);
  }

  /**
   * Rebuilds the selected row's reorg object from scratch and applies the edits gathered on the
   * tabs and helper tables. It then stores the object in the row and marks it modified. Call
   * setSelectedObject first; the general and storage tab objects stay set afterwards until
   * initStorageObjects.
   */
  public void updateSchemaObjectAttr() throws ReorgGeneralException, CMUtilAssertionException
  {
    //create an object to represent the object being altered
    Object reorgObj = createReorgObject(m_selectedName, m_selectedType);

    //obtain a reference to TREngStorage object that can be altered
    TREngStorage storage = null;

    // A TREngObject for tables and indexes, a TREngPartition for partitions. Any other type leaves
    // both null and triggers the exception below.
    if (reorgObj instanceof TREngObject)
      storage = ((TREngObject)reorgObj).getStorage();
    else if (reorgObj instanceof TREngPartition)
      storage = ((TREngPartition)reorgObj).getStorage();

    if (reorgObj == null || storage == null)
      throw new ReorgGeneralException("Cannot create reorg object.");

    //merge the changes collected on the general and storage tabs
    if (m_stoGeneralTab != null)
      storage.mergeFrom(m_stoGeneralTab);
    // The general tab is merged first and the storage tab second.
    if (m_stoStorageTab != null)
      storage.mergeFrom(m_stoStorageTab);

    //work on tablespace changes
    if (m_selectedTbspcOption.equals("c"))
    {
      //reset the tablespace to default
      setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST, m_selectedCurr);
      // Option "c" puts the destination back to the current tablespace and clears the
      // tablespace-set flag.
      setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, getDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_CURR_EXT_MGMT));
      setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, getDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_CURR_SEG_MGMT));
      storage.setTablespaceSet(false);
    }
    else
    {
      //user selected a new tablespace, so update it
      setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST, m_selectedDest);
      // Option "n" looks up the management values of the new destination. An unknown name yields
      // empty strings, but the tablespace is still set on the storage.
      String[] mgmtStatus = getMgmtVector(m_selectedDest);
      setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, mgmtStatus[0]);
      setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, mgmtStatus[1]);
      storage.setTablespaceSet(true);
      storage.setTablespace(m_selectedDest);
    }

    // A table takes its LOB column list as a whole and an overflow storage if one changed. Indexes
    // get nothing beyond the storage.
    if (m_selectedType.equals("Table"))
    {
      TREngObject trendataCopyFull = (TREngObject)reorgObj;

      Vector vLOBChanges = getLOBColumnChanges();
      if (vLOBChanges != null)
        trendataCopyFull.setLOBColumns(vLOBChanges);

      TREngStorage stoOverflowSegmebtChanges = getOverflowSegmentChanges();
      if (stoOverflowSegmebtChanges != null)
      {
        trendataCopyFull.setReorganizeOverflow(true);
        trendataCopyFull.setOverflowStorage(stoOverflowSegmebtChanges);
      }
    }
    else if (m_selectedType.equals("Table Partition"))
    {
      TREngPartition trendataCopyFull = (TREngPartition)reorgObj;

      // A partition adds LOB columns one at a time and also takes subpartition entries.
      Vector vLOBChanges = getLOBColumnChanges();
      if (vLOBChanges != null)
      {
      	for (int i = 0; i < vLOBChanges.size(); i++)
      {
        trendataCopyFull.addLOBColumn((TREngLOBColumn)vLOBChanges.elementAt(i));
      }
      }

      TREngStorage overflowSegmentStorage = getOverflowSegmentChanges();
      if (overflowSegmentStorage != null)
      {
        trendataCopyFull.setReorganizeOverflow(true);
        trendataCopyFull.setOverflowStorage(overflowSegmentStorage);
      }

      // getSubpartitionChanges returns an entry for every subpartition row, so once the helper
      // table has rows, every subpartition is attached to the partition.
      Vector vSubPartitionChanges = getSubpartitionChanges();
      if (vSubPartitionChanges != null)
      {
      for (int i = 0; i < vSubPartitionChanges.size(); i++)
        trendataCopyFull.addSubpartition((TREngSubpartition)vSubPartitionChanges.elementAt(i));
      }
    }
    else if (m_selectedType.equals("Index"))
    {
    }
    else if (m_selectedType.equals("Index Partition"))
    {
      TREngPartition trendataCopyFull = (TREngPartition)reorgObj;

      Vector vSubPartitionChanges = getSubpartitionChanges();
      if (vSubPartitionChanges != null)
      {
      for (int i = 0; i < vSubPartitionChanges.size(); i++)
        trendataCopyFull.addSubpartition((TREngSubpartition)vSubPartitionChanges.elementAt(i));
      }
    }

    // The new object replaces whatever the row held before. Earlier edits survive only through the
    // tab storages and helper tables read above.
    setReorgObject(m_selectedIndex, reorgObj);
    setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_MOD, "Yes");
    setImageAt(m_reorgBean.getImagePath() + "/images/okind_status.gif", m_selectedIndex, ReorgSelectedTable.SELECTED_MOD);
  }

  /**
   * Builds one TREngLOBColumn per LOB row that the user selected, whose destination differs from
   * its current tablespace, or whose storage differs from the original. It returns null when no
   * row qualifies or the table is absent or empty.
   */
  private Vector getLOBColumnChanges() throws CMUtilAssertionException
  {
    ReorgLOBColumnsTable tblDepLOBColumns = m_reorgBean.getDepLOBColumnsTable();
    if (tblDepLOBColumns == null || tblDepLOBColumns.getRowCount() == 0)
      return null;

    // Row i of the dependent LOB table is compared against row i of the LOB storage tables, so
    // both must list columns in the same order.
    Vector lobColumns = new Vector();
    //iterate through the table and determine which lob column was changed
    for(int i=0; i<tblDepLOBColumns.getRowCount(); i++)
    {
      TREngLOBColumn tmpLOBColumn = null;
      TREngStorage tmpStorage = null;

      //get the values for each row in the table
      String name           = (String)tblDepLOBColumns.getDataAt(i, 0);
      String currTablespace = (String)tblDepLOBColumns.getDataAt(i, 1);
      String destTablespace = (String)tblDepLOBColumns.getDataAt(i, 2);

      //see if user selected this lob column to reorg
      if (tblDepLOBColumns.isSelected(i))
      {
        tmpLOBColumn = new TREngLOBColumn(name);
        tmpStorage = new TREngStorage();
      }

      //check to see if user changed the tablespace
      if (!removeQuotes(currTablespace).equals(removeQuotes(destTablespace)))
      {
        if (tmpLOBColumn == null)
        {
          tmpLOBColumn = new TREngLOBColumn(name);
          tmpStorage = new TREngStorage();
        }

        tmpStorage.setTablespaceSet(true);
        tmpStorage.setTablespace(removeQuotes(destTablespace));
      }

      //see if the lob column storage has changed
      TREngStorage tempStorage = m_reorgBean.getLobColumnsTable().compare(m_reorgBean.getLobColumnsTableOrig(), i);
      // A storage difference either becomes the storage, when nothing else was set, or is merged
      // into the one that already carries the tablespace change.
      if (tempStorage != null)
      {
        if (tmpLOBColumn == null)
        {
          tmpLOBColumn = new TREngLOBColumn(name);
          tmpStorage = tempStorage;
        }
        else if (tmpStorage == null)
          tmpStorage = tempStorage;
        else
          tmpStorage.mergeFrom(tempStorage);
      }

      // Only columns that ended up with a storage are returned. An untouched row adds nothing.
      if (tmpLOBColumn != null && tmpStorage != null)
      {
        tmpLOBColumn.setStorage(tmpStorage);
        lobColumns.add(tmpLOBColumn);
      }
    }

    //return the lob column changes
    if (lobColumns.size() == 0)
      return null;
    else
      return lobColumns;
  }

  private String removeQuotes(String str)
  {
    // Strips the first and last characters only when the string starts with a double quote, so
    // "\"My TS\"" becomes My TS. The string must be non-null.
    if (str.startsWith("\""))
      return str.substring(1, str.length()-1);
    else
      return str;
  }

  private TREngStorage getOverflowSegmentChanges() throws CMUtilAssertionException
  {
    // Only row 0 of the overflow-segment table is examined. The result is null when that row is
    // unselected, its tablespace is unchanged and its storage matches the original.
    ReorgOverflowSegmentTable tblDepOverflowSegment = m_reorgBean.getDepOverflowSegmentTable();

    if (tblDepOverflowSegment == null || tblDepOverflowSegment.getRowCount() == 0)
      return null;

    TREngStorage tmpStorage = null;

    //get the segment name and its current and destination tablespaces
    String index          = (String)tblDepOverflowSegment.getDataAt(0, 0);
    // The value read into index is not used further; only the tablespaces and selection matter.
    String currTablespace = (String)tblDepOverflowSegment.getDataAt(0, 1);
    String destTablespace = (String)tblDepOverflowSegment.getDataAt(0, 2);

    //see if user selected the overflow segment changes
    if (tblDepOverflowSegment.isSelected(0))
      tmpStorage = new TREngStorage();

    //check to see if user changed the tablespace
    if (!removeQuotes(currTablespace).equals(removeQuotes(destTablespace)))
    {
      if (tmpStorage == null)
      {
        tmpStorage = new TREngStorage();
      }

      tmpStorage.setTablespaceSet(true);
      tmpStorage.setTablespace(removeQuotes(destTablespace));
    }

    //see if the overflow segment storage has changed
    TREngStorage tempStorage = m_reorgBean.getOverflowSegmentTable().compare(m_reorgBean.getOverflowSegmentTableOrig(), 0);
    // Storage differences come from comparing row 0 of the overflow table with its original copy,
    // and are merged into any tablespace change.
    if (tempStorage != null)
    {
      if (tmpStorage == null)
        tmpStorage = tempStorage;
      else
        tmpStorage.mergeFrom(tempStorage);
    }

    //return the overflow segment changes
    return tmpStorage;
  }

  private Vector getSubpartitionChanges() throws CMUtilAssertionException
  {
    // Builds the subpartition list for the selected partition from the dependent subpartition
    // table. Unlike the LOB version, every row yields an entry, with a storage when changed and
    // bare otherwise. The result is null only when the table is absent or empty.
    ReorgSubPartitionsTable tblDepSubPartitions = m_reorgBean.getDepSubPartitionsTable();
    if (tblDepSubPartitions == null || tblDepSubPartitions.getRowCount() == 0)
      return null;

    Vector subpartitions = new Vector();
    //iterate through the table and determine which subpartition was changed
    for(int i=0; i<tblDepSubPartitions.getRowCount(); i++)
    {
      TREngSubpartition tmpSubpartition = null;
      TREngStorage tmpStorage = null;

      //get the values for each row in the subpartition table
      String name           = (String)tblDepSubPartitions.getDataAt(i, 0);
      String currTablespace = (String)tblDepSubPartitions.getDataAt(i, 1);
      String destTablespace = (String)tblDepSubPartitions.getDataAt(i, 2);

      //see if user selected this subpartition to reorg
      if (tblDepSubPartitions.isSelected(i))
      {
        tmpSubpartition = new TREngSubpartition(name);
        tmpStorage = new TREngStorage();
      }

      //check to see if user changed the tablespace
      if (!removeQuotes(currTablespace).equals(removeQuotes(destTablespace)))
      {
        if (tmpSubpartition == null)
        {
          tmpSubpartition = new TREngSubpartition(name);
          tmpStorage = new TREngStorage();
        }

        tmpStorage.setTablespaceSet(true);
        tmpStorage.setTablespace(removeQuotes(destTablespace));
      }

      //see if the partitions storage has changed
      ReorgObjectAttrTable tableToCompare = null;
      ReorgObjectAttrTable tableToCompareOrig = null;

      // The comparison tables are picked by the selected row's type. Only the two partition types
      // are handled.
      if (m_selectedType.equals("Table Partition"))
      {
        tableToCompare = m_reorgBean.getTablePartitionsTable();
        tableToCompareOrig = m_reorgBean.getTablePartitionsTableOrig();
      }
      else if (m_selectedType.equals("Index Partition"))
      {
        tableToCompare = m_reorgBean.getIndexPartitionsTable();
        tableToCompareOrig = m_reorgBean.getIndexPartitionsTableOrig();
      }
      // Row i is compared with row i of the original copy, so the partition attribute tables must
      // list subpartitions in the same order as the dependent table.
      TREngStorage tempStorage = tableToCompare.compare(tableToCompareOrig, i);
      if (tempStorage != null)
      {
        if (tmpSubpartition == null)
        {
          tmpSubpartition = new TREngSubpartition(name);
          tmpStorage = tempStorage;
        }
        else if (tmpStorage == null)
          tmpStorage = tempStorage;
        else
          tmpStorage.mergeFrom(tempStorage);
      }

      // An unchanged subpartition is still added, with no storage, so the engine receives the full
      // subpartition list.
      if (tmpSubpartition != null && tmpStorage != null)
      {
        tmpSubpartition.setStorage(tmpStorage);
      }
      else
        tmpSubpartition = new TREngSubpartition(name);

      subpartitions.add(tmpSubpartition);
    }

    //return the subpartition changes
    if (subpartitions.size() == 0)
      return null;
    else
      return subpartitions;
  }

  /**
   * Marks rows of a dependent table as selected for reorg, for the keys "lobcolumn",
   * "overflowsegment" and "subpartition". Any other key, or an absent or empty table, does
   * nothing.
   */
  public void markRelatedSegmentForReorg(String key, String name)
  {
    ReorgUIDS tableToMark = null;
    int indexOfName = -1;
    if (key.equals("lobcolumn"))
    {
      tableToMark = m_reorgBean.getDepLOBColumnsTable();
      indexOfName = 0;
    }
    else if (key.equals("overflowsegment"))
    {
      tableToMark = m_reorgBean.getDepOverflowSegmentTable();
      indexOfName = 0;
    }
    else if (key.equals("subpartition"))
    {
      tableToMark = m_reorgBean.getDepSubPartitionsTable();
      indexOfName = 0;
    }

    if (tableToMark == null || tableToMark.getRowCount() == 0)
      return;

    // The overflow table is marked on row 0 regardless of name. The other tables mark every row
    // whose column 0 equals name.
    if (key.equals("overflowsegment"))
    {
      tableToMark.setIsSelected(0, true);
    }
    else
    {
      for(int i=0; i < tableToMark.getRowCount(); i++)
      {
        String rowName = (String)tableToMark.getDataAt(i, indexOfName);
        if (name.equals(rowName))
        {
          tableToMark.setIsSelected(i, true);
        }
      }
    }
  }

  /**
   * Returns the storage of the selected row's object, or null when the row holds neither a
   * TREngObject nor a TREngSubobject.
   */
  public TREngStorage getStorageObject()
  {
    Object obj = getReorgObject(m_selectedIndex);

    if (obj instanceof TREngObject)
      return ((TREngObject)obj).getStorage();
    else if (obj instanceof TREngSubobject)
      return ((TREngSubobject)obj).getStorage();
    else
      return null;
  }

  /**
   * Call this before editing a new object so tab edits from a previous object are not merged into
   * it.
   */
  public void initStorageObjects()
  {
    m_stoGeneralTab = null;
    m_stoStorageTab = null;
  }

  public TREngStorage getGeneralTabStorageObject()
  {
    // Created on first request, so updateSchemaObjectAttr merges this tab only if something asked
    // for it.
    if (m_stoGeneralTab == null)
      m_stoGeneralTab = new TREngStorage();
    return m_stoGeneralTab;
  }

public TREngStorage getStorageTabStorageObject()
  {
    if (m_stoStorageTab == null)
      m_stoStorageTab = new TREngStorage();
    return m_stoStorageTab;
  }

  /**
   * Returns {extent management, segment management} from columns 2 and 3 of the bean's tablespace
   * table for the row whose column 0 equals the name. A null or unknown name gives {"", ""}, and
   * with duplicate names the last match wins.
   */
  private String[] getMgmtVector(String tablespace)
  {
    String[] mgmtStatus = new String[2];
    mgmtStatus[0] = "";
    mgmtStatus[1] = "";
    if (tablespace != null)
    {
      TableUIDataSource tblTablespaces = m_reorgBean.getTablespacesTable();

      for(int i=0; i<tblTablespaces.getRowCount(); i++)
      {
        Object currTablespace = tblTablespaces.getDataAt(i, 0);
        if (tablespace.equals(currTablespace))
        {
          mgmtStatus[0] = (String)tblTablespaces.getDataAt(i, 2);
          mgmtStatus[1] = (String)tblTablespaces.getDataAt(i, 3);
        }
      }
    }
    return mgmtStatus;
  }

  private int addToDependencies(String schema, String table, String objType)
  {
    // Returns the position of the parent's entry in m_dependencies, adding a new entry when
    // schema, name and type code are not found. Types other than Table and Index return -1 without
    // adding anything.
    int retVal = -1;
    int searchObjType;
    if (objType.equals("Table"))
      searchObjType = 13;
    else if (objType.equals("Index"))
      searchObjType = 4;
    else
      return retVal;

    for(int i=0; i<m_dependencies.size(); i++)
    {
      ReorgPartitionedObject currElt = (ReorgPartitionedObject)m_dependencies.elementAt(i);
      TREngObject currObj = currElt.getReorgObject();

      String currObjSchema = currObj.getObjectSchema();
      String currObjName   = currObj.getObjectName();
      int    tmpObjType    = currObj.getObjectType();

      if (currObjSchema.equals(schema) && currObjName.equals(table) && tmpObjType == searchObjType)
        return i;
    }

    // The new entry wraps createReorgObject's TREngObject for "schema.table", so its code matches
    // the search codes above.
    ReorgPartitionedObject depElt = new ReorgPartitionedObject((TREngObject)createReorgObject(schema + "." + table, objType));
    m_dependencies.add(depElt);
    retVal = m_dependencies.size() - 1;

    return retVal;
  }

  public void removeRowAt(int rowIndex)
  {
    // Type and name are read before the row is removed, because the cleanup below needs them.
    String objType = (String)getDataAt(rowIndex, ReorgSelectedTable.SELECTED_TYPE);
    String currName = (String)getDataAt(rowIndex, ReorgSelectedTable.SELECTED_NAME);

    //remove the element from the selected object table
    rows.removeElementAt(rowIndex);

    // Whole tables and indexes have no dependency entry, so removal ends here.
    if (objType.equals("Table") || objType.equals("Index"))
      return;

    // The partition type is mapped to its parent's code so the dependency search matches entries
    // made by addToDependencies.
    int searchObjType = -1;
    if (objType.equals("Table Partition"))
      searchObjType = 13;
    else if (objType.equals("Index Partition"))
      searchObjType = 4;
    else
      return;

    String currSchema = "";
    String currObject = "";
    boolean shouldDelete = true;

    //obtain the current partition schema and object name
    int firstDot = currName.indexOf(".");
    // "SCOTT.SALES.P1" yields schema "SCOTT" and object "SALES". The name must hold two dots.
    currSchema = currName.substring(0, firstDot);
    currObject = currName.substring(firstDot + 1);
    int secondDot = currObject.indexOf(".");
    currObject = currObject.substring(0, secondDot);

    //check whether another partition of the same object is still in the table
    for(int i=0; i<getRowCount(); i++)
    {
      // If any remaining row of the same partition type belongs to the same parent, the parent's
      // dependency entry is kept for it.
      String removeType = (String)getDataAt(i, ReorgSelectedTable.SELECTED_TYPE);
      if (objType.equals(removeType))
      {
        String removeName = (String)getDataAt(i, ReorgSelectedTable.SELECTED_NAME);
        String removeSchema = "";
        String removeObject = "";
        //obtain the current partition schema and object name
        int tempFirstDot = removeName.indexOf(".");
        removeSchema = removeName.substring(0, tempFirstDot);
        removeObject = removeName.substring(tempFirstDot + 1);
        int tempSecondDot = removeObject.indexOf(".");
        removeObject = removeObject.substring(0, tempSecondDot);

        if (removeSchema.equals(currSchema) && removeObject.equals(currObject))
        {
          shouldDelete = false;
          break;
        }
      }
    }
    //remove the partitioned object from the dependency list
    if (shouldDelete)
    {
      // Runs only when the removed row was the parent's last partition of that type.
      for(int i=0; i<m_dependencies.size(); i++)
      {
        ReorgPartitionedObject currElt = (ReorgPartitionedObject)m_dependencies.elementAt(i);
        TREngObject currObj = currElt.getReorgObject();

        String currObjSchema = currObj.getObjectSchema();
        String currObjName   = currObj.getObjectName();
        int    tmpObjType    = currObj.getObjectType();

        if (currObjSchema.equals(currSchema) && currObjName.equals(currObject) && tmpObjType == searchObjType)
        {
          // Dropping an element shifts later dependency entries down by one, so any row still
          // holding a higher dependency index is moved down by one as well. The early
          // return keeps the loop from walking the shifted vector.
          m_dependencies.removeElementAt(i);
          for (int r = 0; r < getRowCount(); r++)
          {
            int rowDep = getReorgDepIndex(r);
            if (rowDep > i)
              setReorgDepIndex(r, rowDep - 1);
          }
          return;
        }
      }
    }
  }

  /**
   * Builds the engine input. Rows without a dependency index are added directly in row order.
   * Partition rows are collected under their parent's ReorgPartitionedObject, and each parent with
   * at least one partition is appended afterwards in dependency order.
   */
  public Vector getReorgVector() throws SQLException
  {
    //get rid of any old partitions and subpartitions
    for(int i=0; i<getRowCount(); i++)
    {
      // Partition lists are cleared first, so calling this repeatedly does not add the same
      // partitions twice.
      Object currObj= getReorgObject(i);
      int currDep = getReorgDepIndex(i);
      if (currObj != null && currDep != -1)
      {
        ReorgPartitionedObject dep = (ReorgPartitionedObject)m_dependencies.elementAt(currDep);
        Vector partitions = dep.getPartitions();
        partitions.clear();
      }
    }

    //start building vector
    Vector reorgVector = new Vector();
    // Rows with no reorg object are skipped entirely.
    for(int i=0; i<getRowCount(); i++)
    {
      Object currObj = getReorgObject(i);
      if (currObj == null)
        continue;

      int currDep = getReorgDepIndex(i);
      if (currDep == -1)
        reorgVector.addElement(currObj);
      else
      {
        ReorgPartitionedObject dep = (ReorgPartitionedObject)m_dependencies.elementAt(currDep);
        Vector partitions = dep.getPartitions();
        String modified = (String)getDataAt(i, ReorgSelectedTable.SELECTED_MOD);
        // Unmodified partition rows are rebuilt and given every subpartition as a default. Rows
        // marked "Yes" keep the object built by updateSchemaObjectAttr or setSelectedByType. The
        // cast assumes rows with a dependency index always hold partitions.
        if (modified != null && modified.equals("No"))
        {
          currObj = createReorgObject((String)getDataAt(i, ReorgSelectedTable.SELECTED_NAME), (String)getDataAt(i, ReorgSelectedTable.SELECTED_TYPE));
          setReorgObject(i, currObj);
          addDefaultSubpartitions((TREngPartition)currObj, i);
        }
        partitions.addElement(currObj);
      }
    }

    //fill in the partition in the TREngObject and add to reorg vector
    for(int i=0; i<m_dependencies.size(); i++)
    {
      // Parents whose partitions were all removed or skipped have empty lists and are left out.
      ReorgPartitionedObject currDep = (ReorgPartitionedObject)m_dependencies.elementAt(i);
      if (currDep.getPartitions().size() > 0)
      {
        TREngObject obj = currDep.getReorgObject();
        obj.setPartitions(currDep.getPartitions());
        reorgVector.addElement(obj);
      }
    }

    // The debug dump runs only when debug logging is enabled for the bean's logger.
    if (ReorgBean.s_log.isEnabledFor(Priority.DEBUG))
      dumpReorgVector(reorgVector);
    return reorgVector;
  }

  private void addDefaultSubpartitions(TREngPartition partition, int rowIndex) throws SQLException
  {
    // Selecting the row here changes m_selectedIndex and the other selected fields as a side
    // effect. The dependent subpartition table is then re-initialized and populated for this
    // partition.
    setSelectedObject(rowIndex);
    m_reorgBean.initDepSubPartitionsTable();
    ReorgSubPartitionsTable tblDepSubPartitionsTable = m_reorgBean.getDepSubPartitionsTable();
    // Every subpartition name found is added as a bare TREngSubpartition, with no storage changes.
    tblDepSubPartitionsTable.populate();

    //iterate through all the subpartitions
    for(int i=0; i<tblDepSubPartitionsTable.getRowCount(); i++)
    {
      String subPartitionName = (String)tblDepSubPartitionsTable.getDataAt(i, 0);
      TREngSubpartition subPartition = new TREngSubpartition(subPartitionName);
      partition.addSubpartition(subPartition);
    }
  }

  public static void dumpReorgVector(Vector reorgVector)
  {
    // Logs each object with a 1-based number. TREngObject entries also list their partitions,
    // subpartitions, LOB columns and overflow flag; TREngPartition entries only their name.
    ReorgBean.s_log.debug("num objects: " + reorgVector.size());
    for(int i=0; i<reorgVector.size(); i++)
    {
      Object obj = reorgVector.elementAt(i);
      if (obj instanceof TREngObject)
        dumpTREngObject((TREngObject)obj, i);
      else if (obj instanceof TREngPartition)
        dumpTREngPartition((TREngPartition)obj, i);
    }
  }

  private static void dumpTREngObject(TREngObject obj, int num)
  {
    // Names are printed as schema.object, extended with .partition and .subpartition or .lobcolumn
    // for nested entries.
    String schema = obj.getObjectSchema();
    String name   = obj.getObjectName();
    String full = schema + "." + name;
    ReorgBean.s_log.debug("object " + (num + 1) + ": " + full);

    // Objects without a partition vector stop here, so their own LOB columns and overflow flag are
    // not logged.
    Vector partitions = obj.getPartitions();
    if (partitions == null)
      return;
    ReorgBean.s_log.debug("  num partitions: " + partitions.size());
    for(int i=0; i<partitions.size(); i++)
    {
     TREngPartition partition = (TREngPartition)partitions.elementAt(i);
     String partitionName = partition.getPartitionName();
     String partitionFull = full + "." + partitionName;
     ReorgBean.s_log.debug("  partition: " + partitionFull);
     Vector subpartitions = partition.getSubpartitions();
     if (subpartitions != null)
     {
       ReorgBean.s_log.debug("    num subpartitions: " + subpartitions.size());
       for(int j=0; j<subpartitions.size(); j++)
       {
         TREngSubpartition subpartition = (TREngSubpartition)subpartitions.elementAt(j);
         String subpartitionName = subpartition.getSubpartitionName();
         String subpartitionFull = partitionFull + "." + subpartitionName;
         ReorgBean.s_log.debug("    subpartition: " + subpartitionFull);
       }
     }
     Vector lobColumns = partition.getLOBColumns();
     if (lobColumns != null)
     {
       ReorgBean.s_log.debug("    num lob columns: " + lobColumns.size());
       for(int j=0; j<lobColumns.size(); j++)
       {
         TREngLOBColumn lobColumn = (TREngLOBColumn)lobColumns.elementAt(j);
         String lobColumnName = lobColumn.getColumnName();
         String lobColumnFull = partitionFull + "." + lobColumnName;
         ReorgBean.s_log.debug("    lob column: " + lobColumnFull);
       }
     }
    }

    Vector lobColumns = obj.getLOBColumns();
    if (lobColumns != null)
    {
      ReorgBean.s_log.debug("  num lob columns: " + lobColumns.size());
      for(int j=0; j<lobColumns.size(); j++)
      {
        TREngLOBColumn lobColumn = (TREngLOBColumn)lobColumns.elementAt(j);
        String lobColumnName = lobColumn.getColumnName();
        String lobColumnFull = full + "." + lobColumnName;
        ReorgBean.s_log.debug("  lob column: " + lobColumnFull);
      }
    }

    // The dump records at most one overflow segment, reflecting only the boolean flag.
    if (obj.getReorganizeOverflow())
      ReorgBean.s_log.debug("  num overflow segments: 1");
  }

  private static void dumpTREngPartition(TREngPartition obj, int num)
  {
    // Standalone partitions are logged by partition name only, without schema or parent.
    String full = obj.getPartitionName();
    ReorgBean.s_log.debug("object " + (num + 1) + ": " + full);
  }

  public void setCurrTablespace(String currTablespace)
  {
    // Sets both current and destination to the same tablespace, so a later setSelectedObject on
    // this row yields option "c".
    String[] mgmtStatus = getMgmtVector(currTablespace);

    setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_CURR, currTablespace);
    setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_CURR_EXT_MGMT, mgmtStatus[0]);
    setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_CURR_SEG_MGMT, mgmtStatus[1]);
    setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST, currTablespace);
    setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST_EXT_MGMT, mgmtStatus[0]);
    setDataAt(m_selectedIndex, ReorgSelectedTable.SELECTED_DEST_SEG_MGMT, mgmtStatus[1]);
  }

  
  static Class loadClass(String s)
  {
    try
    {
        // Resolves the bundle class by name. A missing class is rethrown as NoClassDefFoundError
        // carrying the original message.
        return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
