/*
 * Holds, as string constants, the SQL queries and PL/SQL blocks for baseline management against a
 * monitored database. Each statement comes with integer constants giving 1-based positions: IN_
 * for the ? placeholders to bind, and OUT_ or COL_ for the select-list items or out parameters to
 * read back. The positions follow the textual order of placeholders and select items, so editing a
 * statement means renumbering its constants. Many statements derive the target key with
 * dbsnmp.mgmt_bsln.target_uid(dbid, instance number). Only CMD_DB_SETTHRESHOLDS is built at call
 * time, sized by the number of data sources, and the class cannot be instantiated.
 */
package oracle.sysman.emo.bsln;

/**
 * List of system procedures and views used in EM Baseline Management.
 * The SQL statements of this package are kept in this central location.
 */
public class BaselineSQLList                                                                                            
{

  //------------------------- Remote Database Source -------------------------

  /**
   * Load metrics for which thresholds can be set
   */

  public static final int    IN_LOADRESOURCEIDS_TARGETTYPE    = 1;

  /**
   * Looks up each distinct metric and column pair for the target type bound at position 1;
   * DISTINCT collapses rows repeating all four values, so every row names one metric column with
   * its label key and its plain label.
   */
  public static final String CMD_LOADRESOURCEIDS =

    "SELECT DISTINCT metric_name, metric_column, column_label_nlsid, column_label " +

    "FROM mgmt_metrics " +

    "WHERE target_type = ?";

  /**
   * Result-set columns of CMD_LOADRESOURCEIDS in select-list order: metric_name, metric_column,
   * column_label_nlsid, then column_label read through COL_LOADRESOURCEIDS_DEFAULT.
   */
  public static final int COL_LOADRESOURCEIDS_NAME          = 1;

  public static final int COL_LOADRESOURCEIDS_COLUMN        = 2;

  public static final int COL_LOADRESOURCEIDS_NLSID         = 3;

  public static final int COL_LOADRESOURCEIDS_DEFAULT       = 4;


  //---------------------------- Security Check ------------------------------

  public static final int    IN_CHECKPRIVS_TARGETNAME     = 1;

  /**
   * Bind positions of CMD_CHECKPRIVS: target name first, target type second, matching the order of
   * the named arguments in the block.
   */
  public static final int    IN_CHECKPRIVS_TARGETTYPE     = 2;

  /**
   * Anonymous block with three placeholders, the third bound to result_out, so position 3 must be
   * registered as an out parameter on a CallableStatement before executing and read back
   * afterwards.
   */
  public static final String CMD_CHECKPRIVS =

    new StringBuffer("begin ")

     .append("emd_mntr_baseline.is_valid_target(")

     .append("target_name_in => ?, ")

     .append("target_type_in => ?, ")

     .append("result_out => ?); ")

     .append("end;")

     .toString();

  /**
   * Position of the result_out placeholder, read after CMD_CHECKPRIVS has run.
   */
  public static final int OUT_CHECKPRIVS_VALID  = 3;


  //--------------------- EM Database Baseline Management --------------------

  /**
   * Load a baseline
   */

  public static final int    IN_DB_LOAD_DBID    = 1;

  /**
   * The first two binds of CMD_DB_LOAD feed target_uid(?, ?), so dbid must precede instance
   * number; the baseline name is bound third.
   */
  public static final int    IN_DB_LOAD_INSTANCENUM   = 2;

  public static final int    IN_DB_LOAD_NAME    = 3;

  /**
   * Joins one named baseline of one target with its interval rows by bsln_guid; each matching
   * interval row gives one result row, and a name that is not found gives no rows.
   */
  public static final String CMD_DB_LOAD =

    "select b.bsln_guid, " +

           "b.subinterval_key, " +

           "b.type, " +

           "i.interval_begin, " +

           "i.interval_end, " +

           "i.interval_days, " +

           "b.status " +


     "from dbsnmp.mgmt_bsln_baselines b, " +

           "dbsnmp.mgmt_bsln_intervals i " +


     "where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) " +

     "and b.name = ? " +


     "and i.bsln_guid = b.bsln_guid";


  /**
   * Columns of CMD_DB_LOAD in select-list order; SUBDIVIDEDBY reads b.subinterval_key and TYPE
   * reads b.type.
   */
  public static final int OUT_DB_LOAD_GUID           = 1;

  public static final int OUT_DB_LOAD_SUBDIVIDEDBY   = 2;

  public static final int OUT_DB_LOAD_TYPE           = 3;

  public static final int OUT_DB_LOAD_INTERVALBEGIN  = 4;

  public static final int OUT_DB_LOAD_INTERVALEND    = 5;

  public static final int OUT_DB_LOAD_INTERVALDAYS   = 6;

  public static final int OUT_DB_LOAD_STATUS         = 7;


  /**
   * Dbid and instance number for target_uid(?, ?) in CMD_DB_LOADALL; no name is bound because the
   * query returns all static baselines of the target.
   */
  public static final int    IN_DB_LOADALL_DBID   = 1;

  public static final int    IN_DB_LOADALL_INSTANCENUM  = 2;

  /**
   * Lists only baselines of type 'S' for the target, sorted by name. The sixth select item is the
   * literal 0, so COL_DB_LOADALL_INTERVALDAYS reads 0 on every row whatever i.interval_days holds.
   */
  public static final String CMD_DB_LOADALL =

    "select b.name, " +

           "b.bsln_guid, " +

           "b.subinterval_key, " +

           "i.interval_begin, " +

           "i.interval_end, " +

           "0, " +

           "b.status " +


     "from dbsnmp.mgmt_bsln_baselines b, " +

             "dbsnmp.mgmt_bsln_intervals i " +


     "where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) " +

     "and b.type = 'S' " + // <- static

     "and i.bsln_guid = b.bsln_guid " +


