/*
 * Holds only public static final String constants: SQL text and anonymous PL/SQL blocks that
 * callers execute themselves, binding ? marks by position in the order they appear. Blocks of the
 * form begin ? := f(...) return the function result through the first marker, which must be
 * registered as an out parameter. Templates with {0}, {1} or {2} slots must first be expanded by
 * java.text.MessageFormat, which also turns each doubled quote '' into a single quote. Many
 * queries tie a metric definition to a target by type_meta_ver and five category properties, where
 * a metric value of a single blank matches any target value.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr;

/**
 *  SQLs for homepage metrics functionality.  These are all private to the 
 *  monitoring subsystem.  The pattern for variable substitution is as follows:
 *  
 *  <pre>
 *  ---------------------------------------------------------------------
 *                   | Numbers           | Strings/Text
 *                   -----------------------------------------------------
 *    PreparedStmts  | use ?             | use ?
 *    (i.e., bind)   | use setInt()      | use setString()
 *   ------------------------------------------------------------------------------------------
 *    Statements     | insert # directly | use quotes around ? (e.g, "set x = '?'") 
 *    (String subst  |                   |
 *    uses MessageFmt|                   | 
 *   ------------------------------------------------------------------------------------------
 *  </pre>
 */
public class MntrSql
{

    /**
     * No binds. DISTINCT collapses the many targets that share a type into one row per type. The
     * result therefore holds one row for each type with at least one registered target, and it is
     * empty when mgmt_targets has no rows. Row order is unspecified because there is no ORDER BY.
     */
    public static final String getAllTargetTypes =
            "select distinct target_type " +
            "  from mgmt_targets ";
   
    /**
     * Binds one target type. DISTINCT returns a single row when every target of that type carries
     * the same display name, several rows if those targets differ, and no row for a type with no
     * targets. A caller that reads only the first row gets whichever row the database returns
     * first.
     */
    public static final String getTypeDisplayLabel =
            "select distinct type_display_name " +
            "  from mgmt_targets " + 
            " where target_type = ?";

    /**
     * Anonymous PL/SQL block for a CallableStatement whose seven positional markers go straight to
     * emd_mntr.get_console_homepage_info. The package decides which markers are inputs and which
     * must be registered as outputs, so the number of ? marks has to stay equal to that
     * procedure's parameter list.
     */
    public static final String getConsoleHomepageInfo = 
            "begin emd_mntr.get_console_homepage_info(?,?,?,?,?,?,?); end;";     
    
    /**
     * Same seven-marker calling shape as getConsoleHomepageInfo but routed to the group homepage
     * procedure. The caller binds or registers all seven markers in that procedure's own parameter
     * order.
     */
    public static final String getGroupHomepageInfo      = 
            "begin emd_mntr.get_group_homepage_info(?,?,?,?,?,?,?); end;";
       
    /**
     * The bind is compared with UPPER(target_name), so the caller must upper-case the pattern and
     * supply its own LIKE wildcards. Binding '%DB%' matches a target named 'mydb1'. Binding '%db%'
     * matches nothing, because the uppercased name contains no lowercase letters. Returns name and
     * type pairs in no set order.
     */
    public static final String getTargetSearch           =
            "SELECT target_name, target_type " + 
            " FROM mgmt_targets WHERE UPPER(target_name) LIKE ?";
    
    /**
     * Two binds in this order: the upper-cased LIKE pattern first, then the exact target type.
     * Binding '%WEB%' plus a type returns only targets of that type whose uppercased name contains
     * WEB. The type comparison is exact, so case matters there even though it does not for the
     * name.
     */
    public static final String getTargetSearchByType     =
            "SELECT target_name, target_type " + 
            " FROM mgmt_targets WHERE UPPER(target_name) LIKE ? " +
            "  AND target_type = ?"; 
    
    /**
     * Lists every current metric collection error across all targets, newest first, with no binds.
     * Each error row is joined to its target and its metric definition, and rows with a null
     * message are dropped. The definition row must share the target's type_meta_ver and, for each
     * category property, equal the target's value or be a single blank, so definition rows for
     * other versions or categories of the type do not join. The last category clause ends in ')'
     * with ORDER BY appended without a space, which still parses because the parenthesis ends the
     * token.
     */
    public static final String getMetricErrors           =
     // basic summary data 
            "SELECT tgt.target_name, " +
            "tgt.target_type, " +
            "tgt.type_display_name, " +
            "met.metric_name, " +
            "met.metric_label, " +
            "met.metric_label_nlsid, " +
            "err.coll_name, " +
            "err.collection_timestamp, " +
            "err.metric_error_message, " +
            "err.metric_error_type " +
            "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
     // target info 
            "WHERE err.target_guid=tgt.target_guid " +
     // metric info 
            "AND err.metric_guid=met.metric_guid " +
     // custom code to correctly match metrics with categories and type_meta_ver 
            "AND err.metric_error_message IS NOT NULL " + 
            " AND met.type_meta_ver = tgt.type_meta_ver " + 
            " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
     // sort by collection time 
            "ORDER BY err.collection_timestamp DESC"; 
        
     /**
      * Same ten columns and newest-first sort as getMetricErrors, narrowed by one bind tested with
      * LIKE against UPPER(tgt.target_name). The caller supplies an upper-case pattern with
      * wildcards. For example, '%PROD%' keeps errors of a target named 'prod_db' and drops those
      * of 'test_db'. Because ? is the only bind, an all-matching search needs '%' rather than an
      * empty string.
      */
     public static final String getMetricErrorsSearch           =
     // basic summary data 
            "SELECT tgt.target_name, " +
            "tgt.target_type, " +
            "tgt.type_display_name, " +
            "met.metric_name, " +
            "met.metric_label, " +
            "met.metric_label_nlsid, " +
            "err.coll_name, " +
            "err.collection_timestamp, " +
            "err.metric_error_message, " +
            "err.metric_error_type " +
            "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
     // search constraint - target name like 
            "WHERE upper(tgt.target_name) like ? " +            
     // target info 
            " AND err.target_guid=tgt.target_guid " +
     // metric info 
            "AND err.metric_guid=met.metric_guid " +
     // custom code to correctly match metrics with categories and type_meta_ver 
            "AND err.metric_error_message IS NOT NULL " + 
            " AND met.type_meta_ver = tgt.type_meta_ver " + 
            " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
     // sort by collection time 
            "ORDER BY err.collection_timestamp DESC"; 

    /**
     * Same ten columns and newest-first ordering as getMetricErrors, restricted to targets whose
     * type exactly equals the single bind. An unknown or misspelt type yields an empty result, not
     * an error, so callers cannot tell a bad type from a type with no errors.
     */
    public static final String getMetricErrorsForTargetType =
            "SELECT tgt.target_name, " +
            "tgt.target_type, " +
            "tgt.type_display_name, " +
            "met.metric_name," +
            "met.metric_label, " +
            "met.metric_label_nlsid, " +
            "err.coll_name, " +
            "err.collection_timestamp, " +
            "err.metric_error_message, " +
            "err.metric_error_type " +
            "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
     // filter by target type 
            "WHERE tgt.target_type = ? " +
     // target info 
            "AND err.target_guid=tgt.target_guid " +
     // metric info 
            "AND err.metric_guid=met.metric_guid " +
     // custom code to correctly match metrics with categories and type_meta_ver 
            "AND err.metric_error_message IS NOT NULL " + 
            " AND met.type_meta_ver = tgt.type_meta_ver " + 
            " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
     // sort by collection time 
            "ORDER BY err.collection_timestamp DESC"; 
    
    /**
     * Combines the type filter with the name search, in a fixed bind order: the exact target type
     * first, then an upper-case LIKE pattern tested against UPPER(target_name). If the two binds
     * are swapped, the pattern is compared with target_type using plain equality and the type is
     * used as a name pattern.
     */
    public static final String getMetricErrorsForTargetTypeSearch =
            "SELECT tgt.target_name, " +
            "tgt.target_type, " +
            "tgt.type_display_name, " +
            "met.metric_name," +
            "met.metric_label, " +
            "met.metric_label_nlsid, " +
            "err.coll_name, " +
            "err.collection_timestamp, " +
            "err.metric_error_message, " +
            "err.metric_error_type " +
            "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
     // filter by target type 
            "WHERE tgt.target_type = ? " +
     // search constraint - target name like 
            "AND upper(tgt.target_name) like ? " +            
     // target info 
            "AND err.target_guid=tgt.target_guid " +
     // metric info 
            "AND err.metric_guid=met.metric_guid " +
     // custom code to correctly match metrics with categories and type_meta_ver 
            "AND err.metric_error_message IS NOT NULL " + 
            " AND met.type_meta_ver = tgt.type_meta_ver " + 
            " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
     // sort by collection time 
            "ORDER BY err.collection_timestamp DESC"; 

