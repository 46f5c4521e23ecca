package oracle.sysman.db.uix.space;

public interface MntrSql
{

 /**
   * Selects the current value of each column of a metric together with its
   * severity, which is 15 when no current severity is recorded for the key
   * value. Rows are ordered by key value and severity.
  */

 String getMetricSql =
               "select d.key_value, m.metric_column, d.value, d.string_value, " +
   "    NVL((select severity_code " +
   "         from mgmt_current_severity cs " +
   "         where d.target_guid = cs.target_guid and                d.metric_guid = cs.metric_guid and                d.key_value = cs.key_value), 15) severity, " +
   "    d.collection_timestamp collection_timestamp" +
 " from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics d" +
 " where t.target_name = :1 and t.target_type = :2 and" +
 "       m.metric_name = :3 and" +
 "       t.target_guid = d.target_guid and" +
 "       m.metric_guid = d.metric_guid" +
 "       AND m.type_meta_ver = t.type_meta_ver" +
 
 "       AND  (m.category_prop_1 = t.category_prop_1 OR" +
 "           m.category_prop_1 = ' ')" +
 "       AND (m.category_prop_2 = t.category_prop_2 OR" +
 "            m.category_prop_2 = ' ')" +
 "       AND (m.category_prop_3 = t.category_prop_3 OR" +
 "            m.category_prop_3 = ' ')" +
 "       AND (m.category_prop_4 = t.category_prop_4 OR" +
 "            m.category_prop_4 = ' ')" +
 "       AND (m.category_prop_5 = t.category_prop_5 OR" +
 "            m.category_prop_5 = ' ')" +
 "       order by d.key_value, severity desc";
            


 /*
 * This query gets the contents of a non-numeric metric column for one
 * key value, from the string_value column of mgmt_current_metrics.
*/

 public String getMetricColStringValueSql = 
  "select cm.string_value from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics cm " +
  "where t.target_name = :1 and t.target_type = :2 and " +
  "      cm.key_value = :3 and m.metric_name = :4 and m.metric_column = :5 and " +
  "      cm.target_guid = t.target_guid and " +
  "      m.metric_guid = cm.metric_guid " +
  "     AND m.type_meta_ver = t.type_meta_ver " +
  
  "      AND  (m.category_prop_1 = t.category_prop_1 OR " +
  "          m.category_prop_1 = ' ') " +
  "      AND (m.category_prop_2 = t.category_prop_2 OR " +
  "           m.category_prop_2 = ' ') " +
  "      AND (m.category_prop_3 = t.category_prop_3 OR " +
  "           m.category_prop_3 = ' ') " +
  "      AND (m.category_prop_4 = t.category_prop_4 OR " +
  "           m.category_prop_4 = ' ') " +
  "      AND (m.category_prop_5 = t.category_prop_5 OR " +
  "           m.category_prop_5 = ' ') ";

 /*  
 * We have two thresholds for a metric. This query gets these two thresholds.
 */


 String getThresholdsCurrent =          
  "select mt.warning_threshold, mt.critical_threshold  " +
  "from mgmt_targets t, mgmt_metrics m, mgmt_metric_thresholds mt  " +
  "where t.target_name = :1 and t.target_type = :2 and " + 
  "       m.metric_name = :3 and m.metric_column = :4 and " +
  "       t.target_guid = mt.target_guid and " +
  "       mt.metric_guid = m.metric_guid " +
  "     AND m.type_meta_ver = t.type_meta_ver " +
  
  "      AND  (m.category_prop_1 = t.category_prop_1 OR " +
  "          m.category_prop_1 = ' ') " +
  "      AND (m.category_prop_2 = t.category_prop_2 OR " +
  "           m.category_prop_2 = ' ') " +
  "      AND (m.category_prop_3 = t.category_prop_3 OR " +
  "           m.category_prop_3 = ' ') " +
  "      AND (m.category_prop_4 = t.category_prop_4 OR " +
  "           m.category_prop_4 = ' ') " +
  "      AND (m.category_prop_5 = t.category_prop_5 OR " +
  "           m.category_prop_5 = ' ') ";

 /*  
 * Gets the key values and collection timestamps of the archFull metric.
 */


 String getArchLogModeSqlStmt =
        "select distinct key_value, " +
        "       collection_timestamp collection_timestamp " +
        "from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics a " +
        "where t.target_name = :1 and t.target_type = :2 and " +
        "      t.target_guid = a.target_guid and " +
        "      m.metric_name = 'archFull' and " +
        "      m.metric_guid = a.metric_guid " +
        "     AND m.type_meta_ver = t.type_meta_ver " +
  
        "      AND  (m.category_prop_1 = t.category_prop_1 OR " +
        "          m.category_prop_1 = ' ') " +
        "      AND (m.category_prop_2 = t.category_prop_2 OR " +
        "           m.category_prop_2 = ' ') " +
        "      AND (m.category_prop_3 = t.category_prop_3 OR " +
        "           m.category_prop_3 = ' ') " +
        "      AND (m.category_prop_4 = t.category_prop_4 OR " +
        "           m.category_prop_4 = ' ') " +
        "      AND (m.category_prop_5 = t.category_prop_5 OR " +
        "           m.category_prop_5 = ' ') ";


 /*
 * For detecting the presence of problems, we get the key values that have
 * an entry in mgmt_current_severity for any of the three given metrics,
 * with the highest severity per metric and key value. The most severe
 * rows come first.
*/

