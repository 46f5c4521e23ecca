/*
 * Runs the change-state flow for a cluster database in a servlet controller: it collects
 * credentials, loads per-instance status, lets the user pick instances to start up, shut down or
 * restart, and then waits for the background work to finish. onEvent maps each request event to a
 * handler. Most handlers take the cached RacState bean from getStateBean and either return a view
 * path, or set a PageForward redirect and return null. Long work runs in a RacStateProcessBean
 * that is kept in a process table under its processId. The processing page polls with that id
 * until the work is done, and endProcess then turns the result into message fields on RacState and
 * redirects to noLoadStatus, which shows those fields once. A short page number stored as a
 * request attribute drives the header and the breadcrumb.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.rac.state.RacState;
import oracle.sysman.emo.rac.state.RacStateProcessBean;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Handlers share one RacState bean, which carries the chosen operation type, the instance
 * selection mask, message-box fields and the restart and forward-URL flags between requests.
 */
public class RacStateController extends RacBaseController
{
    /**
     * Both bundles are assigned in setRequestAttributes; getAndCheckSelectedInsts reads
     * m_servMsgBundle, so it relies on setRequestAttributes having run first for this request.
     */
    private ResourceBundle          m_comMsgBundle;
    private ResourceBundle          m_servMsgBundle;

    /**
     * Used as the action path of the credentials page and by getControllerURI.
     */
    public static final String      RacStateControllerPath         = "/console/rac/racState";
    protected static final String   PAGE_TITLE_KEY                 = "RacState.Title";
    /**
     * These page numbers are stored under PAGE_TITLE_KEY by setPageTitle; getPageHeader and
     * getNavigatorPath switch on them, and LOGIN_PAGE is the fallback when no number was set.
     */
    protected static final short    LOGIN_PAGE                     = 0;
    protected static final short    STATUS_PAGE                    = 1;
    protected static final short    STARTUP_PAGE                   = 2;
    protected static final short    SHUTDOWN_PAGE                  = 3;
    protected static final short    CONFIRM_PAGE                   = 4;
    protected static final short    PROGRESS_PAGE                  = 5;

    private static Category         s_log = Category.getInstance ("db.rac");

    /**
     * Builds the credentials page, whose buttons send the "cancel" and "loadStatus" events handled
     * in onEvent. In embedded DB console mode it also supplies a link to the single-instance
     * change-state page of the repository database and marks the repository as down;
     * getNavigatorPath then returns no breadcrumb.
     */
    public String getDefaultPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Help.setHelpTopic(request, "rac_cs_change_status_credentials_page");
        setPageTitle(pageInfo, LOGIN_PAGE);
        String embeddedDbControlURL = null;
        boolean isRepDown = false;

        // embedded DB console mode: provide the change state page for the repository database
        if (EMServletUtil.isEmbeddedDBConsoleMode (pageInfo.getServletContext()))
        {
            ConfigManager cfgManager = ConfigManager.getInstance(pageInfo.getServletContext());    
            String repDBName = cfgManager.getProperty ("oracle.sysman.eml.mntr.emdRepDBName");    
            
            // Example: context path "/em" and repository name "db1" give
            // "/em/console/database/instance/changeState?event=changeState&target=db1&type=oracle_database&isRepDown=true".
            embeddedDbControlURL = new StringBuffer().
                                append (request.getContextPath()).
                                append ("/console/database/instance/changeState?event=changeState&target=").
                                append (repDBName).
                                append ("&type=oracle_database&isRepDown=true").toString();
            isRepDown = true;
        }
        
