package oracle.sysman.emo.perf.metric.rt;

/**
 * Holds SQL text shared by collectors in this package; the private constructor keeps it from being
 * instantiated.
 */
class DbSysstatSQLList
{
  private DbSysstatSQLList() {}

  /**
   * Statistic number and value are converted to text in SQL, so callers read every column as a
   * string.
   */
  final static String emSysstatQuery =
    "SELECT TO_CHAR(vs.statistic#) statistic, vs.name, TO_CHAR(vs.value) value "
    + "FROM   v$sysstat vs ";

  /** This query returns the count of ACTIVE and INACTIVE Sessions on the target DB
   */
  final static String session_count_sql = 
    "select sum(decode(status,'ACTIVE',1,0)),sum(decode(status,'INACTIVE',1,0))"
    + "from v$session";
  
  /** This query returns the free memory in the shared pool as a percentage
   * of the pool size: 'free memory' bytes / sum(bytes) * 100
  */
  final static String sga_sql = 
    "select sum(decode(name,'free memory',bytes))  / sum(bytes) * 100 "
                                  + "from v$sgastat where pool='shared pool'";
  
}
