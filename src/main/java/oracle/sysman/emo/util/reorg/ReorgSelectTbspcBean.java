/*
 * Loads tablespace names and their extent management from sys.dba_tablespaces into a
 * ReorgSelectTbspcUIDS table for a tablespace picker. m_excludeLevel ties the steps together:
 * getSQL chooses the statement for the level, and search binds its first placeholder as a LIKE
 * pattern or an exact name. For levels 3 and 5, search also binds a second placeholder with the
 * tablespace to leave out. getTablespaceDataSource runs search only while no table exists; after
 * that, only explicit search calls refresh it. Set the connection, exclude level, excluded name,
 * selection type and locale before the first search.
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

public class ReorgSelectTbspcBean
  extends AdminObject
{

  public final static Category s_log = Category.getInstance("emo.util.reorg");
  // Instance variables
  private EMConnection m_emConnection = null;
  private String       m_destination = null;
  private String       m_selectionType = null;
  private String       m_selectionDestination = null;
  private String       m_tablespaceSearchCriteria = null;

  private ReorgSelectTbspcUIDS  m_tablespaceUIDS = null;

  /**
   * Selects both the query in getSQL and how search binds its parameters; 0, and any value outside
   * 1 to 5, filters on the name pattern alone.
   */
  private int m_excludeLevel = 0;
  private String m_excludeTbspc = "";

  private Locale m_locale = Locale.getDefault();

  public ReorgSelectTbspcBean()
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

  public String getTablespaceSearchCriteria()
  {
    return m_tablespaceSearchCriteria;
  }

  public void setTablespaceSearchCriteria(String tablespaceSearchCriteria)
  {
    m_tablespaceSearchCriteria = tablespaceSearchCriteria;
  }

  public void setExcludeLevel(int excludeLevel)
  {
    m_excludeLevel= excludeLevel;
  }

  public void setExcludeTbspc(String tbspc)
  {
    m_excludeTbspc = tbspc;
  }

  /**
   * Returns null if the first search failed before the table was built; in that case the next call
   * retries the query.
   */
  public ReorgSelectTbspcUIDS getTablespaceDataSource()
  {
    if (m_tablespaceUIDS == null)
    {
      search();
    }
    return m_tablespaceUIDS;
  }

  public void search() 
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String sql;
    String tablespaceName;
    String extentManagement;
    int row = -1;
    int col;

    try
    {
      sql = getSQL();
            
      stmt = getEMConnection().prepareStatement(sql);
      // Levels 4 and 5 compare with "=", so the criterion is bound unchanged: at level 4, "USERS"
      // returns that tablespace only if it is online, permanent and neither SYSTEM nor SYSAUX. An
      // empty criterion still binds "%", which under "=" equals only the literal text "%".
      if(m_tablespaceSearchCriteria == null || m_tablespaceSearchCriteria.equals(""))
        stmt.setString(1,"%");
      else if (m_excludeLevel == 4 || m_excludeLevel == 5)
        stmt.setString(1, m_tablespaceSearchCriteria);
      else
        stmt.setString(1, SearchKeyUtils.convertSearchKey(m_tablespaceSearchCriteria));
      
      // Only the level 3 and 5 statements contain a second placeholder, for the excluded
      // tablespace.
      if (m_excludeLevel == 3 || m_excludeLevel == 5)
      {
        stmt.setString(2, m_excludeTbspc);
      }

      rset = stmt.executeQuery();

      // The table is created or cleared only after executeQuery succeeds, so a failed refresh
      // keeps the previous rows.
      if (m_tablespaceUIDS == null)
      {
        m_tablespaceUIDS = new ReorgSelectTbspcUIDS(m_selectionType, this);
      }
      else if (m_tablespaceUIDS.getRowCount() > 0)
      {
        m_tablespaceUIDS.removeAllRows();
      }

      while (rset.next())
      {
        tablespaceName = rset.getString(1);
        extentManagement = rset.getString(2);
        row += 1;
        col = 0;
        m_tablespaceUIDS.addRows(1);
        m_tablespaceUIDS.setDataAt(row, col++, tablespaceName);
        // Column 1 holds extent management; ReorgSelectTbspcUIDS serves it again as column 3 and
        // builds column 2 from the name in column 0.
        m_tablespaceUIDS.setDataAt(row, col++, extentManagement);
      }

      // Initially sort the 1st column in ascending order
      for (int i=0; i < m_tablespaceUIDS.getColumnCount(); i++)
      {
         m_tablespaceUIDS.setColumnSortingStatus(i, 1);
      }
        // Every column was reset to status 1 above, so only column 0 carries status 2 after this
        // sort.
        m_tablespaceUIDS.sort(0, true);
        m_tablespaceUIDS.setColumnSortingStatus(0, 2);

      // Scrolls back to the first row for the new result set.
      m_tablespaceUIDS.setIndexOfFirstVisibleRow(0);
    }
    catch (SQLException ex)
    {
      // Failures are only logged at DEBUG level, so a caller sees either a null table on the first
      // call or the previous rows on a later one.
      if (s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug("Tablespace LOV search exception: " + ex.getMessage());
      }
      return;
    }
    finally 
    {
      JDBCUtil.close(stmt, rset);
    } 
  }

  /**
   * Level 1 keeps online, permanent tablespaces; 2 also drops SYSTEM and SYSAUX; 3 also drops
   * m_excludeTbspc; 4 and 5 apply the filters of 2 and 3 but match one exact name, with no ORDER
   * BY.
   */
  private String getSQL()
  {
     if (m_excludeLevel == 1)
       return "select tablespace_name, extent_management from sys.dba_tablespaces " +
              "where tablespace_name like ? and status = 'ONLINE' " +
              "and contents = 'PERMANENT' order by tablespace_name";
     else if (m_excludeLevel == 2)
       return "select tablespace_name, extent_management from sys.dba_tablespaces " +
              "where tablespace_name like ? and status = 'ONLINE' and " +
              "contents = 'PERMANENT' and tablespace_name != 'SYSTEM' " +
              "and tablespace_name != 'SYSAUX' " +
              "order by tablespace_name";
     else if (m_excludeLevel == 3)
       return "select tablespace_name, extent_management from sys.dba_tablespaces " +
              "where tablespace_name like ? and status = 'ONLINE' " + 
              "and contents = 'PERMANENT' and tablespace_name != 'SYSTEM' " +
              "and tablespace_name != 'SYSAUX' " +
              "and tablespace_name != ? order by tablespace_name";
     else if (m_excludeLevel == 4)
       return "select tablespace_name, extent_management from sys.dba_tablespaces " +
              "where tablespace_name = ? and status = 'ONLINE' and " +
              "contents = 'PERMANENT' and tablespace_name != 'SYSTEM' " +
              "and tablespace_name != 'SYSAUX' ";
     else if (m_excludeLevel == 5)
       return "select tablespace_name, extent_management from sys.dba_tablespaces " +
              "where tablespace_name = ? and status = 'ONLINE' " + 
              "and contents = 'PERMANENT' and tablespace_name != 'SYSTEM' " +
              "and tablespace_name != 'SYSAUX' " +
              "and tablespace_name != ? ";
     else
       return "select tablespace_name, extent_management from sys.dba_tablespaces " +
              "where tablespace_name like ? order by tablespace_name";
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
