/*
 * Serves the top-sessions monitoring pages: it picks which page a request shows, fills request
 * attributes and links for those pages, and handles user events against a shared TopSessions bean.
 * Events such as killing a session, enabling or disabling SQL trace and viewing a session's detail
 * are acted on through that bean. Those actions then store a result message in the HTTP session
 * and set a page forward, usually to a reload URL. Most other events re-read the bean's data
 * through onDoLoad and let the base controller render the page. The selected row, refresh mode,
 * view and top-N settings live in the bean between requests. Links are built as query strings
 * whose target and type come from the bean via getTargetInfoForLink.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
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
import oracle.sysman.emo.perf.bean.sesn.TopSessions;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller that BaseController drives through the overridden hooks (bean class and name, default
 * page, request attributes, event handling, navigator path).
 */
public class TopSessionsController extends BaseController
{
	/**
	 * Logger under the category "em.db.perf.session"; in the code shown it is only used when
	 * building request attributes fails.
	 */
	private static final Category m_log = Category.getInstance("em.db.perf.session");

    /**
     * Class objects filled in lazily on first use through loadClass and reused afterwards; they
     * supply the bean class and the names of the resource bundles.
     */
    static Class topSessionsClass;
    static Class dbMsgClass;
    static Class dbObjectMsgClass;
    static Class topConsumersMsgClass;

