package oracle.sysman.db.net;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.emSDK.creds.OracleHomeCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.net.LDAPLogin;
import oracle.sysman.emo.net.NetAdminLogin;
import oracle.sysman.emo.net.common.ConfigLocation;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.OracleHomesTableUI;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.util.NetUtil;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

import org.apache.log4j.Category;

/**
* AdministrationController
* This class is a main page controller for the Net administration area.
* It will handle the storage of the page bean that is necessary for the
* administration page specifically
*/
public class AdministrationController extends NetController {

  private static final Category s_log =
    Category.getInstance("eml.net");

  private static String ADMIN_PAGE = "/net/netAdmin";
  private static String CHANGE_CONFIG_LOC_PAGE = "/net/changeConfigLoc";

  /**
   * Overriding this method so that we can set additional inforamtion
   * in the Host Credentials Bean after the basic parameters are set
   * @param pageInfo The Page Information for the current page request
   * @param additionalBeanProperties A HashTable that is to include and
   * name, val pars to be placed in the specified bean
   */
  public void setAddtionalBeanPropertiesFromRequest( PageInfo pageInfo,
    Hashtable additionalBeanProperties)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      // Passing true creates a session if none exists, so the attribute lookup below never runs on
      // a null session.
      HttpSession session = request.getSession(true);
      // Get the logged in security
      NetAdminLogin login = null;
      Object o = session.getAttribute( "netLoginBean");
      // Only a NetAdminLogin is used; any other object under "netLoginBean" is ignored and no
      // credentials are filled in.
      if ( o != null && (o instanceof NetAdminLogin))
        login = (NetAdminLogin) o;

