/*
 * Serves the four RAC cluster database sitemap pages, home, performance, administration and
 * maintenance, which the pageNum request parameter selects. getBean builds a RacDB bean the first
 * time, fully initialised for the requested page. It caches the bean with a string of the page
 * numbers already loaded, so later requests only init pages not yet in that string.
 * setRequestAttributes publishes the bean, navigation URLs, alert counts, disclosure flags and
 * performance charts into the request and session for the JSPs. prepareData adds related links,
 * and onEvent dispatches iSQL*Plus, filter, customize and show/hide events. The static
 * RacDB.m_isDBAdminOnly flag is written by getDefaultPage and isLoginRequired, and read by getBean
 * and setRequestAttributes.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.inst.SitemapController;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacChartDataSource;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.rac.util.RacHostsSVGChart;
import oracle.sysman.db.rac.util.RacLinesSVGChart;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rac.util.RacWaitsSVGChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.rac.RacDB;
import oracle.sysman.emo.rac.RacPerfChart;
import oracle.sysman.emo.smap.DBInstance;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class is the controller class for all of the Sitemap related JSPs for RAC.
 */
public class RacSitemapController extends RacBaseController 
{
	/**
	 * Logger for the "db.rac" category. Every catch block below passes its exception to
	 * RacTargetUtil.logStackTrace with this logger, and checkConfigure logs misconfiguration
	 * details and its elapsed time through it at info level.
	 */
	private static Category s_log = Category.getInstance("db.rac");

	//--- Blocks ---

	private static String SYSTAT_BLOCKS[] = { "physical reads", "session logical reads", "physical writes", "physical reads direct", "physical writes direct" };

	//--- Counts ---
	
	/**
	 * This is a static array of Sysstat counts. 
	 */
	public static String SYSTAT_COUNTS[] =
	{
		"logons cumulative",
		"user commits",
		"parse count (hard)",
		"parse count (total)",
		"user calls",
		"execute count"
	};
	
	//--- Sessions ---

	public static String SYSTAT_SESSIONS[] = { "Active Sessions", "Inactive Sessions", "All Sessions" };

	/**
	 * This method returns the page where pageNum is the request parameteter describing the page
	 * to be forwarded to. If pageNum is null, one is returned.
	 */
	public String getDefaultPage(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// A missing pageNum is treated as "1", so a bare request resolves to the page-1
		// destination chosen below.
		String pageNum = request.getParameter("pageNum");
		if (pageNum == null)
			pageNum = "1";

		String newPage = "/rac/overview";

		// dbadmin User?
		RacDB.m_isDBAdminOnly = LoginUtil.isDBAdminOnly(pageInfo);
		// These flags are static fields on RacDB, not per-request state. getBean and
		// setRequestAttributes read the values written by the most recent call of this method or
		// isLoginRequired.
		RacDB.m_isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
		// Dbadmin-only users get /rac/home instead of /rac/overview for page 1. Pages "2" to "4"
		// replace either choice, and any other value, e.g. "7", keeps the page-1 destination.
		if (RacDB.m_isDBAdminOnly) newPage = "/rac/home";

		if (pageNum.equals("2"))			
		{
			newPage = getPerformPage();
		}
		else if (pageNum.equals("3"))
		{
			newPage = getAdminPage();
		}
		else if (pageNum.equals("4"))
		{
			newPage = getSoftMaintPage();
		}
		return newPage;
	}

	/**
	 * This method returns the URL for the composite Management Page.
	 */
	public String getCompPage() { return "/rac/comp"; };

	/**
	 * This method returns the URL for the Performance Page.
	 */
	public String getPerformPage() { return "/rac/perform"; }

	/**
	 * This method returns the Administration page URL for the Sitemap.
	 */
	public String getAdminPage() { return "/rac/admin"; }

	/**
	 * This method returns the URL for the "Software & Maintenance" Sitemap page.
	 */
	public String getSoftMaintPage() { return "/rac/softMaint"; }

	/**
	 * This will return the class object for RacDB.  This will load the class
	 * first time through and cache it for subsequent use.
	 */
	public Class getBeanClass(PageInfo pageInfo) 
	{ 
		// Loads the RacDB Class once and keeps it in the static racDBClass. getBean calls
		// newInstance() on it, and a missing class surfaces as NoClassDefFoundError from
		// classForName.
		return (racDBClass == null) ? racDBClass = classForName("oracle.sysman.emo.rac.RacDB") : racDBClass; 
	}

	protected String getDefaultBeanName(PageInfo pageInfo)
	{
		// getBean stores a newly created bean in the session under this name, and
		// setRequestAttributes exposes the bean in the request under it.
		return "racDBBean";
	}

	protected void resetBean(PageInfo pageInfo)
	{
		// Clearing both the bean and its loaded-pages string makes the next getBean call create a
		// new bean with a full init, instead of an incremental init of the cached one.
		setCachedObject(pageInfo, getCacheName(pageInfo), null);
		setCachedObject(pageInfo, getSecondCacheName(pageInfo), null);
	}

	/**
	 * Returns the cache name under which the already loaded page numbers are kept.
	 */
	protected String getSecondCacheName(PageInfo pageInfo)
	{
		// The value cached under this name is a string of the page digits already loaded into the
		// cached bean, e.g. "13" after pages 1 and 3. getBean searches it with indexOf to decide
		// whether another init is needed.
		return getCacheName(pageInfo) + "_pageNum";
	}

	/**
	 * Returns the cached RacDB bean, or loads it if none is cached.
	 */
	protected Object getDatabaseBean(PageInfo pageInfo)
	{
		// Returns the cached bean when there is one, so repeated calls in one request do not
		// reload. Otherwise getBean runs, and its result can be null if bean creation failed.
		RacDB racDB = (RacDB)getCachedObject( pageInfo, getCacheName(pageInfo) );
		if (racDB == null)
			return (RacDB)getBean(pageInfo);
		else
			return racDB;
	}

	/**
	 * Initialize request parameters for the Home Refresh page.
	 */
	 protected void setupHomeRefreshChoices(PageInfo pageInfo)
	 {
		HttpServletRequest request = pageInfo.getServletRequest();

		// Setup Refresh Drop-Down Box with current value.
		String refreshHome = request.getParameter("refreshHome");
		// On a first visit there is no refreshHome parameter, so "RT_60" is preselected with auto
		// refresh on. setRequestAttributes later reads refreshHomeSelected back to build
		// RacHomeRefreshURL.
		if(refreshHome == null) {
			request.setAttribute("refreshHomeSelected", "RT_60");
			request.setAttribute("autoHomeRefresh", "true");
		}
		else 
		{
			request.setAttribute("refreshHomeSelected", refreshHome);
			// Only "RT_MAN" turns auto refresh off. Any other submitted value, including an
			// unrecognised one, is echoed as selected and leaves autoHomeRefresh "true".
			request.setAttribute("autoHomeRefresh", (refreshHome.equals("RT_MAN") ? "false" : "true"));
		}
	 }

