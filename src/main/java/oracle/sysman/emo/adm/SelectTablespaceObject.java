/*
 * Lists tablespace names from dba_tablespaces that match a LIKE pattern and, when tmptbsgrpfor10i
 * is set, adds tablespace group names from dba_tablespace_groups, returning them as a Vector or
 * through a table data source. setEMConnection must be called before getTablespaces or
 * getTablespaceDataSource, and any search criteria must be set before the query runs.
 * getTablespaceDataSource creates the data source and its UI wrapper once, and on later calls
 * passes freshly queried names to that same data source.
 */
package oracle.sysman.emo.adm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SelectTablespaceObject extends AdminObject
{
  
  private Locale m_locale = Locale.getDefault();
  private EMConnection m_emConnection = null;
  /**
   * When true, the union query is used and its second placeholder is bound, so tablespace group
   * names are listed alongside tablespace names.
   */
  public  boolean tmptbsgrpfor10i = false;
  private String m_destination = null;
  private Vector m_tablespaces = new Vector();
  private String m_tablespaceSearchCriteria = null;
  private SelectTablespaceDataSource m_tablespaceDataSource = null;
  private SelectTablespaceUIDataSource m_tablespaceUIDataSource = null;
  public static final String GetTablespaces =
    "SELECT tablespace_name FROM dba_tablespaces WHERE tablespace_name LIKE ? ORDER BY 1";
  public static final String GetTmptbsgrpandTablespaces =
    "SELECT tablespace_name FROM dba_tablespaces WHERE tablespace_name LIKE ? UNION SELECT group_name from dba_tablespace_groups where group_name like ?";
  
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  public Vector getTbs()
  {
    return m_tablespaces ;
  }

  /**
   * setter method to set emconnection object
   * @param emConnection
   */
  public void setEMConnection(EMConnection emConnection)
  {
    m_emConnection = emConnection;
  }

  
  public String getDestination()
  {
     return m_destination;
  }

  public void setDestination(String page)
  {
    m_destination = page;

  }
  
  public void setPageName(String pageName)
  {
  // Empty implementation
  }


  /**
   * Each call replaces the shared result vector, so a vector returned earlier is not changed by
   * later queries.
   */
  public synchronized Vector getTablespaces()
  {
    m_tablespaces = null;
    m_tablespaces = new Vector();

    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // get all the tablespaces
      if (tmptbsgrpfor10i){
    	  ps = m_emConnection.prepareStatement(GetTmptbsgrpandTablespaces);
      } 
      else 
      {	  
    	  ps = m_emConnection.prepareStatement(GetTablespaces);
      }
      // Null or empty criteria bind "%" to every placeholder, which matches all names; otherwise
      // SearchKeyUtils converts the criteria before they are bound.
      if (m_tablespaceSearchCriteria != null &&
        !m_tablespaceSearchCriteria.equals(""))
      {
        // filter the tablespace list
    	ps.setString(1, SearchKeyUtils
          .convertSearchKey(m_tablespaceSearchCriteria));
        // Only the union query has a second placeholder, so binding one for the single-table query
        // would fail.
        if (tmptbsgrpfor10i){
    		ps.setString(2, SearchKeyUtils
    	          .convertSearchKey(m_tablespaceSearchCriteria));
        }
      }
      else
      {
        ps.setString(1, "%");
        if (tmptbsgrpfor10i){
        	ps.setString(2, "%");
        }
      }
      
      rs = ps.executeQuery();

      while (rs.next())
      {
        m_tablespaces.addElement(rs.getString(1));
      }
    }
    catch (SQLException sqlEx)
    {
      // The error is printed and not rethrown, so callers get whatever names were read before it,
      // possibly none.
      sqlEx.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    return m_tablespaces;
  }

  /**
   * get the m_tablespaceSearchCriteria member.
   * @return  m_tablespaceSearchCriteria member.
   */
  public String getTablespaceSearchCriteria()
  {
    return m_tablespaceSearchCriteria;
  }

  /**
   * set the value of m_tablespaceSearchCriteria
   * @param tablespaceSearchCriteria value of tablespaceSearchCriteria
   */
  public void setTablespaceSearchCriteria(String tablespaceSearchCriteria)
  {
    this.m_tablespaceSearchCriteria = tablespaceSearchCriteria;
  }
  
  public SelectTablespaceUIDataSource getTablespaceDataSource()
  {    
    // The UI data source is reused across calls; only the names in its underlying data source are
    // refreshed.
    if (m_tablespaceUIDataSource == null)
    {
      m_tablespaceDataSource = new SelectTablespaceDataSource(getTablespaces(),m_locale);
      m_tablespaceUIDataSource = new SelectTablespaceUIDataSource(m_tablespaceDataSource);
    }
    else
    {
      m_tablespaceDataSource.setTablespaceNames(getTablespaces());
    }
    
    return m_tablespaceUIDataSource;
  }
}
