/*
 * Drives the streams overview page. onEvent sends an empty event to the overview page and passes
 * any other event to the parent controller. setRequestAttributes reads a StreamsOverviewBean,
 * cached under MAIN_OVERVIEW_BEAN and filled from the EM connection on first use, and turns it
 * into request attributes for the page. onRefreshStatistics drops that cached bean, so the next
 * render builds and populates a fresh one. Message bundle classes are loaded on first need into
 * static fields through classForName.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.dist.streams.StreamsOverviewBean;

import org.apache.log4j.Category;

public class StreamsOverviewController extends StreamsController
{
  /**
   * Page returned for empty events, for refresh and as the default. setRequestAttributes and
   * getHelpTopic compare the page file name against it.
   */
  public static final String OVERVIEW_MAIN_PAGE 	= "/database/dist/streams/streamsOverview";

  private static final Category s_log=Category.getInstance("eml.streams");
  private static final String MAIN_OVERVIEW_BEAN 	= "MAIN_OVERVIEW_BEAN";
  /**
   * Loaded on first use by classForName and then reused by every instance. Only the class name is
   * used, as the key for NLSUtil.getBundle.
   */
  static Class streamsMsgClass;
  static Class dbObjectMsgClass;
  /*
   * Builds the navigator path: the target links at location level 4
   * followed by the streams link.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
      s_log.debug( "StreamsOverviewController : getNavigatorPath : IN" );

    Vector v = new Vector();
    pageInfo.getFileName();
    DBObjectLinkFactory.addTargetLinks( pageInfo, v, 4 );
    addStreamLink(pageInfo, v);

    // copy to array
    Link[] _linkA = new Link[ v.size()];
    // The array is sized from the vector first, because copyInto needs room for every element.
    v.copyInto( _linkA );

    if (s_log.isDebugEnabled())
      s_log.debug( "StreamsOverviewController : getNavigatorPath : OUT" );

    return( _linkA );
  }



  /**
   * This method is fired from the request coming from the navigation links in the streams pages.
   *
   * @param    eventName 	name of the event requested
   * @param    pageInfo	current page info
   * @return	String 	exit point of the controller
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
                                               throws ServletException, IOException
  {
    if (s_log.isDebugEnabled())
      s_log.debug( "StreamsOverviewController : onEvent -> IN. Event ## "+eventName );

    String jsp = null;

    // first time we hit this controller
    if (eventName == null || eventName.trim().equals(""))
    {
	  // A null or whitespace-only event, such as " ", trims to "" and lands here. Every other
	  // event name is routed by the parent controller.
	  jsp = OVERVIEW_MAIN_PAGE;
    }
    else
	 jsp = super.onEvent(eventName, pageInfo);

    if (s_log.isDebugEnabled())
      s_log.debug( "StreamsOverviewController : onEvent -> OUT");

    return jsp;
  }

  /**
   * This method returns the bean used by the overview page.
   *
   * @return	StreamsOverviewBean	the shared overview bean
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return getStreamsOverviewBean(pageInfo);
  }


  protected String getDefaultPage()
  {
    return OVERVIEW_MAIN_PAGE;
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = pageInfo.getFileName();

    if (s_log.isDebugEnabled())
      s_log.debug( "Inside setRequestAttribute the pagename is "+pageName);

    Class class_0 = streamsMsgClass;

    if(class_0 == null)
    {
          // Only the first call loads the class; later calls reuse the static field.
          class_0 = streamsMsgClass = classForName("oracle.sysman.db.rsc.streams.StreamsMsg");
    }

    ResourceBundle resourceBundle = NLSUtil.getBundle(class_0.getName(), request);

      // Pages other than the overview get only the attributes set by the parent.
      if (pageName.equals(OVERVIEW_MAIN_PAGE))
    {
      StreamsOverviewBean bean = getStreamsOverviewBean(pageInfo);

      // Each error count becomes a flag: zero gives "N", and anything else gives "Y". For example,
      // 3 capture errors set CaptureErrors to "Y".
      if (bean.getCaptureErrors() == 0 )
        request.setAttribute("CaptureErrors", "N");
      else
        request.setAttribute("CaptureErrors", "Y");
      if (bean.getPropagationErrors() == 0 )
        request.setAttribute("PropErrors", "N");
      else
        request.setAttribute("PropErrors", "Y");
      if (bean.getApplyErrors() == 0)
        request.setAttribute("ApplyErrors", "N");
      else
        request.setAttribute("ApplyErrors", "Y");

      request.setAttribute(MAIN_OVERVIEW_BEAN, bean);

      // Additional setup
      request.setAttribute("AdministrationURL", super.getAdministrationURL(pageInfo)+"&backURL=overviewMain");
      // The title is the window title text followed by the STREAMS string from the streams bundle.
      request.setAttribute("title", super.getWindowTitleText(pageInfo) +
      resourceBundle.getString("STREAMS") );

    }
  }

  protected String onRefreshStatistics(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
      s_log.debug( " StreamsOverviewController:onRefreshStatistics()");

    setupRefreshChoices(pageInfo);
    // Removing the cached bean makes the next getStreamsOverviewBean call create and populate a
    // new one from the database.
    removeCachedObject(pageInfo, MAIN_OVERVIEW_BEAN);
    return OVERVIEW_MAIN_PAGE;
  }



  protected void setupRefreshChoices(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String refreshHomeChoice = request.getParameter("refreshHome");

    // on initial viewing
    if (refreshHomeChoice == null)
    {
      // With no refreshHome parameter, manual refresh (RT_MAN) is selected and auto refresh is
      // off.
      request.setAttribute("refreshHomeSelected", "RT_MAN");
      request.setAttribute("autoHomeRefresh", "false");
    }
    else
    {
      request.setAttribute("refreshHomeSelected", refreshHomeChoice);
      // Any choice other than RT_MAN turns auto refresh on.
      request.setAttribute("autoHomeRefresh", refreshHomeChoice.equals("RT_MAN") ? "false" : "true");
    }
  }






  /**
   * This method is used to get the shared StreamsOverviewBean object from the cache.
   *
   * @return StreamsOverviewBean	oracle.sysman.emo.dist.streams.StreamsOverviewBean shared among
   *                                      the streams pages
   **/
  private StreamsOverviewBean getStreamsOverviewBean(PageInfo pageInfo)
  {
    // On a cache hit the cached bean is used directly and stored again below.
    StreamsOverviewBean bean = (StreamsOverviewBean)getCachedObject(pageInfo, MAIN_OVERVIEW_BEAN);

    if (bean == null)
    {
      bean = new StreamsOverviewBean();

      try
      {
        // A SQLException thrown while populating leaves the new bean unfilled.
        bean.populate(getEMConnection(pageInfo));
      }
      catch (SQLException sqlEx)
      {
        HttpServletRequest request = pageInfo.getServletRequest();

        Class class_0 = dbObjectMsgClass;

        if(class_0 == null)
        {
          class_0 = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
        }

        ResourceBundle resourceBundle = NLSUtil.getBundle(class_0.getName(), request);

        // The error table carries titleText and mainText under the "errors" request attribute. The
        // bean is returned without being cached, so the next request tries to populate it again.
        Hashtable h = new Hashtable();
        h.put("titleText", resourceBundle.getString("SQL_ERROR"));
        h.put("mainText", sqlEx.getMessage());
        request.setAttribute("errors", h);
        return bean;
      }
    }

    setCachedObject(pageInfo, MAIN_OVERVIEW_BEAN, bean);

    return bean;
  }


  public String getHelpTopic(PageInfo pageInfo)
  {
    String pageName = pageInfo.getFileName();
    String topic=null;

    // Only the overview page has a help topic; every other page gets null.
    if (pageName.equals(OVERVIEW_MAIN_PAGE))
      topic = 	"strms_cs_streams_main";

    return topic;
  }

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // The checked ClassNotFoundException becomes an unchecked error that keeps its message, so
      // callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
