package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbSQLTraceEnabledSMA;

/**
 * Report on service/module/action combinations that SQL trace is enabled for.
 */
public class RacSQLTraceEnabledSMA extends DbSQLTraceEnabledSMA
{
}
