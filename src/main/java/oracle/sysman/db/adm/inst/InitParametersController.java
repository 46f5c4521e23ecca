/*
 * Servlet controller for a console page that lists, filters, edits and applies database
 * initialization parameters in two views: RUNNING values and, when the instance uses a server
 * parameter file, CONFIGURED values. onEvent routes each named event to a handler. The handlers
 * read request parameters, keep their state in a page bean cached by getPageBean (parameter
 * object, table data sources, paging, filters, saved messages) and hand message boxes to the JSP
 * as request attributes. Most editing handlers call onSubmitForm first, which stops the event when
 * the posted data-source id is stale or validation fails. Applying commits through the parameter
 * object, then shows a restart confirmation, forwards to the change-state controller, or returns
 * to a saved back URL.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rprt.search.SearchConfigObject;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emo.adm.instance.initparam.ConfiguredInitParametersTwoDDS;
import oracle.sysman.emo.adm.instance.initparam.ConfiguredInitParametersUIDS;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributes;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.InitParametersPageBean;
import oracle.sysman.emo.adm.instance.initparam.InitParametersUIDataSource;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.initparam.RunningInitParametersTwoDDS;
import oracle.sysman.emo.adm.instance.initparam.RunningInitParametersUIDS;
import oracle.sysman.emo.rac.initparam.RACConfiguredInitParametersTwoDDS;
import oracle.sysman.emo.rac.initparam.RACConfiguredInitParametersUIDS;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Subclass of DBController that overrides its hook methods; the class declares no instance fields,
 * so per-user state lives in the cached page bean and only the lazily loaded Class references
 * below are shared.
 */
public class InitParametersController extends DBController {

    /**
     * JSP pages handed back as the view to render; controllerPath and changeStateControllerPath
     * are URL paths that getControllerURI, addLinksUpToInitParamPage and onApplyRestartDB prefix
     * with the servlet context path.
     */
    public static final String defaultPage = "/database/instance/initparam/initParametersPage.jsp";
    public static final String sysoperPage = "/database/instance/initparam/initParamBad.jsp";
    public static final String dbErrorPage = "/database/instance/initparam/dbError.jsp";
    public static final String controllerPath = "/console/database/instance/initParameters";
    public static final String changeStateControllerPath = "/console/database/instance/changeState";
    public static final String revertPage = "/database/instance/initparam/initParamRevert.jsp";
    /**
     * Returned by applyChanges when the applied changes need a database restart before they take
     * effect.
     */
    public static final String confirmRestartPage = "/database/instance/initparam/initParamConfirmRestartDB.jsp";
    /**
     * Returned by handleApply when form submission failed and the page bean's saved message type
     * is "warning".
     */
    public static final String warningPage = "/database/instance/initparam/initParamWarning.jsp";

    /**
     * yesImagePath goes through getAbsolutePath into both table data sources; tipImagePath is
     * prefixed with the context path in setRequestAttributes.
     */
    public static final String yesImagePath = "/images/true.gif";
    public static final String tipImagePath = "/images/tipicon_status.gif";

    /**
     * getPageBean appends the localized MATCHES label to these, so the dbCriteria value ends with
     * that label; with context path "/em" the change-history link starts
     * "/em/console/database/reports/search/search?searchType=initParamsDelta&dbCriteria=".
     */
    public static final String initParamHisChgLink = "/console/database/reports/search/search?searchType=initParamsDelta&dbCriteria=";
    public static final String initParamHisLink = "/console/database/reports/search/search?searchType=initParams&dbCriteria=";

    /**
     * getNavigatorPath compares the requested file name with this path to decide whether to add a
     * SHOWSQL crumb.
     */
    public static final String showSQLPage = "/database/showSQL";
    /**
     * Key under which the page bean is cached; resetSessionAttributes clears it so the next
     * getPageBean builds a fresh bean.
     */
    protected static final String PAGEBEAN = "InitParamPageBean";

    /**
     * Session attribute key that onApplyRestartDB fills with the parameter text for the
     * change-state controller's restart.
     */
    protected static final String RESTARTINITPARAMETERS = "oracle.sysman.db.adm.inst.ChangeStateController.restartInitParameters";
    /**
     * Request attribute key holding the page-title code; because it is a request attribute it
     * lasts for one request only.
     */
    protected static final String PAGE_TITLE_KEY = "InitParameters.Title";
    /**
     * Title codes 0 to 4, turned into bundle keys by getPageHeader; a request without a code is
     * treated as MAIN_PAGE.
     */
    protected static final short MAIN_PAGE = 0;
    protected static final short CONFIRM_RESTART_DB_PAGE = 1;
    protected static final short SYSOPER_PAGE = 2;  // logged in as sysoper
    protected static final short DB_ERROR_PAGE = 3; // error happened when getting data from db
    protected static final short GENERATED_INITORA_PAGE = 4; // generated init.ora page
    /**
     * Log category used by logStackTrace at error level and by getEmdClient at debug level.
     */
    private static Category s_log = Category.getInstance("em.db.adm.parameter");

    // classes referenced frequently
    static Class initParametersMsgClass;
    /**
     * Class references filled on first use by the repeated "field == null ? field = loadClass(...)
     * : field" pattern; they are static and unsynchronized, so two threads racing on first use can
     * only assign the same Class twice.
     */
    static Class searchConfigMsgClass;
    static Class emConnectionClass;
    static Class connectionServiceClass;
    static Class dbObjectMsgClass;
    static Class initParametersClass;

    /**
     * Event names are matched case-insensitively. Any exception thrown by a handler is caught at
     * the bottom and turned into the database-error page, so handlers can let admin-object, parse
     * and cast failures propagate. A null return leaves the page choice to the caller.
     */
    protected String onEvent(String event, PageInfo pageInfo) throws ServletException {
        try {
            // The tab switch only changes which view the cached data sources present; no data is
            // reloaded from the database.
            if (event.equalsIgnoreCase("changeTab")) {  // switch between running and configured
                onChangeTab(pageInfo);
                return null;
            } else if (event.equalsIgnoreCase("search")) {
                onSearch(pageInfo);
                return null;
            } else if (event.equalsIgnoreCase("applyRestart")) {  // to restart db after apply
                // Goes to the change-state controller through a page forward; the method itself
                // returns null.
                return onApplyRestartDB(pageInfo);
            } else if (event.equalsIgnoreCase("gotoError")) {
                onGotoError(pageInfo);
                return null;
            } else if (event.equalsIgnoreCase("switchShowAll")) {
                onSwitchShowAll(pageInfo);
                return null;
            } else if (event.equalsIgnoreCase("redisplay") ||
                    event.equalsIgnoreCase("cancelRestart")) {
                // Neither event changes any state; the cached page bean is rendered again as it
                // is.
                return null;
            } else if (event.equalsIgnoreCase("addParam")) {
                onAddParameter(pageInfo);
                return null;
            } else if (event.equalsIgnoreCase("resetParam")) {
                onResetParameter(pageInfo);
                return null;
            } else if (event.equalsIgnoreCase("cancelApply")) {
                onCancelApply(pageInfo);
                return null;
            } else if (event.equalsIgnoreCase("continueApply") ||
                    event.equalsIgnoreCase("ok")) {
                // Unlike handleApply, this branch skips onSubmitForm, so no posted values are read
                // and no validation runs; the changes already held by the parameter object are
                // committed as they stand.
                return applyChanges(pageInfo);
            } else if (event.equalsIgnoreCase("findParameter")) {
                // Order matters: the bean is discarded first, setUIDataSource then builds fresh
                // data sources, and only after that can onFindParameter filter them.
                resetSessionAttributes(pageInfo);
                setUIDataSource(pageInfo);
                onFindParameter(pageInfo);
                return null;

            } else {
                // The default branch drops any back URL left by an earlier onFindParameter, so a
                // later apply or revert does not forward to another page's caller.
                setCachedObject(pageInfo, "backURL", null);

                // go back to main init param page from restartDB
                if (event.equalsIgnoreCase("afterRestartDB"))
                    setAfterRestartDBMessageBox(pageInfo);

                // the default action is to display the initial page.
                resetSessionAttributes(pageInfo);
                // Returns sysoperPage when connected as SYSOPER; otherwise null, with the RUNNING
                // view freshly loaded.
                return setUIDataSource(pageInfo);
            }
        } catch (Exception e) {
            // Any handler failure ends here, for example a non-numeric "size" parameter in
            // onGotoError or an AdminObjectException while loading parameters.
            return setDBErrorMessageBox(pageInfo, event, e);
        }
    }


    /** Get message box after restarting db **/
    protected void setAfterRestartDBMessageBox(PageInfo pageInfo) {
        // Delegates the state-change result setup to ChangeStateController, then copies its
        // message type into the "messageType" attribute this page's JSP reads.
        HttpServletRequest region = pageInfo.getServletRequest();
        HttpSession session = region.getSession(true);
        String target = region.getParameter("target");
        String type = region.getParameter("type");


        ChangeStateController.setupRequestToViewChangeStateResults(pageInfo, target, type);
        region.setAttribute("messageType", region.getAttribute("stateChangeMessageType"));

    }


    /** Get Database error message box**/
    protected String setDBErrorMessageBox(PageInfo pageInfo, String event, Exception e) {
        HttpServletRequest region = pageInfo.getServletRequest();
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                ( initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), region.getLocale());