     "order by b.name";


  /**
   * Column indexes of CMD_DB_LOADALL; here the name comes first and the guid second, the reverse
   * of the guid-first layout of CMD_DB_LOAD, so the two sets of constants are not interchangeable.
   */
  public static final int COL_DB_LOADALL_NAME                 = 1;

  public static final int COL_DB_LOADALL_GUID                 = 2;

  public static final int COL_DB_LOADALL_SUBINTERVALKEY       = 3;

  public static final int COL_DB_LOADALL_INTERVALBEGIN        = 4;

  public static final int COL_DB_LOADALL_INTERVALEND          = 5;

  public static final int COL_DB_LOADALL_INTERVALDAYS         = 6;

  public static final int COL_DB_LOADALL_STATUS               = 7;


  public static final int    IN_DB_LOADACTIVE_DBID     = 1;

  public static final int    IN_DB_LOADACTIVE_INSTANCENUM   = 2;

  /**
   * The third bind is the status string compared with b.status, so the statement loads baselines
   * in whatever status the caller passes.
   */
  public static final int    IN_DB_LOADACTIVE_STATUS   = 3;

  /**
   * Selects the target's baselines whose status equals the bound value, one row per joined
   * interval; nvl makes a null interval_days come back as 0 instead of SQL NULL.
   */
  public static final String CMD_DB_LOADACTIVE =

    "select b.bsln_guid, " +

           "b.subinterval_key, " +

           "i.interval_begin, " +

           "i.interval_end, " +

           "nvl(i.interval_days, 0), " +

           "b.name " +


     "from dbsnmp.mgmt_bsln_baselines b, " +

           "dbsnmp.mgmt_bsln_intervals i " +


     "where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) " +

     "and b.status = ? " +


     "and i.bsln_guid = b.bsln_guid";


  /**
   * Column indexes of CMD_DB_LOADACTIVE; the name is the last column here, at 6.
   */
  public static final int COL_DB_LOADACTIVE_GUID             = 1;

  public static final int COL_DB_LOADACTIVE_SUBINTERVALKEY   = 2;

  public static final int COL_DB_LOADACTIVE_INTERVALBEGIN    = 3;

  public static final int COL_DB_LOADACTIVE_INTERVALEND      = 4;

  public static final int COL_DB_LOADACTIVE_INTERVALDAYS     = 5;

  public static final int COL_DB_LOADACTIVE_NAME             = 6;


  /**
   * Compute baseline statistics
   */

  public static final int IN_DB_COMPUTE_STATISTICS_BASELINE       = 1;

  /**
   * Positions 1 to 4 are the first four arguments of compute_statistics in this order; positions 5
   * and 6 are dbid and instance number, passed to target_uid, which forms its fifth argument.
   */
  public static final int IN_DB_COMPUTE_STATISTICS_INTERVALBEGIN  = 2;

  public static final int IN_DB_COMPUTE_STATISTICS_INTERVALEND    = 3;

  public static final int IN_DB_COMPUTE_STATISTICS_SUBDIVIDEDBY   = 4;

  public static final int IN_DB_COMPUTE_STATISTICS_DBID     = 5;

  public static final int IN_DB_COMPUTE_STATISTICS_INSTANCENUMBER   = 6;


  /**
   * Yields rows for each data source joined to v$threshold_types and v$alert_types, outer-joined
   * by the (+) marker to the rows of the table function compute_statistics. A data source without
   * computed statistics still appears, with null statistics and -1 in the two highest estimated
   * percentiles through nvl. The last column calls data_and_model_ok with the test name 'SIGLVL'
   * and level 0.95; StringBuffer.append(float) renders 0.95F as the text 0.95. A null sample count
   * or fit quality is passed as 0. Rows are sorted by metric_id.
   */
  public static final String CMD_DB_COMPUTE_STATISTICS =

    new StringBuffer("select ds.internal_metric_category, ds.internal_metric_name, ")

      .append("ds.metric_id, ds.datasource_guid, ")

      .append("utl_raw.cast_to_varchar2(s.subinterval_code), ")

      .append("s.sample_count, s.minimum, s.average, s.sdev, s.maximum, ")

      .append("s.pctile_25, s.pctile_50, s.pctile_75, s.pctile_90, s.pctile_95, s.est_pctile_99, ")

      .append("s.est_sample_count, s.est_fit_quality, ")

      .append("nvl(s.est_pctile_999, -1), nvl(s.est_pctile_9999, -1), ")

      .append("dbsnmp.mgmt_bsln.data_and_model_ok(")

                          .append("'")

                          .append("SIGLVL") // extreme values test

                          .append("', ")

                          .append(0.95F) // confidence significance level

                          .append(", ")

                          .append("nvl(s.sample_count, 0), ")

                          .append("nvl(s.est_fit_quality, 0)) ")

    .append("from (select a.internal_metric_category, a.internal_metric_name, ")

            .append("d.metric_id, d.datasource_guid ")

            .append("from dbsnmp.mgmt_bsln_datasources d, ")

            .append("v$threshold_types t, v$alert_types a ")

            .append("where d.metric_id = t.metrics_id ")

            .append("and t.alert_reason_id = a.reason_id) ds, ")

      .append("table(dbsnmp.mgmt_bsln.compute_statistics")

            .append("(?, ?, ?, ?, dbsnmp.mgmt_bsln.target_uid(?, ?))) s ")

    .append("where ds.datasource_guid = s.datasource_guid(+) ")

    .append("order by ds.metric_id")

    .toString();


  /**
   * NAME and COLUMN read the alert type's internal metric category and internal metric name; ID
   * and GUID read the data source's metric_id and datasource_guid.
   */
  public static final int OUT_DB_COMPUTE_STATISTICS_NAME               = 1;

