/*
 * Drives a multi-page wizard that collects analysis settings for database objects and turns them
 * into a submitted job. The wizard's state lives in the HTTP session: the AnalyzeBean under
 * "objectBean", an error Hashtable under S_ANALYZE_ERROR, the current page name and cancel URL,
 * and cached credential, schedule and scheduler-job beans. Requests enter through onEvent or
 * handleGoto, which dispatch to handlers that update the bean from request parameters and return
 * the next page through nextPage. nextPage records that page name, and the following "go" event
 * reads it back to decide which step it is leaving. On "finish", databases reported as version 10
 * or higher commit a scheduler Job carrying the generated SQL; others submit through
 * AnalyzeBean.submitJob with a ScheduleBean.
 */
package oracle.sysman.db.adm.util;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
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
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.analyze.AnalyzeBean;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Uses the inherited request and session handling of DBController and overrides its hooks for
 * events, goto navigation, apply, cancel, bean reset and form submission.
 */
public class AnalyzeController extends DBController {
    
    /**
     * Resolved by loading the class in the static block, so a missing AnalyzeBean class makes
     * initialization of this controller fail with NoClassDefFoundError, not the first request.
     */
    private static final String ANALYZE_CLASS;
    static {
        ANALYZE_CLASS = classForName("oracle.sysman.emo.adm.analyze.AnalyzeBean").getName();
    }
    /**
     * Key used in both the request and the session for the cached scheduler Job bean.
     */
    public static final String S_STATS_JOB = "STATS_JOB";
    /**
     * Session key of the cancel flag, which holds the string S_ANALYZE_TRUE or S_ANALYZE_FALSE.
     */
    public static final String S_CANCEL_WIZ = "analyzeCancel";
    /**
     * Session key of the Hashtable of error and warning messages shared by all handlers; its
     * special keys "titleText" and "mainText" carry the heading and body text.
     */
    public static final String S_ANALYZE_ERROR = "analyzeError";
    public static final String S_ANALYZE_FALSE = "false";
    public static final String S_ANALYZE_TRUE = "true";
    /**
     * Form option value compared against the estimate and degree selections, and used as the
     * schedule option when none is posted.
     */
    private String DEFAULT = "1";
    /**
     * Form option value used as the estimate selection when "currentEstimateSelected" is not
     * posted.
     */
    private String PERCENTAGE = "2";
    
    public AnalyzeController() {
        dbug("Wizard: " + getClass().getName() + " constructed.");
    }
    
    public void dbug(String msg) {
    }
    
    public void dbug(PageInfo info, String msg) {
    }
    
    /**
     * Reads the wizard's cancel flag, first normalizing a missing or empty value to
     * S_ANALYZE_FALSE in the session. It returns true only when the stored string equals
     * S_ANALYZE_TRUE exactly.
     */
    private boolean getCancel(PageInfo info) {
        
        HttpSession session = info.getServletRequest().getSession(true);
        String canceled = (String) session.getAttribute(S_CANCEL_WIZ);
        
        if (canceled == null || canceled.equals("")) {
            canceled = S_ANALYZE_FALSE;
            session.setAttribute(S_CANCEL_WIZ, canceled);
        }
        
        return S_ANALYZE_TRUE.equals(canceled);
    }
    
    /**
     * Returns the AnalyzeBean cached in the session, building one on first use. A new bean is
     * fetched from AdminObjectFactory for the "oname" request parameter, given the login
     * connection and client locale, and cached. The table returned by submitJob(info, true, ...)
     * then replaces the session error table. If the factory throws AdminObjectException the method
     * returns null, and both onEvent and handleGoto stop with a null page. A missing request or
     * session also yields null.
     */
    protected Object getBean(PageInfo info) {
        
        AnalyzeBean bean = null;
        
        HttpServletRequest request = info.getServletRequest();
        if (request == null) {
            return bean;
        }
        
        HttpSession session = request.getSession(true);
        if (session == null) {
            return bean;
        }
        
        Object oObj = session.getAttribute("objectBean");
        // Any other object stored under "objectBean" is ignored and a fresh AnalyzeBean takes its
        // place.
        if ((oObj != null) && (oObj instanceof AnalyzeBean)) {
            bean = (AnalyzeBean) oObj;
        } else {
            // No bean in the session yet, so fetch one from the factory
            AdminObjectContext aoc = new AdminObjectContext();
            String nonQuotedTarget = request.getParameter("oname");
            if (nonQuotedTarget != null && !(nonQuotedTarget.equals("")))
                aoc.setContextAttribute("oname", nonQuotedTarget);
            try {
                bean = (AnalyzeBean) AdminObjectFactory.getExistingObject(ANALYZE_CLASS, nonQuotedTarget, aoc,
                                                                          false);
                bean.setEMConnection(getEMConnection(info));
                bean.setLocale(NLSUtil.getClientLocale(request));
                // The bean must be cached before submitJob runs, so later getAnalyzeBean calls in
                // the same request see this same instance.
                session.setAttribute("objectBean", bean);
                session.setAttribute(S_ANALYZE_ERROR, bean.submitJob(info, true, (ScheduleBean) getEMScheduleBean(info)));
            } catch (AdminObjectException e) {
            }
        }
        return bean;
    }
    
    private AnalyzeBean getAnalyzeBean(PageInfo info) {
        // The cast always succeeds, because getBean returns only an AnalyzeBean or null.
        return (AnalyzeBean) getBean(info);
    }
    