    /**
     * Errors of one target, identified by two exact binds: name first, then type. The shared
     * collection-time ordering puts the most recent failure in the first row. A name/type pair
     * that matches no target returns an empty result.
     */
    public static final String getMetricErrorsForTarget =
            "SELECT tgt.target_name, " +
            "tgt.target_type, " +
            "tgt.type_display_name, " +
            "met.metric_name," +
            "met.metric_label, " +
            "met.metric_label_nlsid, " +
            "err.coll_name, " +
            "err.collection_timestamp, " +
            "err.metric_error_message, " +
            "err.metric_error_type " +
            "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
     // filter for specific target name and type 
            "WHERE tgt.target_name = ? " +
            "AND tgt.target_type = ? " +
     // target info 
            "AND err.target_guid=tgt.target_guid " +
     // metric info 
            "AND err.metric_guid=met.metric_guid " +
     // custom code to correctly match metrics with categories and type_meta_ver 
            "AND err.metric_error_message IS NOT NULL " + 
            " AND met.type_meta_ver = tgt.type_meta_ver " + 
            " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
     // sort by collection time 
            "ORDER BY err.collection_timestamp DESC"; 

    /**
     * Errors for a composite target and every target under it; binds are composite name, then
     * composite type. The inline view reads mgmt_flat_target_memberships and keeps a target when
     * it is either the member or the composite of a matching row, so the composite itself matches
     * once per membership row and DISTINCT reduces those repeats to one row. A composite with no
     * membership rows produces an empty view, so even its own errors are not returned. The view
     * carries type_meta_ver and the category properties so that definition matching can run
     * outside it.
     */
    public static final String getMetricErrorsForTargetMembers =
      // specify alias for all tables/views below 
            "SELECT tgt.target_name, tgt.target_type, " +
            "     tgt.type_display_name, met.metric_name, met.metric_label, " +
            "     met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
            "     err.metric_error_message, err.metric_error_type " +    
     // start of tgt view def
            " FROM (SELECT DISTINCT t.target_name, t.target_type, t.target_guid, " +
            "              t.type_display_name, " +
            "              t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "              t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "         FROM mgmt_flat_target_memberships m, mgmt_targets t " +
            "        WHERE m.composite_target_name=? AND " +
     // filter tables which are members of the input, or are the same as the input 
            "              m.composite_target_type=? AND " +
            "              (t.target_guid = m.member_target_guid OR " +
            "               t.target_guid = m.composite_target_guid ) " +
            "      ) tgt, mgmt_current_metric_errors err, mgmt_metrics met " + 
     // end of tgt view def 
     // join the metric err view and the metric definitions table 
            " WHERE err.target_guid=tgt.target_guid AND " +
            "       err.metric_guid=met.metric_guid AND " +
     // make sure there is a metric error 
            "       err.metric_error_message IS NOT NULL " +
     // metric_master join 
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
     // special case categories for metrics and targets 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
     // sort by collection time 
            "ORDER BY err.collection_timestamp DESC"; 

    /**
     * Errors for one collection of one metric on one target. Binds, in order: target name, target
     * type, metric name, collection name. The blank metric_column test selects the metric's
     * blank-column definition row, so each error joins that row instead of one row per column. For
     * example, a metric with three value columns still yields one row per error, not three. Rows
     * come newest first.
     */
    public static final String getMetricErrorMessage = 
            "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, " +
            "    met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
            "    err.metric_error_message, err.metric_error_type FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err WHERE tgt.target_name = ? AND tgt.target_type = ? " +
            "  AND met.target_type = tgt.target_type "  + 
            "  AND met.metric_name = ? and metric_column = ' ' " +
            "  AND met.type_meta_ver = tgt.type_meta_ver " + 
            " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
            "  AND err.target_guid = tgt.target_guid " +
            "  AND err.metric_guid = met.metric_guid " +
            "  AND err.coll_name = ? " + 
            " AND err.metric_error_message IS NOT NULL ORDER BY err.collection_timestamp DESC";    
    
    /**
     * Warning and critical thresholds plus num_occurences for one column of one metric on one
     * target. Binds, in order: target name, target type, metric name, metric column. The threshold
     * table is inner-joined, so a column with no threshold row returns no rows at all rather than
     * nulls. getThresholdInfo outer-joins for that case. A keyed metric can return one row per
     * stored threshold row.
     */
    public static final String getThresholdsCurrent = 
            "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences " + 
            " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where " +
            " tgt.target_name= ? and tgt.target_type=? and " + 
            " tgt.target_type = met.target_type and " +
            " met.metric_name = ? and met.metric_column = ? and " + 
            " met.metric_guid = thr.metric_guid and " + 
            " tgt.target_guid = thr.target_guid " +
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";    
        
   /**
    * Nine-marker call to emd_mntr.get_metric_details_ts. The procedure defines which markers are
    * inputs and which are outputs, so callers must bind or register all nine in its parameter
    * order before executing.
    */
   public static final String getMetricDetailTimeSeries =
            "begin emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?); end;";
                        
    /**
     * Threshold settings for one metric column, kept even when none are set. Six binds, in order:
     * target name and type for the inner view, target name and type again for the outer query,
     * then metric name and metric column. The inner view pre-filters mgmt_metric_thresholds to
     * this target, and the (+) outer join keeps the definition row when that view has no match. A
     * column without thresholds therefore returns one row with null warning, critical, operator
     * and key_value; a keyed metric returns one row per stored key_value.
     */
    public static final String getThresholdInfo =
        "select met.metric_column, thr.warning_threshold, thr.critical_threshold, "
      + " thr.critical_operator, thr.key_value from mgmt_targets tgt, mgmt_metrics met, "
      + "      ( select tr.warning_threshold, tr.critical_threshold, "
      + "               tr.metric_guid, tr.critical_operator, tr.key_value "
      + "         from mgmt_metric_thresholds tr, mgmt_targets t "
      + "         where t.target_name=? and t.target_type = ? and "
      + "               tr.target_guid = t.target_guid ) thr "
      + " where  tgt.target_name= ? and tgt.target_type=? "
      + " and tgt.target_type = met.target_type "
      + " and met.metric_name = ? and met.metric_column = ? "
      + " and met.metric_guid = thr.metric_guid (+) "
      + "   AND met.type_meta_ver = tgt.type_meta_ver "
      + "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
      + "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
      + "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
      + "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
      + "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";


    /**
     * Column metadata for one metric column, plus the rows needed to interpret it. Binds: target
     * name, target type, metric name, metric column. Besides the requested column, the OR keeps
     * every key column (key_order not 0) and every column whose metric_type is 2 or 5. For a
     * metric with two key columns, asking for one value column therefore also returns both key
     * columns. Only definition rows that fit the target's type_meta_ver and categories are read.
     */
    public static final String getMetricColumnMetadata =
            "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, " + 
                   "      met.column_label, met.column_label_nlsid, met.key_column, " + 
                   "      met.metric_type, met.num_keys, met.key_order, met.short_name, " +
                   "      met.short_name_nlsid, met.is_for_summary " + 
            " FROM mgmt_targets tgt, mgmt_metrics met" + 
            " WHERE tgt.target_name = ? " + 
            "  AND tgt.target_type = ? " + 
            "  AND met.target_type = tgt.target_type " + 
            "  AND met.metric_name = ? " + 
            "  AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5) " + 
            "  AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";    
                   
    /**
     * Same twelve columns as getMetricColumnMetadata but without the column filter, so it returns
     * every definition row of the metric that fits the target's type_meta_ver and categories.
     * Three binds: target name, target type, metric name. A metric unknown for that target's
     * version yields no rows.
     */
    public static final String getMetricMetadata =
            "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, " + 
                   "      met.column_label, met.column_label_nlsid, met.key_column, " + 
                   "      met.metric_type, met.num_keys, met.key_order, met.short_name, " +
                   "      met.short_name_nlsid, met.is_for_summary " + 
            " FROM mgmt_targets tgt, mgmt_metrics met" + 
            " WHERE tgt.target_name = ? " + 
            "  AND tgt.target_type = ? " + 
            "  AND met.target_type = tgt.target_type " + 
            "  AND met.metric_name = ? " + 
            "  AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

    /**
     * Eight-marker call to emd_mntr.get_key_value_current_details. All eight markers must be bound
     * or registered in that procedure's parameter order, since nothing in the block names them.
     */
    public static final String getKeyValueCurrentData =
            "begin emd_mntr.get_key_value_current_details(?,?,?,?,?,?,?,?); end;";

    /**
     * Ten-marker call to emd_mntr.get_key_value_avg_details. It has two more markers than
     * getKeyValueCurrentData, so the two blocks cannot share one binding routine unchanged.
     */
    public static final String getKeyValueAvgData =
            "begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?); end;";
  
    /**
     * Three-marker call to emd_mntr.get_all_metrics, bound and registered positionally like the
     * other emd_mntr blocks.
     */
    public static final String getAllMetrics =
            "begin emd_mntr.get_all_metrics(?,?,?); end;";