  public static final int OUT_DB_COMPUTE_STATISTICS_COLUMN             = 2;

  public static final int OUT_DB_COMPUTE_STATISTICS_ID                 = 3;

  public static final int OUT_DB_COMPUTE_STATISTICS_GUID               = 4;

  /**
   * SUBCODE is the RAW subinterval_code turned into a string by utl_raw.cast_to_varchar2.
   */
  public static final int OUT_DB_COMPUTE_STATISTICS_SUBCODE            = 5;

  public static final int OUT_DB_COMPUTE_STATISTICS_SAMPLES            = 6;

  public static final int OUT_DB_COMPUTE_STATISTICS_MIN                = 7;

  public static final int OUT_DB_COMPUTE_STATISTICS_AVG                = 8;

  public static final int OUT_DB_COMPUTE_STATISTICS_STDDEV             = 9;

  public static final int OUT_DB_COMPUTE_STATISTICS_MAX                = 10;

  public static final int OUT_DB_COMPUTE_STATISTICS_PCT25              = 11;

  public static final int OUT_DB_COMPUTE_STATISTICS_PCT50              = 12;

  public static final int OUT_DB_COMPUTE_STATISTICS_PCT75              = 13;

  public static final int OUT_DB_COMPUTE_STATISTICS_PCT90              = 14;

  public static final int OUT_DB_COMPUTE_STATISTICS_PCT95              = 15;

  /**
   * PCT99 reads est_pctile_99, which, unlike PCT999 and PCT9999, is not wrapped in nvl and can
   * come back null.
   */
  public static final int OUT_DB_COMPUTE_STATISTICS_PCT99              = 16;

  /**
   * TAILSAMPLES reads est_sample_count and FIT reads est_fit_quality.
   */
  public static final int OUT_DB_COMPUTE_STATISTICS_TAILSAMPLES        = 17;

  public static final int OUT_DB_COMPUTE_STATISTICS_FIT                = 18;

  public static final int OUT_DB_COMPUTE_STATISTICS_PCT999             = 19;

  public static final int OUT_DB_COMPUTE_STATISTICS_PCT9999            = 20;

  /**
   * DATAOK is the data_and_model_ok result, the last item of the select list.
   */
  public static final int OUT_DB_COMPUTE_STATISTICS_DATAOK             = 21;


  /**
   * Create static baseline
   */

  public static final int IN_DB_CREATE_STATIC_DBID            = 1;

  /**
   * Binds are dbid and instance number at 1 and 2 for target_uid, the name at 3, then the
   * subinterval key, interval begin and interval end at 4 to 6.
   */
  public static final int IN_DB_CREATE_STATIC_INSTANCENUM    = 2;

  public static final int IN_DB_CREATE_STATIC_NAME            = 3;

  public static final int IN_DB_CREATE_STATIC_SUBDIVIDEDBY    = 4;

  public static final int IN_DB_CREATE_STATIC_INTERVALBEGIN   = 5;

  public static final int IN_DB_CREATE_STATIC_INTERVALEND     = 6;


  /**
   * Computes the target key and the name once into locals, creates the static baseline, reads the
   * new row's status and guid into out parameters 7 and 8, and commits. The read is a SELECT INTO,
   * so it raises an error if no row matches that name and target. The commit is inside the block,
   * so the creation is committed by this statement itself.
   */
  public static final String CMD_DB_CREATE_STATIC =

    new StringBuffer("declare ")

    .append("l_target_uid dbsnmp.mgmt_bsln_baselines.target_uid%type := ")

                                                                    .append("dbsnmp.mgmt_bsln.target_uid(?, ?); ") // ? ?

    .append("l_name dbsnmp.mgmt_bsln_baselines.name%type := ?; ") // ?

    .append("begin ")

    .append("dbsnmp.mgmt_bsln.create_baseline_static(")

                                        .append("target_uid_in => l_target_uid, ")

                                        .append("name_in => l_name, ")

                                        .append("subinterval_key_in => ?, ") // ?

                                        .append("interval_begin_in => ?, ") // ?

                                        .append("interval_end_in => ?); ") // ?

    .append("select b.status, b.bsln_guid ")

    .append("into ?, ?") // ? ?

    .append(" from dbsnmp.mgmt_bsln_baselines b ")

    .append("where b.name = l_name ")

    .append("and b.target_uid = l_target_uid; ")

    .append("commit; ")

    .append("end;")

    .toString();


  /**
   * Out positions continue after the six inputs in the textual order of the placeholders and must
   * be registered before the block runs.
   */
  public static final int OUT_DB_CREATE_STATIC_STATUS         = 7;

  public static final int OUT_DB_CREATE_STATIC_GUID           = 8;


  /**
   * Create a rolling baseline
   */

  public static final int IN_DB_CREATE_ROLLING_DBID           = 1;

  /**
   * Rolling baselines take no name: dbid and instance number at 1 and 2, then the subinterval key
   * at 3 and the number of days at 4.
   */
  public static final int IN_DB_CREATE_ROLLING_INSTANCENUM   = 2;

  public static final int IN_DB_CREATE_ROLLING_SUBDIVIDEDBY   = 3;

  public static final int IN_DB_CREATE_ROLLING_INTERVALDAYS   = 4;


  /**
   * Calls update_moving_window for the target, then reads the row named 'Trailing N Days' for that
   * target into out parameters 5 to 7 (name, status, guid) before committing. The lookup uses that
   * fixed name, so the name returned is always that literal when a row is found.
   */
  public static final String CMD_DB_CREATE_ROLLING =

    new StringBuffer("declare ")

    .append("l_target_uid dbsnmp.mgmt_bsln_baselines.target_uid%type := ")

                                    .append("dbsnmp.mgmt_bsln.target_uid(?, ?); ")

    .append("begin ")

