/*
 * Drives the web pages for creating, editing and connection-testing a single net service: the
 * general and advanced tabs, the address page, and the test output and test progress pages.
 * onEvent turns each request event into the next page path, while getBean, getHeader,
 * getHelpTopic, setRequestAttributes and getNavigatorPath work out what that page shows from its
 * file name or the "pageName" request parameter. All working state lives in HTTP session
 * attributes shared across requests. These are the "service" admin object (also kept as
 * "mainNetBean"), the "address" being edited, the service "id", the address "mode", the
 * "connectionTester" and a one-shot "netCreateOK" destination. getNetServiceAdminObject loads or
 * creates the service lazily the first time a page needs it, and handleApply saves the current
 * address back into the service's list before returning to the general page.
 */
package oracle.sysman.db.net.srvc;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.net.common.netObject.DBService;
import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.NetService;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.net.NetController;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.db.rsc.net.srvc.ServiceMsg;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.srvc.Address;
import oracle.sysman.emo.net.config.srvc.Addresses;
import oracle.sysman.emo.net.config.srvc.AddressesUI;
import oracle.sysman.emo.net.config.srvc.ConnectionTester;
import oracle.sysman.emo.net.config.srvc.DirectoryServices;
import oracle.sysman.emo.net.config.srvc.NetServiceAdminObject;
import oracle.sysman.emo.net.config.srvc.NetServiceContext;
import oracle.sysman.emo.net.config.srvc.Services;
import oracle.sysman.emo.net.util.NetUtil;

import org.apache.log4j.Category;

/**
 * Supplies the net-service-specific page hooks (header, help topic, bean, breadcrumb path, request
 * attributes, submit and apply handling) on top of the shared network controller.
 */
public class NetServiceController extends NetController
{
  /**
   * Every debug call below sits inside an isDebugEnabled check, so the string concatenation for
   * log messages is skipped when debug logging is off.
   */
  private final static Category s_log = Category.getInstance("eml.net.srvc");

  /**
   * Class name passed to AdminObjectFactory as the key for creating a new service, loading an
   * existing one by id, and building a create-like copy.
   */
  public static final String NETSERVICE_ADMIN_CLASS  = NetServiceAdminObject.class.getName();

  public static final String ADD_CONNECT_DATA                 = "addConnectData";
  public static final String EDIT_CONNECT_DATA                = "editConnectData";
  public static final String DELETE_CONNECT_DATA              = "deleteConnectData";
  /**
   * Address list events handled in onEvent; each first copies the submitted form into the beans so
   * typed values survive the change of page.
   */
  public static final String ADD_ADDRESS                      = "addAddress";
  public static final String EDIT_ADDRESS                     = "editAddress";
  public static final String DELETE_ADDRESS                   = "deleteAddress";
  /**
   * Resubmits the form and always returns to the page named by the "pageName" request parameter,
   * showing any field errors there.
   */
  public static final String NET8_CLIENT_CHECK                = "handleNet8ClientCheck";
  /**
   * Sub-tab events: the form is validated first, and the tab only changes when no errors come
   * back.
   */
  public static final String GENERAL_TAB                      = "generalTab";
  public static final String ADVANCE_TAB                      = "advanceTab";

  /**
   * Values passed to setSubTabBarSelectedIndex on the admin object, so they must match the order
   * of the sub-tabs it renders.
   */
  public final static int GENERAL_TAB_INDEX      = 0;
  public final static int ADVANCE_TAB_INDEX      = 1;

  /**
   * TEST_CONNECTION and DO_TEST both go through getTestConnectionPage; once a tester exists,
   * DO_TEST picks the progress page and the other events pick the output page.
   */
  public static final String TEST_CONNECTION                  = "testConn";
  public final static String DO_TEST                          = "doTest";
  public final static String COMPLETE_TEST                    = "completeTest";

  /**
   * Page paths compared against both pageInfo.getFileName() and the "pageName" request parameter,
   * so they must match exactly.
   */
  public static final String NET_SERVICE_PAGE        = "/net/netService/netServicePage";
  public static final String GENERAL_PAGE            = "/net/netService/generalPage";
  public static final String ADVANCE_PAGE            = "/net/netService/advancePage";
  public static final String ADDRESS_PAGE            = "/net/netService/addressPage";
  public static final String TEST_PROGRESS_PAGE      = "/net/netService/testProgress";
  public static final String TEST_NET_SRVCS_PAGE     = "/net/netService/testConnection";

  /**
   * Builds the page header from the page's file name: the service's own header for the two tabs, a
   * localized create or edit title for the address page, the tester's header for the test output
   * page, and an empty string for any other page.
   */
  protected String getHeader(PageInfo pageInfo)
  {
    String headerString = null;
    // Address page titles come from the common message bundle in the client's locale.
    ResourceBundle bundle = ResourceBundle.getBundle
        (CommonMsg.class.getName(), NLSUtil.getClientLocale (pageInfo.getServletRequest ()));

    String pageName = pageInfo.getFileName();
    // The admin object is looked up, and may be created, before the page is known, so every header
    // request can trigger the lazy load in getNetServiceAdminObject.
    NetServiceAdminObject netServiceAdminObject = getNetServiceAdminObject (pageInfo);
    // mode is a request attribute, set by the add-address, edit-address and change-protocol
    // handlers in onEvent.
    String mode = (String) pageInfo.getServletRequest ().getAttribute("mode");

    if (pageName.equals (GENERAL_PAGE) || pageName.equals(ADVANCE_PAGE))
    {
      headerString = netServiceAdminObject.getHeader();
    }
    else if (pageName.equals(ADDRESS_PAGE))
    {
      // mode is read from a request attribute set by the add, edit or change-protocol handlers. A
      // missing mode, or one other than create or edit, leaves the header null.
      if ("create".equals(mode))
        headerString = bundle.getString("ADDR_PAGE_HDR_CREATE");
      else if ("edit".equals(mode))
      {
        // In edit mode the current address's protocol string is placed into the edit title's
        // message pattern as argument {0}.
        Object [] objectArray = {getAddressObject (pageInfo).getProtocolAddress ().getProtocolString () };
        headerString = MessageFormat.format (bundle.getString("ADDR_PAGE_HDR_EDIT"), objectArray);
      }
    }
    //The client needs to set the title for Test Progess and Test Output page
    else if (pageName.equals (TEST_NET_SRVCS_PAGE))
    {
      // The tester's header is whichever one getTestConnectionPage last chose through
      // setProgressHeader or setOutputHeader.
      ConnectionTester connTester = (ConnectionTester)pageInfo.getServletRequest ().getSession ().getAttribute ("connectionTester");
      headerString = connTester.getHeader ();
    }
    else
      headerString = "";

    // A page that matches none of the branches gets an empty header, while an address page with no
    // create or edit mode keeps a null one.
    if (s_log.isDebugEnabled())
    {
      s_log.debug("tester:NetServicesController : PageName: " + pageName
                  + ", Header: " + headerString );
    }
    return headerString;
  }

