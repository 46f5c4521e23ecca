/*
 * Holds the SQL text and PL/SQL calls that load data for an Oracle database group: metric
 * preferences and defaults, member status with alert and violation counts, member metric values,
 * top-wait and top-alert instances, configuration rule results, and install, hardware and OS
 * counts. The statements keep no state; callers bind the ? markers in the order they appear.
 * dbDetailsSql is the only statement written as a format pattern: its {0} must be filled with a
 * comma separated list of metric GUIDs, and its doubled single quotes turned into single ones,
 * before it is prepared. The other statements are used exactly as written.
 */
package oracle.sysman.db.grp;

/**
 * Every field of an interface is implicitly public, static and final, so each string here is a
 * compile-time constant. Because the interface itself has no access modifier, only classes in this
 * package can refer to it.
 */
interface DBGrpSql {

  /**
   * Takes one bind value, which is passed as the first argument to
   * mgmt_user.get_metric_prefs_alias. The function's result is matched against pref.user_name, and
   * the preference rows are joined to their metric definitions. The first five columns have the
   * same order as metricDefSql. The sixth column, display_order, is returned only here. DISTINCT
   * drops rows that repeat all six columns.
   */
  String metricPrefSql = "select distinct pref.metric_guid, met.short_name, met.short_name_nlsid, met.metric_name, met.metric_column, pref.display_order from "
    +
    "mgmt_user_type_metric_prefs pref, mgmt_metrics met where pref.user_name = mgmt_user.get_metric_prefs_alias(?, 'oracle_database') and "
    +
    "      pref.target_type = 'oracle_database' and "
    +
    "      pref.metric_guid = met.metric_guid order by pref.display_order";

    /** SQL to get the columns to display when the user does not have any preferences set. */
    String metricDefSql  = "select metric_guid, short_name, short_name_nlsid, metric_name, metric_column from " 
                         + "mgmt_metrics "
                         + "where target_type = 'oracle_database' and "
                         + "      is_for_summary=1 order by short_name";

    /** SQL to get the detailed list of targets present within the passed in Database Group. */
    String targetsSql    = "select a.member_target_name, b.current_status, c.critical_count, " // 1, 2, 3
                         + "       d.warning_count, nvl(p.violation_count, 0) from " // 4, 5
                         + "mgmt_target_memberships a, " 
                         + "     mgmt_current_availability b, "
                         + "     (select target_guid, count(severity_code) critical_count "
                         + "      from mgmt_current_severity "
                         + "      where severity_code = 25 "
                         + "      group by target_guid) c, "
                         + "     (select target_guid, count(severity_code) warning_count "
                         + "      from mgmt_current_severity "
                         + "      where severity_code = 20 group by target_guid) d, "
                         + "     (select t.target_guid, sum(vr.violation_count) as violation_count "
                         + "      from mgmt_policy_violations v ,"
                         + "           mgmt_targets t, " 
                         + "           (select violation_id, sum(decode (nvl(ignored_flag, 'N'), 'N', 1, 0)) as violation_count "
                         + "            from mgmt_policy_violation_rows "
                         + "            group by violation_id) vr "
                         + "      where v.target_guid = t.target_guid and " 
                         + "            v.violation_id = vr.violation_id "
                         + "      group by t.target_guid) p "
                         + "where a.composite_target_name = ? and "
                         + "      a.composite_target_type='oracle_database_group' and "
                         + "      a.member_target_guid = b.target_guid and "
                         + "      a.member_target_guid = c.target_guid(+) and "
                         + "      a.member_target_guid = d.target_guid(+) and "
                         + "      a.member_target_guid = p.target_guid(+) order by a.member_target_name";

