/*
 * Serves the instance locks page. On the doLoad event a TopLock bean is built and kept in the
 * controller cache under "lockBean", and it supplies the lock rows. Each later request reuses that
 * bean and changes its view on the switch event. Tree events rebuild the hierarchical grid proxy,
 * while the session, object, SQL and kill-session events read the selected row's unique ID from
 * request parameters and forward to another page. Before the page renders, request attributes
 * carry the message bundle, reload URL, view flags and links, and a kill-session result left in
 * the HTTP session is shown once and then cleared.
 */
package oracle.sysman.db.adm.inst;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.emo.perf.bean.lock.TopLock;
import oracle.sysman.util.gui.TimeUtil;

public class LockController extends BaseController {

    /**
     * Each of these holds a Class resolved on first use by classForName and reused afterwards;
     * dbMsgClass and dbObjectMsgClass are also read by the static checkAndShowKillSessionStatus.
     */
    static Class topLockClass;
    static Class dbMsgClass;
    static Class dbObjectMsgClass;

    protected String getDefaultPage(PageInfo pageinfo)
    {
        return "/database/instance/lock/topLocks";
    }

    protected Class getBeanClass(PageInfo pageinfo)
    {
        // Resolves the bean type once and returns the cached Class after that; getBean creates the
        // bean from it by reflection.
        Class class1;
        if(topLockClass != null)
            class1 = topLockClass;
        else
        {
            class1 = topLockClass = classForName("oracle.sysman.emo.perf.bean.lock.TopLock");
        }
        return class1;
    }

    protected String getDefaultBeanName(PageInfo pageinfo)
    {
        return "lockBean";
    }

    protected void setBeanProperties(PageInfo pageinfo, DBMonitoringObject dbmonitoringobject)
    {
        super.setBeanProperties(pageinfo, dbmonitoringobject);
    }

