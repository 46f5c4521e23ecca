/*
 * Serves the database configuration report pages, including the flow that compares two databases.
 * getDefaultPage picks a view from the reportType parameter. onEvent sends each form event to a
 * handler, and each handler stores its selections in a session cache and redirects back to the
 * reports servlet with query parameters. A comparison moves through the first list, the second
 * list and then reportDiffGeneral. The host names travel in m_firstHost and m_secondHost, and
 * m_consoleRoot is refreshed at the start of onEvent before any URL is built.
 */
package oracle.sysman.db.rprt;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ReportsController extends DBController implements
		ReportConstants {
	/**
	 * Logs SQL failures at ERROR level and unparsable row indexes at DEBUG level.
	 */
	private static Category s_log = Category
			.getInstance("oracle.sysman.db.rprt.ReportsController");

	/**
	 * Host of the first database. setHostNameByDbName writes it, and so does getSelectedDbName
	 * when reportType is dblist; _handleGotoSecond reads it.
	 */
	private String m_firstHost = null;

	/**
	 * Host of the second database. getSelectedDbName writes it for any reportType other than
	 * dblist, and _handleCompareConfiguration requires it to be non-null before it redirects.
	 */
	private String m_secondHost = null;

	/**
	 * Every redirect URL begins with this value; _setConsoleRoot replaces it on each event.
	 */
	private String m_consoleRoot = "/console";

	/**
	 * Maps reportType values to help topic ids. It is filled once in the static block and only
	 * read after that.
	 */
	private static HashMap s_helpMap = new HashMap();

	/**
	 * Returns null for every request, so this controller never produces a login redirect.
	 */
	protected PageForward redirectIfNotLoggedIn(PageInfo pageinfo)
			throws ServletException, IOException {
		return null;
	}

	protected String getNewPage(PageInfo pageinfo) {
		return getDefaultPage(pageinfo);
	}

	/**
	 * Records the first database before choosing the view. Order matters: dblist and second_dblist
	 * are matched exactly, then the substring tests run in the order reportDiff, different,
	 * single. For example, "reportDiffDatafiles" gives reportDiff, "singleDatafile" gives
	 * singleConfig, and a null or "sga" type falls through to reportResults.
	 */
	protected String getDefaultPage(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		String reportType = request.getParameter("reportType");
		String firstSelectedDb = request.getParameter("firstSelectedDb");
		String firstCompareTarget = request.getParameter("firstCompareTarget");

		if (firstSelectedDb != null)
			setRprtCachedObject(pageinfo, "firstSelectedDb", firstSelectedDb);

		// An explicit host parameter takes priority. Without one, the host is looked up from the
		// repository by database name, except on the dblist page.
		if (firstCompareTarget != null) {
			setRprtCachedObject(pageinfo, "firstCompareTarget",
					firstCompareTarget);
		} else if (firstSelectedDb != null && !"dblist".equals(reportType)) {
			setHostNameByDbName(pageinfo, firstSelectedDb);
		}

		if ("dblist".equals(reportType))
			return "database/reports/listDatabase";
		else if ("second_dblist".equals(reportType))
			return "database/reports/secondListDatabase";
		else if (reportType != null && reportType.indexOf("reportDiff") >= 0)
			return "database/reports/reportDiff";
		else if (reportType != null && reportType.indexOf("different") >= 0)
			return "database/reports/differentConfig";
		else if (reportType != null && reportType.indexOf("single") >= 0)
			return "database/reports/singleConfig";
		else
			return "database/reports/reportResults";
	}

	/**
	 * Looks up the reportType parameter in s_helpMap. Returns null when reportType is absent or is
	 * not a key.
	 */
	protected String getHelpTopic(PageInfo pageinfo) {
		String retVal = null;
		if (s_helpMap != null && !s_helpMap.isEmpty()) {
			String helpKey = (String) getHelpKey(pageinfo);
			retVal = (String) s_helpMap.get(helpKey);
		}
		return retVal;
	}

	/**
	 * Returns the raw reportType parameter, or null when the page has no request.
	 */
	protected Object getHelpKey(PageInfo pageinfo) {
		Object retval = null;
		HttpServletRequest srvltrqst = pageinfo.getServletRequest();
		if (srvltrqst != null)
			retval = srvltrqst.getParameter("reportType");
		return retval;
	}

	static {
		// The keys are the reportType values tested in getDefaultPage. The reportDiff, different
		// and single variants for the same kind of object share one help topic.
		s_helpMap.put("dbNInstanceInfo",
				"invlast_collected_configuration_general_page");

		s_helpMap.put("initParams",
				"invlast_collected_configuration_initialization_parameters_page");

		s_helpMap.put(
				"initParamsHistory",
				"invlast_collected_configuration_initialization_parameters_updates_history_page");

		s_helpMap.put("tablespaces",
				"invlast_collected_configuration_tablespaces_page");

		s_helpMap.put("sga",
				"invlast_collected_configuration_system_global_area_page");

		s_helpMap.put("datafiles",
				"invlast_collected_configuration_datafiles_page");

		s_helpMap.put("controlfiles",
				"invlast_collected_configuration_control_files_page");

		s_helpMap.put("redoLogs",
				"invlast_collected_configuration_redo_logs_page");

		s_helpMap.put("rollbacksegs",
				"invlast_collected_configuration_rollback_segments_page");

		s_helpMap.put("ha",
				"invlast_collected_configuration_high_availability_page");

		s_helpMap.put("license",
				"invlast_collected_configuration_license_page");

		s_helpMap.put("option",
				"invlast_collected_configuration_option_page");

		s_helpMap.put("dblist",
				"invcompare_database_configuration_select_first_database_page ");

		s_helpMap.put("second_dblist",
				"invcompare_database_configuration_select_second_database_page");

		s_helpMap.put("reportDiffGeneral",
				"invcompare_database_configuration_results_general_page");

		s_helpMap.put("reportDiffSga",
				"invcompare_database_configuration_results_system_global_area_page");

		s_helpMap.put("reportDiffInitParams",
				"invcompare_database_configuration_results_initialization_parameters_page");

		s_helpMap.put("reportDiffDatafiles",
				"invcompare_database_configuration_results_datafiles_page");

		s_helpMap.put("differentDatafile",
				"invcompare_database_configuration_results_datafiles_page");

		s_helpMap.put("singleDatafile",
				"invcompare_database_configuration_results_datafiles_page");

		s_helpMap
				.put("reportDiffTbsp",
						"invcompare_database_configuration_results_tablespaces_page");

		s_helpMap
				.put("different",
						"invcompare_database_configuration_results_tablespaces_page");

		s_helpMap.put("single",
				"invcompare_database_configuration_results_tablespaces_page");

		s_helpMap
				.put("reportDiffControlfiles",
						"invcompare_database_configuration_results_control_files_page");

		s_helpMap
				.put("differentControlfile",
						"invcompare_database_configuration_results_control_files_page");

		s_helpMap
				.put("singleControlfile",
						"invcompare_database_configuration_results_control_files_page");

		s_helpMap
				.put("reportDiffRedologs",
						"invcompare_database_configuration_results_redo_logs_page");

		s_helpMap.put("differentRedologs",
				"invcompare_database_configuration_results_redo_logs_page");

		s_helpMap.put("singleRedologs",
				"invcompare_database_configuration_results_redo_logs_page");

		s_helpMap
				.put("reportDiffRollbacksegs",
						"invcompare_database_configuration_results_rollback_segments_page");

		s_helpMap
				.put("differentRollbacksegs",
						"invcompare_database_configuration_results_rollback_segments_page");

		s_helpMap
				.put("singleRollbacksegs",
						"invcompare_database_configuration_results_rollback_segments_page");
	}

	/**
	 * Takes the console servlet path from the servlet context, so redirects point at the deployed
	 * path.
	 */
	private void _setConsoleRoot(PageInfo pageinfo) {
		m_consoleRoot = EMServletUtil.getConsoleServletPath(pageinfo
				.getServletContext());
	}

	/**
	 * Finds the host of the oracle_database target named dbName. The first row's trimmed host is
	 * kept in m_firstHost and cached as firstCompareTarget, and dbName is cached as a key only
	 * when RACOption is "YES". SQL errors are logged and swallowed, which leaves the cache and
	 * m_firstHost unchanged.
	 */
	private void setHostNameByDbName(PageInfo pageinfo, String dbName) {
		if (dbName == null)
			return;

		String hostName = null;
		String racOption = null;
		HttpServletRequest request = pageinfo.getServletRequest();
		// Resolves the ConnectionService class once into the static field, then fetches the
		// service by that class name.
		ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(
				pageinfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
						: connectionServiceClass).getName());

		OracleConnection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			conn = connSvc.getConnection(request);
			// The Oracle (+) outer join, which is also applied to the property_name filter, keeps
			// a database that has no RACOption property; its property_value comes back null.
			String selectHost = "SELECT db.host_name as host_name, "
					+ " p.property_value as property_value FROM mgmt_targets db, mgmt_target_properties p WHERE db.target_name = ? AND db.target_type = 'oracle_database' "
					+ " AND db.target_guid = p.target_guid(+) "
					+ " AND p.property_name (+) = 'RACOption' ";
			pstmt = conn.prepareStatement(selectHost);
			pstmt.clearParameters();
			pstmt.setString(1, dbName);
			rs = pstmt.executeQuery();

			// The break limits the loop to the first row. When there are no rows, nothing is
			// cached and m_firstHost keeps its earlier value.
			while (rs.next()) {
				m_firstHost = rs.getString(1);
				if (m_firstHost != null) {
					m_firstHost = m_firstHost.trim();
					setRprtCachedObject(pageinfo, "firstCompareTarget",
							m_firstHost);
				}
				racOption = rs.getString(rs.findColumn("property_value"));
				if ("YES".equals(racOption)) {
					setRprtCachedObject(pageinfo, dbName, racOption);
				}
				break; // Should accept the first row only.
			}

		} catch (SQLException e) {
			if (s_log.isEnabledFor(Priority.ERROR)) {
				s_log.error("setHostNameByDbName(): SQL Exception: "
						+ e.getMessage());
			}
		} finally {
			// Closes the connection, statement and result set on both the normal path and the
			// exception path.
			JDBCUtil.close(conn, pstmt, rs);
		}

		return;
	}

	/**
	 * Returns the report bean for this request, reusing a session-cached instance when one exists.
	 * All comparison types share the key "reportDiffBean". Other types use list_dbname plus
	 * "reportTableBean", or target plus type when there is no list_dbname. For example,
	 * target=all_databases with type=oracle_database gives
	 * "all_databasesoracle_databasereportTableBean".
	 */
	protected Object getBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		String tgtype = request.getParameter("target");
		String tttype = request.getParameter("type");
		String targetname = request.getParameter("list_dbname");
		String rpttype = request.getParameter("reportType");

		boolean diffBean = false;
		ReportTableBean reportTableBean = null;

		// String concatenation turns a missing parameter into the text "null", so a request with
		// neither target nor type gives the key "nullnullreportTableBean".
		String objName = tgtype + tttype + "reportTableBean";
		// When reportType is null, no lookup is made, and a new ReportTableBean is created and
		// cached under the target plus type key.
		if (rpttype != null) {
			if (rpttype.indexOf("reportDiff") >= 0
					|| rpttype.indexOf("different") >= 0
					|| rpttype.indexOf("single") >= 0) {
				objName = "reportDiffBean";
				diffBean = true;
				reportTableBean = (ReportDiffBean) getRprtCachedObject(
						pageinfo, objName);
			} else {
				if (targetname != null) {
					objName = targetname + "reportTableBean";
				}

				reportTableBean = (ReportTableBean) getRprtCachedObject(
						pageinfo, objName);
			}
		}
		// A cached bean outlives the request that created it, so it gets the current pageinfo and
		// locale each time.
		if (reportTableBean != null) {
			reportTableBean.setPageInfo(pageinfo);
			reportTableBean.setBeanLocale(request.getLocale());
			return reportTableBean;
		} else if (diffBean) {
			ReportDiffBean reportDiffBean = new ReportDiffBean(pageinfo);
			reportDiffBean.setBeanLocale(request.getLocale());
			setRprtCachedObject(pageinfo, objName, reportDiffBean);
			return reportDiffBean;
		} else {
			reportTableBean = new ReportTableBean(pageinfo);
			reportTableBean.setBeanLocale(request.getLocale());
			setRprtCachedObject(pageinfo, objName, reportTableBean);
			return reportTableBean;
		}
	}

	/**
	 * Builds the breadcrumb links, naming the current link after the page path. The comparison
	 * link set is used when reportType contains dblist (which also matches second_dblist),
	 * reportDiff, different or single; every other page uses the report link set.
	 */
	public Link[] getNavigatorPath(PageInfo pageinfo) {
		String rpttype = pageinfo.getServletRequest().getParameter(
				"reportType");
		Object objBean = null;

		Link returnLink = new Link();
		returnLink.setName(pageinfo.getPath());
		Link path[];
		if (rpttype != null
				&& (rpttype.indexOf("dblist") >= 0
						|| rpttype.indexOf("reportDiff") >= 0
						|| rpttype.indexOf("different") >= 0 || rpttype
						.indexOf("single") >= 0))
			path = ReportCellLink.getComparisonPageLinks(pageinfo, returnLink);
		else
			path = ReportCellLink.getReportPageLinks(pageinfo, returnLink);
		return path;
	}

	protected String onEvent(String event, PageInfo pageinfo)
			throws ServletException, IOException {
		// Must run first because every handler builds its URL from m_consoleRoot.
		_setConsoleRoot(pageinfo);

		if ("list_find".equals(event))
			_handleFind(pageinfo);
		else if ("gotoSecond".equals(event))
			_handleGotoSecond(pageinfo);
		else if ("gotoFirst".equals(event))
			_handleGotoFirst(pageinfo);
		else if ("compare_configuration".equals(event))
			_handleCompareConfiguration(pageinfo);
		else if ("filter".equals(event))
			_handleFilter(pageinfo);
		else if ("getRacInstanceInfo".equals(event))
			_handleRacInstance(pageinfo);
		// Unknown events do nothing. Handlers signal a redirect through setPageForward, not
		// through this return value.
		return null;
	}

	/**
	 * Clears the report cache, then redirects to the same report with the filter parameters
	 * carried over. When options is absent, no redirect is set.
	 */
	public void _handleFilter(PageInfo pageinfo) {
		onSubmitForm(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		String rpttype = request.getParameter("reportType");
		String firstSelectedDb = request.getParameter("firstSelectedDb");
		String secondSelectedDb = request.getParameter("secondSelectedDb");
		String firstCompareTarget = request.getParameter("firstCompareTarget");
		String secondCompareTarget = request
				.getParameter("secondCompareTarget");
		String kv = request.getParameter("keyValue");
		String options = request.getParameter("options");

		String reportCxt = request.getParameter("reportCxt");
		// Falls back to the request attribute when the parameter is missing; a trimmed value, or
		// null, is passed on.
		if (reportCxt == null)
			reportCxt = (String) request.getAttribute("reportCxt");
		if (reportCxt != null)
			reportCxt = reportCxt.trim();

		ReportTableBean.clearReportCache(null, request, pageinfo
				.getServletContext());

		if (options != null) {
			// With a load factor of 1.0, a capacity of 8 holds the eight entries below without a
			// resize.
			HashMap params = new HashMap(8, 1.0F);
			String url = m_consoleRoot + "/database/reports/reports";
			params.put("reportType", rpttype);
			params.put("firstSelectedDb", firstSelectedDb);
			params.put("secondSelectedDb", secondSelectedDb);
			params.put("firstCompareTarget", firstCompareTarget);
			params.put("secondCompareTarget", secondCompareTarget);
			params.put("options", options);
			params.put("keyValue", kv);
			params.put("reportCxt", reportCxt);

			url = URLUtil.getURL(url, params);
			setPageForward(pageinfo, new PageForward(url, true));
		}
	}

	/**
	 * Second step of the comparison. The second database comes from the selected row, which also
	 * sets m_secondHost, while the first database and host come from the session cache. Both
	 * report caches are cleared before the redirect to reportDiffGeneral with options All. When
	 * any of the four values is null, no redirect is set.
	 */
	public void _handleCompareConfiguration(PageInfo pageinfo) {
		onSubmitForm(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		String firstSelectedDb = (String) getRprtCachedObject(pageinfo,
				"firstSelectedDb");
		String firstCompareTarget = (String) getRprtCachedObject(pageinfo,
				"firstCompareTarget");

		String reportCxt = getReportContextAttribute(pageinfo);

		String type = request.getParameter("type");
		String target = request.getParameter("target");

		String secondSelectedDb = getSelectedDbName(pageinfo);
		setRprtCachedObject(pageinfo, "secondSelectedDb", secondSelectedDb);
		setRprtCachedObject(pageinfo, "secondCompareTarget", m_secondHost);

		ReportTableBean.clearReportCache(null, request, pageinfo
				.getServletContext());
		ReportDiffBean.clearReportCache(request, pageinfo.getServletContext());

		if (secondSelectedDb != null && firstSelectedDb != null
				&& firstCompareTarget != null && m_secondHost != null) {
			HashMap params = new HashMap(9, 1.0F);
			String url = m_consoleRoot + "/database/reports/reports";
			params.put("reportType", "reportDiffGeneral");
			params.put("firstSelectedDb", firstSelectedDb);
			params.put("secondSelectedDb", secondSelectedDb);
			params.put("firstCompareTarget", firstCompareTarget);
			params.put("secondCompareTarget", m_secondHost);
			params.put("options", "All");
			params.put("reportCxt", reportCxt);
			// Defaults of all_databases and oracle_database are used when the request omits target
			// or type.
			params.put("target", target == null ? "all_databases" : target);
			params.put("type", type == null ? "oracle_database" : type);
			url = URLUtil.getURL(url, params);
			setPageForward(pageinfo, new PageForward(url, true));
		}
	}

	/**
	 * Redirects to the list filtered by database name. A missing, empty or "%" name becomes
	 * "all_databases"; for example, " % " is trimmed to "%" and so lists all databases. getBean
	 * later uses this name in its cache key.
	 */
	public void _handleFind(PageInfo pageinfo) {
		onSubmitForm(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		String db_name = request.getParameter("list_dbname");
		String firstSelectedDb = (String) getRprtCachedObject(pageinfo,
				"firstSelectedDb");
		String type = request.getParameter("type");
		String reportCxt = getReportContextAttribute(pageinfo);

		if (db_name != null)
			db_name = db_name.trim();

		HashMap params = new HashMap(6, 1.0F);
		String url = m_consoleRoot + "/database/reports/reports";
		params.put("type", type == null ? "oracle_database" : type);
		params.put("target", request.getParameter("target"));
		params.put("reportType", request.getParameter("reportType"));
		params.put("firstSelectedDb", firstSelectedDb);
		params.put("reportCxt", reportCxt);

		if (db_name == null || db_name.length() == 0 || db_name.equals("%"))
			params.put("list_dbname", "all_databases");
		else
			params.put("list_dbname", db_name);

		url = URLUtil.getURL(url, params);
		setPageForward(pageinfo, new PageForward(url, true));
	}

	/**
	 * Takes the selected row of the first list as the first database, then redirects to
	 * second_dblist with that database and its host. Neither value is checked before it is cached,
	 * but the redirect happens only when both are non-null.
	 */
	public void _handleGotoSecond(PageInfo pageinfo) {
		onSubmitForm(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		String firstSelectedDb = getSelectedDbName(pageinfo);
		setRprtCachedObject(pageinfo, "firstSelectedDb", firstSelectedDb);
		setRprtCachedObject(pageinfo, "firstCompareTarget", m_firstHost);

		String reportCxt = getReportContextAttribute(pageinfo);

		ReportTableBean.clearReportCache(null, request, pageinfo
				.getServletContext());

		if (firstSelectedDb != null && m_firstHost != null) {
			HashMap params = new HashMap(6, 1.0F);
			String url = m_consoleRoot + "/database/reports/reports";
			params.put("type", request.getParameter("type"));
			params.put("target", request.getParameter("target"));
			params.put("reportType", "second_dblist");
			params.put("firstSelectedDb", firstSelectedDb);
			params.put("firstCompareTarget", m_firstHost);
			params.put("reportCxt", reportCxt);

			url = URLUtil.getURL(url, params);
			setPageForward(pageinfo, new PageForward(url, true));
		}
	}

	/**
	 * Returns to the first list with only type, target and reportCxt, dropping the earlier
	 * comparison parameters.
	 */
	public void _handleGotoFirst(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		onSubmitForm(pageinfo);

		String reportCxt = getReportContextAttribute(pageinfo);

		ReportTableBean.clearReportCache(null, request, pageinfo
				.getServletContext());

		HashMap params = new HashMap(4, 1.0F);
		String url = m_consoleRoot + "/database/reports/reports";
		params.put("type", request.getParameter("type"));
		params.put("target", request.getParameter("target"));
		params.put("reportType", "dblist");
		params.put("reportCxt", reportCxt);

		url = URLUtil.getURL(url, params);
		setPageForward(pageinfo, new PageForward(url, true));
	}

	/**
	 * Redirects to the same report as a rac_database restricted to one instance, reusing target as
	 * the database name. A missing instanceOption, or the literal "null", does nothing.
	 */
	public void _handleRacInstance(PageInfo pageinfo) {
		onSubmitForm(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		String instanceOption = request.getParameter("instanceOption");
		if (instanceOption == null || instanceOption.equals("null"))
			return;

		String reportType = request.getParameter("reportType");
		String databaseName = request.getParameter("target");
		HashMap params = new HashMap(4, 1.0F);
		String url = m_consoleRoot + "/database/reports/reports";
		params.put("reportType", reportType);
		params.put("type", "rac_database");
		params.put("target", databaseName);
		params.put("instance", instanceOption);
		url = URLUtil.getURL(url, params);
		setPageForward(pageinfo, new PageForward(url, true));
		return;
	}

	/**
	 * Parses reportTable:selected as a row index into the current bean's table. Column 0 gives the
	 * name, column 1 the RAC option and column 2 the host; for example, "3" reads row 3. Returns
	 * null when there is no selection or the index is not numeric. When reportType is null,
	 * neither host field changes.
	 */
	private String getSelectedDbName(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		ReportTableBean bean;
		String db_name = null;
		String i_s = request.getParameter("reportTable:selected");
		if (i_s == null || i_s.equals("null"))
			return null;

		String rpttype = request.getParameter("reportType");
		int index = -1;
		try {
			index = Integer.parseInt(i_s);
		} catch (NumberFormatException e) {
			if (s_log.isEnabledFor(Priority.DEBUG)) {
				s_log.debug("getSelectedDbName(): NumberFormatException: ");
			}
			return null;
		}
		bean = null;
		bean = (ReportTableBean) getBean(pageinfo);
		db_name = (String) bean.getReportTable().getDataAt(index, 0);
		String hostName = (String) bean.getReportTable().getDataAt(index, 2);
		if (rpttype != null) {
			if (rpttype.equals("dblist"))
				m_firstHost = hostName;
			else
				m_secondHost = hostName;
		}
		String racOption = (String) bean.getReportTable()
				.getDataAt(index, 1);
		// Caches the RAC option under the database name itself, the same key that
		// setHostNameByDbName uses.
		if (racOption != null && db_name != null) {
			setRprtCachedObject(pageinfo, db_name, racOption);
		}
		return db_name;
	}

	/**
	 * Exposes the bean and the message bundle to the page as request attributes. A reportCxt of
	 * dbCxt sets the bean flag to true and ecmCxt sets it to false; any other value leaves the
	 * flag as it was.
	 */
	protected void setRequestAttributes(PageInfo pageinfo) {
		super.setRequestAttributes(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		Object bean = getBean(pageinfo);

		if (bean == null)
			return;

		String reportCxt = getReportContextAttribute(pageinfo);

		boolean isFromDbCxt = false;
		boolean cxtSet = true;
		if ("dbCxt".equals(reportCxt))
			isFromDbCxt = true;
		else if ("ecmCxt".equals(reportCxt))
			isFromDbCxt = false;
		else
			cxtSet = false;

		if (bean instanceof ReportTableBean && cxtSet) {
			((ReportTableBean) bean).setIsFromDbContext(isFromDbCxt);
		}

		if (request != null) {
			request.setAttribute("DBConfigObject", bean);
			// Resolves the bundle class once into the static field and loads the bundle by its
			// name.
			request.setAttribute("DBConfigBundle", new BundleDataObject(
					NLSUtil
							.getBundle(
									(dbConfigCommonMsgClass == null ? (dbConfigCommonMsgClass = classForName("oracle.sysman.db.rsc.rprt.DBConfigCommonMsg"))
											: dbConfigCommonMsgClass).getName(),
									request)));
		}
	}

	/**
	 * Reads the report context from the request parameter, falling back to
	 * the request attribute, and stores it back as a request attribute.
	 */
	private static String getReportContextAttribute(PageInfo pageinfo) {
		// The attribute is stored untrimmed and possibly null. Callers always get a trimmed
		// string, with empty in place of null.
		HttpServletRequest request = pageinfo.getServletRequest();

		String reportCxt = request.getParameter("reportCxt");
		if (reportCxt == null)
			reportCxt = (String) request.getAttribute("reportCxt");
		request.setAttribute("reportCxt", reportCxt);

		reportCxt = reportCxt == null ? "" : reportCxt.trim();
		return reportCxt;
	}

	/**
	 * Reads from the session-scoped CacheManager, creating the session if needed. A null key
	 * returns null without a lookup.
	 */
	static Object getRprtCachedObject(PageInfo pageinfo, String key) {
		if (key == null)
			return null;
		else
			return ((CacheManager) ServiceUtil.getService(pageinfo
					.getServletContext(),
					"oracle.sysman.emSDK.svc.cache.CacheManager"))
					.getCachedObject(pageinfo.getServletRequest().getSession(
							true), key);
	}

	/**
	 * A null value removes the entry, so passing a missing request value clears what was stored
	 * before. A null key is ignored.
	 */
	static void setRprtCachedObject(PageInfo pageinfo, String key, Object value) {
		if (key == null)
			return;
		CacheManager cachemanager = (CacheManager) ServiceUtil.getService(
				pageinfo.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = pageinfo.getServletRequest().getSession(true);
		if (value == null)
			cachemanager.removeCachedObject(session, key);
		else
			cachemanager.setCachedObject(session, key, value,
					CACHE_EXPIRATION_TIME);
	}

	/**
	 * Passed as the expiry on every setCachedObject call in this class.
	 */
	public final static int CACHE_EXPIRATION_TIME = 0xdbba0;

	/**
	 * Filled on first use by classForName and shared across all instances.
	 */
	static Class connectionServiceClass;

	static Class dbConfigCommonMsgClass;

	/**
	 * Turns the checked ClassNotFoundException into an error, so the lazy lookups can sit inside
	 * expressions without a try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
