/*
 * Serves the pages that show a baseline of SQL statements, an editable view of it and its history,
 * mapping each named event to a handler that returns the page path to render. Each session holds
 * one ResponseBean per connection, cached under a key built from the connection, this class and a
 * name. Handlers read the selected row and the data sources from that bean, and onEvent reloads
 * the bean after events that change or show the tables. Reset and delete run in two steps: the
 * first event builds a confirmation page whose OK link carries the matching "do" event, and the
 * second does the database work. Outcomes reach the pages through the "errors" and "messageType"
 * request attributes.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineEditUI;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineHistoryUI;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineUI;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineUtils;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class ResponseController extends BaseController
{

	/**
	 * onEvent compares the incoming event string against these names, and the confirmation and
	 * cancel URLs built below embed them. Renaming one changes which handler a link that is
	 * already on a page will reach.
	 */
	private static String DO_LOAD = "doLoad";
	private static String VIEW_BASELINE_EVENT = "viewBaseline";
	private static String RESET_BASELINE_EVENT = "resetBaseline";
	private static String DO_RESET_BASELINE_EVENT = "doResetBaseline";
	private static String DELETE_SQL_EVENT = "deleteSQL";
	private static String DO_DELETE_SQL_EVENT = "doDeleteSQL";
	private static String VIEW_HISTORY_EVENT = "viewHistory";
	private static String SWITCH_CAPTURE_TIME_EVENT = "switchCaptureTime";
	/**
	 * onEvent swaps an empty event for this one, so a request without an event shows the baseline
	 * table.
	 */
	private static String DEFAULT_EVENT = VIEW_BASELINE_EVENT;
	private static String RESET_BASELINE_FROM_DB_HOME_EVENT = "resetBaselineFromDBHome";
	private static String DO_RESET_BASELINE_FROM_DB_HOME_EVENT = "doResetBaselineFromDBHome";
	private static String EDIT_BASELINE_EVENT = "editBaseline";
	private static String RESET_BASELINE_FROM_EDIT_BASELINE_EVENT = "resetBaselineFromEditBaseline";
	private static String DO_RESET_BASELINE_FROM_EDIT_BASELINE_EVENT = "doResetBaselineFromEditBaseline";
	private static String DELETE_SQL_FROM_EDIT_BASELINE_EVENT = "deleteSQLFromEditBaseline";
	private static String DO_DELETE_SQL_FROM_EDIT_BASELINE_EVENT = "doDeleteSQLFromEditBaseline";
	/**
	 * Handlers return these page paths; getPageHeader and getNavigatorPath compare
	 * info.getFileName() against them to pick the title and breadcrumbs.
	 */
	private static String BASELINE_JSP = "/database/instance/sql/baseline";
	private static String HISTORY_JSP = "/database/instance/sql/responseHistory";
	private static String DELETE_CONFIRM_JSP = "/database/instance/sql/deleteSqlConfirm";
	private static String CONFIRM_JSP = "/database/confirmation";
	private static String EDIT_BASELINE_JSP = "/database/instance/sql/editBaseline";

	/**
	 * These codes tell a shared handler which page started the flow, which chooses the follow-up
	 * event names, the data source to read and the page to return.
	 */
	private static final int BASELINE_SOURCE = 1;
	private static final int EDIT_BASELINE_SOURCE = 2;
	private static final int DB_HOME_SOURCE = 3;

	/**
	 * These fields start null and are filled by classForName the first time a bundle name or the
	 * bean class is needed, then reused.
	 */
	static Class sqlMsgClass;
	static Class dbObjectMsgClass;
	static Class responseBeanClass;

	/**
	 * logStackTrace writes to this log4j category.
	 */
	private static Category s_log = Category.getInstance("em.db.perf.sql");

	/**
	 * The CacheManager service is looked up from the servlet context on every call, and entries
	 * are scoped to the current session, which getSession(true) creates if there is none.
	 */
	protected Object myGetCachedObject(PageInfo info, String key)
	{
		HttpSession session = info.getServletRequest().getSession(true);
		CacheManager cache = (CacheManager) ServiceUtil.getService(info.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		return cache.getCachedObject(session, key);
	}

	/**
	 * Long.MAX_VALUE, the largest long, is passed as the last argument, so the entry is stored
	 * with the longest value the call accepts.
	 */
	protected void mySetCachedObject(PageInfo info, String key, Object value)
	{
		HttpSession session = info.getServletRequest().getSession(true);
		CacheManager cache = (CacheManager) ServiceUtil.getService(info.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		cache.setCachedObject(session, key, value, Long.MAX_VALUE);
	}

	String makeKey(PageInfo info, String name)
	{
		String dburl = getEMConnection(info).toString();
		return (dburl + "@" + this.getClass() + "@" + name);
	}

	/**
	 * The first call for a connection in a session builds a bean with the client locale and the
	 * connection, then caches it. Later calls return that same object, so the selected index and
	 * loaded tables carry over between requests.
	 */
	protected Object getBean(PageInfo info)
	{
		Object data = null;

		String key = makeKey(info, "responseBean");
		Object cached = myGetCachedObject(info, key);
		if (cached == null)
		{
			Locale clientLocale = NLSUtil.getClientLocale(info.getServletRequest());
			data = new ResponseBean(clientLocale);
			((ResponseBean) data).setEMConnection(getEMConnection(info));
			mySetCachedObject(info, key, data);
		}
		else
		{
			data = cached;
		}

		return data;
	}

	/**
	 * The base attributes are set first. This method then exposes the bean and both message
	 * bundles under the names the pages use, plus a refresh URL that goes back through the doLoad
	 * event.
	 */
	protected void setRequestAttributes(PageInfo info)
	{
		super.setRequestAttributes(info);

		HttpServletRequest request = info.getServletRequest();

		request.setAttribute("defaultBean", getBean(info));
		request.setAttribute("sqlBundle", new BundleDataObject(NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
				request)));
		request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(
				(dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass)
						.getName(), request)));
		request.setAttribute("refreshDest", getDoLoadURL(info));

	}

	/**
	 * The URL is the current request URI with event=doLoad, and the target and type parameters are
	 * copied from this request so a reload stays on the same target.
	 */
	protected String getDoLoadURL(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		Map urlParams = new HashMap();
		urlParams.put("event", DO_LOAD);
		String doLoadURL = URLUtil.getURL(request.getRequestURI(), urlParams);
		doLoadURL = ParamUtil.appendParams(doLoadURL, "target,type", request);
		return doLoadURL;
	}

	/**
	 * This is the first step of a reset. It only fills request attributes for the confirmation
	 * page and changes nothing in the database. An unknown sourceType leaves both URLs empty.
	 */
	protected String onResetBaseline(PageInfo info, int sourceType)
	{
		HttpServletRequest request = info.getServletRequest();
		onSubmitForm(info);
		EMConnection dbc = getEMConnection(info);
		ResourceBundle uixdbobjectBundle = NLSUtil.getBundle(
				(dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
				request);
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		Map urlParams = new HashMap();
		String okURL = "";
		String cancelURL = "";

		final int source = sourceType;
		switch (source)
		{

			// From the baseline page, OK runs doResetBaseline and cancel reloads the baseline
			// through doLoad.
			case BASELINE_SOURCE:
				urlParams.put("event", DO_RESET_BASELINE_EVENT);
				okURL = URLUtil.getURL(request.getRequestURI(), urlParams);
				okURL = ParamUtil.appendParams(okURL, "target,type", request);

				urlParams = new HashMap();
				urlParams.put("event", DO_LOAD);
				cancelURL = URLUtil.getURL(request.getRequestURI(), urlParams);
				cancelURL = ParamUtil.appendParams(cancelURL, "target,type", request);
				break;

			// From the edit page, OK runs the edit variant of the reset, and cancel returns to the
			// edit page.
			case EDIT_BASELINE_SOURCE:
				urlParams.put("event", DO_RESET_BASELINE_FROM_EDIT_BASELINE_EVENT);
				okURL = URLUtil.getURL(request.getRequestURI(), urlParams);
				okURL = ParamUtil.appendParams(okURL, "target,type", request);

				urlParams = new HashMap();
				urlParams.put("event", EDIT_BASELINE_EVENT);
				cancelURL = URLUtil.getURL(request.getRequestURI(), urlParams);
				cancelURL = ParamUtil.appendParams(cancelURL, "target,type", request);
				break;

			// For the database home flow, the cancel target comes from the request's cancelURL
			// parameter if getLocalURL accepts it, and otherwise from the doLoad URL. It is
			// appended, encoded, to the OK URL so that the second step can send the user back
			// there.
			case DB_HOME_SOURCE:
				urlParams.put("event", DO_RESET_BASELINE_FROM_DB_HOME_EVENT);
				okURL = ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), urlParams), "target,type", request);
				cancelURL = getLocalURL(request.getParameter("cancelURL"), getDoLoadURL(info));
				okURL += "&cancelURL=" + URLUtil.encode(cancelURL);
				break;

			default:
				break;
		}

		// The OK URL goes into the same "deleteURL" attribute that onDeleteSQL uses, so one
		// confirmation page serves both the reset and the delete flows.
		String confirmationMsg = sqlBundle.getString("RESET_CONFIRM_MSG");

		Hashtable errs = new Hashtable();
		errs.put("titleText", uixdbobjectBundle.getString("CONFIRMATION"));
		errs.put("msgText", confirmationMsg);

		request.setAttribute("msgTable", errs);
		request.setAttribute("deleteURL", okURL);
		request.setAttribute("backURL", cancelURL);

		return CONFIRM_JSP;
	}

	private static String getLocalURL(String url, String fallback)
	{
		if (url != null && url.startsWith("/") && !url.startsWith("//") && url.indexOf('\\') < 0)
			return url;
		return fallback;
	}

	/**
	 * This is the second step of a reset. ResponseBaselineUtils.resetBaseline does the work, and
	 * the result is reported either as an info message or as an error carrying the exception's
	 * message. The data is not reloaded here: onEvent reinitialises the bean afterward for the
	 * baseline and edit sources.
	 */
	protected String onDoResetBaseline(PageInfo info, int sourceType)
	{

		HttpServletRequest request = info.getServletRequest();
		EMConnection dbc = getEMConnection(info);
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		try
		{
			ResponseBaselineUtils.resetBaseline(dbc, NLSUtil.getClientLocale(request));
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_SUCCESS"));
			errs.put("mainText", sqlBundle.getString("BASELINE_RESET_OK"));
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "info");
		}
		catch (Exception e)
		{
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
			errs.put("mainText", e.getMessage());
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "error");
		}

		String retPage = "";

		// Only the database home source leaves this controller's pages. Any unknown source falls
		// back to the baseline page.
		final int source = sourceType;
		switch (source)
		{

			case BASELINE_SOURCE:
				retPage = BASELINE_JSP;
				break;

			case EDIT_BASELINE_SOURCE:
				retPage = EDIT_BASELINE_JSP;
				break;

			case DB_HOME_SOURCE:
				// The page forward goes to the cancelURL that onResetBaseline passed along,
				// checked again by getLocalURL. A null return then signals that no page of this
				// controller is rendered.
				setPageForward(info, new PageForward(getLocalURL(request.getParameter("cancelURL"), getDoLoadURL(info)),
						true));
				retPage = null;
				break;

			default:
				retPage = BASELINE_JSP;
				break;
		}

		return retPage;
	}

	/**
	 * This is the first step of a delete. The order matters: onSubmitForm applies the form,
	 * updateSelectedIndex stores the chosen row in the bean, and only then is that row read from
	 * the matching table. Any failure, including a non-numeric index, returns the table page with
	 * an error instead of the confirmation.
	 */
	protected String onDeleteSQL(PageInfo info, int sourceType)
	{

		HttpServletRequest request = info.getServletRequest();
		// The bundle is fetched before the try block so the catch block can use it for the error
		// title.
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
		onSubmitForm(info);
		try
		{
			updateSelectedIndex(info, sourceType);
			EMConnection dbc = getEMConnection(info);
			ResourceBundle uixdbobjectBundle = NLSUtil.getBundle(
					(dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
							: dbObjectMsgClass).getName(),
					request);
			ResourceBundle sqlBundle1 = NLSUtil.getBundle(
					(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

			ResponseBean bean = (ResponseBean) getBean(info);

			Map urlParams = new HashMap();
			// Any sourceType other than BASELINE_SOURCE is handled as the edit page, both here and
			// in the checks that follow.
			urlParams.put("event", (sourceType == BASELINE_SOURCE ? DO_DELETE_SQL_EVENT : DO_DELETE_SQL_FROM_EDIT_BASELINE_EVENT));
			String okURL = URLUtil.getURL(request.getRequestURI(), urlParams);
			okURL = ParamUtil.appendParams(okURL, "target,type", request);

			urlParams = new HashMap();
			urlParams.put("event", (sourceType == BASELINE_SOURCE ? DO_LOAD : EDIT_BASELINE_EVENT));
			String cancelURL = URLUtil.getURL(request.getRequestURI(), urlParams);
			cancelURL = ParamUtil.appendParams(cancelURL, "target,type", request);

			okURL += "&cancelURL=" + URLUtil.encode(cancelURL);

			String confirmationMsg = sqlBundle1.getString("DELETE_CONFIRM_MSG");
			Hashtable errs = new Hashtable();
			errs.put("titleText", uixdbobjectBundle.getString("CONFIRMATION"));
			errs.put("msgText", confirmationMsg);
			request.setAttribute("msgTable", errs);

			// onDoDeleteSQL reads the same selected index again later, so the row stays in the
			// bean between the two requests.
			int row = bean.getSelectedIndex();
			ResponseBaselineUI baseline;
			if (sourceType == BASELINE_SOURCE)
			{
				baseline = (ResponseBaselineUI) bean.getBaselineDataSource();
			}
			else
			{
				baseline = (ResponseBaselineUI) bean.getEditBaselineDataSource();
			}

			request.setAttribute("selectedStmt", baseline.getPartialSQLStmt(row));

			String tmpURL = LinkingUtil.getSQLDetailsURL10g(request.getContextPath(), request.getParameter("target"),
					request.getParameter("type"), (String) baseline.getDataAt(row, (sourceType == BASELINE_SOURCE ? 6 : 2)), null, null,
					null, null, null, null, null, null);
			if (!(getEMConnection(info)).isVersionEqualOrHigher("10.1.0.0"))
				tmpURL = LinkingUtil.getHistSQLDetailsURLPre10g(request.getContextPath(), request.getParameter("target"),
						request.getParameter("type"), (String) baseline.getDataAt(row, (sourceType == BASELINE_SOURCE ? 7 : 0)), null, null,
						null, null, null, null, null);
			request.setAttribute("selectedStmtLink", tmpURL);

			request.setAttribute("deleteURL", okURL);
			request.setAttribute("backURL", cancelURL);

			return DELETE_CONFIRM_JSP;
		}
		catch (Exception e)
		{
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
			errs.put("mainText", e.getMessage());
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "error");

			return (sourceType == BASELINE_SOURCE ? BASELINE_JSP : EDIT_BASELINE_JSP);
		}
	}

	/**
	 * This is the second step of a delete. It relies on the index that onDeleteSQL stored in the
	 * session bean, takes the capture time from column 7 or 0 and the SQL id from column 8 or 1,
	 * and deletes that pair from the baseline.
	 */
	protected String onDoDeleteSQL(PageInfo info, int sourceType)
	{

		HttpServletRequest request = info.getServletRequest();
		EMConnection dbc = getEMConnection(info);
		ResponseBean bean = (ResponseBean) getBean(info);
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		try
		{
			int row = bean.getSelectedIndex();
			ResponseBaselineUI baseline;
			if (sourceType == BASELINE_SOURCE)
			{
				baseline = (ResponseBaselineUI) bean.getBaselineDataSource();
			}
			else
			{
				baseline = (ResponseBaselineEditUI) bean.getEditBaselineDataSource();
			}
			String captureTime = (String) baseline.getDataAt(row, (sourceType == BASELINE_SOURCE ? 7 : 0));
			String sqlid = (String) baseline.getDataAt(row, (sourceType == BASELINE_SOURCE ? 8 : 1));
			ResponseBaselineUtils.deleteSQLFromBaseline(dbc, NLSUtil.getClientLocale(request), captureTime, sqlid);
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_SUCCESS"));
			errs.put("mainText", sqlBundle.getString("SQL_DELETED_OK"));
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "info");
		}
		catch (Exception e)
		{
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
			errs.put("mainText", e.getMessage());
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "error");
		}

		// The selection is set back to row 0 whether or not the delete worked, because the deleted
		// row's index may no longer be valid.
		bean.setSelectedIndex(0);
		return (sourceType == BASELINE_SOURCE ? BASELINE_JSP : EDIT_BASELINE_JSP);
	}

	/**
	 * Only the baseline page gets the baseline title. Every other file name, including the edit
	 * page, gets HIST_PAGE_TITLE.
	 */
	protected String getPageHeader(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		String fileName = info.getFileName();
		if (fileName.equals(BASELINE_JSP) == true)
		{
			return sqlBundle.getString("BASELINE_PAGE_TITLE");
		}

		return sqlBundle.getString("HIST_PAGE_TITLE");
	}

	/**
	 * This expects a "source" parameter. "history" and "editBaseline" pick those pages, and any
	 * other value picks the baseline page. The form is applied before onSort so the sort works on
	 * the submitted state.
	 */
	protected String handleSort(PageInfo info) throws ServletException, IOException
	{
		String source = info.getServletRequest().getParameter("source");
		onSubmitForm(info);

		onSort(info);

		if (source.equals("history") == true)
			return HISTORY_JSP;

		if (source.equals("editBaseline") == true)
			return EDIT_BASELINE_JSP;

		return BASELINE_JSP;
	}

	/**
	 * This uses the same source mapping as handleSort to return the table to sort. If a data
	 * source throws SQLException, the error is stored in the request and null is returned.
	 */
	protected Object getSourceObject(PageInfo pageinfo, String source)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
		try
		{
			if (source.equals("history"))
				return ((ResponseBean) getBean(pageinfo)).getBaselineHistoryDataSource();

			if (source.equals("editBaseline"))
				return ((ResponseBean) getBean(pageinfo)).getEditBaselineDataSource();

			return ((ResponseBean) getBean(pageinfo)).getBaselineDataSource();
		}
		catch (SQLException e)
		{
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
			errs.put("mainText", e.getMessage());
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "error");
		}

		return null;
	}

	/**
	 * retPage starts as the baseline page, so unmatched events, doLoad included, end there. The
	 * form is applied before dispatching so that handlers see the submitted selection.
	 */
	protected String onEvent(String event, PageInfo info) throws ServletException,
			IOException
	{

		String retPage = getDefaultPage(info);
		onSubmitForm(info);

		HttpServletRequest request = info.getServletRequest();
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		if (event.equals(""))
			event = DEFAULT_EVENT;

		if (event.equals(VIEW_BASELINE_EVENT))
		{
			((ResponseBean) getBean(info)).setSelectedIndex(0);
			retPage = BASELINE_JSP;
		}
		else if (event.equals(RESET_BASELINE_EVENT))
		{
			retPage = onResetBaseline(info, BASELINE_SOURCE);
		}
		else if (event.equals(DO_RESET_BASELINE_EVENT))
		{
			retPage = onDoResetBaseline(info, BASELINE_SOURCE);
		}
		else if (event.equals(RESET_BASELINE_FROM_DB_HOME_EVENT))
		{
			retPage = onResetBaseline(info, DB_HOME_SOURCE);
		}
		else if (event.equals(DO_RESET_BASELINE_FROM_DB_HOME_EVENT))
		{
			retPage = onDoResetBaseline(info, DB_HOME_SOURCE);
		}
		else if (event.equals(RESET_BASELINE_FROM_EDIT_BASELINE_EVENT))
		{
			retPage = onResetBaseline(info, EDIT_BASELINE_SOURCE);
		}
		else if (event.equals(DO_RESET_BASELINE_FROM_EDIT_BASELINE_EVENT))
		{
			retPage = onDoResetBaseline(info, EDIT_BASELINE_SOURCE);
		}
		else if (event.equals(DELETE_SQL_EVENT))
		{
			retPage = onDeleteSQL(info, BASELINE_SOURCE);
		}
		else if (event.equals(DO_DELETE_SQL_EVENT))
		{
			retPage = onDoDeleteSQL(info, BASELINE_SOURCE);
		}
		else if (event.equals(DELETE_SQL_FROM_EDIT_BASELINE_EVENT))
		{
			retPage = onDeleteSQL(info, EDIT_BASELINE_SOURCE);
		}
		else if (event.equals(DO_DELETE_SQL_FROM_EDIT_BASELINE_EVENT))
		{
			retPage = onDoDeleteSQL(info, EDIT_BASELINE_SOURCE);
		}
		else if (event.equals(VIEW_HISTORY_EVENT))
		{
			retPage = onViewHistory(info);
		}
		else if (event.equals(SWITCH_CAPTURE_TIME_EVENT))
		{
			retPage = onSwitchCaptureTime(info);
		}
		else if (event.equals(EDIT_BASELINE_EVENT))
		{
			retPage = EDIT_BASELINE_JSP;
		}

		// The tables are reloaded after the handler has run, so the result of a reset or delete
		// shows in the fresh data. Confirmation events match neither list and do not reload. A
		// failed reload keeps the chosen page and adds an error.
		if ((event.equals(DEFAULT_EVENT) == true) || (event.equals(VIEW_BASELINE_EVENT) == true)
				|| (event.equals(DO_RESET_BASELINE_EVENT) == true)
				|| (event.equals(DO_DELETE_SQL_EVENT) == true) || (event.equals(DO_LOAD) == true))
		{
			ResponseBean bean = (ResponseBean) getBean(info);
			try
			{
				bean.init();
				ResponseBaselineUI baseline = (ResponseBaselineUI) bean.getBaselineDataSource();
				baseline.setContextPath(request.getContextPath());
				baseline.setTargetName(request.getParameter("target"));
				baseline.setTargetType(request.getParameter("type"));
			}
			catch (Exception e)
			{
				Hashtable errs = new Hashtable();
				errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
				errs.put("mainText", e.getMessage());
				request.setAttribute("errors", errs);
				request.setAttribute("messageType", "error");
			}
		}
		else if ((event.equals(EDIT_BASELINE_EVENT) == true)
				|| (event.equals(DO_RESET_BASELINE_FROM_EDIT_BASELINE_EVENT) == true)
				|| (event.equals(DO_DELETE_SQL_FROM_EDIT_BASELINE_EVENT) == true))
		{
			ResponseBean bean = (ResponseBean) getBean(info);
			try
			{
				bean.initEditBaseline();
				ResponseBaselineUI baseline = (ResponseBaselineEditUI) bean.getEditBaselineDataSource();
				baseline.setContextPath(request.getContextPath());
				baseline.setTargetName(request.getParameter("target"));
				baseline.setTargetType(request.getParameter("type"));
			}
			catch (Exception e)
			{
				Hashtable errs = new Hashtable();
				errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
				errs.put("mainText", e.getMessage());
				request.setAttribute("errors", errs);
				request.setAttribute("messageType", "error");
			}
		}

		return retPage;
	}

	/**
	 * This is the same loading path as onViewHistory, except that the form is applied again before
	 * the history is reloaded. On failure it shows the baseline page with the error.
	 */
	protected String onSwitchCaptureTime(PageInfo info)
	{
		onSubmitForm(info);

		HttpServletRequest request = info.getServletRequest();
		ResponseBean bean = (ResponseBean) getBean(info);
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		try
		{
			bean.initHistory();

			ResponseBaselineHistoryUI historyData = (ResponseBaselineHistoryUI) bean.getBaselineHistoryDataSource();
			historyData.setContextPath(request.getContextPath());
			historyData.setTargetName(request.getParameter("target"));
			historyData.setTargetType(request.getParameter("type"));

		}
		catch (Exception e)
		{
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
			errs.put("mainText", e.getMessage());
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "error");
			return BASELINE_JSP;
		}

		return HISTORY_JSP;
	}

	/**
	 * initHistory must run before the history data source is read. The data source then gets the
	 * context path, target and type used to build its links.
	 */
	protected String onViewHistory(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		ResponseBean bean = (ResponseBean) getBean(info);
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		try
		{
			bean.initHistory();

			ResponseBaselineHistoryUI historyData = (ResponseBaselineHistoryUI) bean.getBaselineHistoryDataSource();
			historyData.setContextPath(request.getContextPath());
			historyData.setTargetName(request.getParameter("target"));
			historyData.setTargetType(request.getParameter("type"));

		}
		catch (Exception e)
		{
			Hashtable errs = new Hashtable();
			errs.put("titleText", sqlBundle.getString("BASELINE_ERROR"));
			errs.put("mainText", e.getMessage());
			request.setAttribute("errors", errs);
			request.setAttribute("messageType", "error");
			return BASELINE_JSP;
		}

		return HISTORY_JSP;
	}

	/**
	 * The doLoad path runs through onEvent, which reloads the baseline. ServletException and
	 * IOException are only logged, and the default page is returned.
	 */
	protected String onDoLoad(PageInfo info)
	{
		String retPage = getDefaultPage(info);

		try
		{
			retPage = onEvent(DO_LOAD, info);
		}
		catch (ServletException ignored)
		{
			logStackTrace(ignored);
		}
		catch (IOException ignored)
		{
			logStackTrace(ignored);
		}

		return retPage;
	}

	/**
	 * onEvent starts from this page, and onDoLoad falls back to it.
	 */
	public String getDefaultPage(PageInfo pageinfo)
	{
		return BASELINE_JSP;
	}

	/**
	 * The bean class is resolved lazily by name and cached in responseBeanClass.
	 */
	public Class getBeanClass(PageInfo info)
	{
		return (responseBeanClass == null ? (responseBeanClass = classForName("oracle.sysman.db.adm.inst.ResponseBean"))
				: responseBeanClass);
	}

	/**
	 * The target links always come first. The baseline and edit pages then add one plain-text
	 * crumb, while the history page adds a link back to the baseline through doLoad before its own
	 * plain-text crumb. Any other file gets only the target links.
	 */
	public Link[] getNavigatorPath(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		ResourceBundle sqlBundle = NLSUtil.getBundle(
				(sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

		String fileName = info.getFileName();
		Vector links = new Vector();

		DBMonitoringLinkFactory.addTargetLinks(info, links, 1);

		if ((fileName.equals(BASELINE_JSP) == true) || (fileName.equals(EDIT_BASELINE_JSP) == true))
		{
			DBMonitoringLinkFactory.addPlainTextLink(info, links, sqlBundle.getString("RESP_BREAD_CRUMB"));
		}

		if (fileName.equals(HISTORY_JSP) == true)
		{
			DBMonitoringLinkFactory.addNormalLink(info, links, sqlBundle.getString("RESP_BREAD_CRUMB"), getDoLoadURL(info));
			DBMonitoringLinkFactory.addPlainTextLink(info, links, sqlBundle.getString("RESP_HIST_BREAD_CRUMB"));
		}

		Link[] linkArray = new Link[links.size()];
		links.copyInto(linkArray);
		return linkArray;
	}

	/**
	 * The parameter name is "baseline:selected" or "editBaseline:selected", depending on the
	 * source. If the parameter is absent, the bean's index is left unchanged. A non-numeric value
	 * throws NumberFormatException, which onDeleteSQL's catch block reports.
	 */
	protected void updateSelectedIndex(PageInfo info, int sourceType) throws SQLException
	{
		HttpServletRequest request = info.getServletRequest();
		String idxStr = request.getParameter((sourceType == BASELINE_SOURCE ? "baseline"
				: "editBaseline")
				+ ":selected");
		if (idxStr != null)
		{
			int idx = Integer.parseInt(idxStr);
			ResponseBean bean = (ResponseBean) getBean(info);
			bean.setSelectedIndex(idx);
		}
	}

	// utility method for printing stack trace information
	// into a more consumable form for diagnosing problems
	protected static final void logStackTrace(Throwable t)
	{
		// The whole stack trace is gathered into one string so that it is logged as a single error
		// entry.
		StringWriter sw = new StringWriter(1000);
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		s_log.error(sw.toString());
		return;
	}

	/**
	 * The checked ClassNotFoundException is turned into NoClassDefFoundError, so the lazy class
	 * lookups can sit inside expressions without a try block.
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

}