    /**
     * Returns one row per metric or non-key column, with counts of defined thresholds and the
     * highest current severity. Six binds: target name and type three times, for the thr view,
     * then the sev view, then the outer query. thr sums DECODE(x, NULL, 0, 1), which counts
     * non-null thresholds per metric guid; for example, three threshold rows of which two set a
     * warning give warning = 2. sev keeps max(severity_code) per guid. Both views are outer-joined
     * with (+), so metrics without thresholds or severities still appear, with nulls.
     */
    public static final String getAllMetricsInfo =
        " select /*+ INDEX(met) INDEX(thr) INDEX(sev) */ "
      + "        met.metric_name as metric, "
      + "        met.metric_column as metricColumn, "
      + "        met.key_column as key, "
      + "        met.metric_label AS metric_label, "
      + "        met.column_label AS column_label, "
      + "        met.metric_type as mtype, "
      + "        thr.warning_threshold as warning, "
      + "        thr.critical_threshold as critical, "
      + "        sev.severity_code as severity "
      + "        from mgmt_targets tgt, mgmt_metrics met, "
      + "        ( SELECT metric_guid, "
      + "                 SUM(DECODE(tr.warning_threshold, NULL, 0, 1)) "
      + "                      as warning_threshold, "
      + "                SUM(DECODE(tr.critical_threshold, NULL, 0, 1)) "
      + "                      as critical_threshold "
      + "           FROM mgmt_metric_thresholds tr, mgmt_targets t "
      + "           WHERE t.target_name=? "
      + "             and t.target_type=? "
      + "             and tr.target_guid = t.target_guid "
      + "           GROUP BY metric_guid "
      + "       ) thr, "
      + "        ( SELECT metric_guid, max(severity_code) AS severity_code "
      + "           FROM mgmt_current_severity s, mgmt_targets t "
      + "           WHERE t.target_name=? "
      + "             and t.target_type=? "
      + "             and s.target_guid = t.target_guid "
      + "           GROUP BY metric_guid "
      + "       ) sev "
      + "  where tgt.target_name=? "
      + "    and tgt.target_type=? "
      + "    and tgt.target_type = met.target_type "
      + "    and (met.metric_column = ' ' or "
      + "         met.key_order = 0) "
      + "    and met.metric_guid=thr.metric_guid (+) "
      + "    and met.metric_guid=sev.metric_guid (+) "
      + "    AND met.type_meta_ver = tgt.type_meta_ver "
      + "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
      + "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
      + "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
      + "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
      + "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
      + " order by met.metric_label, met.column_label";
          
    /**
     * Seven-marker call to emd_mntr_baseline.get_edit_metric_thresholds. Like the other
     * emd_mntr_baseline blocks, the text ends with a space after end;, which the PL/SQL parser
     * ignores.
     */
    public static final String getEditMetThrData =
            "begin emd_mntr_baseline.get_edit_metric_thresholds(?,?,?,?,?,?,?); end; ";

    /**
     * Five-marker call to emd_mntr_baseline.save_thresholds. The markers are positional, so they
     * must be bound in the procedure's parameter order.
     */
    public static final String saveThresholds =
            "begin emd_mntr_baseline.save_thresholds(?,?,?,?,?); end; ";
    
    /**
     * Six-marker call to emd_mntr_baseline.get_baseline_data_for_date.
     */
    public static final String getBaselineDataForDate =
            "begin emd_mntr_baseline.get_baseline_data_for_date(?,?,?,?,?,?); end; ";

    /**
     * Seven-marker call to get_baseline_data_for_thr. This is a different procedure from the
     * six-marker getBaselineDataForDate, so the two constants cannot be swapped under the same
     * binding code.
     */
    public static final String getBaselineDataForDateUsingCachedThrData =
            "begin emd_mntr_baseline.get_baseline_data_for_thr(?,?,?,?,?,?,?); end; ";

    /**
     * Seven-marker call to emd_mntr_baseline.get_baseline_data, bound positionally.
     */
    public static final String getBaselineData =
            "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
    
    /**
     * Three-marker call to emd_mntr_baseline.get_target_baselines.
     */
    public static final String getTargetBaselines =
            "begin emd_mntr_baseline.get_target_baselines(?,?,?); end; ";

    /**
     * Eight-marker call to emd_mntr_baseline.edit_baseline, bound positionally.
     */
    public static final String editBaseline =
            "begin emd_mntr_baseline.edit_baseline(?,?,?,?,?,?,?,?); end; ";

    /**
     * Three-marker call to emd_mntr_baseline.delete_baseline.
     */
    public static final String deleteBaseline =
            "begin emd_mntr_baseline.delete_baseline(?,?,?); end; ";   
    
    /**
     * A function call rather than a procedure call. The first ? receives the return value of
     * mgmt_user.get_targets and must be registered as an out parameter at index 1 before execute.
     * Indexes 2 and 3 are the function's two arguments.
     */
    public static final String getTargetsOfTypeByPriv =
            "begin ? := mgmt_user.get_targets(?,?); end; ";             
    
    /**
     * Function form with one argument: index 1 is the out parameter that receives the return of
     * emd_mntr_baseline.get_targets_of_type, and index 2 is the single input.
     */
    public static final String getTargetsOfType =
            "begin ? := emd_mntr_baseline.get_targets_of_type(?); end; ";
        
    /**
     * Ten-marker call to emd_mntr_baseline.copy_thresholds. Every marker must be supplied in the
     * procedure's order, because a short or shifted list moves each value into the wrong
     * parameter.
     */
    public static final String copyThresholds =
            "begin emd_mntr_baseline.copy_thresholds(?,?,?,?,?,?,?,?,?,?); end; ";
        
    /**
     * Nine-marker call to emd_mntr_baseline.get_src_dest_tgt_diff_met, bound positionally.
     */
    public static final String getSourceDestTgtDiffMetrics =
            "begin emd_mntr_baseline.get_src_dest_tgt_diff_met(?,?,?,?,?,?,?,?,?); end; ";
        
    /**
     * Index 1 receives the function result of mgmt_target.is_multi_agent_target, and indexes 2 and
     * 3 are its arguments. The SQL type given to registerOutParameter for index 1 must match the
     * function's declared return type.
     */
    public static final String isMultiAgentTarget =
            "begin ? := mgmt_target.is_multi_agent_target(?,?); end; ";        
    
    /**
     * Five-marker call to mgmt_target_update.update_metric_thresholds. Note that the package is
     * mgmt_target_update, not emd_mntr_baseline like its neighbours.
     */
    public static final String updateMetricThresholds =
            "begin mgmt_target_update.update_metric_thresholds(?,?,?,?,?); end; ";        
        
    /**
     * Six-marker call to mgmt_target_update.copy_metric_thresholds. It has four fewer markers than
     * the ten-marker copyThresholds block, which calls a different package.
     */
    public static final String copyMetricThresholds =
            "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";   
        
    /**
     * Six-marker call to emd_mntr_baseline.get_metric_indices_changes, bound positionally.
     */
    public static final String getMetricDiffCounts =
            "begin emd_mntr_baseline.get_metric_indices_changes(?,?,?,?,?,?); end; ";           
               
    /**
     * Three-marker call to emd_mntr_baseline.get_pending_jobs_from_target.
     */
    public static final String getPendingJobsFromTarget = 
            "begin emd_mntr_baseline.get_pending_jobs_from_target(?,?,?); end; ";        
      
    
    /**
     * Three-marker call to get_pending_jobs_to_target. It has the same shape as
     * getPendingJobsFromTarget but calls a different procedure.
     */
    public static final String getPendingJobsToTarget = 
            "begin emd_mntr_baseline.get_pending_jobs_to_target(?,?,?); end; ";        
               
              
    /**
     * Three-marker call to emd_mntr_baseline.get_number_of_pending_changes.
     */
    public static final String getNumberOfPendingChanges = 
            "begin emd_mntr_baseline.get_number_of_pending_changes(?,?,?); end; ";        
             
                
    /**
     * Three-marker call to emd_mntr_baseline.get_past_changes.
     */
    public static final String getMetricThresholdsPastChanges = 
            "begin emd_mntr_baseline.get_past_changes(?,?,?); end; ";        
                       
                 
    /**
     * Three-marker call to emd_mntr_baseline.get_threshold_update_data.
     */
    public static final String getThresholdData = 
            "begin emd_mntr_baseline.get_threshold_update_data(?,?,?); end; ";        
                       
               
    /**
     * Two-marker call to emd_mntr_baseline.delete_past_changes.
     */
    public static final String deletePastChanges = 
            "begin emd_mntr_baseline.delete_past_changes(?,?); end; ";        
               
    
    /**
     * Three-marker call to emd_mntr_baseline.is_valid_target. It is a procedure rather than a
     * function, so any result comes back through a registered marker, not a ? := return.
     */
    public static final String isValidTarget = 
            "begin emd_mntr_baseline.is_valid_target(?,?,?); end; ";
       
                 
    /**
     * Returns guids of metrics flagged keyonly_thresholds = 'Y' that apply to one target; binds
     * are target name, then target type. It reads mgmt_metrics_ext, whose version column is
     * meta_ver rather than type_meta_ver. Each blank in the category tests is written '' '', which
     * becomes ' ' once the string passes through java.text.MessageFormat, as with the dynamic
     * templates. DISTINCT returns each guid once even when several definition rows fit.
     */
    public static final String getDBKeyOnlyMetrics =
            "  SELECT DISTINCT met.metric_guid " +
            "             FROM mgmt_metrics_ext met, " +
            "                  mgmt_targets tgt " +
            "            WHERE met.keyonly_thresholds = 'Y' " +
            "              AND tgt.target_name= ? and tgt.target_type= ? " +
            "              AND met.meta_ver = tgt.type_meta_ver " +
            "             AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "             AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "             AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "             AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "             AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')";

