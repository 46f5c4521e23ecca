package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sqlhist.SqlHistoryBean;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.RingBuffer;

import org.apache.log4j.Category;

/**
 * Controller for the SQL history page.
 * 
 */

public class SqlHistoryController extends BaseController {
    // logger for SqlHistoryController.
    private static Category s_log = Category
            .getInstance("em.db.adm.inst.sqlhist");

    // ////////////////////////////////////////////////////////////////////////
    //
    // Overriding methods from BaseController
    //

    /**
     * Overriding BaseController.getDefaultPage(PageInfo)
     * 
     * @see BaseController#getDefaultPage(PageInfo)
     */
    protected String getDefaultPage(PageInfo pageInfo) {
        return "/database/instance/sqlhist/sqlHistory";
    }

    /**
     * Overriding BaseController.getBeanClass(PageInfo)
     * 
     * @see BaseController#getBeanClass(PageInfo)
     */
    protected Class getBeanClass(PageInfo pageInfo) {
        return SqlHistoryBean_CLASS == null
                ? (SqlHistoryBean_CLASS = loadClass("oracle.sysman.emo.perf.bean.sqlhist.SqlHistoryBean"))
                : SqlHistoryBean_CLASS;
    }

    /**
     * Overriding BaseController.getDefaultBeanName(PageInfo)
     * 
     * @see BaseController#getDefaultBeanName(PageInfo)
     */
    protected String getDefaultBeanName(PageInfo pageInfo) {
        return "sqlHistoryBean";
    }

    /**
     * Overriding BaseController.saveCurrentURL(PageInfo)
     * 
     * @see BaseController#saveCurrentURL(PageInfo)
     */
    protected void saveCurrentURL(PageInfo pageInfo) {
        // the current URL is not saved for this page
    }


