/*
 * Supplies the event handlers and data providers behind a metric detail page: handlers record sort
 * choices, table navigation and view changes, and getDetailData gathers statistics, a time-series
 * chart, alert history, related links and recommended actions into one DictionaryData for
 * rendering. Session state is shared through the CacheManager under a key that getCacheName builds
 * from the page name, target, type, metric, column and optional key value. doSort and doGoto write
 * sort and navigation entries under that key, and getDetailData reads them back when it orders and
 * pages its tables. Data comes from a DetailBaseDB, and for the chart from a DetailTSBaseDB, each
 * constructed, initialised, populated and closed in that order. Comment saving runs through
 * updateComment and saveComment, which report outcomes through request attributes and a cached
 * success flag that getAddCommentData reads and then clears.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.NamedStringComparator;
import oracle.sysman.db.util.TimestampComparator;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailTSBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.dbTarget.db.emlOverride.mntr.Constants;
import oracle.sysman.dbTarget.db.emlOverride.mntr.util.MntrUtil;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Every member is static, so the class keeps no per-instance state. What the methods share is the
 * logger, the lazily filled Class fields at the bottom, and the session cache entries they reach
 * through getCacheName.
 */
public class MetricDetailDataObject
  implements Constants
{

  public MetricDetailDataObject()
  {
  }

  /**
   * Records a table's sort choice in the session cache and then re-runs doLoad. The event's source
   * names the table and serves as a key prefix, so source "metric_severity_history_table" stores
   * "metric_severity_history_tablevalue" and "metric_severity_history_tablestate", which are
   * exactly the keys getDetailData reads back. A missing state becomes an empty string, and
   * getDetailData treats that as a sort on the column alone, with no direction given.
   */
  public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricDetailData.doSort");
    HttpSession session = bajaContext.getServletRequest().getSession();
    String source = pageEvent.getParameter("source");
    String value = pageEvent.getParameter("value");
    String state = pageEvent.getParameter("state");
    if(state == null)
      state = "";
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // A null page name makes getCacheName use its default "database/monitoring/metricDetail"
    // prefix, the same prefix getDetailData and createTimeSeriesChart use. This lets all three
    // share one cache entry per target, metric, column and key.
    String cacheName = getCacheName(page, null);
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    // When no entry exists yet, an empty DictionaryData is registered with a ten-minute (600000
    // ms) timeout. The two puts below then write into the object that was just registered, with no
    // second setCachedObject call.
    if(cachedData == null)
    {
      cachedData = new DictionaryData();
      long timeout = 600000L;
      cacheManager.setCachedObject(session, cacheName, cachedData, timeout);
    }
    cachedData.put(source + "value", value);
    cachedData.put(source + "state", state);
    return doLoad(bajaContext, page, pageEvent);
  }

  /**
   * Defaults pageType to byDay when it is absent, then checks that the required properties are all
   * present. pageType is set first, so it can never be the missing parameter. The code treats a
   * true result from PageUtil.checkParams as a failure and renders a generic "error" page carrying
   * the collected messages; otherwise the same page is returned to be rendered again.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    String pageType = page.getProperty("pageType");
    if(pageType == null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("defaulting to byDay page type");
      page.setProperty("pageType", "byDay");
    }
    String requiredParams[] = {
      "target", "type", "metric", "metricColumn", "pageType"
    };
    MessageData messageData = new MessageData();
    EventResult result;
    if(PageUtil.checkParams(page, requiredParams, messageData))
    {
      Page errorPage = new Page("error");
      UIEventResult uiEventResult = new UIEventResult(errorPage);
      uiEventResult.setDataProvider(messageData.toDataProvider());
      result = uiEventResult;
    } else
    {
      result = new EventResult(page);
    }
    return result;
  }

  /**
   * Handles a change of the view selector. The four real-time choices go to the current-values
   * page and every other choice goes to the historical detail page. Both carry the target, metric,
   * key and comparison properties plus the page's navigation context. viewChoice is dereferenced
   * without a null check, so the event must always carry it.
   */
  public static EventResult goToPage(BajaContext bajaContext, Page page, PageEvent pageEvent) throws Throwable
  {
    Page nextPage = null;
    String viewChoice = pageEvent.getParameter("viewChoice");
    getCacheName(page, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Map pageContext = ContextUtil.getContext(page);
    // The capacity allows for the fixed keys added below plus every entry copied from the page
    // context.
    ArrayMap params = new ArrayMap(11 + pageContext.size());
    ContextUtil.setContext(params, pageContext);
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String metric = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    page.getProperty("pageType");
    String compareTargets = page.getProperty("compareTargets");
    String compareKeys = page.getProperty("compareKeys");
    // From here on keyValue is never null, so params always receives a keyValue entry, possibly an
    // empty one.
    if(keyValue == null)
      keyValue = "";
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    // The new pageType comes from the submitted viewChoice, not from the current page property, so
    // the next page opens in the chosen view.
    params.put("pageType", viewChoice);
    if(m_log.isDebugEnabled())
      m_log.debug("----GO TO PAGE, page type is" + viewChoice);
    if(target != null)
      params.put("target", target);
    if(type != null)
      params.put("type", type);
    if(metric != null)
      params.put("metric", metric);
    if(metricColumn != null)
      params.put("metricColumn", metricColumn);
    if(keyValue != null)
      params.put("keyValue", keyValue);
    if(compareTargets != null)
      params.put("compareTargets", compareTargets);
    if(compareKeys != null)
      params.put("compareKeys", compareKeys);
    if(m_log.isDebugEnabled())
    {
      m_log.debug(">>>>>>>>>>>>>>>>VIEW CHOICE = " + viewChoice);
      m_log.debug(">>>>>>>>>>>>>>>>PAGE NAME = " + page.getName());
    }
    if(viewChoice.equals("refreshManual") || viewChoice.equals("refresh30secs") || viewChoice.equals("refresh1min") || viewChoice.equals("refresh5mins"))
    {
      // The current-values entry is read as an Object[] laid out as {Integer expiry count, Long
      // window start in epoch milliseconds, Vector of collected values}. Any code that stores this
      // entry must keep that layout, or the casts below fail.
      String currentCacheName = getCacheName(page, getMetricDetailCurrentPage(request));
      Object cachedValues[] = (Object[])cacheManager.getCachedObject(session, currentCacheName);
      if(cachedValues != null)
      {
        int expCount = ((Integer)cachedValues[0]).intValue();
        long startTime = ((Long)cachedValues[1]).longValue();
        Vector cachedVector = (Vector)cachedValues[2];
        long now = System.currentTimeMillis();
        // the real-time data expires every two hours; the third expiry asks for confirmation
        if(now - startTime > 7200000L)
        {
          expCount++;
          if(m_log.isDebugEnabled())
            m_log.debug(">>>>>>>>>>>> expCount = " + expCount);
          if(expCount == 3)
          {
            cacheManager.resetCachedObject(session, currentCacheName);
            // The confirmation page gets the same params, so the target, metric and key survive
            // the detour. The cache entry was reset just before, so a fresh window starts
            // afterwards.
            Page confirmPage = new Page(getMetricDetailConfirmPage(request), params);
            return new EventResult(confirmPage);
          }
          // Below the third expiry the window restarts. The raised count is kept, the start time
          // moves to now and the collected values are dropped. For example, an entry whose start
          // is 7,300,000 ms old and whose count is 1 is stored back with count 2, start = now and
          // an empty Vector, under a ten-minute cache timeout.
          cachedValues[0] = new Integer(expCount);
          cachedValues[1] = new Long(now);
          cachedValues[2] = new Vector();
          long timeout = 600000L;
          cacheManager.setCachedObject(session, currentCacheName, cachedValues, timeout);
        }
      }
      nextPage = new Page(getMetricDetailCurrentPage(request), params);
    } else
    {
      nextPage = new Page(getMetricDetailPage(request), params);
    }
    // Both branches go through doLoad, so the new page's required properties are checked the same
    // way as on a first load.
    return doLoad(bajaContext, nextPage, pageEvent);
  }

  /**
   * Builds the view selector options as a "refOption" list of name/value/selected entries. Each
   * entry's selected flag is "true" only when its value equals the current pageType. The manual
   * real-time option ("current") is left out for composite targets, the last-hour option needs
   * both a matching page name and a passing AWR qualification, and day, week and month are always
   * listed, in that order.
   */
  public static DataObject getViewChoices(RenderingContext renderingContext, String namespace, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    // The Class object is looked up by name once and kept in a static field. The same lazy pattern
    // recurs throughout the class for bundle and service classes, and classForName turns a missing
    // class into NoClassDefFoundError.
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(renderingContext);
    String pageType = page.getProperty("pageType");
    DictionaryData data = new DictionaryData();
    GenDataObjectList choices = new GenDataObjectList(false);
    String type = page.getProperty("type");
    String target = page.getProperty("target");
    ResourceBundle sdkBundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
    ResourceBundle dbBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
    DictionaryData choice;
    // The comparison is written null-safe, so a missing type counts as non-composite and the
    // manual real-time option is offered.
    if(!"composite".equals(type))
    {
      choice = new DictionaryData();
      choice.put("name", sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"));
      choice.put("value", "current");
      if("current".equals(pageType))
        choice.put("selected", "true");
      else
        choice.put("selected", "false");
      choices.addItem(choice);
    }
    if(m_log.isDebugEnabled())
      m_log.debug("getViewChoices called from: " + page.getName());
    // The page-name test matches any name containing "database/monitoring/metricDetail". The
    // last-hour option then appears only if DatabeanBase.qualify accepts the "AWR" check for this
    // target, metric and column in the current mode.
    if((page.getName().indexOf("database/monitoring/metricDetail") >= 0 || page.getName().indexOf("database/monitoring/metricDetailCurrent") >= 0) && DatabeanBase.qualify("AWR", servletContext, request, type, target, page.getProperty("metric"), page.getProperty("metricColumn"), 2, DatabeanBase.getMode(servletContext), true))
    {
      choice = new DictionaryData();
      choice.put("name", dbBundle.getString("LAST_HOUR"));
      choice.put("value", "by1hr");
      if("by1hr".equals(pageType))
        choice.put("selected", "true");
      else
        choice.put("selected", "false");
      choices.addItem(choice);
    }
    choice = new DictionaryData();
    choice.put("name", sdkBundle.getString("LAST_DAY"));
    choice.put("value", "byDay");
    if("byDay".equals(pageType))
      choice.put("selected", "true");
    else
      choice.put("selected", "false");
    choices.addItem(choice);
    choice = new DictionaryData();
    choice.put("name", sdkBundle.getString("LAST_WEEK"));
    choice.put("value", "byWeek");
    if("byWeek".equals(pageType))
      choice.put("selected", "true");
    else
      choice.put("selected", "false");
    choices.addItem(choice);
    choice = new DictionaryData();
    choice.put("name", sdkBundle.getString("LAST_MONTH"));
    choice.put("value", "byMonth");
    if("byMonth".equals(pageType))
      choice.put("selected", "true");
    else
      choice.put("selected", "false");
    choices.addItem(choice);
    data.put("refOption", choices);
    return data;
  }

  /**
   * Fills "refOption" in the caller's data with the selector used by getDetailData. It is like
   * getViewChoices, but offers four real-time refresh choices (manual, 30 seconds, 1 minute, 5
   * minutes) in place of the single "current" one. Both type and metricTypeId must be non-null,
   * because equals is called on them directly.
   */
  static void setRefreshChoices(Page page, DictionaryData data, String metricTypeId, HttpServletRequest request, RenderingContext renderingContext)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    String type = page.getProperty("type");
    String target = page.getProperty("target");
    String pageType = page.getProperty("pageType");
    GenDataObjectList choices = new GenDataObjectList(false);
    ResourceBundle sdkBundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
    ResourceBundle dbBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
    DictionaryData choice = null;
    // The real-time choices are suppressed for composite targets and when metricTypeId is "5", the
    // same literal held by the REPOSITORY_TABLE constant. getDetailData sets metricTypeId to the
    // type ID of a metric-info row whose column is blank.
    if(!type.equals("composite") && !metricTypeId.equals("5"))
    {
      choice = new DictionaryData();
      choice.put("name", sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"));
      choice.put("value", "refreshManual");
      if("refreshManual".equals(pageType))
        choice.put("selected", "true");
      else
        choice.put("selected", "false");
      choices.addItem(choice);
      choice = new DictionaryData();
      choice.put("name", sdkBundle.getString("VIEWDATA_REALTIME_30SEC"));
      choice.put("value", "refresh30secs");
      if("refresh30secs".equals(pageType))
        choice.put("selected", "true");
      else
        choice.put("selected", "false");
      choices.addItem(choice);
      choice = new DictionaryData();
      choice.put("name", sdkBundle.getString("VIEWDATA_REALTIME_1MIN"));
      choice.put("value", "refresh1min");
      if("refresh1min".equals(pageType))
        choice.put("selected", "true");
      else
        choice.put("selected", "false");
      choices.addItem(choice);
      choice = new DictionaryData();
      choice.put("name", sdkBundle.getString("VIEWDATA_REALTIME_5MIN"));
      choice.put("value", "refresh5mins");
      if("refresh5mins".equals(pageType))
        choice.put("selected", "true");
      else
        choice.put("selected", "false");
      choices.addItem(choice);
    }
    // The last-hour option uses the same AWR qualification as getViewChoices, but here there is no
    // page-name condition.
    if(DatabeanBase.qualify("AWR", servletContext, request, type, target, page.getProperty("metric"), page.getProperty("metricColumn"), 2, DatabeanBase.getMode(servletContext), true))
    {
      choice = new DictionaryData();
      choice.put("name", dbBundle.getString("LAST_HOUR"));
      choice.put("value", "by1hr");
      if("by1hr".equals(pageType))
        choice.put("selected", "true");
      else
        choice.put("selected", "false");
      choices.addItem(choice);
    }
    choice = new DictionaryData();
    choice.put("name", sdkBundle.getString("LAST_DAY"));
    choice.put("value", "byDay");
    if("byDay".equals(pageType))
      choice.put("selected", "true");
    else
      choice.put("selected", "false");
    choices.addItem(choice);
    choice = new DictionaryData();
    choice.put("name", sdkBundle.getString("LAST_WEEK"));
    choice.put("value", "byWeek");
    if("byWeek".equals(pageType))
      choice.put("selected", "true");
    else
      choice.put("selected", "false");
    choices.addItem(choice);
    choice = new DictionaryData();
    choice.put("name", sdkBundle.getString("LAST_MONTH"));
    choice.put("value", "byMonth");
    if("byMonth".equals(pageType))
      choice.put("selected", "true");
    else
      choice.put("selected", "false");
    choices.addItem(choice);
    data.put("refOption", choices);
  }

  /**
   * Returns true for exactly four metric names and false for anything else, including null.
   * getDetailData uses the result to set the thresholdless page flag, show the latest triggered
   * alert message, build the column/key caption, and add metric-specific action links.
   */
  private static boolean isThresholdlessAlert(String metric)
  {
    boolean thresholdless = false;
    if("Snap_Shot_Too_Old".equals(metric) || "Suspended_Session".equals(metric) || "problemTbsp".equals(metric) || "Recovery_Area".equals(metric))
    {
      thresholdless = true;
    }
    return thresholdless;
  }

  /**
   * Builds everything the metric detail page renders. It returns early with partial data when a
   * last-hour view is not supported, when no DetailBaseDB can be constructed, when populate fails,
   * or when no metric type is found. Otherwise it reads metadata, key columns, statistics or
   * string history, alert history and current alerts inside a try block. After the try it decides
   * data availability, sorts and pages both tables from cached choices, and adds related links and
   * recommended actions. Exceptions thrown while reading the DetailBaseDB are logged and turned
   * into error fields instead of propagating.
   */
  public static DataObject getDetailData(RenderingContext renderingContext, String namespace, String name)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("getDetailData started.....");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(renderingContext);
    Map pageContext = ContextUtil.getContext(page);
    // Both paths end with "/" so they can be prefixed directly to relative resources: the
    // eyeglasses icon uses the context path and alert-detail links use the console path.
    String contextPath = new StringBuffer().append(EMServletUtil.getContextPath(servletContext)).append("/").toString();
    String consolePath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").toString();
    page.getName();
    NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
    ResourceBundle mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    ResourceBundle dbBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
    NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");
    String compareTargets = page.getProperty("compareTargets");
    String compareKeys = page.getProperty("compareKeys");
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(page, null);
    // This is null until doSort, doGoto or an earlier render has created the entry. Every later
    // read checks for null, and an empty entry is registered near the end when none exists.
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    String columnLabel = "";
    String columnLabelNLSId = null;
    String keyLabel = "";
    String metricTypeId = "";
    String metricType = "";
    String keyColumn = "";
    // These arrays are indexed by keyOrder - 1, so they hold key orders 1 through 5. keyValues may
    // later be replaced wholesale by the composite key from the DetailBaseDB.
    String keyColumns[] = new String[5];
    String keyColumnLabels[] = new String[5];
    String keyColumnLabelNLSIds[] = new String[5];
    String keyValues[] = new String[5];
    String keyValueStr = "";
    int numKeys = 0;
    DictionaryData data = new DictionaryData();
    // This check runs before pageType is normalised, so only the exact value "by1hr" is tested. An
    // unqualified request returns at once with dataAvailable "false" and the no-data-for-one-hour
    // message, and no node or table fields are set.
    if("by1hr".equals(pageType) && !DatabeanBase.qualify("AWR", servletContext, request, targetType, targetName, metricName, metricColumn, 2, DatabeanBase.getMode(servletContext), true))
    {
      String noDataMessage = dbBundle.getString("NO_DATA_1_HOUR");
      data.put("dataAvailable", "false");
      data.put("metricDetailError", noDataMessage);
      if(m_log.isDebugEnabled())
        m_log.debug("Invalid URL(override): 1 hour option not allowed for this metric!");
      return data;
    }
    // Any missing or unknown page type falls back to byDay. It is written back to the page so
    // later property reads and generated links see the corrected value.
    if(pageType == null || (!pageType.equals("by1hr") && !pageType.equals("byDay") && !pageType.equals("byWeek") && !pageType.equals("byMonth")))
    {
      pageType = "byDay";
      page.setProperty("pageType", pageType);
    }
    if(m_log.isDebugEnabled())
    {
      m_log.debug("page name: " + page.getName());
      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("metricName: " + metricName);
      m_log.debug("metricColumn: " + metricColumn);
      m_log.debug("keyValue: " + keyValue);
      m_log.debug("pageType: " + pageType);
      m_log.debug(">>>>>>>>>>>>>>>>>>>>compareTargets: " + compareTargets);
      m_log.debug(">>>>>>>>>>>>>>>>>>>>compareKeys: " + compareKeys);
      m_log.debug("I AM NOW A MERGED PAGE.");
      if(isThresholdlessAlert(metricName))
        m_log.debug("Using ThresholdlessAlert override features.");
    }
    boolean hasKey = true;
    // A blank key counts as no key. keyValue then becomes "" so later concatenations and cache
    // keys never see null.
    if(keyValue == null || keyValue.trim().length() == 0)
    {
      hasKey = false;
      keyValue = "";
    }
    if(m_log.isDebugEnabled())
      m_log.debug("hasKey: " + hasKey);
    boolean hasCompareTargets = true;
    // Only the exact string "true" turns on comparison mode; any other value, including null,
    // leaves it off.
    if(!"true".equals(compareTargets))
      hasCompareTargets = false;
    boolean hasCompareKeys = true;
    if(!"true".equals(compareKeys))
      hasCompareKeys = false;
    // The help topic is targetType_metric_column with spaces turned into underscores, in lower
    // case. For example, type "host", metric "Load" and column "CPU Util" give
    // "host_load_cpu_util".
    Help.setHelpTopic(bajaContext, new StringBuffer().append(targetType).append("_").append(metricName).append("_").append(metricColumn).toString().replace(' ', '_').toLowerCase());
    GenDataObjectList stringRows = new GenDataObjectList(false);
    // alertRows is the only list built with the (true, 10) arguments. Its getBlockSize, getStart
    // and getMax values later feed the table navigation fields.
    GenDataObjectList alertRows = new GenDataObjectList(true, 10);
    if(isThresholdlessAlert(metricName))
      data.put("thresholdlessAlertPage", "true");
    else
      data.put("thresholdlessAlertPage", "false");
    data.put("pageType", pageType);
    // Booleans are stored as the strings "true" or "false", which is the form every flag in this
    // data object takes.
    data.put("hasKey", (new StringBuffer()).append(hasKey).append("").toString());
    data.put("hasCompareTargets", (new StringBuffer()).append(hasCompareTargets).append("").toString());
    data.put("hasCompareKeys", (new StringBuffer()).append(hasCompareKeys).append("").toString());
    // The headers default to last-day texts. The last-hour pair comes from the database bundle and
    // the week and month pairs from the monitoring bundle.
    String statisticsHeader = mntrBundle.getString("STATISTICS_FOR_LAST_DAY");
    String alertHistoryHeader = mntrBundle.getString("ALERT_HISTORY_FOR_LAST_DAY");
    if(pageType != null && pageType.equals("by1hr"))
    {
      statisticsHeader = dbBundle.getString("STATISTICS_FOR_LAST_HOUR");
      alertHistoryHeader = dbBundle.getString("ALERT_HISTORY_FOR_LAST_HOUR");
    } else
    if(pageType != null && pageType.equals("byWeek"))
    {
      statisticsHeader = mntrBundle.getString("STATISTICS_FOR_LAST_WEEK");
      alertHistoryHeader = mntrBundle.getString("ALERT_HISTORY_FOR_LAST_WEEK");
    } else
    if(pageType != null && pageType.equals("byMonth"))
    {
      statisticsHeader = mntrBundle.getString("STATISTICS_FOR_LAST_MONTH");
      alertHistoryHeader = mntrBundle.getString("ALERT_HISTORY_FOR_LAST_MONTH");
    }
    data.put("statisticsHeader", statisticsHeader);
    data.put("alertHistoryHeader", alertHistoryHeader);
    // The metadata seeds numKeys, the column label and a NUMBER/STRING type ID, and builds the key
    // caption. Key labels are joined with "/" and followed by a space, so keys labelled
    // "Tablespace" and "Segment" give "Tablespace/Segment ". The metric-info loop below may later
    // overwrite numKeys, the column label and metricTypeId.
    MetricColumnMetadata columnMetadata = MetricDetailUtil.getMetricColumnMetadata(servletContext, request, targetName, targetType, metricName, metricColumn);
    if(columnMetadata != null)
    {
      numKeys = columnMetadata.getNumKeys();
      int columnType = columnMetadata.getType();
      columnMetadata.getMetricLabel();
      columnMetadata.getMetricLabelNLSId();
      columnLabel = columnMetadata.getLabel();
      columnLabelNLSId = columnMetadata.getLabelNLSId();
      // Only column types 0 and 1 are mapped. Any other type leaves metricTypeId as the empty
      // string unless the metric-info loop sets it.
      if(columnType == 0)
        metricTypeId = "NUMBER";
      else
      if(columnType == 1)
        metricTypeId = "STRING";
      StringBuffer keyLabelBuffer = new StringBuffer();
      for(int keyIndex = 1; keyIndex <= numKeys; keyIndex++)
      {
        MetricColumnMetadata keyMetadata = columnMetadata.getKeyColumnMetadata(keyIndex);
        if(keyMetadata != null)
        {
          if(keyIndex > 1)
            keyLabelBuffer.append("/");
          String keyLabelNLSId = keyMetadata.getLabelNLSId();
          keyLabelBuffer.append(TargetMetricUtil.getLocalizedLabel(request, targetType, keyMetadata.getLabel(), keyLabelNLSId));
        }
      }
      keyLabelBuffer.append(" ");
      keyLabel = keyLabelBuffer.toString();
    } else
    if(m_log.isEnabledFor(Priority.ERROR))
      m_log.error("Unable to obtain metric column metadata");
    // Each of these flags starts true and is cleared when its value turns out to be missing. All
    // six false together later means the numeric view has nothing to show.
    boolean hasLatestValue = true;
    boolean hasAverage = true;
    boolean hasLowWatermark = true;
    boolean hasHighWatermark = true;
    boolean hasWarning = true;
    boolean hasCritical = true;
    String latestValue = "";
    String compareTargetsUrl = "";
    String compareKeysUrl = "";
    int privilege = 0;
    int stateful = 1;
    // currentSeverity starts at 15, one of the two codes the current-alert loop skips, so it
    // changes only when a current alert with another code is found.
    int currentSeverity = 15;
    boolean hasCurrentAlert = false;
    String actionMessage = "";
    String advisoryId = "";
    Exception exception = null;
    int pointCount = 0;
    // This locale-specific format parses the latest, minimum and maximum strings for the watermark
    // comparisons. A value not in the request locale's number format throws ParseException, which
    // the catch below turns into the error view.
    NumberFormat numberFormat = NumberFormat.getInstance(request.getLocale());
    // A null DetailBaseDB returns data holding only the headers and flags set so far, with no
    // node, chart or tables.
    DetailBaseDB detailDb = (DetailBaseDB)DetailBaseDB.construct(servletContext, request, targetName, targetType, metricName, metricColumn, MntrUtil.pageTypeToTimePeriod(pageType), DatabeanBase.getMode(servletContext));
    if(detailDb == null)
      return data;
    // init must come before populate. The same time period is passed as at construction, together
    // with the raw pageType and the possibly empty keyValue.
    detailDb.init(servletContext, request, targetName, targetType, metricName, metricColumn, keyValue, MntrUtil.pageTypeToTimePeriod(pageType), pageType);
    try
    {
      if(!detailDb.populate())
      {
        detailDb.close();
        return data;
      }
      privilege = detailDb.hasPrivilege();
      DetailBaseDB.MetricInfo metricInfo = detailDb.getMetricData();
      // Each row describes one column of the metric. A row with a blank column name supplies the
      // numeric metric type ID. The row for the selected column supplies the label, the metric
      // type and the stateful flag. Other rows are key columns: with one key only the row with
      // keyOrder 1 is kept, paired with the page's keyValue, and with several keys each row goes
      // to slot keyOrder - 1 and the values come from detailDb.getCompKey().
      while(metricInfo != null && metricInfo.next())
      {
        metricInfo.getMetricLabel();
        String infoColumnLabel = metricInfo.getColumnLabel();
        String infoColumn = metricInfo.getMetricColumn();
        keyColumn = metricInfo.getKeyColumn();
        int keyOrder = metricInfo.getKeyOrder();
        numKeys = metricInfo.getNumKeys();
        int infoMetricTypeId = metricInfo.getMetricTypeID();
        String infoMetricType = metricInfo.getMetricType();
        metricInfo.getMetricLabelNLSid();
        String infoColumnLabelNLSId = metricInfo.getColumnLabelNLSid();
        if(infoColumn == null || infoColumn.trim().length() == 0)
        {
          metricTypeId = (new StringBuffer()).append(infoMetricTypeId).append("").toString();
        } else
        if(infoColumn.equals(metricColumn))
        {
          columnLabel = infoColumnLabel;
          columnLabelNLSId = infoColumnLabelNLSId;
          metricType = infoMetricType;
          stateful = metricInfo.getStateful();
        } else
        if(numKeys == 1)
        {
          if(keyOrder == 1)
          {
            keyColumns[0] = infoColumn;
            keyColumnLabels[0] = infoColumnLabel;
            keyColumnLabelNLSIds[0] = infoColumnLabelNLSId;
            keyValues[0] = keyValue;
          }
        } else
        if(numKeys > 1 && keyOrder > 0)
        {
          keyColumns[keyOrder - 1] = infoColumn;
          keyColumnLabels[keyOrder - 1] = infoColumnLabel;
          keyColumnLabelNLSIds[keyOrder - 1] = infoColumnLabelNLSId;
          // This replaces the whole array with the composite key parts from the database. From
          // here on the per-key values come from there, not from the single keyValue string, and
          // the returned array must have at least numKeys entries.
          keyValues = detailDb.getCompKey();
        }
      }

      // Builds one keyRow per key with its localized label and value, and joins the values with
      // ";" for the chart. For example, keys "USERS" and "SEG1" give keyValueStr "USERS;SEG1".
      if(numKeys > 0)
      {
        GenDataObjectList keyRows = new GenDataObjectList(false);
        for(int keyIndex = 0; keyIndex < numKeys; keyIndex++)
        {
          DictionaryData keyRow = new DictionaryData();
          keyColumnLabels[keyIndex] = TargetMetricUtil.getLocalizedLabel(request, targetType, keyColumnLabels[keyIndex], keyColumnLabelNLSIds[keyIndex]);
          if(keyColumnLabels[keyIndex] != null)
            keyRow.put("keyColumnLabel", keyColumnLabels[keyIndex]);
          if(keyValues[keyIndex] != null)
            keyRow.put("keyValue", keyValues[keyIndex]);
          keyRows.addItem(keyRow);
          if(keyIndex != 0)
            keyValueStr = (new StringBuffer()).append(keyValueStr).append(";").toString();
          keyValueStr = (new StringBuffer()).append(keyValueStr).append(keyValues[keyIndex]).toString();
        }

        data.put("keyRow", keyRows);
      }
      // The title is the localized column label. With a key it is followed by ": ", the key
      // caption and either the key value (one key) or the METRIC_INDEX text (several keys).
      columnLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, columnLabel, columnLabelNLSId);
      String title = columnLabel;
      if(hasKey)
        if(numKeys == 1)
          title = (new StringBuffer()).append(title).append(": ").append(keyLabel).append(" ").append(keyValue).toString();
        else
        if(numKeys > 1)
        {
          String metricIndex = mntrBundle.getString("METRIC_INDEX");
          title = (new StringBuffer()).append(title).append(": ").append(keyLabel).append(" ").append(metricIndex).toString();
        }
      data.put("text", title);
      data.put("title", MntrUtil.getFormattedPageTitle(request, title));
      // For thresholdless metrics, metricColKeyValue pairs a caption with the key value. Certain
      // metric/column pairs use a fixed bundle entry; for example Suspended_Session with column
      // Quota uses the QUOTA text. All other pairs fall back to the column label, so the result
      // reads "<caption> <keyValue>".
      if(isThresholdlessAlert(metricName))
      {
        String columnKey = null;
        if("Snap_Shot_Too_Old".equals(metricName))
        {
          if("Tablespace".equals(metricColumn))
            columnKey = "UNDO_TABLESPACE";
          else
          if("Rollback_Segment".equals(metricColumn))
            columnKey = "ROLLBACK_SEGMENT";
        } else
        if("Suspended_Session".equals(metricName))
          if("Tablespace".equals(metricColumn))
            columnKey = "TABLESPACE";
          else
          if("Rollback_Segment".equals(metricColumn))
            columnKey = "ROLLBACK_SEGMENT";
          else
          if("Data_Object".equals(metricColumn))
            columnKey = "DATA_OBJECT";
          else
          if("Quota".equals(metricColumn))
            columnKey = "QUOTA";
        String columnKeyValue = (new StringBuffer()).append(columnKey != null ? dbBundle.getString(columnKey) : columnLabel).append(" ").append(keyValue).toString();
        data.put("metricColKeyValue", columnKeyValue);
      }
      // A metric type that is still blank after the loop means the metric is unavailable. The
      // method returns here, before the node and selector fields are set, and the finally block
      // still closes detailDb.
      if(metricType == null || metricType.trim().length() <= 0)
      {
        data.put("metricType", "null");
        data.put("metricDetailError", mntrBundle.getString("METRIC_UNAVAILABLE"));
        return data;
      }
      data.put("metricType", metricType);
      if(m_log.isDebugEnabled())
        m_log.debug((new StringBuffer()).append(">>>>>>>METRIC TYPE IS : ").append(metricType).toString());
      DetailBaseDB.PointData pointData = detailDb.getPointData();
      if(metricType.equals("NUMBER"))
      {
        // The latest value and its collection time feed the summary fields here and the chart's
        // extra point later.
        latestValue = detailDb.getLatestValue();
        Timestamp latestTime = detailDb.getLatestTime();
        if(m_log.isDebugEnabled())
        {
          m_log.debug((new StringBuffer()).append("----------->LATEST VALUE = ").append(latestValue).toString());
          m_log.debug((new StringBuffer()).append("----------->TIME STAMP = ").append(latestTime).toString());
        }
        if(latestValue == null || latestValue.trim().length() == 0)
          hasLatestValue = false;
        double latest = 0.0D;
        if(hasLatestValue)
        {
          data.put("latestValue", latestValue);
          latest = numberFormat.parse(latestValue).doubleValue();
        } else
        {
          data.put("latestValue", mntrBundle.getString("NO_DATA_STR"));
        }
        String warningThreshold = detailDb.getWarningThresholdValue();
        String criticalThreshold = detailDb.getCriticalThresholdValue();
        if(m_log.isDebugEnabled())
        {
          m_log.debug((new StringBuffer()).append(">>>>>>WARNING = ").append(warningThreshold).toString());
          m_log.debug((new StringBuffer()).append(">>>>>>CRITICAL = ").append(criticalThreshold).toString());
        }
        // A threshold counts as undefined when it is null, blank, or only the plus-minus sign. In
        // that case it shows the NOT_DEFINED text and its has-threshold flag is "false".
        if(warningThreshold == null || warningThreshold.trim().length() <= 0 || warningThreshold.equals("\u00b1"))
        {
          hasWarning = false;
          data.put("warning", mntrBundle.getString("NOT_DEFINED"));
          data.put("hasWarningThreshold", (new StringBuffer()).append(hasWarning).append("").toString());
        } else
        {
          data.put("warning", warningThreshold);
          data.put("hasWarningThreshold", (new StringBuffer()).append(hasWarning).append("").toString());
        }
        if(criticalThreshold == null || criticalThreshold.trim().length() <= 0 || criticalThreshold.equals("\u00b1"))
        {
          hasCritical = false;
          data.put("critical", mntrBundle.getString("NOT_DEFINED"));
          data.put("hasCriticalThreshold", (new StringBuffer()).append(hasCritical).append("").toString());
        } else
        {
          data.put("critical", criticalThreshold);
          data.put("hasCriticalThreshold", (new StringBuffer()).append(hasCritical).append("").toString());
        }
        String occurences = detailDb.getNumberOfThresholdOccurences();
        if(occurences != null && occurences.trim().length() > 0)
          data.put("occurences", occurences);
        else
          data.put("occurences", mntrBundle.getString("NO_DATA_STR"));
        // The pointCount < 1 condition stops after the first numeric row, so the average and
        // watermarks come from one summary row and pointCount ends at 0 or 1.
        while(pointData != null && pointData.nextNumeric() && pointCount < 1)
        {
          pointCount++;
          String avgValue = pointData.getAvgValue();
          String minValue = pointData.getMinValue();
          String maxValue = pointData.getMaxValue();
          if(m_log.isDebugEnabled())
          {
            m_log.debug((new StringBuffer()).append("********CRITICAL: ").append(criticalThreshold).toString());
            m_log.debug((new StringBuffer()).append("********LOW WATERMARK: ").append(minValue).toString());
            m_log.debug((new StringBuffer()).append("********HIGH WATERMARK: ").append(maxValue).toString());
          }
          if(avgValue != null && avgValue.trim().length() > 0)
            data.put("average", avgValue);
          else
          {
            hasAverage = false;
            data.put("average", mntrBundle.getString("NO_DATA_STR"));
          }
          // The watermarks widen to include the latest value when it lies outside the collected
          // range. For example, max "90" with latest "95" shows hiWatermark "95". min "10" with
          // latest "12" keeps loWatermark "10".
          if(maxValue != null && maxValue.trim().length() > 0)
          {
            double max = numberFormat.parse(maxValue).doubleValue();
            if(hasLatestValue && latest > max)
              data.put("hiWatermark", latestValue);
            else
              data.put("hiWatermark", maxValue);
          } else
          {
            hasHighWatermark = false;
            data.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
          }
          if(minValue != null && minValue.trim().length() > 0)
          {
            double min = numberFormat.parse(minValue).doubleValue();
            if(hasLatestValue && latest < min)
              data.put("loWatermark", latestValue);
            else
              data.put("loWatermark", minValue);
          } else
          {
            hasLowWatermark = false;
            data.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
          }
        }

        // Nulls become empty strings before they go into chartParams, because
        // createTimeSeriesChart reads every entry as a String and calls string methods on several
        // of them.
        HashMap chartParams = new HashMap();
        if(pageType == null)
          pageType = "";
        if(targetName == null)
          targetName = "";
        if(targetType == null)
          targetType = "";
        if(latestValue == null)
          latestValue = "";
        if(columnLabel == null)
          columnLabel = "";
        if(metricName != null)
          chartParams.put("metric", metricName);
        else
          chartParams.put("metric", "");
        if(metricColumn != null)
          chartParams.put("metricColumn", metricColumn);
        else
          chartParams.put("metricColumn", "");
        if(keyValue != null)
          chartParams.put("keyValue", keyValue);
        else
          chartParams.put("keyValue", "");
        if(warningThreshold != null)
          chartParams.put("warning", warningThreshold);
        else
          chartParams.put("warning", "");
        if(criticalThreshold != null)
          chartParams.put("critical", criticalThreshold);
        else
          chartParams.put("critical", "");
        if(latestTime != null)
          chartParams.put("collectionTime", latestTime.toString());
        else
          chartParams.put("collectionTime", "");
        chartParams.put("target", targetName);
        chartParams.put("type", targetType);
        chartParams.put("pageType", pageType);
        chartParams.put("metricLatestValue", latestValue);
        chartParams.put("keyValueStr", keyValueStr);
        if(compareTargets != null)
          chartParams.put("compareTargets", compareTargets);
        if(compareKeys != null)
          chartParams.put("compareKeys", compareKeys);
        chartParams.put("width", "560");
        chartParams.put("height", "200");
        // createTimeSeriesChart writes its chart source, labels, granularity, size and threshold
        // or baseline fields into this same data object.
        data.put("metricDetailChart", "metricDetailTimeSeries");
        createTimeSeriesChart(servletContext, request, data, chartParams);
        // The compare-targets link carries the current view and selection. The compare flags are
        // passed on only when they are "true", so a target list reached from a normal view starts
        // without comparisons.
        String targetListPath = BajaUtil.getServletContextPath(bajaContext, "monitoring/targetListForMetricDetails");
        ArrayMap targetListParams = new ArrayMap(15 + pageContext.size());
        ContextUtil.setContext(targetListParams, pageContext);
        targetListParams.put("pageType", pageType);
        targetListParams.put("target", targetName);
        targetListParams.put("type", targetType);
        targetListParams.put("metric", metricName);
        targetListParams.put("metricColumn", metricColumn);
        targetListParams.put("keyValue", keyValue);
        if("true".equals(compareTargets))
          targetListParams.put("compareTargets", compareTargets);
        if("true".equals(compareKeys))
          targetListParams.put("compareKeys", compareKeys);
        compareTargetsUrl = PageUtil.getDestination(targetListPath, targetListParams, null);
        data.put("compareTargetsUrl", compareTargetsUrl);
        // The compare-objects URL is built only when a key is present, and it stays empty
        // otherwise. The related-links code below checks hasKey in the same way before using it.
        if(hasKey)
        {
          if(m_log.isDebugEnabled())
            m_log.debug("+++++++++++++++Start Compare Key");
          String keyListPath = BajaUtil.getServletContextPath(bajaContext, "monitoring/keyListForMetricDetails");
          ArrayMap keyListParams = new ArrayMap(15 + pageContext.size());
          ContextUtil.setContext(keyListParams, pageContext);
          keyListParams.put("pageType", pageType);
          keyListParams.put("target", targetName);
          keyListParams.put("type", targetType);
          keyListParams.put("metric", metricName);
          keyListParams.put("metricColumn", metricColumn);
          keyListParams.put("keyValue", keyValue);
          if("true".equals(compareTargets))
            keyListParams.put("compareTargets", compareTargets);
          if("true".equals(compareKeys))
            keyListParams.put("compareKeys", compareKeys);
          compareKeysUrl = PageUtil.getDestination(keyListPath, keyListParams, null);
          data.put("compareKeysUrl", compareKeysUrl);
        }
      } else
      if(metricType.equals("STRING"))
      {
        // Each string row keeps the raw Timestamp under timeStampDate for the timestamp comparator
        // and a locale-formatted copy for display. A null value becomes "" so the value comparator
        // always has a string.
        while(pointData != null && pointData.nextString())
        {
          String stringValue = pointData.getStringValue();
          Timestamp stringTimestamp = pointData.getStringTimestamp();
          if(stringValue == null)
            stringValue = "";
          DictionaryData stringRow = new DictionaryData();
          stringRow.put("timeStampDate", stringTimestamp);
          stringRow.put("collectionTSString", NLSUtil.getFormattedDate(bajaContext, stringTimestamp));
          stringRow.put("stringValue", stringValue);
          pointCount++;
          stringRows.addItem(stringRow);
        }
      }
      // The first row's severity GUID is kept as the latest one. The comment input attaches new
      // annotations to it, and updateComment later receives it as the severityGuid parameter.
      DetailBaseDB.AlertData alertData = detailDb.getAlertData();
      int alertCount = 0;
      int annotatedCount = 0;
      String latestSeverityGuid = null;
      boolean latestTriggeredShown = false;
      while(alertData != null && alertData.next())
      {
        Timestamp alertTimestamp = alertData.getTimestampValue();
        String message = alertData.getMessage();
        String messageNLSId = alertData.getMessageNLSid();
        String messageParams = alertData.getMessageParams();
        DictionaryData alertRow = new DictionaryData();
        String severityGuid = alertData.getSeverityGuid();
        if(alertCount == 0)
          latestSeverityGuid = severityGuid;
        int severityCode = alertData.getSeverityCode();
        String severityIconDest = MetricUtil.getSeverityIconDest(request, severityCode);
        String userName = alertData.getUserName();
        if(userName == null)
          userName = "";
        String localizedMessage = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);
        boolean truncated = false;
        // For thresholdless metrics, the first alert row that has a severity icon sets
        // latestTriggered and the full, untruncated message. latestTriggeredShown then stays true
        // for the rest of the loop.
        if(isThresholdlessAlert(metricName) && !latestTriggeredShown && severityIconDest != null)
        {
          data.put("latestTriggered", NLSUtil.getFormattedDate(bajaContext, alertTimestamp));
          data.put("message", localizedMessage);
          latestTriggeredShown = true;
        }
        // Messages are shortened when the metric is not thresholdless, or once the latest
        // triggered alert has been shown. A null message becomes "", and a message over 90
        // characters keeps its first 90 plus "...", so a 120-character message becomes 93
        // characters and is marked truncated. A thresholdless row seen before that point keeps its
        // message as is.
        if(latestTriggeredShown || !isThresholdlessAlert(metricName))
          if(localizedMessage == null)
            localizedMessage = "";
          else
          if(localizedMessage.length() > 90)
          {
            truncated = true;
            localizedMessage = (new StringBuffer()).append(localizedMessage.substring(0, 90)).append("...").toString();
          }
        alertRow.put("severityCode", (new StringBuffer()).append(severityCode).append("").toString());
        if(severityIconDest != null)
        {
          alertRow.put("severity", severityIconDest);
          alertRow.put("severityDesc", MetricUtil.getSeverityLabel(request, severityCode));
        }
        alertRow.put("timeStampDate", alertTimestamp);
        alertRow.put("timestamp", NLSUtil.getFormattedDate(bajaContext, alertTimestamp));
        alertRow.put("userName", userName);
        alertRow.put("message", localizedMessage);
        int annotCount = alertData.getAnnotCount();
        // Annotated or shortened rows get an alert-details URL built from this page's properties
        // plus the page name and severity GUID. Annotated rows get the eyeglasses icon and a
        // details link, and shortened rows get a link on the message that leads to the full text.
        if(annotCount > 0 || truncated)
        {
          Page alertDetailsPage = new Page("monitoring/alertDetails", page.getProperties());
          alertDetailsPage.setProperty("pageName", page.getName());
          alertDetailsPage.setProperty("severityGuid", severityGuid);
          String alertDetailsUrl = (new StringBuffer()).append(consolePath).append(URLUtil.getUixURL(bajaContext, alertDetailsPage)).toString();
          if(annotCount > 0)
          {
            alertRow.put("imageSource", (new StringBuffer()).append(contextPath).append("images/eyeglasses.gif").toString());
            // The DETAILS column sorts on the "image" key, so annotated rows store an empty string
            // there.
            alertRow.put("image", "");
            alertRow.put("detailDest", alertDetailsUrl);
            alertRow.put("showIcon", "true");
            annotatedCount++;
          }
          if(truncated)
            alertRow.put("messageDest", alertDetailsUrl);
        }
        alertCount++;
        alertRows.addItem(alertRow);
      }

      // The comment input is shown only when at least one alert row exists, because a new comment
      // needs a severity GUID to attach to.
      if(latestSeverityGuid != null)
      {
        data.put("showCommentInput", "true");
        data.put("severityGuid", latestSeverityGuid);
      }
      if(annotatedCount > 0)
        data.put("showDetails", "true");
      // actionMessage and advisoryId are read from every row, so after the loop they hold the last
      // row's values. Only rows whose code is neither 10 nor 15 set currentSeverity, mark a
      // current alert and localize the action message.
      DetailBaseDB.CurrentAlertData currentAlertData = detailDb.getCurrentAlertData();
      while(currentAlertData != null && currentAlertData.next())
      {
        int severityCode = currentAlertData.getSeverityCode();
        actionMessage = currentAlertData.getActionMessage();
        String actionNLSId = currentAlertData.getActionNLSid();
        String actionMessageParams = currentAlertData.getActionMessageParams();
        advisoryId = currentAlertData.getAdvisoryID();
        if(severityCode != 10 && severityCode != 15)
        {
          currentSeverity = severityCode;
          hasCurrentAlert = true;
          actionMessage = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, actionMessage, actionNLSId, actionMessageParams);
        }
      }

      // The refresh selector is added last inside the try, so it appears only when all data access
      // succeeded.
      setRefreshChoices(page, data, metricTypeId, request, renderingContext);
    }
    catch(Exception caught)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error(caught.getMessage(), caught);
      exception = caught;
    }
    finally
    {
      detailDb.close();
    }
    // The error view falls back to raw names where labels are blank: metricColumn for the title,
    // and keyColumn for the key caption. This keeps the title readable even when metadata failed
    // to load.
    if(exception != null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug((new StringBuffer()).append("Exception occurred for getMetricDetails : ").append(exception.toString()).toString());
      data.put("node", "errNode");
      data.put("errMsg", exception.toString());
      data.put("metricType", "null");
      data.put("metricDetailError", exception.toString());
      String title = columnLabel.trim().length() == 0 ? metricColumn : columnLabel;
      if(hasKey)
        if(numKeys == 1)
          title = (new StringBuffer()).append(title).append(": ").append(keyLabel.trim().length() == 0 ? keyColumn : keyLabel).append(" ").append(keyValue).toString();
        else
        if(numKeys > 1)
        {
          String metricIndex = mntrBundle.getString("METRIC_INDEX");
          title = (new StringBuffer()).append(title).append(": ").append(keyLabel.trim().length() == 0 ? keyColumn : keyLabel).append(" ").append(metricIndex).toString();
        }
      data.put("text", title);
      data.put("title", MntrUtil.getFormattedPageTitle(request, title));
    } else
    {
      // On success the no-data message is chosen to match the normalised page type. The last-hour
      // message comes from the database bundle and the others from the monitoring bundle.
      data.put("node", "okNode");
      String noDataMessage = null;
      if(pageType.equals("by1hr"))
      {
        noDataMessage = dbBundle.getString("NO_DATA_1_HOUR");
      } else
      if(pageType.equals("byDay"))
      {
        noDataMessage = mntrBundle.getString("NO_DATA_24_HOUR");
      } else
      if(pageType.equals("byWeek"))
      {
        noDataMessage = mntrBundle.getString("NO_DATA_7_DAYS");
      } else
      if(pageType.equals("byMonth"))
      {
        noDataMessage = mntrBundle.getString("NO_DATA_31_DAYS");
      } else
      {
        noDataMessage = "Unknown page type";
      }
      if(metricType.equals("NUMBER"))
      {
        data.put("dataAvailable", "true");
        // With no summary row, a present latest value is shown as average, high and low alike.
        // Without a latest value the page reports no data. With a summary row, no data is reported
        // only when all six has-flags are false.
        if(pointCount == 0)
        {
          if(hasLatestValue)
          {
            if(m_log.isDebugEnabled())
              m_log.debug("\n\n\n\n\n\n>>>>> Latest value not NULL");
            data.put("average", latestValue);
            data.put("hiWatermark", latestValue);
            data.put("loWatermark", latestValue);
          } else
          {
            if(m_log.isDebugEnabled())
              m_log.debug("\n\n\n\n\n\n>>>>> Latest value NULL");
            data.put("dataAvailable", "false");
            data.put("metricDetailError", noDataMessage);
          }
        } else
        if(!hasLatestValue && !hasAverage && !hasLowWatermark && !hasHighWatermark && !hasWarning && !hasCritical)
        {
          data.put("dataAvailable", "false");
          data.put("metricDetailError", noDataMessage);
        }
      } else
      if(metricType.equals("STRING"))
        if(pointCount == 0)
        {
          data.put("dataAvailable", "false");
          data.put("metricDetailError", noDataMessage);
        } else
        {
          data.put("dataAvailable", "true");
          // The string history table has two columns: collection timestamp, sorted through the
          // stored Timestamp, and value, sorted as a string. The cached sort index selects between
          // them.
          ColumnInfo stringColumns[] = new ColumnInfo[2];
          stringColumns[0] = new ColumnInfo(mntrBundle.getString("COLLECTION_TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
          stringColumns[1] = new ColumnInfo(mntrBundle.getString("VALUE"), new NamedStringComparator("stringValue"), true);
          stringRows.setColumnInfo(stringColumns);
          String sortValue = null;
          String sortState = null;
          if(cachedData != null)
          {
            sortValue = (String)cachedData.selectValue(renderingContext, "string_metric_value_history_tablevalue");
            sortState = (String)cachedData.selectValue(renderingContext, "string_metric_value_history_tablestate");
          }
          // An unparsable cached column index falls back to column 0. With a direction given, the
          // second sort argument receives the negation of "ascending". With no cached choice the
          // rows are sorted on column 0 with false.
          if(sortValue != null)
          {
            int sortColumn;
            try
            {
              sortColumn = Integer.parseInt(sortValue);
            }
            catch(NumberFormatException numberFormatException)
            {
              sortColumn = 0;
            }
            if(sortState != null && sortState.trim().length() > 0)
            {
              boolean ascending = false;
              if(sortState.equals("ascending"))
                ascending = true;
              stringRows.sort(sortColumn, !ascending);
            } else
            {
              stringRows.sort(sortColumn);
            }
          } else
          {
            stringRows.sort(0, false);
          }
          data.put("stringMetricColumn", stringRows.getColumnData());
          data.put("stringMetricRow", stringRows);
        }
      if(m_log.isDebugEnabled())
      {
        m_log.debug((new StringBuffer()).append("OBJECT CACHE: in getDetails(), list max = ").append(alertRows.getMax()).append(", blocksize = ").append(alertRows.getBlockSize()).append(", start = ").append(alertRows.getStart()).toString());
      }
      // These three values were written by doSort and doGoto under the
      // "metric_severity_history_table" prefix. All stay null until the user sorts or pages that
      // table.
      String alertSortValue = null;
      String alertSortState = null;
      String alertNavValue = null;
      if(cachedData != null)
      {
        alertSortValue = (String)cachedData.selectValue(renderingContext, "metric_severity_history_tablevalue");
        alertSortState = (String)cachedData.selectValue(renderingContext, "metric_severity_history_tablestate");
        alertNavValue = (String)cachedData.selectValue(renderingContext, "metric_severity_history_tabletablenavvalue");
      }
      int navStart = 0;
      boolean showAll = false;
      // "all" switches on show-all. Any other value is parsed as a 1-based start row. A null or
      // non-numeric value makes parseInt throw NumberFormatException, which yields 0, meaning the
      // first page.
      if(alertNavValue != null && alertNavValue.equals("all"))
        showAll = true;
      else
        try
        {
          navStart = Integer.parseInt(alertNavValue);
        }
        catch(NumberFormatException numberFormatException)
        {
          navStart = 0;
        }
      // A navigation value of "11" sets start 10 and piecemeal mode, and the "value" field below
      // turns it back into "11". Min is always "1" and max is the list's getMax.
      if(navStart > 0)
      {
        alertRows.setStart(navStart - 1);
        alertRows.setPieceMeal(true);
      } else
      if(showAll)
      {
        alertRows.setShowAll(true);
      }
      data.put("blockSize", (new StringBuffer()).append("").append(alertRows.getBlockSize()).toString());
      data.put("minValue", "1");
      data.put("maxValue", (new StringBuffer()).append("").append(alertRows.getMax()).toString());
      data.put("value", (new StringBuffer()).append("").append(alertRows.getStart() + 1).toString());
      // The table posts its sort and navigation events back to this same page with its current
      // properties.
      data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)));
      // There are five sortable alert columns: severity, timestamp, user, message and details. An
      // unparsable cached column index falls back to 1, and with no cached choice the table is
      // sorted on column 1 with false.
      ColumnInfo alertColumns[] = new ColumnInfo[5];
      alertColumns[0] = new ColumnInfo(mntrBundle.getString("SEVERITY"), new SeverityComparator(), true);
      alertColumns[1] = new ColumnInfo(mntrBundle.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
      alertColumns[2] = new ColumnInfo(mntrBundle.getString("USERNAME"), new NamedStringComparator("userName"), true);
      alertColumns[3] = new ColumnInfo(mntrBundle.getString("MESSAGE"), new NamedStringComparator("message"), true);
      alertColumns[4] = new ColumnInfo(mntrBundle.getString("DETAILS"), new NamedStringComparator("image"), true);
      alertRows.setColumnInfo(alertColumns);
      if(alertSortValue != null)
      {
        int sortColumn;
        try
        {
          sortColumn = Integer.parseInt(alertSortValue);
        }
        catch(NumberFormatException numberFormatException)
        {
          sortColumn = 1;
        }
        if(alertSortState != null && alertSortState.trim().length() > 0)
        {
          boolean ascending = false;
          if(alertSortState.equals("ascending"))
            ascending = true;
          alertRows.sort(sortColumn, !ascending);
        } else
        {
          alertRows.sort(sortColumn);
        }
      } else
      {
        alertRows.sort(1, false);
      }
      data.put("column", alertRows.getColumnData());
      data.put("row", alertRows);
      // An empty entry is registered when none exists, so later sort and navigation events for
      // this page find a cache object already in place.
      if(cachedData == null)
      {
        long timeout = 600000L;
        cacheManager.setCachedObject(session, cacheName, new DictionaryData(), timeout);
      }
      if(m_log.isDebugEnabled())
      {
        m_log.debug("End database access for violation data ...\n");
      }
      // timePeriod and pageType both carry the page type for related-link providers. keyValue is
      // passed only when non-blank, and advisoryID may be added to the same map later for the
      // advisory link.
      HashMap linkParams = new HashMap(8 + pageContext.size());
      ContextUtil.setContext(linkParams, pageContext);
      linkParams.put("target", targetName);
      linkParams.put("type", targetType);
      linkParams.put("metric", metricName);
      linkParams.put("metricColumn", metricColumn);
      linkParams.put("timePeriod", pageType);
      linkParams.put("pageType", pageType);
      if(keyValue != null && keyValue.trim().length() > 0)
      {
        linkParams.put("keyValue", keyValue);
      }
      Link relatedLinks[] = IntegrationManager.getRelatedLinks(servletContext, request, "METRIC_DETAILS", linkParams);
      ArrayList linkList = new ArrayList();
      if(relatedLinks != null)
        linkList.addAll(Arrays.asList(relatedLinks));
      // Numeric metrics add a compare-targets link and, with a key, a compare-objects link. The
      // compare-objects label is the COMPARE_OBJECTS pattern filled with the key caption, or with
      // keyColumn when the caption is blank.
      if(metricType.equals("NUMBER"))
      {
        Link compareTargetsLink = new Link();
        compareTargetsLink.setLocale(NLSUtil.getClientLocale(request));
        compareTargetsLink.setName("Compare Targets");
        compareTargetsLink.setProperty("bundleClass", "oracle.sysman.resources.MntrResourceBundle");
        compareTargetsLink.setProperty("textKey", "COMPARE_TARGETS");
        compareTargetsLink.setDestination(compareTargetsUrl);
        linkList.add(compareTargetsLink);
        if(hasKey)
        {
          Link compareObjectsLink = new Link();
          String linkKeyLabel = keyLabel.trim().length() == 0 ? keyColumn : keyLabel;
          if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("RELATED LINKS keyLabel = ").append(linkKeyLabel).toString());
          String compareObjectsLabel = MessageFormat.format(mntrBundle.getString("COMPARE_OBJECTS"), new Object[] {
              linkKeyLabel
          });
          if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("RELATED LINKS compareObjectsLabel = ").append(compareObjectsLabel).toString());
          compareObjectsLink.setName("Compare Objects");
          compareObjectsLink.setText(compareObjectsLabel);
          compareObjectsLink.setDestination(compareKeysUrl);
          linkList.add(compareObjectsLink);
        }
      }
      int linkCount = linkList.size();
      if(linkCount > 0)
      {
        Link links[] = new Link[linkCount];
        linkList.toArray(links);
        // The links are sorted before they are laid out, so the row grouping follows the sorted
        // order.
        IntegrationManager.sortRelatedLinks(servletContext, request, links);
        GenDataObjectList linkRows = new GenDataObjectList(false);
        DictionaryData linkRow = null;
        // three links per row
        for(int linkIndex = 0; linkIndex < linkCount; linkIndex++)
        {
          // Each row holds keys text0..text2 and destination0..destination2. A row is added to the
          // list as soon as its first link is placed and then filled further, so five links give
          // rows [0,1,2] and [3,4]. A link without a destination gets only its text key.
          int column = linkIndex % 3;
          if(column == 0)
          {
            linkRow = new DictionaryData();
          }
          linkRow.put((new StringBuffer()).append("text").append(column).toString(), links[linkIndex].getText());
          String destination = links[linkIndex].getDestination();
          if(destination != null)
          {
            linkRow.put((new StringBuffer()).append("destination").append(column).toString(), destination);
          }
          if(column == 0)
            linkRows.addItem(linkRow);
        }

        data.put("relatedLinks", linkRows);
        data.put("showRelatedLinks", "true");
      } else
      {
        data.put("showRelatedLinks", "false");
      }
      // Recommendation fields are filled only when a current alert was found. The clear-alert
      // action is shown only when stateful is 0 and privilege is 1, values read from the
      // DetailBaseDB.
      if(hasCurrentAlert)
      {
        if(stateful == 0 && privilege == 1)
        {
          data.put("showClearAlert", "true");
        }
        boolean hasActionMessage = false;
        if(actionMessage != null && actionMessage.trim().length() > 0)
        {
          hasActionMessage = true;
          data.put("showActionMessage", "true");
          data.put("actionMessage", actionMessage);
          if(isThresholdlessAlert(metricName))
          {
            if("problemTbsp".equals(metricName))
            {
              // problemTbsp offers three actions for the tablespace named by keyValue. Edit
              // returns to the database objects search on cancel. Reorganize and shrink advice
              // return to this metric's byDay detail page for column pctUsed.
              HashMap searchParams = new HashMap();
              searchParams.put("target", targetName);
              searchParams.put("type", targetType);
              searchParams.put("event", "redisplay");
              HashMap editParams = new HashMap();
              editParams.put("event", "edit");
              editParams.put("otype", "TABLESPACE");
              editParams.put("oname", keyValue);
              editParams.put("cancelURL", URLUtil.getURL("/console/database/databaseObjectsSearch", null, searchParams));
              editParams.put("target", targetName);
              editParams.put("type", targetType);
              ResourceBundle tablespaceBundle = NLSUtil.getBundle((tablespaceMsgClass == null ? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(), request);
              data.put("showactionLabel1", "true");
              data.put("actionLabel1", tablespaceBundle.getString("EDIT_TABLESPACE_LINK"));
              data.put("actionDest1", URLUtil.getURL("/console/database/storage/tablespace", null, editParams));
              ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
              Hashtable detailParams = new Hashtable();
              detailParams.put("target", targetName);
              detailParams.put("type", targetType);
              detailParams.put("pageType", "byDay");
              detailParams.put("metricColumn", "pctUsed");
              detailParams.put("metric", "problemTbsp");
              detailParams.put("keyValue", keyValue);
              String detailUrl = IntegrationManager.getPageURL(servletContext, request, "METRIC_DETAILS", detailParams);
              HashMap reorgParams = new HashMap();
              reorgParams.put("event", "launch");
              reorgParams.put("otype", "TABLESPACE");
              reorgParams.put("oname", keyValue);
              reorgParams.put("ltype", "reorgObjects");
              reorgParams.put("lctx", "tablespace");
              reorgParams.put("cancelURL", detailUrl);
              reorgParams.put("target", targetName);
              reorgParams.put("type", targetType);
              data.put("actionLabel2", dbObjectBundle.getString("REORGANIZE"));
              data.put("actionDest2", URLUtil.getURL("/console/database/reorg/reorg", null, reorgParams));
              data.put("showactionLabel2", "true");
              ResourceBundle shrinkAdvBundle = NLSUtil.getBundle((shrinkAdvMsgClass == null ? (shrinkAdvMsgClass = classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) : shrinkAdvMsgClass).getName(), request);
              HashMap shrinkParams = new HashMap();
              shrinkParams.put("event", "recDetail");
              shrinkParams.put("tablespace", keyValue);
              shrinkParams.put("viewTask", "all");
              shrinkParams.put("pageName", "/database/shrinkAdv/scopeLaunchDirect");
              shrinkParams.put("cancelURL", detailUrl);
              shrinkParams.put("target", targetName);
              shrinkParams.put("type", targetType);
              data.put("actionLabel3", shrinkAdvBundle.getString("ALL_RECOMMENDATIONS_HDR"));
              data.put("actionDest3", URLUtil.getURL("/console/database/shrinkAdv/shrinkAdv", null, shrinkParams));
              data.put("showactionLabel3", "true");
            } else
            if("Suspended_Session".equals(metricName))
            {
              // Suspended_Session offers a single link to the top sessions page for the target.
              HashMap sessionParams = new HashMap();
              sessionParams.put("event", "doLoad");
              sessionParams.put("target", targetName);
              sessionParams.put("type", targetType);
              ResourceBundle instanceBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
              data.put("showactionLabel1", "true");
              data.put("actionLabel1", instanceBundle.getString("database/instance/topSessions"));
              data.put("actionDest1", URLUtil.getURL("/console/database/instance/topSessions", null, sessionParams));
            } else
            if("Recovery_Area".equals(metricName) && "Free_Space".equals(metricColumn))
            {
              HashMap recoveryParams = new HashMap();
              recoveryParams.put("target", targetName);
              recoveryParams.put("type", targetType);
              ResourceBundle instanceBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
              data.put("showactionLabel1", "true");
              data.put("actionLabel1", instanceBundle.getString("RECOVERY_SETTINGS"));
              data.put("actionDest1", URLUtil.getURL("/console/database/instance/recovery", null, recoveryParams));
              HashMap configParams = new HashMap();
              configParams.put("target", targetName);
              configParams.put("type", targetType);
              ResourceBundle configBundle = NLSUtil.getBundle((recConfigMsgClass == null ? (recConfigMsgClass = classForName("oracle.sysman.db.rsc.rec.ConfigMsg")) : recConfigMsgClass).getName(), request);
              data.put("showactionLabel2", "true");
              data.put("actionLabel2", configBundle.getString("RETENTION_POLICY"));
              data.put("actionDest2", URLUtil.getURL("/console/database/rec/config", null, configParams));
              HashMap backupParams = new HashMap();
              backupParams.put("target", targetName);
              backupParams.put("type", targetType);
              ResourceBundle backupBundle = NLSUtil.getBundle((recBackupMsgClass == null ? (recBackupMsgClass = classForName("oracle.sysman.db.rsc.rec.BackupMsg")) : recBackupMsgClass).getName(), request);
              data.put("showactionLabel3", "true");
              data.put("actionLabel3", backupBundle.getString("BACKUP"));
              data.put("actionDest3", URLUtil.getURL("/console/database/rec/backup", null, backupParams));
              HashMap maintenanceParams = new HashMap();
              maintenanceParams.put("event", "start");
              maintenanceParams.put("target", targetName);
              maintenanceParams.put("type", targetType);
              ResourceBundle maintenanceBundle = NLSUtil.getBundle((recMaintenanceMsgClass == null ? (recMaintenanceMsgClass = classForName("oracle.sysman.db.rsc.rec.MaintenanceMsg")) : recMaintenanceMsgClass).getName(), request);
              data.put("showactionLabel4", "true");
              data.put("actionLabel4", maintenanceBundle.getString("BACKUP_MGT"));
              data.put("actionDest4", URLUtil.getURL("/console/database/rec/mnt", null, maintenanceParams));
            }
          }
        }
        boolean hasAdvisory = false;
        // The advisory link appears only when the ADVISORY integration returns a URL for this
        // advisory ID. It is labelled ADDITIONAL_ADVICE when an action message is also shown and
        // ADVICE when it is the only recommendation.
        if(advisoryId != null)
        {
          linkParams.put("advisoryID", advisoryId);
          String advisoryUrl = IntegrationManager.getPageURL(servletContext, request, "ADVISORY", linkParams);
          if(advisoryUrl != null)
          {
            hasAdvisory = true;
            data.put("showAdvisory", "true");
            data.put("advisory", advisoryUrl);
            if(hasActionMessage)
            {
              data.put("advisoryLabel", mntrBundle.getString("ADDITIONAL_ADVICE"));
            } else
            {
              data.put("advisoryLabel", mntrBundle.getString("ADVICE"));
            }
          }
        }
        // The recommendation section shows the icon and label of the current severity, which is
        // the last current-alert code other than 10 or 15.
        if(hasActionMessage || hasAdvisory)
        {
          data.put("showRecommendation", "true");
          data.put("currentSeverity", MetricUtil.getSeverityIconDest(request, currentSeverity));
          data.put("severityLabel", MetricUtil.getSeverityLabel(request, currentSeverity));
        }
      }
    }
    return data;
  }

  /**
   * Clears the metric's current severity through a stored procedure call with seven bound values:
   * target, type, metric, column, key, a null, and the localized manual-clear message. It commits
   * on success and rolls back on failure, ignoring any error from the rollback itself. Failures
   * are only logged, the connection and statement are closed either way, and the page is then
   * reloaded through doLoad with no event.
   */
  public static EventResult clearSevrity(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String metric = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    ResourceBundle mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    String clearMessage = mntrBundle.getString("ALERT_MANUALLY_CLEARED");
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    OracleConnection connection = null;
    OracleCallableStatement statement = null;
    try
    {
      connection = connectionService.getConnection(request);
      statement = (OracleCallableStatement)connection.prepareCall("begin emd_mntr.clear_metric_severity(?,?,?,?,?,?,?); end;");
      statement.clearParameters();
      statement.setString(1, target);
      statement.setString(2, type);
      statement.setString(3, metric);
      statement.setString(4, metricColumn);
      statement.setString(5, keyValue);
      statement.setString(6, null);
      statement.setString(7, clearMessage);
      statement.execute();
      connection.commit();
    }
    catch(Exception exception)
    {
      m_log.error(exception.getMessage(), exception);
      try
      {
        if(connection != null)
          connection.rollback();
      }
      catch(SQLException sqlException) { }
    }
    finally
    {
      JDBCUtil.close(connection, statement);
    }
    return doLoad(bajaContext, page, null);
  }

  /**
   * Validates and saves an alert comment. A blank comment or one over 4000 characters after
   * trimming sets a request attribute and falls through to doLoad in the same request, so
   * getAddCommentData sees the error. A valid comment is saved and then answered with a redirect
   * to the page's own URL, whether or not the save succeeded.
   */
  public static EventResult updateComment(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    String comment = pageEvent.getParameter("commentInput");
    String severityGuid = pageEvent.getParameter("severityGuid");
    if(comment == null || comment.trim().length() == 0)
    {
      request.setAttribute("showEmptyCommentError", Boolean.TRUE);
    } else
    if(comment.trim().length() > 4000)
    {
      request.setAttribute("showLongCommentError", Boolean.TRUE);
    } else
    {
      if(saveComment(servletContext, request, severityGuid, comment))
      {
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // After a successful save, the cached alert-details entry for this severity GUID is reset,
        // so the details page reloads its annotations.
        cacheManager.resetCachedObject(session, (new StringBuffer()).append("monitoring/alertDetails").append(severityGuid).toString());
        // The key is the full cache name for this page plus "showSaveCommentSuccessful", the same
        // key getAddCommentData builds. This lets the flag survive the redirect below, which drops
        // request attributes.
        String successKey = (new StringBuffer()).append(getCacheName(page, page.getName())).append("showSaveCommentSuccessful").toString();
        HashMap successFlag = new HashMap();
        successFlag.put("showSaveCommentSuccessful", "true");
        cacheManager.setCachedObject(session, successKey, successFlag);
      }
      String target = page.getProperty("target");
      String type = page.getProperty("type");
      String metric = page.getProperty("metric");
      String metricColumn = page.getProperty("metricColumn");
      String keyValue = page.getProperty("keyValue");
      String pageType = page.getProperty("pageType");
      String servletContextPath = BajaUtil.getServletContextPath(bajaContext, page.getName());
      Map pageContext = ContextUtil.getContext(page);
      // The redirect carries only the identifying properties and pageType. The key is included
      // only when non-blank, as in getCacheName.
      ArrayMap params = new ArrayMap(15 + pageContext.size());
      params.put("target", target);
      params.put("type", type);
      params.put("metric", metric);
      params.put("metricColumn", metricColumn);
      if(keyValue != null && keyValue.trim().length() > 0)
        params.put("keyValue", keyValue);
      params.put("pageType", pageType);
      String destination = PageUtil.getDestination(servletContextPath, params, null);
      return new EventResult(RedirectUtils.getRedirectPage(destination));
    }
    return doLoad(bajaContext, page, null);
  }

  /**
   * Adds an annotation to the severity identified by severityGuid. The GUID is passed through
   * HEXTORAW, so it must be a hex string, and the annotating user is resolved inside the database
   * call. On failure it sets the showSaveCommentError request attribute, rolls back and returns
   * false. Logging happens only when ERROR is enabled, but the attribute is always set.
   */
  public static boolean saveComment(ServletContext servletContext, HttpServletRequest request, String severityGuid, String comment)
  {
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    OracleConnection connection = null;
    OracleCallableStatement statement = null;
    boolean saved = true;
    try
    {
      connection = connectionService.getConnection(request);
      statement = (OracleCallableStatement)connection.prepareCall("begin emd_schema.add_severity_annotation_ttzr(HEXTORAW(?),?,UPPER(mgmt_user.get_current_em_user() ),NULL); end;");
      statement.clearParameters();
      statement.setString(1, severityGuid);
      statement.setString(2, comment);
      statement.execute();
      connection.commit();
    }
    catch(Exception exception)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error(exception.getMessage(), exception);
        m_log.error((new StringBuffer()).append("Error saving data into the repository: ").append(exception.getMessage()).toString());
      }
      request.setAttribute("showSaveCommentError", Boolean.TRUE);
      try
      {
        if(connection != null)
          connection.rollback();
      }
      catch(SQLException sqlException) { }
      saved = false;
    }
    finally
    {
      JDBCUtil.close(connection, statement);
    }
    return saved;
  }

  /**
   * Decides which comment messages to show. Error attributes set during this request trigger the
   * error block. Success is shown from either the request attribute or the cached flag left by
   * updateComment, and the cached flag is reset once read, so the message appears only once after
   * the redirect.
   */
  public static DataObject getAddCommentData(RenderingContext renderingContext, String namespace, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(renderingContext);
    DictionaryData data = new DictionaryData();
    Boolean emptyCommentError = (Boolean)request.getAttribute("showEmptyCommentError");
    Boolean longCommentError = (Boolean)request.getAttribute("showLongCommentError");
    Boolean saveCommentError = (Boolean)request.getAttribute("showSaveCommentError");
    Boolean saveCommentSuccessful = (Boolean)request.getAttribute("showSaveCommentSuccessful");
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String successKey = (new StringBuffer()).append(getCacheName(page, page.getName())).append("showSaveCommentSuccessful").toString();
    HashMap successFlag = (HashMap)cacheManager.getCachedObject(session, successKey);
    if(emptyCommentError != null && emptyCommentError.booleanValue() || longCommentError != null && longCommentError.booleanValue() || saveCommentError != null && saveCommentError.booleanValue())
      getAddCommentErrorData(request, data);
    if(saveCommentSuccessful != null && saveCommentSuccessful.booleanValue())
    {
      data.put("showSaveCommentSuccessful", "true");
    } else
    if(successFlag != null)
    {
      data.put("showSaveCommentSuccessful", "true");
      cacheManager.resetCachedObject(session, successKey);
    }
    return data;
  }

  /**
   * The three ErrorData entries pair by position with the three attribute names, so the two arrays
   * must stay in the same order. Each entry shares the same title and anchor and differs only in
   * its message and tip.
   */
  private static void getAddCommentErrorData(HttpServletRequest request, DictionaryData data)
  {
    ResourceBundle mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    String errorAttributes[] = {
      "showEmptyCommentError", "showLongCommentError", "showSaveCommentError"
    };
    ErrorData errors[] = new ErrorData[3];
    errors[0] = new ErrorData(false, mntrBundle.getString("ENTER_NEW_COMMENT"), mntrBundle.getString("COMMENT_IS_EMPTY"), "addCommentAnchor", "addcomment", "addCommentInlineMsg", mntrBundle.getString("ENTER_NONEMPTY_COMMENT"), "addCommentMsgType");
    errors[1] = new ErrorData(false, mntrBundle.getString("ENTER_NEW_COMMENT"), mntrBundle.getString("COMMENT_TOO_LONG"), "addCommentAnchor", "addcomment", "addCommentInlineMsg", mntrBundle.getString("ENTER_VALID_COMMENT"), "addCommentMsgType");
    errors[2] = new ErrorData(false, mntrBundle.getString("ENTER_NEW_COMMENT"), mntrBundle.getString("SAVE_COMMENT_ERROR"), "addCommentAnchor", "addcomment", "addCommentInlineMsg", mntrBundle.getString("TRY_AGAIN"), "addCommentMsgType");
    ErrorUtil.getErrorData(data, request, errorAttributes, errors, "errorData", "errorOccurred");
  }

  /**
   * Builds the cache key from this page's identifying properties. A null or empty pageName selects
   * the default metric detail prefix.
   */
  static String getCacheName(Page page, String pageName)
  {
    return getCacheName(pageName, page.getProperty("target"), page.getProperty("type"), page.getProperty("metric"), page.getProperty("metricColumn"), page.getProperty("keyValue"));
  }

  /**
   * For example, a null pageName with target "db1", type "t", metric "M", column "C" and a blank
   * key gives "database/monitoring/metricDetail$target=db1$type=t$metric=M$metricColumn=C". A
   * non-blank key adds "$keyValue=…". A null property is appended as the text "null".
   */
  static String getCacheName(String pageName, String target, String type, String metric, String metricColumn, String keyValue)
  {
    StringBuffer buffer = new StringBuffer();
    if(pageName != null && pageName.length() > 0)
      buffer.append(pageName);
    else
      buffer.append("database/monitoring/metricDetail");
    buffer.append((new StringBuffer()).append("$target=").append(target).toString());
    buffer.append((new StringBuffer()).append("$type=").append(type).toString());
    buffer.append((new StringBuffer()).append("$metric=").append(metric).toString());
    buffer.append((new StringBuffer()).append("$metricColumn=").append(metricColumn).toString());
    if(keyValue != null && keyValue.trim().length() > 0)
    {
      buffer.append((new StringBuffer()).append("$keyValue=").append(keyValue).toString());
    }
    return buffer.toString();
  }

  /**
   * Keeps the first limit tokens and joins them back with the delimiter, for example "a;b;;c" with
   * limit 2 gives "a;b", since StringTokenizer skips empty tokens. A null selection or a limit of
   * 0 or less returns the input unchanged, and a null or empty delimiter means ";". A
   * multi-character delimiter splits on each of its characters but joins with the whole string.
   */
  static String trimSelection(String selection, String delimiter, int limit)
  {
    if(selection != null && limit > 0)
    {
      if(delimiter == null || delimiter.length() == 0)
        delimiter = ";";
      StringTokenizer tokenizer = new StringTokenizer(selection, delimiter);
      StringBuffer buffer = new StringBuffer();
      for(int count = 0; count < limit && tokenizer.hasMoreTokens(); count++)
      {
        String token = tokenizer.nextToken();
        if(count > 0)
          buffer.append(delimiter);
        buffer.append(token);
      }

      return buffer.toString();
    } else
    {
      return selection;
    }
  }

  /**
   * Stores a table's navigation value under source + "tablenavvalue", the key getDetailData reads
   * for paging. Unlike doSort, it returns the page directly without calling doLoad.
   */
  public static EventResult doGoto(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession session = bajaContext.getServletRequest().getSession();
    String source = pageEvent.getParameter("source");
    String value = pageEvent.getParameter("value");
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(page, null);
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    if(cachedData == null)
    {
      cachedData = new DictionaryData();
      long timeout = 600000L;
      cacheManager.setCachedObject(session, cacheName, cachedData, timeout);
    }
    cachedData.put((new StringBuffer()).append(source).append("tablenavvalue").toString(), value);
    return new EventResult(page);
  }

  /**
   * Fills the chart fields of data from the chart parameters. It gathers the series targets and
   * keys, reads points from a DetailTSBaseDB, may append the latest value, picks labels and time
   * granularity, and then looks up an active baseline. If a baseline exists it shows a baseline
   * tip; otherwise it shows threshold lines, and only when nothing is being compared. pageType
   * must be non-null, since equals is called on it directly.
   */
  private static void createTimeSeriesChart(ServletContext servletContext, HttpServletRequest request, DictionaryData data, Map params)
  {
    m_log.debug("createTimeSeriesChart started.....");
    ResourceBundle dbBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
    HttpSession session = request.getSession();
    ResourceBundle mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    String target = (String)params.get("target");
    String type = (String)params.get("type");
    String metric = (String)params.get("metric");
    String metricColumn = (String)params.get("metricColumn");
    String keyValue = (String)params.get("keyValue");
    String pageType = (String)params.get("pageType");
    String warning = (String)params.get("warning");
    String critical = (String)params.get("critical");
    String compareTargets = (String)params.get("compareTargets");
    String compareKeys = (String)params.get("compareKeys");
    String latestValue = (String)params.get("metricLatestValue");
    String collectionTime = (String)params.get("collectionTime");
    String keyValueStr = (String)params.get("keyValueStr");
    String width = (String)params.get("width");
    String height = (String)params.get("height");
    // The cache name uses the default prefix, so it finds the same entry in which the comparison
    // selections and sort values are stored.
    String cacheName = getCacheName(null, target, type, metric, metricColumn, keyValue);
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    Vector targets = new Vector();
    Vector keys = new Vector();
    targets.addElement(target);
    // The main target always comes first. Selected comparison targets are split on ";" or "," and
    // blank tokens are dropped, so "db2;,db3" adds db2 and db3.
    if(compareTargets != null && compareTargets.equals("true") && cachedData != null)
    {
      String selectedTargets = (String)cachedData.selectValue(null, "compareTargets");
      if(selectedTargets != null)
      {
        StringTokenizer tokenizer = new StringTokenizer(selectedTargets, ";,");
        while(tokenizer != null && tokenizer.hasMoreTokens())
        {
          String token = tokenizer.nextToken();
          if(token != null && token.trim().length() > 0)
            targets.addElement(token);
        }
      }
    }
    if(keyValue != null && keyValue.trim().length() > 0)
      keys.addElement(keyValue);
    if(compareKeys != null && compareKeys.equals("true") && cachedData != null)
    {
      String selectedKeys = (String)cachedData.selectValue(null, "compareKeys");
      if(selectedKeys != null)
      {
        StringTokenizer tokenizer = new StringTokenizer(selectedKeys, ";,");
        while(tokenizer != null && tokenizer.hasMoreTokens())
        {
          String token = tokenizer.nextToken();
          if(token != null && token.trim().length() > 0)
            keys.addElement(token);
        }
      }
    }
    int targetCount = targets.size();
    int keyCount = keys.size();
    boolean hasKey = false;
    boolean multipleKeys = false;
    if(keyCount > 0)
      hasKey = true;
    if(keyCount > 1)
      multipleKeys = true;
    String targetArray[] = null;
    String keyArray[] = null;
    // The arrays are built only for more than one target or key. Otherwise null is passed to
    // tsDb.init, and the main target and key are used alone.
    if(targetCount > 1)
    {
      targetArray = new String[targetCount];
      for(int index = 0; index < targetCount; index++)
        targetArray[index] = (String)targets.elementAt(index);

    }
    if(keyCount > 1)
    {
      keyArray = new String[keyCount];
      for(int index = 0; index < keyCount; index++)
        keyArray[index] = (String)keys.elementAt(index);

    }
    boolean addLatest = false;
    Timestamp latestTime = null;
    // The latest value may be appended only when both value and time are present and the view is
    // not byDay. collectionTime comes from Timestamp.toString, whose format Timestamp.valueOf
    // parses back.
    if(latestValue != null && latestValue.trim().length() > 0 && collectionTime != null && collectionTime.trim().length() > 0 && !pageType.equals("byDay"))
    {
      addLatest = true;
      latestTime = Timestamp.valueOf(collectionTime);
      if(m_log.isDebugEnabled())
        m_log.debug(">>>>>>> CAN ADD LATEST VALUE");
    }
    Vector points = new Vector();
    // A missing or unpopulated DetailTSBaseDB returns with no chart fields at all, so the page has
    // no chartDataSource.
    DetailTSBaseDB tsDb = (DetailTSBaseDB)DetailTSBaseDB.construct(servletContext, request, target, type, metric, metricColumn, MntrUtil.pageTypeToTimePeriod(pageType), DatabeanBase.getMode(servletContext));
    if(tsDb == null)
      return;
    tsDb.init(servletContext, request, target, type, metric, metricColumn, keyValue, MntrUtil.pageTypeToTimePeriod(pageType), targetArray, keyArray);
    if(!tsDb.populate())
    {
      tsDb.close();
      return;
    }
    Timestamp lastTime = null;
    DetailTSBaseDB.PointData pointData = tsDb.getPointData();
    while(pointData.next())
    {
      String pointTarget = pointData.getTargetName();
      String pointKey = pointData.getKey();
      Timestamp pointTime = pointData.getTimestamp();
      String pointValue = pointData.getValue();
      // A single series outside byDay uses five-slot points [target, time, value, min, max] for
      // the min/max/average chart. Otherwise points have three slots, and the series name is the
      // target, the single key, or the composite key parts joined with ";".
      if(!pageType.equals("byDay") && targetCount <= 1 && !multipleKeys)
      {
        Object point[] = new Object[5];
        point[0] = target;
        point[1] = pointTime;
        point[2] = pointValue;
        point[3] = pointData.getMinValue();
        point[4] = pointData.getMaxValue();
        if(m_log.isDebugEnabled())
        {
          m_log.debug((new StringBuffer()).append("Adding avg,min,max point to chart: [").append(point[0]).append(",").append(point[1]).append(",").append(point[2]).append(",").append(point[3]).append(",").append(point[4]).append("]").toString());
        }
        points.addElement(point);
      } else
      {
        Object point[] = new Object[3];
        if(!multipleKeys)
          point[0] = pointTarget;
        else
        {
          int numKeys = pointData.getNumKeys();
          if(numKeys == 1)
            point[0] = pointKey;
          else
          if(numKeys > 1)
          {
            StringBuffer buffer = new StringBuffer();
            String compKey[] = pointData.getCompKey();
            for(int keyIndex = 0; keyIndex < numKeys; keyIndex++)
            {
              if(keyIndex != 0)
                buffer.append(";");
              buffer.append(compKey[keyIndex]);
            }

            point[0] = buffer.toString();
          }
        }
        point[1] = pointTime;
        point[2] = pointValue;
        if(m_log.isDebugEnabled())
        {
          m_log.debug((new StringBuffer()).append("Adding avg point to chart: [").append(point[0]).append(",").append(point[1]).append(",").append(point[2]).append("]").toString());
        }
        points.addElement(point);
      }
      // track the newest point of the main target and key
      if(pointTarget.equals(target) && (!hasKey || hasKey && pointKey.equals((String)keys.elementAt(0))) && (lastTime == null || pointTime.after(lastTime)))
        lastTime = pointTime;
    }

    tsDb.close();
    // add the latest collected value when it is more than an hour newer than the last charted point
    if(addLatest && (lastTime == null || latestTime.getTime() - lastTime.getTime() > 3600000L))
    {
      // For example, a last charted point at 10:00 and a latest collection at 11:30 differ by
      // 5,400,000 ms, more than 3,600,000, so the latest value is appended. A five-slot point uses
      // the latest value as its min and max as well. With several keys the series name is
      // keyValueStr, matching the composite-key series names built above.
      Object latestPoint[];
      if(targetCount <= 1 && !multipleKeys)
      {
        if(m_log.isDebugEnabled())
          m_log.debug(">>>>>>> Add one more point for min-max-avg chart");
        latestPoint = new Object[5];
        latestPoint[0] = target;
        latestPoint[3] = latestValue;
        latestPoint[4] = latestValue;
      } else
      {
        if(m_log.isDebugEnabled())
          m_log.debug(">>>>>>> Add one more point for avg chart");
        latestPoint = new Object[3];
        if(!multipleKeys)
          latestPoint[0] = target;
        else
          latestPoint[0] = keyValueStr;
      }
      latestPoint[1] = latestTime;
      latestPoint[2] = latestValue;
      points.addElement(latestPoint);
    }
    if(m_log.isDebugEnabled())
    {
      m_log.debug((new StringBuffer()).append("TIMESTAMP :").append(collectionTime).toString());
      m_log.debug((new StringBuffer()).append("LATEST VALUE :").append(latestValue).toString());
      m_log.debug((new StringBuffer()).append("number of results:").append(points.size()).toString());
    }
    int pointCount = points.size();
    try
    {
      // If the chart source cannot be built, the error is only logged. The label and size fields
      // below are still set, but no chartDataSource exists.
      data.put("chartDataSource", new SimpleChartDataSource(points));
    }
    catch(Exception exception)
    {
      m_log.error(exception.getMessage(), exception);
    }
    // The min/max/average chart sets mmaRendered only with more than one point. A lone point keeps
    // just the average series under the min/max/average label. The plain average chart has no
    // series label in the byDay view.
    if(!pageType.equals("byDay") && targetCount <= 1 && !multipleKeys)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Chart type is TIME SERIES MIN MAX");
      if(pointCount > 1)
      {
        data.put("mmaRendered", "true");
        data.put("avgColumnLabel", mntrBundle.getString("AVG_LINE"));
        data.put("mmaColumnLabel", mntrBundle.getString("MIN_MAX_AVG_LINE"));
      } else
      {
        data.put("avgColumnLabel", mntrBundle.getString("MIN_MAX_AVG_LINE"));
      }
    } else
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Chart type is TIME SERIES AVG");
      if(pageType.equals("byDay"))
      {
        data.put("avgColumnLabel", "");
      } else
      {
        data.put("avgColumnLabel", mntrBundle.getString("AVG_LINE"));
      }
    }
    // byDay charts use SECOND granularity and every other view uses HOUR.
    if(pageType.equals("byDay"))
    {
      data.put("timeGranularity", "SECOND");
    } else
    {
      data.put("timeGranularity", "HOUR");
    }
    data.put("width", width);
    data.put("height", height);
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    boolean hasBaseline = false;
    String baselineGuid = null;
    String datasourceGuid = null;
    String baselineName = null;
    if(m_log.isDebugEnabled())
      m_log.debug("checking for active baseline");
    OracleConnection connection = null;
    OracleCallableStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      // A null connection is turned into an SQLException so it goes through the same logging
      // catch. The query binds target, type, metric and column, and only the first returned row is
      // used. Any failure leaves hasBaseline false.
      connection = connectionService.getConnection(request);
      if(connection == null)
        throw new SQLException();
      statement = (OracleCallableStatement)connection.prepareCall("select BL.NAME,  BL.BSLN_GUID, DS.DATASOURCE_GUID from  dbsnmp.MGMT_BSLN_BASELINES BL, dbsnmp.MGMT_BSLN_DATASOURCES DS, dbsnmp.MGMT_BSLN_THRESHOLD_PARMS TP, MGMT_TARGET_PROPERTIES TGP, MGMT_TARGETS TAR, V$ALERT_TYPES AT, V$THRESHOLD_TYPES TT where BL.STATUS = 'ACTIVE' and TGP.PROPERTY_NAME = 'InstanceName' and TAR.TARGET_NAME = ?  and  TAR.TARGET_TYPE = ? and AT.INTERNAL_METRIC_CATEGORY = ? and AT.INTERNAL_METRIC_NAME = ? and BL.BSLN_GUID = TP.BSLN_GUID and TP.DATASOURCE_GUID = DS.DATASOURCE_GUID and TAR.TARGET_GUID = TGP.TARGET_GUID and TGP.PROPERTY_VALUE = DS.INSTANCE_NAME and AT.REASON_ID = TT.ALERT_REASON_ID and TT.METRICS_ID = DS.METRIC_ID ");
      statement.setString(1, target);
      statement.setString(2, type);
      statement.setString(3, metric);
      statement.setString(4, metricColumn);
      resultSet = statement.executeQuery();
      if(resultSet.next())
      {
        baselineName = resultSet.getString(1);
        baselineGuid = resultSet.getString(2);
        datasourceGuid = resultSet.getString(3);
        hasBaseline = true;
        if(m_log.isDebugEnabled())
          m_log.debug((new StringBuffer()).append("found active baseline + '").append(baselineName).append("'....no threshold lines will be drawn").toString());
      }
    }
    catch(Exception exception)
    {
      m_log.error(exception.getMessage(), exception);
    }
    finally
    {
      JDBCUtil.close(connection, statement, resultSet);
    }
    // The tip URL defaults to the baseline statistics page, with the baseline name, GUIDs and
    // target passed as short parameter names. It is replaced when the integration URL generator
    // returns a non-blank URL built from the same chart parameters.
    if(hasBaseline)
    {
      data.put("hasBaseline", "true");
      Hashtable baselineParams = new Hashtable();
      baselineParams.put("bsln", baselineName);
      baselineParams.put("bgid", baselineGuid);
      baselineParams.put("mtrc", datasourceGuid);
      baselineParams.put("tgnm", target);
      baselineParams.put("tgtp", type);
      String consolePath = (new StringBuffer()).append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").toString();
      String tipText = dbBundle.getString("BASELINE_TIP_TEXT");
      String tipText2 = dbBundle.getString("BASELINE_TIP_TEXT2");
      String tipUrl = URLUtil.getURL((new StringBuffer()).append(consolePath).append("baselines/metricStatistics").toString(), baselineParams, null);
      URLGenerator urlGenerator = IntegrationManager.getInstance(servletContext).getPageURLGenerator(servletContext, request, "MANAGE_METRICS_PAGE_TYPE????", params);
      if(m_log.isDebugEnabled())
        m_log.debug((new StringBuffer()).append("mdURLG=").append(urlGenerator).toString());
      if(urlGenerator != null)
      {
        String generatedUrl = urlGenerator.getURL(servletContext, request, params);
        if(m_log.isDebugEnabled())
          m_log.debug((new StringBuffer()).append("generated tip URL=").append(generatedUrl).toString());
        if(generatedUrl != null && generatedUrl.trim().length() != 0)
          tipUrl = generatedUrl;
      }
      data.put("baselineTipText", tipText);
      data.put("baselineTipText2", tipText2);
      data.put("baselineTipURL", tipUrl);
    } else
    {
      data.put("hasBaseline", "false");
    }
    // threshold lines only without an active baseline and without comparisons
    if(!hasBaseline && (compareTargets == null || !compareTargets.equals("true")) && (compareKeys == null || !compareKeys.equals("true")))
    {
      if(warning != null && warning.trim().length() > 0)
      {
        try
        {
          Double.valueOf(warning).doubleValue();
          data.put("warningThreshold", warning);
        }
        catch(NumberFormatException numberFormatException) { }
      }
      if(critical != null && critical.trim().length() > 0)
      {
        try
        {
          Double.valueOf(critical).doubleValue();
          data.put("criticalThreshold", critical);
        }
        catch(NumberFormatException numberFormatException) { }
      }
    }
    // seriesSymbolsAutomatic is set only when the chart has exactly one point.
    if(pointCount == 1)
    {
      data.put("seriesSymbolsAutomatic", "true");
    }
  }

  /**
   * This and the two methods below each resolve a page name through Em2goUtil.getPageName for the
   * request, passing the named default page.
   */
  private static String getMetricDetailCurrentPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "database/monitoring/metricDetailCurrent");
  }

  private static String getMetricDetailConfirmPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/metricDetailConfirm");
  }

  private static String getMetricDetailPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "database/monitoring/metricDetail");
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError. That is an Error, so the catch
   * (Exception) blocks in this class do not handle a missing class.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException classNotFoundException)
    {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }

  /**
   * The two table identifiers are the cache key prefixes that getDetailData spells out inline, and
   * sort events must send them as their source.
   */
  public static final String STRING_METRIC_VALUE_HISTORY_TABLE = "string_metric_value_history_table";
  public static final String Alert_HISTORY_TABLE = "metric_severity_history_table";
  private static final String REPOSITORY_TABLE = "5";
  /**
   * This matches the suffix doGoto appends when it stores a navigation value.
   */
  private static final String TABLE_NAV_VALUE = "tablenavvalue";
  static final int COMPARE_LIMIT = 5;
  /**
   * The logger is assigned once in the static block below. Each debug call in this class is
   * guarded by isDebugEnabled, except the first one in createTimeSeriesChart.
   */
  private static final Category m_log;
  /**
   * These Class fields start null and are each filled on first use through classForName. Later
   * calls reuse the stored Class.
   */
  static Class metricDetailDataObjectClass;
  static Class servletContextClass;
  static Class sdkUiMsgClass;
  static Class dbMsgClass;
  static Class commonResourceBundleClass;
  static Class mntrResourceBundleClass;
  static Class tablespaceMsgClass;
  static Class dbObjectMsgClass;
  static Class shrinkAdvMsgClass;
  static Class recConfigMsgClass;
  static Class recBackupMsgClass;
  static Class recMaintenanceMsgClass;
  static Class connectionServiceClass;

  static
  {
    // The logger category is this class, looked up by name through the same lazy field pattern.
    // The field is still null here, so classForName runs during class initialisation.
    m_log = Category.getInstance(metricDetailDataObjectClass == null ? (metricDetailDataObjectClass = classForName("oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.MetricDetailDataObject")) : metricDetailDataObjectClass);
  }
}
