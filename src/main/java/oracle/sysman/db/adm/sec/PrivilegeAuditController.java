/*
 * Serves the audited privilege pages: it loads the create page, validates its form, shows a
 * removal confirmation and then carries out the removal. One AuditPrivilegeItem bean is kept in
 * the controller's cached objects and built lazily by getAuditPrivilegeBean, according to the
 * request's event. Request attribute setup, form submission, the navigation path and both delete
 * steps all use that same bean. Removal takes two requests: "delete" resets the cache, builds the
 * confirmation text and SQL from the items cached under selectedItemsKey and caches the back and
 * delete URLs. "doDelete" then issues MULTI_DELETE through the bean's command handler and
 * redirects to the audit home page with a success or failure message.
 */
package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.sec.AuditMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.security.audit.AuditCommandHandler;
import oracle.sysman.emo.adm.security.audit.AuditConstants;
import oracle.sysman.emo.adm.security.audit.AuditPrivilegeItem;

import org.apache.log4j.Category;

/**
 * Controller for the audited privilege pages: creating audited privileges and
 * confirming their removal.
 */
public class PrivilegeAuditController extends SecurityObjectController implements AuditConstants {
    /**
     * Shared category logger; in this class it is written to only when the audited privilege bean
     * cannot be created.
     */
    private static org.apache.log4j.Category logger = org.apache.log4j.Category.getInstance("em.db.adm.sec.user");

    /**
     * Maps the cached page name to a help topic. Only the create page has one, so any other page,
     * or no cached name, yields null.
     */
    protected String getHelpTopic(PageInfo pageInfo) {
        String helpTopic = null;

        String currentPage = (String) getCachedObject(pageInfo, "pageName");
        if(currentPage != null) {
            if (currentPage.equals("/database/security/audit/createAuditPrivPage"))
                helpTopic = "oemdba_consens_audit_add_audited_privilege_page";
        }
        return helpTopic;
    }

    /**
     * Each of doDelete, delete and createAuditPriv returns its handler's target directly. Show and
     * hide on the confirmation page rebuild that page's request attributes and redisplay it.
     * Anything else leaves targetPage null, so the posted pageName is returned and the same page
     * is shown again.
     */
    protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException {
        HttpServletRequest req = pageInfo.getServletRequest();
        // Creates the HTTP session if the request has none, before any cached state is read.
        req.getSession(true);
        String pageName = req.getParameter("pageName");

        String targetPage = null;

        if (event.equals("doDelete")) {
            //deletes the privileges after confirmation
            return onDoDelete(pageInfo);
        } else if (event.equals("delete")) {
            //shows confirmation before deleting statements/privileges
            resetBean(pageInfo);

            // The reset just above drops the old bean and cached URLs, so the lookup inside
            // onDelete builds a new bean, in delete mode when the request's event parameter is
            // delete.
            return onDelete(pageInfo);
        } else if (event.equals("createAuditPriv")) {
            //load create audited privileges page
            return onCreateAuditPriv(pageInfo);
        } else if ((event.equals("show") || event.equals("hide")) &&
                pageName.equals("/database/security/audit/deleteConfirmation")) {
            //show/hide delete confirmation page sql commands
            Hashtable deleteMessage = new Hashtable();
            ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
            deleteMessage.put("titleText", bundle.getString("CONFIRMATION"));
            deleteMessage.put("msgText", getDeleteMsg(pageInfo));
            req.setAttribute("msgTable", deleteMessage);
            // Request attributes do not survive to the next request, so the URLs come from the
            // cache, where onDelete stored them from the original delete request.
            req.setAttribute("deleteURL", getCachedObject(pageInfo, "deleteURL"));
            req.setAttribute("backURL", getCachedObject(pageInfo, "backURL"));

            //show/hide audit privileges
            AuditPrivilegeItem bean = getAuditPrivilegeBean(pageInfo);
            // Only "show" turns SQL display on; "hide" turns it off.
            bean.setShowDeleteSQL(event.equals("show"));
        }

        if (targetPage != null)
            return targetPage;
        else
            return pageName;
    }