    /**
     * Sets fixit_job on the Response/Status threshold rows of one target and collection. Five
     * binds, in order: the fixit_job value, target name, target type, the target type again for
     * the metric lookup, and the collection name. Both WHERE subqueries are compared with =, so
     * each must return at most one row or Oracle raises an error; DISTINCT collapses duplicate
     * guids. An unknown target makes its subquery null, so no row matches and zero rows are
     * updated without error.
     */
    public static final String updateAvailResponseAction = 
            " UPDATE mgmt_metric_thresholds " +
            "   SET fixit_job = ? " + 
            " WHERE target_guid = (SELECT target_guid " +
            "                        FROM mgmt_targets " +
            "                       WHERE target_name = ? " +
            "                         AND target_type = ?) " +
            "   AND metric_guid = (SELECT DISTINCT metric_guid " +
            "                        FROM mgmt_metrics " +
            "                       WHERE target_type = ? " +
            "                         AND metric_name = 'Response' " +
            "                         AND metric_column = 'Status') " +
            "   AND coll_name = ?";
        
    /**
     * Returns every threshold row of the Response/Status column for one target, with its
     * operators, evaluation order, fixit_job and the guids needed to write changes back. Binds:
     * target name, then target type. Thresholds are inner-joined, so a target with no such
     * threshold rows returns nothing. For callers that read columns by index, coll_name is
     * seventh, metric_guid seventeenth and target_guid eighteenth, the last.
     */
    public static final String getResponseStatusMetThrData =
            " select /*+ INDEX(met) INDEX(thr) */ " +
            "        met.metric_name, " +
            "        met.metric_column, " +
            "        met.metric_label, " +
            "        met.column_label, " +
            "        met.key_column, " +
            "        met.metric_type,   " +
            "        thr.coll_name, " +
            "        thr.key_value, " +
            "        thr.eval_order, " +
            "        thr.warning_threshold, " +
            "        thr.critical_threshold, " +
            "        thr.warning_operator, " +
            "        thr.critical_operator, " +
            "        thr.num_occurences, " +
            "        thr.fixit_job, " +
            "        met.num_keys, " +
            "        met.metric_guid, " +
            "        tgt.target_guid " +
            "   from mgmt_targets tgt, " +
            "        mgmt_metrics met, " +
            "        mgmt_metric_thresholds thr " +
            "  where tgt.target_name=? " +
            "    and tgt.target_type=? " +
            "    and met.metric_name = 'Response'" +
            "    and met.metric_column = 'Status'" +
            "    and met.type_meta_ver = tgt.type_meta_ver" +
            "    and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
            "    and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
            "    and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
            "    and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
            "    and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" + 
            "    and tgt.target_guid=thr.target_guid " +
            "    and tgt.target_type=met.target_type " +
            "    and met.metric_guid=thr.metric_guid ";
           
    
    /**
     * Binds target name, then target type, and returns that target's last_load_time. No row comes
     * back when the pair matches no target.
     */
    public static final String getLastLoadTime =
            "select last_load_time " + 
            "  from mgmt_targets " +
            "  where target_name = ? and " + 
            "  target_type = ?";
    
    /**
     * No binds. MAX over the whole table always returns exactly one row, and that row holds null
     * when mgmt_targets is empty, so callers must check for null rather than for an empty result.
     */
    public static final String getMaxLoadTime =
            "select max(last_load_time) " + 
            "  from mgmt_targets";
    
   // Note this one is dynamic.
   public static final String getCurStatusAllMetrics =
            "  select distinct met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +
            "      met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
            " where tgt.target_name= ? and tgt.target_type= ? and " +
            "       tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid " +
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurStatusMetricOnly =
            "  select distinct met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +
            "      met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
            " where tgt.target_name= ? and tgt.target_type= ? and " +
            "       tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurStatusMetricColumn =
            "  select distinct met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +
            "      met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
            " where tgt.target_name= ? and tgt.target_type= ? and " +
            "       tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       met.metric_column = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurStatusMetricKeyValue =
            "  select distinct met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +
            "      met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
            " where tgt.target_name= ? and tgt.target_type= ? and " +
            "       tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       s.key_value {1} "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurStatusMetricColumnKeyValue =
            "  select distinct met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +
            "      met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
            " where tgt.target_name= ? and tgt.target_type= ? and " +
            "       tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       met.metric_column = ?  and "+
            "       s.key_value {1} "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Flat Member 
    // Note this one is dynamic.
    public static final String getCurFlatMemberStatusAllMetrics =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurFlatMemberStatusMetricOnly =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, "+
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurFlatMemberStatusMetricKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       s.key_value {1} "+
            "    AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurFlatMemberStatusMetricColumn =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       met.metric_column = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurFlatMemberStatusMetricColumnKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       met.metric_column = ?  and "+
            "       s.key_value {1} "+
            "    AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // END Flat Member

    // Regular Member
    // Note this one is dynamic.
    public static final String getCurMemberStatusAllMetrics =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt_target_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurMemberStatusMetricOnly =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt_target_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurMemberStatusMetricKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt_target_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       s.key_value {1} "+
            "    AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurMemberStatusMetricColumn =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt_target_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       met.metric_column = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";

    // Note this one is dynamic.
    public static final String getCurMemberStatusMetricColumnKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       s.collection_timestamp, s.severity_code, s.key_value, " +
            "       s.severity_guid, s.message, s.message_nlsid, s.message_params, " +                                   
            "      met.metric_label, met.column_label " +
            "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
            "                t.type_display_name, t.target_guid, " +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " + 
            "           FROM mgmt_targets t, mgmt_target_memberships m " +
            "          WHERE m.composite_target_name = ? and " +
            "                m.composite_target_type = ? and " +
            "                (m.member_target_guid = t.target_guid or " + 
            "                 m.composite_target_guid = t.target_guid) ) tgt, " +
            "       mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and " +
            "       s.severity_code {0} and " +
            "       met.metric_guid = s.metric_guid and " +
            "       met.metric_name = ?  and "+
            "       met.metric_column = ?  and "+
            "       s.key_value {1} "+
            "    AND met.type_meta_ver = tgt.type_meta_ver " +
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            "order by collection_timestamp desc";


    // END Reg Member

    // Note this one is dynamic.
    public static final String getStatusHistAllMetrics =
            "  select distinct met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " + 
            "       met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " + 
            " where tgt.target_name= ? and tgt.target_type= ? " +
            "   and tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getStatusHistMetricOnly =
            "  select distinct met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " + 
            "       met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " + 
            " where tgt.target_name= ? and tgt.target_type= ? " +
            "   and tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getStatusHistMetricKeyValue =
            "  select distinct met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " + 
            "       met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " + 
            " where tgt.target_name= ? and tgt.target_type= ? " +
            "   and tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and s.key_value {2}  "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getStatusHistMetricColumn =
            "  select distinct met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " + 
            "       met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " + 
            " where tgt.target_name= ? and tgt.target_type= ? " +
            "   and tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and met.metric_column = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getStatusHistMetricColumnKeyValue =
            "  select distinct met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " + 
            "       met.metric_label, met.column_label " +
            "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " + 
            " where tgt.target_name= ? and tgt.target_type= ? " +
            "   and tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and met.metric_column = ? "+
            "   and s.key_value {2} "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

     // Flat Member 
    // Note this one is dynamic.
    public static final String getFlatMemberStatusHistAllMetrics =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +    
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt$group_flat_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getFlatMemberStatusHistMetricOnly =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +         
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +             
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt$group_flat_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getFlatMemberStatusHistMetricKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +    
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt$group_flat_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and s.key_value {2} "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getFlatMemberStatusHistMetricColumn =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +    
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt$group_flat_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and met.metric_column = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getFlatMemberStatusHistMetricColumnKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +                     
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt$group_flat_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and met.metric_column = ? "+
            "   and s.key_value {2} "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";
    // End Flat member sql
    