    .append("dbsnmp.mgmt_bsln.update_moving_window(")

                                  .append("target_uid_in => l_target_uid, ")

                                  .append("subinterval_key_in => ?, ") // ?

                                  .append("interval_days_in => ?); ") // ?

    .append("select b.name, b.status, b.bsln_guid ")

    .append("into ?, ?, ?") // ? ? ?

    .append(" from dbsnmp.mgmt_bsln_baselines b ")

    .append("where b.name = 'Trailing N Days' and b.target_uid = l_target_uid; ")

    .append("commit; ")

    .append("end;")

    .toString();


  public static final int OUT_DB_CREATE_ROLLING_NAME          = 5;

  public static final int OUT_DB_CREATE_ROLLING_STATUS        = 6;

  public static final int OUT_DB_CREATE_ROLLING_GUID          = 7;


  /**
   * Retrieve statistics
   */

  public static final int IN_RETRIEVE_STATISTICS_BASELINEGUID     = 1;

  /**
   * Both binds are hexadecimal strings, which hextoraw converts to RAW before comparing them with
   * the guid columns.
   */
  public static final int IN_RETRIEVE_STATISTICS_DATASOURCEGUID   = 2;


  /**
   * Reads every stored statistics row for one baseline and one data source, oldest compute_date
   * first; the two highest estimated percentiles become -1 when null, as in
   * CMD_DB_COMPUTE_STATISTICS.
   */
  public static final String CMD_RETRIEVE_STATISTICS =

    new StringBuffer("select utl_raw.cast_to_varchar2(s.subinterval_code), ")

      .append("s.sample_count, s.minimum, ")

      .append("s.average, s.sdev, s.maximum, ")

      .append("s.pctile_25, s.pctile_50, s.pctile_75, s.pctile_90, s.pctile_95, s.est_pctile_99, ")

      .append("s.est_sample_count, s.est_fit_quality, ")

      .append("nvl(s.est_pctile_999, -1), nvl(s.est_pctile_9999, -1) ")

    .append("from dbsnmp.mgmt_bsln_statistics s ")

    .append("where s.bsln_guid = hextoraw(?) ")

    .append("and s.datasource_guid = hextoraw(?) ")

    .append("order by s.compute_date")

    .toString();


    /**
     * The four data-source columns are absent here, so each statistic sits four positions earlier
     * than in CMD_DB_COMPUTE_STATISTICS; for example, PCT95 is 11 here and 15 there, and there is
     * no DATAOK column.
     */
    public static final int OUT_RETRIEVE_STATISTICS_SUBCODE          = 1;

    public static final int OUT_RETRIEVE_STATISTICS_SAMPLES          = 2;

    public static final int OUT_RETRIEVE_STATISTICS_MIN              = 3;

    public static final int OUT_RETRIEVE_STATISTICS_AVG              = 4;

    public static final int OUT_RETRIEVE_STATISTICS_STDDEV           = 5;

    public static final int OUT_RETRIEVE_STATISTICS_MAX              = 6;

    public static final int OUT_RETRIEVE_STATISTICS_PCT25            = 7;

    public static final int OUT_RETRIEVE_STATISTICS_PCT50            = 8;

    public static final int OUT_RETRIEVE_STATISTICS_PCT75            = 9;

    public static final int OUT_RETRIEVE_STATISTICS_PCT90            = 10;

    public static final int OUT_RETRIEVE_STATISTICS_PCT95            = 11;

    public static final int OUT_RETRIEVE_STATISTICS_PCT99            = 12;

    public static final int OUT_RETRIEVE_STATISTICS_TAILSAMPLES      = 13;

    public static final int OUT_RETRIEVE_STATISTICS_FIT              = 14;

    public static final int OUT_RETRIEVE_STATISTICS_PCT999           = 15;

    public static final int OUT_RETRIEVE_STATISTICS_PCT9999          = 16;


    /**
     * Activate baseline
     */

  public static final int IN_DB_ACTIVATE_DBID                   = 1;

  /**
   * Same three-bind layout as the deactivate and drop statements: dbid, instance number, baseline
   * name.
   */
  public static final int IN_DB_ACTIVATE_INSTANCENUM            = 2;

  public static final int IN_DB_ACTIVATE_NAME                   = 3;


  /**
   * Single call to activate_baseline with the target key computed inline; nothing is read back, so
   * the only result is whether the execute raises an exception.
   */
  public static final String CMD_DB_ACTIVATE =

    new StringBuffer("begin ")

      .append("dbsnmp.mgmt_bsln.activate_baseline(")

                 .append("target_uid_in => dbsnmp.mgmt_bsln.target_uid(?, ?), ") // ? ?

                 .append("name_in => ?); ") // ?

      .append("end;")

      .toString();


  /**
   * Deactivate a baseline
   */

  public static final int IN_DB_DEACTIVATE_DBID                   = 1;

  public static final int IN_DB_DEACTIVATE_INSTANCENUM          = 2;

  public static final int IN_DB_DEACTIVATE_NAME                 = 3;


  /**
   * Mirror of CMD_DB_ACTIVATE that calls deactivate_baseline with the same binds.
   */
  public static final String CMD_DB_DEACTIVATE =

    new StringBuffer("begin ")

      .append("dbsnmp.mgmt_bsln.deactivate_baseline(")

                   .append("target_uid_in => dbsnmp.mgmt_bsln.target_uid(?, ?), ") // ? ?

                   .append("name_in => ?); ") // ?

       .append("end;")

       .toString();


  /**
   * Drop a baseline
   */

  public static final int IN_DB_DROP_DBID                         = 1;

  public static final int IN_DB_DROP_INSTANCENUM                = 2;

  public static final int IN_DB_DROP_NAME                       = 3;


