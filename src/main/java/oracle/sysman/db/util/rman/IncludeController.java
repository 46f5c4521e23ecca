/*
 * Chooses the page handler and URI to include in a job page from the request's job type and tab.
 * getIncludedPageHandler reads the "jobType" and "ctxType" properties, maps the tab to a URI use
 * of 1, 2 or 3, and asks the job type's DisplayInfo for the matching UriSource. That DisplayInfo
 * is kept in the HTTP session and loaded from the database by initDisplayInfo when missing.
 * setUriSourceAttributes then lets the handler prepare its data and publishes the handler and its
 * URI as request attributes. Failures are logged and added to the request's "errors" table rather
 * than thrown.
 */
package oracle.sysman.db.util.rman;

import java.sql.Connection;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.dtd.DisplayInfo;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.IncludingPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class IncludeController extends IncludingPageHandler
{
  /**
	 * Log4j Category
	 */
	private static final Category m_log = Category.getInstance(IncludeController.class);

  /**
   * Returns null for a null job type; otherwise it reuses the session copy only when that copy's
   * job type name matches, and builds and stores a new one otherwise.
   */
  protected static DisplayInfo getDisplayInfo(PageInfo pageInfo, String jobType)
  {
    if( jobType == null)
      return(null);

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String dataKey = jobType + "|" + "displayInfo";
    // The session key used is the fixed "displayInfo", so a session caches one DisplayInfo at a
    // time and asking for another job type replaces it.
    dataKey = "displayInfo";
    DisplayInfo displayInfo = (DisplayInfo)session.getAttribute(dataKey);
    if( (displayInfo != null) && (!jobType.equals(displayInfo.getJobTypeName())) )
      displayInfo = null;

    if( displayInfo == null)
    {
      displayInfo = initDisplayInfo(pageInfo, jobType);
      session.setAttribute(dataKey, displayInfo);
    }
    return(displayInfo);
  }


  /**
   * The DisplayInfo is created before the query, so even when no row is found or an exception
   * occurs the caller gets a non-null object holding defaults, with the exception recorded in the
   * request's "errors" table.
   */
  private static DisplayInfo initDisplayInfo(PageInfo pageInfo, String jobType)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    Connection conn = null;
    DisplayInfo displayInfo = new DisplayInfo(jobType);
    try
    {
      conn = connectionService.getConnection(request);
      boolean bDisplayInfo = displayInfo.initFromDataSource(conn);
      if(!bDisplayInfo && m_log.isDebugEnabled())
        m_log.debug("Defaulting DisplayInfo; none found for " + jobType);
    }
    catch(Exception e)
    {
        
      m_log.error("jobType DisplayInfo", e);
      JobUtil.getHashtable(request, "errors").put("jobType DisplayInfo", JobUtil.getExceptionMessage(e));
    }
    finally
    {
       // Runs on success and failure alike, so the connection from the connection service is never
       // left open by this method.
       JDBCUtil.close(conn);
    }
    return(displayInfo);
  }


  protected UriSource getUriSource(PageInfo pageInfo, String jobType, int uriUse)
  {
    DisplayInfo displayInfo = getDisplayInfo(pageInfo, jobType);
    if( displayInfo != null)
      return(displayInfo.getUriSource(uriUse));

    return(null);
  }

  // 0 is the default tab, 1 the summary tab, 2 the logs tab
  protected int getPageTabIndex(PageInfo pageInfo)
  {
    int pageTabIndex = 0;

    String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
    if("ctxSummary".equals(ctxType))
      pageTabIndex = 1;
    else if("ctxLogs".equals(ctxType))
      pageTabIndex = 2;
    else
      pageTabIndex = 0;

    return(pageTabIndex);
  }

  protected IncludedPageHandler getIncludedPageHandler(PageInfo pageInfo, String pagePath)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    UriSource uriSource = null;
    String jobType = JobUtil.getProperty(pageInfo, "jobType");
    if( jobType == null)
      return(null);

    // Tab 0, 1 and 2 map to URI uses 1, 2 and 3; for example "ctxLogs" gives tab 2 and URI use 3,
    // and any other index leaves uriSource null so null is returned.
    switch(getPageTabIndex(pageInfo))
    {
    default:
      break;
      
    case 0:
      uriSource = getUriSource(pageInfo, jobType, 1);
      break;

    case 1:
      uriSource = getUriSource(pageInfo, jobType, 2);
      break;

    case 2:
      uriSource = getUriSource(pageInfo, jobType, 3);
      break;

    }

    try
    {


      if( uriSource == null)
        return(null);

      // A class object that is null or not an IncludedPageHandler yields null instead of a
      // ClassCastException.
      Object obj = uriSource.getClassObject();
      if( (obj == null) || !(obj instanceof IncludedPageHandler) )
      {
        return(null);
      }
      else
      {
        return((IncludedPageHandler)obj);
      }
    }
    catch(Exception e)
    {
      m_log.error("include handler creation error", e);
      JobUtil.getHashtable(request, "errors").put("include handler creation error", JobUtil.getExceptionMessage(e));
    }
    return(null);
  }

  /**
   * Returns false when uriSource is null, when prepareData returns false, or when creating the
   * object throws. A non-handler object is stored without preparation, and with a null object only
   * the "<use>.uri" attribute is set.
   */
  public boolean setUriSourceAttributes(PageInfo pageInfo, UriSource uriSource)
  {
    if( uriSource == null)
      return(false);

    HttpServletRequest request = pageInfo.getServletRequest();
    try
    {
      Object obj = uriSource.getClassObject();
      if( obj != null)
      {
        if( (obj instanceof IncludedPageHandler ) && !((IncludedPageHandler )obj).prepareData(pageInfo))
          return(false);
        request.setAttribute(uriSource.getUriUse(), obj);
      }
    }
    catch(Exception e)
    {
      m_log.error("page include error", e);
      JobUtil.getHashtable(request, "errors").put("page include error", JobUtil.getExceptionMessage(e));
      return(false);
    }
    request.setAttribute(uriSource.getUriUse() + ".uri", uriSource.getUri());
    return(true);
  }

  /**
   * Any exception from the inherited event handling is logged and recorded, and null is returned
   * in place of a forward.
   */
  protected PageForward handleIncludedEvent(PageInfo pageInfo, PageForward pageForward)
  {
    PageForward rtEventHandler = null;
    try
    {
      rtEventHandler = super.handleIncludedEvent(pageInfo, pageForward);
    }
    catch(Exception e)
    {
      m_log.error("page include event error", e);
      JobUtil.getHashtable(pageInfo.getServletRequest(), "errors").put("page include event error", JobUtil.getExceptionMessage(e));
    }
    return(rtEventHandler);
  }
}
