package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbSQLTraceEnabledClient;

/**
    Report on session client identifiers that have SQL trace enabled.
*/
public class RacSQLTraceEnabledClient extends DbSQLTraceEnabledClient
{
}
