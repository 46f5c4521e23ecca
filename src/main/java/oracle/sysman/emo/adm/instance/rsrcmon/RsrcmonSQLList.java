package oracle.sysman.emo.adm.instance.rsrcmon;

/**
 * Query and statement text for the monitor; each uses a single database round trip.
 */
public class RsrcmonSQLList
{
   /** Resource Plan
   * SQL to find the currently selected Resource Plan
   */
   public final static String RsrcmonActivePlan_pre10          = "SELECT upper(value) value "
                                                               + "FROM v$parameter "
                                                               + "WHERE name = 'resource_manager_plan' "
                                                               + "AND rownum <= 1 ";
   /**
    * The name is upper-cased so it compares the same way as plan names elsewhere, and rownum
    * limits the result to one row.
    */
   public final static String RsrcmonActivePlan                = "SELECT upper(name) value "
                                                               + "FROM v$rsrc_plan "
                                                               + "WHERE is_top_plan='TRUE' "
                                                               + "AND rownum <= 1 ";

  /** Consumer Group Statistics
  * SQL to find statistics of the consumer groups
  */
   public final static String RsrcmonPlanStatistics            = "SELECT name, active_sessions, execution_waiters, requests, cpu_wait_time, cpu_waits, consumed_cpu_time, yields "
                                                               + "FROM v$rsrc_consumer_group";

  /** Available Plan Names
  * SQL to find a list of all other plans
  */
   public final static String RsrcmonAvailPlans                = "SELECT plan "
                                                               + "FROM sys.dba_rsrc_plans "
                                                               + "WHERE (status <> 'PENDING' OR status IS NULL)";

   /**
    * Callers append the quoted plan name; an empty quoted name deactivates the resource manager
    * plan.
    */
   public final static String RsrcmonActivatePlan              = "ALTER SYSTEM SET resource_manager_plan = ";
}