        ResourceBundle messages = ResourceBundle.getBundle(racCommonMsgClass.getName(), pageInfo.getServletRequest().getLocale());
        return super.loadCredsPage(pageInfo,
                                   RacStateControllerPath,
                                   messages.getString("SPECIFY_CREDENTIALS_HEADER"),
                                   messages.getString("SPECIFY_CREDENTIALS_DESC"),
                                   "cancel",
                                   "loadStatus",
                                   isRepDown,
                                   embeddedDbControlURL, 
                                   false);
    }

    /**
     * Clears the message stored on the bean before showing the credentials page, so only a message
     * the caller has put into the request appears, and an old bean message is not shown again.
     */
    public String getDefaultWithErrors(PageInfo pageInfo)
    {
        RacState racState = (RacState)getStateBean(pageInfo);
        if (racState != null)
            racState.resetMsgBox();
        return getDefaultPage(pageInfo);
    }

    /**
     * Each page getter sets the help topic and page number before it returns the view path,
     * because the header and breadcrumb are computed from that number later in the same request.
     */
    public String getShutdownAdvancedPage(PageInfo pageInfo)
    {
        Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_change_status_shutdown_page");
        setPageTitle(pageInfo, SHUTDOWN_PAGE);
        return "/rac/state/shutdown";
    }

    public String getStartupAdvancedPage(PageInfo pageInfo)
    {
        Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_change_status_startup_page");
        setPageTitle(pageInfo, STARTUP_PAGE);
        return "/rac/state/startup";
    }

    public String getStatusPage(PageInfo pageInfo)
    {
        Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_change_status_status_page");
        setPageTitle(pageInfo, STATUS_PAGE);
        return "/rac/state/status";
    }

    public String getConfirmPage(PageInfo pageInfo)
    {
        Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_change_status_confirmation_page");
        setPageTitle(pageInfo, CONFIRM_PAGE);
        return "/rac/state/confirm";
    }

    public String getProcessingPage(PageInfo pageInfo)
    {
        // No help topic is set for the processing page, so whatever topic is already on the
        // request stays.
        setPageTitle(pageInfo, PROGRESS_PAGE);
        return "/rac/state/processingPage";
    }
    
    /**
    * reserved for embedded DB console mode
    * @return webBounceWarningPage
    */    
    public String getWebBounceWarningPage (PageInfo pageInfo)
    {
        // Uses the PROGRESS_PAGE number, so the header becomes the bean's process page header and
        // getNavigatorPath returns no breadcrumb for this page.
        setPageTitle(pageInfo, PROGRESS_PAGE);
        return "/database/instance/changeState/webBounceWarningPage";
    }

    /**
     * Builds a redirect back to this controller with the noLoadStatus event, so the user lands in
     * getStatusNoLoad, which shows the message stored on the bean. Example: URI
     * "/em/console/rac/racState", target "db1", type "t" give
     * "/em/console/rac/racState?event=noLoadStatus&target=db1&type=t".
     */
    public String getMainForwardURL(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        RacState racState = (RacState)getStateBean(pageInfo);
        return new StringBuffer()
               .append(request.getRequestURI())
               .append("?event=noLoadStatus")
               .append("&target=")
               .append(racState.getTargetName())
               .append("&type=")
               .append(racState.getTargetType())
               .toString();
    }

    public Class getBeanClass(PageInfo info)
    {
        return racStateClass;
    }
    
    /**
     * Resolved once at class initialization; if the class is missing, classForName turns that into
     * a NoClassDefFoundError.
     */
    static Class racStateClass = classForName("oracle.sysman.emo.rac.state.RacState");

    protected String getDefaultBeanName(PageInfo info)
    {
        return "racStateBean";
    }
    
    /**
     * Makes sure a session exists and then binds the current PageInfo to the cached bean on every
     * call, so the bean always works against the current request.
     */
    protected Object getStateBean (PageInfo pageInfo)
    {
        pageInfo.getServletRequest().getSession(true);
        RacState racState = (RacState)getBean(pageInfo);
        racState.setPageInfo(pageInfo);
        return racState;    
    }
    
    /**
     * Lazily creates the bean under the name "racStateBean". On first use it copies request
     * properties into it, loads the database properties by index, and sets the script path and
     * locale.
     */
    protected Object getBean (PageInfo pageInfo)
    {
        pageInfo.getServletRequest().getSession(true);
        RacState racState = (RacState)getCachedObject(pageInfo, getDefaultBeanName(pageInfo));
        if (racState == null)
        {
            try
            {
                // If newInstance throws, racState is still null, and the catch block returns null
                // to the caller.
                racState = (RacState)getBeanClass(pageInfo).newInstance();
                setBeanProperties(pageInfo, racState);
                racState.setPageInfo(pageInfo);
    
                // properties: 0 = local SID, 1 = DB name, 2 = Oracle home, 3 = EMD URL
                String[] propVals = DBVerify.getDBProperties(pageInfo, racState.getTargetName(),
			racState.getTargetType(), false);

	        racState.setDbName(propVals[1]);
	        racState.setOracleHome(propVals[2]);
                racState.setEmdURL(propVals[3]);
                racState.setLocalSID(propVals[0]);
               
                racState.setDBStatePerlPath (pageInfo);
                racState.setLocale(pageInfo.getServletRequest().getLocale());
            }
            catch (Exception e)
            {
                // When a later step fails, the partly set-up bean is returned but not cached, so
                // the next call tries the whole creation again.
                RacTargetUtil.logStackTrace(s_log, "ERROR in RacStateController.getBean(): "+e.toString(), e);
                return racState;
            }

            // The bean is cached only after every setup step has succeeded.
            if (racState != null)
                setCachedObject(pageInfo, getDefaultBeanName(pageInfo), racState);
        }
        return racState;
    }
    
    /**
     * Publishes the bean under both "racStateBean" and "credsBean", plus three message bundles
     * wrapped for UI binding and the session-browse and refresh links. It also applies the
     * optional instNum block size and an optional cancel URL to the bean.
     */
    protected void setRequestAttributes(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);
        request.getParameter("operation");

        request.setAttribute(getDefaultBeanName(pageInfo), getStateBean(pageInfo));

        request.setAttribute("DBMsgCommonBundle", new BundleDataObject(NLSUtil.getBundle(dbMsgClass.getName(), request)));
        request.setAttribute("ChangeStateMsgBundle", new BundleDataObject(NLSUtil.getBundle(changeStateMsgClass.getName(), request)));
        request.setAttribute("racCommonMsgBundle", new BundleDataObject(NLSUtil.getBundle(racCommonMsgClass.getName(), request)));
        m_comMsgBundle = NLSUtil.getBundle(racCommonMsgClass.getName(), request);
        m_servMsgBundle = NLSUtil.getBundle(racServicesMsgClass.getName(), request);

        String target = request.getParameter("target");
        String type = request.getParameter("type");
        request.setAttribute("browseSessionsUrl", RacLinkingUtil.getTopSessionsURL (request.getContextPath(), "doLoad", target, type));
        
        request.setAttribute("refreshDest", RacLinkingUtil.getStateURL(
                    request.getContextPath(), "loadStatus", target, type));

        // From here the bean is fetched again, and its PageInfo is set again, before the
        // credentials are initialized for the target.
        RacState racState = (RacState)getStateBean(pageInfo);
        request.setAttribute("credsBean", racState);

	racState.setPageInfo(pageInfo);
        racState.initCreds(target, true);

        // Block size: instNum "4" sets 4 on both the request and the bean. A non-numeric value or
        // "0" parses to 0, so nothing is set. A missing instNum republishes the bean's current
        // block size.
        int displayedBlocksize = 0;
	String instNumStr = request.getParameter("instNum");
