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
    private static final String HELP_PREFIX = "oemdba_consens_";
    private static final String HELP_SUFFIX = "_page";

    public String getCachedKey(PageInfo pageinfo, String s)
    {
        return s;
    }

    /**
     * Returns the session-cached ChainsBean, creating it on first use; a reused bean is rechecked
     * against the current connection and reinitialised for this request so it does not act on
     * stale state.
     */
    protected Object getBean(PageInfo pageinfo)
    {
        // The cache key is the bean class name, so removeBean must derive it the same way to find
        // the same entry.
        String s = (chainsBeanClass == null ? chainsBeanClass = classForName("oracle.sysman.emo.adm.instance.scheduler.ChainsBean")
                : chainsBeanClass).getName();
        ChainsBean chainsbean = (ChainsBean) getCachedObject(pageinfo, s);
        if (chainsbean == null)
        {
            chainsbean = new ChainsBean(pageinfo, getEMConnection(pageinfo));
            setCachedObject(pageinfo, s, (Object) chainsbean);
        }
        else
        {
            chainsbean.checkConnection(getEMConnection(pageinfo), pageinfo);
            chainsbean.init(pageinfo);
        }
        return chainsbean;
    }

    /**
     * Dropping the cached bean forces the next getBean to build a new one, which is how refresh
     * and post-create reload the list.
     */
    protected void removeBean(PageInfo pageinfo)
    {
        String s = (chainsBeanClass == null ? chainsBeanClass = classForName("oracle.sysman.emo.adm.instance.scheduler.ChainsBean")
                : chainsBeanClass).getName();
        ChainsBean chainsbean = (ChainsBean) getCachedObject(pageinfo, s);
        if (chainsbean != null)
            removeCachedObject(pageinfo, s);
    }

    /**
     * Builds the link to the chain create page with event=do_create, carrying over the target and
     * type parameters so the new page stays on the same database target.
     */
    private String getCreateURL(PageInfo pageinfo)
    {
        HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(httpservletrequest.getContextPath());
        stringbuffer.append(httpservletrequest.getServletPath());
        stringbuffer.append("/");
        stringbuffer.append("database/instance/schr/chain");
        stringbuffer.append("?");
        stringbuffer.append("event").append("=").append("do_create");
        return ParamUtil.appendParams(stringbuffer.toString(), "target,type", httpservletrequest);
    }

    /**
     * Reads the row index chosen in the chains table; a missing or non-numeric parameter falls
     * back to 0, so actions then apply to the first row instead of failing.
     */
    private int getSelectedIndex(PageInfo pageinfo)
    {
        HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
        String s = httpservletrequest.getParameter("chains:selected");
        int i = 0;
        try
        {
            i = Integer.parseInt(s);
        }
        catch (Exception exception)
        {
        }
        return i;
    }

    /**
     * URL of this list page, used as the back link from the delete confirmation page.
     */
    private String getDefaultURL(PageInfo pageinfo)
    {
        String s = getPageName(pageinfo);
        HashMap hashmap = new HashMap(1);
        hashmap.put("pageName", s);
        String s1 = URLUtil.getURL("chains", hashmap, null, true);
        s1 = ParamUtil.appendParams(s1, "target,type", pageinfo.getServletRequest());
        return s1;
    }

    /**
     * Links to doDelete for the selected row, naming the chain by schema and name; for example,
     * row 2 with schema HR and chain C1 gives sname=HR and oname=C1.
     */
    private String getDeleteURL(PageInfo pageinfo)
    {
        String s = getPageName(pageinfo);
        int i = getSelectedIndex(pageinfo);
        ChainsBean chainsbean = (ChainsBean) getBean(pageinfo);
        String s1 = chainsbean.getSchemaName(s, i);
        String s2 = chainsbean.getChainName(s, i);
        HashMap hashmap = new HashMap(4);
        hashmap.put("event", "doDelete");
        hashmap.put("pageName", s);
        hashmap.put("sname", s1);
        hashmap.put("oname", s2);
        String s3 = URLUtil.getURL("chains", hashmap, null, true);
        s3 = ParamUtil.appendParams(s3, "target,type", pageinfo.getServletRequest());
        return s3;
    }

    /**
     * Builds the localized "are you sure" text, with the object shown as schema.chain, for example
     * "HR.C1".
     */
    private String getDeleteMsg(PageInfo pageinfo)
    {
        HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
        ResourceBundle resourcebundle0 = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                : dbObjectMsgClass).getName(), httpservletrequest);
        ResourceBundle resourcebundle1 = NLSUtil.getBundle(
                (chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                        : chainsMsgClass).getName(), httpservletrequest);
        String s = getPageName(pageinfo);
        int i = getSelectedIndex(pageinfo);
        ChainsBean chainsbean = (ChainsBean) getBean(pageinfo);
        String s1 = chainsbean.getSchemaName(s, i);
        String s2 = chainsbean.getChainName(s, i);
        String s3 = new MessageFormat(resourcebundle0.getString("SURE_DELETE"))
                .format(new Object[]
                { resourcebundle1.getString("CHAIN"), s1 + "." + s2 });
        return s3;
    }

    private String getPageName(PageInfo pageinfo)
    {
        return "chains";
    }

    /**
     * Dispatches on the event parameter; a missing event is treated as empty and just redisplays
     * the list. Navigation events return a redirect, and all others fall through to render the
     * page chosen by s.
     */
    protected PageForward handleEvent(PageInfo pageinfo) throws ServletException, IOException
    {
        HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
        // Every event, including delete, is refused until the user is logged in.
        PageForward pageforward = redirectIfNotLoggedIn(pageinfo);
        if (pageforward != null)
            return pageforward;
        Object obj = null;
        String s = getPageName(pageinfo);
        boolean flag = true;
        boolean flag1 = true;
        String s1 = httpservletrequest.getParameter("event");
        if (s1 == null)
            s1 = "";
        if ("refresh".equals(s1))
            removeBean(pageinfo);
        else if ("create".equals(s1))
        {
            String s9 = getCreateURL(pageinfo);
            PageForward pageforward3 = new PageForward(s9, true);
            return pageforward3;
        }
        else if ("edit".equals(s1))
        {
            ChainsBean chainsbean = (ChainsBean) getBean(pageinfo);
            String s2 = chainsbean.getEditURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward pageforward1 = new PageForward(s2, true);
            return pageforward1;
        }
        else if ("view".equals(s1))
        {
            ChainsBean chainsbean1 = (ChainsBean) getBean(pageinfo);
            String s3 = chainsbean1.getViewURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward pageforward2 = new PageForward(s3, true);
            return pageforward2;
        }
        else if ("create_ok".equals(s1))
        {
            String s4 = httpservletrequest.getParameter("sname");
            String s6 = httpservletrequest.getParameter("oname");
            // A missing sname or oname becomes empty text, so the confirmation reads as "." or
            // "schema." rather than "null.null".
            if (s4 == null)
                s4 = "";
            if (s6 == null)
                s6 = "";
            ResourceBundle resourcebundle2 = NLSUtil.getBundle((chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                    : chainsMsgClass).getName(), httpservletrequest);
            ResourceBundle resourcebundle4 = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                    : dbObjectMsgClass).getName(), httpservletrequest);
            String s7 = new MessageFormat(resourcebundle4.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"))
                    .format(new Object[]
                    { resourcebundle2.getString("CHAIN"), s4 + "." + s6 });
            Hashtable hashtable0 = new Hashtable();
            hashtable0.put("titleText", resourcebundle4.getString("CONFIRMATION"));
            hashtable0.put("mainText", s7);
            httpservletrequest.setAttribute("info", ((Object) (hashtable0)));
            // The cached bean is dropped after a create so the next getBean builds a fresh one
            // that includes the new chain.
            removeBean(pageinfo);
        }
        else if ("goto".equals(s1))
        {
            ChainsBean chainsbean2 = (ChainsBean) getBean(pageinfo);
            chainsbean2.handleNavigation(pageinfo);
        }
        else if ("delete".equals(s1))
        {
            String s10 = getDeleteMsg(pageinfo);
            // getDeleteMsg only returns a formatted string, so this check always passes as
            // written; when it holds, the request is turned into a confirmation step rather than
            // deleting at once.
            if (s10 != null)
            {
                ResourceBundle resourcebundle0 = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                        : dbObjectMsgClass).getName(), httpservletrequest);
                Hashtable hashtable1 = new Hashtable();
                hashtable1.put("titleText", resourcebundle0.getString("CONFIRMATION"));
                hashtable1.put("msgText", s10);
                httpservletrequest.setAttribute("msgTable", ((Object) (hashtable1)));
                httpservletrequest.setAttribute("uixDBObjectBundle",
                        new BundleDataObject(NLSUtil.getBundle(
                                (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                                        : dbObjectMsgClass).getName(), httpservletrequest)));
                String s11 = getDefaultURL(pageinfo);
                httpservletrequest.setAttribute("backURL", s11);
                int i1 = getSelectedIndex(pageinfo);
                ChainsBean chainsbean3 = (ChainsBean) getBean(pageinfo);
                String s13 = chainsbean3.getChainName(s, i1);
                String s14 = chainsbean3.getSchemaName(s, i1);
                httpservletrequest.setAttribute("oname", s13);
                httpservletrequest.setAttribute("sname", s14);
                // The confirmation page is told which event to fire on accept, so accepting lands
                // in the doDelete branch with sname and oname taken from these attributes.
                httpservletrequest.setAttribute("forceEvent", "doDelete");
                httpservletrequest.setAttribute("pageName", s);
                // the confirmation page keeps the originating page name set above
                flag1 = false;
                // From here on s names the delete confirmation page, so the help topic and file
                // name below resolve to "dropForce", while the request's pageName attribute keeps
                // "chains" because flag1 is now false.
                s = "dropForce";
            }
        }
        else if ("doDelete".equals(s1))
        {
            // Deletion uses the schema and chain names carried on the request, not the selected
            // row index, so a list re-sorted or refreshed between confirm and delete still removes
            // the confirmed chain; missing parameters reach deleteChain as null.
            ChainsBean chainsbean4 = (ChainsBean) getBean(pageinfo);
            String s5 = httpservletrequest.getParameter("sname");
            String s8 = httpservletrequest.getParameter("oname");
            chainsbean4.deleteChain(pageinfo, s5, s8);
        }
        else if ("create_like".equals(s1))
        {
            ChainsBean chainsbean5 = (ChainsBean) getBean(pageinfo);
            String s12 = chainsbean5.getCreateLikeURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward pageforward4 = new PageForward(s12, true);
            return pageforward4;
        }
        else if ("sort".equals(s1))
        {
            ChainsBean chainsbean6 = (ChainsBean) getBean(pageinfo);
            chainsbean6.handleSort(pageinfo);
        }
        else if ("create_job".equals(s1))
        {
            ChainsBean chainsbean7 = (ChainsBean) getBean(pageinfo);
            String s15 = chainsbean7.getCreateJobURL(pageinfo, getSelectedIndex(pageinfo));
            PageForward pageforward5 = new PageForward(s15, true);
            return pageforward5;
        }
        // flag is never cleared, so this tail always runs for events that do not return early.
        if (flag)
        {
            // For example, with s equal to "chains" the topic becomes
            // oemdba_consens_scheduler_chains_page.
            Help.setHelpTopic(httpservletrequest, "oemdba_consens_" + "scheduler" + "_"
                    + s.toLowerCase() + "_page");
            pageinfo.setFileName("database/instance/scheduler/" + s);
            if (flag1)
                httpservletrequest.setAttribute("pageName", s);
        }
        return ((PageForward) (null));
    }

    /**
     * Populates request attributes for the page view, including a refresh link that re-enters this
     * controller with event=refresh so the cached bean is rebuilt.
     */
    protected PageForward prepareData(PageInfo pageinfo) throws ServletException, IOException
    {
        super.prepareData(pageinfo);
        HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
        setLoggedInUserNameInRequest(pageinfo);
        HashMap hashmap = new HashMap(2);
        hashmap.put("event", "refresh");
        hashmap.put("pageName", getPageName(pageinfo));
        // Uses the current path info so the refresh link returns to the same servlet path; target
        // and type are appended so the target is kept.
        String s0 = URLUtil.getURL(
                httpservletrequest.getContextPath() + httpservletrequest.getServletPath()
                        + httpservletrequest.getPathInfo(), hashmap, null, true);
        s0 = ParamUtil.appendParams(s0, "target,type", httpservletrequest);
        ChainsBean chainsbean0 = (ChainsBean) getBean(pageinfo);
        TimeUtil.setRefreshTime(httpservletrequest, chainsbean0.getDate(), s0);
        httpservletrequest.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
                : dbObjectMsgClass).getName());
        httpservletrequest.setAttribute("defaultBean", ((Object) (chainsbean0)));
        BundleDataObject bundledataobject = new BundleDataObject(NLSUtil.getBundle(
                (chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                        : chainsMsgClass).getName(), httpservletrequest));
        httpservletrequest.setAttribute("bundle", ((Object) (bundledataobject)));
        httpservletrequest.setAttribute("ResourceBundle", ((Object) (bundledataobject)));
        addIntegratedRelatedLinks(pageinfo, "SCHEDULER_CHAINS");
        return null;
    }

    public Link[] getNavigatorPath(PageInfo pageinfo)
    {
        HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
        Vector vector = new Vector();
        ResourceBundle resourcebundle = NLSUtil.getBundle((chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                : chainsMsgClass).getName(), httpservletrequest);
        DBObjectLinkFactory.addTargetLinks(pageinfo, vector);
        Link link0 = new Link();
        link0.setName(resourcebundle.getString("CHAINS"));
        link0.setText(resourcebundle.getString("CHAINS"));
        vector.addElement(link0);
        Link alink[] = new Link[vector.size()];
        vector.copyInto(alink);
        return alink;
    }

    protected String getPageHeader(PageInfo pageinfo)
    {
        HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
        ResourceBundle resourcebundle = NLSUtil.getBundle((chainsMsgClass == null ? chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")
                : chainsMsgClass).getName(), httpservletrequest);
        String s = resourcebundle.getString("CHAINS");
        return s;
    }

    /**
     * Resolves a class by name; a missing class is rethrown as NoClassDefFoundError, an unchecked
     * error, so callers need no checked handling.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Lazily filled on first use and then reused; concurrent first calls may both resolve the
     * class, which gives the same result.
     */
    static Class chainsBeanClass;
    static Class dbObjectMsgClass;
    static Class chainsMsgClass;
}
