/*
 * Lists the database users, except twelve named system schemas, that own at least one object and
 * may be picked for export, storing the list in the parent ExportBean as its available users.
 * filterAvailObjects picks one of four queries by two tests: whether a search value was given,
 * which adds a LIKE on the name, and whether the connection has additional dbapps privileges or
 * the OEM monitor role. With either of those it reads sys.user$ and sys.obj$ directly; otherwise
 * it uses the dba_users and dba_objects views. Query errors are logged to the em.jobs.datapump
 * category and returned as a message.
 */
package oracle.sysman.emo.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This data bean holds the users available for export.
 */

public class ExportAvailUsersTableBean extends AvailTableBean {

  // logger definition
  //----------------------------------------------------------------------------
  private static final Category m_logger =
    Category.getInstance("em.jobs.datapump");

  // parentBean containing this Tables Bean
  private ExportBean m_parentBean = null;

  //-------------------------------------------------------------------------
  //  Setters/Getters
  //-------------------------------------------------------------------------

  /**
   * Allows setting the parent bean. This provides access to the parent
   * bean data to all the functionality within this bean.
   */
  public void setParentBean(DBJobObject parentDBJobBean)
  {
    // The cast throws ClassCastException unless the parent is an ExportBean, and it must be set
    // before any other method runs, since they all read m_parentBean.
    m_parentBean = (ExportBean) parentDBJobBean;
  }

  public DBJobObject getParentBean()
  {
    return m_parentBean;
  }

  public String getString(String key) {
    return m_parentBean.getString(key);
  }

  public void setAvailObjects(Vector vec) {
    m_parentBean.setAvailableUsers(vec);
  }

  public Vector getAvailObjects() {
    return m_parentBean.getAvailableUsers();
  }

  public String getSearchFilter() {
    return m_searchFilter;
  }

  /**
   * A null filter leaves the previous value; unquoted text is uppercased in the parent's locale,
   * so "scott" is stored as "SCOTT", while double-quoted text is kept as typed.
   */
  public void setSearchFilter(String filter) {
    if(null!=filter)
    {
      if(!oracle.sysman.db.adm.util.SearchKeyUtils.isDoubleQuoted(filter))
        filter = filter.toUpperCase(m_parentBean.getLocale());

      m_searchFilter = filter;
    }
  }

  public String filterAvailObjects(Vector filter, Vector selected, EMConnection connection) {
    EMConnection conn        = connection;
    String       filterValue = null;

    String errmsg = null;
    m_items       = new Vector();

    // Only the first filter element is read; with none, the filter value is empty and the stored
    // search filter is reset, so the unfiltered queries below run.
    if((null != filter) && (filter.size() >= 1))
    {
      int groupIndex = 1;
      filterValue    = SearchKeyUtils.convertSearchKey((String)filter.elementAt(0));
    }
    else
    {
      filterValue = "";
      setSearchFilter("");
    }

    // always show the table
    setShowTable(true);

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      // Users without this privilege get no query and an empty stored list.
      if(m_parentBean.isPrivilegedUser())
      {
        if((null==filterValue)||(filterValue.equals("")))
        {
          // Both branches exclude the same twelve schema names and keep only users owning at least
          // one object; the sys.user$ form, used only with the extra privileges or role checked
          // here, also keeps only rows whose type# is 1.
          if (conn.hasAdditionalDbappsPrivs() || conn.hasOEMMonitorRole() ) {
            stmt = conn.prepareStatement
                    ("select u.name username " +
                            "from sys.user$ u " +
                            "where u.type# = 1 " +
                            "and u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', " +
                            "'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')  " +
                            "and exists (select o.owner# from sys.obj$ o where o.owner# = u.user#)" +
                            " order by u.name");
          } else {
            stmt = conn.prepareStatement
                    ("SELECT username " +
                            "FROM sys.dba_users " +
                            "WHERE exists (" +
                            "SELECT DISTINCT owner " +
                            "FROM sys.dba_objects " +
                            "WHERE owner NOT IN ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                            "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                            "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
                            "AND username = owner) " +
                            "ORDER BY username");
          }

        }
        else
        {
          // The same two queries as above, each with a LIKE on the user name bound to filterValue.
          if (conn.hasAdditionalDbappsPrivs() || conn.hasOEMMonitorRole()) {
            stmt = conn.prepareStatement
                    ("select u.name username " +
                            "from sys.user$ u " +
                            "where u.type# = 1 " +
                            "and u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', " +
                            "'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')  " +
                            "and exists (select o.owner# from sys.obj$ o where o.owner# = u.user#) " +
                            "and  u.name like ? order by u.name");
          } else {
            stmt = conn.prepareStatement
                    ("SELECT username " +
                            "FROM sys.dba_users " +
                            "WHERE exists (" +
                            "SELECT DISTINCT owner " +
                            "FROM sys.dba_objects " +
                            "WHERE owner NOT IN ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', " +
                            "'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
                            "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
                            "AND username = owner) " +
                            "and username like ? " +
                            "ORDER BY username");
          }
          stmt.setString(1, filterValue );
        }
        rs = stmt.executeQuery();
        String tbl;
        StringBuffer temp;
        while(rs.next())
        {
          tbl = rs.getString(1);
          if(null != tbl)
          {
            // When toUpperCase returns a different String object than tbl, the name is stored
            // inside double quotes; otherwise it is stored as read.
            if(tbl != tbl.toUpperCase())
            {
              temp = new StringBuffer();
              temp.append("\"");
              temp.append(tbl);
              temp.append("\"");
              m_items.addElement(temp.toString());
            }
            else
              m_items.addElement(tbl);
          }
        }

        stmt.close();
      }
    }
    catch(Exception e)
    {
      // The message is returned to the caller and logged only when the ERROR level is enabled; any
      // names read before the failure are still stored below.
      errmsg = e.getMessage();
      if ( m_logger.isEnabledFor(Priority.ERROR) ) {
        m_logger.error("ExportAvailUsersTableBean: filterAvailObjects(): " + e.getMessage());
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    setAvailObjects(m_items);
    removeAvailObjectNames(selected);
    // Clears the cached UI data source so it is not reused after the list has been replaced.
    m_tableUIDataSource = null;
    return errmsg;
  }

  public String[] getColumnNames() {
    String[] colNames = new String[1];
    // The single column header is the parent's string for the key USER.
    colNames[0] = getString("USER");
    return colNames;
  }

  public int getColumnCount() {
    return 1;
  }

}
