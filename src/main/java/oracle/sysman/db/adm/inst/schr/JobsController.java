/*
 * Runs the scheduler jobs pages of a database instance: it handles request events, fills request
 * attributes for the views, and builds the breadcrumb and page header. Each request goes through
 * handleEvent, which checks login, gets the cached JobsBean through getBean and acts on the
 * "event" parameter. List actions redirect, confirmation events switch to a confirmation page, and
 * the matching "do" events run the bean's action and drop the cached bean. handleEvent sets the
 * page file name from the page name, and prepareData, getNavigatorPath and getPageHeader branch on
 * that file name. Every URL built here carries the target and type request parameters along.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class JobsController extends DBController
{
	private static final String HELP_PREFIX = "oemdba_consens_";
	private static final String HELP_SUFFIX = "_page";
	/**
	 * Filled on first use through classForName and then reused. Only getName() is read, as the
	 * cache key and as resource bundle names.
	 */
	static Class jobsBeanClass;
	static Class dbObjectMsgClass;
	static Class jobsMsgClass;

	/**
	 * Returns the key as given and ignores pageInfo, so the JobsBean is cached under its plain
	 * class name.
	 */
	public String getCachedKey(PageInfo pageInfo, String key)
	{
		return key;
	}

	/**
	 * Creates the JobsBean once per cache entry and reuses it after that. Every call, including
	 * the several made while handling one request, checks the connection again and re-initializes
	 * the bean for the current page. "running" calls initRunning(pageInfo, false), "history" calls
	 * initHistory, and any other page, including the default "scheduled", calls init.
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		String s = (jobsBeanClass == null ? (jobsBeanClass = classForName("oracle.sysman.db.adm.inst.schr.JobsBean")) : jobsBeanClass).getName();
		JobsBean bean = (JobsBean) getCachedObject(pageInfo, s);
		if(bean == null)
		{
			bean = new JobsBean(pageInfo, getEMConnection(pageInfo));
			setCachedObject(pageInfo, s, bean);
		}
		if(bean != null)
		{
			bean.checkConnection(getEMConnection(pageInfo), pageInfo);
			String pageName = getPageName(pageInfo);
			if("running".equals(pageName))
				bean.initRunning(pageInfo, false);
			else if("history".equals(pageName))
				bean.initHistory(pageInfo);
			else
				bean.init(pageInfo);
		}
		return(bean);
	}

	/**
	 * Takes the bean out of the cache and resets its attributes, so the next getBean builds a new
	 * bean and reloads the job lists. handleEvent calls this after every change it makes (delete,
	 * stop, purge, create confirmation) and on "refresh".
	 */
	protected void removeBean(PageInfo pageInfo)
	{
		String s = (jobsBeanClass == null ? (jobsBeanClass = classForName("oracle.sysman.db.adm.inst.schr.JobsBean")) : jobsBeanClass).getName();
		JobsBean bean = (JobsBean) getCachedObject(pageInfo, s);
		if(bean != null)
		{
			removeCachedObject(pageInfo, s);
			bean.resetAttributes(pageInfo);
		}
	}

	/**
	 * Builds an absolute URL to the job editor with event do_create. It adds fromPage only when
	 * the page name is non-empty, which getPageName ensures because it falls back to "scheduled".
	 * The cancelURL is this jobs list with its current page and filters, so cancelling returns to
	 * the same view.
	 */
	private String getCreateURL(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap params = new HashMap();
		params.put("event", "do_create");
		String fromPage = getPageName(pageInfo);
		if((fromPage != null) && !fromPage.equals(""))
			params.put("fromPage", fromPage);
		params.put("cancelURL", (new StringBuffer()).append(request.getContextPath()).append(request.getServletPath()).append("/database/instance/schr/").append(getDefaultURL(pageInfo)).toString());
		String url = URLUtil.getURL((new StringBuffer()).append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(), params, null, true);
		return(ParamUtil.appendParams(url, "target,type", request));
	}

	/**
	 * Reads the row index from the parameter "<pageName>:selected", for example
	 * "running:selected". If the parameter is missing or not a number, parseInt throws and the
	 * index stays 0, so the first row is used.
	 */
	private int getSelectedIndex(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String s = request.getParameter((new StringBuffer()).append(getPageName(pageInfo)).append(":").append("selected").toString());
		int i = 0;
		try
		{
			i = Integer.parseInt(s);
		}
		catch(Exception ignored) {}

		return(i);
	}

	/**
	 * Builds the relative "jobs" URL that returns to the current subtab with its sname, oname and
	 * filter values. It serves as the back URL on confirmation pages and as the create page's
	 * cancel target.
	 */
	private String getDefaultURL(PageInfo pageInfo)
	{
		String pageName = getPageName(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap params = new HashMap();
		params.put("pageName", pageName);
		params.put("sname", request.getParameter("sname"));
		params.put("oname", request.getParameter("oname"));
		params.put("filter", request.getParameter("filter"));
		String url = URLUtil.getURL("jobs", params, null, true);
		return(ParamUtil.appendParams(url, "target,type", request));
	}

	/**
	 * Schema and job name come from the selected row of the current page's list in the bean, not
	 * from request parameters.
	 */
	private String getDeleteURL(PageInfo pageInfo)
	{
		String pageName = getPageName(pageInfo);
		int index = getSelectedIndex(pageInfo);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String sname = bean.getSchemaName(pageName, index);
		String oname = bean.getJobName(pageName, index);
		HashMap params2 = new HashMap(4);
		params2.put("event", "doDelete");
		params2.put("pageName", pageName);
		params2.put("sname", sname);
		params2.put("oname", oname);
		String url = URLUtil.getURL("jobs", params2, null, true);
		return(ParamUtil.appendParams(url, "target,type", pageInfo.getServletRequest()));
	}

	/**
	 * Fills SURE_DELETE with the localized JOB label and the name "schema.job". For example,
	 * schema HR and job NIGHTLY give the argument "HR.NIGHTLY".
	 */
	private String getDeleteMsg(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
		ResourceBundle msg = NLSUtil.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), request);
		String pageName = getPageName(pageInfo);
		int index = getSelectedIndex(pageInfo);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String sname = bean.getSchemaName(pageName, index);
		String oname = bean.getJobName(pageName, index);
		MessageFormat form = new MessageFormat(dboMsg.getString("SURE_DELETE"));
		return(form.format(new Object[]{msg.getString("JOB"), (new StringBuffer()).append(sname).append(".").append(oname).toString()}));
	}

	private String getStopURL(PageInfo pageInfo)
	{
		String pageName = getPageName(pageInfo);
		int index = getSelectedIndex(pageInfo);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String sname = bean.getSchemaName(pageName, index);
		String oname = bean.getJobName(pageName, index);
		HashMap params2 = new HashMap(4);
		params2.put("event", "doStop");
		params2.put("pageName", pageName);
		params2.put("sname", sname);
		params2.put("oname", oname);
		String url = URLUtil.getURL("jobs", params2, null, true);
		return(ParamUtil.appendParams(url, "target,type", pageInfo.getServletRequest()));
	}

	/**
	 * Same as getDeleteMsg, but uses SURE_STOP from the jobs bundle, which takes only the
	 * "schema.job" name as its argument.
	 */
	private String getStopMsg(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
		ResourceBundle msg = NLSUtil.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), request);
		String pageName = getPageName(pageInfo);
		int index = getSelectedIndex(pageInfo);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String sname = bean.getSchemaName(pageName, index);
		String oname = bean.getJobName(pageName, index);
		MessageFormat form = new MessageFormat(msg.getString("SURE_STOP"));
		return(form.format(new Object[]{(new StringBuffer()).append(sname).append(".").append(oname).toString()}));
	}

	/**
	 * Always reads the selected row from the "history" list, whatever page the request names.
	 * getPurgeMsg and getPurgeAllURL do the same.
	 */
	private String getPurgeURL(PageInfo pageInfo)
	{
		String pageName = "history";
		int index = getSelectedIndex(pageInfo);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String sname = bean.getSchemaName(pageName, index);
		String oname = bean.getJobName(pageName, index);
		HashMap params2 = new HashMap(4);
		params2.put("event", "doPurge");
		params2.put("pageName", pageName);
		params2.put("sname", sname);
		params2.put("oname", oname);
		String url = URLUtil.getURL("jobs", params2, null, true);
		return(ParamUtil.appendParams(url, "target,type", pageInfo.getServletRequest()));
	}

	private String getPurgeMsg(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
		ResourceBundle msg = NLSUtil.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), request);
		String pageName = "history";
		int index = getSelectedIndex(pageInfo);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String sname = bean.getSchemaName(pageName, index);
		String oname = bean.getJobName(pageName, index);
		MessageFormat form = new MessageFormat(msg.getString("SURE_PURGE"));
		return(form.format(new Object[]{(new StringBuffer()).append(sname).append(".").append(oname).toString()}));
	}

	private String getPurgeAllURL(PageInfo pageInfo)
	{
		String pageName = "history";
		int index = getSelectedIndex(pageInfo);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String sname = bean.getSchemaName(pageName, index);
		String oname = bean.getJobName(pageName, index);
		HashMap params2 = new HashMap(4);
		params2.put("event", "doPurgeAll");
		params2.put("pageName", pageName);
		params2.put("sname", sname);
		params2.put("oname", oname);
		String url = URLUtil.getURL("jobs", params2, null, true);
		return(ParamUtil.appendParams(url, "target,type", pageInfo.getServletRequest()));
	}

	/**
	 * A null page name, or one containing '/', '\\' or "..", is replaced by "scheduled". The
	 * result is appended to "database/instance/scheduler/" as the view file name and lowercased
	 * into the help topic, so it has to stay a single name.
	 */
	private String getPageName(PageInfo pageInfo)
	{
		String pageName = pageInfo.getServletRequest().getParameter("pageName");
		if((pageName == null) || (pageName.indexOf('/') >= 0) || (pageName.indexOf('\\') >= 0) || (pageName.indexOf("..") >= 0))
			pageName = "scheduled";
		return(pageName);
	}

	/**
	 * Three kinds of events are handled. Navigation events (create, edit, view, viewRun,
	 * create_like, viewStatus) return a redirect. Confirmation events (delete, stop, purge,
	 * purgeAll) store the target job and a forceEvent in the request and show a confirmation page.
	 * The do-events carry out the change using the sname and oname posted back by that page. Any
	 * other value, including a missing event, just renders the current subtab.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Login is checked before the bean is created, because getBean needs the EM connection.
		PageForward pf = redirectIfNotLoggedIn(pageInfo);
		if(pf != null)
			return(pf);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String pageName = getPageName(pageInfo);
		if(bean != null)
			bean.setFromPage(pageName);
		String event = null;
		boolean showPage = true;
		boolean cacheBeans = true;
		event = request.getParameter("event");
		if(event == null)
			event = "";
		// A refresh only drops the cached bean. The fall-through render then shows the same
		// subtab, and the next getBean reloads it.
		if("refresh".equals(event))
			removeBean(pageInfo);
		else if("create".equals(event))
			return(new PageForward(getCreateURL(pageInfo), true));
		else if("edit".equals(event))
		{
			String url = bean.getEditURL(pageInfo, getSelectedIndex(pageInfo));
			return(new PageForward(url, true));
		}
		else if("view".equals(event))
		{
			String url = bean.getViewURL(pageInfo, getSelectedIndex(pageInfo));
			return(new PageForward(url, true));
		}
		else if("viewRun".equals(event))
		{
			String url = bean.getViewRunURL(pageInfo, getSelectedIndex(pageInfo));
			return(new PageForward(url, true));
		}
		else if("create_ok".equals(event))
		{
			// Missing names become empty strings, so the confirmation reads "." and not
			// "null.null".
			String sname = request.getParameter("sname");
			String oname = request.getParameter("oname");
			if(sname == null)
				sname = "";
			if(oname == null)
				oname = "";
			ResourceBundle msg = NLSUtil.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), request);
			ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
			MessageFormat form = new MessageFormat(dboMsg.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"));
			String infoMsg = form.format(new Object[]{msg.getString("JOB"), (new StringBuffer()).append(sname).append(".").append(oname).toString()});
			Hashtable infoTable = new Hashtable();
			infoTable.put("titleText", dboMsg.getString("CONFIRMATION"));
			infoTable.put("mainText", infoMsg);
			request.setAttribute("info", infoTable);
			// The new job must show up in the lists, so the cached bean is discarded.
			removeBean(pageInfo);
		}
		else if("goto".equals(event))
			bean.handleNavigation(pageInfo);
		else if("delete".equals(event))
		{
			// Confirmation flow: the request gets the message, the back URL, the selected job's
			// names and forceEvent "doDelete". The original pageName is stored as an attribute,
			// and the local page name becomes "dropForce" for the view. Setting cacheBeans to
			// false keeps the final step from overwriting that pageName attribute with the
			// confirmation page's name.
			String msg = getDeleteMsg(pageInfo);
			if(msg != null)
			{
				ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				Hashtable msgTable = new Hashtable();
				msgTable.put("titleText", dboMsg.getString("CONFIRMATION"));
				msgTable.put("msgText", msg);
				request.setAttribute("msgTable", msgTable);
				request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
				request.setAttribute("backURL", getDefaultURL(pageInfo));
				String oname2 = null;
				String sname2 = null;
				int index = getSelectedIndex(pageInfo);
				JobsBean bean2 = (JobsBean) getBean(pageInfo);
				oname2 = bean2.getJobName(pageName, index);
				sname2 = bean2.getSchemaName(pageName, index);
				request.setAttribute("oname", oname2);
				request.setAttribute("sname", sname2);
				request.setAttribute("forceEvent", "doDelete");
				request.setAttribute("pageName", pageName);
				pageName = "dropForce";
				cacheBeans = false;
			}
		}
		else if("doDelete".equals(event))
		{
			// The names come from the confirmation page's submit, not from a row index, because
			// the list could change between the two requests.
			bean.deleteJob(pageInfo, request.getParameter("sname"), request.getParameter("oname"));
			removeBean(pageInfo);
		}
		else if("create_like".equals(event))
		{
			String url = bean.getCreateLikeURL(pageInfo, getSelectedIndex(pageInfo));
			return(new PageForward(url, true));
		}
		else if("run_now".equals(event))
			bean.runJob(pageInfo, getSelectedIndex(pageInfo));
		else if("stop".equals(event))
		{
			String msg = getStopMsg(pageInfo);
			if(msg != null)
			{
				ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				Hashtable msgTable = new Hashtable();
				msgTable.put("titleText", dboMsg.getString("CONFIRMATION"));
				msgTable.put("msgText", msg);
				request.setAttribute("msgTable", msgTable);
				request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
				request.setAttribute("backURL", getDefaultURL(pageInfo));
				String oname2 = null;
				String sname2 = null;
				int index = getSelectedIndex(pageInfo);
				JobsBean bean2 = (JobsBean) getBean(pageInfo);
				oname2 = bean2.getJobName(pageName, index);
				sname2 = bean2.getSchemaName(pageName, index);
				request.setAttribute("oname", oname2);
				request.setAttribute("sname", sname2);
				request.setAttribute("forceEvent", "doStop");
				request.setAttribute("pageName", pageName);
				// The stop confirmation uses the view "stop". Its help topic becomes
				// "oemdba_consens_stop_page".
				pageName = "stop";
				cacheBeans = false;
			}
		}
		else if("doStop".equals(event))
		{
			bean.stopJob(pageInfo, request.getParameter("sname"), request.getParameter("oname"));
			removeBean(pageInfo);
		}
		else if("purge".equals(event))
		{
			String msg = getPurgeMsg(pageInfo);
			if(msg != null)
			{
				ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				Hashtable msgTable = new Hashtable();
				msgTable.put("titleText", dboMsg.getString("CONFIRMATION"));
				msgTable.put("msgText", msg);
				request.setAttribute("msgTable", msgTable);
				request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
				request.setAttribute("backURL", getDefaultURL(pageInfo));
				String oname2 = null;
				String sname2 = null;
				int index = getSelectedIndex(pageInfo);
				JobsBean bean2 = (JobsBean) getBean(pageInfo);
				oname2 = bean2.getJobName(pageName, index);
				sname2 = bean2.getSchemaName(pageName, index);
				request.setAttribute("oname", oname2);
				request.setAttribute("sname", sname2);
				request.setAttribute("forceEvent", "doPurge");
				request.setAttribute("pageName", pageName);
				pageName = "purge";
				cacheBeans = false;
			}
		}
		else if("doPurge".equals(event))
		{
			bean.purgeJob(pageInfo, request.getParameter("sname"), request.getParameter("oname"));
			removeBean(pageInfo);
		}
		else if("purgeAll".equals(event))
		{
			ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
			request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
			request.setAttribute("backURL", getDefaultURL(pageInfo));
			String sname = request.getParameter("sname");
			String oname = request.getParameter("oname");
			// When both names are present and non-empty, the confirmation purges only that job's
			// log (doPurge). Otherwise it purges all logs (doPurgeAll). Unlike the other
			// confirmation events, no message table is set here.
			if((sname != null) && !sname.equals("") && (oname != null) && !oname.equals(""))
				request.setAttribute("forceEvent", "doPurge");
			else
				request.setAttribute("forceEvent", "doPurgeAll");
			request.setAttribute("pageName", pageName);
			pageName = "purgeAll";
			cacheBeans = false;
		}
		else if("doPurgeAll".equals(event))
		{
			bean.purgeAllLogs(pageInfo);
			removeBean(pageInfo);
		}
		else if("sort".equals(event))
			bean.handleSort(pageInfo);
		else if("viewStatus".equals(event))
		{
			String url = bean.getViewStatusURL(pageInfo, getSelectedIndex(pageInfo));
			return(new PageForward(url, true));
		}
		// The final page name selects both the help topic and the view file. For example, "delete"
		// from the running subtab gives the topic "oemdba_consens_dropforce_page" and the file
		// "database/instance/scheduler/dropForce".
		if(showPage)
		{
			Help.setHelpTopic(request, (new StringBuffer()).append("oemdba_consens_").append(pageName.toLowerCase()).append("_page").toString());
			pageInfo.setFileName((new StringBuffer()).append("database/instance/scheduler/").append(pageName).toString());
			if(cacheBeans)
				request.setAttribute("pageName", pageName);
		}
		return(null);
	}

	/**
	 * Builds the auto-refresh link, which carries event=refresh for the current path and page. On
	 * the history page it also keeps sname, oname and filter, so a refresh keeps the filtered
	 * history. The refresh time comes from the bean's date for the view named by pageInfo's file
	 * name, which handleEvent sets.
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{
		super.prepareData(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		setLoggedInUserNameInRequest(pageInfo);
		HashMap params = new HashMap(2);
		params.put("event", "refresh");
		params.put("pageName", getPageName(pageInfo));
		if("history".equals(getPageName(pageInfo)))
		{
			params.put("sname", request.getParameter("sname"));
			params.put("oname", request.getParameter("oname"));
			params.put("filter", request.getParameter("filter"));
		}
		String url = URLUtil.getURL((new StringBuffer()).append(request.getContextPath()).append(request.getServletPath()).append(request.getPathInfo()).toString(), params, null, true);
		url = ParamUtil.appendParams(url, "target,type", request);
		JobsBean bean = (JobsBean) getBean(pageInfo);
		String pageName = "database/instance/scheduler/history";
		String pageName2 = "database/instance/scheduler/running";
		String pageName3 = "database/instance/scheduler/jobHistView";
		String fileName = pageInfo.getFileName();
		Date date = null;
		// The running view uses getRunDate, the history view uses getHistDate, and the single job
		// history view (jobHistView) sets no refresh time. Every other view, such as scheduled,
		// unscheduled or a confirmation page, uses getDate.
		if(pageName2.equals(fileName))
		{
			date = bean.getRunDate();
			if(date != null)
				TimeUtil.setRefreshTime(request, date, url);
		}
		else if(pageName.equals(fileName))
		{
			date = bean.getHistDate();
			if(date != null)
				TimeUtil.setRefreshTime(request, date, url);
		}
		else if(!pageName3.equals(fileName))
		{
			date = bean.getDate();
			if(date != null)
				TimeUtil.setRefreshTime(request, date, url);
		}
		// The DBObjectMsg bundle is passed by class name, while the jobs bundle is wrapped in a
		// BundleDataObject and stored under two attribute names for the views.
		request.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());
		request.setAttribute("defaultBean", bean);
		BundleDataObject bundleData = new BundleDataObject(NLSUtil.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), request));
		request.setAttribute("bundle", bundleData);
		request.setAttribute("ResourceBundle", bundleData);
		setSubtabDest(pageInfo);
		addIntegratedRelatedLinks(pageInfo, "SCHEDULER_JOBS");
		return(null);
	}

	/**
	 * Publishes tab1 to tab4 as the relative "jobs" URLs for the scheduled, running, unscheduled
	 * and history subtabs, each keeping target and type.
	 */
	private void setSubtabDest(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap params = new HashMap();
		params.put("pageName", "scheduled");
		request.setAttribute("tab1", ParamUtil.appendParams(URLUtil.getURL("jobs", params), "target,type", request));
		HashMap params2 = new HashMap();
		params2.put("pageName", "running");
		request.setAttribute("tab2", ParamUtil.appendParams(URLUtil.getURL("jobs", params2), "target,type", request));
		HashMap params3 = new HashMap();
		params3.put("pageName", "unscheduled");
		request.setAttribute("tab3", ParamUtil.appendParams(URLUtil.getURL("jobs", params3), "target,type", request));
		HashMap params4 = new HashMap();
		params4.put("pageName", "history");
		request.setAttribute("tab4", ParamUtil.appendParams(URLUtil.getURL("jobs", params4), "target,type", request));
	}

	/**
	 * The path is the target links followed by a Jobs crumb. The Jobs crumb gets a destination
	 * only on the single job history view, where it leads back to the history subtab and is
	 * followed by a crumb for the viewed job.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Vector path = new Vector();
		ResourceBundle msgBdl = NLSUtil.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), request);
		DBObjectLinkFactory.addTargetLinks(pageInfo, path);
		Link jobsLink = new Link();
		jobsLink.setName(msgBdl.getString("JOBS"));
		jobsLink.setText(msgBdl.getString("JOBS"));
		path.addElement(jobsLink);
		String fileName = pageInfo.getFileName();
		if("database/instance/scheduler/jobHistView".equals(fileName))
		{
			String url = (new StringBuffer()).append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/jobs").toString();
			HashMap params = new HashMap(1);
			params.put("pageName", "history");
			url = URLUtil.getURL(url, params, null, true);
			jobsLink.setDestination(ParamUtil.appendParams(url, "target,type", request));
			JobsBean bean = (JobsBean) getBean(pageInfo);
			String jobName = bean.getJobHist().getViewHeader();
			Link oLink = new Link();
			oLink.setName(jobName);
			// An empty destination is given to the last crumb, which names the current page.
			oLink.setDestination("");
			oLink.setText(jobName);
			path.addElement(oLink);
		}
		Link results[] = new Link[path.size()];
		path.copyInto(results);
		return(results);
	}

	/**
	 * On the job history view, the header is the same text used for the last breadcrumb. Every
	 * other file name gets the localized JOBS title.
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle msgBdl = NLSUtil.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), request);
		String fileName = pageInfo.getFileName();
		if("database/instance/scheduler/jobHistView".equals(fileName))
		{
			JobsBean bean = (JobsBean) getBean(pageInfo);
			return(bean.getJobHist().getViewHeader());
		}
		else
			return(msgBdl.getString("JOBS"));
	}

	// Maps the job's scheduler state to the subtab page that lists it
	private String getJobPage(PageInfo pageInfo, String owner, String jobName)
	{
		// Returns "" without any query when either name is null. It also returns "" when no row
		// matches or the query throws, because the exception is swallowed.
		String pageName = "";
		if((owner == null) || (jobName == null))
			return(pageName);
		HttpServletRequest request = pageInfo.getServletRequest();
		PreparedStatement ps = null;
		OracleResultSet rset = null;
		try
		{
			String sql = "SELECT j.state FROM all_scheduler_jobs j WHERE j.owner = ? AND j.job_name = ?";
			Connection conn = LoginController.getEMConnection(request);
			ps = conn.prepareStatement(sql);
			ps.clearParameters();
			ps.setString(1, owner);
			ps.setString(2, jobName);
			ResultSet rs = ps.executeQuery();
			rset = (OracleResultSet) rs;
			if(rset != null)
			{
				if(rset.next())
				{
					String state = rset.getString(1);
					// Both SCHEDULED and RETRY SCHEDULED go to the scheduled subtab, and RUNNING
					// goes to the running subtab. Every other state, including a null state
					// column, goes to the unscheduled subtab.
					if(("SCHEDULED".equals(state)) || ("RETRY SCHEDULED".equals(state)))
						pageName = "scheduled";
					else if("RUNNING".equals(state))
						pageName = "running";
					else
						pageName = "unscheduled";
				}
			}
		}
		catch(Exception ignored) {}
		finally
		{
			// Closes the statement and result set even when the query fails.
			JDBCUtil.close(ps, rset);
		}
		// Whether or not the query matched, the cached bean's running list and default lists are
		// initialized again with the flag set to true. This does not happen when the method
		// returned early for null names.
		JobsBean bean = (JobsBean) getBean(pageInfo);
		bean.initRunning(pageInfo, true);
		bean.init(pageInfo, true);
		return(pageName);
	}

	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
	 * need no checked-exception handling. The three static Class fields call it once each, when
	 * their value is first needed.
	 */
	static Class classForName(String className)
	{
		try
		{
			return(Class.forName(className));
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