  /**
   * Maps the page file name to a help topic id and returns null when the page name is null or
   * unknown.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = null;
    // getSession(true) creates a session if none exists, so the attribute reads below never run
    // against a null session.
    HttpSession session = pageInfo.getServletRequest ().getSession (true);
    String pageName = pageInfo.getFileName ();

    if (pageName == null)
      return helpTopic;
    else
    {
      if ( pageName.equals(GENERAL_PAGE))
      {
        helpTopic = "net_cs_nets_generalPage";

        // Under directory naming the topic depends on the selected service tab: index 1 picks the
        // database-service topic and index 2 the alias topic. Index 0, or no "directoryServices"
        // in the session, keeps the default.
        String namingMethod = (String)session.getAttribute("namingMehtod");
        if ("DirectoryNaming".equals (namingMethod))
        {
          DirectoryServices directoryServices = (DirectoryServices)session.getAttribute("directoryServices");
          // Defaults to 0 so that a missing DirectoryServices object behaves like the first tab.
          int tabIndex = 0;

          if (directoryServices != null)
            tabIndex = directoryServices.getSelectedServiceIndex ();

          if (tabIndex == 1)
            helpTopic = "net_cs_nets_dbservice_generalPage";
          else if (tabIndex == 2)
            helpTopic = "net_cs_nets_aliasGeneralPage";
        }
      }
      else if (pageName.equals(ADVANCE_PAGE))
      {
        helpTopic = "net_cs_nets_advancePage";

        // Same directory-naming check as the general page; index 1 switches to the
        // database-service advanced topic.
        String namingMethod = (String)session.getAttribute("namingMehtod");
        if ("DirectoryNaming".equals (namingMethod))
        {
          DirectoryServices directoryServices = (DirectoryServices)session.getAttribute("directoryServices");
          int tabIndex = 0;

          if (directoryServices != null)
            tabIndex = directoryServices.getSelectedServiceIndex ();

          if (tabIndex == 1)
            helpTopic = "net_cs_nets_dbservice_advancePage";
          else if (tabIndex == 2)
            helpTopic = "net_cs_nets_advancePage";
        }
      }
      else if (pageName.equals(ADDRESS_PAGE))
      {
        // The address, test progress and test output pages each have one fixed topic whatever the
        // naming method.
        helpTopic = "net_cs_nets_addressPage";
      }
      else if (pageName.equals(TEST_PROGRESS_PAGE))
      {
        helpTopic = "net_cs_nets_testProgress";
      }
      else if (pageName.equals(TEST_NET_SRVCS_PAGE))
      {
        helpTopic = "net_cs_nets_testConnection";
      }
    }
    return helpTopic;
  }

  /**
   * The validate method checks there exists a Configuration Context
   * attached to session.
   */
  protected boolean validateSessionState(PageInfo pageInfo)
  {
    boolean valid = true;
    // getSession() with no argument creates a session if needed, so the check below only fails on
    // a missing attribute.
    HttpSession session = pageInfo.getServletRequest ().getSession ();

    // A session counts as valid only when it carries the configuration context stored under the
    // base controller's CONTEXT_ATTR key; getNetServiceAdminObject and handleCompleteTest need
    // that context.
    WebConfigContext context = (WebConfigContext) session.getAttribute (CONTEXT_ATTR);
    if (context == null)
    {
      valid = false;
    }
    return valid;
  }


