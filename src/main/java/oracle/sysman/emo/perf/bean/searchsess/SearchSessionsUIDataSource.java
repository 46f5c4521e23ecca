/*
 * Supplies the link targets and column visibility for a table of found sessions, on top of the
 * values the wrapped session data source already holds. Callers set the context path, target name,
 * target type and database version first. getUrlAt then combines them with cell values to build
 * detail links, one link kind per column. The version decides whether columns 4 to 6 get links and
 * whether column 3 is shown.
 */
package oracle.sysman.emo.perf.bean.searchsess;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

public class SearchSessionsUIDataSource extends SimpleTableUIDataSource
{
  public SearchSessionsUIDataSource(SearchSessionsDataSource dataSource)
  {
    super(dataSource);
    // A first visible row of -1 is what the constructor passes on to the base table state.
    indexOfFirstVisibleRow = -1;
  }

  public void setContextPath(String contextPath)
  {
    this.m_contextPath= contextPath;
  }

  public void setTargetName(String name)
  {
    this.m_targetName= name;
  }

  public void setTargetType(String type)
  {
    this.m_targetType = type;
  }

  public void setDBVersion(String version)
  {
    this.m_dbVersion = version;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  /**
   * Cell values come unchanged from the wrapped data source; getUrlAt relies on their types, an
   * Integer in column 0 and Strings in columns 1 and 3 to 6.
   */
  public Object getDataAt(int row, int col)
  {
    return super.getDataAt(row, col);
  }

  public String getFormValueName(int row)
  {
    // Every row reports the same form value name.
    return "snapid";
  }

  /**
   * Picks the link by column: 0 session details, 1 user view with the search page as the back
   * link, 3 service, 4 to 6 detail pages. Any other column, or 4 to 6 below version 10, gets null.
   */
  public String getUrlAt(int row, int col)
  {
    String pathInUrl=null;

    if (col==0)
      return LinkingUtil.getSessionDetailsURL(m_contextPath,((Integer)getDataAt(row, col)).toString(), m_targetName, m_targetType);
    else if (col==1)
      return LinkingUtil.getViewUserURL(m_contextPath, m_targetName, m_targetType,(String)getDataAt(row, col),LinkingUtil.getSearchSessionsURL(m_contextPath,m_targetName, m_targetType));
    else if (col==3)
      return LinkingUtil.getServiceDetailsURL(m_contextPath, "doLoad", m_targetName,
					      m_targetType, (String)getDataAt(row, col), "1", "-1");
    else if (col==4)
    {
      // The column 4 link also takes the column 3 value of the same row, and the column 5 link
      // takes columns 3 and 4.
      if(is10gOrHigher())
        return  LinkingUtil.getSMDetailsURL(m_contextPath,
				       "doLoad",
				       m_targetName,
				       m_targetType,
				       (String)getDataAt(row, 3),
				       (String)getDataAt(row, col),
				       "1", "-1");
    }
    else if (col==5)
    {
      if(is10gOrHigher())
        return  LinkingUtil.getSMADetailsURL(
                              m_contextPath,
                              "doLoad",
                              m_targetName,
                              m_targetType,
                              (String)getDataAt(row, 3),
			      (String)getDataAt(row, 4),
                              (String)getDataAt(row, col),
			      "-1");
    }
    else if (col==6)
    {
      if(is10gOrHigher())
        return  LinkingUtil.getClientDetailsURL(
                              m_contextPath,
                              "doLoad",
                              m_targetName,
                              m_targetType,
                              (String)getDataAt(row, col),
                              "-1");

    }
    return pathInUrl;
  }

  public String addContextPath(String u)
  {
    // With a null or empty context path the relative path is returned as is, so no leading slash
    // is added.
    if (m_contextPath==null || m_contextPath.equals(""))
      return u;
    else
      return m_contextPath+"/"+u;
  }

  public boolean isColumnHidden(int col)
  {
    if ((col == 3) && !is10gOrHigher())
      return true;
    else
      return false;
  }

  private boolean is10gOrHigher()
  {
    // Only a compare result of exactly -1, meaning below "10", counts as older. Until setDBVersion
    // is called, the default "8" keeps this false.
    if (-1 == VersionUtil.compareVersion(m_dbVersion, "10"))
      return false;
    else
      return true;
  }

  private String m_contextPath = null;
  private String m_targetName = "";
  private String m_targetType = "";
  /**
   * The default version sits below 10, so the version-dependent links and column 3 stay off until
   * a real version is set.
   */
  private String m_dbVersion = "8";
  private int m_selectedIndex = 0;

  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");
  public static final int BLOCKSIZE = 25;
}