    // Member Stuff
    public static final String getMemberStatusHistAllMetrics =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +         
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, "+             
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt_target_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getMemberStatusHistMetricOnly =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +         
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +             
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt_target_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getMemberStatusHistMetricKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +         
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt_target_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and s.key_value {2} " +
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getMemberStatusHistMetricColumn =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +         
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt_target_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and met.metric_column = ? "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // Note this one is dynamic.
    public static final String getMemberStatusHistMetricColumnKeyValue =
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
            "       met.metric_name, met.metric_column, " +
            "       round(s.severity_duration*60, 2) AS sev_duration_min, " +
            "      s.collection_timestamp AS start_timestamp_date, " + 
            "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
            "       s.severity_code, s.key_value, s.severity_guid, " + 
            "       s.message, s.message_nlsid, s.message_params, " +               
            "       met.metric_label, met.column_label " +
            "  from (select distinct t.target_guid, t.target_name, " +
            "               t.target_type, t.type_display_name, " +
            "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
            "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
            "          from mgmt_targets t, mgmt_target_memberships m " +
            "         where m.composite_target_name= ? " +
            "           and m.composite_target_type= ? " +
            "           and (m.member_target_guid = t.target_guid " +
            "            or m.composite_target_guid = t.target_guid)) tgt, " +
            "       mgmt_metrics met, mgmt_severity s " +
            " where tgt.target_guid = s.target_guid " +
            "   and s.severity_code {0} " +
            "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
            "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
            "   and met.metric_guid = s.metric_guid " +
            "   and met.metric_name = ? "+
            "   and met.metric_column = ? "+
            "   and s.key_value {2} "+
            "   AND met.type_meta_ver = tgt.type_meta_ver " + 
            "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by start_timestamp_date desc";

    // END Member Stuff
    
     public static final String getAvailForAll =
            "SELECT tgt.target_name, tgt.target_type, " +
            "      tgt.target_name as display_name, tgt.type_display_name, " +
            "      avail.current_status, avail.start_collection_timestamp " +
            " FROM mgmt_targets tgt, mgmt_current_availability avail" +
            " WHERE tgt.target_guid = avail.target_guid";

     /**
      * Availability of the direct members of one composite. Binds: composite name, then composite
      * type. Only mem.member_target_guid is joined, so the composite itself is not listed. Targets
      * without a row in mgmt_current_availability are dropped by the inner join. display_name
      * repeats target_name under an alias, giving the same six columns as getAvailForAll.
      */
     public static final String getAvailForGroup =
            "SELECT tgt.target_name, tgt.target_type, " +
            "      tgt.target_name as display_name, tgt.type_display_name, " +
            "      avail.current_status, avail.start_collection_timestamp " +
            " FROM mgmt_target_memberships mem, mgmt_targets tgt, mgmt_current_availability avail" +
            " WHERE mem.composite_target_name = ?" +
            "   AND mem.composite_target_type = ?" +
            "   AND mem.member_target_guid = tgt.target_guid" +
            "   AND tgt.target_guid = avail.target_guid";

    /**
     * Same six columns and binds as getAvailForGroup, but it reads the mgmt$group_flat_memberships
     * view instead of direct memberships. The composite is again excluded, because only
     * member_target_guid is joined. There is no DISTINCT, so a target that the view lists more
     * than once for the composite appears more than once.
     */
    public static final String getFlatAvailForGroup =
            "SELECT tgt.target_name, tgt.target_type, " +
            "      tgt.target_name as display_name, tgt.type_display_name, " +
            "      avail.current_status, avail.start_collection_timestamp " +
            " FROM mgmt$group_flat_memberships mem, mgmt_targets tgt, mgmt_current_availability avail" +
            " WHERE mem.composite_target_name = ?" +
            "   AND mem.composite_target_type = ?" +
            "   AND mem.member_target_guid = tgt.target_guid" +
            "   AND tgt.target_guid = avail.target_guid";

  /**
   * Returns the emd_url of one target, binding name then type. No row comes back when the pair is
   * unknown.
   */
  public static final String getEMDForTarget =
            "select emd_url " +
            " from mgmt_targets where  target_name= ? and target_type=? ";

    // Traffic light/badge info
    public static final String getTargetInfoData =
            "begin mgmt_target.get_traffic_light_info(?,?,?,?,?); end; ";
    
    // Composite target hierarchy information
    public static final String getCompositeTargetData =
            "begin emd_mntr.get_comp_tgt_children_data(?,?,?,?,?); end;";
                
    /**
     * Five-marker call to mgmt_target.get_member_monitoring_summary. getCompositeTargetData also
     * has five markers but calls emd_mntr.get_comp_tgt_children_data, so the two blocks are not
     * interchangeable despite the equal count.
     */
    public static final String getCompTgtChildrenData =
            "begin mgmt_target.get_member_monitoring_summary(?,?,?,?,?); end;";    
    
    // All composite target types
    public static final String getCompositeTypes =
            "select distinct composite_target_type from mgmt_target_memberships";

    // Name/display name of the target plus its type display label
    public static final String getTargetDisplay =
            "select target_name as display_name, type_display_name from mgmt_targets where target_name = ? and " +
            "      target_type = ?";
    
    /**
     * No binds. Returns one row per distinct (type, display name) pair, so a type whose targets
     * carry different display names appears more than once. Rows are unordered, whereas
     * getTargetTypes selects the same pair sorted by display name.
     */
    public static final String getTargetTypeDisplay =
            "select distinct target_type, type_display_name from mgmt_targets";
    
   // Availability derived data
   public static final String getAvailabilitySummary = 
           "begin mgmt_avail.get_availability_summary(?,?,?,?); end; ";

   // Availability overview
   public static final String getAvailOverviewDetails =
           "begin mgmt_avail.get_avail_overview_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
 
   // Add availability comment
   public static final String addAvailComment =
           "begin mgmt_avail.add_avail_comment(?,?,?); end; ";

   // Sitemap queries
   public static final String getHostSiteMapInfo =
           "begin emd_mntr.getHostSiteMapInfo(?,?,?,?,?,?,?,?,?,?,?,?); end; ";
   
    // Start CPU detail info
    public static final String getCPUDetail = 
            "SELECT met.metric_column, data.collection_timestamp, data.value "     
            + "FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt "  
            + " WHERE tgt.target_name=? "
            + "AND tgt.target_type=? "
            + "AND   tgt.target_type = met.target_type "
            + "AND met.metric_name='Load' "
            + "AND   met.metric_column IN ('cpuUtil','cpuKernel', 'cpuIOWait', 'cpuUser') "
            + "AND   met.metric_guid = data.metric_guid  "
            + "AND   tgt.target_guid = data.target_guid  "
            // GMT etc - we are looking for this in the targets timezone.
            + "AND   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " 
            + "   AND met.type_meta_ver = tgt.type_meta_ver "
            + "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
            + "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
            + "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
            + "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
            + "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
            + "ORDER BY data.collection_timestamp, met.metric_column, data.value";
            
   /**
    * Fifteen-marker call to emd_mntr.get_cmanager_sitemap_info, bound positionally.
    */
   public static final String getCMSiteMapInfo =
           "begin emd_mntr.get_cmanager_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
    
   /**
    * Twelve-marker call to emd_mntr.get_forms6_sitemap_info.
    */
   public static final String getForms6SiteMapInfo =
           "begin emd_mntr.get_forms6_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?); end; "; 
   
   /**
    * Eleven-marker call to emd_mntr.get_reports6_sitemap_info, one fewer than the forms6 block.
    */
   public static final String getReports6SiteMapInfo =
           "begin emd_mntr.get_reports6_sitemap_info(?,?,?,?,?,?,?,?,?,?,?); end; "; 
   
   /**
    * Seventeen-marker call to emd_mntr.get_ebs_sitemap_info, the longest parameter list among the
    * sitemap blocks.
    */
   public static final String getEBSSiteMapInfo =
           "begin emd_mntr.get_ebs_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";

   /**
    * Finds the host target on the same machine as a given target; binds are target name, then
    * target type. The inner query reads that target's host_name, and the outer query returns every
    * 'host' target with that host_name, with its emd_url. The = comparison needs the inner query
    * to return at most one row. If the target is unknown, the inner value is null, host_name =
    * NULL is never true, and the result is empty. Passing a host target returns that same host.
    */
   public static final String getHostForTarget =
           "select target_name, target_type, emd_url from mgmt_targets where  host_name = " +
           "(select host_name from mgmt_targets where  target_name = ? and target_type = ? ) "
           + "and target_type='host' ";
   
   // Dense View Summary
   public static final String getAllDenseMetricColumnsForTargetType =
            "select distinct met.short_name from mgmt_targets tgt, mgmt_metrics met " + 
            "where tgt.target_type= ? " +
           // look for all the metrics columns for the labels
           "and tgt.target_type = met.target_type and " +
           // only get ones that will be displayed on the summary view (dense view)
           " met.is_for_summary=1 and " + 
           // only scalar metrics
           " met.metric_type=0  order by met.short_name";
 
