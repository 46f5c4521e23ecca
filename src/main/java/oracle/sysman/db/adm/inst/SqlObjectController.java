/*
 * Serves a details page for one SQL statement with four tabs, which are an explain-plan tree,
 * current statistics, execution-history charts and tuning/assessment recommendations. Each request
 * finds a per-statement SqlObject bean in the controller cache, keyed by sql_id and plan hash or
 * by hash, address and child number. It loads only the data the chosen tab needs and returns that
 * tab's page path. Chart helpers turn IntervalDataSeries into chart data sources and share a digit
 * count and number format through request attributes. The SQL profile enable, disable and drop
 * actions work in two steps: first a confirmation page, then the action, which re-initialises the
 * bean and returns to the statistics tab.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraInstance;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.SqlObject;
import oracle.sysman.emo.perf.bean.sql.SqlUtil;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Subclasses supply the bean class, the base cache key, the login requirement and the target link
 * info; everything else here works on the SqlObject returned by getSqlObjectBean.
 */
public abstract class SqlObjectController extends BaseController {

  static Class sqlObjectControllerClass;
  /**
   * The Class is resolved once through loadClass and kept in the static field, so later lookups
   * reuse it; a missing class surfaces as NoClassDefFoundError while the class initialises.
   */
  private static Category s_log = Category.getInstance(sqlObjectControllerClass == null ? (sqlObjectControllerClass =
    loadClass("oracle.sysman.db.adm.inst.SqlObjectController")) : sqlObjectControllerClass);

  /**
   * Number of fraction digits used in the chart number format whenever any plotted value has a
   * fractional part.
   */
  private static final int MAX_DIGIT_COUNT_AFTER_DP = 2;

  /**
   * Values of the "pageNum" request parameter that select a tab; a missing parameter is treated as
   * EXPLAIN_PLAN_TAB.
   */
  protected final String EXPLAIN_PLAN_TAB = "1";
  protected final String STATISTICS_TAB = "2";
  protected final String EXECUTION_HISTORY_TAB = "3";
  protected final String SQL_ASS_RECOMM_TAB = "4";

  /**
   * Each plain event shows a confirmation page whose confirm link carries the matching "do" event,
   * and onEvent sends that second event to onDoActionOnSqlProfile.
   */
  private static final String DROP_SQL_PROFILE_EVENT = "dropSqlProfile";
  private static final String DO_DROP_SQL_PROFILE_EVENT = "doDropSqlProfile";
  private static final String DISABLE_SQL_PROFILE_EVENT = "disableSqlProfile";
  private static final String DO_DISABLE_SQL_PROFILE_EVENT = "doDisableSqlProfile";
  private static final String ENABLE_SQL_PROFILE_EVENT = "enableSqlProfile";
  private static final String DO_ENABLE_SQL_PROFILE_EVENT = "doEnableSqlProfile";

  /**
   * Lazily filled by loadClass the first time each resource or controller class name is needed, so
   * every later use skips Class.forName.
   */
  static Class dbObjectMsgClass;
  static Class dbMsgClass;
  static Class sqltuneControllerClass;
  static Class sqlMsgClass;

  /**
   * Maps the tab number to its page. A value other than "1" to "4" matches no branch, so null is
   * returned.
   */
  public String getDefaultPage(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String currentTab = request.getParameter("pageNum");
    if (currentTab == null)
      currentTab = EXPLAIN_PLAN_TAB;
    String page = null;
    if (currentTab.equals(EXPLAIN_PLAN_TAB))
      page = getXPlanPage(info);
    else if (currentTab.equals(STATISTICS_TAB))
      page = getStatisticsPage(info);
    else if (currentTab.equals(EXECUTION_HISTORY_TAB))
      page = getExecHistoryPage(info);
    else if (currentTab.equals(SQL_ASS_RECOMM_TAB))
      page = getAssessmentPage(info);
    return page;
  }

  public String getXPlanPage(PageInfo info) {
    Help.setHelpTopic(info.getServletRequest(), "oemdba_consens_sql_details_execution_plan_page");
    return "/database/instance/sql/sqlExplainPlan";
  }

  public String getStatisticsPage(PageInfo info) {
    Help.setHelpTopic(info.getServletRequest(), "oemdba_consens_sql_details_current_statistics_page");
    return "/database/instance/sql/sqlStatistics";
  }

  /**
   * The help topic depends on feature flag 0 of the connection, but the page path is the same
   * either way.
   */
  public String getAssessmentPage(PageInfo info) {
    EMConnection dbConn = getDBConnection(info);
    HttpServletRequest request = info.getServletRequest();
    if (dbConn.isFeatureEnabled(0))
      Help.setHelpTopic(request, "oemdba_consens_sql_details_tuning_information_page");
    else
      Help.setHelpTopic(request, "oemdba_consens_sql_details_assessment_page");
    return "/database/instance/sql/sqlAssessment";
  }

  public String getExecHistoryPage(PageInfo info) {
    Help.setHelpTopic(info.getServletRequest(), "oemdba_consens_sql_details_execution_history_page");
    return "/database/instance/sql/sqlExecHistory";
  }

  /**
   * Ignores the page info and defers to the subclass's no-argument getBeanClass.
   */
  public Class getBeanClass(PageInfo info) {
    return getBeanClass();
  }

  public abstract Class getBeanClass();

