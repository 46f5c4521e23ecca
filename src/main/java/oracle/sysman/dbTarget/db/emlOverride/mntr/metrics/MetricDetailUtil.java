/*
 * Loads the metadata of a metric, or of one of its columns, for a named target by joining the
 * mgmt_targets and mgmt_metrics tables through a connection from the ConnectionService. Each
 * loader looks first in a request attribute, then in a session entry of the CacheManager, and
 * queries only when both miss. Query rows fall into three kinds. A row with a blank metric_column
 * carries the metric-wide label and type, a row with a positive key_order describes a key column,
 * and any other row describes an ordinary column. A successful result is written back to both
 * caches with a timeout of 3000000, while a failure is logged and returns null. The class also
 * builds the metric error page URL, formats numbers to at most two decimals, and resolves Class
 * objects lazily into two static fields.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricDetailUtil
{

/**  Used to separate the parts of the cache keys */
private static final char SEP = '|';

/**
 *  Creates logger for this class
 */
private final static Category m_log = Category.getInstance(MetricDetailUtil.metricDetailUtilClass == null ? (MetricDetailUtil.metricDetailUtilClass = classForName("oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.MetricDetailUtil")) : MetricDetailUtil.metricDetailUtilClass);

public MetricDetailUtil()	
{

}

/**
 * Returns the metadata of one column, with the key columns of its metric attached by key order.
 * Returns null when any step of the database load throws.
 */
