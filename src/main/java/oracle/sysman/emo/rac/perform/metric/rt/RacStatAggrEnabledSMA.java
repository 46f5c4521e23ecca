package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbStatAggrEnabledSMA;

/**
    Returns one row for every service/module action combination
    for which statistics aggregation is enabled.
*/

public class RacStatAggrEnabledSMA extends DbStatAggrEnabledSMA 
{
}
