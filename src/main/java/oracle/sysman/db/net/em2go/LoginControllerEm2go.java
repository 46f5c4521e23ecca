package oracle.sysman.db.net.em2go;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.net.LoginController;
import oracle.sysman.db.net.listener.em2go.LsnrHomePageModelEm2go;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.LoginBean;
import oracle.sysman.emo.net.NetAdminLogin;
import oracle.sysman.emo.net.common.WebConfigContext;

import org.apache.log4j.Category;

/****** EM2GO *******/
/**
*  A controller that handles logins for the Network Administration
*  tabs in the EM2GO pages.
*
*  @see oracle.sysman.emo.net.LoginBean
*/
public class LoginControllerEm2go
       extends LoginController
{
  private static final Category s_log = Category.getInstance("eml.net");



  private static final String LOGIN_PAGE = "/net/em2go/login";

  static Class netMsgClass;


  /**
   *  This class handles the resetting of the LoginBean since the
		 *  login page is only supposed to appear if the user is starting
   *  with a "fresh" session or has hit cancel. The reset is handled
		 *  by overriding resetCache() to handle two cases:
   *
		 *    - The user navigates off the login page to some other page
   *      in Net. In this case, nothing is done; the session is allowed
   *      to keep the LoginBean and proceed.
   *    - The user clicks "cancel" on the login page. In this case,
   *      the models assume that if the session already has a bean on
   *      it that informationin the bean is valid since, as per previous
   *      paragraph, the user simply navigated away. Thus the model must
   *      nuke the LoginBean in this case, and start over.
   */
	 protected void resetCache(PageInfo ip)
	 {
	   if (s_log.isDebugEnabled()) s_log.debug( "In LoginController: resetCache");

	   HttpServletRequest request = ip.getServletRequest();
	   HttpSession session = request.getSession();

		 // pageName tells which page the request came back from; a null value is treated the same
		 // as the login page.
		 String pageName = request.getParameter( "pageName");


		 // If we are going to the login page (or we dont know), and the we
		 // are simply cancelling out, nuke our LoginBean
		 //
		 if (pageName == null || pageName.equals(LOGIN_PAGE))
		 {
     	 // The event is read through Em2goUtil rather than getParameter; a null result would throw
     	 // here, so the call must return a non-null value for every request that reaches this
     	 // point.
     	 String event = Em2goUtil.getParameterFromRequest(request, "event");
		   // Only a cancel from the login page drops the bean; navigating to any other page keeps
		   // the existing login state.
		   if (event.equals( "cancel"))
		   {
       if (s_log.isDebugEnabled()) s_log.debug( "Removing from session:" + "netLoginBean");
					session.removeAttribute( "netLoginBean");
			 }
		 }
	  }

   /****** end of EM2GO *******/

   /**
   *  Return the page to display. In this case, it is the login page.
   */
  protected String getDefaultPage()
  {
    return LOGIN_PAGE;

  }



  /**
   * Uses the "pageName" request parameter to decide whether the stored password is kept.
   */
  protected Object getBean(PageInfo ip)
  {
    String pageName = ip.getServletRequest().getParameter("pageName");
    return getBean(ip, pageName);
  }


  /**
   *  Create or retrieve the session bean for this model.
   */
  protected Object getBean(PageInfo ip, String pPageName)
  {

    HttpServletRequest request = ip.getServletRequest();
    // getSession(true) creates a session when none exists, so the bean can always be stored.
    HttpSession session = request.getSession(true);
    LoginBean bean =
      (LoginBean)session.getAttribute("netLoginBean");
    // A new bean is created only once per session; after that the stored bean is reused and only
    // the URL fields below are refreshed.
    if (bean == null)
    {
      bean = new NetAdminLogin();
      session.setAttribute("netLoginBean", bean);
      bean.setLocale(NLSUtil.getClientLocale(request));

      WebConfigContext context =
        (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
      // The host context type and value are filled in only when a WebConfigContext is already on
      // the session; otherwise the bean is left without a context.
      if (context != null)
      {
        ResourceBundle r = ResourceBundle.getBundle((netMsgClass == null ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(),
                               NLSUtil.getClientLocale(request));
        bean.setContextType(r.getString("HOST_CONTEXT"));
        bean.setContextValue(context.getHost().getHostName());
      }
    }


    // Always reset the default controller URL since it is formed based on the
    // URL that invoked the login handler, rather than on the context type.
    bean.setDefaultControllerURL(
                                 LsnrHomePageModelEm2go.replaceStr(getServletContextPath(request,getDefaultControllerPath()),
                                                                   "net/login","net/em2go/login"));
	   bean.setURLPrefix(request.getContextPath() + request.getServletPath() + "/");


    if (s_log.isDebugEnabled()) s_log.debug( "pageName = " + pPageName);

    // The password is cleared on every page except the login page itself, so it stays in the
    // session only while the login form is shown.
    if (pPageName == null || (!pPageName.equals(LOGIN_PAGE)))
    {
      bean.setPassword("");
    }
    return bean;
  }

  /**
   *  EM2GO: Return the controller URL for the em2go version of the login page
   *
   *
   */
   public String getDefaultControllerPath()
   {
     return ("net/em2go/login");
   }


  protected String onCancel(PageInfo ip)
  {
    // Ensures a session exists before popCancelURL reads from it.
    ip.getServletRequest().getSession(true);
    String url = popCancelURL(ip);

    // With no stored cancel URL the browser is redirected to the default controller URL; otherwise
    // it is redirected to the stored URL.
    if (url == null)
      {
	 if (s_log.isDebugEnabled())
	   s_log.debug ("NetController.onCancel page forward to efault controller URL =" + this);

       setPageForward(ip,
	    new PageForward(getDefaultControllerURL(ip.getServletRequest()), true
			    /* true == redirect the browser*/));
    }
    else   //  go to the url
      {
	  setPageForward(ip, new PageForward(url,true));
	  if (s_log.isDebugEnabled())
	                   s_log.debug ("NetController.onCancel page forward to cancel url=" +url);
      }

    return null;
  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new  NoClassDefFoundError (e.getMessage());
    }
 }

}