    /** SQL to get the performance data for members of the given database group. The value for the ?
     * is the db group name, and {0} is replaced with a comma separated list of the metric guids that
     * will be displayed. The columns returned are:<br>
     * member name, metric column, value, severity */
    String dbDetailsSql  = "select c.target_name, b.short_name, a.value, " // 1, 2, 3
                         + "       decode(e.warning_threshold || e.critical_threshold, "  
                         + "              NULL, 0, "
                         + "              ''NotDefined'', 0, "
                         + "              ''NotDefinedNotDefined'', 0, "
                         + "              NVL(d.severity_code, 15)) from " // 4
                         + "mgmt_current_metrics a, mgmt_metrics b, " 
                         + "     mgmt_targets c, mgmt_current_severity d, "
                         + "     mgmt_metric_thresholds e where a.target_guid in "
                         + "      (select member_target_guid " 
                         + "       from mgmt_target_memberships "    
                         + "       where composite_target_name = ? and "
                         + "             composite_target_type=''oracle_database_group'') and "
                         + "      a.metric_guid in ({0}) and " // formatted with a comma separated list of metric guids  
                         + "      a.metric_guid = b.metric_guid and "
                         + "      a.target_guid = c.target_guid and "
                         + "      a.target_guid = d.target_guid (+) and "
                         + "      a.metric_guid = d.metric_guid (+) and "
                         + "      a.target_guid = e.target_guid (+) and "
                         + "      a.metric_guid = e.metric_guid (+) "
                         + "      AND b.type_meta_ver = c.type_meta_ver "
                         + "      AND  (b.category_prop_1 = c.category_prop_1 OR " 
                         + "          b.category_prop_1 = '' '') " 
                         + "      AND (b.category_prop_2 = c.category_prop_2 OR "  
                         + "           b.category_prop_2 = '' '') " 
                         + "      AND (b.category_prop_3 = c.category_prop_3 OR "  
                         + "           b.category_prop_3 = '' '') "
                         + "      AND (b.category_prop_4 = c.category_prop_4 OR "
                         + "           b.category_prop_4 = '' '') "
                         + "      AND (b.category_prop_5 = c.category_prop_5 OR "
                         + "           b.category_prop_5 = '' '') "
                         + "order by c.target_name, b.short_name";

    /** Call to retrieve the instances with the top waits. */
    String bottleneckSql   = "begin emd_database.get_top_wait_instances(?,?,?,?,?); end;";

    /** Call to retrieve the instances with the top alerts. */
    String alertHistSql    = "begin emd_database.get_top_alert_instances(?,?,?,?); end;";

  /**
   * Binds the composite target name and then its target type; the inner SELECT turns them into the
   * group's GUID. The inner query groups by rule and member, so each member is counted once per
   * rule, however many result rows it has. For example, if member A has three result rows for a
   * rule and member B has one, the rule gets two grouped rows and a count of 2. The (+) outer join
   * keeps rules that have no results. COUNT skips the null target_guid of those rows, so such
   * rules show 0. If the name and type match no target, every rule shows 0.
   */
  String rulesSQL          =   "SELECT r.name, count(u.target_guid), r.message FROM mgmt_dbconfig_rule_ids r, " +
                               "(SELECT t.rule_guid, t.target_guid FROM mgmt_dbconfig_rule_results t, mgmt_target_memberships m " +
                               "WHERE m.composite_target_guid = (SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND " +
                               " target_type = ?) " +                                 
                               "AND m.member_target_type = 'oracle_database' AND t.target_guid = m.member_target_guid " +
                               "GROUP BY rule_guid, target_guid ) u " +
                               "WHERE r.rule_guid = u.rule_guid (+) GROUP BY r.name, r.message";   

   /**
    * Takes the same two bind values, in the same order, as rulesSQL. Each row is a member name,
    * the result value and the rule name. The statement has no condition on the rule, so it returns
    * rows for every rule that has results. Members with no result rows do not appear, because all
    * the joins are inner joins. DISTINCT removes repeated triples. There is no ORDER BY, so the
    * row order is whatever the database returns.
    */
   String oneRuleSQL         = "SELECT DISTINCT m.member_target_name, t.value, r.name  FROM mgmt_dbconfig_rule_results t, mgmt_target_memberships m, " +
                               "mgmt_dbconfig_rule_ids r WHERE t.rule_guid = r.rule_guid AND " +
                               "t.target_guid = m.member_target_guid AND m.composite_target_guid = (SELECT target_guid FROM mgmt_targets WHERE " +
                               "target_name = ? AND target_type = ?) AND m.member_target_type = 'oracle_database'";

  /** SQL to get the table of targets by installations installed in the composite target */
  String targetInstallSQL = "SELECT external_name, version, num_instances, num_installs, patched FROM " +
                               "EM$ECM_COMPOSITE_TARG_INSTALL WHERE composite_target_type = 'oracle_database_group' AND " +
                               "composite_target_name = ? AND target_type = 'oracle_database'"; 
                               
  /** SQL to get the table of hardware installs in the composite target */
  String hardwareSQL = "SELECT system_config, machine_architecture, num_hosts FROM " +
                               "EM$ECM_COMPOSITE_HW_COUNT WHERE composite_target_type = 'oracle_database_group' AND " +
                               "composite_target_name = ?"; 

  /** SQL to get the table of OS installs in the composite target */
  String osSQL = "SELECT name, base_version, update_level, num_hosts, patched FROM " +
                               "EM$ECM_COMPOSITE_OS_COUNT WHERE composite_target_type = 'oracle_database_group' AND " +
                               "composite_target_name = ?"; 

}
