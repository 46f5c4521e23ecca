package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.dist.streams.admin.DBConfigParams;

import org.apache.log4j.Category;

public class AdministrationController extends StreamsController
{
  private static final Category s_log = Category.getInstance("eml.streams");

  private static final String ADMINISTRATION_PAGE =
    "/database/dist/streams/admin/configParamsAdmin";  
  private static final String DB_CONFIG_PARAMS    = "dbConfigParams";
  private static final String ADMINISTRATION_REDISPLAY_PAGE =
    "/console/database/dist/streams/administration";
  private static final String REDISPLAY_PAGE_PARAMS = "target,type";
  private static final String TRANSFORMATIONS_URL = "TransformationsURL";
  private static final String QUEUE_TABLES_URL = "QueueTablesURL";

  /**
   * Get the help topic for this page. This id is used by the help button
   * on the page's menu.
   * @param PageInfo -
   * @return String - the help topic.
   */
  public String getHelpTopic (PageInfo pageInfo) {
    String pageName = pageInfo.getFileName ();
    String helpTopic = null;
    if (pageName.equals(ADMINISTRATION_PAGE)) {
      helpTopic = "strms_cs_streams_initialization_parameters";
    }
    return helpTopic;
  }  

  /**
   * Returns the entire navigator path that leads from the database
   * to this page through a number of navigator links.
   * @param pageInfo the context of the HTTP request processing.
   * @return Link[] 
   */  
  public Link[] getNavigatorPath (PageInfo info)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController : getNavigatorPath : IN");

    Link[] result         = null;
    String invocationPage = null;

    // Start with the standard links to the database.
    Vector linkVector = new Vector();
    // The 4 is passed straight to DBObjectLinkFactory.addTargetLinks.
    DBObjectLinkFactory.addTargetLinks(info, linkVector, 4);

    // Check if we have any originating page information.
    invocationPage = (String)getCachedObject(info, "invocationPage");

    // Only the four known invocation pages add a tab link; any other cached value adds none, and
    // only a missing value falls back to the Message Queues tab.
    if (invocationPage != null)
    {
      if (invocationPage.equals("captureMain"))
      {
        addCaptureTabLink(info, linkVector);
      }
      else if (invocationPage.equals("propagateMain"))
      {
        addPropagateTabLink(info, linkVector);
      }
      else if (invocationPage.equals("applyMain"))
      {
        addApplyTabLink(info, linkVector);
      }
      else if (invocationPage.equals("overviewMain"))
      {
        addOverviewTabLink(info, linkVector);      
      }
    }
    else
    {
      // No originating page information. Add a link to the Message Queues tab.
      addMessageTabLink(info, linkVector);
    }

    addAdministrationLink(info, linkVector);

    // Convert return value to array and return it.
    result = new Link[linkVector.size()];
    linkVector.copyInto(result);

    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController : getNavigatorPath : OUT");

