/*
 * Serves the database instance sitemap: it picks one of four page groups from the pageNum
 * parameter (home, performance, administration and maintenance, per the help topics set for 1 to
 * 4) and fills the request and session attributes the views read. onDoLoad and onEvent choose the
 * view, while getBean, getHistoricalBean and getWaitsBean build and cache the per-target
 * DBInstance, HistPerfPageBean and BaseWaitsBean. setRequestAttributes, prepareData and render
 * then read those cached beans to publish links, flags, charts and related links. The performance
 * page shows either a real-time view, from a SQL or SGA data source, or a historical view selected
 * by refreshChoice=HIST_CUST, whose window comes from a waits chart slider or a TimeInterval. The
 * SGA view mode is remembered per target in the session, enabling or disabling SGA collection
 * passes through a confirmation page, and a real-time SVG performance page can start a
 * low-priority thread that preloads the metric collector.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.osm.OsmLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SVGController;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisories;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.jobs.JobStatusBean;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseWaitsAreaChart;
import oracle.sysman.emo.perf.bean.BaseWaitsBean;
import oracle.sysman.emo.perf.bean.hdm.HDMConstants;
import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTargetFactory;
import oracle.sysman.emo.perf.metric.rt.SgaMetricCollectorTarget;
import oracle.sysman.emo.smap.DBInstance;
import oracle.sysman.emo.smap.HistPerfPageBean;
import oracle.sysman.emo.smap.PerfChart;
import oracle.sysman.emo.smap.TargetDownBean;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Declares only static fields. Per-target state lives in request and session attributes and in
 * objects held through getCachedObject and setCachedObject, under the names from
 * getDefaultBeanName, getHistoricalBeanName, getWaitsBeanName and RAC_SWITCH_TO_LIST.
 */
public class SitemapController extends BaseController
{
  
  /**
   * View returned by onDoLoad when SGA mode is requested but collection is off. The two event
   * names that follow are routed by onEvent to onChangeSGA and are written into links by
   * getChangeSGAModeURL.
   */
  private static String s_enableSGAUrl = "database/instance/sitemap/enableSGA";
  private static String s_enableSGAEv = "enableSGA";
  private static String s_disableSGAEv = "disableSGA";
  /**
   * Action codes for getChangeSGAModeURL. The _CONFIRM codes open the confirmation step, the
   * _CONFIRMED codes carry confirm=true so onChangeSGA applies the change, and the _CANCEL and
   * SWITCH_SQL codes reload with doLoad without changing collection.
   */
  private static final int CHGSGA_ENABLE_CONFIRM = 0;
  private static final int CHGSGA_ENABLE_CONFIRMED = 1;
  private static final int CHGSGA_ENABLE_CANCEL = 2;
  private static final int CHGSGA_DISABLE_CONFIRM = 3;
  private static final int CHGSGA_DISABLE_CONFIRMED = 4;
  private static final int CHGSGA_DISABLE_CANCEL = 5;
  private static final int CHGSGA_SWITCH_SQL = 6;
  /**
   * Cache key for the Vector of member names built by setSwitchToListForRacInst. resetBean clears
   * it.
   */
  private static final String RAC_SWITCH_TO_LIST = "racinst.switchlist";

  /*
   *  external links
   */
  public static final int PROBLEM_SQL_LINK = 1 ;
  /**
   * Link kinds passed as alertNum to the static getMetricDetailUrl, which maps each to a console
   * page path. PROBLEM_SQL_LINK and TOP_SQL_LINK share one path, and only PROBLEM_SQL_LINK adds
   * reportType=badSqlReport.
   */
  public static final int TOP_SQL_LINK = 10 ;
  public static final int PROBLEM_TBSP_LINK = 2 ;
  public static final int ARCH_USAGE_LINK = 3 ;
  public static final int DUMP_USAGE_LINK = 4 ;
  public static final int ALERT_LOG_LINK = 5 ;

  public static final int ALL_ALERTS_LINK = 6 ;
  public static final int SQL_WORKBENCH_LINK = 7 ;
  public static final int DUPLICATE_SQL_LINK = 8 ;
  public static final int ALERT_LOG_CONTENT_LINK = 9 ;
  public static final int STG_PERF_LINK = 11 ;
  public static final int SEG_ADV_LINK = 12 ;

  /*
   * constants for metric detail view
   */
  public static final int UIX_PAGE = 0 ;
  /**
   * pageType values for getMetricDetailUrl. UIX_PAGE builds the link through URLUtil.getUixURL
   * with parameter maps, and any other value builds a plain query string.
   */
  public static final int JSP_PAGE = 1 ;

  /**
   * Values of the refreshChoice and refreshHome parameters. setupRefreshChoices turns RT_15 and
   * RT_60 into refresh intervals, and HIST_CUST is the one value that selects the historical
   * performance view throughout this class.
   */
  public static final String REAL_TIME_5 = "RT_5";
  public static final String REAL_TIME_15 = "RT_15";
  public static final String REAL_TIME_60 = "RT_60";
  public static final String REAL_TIME_MANUAL = "RT_MAN";
  public static final String HISTORICAL = "HIST_CUST";
  /**
   * Values of the datasource parameter and of the per-target viewMode session attribute that
   * isSGAMode reads.
   */
  public static final String SQL_VIEW_MODE = "SQL";
  public static final String SGA_VIEW_MODE = "SGA";

  // attribute names
  private static final String ATTR_TIME_INTERVAL = "tib";

  /**
   * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000. setupHistBean uses it to build a
   * seven-day span around a requested window.
   */
  private static final long MILLI_1_DAY = 86400000L;

  /**
   * Log4j category that receives every exception this controller catches and logs.
   */
  private static Category s_log = Category.getInstance("em.db.perf.sitemap");
  
