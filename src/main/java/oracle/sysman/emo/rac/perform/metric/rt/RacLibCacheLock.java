/*
 * Produces the top rows of cluster library-cache lock activity, one per name space and instance,
 * with lock request, pin request and invalidation rates. The data comes from a RacGVLibCacheData
 * shared through the collector thread's state under "RAC_LIB_CACHE" and created on first use.
 * getData copies the first limit entries of its list into rows shaped by s_header.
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

public class RacLibCacheLock extends MetricCached
                           implements DbFilterConstants
{
  public static final int DEFAULT_TOP_LIMIT = 5;

  /**
   * Retreave top limit data.
   */
  protected MetricResult getData(Date time, Object filter, int interval, int limit)
  throws Exception
  {
    // The incoming filter and interval are ignored; only limit is kept, wrapped in a new DbFilter
    // with ORDERBYDLMLOCKREQUESTS.
    return getData(time,new DbFilter(ORDERBYDLMLOCKREQUESTS,limit,0));
  }
 
  protected MetricResult getData(Date time, Object filter)
  throws Exception
  {
    MetricResult  result = new MetricResult();
    result.setTypeHdr(s_header);

    DbFilter dbFilter = null;
    // A missing filter, or one that is not a DbFilter, falls back to the default top five.
    if (filter != null && filter instanceof DbFilter)
       dbFilter = (DbFilter)filter;
    else
       dbFilter = new DbFilter(ORDERBYDLMLOCKREQUESTS,DEFAULT_TOP_LIMIT,0); 
    // The limit caps the number of rows returned below.
    int limit = dbFilter.getLimit();

    try
    {
      RacGVLibCacheData gvlibcache = (RacGVLibCacheData)getCollectorThread().getThreadState("RAC_LIB_CACHE");
      if (gvlibcache == null)
      {
	    gvlibcache = new RacGVLibCacheData(getCollectorThread());
        getCollectorThread().setThreadState("RAC_LIB_CACHE", gvlibcache);
      }
      // Only the filter's limit is applied here; the order of the list comes from
      // RacGVLibCacheData.
      List sortList = gvlibcache.getSortedRateInstList(0);

      int size = sortList.size();
      // With limit 5 and 12 entries, five rows are built; with only 3 entries, three rows are
      // built.
      for(int i=0; i<size && i<limit; i++)
      {

        // Rate values are read by position: index 0 is lock requests, 1 is pin requests and 2 is
        // invalidations.
        float[] values = ((DbSortEntry)sortList.get(i)).getRateValues();

	    ValueRow          row = addValueRow(result);
        row.setValue("nameSpace", ((DbSortEntry)sortList.get(i)).m_name);
        row.setValue("instName", ((DbSortEntry)sortList.get(i)).m_secondary_name);
        row.setValue("dlmLockRequests", values[0]);
        row.setValue("dlmPinRequests", values[1]);
        row.setValue("dlmInvalidations", values[2]);
      }

      setMetricResult(result);

      return result;
    } 
    catch (Exception e)
    {
      // Failures are logged with a stack trace and rethrown, and setMetricResult is never reached,
      // so no partial result is stored.
      String msg = "Exception in RacLibCacheLock.getSample: " + e.toString();
      RacTargetUtil.logStackTrace(s_log, msg, e);

      throw e;
    }

  }

  public static int ORDERBYDLMLOCKREQUESTS = 0;

  private static TypeHeader s_header = new TypeHeader();
  private static Category s_log = Category.getInstance("db.rac");

  static
  {
    s_header.addColType(new ColType("instName", Metric.TYPES[1]));
    s_header.addColType(new ColType("nameSpace", Metric.TYPES[1]));
    s_header.addColType(new MetricColType("dlmLockRequests", Metric.TYPES[0],2));
    s_header.addColType(new MetricColType("dlmPinRequests", Metric.TYPES[0],2));
    s_header.addColType(new MetricColType("dlmInvalidations", Metric.TYPES[0],2));

  }
}