System.out.println("instNum = " + instNumStr);
	if (instNumStr != null)
	{
	    try
	    {
	        displayedBlocksize = Integer.parseInt(instNumStr);
	    }
	    catch (NumberFormatException e)
	    {
	    }

	    if (displayedBlocksize != 0)
	    {
System.out.println("Setting blocksize = " + displayedBlocksize);
	        request.setAttribute("blockSize", new Integer(displayedBlocksize));
	        racState.setBlocksize(displayedBlocksize);
	    }
	}
	else
	{
System.out.println("no instnum, Setting blocksize = " + racState.getBlocksize());
	    request.setAttribute("blockSize", new Integer(racState.getBlocksize()));
	}
	
        // A cancel URL is stored only if it is non-empty and passes isLocalURL; otherwise the bean
        // keeps the cancel URL it already had.
        String cancelURL = request.getParameter("cancelURL");        
        if (cancelURL != null && !cancelURL.equals ("") && isLocalURL(request, cancelURL))
            racState.setCancelURL(cancelURL);
    }

    private static boolean isLocalURL(HttpServletRequest request, String url)
    {
        try
        {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (scheme == null && uri.getRawAuthority() == null)
                return !url.startsWith("//");
            String host = uri.getHost();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                   && host != null && host.equalsIgnoreCase(request.getServerName());
        }
        catch (URISyntaxException e)
        {
            return false;
        }
    }

    /**
     * Returns false for every page; the credentials this flow needs are checked by
     * haveLoginCredentials in onLoadStatus and handleRestartAll.
     */
    public boolean isLoginRequired(PageInfo pageInfo)
    {
        return false;
    }

    // operation types: 11 = startup, 12 = shutdown, 13 = restart all
    protected String onEvent(String event, PageInfo pageInfo)
        throws ServletException, IOException
    {
        // The default is the credentials page, so an unrecognized event shows it. Building it
        // first also sets LOGIN_PAGE as the page number, which the chosen handler's own page
        // getter then replaces.
        String forwardURL = getDefaultPage(pageInfo);
        // When the session has timed out, no event is handled and null is returned.
        if (checkSessionTimeout(pageInfo)) return null;

        if (event.equals("cancel"))
        {
            forwardURL = onCancel(pageInfo);
        }
        else if (event.equals("loadStatus"))
        {
            // Once doRestartAllNoConfirm has set the restart flag, the next credentials submit
            // runs restart-all instead of loading the status.
            RacState racState = (RacState)getStateBean(pageInfo);
            if (!racState.getDoRestart())
                forwardURL = onLoadStatus(pageInfo);
            else
                forwardURL = handleRestartAll (pageInfo);
        }
        else if (event.equals("noLoadStatus"))
        {
            forwardURL = getStatusNoLoad(pageInfo);
        }
        else if (event.equals("confirmStartup"))
        {
            forwardURL = onConfirmOperation(pageInfo, 11);
        }
        else if (event.equals("confirmShutdown"))
        {
            forwardURL = onConfirmOperation(pageInfo, 12);
        }
        else if (event.equals("confirmStartupAll"))
        {
            forwardURL = onConfirmOperationAll(pageInfo, 11);
        }
        else if (event.equals("confirmShutdownAll"))
        {
            forwardURL = onConfirmOperationAll(pageInfo, 12);
        }
        else if (event.equals("doOperation"))
        {
            forwardURL = handleOperation(pageInfo);
        }
        else if (event.equals("doRestartAllNoConfirm"))
        {
            ((RacState)getStateBean(pageInfo)).setDoRestart(true);
            // Shows the credentials page again; its "loadStatus" submit then reaches the restart
            // branch above.
            forwardURL = getDefaultPage(pageInfo);
        }
        else if (event.equals("advOptions"))
        {
            forwardURL = onGetAdvancedOptions(pageInfo);
        }
        else if (event.equals("setAdvOptions"))
        {
            forwardURL = onSetAdvancedOptions(pageInfo);
        }
        else if (event.equals("cancelAdvanced"))
        {
            forwardURL = onCancelAdvanced(pageInfo);
        }
        else if (event.equals("noConfirm"))
        {
            forwardURL = onNoConfirm(pageInfo);
        }
        else if (event.equals ("refresh"))
        {
            forwardURL = onProcessPageRefresh (pageInfo);
        }
        else if (event.equals ("endProcess"))
        {
            forwardURL = onEndProcess (pageInfo);
        }

        return forwardURL;
    }


    protected String handleGoto(PageInfo pageInfo)
        throws ServletException, IOException
    {
        // Update the values in the bean from the submitted form before
        // handling the goto.
        onSubmitForm(pageInfo);
        // The bean is updated by onSubmitForm first, so onGoto and the redirect to noLoadStatus
        // see the submitted values. Null is returned because the forward already names the next
        // page.
        onGoto(pageInfo);
        setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));

        return null;
    }

    /**
     * Reads the one-shot forward flag and then clears it together with the restart flag, so the
     * next status view is normal. The message fields are copied out of the bean and shown once.
     */
    protected String getStatusNoLoad(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        RacState racState = ((RacState)getStateBean(pageInfo));
        boolean useForwardURLPage = racState.getUseForwardURL();
        racState.setUseForwardURL(false);
        // Clear the restart flag
        racState.setDoRestart (false);

        // Without a forward URL, show the status page.
        if (!useForwardURLPage)
        {
            // The message is put into the request because the status page is rendered in this same
            // request, and the bean's copy is then cleared.
            if ((racState.getMsgTitle() != null) && (racState.getMsg() != null))
                setMessage(request, racState.getMsgType(), racState.getMsgTitle(), racState.getMsg());
            racState.resetMsgBox();

            return getStatusPage(pageInfo);
        }
        else
        {
            // In the forward case the message is put into the session, because the browser is
            // redirected to another page.
            if ((racState.getMsgTitle() != null) && (racState.getMsg() != null))
                setMessage(session, racState.getMsgType(), racState.getMsgTitle(), racState.getMsg());

            // return to the page read from the session
            String cancelURL = (String)session.getAttribute("cancelURL");
            if (cancelURL != null)
                setPageForward(pageInfo, new PageForward(cancelURL, true));
        
            // refresh the database connection
            refreshDBConnection (pageInfo);
                
            return null;
        }
    }

    /**
     * Submits the form so the bean and the instance selection are current, then checks
     * credentials. On failure it puts an error into the request and shows the credentials page. On
     * success it records the refresh time and starts a status-load process.
     */
    protected String onLoadStatus(PageInfo pageInfo)
    {
        onSubmitForm(pageInfo);
        setCredsBeanInRequest(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        if(!haveLoginCredentials(pageInfo, false))
        {
            request.setAttribute("msgBox", getLoginErrors(pageInfo, false));
            request.setAttribute("messageType", "error");
            return getDefaultWithErrors(pageInfo);
        }
        RacState racState = (RacState)getStateBean(pageInfo);
        if (racState != null)
        {
            racState.setRefreshTime();
            String nextPage = processPageLaunch (pageInfo, racState, false, 0); // not interested in using opType
            
            return nextPage;
        }
        else
            return getDefaultPage(pageInfo);
    }

    /**
     * Stores the operation type and default options before the checks run, so that a later
     * doOperation or advanced-options request sees them. The confirm page path is returned either
     * way; when a check fails, a redirect to noLoadStatus carrying a message is also set.
     */
    public String onConfirmOperation(PageInfo pageInfo, int opType)
    {
        RacState racState = (RacState)getStateBean(pageInfo);
        racState.setOpType(opType);
        racState.resetDefaultOptions();
        pageInfo.getServletRequest().setAttribute("showStartInfo", "false");
        getAndCheckSelectedInsts (pageInfo, racState, opType);
        return getConfirmPage(pageInfo);
    }

    public String onConfirmOperationAll(PageInfo pageInfo, int opType)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        RacState racState = (RacState)getStateBean(pageInfo);
        racState.resetDefaultOptions();
        // Unlike onConfirmOperation, every instance is selected before the check, and the
        // operation type is set only afterwards.
        getAndCheckAllInsts (pageInfo, racState, opType);
        racState.setOpType(opType);
        request.setAttribute("showStartInfo", "false");
        return getConfirmPage(pageInfo);
    }

    /**
     * Covers two failures: nothing selected gives an "error" box with the SELECT_INSTANCE text,
     * and an operation not allowed for the selection gives a "warning" box. Both are stored on the
     * bean and shown after the redirect to noLoadStatus.
     */
    public void getAndCheckSelectedInsts (PageInfo pageInfo, RacState racState, int opType)
    {
        if (!getSelectedInsts(pageInfo))
        {
            String msg = racState.getErrorTitle(opType); // usage: get mesg box title
            racState.setMsg(m_servMsgBundle.getString("SELECT_INSTANCE")); 
            racState.setMsgTitle(msg);
            racState.setMsgType("error");
            setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
        }
        else if (!racState.isOpAllowed(opType))
        {
            String msg = racState.getNotAllowedMsg(opType);
            String msgTitle = racState.getErrorTitle(opType);
            racState.setMsg(msg);
            racState.setMsgTitle(msgTitle);
            racState.setMsgType("warning");
            setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
        }
    }

    public void getAndCheckAllInsts (PageInfo pageInfo, RacState racState, int opType)
    {
        pageInfo.getServletRequest();

        racState.selectAll ();
        if (!racState.isOpAllowed(opType))
        {
            String msg = racState.getNotAllowedMsg(opType);
            String msgTitle = racState.getErrorTitle(opType);
            
            racState.setMsg(msg);
            racState.setMsgTitle(msgTitle);  
            racState.setMsgType("warning");
            
            setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
        }
    }

    /**
     * Operation type 12 opens the shutdown options and 11 the startup options; any other type,
     * such as 13 or 0, shows the status page.
     */
    public String onGetAdvancedOptions(PageInfo pageInfo)
    {
        RacState racState = (RacState)getStateBean(pageInfo);
        int opType = racState.getOpType();
     
        switch (opType)
        {
            case 12:
                return getShutdownAdvancedPage(pageInfo);
            case 11:
                return getStartupAdvancedPage(pageInfo);
            default:
                return getStatusPage(pageInfo);
        }
    }

    /**
     * For startup, only the "forced" and "restricted" field names are passed to onSubmitForm, and
     * the start info is shown. For shutdown, the whole form is submitted. Both paths return the
     * confirm page.
     */
    public String onSetAdvancedOptions(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        int opType = ((RacState)getStateBean(pageInfo)).getOpType();
        switch (opType)
        {
            case 11:
            {
                Vector startupFields = new Vector();
                startupFields.addElement("forced");
                startupFields.addElement("restricted");
                onSubmitForm(pageInfo, startupFields);
                request.setAttribute("showStartInfo", "true");
                return getConfirmPage(pageInfo);
            }
            case 12:
            {
                // Case 12 has no return of its own, so execution continues into default, which
                // returns the confirm page.
                onSubmitForm(pageInfo);
                request.setAttribute("showStartInfo", "false");
            }
            default:
                return getConfirmPage(pageInfo);
        }
    }

    /**
     * Returns to the confirm page without applying the form, and shows the start info again for a
     * startup.
     */
    public String onCancelAdvanced(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        if (((RacState)getStateBean(pageInfo)).getOpType() == 11)
            request.setAttribute("showStartInfo", "true");
        return getConfirmPage(pageInfo);
    }

    /**
     * Blanks the message fields and uses the "nobox" type, so the status page shown after the
     * redirect has no message box.
     */
    public String onNoConfirm(PageInfo pageInfo)
    {
        RacState racState = (RacState)getStateBean(pageInfo);
        racState.setMsg("");
        racState.setMsgTitle("");
        racState.setMsgType("nobox");
        setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
        return null;
    }

    /**
     * Runs the operation type that the confirm handlers stored on the bean.
     */
    public String handleOperation(PageInfo pageInfo)
    {
        RacState racState = (RacState)getStateBean(pageInfo);
        return doOperation(pageInfo, racState.getOpType());
    }

    /**
     * Without credentials it returns to the credentials page without any error attributes.
     * Otherwise it runs restart-all (type 13) and sets the forward flag, so the final noLoadStatus
     * redirect goes to the session's cancel URL after the connection is refreshed.
     */
    public String handleRestartAll (PageInfo pageInfo)
    {
        onSubmitForm(pageInfo);
        pageInfo.getServletRequest();
        if(!haveLoginCredentials(pageInfo, false))
            return getDefaultPage(pageInfo);

        RacState racState = (RacState)getStateBean(pageInfo);
        racState.setOpType(13);
        racState.resetDefaultOptions();
        racState.setUseForwardURL (true);
        return doOperation (pageInfo, 13);
    }
    
    // after an operation, refresh the database connection
    private void refreshDBConnection (PageInfo pageInfo)
    {
        // A failed refresh is only logged, so the caller still completes its redirect.
        EMConnection emDBConnection = getEMConnection (pageInfo);
        try
        {
            if (emDBConnection != null)
                emDBConnection.refresh ();
        }
        catch (SQLException sqle)
        {
            s_log.error (sqle, sqle);
        } 
    }

    /**
     * Launches an operation process rather than a status load; the result is the web-bounce
     * warning page or the processing page.
     */
    public String doOperation(PageInfo pageInfo, int opType)
    {
        pageInfo.getServletRequest();
        RacState racState = (RacState)getStateBean(pageInfo);
        String nextPage = processPageLaunch (pageInfo, racState, true, opType);
        // nextPage could be either embedded DB console warning page or processing page

        return nextPage;
    }

    /**
     * Creates the process bean, records on RacState whether it runs an operation, and starts
     * either status loading or the operation. The bean is registered under its id, and the id is
     * put into the request so the processing page can poll onProcessPageRefresh and then call
     * onEndProcess.
     */
    public String processPageLaunch(PageInfo pageInfo, RacState rs, boolean isOp, int opType)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        RacStateProcessBean sp = new RacStateProcessBean (rs, isOp);

        rs.setIsOp (isOp);

        if (!isOp)
            sp.startPageLoadProcessing ();
        else
        {
            rs.setOpType (opType);
            sp.setOpType (opType);
            sp.startOperationProcessing (); 
        }

        if (s_log.isDebugEnabled())
            s_log.debug  ("RacStateController:processPageLoad: started progress page process....");

        //store process in process table
        getProcessTable (pageInfo).put (sp.getProcessId(), sp);
        //add processId
        request.setAttribute ("processId", sp.getProcessId());
        
        // The warning page is used only in embedded DB console mode, only for operations, and only
        // when the whole database goes down. That means shutdown (12) when isFullDBShutdown
        // reports true, or restart-all (13). Any other case, such as 12 with isFullDBShutdown
        // false, shows the processing page.
        if (EMServletUtil.isEmbeddedDBConsoleMode (pageInfo.getServletContext()) && isOp &&
            ((opType == 12 && rs.isFullDBShutdown()) || (opType == 13)))
        {
            // extract message from bundle
            ResourceBundle changeStateBundle = ResourceBundle.getBundle( changeStateMsgClass.getName(),
                                               NLSUtil.getClientLocale( request ) );
            // process message
            String unmunged = "";
            if (opType == 12)
                unmunged = changeStateBundle.getString ("DB_CONSOLE_SHUTDOWN_DB_LABEL"); 
            else
                unmunged = changeStateBundle.getString ("DB_CONSOLE_RESTART_DB_LABEL"); 
            request.setAttribute ("webBounceWarningMsg", unmunged);
            request.setAttribute ("currentOperationHeader", rs.getProcessPageHeader());
            // The warning page is given the application's context root as its refresh target.
            request.setAttribute ("refreshUrl", request.getContextPath());
            return getWebBounceWarningPage (pageInfo);
        }
        else
            return getProcessingPage(pageInfo);
    }

    /**
     * Stays on the processing page while the registered process is still running. A missing or
     * unknown processId counts as finished. Once finished, it redirects only when pageName equals
     * "/rac/state/processingPage"; otherwise it logs and shows the status page.
     */
    public String onProcessPageRefresh (PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String processId = request.getParameter ("processId");
        RacStateProcessBean sp = null;
        Hashtable processTable = getProcessTable (pageInfo);

        if (processId != null)
            sp = (RacStateProcessBean)processTable.get (processId);

        if (sp != null && !sp.processingDone())
        {
            //process not done: stay on the processing page
            return getProcessingPage(pageInfo);
        }

        String pageName = request.getParameter ("pageName");
        RacState rs = (RacState)getBean (pageInfo);
        
        // Calling getProcessingPage here also sets the page number to PROGRESS_PAGE as a side
        // effect.
        if (getProcessingPage(pageInfo).equals (pageName))
            return "/rac/state/redirect";
        else
        {
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error ("RacStateController.onProcessPageRefresh: process is done but redirect page name is not recognized.  No redirect done.");
            return getStatusPage(pageInfo);
        }
    }

    /**
     * Takes the finished process out of the table, so each processId is handled only once. It
     * turns the outcome into bean message fields: success for an operation is "info" with updated
     * instance status, except for restart-all. Operation errors and any status-load success
     * redirect to noLoadStatus.
     */
    public String onEndProcess (PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        RacState rs = (RacState)getBean (pageInfo);
        String processId = request.getParameter ("processId");
        String msg;
        boolean hasErr;
        int errType;
        int opType = 0;
        String errMsg;

        RacStateProcessBean sp = null;
        Hashtable processTable = getProcessTable (pageInfo);
        if (processId != null)
            sp = (RacStateProcessBean)processTable.get (processId);

        if (sp == null)
            return getDefaultWithErrors(pageInfo); //if starting from database state application, reconcile this way.

        if (sp != null)
        {
            processTable.remove (processId);
            
            // If the process discovers errors, forward the error message
            boolean DBDownFlag=false;
            hasErr = sp.hasError();

            errType = sp.getErrorType();
            errMsg = sp.getErrorMsg();
            if (sp.isOpProcess())
                opType = sp.getOpType();
                    
            // This entry is written at error level for every finished process, including a
            // successful one.
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error ("RacStateController.onEndProcess: hasErr = " + hasErr + ", errType = " + errType + ","+" errMsg= "+errMsg);
            rs.resetMsgBox ();
            if (!hasErr)
            {
                if (sp.isOpProcess())
                {
                    String msgTitle = null;
                    msg = rs.getSuccessMsg (opType);
                    msgTitle = rs.getSuccessTitle (opType);
                    rs.setMsg (msg);
                    rs.setMsgTitle (msgTitle);
                    rs.setMsgType ("info");
                    //no need to update status for restart all
                    if (!rs.getDoRestart())
                        rs.updateStatus (opType);
                    setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
                    return null;
                }
                else
                {
                    setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
                    return null;
                }
            }
            else // have errors
            {
                String msgTitle = "";
                if (sp.isOpProcess())
                    msg = rs.getErrorMsgForType (errType, errMsg, true);
                else
                    msg = rs.getErrorMsgForType (errType, errMsg, false);
                msgTitle = rs.getErrorTitleForType (errType);
                rs.setMsg (msg);
                rs.setMsgTitle (msgTitle);
                rs.setMsgType ("error");
                if (sp.isOpProcess())
                {
                    setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
                    return null;
                }
                else
                {
                    // For a failed status load, the error goes into the request, because
                    // getDefaultWithErrors clears the message fields just set on the bean.
                    setMessage (request, "error", msgTitle, msg);
                    return getDefaultWithErrors(pageInfo);
                }
            }
        }
        else //sp is null.... should not happen now
        {
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error ("RacStateController.onEndProcess: processBean is null and not starting from repDown state.");
            return getStatusPage(pageInfo);
        }
    }

    /**
     * Reads the table's row count and, for each row i, sets that row's instance mask according to
     * whether "stateDataSource:selected:i" is present. Example: length 3 with rows 0 and 2
     * selected masks those two, unmasks row 1, and returns true. When the length is absent, the
     * existing masks stay unchanged.
     */
    private boolean getSelectedInsts(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        RacState racState = (RacState)getStateBean(pageInfo);
        String len = request.getParameter("stateDataSource:length");
        if (len != null)
        {
            int length = Integer.parseInt(len);
            for (int i = 0; i < length; ++i)
            {
                String selInd = request.getParameter("stateDataSource:selected:"+i);
                String instid = request.getParameter("stateDataSource:instid:"+i);
                if (s_log.isDebugEnabled())
                {
                    s_log.debug ("instid = "+instid);
                    s_log.debug ("selectedIndex for row #" + i + " = " + selInd);
                }
                if (selInd != null)
                    racState.setMask(instid, true);
                else
                    racState.setMask(instid, false);
            }
        }
        return racState.anySelected();
    }

    /**
     * Every full form submit also refreshes the instance selection from the table.
     */
    protected Hashtable onSubmitForm(PageInfo pageInfo)
    {
        Hashtable params = super.onSubmitForm(pageInfo);
        getSelectedInsts(pageInfo);
        return params;
    }

    /**
     * Chooses the redirect target in this order: the bean's cancel URL, then the session's
     * "cancelURL" attribute, then the target's home page built from the request's target and type.
     */
    protected String onCancel(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        String cancelURL = ((RacState)getStateBean(pageInfo)).getCancelURL(); 
        if (cancelURL == null || cancelURL.equals (""))
	    cancelURL = (String)session.getAttribute("cancelURL");
        if (cancelURL != null)
        {
            setPageForward(pageInfo, new PageForward(cancelURL, true));
            return null;
        }
        else
        {
	    String target = request.getParameter("target");
            String type = request.getParameter("type");
	    String redirectURL = RacLinkingUtil.getHomepageURL (request.getContextPath(), "doLoad", target, type, "1");
            setPageForward(pageInfo, new PageForward(redirectURL, true));
            return null;
        }
    }

    // page title: 0=credentials, 1=status, 2=startup, 3=shutdown, 4=confirm, 5=processing
    protected void setPageTitle(PageInfo pageInfo, short pageNumber)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Stored as a Short so that getPageTitle can tell "not set" (null) apart from LOGIN_PAGE
        // (0).
        request.setAttribute(PAGE_TITLE_KEY, new Short(pageNumber));
    }

    /**
     * Returns LOGIN_PAGE when no page number has been set for this request.
     */
    protected short getPageTitle(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Short pageNumberObject = (Short)request.getAttribute(PAGE_TITLE_KEY);
        if (pageNumberObject == null)
        {
            pageNumberObject = new Short(LOGIN_PAGE);
        }
        return pageNumberObject.shortValue();
    }

    /**
     * Looks up the header text for the current page number; the processing page takes its header
     * from the bean, and an unknown number yields null.
     */
    public String getPageHeader(PageInfo pageInfo)
    {
        short pageNumber = getPageTitle(pageInfo);
        ResourceBundle messages = ResourceBundle.getBundle(racCommonMsgClass.getName(), pageInfo.getServletRequest().getLocale());
        RacState racState = (RacState)getStateBean(pageInfo);
        switch (pageNumber) {
        case LOGIN_PAGE:      return messages.getString("SPECIFY_CREDENTIALS_HEADER");
        case STATUS_PAGE:     return messages.getString("RAC_INST_STATUS_HEADER");
        case STARTUP_PAGE:    return messages.getString("STARTUP_DATABASE_HEADER");
        case SHUTDOWN_PAGE:   return messages.getString("SHUTDOWN_DATABASE_HEADER");
        case CONFIRM_PAGE:    return messages.getString("CONFIRM_STARTSHUT_HEADER");
        case PROGRESS_PAGE:   return racState.getProcessPageHeader();
        default:              return null;
        }
    }

    /**
     * Builds the breadcrumb: the target's links, then a "State" link, then, for the startup,
     * shutdown and confirm pages, a last crumb with no destination. When the repository is down,
     * or on the processing page, it returns null; in the processing case the target links already
     * added are dropped.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Vector path = new Vector();
        Link link;
        ResourceBundle messages = ResourceBundle.getBundle(racCommonMsgClass.getName(), NLSUtil.getClientLocale( request ));
        RacState racState = ((RacState)getStateBean(pageInfo));
	String cluster = racState.getClusterName ();
	String targetName = racState.getTargetName ();	
	
	if (racState.getIsRepDown())
	    return null;
	
	if (cluster == null) //cluster name not yet known: look it up from the target properties
            cluster = RacTargetUtil.getPropValue (pageInfo, racState.getTargetName(), racState.getTargetType(), "ClusterName");
        if (targetName == null)
            targetName = "";
        RacLinkFactory.addTargetLinks (pageInfo.getServletContext(), pageInfo.getServletRequest(),
                                       cluster, targetName, 1, path);

        short pageNumber = getPageTitle(pageInfo);
        if (pageNumber == PROGRESS_PAGE) return null;

        // On the credentials page the crumb points to the doLoad state URL; on other pages it
        // points to loadStatus, which runs the status load again.
        if (pageNumber == LOGIN_PAGE)
        {
            link = new Link ();
            link.setName("State");
            link.setDestination (RacLinkingUtil.getStateURL(racState.getContextPath(),
                "doLoad", racState.getTargetName(), racState.getTargetType()));
            link.setText (messages.getString("SPECIFY_CREDENTIALS_HEADER"));
            path.addElement(link);
        }
        else
        {
            link = new Link ();
            link.setName ("State");
            link.setDestination (RacLinkingUtil.getStateURL(racState.getContextPath(), 
                "loadStatus", racState.getTargetName(), racState.getTargetType()));
            link.setText(messages.getString("RAC_INST_STATUS_HEADER"));
            path.addElement(link);
        }
        if (pageNumber == STARTUP_PAGE || pageNumber == SHUTDOWN_PAGE || pageNumber == CONFIRM_PAGE)
        {
            link = new Link ();
            link.setName ("next_level");
            link.setText(getPageHeader(pageInfo));
            path.addElement(link);
        }
        Link[] rv = new Link[path.size()];
        path.copyInto(rv);
        return rv;
    }

    /**
     * Example: context path "/em" gives "/em/console/rac/racState".
     */
    protected String getControllerURI(PageInfo pageInfo)
    {
        String contextPath = pageInfo.getServletRequest().getContextPath();
        return new StringBuffer().append(contextPath).append(RacStateControllerPath).toString();
    }
 
    /**
     * Each message-bundle class is resolved during static initialization, before any handler that
     * builds a bundle name from it can run.
     */
    static Class racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg");

    static Class dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
            
    static Class changeStateMsgClass = classForName("oracle.sysman.db.rsc.inst.ChangeStateMsg");

    static Class racServicesMsgClass = classForName("oracle.sysman.db.rsc.rac.RacServicesMsg");

    /**
     * Converts the checked ClassNotFoundException into an Error, so the static field initializers
     * above can call it without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
