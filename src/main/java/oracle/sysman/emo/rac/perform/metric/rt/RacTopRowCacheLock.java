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
 * TopRowCacheLock class. The purpose of this class is to return a metric result
 * which contains the data needed to produce the TopRowCacheLock report.
 */

public class RacTopRowCacheLock extends MetricCached implements DbFilterConstants
{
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
        // A limit of 0 means the default, while a negative limit yields no rows. The bean and
        // filter type arguments are ignored.
        if(limit_ == 0)
            limit_ = DEFAULT_TOP_LIMIT;

        return getData(collection_date, new DbFilter(0, limit_, 0));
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

        // Any non-DbFilter argument, including null, falls back to ordering 0 with the default
        // limit.
        if (metric_filter_bean != null && metric_filter_bean instanceof DbFilter )
            metric_bean = (DbFilter)metric_filter_bean;
        else
            metric_bean = new DbFilter(0, DEFAULT_TOP_LIMIT, 0);

        int limit = metric_bean.getLimit();

        MetricResult answer = new MetricResult();
        answer.setTypeHdr(s_header);

        try
        {
           // Get RacGVRowCacheData from thread state
           RacGVRowCacheData currObject =
                (RacGVRowCacheData) getCollectorThread().getThreadState("RAC_ROW_CACHE");

           // The sample holder is kept per collector thread so that rates can be computed across
           // samples.
           if (currObject == null)
           {
               // First time here so create a new instance
               currObject = new RacGVRowCacheData(getCollectorThread());
               getCollectorThread().setThreadState("RAC_ROW_CACHE", currObject);
           }

           // Check to see if we have already generated these results for the
           // current sample
           Date lastCollectDate = (Date)getCollectorThread().getThreadState("RAC_ROW_CACHE_DATE");

           // Collect a sample if for some reason this getData() request is
           // for the first sample of a MetricCached or is asking for data for
           // a new sample.
           if (lastCollectDate == null || !lastCollectDate.equals(collection_date))
           {
               // We don't already have results for this sample time so collect them
               // and save sample date.
               getCollectorThread().setThreadState("RAC_ROW_CACHE_DATE",
                   collection_date);

               currObject.getSample(getCollectorThread(), metric_bean);
           }

           // Rate entries sorted on the first rate column
           List currResults = currObject.getSortedRateList(0);
           int k = 0;
           // Get results requested
           while (k < currResults.size() && limit > 0)
           {
               limit--;
               float[] results = ((DbSortEntry) currResults.get(k)).getRateValues();

               // Add a row for this result and set the values in the table
               ValueRow row = addValueRow(answer);

               row.setValue("parameter",  ((DbSortEntry) currResults.get(k)).m_name);
               // Rate positions 0 and 1 map to requests and conflicts, matching the order of the
               // header columns.
               row.setValue("dlmRequests",  results[0]);
               row.setValue("dlmConflicts", results[1]);

               k++;
           }
           setMetricResult(answer);
        }
        catch(Exception exception)
        {
            RacTargetUtil.logStackTrace(s_log, "Exception in RacTopRowCacheLock.getSample: " + exception.toString(), exception);
            // The error is rethrown after logging, so setMetricResult is skipped for this failed
            // sample.
            throw exception;
        }

        return answer;

    }

    /**
     * Column names here must match the setValue keys used in getData.
     */
    private static TypeHeader s_header = new TypeHeader();
    static
    {
        s_header.addColType(new ColType("parameter",  Metric.TYPES[1]));
        s_header.addColType(new MetricColType("dlmRequests",  Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("dlmConflicts", Metric.TYPES[0], 2));
    }

    private static Category s_log = Category.getInstance("db.rac");

}
