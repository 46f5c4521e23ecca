package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.util.RangeAccessResultSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CMObjectList
{
  private String m_titleString;
  private String m_cmObjListDestination;
  private ListComm m_listComm;
  private ObjectListTableUI m_objListTable;
  private int m_selectedIndex = 0;
  private int m_unblockedIndex = 0;
  private String m_guid;
  private int m_version;
  private String m_specType;
  private String m_console;
  private boolean m_isBaseline;
  private HttpServletRequest m_request;
  private ServletContext m_context;
  private Locale m_locale;

  // stuff below is for the diff viewer link
  private String m_specGuid;
  private String m_target;
  private String m_targetType;
  private String m_container;
  private GenDataObjectList m_showOptions;
  /**
   * Show option value 4 is the default state filter.
   */
  private String m_showOption = String.valueOf(4);
  // maps left schema name to right schema name
  private HashMap m_schemaMap;
  private EMConnection m_repConn;
  private ResourceBundle m_cmrb;
  private ResourceBundle m_rb;
  // The upper limit of rows to be displayed
  private int m_maxRowCount = 2000;
  private boolean m_canViewMetadata = false; 

  private PrntblObjListTableUI m_prntblObjList;
  private static final String  s_cmObjListRoot = "/database/changemgr/cmObjectList";
  
  /**
   * Rows per block in the range result set, versus rows per JDBC fetch below.
   */
  private static final int     s_blockSize = 25;
  private static final int     s_fetchSize = 100;
  
  /*
   * Number of items that can be sent to the printable view 
   */   
  public static final int s_maxPrntblSize  = 500;

  /*
   * Internally, we will query for 501 items so that we can know exceeded the 
   * max size limit for printable version of result table.
   */
  private static final String  s_rownumClause = " and rownum <= " + (s_maxPrntblSize+1) + " ";

  public CMObjectList(HttpServletRequest request, ServletContext context, String guid, int version, String specType)
    throws IllegalArgumentException, Exception
  {
    assertInitParams(request, context, guid, version, specType);
    initialize(request, context, guid, version, specType);
  }

  /*
   * Initialize the object.  Depending on the type of spec
   * simple versus diff we do initialize different things.  
   * Common initialization is done in the beginning 
   */
  private void initialize(HttpServletRequest request, ServletContext context,
      String guid, int version, String specType)
    throws Exception
  {
    m_request = request;
    m_context = context;
    m_console = EMServletUtil.getConsoleServletPath(context);
    m_locale = m_request.getLocale();
    m_cmrb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
        m_locale);
    m_rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(), m_locale);
    m_guid = guid;
    m_version = version;
    m_specType = specType;
    m_isBaseline = CMUIUtils.isBaselineType(m_specType);
    // "B" is passed for baseline specs and "C" for comparison specs.
    m_canViewMetadata = CMCommandHandler.canViewMetadata(request, context, guid, version, (m_isBaseline ? "B": "C"));
    m_cmObjListDestination = m_console + s_cmObjListRoot;
    
    m_specGuid = CMUIUtils.getParameterValue(request, "specGuid");
    m_target = CMUIUtils.getParameterValue(request, "target");
    m_targetType = CMUIUtils.getParameterValue(request, "type");
    m_container = CMUIUtils.getParameterValue(request, "cmCtxType");

    // load name portion of title
    m_listComm = new ListComm(m_request, m_context, m_guid, m_specType, m_version);
    if (m_listComm != null)
    {
      String specName = m_listComm.getName();
      String titleKey = ((m_isBaseline) ? "BASELINE" : "COMPARISON");

      if (titleKey != null && !titleKey.equals(""))
        m_titleString = MessageFormat.format(CMUIUtils.getDisplayString(m_cmrb,titleKey), CMUIUtils.getNameWithVersion(specName, m_version));
    }

    // only init the list of show options for show result-- comparison specs only
    if (CMUIUtils.isComparisonType(m_specType))
    {
      // Show options and the schema map exist only for comparison specs; for baselines they stay
      // null, and getters return null.
      initShowOptions();
      // also init schema map
      initSchemaMap();
    }
    
    // The connection must be set before the table is built, because ObjectListTwoDS may query in
    // its constructor.
    setConnection();
    m_objListTable = new ObjectListTableUI(this, new ObjectListTwoDS(this));
  }

  /*
   * Get a private repository connection for the object list queries.
   */
  private void setConnection() throws SQLException
  {
    // This private connection is kept for paging through the range result set across requests; the
    // other queries use a per-request connection.
    m_repConn = (EMConnection)CMDBUtils.getPrivateRepConnection(m_context); 
  }
  
  /*
   * Construct the list of option values to be shown by the show table select component.
   */
  private void initShowOptions()
  {
    m_showOptions = new GenDataObjectList(false);
    CMUIUtils.populateGenList(m_locale, m_showOptions, SpecListDescriptors.S_SHOW_OPTIONS, 
        SpecListDescriptors.S_SHOW_OPTION_VALUES);
  }

  /*
   * Initialize the map of left to right schemas.
   */
  private void initSchemaMap()
    throws SQLException
  {
    String query = "select left_schema, right_schema from mgmt_cm_schema_maps where " 
      + "owner_id = hextoraw(?)";
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try
    {
      conn = CMDBUtils.getRepConnection(m_request, m_context);
      stmt = conn.prepareStatement(query);
      stmt.setString(1, m_guid);
      rs = stmt.executeQuery();
      // Each left schema maps to one right schema; a duplicate left schema keeps the last row
      // read.
      m_schemaMap = new HashMap();
      
      while (rs.next())
        m_schemaMap.put(rs.getString("left_schema"), rs.getString("right_schema"));
    }
    catch (SQLException se)
    {
      throw se;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }
  }

  private void assertInitParams (HttpServletRequest request, ServletContext context,
      String guid, int version, String specType)
    throws IllegalArgumentException
  {
    // The version must lie in 1..99999. The spec type is not validated and only appears in the
    // message.
    if (   request != null
        && guid != null
        && context != null
        && version >= 1
        && version <= 99999)
      return;

    throw new IllegalArgumentException("One or more invalid init params for CMObjectList."
        +"  guid=" + guid
        + ", type=" + specType
        + ", version=" + version);
  }
  
  public boolean getCanViewMetadata()
  {
    return m_canViewMetadata;
  }

  public DataObjectList getShowOptions()
  {
    return m_showOptions;
  }
  
  public String getShowOption()
  {
    return m_showOption;
  }

  public HashMap getSchemaMap()
  {
    return m_schemaMap;
  }
  
  public void setShowOption(String showOption)
  {
    m_showOption = showOption;
  }
  
  public boolean getBaselineType()
  {
    return CMUIUtils.isBaselineType(m_specType);
  }
  
  public boolean getComparisonType()
  {
    return CMUIUtils.isComparisonType(m_specType);
  }
  
  public String getSpecType()
  {
    return m_specType;
  }
  
  public String getTarget()
  {
    return m_target;
  }
  
  public String getType()
  {
    return m_targetType;
  }

  public String getSpecGuid()
  {
    return m_specGuid;
  }
  
  public String getContainer()
  {
    return m_container;
  }
    
  public String getTitleString()
  {
    return m_titleString;
  }

  public String getCmObjListDestination()
  {
    return m_cmObjListDestination;
  }

  public ListComm getListComm()
  {
    return m_listComm;
  }

  public String getPrntblMaxSizeString()
  {
    return MessageFormat.format(CMUIUtils.getDisplayString(m_cmrb, "PRINTABLE_HINT"), 
        String.valueOf(CMObjectList.s_maxPrntblSize));
  }

  public TableUIDataSource getPrntblObjListTable()
  {
    if (m_prntblObjList == null)
    {
      m_prntblObjList = new PrntblObjListTableUI(this, 
      new PrntblObjListTwoDS(this));
    }
    // The printable rows are re-queried on every call, so they reflect the current filters and
    // sort.
    m_prntblObjList.populate();
    return m_prntblObjList;
  }

  public TableUIDataSource getObjListTable()
  {
    return m_objListTable;
  }

  public int getUnblockedIndex()
  {
    return m_unblockedIndex;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int index)
  {
    // A negative selection is clamped to 0.
    m_selectedIndex = (index >= 0) ? index : 0;
    // The unblocked index is absolute: for example, a selection at 3 with the first visible row at
    // 50 gives 53.
    m_unblockedIndex = m_selectedIndex + m_objListTable.getIndexOfFirstVisibleRow();
  }

  public boolean getIsBaseline()
  {
    return m_isBaseline;
  }

  public void updateRequest(HttpServletRequest request)
  {
    m_request = request;
  }

  public void updateContext(ServletContext context)
  {
    m_context = context;
  }

  public String getGuid()
  {
    return m_guid;
  }

  public String getVersion()
  {
    return String.valueOf(m_version);
  }

  /*
   * Reset our local table model with a new set of values.
   */
  public void refreshObjListTable()
    throws Exception
  {
    m_objListTable = new ObjectListTableUI(this, new ObjectListTwoDS(this));
    m_selectedIndex = 0;
    m_unblockedIndex = 0;
  }

  public int getColumnIdx(String colID)
  {
    return m_objListTable == null ? -1
        : m_objListTable.getColumnIdx(colID);
  }
  
  public boolean isExceedMaxRowCount()
  {
    return m_objListTable == null ? false 
        : m_objListTable.isExceedMaxRowCount();
  }
  
  public int getMaxRowCount()
  {
    return m_maxRowCount;
  }

  public void setMaxRowCount(int maxRowCount)
  {
    m_maxRowCount = maxRowCount;
  }

  /**
   * Two dimensional data source for the printable object list table.
   */
  static class PrntblObjListTwoDS extends AbstractTwoDDataSource
  {
    private List m_rows;
    private String m_columnIds[];
    private int m_columnTypes[];
    private String m_columnNames[];
    private boolean m_exceedMaxCount;

    private final CMObjectList objectList;
    
    public PrntblObjListTwoDS(CMObjectList objectList)
    {
      this.objectList = objectList;
      m_columnIds = SpecListDescriptors.getPrntblObjListColIdsForType(this.objectList.m_specType);
      m_columnTypes = SpecListDescriptors.getPrntblObjListColTypesForType(this.objectList.m_specType);
      m_exceedMaxCount = false;
      m_columnNames = new String[m_columnIds.length];
      for (int i = 0; i < m_columnIds.length; i++)
        m_columnNames[i] = CMUIUtils.getDisplayString(objectList.m_rb, m_columnIds[i]);
    }

    public boolean isExceedMaxPrntblCount()
    {
      return m_exceedMaxCount;
    }

    public int getColumnType(int col)
    {
      return m_columnTypes[col];
    }

    public String[] getColumnNames()
    {
      return m_columnNames;
    }

    public String[] getColumnIds()
    {
      return m_columnIds;
    }
    
    /*
     * The column should not be sorted in printable view
     */
    public int getColumnSortingStatus(int col)
    {
      return 0;
    }
    
    public Object getDataAt(int row, int column)
    {
      String s = (String)getRealDataAt(row, column);
      // munge column values specially
      if ("SCHEMA".equals(m_columnIds[column]) && !objectList.m_isBaseline
          && objectList.m_schemaMap != null
          && objectList.m_schemaMap.get(s) != null
          && !((String)objectList.m_schemaMap.get(s)).equals(s))
      {
        // schemas are not the same so print out both names
        s = s + " " + "<==>" + " " +
          (String)objectList.m_schemaMap.get(s);
      }
      else if ("RESULT".equals(m_columnIds[column]) && !objectList.m_isBaseline)
      {
        // The printable query returns raw state codes, so they are translated here: 4 is
        // DIFFERENT, 3 is SAME, 1 is LEFT_ONLY and 2 is RIGHT_ONLY. Other values and non-numbers
        // pass through unchanged.
        String rowResult = null;  
        int result = -1;
        try
        {
          result = Integer.parseInt(s);
        }
        catch (Exception e)
        {
          // unknown result, leave the value as it is
        }

        // convert result codes to display strings
        if (result == 4)
          rowResult = "DIFFERENT";
        else if (result == 3)
          rowResult = "SAME";
        else if (result == 1)
          rowResult = "LEFT_ONLY";
        else if (result == 2)
          rowResult = "RIGHT_ONLY";
        
        if (rowResult != null)
          s = CMUIUtils.getDisplayString(objectList.m_cmrb, rowResult);
        
      }
      
      return s;
    }
            
    private Object getRealDataAt(int row, int column)
    {
      return CMUIUtils.getSafeDataAt(m_rows, row, column);
    }

    public int getRowCount()
    {
      return (m_rows != null ? m_rows.size() : 0);
    }

    public int getColumnCount()
    {
      return m_columnIds.length;
    }
    
    /**
     * We actually fetches maximum possible size for the printable version. 
     * If this size turns out is really smaller than result set that will 
     * be part of printable UI.
     */
    public void populate()
    {
      // Reset up front so that an early return or a failed query leaves an empty list rather than
      // stale rows.
      m_rows = null;
      m_exceedMaxCount = false;
      if (objectList.m_objListTable == null)
        return;

      String query = objectList.m_objListTable.getQuery();
      int orderByIndex = -1;

      if (query == null || query.equals(""))
        return;
      
      // Add rownum limit to the query for printable result set 
      if ((orderByIndex = query.indexOf("ORDER BY")) > 0)
        query = query.substring(0, orderByIndex) + s_rownumClause + query.substring(orderByIndex);
      else
        query = query + s_rownumClause; 

      // The rownum predicate adds no bindings
      String[] bindings = objectList.m_objListTable.getBindings();
      EMConnection conn = null;
      Statement stmt = null;
      ResultSet rs = null;
    
      try
      { 
        conn = (EMConnection)CMDBUtils.getRepConnection(
            objectList.m_request, objectList.m_context);
        // The bindings are the same array as the paged table's query; the rownum clause is a
        // literal, so the count still matches.
        m_rows = conn.executeQuery(query, bindings, getColumnCount());

        // Shrink the resultset if its size is larger than s_maxPrntblSize 
        if (m_rows != null && (m_rows.size() == (s_maxPrntblSize + 1)))
        {
          m_exceedMaxCount = true;
          m_rows.remove(m_rows.size() - 1);
        }
      }
      catch (SQLException se)
      {
        // A query failure is only printed, and the printable table is left empty.
        se.printStackTrace();
      }
      finally
      {
        JDBCUtil.close(conn, stmt, rs);
      }
    } 
  }
  
  /**
   * Table UI data source for the printable object list table.
   */
  static class PrntblObjListTableUI extends SimpleTableUIDataSource
  {
    private final CMObjectList objectList;

    public PrntblObjListTableUI(CMObjectList objectList, PrntblObjListTwoDS twoDSrc)
    {
      super(twoDSrc);
      this.objectList = objectList;
      setIndexOfFirstVisibleRow(0);
    }

    public boolean isColumnHidden(int col)
    {
      PrntblObjListTwoDS twoDSrc = (PrntblObjListTwoDS)twoDDataSource;
      String[] columnIds = twoDSrc.getColumnIds();
      // Object type is hidden in the printable view.
      return (columnIds != null && columnIds[col].equals("OBJECTTYPE"));
    }

    public void populate()
    {
      PrntblObjListTwoDS twoDSrc = (PrntblObjListTwoDS)getTwoDDataSource();
      twoDSrc.populate();
    }
  }

  /**
   * Two dimensional data source for the table of object list.
   */
  static class ObjectListTwoDS extends AbstractTwoDDataSource
  {
    // Represents a paged view on the result set.  When we come back to this
    // page to refresh the data source, we need to recreate this member.
    private RangeAccessResultSet m_rangeRS;
    // The query used to obtain the result set
    // Populated once by execute once on construction and can be accessed
    // by other classes like the printable impl class.
    private String m_query;
    // The bindings used in constructing the query 
    // Used for running queries used for the printable version
    private String[] m_bindings;
    private int m_startIndex = 1;
    private String m_columnIds[];
    private int m_columnTypes[];
    private String m_columnNames[];
    private int    m_sortingStatus[];

    // The colIndex is the Unsorted column index
    private int m_sortedColumnIndex = -1;
    private boolean m_sortedColumnAscending;

    private final CMObjectList objectList;
    
    /*
     * Note the object list member must be initialized before
     * calling this initializer.
     */
    public ObjectListTwoDS(CMObjectList objectList)
      throws Exception
    {
      this.objectList = objectList;

      m_columnIds = SpecListDescriptors.getObjListColIdsForType(this.objectList.m_specType);
      m_columnTypes = SpecListDescriptors.getObjListColTypesForType(this.objectList.m_specType);
      m_sortedColumnIndex = -1;
      m_columnNames = new String[m_columnIds.length];

      for (int i = 0; i < m_columnIds.length; i++)
        m_columnNames[i] = CMUIUtils.getDisplayString(objectList.m_rb, m_columnIds[i]);
      
      // Start with all columns unsorted, then mark the default sort column
      m_sortingStatus = new int[m_columnIds.length];
      for (int i = 0; i < m_columnIds.length; i++)
        m_sortingStatus[i] = 1;
      // The default sort marker is on column 1, which maps to object_name, matching the query's
      // ORDER BY.
      setSortState(1, true);
      
      // Without metadata view rights no query is run, and getRowCount reports 0.
      if (objectList.m_canViewMetadata)
        populate();
    }

    public int getColumnType(int col)
    {
      return m_columnTypes[col];
    }

    public String[] getColumnNames()
    {
      return m_columnNames;
    }

    public String[] getColumnIds()
    {
      return m_columnIds;
    }
    
    public int getColumnIdx(String colID)
    {
      if (colID == null || colID.equals("") || m_columnIds == null)
        return -1;
      
      for (int i = 0; i < m_columnIds.length; i++)
        if (m_columnIds[i].equals(colID))
          return i;

      return -1;
    }

    public int getColumnSortingStatus(int col)
    {
      // the comparison result column does not have a sort indicator
      if (!objectList.m_isBaseline && col == getColumnIdx("RESULT"))
        return 0;
      else
        return m_sortingStatus[col];
    }

    public void sort(int col, boolean ascending)
    {
      // If clicked on the SAME column no need to repopulate the list
      if (col == m_sortedColumnIndex && ascending == m_sortedColumnAscending)
        return;
      int rsCol = getRangeRSColumnIndex(col);

      if (getRangeRS() != null)
      {    
        m_rangeRS.setOrderBy(rsCol, ascending);
        setStartIndex(1);
      }
      
      setSortState(col, ascending);
    }

    /*
     * Set the sort state
     */
    public void setSortState(int col, boolean isAscending)
    {
      m_sortedColumnIndex = col;
      m_sortedColumnAscending = isAscending;
      int size = m_sortingStatus.length;
      for (int i = 0; i < size; i++)
        m_sortingStatus[i] = 1;
      // Sort status codes used here: 1 is unsorted, 2 is ascending and 3 is descending.
      m_sortingStatus[m_sortedColumnIndex] = (m_sortedColumnAscending
          ? 2
          : 3);
    }

    public Object getDataAt(int row, int col)
    {
      Object o = getRealDataAt(row, col);
      // munge schema names specially
      if (col == getColumnIdx("SCHEMA") 
          && !objectList.m_isBaseline
          && objectList.m_schemaMap != null
          && objectList.m_schemaMap.get(o) != null
          && !((String)objectList.m_schemaMap.get(o)).equals(o))
      {
        // schemas are not the same so print out both names
        o = o + " " + "<==>" + " " +
          (String)objectList.m_schemaMap.get(o);
      }
      
      return o;
    }
            
    public Object getRealDataAt(int row, int col)
    {
      if (getRangeRS() == null)
        return null;

      if (getRangeRS() == null)
      {
        return null;
      }
      
      @SuppressWarnings("unused")
      String[] tmpRows = m_rangeRS.getDataAt(row + 1);
      // The range result set is addressed 1-based, while table rows are 0-based.
      String[] columns = m_rangeRS.getDataAt(row + 1);

      if (columns == null)
        return null;
      
      String rval = "";
      int relColIdx = getRangeRSColumnIndex(col);
      
      if (relColIdx >= 0 && relColIdx < columns.length)
      {
        rval = columns[relColIdx];
        // for results table, convert the code for an appropriate display string
        if (   rval != null
            && relColIdx == 4
            && getColumnIdx("RESULT") == col)
        {
          try
          {
            rval = CMUIUtils.getDisplayString(objectList.m_cmrb,
                CMUIUtils.getStateDisplayId(Integer.parseInt(rval)));
          }
          catch (Throwable e)
          {
          }
        }
      }
      
      return rval;
    }

    public int getRowCount()
    {
      if (objectList.m_canViewMetadata)
        return (getRangeRS() != null ? m_rangeRS.getTotalRowCount() : 0);
      else return 0;
    }

    public int getColumnCount()
    {
      return m_columnIds.length;
    }

    public String getImageAt(int row, int col)
    {
      if (row < 0 || col < 0 || col >= m_columnIds.length)
        return null;

      String rVal;
      // Both images and short descriptions read the column id "RESULTS", whereas the translated
      // display column is "RESULT". When getColumnIdx returns -1 there is no image, since
      // getRangeRSColumnIndex maps -1 to nothing and the value comes back as an empty string that
      // fails to parse.
      String result = (String)getDataAt(row, getColumnIdx("RESULTS"));
      if (result == null)
        return null;
      
      int relColIdx = -1;
      int res;

      try
      {
        res = Integer.parseInt(result);
      }
      catch (NumberFormatException nfe)
      {
        // unexpected value
        return null;
      }
      
      // ok, we have a valid result now display appropriate image
      String contextUrl = objectList.m_request.getContextPath() + "/";
      if (res == 4)
        rVal = (contextUrl
            + "/images/not_equals_not_clickable.gif");
      else if (res == 3)
        rVal = (contextUrl
            + "/images/same_not_clickable.gif");
      else if (res == 1)
        rVal = (contextUrl
            + "/images/lhs_only_not_clickable.gif");
      else if (res == 2)
        rVal = (contextUrl
            + "/images/rhs_only_not_clickable.gif");
      else
        return null;
      
      return rVal;
    }
    
    /*
     * We display different short description for different states
     * of result. Note that this does not have anything to do with actual
     * separate test results which determine why this object is NOTEQUAL
     * (e.g. object missing in left or right schema) and does NOT affect
     * short desc.
     */
    public String getShortDescAt(int row, int col)
    {
      if (row < 0 || col < 0 || col >= m_columnIds.length)
        return null;

      String lookupString = null;
      String result = (String)getDataAt(row, getColumnIdx("RESULTS"));
      if (result == null)
        return null;
      int relColIdx = -1;
      int res;
      try
      {
        res = Integer.parseInt(result);
      }
      catch (NumberFormatException nfe)
      {
        // unexpected value
        return null;
      }

      // ok, we have a valid result now display appropriate short description
      if (res == 4)
        lookupString = "DIFFERENT_LONG";
      else if (res == 3)
        lookupString = "SAME_LONG";
      else if (res == 1)
        lookupString = "LEFT_ONLY_LONG";
      else if (res == 2)
        lookupString = "RIGHT_ONLY_LONG";

      return CMUIUtils.getDisplayString(objectList.m_cmrb, lookupString);
    }
    
    public String getUrlAt(int row, int col)
    {
      if (row < 0 || col < 0 || col >= m_columnIds.length)
        return null;

      if (CMUIUtils.isBaselineType(objectList.m_specType))
        return getViewBLObjectUrlAt(row, col);
      else
        return getDiffViewerUrlAt(row, col);
    }

    /*
     * Return the url link value for an object in the diff viewer page.
     * Currently we only have a link for not-equals objects.
     */
    private String getDiffViewerUrlAt(int row, int col)
    {
      String result = (String)getDataAt(row, getColumnIdx("RESULTS"));
      if (result == null)
        return null;

      int relColIdx = -1;
      int res;
      try
      {
        res = Integer.parseInt(result);
      }
      catch (NumberFormatException nfe)
      {
        return null;
      }

      // diff view only available for not equal
      if (res != 4)
        return null;

      // get the data from the hidden columns to pull back the required values

      // get the schema name
      String objectSchema = (String)getRealDataAt(row, getColumnIdx("SCHEMA"));
      if (objectSchema != null)
        objectSchema = objectSchema.trim();

      // get the object name
      String objectName = (String)getDataAt(row, getColumnIdx("NAME"));
      if (objectName != null)
        objectName = objectName.trim();
      
      // get the object type
      String objectType = (String)getDataAt(row, getColumnIdx("OBJECTTYPE"));
      if (objectType != null)
        objectType = objectType.trim();
      
      String url = CMLinkUtils.getDiffViewerURL(objectList.m_context, objectList.m_guid, objectList.m_version, 
          objectName, objectType, objectSchema, objectList.m_target, objectList.m_targetType, 
          objectList.m_container, null);
      url = ParamUtil.appendParams(url, "name,specGuid,specType,cancelURL", objectList.m_request);
      return url;
    }

    /*
     * Return the url link value for an object in the baseline view definition page.
     */
    private String getViewBLObjectUrlAt(int row, int col)
    {
      // get the data from the hidden colums to pull back the required values

      // get the schema name
      String objectSchema = (String)getDataAt(row, getColumnIdx("SCHEMA"));
      if (objectSchema != null)
        objectSchema = objectSchema.trim();

      // get the object name
      String objectName = (String)getDataAt(row, getColumnIdx("NAME"));
      if (objectName != null)
        objectName = objectName.trim();
      
      // get the object type
      String objectType = (String)getDataAt(row, getColumnIdx("OBJECTTYPE"));
      if (objectType != null)
        objectType = objectType.trim();
      
      String url = CMLinkUtils.getViewBLObjectURL(objectList.m_context, objectSchema, objectName, objectType);
      url = ParamUtil.appendParams(url,
          "cancelURL,name,guid,version,specGuid,target,type," +
          "specType,cmCtxType", objectList.m_request);
      return url;
    }

    /*
     * Construct the query and bindings array and create the range
     * result set for them.
     */
    private void populate()
      throws Exception
    {
      // we are doing a requery, so destroy the previous range rs
      resetRangeRS();

      buildQueryAndBindings();

      try
      {
        m_rangeRS = new RangeAccessResultSet(objectList.m_repConn,m_query, m_bindings, 
            getRangeRSColumnCount(), s_blockSize);
        m_rangeRS.setFetchSize(s_fetchSize);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw e;
      }
    }

    /*
     * Build the query and bindings.
     * Note if not baseline type, the clause on state is not included
     * if the show option is 0.
     */
    private void buildQueryAndBindings()
    {
      // clean up state
      m_query = null;
      m_bindings = null;
      
      // baseline and comparison will both valid values for object_schema,
      // object_name, object_type
      int numBinds = 3;
      StringBuffer query = ((objectList.m_isBaseline)
          ? (new StringBuffer(
              "select object_schema as object_schema, " +
              "object_name as object_name, " +
              "decode (object_type , 0, 'TABLE' , 1, 'INDEX' , 2, 'VIEW' , " +
              "3, 'TRIGGER' , 4, 'SYNONYM' , 5, 'PACKAGE' , " +
              "6, 'PACKAGE BODY' , 7, 'PROCEDURE' , 8, 'FUNCTION' , " +
              "9, 'SEQUENCE' , 10, 'DATABASE LINK' , " +
              "11, 'MATERIALIZED VIEW' , 12, 'MATERIALIZED VIEW LOG' , 13, 'CLUSTER' , " +
              "14, 'TABLESPACE' , 15, 'ROLLBACK SEGMENT' , " +
              "16, 'USER' , 17, 'ROLE' , 18, 'PROFILE' , 'UNKNOWN') as object_type, " +
              "object_type as typcode from mgmt_cm_baseline_objects " +
              "where baseline_guid = hextoraw(?) and " +
              "first_version <= (?) and last_version  >= (?) "))
          : (new StringBuffer(
              "select object_schema as object_schema, " +
              "object_name as object_name, " +
              "decode (object_type , 0, 'TABLE' , 1, 'INDEX' , 2, 'VIEW' , " +
              "3, 'TRIGGER' , 4, 'SYNONYM' , 5, 'PACKAGE' , " +
              "6, 'PACKAGE BODY' , 7, 'PROCEDURE' , 8, 'FUNCTION' , " +
              "9, 'SEQUENCE' , 10, 'DATABASE LINK' , " +
              "11, 'MATERIALIZED VIEW' , 12, 'MATERIALIZED VIEW LOG' , 13, 'CLUSTER' , " +
              "14, 'TABLESPACE' , 15, 'ROLLBACK SEGMENT' , " +
              "16, 'USER' , 17, 'ROLE' , 18, 'PROFILE' , 'UNKNOWN') as object_type, " +
              "object_type as typecode, " +
              "state as state " +
              "from mgmt_cm_comparison_objects where " +
              "comparison_guid = hextoraw(?) and " +
              "first_version <= (?) and last_version  >= (?) "))
          );

      boolean addedShowState = false;
      // add a clause for state only when we have comparison spec and 
      // the show option isn't 0.
      if (   !objectList.m_isBaseline 
           && !String.valueOf(0).equals(objectList.m_showOption))
      {
        // Show option 0 means no state filter; any other value is bound as the state to match. The
        // default show option is 4.
        query.append("and state = ? ");
        addedShowState = true;
        numBinds++;
      }

      String objSchema = "%";
      String objName   = "%";
      String objType   = "%";

      boolean addedObjSchema = false;

      // load schema, etc info if we have it
      if (objectList.m_listComm != null)
      {
        String tmp;
        
        if ( (tmp = objectList.m_listComm.getSearchSchema()) != null
            && !(tmp = tmp.trim()).equals("") )
        {
          query.append("and object_schema like ? ");
          // The leading "%" from the initializer plus the trailing one make a contains-match. For
          // example, a search schema of "scott " becomes "%SCOTT%".
          objSchema += tmp.toUpperCase() + "%";
          numBinds++;
          addedObjSchema = true;
        }
        
        if ( (tmp = objectList.m_listComm.getSearchObjectName()) != null
            && !(tmp = tmp.trim()).equals("") )
          objName += tmp.toUpperCase() + "%";

        if (objectList.m_listComm.getSearchType() != null
            && !"ALL_SCHEMA_TYPES".equals(objectList.m_listComm.getSearchType()))
        {
          objType = objectList.m_listComm.getSearchType();
        }
      }

      {
        // add the rest of the query builder
        query.append(
            "and object_name   like ? and " +
            "object_type   like ? ORDER BY object_name");
        numBinds += 2;

        m_query = query.toString();

        // set the bindings at the end because we know how many there
        // will be only after we build the full query
        m_bindings = new String[numBinds];
        int bindIndex = 0;

        m_bindings[bindIndex++] = objectList.m_guid;
        m_bindings[bindIndex++] = String.valueOf(objectList.m_version);
        m_bindings[bindIndex++] = String.valueOf(objectList.m_version);

        if (addedShowState)
          m_bindings[bindIndex++] = objectList.m_showOption;
        if (addedObjSchema)
          m_bindings[bindIndex++] = objSchema;
        m_bindings[bindIndex++] = objName;
        // The last binding is written without incrementing, so bindIndex must equal numBinds - 1
        // here. Any new clause must add to numBinds and bind in the same order it was appended to
        // the query.
        m_bindings[bindIndex]   = objType;
      }
    }

    /*
     * If the range resul tset has been previously populated, destroy it.
     */
    private void resetRangeRS()
    {
      m_rangeRS = null;
      // reset the start index
      setStartIndex(0);
    }

    public String getQuery()
    {
      return m_query;
    }

    public String[] getBindings()
    {
      return m_bindings;
    }

    public void setStartIndex(int index)
    {
      // Any value of 0 or less is clamped to 1, so resetRangeRS's setStartIndex(0) actually starts
      // at the first row.
      m_startIndex = (index > 0 ? index : 1);
      // set the start index on the current resultset so it
      // is propagated to the db
      if (getRangeRS() != null)
        m_rangeRS.setStartIndex(m_startIndex);
    }

    /*
     * Return the RangeAccessResultSet instance corresponding to this
     * two dimensional data source.  We will lazily instantiate this
     * instance if necessary.
     */
    public RangeAccessResultSet getRangeRS()
    {
      // lazily init the range rs if necessary
      if (m_rangeRS != null)
        return m_rangeRS;

      try
      {
        m_rangeRS = new RangeAccessResultSet(objectList.m_repConn, m_query, m_bindings,
            getRangeRSColumnCount(), s_blockSize);
        m_rangeRS.setFetchSize(s_fetchSize);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      return m_rangeRS;
    }

    private int getRangeRSColumnCount()
    {
      // Baseline selects four columns and comparison five, matching the two select lists in
      // buildQueryAndBindings. Changing either select list means changing this count and
      // getRangeRSColumnIndex.
      return (objectList.m_isBaseline ? 4 : 5);
    }

    /*
     * Given the column index for the underlying two dimensional data source,
     * maps that index to an index of the column for our RangeAccessResultSet.
     * Returns -1 for an unsupported column.
     */
    private int getRangeRSColumnIndex(int colIdx)
    {
      int rval = -1;

      // Maps UI column positions to the select list order (schema, name, decoded type, type code,
      // and for comparisons state). For comparisons, UI columns 2 and 4 both read state, 3 reads
      // the decoded type and 5 the type code. For baselines, 2 reads the decoded type and 3 the
      // type code.
      if (colIdx == 0 || colIdx == 1)
        rval = colIdx;
      else if ((objectList.m_isBaseline && colIdx == 2) || (!objectList.m_isBaseline && colIdx == 3))
        rval = 2;
      else if ((objectList.m_isBaseline && colIdx == 3) || (!objectList.m_isBaseline && colIdx == 5))
        rval = 3;
      else if (!objectList.m_isBaseline && (colIdx == 2 || colIdx == 4))
        rval = 4; // state column
      // else unsupported col idx, so return -1

      return rval;
    }
  }

  /**
   * Table UI data source for the object list table.
   */
  static class ObjectListTableUI extends SimpleTableUIDataSource
  {
    private final CMObjectList objectList;
    
    public ObjectListTableUI(CMObjectList objectList, TwoDDataSource twoDSrc)
    {
      super(twoDSrc);
      this.objectList = objectList;
      setIndexOfFirstVisibleRow(0);
    }

    public String getUrlAt(int indexOfRow, int indexOfColumn)
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)getTwoDDataSource();

      return (twoDSrc.getUrlAt(indexOfRow, indexOfColumn));
    }
    
    public String getImageAt(int indexOfRow, int indexOfColumn)
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)getTwoDDataSource();

      return (twoDSrc.getImageAt(indexOfRow, indexOfColumn));
    }

    public String getQuery()
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)getTwoDDataSource();

      return (twoDSrc.getQuery());
    }

    public String[] getBindings()
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)getTwoDDataSource();

      return (twoDSrc.getBindings());
    }
    
    public String getImageWidthAt(int indexOfRow, int indexOfColumn) { return "16"; }
    public String getImageHeightAt(int indexOfRow, int indexOfColumn) { return "16"; }
    
    public String getShortDescAt(int indexOfRow, int indexOfColumn)
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)getTwoDDataSource();

      return (twoDSrc.getShortDescAt(indexOfRow, indexOfColumn));
    }
    
    /*
     * Make sure to reset the start index within the range resultset
     * in addition to reseting the ivar on this table ui, so that the
     * rows fetched always start at the first visible row.
     */
    public void setIndexOfFirstVisibleRow(int index)
    {
      super.setIndexOfFirstVisibleRow(index);
      ObjectListTwoDS twoDSrc = null;
      RangeAccessResultSet rangeRS = null;

      if ((twoDSrc = (ObjectListTwoDS)getTwoDDataSource()) != null)
      {
        // The table index is 0-based and the range result set start is 1-based, so first visible
        // row 0 maps to start index 1.
        twoDSrc.setStartIndex(index + 1);
        if ((rangeRS = twoDSrc.getRangeRS()) != null)
          rangeRS.refresh();
      }
    }
            
    public String getFormValueName(int colIdx)
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)twoDDataSource;
      String colIds[] = twoDSrc.getColumnIds();
      return (colIds != null && colIdx >= 0 && colIdx < colIds.length
              ? colIds[colIdx]
              : null);
    }
    
    public int getColumnIdx(String colID)
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)twoDDataSource;
      return twoDSrc.getColumnIdx(colID);
    }
    
    public boolean isColumnHidden(int colIdx)
    {
      ObjectListTwoDS twoDSrc = (ObjectListTwoDS)twoDDataSource;
      String colIds[] = twoDSrc.getColumnIds();
      // The "RESULTS" column is hidden and only feeds images, descriptions and links.
      return (colIds != null && colIds[colIdx].equals("RESULTS"));
    }
    
    public boolean isExceedMaxRowCount()
    {
      if (twoDDataSource == null)
        return false;
      
      RangeAccessResultSet rangeRS = ((ObjectListTwoDS)twoDDataSource).getRangeRS();
      if (rangeRS == null)
        return false;
      
      return rangeRS.isExceedMaxRowCount();
    }
  }
}
