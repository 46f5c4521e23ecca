/*
 * Lists database tablespaces for the reorganization wizard, keeps the user's chosen tablespace and
 * its edited allocation and segment settings, and turns those edits into properties of a
 * tablespace reorganization. The constructor sets up four visible and seven hidden columns, then
 * calls populate. populate queries sys.dba_tablespaces using the search criteria and reorg type,
 * and stores each row's loaded settings twice, once as editable values and once as originals.
 * setSelectedTablespace must run before the other selection-based methods, because they read the
 * selected row index or the cached name. updateSelectedTablespaceAttr validates user edits and
 * writes them into the editable columns, and setTbspcReorgProperties compares those with the
 * originals to pass on only what changed.
 */
package oracle.sysman.emo.util.reorg;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.eng.TREngTablespaceReorg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class ReorgTablespacesTable extends ReorgUIDS
{
  private ReorgBean m_reorgBean;

  /**
   * Column type codes given to the superclass, one per column, so its eleven entries must line up
   * with the index constants below.
   */
  private static int[] m_colTypes =
    { 100, 0, 0, 0, 0, 0, 0, 0,
         0, 0, 0 };

  private String[] m_colNames = null;;

  // Columns in actual table
  protected static final int TABLESPACES_NAME     = 0;
  protected static final int TABLESPACES_TYPE     = 1;
  protected static final int TABLESPACES_EXT_MGMT = 2;
  protected static final int TABLESPACES_SEG_MGMT = 3;

  // Hidden columns in table
  protected static final int TABLESPACES_MODIFIED       = 4;
  protected static final int TABLESPACES_EXT_ALLOC_TYPE = 5;
  protected static final int TABLESPACES_EXT_ALLOC_SIZE = 6;
  /**
   * The ORIG columns keep the values as loaded, so setTbspcReorgProperties can tell which settings
   * the user changed. updateSelectedTablespaceAttr writes only the non-ORIG columns.
   */
  protected static final int TABLESPACES_EXT_MGMT_ORIG       = 7;
  protected static final int TABLESPACES_SEG_MGMT_ORIG       = 8;
  protected static final int TABLESPACES_EXT_ALLOC_TYPE_ORIG = 9;
  protected static final int TABLESPACES_EXT_ALLOC_SIZE_ORIG = 10;

  /**
   * DS is the row index in the full data, and UI is the highlighted row derived from it in
   * setSelectedTablespace. Both start at 0, so the selection checks read row 0 until a tablespace
   * is selected.
   */
  protected int m_selectedIndexDS = 0;
  protected int m_selectedIndexUI = 0;

  /**
   * Name, contents and extent management cached from the selected row. canReorgTablespace and
   * setTbspcReorgProperties use the cached name.
   */
  protected String m_tablespaceName = "";
  protected String m_tablespaceType = "";
  protected String m_tablespaceMgmt = "";

  /**
   * Null or empty means match every name; changing it has no effect until populate runs again.
   */
  private String m_searchCriteria = null;

  /* Begin I18N */
  static Class reorgMsgClass;

  /* End I18N */

  public ReorgTablespacesTable(ReorgBean reorgBean)
  {
    super(m_colTypes);
    m_reorgBean = reorgBean;

    /* Begin I18N */
    ResourceBundle msg = ResourceBundle.getBundle(
                           ((reorgMsgClass == null) ? (reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg"))
                                              : reorgMsgClass ).getName(),
                           m_reorgBean.getLocale());

    m_colNames = new String[m_colTypes.length];
    m_colNames[TABLESPACES_NAME]     = msg.getString("COL_NAME");
    m_colNames[TABLESPACES_TYPE]     = msg.getString("COL_TYPE");
    m_colNames[TABLESPACES_EXT_MGMT] = msg.getString("COL_EXTENT_MGMT");
    m_colNames[TABLESPACES_SEG_MGMT] = msg.getString("COL_SEGMENT_MGMT");

    m_colNames[TABLESPACES_MODIFIED]       = msg.getString("COL_MODIFIED");
    // The hidden columns use fixed English headers rather than bundle keys.
    m_colNames[TABLESPACES_EXT_ALLOC_TYPE] = "Extent Allocation Type";
    m_colNames[TABLESPACES_EXT_ALLOC_SIZE] = "Extent Allocation Size (KB)";
    m_colNames[TABLESPACES_EXT_MGMT_ORIG]       = "Extent Management Orig";
    m_colNames[TABLESPACES_SEG_MGMT_ORIG]       = "Segment Space Management Orig";
    m_colNames[TABLESPACES_EXT_ALLOC_TYPE_ORIG] = "Extent Allocation Type Orig";
    m_colNames[TABLESPACES_EXT_ALLOC_SIZE_ORIG] = "Extent Allocation Size (KB) Orig";
    /* End I18N */

    setColumnNames(m_colNames);

    for (int i = 0; i < m_colNames.length; i++)
    {
      setColumnSortingStatus(i, 1);
      setComparator(i, new ReorgUIDSComparatorString(i));
    }

    setIndexOfFirstVisibleRow(0);

    // Hidden columns still hold data, which the selection and property methods read back.
    setColumnHidden(TABLESPACES_MODIFIED,       true);
    setColumnHidden(TABLESPACES_EXT_ALLOC_TYPE, true);
    setColumnHidden(TABLESPACES_EXT_ALLOC_SIZE, true);
    setColumnHidden(TABLESPACES_EXT_MGMT_ORIG,  true);
    setColumnHidden(TABLESPACES_SEG_MGMT_ORIG,  true);
    setColumnHidden(TABLESPACES_EXT_ALLOC_TYPE_ORIG, true);
    setColumnHidden(TABLESPACES_EXT_ALLOC_SIZE_ORIG, true);

    // Rows are loaded during construction, so the bean's connection, search mode and reorg type
    // must be ready before this table is created.
    populate();
  }

  public void setSearchCriteria(String criteria)
  {
    m_searchCriteria = criteria;
  }

  public String getSearchCriteria()
  {
    return m_searchCriteria;
  }

  /**
   * Reloads all rows. A SQLException is logged only at debug level and swallowed, and the finally
   * block closes the statement and result set on every path.
   */
  public void populate()
  {
    String sql = getSQL();

    PreparedStatement ps = null;
    ResultSet rs         = null;

    try
    {
      ps = m_reorgBean.getEMConnection().prepareStatement(sql);

      // With no criteria the first bind is the wildcard %. Otherwise an inexact search converts
      // the key through SearchKeyUtils before binding it, while an exact search binds it
      // unchanged.
      if (m_searchCriteria == null || m_searchCriteria.equals(""))
      {
        ps.setString(1, "%");
      }
      else
      {
        if (m_reorgBean.isSearchExact())
        {
          ps.setString(1, m_searchCriteria);
        }
        else
        {
          ps.setString(1, SearchKeyUtils.convertSearchKey(m_searchCriteria));
        }
      }

      // Reorg type c limits the list to dictionary-managed tablespaces; any other type matches
      // every extent management value.
      if (m_reorgBean.getReorgType().equals("c"))
      {
        ps.setString(2, "DICTIONARY");
      }
      else
      {
        ps.setString(2, "%");
      }

      rs = ps.executeQuery();
      // Rows are cleared only after the query succeeds, so a query that throws leaves the previous
      // rows in place.
      removeAllRows();

      int i = -1;

      while (rs.next())
      {
        String ts     = rs.getString(1); // TABLESPACE_NAME
        String type   = rs.getString(2); // CONTENTS
        String mgmt   = rs.getString(3); // EXTENT_MANAGEMENT
        String segmt = rs.getString(4); // SEGMENT_SPACE_MANAGEMENT

        String modif  = rs.getString(5);
        String alloc  = rs.getString(6); // ALLOCATION_TYPE
        String size   = rs.getString(7); // MIN_EXTLEN in KB

        /*
         * This odd assignment is essentially a sanity check as a
         * tablespace may be possible configured with Local Extent
         * Management while simultaneously having a blank in the
         * ALLOCATION_TYPE column.  The following code assumes that if
         * a tablespace is configured with Local Extent Management whose
         * ALLOCTION_TYPE column value is not UNIFORM, it is AUTOMATIC.
         */
        if ((mgmt != null) && (alloc != null))
        {
          if (mgmt.equals("LOCAL") &&
              !alloc.equals("UNIFORM"))
          {
            alloc = "AUTOMATIC";
          }
        }

        // The original extent management is the same loaded value as the editable column.
        String typeOrig = mgmt;

        i++;
        addRows(1);
        setDataAt(i, TABLESPACES_NAME,     ts);
        setDataAt(i, TABLESPACES_TYPE,     type);
        setDataAt(i, TABLESPACES_EXT_MGMT, mgmt);
        setDataAt(i, TABLESPACES_SEG_MGMT, segmt);

        setDataAt(i, TABLESPACES_MODIFIED,       modif);
        setDataAt(i, TABLESPACES_EXT_ALLOC_TYPE, alloc);
        setDataAt(i, TABLESPACES_EXT_ALLOC_SIZE, size);
        // The original allocation type stores the normalized alloc rather than query column 10, so
        // an untouched LOCAL tablespace compares equal with its editable copy. The original
        // segment management and size come straight from columns 9 and 11.
        setDataAt(i, TABLESPACES_EXT_MGMT_ORIG, typeOrig);
        setDataAt(i, TABLESPACES_SEG_MGMT_ORIG, rs.getString(9));
        setDataAt(i, TABLESPACES_EXT_ALLOC_TYPE_ORIG, alloc);
        setDataAt(i, TABLESPACES_EXT_ALLOC_SIZE_ORIG, rs.getString(11));

        // Add the link allowing access to the tablespace attributes
        String url = m_reorgBean.getReorgDestination()+
                     "?event=setTablespaceAttributes"+
                     "&name="+ts+
                     "&target="+
                     m_reorgBean.getTargetDBName() +
                     "&type="+
                     m_reorgBean.getTargetType()+
                     "&pageName=/database/reorg/wizSelectTablespaceStep";
        setUrlAt(url, i, TABLESPACES_NAME);

        if (mgmt.equals("DICTIONARY"))
        {
        }
      }

      // Rows are sorted by name once loading ends, and the name column's sorting status is updated
      // to match.
      sort(TABLESPACES_NAME, true);
      setColumnSortingStatus(TABLESPACES_NAME, 2);

      setIndexOfFirstVisibleRow(0);
    }
    catch (SQLException se)
    {
      if (ReorgBean.s_log.isEnabledFor(Priority.DEBUG))
      {
        ReorgBean.s_log.debug("SQL Exception with tablespaces query: "+se.getMessage());
      }

      return;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Builds one of four queries. Exact searches compare the name with =, others with like, and
   * databases before 9.0 get a literal MANUAL in place of reading segment space management. Each
   * query returns eleven columns in the order of the index constants, with a literal No for the
   * modified flag and min_extlen divided by 1024; e.g. 65536 gives 64, and a null gives 0.
   */
  private String getSQL()
  {
    // This query becomes a prepared statement because of
    // the search criteria.
    if (m_reorgBean.isSearchExact())
    {
      if (m_reorgBean.getVersion90OrLater())
      {
        return
          "select tablespace_name, " +
                 "contents, " +
                 "extent_management, " +
                 "segment_space_management, " +
                 "'No', " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024, " +
                 "extent_management, " +
                 "segment_space_management, " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024 " +
            "from sys.dba_tablespaces where tablespace_name = ? " +
            "and extent_management like ?";
      }
      else
      {
        return
          "select tablespace_name, " +
                 "contents, " +
                 "extent_management, " +
                 "'MANUAL', " +
                 "'No', " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024, " +
                 "extent_management, " +
                 "'MANUAL', " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024 " +
            "from sys.dba_tablespaces where tablespace_name = ? " +
            "and extent_management like ?";
      }
    }
    else
    {
      if (m_reorgBean.getVersion90OrLater())
      {
        return
          "select tablespace_name, " +
                 "contents, " +
                 "extent_management, " +
                 "segment_space_management, " +
                 "'No', " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024, " +
                 "extent_management, " +
                 "segment_space_management, " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024 "+
            "from sys.dba_tablespaces where tablespace_name like ? " +
            "and extent_management like ?";
      }
      else
      {
        return
          "select tablespace_name, " +
                 "contents, " +
                 "extent_management, " +
                 "'MANUAL', " +
                 "'No', " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024, " +
                 "extent_management, " +
                 "'MANUAL', " +
                 "allocation_type, " +
                 "NVL(min_extlen, 0)/1024 " +
            "from sys.dba_tablespaces where tablespace_name like ? " +
            "and extent_management like ?";
      }
    }
  }

  /**
   * Stores the data row, clears the previous highlight and highlights the data row modulo 10 in
   * the view; e.g. row 23 highlights view row 3. It then caches name, contents and extent
   * management from the data row.
   */
  public void setSelectedTablespace(int row)
  {
    m_selectedIndexDS = row;

    setIsSelected(m_selectedIndexUI, false);
    m_selectedIndexUI = m_selectedIndexDS % 10;
    setIsSelected(m_selectedIndexUI, true);

    m_tablespaceName = (String) getDataAt(m_selectedIndexDS, TABLESPACES_NAME);
    m_tablespaceType = (String) getDataAt(m_selectedIndexDS, TABLESPACES_TYPE);
    m_tablespaceMgmt = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_MGMT);
  }

  /**
   * Scans every row without stopping, so with duplicate names the last match wins; an unknown name
   * leaves the selection unchanged.
   */
  public void setSelectedTablespace(String name)
  {

    for (int i=0; i < getRowCount(); i++)
    {
        if (name.equals((String) getDataAt(i, TABLESPACES_NAME)))
        {
            setSelectedTablespace(i);
        }
    }
  }

  /**
   * Moves only the highlight back to view row 0; the selected data row and the cached name stay as
   * they were.
   */
  public void resetSelected()
  {
    setIsSelected(m_selectedIndexUI, false);
    m_selectedIndexUI = 0;
    setIsSelected(m_selectedIndexUI, true);
  }

  /**
   * This check and the next three read the selected data row and treat a null cell as not
   * matching.
   */
  public boolean isSelectedDictionaryManaged()
  {
    String rv = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_MGMT);

    if (rv != null && rv.equals("DICTIONARY"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public boolean isSelectedAutoSegmentSpaceManaged()
  {
    String rv = (String) getDataAt(m_selectedIndexDS, TABLESPACES_SEG_MGMT);

    if (rv != null && rv.equals("AUTO"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public boolean isSelectedUniformExtentAllocation()
  {
    String alloc = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_TYPE);

    if (alloc != null && alloc.equals("UNIFORM"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns an empty string instead of null when the size cell is empty.
   */
  public String getSelectedUniformExtentSize()
  {
    String size = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_SIZE);
    if (size == null)
    {
      size = "";
    }

    return size;
  }

  /**
   * Applies the bean's extent allocation type and segment management choice to the selected row,
   * checking a uniform size first. An invalid size adds an error to msgTable and writes nothing.
   */
  public void updateSelectedTablespaceAttr(Hashtable msgTable)
  {
    String type = m_reorgBean.getLocalExtentMgmtType();

    if (type.equals("UNIFORM"))
    {
      String size = m_reorgBean.getUniAllocSize();

      MessageFormat formatter = null;
      Object[] inserts;

      // The minimum uniform size is the block size times 2, or times 6 with automatic segment
      // space management. For example, block size 8192 with auto gives 49152, so a size of 40000
      // is rejected.
      int bsize      = 0;
      int isize      = 0;
      int multiplier = 2;

      if (m_reorgBean.getAutoSegmentSpaceMgmt().equals("true"))
      {
        multiplier = 6;
      }

      try
      {
        bsize = Integer.parseInt(m_reorgBean.getDbBlockSize());
        isize = Integer.parseInt(size);

        if (isize < (bsize * multiplier))
        {
          isize = 0;
        }
      }
      catch (NumberFormatException ne)
      {
        // An unparsable block size or size counts as invalid. If the block size failed, bsize
        // stays 0 and the message reports a minimum of 0.
        isize = 0;
      }

      if (isize == 0)
      {
        formatter = new MessageFormat(m_reorgBean.getMessage("MSG_INV_UNIFORM_EXT_SIZE"));
        inserts = new Object[] { new Integer(bsize * multiplier) };

        // The error is keyed by the localized SIZE message, and the method returns before the type
        // and segment columns are touched.
        msgTable.put(m_reorgBean.getMessage("SIZE"),
                     formatter.format(inserts));

        return;
      }

      // Only a UNIFORM type stores a size; other types leave the size cell unchanged.
      setDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_SIZE, size);
    }

    setDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_TYPE, type);

    if (m_reorgBean.getAutoSegmentSpaceMgmt().equals("true"))
    {
      setDataAt(m_selectedIndexDS, TABLESPACES_SEG_MGMT, "AUTO");
    }
    else
    {
      setDataAt(m_selectedIndexDS, TABLESPACES_SEG_MGMT, "MANUAL");
    }
  }

  /**
   * Passes the cached tablespace name, and then only the settings that differ from their loaded
   * originals. Type, size and segment values are read from the selected data row, and the ones
   * compared with equals must not be null.
   */
  public void setTbspcReorgProperties(TREngTablespaceReorg tReorg)
    throws CMUtilAssertionException
  {
    tReorg.setTargetTablespace(m_tablespaceName);

    String type     = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_TYPE);
    String typeOrig = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_TYPE_ORIG);

    String size     = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_SIZE);
    String sizeOrig = (String) getDataAt(m_selectedIndexDS, TABLESPACES_EXT_ALLOC_SIZE_ORIG);

    String segMgmt     = (String) getDataAt(m_selectedIndexDS, TABLESPACES_SEG_MGMT);
    String segMgmtOrig = (String) getDataAt(m_selectedIndexDS, TABLESPACES_SEG_MGMT_ORIG);

    // Extent management type: 1 = autoallocate, 2 = uniform; extent unit 2 = KB
    if (type.equals(typeOrig)               &&
        type.equals("UNIFORM")              &&
        !size.equals(sizeOrig))
    {
      // Reached when the type stays UNIFORM but the size changed, e.g. from 64 to 128.
      // Integer.decode parses the size, reading a 0x prefix as hex and a leading 0 as octal.
      tReorg.setLocalExtentManagementType(2);
      tReorg.setUniformExtentSize(Integer.decode(size));
      tReorg.setUniformExtentUnit(2);
    }
    else if (!type.equals(typeOrig))
    {
      // A changed type sends autoallocate for AUTOMATIC, and otherwise a uniform extent with the
      // current size.
      if (type.equals("AUTOMATIC"))
      {
        tReorg.setLocalExtentManagementType(1);
      }
      else
      {
        tReorg.setLocalExtentManagementType(2);
        tReorg.setUniformExtentSize(Integer.decode(size));
        tReorg.setUniformExtentUnit(2);
      }
    }

    // Segment management type: 1 = manual, 2 = auto
    if (!segMgmt.equals(segMgmtOrig))
    {
      if (segMgmt.equals("AUTO"))
      {
        tReorg.setSegmentManagementType(2);
      }
      else
      {
        tReorg.setSegmentManagementType(1);
      }
    }
  }

  /**
   * Refuses SYSTEM always and SYSAUX on version 10 or later. It then requires the cached
   * tablespace to be found in sys.dba_tablespaces with ONLINE status and PERMANENT contents.
   */
  public boolean canReorgTablespace()
    throws SQLException
  {
    if (m_tablespaceName.equals("SYSTEM"))
    {
      return false; // SYSTEM tablespace cannot be reorganized
    }

    if (m_reorgBean.getVersion10OrLater())
    {
      if (m_tablespaceName.equals("SYSAUX"))
      {
        return false; // SYSAUX tablespace cannot be reorganized
      }
    }

    String sqls;
    String[] binds;

    sqls =  "select status, contents from sys.dba_tablespaces where tablespace_name = ?";
    binds = new String[1];
    binds[0] = m_tablespaceName;

    List results = m_reorgBean.getEMConnection().executeQuery(sqls,
                                                              binds,
                                                              2);

    // No matching row, or a null result list, yields false.
    if (results == null || results.size() == 0)
    {
      return false;
    }

    String[] row      = (String[]) results.get(0);
    String   status   = row[0];
    String   contents = row[1];

    if (!status.equals("ONLINE"))
    {
      return false; // Tablespace must be ONLINE
    }

    if (!contents.equals("PERMANENT"))
    {
      return false; // Tablespace can be permanent only
    }

    return true;
  }

  /**
   * Wraps ClassNotFoundException as the unchecked NoClassDefFoundError, so the constructor
   * declares no checked exception.
   */
  static Class loadClass(String pClassName)
  {
    try
    {
      return Class.forName(pClassName);

    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