    /**
     * Load create audit privileges page.
     */
    protected String onCreateAuditPriv(PageInfo pageInfo) {
        // With the cached bean removed, the lookup below builds a new one instead of reusing a
        // bean from an earlier page; the factory is used when the request's event parameter is
        // createAuditPriv.
        resetBean(pageInfo);

        //ensure bean is instantiated
        getAuditPrivilegeBean(pageInfo);

        // The cancel URL is kept as a request attribute for this render and also cached, so later
        // requests on the create page can still reach it.
        HttpServletRequest req = pageInfo.getServletRequest();

        //retrieve cancel url
        String cancelURL = req.getParameter("cancelURL");

        //save cancelURL as request attribute
        req.setAttribute("cancelURL", cancelURL);

        //save cancelURL to cached object
        setCachedObject(pageInfo, "cancelURL", cancelURL);

        return "/database/security/audit/createAuditPrivPage";
    }

    /**
     * Compile a delete message from selected objects.
     */
    private String getDeleteMsg(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();
        ResourceBundle.getBundle(DBObjectMsg.class.getName(), req.getLocale());
        ResourceBundle auditBundle = ResourceBundle.getBundle(AuditMsg.class.getName(), req.getLocale());

        // The number of cached selected items fills the SURE_NO_AUDIT_PRIVILEGES pattern; for
        // example, three selected items replace {0} with "3". With nothing cached, an empty string
        // is returned.
        Vector selectedObjects = (Vector) getCachedObject(pageInfo, "", "selectedItemsKey");
        if (selectedObjects != null) {
            return new MessageFormat(auditBundle.getString("SURE_NO_AUDIT_PRIVILEGES")).
                    format(new Object[]{String.valueOf(selectedObjects.size())});
        }
        else
            return "";
    }

    protected AdminObjectContext getContextForOperation(PageInfo pageInfo) {
        pageInfo.getServletRequest();

        // onDelete uses this context for the SQL preview and onDoDelete uses it for the real
        // removal, so both act on the same cached selection. With no selection cached the result
        // is null.
        Vector selectedObjects = (Vector) getCachedObject(pageInfo, "", "selectedItemsKey");
        if (selectedObjects != null) {
            AdminObjectContext context = new AdminObjectContext();
            context.setContextAttribute("deleteObjectType", "privilegeType");
            context.setContextAttribute("deleteObjects", selectedObjects);
            return context;
        }
        else
            return null;
    }

    /**
     * When deletion confirmed, information is sent here where audit privileges are
     * deleted using the delete statements set up during deletion confim page.
     */
    protected String onDoDelete(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest req = pageInfo.getServletRequest();
        //used to ensure updating of bean
        DBObjectCommandHandler cmdhandler = getAuditPrivilegeBean(pageInfo).getCommandHandler();

        //ensure bundles are setup
        NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
        ResourceBundle auditBundle = NLSUtil.getBundle(AuditMsg.class.getName(), req);

        //try to delete
        String errMsg = null;
        // The context is passed to the command handler as returned, including a null when nothing
        // is selected.
        AdminObjectContext context = getContextForOperation(pageInfo);
        HashMap params = new HashMap();
        // These parameters make the audit home page redisplay on the sub-tab the request came
        // from.
        params.put("event", "redisplay");
        params.put("subTabIndex", req.getParameter("subTabIndex"));

        boolean deleteSucceeded = true;
        try {
            // When the bean has no command handler, no command is issued and deleteSucceeded keeps
            // its initial true.
            if(cmdhandler != null)
                cmdhandler.commandIssued("MULTI_DELETE", getEMConnection(pageInfo), context);
        }
        catch (Exception e) {
            // The exception's message travels to the home page as the operation_failed parameter,
            // the name setupMsgInfo reads for its error banner.
            errMsg = e.getMessage();
            deleteSucceeded = false;
            params.put("operation_failed", errMsg);
        }
        //if no errors build success message
        if (deleteSucceeded) {
            String successMsg = auditBundle.getString("SUCCESS_REMOVE_AUDITED_PRIVS");
            params.put("operation_successful", successMsg);
        }

        //construct url of the audit home page
        String url = req.getContextPath() + "/console/database/security/auditHome";
        // The parameter map is added to the home URL, then target and type are appended from the
        // current request so the redirect stays on the same database target.
        url = URLUtil.getURL(url, params);
        url = ParamUtil.appendParams(url, "target,type", req);

        //go to destination page URL
        PageForward forward = new PageForward(url, true);
        setPageForward(pageInfo, forward);

        //page forward was set so return null
        return null;
    }

