package oracle.sysman.db.net.srvc;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.net.NetController;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.srvc.ServiceMsg;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.srvc.AliasAdminObject;
import oracle.sysman.emo.net.config.srvc.NetServiceContext;
import oracle.sysman.emo.net.config.srvc.Services;

import org.apache.log4j.Category;

/**
 * Controller component for the Create/Edit Alias flow.
 */

public class AliasController extends NetController
{

  /** Debugging logger. */
  private static final Category s_log = Category.getInstance("eml.net.srvc");

  /** Name of the alias admin object class */
  public final static String          ALIAS_ADMIN_CLASS   = AliasAdminObject.class.getName();

  public final static String          CONTXT_SWITCH       = "contextSwitch";

  private static String        GENERAL_PAGE       = "/net/netService/aliasGeneralPage";

/**
 * Generate the unique header based on the current state of the controller.
 *
 * @param PageInfo information about the current state
 * @return String header representing the controller state
 */
  protected String getHeader(PageInfo pageInfo)
  {
    String              header      = null;
    String page        = pageInfo.getFileName();
    ResourceBundle      rsc         = ResourceBundle.getBundle(
                                        ServiceMsg.class.getName(),
                                        NLSUtil.getClientLocale(
                                          pageInfo.getServletRequest()));
    String mode        = (String)pageInfo.getServletRequest().
                           getAttribute("mode");

    if (page.equals(GENERAL_PAGE))
    {
      // mode is read from a request attribute. It is set by onEvent() and by the context-switch
      // branch. If it is neither "create" nor "edit", header stays null.
      if ("create".equals(mode))
      {
        header = rsc.getString("ALIAS_HDR_CREATE");
      }
      else if ("edit".equals(mode))
      {
        // For edit, the selected service name fills the single placeholder of ALIAS_HDR_EDIT.
        String[] args = { getSelectedServiceName(pageInfo) };
        header = MessageFormat.format(rsc.getString("ALIAS_HDR_EDIT"), args);
      }
    }
    else
    {
      // Pages other than the general page get an empty header rather than null.
      header = "";
    }

    return header;
  }

  /**
   * Return help file id that corresponds to current page.
   *
   * @param PageInfo information about the current state
   * @return String id in help map file
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String        helpTopic     = null;
    pageInfo.getServletRequest().getSession(true);
    String        page          = pageInfo.getFileName();

    // Any other page, or a null file name, yields a null help topic.
    if ((page != null) && (page.equals(GENERAL_PAGE)))
    {
      helpTopic = "net_cs_nets_aliasGeneralPage";
    }

    return helpTopic;
  }

  /**
   * Verify session status.
   *
   * @param PageInfo information about the current state
   * @return boolean true if the session state is VALID, false otherwise
   */
  protected boolean validateSessionState(PageInfo pageInfo)
  {    
    // The session is valid only while the config context set up by the parent flow is present.
    // Without it, getAliasAdminObject() cannot create an alias.
    boolean status = (pageInfo.getServletRequest().getSession().
                        getAttribute (CONTEXT_ATTR) != null);

    return status;
  }

  /**
   * This method called when onEvent stage start.
   * This method must be used for updating the state of the model
   * as a result of processing the event.
   *
   * @param String eventName name of event
   * @param PageInfo information about the current state
   * @return forward web page name
   */
  protected String onEvent (String eventName, PageInfo info)
                             throws ServletException, IOException
  {
    String              forward       = null;
    HttpServletRequest  req           = info.getServletRequest ();
    HttpSession         session       = req.getSession();

    if (eventName.equals("createLike"))
    {
      String selectedSrvc = getSelectedServiceName(info);
      if (selectedSrvc != null)
      {
        if (s_log.isDebugEnabled()) s_log.debug("Selected service name= "
                                                + selectedSrvc);
        session.setAttribute("id", selectedSrvc);
        forward = GENERAL_PAGE;
      }
      else
      {
        // With no selected name, the flow can still continue on an alias already stored in the
        // session. If neither exists, forward stays null.
        AliasAdminObject service = (AliasAdminObject)
          session.getAttribute("service");
        if (service != null)
        {
          forward = GENERAL_PAGE;
        }
      }
      // The mode is set on both the request and the session, even when forward is null. The
      // request copy feeds getHeader() on this request. The session copy survives later context
      // switches.
      req.setAttribute("mode", "create");
      session.setAttribute("mode", "create");
    }

    if (eventName.equals("add"))
    {
      forward = GENERAL_PAGE;
      req.setAttribute("mode", "create");
      session.setAttribute("mode", "create");
    }

    if (eventName.equals("edit"))
    {
      String selectedSrvc = getSelectedServiceName(info);
      if (selectedSrvc != null)
      {
        if (s_log.isDebugEnabled()) s_log.debug("Selected service name= "
                                                + selectedSrvc);
        session.setAttribute("id", selectedSrvc);
        forward = GENERAL_PAGE;
      }
      else
      {
        AliasAdminObject service = (AliasAdminObject)
          session.getAttribute("service");
        if (service != null)
        {
          forward = GENERAL_PAGE;
        }
      }
      req.setAttribute("mode", "edit");
      session.setAttribute("mode", "edit");
    }

    // A context switch saves the current form without full submission and resets the alias names.
    // It then forwards to the page the client named, keeping the mode from the session.
    if( eventName.equals( CONTXT_SWITCH) )
    {
      onSubmitForm(info, false);
      AliasAdminObject a = (AliasAdminObject)session.getAttribute("service");
      if( a != null )
        a.resetAliasesName();

      req.setAttribute("mode", session.getAttribute("mode"));
      // This forward comes from the request parameter and may be null if "pageName" is absent.
      forward = req.getParameter ("pageName");
    }

    return forward;
  }

