package oracle.sysman.emo.alert;

/**
 * This class is to hold the SQL statements used for administering and viewing metric alerts.
 */
public class AlertSQL
{
	//This is the statement that is used to get the metric details time series
  public static final String getMetricDetailTimeSeries =
    "begin " +
      "emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?); " +
      "end;";

	//This is the statement that is used to get the Metric column specific metadata
  public static final String getMetricColumnMetadata =
    "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, " +
      "      met.column_label, met.column_label_nlsid, met.key_column, " +
      "      met.metric_type, met.num_keys, met.key_order, met.short_name, " +
      "      met.short_name_nlsid, met.is_for_summary " +
      " FROM mgmt_targets tgt, mgmt_metrics met" +
      " WHERE tgt.target_name = ?" +
      "   AND tgt.target_type = ?" +
      "   AND met.target_type = tgt.target_type" +
      "   AND met.metric_name = ?" +
      "   AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5)" +
      "   AND met.type_meta_ver = tgt.type_meta_ver" +
      "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
      "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
      "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
      "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
      "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

	//This is the statement that is used to get Metric specific metadata
  public static final String getMetricMetadata =
    "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, " +
      "      met.column_label, met.column_label_nlsid, met.key_column, " +
      "      met.metric_type, met.num_keys, met.key_order, met.short_name, " +
      "      met.short_name_nlsid, met.is_for_summary " +
      " FROM mgmt_targets tgt, mgmt_metrics met" +
      " WHERE tgt.target_name = ?" +
      "   AND tgt.target_type = ?" +
      "   AND met.target_type = tgt.target_type" +
      "   AND met.metric_name = ?" +
      "   AND met.type_meta_ver = tgt.type_meta_ver" +
      "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
      "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
      "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
      "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
      "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

}
