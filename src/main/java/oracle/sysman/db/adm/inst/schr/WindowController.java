/*
 * Drives the pages for creating, copying, editing, viewing, deleting, opening and closing a
 * database scheduler window, turning each request's "event" parameter into a page name or a
 * forward. A Window admin object is kept in the controller cache under "scheduleBean";
 * getWindowBean reuses it across requests and, when it is absent, builds it through getNewBean
 * according to the event, then records a numeric mode. Events that begin a new task call resetBean
 * first, so the next getWindowBean builds a fresh object. Form posts pass through onSubmitForm,
 * which also binds schedule fields into the window's DBScheduleBean. Side trips to resource plans,
 * schedules and time zones carry a return URL that reloads this controller with the cached bean.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.DBScheduleBean;
import oracle.sysman.emo.adm.instance.scheduler.Schedule;
import oracle.sysman.emo.adm.instance.scheduler.Window;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;

public class WindowController extends DBController {
    /**
     * Help topics used below follow the pattern prefix + page key + suffix, for example
     * "oemdba_consens_" + "windowpage" + "_page".
     */
    private static final String HELP_PREFIX = "oemdba_consens_";
    private static final String HELP_SUFFIX = "_page";
    private static final String SEL_TZ_DEST = "javascript:lovSelectReload(window.opener, window.opener.document.winForm.startTimeZoneSB, 'winForm')";

    // Lazily resolved classes for resource bundle and admin object lookups
    static Class windowMsgClass;
    static Class dbObjectMsgClass;
    static Class sdkUiMsgClass;
    static Class windowClass;

    /**
     * Form page used for create, create-like and edit; view uses getViewPage instead.
     */
    @Override
    protected String getDefaultPage() {
        return "/database/instance/scheduler/windowPage";
    }

    private String getViewPage() {
        return "/database/instance/scheduler/windowView";
    }

    /**
     * Runs on every render: message bundles are resolved once per class and then re-bound per
     * request for the client locale, and "defaultDest" points forms back at the URI of this
     * request.
     */
    @Override
    protected void setRequestAttributes(final PageInfo pageInfo) {
        super.setRequestAttributes(pageInfo);
        final HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle((WindowController.windowMsgClass != null) ? WindowController.windowMsgClass.getName() : (WindowController.windowMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowMsg")).getName(), request)));
        request.setAttribute("DBObjectMsgBundle", new BundleDataObject(NLSUtil.getBundle((WindowController.dbObjectMsgClass != null) ? WindowController.dbObjectMsgClass.getName() : (WindowController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), request)));
        request.setAttribute("defaultDest", request.getRequestURI());
        request.setAttribute("scheduleBundle", new BundleDataObject(NLSUtil.getBundle((WindowController.sdkUiMsgClass != null) ? WindowController.sdkUiMsgClass.getName() : (WindowController.sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")).getName(), request)));
        // The request attribute "scheduleBean" holds the window's DBScheduleBean, while the cache
        // key of the same name holds the Window itself; when no window could be loaded, the
        // schedule, named-schedule and time-zone attributes are all left unset.
        final Window windowBean = this.getWindowBean(pageInfo);
        if (windowBean != null) {
            request.setAttribute("scheduleBean", this.getScheduleBean(pageInfo));
        }
        final String pageName = request.getParameter("pageName");
        // The schema-object picker page needs to know which opener field receives the chosen
        // schedule name.
        if (pageName != null && pageName.equals("/database/schema/selectSchemaObjectPage")) {
            request.setAttribute("selectSchemaObjectDestination", this.getDestSchemaObjectDestination());
        }
        // Named-schedule details are fetched only for a NAMED schedule type; a load failure leaves
        // "viewSchedBean" null and fills "errors" through getNamedScheduleBean.
        if (windowBean != null && "NAMED".equals(windowBean.getScheduleType())) {
            request.setAttribute("viewSchedBean", this.getNamedScheduleBean(pageInfo));
        }
        // Cancel from the schedule picker reloads this controller, keeping target, type and oname
        // from the request so the cached window is shown again.
        request.setAttribute("selectScheduleCancelURL", ParamUtil.appendParams("/em/console/database/instance/schr/window?event=reload", "target,type,oname", request));
        if (windowBean != null) {
            request.setAttribute("selectTimeZoneURL", windowBean.getSelectTimeZoneURL(pageInfo));
        }
    }

    /**
     * Returns the cached window or builds one, and re-caches it on every call. A null result means
     * getNewBean failed and has already stored an "errors" table on the request.
     */
    private Window getWindowBean(final PageInfo pageInfo) {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        Window objectForCreate = (Window)this.getCachedObject(pageInfo, "scheduleBean");
        if (objectForCreate == null) {
            objectForCreate = this.getNewBean(pageInfo);
            if (objectForCreate == null) {
                return null;
            }
        }
        this.setCachedObject(pageInfo, "scheduleBean", objectForCreate);
        // Mode follows the event: create and createLike give 0, edit 1, view 2, delete 3, open 4,
        // close 5. Any other event, such as reload or doSubmit, keeps the mode already on the
        // cached bean, which is how reload later tells the view page from the edit page.
        final String event = servletRequest.getParameter("event");
        if ("create".equals(event)) {
            objectForCreate.setMode(0);
        }
        else if ("createLike".equals(event)) {
            objectForCreate.setMode(0);
        }
        else if ("view".equals(event)) {
            objectForCreate.setMode(2);
        }
        else if ("edit".equals(event)) {
            objectForCreate.setMode(1);
        }
        else if ("delete".equals(event)) {
            objectForCreate.setMode(3);
        }
        else if ("open".equals(event)) {
            objectForCreate.setMode(4);
        }
        else if ("close".equals(event)) {
            objectForCreate.setMode(5);
        }
        return objectForCreate;
    }

    /**
     * Builds the Window for the current event; the event parameter must be present. Only create,
     * createLike, edit and view call initialize() on the object they return; every other event
     * loads the named window without initializing it.
     */
    private Window getNewBean(final PageInfo pageInfo) {
        Window objectForCreate = null;
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        final String event = servletRequest.getParameter("event");
        try {
            // A brand-new window is created through the factory and initialized with the
            // connection and the client locale.
            if (event.equals("create")) {
                objectForCreate = (Window)AdminObjectFactory.getObjectForCreate((WindowController.windowClass != null) ? WindowController.windowClass.getName() : (WindowController.windowClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.Window")).getName());
                objectForCreate.setEMConnection(this.getEMConnection(pageInfo));
                objectForCreate.setLocale(NLSUtil.getClientLocale(servletRequest));
                objectForCreate.initialize();
            }
            else if (event.equals("createLike")) {
                final AdminObjectContext adminObjectContext = new AdminObjectContext();
                final String name = servletRequest.getParameter("oname");
                final Window existingObject = (Window)AdminObjectFactory.getExistingObject((WindowController.windowClass != null) ? WindowController.windowClass.getName() : (WindowController.windowClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.Window")).getName(), name, adminObjectContext, false);
                existingObject.setEMConnection(this.getEMConnection(pageInfo));
                existingObject.initialize();
                (objectForCreate = (Window)AdminObjectFactory.getObjectForCreateLike((WindowController.windowClass != null) ? WindowController.windowClass.getName() : (WindowController.windowClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.Window")).getName(), adminObjectContext, existingObject)).setEMConnection(this.getEMConnection(pageInfo));
                objectForCreate.setLocale(NLSUtil.getClientLocale(servletRequest));
                objectForCreate.setName("");
            }
            else if (event.equals("edit") || event.equals("view")) {
                final AdminObjectContext adminObjectContext = new AdminObjectContext();
                final String name = servletRequest.getParameter("oname");
                (objectForCreate = (Window)AdminObjectFactory.getExistingObject((WindowController.windowClass != null) ? WindowController.windowClass.getName() : (WindowController.windowClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.Window")).getName(), name, adminObjectContext, false)).setEMConnection(this.getEMConnection(pageInfo));
                objectForCreate.setLocale(NLSUtil.getClientLocale(servletRequest));
                objectForCreate.initialize();
            }
            else {
                final AdminObjectContext adminObjectContext = new AdminObjectContext();
                final String name = servletRequest.getParameter("oname");
                (objectForCreate = (Window)AdminObjectFactory.getExistingObject((WindowController.windowClass != null) ? WindowController.windowClass.getName() : (WindowController.windowClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.Window")).getName(), name, adminObjectContext, false)).setEMConnection(this.getEMConnection(pageInfo));
                objectForCreate.setLocale(NLSUtil.getClientLocale(servletRequest));
            }
        }
        catch (AdminObjectException ex) {
            final Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
            final ResourceBundle bundle = NLSUtil.getBundle((WindowController.dbObjectMsgClass != null) ? WindowController.dbObjectMsgClass.getName() : (WindowController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), servletRequest);
            hashtable.put("titleText", bundle.getString("SQL_ERROR"));
            hashtable.put("mainText", new StringBuffer().append(bundle.getString("FAILED_TO_INITIALIZE")).append(ex.getMessage()).toString());
            servletRequest.setAttribute("errors", hashtable);
        }
        // Runs whether or not the load succeeded; the cancel URL is kept only when it is a local
        // path, otherwise null is cached.
        this.setCachedObject(pageInfo, "cancelURL", localURL(servletRequest.getParameter("cancelURL")));
        return objectForCreate;
    }

    @Override
    protected Object getMainBean(final PageInfo pageInfo) {
        return this.getWindowBean(pageInfo);
    }

    /**
     * Used by the schedule helpers below and resolves to the same cached window as getMainBean.
     */
    protected Object getBean(final PageInfo pageInfo) {
        return this.getWindowBean(pageInfo);
    }

    /**
     * Binds the posted form, lets the schedule bean process its own navigation parameters, and
     * then shows the time-zone picker, whose selection reloads the startTimeZoneSB field of the
     * opener's winForm.
     */
    @Override
    protected String handleGoto(final PageInfo pageInfo) throws ServletException, IOException {
        this.onSubmitForm(pageInfo);
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        this.getWindowBean(pageInfo).getScheduleBean().handleNavigation(pageInfo);
        servletRequest.setAttribute("tzFormDest", "window");
        servletRequest.setAttribute("selectTimeZoneDest", "javascript:lovSelectReload(window.opener, window.opener.document.winForm.startTimeZoneSB, 'winForm')");
        return "database/instance/scheduler/schedule/selectTimeZone";
    }

    /**
     * Dispatches on the event name. A returned page is rendered; null means either a PageForward
     * was set or the event changed state without choosing a page. Events that start a new task
     * call resetBean before anything reads the window, so a bean left from an earlier window is
     * never reused.
     */
    protected String onEvent(final String event, final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        Object page = null;
        if (event.equals("cancel")) {
            this.resetBean(pageInfo);
            page = this.onCancel(pageInfo);
        }
        else if (event.equals("create") || event.equals("createLike") || event.equals("edit")) {
            this.resetBean(pageInfo);
            Help.setHelpTopic(servletRequest, "oemdba_consens_windowpage_page");
            page = this.getDefaultPage();
        }
        else if (event.equals("view")) {
            this.resetBean(pageInfo);
            servletRequest.setAttribute("viewBean", this.getWindowBean(pageInfo));
            Help.setHelpTopic(servletRequest, "oemdba_consens_windowview_page");
            page = this.getViewPage();
        }
        else if (event.equals("delete")) {
            this.resetBean(pageInfo);
            page = this.onDelete(pageInfo);
        }
        else if (event.equals("doDelete")) {
            page = this.onDoDelete(pageInfo);
        }
        else if (event.equals("changeRepeatType") || event.equals("changeMonthInYear") || event.equals("removeDateInYear") || event.equals("addRows")) {
            this.onSubmitForm(pageInfo);
            Help.setHelpTopic(servletRequest, "oemdba_consens_windowpage_page");
            page = this.getDefaultPage();
        }
        else if (event.equals("changeScheduleType")) {
            this.onSubmitForm(pageInfo);
            this.onChangeScheduleType(pageInfo);
            Help.setHelpTopic(servletRequest, "oemdba_consens_windowpage_page");
            page = this.getDefaultPage();
        }
        else if (event.equals("createResourcePlan")) {
            this.onSubmitForm(pageInfo);
            final String windowPath = new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/window").toString();
            final HashMap<String, String> reloadParams = new HashMap<String, String>();
            reloadParams.put("event", "reload");
            final String reloadURL = URLUtil.getURL(windowPath, reloadParams);
            final String returnURL = ParamUtil.appendParams(reloadURL, "target,type,oname", servletRequest);
            final String planPath = new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/rsrcpln").toString();
            final HashMap<String, String> targetParams = new HashMap<String, String>();
            targetParams.put("otype", "RESOURCE_PLAN");
            targetParams.put("event", "create");
            targetParams.put("cancelURL", returnURL);
            this.setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(URLUtil.getURL(planPath, targetParams), "target,type", servletRequest), true));
        }
        else if (event.equals("viewResourcePlan")) {
            this.onSubmitForm(pageInfo);
            final String resourcePlan = servletRequest.getParameter("resourcePlan");
            final String windowPath = new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/window").toString();
            final HashMap<String, String> reloadParams = new HashMap<String, String>();
            reloadParams.put("event", "reload");
            final String reloadURL = URLUtil.getURL(windowPath, reloadParams);
            final String returnURL = ParamUtil.appendParams(reloadURL, "target,type,oname", servletRequest);
            final String planPath = new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/rsrcpln").toString();
            final HashMap<String, String> targetParams = new HashMap<String, String>();
            targetParams.put("oname", resourcePlan);
            targetParams.put("otype", "RESOURCE_PLAN");
            targetParams.put("event", "view");
            targetParams.put("cancelURL", returnURL);
            this.setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(URLUtil.getURL(planPath, targetParams), "target,type", servletRequest), true));
        }
        else if (event.equals("reload")) {
            this.setCachedObject(pageInfo, "cancelURL", ParamUtil.appendParams("/em/console/database/instance/schr/windows?event=doLoad", "target,type", servletRequest));
            if (this.getWindowBean(pageInfo).getMode() == 2) {
                final String helpTopic = "oemdba_consens_windowview_page";
                Help.setHelpTopic(servletRequest, helpTopic);
                page = this.getViewPage();
            }
            else {
                final String helpTopic = "oemdba_consens_windowpage_page";
                Help.setHelpTopic(servletRequest, helpTopic);
                page = this.getDefaultPage();
            }
        }
        else if (event.equals("open")) {
            this.resetBean(pageInfo);
            page = this.onOpen(pageInfo);
        }
        else if (event.equals("close")) {
            this.resetBean(pageInfo);
            page = this.onClose(pageInfo);
        }
        else if (event.equals("doOpen")) {
            final Hashtable errors = super.onSubmitForm(pageInfo);
            if (errors != null && !errors.isEmpty()) {
                servletRequest.setAttribute("errors", errors);
                Help.setHelpTopic(servletRequest, "oemdba_consens_openwindow_page");
                page = "/database/instance/scheduler/openWindow";
            }
            else {
                page = this.onDoOpen(pageInfo);
            }
        }
        else if (event.equals("doClose")) {
            page = this.onDoClose(pageInfo);
        }
        else if (event.equals("selectSchemaAndObject")) {
            this.onSubmitForm(pageInfo);
            page = this.onSelectSchemaAndObjectName(pageInfo);
        }
        else if (event.equals("searchSchemaObject")) {
            page = this.onSelectSchemaObject(pageInfo);
        }
        else if (event.equals("setSchedule")) {
            final SchemaObjectUIDataSource schemaObjectUIDataSource = this.getWindowBean(pageInfo).getSchemaObjectUIDataSource();
            final int row = schemaObjectUIDataSource.getIndexOfFirstVisibleRow() + Integer.parseInt(servletRequest.getParameter("schemaObjectUIDataSource:selected"));
            final String scheduleName = new StringBuffer().append(schemaObjectUIDataSource.getDataAt(row, 0)).append(".").append(schemaObjectUIDataSource.getDataAt(row, 1)).toString();
            // Cached named-schedule details are dropped only when a different schedule is chosen,
            // so choosing the same one keeps them.
            if (!scheduleName.equals(this.getWindowBean(pageInfo).getScheduleName())) {
                this.getWindowBean(pageInfo).resetNamedSchedule();
            }
            this.getWindowBean(pageInfo).setScheduleName(scheduleName);
        }
        else if (event.equals("createSchedule")) {
            this.onSubmitForm(pageInfo);
            this.getWindowBean(pageInfo).resetSchemaObjectDS();
            final String windowPath = new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/window").toString();
            final HashMap<String, String> reloadParams = new HashMap<String, String>();
            reloadParams.put("event", "reload");
            final String reloadURL = URLUtil.getURL(windowPath, reloadParams);
            final String returnURL = ParamUtil.appendParams(reloadURL, "target,type,oname", servletRequest);
            final String schedulePath = new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/schedule").toString();
            final HashMap<String, String> targetParams = new HashMap<String, String>();
            targetParams.put("event", "do_create");
            targetParams.put("cancelURL", returnURL);
            this.setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(URLUtil.getURL(schedulePath, targetParams), "target,type", servletRequest), true));
        }
        else if ("doSubmit".equals(event)) {
            this.onSubmitForm(pageInfo);
        }
        else if ("changeTZSearch".equals(event)) {
            this.onSubmitForm(pageInfo);
            this.getWindowBean(pageInfo).getScheduleBean().setTimeZoneSearch(true);
            servletRequest.setAttribute("tzFormDest", "window");
            servletRequest.setAttribute("selectTimeZoneDest", "javascript:lovSelectReload(window.opener, window.opener.document.winForm.startTimeZoneSB, 'winForm')");
            page = "database/instance/scheduler/schedule/selectTimeZone";
        }
        else if ("selectTimeZone".equals(event)) {
            servletRequest.setAttribute("tzFormDest", "window");
            servletRequest.setAttribute("selectTimeZoneDest", "javascript:lovSelectReload(window.opener, window.opener.document.winForm.startTimeZoneSB, 'winForm')");
            page = "database/instance/scheduler/schedule/selectTimeZone";
        }
        else if ("icalRefresh".equals(event)) {
            this.onSubmitForm(pageInfo);
            this.getScheduleBean(pageInfo).initICalDates();
        }
        return (String)page;
    }

    /**
     * The new type is stored on the window before the base binding runs; for NAMED the request is
     * also bound into the schedule bean, and any binding errors go into the table returned by the
     * base binding.
     */
    private void onChangeScheduleType(final PageInfo pageInfo) {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        final String scheduleType = servletRequest.getParameter("scheduleType");
        this.getWindowBean(pageInfo).setScheduleType(scheduleType);
        final Hashtable errors = super.onSubmitForm(pageInfo);
        if (scheduleType != null && scheduleType.equals("NAMED")) {
            final DBScheduleBean scheduleBean = this.getScheduleBean(pageInfo);
            BeanUtils.setPropertiesFromRequest(scheduleBean, servletRequest, errors);
            scheduleBean.bindData(pageInfo);
        }
    }

    /**
     * Builds the breadcrumb: the target links, then the windows list, then the current window
     * titled by its header with no destination. The delete confirmation gets no breadcrumb and
     * returns null.
     */
    @Override
    public Link[] getNavigatorPath(final PageInfo pageInfo) {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        final Vector<Link> vector = new Vector<Link>();
        final String event = servletRequest.getParameter("event");
        if (event != null && event.equals("delete")) {
            return null;
        }
        // Links are gathered into a Vector and copied into an array whose length is the number of
        // links added.
        DBObjectLinkFactory.addTargetLinks(pageInfo, vector);
        final Link link = new Link();
        link.setName("Windows");
        link.setDestination(ParamUtil.appendParams("/em/console/database/instance/schr/windows?event=doLoad", "target,type", servletRequest));
        link.setText(NLSUtil.getBundle((WindowController.windowMsgClass != null) ? WindowController.windowMsgClass.getName() : (WindowController.windowMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowMsg")).getName(), servletRequest).getString("WINDOWS"));
        vector.addElement(link);
        final Link windowLink = new Link();
        windowLink.setName("Window");
        windowLink.setDestination("");
        windowLink.setText(this.getPageHeader(pageInfo));
        vector.addElement(windowLink);
        final Link[] array = new Link[vector.size()];
        vector.copyInto(array);
        return array;
    }

    /**
     * Loads or builds the window as a side effect when nothing is cached.
     */
    protected String getPageHeader(final PageInfo pageInfo) {
        return this.getWindowBean(pageInfo).getHeader();
    }

    /**
     * Clearing the cached window forces the next getWindowBean call to rebuild it from the current
     * event.
     */
    @Override
    protected void resetBean(final PageInfo pageInfo) {
        super.resetBean(pageInfo);
        this.setCachedObject(pageInfo, "scheduleBean", null);
    }

    /**
     * Shows the delete confirmation. The "SURE_DELETE" pattern is filled with {0} as the localized
     * word for window and {1} as the window name. The confirm link carries the name as oname so
     * doDelete can load the same window.
     */
    protected String onDelete(final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        final ResourceBundle bundle = NLSUtil.getBundle((WindowController.dbObjectMsgClass != null) ? WindowController.dbObjectMsgClass.getName() : (WindowController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), servletRequest);
        final String string = NLSUtil.getBundle((WindowController.windowMsgClass != null) ? WindowController.windowMsgClass.getName() : (WindowController.windowMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowMsg")).getName(), servletRequest).getString("WINDOW");
        final String name = this.getWindowBean(pageInfo).getName();
        final MessageFormat messageFormat = new MessageFormat(bundle.getString("SURE_DELETE"));
        final String format = messageFormat.format(new Object[] { string, name });
        final Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
        hashtable.put("titleText", bundle.getString("CONFIRMATION"));
        hashtable.put("msgText", format);
        servletRequest.setAttribute("msgTable", hashtable);
        servletRequest.setAttribute("deleteURL", ParamUtil.appendParams(new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/window?event=doDelete&oname=").append(name).toString(), "target,type", servletRequest));
        // Back goes to the cancel URL only when it is a local path; otherwise null is set.
        servletRequest.setAttribute("backURL", localURL(servletRequest.getParameter("cancelURL")));
        return "/database/instance/scheduler/drop";
    }

    /**
     * Removes the window. On any exception the drop page is shown again with the exception message
     * and a back URL taken from the "backURL" parameter; on success the request forwards to the
     * windows list and returns null.
     */
    protected String onDoDelete(final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        try {
            this.getWindowBean(pageInfo).remove();
        }
        catch (Exception ex) {
            final Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
            hashtable.put("titleText", NLSUtil.getBundle((WindowController.dbObjectMsgClass != null) ? WindowController.dbObjectMsgClass.getName() : (WindowController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), servletRequest).getString("SQL_ERROR"));
            hashtable.put("mainText", ex.getMessage());
            servletRequest.setAttribute("errors", hashtable);
            servletRequest.setAttribute("backURL", localURL(servletRequest.getParameter("backURL")));
            return "/database/instance/scheduler/drop";
        }
        this.setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/windows?event=doLoad").toString(), "target,type", servletRequest), true));
        return null;
    }

    /**
     * Goes through getBean, so it shares the cached window and rebuilds it when none is cached.
     */
    private DBScheduleBean getScheduleBean(final PageInfo pageInfo) {
        return ((Window)this.getBean(pageInfo)).getScheduleBean();
    }

    /**
     * Returns null after storing an "errors" table when the named schedule cannot be loaded, so
     * callers must handle a null result.
     */
    private Schedule getNamedScheduleBean(final PageInfo pageInfo) {
        final Window window = (Window)this.getBean(pageInfo);
        try {
            return window.getNamedSchedule();
        }
        catch (AdminObjectException ex) {
            final HttpServletRequest servletRequest = pageInfo.getServletRequest();
            final Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
            final ResourceBundle bundle = NLSUtil.getBundle((WindowController.dbObjectMsgClass != null) ? WindowController.dbObjectMsgClass.getName() : (WindowController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), servletRequest);
            final ResourceBundle windowBundle = NLSUtil.getBundle((WindowController.windowMsgClass != null) ? WindowController.windowMsgClass.getName() : (WindowController.windowMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowMsg")).getName(), servletRequest);
            hashtable.put("titleText", bundle.getString("SQL_ERROR"));
            hashtable.put("mainText", new StringBuffer().append(windowBundle.getString("FAILED_TO_LOAD_SCH_DETAIL")).append(ex.getMessage()).toString());
            servletRequest.setAttribute("errors", hashtable);
            return null;
        }
    }

    /**
     * Runs the base binding, then binds schedule fields using the posted type, or the window's
     * stored type when none was posted. CALENDAR_STRING binds every matching request parameter
     * into the schedule bean and calls bindData; any other type copies only the duration hour and
     * minute, such as "2" and "30" giving 2 hours and 30 minutes.
     */
    @Override
    protected Hashtable onSubmitForm(final PageInfo pageInfo) {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        final Hashtable errors = super.onSubmitForm(pageInfo);
        String scheduleType = servletRequest.getParameter("scheduleType");
        if (scheduleType == null) {
            scheduleType = this.getWindowBean(pageInfo).getScheduleType();
        }
        if (scheduleType.equals("CALENDAR_STRING")) {
            final DBScheduleBean scheduleBean = this.getScheduleBean(pageInfo);
            BeanUtils.setPropertiesFromRequest(scheduleBean, servletRequest, errors);
            scheduleBean.bindData(pageInfo);
        }
        else {
            final DBScheduleBean scheduleBean = this.getScheduleBean(pageInfo);
            final String durationHour = servletRequest.getParameter("durationHourSB");
            // An absent field leaves the stored value unchanged, while a non-numeric one makes
            // Integer.parseInt throw NumberFormatException.
            if (durationHour != null) {
                scheduleBean.setDurationHourSB(Integer.parseInt(durationHour));
            }
            final String durationMinute = servletRequest.getParameter("durationMinuteSB");
            if (durationMinute != null) {
                scheduleBean.setDurationMinuteSB(Integer.parseInt(durationMinute));
            }
        }
        return errors;
    }

    /**
     * Shows the open confirmation page; the window itself is opened only by doOpen.
     */
    protected String onOpen(final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        servletRequest.setAttribute("backURL", localURL(servletRequest.getParameter("cancelURL")));
        Help.setHelpTopic(servletRequest, "oemdba_consens_openWindow_page");
        return "/database/instance/scheduler/openWindow";
    }

    /**
     * Opens the window. On any exception the open page is shown again with the message and a back
     * URL from the "backURL" parameter; on success the request forwards to the windows list and
     * returns null.
     */
    protected String onDoOpen(final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        try {
            this.getWindowBean(pageInfo).open();
        }
        catch (Exception ex) {
            final Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
            hashtable.put("titleText", NLSUtil.getBundle((WindowController.dbObjectMsgClass != null) ? WindowController.dbObjectMsgClass.getName() : (WindowController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), servletRequest).getString("SQL_ERROR"));
            hashtable.put("mainText", ex.getMessage());
            servletRequest.setAttribute("errors", hashtable);
            servletRequest.setAttribute("backURL", localURL(servletRequest.getParameter("backURL")));
            return "/database/instance/scheduler/openWindow";
        }
        this.setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/windows?event=doLoad").toString(), "target,type", servletRequest), true));
        return null;
    }

    /**
     * Shows the close confirmation page; the window itself is closed only by doClose.
     */
    protected String onClose(final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        servletRequest.setAttribute("backURL", localURL(servletRequest.getParameter("cancelURL")));
        Help.setHelpTopic(servletRequest, "oemdba_consens_closewindow_page");
        return "/database/instance/scheduler/closeWindow";
    }

    /**
     * Mirrors onDoOpen: close failures reshow the close page with the error message, and success
     * forwards to the windows list and returns null.
     */
    protected String onDoClose(final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        try {
            this.getWindowBean(pageInfo).close();
        }
        catch (Exception ex) {
            final Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
            hashtable.put("titleText", NLSUtil.getBundle((WindowController.dbObjectMsgClass != null) ? WindowController.dbObjectMsgClass.getName() : (WindowController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), servletRequest).getString("SQL_ERROR"));
            hashtable.put("mainText", ex.getMessage());
            servletRequest.setAttribute("errors", hashtable);
            servletRequest.setAttribute("backURL", localURL(servletRequest.getParameter("backURL")));
            return "/database/instance/scheduler/closeWindow";
        }
        this.setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(new StringBuffer().append(servletRequest.getContextPath()).append("/console/database/instance/schr/windows?event=doLoad").toString(), "target,type", servletRequest), true));
        return null;
    }

    /**
     * The destination is both set on the request and cached, so later requests of the picker still
     * know which opener field receives the choice.
     */
    protected String onSelectSchemaAndObjectName(final PageInfo pageInfo) throws ServletException, IOException {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        // Makes sure the window bean is loaded and cached
        this.getWindowBean(pageInfo);
        servletRequest.setAttribute("selectSchemaObjectDestination", this.getDestSchemaObjectDestination());
        this.setCachedObject(pageInfo, "selectSchemaObjectDestination", this.getDestSchemaObjectDestination());
        Help.setHelpTopic(servletRequest, "oemdba_consens_selectschedule_page");
        return "/database/instance/scheduler/selectSchedule";
    }

    /**
     * Script URL that writes the picked name into the scheduleName field of the opener's winForm.
     */
    protected String getDestSchemaObjectDestination() {
        return "javascript:lovSelect(window.opener.document.winForm.scheduleName)";
    }

    /**
     * Stores the search terms on the window and resets its data source so the next render runs the
     * new search rather than showing old rows.
     */
    protected String onSelectSchemaObject(final PageInfo pageInfo) {
        final HttpServletRequest servletRequest = pageInfo.getServletRequest();
        servletRequest.setAttribute("selectSchemaObjectDestination", this.getDestSchemaObjectDestination());
        final String searchSchemaName = servletRequest.getParameter("searchSchemaName");
        final String searchObjectName = servletRequest.getParameter("searchObjectName");
        final Window windowBean = this.getWindowBean(pageInfo);
        windowBean.setSearchSchemaName(searchSchemaName);
        windowBean.setSearchObjectName(searchObjectName);
        windowBean.resetSchemaObjectDS();
        windowBean.setShowSearchResults(true);
        Help.setHelpTopic(servletRequest, "oemdba_consens_selectSchedule_page");
        return "/database/instance/scheduler/selectSchedule";
    }

    private static String localURL(final String url) {
        if (url == null || !url.startsWith("/") || url.startsWith("//") || url.startsWith("/\\")) {
            return null;
        }
        return url;
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so callers in
     * ternary expressions need no try block, and a missing class fails at first use.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