    return result;
  }  

  /**
   * Handle all the onEvent requests
   * @param PageInfo info  
   */
  protected String onEvent (String event, PageInfo info) 
      throws ServletException, IOException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController : onEvent -> IN");

    String target = null;
    HttpServletRequest request = info.getServletRequest();

    // Set cached bean if back url is specified in the request.
    String backURL = request.getParameter("backURL");

    // Remove old cached objects.
    removeCachedObject(info, "invocationPage");

    if (backURL != null)
    {
      // The raw backURL value is compared later against page keys such as "captureMain".
      setCachedObject(info, "invocationPage", backURL);
    }

    // A null or blank event shows the administration page without reloading the parameters.
    if (event == null || event.trim().equals(""))
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("AdministrationController : onEvent, event: " + event);
      }

      target = ADMINISTRATION_PAGE;
    }
    else if (event.equals("redisplay"))
    {
      target = onRedisplay(info);
    }
    else
    {
      target = super.onEvent (event, info);
    }

    return target;
  }

  /**
   * Creates a Java Bean that allows access to the DBConfigParams database object
   */
  protected Object getBean (PageInfo info)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController:getBean(pageInfo, pageName) IN ");
    
    Object bean = null;
    // The result is discarded; this call has no effect here.
    info.getServletRequest();

    // Get the bean first.
    bean = (Object)getDBConfigParams( info );
    ((DBConfigParams)bean).setPageInfo( info ); 

    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController:getBean(pageInfo, pageName) OUT => " +
                  "Returned bean: " + bean);
    return bean;
  }

  /**
   * Set the attributes that should be available on the JSP.
   * @param PageInfo info
   */
  protected void setRequestAttributes (PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();

    request.setAttribute( DB_CONFIG_PARAMS, (DBConfigParams)getBean( info ));

    String transformationsURL = getManageTransformationsURL(info);
    String queueTablesURL     = getManageQueueTablesURL(info);
    request.setAttribute(TRANSFORMATIONS_URL, transformationsURL);
    request.setAttribute(QUEUE_TABLES_URL,    queueTablesURL);

    String header = getHeader(info);
    request.setAttribute("header", header);
    // The window title is the base title text with the header appended directly, with no
    // separator.
    request.setAttribute("title",  super.getWindowTitleText(info) + header);
  }

  // Construct the link for redisplaying the page, including the event part.
  protected String getAdministrationURLForNavigation(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    Map linkParams = new HashMap();
    linkParams.put("event", "redisplay");
    // Adds the current request's "target" and "type" values to the redisplay URL so the reloaded
    // page keeps its database context.
    String parameterizedLink =
      ParamUtil.appendParams(URLUtil.getURL(ADMINISTRATION_REDISPLAY_PAGE,
                                            linkParams),
                             REDISPLAY_PAGE_PARAMS, request);
    return parameterizedLink;
  }

  /**
   *  This handles a redisplay event.
   * @param PageInfo pageInfo - the context of the HTTP request processing.
   */
  protected String onRedisplay (PageInfo pageInfo)
                                   throws ServletException, IOException
  {
    // Reloads the parameters from the database before they are shown again.
    this.refresh(pageInfo);
    processOnRedisplay(pageInfo);
    String target = ADMINISTRATION_PAGE;
    return target;
  }

  //----------------------------------------------------------------------------
  // Private methods
  //----------------------------------------------------------------------------
  /**
   *  Get the cached DBConfigParams instance, creating and populating
   *  it if there is none.
   *  @param PageInfo info
   */
  private DBConfigParams getDBConfigParams(PageInfo info)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController:getDBConfigParams(): IN ");

    HttpServletRequest request = info.getServletRequest();
    DBConfigParams dbConfigParams = null;

    // Check the cache for the first time.
    dbConfigParams = (DBConfigParams)getCachedObject(info, "dbConfigParams");

    if (dbConfigParams == null)
    {
      // A new bean is built from the request's EM connection only on a cache miss.
      dbConfigParams = new DBConfigParams( getEMConnection(info) );


      try
      {
        // A failed populate is reported through the "errors" attribute, but the bean is still
        // cached, so later views show whatever it holds until a redisplay.
        dbConfigParams.populate();
      }
      catch (Exception e)
      {
        ResourceBundle msgBundle =
                 NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        Hashtable alertInfo = new Hashtable();
        alertInfo.put("titleText", msgBundle.getString("SQL_ERROR"));
        alertInfo.put("mainText", e.getMessage());

        request.setAttribute("errors", alertInfo);
      }

      // Cached even after an error, so the failing query is not rerun on every view.
      setCachedObject(info, "dbConfigParams", dbConfigParams);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController:getDBConfigParams():OUT: " +
        "The DBConfigParams bean returned is " + dbConfigParams);

    return dbConfigParams;
  }

  /**
   * Internal method to create the header. Based on the page name prepare
   * a header.
   * @param PageInfo info
   */
  private String getHeader(PageInfo info)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController:getHeader(): IN ");
    String pageName = info.getFileName();
    String header = null;
    // Get locale-specific resource bundle.
    ResourceBundle msgBundle =
      ResourceBundle.getBundle(StreamsMsg.class.getName(),
                               NLSUtil.getClientLocale(info.getServletRequest()));

    // Pages other than ADMINISTRATION_PAGE get a null header, and the window title then ends in
    // "null".
    if ( (pageName != null) &&
          pageName.equals(ADMINISTRATION_PAGE) )
    {
      header = msgBundle.getString("STREAMS_ADMINISTRATION");
    }

    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController:getHeader(): OUT: " +
                  "Header is " + header);

    return header;
  }

  /**
   * Creates the administration link in the navigator vector.
   * @param pageInfo
   * @param linkVector
   */
  private void addAdministrationLink(PageInfo pageInfo, Vector linkVector)
  {
    ResourceBundle streamsBundle =
      ResourceBundle.getBundle(StreamsMsg.class.getName(),
                               NLSUtil.getClientLocale(pageInfo.getServletRequest()));
    String linkText = streamsBundle.getString("STREAMS_ADMINISTRATION");

    DBObjectLinkFactory.addLink(pageInfo.getServletRequest(), linkVector,
         "Administration URL", "Admin URL", null, null, linkText);
  }

  /**
   * Refresh the bean
   * @param info
   */
  private void refresh(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    // getBean returns the cached bean or builds one, so a first call here populates it once
    // through getDBConfigParams and again just below.
    DBConfigParams bean = (DBConfigParams) getBean(info);

    if (bean != null) {
    
      try {
        bean.populate();
      }
      catch (Exception e)
      {
        ResourceBundle msgBundle =
                 NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        Hashtable alertInfo = new Hashtable();
        alertInfo.put("titleText", msgBundle.getString("SQL_ERROR"));
        alertInfo.put("mainText", e.getMessage());

        request.setAttribute("errors", alertInfo);
      }
    }
  }
}
