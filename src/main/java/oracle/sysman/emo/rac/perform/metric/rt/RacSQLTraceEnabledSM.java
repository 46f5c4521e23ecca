package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbSQLTraceEnabledSM;

/**
  Report on tasks that SQL trace is enabled for.
*/
public class RacSQLTraceEnabledSM extends DbSQLTraceEnabledSM
{
}
