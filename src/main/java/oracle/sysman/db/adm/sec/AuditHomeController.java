/*
 * Runs the audit settings home page of a database console. It has three tabbed lists: audited
 * privileges (tab 0), audited objects (tab 1) and audited statements (tab 2). onEvent either
 * returns the page to render or stores a PageForward and returns null to redirect to the create,
 * delete, modify, default-option, init-parameter or audit-trail pages. Each redirect URL carries a
 * cancel or back URL that leads back to auditHome with the current tab index. State is shared
 * through cached objects: the Audit bean ("objectBean", also "mainEmoBean"), the three data
 * sources, the rows picked for deletion ("selectedItemsKey") and the filter columns and SQL
 * fragments handed to the trail browser. setRequestAttributes reloads the rendered tab's data
 * source only for a fixed set of events, so sorting and paging keep the rows already loaded.
 */
package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.security.audit.Audit;
import oracle.sysman.emo.adm.security.audit.AuditConstants;
import oracle.sysman.emo.adm.security.audit.AuditItem;
import oracle.sysman.emo.adm.security.audit.AuditObjectsDataSource;
import oracle.sysman.emo.adm.security.audit.AuditPrivsDataSource;
import oracle.sysman.emo.adm.security.audit.AuditStmtsDataSource;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The AuditHomeController controls the Audit home page. 
 */

public class AuditHomeController extends SecurityObjectController implements AuditConstants {
    /**
     * Path, relative to the context path, of the audit-trail browser that the three onShow*
     * handlers redirect to with sname, oname, otype and trailType arguments.
     */
    final static String DISPLAY_CONTENT_DEST                 = "/console/database/security/dBAuditTrailBrowser";
    final static String REMOTE_FILE_VIEWER_DEST              = "/console/database/security/rfv/remFileViewer";
    /**
     * Values of the trailType argument (AUD_TRAIL_TYPE_PARAM) that tell the trail browser which
     * kind of audit record is being shown.
     */
    public final static String AUD_FAILED_LOGINS             = "auditFailedLogins";
    public final static String AUD_PRIV_TRAIL                = "auditPrivilegeTrail";
    public final static String AUD_OBJ_TRAIL                 = "auditObjectTrail";
    public final static String AUD_STMT_TRAIL                = "auditStatementTrail";
    /**
     * Set to "true" on every init-parameter and trail-browser URL built here, marking the request
     * as coming from the audit page.
     */
    public final static String FROM_AUDIT_PARAM              = "fromAudit";
    public final static String AUD_TRAIL_TYPE_PARAM          = "trailType";

    /**
     * Static, lazily filled class references shared by all instances. The load-if-null ternary
     * used below assigns dbObjectMsgClass and connectionServiceClass on first use and reuses them
     * after that.
     */
    static Class dbObjectMsgClass;
    static Class connectionServiceClass;
    static Class dbMsgClass;
    static Class auditMsgClass;

    /**
     * Maps the cached page name to a help topic id; any other page name, or no cached name, yields
     * null.
     */
    protected String getHelpTopic(PageInfo pageInfo) {

        String pageName = (String)getCachedObject(pageInfo, "pageName");

        // Stays null when pageName is missing or matches none of the three audit pages.
        String helpTopic = null;
        if (pageName != null) {
            if (pageName.equals("/database/security/audit/auditedObjectsPage"))
                helpTopic = "oemdba_consens_audit_audited_objects_page";
            else if (pageName.equals("/database/security/audit/auditedPrivilegesPage"))
                helpTopic = "oemdba_consens_audit_audit_privileges_page";
            else if (pageName.equals("/database/security/audit/auditedStatementsPage"))
                helpTopic = "oemdba_consens_audit_audited_statements_page";
        }

        return helpTopic;
    }

    /**
     * The privileges tab is the default, matching the defaultPage local in onEvent and the tab-0
     * mapping there.
     */
    protected String getDefaultPage() {
        return "/database/security/audit/auditedPrivilegesPage";
    }

