/*
 * Adapts the parent top-sessions controller to the Em2go pages by supplying the TopSessionsEm2go
 * bean class, the Em2go page, the navigator links and the request attributes the page renders.
 * setRequestAttributes copies request parameters and bean values into request attributes. It
 * builds destination URLs from the bean's target name, type, SIDs and last update time through
 * getTargetInfoForLink and getSidList. onEvent handles viewDetail and showActiveSql by forwarding
 * to another page and passes every other action to the parent. Class objects are loaded on first
 * use into static fields through loadClass.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.TopSessionsController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sesn.em2go.TopSessionsEm2go;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller Class for handling top sessions of an Em2go deployment.
 */

public class TopSessionsControllerEm2go
    extends TopSessionsController
{

    private static final Category m_log =
        Category.getInstance("em.db.perf.session.em2go");

    /**
     * Class objects cached by the accessors below; each stays null until its first use fills it
     * through loadClass.
     */
    static Class topSessionsEm2goClass;
    static Class dbMsgClass;
    static Class dbObjectMsgClass;

    public String getDefaultPage(PageInfo pageInfo)
    {
        return "/database/em2go/instance/session/topSessions";
    }

    private TopSessionsEm2go _getTopSessionsBean(PageInfo pageInfo)
    {
        // The cast holds only when the parent returns an instance of the class getBeanClass names;
        // any other bean type throws ClassCastException here.
        return (TopSessionsEm2go)super.getTopSessionsBean(pageInfo);
    }

    public Class getBeanClass(PageInfo pageInfo) {
        // The first call loads the class and stores it in the static field, and later calls return
        // the stored value.
        return (topSessionsEm2goClass == null ? (topSessionsEm2goClass = loadClass("oracle.sysman.emo.perf.bean.sesn.em2go.TopSessionsEm2go")) : topSessionsEm2goClass);
    }

    /**
     * Return Navigator path for this page
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {

        HttpSession session =
            pageInfo.getServletRequest().getSession(true);

        Vector linkVector = new Vector();
        // Target links are added before the top-sessions link, so the navigator path reads from
        // the target down to this page.
        DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo,linkVector);

        String target   = (String)session.getAttribute("target");
        String type     = (String)session.getAttribute("type");

        DBMonitoringLinkFactory.addTopSessionsLinkEm2go (pageInfo,linkVector);

        // Converting Vector to Link[]
        Link[] linkArray = new Link[linkVector.size()];
        // The array is sized to the vector, so copyInto fills it exactly.
        linkVector.copyInto(linkArray);

        return linkArray;
    }

    /**
     * Sets some of the request attributes for usage when loading other pages
     */
    protected void setRequestAttributes(PageInfo pageInfo)
    {
        // The parent runs first, so any attribute of the same name set below replaces the parent's
        // value.
        super.setRequestAttributes(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        // Any exception in this block is only logged, and the attributes after the block are still
        // set.
        try
        {
             request.setAttribute("node", "okNode");

             // Resource bundles.
             request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
             request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));

             request.setAttribute("dataSourceBeanEm2go", _getTopSessionsBean(pageInfo));

             // With no refreshChoice parameter, the attribute comes from the bean: "-1" when
             // manual refresh is on, otherwise "5". With a parameter, the value is echoed and the
             // bean's manual flag becomes true only for "-1", so "5" turns manual refresh off.
             String par_refreshChoice = request.getParameter("refreshChoice");
             if(par_refreshChoice == null)
             {
                  request.setAttribute("refreshChoice", (_getTopSessionsBean(pageInfo).getManualRefresh()?"-1":"5"));
             }
             else
             {
                  request.setAttribute("refreshChoice", par_refreshChoice);
                  _getTopSessionsBean(pageInfo).setManualRefresh(par_refreshChoice.equals("-1"));
             }
        }
        catch(Exception e)
        {
            if(m_log.isEnabledFor(Priority.ERROR))
            {
                m_log.error("TopSessionsControlloer.setRequestAttributes() failed.", e);
            }
        }


        // The page's own URI serves as its post-back destination.
        request.setAttribute("topSessionDest", request.getRequestURI());

        StringBuffer activeSqlSBDest = new StringBuffer();
                        // Produces a relative URL such as
                        // activeSqls?event=doLoad&target=db1&type=oracle_database&source=topSessions&lastUpdatedTime=<bean
                        // time>&sids=12,34. The target fragment already begins with "&".
                        activeSqlSBDest.append("activeSqls?event=doLoad").append(getTargetInfoForLink(pageInfo)).append("&")
        .append("source").append("=").append("topSessions").append("&")
        .append("lastUpdatedTime").append("=").append(_getTopSessionsBean(pageInfo).getLastUpdatedTime()).append("&")
        .append("sids").append("=").append(getSidList(pageInfo));

        request.setAttribute("activeSqlsDest", activeSqlSBDest.toString());

        String refreshDest =
            new StringBuffer().append("/em/console/database/instance/topSessions?event=reload").append(getTargetInfoForLink(pageInfo)).toString();

        request.setAttribute("defaultDest", "/em/console/database/instance/topSessions");
        request.setAttribute("refreshDest", refreshDest);
        request.setAttribute("showSql", "true");

        TopSessionsEm2go topSessionsBean = _getTopSessionsBean(pageInfo);
        // The collected-from/to watermark attributes are set only when a bean is present.
        if (topSessionsBean != null)
            TimeUtil.setCollectedFromTo(request, topSessionsBean.getStartDate(),
            topSessionsBean.getEndDate(), refreshDest); // set collect watermark attributes


        String contextName = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        request.setAttribute("bc1Str",         new StringBuffer().append("Database: ").append(topSessionsBean.getTargetName()).toString());
        // The breadcrumb links to the first page of the Em2go sitemap for this target.
        request.setAttribute("bc1Dest",        new StringBuffer().append(contextName).append("/database/em2go/instance/sitemap?event=doLoad").append("&target=").append(topSessionsBean.getTargetName()).append("&type=").append(topSessionsBean.getTargetType()).append("&pageNum=1").toString());

    }

    /**
     * Returns SID List
     */
    protected String getSidList(PageInfo pageInfo)
    {
        String[] sids = _getTopSessionsBean(pageInfo).getSids();
        StringBuffer sb = new StringBuffer();
        // A comma goes before every element except the first. For example, {"12","34","56"} gives
        // "12,34,56", and an empty array gives "".
        for (int i = 0; i < sids.length; i++)
        {
            if ( i != 0 )
            {
                sb.append(",");
            }
            sb.append(sids[i]);
        }
        return sb.toString();
    }

    protected String getTargetInfoForLink(PageInfo pageInfo)
    {
        TopSessionsEm2go topSessionsBean = _getTopSessionsBean(pageInfo);
        // The result begins with "&" so callers can append it to a URL that already has a query
        // string.
        return new StringBuffer().append("&").append("target").append("=").append(topSessionsBean.getTargetName()).append("&").append("type").append("=").append(topSessionsBean.getTargetType()).toString();
    }

    /**
     * Get Page Header value.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        return _getTopSessionsBean(pageInfo).getHeader();
    }

    /**
     * Event handler method.
     */
    protected String onEvent(String action, PageInfo pageInfo)
        throws ServletException, IOException
    {
        // action must be non-null, since equals is called on it.
        if(action.equals("viewDetail"))
            return _onViewDetail(pageInfo);
        else if(action.equals("showActiveSql"))
        {
            // Builds the same active-SQL destination as setRequestAttributes, then prefixes the
            // console path and the Em2go instance folder.
            String activeSqlSBDest = new StringBuffer().append("activeSqls?event=doLoad").append(getTargetInfoForLink(pageInfo)).append("&")
            .append("source").append("=").append("topSessions").append("&")
            .append("lastUpdatedTime").append("=").append(_getTopSessionsBean(pageInfo).getLastUpdatedTime()).append("&")
            .append("sids").append("=").append(getSidList(pageInfo)).toString();

            String contextName = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
            setPageForward(pageInfo, new PageForward(new StringBuffer().append(contextName).append("/database/em2go/instance/").append(activeSqlSBDest).toString(), true));
            // The forward set just above decides where the request goes next; the empty string is
            // returned only to satisfy the signature.
            return "";
        }
        else
            return super.onEvent(action, pageInfo);
    }

    /**
     * Listener for 'ViewDetail' action
     */
    private String _onViewDetail(PageInfo pageInfo)
    {
        // The selected index is updated from this request before the bean reads it below.
        updateSelectedIndex(pageInfo);

        TopSessionsEm2go topSessionsBean = _getTopSessionsBean(pageInfo);

        // The selected index counts from the first visible row, so the offset is added. For
        // example, row 2 on a page that starts at row 10 gives row 12, and the URL is taken from
        // column 0 of that row.
        setPageForward(pageInfo, new PageForward(topSessionsBean.getUrlAt(topSessionsBean.getSelectedIndex()+ topSessionsBean.getIndexOfFirstVisibleRow(), 0), true));

        return null;
    }

    /**
     * Sets the attributes for the kill session confirmation page
     */
    protected void setKillSessAttributes(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TopSessionsEm2go topSessionsBean = _getTopSessionsBean(pageInfo);
        // The kill-session destination carries the selected session's SID and serial number along
        // with the target and type.
        request.setAttribute("killSessDest", new StringBuffer().append("/em/console/database/instance/topSessions?event=killSession").append(getTargetInfoForLink(pageInfo)).append("&SID=").append(topSessionsBean.getSelectedSID()).append("&serialNum=").append(topSessionsBean.getSelectedSerialNumber()).toString());
        request.setAttribute("target", topSessionsBean.getTargetName());
        request.setAttribute("type", topSessionsBean.getTargetType());
        request.setAttribute("killSessionCancelURL", topSessionsBean.getKillSessionCancelURL());
        request.setAttribute("killSessSID", topSessionsBean.getSelectedSID());
        request.setAttribute("killSessSerialNum", topSessionsBean.getSelectedSerialNumber());
        request.setAttribute("killSessDBUser", topSessionsBean.getSelectedDBUser());
        request.setAttribute("killSessProgram", topSessionsBean.getSelectedProgram());
        request.setAttribute("confirmationIcon",getImagePath(pageInfo, "images/confirmation.gif"));
        request.setAttribute("killSessMode", topSessionsBean.getKillSessMode());
    }

    /**
     * Sets the properties needed for the dataSourceBean.
     */
    protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject dbMObject)
    {
        // The parent sets its properties first; the Em2go-specific parameters below are then
        // applied to the same bean.
        super.setBeanProperties(pageInfo,dbMObject);
        HttpServletRequest request = pageInfo.getServletRequest();
        // The cast assumes the monitoring object is the TopSessionsEm2go bean that getBeanClass
        // names.
        TopSessionsEm2go topSessionsBean = (TopSessionsEm2go) dbMObject;

        String selectedView = request.getParameter("tsvb");
        // The selected view is changed only when the tsvb parameter is present.
        if(selectedView != null)
            topSessionsBean.setSelectedView(selectedView);

        String topNChoice = request.getParameter("topNChoice");
        String rows = request.getParameter("rows");

        if( topNChoice != null )
        {
            topSessionsBean.setTopNChoice(topNChoice);
        }
        if( rows != null )
        {
            // A non-numeric rows value makes parseInt throw NumberFormatException, which
            // propagates to the caller.
            topSessionsBean.setRows(Integer.parseInt(rows));
        }
    }

    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
           // The checked exception is rethrown as an Error. Because NoClassDefFoundError is not an
           // Exception, the catch(Exception) in setRequestAttributes does not catch it.
           throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
