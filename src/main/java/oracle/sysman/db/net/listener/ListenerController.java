package oracle.sysman.db.net.listener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.manager.ListenerActionObject;

import org.apache.log4j.Category;

public class ListenerController extends NetController
{
	private static final Category s_log = Category.getInstance("eml.net");
	public static final String LISTENER_ADMIN_CLASS =
		ListenerAdminObject.class.getName();
	/**
	 * The class-name prefix keeps this session attribute name distinct from others, giving
	 * "oracle.sysman.db.net.listener.ListenerController.loginReferer".
	 */
	private static final String LSNR_LOGIN_REFERER_ATTR =
		new StringBuffer().append(ListenerController.class.getName()).
		append(".loginReferer").toString();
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
	 * Tab positions 0 to 4 follow the order of the tab name constants above; keep the two lists
	 * aligned.
	 */
	public static final int GENERAL_TAB_INDEX = 0;
	public static final int AUTHENTICATION_TAB_INDEX = 1;
	public static final int LOG_TRACE_TAB_INDEX = 2;
	public static final int DB_SERVICE_TAB_INDEX = 3;
	public static final int OTHER_SERVICE_TAB_INDEX = 4;

	/**
	 * Page paths are matched against PageInfo.getFileName() with equals, so they must match the
	 * file name exactly.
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
		// Null means no view help topic: either there is no action object or its type is not 10.
		String topic = null;
		ListenerActionObject actionObject = getListenerActionObject(pInfo);
		if (actionObject != null &&
			actionObject.getActionType() == 10)
		{
			topic = "net_cs_listener_control_status";
		}
		return topic;
	}
	
	/**
	 * Returns the help topic for the current page, or null when neither the page nor the action
	 * type maps to one.
	 */
	protected String getHelpTopic(PageInfo pInfo)
	{
		String topic = null;
		// Makes sure a session exists before the action object is looked up; the returned session
		// itself is not used.
		pInfo.getServletRequest().getSession(true);
		  
		String pageName = pInfo.getFileName();
		ListenerActionObject actionObject = getListenerActionObject(pInfo);
		
		// With no page name the result is always null, even if an action object is present.
		if (pageName != null)
		{
			if (s_log.isDebugEnabled())
				s_log.debug("@@@@@@@@ getHelpTopic pageName:  = " + pageName);

			if (pageName.equals(APPLY_OPTION_PAGE))
			{
				topic = "net_cs_list_applyOption";
			}

			// These checks run after the apply-option check, so a matching action type overrides
			// that topic. The types tested are disjoint, so at most one block assigns.
			if (actionObject != null)
			{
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


			// Page-name topics apply only when neither the apply-option page nor an action type
			// has set a topic already.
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
		HttpServletRequest request = pInfo.getServletRequest();
		HttpSession httpSession = request.getSession();
		// getSession() creates a session if none exists, so getAttribute here runs on a live
		// session even on a first request.
		WebConfigContext context = (WebConfigContext)
			httpSession.getAttribute(CONTEXT_ATTR);
		String command= request.getParameter("event");
		
		if (context == null)
		{
			// With no context, a missing event or any event other than these two is rejected; once
			// the context is present, every event is accepted.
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
}