    /**
     * Sets request attributes
     */
    protected void setRequestAttributes(PageInfo info) {
        
        dbug("Wizard: " + getClass().getName() + ".setRequestAttributes");
        // The base class attributes are set first; this method only adds wizard beans, message
        // bundles and navigation URLs on top of them.
        super.setRequestAttributes(info);
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        request.setAttribute("objectBean", getAnalyzeBean(info));
        
        // The bundles are exposed twice: by class name for lookups by name, and as
        // BundleDataObject wrappers for UIX data binding.
        request.setAttribute("DBObjectBundle", classForName("oracle.sysman.db.rsc.DBObjectMsg").getName());
        request.setAttribute("AnalyzeBundle", classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName());
        
        request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                                                                         request)));
        request.setAttribute("uixAnalyzeBundle", new BundleDataObject(NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(),
                                                                           request)));
        
        request.setAttribute("credsBean", getCredsBean(info));
        
        String homePage = getAnalyzeBean(info).getHomePage();
        dbug("AnalyzeURL!setRequestAttributes homePage = " + homePage);
        
        dbug("AnalyzeURL!setRequestAttributes Cancel = " + getAnalyzeBean(info).getHomePage());
        
        // Version 10 or higher schedules through the scheduler Job's own schedule bean; older
        // versions use the session ScheduleBean. Pages therefore always find some schedule bean
        // under "scheduleBean".
        if (getAnalyzeBean(info).getIfVersion10OrHigher()) {
            Job statsJobBean = (Job) getStatsJobBean(info);
            request.setAttribute(S_STATS_JOB, statsJobBean);
            request.setAttribute("scheduleBean", statsJobBean.getScheduleBean());
        } else {
            request.setAttribute("scheduleBean", getEMScheduleBean(info));
        }
        
        // Back and cancel both point at the home page stored on the bean, which handleGoEvent sets
        // from the otype parameter.
        String gotoURL = getAnalyzeBean(info).getHomePage();
        request.setAttribute("backURL", gotoURL);
        request.setAttribute("cancelURL", gotoURL);
    }
    
    /**
     * Returns the session's host credentials bean, creating it once per session. Target and type
     * normally come from request attributes. When the session's type is "rac_database", both are
     * taken from the session instead, so a cluster target is used even if the request carries an
     * instance target.
     */
    private DBHostCredsBean getCredsBean(PageInfo info) {
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        DBHostCredsBean bean = (DBHostCredsBean) session.getAttribute("credsBean");
        if ((bean == null)) {
            String target = (String) request.getAttribute("target");
            String type = (String) request.getAttribute("type");
            String pType = (String) session.getAttribute("type");
            
            if ((pType != null) && (pType.equals("rac_database"))) {
                type = pType;
                target = (String) session.getAttribute("target");
            }
            
            bean = new DBHostCredsBean(info, target, type);
            request.setAttribute("credsBean", bean);
            session.setAttribute("credsBean", bean);
        }
        
        return bean;
    }
    
    /**
     * Returns the session's ScheduleBean, creating it on first use with a one-time schedule
     * starting now, locale date formatting and 5-minute accuracy. The same instance is reused on
     * later requests until the session attribute is removed; resetBean does not remove it.
     */
    protected Object getEMScheduleBean(PageInfo info) {
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        Object bean = session.getAttribute("scheduleBean");
        if (bean == null) {
            ScheduleBean scheduleBean = new ScheduleBean();
            scheduleBean.setLocale(NLSUtil.getClientLocale(request));
            scheduleBean.setUseLocaleDateFormat(true);
            scheduleBean.init("now", "oneTimeOnly", "indefinite", -1, null, null, 0, 0, true);
            scheduleBean.set5MinuteAccuracy();
            request.setAttribute("scheduleBean", scheduleBean);
            session.setAttribute("scheduleBean", scheduleBean);
            bean = scheduleBean;
        } else {
            // This needs to be reset or the object may be inconsistent w/the locale.
            ((ScheduleBean) bean).setLocale(NLSUtil.getClientLocale(request));
        }
        
        return bean;
    }
  
    /**
     * Handles the various different events that can happen
     */
    protected String onEvent(String eventName, PageInfo info) throws ServletException, IOException {
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        dbug("Analyze!onEvent: " + getClass().getName() + ".onEvent -> " + eventName);
        // Cleared on every event so that a cancel from an earlier request never leaks into this
        // one; only the "cancel" branch sets it back to true.
        session.setAttribute(S_CANCEL_WIZ, S_ANALYZE_FALSE);
        session.setAttribute(S_ANALYZE_ERROR, onSubmitForm(info));
        
        if (getBean(info) == null) {
            return null;
        }
        
        if (eventName.equals("go")) {
            return handleGoEvent(info);
        }
        
        if (eventName.equals("search")) {
            return handleSearchEvent(info);
        }
        
        if (eventName.equals("add")) {
            return handleAddEvent(info);
        }
        
        if (eventName.equals("delete")) {
            return handleDeleteEvent(info);
        }
        
        if (eventName.equals("edit")) {
            return handleEditEvent(info);
        }
        
        if (eventName.equals("view")) {
            return handleViewEvent(info);
        }
        
        if (eventName.equals("finish")) {
            dbug("Analyze!onEvent FINISHED!!");
            // Finishing runs the submission path chosen by database version in runSQL.
            return runSQL(info);
        }
        
        if (eventName.equals("cancel")) {
            dbug("Analyze!onEvent CANCELLED!!");
            
            //Set cancel before doing anything else
            session.setAttribute(S_CANCEL_WIZ, S_ANALYZE_TRUE);
            return handleGoEvent(info);
        }
        
        // An event name of two spaces is handled the same as "go".
        if (eventName.equals("  ")) {
            return handleGoEvent(info);
        }
        
        // Schedule-editing events only rebind the scheduler job and its schedule bean from the
        // request, then redisplay the page named by the "pageName" parameter without advancing the
        // wizard.
        if (eventName.equals("changeRepeatType") ||
                    eventName.equals("changeMonthInYear") ||
                    eventName.equals("removeDateInYear") ||
                    eventName.equals("addRows")) {
            Job statsJobBean = (Job) getStatsJobBean(info);
            BeanUtils.setPropertiesFromRequest(statsJobBean, request,
                                               (Hashtable) session.getAttribute(S_ANALYZE_ERROR));
            if (statsJobBean != null) {
                oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean schedBean =
                        (oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean) statsJobBean.getScheduleBean();
                BeanUtils.setPropertiesFromRequest(schedBean, request,
                                                   (Hashtable) session.getAttribute(S_ANALYZE_ERROR));
                // bindData lets the schedule bean refresh its own fields from the request after
                // its properties are set, for example after a repeat type change.
                schedBean.bindData(info);
            }
            return request.getParameter("pageName");
        }
        
        return null;
    }
    
    /**
     * Handles "go", "cancel" and blank events in two phases. When "otype" is posted it resets the
     * bean and starts a new query with a home page chosen by the otype value. Otherwise it reads
     * the last character of the session's previous page name to finish that step. Errors already
     * in the session send the user back to the request's "backURL" attribute instead.
     */
    private String handleGoEvent(PageInfo info) throws ServletException, IOException {
        
        HttpServletRequest request = info.getServletRequest();
        AdminObjectContext aoc = new AdminObjectContext();
        String prevPage = null;
        // Only meaningful once otype has been parsed below; otherwise it stays unused.
        int queryType = 99999;
        
        dbug(info, "Analyze!handleGoEvent");
        HttpSession session = request.getSession(true);
        
        String otype = request.getParameter("otype");
        // Any exception in this block, such as a non-numeric otype, is caught below and leaves the
        // query type unchanged. resetBean has already run by then.
        try {
            if (otype != null) {
                dbug("Analyze!handleGoEvent resetting bean with otype = " + otype);
                // Starts a fresh wizard: resetBean drops the cached analyze, job and credential
                // beans, and getBean then builds a new AnalyzeBean for this request's "oname".
                resetBean(info);
                if (getBean(info) == null) {
                    return null;
                }
                queryType = Integer.parseInt(otype);
                prevPage = request.getParameter("sname");
                // Without a "sname" parameter the logged-in user's name becomes the schema for the
                // query.
                if ((prevPage == null) || prevPage.equals("")) {
                    prevPage = DBLoginUtil.getUsername(info);
                }
                // otype 0 sends cancel to a sitemap page chosen by the session's type:
                // "oracle_database" or "rac_database". Any other type leaves an empty home page.
                // The query then proceeds as type 1.
                if (queryType == 0) {
                    dbug("AnalyzeURL@handleGoEvent resolving URL to instance sitemap ...");
                    String pTarget = (String) session.getAttribute("target");
                    String pType = (String) session.getAttribute("type");
                    String parentPath = "";
                    if ((pType != null) && (pType.equals("oracle_database"))) {
                        parentPath = request.getContextPath() + "/console/database/instance/sitemap" + "?event=doLoad"
                                     + "&target=" + pTarget + "&type=" + pType + "&pageNum=4";
                    } else if ((pType != null) && (pType.equals("rac_database"))) {
                        parentPath = request.getContextPath() + "/console/rac/racSitemap" + "?event=doLoad"
                                     + "&target=" + pTarget + "&type=" + pType + "&pageNum=4";
                    }
                    getAnalyzeBean(info).setHomePage(parentPath);
                    queryType = 1; //Set it to 1 so we can super up the query later
                } else if (queryType == 1) {
                    dbug("AnalyzeURL@handleGoEvent resolving URL to home...");
                    String parentPath = resolveURLPrefix(info, "/database/home");
                    getAnalyzeBean(info).setHomePage(parentPath);
                } else {
                    dbug("AnalyzeURL@handleGoEvent resolving URL to search...");
                    String parentPath = request.getParameter("cancelURL");
                    if (parentPath != null && !isLocalURL(request, parentPath)) {
                        parentPath = resolveURLPrefix(info, "/database/home");
                    }
                    getAnalyzeBean(info).setHomePage(parentPath);
                    // Choosing the SYS or SYSTEM schema adds a restriction message to the error
                    // table. This makes the error check below return to backURL instead of opening
                    // step 1.
                    if (prevPage.equals("SYS") || prevPage.equals("SYSTEM")) {
                        ResourceBundle msgBundle =
                                NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(),
                                                  request);
                        Hashtable errors = (Hashtable) session.getAttribute(S_ANALYZE_ERROR);
                        if (errors == null) {
                            errors = new Hashtable();
                        }
                        errors.put((Object) msgBundle.getString("INVALID_SCHEMA"),
                                   (Object) msgBundle.getString("SYS_SYSTEM_RESTRICTED"));
                        session.setAttribute(S_ANALYZE_ERROR, errors);
                        request.setAttribute("operation_failed", msgBundle.getString("SYS_SYSTEM_RESTRICTED"));
                    }
                }
                // Query type 0 has already been rewritten to 1 here, so otype 0 and otype 1 run
                // the same query and differ only in their home page.
                getAnalyzeBean(info).setQueryType(queryType, request.getParameter("oname"), prevPage, null, null);
            }
        } catch (Exception e) {
            dbug("Analyze!handleGoEvent query NOT reset..." + "bean failed.");
        }
        
        // Record the target connect string on the bean
        String nonQuotedDB = (String) request.getAttribute("target");
        if ((nonQuotedDB == null) || (nonQuotedDB.equals(""))) {
            nonQuotedDB = DBLoginUtil.getConnectString(info);
        }
        getAnalyzeBean(info).setTargetConnectString(nonQuotedDB);
        
        Hashtable errors = (Hashtable) session.getAttribute(S_ANALYZE_ERROR);
        
        // Errors from this request or an earlier one stop the step logic. They are shown with a
        // WARNING title, and the user returns to backURL, which setRequestAttributes set to the
        // home page.
        if ((errors) != null && (!errors.isEmpty())) {
            ResourceBundle msgBundle =
                    NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                      request);
            errors.put("titleText", msgBundle.getString("WARNING"));
            request.setAttribute("errors", errors);
            session.setAttribute(S_ANALYZE_ERROR, errors);
            return (String) request.getAttribute("backURL");
        } else {
            
            // Default page: used when otype was posted, when the previous page is not a step page,
            // or when the step leaves it unchanged (step 4 and any unlisted character).
            String analyzePage = "/database/util/analyze/step1";
            
            String prevPageGoEvent = (String) session.getAttribute("pageName");
            dbug("Analyze!handleGoEvent:  Analyzing contents of " + prevPageGoEvent);
            if (getCancel(info)) {
                dbug("Analyze!handleGoEvent CANCELLED!!");
            }
            
            // Dispatches on the last character of the previous page name. For example,
            // "/database/util/analyze/step3E" gives 'E' and "/database/util/analyze/step2" gives
            // '2'.
            if ((otype == null) && (prevPageGoEvent != null) && (prevPageGoEvent.indexOf("step") > -1)) {
                char page = prevPageGoEvent.charAt(prevPageGoEvent.length() - 1);
                switch (page) {
                case '2': {
                    if (getCancel(info)) {
                        return onCancel(info);
                    }
                    dbug("Analyze!handleGoEvent:  Changing default settings");
                    analyzePage = "/database/util/analyze/step3";
                    String analyzeType = request.getParameter("defaultOption");
                    dbug("Analyze!handleGoEvent:  Changing default analysis to " + analyzeType);
                    // The setters' boolean results are ignored; the empty bodies mean a rejected
                    // value does not stop the step.
                    if ((analyzeType != null) && !getAnalyzeBean(info).setDefaultAnalysis(analyzeType)) {}
                    
                    analyzeType = request.getParameter("estimateDefaulted");
                    String defaultEstimate = null;
                    // An "estimateDefaulted" value of "1" replaces the typed estimate with the
                    // bean's AUTO_SAMPLE_SIZE, rendered as a double string.
                    if ((analyzeType != null) && analyzeType.equals("1")) {
                        defaultEstimate = Double.toString(getAnalyzeBean(info).AUTO_SAMPLE_SIZE);
                    } else {
                        defaultEstimate = request.getParameter("defaultEstimate");
                    }
                    
                    if (!getAnalyzeBean(info).setDefaultEstimate(defaultEstimate)) {}
                    
                    analyzeType = request.getParameter("defaultSampling");
                    dbug("Analyze!handleGoEvent:  Changing default sampling to " + analyzeType);
                    if ((analyzeType != null) && !getAnalyzeBean(info).setDefaultSampling(analyzeType)) {}
                    // The excluded list is recomputed after the defaults change so that step 3
                    // shows objects consistent with the new settings.
                    getAnalyzeBean(info).refreshExcludedObjectList();
                    
                    analyzePage = "/database/util/analyze/step3";
                    break;
                }
                case '3': {
                    if (getCancel(info)) {
                        return onCancel(info);
                    }
                    String typeString = request.getParameter("findChoice");
                    int type = 0;
                    if (typeString != null) {
                        // "Target Database" copies the current default analysis, estimate and
                        // sampling onto the target entry. Any other non-null choice is treated as
                        // an object search, and a missing choice simply returns to step 3.
                        if (typeString.equals("Target Database")) {
                            dbug("Analyze!handleGoEvent:  Including target ");                          
                            if (!getAnalyzeBean(info).setTargetAnalysisToDefault(getAnalyzeBean(info).getDefaultAnalysis())) {}
                            if (!getAnalyzeBean(info).setTargetEstimate(getAnalyzeBean(info).getDefaultEstimate())) {}
                            if (!getAnalyzeBean(info).setTargetSampling(getAnalyzeBean(info).getDefaultSampling())) {}
                        } else {
                            return handleSearchEvent(info);
                        }
                    }
                    analyzePage = "/database/util/analyze/step3";
                    break;
                }
                // Returning from the object search page (step3A) moves the selected rows into the
                // analyze list unless the wizard was cancelled; step 3 is shown either way.
                case 'A': {
                    if (!getCancel(info)) {
                        handleAddEvent(info);
                    }
                    analyzePage = "/database/util/analyze/step3";
                    break;
                }
                case 'E': {
                    dbug("Analyze! prevPage = " + prevPageGoEvent);
                    if (!getCancel(info)) {
                        // handleEditEvent picks the page itself: step3E again when validation
                        // added errors, step 1 when no method was posted, and step 3 otherwise.
                        analyzePage = handleEditEvent(info);
                    } else {
                        analyzePage = "/database/util/analyze/step3";
                    }
                    break;
                }
                case '4': {
                    if (getCancel(info)) {
                        return onCancel(info);
                    }
                    
                    // Leaving step 4 submits through the session ScheduleBean and stores the
                    // returned table as the session errors; the page stays the step 1 default.
                    dbug("Analyze!handleGoEvent submitting job !!!");
                    ScheduleBean scheduleBean = (ScheduleBean) getEMScheduleBean(info);
                    errors = getAnalyzeBean(info).submitJob(info, false, scheduleBean);
                    session.setAttribute(S_ANALYZE_ERROR, errors);
                    break;
                }
                }
            } else if (otype == null) {
                getAnalyzeBean(info).setTargetAnalysis(Integer.toString(0));
                getAnalyzeBean(info).setTargetSampling(getAnalyzeBean(info).getDefaultSampling());
                getAnalyzeBean(info).setQueryType(1, null, DBLoginUtil.getUsername(info), null, null);
            }
            dbug("Analyze!handleGoEvent:  Finished!");
            
            return nextPage(info, analyzePage, prevPageGoEvent);
        }
    }
    
    
    
    /**
     * Handles search event
     */
    private String handleSearchEvent(PageInfo info) throws ServletException, IOException {
        
        dbug(info, "Analyze!handleSearchEvent");
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        String typeString = request.getParameter("findChoice");
        int type = 0;
        if (typeString != null) {
            if (typeString.equals("Schemas")) {
                type = 1;
            } else if (typeString.equals("Tables")) {
                type = 2;
            } else if (typeString.equals("Indexes")) {
                type = 3;
            } else if (typeString.equals("Table Partitions")) {
                type = 4;
            } else if (typeString.equals("Index Partitions")) {
                type = 5;
            } else if (typeString.equals("Table Subpartitions")) {
                type = 6;
            } else if (typeString.equals("Index Subpartitions")) {
                type = 7;
            }
            
            if (type == 1) {
                getAnalyzeBean(info).setQueryType(type, null, "%", null, null);
            } else {
                getAnalyzeBean(info).setQueryType(type, null, DBLoginUtil.getUsername(info), null, null);
            }
        } else {
            String object = request.getParameter("objectNameQueried");
            String hierarchy = request.getParameter("objectOwnerQueried");
            String parentName = request.getParameter("partitionQueried");
            String junk = request.getParameter("subPartitionQueried");
            
            getAnalyzeBean(info).setQueryType(type, object, hierarchy, parentName, junk);
        }
        
        // Setting this request attribute before nextPage makes nextPage store step 3 as the
        // session cancel URL, so cancelling the search returns to the object list.
        request.setAttribute("cancelURL", "/database/util/analyze/step3");
        return nextPage(info, "/database/util/analyze/step3A", "/database/util/analyze/step3");
    }
    
    /**
     * Transfers the selected rows from the include table UI to the analyze table UI
     */
    private String handleAddEvent(PageInfo info) {
        // The first visible row must be read before rows are moved, because the offset maps
        // page-relative checkbox indexes onto data source rows.
        int firstVisibleRow = getAnalyzeBean(info).getIncludeTableUI().getFirstVisibleRow();
        return handleAddEvent(info, firstVisibleRow);
    }
    
    /**
     * Moves every checked row of the include table into the analyze list. The loop walks indexes
     * from high to low so that deleting a row never shifts rows still waiting to be processed. For
     * example, with length 3, rows 0 and 2 checked and firstVisibleRow 10, row 12 is moved first
     * and then row 10. Without an "includeTableUI:length" parameter nothing moves and step 3 is
     * shown.
     */
    private String handleAddEvent(PageInfo info, int firstVisibleRow) {
        
        dbug("Analyze!handleAddEvent starting...");
        
        Object bean = null;
        getAnalyzeBean(info).getCurrentRows();
        dbug(info, "Analyze!handleAddEvent");
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        String buffer = request.getParameter("includeTableUI:length");

        String value = request.getParameter("value");
        String last = request.getParameter("size");
        String cancel = (String) request.getAttribute("cancelURL");
        if (cancel == null || cancel.equals("")) {
            cancel = (String) session.getAttribute("cancelURL");
        }
        
        if (buffer == null) {
            return nextPage(info, "/database/util/analyze/step3", cancel);
        }
        
        int top = Integer.parseInt(buffer);
        
        while (top > 0) {
            --top;
            
            buffer = request.getParameter("includeTableUI:selected:" + Integer.toString(top));
            
            if (buffer != null) {
                try {
                    // setNextIncludeRow runs only when "value" and "size" are both numeric; if
                    // either fails to parse, that call is skipped but the row is still moved.
                    getAnalyzeBean(info).setNextIncludeRow(Integer.parseInt(value), Integer.parseInt(last));
                } catch (Exception e2) {
                }
                
                dbug("Analyze!handleAddEvent -- 'Adding' row " + buffer + " at offset " +
                     Integer.toString(firstVisibleRow));
                bean = getAnalyzeBean(info).getIncludeDataSource().deleteRowAt(top + firstVisibleRow);
                getAnalyzeBean(info).getAnalyzeDataSource().include(bean);
            }
        }
        
        return nextPage(info, "/database/util/analyze/step3", cancel);
    }
    
    /**
     * Handle single row delete request
     */
    private String handleDeleteEvent(PageInfo info) {
        
        dbug("Analyze@handleDeleteEvent starting...");
        
        
        String buffer;
        int row;
        
        getAnalyzeBean(info).getCurrentRows();
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        buffer = request.getParameter("analyzeTableUI:selected");             
        
        if (buffer != null) {
            row = Integer.parseInt(buffer);
            row += getAnalyzeBean(info).getAnalyzeTableUI().getFirstVisibleRow();
            
            dbug("Analyze!handleDeleteEvent -- Deleting row " + buffer);
            dbug("really deleting OFFSET" + row);
            getAnalyzeBean(info).getAnalyzeDataSource().deleteRowAt(row);
            getAnalyzeBean(info).refreshExcludedObjectList();
        }
        
        dbug("Analyze@handleDeleteEvent ending...");
        
        getAnalyzeBean(info).getCurrentRows();

        String cancel = (String) request.getAttribute("cancelURL");
        if (cancel == null || cancel.equals("")) {
            cancel = (String) session.getAttribute("cancelURL");
        }
        
        return nextPage(info, "/database/util/analyze/step3", cancel);
    }
    
    /**
     * Handles view event (basically a single select edit)
     */
    private String handleViewEvent(PageInfo info) {
        
        dbug("Analyze!handleViewEvent starting...");
        
        String buffer;
        getAnalyzeBean(info).getCurrentRows();
        
        HttpServletRequest request = info.getServletRequest();
                
        buffer = request.getParameter("analyzeTableUI:selected");
        
        if (buffer != null) {
            int row = Integer.parseInt(buffer);
            getAnalyzeBean(info).setSelectedIndex(row);
            
            dbug("Analyze!handleViewEvent -- Setting current row = " + buffer);
            dbug("Analyze!handleViewEvent -- First visible row = " +
                 Integer.toString(getAnalyzeBean(info).getAnalyzeTableUI().getFirstVisibleRow()));
                        
            getAnalyzeBean(info).getAnalyzeDataSource().viewRowAt(row);
        }
        
        dbug("Analyze!handleViewEvent ending...");
        getAnalyzeBean(info).getCurrentRows();
        request.setAttribute("cancelURL", "/database/util/analyze/step3");
        
        return nextPage(info, "/database/util/analyze/step3E", "/database/util/analyze/step3");
    }
    
    /**
     * Handles edit events
     */
    private String handleEditEvent(PageInfo info) {
        
        dbug("Analyze!handleEditEvent starting...!!!");
        String buffer;
        String analyzeType;
        String warning = null;
        String canDo = null;
        getAnalyzeBean(info).getCurrentRows();
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        buffer = request.getParameter("default");
        dbug("Analyze!handleEditEvent all? = \'" + buffer + "\'");
        boolean all = false;
        // The session table already holds the onSubmitForm result stored by onEvent, so form
        // errors from this submission also keep the user on step3E.
        Hashtable errors = (Hashtable) session.getAttribute(S_ANALYZE_ERROR);
        if (errors == null) {
            errors = new Hashtable();
        }
        if (buffer != null && buffer.equalsIgnoreCase("on")) {
            dbug("Analyze!handleEditEvent will reset all like objects.");
            all = true;
        }
        
        dbug("Analyze!handleEditEvent -- Setting current row = " +
             Integer.toString(getAnalyzeBean(info).getAnalyzeDataSource().getCurrentRow()));
        dbug("Analyze!handleEditEvent -- First visible row = " +
             Integer.toString(getAnalyzeBean(info).getAnalyzeTableUI().getFirstVisibleRow()));
        
        analyzeType = request.getParameter("currentMethodSelected");
        String cancel = (String) request.getAttribute("cancelURL");
        if (cancel == null || cancel.equals("")) {
            cancel = (String) session.getAttribute("cancelURL");
        }
        
        // Without a posted method the edit form was not submitted, and the wizard restarts at step
        // 1.
        if (analyzeType == null) {
            dbug("Analyze!handleEditEvent:  What's happening here?");
            return nextPage(info, "/database/util/analyze/step1", cancel);
        } else {
            getAnalyzeBean(info).setCurrentMethod(analyzeType, all);
            
            if (analyzeType.equals("2")) {
                warning = request.getParameter("currentEstimateSelected");
                if (warning == null) {
                    warning = PERCENTAGE;
                }
                // Choosing DEFAULT ("1") stores AUTO_SAMPLE_SIZE as the percentage instead of
                // reading the typed estimate.
                if (warning.equals(DEFAULT)) {
                    getAnalyzeBean(info).setCurrentPercentage(Double.toString(getAnalyzeBean(info).AUTO_SAMPLE_SIZE), all);
                } else {
                    try {
                        warning = request.getParameter("currentEstimate");
                        dbug("Analyze!handleEditEvent checking estimate:  " + warning);
                        if (warning != null) {
                            // A non-numeric string makes the Double constructor throw
                            // NumberFormatException, which the out-of-range check also throws.
                            // Both cases reach the same warning handler.
                            double check = new  Double(warning).doubleValue();
                            if (check < 0 || check > 100) {
                                throw new NumberFormatException();
                            }
                            getAnalyzeBean(info).setCurrentPercentage(warning, all);
                        }
                    } catch (NumberFormatException nfe) {
                        dbug("Analyze!handleEditEvent threw percentage exception");
                        ResourceBundle msgBundle =
                                NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(),
                                                  request);
                        errors.put(msgBundle.getString("STEP3E_PERCENTAGE_UNCHANGED"),
                                   msgBundle.getString("STEP3E_PERCENTAGE_WARNING"));
                        session.setAttribute(S_ANALYZE_ERROR, errors);
                    }
                }
                getAnalyzeBean(info).setCurrentSampling(request.getParameter("currentSamplingSelected"), all);
            }
            getAnalyzeBean(info).setCurrentScope(request.getParameter("currentScope"), all);
            warning = request.getParameter("currentDegreeApplied");
            // An unchecked degree box stores DEGREE_ZERO as a double string, and a DEFAULT
            // selection stores a single space; only the third choice parses "currentDegree".
            if (warning == null) {
                getAnalyzeBean(info).setCurrentDegree(Double.toString(getAnalyzeBean(info).DEGREE_ZERO), all);
            } else {
                canDo = request.getParameter("currentDegreeSelected");
                if (canDo.equals(DEFAULT)) {
                    getAnalyzeBean(info).setCurrentDegree(" ", all);
                } else {
                    try {
                        warning = request.getParameter("currentDegree");
                        dbug("Analyze!handleEditEvent checking degree:  " + warning);
                        if (warning != null) {
                            double check = new  Double(warning).doubleValue();
                            if (check < 0 || check > 100) {
                                throw new NumberFormatException();
                            }
                            getAnalyzeBean(info).setCurrentDegree(warning, all);
                        }
                    } catch (NumberFormatException nfe) {
                        dbug("Analyze!handleEditEvent threw degree exception");
                        ResourceBundle msgBundle =
                                NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(),
                                                  request);
                        errors.put(msgBundle.getString("STEP3E_DEGREE_UNCHANGED"),
                                   msgBundle.getString("STEP3E_DEGREE_WARNING"));
                        session.setAttribute(S_ANALYZE_ERROR, errors);
                    }
                }
            }
            getAnalyzeBean(info).setCurrentGranularity(request.getParameter("currentGranularity"), all);
            getAnalyzeBean(info).setCurrentGatherOption(request.getParameter("currentGatheringSelected"), all);
            warning = request.getParameter("currentCascadeApplied");
            // The cascade checkbox is treated by presence: any posted value gives "Yes", and
            // absence gives "No".
            if (warning != null) {
                getAnalyzeBean(info).setCurrentCascadeOption("Yes", all);
            } else {
                getAnalyzeBean(info).setCurrentCascadeOption("No", all);
            }
        }
        
        dbug("Analyze!handleEditEvent ending...");
        getAnalyzeBean(info).getCurrentRows();
        if ((errors != null) && (!errors.isEmpty())) {
            ResourceBundle msgBundle =
                        NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                          request);
            errors.put("titleText", msgBundle.getString("WARNING"));
            request.setAttribute("errors", errors);
            dbug("Analyze!handleEditEvent failed");
            session.setAttribute(S_ANALYZE_ERROR, errors);
            return nextPage(info, "/database/util/analyze/step3E", cancel);
        } else {
            dbug("Analyze!handleEditEvent successful.");
            return nextPage(info, "/database/util/analyze/step3", cancel);
        }
    }
    
    /**
     * Chooses the submission path by database version: a scheduler Job for version 10 or higher,
     * the AnalyzeBean's own job submission otherwise.
     */
    private String runSQL(PageInfo info) {
        
        dbug("Analyze!handleGoEvent Executing SQL!!!");
        
        HttpSession session = info.getServletRequest().getSession(true);
        if (getAnalyzeBean(info).getIfVersion10OrHigher()) {
            return handleDBJobSubmit(info);
        } else {
            return handleEMJobSubmit(info);
        }
    }
    
    /**
     * Commits the scheduler job through onDBJobSubmit. On success it forwards to the scheduler
     * jobs page and returns null. Any error table instead goes onto the request and shows step 5.
     */
    private String handleDBJobSubmit(PageInfo info) {
        
        HttpServletRequest request = info.getServletRequest();

        Hashtable errors = onDBJobSubmit(info);

        if (errors == null || errors.isEmpty()) {
            String mode = getMode (info);
            if (mode != null) {   
                if ("create".equals (mode)) {
                    HashMap params = new HashMap();
                    Job statsJobBean = (Job) getStatsJobBean(info);
                    String schemaName = statsJobBean.getSchemaName();
                    String jobName = statsJobBean.getJobName();

                    // A job without an explicit name is listed by the wizard's task ID, which
                    // onDBJobSubmit also used as the job name.
                    if (jobName == null || jobName.equals(""))
                        jobName = getAnalyzeBean(info).getTaskID();

                    params.put("sname", schemaName);
                    params.put("oname", jobName);
                    params.put("event", "create_ok");
                    oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean scheduleBean =
                            (oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean) statsJobBean.getScheduleBean();
                    String scheduetypeStr = scheduleBean.getScheduleTypeSB();
                    // A schedule type of "later" opens the scheduled jobs list; any other type
                    // opens the running list.
                    if ("later".equals(scheduetypeStr))
                        params.put("pageName", "scheduled");
                    else
                        params.put("pageName", "running");

                    String pageUrl = URLUtil.getURL("/em/console/database/instance/schr/jobs", params);
                    // The target and type parameters of the current request are appended so that
                    // the jobs page opens for the same database.
                    pageUrl = ParamUtil.appendParams (pageUrl, "target,type", request);
                    setPageForward(info, new PageForward (pageUrl, true));
                } else {
                    request.setAttribute("errors", errors);
                    return "/database/util/analyze/step5";
                }
            } else {
                request.setAttribute("errors", errors);
                return "/database/util/analyze/step5";
            }
        } else {
            request.setAttribute("errors", errors);
            return "/database/util/analyze/step5";
        }

        return null;
    }
    
    private String getMode(PageInfo info) {
        // Returns "create" for every request.
        return "create";
    }
    
    /**
     * Names the scheduler job after the task ID, describes it with the task description, attaches
     * the generated SQL and commits the job. It returns null on success. Generated SQL over 4000
     * characters returns a table holding only an SQL_ERROR title, before anything is committed. A
     * commit failure returns the exception message under "mainText" and also puts the table on the
     * request.
     */
    protected Hashtable onDBJobSubmit(PageInfo info) {
        HttpServletRequest request = info.getServletRequest();
        Hashtable errorTable = null;
        
        try {
            Job statsJobBean = (Job) getStatsJobBean(info);
            
            statsJobBean.setJobName(getAnalyzeBean(info).getTaskID());
            statsJobBean.setComment(getAnalyzeBean(info).getTaskDesc());
            String generatedSQL = getAnalyzeBean(info).getGeneratedSQL();
            // Generated PL/SQL longer than 4000 characters is rejected
            if (new StringBuffer(generatedSQL).length() > 4000) {
                errorTable = new Hashtable();
                ResourceBundle msgBundle =
                        NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                          request);
                
                errorTable.put("titleText", msgBundle.getString("SQL_ERROR"));
                return errorTable;
            }            
            statsJobBean.setPlsql(getAnalyzeBean(info).getGeneratedSQL());
            
            if (statsJobBean instanceof AdminObject) {
                ((AdminObject) statsJobBean).commit();
            }
        } catch (AdminObjectException ae) {
            
            ResourceBundle msgBundle =
                    NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                      request);
            
            errorTable = new Hashtable();
            errorTable.put("titleText", msgBundle.getString("SQL_ERROR"));
            errorTable.put("mainText", ae.getMessage());
            request.setAttribute("errors", errorTable);
            
        }
        return errorTable;
    }
    
    /**
     * Returns the session's scheduler Job, creating it once with the login connection, all
     * defaults initialized, restartable set to "false" and the client locale. If the factory
     * throws, an error table is put on the request. The locale is applied only when the job is
     * created; a cached job keeps the locale it was built with.
     */
    private Object getStatsJobBean(PageInfo info) {
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        Job bean = (Job) session.getAttribute(S_STATS_JOB);
        
        if (bean == null) {
            try {
                bean = (Job) AdminObjectFactory.getObjectForCreate(classForName("oracle.sysman.emo.adm.instance.scheduler.Job").getName());
                bean.setEMConnection(getEMConnection(info));
                bean.initializeAll();
                bean.setRestartable("false");
                bean.setLocale(NLSUtil.getClientLocale(request));
            } catch (AdminObjectException ae) {
                ResourceBundle msgBundle =
                        NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.inst.JobsMsg").getName(),
                                          request);
                Hashtable errorTable = new  Hashtable();
                errorTable.put("titleText", msgBundle.getString("ERROR"));
                errorTable.put("mainText", ae.toString());
                request.setAttribute("errors", errorTable);
            }
            ((oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean) bean.getScheduleBean()).setLocale(NLSUtil.getClientLocale(request));
            request.setAttribute(S_STATS_JOB, bean);
            session.setAttribute(S_STATS_JOB, bean);
        }
        
        return bean;
    }
    
    /**
     * Connections come from the login controller for the current request, so the analyze bean and
     * the scheduler job share the user's login connection.
     */
    protected EMConnection getEMConnection(PageInfo info) {
        return LoginController.getEMConnection(info.getServletRequest());
    }
    
    /**
     * Submits through AnalyzeBean.submitJob with the session ScheduleBean. On success it forwards
     * to the jobs table with the task ID, the second element of the returned job IDs as "execId",
     * and action "jobCreated". It returns the cancel page when no job IDs come back, and step 5
     * when errors occur.
     */
    private String handleEMJobSubmit(PageInfo info) {

        ScheduleBean scheduleBean = (ScheduleBean) getEMScheduleBean(info);
        Hashtable errors = getAnalyzeBean(info).submitJob(info, false, scheduleBean);
        HttpServletRequest request = info.getServletRequest();
        
        if ((errors == null) || errors.isEmpty()) {
            String[] jobIds = getAnalyzeBean(info).getJobId();
            if (jobIds == null) {
                return onCancel(info);
            }

            // show scheduler page with the analyze job

            Hashtable hash = new Hashtable(4, 4.0F);
            hash.put("jobName", getAnalyzeBean(info).getTaskID());
            hash.put("execId", jobIds[1]);
            hash.put("action", "jobCreated");
            String pageUrl = URLUtil.getURL(ServletUtil.getServletContextPath(request, "jobs/jobsTable"), hash, null);
            setPageForward(info, new PageForward (pageUrl, true));

            return null;
        }
        
        // oops - something went wrong
        request.setAttribute("errors", errors);
        return "/database/util/analyze/step5";
    }
    
    private String handleMultiDeleteEvent(PageInfo info) {
        
        dbug("Analyze@handleDeleteEvent starting...");
        
        String buffer;
        
        getAnalyzeBean(info).getCurrentRows();
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        int top = Integer.parseInt(request.getParameter("analyzeTableUI:length"));
        
        while (top > 0) {
            --top;
            
            buffer = request.getParameter("analyzeTableUI:selected:" + Integer.toString(top));
            
            if (buffer != null) {
                dbug("Analyze!handleDeleteEvent -- Deleting row " + buffer);
                getAnalyzeBean(info).getAnalyzeDataSource().deleteRowAt(top-1);
                getAnalyzeBean(info).refreshExcludedObjectList();
            }
        }
        
        dbug("Analyze@handleDeleteEvent ending...");
        
        getAnalyzeBean(info).getCurrentRows();
        
        String cancel = (String) request.getAttribute("cancelURL");
        if (cancel == null || cancel.equals("")) {
            cancel = (String) session.getAttribute("cancelURL");
        }
        
        return nextPage(info, "/database/util/analyze/step3", cancel);
    }
    
    private String handleMultiEditEvent(PageInfo info) throws ServletException, IOException {
        
        dbug("Analyze@handleEditEvent starting...");
        getAnalyzeBean(info).getCurrentRows();
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        //reset error on the bean
        getAnalyzeBean(info).setError(null);
        try {
            String percentage = null;
            int top = Integer.parseInt(request.getParameter("analyzeTableUI:length"));
            String method = null;
            String row = null;
            
            
            while (top > 0) {
                --top;
                
                row = Integer.toString(top);
                
                method = request.getParameter("analyzeTableUI:3:" + row);
                percentage = request.getParameter("analyzeTableUI:4:" + row);
                
                dbug("Analyze!handleEditEvent current = " +
                     Integer.toString(getAnalyzeBean(info).getAnalyzeDataSource().getCurrentRow()) +
                     ", row = " + row + ", method = " + method + ", percentage = " + percentage);
                
                getAnalyzeBean(info).getAnalyzeDataSource().setDataAt(top, 3, method);
                getAnalyzeBean(info).getAnalyzeDataSource().setDataAt(top, 4, percentage);
            }
        } catch (NumberFormatException fe) {
        }
        
        
        dbug("Analyze@handleEditEvent ending...");
        getAnalyzeBean(info).getCurrentRows();
        
        String cancel = (String) request.getAttribute("cancelURL");
        if (cancel == null || cancel.equals("")) {
            cancel = (String) session.getAttribute("cancelURL");
        }
        
        return nextPage(info, "/database/util/analyze/step3", cancel);
    }
    
    /**
     * Returns the next page to display, setting request or session attributes as necessary.
     * @parameter info - the PageInfo object
     * @parameter next - the JSP URL of the next page to display
     * @parameter last - the page to go back to
     */
    private String nextPage(PageInfo info, String next, String last) {
        
        dbug("Analyze!nextPage NEXT = " + next + ", LAST = " + last);
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);

        String cancel = (String) request.getAttribute("cancelURL");
        if (cancel == null || cancel.equals("")) {
            cancel = (String) session.getAttribute("cancelURL");
        }
        
        session.setAttribute("objectBean", getAnalyzeBean(info));
        session.setAttribute("pageName", next);
        // The page that was just submitted, named by the form's "pageName" parameter, is kept as
        // the session's "prevPage".
        session.setAttribute("prevPage", request.getParameter("pageName"));
        session.setAttribute("cancelURL", cancel);
        
        request.setAttribute("objectBean", getAnalyzeBean(info));
        
        request.setAttribute("pageName", next);
        request.setAttribute("backURL", last);
        request.setAttribute("cancelURL", cancel);
        
        if (next != null && next.equals("/database/util/analyze/step1") && 
                getAnalyzeBean(info) != null && getAnalyzeBean(info).getIfVersion10OrHigher()) {
            ResourceBundle msgBundle = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(), 
                                                         request);
            StringBuffer mainText = new StringBuffer(msgBundle.getString("STEP1_INTRO10i"));
            mainText.append(msgBundle.getString("STEP1_INTRO7"));
            mainText.append(getAnalyzeBean(info).getAutoGatherStatIntroText());
            putWarningOnSession(request, mainText.toString(), new  Hashtable());
        }
        
        return next;
    }
    
    /**
     * Resolves where cancel leads. If the search page (step3A) was submitted, the target is step
     * 3. Otherwise the request's cancelURL is used, then the session's, then the bean's home page.
     * Any target other than the home page is returned as a page name. The home page instead
     * becomes a redirect through setPageForward, and null is returned.
     */
    protected String onCancel(PageInfo info) {
        
        HttpServletRequest req = info.getServletRequest();
        
        HttpSession session = req.getSession(true);
        
        String cancelURL = (String) req.getAttribute("cancelURL");
        String prevPage = req.getParameter("pageName");
        if (prevPage != null && prevPage.equals("/database/util/analyze/step3A")) {
            cancelURL = "/database/util/analyze/step3";
        }
        
        if (cancelURL == null || cancelURL.equals("")) {
            cancelURL = (String) session.getAttribute("cancelURL");
        }
        if (cancelURL == null || cancelURL.equals("")) {
            cancelURL = getAnalyzeBean(info).getHomePage();
        }
        if (!cancelURL.equals(getAnalyzeBean(info).getHomePage())) {
            return cancelURL;
        }
        
        dbug("AnalyzeURL!onCancel = " + getAnalyzeBean(info).getHomePage());
        new PageForward (cancelURL, true);        
        setPageForward(info, new PageForward (cancelURL, true));
                
        return null;
    }
    
    protected String onCancel(PageInfo info, PageForward forwardPage) {
        setPageForward(info, forwardPage);
        return null;
    }
    
    /**
     * The base reset runs first, then the bean is cleared and the cached analyze bean, scheduler
     * job and credentials are removed, so the next getter calls rebuild them. The session
     * ScheduleBean is left in place.
     */
    protected void resetBean(PageInfo info) {
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        super.resetBean(info);
        getAnalyzeBean(info).reset();
        
        dbug("Analyze Bean Reset!!!");
        
        request.removeAttribute("objectBean");
        session.removeAttribute("objectBean");
        
        request.removeAttribute(S_STATS_JOB);
        session.removeAttribute(S_STATS_JOB);
        
        request.removeAttribute("credsBean");
        session.removeAttribute("credsBean");
        
    }
    
    private String handleBlankEvent(PageInfo info) {
        return null;
    }
    
    /**
     * Delegates to the base class; its result becomes the session error table in onEvent and is
     * merged into it in handleGoto.
     */
    protected Hashtable onSubmitForm(PageInfo info) {
        
        dbug(info, "AnalyzeSubmitForm");
        return super.onSubmitForm(info);
    }
    
    private String getCancelURL(PageInfo info) {
        
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        String cancel = request.getParameter("cancelURL");
        if (cancel == null || cancel.equals("")) {
            cancel = (String) session.getAttribute("cancelURL");
        }
        return cancel;
    }
    
    /**
     * Handles goto events from the navigation bar and the object tables.
     * It first calls onGoto(PageInfo info) and then picks the page to show.
     */
    protected String handleGoto(PageInfo info) throws ServletException, IOException {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        dbug("Analyze@handleGotoEvent starting...");
        
        if (getBean(info) == null) {
            return null;
        }
        
        String warning = null;
        
        getAnalyzeBean(info).getCurrentRows();
        // Read before setRequestAttributes and the form merge, so the include-table add below uses
        // the offset of the page the user saw.
        int firstVisibleRow = getAnalyzeBean(info).getIncludeTableUI().getFirstVisibleRow();
        setRequestAttributes(info);
        Hashtable errors = (Hashtable) session.getAttribute(S_ANALYZE_ERROR);
        
        // Errors already pending are kept and the new form errors added to them; otherwise the
        // form result replaces the session table.
        if ((errors != null) && (!errors.isEmpty())) {
            errors.putAll(onSubmitForm(info));
            session.setAttribute(S_ANALYZE_ERROR, errors);
        } else {
            errors = onSubmitForm(info);
            session.setAttribute(S_ANALYZE_ERROR, errors);
        }
        onGoto(info);
        
        dbug(info, "AnalyzeHandleGoto");
        
        warning = request.getParameter("source");
        dbug("Wizard: " + getClass().getName() + ".handleGoto source = " + warning);
        
        String textInput = request.getParameter("estimateText");
        dbug("\n\n     ******  textInput:" + textInput + "\n\n");
        
        dbug("Analyze@handleGotoEvent ending...");
        
        
        
        String next = request.getParameter("value");
        
        if (next == null || next.equals("")) {
            getAnalyzeBean(info).getCurrentRows();
            return null;
        }
        
        Integer last = new Integer(Integer.parseInt(next)-1);
        
        // An empty source is treated the same as the navigation bar itself.
        if ((warning != null) && (warning.equals("") || warning.equals("analyzeNavigationBar"))) {
            
            // Going to step 2 with more than one row already listed skips to step 3 with a
            // warning. After that the table is no longer empty, so the step 3 defaults below are
            // not read. In every other case the error table is cleared before the target step is
            // checked.
            if (next.equals("2") && getAnalyzeBean(info).getAnalyzeDataSource().getRowCount() > 1 &&
                        errors.isEmpty()) {
                dbug("Analyze!handleGoto issues default warning");
                
                ResourceBundle msgBundle =
                        NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(),
                                          request);
                
                errors.put("mainText", msgBundle.getString("STEP2_WARNING"));
                session.setAttribute(S_ANALYZE_ERROR, errors);
                
                //Put out a warning if we are going to skip the second page
                next = "3";
            } else if (errors != null) {
                errors.clear();
                session.setAttribute(S_ANALYZE_ERROR, errors);
            }
            
            if (next.equals("3") && (errors == null || errors.isEmpty())) {
                warning = request.getParameter("defaultOption");
                if (!getAnalyzeBean(info).setDefaultAnalysis(warning)) {}
                
                // The estimate and sampling defaults are read only when the chosen default method
                // is "2"; other methods keep the previous values.
                if (warning != null && warning.equals("2")) {
                    warning = request.getParameter("estimateDefaulted");
                    String defaultEstimate = null;
                    if ((warning != null) && warning.equals("1")) {
                        defaultEstimate = Double.toString(getAnalyzeBean(info).AUTO_SAMPLE_SIZE);
                    } else {
                        try {
                            warning = request.getParameter("defaultEstimate");
                            dbug("Analyze!handleGoto checking default estimate:  " + warning);                                
                            if (warning != null) {
                                defaultEstimate = warning;
                                double check = new  Double(warning).doubleValue();
                                // An estimate outside 0 to 100, or one that is not a number, adds
                                // the percentage warning and sends the user back to step 2.
                                if (check < 0 || check > 100) {
                                    throw new NumberFormatException();
                                }
                            }
                        } catch (NumberFormatException nfe) {
                            dbug("Analyze!handleGoto threw percentage exception");
                            ResourceBundle msgBundle =
                                    NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(),
                                                      request);
                            errors.put(msgBundle.getString("STEP3E_PERCENTAGE_UNCHANGED"),
                                       msgBundle.getString("STEP3E_PERCENTAGE_WARNING"));
                            session.setAttribute(S_ANALYZE_ERROR, errors);
                            next = "2";
                        }
                    }
                    
                    if (!getAnalyzeBean(info).setDefaultEstimate(defaultEstimate)) {}
                    
                    if (!getAnalyzeBean(info).setDefaultSampling(request.getParameter("defaultSampling"))) {}
                }
            } else if (next.equals("4")) {
                // Step 4 requires at least one object in the analyze table; with none, a message
                // is added and the user stays on step 3.
                if (getAnalyzeBean(info).getAnalyzeTableUI().getRowCount() == 0) {
                    if (errors == null) {
                        errors = new Hashtable();
                    }
                    errors.put("mainText",
                               NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.alyz.AnalyzeMsg").getName(),
                                                 request).getString("STEP3_NO_OBJECTS"));
                    session.setAttribute(S_ANALYZE_ERROR, errors);
                    next = "3";
                }
            } else if (next.equals("5")) {
                // Entering step 5 records the task ID, the start date and the schedule option.
                // Older databases also verify host credentials first: a failed check with error
                // messages returns the user to step 4, otherwise the credentials are saved.
                warning = request.getParameter("scheduleOption");
                String taskID = request.getParameter("taskID");
                getAnalyzeBean(info).setTaskID(taskID);

                // Load the schedule from the request to pick up the start date.
                if (!getAnalyzeBean(info).getIfVersion10OrHigher()) {
                    // if we are pre 10gr1, load up the creds
                    DBHostCredsBean credBean = getCredsBean(info);
                    Vector ignore = new  Vector();
                    ignore.addElement("savePrefCreds");
                    // "savePrefCreds" is excluded from the request binding, so that form field is
                    // not set on the credentials bean here.
                    BeanUtils.setPropertiesFromRequest(credBean, request, errors, ignore);
                    session.setAttribute(S_ANALYZE_ERROR, errors);
                    getAnalyzeBean(info).setHostUser(credBean.getUserName());
                    getAnalyzeBean(info).setHostPassword(credBean.getPassword());
                    if (errors == null) {
                        errors = new  Hashtable();
                    }
                    if (!getAnalyzeBean(info).hostCredentialVerified(errors, info) && (errors != null)
                            && (!errors.isEmpty())) {
                        session.setAttribute(S_ANALYZE_ERROR, errors);
                        next = "4";
                    } else {
                        getCredsBean(info).saveCreds(info);
                        next = "5";
                    }
                    Hashtable schErrors = new Hashtable();
                    ScheduleBean scheduleBean = (ScheduleBean) getEMScheduleBean(info);
                    // Schedule binding errors go into a separate table that is not shown; only the
                    // start date is copied, formatted in the bean's locale.
                    BeanUtils.setPropertiesFromRequest(scheduleBean, request, schErrors);
                    Date date = scheduleBean.getStartDate().getTime();
                    getAnalyzeBean(info).setStartDate(NLSUtil.getFormattedDate(getAnalyzeBean(info).getLocale(), date));
                } else {
                    Hashtable schErrors = new Hashtable();
                    Job statsJobBean = (Job) getStatsJobBean(info);
                    if (statsJobBean != null) {
                        BeanUtils.setPropertiesFromRequest(statsJobBean.getScheduleBean(), request, schErrors);
                    }
                    Date date = ((oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean) statsJobBean.getScheduleBean()).getStartDate().getTime();
                    getAnalyzeBean(info).setStartDate(NLSUtil.getFormattedDate(getAnalyzeBean(info).getLocale(), date));
                }
                
                dbug("Analyze!schedule = " + warning);
                dbug("Analyze!taskID = " + getAnalyzeBean(info).getTaskID());
                // A blank schedule option falls back to DEFAULT, so setScheduleOption receives 1.
                if ((warning == null) || (warning.trim().length() == 0))
                    warning = DEFAULT;
                getAnalyzeBean(info).setScheduleOption(Integer.parseInt(warning));                    
            }
            
            
            if ((errors != null) && (!errors.isEmpty())) {
                ResourceBundle msgBundle =
                            NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                              request);
                errors.put("titleText", msgBundle.getString("WARNING"));
                session.setAttribute(S_ANALYZE_ERROR, errors);
                request.setAttribute("errors", errors);
            }
            
            AnalyzeBean bean1 = getAnalyzeBean(info);
            // Version 10 or higher uses the step4_10G variant of step 4, both as a target and as
            // the back page. For example, value "5" on such a database gives page ".../step5" with
            // back page ".../step4_10G".
            if (next.equals("4")) {
                if (bean1.getIfVersion10OrHigher())
                    return nextPage(info, "database/util/analyze/step" + next + "_10G", "database/util/analyze/step" + last.toString());
                else
                    return nextPage(info, "database/util/analyze/step" + next, "database/util/analyze/step" + last.toString());
            } else {
                if (last.intValue() == 4) {
                    if (bean1.getIfVersion10OrHigher())
                        return nextPage(info, "database/util/analyze/step" + next, "database/util/analyze/step4_10G");
                    else
                        return nextPage(info, "database/util/analyze/step" + next, "database/util/analyze/step" + last.toString());
                }
                
                return nextPage(info, "database/util/analyze/step" + next, "database/util/analyze/step" + last.toString());
            }
        } else {                
            // Paging or selection in the include table moves the checked rows into the analyze
            // list and stays on the search page (step3A).
            if (warning.equals("includeTableUI")) {
                dbug("Analyze!handleGoto next = " + next + ", last = " + last.toString());
                
                handleAddEvent(info, firstVisibleRow);
                getAnalyzeBean(info).getCurrentRows();
                return nextPage(info, "database/util/analyze/step3A", "database/util/analyze/step3");
                
            } else if (warning.equals("analyzeTableUI")) {
                dbug("Analyze!handleGoto next = " + next + ", last = " + last.toString());
                dbug("Analyze!handleGoto currentRow set to " +
                     Integer.toString(getAnalyzeBean(info).getAnalyzeDataSource().getCurrentRow()));
                getAnalyzeBean(info).getCurrentRows();
                return nextPage(info, "database/util/analyze/step3", "database/util/analyze/step2");
            }
            getAnalyzeBean(info).getCurrentRows();
            return null;
        }
        
    }
    
     /**
      * Runs the base apply. When it leaves no "errors" on the request, the session "sqlError" is
      * cleared and the same page, named by the "pageName" parameter, is shown again. Otherwise the
      * base class's page is returned.
      */
     protected String handleApply(PageInfo info) throws ServletException, IOException {
        
        String nextPage = super.handleApply(info);
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        
        ResourceBundle msgBundle =
                    NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                      request);
        
        Hashtable errors = (Hashtable) request.getAttribute("errors");
        
        if ((errors == null) || errors.isEmpty()) {
            
            Hashtable info2 = (Hashtable) request.getAttribute("info");
            
            session.setAttribute("sqlError", null);
            request.setAttribute("info", info2);
            
            nextPage = request.getParameter("pageName");
        }
        
        return nextPage;
    }
    
    protected String getHelpTopic(PageInfo info) {
        return "oemdba_consens_gather_statistics_wizard";
    }
    
    /**
     * Sets the navigation path on the page.
     */
    public Link[] getNavigatorPath (PageInfo info) {
        // The navigation path consists only of the target links added by DBObjectLinkFactory,
        // copied into an array in the same order.
        Vector result = new Vector();
        DBObjectLinkFactory.addTargetLinks(info, result);
        
        Link[] pathLinks = new Link[result.size()];
        result.copyInto(pathLinks);
        return pathLinks;
    }
    
    /**
     * Stores an information message under the session key "errors", separate from S_ANALYZE_ERROR,
     * with the text as "mainText" and the INFORMATION bundle string as "titleText".
     */
    private void putWarningOnSession(HttpServletRequest request, String text, Hashtable errors) {
        HttpSession session = request.getSession(true);
        ResourceBundle msgBundle =
                NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                                  request);
        
        errors.put("mainText", text);
        errors.put("titleText", msgBundle.getString("INFORMATION"));
        session.setAttribute("errors", errors);
        
    }
    
    /**
     * Accepts two kinds of URL. The first has no scheme and no authority, such as "/em/console/x";
     * "//host/x" is rejected. The second is http or https with a host equal, ignoring case, to
     * this request's server name. Other schemes, a missing host, or unparseable text return false.
     */
    private static boolean isLocalURL(HttpServletRequest request, String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return uri.getRawAuthority() == null && !url.startsWith("//");
            }
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                   && uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
        } catch (URISyntaxException e) {
            return false;
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static
     * initializer and instance methods can resolve bundle and bean class names without declaring
     * it. A missing class surfaces as an Error carrying the original message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
