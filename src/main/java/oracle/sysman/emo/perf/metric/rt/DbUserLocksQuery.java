package oracle.sysman.emo.perf.metric.rt;

import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * DbUserLocksQuery - Collects the user locks through DbLockManagerQuery.
 */
public class DbUserLocksQuery extends DbLockManagerQuery
{
    /**
     * Collects the lock data for lock kind 1.
     *  
     * @param  t_date            the date/time to get metric results for
     * @param  t_criteria        custom criteria for metric
     * @return                   metric result
     * @throws Exception         on any collection failure
     */
    protected MetricResult getData(Date t_date, Object t_criteria) throws Exception
    {
        // Delegates to the inherited three-argument form with lock kind 1.
        return getData(t_date, t_criteria, 1);
    }
}
