package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbStatAggrEnabledSM;

/**
    Returns one row for every service/module combination for which
    statistics aggregation is enabled.
*/
public class RacStatAggrEnabledSM extends DbStatAggrEnabledSM
{
 }
