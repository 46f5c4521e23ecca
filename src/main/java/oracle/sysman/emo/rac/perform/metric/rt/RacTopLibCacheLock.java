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

/**
 * CLASS DESCRIPTION:
 * RacTopLibCacheLock class. The purpose of this class is to return a metric result
 * which contains the data needed to produce the TopLibCacheLock report.
 */

public class    RacTopLibCacheLock extends MetricCached implements DbFilterConstants
{
    /**
     * Number of rows returned when no limit is given, or when the given limit is 0.
     */
    public static final int DEFAULT_TOP_LIMIT = 5;

    /**
     * Builds a filter from the limit and delegates to getData(Date, Object).
     *
     * @param collection_date time collection thread started collecting data
     * @param limit_ how many top rows to return; 0 means the default
     * @return MetricResult contains data in an in-memory table
     * @exception Exception
     */
    protected MetricResult getData(Date collection_date, Object bean_,
                                int filter_type, int limit_)
                                throws Exception
    {
        // A limit of 0 means the default, while a negative limit passes through unchanged and
        // yields no rows. The bean and filter type arguments are ignored.
        if(limit_ == 0)
            limit_ = DEFAULT_TOP_LIMIT;

        return getData(collection_date, new DbFilter(ORDERBYDLMLOCKREQUESTS, limit_, 0));
    }

    /**
     * @param collection_date time collection thread started collecting data
     * @param metric_filter_bean filter whose limit is the max number of rows to return
     * @return MetricResult contains data in an in-memory table
     * @exception Exception
     */
    protected MetricResult getData(Date collection_date, Object metric_filter_bean)
        throws Exception
    {
        DbFilter   metric_bean;

        // Any non-DbFilter argument, including null, falls back to the default ordering and limit.
        if (metric_filter_bean != null && metric_filter_bean instanceof DbFilter )
            metric_bean = (DbFilter)metric_filter_bean;
        else
            metric_bean = new DbFilter(ORDERBYDLMLOCKREQUESTS, DEFAULT_TOP_LIMIT, 0);

        int limit = metric_bean.getLimit();

        MetricResult answer = new MetricResult();
        answer.setTypeHdr(s_header);

        try
        {
           // Get RacGVLibCacheData from thread state
           RacGVLibCacheData currObject =
                (RacGVLibCacheData) getCollectorThread().getThreadState("RAC_LIB_CACHE");

           // The sample holder is kept per collector thread so that rates can be computed across
           // samples.
           if (currObject == null)
           {
               // First time here so create a new instance
               currObject = new RacGVLibCacheData(getCollectorThread());
               getCollectorThread().setThreadState("RAC_LIB_CACHE", currObject);
           }

           // Check to see if we have already generated these results for the
           // current sample
           Date lastCollectDate = (Date)getCollectorThread().getThreadState("RAC_LIB_CACHE_DATE");

           // Collect a sample if for some reason this getData() request is
           // for the first sample of a MetricCached or is asking for data for
           // a new sample.
           if (lastCollectDate == null || !lastCollectDate.equals(collection_date))
           {
               // We don't already have results for this sample time so collect them
               // and save sample date.
               getCollectorThread().setThreadState("RAC_LIB_CACHE_DATE",
                   collection_date);

               currObject.getSample(getCollectorThread(), metric_bean);
           }

           // Rate entries sorted on the first rate column
           List currResults = currObject.getSortedRateList(0);
           // Returns at most limit rows, taken from the front of the rate-sorted list.
           int k = 0;
           // Get results requested
           while (k < currResults.size() && limit > 0)
           {
               limit--;
               float[] results = ((DbSortEntry) currResults.get(k)).getRateValues();

               // Add a row for this result and set the values in the table
               ValueRow row = addValueRow(answer);

               row.setValue("nameSpace",     ((DbSortEntry) currResults.get(k)).m_name);

               // Rate values are read at positions 0 to 2, in the order of the three columns in
               // the header.
               row.setValue("dlmLockRequests", results[0]);
               row.setValue("dlmPinRequests", results[1]);
               row.setValue("dlmInvalidations", results[2]);

               k++;
           }
           setMetricResult(answer);
        }
        catch(Exception exception)
        {
            RacTargetUtil.logStackTrace(s_log, "Exception in RacTopLibCacheLock.getSample: " + exception.toString(), exception);
            // The error is rethrown after logging, so the caller sees the failure and
            // setMetricResult has not been called for this sample.
            throw exception;
        }

        return answer;

    }

    /**
     * Ordering index passed to DbFilter; it is not final, so assigning to it changes the default
     * filter.
     */
    public static int ORDERBYDLMLOCKREQUESTS = 0;

    private static TypeHeader s_header = new TypeHeader();
    static
    {
        s_header.addColType(new ColType("nameSpace",                 Metric.TYPES[1]));
        // The numeric rate columns are declared through MetricColType with an extra argument of 2.
        s_header.addColType(new MetricColType("dlmLockRequests",     Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("dlmPinRequests",      Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("dlmInvalidations",    Metric.TYPES[0], 2));
    }

    private static Category s_log = Category.getInstance("db.rac");

}