  /**
   * Deactivates, then drops a named baseline. The deactivation runs in its own nested block whose
   * handler discards every exception, so any failure there does not stop the drop. An error from
   * drop_baseline itself still reaches the caller.
   */
  public static final String CMD_DB_DROP =

    new StringBuffer("declare ")

    .append("l_target_uid dbsnmp.mgmt_bsln_baselines.target_uid%type := ")

                     .append("dbsnmp.mgmt_bsln.target_uid(?, ?); ")   // ? ?

    .append("l_bsln_name dbsnmp.mgmt_bsln_baselines.name%type := ?; ") // ?

    .append("begin ")

    .append("begin ")

                 .append("dbsnmp.mgmt_bsln.deactivate_baseline(")

                             .append("target_uid_in => l_target_uid, ")

                             .append("name_in => l_bsln_name); ")

                 .append("exception ")

                 .append("when others then null; ")

                 .append("end; ")

                 .append("dbsnmp.mgmt_bsln.drop_baseline(")

                            .append("target_uid_in => l_target_uid, ")

                            .append("name_in => l_bsln_name); ")

                 .append("end;")

                 .toString();


  /**
   * Load registered baseline
   */

  public static final int IN_DB_LOAD_REGISTERED_BASELINE  = 1;

  /**
   * Binds the baseline name first, then dbid and instance number; these last two are compared
   * directly with the data source columns instead of being passed to target_uid.
   */
  public static final int IN_DB_LOAD_REGISTERED_DBID      = 2;

  public static final int IN_DB_LOAD_REGISTERED_INSTANCENUMBER    = 3;


  /**
   * Lists the data sources that have threshold and alert types and a row in mgmt_bsln_metrics, for
   * the target owning the named baseline, each paired with that baseline's threshold parameters.
   * Because of the outer join on tb, a data source with no stored parameters still returns a row.
   * In that row threshold_method is the string 'NULL' and the other parameter columns are null, so
   * the method column must be compared with 'NULL', not tested for SQL null.
   */
  public static final String CMD_DB_LOAD_REGISTERED =

    new StringBuffer("select m.metric_name, m.metric_column, m.metric_id, m.datasource_guid, ")

            .append("nvl(tb.threshold_method, 'NULL') threshold_method, ")

            .append("tb.warning_param, tb.critical_param, ")

            .append("tb.num_occurrences, tb.fail_action ")

    .append("from ")

    .append("(select a.internal_metric_category metric_name, a.internal_metric_name metric_column, ")

                           .append("ds.metric_id metric_id, b.bsln_guid, ")

                           .append("ds.datasource_guid ")

                           .append("from dbsnmp.mgmt_bsln_baselines b, ")

                           .append("dbsnmp.mgmt_bsln_datasources ds, ")

                           .append("v$alert_types a, v$threshold_types ta, ")

                           .append("dbsnmp.mgmt_bsln_metrics e ")

                           .append("where b.name = ? ") // ?

                           .append("and b.target_uid = ds.target_uid ")

                           .append("and ds.dbid = ? ") // ?

                           .append("and ds.instance_num = ? ") // ?

                           .append("and ds.metric_id = ta.metrics_id ")

                           .append("and e.metric_uid = ds.metric_uid ")

                           .append("and ta.alert_reason_id = a.reason_id) m, ")

            .append("dbsnmp.mgmt_bsln_threshold_parms tb ")

            .append("where tb.bsln_guid(+) = m.bsln_guid ")

            .append("and tb.datasource_guid(+) = m.datasource_guid")

    .toString();


  /**
   * Because of the nvl, METHOD is never SQL null; WARNING, CRITICAL, OCCURRENCES and FAILACTION
   * can be.
   */
  public static final int OUT_DB_LOAD_REGISTERED_NAME          = 1;

  public static final int OUT_DB_LOAD_REGISTERED_COLUMN        = 2;

  public static final int OUT_DB_LOAD_REGISTERED_ID            = 3;

  public static final int OUT_DB_LOAD_REGISTERED_GUID          = 4;

  public static final int OUT_DB_LOAD_REGISTERED_METHOD        = 5;

  public static final int OUT_DB_LOAD_REGISTERED_WARNING       = 6;

  public static final int OUT_DB_LOAD_REGISTERED_CRITICAL      = 7;

  public static final int OUT_DB_LOAD_REGISTERED_OCCURRENCES   = 8;

  public static final int OUT_DB_LOAD_REGISTERED_FAILACTION    = 9;


  /**
   * Set threshold parameters
   *
   * The generated block looks up the baseline once and then sets the
   * threshold parameters for each of the given number of data sources.
   */

  public static final int IN_DB_SETTHRESHOLDS_DBID                = 1;

  /**
   * Dbid, instance number and baseline name appear once at the head of the block;
   * IN_DB_SETTHRESHOLDS_ONCE records that count, 3.
   */
  public static final int IN_DB_SETTHRESHOLDS_INSTANCENUM       = 2;

  public static final int IN_DB_SETTHRESHOLDS_BASELINE          = 3;

  public static final int IN_DB_SETTHRESHOLDS_ONCE              = 3;

  /**
   * DATASOURCE through FAILACTION are offsets 1 to 6 within one data source's group of binds, not
   * absolute positions, and REPEATING is the group size. For data source j, counted from 0, the
   * position is ONCE + j * REPEATING + offset; with two data sources, the second one's warning
   * parameter is at 3 + 1 * 6 + 3 = 12.
   */
  public static final int IN_DB_SETTHRESHOLDS_DATASOURCE        = 1;

  public static final int IN_DB_SETTHRESHOLDS_METHOD            = 2;

  public static final int IN_DB_SETTHRESHOLDS_WARNING           = 3;

  public static final int IN_DB_SETTHRESHOLDS_CRITICAL          = 4;

  public static final int IN_DB_SETTHRESHOLDS_OCCURRENCES       = 5;

