package oracle.sysman.emo.dist.streams.schedule;

/**
 * <p>This class contains the sql-list used by the Propagation Schedule related classes
 * </p>
 *
 */
public class ScheduleSQLList
{
  /**
   * Destinations of a queue's schedules and whether each is enabled.
   */
  public static final String GET_SCHEDULES_LIST =   "SELECT DISTINCT DESTINATION, DECODE(TRIM(SCHEDULE_DISABLED), 'Y', 0, 1) FROM " +
                                                    "DBA_QUEUE_SCHEDULES WHERE SCHEMA = ? AND QNAME = ? ORDER BY 1";

  /**
   * Details of a single schedule.
   */
  public static final String GET_SCHEDULE_DETAIL =  "SELECT START_DATE,  START_TIME, NEXT_TIME, PROPAGATION_WINDOW, LATENCY FROM " +
                                                    "SYS.DBA_QUEUE_SCHEDULES WHERE SCHEMA = ? AND QNAME = ? AND DESTINATION = ?";

  /**
   * Whether a single schedule is enabled (1) or disabled (0).
   */
  public static final String IS_PROPAGATION_ENABLED = "SELECT DECODE(TRIM(SCHEDULE_DISABLED), 'Y', 0, 1) FROM DBA_QUEUE_SCHEDULES WHERE SCHEMA = ? AND QNAME = ? AND DESTINATION = ?";

  /**
   * Template that creates a propagation schedule.
   */
  public static final String CREATE_SCHEDULE =      "begin DBMS_AQADM.SCHEDULE_PROPAGATION (queue_name  => '%s', destination => %s, " +
                                                    "start_time  => %s, duration    => %s, next_time   => %s, latency     => %s); end; ";

  /**
   * Template that alters a propagation schedule.
   */
  public static final String EDIT_SCHEDULE =        "begin DBMS_AQADM.ALTER_PROPAGATION_SCHEDULE (queue_name  => '%s', " +
                                                    "destination => %s, duration    => %s, next_time   => %s, latency     => %s); end; ";

  /**
   * Template that removes a propagation schedule.
   */
  public static final String DELETE_SCHEDULE =      "begin DBMS_AQADM.UNSCHEDULE_PROPAGATION (queue_name  => '%s', destination => %s); end; ";

  /**
   * Enables a propagation schedule.
   */
  public static final String ENABLE_PROPAGATION =   "begin DBMS_AQADM.ENABLE_PROPAGATION_SCHEDULE  (queue_name  => ?, destination => ?); end; ";

  /**
   * Disables a propagation schedule.
   */
  public static final String DISABLE_PROPAGATION =  "begin DBMS_AQADM.DISABLE_PROPAGATION_SCHEDULE (queue_name  => ?, destination => ?); end; ";

}