  //The main services handler. Evaluates the action and dispatches to
  //appropriate handlers
  protected String onEvent(
                        String event,
                        PageInfo pageInfo
                        ) throws ServletException, IOException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceController : IN");
    }
    // The first group of events forms one else-if chain; the address, show, hide and reorder
    // events are separate ifs after it. Event names are distinct, so at most one branch acts per
    // request.
    String selectedSrvc;
    String page = null;
    Address addr;

    // The request and session are read for every event; error titles come from the service message
    // bundle in the client's locale.
    HttpServletRequest request = pageInfo.getServletRequest ();
    HttpSession session = request.getSession ();
    ResourceBundle rbundle = ResourceBundle.getBundle(
        ServiceMsg.class.getName(),
        NLSUtil.getClientLocale(request));

    //Clicked on the general Tab
    if (event.equals (GENERAL_TAB))
    {
      // onSubmitForm copies the form into the beans and returns a table of field errors. A
      // non-empty table keeps the user on the submitting page and leaves the selected tab
      // unchanged.
      Hashtable errors = onSubmitForm(pageInfo);

      if(errors != null && !errors.isEmpty())
      {
        /** If some errors are generated, show them and return */

        setErrorMessage(request, rbundle.getString("ERROR_TITLE"),
            errors);
        return request.getParameter("pageName");
      }
      // The tab index is stored only on a service that is already in the session; otherwise the
      // page is still chosen and the object is built when the page asks for its bean.
      NetServiceAdminObject netServiceAdminObject = (NetServiceAdminObject) session.getAttribute ("service");
      if (netServiceAdminObject != null)
      {
        netServiceAdminObject.setSubTabBarSelectedIndex (GENERAL_TAB_INDEX);
      }
      page = GENERAL_PAGE;
    }

    //Clicked on the advance Tab
    else if (event.equals (ADVANCE_TAB))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if(errors != null && !errors.isEmpty())
      {
        /** If some errors are generated, show them and return */

        setErrorMessage(request, rbundle.getString("ERROR_TITLE"),
            errors);
        return request.getParameter("pageName");
      }
      NetServiceAdminObject netServiceAdminObject = (NetServiceAdminObject) session.getAttribute ("service");
      if (netServiceAdminObject != null)
      {
        netServiceAdminObject.setSubTabBarSelectedIndex (ADVANCE_TAB_INDEX);
      }
      page = ADVANCE_PAGE;
    }

    else if (event.equals (NET8_CLIENT_CHECK))
    {
      // Unlike the tab events, this path returns the same page whether or not errors were found.
      Hashtable errors = onSubmitForm(pageInfo);

      if(errors != null && !errors.isEmpty())
      {
        /** If some errors are generated, show them and return */

        setErrorMessage(request, rbundle.getString("ERROR_TITLE"),
            errors);
      }
      return request.getParameter("pageName");
    }

    //Started test connection
    else if  (event.equals (TEST_CONNECTION) || event.equals (DO_TEST))
    {
      // A first testConn request builds the tester from the selected service; later doTest
      // requests reuse the tester in the session.
      page = getTestConnectionPage (pageInfo);
    }

    //Stopped test connection
    else if  (event.equals (COMPLETE_TEST))
    {
      // Runs the test, sets the result message, then selects the test output page.
      page = handleCompleteTest (pageInfo);
    }

    //Metamorphisis into Create Like..........
    else if (event.equals ("createLike"))
    {
      //Get a name of selected service for which create like is requested
      selectedSrvc = getSelectedServiceName(pageInfo);
      // The chosen name goes into session "id" so that getNetServiceAdminObject loads that
      // service. When the request's "event" parameter is createLike, that method then replaces the
      // loaded service with a blank-named copy.
      if (selectedSrvc != null)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("\n\n\nSelected service name= " + selectedSrvc);
        }
        session.setAttribute("id", selectedSrvc);
        page = GENERAL_PAGE;
      }
      else
      {
        // With no selected name the general page is shown only if a service is already in the
        // session; otherwise page stays null.
        NetServiceAdminObject netService = (NetServiceAdminObject)session.getAttribute ("service");
        if (netService != null)
        {
          page = GENERAL_PAGE;
        }
      }
    }

    //Creating a new service
    else if (event.equals ("add"))
    {
      // Whether the general page then shows a new or an existing service depends on the "service"
      // and "id" values already in the session when getNetServiceAdminObject runs.
      page = GENERAL_PAGE;
    }

    //Editing a service
    else if (event.equals("edit"))
    {
      //Get a name of selected service for which edit is requested
      selectedSrvc = getSelectedServiceName(pageInfo);
      // Same lookup as createLike, but the service is edited in place rather than copied.
      if (selectedSrvc != null)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Selected service name= " + selectedSrvc);
        }
        session.setAttribute("id", selectedSrvc);
        page = GENERAL_PAGE;
      }
      else
      {
        NetServiceAdminObject netService = (NetServiceAdminObject)session.getAttribute ("service");
        if (netService != null)
        {
          page = GENERAL_PAGE;
        }
      }
    }

    //A user has chosen to delete an address
    if (event.equals (DELETE_ADDRESS))
    {
      // The current form is saved into the beans before the list changes, so edits to other fields
      // are not lost.
      handleSubmitForm(pageInfo, false);

      // The index is relative to the rows visible in the addresses table, and -1 or any negative
      // value means no row was selected.
      int selectedAddrIndex = getSelectedAddressIndex (pageInfo);

      if (selectedAddrIndex >= 0)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Address to delete index = " + selectedAddrIndex);
        }

        // The delete goes ahead only if the service, its Addresses and the table UI object are all
        // present; otherwise nothing is removed, but the page is still redisplayed.
        NetServiceAdminObject netService = (NetServiceAdminObject) session.getAttribute ("service");
        if (netService != null)
        {
          Addresses addresses = netService.getAddresses();

          if (addresses != null)
          {
            AddressesUI addressUI = addresses.getAddressesUI();

            if (addressUI != null)
            {
              // Converts the visible-row index to a list index, for example row 2 of a table whose
              // first visible row is 10 removes address 12.
              int absSelectedIdx = selectedAddrIndex + addressUI.getIndexOfFirstVisibleRow ();
              addresses.removeAdressAt( absSelectedIdx );
            }
          }//end inner if
        }//end outer if
        // Only set when a row was selected, so a delete with no selection returns null.
        page = request.getParameter ("pageName");
      }
    }

    //A user has chosen to edit an address
    if (event.equals (EDIT_ADDRESS))
    {
      // Form values are saved first so the general page keeps them after returning from the
      // address page.
      handleSubmitForm(pageInfo, false);

      //Get the selected address for Edit
      addr = getSelectedAddress(pageInfo);
      // A missing selection falls back to the address already in the session, which lets the edit
      // page redisplay itself.
      if (addr != null)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Selected address = " + addr);
        }
        // The selected address becomes the session "address" that getAddressObject, getBean and
        // setRequestAttributes use for the address page.
        session.setAttribute ("address", addr);

        NetServiceAdminObject netService = (NetServiceAdminObject)session.getAttribute ("service");
        if (netService != null)
        {
          // The cancel target re-enters this controller with the same event (add for a new
          // service, edit otherwise) and the same id, so cancelling returns to the service being
          // worked on.
          HashMap urlInfo = new HashMap();
          if (netService.isCreating ())
            urlInfo.put ("event", "add");
          else
             urlInfo.put ("event", "edit");

          urlInfo.put ("id", session.getAttribute ("id"));

          addCancelURL (pageInfo, urlInfo);
        }
      }
      else
        addr = (Address) session.getAttribute ("address");

      // Mode goes in the request for getHeader on this render and in the session so changeProtocol
      // can restore it on a later request.
      request.setAttribute ("mode", "edit");
      session.setAttribute ("mode", "edit");
      // With no address from either the selection or the session, page stays null.
      if (addr != null)
        page = ADDRESS_PAGE;
    }

    //The user has chose to change the protocol. We need to destroy the
    //ProtocolAddress information so a fresh page gets rendered
    if ( event.equals("changeProtocol") )
    {
      // Saves the form, then drops the session address so that getAddressObject hands out a fresh
      // address from Addresses.getNewAddress on the next render.
      handleSubmitForm(pageInfo, false);
      session.removeAttribute ("address");
      // Restores the create or edit mode from the session so the address page header survives the
      // protocol change.
      request.setAttribute ("mode", session.getAttribute ("mode"));
      page = request.getParameter("pageName");
    }

    //The user has clicks add Address
    if (event.equals(ADD_ADDRESS))
    {
      // Form values are saved before leaving for the address page; the new address itself is
      // created lazily by getAddressObject when the page asks for its bean.
      handleSubmitForm(pageInfo, false);

      page = ADDRESS_PAGE;

      NetServiceAdminObject netService = (NetServiceAdminObject) session.getAttribute ("service");
      if (netService != null)
      {
        HashMap urlInfo = new HashMap();
        if (netService.isCreating ())
          urlInfo.put ("event", "add");
        else
           urlInfo.put ("event", "edit");

        urlInfo.put ("id", session.getAttribute ("id"));

        addCancelURL (pageInfo, urlInfo);

        // Mode is set only when a service is in the session, so without one the address page
        // header is left null.
        request.setAttribute ("mode", "create");
        session.setAttribute ("mode", "create");
      }
    }

    if (event.equals ("show"))
    {
      // Saves the form, then turns on advanced options for the current address's protocol.
      // getAddressObject may create and cache a new address if none is in the session.
      handleSubmitForm(pageInfo, false);

      Address address = getAddressObject (pageInfo);
      if (address != null)
      {
        ProtocolAddress protAddress = address.getProtocolAddress ();

        if (protAddress != null)
        {
          protAddress.setShowAdvancedOptions (true);
        }
      }
      return request.getParameter ("pageName");
    }

    if (event.equals ("hide"))
    {
      // Mirror of "show": saves the form and turns the protocol's advanced options off, then
      // redisplays the same page.
      handleSubmitForm(pageInfo, false);

      Address address = getAddressObject (pageInfo);
      if (address != null)
      {
        ProtocolAddress protAddress = address.getProtocolAddress ();

        if (protAddress != null)
        {
          protAddress.setShowAdvancedOptions (false);
        }
      }
      return request.getParameter ("pageName");
    }

    //Reordering a an address. This is not a BaseController.REORDER
    //invocation but has been added as a Controller specific event
    if (event.equals ("reorder"))
    {
      // The general page is returned even when no row is selected; only the reordering itself
      // needs a selection.
      handleSubmitForm(pageInfo, false);
      page = GENERAL_PAGE;

      int selectedIdx = getSelectedAddressIndex (pageInfo);
      /* Reorder the list at the specified index*/
      if (selectedIdx >= 0)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("The selected address index is " + selectedIdx);
        }
        NetServiceAdminObject netService = (NetServiceAdminObject)session.
                                           getAttribute ("service");
        if (netService != null)
        {
          Addresses addresses = netService.getAddresses();
          if (addresses != null)
          {
            AddressesUI addressesUI = addresses.getAddressesUI();
            if (addressesUI != null)
            {
              // As with delete, the visible-row index is shifted by the first visible row before
              // being passed to the service.
              int absSelectedIndex = selectedIdx + addressesUI.
                                     getIndexOfFirstVisibleRow();
              netService.reorderAddressAt (absSelectedIndex);
            }//end inner if
          }//end outer if
        }
      }
    } //end of if event equals reorder
    // Null when no branch chose a page, for example an unknown event or edit with no selected
    // service and no service in the session.
    return page;
  } //end of onEvent method

  //Routine to decide if an event matches the supported Net Service events
  public static boolean matchesANetServiceEvent (String event)
  {
    // Only edit, createLike and testConn count as net service events; add, doTest, completeTest
    // and the address events return false.
    if (event.equals ("edit") ||
        event.equals ("createLike") ||
        event.equals (TEST_CONNECTION))
      return true;
    else
      return false;
  }

