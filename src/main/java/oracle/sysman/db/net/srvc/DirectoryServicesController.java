/*
 * Drives the directory-naming net services pages. It maps page file names to headers, help topics,
 * form beans and navigation links, and handles tab switches, delete confirmation and a multi-step
 * import of local tnsnames entries into a directory server. The import keeps its state in session
 * attributes: "localServices" (entries read from a TNS_ADMIN location), "selSrvcsImportUI" (rows
 * chosen for import), "srvcsToImportUI" (the pick list on the add page) and "ldapServices" (the
 * directory target). The IMPORT_NET_SERVICES event builds the local, selected and directory beans.
 * ADD_IMPORT_NET_SERVICE and apply on the add page grow the selection, apply on the import page
 * forwards to DO_IMPORT, and COMPLETE_IMPORT copies each selected entry into the directory.
 * Returning to the services page through prepareData clears these attributes, so the next import
 * starts from scratch.
 */
package oracle.sysman.db.net.srvc;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.net.common.dataStore.DataStore;
import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.dataStore.LDAPDataStore;
import oracle.net.common.dataStore.NetServiceDataStorer;
import oracle.net.common.dataStore.NetServiceHandler;
import oracle.net.common.netObject.NetObject;
import oracle.sysman.db.net.AdministrationController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.srvc.DirectoryServices;
import oracle.sysman.emo.net.config.srvc.ImportToDSBean;
import oracle.sysman.emo.net.config.srvc.NetObjectSearch;
import oracle.sysman.emo.net.config.srvc.NetServices;
import oracle.sysman.emo.net.config.srvc.NetServicesImportUI;
import oracle.sysman.emo.net.config.srvc.Services;
import oracle.sysman.emo.net.manager.ActionResult;
import oracle.sysman.emo.net.util.NetUtil;
import oracle.sysman.emo.net.util.ServiceNameFeature;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

import org.apache.log4j.Category;

public class DirectoryServicesController extends ServicesController
{
	/**
	 * Every debug call below is guarded by isDebugEnabled, so message strings are only built when
	 * debug logging is on.
	 */
	private static final Category s_log = Category.getInstance("eml.net.srvc");

	/**
	 * Tab events: onEvent maps these to selected service indexes 0, 1 and 2, the same indexes
	 * getHelpTopic and getServiceController switch on.
	 */
	public static final String     NET_SERVICE_TAB = "netServiceTab";
	public static final String     DB_SERVICE_TAB = "dbServiceTab";
	public static final String     ALIAS_TAB = "aliasTab";

	/**
	 * Import flow events, sent as the "event" request parameter and dispatched in onEvent.
	 */
	public static final String    IMPORT_NET_SERVICES = "importNetSrvcs";
	public static final String    CHANGE_DIR_USER = "changeDirectoryUser";
	public static final String    ADD_IMPORT_NET_SERVICE = "addImprtNetSrvc";
	public static final String    REM_IMPORT_NET_SERVICE = "remImprtNetSrvc";
	public static final String    DO_IMPORT = "doImport";
	public static final String    COMPLETE_IMPORT = "completeImport";



    /**
     * Page file names, compared both with pageInfo.getFileName() and with the "pageName" request
     * parameter, so they must match what the pages submit.
     */
    private static final String SERVICES_PAGE =				"/net/netService/servicesList";
    private static final String IMPORT_PROGRESS_PAGE =		"/net/netService/importProgress";
	private static final String IMPORT_NET_SRVCS_PAGE =		"/net/netService/importSrvcs";
	private static final String ADD_IMPORT_NET_SERVICE_PAGE = "/net/netService/addImportNetService";
	private static final String SAVE_PROGRESS_PAGE =		"/net/netService/saveToFileProgress";
	private static final String SAVE_PAGE =					"/net/netService/saveToFile";

	// lazily resolved resource bundle classes
	static Class serviceMsgClass;
	/**
	 * Each holder is filled by the first ternary that finds it null and reused afterwards. Only
	 * its getName() is used, as the resource bundle base name, and classForName turns a missing
	 * class into a NoClassDefFoundError.
	 */
	static Class netMsgClass;
	static Class dbConfigMsgClass;
	static Class exportMsgClass;