      if ( login != null )
      {
        // Get the transient Host Creds Bean, so that the bean values can be filled in
        OracleHomeCredsBean credsBean = login.getHostCredsBean( pageInfo );
        if ( credsBean != null )
          BeanUtils.setPropertiesFromRequest( credsBean, request,
                              additionalBeanProperties );
      }
    }


  // -----------------------------------------------------
  // Stuff for the Page Flow System via Abstract Controller
  // -----------------------------------------------------

  protected String getHelpTopic( PageInfo pageInfo )
  {
    String helpTopic = null;

    // Called only to make sure a session exists; the returned session is not used here.
    pageInfo.getServletRequest().getSession(true);
    String path = pageInfo.getFileName();

    if ( path != null )
    {
      // Pages other than the two known ones get a null help topic.
      if (path.equals(ADMIN_PAGE))
        helpTopic = "net_cs_netAdmin";
      else
      if (path.equals(CHANGE_CONFIG_LOC_PAGE))
        helpTopic = "net_cs_changeConfigLoc";
    }
    return helpTopic;
  }


  /**
   * Event Handler for AdministrationController
   * @param event The virtual url that causes the methd to get invoked
   * @param pageInfo The Page Information for the current page request
   * @return The destination URL or Page file name of the page to forward to
   */
  protected String onEvent(String event, PageInfo pageInfo)
  throws ServletException, IOException
  {
    String destination = null;

    if (s_log.isDebugEnabled())
    {
      s_log.debug("AdministrationController:onEvent IN");
      s_log.debug("AdministrationController:onEvent = "+event + "\n\n");
    }

    // CONFIGURE is the only event handled here; any other event returns a null destination.
    if (event.equals(EventNames.CONFIGURE))
    {
      destination = onConfigure(pageInfo);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("AdministrationController:onEvent OUT\ndestination:"+destination+"\n");

    return( destination );
  }

  /**
   * This method will return to the caller the java bean that is locahl to each page.
   * @param pageInfo The Page Information for the current page request
   * @return The java bean object that should be used.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    // The page comes from the "pageName" request parameter and may be null, which the overload
    // maps to the admin page.
    return (getBean(pageInfo, pageName));
  }

  /**
   * This method will return to the caller the java bean that is locahl to each page.
   * @param pageInfo The Page Information for the current page request
   * @return The java bean object that should be used.
   */
  protected Object getBean( PageInfo pageInfo, String page )
  {
    if (s_log.isDebugEnabled())
      s_log.debug( "getBean: IN " );


    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    String event = request.getParameter("event");
    String pageName = page;

    if (s_log.isDebugEnabled())
      s_log.debug( "page in passed = ["+pageName+"] Event="+event);
    // Determine the page name to prosess
    if ( pageName == null )
      pageName = ADMIN_PAGE;

    if (s_log.isDebugEnabled())
      s_log.debug( "page to process = ["+pageName );

    if ( pageName != null )
    {
      if ( pageName.equals(ADMIN_PAGE))
      {
        // Set the bean for the my host page
        return getOracleHomesTableUI(pageInfo);
      }
      if ( pageName.equals(CHANGE_CONFIG_LOC_PAGE))
      {
        // Set the bean for the configLocation page
        ConfigLocation configLocationBean = getConfigLocationBean(pageInfo);
        if (s_log.isDebugEnabled())
          s_log.debug( "AdministrationController.getBean: for CHANGE_CONFIG_LOC_PAGE = " + configLocationBean);
        return configLocationBean;
      }

    }
    // Give the default handler a crack at it.
    return (super.getBean( pageInfo, pageName));
  }


  /**
   * Retrieve the Link array for the current page
   * @return Array of Links for the current page
   */
  public Link[] getNavigatorPath( PageInfo pageInfo )
  {
    String pageName = null;
    pageName = pageInfo.getFileName();
    if (s_log.isDebugEnabled())
      s_log.debug( "page in pageInfo = " + pageName);
    Vector items = new Vector();
    if ( pageName != null )
    {
      // The change-location trail is the admin trail plus one extra link, so the two lists must
      // stay in step.
      if ( pageName.equals(ADMIN_PAGE))
      {
        NetLinkFactory.addTargetLinks(pageInfo, items);
        NetLinkFactory.addHostLink(pageInfo, items);
        NetLinkFactory.addNetAdminLink(pageInfo, items);
      }
      if ( pageName.equals( CHANGE_CONFIG_LOC_PAGE ))
      {
        NetLinkFactory.addTargetLinks( pageInfo, items);
        NetLinkFactory.addHostLink( pageInfo, items);
        NetLinkFactory.addNetAdminLink( pageInfo, items);
        NetLinkFactory.addChangeConfigLocLink( pageInfo, items);
      }
    }

    // Unknown or null page names yield an empty array, never null.
    Link[] array = new Link[ items.size() ];
    items.copyInto(array);
    return array;
  }

  /**
   * Retrieve the default page name. Must be called ONLY when no page has
   * been set through a event processing method
   * @return The default page name as set in the subclass implementation
   */
  protected String getDefaultPage()
  {
    return ADMIN_PAGE;
  }


// Private Methods For the class Implementaation


  private String getChangeConfigLocationPage( PageInfo pageInfo, String configLocation, String oracleHome)
  throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // getSession() without an argument may return null if no session exists; callers reach here
    // after onConfigure, which relies on a session already existing.
    HttpSession session = request.getSession();
    // Called for its side effects only; the result is discarded.
    getOracleHomesTableUI( pageInfo );

    // Return to the caller the page that is to be displayed
    if ( configLocation == null || oracleHome == null || oracleHome.trim().length() <= 0)
      return (null);

    // Set the page for config location
    ConfigLocation bean = new ConfigLocation( oracleHome, configLocation);
    bean.setLocale( NLSUtil.getClientLocale(request) );
    // Stored under "configLocObj" so getConfigLocationBean and onApply can read it on later
    // requests.
    session.setAttribute( "configLocObj", bean );
    // Log the cancel Link
    addCancelURL( pageInfo, null);
    // "netCreateOK" holds the URL to return to after the change-location page completes.
    session.setAttribute( "netCreateOK", getDefaultControllerURL( pageInfo.getServletRequest()) );
    return ( CHANGE_CONFIG_LOC_PAGE);
  }

  /**
   * Method to retrieve the OracleHomesTableUI object of the current host
   * @param pageInfo The Page Information for the current page request
   * @return The OracleHomesTableUI, or null if no host is available
   */
  private OracleHomesTableUI getOracleHomesTableUI( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    if (s_log.isDebugEnabled())
      s_log.debug( "In getOracleHomesTableUI ");

    OracleHomesTableUI bean = null;
    Host host = null;
    try
    {
      // A ContextException is turned into a page error message and the method returns null rather
      // than throwing.
      host = getHost( pageInfo );
    }
    catch ( ContextException e )
    {
      // We could not get a Host instance
      setErrorMessage( request,
                        ResourceBundle.getBundle( NetMsg.class.getName(),NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"),
                        e.getMessage());
    }

    if (host != null )
      bean = host.getOracleHomesUI();

    if (s_log.isDebugEnabled())
      s_log.debug( "OUT getOracleHomesTableUI =" + bean);

    return bean;
  }

  /**
   * Method to retrieve the ConfigLocation page bean object
   * @param pageInfo The Page Information for the current page request
   * @return The object that has information for the current page
   */
  private ConfigLocation getConfigLocationBean( PageInfo pageInfo )
  {
    HttpSession session = pageInfo.getServletRequest().getSession(true);
    // Returns null if the change-location page has not been set up in this session.
    return( (ConfigLocation)session.getAttribute("configLocObj"));
  }

  /**
   * Apply the configuration location that is set in the Page to the host
   * @param pageInfo The Page Information for the current page request
   * @return The error title and message if the apply failed, otherwise null
   */
  protected Hashtable onApply( PageInfo pageInfo ) throws ServletException, IOException
  {
    Hashtable table = null;
    // Determine the page name to prosess
    String pageName = pageInfo.getServletRequest().getParameter("pageName") ;
    if (s_log.isDebugEnabled())
      s_log.debug( "AdministrationController.onApply page in request = "+pageName);

    // Mapping null to "" lets equals run without a null check; an empty name then matches no page
    // and null is returned.
    if ( pageName == null)
      pageName = "" ;

    if ( pageName.equals(CHANGE_CONFIG_LOC_PAGE))
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "applyAdminObjectBean for pageName = " + pageName);

      ConfigLocation bean = getConfigLocationBean(pageInfo);
      try
      {
        Host host = getHost( pageInfo );
        if ( host != null )
        {
          // The new location is written first and then re-read from the host, so the table shows
          // the value the host actually kept.
          host.setConfigLocation( pageInfo, bean.getOracleHome(), bean.getTnsAdminLocation());
          getOracleHomesTableUI(pageInfo).setSelectedConfigLocation( host.getConfigLocation( bean.getOracleHome() ));
        }
      }
      catch ( ContextException e )
      {
        // Set the pars for the next page in a table
        table = new Hashtable();
        table.put( "titleText",
          NLSUtil.getBundle( NetMsg.class.getName(), pageInfo.getServletRequest() ).getString("APPLY_ERROR"));
        table.put( "mainText", e.getMessage());
      }

    }
    return (table);
  }

  /**
  * Handle the configure event for the selected Oracle home and forward
  * to the page of the chosen configuration operation.
  * @param pageInfo The Page Information for the current page request
  * @return Destination URL of text indicating the page name
  */
  private String onConfigure( PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();


    // Make sure and set the data from the form before we retrieve it
    onSubmitForm(pageInfo);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("request.getContextPath() = "+request.getContextPath());
      s_log.debug("request.getServletPath() = "+request.getServletPath());
    }

    OracleHomesTableUI ui = getOracleHomesTableUI(pageInfo);
    if (ui == null)
      return( null);
    int selIndex = getSelectedIndex(pageInfo, "oracleHomesList");
    String beanOracleHome = "";

    // A negative index means no row was chosen; the Oracle home stays "" and the previous absolute
    // selection of the table is used.
    if (selIndex >= 0)
    {
      ui.setSelectedIndex(selIndex);
      beanOracleHome = (String)ui.getDataAt(ui.getAbsoluteSelectedIndex(),
                                            OracleHomesTableUI.ORACLE_HOME);

      if (s_log.isDebugEnabled())
        s_log.debug("selected ID ORACLE_HOME= "+ beanOracleHome);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("selected ID ORACLE_HOME= "+ beanOracleHome);

    // This read uses the table's absolute selection even when no new row was selected in this
    // request.
    String config = (String)ui.getOracleHomesList().
                    getDataAt(ui.getAbsoluteSelectedIndex(),
                    OracleHomesTableUI.CONFIG_LOCATION);

    if (s_log.isDebugEnabled())
      s_log.debug("selected config = "+ ui.getConfigOperation());

    int selectedAction = ui.getConfigOperationType();

    // 4: change the configuration location
    if (selectedAction == 4)
    {
      return(getChangeConfigLocationPage( pageInfo, config, beanOracleHome));
    }

    // Elase perform the following basic operation in order of display choice in OracleHomesUI

    // Get the host that should  be used for this operation from the page information
    Host host = null;
    try
    {
      host = getHost( pageInfo );
    }
    catch ( ContextException e )
    {
      // We could not get a Host instance
      setErrorMessage( request,
                        ResourceBundle.getBundle( NetMsg.class.getName(),NLSUtil.getClientLocale(request) ).getString("ERROR_TITLE"),
                        e.getMessage());
      return( null);
    }
    // Set up to navigate Net Services Actions
    if ( host != null )
    {
      // Set up the convenience action parameters that are to be used for any subsequent errors
     Hashtable actParms = new Hashtable();
      actParms.put( "host", session.getAttribute( "host") );
      actParms.put( "event", EventNames.ADMIN);

      // Builds a URL back to this controller with the admin event, used as the return target if a
      // later step fails.
      String currentPageURL = URLUtil.getURL( getDefaultControllerURL(request), actParms);
      Hashtable tmpHash = new Hashtable();

      PageForward forward = onNetAdmin( pageInfo, host, beanOracleHome,
                                        config, tmpHash, currentPageURL,
                                        ui.getConfigOperationType());

      // A forward from onNetAdmin wins; otherwise errors put in tmpHash are shown, and only with
      // neither is the chosen action routed.
      if (forward != null)
      {
        setPageForward(pageInfo, forward);
      }
      else
      // Now go back to the page that corresponds to the job
      if ( !tmpHash.isEmpty() )
      {
        setErrorMessage( request, tmpHash );
      }
      else
      {
        // Clears any errors left from an earlier step so the next page starts clean.
        request.removeAttribute( "errors" );
        // Now with the next page information route the user to his choice
        // 0: local settings
        if ( selectedAction == 0)
        {
          if (s_log.isDebugEnabled())
            s_log.debug( "Forwarding to Network Admin page");
          //---------------------------------------------------------------------
          // Send the page to the Progress Page
          //---------------------------------------------------------------------
          NetUtil.ProcessingCode procObj = new NetUtil.ProcessingCode();

          String pageHeading = null;
          // Create the Header
          String[] argArr = new String[2];
          argArr[0] = ResourceBundle.getBundle(NetMsg.class.getName(),NLSUtil.getClientLocale(request)).getString("LISTENER");
          String pageHeadingNLSID = "TNSNAMES_SERVICES_HDR";
          String contextPath = null;
          WebConfigContext context =
              (WebConfigContext)request.getSession().getAttribute(NetController.CONTEXT_ATTR);
          if (context != null)
            contextPath = context.getTNSAdmin();

          // An empty string stands in for a missing TNS admin path so the heading never shows
          // "null".
          if (contextPath != null)
            argArr[1] = contextPath;
          else
            argArr[1] = "";

          pageHeading = MessageFormat.format( ResourceBundle.getBundle(oracle.sysman.db.rsc.net.srvc.ServiceMsg.class.getName(),NLSUtil.getClientLocale(request)).getString(pageHeadingNLSID),argArr);

          String actionName = ResourceBundle.getBundle(ExportMsg.class.getName(), NLSUtil.getClientLocale(request)).
                                getString("IN_PROGRESS");
          ProcessBean procBean = new ProcessBean();
          procBean.setProcessingObject(procObj);
          // The step name must match a method on the processing object that the progress page
          // invokes.
          procBean.addStep("methodForTheOnlyStep", actionName );
          procBean.setPageHeader(pageHeading);
          procBean.setPrimaryMessage(actionName);
          procBean.setSecondaryMessage("");
          // Set up the return URL to the listener page
          String redirectURL = 
            new StringBuffer( getServletContextPath( request, ControllerNames.LISTENER_PATH))
                    .append( "?event=").append(EventNames.REDISPLAY).toString();

          procBean.setReturnURL(redirectURL);
          //--------------------------------------------------------------------------
          // Highlighted Global Tab
          procBean.setSelectedGlobalTabOrButton("targets");
          // Highlighted Global Tree 
          procBean.setSelectedGlobalHeader("allTargets");
          procBean.setHelpTopic("net_cs_list_listenersList");
          // Add the bean to the bean table
          procBean.storeData(request);
          setPageForward( pageInfo,
              ProgressPageUtils.getPageForwardForProgressPage(request, procBean) );
        }
        else
        // 2: local services, 1: services on the directory
        if ( selectedAction == 2
          || selectedAction == 1 )
        {
          if (selectedAction == 1)
            {
              ServiceNameFeatureInterface serviceNameInt =
                ((WebConfigContext)session.getAttribute(NetController.CONTEXT_ATTR)).getServiceNameFeatureInterface();
              
              // Directory services need an authenticated directory session; otherwise the user is
              // sent to the LDAP login page first and returns to the current URL.
              if (!serviceNameInt.isAuthenticated())
              {
                forward = AdministrationController.getPageForLdapAuthd(pageInfo, getCurrentUrl(pageInfo), serviceNameInt.getDirectoryServer());
                addCancelDestination(pageInfo, currentPageURL);
              }
            }

          if (s_log.isDebugEnabled())
            s_log.debug( "Forwarding to Net service Admin page");

          if(forward != null)
          {
            setPageForward(pageInfo, forward);
          }
          else if ( selectedAction == 2 )
          {
        	  setPageForward(pageInfo,
        			  new PageForward(new StringBuffer(getServletContextPath(request,
        					  ControllerNames.LOCAL_SERVICES_PATH)).append(
        					  "?event=").append(EventNames.REDISPLAY).toString(), true));
          }
          else
          {
            setPageForward(pageInfo,
                new PageForward( new StringBuffer( getServletContextPath( request, ControllerNames.DIRECTORY_SERVICES_PATH))
                              .append( "?event=").append(EventNames.REDISPLAY).toString(), true));
          }
        }
        else
        // 3: profile
        if ( selectedAction == 3 )
        {
          Boolean isContextChanged = (Boolean)session.getAttribute( "isContextChanged");
          // Unboxing here is guarded by the null check; a profile cache reset is requested only
          // when the context has changed.
          if ( isContextChanged != null && isContextChanged )
            session.setAttribute( "resetProfileCache", "true");
          setPageForward(pageInfo,
                new PageForward( getServletContextPath( request,  ControllerNames.PROFILE_PATH), true));
        }
        else
        {
          if (s_log.isDebugEnabled())
            s_log.debug( "Setting error on the page\n");
          setErrorMessage( request, "[ "+ui.getConfigOperation()+" ] configuration not implemented yet...");
        }
        // Removed after every routed action so a context change triggers only one profile cache
        // reset.
        session.removeAttribute( "isContextChanged" );
      }
    }
    // Navigation is set through setPageForward, so the method itself always returns null when it
    // reaches the end.
    return null;
  }

  public static PageForward getPageForLdapAuthd(PageInfo pageInfo, String currentUrl, String directoryServer)
   throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    if(s_log.isDebugEnabled())
      s_log.debug("ldap credentials failed--> redirecting to login page");
    // The current URL is kept so the login page can send the user back after logging in.
    session.setAttribute(NetController.LOGIN_REFERER_ATTR, currentUrl);
    LDAPLogin ldapLogin = (LDAPLogin)NetUtil.getLDAPLogin( NLSUtil.getClientLocale(request) );
    ldapLogin.setContextValue(directoryServer);
    // Replaces any earlier login bean in the session with the LDAP login.
    session.setAttribute( "netLoginBean",ldapLogin );
    // Marks the pending login as a directory login instead of a host login.
    session.setAttribute("DirectoryLogin", "yes");
    return( new PageForward( getServletContextPath( request, ControllerNames.LOGIN_PATH), true) );
  }

  /**
   * This method returns the default Context relative URL for the sub-class
   * This is necessary for the re-direct
   * @return The context specific sub-path for the default controller in a
   * derived class
   */
  public String getDefaultControllerPath()
  {
    return( ControllerNames.ADMIN_PATH);
  }

  static Class classForName(String s)
  {
    Class class1;
    try
    {
      class1 = Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return class1;
  }

  static Class netMsgClass;

  static Class serviceMsgClass;

  static Class exportMsgClass;
}
