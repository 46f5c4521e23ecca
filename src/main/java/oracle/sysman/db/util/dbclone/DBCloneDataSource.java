package oracle.sysman.db.util.dbclone;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.rprt.BaseComparator;
import oracle.sysman.db.rprt.DateComparator;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.db.rsc.clone.DBCloneCommonMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The DBCloneDataSource class is a derived class from <code>AbstractTwoDDataSource</code>
 * This class implements the functionalities of a two dimensional data source for a table.
 * 
 * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource
 * 
 */
public class DBCloneDataSource
  extends AbstractTwoDDataSource
  implements DBCloneConstants
{
  // Private variables

  private static final Category m_logger = 
    Category.getInstance("em.jobs.dbclone");
  
  private static final int BLOCKSIZE = 10;

  private String                    m_type;
  private String                    m_allDir = "KEEP_SOURCE_DIR";
  private int                       m_columnCount;
  private String[]                  m_columnNames = null;
  private int[]                     m_columnTypes= null;
  private int[]                     m_sortingStatus = null;
  private int                       m_sortedColumnIndex;
  private boolean                   m_sortedColumnAscending;
  private BaseComparator[]          m_columnComparator = null;
  protected List                    m_rows;
  private String                    m_consolePath;
  private Locale                    m_locale = Locale.US;
  private ResourceBundle            m_rb;
  private boolean                   m_readOnly = false; 

  // Constructors

  /**
   * Constructs a DataSource object for the given SQL statement.
   * 
   * @param  bean  <code>DBCloneBean</code>
   * @param  type  <code>String</code> type for this data source.
   * @param  errors <code>Hashtable</code> for error messages.
   *
   */

  public DBCloneDataSource(
    DBCloneBean       bean, 
    String            type, 
    Hashtable         errors)
  {
    String  sql;

    // m_rb is still null here because _initDataSource has not yet run, so this branch throws
    // NullPointerException instead of recording the error.
    if ((bean == null) || (type == null))
    {
      errors.put("titleText", m_rb.getString("INTERNAL_ERR"));

      return;
    }

    _initDataSource(bean, type);

    // requireEM is false on the first build. If the EM connection is missing, the file list
    // queries are built again with true, which makes _getSql log an error and return null.
    // _fetchRows then records INTERNAL_ERR.
    sql = _getSql(bean, type, false);
    if ((sql == null) || (sql.length() == 0))
    {
      errors.put("titleText", m_rb.getString("INTERNAL_ERR"));

      return;
    }

    if (type.equals("selectDestTable") || type.equals("selectDatabaseTable")
         || type.equals("selectHostTable"))
    {
      // target lists come from the repository database.
      OracleConnection repConn = bean.getRepConnection();
      if (repConn != null)
        _fetchRows(repConn, sql, errors, type);
      else
      {
        errors.put("titleText", m_rb.getString("INTERNAL_ERR"));
        errors.put("mainText",  m_rb.getString("INVALID_REP"));
      }
    }
    else if (type.equals("datafileListTable") || 
             type.equals("controlfileListTable") || 
             type.equals("logfileListTable") ||
             type.equals("tempfileListTable")) 
    {
      OracleConnection emConn = bean.getBeanEMConnection();
      if (emConn != null)
        _fetchRows(emConn, sql, errors, type);
      else
      {
        // Without an EM connection, fall back to the repository connection.
        OracleConnection repConn = bean.getRepConnection();
        if (repConn != null)
        {
          // For the file list types this SQL is always null, so this branch ends in the
          // INTERNAL_ERR entry added by _fetchRows.
          _fetchRows(repConn, _getSql(bean, type, true), errors, type);
        }
        else
        {
          errors.put("titleText", m_rb.getString("INTERNAL_ERR"));
          errors.put("mainText",  m_rb.getString("INVALID_REP"));
        }
      }
    }
    else
    {

      errors.put("titleText", m_rb.getString("INTERNAL_ERR"));
    }
  }

  /**
   * Constructs a DataSource object for the given SQL statement.
   * 
   * @param  bean  <code>DBCloneBean</code>
   * @param  type  <code>String</code> type for this data source.
   * @param  customList  <code>ArrayList</code> list for the elements.
   * @param  errors <code>Hashtable</code> for error messages.
   *
   */

  public DBCloneDataSource(
    DBCloneBean       bean, 
    String            type, 
    ArrayList         customList, 
    Hashtable         errors)
  {
    OracleConnection    repConn;
    String              sql;

    // m_rb is still null here as well, so this branch throws NullPointerException too.
    if ((bean == null) || (type == null)) 
    {
      errors.put("titleText", m_rb.getString("INTERNAL_ERR"));

      return;
    }

    _initDataSource(bean, type);

    if (type.equals("selectDestTable"))
    {
      repConn = bean.getRepConnection();
      if (repConn != null)
      {
        sql = _getSql(bean, type, false);
        if ((sql != null) && (sql.length() != 0))
        {
          _fetchRows(repConn, sql, errors, type);
        }
      }
      else
      {
        errors.put("titleText", m_rb.getString("INTERNAL_ERR"));
        errors.put("mainText",  m_rb.getString("INVALID_REP"));
      }
    }
    else if (type.equals("datafileListTable") || 
             type.equals("controlfileListTable") || 
             type.equals("logfileListTable") ||
             type.equals("tempfileListTable") ||
             type.equals("directoryObjListTable") ||
             type.equals("externalFileListTable"))
    {
      if (customList != null)
      {
        // customList is read by position: index 1 holds the column-name array, index 2 the int
        // column-type array, and data rows start at index 3. Index 0 is never read. The name array
        // is used directly, not copied, so the labels written below replace entries in the
        // caller's array too.
        m_columnCount = ((String[])customList.get(1)).length;
        m_columnNames = (String[])customList.get(1);
        m_columnTypes = (int[])customList.get(2);

        if (type.equals("datafileListTable"))
        {
          m_columnNames[0] = m_rb.getString("SOURCE_NAME");
          m_columnNames[1] = m_rb.getString("COL_TABLESPACE");
          m_columnNames[2] = m_rb.getString("COL_STATUS");
          m_columnNames[3] = m_rb.getString("COL_SIZE_KB");
          m_columnNames[4] = m_rb.getString("NEW_NAME");
        }
        else if (type.equals("controlfileListTable"))
        {
          m_columnNames[0] = m_rb.getString("SOURCE_NAME");
          m_columnNames[1] = m_rb.getString("NEW_NAME");
          m_columnNames[2] = m_rb.getString("COL_STATUS");
        }
        else if (type.equals("logfileListTable"))
        {
          m_columnNames[0] = m_rb.getString("COL_GROUP");
          m_columnNames[1] = m_rb.getString("SOURCE_MEMBER");
          m_columnNames[2] = m_rb.getString("COL_SIZE_KB");
          m_columnNames[3] = m_rb.getString("DEST_MEMBER");
          m_columnNames[4] = m_rb.getString("COL_STATUS");
        }
        else if (type.equals("tempfileListTable"))
        {
          m_columnNames[0] = m_rb.getString("SOURCE_NAME");
          m_columnNames[1] = m_rb.getString("COL_TABLESPACE");
          m_columnNames[2] = m_rb.getString("COL_STATUS");
          m_columnNames[3] = m_rb.getString("COL_SIZE_KB");
          m_columnNames[4] = m_rb.getString("NEW_NAME");
        }
        else if (type.equals("directoryObjListTable"))
        {
          m_columnNames[0] = m_rb.getString("DIR_OBJ_NAME");
          m_columnNames[1] = m_rb.getString("SOURCE_DIR_OBJ_PATH");
          m_columnNames[2] = m_rb.getString("DIR_OBJ_PATH");
        }
        else if (type.equals("externalFileListTable"))
        {
          m_columnNames[0] = m_rb.getString("COL_NAME");
          m_columnNames[1] = m_rb.getString("SOURCE_DIR_OBJ_NAME");
          m_columnNames[2] = m_rb.getString("COL_SIZE_KB");
          m_columnNames[3] = m_rb.getString("DEST_DIR_OBJ_NAME");
        }

        // sort only once here.
        initializeColumnSortStatus(0, true);
        setColumnComparators();
       
        for (int i = 3; i < customList.size(); i++) 
        {
          String[]  tmpValue = (String[])customList.get(i);
          // The new-name column starts as a copy of the source name, so each destination path
          // defaults to the original one until it is edited.
          String[]  row = resetOriginalNames(tmpValue, type); 
    
          m_rows.add(row);    
        }
      }
      else
      {
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("DBCloneDataSource.DBCloneDataSource(): "
            + "List is null for type " + type);
        }
      }
    }
    else
    {

      errors.put("titleText", m_rb.getString("INTERNAL_ERR"));
    }
  }

  //////////////////////////////////////////////////////////////
  //
  //  Private Methods
  //
  /////////////////////////////////////////////////////////////

  /*
   * Reset original names for db files.
   *
   * @param  row String[]  values for each row.
   * @param  type String  type for each table.
   *
   * @return String[] original names for db files.
   */
  private String[] resetOriginalNames(String[] row, String type)
  {
    // The target column for each type matches the editable column in isReadOnly, for example
    // column 4 for data files and column 3 for log files. For log files the value comes from
    // column 1, the member, because column 0 holds the group number.
    if (type.equals("datafileListTable"))
    {
      // get the original path for dest files.
      row[4] = row[0];
    }
    else if (type.equals("controlfileListTable"))
    {
      row[1] = row[0];
    }
    else if (type.equals("logfileListTable"))
    {
      row[3] = row[1];
    }
    else if (type.equals("tempfileListTable"))
    {
      // get the original path for dest files.
      row[4] = row[0];
    }
    else if (type.equals("directoryObjListTable"))
    {
      row[2] = row[1];
    }
    else if (type.equals("externalFileListTable"))
    {
      row[3] = row[1];
    }

    return row;
  }

  /*
   * Init variables and initialization work.
   * 
   * @param  bean <code>DBCloneBean</code> Class
   * @param  type <code>String</code>
   *
   */
  private void _initDataSource(DBCloneBean bean, String type)
  {
    m_type               = type;
    m_allDir             = bean.getAllDir();
    m_consolePath        = bean.getConsolePath();
    m_sortedColumnIndex  = 0;
    m_sortedColumnAscending = true;

    m_locale = bean.getBeanLocale();
    this.m_rows = new ArrayList();

    m_rb = bean.getCloneBundle();
    // If the bean supplies no bundle, the messages are loaded for the bean's locale, so m_rb is
    // never null once this method returns.
    if ( m_rb == null)
	m_rb = ResourceBundle.getBundle(DBCloneCommonMsg.class.getName(),  m_locale);
  }

  /*
   * Get SQL for various tables.
   *
   * @param  bean <code>DBCloneBean</code> object.
   * @param  type <code>String</code> type for each table.
   * @param  requireEM <code>boolean</code> if EM db required.
   *
   */
  private String _getSql(DBCloneBean bean, String type, boolean requireEM)
  {
    StringBuffer  sql;

    if ((bean == null) || (type == null) || (type.length() == 0)) return null;

    sql = new StringBuffer();
  
    if (type.equals("selectDestTable"))
    {
      // HostName, OracleHome, OracleVersion, OS type, OS version
      // DUAL is used for "Same Machine Clone" case.
      sql.append("\nSELECT  comp.host_name \"Host Name\", \n")
         .append("          comp.home_location \"Oracle Home Location\", \n")
         .append("          comp.version \"Oracle Server Version\", \n")
         .append("          os.name \"O/S Type\", \n")
         .append("          os.base_version \"O/S Version\" \n")
         .append("FROM      MGMT$SOFTWARE_COMPONENTS comp, \n")
         .append("          MGMT$OS_SUMMARY os, \n")
         .append("          mgmt_targets t, \n")
         .append("          mgmt_target_properties p \n")
         .append("WHERE     comp.name       = 'oracle.rdbms' AND \n")
         .append("          t.target_type   = 'host' AND \n")
         .append("          comp.host_name  = os.host AND \n")
         .append("          comp.host_name  = t.target_name AND \n")
         .append("          p.target_guid   = t.target_guid AND \n")
         .append("          p.property_name = 'OS' \n");

      // Get criteria for destination, for example, match version, match OS etc.
      String cMatchDBVersion = bean.getCompatibleDbVersion();
      String cMatchMachineType = bean.getCompatibleOS();
      String cMatchOSVersion = bean.getCompatibleOSVersion();
      String cHostName = bean.getSearchName();

      if ((cMatchDBVersion != null) && (cMatchDBVersion.length() != 0))
      {
         // At most three dot-separated parts are kept, and each is followed by a dot. For example,
         // "10.2.0.1.0" becomes "10.2.0.", which then matches any version with that prefix.
         StringTokenizer strTokenizer = new StringTokenizer(cMatchDBVersion.trim(), ".");
         String strTmp = "";
         int    nCount = 0;
         while (strTokenizer.hasMoreTokens() && (nCount++ < 3)) // first three parts of the version
         {
           strTmp +=  strTokenizer.nextToken() + ".";
         }
  
         // The trailing "%" turns the prefix into a LIKE pattern. Values are placed inside quotes
         // with single quotes doubled, but "%" and "_" typed by the user still act as wildcards.
         sql.append(" AND comp.version ")
            .append(" LIKE '").append(_escapeSql(strTmp)).append("%' ");
      }
      if ((cMatchMachineType != null) && (cMatchMachineType.length() != 0))
      {
         cMatchMachineType = cMatchMachineType.toUpperCase();
         sql.append(" AND UPPER(")
            .append("p.property_value")
            .append(") LIKE '")
            .append(_escapeSql(cMatchMachineType))
            .append("' ");
      }

      // OS version matching is not applied.
      cMatchOSVersion = null;
      if ((cMatchOSVersion != null) && (cMatchOSVersion.length() != 0))
      {
         StringTokenizer strTokenizer = new StringTokenizer(cMatchOSVersion.trim(), ".");
         String strTmp = "";
         int    nCount = 0;
         while (strTokenizer.hasMoreTokens() && (nCount++ < 1)) // first part of the version
         {
           strTmp +=  strTokenizer.nextToken() + ".";
         }

         sql.append(" AND os.base_version ")
            .append(" LIKE '").append(_escapeSql(strTmp)).append("%' ");
      }
  
      if ((cHostName != null) && (cHostName.length() != 0))
      {
         cHostName = cHostName.toUpperCase();
         sql.append(" AND UPPER(")
            .append("comp.host_name");
         sql.append(") LIKE '%")
            .append(_escapeSql(cHostName))
            .append("%' ");
      }

      // The UNION row lists the source host with the bean's compatible values in the same five
      // columns, so the source location can be chosen as the destination. The same host-name
      // filter is applied to it so that the search still narrows this row.
      if (bean.getBsUsage().equals("NEW_BS") || bean.getCloneTest())
      {
	// add the source location as an extra row.
        sql.append(" UNION \n");
        sql.append(" SELECT '")
            .append(_escapeSql(bean.getSrcHostName()))
            .append("', '")
            .append(_escapeSql(bean.getSrcOracleHome()))
            .append("', '")
            .append(_escapeSql(bean.getCompatibleDbVersion()))
            .append("', '")
            .append(_escapeSql(bean.getCompatibleOSType()))
            .append("', '")
            .append(_escapeSql(bean.getCompatibleOSVersion()))
            .append("' \n");
        sql.append(" FROM dual \n");

        if ((cHostName != null) && (cHostName.length() != 0))
        {
           cHostName = cHostName.toUpperCase();
           sql.append(" WHERE UPPER('")
              .append(_escapeSql(bean.getSrcHostName()));
           sql.append("') LIKE '%")
              .append(_escapeSql(cHostName))
              .append("%' \n");
        }
      }
    }
    else if (type.equals("selectDatabaseTable"))
    {
      // one more column is required for HTML purpose.
      sql.append("\nSELECT    t.target_name, \n")
         .append("          t.host_name, \n")
         .append("          v.property_value, \n")
         .append("          a.property_value, \n")
         .append("          os.name, \n")
         .append("\t         os.base_version \n")
         .append("FROM      mgmt_targets t, \n")
         .append("          mgmt_target_properties v, \n")
         .append("          mgmt_target_properties a, \n")
         .append("          mgmt$os_summary os  \n")
         .append("WHERE     t.target_type    = 'oracle_database' AND \n")
         .append("\t         os.host          =  t.host_name AND \n")
         .append("\t         a.target_guid    =  t.target_guid AND \n")
         .append("          v.target_guid    =  t.target_guid AND \n")
         .append("          v.property_name  = 'Version' AND \n")
         .append("          a.property_name  = 'log_archive_mode' \n");

      // Get criteria for destination database search.
      String cDatabase = bean.getDatabaseSearchCriteria();

      if ((cDatabase != null) && (cDatabase.length() != 0))
      {
         cDatabase = cDatabase.toUpperCase();
         sql.append(" AND UPPER(")
            .append("t.target_name");
         sql.append(") LIKE '%")
            .append(_escapeSql(cDatabase))
            .append("%' ");
      }
    }
    else if (type.equals("selectHostTable"))
    {
      sql.append("\nSELECT  host.target_name, \n")
         .append("        os.name, \n")
         .append("\t       os.base_version \n")
         .append("FROM    mgmt_targets host, \n")
         .append("        mgmt$os_summary os  \n")
         .append("WHERE   host.target_type = 'host' AND \n")
         .append("\t       os.host          =  host.target_name ");

      // Get criteria for destination host search.
      String cHost = bean.getHostSearchCriteria();

      if ((cHost != null) && (cHost.length() != 0))
      {
         cHost = cHost.toUpperCase();
         sql.append(" AND UPPER(")
            .append("host.target_name");
         sql.append(") LIKE '%")
            .append(_escapeSql(cHost))
            .append("%' ");
      }
    }
    else
    {
      if (requireEM)
      {
        m_logger.error("DBCloneDataSource._getSql(): Error: No EM connection!");
        return null;
      }

      if (type.equals("datafileListTable"))
      {
        // Offline files are kept only if their file header is still present in v$datafile_header.
        sql.append("\nSELECT name, status, file#, bytes/1024 \"SIZE(KB)\", name \nFROM v$datafile \n")
           .append("WHERE status <> 'OFFLINE' \n");
        // we also need offline files (file header still exists).
        sql.append("UNION \nSELECT name, status, file#, bytes/1024 \"SIZE(KB)\", name  \n")
           .append("FROM v$datafile \n")
           .append("WHERE status = 'OFFLINE' and file# in (SELECT file# FROM v$datafile_header) \n");
      }
      else if (type.equals("controlfileListTable"))
      {
        sql.append("\nSELECT name, status \nFROM v$controlfile \n"); 
      }
      else if (type.equals("logfileListTable"))
      {
        sql.append("\nSELECT lf.group#, lf.member, l.status, l.bytes/1024 \"SIZE(KB)\", lf.member \nFROM v$logfile lf, v$log l \n")
           .append("WHERE l.group# = lf.group# \n");
      }
      else if (type.equals("tempfileListTable"))
      {
        sql.append("\nSELECT name, status, file#, bytes/1024 \"SIZE(KB)\", name \nFROM v$tempfile \n");
      }
    }

    // This is appended for every type. The first column sorts the list, and in the UNION case it
    // also orders the combined result.
    sql.append(" ORDER BY 1 \n");

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("DBCloneDataSource._getSql(): sql = " + sql);
    }

    return sql.toString();
  }

  /*
   * Doubles single quotes so a value can be placed inside a SQL string literal.
   *
   * @param  value <code>String</code> value to escape.
   *
   */
  private static String _escapeSql(String value)
  {
    if (value == null) return null;

    // Quotes are doubled so the value cannot end the surrounding SQL literal, for example O'Hare
    // becomes O''Hare. A null input gives null, and appending it writes the text "null".
    return value.replace("'", "''");
  }

  static void setTargetEqualClause(Object object, StringBuffer sql)
  {
    if ((sql == null) || (sql.length() == 0) || (object == null))
      return;

    if (object instanceof DBCloneBean)
    {
      String targetName = ((DBCloneBean)object).getSrcDbName();
      // The name is appended as a quoted literal with a space on each side. Nothing is added when
      // sql is empty, so the caller must already have text in the buffer.
      sql.append(" '").append(_escapeSql(targetName))
         .append("' ");
    }
  }

  /*
   * Fetch rows from resultset.
   * 
   * @param  conn OracleConnection
   * @param  sql A SQL statement.
   * @param  errors <code>Hashtable</code> object for error message.
   * @param  type Table type
   *
   */
  private void _fetchRows(
    OracleConnection  conn, 
    String            sql, 
    Hashtable         errors,
    String            type)
  {
    PreparedStatement stmt = null;
    ResultSet         rs = null;

    if ((conn == null) || (sql == null))
    {
      errors.put("titleText", m_rb.getString("INTERNAL_ERR"));

      return;
    }
    
    try 
    {
      stmt  = conn.prepareStatement(sql);

      rs    = stmt.executeQuery();

      // The database and host lists get an extra hidden column. All other types map the result
      // columns one to one.
      if (type.equals("selectDatabaseTable") || type.equals("selectHostTable"))
      {
        _setMetaDataForLOV(rs);

        _setRowsForLOV(rs);
      }
      else
      {
        _setMetaData(rs);

        _setRows(rs);
      }
    }
    catch (java.sql.SQLException e)
    {
      m_logger.error("DBCloneDataSource._fetchRows(): "
        + "SQLException: " + e.getMessage());

      errors.put("titleText",   m_rb.getString("SQL_EXCEPTION_ERR"));
      errors.put("mainText",    e.getMessage());
    }
    finally
    {
       // The statement and result set are closed on every path, including after an SQLException
       // has been stored in errors.
       JDBCUtil.close(stmt, rs);
    }
  }

  /*
   * Set meta data includes column types, column names, etc.
   *
   * @param  rs ResultSet for the query.
   *
   */
  private void _setMetaData(ResultSet rs) throws SQLException
  {
    ResultSetMetaData    metaData = rs.getMetaData();

    m_columnCount = metaData.getColumnCount();
    m_columnNames = new String[m_columnCount];
    m_columnTypes = new int[m_columnCount];

    for (int i = 0; i < m_columnCount; i++)
    {
      m_columnNames[i] = metaData.getColumnName(i+1);
      int type = metaData.getColumnType(i+1);
      // Types are reduced to 1 for NUMBER, 2 for DATE or TIMESTAMP and 0 for everything else.
      // These codes choose the comparator in setColumnComparators.
      if (type == OracleTypes.NUMBER) 
      {
        m_columnTypes[i] = 1;
      }
      else if ((type == OracleTypes.DATE) || 
               (type == OracleTypes.TIMESTAMP)) 
      {
        m_columnTypes[i] = 2;
      }
      else 
      {
        m_columnTypes[i] = 0;
      }
    }

    // Only the destination list gets localized headers. The other types keep the column names from
    // the query.
    if (m_type.equals("selectDestTable"))
    {
      m_columnNames[0] = m_rb.getString("COL_HOST"); 
      m_columnNames[1] = m_rb.getString("COL_ORACLE_HOME"); 
      m_columnNames[2] = m_rb.getString("COL_ORACLE_SERVER_VER");
      m_columnNames[3] = m_rb.getString("COL_OS");
      m_columnNames[4] = m_rb.getString("COL_OS_VERSION"); 
    }

    // sort only once here.
    initializeColumnSortStatus(0, true);
    setColumnComparators();
  }

  /*
   * Set meta data for LOV.
   *
   * @param  rs ResultSet for the query.
   *
   */
  private void _setMetaDataForLOV(ResultSet rs) throws SQLException
  {
    ResultSetMetaData    metaData = rs.getMetaData();

    // One column more than the query returns. The extra last column is filled by _setRowsForLOV
    // rather than read from the result set.
    m_columnCount = metaData.getColumnCount() + 1;
    m_columnNames = new String[m_columnCount];
    m_columnTypes = new int[m_columnCount];

    // The loop stops before the extra column, so it never reads past the last result set column.
    // Column names are not taken from the metadata here; only the selectDatabaseTable and
    // selectHostTable labels set below fill them.
    for (int i = 0; i < m_columnCount - 1; i++)
    {
      int type = metaData.getColumnType(i+1);
      if (type == OracleTypes.NUMBER) 
      {
        m_columnTypes[i] = 1;
      }
      else if ((type == OracleTypes.DATE) || 
               (type == OracleTypes.TIMESTAMP)) 
      {
        m_columnTypes[i] = 2;
      }
      else 
      {
        m_columnTypes[i] = 0;
      }
    }

    if (m_type.equals("selectDatabaseTable"))
    {
      m_columnNames[0] = m_rb.getString("DB_COL_DATABASE");
      m_columnNames[1] = m_rb.getString("COL_HOST"); 
      m_columnNames[2] = m_rb.getString("DB_COL_DB_VERSION");
      m_columnNames[3] = m_rb.getString("DB_COL_ARCHIVELOG");
      m_columnNames[4] = m_rb.getString("COL_OS");
      m_columnNames[5] = m_rb.getString("COL_OS_VERSION");
    }
    else if (m_type.equals("selectHostTable"))
    {
      m_columnNames[0] = m_rb.getString("COL_HOST"); 
      m_columnNames[1] = m_rb.getString("COL_OS");
      m_columnNames[2] = m_rb.getString("COL_OS_VERSION");
    }

    // the last column is a hidden one.
    m_columnNames[m_columnCount-1] = "Hidden"; 
    // The hidden column is given type 105. getColumnType returns it as is and setColumnComparators
    // treats it as a string column.
    m_columnTypes[m_columnCount-1] = 105;

    // sort only once here.
    initializeColumnSortStatus(0, true);
    setColumnComparators();
  }

  /*
   * Initalize rows for table.
   *
   * @param  rs A Resultset.
   *
   */
  private void _setRows(ResultSet rs) throws SQLException
  {
    while (rs.next())
    {
      String[] row = new String[m_columnCount];

      for (int i = 0; i < m_columnCount; i++)
      {
        row[i] = rs.getString(i+1);
        if (row[i] != null) 
        {
          row[i] = row[i].trim();
          // Both a SQL NULL and the literal text "null" are stored as an empty string, so cells
          // are never null.
          if (row[i].equals("null")) row[i] = "";
        } 
        else row[i] = "";
      }
      m_rows.add(row);
    }
  }

  /*
   * Initalize rows for table.
   *
   * @param  rs A Resultset.
   *
   */
  private void _setRowsForLOV(ResultSet rs) throws SQLException
  {
    while (rs.next())
    {
      String[] row = new String[m_columnCount];

      for (int i = 0; i < m_columnCount - 1; i++)
      {
        row[i] = rs.getString(i+1);
        if (row[i] != null) 
        {
          row[i] = row[i].trim();
          if (row[i].equals("null")) row[i] = "";
        } 
        else row[i] = "";
      }

      // for 'Hidden' field.
      row[m_columnCount-1] = "";

      m_rows.add(row);
    }
  }

  /**
   * Gets a row from database.
   *
   * @param  conn a database Connection
   * @param  sql A SQL statement to be exected.
   * @param  errors <code>Hashtable</code> for error messages.
   * @param  row the row for database.
   *
   */
  static void getRowFromResultSet(
    OracleConnection  conn, 
    String            sql, 
    Hashtable         errors,  
    String[]          row)
  {
    PreparedStatement stmt = null; 
    ResultSet rs = null;   

    if ((conn == null) || (sql == null))
    {
      return;
    }
    
    try 
    {
      stmt  = conn.prepareStatement(sql);

      rs    = stmt.executeQuery();

      int columnCount = rs.getMetaData().getColumnCount();
      // Only the first row is copied, and nothing is copied if the query returns no rows. row must
      // have at least as many slots as the result has columns, or the copy throws
      // ArrayIndexOutOfBoundsException.
      if (rs.next() && (columnCount > 0))
      {
        for (int i = 0; i < columnCount; i++)
          row[i] = rs.getString(i + 1);
      }      
    }
    catch (java.sql.SQLException e)
    {
      m_logger.error("DBCloneDataSource.getRowFromResultSet(): "
        + "SQLException: " + e.getMessage() + " SQL is " + sql);

      errors.put("mainText",    e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Gets an array list of rows from database.
   *
   * @param  conn a database Connection
   * @param  sql A SQL statement to be exected.
   * @param  errors Errors.
   * @param  rows value list to be returned.
   *
   */
  static void getRowsFromResultSet(
    OracleConnection  conn, 
    String            sql, 
    Hashtable         errors,  
    List              rows)
  {
    PreparedStatement stmt = null; 
    ResultSet rs = null;   

    if ((conn == null) || (sql == null))
    {
      return;
    }
    
    try 
    {
      stmt  = conn.prepareStatement(sql);

      rs    = stmt.executeQuery();

      int columnCount = rs.getMetaData().getColumnCount();
      while (rs.next())
      {
        String[] row = new String[columnCount];
        for (int i = 0; i < columnCount; i++)
          row[i] = rs.getString(i + 1);
        rows.add(row);
      }      
    }
    catch (java.sql.SQLException e)
    {
      m_logger.error("DBCloneDataSource.getRowsFromResultSet(): "
        + "SQLException: " + e.getMessage());

      errors.put("mainText",    e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Returns Data Source type.
   *
   * @return  <code>String</code> data source type.
   *
   */
   String getType()
   {
     return m_type;
   }

  //////////////////////////////////////////////////////////////
  //
  //  Public Methods
  //
  /////////////////////////////////////////////////////////////

  /**
   * Returns number of columns in the two dimensional array.
   *  
   * @return int number of columns.
   * 
   */
  public int getColumnCount() 
  {
    return m_columnCount;
  }

  /**
   * Gets the number of rows in the two dimensional array.
   *
   * @return The number of rows in the two dimensional array for this datasource.
   * 
   */
  public int getRowCount() 
  {
    return m_rows.size();
  }

  /**
   * Gets the column type of a given column. Column type can be NUMBER, 
   * STRING, DATE, JUSTIFY_FLAG_ALIGN_LEFT, JUSTIFY_FLAG_ALIGN_RIGHT.
   * 
   * @param  column <code>int</code> The column for which data should be retrieved.
   *
   * @return The column type of the given column in the two dimensional table.
   * 
   */
  public int getColumnType(int column)
  {
    // If types are not set or the column is out of range, the type is 0. Column 3 of an editable
    // external file table reports 106 instead of its stored type.
    if ((m_columnTypes == null) || m_columnTypes.length <= column) 
      return 0;
    else if (m_type.equals("externalFileListTable") && !m_readOnly &&
       (column == 3))
    {
      return 106;
    }
    else 
      return m_columnTypes[column];
  }

  /**
   * Gets columnTypes. Column type can be NUMBER, STRING, DATE, 
   * JUSTIFY_FLAG_ALIGN_LEFT, JUSTIFY_FLAG_ALIGN_RIGHT.
   * 
   * @return The column types of the two dimensional array.
   * 
   */
  public int[] getColumnTypes()
  {
    return m_columnTypes;
  }

  /**
   * Gets all the column names in an array.
   * 
   * @return The column names in the two dimensional textual
   * array for this datasource. If it is null, then no column names exist for 
   * this datasource.
   * 
   */
  public String[] getColumnNames() 
  {
    return m_columnNames;
  }

  /**
   * Gets the URL for the data item at the given row and column in the 2D datasource.
   * 
   * @param  row <code>int</code> The rows for which data should be retrieved.
   * @param  column <code>int</code> The column for which data should be retrieved.
   *
   * @return The String URL value for the given row and column in the table.
   * 
   */
  public String getUrlAt(int row, int column)
  { 
    // Only the row's position within a block of BLOCKSIZE rows is put into the link, so row 23
    // becomes 3. The receiving script therefore gets an index relative to the page, not to the
    // whole list.
    row = row % BLOCKSIZE;
    if (m_type.equals("externalFileListTable") && !m_readOnly)
    {
      StringBuffer tmpColumn = new StringBuffer();
      tmpColumn.append("externalFileListTable").append(":").append(column).append(":")
               .append(row);
        
      // The argument has the form "externalFileListTable:<column>:<row in block>", for example
      // "externalFileListTable:3:3" for column 3 of row 23.
      return "javascript:startLov('" + tmpColumn + "','ListDirectoryObject')";
    }
    else
      return "";
  }

  /**
   * Gets the data item at the given row and column in the 2D datasource.
   * 
   * @param  row <code>int</code> The rows for which data should be retrieved.
   * @param  column <code>int</code> The column for which data should be retrieved.
   *
   * @return The String value for the given row and column in the table.
   * 
   */
  public Object getDataAt(int row, int column)
  {
    // Out-of-range rows and columns give null rather than throwing.
    if ((m_rows.size() != 0) && (m_rows.size() > row))
    {
      Object[] rowValue = (Object[])m_rows.get(row);
      Object   value;
 
      if (rowValue == null || rowValue.length <= column) return null;

      value = rowValue[column];

      // If the value is a Link, then do EDIT only (not clickable).
      if ((value != null) && (value instanceof Link))
      {
        return ((Link)value).getText().trim();
      }
      else if (m_type.equals("selectDatabaseTable") && (column == 6))
      {
        value = rowValue[0];
      }
      else if (m_type.equals("selectHostTable") && (column == 3))
      {
        value = rowValue[0];
      }
     
      return value;
    }
    else return null;
  }

  /**
   * Sets the data for the given row and column.
   * 
   * @param  rowValue <code>int</code> The rows for which data should be retrieved.
   * @param  columnValue <code>int</code> The column for which data should be retrieved.
   *
   * @param  value <code>Object</code> data.
   * 
   */
  public void setDataAt(int rowValue, int columnValue, Object value) 
  {
    String strValue = (String)value;

    // A negative index is not guarded and throws from List.get. value must be a String, or the
    // cast throws ClassCastException.
    if (rowValue >= m_rows.size()) return;

    String[] row = (String[])m_rows.get(rowValue);

    if (row == null || row.length <= columnValue) return;

    row[columnValue] = strValue;
  }

  /**
   * Gets the sorting status of a given column in the two dimensional table. The
   * sorting status will be one of the following : SORT_UP, SORT_DOWN or NO_SORT.
   * 
   * @param  column <code>int</code> The column for which data should be retrieved.
   *
   * @return The sorting status of the given column in the two dimensional table.
   * 
   */
  public int getColumnSortingStatus(int column)
  {
    if ((m_sortingStatus == null) || (m_sortingStatus.length <= column)) 
      return 1;
    else return m_sortingStatus[column];
  }
  
 
  /**
   * Sorts the data using the Comparator at the column index supplied as the first
   * argument. The second argument indicates if sorting should be done in asc or 
   * desc order.
   * 
   * @param  columnIndex <code>int</code> Column index for array sorting.
   * @param  ascending <code>boolean</code> Whether sort with column values in asc or 
   *                  desc order.
   * 
   */
  public void sort(int columnIndex, boolean ascending) 
  {
    // Needs setColumnComparators to have run for the current columns. The rows are reordered in
    // place, so row indexes held by callers point at different data after this call.
    m_columnComparator[columnIndex].setAscending(ascending);
    Collections.sort(m_rows, m_columnComparator[columnIndex]);
    m_sortedColumnIndex = columnIndex;
    m_sortedColumnAscending = ascending;

    // update sorting status
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;

    // Exactly one column carries a sort mark (2 ascending, 3 descending); all others are reset to
    // 1.
    m_sortingStatus[columnIndex] = ascending ? 2 : 3;
  }

  /**
   * initializeColumnSortStatus.
   *  
   * @param  columnIndex columnIndex.
   * @param  ascending sort ascending?
   * 
   */
  public void initializeColumnSortStatus(int columnIndex, boolean ascending) 
  {
    // The status array is sized from m_columnNames, so the names must be set first; a column index
    // outside that length throws ArrayIndexOutOfBoundsException. Status codes are 1 for unsorted,
    // 2 for ascending and 3 for descending.
    m_sortingStatus = new int[m_columnNames.length];
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;

    m_sortedColumnIndex = columnIndex; 
    m_sortedColumnAscending = ascending;
    m_sortingStatus[m_sortedColumnIndex] = ascending ? 2 : 3;
  }

  /**
   * Sets up the column Comparators for cross column sorted.
   *
   */ 
  protected void setColumnComparators() 
  {
    // One comparator per column, picked by getColumnType, so column types must already be set.
    // Type 1 maps to numeric, 2 to date, and anything else, including the hidden column's 105 and
    // the 106 returned for column 3 of an editable external file table, falls back to string
    // comparison.
    m_columnComparator = new BaseComparator[m_columnNames.length];
    
    for (int i = 0; i < m_columnNames.length; i++)
    {
      if (getColumnType(i) == 1) 
        m_columnComparator[i] = new NumericComparator(i);
      else if (getColumnType(i) == 2) 
        m_columnComparator[i] = new DateComparator(i);
      else 
        m_columnComparator[i] = new StringComparator(i);
    }
  }

  /**
   * Sets read-only option.
   *
   * @param  readOnly <code>boolean</code>.
   *
   */
  public void setReadOnly(boolean readOnly)
  {
    m_readOnly = readOnly;
    if (m_logger.isDebugEnabled())
    {
      if (m_readOnly)
        m_logger.debug("DBCloneDataSource.setReadOnly(): readOnly: true");
      else
        m_logger.debug("DBCloneDataSource.setReadOnly(): readOnly: false");
    }
  }

  /**
   * Gets isReadOnly.
   *
   * @param  rowIndex <code>int</code>.
   * @param  columnIndex <code>int</code>.
   *
   * @return is the data item read only.
   * 
   */
  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    if (m_type == null)
    {
      return true;
    }

    // Editable cells exist only in the new-name or destination column of each file list, and only
    // while m_readOnly is false. Everything else is always read-only.
    if (m_type.equals("selectDestTable") 
         || m_type.equals("selectDatabaseTable") 
         || m_type.equals("selectHostTable"))
        return true;
    else if (m_type.equals("datafileListTable") && 
      (columnIndex == 4))
    {
      if (m_readOnly) return true;
      else return false;
    }
    else if (m_type.equals("controlfileListTable") && 
      (columnIndex == 1))
    {
      if (m_readOnly) return true;
      else return false;
    }
    else if (m_type.equals("logfileListTable") && 
      (columnIndex == 3))
    {
      if (m_readOnly) return true;
      else return false;
    }
    else if (m_type.equals("tempfileListTable") && 
      (columnIndex == 4))
    {
      if (m_readOnly) return true;
      else return false;
    }
    else if (m_type.equals("directoryObjListTable") && 
      (columnIndex == 2))
    {
      if (m_readOnly) return true;
      else return false;
    }
    else if (m_type.equals("externalFileListTable") && 
      (columnIndex == 3))
    {
      if (m_readOnly) return true;
      else return false;
    }

    return true;
  }

  /**
   * Returns the maximum length for a cell at the given row and column in the 2D 
   * datasource. This method is applicable only to the String datasource.
   * 
   * @param  columnIndex <code>int</code>.
   *
   * @return The length of the longest Strings in the table.
   * 
   */
  public int getMaximumLength(int columnIndex)
  {
    return 80; 
  }

  /**
   * Returns a copy of table data.
   *
   * @return A Copy of table data.
   * 
   */
  public List getDataCopy()
  {
    List tmpList = new ArrayList();

    for (int i = 0; i < m_rows.size(); i++)
    {
      String[] row = (String[])m_rows.get(i);
      // Each row array is copied, but the strings are shared. Changing the copy does not change
      // this data source.
      String[] tmpRow = new String[row.length];
      for (int j = 0; j < row.length; j++)
        tmpRow[j] = row[j];
      tmpList.add(tmpRow);
    }

    return tmpList;
  }

  /**
   * Sets table data from an array list.
   * 
   * @param rows List
   */
  public void setData(List rows)
  {
    // The list is stored as is, so later changes by the caller show up here. Its rows must be
    // String[] for setDataAt and getDataCopy to work.
    m_rows = rows;
  }

  /**
   * Sets a column to have a single value.
   * 
   * @param column int
   * @param  strValue <code>String</code> String value.
   */
  public void setDataByColumn(int column, String strValue)
  {
    for (int i = 0; i < m_rows.size(); i++)
    {
      String[]  rowValue = (String[])m_rows.get(i);

      if ((rowValue != null) && (rowValue.length > column))
        rowValue[column] = strValue;
    }
  }

  /** set column name
   *
   */
  public void setColumnName(int columnIndex,  String strValue)
  {
    m_columnNames[columnIndex] = strValue;
  }

  ///////////////////////////////////////////////////////////
  //
  // private methods
  //
  ///////////////////////////////////////////////////////////

  private void _printRows()
  {
    if ((m_rows == null) || (m_rows.size() == 0)) return;

    for (int i = 0; i < m_rows.size(); i++)
    {
      for (int j = 0; j < m_columnCount; j++)
        if (m_logger.isDebugEnabled())
        {
          m_logger.debug("DBCloneBean._printRows(): [" + i + ", " 
            + j + "]: " + ((String[])m_rows.get(i))[j]);
        }
    }
  }
}
