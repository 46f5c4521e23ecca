package oracle.sysman.emo.perf.metric.rt;

/**************************************************************************
 * SQL strings used by the top consumers performance metrics.
  **************************************************************************
 */
public class DbTopConsumersSQLList
        {
            
        // - for beta2, see note below
        
        // general
        static final String getTopServices      = "SELECT service_name, stat_name, value "
                                                        + "FROM v$service_stats "
                                                        + "WHERE stat_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";
        /**
         * Returns service, module, statistic and value in the order DbTopSM.getTopResult reads by
         * position 1 to 4. Rows are limited to SERVICE_MODULE aggregation and to the four
         * statistics that getStatMap maps.
         */
        static final String getTopSM            = "SELECT service_name, nvl(module,' '), stat_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type='SERVICE_MODULE' "
                                                            + "AND stat_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";
        /**
         * Five columns, read by DbTopSMA.getTopResult at positions 1 to 5. A triple with all four
         * statistics yields four rows, which that method folds into one four-slot array.
         */
        static final String getTopSMA           = "SELECT service_name, nvl(module,' '), nvl(action,' '), stat_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type='SERVICE_MODULE_ACTION' "
                                                            + "AND stat_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";
        /**
         * Client rows are keyed by client_identifier alone and are not wrapped in nvl, so a NULL
         * identifier comes back as NULL.
         */
        static final String getTopClients       = "SELECT client_identifier, stat_name, value "
                                                        + "FROM v$client_stats "
                                                        + "WHERE stat_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";

        // drill down
        static final String getServiceStats     = "SELECT stat_name, value "
                                                        + "FROM v$service_stats "
                                                        + "WHERE service_name = ?";
        /**
         * Binds: service name, then module. Passing a single space as the module matches rows
         * whose module is NULL, because the column goes through the same nvl as in getTopSM.
         */
        static final String getSMStats          = "SELECT stat_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type = 'SERVICE_MODULE' "
                                                            + "AND service_name = ? AND nvl(module,' ') = ?";
        /**
         * Binds in order: service, module, action. Module and action are compared after nvl, so a
         * space matches NULL in either position.
         */
        static final String getSMAStats         = "SELECT stat_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type = 'SERVICE_MODULE_ACTION' "
                                                        + "AND service_name = ? AND nvl(module,' ') = ? "
                                                        + "AND nvl(action,' ') = ?";
        /**
         * Unlike the top lists, the drill-down queries have no stat_name filter and return every
         * statistic the view holds for the consumer.
         */
        static final String getClientStats      = "SELECT stat_name, value "
                                                        + "FROM v$client_stats "
                                                        + "WHERE client_identifier = ?";

        
        // NOTE: older versions name the statistic column statistic_name
        
        // general
        static final String getTopServicesBeta2     = "SELECT service_name, statistic_name, value "
                                                        + "FROM v$service_stats "
                                                        + "WHERE statistic_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";
        /**
         * Same columns, filters and order as getTopSM, so the positional reads in DbTopSM work the
         * same for either version.
         */
        static final String getTopSMBeta2           = "SELECT service_name, nvl(module,' '), statistic_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type='SERVICE_MODULE' "
                                                            + "AND statistic_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";
        /**
         * Column order matches getTopSMA, so DbTopSMA reads both queries the same way.
         */
        static final String getTopSMABeta2          = "SELECT service_name, nvl(module,' '), nvl(action,' '), statistic_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type='SERVICE_MODULE_ACTION' "
                                                            + "AND statistic_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";
        /**
         * Beta2 twin of getTopClients: same three columns, with only the statistic column renamed.
         */
        static final String getTopClientsBeta2      = "SELECT client_identifier, statistic_name, value "
                                                        + "FROM v$client_stats "
                                                        + "WHERE statistic_name IN ('DB time', 'DB CPU', "
                                                            + "'physical reads', 'physical writes')";

        // drill down
        static final String getServiceStatsBeta2    = "SELECT statistic_name, value "
                                                        + "FROM v$service_stats "
                                                        + "WHERE service_name = ?";
        /**
         * Same binds as getSMStats: service, then module, with a space standing for a NULL module.
         */
        static final String getSMStatsBeta2         = "SELECT statistic_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type = 'SERVICE_MODULE' "
                                                            + "AND service_name = ? AND nvl(module,' ') = ?";
        /**
         * Same three binds in the same order as getSMAStats.
         */
        static final String getSMAStatsBeta2        = "SELECT statistic_name, value "
                                                        + "FROM v$serv_mod_act_stats "
                                                        + "WHERE aggregation_type = 'SERVICE_MODULE_ACTION' "
                                                        + "AND service_name = ? AND nvl(module,' ') = ? "
                                                        + "AND nvl(action,' ') = ?";
        /**
         * Beta2 twin of getClientStats, bound with one client identifier.
         */
        static final String getClientStatsBeta2     = "SELECT statistic_name, value "
                                                        + "FROM v$client_stats "
                                                        + "WHERE client_identifier = ?";

        // configuration
        //
        // trace types
        static final String getSQLTraceEnabledServices  = "SELECT primary_id, waits, binds, NVL(instance_name, '') "
                                                            + "FROM dba_enabled_traces " 
                                                            + "WHERE trace_type = 'SERVICE'";
        /**
         * Trace rows for SERVICE_MODULE: the service is in primary_id and the module in
         * qualifier_id1, followed by waits, binds and instance name.
         */
        static final String getSQLTraceEnabledSM        = "SELECT primary_id, nvl(qualifier_id1,' '), waits, binds, NVL(instance_name, '') "
                                                            + "FROM dba_enabled_traces " 
                                                            + "WHERE trace_type = 'SERVICE_MODULE'";
        /**
         * For SERVICE_MODULE_ACTION the action comes from qualifier_id2, giving six columns in
         * all.
         */
        static final String getSQLTraceEnabledSMA       = "SELECT primary_id, nvl(qualifier_id1,' '), nvl(qualifier_id2,' '), waits, binds, NVL(instance_name, '') "
                                                            + "FROM dba_enabled_traces " 
                                                            + "WHERE trace_type = 'SERVICE_MODULE_ACTION'";
        /**
         * Client trace rows have no instance name column, so callers read three columns here.
         */
        static final String getSQLTraceEnabledClients   = "SELECT primary_id, waits, binds "
                                                            + "FROM dba_enabled_traces " 
                                                            + "WHERE trace_type = 'CLIENT_ID'";
        
        // aggregation types
        static final String getStatAggrEnabledSM    = "SELECT primary_id, nvl(qualifier_id1,' ') "
                                                            + "FROM dba_enabled_aggregations " 
                                                            + "WHERE aggregation_type = 'SERVICE_MODULE'";
        /**
         * Returns the service/module/action triples that have statistics aggregation enabled, with
         * NULL module or action turned into a space.
         */
        static final String getStatAggrEnabledSMA   = "SELECT primary_id, nvl(qualifier_id1,' '), nvl(qualifier_id2,' ') "
                                                            + "FROM dba_enabled_aggregations " 
                                                            + "WHERE aggregation_type = 'SERVICE_MODULE_ACTION'";
        /**
         * Returns only the client identifiers with aggregation enabled.
         */
        static final String getStatAggrEnabledClients= "SELECT primary_id "
                                                            + "FROM dba_enabled_aggregations " 
                                                            + "WHERE aggregation_type = 'CLIENT_ID'";
                                                            
        // configuration: drill down
        // trace
        static final String getSQLTraceEnabledModule    = "SELECT nvl(qualifier_id1,' '), waits, binds, NVL(instance_name, ' ') "
                                                            + "FROM dba_enabled_traces " 
                                                            + "WHERE trace_type = 'SERVICE_MODULE' AND primary_id = ?";
        // stats
        static final String getStatAggrEnabledModule    = "SELECT nvl(qualifier_id1,' ') "
                                                            + "FROM dba_enabled_aggregations " 
                                                            + "WHERE aggregation_type = 'SERVICE_MODULE' AND primary_id = ?";
        // trace
        static final String getSQLTraceEnabledAction    = "SELECT nvl(qualifier_id2,' '), waits, binds, NVL(instance_name, ' ') "
                                                            + "FROM dba_enabled_traces " 
                                                            + "WHERE trace_type = 'SERVICE_MODULE_ACTION' AND primary_id = ? AND nvl(qualifier_id1,' ') = ?";
        // stats
        static final String getStatAggrEnabledAction    = "SELECT nvl(qualifier_id2,' ') "
                                                            + "FROM dba_enabled_aggregations " 
                                                            + "WHERE aggregation_type = 'SERVICE_MODULE_ACTION' AND primary_id = ? AND nvl(qualifier_id1,' ') = ?";
        }
