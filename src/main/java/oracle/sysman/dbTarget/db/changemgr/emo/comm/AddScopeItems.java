/*
 * Builds and holds the data behind a page for picking schemas or objects to add to a
 * change-management scope, searched either live in a database or in a stored baseline. The
 * constructor fixes the mode flags and builds the table headers; setupSearchTypes fills the type
 * list; a populate method then runs a LIKE-filtered query and fills m_items, capped at
 * s_maximumItemsAllowed rows. For an exclude list inside a comparison, populateFromRight rebuilds
 * m_items by merging the left schemas with the right source's schemas. Page navigation and
 * getSelectedItems both copy the request's checked rows into a "selected" flag on each item, so
 * selections survive across table pages.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * One instance keeps state across requests: the search fields, the item list and its selection
 * flags persist until a populate call replaces them, and updateRequest and updateContext swap in
 * the live request and context.
 */
public class AddScopeItems
{

  /**
   * Row cap for a search; the database queries ask for one row more (rownum <= 2001) so the
   * populate loop can tell a full result from one that was cut off.
   */
  public static final int s_maximumItemsAllowed = 2000;

  public static final String s_beanKey = "addItemsBean";

  /**
   * Add object names as opposed to schema names
   */
  private boolean m_objectMode = false;

  /**
   * Current locale
   */
  private Locale m_locale;

  /**
   * Request and context objects
   */
  private HttpServletRequest m_request;
  private ServletContext m_context;

  /**
   * Cancel URL
   */
  private String m_cancelURL;

  /**
   * Search attribute data
   */
  private GenDataObjectList m_searchTypes;
  /**
   * Search inputs, bound into the queries as LIKE patterns; m_searchType holds a value from
   * m_searchTypes such as "DATABASE LINK", or "ALL_SCHEMA_TYPES" for no type filter.
   */
  private String m_searchType;
  private String m_searchSchema;
  private String m_selectSchemaDestination;
  private String m_searchObjectName;

  /**
   * Value of the indicator (phase)
   */
  private int m_value;

  /**
   * List of items to add
   */
  private GenDataObjectList m_items;

  /**
   * LOV component information
   */
  private GenDataObjectList m_columnHeaders;
  private GenDataObjectList m_selection;

  /**
   * Max rows exceeded
   */
  private boolean m_isMaxRowsExceeded = false;

  /**
   *  Source baseline information
   */
  private String m_guid;
  /**
   * A baseline is searched only when m_guid is set and m_version is positive; see
   * useBaselineSource.
   */
  private int m_version;

  /**
   * Whether it is comparison or not, and whether it is an exclude list
   */
  private boolean m_isComparison = false;
  private boolean m_isExclude = false;

  /**
   * Scope info of the right source of the comparison left scope
   */
  private String m_rightId;
  /**
   * When the right source is a baseline, m_rightId is bound as its guid and m_rightVersion as the
   * version in range.
   */
  private int m_rightVersion;
  private boolean m_isRightSourceDB = false;
  /**
   * Connection to the right target when it is a database; it is supplied by the caller and
   * populateFromRight does not close it.
   */
  private Connection m_rightTgtConn;

  /**
   * constructor
   * @param request
   * @param context
   * @param objectMode
   * @param isComparison
   * @param isExclude
   * @param cancelURL
   */
  public AddScopeItems(HttpServletRequest request,
                       ServletContext context,
                       boolean objectMode,
                       boolean isComparison,
                       boolean isExclude,
                       String cancelURL)
  {
    m_request = request;
    m_context = context;
    m_objectMode = objectMode;
    m_isComparison = isComparison;
    m_isExclude = isExclude;
    m_cancelURL = cancelURL;
    // The locale must be set before setupColumnHeaders runs, since every header text is looked up
    // in a locale bundle, and the mode flags above decide which headers it builds.
    m_locale = request.getLocale();

    setupColumnHeaders();
  }

