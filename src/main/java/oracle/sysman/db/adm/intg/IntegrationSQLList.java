package oracle.sysman.db.adm.intg;

/**
 * List of sql commands used by the integration classes.
 */
public class IntegrationSQLList
{
  /**
   * Command to fetch the advisory id for an alert.
   */
  static final String ADVISORY_OF_ALERT_CMD =
    "SELECT s.advisory_id"+
    " FROM mgmt_targets t, mgmt_metrics m, mgmt_current_severity s"+
    " WHERE t.target_name = :1 AND t.target_type = :2"+
    " AND m.target_type = t.target_type AND m.metric_name = :3"+
    " AND m.metric_column = :4 AND m.type_meta_ver = t.type_meta_ver"+
    " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')"+
    " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')"+
    " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')"+
    " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')"+
    " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')"+
    " AND s.target_guid = t.target_guid AND s.metric_guid = m.metric_guid"+
    " AND s.key_value = :5";

  /**
   * Constant for parameter 1 of ADVISORY_OF_ALERT_CMD
   */
  static final int ADVISORY_OF_ALERT_PARAM_TARGETNAME = 1;

  /**
   * Constant for parameter 2 of ADVISORY_OF_ALERT_CMD
   */
  static final int ADVISORY_OF_ALERT_PARAM_TARGETTYPE = 2;

  /**
   * Constant for parameter 3 of ADVISORY_OF_ALERT_CMD
   */
  static final int ADVISORY_OF_ALERT_PARAM_METRICNAME = 3;

  /**
   * Constant for parameter 4 of ADVISORY_OF_ALERT_CMD
   */
  static final int ADVISORY_OF_ALERT_PARAM_METRICCOLUMN = 4;

  /**
   * Constant for parameter 5 of ADVISORY_OF_ALERT_CMD
   */
  static final int ADVISORY_OF_ALERT_PARAM_KEYVALUE = 5;

  /**
   * Constant for column 1 of output of ADVISORY_OF_ALERT_CMD
   */
  static final int ADVISORY_OF_ALERT_COLUMN_ADVISORYID = 1;
    
}
