package oracle.sysman.emo.perf.metric.rt;

import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Publishes the raw ASH samples (ASH_RAW) of the detail window (the five
 * minutes before a target time), newest first, for the metric's context: an
 * AshCtx, such as an AshSessCtx for one session, or the whole instance when
 * there is none. The result carries the samples as its data object, an
 * AshRawData[].
 */
public class DbAshRawMetric extends MetricCached
{
  public DbAshRawMetric()
  {
  }

  protected MetricResult getData(Date dateCollectedFor, Object context)
    throws Exception
  {
    // This uses the target's current time, and the result replaces the cached latest result.
    MetricResult result = _getData(dateCollectedFor, context,
                                   getCollectorThread().getTarget().getTargetTime());
    // A null result (no connection, or no active session history) leaves the cache as it was.
    if (result != null)
      setMetricResult(result);
    return result;
  }

  protected MetricResult getMetricResultAtTime(Object context, long targetTime)
    throws Exception
  {
    // The result is cached under targetTime, not as the latest result.
    MetricResult result = _getData(getCollectionDate(), context, targetTime);
    if (result != null)
      setMetricResultAtTime(result, targetTime);
    return result;
  }

  /**
   * Reads the samples of the window ending at targetTime; null when the
   * database has no active session history (feature 0).
   */
  private MetricResult _getData(Date dateCollectedFor, Object context, long targetTime)
    throws Exception
  {
    EMConnection conn = null;
    try
    {
      conn = (EMConnection)getCollectorThread().getConnection();
      // A missing connection is treated like a database without the feature: the result is null.
      if (conn == null || !conn.isFeatureEnabled(0))
        return null;

      // the window is read for this context only, without sampling the
      // shared slices of the rollup metrics
      DbAshSubMetric ashSubMetric = (DbAshSubMetric)getCollectorThread().getThreadState(
          DbAshSubMetric.class, dateCollectedFor, false);

      // Any other context, null included, falls back to the blank context, which means the whole
      // instance.
      AshCtx ctx = (context instanceof AshCtx) ? (AshCtx)context : AshCtx.getBlankCtx();
      AshRawData[] samples = ctx.filter(ashSubMetric.getAshRawDataForTime(targetTime, ctx));
      // Consumers always get an array, which is empty when there are no samples.
      if (samples == null)
        samples = new AshRawData[0];

      MetricResult result = new MetricResult();
      result.setTypeHdr(s_header);
      result.setComputeTime(targetTime);
      result.setDataObject(samples);

      Category log = getTracingCategory();
      if (log != null && log.isDebugEnabled())
        log.debug("DbAshRawMetric[" + ctx + "]: " + samples.length + " samples up to " + new Date(targetTime));

      return result;
    }
    catch (Exception ex)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(ex, ex);
      // The error is logged and rethrown; the finally block still closes the connection.
      throw ex;
    }
    finally
    {
      // This runs on every path, including the early return.
      JDBCUtil.close(conn);
    }
  }

  private static TypeHeader s_header;

  static
  {
    s_header = new TypeHeader();
    // The single column carries the whole array of samples.
    s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1], 0));
  }

  private static Category s_log = Category.getInstance("em.db.perf.sitemap");
}
