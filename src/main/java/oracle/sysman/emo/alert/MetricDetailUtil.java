/*
 * Loads metric and column metadata for one target from the mgmt_targets and mgmt_metrics tables
 * and turns it into MetricColumnMetadata or MetricMetadata objects. It also has two small helpers,
 * one that builds an error-page link and one that prints a number. Both loaders look in the same
 * order: a request attribute first, then the session cache held by CacheManager, and only then a
 * database query. Whatever the query builds is written back to both caches, so later calls in the
 * same request or session skip the query. Query rows are read one by one: a row with no column
 * name carries metric-level data, and every other row describes a single column or key.
 */
package oracle.sysman.emo.alert;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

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

public class MetricDetailUtil {
    private static final char SEP = '|';
    private static final Category m_log = Category.getInstance(MetricDetailUtil.class.getName());
    static /* synthetic */ Class metricDetailUtilClass;
    /**
     * Holds the ConnectionService Class once classForName has resolved it; it is null until the
     * first lookup in either loader.
     */
    static /* synthetic */ Class connectionServiceClass;

    /**
     * Returns metadata for one column of a metric on a named target, with the metric's key columns
     * attached by key order. The result may come from the request, from the session cache or from
     * a fresh query. It is null when both caches miss and an exception is thrown before the result
     * object is created.
     */
    public static MetricColumnMetadata getMetricColumnMetadata(ServletContext servletContext, HttpServletRequest httpServletRequest, String targetName, String targetType, String metricName, String metricColumn) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        // Example: target db1, type host, metric Load and column cpu give the key
        // "db1|host|Load|cpu".
        String requestKey = targetName + '|' + targetType + '|' + metricName + '|' + metricColumn;
        // The request attribute is the cheapest cache and lasts only as long as this request.
        MetricColumnMetadata requestMetadata = (MetricColumnMetadata)httpServletRequest.getAttribute(requestKey);
        if (requestMetadata != null) {
            return requestMetadata;
        }
        // The cache key holds targetName, because the query is filtered by target name.
        String cacheKey = "EMO-MetricColumnMetadata-" + requestKey;
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // getSession() creates a session when none exists, so there is always a session to read
        // from and cache into.
        HttpSession httpSession = httpServletRequest.getSession();
        MetricColumnMetadata metadata = (MetricColumnMetadata)cacheManager.getCachedObject(httpSession, cacheKey);
        if (metadata != null) {
            return metadata;
        }
        // The Class is looked up on first use and kept in connectionServiceClass; getService is
        // then asked for the service registered under its name.
        ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = MetricDetailUtil.classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        if (m_log.isDebugEnabled()) {
            m_log.debug((Object)("Begin Database Access.."));
        }
        ResultSet resultSet = null;
        // Stays -1 until a metric-level row is read; key rows read after that row copy its type,
        // and rows read before it do not.
        int lastMetricType = -1;
        try {
            connection = connectionService.getConnection(httpServletRequest);
            // Besides the requested column, the filter also returns every key column (key_order
            // not 0) and every row with metric_type 2 or 5. type_meta_ver must equal the target's,
            // and each category property must either match the target's value or be a single
            // blank, so a blank matches any target. There is no ORDER BY, so row order is whatever
            // the database returns.
            preparedStatement = connection.prepareStatement("SELECT met.metric_column, met.metric_label, met.metric_label_nlsid,       met.column_label, met.column_label_nlsid, met.key_column,       met.metric_type, met.num_keys, met.key_order, met.short_name,       met.short_name_nlsid, met.is_for_summary  FROM mgmt_targets tgt, mgmt_metrics met WHERE tgt.target_name = ?   AND tgt.target_type = ?   AND met.target_type = tgt.target_type   AND met.metric_name = ?   AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5)   AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");
            preparedStatement.setString(1, targetName);
            preparedStatement.setString(2, targetType);
            preparedStatement.setString(3, metricName);
            preparedStatement.setString(4, metricColumn);
            resultSet = preparedStatement.executeQuery();
            int columnCount = resultSet.getMetaData().getColumnCount();
            if (m_log.isDebugEnabled()) {
                m_log.debug((Object)(" Column count : " + columnCount));
            }
            // Column positions are found by name once, so the reads below do not depend on the
            // order of the SELECT list.
            int metricColumnIndex = resultSet.findColumn("metric_column");
            int keyColumnIndex = resultSet.findColumn("key_column");
            int metricLabelIndex = resultSet.findColumn("metric_label");
            int columnLabelIndex = resultSet.findColumn("column_label");
            int metricTypeIndex = resultSet.findColumn("metric_type");
            int numKeysIndex = resultSet.findColumn("num_keys");
            int keyOrderIndex = resultSet.findColumn("key_order");
            int isForSummaryIndex = resultSet.findColumn("is_for_summary");
            int shortNameIndex = resultSet.findColumn("short_name");
            int metricLabelNlsIdIndex = resultSet.findColumn("metric_label_nlsid");
            int columnLabelNlsIdIndex = resultSet.findColumn("column_label_nlsid");
            int shortNameNlsIdIndex = resultSet.findColumn("short_name_nlsid");
            // Created before the loop, so it is returned and cached even when the query finds no
            // rows, holding only the three values passed here.
            metadata = new MetricColumnMetadata(targetType, metricName, metricColumn);
            while (resultSet.next()) {
                String columnName = resultSet.getString(metricColumnIndex);
                String keyColumn = resultSet.getString(keyColumnIndex);
                int rowType = resultSet.getInt(metricTypeIndex);
                String metricLabel = resultSet.getString(metricLabelIndex);
                String columnLabel = resultSet.getString(columnLabelIndex);
                int numKeys = resultSet.getInt(numKeysIndex);
                int keyOrder = resultSet.getInt(keyOrderIndex);
                int isForSummary = resultSet.getInt(isForSummaryIndex);
                String shortName = resultSet.getString(shortNameIndex);
                String metricLabelNlsId = resultSet.getString(metricLabelNlsIdIndex);
                String columnLabelNlsId = resultSet.getString(columnLabelNlsIdIndex);
                String shortNameNlsId = resultSet.getString(shortNameNlsIdIndex);
                // Written on every row, so the last row read decides numKeys and keyColumn.
                metadata.setNumKeys(numKeys);
                metadata.setKeyColumn(keyColumn);
                // Joins every column of the row for the debug log, e.g. "--cpu----CPU Load--" for
                // two values; a null value appears as "null".
                String results = "";
                for (int i = 0; i < columnCount; ++i) {
                    results = results + "--" + resultSet.getString(i + 1) + "--";
                }
                if (m_log.isDebugEnabled()) {
                    m_log.debug((Object)(" Results: " + results));
                }
                // A row without a column name describes the metric itself
                if (columnName == null || columnName.trim().length() == 0) {
                    if (metricLabel != null && metricLabel.trim().length() > 0) {
                        metadata.setMetricLabel(metricLabel);
                        metadata.setMetricLabelNLSId(metricLabelNlsId);
                    }
                    // Recorded so that key columns read after this row get the metric type too.
                    lastMetricType = rowType;
                    metadata.setMetricType(rowType);
                    continue;
                }
                // A positive key order makes the row a key column of its own, kept apart from the
                // requested column.
                if (keyOrder > 0) {
                    MetricColumnMetadata keyMetadata = new MetricColumnMetadata(targetType, metricName, columnName);
                    keyMetadata.setKeyOrder(keyOrder);
                    keyMetadata.setNumKeys(numKeys);
                    keyMetadata.setShortName(shortName);
                    keyMetadata.setShortNameNLSId(shortNameNlsId);
                    keyMetadata.setType(rowType);
                    keyMetadata.setIsForSummary(isForSummary);
                    if (columnLabel != null && columnLabel.trim().length() > 0) {
                        keyMetadata.setLabel(columnLabel);
                        keyMetadata.setLabelNLSId(columnLabelNlsId);
                    }
                    if (metricLabel != null && metricLabel.trim().length() > 0) {
                        keyMetadata.setMetricLabel(metricLabel);
                        keyMetadata.setMetricLabelNLSId(metricLabelNlsId);
                    }
                    // Only a metric-level row read earlier sets this; otherwise setMetricType is
                    // not called on the key object.
                    if (lastMetricType != -1) {
                        keyMetadata.setMetricType(lastMetricType);
                    }
                    metadata.addKeyColumnMetadata(keyMetadata, keyOrder);
                    continue;
                }
                // Any non-key row with a column name reaches this point, not only the requested
                // column, because the query also returns metric_type 2 and 5 rows and rows with
                // negative key orders. The last such row read sets these fields.
                metadata.setType(rowType);
                metadata.setKeyOrder(keyOrder);
                metadata.setNumKeys(numKeys);
                metadata.setShortName(shortName);
                metadata.setShortNameNLSId(shortNameNlsId);
                metadata.setIsForSummary(isForSummary);
                // A null or blank label keeps the label set by an earlier row, if any.
                if (columnLabel == null || columnLabel.trim().length() <= 0) continue;
                metadata.setLabel(columnLabel);
                metadata.setLabelNLSId(columnLabelNlsId);
            }
        }
        catch (Exception e) {
            // Errors are logged and not rethrown; the method still caches and returns whatever was
            // built before the failing row.
            m_log.error((Object)e.getMessage(), (Throwable)e);
        }
        finally {
            // Runs on success and failure alike, handing the connection, statement and result set
            // to JDBCUtil.close.
            JDBCUtil.close(connection, preparedStatement, resultSet);
        }
        // metadata is null here only if the failure came before it was created; then nothing is
        // cached and the next call queries again.
        if (metadata != null) {
            httpServletRequest.setAttribute(requestKey, (Object)metadata);
            cacheManager.setCachedObject(httpSession, cacheKey, (Object)metadata, new Long(3000000L).longValue());
        }
        return metadata;
    }

    /**
     * Returns every column of a metric on a named target: the metric-level label and type on the
     * result itself, key columns by key order and the remaining columns by name. It uses the same
     * request, then session, then database lookup as getMetricColumnMetadata. Its keys carry a
     * "MetricMetadata|" prefix, so both methods can cache the same target and metric without
     * clashing.
     */
    public static MetricMetadata getMetricMetadata(ServletContext servletContext, HttpServletRequest httpServletRequest, String targetName, String targetType, String metricName) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        // Example: "MetricMetadata|db1|host|Load", which becomes the cache key
        // "EMO-MetricMetadata|db1|host|Load" below.
        String requestKey = "MetricMetadata|" + targetName + '|' + targetType + '|' + metricName;
        MetricMetadata requestMetadata = (MetricMetadata)httpServletRequest.getAttribute(requestKey);
        if (requestMetadata != null) {
            return requestMetadata;
        }
        String cacheKey = "EMO-" + requestKey;
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession httpSession = httpServletRequest.getSession();
        MetricMetadata metricMetadata = (MetricMetadata)cacheManager.getCachedObject(httpSession, cacheKey);
        if (metricMetadata != null) {
            return metricMetadata;
        }
        ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = MetricDetailUtil.classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        if (m_log.isDebugEnabled()) {
            m_log.debug((Object)("Begin Database Access.."));
        }
        ResultSet resultSet = null;
        int lastMetricType = -1;
        try {
            connection = connectionService.getConnection(httpServletRequest);
            // Unlike the column query, this one has no filter on metric_column, so every row of
            // the metric comes back.
            preparedStatement = connection.prepareStatement("SELECT met.metric_column, met.metric_label, met.metric_label_nlsid,       met.column_label, met.column_label_nlsid, met.key_column,       met.metric_type, met.num_keys, met.key_order, met.short_name,       met.short_name_nlsid, met.is_for_summary  FROM mgmt_targets tgt, mgmt_metrics met WHERE tgt.target_name = ?   AND tgt.target_type = ?   AND met.target_type = tgt.target_type   AND met.metric_name = ?   AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");
            preparedStatement.setString(1, targetName);
            preparedStatement.setString(2, targetType);
            preparedStatement.setString(3, metricName);
            resultSet = preparedStatement.executeQuery();
            int columnCount = resultSet.getMetaData().getColumnCount();
            if (m_log.isDebugEnabled()) {
                m_log.debug((Object)(" Column count : " + columnCount));
            }
            int metricColumnIndex = resultSet.findColumn("metric_column");
            int keyColumnIndex = resultSet.findColumn("key_column");
            int metricLabelIndex = resultSet.findColumn("metric_label");
            int columnLabelIndex = resultSet.findColumn("column_label");
            int metricTypeIndex = resultSet.findColumn("metric_type");
            int numKeysIndex = resultSet.findColumn("num_keys");
            int keyOrderIndex = resultSet.findColumn("key_order");
            int isForSummaryIndex = resultSet.findColumn("is_for_summary");
            int shortNameIndex = resultSet.findColumn("short_name");
            int metricLabelNlsIdIndex = resultSet.findColumn("metric_label_nlsid");
            int columnLabelNlsIdIndex = resultSet.findColumn("column_label_nlsid");
            int shortNameNlsIdIndex = resultSet.findColumn("short_name_nlsid");
            // Created before the loop, so a metric with no rows is still cached as an object with
            // only the constructor values.
            metricMetadata = new MetricMetadata(targetName, targetType, metricName);
            while (resultSet.next()) {
                String columnName = resultSet.getString(metricColumnIndex);
                String keyColumn = resultSet.getString(keyColumnIndex);
                int rowType = resultSet.getInt(metricTypeIndex);
                String metricLabel = resultSet.getString(metricLabelIndex);
                String columnLabel = resultSet.getString(columnLabelIndex);
                int numKeys = resultSet.getInt(numKeysIndex);
                int keyOrder = resultSet.getInt(keyOrderIndex);
                int isForSummary = resultSet.getInt(isForSummaryIndex);
                String shortName = resultSet.getString(shortNameIndex);
                String metricLabelNlsId = resultSet.getString(metricLabelNlsIdIndex);
                String columnLabelNlsId = resultSet.getString(columnLabelNlsIdIndex);
                String shortNameNlsId = resultSet.getString(shortNameNlsIdIndex);
                metricMetadata.setNumKeys(numKeys);
                metricMetadata.setKeyColumn(keyColumn);
                // Here the row dump is built only when debug logging is on.
                if (m_log.isDebugEnabled()) {
                    String results = "";
                    for (int i = 0; i < columnCount; ++i) {
                        results = results + "--" + resultSet.getString(i + 1) + "--";
                    }
                    m_log.debug((Object)(" Results: " + results));
                }
                // A row without a column name describes the metric itself
                if (columnName == null || columnName.trim().length() == 0) {
                    if (metricLabel != null && metricLabel.trim().length() > 0) {
                        metricMetadata.setMetricLabel(metricLabel);
                        metricMetadata.setMetricLabelNLSId(metricLabelNlsId);
                    }
                    lastMetricType = rowType;
                    // MetricMetadata.setMetricType also pushes the type to every column already
                    // stored, so columns read before this row get it as well as those read after.
                    metricMetadata.setMetricType(rowType);
                    continue;
                }
                // Each named row becomes its own object, built the same way whether it is a key or
                // not.
                MetricColumnMetadata metricColumnMetadata = new MetricColumnMetadata(targetType, metricName, columnName);
                metricColumnMetadata.setKeyOrder(keyOrder);
                metricColumnMetadata.setNumKeys(numKeys);
                metricColumnMetadata.setShortName(shortName);
                metricColumnMetadata.setShortNameNLSId(shortNameNlsId);
                metricColumnMetadata.setType(rowType);
                metricColumnMetadata.setIsForSummary(isForSummary);
                if (columnLabel != null && columnLabel.trim().length() > 0) {
                    metricColumnMetadata.setLabel(columnLabel);
                    metricColumnMetadata.setLabelNLSId(columnLabelNlsId);
                }
                if (metricLabel != null && metricLabel.trim().length() > 0) {
                    metricColumnMetadata.setMetricLabel(metricLabel);
                    metricColumnMetadata.setMetricLabelNLSId(metricLabelNlsId);
                }
                if (lastMetricType != -1) {
                    metricColumnMetadata.setMetricType(lastMetricType);
                }
                // addKeyColumnMetadata accepts only orders 1 to 5; a higher order throws, the
                // catch below logs it, and the remaining rows are not read.
                if (keyOrder > 0) {
                    metricMetadata.addKeyColumnMetadata(metricColumnMetadata, keyOrder);
                    continue;
                }
                // Stored by column name, so a later row with the same name replaces the earlier
                // one.
                metricMetadata.addColumnMetadata(metricColumnMetadata, columnName);
            }
        }
        catch (Exception e) {
            m_log.error((Object)e.getMessage(), (Throwable)e);
        }
        finally {
            JDBCUtil.close(connection, preparedStatement, resultSet);
        }
        if (metricMetadata != null) {
            httpServletRequest.setAttribute(requestKey, (Object)metricMetadata);
            cacheManager.setCachedObject(httpSession, cacheKey, (Object)metricMetadata, new Long(3000000L).longValue());
        }
        return metricMetadata;
    }

    /**
     * Builds the link to the monitoring/metricErrorMessage page, passing target, type, metric,
     * timeStamp and message as page parameters and doLoad as the event, all through
     * PageUtil.getDestination.
     */
    public static String getMetricErrorMessagePageUrl(BajaContext baja_Context, String targetName, String targetType, String metricName, String timeStamp, String message) {
        ArrayMap parameters = new ArrayMap(1);
        String servletContextPath = BajaUtil.getServletContextPath(baja_Context, "monitoring/metricErrorMessage");
        parameters.put("target", targetName);
        parameters.put("type", targetType);
        parameters.put("metric", metricName);
        parameters.put("timeStamp", timeStamp);
        parameters.put("message", message);
        ArrayMap eventParameters = new ArrayMap(1);
        eventParameters.put("event", "doLoad");
        return PageUtil.getDestination(servletContextPath, parameters, eventParameters);
    }

    /**
     * Whole numbers lose their decimal part; other values are rounded half up to two places. For
     * example, 3.0 gives "3" and 2.345 gives "2.35". The long cast clips values beyond the long
     * range.
     */
    public static String formatValue(double d) {
        String formatted = null;
        double fraction = 0.0;
        double rounded = 0.0;
        // For negative values floor rounds down, so -2.5 gives a fraction of 0.5, not -0.5; the
        // test below still matches only whole numbers.
        fraction = d - Math.floor(d);
        // NaN and the infinities fail this test and take the rounding branch, where
        // Double.toString prints them as "NaN", "Infinity" or "-Infinity".
        if (fraction == 0.0) {
            formatted = new Long((long)d).toString();
        } else {
            // Adding 0.5 before floor rounds halves toward positive infinity: 2.125 gives
            // floor(213.0)/100 = 2.13, while -2.125 gives floor(-212.0)/100 = -2.12.
            rounded = Math.floor(d * 100.0 + 0.5) / 100.0;
            // Double.toString keeps no trailing zero past the first decimal place, so 2.5 prints
            // as "2.5". Values of 10^7 or more print in E notation, e.g. 12345678.5 as
            // "1.23456785E7".
            formatted = new Double(rounded).toString();
        }
        return formatted;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy lookups in
     * the loaders need no try block.
     */
    static /* synthetic */ Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