  /**
   * Get the name of the service selected by the user in the services table,
   * looked up in the request, the page properties and the session.
   *
   * @param PageInfo information about the current state
   * @return name of the selected service, or null
   */
  private String getSelectedServiceName (PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
    String selectedSrvc = null;

    selectedSrvc = req.getParameter("id");
    if (s_log.isDebugEnabled()) s_log.debug("From request-->selectedSrvc= " +
                                            selectedSrvc);

    // Lookup order is request parameter, then page properties, then session. The first non-null
    // value wins.
    if (selectedSrvc == null)
    {
      selectedSrvc = (String)pageInfo.getProperties().
                       get("id");
      if (s_log.isDebugEnabled()) s_log.debug("From properties-->selectedSrvc= " +
                                              selectedSrvc);

      if (selectedSrvc == null)
      {
        selectedSrvc = (String)session.getAttribute("id");
        if (s_log.isDebugEnabled()) s_log.debug("From session-->selectedSrvc= " +
                                                selectedSrvc);
      }
    }

    return selectedSrvc;
  }


  /**
   * Return bean for the page named in the request.
   *
   * @param PageInfo information about the current state
   * @return bean previously saved in the session or created here
   */

  protected Object getBean(PageInfo pageInfo)
  {
    return getBean( pageInfo, pageInfo.getServletRequest().
                        getParameter("pageName") );

  }

/**
 * Return bean for the given page. For pages other than the general page
 * the parent's bean is returned.
 *
 * @param PageInfo information about the current state
 * @param String page name
 * @return bean previously saved in the session under this name or created here
 */
 
  protected Object getBean( PageInfo pageInfo, String pageName)
  { 
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession();

    if (s_log.isDebugEnabled()) s_log.debug("AliasController.getBean: IN");

    String eventName = request.getParameter("event");

    if (s_log.isDebugEnabled()) s_log.debug("page in passed = [" + pageName + "] Event=" + eventName );

    // Only the general page is backed by the alias object. Every other page falls back to the
    // parent's bean.
    if ((pageName != null) && (pageName.equals(GENERAL_PAGE)))
    {
      AliasAdminObject m_aliasObj = null;
      m_aliasObj = getAliasAdminObject(pageInfo);
      if (s_log.isDebugEnabled())
        s_log.debug("AliasController.getBean: m_aliasObj = " + m_aliasObj);
      return m_aliasObj;
    }

    return super.getBean(pageInfo, pageName);
  }