    /**
     * Overriding BaseController.setRequestAttributes(PageInfo)
     * 
     * @see BaseController#setRequestAttributes(PageInfo)
     */
    protected void setRequestAttributes(PageInfo pageInfo) {
        super.setRequestAttributes(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        // Makes sure a session exists before the bean is looked up in it or created.
        request.getSession(true);

        // Add resource bundle for this page
        ResourceBundle dbMsgBundle = NLSUtil.getBundle(
                (DBMsg_CLASS == null
                        ? (DBMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                        : DBMsg_CLASS).getName(),
                request);
        BundleDataObject dbMsgBundleDataObject = new BundleDataObject(
                dbMsgBundle);
        request.setAttribute("DBMsgBundle", dbMsgBundleDataObject);

        // Add resource bundle for this page
        ResourceBundle topConsumersBundle = NLSUtil.getBundle(
                (TopConsumersMsg_CLASS == null
                        ? (TopConsumersMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg"))
                        : TopConsumersMsg_CLASS).getName(),
                request);
        BundleDataObject topConsumersBundleDataObject = new BundleDataObject(
                topConsumersBundle);
        request.setAttribute("TopConsumersBundle",
                topConsumersBundleDataObject);

        // State
        SqlHistoryBean bean = getSqlHistoryBean(pageInfo);

        // Setting the show/hide bind vars parameter
        if (request.getParameter("showBindVars") != null) {
            bean.setShowBindVariables(true);
        } else {
            bean.setShowBindVariables(false);
        }
        String pageNum = request.getParameter("pageNum");
        // A missing page number defaults to the first page so that the refresh link always carries
        // one.
        if (pageNum == null) {
            pageNum = "1";
        }
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        String viewType = bean.getViewChoice();
        // If either target or type is missing, both are blanked, so the links never carry just one
        // of them.
        if ((target == null) || (type == null)) {
            target = "";
            type = "";
        }

        String refreshUrl = LinkingUtil.getSqlHistoryURL(
                request.getContextPath(), "doLoad", target, type, viewType,
                pageNum);

        // sql history may contain bind variables, if so we need to preserve
        // this for refresh
        if (bean.getShowBindVariables()) {
            // The refresh link must carry the flag again. Otherwise, the next request would find
            // no showBindVars parameter and switch bind variables off.
            refreshUrl = refreshUrl + "&showBindVars=true";
        }
        TimeUtil.setRefreshTime(request, new java.util.Date(), refreshUrl);

        // Indicate whether an SQL trace session can be enabled
        boolean sqlTraceEnabled = (bean.getRepositoryNotSelected() && (bean
                .getConnection() != null));

        request.setAttribute("showSqlTraceButtons", new Boolean(
                sqlTraceEnabled));
        if (sqlTraceEnabled) {
            EMConnection emc = bean.getConnection();
            // The trace link depends on the database version. Releases from 10 onward use a
            // different enable link from earlier ones.
            if (emc.isVersionEqualOrHigher("10")) {
                // 10g and higher way of enabling SQL tracing
                request
                        .setAttribute("enableSqlTrace", LinkingUtil
                                .getSQLTraceEnable10g(request.getContextPath(),
                                        target, type, emc.getSID(), emc
                                                .getSessionSerialNumber(),
                                        refreshUrl));
            } else {
                // pre 10g way of enabling SQL tracing
                request
                        .setAttribute("enableSqlTrace", LinkingUtil
                                .getSQLTraceEnablePre10g(request
                                        .getContextPath(), target, type, emc
                                        .getSID(), emc
                                        .getSessionSerialNumber(), refreshUrl));
            }
            request.setAttribute("disableSqlTrace", LinkingUtil
                    .getSQLTraceDisable(request.getContextPath(), target, type,
                            emc.getSID(), emc.getSessionSerialNumber(),
                            refreshUrl));

        }
    }

    /**
     * Overriding BaseController.getPageHeader(PageInfo)
     * 
     * @see BaseController#getPageHeader(PageInfo)
     */
    protected String getPageHeader(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle dbMsgBundle = NLSUtil.getBundle(
                (DBMsg_CLASS == null
                        ? (DBMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                        : DBMsg_CLASS).getName(),
                request);
        return dbMsgBundle.getString("EM_SQL_HISTORY");
    }

    /**
     * Get the sqlHistoryBean
     * 
     * @param pageInfo
     *            session and request information
     * @return the SqlHistoryBean
     */
    protected SqlHistoryBean getSqlHistoryBean(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();

        request.getSession(true);

        // The bean must exist in the session to be referenced by the jsp
        SqlHistoryBean bean = (SqlHistoryBean) getCachedObject(pageInfo,
                getDefaultBeanName(pageInfo));
        if (bean == null) {
            // Fetch bean from cache, or create a new one if it doesn't exist
            bean = (SqlHistoryBean) getBean(pageInfo);
        }
        return bean;
    }

    /**
     * Handling event raised by button on page
     * 
     * @param event
     *            the id of the button being pressed
     * @param pageInfo
     *            object holding page information
     * @return the forwarding path to the next page
     */
    protected String onEvent(String event, PageInfo pageInfo)
            throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();

        // Every event returns the default page. Only "clear" changes state first, and switching
        // bind variables relies on setRequestAttributes reading the parameter.
        if ((event == null) || event.equals("")) {
            // Doing Nothing
            return getDefaultPage(pageInfo);
        }

        else if (event.equals("clear")) {
            // Clear button pressed
            getSqlHistoryBean(pageInfo).clearSqlHistory();
            return getDefaultPage(pageInfo);
        }

        else if (event.equals("switchBindVars")) {
            // toggle show/hide bind vars radio/hnk button pressed
            return getDefaultPage(pageInfo);
        }

        // any other event
        else
        {
            return getDefaultPage(pageInfo);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see oracle.sysman.db.adm.BaseController#getNewBean(oracle.sysman.emSDK.svlt.PageInfo,
     *      java.lang.String)
     */
    protected Object getNewBean(PageInfo pageInfo, String key) {
        HttpServletRequest request = pageInfo.getServletRequest();

        SqlHistoryBean bean = null;

        try {
            String viewChoice = request.getParameter("viewChoice");
            bean = (SqlHistoryBean) getBeanClass(pageInfo).newInstance();
            // The view choice is applied after the generic bean properties, so the viewChoice
            // parameter takes precedence over any value those properties set.
            setBeanProperties(pageInfo, bean);
            bean.setViewChoice(viewChoice);
            if (bean.getRealTimeSelected()) {
                // real-time view
                EMConnection emc = getRealTimeConnection(pageInfo, bean);
                bean.initialize(emc);
            } else if (bean.getRepositorySelected()) {
                // repository view
                bean.setupConnection(null);
                // In case of repository view, no need to instantiate
                // sqlHistoryQueue, so just instantiate a zero-length queue
                bean.init(new RingBuffer(0));
            } else {
                EMConnection emc = getEMConnection(pageInfo);
                // context/collated view
                bean.initialize(emc);
            }
        } catch (Exception exc) {

            s_log.error(exc, exc);

        }

        return bean;
    }

    /*
     * Get the real-time connection to the target instance.
     * 
     * @param pageInfo the session and request information
     * 
     * @param bean the session and request information
     * 
     * @return the real-time connection
     */
    protected EMConnection getRealTimeConnection(PageInfo pageInfo,
            SqlHistoryBean bean) {
        EMConnection emc = null;
        try {
            MetricCollectorTarget mcTarget = DBUtil.getCollectorTarget(
                    pageInfo.getServletRequest(), bean.getTargetName(), bean
                            .getTargetType(), false);
            // With no collector target, this returns a null connection. The real-time bean is then
            // initialised with null.
            if (mcTarget != null) {
                // Obtain a real-time connection from the target to be used for
                // SQLHistory.
                emc = (EMConnection) mcTarget.getConnection(null);
            }

        } catch (Exception exc) {
            s_log.error(exc, exc);
        }
        return emc;
    }

    /**
     * Return the path used in navigation
     * 
     * @param pageInfo
     *            session and request information
     * @return href/title pairs for navigation path
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        Vector vect = new Vector();
        ResourceBundle rb = ResourceBundle.getBundle(
                (DBMsg_CLASS == null
                        ? (DBMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                        : DBMsg_CLASS).getName(),
                request.getLocale());
        String pageNum = request.getParameter("pageNum");
        if (pageNum == null) {
            pageNum = "1";
        }
        // A page number that is not numeric throws NumberFormatException here. No check is made
        // before parsing.
        int pageN = Integer.parseInt(pageNum);
        DBMonitoringLinkFactory.addTargetLinks(pageInfo, vect, pageN);
        DBMonitoringLinkFactory.addPlainTextLink(pageInfo, vect, rb
                .getString("EM_SQL_HISTORY"));
        Link[] links = new Link[vect.size()];
        vect.copyInto(links);
        return links;

    }

    // Return target name and type arguments for a dynamic link
    private String getTargetInfoForLink(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String targetInfo = "";
        String targetName = request.getParameter("target");
        String typeName = request.getParameter("type");
        if ((targetName != null) && (typeName != null)) {
            targetInfo = "&target=" + targetName + "&type=" + typeName;
        }
        return targetInfo;

    }

    /**
     * 
     * @see oracle.sysman.emSDK.svlt.PageController#handleRequest(java.lang.String,
     *      java.util.Map, java.util.Map, javax.servlet.ServletContext,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public PageForward handleRequest(String pageName, Map parametersMap,
            Map innerContentMap, ServletContext servletContext,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        String method = request.getParameter("event");

        // Save-to-file is taken out before BaseController's handling, because it writes a file
        // download instead of forwarding to the page.
        if (method != null && method.equals("saveToFile")) {
            return handleSaveToFile(pageName, parametersMap, innerContentMap,
                    servletContext, request, response);
        }
        return super.handleRequest(pageName, parametersMap, innerContentMap,
                servletContext, request, response);
    }

    private PageForward handleSaveToFile(String pageName, Map parametersMap,
            Map innerContentMap, ServletContext servletContext,
            HttpServletRequest request, HttpServletResponse response) {

        PageInfo pageInfo = new PageInfo(pageName, parametersMap,
                innerContentMap, servletContext, request, response);
        SqlHistoryBean bean = getSqlHistoryBean(pageInfo);
        String buffer = bean.getSaveToFileBuffer();
        // An empty buffer shows an information message on the normal page instead of producing an
        // empty file.
        if (buffer == null || buffer.length() == 0) {
            // tell the user there are no statements to save
            ResourceBundle rb = ResourceBundle.getBundle(
                    (DBMsg_CLASS == null
                            ? (DBMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                            : DBMsg_CLASS).getName(),
                    request.getLocale());
            Hashtable table = new Hashtable();
            String mainText = rb.getString("NO_SQL_STMTS_TO_SAVE");
            String titleText = rb.getString("INFORMATION");
            table.put("titleText", titleText);
            table.put("mainText", mainText);
            request.setAttribute("info", table);
            try {
                return super.handleRequest(pageName, parametersMap,
                        innerContentMap, servletContext, request, response);
            } catch (Exception IOE) {
                // If showing the message fails, the error is only logged, and execution falls
                // through to write the file anyway.
                s_log.error(IOE, IOE);
            } // end of try-catch

        } // end of if
        // The file name carries the current time in milliseconds to keep successive downloads
        // apart.
        return super.handleSaveToFileHelper("sql_buffer_"
                + (new java.util.Date().getTime()) + ".html", bean
                .getSaveToFileBuffer(), pageName, parametersMap,
                innerContentMap, servletContext, request, response);
    } // end of handleSaveToFile

    /**
     * Loads the named class, rethrowing a missing class as
     * NoClassDefFoundError.
     * 
     * @param className
     *            String containing the fully qualified name.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ncdfe) {
            throw new NoClassDefFoundError(ncdfe.getMessage());
        }
    }

    static Class SqlHistoryBean_CLASS;

    static Class DBMsg_CLASS;

    static Class TopConsumersMsg_CLASS;

}