    /**
     * Builds the audit servlet URL with event=doDelete plus target and type; following it sends
     * the request through onEvent to onDoDelete.
     */
    public String getDeleteURL(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();
        HashMap params = new HashMap();
        params.put("event", "doDelete");
        String deleteURL = req.getContextPath() + "/console/database/security/audit";
        deleteURL = URLUtil.getURL(deleteURL, params);
        return ParamUtil.appendParams(deleteURL, "target,type", req);
    }

    /**
     * Points back to the audit home page with only target and type added; unlike the redirect in
     * onDoDelete, it carries no redisplay event or result message.
     */
    protected String getCreateCancelUrl(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();
        ResourceBundle.getBundle(AuditMsg.class.getName(), req.getLocale());
        String backURL = req.getContextPath() + "/console/database/security/auditHome";
        backURL = URLUtil.getURL(backURL, new HashMap());
        return ParamUtil.appendParams(backURL, "target,type", req);
    }

    /**
     * Returns the cached bean, or builds one by event: through AdminObjectFactory for
     * createAuditPriv, in delete mode for delete, and as a plain instance otherwise. The event
     * matters only when nothing is cached, so callers reset first to get a different kind. A new
     * bean gets its connection and client locale before initialize. A factory failure is logged
     * and rethrown unchecked, so callers need not declare AdminObjectException.
     */
    protected AuditPrivilegeItem getAuditPrivilegeBean(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();
        AuditPrivilegeItem bean =
                (AuditPrivilegeItem) getCachedObject(pageInfo, "auditPrivilegeItem");

        String event = req.getParameter("event");
        // A missing event becomes empty so the comparisons below are safe, and it leads to the
        // plain bean.
        if(event == null)
            event = "";

        if (bean == null) {
            try {
                if(event.equals("createAuditPriv")) {
                    bean = (AuditPrivilegeItem)
                           AdminObjectFactory.getObjectForCreate(AuditPrivilegeItem.class.getName());
                } else if (event.equals("delete")) {
                    bean = new AuditPrivilegeItem();
                    bean.setDeleteMode();
                } else {
                    bean = new AuditPrivilegeItem();
                }
                bean.setEMConnection(getEMConnection(pageInfo));
                bean.setLocale(NLSUtil.getClientLocale(req));
                bean.initialize();
            }
            catch (AdminObjectException e) {
                logger.error("Unable to create audited privilege bean", e);
                throw new RuntimeException(e.getMessage(), e);
            }
        }

        // Stored on every call, even for a bean already cached, so the mainEmoBean key always
        // names the same bean as auditPrivilegeItem.
        setCachedObject(pageInfo, "auditPrivilegeItem", bean);
        setCachedObject(pageInfo, "mainEmoBean", bean);

        return bean;
    }

    /**
     * Generic bean hook answered with the audited privilege bean, so it follows the same cache and
     * creation rules.
     */
    protected Object getBean(PageInfo pageInfo) {
        return getAuditPrivilegeBean(pageInfo);
    }

    /**
     * After the superclass work, the bean is published by file name: the create page gets its
     * header set from CREATE_PRIV_AUDIT_HDR and the bean as auditPrivBean, and the confirmation
     * page gets it as mainEmoBean. The bean is fetched before the page check, so one is built and
     * cached for any page.
     */
    protected void setRequestAttributes(PageInfo pageInfo) {
        super.setRequestAttributes(pageInfo);
        HttpServletRequest req = pageInfo.getServletRequest();

        req.getSession(true);
        String pageName = pageInfo.getFileName();
        // A null file name becomes empty so the comparisons below are safe.
        if(pageName == null)
            pageName = "";

        ResourceBundle auditBundle = ResourceBundle.getBundle(AuditMsg.class.getName(), req.getLocale());
        AuditPrivilegeItem bean = getAuditPrivilegeBean(pageInfo);
        if (pageName.equals("/database/security/audit/createAuditPrivPage")) {
            bean.setHeader(auditBundle.getString("CREATE_PRIV_AUDIT_HDR"));

            req.setAttribute("auditPrivBean", bean);
        } else if (pageName.equals("/database/security/audit/deleteConfirmation")) {
            req.setAttribute("mainEmoBean", getAuditPrivilegeBean(pageInfo));
        }
    }

