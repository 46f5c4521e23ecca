/*
 * Lists the database's tablespaces, other than SYSTEM and SYSAUX, that an export job may pick,
 * keeping the list in the parent ExportBean rather than in this bean. filterAvailObjects runs the
 * query, stores the names through setAvailObjects and clears the cached UI data source, so the
 * next getAvailTablespaceTable call builds fresh table data sources from getAvailObjects.
 * setParentBean must be called first, since every getter and the filter method dereference
 * m_parentBean.
 */
package oracle.sysman.emo.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *
 * This data bean holds the tablespaces available for export.
 *
 */

public class ExportAvailTablespacesTableBean extends AvailTableBean {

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
    // The cast throws ClassCastException for any DBJobObject that is not an ExportBean, so only
    // export beans can own this table.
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
    m_parentBean.setAvailableTablespaces(vec);
  }

  public Vector getAvailObjects() {
    return m_parentBean.getAvailableTablespaces();
  }

  public String getSearchFilter() {
    return m_searchFilter;
  }

  /**
   * A null filter is ignored and the old one kept; an unquoted filter is uppercased with the
   * parent's locale, so "hr" becomes "HR", while a double-quoted one is stored as typed.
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

    // Only the first element of filter is used; a null or empty vector leaves filterValue empty
    // and resets the search filter, which selects the unfiltered query below.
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
      // For a user without this privilege no query runs, so the list stored below is empty.
      if(m_parentBean.isPrivilegedUser())
      {
        if((null==filterValue)||(filterValue.equals("")))
        {
          stmt = conn.prepareStatement("SELECT tablespace_name FROM dba_tablespaces " +
                                       "WHERE tablespace_name not in('SYSTEM','SYSAUX') " +
                                       " order by tablespace_name");
        }
        else
        {
          stmt = conn.prepareStatement("SELECT tablespace_name FROM sys.dba_tablespaces " +
                                       "WHERE tablespace_name LIKE ? " + 
                                       "AND tablespace_name not in('SYSTEM','SYSAUX') " +
                                       " order by tablespace_name");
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
            // wrapped in double quotes; otherwise it is stored as read.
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
      // On failure the message is returned to the caller, and any names read before the error are
      // still stored below.
      errmsg = e.getMessage();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    setAvailObjects(m_items);
    removeAvailObjectNames(selected);
    // Clearing the cached UI source makes the next getAvailTablespaceTable call create new data
    // sources over the new list.
    m_tableUIDataSource = null;
    return errmsg;
  }

  public String[] getColumnNames() {
    String[] colNames = new String[1];
    colNames[0] = getString("TABLESPACE");
    return colNames;
  }

  public int getColumnCount() {
    return 1;
  }

  public AvailTableUIDataSource getAvailTablespaceTable() {

    // The first call creates both data sources; later calls reuse them and only replace their rows
    // with the current list.
    if (null == m_tableUIDataSource) {
      m_tableDataSource   = new AvailTableDataSource(getAvailObjects(), this);
      m_tableUIDataSource = new AvailTableUIDataSource(m_tableDataSource);
    } else {
      m_tableDataSource.setTableData(getAvailObjects());
    }

    return m_tableUIDataSource;
  }
 
}