 public String getProblemTbspMetricSql = 
  "select distinct(cs.key_value), max(cs.severity_code) severity" +
  " from mgmt_targets t, mgmt_metrics m, mgmt_current_severity cs" +
  " where t.target_name = :1 and t.target_type = :2 and" + 
  "       t.target_guid = cs.target_guid and" +
  "       (m.metric_name = :3 or m.metric_name = :4 or m.metric_name = :5) and" +
  "       m.metric_guid = cs.metric_guid" +
  "       AND m.type_meta_ver = t.type_meta_ver" +
  
  "       AND  (m.category_prop_1 = t.category_prop_1 OR" +
  "           m.category_prop_1 = ' ')" +
  "       AND (m.category_prop_2 = t.category_prop_2 OR" +
  "            m.category_prop_2 = ' ')" +
  "       AND (m.category_prop_3 = t.category_prop_3 OR" +
  "            m.category_prop_3 = ' ')" +
  "       AND (m.category_prop_4 = t.category_prop_4 OR" +
  "            m.category_prop_4 = ' ')" +
  "       AND (m.category_prop_5 = t.category_prop_5 OR" +
  "            m.category_prop_5 = ' ') group by cs.target_guid, " + 
  "m.metric_name, cs.key_value order by severity desc, cs.key_value asc";

 /*
 * Gets all distinct collection timestamps of the given metrics so that
 * the latest can be picked for display.
*/ 
 /* Converting timestamp to a string forces it to be converted for NLS format when displayed*/
public String getMetricTimestampSql = 
"select distinct TO_CHAR(cm.collection_timestamp) from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics cm " +
"where       t.target_name = :1 and t.target_type = :2 and" +
"       t.target_guid = cm.target_guid and" +
"       (m.metric_name = :3 or m.metric_name = :4 or m.metric_name = :5) and" +
"       m.metric_guid = cm.metric_guid" +
"      AND m.type_meta_ver = t.type_meta_ver" +

"       AND  (m.category_prop_1 = t.category_prop_1 OR" +
"           m.category_prop_1 = ' ')" +
"       AND (m.category_prop_2 = t.category_prop_2 OR" +
"            m.category_prop_2 = ' ')" +
"       AND (m.category_prop_3 = t.category_prop_3 OR" +
"            m.category_prop_3 = ' ')" +
"       AND (m.category_prop_4 = t.category_prop_4 OR" +
"            m.category_prop_4 = ' ')" +
"       AND (m.category_prop_5 = t.category_prop_5 OR" +
"            m.category_prop_5 = ' ') ";


 /*
  * This query gives us the column values of a metric for one key value
  * that has an entry in mgmt_current_severity, to be displayed for a
  * problem tablespace.
 */

 public String getProblemTbspDetailsSql =
  "select m.metric_column, cm.value " +
  "from mgmt_targets t, mgmt_metrics m, mgmt_current_severity cs, mgmt_current_metrics cm " +
  "where t.target_name = :1 and t.target_type = :2 and" +
  "       cm.target_guid = t.target_guid and" +
  "       (m.metric_name = :3) and" +
  "       m.metric_guid = cm.metric_guid and" +
  "       cm.key_value   = :4 and" +
  "       cs.target_guid = cm.target_guid and" +
  "       cs.metric_guid = cm.metric_guid and" +
  "       cs.key_value = cm.key_value" +
  "      AND m.type_meta_ver = t.type_meta_ver" +
  
  "       AND  (m.category_prop_1 = t.category_prop_1 OR" +
  "           m.category_prop_1 = ' ')" +
  "       AND (m.category_prop_2 = t.category_prop_2 OR" +
  "            m.category_prop_2 = ' ')" +
  "       AND (m.category_prop_3 = t.category_prop_3 OR" +
  "            m.category_prop_3 = ' ')" +
  "       AND (m.category_prop_4 = t.category_prop_4 OR" +
  "            m.category_prop_4 = ' ')" +
  "       AND (m.category_prop_5 = t.category_prop_5 OR" +
  "            m.category_prop_5 = ' ') ";

 /* 
 * This query returns the message, its NLS id and the message params
 * of a metric column for one key value, from either of two metrics.
*/ 


 public String getMetricColMessageSql =
  "select cs.message, cs.message_nlsid, cs.message_params "+
  "from mgmt_targets t, mgmt_metrics m, mgmt_current_severity cs "+
  "where t.target_name = :1 and t.target_type = :2 and "+
  "      cs.key_value = :3 and (m.metric_name = :4 or m.metric_name = :5) and m.metric_column = :6 and "+
  "      cs.target_guid = t.target_guid and "+
  "      m.metric_guid = cs.metric_guid " +
  "     AND m.type_meta_ver = t.type_meta_ver " +
  
  "      AND  (m.category_prop_1 = t.category_prop_1 OR " +
  "          m.category_prop_1 = ' ') " +
  "      AND (m.category_prop_2 = t.category_prop_2 OR " +
  "           m.category_prop_2 = ' ') " +
  "      AND (m.category_prop_3 = t.category_prop_3 OR " +
  "           m.category_prop_3 = ' ') " +
  "      AND (m.category_prop_4 = t.category_prop_4 OR " +
  "           m.category_prop_4 = ' ') " +
  "      AND (m.category_prop_5 = t.category_prop_5 OR " +
  "           m.category_prop_5 = ' ') ";

}
