/*
 * Drives the listener administration pages as a servlet controller built on NetController. onEvent
 * dispatches the request event, getBean and setRequestAttributes give each view its data, and
 * onApply sends form submissions to listener, apply-option or login handling. Editing state lives
 * in the HTTP session under string keys such as "listeners", "listener", "mainNetBean", "address",
 * "dbServices", "otherServices" and "listenerActionObject", and prepareData, resetBean and
 * resetCache drop those keys as pages change. State actions reach performListenerAction through
 * onAction, handleWait and handleCompleteAction, while a listener save goes through
 * onListenerApply and, when needed, the apply-option page handled by onApplyOption.
 */
package oracle.sysman.db.net.listener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.manager.ListenerActionObject;

import org.apache.log4j.Category;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import oracle.net.config.ListenerException;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.common.addr.TCPAddress;
import oracle.sysman.emo.net.config.listener.DBServices;
import oracle.sysman.emo.net.config.listener.DBServicesUI;
import oracle.sysman.emo.net.config.listener.ListenerBean;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.config.listener.OtherServiceEnvsUI;
import oracle.sysman.emo.net.config.listener.OtherServices;
import oracle.sysman.emo.net.config.listener.OtherServicesUI;
import oracle.sysman.emo.net.config.listener.StaticService;
import oracle.sysman.emo.net.manager.ListenerManager;
import oracle.sysman.emo.net.util.NetUtil;
import oracle.sysman.emo.net.common.TargetInfo;
import oracle.sysman.emo.net.config.listener.AddressesUI;
import oracle.sysman.emo.net.config.listener.ListenerLogin;
import oracle.sysman.emo.net.config.listener.ListenersTableUI;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emo.net.common.addr.AddressFactory;
import oracle.sysman.emo.net.config.listener.ListenerAdminContext;
import java.util.Vector;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.net.NetLinkFactory;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.net.config.listener.ApplyOptionObject;
import oracle.sysman.emo.net.manager.ActionResult;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.net.util.agent.Operation;
import oracle.sysman.emo.net.util.agent.OperationException;

/**
 * Controller for the listener administration pages: picks the start page, fills request and
 * session attributes for each view, and builds the breadcrumb links from the page file name.
 *
 * Servlet controller for the listener pages. It clears session state per page, saves the listener
 * configuration, and runs the stop, start and target actions that follow an apply.
 */
public class ListenerController extends NetController
{
	/**
	 * Shared log4j category for this controller. Most messages are built only after an
	 * isDebugEnabled check, so the string concatenation costs nothing when debug logging is off.
	 */
	private static final Category s_log = Category.getInstance("eml.net");
	/**
	 * Class name handed to AdminObjectFactory in getListenerAdminObject, both to create a new
	 * listener admin object and to load an existing one by name.
	 */
	public static final String LISTENER_ADMIN_CLASS =
		ListenerAdminObject.class.getName();
	/**
	 * Session key for the URL to return to after a listener login. getPageForListenerAuth stores
	 * it, and onApply for the login page reads it and removes it. The class-name prefix keeps it
	 * apart from the controller's other session keys.
	 */
	private static final String LSNR_LOGIN_REFERER_ATTR =
		new StringBuffer().append(ListenerController.class.getName()).
		append(".loginReferer").toString();
	/**
	 * Event names that onEvent compares against. The dispatch code uses the same text as literals,
	 * so renaming one of these values means changing the matching literal in onEvent and in any
	 * link that sends the event.
	 */
	public static final String TARGET_DELETE = "targetDelete";
	public static final String CREATE_ADDRESS = "createAddress";
	public static final String APPLY_ADDRESS = "applyAddress";
	public static final String ADD_ADDRESS = "addAddress";
	public static final String EDIT_ADDRESS = "editAddress";
	public static final String DELETE_ADDRESS = "deleteAddress";
	public static final String ADD_DBSERVICE = "addDBService";
	public static final String EDIT_DBSERVICE = "editDBService";
	public static final String DELETE_DBSERVICE = "deleteDBService";
	public static final String EDIT_OTHER_SERVICES = "editOtherServices";
	public static final String SAVE_OTHER_SERVICES = "saveOtherServices";
	public static final String ADD_OTHER_SERVICE = "addOtherService";
	public static final String EDIT_OTHER_SERVICE = "editOtherService";
	public static final String DELETE_OTHER_SERVICE = "deleteOtherService";
	public static final String ADD_ANOTHER_ENVS_ROW = "addAnotherEnvsRow";
	static final String SAVE_LISTENER_CHANGES = "saveChangesListener";
	public static final String GENERAL_TAB = "generalTab";
	public static final String AUTHENTICATION_TAB = "authenticationTab";
	public static final String LOG_TRACE_TAB = "logTraceTab";
	public static final String DB_SERVICE_TAB = "dbServiceTab";
	public static final String OTHER_SERVICE_TAB = "otherServiceTab";
	public static final String DELETE_ENV_ROW = "deleteEnvRow";
	public static final String ENV_ROW_ID = "envRowID";

	/**
	 * Sub-tab positions passed to setSubTabBarSelectedIndex. The tab branches of onEvent use the
	 * literals 0 to 4 in this same order.
	 */
	public static final int GENERAL_TAB_INDEX = 0;
	public static final int AUTHENTICATION_TAB_INDEX = 1;
	public static final int LOG_TRACE_TAB_INDEX = 2;
	public static final int DB_SERVICE_TAB_INDEX = 3;
	public static final int OTHER_SERVICE_TAB_INDEX = 4;

	/**
	 * View paths, matched against PageInfo.getFileName() and the "pageName" request parameter to
	 * choose help topics, beans, breadcrumb links, session cleanup and apply handling. The confirm
	 * and progress paths are also read through getActionConfirmPage and getActionProgressPage.
	 */
	protected static String APPLY_OPTION_PAGE =
		"/net/listener/applyOption";
	protected static String ACTION_CONFIRM_PAGE =
		"/net/listener/actionConfirm";
	protected static String ACTION_PROGRESS_PAGE =
		"/net/listener/actionProgress";
	protected static String LIST_PAGE =
		"/net/listener/listenersList";
	private static String GENERAL_PAGE =
		"/net/listener/generalPage";
	private static String AUTHENTICATION_TAB_PAGE =
		"/net/listener/authenticationTab";
	private static String LOG_TRACE_PAGE =
		"/net/listener/traceLogPage";
	private static String PROTOCOL_PAGE =
		"/net/listener/addressPage";
	private static String OTHER_SERVICE_TAB_PAGE =
		"/net/listener/otherServiceTab";
	private static String OTHER_SERVICE_PAGE =
		"/net/listener/otherService";
	protected static String DB_SERVICE_PAGE =
		"/net/listener/dbService";
	protected static String DB_SERVICE_TAB_PAGE =
		"/net/listener/dbServiceTab";
	protected static String LISTENER_LOGIN_PAGE =
		"/net/listener/lsnrLogin";


	/** Get help topic of a view page.*/
	protected String getViewHelpTopic(PageInfo pInfo)
	{
		// Fetching the action object can also create one from the selected listener and store it
		// in the session, as getListenerActionObject does when none is stored.
		String topic = null;
		ListenerActionObject actionObject = getListenerActionObject(pInfo);
		// Only action type 10 gets a view help topic. Any other type, or no action object at all,
		// returns null.
		if (actionObject != null &&
			actionObject.getActionType() == 10)
		{
			topic = "net_cs_listener_control_status";
		}
		return topic;
	}
	
	protected String getHelpTopic(PageInfo pInfo)
	{
		String topic = null;
		// Makes sure a session exists before the action object is looked up. The returned session
		// itself is not used here.
		pInfo.getServletRequest().getSession(true);
		  
		String pageName = pInfo.getFileName();
		ListenerActionObject actionObject = getListenerActionObject(pInfo);
		
		if (pageName != null)
		{
			if (s_log.isDebugEnabled())
				s_log.debug("@@@@@@@@ getHelpTopic pageName:  = " + pageName);

			// Order of precedence: the apply-option topic is set first, then any matching action
			// type overwrites it, and the page-name topics apply only when nothing was chosen yet.
			// For example, on the confirm page with an action object of type 7, the result is
			// net_cs_change_tracing, not net_cs_list_actionConfirm.
			if (pageName.equals(APPLY_OPTION_PAGE))
			{
				topic = "net_cs_list_applyOption";
			}

			if (actionObject != null)
			{
				// The action-type tests are separate ifs, but their values do not overlap, so at
				// most one of them sets the topic.
				if (actionObject.getActionType() == 5 || 
					actionObject.getActionType() == 6)
				{
					topic = "net_cs_start_stop_listener_page";
				}

				if (actionObject.getActionType() == 8 || 
				 	actionObject.getActionType() == 9)
				{
					topic = "net_cs_change_logging";
				}

				if (actionObject.getActionType() == 7)
				{
					topic = "net_cs_change_tracing";
				}

				if (actionObject.getActionType() == 3)
				{
					topic = "net_cs_make_em_target";
				}
			}


			// Fallback by page path, reached only when neither the apply-option page nor an action
			// type picked a topic. An unknown page leaves the topic null.
			if (topic == null)
			{
				if (pageName.equals(ACTION_CONFIRM_PAGE))
				{
					topic = "net_cs_list_actionConfirm";
				}
				else if (pageName.equals(ACTION_PROGRESS_PAGE))
				{
					topic = "net_cs_list_actionProgress";
				}
				else if (pageName.equals(LIST_PAGE))
				{
					topic = "net_cs_list_listenersList";
				}
				else if (pageName.equals(GENERAL_PAGE))
				{
					topic = "net_cs_list_generalPage";
				}
				else if (pageName.equals(AUTHENTICATION_TAB_PAGE))
				{
					topic = "net_cs_list_authenticationTab";
				}
				else if (pageName.equals(LOG_TRACE_PAGE))
				{
					topic = "net_cs_list_traceLogPage";
				}
				else if (pageName.equals(PROTOCOL_PAGE))
				{
					topic = "net_cs_nets_addressPage";
				}
				else if (pageName.equals(OTHER_SERVICE_TAB_PAGE))
				{
					topic = "net_cs_list_otherServiceTab";
				}
				else if (pageName.equals(OTHER_SERVICE_PAGE))
				{
					topic = "net_cs_create_other_service";
				}
				else if (pageName.equals(DB_SERVICE_PAGE))
				{
					topic = "net_cs_list_dbService";
				}
				else if (pageName.equals(DB_SERVICE_TAB_PAGE))
				{
					topic = "net_cs_list_dbServiceTab";
				}
				else if (pageName.equals(LISTENER_LOGIN_PAGE))
				{
					topic = "net_cs_list_lsnrLogin";
				}
			}
		}

		return topic;
	}

	/**
	 * Check if session attribute for web config context is available.
	 * <p>Without that attribute only the listener state change and
	 * listener admin events are accepted.
	 * @param pInfo PageInfo instance for current request
	 * @return true if the session state is valid for this request
	 */
	protected boolean validateSessionState(PageInfo pInfo)
	{
		// The web config context is built by the target entry events themselves, so they are the
		// only requests let through without it.
		HttpServletRequest request = pInfo.getServletRequest();
		HttpSession httpSession = request.getSession();
		WebConfigContext context = (WebConfigContext)
			httpSession.getAttribute(CONTEXT_ATTR);
		String command= request.getParameter("event");
		
		// Worked cases: with no context, event "lsnTAdmin" gives true, event "redisplay" gives
		// false, and a missing event gives false. With a context in the session, every request
		// passes.
		if (context == null)
		{
			if ((command == null || 
			   (!command.equals("lsnTStateChange") &&
			    !command.equals("lsnTAdmin")))
			  )
			{
				return false;
			}
			else
			{
				return true;
			}

		}
		return true;
	}

	/**
	 * Class objects for the message bundles, filled on first use by the inline ternaries that call
	 * classForName. Every later lookup reuses the cached Class.
	 */
	static Class netMsgClass;

	static Class listenerMsgClass;

