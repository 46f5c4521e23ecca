/*
 * Base for the OSM table UIs. It wraps a TwoDDataSource in the SDK simple table model, starts
 * display at the first row, and keeps the page info so subclasses can reach the request, context
 * path and page properties.
 */
package oracle.sysman.emo.adm.osm;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;

public abstract class OSMObjectsTableUI extends SimpleTableUIDataSource
{
  // copy pageInfo so that the request and page properties can be reached.
  protected PageInfo m_pageInfo = null;

  // CONSTRUCTORS
  public OSMObjectsTableUI(TwoDDataSource simpleTableDataSource)
  {
    super(simpleTableDataSource);
    indexOfFirstVisibleRow = 0;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    this.m_pageInfo = pageInfo;
  }

  /**
   * These accessors need a non-null page info set through setPageInfo first.
   */
  public HttpServletRequest getRequest()
  {
    return this.m_pageInfo.getServletRequest();
  }

  public String getContextPath()
  {
    return this.m_pageInfo.getServletRequest().getContextPath();
  }

  public Map getPageProperties()
  {
    return this.m_pageInfo.getProperties();
  }
}
