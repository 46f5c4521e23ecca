/*
 * Lists the tables or table partitions a data export can choose from, and serves them as rows of a
 * four-column selection table. filterAvailObjects turns two search keys into one of many SQL
 * queries. The query is picked by whether the parent ExportBean reports a privileged user, by the
 * queryDba flag, by the database version and by the object type. Each result row becomes an
 * "owner.table" or "owner.table:partition" string; these are collected in m_items and stored on
 * the parent bean. getAvailTableTable wraps that list in a data source, and getDataAt splits each
 * string back into schema and table columns. setParentBean must be called first, because nearly
 * every method reads the parent bean.
 */
package oracle.sysman.emo.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Keeps its own search filters and object type, but the list of available objects lives on the
 * parent bean, so beans that share a parent also share that list.
 */
public class ExportAvailTablesTableBean extends AvailTableBean
{
  /**
   * filterAvailObjects logs its failures under this category before returning the exception
   * message.
   */
  private static final Category m_logger = Category.getInstance("em.jobs.datapump");

  /**
   * Stored user filter: upper-cased in the parent's locale unless it is double-quoted; an empty
   * string means no filter.
   */
  private String  m_userSearchFilter;
  
  /**
   * Stored table filter, kept under the same rules as the user filter.
   */
  private String  m_tableSearchFilter;

  /**
   * Every check in this class compares against "TABLE", so any other string selects the partition
   * queries, the three-part row form and the partition header.
   */
  private String m_objectType;

  /**
   * Set through setParentBean; it supplies the locale, version, privilege flag and selected users,
   * and it holds the available-objects list.
   */
  private ExportBean m_parentBean;

  /**
   * Created on the first getComparator call and reused after that.
   */
  private TableComparator m_comparator;
  
  
  /**
   * Starts with empty filters, table mode and no parent. setParentBean must follow before any
   * filter setter, getString or query is used, since each of them dereferences the parent.
   */
  public ExportAvailTablesTableBean()
  {
    super();
    m_userSearchFilter = "";
    m_tableSearchFilter = "";
    m_objectType = "TABLE";
    m_parentBean = null;
    m_comparator = null;
  }

  /**
   * Casts to ExportBean, so passing any other DBJobObject subtype throws ClassCastException.
   */
  public void setParentBean(DBJobObject bean)
  {
    m_parentBean = (ExportBean)bean;
  }

  public DBJobObject getParentBean()
  {
    return m_parentBean;
  }
  
  /**
   * Looks up display text through the parent bean; getColumnNames uses it for the headers.
   */
  public String getString(String s)
  {
    return (m_parentBean).getString(s);
  }
  
  /**
   * Writes straight to the parent, so getAvailTableTable always sees the list most recently stored
   * here or by the parent.
   */
  public void setAvailObjects(Vector objects)
  {
    m_parentBean.setAvailableTables(objects);
  }
  
  public Vector getAvailObjects()
  {
    return(m_parentBean).getAvailableTables();
  }
  
  public String getObjectType()
  {
    return m_objectType;
  }
  
  /**
   * Null or "" falls back to "TABLE"; any other value is stored unchanged. For example, lower-case
   * "table" is stored as given and then counts as partition mode.
   */
  public void setObjectType(String pObjectType)
  {
    if(pObjectType == null || pObjectType.equals(""))
    {
      m_objectType = "TABLE";
    }
    else
    {
      m_objectType = pObjectType;
    }
  }
  
  public String getUserSearchFilter()
  {
    return (m_userSearchFilter);
  }
  
  /**
   * A null argument is ignored and keeps the previous filter. Unquoted text is upper-cased with
   * the parent's locale, so "scott" is stored as "SCOTT"; a double-quoted value is stored with its
   * quotes still on.
   */
  public void setUserSearchFilter(String s)
  {
    if(null != s)
    {
      //
      // if string is in double quotes, we should 
      // not modify the search keyword
      //
      if((SearchKeyUtils.isDoubleQuoted(s) == false))
      {
        String ss = s.toUpperCase(m_parentBean.getLocale());
        s = ss;
      }
      m_userSearchFilter = s;
    }
  }
  