  public static final int IN_DB_SETTHRESHOLDS_FAILACTION        = 6;

  public static final int IN_DB_SETTHRESHOLDS_REPEATING         = 6;


  /**
   * Returns a PL/SQL block with 3 + 6 * pnSize placeholders. The block first selects the named
   * baseline's guid into a local, and that SELECT INTO raises an error if no row matches. It then
   * makes one set_threshold_parameters call per data source. A pnSize of zero or less adds no
   * calls, leaving a block that only looks the baseline up.
   */
  public static final String CMD_DB_SETTHRESHOLDS(int pnSize)
  {
    StringBuffer l_buffer =

      new StringBuffer("declare ")

        .append("l_bsln_guid dbsnmp.mgmt_bsln_baselines.bsln_guid%type; ")

        .append("begin ")

        .append("select b.bsln_guid ")

        .append("into l_bsln_guid ")

        .append("from dbsnmp.mgmt_bsln_baselines b ")

        .append("where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) ")

        .append("and b.name = ?; ");


    // Each pass adds six placeholders in offset order: DATASOURCE, METHOD, WARNING, CRITICAL,
    // OCCURRENCES, FAILACTION. The data source guid is bound as a hex string and converted by
    // hextoraw.
    for (int i = 0; i < pnSize; ++i)
    {
      l_buffer

        .append("dbsnmp.mgmt_bsln.set_threshold_parameters(")

                          .append("bsln_guid_in => l_bsln_guid, ")

                          .append("ds_guid_in => hextoraw(?), ") // ?

                          .append("threshold_method_in => ?, ")

                          .append("warning_param_in => ?, ")

                          .append("critical_param_in => ?, ")

                          .append("num_occurs_in => ?, ")

                          .append("fail_action_in => ?); "); // ?
    }

    l_buffer.append("end;");


    return l_buffer.toString();
  }


  /**
   * Is collection enabled
   */

  public static final String CMD_DB_COLLECTIONENABLED = "select decode(dbsnmp.mgmt_bsln.is_enabled, 1, 'true', 'false') from dual";


  /**
   * The single column holds the text 'true' when is_enabled returns 1 and 'false' for any other
   * value, so callers compare strings, not numbers.
   */
  public static final int OUT_DB_COLLECTIONENABLED_YES     = 1;


  /**
   * Accumulation and retention
   */

  public static final String CMD_DB_RETENTION =

    new StringBuffer("declare l_retention_size number := 0; l_retention_begin date; ")

    .append("l_accumulation_size number := 0; ")

    .append("begin ")

    .append("for control in (select sysdate - retention retention_begin, extract(day from retention) retention_size ")

                                     .append("from dba_hist_wr_control) ")

    .append("loop ")

    .append("l_retention_begin := control.retention_begin; l_retention_size := control.retention_size; ")

    .append("end loop; ")

    .append("if l_retention_size > 0 then ")

    .append("for flushed in (select round(sysdate - min(d.end_time)) accumulation_size ")

                                   .append("from dba_hist_sysmetric_history d where d.end_time >= l_retention_begin) ")

    .append("loop ")

    .append("l_accumulation_size := flushed.accumulation_size; ")

    .append("end loop; ")

    .append("end if; ")

    .append("? := l_accumulation_size; ") // ?

    .append("? := l_retention_size; ") // ?

    .append("end;")

    .toString();


  /**
   * CMD_DB_RETENTION has no inputs; both placeholders are out parameters. Retention is the
   * whole-day part of the AWR retention interval, taken from the last control row the loop visits.
   * Accumulation is the rounded number of days since the oldest sysmetric history sample inside
   * that window; for example, 8 days 12 hours of retention gives 8, and an oldest sample 5.6 days
   * old gives 6. With retention 0, accumulation stays 0; with no samples, min() is null and so is
   * accumulation.
   */
  public static final int OUT_DB_RETENTION_ACCUMULATION = 1;

  public static final int OUT_DB_RETENTION_RETENTION    = 2;


  /**
   * Enable collection
   */

  public static final int IN_DB_ENABLECOLLECTION_YES = 1;


  /**
   * Binds 'true' or 'false' at position 1 and splices it unquoted into an alter system statement,
   * so it must be a literal the parameter accepts. The block tries scope = both; on any error it
   * retries with scope = memory, whose own failure propagates, and sets the persistent flag to
   * 'false'. It then enables mgmt_bsln when the value equals 'true' case-insensitively, and
   * otherwise disables it. Finally it reports the resulting state and the same retention figures
   * as CMD_DB_RETENTION.
   */
  public static final String CMD_DB_ENABLECOLLECTION =

    new StringBuffer("declare l_stmt varchar2(64) := 'alter system set \"_awr_flush_threshold_metrics\" = '; ")

      .append("l_to_enable varchar2(12) := ?; ") // ?

        .append("l_enabled varchar2(12) := 'false'; ")

        .append("l_persistent varchar2(12) := 'true'; ")

        .append("l_retention_size number := 0; l_retention_begin date; ")

        .append("l_accumulation_size number := 0; ")

      .append("begin ")

      .append("begin ")

        .append("execute immediate (l_stmt || l_to_enable || ' scope = both'); ")

           .append("exception when others then execute immediate (l_stmt || l_to_enable || ' scope = memory'); ")

           .append("l_persistent := 'false'; ")

           .append("end; ")

            .append("if lower(l_to_enable) = 'true' then dbsnmp.mgmt_bsln.enable; else dbsnmp.mgmt_bsln.disable; end if; ")

            .append("if dbsnmp.mgmt_bsln.is_enabled = dbsnmp.mgmt_bsln.K_TRUE then l_enabled := 'true'; end if; ")

            .append("? := l_enabled; ") // ?

        .append("for control in (select sysdate - retention retention_begin, extract(day from retention) retention_size ")

