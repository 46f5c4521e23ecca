/*
 * Turns one Baseline and its data sources into localized display strings and a UIX DataObject for
 * rendering. The constructor wraps the data sources in a DataSourcesView and creates a
 * BaselineViewData, which at once builds a fixed three-node category tree; its selectValue then
 * routes each ATTR_ property name to the matching getter, so scalar values are read from
 * m_baseline at render time. populate loads data source trends over a connection taken from the
 * request and flags the request so later calls in the same request do nothing. The status icon,
 * status style, drop URI and normalized metrics URI are null when the page view reports baselining
 * as disabled.
 */
package oracle.sysman.db.bsln;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.bsln.Baseline;
import oracle.sysman.emo.bsln.BaselineEngine;
import oracle.sysman.emo.bsln.DataSource;
import oracle.sysman.util.jdbc.EMConnection;

public class BaselineView extends BaselineContentView {
   public static final String ATTR_DATASOURCEGUIDS = "dataSourceGuids";

   public static final String ATTR_NAME = "name";

   public static final String ATTR_TYPE = "type";

   public static final String ATTR_INTERVAL = "interval";

   public static final String ATTR_INTERVALBEGIN = "intervalBegin";

   public static final String ATTR_INTERVALEND = "intervalEnd";

   public static final String ATTR_INTERVALDAYS = "intervalDays";

   public static final String ATTR_INTERVALDAYSSTYLE = "intervalDaysStyle";

   public static final String ATTR_SUBDIVIDEDBY = "subdividedBy";

   public static final String ATTR_SUBDIVIDEDBYDAY = "subdividedByDay";

   public static final String ATTR_SUBDIVIDEDBYWEEK = "subdividedByWeek";

   public static final String ATTR_ACTIVESTATUS = "activeStatus";

   public static final String ATTR_STATUSICON = "statusIcon";

   public static final String ATTR_STATUSSTYLE = "statusStyle";

   public static final String ATTR_DROPICON = "dropIcon";

   public static final String ATTR_DROPURI = "dropURI";

   public static final String ATTR_PERFORMANCECATEGORY = "performanceCategory";

   public static final String ATTR_WORKLOADCATEGORY = "workloadCategory";

   public static final String ATTR_DEMANDCATEGORY = "demandCategory";

   public static final String ATTR_DATASOURCES = "dataSources";

   public static final String ATTR_NORMALIZEDMETRICSURI = "normalizedMetricsURI";

   /**
    * Request attribute key set by populate; it is a constant, so once any BaselineView has
    * populated a request, populate on every other BaselineView in that same request is skipped.
    */
   private static final String _POPULATED_KEY = "oracle.sysman.db.bsln.BaselineViewKey";

   /**
    * Static baselines show their stored name; rolling ones show the ATTRVALFMT_NAMEMOVING pattern
    * with the interval day count as argument {0}, e.g. getIntervalDays() of 7 passes Integer 7.
    */
   public static String getName(Baseline baseline, Locale locale)
   {
      String result;
      if (baseline.isStatic()) {
         result = baseline.getName();
      }
      else {
         // The bundle base name comes from the BaselineMsg class, loaded on first use and cached
         // in _baselineMsgClass; if it cannot be loaded, classForName throws NoClassDefFoundError.
         ResourceBundle bundle = ResourceBundle.getBundle(_baselineMsgClass == null ? (_baselineMsgClass = classForName("oracle.sysman.db.bsln.BaselineMsg")).getName() : _baselineMsgClass.getName(), locale);
         String pattern = bundle.getString("ATTRVALFMT_NAMEMOVING");
         result = MessageFormat.format(pattern, new Object[] {new Integer(baseline.getIntervalDays())});
      }
      return result;
   }

   /**
    * Reads the code as two letters, the first for the day split (H each hour, N day/night, X none)
    * and the second for the week split (D each day, W weekday/weekend, X none), matching the
    * single letters used by getSubdividedByDay and getSubdividedByWeek. Null, "XX" and any
    * unlisted code fall through to ATTRVAL_NONE; a null code is accepted because the literal is
    * the receiver of equals.
    */
   public static String getSubdividedByLabel(String subdividedBy, ResourceBundle bundle)
   {
      String valueKey;
      if ("HX".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYEACHHOUR";
      }
      else if ("NX".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYDAYNIGHT";
      }
      else if ("XD".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYEACHDAY";
      }
      else if ("HD".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYEACHHOURxDAY";
      }
      else if ("ND".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYDAYNIGHTxDAY";
      }
      else if ("XW".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYWEEKDAYWEEKEND";
      }
      else if ("HW".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYEACHHOURxWEEKDAY";
      }
      else if ("NW".equals(subdividedBy)) {
         valueKey = "ATTRVAL_BYDAYNIGHTxWEEKDAY";
      }
      else {
         valueKey = "ATTRVAL_NONE";
      }

      return bundle.getString(valueKey);
   }

