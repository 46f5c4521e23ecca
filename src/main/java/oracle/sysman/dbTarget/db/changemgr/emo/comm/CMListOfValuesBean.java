/*
 * Backs a search-and-select list of schemas for the left or right source of a comparison. The
 * constructor loads the message bundle and builds a one-column header and format description. It
 * then copies the source details from the Compare object and runs the schema query. doSearch
 * reruns the query with the text given to setSearchFieldValue. A baseline source is searched in
 * the repository's baseline objects for its GUID and version, and a live source through the
 * Compare object's target connection for PUBLIC plus all database users. Schemas are filtered out
 * when the comparison is in exclude mode, and table navigation stores the new top row in m_value.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.dbTarget.db.changemgr.emo.compare.Compare;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * CMListOfValuesBean
 */
public class CMListOfValuesBean
{

  private String m_source; //lschema - left schema
                          // rschema - right schema
  private int m_rowIndex = -1;
  /**
   * Chooses between the baseline query and the target query; it stays false when there is no
   * Compare object or the source is neither "lschema" nor "rschema".
   */
  private boolean m_isBaseline = false;
  private String m_guid;
  /**
   * The baseline version is bound to both ends of the version-range test in the baseline query.
   */
  private int m_version;
  /**
   * Connection owned by the Compare object; this bean uses it but never closes it.
   */
  private Connection m_tgtConn;
  private String m_target;
  private String m_targetType;

  private HttpServletRequest m_request;
  private ServletContext m_context;

  private Locale m_locale;
  private ResourceBundle m_cmrb;
  private String m_emUser;

  private Compare m_compareObj;
  private String m_compSourceName;

  /**
   * Null unless the comparison is in exclude mode; then Compare.setFromSchemaList fills it with
   * the names to hide.
   */
  private HashSet m_excludedSchemas;

  /**
   * These three defaults are bundle keys, not display text; they are replaced with localized text
   * only when the source is "lschema" or "rschema".
   */
  private String m_titleStr = "SEARCH_AND_SELECT_SCHEMA_FMT";
  private String m_headerInstruction = "SELECT_FROM_LEFT_SOURCE_FMT";
  private String m_shortTitle = "SCHEMA";

  private String m_specGuid;
  /**
   * The empty default makes the first query use the pattern "%%", which matches every schema.
   */
  private String m_searchFieldValue = "";
  private GenDataObjectList m_listOfValuesTable;
  private GenDataObjectList m_columnHeaders;
  private GenDataObjectList m_columnFormats;
  /**
   * Top row index of the displayed table page, set by navigation.
   */
  private int m_value;

