/*
 * Wraps the statement history table for the page, passing cell reads to the parent table source.
 * It also holds the context path, target name and target type set by the owning bean. getUrlAt
 * returns null for every cell, so no cell carries a link. addContextPath prefixes a URL with the
 * stored context path.
 */
package oracle.sysman.emo.perf.bean.sqlhist;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class SqlHistoryUIDataSource extends SimpleTableUIDataSource
{
  private String m_contextPath = null; 
  private String m_targetName  = "";
  private String m_targetType  = "";

  public void setContextPath(String contextPath)
  {
    m_contextPath = contextPath;
  }

  public void setTargetName(String name)
  {
    m_targetName = name;
  }

  public void setTargetType(String type)
  {
    m_targetType = type;
  }


  public SqlHistoryUIDataSource(SqlHistoryDataSource model)
    {
        super(model);
		
        // The bean that builds this object sets the first visible row to 0 right afterwards.
        indexOfFirstVisibleRow = -1;
    }

  public Object getDataAt(int row, int column) 
  {
    return super.getDataAt(row,column);
  }

  public String getUrlAt(int row, int column)
  {
    return null;
  }
  
  /**
   * A null or empty context path returns the URL unchanged; otherwise "/em" and "x" give "/em/x".
   */
  public String addContextPath(String url) {
        String result = "";
        // add m_contextPath to the url
        if (m_contextPath == null || m_contextPath.equals("")) {
            result = url;
        } else {
            result = m_contextPath + '/' + url;
        }
        return result;
    }
	
    private static Category s_log = Category.getInstance("em.db.adm.inst.sql");
}
