package oracle.sysman.db.net.listener;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.net.config.ListenerException;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.listener.ApplyOptionObject;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.config.listener.OtherServiceEnvsUI;
import oracle.sysman.emo.net.manager.ActionResult;
import oracle.sysman.emo.net.manager.ListenerActionObject;

import org.apache.log4j.Category;

/**
 * Servlet controller for the listener pages. It clears session state per page, saves the listener
 * configuration, and runs the stop, start and target actions that follow an apply.
 */
public class ListenerController extends NetController

{

    // DEFINE FLD's 
    private static final Category s_log = Category.getInstance("eml.net");
    protected static String APPLY_OPTION_PAGE = "/net/listener/applyOption";
    protected static String LIST_PAGE = "/net/listener/listenersList";
    private static String GENERAL_PAGE = "/net/listener/generalPage";
    private static String AUTHENTICATION_TAB_PAGE = "/net/listener/authenticationTab";
    private static String LOG_TRACE_PAGE = "/net/listener/traceLogPage";
    private static String PROTOCOL_PAGE = "/net/listener/addressPage";
    private static String OTHER_SERVICE_TAB_PAGE = "/net/listener/otherServiceTab";
    private static String OTHER_SERVICE_PAGE = "/net/listener/otherService";
    protected static String DB_SERVICE_PAGE = "/net/listener/dbService";
    protected static String DB_SERVICE_TAB_PAGE = "/net/listener/dbServiceTab";
    protected static String LISTENER_LOGIN_PAGE = "/net/listener/lsnrLogin";



    /*
     * Reset the listeners bean in the session
    */
    protected void resetBean(PageInfo info) 
    {
        super.resetBean(info);

        HttpServletRequest  hsr = info.getServletRequest();
        HttpSession hs = hsr.getSession(true);

        // Only the "listener" attribute is dropped here; every other listener page attribute
        // survives this reset.
        hs.removeAttribute("listener");
    }

    /**
     * overriden prepareData method
    */
    protected PageForward prepareData(PageInfo info) 
        throws IOException, ServletException 
    {
        // The parent runs first, so the page-specific clean-up below acts on the session the
        // parent left behind.
        super.prepareData(info);
        if (s_log.isDebugEnabled())
            s_log.debug("In ListenerController: setRequestAttributes");

        HttpSession session = info.getServletRequest().getSession();
        java.lang.String pageFileName = info.getFileName();

        if (s_log.isDebugEnabled())
            s_log.debug("page for prepareData = " + pageFileName); 

        // Opening the list page starts a new editing cycle, so every per-listener and
        // per-selection attribute is dropped. Without this, a new edit would pick up the previous
        // listener's beans and table selections.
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
            // The general page only discards the address being edited and its selection, so the
            // listener bean stays live across tabs.
            session.removeAttribute("protPrefix");
            session.removeAttribute("address");
            session.removeAttribute("addressesUI:selected");
        }
        else if (pageFileName.equals(OTHER_SERVICE_TAB_PAGE)) 
        {
            session.removeAttribute("otherService");
            session.removeAttribute("otherServiceEnvsList");
            session.removeAttribute("otherServicesUI:selected");
        }
        else if (pageFileName.equals(DB_SERVICE_TAB_PAGE)) 
        {
            session.removeAttribute("dbService");
            session.removeAttribute("DBServicesUI:selected");
        }