    /**
     * Central event dispatcher. Display events (null, empty, "redisplay", "cancelDelete") pick a
     * tab from subTabIndex and return its page name. Action events delegate to a handler, which
     * either returns a page name or sets a PageForward and returns null. Unrecognised events fall
     * back to the privileges page.
     */
    protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {

        HttpServletRequest request = pageInfo.getServletRequest();
        // Makes sure an HTTP session exists before the bean and data sources are read or cached.
        request.getSession(true);

        String pageName = request.getParameter("pageName");
        String taskURLParam = pageName;
        String defaultPage = "/database/security/audit/auditedPrivilegesPage";
        // Null or empty events start fresh by dropping the cached data sources. "redisplay" keeps
        // them but re-reads the Audit bean from the database. "cancelDelete" keeps everything as
        // it was. All four then fall through to banner setup and tab selection.
        if ((event == null) || event.equals("") || event.equals("redisplay") || 
            event.equals("cancelDelete")) {
            if ((event != null) && (!(event.equals("")))) {
                if (event.equals("redisplay")) {
                    Audit bean = getAuditBean(pageInfo);
                    try {
                        // need to update the bean
                        bean.reInit();
                    } catch (AdminObjectException adminObjectException) {
                        // Load-if-null: the first call loads the message class into the static
                        // field, later calls reuse it.
                        Class dbObjectMsgClass = 
                            (this.dbObjectMsgClass == null ? 
                             (this.dbObjectMsgClass = 
                              loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : this.dbObjectMsgClass);
                        ResourceBundle bundle = 
                            ResourceBundle.getBundle(dbObjectMsgClass.getName(), request.getLocale());
                        // A reInit failure is shown as a banner under the "info" request
                        // attribute, with the SQL_ERROR title and the exception text as body.
                        Hashtable errTable = new Hashtable();
                        errTable.put("titleText", bundle.getString("SQL_ERROR"));
                        errTable.put("mainText", adminObjectException.getMessage());
                        request.setAttribute("info", errTable);
                    }
                }
            } else
                resetBean(pageInfo);
            // Turns operation_* attributes or parameters and createOK into a banner before the
            // page renders.
            setupMsgInfo(pageInfo);

            // subTabIndex defaults to "0". A non-numeric value makes Integer.parseInt throw
            // NumberFormatException. For example, "1" selects tab 1 and returns the objects page,
            // while "7" stores tab 7 but returns the default privileges page.
            String subTabIndexStr = request.getParameter("subTabIndex");
            if (subTabIndexStr == null)
                subTabIndexStr = "0";
            Audit bean = getAuditBean(pageInfo);
            bean.setSelectedTab(Integer.parseInt(subTabIndexStr));
            if (subTabIndexStr.equals("2"))
                taskURLParam = "/database/security/audit/auditedStatementsPage";
            else if (subTabIndexStr.equals("1"))
                taskURLParam = "/database/security/audit/auditedObjectsPage";
            else if (subTabIndexStr.equals("0"))
                taskURLParam = "/database/security/audit/auditedPrivilegesPage";
            else
                taskURLParam = defaultPage;

            return taskURLParam;
        }
        // Action events. Handlers that redirect return null, so the caller follows the stored
        // PageForward instead of rendering a page.
        if (event.equals("searchAuditObject"))
            return onSearchAuditObject(pageInfo);
        else if (event.equals("searchAuditPrivilege"))
            return onSearchAuditPrivilege(pageInfo);
        else if (event.equals("searchAuditStatement"))
            return onSearchAuditStatement(pageInfo);
        else if (event.equals("createAuditStmt"))
            return onCreateAuditStmt(pageInfo);
        else if (event.equals("createAuditObj"))
            return onCreateAuditObject(pageInfo);
        else if (event.equals("createAuditPriv"))
            return onCreateAuditPriv(pageInfo);
        else if (event.equals("deleteAuditStmt"))
            return onDeleteAuditStmt(pageInfo);
        else if (event.equals("deleteAuditPriv"))
            return onDeleteAuditPriv(pageInfo);
        else if (event.equals("deleteAuditObj"))
            return onDeleteAuditObj(pageInfo);
        else if (event.equals("showDefAuditOpts"))
            return onShowDefaultAuditOptions(pageInfo);
        else if (event.equals("gotoStmtsTab")) {
            // Records the tab so later cancel and delete URLs carry it, then renders that tab.
            // setRequestAttributes treats gotoStmtsTab as a reload event.
            Audit bean = getAuditBean(pageInfo);
            bean.setSelectedTab(Integer.parseInt("2"));
            return "/database/security/audit/auditedStatementsPage";
        } else if (event.equals("gotoObjsTab")) {
            Audit bean = getAuditBean(pageInfo);
            bean.setSelectedTab(Integer.parseInt("1"));
            return "/database/security/audit/auditedObjectsPage";
        } else if (event.equals("gotoPrivsTab")) {
            // This branch has no return of its own; it reaches the final return, which yields
            // defaultPage, the privileges page.
            Audit bean = getAuditBean(pageInfo);
            bean.setSelectedTab(Integer.parseInt("0"));
        } else if (event.equals("showFailedLogins"))
            return onShowAuditedFailedLogins(pageInfo);
        else if (event.equals("showAuditedPrivs"))
            return onShowAuditedPrivileges(pageInfo);
        else if (event.equals("showAuditedObjs"))
            return onShowAuditedObjects(pageInfo);
        else
            return (defaultPage == null ? pageName : defaultPage);

        return (defaultPage == null ? pageName : defaultPage);
    }

    /**
     * Redirects to the statement audit editor in create mode. The cancel URL is the redisplay URL
     * plus auditType=statementType; setupMsgInfo reads that auditType to choose the success text
     * when the editor comes back with createOK.
     */
    protected String onCreateAuditStmt(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String createStmtPage = request.getContextPath() + "/console/database/security/statementAudit";
        HashMap args = new HashMap();
        args.put("event", "createAuditStmt");
        String cancelURL = getAuditCancelURL(pageInfo);
        cancelURL = appendURLParam(cancelURL, "auditType", "statementType");
        args.put("cancelURL", cancelURL);
        // URLUtil.getURL adds event and cancelURL as query arguments; appendParams then copies the
        // current request's target and type parameters so the editor works on the same database
        // target.
        createStmtPage = URLUtil.getURL(createStmtPage, args);
        createStmtPage = 
                ParamUtil.appendParams(createStmtPage, "target,type", request);
        PageForward pageForward = new PageForward(createStmtPage, true);
        setPageForward(pageInfo, pageForward);
        // Null tells the caller a PageForward was set and no page should be rendered.
        return null;
    }

    /**
     * Same flow as onCreateAuditStmt, sending the user to the privilege audit editor and tagging
     * the cancel URL with auditType=privilegeType.
     */
    protected String onCreateAuditPriv(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String createPrivPage = request.getContextPath() + "/console/database/security/privilegeAudit";
        HashMap args = new HashMap();
        args.put("event", "createAuditPriv");
        String cancelURL = getAuditCancelURL(pageInfo);
        cancelURL = appendURLParam(cancelURL, "auditType", "privilegeType");
        args.put("cancelURL", cancelURL);
        createPrivPage = URLUtil.getURL(createPrivPage, args);
        createPrivPage = 
                ParamUtil.appendParams(createPrivPage, "target,type", request);
        PageForward pageForward = new PageForward(createPrivPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * Redirects to the default audit options page. Its cancel URL carries no auditType, so
     * returning from there shows no create-confirmation text.
     */
    protected String onShowDefaultAuditOptions(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String showDefaultAuditOptionsPage = 
            request.getContextPath() + "/console/database/security/defaultAuditOptions";
        HashMap args = new HashMap();
        args.put("event", "showDefaultOptions");
        String cancelURL = getAuditCancelURL(pageInfo);
        args.put("cancelURL", cancelURL);
        showDefaultAuditOptionsPage = URLUtil.getURL(showDefaultAuditOptionsPage, args);
        showDefaultAuditOptionsPage = 
                ParamUtil.appendParams(showDefaultAuditOptionsPage, "target,type", 
                                       request);
        PageForward pageForward = new PageForward(showDefaultAuditOptionsPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * Same flow as onCreateAuditStmt, sending the user to the object audit editor and tagging the
     * cancel URL with auditType=objectType.
     */
    protected String onCreateAuditObject(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String createStmtPage = request.getContextPath() + "/console/database/security/objectAudit";
        HashMap args = new HashMap();
        args.put("event", "createAuditObj");
        String cancelURL = getAuditCancelURL(pageInfo);
        cancelURL = appendURLParam(cancelURL, "auditType", "objectType");
        args.put("cancelURL", cancelURL);
        createStmtPage = URLUtil.getURL(createStmtPage, args);
        createStmtPage = 
                ParamUtil.appendParams(createStmtPage, "target,type", request);
        PageForward pageForward = new PageForward(createStmtPage, true);
        setPageForward(pageInfo, pageForward);
        return null;

    }

    /**
     * Builds the error shown when a delete is requested with no rows selected, and returns the
     * request's pageName so the same tab is rendered again with the message.
     */
    private String handleNoSelection(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        Class dbObjectMsgClass =
            (this.dbObjectMsgClass == null ?
             (this.dbObjectMsgClass =
              loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : this.dbObjectMsgClass);
        // The error goes under the "info" attribute, as the reInit failure does in onEvent, with
        // VALIDATION_ERROR as title and ERROR_SELECT_VALUES as body.
        ResourceBundle bundle = ResourceBundle.getBundle(dbObjectMsgClass.getName(), request.getLocale());            Hashtable errTable = new Hashtable();
        errTable.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errTable.put("mainText", bundle.getString("ERROR_SELECT_VALUES"));
        request.setAttribute("info", errTable);
        String pageName = request.getParameter("pageName");
        return pageName;
    }

    /**
     * Deletes selected statement audits in two steps. First the selected rows are packed into
     * AuditItem objects and cached under "selectedItemsKey". Then the statement editor's delete
     * page is opened with a backURL (cancelDelete here) and a deleteURL (doDelete on the editor).
     */
    protected String onDeleteAuditStmt(PageInfo pageInfo) {

        // Must run first: it copies the checkboxes posted with this request into the data source,
        // so hasSelection and getSelected see the current choice and not one from an earlier
        // request.
        onSubmitForm(pageInfo);
        AuditStmtsDataSource statementsDS = getAuditStmtsDataSource(pageInfo);
        if (!statementsDS.hasSelection())
            return handleNoSelection(pageInfo);
        // Drops any list left by an earlier delete so only this request's rows reach the editor.
        removeCachedObject(pageInfo, "", "selectedItemsKey");
        Vector vec = new Vector();
        // Walks every row and keeps only the selected ones, in table order. Each statement row
        // gives user, proxy, statement text and the success and failure settings.
        for (int i = 0; i < statementsDS.getLength(); i++) {
            if (statementsDS.getSelected(i)) {
                DataSet ds = (DataSet)statementsDS.getItem(i);
                String user = (String)ds.selectValue(null, "user");
                String proxy = (String)ds.selectValue(null, "proxy");
                String statement = (String)ds.selectValue(null, "statement");
                String success = (String)ds.selectValue(null, "success");
                String failure = (String)ds.selectValue(null, "failure");
                vec.add(new AuditItem(user, proxy, statement, success, failure));
            }
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        String createStmtPage = request.getContextPath() + "/console/database/security/statementAudit";
        HashMap args = new HashMap();
        args.put("event", "delete");
        String cancelURL = getDeleteCancelURL(pageInfo);
        args.put("backURL", cancelURL);
        String deleteURL = getDeleteAuditStmtURL(pageInfo);
        args.put("deleteURL", deleteURL);
        createStmtPage = URLUtil.getURL(createStmtPage, args);
        // The editor reads the rows to delete from this cache entry; the URL itself carries only
        // the event and the two return URLs.
        setCachedObject(pageInfo, "", "selectedItemsKey", vec);
        createStmtPage = 
                ParamUtil.appendParams(createStmtPage, "target,type", request);
        PageForward pageForward = new PageForward(createStmtPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * Privilege twin of onDeleteAuditStmt: rows come from the privileges data source and use the
     * "privilege" column where statements use "statement".
     */
    protected String onDeleteAuditPriv(PageInfo pageInfo) {

        onSubmitForm(pageInfo);
        // onSubmitForm above has already stored the posted selection in this data source.
        AuditPrivsDataSource privilegesDS = getAuditPrivsDataSource(pageInfo);
        if (!privilegesDS.hasSelection())
            return handleNoSelection(pageInfo);
        removeCachedObject(pageInfo, "", "selectedItemsKey");
        Vector vec = new Vector();
        for (int i = 0; i < privilegesDS.getLength(); i++) {
            if (privilegesDS.getSelected(i)) {
                DataSet ds = (DataSet)privilegesDS.getItem(i);
                String user = (String)ds.selectValue(null, "user");
                String proxy = (String)ds.selectValue(null, "proxy");
                String privilege = (String)ds.selectValue(null, "privilege");
                String success = (String)ds.selectValue(null, "success");
                String failure = (String)ds.selectValue(null, "failure");
                vec.add(new AuditItem(user, proxy, privilege, success, failure));
            }
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        String createPrivPage = request.getContextPath() + "/console/database/security/privilegeAudit";
        HashMap args = new HashMap();
        args.put("event", "delete");
        String cancelURL = getDeleteCancelURL(pageInfo);
        args.put("backURL", cancelURL);
        String deleteURL = getDeleteAuditPrivURL(pageInfo);
        args.put("deleteURL", deleteURL);
        createPrivPage = URLUtil.getURL(createPrivPage, args);
        setCachedObject(pageInfo, "", "selectedItemsKey", vec);
        createPrivPage = 
                ParamUtil.appendParams(createPrivPage, "target,type", request);
        PageForward pageForward = new PageForward(createPrivPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * URL that makes the statement editor carry out the deletion. subTabIndex keeps the current
     * tab so the user can be returned to it.
     */
    protected String getDeleteAuditStmtURL(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap args = new HashMap();
        args.put("event", "doDelete");
        args.put("subTabIndex", String.valueOf(getAuditBean(pageInfo).getSelectedTab()));
        String fwdURL = request.getContextPath() + "/console/database/security/statementAudit";
        fwdURL = URLUtil.getURL(fwdURL, args);
        fwdURL = ParamUtil.appendParams(fwdURL, "target,type", request);
        return fwdURL;
    }

    /**
     * Object twin of getDeleteAuditStmtURL, aimed at the objectAudit editor.
     */
    protected String getDeleteAuditObjURL(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap args = new HashMap();
        args.put("event", "doDelete");
        args.put("subTabIndex", String.valueOf(getAuditBean(pageInfo).getSelectedTab()));
        String fwdURL = request.getContextPath() + "/console/database/security/objectAudit";
        fwdURL = URLUtil.getURL(fwdURL, args);
        fwdURL = ParamUtil.appendParams(fwdURL, "target,type", request);
        return fwdURL;
    }

    /**
     * Privilege twin of getDeleteAuditStmtURL, aimed at the privilegeAudit editor.
     */
    protected String getDeleteAuditPrivURL(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap args = new HashMap();
        args.put("event", "doDelete");
        args.put("subTabIndex", String.valueOf(getAuditBean(pageInfo).getSelectedTab()));
        String fwdURL = request.getContextPath() + "/console/database/security/privilegeAudit";
        fwdURL = URLUtil.getURL(fwdURL, args);
        fwdURL = ParamUtil.appendParams(fwdURL, "target,type", request);
        return fwdURL;
    }

    /**
     * Redirects to the redisplay URL, so the bean is re-read and the current tab is shown again.
     */
    protected String onCancel(PageInfo pageInfo) {
        PageForward pageForward = new PageForward(getAuditCancelURL(pageInfo), true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * Return URL used by every editor and browser opened from here. Its "redisplay" event makes
     * onEvent call bean.reInit and reselect the tab. For example, with tab 2 selected the URL
     * carries subTabIndex=2, so returning shows the statements tab.
     */
    protected String getAuditCancelURL(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap args = new HashMap();
        args.put("event", "redisplay");
        args.put("subTabIndex", String.valueOf(getAuditBean(pageInfo).getSelectedTab()));
        String fwdURL = request.getContextPath() + "/console/database/security/auditHome";
        fwdURL = URLUtil.getURL(fwdURL, args);
        fwdURL = ParamUtil.appendParams(fwdURL, "target,type", request);
        return fwdURL;
    }

    /**
     * Back URL for the delete pages. "cancelDelete" skips both the reset and the reInit in
     * onEvent, so cached data sources and their selections stay as they were.
     */
    protected String getDeleteCancelURL(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap args = new HashMap();
        args.put("event", "cancelDelete");
        args.put("subTabIndex", String.valueOf(getAuditBean(pageInfo).getSelectedTab()));
        String fwdURL = request.getContextPath() + "/console/database/security/auditHome";
        fwdURL = URLUtil.getURL(fwdURL, args);
        fwdURL = ParamUtil.appendParams(fwdURL, "target,type", request);

        return fwdURL;
    }

    /**
     * Object twin of onDeleteAuditStmt. Object rows are described by schema, object name, audit
     * options and object type, so the four-argument AuditItem is used.
     */
    protected String onDeleteAuditObj(PageInfo pageInfo) {

        onSubmitForm(pageInfo);
        AuditObjectsDataSource objectsDS = getAuditObjectsDataSource(pageInfo);
        if (!objectsDS.hasSelection())
            return handleNoSelection(pageInfo);
        removeCachedObject(pageInfo, "", "selectedItemsKey");
        Vector vec = new Vector();
        // Only selected rows are turned into AuditItem objects; an empty selection already
        // returned through handleNoSelection.
        for (int i = 0; i < objectsDS.getLength(); i++) {
            if (objectsDS.getSelected(i)) {
                DataSet ds = (DataSet)objectsDS.getItem(i);
                String owner = (String)ds.selectValue(null, "schema");
                String name = (String)ds.selectValue(null, "oname");
                String opts = (String)ds.selectValue(null, "auditOptions");
                String type = (String)ds.selectValue(null, "otype");
                vec.add(new AuditItem(owner, name, opts, type));
            }
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        String createObjPage = request.getContextPath() + "/console/database/security/objectAudit";
        HashMap args = new HashMap();
        args.put("event", "delete");
        String cancelURL = getDeleteCancelURL(pageInfo);
        args.put("backURL", cancelURL);
        String deleteURL = getDeleteAuditObjURL(pageInfo);
        args.put("deleteURL", deleteURL);
        // Storing the list before or after building the URL makes no difference; both happen
        // before the forward is set.
        setCachedObject(pageInfo, "", "selectedItemsKey", vec);
        createObjPage = URLUtil.getURL(createObjPage, args);
        createObjPage = 
                ParamUtil.appendParams(createObjPage, "target,type", request);
        PageForward pageForward = new PageForward(createObjPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * Turns the table's selected position, which is relative to the visible page, into an index
     * into the whole data source by adding the start index minus one. For example, with start
     * index 11 and selection 2, the result is 12. A missing or non-numeric parameter makes
     * parseInt throw NumberFormatException.
     */
    protected int getSelectedIndex(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        AuditObjectsDataSource objectsDS = getAuditObjectsDataSource(pageInfo);
        return (Integer.parseInt(request.getParameter("auditObjsList:selected")) +
                objectsDS.getStartIndex() - 1);
    }

    /**
     * Opens the object audit editor in modify mode for the single row selected in the objects
     * table, passing its schema, name and type as auditOwner, auditName and auditType.
     */
    protected String onModifyAuditObject(PageInfo pageInfo) {

        // Saves the posted selection first, so the data source is in step with what the user sees
        // before the index is computed.
        onSubmitForm(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        int index = getSelectedIndex(pageInfo);
        AuditObjectsDataSource objectsDS = getAuditObjectsDataSource(pageInfo);
        // getItem is called once per column at the same index; an index past the data source's
        // length fails here.
        String schema = (String)objectsDS.getItem(index).selectValue(null, "schema");
        String oname = (String)objectsDS.getItem(index).selectValue(null, "oname");
        String otype = (String)objectsDS.getItem(index).selectValue(null, "otype");
        String modifyObjPage = request.getContextPath() + "/console/database/security/objectAudit";
        HashMap args = new HashMap();
        args.put("event", "modify");
        args.put("auditOwner", schema);
        args.put("auditName", oname);
        args.put("auditType", otype);
        String cancelURL = getAuditCancelURL(pageInfo);
        args.put("cancelURL", cancelURL);
        modifyObjPage = URLUtil.getURL(modifyObjPage, args);
        modifyObjPage = 
                ParamUtil.appendParams(modifyObjPage, "target,type", request);
        PageForward pageForward = new PageForward(modifyObjPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * Search events copy the search fields into the data source through onSubmitForm.
     * setRequestAttributes then sees the search event and reloads the tab with those filters.
     */
    protected String onSearchAuditObject(PageInfo pageInfo) {
        onSubmitForm(pageInfo);
        return "/database/security/audit/auditedObjectsPage";
    }

    protected String onSearchAuditPrivilege(PageInfo pageInfo) {
        onSubmitForm(pageInfo);
        return "/database/security/audit/auditedPrivilegesPage";
    }

    protected String onSearchAuditStatement(PageInfo pageInfo) {
        onSubmitForm(pageInfo);
        return "/database/security/audit/auditedStatementsPage";
    }

    /**
     * Return URL for the init-parameter page. onEvent has no branch for "doneEditInitParam", so
     * returning lands on the default privileges page.
     */
    private String getEditInitParamCancelURL(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String URL = request.getContextPath() + "/console/database/security/auditHome";
        HashMap args = new HashMap();
        args.put("event", "doneEditInitParam");
        URL = URLUtil.getURL(URL, args);
        URL = ParamUtil.appendParams(URL, "target,type", request);
        return URL;
    }

    /**
     * Link to the init-parameter page, already searched for the audit_trail parameter, with every
     * filter set to ALL so the parameter is listed whatever its category.
     */
    private String getAuditTrailDestination(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String URL = request.getContextPath() + "/console/database/instance/initParameters";
        HashMap args = new HashMap();
        args.put("event", "search");
        args.put(FROM_AUDIT_PARAM, "true");
        args.put("filterBasic", "ALL");
        args.put("filterDefault", "ALL");
        args.put("filterDynamic", "ALL");
        args.put("filterCategory", "ALL");
        args.put("initParamName", "audit_trail");
        String cancelURL = getEditInitParamCancelURL(pageInfo);
        args.put("cancelURL", cancelURL);
        URL = URLUtil.getURL(URL, args);
        URL = ParamUtil.appendParams(URL, "target,type", request);
        return URL;
    }

    /**
     * Same as getAuditTrailDestination but for the audit_file_dest parameter.
     */
    private String getAuditFileDestDestination(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String URL = request.getContextPath() + "/console/database/instance/initParameters";
        HashMap args = new HashMap();
        args.put("event", "search");
        args.put(FROM_AUDIT_PARAM, "true");
        args.put("filterBasic", "ALL");
        args.put("filterDefault", "ALL");
        args.put("filterDynamic", "ALL");
        args.put("filterCategory", "ALL");
        args.put("initParamName", "audit_file_dest");
        String cancelURL = getEditInitParamCancelURL(pageInfo);
        args.put("cancelURL", cancelURL);
        URL = URLUtil.getURL(URL, args);
        URL = ParamUtil.appendParams(URL, "target,type", request);
        return URL;
    }

    /**
     * Same as getAuditTrailDestination but for the audit_sys_operations parameter.
     */
    private String getAuditSysOpDestination(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String URL = request.getContextPath() + "/console/database/instance/initParameters";
        HashMap args = new HashMap();
        args.put("event", "search");
        args.put(FROM_AUDIT_PARAM, "true");
        args.put("filterBasic", "ALL");
        args.put("filterDefault", "ALL");
        args.put("filterDynamic", "ALL");
        args.put("filterCategory", "ALL");
        args.put("initParamName", "audit_sys_operations");
        String cancelURL = getEditInitParamCancelURL(pageInfo);
        args.put("cancelURL", cancelURL);
        URL = URLUtil.getURL(URL, args);
        URL = ParamUtil.appendParams(URL, "target,type", request);
        return URL;
    }

    /**
     * Link to the default audit options page. Unlike onShowDefaultAuditOptions, it passes no
     * cancelURL.
     */
    private String getNumDefAudOptionsDestination(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String URL = 
            request.getContextPath() + "/console/database/security/defaultAuditOptions";
        HashMap args = new HashMap();
        args.put("event", "showDefaultOptions");
        URL = URLUtil.getURL(URL, args);
        URL = ParamUtil.appendParams(URL, "target,type", request);
        return URL;
    }

    /**
     * Opens the trail browser on failed logins. The SYS view is DBA_COMMON_AUDIT_TRAIL when the
     * bean reports an XML audit trail, and DBA_AUDIT_SESSION otherwise. Filter columns and a where
     * clause are passed through the cache, not the URL.
     */
    private String onShowAuditedFailedLogins(PageInfo pageInfo) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        Audit bean = getAuditBean(pageInfo);

        String objName = null;
        if (bean.isAuditTrailXML())
            objName = "DBA_COMMON_AUDIT_TRAIL";
        else
            objName = "DBA_AUDIT_SESSION";
        
        String showAuditedContentPage = 
            request.getContextPath() + DISPLAY_CONTENT_DEST;
        HashMap args = new HashMap();
        args.put("sname", "SYS");
        args.put("oname", objName);
        args.put("otype", "VIEW");
        args.put("event", "displayContents");
        args.put("cancelURL", getAuditCancelURL(pageInfo));
        args.put(FROM_AUDIT_PARAM, "true");
        args.put(AUD_TRAIL_TYPE_PARAM, AUD_FAILED_LOGINS);
        // Filter columns depend on the view chosen above, because the two views name their user
        // columns differently.
        setCachedObject(pageInfo, "", "audFailedLoginFilterCols", 
                        getAuditFailedLoginFilterColumns(pageInfo));
        setCachedObject(pageInfo, "", "whereClause", 
                        getAuditFailedLoginSqlWhereClause(pageInfo));
        
        showAuditedContentPage = URLUtil.getURL(showAuditedContentPage, args);
        showAuditedContentPage = 
            ParamUtil.appendParams(showAuditedContentPage, "target,type", 
                                   request);
        PageForward pageForward = new PageForward(showAuditedContentPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }
    
    /**
     * Opens the trail browser on privilege use: DBA_COMMON_AUDIT_TRAIL for an XML trail,
     * DBA_AUDIT_TRAIL otherwise. Both a from clause and a where clause are cached, and the where
     * clause continues the WHERE started in the from clause.
     */
    private String onShowAuditedPrivileges(PageInfo pageInfo) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        Audit bean = getAuditBean(pageInfo);

        String objName = null;
        if (bean.isAuditTrailXML())
            objName = "DBA_COMMON_AUDIT_TRAIL";
        else
            objName = "DBA_AUDIT_TRAIL";
        
        String showAuditedContentPage = 
            request.getContextPath() + DISPLAY_CONTENT_DEST;
        HashMap args = new HashMap();
        args.put("sname", "SYS");
        args.put("oname", objName);
        args.put("otype", "VIEW");
        args.put("event", "displayContents");
        args.put("cancelURL", getAuditCancelURL(pageInfo));
        args.put(FROM_AUDIT_PARAM, "true");
        args.put(AUD_TRAIL_TYPE_PARAM, AUD_PRIV_TRAIL);
        setCachedObject(pageInfo, "", "privAudFilterColumns", 
                        getPrivAuditTrailFilterColumns(pageInfo));
        // The from clause joins the trail to DBA_PRIV_AUDIT_OPTS, so only privileges that have an
        // audit option are listed.
        setCachedObject(pageInfo, "", "fromClause", getPrivAuditTrailSqlFromClause(pageInfo));
        setCachedObject(pageInfo, "", "whereClause", getPrivAuditTrailSqlWhereClause(pageInfo));
        
        showAuditedContentPage = URLUtil.getURL(showAuditedContentPage, args);
        showAuditedContentPage = 
            ParamUtil.appendParams(showAuditedContentPage, "target,type", 
                                   request);
        PageForward pageForward = new PageForward(showAuditedContentPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }

    /**
     * Opens the trail browser on object access: DBA_COMMON_AUDIT_TRAIL for an XML trail,
     * DBA_AUDIT_OBJECT otherwise. Only filter columns and a from clause are cached; the from
     * clause is empty for a non-XML trail.
     */
    private String onShowAuditedObjects(PageInfo pageInfo) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        Audit bean = getAuditBean(pageInfo);

        String objName = null;
        if (bean.isAuditTrailXML())
            objName = "DBA_COMMON_AUDIT_TRAIL";
        else
            objName = "DBA_AUDIT_OBJECT";
        
        String showAuditedContentPage = 
            request.getContextPath() + DISPLAY_CONTENT_DEST;
        HashMap args = new HashMap();
        args.put("sname", "SYS");
        args.put("oname", objName);
        args.put("otype", "VIEW");
        args.put("event", "displayContents");
        args.put("cancelURL", getAuditCancelURL(pageInfo));
        args.put(FROM_AUDIT_PARAM, "true");
        args.put(AUD_TRAIL_TYPE_PARAM, AUD_OBJ_TRAIL);
        setCachedObject(pageInfo, "", "objAudFilterColumns", getObjAuditTrailFilterColumns(pageInfo));
        setCachedObject(pageInfo, "", "fromClause", getObjAuditTrailSqlFromClause(pageInfo));
        
        showAuditedContentPage = URLUtil.getURL(showAuditedContentPage, args);
        showAuditedContentPage = 
            ParamUtil.appendParams(showAuditedContentPage, "target,type", 
                                   request);
        PageForward pageForward = new PageForward(showAuditedContentPage, true);
        setPageForward(pageInfo, pageForward);
        return null;
    }
    
    /**
     * Looks up, in the management repository, the host target on the same host as the database
     * named by the request's target parameter. It only runs in enterprise mode. The result is an
     * empty string when not in enterprise mode, when no connection is returned or when the query
     * throws before any row is read. It is null when the query finds no row, because the array is
     * created before next() is called.
     */
    private String getHostTargetName(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String hostTargetName = "";
        EMConnection conn;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        conn = null;
        int bindIndex = 1;
        String result[] = null;
        ServletContext context = pageInfo.getServletContext();
        if (EMServletUtil.isEnterpriseMode(context))
            try {
                Class connectionServiceClass =
                    (this.connectionServiceClass == null ?
                     (this.connectionServiceClass =
                      loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : this.connectionServiceClass);
                ConnectionService cs = 
                    (ConnectionService) ServiceUtil.getService(context, connectionServiceClass.getName());
                conn = (EMConnection) cs.getConnection(request);
                if (conn != null) {
                    // The inner select finds the database's host_name and the outer select returns
                    // the 'host' target on that host; only the first row is read.
                    String query = 
                        "select target_name, target_type, emd_url from mgmt$target where  host_name = (select host_name from mgmt$target where  target_name = ? and target_type = ? ) and target_type='host' ";
                    pstmt = conn.prepareStatement(query);
                    // bindIndex starts at 1, as JDBC parameters do, and is increased after each
                    // bind, so target fills the first placeholder and the fixed type the second.
                    pstmt.setString(bindIndex++, request.getParameter("target"));
                    pstmt.setString(bindIndex++, "oracle_database");
                    resultSet = pstmt.executeQuery();
                    result = new String[3];
                    if (resultSet.next()) {
                        result[0] = resultSet.getString(1);
                        result[1] = resultSet.getString(2);
                        result[2] = resultSet.getString(3);
                    }
                }
            } catch (SQLException e) {
                // keep whatever was read before the failure
            } finally {
                // Statement and result set are closed whether or not the query succeeded.
                JDBCUtil.close(pstmt, resultSet);
            }
        if (result != null) {
            hostTargetName = result[0];
        }
        return hostTargetName;
    }
    
    /**
     * Builds " SYS.<trail> dat, SYS.DBA_PRIV_AUDIT_OPTS dpao WHERE  dat.PRIV_USED = dpao.PRIVILEGE
     * ". <trail> is DBA_COMMON_AUDIT_TRAIL for an XML trail and DBA_AUDIT_TRAIL otherwise. The
     * fragment ends inside a WHERE, which is why the matching where clause starts with " and ".
     */
    private String getPrivAuditTrailSqlFromClause(PageInfo pageInfo) {
        String schema = "SYS";
        String privAuditTrailTable = "DBA_AUDIT_TRAIL";
        Audit bean = getAuditBean(pageInfo);
        if (bean.isAuditTrailXML())
            privAuditTrailTable = "DBA_COMMON_AUDIT_TRAIL";
        StringBuffer sql = new StringBuffer();
        sql.append(" ");
        sql.append(schema);
        sql.append(".");
        sql.append(privAuditTrailTable);
        sql.append(" dat, ");
        sql.append(schema);
        sql.append(".");
        sql.append("DBA_PRIV_AUDIT_OPTS dpao WHERE ");
        sql.append(" dat.PRIV_USED = dpao.PRIVILEGE ");
        
        String result = sql.toString();
        System.out.println("  PrivAuditFromClause:" + result);
        return result;
    }

    /**
     * Extra condition, starting with " and ", that limits the privilege trail to entries newer
     * than SYSDATE-1, that is the last day. On databases at version 10.0 or higher it compares
     * extended_timestamp converted to the database time zone; on older ones it compares timestamp.
     * Both sides are formatted as 'YYYY-MM-DD HH24:MI:SS' strings, whose text order matches time
     * order.
     */
    private String getPrivAuditTrailSqlWhereClause(PageInfo pageInfo) {
        StringBuffer sql = new StringBuffer();
        EMConnection conn = getEMConnection(pageInfo);
        if (conn.isVersionEqualOrHigher("10.0")) {
            sql.append(" and ");
            sql.append("to_char(extended_timestamp AT TIME ZONE " +
                    "DBTIMEZONE, 'YYYY-MM-DD HH24:MI:SS TZD')");
            sql.append(" > ");
            sql.append("TO_CHAR((SYSDATE-1),'YYYY-MM-DD HH24:MI:SS')");
        } else {
            sql.append(" and ");
            sql.append("to_char(timestamp, 'YYYY-MM-DD HH24:MI:SS')");
            sql.append(" > ");
            sql.append("TO_CHAR((SYSDATE-1),'YYYY-MM-DD HH24:MI:SS')");
        }
        String result = sql.toString();
        return result;
    }

    /**
     * Fixed filter keeping only session records whose return code is not zero.
     */
    private String getAuditFailedLoginSqlWhereClause(PageInfo pageInfo) {
        String result = "returncode != 0";
        return result;
    }
    
    /**
     * Filter columns offered for failed logins: the classic session view uses USERNAME and
     * OS_USERNAME, the common trail DB_USER and OS_USER. Both include USERHOST and
     * EXTENDED_TIMESTAMP.
     */
    private Vector getAuditFailedLoginFilterColumns(PageInfo pageInfo) {
        Audit bean = getAuditBean(pageInfo);
        Vector filterCols = new Vector();
        if (!bean.isAuditTrailXML()) {
            filterCols.add("USERNAME");
            filterCols.add("OS_USERNAME");
            filterCols.add("USERHOST");
            filterCols.add("EXTENDED_TIMESTAMP");
        } else {
            filterCols.add("DB_USER");
            filterCols.add("OS_USER");
            filterCols.add("USERHOST");
            filterCols.add("EXTENDED_TIMESTAMP");
       }
        return filterCols;
    }
    
    /**
     * Filter columns for the privilege trail: the user and action columns are USERNAME and
     * ACTION_NAME in the classic view, and DB_USER and STATEMENT_TYPE in the common trail.
     */
    private Vector getPrivAuditTrailFilterColumns(PageInfo pageInfo) {
        Audit bean = getAuditBean(pageInfo);
        Vector filterCols = new Vector();
        if (!bean.isAuditTrailXML()) {
            filterCols.add("PRIV_USED");
            filterCols.add("USERNAME");
            filterCols.add("ACTION_NAME");
            filterCols.add("TIMESTAMP");
        } else {
            filterCols.add("PRIV_USED");
            filterCols.add("DB_USER");
            filterCols.add("STATEMENT_TYPE");
            filterCols.add("EXTENDED_TIMESTAMP");
       }
        return filterCols;
    }
    
    /**
     * For an XML trail, returns "SYS.DBA_COMMON_AUDIT_TRAIL WHERE ..." with a fixed list of
     * action-code ranges joined by OR. For any other trail it returns an empty string.
     */
    private String getObjAuditTrailSqlFromClause(PageInfo pageInfo) {
        StringBuffer sql = new StringBuffer();
        Audit bean = getAuditBean(pageInfo);
        if (!bean.isAuditTrailXML()) {
            String result = "";
            return result;
        } else {
            sql.append("SYS.DBA_COMMON_AUDIT_TRAIL ");
            sql.append("WHERE (action between 1 and 16) ");
            sql.append("or (action between 19 and 29) ");
            sql.append("or (action between 32 and 41) ");
            sql.append("or (action = 43) ");
            sql.append("or (action between 51 and 99) ");
            sql.append("or (action = 103) ");
            sql.append("or (action between 110 and 113) ");
            sql.append("or (action between 116 and 121) ");
            sql.append("or (action between 123 and 128) ");
            sql.append("or (action between 160 and 162)");
        }

        String result = sql.toString();
        return result;
    }
    
    /**
     * Filter columns for the object trail, using the classic object view names or the common trail
     * names depending on the trail type.
     */
    private Vector getObjAuditTrailFilterColumns(PageInfo pageInfo) {
        Vector filterCols = new Vector();
        Audit bean = getAuditBean(pageInfo);
        if (!bean.isAuditTrailXML()) {
            filterCols.add("OWNER");
            filterCols.add("OBJ_NAME");
            filterCols.add("USERNAME");
            filterCols.add("ACTION_NAME");
            filterCols.add("TIMESTAMP");
        } else {
            filterCols.add("OBJECT_SCHEMA");
            filterCols.add("OBJECT_NAME");
            filterCols.add("DB_USER");
            filterCols.add("STATEMENT_TYPE");
            filterCols.add("EXTENDED_TIMESTAMP");
        }
        return filterCols;
    }
    
    /**
     * For an XML trail, returns the common trail view followed by a trailing space; otherwise an
     * empty string.
     */
    private String getStmtAuditTrailSqlFromClause(PageInfo pageInfo) {
        StringBuffer sql = new StringBuffer();
        Audit bean = getAuditBean(pageInfo);
        if (!bean.isAuditTrailXML()) {
            String result = "";
            return result;
        } else {
            sql.append("SYS.DBA_COMMON_AUDIT_TRAIL ");
        }

        String result = sql.toString();
        return result;
    }
    
    /**
     * A fixed list of ten statement-trail column names, the same whatever the trail type; the
     * initial capacity of 10 matches that count.
     */
    private Vector getStmtAuditTrailFilterColumns() {
        Vector filterCols = new Vector(10);
        filterCols.add("USERNAME");
        filterCols.add("TIMESTAMP");
        filterCols.add("ACTION_NAME");
        filterCols.add("GRANTEE");
        filterCols.add("AUDIT_OPTION");
        filterCols.add("SESSIONID");
        filterCols.add("ENTRYID");
        filterCols.add("STATEMENTID");
        filterCols.add("RETURNCODE");
        filterCols.add("PRIV_USED");
        
        return filterCols;
    }

    /** 
     * getAuditObjectsDataSource - <b>Public</b>
     * <p>
     *
     * Returns the Audit Objects Datasource.
     *
     * @param pageInfo Page info
     *
     * @return Audit Objects Datasource.
     */
    public AuditObjectsDataSource getAuditObjectsDataSource(PageInfo pageInfo){
        
        // Get-or-create. The instance is cached again on every call, so one data source, with its
        // filters, sort order, selection and start index, lasts across requests until resetBean
        // removes "auditObjectsDS".
        AuditObjectsDataSource auditObjectsDS = 
            (AuditObjectsDataSource) getCachedObject(pageInfo, "auditObjectsDS");
        if (auditObjectsDS == null)
            auditObjectsDS = new AuditObjectsDataSource();
        setCachedObject(pageInfo,"auditObjectsDS", auditObjectsDS);
        return auditObjectsDS;
    }
    
    /** 
     * getAuditPrivsDataSource - <b>Public</b>
     * <p>
     *
     * Returns the Audit privileges DataSource.
     *
     * @param pageInfo Page info
     *
     * @return Audit Privileges Datasource.
     */
    public AuditPrivsDataSource getAuditPrivsDataSource(PageInfo pageInfo){
        
        // Same get-or-create-and-recache pattern as the objects data source, keyed "auditPrivsDS".
        AuditPrivsDataSource auditPrivsDS = 
            (AuditPrivsDataSource) getCachedObject(pageInfo, "auditPrivsDS");
        if (auditPrivsDS == null)
            auditPrivsDS = new AuditPrivsDataSource();
        setCachedObject(pageInfo,"auditPrivsDS", auditPrivsDS);
        return auditPrivsDS;
    }

    /** 
     * getAuditStmtsDataSource - <b>Public</b>
     * <p>
     *
     * Returns the Audit statements DataSource.
     *
     * @param pageInfo Page info
     *
     * @return Audit statements Datasource.
     */
    public AuditStmtsDataSource getAuditStmtsDataSource(PageInfo pageInfo){
        
        // Same get-or-create-and-recache pattern, keyed "auditStmtsDS".
        AuditStmtsDataSource auditStmtsDS = 
            (AuditStmtsDataSource) getCachedObject(pageInfo, "auditStmtsDS");
        if (auditStmtsDS == null)
            auditStmtsDS = new AuditStmtsDataSource();
        setCachedObject(pageInfo,"auditStmtsDS", auditStmtsDS);
        return auditStmtsDS;
    }


    
    /**
     * Lets the base controller reach the Audit bean through its generic hook.
     */
    protected Object getBean(PageInfo pageInfo) {
        return getAuditBean(pageInfo);
    }
    
    /**
     * getAuditBean - <b>Program interface</b>
     * <p>
     *
     * Returns the object bean encapsulated within the UIX controller.
     *
     * @param pageInfo              Page attributes
     *
     * @return an object describing the audits
     */
    public Audit getAuditBean(PageInfo pageInfo) {
        // Builds the Audit bean once and reuses the cached one after that. A new bean gets the
        // connection, client locale and login name before initialize() loads its settings.
        HttpServletRequest request = pageInfo.getServletRequest();
        Audit bean = (Audit)getCachedObject(pageInfo, "objectBean");
        String event = request.getParameter("event");
        if (event == null)
            event = "";
        if (bean == null) {
            try {
                bean = new Audit();
                bean.setEMConnection(getEMConnection(pageInfo));
                bean.setLocale(NLSUtil.getClientLocale(request));
                bean.setLoginName(DBLoginUtil.getUsername(request));
                // An AdminObjectException from any of these steps is caught and ignored, so the
                // bean is still cached and returned with whatever setup succeeded.
                bean.initialize();
            } catch (AdminObjectException e) {
            }
        }
        // Cached under two keys; the same object is reachable as "objectBean" and as
        // "mainEmoBean".
        setCachedObject(pageInfo, "objectBean", bean);
        setCachedObject(pageInfo, "mainEmoBean", bean);
        return bean;
    }
    
    /**
     * Handles a column-header sort on one of the three tables, named by the source parameter, and
     * returns that table's page. For any other source it defers to the base controller.
     */
    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {

        HttpServletRequest request = pageInfo.getServletRequest();
        String source = request.getParameter("source");
        // Stores the posted checkbox selection before sorting.
        onSubmitForm(pageInfo);
        if (source == null)
            source = "";

        if (source.equals("auditObjsList")) {
            AuditObjectsDataSource objectsDS = getAuditObjectsDataSource(pageInfo);
            String columnStr = request.getParameter("value");
            if (columnStr != null) {
                // value is the column index; parseInt throws NumberFormatException on a
                // non-numeric value.
                int column = Integer.parseInt(columnStr);
                String status = objectsDS.getColumnSortingStatusString(column);
                // The flag is true unless the column's status is exactly "ascending", so each
                // click on an ascending column passes false and any other state passes true.
                objectsDS.sort(column, status == null || !status.equals("ascending"));
                // Goes back to the first page, so the sorted rows are shown from the top.
                objectsDS.setStartIndex(1);
            }
            request.setAttribute("auditObjectsDS", objectsDS);
            return "/database/security/audit/auditedObjectsPage";
        } else if (source.equals("auditPrivsList")) {
            AuditPrivsDataSource privileges = getAuditPrivsDataSource(pageInfo);
            String columnStr = request.getParameter("value");
            if (columnStr != null) {
                int column = Integer.parseInt(columnStr);
                String status = privileges.getColumnSortingStatusString(column);
                privileges.sort(column, status == null || !status.equals("ascending"));
                privileges.setStartIndex(1);
            }
            request.setAttribute("auditPrivsDS", privileges);
            return "/database/security/audit/auditedPrivilegesPage";
        } else if (source.equals("auditStmtsList")) {
            AuditStmtsDataSource statements = getAuditStmtsDataSource(pageInfo);
            String columnStr = request.getParameter("value");
            if (columnStr != null) {
                int column = Integer.parseInt(columnStr);
                String status = statements.getColumnSortingStatusString(column);
                statements.sort(column, status == null || !status.equals("ascending"));
                statements.setStartIndex(1);
            }
            request.setAttribute("auditStmtsDS", statements);
            return "/database/security/audit/auditedStatementsPage";
        } else
            return super.handleSort(pageInfo);
    }

    /**
     * Prepares request attributes for rendering. The page comes from pageInfo.getFileName(), not
     * the pageName parameter. Only that page's data source is preset, reloaded when needed and
     * exposed. The bean, target name and four init-parameter and default-option links are set for
     * every page.
     */
    protected void setRequestAttributes(PageInfo pageInfo) {

        super.setRequestAttributes(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);


        String pageName = pageInfo.getFileName();

        String event = request.getParameter("event");
        String source = request.getParameter("source");
        if (event == null)
            event = "";
        if (source == null)
            source = "";
        if (pageName == null)
            pageName = "";
        Audit bean = getAuditBean(pageInfo);
        
        // Loaded on every call into locals, not through the static cache fields; loadClass throws
        // NoClassDefFoundError if a class is missing.
        Class dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
        Class auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg");
        ResourceBundle msgBundle = 
                ResourceBundle.getBundle(dbMsgClass.getName(), request.getLocale());
        ResourceBundle.getBundle(auditMsgClass.getName(), request.getLocale());
        if (pageName.equals("/database/security/audit/auditedObjectsPage")) {

            AuditObjectsDataSource objectsDS = getAuditObjectsDataSource(pageInfo);
            
            // Preset the schema name to the logged user if data is not initialized from previous
            // settings.
            if (objectsDS.getObjectOwner().equals("") && !objectsDS.isInitialized())
                objectsDS.setObjectOwner(BeanUtils.prepForSQL(getLoggedInUserName(pageInfo)));
            
            // The data source is reloaded from the database only for these events. Sort, goto,
            // delete requests and unlisted events reuse the rows already loaded, so paging and
            // sorting keep their state.
            if (event.equals("") || event.equals("redisplay") ||
                event.equals("doDelete") || event.equals("gotoObjsTab") || 
                event.equals("searchAuditObject")) {
                // Old rows are removed before init, so a reload replaces the list and does not add
                // to it.
                objectsDS.removeAllRows();
                try {
                    objectsDS.init(getEMConnection(pageInfo), new Hashtable(), 
                                   NLSUtil.getClientLocale(request),
                                   request.getContextPath());
                } catch (SQLException e) {
                    // A load failure is reported under "errors" and the page still renders,
                    // possibly with an empty list.
                    setSQLErrorToRequest(pageInfo, e);
                }
                // Every reload starts at the first row.
                objectsDS.setStartIndex(1);
            }
            request.setAttribute("auditObjectsDS", objectsDS);
        } else if (pageName.equals("/database/security/audit/auditedPrivilegesPage")) {
            AuditPrivsDataSource privsDS = getAuditPrivsDataSource(pageInfo);
            
            // Preset the schema name to the logged user if data is not initialized from previous
            // settings.
            if (privsDS.getPrivUser().equals("") && !privsDS.isInitialized())
                privsDS.setPrivUser(BeanUtils.prepForSQL(getLoggedInUserName(pageInfo)));
            
            // Same reload rule as the objects tab, with gotoPrivsTab and searchAuditPrivilege as
            // the tab-specific events.
            if (event.equals("") || event.equals("redisplay") ||
                event.equals("doDelete") || event.equals("gotoPrivsTab") ||
                event.equals("searchAuditPrivilege")) {
                privsDS.removeAllRows();
                try {
                    privsDS.init(getEMConnection(pageInfo), new Hashtable(), 
                                 NLSUtil.getClientLocale(request),
                                 request.getContextPath());
                } catch (SQLException e) {
                    setSQLErrorToRequest(pageInfo, e);
                }
                privsDS.setStartIndex(1);
            }
            request.setAttribute("auditPrivsDS", privsDS);
        } else if (pageName.equals("/database/security/audit/auditedStatementsPage")) {
            AuditStmtsDataSource statementsDS = getAuditStmtsDataSource(pageInfo);
            
            // Preset the schema name to the logged user if data is not initialized from previous
            // settings.
            if (statementsDS.getStmtUser().equals("") && !statementsDS.isInitialized())
                statementsDS.setStmtUser(BeanUtils.prepForSQL(getLoggedInUserName(pageInfo)));
            
            // Same reload rule as the objects tab, with gotoStmtsTab and searchAuditStatement as
            // the tab-specific events.
            if (event.equals("") || event.equals("redisplay") || event.equals("doDelete") || 
                event.equals("gotoStmtsTab") || event.equals("searchAuditStatement")) {
                statementsDS.removeAllRows();
                try {
                    statementsDS.init(getEMConnection(pageInfo), new Hashtable(),
                                      NLSUtil.getClientLocale(request),
                                      request.getContextPath());
                } catch (SQLException e) {
                    setSQLErrorToRequest(pageInfo, e);
                }
                statementsDS.setStartIndex(1);
            }
            request.setAttribute("auditStmtsDS", statementsDS);
        }
        // The bean's header text is set from DBMsg on every render, in the request's locale.
        bean.setHeader(msgBundle.getString("AUDIT_SETTINGS"));
        
        
        request.setAttribute("targetName", request.getParameter("target"));
        request.setAttribute("objectBean", bean);
        
        // Links from the page to the init-parameter page for audit_trail, audit_file_dest and
        // audit_sys_operations, and to the default audit options page.
        String URL = getAuditTrailDestination(pageInfo);
        request.setAttribute("auditTrailDest", URL);
        URL = getAuditFileDestDestination(pageInfo);
        request.setAttribute("auditFileDestDest", URL);
        URL = getAuditSysOpDestination(pageInfo);
        request.setAttribute("auditSysOpDest", URL);
        URL = getNumDefAudOptionsDestination(pageInfo);
        request.setAttribute("numDefAudOptionsDest", URL);
    }

    /**
     * Reports a data-source load failure under the "errors" attribute, with the SQL_ERROR title
     * and the exception message as body.
     */
    private void setSQLErrorToRequest(PageInfo pageInfo, SQLException e) {
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle bundle = 
                ResourceBundle.getBundle((dbObjectMsgClass == null ?
                                          (dbObjectMsgClass =
                                           loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                                          dbObjectMsgClass).getName(),
                        request.getLocale());
            Hashtable mesgs = new Hashtable();
            mesgs.put("titleText", bundle.getString("SQL_ERROR"));
            mesgs.put("mainText", e.getMessage());
            request.setAttribute("errors", mesgs);
    }

    /**
     * Revert has no effect on this page.
     */
    protected void onRevert(PageInfo pageInfo) throws ServletException, IOException {
    }

    /**
     * Handles paging in one of the three tables. The value parameter becomes the new start index,
     * and 1 is used if it is absent. A non-numeric value makes parseInt throw
     * NumberFormatException. For any other or missing source, the pageName parameter is returned.
     */
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException {

        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        String source = request.getParameter("source");
        String index = request.getParameter("value");
        // The base controller's handling runs first and its return value is not used.
        super.handleGoto(pageInfo);
        if (source != null) {
            if (source.equals("auditObjsList")) {
                AuditObjectsDataSource objectsDS = getAuditObjectsDataSource(pageInfo);
                if (index != null)
                    objectsDS.setStartIndex(Integer.parseInt(index));
                else
                    objectsDS.setStartIndex(1);
                return "/database/security/audit/auditedObjectsPage";
            } else if (source.equals("auditPrivsList")) {
                AuditPrivsDataSource privilegesDS = getAuditPrivsDataSource(pageInfo);
                if (index != null)
                    privilegesDS.setStartIndex(Integer.parseInt(index));
                else
                    privilegesDS.setStartIndex(1);
                return "/database/security/audit/auditedPrivilegesPage";
            } else if (source.equals("auditStmtsList")) {
                AuditStmtsDataSource statementsDS = getAuditStmtsDataSource(pageInfo);
                if (index != null)
                    statementsDS.setStartIndex(Integer.parseInt(index));
                else
                    statementsDS.setStartIndex(1);
                return "/database/security/audit/auditedStatementsPage";
            }
        }
        return pageName;
    }

    /**
     * Breadcrumbs: the target links from DBObjectLinkFactory, then an Audit Settings crumb with no
     * destination, standing for the current page.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        Vector vec = new Vector();
        Link linkObj;
        Link dbLinks[] = null;
        
        DBObjectLinkFactory.addTargetLinks(pageInfo, vec);
        linkObj = new Link();
        
        Class dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
        ResourceBundle msgBundle = 
            ResourceBundle.getBundle(dbMsgClass.getName(), 
                                     request.getLocale());
        linkObj.setName(msgBundle.getString("AUDIT_SETTINGS"));
        linkObj.setText(msgBundle.getString("AUDIT_SETTINGS"));
        vec.addElement(linkObj);
        // Copies the Vector into an array of exactly its size.
        dbLinks = new Link[vec.size()];
        vec.copyInto(dbLinks);
        return dbLinks;
    }

    /**
     * Adds an Audit Settings crumb whose destination is the request's cancelURL parameter. That is
     * null when the parameter is absent or is not a path on this server.
     */
    public static void setAuditTrailsNavigationPath(PageInfo pageInfo, Vector vec) {

        HttpServletRequest request = pageInfo.getServletRequest();
        Link linkObj;
        
        Class dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
        ResourceBundle msgBundle = 
            ResourceBundle.getBundle(dbMsgClass.getName(), 
                    request.getLocale());
        linkObj = new Link();
        linkObj.setName(msgBundle.getString("AUDIT_SETTINGS"));
        linkObj.setText(msgBundle.getString("AUDIT_SETTINGS"));
        linkObj.setDestination(localPathOrNull(request.getParameter("cancelURL")));
        vec.addElement(linkObj);
    }

    private static String localPathOrNull(String url) {
        if (url == null || !url.startsWith("/") || url.startsWith("//") || url.startsWith("/\\"))
            return null;
        return url;
    }

    /**
     * Drops the three cached data sources and any cached cancelURL, so the next getter call
     * creates fresh, uninitialised ones, then lets the base class reset its own state.
     */
    protected void resetBean(PageInfo pageInfo) {

        pageInfo.getServletRequest();

        removeCachedObject(pageInfo, "auditStmtsDS");
        removeCachedObject(pageInfo, "auditObjectsDS");
        removeCachedObject(pageInfo, "auditPrivsDS");
        removeCachedObject(pageInfo, "cancelURL");
        super.resetBean(pageInfo);
    }

    /**
     * Takes in a form post for the page named by the pageName parameter. It saves the table's
     * checkbox selection into that page's data source and, only on the matching search event,
     * copies the search fields from the request into it. Validation problems collected in mesgs
     * get a VALIDATION_ERROR title and CORRECT_ERROR body; the table is returned empty when there
     * are none.
     */
    protected Hashtable onSubmitForm(PageInfo pageInfo) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        String source = request.getParameter("source");
        String event = request.getParameter("event");
        Hashtable mesgs = new Hashtable();
        if (pageName == null)
            pageName = "";
        if (source == null)
            source = "";
        if (event == null)
            event = "";

        if (pageName.equals("/database/security/audit/auditedStatementsPage")) {
            AuditStmtsDataSource stmtsDS = getAuditStmtsDataSource(pageInfo);
            // Saves the selection on every post from this page, not only searches, so delete
            // handlers see current checkboxes.
            saveMultipleSelection(pageInfo, stmtsDS, "auditStmtsList");
            if (event.equals("searchAuditStatement"))
                BeanUtils.setPropertiesFromRequest(stmtsDS, request, mesgs);
        } else if (pageName.equals("/database/security/audit/auditedObjectsPage")) {
            AuditObjectsDataSource objectsDS = getAuditObjectsDataSource(pageInfo);
            saveMultipleSelection(pageInfo, objectsDS, "auditObjsList");
            if (event.equals("searchAuditObject"))
                BeanUtils.setPropertiesFromRequest(objectsDS, request, mesgs);
        } else if (pageName.equals("/database/security/audit/auditedPrivilegesPage")) {
            AuditPrivsDataSource privsDS = getAuditPrivsDataSource(pageInfo);
            saveMultipleSelection(pageInfo, privsDS, "auditPrivsList");
            if (event.equals("searchAuditPrivilege"))
                BeanUtils.setPropertiesFromRequest(privsDS, request, mesgs);
        }

        // mesgs is never null here, so only its emptiness decides whether titles are added.
        if (mesgs != null && !mesgs.isEmpty()) {
            // validation errors
            ResourceBundle bundle = 
                NLSUtil.getBundle((dbObjectMsgClass == null ?
                                   (dbObjectMsgClass =
                                    loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                                   dbObjectMsgClass).getName(), 
                        request);
            mesgs.put("titleText", bundle.getString("VALIDATION_ERROR"));
            mesgs.put("mainText", bundle.getString("CORRECT_ERROR"));
        }
        return mesgs;
    }

    /**
     * Reads the selected row indices posted for the table named source and replaces the data
     * source's selection with them.
     */
    private void saveMultipleSelection(PageInfo pageInfo, UIXDataSource ds, String source) {
        HttpServletRequest request = pageInfo.getServletRequest();
        int[] selected = 
            SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, source));
        ds.setSelected(selected);
    }

    /**
     * Builds at most one banner. Sources are checked in order: operation_successful,
     * operation_information, operation_failed, then the createOK parameter. For each operation_*
     * key the request attribute wins over the parameter of the same name. A failure goes under
     * "errors"; the others go under "info".
     */
    protected void setupMsgInfo(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = 
            NLSUtil.getBundle((dbObjectMsgClass == null ?
                               (dbObjectMsgClass =
                                loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                               dbObjectMsgClass).getName(), 
                                request);
        ResourceBundle auditMsgBundle = 
            NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.sec.AuditMsg").getName(), 
                              request);
        

        String operSuccessful = 
            (String)request.getAttribute("operation_successful");
        if (operSuccessful == null)
            operSuccessful = request.getParameter("operation_successful");

        String operInformation = (String)request.getAttribute("operation_information");
        if (operInformation == null)
            operInformation = request.getParameter("operation_information");

        String operFailed = (String)request.getAttribute("operation_failed");
        if (operFailed == null)
            operFailed = request.getParameter("operation_failed");
        if (operSuccessful != null) {
            Hashtable mesgs = new Hashtable();
            mesgs.put("titleText", bundle.getString("UPDATE_MESSAGE"));
            mesgs.put("mainText", operSuccessful);
            request.setAttribute("info", mesgs);
        } else if (operInformation != null) {
            Hashtable mesgs = new Hashtable();
            mesgs.put("titleText", bundle.getString("INFORMATION"));
            mesgs.put("mainText", operInformation);
            request.setAttribute("info", mesgs);
        } else if (operFailed != null) {
            Hashtable mesgs = new Hashtable();
            mesgs.put("titleText", bundle.getString("ERRORS"));
            mesgs.put("mainText", operFailed);
            request.setAttribute("errors", mesgs);
        } else if (request.getParameter("createOK") != null) {
            String message = "";
            String auditType = request.getParameter("auditType");
            if (auditType != null) {
                if (auditType.equals("statementType"))
                    message = auditMsgBundle.getString("SUCCESS_CREATE_AUDITED_STMTS");
                else if (auditType.equals("objectType"))
                    message = auditMsgBundle.getString("SUCCESS_CREATE_AUDITED_OBJS");
                else if (auditType.equals("privilegeType"))
                    message = auditMsgBundle.getString("SUCCESS_CREATE_AUDITED_PRIVS");
            }
            Hashtable mesgs = new Hashtable();
            mesgs.put("titleText", bundle.getString("CONFIRMATION"));
            mesgs.put("mainText", message);
            request.setAttribute("info", mesgs);
        }
    }

    /**
     * Context for a delete operation, holding the statements data source's selected items under
     * "deleteObjects"; the object and privilege selections are not read here.
     */
    protected AdminObjectContext getContextForOperation(PageInfo pageInfo) {

        pageInfo.getServletRequest();
        AdminObjectContext context = new AdminObjectContext();
        AuditStmtsDataSource selectedDS = getAuditStmtsDataSource(pageInfo);
        context.setContextAttribute("deleteObjects", selectedDS.getSelectedItems());

        return context;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked Error, so
     * callers can load message classes inline without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
