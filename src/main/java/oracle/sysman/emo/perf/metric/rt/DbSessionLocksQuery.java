package oracle.sysman.emo.perf.metric.rt;

import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

public class DbSessionLocksQuery extends DbLockManagerQuery
{

    /**
     * The argument 4 selects the session-locks variant of the shared lock manager query.
     */
    @Override
    protected MetricResult getData(Date jobStartTime, Object jobData) throws Exception
    {
        // 4 selects the session locks variant of the lock manager query
        return getData(jobStartTime, jobData, 4);
    }
}
