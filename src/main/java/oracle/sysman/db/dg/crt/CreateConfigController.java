/*
 * Runs a multi-page servlet wizard that creates a standby configuration, building on the clone
 * controller it extends. Every entry point first calls getBean, which returns the session-cached
 * CreateBean or builds one from the request's target and the configuration read by
 * ConfigImpl.initDRC. When getBean fails it queues a redirect and caches a DGCreateError table,
 * then returns null so callers stop. Train submits go through handleGoto: mySubmitForm copies
 * fields and validates, handlePage does per-page logins, handleASM may divert to ASM login pages,
 * and advancePage moves the page number that getPage maps to a JSP. onEvent dispatches named
 * events, and resetBean drops the cached bean so the wizard can restart.
 */
package oracle.sysman.db.dg.crt;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.DBList;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectException;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.db.util.dbclone.DBCloneController;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Keeps no per-user state in its fields: the wizard state lives in the CreateBean cached under
 * "dataguardCreateBean", and the static Class fields only memoize lookups made through
 * classForName.
 */
public class CreateConfigController extends DBCloneController
{
    /**
     * Cache key for an error table shown after redirecting to the overview page; getBean and
     * onEvent both store a Hashtable or StandbyUtil.getErrors result under it.
     */
    public static final String CREATE_ERROR = "DGCreateError";

    /**
     * Used both as a cache key and as a sentinel exception message: onEvent's finally block stores
     * the cancel text instead of an error when a failure's message equals this string.
     */
    public static final String CREATE_CANCEL = "DGCreateCancel";

    // internal events
    private static final String FINISH = "Finish";

    /**
     * Cancel and cancelConnect are handled identically in onEvent: queue a redirect and reset the
     * bean.
     */
    private static final String CANCEL = "Cancel";

    private static final String CANCEL_CONNECT = "cancelConnect";

    /**
     * Event that asks the bean to stop a running create process and then shows the processing page
     * again.
     */
    private static final String CANCEL_PROCESS = "cancelProcess";

    /**
     * Matched case-insensitively in onEvent; re-polls the create process and shows whatever page
     * refreshProcess returns.
     */
    private static final String REFRESH = "refresh";

    /**
     * Sent once processing has ended; forwards to the overview and discards the bean.
     */
    private static final String REFRESH_DONE = "RefreshDone";

    /**
     * Clears the selected destination and redisplays the current page.
     */
    private static final String SELECT_NONE = "selectNone";

    /**
     * Copies request fields into the bean without validating them and stays on the same page.
     */
    private static final String CHANGE_TABLE = "changeTable";

    /**
     * Request parameter holding the zero-based train index of the requested page; getPageValue
     * adds one to match the bean's one-based page numbers.
     */
    private static String VALUE_ATTR = "value";
    /**
     * Request parameter naming the JSP a submit came from; handleGoto, handleSort and
     * _handleWarningNo read it to decide where to return.
     */
    public static final String DG_PAGE_NAME_ATTR = "DGpageName";

    // JSP pages
    public static final String TYPE_PAGE = "database/dataguard/createName";

    /**
     * Second page for create type 0; every other type uses the backup page in that slot.
     */
    public static final String STBY_PAGE = "database/dataguard/createConnect";

    public static final String DG_BACKUP_PAGE = "database/dataguard/createBackup";

    public static final String DG_SOURCE_PAGE = "database/dataguard/createSource";

    public static final String DG_OHOME_PAGE = "database/dataguard/createHome";

    /**
     * getPage and getDestPageName choose between this page and the different-host variant from
     * CreateBean.getIsSameHost.
     */
    public static final String DG_DEST_PAGE_SAME_HOST = "database/dataguard/createDest";

    public static final String DG_DEST_PAGE_DIFF_HOST = "database/dataguard/createDestDiffHost";

    public static final String DG_ADV_DEST_PAGE = "database/dataguard/createAdvanced";

    public static final String DG_MULTIPLEX_OMF_PAGE = "database/dataguard/createMultiplexOMF";

    public static final String DG_VIEW_REDOLOGS_PAGE = "database/dataguard/createViewLogs";

    public static final String DG_OPTIONS_PAGE = "database/dataguard/createOptions";

    public static final String DG_ASM_INSTANCE_PAGE = "database/dataguard/createASMAdd";

    public static final String DG_ASM_INSTANCE_LOGIN_PAGE = "database/dataguard/createASMLogin";

    public static final String DG_ASM_ADV_DEST_OPTIONS_PAGE = "database/dataguard/createASMAdvanced";

    public static final String DG_SUMMARY_PAGE = "database/dataguard/createSummary";

    public static final String DG_LOGIN_PAGE = "database/dataguard/createLogin";

    /**
     * Shown when mySubmitForm reports a warning; _handleWarningYes and _handleWarningNo decide
     * where to go from it.
     */
    public static final String DG_WARNING_PAGE = "database/dataguard/createWarning";

    public static final String DG_SCHEDULE_PAGE = "database/dataguard/createSchedule";

    /**
     * Processing page shown while a create runs; onEvent maps it with the "createNewPage" argument
     * after Finish and cancelProcess.
     */
    public static final String procPage = "database/dataguard/processing";

    /**
     * Page returned by onEvent after any caught failure, with redirectDest set on the request.
     */
    public static final String redirectPage = "database/dataguard/dgRedirect";

    /**
     * Used both as a "source" parameter value that marks a table action in handleGoto and as the
     * prefix of the "dbTable:selected" parameter read by mySubmitForm.
     */
    public static final String DG_DB_TABLE = "dbTable";

    public static final String DG_LOGICAL_TABLE = "logicalTable";

    /**
     * Value of the "source" parameter for train navigation; advancePage moves the page only when
     * source equals this key.
     */
    public static final String NAV_KEY = "ctNav";

    /**
     * Lazily filled by getBeanClass through classForName; the other Class fields below are filled
     * the same way at their first use.
     */
    static Class createBeanClass;

    static Class dgMsgClass;

    static Class dataguardControllerClass;

    static Class dgCloneMsgClass;

    /**
     * Return the default page for doLoad and doSubmit. Subclasses can implement to return different page depending on style of wizard.
     */
    public String getDefaultPage(PageInfo pageInfo)
    {
        // Returns the first wizard page; onEvent also falls back to this when getBean yields null
        // or when an event completes without returning a page.
        if (StandbyUtil.logger.isDebugEnabled())
        {
            StandbyUtil.logger.debug("#### getDefaultPage() database/dataguard/create");
        }
        return StandbyUtil.mapHelpPage(pageInfo.getServletRequest(), TYPE_PAGE);
    }