  /**
   * Gets the alias object kept in the session, or creates it for a new,
   * edited or created-like alias and stores it in the session.
   *
   * @param PageInfo information about the current state
   * @return alias object, or null on failure
   */
  private AliasAdminObject getAliasAdminObject (PageInfo pageInfo)
  {
    HttpServletRequest  req             = pageInfo.getServletRequest();
    HttpSession         session         = req.getSession();
    AliasAdminObject    alias           = null;
    NetServiceContext   context         = null;
    String              id              = (String)session.getAttribute(
                                            "id");

    alias = (AliasAdminObject)session.getAttribute("service");
    if (s_log.isDebugEnabled()) 
      s_log.debug("AliasController.getAliasAdminObject: id = " + id);
    if (s_log.isDebugEnabled()) 
      s_log.debug("AliasController.getAliasAdminObject: alias = " + alias);

    try
    {
        // The alias is built only once per flow. Later requests reuse the object stored under
        // "service" until resetBean() or the catch block removes it, so edits made on earlier
        // pages are kept.
        if (alias == null)
        {
          WebConfigContext webConfigContext = (WebConfigContext)
            session.getAttribute(CONTEXT_ATTR);

          Services services = (Services) session.getAttribute(
                                                    "services");
          if (s_log.isDebugEnabled())
            s_log.debug("Creating new service --> context="
                        + webConfigContext + " services=" + services);


          // If the session lacks the config context or the services list, nothing is created and
          // alias stays null. The method then returns null without setting any error message.
          if ((webConfigContext != null) && (services != null))
          {
            context = new NetServiceContext(webConfigContext, services,
              NLSUtil.getClientLocale(req));

            // this could be a CREATE, an EDIT or a CREATE LIKE
            if (id == null)             // Create New Alias
            {
              if (s_log.isDebugEnabled()) 
                s_log.debug(
                "AliasController.getAliasAdminObject: Creating a NEW Alias");
              alias = (AliasAdminObject) AdminObjectFactory.getObjectForCreate(
                                                        ALIAS_ADMIN_CLASS, context);
              if (s_log.isDebugEnabled()) 
                s_log.debug( "AliasController.getAliasAdminObject: new Alias");
            }
            else                    // Load an existing Alias: edit or createLike
            {
              if (s_log.isDebugEnabled()) s_log.debug(
                              "AliasController.getAliasAdminObject: " +
                              "Editing an existing alias: "+id);

              alias = (AliasAdminObject)AdminObjectFactory.
                                        getExistingObject(ALIAS_ADMIN_CLASS,
                                        id, context, false);

               if (s_log.isDebugEnabled()) s_log.debug(
                                              "AliasController.getAliasAdminObject: " +
                                              "edit Alias");
            }

            // Both the new and the loaded object are initialized before any use, including the
            // create-like copy below.
            alias.initialize();

            // Runs after initialize(), so the create-like copy is built from a fully loaded source
            // alias. A request without the event parameter keeps the loaded alias as is.
            if ( "createLike".equals(req.getParameter("event")) )
            {
                alias = (AliasAdminObject)AdminObjectFactory.getObjectForCreateLike( ALIAS_ADMIN_CLASS, context, alias  );
                // The copy keeps every setting of the source alias except its name, which the user
                // must enter again. Saving under the source name would otherwise clash with the
                // existing alias.
                alias.setName("");  // clean up the name copied from the original alias

            }
            // The same object is stored under two keys. Both must be removed together, as the
            // catch block does, or a stale alias stays reachable.
            session.setAttribute("service", alias);
            session.setAttribute("mainNetBean", alias);
          }
        }
        else
        {
          if (s_log.isDebugEnabled()) 
            s_log.debug("AliasController.getAliasAdminObject: " +
                        "Using object from the session");
        }

        if (alias != null)
        {
          Locale locale = NLSUtil.getClientLocale(req);
          // A missing client locale is treated as a failure. The method returns null even though
          // the object is already stored in the session.
          if (locale != null)
          {
            alias.setLocale(locale);
            if (s_log.isDebugEnabled())
              s_log.debug("AliasController.getAliasAdminObject: " +
                          "Setting session:Alias =" + alias.getName());
          }
          else return null;
        }
        else return null;
    }
    catch (Exception e)
    {
      // display Error message -- Can not get the Service
      ResourceBundle rsc = ResourceBundle.getBundle(
                                NetMsg.class.getName(),
                                NLSUtil.getClientLocale(req));
      ResourceBundle srvcRsc = ResourceBundle.getBundle(
                                ServiceMsg.class.getName(),
                                NLSUtil.getClientLocale(req));

      Object[] args = null;

      // The session "id" decides the message. When it is set, the failure was in loading that
      // alias, and its name is inserted into INIT_ERROR. Otherwise CREATE_ERROR is used.
      if (id != null)     // failed loading an existing alias
      {
        args = new Object[1];
        args[0] = id;
        setErrorMessage(req, rsc.getString("ERROR_TITLE"),
          MessageFormat.format(srvcRsc.getString("INIT_ERROR"), args));
      }
      else    // failed on Create new Alias
      {
        setErrorMessage(req, rsc.getString("ERROR_TITLE"),
          srvcRsc.getString("CREATE_ERROR"));
      }

      if (s_log.isDebugEnabled())
        s_log.debug(e);

      // The session entries are dropped so that the next request retries the creation instead of
      // reusing a half-built object.
      session.removeAttribute("service");
      session.removeAttribute("mainNetBean");

        // "netCreateOK" holds the previous page; go back to it
      String forward = (String)session.getAttribute("netCreateOK");
      // The redirect only happens when a return page was recorded. Otherwise null is returned, and
      // the error message is shown on the current flow.
      if (forward != null)
      {
        popCancelURL(pageInfo);
        session.removeAttribute("netCreateOK");
        setPageForward(pageInfo, new PageForward(forward, true));
      }
      return null;
    }

    if (s_log.isDebugEnabled()) s_log.debug("alias="+alias);
    return alias;
  }

/**
 * Return the name of page to be used for the next GET/POST request.
 *
 * @param PageInfo information about the current state
 * @return page name
 */
  protected String getNewPage(PageInfo pageInfo)
  {
    return GENERAL_PAGE;
  }