  /**
   * Current value and derived severity of every summary scalar column for all targets of one type;
   * the only bind is the target type. Severity and threshold rows are outer-joined. The nested
   * DECODE yields null unless both critical and warning thresholds are non-null, and in that case
   * yields the current severity_code, or 15 when there is no severity row. For example, both
   * thresholds set with no severity row gives 15, while a null critical threshold gives null
   * whatever the severity. The sort keeps each target's rows contiguous.
   */
  public static final String getDenseMetricCurrentValueAndSeverity =
            "select /*+ INDEX(thr) INDEX(curmet) */ " + 
            //basic data 
            " tgt.target_name, met.metric_name, met.short_name, curmet.value, " +  
            // Severity - if no thresholds, then no severity 
            "DECODE(thr.critical_threshold,NULL,NULL," + 
            "DECODE(thr.warning_threshold,NULL,NULL,NVL(sev.severity_code,15))) severity_code, " +
            " met.metric_column " +
            " from mgmt_current_metrics curmet, mgmt_current_severity sev, " +
            "   mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr " +
            // filter for a particular target type 
            "where tgt.target_type = ? and tgt.target_type=met.target_type and " +
            // all scalar metrics that have been 'enabled' in the querying api
            "  met.is_for_summary=1 and " + 
            // only scalar metrics
            "  met.metric_type = 0 and " +
            // Joins 
            "  met.metric_guid = curmet.metric_guid and " +
            "  tgt.target_guid = curmet.target_guid and " +
            "  met.metric_guid = sev.metric_guid (+) and " +
            "  tgt.target_guid = sev.target_guid (+) and " +
            "  met.metric_guid = thr.metric_guid (+) and " +  
            "  tgt.target_guid = thr.target_guid (+) " +  
            " order by tgt.target_name, met.metric_name, met.metric_column";
      
      // TNS address property names
      public static final String tnsAddressHost = "MachineName";
      /**
       * Property name for the port in a TNS address. getTnsAddress repeats the same literal in its
       * IN list.
       */
      public static final String tnsAddressPort = "Port";
      /**
       * Property name for the SID in a TNS address, also written literally into getTnsAddress.
       */
      public static final String tnsAddressSID  = "SID";    
      /**
       * Returns up to three name/value rows for one target, for MachineName, Port and SID; binds
       * are target name, then target type. The IN list repeats these names as literals instead of
       * reading tnsAddressHost, tnsAddressPort and tnsAddressSID, so renaming a constant leaves
       * the query unchanged and both must be edited together. A property the target lacks is
       * simply absent, so callers must not assume three rows.
       */
      public static final String getTnsAddress =
            "select prop.property_name, prop.property_value " +
            "from mgmt_target_properties prop, mgmt_targets tgt " + 
            "where  tgt.target_name = ? and tgt.target_type = ? and " +
            " tgt.target_guid = prop.target_guid and " +
            " prop.property_name in ('MachineName','Port','SID') ";
    
      /**
       * Returns the OracleHome property value with the target's display name and type display
       * name; binds are target name, then target type. The property row is inner-joined, so a
       * target without an OracleHome property returns no row at all rather than a row with a null
       * value.
       */
      public static final String getOracleHome =
           "select p.property_value, t.DISPLAY_NAME, t.TYPE_DISPLAY_NAME from mgmt_target_properties p, mgmt_targets t " +
           "where t.target_name=? and t.target_type=? and " +
           " t.target_guid = p.target_guid and p.property_name='OracleHome'";


   // Start: Forms json data
   public static final String getFormSessionsDetail = 
	   "SELECT met.metric_column, data.collection_timestamp, data.value "        
           + "FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt "     
           + " WHERE tgt.target_name=? "
           + "AND tgt.target_type=? "
           + "AND   tgt.target_type = met.target_type "
           + "AND   met.metric_name='Form Sessions and Concurrent Requests' "
           + "AND   met.metric_column = 'Number of Current Form Sessions' "
           + "AND   met.metric_guid = data.metric_guid  "
           + "AND   tgt.target_guid = data.target_guid  "
            // GMT etc - we are looking for this in the targets timezone.
           + "AND   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " 
           + "   AND met.type_meta_ver = tgt.type_meta_ver "
           + "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
           + "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
           + "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
           + "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
           + "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
           + "ORDER BY data.collection_timestamp, met.metric_column, data.value";

   /**
    * Raw values of four columns of the 'Form Sessions and Concurrent Requests' metric for one
    * target over the last two hours; binds are target name, then type. The cutoff is the current
    * time converted to the target's timezone_region, cast to DATE, minus 1/12 day. Since 1/12 × 24
    * h = 2 h, at 10:00 target time rows from 08:00 onward return. Ordering by timestamp, then
    * column, keeps rows that share a timestamp adjacent. getFormSessionsDetail reads one of these
    * columns over the same window.
    */
   public static final String getRequestsDetail =
	   "SELECT met.metric_column, data.collection_timestamp, data.value "
           + "FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt "
           + " WHERE tgt.target_name=? "
           + "AND tgt.target_type=? "
           + "AND   tgt.target_type = met.target_type "
           + "AND   met.metric_name='Form Sessions and Concurrent Requests' "
           + "AND   met.metric_column IN ('Standby Requests','Pending Requests', "
           + "                        'Running Requests', 'Number of Current Form Sessions') "
           + "AND   met.metric_guid = data.metric_guid  "
           + "AND   tgt.target_guid = data.target_guid  "
            // GMT etc - we are looking for this in the targets timezone.
           + "AND   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " 
           + "   AND met.type_meta_ver = tgt.type_meta_ver "
           + "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
           + "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
           + "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
           + "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
           + "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
           + "ORDER BY data.collection_timestamp, met.metric_column, data.value";
// End: Forms json data

    
   // Lists all target types that have metrics marked as is_for_summary
   public static final String getTypesWithSummaryMetrics =
            " SELECT DISTINCT (SELECT type_display_name " + 
            "                   FROM mgmt_targets " + 
            "                  WHERE target_type = met.target_type AND " +
            "                       ROWNUM = 1) type_display_name, " + 
            "       met.target_type " + 
            "   FROM mgmt_metrics met " + 
            "  WHERE met.is_for_summary = 1 " ;
   
   /**
    * Hosts whose properties include the three bound values and a Platform property. The three
    * binds are matched against prop1, prop2 and prop3 by value alone, since those aliases carry no
    * property_name test. The columns are target name, the Platform value, and prop1, prop2 and
    * prop3 joined with single spaces; for example, values 'a', 'b' and 'c' give 'a b c'. The \t
    * escapes place tab characters in the text, which SQL treats as whitespace.
    */
   public static final String getEnterpriseOperatingSystemHosts =
    "SELECT tgt.target_name, prop4.property_value, "
      + "       prop1.property_value || ' ' ||  "
      + "prop2.property_value || ' ' || prop3.property_value "
      + "   FROM mgmt_targets tgt, "
      + "        mgmt_target_properties prop1, "
      + "        mgmt_target_properties prop2, "
      + "        mgmt_target_properties prop3, " 
      + "\t      mgmt_target_properties prop4 "   
      + "   WHERE " 
      + "\t      prop1.target_guid = tgt.target_guid " 
      + "\t AND  prop2.target_guid = tgt.target_guid " 
      + "\t AND  prop3.target_guid = tgt.target_guid " 
      + "\t AND  prop4.target_guid = tgt.target_guid " 
      + "\t AND  prop1.property_value=? " 
      + "\t AND  prop2.property_value=? " 
      + "\t AND  prop3.property_value=? " 
      + "\t AND  prop4.property_name='Platform' " ; 
      
   /**
    * The reverse lookup: hosts with a property value equal to the single bind, matched by value
    * only through prop4. The second column joins the 'OS', 'Version' and 'OS_patchlevel' values
    * with spaces, so 'a', 'b' and 'c' give 'a b c'. The third column is the bound value itself. A
    * target missing any of the three named properties drops out of the inner join.
    */
   public static final String getEnterpriseHardwareHosts =
    "SELECT tgt.target_name, prop1.property_value || ' ' ||  "
      + "prop2.property_value || ' ' || prop3.property_value, "
      + "       prop4.property_value "
      + "   FROM mgmt_targets tgt, "
      + "        mgmt_target_properties prop1, "
      + "        mgmt_target_properties prop2, "
      + "        mgmt_target_properties prop3, " 
      + "\t      mgmt_target_properties prop4 "   
      + "   WHERE " 
      + "\t      prop1.target_guid = tgt.target_guid " 
      + "\t AND  prop2.target_guid = tgt.target_guid " 
      + "\t AND  prop3.target_guid = tgt.target_guid " 
      + "\t AND  prop4.target_guid = tgt.target_guid " 
      + "\t AND  prop4.property_value=? " 
      + "\t AND  prop1.property_name='OS' "  
      + "   AND prop2.property_name='Version' "  
      + "    AND prop3.property_name='OS_patchlevel' "; 
      
   /**************************************************************************/
   /*                       Target Management Queries                        */           
   /**************************************************************************/
   public static final String getMemberNameAndType =
    "SELECT member_target_name, member_target_type "
      + "  FROM mgmt_target_memberships "
      + " WHERE composite_target_name = ? "
      + "   AND composite_target_type = ? "
      + " ORDER BY member_target_name ASC";
      