        // A null return lets normal page processing continue with no forward.
        return null;
    }


    protected void resetCache(PageInfo info) 
    {
        super.resetCache(info);
        if (s_log.isDebugEnabled()) 
            s_log.debug("In ListenerController: resetCache");

        HttpServletRequest  hsr = info.getServletRequest();
        HttpSession session = hsr.getSession();

        java.lang.String pageFile = hsr.getParameter("pageName");
        java.lang.String event = hsr.getParameter("event");

        if (s_log.isDebugEnabled()) 
            s_log.debug("page in request = " + pageFile);     

        // Requests that carry no pageName parameter leave the session untouched.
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

            // This attribute is the guard for the whole reset: without it there is nothing cached
            // to clear.
            Object targetUUID = session.getAttribute("listenerTargetAdmin");       

            // nothing to reset without a listener target admin object in the session
            if ( targetUUID == null) 
                reseting = false;      

            // keep the objects if the page is forwarded to the Apply Option page
            PageForward pageForward = getPageForward(info);
            // When this request forwards to the apply-option step, the edited objects must
            // survive. Clearing them here would leave that page with no listener to save.
            if (reseting && 
                (pageForward != null) && 
                (pageForward.getPath().indexOf("event=lsnApplyOption") != -1))
                reseting = false;         
            
            // we returned back from applyOption, has pressed cancel

            if (reseting && 
                pageFile.equals(APPLY_OPTION_PAGE) && 
                event.equals("cancel"))
                reseting = false;

            if (reseting) 
            {
                // The full reset also drops "listenerTargetAdmin" and "netCreateOK". The next
                // visit therefore starts over without a target or a pending create-ok forward.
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
            // After a confirmed action, only the action object is discarded.
            session.removeAttribute("listenerActionObject");
        }
    }


    /**
     * Writes the session's configuration context through a web IO handler. Returns null on
     * success. On ContextException it returns a table holding "titleText" (the localized SAVE_MSG)
     * and "mainText" (the exception message) for the error page. Only ContextException is caught
     * here, so a missing context in the session surfaces as a runtime exception.
     */
    private java.util.Hashtable saveListeners(PageInfo info) 
    {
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
        return "net/listener/listener"; 
    }


    /**
     * Copies request parameters onto the bean of the page that was posted, and then onto the main
     * bean.
     */
    public void setAddtionalBeanPropertiesFromRequest(
        PageInfo pageinfo,       
        java.util.Hashtable webParamMap) 
    {

        if (s_log.isDebugEnabled()) 
            s_log.debug("In setAddtionalBeanPropertiesFromRequest: IN");

        HttpServletRequest  hsr = pageinfo.getServletRequest();
        HttpSession s = pageinfo.getServletRequest().getSession();

        java.lang.String pagename = hsr.getParameter("pageName");
        Object bean = null;

        if (s_log.isDebugEnabled()) 
            s_log.debug("pageName:"+pagename);

        // On the other-service page, the target bean is the environment list from the session. It
        // may be null, and then nothing is copied for this step.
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
                // The client locale is set before the copy, presumably so that locale-dependent
                // address fields are parsed in the user's locale.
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
                                                   (HttpServletRequest) hsr, 
                                                   (Hashtable)webParamMap   );

        Object mainBean = getMainBean(pageinfo);

        if (s_log.isDebugEnabled()) 
            s_log.debug("mainNetBean Object in session="+s.getAttribute("mainNetBean"));

        // The identity check stops one bean from being populated twice when the page bean is also
        // the main bean.
        if (mainBean != null && mainBean != bean) 
        {

            if (s_log.isDebugEnabled()) 
                s_log.debug("Set properties for the main bean:"+mainBean);

            BeanUtils.setPropertiesFromRequest( mainBean, 
                                                (HttpServletRequest) hsr, 
                                                (Hashtable)webParamMap );
        }        

        if (s_log.isDebugEnabled()) 
            s_log.debug("In setAddtionalBeanPropertiesFromRequest: OUT");
    } // setAddtionalBeanPropertiesFromRequest


    /**
     * Dispatches apply by page name. A null result means success; a non-empty table carries errors
     * back to the page.
     */
    protected Hashtable onApply(PageInfo info) throws ServletException, IOException 
    {
        HttpServletRequest request = info.getServletRequest();
        Hashtable result = null;
        String pageFileName = request.getParameter("pageName");
        if (s_log.isDebugEnabled()) 
            s_log.debug("ListenerController.onApply page in request = " + pageFileName);        

        // Mapping null to "" lets the equals chain run without null checks.
        if (pageFileName == null) 
            pageFileName = "";

        // Service detail pages are validated first. A non-null result stops the dispatch below.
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
                result = verifyLsnrPassword(info);

                // Both null and empty mean the password check passed. The user is then sent back
                // to the page that asked for the login, or to "/" when none was recorded. The
                // referer is removed so it is used only once.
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

    /**
     * Commits the edited listener and then brings the running process in line with it. The order
     * is: stop the old listener, apply the bean, delete the old name on rename, query the state,
     * stop again if the protocol changed, save, run the start action, update the target, and
     * forward to create-ok. The numeric arguments are listener action codes; their meaning is
     * defined by performListenerAction.
     */
    protected Hashtable onApplyOption(PageInfo info) 
        throws ServletException, IOException 
    {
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

                // The comparison ignores case and surrounding whitespace. A rename that only
                // changes case is therefore not treated as a rename, and the old entry is not
                // deleted.
                if (!newListenerName.equalsIgnoreCase(oldListenerName)) 
                { //name is changed
                    nameChanged = true;
                }

                // The old listener is stopped under its original name before the new attributes
                // are committed. After a rename, that name no longer addresses it.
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

                Listeners listeners = (Listeners)session.getAttribute("listeners");

                if (nameChanged) 
                {
                    try 
                    {
                        // A failed delete is only logged. The save still goes ahead and can leave
                        // the old name in the configuration.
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
                // When the state cannot be read, the listener counts as running. The empty catch
                // also covers a listener that is no longer found under that name.
                boolean listenerRunning = true;
                // chek if lsnr is running
                if (listeners != null) 
                {
                    try 
                    {
                        listenerRunning = listeners.getListener(applyOptionObject.getListenerName()).getState();
                    } 
                    catch(Exception ex) {}
                }

                // A changed protocol needs a stop before the save. A successful stop clears
                // oldState, so the branch below uses the plain start action rather than a restart.
                if (applyOptionObject.getProtocolChanged()) 
                {
                    if (applyOptionObject.getListenerState()) 
                    {
                        if (s_log.isDebugEnabled()) 
                            s_log.debug("stop old listener");               

                        // stop only if listener is running
                        actionRes = performListenerAction(info, applyOptionObject.getListenerName(), 5, password);
                        // The result is kept in the session for the result page; it is cleared
                        // when no protocol change happened, so stale outcomes do not show.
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

                // A save error returns at once, after the stop actions have already run, so the
                // listener can be left stopped.
                result = saveListeners(info);
                if (result != null)   
                    return result;

                // start listener

                int lsnStartAction = -1;

                // With start requested, the chosen action depends on the earlier state. A changed
                // password takes precedence over the running check, and a listener that was not
                // running always gets the same start action. Without start requested, an action
                // runs only if the listener was running and the password changed; otherwise the
                // action stays -1 and nothing runs.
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

                    // Example: createOKPage "/p?x=1", a new listener named L1 gives
                    // "/p?x=1&netCreateOK=true&netOName=L1". The fixed "&" assumes the stored page
                    // already contains a query string. The attribute is removed first so that the
                    // forward happens only once.
                    setPageForward(info, new PageForward(createOKPage + "&" + (cretingNew ? "netCreateOK" : "netUpdateOK") + "=true" + "&" + "netOName" + "=" + applyOptionObject.getListenerName(), true));
                }
            }
        }
        return result;
    }

}