    /**
     * Builds the breadcrumb: target links from DBObjectLinkFactory, then an Audit link to the
     * audit home page, then a text-only link with the bean's header. On the create page that
     * header is the CREATE_PRIV_AUDIT_HDR text once setRequestAttributes has set it.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();
        Vector links = new Vector();

        //add target and database struct components
        DBObjectLinkFactory.addTargetLinks(pageInfo, links);

        Link linkAudit = new Link();
        ResourceBundle dboBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), req.getLocale());
        ResourceBundle.getBundle(AuditMsg.class.getName(), req.getLocale());
        linkAudit.setName(dboBundle.getString("AUDIT"));
        linkAudit.setText(dboBundle.getString("AUDIT"));
        links.addElement(linkAudit);

        String pageName = pageInfo.getFileName();
        if(pageName == null)
            pageName = "";

        //append context path and servlet path to last link
        Link last = (Link) links.lastElement();
        // The last element is the Audit link appended just above, so the destination applies to
        // it. It opens the home page on sub-tab 0 with the redisplay event.
        if (last != null) {
            String uri = req.getContextPath() + "/console/database/security/auditHome";
            uri = ParamUtil.appendParams(uri, "target,type", pageInfo.getServletRequest());
            uri = appendURLParam(uri, "subTabIndex", "0");
            uri = appendURLParam(uri, "event", "redisplay");
            last.setDestination(uri);
        }

        //add audit hdr link
        Link linkAuditHdr = new Link();

        linkAuditHdr.setText(getAuditPrivilegeBean(pageInfo).getHeader());
        links.addElement(linkAuditHdr);

        // The vector is copied into an array of exactly its size for the return type.
        Link navLinks[] = new Link[links.size()];
        links.copyInto(navLinks);
        return navLinks;
    }

    /**
     * On top of the superclass reset, this drops the bean and the URLs cached for the confirmation
     * page; cancelURL is not removed here.
     */
    protected void resetBean(PageInfo pageInfo) {
        super.resetBean(pageInfo);

        removeCachedObject(pageInfo, "auditPrivilegeItem");
        removeCachedObject(pageInfo, "backURL");
        removeCachedObject(pageInfo, "deleteURL");
    }

    /**
     * Only the create page is processed; for other pages an empty table is returned.
     */
    protected Hashtable onSubmitForm(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();
        String pageName = req.getParameter("pageName");
        String source = req.getParameter("source");
        String event = req.getParameter("event");
        Hashtable formErrors = new Hashtable();

        if (pageName == null)
            pageName = "";
        if (source == null)
            source = "";
        if (event == null)
            event = "";

        if (pageName.equals("/database/security/audit/createAuditPrivPage")) {
            AuditPrivilegeItem tarBean = getAuditPrivilegeBean(pageInfo);
            // Available options arrive as one string separated by semicolons, so "A;B;C" becomes
            // [A, B, C]. StringTokenizer skips empty tokens, so "A;;B" gives two entries. A
            // missing parameter leaves the bean's list unchanged.
            String availOptions = req.getParameter("auditPrivOptions:leading:items");
            if(availOptions != null) {
                StringTokenizer st = new StringTokenizer(availOptions, ";");
                Vector vec = new Vector();
                while(st.hasMoreTokens())
                    vec.addElement(st.nextToken());
                tarBean.setAvailPrivilegeOptions(vec);
            }
            // Selected options are split the same way; a missing parameter leaves the bean's list
            // unchanged.
            String selectedOptions = req.getParameter("auditPrivOptions:trailing:items");
            if(selectedOptions != null) {
                StringTokenizer st = new StringTokenizer(selectedOptions, ";");
                Vector vec = new Vector();
                while(st.hasMoreTokens())
                    vec.addElement(st.nextToken());
                tarBean.setSelectedPrivilegeOptions(vec);
            }
            Vector properties = new Vector();
            properties.add("connect");
            properties.add("dba");
            properties.add("resource");
            // The connect, dba and resource values are copied from the request into the bean, with
            // problems recorded in formErrors; validate then adds its own errors to the same
            // table.
            BeanUtils.setPropertiesFromRequest(tarBean, req, formErrors, properties);

            tarBean.validate(formErrors);

        }

        // A non-empty table gets title and main text entries for the error banner; an empty table
        // means the submission passed.
        if(formErrors != null && !formErrors.isEmpty()) {
            ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
            formErrors.put("titleText", bundle.getString("VALIDATION_ERROR"));
            formErrors.put("mainText", bundle.getString("CORRECT_ERROR"));
        }

        return formErrors;
    }

