/*
 * Holds, as constants, the SQL and PL/SQL text used to read information about a database target,
 * either from the management repository's mgmt_ tables and views or straight from the target's own
 * v$ and dba_advisor views. The class has no state and no methods. Callers prepare a statement,
 * bind its ? markers in the order each string uses them, and read result columns by position; the
 * integer constants give those positions for the target name and type binds and for the alert
 * queries' columns. Most metric queries match a metric definition to its target by type_meta_ver
 * and by five category_prop columns, where a metric value of a single space matches any target
 * value.
 */
package oracle.sysman.emo.smap;

/**
*  This class provides access to the list of SQL statements we use
*  for retrieving information from the repository or target
*/
public class DBInstanceSQLList
{
  // The list of parameters.  All statements are parameterized by
  // target name and target type respectively
  public final static int PARAM_TARGETNAME=1;
  /**
   * Bind index 2, used with PARAM_TARGETNAME by statements whose first two markers are target name
   * then target type, such as getAlertEntries and the repository data queries; getRacInstInterConn
   * and getRacInstIntrconnSeverity take type first and name second, so these indexes do not fit
   * them.
   */
  public final static   int PARAM_TARGETTYPE=2;

  // Macros to simplify processing of the resultsets returned by various
  // getAlertEntires statements
  public final static int COLUMN_SEVERITY        = 1;
  /**
   * The COLUMN_ values are 1-based JDBC result indexes following the select list shared by
   * getAlertEntries and getListenerAlertEntries; column 2 is the raw message text, whose NLS id
   * and parameters come back separately at 12 and 13.
   */
  public final static int COLUMN_MESSAGE         = 2;
  /**
   * The severity row's own collection_timestamp, as opposed to COLUMN_LOAD_TIME, which comes from
   * the current-metrics row.
   */
  public final static int COLUMN_TIMESTAMP       = 3;
  /**
   * Comes from mgmt_current_metrics through an outer join on metric, target and key value, so it
   * is null when a severity has no matching current metric row.
   */
  public final static int COLUMN_VALUE           = 4;
  /**
   * Read from the same outer-joined row as COLUMN_VALUE, so it is null in the same cases.
   */
  public final static int COLUMN_LOAD_TIME       = 5;
  /**
   * Metric name and column say which metric raised the severity; together with COLUMN_KEY_VAL they
   * form the outer-join key to the current value.
   */
  public final static int COLUMN_METRIC_NAME     = 6;
  public final static int COLUMN_METRIC_COL      = 7;
  /**
   * Key value must match exactly between the severity and current-metrics rows for COLUMN_VALUE
   * and COLUMN_LOAD_TIME to be filled.
   */
  public final static int COLUMN_KEY_VAL         = 8;
  /**
   * Both labels come from mgmt_metrics through an inner join, so every returned row carries its
   * metric definition's labels.
   */
  public final static int COLUMN_METRIC_LABEL    = 9;
  public final static int COLUMN_COLUMN_LABEL    = 10;
  /**
   * In getListenerAlertEntries this tells the listeners apart, since that query matches on host
   * name and can return rows for several listener targets.
   */
  public final static int COLUMN_TARGET_NAME     = 11;
  /**
   * Takes the value 11 from COLUMN_TARGET_NAME; COLUMN_MESSAGE_NLSID and COLUMN_MESSAGE_PARAMS are
   * numbered past it, at 12 and 13.
   */
  public final static int COLUMN_SIZE            = COLUMN_TARGET_NAME;
  /**
   * Index 12, the message's NLS id, returned alongside the raw text in column 2.
   */
  public final static int COLUMN_MESSAGE_NLSID   = 12;
  /**
   * Index 13, the message parameters, the last column of both alert queries.
   */
  public final static int COLUMN_MESSAGE_PARAMS  = 13;
  /**
   * Defined from COLUMN_SIZE, so it shares the value 11.
   */
  public final static int TYPE_PLACE           = COLUMN_SIZE;

