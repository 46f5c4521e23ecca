/*
 * Registers the database administration pages, links, images and data sources with the console
 * framework when the servlet context starts. init first fills the AWR databean registry through
 * initDatabeans and maps data-source keys to databean class names. It then gives page handlers,
 * link factories, image factories, target URL generators and related links to the managers
 * obtained from the context. Several inner classes act as both URL generator and Condition, so one
 * object decides whether a related link appears on a metric page and builds its address from the
 * page's data map (target, type, metric, metricColumn, keyValue). Some registrations happen only
 * in embedded database console mode, and needDBOverride applies that same mode test plus a
 * target-type check.
 */
package oracle.sysman.db.adm.intg;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBControllerResolver;
import oracle.sysman.db.adm.DatabaseHomeController;
import oracle.sysman.db.adm.Em2goDBControllerResolver;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.dist.streams.StreamsControllerResolver;
import oracle.sysman.db.adm.inst.AdviceChartFactory;
import oracle.sysman.db.adm.osm.OsmTargetConfigHandler;
import oracle.sysman.db.adm.schm.SegmentShrinkController;
import oracle.sysman.db.adm.stg.TSGraphImageFactory;
import oracle.sysman.db.adm.util.PrerenderedImageFactory;
import oracle.sysman.db.bsln.BaselineController;
import oracle.sysman.db.bsln.BaselineLinkFactory;
import oracle.sysman.db.bsln.BaselineURLGenerator;
import oracle.sysman.db.grp.AlertTLImageFactory;
import oracle.sysman.db.grp.DBGrpController;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBLinkFactory;
import oracle.sysman.dbTarget.db.console.databeans.DBHomeBaseDB;
import oracle.sysman.dbTarget.db.console.databeans.DBRacHomeBaseDB;
import oracle.sysman.dbTarget.db.console.databeans.DatabeanUtil;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.AllKeysBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailTSBaseDB;
import oracle.sysman.dbTarget.db.emlOverride.metrics.MetricController;
import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.intg.em2go.URLGeneratorEm2go;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.chain.IChainTopoManager;
import oracle.sysman.emo.perf.bean.sql.plan.topo.ISqlPlanTopoManager;
import oracle.sysman.emo.perf.metric.rt.WaitsList;

import org.apache.log4j.Category;

/**
 * Integration subclass whose init does all the wiring; it keeps no instance fields, and it serves
 * as the enclosing instance for the non-static Condition classes that init creates and as the
 * argument passed to the generator constructors.
 */
public class DBAdminIntegration extends Integration {
  /**
   * Logger for this class, assigned in the static block further down; init writes only debug-level
   * messages to it.
   */
  private static final Category m_log;
  
  /**
   * Decides whether a database override applies. It returns true only in embedded console mode,
   * and then only when data is null or its type entry equals oracle_database. Example: embedded
   * mode with type osm_instance gives false; embedded mode with a null map gives true, so a caller
   * with no data is treated as a database target; non-embedded mode gives false whatever the map
   * holds.
   */
  static boolean needDBOverride(ServletContext context, Map data) {
    if (!EMServletUtil.isEmbeddedDBConsoleMode(context))
      return false; 
    if (data != null && !"oracle_database".equals(data.get("type")))
      return false; 
    return true;
  }
  