public static MetricColumnMetadata getMetricColumnMetadata(ServletContext context
	, HttpServletRequest request
	, String targetName
	, String targetType
	, String metricName
	, String columnName)
{
	MetricColumnMetadata metricMetadata = null;

	// The request key is built only from type, metric and column, for example
	// "-override-oracle_database|Load|cpu"; targetName is not part of it.
	Object cachedObject = request.getAttribute("-override-" + targetType+ SEP + metricName + SEP + columnName);
	if(cachedObject != null)
	  return (MetricColumnMetadata)cachedObject;

	// The session key adds a "MetricColumnMetadata" prefix to the same parts, so it also leaves
	// out targetName.
	String objName = "MetricColumnMetadata-override-" + targetType+ SEP + metricName + SEP + columnName;
	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

	HttpSession session = request.getSession();
	cachedObject = cacheMgr.getCachedObject(session, objName);
	
	if(cachedObject != null)
	  return (MetricColumnMetadata)cachedObject;
	
	// The first call stores the loaded Class in the static field and later calls reuse it; only
	// its name is passed to ServiceUtil.
	Class custConnServiceClass = connectionServiceClass == null ? (connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass;
	ConnectionService connService = (ConnectionService)ServiceUtil.getService(context, custConnServiceClass.getName());
	Connection conn = null;

	if(m_log.isDebugEnabled())
	  m_log.debug("Begin Database Access..");
	
	PreparedStatement ps = null;
	ResultSet rset = null;
	// Holds the type from the metric-level row once that row has been read, and -1 before then.
	// Rows read earlier get no value from it.
	int metricTypeOverride = -1;

	try
	{
		conn = connService.getConnection(request);
		//
		// Get all metadata info for the particular metric & column
		// of the given target.
		//
		ps = conn.prepareStatement("SELECT met.metric_column, met.metric_label, met.metric_label_nlsid" +
					   "      , met.column_label, met.column_label_nlsid, met.key_column" +
					   "      , met.metric_type, met.num_keys, met.key_order, met.short_name" +
					   "      , met.short_name_nlsid, met.is_for_summary " +
					   " FROM mgmt_targets tgt, mgmt_metrics met" +
					   " WHERE tgt.target_name = ?" +
					   "   AND tgt.target_type = ?" +
					   "   AND met.target_type = tgt.target_type" +
					   "   AND met.metric_name = ?" +
					   "   AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5)" +
					   "   AND met.type_meta_ver = tgt.type_meta_ver" +
					   "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
					   "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
					   "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
					   "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" + 
					   "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");

		// Bind order follows the placeholders: target name, target type, metric, column.
		ps.setString(1, targetName );
		ps.setString(2, targetType );
		ps.setString(3, metricName);
		ps.setString(4, columnName);

		rset = ps.executeQuery();

		ResultSetMetaData rsetmd = rset.getMetaData();

		int columnCount = rsetmd.getColumnCount();
		
		if( m_log.isDebugEnabled() ) {
			m_log.debug( " Column count : " + columnCount );
		}

		// Indexes are resolved once by name, so the SELECT list can be reordered freely. A missing
		// name throws here and the method ends up returning null.
		int metricColumnIdx = rset.findColumn    ("metric_column");
		int keyColumnIdx = rset.findColumn    ("key_column");
		int metricLabelIdx = rset.findColumn  ("metric_label");
		int columnLabelIdx = rset.findColumn  ("column_label");
		int metricTypeIdx = rset.findColumn   ("metric_type");
		int numKeysIdx = rset.findColumn      ("num_keys");
		int keyOrderIdx = rset.findColumn     ("key_order");
		int isForSummaryIdx = rset.findColumn     ("is_for_summary");
		int shortNameIdx = rset.findColumn ("short_name");
		int metricLabelNLSIdIdx = rset.findColumn     ("metric_label_nlsid");
		int columnLabelNLSIdIdx = rset.findColumn     ("column_label_nlsid");
		int shortNameNLSIdIdx = rset.findColumn     ("short_name_nlsid");
		int keyOrder;

		// Created before the loop, so a query that returns no rows still yields a non-null object
		// with only its three names set, and that object is cached.
		metricMetadata = new MetricColumnMetadata(targetType, metricName, columnName);

		while(rset.next())
		{
	   	  String metricColumn = rset.getString(metricColumnIdx);
	   	  String keyColumn = rset.getString(keyColumnIdx);
	   	  int type = rset.getInt(metricTypeIdx);
	   	  String metricLabel = rset.getString(metricLabelIdx);
	   	  String columnLabel = rset.getString(columnLabelIdx);
	   	  int numKeys = rset.getInt(numKeysIdx);
	   	  int isForSummary = rset.getInt(isForSummaryIdx);
	   	  keyOrder = rset.getInt(keyOrderIdx);
	   	  String shortName = rset.getString(shortNameIdx);
	   	  String metricLabelNLSId = rset.getString(metricLabelNLSIdIdx);
	   	  String columnLabelNLSId = rset.getString(columnLabelNLSIdIdx);
	   	  String shortNameNLSId = rset.getString(shortNameNLSIdIdx);

	   	  // Every row overwrites these two values, so the last row read wins.
	   	  metricMetadata.setNumKeys(numKeys);
		  metricMetadata.setKeyColumn(keyColumn);
		  String results = "";

		  // Builds a string such as "--cpu----CPU--" from every column of the row; it is assembled
		  // even when debug logging is off, and only the log call is guarded.
		  for(int ii = 0; ii < columnCount; ii++) {
			  results += "--" + rset.getString(ii+1) + "--";
		  }
		  
		  if( m_log.isDebugEnabled() ) {
			  m_log.debug(" Results: " + results);
		  }

		  // A metric_column that is null or only whitespace marks the metric-level row. Its label
		  // is applied only when non-blank, but its type is always applied and remembered.
		  if(metricColumn == null
			|| metricColumn.trim().length() == 0 )
		  {
		       	  if(metricLabel != null
				&&  metricLabel.trim().length() > 0)
		       	  {
			          metricMetadata.setMetricLabel( metricLabel);
			          metricMetadata.setMetricLabelNLSId(metricLabelNLSId);
			       	  }
			       	  metricTypeOverride = type;
			          metricMetadata.setMetricType(type);
		  }
		  else
		  if(keyOrder > 0)
		  {
			//
			// If it is a key column
			//
				MetricColumnMetadata keyColumnMetadata = new MetricColumnMetadata(targetType, metricName, metricColumn);
				// A negative key_order passes the query filter but fails the test above, so such a
				// row is handled by the non-key branch below.
				keyColumnMetadata.setKeyOrder(keyOrder);
				keyColumnMetadata.setNumKeys(numKeys);
				keyColumnMetadata.setShortName(shortName);
				keyColumnMetadata.setShortNameNLSId(shortNameNLSId);
				keyColumnMetadata.setType(type);
				keyColumnMetadata.setIsForSummary(isForSummary);

				if(columnLabel != null
				&&  columnLabel.trim().length() > 0)
				{
				     keyColumnMetadata.setLabel(columnLabel);
				     keyColumnMetadata.setLabelNLSId(columnLabelNLSId);
				}

				if(metricLabel != null
				&&  metricLabel.trim().length() > 0)
				{
			       	     keyColumnMetadata.setMetricLabel(metricLabel);
			       	     keyColumnMetadata.setMetricLabelNLSId(metricLabelNLSId);
				}

				// The metric type reaches this key column only if the metric-level row came
				// earlier in the result set.
				if(metricTypeOverride != -1)
			       	  keyColumnMetadata.setMetricType(metricTypeOverride);

				metricMetadata.addKeyColumnMetadata(keyColumnMetadata, keyOrder);
		  }
		  else
		  //
		  // If it is a non-key column
		  //
		  {
				// Non-key rows write onto the returned object itself. Because the query can also
				// return rows of metric_type 2 or 5 for other columns, the last such row read sets
				// these fields.
				metricMetadata.setType(type);
				metricMetadata.setKeyOrder(keyOrder);
				metricMetadata.setNumKeys(numKeys);
				metricMetadata.setShortName(shortName);
				metricMetadata.setShortNameNLSId(shortNameNLSId);
				metricMetadata.setIsForSummary(isForSummary);
				if(columnLabel != null
			  	&&  columnLabel.trim().length() > 0)
				{
			       	     metricMetadata.setLabel(columnLabel);
			       	     metricMetadata.setLabelNLSId(columnLabelNLSId);
				}
		  }
		}
	}
	catch(Exception e)
	{
		// Any exception, whether from SQL or a cast, is logged and turns the result into null.
		m_log.error(e.getMessage(), e);
		metricMetadata = null;
	}
	finally
	{
		// Runs on success and on failure alike, releasing the connection, statement and result
		// set.
		JDBCUtil.close(conn, ps, rset);
	}

	// A failed load returns null and is not cached.
	if(metricMetadata != null)
	{
		// Stores the result under the request key and in the session cache, with a timeout of
		// 3000000 in the CacheManager's units.
		request.setAttribute("-override-" + targetType+ SEP + metricName + SEP + columnName, metricMetadata);
		Long timeInt = new Long(3000000);
		long timeOut = timeInt.longValue();
		cacheMgr.setCachedObject(session, objName, metricMetadata, timeOut);
	}

	return metricMetadata;
}

/**
 * Loads the whole metric with no column filter. Key columns are stored by key order and all other
 * columns by column name, each as its own MetricColumnMetadata.
 */
public static MetricMetadata getMetricMetadata(ServletContext context
	, HttpServletRequest request
	, String targetName
	, String targetType
	, String metricName)
{
	MetricMetadata metricMetadata = null;

	// The request key omits targetName, as in "MetricMetadata-override-|oracle_database|Load",
	// while the session key below includes it, as in
	// "MetricMetadata-override|db1|oracle_database|Load".
	Object cachedObject = request.getAttribute("MetricMetadata-override-|" + targetType + SEP + metricName);
	if(cachedObject != null)
	  return (MetricMetadata)cachedObject;

	String objName = "MetricMetadata-override|" + targetName + SEP + targetType + SEP + metricName;
	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

	HttpSession session = request.getSession();
	cachedObject = cacheMgr.getCachedObject(session, objName);
	
	if(cachedObject != null)
	  return (MetricMetadata)cachedObject;
	
	Class custConnServiceClass = connectionServiceClass == null ? (connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass;
	ConnectionService connService = (ConnectionService)ServiceUtil.getService(context, custConnServiceClass.getName());
	Connection conn = null;

	if(m_log.isDebugEnabled())
	  m_log.debug("Begin Database Access..");
	
	PreparedStatement ps = null;
	ResultSet rset = null;
	int metricTypeOverride = -1;

	try
	{
		conn = connService.getConnection(request);
		//
		// Get all metadata info for the particular metric
		// of the given target.
		//
		ps = conn.prepareStatement("SELECT met.metric_column, met.metric_label, met.metric_label_nlsid" +
					   "      , met.column_label, met.column_label_nlsid, met.key_column" +
					   "      , met.metric_type, met.num_keys, met.key_order, met.short_name" +
					   "      , met.short_name_nlsid, met.is_for_summary " +
					   " FROM mgmt_targets tgt, mgmt_metrics met" +
					   " WHERE tgt.target_name = ?" +
					   "   AND tgt.target_type = ?" +
					   "   AND met.target_type = tgt.target_type" +
					   "   AND met.metric_name = ?" +
					   "   AND met.type_meta_ver = tgt.type_meta_ver" +
					   "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
					   "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
					   "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
					   "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" + 
					   "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");

		ps.setString(1, targetName );
		ps.setString(2, targetType );
		ps.setString(3, metricName);

		rset = ps.executeQuery();

		ResultSetMetaData rsetmd = rset.getMetaData();

		int columnCount = rsetmd.getColumnCount();
		
		if( m_log.isDebugEnabled() ) {
			m_log.debug( " Column count : " + columnCount );
		}

		int metricColumnIdx = rset.findColumn    ("metric_column");
		int keyColumnIdx = rset.findColumn    ("key_column");
		int metricLabelIdx = rset.findColumn  ("metric_label");
		int columnLabelIdx = rset.findColumn  ("column_label");
		int metricTypeIdx = rset.findColumn   ("metric_type");
		int numKeysIdx = rset.findColumn      ("num_keys");
		int keyOrderIdx = rset.findColumn     ("key_order");
		int isForSummaryIdx = rset.findColumn     ("is_for_summary");
		int shortNameIdx = rset.findColumn ("short_name");
		int metricLabelNLSIdIdx = rset.findColumn     ("metric_label_nlsid");
		int columnLabelNLSIdIdx = rset.findColumn     ("column_label_nlsid");
		int shortNameNLSIdIdx = rset.findColumn     ("short_name_nlsid");
		int keyOrder;

		metricMetadata = new MetricMetadata(targetName, targetType, metricName);

		while(rset.next())
		{
	   	  String metricColumn = rset.getString(metricColumnIdx);
	   	  String keyColumn = rset.getString(keyColumnIdx);
	   	  int type = rset.getInt(metricTypeIdx);
	   	  String metricLabel = rset.getString(metricLabelIdx);
	   	  String columnLabel = rset.getString(columnLabelIdx);
	   	  int numKeys = rset.getInt(numKeysIdx);
	   	  int isForSummary = rset.getInt(isForSummaryIdx);
	   	  keyOrder = rset.getInt(keyOrderIdx);
	   	  String shortName = rset.getString(shortNameIdx);
	   	  String metricLabelNLSId = rset.getString(metricLabelNLSIdIdx);
	   	  String columnLabelNLSId = rset.getString(columnLabelNLSIdIdx);
	   	  String shortNameNLSId = rset.getString(shortNameNLSIdIdx);

	   	  metricMetadata.setNumKeys(numKeys);
		  metricMetadata.setKeyColumn(keyColumn);
		  String results = "";

		  // Unlike the column loader, this one builds the debug string only when debug logging is
		  // on.
		  if(m_log.isDebugEnabled())
		  {
		    for(int ii = 0; ii < columnCount; ii++) {
		      results += "--" + rset.getString(ii+1) + "--";
		    }
		  
		    m_log.debug(" Results: " + results);
		  }

		  if(metricColumn == null
			|| metricColumn.trim().length() == 0 )
		  {
		       	  if(metricLabel != null
				&&  metricLabel.trim().length() > 0)
		       	  {
			          metricMetadata.setMetricLabel( metricLabel);
			          metricMetadata.setMetricLabelNLSId(metricLabelNLSId);
			       	  }
			       	  metricTypeOverride = type;
			          metricMetadata.setMetricType(type);
		  }
		  else
		  {
				// Every column ends up with the metric-level type whichever order the rows arrive
				// in. The setters on MetricMetadata push the type to columns already added, and
				// metricTypeOverride covers columns read afterwards.
				MetricColumnMetadata cmd = new MetricColumnMetadata(targetType, metricName, metricColumn);
				cmd.setKeyOrder(keyOrder);
				cmd.setNumKeys(numKeys);
				cmd.setShortName(shortName);
				cmd.setShortNameNLSId(shortNameNLSId);
				cmd.setType(type);
				cmd.setIsForSummary(isForSummary);

				if(columnLabel != null
				&&  columnLabel.trim().length() > 0)
				{
				     cmd.setLabel(columnLabel);
				     cmd.setLabelNLSId(columnLabelNLSId);
				}

				if(metricLabel != null
				&&  metricLabel.trim().length() > 0)
				{
			       	     cmd.setMetricLabel(metricLabel);
			       	     cmd.setMetricLabelNLSId(metricLabelNLSId);
				}

				if(metricTypeOverride != -1)
			       	  cmd.setMetricType(metricTypeOverride);
					  
				// addKeyColumnMetadata throws IllegalArgumentException for an order above 5, which
				// is caught below and makes the whole call return null. A zero or negative order
				// files the column by name instead.
				if(keyOrder > 0)
				  metricMetadata.addKeyColumnMetadata(cmd, keyOrder);
				else
				  metricMetadata.addColumnMetadata(cmd, metricColumn);
				
		  }
		}
	}
	catch(Exception e)
	{
		m_log.error(e.getMessage(), e);
		metricMetadata = null;
	}
	finally
	{
		JDBCUtil.close(conn, ps, rset);
	}

	if(metricMetadata != null)
	{
		request.setAttribute("MetricMetadata-override-|" + targetType + SEP + metricName, metricMetadata);
		Long timeInt = new Long(3000000);
		long timeOut = timeInt.longValue();
		cacheMgr.setCachedObject(session, objName, metricMetadata, timeOut);
	}

	return metricMetadata;
}

/**
 * Builds the destination URL of the "monitoring/metricErrorMessage" page. The five values go into
 * one map and "event"="doLoad" into a second map, and PageUtil.getDestination combines them with
 * the context path.
 */
public static String getMetricErrorMessagePageUrl(BajaContext context, String target, String type, String metric, String timeStamp, String message)
{
	//
	// Setup parameters
	//
	ArrayMap params = new ArrayMap(1);
	int initialCapacity = 1;
	ArrayMap parameters  = new ArrayMap(initialCapacity);
	String contextUrl = "";


	contextUrl = BajaUtil.getServletContextPath(context, "monitoring/metricErrorMessage");

	params.put("target", target);
	params.put("type", type); 
	params.put("metric", metric);
	params.put("timeStamp", timeStamp);
	params.put("message", message);
	parameters.put("event", "doLoad");

	return PageUtil.getDestination(contextUrl, params, parameters);
}

/**
 * Whole values print with no decimals, others are rounded half up to two places; e.g. 2.456 gives
 * floor(245.6+0.5)/100 = 2.46. The (long) cast clamps values beyond the long range.
 */
public static String formatValue(double value)
{
  // format the data to 2 decimal places only.
  String displayValue = null;
  // The difference is zero only for whole numbers, so 3.0 gives "3". NaN and the infinities give
  // NaN here and go to the rounding branch, where they print as "NaN" or "Infinity".
  if( value - Math.floor(value) == 0 )
  {
	// if the value is integer then no decimal places
	displayValue = (new Long((long)value)).toString();
  }
  else
  {
	// format the value to two decimal places.
	displayValue = (new Double(Math.floor(value*100 + 0.5)/100)).toString();
  }

  return displayValue;
}

/**
 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
 */
static Class classForName(String className)
{
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The error is unchecked, so the static logger initializer and the lazy lookups can call
      // this without a try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
}

/**
 * Both fields stay null until their first lookup and then cache the Class; access to them is not
 * synchronized.
 */
static Class metricDetailUtilClass;
static Class connectionServiceClass;
}