	static Class exportMsgClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the bundle-lookup
	 * ternaries can sit inside plain expressions without their own try blocks.
	 */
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

	
	/**
	 * Most event branches are independent if statements, not one else-if chain. A request can
	 * therefore pass several tests, and the last assignment to returnString wins, unless a branch
	 * returns early. The result is the view path to render, or null when a PageForward was set or
	 * nothing matched.
	 */
	protected String onEvent(
		String topReservedEvent,
		PageInfo pageInfo)
		throws ServletException, IOException {
	
		// Stays null unless a later branch picks a page. A null result together with
		// setPageForward lets the forward decide the next page.
		String returnString = null;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Can be null on entry for the lsnTAdmin and lsnTStateChange events, which
		// validateSessionState lets through without a context.
		WebConfigContext nc =(WebConfigContext)session.getAttribute(CONTEXT_ATTR);

	    // Both bundles use the client locale taken from the request, so error titles and texts
	    // follow the browser language.
	    ResourceBundle netMsg =
		    ResourceBundle.getBundle(
			(netMsgClass==null?(netMsgClass =classForName("oracle.sysman.db.rsc.net.NetMsg")):netMsgClass).getName(),
		    NLSUtil.getClientLocale(request));

		ResourceBundle listenerMsg =
		ResourceBundle.getBundle(
		    (listenerMsgClass==null?(listenerMsgClass =classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass).getName(),
		    NLSUtil.getClientLocale(request));

		// Entry from a monitored listener target. It sets up the context for the target's host,
		// oracle home and admin directory through onNetAdmin. It then loads the named listener and
		// opens the general page in target-admin mode, where Cancel and OK return to the target's
		// home page.
		if ( topReservedEvent.equals("lsnTAdmin") ) {
            //listener target
            String hostName    = request.getParameter("lsnTHost");
            String lsnTNS_Admin= request.getParameter("lsnTTNSAdmin");
            String listenerTargetName= request.getParameter("lsnTName");
			String listenerName = request.getParameter("lsnName");
         	String targetType   = request.getParameter("lsnTType");
    		String oracleHome   = request.getParameter("lsnTOHome");

			ServletContext servletContext =  pageInfo.getServletContext();
			// Target home page URL. It is the forward used after every failure in this branch and
			// the cancel and OK destination on success.
			String targetDest = (TargetUtil.getTargetDest(servletContext
				  ,request
				  ,null
				  ,listenerTargetName
				  ,targetType
				  ,null));
			
			try
	         {
 			// The host name goes into the session before getHost and onNetAdmin run for this
 			// request.
 			session.setAttribute("host", hostName);
            Host host = getHost(pageInfo);
		 	Hashtable errorHashTable = new Hashtable();
			// Three outcomes: a forward returned by onNetAdmin is followed as is; otherwise a
			// non-empty error table is shown and the user goes back to the target page; otherwise
			// the listener is loaded below.
			PageForward pageForward = onNetAdmin(pageInfo
			  ,host
			  ,oracleHome
			  ,lsnTNS_Admin
			  ,errorHashTable
			  ,targetDest
			  ,0
							 );
			if( pageForward != null ){
				//forward as decided by onNetAdmin
				setPageForward(pageInfo,pageForward);
				}
			else if( !errorHashTable.isEmpty() ) {
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"),errorHashTable);
				pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);
				}
			else {
						IOHandlerFactory.getWebIOHandler
						  ( host
						   ,servletContext
						   ,request
						  );
			try {
	        // Read again here because the context read at the top of onEvent may have been null
	        // for this event, before onNetAdmin ran.
	        nc = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
			Listeners listeners = (Listeners)session.getAttribute("listeners");
			  // The listeners collection is created on first use and kept in the session for later
			  // requests.
			  if(listeners == null) {
				listeners = new Listeners();
				session.setAttribute("listeners", listeners);
			  }   
			  // Dropping the cached admin object makes getListenerAdminObject rebuild it for the
			  // listener named in "id" instead of reusing one from an earlier edit.
			  session.removeAttribute("listener");
			  // This marker switches the breadcrumb links to the target form and lets resetCache
			  // clear the target state when the user leaves the listener pages.
			  session.setAttribute("listenerTargetAdmin","yes");
			  session.setAttribute("lsnTType", targetType);
			  session.setAttribute("lsnTName", listenerTargetName);
		      listeners.reinitialize(listenerName
			    ,nc
			    ,pageInfo.getServletContext()
			    ,request );
				
		     // With "id" set, getListenerAdminObject loads this existing listener rather than
		     // creating a new one.
		     session.setAttribute("id", listenerName);

			   //set the destination to return to cancel or OK
			    addCancelDestination(pageInfo,targetDest);
			    // onApplyOption forwards here after a save, adding netCreateOK or netUpdateOK and
			    // netOName so the success message appears on the target page.
			    session.setAttribute("netCreateOK",targetDest);
			    return GENERAL_PAGE;
			  }
				catch(ListenerException e) {
				    // Listener loading failed. The message is shown on the target page instead of
				    // the general page.
				    if (s_log.isDebugEnabled())
				    {
				    	s_log.debug("Error in lsnTAdmin", e);
				    	s_log.debug("ListenerException thrown = " + e.getMessage());
				    }
				    
				    setErrorMessage(request,netMsg.getString("ERROR_TITLE"), e.getMessage());
				    pageForward = new PageForward(targetDest,true);
				    setPageForward(pageInfo,pageForward);
				  }
				}
				 } 
			catch (ContextException ce)
			{
			    // Reached when host or context setup throws ContextException. The user is sent
			    // back to the target page with the exception message.
			    if (s_log.isDebugEnabled())
			    {
			    	s_log.debug("Error in lsnTAdmin", ce);
			    	s_log.debug("ContextException thrown = " + ce.getMessage());
			    }
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"), ce.getMessage());
				PageForward pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);
			}
			catch(NullPointerException npe) {	  
				String localizedMessage = ResourceBundle.getBundle(
					    (netMsgClass==null?(netMsgClass =classForName("oracle.sysman.db.rsc.net.NetMsg")):netMsgClass).getName(),
					    NLSUtil.getClientLocale(request)).getString("NO_CONFIG_LOC");
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"), localizedMessage);
				PageForward pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);				
				}		
			}
	
	
	// Entry from a target page that asks to change the listener state. It requires seven request
	// parameters, sets up the context, and optionally runs a type 6 action right away. It then
	// maps the reported status to an action type and hands over to onAction, which shows the
	// login, confirm or progress page.
	if ( topReservedEvent.equals("lsnTStateChange"))
	{	
	  if(s_log.isDebugEnabled()) {
		  s_log.debug("In onEVent LSN_TARGET_STATUS_CHANGE");
	   	}	  
      //listener target
      String   hostName      = request.getParameter("lsnTHost");
      String   lsnTNS_Admin  = request.getParameter("lsnTTNSAdmin");
      String listenerTargetName= request.getParameter("lsnTName");
	  String listenerName = request.getParameter("lsnName");
      String oracleHome = request.getParameter("lsnTOHome");
      request.getParameter("lsnTSecurity");
      String targetType   = request.getParameter("lsnTType");
      String targetStatus = request.getParameter("lsnTStatus");
      String emdurl = request.getParameter("lsnTEmdUrl");
	  // The agent URL is kept in the session; the LSNR_DOWN path below removes it again after its
	  // direct action.
	  session.setAttribute("lsnTEmdUrl", emdurl);

	  ServletContext servletContext =  pageInfo.getServletContext();

      // Target home page URL, the destination for errors, cancel and OK in this branch.
      String targetDest = (TargetUtil.getTargetDest(servletContext
						  ,request
						  ,null
						  ,listenerTargetName
						  ,targetType
						  ,null));
	
	  if(s_log.isDebugEnabled()) {	
		s_log.debug("hostName="+hostName);
		s_log.debug("lsnTNS_Admin="+lsnTNS_Admin);
		s_log.debug("listenerTargetName="+listenerTargetName);
		s_log.debug("targetStatus="+targetStatus);
		s_log.debug("oracleHome="+oracleHome);
		s_log.debug("targetType="+targetType);
		s_log.debug("listenerName="+listenerName);
	    s_log.debug("emdURL="+emdurl);
	   }
		  
	  //check for validation
	  if(hostName != null && lsnTNS_Admin != null && listenerTargetName != null
	    && targetStatus != null && oracleHome != null && targetType != null && listenerName != null)	
	  {
	    if(s_log.isDebugEnabled()) {	
		   s_log.debug("NO validation error");
	    }	
	    
		// Besides the host, the incoming oracle home and admin directory are kept under
		// HandleRepLsnrDnOH and HandleRepLsnrDnTA before the context is set up.
		try
		{ 

			//set attributes here
			session.setAttribute("host", hostName);

			//Set the Old OracleHome in session
			session.setAttribute("HandleRepLsnrDnOH",oracleHome);
			//Set the old tns admin
			session.setAttribute("HandleRepLsnrDnTA",lsnTNS_Admin);

     		if(s_log.isDebugEnabled()) {
  			  if( session.getAttribute("HandleRepLsnrDn") != null)
					s_log.debug(new StringBuffer().append("#### @@@@ LSNR_DOWN").append((String)session.getAttribute("HandleRepLsnrDn")).toString());
 			  else
		            s_log.debug("#######  LSNR_UP @@@@@@");
			 }

            // The IO handler is built up front because the LSNR_DOWN path below needs it to create
            // its ListenerManager.
            Host host = getHost(pageInfo);
			WebIOHandler webIOHandler =
					     IOHandlerFactory.getWebIOHandler
						  ( host
						   ,servletContext
						   ,request
						  );

		 	Hashtable errorHashTable = new Hashtable();
			// Same three-way outcome as in lsnTAdmin: a forward from onNetAdmin is followed,
			// errors send the user back to the target page, and otherwise the state change
			// continues.
			PageForward pageForward = onNetAdmin(pageInfo
			  ,host
			  ,oracleHome
			  ,lsnTNS_Admin
			  ,errorHashTable
			  ,targetDest
			  ,0
							 );
			if( pageForward != null ){
				//forward as decided by onNetAdmin
				if(s_log.isDebugEnabled()) {
					s_log.debug("forward to login");	
				  }
				setPageForward(pageInfo,pageForward);
				}
			else if( !errorHashTable.isEmpty() ) {
				if(s_log.isDebugEnabled()) {
					s_log.debug("Errors in init, forward to target dest");	
				  }
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"),errorHashTable);
				pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);
				}
			else
			  { 
				try
				 {				
					//Check to see if the listener is not running(DOWN) 
					String handleRepLsnrDn = (String)session.getAttribute("HandleRepLsnrDn");
					// When the session flag equals LSNR_DOWN, a type 6 state action runs at once
					// through a ListenerManager built from the context. Its result is stored as
					// actionResult, and the flag and lsnTEmdUrl are removed so this happens only
					// once.
					if((handleRepLsnrDn != null) && (handleRepLsnrDn.equals("LSNR_DOWN")))
					 {
						 nc = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
						 ListenerActionObject lao = new ListenerActionObject(listenerName,6);
						 ListenerManager lm = 
								new ListenerManager (nc.getCredentials(),webIOHandler,nc.getHost().getHostName(),nc.getOracleHome(),nc.getTNSAdmin());
						 session.setAttribute("actionResult",lm.doStateAction(lao));
						 session.removeAttribute("HandleRepLsnrDn");
						 session.removeAttribute("lsnTEmdUrl");
					  }
					Listeners listeners = (Listeners)session.getAttribute("listeners");
					if(listeners == null) {
						listeners = new Listeners();
						session.setAttribute("listeners", listeners);
					  }   
					// The cached admin object is dropped so the next page builds one for this
					// listener.
					session.removeAttribute("listener");
					listeners.reinitialize(listenerName
					  ,nc
					  ,pageInfo.getServletContext()
					  ,request );

				    // The listeners' action type id is set to 0 before onAction builds an action
				    // object from listeners.getSelectedAction().
				    listeners.setActionTypeID(0);
					session.setAttribute("listenerTargetAdmin","yes");
				    session.setAttribute("lsnTType", targetType);
				    session.setAttribute("lsnTName", listenerTargetName);

					  // Worked mapping: lsnTStatusStarted gives 6, lsnTStatusStopped gives 5, and
					  // any other status keeps 14. onAction uses this value as the page status and
					  // to decide whether a listener login is needed.
					  int action_Type = 14;
					  
					  if("lsnTStatusStarted".equals(targetStatus)){
							action_Type = 6;
						}
					else if("lsnTStatusStopped".equals(targetStatus)){
							action_Type = 5;
						}
					  //call OnAction
					 return  onAction(pageInfo
					  ,targetDest
					  ,targetDest
					  ,action_Type
					  ,listenerMsg.getString("LISTENER_HOME_PAGE")
					  ,listenerName);

                  } catch(Exception e) {
					 // Any failure in onAction or in the LSNR_DOWN path is shown on the target
					 // page, and null is returned so the forward is used.
					 if( s_log.isDebugEnabled() ) {
					 s_log.debug("on Action exception",e);
				    }
				   setErrorMessage(request,netMsg.getString("ERROR_TITLE"),e.getMessage());
				   pageForward = new PageForward(targetDest,true);
				   setPageForward(pageInfo,pageForward);
				   return null;
				 }
			   }//else no errors
			}
           catch(Exception e) {
			 // Setup failures outside the inner try only record the error; returnString stays null
			 // and the later event tests run without a match.
			 setErrorMessage(request,netMsg.getString("ERROR_TITLE"),e.getMessage());
		   }

		} else { //there is validation error forward to home page
				
			// Reached when any of the seven parameters is missing. The error table is passed to
			// setErrorMessage and then filled with the generic validation title and text, and the
			// user goes back to the target page.
			Hashtable errorHashTable = new Hashtable();
			setErrorMessage(request, errorHashTable);
			errorHashTable.put("titleText", listenerMsg.getString("VALIDATION_ERROR"));
			errorHashTable.put("mainText", listenerMsg.getString("PLEASE_CORRECT_ERROR"));

			PageForward pageForward = new PageForward(targetDest,true);
			setPageForward(pageInfo,pageForward);

		    if(s_log.isDebugEnabled()) {
			 s_log.debug("There is a validation error foward to home page");
		    }
		
		   }

        }

			
		// The onListenerApply forward URL carries this event together with the port, state,
		// protocol, password and GUID parameters that getListenerApplyOptionPage reads.
		if ( topReservedEvent.equals("lsnApplyOption") )
		{
			return getListenerApplyOptionPage(pageInfo);
		}
		
		// Removes the monitored target and then the listener configuration. No page is chosen
		// here, so returnString stays as it was.
		if ( topReservedEvent.equals("targetDelete") )
		{
			onDeleteAndRemoveTarget(pageInfo);			
		}
		
		// For every tab switch the form is bound first, so edits on the current tab are kept. If
		// binding reports errors, the page named in "pageName" is shown again with the errors.
		// Otherwise the tab index is stored on the main bean and the tab's page is returned, for
		// example index 0 and the general page here.
		if ( topReservedEvent.equals("generalTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(0);
			}
			return GENERAL_PAGE;
		}
		else if ( topReservedEvent.equals("authenticationTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(1);
			}
			return AUTHENTICATION_TAB_PAGE;
		}
		else if ( topReservedEvent.equals("authStatusChanged") )
		{
			// The authentication choice changed. The form is bound without validation and the same
			// page is shown again so dependent fields can update.
			handleSubmitForm(pageInfo,false);
			return request.getParameter("pageName");
		}
		else if ( topReservedEvent.equals("logTraceTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(2);
			}
			return LOG_TRACE_PAGE;
		}
		else if ( topReservedEvent.equals("dbServiceTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(3);
			}
			return DB_SERVICE_TAB_PAGE;
		}
		else if ( topReservedEvent.equals("otherServiceTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(4);
			}
			return OTHER_SERVICE_TAB_PAGE;
		}		
		
		else if ( topReservedEvent.equals("action") )
		{
			// Starts a state action for the listener selected in the list. A listener whose bean
			// reports a running state gets action type 6, otherwise 5. Cancel goes back to the
			// controller, and OK returns with event=redisplay so the list reloads.
			onSubmitForm(pageInfo);
			
			String listener = getSelectedListenerName(pageInfo);
			if ( listener!= null)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("listener:"+listener);
				}
				
                Listeners listeners = (Listeners)session.getAttribute("listeners");
                ListenerBean listenerBean = null;
                try
                {
                    // A lookup failure is only logged and leaves listenerBean null.
                    listenerBean = listeners.getListener(listener);
                }
                catch (Exception le)
                {
                    if ( s_log.isDebugEnabled() )
                    {
                        s_log.debug("ListenerController: Error while trying to get listener"
                                    + "   "
                                    + listener);
                    }
                }

                String listenerDest = getDefaultControllerURL(pageInfo.getServletRequest());
                
                String returnURL = getDefaultControllerURL(pageInfo.getServletRequest()) + "?event="+"redisplay";
                
                returnString = onAction(pageInfo
                                       ,listenerDest
                                      ,returnURL
									  ,listenerBean.getState()? 6:5
                                      ,listenerMsg.getString("LISTENERS_PAGE")
                                      ,listener);
                
			}
		}
		
		if ( topReservedEvent.equals("doAction") )
		{			
			// The confirm page submits this event; handleWait binds the form and picks the
			// progress page.
			returnString = handleWait(pageInfo);
		}
		else if (topReservedEvent.equals("completeAction"))
		{
			// The progress page submits this event; handleCompleteAction runs the action and sets
			// the forward, returning null.
			returnString = handleCompleteAction(pageInfo);
		}
		//Processing of Add listener button
		if ( topReservedEvent.equals("add") )
		{
			// Removing "id" and "listener" makes getListenerAdminObject create a new listener
			// object. After a save, netCreateOK sends the user back to the redisplayed list.
			session.removeAttribute("id");
			session.removeAttribute("listener");
		    addCancelURL(pageInfo,null);
			session.setAttribute("netCreateOK", getDefaultControllerURL(pageInfo.getServletRequest())+ "?event="+"redisplay");
			
            returnString = GENERAL_PAGE;
		}
		if ( topReservedEvent.equals("edit") )
		{
			// Editing an existing listener: its name goes into "id" so getListenerAdminObject
			// loads it. Nothing happens when no listener is selected.
			String listener = getSelectedListenerName(pageInfo);
			if ( listener != null)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected listener = " + listener);
				}
				session.setAttribute("id", listener);
				addCancelURL(pageInfo,null);
				session.setAttribute("netCreateOK", getDefaultControllerURL(pageInfo.getServletRequest())+ "?event="+"redisplay");
				returnString = GENERAL_PAGE;
			}
		}
		
		// Runs the listener search through the SDK progress page as a single-step ProcessBean. The
		// page header shows the admin directory, or is empty when there is no context. On
		// completion the user returns to the redisplayed list.
		if( topReservedEvent.equals("search") )
		{
			Listeners listeners = (Listeners)session.getAttribute("listeners");
			listeners.setListenerToSearch(request.getParameter("listenerToSearch"));
			NetUtil.ProcessingCode processingCode = new NetUtil.ProcessingCode();
			String tnsAdmin = "";
			WebConfigContext wcc = (WebConfigContext)request.getSession().getAttribute(CONTEXT_ATTR);
			if (wcc !=null)
			{
				tnsAdmin = wcc.getTNSAdmin();
			}
			// The local netMsg is replaced with the export bundle only to read IN_PROGRESS. No
			// later test matches the search event, so the ERROR_TITLE lookups in other branches
			// are not affected.
			netMsg = ResourceBundle.getBundle(((exportMsgClass==null)?(exportMsgClass=classForName("oracle.sysman.db.rsc.impexp.ExportMsg")):exportMsgClass).getName(),
			NLSUtil.getClientLocale(request));
			String primaryStep = netMsg.getString("IN_PROGRESS");

			ProcessBean processBean = new ProcessBean();
			processBean.setProcessingObject(processingCode);
			processBean .addStep("methodForTheOnlyStep", primaryStep);
			processBean.setPageHeader(tnsAdmin);
			processBean.setPrimaryMessage(primaryStep);
			processBean.setSecondaryMessage("");			

			String returnURL = getDefaultControllerURL(pageInfo.getServletRequest())+ "?event="+"redisplay";
			processBean.setReturnURL(returnURL);    
			
			processBean.setSelectedGlobalTabOrButton("targets");
			processBean.setSelectedGlobalHeader("allTargets");
			processBean.setHelpTopic("net_cs_list_listenersList");
			
			// The bean is stored on the request before the progress-page forward is built from it.
			processBean.storeData(request);
			
			returnString = null;
			PageForward forward = ProgressPageUtils.getPageForwardForProgressPage(request, processBean);
			setPageForward(pageInfo, forward);
		}	
		
		if ( topReservedEvent.equals("addDBService") )
		{
			// Current listener edits are bound without validation before leaving the tab. Removing
			// "dbService" makes getDBServiceObject start a new service from
			// dbServices.getNewService().
			handleSubmitForm(pageInfo,false);
			//remove any previously selected service
			session.removeAttribute("dbService");

			HashMap params = new HashMap();
			params.put("event", "dbServiceTab");
			addCancelURL(pageInfo, params);

			returnString = DB_SERVICE_PAGE;
			// The mode is set on the request for this render and in the session so that later
			// events on the page, such as show, hide or a failed apply, can restore it.
			request.setAttribute("mode", "create");
			session.setAttribute("mode", "create");
		}
		
		if ( topReservedEvent.equals("addOtherService") )
		{
			// Like addDBService. The environment rows are dropped as well, so setRequestAttributes
			// builds a new OtherServiceEnvsUI for the new service.
			handleSubmitForm(pageInfo,false);
			HashMap params = new HashMap();
			params.put("event", "otherServiceTab");
			addCancelURL(pageInfo, params);

			//remove any previously selected service
			session.removeAttribute("otherService");
			session.removeAttribute("otherServiceEnvsList");
			
			request.setAttribute("mode","create");
			session.setAttribute("mode","create");
			returnString = OTHER_SERVICE_PAGE;
		}
		
		if ( topReservedEvent.equals("show") )
		{
			// show and hide only switch the advanced-options display of the address being edited,
			// then render the same page with the mode taken from the session.
			handleSubmitForm(pageInfo,false);
			ProtocolAddress address = getAddress(pageInfo);
			if (address != null)
			{
				address.setShowAdvancedOptions(true);
			}
			request.setAttribute("mode", session.getAttribute("mode"));
			return request.getParameter("pageName");
		}
		
		if ( topReservedEvent.equals("hide") )
		{
			handleSubmitForm(pageInfo,false);
			ProtocolAddress address = getAddress(pageInfo);
			if (address != null)
			{
				address.setShowAdvancedOptions(false);
			}		
			request.setAttribute("mode", session.getAttribute("mode"));
			return request.getParameter("pageName");
		}
		if ( topReservedEvent.equals("addAnotherEnvsRow")){

			// The one-argument handleSubmitForm returns null when binding succeeds, and otherwise
			// a page to show. A row is added only on success.
			returnString = handleSubmitForm(pageInfo);
			if (returnString == null){
				OtherServiceEnvsUI otherServiceEnvsList = (OtherServiceEnvsUI)session.getAttribute("otherServiceEnvsList");
				if (otherServiceEnvsList != null){
					otherServiceEnvsList.addAnotherRow();
			   	}
				request.setAttribute("mode", session.getAttribute("mode"));
			   	returnString = OTHER_SERVICE_PAGE;
				}
			else
			 {
				 request.setAttribute("mode", session.getAttribute("mode"));
			   }	
		 }
		else if (topReservedEvent.equals("deleteEnvRow") ) {
					// envRowID must be a decimal integer. It comes from the delete link set up in
					// setRequestAttributes, whose URL ends with "envRowID=".
					handleSubmitForm(pageInfo);
				   	OtherServiceEnvsUI otherServiceEnvsList = (OtherServiceEnvsUI)session.getAttribute("otherServiceEnvsList");
					 int rowToDelete = (Integer.valueOf(request.getParameter("envRowID"))).intValue();
					 if (otherServiceEnvsList != null){
					 	otherServiceEnvsList.removeRowAt(rowToDelete);
					}
					request.setAttribute("mode", session.getAttribute("mode"));
			   	returnString = OTHER_SERVICE_PAGE;					
				}
		if (topReservedEvent.equals("applyAddress"))
		{
			// Only a successful binding clears the address being edited and returns to the general
			// page. On failure the mode is restored for the redisplayed address page.
			returnString = handleSubmitForm(pageInfo);
			if (returnString == null ){
					session.removeAttribute("address");
					popCancelURL(pageInfo);
                    returnString = GENERAL_PAGE;
				}
			else{
				request.setAttribute("mode", session.getAttribute("mode"));
			}
			
		}
		
		if (topReservedEvent.equals("createAddress"))
		{
			// Saves the address being edited into the listener bean. It first validates the
			// address. For a TCP address it then refuses a port that another listener already
			// uses, except when an edit left host and port unchanged. Finally it copies the
			// presentation and IMAP flags, and replaces the original address (edit) or adds the
			// new one (create).
			returnString = handleSubmitForm(pageInfo);
			if (returnString == null ){
				ProtocolAddress address = (ProtocolAddress)session.getAttribute("address");
				// A non-null page means validation failed; that page is shown with the errors.
				String pageName = validateProtocolAddress(pageInfo, address);
				if(pageName != null)
					return pageName;
				ListenerAdminObject object = getListenerAdminObject(pageInfo);
					ListenerBean origBean = (ListenerBean) object.getOriginalAttributes();
					ListenerBean bean = (ListenerBean) object.getCurrentAttributes();
					String mode = (String)session.getAttribute("mode");
					ProtocolAddress origAdress = null;
					String oldPort = null;
					String oldHost = null;
					// origAddress exists only in edit mode. In create mode oldPort and oldHost
					// stay null, and isPortOccupied receives a null old host.
					if (mode.equals("edit"))
					{
						origAdress = (ProtocolAddress)session.getAttribute("origAddress");
					}
					if (origAdress instanceof TCPAddress) 
					{
						oldPort = ((TCPAddress)origAdress).getPort(); 
						oldHost = ((TCPAddress)origAdress).getHost(); 
					}
					String port = null;
					if (address instanceof TCPAddress) 
					{
						port = ((TCPAddress)address).getPort(); 
						Listeners listeners = (Listeners)session.getAttribute("listeners");
						if(listeners != null){
							String listenerOccupiedPort = null;
							try{
							if (s_log.isDebugEnabled()) {
								s_log.debug("@@@@@  OldPort:: " +oldPort +" NewPort:: " +port);
								s_log.debug("@@@@@  OldHost:: " +oldHost +" NewHost:: " +((TCPAddress)address).getHost());
							}

							if (mode.equals("edit"))
							{
								 // Compared with trim and equalsIgnoreCase. For example, editing
								 // port 1521 to 1522 on the same host runs the check, while "
								 // 1521" against "1521" on the same host skips it and counts as
								 // unoccupied.
								 if(!(oldPort.trim().equalsIgnoreCase(port.trim())) || 
									!(oldHost.trim().equalsIgnoreCase(((TCPAddress)address).getHost().trim())))
									{
										listenerOccupiedPort =  listeners.isPortOccupied(address, oldHost);	
										if (s_log.isDebugEnabled()) {
											s_log.debug("@@@@@  else part of EDIT existingListener = " +listenerOccupiedPort);
										}
									}	
									else
									{
										listenerOccupiedPort = null;
										if (s_log.isDebugEnabled()) {
											s_log.debug("@@@@@  existingListener = NULL");
									  }
									}
							}
							else
							{
								listenerOccupiedPort =  listeners.isPortOccupied(address, oldHost);	
								if (s_log.isDebugEnabled()) {
									s_log.debug("@@@@@  CREATE existingListener = " +listenerOccupiedPort);
								}
							}
								
							}catch(Exception e){
								if(s_log.isDebugEnabled()) {
								s_log.debug("ListenerController: Error while trying to get listener port occupied");
								}
							}
								// The port is taken: the error names the port and the listener
								// that holds it. The edited address is dropped and the bean goes
								// back to a clone of the original attributes, so the whole edit is
								// discarded, not only the address.
								if (listenerOccupiedPort != null ){
									String[] options = {port, listenerOccupiedPort};
									if (s_log.isDebugEnabled()) {
										s_log.debug("Listener " + listenerOccupiedPort +" is already listening on the port "+ port);
									}
									setErrorMessage(request, netMsg.getString("ERROR_TITLE"),MessageFormat.format(listenerMsg.getString("LISTENER_PORT_OCCUPIED_ERROR"), options));
									session.removeAttribute("address");
									session.removeAttribute("protPrefix");	
									session.removeAttribute("mode");
									if (origBean != null) 
									{
										object.setCurrentAttributes((ListenerBean)origBean.clone());
										if (s_log.isDebugEnabled()) {
										s_log.debug("There is no change to the listener since port already occupied");
										}
									}
								popCancelURL(pageInfo);
								return GENERAL_PAGE;
							}
						}
					}
		
					String modeForCreate = (String)session.getAttribute("mode");
					
					// HTML forms send no parameter for an unchecked box, so a missing
					// "presentation" or "imap" parameter means false.
					if (request.getParameter("presentation") == null){
						address.setPresentation(new Boolean("false"));
					}
					else {address.setPresentation(new Boolean("true")); 
					}
					if (request.getParameter("imap") == null) {address.setImap(new Boolean("false")); }
					else {address.setImap(new Boolean("true")); }
					// The listener bean takes the address's new flags, so the choices made on the
					// address page reach the listener configuration.
					bean.setIMAP(address.getNewImap());
					bean.setPresentation(address.getNewPresentation());
					// In edit mode the original address object is swapped for the edited one; in
					// create mode the new address is appended.
					if (modeForCreate.equals("edit"))
					{  	
						bean.replaceAddress((ProtocolAddress)session.getAttribute("origAddress"),address); 
					}
					else
					{	
						bean.addAddress(address.getAddress()); 
					}
					// All address-editing keys are cleared, so the next address page starts from a
					// clean state.
					session.removeAttribute("address");
					session.removeAttribute("origAddress");
					session.removeAttribute("protPrefix");
					session.removeAttribute("mode");
					popCancelURL(pageInfo);
                    returnString = GENERAL_PAGE;	
			}
			else{
				request.setAttribute("mode", session.getAttribute("mode"));
			}
		 }
			
		if ( topReservedEvent.equals("editOtherService") )
		{
			// Only a selected row opens the editor. setMode(1) marks the service as edited, while
			// getBean sets mode 0 for addOtherService.
			StaticService service = getSelectedOtherService(pageInfo);
			if (service != null)
			{
				HashMap params = new HashMap();
				params.put("event", "otherServiceTab");
				addCancelURL(pageInfo, params);
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected other service = " + service.toString());
				}
				session.setAttribute("otherService", service);
				service.setMode(1);
				request.setAttribute("mode", "edit");
				session.setAttribute("mode", "edit");
				returnString = OTHER_SERVICE_PAGE;
			}
		}
		
		if ( topReservedEvent.equals("editDBService") )
		{
			// Opens the selected database service for editing; with no selection nothing changes
			// and no page is picked here.
			StaticService service = getSelectedDBService(pageInfo);
			if (service != null)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected DB service = " + service.toString());
				}
				session.setAttribute("dbService", service);
				HashMap params = new HashMap();
				params.put("event", "dbServiceTab");
				addCancelURL(pageInfo, params);
				request.setAttribute("mode", "edit");
				session.setAttribute("mode", "edit");
				returnString = DB_SERVICE_PAGE;
			}
		}
		
		if ( topReservedEvent.equals("addAddress") )
		{
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
			// The protocol prefix comes from the protocol chosen on the general page. Removing
			// "address" makes getAddress build a new address for that prefix through
			// AddressFactory.
			String prefix = ProtocolAddress.getProtocolPrefix(bean.getSelectedProtocolID());
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("Selected protocol to add= " + prefix);
			}
			
			session.setAttribute("protPrefix", prefix);
			session.removeAttribute("address");
			returnString = PROTOCOL_PAGE;
			request.setAttribute("mode", "create");
			session.setAttribute("mode", "create");	
			HashMap params = new HashMap();
			params.put("event", "generalTab");
			addCancelURL(pageInfo, params);
		}
		if (topReservedEvent.equals("changePresentation")) {
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
		    // Presence of the checkbox parameter sets the flag on the listener bean, then the same
		    // page is shown again with the session mode.
		    String presenting = request.getParameter("presentation");
			if(presenting == null){
				bean.setPresentation(new Boolean("false"));
			}
			else{
				bean.setPresentation(new Boolean("true"));
			}
		   	if ( s_log.isDebugEnabled() )
			{
				s_log.debug("@@@@@ Selected Presentation = " + bean.getPresentation().toString());
				s_log.debug("@@@@@ Presenting = " + presenting);
				s_log.debug("@@@@@ Request Mode = " + (String)request.getAttribute("mode"));
				s_log.debug("@@@@@ Session Mode = " + (String)session.getAttribute("mode"));
			}
			request.setAttribute("mode",session.getAttribute("mode"));
			return request.getParameter("pageName");
		    }
		if (topReservedEvent.equals("changeIMAP")) {
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
		    // Same pattern as changePresentation, for the IMAP flag.
		    String imap = request.getParameter("imap");
			if(imap == null){
				bean.setIMAP(new Boolean("false"));
			}
			else{
				bean.setIMAP(new Boolean("true"));
			}
		   	if ( s_log.isDebugEnabled() )
			{
				s_log.debug("@@@@@ Selected IMAP = " + bean.getIMAP().toString());
				s_log.debug("@@@@@ imap = " + imap);
				s_log.debug("@@@@@ Request Mode = " + (String)request.getAttribute("mode"));
				s_log.debug("@@@@@ Session Mode = " + (String)session.getAttribute("mode"));
			}
			request.setAttribute("mode",session.getAttribute("mode"));
			return request.getParameter("pageName");
		    }
		if (topReservedEvent.equals("changeProtocol")) {
			// A different protocol needs a different address type. The old address is removed and
			// the page goes back to create mode with the new prefix.
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
			String prefix = ProtocolAddress.getProtocolPrefix(bean.getSelectedProtocolID());
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("Selected protocol to add= " + prefix);
			}
			session.setAttribute("protPrefix", prefix);
			session.removeAttribute("address"); //remove a changed address
			request.setAttribute("mode", "create");
			session.setAttribute("mode", "create");
			return request.getParameter("pageName");
			}
		
		if ( topReservedEvent.equals("editAddress") )
		{
			handleSubmitForm(pageInfo,false);
            
			// A clone of the selected address is edited, so cancelling leaves the listener's own
			// address untouched. On save, createAddress replaces the original kept under
			// "origAddress".
			ProtocolAddress address = getSelectedAddress(pageInfo);
			ListenerBean listBean = (ListenerBean)getListenerAdminObject(pageInfo).getCurrentAttributes();
			ProtocolAddress addressObj = listBean.cloneAddress(address);
			String endPoints[] = listBean.getListenerObject().enumEndpointsArray();
			String endPoint = "";
			// The endpoint strings are joined and searched as text. With PRESENTATION and IMAP
			// both present, both flags become true; with PRESENTATION alone, presentation is true
			// and IMAP false; without PRESENTATION, only presentation is set to false and IMAP
			// keeps its value.
			for (int i=0; i < endPoints.length; i++){
				 endPoint = endPoint + endPoints[i]; 
			 }
			if (endPoint.indexOf("PRESENTATION") != -1){
				if (endPoint.indexOf("IMAP") != -1) {
			       	listBean.setIMAP(new Boolean("true")); 
				    listBean.setPresentation(new Boolean("true")); 
				} else {
					listBean.setIMAP(new Boolean("false")); 
					listBean.setPresentation(new Boolean("true"));
				}
			} else {
				listBean.setPresentation(new Boolean("false"));
			}
            
			// A null clone is only logged and no page is picked here.
			if (addressObj != null)
			{	
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected address = " + addressObj.toString());
				}
				//use the client locale
				addressObj.setLocale(NLSUtil.getClientLocale(request));
				session.setAttribute("address", addressObj);
				session.setAttribute("origAddress", address);
				addressObj.getProtocol();
				returnString = PROTOCOL_PAGE;
				request.setAttribute("mode", "edit");
				session.setAttribute("mode", "edit");		
				HashMap params = new HashMap();
				params.put("event", "generalTab");
				addCancelURL(pageInfo, params);
			}
			else
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("The clone for the address " + address + " is null ");
				}
			}
		}
		
		if ( topReservedEvent.equals("deleteOtherService") )
		{
			// The table returns a row index within the visible page. The index of the first
			// visible row is added to get the absolute position: row 2 on a page starting at row
			// 10 removes service 12. A negative index, meaning no selection, changes nothing.
			int toDelete = getSelectedOtherServiceIndex(pageInfo);
			if(s_log.isDebugEnabled()){
				s_log.debug("Index to be deleted : "+toDelete);
			}
			if (toDelete >= 0)
			{
				OtherServices services = (OtherServices)session.getAttribute("otherServices");
				if (services != null)
				{
					if ( s_log.isDebugEnabled() )
					{
						s_log.debug("Other service to Delete= " + toDelete);
					}
					OtherServicesUI servicesUI = services.getOtherServicesUI();
					if(servicesUI != null){
						services.removeServiceAt(toDelete+servicesUI.getIndexOfFirstVisibleRow());					
					}
				}
				return OTHER_SERVICE_TAB_PAGE;
			}
		}
		
		if ( topReservedEvent.equals("deleteDBService") )
		{
			// Same visible-to-absolute index conversion as for other services, but the page named
			// in the request is shown again instead of the tab page.
			int toDelete = getSelectedDBServiceIndex(pageInfo);
			if ( toDelete >= 0)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("DBService to delete address = " + toDelete);
				}
				DBServices services =(DBServices ) session.getAttribute("dbServices");
				if (services != null)
				{
					DBServicesUI servicesUI =services.getDBServicesUI();
					if(servicesUI != null){
						services.removeServiceAt(toDelete+servicesUI.getIndexOfFirstVisibleRow());						
						}
				}
				return request.getParameter("pageName");
			}		
		}
		
		
		if ( topReservedEvent.equals("deleteAddress") )
		{
			// Removes the selected address from the listener's current attributes only; nothing is
			// written to the configuration until the listener is applied.
			ProtocolAddress addressToDelete = getSelectedAddress(pageInfo);
			if ( addressToDelete != null )
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected address = " + addressToDelete.toString());
				}
				
				ListenerAdminObject mainNetBean = getListenerAdminObject(pageInfo);
				ListenerBean listener = (ListenerBean )mainNetBean.getCurrentAttributes();
				listener.deleteAddress(addressToDelete.getAddress());
				return request.getParameter("pageName");
			}
		}
		
		return returnString;
	}

	/*
	 * Protocol Address specific validation
	 *
	 * @param PageInfo info
	 *
	 * @param ProtocolAddress
	 */
	protected String validateProtocolAddress(PageInfo info , ProtocolAddress protAdd)
	{
		// Collects errors from the address's own validate and from the inherited isValidAddress.
		// On errors, handleValidationError picks the page to show, and a null page also pops the
		// cancel URL. Returns null when the address is valid or is null.
		String pageName = null;
		if ( protAdd != null )
		{
			HttpServletRequest req = info.getServletRequest();
			HttpSession session    = req.getSession();
			Hashtable errors       = new Hashtable();
			protAdd.validate( errors );

			isValidAddress( info, errors );
			
			if ( ! errors.isEmpty() )
			{
				pageName = handleValidationError( info, errors );
				if ( pageName == null )
				{
					popCancelURL( info );
				}

				// remove flag so cache is not reset
				session.removeAttribute( "RESET_CACHE" );

				// restore mode after error
				req.setAttribute("mode",session.getAttribute("mode"));
			}
		}

		return pageName;
	}

	/**
	 * A view-detail cancel URL in the session takes priority over the base cancel handling and is
	 * used only once.
	 */
	protected String onCancel(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		String cancelURL = (String)servletRequest.getSession().getAttribute("viewDetailCancelURL");
		// the cancel url is used only once, so remove it from session
		servletRequest.getSession().removeAttribute("viewDetailCancelURL");
		
		if(cancelURL == null)
		{
			return super.onCancel(info);
		}
		// The cancel history entry is popped so it does not linger after the redirect.
		popCancelURL(info);
		PageForward forward = new PageForward(cancelURL, true);
		setPageForward(info ,  forward );
		if( s_log.isDebugEnabled())
			s_log.debug("ListenerController.onCancel page forward to cancel url=" + cancelURL);
		return null;
	}


	/**
	 * Calls executeActionComplete and forwards to next page.
	 * Sets error page and error page message if the executeActionComplete throws any exception.
	 * @param info - pageInfo object
	 */
	protected String handleCompleteAction(PageInfo info)
	{
		// Order matters: the action object is fetched, the form is bound so confirmed options
		// reach the object, and then the action runs. Any exception is shown as an error, and null
		// is returned in every case so the forward or the error decides the page.
		HttpServletRequest servletRequest = info.getServletRequest();
		try
		{
			ListenerActionObject listenerActionObject = getListenerActionObject(info);

			/* get the forms data*/
			onSubmitForm(info);

			 if( s_log.isDebugEnabled())
				 s_log.debug("handleCompleteAction calling executeActionComplete" );

			/* complete the action*/
			 executeActionComplete(info, listenerActionObject);

			 if( s_log.isDebugEnabled())
				 s_log.debug("executeActionComplete done" );

			 if( s_log.isDebugEnabled())
				 s_log.debug("Forwarding to :" + listenerActionObject.getOkUrl());

			 // a view action goes back to the detail view of the cancel url
			if(listenerActionObject.getActionType() == 10)
				setPageForward(info ,  new PageForward
						(listenerActionObject.getCancelUrl() + "?event=" + "viewDetail" ,  true ));
			else
			{
				// Joined with "&", so the OK URL is expected to carry a query already, as the
				// event=redisplay URL built in onEvent does.
				setPageForward(info ,  new PageForward
										(listenerActionObject.getOkUrl() + "&" +
										 "actionMsg" +  "=" + "true" + "&" +
										 "netOName" + "=" + listenerActionObject.getListenerName() ,  true ));
				info.getServletRequest().getSession().removeAttribute("listenerActionObject");
			}

		}
		catch(Exception e)
		{
			if( s_log.isDebugEnabled())
				s_log.debug("Exception in handleCompleteAction", e);
			ResourceBundle netMsgBundle = ResourceBundle.getBundle(( netMsgClass != null ? netMsgClass : (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
			setErrorMessage(info.getServletRequest(), netMsgBundle.getString("ERROR_TITLE"), e.getMessage() );
		}
		return null;
	}

	protected String handleWait(PageInfo info) throws ServletException, IOException
	{
		// removing cancel dest. from session
		popCancelURL(info);

		/* get the forms data*/
		onSubmitForm(info);

		return getProgressPage(info);
	}


    protected String getPageForListenerAuth(
		ListenerLogin listenerLogin,
		PageInfo info,
		String cancelUrl
		)
	{
		// Returns null when the login is accepted. Otherwise the login bean, the cancel
		// destination and the current URL (as referer) are stored, and the login page is returned.
		// After a correct password, onApply forwards back to that referer.
		HttpServletRequest servletRequest = info.getServletRequest();
		
    	HttpSession session = servletRequest.getSession(true);

    	Hashtable formErrors = verifyLsnrPassword(info, listenerLogin);
    	// A null table counts as success too, which verifyLsnrPassword returns when there is no
    	// login bean or no listeners collection.
    	if (formErrors == null || formErrors.isEmpty()) {
    		//Yes: login creds OK
    		return null;
    	} else {
    		if( s_log.isDebugEnabled())
                s_log.debug("listener credentials failed--> redirecting to login page");
    		
    		listenerLogin.setLocale(NLSUtil.getClientLocale(servletRequest));
    		session.setAttribute("netLsnrLoginBean", listenerLogin);
    		addCancelDestination(info, cancelUrl);
			session.setAttribute(LSNR_LOGIN_REFERER_ATTR, getCurrentUrl(info));
    		return LISTENER_LOGIN_PAGE;    		
    	}
	}

	protected Hashtable verifyLsnrPassword(PageInfo info)
	{
    	// Checks the bean that getPageForListenerAuth left under "netLsnrLoginBean" for the login
    	// page.
    	ListenerLogin lsnloginbean = (ListenerLogin)info.getServletRequest().getSession(true).getAttribute("netLsnrLoginBean");
    	return verifyLsnrPassword(info, lsnloginbean);
	}

	
    protected Hashtable verifyLsnrPassword(PageInfo info, ListenerLogin lsnrLoginBean)
	{
    	Hashtable formErrs = null;
    	
		// Returns null, which callers treat as success, when there is no bean or no listeners
		// collection. Otherwise ListenerLogin.login runs against the session's context and returns
		// its error table.
		if (lsnrLoginBean == null)
		{
	    	return formErrs;
		}
    	HttpSession session = info.getServletRequest().getSession(true);        
                
    	Listeners listeners = (Listeners)session.getAttribute("listeners");
    	
		if(listeners != null)
		{
			WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
			WebIOHandler webHandler = IOHandlerFactory.getWebIOHandler
			 (context.getHost(), info.getServletContext(), info.getServletRequest());
	    	
        	formErrs = lsnrLoginBean.login(context, webHandler, listeners);	    	
		}
    	
        return formErrs;        
	}

    
    protected Object getListenerLoginBean(PageInfo pageInfo)
    {
    	// Returns the login bean under the generic session key; getBean hands it to the login
    	// page.
    	return pageInfo.getServletRequest().getSession(true).getAttribute("netLsnrLoginBean");
    }

    
    protected ListenerLogin getListenerLoginBean(String listenerName, PageInfo pageInfo)
    {
    	HttpSession session = pageInfo.getServletRequest().getSession(true);
    	// One login bean per listener name: for listener L1 the key is netLsnrNameLoginBean_L1. A
    	// password entered once is reused by later actions on that listener in the same session.
    	String ssnAttr = "netLsnrNameLoginBean_"+listenerName;
    	ListenerLogin lgnBean = (ListenerLogin)session.getAttribute(ssnAttr);
		if (lgnBean == null)
		{
			lgnBean = new ListenerLogin(listenerName);
			session.setAttribute(ssnAttr, lgnBean);
		}
		return lgnBean;
    }

    
    
	protected String onAction(PageInfo info, String cancelUrl, String okUrl,
			int actionType, String originPage, String listenerName)
	{
		if( s_log.isDebugEnabled())
			s_log.debug("OnAction :IN");

                WebConfigContext m_context_web = (WebConfigContext)info.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
                TargetInfo curTInfo=null;
                try
		{
                    // Looks up whether the listener is a monitored target. A failure ends the
                    // action with the error page.
                    curTInfo = m_context_web.getHost().getListenerTargetInfo(info.getServletContext(),info.getServletRequest(),listenerName, m_context_web.getTNSAdmin());
                }catch(Exception ee)
                {
                    ResourceBundle netMsgBundle = NLSUtil.getBundle(( listenerMsgClass != null ? listenerMsgClass : (listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(), info.getServletRequest());
                    setErrorMessage( info.getServletRequest(), netMsgBundle.getString("ERROR_TITLE"), ee.getMessage());
                    return ERROR_PAGE;
                }
                // Marks the session so handleTargetPostAction collects the target's metrics after
                // the action. The target type and name go into the session for that step.
                if(curTInfo != null)
                {
                    info.getServletRequest().getSession().setAttribute("isListenerTarget", "yes");
                    info.getServletRequest().getSession().setAttribute("lsnTType", curTInfo.m_targetType);
                    info.getServletRequest().getSession().setAttribute("lsnTName", curTInfo.m_targetName);
                }
		ListenerLogin listenerLoginBean = getListenerLoginBean(listenerName, info);
		ListenerActionObject listenerActionObject = createListenerActionObject(info, listenerName);
	
		// This condition is true only when actionType is 6 and the created object's type is not 3.
		// For example, actionType 5 needs no login, while 6 with an object of type 7 does.
		if(! (listenerActionObject.getActionType() == 3
											|| actionType != 6))
		{

			if( s_log.isDebugEnabled())
				s_log.debug("check login" );



			String gotoNext = getPageForListenerAuth(listenerLoginBean, info, cancelUrl);
			if (gotoNext != null)
			{
				return gotoNext;
			}
		}

		HttpServletRequest servletRequest = info.getServletRequest();
		// Stores the page status, the URLs and the origin on the action object. The cancel URL is
		// also pushed as the cancel destination, and handleWait pops it later.
		if(listenerActionObject != null)
		{
			listenerActionObject.setPageStatus(actionType);
			listenerActionObject.setOkUrl(okUrl);
			listenerActionObject.setOriginPage(originPage);
			listenerActionObject.setCancelUrl(cancelUrl);
                        /* Set the cancel destinattion*/
                        addCancelDestination(info,listenerActionObject.getCancelUrl());

                        if( s_log.isDebugEnabled())
				s_log.debug("Setting cancel:" + listenerActionObject.getCancelUrl());
		}
		HttpSession session = servletRequest.getSession();
		Listeners listeners = (Listeners)session.getAttribute("listeners");
		if(listeners != null)
		{
			WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
			WebIOHandler webHandler = IOHandlerFactory.getWebIOHandler
			 (context.getHost(), info.getServletContext(), info.getServletRequest());
			ListenerManager listenerManager = new ListenerManager(context.getCredentials(), webHandler, context.getHost().getHostName(), context.getOracleHome(), context.getTNSAdmin());
			listenerManager.setListeners(listeners);
			// The password from this listener's login bean travels with the action object.
			listenerActionObject.setPassword(listenerLoginBean.getPassword());
			try
			{
				// Reads the listener's present state into the action object before confirmation.
				// An empty exception message is replaced by CURRENT_STATUS_ERROR with the listener
				// name filled in.
				listenerActionObject.updateCurrentState(listenerManager);
			}
			catch ( Exception e)
			{
				String errMsg = e.getMessage();
				ResourceBundle netMsgBundle = ResourceBundle.getBundle(( listenerMsgClass != null ? listenerMsgClass : (listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
				if ( errMsg == null || errMsg.trim().length() == 0)
				{
					Object[] arguments = { listenerActionObject.getListenerName(), "" };
					MessageFormat mf = new MessageFormat(netMsgBundle.getString("CURRENT_STATUS_ERROR"));
					errMsg = mf.format(arguments);
				}
				setErrorMessage(servletRequest, netMsgBundle.getString("ERROR_TITLE"), errMsg );
				return ERROR_PAGE;
			}
		}
                // Type 10 skips confirmation and goes straight to the progress page; every other
                // type gets the confirm page.
                if(listenerActionObject.getActionType() == 10)
			return getProgressPage(info);

                return getActionConfirmPage();
	}

	/**
	 * Overridable page choice. getBean, getNavigatorPath and resetCache call this instead of using
	 * the constant directly.
	 */
	protected String getActionConfirmPage()
	{
		return ACTION_CONFIRM_PAGE;
	}

	protected String getActionProgressPage()
	{
		return ACTION_PROGRESS_PAGE;
	}

	public String getProgressPage(PageInfo info)
	{
		// Chooses what follows confirmation. For type 3 it first checks whether a target with the
		// action's target name already exists; if so it sets LISTENER_TARGET_EXISTS as the error
		// and returns null. Otherwise it refreshes the action's header and returns the progress
		// page.
		HttpServletRequest servletRequest = info.getServletRequest();

		ListenerActionObject listenerActionObject = getListenerActionObject(info);
		ResourceBundle netMsgBundle = ResourceBundle.getBundle(( netMsgClass != null ? netMsgClass : (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
		if(listenerActionObject.getActionType() == 3)
                {
                    WebConfigContext m_context_web = (WebConfigContext)info.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
                    boolean bTarget = m_context_web.getHost().isTargetInfo(info.getServletContext(),  info.getServletRequest(), listenerActionObject.getTargetName());
                    if(s_log.isDebugEnabled())
                        s_log.debug("listenerActionObject.getTargetName():: "+listenerActionObject.getTargetName());
                    if(bTarget == true)
                    {
                        ResourceBundle listenerBundle = NLSUtil.getBundle(( listenerMsgClass != null ? listenerMsgClass : (listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(), info.getServletRequest());
                        setErrorMessage( servletRequest, netMsgBundle.getString("ERROR_TITLE"), MessageFormat.format(listenerBundle.getString("LISTENER_TARGET_EXISTS"), new String [] {listenerActionObject.getTargetName()}) );
                        String strPageName = servletRequest.getParameter("pageName");
                        if(s_log.isDebugEnabled())
                            s_log.debug("ParameterNames.PAGE_NAME:: "+strPageName);
                        return null;
                    }

                }
                
		listenerActionObject.updateCurrentHeaderForProgress();
		return getActionProgressPage();		
	}

	protected ListenerActionObject createListenerActionObject(PageInfo info, String listenerName)
	{
		// Without an explicit name, the listener selected in the table or in "id" is used. Returns
		// null when there is no name or no listeners collection, or when building the object
		// fails, after setting an error.
		if (listenerName == null)
		{
			listenerName = getSelectedListenerName(info);
		}
		if(listenerName != null)
		{
			if( s_log.isDebugEnabled())
				s_log.debug("listener:" + listenerName );
			HttpServletRequest servletRequest = info.getServletRequest();
			HttpSession session = servletRequest.getSession(true);
			Listeners listeners = (Listeners)session.getAttribute("listeners");
			if(listeners != null)
			{
				try
				{
					// The action type comes from listeners.getSelectedAction(). The object is
					// stored in the session, where later requests find it.
					ListenerActionObject listenerActionObject =
						 new ListenerActionObject(listenerName, listeners.getSelectedAction());
					listenerActionObject.setLocale(NLSUtil.getClientLocale(servletRequest));
					listenerActionObject.setDefaultControllerURL(
							getServletContextPath(servletRequest, "net/listener/listener"));
					session.setAttribute("listenerActionObject", listenerActionObject);
					return listenerActionObject;
				}
				catch(Exception e)
				{
					ResourceBundle netMsgBundle = ResourceBundle.getBundle(( listenerMsgClass != null ? listenerMsgClass : (listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
					setErrorMessage( servletRequest, netMsgBundle.getString("LSN_STATUS_CHANGE_ERROR_TITLE"), e.getMessage());
				}
			}
		}
		return null;
	}

	protected ListenerActionObject getListenerActionObject(PageInfo info)
	{
		// Returns the stored action object, or creates one from the current selection, which also
		// stores it.
		HttpSession session = info.getServletRequest().getSession(true);
		ListenerActionObject listenerActionObject = (ListenerActionObject)session.getAttribute("listenerActionObject");
		if( s_log.isDebugEnabled())
			s_log.debug("listenerActionObject in session=" + listenerActionObject);
		if(listenerActionObject == null)
		{
			listenerActionObject = createListenerActionObject(info, null);
		}
		return listenerActionObject;
	}

	protected String getSelectedListenerName(PageInfo info)
	{

		String index = null;
		String selectedLis = null;
		HttpServletRequest servletRequest = info.getServletRequest();
		HttpSession session = servletRequest.getSession();

		// Prefers a row selected in the listeners table. Otherwise it falls back to the "id"
		// request parameter and then the "id" session attribute. Example: no selection and no id
		// parameter returns the session id, which may be null.
		int idx = getSelectedIndex(info, "listenersUI");
		if (idx != -1)
		{
			index = String.valueOf(idx);

			if( s_log.isDebugEnabled())
				s_log.debug("index = " + index);

			Listeners listeners = (Listeners)session.getAttribute("listeners");
			if(listeners != null)
			{
				ListenersTableUI listenersTableUI = listeners.getlistenersUI();
				if(listenersTableUI != null)
				{
					// The table holds a page-relative index. After setSelectedIndex, the absolute
					// index reads the listener name from column 0 of the table data.
					int absIndex = Integer.parseInt(index);
					listenersTableUI.setSelectedIndex(absIndex);
					selectedLis = (String)listenersTableUI.getlistenersUI().getDataAt(listenersTableUI.getAbsoluteSelectedIndex(), 0);
				}
			}
		}
		else
		{
			selectedLis = servletRequest.getParameter("id");
			if( s_log.isDebugEnabled())
				s_log.debug("From request-->selectedLis= " + selectedLis);
			if(selectedLis == null)
			{
				selectedLis = (String)session.getAttribute("id");
			}

			if( s_log.isDebugEnabled())
				s_log.debug("From session-->selectedLis= " + selectedLis);
		}
		return selectedLis;
	}

	protected ProtocolAddress getSelectedAddress(PageInfo info)
	{
		String index = null;
		ProtocolAddress protAdd = null;
		HttpSession session = info.getServletRequest().getSession();
		// Returns the address under the relative table selection, converted to an absolute index;
		// null when nothing is selected or no addresses UI is in the session.
		int idx = getSelectedIndex(info, "addressesUI");
		if (idx != -1)
		{
			index = String.valueOf(idx);

			if( s_log.isDebugEnabled())
				s_log.debug("index = " + index);

			AddressesUI addressesUI = (AddressesUI)session.getAttribute("addresses");
			if(addressesUI != null)
			{
				int selectedIndex = Integer.parseInt(index);
				addressesUI.setSelectedIndex(selectedIndex);
				int absIdx = addressesUI.getAbsoluteSelectedIndex();
				protAdd = addressesUI.getAddressAt(absIdx);
			}
		}
		return protAdd;
	}

	protected StaticService getSelectedDBService(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		HttpSession session = servletRequest.getSession();
		String index = null;
		StaticService dbStatSer = null;
		// Same relative-to-absolute selection as for addresses. The service found gets the client
		// locale before it is returned.
		int idx = getSelectedDBServiceIndex(info);
		if (idx != -1)
		{
                        index = String.valueOf(idx);

                        if( s_log.isDebugEnabled())
                            s_log.debug("index = " + index);

                        DBServices dbServices = (DBServices)session.getAttribute("dbServices");

                        if( s_log.isDebugEnabled())
                            s_log.debug("dbServices = " + dbServices);

                        if(dbServices != null)
                        {
                            int selectedIndex = Integer.parseInt(index);
                            dbServices.setSelectedIndex(selectedIndex);
                            DBServicesUI dbServicesUI = dbServices.getDBServicesUI();

                            if(dbServicesUI != null)
                            {
                                int absIdx = dbServicesUI.getAbsoluteSelectedIndex();
                                dbStatSer = dbServices.getServiceObjectAt(absIdx);
                            }
                        }
                }
		if(dbStatSer != null)
		{
			dbStatSer.setLocale(NLSUtil.getClientLocale(servletRequest));
		}
		return dbStatSer;
	}

	protected int getSelectedDBServiceIndex(PageInfo info)
	{
		// The selection key must match the table name used on the database services page.
		return getSelectedIndex(info, "DBServicesUI");
	}

	protected int getSelectedOtherServiceIndex(PageInfo info)
	{
		return getSelectedIndex(info, "otherServicesUI");
	}


	protected StaticService getSelectedOtherService(PageInfo p_pageInfo)
	{
		StaticService svc = null;
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		// Same lookup for other services: the relative index is set on the collection and the
		// absolute index picks the service.
		int index = getSelectedOtherServiceIndex(p_pageInfo);
		if (index != -1)
		{
			if(s_log.isDebugEnabled()) s_log.debug("index = " + index);
			OtherServices svcs = (OtherServices) session.getAttribute("otherServices");
			if (svcs != null)
			{
				svcs.setSelectedIndex(index);
				OtherServicesUI ui = svcs.getOtherServicesUI();
				if (ui != null)
				{
					svc = svcs.getServiceObjectAt(ui.getAbsoluteSelectedIndex());
				}
			}
		}
		if (svc != null) 
		{
			svc.setLocale(NLSUtil.getClientLocale(request));
		}
		return svc;
	}

	/**
	 * Returns the bean for the page named by the request parameter "pageName".
	 */
	protected Object getBean(PageInfo p_pageInfo)
	{
		// Picks the bean for the page named in the request.
		HttpServletRequest request = p_pageInfo.getServletRequest();
		return getBean(p_pageInfo, request.getParameter("pageName"));
		
	}


	protected Object getBean(PageInfo p_pageInfo, String p_pageName)
	{

		// Returns the data object for each listener view. Most are cached in the session and
		// created on first use, and pages not listed here go to the base class.
		Object bean = null;
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		if(s_log.isDebugEnabled()) s_log.debug("ListenerController.getBean: IN");
		
		String jspPage = p_pageName;
		String event = request.getParameter("event");
		

		if(s_log.isDebugEnabled()) s_log.debug("page in passed = [" +jspPage + "] Event=" + event);
		if (jspPage != null)
		{

			if (jspPage.equals(LIST_PAGE))
			{
				Listeners lsnrs = (Listeners)session.getAttribute("listeners");
				// The collection is created only when missing, but reinitialize below runs on
				// every render of the list page, with or without redisplay.
				if (lsnrs == null || (event != null && event.equals("redisplay")))
				{
					if(s_log.isDebugEnabled()) s_log.debug("Redisplay the listeners");

					if (lsnrs == null)
					{
						try 
						{
							//Initialization
							lsnrs = new Listeners();
							//Store into the session
							session.setAttribute("listeners",lsnrs);
						} 
						catch (ListenerException e) 
						{
							if(s_log.isDebugEnabled())s_log.debug(e);
							if (s_log.isDebugEnabled())s_log.debug("ListenerException thrown = " + e.getMessage());
						}
					}

				}

				try
				{
					WebConfigContext contextObj = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
					if (s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": context = " + contextObj);
					lsnrs.reinitialize(contextObj,p_pageInfo.getServletContext(),p_pageInfo.getServletRequest());

					lsnrs.getlistenersUI().setDefaultControllerURL(this.getServletContextPath(request,"net/listener/listener"));
					lsnrs.getlistenersUI().setHomeURLContext(p_pageInfo.getServletContext(), p_pageInfo.getServletRequest(), "oracle_listener");
				}
				catch(Exception e)
				{
					ResourceBundle netRb = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
					ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
					Object nullObj = null;
					Object []args = {(e.getMessage()==null?"":e.getMessage())};
					
					// Set the error message and forward to the administration page
					String msgs[] = {rb.getString("LISTENERS_INIT_ERROR")};
	                setErrorMessage(p_pageInfo.getServletRequest(), 
							netRb.getString("ERROR_TITLE"), 
							MessageFormat.format(msgs[0],args));
					
					if(s_log.isDebugEnabled())s_log.debug(e);
					
			        session.removeAttribute("listeners");
					setPageForward(	p_pageInfo,new PageForward(getServletContextPath(request, "net/administration"),true) );

					return nullObj;
				}  
				
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": listeners = " + lsnrs);
				return lsnrs;

			}
			else if (jspPage.equals(OTHER_SERVICE_TAB_PAGE))
			{
				// Other services come from the admin object, which getListenerAdminObject may
				// create. Initialization errors are ignored and the object is cached anyway, so
				// the tab still renders.
				ListenerAdminObject lsnrObj = getListenerAdminObject(p_pageInfo);
				if (lsnrObj != null)
				{
					OtherServices svcs = (OtherServices)session.getAttribute("otherServices");
					if (svcs == null)
					{
						svcs = lsnrObj.getOtherServices();
						try 
						{
							svcs.initialize();
						}
						catch(AdminObjectException admException)
						{
							//Exception ignored
						}
						session.setAttribute("otherServices",svcs);
					}
					if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": otherServices = " + svcs);
					return svcs;
				}
			}
			else if (jspPage.equals(DB_SERVICE_TAB_PAGE))
			{
				// The database services tab reads "listener" straight from the session. Without a
				// stored admin object it falls through to the base class instead of creating one.
				ListenerAdminObject lsnrObj = (ListenerAdminObject)session.getAttribute("listener");
				if (lsnrObj != null)
				{
					DBServices svcs = (DBServices)session.getAttribute("dbServices");

					if(s_log.isDebugEnabled())s_log.debug("In ListenerController.getBean: DBServices="+svcs);
					if (svcs == null)
					{
						svcs = lsnrObj.getDBServices();
						try 
						{
							svcs.initialize();
						}
						catch(AdminObjectException admException)
						{
							if(s_log.isDebugEnabled())s_log.debug("AdminObjectException exception"+admException.getMessage());
						}
						if(s_log.isDebugEnabled())s_log.debug("In ListenerController.getBean: Setting new DBServices");
						session.setAttribute("dbServices",svcs);
					}
					return svcs;
				}
			}
			else if (jspPage.equals(OTHER_SERVICE_PAGE))
			{
				StaticService svc = getOtherServiceObject(p_pageInfo);
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": otherService = " + svc);
				// A new other service is put into create mode (0); edits set mode 1 in onEvent.
				if ("addOtherService".equals(event))
					svc.setMode(0);
				
				return svc;
			}
			else if (jspPage.equals(DB_SERVICE_PAGE))
			{
				StaticService svc = getDBServiceObject(p_pageInfo);

				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": dbService = " + svc);

				return svc;
			}
			else if (jspPage.equals(GENERAL_PAGE) || jspPage.equals(LOG_TRACE_PAGE) || jspPage.equals(AUTHENTICATION_TAB_PAGE))
			{
				ListenerAdminObject lsnrObj = getListenerAdminObject(p_pageInfo);
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": m_listenerAdminObj = " + lsnrObj);

				return lsnrObj;
			}
			else if(jspPage.equals(PROTOCOL_PAGE))
			{
				ProtocolAddress protAddr = getAddress(p_pageInfo);
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": protAddr = " + protAddr.getAddress().addr);

				return protAddr;
			}
			else if ( jspPage.equals( getActionProgressPage() ) )
			{ // for action progess
				ListenerActionObject listAction = this.getListenerActionObject( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for ACTION_PROGRESS_PAGE = " + listAction );
				return listAction;
			}
			else if ( jspPage.equals( this.getActionConfirmPage() ) )
			{ // for action confirm
				ListenerActionObject listAction = this.getListenerActionObject( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for ACTION_CONFIRM_PAGE = " + listAction );
				return listAction;
			}
			else if ( jspPage.equals( APPLY_OPTION_PAGE ) )
			{ // for apply option page
				bean = this.getApplyOptionObject( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for APPLY_OPTION_PAGE = " + bean );
				return bean;
			}
			else if ( jspPage.equals( LISTENER_LOGIN_PAGE ) )
			{ // for listener login bean
				bean = this.getListenerLoginBean( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for LISTENER_LOGIN_PAGE = " + bean );
				return bean;
			}			
		}
		return super.getBean(p_pageInfo, p_pageName);
	}



	/**
	 * Returns the address being edited, or builds one from "protPrefix" and stores it. A new TCP
	 * address starts with the session host's name. The client locale is set on every call.
	 */
	protected ProtocolAddress getAddress(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		ProtocolAddress protAddr = (ProtocolAddress)session.getAttribute("address");
		if (protAddr == null)
		{
			String protPrefix = (String)session.getAttribute("protPrefix");
			if (protPrefix != null)
			{
				protAddr = AddressFactory.getAddress(protPrefix);
				session.setAttribute("address",protAddr);
				//host is set only for a tcp address
				if (protAddr instanceof TCPAddress)
				{
					Host theHost = (Host)session.getAttribute(HOST_ATTR);
					if (theHost != null) 
					{
						((TCPAddress)protAddr).setHost(theHost.getHostName());
					}
				}

			}
		}

		if (protAddr != null) 
		{
			protAddr.setLocale(NLSUtil.getClientLocale(request));
		}

		return protAddr;
	}

	protected StaticService getOtherServiceObject(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Returns the service being edited, or a new one from the collection, which is then stored
		// so later requests edit the same object. Returns null when no collection is in the
		// session.
		StaticService svc = (StaticService)session.getAttribute("otherService");
		if (svc == null)
		{
			OtherServices svcs = (OtherServices)session.getAttribute("otherServices");
			if (svcs != null)
			{
				svc = svcs.getNewService();
				session.setAttribute("otherService", svc);
			}
		}
		if (svc != null) 
		{
			svc.setLocale(NLSUtil.getClientLocale(request));
		}
		return svc;
	}

	protected StaticService getDBServiceObject(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Same pattern as getOtherServiceObject, under the "dbService" and "dbServices" keys.
		StaticService svc = (StaticService)session.getAttribute("dbService");
		if (svc == null)
		{
			DBServices svcs = (DBServices)session.getAttribute("dbServices");
			if (svcs != null)
			{
				svc = svcs.getNewService();
				session.setAttribute("dbService", svc);
			}
		}
		if (svc != null) 
		{
			svc.setLocale(NLSUtil.getClientLocale(request));
		}
		return svc;
	}



	/**
	 * Returns the appropriate listener admin object. If there is an
	 * object stored in the session then it's returned, otherwise a
	 * new instance is returned. The session parameter "id" is looked
	 * up to determine whether it is a current listener or a new listener.
	 */
	protected ListenerAdminObject getListenerAdminObject(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		String listenerName = (String)session.getAttribute("id");
		ListenerAdminObject lsnrObj = (ListenerAdminObject)session.getAttribute("listener");
		if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: id = " + listenerName);
		if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: listenerAdmin = "+ lsnrObj);
		try 
		{	
			// A cached admin object is reused. Otherwise one is created when "id" is null, or
			// loaded by name, and then initialized. With no context or no listeners in the
			// session, lsnrObj stays null, setLocale throws, and the catch below reports the error
			// and returns null.
			if (lsnrObj == null)
			{
				WebConfigContext ctx = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
				Listeners lsnrs = (Listeners)session.getAttribute("listeners");
				if (ctx != null && lsnrs != null)
				{
					ListenerAdminContext lsnrCtx = new ListenerAdminContext(ctx,lsnrs,NLSUtil.getClientLocale(request));
					if (listenerName == null)
					{
						//Create new listener
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Creating a NEW listener");
						lsnrObj = (ListenerAdminObject) AdminObjectFactory.
							getObjectForCreate(LISTENER_ADMIN_CLASS, 
											   lsnrCtx);
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: new listener ");
					}
					else // Edit Listener
					{
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Editing an existing listener: " + listenerName);
						lsnrObj = (ListenerAdminObject) AdminObjectFactory.
							getExistingObject(LISTENER_ADMIN_CLASS,
											  listenerName, lsnrCtx, false);
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: edit listener ");
					}
	
					lsnrObj.initialize();
	
					// For createLike, the loaded listener becomes the template for a new object
					// whose name is cleared, so the user must enter a new one.
					if ("createLike".equals(request.getParameter("event")))
					{
						if (s_log.isDebugEnabled()) s_log.debug("\n\nCreate Like Starte");
						//Create a copy of the listener using the create like method
						lsnrObj = (ListenerAdminObject) AdminObjectFactory.
							getObjectForCreateLike(
												   LISTENER_ADMIN_CLASS,
												   lsnrCtx, lsnrObj);
						if (s_log.isDebugEnabled()) s_log.debug("Init address done");
						lsnrObj.setName("");
						if (s_log.isDebugEnabled()) s_log.debug("Create Like Initialize DONE \n\n");
					}
	
				}
			}
			else
			{
				if (s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Using object from the session");
			}
	
			lsnrObj.setLocale(NLSUtil.getClientLocale(request));
			if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Setting session:listener ="+lsnrObj.getName());
			// The same object is stored under both keys: "listener" for this controller and
			// "mainNetBean" for the main-bean binding and tab selection.
			session.setAttribute("listener", lsnrObj);
			session.setAttribute("mainNetBean", lsnrObj);
			return lsnrObj;
       
		}
		catch (Exception e) 
		{
			ResourceBundle netRb = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
			ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
			WebConfigContext ctx = (WebConfigContext) session.getAttribute(CONTEXT_ATTR);
			Object []args = null;
			Object msgs = null;

			// With a name, LISTENER_INIT_ERROR gets the name and the admin directory; without one,
			// LISTENER_CREATE_ERROR gets the directory alone. Both keys are then cleared so no
			// half-built object is reused.
			if( listenerName != null )
			{
				args = new Object[] {listenerName,ctx!=null?ctx.getTNSAdmin():""};
				msgs = new String[] {rb.getString("LISTENER_INIT_ERROR")};
			}
			else
			{
				args = new Object[] {ctx!=null?ctx.getTNSAdmin():""};
				msgs = new String[] {rb.getString("LISTENER_CREATE_ERROR")};
			}

			// Set the error message
            setErrorMessage(p_pageInfo.getServletRequest(), netRb.getString("ERROR_TITLE"), MessageFormat.format(((String[])msgs)[0], args ));
			if (s_log.isDebugEnabled())s_log.debug("Error in getListenerAdminObject",e);

			session.removeAttribute("listener");
			session.removeAttribute("mainNetBean");

			return null;
		}

	}


  /**
   * Returns the name of the new page: the listeners list page, or the error
   * page when the Server Component has not been installed in the oracle home
   * specified in the web configuration context.
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    // Start page: the list when there is no context, or when the network properties report the
    // server component installed. When the properties are null or the component is missing, the
    // error page is shown with a cancel destination back to network administration.
    final HttpServletRequest request = pageInfo.getServletRequest();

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

    if ((netProps != null) && ((netProps == null) || (netProps.isComponentInstalled("SERVER"))))
    {
      return LIST_PAGE;
    }
    else
    {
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

    // The base attributes are set first, then page-specific data, success messages, bundles and
    // pending errors.
    super.setRequestAttributes(pageInfo);

    ProtocolAddress address;
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();

    ResourceBundle rBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(request));

    Hashtable errors;
    String page = pageInfo.getFileName();

    if (s_log.isDebugEnabled())
    {
      s_log.debug("page in pageInfo = " + page);
    }

    if (page != null)
    {
      if (page.equals(DB_SERVICE_TAB_PAGE))
      {
        // Asking for the UI object is the point here; the value itself is not kept.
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

        // The environment table is built once per other-service edit and removed when the service
        // is saved or a new one starts. Its delete link ends with "envRowID=", the parameter the
        // deleteEnvRow branch of onEvent parses.
        if (otherServiceEnvsUI == null)
        {
          otherServiceEnvsUI = new OtherServiceEnvsUI();
          StringBuffer strBuf = new StringBuffer();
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
        // The addresses table is reused across requests, but it is filled again from the admin
        // object on every render, so adds and deletes show at once.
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

        session.setAttribute("addresses", addressesUI);
        request.setAttribute("addresses", addressesUI);
        addressesUI.setAddresses(adminObject.getAddresses(), NLSUtil.getClientLocale(request));
      }
      else if (page.equals(PROTOCOL_PAGE))
      {
        String pageMode = (String) session.getAttribute("mode");
        ResourceBundle rb = NLSUtil.getBundle(CommonMsg.class.getName(), request);
        String pageHeader = null;

        address = getAddress(pageInfo);
        if (address != null)
        {
          request.setAttribute("protAddress", address);
        }

        // Create mode uses a fixed header. Any other mode formats the edit header with the
        // address's protocol text. Without an address no header or title is set.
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
          String pageTitle = MessageFormat.format(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("TITLE"), fmtArgs);

          request.setAttribute("pageTitle", pageTitle);

        }

        ListenerAdminObject adminObject = getListenerAdminObject(pageInfo);
        if (adminObject != null)
        {
          // The listener's object name goes into the session for the address page.
          session.setAttribute("lsnrID", adminObject.getObjectName());
        }

      }
      else if (page.equals(getActionConfirmPage()))
      {
        request.setAttribute("confirmationIcon", getImagePath(pageInfo, "images/confirmation.gif"));
      }
    }

    // These parameters come from the forward built in onApplyOption. With netOName present they
    // produce the create or update message for that listener.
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
          setErrorMessage(request, rBundle.getString("ERROR_TITLE"), e.getMessage());
        }
      }
    }

    // Added by handleCompleteAction after a state action; the confirmation is built from the
    // stored actionResult.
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

    
    request.setAttribute("ListenerBundle", new BundleDataObject(NLSUtil.getBundle(ListenerMsg.class.getName(), request)));

    request.setAttribute("CommonBundle", new BundleDataObject(NLSUtil.getBundle(CommonMsg.class.getName(), request)));

    request.setAttribute("ListenerMsg", ListenerMsg.class.getName());
    request.setAttribute("CommonMsg", CommonMsg.class.getName());

    // Errors parked in the session are moved to the request and removed, so they show on exactly
    // one rendered page.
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
    // Builds the breadcrumb links for the current page. In target-admin mode (listenerTargetAdmin
    // set) the host, network-admin and listeners links are replaced by one listener-target link.
    // For example, the general page reached from the host gives target, host, net admin,
    // listeners, listener, while reached from a target it gives target links, listener target,
    // listener.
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
          // In target mode, missing target name and type are restored from LSN_TARGET_NAME1 and
          // LSN_TARGET_TYPE1 before the target link is built.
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
        // The progress page gets only the target links.
        NetLinkFactory.addTargetLinks(pageInfo, resultVector);
        if(s_log.isDebugEnabled()) 
        {
          s_log.debug("@@@@@@@@@@@ ACTION_PROGRESS_PAGE ");
        }
        
      }
    }

    // The Vector is copied into an array of the same size in insertion order.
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



    /*
     * Reset the listeners bean in the session
    */
    protected void resetBean(PageInfo info) 
    {
        // After the base reset, the cached listener admin object is dropped so the next access
        // reloads it.
        super.resetBean(info);

        HttpServletRequest  hsr = info.getServletRequest();
        HttpSession hs = hsr.getSession(true);

        hs.removeAttribute("listener");
    }

    /**
     * overriden prepareData method
    */
    protected PageForward prepareData(PageInfo info) 
        throws IOException, ServletException 
    {
        // Runs the base step, then clears session state according to the page about to render.
        // Always returns null.
        super.prepareData(info);
        if (s_log.isDebugEnabled())
            s_log.debug("In ListenerController: setRequestAttributes");

        HttpSession session = info.getServletRequest().getSession();
        java.lang.String pageFileName = info.getFileName();

        if (s_log.isDebugEnabled())
            s_log.debug("page for prepareData = " + pageFileName); 

        // Back on the list, all listener, service, address and selection state is cleared, so the
        // next add or edit starts fresh.
        if (pageFileName.equals(LIST_PAGE)) 
        {
            // remove some attributes from session
            session.removeAttribute("id");
            session.removeAttribute("mainNetBean");
            session.removeAttribute("listenerActionObject");
            session.removeAttribute("applyOptionObject");
            session.removeAttribute("listener");
            session.removeAttribute("listenersUI:selected");
            session.removeAttribute("otherServices");
            session.removeAttribute("otherService");
            session.removeAttribute("otherServiceEnvsList");
            session.removeAttribute("otherServicesUI:selected");
            session.removeAttribute("protPrefix");
            session.removeAttribute("address");
            session.removeAttribute("dbServices");
            session.removeAttribute("dbService");
            session.removeAttribute("DBServicesUI:selected");
            session.removeAttribute("addressesUI:selected");
        }
        else if (pageFileName.equals(GENERAL_PAGE)) 
        {
            session.removeAttribute("protPrefix");
            session.removeAttribute("address");
            session.removeAttribute("addressesUI:selected");
        }
        else if (pageFileName.equals(OTHER_SERVICE_TAB_PAGE)) 
        {
            // The tab pages drop their open service and its selection; the service collections
            // stay.
            session.removeAttribute("otherService");
            session.removeAttribute("otherServiceEnvsList");
            session.removeAttribute("otherServicesUI:selected");
        }
        else if (pageFileName.equals(DB_SERVICE_TAB_PAGE)) 
        {
            session.removeAttribute("dbService");
            session.removeAttribute("DBServicesUI:selected");
        }

        return null;
    }


    protected void resetCache(PageInfo info) 
    {
        // Clears target-mode state when the user leaves the listener pages. It applies only to
        // requests from the listed pages, and only when listenerTargetAdmin is set.
        super.resetCache(info);
        if (s_log.isDebugEnabled()) 
            s_log.debug("In ListenerController: resetCache");

        HttpServletRequest  hsr = info.getServletRequest();
        HttpSession session = hsr.getSession();

        java.lang.String pageFile = hsr.getParameter("pageName");
        java.lang.String event = hsr.getParameter("event");

        if (s_log.isDebugEnabled()) 
            s_log.debug("page in request = " + pageFile);     

        if (pageFile == null)
            return;

        if (pageFile.equals(GENERAL_PAGE) ||
            pageFile.equals(LOG_TRACE_PAGE) ||
            pageFile.equals(AUTHENTICATION_TAB_PAGE) ||
            pageFile.equals(OTHER_SERVICE_TAB_PAGE) ||
            pageFile.equals(DB_SERVICE_TAB_PAGE) || 
            pageFile.equals(APPLY_OPTION_PAGE)) 
        {
            if (s_log.isDebugEnabled()) 
                s_log.debug("reseting Cache on page = " + pageFile);

            boolean reseting = true;

            Object targetUUID = session.getAttribute("listenerTargetAdmin");       

            // nothing to reset without a listener target admin object in the session
            if ( targetUUID == null) 
                reseting = false;      

            // keep the objects if the page is forwarded to the Apply Option page
            PageForward pageForward = getPageForward(info);
            // The page is kept when the forward goes to the apply-option page, which
            // onListenerApply builds with event=lsnApplyOption. It is also kept when the user
            // cancels on the apply-option page and returns to the edit.
            if (reseting && 
                (pageForward != null) && 
                (pageForward.getPath().indexOf("event=lsnApplyOption") != -1))
                reseting = false;         
            
            // we returned back from applyOption, has pressed cancel

            if (reseting && 
                pageFile.equals(APPLY_OPTION_PAGE) && 
                event.equals("cancel"))
                reseting = false;

            // Both the target markers and all editing state are removed, ending target mode;
            // netCreateOK goes too, so no stale success redirect survives.
            if (reseting) 
            {
                session.removeAttribute("lsnTName");
                session.removeAttribute("lsnTType");

                // remove some attributes from session
                session.removeAttribute("id");
                session.removeAttribute("mainNetBean");
                session.removeAttribute("listenerTargetAdmin");
                session.removeAttribute("listener");

                session.removeAttribute("otherServices");
                session.removeAttribute("otherService");
                session.removeAttribute("otherServiceEnvsList");
                session.removeAttribute("otherServicesUI:selected");
                session.removeAttribute("protPrefix");
                session.removeAttribute("address");
                session.removeAttribute("origAddress");
                session.removeAttribute("dbServices");
                session.removeAttribute("dbService");
                session.removeAttribute("DBServicesUI:selected");
                session.removeAttribute("addressesUI:selected");
                session.removeAttribute("netCreateOK");
            }
        }
        else if (pageFile.equals(getActionConfirmPage())) 
        {
            // Leaving the confirm page drops the action object, so the next action builds a new
            // one.
            session.removeAttribute("listenerActionObject");
        }
    }


    private java.util.Hashtable saveListeners(PageInfo info) 
    {
        // Writes the context's configuration through an IO handler for the context's host. Returns
        // null on success, or a table holding SAVE_MSG as title and the ContextException message
        // as main text.
        Hashtable result = null;
        HttpServletRequest  hsr = info.getServletRequest();
        HttpSession s = hsr.getSession(true);

        try 
        {
            WebConfigContext ctx = (WebConfigContext) s.getAttribute(CONTEXT_ATTR);
            WebIOHandler wiot = IOHandlerFactory.getWebIOHandler(ctx.getHost(), 
                    info.getServletContext(), 
                    hsr);
            if (s_log.isDebugEnabled())
                s_log.debug("In ListenerController: saveListeners: save listeners");       
            ctx.saveConfig(wiot);
        } 
        catch(ContextException ce) 
        {
            result = new  java.util.Hashtable();

            java.lang.String title = ResourceBundle.getBundle(
                /* bundleKey */ oracle.sysman.db.rsc.net.NetMsg.class.getName(),
                /* locale    */ NLSUtil.getClientLocale(hsr)).
                getString("SAVE_MSG");

            result.put("titleText", title);
            result.put("mainText", ce.getMessage());
        } 
        return result;
    }


    public java.lang.String getDefaultControllerPath() 
    {
        // The same relative path appears as a literal in other calls of this controller.
        return "net/listener/listener"; 
    }


    public void setAddtionalBeanPropertiesFromRequest(
        PageInfo pageinfo,       
        java.util.Hashtable webParamMap) 
    {

        if (s_log.isDebugEnabled()) 
            s_log.debug("In setAddtionalBeanPropertiesFromRequest: IN");

        HttpServletRequest  hsr = pageinfo.getServletRequest();
        HttpSession s = pageinfo.getServletRequest().getSession();

        // Binds request parameters to the page-specific bean (the environment rows or the address
        // being edited) and then to the main bean. The main bean is skipped when it is the same
        // object, so no bean is bound twice.
        java.lang.String pagename = hsr.getParameter("pageName");
        Object bean = null;

        if (s_log.isDebugEnabled()) 
            s_log.debug("pageName:"+pagename);

        if (pagename != null && pagename.equals(OTHER_SERVICE_PAGE)) {
            OtherServiceEnvsUI otherServiceEnvsUI = (OtherServiceEnvsUI)s.getAttribute("otherServiceEnvsList");        
            if (s_log.isDebugEnabled()) 
                s_log.debug("otherServiceEnvsUI:"+otherServiceEnvsUI);

            bean = otherServiceEnvsUI;
        }

        if (pagename != null && pagename.equals(PROTOCOL_PAGE)) 
        {
            ProtocolAddress protAddresses = (ProtocolAddress) s.getAttribute("address");

            if (protAddresses != null) 
            {
                protAddresses.setLocale(NLSUtil.getClientLocale(hsr));
                bean = protAddresses;
                if (s_log.isDebugEnabled()) 
                    s_log.debug("protAddresses:"+bean);
            }   
        }

        if (s_log.isDebugEnabled()) 
            s_log.debug("Bean to set:"+bean);

        if (bean != null)
            BeanUtils.setPropertiesFromRequest (   bean, 
                                                   hsr, 
                                                   webParamMap   );

        Object mainBean = getMainBean(pageinfo);

        if (s_log.isDebugEnabled()) 
            s_log.debug("mainNetBean Object in session="+s.getAttribute("mainNetBean"));

        if (mainBean != null && mainBean != bean) 
        {

            if (s_log.isDebugEnabled()) 
                s_log.debug("Set properties for the main bean:"+mainBean);

            BeanUtils.setPropertiesFromRequest( mainBean, 
                                                hsr, 
                                                webParamMap );
        }        

        if (s_log.isDebugEnabled()) 
            s_log.debug("In setAddtionalBeanPropertiesFromRequest: OUT");
    } // setAddtionalBeanPropertiesFromRequest


    protected Hashtable onApply(PageInfo info) throws ServletException, IOException 
    {
        HttpServletRequest request = info.getServletRequest();
        Hashtable result = null;
        // Service pages are validated and applied through applyAdminObjectBean first. Only a null
        // result lets the listener, apply-option or login handling run.
        String pageFileName = request.getParameter("pageName");
        if (s_log.isDebugEnabled()) 
            s_log.debug("ListenerController.onApply page in request = " + pageFileName);        

        if (pageFileName == null) 
            pageFileName = "";

        if (pageFileName.equals(DB_SERVICE_PAGE) || 
            pageFileName.equals(OTHER_SERVICE_PAGE)) 
        { // validate dbservice and other service pages

            if (s_log.isDebugEnabled()) 
                s_log.debug("applyAdminObjectBean for pageName = " + pageFileName);

            result = applyAdminObjectBean(info, getBean(info));
        }

        if (result == null) 
        {
            if (pageFileName.equals(GENERAL_PAGE) ||
                pageFileName.equals(LOG_TRACE_PAGE) ||
                pageFileName.equals(AUTHENTICATION_TAB_PAGE) ||
                pageFileName.equals(OTHER_SERVICE_TAB_PAGE) ||
                pageFileName.equals(DB_SERVICE_TAB_PAGE)) 
            {
                result = onListenerApply(info);
            } 
            else if (pageFileName.equals(APPLY_OPTION_PAGE)) 
            {
                result = onApplyOption(info);
            } 
            else if (pageFileName.equals(LISTENER_LOGIN_PAGE)) 
            {
                // After a correct password, the user returns to the referer stored by
                // getPageForListenerAuth, removed here so it is used once, or "/" when none was
                // stored.
                result = verifyLsnrPassword(info);

                if (result == null || result.isEmpty()) 
                { // verification was successfull
                    HttpSession session=request.getSession(true);
                    String referer = (String)session.getAttribute(LSNR_LOGIN_REFERER_ATTR);
                    session.removeAttribute(LSNR_LOGIN_REFERER_ATTR);
                    if (referer==null) referer = "/";
                    PageForward forward = new PageForward (referer, true);
                    setPageForward (info, forward);
                }
            }
        }
        return result;
    }

    protected Hashtable onApplyOption(PageInfo info) 
        throws ServletException, IOException 
    {
        // Runs the save chosen on the apply-option page in a fixed order: stop the old listener,
        // apply the form values, remove a renamed entry, refresh the state, stop for a protocol
        // change, save the configuration, start or stop, update the target, and forward. Returns
        // the first error table, or null.
        Hashtable result = null;
        ActionResult actionRes;

        HttpSession session = info.getServletRequest().getSession(true);

        if (s_log.isDebugEnabled()) 
            s_log.debug("on apply for page=" + APPLY_OPTION_PAGE);

        ApplyOptionObject  applyOptionObject = getApplyOptionObject(info);

        if (applyOptionObject != null) 
        {
            Object mainListenerBean = getMainBean(info);
            boolean cretingNew = false;      // is it new listener ?
            String password = null;
            boolean nameChanged = false;     // is listener renamed
            String newListenerName = "";
            String oldListenerName = "";
            ActionResult oldStopActionResult = null;

            if (mainListenerBean instanceof ListenerAdminObject) 
            {
                ListenerAdminObject listenerAdmin = (ListenerAdminObject) mainListenerBean;
                // Creation, the stored encrypted password and the old and new names come from the
                // admin object. The names are compared trimmed and case-insensitively, so "L1 "
                // and "l1" count as unchanged.
                cretingNew = listenerAdmin.isCreating();

                // the stored password is passed to the stop/start actions
                password = listenerAdmin.getStoredEncryptedPassword();
                newListenerName = listenerAdmin.getCurrentAttributes().name;
                oldListenerName = listenerAdmin.getOriginalAttributes().name;

                if (newListenerName != null) 
                    newListenerName = newListenerName.trim();
                else newListenerName = "";

                if (oldListenerName != null) 
                    oldListenerName = oldListenerName.trim();
                else oldListenerName = "";

                if (!newListenerName.equalsIgnoreCase(oldListenerName)) 
                { //name is changed
                    nameChanged = true;
                }

                // The old listener is stopped with action 5 under its original name. A non-blank
                // stored password is passed as encrypted; otherwise the action's own password is
                // used.
                if (password != null && (password.trim()).length() > 0)
                    oldStopActionResult = performListenerAction(info, 
                                                                listenerAdmin.getOriginalAttributes().name, 
                                                                5,
                                                                password);
                else 
                    oldStopActionResult = performListenerAction(info, 
                                                                listenerAdmin.getOriginalAttributes().name, 
                                                                5);

                if (oldStopActionResult.wasSuccessful()) 
                    if (s_log.isDebugEnabled()) 
                        s_log.debug("@@@@@@@@ stop old listener DONE");
            }

            // set values from temporary data to properties
            // and commit them into netObject
            result = applyAdminObjectBean(info, mainListenerBean);

            if (result == null) 
            {

                // Only after a successful apply: a renamed listener's entry under the old name is
                // deleted, and delete errors are only logged.
                Listeners listeners = (Listeners)session.getAttribute("listeners");

                if (nameChanged) 
                {
                    try 
                    {
                        listeners.delete(oldListenerName);
                    } 
                    catch(ListenerException le) 
                    {
                        if (s_log.isDebugEnabled()) 
                            s_log.debug("@@@@@@@@  ListenerException "+le.toString());
                    }
                }

                // get listener state before saving
                boolean oldState = applyOptionObject.getListenerState();

                // get listener state before saving (delete and update define
                // new object in the session)
                actionRes = performListenerAction(info, applyOptionObject.getListenerName(), 17);
                boolean listenerRunning = true;
                // chek if lsnr is running
                if (listeners != null) 
                {
                    try 
                    {
                        // Reads the state that the type 17 call above refreshed on the listener
                        // bean. A failed lookup leaves listenerRunning true.
                        listenerRunning = listeners.getListener(applyOptionObject.getListenerName()).getState();
                    } 
                    catch(Exception ex) {}
                }

                if (applyOptionObject.getProtocolChanged()) 
                {
                    if (applyOptionObject.getListenerState()) 
                    {
                        if (s_log.isDebugEnabled()) 
                            s_log.debug("stop old listener");               

                        // stop only if listener is running
                        actionRes = performListenerAction(info, applyOptionObject.getListenerName(), 5, password);
                        session.setAttribute("stopForProtChangeActionResult", actionRes);
                        if (actionRes.wasSuccessful())
                            oldState = false;

                        if (s_log.isDebugEnabled()) 
                            s_log.debug("stop old listener DONE");
                    }
                } 
                else 
                {
                    session.removeAttribute("stopForProtChangeActionResult");
                }

                // A failed save returns its errors before any start or target action runs.
                result = saveListeners(info);
                if (result != null)   
                    return result;

                // start listener

                int lsnStartAction = -1;

                // Start table: start requested with the old listener running gives 11 if the
                // password changed, 4 if it is still running, otherwise 6. Start requested with it
                // stopped gives 6. No start, but running with a changed password, gives 5.
                // Anything else gives -1 and no action.
                if (applyOptionObject.getStartListener()) 
                {
                    if (s_log.isDebugEnabled()) 
                        s_log.debug("start listener");

                    // if old listener was running, the action depends on
                    // the password change and the current state
                    if (oldState)
                    {
                        if (applyOptionObject.getPasswordChanged())
                            lsnStartAction = 11;
                        else if (listenerRunning)
                            lsnStartAction = 4;
                        else
                            lsnStartAction = 6;
                    } else 
                    {
                        // new
                        lsnStartAction = 6;
                    }                              
                }
                else 
                { // check if password is changed
                    if (oldState && applyOptionObject.getPasswordChanged()) 
                    {
                        // if the old listener was running, and password is changed
                        lsnStartAction = 5;
                    }
                }

                if (lsnStartAction != -1) 
                {
                    actionRes = performListenerAction(info, applyOptionObject.getListenerName(), lsnStartAction, password);
                    // Each step's result is kept in the session, or removed when the step is
                    // skipped; setCreateMessage combines these results into the success message.
                    session.setAttribute("stateChangeActionResult", actionRes);
                    if (s_log.isDebugEnabled()) 
                        s_log.debug("start listener DONE");
                } 
                else 
                {
                    session.removeAttribute("stateChangeActionResult");
                }

                // Target change 
                if (applyOptionObject.getLsnrTargetGUID() != null && applyOptionObject.getTargetChange()) 
                {
                    if (s_log.isDebugEnabled()) 
                        s_log.debug("target change");

                    ListenerActionObject actionObj =  new ListenerActionObject(applyOptionObject.getListenerName(), 15);
                    actionObj.setTargetName(applyOptionObject.getTargetName());

                    actionObj.setArguments(applyOptionObject.getNewTargetPort());
                    actionRes = performListenerAction(info, actionObj);

                    // log the listener name and the target GUID
                    if (mainListenerBean instanceof ListenerAdminObject) 
                    {
                        ListenerAdminObject listenerAdmin = (ListenerAdminObject) mainListenerBean;
                        if (s_log.isDebugEnabled()) 
                        {
                            s_log.debug("+++++++  listenerAdmin.getCurrentAttributes().name" + listenerAdmin.getCurrentAttributes().name);
                            s_log.debug("+++++++  applyOptionObject.getLsnrTargetGUID()" + applyOptionObject.getLsnrTargetGUID());
                        }
                    }

                    session.setAttribute("targetUpdateActionResult", actionRes);
                    handleTargetPostAction(info);

                    if (s_log.isDebugEnabled()) 
                        s_log.debug("update target DONE");
                } 
                else 
                {
                    session.removeAttribute("targetUpdateActionResult");
                }

                // forward to the create-ok page if one is stored in the session
                String createOKPage = (String) session.getAttribute("netCreateOK");
                if (s_log.isDebugEnabled()) 
                    s_log.debug("CREATE_OK page in session = " + createOKPage);

                if (createOKPage != null) 
                {
                    session.removeAttribute("netCreateOK");

                    if (s_log.isDebugEnabled()) 
                        s_log.debug("remove CREATE_OK from the session and forward the page to the create_ok destination=" + createOKPage);

                    // Example: netCreateOK "…/listener?event=redisplay" and new listener L2 give
                    // "…?event=redisplay&netCreateOK=true&netOName=L2"; setRequestAttributes turns
                    // these parameters into the success message.
                    setPageForward(info, new PageForward(createOKPage + "&" + (cretingNew ? "netCreateOK" : "netUpdateOK") + "=true" + "&" + "netOName" + "=" + applyOptionObject.getListenerName(), true));
                }
            }
        }
        return result;
    }

  /**
   * Called when the listener configuration is applied.
   * 
   * @param info
   * @return a Hashtable of error message
   * @exception ServletException
   * @exception IOException
   */
  protected Hashtable onListenerApply(PageInfo info)
    throws ServletException, IOException {
    // Saves directly when nothing needs confirming. Otherwise it forwards to the apply-option
    // page: when a target's port changes, when the listener is running, or when a monitored
    // listener is renamed. Returns an error table or null.
    HttpSession session = info.getServletRequest().getSession();
    WebIOHandler webIOHandler;

    boolean lsnrStarted = false;
    StringBuffer sb = null;

    String newPortNumber = null;
    String lsnrTargetPort = null;

    if (s_log.isDebugEnabled()) {
      s_log.debug("Checking if listener is an EM Target");
    }

    ListenerAdminObject lao = this.getListenerAdminObject(info);
    if (s_log.isDebugEnabled()) {
      s_log.debug("##### CurrentAttributes.isModified() :: " +
                   ((ListenerBean)lao.getCurrentAttributes()).isModified());
      s_log.debug("##### OriginalAttributes.isModified() :: " +
                   ((ListenerBean)lao.getOriginalAttributes()).isModified());
    }

    WebConfigContext webContext =
        (WebConfigContext)session.getAttribute(this.CONTEXT_ATTR);
    TargetInfo target = null;

    // A failed target lookup ends the apply with an APPLY_ERROR table carrying the exception text.
    try {
      target =
          webContext.getHost().getListenerTargetInfo(info.getServletContext(),
                                                     info.getServletRequest(),
                                                     lao.getOriginalAttributes().name,
                                                     webContext.getTNSAdmin());

    } catch (Exception ex) {
      Hashtable hErrors = new Hashtable();


      ResourceBundle rb =
          NLSUtil.getBundle((netMsgClass==null?(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :netMsgClass).getName(),
                            info.getServletRequest());
      hErrors.put("titleText", rb.getString("APPLY_ERROR"));
      hErrors.put("mainText", ex.getMessage());

      return hErrors;
    }

    if (target!=null) {
      /*
       * First check if the EM target exists
       */
      if (s_log.isDebugEnabled()) {
        s_log.debug("It is an EM TARGET");
      }

      // The target's recorded port is compared with the port now configured. No TCP port at all is
      // an error. A different port, for example 1521 recorded and 1522 configured, sets
      // newPortNumber to "1522".
      String originalPort = target.getProperty("Port");
      lsnrTargetPort = originalPort;
      String changedTCPPort = lao.getChangedTCPPort(originalPort);
      if (s_log.isDebugEnabled()) {
        s_log.debug("changedTCPPort=" + changedTCPPort);
      }
      /* If the user pressed apply without specifying a value
       * for the tcp port. Throw error ..
       */
      if (changedTCPPort == null) {
        Hashtable hErrors = new Hashtable();

        ResourceBundle rb =
            NLSUtil.getBundle((netMsgClass==null?(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :netMsgClass).getName(),
                              info.getServletRequest());
        ResourceBundle lrb =
            NLSUtil.getBundle((listenerMsgClass==null?(listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :listenerMsgClass).getName(),
                              info.getServletRequest());
        hErrors.put("titleText", rb.getString("APPLY_ERROR"));
        hErrors.put("mainText",
                    lrb.getString("TARGET_NO_PORT"));
        return hErrors;
      }

      if ((changedTCPPort != null)&&(!changedTCPPort.equals(originalPort)))
        newPortNumber = changedTCPPort;
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("newTargetPort=" + newPortNumber);
    }

    webIOHandler =
        IOHandlerFactory.getWebIOHandler(webContext.getHost(), info.getServletContext(),
                                         info.getServletRequest());

    ListenerManager manager =
        new ListenerManager(webContext.getCredentials(), webIOHandler,
                            webContext.getHost().getHostName(),
                            webContext.getOracleHome(),
                            webContext.getTNSAdmin());
    ActionResult res = null;
    boolean old_password_auth = false;

    try {
      // A successful status query counts as a running listener.
      res = manager.getListenerState(lao.getOriginalAttributes().name);
      lsnrStarted = res.wasSuccessful();

      /* If the listener is up and the user has requested to change the password
       * then authenticate once using old password
       */
      if (lsnrStarted && lao.isChangingPassword()) {
        String storedEncPwd = lao.getStoredEncryptedPassword();
        manager.setEncryptedPassword(storedEncPwd);
        if (storedEncPwd != null && storedEncPwd.length() > 0) {
          try {
            old_password_auth = manager.isPasswordValid(lao.getName());
          } catch (Exception pe) {
            old_password_auth = false;
          }
          if (!old_password_auth) {
            // The old password authentication failed. Show error message 
            Hashtable hErrors = new Hashtable();

            ResourceBundle rb =
              NLSUtil.getBundle((netMsgClass==null?(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :netMsgClass).getName(),
                                info.getServletRequest());
            ResourceBundle lrb =
              NLSUtil.getBundle((listenerMsgClass==null?(listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :listenerMsgClass).getName(),
                                info.getServletRequest());
            hErrors.put("titleText", rb.getString("APPLY_ERROR"));
            hErrors.put("mainText",
                        lrb.getString("OLD_PASSWORD_INCORRECT_INLSNRCTL"));
            return hErrors;
          }
        }
      }
    } catch (Exception ex) {
      // treat the listener as started when its state cannot be read
      lsnrStarted = true;
    }

    // Example: a listener that is not a target, is stopped and has no port change saves directly
    // below. The same listener running instead forwards to
    // "…?event=lsnApplyOption&netLsnrStarted=true".
    if (newPortNumber != null || lsnrStarted ||
        ((!lao.getCurrentAttributes().name.trim().equalsIgnoreCase(lao.getOriginalAttributes().name.trim())) &&
         target!=null)) {
      sb = new StringBuffer();
      sb.append(this.getDefaultControllerURL(info.getServletRequest()));
      sb.append("?event=lsnApplyOption");
      if (target!=null) sb.append("&lsnTName=" + target.m_targetName);
    }

    /* Pass the information, if the TCP port of the EM target has to
     * be changed
     */
    if (newPortNumber != null) {
      sb.append("&netNewTargetPort=" + newPortNumber);
      sb.append("&netOldTargetPort=" + lsnrTargetPort);
    }
    /* Pass information if listener is up
     */
    if (lsnrStarted) {
      sb.append("&netLsnrStarted=" + lsnrStarted);
    }

    // The GUID and the protocol-change and password-change flags are appended for
    // getListenerApplyOptionPage, which reads them back from the request.
    if (sb!=null) {
      if (target!=null) {
        sb.append("&lsnrTargetGUID=" + target.m_targetGUID);
        if (s_log.isDebugEnabled()) {
          s_log.debug("####### onListenerApply() ParameterNames.LSNR_TARGET_GUID: " +
                       target.m_targetGUID);
        }
      }
      if (lao.protocolChanged()) 
        sb.append("&netLsnrProtocolChanged=true");
      if (lao.isChangingPassword())
        sb.append("&netLsnrPasswordChanged=true");

      PageForward pf = new PageForward(sb.toString(), true);
      this.setPageForward(info, pf);

      String cancelURL = this.popCancelURL(info);
      if (cancelURL != null) {
        this.addCancelDestination(info, cancelURL);

        // add cancel url again, popcancelURL will remove it from history
        this.addCancelDestination(info, cancelURL);
      }


      return null;
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("call super.apply");
    }

    // A save runs before the base apply; if it fails, its errors are returned and the base apply
    // is skipped.
    Hashtable hPre = this.saveListeners(info);

    // detect a rename so the entry under the original name can be removed
    String current = lao.getCurrentAttributes().name;
    String original = lao.getOriginalAttributes().name;
    // A rename is detected by a trimmed, case-insensitive comparison; the old entry is deleted
    // only after the base apply.
    String trim_current = current != null ? current.trim() : "";
    String trim_original = original != null ? original.trim() : "";
    boolean rename = false;
    if (!trim_current.equalsIgnoreCase(trim_original))
        rename = true;

    if (s_log.isDebugEnabled() && rename) {
        s_log.debug
      ("LSNR RENAMED: \n" +
        "@@@@@@@@  ListenerBean.CurrentAttributes.name ='" +
         lao.getCurrentAttributes().name + "'");
        s_log.debug
      ("\n@@@@@@@@  ListenerBean.OriginalAttributes.name ='" +
            lao.getOriginalAttributes().name + "'");
    }

    if (hPre == null) {
      Hashtable hApply = super.onApply(info);

      if (rename) {
          Listeners listeners = (Listeners)session.getAttribute("listeners");
          try {
              listeners.delete(trim_original);
          } catch (ListenerException le) {
              if (s_log.isDebugEnabled()) s_log.debug
                ("@@@@@@@@  ListenerException " + le.toString());
          }
      }

      // A second save writes the applied changes. If it fails, the context is reloaded through a
      // fresh IO handler and the errors are stored in the session and shown.
      if (hApply == null) {
          hApply = this.saveListeners(info);
          if (hApply != null && !hApply.isEmpty()) {
              // error in save process
              HttpServletRequest httpServletRequest = null;
              try {
                httpServletRequest = info.getServletRequest();
                session = httpServletRequest.getSession();
                webContext = (WebConfigContext)session.getAttribute(this.CONTEXT_ATTR);
                webIOHandler = IOHandlerFactory.getWebIOHandler(webContext.getHost(),info.getServletContext(), httpServletRequest);
                webContext.loadContext(webIOHandler, 0);
                ResourceBundle rb =
                    ResourceBundle.getBundle((netMsgClass==null?(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :netMsgClass).getName(),
                                              NLSUtil.getClientLocale(info.getServletRequest()));
                session.setAttribute("errors", hApply);
                setErrorMessage(httpServletRequest, rb.getString("ERROR_TITLE"), hApply);
              } catch (Exception ex) {
                  ResourceBundle rb =
                            ResourceBundle.getBundle((listenerMsgClass==null?(listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :listenerMsgClass).getName(),
                                                      NLSUtil.getClientLocale(httpServletRequest));

                      setErrorMessage(httpServletRequest, rb.getString("ERR_OCCUR"), ex.getMessage());
              }
          }
      }

      return hApply;
    } else {


      return hPre;
    }
  }

  protected String handleApply(PageInfo info)
    throws ServletException, IOException {
    // The base apply runs first. Only when it picks no page do the service pages save their
    // service into the collection, drop the edited object and return to their tab.
    String pageRst = super.handleApply(info);

    if (pageRst == null) {
      // apply on subtab pages
      HttpServletRequest httpServletRequest = info.getServletRequest();
      HttpSession session = info.getServletRequest().getSession();

      String pageName = httpServletRequest.getParameter("pageName");

      if (s_log.isDebugEnabled()) {
        s_log.debug("page in request = " + pageName);
      }

      if (pageName == null)
        return pageRst;

      if (pageName.equals(DB_SERVICE_PAGE)) {
        ((DBServices)session.getAttribute("dbServices")).saveCurrentService();

        session.removeAttribute("dbService");

        pageRst = DB_SERVICE_TAB_PAGE;

        return pageRst;
      } else if (pageName.equals(OTHER_SERVICE_PAGE)) {
        ((OtherServices)session.getAttribute("otherServices")).saveCurrentService();

        session.removeAttribute("otherService");

        session.removeAttribute("otherServiceEnvsList");

        pageRst = OTHER_SERVICE_TAB_PAGE;

        return pageRst;
      }
    }

    return pageRst;
  }

  protected String getBackURL(PageInfo info) {
    // Back from the confirmation goes to the controller's default URL.
    return this.getDefaultControllerURL(info.getServletRequest());
  }

  protected String getTargetDeleteURL(PageInfo info, TargetInfo target,
                                      String listenerName) {
    // Example: target T1 of type X for listener L1 gives
    // "…?event=targetDelete&lsnTName=T1&lsnTType=X&netOName=L1". The values are appended without
    // URL encoding.
    StringBuffer sbURL =
      new StringBuffer().append(this.getDefaultControllerURL(info.getServletRequest()));
    sbURL.append("?event=").append("targetDelete").
      append("&").append("lsnTName").append("=").append(target.m_targetName).
      append("&").append("lsnTType").append("=").append(target.m_targetType).
      append("&").append("netOName").append("=").append(listenerName);

    return sbURL.toString();
  }

  protected String getDeleteURL(PageInfo info) {
    // URL for the doDelete event with the selected listener name, which onDoDelete reads back from
    // netOName.
    String listenerName = this.getSelectedListenerName(info);

    StringBuffer sbURL =
      new StringBuffer().append(this.getDefaultControllerURL(info.getServletRequest()));
    sbURL.append("?event=").append("doDelete").
      append("&").append("netOName").append("=").append(listenerName);

    return sbURL.toString();
  }

  protected String getDeleteMsg(PageInfo info) {
    HttpServletRequest req = info.getServletRequest();

    String type = "Listener";

    String name = this.getSelectedListenerName(info);

    ResourceBundle m_res =
      NLSUtil.getBundle((netMsgClass==null?(netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :netMsgClass).getName(),
                        req);
    MessageFormat confirm_msg =
      new MessageFormat(m_res.getString("SURE_DELETE"));

    // Fills SURE_DELETE with the type word "Listener" and the name in double quotes, for example
    // "L1" with its quotes.
    return confirm_msg.format(new Object[] { type, "\"" + name + "\"" });
  }

  protected ActionResult performListenerAction(PageInfo info,
                                               String oldListenerName,
                                               int actionType,
                                               String password) {
    // Wraps a listener name and action type in a new action object and runs it with the given
    // password.
    return performListenerAction(info,
                                 new ListenerActionObject(oldListenerName,
        actionType), password);
  }

  protected ActionResult performListenerAction(PageInfo info,
                                               ListenerActionObject action,
                                               String password) {

    // Runs the action through a ListenerManager built from the session context. Returns null when
    // the action has no listener name or the session has no listeners collection. Otherwise the
    // result carries status, output and operation text, plus the status header for type 10 or the
    // listeners' action name for other types.
    ActionResult ar = null;
    if (s_log.isDebugEnabled()) {
      s_log.debug("ListenerController:performListenerAction IN");
    }

    String currentListenerName = action.getListenerName();


    if (currentListenerName != null) {
      HttpSession session = info.getServletRequest().getSession();
      Listeners listeners = (Listeners)session.getAttribute("listeners");
      if (listeners != null) {
        ListenerBean listenerBean = null;
        try {
          listenerBean = listeners.getListener(currentListenerName);
          if (s_log.isDebugEnabled()) {
            s_log.debug("@@@@@@@@ ListenerController: listener  " +
                         currentListenerName);
          }
        } catch (Exception e) {
          if (s_log.isDebugEnabled()) {
            s_log.debug("ListenerController: Error while trying to get listener  " +
                         currentListenerName);
          }

        }

        WebConfigContext webContext =
          (WebConfigContext)session.getAttribute(this.CONTEXT_ATTR);


        WebIOHandler webIOHandler =
          IOHandlerFactory.getWebIOHandler(webContext.getHost(), info.getServletContext(),
                                           info.getServletRequest());
        ListenerManager manager =
          new ListenerManager(webContext.getCredentials(), webIOHandler,
                              webContext.getHost().getHostName(),
                              webContext.getOracleHome(),
                              webContext.getTNSAdmin());

        // A non-empty password argument is treated as encrypted; otherwise the action's plain
        // password is used.
        manager.setListeners(listeners);
        // A non-empty password argument is taken as encrypted;
        // otherwise the action's plain password is used.
        if (password != null && password.length() > 0)
          manager.setEncryptedPassword(password);
        else
          manager.setPlainPassword(action.getPassword());
        ar = manager.doStateAction(action);
        // After the action, the listener's state is queried again and stored on its bean, so later
        // reads of getState see the new state.
        if (listenerBean!=null)
          listenerBean.setState(manager.getListenerState(currentListenerName).wasSuccessful());

        ar.setCurrentStatus(action.getCurrentStateMsg());
        ar.setOutputDesc(action.getOutputDesc());
        ar.setOperation(action.getOperationMsg());
        if (action.getActionType()==10){
          ResourceBundle lrb =
            NLSUtil.getBundle((listenerMsgClass==null?(listenerMsgClass = classForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :listenerMsgClass).getName(),
                              info.getServletRequest());

          ar.setHeader(lrb.getString("LSNRCL_STATUS_TITLE"));
        }
        else {
          ar.setActionName(listeners.getActionType());
        }
        if (s_log.isDebugEnabled()) {
          s_log.debug("ListenerController:performListenerAction OUT");
        }
        return ar;
      }
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("ListenerController:performListenerAction OUT .Returning null");
    }
    return null;


  }

  protected ActionResult performListenerAction(PageInfo info,
                                               String oldListenerName,
                                               int actionType) {

    // Runs the action with no password argument, so the action object's plain password is used.
    return performListenerAction(info,
                                 new ListenerActionObject(oldListenerName,
        actionType));
  }

  protected ActionResult performListenerAction(PageInfo info,
                                               ListenerActionObject laction) {

    return performListenerAction(info, laction, null);
  }

  protected String onDelete(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = pageInfo.getServletRequest().getSession();

    // A listener that is also a monitored target gets a second confirmation naming the target,
    // whose delete URL sends the targetDelete event; other listeners use the base delete flow. Any
    // exception is shown as DELETE_ERROR and returns null.
    String selectedListener = getSelectedListenerName(pageInfo);

    if (selectedListener != null)
    {
      try
      {
        WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);

        TargetInfo oTargetInfo = context.getHost().getListenerTargetInfo(pageInfo.getServletContext(), pageInfo.getServletRequest(), selectedListener, context.getTNSAdmin());

        if (oTargetInfo != null)
        {
          if (s_log.isDebugEnabled())
            s_log.debug(selectedListener + " is a target too");
          Hashtable msgTable = new Hashtable();

          ResourceBundle messageBundle = NLSUtil.getBundle(NetMsg.class.getName(), request);
          ResourceBundle listenerMessageBundle = NLSUtil.getBundle(ListenerMsg.class.getName(), request);

          msgTable.put("titleText", messageBundle.getString("CONFIRMATION"));
          msgTable.put("msgText", new MessageFormat(listenerMessageBundle.getString("LISTENER_TARGET_DEL_CONFIRMATION")).format(new Object[] { oTargetInfo.m_targetDisplayName, 
                                                                                  oTargetInfo.m_targetTypeDisplayName, context.getTNSAdmin() }));

          request.setAttribute("msgTable", msgTable);

          String deleteURL = getTargetDeleteURL(pageInfo, oTargetInfo, selectedListener);
          request.setAttribute("netDeleteURL", URLUtil.decode(deleteURL));

          String backURL = getBackURL(pageInfo);
          request.setAttribute("netBackURL", backURL);

          if (s_log.isDebugEnabled()) s_log.debug("Sending it to confirmation again for target delete");
          return CONFIRMATION_PAGE;
        }

        return super.onDelete(pageInfo);
      }
      catch (Exception e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug(e);
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("DELETE_ERROR"), e.getMessage());
        return null;
      }

    }
    return null;
  }

  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {

    // On the apply-option page the checkbox names are passed on so the base binding can handle
    // unchecked boxes; on every other page null is passed.
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletRequest().getSession();

    String page = request.getParameter("pageName");

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerController.onSubmitForm page in request = " + page);
    }

    Vector vCheckboxControlNames = null;
    Hashtable msgTable = null;

    if (page == null) page = "";

    if (page.equals(APPLY_OPTION_PAGE))
    {
      ApplyOptionObject alpToApplyObj = getApplyOptionObject(pageInfo);

      if (alpToApplyObj != null)
      {
        vCheckboxControlNames = alpToApplyObj.getCheckboxNames();
      }
    }

    msgTable = onSubmitForm(pageInfo, vCheckboxControlNames);

    return msgTable;
  }

  protected String onDoDelete(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletRequest().getSession();
    // Deletes the listener named in netOName. A missing name does nothing, and failures are shown
    // as DELETE_ERROR.
    String deleteName = request.getParameter("netOName");

    if (deleteName != null)
    {
      try {
        deleteListener(pageInfo, deleteName);

      }
      catch (Exception e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug(e);
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("DELETE_ERROR"), e.getMessage());
      }

    }

    return null;
  }

  protected String getListenerApplyOptionPage(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Builds a new apply-option object from the parameters that onListenerApply put into the
    // forward URL. The flags count as true when the parameter is present, whatever its value.
    // Cancel returns to the general tab. Returns null when no listener admin object is available.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = pageInfo.getServletRequest().getSession();

    session.removeAttribute("applyOptionObject");

    ListenerAdminObject alpObject = getListenerAdminObject(pageInfo);
    if (alpObject != null)
    {
      String portChanged = request.getParameter("netNewTargetPort");
      String oldPort = request.getParameter("netOldTargetPort");
      String target = request.getParameter("lsnTName");

      boolean protocolChanged = request.getParameter("netLsnrProtocolChanged") != null;
      boolean bPasswordChanged = request.getParameter("netLsnrPasswordChanged") != null;
      boolean restartGTab = request.getParameter("netLsnrStarted") != null;

      ApplyOptionObject agpObject = new ApplyOptionObject(alpObject.getCurrentAttributes().name, alpObject.getOriginalAttributes().name, target, portChanged, oldPort, restartGTab, protocolChanged);

      agpObject.setLsnrTargetGUID(request.getParameter("lsnrTargetGUID"));

      if (s_log.isDebugEnabled())
      {
        s_log.debug("@@@@@@@@@@@ getListenerApplyOptionPage : " + alpObject.getOriginalAttributes().name);
      }

      agpObject.setPasswordChanged(bPasswordChanged);

      session.setAttribute("applyOptionObject", agpObject);

      agpObject.setLocale(NLSUtil.getClientLocale(request));

      HashMap urlargs = new HashMap();

      urlargs.put("event", "generalTab");

      addCancelURL(pageInfo, urlargs);

      return APPLY_OPTION_PAGE;
    }

    return null;
  }

  protected ApplyOptionObject getApplyOptionObject(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();

    ApplyOptionObject alpObject = (ApplyOptionObject)session.getAttribute("applyOptionObject");

    return alpObject;
  }

  
  protected String onDeleteAndRemoveTarget(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = null;
    session = request.getSession(true);
    // All three parameters are required. The monitored target is removed through an agent client,
    // its cached target info is dropped, and then the listener configuration is deleted; a failure
    // at any step stops the remaining steps and shows DELETE_ERROR.
    String deleteName = request.getParameter("netOName");
    String lsnrTargetName = request.getParameter("lsnTName");
    String lsnrTargetType = request.getParameter("lsnTType");

    if ((deleteName != null) && (lsnrTargetName != null) && (lsnrTargetType != null))
    {
      try
      {
        ServletContext servletContext = pageInfo.getServletContext();
        EMDClient oDClient = Operation.createRemoteEMDClient(servletContext,request,lsnrTargetName,lsnrTargetType);

        if (s_log.isDebugEnabled()){
          s_log.debug("Client created : " + oDClient);
          s_log.debug("removeTarget:" + lsnrTargetName + " type = " + lsnrTargetType);
	}  

        oDClient.removeTarget(lsnrTargetType,lsnrTargetName);

        Host oHost = (Host)session.getAttribute(HOST_ATTR);

        // Removes the listener target info
	
        Host.removeListenerTargetInfo(lsnrTargetName, servletContext,request);

        deleteListener(pageInfo, deleteName);

      }
      catch (Exception e)
      {
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("DELETE_ERROR"), e.getMessage());
                                    }
    }
    return null;
  }

  private void deleteListener(PageInfo pageInfo, String deleteName)
    throws ServletException, IOException, ListenerException,
    OperationException
  {
    // Deletes a listener from the configuration, stopping it first when it runs. The delete is
    // refused when the stop fails. Nothing happens without a listeners collection in the session.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = pageInfo.getServletRequest().getSession();
    Listeners alcList = (Listeners)session.getAttribute("listeners");

    if (alcList != null)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Deleting listener:" + deleteName);
      }

      WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
      WebIOHandler handler = IOHandlerFactory.getWebIOHandler(context.getHost(), pageInfo.getServletContext(),request);
      ListenerManager manager = new ListenerManager(context.getCredentials(), handler, context.getHost().getHostName(), context.getOracleHome(), context.getTNSAdmin());

      boolean bListenerStarted = manager.getListenerState(deleteName).wasSuccessful();

      if (s_log.isDebugEnabled())
        s_log.debug("@@@@@@ deleteListener :: bListenerStarted:" + bListenerStarted);

      ActionResult alpActionResult = null;
      // After this block, bListenerStarted means the delete may go ahead. A running listener that
      // stops gives true, a failed stop gives false, and a listener that was not running has no
      // result, so the flag is forced to true.
      if (bListenerStarted)
      {

        alpActionResult = performListenerAction(pageInfo, deleteName, 5);

        if (s_log.isDebugEnabled())
        {
          s_log.debug("@@@@@@ deleteListener result.wasSuccessful():" + alpActionResult.wasSuccessful());
          s_log.debug("@@@@@@ deleteListener result.hasOperationError():" + alpActionResult.hasOperationError());
        }

        bListenerStarted = alpActionResult.wasSuccessful();
      }

      if (alpActionResult == null)
        bListenerStarted = true;

      // Failed stop: the context is reloaded and STOP_OPERATION_CNFM_FAIL with the listener name
      // is shown; the configuration keeps the listener.
      if (bListenerStarted == false)
      {
        try {
          context.loadContext(handler, 0);

          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@ IOHandlerFactory.getWebIOHandler: ");

          ResourceBundle messages = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));

          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@ ResourceBundle.getBundle: ");

          MessageFormat operationFailFormat = new MessageFormat(messages.getString("STOP_OPERATION_CNFM_FAIL"));

          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@ MessageFormat");

          String operationFailMsg = operationFailFormat.format(new String[] { deleteName });

          if (s_log.isDebugEnabled()) s_log.debug("@@@@@@ operationFailMsg: " + operationFailMsg);

          setErrorMessage(pageInfo.getServletRequest(), messages.getString("ERR_OCCUR"), operationFailMsg);

          

        }
        catch (Exception e)
        {
          ResourceBundle lsnrMessageBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(),
            NLSUtil.getClientLocale(request));

          setErrorMessage(request, lsnrMessageBundle.getString("ERR_OCCUR"), e.getMessage());

          if (s_log.isDebugEnabled()) {
            s_log.debug("@@@@@@ exp.getMessage(): " + e.getMessage());
            s_log.debug("@@@@@@ exp.toString(): " + e.toString());
          }
        }
      }
      else
      {
        // Pending changes are saved before the delete and again after it; the table selection is
        // cleared because the deleted row no longer exists.
        Hashtable errors = saveListeners(pageInfo);

        if (errors == null)
        {
          alcList.delete(deleteName);
          session.removeAttribute("listenersUI:selected");
          errors = saveListeners(pageInfo);
        }

        // A save failure reloads the context and shows the save errors.
        if (errors != null)
        {
          try {
            context.loadContext(handler, 0);
            ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));

            setErrorMessage(pageInfo.getServletRequest(), messages.getString("ERROR_TITLE"), errors);
          }
          catch (Exception e)
          {
            ResourceBundle lsnrMessageBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(),
              NLSUtil.getClientLocale(request));

            setErrorMessage(request, lsnrMessageBundle.getString("ERR_OCCUR"), e.getMessage());
          }
        }

        // On success, a confirmation built from LSN_SUC_DELETE_MSG goes directly into the request
        // attributes.
        if (errors == null)
        {
          ResourceBundle lsnrMessageBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(),
            NLSUtil.getClientLocale(request));

          ResourceBundle messageBundle = ResourceBundle.getBundle(NetMsg.class.getName(),
            NLSUtil.getClientLocale(request));

          Object[] args = { deleteName, "" };

          MessageFormat infoFormat = new MessageFormat(lsnrMessageBundle.getString("LSN_SUC_DELETE_MSG"));

          String message = infoFormat.format(args);

          Hashtable msgTable = new Hashtable();
          msgTable.put("mainText", message);
          msgTable.put("titleText", messageBundle.getString("CONFIRMATION"));

          request.setAttribute("messageType", "confirmation");
          request.setAttribute("errors", msgTable);
        }
      }
    }
  }

  protected void executeActionComplete(PageInfo pageInfo, ListenerActionObject objActionListener)
    throws ServletException, IOException, ListenerException,
    OperationException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeActionComplete: listener=" + objActionListener.getListenerName() + " calling performListenerAction");
    }

    // Runs the confirmed action, then stores its result with the confirm message for success or
    // failure as actionResult, where setActionMessage finds it. Finally it collects target metrics
    // when onAction marked the listener as a target.
    ActionResult actionResult = performListenerAction(pageInfo, objActionListener);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("performListenerAction done, setting action message");
    }

    HttpSession session = pageInfo.getServletRequest().getSession();

    String state = objActionListener.getOperationConfirmMsg(actionResult.wasSuccessful());

    actionResult.setOperationStateMsg(state);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("@@@@  result.getOperationStateMsg() :: " + actionResult.getOperationStateMsg());
    }

    session.setAttribute("actionResult", actionResult);

    handleTargetPostAction(pageInfo);
  }

  protected void handleTargetPostAction(PageInfo pageInfo)
  {
  
    if (s_log.isDebugEnabled()) s_log.debug("handleTargetPostAction IN");
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = pageInfo.getServletRequest().getSession();

    // Only runs when onAction marked the listener as a monitored target. It asks the agent to
    // collect the Response, Load and General Status metrics at once, so the target page reflects
    // the new state. The marker is removed only after a successful collection.
    if(session.getAttribute("isListenerTarget") != null) {
      try {
        String lsnrTargetType = (String)session.getAttribute("lsnTType");
      
        String lsnrTargetName = (String)session.getAttribute("lsnTName");

        EMDClient oDClient = Operation.createRemoteEMDClient(pageInfo.getServletContext(),request,lsnrTargetName,lsnrTargetType);

        if (s_log.isDebugEnabled())
          s_log.debug("Collect Metrics Start");

        java.util.Vector vSevCids = new java.util.Vector();

        vSevCids.addElement(new MetricQuery(lsnrTargetType, lsnrTargetName, "Response"));
        vSevCids.addElement(new MetricQuery(lsnrTargetType, lsnrTargetName, "Load"));
        vSevCids.addElement(new MetricQuery(lsnrTargetType, lsnrTargetName, "General Status"));

        oDClient.collectDefinedColls(vSevCids);

        if (s_log.isDebugEnabled())
          s_log.debug("collect Metrics end");

        session.removeAttribute("isListenerTarget");
      }
      catch(Exception e) {
        if (s_log.isDebugEnabled())
        s_log.debug(e);
        // A collection failure does not undo the action; it only adds an error message.
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("ERROR_TITLE"), e.getMessage());

      }
    }
  }


  public static  void setCreateMessage(String lName, HttpServletRequest request)
   {
   // Builds the create or update success message. netCreateOK selects the creation texts,
   // otherwise the update texts are used. When stored results exist from the protocol-change stop,
   // the state change or the target update, each adds an ACTION_UPDATE line and a view-detail
   // link.
   boolean newly = false;
   boolean tApply = false;
   if (s_log.isDebugEnabled())
     s_log.debug("@@@@@@@@@@@@@   Inside  setCreateMessage" );
   if(request.getParameter("netCreateOK") != null)
   {
        newly = true;
   }
    ResourceBundle myResourceBundle = ResourceBundle.getBundle( ListenerMsg.class.getName(), NLSUtil.getClientLocale(request));

    ResourceBundle commonResourceBundle = ResourceBundle.getBundle( NetMsg.class.getName(), NLSUtil.getClientLocale(request));
   String key = newly? "LSN_SUC_CREATION_MSG":"LSN_SUC_UPDATE_MSG";
    HttpSession session = request.getSession();
   Hashtable h = new Hashtable();
   String action;
   StringBuffer moreInfo = null;
   StringBuffer moreInfoURL = null;

   // The first stored result found, in the order stop for protocol change, state change, target
   // update, carries the output of the others appended and becomes actionResult for the detail
   // page; the three keys are then removed.
   ActionResult spcAR = (ActionResult)session.getAttribute("stopForProtChangeActionResult");
   ActionResult scAR = (ActionResult)session.getAttribute("stateChangeActionResult");
   ActionResult tuAR = (ActionResult)session.getAttribute("targetUpdateActionResult");
   ActionResult aO =null;
    if(scAR != null || tuAR != null || spcAR != null)
    {
                // Update Scenario
                tApply = true;
                Hashtable h1 = new Hashtable();
                String actionUrl = null;
                // Target type and name are read from request attributes; when both are present
                // they are added to the view-detail link.
                String lsnTType =(String)request.getAttribute("lsnTType");
                String lsnTName=(String)request.getAttribute("lsnTName");
                if(s_log.isDebugEnabled())
                 s_log.debug("ListenerController.setCreateMessage : Target Type = "+lsnTType+" Target Name = "+lsnTName);
	        Hashtable acth = new Hashtable();
	        acth.put("event", "viewDetail");
                 if(lsnTType != null && lsnTName != null)
                 {
                     acth.put("lsnTType",lsnTType);
                     acth.put("lsnTName",lsnTName);
                 }
	        actionUrl = URLUtil.getURL("listener",acth);
	        h1.put("VIEW_DETAIL", actionUrl);
                request.setAttribute("msgUrls", h1);
                h.put("VIEW_DETAIL","");
                moreInfo = new StringBuffer();
                moreInfoURL = new StringBuffer();
    }
   String operation,operationResult,targetName,targetType;
   if(spcAR != null)
   {
            operation = myResourceBundle.getString("STOP_FOR_PROT_CHANGE");
            if(spcAR.wasSuccessful())
		operationResult = commonResourceBundle.getString("ACTION_SUCC");
            else
		operationResult = commonResourceBundle.getString("ACTION_FAIL");
	        targetName = "";
	        targetType = "";
	        Object[] msg = new Object[]{operation,operationResult,targetName,targetType};
	        moreInfo.append(MessageFormat.format(commonResourceBundle.getString("ACTION_UPDATE"),msg));
                aO = spcAR;
   }
   if(scAR != null)
   {
            operation = myResourceBundle.getString("CHANGE_STATE");
            if(scAR.wasSuccessful())
		operationResult = commonResourceBundle.getString("ACTION_SUCC");
            else
		operationResult = commonResourceBundle.getString("ACTION_FAIL");
	        targetName = "";
	        targetType = "";
	        Object[] msg = new Object[]{operation,operationResult,targetName,targetType};
	        moreInfo.append(MessageFormat.format(commonResourceBundle.getString("ACTION_UPDATE"),msg));
                if(aO == null)
                    aO = scAR;
                else
                    aO.appendOutput("\n\n"+scAR.getOutput());

   }
   if(tuAR != null)
   {
            operation = myResourceBundle.getString("TARGET_UPDATE");
            if(tuAR.wasSuccessful())
		operationResult = commonResourceBundle.getString("ACTION_SUCC");
            else
		operationResult = commonResourceBundle.getString("ACTION_FAIL");
	        targetName = "";
	        targetType = "";
	        Object[] msg = new Object[]{operation,operationResult,targetName,targetType};
	        moreInfo.append(MessageFormat.format(commonResourceBundle.getString("ACTION_UPDATE"),msg));
                if(aO == null)
                    aO = tuAR;
                else
                    aO.appendOutput("\n\n"+tuAR.getOutput());
   }
   if(aO != null)
   {
   session.setAttribute("actionResult",aO);
   session.removeAttribute("stopForProtChangeActionResult");
   session.removeAttribute("stateChangeActionResult");
   session.removeAttribute("targetUpdateActionResult");
   }

   StringBuffer mainText = new StringBuffer();
   String moreInfoText = "";
   // Example: updating L1 with a state change gives the update text for L1, then the formatted
   // state-change result, then SEE_DETAILS_MSG with the VIEW_DETAIL label.
   mainText.append(MessageFormat.format(myResourceBundle.getString(key), new String[]{lName}));
   if(tApply)
   {
           moreInfoText = myResourceBundle.getString("VIEW_DETAIL");
		mainText.append(" "+moreInfo.toString());
		mainText.append(" "+ MessageFormat.format(commonResourceBundle.getString("SEE_DETAILS_MSG"), new String[]{moreInfoText}));
   }
   h.put("mainText",mainText.toString());
   String title = newly ? myResourceBundle.getString("CREATION_TITLE"):
   myResourceBundle.getString("UPDATE_TITLE");
   h.put("titleText",title);
   request.setAttribute("messageType","info");
   request.setAttribute("errors",h);
    if (s_log.isDebugEnabled())
     s_log.debug("@@@@@ Message :: "+mainText.toString());

   }

  public static void setActionMessage(String lName,HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    // Builds a confirmation from the stored actionResult: its operation state message, a note when
    // in target-admin mode, and a view-detail link. Does nothing when no result is stored.
    ActionResult o = (ActionResult)session.getAttribute("actionResult");
    if(o != null)
        {
                ResourceBundle myResourceBundle = ResourceBundle.getBundle( ListenerMsg.class.getName(), NLSUtil.getClientLocale(request));

                ResourceBundle commonResourceBundle = ResourceBundle.getBundle( NetMsg.class.getName(), NLSUtil.getClientLocale(request));

	        Hashtable h = new Hashtable();
	        Hashtable h1 = new Hashtable();
		Object hashLTargetAdmin = session.getAttribute("listenerTargetAdmin");

	        String moreInfoText = myResourceBundle.getString("VIEW_DETAIL");

                StringBuffer mainText = new StringBuffer();
                mainText.append(o.getOperationStateMsg());
                if (hashLTargetAdmin != null)
                      mainText.append(" "+myResourceBundle.getString("LSN_TARGET_STATUS_CHANGE_NOTE"));
        	mainText.append(MessageFormat.format(commonResourceBundle.getString("SEE_DETAILS_MSG"), new String[]{moreInfoText}));


	        h.put("mainText",mainText.toString());
	        String title = commonResourceBundle.getString("CONFIRMATION");
	        h.put("titleText",title);
	        // The link is relative to the current controller path.
	        String url = "listener?event=viewDetail";
	          h1.put("VIEW_DETAIL", url);
               request.setAttribute("msgUrls", h1);
                h.put("VIEW_DETAIL","");
	        request.setAttribute("messageType","confirmation");
        	request.setAttribute("errors",h);
		if (s_log.isDebugEnabled())
                s_log.debug("@@@@@@@@@@@@@@@@@@In ListenerController : setActionMessage(listenerName, request)  Message :: "+mainText.toString());

        }

  }

    protected String getHeader(PageInfo pgi)
    {
       // Picks the page header from the file name and the request's "mode" attribute. Unlisted
       // pages get an empty string.
       String result = null;
       ResourceBundle LSRBundle = ResourceBundle.getBundle(
				ListenerMsg.class.getName(),
				NLSUtil.getClientLocale(pgi.getServletRequest()));
       ResourceBundle netRBundle = ResourceBundle.getBundle(
				CommonMsg.class.getName(),
				NLSUtil.getClientLocale(pgi.getServletRequest()));


       String pageName = pgi.getFileName();
       String mode = (String)pgi.getServletRequest().getAttribute("mode");
        // The admin object is looked up for every page, which may create and store one even where
        // the header does not use it.
        ListenerAdminObject LAO = getListenerAdminObject(pgi);

       if(pageName.equals(LIST_PAGE))
       {
            WebConfigContext wcc = (WebConfigContext)pgi.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
            // The list header shows the admin directory of the current context.
            String tnsAdmin = wcc.getTNSAdmin();
            Object[] msg = new Object[]{tnsAdmin};
            result = MessageFormat.format(LSRBundle.getString("LISTENERS_HDR"),msg);
       }
       else if(pageName.equals(GENERAL_PAGE) || pageName.equals(DB_SERVICE_TAB_PAGE) ||
                pageName.equals(OTHER_SERVICE_TAB_PAGE) || pageName.equals(AUTHENTICATION_TAB_PAGE) ||
                pageName.equals(LOG_TRACE_PAGE))
       {
            result = LAO.getHeader();
       }
       else if(pageName.equals(DB_SERVICE_PAGE))
       {
            if(mode.equals("create"))
                result = LSRBundle.getString("CREATE_DB_SERVICE");
            else if(mode.equals("edit"))
                result = LSRBundle.getString("EDIT_DB_SERVICE");

       }
       else if(pageName.equals(PROTOCOL_PAGE))
       {
            if(mode.equals("create"))
                result = netRBundle.getString("ADDR_PAGE_HDR_CREATE");
            else if(mode.equals("edit"))
            {
                // In edit mode the address page header names the protocol of the address being
                // edited.
                Object[] msg = new Object[]{getAddress(pgi).getProtocol()};
                result = MessageFormat.format(netRBundle.getString("ADDR_PAGE_HDR_EDIT"),msg);
            }

       }
       else if(pageName.equals(OTHER_SERVICE_PAGE))
       {
            if(mode.equals("create"))
                result = LSRBundle.getString("CREATE_OTHER_SERVICE");
            else if(mode.equals("edit"))
                result = LSRBundle.getString("EDIT_OTHER_SERVICE");

       }
       else if(pageName.equals(ACTION_CONFIRM_PAGE))
       {
            result = getListenerActionObject(pgi).getHeader();
       }
       else if(pageName.equals(VIEW_DETAIL_PAGE))
       {
            result = LSRBundle.getString("LSNRCL_STATUS_TITLE");
       }
       else if(pageName.equals(ACTION_PROGRESS_PAGE))
       {
            result = getListenerActionObject(pgi).getHeader();
       }
       else
       {
            result = "";
       }
       if (s_log.isDebugEnabled())
        s_log.debug("devuser:ListenerController: " + "PageName: "+pageName+" , Header :" + result + ", mode: " + mode);

      return result;
    }
}