                                            .append("from dba_hist_wr_control) ")

        .append("loop ")

        .append("l_retention_begin := control.retention_begin; l_retention_size := control.retention_size; ")

        .append("end loop; ")

        .append("if l_retention_size > 0 then ")

        .append("for flushed in (select round(sysdate - min(d.end_time)) accumulation_size ")

                                           .append("from dba_hist_sysmetric_history d where d.end_time >= l_retention_begin) ")

        .append("loop ")

        .append("l_accumulation_size := flushed.accumulation_size; ")

        .append("end loop; ")

        .append("end if; ")

        .append("? := l_accumulation_size; ") // ?

        .append("? := l_retention_size; ") // ?

        .append("? := l_persistent; ") // ?

      .append("end;")

      .toString();


  /**
   * Out positions follow the single input. The enabled state is at 2 and reflects is_enabled after
   * the call, not the requested value. Accumulation and retention days are at 3 and 4, and the
   * persistence flag is at 5; it is 'false' only when the scope = both attempt failed.
   */
  public static final int OUT_DB_ENABLECOLLECTION_YES   = 2;

  public static final int OUT_DB_ACCUMULATION_DAYS    = 3;

  public static final int OUT_DB_RETENTION_DAYS   = 4;

  public static final int OUT_DB_PERSISTENT           = 5;


  /**
   * Obtain a list of all tracked metrics
   */

  public static final String CMD_DB_ALLMETRICS =

    new StringBuffer("select distinct d.datasource_guid, ")

      .append("a.internal_metric_category, ")

      .append("a.internal_metric_name, ")

      .append("d.metric_id ")

    .append("from v$alert_types a, v$threshold_types t, ")

    .append("dbsnmp.mgmt_bsln_datasources d ")

    .append("where a.reason_id = t.alert_reason_id ")

    .append("and t.metrics_id = d.metric_id")

    .toString();


  /**
   * Column indexes of CMD_DB_ALLMETRICS, which returns distinct data sources joined to their
   * threshold and alert types with no target filter, so it is not restricted to one target.
   */
  public static final int OUT_DB_ALLMETRICS_GUID    = 1;

  public static final int OUT_DB_ALLMETRICS_NAME  = 2;

  public static final int OUT_DB_ALLMETRICS_COLUMN   = 3;

  public static final int OUT_DB_ALLMETRICS_ID    = 4;


  //-------------------------- Runtime Data Extraction -----------------------

  /**
   * Queries on V$SYSMETRIC_HISTORY, V$SYSMETRIC and
   * DBA_HIST_SYSMETRIC_HISTORY for the metrics of the tracked data sources.
   */


  // 1.

  public static final int COL_DB_DS_LAST_HOUR_GUID                = 1;

  /**
   * The column layout shared by CMD_DB_DS_LAST_HOUR and CMD_DB_DS_LAST_MINUTE: hex guid, value,
   * end time, metric id, subinterval code.
   */
  public static final int COL_DB_DS_LAST_HOUR_VALUE               = 2;

  public static final int COL_DB_DS_LAST_HOUR_TIME                = 3;

  public static final int COL_DB_DS_LAST_HOUR_METRIC_ID           = 4;

  public static final int COL_DB_DS_LAST_HOUR_SUBINTERVAL         = 5;


  /**
   * Returns the last hour of group_id 2 samples for the data sources of this database's ACTIVE
   * baseline, ordered by end time; sysdate-1/24 is one hour back because date arithmetic counts in
   * days. No binds are needed, since the target comes from this_target_uid. The guid is returned
   * as a hex string through rawtohex, and the subinterval code is computed per sample from the
   * baseline's key and the sample's end time.
   */
  public static final String CMD_DB_DS_LAST_HOUR =

    new StringBuffer("select rawtohex(ds.datasource_guid), ")

      .append("d.value, d.end_time, d.metric_id, ")

      .append("utl_raw.cast_to_varchar2(dbsnmp.mgmt_bsln.subinterval_code(b.subinterval_key, d.end_time)) ")

    .append("from dbsnmp.mgmt_bsln_baselines b, dbsnmp.mgmt_bsln_datasources ds, v$sysmetric_history d ")

    .append("where b.target_uid = dbsnmp.mgmt_bsln.this_target_uid ")

    .append("and b.status = '").append("ACTIVE").append("' ")

    .append("and ds.target_uid = b.target_uid ")

    .append("and d.metric_id = ds.metric_id ")

    .append("and d.group_id = 2 ")

    .append("and d.end_time >= sysdate-1/24 ") // last hour

    .append("order by d.end_time")

    .toString();



  /**
   * Same shape as CMD_DB_DS_LAST_HOUR, but reads the current values in v$sysmetric with no time
   * filter and no ordering.
   */
  public static final String CMD_DB_DS_LAST_MINUTE =

    new StringBuffer("select rawtohex(ds.datasource_guid), ")

      .append("d.value, d.end_time, d.metric_id, ")

      .append("utl_raw.cast_to_varchar2(dbsnmp.mgmt_bsln.subinterval_code(b.subinterval_key, d.end_time)) ")

    .append("from dbsnmp.mgmt_bsln_baselines b, dbsnmp.mgmt_bsln_datasources ds, v$sysmetric d ")

    .append("where b.target_uid = dbsnmp.mgmt_bsln.this_target_uid ")

    .append("and b.status = '").append("ACTIVE").append("' ")

    .append("and ds.target_uid = b.target_uid ")

    .append("and d.metric_id = ds.metric_id ")

    .append("and d.group_id = 2")

    .toString();



  /**
   * Same positions as the COL_DB_DS_LAST_HOUR constants.
   */
  public static final int COL_DB_DS_LAST_MINUTE_GUID                = 1;