        // After a restart, the message box already in the request is reused, so entries placed
        // there by the restart result stay and only titleText and mainText are overwritten.
        Hashtable msgBox = null;
        if (event.equalsIgnoreCase("afterRestartDB"))
            msgBox = (Hashtable) region.getAttribute("msgBox");
        if (msgBox == null)
            msgBox = new Hashtable();

        // The full stack trace goes to the log, while the page shows only e.toString(), which is
        // the exception class name followed by its message.
        logStackTrace(e);
        msgBox.put("titleText", msgBundle.getString("DATABASEERROR"));
        msgBox.put("mainText", e.toString());
        region.setAttribute("msgBox", msgBox);
        region.setAttribute("messageType", "error");
        // Makes getPageHeader return the DATABASEERROR title for this request.
        setPageTitle(pageInfo,DB_ERROR_PAGE);
        return dbErrorPage;
    }


    /** Reset session attributes **/
    protected void resetSessionAttributes(PageInfo pageInfo) {
        // Dropping the cached page bean also drops the parameter object and both data sources it
        // holds, so the next setUIDataSource reloads everything from the database.
        super.resetBean(pageInfo);
        setCachedObject(pageInfo, PAGEBEAN, null);
    }

    /** toggle between showing all rows and showing one block of rows **/
    protected void onSwitchShowAll(PageInfo pageInfo) {
        // A non-empty result from onSubmitForm means a stale post or failed validation; the
        // messages are already in the request, so the handler just stops.
        Hashtable badData = onSubmitForm(pageInfo);
        if (badData != null && badData.size() > 0) return;
        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);
        boolean showAll = getShowAll(pageInfo);
        // if is show all now, then change to not show all
        if (showAll) {
            setBlockSize(pageInfo, 25);
            uiDataSource.setIndexOfFirstVisibleRow(0);
        } else {
            setBlockSize(pageInfo, uiDataSource.getRowCount());
            uiDataSource.setIndexOfFirstVisibleRow(0);
        }
        setShowAll(pageInfo, !showAll);
        // The selection is reset to the first visible row because the old relative index refers to
        // a block that is no longer shown.
        setSelectedIndex(pageInfo, 0);
    }


    /** handle Tab stop event, switch between running and configured **/
    protected void onChangeTab(PageInfo pageInfo) throws AdminObjectException {
        HttpServletRequest region = pageInfo.getServletRequest();
        // The target view name arrives in "value" and is expected to be RUNNING or CONFIGURED; it
        // is read before the submit so the posted edits are stored in the view they were made in.
        String param = region.getParameter("value");
        Hashtable badData = onSubmitForm(pageInfo);
        if (badData != null && badData.size() > 0) return;

        // setParamMode also issues a new data-source id, so a post from the previous tab is
        // rejected later as a mismatch.
        setParamMode(pageInfo, param);
    }

    /** replace every occurrence of a token in the trimmed source string **/
    protected String replace(String src, String old, String news) {
        // StringTokenizer treats every character of old as a separate delimiter and returns the
        // delimiters as tokens, and only a token equal to the whole of old is replaced, so a
        // single-character old gives a full replacement. Example: replace(" db_%_size ", "%",
        // ".*") trims and yields "db_.*_size".
        StringTokenizer st = new StringTokenizer(src.trim(), old, true);
        String temp = "";

        while (st.hasMoreTokens()) {
            String tok = st.nextToken();

            if (tok.equals(old))
                temp = temp + news;
            else
                temp = temp + tok;
        }

        return temp;
    }


    /** Do Initialization parameter search **/
    protected void onSearch(PageInfo pageInfo) throws AdminObjectException {
        HttpServletRequest region = pageInfo.getServletRequest();
        // A request carrying "fromAudit" comes from another page without this form, so it has no
        // posted edits to store, and its data sources are rebuilt further down.
        boolean fromForm = (region.getParameter("fromAudit") == null);
        Hashtable badData = null;
        if (fromForm) {
            badData = onSubmitForm(pageInfo);
            if (badData != null && badData.size() > 0) return;
        }
        String searchName = region.getParameter("initParamName");
        // The search name and the four filter values are saved in the page bean so the search form
        // can show them again on the next render.
        setSearchName(pageInfo, searchName);

        // Save the filter attributes so when the user comes back to the search page, we can
        // show the search word and filters if user selected in previous search
        String filterBasic = region.getParameter("filterBasic");
        setFilterBasic(pageInfo, filterBasic);
        String filterDefault = region.getParameter("filterDefault");
        setFilterDefault(pageInfo, filterDefault);
        String filterDynamic = region.getParameter("filterDynamic");
        setFilterDynamic(pageInfo, filterDynamic);
        String category = region.getParameter("filterCategory");
        setFilterCategory(pageInfo, category);

        if (!fromForm)
            setUIDataSource(pageInfo);
        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);
        if (searchName == null || searchName.trim().equals("")) {
            // An empty or blank name shows every row; otherwise the SQL-style % wildcard becomes
            // the regular-expression .*, so "%pool%" becomes ".*pool.*".
            uiDataSource.filterByAlpha("*", 0);
        } else {
            uiDataSource.filterByName(replace(searchName, "%", ".*"));
        }

        InitParametersPageBean pageBean = (InitParametersPageBean) getPageBean(pageInfo);
        // A filter that is absent or "ALL" is skipped. Boolean.valueOf yields true only for "true"
        // in any letter case, so any other text filters for false.
        if (!(filterBasic == null || filterBasic.equals("ALL")))
            uiDataSource.filterBasic(Boolean.valueOf(filterBasic));
        if (!(filterDefault == null || filterDefault.equals("ALL")) ) {
            // The default-value filter is applied only when the page bean is set to show default
            // values.
            if( pageBean.getShowDefault()  ){
              uiDataSource.filterDefault(Boolean.valueOf(filterDefault));
            }
        }
        if (!(filterDynamic == null || filterDynamic.equals("ALL")))
            uiDataSource.filterDynamic(Boolean.valueOf(filterDynamic));
        if (!(category == null || category.equals("ALL")))
            uiDataSource.filterCategory(category);

        // Paging follows the current show-all mode: the block is the full row count or 25 rows,
        // starting again at the first row.
        if (getShowAll(pageInfo)) {
            setBlockSize(pageInfo, uiDataSource.getRowCount());
            uiDataSource.setIndexOfFirstVisibleRow(0);
        } else {
            setBlockSize(pageInfo, 25);
            uiDataSource.setIndexOfFirstVisibleRow(0);
        }
        // A new id is issued because the visible rows changed; onSubmitForm rejects any post that
        // carries the older id.
        setUniqueUIDataSourceID(pageInfo);
        setSelectedIndex(pageInfo, 0);
    }


    /** When from different pages which have link to init parameter page,
     *  will use this method. From hint message dialog will use this method also. **/
    protected void onFindParameter(PageInfo pageInfo) throws AdminObjectException {
        // Used by links from other pages: it filters to the named parameter and can prefill a
        // value and remember where to return to.
        HttpServletRequest region = pageInfo.getServletRequest();

        String searchName = region.getParameter("initParamName");
        String newValue = region.getParameter("newParamValue");
        String backURL = region.getParameter("backURL");

        setSearchName(pageInfo, searchName);
        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);

        if (searchName == null || searchName.trim().equals("")) {
            uiDataSource.filterByAlpha("*", 0);
        } else {
            uiDataSource.filterByName(replace(searchName, "%", ".*"));
            // The new value is written into row 0, the first match of the filter, at the data
            // source's value column.
            if (newValue != null && !newValue.equals("")) {
                uiDataSource.setDataAt(0, uiDataSource.getValueColumnNumber(), newValue);
            }
            // Only a path on this server is stored; applyChanges and onRevert later forward to it.
            if (backURL != null && !backURL.equals("") && isLocalPath(backURL)) {
                setCachedObject(pageInfo, "backURL", backURL);
                InitParametersPageBean pageBean = (InitParametersPageBean) getPageBean(pageInfo);
                pageBean.setPageBackURL(backURL);
            }
        }
        setUniqueUIDataSourceID(pageInfo);
        setSelectedIndex(pageInfo, 0);
    }

    // true when the URL is a path on this server rather than a link to another host
    private static boolean isLocalPath(String url) {
        // "/em/console/x" gives true, while "//host/x", "/\host/x" and "relative/x" give false.
        return url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\");
    }

    protected void setPageTitle(PageInfo pageInfo, short v) {
        // The code is stored as a request attribute and therefore lasts for the current request
        // only.
        pageInfo.getServletRequest().setAttribute(PAGE_TITLE_KEY,new Short(v));
    }

    protected short getPageTitle(PageInfo pageInfo) {
        // No code set in this request means the main page title.
        Short pageTitle = (Short) pageInfo.getServletRequest().getAttribute(PAGE_TITLE_KEY);
        if (pageTitle == null) {
            pageTitle = new Short(MAIN_PAGE);
        }
        return pageTitle.shortValue();
    }

    /**
     * Called whenever the visible row set changes; onSubmitForm compares the id posted with the
     * form against this one.
     */
    protected void setUniqueUIDataSourceID(PageInfo pageInfo) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setUniqueUIDataSourceID();
    }

    protected Object getUniqueUIDataSourceID(PageInfo pageInfo) {
        return ((InitParametersPageBean) getPageBean(pageInfo)).getUniqueUIDataSourceID();
    }

    /*
     ********************************************************************
     Pagebean related functions.
     ********************************************************************
     */
    protected void setShowAll(PageInfo pageInfo, boolean v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setShowAll(v);
    }

    /**
     * True while the table shows every row in one block instead of blocks of 25.
     */
    protected boolean getShowAll(PageInfo pageInfo) {
        return ((InitParametersPageBean) getPageBean(pageInfo)).getShowAll();
    }


    /**
     * Rows per table block: 25 normally, or the row count while showing all. adjustSelectedIndex
     * and whereIs divide by this value.
     */
    protected void setBlockSize(PageInfo pageInfo, int v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setBlockSize(v);
    }

    /**
     * The bean holds the selection relative to the first visible row; getSelectedIndex converts it
     * to an absolute row.
     */
    protected void setSelectedIndex(PageInfo pageInfo, int v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setSelectedIndex(v);
    }


    /**
     * Read by adjustSelectedIndex and whereIs to map an absolute row to a block start and an
     * offset.
     */
    protected int getBlockSize(PageInfo pageInfo) {
        return ((InitParametersPageBean) getPageBean(pageInfo)).getBlockSize();
    }

    protected void setSearchName(PageInfo pageInfo, Object v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setSearchName(v);
    }

    protected void setFilterBasic(PageInfo pageInfo, Object v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setFilterBasic(v);
    }

    protected void setFilterDefault(PageInfo pageInfo, Object v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setFilterDefault(v);
    }

    protected void setFilterDynamic(PageInfo pageInfo, Object v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setFilterDynamic(v);
    }

    protected void setFilterCategory(PageInfo pageInfo, Object v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setFilterCategory(v);
    }


    /**
     * Recorded by setRequestAttributes at render time; onSubmitForm compares it with the posted
     * firstVisibleIndex to detect a page change.
     */
    protected int getFirstVisibleIndex(PageInfo pageInfo) {
        return ((InitParametersPageBean) getPageBean(pageInfo)).getFirstVisibleIndex();
    }

    protected void setFirstVisibleIndex(PageInfo pageInfo, int v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setFirstVisibleIndex(v);
    }

    /**
     * "RUNNING" or "CONFIGURED" as last set by setParamMode; onAddParameter and onResetParameter
     * branch on it.
     */
    protected Object getParamMode(PageInfo pageInfo) {
        return ((InitParametersPageBean) getPageBean(pageInfo)).getParamMode();
    }

    /**
     * Null until setUIDataSource has loaded the parameter object into a fresh bean.
     */
    protected Object getInitParameters(PageInfo pageInfo) {
        return ((InitParametersPageBean) getPageBean(pageInfo)).getInitParameters();
    }

    protected void setInitParameters(PageInfo pageInfo, Object v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setInitParameters(v);
    }

    // returns the cached page bean, creating and caching it on first use
    protected Object getPageBean(PageInfo pageInfo) {
        // The bean is built once per cache lifetime and reused on later calls;
        // resetSessionAttributes clears it.
        HttpServletRequest region = pageInfo.getServletRequest();
        HttpSession session = region.getSession(true);
        InitParametersPageBean pageBean =
                (InitParametersPageBean) getCachedObject(pageInfo, PAGEBEAN);

        if (pageBean == null) {
            pageBean = new InitParametersPageBean();
            // A null spfile flag makes the first useSPFile call query the database and cache the
            // answer.
            pageBean.setUseSPFile(null);
            pageBean.setControllerPath(getControllerURI(pageInfo));
            // getIsRACSupported asks the connection directly; isRACSupported later reads this
            // cached value.
            pageBean.setIsRAC(getIsRACSupported(pageInfo));
            // omsMode is 0 in enterprise mode, otherwise 2 when the login is for database
            // administration only, otherwise 1.
            if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()))
                pageBean.setOmsMode((short) 0);
            else if (LoginUtil.isDBAdminOnly(pageInfo))
                pageBean.setOmsMode((short) 2);
            else
                pageBean.setOmsMode((short) 1);


            // The history links and the cache clearing happen only when the bean is set to show
            // related links.
            if (pageBean.getShowRelatedLinks()) {
                String labelString = ResourceBundle.getBundle((searchConfigMsgClass == null ?
                        (searchConfigMsgClass = loadClass("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg"))
                        : searchConfigMsgClass).getName(), region.getLocale())
                        .getString("MATCHES");
                String targetName = "";
                String target = region.getParameter("target");
                if (target != null)
                    targetName = target;

                // Example: with context path "/em", the link is "/em" plus initParamHisChgLink
                // plus the localized MATCHES label.
                pageBean.setInitParamChangeHistoryLink(
                        getAbsolutePath(pageInfo, initParamHisChgLink) + labelString);

                pageBean.setInitParamHistoryLink(
                        getAbsolutePath(pageInfo, initParamHisLink) + labelString);

                // Drops any search configuration cached in the session for the two history search
                // types.
                SearchConfigObject.clearCache("initParams", session);
                SearchConfigObject.clearCache("initParamsDelta", session);
            }
            // The bean is cached only after it is fully set up, so later calls never see a partly
            // built bean.
            setCachedObject(pageInfo, PAGEBEAN, pageBean);
        }
        return (Object) pageBean;
    }

    protected boolean getRestartFlag(PageInfo pageInfo) {
        // The flag is stored as a Boolean object; null and FALSE both read as false.
        Boolean restart = (Boolean) ((InitParametersPageBean) getPageBean(pageInfo)).getRestartFlag();
        return (restart != null && restart.booleanValue());
    }

    protected void setRestartFlag(PageInfo pageInfo, boolean v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setRestartFlag(new Boolean(v));
    }




    protected Object getUIDataSource(PageInfo pageInfo) {
        // Returns the table data source the handlers edit; it is null until setUIDataSource stores
        // one, which setRequestAttributes checks for.
        return ((InitParametersPageBean) getPageBean(pageInfo)).getUIDataSource();
    }

    protected void setParamMode(PageInfo pageInfo, String v) {
        ((InitParametersPageBean) getPageBean(pageInfo)).setParamMode(v);
        // Switching the view issues a new data-source id, so a post from the old view counts as a
        // mismatch.
        setUniqueUIDataSourceID(pageInfo);
    }


    // setup Initialization parameter objects and UI data sources
    protected String setUIDataSource(PageInfo pageInfo) throws AdminObjectException {
        InitParametersPageBean pageBean = (InitParametersPageBean) getPageBean(pageInfo);
        EMConnection conn = getEMConnection(pageInfo);
        String loggedInRole = conn.getConnectingRole();
        // A SYSOPER login gets the explanation page, and the session's cached connection is
        // dropped first.
        if (loggedInRole.equalsIgnoreCase("sysoper")) {
            HttpServletRequest region = pageInfo.getServletRequest();
            HttpSession session = region.getSession(true);
            String target = region.getParameter("target");
            String type = region.getParameter("type");
            if (target != null)
                session.removeAttribute((emConnectionClass == null ? (emConnectionClass = loadClass("oracle.sysman.util.jdbc.EMConnection")) : emConnectionClass).getName() + target + type);
            else
                session.removeAttribute((emConnectionClass == null ? (emConnectionClass = loadClass("oracle.sysman.util.jdbc.EMConnection")) : emConnectionClass).getName());
            setPageTitle(pageInfo,SYSOPER_PAGE);
            return sysoperPage;
        } else
            pageBean.setConnectingRole(loggedInRole);

        InitParameters initObject = (InitParameters) pageBean.getInitParameters();
        // The parameter object is loaded only once per page bean; later calls keep it and just
        // reset the view.
        if (initObject == null) {
            HttpServletRequest region = pageInfo.getServletRequest();
            HttpSession session = region.getSession(true);
            InitParameters initParams = getInitParametersObject();
            boolean useSPfile = useSPFile(pageInfo);
            EMConnection connBox = null;
            String targetName = region.getParameter("target");
            if (targetName == null)
                targetName = "";
            // A repository connection is fetched unless the login is for database administration
            // only; a SQLException is logged and the repository connection then stays null.
            if (!LoginUtil.isDBAdminOnly(( pageInfo))) {
                try {
                    ConnectionService cs = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ?
                            (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                            : connectionServiceClass).getName());
                    connBox = (EMConnection) cs.getConnection(region);
                } catch (SQLException sqle) {
                    logStackTrace(sqle);
                }
            }
            // The database connection and the repository connection are passed separately; the
            // target name is "" when the request has none.
            initializeInitParametersObject(initParams, useSPfile, getEMConnection(pageInfo), connBox, targetName);
            ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                    (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                    : initParametersMsgClass).getName(), region.getLocale());
            // The RUNNING view is always created; the CONFIGURED view exists only when a server
            // parameter file is in use, and it is sorted by the basic flag.
            pageBean.setUIDataSource("RUNNING", createRunningUIDS(initParams, msgBundle, pageInfo));
            if (useSPfile) {
                InitParametersUIDataSource ui = createConfiguredUIDS(initParams, msgBundle, pageInfo);

                ui.sortByBasic(true);
                pageBean.setUIDataSource("CONFIGURED", ui);
            }
            pageBean.setInitParameters(initParams);
        }
        // Every load, and every call that finds the object already loaded, ends in the RUNNING
        // view with a new data-source id.
        setParamMode(pageInfo, "RUNNING");

        return null;
    }

    protected InitParametersUIDataSource createRunningUIDS(InitParameters initParams, ResourceBundle msgBundle, PageInfo pageInfo) {
        HttpServletRequest region = pageInfo.getServletRequest();
        HttpSession session = region.getSession(true);
        String target = region.getParameter("target");
        // A missing target parameter becomes "" before it is given to the data source.
        if (target == null)
            target = "";
        InitParametersUIDataSource uiDataSource =
                new RunningInitParametersUIDS(new RunningInitParametersTwoDDS(initParams.getAllParameterList(), msgBundle), target);
        uiDataSource.setYesImagePath(getAbsolutePath(pageInfo, yesImagePath));

        // setting up dbversion, we need db version info to exclude certain ui elements
        EMConnection emcon = getEMConnection(pageInfo);
        // The database version is passed so the data source can leave out elements that depend on
        // it.
        uiDataSource.setDBVersion( emcon.getDBVersion() );
        return uiDataSource;
    }

    protected InitParametersUIDataSource createConfiguredUIDS(InitParameters initParams, ResourceBundle msgBundle, PageInfo pageInfo) {
        InitParametersUIDataSource uiDataSource = null;
        HttpServletRequest region = (HttpServletRequest) null;
        HttpSession session = (HttpSession) null;
        String target = null;
        region = pageInfo.getServletRequest();
        session = region.getSession(true);
        target = region.getParameter("target");
        if (target == null)
            target = "";
        // RAC databases get the RAC variant, built with the SID list from getAllRACSids instead of
        // the target name.
        if (isRACSupported(pageInfo)) {
            uiDataSource =
                    new RACConfiguredInitParametersUIDS(new RACConfiguredInitParametersTwoDDS(initParams.getAllSPParameterList(), msgBundle), getAllRACSids(getEMConnection(pageInfo)));
        } else
            uiDataSource =
                    new ConfiguredInitParametersUIDS(new ConfiguredInitParametersTwoDDS(initParams.getAllSPParameterList(), msgBundle), target);
        uiDataSource.setYesImagePath(getAbsolutePath(pageInfo, yesImagePath));

        // setting up dbversion, we need db version info to exclude certain ui elements
        EMConnection emcon = getEMConnection(pageInfo);
        uiDataSource.setDBVersion( emcon.getDBVersion() );
        return uiDataSource;
    }


    // "*" plus the SIDs named in the SPFILE plus all RAC instance names, without duplicates
    public Vector getAllRACSids(EMConnection conn) {

        // "*" always comes first, followed by the SIDs that the parameter file names, then RAC
        // instance names not already in the list; for example, file SIDs [db1] and instances [db1,
        // db2] give ["*", "db1", "db2"].
        Vector realRACSids = new Vector();
        realRACSids.add("*");

        PreparedStatement pstmt = null;
        ResultSet rset = null;

        // SQL text is looked up by name in InitParamSqlList; the first query's rows are added
        // without a duplicate check.
        String sql = InitParamSqlList.getSQLItem("GetAllNonStarSIDSFromSPFILE");
        try {
            pstmt = conn.prepareStatement(sql);
            rset = pstmt.executeQuery();
            while (rset.next()) {
                realRACSids.add(rset.getString(1));
            }
        } catch (SQLException e) {
        } finally {
            // A SQLException is ignored, so the list keeps whatever rows were read before the
            // failure, and the statement is closed in every case.
            JDBCUtil.close(pstmt, rset);
        }

        // The statement and result-set variables are reused for the second query after the first
        // has been closed.
        sql = InitParamSqlList.getSQLItem("GetRacAllInstanceNames");
        try {
            pstmt = conn.prepareStatement(sql);
            rset = pstmt.executeQuery();
            while (rset.next()) {
                String sid = rset.getString(1);
                if (!realRACSids.contains(sid))
                    realRACSids.add(sid);
            }
        }
        catch (SQLException e){
        }
        finally {
            JDBCUtil.close(pstmt, rset);
        }

        return realRACSids;

    }

    public boolean getIsRACSupported(PageInfo pageInfo) {
        boolean isRAC = false;
        EMConnection conn = getEMConnection(pageInfo);
        // False when there is no connection; otherwise the answer comes from the connection's
        // option check with code 2, queried on every call.
        isRAC = (conn != null && conn.isOptionSupported((short) 2));
        return isRAC;
    }


    public boolean isRACSupported(PageInfo pageInfo) {
        InitParametersPageBean iPageBean = (InitParametersPageBean) getPageBean(pageInfo);
        // Uses the bean's cached Boolean when there is one; otherwise asks the connection and
        // caches the answer in the bean.
        Boolean isRACObject = (Boolean) iPageBean.getIsRACObject();
        boolean isRAC;
        if (isRACObject == null) {
            EMConnection conn = getEMConnection(pageInfo);
            isRAC = (conn != null && conn.isOptionSupported((short) 2));
            iPageBean.setIsRAC(isRAC);
        } else
            isRAC = isRACObject.booleanValue();
        return isRAC;
    }

    protected String getDefaultPage() {
        return defaultPage;
    }

    /*
                ********************************************************************
                other functions.
                ********************************************************************
                */


    // function to check whether spfile is used
    protected boolean useSPFile(PageInfo pageInfo) {
        InitParametersPageBean iPageBean =
                (InitParametersPageBean) getPageBean(pageInfo);
        String SPFile = null;
        // The answer is cached in the page bean, so the database is queried at most once per bean.
        Boolean useSPFile = (Boolean) iPageBean.getUseSPFile();
        PreparedStatement pstmt = null;
        ResultSet rset = null;

        if (useSPFile == null) {
            try {
                pstmt =
                        getEMConnection(pageInfo).prepareStatement(
                                InitParamSqlList.getSQLItem("GetParameterValueFromv$parameter"));
                // Reads the value of the "spfile" parameter through a bound query.
                pstmt.setString(1, "spfile");
                rset = pstmt.executeQuery();
                if (rset.next())
                    SPFile = rset.getString(1);
            } catch (Exception e) {
            } finally {
                JDBCUtil.close(pstmt, rset);
            }
            useSPFile =
                    new Boolean(SPFile != null && !SPFile.equals(""));
            iPageBean.setUseSPFile(useSPFile);
            iPageBean.setSPFile(SPFile);
        }
        return useSPFile.booleanValue();
    }

    protected void setRequestAttributes(PageInfo pageInfo) {
        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);
        InitParametersPageBean pageBean = (InitParametersPageBean) getPageBean(pageInfo);
        // Paging state is copied only when a data source exists, for example not yet on the
        // SYSOPER page.
        if (uiDataSource != null) {
            pageBean.setFirstVisibleIndex(uiDataSource.getIndexOfFirstVisibleRow());
            // The show-all toggle is offered only above 25 rows: 26 rows give true and 25 give
            // false, matching the block size.
            pageBean.setIsShowAllVisible(uiDataSource.getRowCount() > 25);
        }
        HttpServletRequest region = pageInfo.getServletRequest();
        region.setAttribute("pageBean", pageBean);
        region.setAttribute("initParametersMsgBundle",
                new BundleDataObject(NLSUtil.getBundle((initParametersMsgClass == null ?
                        (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), region)));
        region.setAttribute("uixDBObjectBundle",
                new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ?
                        (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                : dbObjectMsgClass).getName(), region)));


        region.setAttribute("tipImage", region.getContextPath() +
                tipImagePath);
        region.setAttribute("enterpriseMode",
                String.valueOf(EMServletUtil.isEnterpriseMode(pageInfo.getServletContext())));
        setLoggedInUserNameInRequest(pageInfo);

        Hashtable msgBox = new Hashtable();
        String mainText = region.getParameter("messageText");
        String type = region.getParameter("messageType");
        // A message passed in the request's messageText parameter is shown as a box; its type
        // defaults to "info" when messageType is missing or empty.
        if (mainText != null && !mainText.equals("")) {
            msgBox.put("mainText", mainText);
            region.setAttribute("msgBox", msgBox);
            if (type == null || type.equals("")) {
                type = "info";
            }
            region.setAttribute("messageType", type);
        }
        // Sets the context help topic for this page.
        Help.setHelpTopic(region, "oemdba_consens_initialization_parameters_page");
    }

    public Link[] getNavigatorPath(PageInfo pageInfo) {
        Vector linkv = new Vector();
        // The trail starts with the target links and the initialization-parameters crumb; a
        // SHOWSQL crumb without a destination is added on the show-SQL page.
        addLinksUpToInitParamPage(pageInfo, linkv);
        Link link = null;
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), pageInfo.getServletRequest().getLocale());
        String requestURI = pageInfo.getFileName();
        if (requestURI != null && requestURI.equals(showSQLPage)) {
            link = new Link();
            link.setText(msgBundle.getString("SHOWSQL"));
            linkv.addElement(link);
        }
        Link[] trail = new Link[linkv.size()];
        // copyInto fills an array sized exactly to the collected links.
        linkv.copyInto(trail);
        return trail;
    }


    // Add links trail up to the init parameters page
    protected void addLinksUpToInitParamPage(PageInfo pageInfo, Vector linkv) {
        DBObjectLinkFactory.addTargetLinks(pageInfo, linkv);

        Link link = new Link();
        link.setName("InitialParameters");
        // The crumb redisplays the page through the "redisplay" event, with the current request's
        // target and type parameters appended by ParamUtil.
        String destination = getControllerURI(pageInfo) + "?event=redisplay";

        destination = ParamUtil.appendParams(destination, "target,type", pageInfo.getServletRequest());
        link.setDestination(destination);

        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), pageInfo.getServletRequest().getLocale());
        link.setText(msgBundle.getString("INITPARAMETERSTITLE"));
        linkv.addElement(link);
    }

    protected String getPageHeader(PageInfo pageInfo) {
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), pageInfo.getServletRequest().getLocale());
        // Maps the title code set during this request to a bundle key; a code outside 0 to 4 gives
        // null.
        switch (getPageTitle(pageInfo)) {
            case MAIN_PAGE:
                return msgBundle.getString("INITPARAMETERSTITLE");
            case CONFIRM_RESTART_DB_PAGE:
                return msgBundle.getString("CONFIRMATIONTITLE");
            case SYSOPER_PAGE:
                return msgBundle.getString("SYSOPERERROR");
            case DB_ERROR_PAGE:
                return msgBundle.getString("DATABASEERROR");
            case GENERATED_INITORA_PAGE:
                return msgBundle.getString("GENERATEDINITORA");
        }
        return null;
    }

    protected Object getBean(PageInfo pageInfo) {
        // Exposes the page bean to the base class; handleSaveToFile also reads the parameter
        // object through it.
        return getPageBean(pageInfo);
    }

    protected Object getMainBean(PageInfo pageInfo) {
        // The main bean is the parameter object, null before the first load.
        return getInitParameters(pageInfo);
    }

    /** get the existing initialization parameters object **/
    protected InitParameters getInitParametersObject() throws AdminObjectException {
        AdminObjectContext context = new AdminObjectContext();
        // Fetches the existing InitParameters admin object by class name with an empty name and a
        // fresh context.
        return (InitParameters) AdminObjectFactory.getExistingObject
                ((initParametersClass == null ?
                        (initParametersClass = loadClass("oracle.sysman.emo.adm.instance.initparam.InitParameters"))
                : initParametersClass).getName(), "", context, false);
    }

    /** initialize initialization parameters object**/
    protected void initializeInitParametersObject(InitParameters initParams, boolean useSPFile, EMConnection dbConn, EMConnection repositoryConn, String targetName) throws AdminObjectException {
        // reinitialize is called last, once the database connection, repository connection, target
        // name and spfile mode are all set.
        initParams.setEMConnection(dbConn);
        initParams.setRepositoryConnection(repositoryConn);
        initParams.setTargetName(targetName);
        initParams.setUseSPFile(useSPFile);
        initParams.reinitialize();
    }


    protected String handleApply(PageInfo pageInfo) {
        // Posted edits are stored and validated before committing; failure stops the apply, except
        // that a saved warning message type leads to the warning page, where the user can still go
        // on.
        Hashtable badData = onSubmitForm(pageInfo);
        if( badData != null && badData.size() > 0 ) {
            if ("warning".equals( (String)((InitParametersPageBean) getPageBean(pageInfo)).getMessageType())) {
                // when user has RAC warning message, we ask them to deal with the issue when apply
                return warningPage;
            }
            return null;
        }

        // Reached only when the post was accepted and validation passed.
        return applyChanges(pageInfo);
    }

    /** apply changes done to initialization parameters **/
    protected String applyChanges(PageInfo pageInfo) {

        boolean needRestart = false;
        // Any failed SQL leaves the user on the page with the errors that applySqls set.
        if( !applySqls( pageInfo ) ) return null;
        needRestart = getRestartFlag(pageInfo);
        // The flag is cleared at once, so a later apply starts from false.
        setRestartFlag(pageInfo, false);
        InitParameters initParams = (InitParameters) getInitParameters(pageInfo);

        // With a parameter file, a restart is kept only when the change was applied to both
        // running and configured values; for example, a successful commit with the apply-to-both
        // flag false gives no restart.
        if (needRestart && useSPFile(pageInfo) &&
              (!initParams.getApplyToBothModes() )) {
                    needRestart = false;

        }
        // Without a parameter file, changed non-dynamic parameters force a restart even when the
        // commit result was false; for example, two such changes give a restart.
        if( !needRestart && !useSPFile( pageInfo ) &&
              (initParams.getChangedNonDynParams().size() > 0)) {
            needRestart = true;
        }

        // The confirmation page gets the message, the title, the YES and NO labels and this
        // controller's path for the answer.
        if (needRestart) {
            HttpServletRequest region = pageInfo.getServletRequest();
            ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                    (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                    : initParametersMsgClass).getName(), region.getLocale());

            Hashtable msgBox = new Hashtable();
            msgBox.put("mainText", msgBundle.getString("RESTARTDBMSG"));
            msgBox.put("titleText", msgBundle.getString("CONFIRMATIONTITLE"));
            region.setAttribute("msgBox", msgBox);
            region.setAttribute("messageType", "confirmation");
            region.setAttribute("controllerPath", getControllerURI(pageInfo));
            region.setAttribute("YES", msgBundle.getString("YES"));
            region.setAttribute("NO",
                    msgBundle.getString("NO"));
            setPageTitle(pageInfo, CONFIRM_RESTART_DB_PAGE);
            return confirmRestartPage;
        }

        // Without a restart, the statistics settings are saved to the session and the user returns
        // to a saved back URL if there is one.
        saveStatisticsLevels(pageInfo);

        if (getCachedObject(pageInfo, "backURL") != null)
            setPageForward(pageInfo, new PageForward((String) getCachedObject(pageInfo, "backURL"), true));

        return null;
    }


    // when apply init.ora from tab, save statistics level to server
    protected void saveStatisticsLevels(PageInfo pageInfo) {
        HashMap map = new HashMap();
        boolean statisticsLevelOff = false;
        boolean timedStatsOff = false;
        InitParameters initParams = (InitParameters) getInitParameters(pageInfo);
        // Reads the current values from the running parameter list of the parameter object.
        InitParametersAttributesList allParamsList = initParams.getAllParameterList();
        EMConnection conn = getEMConnection(pageInfo);
        // statistics_level is checked only from version 10.1 up; a value of BASIC, in any letter
        // case, counts as off.
        if (conn.isVersionEqualOrHigher("10.1")) {
            OneInitParameterAttribute statisticsLevel = (OneInitParameterAttribute) allParamsList.get(allParamsList.findParameter("statistics_level"));
            if ("BASIC".equalsIgnoreCase(statisticsLevel.value))
                statisticsLevelOff = true;
        }
        OneInitParameterAttribute tstats = (OneInitParameterAttribute) allParamsList.get(allParamsList.findParameter("timed_statistics"));
        // timed_statistics counts as off when its value is FALSE in any letter case.
        if ("FALSE".equalsIgnoreCase(tstats.value))
            timedStatsOff = true;

        HttpServletRequest region = pageInfo.getServletRequest();
        HttpSession session = region.getSession(true);
        // Keys are scoped to target and type; for example, target "db1" and type "t1" give
        // "STAT_LEVEL_OFF@@db1@@t1".
        String suffix = "@@" + initParams.getTargetName() + "@@" + region.getParameter("type");
        if (statisticsLevelOff)
            session.setAttribute("STAT_LEVEL_OFF" + suffix, Boolean.TRUE);
        else
            session.setAttribute("STAT_LEVEL_OFF" + suffix, null);
        if (timedStatsOff)
            session.setAttribute("TIMED_STATS_OFF" + suffix, Boolean.TRUE);
        else
            session.setAttribute("TIMED_STATS_OFF" + suffix, null);
    }


    // forward to the change state controller to restart the database with the new parameters
    protected String onApplyRestartDB(PageInfo pageInfo) {
        HttpServletRequest region = pageInfo.getServletRequest();
        HttpSession session = region.getSession(true);
        // The change-state controller returns through this cancel URL with the afterRestartDB
        // event, which sets up the restart result message.
        setCachedObject(pageInfo, "cancelURL", ParamUtil.appendParams(getControllerURI(pageInfo) + "?event=afterRestartDB", "target,type", region));
        String target = region.getParameter("target");
        String type = region.getParameter("type");

        String initString = null;
        // Without a parameter file the restart gets the whole init.ora text, one parameter per
        // line.
        if (!useSPFile(pageInfo))
            initString = ((InitParameters) getInitParameters(pageInfo)).getInitOraStr("\n");
        else {
            String SPFile = (String) ((InitParametersPageBean) getPageBean(pageInfo)).getSPFile();
            // A path not already quoted is wrapped in single quotes, so "/x/spfile.ora" becomes
            // "'/x/spfile.ora'" and the text becomes "spfile='/x/spfile.ora'".
            if (!SPFile.startsWith("'") && !SPFile.startsWith("\""))
                SPFile = "'" + SPFile + "'";
            initString = "spfile=" + SPFile;
        }
        // The text goes through the session because the restart is done by another controller on a
        // later request.
        session.setAttribute(RESTARTINITPARAMETERS, initString);

        // The target and type are appended as they arrive in the request.
        String path =
                getAbsolutePath(pageInfo, changeStateControllerPath + "?event=" + "restartDBWithInitParameters" + "&target=" + target + "&type=" + type);
        setPageForward(pageInfo, new PageForward(path, true));
        return null;
    }

    // apply save changes to SPFile or Init.ora file
    protected boolean applySqls(PageInfo pageInfo){
        InitParameters initParams = (InitParameters) getInitParameters(pageInfo);
        boolean commitResult;
        Vector failedSqlsV = new Vector();
        Vector changedSqlsV = new Vector();
        Vector failedParamsV = new Vector();
        Vector sqlErrorsV = new Vector();
        // commitChanges fills the four vectors with the SQL it ran, the SQL that failed, the error
        // texts and the failed parameters; failedSqlsV, sqlErrorsV and failedParamsV are read
        // below as parallel lists.
        commitResult = initParams.commitChanges(changedSqlsV, null, failedSqlsV, sqlErrorsV, failedParamsV, 2);

        boolean needRestart = false;
        // A successful commit sets the restart flag that applyChanges reads; a failed commit
        // leaves the flag as it was.
        if (commitResult) {
            needRestart = true;
            setRestartFlag(pageInfo, needRestart);
        }
        // A failed commit with no changed and no failed SQL means there was nothing to apply and
        // produces the "no change" message.
        boolean emptyIt = !commitResult && (changedSqlsV.size() == 0) && (failedSqlsV.size() == 0);
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), request.getLocale());


        // need to recompute agent dynamic properties
        if (initParams.isAgentDynamicPropertiesChanged()) {

            ServletContext servletContext = pageInfo.getServletContext();
            String targetName = request.getParameter("target");
            if (targetName == null) {
                targetName = "";
            }
            String targetType = request.getParameter("type");
            if (targetType == null) {
                targetType = "";
            }
            EMDClient emdClient = getEmdClient(request, servletContext, targetName, targetType);

            try {
                if (emdClient != null) {
                    emdClient.recomputeDynProps(targetType, targetName);
                }
            } catch (Exception emde) {
                String message = emde.getMessage();
                Hashtable hashtable = new Hashtable();
                hashtable.put("titleText", "error");
                hashtable.put("mainText", message);
                request.setAttribute("errors", hashtable);
            }
        }

        if (failedSqlsV.size() > 0) {
            Hashtable msgBox = new Hashtable();
            Hashtable msgUrls = new Hashtable();
            msgBox.put("titleText", msgBundle.getString("SQLERROR"));
            msgBox.put("mainText", msgBundle.getString("SQLERRORMSG"));
            // Messages are keyed by parameter name, so two failures for the same name keep only
            // the later error and link.
            for (int i = 0; i < failedSqlsV.size(); i++) {
                OneInitParameterAttribute param = (OneInitParameterAttribute) failedParamsV.elementAt(i);
                msgBox.put(param.name, sqlErrorsV.elementAt(i));
                Object link = whereIs(pageInfo, initParams, param);
                msgUrls.put(param.name, link);
            }
            request.setAttribute("msgBox", msgBox);
            request.setAttribute("msgUrls", msgUrls);
            request.setAttribute("messageType", "error");

            // user hits Apply, but then step back to edit
            // page, so we have to save error message boxes
            InitParametersPageBean iPageBean = (InitParametersPageBean) getPageBean(pageInfo);
            // Saved in the bean so onGotoError and onCancelApply can show them again on a later
            // request.
            iPageBean.setErrorMsgs(msgBox);
            iPageBean.setErrorUrls(msgUrls);

        } else {
            Hashtable msgBox = new Hashtable();
            msgBox.put("titleText", msgBundle.getString("UPDATE"));
            if (emptyIt)
                msgBox.put("mainText", msgBundle.getString("NOCHANGEMSG"));
            else
                msgBox.put("mainText", msgBundle.getString("CHANGEMADEMSG"));
            request.setAttribute("msgBox", msgBox);
            request.setAttribute("messageType", "info");
        }

        // True only when no SQL failed, even if the commit reported false.
        return (failedSqlsV.size() == 0);
    }



    // find out which page the initialization parameter resides
    protected String whereIs(PageInfo pageInfo, InitParameters initParams, Object newParam) {
        String mode = null;


        InitParametersAttributesList runningList =
                ((InitParametersAttributes) initParams.getCurrentAttributes()).allParameterList;
        InitParametersAttributesList spList =
                ((InitParametersAttributes) initParams.getCurrentAttributes()).allSPParameterList;
        int index = 0;

        // The parameter is looked up by reference in the running list first, then in the
        // parameter-file list; its position picks the view and the row.
        if ((index = runningList.containsReference(newParam)) >= 0)
            mode = "RUNNING";
        else if ((index = spList.containsReference(newParam)) >= 0)
            mode = "CONFIGURED";

        // Splits the index into block start and offset; with index 57 and block 25, size is 7 and
        // firstVisible is 50, so the link posts source RUNNING, size '50' and value
        // 'UIDataSource:1:7'.
        int size = index % getBlockSize(pageInfo);
        int firstVisible = index - size;
        String link =
                "javascript:submitForm('foo', true, {'event':'gotoError',source:'" + mode + "',size:'" + String.valueOf(firstVisible) + "',value:'UIDataSource:1:" + String.valueOf(size) + "'})";
        return link;
    }

    // show the block holding a failed parameter together with the saved messages
    protected void onGotoError(PageInfo pageInfo) {
        Hashtable badData = onSubmitForm(pageInfo);
        if( badData != null && badData.size() > 0) return;
        HttpServletRequest region = pageInfo.getServletRequest();
        String source = region.getParameter("source");
        // "size" carries the first visible row computed by whereIs, not a count; non-numeric text
        // throws and ends on the error page.
        int showFirstLine = Integer.parseInt(region.getParameter("size"));
        setParamMode(pageInfo, source);

        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);
        // The filter and search name are cleared so rows are numbered over the full list again
        // before the block that whereIs computed is shown.
        uiDataSource.filterByAlpha("*", 0);
        setSearchName(pageInfo, "");
        uiDataSource.setIndexOfFirstVisibleRow(showFirstLine);
        setUniqueUIDataSourceID(pageInfo);
        String value = region.getParameter("value");

        InitParametersPageBean pageBean = (InitParametersPageBean) getPageBean(pageInfo);
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), region.getLocale());
        // The saved errors, links and message type from the last failed apply or validation are
        // shown again.
        Hashtable msgBox = (Hashtable) pageBean.getErrorMsgs();
        Hashtable msgUrls = (Hashtable) pageBean.getErrorUrls();
        String type = (String) pageBean.getMessageType();
        region.setAttribute("msgBox", msgBox);
        region.setAttribute("msgUrls", msgUrls);

        region.setAttribute( "messageType", type );
    }


    // redisplay the saved messages after the apply was cancelled
    protected void onCancelApply(PageInfo pageInfo) {

        HttpServletRequest region = pageInfo.getServletRequest();
        InitParametersPageBean pageBean = (InitParametersPageBean) getPageBean(pageInfo);
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), region.getLocale());
        // Shows the saved messages of the last failed validation or apply again; the message type
        // comes from the bean.
        Hashtable msgBox = (Hashtable) pageBean.getErrorMsgs();
        Hashtable msgUrls = (Hashtable) pageBean.getErrorUrls();
        String type = (String) pageBean.getMessageType();
        region.setAttribute("msgBox", msgBox);
        region.setAttribute("msgUrls", msgUrls);
        region.setAttribute("messageType", type);
    }


    // add a value for the selected parameter
    protected void onAddParameter(PageInfo pageInfo) {
        Hashtable badData = onSubmitForm(pageInfo);
        if( badData != null && badData.size() > 0) return;

        String paramMode = (String) getParamMode(pageInfo);
        // getSelectedIndex returns the absolute row, and -1 when nothing is selected.
        int selectedRow = getSelectedIndex(pageInfo);

        // if no row is selected, just return;
        if (selectedRow < 0)
            return;

        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);
        OneInitParameterAttribute newParam = (OneInitParameterAttribute) uiDataSource.getRowAt(selectedRow);

        HttpServletRequest region = pageInfo.getServletRequest();
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), region.getLocale());
        Hashtable msgBox = null;
        // if readonly, put this notice
        if (newParam.isReadOnly) {
            msgBox = new Hashtable();
            msgBox.put("titleText", msgBundle.getString("ADDERROR"));
            msgBox.put("mainText", newParam.name + msgBundle.getString("ISREADONLYMSG"));
            region.setAttribute("msgBox", msgBox);
            region.setAttribute("messageType", "error");
            return;
        }

        // An unspecified parameter is just marked new (edit status 1) and specified in place; no
        // extra row is added.
        if (!newParam.isSpecified) {
            newParam.editStatus = 1;
            newParam.isSpecified = true;
        } else {
            // if can not be the same, put this notice
            if (newParam.valueUniqueness == 2) {
                msgBox = new Hashtable();
                msgBox.put("titleText", msgBundle.getString("ADDERROR"));
                msgBox.put("mainText", newParam.name + msgBundle.getString("IDENTICALMSG"));
                region.setAttribute("msgBox", msgBox);
                region.setAttribute("messageType", "error");
                return;
            }

            //if can not enabled DML lock, put this warning
            if (newParam.name.equalsIgnoreCase("dml_locks")) {
                msgBox = new Hashtable();
                msgBox.put("titleText", msgBundle.getString("WARNING"));
                msgBox.put("mainText", msgBundle.getString("DMLLOCKSMSG"));
                region.setAttribute("msgBox", msgBox);
                region.setAttribute("messageType", "warning");
            }


            InitParameters initParams = (InitParameters) getInitParameters(pageInfo);
            OneInitParameterAttribute newClone = null;
            // The copy is added to the running list or the parameter-file list according to the
            // view; null means nothing was added and the table stays as it was.
            if (paramMode.equalsIgnoreCase("RUNNING"))
                newClone = initParams.addRunningParameter(newParam);
            else
                newClone = initParams.addSPParameter(newParam);
            if (newClone != null) {
                // The copy goes right below the selected row and becomes the selection; for
                // example, with row 24 selected and a block of 25, the new row 25 opens the second
                // block with selection 0.
                uiDataSource.insertAfter(selectedRow, newClone);
                adjustSelectedIndex(pageInfo, uiDataSource, selectedRow + 1);
                setUniqueUIDataSourceID(pageInfo);
            }
        }
    }

    // adjust the selected line to the proper place
    protected void adjustSelectedIndex(PageInfo pageInfo, InitParametersUIDataSource uiDataSource, int newIndex) {
        if (!getShowAll(pageInfo)) {
            int blockSize = getBlockSize(pageInfo);
            // Java integer division truncates toward zero, so newIndex -1 gives block 0 with
            // selection -1, meaning no row is selected.
            int pageNumber = newIndex / blockSize;
            int pageIndex = newIndex % blockSize;

            uiDataSource.setIndexOfFirstVisibleRow(pageNumber * blockSize);
            setSelectedIndex(pageInfo, pageIndex);
        } else setSelectedIndex(pageInfo, newIndex);
    }

    // reset the selected parameter
    protected void onResetParameter(PageInfo pageInfo) {
        Hashtable badData = onSubmitForm(pageInfo);
        if( badData != null && badData.size() > 0) return;
        String paramMode = (String) getParamMode(pageInfo);
        int selectedRow = getSelectedIndex(pageInfo);

        // if no row is selected, just return;
        if (selectedRow < 0)
            return;

        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);
        OneInitParameterAttribute newParam = (OneInitParameterAttribute) uiDataSource.getRowAt(selectedRow);

        HttpServletRequest region = pageInfo.getServletRequest();
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), region.getLocale());
        // if readonly, put this notice
        Hashtable msgBox = null;
        // Read-only parameters cannot be reset; the error names the parameter.
        if (newParam.isReadOnly) {
            msgBox = new Hashtable();
            msgBox.put("titleText", msgBundle.getString("RESETERROR"));
            msgBox.put("mainText", newParam.name + msgBundle.getString("ISREADONLYMSG"));
            region.setAttribute("msgBox", msgBox);
            region.setAttribute("messageType", "error");
            return;
        }
        // The SID is read before the reset call, for the success message.
        String sId = newParam.sid;
        InitParameters initParams = (InitParameters) getInitParameters(pageInfo);
        String result = "";
        if (paramMode.equalsIgnoreCase("RUNNING")) {
            // In the RUNNING view, the "*" entry can be reset only when it was added in this
            // session (edit status 1).
            if (newParam.sid.equals("*") && newParam.editStatus != 1) {
                msgBox = new Hashtable();
                msgBox.put("titleText", msgBundle.getString("RESETERROR"));
                msgBox.put("mainText", msgBundle.getString("ERR_RESET_ON_STAR"));
                region.setAttribute("msgBox", msgBox);
                region.setAttribute("messageType", "error");
                return;
            }
            result = initParams.resetRunningParameter(newParam);
        } else
            result = initParams.resetSPParameter(newParam);
        // "suc-delete" removes the row and moves the selection up one; "suc-keep" leaves the row;
        // any other result is the error text to show.
        if (result.equals("suc-delete")) {
            uiDataSource.deleteAt(selectedRow);
            adjustSelectedIndex(pageInfo, uiDataSource, selectedRow - 1);
            setUniqueUIDataSourceID(pageInfo);
        } else if (!result.equals("suc-keep")) {
            msgBox = new Hashtable();
            Hashtable msgUrls = new Hashtable();
            msgBox.put("titleText", msgBundle.getString("RESETERROR"));
            String message = msgBundle.getString("RESETERRORMSGPROMPT");
            if (paramMode.equalsIgnoreCase("CONFIGURED")) {
                // In the CONFIGURED view the prompt quotes the SQL; for parameter processes with
                // SID db1 it ends " SQL: ALTER SYSTEM RESET processes SCOPE=SPFILE SID='db1'".
                message += " SQL: ALTER SYSTEM RESET " + newParam.name +
                        " SCOPE=SPFILE" + " SID='" + newParam.sid + "'";
            }
            msgBox.put("mainText", message);
            msgBox.put(newParam.name, result);
            region.setAttribute("msgBox", msgBox);
            region.setAttribute("messageType", "error");
            return;
        }
        msgBox = new Hashtable();
        msgBox.put("titleText", msgBundle.getString("UPDATE"));
        // The success text is the SID, a dot and the name, for example "*.processes", followed by
        // the localized message.
        msgBox.put("mainText", sId + "." + newParam.name + msgBundle.getString("RESETSUCMSG"));
        region.setAttribute("msgBox", msgBox);
        region.setAttribute("messageType", "info");
    }

    private int getSelectedIndex(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The selection comes from the posted "UIDataSource" table; the bean keeps it relative,
        // and the return value is absolute, so relative 3 with first visible row 50 returns 53,
        // while -1 stays -1.
        ServletRequestDataSet source = new ServletRequestDataSet(request, "UIDataSource");
        int index = SelectionUtils.getSelectedIndex(source);
        setSelectedIndex(pageInfo, index);
        InitParametersUIDataSource uiDataSource = (InitParametersUIDataSource) getUIDataSource(pageInfo);
        return (index < 0) ? index : index + uiDataSource.getIndexOfFirstVisibleRow();
    }


    protected void onRevert(PageInfo pageInfo) throws ServletException, IOException{

        // when we revert we should only remove entries with editStatus new from configured tables
        // so that they no longer show up in the table
        super.onRevert(pageInfo);

        InitParametersPageBean iBean =
                (InitParametersPageBean) getPageBean( pageInfo );

        // New rows (edit status 1) are removed from the CONFIGURED list only for RAC databases
        // that use a parameter file; the RUNNING list is also cleaned at RAC database level.
        if( useSPFile( pageInfo ) && iBean.getIsRAC() ){

           InitParametersUIDataSource uiDS = (InitParametersUIDataSource) iBean.getUIDataSource("CONFIGURED");
           if( uiDS != null ){
               Vector params = uiDS.getSortingList();

               int i = 0;
               // i advances only when nothing was removed, because remove shifts the following
               // elements down one place.
               while( i < params.size() ) {
                   OneInitParameterAttribute one = (OneInitParameterAttribute)params.elementAt( i );
                   if( one.editStatus == 1 ){
                       params.remove( i );
                   } else
                       i++;
               }
           }

           // Note: This would be a very scare case but we should also handle RUNNING mode when we have instance level support
           if( iBean.getIsRacDatabaseLevel()) {
               uiDS = (InitParametersUIDataSource) iBean.getUIDataSource("RUNNING");
               if( uiDS != null ){
                 Vector params = uiDS.getSortingList();

                 int i = 0;
                 while( i < params.size() ) {
                   OneInitParameterAttribute one = (OneInitParameterAttribute)params.elementAt( i );
                   if( one.editStatus == 1 ){
                       params.remove( i );
                   } else
                       i++;
                   }
                 }
             }
           }

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                : initParametersMsgClass).getName(), request.getLocale());
        Hashtable msgBox = new Hashtable();
        msgBox.put("titleText", msgBundle.getString("REVERTTITLE"));
        msgBox.put("mainText", msgBundle.getString("REVERTMSG"));
        request.setAttribute("msgBox", msgBox);
        request.setAttribute("messageType", "info");
        // Like applyChanges, a saved back URL from onFindParameter sends the user back to the
        // calling page.
        if (getCachedObject(pageInfo, "backURL") != null)
            setPageForward(pageInfo, new PageForward((String) getCachedObject(pageInfo, "backURL"), true));
    }


    // Save any changed values to its proper objects
    protected Hashtable onSubmitForm(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();

        String oldUIUniqueID = (String) getUniqueUIDataSourceID(pageInfo);
        // The posted id has to equal the id from the last render; any other value means the form
        // came from an older table state and nothing is stored.
        String newUIUniqueID = request.getParameter("uniqueUIDataSourceID");
        int oldFirstRow = getFirstVisibleIndex(pageInfo);
        // A missing or non-numeric firstVisibleIndex throws NumberFormatException, which onEvent
        // turns into the error page.
        int newFirstRow = Integer.parseInt(request.getParameter("firstVisibleIndex"));
        Hashtable badData = new Hashtable();

        if (oldUIUniqueID.equals(newUIUniqueID)) {

            // A page change made in the browser is applied to the data source before the posted
            // values are stored.
            if (oldFirstRow != newFirstRow) {
                ((InitParametersUIDataSource) getUIDataSource(pageInfo)).setIndexOfFirstVisibleRow(newFirstRow);
                setFirstVisibleIndex(pageInfo, newFirstRow);
            }

            String paramMode = (String) getParamMode(pageInfo);

            // reset the flag
            InitParameters p = (InitParameters)getInitParameters(pageInfo);
            // The apply-to-both-modes flag is reset to false on every matching post before
            // super.onSubmitForm runs; applyChanges reads it later.
            p.setApplyToBothModes( false );
            badData = super.onSubmitForm(pageInfo);
            // Base-class errors are returned at once, and RAC validation is skipped.
            if( badData.size() > 0 ) return badData;


            // If event is showSql or apply, we do data validation
            String event = request.getParameter("event");
            // RAC validation runs only for the showSql and apply events; its messages are already
            // in the request when it fails.
            if (event.equals("showSql") || event.equals("apply")) {
                if( !validateData( pageInfo ) ) {
                    if( badData == null ) badData = new Hashtable();
                    badData.put("error", "validation error");
                }
            }


        } else {
            // A mismatched id gives a warning box and the "mismatch" key, so callers stop the
            // event.
            Hashtable msgBox = new Hashtable();
            ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                    (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                    : initParametersMsgClass).getName(), request.getLocale());
            msgBox.put("titleText", msgBundle.getString("WARNING"));
            msgBox.put("mainText",msgBundle.getString("MISMATCH_MSG"));
            request.setAttribute("msgBox", msgBox);
            request.setAttribute("messageType", "warning");

            if( badData == null ) badData = new Hashtable();
            badData.put("error", "mismatch");

        }

        return badData;

    }

    // validate RAC parameter constraints; warnings are only checked on apply
    protected boolean validateData( PageInfo pageInfo ){

        InitParametersPageBean iBean =
                (InitParametersPageBean) getPageBean( pageInfo );

        // Non-RAC databases pass without any checks.
        if( !iBean.getIsRAC() ) return true;


        Vector errorCodes = new Vector();
        Vector failedParamsV = new Vector();

        HttpServletRequest request = pageInfo.getServletRequest();
        InitParameters initParams = (InitParameters) getInitParameters(pageInfo);

        boolean warning = false;
        String messageType = "error";

        // The first pass checks errors only; warnings are checked in a second pass, and only for
        // apply when there were no errors, so errors always take precedence.
        initParams.validate( errorCodes, failedParamsV, warning );
        String event = request.getParameter("event");

        if( failedParamsV.size() == 0 && event.equals( "apply" ) ) {
            warning = true;
            initParams.validate( errorCodes, failedParamsV, warning );
            if( failedParamsV.size() > 0 )
                messageType = "warning";
        }

        if (failedParamsV.size() > 0) {
            Hashtable msgBox = new Hashtable();
            Hashtable msgUrls = new Hashtable();
            ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                    (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                    : initParametersMsgClass).getName(), request.getLocale());

            // Errors get the validation title; warnings get only the RAC constraint text.
            if( "error".equals( messageType ) ) {
                msgBox.put("titleText", msgBundle.getString("VALIDATIONERROR"));
                msgBox.put("mainText", msgBundle.getString("SQLERRORMSG"));
            } else msgBox.put("mainText", msgBundle.getString("RAC_CONSTRAINT_WARNING"));

            for (int i = 0; i < failedParamsV.size(); i++) {
                OneInitParameterAttribute param = (OneInitParameterAttribute) failedParamsV.elementAt(i);

                // Each error code is a bundle key for that parameter's message, and whereIs gives
                // the link that jumps to its row.
                msgBox.put(param.name, msgBundle.getString((String) errorCodes.elementAt(i)));
                Object link = whereIs(pageInfo, initParams, param);

                msgUrls.put(param.name, link);

            }

            request.setAttribute("msgBox", msgBox);
            request.setAttribute("msgUrls", msgUrls);
            request.setAttribute("messageType", messageType);

            // user hits Apply, but then step back to edit
            // page, so we have to save error message boxes
            iBean.setErrorMsgs( msgBox);
            iBean.setErrorUrls( msgUrls );
            iBean.setMessageType( messageType );
            return false;

        }

        return true;
    }



    // return the controller path
    protected String getControllerURI(PageInfo pageInfo) {
        String contextPath = pageInfo.getServletRequest().getContextPath();
        // With context path "/em" this returns "/em/console/database/instance/initParameters".
        return contextPath + controllerPath;
    }

    // return the given path prefixed with the context path
    protected String getAbsolutePath(PageInfo pageInfo, String relativePath) {
        String contextPath = pageInfo.getServletRequest().getContextPath();
        // Prefixes the path with the context path, so "/images/true.gif" becomes
        // "/em/images/true.gif".
        return contextPath + relativePath;
    }


    // sort
    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {
        Hashtable badData = onSubmitForm(pageInfo);
        if( badData != null && badData.size() > 0) return null;

        // Sorting reorders the rows, so a new id is issued before onSort; the returned view comes
        // from the request's pageName parameter.
        setUniqueUIDataSourceID(pageInfo);
        onSort(pageInfo);
        return pageInfo.getServletRequest().getParameter("pageName");
    }


    // goto
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException {
        Hashtable badData = onSubmitForm(pageInfo);
        if( badData != null && badData.size() > 0) return null;


        // Paging keeps the current id; the new first row is picked up by setRequestAttributes and
        // compared in the next onSubmitForm.
        onGoto(pageInfo);

        return pageInfo.getServletRequest().getParameter("pageName");
    }

    protected String handleShowSql(PageInfo pageInfo) throws ServletException, IOException {
        String returnURL = super.handleShowSql(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable msgBox = (Hashtable) request.getAttribute( "info" );
        // When the base class left an "info" attribute, the page shows the NOSQLCHANGE message
        // instead.
        if( msgBox != null ){
            ResourceBundle msgBundle = ResourceBundle.getBundle((initParametersMsgClass == null ?
                    (initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg"))
                    : initParametersMsgClass).getName(), request.getLocale());
            msgBox = new Hashtable();
            msgBox.put( "mainText", msgBundle.getString("NOSQLCHANGE"));
            request.setAttribute( "msgBox", msgBox );
            request.setAttribute( "messageType", "inf" );
        }
        return returnURL;
    }





   // override handleRequest to handle download file event
    public PageForward  handleRequest(String pageName,
                                Map contextParams,
                                Map requestParams,
                                ServletContext servletContext,
                                HttpServletRequest request,
                                HttpServletResponse response)
                  throws IOException, ServletException{
        // Only the exact, case-sensitive event "saveToFile" takes the download path; every other
        // event, and a missing one, goes through the base class.
        PageForward pg = null;

        String currentEvent = request.getParameter("event");

        if (currentEvent != null &&
            currentEvent.equals("saveToFile")) {
            pg = handleSaveToFile(pageName, contextParams,
                    requestParams,
                    servletContext,
                    request,
                    response);


        } else {

            pg = super.handleRequest(pageName, contextParams,
                    requestParams,
                    servletContext,
                    request,
                    response);


        }
        return pg;

    }



    // new method to handle file save
    protected PageForward handleSaveToFile(String pageName, Map contextParams,
                                     Map requestParams, ServletContext servletContext,
                                     HttpServletRequest request, HttpServletResponse response) {
        // A PageInfo is built here because this path skips the base class's request handling.
        PageInfo pageInfo = new PageInfo(pageName, contextParams, requestParams, servletContext, request, response);


        String contentType = request.getContentType();
        String cDispositionHead =  request.getHeader("Content-Disposition");
        InitParametersPageBean initParamsPageBean = (InitParametersPageBean) getBean(pageInfo);
        try {
              String downLoadFileName = "";
              // In the pattern, kk is the hour from 1 to 24, so a time just after midnight shows
              // as 24; the file name has the form init_yyyyMMdd_kkmm.ora.
              SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_kkmm");
              String dateStr = sdf.format(new Date());
              downLoadFileName = "init_"  + dateStr +".ora";

              String stringContents =
                   new String(((InitParameters) initParamsPageBean.getInitParameters()).getInitOraStr("\n"));

              // Empty parameter text falls back to the normal page instead of sending an empty
              // file.
              if (stringContents == null || stringContents.length() == 0) {
                  return super.handleRequest(pageName, contextParams,
                      requestParams,
                      servletContext,
                      request,
                      response);
              }


              PrintWriter out = response.getWriter();
              response.setContentType("application/text/plain");
              // The attachment header makes the browser save the text under the generated file
              // name.
              response.setHeader("Content-Disposition", "attachment;filename="+ downLoadFileName);
              out.write(stringContents);
              out.flush();
              out.close();
              // Null because the response body has already been written.
              return null;
          }  catch (Exception e) {
              // On any exception the message goes into an "errors" attribute and the method
              // returns null.
              String errorMessageText = e.getMessage();
              Hashtable inputs = new Hashtable();
              inputs.put("titleText", "error");
              inputs.put("mainText", errorMessageText);
              request.setAttribute("errors", inputs);
        }

        return null;
    }


    public static final void logStackTrace(Throwable t) {
      // The full trace is written into a string so it is logged as one error entry.
      StringWriter sw = new StringWriter(1000);
      PrintWriter pw = new PrintWriter(sw);
      t.printStackTrace(pw);

      // log every exception as an error
      s_log.error(sw.toString());

    }

    public static EMDClient getEmdClient(HttpServletRequest request,
                                         ServletContext servletContext,
                                         String targetName, String targetType) {
        // Locates the agent URL for the target and type, logs it at debug level and creates a
        // remote client for it.
        String emd = EMDLocator.locateEMD(servletContext, request, targetName, targetType);
        s_log.debug("getEmdClient: emd = " + emd);
        return EMDClient.createRemoteEMDClient(emd);
    }


    //
    // This utility function is used to load the class and safely throws up only an unlikely
    // NoClassDefFoundError exception.
    //
    static Class loadClass(String className) {
        try {
            // ClassNotFoundException is turned into NoClassDefFoundError, an Error, so the lazy
            // loading expressions need no catch block.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