  /**
   * Set pageInfo into request object.
   *
   * @param PageInfo information about the current state
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled()) s_log.debug(
      "AliasController.setRequestAttributes: IN");

    super.setRequestAttributes(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    req.getSession();

    String pageName = pageInfo.getFileName();
    if (s_log.isDebugEnabled()) s_log.debug("page in pageInfo = " + pageName);

    req.setAttribute("NetServiceBundle",
                     new BundleDataObject(NLSUtil.getBundle(
                                         ServiceMsg.class.getName(),
                                         req)));
    req.setAttribute("NetMsg", NetMsg.class.getName());
    req.setAttribute("ServiceMsg", ServiceMsg.class.getName());

    if (s_log.isDebugEnabled()) s_log.debug(
      "In request:  messageType=:" + req.getAttribute("messageType"));
    // The "errors" table is only logged here and is not changed.
    Hashtable errTable = (Hashtable)req.getAttribute("errors");
    if (s_log.isDebugEnabled()) s_log.debug(
      "In request:  ParameterNames.ERROR_TABLE_KEY=:" + errTable);
    if (errTable != null)
    {
      if (s_log.isDebugEnabled()) s_log.debug(
        "In request:  ParameterNames.TITLE_TEXT=:" +
        errTable.get("titleText"));
      if (s_log.isDebugEnabled()) s_log.debug(
        "In request:  ParameterNames.MAIN_TEXT=:" +
        errTable.get("mainText"));
    }
 
    if (s_log.isDebugEnabled())
      s_log.debug("AliasController.setRequestAttributes: OUT");
  }

/**
 * Get all parents of current page
 * except for the children's of root.
 *
 * @param PageInfo information about the current state
 * @return links to all parents of the current page
 */
  
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();
    pageInfo.getServletRequest();
    if (s_log.isDebugEnabled())
      s_log.debug("AliasController.getNavigatorPath: IN");

    String pageName = pageInfo.getFileName();
    if (s_log.isDebugEnabled()) s_log.debug("page in pageInfo = " + pageName);

    Vector parents = new Vector();

    // The links are added in breadcrumb order, from the target down to the alias page. Other pages
    // get an empty path.
    if (pageName.equals(GENERAL_PAGE))
    {
	SrvcLinkFactory.addTargetLinks(pageInfo, parents);
        SrvcLinkFactory.addHostLink(pageInfo, parents);
        SrvcLinkFactory.addNetAdminLink(pageInfo, parents);
        String netCreateOK = (String)session.getAttribute("netCreateOK");
        // The saved return page, which may be null, is passed so that the results link can point
        // back to where the flow began.
        SrvcLinkFactory.addServicesResultsLink( pageInfo, parents, netCreateOK);
        SrvcLinkFactory.addAliasLink(pageInfo, parents);
    }
    Link[] parentsLinks = new Link[parents.size()];
    parents.copyInto(parentsLinks);
    if (s_log.isDebugEnabled())
    {
      for (int i = 0; i < parentsLinks.length; i++)
      {
        s_log.debug("link dest=[" + parentsLinks[i].getDestination() +
          "] name=" + parentsLinks[i].getText());
      }
      s_log.debug("AliasController.getNavigatorPath: OUT");
    }

    return parentsLinks;
  }

/**
 * Resets the state of the controller and removes the alias object
 * from the session.
 *
 * @param PageInfo information about the current state
 */
  protected void resetBean(PageInfo pageInfo)
  {
      super.resetBean(pageInfo);
      // Only "service" is removed here, while "mainNetBean" keeps its reference. The session is
      // created if missing, so this never fails on an expired session.
      pageInfo.getServletRequest().getSession(true).removeAttribute("service");
  }

/**
 * Returns default controller path, without a leading "/".
 *
 * @return default controller path.
 */

  public String getDefaultControllerPath()
  {
    return "net/srvc/alias";
  }


  /**
   * Return URL to controller that called current controller.
   *
   * @param aPageInfo information about the current state
   * @return url to controller.
   */

  protected String getBackURL( PageInfo aPageInfo )
  {
    return getDefaultControllerURL( aPageInfo.getServletRequest() );
  }
}
