/*
 * Builds the data for an all-metrics tree-table page for one target. It has a root node named
 * after the target, a child per metric and a grandchild per metric column. Each metric carries a
 * threshold summary and a collection status. The constructor captures request, context, page
 * properties and resource bundles. getNodeValue must be called before getTreeData or
 * getErrorMessage, because only getNodeValue runs getHGridData. getHGridData fills m_rootNode and
 * sets m_nodeValue to "okNode" or "errNode", plus m_errMsg on SQL failure. The rows come from the
 * emd_mntr.get_all_metrics cursor in order. Each metric row closes off the previous metric before
 * the following column rows attach to it.
 */
package oracle.sysman.dbTarget.db.emlOverride.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

 /**
  * One instance serves one page request, since it holds that request, and the tree state fills in
  * as getNodeValue runs.
  */
 public class AllMetrics
 {
   private ServletContext m_context = null;
   private HttpServletRequest m_request = null;
   private String m_contextPath = null;
   private String m_consoleServletPath = null;
   private Map m_prop = null;
   private Map m_map = null;
   private DataObject m_rootNode = null;
   /**
    * The value is "okNode" after a successful build and "errNode" after a SQLException. It stays
    * null until getNodeValue runs, or if a non-SQL error is caught.
    */
   private String m_nodeValue = null;
   private String m_errMsg = null;
   private String m_targetName = null;
   private String m_targetType = null;
   private String m_destination = null;
 
   private ResourceBundle m_commonRB = null;
   private ResourceBundle m_mntrRB = null;
   private ResourceBundle m_dbRB = null;
 
   private static final int ROOT_NODE = 0;
   private static final int METRIC_NODE = 1;
   private static final int COLUMN_NODE = 2;
   /**
    * Class objects are looked up lazily through loadClass and cached in the static fields declared
    * below.
    */
   private static final Category m_log = Category.getInstance(
	       AllMetrics.allMetricsClass == null ? (AllMetrics.allMetricsClass = loadClass("oracle.sysman.dbTarget.db.emlOverride.metrics.AllMetrics")) : AllMetrics.allMetricsClass);
   static Class allMetricsClass, commonResourceBundleClass, mntrResourceBundleClass, dbMsgClass, connectionServiceClass, sdkUiMsgClass;
 
 
   public AllMetrics(PageInfo pageInfo)
   {
     if (m_log.isDebugEnabled()) {
       m_log.debug("Constructor: AllMetric override");
     }
     this.m_context = pageInfo.getServletContext();
     this.m_request = pageInfo.getServletRequest();
     // The context and console servlet paths carry a trailing slash, so later code appends
     // relative paths like "images/refresh.gif" directly.
     this.m_contextPath = (EMServletUtil.getContextPath(this.m_context) + "/");
     this.m_consoleServletPath = (EMServletUtil.getConsoleServletPath(this.m_context) + "/");
     this.m_prop = pageInfo.getProperties();
     this.m_map = ContextUtil.getContext(this.m_prop);
     this.m_targetName = ((String)this.m_prop.get("target"));
     this.m_targetType = ((String)this.m_prop.get("type"));
     // This is the URL of this page with the current page properties as parameters.
     this.m_destination = URLUtil.getURL(this.m_consoleServletPath + "database/metrics/allMetrics", this.m_prop);
 
     this.m_commonRB = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), this.m_request);
 
     this.m_mntrRB = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), this.m_request);
 
     this.m_dbRB = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.m_request);
   }
 
   public String getHeader()
   {
     return this.m_mntrRB.getString("ALL_METRICS");
   }
 
   public String getTimestamp()
   {
     return NLSUtil.getFormattedDate(this.m_context, this.m_request, new Date());
   }
 
   public String getRefreshIcon()
   {
     return this.m_contextPath + "images/refresh.gif";
   }
 
   /**
    * Rebuilds the whole tree from the repository on each call, then returns the status string that
    * getHGridData set.
    */
   public String getNodeValue()
   {
     if (m_log.isDebugEnabled()) {
       m_log.debug("getNodeValue: AllMetrics override : " + this.m_rootNode);
     }
     this.m_rootNode = getHGridData();
     return this.m_nodeValue;
   }
 
   public String getErrorMessage()
   {
     return this.m_errMsg;
   }
 
   public String getDestination()
   {
     return this.m_destination;
   }
 
   /**
    * Defines two column formats, 10% and 40% wide, in the same order as the headers from
    * getColumnHeaderData: thresholds, then collection status.
    */
   public DataObjectList getColumnFormats()
   {
     GenDataObjectList genDataObjectList1 = new GenDataObjectList(false);
 
     DictionaryData dictionaryData1 = new DictionaryData();
     dictionaryData1.put("columnDataFormat", "textFormat");
     dictionaryData1.put("width", "10%");
     genDataObjectList1.addItem(dictionaryData1);
 
     DictionaryData dictionaryData2 = new DictionaryData();
     dictionaryData2.put("columnDataFormat", "textFormat");
     dictionaryData2.put("width", "40%");
     genDataObjectList1.addItem(dictionaryData2);
 
     return genDataObjectList1;
   }
 
   public DataObjectList getColumnHeaderData()
   {
     GenDataObjectList genDataObjectList1 = new GenDataObjectList(false);
 
     DictionaryData dictionaryData1 = new DictionaryData();
     dictionaryData1.put("text", this.m_mntrRB.getString("THRESHOLDS"));
     genDataObjectList1.addItem(dictionaryData1);
 
     DictionaryData dictionaryData2 = new DictionaryData();
     dictionaryData2.put("text", this.m_mntrRB.getString("COLLECTION_STATUS"));
     genDataObjectList1.addItem(dictionaryData2);
 
     return genDataObjectList1;
   }
 
   public DataObject getTreeData()
   {
     if (m_log.isDebugEnabled()) {
       m_log.debug("getTreeData: AllMetrics override : " + this.m_rootNode);
     }
     return this.m_rootNode;
   }
 
   /**
    * Returns true only when the request attribute holds a non-empty list. A missing attribute
    * counts as zero links.
    */
   public boolean getShowRelatedLinks()
   {
     boolean m_showRelatedLinks = false;
     ArrayList relatedLinkList = (ArrayList)this.m_request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks");
     int relatedLinkLength = relatedLinkList == null ? 0 : relatedLinkList.size();
     if (relatedLinkLength > 0) {
       m_showRelatedLinks = true;
     }
     return m_showRelatedLinks;
   }
 
   /**
    * Makes a single pass over the cursor. A row of metric type 2 or 5 starts a new metric node. A
    * row of type 3 clears metricNode, so later column rows are dropped until the next metric row.
    * A row of type 4 is ignored. Every other type adds a column under the current metric. Names in
    * the exclusion list are skipped whole. Summaries for a metric are written only when the next
    * metric starts, or after the loop for the last one.
    */
   private DataObject getHGridData()
   {
     DictionaryData dictionaryData = createNode(this.m_targetName, null, null, "expanded", false, 0);
 
     ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(this.m_context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
 
     OracleConnection conn = null;
     ResultSet rset = null;
     OracleCallableStatement stmt = null;
     String sql = "begin emd_mntr.get_all_metrics(?,?,?); end;";
     // The connection, statement and cursor opened here are closed in the finally block whether or
     // not the build succeeds.
     try {
       conn = connSvc.getConnection(this.m_request);
       stmt = (OracleCallableStatement)conn.prepareCall(sql);
       stmt.clearParameters();
       stmt.setString(1, this.m_targetName);
       stmt.setString(2, this.m_targetType);
       // The out parameter is read back below as a ResultSet.
       stmt.registerOutParameter(3, OracleTypes.CURSOR);
 
       stmt.execute();
 
       rset = stmt.getCursor(3);
 
       // Columns are located by name once, so the loop reads them by index and does not depend on
       // the cursor's column order.
       int nMetricNameIndex = rset.findColumn("metric_name");
       int nMetricColumnIndex = rset.findColumn("metric_column");
       int nKeyColumnIndex = rset.findColumn("key_column");
       int nMetricLabelIndex = rset.findColumn("metric_label");
       int nColumnLabelIndex = rset.findColumn("column_label");
       int nMetricTypeIndex = rset.findColumn("metric_type");
       int nWarningThresholdIndex = rset.findColumn("warning_threshold");
       int nCriticalThresholdIndex = rset.findColumn("critical_threshold");
       int nErrTimestampIndex = rset.findColumn("err_timestamp");
       int nCollectionTimestampIndex = rset.findColumn("collection_timestamp");
       int nMetricLabelNlsidIndex = rset.findColumn("metric_label_nlsid");
       int nColumnLabelNlsidIndex = rset.findColumn("column_label_nlsid");
 
       DictionaryData metricNode = null;
       // The state below carries across rows: the current and previous metric node, threshold and
       // column counts, the pending collection status, and the detail page key.
       String yesNo = "no";
       int nThrSet = 0;
       int nColumns = 0;
 
       String collectionStatus = null;
       String collectionTimestamp = null;
       String nodeId = null;
 
       DictionaryData prevMetricNode = null;
 
       // params1 builds metric-level links. dbcParams feeds the detail page URL generator and is
       // mutated in place per metric ("metric", "showRealTime") and per column ("metricColumn").
       HashMap params1 = new HashMap(this.m_map);
       params1.put("target", this.m_targetName);
       params1.put("type", this.m_targetType);
       HashMap dbcParams = new HashMap();
       ContextUtil.setContext(dbcParams, this.m_map);
       dbcParams.put("target", this.m_targetName);
       dbcParams.put("type", this.m_targetType);
       dbcParams.put("timePeriod", "byDay");
       HashMap subParams = null;
       IntegrationManager integrationManager = IntegrationManager.getInstance(this.m_context);
 
       // Style 2 is DateFormat.MEDIUM for both date and time, in the request's locale.
       DateFormat dbcDateFormat = DateFormat.getDateTimeInstance(2, 2, this.m_request.getLocale());
 
       String metricName = null;
       String metricColumn = null;
       String keyColumn = null;
       String metricLabel = null;
       String columnLabel = null;
       String localizedMetricLabel = null;
       String localizedColumnLabel = null;
       String metricLabelNlsid = null;
       String columnLabelNlsid = null;
       int metricType = 0;
       String warningThreshold = null;
       String criticalThreshold = null;
       java.sql.Timestamp errTimestamp = null;
       java.sql.Timestamp collTimestamp = null;
       String errTimestampStr = null;
       String collTimestampStr = null;
       boolean isIndex = false;
       String bkpKey = "METRIC_DETAILS";
       while ((rset != null) && (rset.next())) {
         metricName = rset.getString(nMetricNameIndex);
         metricColumn = rset.getString(nMetricColumnIndex);
         keyColumn = rset.getString(nKeyColumnIndex);
         metricLabel = rset.getString(nMetricLabelIndex);
         columnLabel = rset.getString(nColumnLabelIndex);
         metricType = rset.getInt(nMetricTypeIndex);
         warningThreshold = rset.getString(nWarningThresholdIndex);
         criticalThreshold = rset.getString(nCriticalThresholdIndex);
         errTimestamp = rset.getTimestamp(nErrTimestampIndex);
         collTimestamp = rset.getTimestamp(nCollectionTimestampIndex);
 
         if (errTimestamp != null) {
           errTimestampStr = dbcDateFormat.format(errTimestamp);
         }
         else {
           errTimestampStr = null;
         }
 
         if (collTimestamp != null) {
           collTimestampStr = dbcDateFormat.format(collTimestamp);
         }
         else {
           collTimestampStr = null;
         }
 
         if ((!metricName.equals("sga_start")) && (!metricName.equals("UDM")) && (!metricName.equals("SQLUDM")) && (!metricName.equals("SQLUDMSTR")) && (!metricName.equals("SQLUDMNUM")))
         {
           metricLabelNlsid = rset.getString(nMetricLabelNlsidIndex);
           columnLabelNlsid = rset.getString(nColumnLabelNlsidIndex);
           localizedMetricLabel = TargetMetricUtil.getLocalizedLabel(this.m_request, this.m_targetType, metricLabel, metricLabelNlsid);
 
           localizedColumnLabel = TargetMetricUtil.getLocalizedLabel(this.m_request, this.m_targetType, columnLabel, columnLabelNlsid);
 
           // This branch starts a new metric: it builds a metricData link for the metric and sets
           // the detail parameters.
           if ((metricType == 2) || (metricType == 5)) {
             params1.put("metric", metricName);
             nodeId = URLUtil.getURL(this.m_consoleServletPath + "metrics/metricData", params1);
 
             dbcParams.put("metric", metricName);
 
             // Real-time display is enabled only for type 2 metrics on targets other than
             // "composite".
             if ((metricType != 5) && (!this.m_targetType.equals("composite")))
             {
               dbcParams.put("showRealTime", "yes");
             }
             else {
               dbcParams.put("showRealTime", "no");
             }
 
             // A non-blank key column switches column links to the index detail page and marks the
             // nodes as index nodes. This choice holds for every column row until the next metric
             // row.
             if ((keyColumn != null) && (keyColumn.trim().length() > 0))
             {
               bkpKey = "METRIC_INDEX_DETAILS";
               isIndex = true;
             }
             else
             {
               bkpKey = "METRIC_DETAILS";
               isIndex = false;
             }
 
             metricNode = createNode(localizedMetricLabel, nodeId, null, "collapsed", isIndex, 1);
 
             addChildToParent(dictionaryData, metricNode);
 
             // The previous metric is summarized only now, when a new metric begins. nThrSet ==
             // nColumns is tested first, so a metric with no columns gets THR_ALL. With 1 of 3
             // columns set it gets THR_SOME.
             if (prevMetricNode != null) {
               if (nThrSet == nColumns)
                 yesNo = "THR_ALL";
               else if (nThrSet == 0)
                 yesNo = "THR_NONE";
               else {
                 yesNo = "THR_SOME";
               }
 
               prevMetricNode.put("threshold", this.m_mntrRB.getString(yesNo));
 
               setCollectionStatus(prevMetricNode, collectionStatus, collectionTimestamp);
			}
 
             prevMetricNode = metricNode;
 
             // Counters reset here, after the summary of the previous metric, so they count only
             // columns of the new metric.
             nThrSet = 0;
             nColumns = 0;
 
             // An error timestamp on the metric row sets the status to a collection error up
             // front. A non-null status then blocks the "last collected" status that column rows
             // would otherwise set.
             if ((errTimestampStr != null) && (errTimestampStr.trim().length() > 0))
             {
               collectionStatus = "STS_COLLECTION_ERROR";
               collectionTimestamp = errTimestampStr;
             }
             else {
               collectionStatus = null;
               collectionTimestamp = null;
             }
           }
           else if (metricType == 3)
           {
             metricNode = null;
           }
           else if (metricType != 4)
           {
             // Column rows that arrive before any metric row, or after a type 3 row, have no
             // metricNode and are skipped.
             if (metricNode != null) {
               dbcParams.put("metricColumn", metricColumn);
               nodeId = integrationManager.getPageURLGenerator(this.m_context, this.m_request, bkpKey, dbcParams).getURL(this.m_context, this.m_request, dbcParams);
 
               // A column counts as having thresholds when either the warning or the critical
               // value is non-blank.
               if (((warningThreshold != null) && (warningThreshold.trim().length() > 0)) || ((criticalThreshold != null) && (criticalThreshold.trim().length() > 0)))
               {
                 yesNo = "THR_SET";
                 nThrSet++;
               }
               else {
                 yesNo = "THR_NOT_SET";
               }
 
               nColumns++;
 
               // Only the first column with a collection timestamp sets "last collected", because
               // the status is then no longer null.
               if ((collectionStatus == null) && (collTimestampStr != null) && (collTimestampStr.trim().length() > 0))
               {
                 collectionStatus = "STS_LAST_COLLECTED";
                 collectionTimestamp = collTimestampStr;
               }
 
               // In DatabeanBase mode 1, a column that qualifies for "AWR" overrides whatever
               // status is pending. That status then persists for the rest of the metric's
               // columns.
               if ((DatabeanBase.getMode(this.m_context) == 1) && (DatabeanBase.qualify("AWR", this.m_context, this.m_request, this.m_targetType, this.m_targetName, metricName, metricColumn, 2, DatabeanBase.getMode(this.m_context), false)))
               {
                 collectionStatus = "STS_SERVER_GENERATED";
               }
 
               addChildToParent(metricNode, createNode(localizedColumnLabel, nodeId, yesNo, "no", isIndex, 2));
             }
 
           }
 
         }
 
       }
 
       // The last metric has no following metric row to trigger its summary, so the same summary
       // is repeated after the loop.
       if (prevMetricNode != null) {
         if (nThrSet == nColumns)
           yesNo = "THR_ALL";
         else if (nThrSet == 0)
           yesNo = "THR_NONE";
         else {
           yesNo = "THR_SOME";
         }
 
         prevMetricNode.put("threshold", this.m_mntrRB.getString(yesNo));
 
         setCollectionStatus(prevMetricNode, collectionStatus, collectionTimestamp);
       }
 
       this.m_nodeValue = "okNode";
       // For "rac_database" targets, one status is then overwritten by setCollectionStatusForRAC.
       if (this.m_targetType.equals("rac_database"))
         setCollectionStatusForRAC(dictionaryData);
     }
     catch (SQLException e)
	 {
       m_log.error(e.getMessage(), e);
       this.m_nodeValue = "errNode";
       // Error code 20206 selects the "target does not exist" message. Any other SQLException
       // embeds its text in the repository error message.
       if (e.getErrorCode() == 20206) {
         this.m_errMsg = MessageFormat.format(this.m_mntrRB.getString("ERR_TARGET_DOES_NOT_EXIST"), new Object[] { this.m_targetName });
       }
       else {
         this.m_errMsg = MessageFormat.format(this.m_mntrRB.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] { this.m_targetName, e.toString() });
       }
 
     }
     catch (Throwable th)
 	{
       m_log.error(th.getMessage());
     }
     finally {
       JDBCUtil.close(rset);
       JDBCUtil.close(conn, stmt);
     }
     // On failure this is the root with whatever children were added before the error.
     return dictionaryData;
   }
 
   /**
    * The thresholds argument is a bundle key, not display text, and is resolved through the
    * monitoring bundle. Every node gets an empty "nodes" list, which addChildToParent and
    * setCollectionStatus rely on.
    */
   private DictionaryData createNode(String displayText, String nodeId, String thresholds, String expanded, boolean isIndex, int level)
   {
     DictionaryData dictionaryData = new DictionaryData();
     dictionaryData.put("text", displayText);
 
     if (nodeId != null) {
       dictionaryData.put("destination", nodeId);
     }
 
     if (thresholds != null) {
       dictionaryData.put("threshold", this.m_mntrRB.getString(thresholds));
     }
 
     if (expanded != null) {
       dictionaryData.put("expandable", expanded);
     }
 
     dictionaryData.put("nodes", new GenDataObjectList(false));
 
     return dictionaryData;
   }
 
   /**
    * Appends the child to the parent's "nodes" list. Nodes made by createNode always have one.
    */
   private void addChildToParent(DictionaryData parent, DictionaryData child)
   {
     GenDataObjectList list = (GenDataObjectList)parent.selectValue(null, "nodes");
 
     if (list == null) {
       list = new GenDataObjectList(false);
     }
     list.addItem(child);
   }
 
   /**
    * Resolves the status text once and copies it onto the metric node and each of its column
    * nodes. A null status means "not collected". The server-generated status comes from the
    * database bundle with no timestamp. Other statuses are formatted with the timestamp as
    * argument {0}.
    */
   private void setCollectionStatus(DictionaryData metricNode, String collectionStatus, String collectionTimestamp)
   {
     String status = null;
     String statusImage = null;
     boolean collectionError = false;
     GenDataObjectList table = (GenDataObjectList)metricNode.selectValue(null, "nodes");
 
     int count = table.getLength();
 
     if (collectionStatus == null)
       status = this.m_mntrRB.getString("STS_NOT_COLLECTED");
     else {
       if (collectionStatus.equals("STS_COLLECTION_ERROR")) {
         collectionError = true;
       }
       if (collectionStatus == "STS_SERVER_GENERATED")
         status = this.m_dbRB.getString(collectionStatus);
       else {
         status = MessageFormat.format(this.m_mntrRB.getString(collectionStatus), new Object[] { collectionTimestamp });
       }
     }
 
     metricNode.put("status", status);
     // collectionError is stored as the string "true" or "false", not as a boolean.
     metricNode.put("collectionError", collectionError + "");
 
     // The error image path is set only on error. It is reused for every column node in the loop
     // below.
     if (collectionError) {
       statusImage = this.m_contextPath + "images/metricError.gif";
       metricNode.put("statusImage", statusImage);
     }
 
     for (int i = 0; i < count; i++) {
       DictionaryData tableEntry = (DictionaryData)table.getItem(i);
       tableEntry.put("status", status);
       tableEntry.put("collectionError", collectionError + "");
       if (collectionError)
         tableEntry.put("statusImage", statusImage);
     }
   }
 
   /**
    * Finds the first metric whose link contains "metric=Response" past index 0. Within it, finds
    * the first column whose link contains "metricColumn=Status". Both get the short "not
    * applicable" status, and the search then stops, so at most one metric and one column change.
    */
   private void setCollectionStatusForRAC(DictionaryData root)
   {
     boolean found = false;
     ResourceBundle bundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), this.m_request);
 
     GenDataObjectList nodesList = (GenDataObjectList)root.selectValue(null, "nodes");
 
     if (nodesList == null) {
       return;
     }
     for (int n_dct = 0; n_dct < nodesList.getLength(); n_dct++) {
       DictionaryData node = (DictionaryData)nodesList.getItem(n_dct);
       String destination = (String)node.selectValue(null, "destination");
 
       if ((destination == null) || (destination.indexOf("metric=Response") <= 0))
       {
         continue;
       }
 
       GenDataObjectList subNodesList = (GenDataObjectList)node.selectValue(null, "nodes");
 
       if (subNodesList == null) {
         continue;
       }
       for (int m = 0; m < subNodesList.getLength(); m++) {
         DictionaryData subNode = (DictionaryData)subNodesList.getItem(m);
         String subDestination = (String)subNode.selectValue(null, "destination");
 
         if ((subDestination == null) || (subDestination.indexOf("metricColumn=Status") <= 0))
         {
           continue;
         }
 
         String status = bundle.getString("NOT_APPLICABLE_SHORT");
 
         node.put("status", status);
         subNode.put("status", status);
 
         found = true;
         break;
       }
 
       if (found)
         break; 
     }
   }
 
   /**
    * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy lookups
    * above need no checked-exception handling.
    */
   static Class loadClass(String className) {
     try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }
 }
