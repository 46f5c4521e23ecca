/*
 * Reports row cache lock request and conflict rates for each parameter and instance as a metric
 * result of at most N rows. getData takes a DbFilter from the context, or uses a default limit of
 * five. It then finds or creates the RacGVRowCacheData kept in the collector thread's state under
 * the row cache collector key. Finally it copies the first entries of that object's sorted rate
 * list into rows shaped by the static header. The four-argument overload wraps its limit in a
 * DbFilter and delegates, so both paths run one body.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.List;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.rt.DbFilter;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;

import org.apache.log4j.Category;

public class RacRowCacheLock extends MetricCached implements DbFilterConstants
{

  /**
   * Shared by all instances. Its four columns are the instance name, the parameter name, then the
   * two rate columns. The names passed to setValue in getData must match these column names
   * exactly.
   */
  private static TypeHeader s_header;
  private static Category s_log;

  static
  {
    s_header = new TypeHeader();
    s_header.addColType(new ColType("instName", Metric.TYPES[1]));
    s_header.addColType(new ColType("parameter", Metric.TYPES[1]));
    s_header.addColType(new MetricColType("dlmRequests", Metric.TYPES[0], 2));
    s_header.addColType(new MetricColType("dlmConflicts", Metric.TYPES[0],
        2));

    s_log = Category.getInstance("db.rac");
  }

  public static final int    DEFAULT_TOP_LIMIT = 5;

  /**
   * Ignores context and k. The limit goes into a new DbFilter, so this call behaves like
   * getData(time, filter) with that limit.
   */
  protected MetricResult getData(Date time, Object context, int k, int limit) throws Exception
  {
	  return getData(time, new DbFilter(0, limit, 0));
  }

  protected MetricResult getData(Date time, Object context)
      throws Exception
  {
    int i;

    MetricResult metricResult = new MetricResult();
    metricResult.setTypeHdr(s_header);
    ValueRow row = null;
    DbFilter filter;
    if (context != null && context instanceof DbFilter) {
      filter = (DbFilter) context;
    } else {
      filter = new DbFilter(0, DEFAULT_TOP_LIMIT, 0);
    }
    // The limit caps the number of rows returned below.
    int limit = filter.getLimit();

    try
    {
      // Returns null the first time on a given collector thread. The block below then creates the
      // data and stores it so later samples reuse it.
      RacGVRowCacheData rowCacheData = (RacGVRowCacheData) getCollectorThread().getThreadState(RacMetricsConstants.RAC_ROW_CACHE_COLLECTOR);
      if (rowCacheData == null)
      {
        rowCacheData = new RacGVRowCacheData(getCollectorThread());
        getCollectorThread().setThreadState(RacMetricsConstants.RAC_ROW_CACHE_COLLECTOR,rowCacheData);
      }
      // One row per parameter and instance, with request and conflict rates
      List sysList = rowCacheData.getSortedRateInstList(0);
      // Stops at the shorter of the list and the limit. With 12 entries and a limit of 5, this
      // adds 5 rows; with a limit of 0 the result has only the header.
      for (i = 0; i < sysList.size() && i < limit; i++) {
        // Index 0 holds the request rate and index 1 the conflict rate, matching the dlmRequests
        // and dlmConflicts columns.
        float[] ratios = ((DbSortEntry)sysList.get(i)).getRateValues();
        row = addValueRow(metricResult);
        row.setValue("parameter",
            ((DbSortEntry)sysList.get(i)).m_name);
        row.setValue("instName",
            ((DbSortEntry)sysList.get(i)).m_secondary_name);
        row.setValue("dlmRequests", ratios[0]);
        row.setValue("dlmConflicts", ratios[1]);
      }
      setMetricResult(metricResult);
      return metricResult;
    } catch (Exception e) {
      RacTargetUtil.logStackTrace(s_log,
          new StringBuffer().append(
          "Exception in RacRowCacheLock.getSample: ").append(
          e.toString()).toString(), e);

      // Rethrown after logging, so setMetricResult is skipped and the caller sees the failure.
      throw e;
    }
  }
}