   /**
    * Returns an Old Style SQL query for Target name, Target Type, and RAC Flag.
    * SQL is in order of param list, Column variables or null
    */
  public final static String getDBSiteMapInfo =
                          "begin emd_database.getDBSiteMapInfo(?,?,?); end;";
   /**
    * Returns a SQL query for Target name, Target Type, and RAC Flag.
    * SQL is in order of param list, Column variables or null
    */
  public static final String getDBSiteMapCommonInfo =
                          "begin emd_database.getDBSiteMapCommonInfo(?,?,?); end;";

  /**
   * Takes one bind, the host target name, and returns address_length_in_bits from each
   * host_configuration snapshot of that host, joined to the OS summary by snapshot_guid; no row
   * comes back when the host has no such snapshot. The target type is fixed to 'host' in the text,
   * so PARAM_TARGETTYPE does not apply here.
   */
  public static final String getOSBits =
                          "select " +
                          "a.address_length_in_bits " +
                          "from mgmt_hc_os_summary a, mgmt_ecm_snapshot b " +
                          "where " +
                          "a.snapshot_guid = b.snapshot_guid and " +
                          "b.target_name = ? and b.target_type = 'host' " +
                          "and b.snapshot_type = 'host_configuration'";
  /****************************************************************************

                     CARTRIDGE SPECIFIC METRICS

   ****************************************************************************/

 // DataGuard
  public static final String getDGInfo =
                          "select value from mgmt$metric_current where " +
                          "target_name  = ? and target_type = ? and " +
                          "metric_name like 'dataguard%' and " +
                          "metric_column = 'dg_status' ";

  /****************************************************************************

                     GENERIC SQL STATEMENTS FROM HERE

   ****************************************************************************/

  /**
   * Returns a SQL query for Severity information
   * SQL is in order of Column variables COLUMN_SEVERITY to
   * COLUMN_MESSAGE_PARAMS on Target name, Target Type.
   * The raw message is returned together with its nlsid and parameters.
   */
  public static final String getAlertEntries =
                              "select " +
                              "severity_code, " +               //1
                              "message, " +                     //2
                              "b.collection_timestamp, " +            	//3
                              "d.value, " +                           //4
                              "d.collection_timestamp, " +            //5
                              "metric_name, " +                       //6
                              "metric_column, " +                     //7
                              "b.key_value, " +                       //8
                              "c.metric_label, " +                    //9
                              "c.column_label, " +                    //10
                              "a.target_name, " +                     //11
                              "b.message_nlsid, " +            		//12
                              "b.message_params " +                  //13
                              "from mgmt_targets a, " +
                              "mgmt_current_severity b, " +
                              "mgmt_metrics c, " +
                              "mgmt_current_metrics d " +
                              "where " +
                              "a.target_guid = b.target_guid and " +
                              "b.metric_guid = c.metric_guid and " +
                              "b.metric_guid = d.metric_guid(+) and " +
                              "b.target_guid = d.target_guid(+) and " +
                              "b.key_value = d.key_value(+) and " +
                              "a.target_name = ? and " +
                              "a.target_type = ? " +
                              "and c.type_meta_ver = a.type_meta_ver " +
                              "AND (c.category_prop_1 = a.category_prop_1 OR " +
                              "          c.category_prop_1 = ' ') " +
                              "     AND (c.category_prop_2 = a.category_prop_2 OR " +
                              "           c.category_prop_2 = ' ') " +
                              "     AND (c.category_prop_3 = a.category_prop_3 OR " +
                              "           c.category_prop_3 = ' ') " +
                              "     AND (c.category_prop_4 = a.category_prop_4 OR " +
                              "           c.category_prop_4 = ' ') " +
                              "     AND (c.category_prop_5 = a.category_prop_5 OR " +
                              "           c.category_prop_5 = ' ') " +
                              "ORDER BY 1 desc";


