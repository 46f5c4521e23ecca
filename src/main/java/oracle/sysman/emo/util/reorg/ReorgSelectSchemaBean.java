/*
 * Lists database user names from sys.dba_users, except SYS, filtered by a LIKE pattern, into a
 * one-column ReorgSelectSchemaUIDS table for a schema picker. getDataSource builds and fills the
 * table only on its first call and returns the cached table after that. New criteria take effect
 * only through search(), which refills that same table object in place. The table gets the
 * selection type and locale when it is constructed, so both must be set before the first
 * getDataSource or search call; later changes do not reach it.
 */
package oracle.sysman.emo.util.reorg;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ReorgSelectSchemaBean
  extends AdminObject
{

  public final static Category s_log = Category.getInstance("emo.util.reorg");
  // Instance variables
  private EMConnection m_emConnection = null;
  private String       m_destination = null;
  private String       m_selectionType = null;
  private String       m_selectionDestination = null;
  private String       m_searchCriteria = null;

  private ReorgSelectSchemaUIDS m_uids = null;

  /**
   * Defaults to the JVM locale; ReorgSelectSchemaUIDS reads it once, in its constructor, to load
   * the column heading.
   */
  private Locale m_locale = Locale.getDefault();

  public ReorgSelectSchemaBean()
  {
  }

  public EMConnection getEMConnection()
  {
    return m_emConnection;
  }

  public void setEMConnection(EMConnection emConnection)
  {
    m_emConnection = emConnection;
  }	

  public String getDestination()
  {
    return m_destination;
  }

  public void setDestination(String destination)
  {
    m_destination = destination;
  }

  public String getSelectionType()
  {
    return m_selectionType;
  }

  public void setSelectionType(String selectionType)
  {
    m_selectionType = selectionType;
  }

  public String getSelectionDestination()
  {
    return m_selectionDestination;
  }

  public void setSelectionDestination (String selectionDestination)
  {
    m_selectionDestination = selectionDestination;
  }

  public String getSearchCriteria()
  {
    return m_searchCriteria;
  }

  public void setSearchCriteria(String searchCriteria)
  {
    m_searchCriteria = searchCriteria;
  }

  /**
   * An SQLException here is only logged at DEBUG level, and the empty or partly filled table is
   * still cached and returned, so later calls do not retry the query.
   */
  public ReorgSelectSchemaUIDS getDataSource()
  {
    if (m_uids == null)
    {
      m_uids = new ReorgSelectSchemaUIDS(m_selectionType, this);

      PreparedStatement stmt = null;
      ResultSet rset = null;
      String sql;
      String schemaName;
      int row = -1;
      int col;

      try
      {
        sql = "select username from sys.dba_users " +
             "where username like ? and username != 'SYS' order by username";
            
        stmt = getEMConnection().prepareStatement(sql);
        // A null or empty criterion binds "%", which lists every user except SYS; any other text
        // goes through SearchKeyUtils before binding.
        if(m_searchCriteria == null || m_searchCriteria.equals(""))
          stmt.setString(1,"%");
        else
          stmt.setString(1, SearchKeyUtils.convertSearchKey(m_searchCriteria));
      
        rset = stmt.executeQuery();

        while (rset.next())
        {
          schemaName = rset.getString(1);
          row += 1;
          col = 0;
          // Rows are appended one per result; row starts at -1 so the first user lands at index 0.
          m_uids.addRows(1);
          m_uids.setDataAt(row, col++, schemaName);
        }

        // Initially sort the 1st column in ascending order
          m_uids.sort(0, true);
          m_uids.setColumnSortingStatus(0, 2);
      }
      catch (SQLException ex)
      {
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.debug("SQL Exception with schemas query: " + ex.getMessage());
        }
      }
      finally
      {
        JDBCUtil.close(stmt, rset);
      }
    }
    return m_uids;
  }

  /**
   * Reruns the query with the current criteria and reuses the existing table, so callers holding
   * the object from getDataSource see the new rows; a query failure reaches the caller after the
   * statement is closed.
   */
  public void search() throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String sql;
    String schemaName;
    int row = -1;
    int col;

    try
    {
      sql = "select username from sys.dba_users " +
           "where username like ? and username != 'SYS' order by username";
            
      stmt = getEMConnection().prepareStatement(sql);
      if(m_searchCriteria == null || m_searchCriteria.equals(""))
        stmt.setString(1,"%");
      else
        stmt.setString(1, SearchKeyUtils.convertSearchKey(m_searchCriteria));
      
      rset = stmt.executeQuery();

      // Create/reset the values and ranges for the drop down LOV group
      if (m_uids == null)
      {
        m_uids = new ReorgSelectSchemaUIDS(m_selectionType, this);
        m_uids.sort(0, true);
        m_uids.setColumnSortingStatus(0, 2);
      }
      else if (m_uids.getRowCount() > 0)
      {
        // Rows are cleared only after executeQuery has succeeded, so a failed query leaves the
        // previous rows in place.
        m_uids.removeAllRows();
      }

      while (rset.next())
      {
        schemaName = rset.getString(1);
        row += 1;
        col = 0;
        m_uids.addRows(1);
        m_uids.setDataAt(row, col++, schemaName);
      }

      // Initially sort the 1st column in ascending order
      for (int i=0; i < m_uids.getColumnCount(); i++)
      {
         	// Every column is reset to status 1 first so only column 0 carries status 2 after the
         	// new sort.
         	m_uids.setColumnSortingStatus(i, 1);
      }
        m_uids.sort(0, true);
        m_uids.setColumnSortingStatus(0, 2);

      // Scrolls back to the first row so the new results are not shown from an earlier offset.
      m_uids.setIndexOfFirstVisibleRow(0);
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally 
    {
      JDBCUtil.close(stmt, rset);
    } 
  }

  /**
   * getLocale() method returns the locale instance
   *
   * @return the locale instance
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * setLocale() method stores the locale instance
   *
   * @param locale to be used to obtain the resource bundle
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }
}
