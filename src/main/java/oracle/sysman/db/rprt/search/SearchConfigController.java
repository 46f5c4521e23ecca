package oracle.sysman.db.rprt.search;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.util.Formatter;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller for the database configuration search pages; the "searchType" request parameter
 * selects the page, help topic, breadcrumb title and bean for every request.
 */
public class SearchConfigController extends DBController implements
		SearchConfigConstants {
	private static Category s_log = Category.getInstance(
			"oracle.sysman.db.rprt.search.SearchConfigController");
	/**
	 * Keys must match the searchType values tested in getDefaultPage and getBean; a type with no
	 * entry gets a null help topic.
	 */
	private static HashMap s_helpMap = new HashMap();

	// length of SQL text line for display on output page
	private static final int S_SQL_WIDTH = 120;

	// time in milliseconds this content will exist in cache before it goes bad
	// and gets refreshed; set to 15 minutes
	private static final int CACHE_EXPIRATION_TIME = 15 * 60 * 1000;

	/**
	 * Filled lazily on first use by every bundle lookup below; unsynchronized, so concurrent first
	 * requests may each call loadClass, which only repeats the same assignment.
	 */
	static Class searchConfigMsgClass;

	static {
		s_helpMap.put("initParams", "invsearch_initialization_parameter_settings_page");
		s_helpMap.put("initParamsDelta", "invsearch_initialization_parameter_setting_changes_page");
		s_helpMap.put("tbsp", "invsearch_tablespace_configuration_page");
		s_helpMap.put("datafile", "invsearch_datafile_configuration_page");
		s_helpMap.put("rules", "invsearch_recommended_settings_page");
	}

	/**
	 * Get new page
	 */
	protected String getNewPage(PageInfo pageinfo) {
		return getDefaultPage(pageinfo);
	}

	/**
	 * Get default page
	 */
	protected String getDefaultPage(PageInfo pageinfo) {
		// Trimmed here, unlike getBean and getTitleText, which read the raw parameter; a padded
		// value such as " tbsp" picks the search page here but gets no bean or title there.
		String searchType = SearchConfigUtil.trimReqParam(pageinfo
				.getServletRequest().getParameter("searchType"));

		if ("initParams".equals(searchType)) {
			return "database/reports/search/searchInitParams";
		} else if ("initParamsDelta".equals(searchType)) {
			return "database/reports/search/searchInitParamsDelta";
		} else if ("tbsp".equals(searchType)) {
			return "database/reports/search/searchTbsp";
		} else if ("datafile".equals(searchType)) {
			return "database/reports/search/searchDatafile";
		} else if ("rules".equals(searchType)) {
			return "database/reports/search/searchRules";
		} else {
			// Any missing or unknown search type falls back to the generic configuration search
			// page.
			return "ecm/search/searchConfiguration";
		}
	}

	// look up the help topic for the current search type
	protected String getHelpTopic(PageInfo pageinfo) {
		if (null != s_helpMap && !s_helpMap.isEmpty()) {
			String helpKey = (String) getHelpKey(pageinfo);
			return (String) s_helpMap.get(helpKey);
		}
		return null;
	}

	// the help key is the search type request parameter
	protected Object getHelpKey(PageInfo pageinfo) {
		HttpServletRequest req = pageinfo.getServletRequest();

		if (null != req)
			return req.getParameter("searchType");

		return null;
	}

	// get the bean for this page.
	// this method creates a new bean if one does not exist
	protected Object getBean(PageInfo pageinfo) {

		HttpServletRequest request = pageinfo.getServletRequest();

		String strSearchType = request.getParameter("searchType");

		// The cache key is the search type plus a fixed suffix, e.g. "tbspsearchConfigBean", so
		// each search type keeps its own bean per session. A null type gives the key
		// "nullsearchConfigBean", which is never stored because creation returns null first.
		SearchConfigObject bean = (SearchConfigObject) SearchConfigController
				.getSearchCachedObject(pageinfo, strSearchType
						+ "searchConfigBean");

		if (null == bean) // first time to get the bean, create a new one
		{
			if (strSearchType == null) {
				return null;
			} else if (strSearchType.equals("initParams")
					|| strSearchType.equals("initParamsDelta")) {
				// Both init parameter searches share one bean class; the stored search type tells
				// them apart.
				bean = new SearchConfigInitParamsBean();
			} else if (strSearchType.equals("tbsp")) {
				bean = new SearchConfigTbspBean();
			} else if (strSearchType.equals("datafile")) {
				bean = new SearchConfigDatafileBean();
			} else if (strSearchType.equals("rules")) {
				bean = new SearchConfigRulesBean();
			}

			// unknown search type
			if (bean == null) {
				return null;
			}

			bean.setSearchType(strSearchType);
			// Connection, paths, locale and request must all be set before
			// initSearchConfigUIDataSource runs, which is why the bean is cached only after it.
			bean.setRepConnection(SearchConfigUtil.getViewConnection(pageinfo));
			bean.setConsolePath(SearchConfigUtil.getConsolePath(pageinfo));
			bean.setBeanLocale(request.getLocale());
			bean.setRequestObject(request);

			// initialize the search UI DataSources
			bean.initSearchConfigUIDataSource();

			SearchConfigController.setSearchCachedObject(pageinfo,
					strSearchType + "searchConfigBean", bean);
		}

		// The request and page info are refreshed on every call because a cached bean still holds
		// those of the request that created it.
		if (null != bean) {
			bean.setRequestObject(request);
			bean.setPageInfo(pageinfo);
		}

		return bean;
	}

	// reset the search bean for this page.
	protected void resetBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		String strSearchType = request.getParameter("searchType");

		// Uses the same key layout as getBean, so the next getBean call builds a fresh bean.
		SearchConfigController.removeSearchCachedObject(pageinfo,
				strSearchType + "searchConfigBean");
	}

	// build the breadcrumb links for the search page
	public Link[] getNavigatorPath(PageInfo info) {
		ResourceBundle bundle = ResourceBundle.getBundle(
				(searchConfigMsgClass == null ? searchConfigMsgClass = loadClass("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")
						: searchConfigMsgClass).getName(), NLSUtil
						.getClientLocale(info.getServletRequest()));
		Vector v = new Vector();
		Link[] paths = null;
		// Add root link.
		Link rootLink = new Link();
		rootLink.setName("/");
		v.addElement(rootLink);

		Link targetLink = new Link();
		targetLink.setName("target");
		v.addElement(targetLink);

		Link dbLink = new Link();
		dbLink.setName("db");
		v.addElement(dbLink);

		Link ecmSearchLink = new Link();
		ecmSearchLink.setName("ecmSearch");
		ecmSearchLink.setText(bundle.getString("SEARCH_CONFIGURATIONS_BREADCRUMB"));
		// The search-configurations crumb always points to the generic search page, whatever the
		// current search type.
		ecmSearchLink
				.setDestination(SearchConfigUtil.getConsolePath(info) + "/"
						+ "ecm/search/searchConfiguration");
		v.addElement(ecmSearchLink);

		// Add reference link.
		Link refLink = new Link();
		// The title doubles as the link name; it is the empty string for a missing or unknown
		// search type.
		String title = getTitleText(info);
		refLink.setName(title);
		refLink.setText(title);
		v.addElement(refLink);

		// Copy all links from the vector into the array.
		paths = new Link[v.size()];
		v.copyInto(paths);

		return paths;
	}

	private static String getTitleText(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();

		ResourceBundle bundle = ResourceBundle.getBundle(
				(searchConfigMsgClass == null ? searchConfigMsgClass = loadClass("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")
						: searchConfigMsgClass).getName(), NLSUtil
						.getClientLocale(request));
		String searchType = request.getParameter("searchType");

		if (null == searchType) {
			return "";
		}

		String strTitle = "";

		if ("initParams".equals(searchType)) {
			strTitle = bundle.getString("INIT_PARAMS_BREADCRUMB");
		} else if ("initParamsDelta".equals(searchType)) {
			strTitle = bundle.getString("INIT_PARAMS_DELTA_BREADCRUMB");
		} else if ("tbsp".equals(searchType)) {
			strTitle = bundle.getString("TBSP_BREADCRUMB");
		} else if ("datafile".equals(searchType)) {
			strTitle = bundle.getString("DATAFILE_BREADCRUMB");
		} else if ("rules".equals(searchType)) {
			strTitle = bundle.getString("RULES_BREADCRUMB");
		}

		return strTitle;
	}

	// handle the action/button event.
	protected PageForward handleEvent(PageInfo pageinfo)
			throws ServletException, IOException {

		HttpServletRequest request = pageinfo.getServletRequest();
		String event = request.getParameter("event");

		if (event == null)
			event = "";

		String fileName = null;

		// Cancel button pressed
		if (event.equals("cancel")) {
			fileName = onCancel(pageinfo);
		}

		// Go to button pressed
		else if (event.equals("goto")) {
			fileName = handleGoto(pageinfo);
		}

		// Table sorting
		else if (event.equals("sort")) {
			fileName = handleSort(pageinfo);
		}

		// set the session cancel URL and forward to the redirect URL
		else if (event.equals("setSession")) {
			_setCancelURL(pageinfo);
			String redirectUrl = request.getParameter("redirectUrl");
			// The redirect target comes from the request, so only relative URLs or ones naming
			// this server are followed; otherwise no forward is set and the current page is shown.
			if (_isLocalUrl(request, redirectUrl)) {
				setPageForward(pageinfo, new PageForward(redirectUrl, true));
			}
		} else {
			fileName = onEvent(event, pageinfo);
		}

		// Handlers such as the SQL search and setSession report a redirect through the page
		// forward; if one is set it overrides any file name.
		PageForward forward = getPageForward(pageinfo);

		// A new pageForward object has been set by an event handler, return
		// it.
		if (null != forward) {
			return forward;
		}

		// Get the fileName in case we need to display the current page
		if (null == fileName) {
			fileName = getNewPage(pageinfo);
		}

		// A file name that no longer fits the session state sends the user to the session timeout
		// page instead of rendering.
		if (!this.validateFileNameState(fileName, pageinfo)) {
			return new PageForward(request.getContextPath()
					+ "/console/database/sessionTimeout",
					true
			);
		}

		// Update fileName in case it has been modified.
		pageinfo.setFileName(fileName);

		// Set the request attributes for the page
		setRequestAttributes(pageinfo);

		// Default page
		return null;
	}

	// handle the sorting event.
	protected void onSort(PageInfo pageinfo) throws ServletException,
			IOException {
		HttpServletRequest request = pageinfo.getServletRequest();
		SearchConfigObject bean = (SearchConfigObject) getBean(pageinfo);

		// set request parameter here to allow table sorting/paging to work
		if (bean != null) {
			// Paging and sorting read parameters through the bean, so it must see the current
			// request before the superclass sorts.
			bean.setRequestObject(request);
		}

		super.onSort(pageinfo);
	}

	// true if the URL is relative or points to the host of this request
	private static boolean _isLocalUrl(HttpServletRequest request, String url) {
		if (url == null) {
			return false;
		}
		try {
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			// No scheme and no authority means a relative reference such as "search?x=1".
			// "//host/x" has an authority and is checked against the host below.
			if (scheme == null && uri.getRawAuthority() == null) {
				return !url.startsWith("//");
			}
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null
					&& uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}

	// save the cancel URL into the session
	private void _setCancelURL(PageInfo pageInfo) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();

		servletRequest.getSession(true).setAttribute("cancelURL",
				servletRequest.getParameter("cancelURL"));
	}

	/**
	 * Intercepts the save to file event, which is processed differently
	 * than the super class does
	 */
	public PageForward handleRequest(String applicationName,
			Map parameterValues, Map attributeValues, ServletContext context,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		String event = request.getParameter("event");
		// The CSV download writes straight to the response, so it has to bypass the superclass
		// request handling that would render a page.
		if (event != null && event.equals("doSaveToFile"))
			return _handleDoSaveToFile(applicationName, parameterValues,
					attributeValues, context, request, response);
		else
			return super.handleRequest(applicationName, parameterValues,
					attributeValues, context, request, response);
	}

	/**
	 * Handles the search page events.
	 * 
	 * @param event
	 *            event name
	 * @param pageinfo
	 *            page info
	 * @return always null
	 */
	protected String onEvent(String event, PageInfo pageinfo)
			throws ServletException, IOException {
		if (null != event) {
			String eventName = event.trim();

			if (eventName.equals("doSearch"))
				this._handleDoSearch(pageinfo);
			else if (eventName.equals("doClear")) {
				this._handleDoClear(pageinfo);
			} else if (eventName.equals("doSqlSearch"))
				this._handleDoSqlSearch(pageinfo);

		}
		return null;
	}

	// Handle the Search button
	private String _handleDoSearch(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		Hashtable htErrors = new Hashtable();

		// create a hash table to store the list of info messages to be
		// displayed to the user
		Hashtable htInfo = new Hashtable();

		ResourceBundle bundle = NLSUtil.getBundle(
				(searchConfigMsgClass == null ? searchConfigMsgClass = loadClass("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")
						: searchConfigMsgClass).getName(), request);

		// Reset the search results
		this.resetBean(pageinfo);

		htErrors = this.onSubmitForm(pageinfo);

		if ((htErrors == null || htErrors.isEmpty())) {
			SearchConfigObject bean = (SearchConfigObject) getBean(pageinfo);

			if (null != bean) {
				// run the query if the input form was validated successfully
				bean.setSearchConfigUIDataSource(htErrors);

				// Get search results data from the config data source
				SearchConfigUIDataSource searchDataSources = bean
						.getSearchResultTable();

				if ((htErrors == null || htErrors.isEmpty())
						&& searchDataSources != null) {
					// Retrieve the 2D datasource of the search results
					SearchConfigDataSource configDs = (SearchConfigDataSource) searchDataSources
							.getTwoDDataSource();

					// No search results found
					if ((configDs == null)
							|| (configDs != null && configDs.getRowCount() <= 0)) {
						htInfo.put(bundle.getString("SEARCH_STATUS"), bundle
								.getString("NO_SEARCH_RESULTS_INFO"));
						request.setAttribute("info", htInfo);
					}
					// Display max rows exceeded info message
					else {
						if (configDs != null && configDs.isMaxRowsExceeded()) {
							htInfo.put(bundle.getString("SEARCH_STATUS"),
									SearchUtil.getMaxRowsExceededMsg(pageinfo
											.getServletContext(), request, null));
							request.setAttribute("info", htInfo);
						}
					}
				}
			}
		}
		// Display error message(s)
		if (htErrors != null && !htErrors.isEmpty()) {
			request.setAttribute("errors", htErrors);
		}

		return null;
	}

	// handle the Clear button
	private String _handleDoClear(PageInfo pageinfo) {
		Hashtable htErrors = new Hashtable();
		HttpServletRequest request = pageinfo.getServletRequest();
		SearchConfigObject bean = (SearchConfigObject) getBean(pageinfo);

		if (null != bean) {
			bean.setRequestObject(request);
			bean.clearCriteriaParameters();
		}
		return null;
	}

	/**
	 * SQL search button handling, show the generated SQL statement in the new
	 * sql query page.
	 */
	private void _handleDoSqlSearch(PageInfo pageinfo) {
		// retrieve and set the search criteria user input
		this.onSubmitForm(pageinfo);

		// generate and submit the sql statement to the sql query page
		SearchConfigObject bean = (SearchConfigObject) getBean(pageinfo);

		// Capacity 1 with load factor 1 keeps the table small; the generator adds errors to it
		// when it cannot build SQL.
		Hashtable htErrors = new Hashtable(1, 1);
		String strSql = "";
		if (bean != null) {
			SearchConfigSqlGenerator sqlGen = new SearchConfigSqlGenerator(bean);

			// put the generated sql statement in the parameter "sqlQueryText"
			// formatted for display in the sql query page
			if (sqlGen != null) {
				strSql = sqlGen.getSql(htErrors);
			}

			if (s_log.isEnabledFor(Priority.DEBUG)) {
				s_log.debug(" _handleDoSqlSearch(): sql = " + strSql );
			}

			// A null SQL string means generation failed, so the errors are shown instead of
			// forwarding. An empty string from a null bean never gets here.
			if (strSql != null) {
				String queryDestination;
				String url;

				HashMap urlParams = new HashMap(3, 1);

				/* get the URL */
				queryDestination = SearchConfigUtil.getConsolePath(pageinfo)
						+ "/ecm/sql/sqlQueryResultDestination";

				// Build the source URL.
				urlParams.put("pageName", "/ecm/sql/sqlQuery");
				// The SQL is wrapped to S_SQL_WIDTH (120) characters per line for display on the
				// query page.
				urlParams.put("sqlQueryText", Formatter.formatSQL(strSql,
						S_SQL_WIDTH));
				// Passes the bundle name so the SQL query page can load this search's messages.
				urlParams.put("ecmClientBundle",
						(searchConfigMsgClass == null ? searchConfigMsgClass = loadClass("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")
								: searchConfigMsgClass).getName());
				url = URLUtil.getURL(queryDestination, urlParams);

				// build the PageForward object
				PageForward pageForward = new PageForward(url, true);

				// Set the page forward to be returned
				setPageForward(pageinfo, pageForward);
			} else if (htErrors != null && !htErrors.isEmpty()) {
				pageinfo.getServletRequest().setAttribute("errors", htErrors);
			}
		}

	}

	/**
	 * Handle the "saveToFile" radio button: saves the search results to a
	 * csv file
	 * 
	 * @param applicationName
	 * @param parameterValues
	 * @param attributeValues
	 * @param context
	 * @param request
	 * @param response
	 */
	private PageForward _handleDoSaveToFile(String applicationName,
			Map parameterValues, Map attributeValues, ServletContext context,
			HttpServletRequest request, HttpServletResponse response) {

		// Build the page info for this request
		PageInfo pageinfo = new PageInfo(applicationName, parameterValues,
				attributeValues, context, request, response);

		ResourceBundle bundle = NLSUtil.getBundle(
				(searchConfigMsgClass == null ? searchConfigMsgClass = loadClass("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")
						: searchConfigMsgClass).getName(), request);

		// set the search type parameter and query
		String strSearchType = request.getParameter("searchType");
					
		// Retrieve the current config bean
		SearchConfigObject bean = (SearchConfigObject) getBean(pageinfo);

		// default search type
		if (strSearchType == null)
			strSearchType = "DBCONFIGSEARCH";

		try {
			// assembling the name - search type, now & csv
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_kkmm");
			Date date = new Date();
			String strDate = formatter.format(date);
			// Every character outside letters, digits and underscore becomes "_", so the value
			// cannot break the Content-Disposition header. For example, "tbsp" at 14:30 gives
			// "tbsp_<yyyyMMdd>_1430.csv".
			String fileName = strSearchType.replaceAll("[^A-Za-z0-9_]", "_")
					+ "_" + strDate + ".csv";

			StringBuffer searchResults = new StringBuffer();
			Hashtable htInfo = new Hashtable();

			SearchConfigObject.writeSearchResults(bean,
					searchResults, htInfo);

			// Display info message
			if ((htInfo != null) && !htInfo.isEmpty()) {
				request.setAttribute("info", htInfo);
				return super.handleRequest(applicationName, parameterValues,
						attributeValues, context, request, response);
			}
			// send the response for viewing
			response.setContentType("application/text/plain; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment;filename="
					+ fileName);

			PrintWriter out = response.getWriter();
			out.write(searchResults.toString());
			out.flush();
			out.close();
		} catch (Exception ioe) {
			// Any failure while building or writing the file is shown as a page error. The method
			// then returns null, the same as after a successful write.
			String errMsg = ioe.getMessage();
			Hashtable htErrors = new Hashtable();
			htErrors.put("titleText", bundle.getString("SAVE_TO_FILE_ERR"));
			htErrors.put("mainText", errMsg);
			request.setAttribute("errors", htErrors);

			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error("_handleDoSaveToFile(): Exception " + errMsg);
		}
		return null;
	} // _handleDoSaveToFile()

	// expose the search bean and the message bundle to the page
	protected void setRequestAttributes(PageInfo pageInfo) {
		super.setRequestAttributes(pageInfo);

		HttpServletRequest request = pageInfo.getServletRequest();

		if (null != request) {
			request
					.setAttribute("searchConfigObject", this
							.getBean(pageInfo));
			request
					.setAttribute(
							"searchConfigBundle",
							new BundleDataObject(
									NLSUtil
											.getBundle(
													(searchConfigMsgClass == null ? searchConfigMsgClass = loadClass("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")
															: searchConfigMsgClass)
															.getName(), request)));
		}
	}

	/**
	 * A null object removes the entry instead of storing it. Entries expire after
	 * CACHE_EXPIRATION_TIME (15 minutes) and must then be rebuilt by getBean.
	 */
	static void setSearchCachedObject(PageInfo pageinfo, String id, Object obj) {
		if (null == id) {
			return;
		}

		CacheManager svlCM = (CacheManager) ServiceUtil.getService(pageinfo
				.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
		// getSession(true) creates a session if none exists, so lookups and removals never see a
		// null session.
		HttpSession session = pageinfo.getServletRequest().getSession(true);

		if (obj == null) {
			svlCM.removeCachedObject(session, id);
		} else {
			svlCM.setCachedObject(session, id, obj,
					CACHE_EXPIRATION_TIME);
		}
	}

	static Object getSearchCachedObject(PageInfo pageinfo, String id) {
		Object obj;

		if (id == null) {
			return null;
		}

		CacheManager svlCM = (CacheManager) ServiceUtil.getService(pageinfo
				.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = pageinfo.getServletRequest().getSession(true);

		obj = svlCM.getCachedObject(session, id);

		return obj;
	}

	static void removeSearchCachedObject(BajaContext baja, String id) {
		if (id == null) {
			return;
		}

		CacheManager svlCM = (CacheManager) ServiceUtil.getService(baja,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = baja.getServletRequest().getSession(true);

		svlCM.removeCachedObject(session, id);
	}

	static void removeSearchCachedObject(PageInfo pageinfo, String id) {
		if (id == null) {
			return;
		}

		CacheManager svlCM = (CacheManager) ServiceUtil.getService(pageinfo
				.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = pageinfo.getServletRequest().getSession(true);

		svlCM.removeCachedObject(session, id);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// A missing message class is turned into an Error, so callers need not handle a
			// checked exception. It fails the whole request, not just the lookup.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