  /**
   * Picks the page header: the services page shows the selected Services object's own header, and
   * the other known pages use fixed keys from the service message bundle.
   */
  protected String getHeader(PageInfo pageInfo)
  {
    String objectType = null;

    String curPage = pageInfo.getFileName();
    // The bundle follows the client's locale taken from the request, so headers come out in the
    // browser's language.
    ResourceBundle rb = ResourceBundle.getBundle(
    	((serviceMsgClass ==null)?(serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg") ):serviceMsgClass)
    																	.getName(),
      		 NLSUtil.getClientLocale(pageInfo.getServletRequest()));

    if (curPage.equals(SERVICES_PAGE))
    {
      objectType = getServices(pageInfo).getHeader();
    }
    else if (curPage.equals(SAVE_PROGRESS_PAGE))
    {
		objectType = rb.getString("SAVE_TO_FILE_PROCESS_NAME");
	}
    else if (curPage.equals(SAVE_PAGE))
    {
		objectType = rb.getString("SAVE_TO_TNSNAMES");
	}
    else if (curPage.equals(ADD_IMPORT_NET_SERVICE_PAGE))
    {
		objectType = rb.getString("SEL_NET_SERVICES_TO_ADD_HDR");
	}
    else if (curPage.equals(IMPORT_NET_SRVCS_PAGE))
    {
		// The import selection page and the import progress page share the same IMPORT_SRVCS
		// header.
		objectType = rb.getString("IMPORT_SRVCS");
	}
    else if (curPage.equals(IMPORT_PROGRESS_PAGE))
    {
		objectType = rb.getString("IMPORT_SRVCS");
	}
    else
    {
      // Unknown pages get an empty header rather than null.
      objectType = "";
    }
    return objectType;
  }

  /**
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    // Null here means no page-specific topic was found, which triggers the superclass fallback
    // below.
    String helpTopic = null;

    // getSession(true) creates a session if none exists, so the attribute lookup below never runs
    // against a null session.
    HttpSession session = pageInfo.getServletRequest().getSession(true);
    String curPage = pageInfo.getFileName();
    DirectoryServices directoryServices = (DirectoryServices) session.getAttribute("directoryServices");

    // Without a DirectoryServices bean the index stays 0, so the services page gets the general
    // net services topic.
    int tabIndex = 0;
    if (directoryServices != null)
    {
        tabIndex = directoryServices.getSelectedServiceIndex();
    }
    if (curPage != null)
    {
        // Index 0, and any index other than 1 or 2, keeps the general services list topic.
        if (curPage.equals(SERVICES_PAGE))
        {
            helpTopic = "net_cs_nets_servicesList";

            // database net service
            if (tabIndex == 1)
            {
                helpTopic = "net_cs_nets_databaseserv";
            }
            // alias
            else if (tabIndex == 2)
            {
                helpTopic = "net_cs_nets_aliasSearch";
            }
	}
        else if (curPage.equals(IMPORT_PROGRESS_PAGE))
        {
        	helpTopic = "net_cs_nets_importProgress";
        }
        else if (curPage.equals(IMPORT_NET_SRVCS_PAGE))
        {
        	helpTopic = "net_cs_nets_importSrvcs";
        }
        else if (curPage.equals(ADD_IMPORT_NET_SERVICE_PAGE))
        {
			helpTopic = "net_cs_nets_addImportNetService";
        }
    }

    if (helpTopic == null)
    {
		// Pages not matched above, such as the save pages, use the superclass topic.
		helpTopic = super.getHelpTopic(pageInfo);
    }

    return helpTopic;
  }

  /**
   * @see ServicesController#onEvent(String, PageInfo)
   * The form will call this method when an event has been generated.
   */
  protected String onEvent(String event, PageInfo pageInfo) throws
      ServletException, IOException
  {
    Services services = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
	// Used only for the ERROR_TITLE of validation failures in the tab branches.
	ResourceBundle localeBundle = ResourceBundle.getBundle((netMsgClass == null ?
    	(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
		: netMsgClass).getName(),
  		NLSUtil.getClientLocale(request));

	// record the naming method in session.
	session.setAttribute("namingMehtod", "DirectoryNaming");


    // ALIAS_TAB
    if (event.equals(ALIAS_TAB))
    {
      // A tab switch validates the current form first. On errors the user stays on the page named
      // by "pageName", and the selected tab is not changed.
      Hashtable errors = onSubmitForm(pageInfo);
      if (errors != null && !errors.isEmpty())
      {
        setErrorMessage(request,
                      localeBundle.getString("ERROR_TITLE"),
                      errors);
        return request.getParameter("pageName");
      }
      else
      {
        DirectoryServices directoryServices = (DirectoryServices) session.getAttribute("directoryServices");

        if (directoryServices != null)
        {
          // Index 2 selects aliases. getServiceController routes that index to the alias
          // controller.
          directoryServices.setSelectedServiceIndex(2);
        }

        return request.getParameter("pageName");
      }
    }

    // DB_SERVICE_TAB
    else if (event.equals(DB_SERVICE_TAB))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if (errors != null && !errors.isEmpty())
      {
        setErrorMessage(request,
                      localeBundle.getString("ERROR_TITLE"),
                      errors);
        return request.getParameter("pageName");
      }
      else
      {
        DirectoryServices directoryServices = (DirectoryServices) session.getAttribute("directoryServices");

        if (directoryServices != null)
        {
          // Index 1 selects database services, which also picks the database help topic.
          directoryServices.setSelectedServiceIndex(1);
        }

        return request.getParameter("pageName");
      }
    }
    // NET_SERVICE_TAB
    else if ( event.equals(NET_SERVICE_TAB))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if (errors != null && !errors.isEmpty())
      {
        setErrorMessage(request,
                      localeBundle.getString("ERROR_TITLE"),
                      errors);
        return request.getParameter("pageName");
      }
      else
      {
        DirectoryServices directoryServices = (DirectoryServices) session.getAttribute("directoryServices");

        if (directoryServices != null)
        {
          // Index 0 selects general net services.
          directoryServices.setSelectedServiceIndex(0);
        }

        return request.getParameter("pageName");
      }
    }


    else if (event.equals(REM_IMPORT_NET_SERVICE))
    {
      // getSelectedIndex yields -1 when no row is chosen. In that case nothing is removed and
      // control falls through to super.onEvent.
      int index = getSelectedIndex(pageInfo, "netServicesImportUI");
      if (index != -1)
      {
        if (s_log.isDebugEnabled())
			 s_log.debug("index = " + index);

		NetServicesImportUI importUI = getSelSrvcsImportUI(pageInfo);
        if (importUI != null)
        {
          // Removes the chosen row from the selected-for-import list held in the session.
          importUI.removeNetService(index);
          // Copies the local services bean into the request so the redisplayed import page can
          // render the local entries.
          Object localServices = session.getAttribute("localServices");
          if (localServices != null)
          {
			request.setAttribute("localServices", localServices);
	      }
			return request.getParameter("pageName");
        }
	  }
    }
    else if (event.equals(ADD_IMPORT_NET_SERVICE))
    {
		if (s_log.isDebugEnabled())
 			 s_log.debug("ADD_IMPORT_NET_SERVICE ");

		// The params map with the IMPORT_NET_SERVICES event goes to addCancelURL, so cancelling
		// the add page returns to the import page. getAddNetServicePage pops it again if the add
		// page cannot be shown.
		HashMap params = new HashMap();
		params.put("event", IMPORT_NET_SERVICES);
		addCancelURL(pageInfo, params);

		// This URL is stored as "netCreateOK". onApply on the add page forwards to it once and
		// then removes it. For a controller URL X the stored value is "X?event=importNetSrvcs".
		String url = getDefaultControllerURL( pageInfo.getServletRequest() );
		url += "?event=" + IMPORT_NET_SERVICES;
		session.setAttribute("netCreateOK", url);
		return getAddNetServicePage(pageInfo);
	}
	else if (event.equals(IMPORT_NET_SERVICES))
	{
		if (s_log.isDebugEnabled())
 			 s_log.debug("IMPORT_NET_SERVICES ");
		// The import page is only prepared when a services object is selected. Otherwise control
		// falls through to super.onEvent.
		services = getServices(pageInfo);
		if (services != null)
		{
			 addCancelURL(pageInfo, null);
			 return getImportNetServicesPage(pageInfo);
		}
	}
    else if (event.equals(CHANGE_DIR_USER))
    {
		// The login referer points back at this controller with the "redisplay" event, which makes
		// getBean refresh the services page after authentication.
		String fromURL = getDefaultControllerURL( pageInfo.getServletRequest() );
		session.setAttribute(LOGIN_REFERER_ATTR, fromURL + "?event=" + "redisplay");
		services = getServices(pageInfo);

		// Only directory-server-backed services get the directory login page. The cancel
		// destination brings the user back to this controller.
		if (services != null && services.isDirectoryServerServices())
		{
			PageForward pageForward = AdministrationController.getPageForLdapAuthd
							(pageInfo, fromURL + "?event=" + "redisplay",
							services.getDirectoryServer());
			setPageForward(pageInfo, pageForward);
			addCancelDestination(pageInfo, fromURL);
		}
    }
    else if (event.equals(DO_IMPORT))
    {
			// Only relabels the directory services bean before showing the progress page. The
			// copying itself happens under COMPLETE_IMPORT.
			Services ldapServices = getLDAPServices(pageInfo);

			if (ldapServices != null)
			{
				ldapServices.setHeader(ResourceBundle.getBundle((netMsgClass == null ?
   				(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
  					: netMsgClass).getName(),
  						NLSUtil.getClientLocale(request)).getString("ACTION_ACTIVITY_HEADER"));
			}
			return IMPORT_PROGRESS_PAGE;
	}
    else if (event.equals(COMPLETE_IMPORT))
    {
			// handleCompleteImport always returns null and leaves its outcome in request and
			// session attributes.
			return handleCompleteImport(pageInfo);
	}

	return super.onEvent(event, pageInfo);
  }

  /**
   * Handle delete event for this page.
   * @return The jsp page forward name or null.
   */
  protected String onDelete(PageInfo pageInfo) throws ServletException,
      IOException
  {
    String msg = null;

    msg = getDeleteMsg(pageInfo);
    if (msg != null)
    {
      HttpServletRequest req = pageInfo.getServletRequest();
      Hashtable msgs = new Hashtable ();

	  ResourceBundle localeBundle = NLSUtil.getBundle((netMsgClass == null ?
    	(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
		: netMsgClass).getName(), req);

      // The confirmation page reads the title and text from "msgTable", and gets the URLs for
      // confirming and going back from the two attributes set next.
      msgs.put("titleText", localeBundle.getString("CONFIRMATION"));
      msgs.put("msgText", msg);
      req.setAttribute("msgTable", msgs);
      req.setAttribute("netDeleteURL", getDeleteURL(pageInfo));
      req.setAttribute("netBackURL", getBackURL(pageInfo));
      return CONFIRMATION_PAGE;
    }
    else
    {
      return null;
    }
  }


  /**
   */
  protected void setProgressPageRequestAttributes(PageInfo pageInfo, String event)
  {
    HttpServletRequest request = pageInfo.getServletRequest();


	if (s_log.isDebugEnabled())
 	   s_log.debug("DirectoryServicesController:setProgressPageRequestAttributes" +
	   										" IN Event is " + event);

    ResourceBundle bundle = NLSUtil.getBundle((netMsgClass == null ?
    	(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
		: netMsgClass).getName(), request);
    Services services = null;

    if (event.equals("search"))
    {
      // The selected services object supplies the page header. If no DirectoryServices bean is in
      // session, no header attribute is set.
      DirectoryServices directoryServices = (DirectoryServices)
             request.getSession().getAttribute("directoryServices");
      if (directoryServices != null)
      {
        services = directoryServices.getSelectedServicesObject();
      }
	  if (services != null)
  		request.setAttribute("header",
  				services.getHeader());


      // The localized SEARCH word fills the first argument of the PROGRESSING_MSG pattern.
      MessageFormat msgFormat = new MessageFormat(bundle.getString("PROGRESSING_MSG"));

      Object[] arguments =
      {
        bundle.getString("SEARCH")
      };

      String progressDescription = msgFormat.format(arguments);

      request.setAttribute("progressDescription",
               progressDescription);

	     // The detail text comes from the database configuration bundle, and the in-progress label
	     // from the export bundle.
	     request.setAttribute("progressDetail",
	       			ResourceBundle.getBundle((dbConfigMsgClass == null ?
   			(dbConfigMsgClass = classForName(
      		"oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),
    			  		NLSUtil.getClientLocale(request)).getString("MAY_TAKE_SEVERAL_MIN"));



      request.setAttribute("progressingDescription",
			ResourceBundle.getBundle((exportMsgClass == null ?
      	(exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg"))
                                         : exportMsgClass).getName(),
    			  		NLSUtil.getClientLocale(request)).getString("IN_PROGRESS"));

    }
    else
	{
      // Same header lookup as the search branch, duplicated for every other event.
      DirectoryServices directoryServices = (DirectoryServices)
             request.getSession().getAttribute("directoryServices");
      if (directoryServices != null)
      {
        services = directoryServices.getSelectedServicesObject();
      }
	  if (services != null)
  		request.setAttribute("header",
  				services.getHeader());

       // One IN_PROGRESS string fills both the description and the in-progress label.
       String progressingString = ResourceBundle.getBundle((exportMsgClass == null ?
      			(exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg"))
                                         : exportMsgClass).getName(),
    			  		NLSUtil.getClientLocale(request)).getString("IN_PROGRESS");

       request.setAttribute("progressDescription",
                    progressingString);

      request.setAttribute("progressingDescription",
                    progressingString);
	}


    if (s_log.isDebugEnabled())
 	   s_log.debug("DirectoryServicesController:setProgressPageRequestAttributes OUT");
  }


  /**
   */
  private String handleCompleteImport(PageInfo pageInfo)
  {
	  // Cleared by a store setup failure or by any failed row. It picks ACTION_SUCC or ACTION_FAIL
	  // and the flag stored in ActionResult.
	  boolean commitOK = true;
	  // Counts rows whose copy threw an exception.
	  int errorCnt=0;

	  StringBuffer mainText = new StringBuffer();
	  StringBuffer detailsText = new StringBuffer();
	  HttpServletRequest req = pageInfo.getServletRequest();
	  HttpSession sess = req.getSession();
	  ResourceBundle locMsgs = ResourceBundle.getBundle ( (serviceMsgClass == null ?
        (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg"))
        : serviceMsgClass).getName(), NLSUtil.getClientLocale(req));
      ResourceBundle localeBundle = ResourceBundle.getBundle((netMsgClass == null ?
    	(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
		: netMsgClass).getName(),
      		NLSUtil.getClientLocale(req));


        try
        {
	        NetServiceHandler locNSH = null ;
	        NetServiceHandler ldapNSH = null ;
	        NetObject netObj;
	        try
	        {
				Services ldapServices = getLDAPServices(pageInfo);
				Services localServices = getLocalServices(pageInfo);

				// If either services bean is missing from the session, both handlers stay null,
				// and the check after the try reports DS_INIT_FAILED.
				if (ldapServices != null && localServices != null)
				{
	        		DataStore locDS = null;
            		DataStore ldapDS = null;

					ldapDS = ldapServices.getDataStore();
					// A store that does not implement NetServiceDataStorer leaves its handler
					// null, which also ends in DS_INIT_FAILED.
					if (ldapDS instanceof NetServiceDataStorer)
        			{
            			ldapNSH = ((NetServiceDataStorer)ldapDS).getNetServiceHandler();
        			}
					locDS = localServices.getDataStore();
					if (locDS instanceof NetServiceDataStorer)
        			{
            			locNSH = ((NetServiceDataStorer)locDS).getNetServiceHandler();
        			}
				}

				}
			catch (DataStoreException e)
        	{
				// The store's failure text goes into the details, and the short DS_INIT_FAILED
				// text becomes the main message.
				mainText.append(locMsgs.getString("DS_INIT_FAILED"));
				detailsText.append(e.getMessage());
				commitOK = false;
			}


			NetServicesImportUI importUI = getSelSrvcsImportUI(pageInfo);

			// Also guards the loop against a missing selection list. If the catch above already
			// fired, DS_INIT_FAILED is appended a second time.
			if (locNSH == null || ldapNSH == null || importUI == null)
			{
				mainText.append(locMsgs.getString("DS_INIT_FAILED"));
				commitOK = false;
			}
		//	commit data to LDAP
			if (commitOK)
			{
				int cnt = importUI.getRowCount();
				// One array is reused for every row and also serves as the message arguments: {0}
				// is the local name and {1} the new directory name.
				String netSrvcArgs[] = new String[2];

        		for (int i=0; i<cnt; i++)
        		{
					netSrvcArgs[0] = (String)importUI.getDataAt(i, 0);
					netSrvcArgs[1] = (String)importUI.getDataAt(i, 1);
        			try
        			{
						// The entry found under the local name is renamed before it is added, so
						// it lands in the directory under the name given in column 1.
						netObj = locNSH.getElement(netSrvcArgs[0]);
						netObj.setName( netSrvcArgs[1]);
                		ldapNSH.addElement(netObj);
                		detailsText.append(MessageFormat.format(locMsgs.getString("NSN_IMPORTED"), netSrvcArgs) + "\n");
                	}
        			catch (Exception e)
        			{
						// On failure, argument {1} is replaced by the exception text, so the
						// failure line shows the local name and the reason.
						netSrvcArgs[1] = e.getMessage();
						detailsText.append(MessageFormat.format(locMsgs.getString("NSN_IMPORT_FAILED"),netSrvcArgs) + "\n");
						commitOK = false;
						errorCnt++;
                	}
        		}
      		}
			// Appended even when setup failed, so detailsText is never empty after this line.
			detailsText.append("\n" + locMsgs.getString("IMPORTING_DONE"));

			Hashtable msgs = new Hashtable();
			Hashtable msgUrls = new Hashtable();
			// The formatted summary is built only when no setup failure text is present. Otherwise
			// the main message stays DS_INIT_FAILED.
			if (mainText.length() == 0)
			{
				String actionResult = (commitOK) ? "ACTION_SUCC" : "ACTION_FAIL";
				String[]    msgArgs = { locMsgs.getString("VIEW_DETAIL") };
				// On success the details part is empty. On failure it is IMPORT_FAILED_DETAIL
				// formatted with the VIEW_DETAIL link text.
				String    details =
						(commitOK) ? "" :
							MessageFormat.format(locMsgs.getString("IMPORT_FAILED_DETAIL"), msgArgs);
				String seeDetails = MessageFormat.format(
								localeBundle.getString("SEE_DETAILS_MSG"), msgArgs);
				msgArgs = new String[] { "" + errorCnt };

				// The ACTION_UPDATE pattern takes four arguments: the action name, the localized
				// result, the failure details and the see-details text.
				Object[] fmtArgs = { locMsgs.getString("IMPORT_ACTION"),
									localeBundle.getString(actionResult),
									details, seeDetails };
				mainText.append(MessageFormat.format(localeBundle.getString("ACTION_UPDATE"), fmtArgs));
			}

			msgs.put("mainText", mainText.toString());
			msgs.put("titleText", locMsgs.getString("UPDATE_TITLE"));
			// Always true because of the IMPORTING_DONE line, so the details are always stored as
			// an ActionResult and the VIEW_DETAIL link always points at the viewDetail event.
			if (detailsText.length() > 0)
			{
				sess.setAttribute("actionResult", new ActionResult(detailsText.toString(), commitOK));
				msgUrls.put("VIEW_DETAIL", "directoryServices?event=viewDetail");
				req.setAttribute("msgUrls", msgUrls);
				msgs.put("VIEW_DETAIL", "");
			}

			// The summary goes out as an "info" message through the "errors" attribute, even when
			// rows failed.
			req.setAttribute("messageType", "info");
			req.setAttribute("errors", msgs);

	} // try
      catch ( Exception e )
	 {
		// Any other exception is logged at debug level and shown as an error with its message. The
		// method still returns null.
		if (s_log.isDebugEnabled())
  		{
     		s_log.debug("Exception in handleCompleteAction");
     		s_log.debug( (Object) e );
  		}
		setErrorMessage(pageInfo.getServletRequest(), localeBundle.getString("ERROR_TITLE"), e.getMessage());
    }

	return (null);
  }


  /**
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
	super.prepareData(pageInfo);
	if (s_log.isDebugEnabled())
         s_log.debug("In DirectoryServicesController: prepareData");

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    String curPage = pageInfo.getFileName();
	if (s_log.isDebugEnabled())
  	   s_log.debug("page for prepareData = " + curPage);

	if (curPage.equals(getServicesPage()))
    { // reset the import related beans in the session.
      	session.removeAttribute("localServices");
      	session.removeAttribute("ldapServices");
      	session.removeAttribute("selSrvcsImportUI");
      	session.removeAttribute("srvcsToImportUI");
	}

	return super.prepareData(pageInfo);
  }

  /**
   * Rows chosen for import. Each row holds the local name in column 0 and the directory name in
   * column 1, as handleCompleteImport reads them.
   */
  private NetServicesImportUI getSelSrvcsImportUI(PageInfo pageInfo)
  {
	  HttpSession sess = pageInfo.getServletRequest().getSession();
      return (NetServicesImportUI)sess.getAttribute("selSrvcsImportUI");
  }

  /**
   * Pick list of local entries shown on the add page. It is merged into the selected list in
   * onApply.
   */
  private NetServicesImportUI getSrvcsToImportUI(PageInfo pageInfo)
  {
	  HttpSession sess = pageInfo.getServletRequest().getSession();
      return (NetServicesImportUI)sess.getAttribute("srvcsToImportUI");
  }

  /**
   * Services read from the tnsnames file at the current TNS_ADMIN location.
   */
  private Services getLocalServices(PageInfo pageInfo)
  {
	  HttpSession sess = pageInfo.getServletRequest().getSession();
      return (Services)sess.getAttribute("localServices");
  }

  /**
   * Directory-backed Services that receive imported entries.
   */
  private Services getLDAPServices(PageInfo pageInfo)
  {
	  HttpSession sess = pageInfo.getServletRequest().getSession();
      return (Services)sess.getAttribute("ldapServices");
  }



  /**
   */
  	private void setTNSAdminForLocalServices(String tnsAdmin, PageInfo pageInfo) throws Exception
  	{
       	HttpServletRequest request = pageInfo.getServletRequest();
       	HttpSession sess = request.getSession();
	   	String oldTNSAdmin = "";

       	Services localServices = (Services)sess.getAttribute("localServices");
		WebConfigContext webContext = null;

		try
		{
			// The context is expected in the session. Its current TNS_ADMIN is kept for the
			// rollback in the catch block.
			webContext = (WebConfigContext)sess.getAttribute(CONTEXT_ATTR);
			oldTNSAdmin = webContext.getTNSAdmin();
			if (s_log.isDebugEnabled())
			{
    			s_log.debug("****** webContext.getTNSAdmin() =" + oldTNSAdmin);
    			s_log.debug("****** newTNSAdmin =" + tnsAdmin);
			}
			if (localServices != null )
			{
	   		 	if (oldTNSAdmin == null)
	    		 oldTNSAdmin = "";
	    		if (oldTNSAdmin.equals(tnsAdmin) )
				{
    			   if (s_log.isDebugEnabled())
    		 		s_log.debug("Returning since new TNSADMIN loc is same as old one.");
					return;
				}
			}
			WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(webContext.getHost(),
                                                                 pageInfo.getServletContext(),
                                                                 request);

			// The shared context is switched before reading the stream, so the stream comes from
			// the new directory. The catch block switches it back.
			webContext.setTNSAdmin(tnsAdmin);  // switch to the requested TNS_ADMIN
	  	 	InputStream inputstream = webContext.getAdminStream(ioHandler, 2);
	  	 	// A null stream is turned into an exception so the rollback path restores the old
	  	 	// location.
	  	 	if (inputstream == null)
			{
					// config_error it is a bad directory probably
					throw new Exception("BAD DIRECTORY PATH PROBABLY: You need to change TNS_ADMIN loc");
			}
			ServiceNameFeatureInterface snfi = NetUtil.getServiceNameFeatureInterface();
        	snfi.initFileDataSource(new InputStreamReader(inputstream));
        	DataStore fileDS = null;

        	// Only a ServiceNameFeature exposes its data store. For any other implementation
        	// fileDS stays null.
        	if(snfi instanceof ServiceNameFeature)
        	{
            	 fileDS = ((ServiceNameFeature)snfi).getDataStore();
        	}


	 //2. create net services (local) using the datastore
       		Services localSrvcs = new NetServices();
			((NetServices)localSrvcs).setTNSAdmin(tnsAdmin);
    		// The TNS_ADMIN value is set on the new bean before reinitialize, so the descriptions
    		// built below can show it.
    		localSrvcs.reinitialize(webContext, fileDS, NLSUtil.getClientLocale(request), false);

    		localSrvcs.getSearchObject().setFormatType(8);
	 //3. put in the sessn
        	sess.setAttribute("localServices", localSrvcs);
	 //4. put in the request
        	request.setAttribute("localServices", localSrvcs);


//5. build the import UI

        	localSrvcs.search(null);

        	/* Create the importUI */
        	NetServicesImportUI importUI = new NetServicesImportUI(NLSUtil.getClientLocale(request));
        	// Built from the locale only, not from the local services, unlike the pick list built
        	// in getAddNetServicePage.
        	importUI.populate(NLSUtil.getClientLocale(request));

      	/* Set UI description based on the TNS_ADMIN location */
				Object[] arguments =
				{
      			localSrvcs.getTNSAdmin()
				};

      		importUI.setDescription(MessageFormat.format(ResourceBundle.getBundle((serviceMsgClass == null ?
(serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(),
                                                                                NLSUtil.getClientLocale(request)).getString("IMPORT_DESC"),
                                                              arguments));
			// Replaces the previous selection list, so any rows already chosen are discarded when
			// the location changes.
			sess.removeAttribute("selSrvcsImportUI");
			sess.setAttribute("selSrvcsImportUI", importUI);

			return;
			// import UI is set in the session.
		  }
		  catch (Exception e)
	      {
			// Rollback: the context's TNS_ADMIN returns to its earlier value, and the request gets
			// the previous local services so the page can still render them.
			webContext.setTNSAdmin(oldTNSAdmin);
			request.setAttribute("localServices", localServices);
			if (s_log.isDebugEnabled())
  			{
     			s_log.debug("Throwing back the exception :" + e.getMessage());
  			}
    		  throw e;
	      }
  	}

  /**
   * Prepares the page for adding net services to the import list.
   */

  protected String getAddNetServicePage(PageInfo pageInfo)
  {
       HttpServletRequest request = pageInfo.getServletRequest();
       HttpSession sess = request.getSession();

       String tnsAdmin = request.getParameter("tnsAdmin");
	try
	{
		// Rethrows on a bad location after rolling back the context, which lands in the catch
		// below.
		setTNSAdminForLocalServices(tnsAdmin, pageInfo);

       	Services localSrvcs = (Services)sess.getAttribute("localServices");
		if (localSrvcs != null)
		{
        		/* Create the importUI */
        		NetServicesImportUI srvcsImportUI = new NetServicesImportUI( localSrvcs );
        		srvcsImportUI.populate(NLSUtil.getClientLocale(request));
			ResourceBundle bundle = ResourceBundle.getBundle((serviceMsgClass == null ?
(serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(),
                     NLSUtil.getClientLocale(request));
			Object[] arguments = {localSrvcs.getTNSAdmin()};
			srvcsImportUI.setDescription(MessageFormat.format(bundle.getString("SEL_NET_SERVICES_TO_ADD_DESC"),arguments));
			srvcsImportUI.setHeader(bundle.getString("SEL_NET_SERVICES_TO_ADD_HDR"));
			// The add page reads this bean through getBean and getSourceObject.
			sess.setAttribute("srvcsToImportUI", srvcsImportUI);
			return ADD_IMPORT_NET_SERVICE_PAGE;
		}
	  }
      catch ( Exception e )
	  {
		// The exception text is set as an error, and the code then continues to the no-file error
		// below.
		setErrorMessage(request,
         	ResourceBundle.getBundle((netMsgClass == null ?
    		(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
      			: netMsgClass).getName(),
      		NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"),
      		e.getMessage());
    }
     // If tnsnames.ora is not found
	 String[] args = {"tnsnames.ora", tnsAdmin};
	 // NO_FILE_FOR_IMPORT gets the file name as {0} and the requested location as {1}.
	 String msg = MessageFormat.format(ResourceBundle.getBundle((serviceMsgClass == null ?
(serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(),
                                                                                NLSUtil.getClientLocale(request)).getString("NO_FILE_FOR_IMPORT"),
                                                              args);
	 setErrorMessage(request, ResourceBundle.getBundle((netMsgClass == null ?
	 (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
       : netMsgClass).getName(),
        NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"), msg);
// we have to reset import descr in session
    NetServicesImportUI importUI = (NetServicesImportUI)sess.getAttribute("selSrvcsImportUI");
	// The NO_IMPORT_DESC arguments are the error text as {0} and the requested location as {1}.
	// The selection list is taken from the session as is.
	args[0] = msg;
	importUI.setDescription(MessageFormat.format(ResourceBundle.getBundle((serviceMsgClass == null ?
	(serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg"))
                : serviceMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("NO_IMPORT_DESC"), args));

		// Undoes the cancel URL pushed in the ADD_IMPORT_NET_SERVICE event, because the add page
		// is not shown.
		popCancelURL(pageInfo);
		return IMPORT_NET_SRVCS_PAGE;
  }

  /**
   * Prepares the data for the import page.
   */

  protected String getImportNetServicesPage(PageInfo pageInfo)
  {
       HttpServletRequest request = pageInfo.getServletRequest();
       HttpSession sess = request.getSession();
	try
    {
		Object localServices = sess.getAttribute("localServices");
		Object selSrvcsImportUI = sess.getAttribute("selSrvcsImportUI");
		Object ldapServices =  sess.getAttribute("ldapServices");
		if (localServices != null && selSrvcsImportUI != null && ldapServices != null)
		{
			if (s_log.isDebugEnabled())
			{
                s_log.debug("########### localServices.getTNSAdmin() =" + ((NetServices)localServices ).getTNSAdmin());
			}
			// A request copy placed by the removal event or by the TNS_ADMIN switch takes
			// priority. The session copy is added only when the request has none.
			Object localServicesFromReq = request.getAttribute("localServices");
			if (localServicesFromReq != null)
			{
				NetServices requestServices = null;
				requestServices = (NetServices) localServicesFromReq;
				if (s_log.isDebugEnabled())
				{
		        	 s_log.debug("########### Request.localServices.getTNSAdmin() =" + requestServices.getTNSAdmin());
				}
			}
			else
		    	request.setAttribute("localServices", localServices);

			return IMPORT_NET_SRVCS_PAGE;
		}
      	WebConfigContext configContext = (WebConfigContext)sess.getAttribute(CONTEXT_ATTR);
      	WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(configContext.getHost(),
                                                                 pageInfo.getServletContext(),
                                                                 request);
       
         // A null stream means no file could be read, which leads to the no-file error below.
         InputStream inputstream = configContext.getAdminStream(ioHandler, 2);
        if (s_log.isDebugEnabled())
            s_log.debug(" +++++++++++++++++++IMPORT_NET_SRVCS_PAGE ");
        if (inputstream != null)
        {
		 //1. construct the datastore
		 	ServiceNameFeatureInterface snfi = NetUtil.getServiceNameFeatureInterface();
            snfi.initFileDataSource(new InputStreamReader(inputstream));

            DataStore fileDS = null;
        	if(snfi instanceof ServiceNameFeature)
        	{
            	 fileDS = ((ServiceNameFeature)snfi).getDataStore();
        	}

	 //2. create net services (local) using the datastore
       		Services localSrvcs = new NetServices();
    		// Built from the context's own TNS_ADMIN, unlike setTNSAdminForLocalServices, which
    		// uses a location the user gives.
    		localSrvcs.reinitialize(configContext, fileDS, NLSUtil.getClientLocale(request), false);
    		localSrvcs.getSearchObject().setFormatType(8);
	 //3. put in the sessn
        	sess.setAttribute("localServices", localSrvcs);
	 //4. put in the request
			if (request.getAttribute("localServices") != null)
				request.removeAttribute("localServices");
        	request.setAttribute("localServices", localSrvcs);


//5. build the import UI
        	localSrvcs.search(null);

        	/* Create the importUI */
        	NetServicesImportUI importUI = new NetServicesImportUI(NLSUtil.getClientLocale(request));
        	importUI.populate(NLSUtil.getClientLocale(request));

      	/* Set UI description based on the TNS_ADMIN location */
			Object[] arguments =
			{
      		localSrvcs.getTNSAdmin()
			};

      		importUI.setDescription(MessageFormat.format(ResourceBundle.getBundle((serviceMsgClass == null ?
(serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(),
                                                                                NLSUtil.getClientLocale(request)).getString("IMPORT_DESC"),
                                                              arguments));
			sess.setAttribute("selSrvcsImportUI", importUI);


 //get the directory Servers
			DirectoryServices directoryServices = (DirectoryServices)
             	sess.getAttribute("directoryServices");
    		// The services-page bean is expected in the session. Its net services tab supplies the
    		// directory connection settings.
    		Services services = directoryServices.getNetServices();
			if (services.isDirectoryServerServices())
			{
    			if (s_log.isDebugEnabled())
        			s_log.debug("DirectoryServer =" +
                	  			services.getDirectoryServers() +
                  			" getDirectoryType= " + services.getDirectoryType()
                  		  + " netServices.getSearchObject().getContext()= " +
                  			services.getSearchObject().getContext());

                    // The directory store uses the same servers, directory type and converted
                    // search context as the net services tab, and the same authentication type and
                    // credentials.
                    LDAPDataStore ldapDS = new LDAPDataStore(services.getDirectoryServers(),
                                    services.getDirectoryType(),
                    Services.convertDefaultContext(
                              services.getSearchObject().getContext()));
                    ldapDS.setAuthInfo(services.getDirectoryAuthType(),
                                          services.getDirectoryCredentials());

                    Services ldapSrvcs = new NetServices();

                    ldapSrvcs.reinitialize(configContext, ldapDS, NLSUtil.getClientLocale(request), false);
					ResourceBundle bundle = ResourceBundle.getBundle((serviceMsgClass == null ?
(serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(),
                     NLSUtil.getClientLocale(request));
					// The IMPORT_SRVCS header labels the directory services bean on the import
					// page.
					ldapSrvcs.setHeader(bundle.getString("IMPORT_SRVCS"));
	 //3. put in the sessn
        			sess.setAttribute("ldapServices", ldapSrvcs);
        			return IMPORT_NET_SRVCS_PAGE;
			}
		}

        	// Reached when no file stream was available or the net services are not
        	// directory-backed. Both cases report the no-file message for the current location.
        	Object[] arguments = { "tnsnames.ora", configContext.getTNSAdmin() };

        	// No such file error
			setErrorMessage(request,
    			ResourceBundle.getBundle((netMsgClass == null ?
   				(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
      			: netMsgClass).getName(),
      		NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"),
      		MessageFormat.format(ResourceBundle.getBundle((serviceMsgClass == null
	? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(),
			NLSUtil.getClientLocale(request)).getString("NO_FILE_FOR_IMPORT"),
			arguments));
     }
      catch ( Exception e )
       {
		// Exceptions are shown by message, and the method returns null.
		if (s_log.isDebugEnabled())
  		{
     		s_log.debug("Exception in getImportNetServicesPage", e);
  		}
			setErrorMessage(request,
        		ResourceBundle.getBundle((netMsgClass == null ?
(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
      			: netMsgClass).getName(),
      		NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"),
      		e.getMessage());
      }
    if (s_log.isDebugEnabled())
  		s_log.debug(" --------------- IMPORT_NET_SRVCS_PAGE ");
    return null;
  }



  /**
   */
  protected Object getBean(PageInfo pageInfo, String pageKey)
  {
    Services services = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    if (s_log.isDebugEnabled())
	   s_log.debug("DirectoryServicesController.getBean: IN");

    String event = request.getParameter("event");


    if (s_log.isDebugEnabled())
      s_log.debug("page in passed = [" + pageKey + "] Event=" + event);

	if (pageKey != null)
	{
  		if (pageKey.equals(SERVICES_PAGE))
        {
      		DirectoryServices directoryServices =
            (DirectoryServices)request.
                                  getSession().getAttribute("directoryServices");

      		// If a bean exists and the event is not "redisplay", nothing is refreshed and the
      		// cached bean is used.
      		if (directoryServices == null || (event != null && event.equals("redisplay")))
      		{
        		if (directoryServices!=null)
        		{
				//	check with ldapServices
					Services lSrvc = getLDAPServices(pageInfo);
             		if( lSrvc != null &&
	                 	( directoryServices.getSelectedServicesObject().getSearchObject().getContext()).
								 equals(lSrvc.getSearchObject().getContext()) )
					{
						try
						{
        				// A search failure is only logged, and the page shows the existing
        				// results.
        				directoryServices.getSelectedServicesObject().search(null);
        				}
        				catch (DataStoreException e)
        				{
        					if (s_log.isDebugEnabled())
        						s_log.debug("Exception thrown = " + e.getMessage());
        				}
        			}
        		}
        		else
        		{
          			// Stored in the session before reinitialize. If reinitialize throws
          			// DataStoreException, the failure is only logged and the bean stays in the
          			// session.
          			directoryServices = new DirectoryServices();
          			request.getSession().
            		setAttribute("directoryServices", directoryServices);

        			if (s_log.isDebugEnabled())
          				s_log.debug("Redisplay the directoryServices");

          			WebConfigContext webConfigContext =
          				(WebConfigContext) session.getAttribute(CONTEXT_ATTR);
          			if (s_log.isDebugEnabled())
            		s_log.debug("DirectoryServicesController.getBean: context = " + webConfigContext);

					try
					{
          				directoryServices.reinitialize(webConfigContext,
  								NLSUtil.getClientLocale(request), getServletContextPath( request,
  								getDefaultControllerPath() ));
      				}
        			catch (DataStoreException e)
        			{
						if (s_log.isDebugEnabled())
							s_log.debug("Exception thrown = " + e.getMessage());
        			}
        		}
      		}

    	if (s_log.isDebugEnabled())
      		s_log.debug("DirectoryServicesController.getBean: directoryServices = " + directoryServices);

      		services = directoryServices.getSelectedServicesObject();
      		return services;
    	}
      else if (pageKey.equals(IMPORT_NET_SRVCS_PAGE))
      {
        return getSelSrvcsImportUI(pageInfo);
	  }
      else if (pageKey.equals(ADD_IMPORT_NET_SERVICE_PAGE))
      {
        return getSrvcsToImportUI(pageInfo);
	  }
      else if (pageKey.equals(IMPORT_PROGRESS_PAGE))
      {
			Services ldapServices = getLDAPServices(pageInfo);
			Services localServices = getLocalServices(pageInfo);

			if (ldapServices != null && localServices != null)
			{
			// The progress bean gets the local TNS_ADMIN, the directory search context and the
			// directory server. Without both services beans the superclass supplies the bean.
			return new ImportToDSBean( NLSUtil.getClientLocale(request),
					localServices.getTNSAdmin(), ldapServices.getSearchObject().getContext(), ldapServices.getDirectoryServer());
         	}
    	}
	}
    return super.getBean(pageInfo, pageKey);
  }

  /**
   * Relative path of this controller. getServletContextPath uses it when initializing
   * DirectoryServices.
   */
  public String getDefaultControllerPath()
  {
    return "net/srvc/directoryServices";
  }

  /**
   * Get the localized service type.
   * Child class should return the object type (e.g. service type, alias...)
   */
  protected String getObjectType(HttpServletRequest request)
  {
    String objectType = null;
    HttpSession session = request.getSession();
    DirectoryServices directoryServices = (DirectoryServices) session.getAttribute("directoryServices");
    if (directoryServices != null)
    {
      objectType = directoryServices.getSelectedServiceType(NLSUtil.getClientLocale(request));
    }
    return objectType;
  }

  /**
   * Get the delete confirmation message.
   * Handle delete event for this page.
   * @return The message or null. If a message is returned it indicates that
   * confirmation is needed.
   */
  protected String getDeleteMsg(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    String objectType = getObjectType(request);
    String serviceName = getSelectedServiceName(pageInfo);
    ResourceBundle netMsgRb = NLSUtil.getBundle((netMsgClass == null ?
    (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))
      : netMsgClass).getName(), request);
    MessageFormat msgFormat = new MessageFormat(netMsgRb.getString("SURE_DELETE"));

    Object[] arguments =
    {
      objectType, "\""+serviceName+"\""
    };

    return msgFormat.format(arguments);
  }

  /**
   * @see ServicesController#getServices(PageInfo)
   */
  protected Services getServices(PageInfo pageInfo)
  {
    Services services = null;
    HttpSession session = pageInfo.getServletRequest().getSession();
    DirectoryServices directoryServices =
        (DirectoryServices) session.getAttribute("directoryServices");
    if (directoryServices != null)
    {
      services = directoryServices.getSelectedServicesObject();
    }

    return services;
  }


  /**
   * @see ServicesController#getServiceController(PageInfo)
   */
  protected String getServiceController(PageInfo pageInfo)
  {
    String serviceController = null;
    HttpSession session = pageInfo.getServletRequest().getSession();
    DirectoryServices directoryServices = (DirectoryServices)
        session.getAttribute("directoryServices");

    if (directoryServices != null)
    {
      int serviceType = directoryServices.getSelectedServiceIndex();

      switch (serviceType)
      {
        // alias
        case 2 :
          serviceController = "net/srvc/alias";
          break;
        default :
          serviceController = "net/srvc/netService";
          break;
      }
    }
    return serviceController;
  }

  /**
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
	   s_log.debug("DirectoryServicesController.setRequestAttributes: IN");

	super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    DirectoryServices directoryServices = null;

	String curPage = pageInfo.getFileName();
	if (s_log.isDebugEnabled())
  	   s_log.debug("page in pageInfo = " + curPage);

	if (curPage.equals(getServicesPage()))
	{
    		directoryServices = (DirectoryServices)
    			session.getAttribute("directoryServices");

			if (directoryServices != null)
			{
    			request.setAttribute("directoryServices", directoryServices);
			}
	}
	else if (curPage.equals(IMPORT_NET_SRVCS_PAGE))
	{
         // 1. get the LDAP services bean
		Services ldapServices = getLDAPServices(pageInfo);
    	request.setAttribute("ldapServices", ldapServices);
		if (ldapServices != null)
		{
           		NetObjectSearch search = ldapServices.getSearchObject();
         		if (s_log.isDebugEnabled())
             	s_log.debug("In ServicesController.setRequestAttributes: ldapSearchBean=" + search);
     			if (search != null )
        			request.setAttribute("ldapSearchBean", search);
		}
    	NetServicesImportUI selSrvcsImportUI =
    		getSelSrvcsImportUI(pageInfo);
    	if (selSrvcsImportUI != null)
    		request.setAttribute("selSrvcsImportUI", selSrvcsImportUI);
	}
    if (s_log.isDebugEnabled())
	   s_log.debug("DirectoryServicesController.setRequestAttributes: OUT");
  }


  /**
   * New-object requests from this controller always go back to the services list.
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    return SERVICES_PAGE;
  }
  protected String getServicesPage()
  {
    return SERVICES_PAGE;
  }

  /**
   * Intercepts the ConfigBean value from the pages on the client side and
   * initialize the populated value to the  pages on the client side.
   */
  protected Object getSourceObject(PageInfo pageInfo, String key) throws IntrospectionException,
      InvocationTargetException,
      IllegalAccessException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String curPage = req.getParameter("pageName");
    if (curPage.equals(IMPORT_NET_SRVCS_PAGE))
    {
        return getSelSrvcsImportUI(pageInfo);
    }
    else if (curPage.equals(ADD_IMPORT_NET_SERVICE_PAGE))
    {
        return getSrvcsToImportUI(pageInfo);
    }
    else
    {
        return super.getSourceObject(pageInfo, key);
    }
  }

  /**
   * Handles the validate event for this page.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
	Hashtable errors = new Hashtable();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession sess = pageInfo.getServletRequest().getSession();
    String curPage = req.getParameter("pageName");

	if (s_log.isDebugEnabled())
       s_log.debug("DirectoryServicesController.onSubmitForm page in request = " + curPage);

    if (curPage.equals(ADD_IMPORT_NET_SERVICE_PAGE))
    {
      NetServicesImportUI srvcsImportUI = getSrvcsToImportUI(pageInfo);

	  // Send the list of selected services

	  srvcsImportUI.setSelectedRows(req, "netServicesImportUI");
	  errors = super.onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
      {
        srvcsImportUI.validate(req, "netServicesImportUI" , errors, NLSUtil.getClientLocale(req));
        return errors;
      }
	}
    else if (curPage.equals(IMPORT_NET_SRVCS_PAGE))
    {
      NetServicesImportUI selSrvcsImportUI = getSelSrvcsImportUI(pageInfo);

      errors = super.onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
      {
        selSrvcsImportUI.validate(req, "netServicesImportUI", errors, NLSUtil.getClientLocale(req));
        return errors;
      }
    }
    else
      errors = super.onSubmitForm(pageInfo);

    return errors;
  }



  /**
   * Save user entries for the apply event.
   * @param pageInfo
   * @return List of error messages. List will be empty if no errors occur.
   * @exception ServletException
   * @exception IOException
   */
  protected Hashtable onApply(PageInfo pageInfo) throws ServletException,
      IOException
  {
	  HttpServletRequest req = pageInfo.getServletRequest();
	  HttpSession sess = req.getSession();
	  String curPage = req.getParameter("pageName");

	Hashtable errors = null;
	if (s_log.isDebugEnabled())
	   s_log.debug("NetServiceController.onApply page in request = " + curPage);

    if (curPage == null)
      curPage = "";

    if (curPage.equals(ADD_IMPORT_NET_SERVICE_PAGE))
	{
		if (s_log.isDebugEnabled())
       		s_log.debug("apply on ADD_IMPORT_NET_SERVICE_PAGE");
		NetServicesImportUI selSrvcsImportUI = getSelSrvcsImportUI(pageInfo);
		NetServicesImportUI srvcsToImportUI = getSrvcsToImportUI(pageInfo);

		// Adds the rows picked on the add page to the selection list kept for import.
		selSrvcsImportUI.addSelectedSrvcs( srvcsToImportUI );
       	String createokURL = (String) sess.getAttribute("netCreateOK");

	   	if (s_log.isDebugEnabled())
			   s_log.debug("CREATE_OK page in session = " + createokURL);

       	// The stored URL is used once. It is removed before forwarding, so a later apply does not
       	// forward again.
       	if (createokURL != null )
       	{
            sess.removeAttribute("netCreateOK");
            if (s_log.isDebugEnabled())
				s_log.debug("remove CREATE_OK from the session and forward the page to the create_ok destination="
                                        + createokURL);
           PageForward pageForward = new PageForward( createokURL, true );
    	   setPageForward(pageInfo,  pageForward);
        }
	}
	else if (curPage.equals(IMPORT_NET_SRVCS_PAGE))
	{
   		errors = onImportApply(pageInfo);
	}
    else
	{
		if (s_log.isDebugEnabled())
			s_log.debug("call super.apply");
		errors = super.onApply(pageInfo);
	}

    return errors;
  }

  /**
   * Save user entries for the apply event.
   * @param pageInfo
   * @return List of error messages. List will be empty if no errors occur.
   * @exception ServletException
   * @exception IOException
   */
  private Hashtable onImportApply(PageInfo pageInfo) throws ServletException,
      IOException
  {
	HttpSession sess = pageInfo.getServletRequest().getSession();
	if (s_log.isDebugEnabled())
	    s_log.debug("onImportApply In");
    Hashtable errors = new Hashtable();
    NetServicesImportUI importUI = getSrvcsToImportUI(pageInfo);
    if (errors == null || errors.isEmpty())
    {
		sess.removeAttribute("srvcsToImportUI");
		setPageForward(pageInfo, new PageForward( getDefaultControllerURL( pageInfo.getServletRequest() ) +
          "?event=" + DO_IMPORT, true));
  	// The popped URL is registered twice as a cancel destination.
  	String cancelURL =  popCancelURL(pageInfo);

	if (cancelURL != null)
	{
			addCancelDestination(pageInfo, cancelURL);
			addCancelDestination(pageInfo, cancelURL);
  	}


	}
    return errors;
  }

  /**
   * Returns the navigation path links for the current page.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();
    HttpServletRequest request = pageInfo.getServletRequest();

    if (s_log.isDebugEnabled())
		 s_log.debug("DirectoryServicesController.getNavigatorPath: IN");

    String curPage = pageInfo.getFileName();
    if (s_log.isDebugEnabled())
		s_log.debug("page in pageInfo = " + curPage);

    Vector pathVect = new Vector();

    if (curPage.equals(IMPORT_NET_SRVCS_PAGE))
    {
		SrvcLinkFactory.addTargetLinks(pageInfo, pathVect);
   		SrvcLinkFactory.addHostLink(pageInfo, pathVect);
   		SrvcLinkFactory.addNetAdminLink(pageInfo, pathVect);
   		SrvcLinkFactory.addServicesResultsLink(pageInfo, pathVect, getDefaultControllerURL( pageInfo.getServletRequest() ));
    	SrvcLinkFactory.addNSNImportLink(pageInfo, pathVect);
	}
    else if (curPage.equals(ADD_IMPORT_NET_SERVICE_PAGE))
    {
		SrvcLinkFactory.addTargetLinks(pageInfo, pathVect);
   		SrvcLinkFactory.addHostLink(pageInfo, pathVect);
   		SrvcLinkFactory.addNetAdminLink(pageInfo, pathVect);
   		SrvcLinkFactory.addServicesResultsLink(pageInfo, pathVect, getDefaultControllerURL( pageInfo.getServletRequest() ));
    	SrvcLinkFactory.addNSNImportLink(pageInfo, pathVect);
		SrvcLinkFactory.addAddNSNForImportLink(pageInfo, pathVect) ;
	}

	else if (curPage.equals(VIEW_DETAIL_PAGE))
	{
		SrvcLinkFactory.addTargetLinks(pageInfo, pathVect);
   		SrvcLinkFactory.addHostLink(pageInfo, pathVect);
   		SrvcLinkFactory.addNetAdminLink(pageInfo, pathVect);
   		SrvcLinkFactory.addServicesResultsLink(pageInfo, pathVect, getDefaultControllerURL( pageInfo.getServletRequest() ));
   		SrvcLinkFactory.addActionResultLink(pageInfo, pathVect);
	}
	else if( curPage.equals( IMPORT_PROGRESS_PAGE ) )
	{
		// The progress page shows only the target links.
		SrvcLinkFactory.addTargetLinks( pageInfo, pathVect );
	}

    if (pathVect.size() > 0)
    {
		 Link links[] = new Link[pathVect.size()];
		 pathVect.copyInto(links);

		 if (s_log.isDebugEnabled())
		 {
        		for (int i = 0; i < links.length; i++)
         			s_log.debug("link dest=[" + links[i].getDestination() + "] name=" + links[i].getText());
         		s_log.debug("DirectoryServicesController.getNavigatorPath: OUT");
		 }
		 return links;
	}

// go with the default
    return super.getNavigatorPath(pageInfo);
  }


   /**
    * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
    * inline ternaries can call this without try blocks.
    */
   static Class classForName (String className)
	{
		try
      {
        return Class.forName (className);
      }
      catch (ClassNotFoundException exception)
      {
        throw new NoClassDefFoundError (exception.getMessage ());
      }
	}


}