   /**
    * Returns a SQL query for Severity information for Listeners on a host
    * SQL is in order of Column variables COLUMN_SEVERITY to COLUMN_MESSAGE_PARAMS.
    * The raw message is returned together with its nlsid and parameters.
    */
  public static final String getListenerAlertEntries =
                              "select " +
                              "severity_code, " +               //1
                              "message, " +                     //2
                              "b.collection_timestamp, " +            //3
                              "d.value, " +                           //4
                              "d.collection_timestamp, " +            //5
                              "metric_name, " +                       //6
                              "metric_column, " +                     //7
                              "b.key_value, " +                       //8
                              "c.metric_label, " +                    //9
                              "c.column_label, " +                    //10
                              "a.target_name, " +                     //11
                              "b.message_nlsid, " +            		 //12
                              "b.message_params " +
                              "from mgmt_targets a, " +
                              "mgmt_current_severity b, " +
                              "mgmt_metrics c, " +
                              "mgmt_current_metrics d " +
                              "where " +
                              "a.target_guid = b.target_guid and " +
                              "b.metric_guid = c.metric_guid and " +
                              "b.metric_guid = d.metric_guid(+) and " +
                              "b.target_guid = d.target_guid(+) and " +
                              "b.key_value = d.key_value(+) and " +
                              "a.host_name = ? and " +
                              "a.target_type = 'oracle_listener' " +
                              "and c.type_meta_ver = a.type_meta_ver " +
                              "AND (c.category_prop_1 = a.category_prop_1 OR " +
                              "          c.category_prop_1 = ' ') " +
                              "     AND (c.category_prop_2 = a.category_prop_2 OR " +
                              "           c.category_prop_2 = ' ') " +
                              "     AND (c.category_prop_3 = a.category_prop_3 OR " +
                              "           c.category_prop_3 = ' ') " +
                              "     AND (c.category_prop_4 = a.category_prop_4 OR " +
                              "           c.category_prop_4 = ' ') " +
                              "     AND (c.category_prop_5 = a.category_prop_5 OR " +
                              "           c.category_prop_5 = ' ') " +
                              "ORDER BY 1 desc";

   /**
   * Used to check validity of particular metric data
   * Uses binds PARAM_TARGETNAME and PARAM_TARGETTYPE to
   * identify the target, followed by the metric name
   * and metric column
   */
  final static String checkMetric =
         "select data.collection_timestamp, data.value "+
              "from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_raw data "+
              "where tgt.target_name = ? and tgt.target_type = ? "+
              "and tgt.target_type = met.target_type "+
              "and met.metric_name = ? "+
              "and met.metric_column = ? "+
              "and met.metric_guid = data.metric_guid "+
              "and tgt.target_guid = data.target_guid "+
              "  AND met.type_meta_ver = tgt.type_meta_ver " +
              "  AND (met.category_prop_1 = tgt.category_prop_1 OR " +
              "          met.category_prop_1 = ' ') " +
              "  AND (met.category_prop_2 = tgt.category_prop_2 OR " +
              "           met.category_prop_2 = ' ') " +
              "  AND (met.category_prop_3 = tgt.category_prop_3 OR " +
              "           met.category_prop_3 = ' ') " +
              "  AND (met.category_prop_4 = tgt.category_prop_4 OR " +
              "           met.category_prop_4 = ' ') " +
              "  AND (met.category_prop_5 = tgt.category_prop_5 OR " +
              "           met.category_prop_5 = ' ') " +
              "  AND rownum = 1";

  /**
  * Used as the dummy test query on the target to determine if we
  * have connectivity and the credentials to gather metric data from
  * the target.
  */
final static String testLoad =
                         "select * from v$osstat where stat_name = 'LOAD'";

