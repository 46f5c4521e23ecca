/*
 * Shows the subpartitions of one selected table or index partition as a grid with three columns:
 * name, current tablespace and destination tablespace. It also merges reorganization storage
 * settings back into that grid. The constructor builds localized headers and sort comparators.
 * populate then queries the data dictionary with the owner, object and partition parsed from the
 * bean's selected name, and links each destination cell to a tablespace picker. setSelectedObject
 * caches one row's three values for the getters, and mergeStorage writes a subpartition's storage
 * settings into both this grid and a parallel attribute table at the same row index.
 */
package oracle.sysman.emo.util.reorg;

import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emo.trb.eng.TREngStorage;
import oracle.sysman.emo.trb.eng.TREngSubpartition;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ReorgSubPartitionsTable extends ReorgUIDS
{
  /**
   * Supplies the locale, database connection, selected object name and type, link parameters and
   * the tablespace management lookups used by populate and mergeStorage.
   */
  private ReorgBean m_reorgBean;

  /**
   * Column type codes passed to the superclass. Its length also sizes the header array, so adding
   * a column means extending this array and the index constants together.
   */
  private static int[] m_colTypes =
    { 0, 0, 106 };

  private String[] m_colNames = null;

  /**
   * Column indexes into each row; populate relies on the query returning its columns in this same
   * order.
   */
  protected static final int SUB_PARTITIONS_NAME = 0;
  protected static final int SUB_PARTITIONS_CURR = 1;
  protected static final int SUB_PARTITIONS_DEST = 2;

  /**
   * Cached selection, reset to -1 and empty strings whenever setSelectedObject gets an
   * out-of-range index, so the getters return empty strings when nothing is selected.
   */
  private int m_selectedIndex = -1;
  private String m_selectedName = "";
  private String m_selectedCurr = "";
  private String m_selectedDest = "";

  /* Begin I18N */
  static Class reorgMsgClass;

  /* End I18N */

  public ReorgSubPartitionsTable(ReorgBean reorgBean)
  {
    // After the superclass is set up with the column types, the message bundle is found by the
    // message class's name. A missing class surfaces as NoClassDefFoundError from loadClass, and a
    // missing key makes getString throw MissingResourceException.
    super(m_colTypes);

    /* Begin I18N */
    ResourceBundle msg = ResourceBundle.getBundle(
                           (( reorgMsgClass == null)? (reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg"))
                                                        : reorgMsgClass ).getName(),
                           reorgBean.getLocale());

    m_colNames = new String[m_colTypes.length];
    m_colNames[SUB_PARTITIONS_NAME] = msg.getString("COL_NAME");
    m_colNames[SUB_PARTITIONS_CURR] = msg.getString("COL_CURR_TBSPC");
    m_colNames[SUB_PARTITIONS_DEST] = msg.getString("COL_DEST_TBSPC");
    /* End I18N */

    setColumnNames(m_colNames);

    // Every column gets the same initial sorting status and a string comparator keyed by its own
    // index.
    for (int i = 0; i < m_colNames.length; i++)
    {
      setColumnSortingStatus(i, 1);
      setComparator(i, new ReorgUIDSComparatorString(i));
    }

    setIndexOfFirstVisibleRow(0);

    m_reorgBean = reorgBean;
  }

  /**
   * Fills rows from the data dictionary for the bean's selected partition. Any selected type other
   * than Table Partition or Index Partition returns without adding rows, and a SQLException from
   * the query propagates to the caller.
   */
  public void populate() throws SQLException
  {
    // The selected name is expected as owner.object.partition; e.g. SCOTT.SALES.P1 yields owner
    // SCOTT, object SALES and partition P1. A name with no dot makes substring(0, -1) throw
    // StringIndexOutOfBoundsException, and a name with only one dot leaves part null.
    String selected = m_reorgBean.getSelectedTable().getSelectedName();
    int ix = selected.indexOf(".");
    String owner = selected.substring(0, ix);
    selected = selected.substring(ix+1);
    String part = null;

    ix = selected.indexOf(".");
    if (ix != -1)
    {
      part = selected.substring(ix+1);
      selected = selected.substring(0, ix);
    }

    String sql=null;
    String[] binds=null;

    String selectedType = m_reorgBean.getSelectedTable().getSelectedType();

    if (selectedType.equals("Table Partition"))
    {
      // The tablespace name is selected twice so the current and destination columns start out
      // equal.
      sql = "select subpartition_name, " +
            "tablespace_name, " +
            "tablespace_name " +
            "from sys.dba_tab_subpartitions " +
            "where table_owner=? " +
            "and table_name=? " +
            "and partition_name=?";
      binds = new String[3];
      binds[0] = owner;
      binds[1] = selected;
      binds[2] = part;
    }
    else if (selectedType.equals("Index Partition"))
    {
      sql = "select subpartition_name, " +
            "tablespace_name, " +
            "tablespace_name " +
            "from sys.dba_ind_subpartitions " +
            "where index_owner=? " +
            "and index_name=? " +
            "and partition_name=?";
      binds = new String[3];
      binds[0] = owner;
      binds[1] = selected;
      binds[2] = part;
    }
    else
    {
      return;
    }

    // Asks for getColumnCount() values per row, so each result array holds one entry per grid
    // column.
    List results = m_reorgBean.getEMConnection().executeQuery(sql,
                                                              binds,
                                                              getColumnCount());

    // Rows are written at the result position i, with one row added per result before its cells
    // are set.
    for (int i = 0; i < results.size(); i++)
    {
      String[] subpartition = (String[]) results.get(i);
      addRows(1);

      for (int j = 0; j < getColumnCount(); j++)
      {
        setDataAt(i, j, subpartition[j]);
      }

      // Only the destination column is made editable; name and current tablespace stay as loaded.
      setReadOnly(i, SUB_PARTITIONS_DEST, false);

      // Builds a click handler that opens a 700 by 500 tablespace picker for this subpartition;
      // the subpartition name is URL-encoded before it is inserted into the URL.
      String s = "javascript:" +
                 "launchLov(" +
                 "'" +
                 m_reorgBean.getReorgDestination() +
                 "?event=selectTablespace" +
                 "&rname=" + URLUtil.encode((String) getDataAt(i, 0)) +
                 "&rtype=" + "subpartition" +
                 "&target=" + m_reorgBean.getTargetDBName() +
                 "&type=" + m_reorgBean.getTargetType() +
                 "&pageName=/database/reorg/wizSchemaObjGeneralAttr'," +
                 "700" +
                 "," +
                 "500" +
                 ")";

      // The picker handler is attached to the destination cell only.
      setOnClickAt(s, i, SUB_PARTITIONS_DEST);
    }
  }

  public String getSelectedName()
  {
    return m_selectedName;
  }

  public String getSelectedCurrentTablespace()
  {
    return m_selectedCurr;
  }

  public String getSelectedDestinationTablespace()
  {
    return m_selectedDest;
  }

  /**
   * Linear scan that returns the first row whose name equals the argument, or -1. The name must
   * not be null, since equals is called on it.
   */
  public int getRowIndex(String name)
  {

    for (int i=0; i < getRowCount(); i++)
    {
        if (name.equals((String) getDataAt(i,SUB_PARTITIONS_NAME)))
        {
            return i;
        }
    }
    return -1;
  }

  /**
   * An unknown name maps to -1, which clears the selection.
   */
  public void setSelectedObject(String name)
  {
    setSelectedObject(getRowIndex(name));
  }

  /**
   * Any index outside 0 to getRowCount()-1, including -1, clears the cached selection instead of
   * throwing.
   */
  public void setSelectedObject(int index)
  {
    if (0 <= index && index < getRowCount())
    {
      m_selectedIndex = index;
      m_selectedName = (String) getDataAt(m_selectedIndex, SUB_PARTITIONS_NAME);
      m_selectedCurr = (String) getDataAt(m_selectedIndex, SUB_PARTITIONS_CURR);
      m_selectedDest = (String) getDataAt(m_selectedIndex, SUB_PARTITIONS_DEST);
    }
    else
    {
      m_selectedIndex = -1;
      m_selectedName = "";
      m_selectedCurr = "";
      m_selectedDest = "";
    }
  }

  /**
   * Copies only the storage attributes flagged as set; all others keep whatever the attribute
   * table and this grid already hold. destIndex addresses the same row in both tables.
   */
  public void mergeStorage(int destIndex,
                           TREngSubpartition subObj,
                           ReorgObjectAttrTable attrTable)
  {
    TREngStorage storage = subObj.getStorage();

    // A set tablespace becomes the new destination both here and in the attribute table. Its
    // extent and segment management come from the bean's lookup as elements 0 and 1.
    if (storage.getTablespaceSet())
    {
      String dest = storage.getTablespace();
      String[] mgmt = m_reorgBean.getMgmtVector(dest);
      setDataAt(destIndex, SUB_PARTITIONS_DEST, dest);
      attrTable.setDataAt(destIndex, ReorgObjectAttrTable.COL_TABLESPACE, dest);
      attrTable.setDataAt(destIndex, ReorgObjectAttrTable.COL_EXTENT_MGMT, mgmt[0]);
      attrTable.setDataAt(destIndex, ReorgObjectAttrTable.COL_SEGMENT_MGMT, mgmt[1]);
    }

    // Type 3: table attributes
    if (attrTable.getType() == 3)
    {
      // Table attributes occupy columns 4 to 14 in this order. The index branch below has no
      // percent used, so each later value sits one column lower; e.g. initial trans goes to column
      // 6 here but to column 5 for indexes.
      if (storage.getPercentFreeSet())
      {
        Integer i = new Integer(storage.getPercentFree());
        attrTable.setDataAt(destIndex, 4, i.toString());
      }

      if (storage.getPercentUsedSet())
      {
        Integer i = new Integer(storage.getPercentUsed());
        attrTable.setDataAt(destIndex, 5, i.toString());
      }

      if (storage.getIniTransSet())
      {
        Integer i = new Integer(storage.getIniTrans());
        attrTable.setDataAt(destIndex, 6, i.toString());
      }

      if (storage.getMaxTransSet())
      {
        Integer i = new Integer(storage.getMaxTrans());
        attrTable.setDataAt(destIndex, 7, i.toString());
      }

      if (storage.getInitialExtentSet())
      {
        Integer i = new Integer(storage.getInitialExtent().intValue());
        attrTable.setDataAt(destIndex, 8, i.toString());
      }

      if (storage.getNextExtentSet())
      {
        Integer i = new Integer(storage.getNextExtent().intValue());
        attrTable.setDataAt(destIndex, 9, i.toString());
      }

      if (storage.getPercentIncreaseSet())
      {
        Integer i = new Integer(storage.getPercentIncrease());
        attrTable.setDataAt(destIndex, 10, i.toString());
      }

      if (storage.getMinExtentsSet())
      {
        Integer i = new Integer(storage.getMinExtents());
        attrTable.setDataAt(destIndex, 11, i.toString());
      }

      if (storage.getMaxExtentsSet())
      {
        Integer i = new Integer(storage.getMaxExtents().getInteger().intValue());
        attrTable.setDataAt(destIndex, 12, i.toString());
      }

      if (storage.getFreelistsSet())
      {
        Integer i = new Integer(storage.getFreelists());
        attrTable.setDataAt(destIndex, 13, i.toString());
      }

      if (storage.getFreelistGroupsSet())
      {
        Integer i = new Integer(storage.getFreelistGroups());
        attrTable.setDataAt(destIndex, 14, i.toString());
      }
    }
    // Type 4: index attributes
    else if (attrTable.getType() == 4)
    {
      if (storage.getPercentFreeSet())
      {
        Integer i = new Integer(storage.getPercentFree());
        attrTable.setDataAt(destIndex, 4, i.toString());
      }

      if (storage.getIniTransSet())
      {
        Integer i = new Integer(storage.getIniTrans());
        attrTable.setDataAt(destIndex, 5, i.toString());
      }

      if (storage.getMaxTransSet())
      {
        Integer i = new Integer(storage.getMaxTrans());
        attrTable.setDataAt(destIndex, 6, i.toString());
      }

      if (storage.getInitialExtentSet())
      {
        Integer i = new Integer(storage.getInitialExtent().intValue());
        attrTable.setDataAt(destIndex, 7, i.toString());
      }

      if (storage.getNextExtentSet())
      {
        Integer i = new Integer(storage.getNextExtent().intValue());
        attrTable.setDataAt(destIndex, 8, i.toString());
      }

      if (storage.getPercentIncreaseSet())
      {
        Integer i = new Integer(storage.getPercentIncrease());
        attrTable.setDataAt(destIndex, 9, i.toString());
      }

      if (storage.getMinExtentsSet())
      {
        Integer i = new Integer(storage.getMinExtents());
        attrTable.setDataAt(destIndex, 10, i.toString());
      }

      if (storage.getMaxExtentsSet())
      {
        Integer i = new Integer(storage.getMaxExtents().getInteger().intValue());
        attrTable.setDataAt(destIndex, 11, i.toString());
      }

      if (storage.getFreelistsSet())
      {
        Integer i = new Integer(storage.getFreelists());
        attrTable.setDataAt(destIndex, 12, i.toString());
      }

      if (storage.getFreelistGroupsSet())
      {
        Integer i = new Integer(storage.getFreelistGroups());
        attrTable.setDataAt(destIndex, 13, i.toString());
      }
    }
  }

  /**
   * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so the constructors
   * need not declare a checked exception.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