    /**
     * NO help topic here; override getPage with real help topic.
     */
    protected void setHelpTopic(PageInfo pageInfo)
    {
    }

    /**
     * Return the current page. Some parts of the wizard might change the current page.
     */
    protected String getPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Resets disableTrain to false on every page lookup so the train is active on whatever
        // page is returned.
        request.setAttribute("disableTrain", new Boolean(false));

        // A null bean means getBean already queued a redirect, so null is returned and no page is
        // chosen.
        CreateBean bean = (CreateBean) getBean(pageInfo);
        if (bean == null)
        {
            return null;
        }

        int currentPage = bean.getPage();

        // Create type 3 uses its own four-page sequence; any page number outside 1 to 4 falls
        // through to the general sequence below.
        if (bean.getCreateType() == 3)
        {
            switch (currentPage)
            {
                case 1:
                    return StandbyUtil.mapHelpPage(request, TYPE_PAGE);
                case 2:
                    return StandbyUtil.mapHelpPage(request, DG_SOURCE_PAGE);
                case 3:
                    return StandbyUtil.mapHelpPage(request, DG_SCHEDULE_PAGE);
                case 4:
                    return StandbyUtil.mapHelpPage(request, DG_SUMMARY_PAGE);
            }
        }
        // Only create type 0 follows the connect, options and summary path in pages 2 to 4; every
        // other type, type 3 included, takes the backup, source and Oracle home path.
        boolean isStandby = true;

