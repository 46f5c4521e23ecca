/*
 * Drives a multi-page web wizard that starts up, shuts down, opens or restarts a database
 * instance. One ChangeStateObject per target is cached in the session and carries the target,
 * credentials, chosen operation and page header through every request; getChangeStateObject
 * creates it, or replaces it when the request names another target or type. onEvent maps the
 * "event" parameter to a handler. Each handler binds form fields with onSubmitForm, validates them
 * and returns the path of the next page, and the page getter sets the header and help topic.
 * handleFinish starts the change and files the object in a process table by process id;
 * handleRefresh polls it until it is done, then caches a result message that
 * setupRequestToViewChangeStateResults shows once. The restart events also read their settings
 * from session attributes whose keys are prefixed with this class's name.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.DatabaseHomeController;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emo.adm.instance.changeState.ChangeStateObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Each page getter below follows the same pattern: fetch the session's change state object, set
 * its current header (which getPageHeader and the navigator path later read back), set a help
 * topic on the request, and return the view path that the caller hands back as the page to render.
 */
public class ChangeStateController extends DBController
{
	public static final String     CHANGE_STATE_OBJECT = "dbChangeStateObject";	
	public static final String     CHANGE_STATE_OBJECT_TARGET = "dbChangeStateObjectTarget";
	/**
	 * Cache key, scoped under this class's name, for a "true"/"false" flag that marks a finished
	 * change whose result message has not yet been shown.
	 */
	public static final String     STATE_CHANGED_ATTR = "stateChange";
	/**
	 * Cache key for the result message type; handleRefresh stores either "error" or "info" under
	 * it.
	 */
	public static final String     STATE_CHANGED_MESSAGE_TYPE_ATTR = "stateChangeMessageType";
	/**
	 * Cache keys for the result message title and body text that handleRefresh builds from
	 * resource bundles and setupRequestToViewChangeStateResults copies into the request.
	 */
	public static final String     STATE_CHANGED_MESSAGE_TITLE_ATTR = "stateChangeMessage";
	public static final String     STATE_CHANGED_MESSAGE_TEXT_ATTR = "stateChangeText";

	/**
	 * Fallback used when a request carries no "target" parameter.
	 */
	protected static final String  DEFAULT_TARGET_NAME = "defaultTarget";
	
    /**
     * Shared log category for the startup and shutdown flow; debug output is guarded by an
     * isEnabledFor check so the message string is only built when it will be written.
     */
    protected static final Category m_logger = Category.getInstance("em.db.adm.startup");
    /**
     * View path returned by getProcessingPage; handleFinish and handleRefresh both return it while
     * a change is still running.
     */
    private static String   PROCESSING_PAGE_NAME = "/database/instance/changeState/processing";                                 
    private static String   REDIRECT_PAGE        = "/database/instance/changeState/redirect";
    
    // Lazily loaded classes whose names serve as bundle and cache keys.
    static Class changeStateMsgClass;
    static Class dbMsgClass;
    static Class dbObjectMsgClass;
    static Class changeStateControllerClass;
    static Class osmObjectMsgClass;
    static Class connectionServiceClass;