      /**
       * Class objects loaded lazily through the pattern field == null ? (field = loadClass(name))
       * : field, so each class is loaded by name on first use and reused afterwards. Most of them
       * serve only for getName(), which gives the bundle base name passed to NLSUtil.getBundle or
       * ResourceBundle.getBundle.
       */
      static Class  dbInstanceClass,
		    dbMsgClass,
		    ecmResourceBundleClass,
		    trackResourceBundleClass,
		    ecmEnglishMessagesClass,
		    dbObjectMsgClass,
		    sdkUiMsgClass,
		    hostResourceBundleClass,
		    connectionServiceClass,
		    racCommonMsgClass,
		    histPerfPageBeanClass,
		    mntrResourceBundleClass,
		    baseWaitsBeanClass;
	
		
  /**
   * Home page view. onDoLoad and onEvent also fall back to it for an unknown pageNum or event.
   */
  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/database/instance/sitemap/sitemap";
  }

  /**
   * Real-time performance view, returned for SVG and em2go requests. getHealthPageGif serves
   * non-SVG clients, and getHealthHistPage serves the historical view.
   */
  public String getHealthPage()
  {
    return "/database/instance/sitemap/health";
  }

  public String getHealthPageGif()
  {
    return "/database/instance/sitemap/healthgif";
  }

  public String getAdminPage()
  {
    return "/database/instance/sitemap/admin";
  }

  public String getSoftMaintPage()
  {
    return "/database/instance/sitemap/softMaint";
  }

  public String getHealthHistPage()
  {
    return "/database/instance/sitemap/healthHist";
  }

  /**
   * The class that getBean instantiates reflectively with newInstance, so DBInstance needs an
   * accessible no-argument constructor.
   */
  public Class getBeanClass(PageInfo pageInfo)
  {
    return dbInstanceClass == null ? (dbInstanceClass = loadClass("oracle.sysman.emo.smap.DBInstance")) : dbInstanceClass;
  }

  /**
   * Cache key for the DBInstance. getHistoricalBeanName gives the key for the HistPerfPageBean,
   * and resetBean clears both.
   */
  protected String getDefaultBeanName(PageInfo pageInfo)
  {
    return "defaultBean";
  }

  protected String getHistoricalBeanName()
  {
    return "historicBean";
  }

  /**
   * Views returned by onEvent for the isqlplusLaunch and isqlplusConf events.
   */
  public String getIsqlplusLaunchPage()
  {
    return "/database/instance/sitemap/isqlplusLaunch";
  }

  public String getIsqlplusConfPage()
  {
    return "/database/instance/sitemap/isqlplusConf";
  }

  /**
   * Builds the sitemap link that moves between the SGA and SQL views. The defaults are datasource
   * SGA and pageNum 2, and each action overrides only what differs. For example, contextPath /ctx,
   * target db1, type oracle_database and CHGSGA_ENABLE_CONFIRMED give
   * /ctx/console/database/instance/sitemap?event=enableSGA&confirm=true&target=db1&type=oracle_database&pageNum=2&datasource=SGA.
   * onEvent then hands that link's request to onChangeSGA with confirm set.
   */
  private String getChangeSGAModeURL(String contextPath, String targetName, String targetType, int action)
  {
    String eventStr = null;
    String datasource = "SGA";
    String pageNum = "2";

    switch (action) {
    // Both cancel cases reload with doLoad and leave collection untouched. Cancelling an enable
    // returns to the home page (pageNum 1) in SQL mode. Cancelling a disable stays on page 2 with
    // the default SGA datasource.
    case CHGSGA_ENABLE_CANCEL: // cancel at confirm SGA enable page
      eventStr = "event=doLoad";
      pageNum = "1";
      datasource = "SQL";
      break;
    case CHGSGA_ENABLE_CONFIRM: // start to confirm to enable SGA
      eventStr = new StringBuffer().append("event=").append(s_enableSGAEv).toString();
      break;
    case CHGSGA_ENABLE_CONFIRMED: // confirm to enable SGA
      eventStr =
        new StringBuffer().append("event=").append(s_enableSGAEv).append("&confirm=true").toString();
      break;

    case CHGSGA_DISABLE_CANCEL: // cancel at confirm SGA disable page
      eventStr = "event=doLoad";
      pageNum = "2";
      break;
    case CHGSGA_DISABLE_CONFIRM: // start to confirm to disable SGA
      eventStr = new StringBuffer().append("event=").append(s_disableSGAEv).toString();
      break;
    case CHGSGA_DISABLE_CONFIRMED: // confirm to disable SGA
      eventStr =
        new StringBuffer().append("event=").append(s_disableSGAEv).append("&confirm=true").toString();
      break;

    // Reloads page 2 with datasource=SQL. Because isSGAMode lets an explicit datasource parameter
    // win over the stored session mode, this switches the view even while the session still
    // records SGA.
    case CHGSGA_SWITCH_SQL: 
      eventStr = "event=doLoad";
      pageNum = "2";
      datasource = "SQL";
      break;
    }

    // target and type go through URLUtil.encode, so names with spaces or reserved characters
    // survive the query string. eventStr, pageNum and datasource are fixed literals appended as
    // they are.
    return new StringBuffer().append(contextPath).append("/console/database/instance/sitemap?").append(eventStr)
      .append("&target=").append(URLUtil.encode(targetName)).append("&type=").append(URLUtil.encode(targetType)).append("&pageNum=")
      .append(pageNum).append("&datasource=").append(datasource).toString();
  }

  /**
   * Demands a login for the performance page (pageNum 2) in every console mode. The administration
   * page (pageNum 3) needs one only in embedded DB console mode. A missing pageNum, 1, 4 or any
   * other value needs none; for example, pageNum=3 outside embedded mode returns false.
   */
  public boolean isLoginRequired(PageInfo pi)
  {
    String pageNum = pi.getServletRequest().getParameter("pageNum");

    if ("2".equals(pageNum) || (EMServletUtil.isEmbeddedDBConsoleMode(pi.getServletContext()) && "3".equals(pageNum)))
      return true;
    else
      return false;
  }

  /**
   * Outside the historical view the header comes from the DBInstance bean. In the historical view
   * it comes from the HistPerfPageBean, except that a target RacTargetUtil.isRac recognises gets
   * the HOMEPAGE_HEADER_RAC pattern from DBMsg.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    if (!HISTORICAL.equals(request.getParameter("refreshChoice")))
      return getInstanceBean(pageInfo).getHeader();

    HistPerfPageBean hbean = getHistoricalBean(pageInfo);

    if (RacTargetUtil.isRac(pageInfo, hbean.getTargetName(), hbean.getTargetType()))
    {
      ResourceBundle resource = NLSUtil.getBundle(
        (dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
        request);
      // MessageFormat fills {0} in the localized pattern with the historical bean's target name.
      MessageFormat format = new MessageFormat(resource.getString("HOMEPAGE_HEADER_RAC"));
      return format.format(new String[] {hbean.getTargetName()});
    }
    else
      return hbean.getHeader();
  }

  protected static boolean isVersion10iOrHigher(PageInfo pageInfo, DBInstance dbInstance)
  {
    EMConnection jdbcConnection = BaseController.getEMConnection(pageInfo.getServletRequest());
    return (jdbcConnection != null && jdbcConnection.isVersionEqualOrHigher("10.1.0.0")) ||
    dbInstance.getInstanceVersion_gte10iR1();
  }

  /**
   * Same test with the threshold 10.2.0.0.0. It chooses the stgPerfLink target in setOverviewPage
   * and whether the IO request chart is added on page 2.
   */
  protected static boolean isVersion10iR2OrHigher(PageInfo pageInfo, DBInstance dbInstance)
  {
    EMConnection jdbcConnection = BaseController.getEMConnection(pageInfo.getServletRequest());
    return (jdbcConnection != null && jdbcConnection.isVersionEqualOrHigher("10.2.0.0.0")) ||
    dbInstance.getInstanceVersion_gte10iR2();
  }

  /**
   * An explicit datasource parameter always decides: SGA gives true, and any other value gives
   * false. Only when the parameter is absent does the session attribute
   * viewMode+target+target_type decide, and it must equal SGA. For example, target db1 and
   * target_type x read the key viewModedb1x, the same key that getBean and onChangeSGA write.
   * getSession(true) creates a session when none exists.
   */
  boolean isSGAMode(HttpServletRequest req) 
  {
    HttpSession sess = req.getSession(true);
    return (SGA_VIEW_MODE.equals(req.getParameter("datasource"))
            || ((req.getParameter("datasource") == null)
                && SGA_VIEW_MODE.equals(sess.getAttribute(new StringBuffer()
                                        .append("viewMode")
                                        .append(req.getParameter("target"))
                                        .append(req.getParameter("target_type"))
                                       .toString()))));
  }

  /**
   * Runs the superclass step first. It then sets common bundles and navigation links for every
   * page, adds one block of data per pageNum, and finally stores cancelURL and the switch-to list.
   * The beans it reads come from getInstanceBean, getHistoricalBean and getWaitsBean, which build
   * and cache them on first use.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // Set common attributes
    String pageNum = request.getParameter("pageNum");
    // A missing pageNum means the home page, the same default that onDoLoad and getNavigatorPath
    // use.
    if (pageNum == null)
      pageNum = "1";

    // Each bundle is fetched by the base name of its lazily loaded class and wrapped in a
    // BundleDataObject, so the views can read its keys by name.
    request.setAttribute("EcmMsgBundle", new BundleDataObject(NLSUtil.getBundle(
      (ecmResourceBundleClass == null ? (ecmResourceBundleClass =
        loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle")) : ecmResourceBundleClass).getName(),
        request)));
    request.setAttribute("EcmTrkMsgBundle", new BundleDataObject(NLSUtil.getBundle(
      (trackResourceBundleClass == null ? (trackResourceBundleClass =
        loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
        request)));
    request.setAttribute("EcmEngMsgBundle", new BundleDataObject(NLSUtil.getBundle(
      (ecmEnglishMessagesClass == null ? (ecmEnglishMessagesClass =
        loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages")) : ecmEnglishMessagesClass).getName(), request)));



      request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(
            (dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
      
          request.setAttribute("DBObjectMsgBundle", new BundleDataObject(NLSUtil.getBundle(
            (dbObjectMsgClass == null ? (dbObjectMsgClass =
              loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));

    String cancelURL = "";

    // Link that reloads the current page for this target, for example
    // …/sitemap?event=doLoad&target=db1&type=oracle_database&pageNum=3. Response, baseline and
    // change-state links carry it as cancelURL, and it is stored in both the session and the
    // request at the end of this method.
    cancelURL =
      new StringBuffer().append(request.getContextPath()).append("/console/database/instance/sitemap?event=doLoad").append(
        getTargetInfoForLink(pageInfo)).append("&pageNum=").append(pageNum).toString();

    // Same link but ending in &pageNum=. The tab destinations append 1, 2, 3 or 4 to it, and the
    // historical collected-from link appends 2&refreshChoice=HIST_CUST.
    String sitemapDest =
      new StringBuffer().append(request.getContextPath()).append("/console/database/instance/sitemap?event=doLoad").append(
        getTargetInfoForLink(pageInfo)).append("&pageNum=").toString();
    // assume non-dbadm security mode
    if (!LoginUtil.isDBAdminOnly(pageInfo)) {
      request.setAttribute("sitemapDest", new StringBuffer().append(sitemapDest).append("1").toString());
    }else {
      // dbadm security mode - set up the dest for the home page in uix
      Map uixParams = new HashMap();
      // In dbadm-only mode the home link points at the database home page instead of sitemap page
      // 1. mode is set to dbStandalone, and an incoming instanceVersion parameter is passed
      // through unchanged.
      uixParams.put("target", request.getParameter("target"));
      uixParams.put("type", request.getParameter("type"));
      request.setAttribute("sitemapDest", URLUtil.getURL(request.getContextPath() + "/console/database/home", uixParams));
      request.setAttribute("mode", "dbStandalone");
      String instanceVersion = request.getParameter("instanceVersion");
      if (instanceVersion != null)
        request.setAttribute("instanceVersion", instanceVersion);
    }
    // repositoryMode is the negation of LoginUtil.isDBAdminOnly: FALSE in dbadm-only mode and TRUE
    // otherwise.
    request.setAttribute("repositoryMode", (LoginUtil.isDBAdminOnly(pageInfo) ? Boolean.FALSE : Boolean.TRUE));
    // flag used to determine behavior of pages
    request.setAttribute("embeddedDBMode", String.valueOf(isEmbeddedDBMode(pageInfo)));
    // The mode flags here are stored as the strings true or false through String.valueOf, unlike
    // DbScope and InstScope below, which are Boolean objects. isEnterpriseMode is reused on the
    // home page to decide the EcmInvBean patch warning.
    boolean isEnterpriseMode = EMServletUtil.isEnterpriseMode(pageInfo.getServletContext());
    request.setAttribute("enterpriseMode", String.valueOf(isEnterpriseMode));
    // True: Get Help for this page launched from embedded DB for Single instance
    request.setAttribute("isDBEmbeddedModeAndSingleInstance", String.valueOf(isDBEmbeddedModeAndSingleInstance(pageInfo)));
    // healthDest, adminDest and softMaintDest are sitemapDest followed by 2, 3 and 4. The home
    // tab's sitemapDest attribute was set above, either with 1 or with the dbadm home link.
    request.setAttribute("healthDest", new StringBuffer().append(sitemapDest).append("2").toString());
    request.setAttribute("adminDest", new StringBuffer().append(sitemapDest).append("3").toString());
    request.setAttribute("softMaintDest", new StringBuffer().append(sitemapDest).append("4").toString());
    // DbScope is FALSE only for a page launched from a RAC instance. InstScope is always TRUE and
    // RacDbScope always FALSE in this controller.
    boolean isRacInst = RacTargetUtil.isLaunchedFromRacInstance(pageInfo);
    if (isRacInst)
      request.setAttribute("DbScope", new Boolean(false));
    else
      request.setAttribute("DbScope", new Boolean(true));
    request.setAttribute("InstScope", new Boolean(true));
    request.setAttribute("RacDbScope", new Boolean(false));
    // isqlplus configuration page url
    request.setAttribute("isqlplusConfLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/instance/sitemap?event=isqlplusConf").append(getTargetInfoForLink(pageInfo)).toString());
    // Home page
    if ("1".equals(pageNum)) {
      // Every home page flag below reads this one DBInstance, cached or newly built by getBean.
      // For a RAC instance setHelpTopic is called a second time, with the RAC topic.
      DBInstance dbInstance = getInstanceBean(pageInfo);
      Help.setHelpTopic(request, "oemdba_consens_oracle_database_home_page");
      // Populate attributes for the jsp home page
      if (isRacInst)
        Help.setHelpTopic(request, "rac_cs_instance_home_page");
      request.setAttribute("timeZone", dbInstance.getTimeZone());
      request.setAttribute("trafficImage", getImagePath(pageInfo, dbInstance.getTrafficImage()));
      // Each flag image is added only under its condition, so a missing attribute means no flag.
      // getArchUsageIsStr and getDumpUsageIsStr are compared with equals on their result, so they
      // must not return null, and the flag appears only when the text is false.
      if (dbInstance.getArchUsageIsStr().equals("false"))
        request.setAttribute("archUsageFlag", getImagePath(pageInfo, dbInstance.getArchAreaSeverity()));
      if (dbInstance.getDumpUsageIsStr().equals("false"))
        request.setAttribute("dumpUsageFlag", getImagePath(pageInfo, dbInstance.getDumpAreaSeverity()));
      // The alert log flag uses the opposite test and appears when the text is true. Comparing
      // from the constant's side lets a null result simply mean no flag.
      if (Boolean.TRUE.toString().equals(dbInstance.getAlertLogCountIsStr()))
        request.setAttribute("alertLogFlag", getImagePath(pageInfo, dbInstance.getAlertLogSeverity()));
      request.setAttribute("allClearIcon", getImagePath(pageInfo, dbInstance.getClearImage()));
      if (dbInstance.getAvgRespIsStr().equals("false"))
        request.setAttribute("avgRespFlag", getImagePath(pageInfo, dbInstance.getAveRespSeverity()));
      if (dbInstance.getProblemSqlCountIsAvail())
        request.setAttribute("problemSqlFlag", getImagePath(pageInfo, dbInstance.getProblemSqlSeverity()));
      if (dbInstance.getShowDGStatus())
        request.setAttribute("dgStatusFlag", getImagePath(pageInfo, dbInstance.getDGStatus()));
      if (dbInstance.getShowBackup())
        request.setAttribute("backupStatusFlag", getImagePath(pageInfo, dbInstance.getBackupStatus()));
      if (dbInstance.getDupSqlCountIsAvail())
        request.setAttribute("dupSqlCountFlag", getImagePath(pageInfo, dbInstance.getDupSqlSeverity()));
      // The CPU and paging severities come from the related-alerts data source and are stored as
      // returned, not turned into image paths like the flags above.
      request.setAttribute(
        "cpuUtilSeverity",
        dbInstance.getRelatedAlertsUIDataSource().getCpuUtilSeverity());
      request.setAttribute("pagingSeverity", dbInstance.getRelatedAlertsUIDataSource().getPagingSeverity());
      // add error bean for recent stuff
      if (dbInstance.getErrorMsg() != null) {
        // A stored error message is wrapped in a plain Exception inside an ErrorBean with the
        // request locale, so the page can show it while the rest of this block still runs.
        setErrorBean(request, new ErrorBean(request.getLocale(), new Exception(dbInstance.getErrorMsg())));
      }
      // Each integration link gets a fresh HashMap. The host label is passed as target with type
      // host here and reused below for the ORACLE_HOME page link.
      HashMap paramsMap = new HashMap();
      // args for the host
      paramsMap.put("target", dbInstance.getHostDetailsLinkLabel());
      paramsMap.put("type", "host");
      request.setAttribute("hostDest", IntegrationManager.getTargetHomepageURL(pageInfo.getServletContext(),
        request, "host", paramsMap));
      // args for the oracle listener
      paramsMap = new HashMap();
      String listenerTypeName = "oracle_listener";
      java.lang.Object bundleArray = null;
      // When the bean knows a listener, listenerDest holds the listener homepage URL built from
      // its full name. Otherwise listenerDest holds the localized UNAVAILABLE text, and
      // listenerTgtFound tells the view which of the two it got.
      if (dbInstance.getListenerName() != null) {
        paramsMap.put("target", dbInstance.getListenerFullName());
        paramsMap.put("type", listenerTypeName);
        String targetUrlListener =
          IntegrationManager.getTargetHomepageURL(pageInfo.getServletContext(), request, listenerTypeName, paramsMap);
        request.setAttribute("listenerTgtFound", new Boolean(true));
        request.setAttribute("listenerDest", targetUrlListener);
      } else {
        request.setAttribute(
          "listenerDest",
          NLSUtil.getBundle(
            (sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),
            request).getString("UNAVAILABLE"));
        request.setAttribute("listenerTgtFound", new Boolean(false));
      }
      // args for the oracle home
      paramsMap = new HashMap();
      paramsMap.put("target", dbInstance.getHostDetailsLinkLabel());
      paramsMap.put("type", "host");
      // The ORACLE_HOME page is addressed by host label plus home location, so two homes on one
      // host get different links.
      paramsMap.put("location", dbInstance.getOracleHome());
      request.setAttribute("oracleHomeDest", IntegrationManager.getPageURL(pageInfo.getServletContext(), request,
        "ORACLE_HOME", paramsMap));
      // hasAdvisory is computed in every mode. The EcmInvBean warning below is added only outside
      // enterprise mode.
      boolean hasPatchAdvisory =
        PatchAdvisories.hasCriticalPatchAdvisory(
          pageInfo,
          dbInstance.getHostDetailsLinkLabel(),
          dbInstance.getOracleHome());
      request.setAttribute("hostBundle", new BundleDataObject(NLSUtil.getBundle((hostResourceBundleClass == null ?
                                                        (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) :
                                                         hostResourceBundleClass).getName(), request)));
      request.setAttribute("hasAdvisory", new Boolean(hasPatchAdvisory));
      // show critical patch advisory warning label.
      if (!isEnterpriseMode)
      {
        // A new EcmInvBean is made for each request. It is registered as default, bound to the
        // form refForm and pointed at this host and home, then its inventory table is created
        // before getCriticalPatchWarning is read.
        EcmInvBean ecmBean = new EcmInvBean();
        ecmBean.register("default");
        ecmBean.setFormName("refForm");
        ecmBean.setHostName(dbInstance.m_hostName);
        ecmBean.setOracleHomeLocation(dbInstance.getOracleHome());
        ecmBean.createInventoryTable(pageInfo);
        request.setAttribute("EcmPatch", ecmBean.getCriticalPatchWarning(pageInfo));
      }
      // The availability link is built with URLUtil.getUixURL, which takes the page parameters and
      // the event separately. pageType byDay and event doLoad are fixed.
      String availUrl = new StringBuffer().append(request.getContextPath()).append(
      "/console/monitoring/availOverview").toString();
      Map uixParam = new HashMap();
      Map eventParam = new HashMap();
      uixParam.put("type", dbInstance.getTargetType());
      uixParam.put("target", dbInstance.getTargetName());
      uixParam.put("pageType", "byDay");
      eventParam.put("event", "doLoad");
      request.setAttribute("availDest", URLUtil.getUixURL(
        request, pageInfo.getServletResponse(), pageInfo.getServletContext(), availUrl, uixParam, eventParam));
      // AVERAGE SQL RESPONSE TIME URLS
      uixParam.put("metric", "sql_response");
      uixParam.put("metricColumn", "time");
      // uixParam now also holds metric=sql_response and metricColumn=time for this METRIC_DETAILS
      // link. Both are removed right after, leaving type, target and pageType.
      request.setAttribute("aveRespLink", IntegrationManager.getPageURL(
        servletContext,
        request,
        "METRIC_DETAILS",
        uixParam));
      // set link parameters to response configuration advisor
      uixParam.remove("metric");
      uixParam.remove("metricColumn");

      // The response-time links open the response page. The reset and edit links also carry
      // cancelURL, encoded because it has its own query string.
      request.setAttribute("responseConfigLink", new StringBuffer().append(request.getContextPath()).append(
        "/console/database/instance/response?event=doLoad").append(getTargetInfoForLink(pageInfo)).toString());
      request.setAttribute(
        "resetSQLBaselineLink",
        new StringBuffer().append(request.getContextPath()).append(
          "/console/database/instance/response?event=resetBaselineFromDBHome").append(getTargetInfoForLink(pageInfo)).append(
          "&").append("cancelURL").append("=").append(URLUtil.encode(cancelURL)).toString());
      request.setAttribute("editSQLBaselineLink", new StringBuffer().append(request.getContextPath()).append(
        "/console/database/instance/response?event=editBaseline").append(getTargetInfoForLink(pageInfo)).append("&").append(
        "cancelURL").append("=").append(URLUtil.encode(cancelURL)).toString());

      // PROBLEM SQL URLS

      request.setAttribute("archUsageLink", getMetricDetailUrl(pageInfo, ARCH_USAGE_LINK, UIX_PAGE));

      // problemSqlLink and topSqlLink reach the same report page, and problemSqlLink adds
      // reportType=badSqlReport. The UIX_PAGE links above go through getUixURL.
      request.setAttribute("problemSqlLink", getMetricDetailUrl(pageInfo, PROBLEM_SQL_LINK, JSP_PAGE));

      request.setAttribute("topSqlLink",getMetricDetailUrl(pageInfo,TOP_SQL_LINK,JSP_PAGE));

      request.setAttribute("duplicateSqlLink", getMetricDetailUrl(pageInfo, DUPLICATE_SQL_LINK, JSP_PAGE));

      request.setAttribute("dumpUsageLink", getMetricDetailUrl(pageInfo, DUMP_USAGE_LINK, UIX_PAGE));

      request.setAttribute("alertLogLink", getMetricDetailUrl(pageInfo, ALERT_LOG_LINK, UIX_PAGE));


      // URLs that use change state action
      String cancelChangeStateURL = "changeState?event=changeState&currentStatus=" + dbInstance.getCurrentStatus() +
                                     getTargetInfoForLink(pageInfo);

      // The change-state link is relative, with no context path. It carries the bean's
      // currentStatus and the target info, and cancelURL is appended encoded.
      String changeStateUrl =
            new StringBuffer().append(cancelChangeStateURL).append("&cancelURL=").append(URLUtil.encode(cancelURL))
              .toString();

      request.setAttribute("changeStateUrl", changeStateUrl);

      // The details link opens the viewOperationDetails event of the same change-state page.
      request.setAttribute("changeStateDetailsUrl",
                           new StringBuffer().append("changeState?event=viewOperationDetails").append(getTargetInfoForLink(pageInfo)).toString()
                          );

      // Set the request attributes for viewing the status of a previous change state operation
      ChangeStateController.setupRequestToViewChangeStateResults(pageInfo, dbInstance.getTargetName(), dbInstance.getTargetType());

      // Set label for Change State button
      setChangeStateButtonLabel(pageInfo, dbInstance.getCurrentStatus());

      // OSMUsageLink
      if ((dbInstance != null) && (dbInstance.getShowOsmUsage()) ) {
        // The OSM link is added only when the bean reports OSM usage, and is built from the full
        // OSM target name.
        request.setAttribute("osmUsageLink", OsmLinkFactory.getOsmSitemapLink(request, dbInstance.getFullOsmTargetName()));
      }
      // Setting up the servlet context to be able to access the MetricTableUIDataSource
      dbInstance.getAlertsUIDataSource().setServletContext(pageInfo.getServletContext());
      // The DBInstance is cached across requests, so its two alert data sources are given the
      // current servlet context and request again on every request. Otherwise they would hold
      // whatever an earlier request set.
      dbInstance.getAlertsUIDataSource().setServletRequest(request);
      dbInstance.getRelatedAlertsUIDataSource().setServletContext(pageInfo.getServletContext());
      dbInstance.getRelatedAlertsUIDataSource().setServletRequest(request);

      // hasAlertWarning and hasAlertCritical are true for any non-zero count, and the counts
      // themselves are stored as strings. The images come from DBInstance.getSeverityImage with 20
      // for warningImage and 25 for criticalImage.
      int criticalCount = dbInstance.getCriticalAlertCount();
      int warningCount = dbInstance.getWarningAlertCount();
      request.setAttribute("hasAlertWarning", 0!=warningCount ? "true":"false");
      request.setAttribute("hasAlertCritical", 0!=criticalCount ? "true":"false");
      request.setAttribute("warningImage",  getImagePath(pageInfo, DBInstance.getSeverityImage(20)));
      request.setAttribute("criticalImage", getImagePath(pageInfo, DBInstance.getSeverityImage(25)));
      request.setAttribute("alertCriticalCount", String.valueOf(criticalCount));
      request.setAttribute("alertWarningCount", String.valueOf(warningCount));

      // ctxType defaults to Databases and is forwarded into the configure link.
      String ctxType = request.getParameter("ctxType");
      if (ctxType == null)
        ctxType = "Databases";

      // refresh settings.
      setupHomeRefreshChoices(pageInfo);

      // show sql activity section only for versions before 10.1
      request.setAttribute("showSqlActivity", new Boolean(!dbInstance.isVersion10iOrHigher() && dbInstance.getShowNormal()));
      // configure link
      String fromLink = new StringBuffer().append(request.getPathInfo()).append("?").append(request.getQueryString()).toString();
      // The configure link opens database/config in edit mode with event gotoInst. Its returnUrl
      // is this request's path info plus query string, encoded, so it can bring the user back
      // here.
      String configureLink = new StringBuffer().append(request.getContextPath())
                                            .append(request.getServletPath())
                                            .append("/")
                                            .append("database/config")
                                            .append("?target=")
                                            .append(dbInstance.getTargetName())
                                            .append("&type=")
                                            .append(dbInstance.getTargetType())
                                            .append("&ctxType=").append(ctxType)
                                            .append("&mode=edit")
                                            .append("&returnUrl=")
                                            .append(URLUtil.encode(fromLink))
                                            .append("&event=gotoInst")
                                            .toString();
       request.setAttribute("configureLink",configureLink);

       // Repository mode only. isRacInstance returns the name of the composite RAC target, and an
       // empty string means the instance belongs to none.
       if(!isStandaloneMode(pageInfo)){
         //Check if the target is RAC instance; used by interconnects section to determine whether the section should be displayed
         String racCompositeTgtName = RacTargetUtil.isRacInstance(pageInfo, dbInstance.getTargetName(), dbInstance.getTargetType());
         if(!racCompositeTgtName.equals(""))
                request.setAttribute("isRacInstance", "true");
             else
                    request.setAttribute("isRacInstance", "false");

       }

      // Set performance section booleans.
      boolean versionIs10gR1Plus = dbInstance.getInstanceVersion_gte10iR1();
      // showPerfSection and hdmSupported use the same test: normal display and, per the bean,
      // version 10.1 or later. hdmRunAvailable also needs a latest HDM task id that is neither
      // null nor -1.
      request.setAttribute("showPerfSection", new Boolean(dbInstance.getShowNormal() && versionIs10gR1Plus));
      request.setAttribute("hdmSupported", new Boolean(dbInstance.getShowNormal() && versionIs10gR1Plus));
      request.setAttribute("hdmRunAvailable", new Boolean(dbInstance.getShowNormal() &&
                                                          (dbInstance.getLatestHDMTaskID() != null) &&
                                                          !dbInstance.getLatestHDMTaskID().equals("-1")));

      // latestHDMTaskUrl is built only for a task id other than null or -1. It carries
      // dbPageNum=1, event view and the task id under HDMConstants.TASK_ID_PARAM.
      if (versionIs10gR1Plus) {
        String latestTaskID = dbInstance.getLatestHDMTaskID();

        if ((latestTaskID != null) && !latestTaskID.equals("-1")) {
          Map hdmMap = new HashMap();
          hdmMap.put("target", request.getParameter("target"));
          hdmMap.put("type", request.getParameter("type"));
          hdmMap.put("dbPageNum", "1");
          hdmMap.put("event", "view");
          hdmMap.put(HDMConstants.TASK_ID_PARAM ,latestTaskID);
          request.setAttribute(
            "latestHDMTaskUrl",
            URLUtil.getURL(request.getContextPath() + "/console/database/instance/hdm",
              hdmMap));
            }
          }

      // PerfChart is built from the bean and the page info. setOverviewPage then adds size,
      // tablespace, storage and policy data.
      request.setAttribute("perfChart", new PerfChart(dbInstance, pageInfo));
      // Set the request attributes for the Overview
      setOverviewPage(pageInfo, dbInstance);

      // timeout message from smap page
      if (request.getParameter("timeout_msg") != null) {
        // A timeout_msg parameter becomes an information box. Its text is mainText under the
        // localized INFORMATION title, and timeout_msg is set to the string true.
        ResourceBundle resource = NLSUtil.getBundle((dbObjectMsgClass == null ?
                                                    (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                                                    dbObjectMsgClass).getName(), request);
        Hashtable ht = new Hashtable();
        ht.put("titleText", resource.getString("INFORMATION"));
        ht.put("mainText",request.getParameter("timeout_msg"));
        request.setAttribute("timeout_msg", String.valueOf(true));
        request.setAttribute("timeout_msgtable",ht);
      }

      /* RAC: show RAC interconnect summary section */
      if (dbInstance.getShowRacInterconnect())
      {
        // The interconnect link needs a non-blank cluster name. It opens page 4 of the cluster
        // sitemap, filtered to this RAC database, at the dbintr anchor. intrconnFlag is set even
        // when the name is blank.
        String clustername = dbInstance.getClusterTargetName();
        if (clustername != null && !clustername.trim().equals(""))
        {
          Map uixEventMap = new HashMap();
          uixEventMap.put("target", clustername);
          uixEventMap.put("type", "cluster");
          uixEventMap.put("event", "doLoad");
          uixEventMap.put("pageNum", "4");
          uixEventMap.put("filterDB", dbInstance.getRacDBTargetName());
          request.setAttribute("interconnDest",
              URLUtil.getURL(request.getContextPath() + "/console/rac/cluster/racClusterSitemap", uixEventMap) + "#dbintr");
          request.setAttribute("interconnDestAvail", Boolean.TRUE);
        }
        request.setAttribute("intrconnFlag", getImagePath(pageInfo, dbInstance.getRacIntrconnSeverity()));
      }

      // The disclosure state of the two alert tables lives in the session, so it survives reloads.
      // When unset, the alerts table starts shown and the related alerts table hidden; otherwise
      // the stored Boolean is written back unchanged. The show and hide events in onEvent change
      // these values.
      java.lang.Object discloseAlerts = session.getAttribute("discloseHideShowAlertsTableHeader");
      java.lang.Object discloseRelatedAlerts = session.getAttribute("discloseHideShowRelatedAlertsTableHeader");
      if (discloseAlerts == null) {
        session.setAttribute("discloseHideShowAlertsTableHeader", Boolean.TRUE);
        } else {
        session.setAttribute("discloseHideShowAlertsTableHeader", (Boolean) discloseAlerts);
       }
      if (discloseRelatedAlerts == null) {
        session.setAttribute("discloseHideShowRelatedAlertsTableHeader", Boolean.FALSE);      
       } else {
        session.setAttribute("discloseHideShowRelatedAlertsTableHeader", (Boolean) discloseRelatedAlerts);
               }

      // target down scenario
      if (dbInstance.getTargetDown()) {
          // The URL from EMDLocator.locateEMD initialises a TargetDownBean, which also gets the
          // bean's response alert. Links lead to the instance and listener property pages and to
          // recovery with ignoreRelogin=true. showGeneral follows getShowNormal here, while a
          // running target always gets TRUE.
          String emdUrl =
          EMDLocator.locateEMD(pageInfo.getServletContext(), request, dbInstance.getTargetName(),
          dbInstance.getTargetType());
          TargetDownBean tdBean = new TargetDownBean(false);
          setBeanProperties(pageInfo, tdBean);
          tdBean.initialize(emdUrl);
          tdBean.setResponseAlert(dbInstance.getResponseAlert());
          request.setAttribute("targetDownBean", tdBean);
          request.setAttribute("instancePropertiesDest", new StringBuffer().append(request.getContextPath()).append(
             "/console/database/instance/repDown?event=showInstanceProperties").append(
                    getTargetInfoForLink(pageInfo)).toString());
          request.setAttribute("recoveryUrl",
                 new StringBuffer().append(request.getContextPath()).append(
              "/console/database/rec/recovery?event=start&ignoreRelogin=true").append(
                    getTargetInfoForLink(pageInfo)).toString());
          request.setAttribute("listenerPropertiesDest", new StringBuffer().append(request.getContextPath()).append(
                    "/console/database/instance/repDown?event=showListenerProperties").append(
                    getTargetInfoForLink(pageInfo)).toString());
          request.setAttribute("renderListenerStartURL", new Boolean(tdBean.getShowListenerResponseDetails()));
          request.setAttribute("showGeneral", new Boolean(dbInstance.getShowNormal()));
         } else{
            request.setAttribute("showGeneral", Boolean.TRUE);
         }
    }

    // Statistics-level warnings and the view-mode choice come first, then the SGA mode flags.
    // After that comes either the real-time data or the historical data, chosen by refreshChoice.
    if ("2".equals(pageNum)) {
      Help.setHelpTopic(request, "oemdba_consens_database_performance_page");
      checkStatisticsLevels(pageInfo);
      setupViewModeChoices(pageInfo);

      // SGA mode entry
      String target_name = request.getParameter("target");
      String target_type = request.getParameter("type");
      String historicalPerfPage = request.getParameter("refreshChoice");
      boolean isSGAEnable = false;

      HttpSession sess = request.getSession(true);
      // In SGA mode the collector for this target tells whether SGA collection is on, and links to
      // disable it or to switch to SQL are published. isSGAEnable stays false outside SGA mode.
      if (isSGAMode(request)) {
        request.setAttribute("sgaMode", Boolean.FALSE);
        request.setAttribute("notSgaMode", Boolean.TRUE);

        SgaMetricCollectorTarget sgaTarget =
          SgaMetricCollectorTarget.getSgaCollector(request, target_name, target_type);
        isSGAEnable = sgaTarget.isEnable();

        request.setAttribute("SGADisableURL",
          getChangeSGAModeURL(request.getContextPath(), target_name, target_type, CHGSGA_DISABLE_CONFIRM));
        request.setAttribute("SwitchToSQLURL",
          getChangeSGAModeURL(request.getContextPath(), target_name, target_type, CHGSGA_SWITCH_SQL));
      } else {
        request.setAttribute("sgaMode", Boolean.TRUE);
        request.setAttribute("notSgaMode", Boolean.FALSE);
      }

      request.setAttribute("isSGAEnable", (isSGAEnable ? Boolean.TRUE : Boolean.FALSE));
      // displaySGA is TRUE for every real-time choice and FALSE only for HIST_CUST.
      if (!HISTORICAL.equals(historicalPerfPage)) {
        request.setAttribute("displaySGA", Boolean.TRUE);
      } else {
        request.setAttribute("displaySGA", Boolean.FALSE);
      }

      if (!HISTORICAL.equals(historicalPerfPage)) { // real time
        DBInstance dbInstance = getInstanceBean(pageInfo);

        // add image data into the bean so it can be dealt with in the PictureObject
        if (!usingSVG(pageInfo)) {
          // Without SVG, legend data for the GIF charts goes through EmChartImageMapDataSource
          // objects: systat legend items 0 and 1 for the two systat charts, and the wait legend
          // items. The ADDM and ASH links below use the bean's context path, not the request's.
          EmChartImageMapDataSource systatImageDataSource = new EmChartImageMapDataSource();
          systatImageDataSource.setLegendItems(dbInstance.getSystatLegendItems(0));
          request.setAttribute("systatImageDataSource", systatImageDataSource);

          EmChartImageMapDataSource systatBlocksImageDataSource = new EmChartImageMapDataSource();
          systatBlocksImageDataSource.setLegendItems(dbInstance.getSystatLegendItems(1));
          request.setAttribute("systatBlocksImageDataSource", systatBlocksImageDataSource);

          EmChartImageMapDataSource waitsImageDataSource = new EmChartImageMapDataSource();
          waitsImageDataSource.setLegendItems(dbInstance.getWaitLegendItems());
          request.setAttribute("waitsImageDataSource", waitsImageDataSource);

          // Keep this for sitemap in config wizard so it doesn't blow up
          request.setAttribute(
            "runADDMLink",
            LinkingUtil.getRunADDMNowURLFromDBPerfPage(
              dbInstance.getContextPath(),
              dbInstance.getTargetName(),
              dbInstance.getTargetType()));

          // Keep this for sitemap in config wizard so it doesn't blow up
          request.setAttribute(
            "ashReportLink",
            LinkingUtil.getAshReportURL(
              dbInstance.getContextPath(),
              dbInstance.getTargetName(),
              dbInstance.getTargetType()));
        } else // using SVG
        {
          // With SVG, each chart goes into the session under its own key, and svgKeys lists those
          // keys comma-separated in this order: host (skipped in dbadm-only mode), waits, IO
          // requests (SQL mode on 10.2 or later only), sysstat, sysstat blocks. For example, a
          // dbadm-only 10.1 session gets the waits, sysstat and blocks keys.
          session.setAttribute(dbInstance.getWaitsChart().getKey(), dbInstance.getWaitsChart());
          session.setAttribute(dbInstance.getSysstatChart().getKey(), dbInstance.getSysstatChart());
          session.setAttribute(dbInstance.getSysstatBlocksChart().getKey(), dbInstance.getSysstatBlocksChart());

          StringBuffer svgKeys = new StringBuffer();
          if (!LoginUtil.isDBAdminOnly(pageInfo)) {
            // not needed in dbadm mode
            session.setAttribute(dbInstance.getHostChart().getKey(), dbInstance.getHostChart());
            svgKeys.append(dbInstance.getHostChart().getKey()).append(",");
          }

          svgKeys.append(dbInstance.getWaitsChart().getKey()).append(",");

          if (!isSGAMode(request) && isVersion10iR2OrHigher(pageInfo, dbInstance)) {
            session.setAttribute(dbInstance.getIOReqChart().getKey(), dbInstance.getIOReqChart());
            svgKeys.append(dbInstance.getIOReqChart().getKey()).append(",");
          }
          svgKeys.append(dbInstance.getSysstatChart().getKey()).append(",");
          svgKeys.append(dbInstance.getSysstatBlocksChart().getKey());

          request.setAttribute("svgKeys", svgKeys.toString());
        }

        // The host performance link uses $-separated parameters after the page path, with
        // pageType=current, selTab=1 and the host label as target.
        request.setAttribute(
          "hostPerfPageURL",
          new StringBuffer().append(request.getContextPath()).append(
            "/console/monitoring/hostSummary$pageType=current$selTab=1$target=").append(
            dbInstance.getHostDetailsLinkLabel()).append("$type=host").toString());

        // setupMonitoringLinks gets a null interval for the real-time view. The historical branch
        // passes the HistPerfPageBean's interval.
        setupMonitoringLinks(pageInfo, dbInstance, null);
      } else { // pageNum = 2 && HISTORICAL
        // The waits bean is published under its name. The collected-from-to text is set only when
        // both collection times are known, and links back to page 2 with refreshChoice=HIST_CUST.
        request.setAttribute(getWaitsBeanName(), getWaitsBean(pageInfo));

        HistPerfPageBean hbean = getHistoricalBean(pageInfo);
        if (hbean.getCollectionStartTime() != null && hbean.getCollectionEndTime() != null) {
          TimeUtil.setCollectedFromTo(request, hbean.getCollectionStartTime(), hbean.getCollectionEndTime(), 
		(new StringBuffer()).append(sitemapDest).append("2&refreshChoice=").append(HISTORICAL).toString());
        }

        // Chart data needs a time interval plus target and type parameters. Without them no data,
        // monitoring links or historicHeader are set.
        if (hbean.getTimeInterval() != null && target_name != null && target_type != null) {
          if (hbean.getShowData()) {
            BaseWaitsBean waitsBean = getWaitsBean(pageInfo);
            BaseWaitsAreaChart waitsChart = waitsBean.getWaitsChart();
            // With both slider edges set, the selected range comes from them (longs in
            // milliseconds), and intervalTimeSec and numBandsSelected are fixed at 10800 and 8.
            // Otherwise the range is the waits bean's begin and end dates, with one band.
            if ((waitsChart.getSliderLeft() != null) && (waitsChart.getSliderRight() != null))  { 
              request.setAttribute("intervalTimeSec", "10800");
              request.setAttribute("numBandsSelected", "8");
              request.setAttribute("selectedMinDate",  new Date(((Long)waitsChart.getSliderLeft()).longValue() ));
              request.setAttribute("selectedMaxDate",  new Date(((Long)waitsChart.getSliderRight()).longValue() ));          
            } else {
              Date beginDate = waitsBean.getBeginDate();
              Date     endDate = waitsBean.getEndDate();
              request.setAttribute("selectedMinDate",  beginDate );
              request.setAttribute("selectedMaxDate",  endDate );
              if ((endDate != null) && (beginDate != null)) {
                // intervalTimeSec is the range in whole seconds: a begin and end two hours apart
                // give 7,200,000 ms, so 7200. A zero or negative range, or a missing date, leaves
                // the attribute unset.
                Long diff = new Long((endDate.getTime() - beginDate.getTime()));
                if (diff.longValue() > 0) {
                  request.setAttribute("intervalTimeSec", Long.toString(
                         diff.longValue()/1000));
                }
              }
              request.setAttribute("numBandsSelected", "1");            
            }
            
            EmChartImageMapDataSource waitsImageDataSource = new EmChartImageMapDataSource();
            waitsImageDataSource.setLegendItems(hbean.getWaitLegendItems());
            request.setAttribute("waitsImageDataSource", waitsImageDataSource);
          }

          setupMonitoringLinks(pageInfo, hbean, hbean.getTimeInterval());
          request.setAttribute("historicHeader", getPageHeader(pageInfo));
        }
      }
      request.setAttribute("svgPluginURL", "http://www.adobe.com/svg/viewer/install/main.html");
    }

    // The administration and maintenance pages publish only links and flags, through the static
    // setAdminPage and setMaintenancePage fed with the cached DBInstance.
    if ("3".equals(pageNum)) {
      Help.setHelpTopic(request, "oemdba_consens_database_administration_page");
      setAdminPage(pageInfo, getInstanceBean(pageInfo));
    }

    if ("4".equals(pageNum)) {
      Help.setHelpTopic(request, "oemdba_consens_database_maintenance_page");
      setMaintenancePage(pageInfo, getInstanceBean(pageInfo));
    }

    String event = request.getParameter("event");
    // For the isqlplus events this help topic replaces the page topic, whatever pageNum is.
    if (event != null && (event.equals("isqlplusLaunch") || event.equals("isqlplusConf")))
      Help.setHelpTopic(request, "oemdba_consens_isql_plus_error_page");

    // Set the cancel URL for the database sitemap
    session.setAttribute("cancelURL", cancelURL);
    // cancelURL is kept in the session as well as the request and is overwritten on each request
    // this method handles.
    request.setAttribute("cancelURL", cancelURL);

    // Cache the list of Rac Switch to targets for this instance
    setSwitchToListForRacInst(pageInfo);
  }

  /**
   * Publishes the instances a RAC instance page can switch to. A cached Vector is reused until
   * resetBean clears it. The query runs only for an instance launched from RAC outside dbadm-only
   * mode; in every other case an empty, uncached list hides the switch-to tool.
   */
  public void setSwitchToListForRacInst(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Vector switchToList = (Vector) getCachedObject(pageInfo, RAC_SWITCH_TO_LIST);

    // Figure out whether to display the SwitchTo tool or not and what to put in it
    if (switchToList == null) {
      switchToList = new Vector();

      if (RacTargetUtil.isLaunchedFromRacInstance(pageInfo)) {
        if (!LoginUtil.isDBAdminOnly(pageInfo)) {
          PreparedStatement ps = null;
          ResultSet rs = null;
          EMConnection conn = null;

          try {
            ConnectionService connService =
              (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
                (connectionServiceClass == null ?
                  (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

            // A missing service or connection is turned into an SQLException, so it takes the same
            // log-only path as a query failure. The list then stays uncached, and the query runs
            // again on the next request.
            if (connService != null)
              conn = (EMConnection) connService.getConnection(request);

            if (conn == null)
              throw new SQLException();

            // members of the RAC database this instance belongs to
            ps =
              conn.prepareCall("SELECT member_target_name "
              + "FROM mgmt_target_memberships WHERE "
              + "composite_target_guid =  (SELECT composite_target_guid "
              + "FROM mgmt_target_memberships WHERE "
              + " composite_target_type = 'rac_database' AND "
              + "member_target_name = ?" + " AND " + " member_target_type = ?" + ")");
            // The subquery finds the rac_database composite that has this target, by the request's
            // name and type, as a member. The outer query returns every member of that composite,
            // so the list includes this instance itself.
            ps.setString(1, request.getParameter("target"));
            ps.setString(2, request.getParameter("type"));
            rs = ps.executeQuery();
            // Rows are added in the order the database returns them, since the query has no ORDER
            // BY.
            while (rs != null && rs.next()) {

              switchToList.addElement(rs.getString(1));
            }

            setCachedObject(pageInfo, RAC_SWITCH_TO_LIST, switchToList);
          } catch (SQLException ex) {
            s_log.error(ex, ex);
          } finally {
            JDBCUtil.close(ps, rs);
          }
        }
      }
    }

    // showSwitchToList is TRUE only for a non-empty list. racSwitchToList is set even when the
    // list is empty.
    request.setAttribute("showSwitchToList", new Boolean(switchToList.size() > 0));
    request.setAttribute("racSwitchToList", switchToList);
  }

  /**
   * Publishes the overview section: database size, tablespace and storage links and flags, and
   * policy violation counts for the whole target and for its Storage node. It is static and reads
   * only the request in pageInfo and the given bean.
   */
  public static void setOverviewPage(PageInfo pageInfo, DBInstance dbInstance) {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle resource = NLSUtil.getBundle((sdkUiMsgClass == null ?
                                                (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) :
                                                sdkUiMsgClass).getName(), request);
    // A size of 0 is shown as the localized UNAVAILABLE text instead of a number.
    if (dbInstance.getDBSize() == 0){
        request.setAttribute("databaseSize", resource.getString("UNAVAILABLE"));
    }else{
       request.setAttribute("databaseSize", dbInstance.getDBSizeUI());
    }

    request.setAttribute("tbspSizeLink", getTablespaceUrl(pageInfo));
    // The flag paths here are built as context path + / + severity path directly, not through
    // getImagePath as on the home page.
    if (dbInstance.getProblemTbspCountIsAvail())
      request.setAttribute(
        "problemTbspFlag",
        new StringBuffer().append(request.getContextPath()).append("/").append(dbInstance.getTbspSeverity()).toString());
    request.setAttribute("problemTbspLink", getMetricDetailUrl(pageInfo, PROBLEM_TBSP_LINK, UIX_PAGE));
    if (dbInstance.getStgPerfIsStr().equals("false"))
      request.setAttribute(
        "stgPerfFlag",
        new StringBuffer().append(request.getContextPath()).append("/").append(dbInstance.getStgPerfSeverity()).toString());

    // From 10.2 on, the storage link opens the shrink advisor (SEG_ADV_LINK). Older versions get
    // the storage advisor problems page (STG_PERF_LINK).
    if (isVersion10iR2OrHigher(pageInfo, dbInstance))
       request.setAttribute("stgPerfLink", getMetricDetailUrl(pageInfo, SEG_ADV_LINK, JSP_PAGE));
    else
             request.setAttribute("stgPerfLink", getMetricDetailUrl(pageInfo, STG_PERF_LINK, JSP_PAGE));


    // Storage Management
    String stgPerfTopNode = "Storage";
    // Each rollup value is fetched twice: once without a node for the whole target, and once with
    // the node Storage. The matching rollup URL is prefixed with the context path and /console/.
    String violations = PolicyUtil.getRollupViolationCount(pageInfo,dbInstance.getTargetName(),dbInstance.getTargetType());
    String priority = PolicyUtil.getRollupViolationPriority(pageInfo,dbInstance.getTargetName(),dbInstance.getTargetType());
    String storageViolations = PolicyUtil.getRollupViolationCount(pageInfo,dbInstance.getTargetName(),dbInstance.getTargetType(),stgPerfTopNode);
    String storagePriority = PolicyUtil.getRollupViolationPriority(pageInfo,dbInstance.getTargetName(),dbInstance.getTargetType(),stgPerfTopNode);


    request.setAttribute("violationCount",violations);
    request.setAttribute("violationPriorityFlag",priority);
    request.setAttribute("violationLink",
    				new StringBuffer().append(request.getContextPath()).append("/console/").append(
	  				PolicyUtil.getRollupURL(dbInstance.getTargetName(), dbInstance.getTargetType())).toString());

     request.setAttribute("storageViolationCount",storageViolations);
     request.setAttribute("storageViolationPriorityFlag",storagePriority);
     request.setAttribute("storageViolationLink",
    				new StringBuffer().append(request.getContextPath()).append("/console/").append(
	  				PolicyUtil.getRollupURL(dbInstance.getTargetName(), dbInstance.getTargetType(), stgPerfTopNode)).toString());

  }

  /**
   * Publishes the administration page links. Licensable sections show only in enterprise mode and
   * not for a RAC instance. The undo, metadata, compare-configuration and OSM links depend on
   * version and mode.
   */
  public static void setAdminPage(PageInfo pageInfo, DBInstance dbInstance) {
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();
    boolean isEnterpriseMode = EMServletUtil.isEnterpriseMode(pageInfo.getServletContext());
    boolean isRacInst = RacTargetUtil.isLaunchedFromRacInstance(pageInfo);
    // licensablePackVisible is true only in enterprise mode for a page not launched from a RAC
    // instance.
    boolean licensablePackVisible = (isEnterpriseMode && !isRacInst);

    // High Availability Section
    request.setAttribute("showHighAvail", new Boolean(licensablePackVisible));

    // Oracle Workbench link
    request.setAttribute("workbenchDest", getMetricDetailUrl(pageInfo, SQL_WORKBENCH_LINK, UIX_PAGE));

    // Management Section
    request.setAttribute("version", dbInstance.getVersion());
    // 10.1 or later gets undoManagement, the undoAdvisory page with event=reset and id=2. Older
    // versions get undoAdvisory, the undo page with id=1. showUndoManagement tells the view which
    // attribute was set.
    if (isVersion10iOrHigher(pageInfo, dbInstance)) {
      request.setAttribute("showUndoManagement", "true");

      request.setAttribute(
        "undoManagement",
        new StringBuffer().append(request.getContextPath()).append(
          "/console/database/instance/undoAdvisory?event=reset&id=2").toString());

    } else {
      request.setAttribute("showUndoManagement", "false");

      request.setAttribute(
        "undoAdvisory",
        new StringBuffer().append(request.getContextPath()).append("/console/database/instance/undo?id=1").toString());

    }

    request.setAttribute(
		"sqlSetDest",
		LinkingUtil.getSqlTuningSetsURL(
			request.getContextPath(),
			dbInstance.getTargetName(),
			dbInstance.getTargetType()));

    // Performance Section
    request.setAttribute("statsLink", new StringBuffer().append(request.getContextPath()).append(
	    "/console/database/stats/stats?event=start").toString());

    // Dataserver Section
    request.setAttribute("convert", new StringBuffer().append(request.getContextPath()).append(
		    "/console/database/convert/convert?event=reset").toString());

    request.setAttribute("reorganizeObjects", new StringBuffer().append(request.getContextPath()).append(
		"/console/database/reorg/reorg?event=launch&ltype=reorgObjects&lctx=maintPage").toString());

    request.setAttribute("locallyManageTablespaces", new StringBuffer().append(request.getContextPath()).append(
		    "/console/database/reorg/reorg?event=launch&ltype=makeLocal&lctx=maintPage").toString());

    // The metadata baselines and comparisons links exist only in enterprise mode with a bean. Both
    // come from CMLinkUtils with context instance and event refreshSpec and differ only in
    // BASELINES versus COMPARISONS.
    if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) == true && dbInstance != null) {

      request.setAttribute("metadataBaselinesLink", CMLinkUtils.getSpecListURL(pageInfo.getServletContext(),
        dbInstance.getTargetName(), dbInstance.getTargetType(), "instance", "BASELINES", "refreshSpec"));
    }

    if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) == true && dbInstance != null) {

      request.setAttribute("metadataComparisonsLink", CMLinkUtils.getSpecListURL(pageInfo.getServletContext(),
        dbInstance.getTargetName(), dbInstance.getTargetType(), "instance", "COMPARISONS", "refreshSpec"));
    }

    String reportsURL =
      new StringBuffer().append(request.getContextPath()).append("/").append("console/database/reports/reports").toString();
    Map paramMap = new HashMap();

    // Outside enterprise mode, compareConfigurationLink goes to the reports page listing
    // databases, with target falling back to all_databases when the bean has no name. In
    // enterprise mode it goes to the second step of the compare wizard for snapshot type
    // oracle_dbconfig, with cancelUrl returning to page 3.
    if (!isEnterpriseMode) {
      // if Local DB console, give link to compare configuration UI instead of wizard
      paramMap.put("target", ((dbInstance.getTargetName() == null ? "all_databases" : dbInstance.getTargetName())));
      paramMap.put("type", dbInstance.getTargetType());
      paramMap.put("reportType", "second_dblist");
      paramMap.put("firstSelectedDb", dbInstance.getTargetName());
      paramMap.put("reportCxt", "dbCxt");
      request.setAttribute("compareConfigurationLink", URLUtil.getURL(reportsURL, paramMap));
    } else if (isEnterpriseMode) {

      String cancelURL =
        "/em/console/database/instance/sitemap?event=doLoad&target=" + dbInstance.getTargetName() + "&type=" +
        dbInstance.getTargetType() + "&pageNum=3";
      HashMap prams2 = new HashMap();
      prams2.put("target", dbInstance.getTargetName());
      prams2.put("type", dbInstance.getTargetType());
      prams2.put("snapshotType", "oracle_dbconfig");
      prams2.put("cancelUrl", cancelURL);

      request.setAttribute(
        "compareConfigurationLink",
        URLUtil.getURL(
          new StringBuffer().append(request.getContextPath()).append("/console/ecm/config/compare/compareWizSecondConfig").toString(),
          prams2));

    }

    // hasPrivs is set to true in enterprise mode and in non-dbadm embedded mode. It is never
    // removed here, so it stays in the session once set.
    if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) ||
      (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()) && (!(LoginUtil.isDBAdminOnly(
        pageInfo.getServletContext(),
        request))))) {
      session.setAttribute("hasPrivs", "true");
    }
    // OSM Sitemap
    if ((dbInstance != null) && (dbInstance.getShowOsmUsage()) ){
      request.setAttribute("osmDiskGroupsLink", OsmLinkFactory.getOsmAdminLink(request, dbInstance.getFullOsmTargetName()));
    }

    ResourceBundle resource = NLSUtil.getBundle(
      (dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
      request);
    ResourceBundle resourceRAC = NLSUtil.getBundle(
      (racCommonMsgClass == null ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);

    // RACINST_ADMIN_TIP joins the DBMsg and RacCommonMsg ADMIN_TIP texts with one space between
    // them.
    String racAdminTip = new StringBuffer()
                          .append(resource.getString("ADMIN_TIP"))
                          .append(" ")
                          .append(resourceRAC.getString("ADMIN_TIP"))
                          .toString();
    request.setAttribute("RACINST_ADMIN_TIP", racAdminTip);

    /* Set URLs for Policy data */
    Map params = new HashMap();
    // The policy links go through IntegrationManager by page key. The library page gets pageName
    // and event library, and the violations page gets a fresh map holding only the ECM doLoad
    // event.
    params.put("pageName", "/ecm/policy/library");
    params.put("event", "library");
    request.setAttribute("managePolicyLibraryDest",IntegrationManager.getPageURL(pageInfo.getServletContext(),request, "MANAGE_POLICY_LIBRARY", params));
    params = new HashMap();
    params.put("event", EcmUIConstants.DOLOAD_EVENT);
    request.setAttribute("managePolicyViolationsDest", IntegrationManager.getPageURL(pageInfo.getServletContext(),request,"MANAGE_POLICY_VIOLATIONS", params));
  }

  /**
   * Publishes the maintenance page links: data movement, reorganisation, advisors, reports, saved
   * and compared configurations, patching, cloning and patch cache. It also asks the repository
   * whether the target's home can be cloned, and moves errors parked in the session into the
   * request once.
   */
  public static void setMaintenancePage(PageInfo pageInfo, DBInstance dbInstance)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    boolean isEnterpriseMode = EMServletUtil.isEnterpriseMode(pageInfo.getServletContext());

    // Data Section
    request.setAttribute("dataExportLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/data/export?event=export").toString());

    // The data links are fixed paths under the context path. The import page serves both
    // dataImportLink (event import) and dataMovementLink (event network).
    request.setAttribute("dataImportLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/data/import?event=import").toString());

    request.setAttribute("dataLoadLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/data/load?event=load").toString());
    request.setAttribute("dataMovementLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/data/import?event=network").toString());

    request.setAttribute("dataMonitorLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/data/monitorJobs?event=monitorJobs").toString());

    request.setAttribute("dataTransportLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/data/tTS?event=tts").toString());
    // Dataserver Section
    request.setAttribute("reorganizeObjects", new StringBuffer().append(request.getContextPath()).append(
                "/console/database/reorg/reorg?event=launch&ltype=reorgObjects&lctx=maintPage").toString());

    request.setAttribute("locallyManageTablespaces", new StringBuffer().append(request.getContextPath()).append(
                "/console/database/reorg/reorg?event=launch&ltype=makeLocal&lctx=maintPage").toString());
    // Advisor Section
    request.setAttribute("sqlAccessLink", new StringBuffer().append(request.getContextPath()).append(
      "/console/database/sqlaccess/sqlAccess?event=load").toString());
    request.setAttribute("shrinkAdvisorLink",
      new StringBuffer().append(request.getContextPath()).append(
        "/console/database/shrinkAdv/shrinkAdv?event=start").toString());
    // Reports Section
    String reports =
      new StringBuffer().append(request.getContextPath()).append("/").append("console/database/reports/reports").toString();
    // reportLink opens the dbNInstanceInfo report for this target.
    Map reportingParamMap = new HashMap();
    reportingParamMap.put("target", dbInstance.getTargetName());
    reportingParamMap.put("type", dbInstance.getTargetType());
    reportingParamMap.put("reportType", "dbNInstanceInfo");
    request.setAttribute("reportLink", URLUtil.getURL(reports, reportingParamMap));

    // Configuration Data Related links
    String cancelURL =
      "/em/console/database/instance/sitemap?event=doLoad&target=" + dbInstance.getTargetName() + "&type=" +
      dbInstance.getTargetType() + "&pageNum=4";
    // prams is shared. The saved-configuration link is built while it holds only target and type;
    // snapshotType and cancelUrl are added afterwards for the two compare links. Adding them
    // earlier would put them into the first link too.
    HashMap prams = new HashMap();
    prams.put("target", dbInstance.getTargetName());
    prams.put("type", dbInstance.getTargetType());
    // Create a link to configuration history for that target page
    request.setAttribute(
      "viewSavedConfigurationLink",
      URLUtil.getURL(
        request.getContextPath() + "/console/ecm/config/savedConfig",
        prams));

    prams.put("snapshotType", "oracle_dbconfig");
    prams.put("cancelUrl", cancelURL);

    // Create links to the configuration comparison wizards
    request.setAttribute(
      "compareConfigurationLink",
      URLUtil.getURL(
        request.getContextPath() + "/console/ecm/config/compare/compareWizSecondConfig",
        prams));

    request.setAttribute(
      "compareMultipleConfigurationLink",
      URLUtil.getURL(
        request.getContextPath() + "/console/ecm/config/compareWizard/compareWizFirstConfig",
        prams));


    // Outside enterprise mode, compareConfigurationLink is replaced by the reports-based
    // comparison, the same form setAdminPage uses.
    if (!isEnterpriseMode) {
      Map reportingParamMap2 = new HashMap();
      reportingParamMap2.put("target", ((dbInstance.getTargetName() == null ? "all_databases" : dbInstance.getTargetName())));
      reportingParamMap2.put("type", dbInstance.getTargetType());
      reportingParamMap2.put("reportType", "second_dblist");
      reportingParamMap2.put("firstSelectedDb", dbInstance.getTargetName());
      reportingParamMap2.put("reportCxt", "dbCxt");
      request.setAttribute("compareConfigurationLink", URLUtil.getURL(reports, reportingParamMap2));
    }

    // Oracle Patch
    Map patchURLMap = new HashMap();
    // The patch wizard link appends ?event=doSearch and the #RESULTS anchor to whatever getPageURL
    // returns.
    patchURLMap.put("target", dbInstance.getTargetName());
    patchURLMap.put("type", dbInstance.getTargetType());
    patchURLMap.put("init", "targetFirst");
    request.setAttribute(
      "applyPatchDest",
      IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "PATCH_WIZARD", patchURLMap) +
        "?event=" + "doSearch" + "#RESULTS");
    // CloneHomeSql supplies the home location and host name for this target, and isHomeClonable is
    // asked only when both are present. Any exception is logged and leaves isClonableHome false.
    EMConnection emConn = null;
    String homeLocation = null;
    String hostName = null;
    boolean isClonableHome = false;
    try {
      ConnectionService service = (ConnectionService) ServiceUtil.getService(
        pageInfo.getServletContext(),
        (connectionServiceClass == null ?
        (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
      if (service != null)
        emConn = (EMConnection) service.getConnection(request);
      HashMap HomeInfo = CloneHomeSql.getHostHomeforTarget(emConn, dbInstance.getTargetName(), dbInstance.getTargetType());
      if(HomeInfo != null)
      {
     	homeLocation = (String) HomeInfo.get("Location");
     	hostName = (String) HomeInfo.get("HostName");
      }

      if (homeLocation != null && hostName != null)
        isClonableHome = CloneHomeSql.isHomeClonable(emConn, homeLocation, hostName);

    }
    catch(Exception e)
    {
      s_log.error(e, e);
    }

    // DBClone
    request.setAttribute(
      "dbClone",
      new StringBuffer().append(request.getContextPath()).append(
        "/console/database/dbclone/dBClone?event=reset").toString());

    // Clone Home
    request.setAttribute("isClonableHome", new Boolean(isClonableHome).toString());
    // isClonableHome is stored as the string true or false. The clone home link is built only when
    // it is true, searching by HOME_LOCATION on that host with init srcFirst.
    if (isClonableHome)
    {
      Map cloneHomeParams = new HashMap();
      cloneHomeParams.put("hostName",hostName);
      cloneHomeParams.put("searchType","HOME_LOCATION");
      cloneHomeParams.put("searchValue", homeLocation);
      cloneHomeParams.put("init", "srcFirst");
      request.setAttribute("cloneHomeDest",
          IntegrationManager.getPageURL(
            pageInfo.getServletContext(),
            request,
            "CLONE_HOME",
            cloneHomeParams) + "?event=" + "search");

    }

    // Oracle Patch Cache
    Map patchCacheURLMap = new HashMap();
    // The patch cache, missing configuration and search configuration links pass empty maps, so
    // getPageURL gets only the page key.
    request.setAttribute(
      "viewPatchCacheDest",
      IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "PATCH_CACHE", patchCacheURLMap));

    // Missing Configuration
    Map missingConfigURLMaP = new HashMap();
    request.setAttribute(
      "missingConfigDest",
      IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "MISSING_CONFIG", missingConfigURLMaP));

    // Search Configuration
    Map searchConfigURLMap = new HashMap();
    request.setAttribute(
      "searchConfigDest",
      IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "SEARCH_CONFIGURATION", searchConfigURLMap));
    // Errors parked in the session are moved to the request once. messageType defaults to error,
    // and both session attributes are then set to null so the message is not shown again.
    if (session.getAttribute("errors") != null) {
      String messageType = (String) session.getAttribute("messageType");
      if (messageType == null)
        messageType = "error";
      request.setAttribute("messageType", messageType);
      request.setAttribute("errors", session.getAttribute("errors"));
      session.setAttribute("messageType", null);
      session.setAttribute("errors", null);
    }

  }

  /**
   * Returns the cached DBInstance, or asks getBean to build and cache one. When nothing is cached
   * and refreshChoice is HIST_CUST, getBean returns a HistPerfPageBean and this cast fails.
   * prepareData therefore skips this call for the historical performance view.
   */
  protected DBInstance getInstanceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DBInstance bean = (DBInstance) getCachedObject(pageInfo, getDefaultBeanName(pageInfo));
    if (bean == null)
      return (DBInstance) getBean(pageInfo);
    else
      return bean;
  }

  /**
   * Returns null when no bean can be obtained, and otherwise an empty message table. The getBean
   * call also builds and caches the bean as a side effect.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    if (getBean(pageInfo) == null)
      return null;

    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable msgTable = new Hashtable();

    return msgTable;
  }

  /**
   * Chooses the view for a doLoad by pageNum: 1 home; 2 performance (SGA enable page, historical
   * page, or real-time SVG or GIF page); 3 administration; 4 maintenance; anything else home. For
   * page 2 it also prepares the waits and historical beans and stores charts in the session.
   */
  protected String onDoLoad(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    String pageNum = request.getParameter("pageNum");
    String historicalPerfPage = request.getParameter("refreshChoice");

    if (pageNum == null)
      pageNum = "1";

    if (pageNum.equals("1"))
      return getDefaultPage(pageInfo);

    if (pageNum.equals("2")) {
      // Check if SGA collection enable.
      if (isSGAMode(request)) {
        // When SGA mode is asked for but collection is off for this target, the SGA enable page is
        // shown instead. It gets links to enable collection through the confirm step or to switch
        // to SQL, plus the two bundles it needs.
        String target_name = request.getParameter("target");
        String target_type = request.getParameter("type");

        SgaMetricCollectorTarget sgaTarget =
          SgaMetricCollectorTarget.getSgaCollector(request, target_name, target_type);

        if (!sgaTarget.isEnable()) {
          request.setAttribute("SGAEnableURL",
            getChangeSGAModeURL(request.getContextPath(), target_name, target_type, CHGSGA_ENABLE_CONFIRM));
          request.setAttribute("SwitchToSQLURL",
            getChangeSGAModeURL(request.getContextPath(), target_name, target_type, CHGSGA_SWITCH_SQL));

          request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(
                (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                dbObjectMsgClass).getName(), request)));
          request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(
             (dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                  dbMsgClass).getName(), request)));
          return s_enableSGAUrl;
        }
      }
      
      // setupRefreshChoices runs for both the real-time and the historical views of page 2.
      setupRefreshChoices(pageInfo);
      // if svg, then show no svg graphics/no error
      SVGController.setShowSVGMsg(pageInfo);
      if (HISTORICAL.equals(historicalPerfPage)) { // historical
        // setupHistBean fixes the waits bean's interval and loads its data. The slider is then
        // enabled, the waits chart is stored in the session and the bean is put in the request.
        BaseWaitsBean wbean = getWaitsBean(pageInfo);
        setupHistBean(wbean, pageInfo);

        BaseWaitsAreaChart wbchart = wbean.getWaitsChart();
        wbchart.setSliderAvailable(true);

        session.setAttribute(getWaitsChartBeanName(), wbchart);

        request.setAttribute(getWaitsBeanName(), wbean);

        HistPerfPageBean hbean = getHistoricalBean(pageInfo);
        Locale locale = NLSUtil.getClientLocale(request);

        hbean.setUseSVG(usingSVG(pageInfo));
        // The detail interval for the HistPerfPageBean comes from the slider when a left edge is
        // set, and otherwise from the whole waits interval.
        if (wbchart.getSliderLeft() != null)
          _setDetailIntervalFromSlider(wbchart, hbean);
        else
          hbean.setTimeInterval(wbean.getTimeInterval());

        // setupHistPerfPageBean loads the detail data and records interval warnings or errors.
        // Only after it runs are the SVG charts copied into the session: the IO chart when the
        // connection is 10.2 or later, and the host run queue chart outside standalone mode.
        setupHistPerfPageBean(hbean, pageInfo);
        if (usingSVG(pageInfo)) {
          session.setAttribute("sysstatHistoricChart", hbean.getSysstatChart());
          session.setAttribute("sysstatHistoricBlocksChart", hbean.getSysstatBlocksChart());
          session.setAttribute("waitsHistoricChart", hbean.getHistoricWaitsChart());
          if (getEMConnection(pageInfo.getServletRequest()).isVersionEqualOrHigher("10.2"))
            session.setAttribute("ioHistoricChart", hbean.getIOChart());
          if (!isStandaloneMode(pageInfo))
                  session.setAttribute("hostHistoricRunqueueChart",hbean.getHostHistoricRunqueueChart());

        }
        request.setAttribute(getHistoricalBeanName(), hbean);

        return getHealthHistPage();
      } else { // real time
        // em2go requests always get the SVG health page. Other requests get it only when using
        // SVG, and the GIF page otherwise.
        if (EMServletUtil.isEm2goApp(request))
          return getHealthPage();
        if (usingSVG(pageInfo)) {
          return getHealthPage();
        } else {
          return getHealthPageGif();
        }
      }
    }

    if (pageNum.equals("3")) {
      return getAdminPage();
    }

    if (pageNum.equals("4")) {
      DBInstance dbInstance = getInstanceBean(pageInfo);
      // The bean receives the osb_enabled configuration property as it is, which may be null.
      dbInstance.setOsb(ConfigManager.getInstance(pageInfo.getServletContext()).getProperty("osb_enabled"));
      return getSoftMaintPage();
    }

    // Any pageNum other than 1 to 4 falls back to the home page.
    return getDefaultPage(pageInfo);
  }

  /**
   * Warns on the performance page when the session records that statistics collection is off for
   * this target. Each flag set adds a row linking to a change of the matching init parameter.
   * warningText describes the single flag that is set, or the combined case when both are.
   */
  public static void checkStatisticsLevels(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    // The session keys are a prefix plus @@target@@type, for example
    // STAT_LEVEL_OFF@@db1@@oracle_database. Only the key's presence matters, not its value.
    String targetTypeConcatString = new StringBuffer().append("@@").append(
      request.getParameter("target")).append("@@").append(request.getParameter("type")).toString();

    Object statsOFF = session.getAttribute(new StringBuffer().append("STAT_LEVEL_OFF").append(targetTypeConcatString).toString());
    Object tsStatsOFF =
      session.getAttribute(new StringBuffer().append("TIMED_STATS_OFF").append(targetTypeConcatString).toString());

    if (statsOFF != null || tsStatsOFF != null) {
      request.setAttribute("showWarning", Boolean.TRUE);

      ArrayList warningData = new ArrayList();

      // The page 2 homepage URL is passed as returnUrl to each parameter link.
      String returnUrl =
        LinkingUtil.getHomepageURL(
          2,
          request.getContextPath(),
          request.getParameter("target"),
          request.getParameter("type"));

      ResourceBundle resourceBundle =
        NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass =
          loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);

      if (statsOFF != null) {
        HashMap row = new HashMap();
        row.put("statName", resourceBundle.getString("SET_STATS_LEVEL_TYP"));
        // This row proposes STATISTICS_LEVEL=TYPICAL.
        row.put(
          "statLink",
          LinkingUtil.getInitParametersParamWithNewValueURL(
            request.getContextPath(),
            request.getParameter("target"),
            request.getParameter("type"),
            "STATISTICS_LEVEL",
            "TYPICAL",
            returnUrl));

        request.setAttribute(
          "warningText", new StringBuffer().append(
          resourceBundle.getString("STATISTICS_LEVEL_BASIC")).append("  ").append(
          resourceBundle.getString("WARN_PERF_PAGE_DATA_INVALID")).toString());
        warningData.add(row);
      }

      if (tsStatsOFF != null) {
        HashMap row = new HashMap();
        row.put("statName", resourceBundle.getString("SET_TIMED_STATS_TRUE"));
        // This row proposes TIMED_STATISTICS=TRUE, and its warningText replaces any text set
        // above.
        row.put(
          "statLink",
          LinkingUtil.getInitParametersParamWithNewValueURL(
            request.getContextPath(),
            request.getParameter("target"),
            request.getParameter("type"),
            "TIMED_STATISTICS",
            "TRUE",
            returnUrl));

        request.setAttribute(
          "warningText", new StringBuffer().append(
          resourceBundle.getString("TIMED_STATISTICS_FALSE")).append("  ").append(
          resourceBundle.getString("WARN_PERF_PAGE_DATA_INVALID")).toString());
        warningData.add(row);
      }

      // With both flags set, warningText becomes the combined TS_OFF_SL_BASIC text, while
      // warningData keeps both rows with STATISTICS_LEVEL first.
      if (statsOFF != null && tsStatsOFF != null) {
        request.setAttribute(
          "warningText",  new StringBuffer().append(
          resourceBundle.getString("TS_OFF_SL_BASIC")).append("  ").append(
          resourceBundle.getString("WARN_PERF_PAGE_DATA_INVALID")).toString());
      }

      request.setAttribute("warningData", warningData);
    }
  }

  /**
   * The preload thread starts only after the superclass render, and only for a real-time
   * performance page that uses SVG. Historical pages, GIF pages and other pageNums start none.
   */
  protected void render(PageInfo pageInfo) throws IOException, ServletException
  {
    super.render(pageInfo);
    // spawn thread to preload MetricCollectorTarget
        HttpServletRequest request = pageInfo.getServletRequest();
    String pageNum = request.getParameter("pageNum");
    String historicalPerfPage = request.getParameter("refreshChoice");

    if ("2".equals(pageNum) && !HISTORICAL.equals(historicalPerfPage)) {
      if (usingSVG(pageInfo))
        _spawnPreloadThread(pageInfo);
    }
  }

  /**
   * Handles table paging. source names the table, and value is the 1-based first row, stored
   * 0-based on the matching data source. Missing or empty parameters do nothing, and an unknown
   * source is ignored.
   */
  protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    try {
      String source = request.getParameter("source");
      if (source != null && !source.equals("")) {
        String sourceRowOffSet = request.getParameter("value");
        if (sourceRowOffSet != null && !sourceRowOffSet.equals("")) {
          // value 11 becomes row 10. A non-numeric value throws NumberFormatException, which the
          // catch below only logs.
          int intRow = Integer.parseInt(sourceRowOffSet) - 1;
          if (source.equals("alertsUIDataSource")) {
            getInstanceBean(pageInfo).getAlertsUIDataSource().setIndexOfFirstVisibleRow(intRow);
          } else if (source.equals("relatedAlertsUIDataSource")) {
            getInstanceBean(pageInfo).getRelatedAlertsUIDataSource().setIndexOfFirstVisibleRow(intRow);
          } else if (source.equals("findingsTableUI")) {
            getInstanceBean(pageInfo).getFindingsTableUI().setIndexOfFirstVisibleRow(intRow);
          }
        }
      }
    } catch (Exception e) {
      s_log.error(e, e);
    }

  }

  /**
   * The historical view always gets the HistPerfPageBean. Otherwise a cached DBInstance is
   * returned after its credentials are refreshed. On a doLoad with nothing cached, a new
   * DBInstance is created, set for the console mode, initialised with a connection and page
   * number, given isqlplus settings and cached.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String historicalPerfPage = request.getParameter("refreshChoice");
    if (HISTORICAL.equals(historicalPerfPage)) {
      return getHistoricalBean(pageInfo);
    }

    String uixBeanName = getDefaultBeanName(pageInfo);
    DBInstance dbInstance = (DBInstance) getCachedObject(pageInfo, uixBeanName);

    String showLastStr = request.getParameter("showLast");
    boolean showLastFlag = false;
    String pageNumStr = request.getParameter("pageNum");
    int pageNum = 1;
    String rateTypeStr = request.getParameter("rateType");
    int rateType = 0;
    EMConnection jdbcConnection = null;

    // The connection lookup and number parsing share one try block. Any failure logs the exception
    // and resets pageNum to 1 and rateType to 0, even when only one value was bad. showLast counts
    // only for the exact text true.
    try {
      ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                                 pageInfo.getServletContext(),
                                 (connectionServiceClass == null ?
                                  (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
      if (connService != null) jdbcConnection = (EMConnection) connService.getConnection(request);
      
      if (showLastStr != null && showLastStr.equals("true"))
        showLastFlag = true;

      if (pageNumStr != null)
        pageNum = Integer.parseInt(pageNumStr);

      if (rateTypeStr != null && !rateTypeStr.equals(""))
        rateType = Integer.parseInt(rateTypeStr);
    } catch (Exception e) {
      s_log.error(e, e);
      pageNum = 1;
      rateType = 0;
    }

    if (dbInstance == null) {
      String event = request.getParameter("event");
      try {
        // Only the doLoad event creates a bean; any other event leaves dbInstance null, so nothing
        // is cached. A request without an event parameter makes equals throw, and the catch below
        // logs it.
        if (event.equals("doLoad")) {
          dbInstance = (DBInstance) getBeanClass(pageInfo).newInstance();

          // Standalone mode sets mode 1, keeps a non-empty instanceVersion parameter and swaps in
          // the connection from getEMConnection(pageInfo). Embedded DB console mode outside
          // dbadm-only sets mode 2. Other modes keep the bean's default.
          if (isStandaloneMode(pageInfo)) {
            dbInstance.setMode((short) 1);
            String instanceVersion = request.getParameter("instanceVersion");
            if (instanceVersion != null && !instanceVersion.equals(""))
              dbInstance.setInstanceVersion(instanceVersion);
            // get newly built JDBC connection
            jdbcConnection = getEMConnection(pageInfo);
          } else if (isEmbeddedDBMode(pageInfo) && !(LoginUtil.isDBAdminOnly(pageInfo)))
            dbInstance.setMode((short) 2);

          // Page 2 also receives the instance object from BaseController.getInstance. A failure
          // there is logged, and setup continues without it.
          if (pageNum == 2) {
            try {
              dbInstance.m_oraInstance = BaseController.getInstance(pageInfo);
            } catch (Exception e) {
              s_log.error(e, e);
            }
          }

          setBeanProperties(pageInfo, dbInstance);

          dbInstance.setRateType(rateType);
          dbInstance.setUseSVG(usingSVG(pageInfo));
          HttpSession httpSession = request.getSession(true);
          // The session view mode under viewMode+target+target_type is written for each new bean:
          // SGA when isSGAMode holds, and SQL otherwise. A later request without a datasource
          // parameter therefore keeps the same mode.
          if (isSGAMode(request))
           {
            httpSession.setAttribute(new StringBuffer().append("viewMode").append(
             request.getParameter("target")).append(
					request.getParameter("target_type")).toString(),
									SGA_VIEW_MODE);
            dbInstance.setDatasource(SGA_VIEW_MODE);
           }
          else
            httpSession.setAttribute(new StringBuffer().append("viewMode").append(
              request.getParameter("target")).append(request.getParameter("target_type")).toString(),
              SQL_VIEW_MODE);

          // get repository connection
          EMConnection emConn = LoginController.getEMConnection(request);
          // The LoginController connection is set as the target DB connection before init. init
          // gets jdbcConnection and the parsed pageNum.
          dbInstance.setTargetDBConnection(emConn);

          dbInstance.init(jdbcConnection,pageNum);
          dbInstance.setShowLast(showLastFlag);
            
          // The isqlplus settings are filled once per bean, guarded by isIsqlplusInit. The secure
          // flag is set when the request URL starts with https. Embedded DB console mode takes the
          // user from OSSOLogin and the connect id from configuration. Other modes use the session
          // LoginBean under loginBean+target+type, or a new LoginBean, to supply user, address and
          // connect descriptor.
          if (!dbInstance.isIsqlplusInit()) {
            ServletContext servletContext = pageInfo.getServletContext();
            dbInstance.setIsqlplusURL(EMServletUtil.getIsqlplusURL(servletContext));
            dbInstance.setIsqlplusDBAURL(EMServletUtil.getIsqlplusDBAURL(servletContext));

            if (request.getRequestURL().toString().startsWith("https")) {
              dbInstance.setEMSecureMode(true);
            }

            if (EMServletUtil.isEmbeddedDBConsoleMode(servletContext)) {
              dbInstance.setIsqlplusUser(OSSOLogin.getLogonUsername(request));
              // Trying to get the connID when invoking ISQLPlus.
              dbInstance.setIsqlplusConnectID(
                ConfigManager.getInstance(servletContext).getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor"));
              dbInstance.setIsqlplusInit(true);

            } else {
              HttpSession session = request.getSession(true);
              String target = dbInstance.getTargetName();
              String targetType = dbInstance.getTargetType();

              LoginBean loginBean =
                (LoginBean) session.getAttribute(new StringBuffer().append("loginBean").append(target).append(
                  targetType).toString());

              if (loginBean != null) {
                dbInstance.setIsqlplusUser(loginBean.getUserName());

                dbInstance.setIsqlplusConnectID((loginBean.getMetaConnection()).getDescriptor(target, true)
                );
                dbInstance.setIsqlplusInit(true);
              } else {
                LoginBean bean = new LoginBean(pageInfo, target, dbInstance.getTargetType());
                if (bean != null) {
                  dbInstance.setIsqlplusAddr(target, dbInstance.getTargetType(), bean.getMetaConnection());
                  dbInstance.setIsqlplusConnectID((bean.getMetaConnection()).getDescriptor(target, true)
                  );
                  dbInstance.setIsqlplusInit(true);
                }
              }
            }
          }
        }
      } catch (Exception e) {
        s_log.error(e, e);
      }

      // The bean is cached whenever it is not null, even when setup above threw after it was
      // created.
      if (dbInstance != null)
        setCachedObject(pageInfo, getDefaultBeanName(pageInfo), dbInstance);
    } else { // reset password if necessary
      // A cached bean only gets setCredentials again, and any exception there is swallowed.
      try {
        String event = request.getParameter("event");
        setCredentials(pageInfo, dbInstance);
      } catch (Exception e) {}
    }

    return dbInstance;
  }

  /**
   * Returns the cached HistPerfPageBean, or creates, sets up, initialises and caches one. rateType
   * from the request (0 when missing or non-numeric) is applied on creation and on setTimes and
   * switchChart events, and setTimes also reruns init with a connection. Every call on a cached
   * bean refreshes useSVG and the credentials.
   */
  protected HistPerfPageBean getHistoricalBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HistPerfPageBean histObj = (HistPerfPageBean) getCachedObject(pageInfo, getHistoricalBeanName());

    String rateTypeStr = request.getParameter("rateType");
    int rateType = 0;
    Object initial = null;

    try {
      if (rateTypeStr != null && !rateTypeStr.equals(""))
        rateType = Integer.parseInt(rateTypeStr);
    } catch (Exception e) {
      s_log.error(e, e);
      rateType = 0;
    }

    String eventStr = request.getParameter("event");

    if (histObj == null) {
      try {
        histObj =
          (HistPerfPageBean) (histPerfPageBeanClass == null ?
            (histPerfPageBeanClass = loadClass("oracle.sysman.emo.smap.HistPerfPageBean")) : histPerfPageBeanClass).newInstance();

        setBeanProperties(pageInfo, histObj);

        histObj.setRateType(rateType);
        histObj.setUseSVG(usingSVG(pageInfo));
        // repositoryMode is true outside standalone mode. The connection service is stored on the
        // bean after init.
        histObj.setRepositoryMode(!(isStandaloneMode(pageInfo)));
        histObj.init(getEMConnection(pageInfo));

        ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                                 pageInfo.getServletContext(),
                                 (connectionServiceClass == null ?
                                 (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        histObj.setConnectionService(connService);
      } catch (Exception e) {
        s_log.error(e, e);
      }

      if (histObj != null)
        setCachedObject(pageInfo, getHistoricalBeanName(), histObj);
    } else // reset password if necessary
    {
      try {
        histObj.setUseSVG(usingSVG(pageInfo));
        setCredentials(pageInfo, histObj);

        // Only setTimes re-initialises a cached bean. switchChart changes just the rate type, and
        // other events leave both unchanged.
        if (eventStr != null && eventStr.equals("setTimes")) {
          histObj.setRateType(rateType);
          histObj.init(getEMConnection(pageInfo));
        } else if (eventStr != null && eventStr.equals("switchChart")) {
          histObj.setRateType(rateType);
        }

      } catch (Exception e) {
        s_log.error(e, e);
      }
    }

    return histObj;
  }

  /**
   * Builds the target part of sitemap links. &target=…&type=… is added, both values encoded, only
   * when both parameters exist. In standalone mode a non-empty instanceVersion is added as well.
   * For example, target db1 and type oracle_database give &target=db1&type=oracle_database; with
   * either missing, the result is empty, apart from any instanceVersion part.
   */
  private String getTargetInfoForLink(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String result = "";

    String target_name = request.getParameter("target");
    String target_type = request.getParameter("type");

    if (target_name != null && target_type != null)
      result =
        new StringBuffer().append("&target=").append(URLUtil.encode(target_name)).append("&type=").append(URLUtil.encode(target_type)).toString();

    if (isStandaloneMode(pageInfo)) {
      String instanceVersion = request.getParameter("instanceVersion");
      if (instanceVersion != null && !instanceVersion.equals(""))
        return new StringBuffer().append(result).append("&instanceVersion=").append(URLUtil.encode(instanceVersion)).toString();
      else
        return result;
    } else {
      return result;
    }
  }

  /**
   * RAC instances get composite links; in enterprise mode the overload also takes target name and
   * type. Other targets get monitoring target links in enterprise mode and database tabs
   * otherwise. pageNum defaults to 1 and must be numeric on the RAC paths, where Integer.parseInt
   * reads it.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector v = new Vector();
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    if (targetName == null)
      targetName = "";
    if (targetType == null)
      targetType = "";
    String pageNum = request.getParameter("pageNum");

    if (pageNum == null)
      pageNum = "1";

    if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext())) {
      if (RacTargetUtil.isLaunchedFromRacInstance(pageInfo)) { // RAC
        RacLinkFactory.addCompositeLinks(pageInfo,
          targetName, targetType, Integer.parseInt(pageNum), v);
      }// !RAC
      else {
        DBMonitoringLinkFactory.addTargetLinks(pageInfo, v, 1);
      }
    } else {
      if (RacTargetUtil.isLaunchedFromRacInstance(pageInfo)) { // RAC
        RacLinkFactory.addCompositeLinks(pageInfo, v, Integer.parseInt(pageNum));
      } else {
        DBObjectLinkFactory.addTabsInfo(pageInfo, v);
      }
    }

    Link[] links = new Link[v.size()];
    v.copyInto(links);
    return links;
  }

  /**
   * Adds the Advisor Central related link when the database is at least version 10. The link
   * carries the current page as dbPageNum together with the target info.
   */
  private void addAdvisorCentralLink(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle resource = NLSUtil.getBundle((dbMsgClass == null ?
                                                (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                 dbMsgClass).getName(), request);

    EMConnection jdbcConnection = getEMConnection(pageInfo);

    int pageNum = 0;
    String pageNumStr = request.getParameter("pageNum");
    if (pageNumStr == null)
      pageNumStr = "1";
    boolean showAdvisor = false;
    // Page 2 decides from the connection version alone, without reading the DBInstance. Other
    // pages also accept the bean's 10.1 flag.
    if (pageNumStr.equals("2")) {
      showAdvisor = (jdbcConnection != null && jdbcConnection.isVersionEqualOrHigher("10"));
    } else {
      DBInstance dbInstance = getInstanceBean(pageInfo);
      showAdvisor =
        (jdbcConnection != null && jdbcConnection.isVersionEqualOrHigher("10")) ||
          dbInstance.getInstanceVersion_gte10iR1();
    }

    // Advisor Central Link
    if (showAdvisor) {
      Link link = new Link();
      link.setText(resource.getString("ADVISORY_CENTRAL"));
      link.setDestination(new StringBuffer().append(request.getContextPath()).append(
        "/console/database/instance/advisorTasks?event=doLoad").append("&dbPageNum=").append(pageNumStr).append(
        getTargetInfoForLink(pageInfo)).toString());
      addRelatedLink(pageInfo, link);
    }
  }

  /**
   * Adds related links after the superclass step and never forwards, always returning null.
   * Standalone mode gets only Advisor Central. Otherwise it adds integrated links, alert log
   * content, metric collection errors, jobs, tasks, isqlplus, Advisor Central, user-defined
   * metrics, SQL history, an optional workflow manager link and the SGA sitemap link.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    super.prepareData(pageInfo);

    // Standalone mode stops here, after adding only the Advisor Central link.
    if (isStandaloneMode(pageInfo)) {
      addAdvisorCentralLink(pageInfo);
      return null;
    }
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle resource = NLSUtil.getBundle((dbMsgClass == null ?
                                                (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                dbMsgClass).getName(), request);

    ResourceBundle resourcev1 = NLSUtil.getBundle((sdkUiMsgClass == null ?
                                                  (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) :
                                                   sdkUiMsgClass).getName(), request);

    // integrated related links
    addIntegratedRelatedLinks(pageInfo, "database_homepage");
    // urlMap1 fixes type to oracle_database whatever the request's type is. It is used for the
    // metric collection errors link.
    Map urlMap1 = new HashMap();
    String target = request.getParameter("target");
    urlMap1.put("target", target);
    urlMap1.put("type", "oracle_database");

    // alert log content
    Link link = new Link();
    link.setText(resource.getString("ALERT_LOG_CONTENT"));
    link.setDestination(getMetricDetailUrl(pageInfo, ALERT_LOG_CONTENT_LINK, UIX_PAGE));
    addRelatedLink(pageInfo, link);

    // metric collector error - oracle.sysman.eml.util.view.MetricErrorsController
    link = new Link();
    link.setText(resourcev1.getString("METRIC_COLLECTION_ERRORS"));
    IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
    String desc = "METRIC_ERRORS"; // oracle.sysman.eml.util.view.MetricErrorsController
    link.setDestination(im.getPageURLGenerator(desc).getURL(pageInfo.getServletContext(),
    request, urlMap1));
    addRelatedLink(pageInfo, link);

    String pageNum = request.getParameter("pageNum");
    String historicalPerfPage = request.getParameter("refreshChoice");

    DBInstance dbInstance = null;
    // The DBInstance is read everywhere except the historical performance view, where getBean
    // would return the HistPerfPageBean.
    if (!("2".equals(pageNum) && HISTORICAL.equals(historicalPerfPage))) {
      // has to have target as instance.
      dbInstance = getInstanceBean(pageInfo);
    }

    // Related Links - Jobs
    if (LoginUtil.isEMRepositoryUser(request)) {
      // The jobs link is offered only to repository users. It goes to the target's job page when a
      // DBInstance is present, and to the general jobs table otherwise.
      Link link1 = new Link();
      link1.setText(resourcev1.getString("JOBS"));

      if (dbInstance != null)
        link1.setDestination(JobStatusBean.getDefaultTargetJobDest(pageInfo.getServletContext(),
          dbInstance.getTargetName(), dbInstance.getTargetType(), dbInstance.m_targetGuid, false));
      else{
        link1.setDestination(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append(
          "jobs/jobsTable").toString());

      }
      addRelatedLink(pageInfo, link1);
    }

    // Tasks Link
    if(!isDBEmbeddedModeAndSingleInstance(pageInfo)){
      // The tasks link is left out when running embedded for a single instance.
      Link taskLink = new Link();
      Map tasksParam = new HashMap();
      taskLink.setText(resourcev1.getString("TASKS"));
      taskLink.setDestination(im.getPageURLGenerator("DEPLOYMENTS").getURL(pageInfo.getServletContext(), request, tasksParam));
      addRelatedLink(pageInfo, taskLink);
    }

    if (dbInstance != null) {
      // The isqlplus and SQL history links are javascript: URLs. They call openWindow through a
      // Function built from a string, passing top, the page URL and a window name.
      Link isqlplusLaunch = new Link();
      isqlplusLaunch.setText(resource.getString("ISQLPLUS"));
      isqlplusLaunch.setDestination(new StringBuffer().append(
        "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '").append(
        request.getContextPath()).append("/console/database/instance/sitemap").append("?event=isqlplusLaunch").append(
        getTargetInfoForLink(pageInfo)).append("','isqlplusWindow', {})").toString());
      addRelatedLink(pageInfo, isqlplusLaunch);      
    }
    
    // Advisor Central Link
    addAdvisorCentralLink(pageInfo);

    // getUixURL encodes target and type as $-separated parameters. The suffix starting at the
    // earlier of $target= and $type= is cut out and appended to the plain page URL built by
    // getURL.
    Hashtable params = new Hashtable();
    if(request.getParameter("target") != null) {
      StringBuffer host = new StringBuffer();
      params.put("target", request.getParameter("target"));
      params.put("type", "oracle_database");
      link = new Link();

      String prefix =
        URLUtil.getURL(
          new StringBuffer().append(request.getContextPath()).append(
            request.getServletPath()).append("/").append("monitoring/userDefinedMetrics").toString(),
          null,
          null);
      String urlWithSE =
        URLUtil.getUixURL(request, pageInfo.getServletResponse(), pageInfo.getServletContext(),
          "monitoring/userDefinedMetrics", params, null);

      // Example: if getUixURL ends in …$type=oracle_database$target=db1, indxT is the smaller
      // index, so the suffix from $type= is kept and still holds both parameters.
      int indxS = urlWithSE.lastIndexOf("$target=");
      int indxT = urlWithSE.lastIndexOf("$type=");

      int indx = 0;
      if (indxS > indxT)
        indx = indxT;
      else
        indx = indxS;

      urlWithSE = urlWithSE.substring(indx);
      host.append(prefix).append(urlWithSE);

      link.setDestination(host.toString());
      link.setText(NLSUtil.getBundle(
        (mntrResourceBundleClass == null ?
          (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) :
          mntrResourceBundleClass).getName(), request).getString("USER_DEFINED_METRICS"));
      addRelatedLink(pageInfo, link);

    }

    // The SQL history link passes the current pageNum, defaulting to 1, and opens in
    // sqlHistoryWindow.
    link = new Link();
    if (pageNum == null) {
      pageNum = "1";
    }

    link.setText(resource.getString("EM_SQL_HISTORY"));
    link.setDestination(
      new StringBuffer().append(
        "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '").append(
        request.getContextPath()).append("/console/database/instance/sqlHistory").append("?event=doLoad").append(
        getTargetInfoForLink(pageInfo)).append("&pageNum=").append(pageNum).append("','sqlHistoryWindow', {})").toString());
    addRelatedLink(pageInfo, link);

    /* Workflow manager link in database home page */
    String workflowManUrl = ConfigManager.getInstance(pageInfo.getServletContext()).getProperty("oracle.apps.fnd.wf.oam.wf_mgr_url");
    if (pageNum == null)
      pageNum = "1";

    // The workflow manager link appears only on the home page, and only when the wf_mgr_url
    // property is set and non-empty. Its jdbcurl parameter is the target's TNS address from
    // CredsUtil, encoded. Any failure is logged and the link is skipped.
    if ("1".equals(pageNum) && (workflowManUrl != null) && !workflowManUrl.equals(""))
    {
      try {
      // Get target info
      ConnectionService connService = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),
                                                 (connectionServiceClass == null ?
                                                  (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                                                   connectionServiceClass).getName());
      if (connService != null) {
        String credTargetName = CredsUtil.getTNSAddr(connService.getConnection(request), dbInstance.getTargetName(), dbInstance.getTargetType());
        
        Link workflowManager = new Link();
        workflowManager.setText(resource.getString("WORKFLOW_MANAGER"));
        workflowManager.setDestination(
          new StringBuffer().append(
          "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '").append(
            workflowManUrl).append("?jdbcurl=").append(URLUtil.encode(credTargetName)).append("','sqlHistoryWindow', {})").toString());
        addRelatedLink(pageInfo, workflowManager);
      }

      } catch(Exception e) {
        s_log.error(e, e);
      }
    }

    // The SGA sitemap link opens page 2 with datasource=SGA.
    Link sitemapLwLink = new Link();
    sitemapLwLink.setText(resource.getString("SITEMAP_LW"));
    sitemapLwLink.setDestination(new StringBuffer().append(request.getContextPath()).append(
          "/console/database/instance/sitemap?event=doLoad&pageNum=2&datasource=SGA").append(
          getTargetInfoForLink(pageInfo)).toString());
    // In SGA mode the link is added only on the home page; in SQL mode it is added on every page.
    if(isSGAMode(request)) {
      if (pageNum.equals("1")) {
        addRelatedLink(pageInfo, sitemapLwLink);
      }
    } else {
      addRelatedLink(pageInfo, sitemapLwLink);  
    }
    return null;
  }

  /**
   * The historical chart events (scrollChart, sliderChanged, setTimes, switchChart) update the
   * waits and historical beans and return the historical health page. The isqlplus, alert filter
   * and disclosure events set bean or session state. switchTo and a confirmed SGA change redirect,
   * and any other event falls back to the home page.
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    if (event.equals("scrollChart")) {
      String dir = request.getParameter("direction");
      BaseWaitsBean wbean = getWaitsBean(pageInfo);
      try {
        // SCROLL_LEFT and SCROLL_RIGHT move the waits window by the factor 0.6, and any other
        // direction only reloads. setupHistBean then reloads the waits data, and the slider edges
        // are cleared.
        if (dir.equals(wbean.SCROLL_LEFT))
          wbean.scrollLeft(0.6);
        else if (dir.equals(wbean.SCROLL_RIGHT))
          wbean.scrollRight(0.6);

        setupHistBean(wbean, pageInfo);
        BaseWaitsAreaChart dChart = getWaitsBean(pageInfo).getWaitsChart();
        dChart.setSliderStartTime(null);
        dChart.setSliderEndTime(null);
        session.setAttribute(getWaitsChartBeanName(), dChart);
        request.setAttribute(getWaitsBeanName(), wbean);

        HistPerfPageBean hbean = getHistoricalBean(pageInfo);
        Locale locale = NLSUtil.getClientLocale(request);

        hbean.setUseSVG(usingSVG(pageInfo));
        // With no right slider edge, the detail interval is a new TimeInterval in the instance
        // time zone and client locale with preset 1. Otherwise it follows the slider.
        if (dChart.getSliderRight() == null)
          hbean.setTimeInterval(new TimeInterval(hbean.getInstance().getInstanceTimeZone(),
                                        locale, 1));
        else
          _setDetailIntervalFromSlider(dChart, hbean);

        setupHistPerfPageBean(hbean, pageInfo);

        SVGController.setShowSVGMsg(pageInfo);
        if (usingSVG(pageInfo)) {
          session.setAttribute("sysstatHistoricChart", hbean.getSysstatChart());
          session.setAttribute("sysstatHistoricBlocksChart", hbean.getSysstatBlocksChart());
          session.setAttribute("waitsHistoricChart", hbean.getHistoricWaitsChart());
          if (getEMConnection(pageInfo.getServletRequest()).isVersionEqualOrHigher("10.2"))
            session.setAttribute("ioHistoricChart", hbean.getIOChart());
          if (!isStandaloneMode(pageInfo))
                  session.setAttribute("hostHistoricRunqueueChart",hbean.getHostHistoricRunqueueChart());
        }
        request.setAttribute(getHistoricalBeanName(), hbean);

      } catch (SQLException e) {
        // Each error still shows the historical page. Database errors go to errors with the
        // DB_ERROR title, invalid intervals to intervalWarning, and NoSuchInstanceException to
        // intervalError, each with the exception message as mainText.
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ?
                                                  (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                                                  dbObjectMsgClass).getName(), request).getString("DB_ERROR"));
        errors.put("mainText", e.getMessage());
        request.setAttribute("errors", errors);
      } catch (InvalidIntervalException e) {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle((dbMsgClass == null ?
                                                  (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                  dbMsgClass).getName(), request).getString("INTERVAL_INVALID_SNAP_NUM"));
        errors.put("mainText", e.getMessage());
        request.setAttribute("intervalWarning", errors);
      } catch (NoSuchInstanceException e) {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle((dbMsgClass == null ?
                                                  (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                  dbMsgClass).getName(), request).getString("NO_STATSPACK_FOUND"));
        errors.put("mainText", e.getMessage());
        request.setAttribute("intervalError", errors);
      }
      return getHealthHistPage();
    } else if (event.equals("sliderChanged")) {
      BaseWaitsBean wbean = getWaitsBean(pageInfo);
      BaseWaitsAreaChart wchart = wbean.getWaitsChart();

            // startLong and endLong arrive as decimal text, are parsed as double and truncated to
            // long milliseconds, so 1.5E12 becomes 1500000000000. Both must be non-empty, or the
            // slider keeps its edges.
            String startLong = request.getParameter("startLong");
      String endLong = request.getParameter("endLong");

      if ((startLong != null && !startLong.equals("")) &&
         (endLong != null && !endLong.equals("")))
      {
        Long startTime = new Long((new Double(startLong)).longValue());
        Long endTime = new Long((new Double(endLong)).longValue());

        wchart.setSliderStartTime(startTime);
        wchart.setSliderEndTime(endTime);
      }

      wchart.setSliderAvailable(true);

      // A chart with no curves has no data yet, so setupHistBean loads it before the detail
      // interval is taken from the slider.
      if (wchart.getCurveCount() == 0)
        setupHistBean(getWaitsBean(pageInfo), pageInfo);

      HistPerfPageBean hbean = getHistoricalBean(pageInfo);
      Locale locale = NLSUtil.getClientLocale(request);

      hbean.setUseSVG(usingSVG(pageInfo));
      _setDetailIntervalFromSlider(wchart, hbean);
      setupHistPerfPageBean(hbean, pageInfo);

      SVGController.setShowSVGMsg(pageInfo);
      if (usingSVG(pageInfo)) {
        session.setAttribute("sysstatHistoricChart", hbean.getSysstatChart());
        session.setAttribute("sysstatHistoricBlocksChart", hbean.getSysstatBlocksChart());
        session.setAttribute("waitsHistoricChart", hbean.getHistoricWaitsChart());
        if (getEMConnection(pageInfo.getServletRequest()).isVersionEqualOrHigher("10.2"))
          session.setAttribute("ioHistoricChart", hbean.getIOChart());
        if (!isStandaloneMode(pageInfo))
                session.setAttribute("hostHistoricRunqueueChart",hbean.getHostHistoricRunqueueChart());
      }
      request.setAttribute(getHistoricalBeanName(), hbean);
      return getHealthHistPage();
    } else if (event.equals("setTimes")) {
      HistPerfPageBean histBean = getHistoricalBean(pageInfo);
      Locale locale = NLSUtil.getClientLocale(request);

      // One TimeInterval is cached under tib and reused across setTimes events. It is created once
      // in the instance time zone and client locale with preset 1, and is filled from the request
      // parameters each time.
      TimeInterval tib = (TimeInterval) getCachedObject(pageInfo, ATTR_TIME_INTERVAL);
      if (tib == null) {
        tib =
          new TimeInterval(
            histBean.getInstance().getInstanceTimeZone(),
            locale, 1);
        setCachedObject(pageInfo, ATTR_TIME_INTERVAL, tib);
      }
      // The edited interval is also published under tib and becomes the historical bean's interval
      // before setupHistPerfPageBean reloads the data.
      BeanUtils.setPropertiesFromRequest(tib, request, new Hashtable());
      request.setAttribute(ATTR_TIME_INTERVAL, tib);

      histBean.setTimeInterval(tib);

      setupHistPerfPageBean(histBean, pageInfo);

      request.setAttribute(getHistoricalBeanName(), histBean);
      return getHealthHistPage();

    } else if (event.equals("switchChart")) {
      // switchChart only republishes the bean, which getHistoricalBean has already given the new
      // rateType. With SVG it also refreshes the session charts, so the charts reflect that rate
      // type.
      HistPerfPageBean histBean = getHistoricalBean(pageInfo);
      request.setAttribute(getHistoricalBeanName(), histBean);

      if (usingSVG(pageInfo)) {
        session.setAttribute("sysstatHistoricChart", histBean.getSysstatChart());
        session.setAttribute("sysstatHistoricBlocksChart", histBean.getSysstatBlocksChart());
        session.setAttribute("waitsHistoricChart", histBean.getHistoricWaitsChart());
        if (getEMConnection(pageInfo.getServletRequest()).isVersionEqualOrHigher("10.2"))
          session.setAttribute("ioHistoricChart", histBean.getIOChart());
        if (!isStandaloneMode(pageInfo))
                session.setAttribute("hostHistoricRunqueueChart",histBean.getHostHistoricRunqueueChart());
      }

      return getHealthHistPage();
    }

    else if (event.equals("isqlplusLaunch")) {
      // Launch the ISQLPLus page in a newly created window.
      return getIsqlplusLaunchPage();
    } else if (event.equals("isqlplusConf")) {
      // The requested role is stored on the bean before the configuration page is shown.
      DBInstance instance = getInstanceBean(pageInfo);
      instance.setIsqlplusRole(request.getParameter("isqlplusRole"));
      return getIsqlplusConfPage();
    } else if (event.equals("filterAlerts")){
      // A new alert filter resets paging to the first row.
      DBInstance dbInstance = getInstanceBean(pageInfo);
      dbInstance.setAlertsFilter(request.getParameter("alertsFilter"));
      dbInstance.getAlertsUIDataSource().setIndexOfFirstVisibleRow(0);
      return getDefaultPage(pageInfo);
    } else if ("switchTo".equals(event)) {
      // Redirects to the sitemap for newTarget as an oracle_database on the same pageNum.
      // refreshChoice is carried over only for page 2.
      Map params = new HashMap();
      params.put("target", request.getParameter("newTarget"));
      params.put("type", "oracle_database");
      params.put("event", "doLoad");
      String pageNum = request.getParameter("pageNum");
      params.put("pageNum", pageNum);
      if ("2".equals(pageNum)) {
        params.put("refreshChoice", request.getParameter("refreshChoice"));
      }
      String destURL =
        URLUtil.getURL(request.getContextPath() + "/console/database/instance/sitemap", params);
      setPageForward(pageInfo, new PageForward(destURL, true));
      return null;
    }
    else if (event.equals("show") || event.equals("hide")) {
      // The alerts table flag is set when source is hideShowAlertsTableHeader; any other source
      // sets the related alerts flag.
      String source = request.getParameter("source");
      boolean isVisible = event.equals("show");
      if (source.equals("hideShowAlertsTableHeader"))
        session.setAttribute("discloseHideShowAlertsTableHeader", isVisible ? Boolean.TRUE: Boolean.FALSE);
      else
        session.setAttribute("discloseHideShowRelatedAlertsTableHeader", (isVisible ? Boolean.TRUE : Boolean.FALSE));
      return getDefaultPage(pageInfo);
    }
    else if(event.equals(s_disableSGAEv)) {
      // Both SGA events go to onChangeSGA, which tells them apart by event name.
      return onChangeSGA(pageInfo,event);
    }
    else if(event.equals(s_enableSGAEv)) {
      return onChangeSGA(pageInfo,event);
    }
    return getDefaultPage(pageInfo);
  }

  /**
   * Changes SGA collection in two steps. Without a confirm parameter it shows the generic
   * confirmation page, with deleteURL pointing at the confirmed action and backURL at the matching
   * cancel. With confirm present, whatever its value, the collector is switched, the session view
   * mode follows, and the browser is redirected to page 2 with datasource SGA or SQL.
   */
  private String onChangeSGA(PageInfo pageInfo, String event)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String confirm = request.getParameter("confirm");
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    DBInstance instance = getInstanceBean(pageInfo);

    boolean enableSGA = event.equals(s_enableSGAEv);

    if(confirm == null) {
      // show confirm page
      Hashtable msgTable = new Hashtable();
      ResourceBundle resource = NLSUtil.getBundle((dbObjectMsgClass == null ?
                                               (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                                                dbObjectMsgClass).getName(), request);
      msgTable.put("titleText", resource.getString("CONFIRMATION"));
      msgTable.put("msgText",
        NLSUtil.getBundle((dbMsgClass == null ?
          (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
           dbMsgClass).getName(), request).getString((enableSGA? "SGA_ENABLE_CONFIRM" : "SGA_DISABLE_CONFIRM")));

      request.setAttribute("msgTable", msgTable);

      // Example: enabling without confirm gives a backURL with event=doLoad, pageNum=1 and
      // datasource=SQL, and a deleteURL with event=enableSGA&confirm=true.
      int backToMode = (enableSGA? CHGSGA_ENABLE_CANCEL : CHGSGA_DISABLE_CANCEL);
      String backURL = getChangeSGAModeURL(request.getContextPath(), targetName, targetType, backToMode);
      
      request.setAttribute("deleteURL", getChangeSGAModeURL(request.getContextPath(), targetName, targetType,
          (enableSGA? CHGSGA_ENABLE_CONFIRMED : CHGSGA_DISABLE_CONFIRMED)));
      request.setAttribute("backURL", backURL);
      request.setAttribute("uixDBObjectBundle", new BundleDataObject(resource));
      String confForward = "/database/confirmation";
      return confForward;
    
    } else {
      // The new setting is applied to the collector of this target before the redirect URL is
      // built.
      SgaMetricCollectorTarget sgaTarget = SgaMetricCollectorTarget.getSgaCollector(request, targetName, targetType);
      sgaTarget.setEnable(enableSGA);

      Map params = new HashMap();
      params.put("target", targetName);
      params.put("type", targetType);
      params.put("event", "doLoad");
      params.put("datasource", (enableSGA? SGA_VIEW_MODE : SQL_VIEW_MODE));
      params.put("pageNum", "2");
      String destURL =
        URLUtil.getURL(request.getContextPath() + "/console/database/instance/sitemap", params);
      // The key is built from the target and target_type parameters, the same key isSGAMode reads,
      // so a later request without datasource opens in the mode just chosen.
      request.getSession(true).setAttribute(new StringBuffer().append("viewMode").append(
             request.getParameter("target")).append(
					request.getParameter("target_type")).toString(),
									(enableSGA? SGA_VIEW_MODE : SQL_VIEW_MODE));
      setPageForward(pageInfo, new PageForward(destURL, true));
      return null;
    }
  }


  /***************************************************************
   * Helper Methods
   ***************************************************************/

  private static String getTablespaceUrl(PageInfo pageInfo)
  {
    // Link to the tablespace search of database objects for this target. A null target or type
    // becomes an empty string before encoding.
    String baseURL = "database/databaseObjectsSearch";
    HttpServletRequest request = pageInfo.getServletRequest();

    String target_name = replaceNullString(request.getParameter("target"));
    String target_type = replaceNullString(request.getParameter("type"));

    String destURL =
      new StringBuffer()
        .append(request.getContextPath())
        .append("/console/")
        .append(baseURL)
        .append("?event=search")
        .append("&otype=tablespace")
        .append("&type=")
        .append(URLUtil.encode(target_type))
        .append("&target=")
        .append(URLUtil.encode(target_name))
        .toString();

    return destURL;
  }

  /**
   * Maps a link constant to its console page and builds the link with encoded target and type.
   * UIX_PAGE links go through URLUtil.getUixURL with type, target and event doLoad in maps. Any
   * other pageType gives a plain query string, with reportType=badSqlReport added only for
   * PROBLEM_SQL_LINK.
   */
  private static String getMetricDetailUrl(PageInfo pageInfo, int alertNum, int pageType)
  {
    String baseUrl;
    String uixPageBaseURL;
    String jspPageBaseURL;
    switch(alertNum) {
      case STG_PERF_LINK:
         baseUrl =  "database/stgAdv/problems";
         break;
      case PROBLEM_TBSP_LINK:
         baseUrl =  "database/monitoring/problemTbsp";
         break;
      case ARCH_USAGE_LINK:
         baseUrl =  "database/monitoring/archiveFull";
         break;
      case DUMP_USAGE_LINK:
         baseUrl =  "database/monitoring/dumpFull";
         break;
      case ALERT_LOG_LINK:
        baseUrl =  "database/monitoring/alertLogEntries";
        break;
      case ALL_ALERTS_LINK:
        baseUrl =  "monitoring/statusCurrent";
        break;
      case PROBLEM_SQL_LINK:
        baseUrl =  "database/instance/topSqlReport";
        break;
      case TOP_SQL_LINK:
        baseUrl =  "database/instance/topSqlReport";
        break;
      case DUPLICATE_SQL_LINK:
        baseUrl =  "database/instance/sqlReuse";
        break;

      case ALERT_LOG_CONTENT_LINK:
      	baseUrl =  "database/monitoring/alertLogContent";
    	break;
      case SEG_ADV_LINK:
              baseUrl =  "database/shrinkAdv/shrinkAdv";
              break;

      case SQL_WORKBENCH_LINK:
        baseUrl =  "database/tuning/sqlEditor";
        break;

      // An unknown constant leaves the page path empty, so the link points at the /console/ root.
      default:
           baseUrl = "" ;
           break;
    }

    HttpServletRequest request = pageInfo.getServletRequest();

    String target_name = replaceNullString(request.getParameter("target"));
    String target_type = replaceNullString(request.getParameter("type"));
    // The two branches place parameters differently: UIX links leave layout and encoding to
    // getUixURL, while JSP links list event, type and target in that order in a plain query
    // string.
    if (pageType == UIX_PAGE) {
        uixPageBaseURL = new StringBuffer()
                        .append(request.getContextPath())
                        .append("/console/")
                        .append(baseUrl)
                        .toString();

        Map mapT = new Hashtable();
        Map eventT = new Hashtable();
        mapT.put("type", target_type);
        mapT.put("target", target_name);
        eventT.put("event", "doLoad");

        String destURL = URLUtil.getUixURL(request,pageInfo.getServletResponse(),pageInfo.getServletContext(),uixPageBaseURL,
                         mapT,eventT);
      return destURL;

    } else {

       if (alertNum == PROBLEM_SQL_LINK) { //problem sql link
          jspPageBaseURL = new StringBuffer()
                            .append(request.getContextPath())
                            .append("/console/")
                            .append(baseUrl)
                            .append("?event=doLoad")
                            .append("&type=")
                            .append(URLUtil.encode(target_type))
                            .append("&target=")
                            .append(URLUtil.encode(target_name))
                            .append("&reportType=badSqlReport")
                            .toString();

       } else {
          jspPageBaseURL =  new StringBuffer()
                            .append(request.getContextPath())
                            .append("/console/")
                            .append(baseUrl)
                            .append("?event=doLoad")
                            .append("&type=")
                            .append(URLUtil.encode(target_type))
                            .append("&target=")
                            .append(URLUtil.encode(target_name))
                            .toString();
       }


       return jspPageBaseURL;
    }
  }

  /**
   * Delegates to LinkingUtil.getMetricDetailURL with a page path and metric column, using empty
   * strings for a missing target or type.
   */
  private String getMetricDetailUrl(PageInfo pageInfo, String baseUrl, String metricCol) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String target_name = replaceNullString(request.getParameter("target"));
    String target_type = replaceNullString(request.getParameter("type"));
    return LinkingUtil.getMetricDetailURL(request.getContextPath(), baseUrl, metricCol,
                                      target_name, target_type);
  }


  /**
   * Without refreshHome, accessibility mode picks manual refresh and all others RT_60 with auto
   * refresh on. With refreshHome, only RT_MAN turns auto refresh off. The method also builds the
   * refresh, refresh-time and showLast links.
   */
  protected void setupHomeRefreshChoices(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String refreshChoice = request.getParameter("refreshHome");
    if (refreshChoice == null) {
      if (isAccessibilityOn(pageInfo) == true) {
        refreshChoice = REAL_TIME_MANUAL;
        request.setAttribute("refreshHomeSelected", refreshChoice);
        request.setAttribute("autoHomeRefresh", "false");
      } else {
        refreshChoice = REAL_TIME_60;
        request.setAttribute("refreshHomeSelected", refreshChoice);
        request.setAttribute("autoHomeRefresh", "true");
      }
    } else {

      request.setAttribute("refreshHomeSelected", refreshChoice);
      if (REAL_TIME_MANUAL.equals(refreshChoice)){
        request.setAttribute("autoHomeRefresh", "false");
    }else{
       request.setAttribute("autoHomeRefresh", "true");
     }
   }

    // Example: target db1 gives …/sitemap?event=doLoad&target=db1&type=…&pageNum=1, plus
    // &showLast=true when the request had it. sitemapRefreshUrl is stored before refreshHome is
    // appended.
    String refreshAction =
    new StringBuffer().append(request.getContextPath()).append(
        "/console/database/instance/sitemap?event=doLoad").append(
            getTargetInfoForLink(pageInfo)).
            append("&pageNum=1").toString();
    if ("true".equals(request.getParameter("showLast"))) {
      refreshAction =
        new StringBuffer().append(refreshAction).append("&showLast=true").toString();
    }
    request.setAttribute("sitemapRefreshUrl", refreshAction);
    // refreshHome is appended only when the request carried it, so the refresh-time link and
    // showLastDest keep a choice the user made explicitly.
    if (request.getParameter("refreshHome") != null)
    refreshAction = new StringBuffer().append(refreshAction).append("&refreshHome=").append(refreshChoice).toString();
    TimeUtil.setRefreshTime(request,new Date(),refreshAction);
    request.setAttribute("showLastDest", new StringBuffer().append(refreshAction).append("&showLast=true").toString());
  }

  /**
   * SGA mode forces SGA as the selected view mode. Otherwise viewModeChoice from the request is
   * used, defaulting to SQL.
   */
  protected void setupViewModeChoices(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String viewModeChoice = request.getParameter("viewModeChoice");
    if (viewModeChoice == null)  {
      viewModeChoice = SQL_VIEW_MODE;
    }

    HttpSession sess = request.getSession(true);
    if (isSGAMode(request)) {
      viewModeChoice = SGA_VIEW_MODE;
    }

    request.setAttribute("viewModeChoiceSelected", viewModeChoice);
  }

  /**
   * The default is manual refresh in accessibility mode and RT_15 otherwise. manualSelected is
   * true only for RT_MAN.
   */
  protected void setupRefreshChoices(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String refreshChoice = request.getParameter("refreshChoice");
    if (refreshChoice == null) {
      if (isAccessibilityOn(pageInfo) == true) {
        refreshChoice = REAL_TIME_MANUAL;
      } else {
        refreshChoice = REAL_TIME_15;
      }
    }

    // RT_15 and RT_60 give 15 and 60 for both the GIF and SVG charts, and every other choice gives
    // -1.
    String refreshArg = "-1";
    if (refreshChoice.equals(REAL_TIME_15)) {
        refreshArg = "15";
    }
    else if (refreshChoice.equals(REAL_TIME_60)) {
      refreshArg = "60";
    }

    request.setAttribute("refreshChoiceGIF", refreshArg);
    request.setAttribute("refreshChoiceSVG", refreshArg);
    request.setAttribute("refreshChoiceSelected", refreshChoice);
    request.setAttribute("manualSelected", refreshChoice.equals(REAL_TIME_MANUAL) ? "true" : "false");
  }

  /**
   * Clears all four cached objects, so the next request builds a new DBInstance, historical bean,
   * waits bean and switch-to list.
   */
  protected void resetBean(PageInfo pageInfo) {
    setCachedObject(pageInfo, getDefaultBeanName(pageInfo), null);
    setCachedObject(pageInfo, getHistoricalBeanName(), null);
    setCachedObject(pageInfo, getWaitsBeanName(), null);
    setCachedObject(pageInfo, RAC_SWITCH_TO_LIST, null);
  }

  /**
   * Validates the detail interval, loads the bean's data and adds repository data outside
   * standalone mode. An invalid interval or an SQLException yields the INTERVAL_INVALID_SNAP_NUM
   * warning, and a NoSuchInstanceException yields the NO_STATSPACK_FOUND error. Any other
   * exception is only logged. The bundle is read through ResourceBundle with the request locale.
   */
  private void setupHistPerfPageBean( HistPerfPageBean histBean, PageInfo pageInfo ) {
            String excepString = null;
            String errorType = null;
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle resource = ResourceBundle.getBundle((dbMsgClass == null ?
                                                              (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                               dbMsgClass).getName(),
                                                                       request.getLocale());

            try {
              histBean.validateTimeInterval();
              // An interval holding fewer than 3 snapshots is marked invalid and handled like any
              // invalid interval. With 2 snapshots, for example, doGetData is skipped and a
              // warning is shown.
              if (histBean.getInstance().getSnapshotTimestamps(histBean.getTimeInterval().getInterval()). length < 3 ) {
                      histBean.setIntervalValid( false );
                      throw new InvalidIntervalException(null);
              }

              histBean.doGetData();

              ConnectionService connService = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),
                   (connectionServiceClass == null ?
                    (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

              // repository data only when not in standalone mode
              if (!isStandaloneMode(pageInfo)) {
                   histBean.initFromRepository( (EMConnection) connService.getConnection( pageInfo.getServletRequest() ));
              }
            } // end try
            catch (InvalidIntervalException iie) {
              // The warning case stores the text under intervalWarning and the error case under
              // intervalError, both keyed exceptionText inside the table.
              excepString =  resource.getString("INTERVAL_INVALID_SNAP_NUM");
              errorType = "warning";
            }
            catch( SQLException ex ) {
                      excepString =  resource.getString("INTERVAL_INVALID_SNAP_NUM");
                      errorType = "warning";
            }
            // thrown if statspack has not been setup
            catch (NoSuchInstanceException nsie) {
                     excepString =   resource.getString("NO_STATSPACK_FOUND");
                     errorType = "error";
            }
            catch (Exception ex) { s_log.error(ex, ex); }
            // put string in request attribute if not null
            if (errorType != null) {
              Hashtable errors = new Hashtable();
              errors.put("exceptionText", excepString);
              if(errorType.equals("warning"))
                      request.setAttribute("intervalWarning", errors);
              else
                      request.setAttribute("intervalError", errors);
            }
  }

  /**
   * When the waits bean has no interval yet, one is made: the default preset 2 in the instance
   * time zone, or a seven-day span if the request names a window outside it. The interval is then
   * validated, and the data is loaded only when no error was recorded.
   */
  private void setupHistBean(BaseWaitsBean wbean, PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);
    TimeInterval tib = wbean.getTimeInterval();
    String excepString = null;
    String errorType = null;


    // An interval kept from earlier requests is reused as it is, so only the first call, or one
    // after resetBean, reads the window from the request.
    if (tib == null )
    {
      tib = new TimeInterval(wbean.getInstance().getInstanceTimeZone(),
                            locale, 2);

      Interval windowInterval = getIntervalFromRequest( pageInfo );
      if ( windowInterval != null)
      {
         if ( ! tib.getInterval().includes(windowInterval))
         {
            // The span starts one day before the window start and ends six days after it. A start
            // at time T gives T − 86,400,000 ms to T + 518,400,000 ms, seven days in all.
            tib = new TimeInterval( locale, new Timestamp(windowInterval.getStartTime().getTime() - MILLI_1_DAY),
                                           new Timestamp(windowInterval.getStartTime().getTime() + (MILLI_1_DAY * 6)));
         }

         // The slider edges are set to the requested window even when it already lies inside the
         // default interval.
         BaseWaitsAreaChart awchart = wbean.getWaitsChart();
         awchart.setSliderStartTime( new Long( windowInterval.getStartTime().getTime()));
         awchart.setSliderEndTime( new Long( windowInterval.getEndTime().getTime()));
      }
      wbean.setTimeInterval( tib );
    }

    ResourceBundle resource = ResourceBundle.getBundle((dbMsgClass == null ?
                                                       (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                        dbMsgClass).getName(), locale);
    try
            {
                wbean.validateTimeInterval();
                // Fewer than 3 snapshots in the interval mark it invalid. The warning is then
                // recorded, and doGetData is skipped.
                if (wbean.getInstance().getSnapshotTimestamps(tib.getInterval()).length < 3 )
                {
                        wbean.setIntervalValid( false );
                        throw new InvalidIntervalException(null);
                }
            }

            catch (InvalidIntervalException iie) {
              excepString =  resource.getString("INTERVAL_INVALID_SNAP_NUM");
              errorType = "warning";
            }
            catch( SQLException ex ) {
              excepString =  resource.getString("INTERVAL_INVALID_SNAP_NUM");
              errorType = "warning";
            }
            // thrown if statspack has not been setup
            catch (NoSuchInstanceException nsie) {
                     excepString =   resource.getString("NO_STATSPACK_FOUND");
                     errorType = "error";
            }
            catch (InstanceShutdownException iie) { }
            // An InstanceShutdownException sets no error, so data loading still runs after it.
            if (errorType == null) {
                try {
                        wbean.doGetData();
                }
                catch (Exception ex) { s_log.error(ex, ex); }
            }
            // put string in request attribute if not null
            if (errorType != null) {
              Hashtable errors = new Hashtable();
              errors.put("exceptionText", excepString);
              if(errorType.equals("warning"))
                      request.setAttribute("intervalWarning", errors);
              else
                      request.setAttribute("intervalError", errors);
            }
  }

  /**
   * Cache and request name of the waits bean. getWaitsChartBeanName gives the session name of its
   * chart.
   */
  protected String getWaitsBeanName() {
    return "waitsBean";
  }

  protected String getWaitsChartBeanName() {
    return "waitsChart";
  }


  /**
   * Returns the cached waits bean, or creates one with the client locale, bean properties and
   * default time range, then runs init with getEMConnection. If newInstance fails, it returns null
   * and caches nothing. A failure after creation still caches the created bean.
   */
  protected BaseWaitsBean getWaitsBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    String uixBeanName = getWaitsBeanName();
    BaseWaitsBean wbean = (BaseWaitsBean) getCachedObject(pageInfo, uixBeanName);
    if (wbean == null) {
      try {
        Locale locale = NLSUtil.getClientLocale(request);

        wbean = (BaseWaitsBean)(baseWaitsBeanClass == null ?
                 (baseWaitsBeanClass = loadClass("oracle.sysman.emo.perf.bean.BaseWaitsBean")) : baseWaitsBeanClass).newInstance();
        wbean.setLocale(locale);
        setBeanProperties(pageInfo, wbean);
        // The default time range is set before init, with the arguments 5 and 7.
        wbean.setDefaultTimeRange(5, 7);
        wbean.init(getEMConnection(pageInfo));

      } catch (Exception e) { s_log.error(e, e); }

      if (wbean != null)
        setCachedObject(pageInfo, getWaitsBeanName(), wbean);
    }

    return wbean;
  }

  /**
   * Labels the change-state button from the bean's status text. 1 gives SHUTDOWN, 0 gives STARTUP,
   * and anything else, including null, gives CHANGE_STATE.
   */
  private void setChangeStateButtonLabel(PageInfo pageInfo, String currentStatus)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle resource = NLSUtil.getBundle((dbMsgClass == null ?
                                                (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                 dbMsgClass).getName(), request);

    if (currentStatus == null) {
      request.setAttribute("changeStateButtonLabel", resource.getString("CHANGE_STATE"));
      return;
    }

    String buttonText = "";

    if (currentStatus.equals("1")) {
      buttonText = resource.getString("SHUTDOWN");
    } else if (currentStatus.equals("0")) {
      buttonText = resource.getString("STARTUP");
    } else {
      buttonText = resource.getString("CHANGE_STATE");
    }

    request.setAttribute("changeStateButtonLabel", buttonText);
  }


  /**
   * Turns null into an empty string, so URL encoding and parameter maps never receive null.
   */
  private static String replaceNullString(String parm)
  {
    if (parm == null) {
      parm = "";
    }
    return parm;
  }

  /**
   * Standalone mode is recorded in the session attribute db.adm.ConsoleMode with the value
   * dbStandalone. Any other or missing value means not standalone.
   */
  private boolean isStandaloneMode(PageInfo pageInfo) {
    HttpSession httpSession = pageInfo.getServletRequest().getSession(true);
    String consoleMode = (String) httpSession.getAttribute("db.adm.ConsoleMode");
    if (consoleMode != null && consoleMode.equals("dbStandalone"))
      return true;
    else
      return false;
  }

  private boolean isEmbeddedDBMode(PageInfo pageInfo) {
    return EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
  }

  /**
   * Starts a background preload of the metric collector for this target unless the factory already
   * returns one.
   */
  private void _spawnPreloadThread(PageInfo pageInfo)
  {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession httpSession = request.getSession(true);

    DBInstance bean = getInstanceBean(pageInfo);
    String target = bean.getTargetName();
    String targetType = bean.getTargetType();
    // With datasource=SGA, or in SGA mode, the collector type becomes oracle_database_sga instead
    // of the bean's type.
    if(SGA_VIEW_MODE.equals(request.getParameter("datasource")))
      targetType = "oracle_database_sga";
    
    if(isSGAMode(request)) {
      targetType = "oracle_database_sga";
    }

    MetricCollectorTargetFactory targetFactory =
        MetricCollectorTargetFactory.getFactory(servletContext);
    String[] cred = DBUtil.getCredential(request, target, targetType);

    MetricCollectorTarget mcTarget = null;
    try {
      // Any failure looking up the collector is ignored and treated as no collector, so a new
      // preload thread starts.
      mcTarget = targetFactory.getTarget(httpSession, target, targetType, cred, false);
    }catch (Exception e) {
      ;
    }
    if (mcTarget == null) { // the thread shouldn't have started yet
      MetricCollectorPreloader preloader = new MetricCollectorPreloader(
        targetFactory, httpSession, target, targetType, cred);
      Thread thread = new Thread(preloader, "PreloadThread");
      // The thread runs one priority step below the caller but never below 1. A caller at 5 gives
      // 4, and a caller at 1 stays at 1.
      int p = Math.max(1, Thread.currentThread().getPriority() - 1);
      thread.setPriority(p);
      thread.start();
    }
  }


  /**
   *  Returns true if running in embedded DB console mode and not launched from a RAC instance.
   */
  private static boolean isDBEmbeddedModeAndSingleInstance(PageInfo pageInfo){
    // Delegates with the context and request taken from pageInfo.
    return isDBEmbeddedModeAndSingleInstance(pageInfo.getServletContext(), pageInfo.getServletRequest());
      }

  /**
   *  @param servletContext
   *  @param servletRequest
   *  @return boolean
   */
  private static boolean isDBEmbeddedModeAndSingleInstance(ServletContext servletContext,
                                                           HttpServletRequest servletRequest) {
          // True only in embedded DB console mode, for a page not launched from a RAC instance.
          boolean isRacInstance = RacTargetUtil.isLaunchedFromRacInstance(servletContext, servletRequest);
            if ( EMServletUtil.isEmbeddedDBConsoleMode(servletContext) && !isRacInstance)
                    return true;
            return false;
  }

    /**
     * Loads a class by name for the lazy Class fields. A missing class is rethrown as
     * NoClassDefFoundError carrying the original message, so callers need no checked-exception
     * handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {

            throw new NoClassDefFoundError(ex.getMessage());

        }
    }
}