//Handles workflow for complete test request
  private String handleCompleteTest (PageInfo pageInfo)
  {
    // Runs the connection test for the tester in the session, records a success info message or a
    // failure error message, then returns the page that getTestConnectionPage picks.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession ();

    try
    {
      ConnectionTester connTester = getConnectionTester (pageInfo);
      WebConfigContext context = (WebConfigContext) session.getAttribute (CONTEXT_ATTR);

      // The test runs only when both the tester and the configuration context are in the session;
      // if either is missing no message is set.
      if (connTester != null && context != null)
      {
        // The IO handler is built for the context's host and this request, and is then passed to
        // the tester together with the credentials, host name, oracle home and TNS admin location.
        WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(context.getHost (), pageInfo.getServletContext(), request);

        connTester.testConnection (context.getCredentials (), ioHandler,
                                   context.getHost().getHostName (),
                                   context.getOracleHome (),
                                   context.getTNSAdmin ());

        ResourceBundle srvcBundle = ResourceBundle.
                                    getBundle (ServiceMsg.class.getName (),
                                               NLSUtil.getClientLocale (request));

        // The outcome is read straight after testConnection returns, which decides between the
        // info message and the error message.
        if (connTester.wasLastTestSuccessful ())
        {
          String successString = srvcBundle.
                                  getString ("TEST_SUCC_MSG");
          setInfoMessage (request, srvcBundle.getString (
              "TEST_CONN_RESULT_TITLE"), successString);
        }
        else
        {
          String failnString = srvcBundle.getString (
              "TEST_FAIL_MSG");
          setErrorMessage (request, srvcBundle.getString (
              "TEST_CONN_RESULT_TITLE"), failnString);
        }
      }
    }
    catch (Exception ex)
    {
      if (s_log.isDebugEnabled ())
      {
        s_log.debug ("Exception in handleCompleteAction");
        s_log.debug (ex);
      }

      // Any exception from building the handler or running the test is shown with the generic
      // error title and the exception's own message.
      ResourceBundle rbundle =
        ResourceBundle.getBundle (NetMsg.class.getName (),
        NLSUtil.getClientLocale (request));
      setErrorMessage (request,
                       rbundle.getString ("ERROR_TITLE"),
                       ex.getMessage ());
    }
    // Reached on success and on failure, so the test output page is shown either way while a
    // tester exists.
    return getTestConnectionPage (pageInfo);
  }

  private ConnectionTester getConnectionTester (PageInfo pageInfo)
  {
    // Returns null until getTestConnectionPage has stored a tester for the selected service.
    return (ConnectionTester)pageInfo.getServletRequest ().getSession ().getAttribute ("connectionTester");
  }

    /**
     * Chooses the test page, creating and storing a ConnectionTester on the first call, and
     * updates the tester's header to match the page chosen.
     */
    private String getTestConnectionPage (PageInfo pageInfo)
    {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession ();

    ConnectionTester connTester = getConnectionTester (pageInfo);
    if (s_log.isDebugEnabled ())
    {
      s_log.debug (
          "getTestConnectionPage in connTester= " + connTester);
    }
    String selectedSrvc, page = null;
    // Reads the event from the request parameter rather than the event argument onEvent received,
    // so the page choice follows the submitted "event" value.
    String pageEvent = request.getParameter ("event");

    // First entry: no tester yet, so one is built for the service named by getSelectedServiceName.
    if (connTester == null)
    {
      //Get a name of selected service for which the connection test is requested
      selectedSrvc = getSelectedServiceName (pageInfo);
      NetService netService = null;
      Services services = (Services) session.getAttribute ("services");

      if (selectedSrvc != null && services != null)
      {
        try
        {
          // The selected object may be a NetService or a DBService wrapping one; any other type
          // leaves netService null and no tester is created.
          NetObject netObjSel = services.getServiceObject (selectedSrvc);
          if (s_log.isDebugEnabled())
          {
            s_log.debug("netObject= " + netObjSel);
          }
          
          if (netObjSel instanceof NetService)
          {
            netService = (NetService) netObjSel;
          }
          else if (netObjSel instanceof DBService)
          {
            netService = ( (DBService) netObjSel).getNetService();
          }
          if (s_log.isDebugEnabled())
          {
            s_log.debug("netService= " + netService);
          }

          if (netService != null)
          {
            if (s_log.isDebugEnabled())
            {
              s_log.debug("Selected service name= " + selectedSrvc);
            }

            // The id, the new tester and the test output page are set together, so the session id
            // always names the service being tested.
            session.setAttribute ("id", selectedSrvc);
            connTester = new ConnectionTester(NLSUtil.getClientLocale(request));
            connTester.setNetService (netService);
            session.setAttribute ("connectionTester", connTester);
            page = TEST_NET_SRVCS_PAGE;
          }
        }
        catch (Exception ex){}
      }
    }

    if (connTester != null)
    {
      if (page == null)
      {
        // With a tester in hand, doTest shows the progress page and any other event (testConn,
        // completeTest) shows the output page.
        if (pageEvent.equals (DO_TEST))
        {
          page = TEST_PROGRESS_PAGE;
        }
        else
        {
          page = TEST_NET_SRVCS_PAGE;
        }
      }
    }
    else
    {
      // No tester could be built: if a create-OK destination was left in the session it is used
      // once, removed, forwarded to, and the cancel URL is popped; page stays null.
      String createOKPage = (String) session.getAttribute
          ("netCreateOK");

      if (s_log.isDebugEnabled ())
      {
        s_log.debug (
            "CREATE_OK page in session = " + createOKPage);
      }

      if (createOKPage != null)
      {
        session.removeAttribute ("netCreateOK");
        if (s_log.isDebugEnabled ())
        {
          s_log.debug (
              "remove CREATE_OK from the session and forward the page to the create_ok destination=" + createOKPage);
        }
        setPageForward (pageInfo, new PageForward (createOKPage, true));
        popCancelURL (pageInfo);
      }
    }

    // Keeps the tester's header in step with the page returned, since getHeader reads it for the
    // test output page.
    if (page != null && connTester != null)
    {
      if (page.equals (TEST_PROGRESS_PAGE))
        connTester.setProgressHeader ();
      else if (page.equals (TEST_NET_SRVCS_PAGE))
        connTester.setOutputHeader ();
    }

    return page;
  }

  //Returns a Address object from the session. If none found ask
  //the service's addresses for a new Address object
  private Address getAddressObject (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    // The session "address" is shared by the address page's bean, its header and its request
    // attributes, so each of them sees the same object.
    Address address = (Address)session.getAttribute ("address");

    if( address == null )
    {
      NetServiceAdminObject netService = (NetServiceAdminObject)session.getAttribute ("service");

      if (netService != null)
      {
        Addresses addresses = netService.getAddresses();
        if (addresses != null)
        {
          // A new address is created and cached only when a service with an Addresses list exists;
          // otherwise null is returned.
          address = addresses.getNewAddress();
          session.setAttribute ("address", address);
        }
      }
    }
    // The client locale is applied on every call, so a cached address follows the current
    // request's locale.
    if (address != null)
      address.setLocale (NLSUtil.getClientLocale (request));

    return address;
  }

  /**
   * getSelectedAddress.
   * This method returns a selected Row from the List. It returns null if no
   * row is chosen
   * @return Address The selected address
   */
  private Address getSelectedAddress (PageInfo pageInfo)
  {
    Address address = null;
    HttpSession session = pageInfo.getServletRequest ().getSession ();
    // A value of -1 means no row was selected, and the method returns null without touching the
    // service.
    int selectedIndex = getSelectedAddressIndex (pageInfo);
    if (selectedIndex != -1)
    {
      NetServiceAdminObject netService = (NetServiceAdminObject) session
          .getAttribute ("service");
      if (netService != null)
      {
        Addresses addresses = netService.getAddresses();
        if (addresses != null)
        {
          // The relative index is recorded on Addresses first, and the absolute list position is
          // then read back from its table UI to fetch the address.
          addresses.setSelectedIndex (selectedIndex);
          AddressesUI addressesUI = addresses.getAddressesUI();
          if (addressesUI != null)
          {
            int absSelectedIndex = addressesUI.getAbsoluteSelectedIndex ();

            address = addresses.getAddressObjectAt (absSelectedIndex);

          } //end inner if
        } //end outer if
      }
    }
    return address;
  }

  private int getSelectedAddressIndex (PageInfo pageInfo)
  {
    // Selection is read from the table named "addressesUI" through the base controller's
    // getSelectedIndex.
    return getSelectedIndex (pageInfo,
                             "addressesUI");
  }

  /**
   * getSelectedService name.
   * This method returns the selected service name from the session
   * or the page properties
   * @return String the selected service name
   */
  private String getSelectedServiceName (PageInfo pageInfo)
  {
    String selectedSrvc = null;
    HttpSession session = pageInfo.getServletRequest ().getSession ();

    // Lookup order: session "serviceNameUsed", then the page property "id", then session "id"; the
    // first non-null value wins. For example, with no "serviceNameUsed" and a page property "id"
    // of X, X is returned even if the session holds a different id.
    selectedSrvc = (String)session.getAttribute ("serviceNameUsed");

    if (s_log.isDebugEnabled())
    {
      s_log.debug("From session-->selectedSrvc= " + selectedSrvc);
    }

    if (selectedSrvc == null)
    {
      selectedSrvc = (String)pageInfo.getProperties().get ("id");
      if (s_log.isDebugEnabled())
      {
        s_log.debug("From properties-->selectedSrvc= " + selectedSrvc);
      }
      if (selectedSrvc == null)
      {
        selectedSrvc = (String)session.getAttribute ("id");
        if (s_log.isDebugEnabled())
        {
          s_log.debug("From session-->selectedSrvc= " + selectedSrvc);
        }
      }
    }
    return selectedSrvc;
  }

  /**
   * getBean
   *
   * @param pageInfo PageInfo
   * @return Object
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Resolves the bean for the page that submitted the form, as named by its "pageName"
    // parameter.
    String page = request.getParameter ("pageName");
    return getBean (pageInfo, page);
  }

  protected Object getBean(PageInfo pageInfo, String page)
  {
    Object obj = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession();
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceController.getBean: IN");
    }
    String event = request.getParameter("event");
    if (s_log.isDebugEnabled())
    {
      s_log.debug("page in passed = [" + page + "]" +
                  " Event=" + event);
    }
    // The two tabs share the service admin object, the address page uses the session address and
    // the two test pages use the tester; any other or null page goes to the base controller.
    if (page != null)
    {
      if (page.equals (GENERAL_PAGE) ||
          page.equals (ADVANCE_PAGE))
      {
        obj = getNetServiceAdminObject (pageInfo);
        if (s_log.isDebugEnabled())
        {
          s_log.debug("NetServiceController.getBean: m_netServiceObj = " + obj);
        }
        return obj;
      }
      else if (page.equals(ADDRESS_PAGE))
      {
        obj = getAddressObject (pageInfo);
        if (s_log.isDebugEnabled())
        {
          s_log.debug("NetServiceController.getBean: connectData = " + obj);
        }
        return obj;
      }
      else if (page.equals (TEST_PROGRESS_PAGE) ||
               page.equals (TEST_NET_SRVCS_PAGE))
      {
        return getConnectionTester (pageInfo);
      }
    }
    return super.getBean (pageInfo, page);
  }

  /**
   * This method returns the NetService Admin object for
   * this controller
   * @return NetServiceAdminObject
   */
  private NetServiceAdminObject getNetServiceAdminObject(
                                             PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    //Get the correct service ID
    String id = (String)session.getAttribute ("id");
    NetServiceAdminObject netService = (NetServiceAdminObject)session.
        getAttribute ("service");
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceController.getNetService: id = " + id);
      s_log.debug("NetServiceController.getNetService: netService = " +
                  netService);
    }
    try
    {
      // Building happens only when no service is cached; a cached one is reused and just
      // republished as "mainNetBean".
      if (netService == null)
      {
        WebConfigContext context = (WebConfigContext) session.getAttribute (CONTEXT_ATTR);

        Services services = (Services) session.getAttribute ("services");
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Creating new service --> context=" + context +
                      " services=" + services);
        }

        // Both the configuration context and the Services collection must be in the session;
        // without them nothing is built and null is returned below.
        if(context != null && services != null)
        {
          NetServiceContext netServiceContext = new NetServiceContext(context, services,
              NLSUtil.getClientLocale (request) );

          //Create a new configObject
          if (id == null)
          {
            if (s_log.isDebugEnabled())
            {
              s_log.debug("NetServiceController.getNetServiceAdminObject: Creating a NEW net service");
            }

            // No id: the factory creates a blank service from the context.
            netService = (NetServiceAdminObject)
                AdminObjectFactory.getObjectForCreate
                (NETSERVICE_ADMIN_CLASS, netServiceContext);

            if (s_log.isDebugEnabled())
            {
              s_log.debug("NetServiceController.getNetService: new net service " );
            }
          }
          else
          {
            if (s_log.isDebugEnabled())
            {
              s_log.debug("NetServiceController.getNetServiceAdminObject:"+
                          " Editing an existing net service: "+ id);
            }

            // With an id the factory loads the existing service of that name.
            netService = (NetServiceAdminObject) AdminObjectFactory.
                         getExistingObject(
                                           NETSERVICE_ADMIN_CLASS,
                                           id,
                                           netServiceContext,
                                           false);

            if (s_log.isDebugEnabled())
            {
              s_log.debug("NetServiceController.getNetServiceAdminObject: edit net service " );
            }
          }

          // The service and then its address list are initialized before any copy is made.
          // netService.getAddresses() is used without a null check here, so the service must
          // supply an address list.
          netService.initialize();

          Addresses addresses = netService.getAddresses();
          if (s_log.isDebugEnabled())
          {
            s_log.debug("In NetServiceAdminObject.initialize: addresses="+
                        addresses);
          }
          addresses.initialize();

          // The existing service is loaded and initialized first so that create-like can copy it;
          // the copy then gets its own address initialization and an empty name so it is saved as
          // a new service. A request without the "event" parameter keeps the loaded service as is.
          if ("createLike".equals (request.getParameter ("event")))
          {
            if (s_log.isDebugEnabled())
            {
              s_log.debug("\n\nCreate Like Starte");
            }
            netService = (NetServiceAdminObject)
                         AdminObjectFactory.getObjectForCreateLike( NETSERVICE_ADMIN_CLASS,
                netServiceContext, netService );

            if (s_log.isDebugEnabled())
            {
              s_log.debug("Init address");
            }
            netService.getAddresses ().initialize ();
            if (s_log.isDebugEnabled())
            {
              s_log.debug("Init address done");
            }

            // The empty name makes the copy a distinct new service rather than one that reuses the
            // original's name.
            netService.setName("");
            if (s_log.isDebugEnabled())
            {
              s_log.debug("Create Like Initialize DONE \n\n");
            }
          }
          // Stored under both keys so later requests find it cached as "service" and under the
          // "mainNetBean" key.
          session.setAttribute ("service", netService);
          session.setAttribute ("mainNetBean", netService);
        } //end if
      } //end if netService == null
      else
      {
        session.setAttribute ("mainNetBean", netService);
        if (s_log.isDebugEnabled())
        {
          s_log.debug("NetServiceController.getNetService: Using object from the session");
        }
      }
      // Null is returned when nothing could be built or the request has no client locale;
      // otherwise the locale is set on the service for this request.
      if (netService == null || NLSUtil.getClientLocale(request) == null)
        return null;
      netService.setLocale(NLSUtil.getClientLocale (request) );
      if (s_log.isDebugEnabled())
      {
        s_log.debug("NetServiceController.getNetService: " +
                    "Setting session:listener =" +  netService.getName());
      }
    }
    catch (Exception ex)
    {
      ResourceBundle rbundle = ResourceBundle.
          getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale (request));
      ResourceBundle srvcBundle = ResourceBundle.getBundle
          (ServiceMsg.class.getName(), NLSUtil.getClientLocale (request));

      //Show an Error page with the error message...
      if (id!=null)
      {
        // A String array is used as the Object array argument that MessageFormat.format expects.
        Object [] objs = new String [1];
        objs[0] = id;

        setErrorMessage(request,
                        rbundle.getString ("ERROR_TITLE"),
                        MessageFormat.format(
            srvcBundle.getString("INIT_ERROR"), objs));
      }
      else
      {
        setErrorMessage(request,
                        rbundle.getString("ERROR_TITLE"),
                        srvcBundle.getString("CREATE_ERROR"));
      }


      if (s_log.isDebugEnabled())
      {
        s_log.debug(ex);
      }
      // Both attributes are cleared so the next request tries to build the service again instead
      // of reusing a half-built one.
      session.removeAttribute("service");
      session.removeAttribute("mainNetBean");

      // As in getTestConnectionPage, a pending create-OK destination is used once: the cancel URL
      // is popped, the attribute removed and the page forwarded there.
      String createOKPage = (String) session.getAttribute ("netCreateOK");
      if ( createOKPage != null )
      {
        popCancelURL (pageInfo);
        session.removeAttribute ("netCreateOK");
        setPageForward (pageInfo, new PageForward (createOKPage, true));
      }

      return null;
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("netService=" + netService);
    }
    return netService;
  }

  protected String getNewPage (PageInfo pageInfo)
  {
    // A new-object request starts on the general tab.
    return GENERAL_PAGE;
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceController.setRequestAttributes: IN");
    }
    // Base attributes are set first; then page-specific beans are added according to the page's
    // file name.
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String page = pageInfo.getFileName ();
    if (s_log.isDebugEnabled())
    {
      s_log.debug("page in pageInfo = " + page);
    }
    if (page.equals (GENERAL_PAGE))
    {
      // The general page's address table reads the "addresses" request attribute. The admin object
      // is used without a null check, so it must be obtainable at this point.
      NetServiceAdminObject netServiceObj = getNetServiceAdminObject (pageInfo);
      Addresses addresses = netServiceObj.getAddresses();
      if (s_log.isDebugEnabled())
      {
        s_log.debug("In NetServiceController.setRequestAttributes: " +
                    "MATCH addresses=" + addresses + "\n\n");
      }

      if (addresses != null)
      {
        request.setAttribute ("addresses", addresses);
      }
    }
    else if (page.equals (ADDRESS_PAGE))
    {
      // The address page expects the session address to be set already, by the edit handler or by
      // getBean through getAddressObject.
      Address connectData = (Address)session.getAttribute ("address");
      ProtocolAddress protocolAddress = connectData.getProtocolAddress();

      if (s_log.isDebugEnabled())
      {
        s_log.debug("In NetServiceController.setRequestAttributes: " +
                    "protAddress=" + protocolAddress);
      }

      if (protocolAddress != null)
      {
        request.setAttribute ("protAddress", 
                              protocolAddress);
      }
    }

    // Bundles are wrapped as data objects for page binding, while the three message class names
    // are published as plain strings.
    request.setAttribute("NetServiceBundle",
                         new BundleDataObject (NLSUtil.getBundle(ServiceMsg.class.getName(), request)));

    request.setAttribute("CommonBundle",
                         new BundleDataObject (NLSUtil.getBundle(CommonMsg.class.getName(), request)));

    request.setAttribute("NetMsg",
                          NetMsg.class.getName ());
    request.setAttribute ("ServiceMsg",
                          ServiceMsg.class.getName());
    request.setAttribute("CommonMsg",
                          CommonMsg.class.getName ());

    if (s_log.isDebugEnabled())
    {
      s_log.debug("In request: " +
                  " messageType=:" + request.getAttribute ("messageType"));

      // Debug-only dump of the error table the base controller placed in the request, with its
      // "titleText" and "mainText" entries.
      Hashtable table = (Hashtable)request.
                        getAttribute ("errors");
      s_log.debug("In request: " +
                  " ParameterNames.ERROR_TABLE_KEY=:" + table);
      if (table != null)
      {
        s_log.debug("In request: " +
                    " ParameterNames.TITLE_TEXT=:" +
                    table.get("titleText"));
        s_log.debug("In request: " +
                    " ParameterNames.MAIN_TEXT=:" +
                    table.get("mainText"));
      }
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceController.setRequestAttributes: OUT\n\n\n");
    }
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest ().getSession();
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceController.getNavigatorPath: IN");
    }
    String page = pageInfo.getFileName ();
    if (s_log.isDebugEnabled())
    {
      s_log.debug("page in pageInfo = " + page);
    }
    // The create-OK destination, if any, is passed to the services results link.
    String createOKDest = (String)session.getAttribute ("netCreateOK");
    Vector pathVec = new Vector();
    // The two tabs and the address page share a breadcrumb trail of target, host, net admin and
    // services results; then the service link is added, plus an address link on the address page.
    if (page.equals (GENERAL_PAGE) ||
        page.equals (ADVANCE_PAGE) ||
        page.equals (ADDRESS_PAGE))
    {
      SrvcLinkFactory.addTargetLinks (pageInfo, pathVec);
      SrvcLinkFactory.addHostLink (pageInfo, pathVec);
      SrvcLinkFactory.addNetAdminLink (pageInfo, pathVec);
      SrvcLinkFactory.addServicesResultsLink (pageInfo, pathVec, createOKDest);
    }
    if (page.equals (GENERAL_PAGE) ||
        page.equals (ADVANCE_PAGE))
    {
      SrvcLinkFactory.addServiceLink (pageInfo, pathVec);
    }
    else if (page.equals (ADDRESS_PAGE))
    {
      SrvcLinkFactory.addServiceLink (pageInfo, pathVec);
      SrvcLinkFactory.addAddressLink (pageInfo, pathVec);
    }
    else if (page.equals (TEST_NET_SRVCS_PAGE))
    {
      // The test output page builds its own full trail ending in a test connection link, the
      // progress page gets only the target links, and any other page gets an empty path.
      SrvcLinkFactory.addTargetLinks (pageInfo, pathVec);
      SrvcLinkFactory.addHostLink (pageInfo, pathVec);
      SrvcLinkFactory.addNetAdminLink (pageInfo, pathVec);
      SrvcLinkFactory.addServicesResultsLink (pageInfo, pathVec, createOKDest);
      SrvcLinkFactory.addTestConnLink (pageInfo, pathVec);
    }
    else if (page.equals (TEST_PROGRESS_PAGE))
    {
      SrvcLinkFactory.addTargetLinks (pageInfo, pathVec);
    }

    Link [] path = new Link[pathVec.size()];
    // The Vector is copied into an array sized to match, so the array holds exactly the links
    // added.
    pathVec.copyInto(path);
    if (s_log.isDebugEnabled())
    {
      for (int i = 0; i < path.length; i++)
      {
        s_log.debug("link dest=[" + path[i].getDestination () + "] "+
              "name=" + path[i].getText ());
      }
      s_log.debug("NetServiceController.getNavigatorPath: OUT");
    }

    return path;
  }

  /**
   * prepareData
   *
   * @param pageInfo PageInfo
   * @return PageForward
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    // Base preparation runs first; its return value is not used, and this method always returns
    // null.
    super.prepareData (pageInfo);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("In NetServiceController: setRequestAttributes");
    }
    HttpSession session = pageInfo.getServletRequest ().getSession ();
    String page = pageInfo.getFileName();
    if (s_log.isDebugEnabled())
    {
      s_log.debug("page for prepareData = " + page);
    }
    // Showing either tab drops the session address, so the next add or edit on the address page
    // starts from a fresh or newly selected address.
    if (page.equals (GENERAL_PAGE) || page.equals (ADVANCE_PAGE))
    {
      session.removeAttribute ("address");
    }
    return null;
  }

  public String getDefaultControllerPath()
  {
    // Relative path of this controller, which getBackURL and the doTest forward rely on through
    // getDefaultControllerURL.
    return "net/srvc/netService";
  }

  public void setAddtionalBeanPropertiesFromRequest(PageInfo pageInfo,
                                                    Hashtable pageErrors)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("In setAddtionalBeanPropertiesFromRequest: IN");
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = pageInfo.getServletRequest ().getSession();
    // The target bean depends on the submitting page: on the address page the address's protocol
    // address takes the request parameters.
    String page = request.getParameter ("pageName");
    ProtocolAddress bean = null;

    if (s_log.isDebugEnabled())
    {
      s_log.debug("pageName:" + page );
    }
    if (page != null)
    {
      if (page.equals (ADDRESS_PAGE))
      {
        Address connectData = getAddressObject (pageInfo);

        ProtocolAddress protAddresses = connectData.getProtocolAddress();
        if (s_log.isDebugEnabled())
        {
          s_log.debug("protAddresses:" + protAddresses);
        }

        if (protAddresses != null)
        {
          bean = protAddresses;
        }
      }
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Bean to set:" + bean);
    }

    if (bean != null)
    {
      BeanUtils.setPropertiesFromRequest (bean, request, pageErrors);
    }

    // The main bean also receives the parameters unless it is the same object as the protocol
    // bean, which keeps one object from being populated twice. On the tab pages bean is null, so
    // only the main bean is set.
    Object mainObject = getMainBean (pageInfo);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("mainNetBean Object in session=" + session.getAttribute ("mainNetBean"));
    }

    if (mainObject != null && mainObject != bean)
    {
      //Populates properties of the main bean
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Set properties for the main bean:" + mainObject);
      }
      BeanUtils.setPropertiesFromRequest
          (mainObject, request, pageErrors);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("In setAddtionalBeanPropertiesFromRequest: OUT");
    }
  }

  /**
   *
   * This method overrides the base controller's onSubmitForm
   * It passes a vector of checkbox names as a parameter to the
   * overloaded onSubmitForm
   *
   */
   protected Hashtable onSubmitForm(PageInfo pageInfo)
   {
     HttpServletRequest request = pageInfo.getServletRequest ();
     HttpSession session = pageInfo.getServletRequest ().getSession();
     String page = request.getParameter ("pageName");
     if (s_log.isDebugEnabled())
     {
       s_log.debug("NetServiceController.onSubmitForm page in request = "
                   + page);
     }
     Hashtable unableToReScroll = null;
     Vector checkBoxNames = null;

     // A missing page name becomes empty so the comparisons below need no null checks; it then
     // takes the path with no checkbox names.
     if (page == null)
     {
       page = "";
     }

     if (page.equals (GENERAL_PAGE) || page.equals (ADVANCE_PAGE))
     {
       NetServiceAdminObject service = (NetServiceAdminObject)session.getAttribute ("service");
       if (service != null)
       {
         // HTML forms send no parameter for an unchecked checkbox, so on the two tabs the service
         // supplies its checkbox names for the base overload; other pages pass null.
         checkBoxNames = service.getCheckboxNames (page);
       }
     }

     // Returns the base overload's error table, which the tab and client-check events in onEvent
     // test for emptiness.
     unableToReScroll = onSubmitForm (pageInfo, checkBoxNames);

     return unableToReScroll;
  }

  protected Hashtable onApply ( PageInfo pageInfo )
      throws ServletException, IOException
  {
      HttpServletRequest request = pageInfo.getServletRequest ();
      request.getSession ();
      String page = request.getParameter("pageName");
      if (s_log.isDebugEnabled())
      {
          s_log.debug("NetServiceController.onApply page in request = "
                      + page);
      }
      Hashtable unableToReScroll = null;

      // A missing page name falls through to the base controller's apply.
      if (page == null)
      {
          page = "";
      }

      // For NetAddressPage, apply the netAddressBean.
      if ( page.equals(ADDRESS_PAGE) )
      {
          if (s_log.isDebugEnabled())
          {
              s_log.debug("applyAdminObjectBean for pageName = " + page);
          }

          // getBean resolves to the session address here because pageName is the address page.
          unableToReScroll = applyAdminObjectBean (pageInfo, getBean (pageInfo));
      }
      else if (page.equals (TEST_NET_SRVCS_PAGE))
      {
        // Applying on the test output page starts the test by forwarding back to this controller
        // with event=doTest, which shows the progress page.
        setPageForward (pageInfo,
                        new PageForward ( getDefaultControllerURL (pageInfo.getServletRequest ()) +
                                         "?event=" + DO_TEST,
                                         true ));
        // The popped cancel destination is pushed back twice, and only when it is not null.
        String cancelDest = popCancelURL (pageInfo);

        if (cancelDest != null)
        {
          //Push the popped cancel destination back twice
          addCancelDestination (pageInfo, cancelDest);
          addCancelDestination (pageInfo, cancelDest);
        }
      }
      else
      {
        if(s_log.isDebugEnabled())
        {
            s_log.debug("call super.apply");
        }

        // All other pages, including the two tabs, use the base controller's apply.
        unableToReScroll = super.onApply( pageInfo );
      }
      return unableToReScroll;
  }

  protected String handleApply(PageInfo pageInfo)
  throws ServletException, IOException
  {
    // The address-page handling below runs only when the base apply returned no navigation of its
    // own.
    String navigation = super.handleApply( pageInfo );

    if( navigation == null )
    {
      HttpServletRequest request = pageInfo.getServletRequest ();
      HttpSession session = pageInfo.getServletRequest ().getSession();
      String page = request.getParameter ("pageName");
      if (s_log.isDebugEnabled())
      {
         s_log.debug("page in request = " + page);
      }
      if (page != null && page.equals(ADDRESS_PAGE))
      {
        //If the user clicked OK from the Address page
        //the current address needs to be saved
        NetServiceAdminObject netServiceObj = (NetServiceAdminObject)
            session.getAttribute ("service");

        if (netServiceObj != null)
        {
          Addresses addresses = netServiceObj.getAddresses();
          if (addresses != null)
          {
            // Saving the current address into the list is what commits the address page's OK; the
            // user then returns to the general tab. If the service or its address list is missing,
            // navigation stays null.
            addresses.saveCurrentAddress();
            navigation = GENERAL_PAGE;
          }
        }
      }
    }
    return navigation;
  }

  protected String getBackURL( PageInfo pageInfo )
  {
      // Back always leads to this controller's default URL, whatever page is showing.
      return (getDefaultControllerURL(pageInfo.getServletRequest()));
  }

  private Hashtable isValidAddress(PageInfo pageInfo)
  {
    Hashtable error = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest ();

    String port = request.getParameter ("port");
    String host = request.getParameter ("host");


    if (port != null && port.trim ().length () > 0)
    {
      ResourceBundle rbundle = ResourceBundle.getBundle (
                                                         ServiceMsg.class.getName (),
                                                         request.getLocale ());
      if (!NetUtil.isValidNumber (port))
      {
        error.put ("PORT_FIELD", rbundle.getString ("INVALID_PORT"));
      }
    }

    if (host != null && host.trim ().length () > 0)
    {
      ResourceBundle rbundle = ResourceBundle.getBundle (
                                                         ServiceMsg.class.getName (),
                                                         request.getLocale ());
      if (!NetUtil.isValidName (host))
      {
        error.put ("HOST_FIELD", rbundle.getString ("INVALID_HOST"));
      }
    }

    if (error.isEmpty ())
      error = null;

    return error;
  }
} //end of class