    /**
     * Resolves a class by its fully qualified name. A missing class becomes a NoClassDefFoundError
     * carrying the original message, so callers need no checked-exception handling.
     */
    static Class loadClass(String className)
    {
        Class ret = null;

        try
        {
            ret = Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return ret;
    }

    /**
     * Chooses the view by the database version the bean reports: the 10i page for 10i or higher,
     * otherwise the older page.
     */
    public String getDefaultPage(PageInfo info)
    {
        // if database version is 10i or higher, use the 10i page
        if (getTopSessionsBean(info).isVersion10iOrHigher())
        	return "/database/instance/session/topSessions10i";
        else 
        	return "/database/instance/session/topSessions";
    }

    /**
     * Loads the TopSessions class once and caches it in topSessionsClass, so later calls reuse the
     * same Class object.
     */
    public Class getBeanClass(PageInfo info)
    {
        return topSessionsClass==null ? (topSessionsClass=loadClass("oracle.sysman.emo.perf.bean.sesn.TopSessions")) : topSessionsClass;
    }

    public String getDefaultBeanName(PageInfo info)
    {
        return "topSessionsBean";
    }

    /**
     * Prepares everything the top-sessions views read from the request. The steps are the help
     * topic, the refresh choice, the resource bundles, the bean itself, the destination URLs for
     * links and forms, and the collection time range. For 10i or higher it also adds the navigator
     * links to the other top-consumer pages. It runs after the base class has set its own
     * attributes.
     */
    protected void setRequestAttributes(PageInfo info)
    {
        super.setRequestAttributes(info);
        HttpServletRequest request = info.getServletRequest();
		String helpTopic = new String();

    	// The help topic follows the event parameter: customize, enableSQLTrace and
    	// loadKillSession each get their own topic, while a missing or any other event falls back
    	// to the main top-sessions topic.
    	String event = 	request.getParameter("event");
        
    	if (event == null)
    	{
    	    helpTopic = "oemdba_consens_top_sessions_page";
    	}
    	else if (event.equals("customize"))
    	{
    	    helpTopic = "oemdba_consens_top_sessions_customization_page";
    	}
    	else if (event.equals("enableSQLTrace"))
    	{
    	    helpTopic = "oemdba_consens_top_consumers_enable_sql_trace_page";
    	}
    	else if (event.equals("loadKillSession"))
    	{
    	    helpTopic = "oemdba_consens_top_sessions_confirmation_page";
    	}
    	else
    	{
    	    helpTopic = "oemdba_consens_top_sessions_page";
    	}
		
		Help.setHelpTopic(request, helpTopic);

       	// variable for top sessions refresh choices
        String refreshChoice = request.getParameter("refreshChoice");
        
        // With no refreshChoice parameter, the default is "RT_15", unless the bean already records
        // manual refresh, in which case "RT_MAN" keeps that mode across requests.
        if (refreshChoice == null)
        {
            refreshChoice = "RT_15";
            
            if (getTopSessionsBean(info).getManualRefresh())
                refreshChoice = "RT_MAN";
        }

		// A failure anywhere in this block is only logged, so the URL and link attributes below
		// are still set even if the bundles or the bean attribute are missing.
		try
		{
			request.setAttribute("ResourceBundle",  new BundleDataObject(NLSUtil.getBundle( (dbMsgClass==null ? (dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
			request.setAttribute("uixDBObjectBundle",  new BundleDataObject(NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));

            // everything else
            request.setAttribute("dataSourceBean", getTopSessionsBean(info));
            request.setAttribute("refreshChoice", refreshChoice);
            // Stores the choice back in the bean: only "RT_MAN" turns manual refresh on, and any
            // other value turns it off.
            getTopSessionsBean(info).setManualRefresh(refreshChoice.equals("RT_MAN" ));
        }
        catch (Exception e)
        {
			// The error is written only when ERROR is enabled for this category.
			if(m_log.isEnabledFor(Priority.ERROR))
				m_log.error("TopSessionsControlloer.setRequestAttributes() failed.", e);
        }

        // The active-SQL link is relative. It carries the target info, source=topSessions, the
        // bean's last-updated time and the comma-joined SIDs, e.g.
        // "activeSqls?event=doLoad&target=db1&type=inst&source=topSessions&lastUpdatedTime=...&sids=12,47".
        request.setAttribute("topSessionDest", request.getRequestURI());
        request.setAttribute("activeSqlsDest", "activeSqls?event=doLoad" 
                                                    + getTargetInfoForLink(info) + "&" +
													"source" + "=" + "topSessions" + "&" +
													"lastUpdatedTime" + "=" +
													getTopSessionsBean(info).getLastUpdatedTime() + "&" +
													"sids" + "=" + getSidList(info));
        // The reload URL is built once and shared by the refresh and cancel-customize destinations
        // and by the collected-from/to time display.
        StringBuffer topSessionsDest = new StringBuffer();
        topSessionsDest.append("/em/console/database/instance/topSessions?event=reload");
        topSessionsDest.append(getTargetInfoForLink(info));
        request.setAttribute("defaultDest", "/em/console/database/instance/topSessions");
        request.setAttribute("refreshDest", topSessionsDest.toString());
        request.setAttribute("cancelCustomizeDest", topSessionsDest.toString());
		request.setAttribute("showSql", "true");

        TopSessions topSessionsBean = getTopSessionsBean(info);
        
        // The time range, monitoring links, extra bundles and 10i navigator links are only set
        // when a bean is present.
        if (topSessionsBean!= null)
        {
			// Passes the bean's start and end dates with the reload URL so the page can show the
			// collection window and refresh from it.
			TimeUtil.setCollectedFromTo(request, topSessionsBean.getStartDate(), topSessionsBean.getEndDate(), topSessionsDest.toString());
            
            // links for monitoring Target
            setupMonitoringLinks(info, topSessionsBean, null);
            request.setAttribute("DBMsgBundle",  new BundleDataObject(NLSUtil.getBundle( (dbMsgClass==null ? (dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
			request.setAttribute("TopConsumersMsgBundle",  new BundleDataObject(NLSUtil.getBundle( (topConsumersMsgClass==null ? (topConsumersMsgClass=loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request)));
			// Each top-consumer navigator link is built from the context path and the raw target
			// and type request parameters, with the same "doLoad" event and the current
			// refreshChoice. This keeps the refresh mode when the user switches between those
			// pages.
			if (topSessionsBean.isVersion10iOrHigher())
			{
				String contextPath = request.getContextPath();
				String target = request.getParameter("target");
				String type = request.getParameter("type");

				// set links for top consumer pages navigator items
				request.setAttribute("overviewDest", LinkingUtil.getTopConsumersOverviewURL(contextPath, "doLoad", target, type, refreshChoice) );
				request.setAttribute("topServicesDest", LinkingUtil.getTopServicesURL(contextPath, "doLoad", target, type, refreshChoice) );
				request.setAttribute("topSMDest", LinkingUtil.getTopSMURL(contextPath, "doLoad", target, type, refreshChoice) );
				request.setAttribute("topSMADest", LinkingUtil.getTopSMAURL(contextPath, "doLoad", target, type, refreshChoice) );
				request.setAttribute("topClientsDest", LinkingUtil.getTopClientsURL(contextPath, "doLoad", target, type, refreshChoice) );
				request.setAttribute("topSessionsDest", LinkingUtil.getTopSessionsURL(contextPath, "doLoad", target, type, refreshChoice) );

			}
        }
    }

    /**
     * Routes the base class's generic bean lookup through the typed accessor.
     */
    protected Object getBean(PageInfo info)
    {
        return getTopSessionsBean(info);
    }

    /**
     * Casts whatever the base class holds to TopSessions; every bean access in this controller
     * goes through here.
     */
    protected TopSessions getTopSessionsBean(PageInfo info)
    {
        return (TopSessions)super.getBean(info);
    }

    /**
     * Dispatches an event name to its handler with an exact, case-sensitive match. event must be
     * non-null because equals is called on it. An empty event shows the customize page, and an
     * unknown event returns null.
     */
    protected String onEvent(String event, PageInfo info) throws ServletException, IOException
    {
        if (event.equals("reload"))
            return onReload(info);
        else if (event.equals("customize"))
            return onCustomize(info);
        else if (event.equals("showActiveSQL"))
            return onShowActiveSQL(info);
        else if (event.equals("changeStatCategory"))
            return onChangeStatCategory(info);
        else if (event.equals("saveCustomize"))
            return onSaveCustomize(info);
        else if (event.equals("cancelCustomize"))
            return onCancelCustomize(info);
        else if (event.equals("changeRefreshChoice"))
            return onChangeRefreshChoice(info);
        else if (event.equals("loadKillSession"))
            return onLoadKillSession(info);
        else if (event.equals("killSession"))
            return onKillSession(info);
        else if (event.equals("viewDetail"))
            return onViewDetail(info);
        else if (event.equals("showSQL"))
            return onShowSQL(info);
        else if (event.equals("finishShowSQL"))
            return onFinishShowSQL(info);
        else if (event.equals("enableSQLTrace"))
            return onEnableSQLTrace(info);
        else if (event.equals("disableSQLTrace"))
            return onDisableSQLTrace(info);
        else if (event.equals("doEnableSQLTrace"))
            return onDoEnableSQLTrace(info);
        else if (event.equals(""))
            return getCustomizePage();
        else
            return null;
    }

    /**
     * Copies the table's selected row from the "twoDUIDataSource:selected" parameter into the
     * bean. If the parameter is absent, the previous selection is kept. A non-numeric value throws
     * NumberFormatException from Integer.parseInt.
     */
    protected void updateSelectedIndex(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        // update java bean
        String selIndex = request.getParameter("twoDUIDataSource:selected");

        if (selIndex != null)
        {
            int selectedIndex = Integer.parseInt(selIndex);
            getTopSessionsBean(info).setSelectedIndex(selectedIndex);
        }
    }

    /**
     * Refreshes the bean's data over its own connection and then defers to the base class for the
     * page to show. The reload, save-customize, cancel-customize, active-SQL and refresh-choice
     * handlers all end here.
     */
    protected String onDoLoad(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest(); // NOPMD

        try
        {
            // Any exception from the refresh is swallowed, so the page still renders with whatever
            // data the bean held before.
            getTopSessionsBean(info).refresh(getTopSessionsBean(info).getConnection());
        }
        catch (Exception e)
        {
            // refresh failures are ignored
        }

        return super.onDoLoad(info);
    }

    /**
     * Joins the bean's SIDs with commas and no spaces, e.g. {"12","47"} gives "12,47" and an empty
     * array gives "".
     */
    protected String getSidList(PageInfo info)
    {
        String[] oldSids = getTopSessionsBean(info).getSids();
        StringBuffer newSids = new StringBuffer();
        
        for (int idx=0; idx<oldSids.length; idx++)
        {
            if (idx !=0)
                newSids.append(",");
            
            newSids.append(oldSids[idx]);
        }
        
        return newSids.toString();
    }

    /**
     * Reload is simply a fresh load.
     */
    protected String onReload(PageInfo info)
    {
        return onDoLoad(info);
    }

    /**
     * Shows the customize page and gives it a cancel URL that fires cancelCustomize for the same
     * target.
     */
    protected String onCustomize(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
		StringBuffer cancelDest = new StringBuffer();
		cancelDest.append("/em/console/database/instance/topSessions?event=cancelCustomize");
        cancelDest.append( getTargetInfoForLink(info));
        request.setAttribute("cancelCustomzieDest", cancelDest.toString());
        return getCustomizePage();
    }

    protected String getCustomizePage()
    {
        return "/database/instance/session/customize";
    }

    /**
     * Records the chosen statistic category in the bean and re-renders the customize page, so the
     * user can keep customizing. It sets the same cancel URL as onCustomize.
     */
    protected String onChangeStatCategory(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        String selectedStatCategory = request.getParameter("categoryChoice");
        getTopSessionsBean(info).setSelectedStatCategory(selectedStatCategory);

        StringBuffer cancelDest = new StringBuffer();
		cancelDest.append("/em/console/database/instance/topSessions?event=cancelCustomize");
        cancelDest.append( getTargetInfoForLink(info));
        request.setAttribute("cancelCustomzieDest", cancelDest.toString());

        return getCustomizePage();
    }

    /**
     * Applies the chosen sort statistic and top-N mode to the bean, then reloads. topNChoice must
     * be present, because equals is called on it.
     */
    protected String onSaveCustomize(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest(); // NOPMD

        String sortStat = request.getParameter("statChoice");
        String topNChoice = request.getParameter("topNChoice");
        String rows = request.getParameter("rows"); 
        
        // apply selected sort stat and topN choice
        TopSessions topSessionsBean = getTopSessionsBean(info);
        topSessionsBean.setSelectedSortStat(sortStat);
        topSessionsBean.setTopNChoice(topNChoice);

        // update topN row number if necessary
        if (topNChoice.equals("topN"))
        {
            // The row count is parsed only in "topN" mode, e.g. rows=25 limits the list to 25. In
            // other modes, rows is ignored and may be absent.
            topSessionsBean.setRows((Integer.parseInt(rows)));
        }

        return onDoLoad(info);
    }

    protected String onCancelCustomize(PageInfo info)
    {
        return onDoLoad(info);
    }

    protected String onShowActiveSQL(PageInfo info)
    {
        return onDoLoad(info);
    }
    
    /**
     * Builds the breadcrumb trail. It starts with the target links and the Top Sessions link, in
     * their 10i or older forms. Then it adds trailing entries for the customize, showSQL and
     * enableSQLTrace events; other events add nothing.
     */
    public Link[] getNavigatorPath(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
		Vector navItems = new Vector();
		// add links for target, cluster database and cluster instance
		if (getTopSessionsBean(info).isVersion10iOrHigher())
			DBMonitoringLinkFactory.addSessionTargetLinks10i(info, navItems, 2);
		else
			DBMonitoringLinkFactory.addSessionTargetLinks(info, navItems, 2);
		
		String targetName = (String) session.getAttribute("target");
		String targetType = (String) session.getAttribute("type");
		// add link for Top Sessions item
		if (getTopSessionsBean(info).isVersion10iOrHigher())
			DBMonitoringLinkFactory.addTopSessionsLink10i(info, navItems);
		else
			DBMonitoringLinkFactory.addTopSessionsLink(info, navItems);
		String event = 	request.getParameter("event");
		// The DBMsg bundle is loaded for the request's locale and supplies the texts of the
		// trailing entries.
		ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass==null ? (dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request.getLocale());
		// An empty destination marks the last, current entry, while the kill-session entry under
		// showSQL links back through getShowSQLBackUrl.
		if (event != null)
		{
			Link link;
			if (event.equals("customize"))
			{
				link = new Link();
				link.setName("Customize");
				link.setDestination("");
				link.setText(dbMsgBundle.getString("TOP_SESS_CUST"));
				navItems.addElement(link);
			}
			else if (event.equals("showSQL"))
			{
				// create URL used to go back to the kill session page
				String destURL = getShowSQLBackUrl(info);
				link = new Link();
				link.setName("killSession");
				link.setDestination(destURL);
				link.setText(dbMsgBundle.getString("KILL_SESSION"));
				navItems.addElement(link);

				link = new Link();
				link.setName("showSQL");
				link.setDestination("");
				link.setText(dbMsgBundle.getString("SHOW_SQL"));
				navItems.addElement(link);
			}
			else if (event.equals("enableSQLTrace"))
			{
				link = new Link();
				link.setName("enableSQLTrace");
				link.setDestination("");
				// get resource bundle
				ResourceBundle topConsumersMsgBndl = ResourceBundle.getBundle((topConsumersMsgClass==null ? (topConsumersMsgClass=loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request.getLocale());
				link.setText(topConsumersMsgBndl.getString("ENABLE_SQL_TRACE"));
				navItems.addElement(link);
			}
		}
		
		// convert the navigator items to an array
		Link[] links = new Link[navItems.size()];
		// Copies the collected links into an array sized to match, which keeps the order in which
		// they were added.
		navItems.copyInto(links);
		return links;
    }

   /**
    * Builds the URL that returns from the SQL display to the kill-session page by firing
    * finishShowSQL. Target and type are appended as they are, e.g.
    * "/em/console/database/instance/topSessions?event=finishShowSQL&target=db1&type=inst".
    */
   protected String getShowSQLBackUrl(PageInfo info)
   {
	   HttpServletRequest request = info.getServletRequest(); // NOPMD
	   TopSessions topSessionsBean = getTopSessionsBean(info);
	   String target = topSessionsBean.getTargetName();
	   String type = topSessionsBean.getTargetType();
	   StringBuffer goBackURL = new StringBuffer();

	   // create URL used to go back to the kill session page
	   goBackURL.append("/em/console/database/instance/topSessions?");
	   goBackURL.append("event=finishShowSQL");
	   goBackURL.append("&target="); goBackURL.append(target);
	   goBackURL.append("&type="); goBackURL.append(type);

	   // if request is from RAC cluster database top session page, redirect back to RAC cluster database page
	   String backToRac = request.getParameter("backToRac");
	   // Only the exact value "true" switches to the cluster page. The buffer is replaced with the
	   // cluster database's top-sessions URL, using the cluster name RacTargetUtil resolves and
	   // the type "rac_database".
	   if (backToRac != null && backToRac.equals("true"))
	   {
		   String racClusterName = RacTargetUtil.getRacTargetName(info, target, type);
		   goBackURL = new StringBuffer(); // clear the buffer
		   goBackURL.append("/em/console/rac/racTopSessions?");
		   goBackURL.append("event=finishShowSQL");
		   goBackURL.append("&target="); goBackURL.append(racClusterName);
		   goBackURL.append("&type="); goBackURL.append("rac_database");
	   }
	   return goBackURL.toString();
   }

   /**
    * Returns "&target=NAME&type=TYPE" from the bean. Because it starts with '&', callers append it
    * after a query string that already holds an event parameter.
    */
   protected String getTargetInfoForLink(PageInfo info)
   {
	   TopSessions topSessionsBean = getTopSessionsBean(info);
	   StringBuffer targetInfo = new StringBuffer();
	   targetInfo.append("&target=");
	   targetInfo.append(topSessionsBean.getTargetName());
	   targetInfo.append("&type=");
	   targetInfo.append(topSessionsBean.getTargetType());
	   return targetInfo.toString();
   }
	
    /**
     * Switches the refresh mode from the refreshChoice parameter and reloads. Without the
     * parameter it only republishes the mode the bean already has.
     */
    protected String onChangeRefreshChoice(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        // retrieve refresh choice
        String refreshChoice = request.getParameter("refreshChoice");

        // The fallback mirrors setRequestAttributes: manual mode maps to "RT_MAN" and anything
        // else to "RT_15".
        if (refreshChoice == null)
        {
            request.setAttribute("refreshChoice", getTopSessionsBean(info).getManualRefresh() ? "RT_MAN" : "RT_15");
        }
        else
        {
            request.setAttribute("refreshChoice", refreshChoice);
            getTopSessionsBean(info).setManualRefresh(refreshChoice.equals("RT_MAN" ));
        }

        return onDoLoad(info);
    }

    /**
     * The header is the localized ENABLE_SQL_TRACE text for the enableSQLTrace event and the
     * bean's own header for every other event.
     */
    protected String getPageHeader(PageInfo info)
    {
        TopSessions bean = getTopSessionsBean(info);
		HttpServletRequest request = info.getServletRequest(); // NOPMD
		String event = request.getParameter("event");
		ResourceBundle topConsumerMsgBndl = null;
		if (event != null && event.equals("enableSQLTrace"))
		{
			topConsumerMsgBndl = NLSUtil.getBundle((topConsumersMsgClass==null ? (topConsumersMsgClass=loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request);
			return topConsumerMsgBndl.getString("ENABLE_SQL_TRACE");
		}
		else
		{
		    return bean.getHeader();
		}
    }

    /**
     * Kills the session named by the SID and serialNum parameters. The immedRadio value is passed
     * through to the bean. The outcome is stored in the HTTP session, as pageForwardInfo on
     * success or pageForwardErrors on failure, and the request is then forwarded to the reload
     * URL.
     */
    protected String onKillSession(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest(); // NOPMD

        // retrieve immediate or regular flag
        String immedOption = request.getParameter("immedRadio");

        // retrieve current selected SID and serail #
        String sid = request.getParameter("SID");
        String serialNumber = request.getParameter("serialNum");

        TopSessions topSession = null;
        ResourceBundle resources = null;

        try
        {
            topSession = getTopSessionsBean(info);

            // kill selected session
            topSession.killSession(immedOption, sid, serialNumber);

            // display success message
            Hashtable forwardInfo = new Hashtable();
            // The title comes from DBObjectMsg and the message from DBMsg, so two different
            // bundles are loaded in turn.
            resources = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
            String title = resources.getString( "INFORMATION" );
            forwardInfo.put("titleText", title);

            resources = NLSUtil.getBundle( (dbMsgClass==null ? (dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
            String mainText = resources.getString( "KS_SUCCEED" );
            // KS_SUCCEED is a MessageFormat pattern whose {0} receives the SID.
            mainText =  new MessageFormat(mainText).format(new Object[] {sid});
            forwardInfo.put("mainText", mainText);

            // save pageForward info to session before page forward
            request.getSession( true ).setAttribute("pageForwardInfo", forwardInfo);

        }
        catch (Exception e)
        {
            resources = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
            String title = resources.getString("SQL_ERROR");
            String mainText = e.toString();

            // create Hashtable for page forward with error
            Hashtable forwardInfo = new Hashtable();
            forwardInfo.put( "titleText", title );
            forwardInfo.put( "mainText", mainText );

            // The error text is the exception's toString, so both its class name and its message
            // show on the page.
            request.getSession( true ).setAttribute( "pageForwardErrors", forwardInfo );
        }

        // generate URL string for page fowarding
        setPageForward( info, new PageForward(getReloadURL(info), true ) );

        // Returns null once the page forward is set, so the forward decides what the user sees
        // next.
        return null;
   }

    /**
     * Forwards to the detail URL that the bean holds for the chosen row. The selected index counts
     * from the first visible row, so it is offset by getIndexOfFirstVisibleRow, e.g. selection 2
     * with first visible row 20 reads row 22, column 0.
     */
    protected String onViewDetail(PageInfo info)
    {
        updateSelectedIndex(info);
        TopSessions bean = getTopSessionsBean(info);
		// The forward is made after updateSelectedIndex, so a selection posted with this request
		// is already in the bean.
		setPageForward(info, new PageForward(bean.getUrlAt(bean.getSelectedIndex()+bean.getIndexOfFirstVisibleRow(), 0 ), true ) );
        return null;
    }

    /**
     * Records the posted selection before the kill-session confirmation page reads the selected
     * SID, serial number, user and program from the bean.
     */
    protected String onLoadKillSession(PageInfo info)
    {
        updateSelectedIndex(info);
        setKillSessAttributes(info);
        return "/database/instance/session/killSess";
    }

    /**
     * Shows the SQL a kill would run. The bean builds that SQL from the posted SID, serial number
     * and immediate flag, and the showDDL page reads it through mainEmoBean, with a back link to
     * the confirmation page.
     */
    protected String onShowSQL(PageInfo info)
   {
       HttpServletRequest _request = info.getServletRequest();

       // retrieve immediate or regular flag
       String immedFlag = _request.getParameter("immedRadio");

       // retrieve current selected SID and serail #
       String sid = _request.getParameter("SID");
       String serialNumber = _request.getParameter("serialNum");
	   // The kill SQL must be updated before the bean is published, so the DDL page shows this
	   // request's values.
	   getTopSessionsBean(info).updateKillSessionSQL(sid, serialNumber, immedFlag);
       _request.setAttribute("mainEmoBean", getTopSessionsBean(info));

       // goBack URL
       _request.setAttribute("backURL", getShowSQLBackUrl(info));

       return "/database/showDDL";
   }

   /**
    * Returning from the SQL display shows the kill confirmation page again, filled from the bean's
    * current selection.
    */
   protected String onFinishShowSQL(PageInfo info)
   {
       setKillSessAttributes(info);
       return "/database/instance/session/killSess";
   }

   /**
    * Fills the kill-session confirmation page from the bean's selection. killSessDest fires
    * killSession with the selected SID and serial number, so the kill acts on the row confirmed
    * here.
    */
   protected void setKillSessAttributes(PageInfo info)
   {
        HttpServletRequest _request = info.getServletRequest();
		TopSessions topSessionsBean = getTopSessionsBean(info);

        StringBuffer killSessDest = new StringBuffer();
        killSessDest.append("/em/console/database/instance/topSessions?event=killSession");
        killSessDest.append( getTargetInfoForLink(info));
        // The SID and serial number are taken from the bean rather than from request parameters,
        // so they match the row chosen through updateSelectedIndex.
        killSessDest.append( "&SID=" ).append( topSessionsBean.getSelectedSID() );
        killSessDest.append( "&serialNum=" ).append( topSessionsBean.getSelectedSerialNumber() );
		_request.setAttribute("killSessDest", killSessDest.toString());
        _request.setAttribute("target", topSessionsBean.getTargetName());
        _request.setAttribute("type", topSessionsBean.getTargetType());
        _request.setAttribute("killSessionCancelURL", topSessionsBean.getKillSessionCancelURL());
        _request.setAttribute("killSessSID",    topSessionsBean.getSelectedSID());

        _request.setAttribute("killSessSerialNum", topSessionsBean.getSelectedSerialNumber());
        _request.setAttribute("killSessDBUser", topSessionsBean.getSelectedDBUser());
        _request.setAttribute("killSessProgram", topSessionsBean.getSelectedProgram());
        _request.setAttribute("confirmationIcon", getImagePath(info, "images/confirmation.gif"));
        _request.setAttribute("killSessMode", topSessionsBean.getKillSessMode());
   }

   /**
    * Applies the view (tsvb), top-N mode and row count from request parameters on top of the base
    * properties, changing each setting only when its parameter is present.
    */
   protected void setBeanProperties(PageInfo info, DBMonitoringObject bean)
   {
        super.setBeanProperties(info, bean);

        HttpServletRequest request = info.getServletRequest(); // NOPMD
        TopSessions topSessionsBean = (TopSessions)bean;

        // A missing tsvb parameter keeps the bean's current view.
        String tsvbChoice = request.getParameter("tsvb");

        if (tsvbChoice != null)
            topSessionsBean.setSelectedView(tsvbChoice);

        String topNChoice = request.getParameter("topNChoice");
        String rows = request.getParameter("rows");

        if (topNChoice != null)
            topSessionsBean.setTopNChoice(topNChoice);

        // rows is parsed with Integer.parseInt, so a present but non-numeric value throws
        // NumberFormatException.
        if (rows != null)
            topSessionsBean.setRows(Integer.parseInt(rows));
   }


   /**
    * Prepares the enable-SQL-trace page with sid, selectedSerial, cancelURL, target, type,
    * refreshChoice and the page header. If any of the three parameters is missing, all three come
    * from the table selection and the reload URL.
    */
   protected String onEnableSQLTrace(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();

       // retrieve the passed in sid, serial#, cancelURL
       String sid = request.getParameter("sid");
       String selectedSerial = request.getParameter("selectedSerial");
       String cancelURL = request.getParameter("cancelURL");

       // The fallback takes the bean's selection after updateSelectedIndex, so the trace targets
       // the row posted with this request.
       if (sid == null || selectedSerial == null || cancelURL == null)
       {
		   // this request is not from top sessions page
           updateSelectedIndex(info);
           // retrieve current selected SID and serial #
           TopSessions topSessionsBean = getTopSessionsBean(info);
           sid = topSessionsBean.getSelectedSID();
           selectedSerial = topSessionsBean.getSelectedSerialNumber();
           cancelURL = getReloadURL(info);
       }
       else if (!isLocalUrl(cancelURL))
       {
           // A cancel URL that isLocalUrl rejects is replaced by the reload URL, so the cancel
           // link only leads back within this console.
           cancelURL = getReloadURL(info);
       }

       // put the above info to servlet request
       request.setAttribute("sid", sid);
       request.setAttribute("selectedSerial", selectedSerial);
       request.setAttribute("cancelURL", cancelURL);

       setSqlTraceRequest( info );

       // set refreshChoice
       request.setAttribute("refreshChoice", request.getParameter("refreshChoice"));

       // set page header
       request.setAttribute("pageHeader", getPageHeader(info));
       return "/database/instance/session/enableSQLTrace";
   }

   /**
    * Tests whether a URL has no scheme and no network host. It drops every character up to and
    * including space, turns backslashes into slashes, and rejects a leading "//". It accepts a URL
    * with no colon. Otherwise, it accepts only when a '/', '?' or '#' comes before the first
    * colon.
    */
   private static boolean isLocalUrl(String url)
   {
       StringBuffer buf = new StringBuffer();
       for (int i = 0; i < url.length(); i++)
       {
           char c = url.charAt(i);
           // Removing spaces and control characters first means that embedded whitespace cannot
           // split a scheme name or a leading "//".
           if (c > ' ')
               buf.append(c);
       }
       // Backslashes count as slashes, so a leading "\\" is treated like "//" and rejected.
       String path = buf.toString().replace('\\', '/');
       // "//host/path" names a host even though it has no scheme.
       if (path.startsWith("//"))
           return false;
       // Without any colon there can be no scheme, e.g. "topSessions?event=reload" is accepted.
       int colon = path.indexOf(':');
       if (colon < 0)
           return true;
       String head = path.substring(0, colon);
       return head.indexOf('/') >= 0 || head.indexOf('?') >= 0 || head.indexOf('#') >= 0;
   }

   /**
    * Builds a URL that reloads the current page and keeps the refresh choice, e.g.
    * "/em/console/database/instance/topSessions?event=reload&refreshChoice=RT_MAN&target=db1&type=inst".
    */
   private String getReloadURL(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();

       // set refreshChoices
       String refreshChoice = request.getParameter("refreshChoice");

       StringBuffer cancelURL = new StringBuffer();
       cancelURL.append( request.getRequestURI() );
       cancelURL.append( "?event=reload" );
       // If refreshChoice is absent, StringBuffer.append writes the text "null" in its place.
       cancelURL.append( "&refreshChoice=" ).append( refreshChoice );
       cancelURL.append( getTargetInfoForLink(info));
       return cancelURL.toString();
   }

   /**
    * Copies target and type from the request parameters, not from the bean, into attributes for
    * the SQL-trace pages.
    */
   protected void setSqlTraceRequest(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       // set target name and type attributes
       request.setAttribute("target", getSelectedTargetName( info ));
       request.setAttribute("type", getSelectedTargetType( info ));
   }


   /**
    * Enables SQL trace for a session, honoring the waits and binds flags. sid, selectedSerial and
    * cancelURL are resolved the same way as in onEnableSQLTrace. A titled message goes into the
    * HTTP session, and the request is forwarded to the cancel URL whether the call succeeds or
    * fails.
    */
   protected String onDoEnableSQLTrace(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       setSqlTraceRequest( info );

       // retrieve appropriate information from webpage(s)
       // collect waits request
       String waitFlag = request.getParameter("waits");

       // collect binds request
       String bindFlag = request.getParameter("binds");

       // retrieve selected serial #
       String selectedSerial = request.getParameter("selectedSerial");

       // retrieve the passed in sid, serial#, cancelURL
       String sid = request.getParameter("sid");
       String cancelURL = request.getParameter("cancelURL");

       // SQL Trace
	   TopSessions topSessionsBean = getTopSessionsBean(info);

       // If any of the three parameters is missing, all three are replaced together, so the SID
       // and serial number always come from the same source.
       if (sid == null || selectedSerial == null || cancelURL == null)
       {
		   // this request is not from top sessions page
           updateSelectedIndex(info);

           // retrieve current selected SID and serial #
           sid = topSessionsBean.getSelectedSID();
           selectedSerial = topSessionsBean.getSelectedSerialNumber();
           cancelURL = getReloadURL(info);
       }
       else if (!isLocalUrl(cancelURL))
       {
           cancelURL = getReloadURL(info);
       }

       // get session object
       HttpSession session = request.getSession(true);

       // page forwarding
       PageForward pageForward = null;

       // create page forward information to show confirmation message
       Hashtable forwardInfo = new Hashtable();

       // obtain resource bundles
	   ResourceBundle dbObjectMsg = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
	   ResourceBundle topConsumersBundle = NLSUtil.getBundle( (topConsumersMsgClass==null ? (topConsumersMsgClass=loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request);

       // format for the alert messages
       Object[] pattern = new Object[] {sid, selectedSerial};

       // Both messages format {0} as the SID and {1} as the serial number.
       try
       {
           // do enable SQL Trace
           topSessionsBean.enableSQLTrace(sid, selectedSerial, waitFlag, bindFlag);

           // display success message
           forwardInfo.put( "titleText", dbObjectMsg.getString("INFORMATION") );
		   // The success message is stored under pageForwardInfo.
		   forwardInfo.put( "mainText", MessageFormat.format(topConsumersBundle.getString("SESSION_SUCCEED_TO_ENABLE_SQL_TRACE"), pattern));

           // save pageForward info to session before page forward
	       session.setAttribute("pageForwardInfo", forwardInfo);
       }
       catch (Exception e)
       {
           // Create Hash with error message for pageForward
		   forwardInfo.put( "titleText", dbObjectMsg.getString("INFORMATION") );
		   // The failure message appends the exception's message directly after the formatted
		   // text, and it is stored under pageForwardErrors with the same INFORMATION title as
		   // success.
		   forwardInfo.put( "mainText", MessageFormat.format(topConsumersBundle.getString("SESSION_FAILED_TO_ENABLE_SQL_TRACE"), pattern) + e.getMessage());
           session.setAttribute("pageForwardErrors", forwardInfo);
       }

       // Use to generate URL string
       pageForward = new PageForward( cancelURL, true );

       // Set the PageForward
       setPageForward( info, pageForward );

       // Returns null because the forward to the cancel URL has already been set.
       return null;
   }

    /**
     * Reads the target name straight from the "target" request parameter, so it is null when the
     * parameter is absent.
     */
    protected String getSelectedTargetName(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        return request.getParameter("target");
    }

    /**
     * Reads the target type from the "type" request parameter, with the same null behavior as the
     * name.
     */
    protected String getSelectedTargetType(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        return request.getParameter("type");
    }


   /**
    * Disables SQL trace for a session, resolving sid, selectedSerial and cancelURL exactly as the
    * enable path does. It stores a success or failure message in the HTTP session and forwards to
    * the cancel URL.
    */
   protected String onDisableSQLTrace(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       TopSessions topSessionsBean = getTopSessionsBean(info);

       setSqlTraceRequest( info );

       // retrieve the passed in sid, serial#, cancelURL
       String sid = request.getParameter("sid");
       String selectedSerial = request.getParameter("selectedSerial");
       String cancelURL = request.getParameter("cancelURL");

       // The fallback to the bean's selection and the reload URL applies whenever any of the three
       // parameters is missing.
       if (sid == null || selectedSerial == null || cancelURL == null)
       {
		   // this request is not from top sessions page
           updateSelectedIndex(info);

           // retrieve current selected SID and serial #
		   sid = topSessionsBean.getSelectedSID();
		   selectedSerial = topSessionsBean.getSelectedSerialNumber();
           cancelURL = getReloadURL(info);
       }
       else if (!isLocalUrl(cancelURL))
       {
           cancelURL = getReloadURL(info);
       }

       // get session object
       HttpSession session = request.getSession(true);

       // page forwarding
       PageForward pageForward = null;

       // create page forward information to show confirmation message
       Hashtable forwardInfo = new Hashtable();

       // obtain resource bundles
       ResourceBundle dbObjectMsg = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
       ResourceBundle topConsumersBundle = NLSUtil.getBundle( (topConsumersMsgClass==null ? (topConsumersMsgClass=loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request);

       // format for the alert messages
       Object[] pattern = new Object[] {sid, selectedSerial};

       try
       {
           // do disable SQL Trace
		   topSessionsBean.disableSQLTrace(sid, selectedSerial);

           // display success message
           forwardInfo.put( "titleText", dbObjectMsg.getString("INFORMATION") );
           // The same two-argument pattern fills the disable success message, where {0} is the SID
           // and {1} the serial number.
           forwardInfo.put( "mainText", MessageFormat.format(topConsumersBundle.getString("SESSION_SUCCEED_TO_DISABLE_SQL_TRACE"), pattern));

           // save pageForward info to session before page forward
	       session.setAttribute("pageForwardInfo", forwardInfo);
       }
       catch (Exception e)
       {
           // Create Hash with error message for pageForward
		   forwardInfo.put( "titleText", dbObjectMsg.getString("INFORMATION"));
		   // Stored under pageForwardErrors with the exception message appended.
		   forwardInfo.put( "mainText", MessageFormat.format(topConsumersBundle.getString("SESSION_FAILED_TO_DISABLE_SQL_TRACE"), pattern) + e.getMessage());
           session.setAttribute("pageForwardErrors", forwardInfo);
       }

       // Use to generate URL string
       pageForward = new PageForward( cancelURL, true );

       // Set the PageForward
       setPageForward( info, pageForward );

       // Returns null because the forward has already been set.
       return null;
   }
}