    /**
     * Sets at most one banner, by priority: createOK first, then operation_information, then
     * operation_failed. The first two go to "info", a failure to "errors".
     */
    protected void setupMsgInfo(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();

        ResourceBundle dboBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
        ResourceBundle auditBundle = NLSUtil.getBundle(AuditMsg.class.getName(), req);

        String updateSucc = null;

        if (req.getParameter("createOK") != null)
            updateSucc = auditBundle.getString("SUCCESS_CREATE_AUDITED_PRIVS");

        // The request attribute is checked before the parameter, so a value set during this
        // request wins over one passed in the URL.
        String info = (String) req.getAttribute("operation_information");
        if (info == null)
            info = req.getParameter("operation_information");

        String failed = (String) req.getAttribute("operation_failed");
        if (failed == null)
            failed = req.getParameter("operation_failed");

        if (updateSucc != null) {
            Hashtable h = new Hashtable();

            h.put("titleText", dboBundle.getString("UPDATE_MESSAGE"));
            h.put("mainText", updateSucc);

            req.setAttribute("info", h);
        } else if (info != null) {
            Hashtable h = new Hashtable();

            h.put("titleText", dboBundle.getString("INFORMATION"));
            h.put("mainText", info);

            req.setAttribute("info", h);
        } else if (failed != null) {
            Hashtable h = new Hashtable();

            h.put("titleText", dboBundle.getString("ERRORS"));
            h.put("mainText", failed);

            req.setAttribute("errors", h);
        }
    }

    /**
     * Prepares the confirmation page: the message table, back and delete URLs from request
     * parameters, and the delete SQL from the bean's command handler, stored on the bean for
     * optional display. The URLs are also cached so later show and hide requests can restore them.
     */
    protected String onDelete(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest req = pageInfo.getServletRequest();
        String deleteMsg = getDeleteMsg(pageInfo);

        if (deleteMsg != null) {
            //show confirmation page

            Hashtable deleteMessage = new Hashtable();
            ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
            deleteMessage.put("titleText", bundle.getString("CONFIRMATION"));
            deleteMessage.put("msgText", deleteMsg);
            req.setAttribute("msgTable", deleteMessage);
            req.setAttribute("deleteURL", req.getParameter("deleteURL"));
            req.setAttribute("backURL", req.getParameter("backURL"));

            //commands hidden by default
            AuditPrivilegeItem bean = getAuditPrivilegeBean(pageInfo);
            AuditCommandHandler auditCommandHandler = bean.getCommandHandler();
            String[] sqls = null;
            try {
                sqls = auditCommandHandler.getDeleteSQLs(getContextForOperation(pageInfo));
                bean.setDeleteSQLs(sqls);
            }
            catch(Exception e) {

            }

            //save back and confirm urls to cached objects
            setCachedObject(pageInfo, "backURL", req.getParameter("backURL"));
            setCachedObject(pageInfo, "deleteURL", req.getParameter("deleteURL"));

            //forward to delete confirmation page
            return "/database/security/audit/deleteConfirmation";
        } else {
            //do nothing and reset form
            return null;
        }
    }
}