  public static final int COL_DB_DS_LAST_MINUTE_VALUE               = 2;

  public static final int COL_DB_DS_LAST_MINUTE_TIME                = 3;

  public static final int COL_DB_DS_LAST_MINUTE_METRIC_ID           = 4;

  public static final int COL_DB_DS_LAST_MINUTE_SUBINTERVAL         = 5;



  // 2.

  public static final int IN_DB_DS_HISTORIC_SUBDIVIDE_BY      = 1;

  /**
   * Binds follow the placeholder order in the text. The subdivide key is first because its
   * placeholder sits in the select list, ahead of dbid, instance number and the time range in the
   * where clause.
   */
  public static final int IN_DB_DS_HISTORIC_DBID              = 2;

  public static final int IN_DB_DS_HISTORIC_INSTANCE_NUM      = 3;

  public static final int IN_DB_DS_HISTORIC_BEGIN_TIME        = 4;

  public static final int IN_DB_DS_HISTORIC_END_TIME          = 5;


  /**
   * Reads stored group_id 2 samples from dba_hist_sysmetric_history for the data sources of the
   * given dbid and instance, ordered by end time. BETWEEN includes samples at both bound times.
   * The subinterval code uses the bound key, not a baseline row, so the caller picks the
   * subdivision independently of any stored baseline.
   */
  public static final String CMD_DB_DS_HISTORIC =

    new StringBuffer("select rawtohex(ds.datasource_guid), ")

      .append("d.value, d.end_time, d.metric_id, ")

      .append("utl_raw.cast_to_varchar2(dbsnmp.mgmt_bsln.subinterval_code(?,d.end_time)) ") // ?

    .append("from dbsnmp.mgmt_bsln_datasources ds, dba_hist_sysmetric_history d ")

    .append("where ds.dbid = ? ") // ?

    .append("and ds.instance_num = ? ") // ?

    .append("and d.dbid = ds.dbid ")

    .append("and d.instance_number = ds.instance_num ")

    .append("and d.metric_id = ds.metric_id ")

    .append("and d.group_id = 2 ")

    .append("and d.end_time between ? and ? ") // ? ?

    .append("order by d.end_time")

    .toString();


  /**
   * Column indexes of CMD_DB_DS_HISTORIC, in the same layout as the last-hour and last-minute
   * queries.
   */
  public static final int OUT_DB_DS_HISTORIC_GUID             = 1;

  public static final int OUT_DB_DS_HISTORIC_VALUE            = 2;

  public static final int OUT_DB_DS_HISTORIC_TIME             = 3;

  public static final int OUT_DB_DS_HISTORIC_METRIC_ID        = 4;

  public static final int OUT_DB_DS_HISTORIC_SUBINTERVAL      = 5;


  // 3.

  public static final int IN_DB_DS_STATS_DBID                 = 1;

  /**
   * Dbid and instance number at 1 and 2 feed target_uid(?, ?).
   */
  public static final int IN_DB_DS_STATS_INSTANCE_NUM         = 2;


  /**
   * Reads every stored statistics row of the target's baselines whose status is 'ACTIVE', oldest
   * compute_date first. Unlike the sample queries, the guid comes back as RAW without rawtohex, so
   * matching it against hex guids from CMD_DB_DS_LAST_HOUR needs a conversion on one side.
   */
  public static final String CMD_DB_DS_STATS =

    new StringBuffer("select s.datasource_guid, utl_raw.cast_to_varchar2(s.subinterval_code), ")

      .append("s.sample_count, s.minimum, s.average, s.sdev, s.maximum, ")

      .append("s.pctile_25, s.pctile_50, s.pctile_75, s.pctile_90, s.pctile_95, ")

      .append("s.est_pctile_99, s.est_sample_count, s.est_fit_quality, ")

      .append("nvl(s.est_pctile_999, -1), nvl(s.est_pctile_9999, -1) ")

    .append("from dbsnmp.mgmt_bsln_baselines b, dbsnmp.mgmt_bsln_statistics s ")

    .append("where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) ")

    .append("and b.status = '").append("ACTIVE").append("' ")

    .append("and s.bsln_guid = b.bsln_guid ")

    .append("order by s.compute_date")

    .toString();


  /**
   * The guid precedes the statistics, so each one sits one position later than in
   * CMD_RETRIEVE_STATISTICS; for example, PCT95 is 12 here and 11 there.
   */
  public static final int OUT_DB_DS_STATS_GUID             = 1;

  public static final int OUT_DB_DS_STATS_SUBINTERVAL      = 2;

  public static final int OUT_DB_DS_STATS_SAMPLES          = 3;

  public static final int OUT_DB_DS_STATS_MIN              = 4;

  public static final int OUT_DB_DS_STATS_AVG              = 5;

  public static final int OUT_DB_DS_STATS_STDDEV           = 6;

  public static final int OUT_DB_DS_STATS_MAX              = 7;

  public static final int OUT_DB_DS_STATS_PCT25            = 8;

  public static final int OUT_DB_DS_STATS_PCT50            = 9;

  public static final int OUT_DB_DS_STATS_PCT75            = 10;

  public static final int OUT_DB_DS_STATS_PCT90            = 11;

  public static final int OUT_DB_DS_STATS_PCT95            = 12;

  public static final int OUT_DB_DS_STATS_PCT99            = 13;

  public static final int OUT_DB_DS_STATS_TAILSAMPLES      = 14;

  public static final int OUT_DB_DS_STATS_FIT              = 15;

  public static final int OUT_DB_DS_STATS_PCT999           = 16;

  public static final int OUT_DB_DS_STATS_PCT9999          = 17;


  /**
   * Not instantiable.
   */

  private BaselineSQLList()
  {
    // Runs Object's constructor only; every member of the class is static, so an instance would
    // carry no state.
    super();
  }
}