  //////////////////////////////////////////////////////////////////////////////
  //                           Column headers                                 //
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Setup column headers
   */
  public void setupColumnHeaders()
  {
    // Builds one, two or three headers: two (left and right schema) for a comparison exclude list,
    // otherwise a schema column, followed by name and type columns in object mode. Changing the
    // mode flags later has no effect on the headers until this is called again.
    m_columnHeaders = new GenDataObjectList(false);

    ResourceBundle resources =
      ResourceBundle.getBundle(DBObjectMsg.class.getName(), m_locale);

    // depending on the mode add schema or object info
    DictionaryData schemaHeader = new DictionaryData();
    if(!getComparisonExclude())
    {
      schemaHeader.put("text", CMUIUtils.getDisplayString(resources,
                                                          "SCHEMA"));
      schemaHeader.put("sort", "yes");
      m_columnHeaders.addItem(schemaHeader);
      if (m_objectMode)
      {
        DictionaryData nameHeader = new DictionaryData();
        nameHeader.put("text",
                       CMUIUtils.getDisplayString(resources, "NAME"));
        nameHeader.put("sort", "yes");
        m_columnHeaders.addItem(nameHeader);
        DictionaryData typeHeader = new DictionaryData();
        typeHeader.put("text",
                       CMUIUtils.getDisplayString(resources, "TYPE"));
        typeHeader.put("sort", "yes");
        m_columnHeaders.addItem(typeHeader);
      }
    }
    else
    {
      ResourceBundle comResources = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
                                                             m_locale);
      DictionaryData columnHeader = new DictionaryData();
      columnHeader.put("text",
                       CMUIUtils.getDisplayString(comResources,
                                                  "LEFT_SCHEMA"));
      columnHeader.put("sort", "yes");
      m_columnHeaders.addItem(columnHeader);

      columnHeader = new DictionaryData();
      columnHeader.put("text",
                       CMUIUtils.getDisplayString(comResources,
                                                  "RIGHT_SCHEMA"));
      columnHeader.put("sort", "yes");
      m_columnHeaders.addItem(columnHeader);
    }
  }

  /**
   * Set Column Information for the content or columnHeader Information
   */
  private void setColumnInfo()
  {
    // Gives m_items one ColumnInfo per header, so it needs both lists to exist; both populate
    // paths create m_items just before calling this. Column i is sorted with the comparator
    // SpecifyScope returns for index i and the current comparison-exclude mode.
    ColumnInfo[] info = null;
    String element = null;
    int length;

    if ((m_columnHeaders == null) ||
        (m_items == null) ||
        (0 >= (length = m_columnHeaders.getLength())))
    {
      return;
    }

    info = new ColumnInfo[length];
    element = null;
    for (int i = 0; i < length; i++)
    {
      DictionaryData tempCol = (DictionaryData) m_columnHeaders.getItem(i);
      if (tempCol != null)
      {
        // If a header entry is null, element keeps the previous header's text.
        element = (String)tempCol.selectValue(null, "text");
      }

      info[i] = new ColumnInfo(element,
                               SpecifyScope.getNewComparator(i, getComparisonExclude()),
                               true);
    }

    m_items.setColumnInfo(info);
  }

  //////////////////////////////////////////////////////////////////////////////
  //                              Source Baseline                             //
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Set the current source baseline information.
   * @param String guid The guid
   * @param int version The version
   */
  public void setGuidVersion(String guid,
                             int version)
  {
    m_guid = guid;
    m_version = version;
  }

  /**
   * If there is a source baseline
   * @return boolean
   */
  public boolean useBaselineSource()
  {
    // A version of zero or less counts as no baseline even when a guid is set.
    if (m_guid != null && m_version > 0)
    {
      return true;
    }

    return false;
  }

  /**
   * Get the m_guid as a string
   * @return String
   */
  public String getLovBLGuid()
  {
    return m_guid;
  }

  /**
   * Get the m_version as a string
   * @return String
   */
  public String getLovBLVersion()
  {
    // For example a version of 3 is returned as "3".
    return String.valueOf(m_version);
  }

  //////////////////////////////////////////////////////////////////////////////
  //                            Handle Search Types                           //
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Setup search types
   * @param connection
   */
  public void setupSearchTypes(Connection connection)
  {
    // Only setup if in object mode
    if (m_objectMode)
    {
      // First get bundle
      ResourceBundle resources = ResourceBundle.getBundle(DBObjectMsg.class.getName(),
                                                          m_locale);

      // Need to check whether we are in 9i
      boolean is9i = false;
      // With no connection, is9i stays false and every type id is offered.
      String dbVersion = null;
      if (connection != null)
      {
        dbVersion = ((EMConnection) connection).getDBVersion();
        is9i = SpecifyScope.isVersionBetween9iAnd92(dbVersion);
      }

      // The list always starts with the "ALL_SCHEMA_TYPES" entry, which the populate step turns
      // into a "%" type pattern.
      m_searchTypes = new GenDataObjectList(false);

      DictionaryData temp = null;
      temp = new DictionaryData();
      temp.put("text",
               CMUIUtils.getDisplayString(resources, "ALL_SCHEMA_TYPES"));
      temp.put("value", "ALL_SCHEMA_TYPES");
      m_searchTypes.addItem(temp);
      temp = null;

      String type = null;
      for (int i=0 ; i<SpecListDescriptors.S_SCHEMA_TYPE_IDS.length ; i++)
      {
        type = SpecListDescriptors.S_SCHEMA_TYPE_IDS[i];
        // On a database whose version SpecifyScope places between 9i and 9.2, type ids listed in
        // s_disabledSType9i are left out of the list.
        if (!is9i || !SpecListDescriptors.s_disabledSType9i.containsKey(type))
        {
          temp = new DictionaryData();
          temp.put("text", CMUIUtils.getDisplayString(resources, type));
          // Three ids are stored with underscores but searched by the spaced names that the TYPE
          // column holds, e.g. "MATERIALIZED_VIEW_LOG" is offered with value "MATERIALIZED VIEW
          // LOG".
          if ("DATABASE_LINK".equals(type))
          {
            temp.put("value", "DATABASE LINK");
          }
          else if ("MATERIALIZED_VIEW".equals(type))
          {
            temp.put("value", "MATERIALIZED VIEW");
          }
          else if ("MATERIALIZED_VIEW_LOG".equals(type))
          {
            temp.put("value", "MATERIALIZED VIEW LOG");
          }
          else
          {
            temp.put("value", type);
          }
          m_searchTypes.addItem(temp);
        }
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  //                            General Methods                               //
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Reset container
   */
  public void resetItems()
  {
    // Clears the list and the overflow flag and restarts m_value at 1 before each new search.
    m_items = null;
    m_isMaxRowsExceeded = false;
    m_value = 1;
  }

  /**
   * Return if max rows is exceeded
   * @return
   */
  public boolean isMaxRowsExceeded()
  {
    // Reports overflow only while a non-empty list is loaded, so a reset or an empty list hides a
    // stale flag.
    if ((m_items != null) &&
        (m_items.getMax() > 0) &&
        (m_isMaxRowsExceeded))
    {
      return true;
    }

    return false;
  }

  //////////////////////////////////////////////////////////////////////////////
  //                                ServletHelper                             //
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Update request
   * @param request
   */
  public void updateRequest(HttpServletRequest request)
  {
    m_request = request;
  }

  /**
   * Update context
   * @param context
   */
  public void updateContext(ServletContext context)
  {
    m_context = context;
  }

  /**
   * Handle navigation on items table.
   * @param info: page info
   */
  public void handleItemsTableNavigation(PageInfo info)
  {
    // There is no more action.
    if (m_items == null)
    {
      return;
    }

    // Checked rows on the page being left are stored before navigation changes the visible range;
    // otherwise those checks would be lost.
    HttpServletRequest request = info.getServletRequest();
    saveSelections(request);
    int value = CMUIUtils.navigate(m_items, request);
    // A negative result from CMUIUtils.navigate leaves m_value unchanged.
    if (value >= 0)
    {
      m_value = value;
    }
  }

  /**
   * Populate add items container
   * @throws SQLException
   */
  public void populate()
    throws SQLException
  {
    // This form serves baseline searches only, so it does nothing until setGuidVersion has
    // supplied a guid.
    if (m_guid == null)
    {
      return;
    }

    resetItems();

    m_items = new GenDataObjectList();
    setColumnInfo();

    Connection connection = null;
    try
    {
      connection = CMDBUtils.getRepConnection(m_request,
                                              m_context);
      // Passing a null connection to getAddItemsSQL selects the baseline SQL, which reads the
      // repository tables; the repository connection is opened here and closed in the finally
      // block.
      populate(connection, getAddItemsSQL(null));
    }
    catch (SQLException e)
    {
      throw (e);
    }
    finally
    {
      JDBCUtil.close(connection);
    }
  }

  /**
   * Populate add items container from the given connection
   * @param connection
   * @throws SQLException
   */
  public void populate(Connection connection)
    throws IllegalArgumentException, SQLException
  {
    // Searches the live database behind the given connection, which the caller owns and this
    // method does not close.
    if (connection == null)
    {
      throw new IllegalArgumentException("Null connection populating add items.");
    }

    resetItems();

    m_items = new GenDataObjectList();
    setColumnInfo();

    // The SQL is chosen from the connection: its database version decides which object query is
    // used.
    populate(connection, getAddItemsSQL(connection));
  }

  /**
   * Populate the items
   * @param connection
   * @param sql
   * @throws SQLException
   */
  private void populate(Connection connection, String sql)
    throws SQLException

  {
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try
    {
      int column = 1;

      // Placeholders are bound strictly in the order getAddItemsSQL writes them: baseline guid and
      // version twice, then the schema pattern, then in object mode the name pattern and the type
      // pattern.
      statement = connection.prepareStatement(sql);

      // The version is bound twice because a baseline object counts when first_version <= version
      // <= last_version.
      if (useBaselineSource())
      {
        statement.setString(column++, m_guid);
        statement.setInt(column++, m_version);
        statement.setInt(column++, m_version);
      }

      // The schema search becomes a contains-match pattern: " scott " is trimmed and wrapped into
      // "%scott%", then upper-cased to "%SCOTT%"; with no search text, "%" matches every schema.
      String schemaValue = "%";
      if (m_searchSchema != null)
      {
        schemaValue = schemaValue + m_searchSchema.trim() + "%";
      }
      statement.setString(column++, schemaValue.toUpperCase());

      // bind variables for object mode
      if (m_objectMode)
      {
        String objectValue = "%";
        if (m_searchObjectName != null)
        {
          objectValue = objectValue + m_searchObjectName.trim().toUpperCase() + "%";
        }
        statement.setString(column++, objectValue);

        // A concrete type is bound as-is and matched with LIKE against TYPE; "ALL_SCHEMA_TYPES"
        // binds "%", matching every type the query allows.
        if (!"ALL_SCHEMA_TYPES".equals(m_searchType))
        {
          statement.setString(column++, m_searchType.trim());
        }
        else
        {
          statement.setString(column++, "%");
        }
      }
      resultSet = statement.executeQuery();

      column = 1;
      DictionaryData temp = null;

      // The result set is read by position: schema mode reads column 1 only; object mode reads
      // schema, name, type, type code and, from the database queries, object_id.
      int count = 0;
      while (resultSet.next())
      {
        // count is compared before it grows, so rows 1 to 2000 are added and reading the 2001st
        // row flags overflow and stops, keeping exactly 2000 items.
        if (count++ == AddScopeItems.s_maximumItemsAllowed)
        {
          m_isMaxRowsExceeded = true;
          return;
        }

        if (!m_objectMode)
        {
          temp = new DictionaryData();
          temp.put("sname", resultSet.getString(1));
        }
        else
        {
          column = 1;
          temp = new DictionaryData();
          temp.put("sname", resultSet.getString(column++));
          temp.put("oname", resultSet.getString(column++));
          temp.put("otype", resultSet.getString(column++));
          temp.put("typecode", resultSet.getString(column++));
          // The baseline query returns only four columns, and the m_guid check short-circuits
          // before column five is read, so "objid" is stored only for database results with a
          // non-null object_id.
          if (m_guid == null &&
              resultSet.getString(column) != null)
          {
            temp.put("objid", resultSet.getString(column));
          }
        }
        m_items.addItem(temp);
      }
    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }

  /**
   * Return the SQL string
   * @param connection
   * @return
   */
  private String getAddItemsSQL(Connection connection)
  {
    String sql = null;
    // A non-null connection means a live database search; otherwise the baseline query is built,
    // or null is returned when there is no usable baseline.
    if (connection != null)
    {
      // Object queries are built only for an EMConnection, whose version picks the query; any
      // other connection, or schema mode, gets the schema list query.
      if (m_objectMode &&
          connection instanceof EMConnection)
      {
        String dbVersion = ((EMConnection) connection).getDBVersion();
        // From 9.2 up, materialized views (code 11) and their logs (code 12) come from
        // dba_snapshots and dba_snapshot_logs and are unioned in with a null object_id, so the
        // outer filter sees one TYPE column for all of them.
        if (SpecifyScope.isVersionNoLowerThan92(dbVersion))
        {
          StringBuffer buf = new StringBuffer();
          buf.append("select * FROM ( select owner as SCHEMA, object_name as NAME");
          buf.append(", object_type as TYPE");
          buf.append(", decode (object_type ");
          buf.append(", 'TABLE', 0");
          buf.append(", 'INDEX', 1");
          buf.append(", 'VIEW', 2");
          buf.append(", 'TRIGGER', 3");
          buf.append(", 'SYNONYM', 4");
          buf.append(", 'PACKAGE', 5");
          buf.append(", 'PACKAGE BODY', 6");
          buf.append(", 'PROCEDURE', 7");
          buf.append(", 'FUNCTION', 8");
          buf.append(", 'SEQUENCE', 9");
          buf.append(", 'DATABASE LINK', 10");
          buf.append(", 'CLUSTER', 13");
          // TYPE_CODE uses the same numbers as the baseline table's object_type, e.g. 'DATABASE
          // LINK' gives 10 here and 10 maps back to 'DATABASE_LINK' in the baseline query.
          buf.append(", -1) as TYPE_CODE, object_id from dba_objects");
          buf.append(" union select OWNER as SCHEMA, NAME, 'MATERIALIZED VIEW' AS TYPE");
          buf.append(", 11 as TYPE_CODE");
          buf.append(", NULL AS OBJECT_ID from dba_snapshots ");
          // union materialized view logs
          buf.append("union select LOG_OWNER AS SCHEMA, LOG_TABLE AS NAME, 'MATERIALIZED VIEW LOG' AS TYPE");
          buf.append(", 12 AS TYPE_CODE");
          buf.append(", NULL AS OBJECT_ID from dba_snapshot_logs )");
          buf.append(" where SCHEMA like ? and ");
          buf.append("NAME like ? and TYPE IN ( 'TABLE', ");
          buf.append(" 'INDEX', ");
          buf.append(" 'VIEW', ");
          buf.append(" 'TRIGGER', ");
          buf.append(" 'SYNONYM', ");
          buf.append(" 'PACKAGE', ");
          buf.append(" 'PACKAGE BODY', ");
          buf.append(" 'PROCEDURE', ");
          buf.append(" 'FUNCTION', ");
          buf.append(" 'SEQUENCE', ");
          buf.append(" 'DATABASE LINK', ");
          buf.append(" 'MATERIALIZED VIEW', ");
          buf.append(" 'MATERIALIZED VIEW LOG', ");
          buf.append(" 'CLUSTER' ) ");
          buf.append("and TYPE like ? ");
          // The cap is applied in the SQL as s_maximumItemsAllowed + 1, which is 2001, so at most
          // one extra row is fetched to detect overflow.
          buf.append(" and rownum <= "+ (s_maximumItemsAllowed+1));
          sql = buf.toString();
        }
        else
        {
          // Older releases get dba_objects only, restricted to nine types coded 0 to 8.
          StringBuffer buf = new StringBuffer();
          buf.append("select owner as SCHEMA, object_name as NAME");
          buf.append(", object_type as TYPE");
          buf.append(", decode (object_type ");
          buf.append(", 'TABLE', 0");
          buf.append(", 'INDEX', 1");
          buf.append(", 'VIEW', 2");
          buf.append(", 'TRIGGER', 3");
          buf.append(", 'SYNONYM', 4");
          buf.append(", 'PACKAGE', 5");
          buf.append(", 'PACKAGE BODY', 6");
          buf.append(", 'PROCEDURE', 7");
          buf.append(", 'FUNCTION', 8");
          buf.append(", -1) as TYPE_CODE, object_id from dba_objects");
          buf.append(" where owner like ? and ");
          buf.append("object_name like ? and object_type IN ( 'TABLE', ");
          buf.append(" 'INDEX', ");
          buf.append(" 'VIEW', ");
          buf.append(" 'TRIGGER', ");
          buf.append(" 'SYNONYM', ");
          buf.append(" 'PACKAGE', ");
          buf.append(" 'PACKAGE BODY', ");
          buf.append(" 'PROCEDURE', ");
          buf.append(" 'FUNCTION' ) ");
          buf.append("and object_type like ? ");
          buf.append(" and rownum <= "+ (s_maximumItemsAllowed+1));
          sql = buf.toString();
        }
      }
      else
      {
        // Schema list: the literal PUBLIC joined with every user name, sorted by name so
        // populateFromRight can merge it.
        StringBuffer buf = new StringBuffer();
        buf.append("select SCHEMA from (select \'");
        buf.append("PUBLIC");
        buf.append("\' as SCHEMA from dual union select distinct username as SCHEMA from dba_users ) where SCHEMA like ? order by SCHEMA");
        sql = buf.toString();
      }
    }
    else if (useBaselineSource())
    {
      // Baseline searches read mgmt_cm_baseline_objects, taking rows whose version span covers the
      // requested version; the guid is bound as hex text and converted with hextoraw.
      if (m_objectMode)
      {
        StringBuffer buf = new StringBuffer();
        buf.append("select SCHEMA, NAME, TYPE, TYPE_CODE from ( select object_schema as SCHEMA, object_name as NAME");
        // The baseline stores a numeric type. It is mapped back to names with underscores, which
        // the type filter reads as spaces so it takes the same values as the dba_objects branch.
        buf.append(", decode (object_type ");
        buf.append(", 0, \'TABLE\' ");
        buf.append(", 1, \'INDEX\' ");
        buf.append(", 2, \'VIEW\' ");
        buf.append(", 3, \'TRIGGER\' ");
        buf.append(", 4, \'SYNONYM\' ");
        buf.append(", 5, \'PACKAGE\' ");
        buf.append(", 6, \'PACKAGE_BODY\' ");
        buf.append(", 7, \'PROCEDURE\' ");
        buf.append(", 8, \'FUNCTION\' ");
        buf.append(", 9, \'SEQUENCE\' ");
        buf.append(", 10, \'DATABASE_LINK\' ");
        buf.append(", 11, \'MATERIALIZED_VIEW\' ");
        buf.append(", 12, \'MATERIALIZED_VIEW_LOG\' ");
        buf.append(", 13, \'CLUSTER\' ");
        buf.append(", \'UNKNOWN\') as TYPE, object_type as TYPE_CODE from mgmt_cm_baseline_objects where ");
        buf.append("baseline_guid = hextoraw(?) and ");
        buf.append("first_version <= (?) and ");
        buf.append("last_version  >= (?) ");
        buf.append("and object_schema like ? ");
        // With the "%" type pattern this outer filter keeps every row, 'UNKNOWN' ones included.
        buf.append("and object_name like ? ) where replace(type, '_', ' ') like ? ");
        sql = buf.toString();
      }
      else
      {
        // Schema mode lists each baseline schema once, ordered by name as the merge in
        // populateFromRight needs.
        StringBuffer buf = new StringBuffer();
        buf.append("select distinct(object_schema) as SCHEMA from mgmt_cm_baseline_objects ");
        buf.append("where baseline_guid  = hextoraw(?) and first_version <= (?) ");
        buf.append("and last_version  >= (?) ");
        buf.append("and object_schema like ? order by object_schema");
        sql = buf.toString();
      }
    }
    return sql;
  }

  /**
   * Return the SQL string for the schemas of the right source
   */
  private String getAddItemsRightSQL()
  {
    String sql = null;
    // The right side is listed with the same schema SQL as the left: a database gets PUBLIC plus
    // its users, a baseline gets its distinct schemas; both are ordered by schema.
    if (m_isRightSourceDB)
    {
      StringBuffer buf = new StringBuffer();
      buf.append("select SCHEMA from (select \'");
      buf.append("PUBLIC");
      buf.append("\' as SCHEMA from dual union select distinct username as SCHEMA from dba_users ) where SCHEMA like ? order by SCHEMA");
      sql = buf.toString();
    }
    else
    {
      StringBuffer buf = new StringBuffer();
      buf.append("select distinct(object_schema) as SCHEMA from mgmt_cm_baseline_objects ");
      buf.append("where baseline_guid  = hextoraw(?) and first_version <= (?) ");
      buf.append("and last_version  >= (?) ");
      buf.append("and object_schema like ? order by object_schema");
      sql = buf.toString();
    }

    return sql;
  }

  /**
   * Set right source information
   * @param rightId
   * @param rightVersion
   * @param isRightSourceDB
   * @param rightTgtConn
   */
  public void setComparisonRightSourceInfo(String rightId,
                                           int rightVersion,
                                           boolean isRightSourceDB,
                                           Connection rightTgtConn)
  {
    m_rightId = rightId;
    m_rightVersion = rightVersion;
    m_isRightSourceDB = isRightSourceDB;
    m_rightTgtConn = rightTgtConn;
  }

  /**
   * Populate comparison scope jsp page by merging the current
   * (left) items with the schemas of the right source.
   */
  void populateFromRight()
  {
    // Needs the left schemas already loaded in m_items, sorted by schema name, since the merge
    // walks both lists once in order.
    if (m_items == null)
    {
      return;
    }

    // Save the result because new items list will be created
    int lsize = m_items.getMax();
    // Copies the left items out by index because m_items is replaced by the merged list below.
    GenDataObjectList lResults = new GenDataObjectList();
    for (int i=0 ; i<lsize ; i++)
    {
      lResults.addItem((DictionaryData)m_items.getActualItem(i));
    }

    // Empty old list and set column info
    m_items = new GenDataObjectList();
    setColumnInfo();

    String sql = null;
    sql = getAddItemsRightSQL();

    // The connection is the caller's right-target connection when the right source is a database,
    // otherwise a repository connection opened here.
    Connection conn = null;
    PreparedStatement query = null;
    ResultSet stmtRes = null;
    String rName = null;
    String lName = null;

    try
    {
       // First get connection
      conn = m_isRightSourceDB ? m_rightTgtConn:
                                 CMDBUtils.getRepConnection(m_request,
                                                            m_context);
      query = conn.prepareStatement(sql);
      int index = 1;

      String schemaValue = "%";
      if (m_searchSchema != null)
      {
        schemaValue = schemaValue + m_searchSchema.trim() + "%";
      }

      // The baseline form binds the right guid and its version twice before the schema pattern;
      // the database form binds only the pattern.
      if (m_isRightSourceDB)
      {
        query.setString(index++, schemaValue.toUpperCase());
      }
      else
      {
        query.setString(index++, m_rightId);
        query.setInt(index++, m_rightVersion);
        query.setInt(index++, m_rightVersion);
        query.setString(index++, schemaValue.toUpperCase());
      }

      // Execute
      stmtRes = query.executeQuery();

      DictionaryData temp = null;

      // Now merge left and right list, both sorted by schema name
      int i = 0;
      // Merge of the two sorted lists, comparing names without regard to case. For left [A, C] and
      // right [B, C]: right B first emits left-only A, then right-only B; right C matches left C
      // and emits a matched C. Result: A(left), B(right), C(both).
      while (stmtRes.next())
      {
        rName = getSafeString(stmtRes.getString(1));
        // Starts at 1 so that when the left list is already used up, the right name is still
        // emitted as right-only below.
        int lrstate = 1;
        while (true)
        {
          if (i < lsize)
          {
            lName = getSafeString((String)((DictionaryData)lResults.getActualItem(i)).selectValue(null, "sname"));

            lrstate = lName.compareToIgnoreCase(rName);
            if (lrstate < 0)
            {
              // LHS item
              temp = createLHSItem(lName);
            }
            else if (lrstate > 0)
            {
              // RHS item
              temp = createRHSItem(rName);
            }
            else
            {
              // Matched item
              temp = createMatchedItem(lName);
            }

            m_items.addItem(temp);

            // A left name is consumed when emitted alone or matched; a right-only emit keeps the
            // left index so that name is compared with the next right name.
            if (lrstate <= 0)
            {
              // Need next left
              i++;
            }

            // After a left-only emit, the same right name is compared again with the next left
            // name.
            if (lrstate < 0)
            {
              // Compare the same right item with the next left
              continue;
            }
          }

          // Reached when the left list ran out during this right name: if it was not matched, it
          // is emitted as right-only. A matched name (lrstate 0) was already added.
          if (i >= lsize && lrstate != 0)
          {
            // Left items exhausted, place rName
            temp = createRHSItem(rName);
            m_items.addItem(temp);
          }
          break;
        }
      }

      // Left names greater than every right name are emitted here as left-only.
      for ( ; i<lsize ; i++)
      {
        // Exhaust leftItems
        lName = getSafeString((String)((DictionaryData)lResults.getActualItem(i)).selectValue(null, "sname"));
        temp = createLHSItem(lName);
        m_items.addItem(temp);

      }
    }
    catch (SQLException se)
    {
      // A SQL failure is printed and not thrown, so m_items keeps the rows merged before the
      // failure.
      se.printStackTrace();
    }
    finally
    {
      // Only the repository connection opened by this method is closed; the right-target
      // connection belongs to the caller.
      if (!m_isRightSourceDB)
      {
        JDBCUtil.close(conn, query, stmtRes);
      }
      else
      {
        JDBCUtil.close(query, stmtRes);
      }
    }
  }

  /**
   * The lrstate values are 1 for a left-only schema, 2 for right-only and 3 for one present on
   * both sides; getSelectedItems tests for 2.
   */
  private static DictionaryData createLHSItem(String name)
  {
      DictionaryData temp = new DictionaryData();
      temp.put("sname", name);
      temp.put("rsname", "");
      temp.put("lrstate", new Integer(1));
      return temp;
  }

  /**
   * Right-only rows leave sname empty and hold the name in rsname.
   */
  private static DictionaryData createRHSItem(String name)
  {
      DictionaryData temp = new DictionaryData();
      temp.put("sname", "");
      temp.put("rsname", name);
      temp.put("lrstate", new Integer(2));
      return temp;
  }

  private static DictionaryData createMatchedItem(String name)
  {
      DictionaryData temp = new DictionaryData();
      temp.put("sname", name);
      temp.put("rsname", name);
      temp.put("lrstate", new Integer(3));
      return temp;
  }

  /**
   * Clear up the string passed
   * @param aString
   * @return
   */
  private static String getSafeString(String aString)
  {
    String tempStr = "";

    // Trims so that names padded with spaces still compare equal in the merge, and turns null into
    // "" so compareToIgnoreCase cannot fail.
    tempStr = (aString != null? aString.trim(): "");
    return tempStr;
  }

  /**
   * Find the selected items out. If there are no
   * items, return null.
   * @param request
   */
  public GenDataObjectList getSelectedItems(HttpServletRequest request)
  {
    // Stores the request's checks first, then returns the flagged items themselves, not copies, in
    // list order.
    if (m_items == null)
    {
      return null;
    }

    saveSelections(request);

    GenDataObjectList selectedItems = new GenDataObjectList(false);

    DictionaryData temp = null;

    int length = m_items.getMax();

    // selected carries over to the next index when an item is null.
    Boolean selected = Boolean.FALSE;
    for (int i = 0; i < length; i++)
    {
      temp = (DictionaryData) m_items.getActualItem(i);
      if (temp != null)
      {
        selected = (Boolean) ( temp).selectValue(null, "selected");
      }

      if (selected != null && selected.booleanValue())
      {
        // For a right-only row (lrstate 2) the schema name is copied from rsname into sname, so
        // callers read every chosen schema from sname; this changes the stored item.
        if (getComparisonExclude())
        {
          // In comparison mode
          Integer lrstate = (Integer)temp.selectValue(null, "lrstate");
          if (lrstate != null && lrstate.intValue() == 2)
          {
            // If RHS-only items are selected, move rname to sname
            temp.put("sname", temp.selectValue(null, "rsname"));
          }
        }

        selectedItems.addItem(temp);
      }
    }

    return selectedItems;
  }

  /**
   * Save the selections
   * @param request
   */
  private void saveSelections(HttpServletRequest request)
  {
    // Selections are only ever set to TRUE here, never cleared, so checks made on earlier pages
    // stay until the list is rebuilt.
    if (request == null ||
        m_items == null)
    {
      return;
    }

    int[] selections =
      CMUIUtils.getSelectedIndicesFor(request,
                                      "itemsTable");

    // No checked rows in the request leaves the existing flags as they are.
    if (selections == null || selections.length <= 0)
    {
      return;
    }

    int length = m_items.getMax();
    Object temp = null;
    int numSelections = selections.length;
    for (int i = 0; i < numSelections; i++)
    {
      // Indices outside 0 to getMax() - 1 are skipped.
      if (selections[i] >= 0 && selections[i] < length)
      {
        temp = m_items.getItem(selections[i]);
        ((DictionaryData) temp).put("selected", Boolean.TRUE);
      }
    }
  }

  /**
   * Set the object mode
   * @param objectMode
   */
  public void setObjectMode(boolean objectMode)
  {
    // The mode changes both the headers and the SQL; headers are rebuilt only by
    // setupColumnHeaders.
    m_objectMode = objectMode;
  }

  /**
   * Get the object mode
   * @return
   */
  public boolean getObjectMode()
  {
    return m_objectMode;
  }

  /**
   * Get the schema mode
   * @return
   */
  public boolean getSchemaMode()
  {
    return !m_objectMode;
  }

  /**
   * Set if it is comparison scope
   * @param isComparison
   */
  public void setComparison(boolean isComparison)
  {
    // Takes effect on the headers only after setupColumnHeaders runs again.
    m_isComparison = isComparison;
  }

  /**
   * Set if it is exclude list
   * @param isExclude
   */
  public void setExclude(boolean isExclude)
  {
    m_isExclude = isExclude;
  }

  /**
   * True if it is in comparison and exclude mode
   * @return
   */
  public boolean getComparisonExclude()
  {
    // Both flags must be set; this single test switches the headers, the column comparators and
    // the right-only handling in getSelectedItems.
    return m_isComparison && m_isExclude;
  }

  /**
   * Get the search types
   * @return
   */
  public DataObjectList getSearchTypes()
  {
    return m_searchTypes;
  }

  /**
   * Get the search type.
   * @return String
   */
  public String getSearchType()
  {
    return m_searchType;
  }

  /**
   * Get the search schema.
   * @return String
   */
  public String getSearchSchema()
  {
    return m_searchSchema;
  }

  /**
   * Get the search schema DESTINATION
   * @return String
   */
  public String getSelectSchemaDestination()
  {
    return m_selectSchemaDestination;
  }

  /**
   * Get the search object name.
   * @return String
   */
  public String getSearchObjectName()
  {
    return m_searchObjectName;
  }

  /**
   * Set the search type.
   * @param searchType
   */
  public void setSearchType(String searchType)
  {
    m_searchType = searchType;
  }

  /**
   * Set the search schema.
   * @param searchSchema
   */
  public void setSearchSchema(String searchSchema)
  {
    m_searchSchema = searchSchema;
  }

  /**
   * Set the search object name.
   * @param searchObjectName
   */
  public void setSearchObjectName(String searchObjectName)
  {
    m_searchObjectName = searchObjectName;
  }

  /**
   * Get the value.
   * @return
   */
  public int getValue()
  {
    return m_value;
  }

  /**
   * Set the value.
   * @param value
   */
  public void setValue(int value)
  {
    m_value = value;
  }

  /**
   * Get the maximum value.
   * @return int
   */
  public int getMaxValue()
  {
    // Zero when nothing has been loaded, so callers can size the table without checking for null.
    return m_items == null ? 0 : m_items.getMax();
  }

  /**
   * Get the items.
   * @return DataObjectList
   */
  public DataObjectList getItems()
  {
    return m_items;
  }

  /**
   * Get the column headers.
   * @return DataObjectList
   */
  public DataObjectList getColumnHeaders()
  {
    return m_columnHeaders;
  }

  /**
   * Get selection
   * @return
   */
  public DataObjectList getSelection()
  {
    return m_selection;
  }

  /**
   * Get cancel URL
   * @return
   */
  public String getCancelURL()
  {
    return m_cancelURL;
  }
}
