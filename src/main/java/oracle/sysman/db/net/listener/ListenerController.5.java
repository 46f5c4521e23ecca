package oracle.sysman.db.net.listener;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.net.NetController;
import oracle.sysman.db.net.NetLinkFactory;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.listener.AddressesUI;
import oracle.sysman.emo.net.config.listener.DBServices;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.config.listener.OtherServiceEnvsUI;
import oracle.sysman.emo.net.config.listener.OtherServices;
import oracle.sysman.emo.net.config.listener.StaticService;

import org.apache.log4j.Category;

/**
 * Controller for the listener administration pages: picks the start page, fills request and
 * session attributes for each view, and builds the breadcrumb links from the page file name.
 */
public class ListenerController extends NetController
{
  private static final Category s_log = Category.getInstance("eml.net");

  /**
   * These page names are compared with PageInfo.getFileName() by exact string equality, so a page
   * name must match the file name exactly or no branch below will handle it.
   */
  protected static String APPLY_OPTION_PAGE    = "/net/listener/applyOption";
  protected static String ACTION_PROGRESS_PAGE = "/net/listener/actionProgress";
  protected static String LIST_PAGE            = "/net/listener/listenersList";

  // Other pages
  private static String GENERAL_PAGE         = "/net/listener/generalPage";
  private static String AUTHENTICATION_TAB_PAGE = "/net/listener/authenticationTab";
  private static String LOG_TRACE_PAGE = "/net/listener/traceLogPage";
  private static String PROTOCOL_PAGE    = "/net/listener/addressPage";
  private static String OTHER_SERVICE_TAB_PAGE = "/net/listener/otherServiceTab";
  private static String OTHER_SERVICE_PAGE = "/net/listener/otherService";
  protected static String DB_SERVICE_PAGE = "/net/listener/dbService";
  protected static String DB_SERVICE_TAB_PAGE = "/net/listener/dbServiceTab";

  /** Listener login page.
 */
protected static String LISTENER_LOGIN_PAGE = "/net/listener/lsnrLogin";


