/*
 * Runs the SQL tuning set pages for a database target: onEvent sends each request event to a
 * handler that lists, searches, views, deletes or creates sets, or redirects to the tuning and
 * access advisor pages. The list state is a SqlSet bean cached under the default bean name. The
 * create form works on a SQLTuningSet cached under "stsObj". Row-based events store the chosen set
 * on the SqlSet bean before their handler reads its selected name and owner. Results reach the
 * pages through request attributes such as "errors", "info" and "msgTable", and the message bundle
 * classes are loaded once into static fields.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.instance.sqlset.SqlSet;
import oracle.sysman.emo.adm.instance.sqlset.SqlSetInitializer;
import oracle.sysman.emo.adm.instance.sqlset.SqlSetUIDataSource;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

/**
 * SqlSet object manager controller. This class support following functionalies:
 * <br>
 * 1. List SqlSet Objects by name pattern on an instance <br>
 * 2. View content of SqlSet object on a instance <br>
 * 3. Delete SqlSet object on a instance <br>
 * 4. Create SqlSet object <br>
 * 5. Launch SQL Tuning Advisor with SqlSet object as input <br>
 * 6. Launch SQL access advisor wihh SqlSet object as input <br>
 */

public class SqlSetController extends BaseController
{
    /**
     * Logger category; onCreateSTS is the only method here that writes to it.
     */
    private static Category s_log = Category.getInstance("em.db.adm.inst.sqlset");

    /**
     * Values of the "createType" request parameter that onCreate maps to a page for collecting
     * statements; any other value falls back to the tuning sets list.
     */
    public static final String SPOT_SQL = "SPOT_SQL";
    public static final String PERIOD_SQL = "PERIOD_SQL";
    public static final String SNAPSHOTS = "SNAPSHOTS";
    public static final String BASELINES = "BASELINES";

    // ----------decide which bean class to use--------------
    static Class sqlSetClass;

    /**
     * Returns the SqlSet class as the bean type; it is looked up by name only on the first call
     * and then kept in the static field.
     */
    protected Class getBeanClass (PageInfo pi)
    {
        if (sqlSetClass == null)
            sqlSetClass = loadClass ("oracle.sysman.emo.adm.instance.sqlset.SqlSet");

        return sqlSetClass;
    }

    /**
     * This name is also the cache key that getSqlSetBean reads and resetBean clears, so changing
     * it moves where the set list is stored.
     */
    protected String getDefaultBeanName (PageInfo pi)
    {
        return "sqlsetBean";
    }

    /**
     * A page name rather than a URL, returned for empty or unknown events, after search, after a
     * delete and after a create attempt.
     */
    protected String getDefaultPage (PageInfo pi)
    {
        return "/database/instance/sqlset/sqlsets";
    }

    protected String getViewSetPage ()
    {
        return "/database/instance/sqlset/viewSet";
    }

    protected String getCreateSetPage ()
    {
        return "/database/instance/sqlset/createSet";
    }

    // Override to fill in attributes, such as for help
    // Read message bundle and set request attributes
    static Class dbMsgClass;
    static Class dbObjectMsgClass;
    static Class sqltuneControllerClass;