   public BaselineView(BaselinePageView pageView, Baseline baseline, DataSource[] dataSources)
   {
      super(pageView);
      m_baseline = baseline;
      m_dataSourcesView = new DataSourcesView(pageView, dataSources);
      // Must stay after m_dataSourcesView is assigned: the BaselineViewData constructor builds its
      // tree through the category getters, which read m_dataSourcesView and would throw
      // NullPointerException if it were still null.
      m_dataObject = new BaselineViewData();
   }

   public BaselineView(BaselinePageView pageView, Baseline baseline)
   {
      this(pageView, baseline, new DataSource[0]);
   }

   public Baseline getBaseline()
   {
      return m_baseline;
   }

   public void setBaseline(Baseline baseline)
   {
      m_baseline = baseline;
   }

   public String getGuid()
   {
      return m_baseline.getGuid();
   }

   /**
    * m_dataSourcesView is null only for an instance made by the private no-argument constructor;
    * both public constructors set it.
    */
   public String getDataSourceGuids()
   {
      String result = "";
      if (m_dataSourcesView != null) {
         result = m_dataSourcesView.getDataSourceGuids();
      }
      return result;
   }

   public String getTargetName()
   {
      return m_baseline.getTargetName();
   }

   public String getTargetType()
   {
      return m_baseline.getTargetType();
   }

   public String getName()
   {
      return getName(m_baseline, getLocale());
   }

   public String getType()
   {
      return getBundle().getString(m_baseline.isStatic() ? "ATTRVAL_STATIC" : "ATTRVAL_ROLLING");
   }

   /**
    * Static baselines format the first begin and first end timestamps; rolling baselines format
    * the day count, and a count of zero or less gives an empty string.
    */
   public String getInterval()
   {
      String result = "";
      if (m_baseline.isStatic()) {
         Timestamp[] intervalBegins = m_baseline.getIntervalBegins();
         Timestamp[] intervalEnds = m_baseline.getIntervalEnds();
         // If either array is empty the result stays empty; when there are several intervals only
         // the first begin/end pair appears here.
         if (intervalBegins.length > 0 && intervalEnds.length > 0) {
            // setLocale must come before applyPattern, because MessageFormat creates the date and
            // number subformats named in the pattern when the pattern is applied, using the locale
            // set at that moment.
            MessageFormat mf = new MessageFormat("");
            mf.setLocale(getLocale());
            mf.applyPattern(getBundle().getString("ATTRVAL_INTERVALSTATIC"));
            result = mf.format(new Object[] {intervalBegins[0], intervalEnds[0]});
         }
      }
      else {
         int intervalDays = m_baseline.getIntervalDays();
         if (intervalDays > 0) {
            MessageFormat mf = new MessageFormat("");
            mf.setLocale(getLocale());
            mf.applyPattern(getBundle().getString("ATTRVAL_INTERVALROLLING"));
            result = mf.format(new Object[] {new Integer(intervalDays)});
         }
      }
      return result;
   }

   public String getIntervalBegin()
   {
      String result = "";
      if (m_baseline.isStatic()) {
         // Formats the date only (MEDIUM style), so the time part of the timestamp is not shown.
         DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
         Timestamp[] intervalBegins = m_baseline.getIntervalBegins();
         if (intervalBegins.length > 0) {
            result = df.format(intervalBegins[0]);
         }
      }
      return result;
   }

   public String getIntervalEnd()
   {
      String result = "";
      if (m_baseline.isStatic()) {
         DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
         Timestamp[] intervalEnds = m_baseline.getIntervalEnds();
         if (intervalEnds.length > 0) {
            // Takes the last end, so with several intervals getIntervalBegin and getIntervalEnd
            // together span from the first start to the last end.
            result = df.format(intervalEnds[intervalEnds.length - 1]);
         }
      }
      return result;
   }

   /**
    * Rolling baselines only; uses locale grouping, so 1000 days shows as "1,000" in an English
    * locale.
    */
   public String getIntervalDays()
   {
      String result = "";
      NumberFormat nf = NumberFormat.getInstance(getLocale());
      if (!m_baseline.isStatic()) {
         result = nf.format(m_baseline.getIntervalDays());
      }
      return result;
   }