	/**
	 * Create the request attributes needed, and pageForward as necessary.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		// Call the super.setRequestAttributes() passing in the pageInfo.
		super.setRequestAttributes(pageInfo);

		// getSession(true) creates a session when none exists. This method writes cancelURL, the
		// disclosure flags, SVG charts and hasPrivs into it.
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession( true );

		// Load the message bundle
		request.setAttribute(
			"DBObjectMsgBundle", 
			new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request))
		);

		//Get an instance of the Bean
		RacDB bean = (RacDB) getDatabaseBean(pageInfo);
		// The same bean is published as "racDBBean", "defaultBean" and, below, "jobParentBean", so
		// JSP fragments that use any of these names see one object.
		request.setAttribute( getDefaultBeanName(pageInfo), bean);
		request.setAttribute("defaultBean", bean);

		setRefreshRequest(pageInfo);

		// Defaults to "1" as in getDefaultPage. This value decides which of the page-specific
		// blocks below run.
		String pageNum = request.getParameter("pageNum");			
		if (pageNum == null)
			pageNum = "1";

		request.setAttribute( "DbScope", new Boolean(true) );
		request.setAttribute( "InstScope", new Boolean(false) );
		request.setAttribute( "RacDbScope", new Boolean(true) );		
		// repositoryMode is the inverse of the dbadmin-only check. It asks LoginUtil again instead
		// of reading the static RacDB.m_isDBAdminOnly.
		request.setAttribute( "repositoryMode", new Boolean(!LoginUtil.isDBAdminOnly(pageInfo)));
		request.setAttribute( "embeddedDBMode", new Boolean(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())));
		boolean isEnterprise = EMServletUtil.isEnterpriseMode(pageInfo.getServletContext());
		request.setAttribute( "enterpriseMode", new Boolean(isEnterprise));

		setLoggedInUserNameInRequest(pageInfo);
		
		request.setAttribute("jobParentBean", bean);
		
		if (pageNum.equals("1"))
		{
			setupHomeRefreshChoices(pageInfo);
			// Reloads page 1 through doLoad, keeping target, type and the refresh choice.
			// setupHomeRefreshChoices must run just before this so the refreshHomeSelected
			// attribute exists to encode.
			request.setAttribute("RacHomeRefreshURL",	
				request.getContextPath() + "/console/rac/racSitemap?event=doLoad&pageNum=1" 
				+ "&target=" + URLUtil.encode(request.getParameter("target")) + "&type=" + URLUtil.encode(request.getParameter("type"))
				+ "&refreshHome=" + URLUtil.encode((String)request.getAttribute("refreshHomeSelected")));
				
			// Sets the RacPerfChart object in the request.
			request.setAttribute("perfChart", new RacPerfChart( bean, pageInfo ));

			// An error message recorded by the bean during init is wrapped in an ErrorBean, so the
			// home page shows it instead of failing.
			if (bean.getErrorMsg() != null)
				setErrorBean(request, new ErrorBean(request.getLocale(), new Exception(bean.getErrorMsg())));				

			if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
			{
				setDbmsJobsStatusWarning(pageInfo, bean.getTargetName(), bean.getTargetType(), bean.getDBMSJobStatusReady());
			}
		}
		
		request.setAttribute( "isqlplusConfLink", 
					request.getContextPath() + "/console/rac/racSitemap?event=isqlplusConf"
					+ getTargetInfoForLink( pageInfo ) );
		request.setAttribute( "isRacInstance", new Boolean(false));

		// Parameters for the performance page: pageNum is fixed at "2", rateType defaults to "0",
		// and refreshChoice falls back to "RT_15" when it is absent or is the literal text "null".
		Hashtable performParams = new Hashtable();
		performParams.put("target",bean.getTargetName());
		performParams.put("type",bean.getTargetType());
		performParams.put("pageNum","2");
		String rateType = request.getParameter("rateType");
		if (rateType == null)
			rateType = "0";
		performParams.put("rateType", rateType);
		String refreshChoice = request.getParameter("refreshChoice");
		if(refreshChoice!= null && !refreshChoice.equals("null"))
			performParams.put("refreshChoice",request.getParameter("refreshChoice"));
		else
			performParams.put("refreshChoice","RT_15");	
		performParams.put("event","doLoad");
		// healthDest and performPageURL are built from the same table, so they are equal.
		// performPageURL is later given to TimeUtil on page 2.
		request.setAttribute( "healthDest", URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap", performParams) );
		String performPageURL = URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap", performParams);

		// racParams is a single table changed between getURL calls. Each put overwrites pageNum,
		// so each URL gets the page value current at that moment, and reordering these lines
		// changes which page each destination points to.
		Hashtable racParams = new Hashtable();
		racParams.put("target", bean.getTargetName());
		racParams.put("type",bean.getTargetType());
		racParams.put("pageNum","3");
		request.setAttribute("adminDest", URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap", racParams) );
		// compDest is the current request URI as is, not a racSitemap URL with its own pageNum.
		request.setAttribute("compDest",request.getRequestURI());
		racParams.put("pageNum","4");
		request.setAttribute("softMaintDest", URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap",racParams) );
		// sitemap destination, already have target and type
		racParams.put("pageNum","1");
		request.setAttribute("sitemapDest", URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap",racParams) );

		// Used when creating the Cancel URL on each page
		racParams.put("pageNum", pageNum);
		racParams.put("event", "doLoad");
		String cancelURL = URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap",racParams);
		session.setAttribute( "cancelURL", cancelURL );

		//This uri is needed by TimeUtil
		String uri = URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap",racParams);
		racParams.put("pageNum","3");
		//This uri is needed by TimeUtil
		String adminURI = URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap",racParams);
		racParams.put("pageNum","4");
		//This uri is needed by TimeUtil
		String maintURI = URLUtil.getURL(request.getContextPath()+"/console/rac/racSitemap",racParams);

		// Give the composite data source access to the ServletContext & ServletRequest.
		bean.getRacCompDataSource().setServletContext(pageInfo.getServletContext());
		bean.getRacCompDataSource().setServletRequest(request);
		
		// Dbadmin-only users skip the change-state results, status flags, alert counts and patch
		// warning. Instead they get isDBAdminOnly and a connection descriptor that RacTargetUtil
		// builds from the target name.
		if (RacDB.m_isDBAdminOnly)
		{	
			if (pageNum.equals("1"))
			{
				Help.setHelpTopic(request, "rac_cs_database_standalone_home_page");
			}
			request.setAttribute("isDBAdminOnly", "true");
			request.setAttribute("descriptor", RacTargetUtil.getConnectionString(pageInfo, bean.getTargetName()));
		}
		else
		{
			// Shows, on one render only, a start or shutdown result message left in the session
			// (see setChangeStateResults).
			setChangeStateResults(pageInfo, bean.getTargetName(), bean.getTargetType());
			
			if (pageNum.equals("1"))
			{
				Help.setHelpTopic(request, "rac_cs_database_home_page");
				TimeUtil.setLatestFromTarget(request, bean.getLastUpdatedTime(), uri);

				// The Data Guard, backup and interconnect flags are set only when the bean says
				// they apply; otherwise those attributes stay unset.
				if (bean.getShowDGStatus())
					request.setAttribute( "dgStatusFlag", getImagePath(pageInfo, bean.getDGStatus()) );
				if (bean.getShowBackup())
					request.setAttribute( "backupStatusFlag", getImagePath(pageInfo, bean.getBackupStatus()) );
				
				if(bean.getInstanceVersion_gte10gR2())
					request.setAttribute("intrconnFlag", getImagePath(pageInfo, bean.getRacIntrconnSeverity()));
	
				Hashtable params = new Hashtable();
				params.put("pageType", "byDay");
				params.put("type", bean.getTargetType());
				params.put("target", bean.getTargetName());
				Hashtable eventParam = new Hashtable();
				eventParam.put("event","doLoad");
				// The availability link opens the availability overview for this target by day,
				// with event doLoad.
				request.setAttribute( "availDest", PageUtil.getDestination("/console/monitoring/availOverview", params, eventParam) );
			
				setChangeStateButtonLabel(pageInfo);

				// 25 is the critical severity, 20 the warning severity
				int alertCriticalCount = bean.getRacAlertsDataSource().getSeverityCount(25);
				// The two counts drive both the boolean flags and the displayed numbers. For
				// example, 0 critical and 2 warnings gives hasAlertCritical "false",
				// hasAlertWarning "true" and alertWarningCount "2".
				int alertWarningCount = bean.getRacAlertsDataSource().getSeverityCount(20);
				request.setAttribute("hasAlertWarning", ((0 != alertWarningCount)  ? "true" : "false"));
				request.setAttribute("hasAlertCritical", ((0 != alertCriticalCount) ? "true" : "false"));
				request.setAttribute("warningImage", getImagePath(pageInfo, DBInstance.getSeverityImage(20)));
				request.setAttribute("criticalImage", getImagePath(pageInfo, DBInstance.getSeverityImage(25)));
				request.setAttribute("alertCriticalCount", String.valueOf(alertCriticalCount));
				request.setAttribute("alertWarningCount", String.valueOf(alertWarningCount));
				// Alert links for critical and warning alerts
				HashMap alertLinkParams = new HashMap();
				alertLinkParams.put("target", bean.getTargetName());
				alertLinkParams.put("type", bean.getTargetType());
				alertLinkParams.put("memberStatus", "true");
				alertLinkParams.put("timePeriod", "current");
				alertLinkParams.put("alertType","critical");
				ServletContext servletCtx = pageInfo.getServletContext();
				request.setAttribute( "alertCriticalLink", IntegrationManager.getPageURL(servletCtx, request, "ALERT_DETAILS", alertLinkParams) );
				alertLinkParams.put("alertType","warning");
				request.setAttribute( "alertWarningLink", IntegrationManager.getPageURL(servletCtx, request, "ALERT_DETAILS", alertLinkParams) );					
				SitemapController.setOverviewPage(pageInfo,bean);
				// Initialize rac alerts
				bean.getRacAlertsDataSource().setServletContext(pageInfo.getServletContext());
				// Both alert data sources receive the servlet context, the request and the client
				// locale before the page renders them.
				bean.getRacAlertsDataSource().setServletRequest(request);
				
				// Set the client locale of the request
				bean.getRacAlertsDataSource().setLocale(NLSUtil.getClientLocale(request));

				// Initialize rac related alerts
				bean.getRacRelatedAlertsDataSource().setServletContext(pageInfo.getServletContext());
				bean.getRacRelatedAlertsDataSource().setServletRequest(request);
				
				// Set the client locale of the request
				bean.getRacRelatedAlertsDataSource().setLocale(NLSUtil.getClientLocale(request));

				// The disclosure state of the two alert tables lives in the session. On a first
				// visit the alerts table is shown (TRUE) and related alerts are hidden (FALSE).
				// The show and hide events in onEvent overwrite these values.
				Object alertsObj = session.getAttribute( "RACdiscloseHideShowAlertsTableHeader" );
				Object relAlertsObj = session.getAttribute( "RACdiscloseHideShowRelatedAlertsTableHeader" );
				if ( alertsObj == null ) {
					session.setAttribute( "RACdiscloseHideShowAlertsTableHeader", Boolean.TRUE );
				}
				else {
					session.setAttribute( "RACdiscloseHideShowAlertsTableHeader", (Boolean)alertsObj );
				}
				if ( relAlertsObj == null ) {
					session.setAttribute( "RACdiscloseHideShowRelatedAlertsTableHeader", Boolean.FALSE );
				}
				else {
					session.setAttribute( "RACdiscloseHideShowRelatedAlertsTableHeader", (Boolean)relAlertsObj );
				}

				// The composite data source is given the context and request again here, as
				// already done before the dbadmin branch.
				bean.getRacCompDataSource().setServletContext(pageInfo.getServletContext());
				bean.getRacCompDataSource().setServletRequest(request);

				// Outside enterprise mode, an inventory bean registered as "default" is built for
				// this composite target. It produces the critical patch warning shown as EcmPatch.
				if (!isEnterprise) 
				{
					EcmInvBean ecmBean = new EcmInvBean();
					ecmBean.register("default");
					ecmBean.setFormName("alertsForm");
					ecmBean.setCompositeTargetName(bean.getTargetName());
					ecmBean.setCompositeTargetType(bean.getTargetType());
					// Create the table for display 
					ecmBean.createInventoryTable(pageInfo);					
					request.setAttribute("EcmPatch", ecmBean.getCriticalPatchWarning(pageInfo));					
				}
			}	
		}

		// Performance page. Everything from creating the chart data source onward is in one try
		// block, so an exception is logged and the page renders with the attributes set so far.
		// The monitoring links are still added after it.
		if (pageNum.equals("2"))
		{	
			Help.setHelpTopic(request, "rac_cs_database_performance_page");
			TimeUtil.setLatestFromTarget(request, bean.getLastUpdatedTime(), performPageURL);

			// Two bundles are used: instance-level DBMsg and RAC-level RacCommonMsg. Each class is
			// looked up once through the static caches.
			ResourceBundle commBundle = 
					NLSUtil.getBundle(((dbMsgClass == null) ? 
							(dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
			ResourceBundle racCommBundle = 
					NLSUtil.getBundle(((racCommonMsgClass == null) ? 
							(racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
					
			// **********Create refresh url 
			StringBuffer refreshURL = new StringBuffer();
			// The refresh URL repeats target and type from the request. It adds rateType and
			// refreshChoice only when the request carried them, so defaults are not written into
			// it.
			refreshURL.append(request.getContextPath());
			refreshURL.append("/console/rac/racSitemap?");
			refreshURL.append("pageNum=2&target=");
			refreshURL.append(URLUtil.encode(request.getParameter("target")));
			refreshURL.append("&type=");
			refreshURL.append(URLUtil.encode(request.getParameter("type")));
			refreshURL.append("&event=doLoad");

			if (request.getParameter("rateType") != null)
			{
				refreshURL.append("&rateType=");
				refreshURL.append(URLUtil.encode(request.getParameter("rateType")));
			}

			if (request.getParameter("refreshChoice") != null)
			{
				refreshURL.append("&refreshChoice=");
				refreshURL.append(URLUtil.encode(request.getParameter("refreshChoice")));
			}
			request.setAttribute( "perfRefreshURL", refreshURL.toString() );
			
			RacChartDataSource racThroughputDS;

			// ********** Throughput **********			
			String hostChartKey = "";
			// performCharts collects the session keys of the SVG charts. hostChartKey stays empty
			// when no host chart is built, e.g. for dbadmin-only users.
			String performCharts = "";
			RacLinesSVGChart racCCCTimeSVGChart = null;
			RacWaitsSVGChart racWaitSVGChart = null;
			RacLinesSVGChart racCountsSVGChart = null;
			RacLinesSVGChart racBlocksSVGChart = null;
			
			// When current up instances are reported, this becomes " (text) " with the formatted
			// CURRENT_UP_INSTANCES message, and it is appended to each chart header.
			String upInstLabel = "";

			try {
				racThroughputDS =  new RacChartDataSource(bean.getTargetName(), bean.getTargetType(), pageInfo);
				// Set the same locale passed via the request
				racThroughputDS.setLocale(NLSUtil.getClientLocale(request));
				
				// Set up the statPerSec/statPerTran checkbox values
				String statRateType = request.getParameter("rateType");
				// Maps the rate type: missing, "0" or "null" becomes "statPerSec", "1" becomes
				// "statPerTran", and any other value passes through unchanged before the bean
				// stores it.
				if (statRateType == null || statRateType.equals("0") || statRateType.equals("null"))
					statRateType = "statPerSec";
				else if ((statRateType != null) && (statRateType.equals("1")))
					statRateType = "statPerTran";
				bean.setRacRateType(statRateType);
												
				racThroughputDS.setOnSitemap(true);
				// The SVG path builds chart objects that are later stored in the session by key.
				// The other path puts chart data sources, image maps, headers and units into the
				// request.
				if( usingSVG( pageInfo ) )
				{
					racCountsSVGChart = racThroughputDS
						.getThruputSVGChart( pageInfo.getServletContext(), request, statRateType, "count" );
					// checkConfigure sets needConfigure and, on a mismatch, a warning message box.
					// The SVG path calls it after building the counts chart; the other path calls
					// it after the counts data source but before the charts are published.
					checkConfigure(pageInfo, racThroughputDS, bean);
					if (racThroughputDS.getCurrentUpInsts() != null)
					{
						upInstLabel = " (" + 
								MessageFormat.format( racCommBundle.getString( "CURRENT_UP_INSTANCES" ), racThroughputDS.getCurrentUpInsts() ) +
								") ";
					}
					
					racBlocksSVGChart = racThroughputDS
						.getThruputSVGChart( pageInfo.getServletContext(), request, statRateType, "block" );
					racWaitSVGChart = racThroughputDS
						.getWaitsSVGChart( pageInfo.getServletContext(), request );			
					racCCCTimeSVGChart = racThroughputDS
						.getCoherencySVGChart( pageInfo.getServletContext(), request, "5" );			
				}
				else
				{
					SimpleChartDataSource racCountChartDS = racThroughputDS.getThruputDataSource(statRateType, "count");
					
					if (racThroughputDS.getCurrentUpInsts() != null)
					{
						upInstLabel = " (" + 
								MessageFormat.format( racCommBundle.getString( "CURRENT_UP_INSTANCES" ), racThroughputDS.getCurrentUpInsts() ) +
								") ";
					}
		
					checkConfigure(pageInfo, racThroughputDS, bean);
		
					request.setAttribute("countthroughPutChart", racCountChartDS);
		
					request.setAttribute("countthroughputImageMap",
							racThroughputDS.getThruputImgMapDataSource(pageInfo.getServletContext(), 
									request, "count", statRateType));

					request.setAttribute("dbThroughputHeader", ( racCommBundle.getString( "DB_THROUGHPUT" ) ) + upInstLabel);
					SimpleChartDataSource racBlockChartDS = racThroughputDS.getThruputDataSource(statRateType, "block");
								
					request.setAttribute("blockthroughPutChart", racBlockChartDS);
					
					request.setAttribute("blockthroughputImageMap",
							racThroughputDS.getThruputImgMapDataSource(pageInfo.getServletContext(), 
							request, "block", statRateType));
					
					// The throughput unit follows the rate type: per second for statPerSec,
					// otherwise per transaction.
					if (statRateType.equals("statPerSec"))
						request.setAttribute("throughputUnit", commBundle.getString("SP_PER_SECOND"));
					else
						request.setAttribute("throughputUnit", commBundle.getString("SP_PER_TRANSACTION"));
					
					
					// ********** Wait Chart **********				
					SimpleChartDataSource racWaitsChartDS = racThroughputDS.getWaitDataSource();
		
				
					request.setAttribute("waitChart", racWaitsChartDS);
					
					request.setAttribute("waitImageMap",
							racThroughputDS.getWaitImgMapDataSource(pageInfo.getServletContext(), request));
					request.setAttribute("waitYLabel", commBundle.getString("ACTIVE_SESSIONS"));
							
					// The bean's m_waitsGifMaxValue is taken from the data source's maximum CPU
					// value.
					bean.m_waitsGifMaxValue = racThroughputDS.getMaxCpu();
					
					request.setAttribute("waitHeader",
					( commBundle.getString( "AVERAGE_ACTIVE_SESSIONS" ) ) + upInstLabel);
			
					// ********** CCC Time **********			
					
					SimpleChartDataSource racCCCTimeDS = racThroughputDS.getCoherencyDataSource("5");
					
					request.setAttribute("cccTimeChart", racCCCTimeDS);
					request.setAttribute("cccTimeImageMap",
							racThroughputDS.getCoherencyImgMapDataSource(pageInfo.getServletContext(), pageInfo.getServletRequest(), "5"));
					request.setAttribute("cccTimeUnit", racCommBundle.getString("MS_UNIT"));
			
					request.setAttribute("cccTimeHeader",
					( racCommBundle.getString( "TIME_HEADER" ) ) + upInstLabel);				
				}
				
				// showCustomize is set to FALSE on every performance render that reaches this
				// line.
				request.setAttribute("showCustomize", Boolean.FALSE);

				
				// ********** Load, User Calls and Sessions **********	
				
				if (!RacDB.m_isDBAdminOnly)
				{
					// The host load chart is built only for repository users. 10gR2 and later use
					// the "ROLLUP" entry, older versions the "cpuLoad" entry. The Y-axis title is
					// runnable processes when the data source has load data, otherwise percent.
					if( !usingSVG( pageInfo ) )
					{
						if(bean.getInstanceVersion_gte10gR2())
						{
							SimpleChartDataSource racHostMetricChartDS = (SimpleChartDataSource) racThroughputDS.getRollUpInstsDataSource().get("ROLLUP");
		
							request.setAttribute("cpuLoadhostMetricTitle", (racThroughputDS.hasLoad()) ? commBundle.getString("RUNNABLE_PROCESSES") : commBundle.getString("PERCENT"));
							request.setAttribute("cpuLoadhostMetricChart", racHostMetricChartDS);
		
							request.setAttribute("hostImageMap",
											racThroughputDS.getRollUpInstsImgMapDataSource(pageInfo.getServletContext(), request));
				
							request.setAttribute("runQueueHeader", racCommBundle.getString("HOSTS_LOAD_AVERAGE_R2"));			
							// Set CPU Usage
							if (racThroughputDS.getActiveInsts() != 0)
							{
								// averageCpu is published only when the active instance count is
								// non-zero and load data exists. It is the maximum CPU value
								// divided by the active instance count.
								if (racThroughputDS.hasLoad())
								{
									request.setAttribute("averageCpu", String.valueOf(racThroughputDS.getMaxCpu()/racThroughputDS.getActiveInsts()));
								}
							}	
						}
						else
						{
							SimpleChartDataSource racHostMetricChartDS = (SimpleChartDataSource) racThroughputDS.getInstsDataSource().get("cpuLoad");
		
							request.setAttribute("cpuLoadhostMetricTitle", (racThroughputDS.hasLoad()) ? commBundle.getString("RUNNABLE_PROCESSES") : commBundle.getString("PERCENT"));
							request.setAttribute("cpuLoadhostMetricChart", racHostMetricChartDS);
		
							request.setAttribute("hostImageMap",
											racThroughputDS.getInstsHostImgMapDataSource(pageInfo.getServletContext(), request));
				
							request.setAttribute("runQueueHeader", racCommBundle.getString("HOSTS_LOAD_AVERAGE"));			
						}
					}
					else /* SVG SUPPORT PATH */
					{
						if(bean.getInstanceVersion_gte10gR2())
						{
							// The SVG host chart is stored in the session under its own key, and
							// that key is kept in hostChartKey so it leads the performCharts list.
							RacHostsSVGChart chart = (RacHostsSVGChart)racThroughputDS.getRollUpInstsSVGChart(pageInfo.getServletContext(), request).get("ROLLUP");
							chart.setHostChartType( "ROLLUP" );
							chart.setChartName( "runQueueChart" );
							chart.setChartHeader( racCommBundle.getString("HOSTS_LOAD_AVERAGE_R2"));
							chart.setYAxisTitle( (racThroughputDS.hasLoad()) ? commBundle.getString("RUNNABLE_PROCESSES") : commBundle.getString("PERCENT") );
							
							hostChartKey = chart.getKey();
							session.setAttribute( chart.getKey(), chart );
						}
						else
						{
							RacHostsSVGChart chart = (RacHostsSVGChart)racThroughputDS.getInstsSVGChart(pageInfo.getServletContext(), request).get("cpuLoad");
							chart.setChartName( "runQueueChart" );
							chart.setChartHeader( racCommBundle.getString("HOSTS_LOAD_AVERAGE"));
							chart.setYAxisTitle( (racThroughputDS.hasLoad()) ? commBundle.getString("RUNNABLE_PROCESSES") : commBundle.getString("PERCENT") );
							
							hostChartKey = chart.getKey();
							session.setAttribute( chart.getKey(), chart );
						}
					}
				}				
				
				// Uses the four SVG charts created in the first SVG block. Both blocks test
				// usingSVG, so if chart creation above threw, control has already left for the
				// catch.
				if( usingSVG( pageInfo ) )
				{
					racCCCTimeSVGChart.setChartName( "coherencyChart" );
					racCCCTimeSVGChart.setChartHeader( ( racCommBundle.getString( "TIME_HEADER" ) ) + upInstLabel );
					racCCCTimeSVGChart.setYAxisTitle( ( racCommBundle.getString( "MS_UNIT" ) ) );
					
					// Keys are joined in this order: host, coherency, waits, counts, blocks. Each
					// chart is stored in the session under the same key that goes into the list.
					performCharts = hostChartKey + "," + racCCCTimeSVGChart.getKey();
					session.setAttribute(  racCCCTimeSVGChart.getKey(), racCCCTimeSVGChart );
					
					racWaitSVGChart.setChartName( "serviceTimeChart" );
					racWaitSVGChart.setChartHeader( ( commBundle.getString( "AVERAGE_ACTIVE_SESSIONS" ) ) + upInstLabel);
					racWaitSVGChart.setYAxisTitle( ( commBundle.getString( "ACTIVE_SESSIONS" ) ) );
					
					performCharts += "," + racWaitSVGChart.getKey();
					session.setAttribute(  racWaitSVGChart.getKey(), racWaitSVGChart );
					
					racCountsSVGChart.setChartName( "countthroughPutChart" );
					racCountsSVGChart.setChartHeader( ( racCommBundle.getString( "DB_THROUGHPUT" ) ) + upInstLabel );
					
					performCharts += "," + racCountsSVGChart.getKey();
					session.setAttribute(  racCountsSVGChart.getKey(), racCountsSVGChart );
					
					racBlocksSVGChart.setChartName( "blockthroughPutChart" );
					
					performCharts += "," + racBlocksSVGChart.getKey();
					session.setAttribute(  racBlocksSVGChart.getKey(), racBlocksSVGChart );
					
					request.setAttribute( "performCharts", performCharts );
				}
			}
			catch (Exception e) {
				String error = "ERROR in RacSitemapController.setRequestAttributes(): " + e.toString();
				RacTargetUtil.logStackTrace(s_log, error, e);			
			}

			// Runs for page 2 whether or not the try block completed.
			setupMonitoringLinks(pageInfo, bean, null);
		}
		else if (pageNum.equals("3"))
		{
			SitemapController.setAdminPage(pageInfo, bean);
			
			// The high availability section is shown only to repository users whose instance is
			// version 10 or later.
			request.setAttribute( "showHighAvail", new Boolean(!LoginUtil.isDBAdminOnly(pageInfo) && bean.getInstanceVersion_gte10()));			
			Help.setHelpTopic(request, "rac_cs_database_administration_page");
			TimeUtil.setLatestFromTarget(request, bean.getLastUpdatedTime(), adminURI);
				
			// The backup links are only displayed when hasPrivs is "true".
			session.setAttribute("hasPrivs", "true");
		}
		else if (pageNum.equals("4"))
		{
			Help.setHelpTopic(request, "rac_cs_database_maintenance_page");
			TimeUtil.setLatestFromTarget(request, bean.getLastUpdatedTime(), maintURI);
			
			// Maintenance page. Maintenance attributes are filled only for repository users;
			// dbadmin-only users get just the help topic and the last-updated time.
			if (!RacDB.m_isDBAdminOnly)
			{
				SitemapController.setMaintenancePage(pageInfo, bean);
			}
		}
		String _eTool = request.getParameter("event");
		// iSQL*Plus events replace whatever help topic the page blocks chose, because this check
		// runs last.
		if (_eTool != null && (_eTool.equals("isqlplusLaunch") || _eTool.equals("isqlplusConf")))
		{
			Help.setHelpTopic(request, "oemdba_consens_isql_plus_error_page");
		}	
	}

	/** 
	 * This will goto the page number specified in the request which is the current index of the datasource
	 */
	protected void onGoto(PageInfo pageInfo)  throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		try
		{		
			// Both source and value must be present and non-empty; otherwise the request changes
			// nothing.
			String source = request.getParameter("source");
			if ( (source != null) && !source.equals("") )
			{
				String s = request.getParameter("value");
				if ( (s != null) && !s.equals("") )
				{
					// value is one-based and setIndexOfFirstVisibleRow is zero-based, so "11"
					// gives index 10. A non-numeric value throws NumberFormatException, which the
					// catch logs. A source name not listed below is ignored.
					int iVal = Integer.parseInt(s)-1;
					if ( source.equals("racAlertsDataSource") )
						((RacDB)getDatabaseBean(pageInfo)).getRacAlertsDataSource().setIndexOfFirstVisibleRow(iVal);
					else if ( source.equals("racRelatedAlertsDataSource") )
						((RacDB)getDatabaseBean(pageInfo)).getRacRelatedAlertsDataSource().setIndexOfFirstVisibleRow(iVal);
					else if ( source.equals("racCompDataSource") )
						((RacDB)getDatabaseBean(pageInfo)).getRacCompDataSource().setIndexOfFirstVisibleRow(iVal);
					else if ( source.equals("racInstDataSource") )
						((RacDB)getDatabaseBean(pageInfo)).getRacInstDataSource().setIndexOfFirstVisibleRow(iVal);					
				}
			}
		}
		catch( Exception e )
		{
			String error = "Exception in RacSitemapController.onGoto: " + e.toString();
			RacTargetUtil.logStackTrace(s_log, error, e);			
		}							
	}
	
	/**
	 * This method gets the RacDB object From the MidTier depending on which page we are on.
	 */
	protected Object getBean(PageInfo pageInfo)
	{		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession( true );					
		
		// tnsName stays "" unless the session holds a login bean for this exact target and type,
		// stored under "loginBean" + target + type.
		String tnsName = "";
		
		if (session != null)
		{
			String curTarget = request.getParameter("target");
			String curType = request.getParameter("type");
			LoginBean loginBean =
						(LoginBean)session.getAttribute("loginBean" + curTarget + curType);
					
			if (loginBean != null)
				tnsName = loginBean.getConnectString();
		}	
		
		// A pageNum that does not parse is logged, and page 1 is used.
		String newPageNum = request.getParameter("pageNum");
		int pageNum = 1;
		String cachedPageNum = (String) getCachedObject(pageInfo, getSecondCacheName(pageInfo));
		try
		{
			if (newPageNum != null)
				pageNum = Integer.parseInt(newPageNum);
		}
		catch (Exception e)
		{
			String error = "ERROR in RacSitemapController.getBean(): " + e.toString();
			RacTargetUtil.logStackTrace(s_log, error, e);			
		}

		// When nothing is cached yet, the loaded-pages string starts as the requested page number.
		if (cachedPageNum == null)
			cachedPageNum = String.valueOf( pageNum );

		EMConnection emConn;

		// Dbadmin-only mode uses getEMConnection; repository mode uses getRepConnection. The same
		// connection serves both the full and the incremental init.
		if (RacDB.m_isDBAdminOnly)
		{
			emConn = getEMConnection(pageInfo);
		}
		else
		{
			emConn = getRepConnection(pageInfo);
		}

		// With no cached bean, a new one is created and fully initialised (third init argument
		// true). A cached bean gets an incremental init only for a page it has not loaded yet.
		RacDB bean = (RacDB) getCachedObject( pageInfo, getCacheName(pageInfo) );
		if (bean == null)
		{
			try {
				
				if (RacDB.m_isDBAdminOnly)
				{
					// Both branches create and initialise the bean the same way. A failure leaves
					// bean null, which is logged and returned as null at the end.
					bean = (RacDB) getBeanClass(pageInfo).newInstance();
					setBeanProperties(pageInfo, bean);
					bean.init(emConn, pageNum, true);
				}
				else
				{
					bean = (RacDB) getBeanClass(pageInfo).newInstance();
					setBeanProperties(pageInfo, bean);	
					bean.init(emConn, pageNum, true);
				}
			}
			catch (Exception e)
			{
				String error = "ERROR in RacSitemapController.getBean(): " + e.toString();
				RacTargetUtil.logStackTrace(s_log, error, e);			
			}

			if (bean != null)
			{
				// The new bean is stored in the session under racDBBean and given the connect
				// string found in the login bean.
				session.setAttribute( getDefaultBeanName(pageInfo), bean);
				bean.setTnsAddress(tnsName);
			}

			// iSQL*Plus props	
			if (bean != null)
			{
				// isIsqlplusInit guards this block, so the iSQL*Plus settings are computed only
				// until a branch below marks the bean initialised.
				if (!bean.isIsqlplusInit())
				{
					ServletContext ctx = pageInfo.getServletContext();
					bean.setIsqlplusURL( EMServletUtil.getIsqlplusURL(ctx) );
					bean.setIsqlplusDBAURL( EMServletUtil.getIsqlplusDBAURL(ctx) );
					String url = request.getRequestURL().toString();
					// A request URL starting with "https" switches the bean to secure mode; a
					// plain http request leaves that flag untouched.
					if (url.startsWith("https"))
					{
						bean.setEMSecureMode(true);
					}
					// Set stand alone/multiuser
					if (EMServletUtil.isEmbeddedDBConsoleMode(ctx))
					{
						// In embedded mode the iSQL*Plus user comes from the OSSO login, and the
						// connect ID comes from the configured repository connect descriptor
						// property.
						bean.setIsqlplusUser( OSSOLogin.getLogonUsername(request) );
						bean.setIsqlplusConnectID(
						ConfigManager.getInstance(ctx).getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor"));
                              
						bean.setIsqlplusInit(true);
					}
					else // Multiuser mode
					{
						// In multiuser mode the session login bean is used when present. Otherwise
						// a temporary LoginBean is built, RacTargetUtil sets its RAC address, and
						// only its descriptor is taken; the iSQL*Plus user is left unset on that
						// path.
						String targetName = bean.getTargetName();
						String type = bean.getTargetType();
						
						LoginBean loginBean = (LoginBean)session.getAttribute("loginBean" + targetName + type);
						if (loginBean != null)
						{
							bean.setIsqlplusUser(loginBean.getUserName());
							bean.setIsqlplusConnectID(loginBean.getMetaConnection().getDescriptor(targetName, true));
							bean.setIsqlplusInit(true);							
						}
						else 
						{
							// Set user/tnsname 
							LoginBean loginBeanTmp = new LoginBean(pageInfo, targetName, bean.getTargetType());
							if (loginBeanTmp != null)
							{
								// we need to send the actual targetType i.e cluster or crs here
								RacTargetUtil.setRacAddress(pageInfo, targetName, bean.getTargetType(), loginBeanTmp.getMetaConnection());
								bean.setIsqlplusConnectID(loginBeanTmp.getMetaConnection().getDescriptor(targetName, true));
								bean.setIsqlplusInit(true);
							}
						}
					}
				}		
			}
		}
		else
		{
			// Example: cached "1" and a request for page 3. indexOf("3") is -1, so init(emConn, 3,
			// false) runs and the string becomes "13". A later request for page 3 finds it and
			// returns the bean at once, skipping the re-caching below.
			boolean incPage = false;
			if (bean == null || cachedPageNum == null)
			{
				incPage = true;
			}
			else
			{
				int bindex = cachedPageNum.indexOf(new Integer(pageNum).toString());
				
				// This page has not been loaded yet. Grab it.
				if (bindex == -1)
				{
					incPage = true;
				}
			}
			if (incPage)
			{
				try {
					// setCredentials runs before the incremental init. If either throws,
					// cachedPageNum keeps its old value, so the same page is tried again on the
					// next request.
					setCredentials( pageInfo, bean );
					bean.init( emConn, pageNum, false );
					if ( cachedPageNum != null )
					{
						cachedPageNum += new Integer( pageNum ).toString();
					}
					else
					{
						cachedPageNum = new Integer( pageNum ).toString();
					}
				}
				catch (Exception e)
				{
					String error = "ERROR in RacSitemapController.setRequestAttributes(): " + e.toString();
					RacTargetUtil.logStackTrace(s_log, error, e);			
				}
			}
			else
			{
				// This page is already loaded.
				return bean;
			}
		}

		if (bean != null)
		{
			// Every path that reaches here re-caches the bean and the loaded-pages string, and
			// refreshes the bean's context path from this request.
			bean.setContextPath(request.getContextPath());
			setCachedObject(pageInfo,getCacheName(pageInfo), bean);
			if (cachedPageNum != null)
				setCachedObject(pageInfo, getSecondCacheName(pageInfo), cachedPageNum);
		}
		return bean;
	}

	/**
	 * The Navigator Path is the set of tabs that appear below the main navigation.
	 * They determine what set of related links appear on the right hand side of
	 * the screen.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{	
		// In enterprise mode the tabs are target links under the cluster. The cluster name comes
		// from the bean, or else from the target's "ClusterName" property. Otherwise the plain tab
		// set is added.
		RacDB bean = (RacDB)getDatabaseBean(pageInfo);
		Vector tabsVec = new Vector();
		// We're in Enterprise Mode. So we need to put these tabs on the page.
		if( EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) )
		{
			String clName = bean.getClusterName();
			if( clName == null )
			{
				clName = RacTargetUtil.getPropValue(pageInfo, bean.getTargetName(), bean.getTargetType(), "ClusterName");
			}
			RacLinkFactory.addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(), clName, bean.getTargetName(), tabsVec);
		}
		else
		{
			RacLinkFactory.addTabsInfo(pageInfo.getServletContext(), pageInfo.getServletRequest(),
									null/*stats*/, tabsVec);
		}		
		// The Vector is copied into an array of exactly its size, so an empty Vector yields an
		// empty array.
		Link[] tabNavLinks = new Link[ tabsVec.size() ];
		tabsVec.copyInto(tabNavLinks);
		return tabNavLinks;
	}

	/** 
	 * Executes the specified onSubmit() operation, and return a Hashtable which can be used to construct
	 * a URL. The URL may be constructed using <code>getSubmitFormURL()</code>.
	 */
	protected Hashtable onSubmitForm(PageInfo pageInfo)
	{
		// Get the RacDB object
		RacDB bean = (RacDB) getBean(pageInfo);
		// This calls getBean rather than getDatabaseBean, so a cached bean can still get an
		// incremental init for the requested page. A null bean returns null instead of an empty
		// parameter table.
		if (bean == null)
			return null;

		// No values are added to the URL
		return new Hashtable();
	}

	/**
	 * This will determine if the user has logged in or not.
	 */
	public boolean isLoginRequired(PageInfo pageInfo)
	{
		// This also rewrites the static dbadmin flag read by getBean and setRequestAttributes.
		// Login is required for every dbadmin-only request, and otherwise only for page 2.
		RacDB.m_isDBAdminOnly = LoginUtil.isDBAdminOnly( pageInfo );
		if (RacDB.m_isDBAdminOnly)
			return true;
			
		HttpServletRequest request = pageInfo.getServletRequest();
		String newPageNum = request.getParameter("pageNum");
		if( (newPageNum != null) && newPageNum.equals("2") )
		{
			return true;
		}
		return false;
	}

	/**
	 * This method will set up the attributes in the request if the user just did a start or shutdown of the database.  These
	 * attributes are used in the alert table on the sitemap.
	 */
	private void setChangeStateResults(PageInfo pageInfo, String curTarget, String curType)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession( true );		
	
		// Only a session "changed" value of exactly "true" produces a message; a missing value or
		// any other value returns at once.
		String changed = (String) session.getAttribute( "changed" );
		if (changed == null || !changed.equals("true"))
		{
			return;
		}
		else
		{
			request.setAttribute("changed", "true");
			
			String messageType = (String) session.getAttribute( "messageType" );
			if (messageType == null)
				messageType = "";	

			// When changed is "true", a "msgBox" Hashtable is expected in the session. A missing
			// title or main text becomes "".
			Hashtable tempTable = (Hashtable) session.getAttribute( "msgBox" );
			String titleText = (String) tempTable.get( "titleText" );
			if (titleText == null)
				titleText = "";
				
			String mainText = (String) tempTable.get( "mainText" );
			if (mainText == null)
				mainText = "";
			
			Hashtable msgBox = setMessage( request, messageType, titleText, mainText );
			Hashtable msgUrls = new Hashtable();

			// The flag is reset to "false" so the message appears on one render only. msgUrls is
			// published empty.
			session.setAttribute( "changed", "false" );	
			request.setAttribute("msgBox", msgBox);
			request.setAttribute("msgUrls", msgUrls);
		}
	}

	/**
	 * The following method is responsible for preparing the page data prior to the request
	 * being sent to the JSP. It adds the related links of the page.
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{	
		// Call the superclass prepareData method
		super.prepareData(pageInfo);

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();

		ServletContext servletCtx = pageInfo.getServletContext();
	
		HttpSession session = request.getSession( true );		
			
		// Instance-level messages and SDK UI messages supply the link labels below. Each bundle
		// class is looked up once through the static caches.
		ResourceBundle commBundle = NLSUtil.getBundle(((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
		ResourceBundle emSDK = NLSUtil.getBundle(((sdkUIMsgClass == null) ? (sdkUIMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
		
		// Add the integrated related links
		addIntegratedRelatedLinks( pageInfo, "rac_homepage", true, new String[] { "ALERT_DETAILS" } );
		
		RacDB bean = (RacDB)getDatabaseBean(pageInfo);

		//Alert History Link
		Link link = new Link();
		// The alert history link uses timePeriod "byDay", unlike the "current" period used for the
		// home page alert links.
		HashMap alertHistLinkParams = new HashMap();
		alertHistLinkParams.put("target", bean.getTargetName());
		alertHistLinkParams.put("type", bean.getTargetType());
		alertHistLinkParams.put("memberStatus", "true");
		alertHistLinkParams.put("timePeriod", "byDay");
		link.setText(emSDK.getString("ALERT_HISTORY"));
		link.setDestination(IntegrationManager.getPageURL(servletCtx, request, "ALERT_DETAILS", alertHistLinkParams ));
		addRelatedLink( pageInfo, link );
			
		//Metric Collection Errors Link
		HashMap params = new HashMap();
		HashMap props = new HashMap();
		params.put("target", bean.getTargetName());
		params.put("type", bean.getTargetType());
		link = new Link();
		// The metric collection errors page is reached through URLUtil.getUixURL with target, type
		// and memberStatus "true" and an empty property map.
		String uixPage = request.getContextPath() + "/console/" + "target/targetMetricErrors";
		params.remove("timePeriod");
		params.put("memberStatus","true");
		link.setText(emSDK.getString("METRIC_COLLECTION_ERRORS"));
		link.setDestination( URLUtil.getUixURL(request, response, servletCtx, uixPage, params, props) );
		addRelatedLink( pageInfo, link );
		
		//Jobs Link
		link = new Link();
		link.setText(emSDK.getString("JOBS"));
		// The Jobs link is built from the current servlet path plus "jobs/jobsTable".
		link.setDestination(request.getContextPath() + request.getServletPath() + "/" + "jobs/jobsTable");
		addRelatedLink( pageInfo, link );

		IntegrationManager no_ppr_intgMgr = IntegrationManager.getInstance(pageInfo.getServletContext());
		link = new Link();
		HashMap ddParams = new HashMap();
		link.setText(emSDK.getString("TASKS"));
		// The Tasks link comes from the integration manager's "DEPLOYMENTS" URL generator, with no
		// parameters.
		link.setDestination( no_ppr_intgMgr.getPageURLGenerator("DEPLOYMENTS").getURL( pageInfo.getServletContext(), request, ddParams ));
		addRelatedLink( pageInfo, link );


		// Advisor Central.  Only insert this link if the version is appropriate
		if(bean.getInstanceVersion_gte10iR2())
		{
			link = new Link();
			link.setText(commBundle.getString("ADVISORY_CENTRAL"));
			link.setDestination(this.getAdvisoryCentralURL(pageInfo, bean.getTargetName(), bean.getTargetType(), 1));
			addRelatedLink( pageInfo, link );
		}

		// Add the isqlplus link
		link = new Link();
		link.setText(commBundle.getString("ISQLPLUS"));

		StringBuffer buff = new StringBuffer();
		// The destination is a javascript: URL that calls openWindow on the top window. It passes
		// the racSitemap isqlplusLaunch URL, the window name "isqlplusWindow" and an empty options
		// object, and onEvent maps that event to the launch page.
		buff.append("javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '");
		buff.append(request.getContextPath());
		buff.append("/console/rac/racSitemap");
		buff.append("?event=isqlplusLaunch");
		buff.append( getTargetInfoForLink( pageInfo ) );
		buff.append("','isqlplusWindow', {})");

		link.setDestination( buff.toString() );
		addRelatedLink( pageInfo, link );

		// Add SQL History page link to console_rel	
		String pageNum = request.getParameter("pageNum");		
		if (pageNum == null)
			pageNum = "1";
		
		link = new Link();
		link.setText( commBundle.getString( "EM_SQL_HISTORY" ) );
		buff = new StringBuffer();
		buff.append("javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '");
		buff.append(request.getContextPath());
		buff.append("/console/database/instance/sqlHistory?event=doLoad");
		buff.append( getTargetInfoForLink( pageInfo ) );
		// The current page number, defaulting to "1" as elsewhere, is passed encoded to the SQL
		// history page.
		buff.append("&pageNum=")
			.append(URLUtil.encode(pageNum));
		buff.append("','sqlHistoryWindow', {})");
		link.setDestination( buff.toString() );
		addRelatedLink( pageInfo, link );		
		
		// No PageForward is chosen here, so the page continues with the related links that were
		// added.
		return null;
	}
	
	public String getPageHeader(PageInfo pageInfo)
	{				
		// The header text comes from the bean, which is loaded first when nothing is cached.
		return ((RacDB)getDatabaseBean(pageInfo)).getHeader();
	}

	/**
     * This will return the URL to advisor central.
    */
	private String getAdvisoryCentralURL(PageInfo pageInfo, String targetName, String targetType, int dbPageNum)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Builds a racAdvisorTasks doLoad URL for the target. prepareData always passes dbPageNum
		// 1.
		String advisorManagerLink = request.getContextPath() + "/console/rac/racAdvisorTasks";
		HashMap pageParams = new HashMap();
		pageParams.put("target",targetName);
		pageParams.put("type",targetType);
		pageParams.put("event", "doLoad");
		pageParams.put("dbPageNum", Integer.toString(dbPageNum));

		return URLUtil.getURL(advisorManagerLink , pageParams );
	}

	/**
	 * This will determine the proper Label for the change state button.
	 */
	private void setChangeStateButtonLabel(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle commBundle = NLSUtil.getBundle(((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
	
		RacDB bean = (RacDB)getDatabaseBean(pageInfo);

		int totalInsts = bean.getTotalInstanceCount();
		int instUp = bean.getUpInstanceCount();

		String label = "";

		// Deal with the embedded mode
		if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
		{
			// In embedded mode the label comes from instance counts. With 3 instances: 0 up gives
			// STARTUP, 2 up gives CHANGE_STATE, and 3 up gives SHUTDOWN.
			if (instUp == 0)
				label = commBundle.getString("STARTUP");
			else if (instUp < totalInsts)
				label = commBundle.getString("CHANGE_STATE");
			else
				label = commBundle.getString("SHUTDOWN");
		}
		else
		{
			String status =  bean.getCurrentStatus();

			// We must not have instance info, so just put Change State
			if (status == null)
			{
				request.setAttribute("changeStateButtonLabel", commBundle.getString("CHANGE_STATE"));
				return;
			}
			// With a status, "1" picks CHANGE_STATE when fewer instances are up than exist and
			// SHUTDOWN when all are up. "0" picks STARTUP, and any other status picks
			// CHANGE_STATE.
			if (status.equals("1"))
			{				
				// Some instance is down, so, display the change state button
				if (instUp < totalInsts)				
					label = commBundle.getString("CHANGE_STATE");
				else
					label = commBundle.getString("SHUTDOWN");
			}
			else if (status.equals("0"))
			{
				label = commBundle.getString("STARTUP");
			}
			else 
			{
				label = commBundle.getString("CHANGE_STATE");				
			}
		}
		request.setAttribute("changeStateButtonLabel", label);
	}

	// Event handling for Page 1
	protected String onEvent( String event, PageInfo pageInfo )
	throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		// Events not named here fall through to the superclass handler at the end.
		if(event.equals("isqlplusLaunch")) {
			// Bring up the isqlplus link and pass the appropriate params.
			return getIsqlplusLaunchPage();
		}
		else if(event.equals("isqlplusConf")) {
			// Configure the isqlplus link based on the radio button selected.
			RacDB bean = (RacDB)getDatabaseBean(pageInfo);
			// The selected role is stored on the bean before the configuration page renders, so
			// the launch link built later can use it.
			bean.setIsqlplusRole(request.getParameter("isqlplusRole"));
			return getIsqlplusConfPage();
		}
		else if (event.equals("customize") ) {
			return onCustomize(pageInfo);
		}
		else if(event.equals("filterAlerts")) {
			RacDB bean = (RacDB)getDatabaseBean(pageInfo);
			// Filtering resets paging to row 0, so the filtered alert list starts at its top.
			bean.getRacAlertsDataSource().setIndexOfFirstVisibleRow(0);
			bean.setAlertsFilter(request.getParameter("alertsFilter"));
			return getDefaultPage(pageInfo);
		}
		else if ( event.equals("show") || event.equals("hide") ) {
			HttpSession session = request.getSession( true );
			String discHeaderLoc = request.getParameter( "source" );
			// Any event other than "show" hides. A source other than the alerts header toggles the
			// related alerts header, and setRequestAttributes reads both flags back from the
			// session.
			boolean show = false;
			if( event.equals("show") )
			{
				show = true;
			}
			if ( discHeaderLoc.equals("RAChideShowAlertsTableHeader") ) {
				session.setAttribute( "RACdiscloseHideShowAlertsTableHeader", (show ? Boolean.TRUE : Boolean.FALSE) );
			}
			else {
				session.setAttribute( "RACdiscloseHideShowRelatedAlertsTableHeader", (show ? Boolean.TRUE : Boolean.FALSE) );
			}
			return this.getDefaultPage( pageInfo );
		}
		else
		{
			return super.onEvent( event, pageInfo );
		}
	}

	/**
	 * This will return the URL to the page that launches isqlplus
	 */
	public String getIsqlplusLaunchPage() 
	{ 
		return "/database/instance/sitemap/isqlplusLaunch"; 
	}

	/**
	 * This will return the URL to the page that configures the isqlplus link
	 */
	public String getIsqlplusConfPage() 
	{ 
		return "/database/instance/sitemap/isqlplusConf"; 
	}

	/**
	 * This will get parameters for a link
	 */
	private String getTargetInfoForLink( PageInfo pageInfo )
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String param = "";
		String targ = request.getParameter( "target" );
		String type = request.getParameter( "type" );
		// Target and type are added only when both are present. For example, target "db1" and type
		// "t1" give "&target=db1&type=t1".
		if( (targ != null) && (type != null) )
		{
			param = "&target=" + URLUtil.encode(targ) + "&type=" + URLUtil.encode(type);
		}
		// In standalone mode a non-empty instanceVersion parameter is added too; otherwise the
		// target and type part, possibly "", is returned.
		if (isStandaloneMode(pageInfo))
		{
			String version = request.getParameter("instanceVersion");
			if (version == null || version.equals(""))
				return param;
			else
				return (param + "&instanceVersion=" + URLUtil.encode(version));
		}
		return param;
	}

	private boolean isStandaloneMode(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession( true );
				
		// Standalone only when the session attribute "db.adm.ConsoleMode" equals "dbStandalone". A
		// missing attribute means not standalone.
		String consoleMode = (String) session.getAttribute("db.adm.ConsoleMode");
		if (consoleMode != null && consoleMode.equals("dbStandalone"))
			return true;
		else
			return false;
	}
	
	/**
	 * This will access the Performance details page
	 */
	protected String onCustomize(PageInfo pageInfo) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String nextPage = "/em/console/rac/racPerfDetails";
					
		RacDB bean = (RacDB)getDatabaseBean(pageInfo);	
		
		String targetName = bean.getTargetName();
		String targetType = bean.getTargetType();

		HashMap props = new HashMap();		
		props.put("target", targetName);
		props.put("type", targetType);
		props.put("drillDown", "customize");

		// The performance details URL carries target, type and drillDown "customize" taken from
		// the bean.
		String url = URLUtil.getURL( nextPage,  props );
		setPageForward( pageInfo, new PageForward( url, true ) );
		// The destination travels in the PageForward registered above, so no page name is
		// returned.
		return null;		
	}

	/*
	* This method needs to be implemented by every concrete controller because it is used
	* to enforce trust relationships. A String of the classes which may share a compartment
	* is returned.
	*/
	protected String getCompartmentKey(PageInfo pageInfo)
	{
    		return getShareableCompartmentKey(pageInfo);
	}	

	private void setDbmsJobsStatusWarning(PageInfo pageInfo, String targ, String type, boolean scheduled)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle racCommonBundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
		
		// Don't display any warnings unless we encounter a problem.
		if (!scheduled)
		{
			// Nothing is published while jobs are scheduled. Otherwise dbmsJobNotReady is set and
			// a warning message is added under the "DBMSJOB" key.
			request.setAttribute("dbmsJobNotReady", "true");
			String msg = racCommonBundle.getString("STATUS_NOT_READY_WARNING");
			String title = racCommonBundle.getString("STATUS_NOT_READY_WARNING_TITLE");
			setMessage(request, "warning", title, msg, "DBMSJOB");
		}
	}

	private void checkConfigure(PageInfo pageInfo, RacChartDataSource racDS, RacDB bean)
	{
		try
		{
			HttpServletRequest request = pageInfo.getServletRequest();
			// needConfigure defaults to "false" on every call and becomes "true" only through
			// setConfigureStatus.
			request.setAttribute("needConfigure", "false");

			long stime = System.currentTimeMillis();
			
			// When the data source reports zero instances, the check ends here without logging its
			// elapsed time.
			int dbactiveInsts = racDS.getTotalInsts(null);
			if (dbactiveInsts == 0)
			{
				return;
			}
			
			Vector insts = ClusterUtil.getMembers(pageInfo, bean.getTargetName(), bean.getTargetType());
			// The repository member list must exist and match the database's instance count. For
			// example, 3 from the database and 2 from the repository logs both counts and marks
			// the target misconfigured.
			if (insts == null || insts.size() != dbactiveInsts)
			{
				if (insts != null)
				{
					s_log.info("** RAC DB " + bean.getTargetName() + " is misconfigured."
						+ "Instance number from database is " + dbactiveInsts + "" +
						"Instance number from repository is " + insts.size());
				}
				else
				{
					s_log.info("** RAC DB " + bean.getTargetName() + " is misconfigured."
						+ "Instance number from database is " + dbactiveInsts + "" +
						"Couldn't get Instance number from repository");
					
				}
				setConfigureStatus(pageInfo, bean.getTargetName(), bean.getTargetType(), true);
				
			}
			else	
			{
				// With matching counts, each repository member's instance name must also appear
				// among the database's instance names. The name check runs only when the name
				// table exists and has the same size.
				if (insts != null && insts.size() == dbactiveInsts)
				{
					Hashtable nameTable = null;
					
					if (racDS != null)
					{
						if (racDS.getInstsInfo() != null)
							nameTable = racDS.getInstsInfo().getInstNameTable();					
					}

					if (nameTable != null && nameTable.size() == insts.size())
					{
						for ( int i = 0; i < insts.size(); i++ )
						{
							String instName = RacDatabaseUtil.getRacInstName(pageInfo.getServletContext(), 
											pageInfo.getServletRequest(), (String)insts.get(i), "oracle_database");						
							// Each missing name logs a line and calls setConfigureStatus again,
							// which republishes the same message box.
							if (!nameTable.containsValue(instName))
							{
								s_log.info("** RAC DB " + bean.getTargetName() + " is misconfigured."
									+ "Instance number from database and instance number from repository is the same " +
									"and is " + dbactiveInsts + " Instance " + instName + " from " + insts.get(i) + " is not in DB");
									
								setConfigureStatus(pageInfo, bean.getTargetName(), bean.getTargetType(), true);
							}
						}
					}
				}
			}
			// The elapsed time in milliseconds is logged whenever the check gets past the
			// zero-instance test without throwing.
			long etime = System.currentTimeMillis();
			s_log.info("Detecting the configuration information takes:" + (etime-stime));
		}
		catch (Exception e)
		{
			String error = "Exception in RacSitemapController.checkConfigure: " + e.toString();
			RacTargetUtil.logStackTrace(s_log, error, e);			
		}
			
	}
	
	private void setConfigureStatus(PageInfo pageInfo, String targetName, String targetType, boolean misconfigured)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle racCommonBundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);

		if (misconfigured)
		{
			// Only a true misconfigured argument does anything. All callers in this class pass
			// true.
			request.setAttribute("needConfigure", "true");
				
			Hashtable msgBox = new Hashtable();

			msgBox = setMessage(request, "warning", 
					racCommonBundle.getString("CONFIG_TITLE"), 
					racCommonBundle.getString("CONFIG_MSG"));
					
			String link = racCommonBundle.getString("CONFIG_LINK");
			// The link text is a key in msgBox mapped to "". msgUrls maps the same text to the
			// configuration page URL, which joins the two.
			msgBox.put( link, "" );	

			request.setAttribute("msgBox", msgBox);	
						
			Hashtable msgUrls = new Hashtable();

			Hashtable params = new Hashtable();
			
			params.put("target", targetName);
			params.put("type", targetType);
			params.put("mode", "edit");
			
			// returnUrl carries this request's query string, so the configuration page can return
			// to the same racSitemap view.
			params.put("returnUrl", "rac/racSitemap?" + request.getQueryString());
			msgUrls.put( link, URLUtil.getURL(request.getContextPath() + "/console/database/config" , params) );
							
			request.setAttribute("msgUrls", msgUrls);			
		}
	}
	
	/////////////////////////////////////////////////////////////////////////
	////                       HELPER CLASSES                           /////
	/////////////////////////////////////////////////////////////////////////
	/**
	 * classForName
	 * 
	 * This will return a java.lang.Class based on the String value
	 * 
	 * @param className the full-qualified classname
	 * @return the loaded Class
	 */
	static Class classForName(String className)
	{	
		try {
			return Class.forName(className);
		}
		catch ( ClassNotFoundException cnfe )
		{
			// Turns the checked ClassNotFoundException into an Error, so the inline lazy lookups
			// in the ternary expressions need no try/catch.
			throw 
			(new NoClassDefFoundError(cnfe.getMessage()));
		}
	}


	/**
	 * The next several fields cache the Class objects loaded by classForName(),
	 * so that each class is only looked up once.
	 */

	static Class racDBClass;

	/**
	 * These are filled on first use by the ternary bundle lookups above and stay null until then.
	 */
	static Class dbObjectMsgClass;
	static Class dbMsgClass;
	static Class racCommonMsgClass;

	static Class sdkUIMsgClass;
}