   /**
    * No binds. Returns every target ordered by type display name and then by name, so targets of
    * one type come out together, each group alphabetised.
    */
   public static final String getAllTargetNameAndType = 
	"SELECT target_name, target_type, type_display_name "
	  + "  FROM mgmt_targets "
	  + " ORDER BY type_display_name, target_name ASC"; 
   /**
    * One bind, the exact target type. Returns names in ascending order, and nothing for an unknown
    * type.
    */
   public static final String getTargetNameAndType = 
	"SELECT target_name, target_type, type_display_name "
	  + "  FROM mgmt_targets "
          + " WHERE target_type = ? "
	  + " ORDER BY target_name ASC";
	  
	/**
	 * Removes every direct membership row of one composite; binds are composite name, then
	 * composite type. Run before a series of insertMembers calls, it replaces the member set; run
	 * after them, it deletes the rows just inserted. Matching zero rows is not an error.
	 */
	public static final String deleteMembers =
    	"DELETE FROM mgmt_target_memberships "
          + " WHERE composite_target_name = ? "
          + "   AND composite_target_type = ? ";
          
    /**
     * Adds one membership row. Four binds in column order: composite name, composite type, member
     * name, member type. It is executed once per member, so replacing a set of n members takes one
     * deleteMembers and n inserts.
     */
    public static final String insertMembers =
    	"INSERT INTO mgmt_target_memberships "
          + "  (composite_target_name, composite_target_type, "
          + "member_target_name, member_target_type) "
          + " VALUES (?, ?, ?, ?)";
    /**
     * No binds. Returns distinct (type, display name) pairs ordered by display name, the sorted
     * counterpart of getTargetTypeDisplay.
     */
    public static final String getTargetTypes =
	"SELECT distinct target_type, type_display_name "
          + "  FROM mgmt_targets "
          + " ORDER BY type_display_name ASC";
	  
    	   
 	/**
 	 * Targets of a type that currently report a given key for a metric column, with that key's
 	 * composite-key parts. Binds: metric target type, metric name, metric column, target type,
 	 * key_value, composite_key, and then the one name to keep. {0} is filled by MessageFormat,
 	 * which also turns '' '' into ' ', and must be a non-empty parenthesised list of quoted names.
 	 * With {0} = ('a','b') and last bind 'a', target 'a' stays and 'b' is dropped. comp is
 	 * outer-joined, so its columns are null when no composite-key row exists.
 	 */
 	public static final String getTargetsForCompareWithKeyValue =
        " SELECT tgts.target_name, comp.* "  
        + "  FROM (SELECT t.target_name, t.target_guid "
        + "          FROM mgmt_targets t, "
        + "               (SELECT met.metric_guid, met.type_meta_ver, met.category_prop_1, met.category_prop_2, "
        + "                       met.category_prop_3, met.category_prop_4, met.category_prop_5  "
        + "                  FROM mgmt_metrics met "
        + "                 WHERE met.target_type = ? "
        + "                   AND met.metric_name = ? "
        + "                   AND met.metric_column = ? "
        + "               ) m, "
        + "               mgmt_current_metrics cm "
        + "         WHERE t.target_type= ? "
        + "           AND cm.target_guid = t.target_guid "
        + "           AND cm.metric_guid = m.metric_guid "
        + "           AND cm.key_value = ? "
        + "           AND m.type_meta_ver = t.type_meta_ver "
        + "           AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') "
        + "           AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') "
        + "           AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') "
        + "           AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') "
        + "           AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') ) tgts, "
        + "       (SELECT * "
        + "          FROM mgmt_metrics_composite_keys "
        + "         WHERE composite_key = ?) comp "
        + " WHERE tgts.target_guid = comp.target_guid (+) "
        + "   AND (tgts.target_name NOT IN {0} OR tgts.target_name = ?) "
        + " ORDER BY tgts.target_name";
 	
 	/**
 	 * Names of targets of one type that have a definition row for the given metric column under
 	 * their type_meta_ver and categories, excluding the names in {0}. Binds: metric target type,
 	 * metric name, metric column, target type. Unlike getTargetsForCompareWithKeyValue, it has no
 	 * current-data join and no exception bind, so every listed name is dropped. {0} is expanded by
 	 * MessageFormat first, which also produces the ' ' blanks, and it must be a non-empty
 	 * parenthesised list.
 	 */
 	public static final String getTargetsForCompare =
        " SELECT t.target_name " 
        + "  FROM mgmt_targets t, "
        + "       (SELECT met.type_meta_ver, met.category_prop_1, met.category_prop_2, "
        + "               met.category_prop_3, met.category_prop_4, met.category_prop_5  "
        + "          FROM mgmt_metrics met "
        + "         WHERE met.target_type = ? "
        + "           AND met.metric_name = ? "
        + "           AND met.metric_column = ? "
        + "       ) m "
        + " WHERE t.target_type= ? "
        + "   AND m.type_meta_ver = t.type_meta_ver "
        + "   AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') "
        + "   AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') "
        + "   AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') "
        + "   AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') "
        + "   AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') "
        + "   AND t.target_name NOT IN {0} "
        + " ORDER BY t.target_name";

  	/**
  	 * Returns the current key values of one metric column on one target, with num_keys and any
  	 * composite-key parts. Six binds: target name and type for the comp view, then target name,
  	 * target type, metric name and metric column. The (+) on comp.composite_key keeps key values
  	 * that have no composite-key row, with null comp columns. A column with no current data
  	 * returns no rows.
  	 */
  	public static final String getKeyValueList =
        " SELECT cur.key_value, met.num_keys, comp.* "  
        + "  FROM mgmt_targets tgt, mgmt_metrics met, "
        + "       mgmt_current_metrics cur, "
        + "        ( SELECT ck.* "
        + "           FROM mgmt_targets t, mgmt_metrics_composite_keys ck "
        + "          WHERE t.target_name = ? AND t.target_type = ? AND "
        + "                 t.target_guid = ck.target_guid ) comp "
        + "  WHERE tgt.target_name = ? "
        + "   AND tgt.target_type = ? "
        + "   AND tgt.target_guid = cur.target_guid "
        + "   AND tgt.target_type = met.target_type "
        + "   AND met.metric_name = ? "
        + "   AND met.metric_column = ? "
        + "   AND met.metric_guid = cur.metric_guid "
        + "   AND met.type_meta_ver = tgt.type_meta_ver "
        + "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
        + "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
        + "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
        + "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
        + "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
        + "   AND cur.key_value = comp.composite_key (+)" ;
          
   /**
    * Number of current metric errors with a message for one target; binds are name, then type.
    * COUNT always returns exactly one row, 0 when there are no errors, so callers read a single
    * value without checking for an empty result.
    */
   public static final String ERROR_COUNT_SQL =
" SELECT count(metric_guid) " +                 
" FROM   mgmt_current_metric_errors err, mgmt_targets tgt " + 
" WHERE  tgt.target_guid = err.target_guid AND " + 
"        tgt.target_name = ? AND " + 
        "        tgt.target_type = ? AND " +
        "        err.metric_error_message IS NOT NULL";
    
    /**
     * Number of current metric errors with a message across the direct members of one composite;
     * binds are composite name, then type. The composite's own errors are not counted, because
     * only member_target_guid is collected. The innermost = needs the name/type pair to match at
     * most one target. An unknown composite makes it null, so no member matches and the count is
     * 0.
     */
    public static final String GROUP_ERROR_COUNT_SQL = 
" SELECT  count(metric_guid) " + 
" FROM    mgmt_current_metric_errors err " + 
" WHERE   err.target_guid in " + 
"  (SELECT    member_target_guid " + 
"   FROM      mgmt_target_memberships " + 
"   WHERE     composite_target_guid = " + 
"    (SELECT    target_guid " + 
"     FROM      mgmt_targets " + 
"     WHERE     target_name=? AND " + 
"               target_type=?) " + 
"   ) AND " + 
"   err.metric_error_message IS NOT NULL";
    
    public static final String SINGLE_TARGET_ALERTS_SQL =
          " SELECT  /*+ ORDERED */ " 
          + "         mm.column_label, cs.key_value, cs.severity_code, "
          + "         cs.collection_timestamp, cm.value, cm.string_value, cm.collection_timestamp, "
          + "         mm.metric_name, mm.metric_column, mm.column_label_nlsid "
          + " FROM    mgmt_targets tg, mgmt_current_metrics cm, mgmt_current_severity cs, mgmt_metrics mm "
          + " WHERE   tg.target_name = ? AND "
          + "         tg.target_type = ? AND "
          + "         cm.target_guid = tg.target_guid AND "
          + "         cs.target_guid = cm.target_guid AND "
          + "         cs.metric_guid = cm.metric_guid AND "
          + "         cs.key_value = cm.key_value AND "
          + "         mm.target_type = tg.target_type AND "
          + "         mm.metric_guid = cm.metric_guid AND "
          + "         mm.type_meta_ver = tg.type_meta_ver AND "
          + "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') "
          + "   AND  (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') "
          + "  AND  (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') "
          + "  AND  (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') "
          + "  AND  (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') "
          + "  AND  (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') "
          + "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
          