  /**
  * Used to fetch raw metric data from the repository for a target,
  * metric name, metric column and time range
  */
 public final static String getRawRepositoryData =
              "select data.collection_timestamp, data.value " +
                 "from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_raw data " +
                 "where tgt.target_name = ? and tgt.target_type = ? " +
                 "and tgt.target_type = met.target_type " +
                 "and met.metric_name = ? " +
                 "and met.metric_column = ? " +
                 "and met.metric_guid = data.metric_guid " +
                 "and tgt.target_guid = data.target_guid " +
                 "and data.collection_timestamp >= ? " +
                 "and data.collection_timestamp <= ? "+
                 "  AND met.type_meta_ver = tgt.type_meta_ver " +
                 "  AND (met.category_prop_1 = tgt.category_prop_1 OR " +
                 "          met.category_prop_1 = ' ') " +
                 "  AND (met.category_prop_2 = tgt.category_prop_2 OR " +
                 "           met.category_prop_2 = ' ') " +
                 "  AND (met.category_prop_3 = tgt.category_prop_3 OR " +
                 "           met.category_prop_3 = ' ') " +
                 "  AND (met.category_prop_4 = tgt.category_prop_4 OR " +
                 "           met.category_prop_4 = ' ') " +
                 "  AND (met.category_prop_5 = tgt.category_prop_5 OR " +
                 "           met.category_prop_5 = ' ') "+
                 "order by tgt.target_name, data.key_value, data.collection_timestamp";

 /**
  * Takes six binds in order: target name, target type, metric name, metric column, then the lower
  * and upper rollup timestamps, both bounds inclusive. It returns rollup_timestamp and
  * value_average from the hourly rollup table, ordered by target name, key value and time, so the
  * rows of one key arrive together and in time order. getRawRepositoryData takes the same six
  * binds but returns raw collection timestamps and values.
  */
 public final static String get1HourRepositoryData =
              "select data.rollup_timestamp, data.value_average "+
                 "from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1hour data " +
                 "where tgt.target_name = ? and tgt.target_type = ? " +
                 "and tgt.target_type = met.target_type " +
                 "and met.metric_name = ? " +
                 "and met.metric_column = ? " +
                 "and met.metric_guid = data.metric_guid " +
                 "and tgt.target_guid = data.target_guid " +
                 "and data.rollup_timestamp >= ? " +
                 "and data.rollup_timestamp <= ? "+
                 "  AND met.type_meta_ver = tgt.type_meta_ver " +
                 "  AND (met.category_prop_1 = tgt.category_prop_1 OR " +
                 "          met.category_prop_1 = ' ') " +
                 "  AND (met.category_prop_2 = tgt.category_prop_2 OR " +
                 "           met.category_prop_2 = ' ') " +
                 "  AND (met.category_prop_3 = tgt.category_prop_3 OR " +
                 "           met.category_prop_3 = ' ') " +
                 "  AND (met.category_prop_4 = tgt.category_prop_4 OR " +
                 "           met.category_prop_4 = ' ') " +
                 "  AND (met.category_prop_5 = tgt.category_prop_5 OR " +
                 "           met.category_prop_5 = ' ') "+
                 "order by tgt.target_name, data.key_value, data.rollup_timestamp";


 /**
  * Same six binds, filters and ordering as get1HourRepositoryData; only the source table changes,
  * to mgmt_metrics_1day.
  */
 public final static String get1DayRepositoryData =
              "select data.rollup_timestamp, data.value_average "+
              "from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1day data " +
                 "where tgt.target_name = ? and tgt.target_type = ? " +
                 "and tgt.target_type = met.target_type " +
                 "and met.metric_name = ? " +
                 "and met.metric_column = ? " +
                 "and met.metric_guid = data.metric_guid " +
                 "and tgt.target_guid = data.target_guid " +
                 "and data.rollup_timestamp >= ? " +
                 "and data.rollup_timestamp <= ? "+
                 "  AND met.type_meta_ver = tgt.type_meta_ver " +
                 "  AND (met.category_prop_1 = tgt.category_prop_1 OR " +
                 "          met.category_prop_1 = ' ') " +
                 "  AND (met.category_prop_2 = tgt.category_prop_2 OR " +
                 "           met.category_prop_2 = ' ') " +
                 "  AND (met.category_prop_3 = tgt.category_prop_3 OR " +
                 "           met.category_prop_3 = ' ') " +
                 "  AND (met.category_prop_4 = tgt.category_prop_4 OR " +
                 "           met.category_prop_4 = ' ') " +
                 "  AND (met.category_prop_5 = tgt.category_prop_5 OR " +
                 "           met.category_prop_5 = ' ') "+
                 "order by tgt.target_name, data.key_value, data.rollup_timestamp";

