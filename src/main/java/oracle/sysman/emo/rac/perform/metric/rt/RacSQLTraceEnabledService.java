package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbSQLTraceEnabledServices;

/**
 * Report on services that SQL trace is enabled for.
 */
public class RacSQLTraceEnabledService extends DbSQLTraceEnabledServices
{
}