   public String getIntervalDaysStyle()
   {
      String result;
      if (m_baseline.isStatic()) {
         result = "OraFieldText";
      }
      else {
         result = "OraFieldTextDisabled";
      }
      return result;
   }

   public String getSubdividedBy()
   {
      String subdividedBy = m_baseline.getSubdividedBy();
      return getSubdividedByLabel(subdividedBy, getBundle());
   }

   /**
    * H selects each-hour and N day/night; any other value, null included, keeps ATTRVAL_ALLHOURS.
    */
   public String getSubdividedByDay()
   {
      String result;
      String valueKey = "ATTRVAL_ALLHOURS";
      String subdividedByDay = m_baseline.getSubdividedByDay();
      if ("H".equals(subdividedByDay)) {
         valueKey = "ATTRVAL_BYEACHHOUR";
      }
      else if ("N".equals(subdividedByDay)) {
         valueKey = "ATTRVAL_BYDAYNIGHT";
      }
      ResourceBundle bundle = getBundle();
      result = bundle.getString(valueKey);
      return result;
   }

   public String getSubdividedByWeek()
   {
      String result;
      // D selects each-day and W weekday/weekend; any other value, null included, keeps
      // ATTRVAL_ALLDAYS.
      String valueKey = "ATTRVAL_ALLDAYS";
      String subdividedByWeek = m_baseline.getSubdividedByWeek();
      if ("D".equals(subdividedByWeek)) {
         valueKey = "ATTRVAL_BYEACHDAY";
      }
      else if ("W".equals(subdividedByWeek)) {
         valueKey = "ATTRVAL_BYWEEKDAYWEEKEND";
      }
      ResourceBundle bundle = getBundle();
      result = bundle.getString(valueKey);
      return result;
   }

   public String getActiveStatus()
   {
      return getBundle().getString(m_baseline.isActive() ? "ATTRVAL_ACTIVE" : "ATTRVAL_INACTIVE");
   }

   /**
    * Gives the context path plus the complete-status image only when baselining is enabled and the
    * baseline is active; otherwise null.
    */
   public String getStatusIcon()
   {
      String result = null;
      if (!m_pageView.getBaseliningDisabled().booleanValue() && m_baseline.isActive()) {
         String contextPath = m_pageView.getContextPath();
         StringBuffer sb = new StringBuffer();
         sb.append(contextPath).append("/images/completeind_status.gif");
         result = sb.toString();
      }
      return result;
   }

   public String getStatusStyle()
   {
      String result = null;
      if (!m_pageView.getBaseliningDisabled().booleanValue() && m_baseline.isActive()) {
         result = "OraInstructionTextStrong";
      }
      return result;
   }

   /**
    * Always returns a path; baselining being disabled only switches to the disabled delete image.
    */
   public String getDropIcon()
   {
      String contextPath = m_pageView.getContextPath();
      StringBuffer sb = new StringBuffer();
      sb.append(contextPath);
      sb.append(m_pageView.getBaseliningDisabled().booleanValue() ? "/images/deleteicon_disabled.gif" : "/images/deleteicon_enabled.gif");
      return sb.toString();
   }

   /**
    * Builds the drop link from the context path plus /console/baseline, with query parameters
    * tgnm, tgtp, bsln and event=drop assembled by URLUtil.getURL; null when baselining is
    * disabled.
    */
   public String getDropURI()
   {
      String result = null;
      if (!m_pageView.getBaseliningDisabled().booleanValue()) {
         HashMap parameters = new HashMap();
         parameters.put("tgnm", m_baseline.getTargetName());
         parameters.put("tgtp", m_baseline.getTargetType());
         // Passes the stored baseline name, not the localized label from getName(), so rolling
         // baselines are identified by their stored name too.
         parameters.put("bsln", m_baseline.getName());
         parameters.put("event", "drop");

         String servletPath = m_pageView.getContextPath();
         StringBuffer sb = new StringBuffer();
         sb.append(servletPath).append("/console/baseline");
         result = URLUtil.getURL(sb.toString(), parameters);
      }
      return result;
   }

   public DataObject getDataObject()
   {
      return m_dataObject;
   }

   /**
    * Each call builds a new MetricCategoryView over the current data sources; the tree in
    * BaselineViewData keeps the instances created when it was built.
    */
   public MetricCategoryView getPerformanceCategory()
   {
      return new MetricCategoryView(m_pageView, "performance", m_dataSourcesView.getDataSources());
   }

   public MetricCategoryView getWorkloadCategory()
   {
      return new MetricCategoryView(m_pageView, "workload", m_dataSourcesView.getDataSources());
   }

