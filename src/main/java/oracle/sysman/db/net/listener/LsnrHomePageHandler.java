/*
 * Serves the listener target's home page and its subtabs. PageHandlerManager routes the listener
 * page paths here, getHomePageModel supplies a fresh LsnrHomePageModel on each call, and
 * getHelpTopic maps the current file name to a help topic. handleEvent handles two events itself:
 * changeRange stops without creating a model, and viewDetail stores the target in the session and
 * redirects to the listener detail controller. Any other request puts a ControllerIdentifier for
 * the performance subtab on the request and continues in HomePageHandler.
 */
package oracle.sysman.db.net.listener;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.net.config.ControllerIdentifier;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
* Class that handles the requests from the home page of the listener target.
* This class is the entrance of handing all the requests submitted from the
* home page.
* <br>
* This class has complete understanding of how the requests should be
* handled. Generally, this class will just call the LsnrHomePageModel
* to finish querying the data.
*/

public class LsnrHomePageHandler extends HomePageHandler
{
  public static final String LISTENER_HOME_PAGE = "net/lsnr/home";
  public static final String LISTENER_SERVICED_DBS_PAGE = "net/lsnr/databasesSubTab";
  public static final String LISTENER_PERFORMANCE_PAGE = "net/lsnr/performanceSubTab";
  public static final String LISTENER_VIEW_DETAIL_PAGE = "net/lsnr/listener";
  public static final String LISTENER_TARGET_TYPE = "oracle_listener";

  private static final Category s_log = Category.getInstance("eml.net");


  /**
   * Get the help topic of this page.
   */

  protected String getHelpTopic(PageInfo ip)
  {
      // A null file name and any page not listed, such as LISTENER_VIEW_DETAIL_PAGE, leave the
      // topic null; the performance subtab gets an empty string instead.
      String helpTopic = null;
      // Creates a session if the request has none; the returned session is not used here.
      ip.getServletRequest().getSession(true);
      String fileName = ip.getFileName();
      if (fileName != null)
      {
          if (fileName.equals(LISTENER_HOME_PAGE))
              helpTopic = "net_cs_list_home";
          else if (fileName.equals(LISTENER_SERVICED_DBS_PAGE))
              helpTopic = "net_cs_list_databasesSubtTab";
          else if (fileName.equals(LISTENER_PERFORMANCE_PAGE))
                helpTopic = "";
      }
      return helpTopic;
  }


  /**
   * Defines and returns a new HomePageModel for use in an Listener
   * Site Map Page.
   *
   * @return An instance of the LsnrHomePageModel class
   */

  public HomePageModel getHomePageModel(PageInfo ip)
  {
      if (s_log.isDebugEnabled()) s_log.debug( "in constructor LsnrHomePageHandler");
      // A new model is built on every call, so no model state carries across calls through this
      // handler.
      return new  LsnrHomePageModel (ip);
  }

    protected PageForward handleEvent(PageInfo ip) throws ServletException, IOException
    {
        HttpServletRequest request = ip.getServletRequest();
      	String event = request.getParameter("event");

        if (s_log.isDebugEnabled()) s_log.debug( "LsnrHomePageHandler: handleEvent IN  event is " + event);

        // Returning null here skips super.handleEvent, so a range change builds no model.
        if (event != null && event.equals("changeRange"))
    	{
    	    //  No model is created or cached...
    	    return null;

    	} //changeRange

    	else if (event != null && event.equals("viewDetail"))
    	{
    	    String targetName = request.getParameter("lsnTName");
    	    String targetType = request.getParameter("lsnTType");
	    request.getSession(true).setAttribute("listenerTargetAdmin","yes");
	    // Request parameters take precedence; the session values LSN_TARGET_NAME1 and
	    // LSN_TARGET_TYPE1 are used only when a parameter is absent.
	    if(targetName == null)
	      {
		if(request.getSession().getAttribute("LSN_TARGET_NAME1")!= null)
		  targetName=(String)request.getSession().getAttribute("LSN_TARGET_NAME1");
	      }
	    if(targetType == null)
	      {
		if(request.getSession().getAttribute("LSN_TARGET_TYPE1")!= null)
		  targetType=(String)request.getSession().getAttribute("LSN_TARGET_TYPE1");
	      }

	    if (s_log.isDebugEnabled()) s_log.debug( "@@@@@@@ handleEvent LSN_TARGET_NAME1 : " + (String)request.getSession().getAttribute("LSN_TARGET_NAME1"));
	    if (s_log.isDebugEnabled()) s_log.debug( "@@@@@@@ handleEvent LSN_TARGET_TYPE1 : " + (String)request.getSession().getAttribute("LSN_TARGET_TYPE1"));

	    request.getSession().setAttribute("lsnTName",targetName);
	    request.getSession().setAttribute("lsnTType",targetType);

	    // Hashtable rejects null values, so if neither the request nor the session supplies a name
	    // or type, put throws NullPointerException.
	    Hashtable params = new Hashtable();
	    params.put("target",targetName);
	    params.put("type",targetType);
	    // Stores a URL back to the listener home page for the same target, with target and type as
	    // query parameters.
	    request.getSession().setAttribute("viewDetailCancelURL",URLUtil.getURL(ServletUtil.getServletContextPath(ip.getServletRequest(),LISTENER_HOME_PAGE),params));

	    if (s_log.isDebugEnabled()) s_log.debug( "LsnrHomePageHandler: targetName " + targetName);
	    if (s_log.isDebugEnabled()) s_log.debug( "LsnrHomePageHandler: targetType " + targetType);
	    if (s_log.isDebugEnabled()) s_log.debug( "LsnrHomePageHandler: handleEvent OUT ");

	    // The true flag makes this PageForward a browser redirect to
	    // net/listener/listener?event=viewDetail, which carries no target itself and relies on the
	    // session attributes set above.
	    return new PageForward(new StringBuffer()
				   .append(ServletUtil.getServletContextPath(ip.getServletRequest(),"net/listener/listener"))
				   .append("?event=").append("viewDetail").toString(), true);

    	} // end of events

        else
        {
            if (s_log.isDebugEnabled()) s_log.debug( "LsnrHomePageHandler: handleEvent OUT ");
            // For every other event, including a null one, the performance subtab URL serves as
            // both the identifier and the default controller URL of the bean the page reads as
            // controllerIDBean.
            String url = ServletUtil.getServletContextPath(request, LsnrHomePageHandler.LISTENER_PERFORMANCE_PAGE);
            ControllerIdentifier controllerIDBean = new ControllerIdentifier(url);
            controllerIDBean.setDefaultControllerURL(url);
            request.setAttribute("controllerIDBean",controllerIDBean);
        }

      return super.handleEvent(ip);
    }
}