  /**
   * Runs on the target and lists advisor task ids with their END_TIME, taking five binds: lowest
   * execution_start, lowest and highest END_TIME, instance number, database id. END_TIME is stored
   * as text and parsed with the MM-DD-YYYY HH24:MI:SS mask; decode turns 'UNUSED' into null, so
   * both range tests fail and that task is dropped rather than breaking the parse. Two more joins
   * of the parameters view match instance and DB id, with to_char turning the binds into text to
   * compare with parameter_value. The hints make the optimizer evaluate the task subquery first
   * and reach parameters by nested loops.
   */
  public final static String getAddmRuns =
                        "SELECT /*+ NO_MERGE(t) USE_NL(t) USE_NL(p) ORDERED */ " +
                        "       t.task_id, " +
                        "       to_timestamp(p.parameter_value, 'MM-DD-YYYY HH24:MI:SS') " +
                        "FROM   (SELECT task_id " +
                        "         FROM   dba_advisor_tasks " +
                        "        WHERE  advisor_id = 1 "+
                        "       AND execution_start>= ? " +
                        "      ) t, " +
                        "       dba_advisor_parameters_proj p, " +
                        "       dba_advisor_parameters_proj p1, " +
                        "       dba_advisor_parameters_proj p2 " +
                        "WHERE  p.task_id = t.task_id " +
                        "  AND  p.parameter_name = 'END_TIME' " +
                        "  AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null, " +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS') " +
                        "              >= ? " +
                        "  AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null, " +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS') " +
                        "              <= ? " +
                        "  AND  p1.task_id = t.task_id " +
                        "  AND  p1.parameter_name = 'INSTANCE' " +
                        "  AND  p1.parameter_value = to_char(?) " +
                        "  AND  p2.task_id = t.task_id " +
                        "  AND  p2.parameter_name = 'DB_ID' " +
                        "  AND  p2.parameter_value = to_char(?)";

  /**
   * Returns the same columns as getAddmRuns, but picks tasks by advisor_name = 'ADDM' without any
   * execution_start filter and reads dba_advisor_parameters rather than the _proj view. That
   * leaves four binds, each one place earlier than in getAddmRuns: lowest END_TIME, highest
   * END_TIME, instance number, database id.
   */
  public final static String getAddmRunsBeta =
                        "SELECT /*+ NO_MERGE(t) USE_NL(t) USE_NL(p) ORDERED */ " +
                        "       t.task_id, " +
                        "       to_timestamp(p.parameter_value, 'MM-DD-YYYY HH24:MI:SS') " +
                        "FROM   (SELECT task_id " +
                        "        FROM   dba_advisor_tasks " +
                        "        WHERE  advisor_name = 'ADDM' "+
                        "       ) t, " +
                        "       dba_advisor_parameters p, " +
                        "       dba_advisor_parameters p1, " +
                        "       dba_advisor_parameters p2 " +
                        "WHERE  p.task_id = t.task_id " +
                        "  AND  p.parameter_name = 'END_TIME' " +
                        "  AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null, " +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS') " +
                        "              >= ? " +
                        "  AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null, " +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS') " +
                        "              <= ? " +
                        "  AND  p1.task_id = t.task_id " +
                        "  AND  p1.parameter_name = 'INSTANCE' " +
                        "  AND  p1.parameter_value = to_char(?) " +
                        "  AND  p2.task_id = t.task_id " +
                        "  AND  p2.parameter_name = 'DB_ID' " +
                        "  AND  p2.parameter_value = to_char(?)";

  /**
   * Reads log mode and flashback state from the repository; its single bind is the target GUID,
   * not the name and type most other statements here take.
   */
  public final static String getLogModeAndFlashback =
                              "select log_mode, flashback_on from " +
                              "MGMT$HA_INFO where target_guid = ?";