   public MetricCategoryView getDemandCategory()
   {
      // The demand category covers both the inbound and outbound category names.
      return new MetricCategoryView(m_pageView, "demand-inbound", "demand-outbound", m_dataSourcesView.getDataSources());
   }

   public DataSourcesView getDataSources()
   {
      return m_dataSourcesView;
   }

   /**
    * The stored URI is exposed only while baselining is enabled and the baseline is active.
    */
   public String getNormalizedMetricsURI()
   {
      String result = null;
      if (!m_pageView.getBaseliningDisabled().booleanValue() && m_baseline.isActive()) {
         result = m_normalizedMetricsURI;
      }
      return result;
   }

   public void setNormalizedMetricsURI(String uri)
   {
      m_normalizedMetricsURI = uri;
   }

   /**
    * Loads data source trends at most once per request, using the page results' "rfrt" value to
    * choose between the data sources' own interval and the default load.
    */
   public void populate(ServletContext context, HttpServletRequest request) throws Exception
   {
      Boolean populatedObject = (Boolean)request.getAttribute(_POPULATED_KEY);
      if (!Boolean.TRUE.equals(populatedObject)) {
         ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(context, _connectionServiceClass == null ? (_connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")).getName() : _connectionServiceClass.getName());
         BaselineEngine baselineEngine = m_baseline.getBaselineEngine();
         EMConnection connection = (EMConnection)connectionService.getConnection(request);
         // The engine uses the request's connection only for the trend loading below, and it is
         // cleared again afterwards.
         baselineEngine.setConnection(connection); // for this session
         // An absent or empty "rfrt" leaves refreshInterval at 0; otherwise it is parsed with the
         // locale's NumberFormat, so "-1" gives -1 and unparseable text throws ParseException out
         // of populate.
         String result = (String)m_pageView.getResults().selectValue(null, "rfrt");
         int refreshInterval = 0;
         if (result != null && result.length() > 0) {
            NumberFormat nf = NumberFormat.getInstance(getLocale());
            refreshInterval = nf.parse(result).intValue();
         }

         DataSource[] dataSources = m_dataSourcesView.getDataSources();
         // A refresh interval of -1 with at least one data source loads trends over the begin/end
         // interval of the first data source only; any other value, or no data sources, uses the
         // two-argument call.
         if (refreshInterval == -1 && dataSources.length > 0)
         {
            Timestamp intervalBeginR = null;
            Timestamp intervalEndR = null;
            Timestamp intervalBeginD = dataSources[0].getIntervalBegin();
            Timestamp intervalEndD = dataSources[0].getIntervalEnd();
            m_baseline.getDataSourceTrends(request, dataSources, intervalBeginD, intervalEndD);
         }
         else
         {
            m_baseline.getDataSourceTrends(request, dataSources);
         }
         // Not reached if loading throws; the request is then not flagged either, so a later
         // populate call in the same request tries again.
         baselineEngine.setConnection(null); // clean up for this session

         request.setAttribute(_POPULATED_KEY, Boolean.TRUE);
      }
   }

   private BaselineView()
   {
      super(null);
   }

   protected Baseline m_baseline;

   protected DataSourcesView m_dataSourcesView;

   protected BaselineViewData m_dataObject;

   protected String m_normalizedMetricsURI;

   /**
    * Lazily filled by the first lookup of the message bundle; null until then.
    */
   static Class _baselineMsgClass;

   /**
    * Lazily filled by the first populate call; null until then.
    */
   static Class _connectionServiceClass;

   /**
    * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
    * same message, so it can be called inside the field-caching expressions without a try block.
    */
   static Class classForName(String className)
   {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }

   /**
    * Inner class whose selectValue calls the outer getters on each request, so scalar values
    * follow later setBaseline calls, while the category tree in m_nodes is built only once, in its
    * constructor.
    */
   class BaselineViewData implements DataObject {
      /**
       * Any property not listed returns null. The fixed metricLabel, expandAll, expandable,
       * selected, disabled and nodes values let this object serve as the tree's root node,
       * labelled with CATEGORY_ALL, expanded, unselected and disabled, with m_nodes as its
       * children.
       */
      public Object selectValue(RenderingContext context, Object property)
      {
         Object result = null;
         if (ATTR_NAME.equals(property)) {
            result = getName();
         }
         else if (ATTR_TYPE.equals(property)) {
            result = getType();
         }
         else if (ATTR_INTERVAL.equals(property)) {
            result = getInterval();
         }
         else if (ATTR_INTERVALBEGIN.equals(property)) {
            result = getIntervalBegin();
         }
         else if (ATTR_INTERVALEND.equals(property)) {
            result = getIntervalEnd();
         }
         else if (ATTR_INTERVALDAYS.equals(property)) {
            result = getIntervalDays();
         }
         else if (ATTR_SUBDIVIDEDBY.equals(property)) {
            result = getSubdividedBy();
         }
         else if (ATTR_SUBDIVIDEDBYDAY.equals(property)) {
            result = getSubdividedByDay();
         }
         else if (ATTR_SUBDIVIDEDBYWEEK.equals(property)) {
            result = getSubdividedByWeek();
         }
         else if (ATTR_ACTIVESTATUS.equals(property)) {
            result = getActiveStatus();
         }
         else if (ATTR_STATUSICON.equals(property)) {
            result = getStatusIcon();
         }
         else if (ATTR_STATUSSTYLE.equals(property)) {
            result = getStatusStyle();
         }
         else if (ATTR_DROPICON.equals(property)) {
            result = getDropIcon();
         }
         else if (ATTR_DROPURI.equals(property)) {
            result = getDropURI();
         }
         else if (ATTR_DATASOURCES.equals(property)) {
            result = getDataSources();
         }
         else if (ATTR_PERFORMANCECATEGORY.equals(property)) {
            result = getPerformanceCategory();
         }
         else if (ATTR_WORKLOADCATEGORY.equals(property)) {
            result = getWorkloadCategory();
         }
         else if (ATTR_DEMANDCATEGORY.equals(property)) {
            result = getDemandCategory();
         }
         else if ("metricLabel".equals(property)) {
            ResourceBundle bundle = ResourceBundle.getBundle(_baselineMsgClass == null ? (_baselineMsgClass = classForName("oracle.sysman.db.bsln.BaselineMsg")).getName() : _baselineMsgClass.getName(), getLocale());
            result = bundle.getString("CATEGORY_ALL");
         }
         else if ("expandAll".equals(property)) {
            result = Boolean.FALSE;
         }
         else if ("expandable".equals(property)) {
            result = "expanded";
         }
         else if ("selected".equals(property)) {
            result = Boolean.FALSE;
         }
         else if (UIConstants.DISABLED_ATTR.getAttributeName().equals(property)) {
            result = Boolean.TRUE;
         }
         else if (UIConstants.NODES_ATTR.getAttributeName().equals(property)) {
            result = m_nodes;
         }
         else if (ATTR_NORMALIZEDMETRICSURI.equals(property)) {
            result = getNormalizedMetricsURI();
         }
         return result;
      }

      /**
       * Builds three disabled, unselected nodes: performance starts expanded, workload and demand
       * start collapsed. Each node's children are category views made from the data sources
       * present at construction time.
       */
      private void _generateTree()
      {
         ListDataObjectList topNodes = new ListDataObjectList();
         ResourceBundle bundle = ResourceBundle.getBundle(_baselineMsgClass == null ? (_baselineMsgClass = classForName("oracle.sysman.db.bsln.BaselineMsg")).getName() : _baselineMsgClass.getName(), getLocale());

         DictionaryData performance = new DictionaryData();
         performance.put("metricLabel", bundle.getString("CATEGORYPERFORMANCE"));
         performance.put(UIConstants.NODES_ATTR.getAttributeName(), getPerformanceCategory());
         performance.put("expandable", "expanded");
         performance.put("selected", Boolean.FALSE);
         performance.put(UIConstants.DISABLED_ATTR.getAttributeName(), Boolean.TRUE);
         topNodes.addItem(performance);

         DictionaryData workload = new DictionaryData();
         workload.put("metricLabel", bundle.getString("CATEGORYWORKLOAD"));
         workload.put(UIConstants.NODES_ATTR.getAttributeName(), getWorkloadCategory());
         workload.put("expandable", "collapsed");
         workload.put("selected", Boolean.FALSE);
         workload.put(UIConstants.DISABLED_ATTR.getAttributeName(), Boolean.TRUE);
         topNodes.addItem(workload);

         DictionaryData demand = new DictionaryData();
         demand.put("metricLabel", bundle.getString("CATEGORYDEMAND"));
         demand.put(UIConstants.NODES_ATTR.getAttributeName(), getDemandCategory());
         demand.put("expandable", "collapsed");
         demand.put("selected", Boolean.FALSE);
         demand.put(UIConstants.DISABLED_ATTR.getAttributeName(), Boolean.TRUE);
         topNodes.addItem(demand);

         m_nodes = topNodes;
      }

      public BaselineViewData()
      {
         _generateTree();
      }

      DataObjectList m_nodes;
   }

}