  public String getTableSearchFilter()
  {
    return (m_tableSearchFilter);
  }
  
  /**
   * Follows the rules of setUserSearchFilter: null is ignored, unquoted text is upper-cased in the
   * parent's locale, and quoted text is stored as given.
   */
  public void setTableSearchFilter(String s)
  {
    if(null != s)
    {
      // if string is in double quotes, we should not
      // modify the search keyword
      if((SearchKeyUtils.isDoubleQuoted(s) == false))
      {
        String ss = s.toUpperCase(m_parentBean.getLocale());
        s = ss;
      }
      m_tableSearchFilter = s;
    }
  }

  /**
   * Resets both filters directly, so unlike the setters it needs no parent bean.
   */
  public void clearSearchFilters()
  {
    m_userSearchFilter = "";
    m_tableSearchFilter = "";
  }

  /**
   * Finds the available tables/partitions for the given search keys.
   * @param sourceConn EMConnection object is used for Db connection
   * @return An error message if any exception occured
   */
  public String filterAvailObjects(Vector searchKeys, Vector selectedObjects, EMConnection sourceConn)
  {
    // Passes queryDba as false, so on a version-10-or-higher database a privileged search matches
    // the user key exactly rather than by pattern.
    return (filterAvailObjects(searchKeys, selectedObjects, sourceConn, false));
  }

