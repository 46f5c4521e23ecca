/*
 * Serves the network login page by keeping a login bean in the HTTP session under "netLoginBean".
 * The bean is created only when the session has no bean but does hold a config context, and the
 * session's "DirectoryLogin" flag chooses between the directory-based and the host-based variant.
 * onApply gets that bean through getBean and runs its login against the context and an I/O
 * handler. On success it forwards to the URL stored under the referer attribute, or "/", and
 * removes the bean and flag from the session. resetCache drops the bean when the login page is
 * cancelled, so the next request builds a fresh one.
 */
package oracle.sysman.db.net;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.LDAPLogin;
import oracle.sysman.emo.net.LoginBean;
import oracle.sysman.emo.net.NetAdminLogin;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

import org.apache.log4j.Category;

public class LoginController extends NetController
{
  private static final Category s_log = Category.getInstance("eml.net");
  private static final String LOGIN_PAGE = "/net/login";

  /**
   * Returns "net_cs_login" only when the page file name is exactly the login page; any other name,
   * or a null one, gives null.
   */
  protected String getHelpTopic(PageInfo pi)
  {
    String helpTopic = null;

    HttpServletRequest req = pi.getServletRequest();
    HttpSession session = req.getSession(true);

    String fileName = pi.getFileName();

    if (fileName != null)
    {
      if (fileName.equals(LOGIN_PAGE))
        helpTopic = "net_cs_login";
    }

    return helpTopic;
  }

  /**
   * Takes the target page from the "pageName" request parameter and delegates; a missing parameter
   * passes null, which the two-argument form treats as a page other than the login page.
   */
  protected Object getBean(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();

    String serverPage = request.getParameter("pageName");

    return getBean(pi, serverPage);
  }

  /**
   * Returns the session's existing bean unchanged if there is one; otherwise it builds one only
   * when a config context is in the session, so with neither it returns null.
   */
  protected Object getBean(PageInfo pi, String serverPage)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);
    String controllerPath = getServletContextPath(request, getDefaultControllerPath());

    LoginBean bean = (LoginBean) session.getAttribute("netLoginBean");
    WebConfigContext context = (WebConfigContext) (session.getAttribute
                                                   (NetController.CONTEXT_ATTR));
    
    String directoryLogin = (String)session.getAttribute("DirectoryLogin");
    // Only the exact string "yes" selects the directory login; an absent flag or any other value
    // falls back to the host login.
    if (directoryLogin == null) directoryLogin = "no";
    

    if (bean == null)
    {
      if (context != null)
      {
      	if (directoryLogin.equals("yes"))
      		bean = new LDAPLogin();
      	else
      		bean = new NetAdminLogin();
        
        // The bean is stored in the session before its fields are set, and later calls in the same
        // session reuse this same object.
        session.setAttribute("netLoginBean", bean);

        Locale locale = NLSUtil.getClientLocale(request);
        bean.setLocale(locale);
        bean.setDefaultControllerURL(controllerPath);
        bean.setURLPrefix( (request.getContextPath() + request.getServletPath() + "/"));

        // A new bean gets an empty password unless the request names the login page itself:
        // pageName "/net/login" skips this, while a null pageName or "/net/help" sets it to "".
        if ( (serverPage == null) || !serverPage.equals(LOGIN_PAGE))
          bean.setPassword("");

        if (bean instanceof NetAdminLogin) {
          
          // Loads the message class once and keeps it in netMsgClass, then fetches the bundle for
          // the client's locale so the context-type label is localized.
          ResourceBundle res = ResourceBundle.getBundle( 
                                 (netMsgClass == null ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :
                                                        netMsgClass).getName(), NLSUtil.getClientLocale(request));
          
          bean.setContextType(res.getString("HOST_CONTEXT"));

          bean.setContextValue(context.getHost().getHostName());

        } else if (bean instanceof LDAPLogin) {

          // The directory variant shows the directory server from the context's service-name
          // feature instead of a host name.
          ServiceNameFeatureInterface ssfi = context.getServiceNameFeatureInterface();

          bean.setContextValue( ssfi.getDirectoryServer() );
        }
      }
    }
    

    return bean;
  }

  /**
   * Returns the error table that the bean's login fills; a forward to the referer is set only when
   * login succeeds.
   */
  protected Hashtable onApply(PageInfo pi) throws javax.servlet.ServletException,
    java.io.IOException
  {
    HttpServletRequest request = pi.getServletRequest();

    Hashtable errors = new Hashtable();

    // save to session if not done yet
    HttpSession session = request.getSession(true);

    WebConfigContext context = (WebConfigContext) (session.getAttribute
                                                   (NetController.CONTEXT_ATTR));
    // The context is used without a null check here, so onApply expects it to be in the session
    // already.
    WebIOHandler wih = IOHandlerFactory.getWebIOHandler(context.getHost(),
      pi.getServletContext(), request);

    LoginBean lb = (LoginBean) getBean(pi);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("Checing login");
    }
    // A null bean (no context) or a failed login skips both the forward and the session cleanup,
    // which leaves the bean in place for another attempt.
    if (lb != null && lb.login(context, errors, wih))
    {
      // save preferential credentials
      if (request.getParameter("savePrefCreds") != null)
      {
        // Preferred credentials are saved through the host-login variant's credentials bean
        // whenever the "savePrefCreds" parameter is present.
        NetAdminLogin nlb = (NetAdminLogin) lb;

        nlb.getHostCredsBean(pi).saveCreds(pi);
      }

      String refererUrl = getRefererUrl(pi);
      if (refererUrl == null)
      {
        // Without a stored referer the user is sent to "/".
        refererUrl = "/";
      }

      setPageForward(pi, new PageForward(refererUrl, true));

      if (s_log.isDebugEnabled())
       { s_log.debug("Login successfull removing from session : " +
                       session.getAttribute("netLoginBean"));
       }
      // Removing both attributes makes the next getBean build a new bean and read the directory
      // flag again.
      session.removeAttribute("netLoginBean");
      session.removeAttribute("DirectoryLogin");
    }

    return errors;
  }

  protected String getRefererUrl(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);

    // Returns null when nothing was stored under the referer attribute.
    return (String)session.getAttribute(LOGIN_REFERER_ATTR);
  }

  public Link[] getNavigatorPath(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);

    // Reads the bean from the session without creating one, so this returns null before getBean
    // has built a bean.
    LoginBean bean = (LoginBean) session.getAttribute("netLoginBean");

    if (bean != null)
      return bean.getNavigatorPath(pi);

    return null;
  }

  protected String getDefaultPage()
  {
    return LOGIN_PAGE;
  }

  public String getDefaultControllerPath()
  {
    return "net/login";
  }

  protected void resetCache(PageInfo pi)
  {
    super.resetCache(pi);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("In LoginController: resetCache");
    }

    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession();
    String serverPage = request.getParameter("pageName");

    // Drops the bean only on a "cancel" event aimed at the login page or sent with no pageName;
    // other events keep the bean and the values it holds.
    if (((serverPage == null) || serverPage.equals(LOGIN_PAGE)) &&
          "cancel".equals(request.getParameter("event")))
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Removing from session:netLoginBean");
      }
      session.removeAttribute("netLoginBean");
    }
  }
  // Cached class of the message bundle
  static Class netMsgClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String s)
  {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