  protected String getDefaultBeanName(PageInfo info) {
    return getDefaultBeanName();
  }

  protected String getDefaultBeanName() {
    return "sqlObjectBean";
  }

  protected EMConnection getDBConnection(PageInfo info) {
    return getEMConnection(info);
  }

  protected abstract String getDefaultBeanKey(PageInfo info);

  /**
   * Builds the cache key for the statement's bean, reading each value first from request
   * attributes and then from parameters, so values that setRequestAttributes echoes back still
   * give the same key. For example, base key "K" with sql_id "abc" and planHashValue "123" gives
   * "K_abc_123". With no sql_id, hash "h", address "a" and child "0" give "K_h_a_0". Missing
   * pieces are simply left out.
   */
  protected String getBeanKey(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String beanKey = getDefaultBeanKey(info);
    String sqlId = (String)request.getAttribute("sql_id");
    if (sqlId == null)
      sqlId = request.getParameter("sql_id");
    // An empty sql_id counts as absent, so the key falls back to the hash/address/child form.
    if (sqlId == null || sqlId.length() <= 0) {
      String hashValue = (String)request.getAttribute("sqlHash");
      if (hashValue == null)
        hashValue = request.getParameter("sqlHash");
      String address = (String)request.getAttribute("sqlAddr");
      if (address == null)
        address = request.getParameter("sqlAddr");
      String childNum = (String)request.getAttribute("childNum");
      if (childNum == null)
        childNum = request.getParameter("childNum");
      if (hashValue != null)
        beanKey += "_" + hashValue;
      if (address != null)
        beanKey += "_" + address;
      if (childNum != null)
        beanKey += "_" + childNum;
    } else {
      beanKey += "_" + sqlId;
      String planHashValue = (String)request.getAttribute("planHashValue");
      if (planHashValue == null) {
        planHashValue = request.getParameter("planHashValue");
      }
      if (planHashValue != null) {
        beanKey += "_" + planHashValue;
      }
    }
    return beanKey;
  }

  public boolean isLoginRequired(PageInfo info) {
    return isLoginRequired();
  }

  public abstract boolean isLoginRequired();

  /**
   * Header text comes from the cached bean, which getSqlObjectBean creates on first use if needed.
   */
  protected String getPageHeader(PageInfo info) {
    return getSqlObjectBean(info).getHeader();
  }