  /** This method finds all tables/partitions for a given user name and table key.
   *  Oracle maintained schemas are excluded when the DBA views are queried.
   * 
   * @param searchKeys	match tables with names having this key
   * @param sourceConn	EMConnection to the database
   * @return An error message if any exception occured
   */
public String filterAvailObjects(Vector searchKeys, Vector selectedObjects, EMConnection sourceConn, boolean queryDba)
{
    // Stays null on success; only the outer catch sets a message.
    String errorMessage = null;
    // A new vector on every call, so rows from an earlier search never carry over; the early
    // return below also hands this vector to the parent, empty.
    m_items = new Vector();
    String userSearchKey = "";
    String tableSearchKey = "";
    // Cleared when the fallback user-view query runs, because those views return no owner column.
    boolean outputOwner = true;
    // Table display is switched on before any query runs, even when the search later finds nothing
    // or fails.
    setShowTable(true);

  // With a null vector or fewer than two keys, both keys stay "" and the stored filters are reset.
  // A privileged search then lists every owner outside the excluded set, except in exact-user
  // mode, which returns an empty list.
  if (null != searchKeys && searchKeys.size() >= 2)
  {
    // User can enter either % & or ?; convert to sql equivalents
    int selindex = 1;
    // Exact-user mode: when queryDba is false on a version-10-or-higher database, the user key is
    // not turned into a pattern, because the queries below compare it with owner = ?. It is
    // upper-cased, so "scott" becomes "SCOTT", or a quoted key goes through stripDoubleQuotes
    // instead. In every other case the user key goes through convertSearchKey and is matched with
    // LIKE.
    if(queryDba == false && m_parentBean.isDB10orHigher())
    {
      String userStr = (String)searchKeys.elementAt(0);
      // check if the string is in double quotes
      if(SearchKeyUtils.isDoubleQuoted(userStr) == false)
      {
        userSearchKey = userStr.toUpperCase(m_parentBean.getLocale());
      }
      else
      {
        String ss = SearchKeyUtils.stripDoubleQuotes(userStr);
        userSearchKey = ss;
      }
    }
    else
    {
      String userStr = (String)searchKeys.elementAt(0);
      String ss = SearchKeyUtils.convertSearchKey(userStr);
      userSearchKey = ss;
    }
    // The table key always goes through convertSearchKey and is matched with LIKE, whatever the
    // mode.
    String tableStr = (String)searchKeys.elementAt(1);
    String ss = SearchKeyUtils.convertSearchKey(tableStr);
    tableSearchKey = ss;
  }
  else
  {
    setUserSearchFilter("");
    setTableSearchFilter("");
  }
  
  // Declared outside the try so the finally block can close the statement and result set that were
  // assigned last.
  PreparedStatement selectStmt = null;
  ResultSet rs = null;

  try
  {
    // check if user is privileged one
    if(m_parentBean.isPrivilegedUser())
    {
      // privileged login, get table info from dba_tables/dba_tab_partitions
      if (userSearchKey != null && !userSearchKey.equals("") && !userSearchKey.equals("%"))
      {
        // Both keys carry a filter here, so each query below has two placeholders: the owner
        // first, then the table name.
        if (tableSearchKey != null && !tableSearchKey.equals("") && !tableSearchKey.equals("%"))
        {
          // query for user and table
          if(queryDba == false && m_parentBean.isDB10orHigher())
          {
            // Every query has a version-10-or-higher form and an older form. The newer form adds
            // dropped = 'NO', joining through dba_tables in partition mode, so dropped tables are
            // left out. Every dba query also excludes a fixed set of owner names such as SYS, so a
            // key naming one of them returns no rows.
            if(m_objectType.equals("TABLE"))
            {
              if(m_parentBean.isDB10orHigher())
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner = ? AND table_name like ? AND dropped = 'NO' " + 
                  "ORDER BY owner, table_name");
              else
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner = ? AND table_name like ? ORDER BY owner, table_name");
            }
            else
            {
               // export partitions
              if(m_parentBean.isDB10orHigher())
              {
                // join the query with sys.dba_tables and check if that table is dropped
                selectStmt =
                  sourceConn.prepareStatement("SELECT p.table_owner, p.table_name, " +
                  "p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t" +
                  " where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS',"
                  + " 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND p.table_owner = ? AND " +
                  "p.table_name like ? AND p.table_owner = t.owner AND " +
                  "p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY " +
                  "p.table_owner, p.table_name, p.partition_name");
              }
              else
                selectStmt =
                  sourceConn.prepareStatement("SELECT table_owner, table_name, " +
                  "partition_name FROM sys.dba_tab_partitions where table_owner " +
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_owner = ? " +
                  "AND table_name like ? ORDER BY table_owner, table_name, " +
                  "partition_name");
            }
          }
          else
          {
            // Pattern mode: the owner is compared with LIKE, so the converted user key may contain
            // wildcards.
            if(m_objectType.equals("TABLE"))
            {
              if(m_parentBean.isDB10orHigher())
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner like ? AND table_name like ? AND dropped = 'NO' " + 
                  "ORDER BY owner, table_name");
              else
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner like ? AND table_name like ? ORDER BY owner, table_name");
            }
            else
            {
               // export partitions
              if(m_parentBean.isDB10orHigher())
              {
                // join the query with sys.dba_tables and check if that table is dropped
                selectStmt =
                  sourceConn.prepareStatement("SELECT p.table_owner, p.table_name, " +
                  "p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t" +
                  " where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS',"
                  + " 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND p.table_owner like ? AND " +
                  "p.table_name like ? AND p.table_owner = t.owner AND " +
                  "p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY " +
                  "p.table_owner, p.table_name, p.partition_name");
              }
              else
                selectStmt =
                  sourceConn.prepareStatement("SELECT table_owner, table_name, " +
                  "partition_name FROM sys.dba_tab_partitions where table_owner NOT" +
                  " IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_owner like ? " +
                  "AND table_name like ? ORDER BY table_owner, table_name, " +
                  "partition_name");
            }
          }
          // The bind order matches the placeholder order in every query of this branch.
          selectStmt.setString(1, userSearchKey);
          selectStmt.setString(2, tableSearchKey);
        }
        else
        {
          // query for user only
          if(queryDba == false && m_parentBean.isDB10orHigher())
          {
            if(m_objectType.equals("TABLE"))
            {
              if(m_parentBean.isDB10orHigher())
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner = ? AND dropped = 'NO' " + 
                  "ORDER BY owner, table_name");
              else
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner = ? ORDER BY owner, table_name");
            }
            else
            {
               // export partitions
              if(m_parentBean.isDB10orHigher())
              {
                // join the query with sys.dba_tables and check if that table is dropped
                selectStmt =
                  sourceConn.prepareStatement("SELECT p.table_owner, p.table_name, " +
                  "p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t" +
                  " where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS',"
                  + " 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND p.table_owner = ? AND " +
                  "p.table_owner = t.owner AND " +
                  "p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY " +
                  "p.table_owner, p.table_name, p.partition_name");
              }
              else
                selectStmt =
                  sourceConn.prepareStatement("SELECT table_owner, table_name, " +
                  "partition_name FROM sys.dba_tab_partitions where table_owner " +
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_owner = ? " +
                  "ORDER BY table_owner, table_name, partition_name");
            }
          }
          else
          {
            if(m_objectType.equals("TABLE"))
            {
              if(m_parentBean.isDB10orHigher())
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner like ? AND dropped = 'NO' " + 
                  "ORDER BY owner, table_name");
              else
                selectStmt = sourceConn.prepareStatement(
                  "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND owner like ? ORDER BY owner, table_name");
            }
            else
            {
              if(m_parentBean.isDB10orHigher())
              {
                // join the query with sys.dba_tables and check if that table is dropped
                selectStmt =
                  sourceConn.prepareStatement("SELECT p.table_owner, p.table_name, " +
                  "p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t" +
                  " where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS',"
                  + " 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND p.table_owner like ? AND " +
                  "p.table_owner = t.owner AND " +
                  "p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY " +
                  "p.table_owner, p.table_name, p.partition_name");
              }
              else
                selectStmt =
                  sourceConn.prepareStatement("SELECT table_owner, table_name, " +
                  "partition_name FROM sys.dba_tab_partitions where table_owner " +
                  "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                  "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                  "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                  "AND table_owner like ? ORDER BY table_owner, table_name, " +
                  "partition_name");
            }
          }
          // These queries have only the owner placeholder; the table key is "" or "%" here and is
          // not bound.
          selectStmt.setString(1, userSearchKey);
        }
      }
      else
      {
        // no user given: nothing is listed in this mode
        if(queryDba == false && m_parentBean.isDB10orHigher())
        {
          // Returns at once with the empty m_items. This skips removeAvailObjectNames and the
          // data-source reset at the end of the method, so a missing user key, or a typed "%",
          // lists nothing in exact-user mode.
          setAvailObjects(m_items);
          return errorMessage;
        }
        // Reached only in pattern mode (queryDba true or an older database); a table key on its
        // own searches across all owners outside the excluded set.
        if (tableSearchKey != null && !tableSearchKey.equals("") && !tableSearchKey.equals("%"))
        {
          // query for table only
          if(m_objectType.equals("TABLE"))
          {
            if(m_parentBean.isDB10orHigher())
              selectStmt = sourceConn.prepareStatement(
                "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                "AND table_name like ? AND dropped = 'NO' " + 
                "ORDER BY owner, table_name");
            else
              selectStmt = sourceConn.prepareStatement(
                "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                "AND table_name like ? ORDER BY owner, table_name");
          }
          else
          {
             // export partitions
            if(m_parentBean.isDB10orHigher())
            {
              // join the query with sys.dba_tables and check if that table is dropped
              selectStmt =
                sourceConn.prepareStatement("SELECT p.table_owner, p.table_name, " +
                "p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t" +
                " where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS',"
                + " 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND " +
                "p.table_name like ? AND p.table_owner = t.owner AND " +
                "p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY " +
                "p.table_owner, p.table_name, p.partition_name");    
            }
            else
              selectStmt =
                sourceConn.prepareStatement("SELECT table_owner, table_name, " +
                "partition_name FROM sys.dba_tab_partitions where table_owner " +
                "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_name like ? " +
                "ORDER BY table_owner, table_name, partition_name");
          }
          // The single placeholder is the table-name pattern.
          selectStmt.setString(1, tableSearchKey);
        }
        else
        {
          // no filter at all
          if(m_objectType.equals("TABLE"))
          {
            // No placeholders: every table or partition of every owner outside the excluded set is
            // returned.
            if(m_parentBean.isDB10orHigher())
              selectStmt = sourceConn.prepareStatement(
                "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')   " + 
                "AND dropped = 'NO' ORDER BY owner, table_name");
            else
              selectStmt = sourceConn.prepareStatement(
                "SELECT owner, table_name FROM sys.dba_tables where owner " + 
                "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " + 
                "ORDER BY owner, table_name");
          }
          else
          {
             // export partitions
            if(m_parentBean.isDB10orHigher())
            {
              // join the query with sys.dba_tables and check if that table is dropped
              selectStmt =
                sourceConn.prepareStatement("SELECT p.table_owner, p.table_name, " +
                "p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t" +
                " where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS',"
                + " 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')  AND " +
                "p.table_owner = t.owner AND " +
                "p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY " +
                "p.table_owner, p.table_name, p.partition_name");
            }
            else
              selectStmt =
                sourceConn.prepareStatement("SELECT table_owner, table_name, " +
                "partition_name FROM sys.dba_tab_partitions where table_owner " +
                "NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
                "ORDER BY table_owner, table_name, partition_name");
          }
        }
      }
      // get the results
      try
      {
        // A failure here is swallowed and leaves rs null, so the user-view fallback below runs
        // instead and this exception's message is not returned.
        rs = selectStmt.executeQuery();
      }
      catch (Exception ex)
      {
        rs = null;
      }
    }
    else
    {
      //
      // This is a normal user; read the list of users from the selected 
      // users for displaying available tables.
      //
      Vector selectedUsers = m_parentBean.getSelectedUsers();
      // Non-privileged sessions never query the dba views. The first selected user, if any,
      // becomes the stored user filter, and rs stays null so the fallback runs.
      if(selectedUsers != null && selectedUsers.size() > 0)
      {
         // in this case, we use only the first selected user
         String firstSelUser = (String)selectedUsers.get(0);
         setUserSearchFilter(firstSelUser);
      }
      // sourceConn is not a priv user.
      rs = null;
    }
    // Runs for non-privileged sessions and after a failed dba query. It reads only the current
    // session's user_tables or user_tab_partitions, so the user key plays no part and only the
    // table key narrows the result.
    if(rs == null)
    {
      // Did not get anything so get whatever is currently visible to user
      outputOwner = false;
      String ssselectStmt;
      // An empty or "%" table key means no table filter, so these queries bind no parameter.
      if (tableSearchKey == null || tableSearchKey.equals("") || tableSearchKey.equals("%"))
      {
        if(m_objectType.equals("TABLE"))
        {
          if(m_parentBean.isDB10orHigher())
            selectStmt = sourceConn.prepareStatement(
              "SELECT table_name FROM user_tables WHERE dropped = 'NO'");
          else
            selectStmt = sourceConn.prepareStatement(
              "SELECT table_name FROM user_tables");
        }
        else
        {
          if(m_parentBean.isDB10orHigher())
          {
            ssselectStmt = "SELECT p.table_name, " + 
                           "p.partition_name " + 
                           "FROM user_tab_partitions p, user_tables t " + 
                           "WHERE " + 
                           "p.table_name = t.table_name AND t.dropped = 'NO' " + 
                           "ORDER BY p.table_name, p.partition_name";
            selectStmt = sourceConn.prepareStatement(ssselectStmt);
          }
          else
          {
            ssselectStmt =
              "SELECT table_name, partition_name FROM " + 
              "user_tab_partitions ORDER BY " + 
              "table_name, partition_name";
            selectStmt = sourceConn.prepareStatement(ssselectStmt);
          }
        }
      }
      else
      {
        if(m_objectType.equals("TABLE"))
        {
          if(m_parentBean.isDB10orHigher())
            selectStmt = sourceConn.prepareStatement(
              "SELECT table_name FROM user_tables WHERE table_name " + 
              "like ? AND dropped = 'NO' ORDER BY table_name");
          else
            selectStmt = sourceConn.prepareStatement(
              "SELECT table_name FROM user_tables WHERE table_name " + 
              "like ? ORDER BY table_name");
        }
        else
        {
          // rows are read as (table, partition) below
          if(m_parentBean.isDB10orHigher())
          {
            ssselectStmt  = "SELECT p.table_name, " + 
            "p.partition_name FROM user_tab_partitions p, user_tables t " + 
            "where p.table_name like ? " + 
            "AND p.table_name = t.table_name AND t.dropped = 'NO' " + 
            "ORDER BY p.table_name, p.partition_name";
        
            selectStmt = sourceConn.prepareStatement(ssselectStmt);
          }
          else
          {
            ssselectStmt =
              "SELECT table_name, partition_name FROM "+
              "user_tab_partitions where table_name like ? ORDER BY table_name, " +
              "partition_name";
            selectStmt = sourceConn.prepareStatement(ssselectStmt);
          }
        }
        // Binds the single table-name placeholder that every query in this branch has.
        selectStmt.setString(1, tableSearchKey);
      }
      // Runs outside the inner try, so a failure here reaches the outer catch and becomes the
      // returned message.
      rs = selectStmt.executeQuery();
    }

    // Each row becomes one string: "OWNER.TABLE" in table mode or "OWNER.TABLE:PART" in partition
    // mode. For example, the row SCOTT, EMP, P1 gives "SCOTT.EMP:P1".
    while (rs.next())
    {
      String tblName = "";
      String ownerName = "";
      String partName = "";
      String partStr = "";
      
      // Rows from the dba views carry the owner in column 1, so the table and partition names come
      // from columns 2 and 3.
      if(outputOwner)
      {
        if(m_objectType.equals("TABLE"))
        {
          ownerName = rs.getString(1);
          tblName = rs.getString(2);
          if (ownerName != ownerName.toUpperCase())
            ownerName = "\"" + ownerName + "\"";
          if (tblName != tblName.toUpperCase())
            tblName = "\"" + tblName + "\"";
        }
        else // partition
        {
          ownerName = rs.getString(1);
          tblName = rs.getString(2);
          partName = rs.getString(3);
        }
      }
      else 
      {
        // User-view rows have no owner column, so the owner comes from the first selected user.
        // With none selected it stays "", and the string starts with a dot, as in ".EMP".
        Vector selectedUsers = m_parentBean.getSelectedUsers();
        if(selectedUsers != null && selectedUsers.size() > 0)
        {
           // in this case, we use only the first selected user
           ownerName = (String)selectedUsers.get(0);
        }
        if(m_objectType.equals("TABLE"))
        {
          tblName = rs.getString(1);
          if (tblName != tblName.toUpperCase())
            tblName = "\"" + tblName + "\"";
        }
        else // partition
        {
          tblName = rs.getString(1);
          partName = rs.getString(2);
        }
      }
      if(m_objectType.equals("TABLE"))
      {
        partStr = ownerName + "." + tblName;
      }
      else
      {
        partStr = ownerName + "." + tblName + ":" + partName;
      }
      if(partStr != null)
        m_items.addElement(partStr);
    }
    selectStmt.close();
  }
  catch (Exception ex)
  {
    // The message is returned, but the rows read before the failure are still stored below, so a
    // caller can receive a partial list together with an error.
    errorMessage = ex.getMessage();
    m_logger.error("ExportAvailTablesTableBean:filterAvailObjects :", ex);
  }
  finally
  {
    JDBCUtil.close(selectStmt, rs);
  }

  // Stores the list on the parent, then passes the already-selected objects to
  // removeAvailObjectNames. Clearing m_tableUIDataSource makes the next getAvailTableTable call
  // build a new data source over the new list.
  setAvailObjects(m_items);
  removeAvailObjectNames(selectedObjects);
  m_tableUIDataSource = null;
  
  return errorMessage;
}

  /**
   * Columns 0 and 1, and any column number outside 0 to 3, report type 0; columns 2 and 3 report
   * type 105.
   */
  public int getColumnType(int column)
  {
    switch (column)
    {
      case 0  :  // SCHEMA
      case 1  :  // TABLE
        return 0;
      case 2  :  // selection columns
      case 3  :
        return 105;
      default  :
        return (0);
    }
  }  

  /**
   * In partition mode the second header joins the TABLE and PARTITION texts with ":", to match the
   * "table:partition" part of each row. Columns 2 and 3 get blank headers.
   */
  public String[] getColumnNames()
  {
    String[] colNames = new String[4];
    colNames[0] = getString("SCHEMA");
    if(m_objectType.equals("TABLE"))
      colNames[1] = getString("TABLE");
    else
      colNames[1] = getString("TABLE") + ":" + getString("PARTITION");
    colNames[2] = "";
    colNames[3] = "";
    return colNames;
  }
  
  /**
   * Must match the length of the getColumnNames array and the column cases handled by getDataAt
   * and getColumnType.
   */
  public int getColumnCount()
  {
    return 4;
  }
  
  /**
   * Built once with argument 0, and the same instance serves every later sort.
   */
  public Comparator getComparator()
  {
    if(null == m_comparator)
    {
      m_comparator = new TableComparator(0);
    }
    return m_comparator;
  }
  
  /**
   * Splits a row string at its first dot: columns 0 and 2 return the schema, and columns 1 and 3
   * return the rest. For "SCOTT.EMP:P1", column 1 returns "EMP:P1", because the partition part is
   * not split off. With no dot, or a dot at position 0 as in ".EMP", the whole string comes back
   * for every column; so does any other column number.
   */
  public Object getDataAt(Object obj, int col)
  {
    String strObj = (String )obj;
    String schemaName = "";
    String tableName = "";
    
    int pos = strObj.indexOf(".");
    if(pos > 0)
    {
       schemaName = strObj.substring(0,pos);
       tableName = strObj.substring(pos + 1);
       if(col == 0)
         return schemaName;
       else
       if(col == 1)
           return tableName;
       else
         if(col == 2)
           return schemaName;
         else
           if(col == 3)
             return tableName;
    }
    return obj;
  }
  
  /**
   * Turns row indices, given as strings, back into "schema.table" names read from columns 0 and 1
   * of the current data source. Indices at or above the row count are skipped, and a non-numeric
   * entry throws NumberFormatException. In partition mode column 1 holds "table:partition", so the
   * names keep that suffix.
   */
  public Vector getAvailObjectNames(Vector indeciesString)
  {
    Vector objectNames = new Vector();
    AvailTableUIDataSource availTableTable = getAvailTableTable();
    int availDataCount = availTableTable.getRowCount();
    for (Enumeration e = indeciesString.elements(); e.hasMoreElements();)
    {
      int col = Integer.parseInt((String)e.nextElement());
    
      if(col < availDataCount)
      {
        String tempStr = (String)availTableTable.getDataAt(col, 0) + "." +
                         (String)availTableTable.getDataAt(col, 1);
        objectNames.addElement(tempStr);
      }
    }
    return objectNames;
  }
  
  /**
   * On first use, or after filterAvailObjects clears m_tableUIDataSource, builds both data-source
   * objects over the parent's list. Otherwise it keeps them and refreshes the existing data source
   * with the parent's current list.
   */
  public AvailTableUIDataSource getAvailTableTable()
  {
    if(null == m_tableUIDataSource)
    {
      m_tableDataSource = new AvailTableDataSource(getAvailObjects(), this);
      m_tableUIDataSource = new AvailTableUIDataSource(m_tableDataSource);
    }
    else
    {
      m_tableDataSource.setTableData(getAvailObjects());
    }
    return m_tableUIDataSource;
  }  
}