  /**
   * Returns the name of the new page: the listeners list page, or the error
   * page when the Server Component has not been installed in the oracle home
   * specified in the web configuration context.
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    // A missing session context is not treated as an error; the list page is returned so the user
    // can still reach the listeners.
    WebConfigContext webContext = (WebConfigContext) request.getSession().getAttribute(CONTEXT_ATTR);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerController.getNewPage: webContext=" + webContext);
    }

    if (webContext == null)
    {
      return LIST_PAGE;
    }

    NetProperties netProps = webContext.getNetProperties();

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerController.getNewPage: netProps=" + netProps);
    }

    // This test reduces to a non-null netProps whose SERVER component is installed; a null
    // netProps falls through to the error page.
    if ((netProps != null) && ((netProps == null) || (netProps.isComponentInstalled("SERVER"))))
    {
      return LIST_PAGE;
    }
    else
    {
      // The error text names the oracle home from the context, and a cancel destination back to
      // Net administration is registered so the error page has a way out.
      ResourceBundle rBundle = NLSUtil.getBundle(ListenerMsg.class.getName(), request);
      Object[] fmtArgs = { webContext.getOracleHome() };
      addCancelDestination(pageInfo, NetLinkFactory.getNetAdminLink(request));
      setErrorMessage(request, rBundle.getString("LSN_CONFIG_ERROR_TITLE"), MessageFormat.format(rBundle.getString("LSN_CONFIG_ERROR"), fmtArgs));

      return ERROR_PAGE;
    }
  }

  /**
   * Sets the request and session attributes needed by the view to which the
   * controller forwards.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerController.setRequestAttributes: IN");
    }

    // The superclass attributes are set first; the page-specific attributes below are added after
    // them.
    super.setRequestAttributes(pageInfo);

    ProtocolAddress address;
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();

    // This bundle is used only for the titles of failures raised while building the create, update
    // or action messages below.
    ResourceBundle rBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(request));

    Hashtable errors;
    String page = pageInfo.getFileName();

    if (s_log.isDebugEnabled())
    {
      s_log.debug("page in pageInfo = " + page);
    }

    if (page != null)
    {
      // The page-specific branches only prepare data already held in the session; a missing
      // session object skips that preparation and does not fail the request.
      if (page.equals(DB_SERVICE_TAB_PAGE))
      {
        DBServices dbServices = (DBServices) session.getAttribute("dbServices");
        if (dbServices != null)
        {
          // Populate the UI.
          dbServices.getDBServicesUI();
        }
      }
      else if (page.equals(OTHER_SERVICE_TAB_PAGE))
      {
        OtherServices otherServices = (OtherServices) session.getAttribute("otherServices");
        if (otherServices != null)
        {
          otherServices.getOtherServicesUI();
        }
      }
      else if (page.equals(OTHER_SERVICE_PAGE))
      {
        OtherServiceEnvsUI otherServiceEnvsUI = (OtherServiceEnvsUI) session.getAttribute("otherServiceEnvsList");
        StaticService otherService = (StaticService) session.getAttribute("otherService");


        if (s_log.isDebugEnabled())
        {
          s_log.debug("In ListenerController.getBean: otherServiceEnvsUI=" + otherServiceEnvsUI);
        }

        // The env table UI is built once per session and reused after that. Its rows are filled
        // from the "otherService" session value only at creation, so a later change to that
        // service is not shown until "otherServiceEnvsList" is removed from the session.
        if (otherServiceEnvsUI == null)
        {
          otherServiceEnvsUI = new OtherServiceEnvsUI();
          StringBuffer strBuf = new StringBuffer();
          // The delete link for each row ends in "envRowID=", so the row id must be appended to it
          // to form a complete link.
          strBuf.append(getPageDest(request, "net/listener/listener")).append("?event=");
          strBuf.append("deleteEnvRow").append("&");
          strBuf.append("envRowID").append("=");

          otherServiceEnvsUI.setImageLink(strBuf.toString());
          otherServiceEnvsUI.setImageSrc(getDeleteIconDest(request));

          if (s_log.isDebugEnabled())
          {
            s_log.debug("In ListenerController.getBean: Setting new otherServiceEnvsUI");
          }
          session.setAttribute("otherServiceEnvsList", otherServiceEnvsUI);

          // Set otherServiceEnvs
          otherServiceEnvsUI.setOtherServiceEnvs(otherService, NLSUtil.getClientLocale(request));
        }

        request.setAttribute("otherServiceEnvsList", otherServiceEnvsUI);
      }
      else if (page.equals(GENERAL_PAGE))
      {
        // adminObject is dereferenced below without a null check, so the general page needs
        // getListenerAdminObject to return a value.
        ListenerAdminObject adminObject = getListenerAdminObject(pageInfo);

        // Get UI for addresses listener properties page
        AddressesUI addressesUI = (AddressesUI) session.getAttribute("addresses");

        if (s_log.isDebugEnabled())
        {
          s_log.debug("In ListenerController.getBean: addressesUI=" + addressesUI);
        }

        if (addressesUI == null)
        {
          addressesUI = new AddressesUI();

          if (s_log.isDebugEnabled())
          {
            s_log.debug("In ListenerController.getBean: Setting new addressesUI");
          }
        }

        // The addresses UI is kept in the session across requests but is refilled from the admin
        // object on every visit, so it always shows the current addresses.
        session.setAttribute("addresses", addressesUI);
        request.setAttribute("addresses", addressesUI);
        addressesUI.setAddresses(adminObject.getAddresses(), NLSUtil.getClientLocale(request));
      }
      else if (page.equals(PROTOCOL_PAGE))
      {
        String pageMode = (String) session.getAttribute("mode");
        ResourceBundle rb = NLSUtil.getBundle(CommonMsg.class.getName(), request);
        String pageHeader = null;

        // In create mode the request gets the address from getAddress. In any other mode the
        // header is built from the "address" session value, and that value is not put on the
        // request.
        address = getAddress(pageInfo);
        if (address != null)
        {
          request.setAttribute("protAddress", address);
        }

        // The header stays null in edit mode when no address is held in the session; the page
        // header and title are then left unset.
        if ("create".equals(pageMode))
        {
          pageHeader = rb.getString("ADDR_PAGE_HDR_CREATE");
        }
        else
        {
          address = (ProtocolAddress) session.getAttribute("address");

          if (address != null)
          {
            MessageFormat format = new MessageFormat(rb.getString("ADDR_PAGE_HDR_EDIT"));
            Object[] fmtArgs = { address.getProtocolString() };
            pageHeader = format.format(fmtArgs);
          }
        }

        if (pageHeader != null)
        {
          request.setAttribute("pageHeader", pageHeader);

          Object[] fmtArgs = { pageHeader };
          // The title is the page header inserted into the SDK's generic TITLE pattern, so create
          // and edit pages differ in their titles.
          String pageTitle = MessageFormat.format(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("TITLE"), fmtArgs);

          request.setAttribute("pageTitle", pageTitle);

        }

        ListenerAdminObject adminObject = getListenerAdminObject(pageInfo);
        if (adminObject != null)
        {
          session.setAttribute("lsnrID", adminObject.getObjectName());
        }

      }
      else if (page.equals(getActionConfirmPage()))
      {
        request.setAttribute("confirmationIcon", getImagePath(pageInfo, "images/confirmation.gif"));
      }
    }

    // The success message is set only when the object name is passed in "netOName"; a create or
    // update flag without it adds no message.
    if ((request.getParameter("netCreateOK") != null) || (request.getParameter("netUpdateOK") != null))
    {
      String objectName = null;
      // Sets the success message
      if ((objectName = request.getParameter("netOName")) != null)
      {
        try
        {
          if(s_log.isDebugEnabled()) 
          {
            s_log.debug("@@@@@@@@@@@@@@@@@@In ListenerController : setCreateMessage(listenerName, request)");
          }
          setCreateMessage(objectName, request);
        }
        catch (Exception e)
        {
          // A failure while building the message is shown as an error with the exception text, so
          // the page still renders.
          setErrorMessage(request, rBundle.getString("ERROR_TITLE"), e.getMessage());
        }
      }
    }

    if (( request.getParameter("actionMsg") != null ))
    {
      String objectName = null;
      
      if ((objectName = request.getParameter("netOName")) != null)
      {
        try
        {

          if(s_log.isDebugEnabled()) 
          {
            s_log.debug("@@@@@@@@@@@@@@@@@@In ListenerController : setActionMessage(listenerName, request)");
          }
          setActionMessage(objectName, request);
        }
        catch (Exception e)
        {
          setErrorMessage(request, rBundle.getString("ERROR_TITLE"), e.getMessage());
        }
      }
    }

    
    // Views read their text through these bundle wrappers and bundle class names, so these
    // attribute names must stay as they are.
    request.setAttribute("ListenerBundle", new BundleDataObject(NLSUtil.getBundle(ListenerMsg.class.getName(), request)));

    request.setAttribute("CommonBundle", new BundleDataObject(NLSUtil.getBundle(CommonMsg.class.getName(), request)));

    request.setAttribute("ListenerMsg", ListenerMsg.class.getName());
    request.setAttribute("CommonMsg", CommonMsg.class.getName());

    // Errors stored in the session by an earlier request are moved onto this request and then
    // removed, so each set of errors is shown once.
    if ((errors = (Hashtable) session.getAttribute("errors")) != null)
    {
      request.setAttribute("messageType", "error");
      request.setAttribute("errors", errors);

      session.removeAttribute("errors");
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("In request:  messageType=:" + request.getAttribute("messageType"));
      Hashtable requestErrors = null;
      requestErrors = (Hashtable) request.getAttribute("errors");
      s_log.debug("In request:  ParameterNames.ERROR_TABLE_KEY=:" + requestErrors);

      if (requestErrors != null)
      {
        s_log.debug("In request:  ParameterNames.TITLE_TEXT=:" + requestErrors.get("titleText"));
        s_log.debug("In request:  ParameterNames.MAIN_TEXT=:" + requestErrors.get("mainText"));
      }
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerController.setRequestAttributes: OUT");
    }

  }

  /**
   * SDK calls this to find out location of links to be displayed in the
   * page-header.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // getNavigatorPath returns the breadcrumb links for the current page, in the order they are
    // added.
    HttpSession session = pageInfo.getServletRequest().getSession();
    HttpServletRequest request = pageInfo.getServletRequest();
    Object target = null;

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerController.getNavigatorPath: IN");
    }

    String page = pageInfo.getFileName();

    if (s_log.isDebugEnabled())
    {
      s_log.debug("page in pageInfo = " + page);
    }
    final Vector resultVector = new Vector();

    if (page != null)
    {
      if (page.equals(LIST_PAGE))
      {
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);
        NetLinkFactory.addHostLink(pageInfo, resultVector);
        NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
        NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);

        if (s_log.isDebugEnabled())
        {
          s_log.debug("Add links for = " + LIST_PAGE);
        }
      }
      else if (page.equals(LISTENER_LOGIN_PAGE))
      {
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);
      }
      else if (page.equals(GENERAL_PAGE) || page.equals(LOG_TRACE_PAGE) || page.equals(AUTHENTICATION_TAB_PAGE)||
               page.equals(OTHER_SERVICE_TAB_PAGE)|| page.equals(DB_SERVICE_TAB_PAGE))
      {
        // A "listenerTargetAdmin" session value means the user came from a listener target. In
        // that case one listener target link stands in for the host, Net administration and
        // listeners-list links.
        target = session.getAttribute("listenerTargetAdmin");
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);

        if (target == null)
        {
          NetLinkFactory.addHostLink(pageInfo, resultVector);
          NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);
        }
        else
        {
          NetLinkFactory.addListenerTargetLink(pageInfo, resultVector);
        }

        NetLinkFactory.addListenerLink(pageInfo, resultVector);
      }
      else if (page.equals(PROTOCOL_PAGE))
      {
        // Unlike the general-page group, this page and the two service pages add the listener link
        // only when no target is set; with a target, the target link leads to the listener
        // instead.
        target = session.getAttribute("listenerTargetAdmin");
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);

        if (target == null)
        {
          NetLinkFactory.addHostLink(pageInfo, resultVector);
          NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenerLink(pageInfo, resultVector);
        }
        else
        {
          NetLinkFactory.addListenerTargetLink(pageInfo, resultVector);
        }

        NetLinkFactory.addListenerAddrLink(pageInfo, resultVector);
      }
      else if (page.equals(DB_SERVICE_PAGE))
      {
        target = session.getAttribute("listenerTargetAdmin");
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);

        if (target == null)
        {
          NetLinkFactory.addHostLink(pageInfo, resultVector);
          NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenerLink(pageInfo, resultVector);
        }
        else
        {
          NetLinkFactory.addListenerTargetLink(pageInfo, resultVector);
        }

        NetLinkFactory.addListenerDBServiceLink(pageInfo, resultVector);
      }
      else if (page.equals(OTHER_SERVICE_PAGE))
      {
        target = session.getAttribute("listenerTargetAdmin");
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);

        if (target == null)
        {
          NetLinkFactory.addHostLink(pageInfo, resultVector);
          NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenerLink(pageInfo, resultVector);
        }
        else
        {
          NetLinkFactory.addListenerTargetLink(pageInfo, resultVector);
        }

        NetLinkFactory.addListenerOtherServiceLink(pageInfo, resultVector);
      }
      else if (page.equals(VIEW_DETAIL_PAGE))
      {
        target = session.getAttribute("listenerTargetAdmin");

        NetLinkFactory.addTargetLinks(pageInfo, resultVector);

        if (target == null)
        {
          NetLinkFactory.addHostLink(pageInfo, resultVector);
          NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);
        }
        else
        {
          // The "lsnTName" and "lsnTType" values are filled from the "LSN_TARGET_*1" values only
          // when they are missing, presumably because the target link is built from them; values
          // already set are never overwritten.
          if ((session.getAttribute("lsnTName") == null) && (session.getAttribute("LSN_TARGET_NAME1") != null))
          {
            String lsnTName1 = null;
            lsnTName1 = (String) session.getAttribute("LSN_TARGET_NAME1");
            session.setAttribute("lsnTName", lsnTName1);
          }

          if ((session.getAttribute("lsnTType") == null) && (session.getAttribute("LSN_TARGET_TYPE1") != null))
          {
            String lsnTType1 = null;
            lsnTType1 = (String) session.getAttribute("LSN_TARGET_TYPE1");
            session.setAttribute("lsnTType", lsnTType1);
          }

          NetLinkFactory.addListenerTargetLink(pageInfo, resultVector);
        }

        NetLinkFactory.addActionResultLink(pageInfo, resultVector);
      }
      else if (page.equals(APPLY_OPTION_PAGE))
      {
        target = session.getAttribute("listenerTargetAdmin");

        NetLinkFactory.addTargetLinks(pageInfo, resultVector);

        if (target == null)
        {
          NetLinkFactory.addHostLink(pageInfo, resultVector);
          NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);
        }
        else
        {
          NetLinkFactory.addListenerTargetLink(pageInfo, resultVector);
        }

        NetLinkFactory.addSaveOptionLink(pageInfo, resultVector);
      }
      else if (page.equals(getActionConfirmPage()))
      {
        target = session.getAttribute("listenerTargetAdmin");

        NetLinkFactory.addTargetLinks(pageInfo, resultVector);

        if (target == null)
        {
          NetLinkFactory.addHostLink(pageInfo, resultVector);
          NetLinkFactory.addNetAdminLink(pageInfo, resultVector);
          NetLinkFactory.addListenersAdminLink(pageInfo, resultVector);
        }
        else
        {
          NetLinkFactory.addListenerTargetLink(pageInfo, resultVector);
        }

        NetLinkFactory.addActionLink(pageInfo, resultVector);
      }
      else if(page.equals(ACTION_PROGRESS_PAGE))
      {
        // The progress page gets only the target links and no listener trail.
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);
        if(s_log.isDebugEnabled()) 
        {
          s_log.debug("@@@@@@@@@@@ ACTION_PROGRESS_PAGE ");
        }
        
      }
    }

    // A page name that matches no branch, or a null page name, gives an empty array, never null.
    final Link[] navLinks = new Link[resultVector.size()];
    resultVector.copyInto(navLinks);

    if (s_log.isDebugEnabled())
    {
      for (int i = 0; i < navLinks.length; i++)
      {
        s_log.debug("link dest=[" + navLinks[i].getDestination() + "] name=" + navLinks[i].getText());
      }

      s_log.debug("ListenerController.getNavigatorPath: OUT");
    }

    return navLinks;
  }


}