    protected void setRequestAttributes(PageInfo pageinfo)
    {
        super.setRequestAttributes(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        // Makes sure an HTTP session exists before the bean lookup below.
        request.getSession(true);
        Help.setHelpTopic(request, "oemdba_consens_instance_locks_page");
        String requestURI = request.getRequestURI();
        request.setAttribute("destURI", requestURI);
        Class class1;
        if(dbMsgClass != null)
            class1 = dbMsgClass;
        else
        {
            class1 = dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
        }
        // Exposes the localized DBMsg messages to the page as a data object.
        request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(class1.getName(), request)));
        TopLock toplock = getLocksBean(pageinfo);
        // The reload URL ends with an empty viewBy value so the current choice can be appended,
        // e.g. <context>/console/database/instance/lock?event=doLoad&target=db1&type=t1&viewBy=
        // followed by userLocks.
        StringBuffer buffer = new StringBuffer();
        buffer.append(request.getContextPath());
        buffer.append("/console/database/instance/lock?event=doLoad");
        buffer.append(getTargetInfoForLink(pageinfo));
        buffer.append("&viewBy=");
        String reloadURL = buffer.toString();
        TimeUtil.setCollectedFromTarget(request, toplock.getDateCollected(), reloadURL + toplock.getViewByChoice());
        boolean userLocksSelected = "userLocks".equals(toplock.getViewByChoice());
        request.setAttribute("userLocksSelected", new Boolean(userLocksSelected));
        // Both allLocks and mostLocks count as the all-locks view for the page.
        boolean allLocksSelected = "allLocks".equals(toplock.getViewByChoice()) || "mostLocks".equals(toplock.getViewByChoice());
        request.setAttribute("allLocksSelected", new Boolean(allLocksSelected));
        String showMR = request.getParameter("showMR");
        request.setAttribute("showMR", showMR);
        setupMonitoringLinks(pageinfo, toplock, null);
        // The blocking-sessions link is set only for 10i or later targets; otherwise
        // blockingSessDest is left unset.
        if(toplock.getIs10iOrHigher())
        {
            String blockingSessionsURL = LinkingUtil.getBlockingSessionsURL(toplock.getContextPath(), toplock.getTargetName(), toplock.getTargetType());
            request.setAttribute("blockingSessDest", blockingSessionsURL);
        }
        String contextPath = request.getContextPath();
        request.setAttribute("tipImage", contextPath + "/images/tipicon_status.gif");
        // This page attribute is always false here, although getPageHeader still reads the bean's
        // own flag.
        request.setAttribute("showInstName", new Boolean(false));
    }

    protected String getPageHeader(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        Class class1;
        if(dbMsgClass != null)
            class1 = dbMsgClass;
        else
        {
            class1 = dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
        }
        ResourceBundle bundle = NLSUtil.getBundle(class1.getName(), request);
        TopLock toplock = getLocksBean(pageinfo);
        // With the bean's show-instance-name flag set, the header uses the key
        // database/instance/lock; otherwise it uses INSTANCE_LOCKS.
        if(toplock.getShowInstName())
            return bundle.getString("database/instance/lock");
        else
            return bundle.getString("INSTANCE_LOCKS");
    }

    /**
     * Prefers the cached bean and on a miss falls back to getBean, which builds and caches one
     * only on a doLoad request, so the result can still be null.
     */
    protected TopLock getLocksBean(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        request.getSession(true);
        TopLock toplock = (TopLock)getCachedObject(pageinfo, getDefaultBeanName(pageinfo));
        if(toplock == null)
            toplock = (TopLock)getBean(pageinfo);
        return toplock;
    }

    protected String onDoLoad(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        // A fresh proxy starts the grid in its default tree state, with breadcrumbs off as in
        // onEvent.
        ClientStateHGridDataProxy clientstatehgriddataproxy = new ClientStateHGridDataProxy();
        clientstatehgriddataproxy.setBreadCrumbsEnabled(false);
        request.setAttribute("proxy", clientstatehgriddataproxy);
        // Any pending kill-session result is shown on the reloaded list.
        checkAndShowKillSessionStatus(request);
        return getDefaultPage(pageinfo);
    }

    /**
     * Reports the outcome stored in the session under killSessionStatus. SUCCEED becomes an info
     * message naming the killed SID, any other string is shown verbatim as an SQL error, and null
     * means there is nothing to show.
     */
    public static void checkAndShowKillSessionStatus(HttpServletRequest request)
    {
        HttpSession session = request.getSession(true);
        String status = (String)session.getAttribute("killSessionStatus");
        if(status == null)
            return;
        if(status.equals("SUCCEED"))
        {
            Hashtable info = new Hashtable();
            Class class1;
            if(dbObjectMsgClass != null)
                class1 = dbObjectMsgClass;
            else
            {
                class1 = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
            }
            ResourceBundle bundle = NLSUtil.getBundle(class1.getName(), request);
            info.put("titleText", bundle.getString("INFORMATION"));
            Class class2;
            if(dbMsgClass != null)
                class2 = dbMsgClass;
            else
            {
                class2 = dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
            }
            ResourceBundle bundle1 = NLSUtil.getBundle(class2.getName(), request);
            // The KS_SUCCEED pattern gets the killed SID as argument 0.
            MessageFormat mf = new MessageFormat(bundle1.getString("KS_SUCCEED"));
            String killedSid = (String)session.getAttribute("killSessionSID");
            info.put("mainText", mf.format(new Object[] {
                killedSid
            }));
            request.setAttribute("info", info);
        } else
        {
            Hashtable errors = new Hashtable();
            Class class3;
            if(dbObjectMsgClass != null)
                class3 = dbObjectMsgClass;
            else
            {
                class3 = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
            }
            ResourceBundle bundle2 = NLSUtil.getBundle(class3.getName(), request);
            errors.put("titleText", bundle2.getString("SQL_ERROR"));
            // The status text itself is the error message.
            errors.put("mainText", status);
            request.setAttribute("errors", errors);
        }
        // Clearing both attributes makes the message appear on one page load only; a later call
        // finds null and returns early.
        session.setAttribute("killSessionStatus", null);
        session.setAttribute("killSessionSID", null);
    }

    protected Object getBean(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        request.getSession(true);
        TopLock toplock = (TopLock)getCachedObject(pageinfo, getDefaultBeanName(pageinfo));
        // viewBy and showMR together select the view through getViewByChoice.
        String viewBy = request.getParameter("viewBy");
        String showMR = request.getParameter("showMR");
        if(toplock == null)
        {
            String event = request.getParameter("event");
            try
            {
                // A request without an event, or with another one, builds nothing, so null is
                // returned and nothing is cached.
                if("doLoad".equals(event))
                {
                    toplock = (TopLock)getBeanClass(pageinfo).newInstance();
                    setBeanProperties(pageinfo, toplock);
                    toplock.init(getEMConnection(pageinfo), getViewByChoice(viewBy, showMR));
                }
            }
            catch(Exception e)
            {
                setErrorBean(request, new ErrorBean(request.getLocale(), e));
            }
            // A skipped load, or a bean that could not be created, leaves the bean null, and then
            // no cache entry is written, so the next request tries to build it again; a bean whose
            // load failed is kept with its error on the request.
            if(toplock != null)
                setCachedObject(pageinfo, getDefaultBeanName(pageinfo), toplock);
        } else
        {
            try
            {
                String event = request.getParameter("event");
                // Credentials are reapplied to the cached bean on every request, before any
                // switch.
                setCredentials(pageinfo, toplock);
                if(event != null && event.equals("switch"))
                {
                    int viewByChoice = getViewByChoice(viewBy, showMR);
                    toplock.switchType(viewByChoice);
                    // Choice 3 (no user or blocking view, showMR on) reloads data when the bean
                    // lacks the full lock list, e.g. viewBy allLocks with showMR on.
                    if(viewByChoice == 3 && !toplock.getHasAllLocks())
                        toplock.init(getEMConnection(pageinfo), viewByChoice);
                }
            }
            catch(Exception e)
            {
                setErrorBean(request, new ErrorBean(request.getLocale(), e));
            }
        }
        return toplock;
    }

    public Link[] getNavigatorPath(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        // The breadcrumb trail lists the target links first, then a plain-text entry for this
        // page.
        Vector linkVector = new Vector();
        Class class1;
        if(dbMsgClass != null)
            class1 = dbMsgClass;
        else
        {
            class1 = dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
        }
        // Unlike the other methods, this bundle is chosen by the request locale alone through
        // ResourceBundle.
        ResourceBundle bundle = ResourceBundle.getBundle(class1.getName(), request.getLocale());
        DBMonitoringLinkFactory.addLockTargetLinks(pageinfo, linkVector, 2);
        // For a RAC target the last entry names the instance through INST_TOP_LOCK_HEADER;
        // otherwise it is the plain INSTANCE_LOCKS title.
        if(RacTargetUtil.isRac(pageinfo))
        {
            String target = request.getParameter("target");
            String type = request.getParameter("type");
            String racInstName = RacTargetUtil.getRacInstName(pageinfo.getServletContext(), pageinfo.getServletRequest(), target, type);
            MessageFormat mf = new MessageFormat(bundle.getString("INST_TOP_LOCK_HEADER"));
            String formatArgs[] = {
                racInstName
            };
            DBMonitoringLinkFactory.addPlainTextLink(pageinfo, linkVector, mf.format(formatArgs));
        } else
        {
            DBMonitoringLinkFactory.addPlainTextLink(pageinfo, linkVector, bundle.getString("INSTANCE_LOCKS"));
        }
        Link links[] = new Link[linkVector.size()];
        linkVector.copyInto(links);
        return links;
    }

    /**
     * Every event with a loaded bean rebuilds the grid proxy, and only the expand, focus,
     * expandAll and collapseAll events carry the tree state; all other events reset it to the
     * default.
     */
    protected String onEvent(String event, PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        String state = request.getParameter("state");
        String root = request.getParameter("root");
        String node = request.getParameter("node");
        // Without a loaded bean (no doLoad in this session) there is no lock to act on; the page
        // check that follows sends the user to the session timeout page.
        if(getLocksBean(pageinfo) == null)
            return getDefaultPage(pageinfo);
        // The root may arrive as root or _root; root wins when both are sent.
        if(root == null)
            root = request.getParameter("_root");
        ClientStateHGridDataProxy hgriddataproxy;
        // Row-action events set a forward to another page when a row is selected, and they leave
        // the grid in its default state.
        if("vsession".equals(event))
        {
            onViewSession(pageinfo);
            hgriddataproxy = new ClientStateHGridDataProxy();
        } else
        if("viewObject".equals(event))
        {
            onViewObject(pageinfo);
            hgriddataproxy = new ClientStateHGridDataProxy();
        } else
        if("killSession".equals(event))
        {
            onKillSession(pageinfo);
            hgriddataproxy = new ClientStateHGridDataProxy();
        } else
        if("viewSqlDetail".equals(event))
        {
            onViewSqlDetail(pageinfo);
            hgriddataproxy = new ClientStateHGridDataProxy();
        } else
        if("expand".equals(event))
            hgriddataproxy = new ClientStateHGridDataProxy(state, root, node);
        else
        if("focus".equals(event))
            hgriddataproxy = new ClientStateHGridDataProxy(state, root);
        else
        if("expandAll".equals(event))
            hgriddataproxy = new ClientStateHGridDataProxy(state, root, true);
        else
        if("collapseAll".equals(event))
            hgriddataproxy = new ClientStateHGridDataProxy(state, root, false);
        else
            hgriddataproxy = new ClientStateHGridDataProxy();
        hgriddataproxy.setBreadCrumbsEnabled(false);
        request.setAttribute("proxy", hgriddataproxy);
        return getDefaultPage(pageinfo);
    }

    /**
     * The table posts the selected row index as locks:selected and each row's ID as
     * locks:uniqueID:<index>; e.g. selected 2 reads locks:uniqueID:2. With no selection the built
     * name ends in null.
     */
    protected String getSelectedUniqueID(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        String selected = request.getParameter("locks:selected");
        StringBuffer buffer = new StringBuffer();
        buffer.append("locks:uniqueID:").append(selected);
        String uniqueIDParam = buffer.toString();
        return request.getParameter(uniqueIDParam);
    }

    protected void onViewSession(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        TopLock toplock = getLocksBean(pageinfo);
        String sid = getSelectedSID(pageinfo);
        // With no selected row no forward is set, and onEvent's default page stands.
        if(sid != null)
        {
            // Session details take the SID with any prefix up to the dot removed.
            sid = getSid(sid);
            String contextPath = request.getContextPath();
            String sessionDetailsURL = LinkingUtil.getSessionDetailsURL(contextPath, sid, toplock.getTargetName(), toplock.getTargetType());
            setPageForward(pageinfo, new PageForward(sessionDetailsURL, true));
        }
    }

    protected void onViewObject(PageInfo pageinfo)
    {
        TopLock toplock = getLocksBean(pageinfo);
        String uniqueID = getSelectedUniqueID(pageinfo);
        // When the bean returns no URL, no forward is set.
        String objectURL = toplock.getObjectURLAt(uniqueID);
        if(objectURL != null)
            setPageForward(pageinfo, new PageForward(objectURL, true));
    }

    protected void onViewSqlDetail(PageInfo pageinfo)
    {
        TopLock toplock = getLocksBean(pageinfo);
        String uniqueID = getSelectedUniqueID(pageinfo);
        String sqlURL = toplock.getSqlURLAt(uniqueID);
        if(sqlURL != null)
            setPageForward(pageinfo, new PageForward(sqlURL, true));
    }

    protected void onKillSession(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        TopLock toplock = getLocksBean(pageinfo);
        String contextPath = request.getContextPath();
        String sid = getSelectedSID(pageinfo);
        // getSid passes null through, and the forward below is then skipped.
        sid = getSid(sid);
        String targetName = toplock.getTargetName();
        String targetType = toplock.getTargetType();
        String viewBy = request.getParameter("viewBy");
        // The cancel URL is passed as a parameter, so its own separators are escaped as %26
        StringBuffer buffer = new StringBuffer();
        buffer.append(LinkingUtil.getKillSessionURL(contextPath, sid, targetName, targetType));
        // E.g. viewBy userLocks, target db1 and type t1 give
        // cancelURL=<context>/console/database/instance/lock?event=doLoad%26viewBy=userLocks%26target=db1%26type=t1.
        buffer.append("&cancelURL=").append(contextPath);
        buffer.append("/console/database/instance/lock?event=doLoad");
        buffer.append("%26viewBy=").append(viewBy);
        buffer.append("%26target=").append(targetName);
        buffer.append("%26type=").append(targetType);
        if(sid != null)
            setPageForward(pageinfo, new PageForward(buffer.toString(), true));
    }

    /**
     * Keeps the text after the first dot, e.g. "1.234" gives "234"; without a dot, or for null,
     * the input is returned unchanged.
     */
    protected String getSid(String sid)
    {
        if(sid != null)
        {
            int dotIndex = sid.indexOf(".");
            if(dotIndex != -1)
                sid = sid.substring(dotIndex + 1, sid.length());
        }
        return sid;
    }

    protected String getSelectedSID(PageInfo pageinfo)
    {
        String uniqueID = getSelectedUniqueID(pageinfo);
        if(uniqueID != null)
        {
            // The SID is the part of the unique ID before the first underscore
            int i;
            // E.g. "57_3_TX" stops at index 2 and yields "57"; the ID must contain an underscore,
            // since the scan has no end check.
            for(i = 0; uniqueID.charAt(i) != '_'; i++);
            return uniqueID.substring(0, i);
        } else
        {
            return null;
        }
    }

    /**
     * userLocks maps to 1 and blockingLocks to 2; any other or missing viewBy gives 3 when showMR
     * is on and 5 otherwise, e.g. allLocks with showMR null gives 5.
     */
    protected int getViewByChoice(String viewBy, String showMR)
    {
        if("userLocks".equals(viewBy))
            return 1;
        if("blockingLocks".equals(viewBy))
            return 2;
        return !"on".equals(showMR) ? 5 : 3;
    }

    /**
     * Builds the target and type query parameters for links, with the bean's values appended as
     * given.
     */
    protected String getTargetInfoForLink(PageInfo pageinfo)
    {
        TopLock toplock = getLocksBean(pageinfo);
        StringBuffer buffer = new StringBuffer();
        buffer.append("&target=").append(toplock.getTargetName());
        buffer.append("&type=").append(toplock.getTargetType());
        return buffer.toString();
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the lazy lookups
     * above need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
