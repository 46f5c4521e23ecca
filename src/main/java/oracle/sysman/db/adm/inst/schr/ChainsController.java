/*
 * Runs the scheduler chains list page. It keeps one ChainsBean in the controller's cache, keyed by
 * the bean's class name, and reuses it across requests. handleEvent reads the request's event
 * parameter and does one of three things: it redirects to another page, it changes the bean (sort,
 * page navigation, delete), or it sets up the delete confirmation page. prepareData then fills the
 * request with the bean, message bundles, a refresh URL and related links for the page to render.
 * Deleting takes two requests: "delete" shows a confirmation carrying sname, oname and forceEvent
 * "doDelete", and "doDelete" reads those parameters back to drop the chain.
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
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.ChainsBean;
import oracle.sysman.util.gui.TimeUtil;

public class ChainsController extends DBController
{
    /**
     * Prefix and suffix of help topic names; the topic string built in handleEvent starts and ends
     * with the same text.
     */
    private static final String HELP_PREFIX = "oemdba_consens_";
    private static final String HELP_SUFFIX = "_page";

    /**
     * Returns the key unchanged, so nothing page-specific is added to it.
     */
    public String getCachedKey(PageInfo pageinfo, String key)
    {
        return key;
    }

    /**
     * The cache key is the ChainsBean class name, resolved once into chainsBeanClass. On a miss, a
     * new bean is built with the current EM connection and cached. On a hit, the bean checks its
     * connection against the current one and re-initialises from this request. Some paths call
     * this several times per request (delete calls it in getDeleteMsg and again in the branch),
     * and each hit repeats checkConnection and init.
     */
    protected Object getBean(PageInfo pageinfo)
    {
        String cacheKey = (chainsBeanClass == null ? chainsBeanClass = classForName("oracle.sysman.emo.adm.instance.scheduler.ChainsBean")
                : chainsBeanClass).getName();
        ChainsBean bean = (ChainsBean) getCachedObject(pageinfo, cacheKey);
        if (bean == null)
        {
            bean = new ChainsBean(pageinfo, getEMConnection(pageinfo));
            setCachedObject(pageinfo, cacheKey, bean);
        }
        else
        {
            bean.checkConnection(getEMConnection(pageinfo), pageinfo);
            bean.init(pageinfo);
        }
        return bean;
    }

    /**
     * Drops the cached bean so the next getBean builds a fresh one that reloads the list; if
     * nothing is cached, nothing is removed.
     */
    protected void removeBean(PageInfo pageinfo)
    {
        String cacheKey = (chainsBeanClass == null ? chainsBeanClass = classForName("oracle.sysman.emo.adm.instance.scheduler.ChainsBean")
                : chainsBeanClass).getName();
        ChainsBean bean = (ChainsBean) getCachedObject(pageinfo, cacheKey);
        if (bean != null)
            removeCachedObject(pageinfo, cacheKey);
    }

    /**
     * Builds context path plus servlet path plus "/database/instance/schr/chain?event=do_create",
     * then copies the target and type parameters from the request. For context "/em" and servlet
     * "/console" the base is "/em/console/database/instance/schr/chain?event=do_create".
     */
    private String getCreateURL(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        StringBuffer url = new StringBuffer();
        url.append(request.getContextPath());
        url.append(request.getServletPath());
        url.append("/");
        url.append("database/instance/schr/chain");
        url.append("?");
        url.append("event").append("=").append("do_create");
        return ParamUtil.appendParams(url.toString(), "target,type", request);
    }

    /**
     * Reads the "chains:selected" row parameter. A missing value makes parseInt throw, as does a
     * non-numeric one, and both fall back to 0, the first row. Negative numbers pass through
     * unchanged.
     */
    private int getSelectedIndex(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        String selected = request.getParameter("chains:selected");
        int index = 0;
        try
        {
            index = Integer.parseInt(selected);
        }
        catch (Exception exception)
        {
        }
        return index;
    }

    /**
     * URL back to the chains list for the current page name, keeping target and type. The delete
     * confirmation page uses it as its back link.
     */
    private String getDefaultURL(PageInfo pageinfo)
    {
        String pageName = getPageName(pageinfo);
        HashMap params = new HashMap(1);
        params.put("pageName", pageName);
        String url = URLUtil.getURL("chains", params, null, true);
        url = ParamUtil.appendParams(url, "target,type", pageinfo.getServletRequest());
        return url;
    }

    /**
     * Looks up schema and chain of the selected row in the bean and encodes them as sname and
     * oname, with event doDelete, in a chains URL.
     */
    private String getDeleteURL(PageInfo pageinfo)
    {
        String pageName = getPageName(pageinfo);
        int index = getSelectedIndex(pageinfo);
        ChainsBean bean = (ChainsBean) getBean(pageinfo);
        String schemaName = bean.getSchemaName(pageName, index);
        String chainName = bean.getChainName(pageName, index);
        HashMap params = new HashMap(4);
        params.put("event", "doDelete");
        params.put("pageName", pageName);
        params.put("sname", schemaName);
        params.put("oname", chainName);
        String url = URLUtil.getURL("chains", params, null, true);
        url = ParamUtil.appendParams(url, "target,type", pageinfo.getServletRequest());
        return url;
    }

    /**
     * Fills the SURE_DELETE pattern with the localized word for chain and the qualified name of
     * the selected row. For schema HR and chain NIGHTLY the second argument is "HR.NIGHTLY".
     */
    private String getDeleteMsg(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                : dbObjectMsgClass).getName(), request);
        ResourceBundle chainsBundle = NLSUtil.getBundle(
                (chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                        : chainsMsgClass).getName(), request);
        String pageName = getPageName(pageinfo);
        int index = getSelectedIndex(pageinfo);
        ChainsBean bean = (ChainsBean) getBean(pageinfo);
        String schemaName = bean.getSchemaName(pageName, index);
        String chainName = bean.getChainName(pageName, index);
        String message = new MessageFormat(dbObjectBundle.getString("SURE_DELETE"))
                .format(new Object[]
                { chainsBundle.getString("CHAIN"), schemaName + "." + chainName });
        return message;
    }

    /**
     * Always "chains"; handleEvent may swap it locally for "dropForce".
     */
    private String getPageName(PageInfo pageinfo)
    {
        return "chains";
    }

    /**
     * Dispatches on the event parameter; a missing event is treated as empty and just redisplays
     * the list. Navigation events return a redirect, and all others fall through to render the
     * page chosen by pageName.
     */
    protected PageForward handleEvent(PageInfo pageinfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        // The login check comes before any parameter is read, so no event runs for a user who is
        // not logged in.
        PageForward redirect = redirectIfNotLoggedIn(pageinfo);
        if (redirect != null)
            return redirect;
        String pageName = getPageName(pageinfo);
        boolean showPage = true;
        boolean setPageNameAttribute = true;
        String event = request.getParameter("event");
        if (event == null)
            event = "";
        // Refresh only discards the bean; the list is rebuilt the next time getBean is called.
        if ("refresh".equals(event))
            removeBean(pageinfo);
        else if ("create".equals(event))
        {
            // Create needs no bean, so it redirects before one is fetched.
            String createURL = getCreateURL(pageinfo);
            PageForward forward = new PageForward(createURL, true);
            return forward;
        }
        else if ("edit".equals(event))
        {
            // The bean turns the selected row index into the target URL for the edit, view,
            // create_like and create_job redirects alike.
            ChainsBean bean = (ChainsBean) getBean(pageinfo);
            String editURL = bean.getEditURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward forward = new PageForward(editURL, true);
            return forward;
        }
        else if ("view".equals(event))
        {
            ChainsBean bean = (ChainsBean) getBean(pageinfo);
            String viewURL = bean.getViewURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward forward = new PageForward(viewURL, true);
            return forward;
        }
        else if ("create_ok".equals(event))
        {
            // Missing names become empty strings, so the message shows "." rather than
            // "null.null"; for sname "HR" and oname "C1" it shows "HR.C1".
            String schemaName = request.getParameter("sname");
            String chainName = request.getParameter("oname");
            if (schemaName == null)
                schemaName = "";
            if (chainName == null)
                chainName = "";
            ResourceBundle chainsBundle = NLSUtil.getBundle((chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                    : chainsMsgClass).getName(), request);
            ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                    : dbObjectMsgClass).getName(), request);
            String message = new MessageFormat(dbObjectBundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"))
                    .format(new Object[]
                    { chainsBundle.getString("CHAIN"), schemaName + "." + chainName });
            // The page reads titleText and mainText from the "info" attribute. The bean is then
            // removed so the list is reloaded and includes the new chain.
            Hashtable info = new Hashtable();
            info.put("titleText", dbObjectBundle.getString("CONFIRMATION"));
            info.put("mainText", message);
            request.setAttribute("info", info);
            removeBean(pageinfo);
        }
        else if ("goto".equals(event))
        {
            // The bean reads its own navigation parameters from the request; the list page is then
            // rendered again.
            ChainsBean bean = (ChainsBean) getBean(pageinfo);
            bean.handleNavigation(pageinfo);
        }
        else if ("delete".equals(event))
        {
            // The pattern is formatted from bundle strings, so in this code the message is a
            // non-null string whenever the lookups succeed.
            String message = getDeleteMsg(pageinfo);
            if (message != null)
            {
                ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                        : dbObjectMsgClass).getName(), request);
                Hashtable msgTable = new Hashtable();
                msgTable.put("titleText", dbObjectBundle.getString("CONFIRMATION"));
                msgTable.put("msgText", message);
                request.setAttribute("msgTable", msgTable);
                request.setAttribute("uixDBObjectBundle",
                        new BundleDataObject(NLSUtil.getBundle(
                                (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                                        : dbObjectMsgClass).getName(), request)));
                // backURL lets the confirmation page return to the list without deleting.
                String backURL = getDefaultURL(pageinfo);
                request.setAttribute("backURL", backURL);
                // The selected row's names are copied into attributes. Together with forceEvent
                // "doDelete", the confirmation page can send them back as sname and oname to the
                // doDelete branch.
                int index = getSelectedIndex(pageinfo);
                ChainsBean bean = (ChainsBean) getBean(pageinfo);
                String chainName = bean.getChainName(pageName, index);
                String schemaName = bean.getSchemaName(pageName, index);
                request.setAttribute("oname", chainName);
                request.setAttribute("sname", schemaName);
                request.setAttribute("forceEvent", "doDelete");
                request.setAttribute("pageName", pageName);
                // the confirmation page keeps the originating page name set above
                setPageNameAttribute = false;
                // From here on pageName names the delete confirmation page, so the help topic and file
                // name below resolve to "dropForce", while the request's pageName attribute keeps
                // "chains" because setPageNameAttribute is now false.
                pageName = "dropForce";
            }
        }
        else if ("doDelete".equals(event))
        {
            // Names come from the request parameters, not from the selected index, so the chain
            // dropped is the one named in the confirmation. A missing parameter reaches
            // deleteChain as null.
            ChainsBean bean = (ChainsBean) getBean(pageinfo);
            String schemaName = request.getParameter("sname");
            String chainName = request.getParameter("oname");
            bean.deleteChain(pageinfo, schemaName, chainName);
        }
        else if ("create_like".equals(event))
        {
            ChainsBean bean = (ChainsBean) getBean(pageinfo);
            String createLikeURL = bean.getCreateLikeURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward forward = new PageForward(createLikeURL, true);
            return forward;
        }
        else if ("sort".equals(event))
        {
            // Sorting state lives in the bean; the sorted list renders in the tail below.
            ChainsBean bean = (ChainsBean) getBean(pageinfo);
            bean.handleSort(pageinfo);
        }
        else if ("create_job".equals(event))
        {
            ChainsBean bean = (ChainsBean) getBean(pageinfo);
            String createJobURL = bean.getCreateJobURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward forward = new PageForward(createJobURL, true);
            return forward;
        }
        // showPage is never cleared, so this tail always runs for events that do not return early.
        if (showPage)
        {
            // For example, with pageName equal to "chains" the topic becomes
            // oemdba_consens_scheduler_chains_page.
            Help.setHelpTopic(request, "oemdba_consens_" + "scheduler" + "_"
                    + pageName.toLowerCase() + "_page");
            // Yields "database/instance/scheduler/chains", or ".../dropForce" after the delete
            // event.
            pageinfo.setFileName("database/instance/scheduler/" + pageName);
            if (setPageNameAttribute)
                request.setAttribute("pageName", pageName);
        }
        // Null means no redirect, so the file name set above is rendered.
        return ((PageForward) (null));
    }

    protected PageForward prepareData(PageInfo pageinfo) throws ServletException, IOException
    {
        // The superclass runs first, then this adds the chains-specific attributes.
        super.prepareData(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        setLoggedInUserNameInRequest(pageinfo);
        HashMap params = new HashMap(2);
        params.put("event", "refresh");
        params.put("pageName", getPageName(pageinfo));
        // The refresh URL is the current path with event=refresh and pageName=chains plus target
        // and type, so refreshing goes through the refresh branch and drops the cached bean.
        String refreshURL = URLUtil.getURL(
                request.getContextPath() + request.getServletPath()
                        + request.getPathInfo(), params, null, true);
        refreshURL = ParamUtil.appendParams(refreshURL, "target,type", request);
        ChainsBean bean = (ChainsBean) getBean(pageinfo);
        // The bean's date is shown as the data time next to the refresh control.
        TimeUtil.setRefreshTime(request, bean.getDate(), refreshURL);
        // Unlike "bundle" below, this attribute holds only the bundle's class name.
        request.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                : dbObjectMsgClass).getName());
        request.setAttribute("defaultBean", bean);
        BundleDataObject bundle = new BundleDataObject(NLSUtil.getBundle(
                (chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                        : chainsMsgClass).getName(), request));
        // The same BundleDataObject is stored under two attribute names.
        request.setAttribute("bundle", bundle);
        request.setAttribute("ResourceBundle", bundle);
        addIntegratedRelatedLinks(pageinfo, "SCHEDULER_CHAINS");
        return null;
    }

    /**
     * Target links from DBObjectLinkFactory come first, and a Chains entry with only name and text
     * is appended last. The Vector is copied into an array in that order.
     */
    public Link[] getNavigatorPath(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        Vector links = new Vector();
        ResourceBundle bundle = NLSUtil.getBundle((chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                : chainsMsgClass).getName(), request);
        DBObjectLinkFactory.addTargetLinks(pageinfo, links);
        Link chainsLink = new Link();
        chainsLink.setName(bundle.getString("CHAINS"));
        chainsLink.setText(bundle.getString("CHAINS"));
        links.addElement(chainsLink);
        Link path[] = new Link[links.size()];
        links.copyInto(path);
        return path;
    }

    /**
     * The header is the localized CHAINS string, the same text as the last navigator link.
     */
    protected String getPageHeader(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle((chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                : chainsMsgClass).getName(), request);
        String header = bundle.getString("CHAINS");
        return header;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * lookups can sit inside expressions.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class objects filled in on first use by the conditional expressions; being static, they are
     * shared by all instances.
     */
    static Class chainsBeanClass;
    static Class dbObjectMsgClass;
    static Class chainsMsgClass;
}