  /**
   * Returns the same two columns in the same order, read from v$database on the target itself, and
   * takes no binds.
   */
  public final static String getLogModeAndFlashbackFromTarget =
                              "select log_mode, flashback_on from " +
                              "v$database";

  /**
   * Given a member target name and type, the inner query finds the rac_database composite
   * containing it and the outer query lists every member name of that composite, the given target
   * included. No row comes back if the target is in no rac_database; if it is in more than one,
   * the single-row subquery compared with = raises an error.
   */
  public final static String getRacInstanceList =
                              "SELECT member_target_name " +
                              "FROM mgmt_target_memberships " +
                              "WHERE composite_target_guid =  " +
                              "(SELECT composite_target_guid " +
                              "FROM mgmt_target_memberships " +
                              "WHERE  composite_target_type = 'rac_database' " +
                              "AND member_target_name = ? " +
                              "AND  member_target_type = ?)";

  /**
   * Binds target type first and target name second. For that member of a rac_database it returns
   * the member's DBName property, the composite's ClusterName property and ic_ip from the member's
   * ha_rac_intrconn snapshot in mgmt$ecm_current_snapshots; each interconnect row gives one result
   * row, and a member lacking the snapshot or either property gives none.
   */
  public final static String getRacInstInterConn =
                              "SELECT t2.property_value, cluster_name, ic_ip " +
                              "FROM " +
                              "( " +
                              "SELECT member_target_guid , property_value cluster_name, ic_ip " +
                              "FROM mgmt_target_memberships a, mgmt_target_properties b, mgmt_ha_rac_intr_conn c, " +
                              "mgmt$ecm_current_snapshots d " +
                              "WHERE member_target_type=? " +
                              "AND member_target_name=? " +
                              "AND composite_target_type='rac_database' " +
                              "AND composite_target_guid = b.target_guid " +
                              "AND property_name = 'ClusterName' " +
                              "AND member_target_type = d.target_type " +
                              "AND member_target_name = d.target_name and snapshot_type = 'ha_rac_intrconn' " +
                              "AND d.ecm_snapshot_id = c.ecm_snapshot_id) t1, " +
                              "mgmt_target_properties t2 " +
                              "WHERE t1.member_target_guid = t2.target_guid " +
                              "AND t2.property_name='DBName'";

  /**
   * Binds target type then target name and always returns exactly one row, because the aggregates
   * have no GROUP BY: the highest severity code over the interconnect traffic and type metrics
   * that have thresholds, with NVL turning no match into 0, and the count of matching threshold
   * and severity pairs, also 0 then.
   */
  public final static String getRacInstIntrconnSeverity =
                              "SELECT NVL(MAX(sev.severity_code),0) severity_code, count(*) " +
                              "FROM mgmt_metric_thresholds thr, " +
                              "mgmt_current_severity sev, " +
                              "( select metric_guid " +
                              "from mgmt_metrics " +
                              "where (metric_name, metric_column) in " +
                              "( ('ha_rac_intrconn_traffic', 'interconnect_rate'), " +
                              "('ha_rac_intrconn_type', 'if_type') " +
                              ") " +
                              ") t1, " +
                              "mgmt_targets t2 " +
                              "where thr.target_guid = sev.target_guid " +
                              "AND thr.metric_guid = sev.metric_guid " +
                              "AND thr.metric_guid = t1.metric_guid " +
                              "AND thr.target_guid = t2.target_guid " +
                              "AND target_type = ? " +
                              "AND target_name = ?";

  // Checks whether the read-properties and read-contents privileges
  // are granted on the /xdbconfig.xml resource.
  public static final String xdbConfigReadPermission =
    "SELECT DBMS_XDB.CheckPrivileges( " +
           "'/xdbconfig.xml', " +
           "XMLType( " +
             "'<privilege xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\" " +
                         "xmlns:dav=\"DAV:\" " +
                         "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                         "xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd " +
                                             "http://xmlns.oracle.com/xdb/acl.xsd\"> " +
                "<read-properties/>" +
                "<read-contents/>" +
              "</privilege>') ) " +
    "FROM DUAL";
}