    /**
     * Also serves as the default page. It goes through getBean, which delegates to
     * getChangeStateObject, so the session object is created here on the first request.
     */
    public String getOperationsPage(PageInfo info)
    {
        ChangeStateObject changeStateObject = (ChangeStateObject)getBean(info);

        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyOperationHeader());
        Help.setHelpTopic(info.getServletRequest(), "oemdba_consens_database_startup_shutdown_specify_operation_page");
        return "/database/instance/changeState/specifyOperation";
    }
    
    /**
     * Shown when the instance is started but not mounted, so that only operations valid from that
     * state are offered.
     */
    public String getOperationsPageForStartedState(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyOperationHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_startup_shutdown_specify_operation_started_state_page");
        return "/database/instance/changeState/specifyOperationForStartedState";
    }
    
    /**
     * Shown for a mounted instance.
     */
    public String getOperationsPageForMountedState(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        // Binds the form and asks the state object for its open-resetlogs option before rendering,
        // so the mounted-state page can offer that choice; the boolean result is not read here.
        handleGetDBOpenResetlogsOption(pi);
        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyOperationHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_startup_shutdown_specify_operation_page");
        return "/database/instance/changeState/specifyOperationForMountedState";
    }
    
    /**
     * Confirmation page that shows the operation about to run; most successful validation paths
     * end here.
     */
    public String getCurrentOperationPage(PageInfo pi)
    {          
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getCurrentOperationHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_change_status_confirmation_page");
        return "/database/instance/changeState/currentOperation";
    }
    
    /**
     * Advanced startup options page, reached through handleAdvanced and handleOperationSpecified
     * when a startup needs more settings such as a parameter file.
     */
    public String getStartupPage(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getStartupOptionsHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_change_status_advanced_startup_options_page");
        return  "/database/instance/changeState/startupPage";
    }

    public String getShutdownOptionsPage(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getShutdownOptionsHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_change_status_advanced_shutdown_options_page");
        return "/database/instance/changeState/specifyShutdownOptions";
    }
    
    /**
     * Open options page, used when a started or mounted instance is being opened. Unlike the other
     * getters it sets no help topic.
     */
    public String getOpenOptionsPage(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getOpenOptionsHeader());
        return "/database/instance/changeState/specifyOpenOptions";
    }
    
    /**
     * Credentials page; every flow starts here, and failed state checks return here with the
     * errors table already set on the request.
     */
    public String getCredentialsPage(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyCredentialsHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_change_status_page");
        return "/database/instance/changeState/specifyCredentials";
    }

    public String getProcessingPage(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getActivityHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_startup_shutdown_activity_information_page");
        return PROCESSING_PAGE_NAME;
    }

    public String getWebBounceWarningPage(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        changeStateObject.setCurrentHeader(changeStateObject.getActivityHeader());
        Help.setHelpTopic(pi.getServletRequest(), "oemdba_consens_database_startup_shutdown_activity_information_page_refresh");
        return "/database/instance/changeState/webBounceWarningPage";
    }
    
    /**
     * Header depends on the operation: a restart to the same state uses the restart wording, and
     * any other change uses the generic update-details wording.
     */
    public String getViewLastResultsPage(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        // The class reference is loaded on the first use and kept in the static field, and the
        // bundle is looked up by the class's fully qualified name in the client's locale. The same
        // inline pattern is repeated for every bundle and cache key in this class.
        ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
        
        ChangeStateObject changeStateObject = getChangeStateObject(info);

        String viewUpdateDetail = "";
        if (!changeStateObject.isToSameState())
        {
            viewUpdateDetail = msgs.getString("VIEW_UPDATE_DETAILS");
        }
        else
        {
            viewUpdateDetail = msgs.getString("VIEW_UPDATE_DETAILS_FOR_RESTART_DB");
        }
        changeStateObject.setCurrentHeader(viewUpdateDetail);
        Help.setHelpTopic(request, "oemdba_consens_database_change_status_details_page");
        return "/database/instance/changeState/viewLastResults";
    }
    
    
    /**
     * Progress page; its header comes straight from the ACTIVITY_HEADER bundle entry instead of a
     * getter on the state object.
     */
    public String getProgressPage(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
        
       
        ChangeStateObject changeStateObject = getChangeStateObject(info);                                        
        changeStateObject.setCurrentHeader(msgs.getString("ACTIVITY_HEADER"));
        return "/database/instance/changeState/progress";
    }

    protected String getDefaultPage(PageInfo pi)
    {
        return getOperationsPage(pi);
    }

    /**
     * Publishes everything the wizard pages read: message bundles, the OK button event, links, the
     * credentials bean and whether advanced options are offered. It returns early, after the base
     * class attributes, when there is no state object.
     */
    protected void setRequestAttributes(PageInfo info)
    {
        super.setRequestAttributes(info);
        HttpServletRequest request = info.getServletRequest();
        ChangeStateObject changeStateObject = (ChangeStateObject)getBean(info);
        
        if (changeStateObject == null)
            return;
        
        // Any failure while building the two bundle attributes is dropped, and the page renders
        // without them. A missing bundle class still escapes, because loadClass throws
        // NoClassDefFoundError, which is an Error and not an Exception.
        try
        {
            request.setAttribute("ChangeStateMsgBundle", new BundleDataObject(NLSUtil.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), request)));            
            request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));            
        }
        catch (Exception e) {}

        // A plain change posts "specifyOperation", which reads the current state and offers a
        // choice of operations. Any restart flag or pending archive log mode posts
        // "specifyImplicitShutdownOption", which skips the choice and goes to confirmation once
        // the state has been read.
        if (!changeStateObject.isRestartDBWithInitParameters() && !changeStateObject.isRestartDB() && (changeStateObject.getNewArchiveLogMode() == null)) 
        {
            request.setAttribute("okEventValue", "specifyOperation");
        } 
        else 
        {
             request.setAttribute("okEventValue", "specifyImplicitShutdownOption");
        }
        // Only the bundle's name is stored here, not a BundleDataObject as for the two bundles
        // above.
        request.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());
        request.setAttribute("confirmationIcon", getImagePath(info, "images/confirmation.gif"));
        request.setAttribute("browseSessionsUrl", "topSessions?event=doLoad&topNChoice=all");

        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
           
        // For target "orcl" and type "oracle_database" this gives
        // "changeState?event=complete&target=orcl&type=oracle_database"; a missing parameter
        // appears as the text "null".
        request.setAttribute("completedUrl", "changeState?event=complete" +  getTargetInfoForLink(targetName, targetType));
        // The state object doubles as the credentials bean, so the credential fields on the page
        // bind straight to it.
        request.setAttribute("credsBean", changeStateObject);
       
        boolean isEDBMode = EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext());
        request.setAttribute("isGridControl", new Boolean(!isEDBMode));

        // In Grid Control mode the object decides whether advanced options exist. In embedded DB
        // Console mode they are offered only for a startup to open or for a shutdown.
        boolean advancedOptionsAvailable = false;
        
        if(!isEDBMode)
        {
            advancedOptionsAvailable = changeStateObject.isAdvancedOptionsAvailable();
        }
        else
        {
                advancedOptionsAvailable = (changeStateObject.isToStartupOpen() || changeStateObject.toShutdown()) ;
        }
        
        request.setAttribute("advancedOptionsAvailable", new Boolean(advancedOptionsAvailable));
    }

    protected Object getBean(PageInfo info)
    {
        return getChangeStateObject(info);
    }

    /**
     * Returns the session's state object, building a fresh one when none is cached or when the
     * cached one belongs to another target, and then applies the per-request overrides:
     * repository-down flag, default startup mode and, on start events, the cancel URL. It always
     * returns a non-null object and also publishes it as a request attribute.
     */
    protected ChangeStateObject getChangeStateObject(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        ChangeStateObject changeStateObject = (ChangeStateObject)getCachedObject(info, CHANGE_STATE_OBJECT);
        String targetName = request.getParameter("target");

        // In embedded console mode the request's target is replaced by the repository database
        // name, unless a repository connection exists and reports option 2 as supported; with no
        // repository connection the replacement always happens.
        boolean isEMBean = EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext());

        if(isEMBean)
        {
            boolean isRAC = false;
            EMConnection repConn = RacTargetUtil.getRepConnection(info);
            if(repConn != null)
            {
                isRAC = repConn.isOptionSupported((short) 2);
            }
            if(!isRAC)
                targetName = DatabaseHomeController.getRepositoryDatabaseName(info);                
        }
            
        String type = request.getParameter("type");

        String currentStatus = request.getParameter("currentStatus");

        // These two parameters only switch settings on; a later request without them does not
        // clear what an earlier one set.
        String isRepDown = request.getParameter("isRepDown"); // for dbcontrol when repos db is down.
        String defaultStartupMode = request.getParameter("defaultStartupMode"); //for dbcontrol when repos db is down.

        // drop the cached object when it belongs to another target
        if ((changeStateObject != null) && (targetName != null) && (type != null) && ((!changeStateObject.getTargetName().equals(targetName)) || (!changeStateObject.getTargetType().equals(type)))) {
                // The cached object is discarded only when both target and type parameters are
                // present and either differs. A request that omits one of them keeps whatever
                // object is cached, even one for a different target.
                changeStateObject = null;
        }

        if(changeStateObject == null)
        {
            if(m_logger.isEnabledFor(Priority.DEBUG))
            {
                m_logger.debug(session.getId() + 
                                " - " + "ChangeStateController.getChangeStateObject new" +
                                " getChangeStateObject" +" targetName:" + targetName + " targetType:" + 
                                type);
            }
            // A new object gets the target, SYSDBA credentials, no normal-shutdown option, the
            // status reported in the request, the client locale and the controller URL. If
            // initCreds fails, the error is logged and the object is still cached without
            // credentials.
            changeStateObject = new ChangeStateObject();
            changeStateObject.setTargetName(targetName);
            changeStateObject.setTargetType(type);
            try
            {
                changeStateObject.initCreds(info, targetName, type,  "DBCredsSYSDBA");
            }
            catch(Exception e)
            {
                m_logger.error("ChangeStateController.getChangeStateObject:Exception from initCreds:" + 
                                  e.getMessage());
                logException(e);
            } // end of try-catch
            changeStateObject.setShowNormal(false);
            changeStateObject.setCurrStatusInRepository(currentStatus);
            changeStateObject.setLocale(NLSUtil.getClientLocale(request));
            // Cached under two keys, the wizard's own key and "mainEmoBean", so both names return
            // the same instance until the next replacement.
            setCachedObject(info, CHANGE_STATE_OBJECT, changeStateObject);
            setCachedObject(info, "mainEmoBean", changeStateObject);    // EM Beans
            // For context path "/em" this is "/em/console/database/instance/changeState";
            // getBackURL builds its link from it.
            changeStateObject.setDefaultControllerURL(request.getContextPath() + 
                                                      "/console/database/instance/changeState");
        } 
        request.setAttribute(CHANGE_STATE_OBJECT, changeStateObject);
        if(isRepDown != null && isRepDown.equals("true"))
                changeStateObject.setIsRepDown(true);
        // Only "mount" and "nomount", in any case, are accepted; any other value leaves the
        // object's default startup mode unchanged.
        if((defaultStartupMode != null) && (defaultStartupMode.equalsIgnoreCase("mount") || defaultStartupMode.equalsIgnoreCase("nomount")))
        {
                changeStateObject.setDefaultStartupMode(defaultStartupMode);
        }

        String event = request.getParameter("event");

        // A missing or empty event counts as "changeState", matching onEvent, so a bare request is
        // treated as the start of a new change.
        if(event == null || event.equals(""))
                event = "changeState";

        // The cancel URL is set only when a flow starts, so later wizard pages keep returning to
        // the page that launched it.
        if(isStartChangeState(event)) 
        {
           // this is a new start of the change state so set or re-set the cancelURL if provided.
           if(EMServletUtil.isEm2goApp(request))
           {
                   String cancel = (String)session.getAttribute("cancelURL");
                   // In this mode the cancel URL always comes from the session and is converted to
                   // the app's own link form; the request parameter is ignored.
                   cancel = Em2goUtil.getEm2goPathForLink(cancel);
                   changeStateObject.setCancelUrl(cancel);
           }
           else
           {
                   String cancelURL = request.getParameter("cancelURL");
                   // A cancel URL from the request is used only when it is non-empty and passes
                   // isLocalUrl; otherwise the session's "cancelURL" attribute is used, which may
                   // be null.
                   if(cancelURL == null || cancelURL.equals("") || !isLocalUrl(cancelURL, request))
                   {
                        cancelURL = (String)session.getAttribute("cancelURL");
                   }
                   changeStateObject.setCancelUrl(cancelURL);
           }
        }

        return changeStateObject;
    }

    private static boolean isLocalUrl(String url, HttpServletRequest request)
    {
        // Leading and trailing whitespace is trimmed before the checks, so " /x" is judged as
        // "/x".
        String u = url.trim();
        for (int i = 0; i < u.length(); i++)
        {
            char c = u.charAt(i);
            // Any control character or backslash anywhere rejects the URL outright, before it is
            // parsed.
            if (c < ' ' || c == '\\')
                return false;
        }
        // A leading double slash names another host while having no scheme, so it is rejected
        // before the scheme-less rule below could accept it.
        if (u.startsWith("//"))
            return false;
        try
        {
            URI uri = new URI(u);
            String scheme = uri.getScheme();
            // A URL without a scheme is accepted only when it also has no authority part, which
            // leaves relative paths and absolute paths on this server.
            if (scheme == null)
                return uri.getRawAuthority() == null;
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                   && uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
        }
        catch (URISyntaxException e)
        {
            // A string that java.net.URI cannot parse is accepted only when it starts with a
            // single slash; the double-slash case was already rejected above.
            return u.startsWith("/");
        }
    }

    /**
     * For context path "/em" and "images/confirmation.gif" this returns
     * "/em/images/confirmation.gif".
     */
    protected String getImagePath(PageInfo info, String image)
    {
        HttpServletRequest request = info.getServletRequest();
        return request.getContextPath() + "/" + image;
    }

    /**
     * Central dispatcher. It resets the state object on start events, clears the pending-result
     * flag, and runs the handler named by the event. An event that matches no branch leaves the
     * page null.
     */
    protected String onEvent(String event, PageInfo pi) throws ServletException, IOException 
    {
        if(event == null || event.equals("")) 
        {
            event = "changeState";
        }

        HttpServletRequest request = pi.getServletRequest();
        request.getSession(true);
        
        // Runs getOperationsPage so that the header and help topic have a value before dispatch;
        // the returned path is discarded, and the handler chosen below may set both again.
        getDefaultPage(pi);

        ChangeStateObject changeStateObject = (ChangeStateObject)getBean(pi);
        
        // A new flow on an existing object clears the previous operation's attributes, while the
        // target and credentials set at creation stay in place.
        if(isStartChangeState(event)) 
        {
            changeStateObject.resetAttributes();
        }
        String targetName = request.getParameter("target");
        if(targetName == null)
                targetName = DEFAULT_TARGET_NAME;
        
        // Marks any earlier result as already shown, so that starting a new action does not
        // redisplay the last change's message.
        setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_ATTR, "false");
         
        String page = null;
        if(event.equals("changeState")) 
        {
            page = handleChangeDBState(pi);
        }
        else if(event.equals("roleSwitch")) 
        {
            // reload the credentials into the current object
            try 
            {
                DBCredsBean.reloadCreds(pi, changeStateObject);
            }
            catch(Exception e) 
            {
                m_logger.error("ChangeStateController.onEvent:Exception from reloadCreds:" + e.getMessage());
                       logException(e);
            }
            // end of try-catch
            page = getCredentialsPage(pi);
        }
        else if(event.equals("specifyOperation")) 
        {
            page = handleSpecifyOperations(pi);
        }
        else if(event.equals("specifyOperationOk"))
        {
            page = handleSpecifyOperationOk(pi);
        }
        else if(event.equals("operationSpecified"))
        {
            page = handleOperationSpecified(pi);
        }
        else if(event.equals("displayCurrentOperation"))
        {
            page = displayCurrentOperation(pi);
        }
        else if(event.equals("specifyImplicitShutdownOption"))
        {
            page = handleSpecifyImplicitShutdownOption(pi);
        }
        else if(event.equals("advanced"))
        {
            page = handleAdvanced(pi);
        }
        else if(event.equals("advancedCancelled"))
        {
            page = handleAdvancedCancelled(pi);
        }
        else if(event.equals("finish"))
        {
            page = handleFinish(pi);
        }
        else if(event.equals("viewLastResults"))
        {
            page = handleViewLastResults(pi);
        }
        else if(event.equals("restartDBWithInitParameters") || event.equals("restartDB")
                 || event.equals("restartDBForArchiveLogModeChange")
                 || event.equals("restartDBWithIPAndChangeArchiveLogMode")
                 || event.equals("restartDBWithMountStateSqls") || event.equals("restartDBWithIPAndMountStateSqls")) 
        {
            // All six restart variants set up the same-state flow. They differ only in which
            // session attributes they copy into the state object.
            if (event.equals("restartDBWithInitParameters"))
                page = handleRestartDBWithInitParameters(pi);
            else if(event.equals("restartDB"))
                page = handleRestartDB(pi);
            else if(event.equals("restartDBForArchiveLogModeChange"))
                page = handleRestartDBForArchiveLogModeChange(pi);
            else if(event.equals("restartDBWithIPAndChangeArchiveLogMode"))
                page = handleRestartDBWithInitParametersAndChangeArchiveLogMode(pi);
            else if(event.equals("restartDBWithMountStateSqls"))
                page = handleRestartDBWithMountedStateSqls(pi);
            else if(event.equals("restartDBWithIPAndMountStateSqls"))
                page = handleRestartDBWithInitParametersAndMountedStateSqls(pi);
        }
        else if(event.equals("refresh")) 
        {
                page = handleRefresh(pi);
        }
        return page;
    }

    /**
     * Copies request parameters onto the state object and returns a table of conversion errors.
     * Callers in this class ignore the table and do their own validation afterwards.
     */
    protected Hashtable onSubmitForm(PageInfo pi)
    {
        Object bean = getBean(pi);
        if(bean == null)
                return null;
        HttpServletRequest request = pi.getServletRequest();
        
        Hashtable errorTable = new Hashtable();
        BeanUtils.setPropertiesFromRequest(bean, request, errorTable);

        String pageName = request.getParameter("pageName");
        Vector excludeList = new Vector();
        // Pages that show these checkboxes get a second binding pass that excludes them from the
        // property list; the error table collects entries from both passes.
        if(pageContainsReadOnlyCheckbox(pageName))
        {
            excludeList.addElement("readOnly");
        }
        if(pageContainsRestrictedCheckbox(pageName))
        {
            excludeList.addElement("restricted");
            excludeList.addElement("force");
        }
        
        BeanUtils.setPropertiesFromRequest(bean, request, errorTable, excludeList);
        
        return errorTable;
    }

    /**
     * Seven events begin a new change: plain "changeState" and the six restart variants. Both
     * getChangeStateObject and onEvent use this test to decide whether to reset the cancel URL and
     * the object's attributes.
     */
    protected boolean isStartChangeState(String event)
    {
        if( event.equals("changeState") || event.equals("restartDB") || event.equals("restartDBWithInitParameters")
                        || event.equals("restartDBForArchiveLogModeChange") 
                        || event.equals("restartDBWithIPAndChangeArchiveLogMode")
                        || event.equals("restartDBWithMountStateSqls") || event.equals("restartDBWithIPAndMountStateSqls") )
        {
                return true;
        }
        return false;
    }
    
    protected String handleChangeDBState(PageInfo pi) throws ServletException, IOException
    {
        HttpServletRequest request = pi.getServletRequest();
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        
        try
        {
            // Credentials are reloaded at every plain start, because a cached object may still
            // hold the credentials from an earlier change of the same target.
            changeStateObject.initCreds(pi, targetName, targetType,  "DBCredsSYSDBA");
        }
        catch(Exception e)
        {
                m_logger.error("ChangeStateController.handleChangeDBState:Exception from initCreds:" + e.getMessage());
                logException(e);
        }
       
        String page = getCredentialsPage(pi);
        return page;
    }
    
    /**
     * Common first step of every restart variant: ensure a session exists and return the
     * credentials page path. The getter also sets the header and help topic as a side effect.
     */
    protected String handleImplicitStartupToSameState(PageInfo pi)
            throws ServletException, IOException
    {
       HttpServletRequest request = pi.getServletRequest();
       request.getSession(true);
       String page = getCredentialsPage(pi);
       return page;
    }
    
    protected String handleSpecifyOperations(PageInfo pi)
        throws ServletException, IOException
    {
        // Binds the credentials form, saves the credentials as preferred ones when the user asked
        // for that, and reads the current database state. The next page depends on that state.
        onSubmitForm(pi);
         
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        
        try
        {
            // A failure to save preferred credentials is logged and does not stop the flow; the
            // state check below still runs.
            if(changeStateObject.getSavePrefCreds())
            {
                changeStateObject.saveCreds(pi);
            }
        }    
        catch(Exception e)
        {
            m_logger.error("ChangeStateController.handleSpecifyOperations:Exception from saveCreds:" + e.getMessage());
            logException(e);
        }
            
        Hashtable errorTable = new Hashtable();
        // A failed credentials check or state read returns to the credentials page;
        // handleGetDBState has already put the errors on the request.
        if(!handleGetDBState(pi, errorTable))
        {
            String page = getCredentialsPage(pi);
            return page;
        }
       
        // Derives the default target state from the current one before the page is chosen.
        changeStateObject.initializeToState();
        
        // Shut down and open instances go straight to confirmation, which implies a single obvious
        // operation in each case. Started and mounted instances get their own choice pages, and
        // any other state gets the generic page.
        if(changeStateObject.isShutdownState() || changeStateObject.isOpenState())
        {
                return getCurrentOperationPage(pi);
        }
        else if(changeStateObject.isStartedState())
                return getOperationsPageForStartedState(pi);
        else if(changeStateObject.isMountedState())
                return getOperationsPageForMountedState(pi);
        else
                return getOperationsPage(pi);     
   }
    
    protected String handleSpecifyOperationOk(PageInfo pi)
        throws ServletException, IOException
    {
        onSubmitForm(pi);

        HttpServletRequest request = pi.getServletRequest();
       
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        // An empty target state means no operation was picked. The error is set on the request and
        // the choice page that matches the current state is shown again, so a mounted instance
        // sees the mounted page, not the generic one.
        if(changeStateObject.getToState().equals(""))
        {
            Hashtable errorTable = new Hashtable();
            ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
            errorTable.put("titleText", msgs.getString("VALIDATION_ERROR"));
            errorTable.put("mainText", msgs.getString("SELECT_OPERATION"));
            request.setAttribute("errors", errorTable);
           
            String page = "";
            if(changeStateObject.isStartedState())
                page = getOperationsPageForStartedState(pi);
            else if(changeStateObject.isMountedState())
                page = getOperationsPageForMountedState(pi);
            else
                page = getOperationsPage(pi);
            return page;
        }
        
        return getCurrentOperationPage(pi);
    }
    
    protected String displayCurrentOperation(PageInfo pi)
    {
        onSubmitForm(pi);
        return getCurrentOperationPage(pi);
    }
    
    /**
     * Checks the credentials and then reads the instance state. Field errors go into the caller's
     * table, which is also set on the request. It returns false when fields are missing or the
     * state cannot be read.
     */
    protected boolean handleGetDBState(PageInfo pi, Hashtable errorTable)
    {
        onSubmitForm(pi);
        
        HttpServletRequest request = pi.getServletRequest();
        request.getSession(true);
        // The agent URL and the repository connection are resolved first. Passing the caller's
        // table lets getRepConnection record a repository connection error on the state object.
        setEMDUrl(pi, errorTable);
        
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        
        boolean gotOK = true;
        boolean missingCreds = false;
        
        ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
       
        // The OS user name and password are both required. Each missing one adds its own field
        // error, so both can be flagged at once.
        if(changeStateObject.getOsUserName() == null || changeStateObject.getOsUserName().equals(""))
        {
            errorTable.put("osUserName", msgs.getString("SPECIFY_FIELD_ERROR"));
            missingCreds = true;
        }
        
        if(changeStateObject.getOsUserPassword() == null || changeStateObject.getOsUserPassword().equals(""))
        {
            errorTable.put("osUserPassword", msgs.getString("SPECIFY_FIELD_ERROR"));
            missingCreds = true;        
        }

        // a database user name given without a password is an error
        if (changeStateObject.getDbUserName() != null && !changeStateObject.getDbUserName().equals(""))
          {
            if (changeStateObject.getDbUserPassword() == null || changeStateObject.getDbUserPassword().equals(""))
            {                           
                errorTable.put("dbUserPassword", msgs.getString("SPECIFY_FIELD_ERROR"));
                missingCreds = true;        
            }
          }
        // With any field missing, the state is not read at all; errorsTitleSetup adds the title
        // and publishes the table.
        if(missingCreds)
        {
            errorTable.put("mainText", msgs.getString("CORRECT_ERROR"));
            errorsTitleSetup(errorTable, request);
            gotOK = false;
        }
        else
        {
            
            // Reads the live state of the instance; on failure the object's result text becomes
            // the main message.
            gotOK = changeStateObject.getDBState();
            
            if(!gotOK)
            {
                errorTable.put("mainText", changeStateObject.getResult());                        
                errorTable.put("titleText", msgs.getString("ERROR_MESSAGE_TITLE"));
                request.setAttribute("errors", errorTable);
            }
            else if (changeStateObject.getRepConnectError() != null &&
                   changeStateObject.getCurrentStatus() != null && changeStateObject.isOpenState())
            {
             // report the repository connection error recorded by getRepConnection
             errorTable.put("titleText", "SQLException");
             errorTable.put("mainText", changeStateObject.getRepConnectError());
             request.setAttribute("errors", errorTable);

            }

        }

        return gotOK;
    }   

    protected boolean handleGetDBOpenResetlogsOption(PageInfo pi)
    {
        onSubmitForm(pi);
        
        HttpServletRequest request = pi.getServletRequest();
        request.getSession(true);
        // A null error table means a repository connection failure here is only logged and is not
        // recorded on the state object.
        setEMDUrl(pi, null);
        
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        
        ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));

        return changeStateObject.getDBOpenResetlogsOption();
    }

    /**
     * Adds the validation title and publishes the table only when it already holds at least one
     * error, so an empty table leaves the request untouched.
     */
    protected void errorsTitleSetup(Hashtable errorTable, HttpServletRequest request)
    {
        if(errorTable != null && !errorTable.isEmpty())
        {
            java.util.ResourceBundle msgs = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), 
                                                             request);
            errorTable.put("titleText", msgs.getString("VALIDATION_ERROR"));
            request.setAttribute("errors", errorTable);                        
        }
    }
    
    /**
     * Used by the restart flows. After a successful state read it goes straight to confirmation
     * without running initializeToState or showing a choice page.
     */
    protected String handleSpecifyImplicitShutdownOption(PageInfo pi)
            throws ServletException, IOException
        {
            Hashtable errorTable = new Hashtable();
            if(!handleGetDBState(pi, errorTable))
            {
                String page = getCredentialsPage(pi);
                return page;
            }
            return getCurrentOperationPage(pi);
}
    
    /**
     * Picks the advanced options page. Restart flows and archive log changes go to shutdown
     * options first. After that, the current state decides: shut down goes to startup options and
     * open goes to shutdown options; a started or mounted instance being opened goes to open
     * options. Any other case goes to startup or shutdown options by the requested operation.
     * Example: a mounted instance with toOpen set gets the open options page.
     */
    protected String handleAdvanced(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        
        if(changeStateObject.isRestartDB() || changeStateObject.isRestartDBWithInitParameters()
                 || changeStateObject.getNewArchiveLogMode() != null)
        {
                return getShutdownOptionsPage(pi);
        }
        else if(changeStateObject.isShutdownState())
        {
                return getStartupPage(pi);
        }
        else if(changeStateObject.isOpenState())
        {
                return getShutdownOptionsPage(pi);
        }
        else if(changeStateObject.toOpen())
        {
                if (changeStateObject.isStartedState() || changeStateObject.isMountedState())
                        return getOpenOptionsPage(pi);
                else
                        return getStartupPage(pi);
        }
        else if(changeStateObject.toShutdown())
        {
                return getShutdownOptionsPage(pi);
        }
        else
                return getStartupPage(pi);
    }
    
    protected String handleOperationSpecified(PageInfo pi)
            throws ServletException, IOException
        {
            onSubmitForm(pi);
            
            HttpServletRequest request = pi.getServletRequest();
            ChangeStateObject changeStateObject = getChangeStateObject(pi);

            // A startup of any kind that does not use the default configuration must name a
            // parameter file. Without one, the field error is set and the advanced page is shown
            // again.
            if ((changeStateObject.isToStartupNomount() || changeStateObject.isToStartupMount()
                                || changeStateObject.isToStartupOpen()) && !changeStateObject.isUseDefaultConfiguration())
            {
                    if(changeStateObject.getPfile() == null || changeStateObject.getPfile().equals(""))
                    {
                            Hashtable errorTable = new Hashtable();
                            ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
                            errorTable.put("titleText", msgs.getString("VALIDATION_ERROR"));
                            errorTable.put("mainText", msgs.getString("SPECIFY_PFILENAME"));
                            errorTable.put("pfile", msgs.getString("SPECIFY_FIELD_ERROR"));
                            request.setAttribute("errors", errorTable);
                            return handleAdvanced(pi);
                    }
            }

            return getCurrentOperationPage(pi);
    }
    
    protected String handleAdvancedCancelled(PageInfo pi)
            throws ServletException, IOException
        {
            ChangeStateObject changeStateObject = getChangeStateObject(pi);
            // Cancelling the advanced page after picking a custom configuration but no parameter
            // file switches back to the default configuration, so the confirmation never shows a
            // startup without a parameter file.
            if ((changeStateObject.isToStartupNomount() || changeStateObject.isToStartupMount()
                            || changeStateObject.isToStartupOpen()) && !changeStateObject.isUseDefaultConfiguration())
            {
                if(changeStateObject.getPfile() == null || changeStateObject.getPfile().equals(""))
                {
                    changeStateObject.setUseDefaultConfiguration(true);
                }
            }

            return getCurrentOperationPage(pi);
        }
       
    protected String handleWait(PageInfo pi)
    throws ServletException, IOException
    {   
            // Binds the form and shows the progress page; no event in onEvent routes here.
            onSubmitForm(pi);
            return getProgressPage(pi);
    }   
       
    /**
     * Launches the change once the agent URL is known, files the running object in the process
     * table and shows the processing page. Without an agent URL it redirects to the cancel URL, or
     * to the context root when that is empty, and returns null.
     */
    protected String handleFinish(PageInfo pi)
         throws ServletException, IOException
    {
        // The object is fetched before the form is bound; because it is the same cached instance,
        // the binding below still updates it.
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        onSubmitForm(pi);
        HttpServletRequest request = pi.getServletRequest();
        request.getSession(true);
        setEMDUrl(pi, null); // set the emdURL

        if(changeStateObject.getEMDUrl() != null) 
        {
                // release the target connection before a normal shutdown
                if (changeStateObject.toShutdown() && changeStateObject.getShutdownMode() != null
                        && changeStateObject.getShutdownMode().equalsIgnoreCase("normal")
                        && EMServletUtil.isEnterpriseMode(pi.getServletContext()))  
                {             
                    closeTargetConnForShutdownNormal(pi);
                }
                changeStateObject.handleChangeState();
            
                // Put the change state object in the process table.
                Hashtable processTable = getProcessTable(pi);

                // Filed under its process id so that handleRefresh can find this exact run even if
                // the session's object is replaced later; the id is also set on the request for
                // the processing page.
                processTable.put(changeStateObject.getProcessId(), changeStateObject);
                request.setAttribute("processId", changeStateObject.getProcessId());

                // DB Console: restart or shutdown takes the console down too
                 if(EMServletUtil.isEmbeddedDBConsoleMode(pi.getServletContext()) && (changeStateObject.isToSameState() || changeStateObject.toShutdown())) 
                {
                     //Restart DB or SHUTDOWN DB
                     ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
                     String label = "";
                     if(changeStateObject.isToSameState())
                        label = msgs.getString("DB_CONSOLE_RESTART_DB_LABEL");
                     else
                        label = msgs.getString("DB_CONSOLE_SHUTDOWN_DB_LABEL");

                     request.setAttribute("webBounceWarningMsg", label);
                     request.setAttribute("currentOperationHeader", changeStateObject.getActivityHeader());
                     request.setAttribute("refreshUrl", request.getContextPath());
                     return getWebBounceWarningPage(pi);
                 }

                return getProcessingPage(pi);
        } 
        else 
        {
            String cancelURL = changeStateObject.getCancelUrl();
            if(cancelURL == null || cancelURL.equals("")) 
            {
                cancelURL = request.getContextPath();
            }
            setPageForward(pi, new PageForward(cancelURL, true)); 
        }
        return null;	 
    }
    
    protected String onCancel(PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();
            request.getSession(true);

            // Redirects to the cancel URL recorded at the start of the flow and returns null, as
            // handleFinish does when it forwards.
            ChangeStateObject changeStateObject = getChangeStateObject(pi);

            setPageForward(pi, new PageForward(changeStateObject.getCancelUrl(), true));

            return null;		
    }
    
    
    protected String handleViewLastResults(PageInfo pi) throws ServletException, IOException {
        HttpServletRequest request = pi.getServletRequest();
        request.getSession(true);

        String targetName = request.getParameter("target");
        if (targetName == null)
            targetName = DEFAULT_TARGET_NAME;
        // Setting the flag back to "true" makes setupRequestToViewChangeStateResults show the
        // stored result message again.
        setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_ATTR, "true");
        
        return getViewLastResultsPage(pi);
    }

    /**
     * Lazily creates the table that maps process ids to running change state objects and caches
     * it, so each later call returns the same table.
     */
    protected Hashtable getProcessTable(PageInfo pi) {
        Hashtable processTable = (Hashtable)getCachedObject(pi, "processTable");
        if (processTable == null) {
            processTable = new Hashtable();
            setCachedObject(pi, "processTable", processTable);
       }
    return processTable;
    }
    
    /**
     * Polling target for a running change. It returns the processing page until the object reports
     * done. After that it caches the result message and flags it as pending, refreshes the
     * connection, and redirects to the cancel URL.
     */
    public String handleRefresh(PageInfo pi) throws ServletException, IOException
    {
        HttpServletRequest request = pi.getServletRequest();
        request.getSession(true);
        String pid = request.getParameter("processId");
        ChangeStateObject changeStateObject = null;
        
        Hashtable processTable = getProcessTable(pi);
        
        if(pid != null)
        {
            // The object is looked up by the "processId" parameter first. The session's object is
            // used when there is no id or no entry, so a refresh without an id still polls the
            // current flow.
            changeStateObject = (ChangeStateObject)processTable.get(pid);
        }
        
        if(changeStateObject == null) 
        {
            changeStateObject = getChangeStateObject(pi);
        }
        
        if(changeStateObject != null && !changeStateObject.processingDone()) 
        {
            return getProcessingPage(pi);
        }    

        // A finished run is removed from the table, except for OSM instances, which stay in it.
        if(pid != null && !changeStateObject.getIsOsmInstance() && changeStateObject != null && changeStateObject.processingDone()) 
        {
           processTable.remove(pid);
        }

        String targetName = request.getParameter("target");
        if (targetName == null)
           targetName = DEFAULT_TARGET_NAME;
        setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_ATTR, "true");
        ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));

        if(changeStateObject.isError()) 
        {
           setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TYPE_ATTR, "error");
           setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TITLE_ATTR, msgs.getString("ERROR_MESSAGE_TITLE"));
           // A failed start, mount or open that was not run as SYSOPER gets the recovery text;
           // setupRequestToViewChangeStateResults detects that exact text and adds a recovery
           // link.
           if(!changeStateObject.isSYSOPER() && (changeStateObject.toStart() || changeStateObject.toMount() || changeStateObject.toOpen())) 
            {
                    setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, msgs.getString("ERROR_MESSAGE_TEXT_RECOVERY"));
            }
            else 
            {
		    setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, msgs.getString("ERROR_MESSAGE_TEXT"));
            }
        }
        else
        {
            setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TYPE_ATTR, "info");
            setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TITLE_ATTR, msgs.getString("UPDATE_MESSAGE_TITLE"));
            // With SYSOPER the message takes one argument, the target state as {0}. OSM instances
            // use the OSM bundle's version of the text.
            if (changeStateObject.isSYSOPER())
            {
                Object args1[] = new Object[1];
                args1[0] = changeStateObject.getToStateStr();
                MessageFormat helper = null;
                if(changeStateObject.getIsOsmInstance())
                {
                      ResourceBundle msgs_osm = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
                      helper = new MessageFormat(msgs_osm.getString("CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT"));
                }
                else
                {
                      helper = new MessageFormat(msgs.getString("CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT"));
                }
                setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, helper.format(args1));
            } 
            else  if(!changeStateObject.isToSameState()) 
            {
                Object args[] = new Object[2];
                args[0] = changeStateObject.getCurrentStatus();
                args[1] = changeStateObject.getToStateStr();
                MessageFormat helper = null;
                if(changeStateObject.getIsOsmInstance())
                {    
                    ResourceBundle msgs_osm = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
                    helper = new MessageFormat(msgs_osm.getString("CHANGE_STATE_UPDATE_MESSAGE_TEXT"));
                }
                else
                {
                    helper = new MessageFormat(msgs.getString("CHANGE_STATE_UPDATE_MESSAGE_TEXT"));
                }
                setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, helper.format(args));
            }	// archive log mode message
            else if(changeStateObject.getNewArchiveLogMode() != null)
            {
                Object args[] = new Object[1];
                args[0] = changeStateObject.getNewArchiveLogMode();
                MessageFormat helper = new MessageFormat(msgs.getString("RESTART_DB_ARCHIVELOGMODE_UPDATE_MESSAGE_TEXT"));
                setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, helper.format(args));
		    } 
            else if (!changeStateObject.isRestartDBWithInitParameters() && !changeStateObject.isRestartDB())
            {
		       setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, msgs.getString("UPDATE_MESSAGE_TEXT"));
	     	}
            else if(changeStateObject.getIsOsmInstance())
            {
               ResourceBundle msgs_osm = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
               setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, 
                msgs_osm.getString("RESTART_OSM_UPDATE_MESSAGE_TEXT"));       
            }
            else 
            {
                setCachedObject(pi, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR, msgs.getString("RESTART_DB_UPDATE_MESSAGE_TEXT"));
		   }
        }
        
        // Refreshes the target connection after the change, so that later pages do not reuse a
        // connection opened against the old instance state.
        refreshTargetConnection(pi);

	 	String cancelURL = changeStateObject.getCancelUrl();
	 	if(cancelURL == null || cancelURL.equals("")) 
          {
                cancelURL = request.getContextPath();
         }

         setPageForward(pi, new PageForward(cancelURL, true));
         return null;
     }
    
    
     /**
       * Refreshes the connection to the target.
       *
       * @param pi The page information object; this page information object is
       *          given by the Servlet Engine.
       */
     protected void refreshTargetConnection(PageInfo pi)
     {
           // Determine the current connection.
           EMConnection conn = getEMConnection(pi);
     
           // A missing connection is skipped and a refresh failure is only logged, so the redirect
           // below still happens.
           try
           {
                 if(conn != null)
                     conn.refresh();
           }
           catch( SQLException eSQL )
           {
                 m_logger.error( eSQL, eSQL );
            }
     }
     
    /**
     * Returns null for every request, overriding the base class hook.
     */
    protected PageForward redirectIfNotLoggedIn(PageInfo pi)
     throws ServletException, IOException 
     {
           return null;
    }    
    
    /**
     * For default URL "/em/console/database/instance/changeState" this gives
     * "...changeState?event=operationSpecified" plus the target and type parameters appended by
     * ParamUtil, so going back re-validates through handleOperationSpecified.
     */
    protected String getBackURL(PageInfo pi) {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
    HttpServletRequest request = pi.getServletRequest();
    String url;
    url = changeStateObject.getDefaultControllerURL() + "?event=" + "operationSpecified";
    return ParamUtil.appendParams(url, "target,type", request);
    }

    /**
                        * Shows the SQL to be executed and sets the page header accordingly.
                        * @param pi The page information object; this page information object is
       * given by the Servlet Engine.
                        */

    protected void onShowSql(PageInfo pi)
                                    throws ServletException, IOException
         {
                   pi.getServletRequest();

                   // The SQL header is set after the base class has run, so this page title is
                   // what getPageHeader returns for the SQL view.
                   super.onShowSql(pi);
         ChangeStateObject changeStateObject = getChangeStateObject(pi);

         changeStateObject.setCurrentHeader(changeStateObject.getSQLHeader()); 
         }



         /**
       * Gets the repository connection object from the connection service.
       * On failure the error message is recorded on the change state object
       * when an error table is given.
       *
       * @return Repository connection, or null.
       */
      protected EMConnection getRepConnection(PageInfo pi, Hashtable errorTable)
      {
            EMConnection returnConn = null;
            HttpServletRequest request = pi.getServletRequest();
            HttpSession session = request.getSession(true);
            try
            {
                // The connection service is looked up by its class name in the servlet context. If
                // there is no service, the method returns null without an error.
                ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(session.getServletContext(), 
                                                (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
                if (connectionService != null)
                {
                      returnConn = (EMConnection) connectionService.getConnection(request);
                }
                
            }catch (SQLException e) 
            {
                if (m_logger.isEnabledFor(Priority.ERROR)) {
                            m_logger.error(session.getId() + " -" + "ChangeStateController.getRepConnection SQLException :" +
                                e.getMessage());
                }

                 // keep the real connection error message
                 if(errorTable != null && e.getMessage() != null)
                 {
                     ChangeStateObject changeStateObject = getChangeStateObject(pi);

                     if(changeStateObject != null )
                     {
                           changeStateObject.setRepConnectError(e.getMessage());
                     }
                 }
             }
           return returnConn;
    } //getRepConnection


     /**
      * Resolves the agent URL and the Oracle home and SID once per state object; once a URL has
      * been stored, later calls return at once without touching the repository.
      */
     protected void setEMDUrl(PageInfo pi, Hashtable errorTable)
        {
                ChangeStateObject changeStateObject = getChangeStateObject(pi);
                if(changeStateObject.getEMDUrl() != null)
                    return;

                EMConnection repConn = getRepConnection(pi, errorTable);
                HttpServletRequest request = pi.getServletRequest();
                // With a repository connection and a user who is not DBA-only, the agent is
                // located for the target and home and SID are read through the repository.
                // Otherwise both come from local settings: the repository SID and agent URL from
                // ConfigManager and ORACLE_HOME from system properties.
                if(repConn != null && !LoginUtil.isDBAdminOnly(pi.getServletContext(), request))
                {
                        String emdUrl = EMDLocator.locateEMD(pi.getServletContext(), request, changeStateObject.getTargetName(),changeStateObject.getTargetType());
                        changeStateObject.setOracleHomeAndSID(changeStateObject.getTargetName(), repConn);
                        changeStateObject.setEMDUrl(emdUrl);
                }
                else
                {
                    ConfigManager configManager = ConfigManager.getInstance(pi.getServletContext());
                    String sidName = configManager.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                    String oracleHome = System.getProperty("ORACLE_HOME");
                    changeStateObject.setOracleHomeAndSID(oracleHome,sidName);
                    String emdUrl = configManager.getProperty("EMD_URL");
                    changeStateObject.setEMDUrl(emdUrl);
                }
        }

     protected void initializeCredentialsInfo(PageInfo pi)
     {         
     }
    
    /**
     * For "orcl" and "oracle_database" this returns "&target=orcl&type=oracle_database"; callers
     * append it to a URL that already has a query string.
     */
    protected static String getTargetInfoForLink(String targetName, String targetType) 
    {
        return 	"&target=" + targetName 
                                + "&type=" + targetType;
    }
    // determine if a particular page has the readOnly checkbox
    protected boolean pageContainsReadOnlyCheckbox(String pageName)
    {
        // The open options page and both startup option pages carry the readOnly checkbox.
        if(pageName != null && 
                        (pageName.equals("/database/instance/changeState/specifyOpenOptions") || pageName.equals("/database/instance/changeState/specifyStartupOptions")
                                      || pageName.equals("/database/instance/changeState/startupPage")))
        {
                return true;
        }
        return false;
    }
    protected boolean pageContainsRestrictedCheckbox(String pageName)
        {
            // Only the two startup option pages carry the restricted and force checkboxes, so both
            // are excluded together.
            if(pageName != null &&
                     (pageName.equals("/database/instance/changeState/specifyStartupOptions")
                             || pageName.equals("/database/instance/changeState/startupPage")))   
            {
                    return true;
            }
            return false;
        }
    public String handleRestartDBWithInitParameters(PageInfo pi) throws ServletException, IOException
    {
       // The credentials page path comes first. onEvent has already reset the object, because this
       // event counts as a start, so the settings below are applied to a clean object.
       String page = handleImplicitStartupToSameState(pi);

       ChangeStateObject changeStateObject = getChangeStateObject(pi);
       changeStateObject.setRestartDBWithInitParameters(true);
       HttpSession session = pi.getServletRequest().getSession(true);
       
       // The startup parameters are read from the session and applied as given, possibly null. The
       // startup flag is applied only when present and is then cleared from the session so that a
       // later restart does not inherit it.
       String restartInitParams = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.restartInitParameters");
       changeStateObject.setInitParametersForStartup(restartInitParams);
       changeStateObject.setToSameState(true);
       
       String startupMode = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.startupFlag");
       if(startupMode != null)
           changeStateObject.setStartupFlag(startupMode);
       session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.startupFlag", null);
       
       changeStateObject.setCurrentHeader(changeStateObject.getSpecifyCredentialsHeader());

       return page;
    }
    public String handleRestartDB(PageInfo pi) throws ServletException, IOException
    {
        String page = handleImplicitStartupToSameState(pi);
       
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        // A plain restart needs no session input; it only marks the object as a restart to the
        // same state.
        changeStateObject.setRestartDB(true);
        changeStateObject.setToSameState(true);

        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyCredentialsHeader());

        return page;
    }
    public String handleRestartDBForArchiveLogModeChange(PageInfo pi) throws ServletException, IOException
    {
      	String page = handleImplicitStartupToSameState(pi);

        ChangeStateObject changeStateObject = getChangeStateObject(pi);

        HttpSession session = pi.getServletRequest().getSession(true);
        // The new archive log mode comes from the session, and handleRefresh later reports it in
        // its restart message.
        String restartArchiveMode = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.restartArchiveMode");
        changeStateObject.setNewArchiveLogMode(restartArchiveMode);

        changeStateObject.setToSameState(true);

        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyCredentialsHeader());

        return page;
    }
    
    public String handleRestartDBWithInitParametersAndChangeArchiveLogMode(PageInfo pi)
                                    throws ServletException, IOException {
        // Combines the two flows above: startup parameters and an archive log mode, both read from
        // the session.
        String page = handleImplicitStartupToSameState(pi);

        HttpSession session = pi.getServletRequest().getSession(true);
        String restartArchiveMode = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.restartArchiveMode");
        String restartInitParams = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.restartInitParameters");

        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        changeStateObject.setRestartDBWithInitParameters(true);
        changeStateObject.setInitParametersForStartup(restartInitParams);

        changeStateObject.setNewArchiveLogMode(restartArchiveMode);

        changeStateObject.setToSameState(true);
        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyCredentialsHeader());
        return page;
    }
    public String handleRestartDBWithMountedStateSqls(PageInfo pi) throws ServletException, IOException
    {
       String page = handleImplicitStartupToSameState(pi);
       
       ChangeStateObject changeStateObject = getChangeStateObject(pi);
       
       HttpSession session = pi.getServletRequest().getSession(true);
       // SQL statements to run while mounted are read from the session as a string array. The open
       // flag and open SQL are applied only when present and are then cleared; the SQL array is
       // left in the session.
       String[] mountStateSQLs = (String[])session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.mountStateSqls");
       changeStateObject.setMountStateSqls(mountStateSQLs);
       
       changeStateObject.setToSameState(true);
       
       Boolean toOpenBoolean = (Boolean)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.toOpen");
       if(toOpenBoolean != null)
           changeStateObject.setToOpen(toOpenBoolean.booleanValue());

       String openSQL = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.openSql");
       if(openSQL != null)
           changeStateObject.setOpenSql(openSQL);

       //set these objects to null again so that their values are not reused in future
        session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.toOpen", null);
        session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.openSql", null);

        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyCredentialsHeader());

       return page;
    }
    public String handleRestartDBWithInitParametersAndMountedStateSqls(PageInfo pageInfo) throws ServletException, IOException
    {
       // Same as the mounted-SQL restart, with startup parameters added. The open flag and open
       // SQL are cleared from the session after use in the same way.
       String page = handleImplicitStartupToSameState(pageInfo);
       
       HttpSession session = pageInfo.getServletRequest().getSession(true);
       String restartInitParams = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.restartInitParameters");
       String[] mountStateSQLs = (String[])session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.mountStateSqls");
       
       ChangeStateObject changeStateObject = getChangeStateObject(pageInfo);
       changeStateObject.setRestartDBWithInitParameters(true);
       changeStateObject.setInitParametersForStartup(restartInitParams);
       changeStateObject.setMountStateSqls(mountStateSQLs);
       changeStateObject.setToSameState(true);
       
       Boolean toOpenBoolean = (Boolean)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.toOpen");
       if(toOpenBoolean != null)
           changeStateObject.setToOpen(toOpenBoolean.booleanValue());

       String openSQL = (String)session.getAttribute("oracle.sysman.db.adm.inst.ChangeStateController.openSql");
       if(openSQL != null)
           changeStateObject.setOpenSql(openSQL);

       //set these objects to null again so that their values are not reused in future
       session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.toOpen", null);
       session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.openSql", null);    

        changeStateObject.setCurrentHeader(changeStateObject.getSpecifyCredentialsHeader());

       return page;
    }
    
	/** Copies a pending change state result into request attributes for the
            * message box and links, and clears the state-changed flag so the
            * result is shown only once.
            */
	public static void setupRequestToViewChangeStateResults(PageInfo info, String targetName, String targetType) {
		HttpServletRequest request = info.getServletRequest();

		request.getSession(true);
		String stateChange = null;
            String targetName2 = request.getParameter("target");
		if (targetName2 == null)
		targetName2 = DEFAULT_TARGET_NAME;
		// The flag is read from the cache under this class's name; only the exact value "true"
		// shows the message, and a null or "false" leaves the request untouched.
		stateChange = (String)getCachedObject(info, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_ATTR);
		if (stateChange != null && stateChange.equals("true")) {
			request.setAttribute(STATE_CHANGED_ATTR, "true");
			request.setAttribute(STATE_CHANGED_MESSAGE_TYPE_ATTR, (String)getCachedObject(info, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TYPE_ATTR));
			String msgTitle = (String)getCachedObject(info, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TITLE_ATTR);
			request.setAttribute(STATE_CHANGED_MESSAGE_TITLE_ATTR, msgTitle);
			String msgText = (String)getCachedObject(info, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_MESSAGE_TEXT_ATTR);
			request.setAttribute(STATE_CHANGED_MESSAGE_TEXT_ATTR, msgText);
			// Cleared right after reading, so the message appears on one page load only, unless
			// handleViewLastResults or handleRefresh sets the flag again.
			setCachedObject(info, (changeStateControllerClass == null ? (changeStateControllerClass = loadClass("oracle.sysman.db.adm.inst.ChangeStateController")) : changeStateControllerClass).getName(), STATE_CHANGED_ATTR, "false");
	
			Hashtable title_msgBoxTexts = new Hashtable();
			Hashtable urls = new Hashtable();
			// Null title or text becomes an empty string, so the message box entries and the
			// recovery comparison below do not fail on a missing value.
			if (msgTitle == null)
				msgTitle = "";
			if (msgText == null)
				msgText = "";
                        	title_msgBoxTexts.put("titleText", msgTitle);
				title_msgBoxTexts.put("mainText", msgText);
		
				ResourceBundle msgs = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
		
				String strViewDetails = msgs.getString("VIEW_DETAILS");
				// Each link label maps to its URL in one table and to an empty message in the
				// other; the message box renders the labels as links.
				urls.put(strViewDetails, "changeState?event=viewLastResults" +  getTargetInfoForLink(targetName, targetType));
				title_msgBoxTexts.put(strViewDetails, "");
				
				// error handling
                if(msgText.equals(msgs.getString("ERROR_MESSAGE_TEXT_RECOVERY")))
				{
					HashMap queryStringParamsMap = new HashMap();
					queryStringParamsMap.put("event", "start");
					queryStringParamsMap.put("startup", "true");
					String strPerformRecovery = msgs.getString("PERFORM_RECOVERY");
					urls.put(strPerformRecovery, URLUtil.getURL(request.getContextPath()+"/console/database/rec/recovery",queryStringParamsMap) + getTargetInfoForLink(targetName, targetType));
					title_msgBoxTexts.put(strPerformRecovery, "");
				}
				
				request.setAttribute("msgBox", title_msgBoxTexts);
				request.setAttribute("msgUrls", urls);			
			request.setAttribute("viewDetailsDest", "changeState?event=viewLastResults" +  getTargetInfoForLink(targetName, targetType));
		} // only if STATE_CHANGED
	} //setupRequestToViewChangeStateResults

   protected String getPageHeader(PageInfo pi)
    {
        ChangeStateObject changeStateObject = getChangeStateObject(pi);
        // Returns whatever the last page getter, or onShowSql, stored as the header.
        return changeStateObject.getCurrentHeader();
    }
    
    /**
     * Builds the breadcrumb: the base tabs, then a link to the target's home, then the current
     * page header as a last entry with no destination. It returns null, with no breadcrumb, when
     * the repository is marked down.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
         
        ChangeStateObject changeStateObject = getChangeStateObject(pageInfo);
         
        // no navigation bar when the repository is down
        if( changeStateObject.isRepDown() )
        {
            return null;
        }
         
        Vector linksVector = new Vector();

        DBObjectLinkFactory.addTabsInfo(pageInfo, linksVector);
    
        Link link = new Link();
        link.setName("level1");
        String targetName = changeStateObject.getTargetName();
        String targetType = changeStateObject.getTargetType();
        MessageFormat helper;
        // OSM targets use the OSM header and take the name from the request parameter instead of
        // the state object; other targets use the database home header. Either way the name fills
        // {0}.
        if(targetType != null && targetType.equals("osm_instance"))
        {
            targetName = request.getParameter("target");
            ResourceBundle msgs = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
        	helper = new MessageFormat(msgs.getString("OSMPAGE_HEADER"));
        }
        else
        {
            ResourceBundle msgs = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), NLSUtil.getClientLocale(request));
            helper = new MessageFormat(msgs.getString("HOMEPAGE_HEADER"));
        }
        String linkText = helper.format(new String [] {targetName});

        link.setText(linkText);
        String dest = "";

        // Enterprise mode links to the instance sitemap. Embedded console mode links there too,
        // except that DBA-only users go to the database home. Every other mode links to the
        // database home.
        if(EMServletUtil.isEnterpriseMode(pageInfo.getServletContext())) 
        {
            dest = "database/instance/sitemap?event=doLoad&target=" +  
                                targetName + "&type=" + targetType;
        } 
        else if(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
        {
            if(LoginUtil.isDBAdminOnly(pageInfo.getServletContext(), request))
            {
                dest = "database/home";
            }
            else
            {
                dest = "database/instance/sitemap?event=doLoad&target=" +  
                                  targetName + "&type=" + targetType;
            }
        }
        else
        {
            dest = "database/home";
        }

    	link.setDestination(request.getContextPath() + "/console/" + dest);
        linksVector.addElement(link);

    	Link link1 = new Link();
    	String linkName = getPageHeader(pageInfo);
        link1.setName(linkName);
        link1.setText(linkName);
        linksVector.addElement(link1);

    	Link links[] = new Link[linksVector.size()];
    	linksVector.copyInto(links);

    	return links;
    }
    
    /**
     * Called before a normal-mode shutdown in Enterprise mode. It removes the session's cached
     * metadata connection for the target and resets its login state, so the next page logs in
     * again. A removal error is only logged, and the login reset still runs.
     */
    private void closeTargetConnForShutdownNormal(PageInfo pi)
    {
            // Lets the target release its unused connection before a normal shutdown.
            HttpServletRequest request =  pi.getServletRequest();
            DBMetaConnectionMgr dbConnMgr = DBMetaConnectionMgr.getMetaConnectionMgr(request.getSession());

            String targetName = request.getParameter("target");
            String type = request.getParameter("type");

            try 
            {
               dbConnMgr.removeMetaConnection(targetName, type);
            } 
            catch(SQLException e) 
            {
              m_logger.error(e, e);
            }
            LoginController.resetLoginState(request, targetName, type); 

    } // closeTargetConnForShutdownNormal                                        
    protected void executeChangeState(PageInfo pi)
    { 
    }

    /**
     * Resolves a class by name for the bundle and cache keys. A missing class is rethrown as
     * NoClassDefFoundError, which callers' catch blocks for Exception do not catch.
     */
    static Class loadClass(String className)
                                        {
                                try { return Class.forName(className); }
		catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}
	        }
    }
