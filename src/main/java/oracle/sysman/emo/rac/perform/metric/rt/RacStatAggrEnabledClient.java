package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbStatAggrEnabledClient;

/**
 * Returns one row for every session for which statistics aggregation is enabled.
 */
public class RacStatAggrEnabledClient extends DbStatAggrEnabledClient 
{	
}
