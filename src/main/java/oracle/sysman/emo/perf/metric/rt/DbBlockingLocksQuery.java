package oracle.sysman.emo.perf.metric.rt;

import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * Metric to denote locks owned by currently running
 * transactions that are also being waited on.
 */
public class DbBlockingLocksQuery extends DbLockManagerQuery
{
   protected MetricResult getData(Date colecTime, Object context)
      throws Exception
   {
     // Mode 2 selects blocking locks from the shared lock-manager query.
     return getData(colecTime, context, 2);
   }
}