  /**
   * Constructor
   *
   * @param   request
   */
  public CMListOfValuesBean(HttpServletRequest request, ServletContext context, String source, 
                                int rowIndex, Compare compareObj)
  {
    m_request = request;
    m_context = context;

    m_source = source;
    m_rowIndex = rowIndex;

    m_locale = m_request.getLocale();
    m_cmrb = ResourceBundle.getBundle((changeMgrCommonMsgClass != null ? changeMgrCommonMsgClass : (changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg"))).getName(), m_locale);

    m_emUser = LoginUtil.getUserName(m_request);

    m_compareObj = compareObj;

    // Headers must exist before the table is built, because setColumnInfo reads them;
    // initFromCompare must run before the query, which depends on m_isBaseline, the GUID, the
    // version and the connection.
    initColumnHeaders();
    initColumnFormats();
    initFromCompare();
    initListOfValuesTable();
  }

  /**
   * Set table column headers
   */
  private void initColumnHeaders()
  {
    m_columnHeaders = new GenDataObjectList(false);
    DictionaryData di = new DictionaryData();
    // The single column is labelled with the localized "SCHEMA" text and marked sortable.
    di.put("text", CMUIUtils.getDisplayString(m_cmrb, "SCHEMA"));
    di.put("sort", "yes");
    m_columnHeaders.addItem(di);

  } // initColumnHeaders

  /**
   * Set table column formats
   * All the columns have 100% width
   */
  private void initColumnFormats()
  {
    m_columnFormats = new GenDataObjectList(false);
    DictionaryData di = new DictionaryData();
    di.put("columnDataFormat", "textFormat");
    di.put("width", "100%");
    m_columnFormats.addItem(di);
  }

  /**
   * Retrieve page variables from compareObj
   */
  private void initFromCompare()
  {
    // Without a Compare object every field keeps its default, including the non-baseline mode and
    // a null connection.
    if (m_compareObj == null) return;

    m_specGuid = m_compareObj.getSpecGuid();

    if ("lschema".equals(m_source))
    {
      m_isBaseline = m_compareObj.isLeftSourceBaseline();
      if (m_isBaseline)
      {
        m_guid = m_compareObj.getLeftId();
        m_version = m_compareObj.getLeftVersion();
      }
      else
      {
        m_tgtConn = m_compareObj.getLeftTgtConnection();
        m_target = m_compareObj.getLeftDBName();
        m_targetType = m_compareObj.getLeftSourceTargetType();
      }

      m_compSourceName = m_compareObj.getLeftSummaryDisplay();

      // The localized word "LEFT" fills argument {0} of the title pattern.
      m_titleStr = MessageFormat.format(CMUIUtils.getDisplayString(m_cmrb, "SEARCH_AND_SELECT_SCHEMA_FMT"),
                                        new String[] { CMUIUtils.getDisplayString(m_cmrb, "LEFT") });

      m_shortTitle = CMUIUtils.getDisplayString(m_cmrb, "LEFT_SCHEMA");
      m_headerInstruction = MessageFormat.format(CMUIUtils.getDisplayString(m_cmrb, "SELECT_FROM_LEFT_SOURCE_FMT"),
                                        new String[] { CMUIUtils.getDisplayString(m_cmrb, "LEFT_LOWER")});
    }
    else if ("rschema".equals(m_source))
    {
      m_isBaseline = m_compareObj.isRightSourceBaseline();
      if (m_isBaseline)
      {
        m_guid = m_compareObj.getRightId();
        m_version = m_compareObj.getRightVersion();
      }
      else
      {
        m_tgtConn = m_compareObj.getRightTgtConnection();
        m_target = m_compareObj.getRightDBName();
        m_targetType = m_compareObj.getRightSourceTargetType();
      }

      m_compSourceName = m_compareObj.getRightSummaryDisplay();

      m_titleStr = MessageFormat.format(CMUIUtils.getDisplayString(m_cmrb, "SEARCH_AND_SELECT_SCHEMA_FMT"),
                                        new String[] { CMUIUtils.getDisplayString(m_cmrb, "RIGHT") });

      m_shortTitle = CMUIUtils.getDisplayString(m_cmrb, "RIGHT_SCHEMA");
      m_headerInstruction = MessageFormat.format(CMUIUtils.getDisplayString(m_cmrb, "SELECT_FROM_LEFT_SOURCE_FMT"),
                                        new String[] { CMUIUtils.getDisplayString(m_cmrb, "RIGHT_LOWER")});
    }

    // Reset on every call; an exclusion set exists only while the comparison is in exclude mode.
    m_excludedSchemas = null;
    if (m_compareObj.getExcludeMode())
    {
      m_excludedSchemas = new HashSet();
      m_compareObj.setFromSchemaList(m_excludedSchemas);
    }
  }

  /**
   * Check whether given string is present in m_excludedSchemas.
   *
   * @return  boolean value whether name is present or not.
   */
  private boolean isExcluded (String name)
  {
    // A null set means nothing is excluded.
    return (m_excludedSchemas != null) && m_excludedSchemas.contains(name);
  }

  /**
   * Initialize List Of Values Table
   */
  private void initListOfValuesTable()
  {
    // Create and shovel the data objects into the table viewing data object.
    m_listOfValuesTable = new GenDataObjectList(true, 10);
    // Column info is attached to each new list, so sorting still works after every search.
    setColumnInfo();

    DictionaryData dd = null;

    Connection con = null;
    PreparedStatement prep = null;
    ResultSet rs = null;

    String schemaName = "";
    String sql = null;

    // The baseline query keeps distinct schemas whose version range contains m_version, e.g.
    // version 3 matches a row with first_version 2 and last_version 5. The target query lists
    // PUBLIC plus every database user.
    sql = (m_isBaseline)
        ? "select distinct(object_schema) as SCHEMA from mgmt_cm_baseline_objects where baseline_guid  = hextoraw(?) and first_version <= (?) and last_version  >= (?) and object_schema like ? order by object_schema"
        : "select SCHEMA from (select 'PUBLIC' as SCHEMA from dual union select distinct username as SCHEMA from dba_users ) where SCHEMA like ? order by SCHEMA";

    // A null search text is treated as empty, which matches all schemas.
    if (m_searchFieldValue != null)
      schemaName = m_searchFieldValue.trim();

    // Surrounds the text with wildcards for a substring match, e.g. "SC" becomes "%SC%". The text
    // is upper-cased to match the stored schema names.
    String upperName = new StringBuffer().append("%").append(schemaName.toUpperCase()).
                            append("%").toString();

    try
    {
      // A baseline source gets a fresh repository connection, which the finally block closes.
      if (m_isBaseline)
        con = CMDBUtils.getRepConnection(m_request, m_context);
      else
        con = m_tgtConn;

      prep = con.prepareStatement(sql);
      if (m_isBaseline)
      {
        // The GUID is bound as a hex string that hextoraw turns into raw form for comparison with
        // baseline_guid.
        prep.setString(1, m_guid);
        prep.setInt(2, m_version);
        prep.setInt(3, m_version);
        prep.setString(4, upperName);
      }
      else
      {
        prep.setString(1, upperName);
      }
      rs = prep.executeQuery();
      while (rs.next())
      {
        String tmpStr = rs.getString("SCHEMA");
        // Excluded names are skipped, so they never appear in the list.
        if (!isExcluded(tmpStr))
        {
          dd = new DictionaryData();
          dd.put("sname", tmpStr);
          m_listOfValuesTable.addItem(dd);
        }
      }
    }
    catch (SQLException ex)
    {
      // The error is only printed; the table keeps whatever rows were added before the failure,
      // possibly none.
      ex.printStackTrace();
    }
    finally
    {
      // Only the repository connection opened here is closed; the target connection belongs to the
      // Compare object. Only its statement and result set are closed.
      if (m_isBaseline)
        JDBCUtil.close(con, prep, rs);
      else
        JDBCUtil.close(prep, rs);
    }
  }

  // Accessor

  public String getSpecGuid()
  {
    return m_specGuid;
  }

  public String getComparisonSourceName()
  {
    return m_compSourceName;
  }

  public String getTitleStr()
  {
    return m_titleStr;
  }

  public String getShortTitle()
  {
    return m_shortTitle;
  }

  public String getHeaderInstruction()
  {
    return m_headerInstruction;
  }

  public String getSource()
  {
    return m_source;
  }

  public int getRowIndex()
  {
    return m_rowIndex;
  }

  public void setSearchFieldValue(String str)
  {
    m_searchFieldValue = str;
  }

  public String getSearchFieldValue()
  {
    return m_searchFieldValue;
  }

  public DataObjectList getListOfValuesTable()
  {
    return m_listOfValuesTable;
  }

  public DataObjectList getColumnHeaders()
  {
    return m_columnHeaders;
  }

  public DataObjectList getColumnFormats()
  {
    return m_columnFormats;
  }

  public int getValue()
  {
    return m_value;
  }

  public void setValue(int value)
  {
    m_value = value;
  }

  public int getMaxValue()
  {
    // The list's maximum, or 0 while no table exists.
    return (m_listOfValuesTable == null) ? 0 : m_listOfValuesTable.getMax();
  }

  /**
   * Search schema list on List Of Values Table
   */
  public void doSearch()
  {
    // Rebuilds the whole list with the current search text; the previous list is discarded.
    initListOfValuesTable();
  }

  /**
   * Navigation button handler for List Of Values Table
   * @param   pageInfo
   */
  public void handleListOfValuesTableNavigate(PageInfo pageInfo)
  {
    // A negative index means no navigation took place, and m_value is left unchanged.
    int newTop = CMUIUtils.navigate(m_listOfValuesTable, pageInfo.getServletRequest());
    if (newTop >= 0) setValue(newTop);
  } // handleListOfValuesTableNavigate


  // Update request and ServletContext
  public void updateRequestNContext(HttpServletRequest request, ServletContext context)
  {
      // Later searches use m_request and m_context to obtain the repository connection, so they
      // must refer to the current request.
      m_request = request;
      m_context = context;
  }

  /**
   * Set the List Of Values Table column information (names, comparators).
   */
  private void setColumnInfo()
  {
    // Without headers or a table there is nothing to describe, and the list is left without column
    // info.
    if (m_columnHeaders == null || m_listOfValuesTable == null) return;
    int tmpLen = m_columnHeaders.getLength();
    if (tmpLen <= 0) return;

    ColumnInfo[] col = new ColumnInfo[tmpLen];
    DictionaryData dd = null;
    String colName = null;
    for (int i = 0; i < tmpLen; i++)
    {
      dd = (DictionaryData)m_columnHeaders.getItem(i);
      if (dd != null)
      {
        // If a header item is null, colName keeps the previous column's name (null for the first
        // column).
        colName = (String)dd.selectValue(null, "text");
      }
      // Each column gets its own comparator, chosen by its index.
      col[i] = new ColumnInfo(colName, getNewComparator(i), true);
    }
    m_listOfValuesTable.setColumnInfo(col);

  }  // setColumnInfo

  /**
   * Gets a new comparator which can be used to sort columns of the given index
   */
  private static ColumnComparator getNewComparator(int colIndex)
  {
    // The comparator sorts by the value stored under the column's data key, e.g. "sname" for
    // column 0, the key under which each row's schema name is stored.
    StringComparator sc = new StringComparator(colIndex);
    sc.setKey(getColumnDataKey(colIndex));
    return sc;
  } // getNewComparator

  /**
   * Gets the column data key for the passed column index
   */
  private static String getColumnDataKey(int colIndex)
  {
    String colDataName = null;
    // Only column 0 has a data key; any other index returns null.
    switch (colIndex)
    {
      case 0: colDataName = "sname";
              break;
      default: break;
    }
    return colDataName;
  }  // getColumnDataKey

  // Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Lazily loaded bundle class, shared by all instances and set on first construction.
   */
  static Class changeMgrCommonMsgClass;

} // CMListOfValuesBean class
