/*
 * Shows the rows of a table or view, or of the object a synonym points to, as a grid limited to
 * the columns the user picks. initialize first works out the real owner, name and type through
 * setFinalObjectValues and builds the quoted FROM clause from them. setColumnsInfo then reads the
 * column names and types from sys.dba_tab_columns and records the types the browser cannot show.
 * populate turns the chosen display option, filter columns and where clause into a SELECT through
 * getSql and hands it, with numeric type codes, to the browsing data source. getNumRowsInfo counts
 * rows for the option message, so initialize has to run before any of these calls.
 */
package oracle.sysman.emo.adm.schema;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.table.TableAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DisplayContentsObject extends SchemaObject
{

  /**
   * The m_schemaName, m_objectName and m_objectType fields hold the object actually browsed, which
   * for a synonym is its target rather than getSchemaName()/getName().
   */
  protected String m_eventType = "";
  protected String m_schemaName = "";
  protected String m_objectName = "";
  protected String m_objectType = "";
  /**
   * Holds "schema"."name" as built by initialize, and getSql and the view count read it as is.
   */
  private String   m_fromClause = "";


  /**
   * -1 means not counted yet, and getNumRowsInfo replaces it with a count or 0.
   */
  private int m_rowCount = -1;
  /**
   * Chooses the column query, the counting strategy and the message used for the display option
   * text.
   */
  private boolean m_isTable = true;

  /**
   * When true, prepareWhereClause makes the clause start with WHERE, and otherwise with AND so it
   * can be appended to an existing condition.
   */
  private boolean m_bUseWhereKeyword = true;

  private static final String CONST_WHERE = "WHERE";
  private static final String CONST_AND = "AND";
  private static final String SEMI_COLON = ";";

  protected String[] m_columnNames = null;
  protected String[] m_columnTypes = null;
  protected TableViewDataBrowsingDataSource m_dataBrowsingDataSource = null;
  protected TableViewDataBrowsingUIDataSource m_dataBrowsingUIDataSource = null;
  /**
   * Starts as REFINE_QUERY (1), so the filter columns and where clause apply until DISPLAY_ALL is
   * set.
   */
  private int m_displayOption = 1;

  /**
   * Column objects in the same order as m_columnNames, searched by name to find the type of each
   * filter column.
   */
  private Vector m_columnsInfo = new Vector();
  private Vector m_availableColumns = new Vector();
  private Vector m_filterColumnNames = new Vector();
  private Vector m_filterColumnTypes = new Vector();
  /**
   * Names and types of columns that isDataBrowserSupportedType rejects, kept as parallel vectors
   * for getTip.
   */
  private Vector m_noneSupportedColumnsNames = new Vector();
  private Vector m_noneSupportedColumnsTypes = new Vector();

  private String m_whereClause = "";
  private ResourceBundle m_dataBrowserMsgs = null;

  public static final int MAX_ROWS_LIMIT = 2000;

  public static final int DISPLAY_ALL = 0;
  public static final int REFINE_QUERY = 1;

  /**
   * Gives both the current and the original attribute slots their own new TableAttributes
   * instance.
   */
  public DisplayContentsObject()
  {
    super();

    SchemaAttributes tableAttrs = new TableAttributes();
    setCurrentAttributes(tableAttrs);

    tableAttrs = new TableAttributes();
    setOriginalAttributes(tableAttrs);
  }

  public String resolveURLPrefix(String suffix) {
     return super.resolveURLPrefix("/displayContents" + suffix);
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    return null;
  }

  public void initializeAll() throws AdminObjectException
  {
    // Nothing is loaded while the object is being created.
    if (!isCreating())
      initialize();
  }

  public void initialize() throws AdminObjectException
  {
    try {
      // A failed synonym lookup is swallowed here, so the target fields keep whatever they held
      // before, which is empty strings on a new object.
      setFinalObjectValues();
    }
    catch (SQLException sqlE) {
    }
    setFromClause(BeanUtils.addQuotes(m_schemaName) + "." + BeanUtils.addQuotes(m_objectName));
  }

  public void setFinalObjectValues() throws SQLException
  {
    // A synonym is resolved to the owner, name and type of the object it refers to, and any other
    // type is used as is.
    if (getDBObjectType().equals("SYNONYM"))
    {
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {

        EMConnection emc = getEMConnection();
        StringBuffer sqlBuf = new StringBuffer();

        // Joins the synonym to its target in dba_objects, and the NOT(...) term drops a
        // dba_objects row that is this same synonym.
        sqlBuf.append("SELECT s.table_owner, s.table_name, o.object_type")
          .append(" FROM sys.dba_synonyms s, sys.dba_objects o ")
          .append("WHERE s.owner=? AND o.owner=s.table_owner AND ")
          .append("s.synonym_name=? ")
          .append("AND o.object_name=s.table_name AND ")
          .append("NOT(o.object_name=s.synonym_name AND ")
          .append("o.owner=s.owner AND o.object_type='SYNONYM')");

        ps = emc.prepareStatement(sqlBuf.toString());

        int colIdx = 1;

        // The owner goes through BeanUtils.prepForSQL, while the synonym name is bound as it comes
        // from getName().
        ps.setString(colIdx++,
          BeanUtils.prepForSQL(getSchemaName()));
        ps.setString(colIdx++, getName());

        rs=ps.executeQuery();

        // Only the first row is used; with no row the fields stay unchanged and a still empty type
        // sends the object down the non-table path.
        if (rs.next())
        {
          this.m_schemaName = rs.getString(1);
          this.m_objectName = rs.getString(2);
          this.m_objectType = rs.getString(3);
        }
      }
      catch (SQLException sqlE){
        throw new SQLException(sqlE.getMessage());
      }
      finally {
        JDBCUtil.close(ps, rs);
      }
    }
    else
    {
      this.m_schemaName = BeanUtils.prepForSQL(getSchemaName());
      this.m_objectName = getName();
      this.m_objectType = getDBObjectType();
    }

    // Any type other than TABLE, including VIEW, is handled as a view by setColumnsInfo,
    // getNumRowsInfo and getDisplayOptionText.
    this.m_isTable = this.m_objectType.equals("TABLE");
  }

  public void setEventType(String evt)
  {
    m_eventType = evt;
  }

  public String getEventType()
  {
    return m_eventType;
  }

  public int getDisplayOption()
  {
    return m_displayOption;
  }

  public void setDisplayOption(int option)
  {
    m_displayOption = option;
  }

  public String getDisplayObjectSchema()
  {
    return this.m_schemaName;
  }

  public String getDisplayObjectName()
  {
    return this.m_objectName;
  }

  public String getDisplayObjectType()
  {
    return this.m_objectType;
  }

  /**
   * Loads the column list if needed, then makes every column available.
   */
  public void presetAvailableColumns() throws SQLException
  {
    m_availableColumns.removeAllElements();

    try {
      if (m_columnNames == null)
        setColumnsInfo();
    }
    catch (SQLException sqlE) {
      throw new SQLException(sqlE.getMessage());
    }

    Vector availableColumns = new Vector();
    int length = m_columnNames.length;
    for (int i = 0; i < length; i++)
      m_availableColumns.addElement(m_columnNames[i]);
  }

  public void setAvailableColumns(Vector columns)
  {
    m_availableColumns = columns;
  }

  public Vector getAvailableColumns()
  {
    return m_availableColumns;
  }

  public void setFilterColumns(Vector filter)
  {
    setFilterColumns(filter, false);
  }

  /**
   * Replaces the filter list and rebuilds its types; with reset set and a non-empty filter, the
   * available list becomes all columns minus the filter, e.g. columns A,B,C with filter [B] give
   * available [A,C], which needs m_columnNames loaded.
   */
  public void setFilterColumns(Vector filter, boolean resetAvailableValues)
  {
    m_filterColumnNames = filter;
    setFilterColumnTypes();

    if (resetAvailableValues && m_filterColumnNames.size() > 0) {
      Vector allColumns = arrayToStringVector(m_columnNames);
        allColumns = (Vector)allColumns.clone();
        allColumns.removeAll(m_filterColumnNames);
        setAvailableColumns(allColumns);
    }


  }

  public Vector getFilterColumns()
  {
    return m_filterColumnNames;
  }

  public boolean isDisplayingAll()
  {
     return (getDisplayOption() == DISPLAY_ALL);
  }

  /**
   * Loads columns if needed, then builds the query and column metadata into the browsing data
   * source, gives it the locale and connection, and fills it.
   */
  public void populate() throws SQLException
  {
    try {
      if (m_columnNames == null)
        setColumnsInfo();
    }
    catch (SQLException sqlE) {
      throw new SQLException(sqlE.getMessage());
    }

    if (isDisplayingAll())
    {
      setAvailableColumns(new Vector());
      // Going through setFilterColumns keeps m_filterColumnTypes in step with the full column list
      // that getColTypes reads.
      setFilterColumns(arrayToStringVector(m_columnNames));
    }

    int[] colTypes = getColTypes();
    // An empty filter list becomes a one-element array holding null, because of how
    // vectorToStringArray treats empty input.
    setBrowsingDataSource(new DBObjectsMCWInfo(m_objectType,
                                 getSql(),
                                 vectorToStringArray(getFilterColumns()),
                                 getColTypes(),
                                 ""));

    m_dataBrowsingDataSource.setLocale(getLocale());

    m_dataBrowsingDataSource.setEMConnection(getEMConnection());

    try {
      m_dataBrowsingDataSource.populate();
      resetFirstVisibleRow(m_dataBrowsingUIDataSource, 0);
    }
    catch (SQLException sqlE) {
      throw new SQLException(sqlE.getMessage());
    }

  }

  /**
   * The existing data source is updated in place so a UI data source already wrapping it sees the
   * new values.
   */
  protected void setBrowsingDataSource(DBObjectsMCWInfo mcwInfo)
  {
    if (m_dataBrowsingDataSource == null)
      m_dataBrowsingDataSource = new TableViewDataBrowsingDataSource(mcwInfo);
    else
      m_dataBrowsingDataSource.setMCWValues(mcwInfo);
  }

  public void validate(Hashtable errors)
  {
    Vector filterColumns = getFilterColumns();
    // Records an error under the key "filterColumns" when no column is selected.
    if (filterColumns.size() == 0)
      errors.put("filterColumns", getDataBrowserMsgBundle().getString("NEED_COLUMN_MSG"));
  }

  /**
   * The UI wrapper is built once around the data source current at that moment, so later populate
   * calls must keep reusing that instance.
   */
  public TableViewDataBrowsingUIDataSource getTableViewDataBrowingUIDS()
  {
    if (m_dataBrowsingUIDataSource == null)
      m_dataBrowsingUIDataSource = new TableViewDataBrowsingUIDataSource(m_dataBrowsingDataSource);
    return m_dataBrowsingUIDataSource;
  }

  /**
   * Assembles SELECT cols FROM from-clause where-clause; e.g. filter [ID, NAME] with where "id >
   * 5;" gives SELECT quoted ID, quoted NAME FROM the quoted object WHERE id > 5, and in
   * display-all mode every column is listed and the where clause is ignored.
   */
  public String getSql(){

    String listOfColumns = getListOfColumnNames();

    String whereClause = "";
    if (isDisplayingAll())
       whereClause = "";
    else
       whereClause = prepareWhereClause(getWhereClause());

    StringBuffer baseSQL = new StringBuffer();

    baseSQL.append("SELECT ").append(listOfColumns).append(" FROM ")
      .append(getFromClause()).append(" ").append(whereClause);

    return baseSQL.toString();
  }

  public String getFromClause() {
    return m_fromClause;
  }

  public void setFromClause(String fromClause) {
    m_fromClause = fromClause;
  }

  public void setApplyWhereKeyword(boolean bUse)
  {
    m_bUseWhereKeyword=bUse;
  }

  public boolean isApplyWhereKeyword()
  {
    return m_bUseWhereKeyword;
  }

  /**
   * Normalises user text into a clause: with the WHERE keyword on, "x=1" becomes "WHERE x=1" and
   * "where x=1" is kept; with it off, "WHERE x=1" becomes "AND x=1" and "x=1" becomes "AND x=1". A
   * clause with no space has an empty first word and so always gets the prefix, and blank input
   * gives "".
   */
  private String prepareWhereClause(String whereClause)
  {
    String retClause = whereClause.trim();

    if (retClause.equals(""))
      return "";

    int i = retClause.indexOf(' ');

    String cmd= "";
    if (i != -1)
      cmd = retClause.substring(0,i);

    if (m_bUseWhereKeyword)
    {
      if (cmd.trim().compareToIgnoreCase(CONST_WHERE) != 0)
        retClause = CONST_WHERE + " " + retClause;
    }
    else
    {
      if (cmd.trim().compareToIgnoreCase(CONST_WHERE) == 0)
        retClause = retClause.replaceFirst(cmd, CONST_AND);
      else
        if (cmd.trim().compareToIgnoreCase(CONST_AND) != 0)
          retClause = CONST_AND + " " + retClause;
    }

    // remove end semicolon if exists
    while (retClause.endsWith(SEMI_COLON))
    {
      retClause = retClause.substring(0, retClause.length() - 1);
      retClause.trim();
    }

    return retClause;
  }

  /**
   * Joins each name, passed through BeanUtils.addQuotes, with ", " and no trailing separator; an
   * empty filter list gives "", and display-all mode needs m_columnNames loaded.
   */
  private String getListOfColumnNames()
  {
    String listOfColumnNames="";
    String contOfFilterColumnNames = "";
    int len = 0;

    if (isDisplayingAll())
      len = m_columnNames.length;
    else
      len = m_filterColumnNames.size();

    for (int i = 0; i < len; i++)
    {
       if (isDisplayingAll())
         contOfFilterColumnNames = m_columnNames[i];
       else
         contOfFilterColumnNames = (String)m_filterColumnNames.elementAt(i);

      listOfColumnNames += BeanUtils.addQuotes(contOfFilterColumnNames);
      if (i != len -1)
        listOfColumnNames += ", ";
    }
    return listOfColumnNames;
  }

  public void setWhereClause(String newVal)
  {
    m_whereClause = newVal;
  }

  public String getWhereClause()
  {
    return m_whereClause;
  }

  /**
   * A filter name with no exact match in m_columnsInfo adds no type, so the types list can be
   * shorter than the filter list.
   */
  private void setFilterColumnTypes()
  {
    m_filterColumnTypes.removeAllElements();
    int filterColumnCount = m_filterColumnNames.size();
    for (int i = 0; i < filterColumnCount; i++)
    {
      int k = foundInVec((String)m_filterColumnNames.elementAt(i), m_columnsInfo);
      if (k != -1)
      {
        String colType = ((Column)m_columnsInfo.elementAt(k)).m_columnType;
        m_filterColumnTypes.addElement(colType);
      }
    }
  }

  private Vector getFilterColumnTypes()
  {
    return m_filterColumnTypes;
  }

  /**
   * NUMBER maps to 1 and every other type, VARCHAR2 included, maps to 0; e.g. [VARCHAR2, NUMBER,
   * DATE] gives [0, 1, 0].
   */
  protected int[] getColTypes()
  {
    int typesCount = m_filterColumnTypes.size();
    int[] arrAry = new int[typesCount];

    for (int i = 0; i < typesCount; i++)
    {
      if ( ((String)m_filterColumnTypes.elementAt(i)).equals("VARCHAR2"))
        arrAry[i] = 0;
      else if ( ((String)m_filterColumnTypes.elementAt(i)).equals("NUMBER"))
        arrAry[i] = 1;
      else
        arrAry[i] = 0;
    }
    return arrAry;
  }

  /**
   * Reads columns in column_id order using the resolved owner and name, so it must follow
   * setFinalObjectValues. It rebuilds m_columnNames, m_columnTypes and m_columnsInfo, and records
   * unsupported columns under their raw dictionary names while the arrays hold names passed
   * through prepForDisplay.
   */
  public void setColumnsInfo() throws SQLException
  {
    StringBuffer sqlBuf = new StringBuffer();
    PreparedStatement ps = null;
    ResultSet rs = null;

    if (m_isTable)
    {
      sqlBuf.append("SELECT column_name, data_type ")
            .append("FROM sys.dba_tab_columns ")
            .append("WHERE owner=? AND table_name=? ")
            .append("ORDER BY column_id");
    } else
    {
      // The join with dba_views means a non-table that is not a view gets no rows, which leaves
      // zero-length arrays.
      sqlBuf.append("SELECT c.column_name, c.data_type ")
            .append("FROM sys.dba_tab_columns c, sys.dba_views v ")
            .append("WHERE c.table_name=v.view_name AND c.owner=v.owner AND ")
            .append("v.owner=? and v.view_name=? ")
            .append("ORDER BY c.column_id");
    }

    m_columnsInfo.removeAllElements();
    m_noneSupportedColumnsNames.removeAllElements();
    m_noneSupportedColumnsTypes.removeAllElements();

    try {
      EMConnection emc = getEMConnection();
      ps = emc.prepareStatement(sqlBuf.toString());
      ps.setString(1, m_schemaName);
      ps.setString(2, m_objectName);

      rs = ps.executeQuery();
      rs.getFetchSize();
      Vector columnNames = new Vector();
      Vector columnTypes = new Vector();

      while (rs.next())
      {
        String columnName = rs.getString(1);
        String columnType = rs.getString(2);
        columnNames.addElement(columnName);
        columnTypes.addElement(columnType);
        if (!isDataBrowserSupportedType(columnType))
        {
          m_noneSupportedColumnsNames.addElement(columnName);
          m_noneSupportedColumnsTypes.addElement(columnType);
        }
      }

      int len = columnNames.size();
      m_columnNames = new String[len];
      m_columnTypes = new String[len];

      for (int i = 0; i < len; i++)
      {
        m_columnNames[i] =
          BeanUtils.prepForDisplay((String)columnNames.elementAt(i));

        m_columnTypes[i] = (String)columnTypes.elementAt(i);
        m_columnsInfo.addElement(new Column(m_columnNames[i], m_columnTypes[i]));
      }
    }
    catch (SQLException sqlE) {
      throw new SQLException(sqlE.getMessage());
    }
    finally {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Plain text, number, date and rowid types are accepted; the TIMESTAMP and INTERVAL prefixes
   * also cover variants such as "TIMESTAMP(6) WITH TIME ZONE", and any other type such as CLOB
   * returns false.
   */
  public boolean isDataBrowserSupportedType(String colType)
  {
    if (colType.equals("CHAR") || colType.equals("VARCHAR2") ||
        colType.equals("VARCHAR") || colType.equals("NCHAR") ||
        colType.equals("NVARCHAR2") || colType.equals("NUMBER") ||
        colType.equals("DATE") || colType.equals("MLSLABEL") ||
        colType.equals("ROWID") || colType.equals("UROWID") ||
        colType.equals("BINARY_FLOAT") || colType.equals("BINARY_DOUBLE")||
        colType.startsWith("TIMESTAMP")|| colType.equals("FLOAT")||
        colType.startsWith("INTERVAL"))
      return true;
    return false;
  }

  public EMObjectInitializer getInitializer()
  {
    return null;
  }

  /**
   * Builds the size warning for the display option: tables show MAX_ROWS_LIMIT and views show
   * m_rowCount, which is still -1 unless getNumRowsInfo has run.
   */
  public String getDisplayOptionText()
  {
    m_dataBrowserMsgs = getDataBrowserMsgBundle();
    String table_view =  BeanUtils.prepForDisplay(m_schemaName) + "." +  BeanUtils.prepForDisplay(m_objectName);
    String displayOptionText = null;
    Object[] pArraySQL = {table_view, m_isTable ? "" + MAX_ROWS_LIMIT : m_rowCount + ""};
    MessageFormat mf = null;

    if (m_isTable)
    {
      mf = new MessageFormat(m_dataBrowserMsgs.getString("BIG_TABLE_TO_DISPLAY"));
    }
    else
    {
      mf = new MessageFormat(m_dataBrowserMsgs.getString("BIG_VIEW_TO_DISPLAY"));
    }

    displayOptionText = mf.format(pArraySQL);

    return displayOptionText;
  }

  /**
   * Tables read num_rows from the dictionary first; when that value is missing or not numeric, a
   * count capped by ROWNUM is run instead, and 0 is stored if both fail. Views are counted in full
   * under the current where clause. SQL errors are swallowed and the current m_rowCount is
   * returned, and since it is not reset on entry, the -1 checks see any count left by an earlier
   * call.
   */
  public int getNumRowsInfo() throws SQLException
  {
    String sql_count = "";
    String table_NameObj =
      BeanUtils.addQuotes(m_schemaName)
      + "." +  BeanUtils.addQuotes(m_objectName);

    boolean bIsView =  m_objectType.equals("VIEW");
    EMConnection emc = getEMConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String rowCountStr = "";

    try {
      if (m_isTable)
      {
        // try to retrieve it first from the dictionary : needs to accept
        // out of date statistic

        stmt = emc.prepareStatement("SELECT num_rows from sys.dba_tables WHERE owner = ? and table_name =?");
        stmt.setString(1, m_schemaName);
        stmt.setString(2, m_objectName);

        rs = stmt.executeQuery();

        if (rs.next())
        {
          rowCountStr = rs.getString(1);
          try {
            m_rowCount = Integer.parseInt(rowCountStr);
          }
          catch(java.lang.NumberFormatException nfe)
          {
            // ignore the exception, we'll try the other way
            // after closing the resultset.
          }
        }

        // The first statement is closed before stmt and rs are reused for the count query.
        JDBCUtil.close(stmt, rs);



        if (m_rowCount == -1)
        {
          // try to do it the long way: oops!
          stmt = emc.prepareStatement("SELECT count(*) from " + table_NameObj + " WHERE rownum < " + (MAX_ROWS_LIMIT + 2));
          rs = stmt.executeQuery();
          if (rs.next())
          {
            rowCountStr = rs.getString(1);
            try {
              m_rowCount = Integer.parseInt(rowCountStr);
            }
            catch(java.lang.NumberFormatException nfe)
            {
              // ignore the exception, we'll just set the number of rows to 0 then.
            }
          }
          JDBCUtil.close(stmt, rs);
        }
        if (m_rowCount == -1)
          m_rowCount = 0;
      }
      else
      {
        // It's a view: count it the long way
        sql_count = "SELECT count(*) from " + getFromClause();
        String whereClause = "";
        if (isDisplayingAll())
          whereClause = "";
        else
          whereClause = prepareWhereClause(getWhereClause());

        sql_count = sql_count + whereClause;
        stmt = emc.prepareStatement(sql_count);
        rs = stmt.executeQuery();
        if (rs.next())
        {
          m_rowCount = Integer.parseInt(rs.getString(1));
        }
        JDBCUtil.close(stmt, rs);
      }

    }  // End of try block
    catch(SQLException sqle)
    {
      // ignore the exception, we'll just set
      // the number of rows to 0 then.
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }

    return m_rowCount;
  }

  /**
   * Loads the message bundle for the current locale on first use; the Class is cached in a static
   * field shared by every instance.
   */
  public ResourceBundle getDataBrowserMsgBundle() {
    if (m_dataBrowserMsgs == null)
    m_dataBrowserMsgs =
      ResourceBundle.getBundle((dataBrowserMsgClass==null?(dataBrowserMsgClass=loadClass("oracle.sysman.db.rsc.schm.DataBrowserMsg")):dataBrowserMsgClass).getName(), getLocale());
    return m_dataBrowserMsgs;
  }
  public String getDestination()
  {
    String result = resolveURLPrefix("");
    return result;
  }

  /**
   * True only when some columns cannot be shown and all columns are being displayed.
   */
  public boolean getNeedTip()
  {
      //put a tip in the UI.
      String tip = getTip();
      return (!tip.equals("") && isDisplayingAll());
  }

  public boolean getNeedTipForOption()
  {
      //put a tip in the UI.
      String tip = getTip();
      return (!tip.equals(""));
  }

  /**
   * Lists each unsupported column as name(type), e.g. DOC(CLOB), IMG(BLOB), and formats the list
   * into DISPLAY_CONTENT_TIP; it returns "" when setColumnsInfo found none or has not run.
   */
  public String getTip()
  {
    String tip = "";
    int len = m_noneSupportedColumnsNames.size();
    if (len == 0)
      return "";

    String[] arrAry1 = vectorToStringArray(m_noneSupportedColumnsNames);
    String[] arrAry2 = vectorToStringArray(m_noneSupportedColumnsTypes);

    for (int i = 0; i < len; i++)
    {
      tip += arrAry1[i];
      tip += "(";
      tip += arrAry2[i];
      tip += ")";
      if (i< len - 1)
        tip += ", ";
    }
    Object[] items = { tip };
    String msg = MessageFormat.format(getDataBrowserMsgBundle().getString("DISPLAY_CONTENT_TIP"), items);
    return msg;
  }

  /**
   * Pairs a display column name with its dictionary data type, for lookup by foundInVec.
   */
  class Column
  {
    String m_columnName = "";
    String m_columnType = "";

    public Column(String columnName, String columnType)
    {
      m_columnName = columnName;
      m_columnType = columnType;
    }
  }

  /**
   * An empty vector gives a one-element array holding null rather than a zero-length array.
   */
  public String[] vectorToStringArray(Vector vec)
  {
    int len = vec.size();

    if (len == 0)
    {
      String[] arrAry = new String[1];
      return arrAry;
    }

    String[] arrAry = new String[len];

    for (int i = 0; i < len; i++)
      arrAry[i] = (String)vec.elementAt(i);
   return arrAry;
  }

  public Vector arrayToStringVector(String[] strAry)
  {
    int len = strAry.length;

    if (len == 0)
      return new Vector();

    Vector vec = new Vector();

    for (int i = 0; i < len; i++)
      vec.addElement(strAry[i]);

   return vec;
  }

  /**
   * Returns the index of the first Column whose name equals col exactly, with case counting, or
   * -1; every element of vec must be a Column.
   */
  public int foundInVec(String col, Vector vec)
  {
    int len = vec.size();
    for (int i = 0; i <len; i++)
      if (col.equals(((Column)vec.elementAt(i)).m_columnName))
        return i;

    return -1;
  }

  static Class dataBrowserMsgClass;
  /**
   * Turns a missing resource class into NoClassDefFoundError, so callers see an Error instead of a
   * checked exception.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