  /**
   * Runs once per servlet context and only adds registrations; the order below puts the AWR
   * registry in place before any source key is mapped to databean classes. Every manager is
   * fetched from the given context, so a different context gets its own set of registrations.
   */
  public void init(ServletContext context) {
    // Builds the AWR item map and registers it as the AWR source, ahead of the class mappings for
    // that source that follow.
    initDatabeans();
    // Each databean base class gets one implementation class name per source key, AWR or EM_REPOS.
    // The names are plain strings, so the compiler does not check that those classes exist or that
    // the names are spelled right.
    DetailTSBaseDB.registerClass("AWR", "oracle.sysman.dbTarget.db.console.databeans.DetailTSAwrDB");
    DetailCurrentBaseDB.registerClass("AWR", "oracle.sysman.dbTarget.db.console.databeans.DetailCurrentAwrDB");
    DetailBaseDB.registerClass("AWR", "oracle.sysman.dbTarget.db.console.databeans.DetailAwrDB");
    ColumnHistoryBaseDB.registerClass("AWR", "oracle.sysman.dbTarget.db.console.databeans.ColumnHistoryAwrDB");
    AllKeysBaseDB.registerClass("AWR", "oracle.sysman.dbTarget.db.console.databeans.AllKeysAwrDB");
    DBHomeBaseDB.registerClass("EM_REPOS", "oracle.sysman.dbTarget.db.console.databeans.DBHomeReposDB");
    DBHomeBaseDB.registerClass("AWR", "oracle.sysman.dbTarget.db.console.databeans.DBHomeAwrDB");
    DBRacHomeBaseDB.registerClass("EM_REPOS", "oracle.sysman.dbTarget.db.console.databeans.DBRacHomeReposDB");
    DBRacHomeBaseDB.registerClass("AWR", "oracle.sysman.dbTarget.db.console.databeans.DBRacHomeAwrDB");
    // EM_REPOS is registered with a null item map, while the AWR source receives the map that
    // initDatabeans builds.
    DatabeanBase.registerSource("EM_REPOS", null);
    DetailTSBaseDB.registerClass("EM_REPOS", "oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.DetailTSReposDB");
    DetailCurrentBaseDB.registerClass("EM_REPOS", "oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.DetailCurrentReposDB");
    DetailBaseDB.registerClass("EM_REPOS", "oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.DetailReposDB");
    ColumnHistoryBaseDB.registerClass("EM_REPOS", "oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.ColumnHistoryReposDB");
    AllKeysBaseDB.registerClass("EM_REPOS", "oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.AllKeysReposDB");
    // DBLinkFactory is added in every mode, while the baseline link factory is added only when the
    // console runs embedded in the database.
    LinkFactoryManager linkFactoryManager = LinkFactoryManager.getInstance(context);
    linkFactoryManager.addLinkFactory(new DBLinkFactory());
    if (EMServletUtil.isEmbeddedDBConsoleMode(context))
      linkFactoryManager.addLinkFactory(new BaselineLinkFactory()); 
    // The global databaseHome link, with its text taken from the DBMsg bundle under the DATABASE
    // key and pointing at /database/home, exists only in embedded console mode.
    if (EMServletUtil.isEmbeddedDBConsoleMode(context)) {
      String bundleName = DBMsg.class.getName();
      LinkUtil.addGlobalLink(context, "databaseHome", bundleName, "DATABASE", "/database/home", "/", 0);
    } 
    // Page handlers are keyed by page path. One DBControllerResolver instance answers for many
    // database paths, so any state that resolver keeps is shared by all of them.
    PageHandlerManager pageHandlerManager = PageHandlerManager.getInstance(context);
    pageHandlerManager.setPageHandler("database/home", new DatabaseHomeController());
    DBControllerResolver dBControllerResolver = new DBControllerResolver();
    pageHandlerManager.setPageHandler("database/databaseObjectsSearch", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/topology", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/login", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/logout", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/sessionTimeout", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/storage", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/showdep", dBControllerResolver);
    // The shrink utility page gets its own SegmentShrinkController, while the rest of the
    // database/schema path is handed to the shared resolver on the next line.
    pageHandlerManager.setPageHandler("database/schema/utilities/shrink", new SegmentShrinkController());
    pageHandlerManager.setPageHandler("database/schema", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/security", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/instance", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/lov", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/olap", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/dm", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/osm", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/util", dBControllerResolver);
    pageHandlerManager.setPageHandler("database/xdb", dBControllerResolver);
    // Group pages use their own controller here; the em2go group path further down goes to the
    // em2go resolver instead.
    pageHandlerManager.setPageHandler("database/group", new DBGrpController());
    // Baseline pages exist only in embedded mode. The controller supplies both its page path and
    // its event path, and the event path is bound to the controller's event handler rather than to
    // the controller itself.
    if (EMServletUtil.isEmbeddedDBConsoleMode(context)) {
      BaselineController baselineController = new BaselineController();
      pageHandlerManager.setPageHandler(baselineController.getPageBase(), baselineController);
      pageHandlerManager.setPageHandler(baselineController.getEventBase(), baselineController.getEventHandler());
    } 
    // A second resolver serves the em2go variants of the database paths, all under database/em2go,
    // so normal and em2go pages never share a resolver.
    Em2goDBControllerResolver em2goDBControllerResolver = new Em2goDBControllerResolver();
    pageHandlerManager.setPageHandler("database/em2go/databaseObjectsSearch", em2goDBControllerResolver);
    pageHandlerManager.setPageHandler("database/em2go/login", em2goDBControllerResolver);
    pageHandlerManager.setPageHandler("database/em2go/logout", em2goDBControllerResolver);
    pageHandlerManager.setPageHandler("database/em2go/instance", em2goDBControllerResolver);
    pageHandlerManager.setPageHandler("database/em2go/storage", em2goDBControllerResolver);
    pageHandlerManager.setPageHandler("database/em2go/group", em2goDBControllerResolver);
    pageHandlerManager.setPageHandler("database/em2go/security", em2goDBControllerResolver);
    pageHandlerManager.setPageHandler("database/dist/streams", new StreamsControllerResolver());
    // The isDebugEnabled guard keeps the message from being built when debug logging is off.
    if (m_log.isDebugEnabled())
      m_log.debug("setting up allmetrics override controller"); 
    // All metric pages for databases are routed to this MetricController.
    pageHandlerManager.setPageHandler("database/metrics", new MetricController());
    // Image factories are keyed by path; AlertTLImageFactory is added with no path argument,
    // unlike the other three.
    ImageFactoryManager imageFactoryManager = ImageFactoryManager.getInstance(context);
    imageFactoryManager.addImageFactory("database/instance/charts", new AdviceChartFactory());
    imageFactoryManager.addImageFactory("database/util/prerend", new PrerenderedImageFactory());
    imageFactoryManager.addImageFactory(new AlertTLImageFactory());
    imageFactoryManager.addImageFactory("database/storage/TSGraph", new TSGraphImageFactory());
    // Target URL generators are registered per target type and decide where a link to a target of
    // that type leads.
    IntegrationManager integrationManager = IntegrationManager.getInstance(context);
    // For oracle_database targets the generator holds both the normal and the em2go sitemap path,
    // so one registration serves both applications; each generated URL also carries event=doLoad
    // as a request parameter.
    URLGeneratorEm2go uRLGeneratorEm2go = URLGeneratorEm2go.getInstance("database/instance/sitemap", "database/em2go/instance/sitemap", "REQUEST_PARAMETER", false);
    uRLGeneratorEm2go.addRequestParam("event", "doLoad");
    integrationManager.setTargetURLGenerator("oracle_database", uRLGeneratorEm2go);
    // osm_instance targets go to the osm sitemap with event=doLoad, encoded as request parameters.
    URLGenerator uRLGenerator = URLGenerator.create("database/osm/osmSitemap", "REQUEST_PARAMETER");
    uRLGenerator.addRequestParam("event", "doLoad");
    integrationManager.setTargetURLGenerator("osm_instance", uRLGenerator);
    integrationManager.setTargetURLGenerator("oracle_database_group", URLGenerator.create("database/group", "REQUEST_PARAMETER"));
    // The group generator here is em2go-aware; its em2go path comes from Em2goUtil for
    // database/group.
    integrationManager.setTargetURLGenerator("oracle_database_group", URLGeneratorEm2go.getInstance("database/group", Em2goUtil.getEm2goPathForLink("database/group"), "REQUEST_PARAMETER", false));
    // osm_instance targets get their own configuration handler.
    ConfigHandlerManager configHandlerManager = ConfigHandlerManager.getInstance(context);
    configHandlerManager.setConfigHandler("osm_instance", new OsmTargetConfigHandler());
    // Alert log entries are offered on metric detail pages, with the address encoded as path info;
    // AlertLogAlertCondition decides when it applies.
    integrationManager.setPageURLGenerator("METRIC_DETAILS", URLGenerator.create("database/monitoring/alertLogEntries", "PATHINFO"), new AlertLogAlertCondition());
    // The edit-tablespace link builds its address in TablespaceURLGenerator, which picks the em2go
    // or normal path from the request. The same DynamicLink object is added to both METRIC_DETAILS
    // and EM2GO_METRIC_DETAILS, each time with a fresh TablespaceMetricCondition.
    DynamicLink dynamicLink = new DynamicLink(new TablespaceURLGenerator(this));
    dynamicLink.setName("EDIT_TABLESPACE");
    dynamicLink.setProperty("bundleClass", "oracle.sysman.db.rsc.stor.TablespaceMsg");
    dynamicLink.setProperty("textKey", "EDIT_TABLESPACE_LINK");
    dynamicLink.setProperty("pageType", "EDIT_TABLESPACE");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink, new TablespaceMetricCondition());
    integrationManager.addRelatedLink("EM2GO_METRIC_DETAILS", dynamicLink, new TablespaceMetricCondition());
    // Lock page shown with viewBy=blockingLocks. It is offered whenever the metric is UserBlock,
    // with no version check.
    URLGenerator uRLGenerator1 = URLGenerator.create("database/instance/lock");
    uRLGenerator1.addRequestParam("event", "doLoad");
    uRLGenerator1.addRequestParam("viewBy", "blockingLocks");
    DynamicLink dynamicLink1 = new DynamicLink(uRLGenerator1);
    dynamicLink1.setName("DB_LOCK");
    dynamicLink1.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink1.setProperty("textKey", "VIEW_DATABASE_LOCKS");
    dynamicLink1.setProperty("pageType", "DB_LOCK");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink1, new MetricCondition("UserBlock"));
    // The blocking-sessions link also matches UserBlock but adds a database version check with
    // 10.1.0, so a UserBlock detail page can show both the lock link and this one, the second only
    // when that check passes.
    URLGenerator uRLGenerator2 = URLGenerator.create("database/instance/blockingSessions");
    uRLGenerator2.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink2 = new DynamicLink(uRLGenerator2);
    dynamicLink2.setName("BLOCK_SESS");
    dynamicLink2.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink2.setProperty("textKey", "BLOCKING_SESS_HEADER");
    dynamicLink2.setProperty("pageType", "BLOCK_SESS");
    MetricCondition metricCondition1 = new MetricCondition("UserBlock");
    metricCondition1.setDBVersionCheck(true, "10.1.0");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink2, metricCondition1);
    // Same blocking-sessions page as the previous link, under a different name and page type,
    // offered for the sessions_in_wait metric with the same 10.1.0 version check.
    URLGenerator uRLGenerator3 = URLGenerator.create("database/instance/blockingSessions");
    uRLGenerator3.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink3 = new DynamicLink(uRLGenerator3);
    dynamicLink3.setName("SYS_SESS_WAIT");
    dynamicLink3.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink3.setProperty("textKey", "BLOCKING_SESS_HEADER");
    dynamicLink3.setProperty("pageType", "SYS_SESS_WAIT");
    MetricCondition metricCondition2 = new MetricCondition("sessions_in_wait");
    metricCondition2.setDBVersionCheck(true, "10.1.0");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink3, metricCondition2);
    // Instance activity page, opened with pageNum=2 as well as event=doLoad.
    URLGenerator uRLGenerator4 = URLGenerator.create("database/instance/instanceActivity");
    uRLGenerator4.addRequestParam("event", "doLoad");
    uRLGenerator4.addRequestParam("pageNum", "2");
    DynamicLink dynamicLink4 = new DynamicLink(uRLGenerator4);
    dynamicLink4.setName("THROUGHPUT");
    dynamicLink4.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink4.setProperty("textKey", "INSTANCE_ACTIVITY");
    dynamicLink4.setProperty("pageType", "THROUGHPUT");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink4, new MetricCondition("instance_throughput"));
    // Memory page, built with no request parameters; the text key here is a path-like string, used
    // as a message key like any other.
    URLGenerator uRLGenerator5 = URLGenerator.create("database/instance/memory");
    DynamicLink dynamicLink5 = new DynamicLink(uRLGenerator5);
    dynamicLink5.setName("SGA_POOL_WASTE");
    dynamicLink5.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink5.setProperty("textKey", "database/sgaOverview");
    dynamicLink5.setProperty("pageType", "SGA_POOL_WASTE");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink5, new MetricCondition("sga_pool_wastage"));
    // This generator also serves as the condition of its own link, so WAIT_BNECK appears only for
    // wait_bottlenecks columns that WaitsList maps to a wait event.
    WaitClassURLGenerator waitClassURLGenerator1 = new WaitClassURLGenerator(this, "database/instance/waitDetails");
    waitClassURLGenerator1.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink6 = new DynamicLink(waitClassURLGenerator1);
    dynamicLink6.setName("WAIT_BNECK");
    dynamicLink6.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink6.setProperty("textKey", "WAIT_CLASS");
    dynamicLink6.setProperty("pageType", "WAIT_BNECK");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink6, waitClassURLGenerator1);
    // A second instance for the same page, each with its own request parameters; this link is
    // gated by MetricCondition("wait_sess") instead, because for wait_sess the generator takes the
    // wait event from keyValue rather than from the column map.
    WaitClassURLGenerator waitClassURLGenerator2 = new WaitClassURLGenerator(this, "database/instance/waitDetails");
    waitClassURLGenerator2.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink7 = new DynamicLink(waitClassURLGenerator2);
    dynamicLink7.setName("WAIT_SESSCT");
    dynamicLink7.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink7.setProperty("textKey", "WAIT_CLASS");
    dynamicLink7.setProperty("pageType", "WAIT_SESSCT");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink7, new MetricCondition("wait_sess"));
    // Top sessions page offered for the suspended_session metric.
    URLGenerator uRLGenerator6 = URLGenerator.create("database/instance/topSessions");
    uRLGenerator6.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink8 = new DynamicLink(uRLGenerator6);
    dynamicLink8.setName("SUSP_SESS");
    dynamicLink8.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink8.setProperty("textKey", "database/instance/topSessions");
    dynamicLink8.setProperty("pageType", "SUSP_SESS");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink8, new MetricCondition("suspended_session"));
    // Both recovery links open the recovery page with event=start and differ only in which
    // ha_recovery column they match. Example: metric ha_recovery with column corrupt_data_blocks
    // satisfies CD_BLOCK's condition but not MM_FILE's.
    URLGenerator uRLGenerator7 = URLGenerator.create("database/rec/recovery");
    uRLGenerator7.addRequestParam("event", "start");
    DynamicLink dynamicLink9 = new DynamicLink(uRLGenerator7);
    dynamicLink9.setName("MM_FILE");
    dynamicLink9.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink9.setProperty("textKey", "RECOVERY");
    dynamicLink9.setProperty("pageType", "MM_FILE");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink9, new GenericCondition("ha_recovery", "missing_media_files"));
    URLGenerator uRLGenerator8 = URLGenerator.create("database/rec/recovery");
    uRLGenerator8.addRequestParam("event", "start");
    DynamicLink dynamicLink10 = new DynamicLink(uRLGenerator8);
    dynamicLink10.setName("CD_BLOCK");
    dynamicLink10.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink10.setProperty("textKey", "RECOVERY");
    dynamicLink10.setProperty("pageType", "CD_BLOCK");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink10, new GenericCondition("ha_recovery", "corrupt_data_blocks"));
    // Initialization parameters are offered for every Database_Resource_Usage column, whereas the
    // top-sessions link that follows matches only two of its columns.
    URLGenerator uRLGenerator9 = URLGenerator.create("database/instance/initParameters");
    DynamicLink dynamicLink11 = new DynamicLink(uRLGenerator9);
    dynamicLink11.setName("DB_LIMIT");
    dynamicLink11.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink11.setProperty("textKey", "INIT_PARAMS");
    dynamicLink11.setProperty("pageType", "DB_LIMIT");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink11, new MetricCondition("Database_Resource_Usage"));
    // topNChoice=all asks the top sessions page for all sessions. DBLimitCondition admits only
    // process_usage and session_usage, so column logons shows just DB_LIMIT while session_usage
    // shows both DB_LIMIT and DB_LIMIT_TS.
    URLGenerator uRLGenerator10 = URLGenerator.create("database/instance/topSessions");
    uRLGenerator10.addRequestParam("event", "doLoad");
    uRLGenerator10.addRequestParam("topNChoice", "all");
    DynamicLink dynamicLink12 = new DynamicLink(uRLGenerator10);
    dynamicLink12.setName("DB_LIMIT_TS");
    dynamicLink12.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink12.setProperty("textKey", "database/instance/topSessions");
    dynamicLink12.setProperty("pageType", "DB_LIMIT_TS");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink12, new DBLimitCondition());
    // Advisory destinations are keyed by advisory name, each with its own console path and
    // parameter map; ADDM opens with event=view, and Undo Advisor with event=reset and id=2. The
    // generator is passed as both generator and condition for ADVISORY pages.
    AlertAdvisoryURLGenerator alertAdvisoryURLGenerator = new AlertAdvisoryURLGenerator();
    HashMap<Object, Object> addmParams = new HashMap<Object, Object>();
    addmParams.put("event", "view");
    alertAdvisoryURLGenerator.registerAdvisoryDestination("ADDM", "/console/database/instance/hdm", addmParams);
    HashMap<Object, Object> undoAdvisorParams = new HashMap<Object, Object>();
    undoAdvisorParams.put("event", "reset");
    undoAdvisorParams.put("id", "2");
    alertAdvisoryURLGenerator.registerAdvisoryDestination("Undo Advisor", "/console/database/instance/undoAdvisory", undoAdvisorParams);
    integrationManager.setPageURLGenerator("ADVISORY", alertAdvisoryURLGenerator, alertAdvisoryURLGenerator);
    // Four MetricsURLGenerator links share one class; each instance's link name picks both the URL
    // it builds and the metric columns it matches. For example, wait_bottlenecks with
    // userio_wait_cnt satisfies both DB_PERF_PAGE and WAIT_USERIO_PAGE, so both links show.
    MetricsURLGenerator metricsURLGenerator1 = new MetricsURLGenerator(this, "DB_PERF_PAGE");
    DynamicLink dynamicLink13 = new DynamicLink(metricsURLGenerator1);
    dynamicLink13.setName("DB_PERF_PAGE");
    dynamicLink13.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink13.setProperty("textKey", "DB_PERF");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink13, metricsURLGenerator1);
    MetricsURLGenerator metricsURLGenerator2 = new MetricsURLGenerator(this, "TOP_SESS_PAGE");
    DynamicLink dynamicLink14 = new DynamicLink(metricsURLGenerator2);
    dynamicLink14.setName("TOP_SESS_PAGE");
    dynamicLink14.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink14.setProperty("textKey", "database/instance/topSessions");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink14, metricsURLGenerator2);
    MetricsURLGenerator metricsURLGenerator3 = new MetricsURLGenerator(this, "WAIT_USERIO_PAGE");
    DynamicLink dynamicLink15 = new DynamicLink(metricsURLGenerator3);
    dynamicLink15.setName("WAIT_USERIO_PAGE");
    dynamicLink15.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink15.setProperty("textKey", "ACT_SESS_USERIO");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink15, metricsURLGenerator3);
    MetricsURLGenerator metricsURLGenerator4 = new MetricsURLGenerator(this, "BASELINE_SQL_PAGE");
    DynamicLink dynamicLink16 = new DynamicLink(metricsURLGenerator4);
    dynamicLink16.setName("BASELINE_SQL_PAGE");
    dynamicLink16.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink16.setProperty("textKey", "BASELINE_SQL");
    integrationManager.addRelatedLink("METRIC_DETAILS", dynamicLink16, metricsURLGenerator4);
    // Baseline links exist only in embedded mode. Name, bundle and text key come from the
    // generator, which is also the condition, and the one link object is shared by the database
    // home page and the threshold management page.
    if (EMServletUtil.isEmbeddedDBConsoleMode(context)) {
      BaselineURLGenerator baselineURLGenerator = new BaselineURLGenerator();
      baselineURLGenerator.setPageName("allBaselines");
      DynamicLink baselineLink = new DynamicLink(baselineURLGenerator);
      baselineLink.setName(baselineURLGenerator.getPageName());
      baselineLink.setProperty("bundleClass", baselineURLGenerator.getLinkBundleClassName());
      baselineLink.setProperty("textKey", baselineURLGenerator.getLinkMessageID());
      integrationManager.addRelatedLink("database_homepage", baselineLink, baselineURLGenerator);
      integrationManager.addRelatedLink("MANAGE_THRESHOLDS", baselineLink, baselineURLGenerator);
    } 
    if (m_log.isDebugEnabled())
      m_log.debug("DBAdminIntegration:  Setting up override console pages for this release"); 
    // Each of these four generators is registered as its own condition for its page type, so it
    // decides by itself when it applies.
    DatalessAlertURLGenerator datalessAlertURLGenerator = new DatalessAlertURLGenerator();
    integrationManager.setPageURLGenerator("METRIC_DETAILS", datalessAlertURLGenerator, datalessAlertURLGenerator);
    McAvgURLGenerator mcAvgURLGenerator = new McAvgURLGenerator();
    integrationManager.setPageURLGenerator("METRIC_INDEX_DETAILS", mcAvgURLGenerator, mcAvgURLGenerator);
    AllMetricsURLGenerator allMetricsURLGenerator = new AllMetricsURLGenerator();
    integrationManager.setPageURLGenerator("ALL_METRICS", allMetricsURLGenerator, allMetricsURLGenerator);
    NotifRulesURLGenerator notifRulesURLGenerator = new NotifRulesURLGenerator();
    integrationManager.setPageURLGenerator("SELECT_METRIC_OBJECTS", notifRulesURLGenerator, notifRulesURLGenerator);
    // All eight scheduler generators share this one array of the names target and type. The page
    // paths differ, and only programs, windows, window groups and attributes add event=doLoad.
    String[] arrayOfString = { "target", "type" };
    URLGenerator uRLGenerator11 = URLGenerator.create("database/instance/schr/jobs", arrayOfString);
    DynamicLink dynamicLink17 = new DynamicLink(uRLGenerator11);
    dynamicLink17.setName("JOBS");
    dynamicLink17.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink17.setProperty("textKey", "JOBS");
    URLGenerator uRLGenerator12 = URLGenerator.create("database/instance/schr/chains", arrayOfString);
    DynamicLink dynamicLink18 = new DynamicLink(uRLGenerator12);
    dynamicLink18.setName("CHAINS");
    dynamicLink18.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink18.setProperty("textKey", "CHAINS");
    URLGenerator uRLGenerator13 = URLGenerator.create("database/instance/schr/schedules", arrayOfString);
    DynamicLink dynamicLink19 = new DynamicLink(uRLGenerator13);
    dynamicLink19.setName("SCHEDULES");
    dynamicLink19.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink19.setProperty("textKey", "SCHEDULES");
    URLGenerator uRLGenerator14 = URLGenerator.create("database/instance/schr/programs", arrayOfString);
    uRLGenerator14.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink20 = new DynamicLink(uRLGenerator14);
    dynamicLink20.setName("PROGRAMS");
    dynamicLink20.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink20.setProperty("textKey", "PROGRAMS");
    URLGenerator uRLGenerator15 = URLGenerator.create("database/instance/schr/classes", arrayOfString);
    DynamicLink dynamicLink21 = new DynamicLink(uRLGenerator15);
    dynamicLink21.setName("JOB_CLASSES");
    dynamicLink21.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink21.setProperty("textKey", "JOB_CLASSES");
    URLGenerator uRLGenerator16 = URLGenerator.create("database/instance/schr/windows", arrayOfString);
    uRLGenerator16.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink22 = new DynamicLink(uRLGenerator16);
    dynamicLink22.setName("WINDOWS");
    dynamicLink22.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink22.setProperty("textKey", "WINDOWS");
    URLGenerator uRLGenerator17 = URLGenerator.create("database/instance/schr/windowGroups", arrayOfString);
    uRLGenerator17.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink23 = new DynamicLink(uRLGenerator17);
    dynamicLink23.setName("WINDOW_GROUPS");
    dynamicLink23.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink23.setProperty("textKey", "WINDOW_GROUPS");
    URLGenerator uRLGenerator18 = URLGenerator.create("database/instance/schr/attributes", arrayOfString);
    uRLGenerator18.addRequestParam("event", "doLoad");
    DynamicLink dynamicLink24 = new DynamicLink(uRLGenerator18);
    dynamicLink24.setName("GLOBAL_ATTRIBUTES");
    dynamicLink24.setProperty("bundleClass", "oracle.sysman.db.rsc.inst.DBMsg");
    dynamicLink24.setProperty("textKey", "GLOBAL_ATTRIBUTES");
    // One VersionCondition with 10.2 gates the chains link wherever that link is added; every
    // other scheduler link is added without a condition.
    VersionCondition versionCondition = new VersionCondition("10.2");
    // Each of the eight scheduler page types receives the links to the other seven scheduler pages
    // and never its own: SCHEDULER_JOBS gets all but JOBS, SCHEDULER_ATTRIBUTES all but
    // GLOBAL_ATTRIBUTES, and so on, 8 × 7 = 56 registrations. SCHEDULER_CHAINS therefore has no
    // chains link and no version condition.
    integrationManager.addRelatedLink("SCHEDULER_JOBS", dynamicLink18, versionCondition);
    integrationManager.addRelatedLink("SCHEDULER_JOBS", dynamicLink19);
    integrationManager.addRelatedLink("SCHEDULER_JOBS", dynamicLink20);
    integrationManager.addRelatedLink("SCHEDULER_JOBS", dynamicLink21);
    integrationManager.addRelatedLink("SCHEDULER_JOBS", dynamicLink22);
    integrationManager.addRelatedLink("SCHEDULER_JOBS", dynamicLink23);
    integrationManager.addRelatedLink("SCHEDULER_JOBS", dynamicLink24);
    integrationManager.addRelatedLink("SCHEDULER_ATTRIBUTES", dynamicLink17);
    integrationManager.addRelatedLink("SCHEDULER_ATTRIBUTES", dynamicLink18, versionCondition);
    integrationManager.addRelatedLink("SCHEDULER_ATTRIBUTES", dynamicLink19);
    integrationManager.addRelatedLink("SCHEDULER_ATTRIBUTES", dynamicLink20);
    integrationManager.addRelatedLink("SCHEDULER_ATTRIBUTES", dynamicLink21);
    integrationManager.addRelatedLink("SCHEDULER_ATTRIBUTES", dynamicLink22);
    integrationManager.addRelatedLink("SCHEDULER_ATTRIBUTES", dynamicLink23);
    integrationManager.addRelatedLink("SCHEDULER_CHAINS", dynamicLink17);
    integrationManager.addRelatedLink("SCHEDULER_CHAINS", dynamicLink19);
    integrationManager.addRelatedLink("SCHEDULER_CHAINS", dynamicLink20);
    integrationManager.addRelatedLink("SCHEDULER_CHAINS", dynamicLink21);
    integrationManager.addRelatedLink("SCHEDULER_CHAINS", dynamicLink22);
    integrationManager.addRelatedLink("SCHEDULER_CHAINS", dynamicLink23);
    integrationManager.addRelatedLink("SCHEDULER_CHAINS", dynamicLink24);
    integrationManager.addRelatedLink("SCHEDULER_PROGRAMS", dynamicLink17);
    integrationManager.addRelatedLink("SCHEDULER_PROGRAMS", dynamicLink18, versionCondition);
    integrationManager.addRelatedLink("SCHEDULER_PROGRAMS", dynamicLink19);
    integrationManager.addRelatedLink("SCHEDULER_PROGRAMS", dynamicLink21);
    integrationManager.addRelatedLink("SCHEDULER_PROGRAMS", dynamicLink22);
    integrationManager.addRelatedLink("SCHEDULER_PROGRAMS", dynamicLink23);
    integrationManager.addRelatedLink("SCHEDULER_PROGRAMS", dynamicLink24);
    integrationManager.addRelatedLink("SCHEDULER_SCHEDULES", dynamicLink17);
    integrationManager.addRelatedLink("SCHEDULER_SCHEDULES", dynamicLink18, versionCondition);
    integrationManager.addRelatedLink("SCHEDULER_SCHEDULES", dynamicLink20);
    integrationManager.addRelatedLink("SCHEDULER_SCHEDULES", dynamicLink21);
    integrationManager.addRelatedLink("SCHEDULER_SCHEDULES", dynamicLink22);
    integrationManager.addRelatedLink("SCHEDULER_SCHEDULES", dynamicLink23);
    integrationManager.addRelatedLink("SCHEDULER_SCHEDULES", dynamicLink24);
    integrationManager.addRelatedLink("SCHEDULER_CLASSES", dynamicLink17);
    integrationManager.addRelatedLink("SCHEDULER_CLASSES", dynamicLink18, versionCondition);
    integrationManager.addRelatedLink("SCHEDULER_CLASSES", dynamicLink19);
    integrationManager.addRelatedLink("SCHEDULER_CLASSES", dynamicLink20);
    integrationManager.addRelatedLink("SCHEDULER_CLASSES", dynamicLink22);
    integrationManager.addRelatedLink("SCHEDULER_CLASSES", dynamicLink23);
    integrationManager.addRelatedLink("SCHEDULER_CLASSES", dynamicLink24);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWS", dynamicLink17);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWS", dynamicLink18, versionCondition);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWS", dynamicLink19);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWS", dynamicLink20);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWS", dynamicLink21);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWS", dynamicLink23);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWS", dynamicLink24);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWGROUPS", dynamicLink17);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWGROUPS", dynamicLink18, versionCondition);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWGROUPS", dynamicLink19);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWGROUPS", dynamicLink20);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWGROUPS", dynamicLink21);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWGROUPS", dynamicLink22);
    integrationManager.addRelatedLink("SCHEDULER_WINDOWGROUPS", dynamicLink24);
    // Topology managers are loaded by name and registered if present
    try {
      ((IChainTopoManager)Class.forName("oracle.sysman.emo.adm.instance.scheduler.chain.ChainTopoManager").newInstance()).setTopoPageType(context);
    } catch (ClassNotFoundException classNotFoundException) {
      m_log.debug("ClassNotFoundException: " + classNotFoundException.getMessage());
      if (m_log.isDebugEnabled())
        m_log.debug("ClassNotFoundException: " + classNotFoundException.getMessage()); 
    } catch (InstantiationException instantiationException) {
      m_log.debug("Can't instantiate class: " + instantiationException.getMessage());
      if (m_log.isDebugEnabled())
        m_log.debug("Can't instantiate class: " + instantiationException.getMessage()); 
    } catch (IllegalAccessException illegalAccessException) {
      m_log.debug("Illegal access: " + illegalAccessException.getMessage());
      if (m_log.isDebugEnabled())
        m_log.debug("Illegal access: " + illegalAccessException.getMessage()); 
    } 
    // A separate try block, so a failure to load or create the chain topology manager does not
    // stop the SQL plan topology manager from being attempted. Exceptions other than the three
    // caught ones still propagate out of init.
    try {
      ((ISqlPlanTopoManager)Class.forName("oracle.sysman.emo.perf.bean.sql.plan.topo.SqlPlanTopoManager").newInstance()).setTopoPageType(context);
    } catch (ClassNotFoundException classNotFoundException) {
      m_log.debug("ClassNotFoundException: " + classNotFoundException.getMessage());
      if (m_log.isDebugEnabled())
        m_log.debug("ClassNotFoundException: " + classNotFoundException.getMessage()); 
    } catch (InstantiationException instantiationException) {
      m_log.debug("Can't instantiate class: " + instantiationException.getMessage());
      if (m_log.isDebugEnabled())
        m_log.debug("Can't instantiate class: " + instantiationException.getMessage()); 
    } catch (IllegalAccessException illegalAccessException) {
      m_log.debug("Illegal access: " + illegalAccessException.getMessage());
      if (m_log.isDebugEnabled())
        m_log.debug("Illegal access: " + illegalAccessException.getMessage()); 
    } 
  }
  
  /**
   * Does nothing; init keeps no state of its own that would need releasing.
   */
  public void destroy(ServletContext context) {}
  
  /**
   * Collects AWR registry items into one map and registers it under the AWR key. It is public and
   * static, so it can be called without an instance; each call builds a fresh map and registers it
   * again.
   */
  public static void initDatabeans() {
    HashMap<Object, Object> awrItems = new HashMap<Object, Object>();
    // Each builder call takes a metric name, a column name and the flag true, and adds its entry
    // to awrItems. The All, Hour and Sum variants differ only in which DatabeanUtil builder is
    // used.
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "transactions_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physreads_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physreads_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physwrites_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physwrites_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physreadsdir_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physreadsdir_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physwritesdir_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physwritesdir_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physreadslob_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physreadslob_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physwriteslob_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "physwriteslob_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "redosize_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "redosize_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "logons_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "logons_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "opncurs_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "opncurs_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "commits_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "commits_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "rollbacks_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "rollbacks_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "usercalls_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "usercalls_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "recurscalls_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "recurscalls_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "logreads_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "logreads_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "dbwrcheckpoints_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "bgcheckpoints_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "redowrites_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "redowrites_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "tabscanslong_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "tabscanslong_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "tabscansall_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "tabscansall_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "indxscansfull_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "indxscansfull_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "indxscanstotal_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "indxscanstotal_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "parses_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "parsers_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "hardparses_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "hardparses_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "failedparses_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "failedparses_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "sortsdisk_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "sortsdisk_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "rows_psort", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "executeswoparse_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "softparse_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "usercall_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "networkbytes_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqtimeouts_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqtimeouts_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqwaits_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqwaits_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqdeadlocks_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqdeadlocks_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqreqs_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "enqreqs_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "dbblkgets_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "dbblkgets_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "consistentreadgets_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "consistentreadgets_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "dbblkchanges_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "dbblkchanges_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "consistentreadchanges_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "consistentreadchanges_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "crblks_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "crblks_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "crundoreqs_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "crundoreqs_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "userrollbackundorec_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "userrollbackundorec_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "leafnodesplits_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "leafnodesplits_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "branchnodesplits_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_throughput", "branchnodesplits_pt", true, awrItems);
    // instance_efficiency columns use the same All builder as instance_throughput.
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "bufcachehit_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "libcache_hit_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "dictionaryhit_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "dictionarymiss_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "inmem_sort_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "redologalloc_hit_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "cursorcachehit_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd25_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd25_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd50_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd50_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd75_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd75_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd99_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd99_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrdserial_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pxdwngrdserial_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "cpu_time_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "response_time_pt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "pgacachehit_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "libcache_miss_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "cpuusage_ps", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("instance_efficiency", "cpuusage_pt", true, awrItems);
    // wait_bottlenecks columns go through the Hour builder; these are the same columns that
    // MetricsURLGenerator and WaitClassURLGenerator test when deciding which links to show.
    DatabeanUtil.buildRegistryItemAwrHour("wait_bottlenecks", "user_wait_time_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_bottlenecks", "host_cpu_usage_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_bottlenecks", "active_sessions", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_bottlenecks", "user_cpu_time_cnt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_bottlenecks", "userio_wait_cnt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_bottlenecks", "other_wait_cnt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_bottlenecks", "avg_user_cpu_time_pct", true, awrItems);
    // sga_pool_wastage and the five Database_Resource_Usage columns use the All builder; these
    // metrics are also the ones matched by the SGA_POOL_WASTE, DB_LIMIT and DB_LIMIT_TS links in
    // init.
    DatabeanUtil.buildRegistryItemAwrAll("sga_pool_wastage", "shared_free_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("Database_Resource_Usage", "logons", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("Database_Resource_Usage", "opencursors", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("Database_Resource_Usage", "process_usage", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("Database_Resource_Usage", "session_usage", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("Database_Resource_Usage", "user_limit", true, awrItems);
    // problemTbsp is the one metric that uses the Sum builder here.
    DatabeanUtil.buildRegistryItemAwrSum("problemTbsp", "pctUsed", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrSum("problemTbsp", "bytesFree", true, awrItems);
    // UserBlock's count column uses the Hour builder; UserBlock is the metric that the lock and
    // blocking-sessions links match.
    DatabeanUtil.buildRegistryItemAwrHour("UserBlock", "count", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("rac_global_cache", "corrupt", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("rac_global_cache", "cr_request_cs", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("rac_global_cache", "currentgets_cs", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("rac_global_cache", "lost", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_sess_cls", "dbtime_waitclass_pct", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("wait_sess_cls", "avg_users_waiting_on_class", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrAll("system_response_time_per_call", "time_cs", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("file", "read_cs", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("file", "write_cs", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("service", "cpu_cs", true, awrItems);
    DatabeanUtil.buildRegistryItemAwrHour("service", "elapsed_cs", true, awrItems);
    // Registration happens once, after every item has been added, so the AWR source is handed the
    // complete map.
    DatabeanBase.registerSource("AWR", awrItems);
  }
  
  /**
   * The values of these four constants equal the literals that MetricsURLGenerator compares
   * against, so either may be passed to its constructor.
   */
  public static final String DB_PERF_PAGE = "DB_PERF_PAGE";
  
  public static final String TOP_SESS_PAGE = "TOP_SESS_PAGE";
  
  public static final String WAIT_USERIO_PAGE = "WAIT_USERIO_PAGE";
  
  public static final String BASELINE_SQL_PAGE = "BASELINE_SQL_PAGE";
  
  static {
    // Runs when the class loads, before any call to init or needDBOverride, which is what gives
    // the final m_log its value.
    m_log = Category.getInstance(DBAdminIntegration.class);
  }
  
  /**
   * Builds links to database performance pages and also decides when they apply, both driven by
   * the link name passed in. A name outside the four known values yields an empty URL and is never
   * satisfied.
   */
  static class MetricsURLGenerator extends URLGenerator implements Condition {
    private String link;
    
    private final DBAdminIntegration integration;
    
    /**
     * Addresses are encoded as path info; link selects one of the four supported pages.
     */
    public MetricsURLGenerator(DBAdminIntegration integration, String link) {
      this.integration = integration;
      this.link = "";
      setEncodeType("PATHINFO");
      this.link = link;
    }
    
    /**
     * data must be non-null and request must be an HttpServletRequest, since both are used without
     * checks. The request's context path, target name and type go to LinkingUtil; for
     * WAIT_USERIO_PAGE the wait class User I/O is passed as well.
     */
    public String getURL(ServletContext context, ServletRequest request, Map data) {
      String targetName = (String)data.get("target");
      String targetType = (String)data.get("type");
      if ("DB_PERF_PAGE".equals(this.link))
        return LinkingUtil.getHomepageURL(2, ((HttpServletRequest)request).getContextPath(), targetName, targetType); 
      if ("TOP_SESS_PAGE".equals(this.link))
        return LinkingUtil.getTopSessionsURL(((HttpServletRequest)request).getContextPath(), targetName, targetType); 
      if ("WAIT_USERIO_PAGE".equals(this.link))
        return LinkingUtil.getWaitDetailsURL(((HttpServletRequest)request).getContextPath(), targetName, targetType, "User I/O"); 
      if ("BASELINE_SQL_PAGE".equals(this.link))
        return LinkingUtil.getBaselineSQLURL(((HttpServletRequest)request).getContextPath(), targetName, targetType); 
      return "";
    }
    
    /**
     * Needs metric and metricColumn from data, and returns false for null data. DB_PERF_PAGE
     * matches wait_bottlenecks with user_cpu_time_cnt, userio_wait_cnt or other_wait_cnt;
     * TOP_SESS_PAGE matches only user_cpu_time_cnt and WAIT_USERIO_PAGE only userio_wait_cnt.
     * Example: other_wait_cnt shows just the performance link, while user_cpu_time_cnt shows both
     * it and top sessions. BASELINE_SQL_PAGE needs sql_response with time.
     */
    public boolean isSatisified(ServletContext context, ServletRequest request, String pageType, Map data) {
      boolean satisfied = false;
      if (data != null)
        if ("DB_PERF_PAGE".equals(this.link)) {
          if ("wait_bottlenecks".equals(data.get("metric")) && ("user_cpu_time_cnt".equals(data.get("metricColumn")) || "userio_wait_cnt".equals(data.get("metricColumn")) || "other_wait_cnt".equals(data.get("metricColumn"))))
            satisfied = true; 
        } else if ("TOP_SESS_PAGE".equals(this.link)) {
          if ("wait_bottlenecks".equals(data.get("metric")) && "user_cpu_time_cnt".equals(data.get("metricColumn")))
            satisfied = true; 
        } else if ("WAIT_USERIO_PAGE".equals(this.link)) {
          if ("wait_bottlenecks".equals(data.get("metric")) && "userio_wait_cnt".equals(data.get("metricColumn")))
            satisfied = true; 
        } else if ("BASELINE_SQL_PAGE".equals(this.link) && "sql_response".equals(data.get("metric")) && "time".equals(data.get("metricColumn"))) {
          satisfied = true;
        }  
      return satisfied;
    }
  }
  
  /**
   * Builds the edit-tablespace address, choosing em2go or normal console paths from the request.
   * The page name EDIT_TABLESPACE matches the pageType property that init sets on the link.
   */
  static class TablespaceURLGenerator extends URLGenerator {
    private final DBAdminIntegration integration;
    
    public TablespaceURLGenerator(DBAdminIntegration integration) {
      this.integration = integration;
      setEncodeType("PATHINFO");
      setPageName("EDIT_TABLESPACE");
    }
    
    /**
     * data must be non-null. Example: target orcl, type oracle_database and keyValue USERS give an
     * edit URL with event=edit, otype=TABLESPACE and oname=USERS, plus a cancelURL back to the
     * object search page with target, type and event=redisplay.
     */
    public String getURL(ServletContext context, ServletRequest request, Map data) {
      String targetName = (String)data.get("target");
      String targetType = (String)data.get("type");
      HashMap<Object, Object> searchParams = new HashMap<Object, Object>();
      searchParams.put("target", targetName);
      searchParams.put("type", targetType);
      searchParams.put("event", "redisplay");
      HashMap<Object, Object> editParams = new HashMap<Object, Object>();
      editParams.put("event", "edit");
      editParams.put("otype", "TABLESPACE");
      editParams.put("oname", data.get("keyValue"));
      // The cancel URL and the edit URL below each test the request separately; both must take the
      // same branch so an em2go user is not sent back to a normal-console search page.
      if (EMServletUtil.isEm2goApp((HttpServletRequest)request)) {
        editParams.put("cancelURL", URLUtil.getURL("/console/database/em2go/databaseObjectsSearch", null, searchParams));
      } else {
        editParams.put("cancelURL", URLUtil.getURL("/console/database/databaseObjectsSearch", null, searchParams));
      } 
      editParams.put("target", targetName);
      editParams.put("type", targetType);
      if (EMServletUtil.isEm2goApp((HttpServletRequest)request))
        return URLUtil.getURL("/console/database/em2go/storage/tablespace", null, editParams); 
      return URLUtil.getURL("/console/database/storage/tablespace", null, editParams);
    }
  }
  
  /**
   * Matches only the process_usage and session_usage columns of Database_Resource_Usage; null data
   * or any other pairing gives false.
   */
  public class DBLimitCondition implements Condition {
    public boolean isSatisified(ServletContext context, ServletRequest request, String pageType, Map data) {
      boolean satisfied = false;
      if (data != null) {
        Object metric = data.get("metric");
        Object metricColumn = data.get("metricColumn");
        satisfied = ("Database_Resource_Usage".equals(metric) && ("process_usage".equals(metricColumn) || "session_usage".equals(metricColumn)));
      } 
      return satisfied;
    }
  }
  
  /**
   * Matches one fixed metric and column pair given at construction.
   */
  public class GenericCondition implements Condition {
    private String Category = null;
    
    private String Name = null;
    
    public GenericCondition(String category, String name) {
      this.Category = category;
      this.Name = name;
    }
    
    public boolean isSatisified(ServletContext context, ServletRequest request, String pageType, Map data) {
      boolean satisfied = false;
      if (data != null) {
        Object metric = data.get("metric");
        Object metricColumn = data.get("metricColumn");
        // equals is called on the stored values, so both constructor arguments must be non-null; a
        // missing metric or column in data just yields false.
        satisfied = (this.Category.equals(metric) && this.Name.equals(metricColumn));
      } 
      return satisfied;
    }
  }
  
  /**
   * Opens the wait details page with a waitClass parameter, and acts as the condition that admits
   * only wait_bottlenecks columns known to WaitsList.
   */
  static class WaitClassURLGenerator extends URLGenerator implements Condition {
    /**
     * Maps metric column names to wait event names; it is loaded once in the constructor and read
     * by both getURL and isSatisified.
     */
    HashMap metricColWaitEvent;
    
    private final DBAdminIntegration integration;
    
    public WaitClassURLGenerator(DBAdminIntegration integration, String pageName) {
      this.integration = integration;
      this.metricColWaitEvent = null;
      setPageName(pageName);
      this.metricColWaitEvent = WaitsList.getMetricColumnToWaitEvent();
    }
    
    /**
     * data must hold a metric string, since equals is called on it. For wait_sess the wait class
     * comes from keyValue; otherwise the column is first mapped to a wait event and that event's
     * class is used, both looked up with 9.2 as the version argument.
     */
    public String getURL(ServletContext context, ServletRequest request, Map data) {
      String metricColumn = (String)data.get("metricColumn");
      String metric = (String)data.get("metric");
      String keyValue = (String)data.get("keyValue");
      if (metric.equals("wait_sess")) {
        addRequestParam("waitClass", WaitsList.getWaitClass(keyValue, "9.2"));
      } else {
        addRequestParam("waitClass", WaitsList.getWaitClass((String)this.metricColWaitEvent.get(metricColumn), "9.2"));
      } 
      // The base class builds the URL from the page name, the request parameters added so far, and
      // data.
      return super.getURL(context, request, data);
    }
    
    /**
     * True only when data is non-null, metric is wait_bottlenecks and the column is a key of the
     * wait-event map; a column outside the map, such as active_sessions, gives false.
     */
    public boolean isSatisified(ServletContext context, ServletRequest request, String pageType, Map data) {
      boolean satisfied = false;
      if (data != null && "wait_bottlenecks".equals(data.get("metric")) && this.metricColWaitEvent.containsKey(data.get("metricColumn")))
        satisfied = true; 
      return satisfied;
    }
  }
}