  /**
   * Puts the resource bundles, the statement identifiers and any pending tuning-task messages into
   * the request for the page to render.
   */
  protected void setRequestAttributes(PageInfo info) {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    // Ensures a session exists before the bean cache and the cached tuning messages are read.
    request.getSession(true);
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass ==
      null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                                                                     request)));

    request.setAttribute("destURI", request.getRequestURI());
    ResourceBundle dbmsgbundle = NLSUtil.getBundle((dbMsgClass == null ?
                                                    (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                                                    dbMsgClass).getName(), request);
    request.setAttribute("DBMsgBundle", new BundleDataObject(dbmsgbundle));

    // The same identifier form as getBeanKey (sql_id plus plan hash, or hash/address/child) is
    // written back as attributes, so links and later key lookups in this request match.
    SqlObject sqlObjectBean = getSqlObjectBean(info);
    if (sqlObjectBean != null) {
      request.setAttribute("sqlBean", sqlObjectBean.getSqlEntityObject());
      String sqlId = sqlObjectBean.getSqlIdForURL();
      String planHashValue = sqlObjectBean.getPlanHashValueForURL();
      if (sqlId != null) {
        request.setAttribute("sql_id", sqlId);
        if (planHashValue != null)
          request.setAttribute("planHashValue", planHashValue);
        }
      else {
        request.setAttribute("sqlHash", sqlObjectBean.getHashValueForURL());
        request.setAttribute("sqlAddr", sqlObjectBean.getSqlAddressForURL());
        request.setAttribute("childNum", sqlObjectBean.getChildNumberForURL());
      }
    }
    setSnapshotLOVDests(info);

    // Errors left by SqltuneController under its class name are shown once and then removed from
    // the cache, so they do not appear again on the next page load.
    Object errors = null;
    errors = getCachedObject(info, (sqltuneControllerClass == null ? (sqltuneControllerClass =
                             loadClass("oracle.sysman.db.adm.inst.SqltuneController")) :
                             sqltuneControllerClass
                             ).getName(),
                             "sqlTuningTask_error");

    if (errors != null && ((Hashtable)errors).size() > 0) {
      request.setAttribute("errors", errors);
      removeCachedObject(info, (sqltuneControllerClass == null ? (sqltuneControllerClass =
                                loadClass("oracle.sysman.db.adm.inst.SqltuneController")) :
                                sqltuneControllerClass
                                ).getName(),
                         "sqlTuningTask_error");
    }

    // Informational messages follow the same show-once pattern as the errors above, under the
    // "sqlTuningTask_info" key.
    Object actionMsgInfo = null;
    actionMsgInfo = getCachedObject(info, (sqltuneControllerClass == null ? (sqltuneControllerClass =
                                    loadClass("oracle.sysman.db.adm.inst.SqltuneController")) :
                                    sqltuneControllerClass
                                    ).getName(),
                                    "sqlTuningTask_info");
    // check if there are info messages
    if (actionMsgInfo != null && ((Hashtable)actionMsgInfo).size() > 0) {
      request.setAttribute("info", actionMsgInfo);
      removeCachedObject(info, (sqltuneControllerClass == null ? (sqltuneControllerClass =
                                loadClass("oracle.sysman.db.adm.inst.SqltuneController")) :
                                sqltuneControllerClass
                                ).getName(),
                         "sqlTuningTask_info");
    }
  }

  /**
   * Wraps getBean with a cast; the bean is looked up or created under getBeanKey.
   */
  protected SqlObject getSqlObjectBean(PageInfo info) {
    return (SqlObject)getBean(info);
  }

  /**
   * Dispatches page events. Chart events redraw the execution-history tab. Profile events go to
   * the confirmation or action handlers. Everything else is treated as a tree event on the
   * explain-plan grid.
   */
  protected String onEvent(String eventHandler, PageInfo info) throws ServletException,
    IOException {
    HttpServletRequest request = info.getServletRequest();
    String state = request.getParameter("state");
    String element = request.getParameter("root");
    String node = request.getParameter("node");
    // Falls back to "_root" when the "root" parameter is absent.
    if (element == null) {
      element = request.getParameter("_root");
    }
    ClientStateHGridDataProxy proxy = null;
    // Setting the chart type needs the snapshot list destinations and the charts rebuilt in this
    // order, because setupCharts reads the chart type just stored on the bean.
    if ("setChartType".equals(eventHandler)) {
      setStatisticsChartType(info);
      setSnapshotLOVDests(info);
      setupCharts(info);
      return getExecHistoryPage(info);
    } else if ("refreshChart".equals(eventHandler)) {
      refreshTimeInterval(info);
      setStatisticsChartType(info);
      setupCharts(info);
      return getExecHistoryPage(info);
    } else if (DO_DISABLE_SQL_PROFILE_EVENT.equals(eventHandler) || DO_ENABLE_SQL_PROFILE_EVENT.equals(eventHandler) ||
               DO_DROP_SQL_PROFILE_EVENT.equals(eventHandler)) {
      return onDoActionOnSqlProfile(info, eventHandler);
    } else if (DISABLE_SQL_PROFILE_EVENT.equals(eventHandler) || ENABLE_SQL_PROFILE_EVENT.equals(
      eventHandler) ||
               DROP_SQL_PROFILE_EVENT.equals(eventHandler)) {
      return onActionOnSqlProfile(info, eventHandler);
    } else {
      // "expand" uses the node, "focus" only the root element, and "expandAll" or "collapseAll"
      // pass true or false; any other event gets a proxy with no client state.
      if ("expand".equals(eventHandler)) {
        proxy = new ClientStateHGridDataProxy(state, element, node);
      } else if ("focus".equals(eventHandler)) {
        proxy = new ClientStateHGridDataProxy(state, element);
      } else if ("expandAll".equals(eventHandler)) {
        proxy = new ClientStateHGridDataProxy(state, element, true);
      } else if ("collapseAll".equals(eventHandler)) {
        proxy = new ClientStateHGridDataProxy(state, element, false);
      } else {
        proxy = new ClientStateHGridDataProxy();
      }
    }
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy", proxy);
    return getXPlanPage(info);
  }

  /**
   * Initial load for the chosen tab. Data-loading exceptions are logged rather than thrown, so the
   * tab page is still returned, possibly with partial data.
   */
  protected String onDoLoad(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String currentTab = request.getParameter("pageNum");
    if (currentTab == null)
      currentTab = EXPLAIN_PLAN_TAB;
    EMConnection dbConn = getDBConnection(info);
    if (currentTab.equals(EXPLAIN_PLAN_TAB)) {
      try {
        SqlObject sqlObjectBean = getSqlObjectBean(info);
        sqlObjectBean.init(dbConn, 3);
      } catch (Exception sqlObjectEx) {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error(sqlObjectEx, sqlObjectEx);
      }
      // A fresh grid proxy with breadcrumbs off is stored so the explain-plan tree renders from
      // its default state.
      ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
      proxy.setBreadCrumbsEnabled(false);
      request.setAttribute("proxy", proxy);
      return getXPlanPage(info);
    }
    if (currentTab.equals(STATISTICS_TAB)) {
      try {
        SqlObject sqlObjectBean = getSqlObjectBean(info);
        // The reset before init makes the statistics data load again on every visit to this tab
        // rather than reuse the earlier load.
        sqlObjectBean.resetInitialized(4);
        sqlObjectBean.init(dbConn, 69);
      } catch (Exception sqlObjectEx) {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error(sqlObjectEx, sqlObjectEx);
      }
      return getStatisticsPage(info);
    } else if (currentTab.equals(EXECUTION_HISTORY_TAB)) {
      setSnapshotLOVDests(info);
      setupCharts(info);
      return getExecHistoryPage(info);
    }
    else if (currentTab.equals(SQL_ASS_RECOMM_TAB)) {
      initTuningTab(info);
      return getAssessmentPage(info);
    }
    // An unrecognised tab number shows the explain-plan page without loading the bean or setting a
    // grid proxy.
    return getXPlanPage(info);
  }

  /**
   * Returns the cached bean for this statement, creating it on a cache miss. On a hit, the
   * credentials are reapplied instead of the bean properties being set again.
   */
  protected Object getBean(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    SqlObject bean =
      (SqlObject)getCachedObject(info, getBeanKey(info));
    if (bean == null) {
      // The bean is built by reflection from the subclass's class and filled from request
      // parameters; if this throws, the error is logged and nothing is cached.
      try {
        bean = (SqlObject)getBeanClass().newInstance();
        setBeanProperties(info, bean);
      } catch (Exception ex) {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error(ex, ex);
      }
      if (bean != null)
        setCachedObject(info, getBeanKey(info), bean);
      Object o = (SqlObject)getCachedObject(info, getBeanKey(info));
    }

    else {
      // Setting DB credentials
      setCredentials(info, bean);
    }
    // When a SQL key parameter is present, breadcrumb data placed in the session cache under that
    // key is handed to the bean without its SQL text entry and then removed, so it is consumed
    // once.
    String sqlKey = request.getParameter(SqlUtil.SQL_KEY);
    if (sqlKey != null && !sqlKey.equals("")) {
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(info.getServletContext(),
        "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap bcHashMap = (HashMap)cacheManager.getCachedObject(session, sqlKey);
      if (bcHashMap != null) {
        bcHashMap.remove(SqlUtil.SQL_TEXT);
        bean.setBreadCrumbs(bcHashMap);
        cacheManager.removeCachedObject(session, sqlKey);
      }
    }
    return bean;
  }

  /**
   * Copies the statement identifiers from the request into a new SqlEntity and also keeps their
   * raw strings for building URLs.
   */
  protected void setBeanProperties(PageInfo info, DBMonitoringObject bean) {
    SqlObject sqlObject = (SqlObject)bean;
    HttpServletRequest request = info.getServletRequest();
    String hashValue = request.getParameter("sqlHash");
    String sqlAddress = request.getParameter("sqlAddr");
    String childNumber = request.getParameter("childNum");

    String sqlId = request.getParameter("sql_id");
    String planHashValue = request.getParameter("planHashValue");

    String parsingSchema = request.getParameter("dbUser");
    // -1 marks a child number or plan hash value that is absent or not numeric. Both are parsed in
    // one try block, so a bad child number such as "x" also leaves the plan hash at -1.
    int childNum = -1;
    long planHashValueLong = -1;
    try {
      if (childNumber != null)
        childNum = Integer.parseInt(childNumber);
      if (planHashValue != null)
        planHashValueLong = Long.parseLong(planHashValue);
    } catch (Exception numEx) {

    }
    SqlEntity sqlEntity = new SqlEntity(sqlId, planHashValueLong, childNum, hashValue, sqlAddress);
    sqlEntity.setParsingSchema(parsingSchema);
    sqlObject.setSqlEntityObject(sqlEntity);
    sqlObject.setSqlIdForURL(sqlId);
    sqlObject.setPlanHashValueForURL(planHashValue);
    sqlObject.setChildNumberForURL(childNumber);
    sqlObject.setHashValueForURL(hashValue);
    sqlObject.setSqlAddressForURL(sqlAddress);
    // The current URL includes the query string when there is one, for example "/path?sql_id=abc".
    String currentUrl = request.getRequestURI();
    String queryString = request.getQueryString();
    if (queryString != null)
      currentUrl = currentUrl + "?" + queryString;
    sqlObject.setCurrentUrl(currentUrl);

    // The superclass's properties are applied after the SQL-specific ones.
    super.setBeanProperties(info, bean);
  }

  /**
   * Builds one chart row of [series name, timestamp, value] for each timestamp, stopping at the
   * shorter of the timestamp and value arrays. A null series gives an empty data set. Null is
   * returned if the data source cannot be built.
   */
  public SimpleChartDataSource getChartDataSource(IntervalDataSeries series, String seriesName) {
    Vector data = new Vector();
    if (series != null) {
      Timestamp[] timestamps = series.getTimestamps();
      double[] values = series.getValues();
      for (int i = 0; i < timestamps.length; i++) {
        if (i >= values.length)
          break;
        Object[] row = new Object[] {
          seriesName, timestamps[i], new Double(values[i])};
        data.add(row);
      }
    }
    try {
      return new SimpleChartDataSource(data);
    } catch (Exception ex) {

    }
    return null;
  }

  /**
   * Gives two rows per timestamp, one for each series, all using series1's timestamps. If either
   * series is null, no rows are added.
   */
  public SimpleChartDataSource getChartDataSource(IntervalDataSeries series1, String seriesName1,
                                                  IntervalDataSeries series2, String seriesName2) {
    Vector data = new Vector();
    if (series1 != null && series2 != null) {
      Timestamp[] timestamps = series1.getTimestamps();
      double[] values1 = series1.getValues(), values2 = series2.getValues();
      for (int i = 0; i < timestamps.length; i++) {
        // The loop stops at the shortest of the three arrays. With 10 timestamps, 10 values in series1
        // and 8 in series2, only 8 timestamps give rows, for 16 rows in all.
        if (i >= values1.length || i >= values2.length)
          break;
        Object[] row1 = new Object[] {
          seriesName1, timestamps[i], new Double(values1[i])};
        data.add(row1);
        Object[] row2 = new Object[] {
          seriesName2, timestamps[i], new Double(values2[i])};
        data.add(row2);
      }
    }
    try {
      return new SimpleChartDataSource(data);
    } catch (Exception ex) {
      return null;
    }
  }

  /**
   * Creates the default time interval for history charts in the request's locale.
   */
  protected TimeInterval getDefaultHistoricalTimeInterval(PageInfo info) {
    Locale locale = info.getServletRequest().getLocale();
    return new TimeInterval(locale, 1);
  }

  /**
   * Stores the "chartTypeChoice" parameter on the bean; setupCharts compares it with
   * "totalStatisticsCharts" to choose totals or per-execution series.
   */
  protected void setStatisticsChartType(PageInfo info) {
    String chartType = info.getServletRequest().getParameter("chartTypeChoice");
    SqlObject sqlObj = getSqlObjectBean(info);
    sqlObj.setStatisticsChartType(chartType);
  }

  /**
   * Loads the bean, builds the statement model for this database and instance, and fetches the
   * history series for the bean's interval. The CPU/elapsed chart is set up before the executions
   * chart, so the executions chart only widens the shared digit count.
   */
  protected void setupCharts(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    EMConnection dbConn = getDBConnection(info);
    SqlObject sqlObjectBean = getSqlObjectBean(info);
    ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass ==
      null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
      dbMsgClass).getName(), request.getLocale());
    request.setAttribute("DBMsgBundle", dbMsgBundle);

    Interval interval = this.getHistoricalInterval(info);

    IntervalDataSeries totalCPUTimeSeries = null;
    IntervalDataSeries totalElapsedTimeSeries = null;
    IntervalDataSeries cpuTimePerExecSeries = null;
    IntervalDataSeries elapsedTimePerExecSeries = null;
    IntervalDataSeries totalDiskReadsSeries = null;
    IntervalDataSeries totalBufferGetsSeries = null;
    IntervalDataSeries diskReadsPerExecSeries = null;
    IntervalDataSeries bufferGetsPerExecSeries = null;
    IntervalDataSeries executionsSeries = null;
    boolean isDiskAndBuffersChart = true;

    // If anything here fails, an error table goes into the request and the unfetched series stay
    // null, so the charts below are still set up, with empty data.
    try {
      sqlObjectBean.init(dbConn, 1);
      SqlEntity sqlEntityObject = sqlObjectBean.getSqlEntityObject();
      OraInstance oraInstaince =
        new OraInstance(dbConn, dbConn.getDBID(), dbConn.getInstanceNumber());
      OraSQL oraSql =
        new OraSQL(oraInstaince, sqlEntityObject.getHashValue(), sqlEntityObject.getSqlText(),
                   sqlEntityObject.getSignature(), sqlEntityObject.getPlanHashValue() + "",
                   sqlEntityObject.getAddress());
      // The statistics series is fetched before the individual series getters are used.
      oraSql.getSqlStatisticsSeries(interval);
      executionsSeries = oraSql.getExecutionsSeries(interval);

      // Connections whose version is below "9" get disk-read and buffer-get series; newer ones get
      // CPU and elapsed time series.
      isDiskAndBuffersChart = (!dbConn.isVersionEqualOrHigher("9")) ? true : false;

      if (sqlObjectBean.getStatisticsChartType().equals("totalStatisticsCharts")) {
        if (isDiskAndBuffersChart) {
          totalDiskReadsSeries = oraSql.getTotalDiskReadsSeries(interval);
          totalBufferGetsSeries = oraSql.getTotalBufferGetsSeries(interval);
        }
        else {
          totalCPUTimeSeries = oraSql.getTotalCPUTimeSeries(interval);
          totalElapsedTimeSeries = oraSql.getTotalElapsedTimeSeries(interval);
        }
      }
      else {
        if (isDiskAndBuffersChart) {
          diskReadsPerExecSeries = oraSql.getDiskReadsPerExecSeries(interval);
          bufferGetsPerExecSeries = oraSql.getBufferGetsPerExecSeries(interval);
        }
        else {
          cpuTimePerExecSeries = oraSql.getCPUTimePerExecSeries(interval);
          elapsedTimePerExecSeries = oraSql.getElapsedTimePerExecSeries(interval);
        }
      }
    } catch (Exception ex) {
      Hashtable errors = new Hashtable();
      errors.put("titleText", dbMsgBundle.getString("SQL_ERROR"));
      errors.put("mainText", ex.toString());
      request.setAttribute("errors", errors);
    }

    if (sqlObjectBean.getStatisticsChartType().equals("totalStatisticsCharts")) {
      if (isDiskAndBuffersChart)
        setupCPUElapsedChart(info, totalDiskReadsSeries, totalBufferGetsSeries, interval, true);
      else
        setupCPUElapsedChart(info, totalCPUTimeSeries, totalElapsedTimeSeries, interval, true);
    }
    else {
      if (isDiskAndBuffersChart)
        setupCPUElapsedChart(info, diskReadsPerExecSeries, bufferGetsPerExecSeries, interval, false);
      else
        setupCPUElapsedChart(info, cpuTimePerExecSeries, elapsedTimePerExecSeries, interval, false);
    }
    setupExecutionChart(info, executionsSeries, interval);

  }

  /**
   * Uses the bean's interval and falls back to the default interval, which is then stored on the
   * bean, the first time none is set.
   */
  protected Interval getHistoricalInterval(PageInfo info) {
    TimeInterval timeInterval = getSqlObjectBean(info).getTimeInterval();
    if (timeInterval == null) {
      timeInterval = refreshTimeInterval(info);
    }
    return timeInterval.getInterval();
  }

  protected TimeInterval refreshTimeInterval(PageInfo info) {
    SqlObject sqlObjectBean = getSqlObjectBean(info);

    TimeInterval interval = getDefaultHistoricalTimeInterval(info);
    sqlObjectBean.setTimeInterval(interval);

    return interval;
  }

  /**
   * Builds a zero-padded DecimalFormat pattern, so (3, 2) gives "000.00", which formats 7 as
   * "007.00", and (2, 0) gives "00".
   */
  private NumberFormat getNumberFormat(int integerDigitCount, int fractionDigitCount) {
    StringBuffer patternBuffer = new StringBuffer();
    for (int i = 0; i < integerDigitCount; i++) {
      patternBuffer.append("0");
    }
    if (fractionDigitCount > 0) {
      patternBuffer.append(".");
      for (int i = 0; i < fractionDigitCount; i++) {
        patternBuffer.append("0");
      }
    }
    return new DecimalFormat(patternBuffer.toString());
  }

  /**
   * A value counts as fractional when its remainder modulo 1 is positive, so 2.5 gives true and
   * 3.0 gives false.
   */
  private boolean hasDecimalNumber(double[] values) {
    for (int i = 0; i < values.length; i++) {
      double val = values[i];
      if ((val % 1) > 0)
        return true;
    }
    return false;
  }

  /**
   * Digits in the integer part of the largest value, so {12.7, 345.2} gives 345, which has 3
   * digits.
   */
  private int getMaxDigitCount(double[] values) {
    double maxVal = getMaxValue(values);
    return getDigitCount(new Double(maxVal).intValue());
  }

  /**
   * Starts from 0, so negative values never become the maximum and an empty array yields 0.
   */
  private double getMaxValue(double[] values) {
    double maxVal = 0;
    for (int i = 0; i < values.length; i++) {
      if (values[i] > maxVal) {
        maxVal = values[i];
      }
    }
    return maxVal;
  }

  /**
   * Counts characters of the decimal form, so 0 gives 1 and 1000 gives 4.
   */
  private int getDigitCount(int num) {
    return Integer.toString(num).length();
  }

  /**
   * Widens the shared "maxDigitCount" and "numberFormat" attributes only when the executions
   * series needs more digits than an earlier chart set. For example, an earlier value of 4 and an
   * executions maximum of 3 leave the format unchanged.
   */
  private void setupExecutionChart(PageInfo info, IntervalDataSeries executionsSeries,
                                   Interval interval) {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass ==
      null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
      dbMsgClass).getName(), request.getLocale());
    request.setAttribute("DBMsgBundle", dbMsgBundle);
    // set max digit number of series
    if (executionsSeries != null) {
      int executionsMaxDigitCout = getMaxDigitCount(executionsSeries.getValues());
      Integer digitCount = (Integer)request.getAttribute("maxDigitCount");
      if (digitCount == null || digitCount.intValue() < executionsMaxDigitCout) {
        request.setAttribute("maxDigitCount", new Integer(executionsMaxDigitCout));
        // if has no decimal number
        Boolean hasdn = (Boolean)request.getAttribute("hasDecimalNumber");
        // Once an earlier chart has flagged fractional values, the flag stays true, so raising the
        // digit count from 3 to 5 then gives "00000.00".
        if (hasDecimalNumber(executionsSeries.getValues()) || (hasdn != null && hasdn)) {
          request.setAttribute("hasDecimalNumber", new Boolean(true));
          request.setAttribute("numberFormat", getNumberFormat(executionsMaxDigitCout, MAX_DIGIT_COUNT_AFTER_DP));
        }
        else {
          request.setAttribute("hasDecimalNumber", new Boolean(false));
          request.setAttribute("numberFormat", getNumberFormat(executionsMaxDigitCout, 0));
        }
      }
    }
    // The executions chart data is always set, and is empty when the series is null.
    request.setAttribute("executionsChartDS", getChartDataSource(executionsSeries, dbMsgBundle.getString("EXECUTIONS")));
  }

  /**
   * Applies the sort and then renders whichever tab "pageNum" selects.
   */
  protected String handleSort(PageInfo info) throws ServletException, IOException {
    onSort(info);
    return getDefaultPage(info);
  }

  /**
   * Handles sorting only on the recommendations tab when feature flag 0 is enabled; every other
   * sort goes to the superclass.
   */
  protected void onSort(PageInfo info) throws ServletException, IOException {
    HttpServletRequest request = info.getServletRequest();
    String currentTab = request.getParameter("pageNum");
    EMConnection dbConn = getDBConnection(info);
    if (dbConn.isFeatureEnabled(0) && SQL_ASS_RECOMM_TAB.equals(currentTab)) {
      initTuningTab(info);
      String source = request.getParameter("source");
      if (source != null && !source.equals("")) {
        String columnIndex = request.getParameter("value");
        if (columnIndex == null || columnIndex.equals(""))
          return;
        // A non-numeric "value" parameter throws NumberFormatException out of this method.
        int colInt = Integer.parseInt(columnIndex);
        String order = request.getParameter("state");
        // Only a "state" of "ascending" sorts ascending; a missing or any other state sorts
        // descending.
        boolean isDescending = !(order != null && order.equals("ascending"));
        SqlObject sqlObjectBean = getSqlObjectBean(info);
        sqlObjectBean.getSqlRecomHistTableUIDS().sort(colInt, isDescending);
      }
    }
    else
      super.onSort(info);
  }



  /**
   * Picks localized series names and a header title by statistic kind (totals or per execution)
   * and by database version, then sets the shared number format and the two-series chart data.
   */
  private void setupCPUElapsedChart(PageInfo info, IntervalDataSeries firstSeries,
                                    IntervalDataSeries secondSeries, Interval interval,
                                    boolean totalStat) {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass ==
      null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
      dbMsgClass).getName(), request.getLocale());
    request.setAttribute("DBMsgBundle", dbMsgBundle);
    EMConnection emConnection = getDBConnection(info);
    String firstName = null;
    String secondName = null;
    boolean isDiskAndBuffers = true;
    try {
      // If the version check throws, the disk-read and buffer-get labels are kept.
      isDiskAndBuffers = (!emConnection.isVersionEqualOrHigher("9")) ? true : false;
    } catch (Exception ex) {

    }

    if (totalStat) {
      if (isDiskAndBuffers) {
        firstName = dbMsgBundle.getString("TSQL_DISK_READS");
        secondName = dbMsgBundle.getString("TSQL_BUFFER_GETS");
      }
      else {
        firstName = dbMsgBundle.getString("TOTAL_CPU_TIME");
        secondName = dbMsgBundle.getString("TOTAL_ELAPSED_TIME");
      }
    }
    else {
      if (isDiskAndBuffers) {
        firstName = dbMsgBundle.getString("TSQL_EXEC_READS");
        secondName = dbMsgBundle.getString("TSQL_EXEC_GETS");
      }
      else {
        firstName = dbMsgBundle.getString("CPU_TIME_PER_EXEC");
        secondName = dbMsgBundle.getString("ELAPSED_TIME_PER_EXEC");
      }
    }

    if (isDiskAndBuffers) {
      ResourceBundle sqlMsgBundle = ResourceBundle.getBundle((sqlMsgClass ==
        null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) :
        sqlMsgClass).getName(), request.getLocale());
      request.setAttribute("chartHeaderTitle", sqlMsgBundle.getString("DISK_READ_BUF_GETS"));
    }
    else
      request.setAttribute("chartHeaderTitle", dbMsgBundle.getString("CPU_ELAPSED_TIME"));
    // The digit count is the larger of the two series' maxima; like the executions chart, the
    // format is replaced only when that count exceeds the one already in the request.
    if (firstSeries != null && secondSeries != null) {
      int firstSeriesMaxDigitCount = getMaxDigitCount(firstSeries.getValues());
      int secondSeriesMaxDigitCount = getMaxDigitCount(secondSeries.getValues());
      int maxDigitCount =
          (firstSeriesMaxDigitCount > secondSeriesMaxDigitCount) ? firstSeriesMaxDigitCount : secondSeriesMaxDigitCount;
      Integer digitCount = (Integer)request.getAttribute("maxDigitCount");
      if (digitCount == null || digitCount.intValue() < maxDigitCount) {
        request.setAttribute("maxDigitCount", new Integer(maxDigitCount));
        // if has no decimal number
        Boolean hasdn = (Boolean)request.getAttribute("hasDecimalNumber");
        if (hasDecimalNumber(firstSeries.getValues()) || hasDecimalNumber(secondSeries.getValues()) ||
            (hasdn != null && hasdn)) {
          request.setAttribute("hasDecimalNumber", new Boolean(true));
          request.setAttribute("numberFormat", getNumberFormat(maxDigitCount, MAX_DIGIT_COUNT_AFTER_DP));
        }
        else {
          request.setAttribute("hasDecimalNumber", new Boolean(false));
          request.setAttribute("numberFormat", getNumberFormat(maxDigitCount, 0));
        }
      }
    }
    request.setAttribute("timeStatisticsChartDS",
                         getChartDataSource(firstSeries, firstName, secondSeries, secondName));
  }

  /**
   * Loads the tuning-tab data with an init mask built from a base of 1, giving 33 when feature
   * flag 0 is enabled and 15 otherwise; failures are logged.
   */
  private void initTuningTab(PageInfo info) {
    EMConnection dbConn = getDBConnection(info);
    try {
      SqlObject sqlObject = getSqlObjectBean(info);
      int tabObject = 1;
      if (dbConn.isFeatureEnabled(0))
        tabObject += 32;
      else
        tabObject += 14;
      sqlObject.init(dbConn, tabObject);
    } catch (Exception sqlObjectEx) {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(sqlObjectEx, sqlObjectEx);
    }
  }

  /**
   * Shows a confirmation page for a profile action, with a confirm URL carrying the matching "do"
   * event and a back URL that reloads the statistics tab, both keeping the target and statement
   * parameters.
   */
  protected String onActionOnSqlProfile(PageInfo info,
                                                  String eventHandler) throws ServletException,
    IOException {
    HttpServletRequest req = info.getServletRequest();
    ResourceBundle dbObjectMsgBundle =
      NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
                         loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                         dbObjectMsgClass
                         ).getName(), req);
    ResourceBundle dbMsgBundle =
      NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass =
                         loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                         : dbMsgClass
                         ).getName(), req);

    String dest = info.getServletRequest().getContextPath() + "/console/" + info.getPath();
    String msg = "";
    String sqlProfileName = "";
    String eventName = "";
    SqlObject sqlObjectBean = getSqlObjectBean(info);
    if (sqlObjectBean != null)
      sqlProfileName = sqlObjectBean.getSqlProfile();
    // An unrecognised event leaves the event name and message empty.
    if (DROP_SQL_PROFILE_EVENT.equals(eventHandler)) {
      eventName = DO_DROP_SQL_PROFILE_EVENT;
      // The profile name fills the message's first placeholder.
      msg = new MessageFormat(dbMsgBundle.getString("SURE_DROP_SQL_PROFILE")).format(new Object[] {sqlProfileName});
    } else if (ENABLE_SQL_PROFILE_EVENT.equals(eventHandler)) {
      eventName = DO_ENABLE_SQL_PROFILE_EVENT;
      msg = new MessageFormat(dbMsgBundle.getString("SURE_ENABLE_SQL_PROFILE")).format(new Object[] {sqlProfileName});
    } else if (DISABLE_SQL_PROFILE_EVENT.equals(eventHandler)) {
      eventName = DO_DISABLE_SQL_PROFILE_EVENT;
      msg = new MessageFormat(dbMsgBundle.getString("SURE_DISABLE_SQL_PROFILE")).format(new Object[] {sqlProfileName});
    }


    // confirm action
    HashMap dParams = new HashMap();
    dParams.put("event", eventName);
    String deleteUrl = ParamUtil.appendParams(URLUtil.getURL(dest, dParams), "target,type,sqlHash,sqlAddr,childNum,sql_id,planHashValue", req);
    // back action

    HashMap gParams = new HashMap();
    gParams.put("event", "doLoad");
    gParams.put("pageNum", STATISTICS_TAB);
    String backUrl = ParamUtil.appendParams(URLUtil.getURL(dest, gParams), "target,type,sqlHash,sqlAddr,childNum,sql_id,planHashValue", req);


    Hashtable msgTable = new Hashtable();
    msgTable.put("titleText", dbObjectMsgBundle.getString("CONFIRMATION"));
    msgTable.put("msgText", msg);
    req.setAttribute("msgTable", msgTable);
    req.setAttribute("deleteURL", deleteUrl);
    req.setAttribute("backURL", backUrl);

    return "/database/confirmation";
  }

  /**
   * Runs the confirmed profile action, which returns an error string on failure. The bean's cached
   * profile data is then reset and reloaded, so the statistics page shows the new state.
   */
  protected String onDoActionOnSqlProfile(PageInfo info,
                                                    String eventHandler) {
    HttpServletRequest req = info.getServletRequest();
    Hashtable errors = new Hashtable();

    ResourceBundle dbMsgBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass =
                             loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
                             dbMsgClass
                             ).getName(), req);
    SqlObject sqlObjectBean = getSqlObjectBean(info);
    String error = null;
    String infoMsg = "";
    if (DO_ENABLE_SQL_PROFILE_EVENT.equals(eventHandler)) {
      error = sqlObjectBean.enableSqlProfile(getEMConnection(info));
      infoMsg = dbMsgBundle.getString("SUCCESS_SQL_PROFILE_ENABLE");
      if (sqlObjectBean != null)
        sqlObjectBean.resetInitialized(64);
    } else if (DO_DISABLE_SQL_PROFILE_EVENT.equals(eventHandler)) {
      error = sqlObjectBean.disableSqlProfile(getEMConnection(info));
      infoMsg = dbMsgBundle.getString("SUCCESS_SQL_PROFILE_DISABLE");
      if (sqlObjectBean != null)
        sqlObjectBean.resetInitialized(64);
    } else if (DO_DROP_SQL_PROFILE_EVENT.equals(eventHandler)) {
      error = sqlObjectBean.dropSqlProfile(getEMConnection(info));
      infoMsg = dbMsgBundle.getString("SUCCESS_SQL_PROFILE_DROP");
      // A drop also resets the same part that the statistics tab resets before loading.
      if (sqlObjectBean != null) {
        sqlObjectBean.resetInitialized(64);
        sqlObjectBean.resetInitialized(4);
      }
    }
    if (sqlObjectBean != null) {
      EMConnection dbConn = getDBConnection(info);
      try {
        sqlObjectBean.init(dbConn, 68);
      } catch (Exception sqlObjectEx) {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error(sqlObjectEx, sqlObjectEx);
      }
    }

    // Either path returns the statistics page, with an error table or a confirmation table in the
    // request.
    if (error != null) {
      errors.put("titleText", dbMsgBundle.getString("SQL_ERROR"));
      errors.put("mainText", error);
      req.setAttribute("errors", errors);
      return getStatisticsPage(info);
    } else {
      Hashtable info1 = new Hashtable();
      info1.put("titleText", dbMsgBundle.getString("CONFIRMATION"));
      info1.put("mainText", infoMsg);
      req.setAttribute("info", info1);
    }
    return getStatisticsPage(info);
  }

  protected abstract String getTargetInfoForLink(PageInfo pageinfo);

  /**
   * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError so callers
   * in static initialisers need no checked-exception handling.
   */
  static Class loadClass (String className)
  {
    try
    {
        return Class.forName (className);
    }
    catch (ClassNotFoundException e)
    {
        throw new NoClassDefFoundError (e.getMessage ());
    }
  }
}