    /**
     * Fills the request attributes every page here reads: two localized bundles, the collection
     * time link, the create link, a one-time create message, and errors or info left by the SQL
     * tuning controller.
     */
    protected void setRequestAttributes (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        HttpSession session = request.getSession (true);

        super.setRequestAttributes (pi);

        // Get Localized Resource Bundles and place them in request
        if (dbMsgClass == null)
            dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

        request.setAttribute ("DBMsgBundle",
                new BundleDataObject (NLSUtil.getBundle (dbMsgClass.getName(), request)));

        if (dbObjectMsgClass == null)
            dbObjectMsgClass = loadClass ("oracle.sysman.db.rsc.DBObjectMsg");

        request.setAttribute ("uixDBObjectBundle",
                new BundleDataObject (NLSUtil.getBundle (dbObjectMsgClass.getName(), request)));

        String targetName = request.getParameter ("target");

        String targetType = request.getParameter ("type");

        // If either parameter is missing, both become empty strings, so the links below never pair
        // a real name with a null type.
        if ((targetName == null) || (targetType == null))
        {
            targetName = "";
            targetType = "";
        }

        TimeUtil.setCollectedFromTarget (request, new Date(),
                LinkingUtil.getSqlTuningSetsURL (request.getContextPath(), targetName, targetType));

        request.setAttribute ("createLink",
                LinkingUtil.getTopSqlURL (request.getContextPath(), targetName, targetType, "doLoad"));

        // A create message kept in the session is shown once: it is copied into "info" and then
        // cleared, so reloading the page does not repeat it.
        if (session.getAttribute ("STSCreateInfo") != null)
        {
            request.setAttribute ("info", session.getAttribute ("STSCreateInfo"));
            session.setAttribute ("STSCreateInfo", null);
        }

        // Retreive the SQL tuning task string msg from SqltuneController

        Hashtable sqlTuningTaskError = (Hashtable) this.getCachedObject (pi,
                ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass ("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(),
                "sqlTuningTask_error");

        // Messages the tuning controller cached under its own class name are moved here: read,
        // exposed as "errors", then removed so they appear on one response only.
        if (sqlTuningTaskError != null)
        {
            request.setAttribute ("errors", sqlTuningTaskError);
            this.removeCachedObject (pi,
                    ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass ("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(),
                    "sqlTuningTask_error");

        }

        Hashtable sqlTuningTaskInfo = (Hashtable) this.getCachedObject (pi,
                ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass ("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(),
                "sqlTuningTask_info");

        // Set after the session message above, so when both exist this tuning info replaces it in
        // "info".
        if (sqlTuningTaskInfo != null)
        {
            request.setAttribute ("info", sqlTuningTaskInfo);
            this.removeCachedObject (pi,
                    ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass ("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(),
                    "sqlTuningTask_info");
        }

        Help.setHelpTopic (request, "oemdba_consens_view_sql_tuning_sets_page");
    }

    protected String getPageHeader (PageInfo pi)
    {
        // The page title comes from the SQL_TUNING_SETS key of the DBMsg bundle, localized for
        // this request.
        HttpServletRequest request = pi.getServletRequest();

        ResourceBundle rb;

        if (dbMsgClass == null)
            dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

        rb = NLSUtil.getBundle (dbMsgClass.getName(), request);

        return rb.getString ("SQL_TUNING_SETS");
    }

    /* implement event firing here */
    protected String onEvent (String eventType, PageInfo pi) throws ServletException, IOException
    {
        HttpServletRequest request = pi.getServletRequest();

        // A null or empty event shows the list page, and unknown names below also fall back to it,
        // so this dispatcher never produces an error page itself.
        if ((eventType == null) || eventType.equals (""))
        {
            // apply default
            return getDefaultPage (pi);
        }
        else
        {
            if (eventType.equals ("deleteSTS"))
            {
                // Events started from a table row first store that row's set on the bean, because
                // their handlers read getSelectedName and getSelectedOwner from it.
                saveSelectedSet (pi);

                return onDeleteSTS (pi);
            }
            else if (eventType.equals ("doDeleteSTS"))
            {
                onDoDeleteSTS (pi);

                return getDefaultPage (pi);
            }
            else if (eventType.equals ("viewSTS"))
            {
                // Prepare bean
                saveSelectedSet (pi);

                onViewSTS (pi);

                return getViewSetPage();
            }
            else if (eventType.equals ("view"))
            {
                // Prepare bean
                findSelectedSet (pi);

                // The "view" event carries the set name directly in "sqlsetName" rather than a
                // table row id, hence findSelectedSet instead of saveSelectedSet.
                onViewSTS (pi);

                return getViewSetPage();
            }
            else if (eventType.equals ("runAccessAdvisor"))
            {
                // Prepare bean
                saveSelectedSet (pi);

                return handleLaunchAccessAdvisor (pi);
            }
            else if (eventType.equals ("runTuningAdvisor"))
            {
                // Prepare bean
                saveSelectedSet (pi);

                return handleLaunchTuningAdvisor (pi);
            }
            else if (eventType.equals ("create"))
            {
                // onCreate and onCancelCreate register a redirect with setPageForward and return
                // null instead of a page name.
                return onCreate (pi);
            }
            else if (eventType.equals ("cancelCreate"))
            {
                return onCancelCreate (pi);
            }
            else if (eventType.equals ("createSTS"))
            {
                return onCreateSTS (pi);
            }
            else if (eventType.equals ("doCreate"))
            {
                // Copies the form, validates and creates; a validation failure returns the create
                // form again, anything else returns the list.
                return onDoCreateSTS (pi);
            }
            else if (eventType.equals ("search"))
            {
                onSearch (pi);

                return getDefaultPage (pi);
            }
            else
            {
                // Default action for unknown events
                return getDefaultPage (pi);
            }
        }
    }

    /** ********************************* */
    /** Confirmation page for delete */
    /** ********************************* */

    protected String onDeleteSTS (PageInfo pi) throws ServletException, IOException
    {
        // Builds the confirmation page: a confirm URL with event doDeleteSTS and a back URL with
        // event doLoad, both on this controller's path and both carrying the current target and
        // type parameters.
        HttpServletRequest request = pi.getServletRequest();

        SqlSet bean = this.getSqlSetBean (pi);

        if (dbObjectMsgClass == null)
            dbObjectMsgClass = loadClass ("oracle.sysman.db.rsc.DBObjectMsg");

        ResourceBundle rb = NLSUtil.getBundle (dbObjectMsgClass.getName(), request);

        if (dbMsgClass == null)
            dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

        ResourceBundle srb = NLSUtil.getBundle (dbMsgClass.getName(), request);

        String contextPath = request.getContextPath();

        String path = contextPath + "/console/database/instance/sqlSet";

        HashMap deleteParams = new HashMap();

        deleteParams.put ("event", "doDeleteSTS");

        String deleteURL = URLUtil.getURL (path, deleteParams);

        deleteURL = ParamUtil.appendParams (deleteURL, "target,type", request);

        HashMap backParams = new HashMap();

        backParams.put ("event", "doLoad");

        String backURL = URLUtil.getURL (path, backParams);

        backURL = ParamUtil.appendParams (backURL, "target,type", request);

        // The SURE_DELETE pattern receives the localized label for a tuning set as argument 0 and
        // the selected set's name as argument 1.
        MessageFormat formatter =
                new MessageFormat (rb.getString ("SURE_DELETE"));

        Object newValues[] = new Object[2];

        newValues[0] = srb.getString ("SQL_TUNING_SET");

        newValues[1] = bean.getSelectedName();

        String msgText = formatter.format (newValues);

        Hashtable msgTable = new Hashtable();

        msgTable.put ("titleText", rb.getString ("CONFIRMATION"));

        msgTable.put ("msgText", msgText);

        request.setAttribute ("msgTable", msgTable);

        request.setAttribute ("deleteURL", deleteURL);

        request.setAttribute ("backURL", backURL);

        // The shared confirmation page reads msgTable, deleteURL and backURL from the request
        // attributes set above.
        return "/database/confirmation";
    }

    protected void onDoDeleteSTS (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        String errMsg;

        Hashtable msgTable = new Hashtable();

        if (dbMsgClass == null)
            dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

        ResourceBundle srb = NLSUtil.getBundle (dbMsgClass.getName(), request);

        // A null result is treated as success; any other text is an error that is appended to the
        // STS_DELETE_ERROR prefix and shown while the cached list is kept.
        errMsg = SqlSetInitializer.deleteSTS (this.getSqlSetBean (pi), this.getEMConnection (pi));

        if (errMsg != null)
        {
            msgTable.put ("titleText", srb.getString ("SQL_ERROR"));

            errMsg = srb.getString ("STS_DELETE_ERROR") + errMsg;

            msgTable.put ("mainText", errMsg);

            request.setAttribute ("errors", msgTable);
        }
        else
        {
            msgTable.put ("titleText", srb.getString ("CONFIRMATION"));

            msgTable.put ("mainText", srb.getString ("SUCCESS_STS_DELETE"));

            // Clearing the cache entry first means getSqlSetBean can no longer return the old list
            // that still holds the deleted set.
            this.resetBean (pi);

            getBean (pi); // Rebuild initial data

            request.setAttribute ("info", msgTable);
        }

    }

    /** validate the bean against the input form */
    protected Hashtable onSubmitForm (PageInfo pi)
    {
        // Copies submitted form fields into the bean for the current page and returns the field
        // errors, or null when no bean is found. Callers do not check the result: onDoCreateSTS
        // validates again itself.
        HttpServletRequest request = pi.getServletRequest();

        String msg = null;

        Hashtable errors = new Hashtable();

        DBMonitoringObject bean = null;

        // The create form names itself in "pageName"; only then are fields copied into the cached
        // SQLTuningSet, and every other page updates the SqlSet bean.
        if (getCreateSetPage().equals (request.getParameter ("pageName")))
        {

            // Get bean from cache
            bean = getSQLTuningSetBean (pi);

            // Unlike the SqlSet branch, there is no fallback here; with no cached "stsObj" nothing
            // is copied.
            if (bean == null) // no bean available
                return null;
        }
        else
        {
            // Get bean from session; create new one if none exists.
            bean = getSqlSetBean (pi);

            if (bean == null) // no bean available
                return null;

        }

        // set bean values with submitted values from form
        BeanUtils.setPropertiesFromRequest (bean, request, errors);

        // After the copy the table holds only field errors, so a non-empty table means input was
        // rejected; the title and main text are added only in that case.
        if ((errors != null) && !errors.isEmpty())
        {
            if (dbMsgClass == null)
                dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

            ResourceBundle bundle = NLSUtil.getBundle (dbMsgClass.getName(), request);

            errors.put ("titleText", bundle.getString ("VALIDATION_ERROR"));
            errors.put ("mainText", bundle.getString ("CORRECT_ERROR"));
            request.setAttribute ("errors", errors);
        }

        return errors;
    }

    // Save selected set to bean
    protected void saveSelectedSet (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // The selected radio value is a row id, and the set name is read from that row's hidden
        // field: id "3" reads "sqlSetUIDataSource:sqlsetName:3".
        String id = request.getParameter ("sqlSetUIDataSource:selected");

        String name =
                request.getParameter ("sqlSetUIDataSource:sqlsetName:" + id);

        // With no name found, the bean keeps whatever selection it had before.
        if ((name == null) || name.equals (""))
            return; // invalid id found

        // Get bean from session; create new one if none exists.
        SqlSet bean = this.getSqlSetBean (pi);

        // Stores whatever findObjectForName returns for this name as the selection.
        bean.setSelectedSet (bean.getSqlSetDataSource()
                .findObjectForName (name));
    }

    // Retrieve selected set from submitted data
    protected void findSelectedSet (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Reads the name from a plain "sqlsetName" parameter, as sent by links that name one set
        // rather than by the table form.
        String name = request.getParameter ("sqlsetName");

        if ((name == null) || name.equals (""))
        {
            return; // invalid id found
        }

        // Get bean from session; create new one if none exists.
        SqlSet bean = this.getSqlSetBean (pi);

        bean.setSelectedSet (bean.getSqlSetDataSource()
                .findObjectForName (name));
    }

    protected void onViewSTS (PageInfo pi)
    {
        // Get bean from session; create new one if none exists.
        SqlSet bean = this.getSqlSetBean (pi);

        // Loads the contents of the currently selected set into the bean over the EM connection,
        // for the view page to render.
        SqlSetInitializer.initializeSTSContent (bean, this.getEMConnection (pi));
    }

    protected String onCreate (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Get bean from session; create new one if none exists.
        SqlSet bean = this.getSqlSetBean (pi);

        String type = request.getParameter ("createType");

        String forwardURL = null;

        // Each create type redirects to a page for choosing statements, built with the target name
        // and type the bean holds rather than the request parameters.
        if (SPOT_SQL.equals (type))
        {
            forwardURL = LinkingUtil.getTopSqlURL (request.getContextPath(), bean.getTargetName(),
                    bean.getTargetType(), "doLoad");
        }
        else if (PERIOD_SQL.equals (type))
        {
            forwardURL = LinkingUtil.getTopSqlHistoricalURL (request.getContextPath(),
                    bean.getTargetName(), bean.getTargetType());
        }
        else if (SNAPSHOTS.equals (type))
        {
            forwardURL = LinkingUtil.getSwrfSnapshotsURL (request.getContextPath(),
                    bean.getTargetName(), bean.getTargetType());
        }
        else if (BASELINES.equals (type))
        {
            forwardURL = LinkingUtil.getSwrfBaselinesURL (request.getContextPath(),
                    bean.getTargetName(), bean.getTargetType());
        }
        else
        {
            forwardURL = LinkingUtil.getSqlTuningSetsURL (request.getContextPath(),
                    bean.getTargetName(), bean.getTargetType());
        }

        // Returns null after registering the forward, like the other redirecting handlers in this
        // class.
        setPageForward (pi, new PageForward (forwardURL, true));

        return null;
    }

    /**
     * Prepares the create form from the cached SQLTuningSet: its statements are wrapped in a table
     * model localized for the client. Any exception, including one from a missing cached bean, is
     * logged, and the form page is still returned without these attributes.
     */
    protected String onCreateSTS (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        HttpSession session = request.getSession (true);

        NLSUtil.getClientLocale (pi.getServletRequest());

        try
        {
            // Get bean from cache
            SQLTuningSet stsBean = this.getSQLTuningSetBean (pi);

            // Set bean in request for JSP processing
            request.setAttribute ("stsBean", stsBean);

            // Create UI for Table processing
            // Prepare table to display data.
            Vector vTable = stsBean.getStatements();

            StatementTableUI stmtTableUI = new StatementTableUI (vTable);

            stmtTableUI.setLocale (NLSUtil.getClientLocale (request));

            request.setAttribute ("stmtTableUI", stmtTableUI);
        }
        catch (Exception e)
        {
            s_log.error (e, e);
        }

        return this.getCreateSetPage();
    }

    /**
     * This class never stores the "stsObj" entry; it only reads it, and resetBean does not clear
     * it.
     */
    protected SQLTuningSet getSQLTuningSetBean (PageInfo pi)
    {

        return (SQLTuningSet) this.getCachedObject (pi, "stsObj");
    }

    protected String onCancelCreate (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        String forwardURL = request.getParameter ("backURL");

        // A supplied backURL is followed only when isLocalPath accepts it; otherwise the redirect
        // goes to the tuning sets list for the bean's target.
        if ((forwardURL == null) || !isLocalPath (forwardURL))
        {
            SqlSet bean = this.getSqlSetBean (pi);

            forwardURL = LinkingUtil.getSqlTuningSetsURL (request.getContextPath(),
                    bean.getTargetName(), bean.getTargetType());
        }

        setPageForward (pi, new PageForward (forwardURL, true));

        return null;
    }

    // Whether the URL is a path on this server rather than an absolute address
    private static boolean isLocalPath (String url)
    {
        return url.startsWith ("/") && !url.startsWith ("//") && (url.indexOf ('\\') < 0);
    }

    /**
     * Order matters: the form is copied into the cached SQLTuningSet, then validated, then
     * created. Validation errors redisplay the form through onCreateSTS with "errors" set. A
     * SQLException shows the error on the list page without resetting the cache, and success
     * resets and rebuilds it.
     */
    private String onDoCreateSTS (PageInfo pi)
    {
        onSubmitForm (pi); // copy user sql data

        HttpServletRequest request = pi.getServletRequest();

        if (dbMsgClass == null)
            dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

        ResourceBundle bundle = NLSUtil.getBundle (dbMsgClass.getName(), request);

        Hashtable errorMsgs = new Hashtable();

        SQLTuningSet bean = this.getSQLTuningSetBean (pi);

        bean.validate (errorMsgs);

        // validate only adds entries for problems, so an empty table means the set can be created.
        if (!errorMsgs.isEmpty())
        {
            errorMsgs.put ("titleText", bundle.getString ("VALIDATION_ERROR"));
            errorMsgs.put ("mainText", bundle.getString ("CORRECT_ERROR"));

            request.setAttribute ("errors", errorMsgs);

            return this.onCreateSTS (pi);
        }

        try
        {
            bean.doCreateSTS (this.getEMConnection (pi));
        }
        catch (SQLException e)
        {
            errorMsgs.put ("titleText", bundle.getString ("SQL_ERROR"));

            // The driver's message follows the localized STS_CREATE_ERROR prefix.
            String errMsg = bundle.getString ("STS_CREATE_ERROR")
                    + e.getMessage();

            errorMsgs.put ("mainText", errMsg);

            request.setAttribute ("errors", errorMsgs);

            this.getBean (pi); // rebuild

            return getDefaultPage (pi);
        }

        Hashtable msgTable = new Hashtable();

        msgTable.put ("titleText", bundle.getString ("CONFIRMATION"));

        msgTable.put ("mainText", bundle.getString ("SUCCESS_STS_CREATE"));

        request.setAttribute ("info", msgTable);

        // Reset and rebuild as after a delete, so the list page includes the new set.
        this.resetBean (pi);

        getBean (pi); // Rebuild initial data

        return getDefaultPage (pi);
    }

    /**
     * Redirects to the SQL tuning page for the selected set's owner and name, with a backURL
     * parameter returning to the tuning sets list. The target and type come from the request here,
     * not from the bean.
     */
    protected String handleLaunchTuningAdvisor (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Get SQL Set context from session:
        SqlSet bean = this.getSqlSetBean (pi);

        String backURL = LinkingUtil.getSqlTuningSetsURL (request.getContextPath(),
                request.getParameter ("target"), request.getParameter ("type"));

        // Prepare new STS
        String contextURL = LinkingUtil.getSqlTuningURL (request.getContextPath(),
                request.getParameter ("target"),
                request.getParameter ("type"),
                bean.getSelectedOwner(),
                bean.getSelectedName());

        HashMap cntxtMap = new HashMap();

        cntxtMap.put ("backURL", backURL);

        contextURL = ParamUtil.appendParams (contextURL, cntxtMap);

        setPageForward (pi, new PageForward (contextURL, true));

        return null;

    }

    /**
     * Redirects to the access advisor's load event with the selected set name and owner, plus a
     * cancelURL back to the tuning sets list.
     */
    protected String handleLaunchAccessAdvisor (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Get SQL Set context from session:
        SqlSet bean = this.getSqlSetBean (pi);

        // Prepare new STS
        String contextURL = request.getContextPath();

        contextURL = contextURL + "/console/database/sqlaccess";

        String instance = request.getParameter ("target");

        String contextKey = request.getParameter ("type");

        String backURL = LinkingUtil.getSqlTuningSetsURL (request.getContextPath(), instance,
                contextKey);

        Hashtable params = new Hashtable();

        params.put ("event", "load");

        // Target and type are added only when present, so a missing value is left out of the URL
        // rather than sent as null.
        if (instance != null)
            params.put ("target", instance);

        if (contextKey != null)
            params.put ("type", contextKey);

        // Name and owner are encoded with URLUtil.encode before being handed to getURL.
        params.put ("sts", URLUtil.encode (bean.getSelectedName()));
        params.put ("stsowner", URLUtil.encode (bean.getSelectedOwner()));
        params.put ("cancelURL", backURL);

        contextURL = URLUtil.getURL (contextURL, params);

        setPageForward (pi, new PageForward (contextURL, true));

        return null;
    }

    protected String onDoLoad (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Going through getSqlSetBean means a missing cache entry is filled by getBean before the
        // list page renders.
        SqlSet bean = this.getSqlSetBean (pi);

        return getDefaultPage (pi);
    }

    // return delete message for message box
    protected String getDeleteMsg (PageInfo pi)
    {
        // Returns the DELETE_CONFIRM_MSG text from the DBMsg bundle for the request's locale.
        HttpServletRequest request = pi.getServletRequest();

        if (dbMsgClass == null)
            dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

        ResourceBundle bundle = NLSUtil.getBundle (dbMsgClass.getName(), request);

        return bundle.getString ("DELETE_CONFIRM_MSG");

    }

    // return sql set bean
    private SqlSet getSqlSetBean (PageInfo pi)
    {
        // Looks up the cache under the default bean name and falls back to getBean on a miss;
        // callers use the result without a null check.
        HttpServletRequest request = pi.getServletRequest();

        HttpSession session = request.getSession (true);

        SqlSet sqlSetBean = (SqlSet) this.getCachedObject (pi, this.getDefaultBeanName (pi));

        if (sqlSetBean == null)
        {
            return (SqlSet) getBean (pi);
        }
        else
            return sqlSetBean;
    }

    protected void resetBean (PageInfo pi)
    {
        // Clears the set list and also the "topSqlHistBean" entry, the source name that handleGoto
        // and handleSort map to the create page.
        this.setCachedObject (pi, this.getDefaultBeanName (pi), null);
        this.setCachedObject (pi, "topSqlHistBean", null);
    }

    /* Override to perform forward/backward navigation */
    protected String handleGoto (PageInfo pi) throws ServletException, IOException
    {
        // Saves the form, moves the table to the requested range, then picks the page by the
        // "source" table: set contents return to the view page, "topSqlHistBean" to the create
        // page, anything else to the list.
        String theNewPage = null;

        onSubmitForm (pi);

        onGoto (pi);

        String source = pi.getServletRequest().getParameter ("source");

        if (source.equals ("STSContentUIDataSource"))
            theNewPage = getViewSetPage();
        else if (source.equals ("topSqlHistBean"))
            theNewPage = getCreateSetPage();
        else
            theNewPage = getDefaultPage (pi);

        return theNewPage;
    }

    protected String handleSort (PageInfo pi) throws ServletException, IOException
    {
        String theNewPage = null;

        // Same page choice as handleGoto, after saving the form and sorting the named table.
        onSubmitForm (pi);

        onSort (pi);

        String source = pi.getServletRequest().getParameter ("source");

        if (source.equals ("STSContentUIDataSource"))
            theNewPage = getViewSetPage();
        else if (source.equals ("topSqlHistBean"))
            theNewPage = getCreateSetPage();
        else
            theNewPage = getDefaultPage (pi);

        return theNewPage;
    }

    /** do result set search on the current bean */
    protected void onSearch (PageInfo pi)
    {
        // Saves the form, then filters the set list by name; SQL-style "%" wildcards become ".*",
        // so "SYS%" filters with "SYS.*".
        HttpServletRequest request = pi.getServletRequest();

        onSubmitForm (pi); // Save displayed data

        String searchPattern = request.getParameter ("searchName");

        SqlSet sqlSetBean = getSqlSetBean (pi);

        SqlSetUIDataSource dataSource = sqlSetBean.getSqlSetUIDataSource();

        // A missing or blank pattern resets the filter to ".*", which matches every name, and
        // clears the stored search text.
        if ((searchPattern == null) || searchPattern.trim().equals (""))
        {
            // Reset filter here
            dataSource.filterByName (".*");
            sqlSetBean.setSearchName ("");
        }
        else
        {

            String patternStr = replace (searchPattern, "%", ".*"); // parse %
            // wild card
            dataSource.filterByName (patternStr);
            // The untrimmed text the user typed is kept for redisplay, while the filter uses the
            // trimmed, converted form.
            sqlSetBean.setSearchName (searchPattern);

        }
    }

    // parse string and replace the old token with new token and return changed
    // string
    protected String replace (String origStr, String oldToken, String newToken)
    {
        // Uses oldToken as a delimiter set with delimiters returned as tokens, so each
        // single-character match is replaced. "A%%B" gives tokens "A", "%", "%", "B" and becomes
        // "A.*.*B", and an empty or blank input gives "".
        StringTokenizer st = new StringTokenizer (origStr.trim(), oldToken, true);

        String tmpStr = "";

        // Append new token for each old token is found in origStr
        while (st.hasMoreTokens())
        {
            String tmp = st.nextToken();

            if (tmp.equals (oldToken))
            {
                tmpStr = tmpStr + newToken;
            }
            else
            {
                // Append other string as old
                tmpStr = tmpStr + tmp;
            }
        }

        return tmpStr;
    }

    // Overwrite to put more nav links

    public Link[] getNavigatorPath (PageInfo pi)
    {

        // Builds the breadcrumb: links for the target, the tuning sets page, and then plain text
        // for the set header or the create title, chosen by the "newPage" request attribute.
        HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession (true);
        Vector navLinks = new Vector();

        if (dbMsgClass == null)
            dbMsgClass = loadClass ("oracle.sysman.db.rsc.inst.DBMsg");

        // Uses ResourceBundle.getBundle with the request's locale here, where the other methods
        // use NLSUtil.getBundle.
        ResourceBundle rb =
                ResourceBundle.getBundle (dbMsgClass.getName(),
                        request.getLocale());

        DBMonitoringLinkFactory.addTargetLinks (pi, navLinks, 2);

        DBMonitoringLinkFactory.addSqlTuningSetsPage (pi, navLinks);

        // if viewing sql set
        if (getViewSetPage().equals ((String) request.getAttribute ("newPage")))
        {
            // make sqlset name a non-link
            DBMonitoringLinkFactory.addPlainTextLink (pi, navLinks, this.getSqlSetBean (pi).getHeader());
        }
        else if (getCreateSetPage().equals ((String) request.getAttribute ("newPage")))
        {
            SqlSet bean = this.getSqlSetBean (pi);
            // make text create sql set title

            DBMonitoringLinkFactory.addPlainTextLink (pi, navLinks,
                    rb.getString ("CREATE_STS"));

        }

        // The Vector is copied into an array of exactly its size.
        Link[] navPath = new Link[navLinks.size()];
        navLinks.copyInto (navPath);

        return navPath;

    }

    private String getTargetInfoForLink (PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Returns "&target=X&type=Y" when both parameters are present and an empty string
        // otherwise, so it can be appended to an existing query.
        String infoStr = "";

        String target = request.getParameter ("target");

        String type = request.getParameter ("type");

        if ((target != null) && (type != null))
            infoStr = "&target=" + target + "&type=" + type;

        return infoStr;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy lookups above
     * need no checked exception handling.
     */
    static Class loadClass (String inClassName)
    {
        Class clazzToReturn = null;

        try
        {
            clazzToReturn = Class.forName (inClassName);
        }
        catch (ClassNotFoundException cnf)
        {
            throw new NoClassDefFoundError (cnf.getMessage());
        }

        return clazzToReturn;
    }
}