    /**
     * Same alerts as SINGLE_TARGET_ALERTS_SQL, plus num_keys and the composite-key columns; binds
     * are target name, then type. The severity time is aliased severity_timestamp to tell it apart
     * from cm.collection_timestamp. Both ck conditions carry (+), so a key_value with no
     * composite-key row still returns, with every ck.* column null. ck.* expands to all columns of
     * mgmt_metrics_composite_keys, so the result's width follows that table.
     */
    public static final String SINGLE_TARGET_ALERTS_SQL_CK =
          " SELECT  mm.column_label, cs.key_value, cs.severity_code, "
          + "         cs.collection_timestamp AS severity_timestamp, "
          + "         cm.value, cm.string_value, cm.collection_timestamp, "
          + "         mm.metric_name, mm.metric_column, mm.column_label_nlsid, "
          + "         mm.num_keys, ck.* "
          + "FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, "
          + "         mgmt_targets tg, mgmt_metrics_composite_keys ck "
          + "  WHERE   tg.target_name = ? AND "
          + "         tg.target_type = ? AND "
          + "         cs.target_guid = tg.target_guid AND "
          + "         cs.target_guid = cm.target_guid AND "
          + "         cs.metric_guid = cm.metric_guid AND "
          + "         cm.metric_guid = mm.metric_guid AND "
          + "         cm.key_value = cs.key_value AND "
          + "         cm.target_guid = ck.target_guid(+) AND "
          + "         cm.key_value = ck.composite_key(+) AND "
          + "         mm.target_type = tg.target_type AND "
          + "         mm.metric_guid = cm.metric_guid AND "
          + "         mm.type_meta_ver = tg.type_meta_ver AND "
          + "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') AND "
          + "         mm.type_meta_ver = tg.type_meta_ver AND "
          + "         (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND "
          + "         (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND "
          + "         (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND "
          + "         (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND "
          + "         (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') "
          + "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
    
    /**
     * Current alerts for a composite and its direct members, with target name, type and display
     * name on each row; binds are composite name, then composite type. A target is kept when it is
     * the member or the composite of a membership row. The composite therefore matches once per
     * row, and DISTINCT removes those repeats. A composite with no membership rows returns
     * nothing. Highest severity comes first, then the newest.
     */
    public static final String GROUP_TARGET_ALERTS_SQL = 
          " SELECT DISTINCT mm.column_label, cs.key_value, cs.severity_code, "
          + "        cs.collection_timestamp, cm.value, cm.string_value, cm.collection_timestamp, "
          + "        mm.metric_name, mm.metric_column, "
          + "        tg.target_name, tg.target_type, tg.type_display_name "
          + " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, mgmt_target_memberships tm, mgmt_current_metrics cm "
          + " WHERE  tm.composite_target_name = ? AND "
          + "        tm.composite_target_type = ? AND "
          + "        (tm.member_target_guid = tg.target_guid OR tm.composite_target_guid = tg.target_guid) AND "
          + "        tg.target_guid = cs.target_guid AND "
          + "        tg.target_guid = cm.target_guid AND "
          + "        mm.metric_guid = cs.metric_guid AND "
          + "        mm.metric_guid = cm.metric_guid AND "
          + "        cm.key_value = cs.key_value AND "
          + "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') "
          + "  AND  mm.type_meta_ver = tg.type_meta_ver "
          + "  AND  (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') "
          + "  AND  (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') "
          + "  AND  (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') "
          + "  AND  (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') "
          + "  AND  (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') "
          + " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";


    // EM_SEVERITY PACKAGE CALLS
    public static final String getSeverityLabels = 
            " begin em_severity.get_severity_labels(?,?,?,?,?,?,?,?,?,?); end; ";
    
    /**
     * Eleven-marker call to em_severity.get_severity_segments, one marker more than the ten-marker
     * getSeverityLabels call to the same package.
     */
    public static final String getSeveritySegments = 
            " begin em_severity.get_severity_segments(?,?,?,?,?,?,?,?,?,?,?); end; ";    
    
    // Hardware details from the current host configuration snapshot
    public static final String GET_DETAILED_HARDWARE_INFO = 
            "select hw.system_config, " + 
            " machine_architecture, clock_freq_in_mhz, " + 
            "memory_size_in_mb, local_disk_space_in_gb, cpu_count " + 
            "from mgmt_hc_hardware_master hw, mgmt_ecm_snapshot s " + 
            "where s.snapshot_guid = hw.snapshot_guid " + 
            "and s.is_current = 'Y' and s.snapshot_type = 'host_configuration' " + 
            "and s.target_name = ? and s.target_type = ? ";
    

    // Listener target property names
    public static final String LSNR_TNS_ADMN_PROPERTY     = "ListenerOraDir";
    /**
     * Holds 'Machine', which differs from tnsAddressHost's 'MachineName', so listener and TNS
     * address lookups cannot share one host property name.
     */
    public static final String LSNR_HOST_PROPERTY         = "Machine";
    /**
     * Property name 'LsnrName'. Because it is compared as a literal key, it must match the stored
     * property_name exactly, including case.
     */
    public static final String LSNR_NAME_PROPERTY         = "LsnrName";
    /**
     * The same 'OracleHome' literal that getOracleHome hard-codes in its WHERE clause. Changing
     * one does not change the other.
     */
    public static final String LSNR_OHOME_PROPERTY        = "OracleHome";

    // Up count and total count of database members per RAC database
    public static final String GET_RAC_DB_AVAIL_SUM =
            "SELECT composite_target_guid, SUM(decode(current_status, 1, 1, 0)) upcount, count(*) totalcount " +
                "FROM " +
                "mgmt_current_availability a, mgmt_target_memberships m " +
                "WHERE a.target_guid = m.member_target_guid " +
                "AND m.composite_target_type = 'rac_database' " +
                "AND m.member_target_type = 'oracle_database' " +
                "GROUP BY composite_target_guid";

    /**
     * Names of 'osm_instance' targets on the bound host_name. A host may carry zero, one or
     * several, and the rows are unordered.
     */
    public static final String GET_OSM_TARGET =
        " SELECT target_name FROM mgmt_targets "
            + " WHERE target_type = 'osm_instance' "
            + " AND host_name = ?";

    /**
     * Index 1 receives the function result of emd_mntr.get_targets_by_host_with_priv and must be
     * registered as an out parameter. Indexes 2 to 5 are its four arguments.
     */
    public static final String getTargetsByHostWithPriv =
            "begin ? := emd_mntr.get_targets_by_host_with_priv(?,?,?,?); end; ";

    /**
     * Index 1 is the registered return of emd_mntr.get_targets_by_membership, and indexes 2 to 6
     * are its five arguments.
     */
    public static final String getTargetsByMembership =
            "begin ? := emd_mntr.get_targets_by_membership(?,?,?,?,?); end; ";

    /**
     * Same shape as getTargetsByMembership, one return plus five arguments, but it calls
     * get_targets_by_members, so the two differ only in the function name.
     */
    public static final String getTargetsByMembers =
            "begin ? := emd_mntr.get_targets_by_members(?,?,?,?,?); end; ";

    /**
     * Two-marker procedure call to emd_mntr.get_targets_info. It has no return slot, so any result
     * comes back through a registered marker.
     */
    public static final String getTargetsInfo =
            "begin emd_mntr.get_targets_info(?,?); end; ";

    // Active baseline for a metric of a database instance
    public static final String getBaselineForMetric =
            "select BL.NAME,  BL.BSLN_GUID, DS.DATASOURCE_GUID " +
            "from  dbsnmp.MGMT_BSLN_BASELINES BL, dbsnmp.MGMT_BSLN_DATASOURCES DS, " +
            "dbsnmp.MGMT_BSLN_THRESHOLD_PARMS TP, MGMT_TARGET_PROPERTIES TGP, MGMT_TARGETS TAR, " +
            "V$ALERT_TYPES AT, V$THRESHOLD_TYPES TT " +
            "where BL.STATUS = 'ACTIVE' " +
            "and TGP.PROPERTY_NAME = 'InstanceName' " +
            "and TAR.TARGET_NAME = ?  and  TAR.TARGET_TYPE = ? " +
            "and AT.INTERNAL_METRIC_CATEGORY = ? " +
            "and AT.INTERNAL_METRIC_NAME = ? " +
            "and BL.BSLN_GUID = TP.BSLN_GUID " +
            "and TP.DATASOURCE_GUID = DS.DATASOURCE_GUID " +
            "and TAR.TARGET_GUID = TGP.TARGET_GUID " +
            "and TGP.PROPERTY_VALUE = DS.INSTANCE_NAME " +
            "and AT.REASON_ID = TT.ALERT_REASON_ID " +
            "and TT.METRICS_ID = DS.METRIC_ID ";
}