        if (bean.getCreateType() == 0)
        {
            isStandby = false;
        }
        switch (currentPage)
        {
            case 1:
                return StandbyUtil.mapHelpPage(request, TYPE_PAGE);
            case 2:
                if (isStandby)
                {
                    return StandbyUtil.mapHelpPage(request, DG_BACKUP_PAGE);
                }
                else
                {
                    return StandbyUtil.mapHelpPage(request, STBY_PAGE);
                }

            case 3:
                if (isStandby)
                {
                    return StandbyUtil.mapHelpPage(request, DG_SOURCE_PAGE);
                }
                else
                {
                    return StandbyUtil.mapHelpPage(request, DG_OPTIONS_PAGE);
                }

            case 4:
                if (isStandby)
                {
                    return StandbyUtil.mapHelpPage(request, DG_OHOME_PAGE);
                }
                else
                {
                    return StandbyUtil.mapHelpPage(request, DG_SUMMARY_PAGE);
                }

            // Pages 5 to 7 are the same for every type; page 5 picks the destination variant by
            // whether the standby is on the primary's host.
            case 5:

                if (bean.getIsSameHost())
                {
                    return StandbyUtil.mapHelpPage(request, DG_DEST_PAGE_SAME_HOST);
                }
                else
                {
                    return StandbyUtil.mapHelpPage(request, DG_DEST_PAGE_DIFF_HOST);
                }
            case 6:
                return StandbyUtil.mapHelpPage(request, DG_OPTIONS_PAGE);
            case 7:
                return StandbyUtil.mapHelpPage(request, DG_SUMMARY_PAGE);
        }
        // Page numbers outside 1 to 7, such as 8 for a type 0 bean, yield null.
        return null;
    }

    /**
     * Return the class of the wizard bean.
     */
    protected Class getBeanClass(PageInfo pageInfo)
    {
        // The first call loads CreateBean by name and stores the Class in the static field; later
        // calls return the stored value.
        if (createBeanClass == null)
            return (createBeanClass = classForName("oracle.sysman.db.dg.crt.CreateBean"));
        else
            return createBeanClass;
    }

    /**
     * Looks for the target name first as a request parameter, then as a request attribute, then as
     * a session attribute; getBean treats null as fatal.
     */
    private String getTargetName(PageInfo pageInfo)
    {
        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
        // getSession(true) creates the session if none exists, so the session-attribute fallback
        // below never works on a null session.
        HttpSession httpSession = httpServletRequest.getSession(true);
        String targetName = httpServletRequest.getParameter("target");
        if (targetName == null)
            targetName = (String) httpServletRequest.getAttribute("target");
        if (targetName == null)
            targetName = (String) httpSession.getAttribute("target");

        return targetName;
    }

    /**
     * Same lookup order as getTargetName, except that the last fallback is the "type" entry of the
     * PageInfo properties rather than the session; a null result is passed on to the bean
     * unchecked.
     */
    private String getTargetType(PageInfo pageInfo)
    {
        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
        httpServletRequest.getSession(true);

        String targetType = httpServletRequest.getParameter("type");
        if (targetType == null)
            targetType = (String) httpServletRequest.getAttribute("type");
        if (targetType == null)
        {
            targetType = (String) pageInfo.getProperties().get("type");
        }

        return targetType;
    }

    /**
     * Returns the cached wizard bean, or builds, initializes and caches a new one; returns null
     * after queuing a redirect whenever it cannot. Every caller must check for null.
     */
    protected Object getBean(PageInfo pageInfo)
    {
        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
        Class msgClass = dgMsgClass == null ? (dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")) : dgMsgClass;
        ResourceBundle mybundle = NLSUtil.getBundle(msgClass.getName(), httpServletRequest);
        String targetName = getTargetName(pageInfo);
        String targetType = getTargetType(pageInfo);
        if (targetName == null)
        {
            StandbyUtil.logger.error("CreateConfigController.getBean(): NULL target");
            return null;
        }
        String beanName = "dataguardCreateBean";
        // A cached bean is reused as it is, with only request-bound state refreshed: locale,
        // PageInfo and EM connection, because these belong to the current request rather than the
        // session.
        CreateBean createBean = (CreateBean) getCachedObject(pageInfo, beanName);
        if (createBean != null)
        {
            if (NLSUtil.getClientLocale(httpServletRequest) != null)
            {
                createBean.setBeanLocale(NLSUtil.getClientLocale(httpServletRequest));
            }
            createBean.setPageInfo(pageInfo);
            createBean.setEMConnection(getEMConnection(pageInfo));
            return createBean;
        }

        // the bean has not been used before, initialize all fields
        createBean = new CreateBean(pageInfo);
        if (NLSUtil.getClientLocale(httpServletRequest) != null)
        {
            createBean.setBeanLocale(NLSUtil.getClientLocale(httpServletRequest));
        }
        createBean.setEMConnection(getEMConnection(pageInfo));

        // The configuration bean is read from the cache and may be null; it is still passed to
        // initDRC, and the null case later leads to the primary-only setup below.
        ConfigBean configbean = (ConfigBean) getCachedObject(pageInfo, "configBean");
        if (configbean != null)
        {
            configbean.setPageInfo(pageInfo);
        }
        try
        {
            createBean.setContextTarget(targetName, targetType);

            ConfigInfo configInfo = null;
            ConfigImpl configImpl = null;
            try
            {
                configImpl = new ConfigImpl(getEMConnection(pageInfo), mybundle);
                configInfo = configImpl.initDRC(configbean);
            }
            catch (VxxStandbyException initError)
            {
                // A "NULL_INIT" message redirects to doLoad without caching an error, unlike the
                // other failure paths in this method.
                if (initError.getMessage().equals("NULL_INIT"))
                {
                    String javascript = StandbyUtil.buildRedirectURL(httpServletRequest, "doLoad");
                    PageForward pageForward = new PageForward(javascript, true);
                    setPageForward(pageInfo, pageForward);

                    return null;
                }
                else if (initError.getMessage().indexOf("ORA-16525") != -1)
                {
                    CreateConfigBean.setDrsStart(getEMConnection(pageInfo), "TRUE");
                    StandbyUtil.waitForDR(getEMConnection(pageInfo));
                    try
                    {
                        configInfo = configImpl.initDRC(configbean);
                    }
                    catch (Exception ignored)
                    {
                        // Ignore second attempt.
                    }
                }
            }
            // With no configuration info, or no configuration bean to read it from, only the
            // primary target is set, so the bean can still run its first page.
            if (configInfo == null || configbean == null)
            {
                createBean.setPrmyTarget(targetName, targetType); // must at least init prmy
            }
            else
            {
                // Creation cannot start while a database row reports creation in progress or
                // unknown; the user is redirected with the STILL_CREATING message.
                if (isCreatingStandby(pageInfo, configbean))
                {
                    String redirectURL = StandbyUtil.buildRedirectURL(httpServletRequest, "doLoad");
                    PageForward pageForward = new PageForward(redirectURL, true);
                    setPageForward(pageInfo, pageForward);

                    Hashtable createError = new Hashtable();
                    createError.put(StandbyUtil.getMessage("CREATE_ERROR", mybundle), StandbyUtil.getMessage("STILL_CREATING", mybundle));
                    setCachedObject(pageInfo, "DGCreateError", createError);
                    return null;
                }

                // setConfigInfo returning false is reported as ADD_DRWIZ_MAXSITES_ERROR; the bean
                // is then dropped without being cached.
                if (!createBean.setConfigInfo(configbean.getConfig()))
                {
                    String redirectURL = StandbyUtil.buildRedirectURL(httpServletRequest, "doLoad");
                    PageForward pageForward = new PageForward(redirectURL, true);
                    setPageForward(pageInfo, pageForward);

                    Hashtable createError = new Hashtable();
                    createError.put(StandbyUtil.getMessage("CREATE_ERROR", mybundle), StandbyUtil.getMessage("ADD_DRWIZ_MAXSITES_ERROR", mybundle));
                    setCachedObject(pageInfo, "DGCreateError", createError);

                    return null;
                }
            }
        }
        catch (VxxStandbyException vxxStandbyexception)
        {
            String redirectURL = StandbyUtil.buildRedirectURL(httpServletRequest, "doLoad");
            PageForward pageForward = new PageForward(redirectURL, true);
            setPageForward(pageInfo, pageForward);
            setCachedObject(pageInfo, "DGCreateError", StandbyUtil.getErrors(StandbyUtil.getMessage("CREATE_ERROR", mybundle), vxxStandbyexception));
            return null;
        }
        catch (SQLException e)
        {
            SQLException sqlError = e;
            String redirectURL = StandbyUtil.buildRedirectURL(httpServletRequest, "doLoad");
            PageForward pageForward = new PageForward(redirectURL, true);
            setPageForward(pageInfo, pageForward);

            // An SQL message containing ORA-32001 is replaced by the bundle's
            // ADD_DRWIZ_NOSPFILE_ERROR text before being turned into the cached error table.
            if (sqlError.getMessage().indexOf("ORA-32001") != -1)
            {
                sqlError = new SQLException(StandbyUtil.getMessage("ADD_DRWIZ_NOSPFILE_ERROR", mybundle));
            }
            setCachedObject(pageInfo, "DGCreateError", StandbyUtil.getErrors(StandbyUtil.getMessage("CREATE_ERROR", mybundle), sqlError));

            return null;
        }
        catch (Exception exception)
        {
            String redirectURL = StandbyUtil.buildRedirectURL(httpServletRequest, "doLoad");
            PageForward pageForward = new PageForward(redirectURL, true);
            setPageForward(pageInfo, pageForward);
            setCachedObject(pageInfo, "DGCreateError", StandbyUtil.getErrors(StandbyUtil.getMessage("CREATE_ERROR", mybundle), exception));

            return null;
        }

        // Cache the bean in the session so that later submits reuse it
        setCachedObject(pageInfo, beanName, createBean);

        return createBean;
    }

    /**
     * Simple wizard, do not show the nav path for all pages, just the default page.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // On any page except the first, the path holds only the tab links; on page 1 it holds the
        // target links followed by an overview link and a header link.
        Link[] links = null;
        CreateBean bean = (CreateBean) getBean(pageInfo);
        if (bean == null)
        {
            return null;
        }

        HttpServletRequest request = pageInfo.getServletRequest();
        if (bean.getPage() != 1)
        {
            Vector vec = new Vector();
            DBObjectLinkFactory.addTabsInfo(pageInfo, vec);

            links = new Link[vec.size()];
            vec.copyInto(links);
            return links;
        }

        Vector vec = new Vector();
        DBObjectLinkFactory.addTargetLinks(pageInfo, vec);

        Link overviewLink = new Link();
        overviewLink.setName(bean.getConfigHeader());
        // The overview link points to doLoad via StandbyUtil.buildURL and uses the bean's
        // configuration header as both name and text.
        overviewLink.setDestination(StandbyUtil.buildURL(request, "doLoad"));
        overviewLink.setText(bean.getConfigHeader());
        vec.addElement(overviewLink);

        Link subLink = new Link();
        subLink.setName(bean.getHeader());
        // An empty destination makes this last entry the current page in the path.
        subLink.setDestination("");
        subLink.setText(bean.getHeader());
        vec.addElement(subLink);

        links = new Link[vec.size()];
        vec.copyInto(links);
        return links;
    }

    /**
     * Clean up the object's connections, reset attributes in the request and reset to the initial state. Call this method when this wizard can
     * be restarted
     */
    protected void resetBean(PageInfo pageInfo)
    {
        // getBean may build a new bean here when none is cached; whatever it returns is cleaned up
        // and the cache entry is then removed, so the next request starts over.
        CreateBean bean = (CreateBean) getBean(pageInfo);
        if (bean != null)
            bean.cleanup();

        // remove the bean from the session cache
        removeCachedObject(pageInfo, "dataguardCreateBean");
    }

    /**
     * Hook method for handling the specific page submit and return the page to redirect to.
     * 
     * @param pageInfo
     *            PageInfo external contract
     * @param oldPageName
     *            page the submit came from
     * @param createBean
     *            the bean associated with the controller
     * @return String the page name to redirect to
     */
    private String handlePage(PageInfo pageInfo, String oldPageName, CreateBean createBean) throws VxxStandbyException, SQLException,
            ConnectException
    {

        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
        int currentPage = createBean.getPage();

        switch (currentPage)
        {
            case 1:

                // Page 1 logs in to the primary when needed and then re-runs initializeBean so the
                // bean switches to the primary session before initAddBean runs.
                if (createBean.getNeedPrimaryLogin())
                {
                    if (StandbyUtil.logger.isDebugEnabled())
                        StandbyUtil.logger.debug("CreateConfigController.handlePageExisting(): doing primary login");
                    createBean.loginPrimary();
                    initializeBean(pageInfo, createBean);
                }

                // create one if necessary or return for more info
                createBean.initAddBean();

                break;

            case 2:

                // A submit coming from the login page performs the standby login; without it, a
                // bean that still needs a standby login is sent to that page and validatePage is
                // skipped.
                if (oldPageName.equals(DG_LOGIN_PAGE))
                {
                    if (StandbyUtil.logger.isDebugEnabled())
                    {
                        StandbyUtil.logger.debug("CreateConfigController.handlePageExisting(): doing standby login");
                    }
                    createBean.loginStandby();
                }
                else if (createBean.needStandbyLogin())
                {
                    return StandbyUtil.mapHelpPage(httpServletRequest, DG_LOGIN_PAGE);
                }
                break;

        }
        // validatePage returns null when the current page passes, which lets handleGoto advance; a
        // non-null value is a page name to show.
        return createBean.validatePage(currentPage);
    }

    /**
     * Initialize the bean with parameters from the request and switch it to the primary session when there is one.
     */
    protected String initializeBean(PageInfo pageInfo, CreateBean bean)
    {

        // Runs the inherited initialization first; if the bean already holds a primary session,
        // its EM connection is then replaced with that session.
        String page = super.initializeBean(pageInfo, bean);
        if (bean.getPrmySess() != null)
        {
            // redo the connection ...
            bean.setBeanEMConnection(bean.getPrmySess());
        }

        return page;
    }

    /**
     * Let the superclass sort, then stay on the page that was submitted.
     */
    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
    {
        // After the inherited sort, the page named in DGpageName is returned as it is, which is
        // null when the parameter is absent.
        super.handleSort(pageInfo);
        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
        return httpServletRequest.getParameter(DG_PAGE_NAME_ATTR);
    }

    /**
     * Override superclass implementation which handles submit. This allows bean user to do his own validation and submit handling.
     */
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
    {

        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
        Class msgClass = dgMsgClass == null ? (dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")) : dgMsgClass;
        ResourceBundle mybundle = NLSUtil.getBundle(msgClass.getName(), httpServletRequest);

        CreateBean bean = (CreateBean) getBean(pageInfo);
        if (bean == null)
        {
            // getBean probably returned null, handle it's results instead of continuing here
            return null;
        }
        // Cleared on each submit so _handleWarningYes runs only once per warning; the flag set
        // there blocks repeated Yes clicks until the next submit.
        bean.setAlreadyWarned(false); // We want to display warnings if they exist each time we submit

        // get the page name we're coming from

        String oldPageName = httpServletRequest.getParameter(DG_PAGE_NAME_ATTR);
        // Falls back to the generic pageName parameter when DGpageName is missing.
        if (oldPageName == null)
            oldPageName = httpServletRequest.getParameter("pageName");
        try
        {
            // The form is copied and validated before navigation so handlePage and getPage see the
            // submitted values; a warning is only acted on after a forward handlePage.
            boolean hasWarning = mySubmitForm(pageInfo);

            String navSource = httpServletRequest.getParameter("source");
            // A missing source is treated as train navigation, but advancePage then leaves the
            // page unchanged because it requires source to equal ctNav.
            if (navSource == null || navSource.equals(NAV_KEY))
            {
                // going back from the login page: just redisplay the current page
                if (goingBackward(httpServletRequest, bean))
                {
                    if (oldPageName.equals(DG_LOGIN_PAGE))
                    {
                        return getPage(pageInfo);
                    }
                }
                // Page 1 is re-initialized from the request unless a primary login is pending, in
                // which case handlePage does the login and initialization.
                if (bean.getPage() == 1 && !bean.getNeedPrimaryLogin())
                {
                    initializeBean(pageInfo, bean);
                    Hashtable oldHash = (Hashtable) httpServletRequest.getAttribute("errors");
                    StandbyUtil.checkErrors(oldHash);
                }
                // The warning page is chosen only after handlePage has run, so logins on a forward
                // move take place even when a warning is then shown.
                if (goingForward(httpServletRequest, bean))
                {
                    String pageForward = handlePage(pageInfo, oldPageName, bean);

                    if (hasWarning)
                    {
                        return StandbyUtil.mapHelpPage(httpServletRequest, DG_WARNING_PAGE);
                    }

                    if (pageForward != null)
                    {
                        return StandbyUtil.mapHelpPage(httpServletRequest, pageForward);
                    }
                }
                // check for moving forward to Existing Instances
                // if ASM support chosen on previous page & the credentials
                // are for ASM Instances, and it's another Source Host page.

                String foundASMLoginErr = handleASM(bean, pageInfo);

                if (foundASMLoginErr != null)
                {
                    return foundASMLoginErr;
                }
                advancePage(httpServletRequest, bean);
            } // end of nav processing

            else if (navSource.equals(DG_DB_TABLE) || navSource.equals(DG_LOGICAL_TABLE))
            {
                // handle table actions
                onGoto(pageInfo);
                return StandbyUtil.mapHelpPage(httpServletRequest, oldPageName);
            }
            else
            {
                // Any other source value goes to the inherited goto handling, after which the
                // submitted page is shown again.
                super.handleGoto(pageInfo);
                return StandbyUtil.mapHelpPage(httpServletRequest, oldPageName);
            }

        } // end of try

        catch (VxxStandbyException vxxsbe)
        {
            // processException records the error; from the login page, a user name or password
            // error keeps the user on the login page, read from the mainText entry of the
            // request's errors table.
            StandbyUtil.processException(pageInfo, vxxsbe, mybundle);
            if (oldPageName.equals(DG_LOGIN_PAGE))
            {
                Hashtable errorHash = (Hashtable) httpServletRequest.getAttribute("errors");
                String errorText = (String) errorHash.get("mainText");

                if (errorText.equals(StandbyUtil.getMessage("userNameError", mybundle))
                        || errorText.equals(StandbyUtil.getMessage("passwordError", mybundle)))
                {
                    return DG_LOGIN_PAGE;
                }
            }
        }

        catch (SQLException se)
        {
            StandbyUtil.processException(pageInfo, se, mybundle);
            if (oldPageName.equals(DG_LOGIN_PAGE))
            {
                return DG_LOGIN_PAGE;
            }
        }

        catch (ConnectException ce)
        {
            StandbyUtil.processException(pageInfo, ce, mybundle);

            if (oldPageName.equals(DG_LOGIN_PAGE))
            {
                return StandbyUtil.mapHelpPage(httpServletRequest, DG_LOGIN_PAGE);
            }
        } // catch
        // Every caught error not sent back to the login page ends here, redisplaying the bean's
        // current page with the recorded errors.
        return getPage(pageInfo);
    } // handleGoto

    /**
     * Returns the ASM login page from initASM when the user, on page 4, submits with no value or
     * moves forward, chose ASM conversion, and is not yet connected to ASM; otherwise null.
     */
    private String handleASM(CreateBean bean, PageInfo pageInfo)
    {
        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();

        // check if error on Select Source Hosts, in ASMInstance login option
        // availability
        if (bean.getPage() == 4 && (getPageValue(httpServletRequest, bean) == 0 || goingForward(httpServletRequest, bean))
                && bean.getConvertASMFlag() && !bean.getIsAsmConnected())
        {
            // The selected destination is read from the selectDestTable table selection and passed
            // on with empty tables and the Oracle home page as the page to return to.
            String selectedDestName = httpServletRequest.getParameter("selectDestTable:selected");
            // Return the ASM Login and add target page

            return initASM(pageInfo, bean, new Hashtable(), new Hashtable(), new Hashtable(), new Hashtable(), getSelectDestPageName(httpServletRequest),
                    null, selectedDestName);
        }
        return null;
    }

    /**
     * True when the requested one-based page is past the current one; for current page 2 and
     * value=2, the requested page is 3, so the result is true.
     */
    public static boolean goingForward(HttpServletRequest request, CreateBean bean)
    {
        int current = bean.getPage();

        int requested = getPageValue(request, bean);

        if (requested > current)
        {
            return true;
        }
        return false;
    }

    /**
     * Exactly the opposite of goingForward: same page, earlier page, or a missing value, which
     * becomes page 0, all count as backward.
     */
    public static boolean goingBackward(HttpServletRequest request, CreateBean bean)
    {
        int current = bean.getPage();

        int requested = getPageValue(request, bean);

        if (requested <= current)
        {
            return true;
        }
        return false;
    }

    /**
     * Sets the bean's page to the requested one, forward or backward, only for ctNav sources; a
     * missing value would set page 0.
     */
    private void advancePage(HttpServletRequest httpServletRequest, CreateBean bean)
    {
        String navSource = httpServletRequest.getParameter("source");

        if (navSource != null && navSource.equals(NAV_KEY))
        {
            bean.setPage(getPageValue(httpServletRequest, bean));
        }
    }

    /**
     * The requested page is the zero-based index from the request plus one, or 0 if none was given.
     */

    public static int getPageValue(HttpServletRequest request, CreateBean bean)
    {
        int value = 0;
        String requestedPage = request.getParameter(VALUE_ATTR);
        if (requestedPage != null)
        {
            value = Integer.parseInt(requestedPage);
            value++;
        }
        return value;
    }

    /**
     * Set attributes on the request.
     */
    protected void setRequestAttributes(PageInfo pageInfo)
    {

        // The inherited attributes are set first; the ones below add the message bundle and beans
        // the wizard JSPs read.
        super.setRequestAttributes(pageInfo);

        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();

        Class msgClass = dgMsgClass == null ? (dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")) : dgMsgClass;
        httpServletRequest.setAttribute("defaultMsgBundle", new BundleDataObject(NLSUtil.getBundle(msgClass.getName(), httpServletRequest)));

        CreateBean bean = (CreateBean) getBean(pageInfo);

        httpServletRequest.setAttribute("defaultBean", bean);
        httpServletRequest.setAttribute("isLastPage", new Boolean(bean.isLastPage()));

        // Page 1 and every page of create type 0 get the connection bean as credsBean; the other
        // pages use the CreateBean itself as both clone bean and credentials bean, with its
        // convert bundle.
        if (bean.getPage() == 1 || bean.getCreateType() == 0)
        {
            // just set the creds bean
            httpServletRequest.setAttribute("credsBean", bean.getConnBean());
        }
        else
        {
            httpServletRequest.setAttribute("dbCloneBean", bean);

            httpServletRequest.setAttribute("credsBean", bean);
            httpServletRequest.setAttribute("dbCloneBundle", new BundleDataObject((bean).getConvertBundle()));
        }
    }

    /**
     * Set the submitted form on the bean and validate it, putting any warning on the request.
     * 
     * @param pageInfo
     *            external contract
     * @return boolean true if the form produced a warning, false otherwise
     */
    private boolean mySubmitForm(PageInfo pageInfo) throws VxxStandbyException, SQLException
    {

        CreateBean createbean = (CreateBean) getBean(pageInfo);
        if (createbean == null)
            return false;
        HttpServletRequest httpRequest = pageInfo.getServletRequest();

        Hashtable errors = new Hashtable();

        BeanUtils.setPropertiesFromRequest(createbean, httpRequest, errors);

        // Conversion errors from the main copy are checked here, before the schedule fields are
        // copied.
        StandbyUtil.checkErrors(errors);

        String pageName = httpRequest.getParameter("pageName");
        // On the schedule page, the same request fields are also copied into the bean's
        // ScheduleBean when it has one.
        if (pageName != null && (pageName.indexOf(DG_SCHEDULE_PAGE) >= 0))
        {
            ScheduleBean schedule = createbean.getScheduleBean();
            if (schedule != null)
            {
                BeanUtils.setPropertiesFromRequest(schedule, httpRequest, errors);
            }
        }

        // The source page's table sends the selected row index as "dbTable:selected"; a
        // non-integer value throws NumberFormatException.
        String sTable = httpRequest.getParameter(DG_DB_TABLE + ":selected");
        if (sTable != null) // if exist db table for source page, set which
        {
            createbean.setSelectedExisting(Integer.parseInt(sTable));
        }

        // validate create fields
        String warning = createbean.validate();
        if (warning != null)
        {
            StandbyUtil.setWarning(httpRequest, warning);
            return true;
        }
        return false;
    }

    /**
     * Return the page name for the view redo logs page. No OMF page, so return it anyway
     * 
     * @param - HttpServletRequest request
     * @return - page name
     */
    protected String getRedologOmfPageName(HttpServletRequest request)
    {
        return StandbyUtil.mapHelpPage(request, DG_VIEW_REDOLOGS_PAGE);
    }

    /**
     * Return the page name for the view redo logs page. No OMF page, so return it anyway
     * 
     * @param - HttpServletRequest request
     * @return - page name
     */
    protected String getRedologPageName(HttpServletRequest request)
    {
        return getRedologOmfPageName(request);
    }

    /**
     * Return the page name for the multiplex redo logs page. No OMF page, so return that one
     * 
     * @param - HttpServletRequest request
     * @return - page name
     */
    protected String getMultiplexOmfPageName(HttpServletRequest request)
    {
        return StandbyUtil.mapHelpPage(request, DG_MULTIPLEX_OMF_PAGE);
    }

    /**
     * Return the page name for the multiplex redo logs page. No OMF page, so return that one
     * 
     * @param - HttpServletRequest request
     * @return - page name
     */
    protected String getMultiplexPageName(HttpServletRequest request)
    {
        return getMultiplexOmfPageName(request);
    }

    /**
     * @return the String for the advanced destination page, from jsp page internal to wizard
     */
    protected String getAdvDestPageName(HttpServletRequest request)
    {
        return StandbyUtil.mapHelpPage(request, DG_ADV_DEST_PAGE);
    }

    /**
     * @return the String for the destination page, from jsp page internal to wizard
     */
    protected String getDoneOmfMultiplexPageName(PageInfo pageInfo)
    {
        return getDestPageName(pageInfo);
    }

    /**
     * @return String for the destination page, from jsp page internal to wizard return the particular page depending on whether Standby instance is
     *         same as primary or not
     */

    protected String getDestPageName(PageInfo pageInfo)
    {
        // A null bean falls through to the same-host page; the train is re-enabled as in getPage.
        CreateBean createBean = (CreateBean) getBean(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute("disableTrain", new Boolean(false));
        if (createBean != null && !createBean.getIsSameHost())
        {
            return StandbyUtil.mapHelpPage(request, DG_DEST_PAGE_DIFF_HOST);
        }
        return StandbyUtil.mapHelpPage(request, DG_DEST_PAGE_SAME_HOST);
    }

    /**
     * return the name of the warning page. For now, warning page is all the same
     * 
     */
    protected String getWarningPageName(HttpServletRequest request)
    {
        return StandbyUtil.mapHelpPage(request, DG_WARNING_PAGE);
    }

    /**
     * @return String for the Select Destination page, from jsp page internal to wizard
     */

    protected String getSelectDestPageName(HttpServletRequest request)
    {

        return StandbyUtil.mapHelpPage(request, DG_OHOME_PAGE);
    }

    /**
     * @return the String for the asm instance login for this host
     */

    protected String getAsmPageName(HttpServletRequest request)
    {

        return StandbyUtil.mapHelpPage(request, DG_ASM_INSTANCE_PAGE);
    }

    protected String getAsmLoginPageName(HttpServletRequest request)
    {

        return StandbyUtil.mapHelpPage(request, DG_ASM_INSTANCE_LOGIN_PAGE);
    }

    /**
     * @return the String for the advanced destination page in case of ASM support, from jsp page internal to wizard
     */

    protected String getAdvDestAsmPageName(HttpServletRequest request)
    {

        return StandbyUtil.mapHelpPage(request, DG_ASM_ADV_DEST_OPTIONS_PAGE);
    }

    /**
     * What to do with the no (warning cancel) case.
     */
    public String _handleWarningNo(PageInfo pageInfo)
    {
        // check for case of return from advanced options page
        // with errors on wizard page. Go back to warning advanced page.
        CreateBean createbean = (CreateBean) getBean(pageInfo);
        if (createbean != null)
        {
            String returnToPage = createbean.getCurrentPageOnWarning();

            // The stored page is compared with the unmapped advanced-page constant; on a match the
            // stored warning state is cleared so the next warning starts fresh.
            if (returnToPage != null)
            {
                if (returnToPage.equals(DG_ADV_DEST_PAGE))
                {
                    // reset this field to null
                    createbean.setPageOnWarning(null, null, null);
                    return StandbyUtil.mapHelpPage(pageInfo.getServletRequest(), DG_ADV_DEST_PAGE);
                }
            }
        }

        // check for case of ASMAdd login return
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter(DG_PAGE_NAME_ATTR);

        // Only the ASM instance login page uses the inherited No handling, and the train is
        // re-enabled before delegating.
        if (pageName.equals(DG_ASM_INSTANCE_LOGIN_PAGE))
        {
            request.setAttribute("disableTrain", new Boolean(false));
            return super._handleWarningNo(pageInfo);
        }
        else
        {
            return getPage(pageInfo);
        }
    }

    /**
     * What to do in the YES case.
     */
    public String _handleWarningYes(PageInfo pageInfo)
    {

        CreateBean createbean = (CreateBean) getBean(pageInfo);
        if (createbean.getAlreadyWarned())
        {
            // Prevent from going farward if user hits next multiple times
            return getPage(pageInfo);
        }
        // Set before advancing so a second Yes click returns the current page without moving a
        // further page forward.
        createbean.setAlreadyWarned(true);
        if (createbean != null)
        {
            String returnToPage = createbean.getCurrentPageOnWarning();
            if (returnToPage != null)
            {
                // A warning raised on the advanced destination page is cleared and the current
                // page is shown, without advancing.
                if (returnToPage.equals(DG_ADV_DEST_PAGE))
                {
                    // reset this field to null
                    createbean.setPageOnWarning(null, null, null);
                    return getPage(pageInfo);
                }
            }
        }

        // check for ASM return support
        String foundASMLoginErr = handleASM(createbean, pageInfo);
        if (foundASMLoginErr != null)
            return foundASMLoginErr;

        // adavance a page
        createbean.setPage(createbean.getPage() + 1);
        return getPage(pageInfo);
    }

    public String _handleShowDatabaseFiles(PageInfo pageInfo)
    {
        // Both file-list toggles are handled by the inherited code, and the wizard returns to its
        // summary page to show the result.
        super._handleShowDatabaseFiles(pageInfo);
        return StandbyUtil.mapHelpPage(pageInfo.getServletRequest(), DG_SUMMARY_PAGE);
    }

    public String _handleHideDatabaseFiles(PageInfo pageInfo)
    {
        super._handleHideDatabaseFiles(pageInfo);
        return StandbyUtil.mapHelpPage(pageInfo.getServletRequest(), DG_SUMMARY_PAGE);
    }

    /**
     * Hook method for handling the specific event type and return the page to redirect to.
     * 
     * @param element
     *            String the event passed in
     * @param pageInfo
     *            PageInfo
     * @return String the jsp name or the servlet EVENTS.<event>
     */

    protected String onEvent(String element, PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest httpServletRequest = pageInfo.getServletRequest();

        Class msgClass = dgMsgClass == null ? (dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")) : dgMsgClass;
        ResourceBundle mybundle = NLSUtil.getBundle(msgClass.getName(), httpServletRequest);

        if (element == null)
        {
            // A null event is treated as an empty one, which later redisplays the current page.
            element = "";
        }

        CreateBean bean = (CreateBean) getBean(pageInfo);
        if (bean == null)
        {
            // getBean probably returned null, handle it's results instead of
            // continuing here
            return (getDefaultPage(pageInfo));
        }
        Exception failure = null;

        // Built before the try so every event that redirects uses the same target; a null second
        // argument is passed to buildRedirectURL as it is.
        String redirectURL = StandbyUtil.buildRedirectURL(httpServletRequest, null);

        try
        {
            // The role switch reloads credentials into the connection bean and redisplays the
            // current page.
            if (element.equals("roleSwitch"))
            {
                DBCredsBean.reloadCreds(pageInfo, bean.getConnBean());
                return getPage(pageInfo);
            }
            else if (element.equals(SELECT_NONE))
            {
                bean.clearSelectedDest();
                return getPage(pageInfo);
            }
            else if (element.equals(CHANGE_TABLE))
            {
                BeanUtils.setPropertiesFromRequest(bean, httpServletRequest, new Hashtable());

                return getPage(pageInfo);
            }
            else if (element.equalsIgnoreCase("destType"))
            {
                BeanUtils.setPropertiesFromRequest(bean, httpServletRequest, new Hashtable());
                httpServletRequest.setAttribute("disableTrain", new Boolean(false));
                return StandbyUtil.mapHelpPage(httpServletRequest, DG_OPTIONS_PAGE);
            }
            else if (element.equalsIgnoreCase("restart"))
            {
                // force a restart
                resetBean(pageInfo);
                return StandbyUtil.mapHelpPage(pageInfo.getServletRequest(), TYPE_PAGE);
            }
            else if (element.equalsIgnoreCase(""))
            {
                // if no events, course of action is to stay on the same page
                return getPage(pageInfo);
            }
            else if (element.equals(FINISH))
            {
                // Finish refuses to start a second create while the bean reports one in progress:
                // it redirects with STILL_CREATING and discards the bean.
                if (bean.creationInProgress())
                {
                    PageForward pageForward = new PageForward(redirectURL, true);
                    setPageForward(pageInfo, pageForward);
                    Hashtable createError = new Hashtable();
                    createError.put(StandbyUtil.getMessage("CREATE_ERROR", mybundle), StandbyUtil.getMessage("STILL_CREATING", mybundle));
                    setCachedObject(pageInfo, "DGCreateError", createError);
                    resetBean(pageInfo);
                    return null;
                }
                else
                {
                    // doAdd starts the create; the message bundle is put on the request for the
                    // processing page that follows.
                    bean.doAdd();
                    httpServletRequest.setAttribute("DGMsgBundle", new BundleDataObject(NLSUtil.getBundle(msgClass.getName(), httpServletRequest)));
                    return (StandbyUtil.mapHelpPage(httpServletRequest, procPage, "createNewPage"));
                }
            }
            else if (element.equals(CANCEL) || element.equals(CANCEL_CONNECT))
            {
                // No page is returned here: the queued PageForward carries the response, and
                // control drops to the getDefaultPage return at the end.
                PageForward pageForward = new PageForward(redirectURL, true);
                setPageForward(pageInfo, pageForward);
                resetBean(pageInfo);
            }
            else if (element.equalsIgnoreCase(REFRESH))
            {
                // refreshProcess supplies the page to show, and redirectDest tells it where to
                // send the user when processing is done.
                String refreshPage = bean.refreshProcess();
                if (StandbyUtil.logger.isDebugEnabled())
                {
                    StandbyUtil.logger.debug("Refresh: returning " + refreshPage);
                }
                httpServletRequest.setAttribute("redirectDest", "/em/console/database/dataguard/create");
                return (StandbyUtil.mapHelpPage(httpServletRequest, refreshPage, "createNewPage"));
            }
            else if (element.equals(REFRESH_DONE))
            {
                if (StandbyUtil.logger.isDebugEnabled())
                {
                    StandbyUtil.logger.debug("Refresh: forwarding to DG overview page");
                }
                PageForward pageForward = new PageForward(redirectURL, true);
                setPageForward(pageInfo, pageForward);
                resetBean(pageInfo);
            }
            else if (element.equalsIgnoreCase(CANCEL_PROCESS))
            {
                bean.cancelProcess();
                return (StandbyUtil.mapHelpPage(httpServletRequest, procPage, "createNewPage"));
            }
            else
            {
                // let the superclass handle
                return super.onEvent(element, pageInfo);
            }
        }
        catch (VxxStandbyException e)
        {
            failure = e;
        }
        catch (SQLException e)
        {
            failure = e;
        }
        catch (Exception e)
        {
            failure = e;
        }
        catch (Throwable e)
        {
            String message = e.getMessage();
            if (message == null)
            {
                message = e.toString();
            }

            String detail;
            // A NullPointerException message is left out of the text; otherwise it is put in
            // parentheses, e.g. "boom" gives INTERNAL_ERROR + " (boom) : " +
            // INTERNAL_ERROR_DETAILS.
            if (message.indexOf("java.lang.NullPointerException") != -1)
            {
                detail = " : ";
            }
            else
            {
                detail = " (" + message + ") : ";
            }

            String mainText = StandbyUtil.getMessage("INTERNAL_ERROR", mybundle) + detail + StandbyUtil.getMessage("INTERNAL_ERROR_DETAILS", mybundle);
            Hashtable errors = new Hashtable();
            errors.put("mainText", mainText);
            httpServletRequest.setAttribute("errors", errors);
            StringWriter trace = new StringWriter(1000);
            e.printStackTrace(new PrintWriter(trace));
            StandbyUtil.logger.error(trace.toString());
        }
        finally
        {
            if (failure != null)
            {
                StandbyUtil.logger.error("CreateConfigController: Exception: " + failure.toString());
                // An exception whose message is exactly DGCreateCancel is stored as a cancellation
                // message instead of an error table.
                if (failure.getMessage() != null && failure.getMessage().equals(CREATE_CANCEL))
                {
                    setCachedObject(pageInfo, CREATE_CANCEL, StandbyUtil.getMessage("CREATE_PROC_CANCELLED", mybundle));
                }
                else
                {
                    setCachedObject(pageInfo, CREATE_ERROR, StandbyUtil.getErrors(StandbyUtil.getMessage("CREATE_ERROR", mybundle), failure));
                }
                // handleFailure lets the bean react to the failure; anything it throws is logged
                // at debug level only, so redirectPage is always returned.
                try
                {
                    bean.handleFailure();
                }
                catch (Exception exc)
                {
                    if (StandbyUtil.logger.isDebugEnabled())
                    {
                        StandbyUtil.logger.debug("CreateConfigController: error from CreateBean.handleFailure:" + exc.getMessage());
                    }
                }
                httpServletRequest.setAttribute("redirectDest", "/em/console/database/dataguard/create");
                return redirectPage;
            }
        }
        return (getDefaultPage(pageInfo));
    }

    protected String getCompartmentKey(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String targetName = request.getParameter("target");
        if (targetName == null)
            targetName = "defaultTarget";

        String targetType = request.getParameter("type");
        if (targetType == null)
            targetType = "defaultType";

        // The key uses DataguardController's class name rather than this class's, so both
        // controllers build equal keys for the same target and type.
        String ctrlClass = null;
        Class controllerClass = dataguardControllerClass == null ? (dataguardControllerClass = classForName("oracle.sysman.db.dg.DataguardController"))
                : dataguardControllerClass;
        ctrlClass = controllerClass.getName();

        return "compartment@@" + targetName + "@@" + targetType + "@@" + ctrlClass;
    }

    /**
     * Check if we're in the midst of the addStandby process
     */
    public static boolean isCreatingStandby(PageInfo pageInfo, ConfigBean configbean)
    {
        Class msgClass = dgMsgClass == null ? (dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")) : dgMsgClass;
        ResourceBundle mybundle = NLSUtil.getBundle(msgClass.getName(), pageInfo.getServletRequest());
        // The bean's PageInfo is set first because getDBList reads through this bean for the
        // current request.
        configbean.setPageInfo(pageInfo);
        DBList dblist = configbean.getDBList();
        for (int i = 0; i < dblist.getRowCount(); i++)
        {
            String element = (String) dblist.getDataAt(i, 2);

            if (element.equals(mybundle.getString("CREATION_IN_PROGRESS"))
                    || element.equals(mybundle.getString("CREATION_UNKNOWN")))
            {
                if (StandbyUtil.logger.isDebugEnabled())
                    StandbyUtil.logger.debug("CreateConfigController.isCreatingStandby: true");
                return true;
            } // if in progress
        } // look through the dblist
        return false;
    } // isCreatingStandby

    /**
     * return a bundle message indicating that the asm target doesn't exist
     */
    protected String getNoASMTargetMsg(HttpServletRequest request)
    {

        Class cloneMsgClass = dgCloneMsgClass == null ? (dgCloneMsgClass = classForName("oracle.sysman.db.dg.rsc.DGCloneMsg"))
                : dgCloneMsgClass;
        ResourceBundle messages = NLSUtil.getBundle(cloneMsgClass.getName(), request);

        return messages.getString("ASM_TARGET_NOT_EXIST_ERR");
    }

    /**
     * Return the link to be used to add the ASM Target
     */

    protected String getASMAddLink(HttpServletRequest request)
    {
        // Builds a relative link to this controller's addAsmTaget event, followed by the target
        // query string from getTargetInfoForLink.
        StringBuffer link = new StringBuffer().append("create?").append("event=addAsmTaget").append(getTargetInfoForLink(request));
        return link.toString();
    }

    /**
     * Hook method for handling Asm Login and return the page to redirect
     * 
     * @param pageInfo
     *            PageInfo
     * @return String the jsp name or the servlet EVENTS.<event>
     */

    public String _handleAsmLogin(PageInfo pageInfo)
    {
        pageInfo.getServletRequest();
        String errorPage = super._handleAsmLogin(pageInfo);
        if (errorPage == null)
        {
            CreateBean bean = (CreateBean) getBean(pageInfo);
            bean.setPage(5);
            return getPage(pageInfo);
        }
        return errorPage;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lazy Class lookups
     * above need no try blocks.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
