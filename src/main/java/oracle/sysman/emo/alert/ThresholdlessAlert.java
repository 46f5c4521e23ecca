/*
 * Builds the metric detail page for one metric column of one target, and handles the events that
 * page raises. getDetailData calls the emd_mntr.get_metric_details repository procedure and turns
 * its scalar outputs and six cursors into one DictionaryData. That data holds the title, key
 * values, statistics, thresholds, string value history, alert history table, related links and
 * recommended actions; for numeric metrics createTimeSeriesChart adds the chart data. doSort and
 * doGoto store table sort and paging choices in a per-session cache entry named by getCacheName
 * from the page's target, type, metric, column and key properties, and getDetailData reads them
 * back. updateComment saves annotations through saveComment and redirects, getAddCommentData turns
 * the outcome into inline messages, and clearSevrity clears the alert and reloads through doLoad.
 */
package oracle.sysman.emo.alert;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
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
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.NamedStringComparator;
import oracle.sysman.db.util.TimestampComparator;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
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
import oracle.sysman.eml.mntr.Constants;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ThresholdlessAlert
  implements Constants
{
  /**
   * Event source name of the string value history table. getDetailData reads that table's cached
   * sort choices under this name followed by "value" and "state", so the literal keys there must
   * stay in step with this value.
   */
  public static final String STRING_METRIC_VALUE_HISTORY_TABLE = "string_metric_value_history_table";
  /**
   * Event source name of the alert history table. Its sort keys and its navigation key
   * ("metric_severity_history_tabletablenavvalue") in getDetailData are this name plus a suffix.
   */
  public static final String Alert_HISTORY_TABLE = "metric_severity_history_table";
  private static final String REPOSITORY_TABLE = "5";
  /**
   * Suffix that doGoto appends to the event source when it stores the navigation value, and that
   * getDetailData expects after the alert history table name.
   */
  private static final String TABLE_NAV_VALUE = "tablenavvalue";
  static final int COMPARE_LIMIT = 5;
  /**
   * The logger is created during class initialization, with the Class object resolved through
   * classForName and kept in thresholdlessAlertClass. Reading that static field before its
   * declaration is legal because static fields start as null.
   */
  private static final Category m_log = Category.getInstance(ThresholdlessAlert.thresholdlessAlertClass == null ? (ThresholdlessAlert.thresholdlessAlertClass = classForName("oracle.sysman.emo.alert.ThresholdlessAlert")) : ThresholdlessAlert.thresholdlessAlertClass);
  /**
   * Class objects that are filled by classForName on first use and reused on later calls. Mostly
   * they supply the names of resource bundles and services; for the ServletContext entry the Class
   * object itself is the key passed to getService.
   */
  static Class thresholdlessAlertClass;
  static Class servletContextClass;
  static Class commonResourceBundleClass;
  static Class mntrResourceBundleClass;
  static Class sdkUiMsgClass;
  static Class connectionServiceClass;
  static Class oracleDatabaseExtMsgClass;
  static Class tablespaceMsgClass;
  static Class dbObjectMsgClass;
  static Class shrinkAdvMsgClass;
  static Class dbMsgClass;
  static Class configMsgClass;
  static Class backupMsgClass;
  static Class maintenanceMsgClass;

  /**
   * Handles a table sort event. It copies source, value and state onto the page and records the
   * chosen column and direction in the session cache entry for this page, then continues through
   * doLoad. For source "metric_severity_history_table", value "2" and state "ascending", it writes
   * keys "metric_severity_history_tablesortvalue", "metric_severity_history_tablestate" and
   * "metric_severity_history_tablevalue". getDetailData later reads the last two to sort that
   * table.
   */
  public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricDetailData.doSort");
    HttpSession session = bajaContext.getServletRequest().getSession();
    String source = event.getParameter("source");
    String value = event.getParameter("value");
    String state = event.getParameter("state");
    // A missing state becomes an empty string. getDetailData treats an empty state as "no
    // direction given" and calls the one-argument sort.
    if (state == null)
      state = "";
    page.setProperty("source", source);
    page.setProperty("value", value);
    page.setProperty("state", state);
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(page, null);
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    // The cache entry may not exist yet, for example on the first event of a session or after the
    // entry's lifetime (600000) has run out. In that case a new empty entry is registered before
    // it is filled, so the sort choice is not lost.
    if (cachedData == null)
    {
      cachedData = new DictionaryData();
      cacheManager.setCachedObject(session, cacheName, cachedData, 600000L);
    }
    cachedData.put(new StringBuffer().append(source).append("sort").append("value").toString(), value);
    cachedData.put(new StringBuffer().append(source).append("state").toString(), state);
    cachedData.put(new StringBuffer().append(source).append("value").toString(), value);
    return doLoad(bajaContext, page, event);
  }

  /**
   * Checks that the page carries target, type, metric, metricColumn and pageType. When
   * PageUtil.checkParams returns true, the result is an "error" page whose data provider is built
   * from messageData. Otherwise the same page is rendered again, and its data comes from
   * getDetailData.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event)
  {
    String[] requiredParams = new String[5];
    requiredParams[0] = "target";
    requiredParams[1] = "type";
    requiredParams[2] = "metric";
    requiredParams[3] = "metricColumn";
    requiredParams[4] = "pageType";
    MessageData messageData = new MessageData();
    EventResult result;
    if (PageUtil.checkParams(page, requiredParams, messageData))
    {
      Page errorPage = new Page("error");
      UIEventResult errorResult = new UIEventResult(errorPage);
      errorResult.setDataProvider(messageData.toDataProvider());
      result = errorResult;
    }
    else
    {
      result = new EventResult(page);
    }
    return result;
  }

  /**
   * Data provider for the detail page. It resolves the metadata and runs one repository call that
   * returns scalar values and six cursors. Numeric and string metrics then take different
   * branches. Whatever comes from the database, the result carries either an error node
   * ("errNode") or an "okNode" with the sorted, paged alert history, related links and recommended
   * actions. The sort and paging choices come from the session cache entry written by doSort and
   * doGoto.
   */
  public static DataObject getDetailData(RenderingContext renderingContext, String namespace, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(renderingContext);
    Map navContext = ContextUtil.getContext(page);
    // Both paths end with "/" so that relative parts such as "images/eyeglasses.gif" or a UIX URL
    // can be appended directly.
    String contextPath = new StringBuffer().append(EMServletUtil.getContextPath(servletContext)).append("/").toString();
    String consolePath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").toString();
    page.getName();
    NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
    ResourceBundle mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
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
    // Passing null for the page name gives the same cache key that doSort and doGoto use, so the
    // sort and navigation choices they stored are found here.
    String cacheName = getCacheName(page, null);
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    String columnLabel = "";
    String columnLabelNlsId = null;
    String keyColumnLabels = "";
    String metricTypeCode = "";
    String metricTypeStr = "";
    String keyColumn = "";
    // The four key arrays have room for five key parts, matching the key_part1_value to
    // key_part5_value cursor columns. Slot i holds the key column whose key_order is i + 1.
    String[] keyColumns = new String[5];
    String[] keyLabels = new String[5];
    String[] keyLabelNlsIds = new String[5];
    String[] keyValues = new String[5];
    String keyValueStr = "";
    int numKeys = 0;
    // Any pageType other than byDay, byWeek or byMonth is replaced by byDay and written back to
    // the page. Everything after this point, including setRefreshChoices and the stored procedure
    // call, therefore sees one of these three values.
    if ((pageType == null) || ((!pageType.equals("byDay")) && (!pageType.equals("byWeek")) && (!pageType.equals("byMonth"))))
    {
      pageType = "byDay";
      page.setProperty("pageType", pageType);
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("page name: ").append(page.getName()).toString());
      m_log.debug(new StringBuffer().append("targetName: ").append(targetName).toString());
      m_log.debug(new StringBuffer().append("targetType: ").append(targetType).toString());
      m_log.debug(new StringBuffer().append("metricName: ").append(metricName).toString());
      m_log.debug(new StringBuffer().append("metricColumn: ").append(metricColumn).toString());
      m_log.debug(new StringBuffer().append("keyValue: ").append(keyValue).toString());
      m_log.debug(new StringBuffer().append("pageType: ").append(pageType).toString());
      m_log.debug(new StringBuffer().append(">>>>>>>>>>>>>>>>>>>>compareTargets: ").append(compareTargets).toString());
      m_log.debug(new StringBuffer().append(">>>>>>>>>>>>>>>>>>>>compareKeys: ").append(compareKeys).toString());
    }
    // A key value made only of blanks counts as no key and is passed on as an empty string. The
    // title, the compare-objects link and the redirect parameters depend on this flag.
    boolean hasKey = true;
    if ((keyValue == null) || (keyValue.trim().length() == 0))
    {
      hasKey = false;
      keyValue = "";
    }
    if (m_log.isDebugEnabled())
      m_log.debug(new StringBuffer().append("hasKey: ").append(hasKey).toString());
    // Only the exact string "true" enables target or key comparison; any other value, including
    // null, leaves it off.
    boolean hasCompareTargets = true;
    if (!"true".equals(compareTargets))
      hasCompareTargets = false;
    boolean hasCompareKeys = true;
    if (!"true".equals(compareKeys))
      hasCompareKeys = false;
    // The help topic is built from type, metric and column, with spaces turned into underscores
    // and the whole string lowercased. For example, type "host", metric "Load" and column "cpu
    // Util" give "host_load_cpu_util".
    Help.setHelpTopic(bajaContext, new StringBuffer().append(targetType).append("_").append(metricName).append("_").append(metricColumn).toString().replace(' ', '_').toLowerCase());
    GenDataObjectList stringHistory = new GenDataObjectList(false);
    // Two lists are created here. stringHistory is filled only for STRING metrics, and
    // severityHistory always receives the alert rows; both are sorted later from the cached table
    // choices.
    GenDataObjectList severityHistory = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();
    data.put("pageType", pageType);
    data.put("hasKey", new StringBuffer().append(hasKey).append("").toString());
    data.put("hasCompareTargets", new StringBuffer().append(hasCompareTargets).append("").toString());
    data.put("hasCompareKeys", new StringBuffer().append(hasCompareKeys).append("").toString());
    // The statistics and alert history headers default to the last-day texts and switch to week or
    // month texts to match pageType.
    String statisticsHeader = mntrBundle.getString("STATISTICS_FOR_LAST_DAY");
    String alertHistoryHeader = mntrBundle.getString("ALERT_HISTORY_FOR_LAST_DAY");
    if ((pageType != null) && (pageType.equals("byWeek")))
    {
      statisticsHeader = mntrBundle.getString("STATISTICS_FOR_LAST_WEEK");
      alertHistoryHeader = mntrBundle.getString("ALERT_HISTORY_FOR_LAST_WEEK");
    }
    else if ((pageType != null) && (pageType.equals("byMonth")))
    {
      statisticsHeader = mntrBundle.getString("STATISTICS_FOR_LAST_MONTH");
      alertHistoryHeader = mntrBundle.getString("ALERT_HISTORY_FOR_LAST_MONTH");
    }
    data.put("statisticsHeader", statisticsHeader);
    data.put("alertHistoryHeader", alertHistoryHeader);
    // Metadata supplies the first guesses for the number of keys, the column label and the type
    // code. The metric cursor below can overwrite all of them. A null result only logs an error,
    // and the repository call still runs.
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(servletContext, request, targetName, targetType, metricName, metricColumn);
    if (metadata != null)
    {
      numKeys = metadata.getNumKeys();
      int type = metadata.getType();
      metadata.getMetricLabel();
      metadata.getMetricLabelNLSId();
      columnLabel = metadata.getLabel();
      columnLabelNlsId = metadata.getLabelNLSId();
      // Type 0 maps to the code "NUMBER" and type 1 to "STRING". Other types leave the code empty
      // unless a metric cursor row without a column name sets it later.
      if (type == 0)
        metricTypeCode = "NUMBER";
      else if (type == 1)
        metricTypeCode = "STRING";
      // Key labels are joined with "/" and followed by one trailing space. For example, the keys
      // "Tablespace Name" and "Segment" give "Tablespace Name/Segment ". This string appears in
      // titles and in the compare-objects link text.
      StringBuffer labels = new StringBuffer();
      for (int keyIndex = 1; keyIndex <= numKeys; keyIndex++)
      {
        MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(keyIndex);
        if (keyMetadata != null)
        {
          if (keyIndex > 1)
            labels.append("/");
          labels.append(keyMetadata.getLabel());
        }
      }
      labels.append(" ");
      keyColumnLabels = labels.toString();
    }
    else if (m_log.isEnabledFor(Priority.ERROR))
    {
      m_log.error("Unable to obtain metric column metadata");
    }
    ResultSet metricCursor = null;
    ResultSet keyCursor = null;
    ResultSet statsCursor = null;
    ResultSet stringHistoryCursor = null;
    ResultSet severityCursor = null;
    ResultSet actionCursor = null;
    ResultSet versionResult = null;
    double dbVersion = 0.0D;
    // Each has-flag starts true and is cleared only when its value turns out to be empty. The
    // okNode branch reports "no data" only when all six flags are false and a statistics row was
    // read.
    boolean hasLatestValue = true;
    boolean hasAverage = true;
    boolean hasLowWatermark = true;
    boolean hasHighWatermark = true;
    boolean hasWarning = true;
    boolean hasCritical = true;
    String latestValue = "";
    String compareTargetsUrl = "";
    String compareKeysUrl = "";
    // These are the defaults for when no cursor row changes them. The clear-alert button needs
    // stateful 0 and clearable 1, so it stays hidden unless both values come back from the
    // repository. currentSeverity keeps 15 unless an action row with another severity is found.
    int clearable = 0;
    int stateful = 1;
    int currentSeverity = 15;
    boolean hasAction = false;
    String actionMessage = "";
    String advisoryId = "";
    OracleConnection connection = null;
    OracleCallableStatement statement = null;
    OraclePreparedStatement versionStatement = null;
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    Exception error = null;
    int rowCount = 0;
    try
    {
      // Parameters 1 to 6 are inputs (target, type, metric, column, key value, page type).
      // Parameters 7 to 11 return, as text or date, the latest value, its collection time, the
      // warning and critical thresholds and the occurrence count, and 12 returns the clearable
      // flag as a number.
      String sql = "begin emd_mntr.get_metric_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
      connection = connectionService.getConnection(bajaContext.getServletRequest());
      statement = (OracleCallableStatement)connection.prepareCall(sql);
      statement.clearParameters();
      statement.setString(1, targetName);
      statement.setString(2, targetType);
      statement.setString(3, metricName);
      statement.setString(4, metricColumn);
      statement.setString(5, keyValue);
      statement.setString(6, pageType);
      statement.registerOutParameter(7, OracleTypes.VARCHAR);
      statement.registerOutParameter(8, OracleTypes.DATE);
      statement.registerOutParameter(9, OracleTypes.VARCHAR);
      statement.registerOutParameter(10, OracleTypes.VARCHAR);
      statement.registerOutParameter(11, OracleTypes.VARCHAR);
      statement.registerOutParameter(12, OracleTypes.NUMBER);
      // 13-18: metric columns, key values, statistics, string history, severity history, actions
      statement.registerOutParameter(13, OracleTypes.CURSOR);
      statement.registerOutParameter(14, OracleTypes.CURSOR);
      statement.registerOutParameter(15, OracleTypes.CURSOR);
      statement.registerOutParameter(16, OracleTypes.CURSOR);
      statement.registerOutParameter(17, OracleTypes.CURSOR);
      statement.registerOutParameter(18, OracleTypes.CURSOR);
      statement.execute();
      clearable = statement.getInt(12);
      metricCursor = statement.getCursor(13);
      // Column positions are looked up once by name, so the loop below does not depend on the
      // order of the cursor's columns.
      int metricLabelCol = metricCursor.findColumn("metric_label");
      int metricLabelNlsIdCol = metricCursor.findColumn("metric_label_nlsid");
      int columnLabelCol = metricCursor.findColumn("column_label");
      int columnLabelNlsIdCol = metricCursor.findColumn("column_label_nlsid");
      int metricColumnCol = metricCursor.findColumn("metric_column");
      int keyColumnCol = metricCursor.findColumn("key_column");
      int keyOrderCol = metricCursor.findColumn("key_order");
      int numKeysCol = metricCursor.findColumn("num_keys");
      int metricTypeCol = metricCursor.findColumn("metric_type");
      int metricTypeStrCol = metricCursor.findColumn("metric_type_str");
      int statefulCol = metricCursor.findColumn("statefull");
      keyCursor = statement.getCursor(14);
      // The positions of key_part1_value to key_part5_value are found before the key cursor is
      // read. The loop writes part + 1 into each name.
      int[] keyPartCols = new int[5];
      for (int part = 0; part < 5; part++)
        keyPartCols[part] = keyCursor.findColumn(new StringBuffer().append("key_part").append(part + 1).append("_value").toString());
      // Each metric cursor row describes one column of the metric. The row for the requested
      // column supplies the label, type string and stateful flag. Rows for other named columns are
      // treated as key columns and placed by key_order. A row with a blank column name only
      // supplies the numeric metric type code. numKeys and keyColumn end up holding the values of
      // the last row read.
      while ((metricCursor != null) && (metricCursor.next()))
      {
        metricCursor.getString(metricLabelCol);
        metricCursor.getString(metricLabelNlsIdCol);
        String rowColumnLabel = metricCursor.getString(columnLabelCol);
        String rowColumnLabelNlsId = metricCursor.getString(columnLabelNlsIdCol);
        String rowMetricColumn = metricCursor.getString(metricColumnCol);
        keyColumn = metricCursor.getString(keyColumnCol);
        int keyOrder = metricCursor.getInt(keyOrderCol);
        numKeys = metricCursor.getInt(numKeysCol);
        int rowMetricType = metricCursor.getInt(metricTypeCol);
        String rowMetricTypeStr = metricCursor.getString(metricTypeStrCol);
        if ((rowMetricColumn != null) && (rowMetricColumn.trim().length() != 0))
        {
          if (rowMetricColumn.equals(metricColumn))
          {
            columnLabel = rowColumnLabel;
            columnLabelNlsId = rowColumnLabelNlsId;
            metricTypeStr = rowMetricTypeStr;
            stateful = metricCursor.getInt(statefulCol);
          }
          else if (numKeys == 1)
          {
            // With a single key, the key column row with key_order 1 goes in slot 0, and the key
            // value is the one given on the page rather than one read from the key cursor.
            if (keyOrder == 1)
            {
              keyColumns[0] = rowMetricColumn;
              keyLabels[0] = rowColumnLabel;
              keyLabelNlsIds[0] = rowColumnLabelNlsId;
              keyValues[0] = keyValue;
            }
          }
          else if ((numKeys > 1) && (keyOrder > 0))
          {
            keyColumns[(keyOrder - 1)] = rowMetricColumn;
            keyLabels[(keyOrder - 1)] = rowColumnLabel;
            keyLabelNlsIds[(keyOrder - 1)] = rowColumnLabelNlsId;
            // The whole key cursor is drained the first time a multi-key column row is seen, and
            // each row overwrites all five key values, so the last row's parts are kept. Later key
            // column rows find the cursor already at its end and leave the values unchanged.
            while ((keyCursor != null) && (keyCursor.next()))
              for (int part = 0; part < 5; part++)
                keyValues[part] = keyCursor.getString(keyPartCols[part]);
          }
        }
        else
          metricTypeCode = new StringBuffer().append(rowMetricType).append("").toString();
      }
      // One table row is built per key, with a localized label and a value. At the same time
      // keyValueStr joins the values with ";": for the keys "USERS" and "T1" it becomes
      // "USERS;T1". The chart uses keyValueStr to name the extra latest-value point when several
      // keys are compared.
      if (numKeys > 0)
      {
        GenDataObjectList keyRows = new GenDataObjectList(false);
        for (int keyIndex = 0; keyIndex < numKeys; keyIndex++)
        {
          DictionaryData keyRow = new DictionaryData();
          keyLabels[keyIndex] = TargetMetricUtil.getLocalizedLabel(request, targetType, keyLabels[keyIndex], keyLabelNlsIds[keyIndex]);
          if (keyLabels[keyIndex] != null)
            keyRow.put("keyColumnLabel", keyLabels[keyIndex]);
          if (keyValues[keyIndex] != null)
            keyRow.put("keyValue", keyValues[keyIndex]);
          keyRows.addItem(keyRow);
          if (keyIndex != 0)
            keyValueStr = new StringBuffer().append(keyValueStr).append(";").toString();
          keyValueStr = new StringBuffer().append(keyValueStr).append(keyValues[keyIndex]).toString();
        }
        data.put("keyRow", keyRows);
      }
      columnLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, columnLabel, columnLabelNlsId);
      String titleText = columnLabel;
      // With one key, the title is the column label, ": ", the key labels and the key value. With
      // several keys, the localized METRIC_INDEX text takes the place of the value, because the
      // single value from the page would not describe a composite key.
      if (hasKey)
      {
        if (numKeys == 1)
          titleText = new StringBuffer().append(titleText).append(": ").append(keyColumnLabels).append(" ").append(keyValue).toString();
        else if (numKeys > 1)
        {
          String metricIndex = mntrBundle.getString("METRIC_INDEX");
          titleText = new StringBuffer().append(titleText).append(": ").append(keyColumnLabels).append(" ").append(metricIndex).toString();
        }
      }
      data.put("text", titleText);
      data.put("title", AlertUtil.getFormattedPageTitle(request, titleText));
      // For two metrics the first part of metricColKeyValue comes from the database extension
      // bundle instead of the column label. For Snap_Shot_Too_Old, the columns Tablespace and
      // Rollback_Segment map to the keys UNDO_TABLESPACE and ROLLBACK_SEGMENT. For
      // Suspended_Session, Tablespace, Rollback_Segment, Data_Object and Quota map to the keys of
      // the same names in upper case.
      String objectTypeKey = null;
      if ("Snap_Shot_Too_Old".equals(metricName))
      {
        if ("Tablespace".equals(metricColumn))
          objectTypeKey = "UNDO_TABLESPACE";
        else if ("Rollback_Segment".equals(metricColumn))
          objectTypeKey = "ROLLBACK_SEGMENT";
      }
      else if ("Suspended_Session".equals(metricName))
      {
        if ("Tablespace".equals(metricColumn))
          objectTypeKey = "TABLESPACE";
        else if ("Rollback_Segment".equals(metricColumn))
          objectTypeKey = "ROLLBACK_SEGMENT";
        else if ("Data_Object".equals(metricColumn))
          objectTypeKey = "DATA_OBJECT";
        else if ("Quota".equals(metricColumn))
          objectTypeKey = "QUOTA";
      }
      data.put("metricColKeyValue", new StringBuffer().append(objectTypeKey == null ? columnLabel : NLSUtil.getBundle((oracleDatabaseExtMsgClass == null ? (oracleDatabaseExtMsgClass = classForName("oracle.sysman.db.rsc.oracle_database_ExtMsg")) : oracleDatabaseExtMsgClass).getName(), request).getString(objectTypeKey)).append(" ").append(keyValue).toString());
      // A missing type string means the requested column was never found in the metric cursor. In
      // that case the data is returned at once with the METRIC_UNAVAILABLE message. The finally
      // block still closes every cursor and the connection, but the node, history table and links
      // below are not set.
      if ((metricTypeStr == null) || (metricTypeStr.trim().length() <= 0))
      {
        data.put("metricType", "null");
        data.put("metricDetailError", mntrBundle.getString("METRIC_UNAVAILABLE"));
        return data;
      }
      data.put("metricType", metricTypeStr);
      if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append(">>>>>>>METRIC TYPE IS : ").append(metricTypeStr).toString());
      // Numeric metrics get the latest value, the thresholds, the statistics, a chart and compare
      // links. String metrics only get the value history. Both then continue with the alert
      // history.
      if (metricTypeStr.equals("NUMBER"))
      {
        latestValue = statement.getString(7);
        Timestamp collectionTime = statement.getTimestamp(8);
        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("----------->LATEST VALUE = ").append(latestValue).toString());
          m_log.debug(new StringBuffer().append("----------->TIME STAMP = ").append(collectionTime).toString());
        }
        // A blank latest value shows NO_DATA_STR and keeps latest at 0. A value that is not a
        // number makes parseDouble throw, and the outer catch then reports it through the error
        // node.
        if ((latestValue == null) || (latestValue.trim().length() == 0))
          hasLatestValue = false;
        double latest = 0.0D;
        if (hasLatestValue)
        {
          data.put("latestValue", latestValue);
          latest = Double.parseDouble(latestValue);
        }
        else
        {
          data.put("latestValue", mntrBundle.getString("NO_DATA_STR"));
        }
        String warning = statement.getString(9);
        String critical = statement.getString(10);
        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append(">>>>>>WARNING = ").append(warning).toString());
          m_log.debug(new StringBuffer().append(">>>>>>CRITICAL = ").append(critical).toString());
        }
        // A threshold counts as not defined when it is blank or equal to the "±" sign. In that
        // case NOT_DEFINED is shown and the matching has-flag is cleared.
        if ((warning == null) || (warning.trim().length() <= 0) || (warning.equals("\u00b1")))
        {
          hasWarning = false;
          data.put("warning", mntrBundle.getString("NOT_DEFINED"));
        }
        else
        {
          data.put("warning", warning);
        }
        data.put("hasWarningThreshold", new StringBuffer().append(hasWarning).append("").toString());
        if ((critical == null) || (critical.trim().length() <= 0) || (critical.equals("\u00b1")))
        {
          hasCritical = false;
          data.put("critical", mntrBundle.getString("NOT_DEFINED"));
        }
        else
        {
          data.put("critical", critical);
        }
        data.put("hasCriticalThreshold", new StringBuffer().append(hasCritical).append("").toString());
        String occurrences = statement.getString(11);
        if ((occurrences == null) || (occurrences.trim().length() <= 0))
          data.put("occurences", mntrBundle.getString("NO_DATA_STR"));
        else
          data.put("occurences", occurrences);
        statsCursor = statement.getCursor(15);
        // Only the first statistics row is used. Its first three columns are read by position as
        // the average, the low watermark and the high watermark. rowCount becomes 1 here, which
        // later tells the okNode branch that statistics were returned.
        while ((statsCursor != null) && (statsCursor.next()) && (rowCount < 1))
        {
          rowCount++;
          String average = statsCursor.getString(1);
          String lowWatermark = statsCursor.getString(2);
          String highWatermark = statsCursor.getString(3);
          if (m_log.isDebugEnabled())
          {
            m_log.debug(new StringBuffer().append("********CRITICAL: ").append(critical).toString());
            m_log.debug(new StringBuffer().append("********LOW WATERMARK: ").append(lowWatermark).toString());
            m_log.debug(new StringBuffer().append("********HIGH WATERMARK: ").append(highWatermark).toString());
          }
          if ((average == null) || (average.trim().length() <= 0))
          {
            hasAverage = false;
            data.put("average", mntrBundle.getString("NO_DATA_STR"));
          }
          else
          {
            data.put("average", average);
          }
          if ((highWatermark == null) || (highWatermark.trim().length() <= 0))
          {
            hasHighWatermark = false;
            data.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
          }
          else
          {
            // The high watermark shown is never below the latest value. For example, with latest
            // 92 and a stored high of 88, the page shows 92. A high watermark that is not a number
            // throws, and the error node is used.
            double high = Double.parseDouble(highWatermark);
            if ((!hasLatestValue) || (latest <= high))
              data.put("hiWatermark", highWatermark);
            else
              data.put("hiWatermark", latestValue);
          }
          if ((lowWatermark == null) || (lowWatermark.trim().length() <= 0))
          {
            hasLowWatermark = false;
            data.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
          }
          else
          {
            double low = Double.parseDouble(lowWatermark);
            // In the same way the low watermark shown is never above the latest value: with latest
            // 3 and a stored low of 5, the page shows 3. Without a latest value the stored low is
            // shown as it is.
            if ((!hasLatestValue) || (latest >= low))
              data.put("loWatermark", lowWatermark);
            else
              data.put("loWatermark", latestValue);
          }
        }
        // Null values are replaced by empty strings before they go into the chart parameters,
        // because createTimeSeriesChart reads every entry as a String and calls trim or equals on
        // several of them. The collection time is passed as Timestamp.toString(), so the chart
        // code can turn it back with Timestamp.valueOf.
        HashMap chartParams = new HashMap();
        if (pageType == null)
          pageType = "";
        if (targetName == null)
          targetName = "";
        if (targetType == null)
          targetType = "";
        if (latestValue == null)
          latestValue = "";
        if (columnLabel == null)
          columnLabel = "";
        if (metricName != null)
          chartParams.put("metric", metricName);
        else
          chartParams.put("metric", "");
        if (metricColumn != null)
          chartParams.put("metricColumn", metricColumn);
        else
          chartParams.put("metricColumn", "");
        if (keyValue != null)
          chartParams.put("keyValue", keyValue);
        else
          chartParams.put("keyValue", "");
        if (warning != null)
          chartParams.put("warning", warning);
        else
          chartParams.put("warning", "");
        if (critical != null)
          chartParams.put("critical", critical);
        else
          chartParams.put("critical", "");
        if (collectionTime != null)
          chartParams.put("collectionTime", collectionTime.toString());
        else
          chartParams.put("collectionTime", "");
        chartParams.put("target", targetName);
        chartParams.put("type", targetType);
        chartParams.put("pageType", pageType);
        chartParams.put("metricLatestValue", latestValue);
        chartParams.put("keyValueStr", keyValueStr);
        if (compareTargets != null)
          chartParams.put("compareTargets", compareTargets);
        if (compareKeys != null)
          chartParams.put("compareKeys", compareKeys);
        chartParams.put("width", "560");
        chartParams.put("height", "200");
        data.put("metricDetailChart", "metricDetailTimeSeries");
        createTimeSeriesChart(servletContext, request, data, chartParams);
        // The compare-targets link points at the target list page and carries the navigation
        // context and the current metric identity. Compare flags are added only when they are
        // exactly "true", so the list page returns with the same comparison state.
        String targetListPath = BajaUtil.getServletContextPath(bajaContext, "monitoring/targetListForMetricDetails");
        ArrayMap targetListParams = new ArrayMap(15 + navContext.size());
        ContextUtil.setContext(targetListParams, navContext);
        targetListParams.put("pageType", pageType);
        targetListParams.put("target", targetName);
        targetListParams.put("type", targetType);
        targetListParams.put("metric", metricName);
        targetListParams.put("metricColumn", metricColumn);
        targetListParams.put("keyValue", keyValue);
        if ("true".equals(compareTargets))
          targetListParams.put("compareTargets", compareTargets);
        if ("true".equals(compareKeys))
          targetListParams.put("compareKeys", compareKeys);
        compareTargetsUrl = PageUtil.getDestination(targetListPath, targetListParams, null);
        data.put("compareTargetsUrl", compareTargetsUrl);
        // The compare-keys link is built only when a key value is present, because without a key
        // there are no other objects to compare.
        if (hasKey)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("+++++++++++++++Start Compare Key");
          String keyListPath = BajaUtil.getServletContextPath(bajaContext, "monitoring/keyListForMetricDetails");
          ArrayMap keyListParams = new ArrayMap(15 + navContext.size());
          ContextUtil.setContext(keyListParams, navContext);
          keyListParams.put("pageType", pageType);
          keyListParams.put("target", targetName);
          keyListParams.put("type", targetType);
          keyListParams.put("metric", metricName);
          keyListParams.put("metricColumn", metricColumn);
          keyListParams.put("keyValue", keyValue);
          if ("true".equals(compareTargets))
            keyListParams.put("compareTargets", compareTargets);
          if ("true".equals(compareKeys))
            keyListParams.put("compareKeys", compareKeys);
          compareKeysUrl = PageUtil.getDestination(keyListPath, keyListParams, null);
          data.put("compareKeysUrl", compareKeysUrl);
        }
      }
      else if (metricTypeStr.equals("STRING"))
      {
        // Each string history row keeps the raw timestamp under timeStampDate, which the timestamp
        // column comparator sorts on, and a formatted date for display. A null value becomes an
        // empty string. rowCount counts the rows so the okNode branch can tell whether any history
        // came back.
        stringHistoryCursor = statement.getCursor(16);
        while ((stringHistoryCursor != null) && (stringHistoryCursor.next()))
        {
          String stringValue = stringHistoryCursor.getString(1);
          Timestamp collected = stringHistoryCursor.getTimestamp(2);
          if (stringValue == null)
            stringValue = "";
          DictionaryData historyRow = new DictionaryData();
          historyRow.put("timeStampDate", collected);
          historyRow.put("collectionTSString", NLSUtil.getFormattedDate(bajaContext, collected));
          historyRow.put("stringValue", stringValue);
          rowCount++;
          stringHistory.addItem(historyRow);
        }
      }
      // The alert history cursor is read for both metric types. Each row becomes one entry of the
      // alert table, with a severity icon, a time, a user, a message, and a details link when one
      // is needed.
      severityCursor = statement.getCursor(17);
      int severityGuidCol = severityCursor.findColumn("severity_guid");
      int severityCodeCol = severityCursor.findColumn("severity_code");
      int collectionTimestampCol = severityCursor.findColumn("collection_timestamp");
      int userNameCol = severityCursor.findColumn("user_name");
      int messageCol = severityCursor.findColumn("message");
      int messageNlsIdCol = severityCursor.findColumn("message_nlsid");
      int messageParamsCol = severityCursor.findColumn("message_params");
      int annotationCountCol = severityCursor.findColumn("annotation_count");
      int severityRowIndex = 0;
      int detailCount = 0;
      String firstSeverityGuid = null;
      boolean latestShown = false;
      while ((severityCursor != null) && (severityCursor.next()))
      {
        DictionaryData severityRow = new DictionaryData();
        String severityGuid = severityCursor.getString(severityGuidCol);
        // The GUID of the first alert row in cursor order is kept. It becomes the target of the
        // add-comment form, whose post reaches updateComment as the severityGuid parameter.
        if (severityRowIndex == 0)
          firstSeverityGuid = severityGuid;
        int severityCode = severityCursor.getInt(severityCodeCol);
        String severityIcon = MetricUtil.getSeverityIconDest(request, severityCode);
        Timestamp collected = severityCursor.getTimestamp(collectionTimestampCol);
        String userName = severityCursor.getString(userNameCol);
        if (userName == null)
          userName = "";
        String rawMessage = severityCursor.getString(messageCol);
        String messageNlsId = severityCursor.getString(messageNlsIdCol);
        String messageParams = severityCursor.getString(messageParamsCol);
        String message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, rawMessage, messageNlsId, messageParams);
        boolean truncated = false;
        // The first row that has a severity icon fills latestTriggered and the page-level message,
        // and its message is kept in full. On all other rows, a null message becomes an empty
        // string.
        if ((!latestShown) && (severityIcon != null))
        {
          data.put("latestTriggered", NLSUtil.getFormattedDate(bajaContext, collected));
          data.put("message", message);
          latestShown = true;
        }
        else if (message == null)
        {
          message = "";
        }
        else if (message.length() > 90)
        {
          truncated = true;
          message = new StringBuffer().append(message.substring(0, 90)).append("...").toString();
        }
        severityRow.put("severityCode", new StringBuffer().append(severityCode).append("").toString());
        if (severityIcon != null)
        {
          severityRow.put("severity", severityIcon);
          severityRow.put("severityDesc", MetricUtil.getSeverityLabel(request, severityCode));
        }
        severityRow.put("timeStampDate", collected);
        severityRow.put("timestamp", NLSUtil.getFormattedDate(bajaContext, collected));
        severityRow.put("userName", userName);
        severityRow.put("message", message);
        int annotationCount = severityCursor.getInt(annotationCountCol);
        // A row links to the alertDetails page when it has annotations or its message was cut. The
        // link page copies the current page properties and adds pageName and severityGuid. Only
        // rows with annotations get the eyeglasses icon and count toward showDetails; a cut
        // message only links its text.
        if ((annotationCount > 0) || (truncated))
        {
          Page detailsPage = new Page("monitoring/alertDetails", page.getProperties());
          detailsPage.setProperty("pageName", page.getName());
          detailsPage.setProperty("severityGuid", severityGuid);
          String detailsUrl = new StringBuffer().append(consolePath).append(URLUtil.getUixURL(bajaContext, detailsPage)).toString();
          if (annotationCount > 0)
          {
            severityRow.put("imageSource", new StringBuffer().append(contextPath).append("images/eyeglasses.gif").toString());
            severityRow.put("image", "");
            severityRow.put("detailDest", detailsUrl);
            severityRow.put("showIcon", "true");
            detailCount++;
          }
          if (truncated)
            severityRow.put("messageDest", detailsUrl);
        }
        severityRowIndex++;
        severityHistory.addItem(severityRow);
      }
      if (firstSeverityGuid != null)
      {
        data.put("showCommentInput", "true");
        data.put("severityGuid", firstSeverityGuid);
      }
      if (detailCount > 0)
        data.put("showDetails", "true");
      // actionMessage and advisoryId are overwritten on every action row, so they end up holding
      // the last row's values. Only rows whose severity is neither 10 nor 15 set hasAction and
      // currentSeverity and have their message localized.
      actionCursor = statement.getCursor(18);
      int actionSeverityCol = actionCursor.findColumn("severity_code");
      int actionMessageCol = actionCursor.findColumn("action_message");
      int actionNlsIdCol = actionCursor.findColumn("action_nlsid");
      int actionParamsCol = actionCursor.findColumn("action_message_params");
      int advisoryIdCol = actionCursor.findColumn("advisory_id");
      while ((actionCursor != null) && (actionCursor.next()))
      {
        int actionSeverity = actionCursor.getInt(actionSeverityCol);
        actionMessage = actionCursor.getString(actionMessageCol);
        String actionNlsId = actionCursor.getString(actionNlsIdCol);
        String actionParams = actionCursor.getString(actionParamsCol);
        advisoryId = actionCursor.getString(advisoryIdCol);
        if ((actionSeverity != 10) && (actionSeverity != 15))
        {
          currentSeverity = actionSeverity;
          hasAction = true;
          actionMessage = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, actionMessage, actionNlsId, actionParams);
        }
      }
      // The refresh choices are set up before the version query, so they are present even when
      // that query fails.
      setRefreshChoices(page, data, metricTypeCode, request);
      String dbVersionStr = null;
      // Reads the DBVersion target property for the same target name and type. The result only
      // chooses which shrink advisor link the problemTbsp actions use.
      versionStatement = (OraclePreparedStatement)connection.prepareStatement("SELECT p.property_value FROM mgmt_targets t, mgmt_target_properties p WHERE t.target_name=? AND t.target_type=?  AND p.target_guid=t.target_guid AND p.property_name='DBVersion'");
      versionStatement.setString(1, targetName);
      versionStatement.setString(2, targetType);
      versionResult = versionStatement.executeQuery();
      if (versionResult.next())
        dbVersionStr = versionResult.getString(1);
      if (dbVersionStr != null)
      {
        // keep only the major version and the first digit after the dot
        int dotIndex = dbVersionStr.indexOf('.');
        if ((dotIndex != -1) && (dotIndex + 2 < dbVersionStr.length()))
          dbVersionStr = dbVersionStr.substring(0, dotIndex + 2);
        try
        {
          dbVersion = new Double(dbVersionStr).doubleValue();
        }
        catch (Exception versionError)
        {
          if (m_log.isEnabledFor(Priority.ERROR))
            m_log.error(new StringBuffer().append("Invalid DB Version: ").append(dbVersionStr).toString());
        }
      }
    }
    catch (Exception e)
    {
      // Any failure in the database work is kept in error rather than thrown. The page then
      // renders the error node with the exception text instead of failing.
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error(e.getMessage(), e);
      error = e;
    }
    finally
    {
      // All six cursors, the version query and the connection are closed here, whether the method
      // returns early, finishes normally or fails.
      JDBCUtil.close(metricCursor);
      JDBCUtil.close(keyCursor);
      JDBCUtil.close(statsCursor);
      JDBCUtil.close(stringHistoryCursor);
      JDBCUtil.close(severityCursor);
      JDBCUtil.close(actionCursor);
      JDBCUtil.close(versionStatement, versionResult);
      JDBCUtil.close(connection, statement);
    }
    // The error node still gets a title. It uses the column name when no label was found and the
    // key column name when no key labels were found, so something readable appears.
    if (error != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append("Exception occurred for getMetricDetails : ").append(error.toString()).toString());
      data.put("node", "errNode");
      data.put("errMsg", error.toString());
      data.put("metricType", "null");
      data.put("metricDetailError", error.toString());
      String errorText = columnLabel.trim().length() == 0 ? metricColumn : columnLabel;
      if (hasKey)
      {
        if (numKeys == 1)
          errorText = new StringBuffer().append(errorText).append(": ").append(keyColumnLabels.trim().length() == 0 ? keyColumn : keyColumnLabels).append(" ").append(keyValue).toString();
        else if (numKeys > 1)
        {
          String metricIndex = mntrBundle.getString("METRIC_INDEX");
          errorText = new StringBuffer().append(errorText).append(": ").append(keyColumnLabels.trim().length() == 0 ? keyColumn : keyColumnLabels).append(" ").append(metricIndex).toString();
        }
      }
      data.put("text", errorText);
      data.put("title", AlertUtil.getFormattedPageTitle(request, errorText));
    }
    else
    {
      // On success the no-data message follows pageType: byDay uses the 24-hour text, byWeek the
      // 7-day text and byMonth the 31-day text.
      data.put("node", "okNode");
      String noDataMessage;
      if (pageType.equals("byDay"))
        noDataMessage = mntrBundle.getString("NO_DATA_24_HOUR");
      else if (pageType.equals("byWeek"))
        noDataMessage = mntrBundle.getString("NO_DATA_7_DAYS");
      else if (pageType.equals("byMonth"))
        noDataMessage = mntrBundle.getString("NO_DATA_31_DAYS");
      else
        noDataMessage = "Unknown page type";
      if (metricTypeStr.equals("NUMBER"))
      {
        data.put("dataAvailable", "true");
        // No statistics row but a latest value: the latest value stands in for the average and
        // both watermarks. With neither, the numeric section reports no data.
        if (rowCount == 0)
        {
          if (hasLatestValue)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("\n\n\n\n\n\n>>>>> Latest value not NULL");
            data.put("average", latestValue);
            data.put("hiWatermark", latestValue);
            data.put("loWatermark", latestValue);
          }
          else
          {
            if (m_log.isDebugEnabled())
              m_log.debug("\n\n\n\n\n\n>>>>> Latest value NULL");
            data.put("dataAvailable", "false");
            data.put("metricDetailError", noDataMessage);
          }
        }
        else if ((!hasLatestValue) && (!hasAverage) && (!hasLowWatermark) && (!hasHighWatermark) && (!hasWarning) && (!hasCritical))
        {
          data.put("dataAvailable", "false");
          data.put("metricDetailError", noDataMessage);
        }
      }
      else if (metricTypeStr.equals("STRING"))
      {
        if (rowCount == 0)
        {
          data.put("dataAvailable", "false");
          data.put("metricDetailError", noDataMessage);
        }
        else
        {
          data.put("dataAvailable", "true");
          // Column 0 sorts on the raw collection timestamp and column 1 on the string value, so
          // sort indexes stored by doSort refer to these positions.
          ColumnInfo[] stringColumns = new ColumnInfo[2];
          stringColumns[0] = new ColumnInfo(mntrBundle.getString("COLLECTION_TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
          stringColumns[1] = new ColumnInfo(mntrBundle.getString("VALUE"), new NamedStringComparator("stringValue"), true);
          stringHistory.setColumnInfo(stringColumns);
          String sortValue = null;
          String sortState = null;
          if (cachedData != null)
          {
            // Sort choices are read from the session cache under the string table's source name. A
            // sort value that is not a number falls back to column 0.
            sortValue = (String)cachedData.selectValue(renderingContext, "string_metric_value_history_tablevalue");
            sortState = (String)cachedData.selectValue(renderingContext, "string_metric_value_history_tablestate");
          }
          if (sortValue != null)
          {
            int sortColumn;
            try
            {
              sortColumn = Integer.parseInt(sortValue);
            }
            catch (NumberFormatException e)
            {
              sortColumn = 0;
            }
            // A non-empty state passes !ascending as the flag, so any state other than "ascending"
            // passes true. An empty state uses the one-argument sort.
            if ((sortState != null) && (sortState.trim().length() > 0))
            {
              boolean ascending = sortState.equals("ascending");
              stringHistory.sort(sortColumn, !ascending);
            }
            else
            {
              stringHistory.sort(sortColumn);
            }
          }
          else
          {
            // Without a stored choice, the string history is sorted on the timestamp column with
            // the flag false, the same call that an "ascending" state would make.
            stringHistory.sort(0, false);
          }
          data.put("stringMetricColumn", stringHistory.getColumnData());
          data.put("stringMetricRow", stringHistory);
        }
      }
      if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append("OBJECT CACHE: in getDetails(), list max = ").append(severityHistory.getMax()).append(", blocksize = ").append(severityHistory.getBlockSize()).append(", start = ").append(severityHistory.getStart()).toString());
      // The alert table's sort and navigation choices come from the cache under
      // "metric_severity_history_table" plus "value", "state" and "tablenavvalue". These keys are
      // written by doSort and doGoto.
      String sortValue = null;
      String sortState = null;
      String navValue = null;
      if (cachedData != null)
      {
        sortValue = (String)cachedData.selectValue(renderingContext, "metric_severity_history_tablevalue");
        sortState = (String)cachedData.selectValue(renderingContext, "metric_severity_history_tablestate");
        navValue = (String)cachedData.selectValue(renderingContext, "metric_severity_history_tabletablenavvalue");
      }
      // A navigation value of "all" shows every row. A number n greater than 0 starts the page at
      // row n - 1 in piecemeal mode, so "11" gives start 10. Null or text that is not a number
      // makes parseInt throw NumberFormatException, and the start stays at 0.
      int startRow = 0;
      boolean showAll = false;
      if ((navValue != null) && (navValue.equals("all")))
      {
        showAll = true;
      }
      else
      {
        try
        {
          startRow = Integer.parseInt(navValue);
        }
        catch (NumberFormatException e)
        {
          startRow = 0;
        }
      }
      if (startRow > 0)
      {
        severityHistory.setStart(startRow - 1);
        severityHistory.setPieceMeal(true);
      }
      else if (showAll)
      {
        severityHistory.setShowAll(true);
      }
      // These values drive the table navigation bar. The minimum is 1, the maximum is the list
      // size, and the current value is start + 1, which turns the 0-based start back into the
      // 1-based number that doGoto stores.
      data.put("blockSize", new StringBuffer().append("").append(severityHistory.getBlockSize()).toString());
      data.put("minValue", "1");
      data.put("maxValue", new StringBuffer().append("").append(severityHistory.getMax()).toString());
      data.put("value", new StringBuffer().append("").append(severityHistory.getStart() + 1).toString());
      data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)));
      // The alert table has five sortable columns: severity, timestamp, user, message and details.
      // A sort value that is not a number falls back to column 1 (timestamp), which is also the
      // default column used with the flag false.
      ColumnInfo[] severityColumns = new ColumnInfo[5];
      severityColumns[0] = new ColumnInfo(mntrBundle.getString("SEVERITY"), new SeverityComparator(), true);
      severityColumns[1] = new ColumnInfo(mntrBundle.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
      severityColumns[2] = new ColumnInfo(mntrBundle.getString("USERNAME"), new NamedStringComparator("userName"), true);
      severityColumns[3] = new ColumnInfo(mntrBundle.getString("MESSAGE"), new NamedStringComparator("message"), true);
      severityColumns[4] = new ColumnInfo(mntrBundle.getString("DETAILS"), new NamedStringComparator("image"), true);
      severityHistory.setColumnInfo(severityColumns);
      if (sortValue != null)
      {
        int sortColumn;
        try
        {
          sortColumn = Integer.parseInt(sortValue);
        }
        catch (NumberFormatException e)
        {
          sortColumn = 1;
        }
        if ((sortState != null) && (sortState.trim().length() > 0))
        {
          boolean ascending = sortState.equals("ascending");
          severityHistory.sort(sortColumn, !ascending);
        }
        else
        {
          severityHistory.sort(sortColumn);
        }
      }
      else
      {
        severityHistory.sort(1, false);
      }
      data.put("column", severityHistory.getColumnData());
      data.put("row", severityHistory);
      // If no cache entry exists yet, an empty one is registered, so later sort and navigation
      // events find an entry for this page.
      if (cachedData == null)
        cacheManager.setCachedObject(session, cacheName, new DictionaryData(), 600000L);
      if (m_log.isDebugEnabled())
        m_log.debug("End database access for violation data ...\n");
      // The related link parameters carry the navigation context and the metric identity. pageType
      // is passed twice, once as timePeriod and once as pageType, and the key value is added only
      // when it is not blank.
      HashMap linkParams = new HashMap(8 + navContext.size());
      ContextUtil.setContext(linkParams, navContext);
      linkParams.put("target", targetName);
      linkParams.put("type", targetType);
      linkParams.put("metric", metricName);
      linkParams.put("metricColumn", metricColumn);
      linkParams.put("timePeriod", pageType);
      linkParams.put("pageType", pageType);
      if ((keyValue != null) && (keyValue.trim().length() > 0))
        linkParams.put("keyValue", keyValue);
      Link[] relatedLinks = IntegrationManager.getRelatedLinks(servletContext, request, "METRIC_DETAILS", linkParams);
      ArrayList linkList = new ArrayList();
      if (relatedLinks != null)
        linkList.addAll(Arrays.asList(relatedLinks));
      // The compare-targets link is added only for numeric metrics, and the compare-objects link
      // only when a key is present as well. These are the same cases in which their URLs were
      // built above.
      if (metricTypeStr.equals("NUMBER"))
      {
        Link compareTargetsLink = new Link();
        compareTargetsLink.setName("Compare Targets");
        compareTargetsLink.setText(mntrBundle.getString("COMPARE_TARGETS"));
        compareTargetsLink.setDestination(compareTargetsUrl);
        linkList.add(compareTargetsLink);
        if (hasKey)
        {
          Link compareObjectsLink = new Link();
          String keyLabel = keyColumnLabels.trim().length() == 0 ? keyColumn : keyColumnLabels;
          if (m_log.isDebugEnabled())
            m_log.debug(new StringBuffer().append("RELATED LINKS keyLabel = ").append(keyLabel).toString());
          // The compare-objects text fills the COMPARE_OBJECTS pattern with the key labels, or
          // with the key column name when no labels were found.
          String compareObjectsLabel = MessageFormat.format(mntrBundle.getString("COMPARE_OBJECTS"), new Object[] { keyLabel });
          if (m_log.isDebugEnabled())
            m_log.debug(new StringBuffer().append("RELATED LINKS compareObjectsLabel = ").append(compareObjectsLabel).toString());
          compareObjectsLink.setName("Compare Objects");
          compareObjectsLink.setText(compareObjectsLabel);
          compareObjectsLink.setDestination(compareKeysUrl);
          linkList.add(compareObjectsLink);
        }
      }
      int linkCount = linkList.size();
      if (linkCount > 0)
      {
        Link[] links = new Link[linkCount];
        linkList.toArray(links);
        IntegrationManager.sortRelatedLinks(servletContext, request, links);
        GenDataObjectList linkRows = new GenDataObjectList(false);
        DictionaryData linkRow = null;
        // three links per row
        for (int linkIndex = 0; linkIndex < linkCount; linkIndex++)
        {
          // Links are sorted and then laid out three to a row, under keys text0 to text2 and
          // destination0 to destination2. With seven links, indexes 0–2 fill row one, 3–5 row two
          // and 6 row three. A row is added to the list when it is started, and its next two links
          // are put into it afterwards.
          int linkColumn = linkIndex % 3;
          if (linkColumn == 0)
            linkRow = new DictionaryData();
          linkRow.put(new StringBuffer().append("text").append(linkColumn).toString(), links[linkIndex].getText());
          String destination = links[linkIndex].getDestination();
          if (destination != null)
            linkRow.put(new StringBuffer().append("destination").append(linkColumn).toString(), destination);
          if (linkColumn == 0)
            linkRows.addItem(linkRow);
        }
        data.put("relatedLinks", linkRows);
        data.put("showRelatedLinks", "true");
      }
      else
      {
        data.put("showRelatedLinks", "false");
      }
      if (hasAction)
      {
        // The clear-alert control appears only when the repository reported the column as not
        // stateful (0) and the alert as clearable (1).
        if ((stateful == 0) && (clearable == 1))
          data.put("showClearAlert", "true");
        boolean hasActionMessage = false;
        if ((actionMessage != null) && (actionMessage.trim().length() > 0))
        {
          hasActionMessage = true;
          data.put("showActionMessage", "true");
          data.put("actionMessage", actionMessage);
          // For problemTbsp, three actions are offered on the tablespace named by the key value:
          // edit it, reorganize it, and run the shrink advisor.
          if ("problemTbsp".equals(metricName))
          {
            HashMap searchParams = new HashMap();
            searchParams.put("target", targetName);
            searchParams.put("type", targetType);
            searchParams.put("event", "redisplay");
            HashMap editParams = new HashMap();
            editParams.put("event", "edit");
            editParams.put("otype", "TABLESPACE");
            editParams.put("oname", keyValue);
            // Cancelling the edit page returns to the database objects search for this target,
            // with a redisplay event.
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
            // The reorganize and shrink pages cancel back to the problemTbsp detail page for
            // column pctUsed, view byDay, and the same key value, built through the integration
            // manager.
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
            shrinkParams.put("cancelURL", detailUrl);
            shrinkParams.put("target", targetName);
            shrinkParams.put("type", targetType);
            // Databases at version 10.2 or later get the all-recommendations page of the shrink
            // advisor. Older or unknown versions, where dbVersion is 0, launch the segment advisor
            // scoped to this tablespace.
            if (dbVersion >= 10.2D)
            {
              shrinkParams.put("event", "doLoad");
              data.put("actionLabel3", shrinkAdvBundle.getString("ALL_RECOMMENDATIONS_HDR"));
              data.put("actionDest3", URLUtil.getURL("/console/database/shrinkAdv/shrinkAdv", null, shrinkParams));
              data.put("showactionLabel3", "true");
            }
            else
            {
              shrinkParams.put("event", "go");
              shrinkParams.put("otype", "TABLESPACE");
              shrinkParams.put("oname", keyValue);
              shrinkParams.put("pageName", "/database/shrinkAdv/scopeLaunchDirect");
              data.put("actionLabel3", shrinkAdvBundle.getString("SEGMENT_ADVISOR"));
              data.put("actionDest3", URLUtil.getURL("/console/database/shrinkAdv/shrinkAdv", null, shrinkParams));
              data.put("showactionLabel3", "true");
            }
          }
          else if ("Suspended_Session".equals(metricName))
          {
            // For Suspended_Session, the single action opens the top sessions page of the target.
            HashMap sessionParams = new HashMap();
            sessionParams.put("event", "doLoad");
            sessionParams.put("target", targetName);
            sessionParams.put("type", targetType);
            ResourceBundle dbBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
            data.put("showactionLabel1", "true");
            data.put("actionLabel1", dbBundle.getString("database/instance/topSessions"));
            data.put("actionDest1", URLUtil.getURL("/console/database/instance/topSessions", null, sessionParams));
          }
          else if (("Recovery_Area".equals(metricName)) && ("Free_Space".equals(metricColumn)))
          {
            // For Recovery_Area with column Free_Space, four actions are offered: recovery
            // settings, retention policy, backup, and backup maintenance (started with event
            // "start").
            HashMap recoveryParams = new HashMap();
            recoveryParams.put("target", targetName);
            recoveryParams.put("type", targetType);
            ResourceBundle dbBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
            data.put("showactionLabel1", "true");
            data.put("actionLabel1", dbBundle.getString("RECOVERY_SETTINGS"));
            data.put("actionDest1", URLUtil.getURL("/console/database/instance/recovery", null, recoveryParams));
            HashMap configParams = new HashMap();
            configParams.put("target", targetName);
            configParams.put("type", targetType);
            ResourceBundle configBundle = NLSUtil.getBundle((configMsgClass == null ? (configMsgClass = classForName("oracle.sysman.db.rsc.rec.ConfigMsg")) : configMsgClass).getName(), request);
            data.put("showactionLabel2", "true");
            data.put("actionLabel2", configBundle.getString("RETENTION_POLICY"));
            data.put("actionDest2", URLUtil.getURL("/console/database/rec/config", null, configParams));
            HashMap backupParams = new HashMap();
            backupParams.put("target", targetName);
            backupParams.put("type", targetType);
            ResourceBundle backupBundle = NLSUtil.getBundle((backupMsgClass == null ? (backupMsgClass = classForName("oracle.sysman.db.rsc.rec.BackupMsg")) : backupMsgClass).getName(), request);
            data.put("showactionLabel3", "true");
            data.put("actionLabel3", backupBundle.getString("BACKUP"));
            data.put("actionDest3", URLUtil.getURL("/console/database/rec/backup", null, backupParams));
            HashMap maintenanceParams = new HashMap();
            maintenanceParams.put("event", "start");
            maintenanceParams.put("target", targetName);
            maintenanceParams.put("type", targetType);
            ResourceBundle maintenanceBundle = NLSUtil.getBundle((maintenanceMsgClass == null ? (maintenanceMsgClass = classForName("oracle.sysman.db.rsc.rec.MaintenanceMsg")) : maintenanceMsgClass).getName(), request);
            data.put("showactionLabel4", "true");
            data.put("actionLabel4", maintenanceBundle.getString("BACKUP_MGT"));
            data.put("actionDest4", URLUtil.getURL("/console/database/rec/mnt", null, maintenanceParams));
          }
        }
        boolean hasAdvisory = false;
        // Adding advisoryID here changes linkParams after the related links were already fetched,
        // so those links are not affected. An advisory is shown only when the integration manager
        // returns a URL for it, and its label reads "additional advice" when an action message is
        // also shown.
        if (advisoryId != null)
        {
          linkParams.put("advisoryID", advisoryId);
          String advisoryUrl = IntegrationManager.getPageURL(servletContext, request, "ADVISORY", linkParams);
          if (advisoryUrl != null)
          {
            hasAdvisory = true;
            data.put("showAdvisory", "true");
            data.put("advisory", advisoryUrl);
            if (hasActionMessage)
              data.put("advisoryLabel", mntrBundle.getString("ADDITIONAL_ADVICE"));
            else
              data.put("advisoryLabel", mntrBundle.getString("ADVICE"));
          }
        }
        // The recommendation block shows the icon and label of currentSeverity. That value comes
        // from the last action row whose severity was neither 10 nor 15.
        if ((hasActionMessage) || (hasAdvisory))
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
   * Clears the severity of the metric column and key named by the page properties through
   * emd_mntr.clear_metric_severity. The localized ALERT_MANUALLY_CLEARED text is passed as the
   * last argument. The work is committed on success and rolled back on failure, and either way the
   * page is loaded again through doLoad, so a failure shows only in the log.
   */
  public static EventResult clearSevrity(BajaContext bajaContext, Page page, PageEvent event)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    // The clear message is taken from the requesting user's locale.
    String clearMessage = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request).getString("ALERT_MANUALLY_CLEARED");
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    OracleConnection connection = null;
    OracleCallableStatement statement = null;
    try
    {
      connection = connectionService.getConnection(request);
      statement = (OracleCallableStatement)connection.prepareCall("begin emd_mntr.clear_metric_severity(?,?,?,?,?,?,?); end;");
      statement.clearParameters();
      statement.setString(1, targetName);
      statement.setString(2, targetType);
      statement.setString(3, metricName);
      statement.setString(4, metricColumn);
      statement.setString(5, keyValue);
      statement.setString(6, null);
      statement.setString(7, clearMessage);
      statement.execute();
      connection.commit();
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      try
      {
        connection.rollback();
      }
      catch (SQLException rollbackError)
      {
      }
    }
    finally
    {
      JDBCUtil.close(connection, statement);
    }
    return doLoad(bajaContext, page, null);
  }

  /**
   * Handles the add-comment post. A blank comment sets showEmptyCommentError, and a comment longer
   * than 4000 characters after trimming sets showLongCommentError; both then reload through
   * doLoad. A failed save also reloads, with the error attribute that saveComment set. A
   * successful save redirects to the page instead.
   */
  public static EventResult updateComment(BajaContext bajaContext, Page page, PageEvent event)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    String comment = event.getParameter("commentInput");
    String severityGuid = event.getParameter("severityGuid");
    if ((comment != null) && (comment.trim().length() != 0))
    {
      // The 4000-character limit applies to the trimmed text, while saveComment stores the comment
      // exactly as entered.
      if (comment.trim().length() <= 4000)
      {
        if (saveComment(servletContext, request, severityGuid, comment))
        {
          CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
          // The cached data of the alertDetails page for this GUID is reset so that the new
          // annotation shows there the next time that page is read.
          cacheManager.resetCachedObject(session, new StringBuffer().append("monitoring/alertDetails").append(severityGuid).toString());
          // The success flag goes into the session cache, not a request attribute, because the
          // redirect below starts a new request. The key is the page's cache name followed by
          // "showSaveCommentSuccessful", which is the same key getAddCommentData builds.
          String successKey = new StringBuffer().append(getCacheName(page, page.getName())).append("showSaveCommentSuccessful").toString();
          HashMap successFlag = new HashMap();
          successFlag.put("showSaveCommentSuccessful", "true");
          cacheManager.setCachedObject(session, successKey, successFlag);
        }
        else
          return doLoad(bajaContext, page, null);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String metricName = page.getProperty("metric");
        String metricColumn = page.getProperty("metricColumn");
        String keyValue = page.getProperty("keyValue");
        String pageType = page.getProperty("pageType");
        String pagePath = BajaUtil.getServletContextPath(bajaContext, page.getName());
        Map navContext = ContextUtil.getContext(page);
        // The redirect carries the metric identity and pageType so the page loads the same view
        // again. The key value is added only when it is not blank, matching how the page treats an
        // empty key.
        ArrayMap redirectParams = new ArrayMap(15 + navContext.size());
        redirectParams.put("target", targetName);
        redirectParams.put("type", targetType);
        redirectParams.put("metric", metricName);
        redirectParams.put("metricColumn", metricColumn);
        if ((keyValue != null) && (keyValue.trim().length() > 0))
          redirectParams.put("keyValue", keyValue);
        redirectParams.put("pageType", pageType);
        String destination = PageUtil.getDestination(pagePath, redirectParams, null);
        // Redirecting after a successful save means that reloading the page in the browser
        // requests the detail page again rather than posting the comment a second time.
        return new EventResult(RedirectUtils.getRedirectPage(destination));
      }
      request.setAttribute("showLongCommentError", Boolean.TRUE);
    }
    else
    {
      request.setAttribute("showEmptyCommentError", Boolean.TRUE);
    }
    return doLoad(bajaContext, page, null);
  }

  /**
   * Adds an annotation to the alert with the given GUID through
   * emd_schema.add_severity_annotation, and commits. Returns true on success. On any exception it
   * logs, sets showSaveCommentError on the request, rolls back and returns false. The finally
   * block closes the statement and connection on both paths.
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
      // The GUID arrives as hex text and is converted with HEXTORAW. The author is the current EM
      // user in upper case, and the time is the database's SYSDATE, so neither is taken from the
      // client.
      statement = (OracleCallableStatement)connection.prepareCall("begin emd_schema.add_severity_annotation(HEXTORAW(?),?,UPPER(mgmt_user.get_current_em_user() ),SYSDATE,NULL); end;");
      statement.clearParameters();
      statement.setString(1, severityGuid);
      statement.setString(2, comment);
      statement.execute();
      connection.commit();
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error(e.getMessage(), e);
        m_log.error(new StringBuffer().append("Error saving data into the repository: ").append(e.getMessage()).toString());
      }
      request.setAttribute("showSaveCommentError", Boolean.TRUE);
      try
      {
        connection.rollback();
        return false;
      }
      catch (SQLException rollbackError)
      {
        return false;
      }
    }
    finally
    {
      JDBCUtil.close(connection, statement);
    }
    return saved;
  }

  /**
   * Data provider for the comment area. It turns the error attributes set by updateComment or
   * saveComment into inline error data, and it shows the success message from either a request
   * attribute or the session flag left by updateComment before its redirect.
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
    String successKey = new StringBuffer().append(getCacheName(page, page.getName())).append("showSaveCommentSuccessful").toString();
    HashMap successFlag = (HashMap)cacheManager.getCachedObject(session, successKey);
    // Any of the three error flags triggers getAddCommentErrorData, which decides which of the
    // three messages apply.
    if (((emptyCommentError != null) && (emptyCommentError.booleanValue())) || ((longCommentError != null) && (longCommentError.booleanValue())) || ((saveCommentError != null) && (saveCommentError.booleanValue())))
      getAddCommentErrorData(request, data);
    if ((saveCommentSuccessful != null) && (saveCommentSuccessful.booleanValue()))
      data.put("showSaveCommentSuccessful", "true");
    else if (successFlag != null)
    {
      data.put("showSaveCommentSuccessful", "true");
      // The cached success flag is reset as soon as it is read, so the success message appears on
      // one render only and not on later reloads.
      cacheManager.resetCachedObject(session, successKey);
    }
    return data;
  }

  /**
   * Builds the refresh and time period choices for the view selector, each with a name, a value
   * and a selected flag. When the type is "composite" or the type code is "5", only the last day,
   * week and month options appear; otherwise four real-time refresh options come first.
   * getDetailData normalizes pageType before calling this, so one of the three history options is
   * the one marked as selected.
   */
  static void setRefreshChoices(Page page, DictionaryData data, String metricTypeCode, HttpServletRequest request)
  {
    String targetType = page.getProperty("type");
    String pageType = page.getProperty("pageType");
    GenDataObjectList options = new GenDataObjectList(false);
    ResourceBundle bundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
    DictionaryData option;
    if ((!targetType.equals("composite")) && (!metricTypeCode.equals("5")))
    {
      option = new DictionaryData();
      option.put("name", bundle.getString("VIEWDATA_REALTIME_MANUAL"));
      option.put("value", "refreshManual");
      if ("refreshManual".equals(pageType))
        option.put("selected", "true");
      else
        option.put("selected", "false");
      options.addItem(option);
      option = new DictionaryData();
      option.put("name", bundle.getString("VIEWDATA_REALTIME_30SEC"));
      option.put("value", "refresh30secs");
      if ("refresh30secs".equals(pageType))
        option.put("selected", "true");
      else
        option.put("selected", "false");
      options.addItem(option);
      option = new DictionaryData();
      option.put("name", bundle.getString("VIEWDATA_REALTIME_1MIN"));
      option.put("value", "refresh1min");
      if ("refresh1min".equals(pageType))
        option.put("selected", "true");
      else
        option.put("selected", "false");
      options.addItem(option);
      option = new DictionaryData();
      option.put("name", bundle.getString("VIEWDATA_REALTIME_5MIN"));
      option.put("value", "refresh5mins");
      if ("refresh5mins".equals(pageType))
        option.put("selected", "true");
      else
        option.put("selected", "false");
      options.addItem(option);
    }
    option = new DictionaryData();
    option.put("name", bundle.getString("LAST_DAY"));
    option.put("value", "byDay");
    if ("byDay".equals(pageType))
      option.put("selected", "true");
    else
      option.put("selected", "false");
    options.addItem(option);
    option = new DictionaryData();
    option.put("name", bundle.getString("LAST_WEEK"));
    option.put("value", "byWeek");
    if ("byWeek".equals(pageType))
      option.put("selected", "true");
    else
      option.put("selected", "false");
    options.addItem(option);
    option = new DictionaryData();
    option.put("name", bundle.getString("LAST_MONTH"));
    option.put("value", "byMonth");
    if ("byMonth".equals(pageType))
      option.put("selected", "true");
    else
      option.put("selected", "false");
    options.addItem(option);
    data.put("refOption", options);
  }

  /**
   * errorAttributes[i] and errors[i] are parallel arrays: each request attribute selects the error
   * entry at the same index. The two arrays must keep the same order and length.
   */
  private static void getAddCommentErrorData(HttpServletRequest request, DictionaryData data)
  {
    ResourceBundle bundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    String[] errorAttributes = new String[3];
    errorAttributes[0] = "showEmptyCommentError";
    errorAttributes[1] = "showLongCommentError";
    errorAttributes[2] = "showSaveCommentError";
    ErrorData[] errors = new ErrorData[3];
    errors[0] = new ErrorData(false, bundle.getString("ENTER_NEW_COMMENT"), bundle.getString("COMMENT_IS_EMPTY"), "addCommentAnchor", "addcomment", "addCommentInlineMsg", bundle.getString("ENTER_NONEMPTY_COMMENT"), "addCommentMsgType");
    errors[1] = new ErrorData(false, bundle.getString("ENTER_NEW_COMMENT"), bundle.getString("COMMENT_TOO_LONG"), "addCommentAnchor", "addcomment", "addCommentInlineMsg", bundle.getString("ENTER_VALID_COMMENT"), "addCommentMsgType");
    errors[2] = new ErrorData(false, bundle.getString("ENTER_NEW_COMMENT"), bundle.getString("SAVE_COMMENT_ERROR"), "addCommentAnchor", "addcomment", "addCommentInlineMsg", bundle.getString("TRY_AGAIN"), "addCommentMsgType");
    ErrorUtil.getErrorData(data, request, errorAttributes, errors, "errorData", "errorOccurred");
  }

  /**
   * Builds the cache name from the page's target, type, metric, metricColumn and keyValue
   * properties. Pages showing the same metric column and key therefore share one entry per
   * session.
   */
  static String getCacheName(Page page, String pageName)
  {
    return getCacheName(pageName, page.getProperty("target"), page.getProperty("type"), page.getProperty("metric"), page.getProperty("metricColumn"), page.getProperty("keyValue"));
  }

  /**
   * Joins the identity values after "Metrics" with "$name=" separators. Target "db1", type "host",
   * metric "Load", column "cpuUtil" and no key give
   * "Metrics$target=db1$type=host$metric=Load$metricColumn=cpuUtil". A blank key value adds no
   * segment, so it gives the same name as no key at all.
   */
  static String getCacheName(String pageName, String targetName, String targetType, String metricName, String metricColumn, String keyValue)
  {
    StringBuffer cacheName = new StringBuffer();
    cacheName.append("Metrics");
    cacheName.append(new StringBuffer().append("$target=").append(targetName).toString());
    cacheName.append(new StringBuffer().append("$type=").append(targetType).toString());
    cacheName.append(new StringBuffer().append("$metric=").append(metricName).toString());
    cacheName.append(new StringBuffer().append("$metricColumn=").append(metricColumn).toString());
    if ((keyValue != null) && (keyValue.trim().length() > 0))
      cacheName.append(new StringBuffer().append("$keyValue=").append(keyValue).toString());
    return cacheName.toString();
  }

  /**
   * Keeps at most limit non-empty tokens and joins them with the delimiter. For "a;b;c;d;e;f" with
   * limit 5 it returns "a;b;c;d;e", and "a;;b" becomes "a;b" because the tokenizer skips empty
   * tokens. A null selection or a limit of 0 or less returns the input unchanged, and a null or
   * empty delimiter means ";".
   */
  static String trimSelection(String selection, String delimiter, int limit)
  {
    if ((selection == null) || (limit <= 0))
      return selection;
    if ((delimiter == null) || (delimiter.length() == 0))
      delimiter = ";";
    StringTokenizer tokenizer = new StringTokenizer(selection, delimiter);
    StringBuffer trimmed = new StringBuffer();
    for (int i = 0; (i < limit) && (tokenizer.hasMoreTokens()); i++)
    {
      String token = tokenizer.nextToken();
      if (i > 0)
        trimmed.append(delimiter);
      trimmed.append(token);
    }
    return trimmed.toString();
  }

  /**
   * Handles a table navigation event. It stores the chosen start value under the source name plus
   * "tablenavvalue" in this page's cache entry, creating the entry when it is missing, and
   * re-renders the page without going through doLoad. getDetailData then reads the value to page
   * the alert table.
   */
  public static EventResult doGoto(BajaContext bajaContext, Page page, PageEvent event)
  {
    HttpSession session = bajaContext.getServletRequest().getSession();
    String source = event.getParameter("source");
    String value = event.getParameter("value");
    page.setProperty("source", source);
    // The value is converted to its string form, so a missing value becomes the text "null" on the
    // page. The cache keeps the original value.
    page.setProperty("value", new StringBuffer().append("").append(value).toString());
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(page, null);
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    if (cachedData == null)
    {
      cachedData = new DictionaryData();
      cacheManager.setCachedObject(session, cacheName, cachedData, 600000L);
    }
    cachedData.put(source + "tablenavvalue", value);
    return new EventResult(page);
  }

  /**
   * Fills the chart entries of data for a numeric metric. It collects the targets and keys to
   * plot, calls emd_mntr.get_metric_details_ts, and turns its cursor into rows for
   * SimpleChartDataSource. When the rollup data is too old it adds the latest value as one more
   * point. Labels, granularity and thresholds are set to match the chart shape. Errors are only
   * logged, which leaves data without a chart source.
   */
  private static void createTimeSeriesChart(ServletContext servletContext, HttpServletRequest request, DictionaryData data, Map params)
  {
    HttpSession session = request.getSession();
    ResourceBundle bundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    String targetName = (String)params.get("target");
    String targetType = (String)params.get("type");
    String metricName = (String)params.get("metric");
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
    // Uses the same cache entry as the page (the page name does not enter the key), so target and
    // key selections stored there under "compareTargets" and "compareKeys" apply to this chart.
    String cacheName = getCacheName(null, targetName, targetType, metricName, metricColumn, keyValue);
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    Vector targets = new Vector();
    Vector keys = new Vector();
    targets.addElement(targetName);
    // The page's own target always comes first. Compared targets are added only when
    // compareTargets is "true" and a cache entry exists, split on ";" or ",", with blank tokens
    // skipped.
    if ((compareTargets != null) && (compareTargets.equals("true")) && (cachedData != null))
    {
      String selectedTargets = (String)cachedData.selectValue(null, "compareTargets");
      if (selectedTargets != null)
      {
        StringTokenizer tokenizer = new StringTokenizer(selectedTargets, ";,");
        while ((tokenizer != null) && (tokenizer.hasMoreTokens()))
        {
          String token = tokenizer.nextToken();
          if ((token != null) && (token.trim().length() > 0))
            targets.addElement(token);
        }
      }
    }
    // Keys are collected the same way: the page's key first, when it is not blank, then any
    // compared keys.
    if ((keyValue != null) && (keyValue.trim().length() > 0))
      keys.addElement(keyValue);
    if ((compareKeys != null) && (compareKeys.equals("true")) && (cachedData != null))
    {
      String selectedKeys = (String)cachedData.selectValue(null, "compareKeys");
      if (selectedKeys != null)
      {
        StringTokenizer tokenizer = new StringTokenizer(selectedKeys, ";,");
        while ((tokenizer != null) && (tokenizer.hasMoreTokens()))
        {
          String token = tokenizer.nextToken();
          if ((token != null) && (token.trim().length() > 0))
            keys.addElement(token);
        }
      }
    }
    int targetCount = targets.size();
    int keyCount = keys.size();
    boolean hasKey = false;
    boolean multipleKeys = false;
    if (keyCount > 0)
      hasKey = true;
    if (keyCount > 1)
      multipleKeys = true;
    String[] targetArray = null;
    String[] keyArray = null;
    // The target and key arrays are built only when there is more than one entry; with a single
    // target or key they stay null.
    if (targetCount > 1)
    {
      targetArray = new String[targetCount];
      for (int i = 0; i < targetCount; i++)
        targetArray[i] = ((String)targets.elementAt(i));
    }
    if (keyCount > 1)
    {
      keyArray = new String[keyCount];
      for (int i = 0; i < keyCount; i++)
        keyArray[i] = ((String)keys.elementAt(i));
    }
    boolean addLatestValue = false;
    Timestamp latestTime = null;
    // The latest value can become an extra point only for week and month views and only when both
    // the value and its collection time are present. The one-day view already plots raw
    // collections.
    if ((latestValue != null) && (latestValue.trim().length() > 0) && (collectionTime != null) && (collectionTime.trim().length() > 0) && (!pageType.equals("byDay")))
    {
      addLatestValue = true;
      latestTime = Timestamp.valueOf(collectionTime);
      if (m_log.isDebugEnabled())
        m_log.debug(">>>>>>> CAN ADD LATEST VALUE");
    }
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    OracleConnection connection = null;
    OracleCallableStatement statement = null;
    ResultSet resultSet = null;
    Vector rows = new Vector();
    try
    {
      connection = connectionService.getConnection(request);
      statement = (OracleCallableStatement)connection.prepareCall("begin emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?); end;");
      // Both arrays are bound as the repository collection type SMP_EMD_STRING_ARRAY.
      ArrayDescriptor targetDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", connection);
      ARRAY targetList = new ARRAY(targetDescriptor, connection, targetArray);
      ArrayDescriptor keyDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", connection);
      ARRAY keyList = new ARRAY(keyDescriptor, connection, keyArray);
      statement.clearParameters();
      statement.setString(1, targetName);
      statement.setString(2, targetType);
      statement.setString(3, metricName);
      statement.setString(4, metricColumn);
      statement.setString(5, keyValue);
      statement.setString(6, pageType);
      statement.setARRAY(7, targetList);
      statement.setARRAY(8, keyList);
      statement.registerOutParameter(9, OracleTypes.CURSOR);
      statement.execute();
      resultSet = statement.getCursor(9);
      String[] keyParts = new String[5];
      Timestamp lastCollected = null;
      int targetNameCol = resultSet.findColumn("target_name");
      int keyValueCol = resultSet.findColumn("key_value");
      int numKeysCol = resultSet.findColumn("num_keys");
      int[] keyPartCols = new int[5];
      for (int part = 0; part < 5; part++)
        keyPartCols[part] = resultSet.findColumn(new StringBuffer().append("key_part").append(part + 1).append("_value").toString());
      int maximumCol = -1;
      int minimumCol = -1;
      int timestampCol;
      int valueCol;
      // The one-day view reads raw collection_timestamp and value columns. The other views read
      // rollup_timestamp with the average, maximum and minimum columns, so maximumCol and
      // minimumCol stay -1 in the one-day view.
      if (pageType.equals("byDay"))
      {
        timestampCol = resultSet.findColumn("collection_timestamp");
        valueCol = resultSet.findColumn("value");
      }
      else
      {
        timestampCol = resultSet.findColumn("rollup_timestamp");
        maximumCol = resultSet.findColumn("value_maximum");
        minimumCol = resultSet.findColumn("value_minimum");
        valueCol = resultSet.findColumn("value_average");
      }
      while (resultSet.next())
      {
        String rowTarget = resultSet.getString(targetNameCol);
        String rowKeyValue = resultSet.getString(keyValueCol);
        Timestamp rowTime = resultSet.getTimestamp(timestampCol);
        String rowValue = resultSet.getString(valueCol);
        // Three-element rows [series, time, value] are used for the one-day view and for any
        // comparison, with one line per series. The series is the target name unless several keys
        // are compared, in which case it is the key value or, for composite keys, the key parts
        // joined with ";". Otherwise five-element rows [target, time, average, minimum, maximum]
        // feed the min/max/average chart.
        if ((pageType.equals("byDay")) || (targetCount > 1) || (multipleKeys))
        {
          Object[] row = new Object[3];
          if (!multipleKeys)
          {
            row[0] = rowTarget;
          }
          else
          {
            int rowNumKeys = resultSet.getInt(numKeysCol);
            if (rowNumKeys == 1)
            {
              row[0] = rowKeyValue;
            }
            else if (rowNumKeys > 1)
            {
              // For a row with three key parts, for example, the parts are read from the first
              // three key part columns and joined as "p1;p2;p3".
              StringBuffer compositeKey = new StringBuffer();
              for (int part = 0; part < rowNumKeys; part++)
              {
                keyParts[part] = resultSet.getString(keyPartCols[part]);
                if (part != 0)
                  compositeKey.append(";");
                compositeKey.append(keyParts[part]);
              }
              row[0] = compositeKey.toString();
            }
          }
          row[1] = rowTime;
          row[2] = rowValue;
          rows.addElement(row);
        }
        else
        {
          Object[] row = new Object[5];
          row[0] = targetName;
          row[1] = rowTime;
          row[2] = rowValue;
          row[3] = resultSet.getString(minimumCol);
          row[4] = resultSet.getString(maximumCol);
          rows.addElement(row);
        }
        // lastCollected tracks the newest timestamp for the page's own target and, when a key is
        // present, the first key. Only those rows decide whether the latest value is still missing
        // from the plotted data.
        if ((rowTarget.equals(targetName)) && ((!hasKey) || (rowKeyValue.equals((String)keys.elementAt(0))))
          && ((lastCollected == null) || (rowTime.after(lastCollected))))
          lastCollected = rowTime;
      }
      // add the latest value when the rollup data is more than an hour older
      if ((addLatestValue) && ((lastCollected == null) || (latestTime.getTime() - lastCollected.getTime() > 3600000L)))
      {
        Object[] point;
        // The extra point takes the same shape as the other rows. In the min/max/average chart its
        // minimum, maximum and average are all the latest value. In a comparison chart it is
        // labelled with the target, or with keyValueStr when several keys are compared. For
        // example, with the latest value collected at 14:30 and the last rollup at 12:00, the gap
        // of 2.5 hours is more than one hour, so the point is added.
        if ((targetCount <= 1) && (!multipleKeys))
        {
          if (m_log.isDebugEnabled())
            m_log.debug(">>>>>>> Add one more point for min-max-avg chart");
          point = new Object[5];
          point[0] = targetName;
          point[3] = latestValue;
          point[4] = latestValue;
        }
        else
        {
          if (m_log.isDebugEnabled())
            m_log.debug(">>>>>>> Add one more point for avg chart");
          point = new Object[3];
          if (!multipleKeys)
          {
            point[0] = targetName;
          }
          else
          {
            point[0] = keyValueStr;
          }
        }
        point[1] = latestTime;
        point[2] = latestValue;
        rows.addElement(point);
      }
      if (m_log.isDebugEnabled())
      {
        m_log.debug(new StringBuffer().append("TIMESTAMP :").append(collectionTime).toString());
        m_log.debug(new StringBuffer().append("LATEST VALUE :").append(latestValue).toString());
        m_log.debug(new StringBuffer().append("number of results:").append(rows.size()).toString());
      }
      int pointCount = rows.size();
      // pointCount includes any extra latest-value point, so the label and symbol choices below
      // count it.
      data.put("chartDataSource", new SimpleChartDataSource(rows));
      if ((pageType.equals("byDay")) || (targetCount > 1) || (multipleKeys))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Chart type is TIME SERIES AVG");
        if (pageType.equals("byDay"))
          data.put("avgColumnLabel", "");
        else
          data.put("avgColumnLabel", bundle.getString("AVG_LINE"));
      }
      else
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Chart type is TIME SERIES MIN MAX");
        // A min/max/average chart with at least two points gets both the average line and the
        // min-max-average band labels. With a single point, only the min-max-average label is
        // used, on the average column.
        if (pointCount > 1)
        {
          data.put("mmaRendered", "true");
          data.put("avgColumnLabel", bundle.getString("AVG_LINE"));
          data.put("mmaColumnLabel", bundle.getString("MIN_MAX_AVG_LINE"));
        }
        else
        {
          data.put("avgColumnLabel", bundle.getString("MIN_MAX_AVG_LINE"));
        }
      }
      // The one-day view plots raw collections at SECOND granularity; the rolled-up views use
      // HOUR.
      if (pageType.equals("byDay"))
        data.put("timeGranularity", "SECOND");
      else
        data.put("timeGranularity", "HOUR");
      data.put("width", width);
      data.put("height", height);
      // Threshold lines are drawn only on charts without comparison. A threshold is added only if
      // it parses as a number, so a blank value or the "±" placeholder is left out without an
      // error.
      if (((compareTargets == null) || (!compareTargets.equals("true"))) && ((compareKeys == null) || (!compareKeys.equals("true"))))
      {
        if ((warning != null) && (warning.trim().length() > 0))
        {
          try
          {
            Double.valueOf(warning).doubleValue();
            data.put("warningThreshold", warning);
          }
          catch (NumberFormatException e)
          {
          }
        }
        if ((critical != null) && (critical.trim().length() > 0))
        {
          try
          {
            Double.valueOf(critical).doubleValue();
            data.put("criticalThreshold", critical);
          }
          catch (NumberFormatException e)
          {
          }
        }
      }
      // With exactly one point the chart is told to draw series symbols automatically, so the
      // single value still shows.
      if (pointCount == 1)
        data.put("seriesSymbolsAutomatic", "true");
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // The connection, statement and cursor are closed here on every path, whether the chart was
      // built or a failure was logged.
      JDBCUtil.close(connection, statement, resultSet);
    }
  }

  /**
   * Looks up a class by name for the static Class fields. A ClassNotFoundException is rethrown as
   * NoClassDefFoundError with the same message, so callers need no checked exception, including
   * the logger setup that runs during class initialization.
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
