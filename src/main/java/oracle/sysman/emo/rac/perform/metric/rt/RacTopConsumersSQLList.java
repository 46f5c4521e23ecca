/*
 * Holds the SQL text used by the cluster top-consumer metrics: top queries for services,
 * service/module pairs, service/module/action triples and clients, per-object statistic queries
 * with bind parameters, and a second set of each for servers that name the column statistic_name
 * instead of stat_name. Each top query joins its gv$ view with gv$instance on inst_id and keeps
 * only four statistics. It returns the object's names first, then statistic name, value, instance
 * name and instance id.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

/**
 * Helper class; contains SQL for the top services, service/module,
 * service/module/action and client statistics.
 */
public class RacTopConsumersSQLList
{
    /**
     * nvl turns a null service name into ' ', so callers that build keys from this column get a
     * non-null string.
     */
    static final String getTopServices =
        "SELECT nvl(gv$service_stats.service_name,' '),gv$service_stats.stat_name,gv$service_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$service_stats, gv$instance" +
        " WHERE gv$service_stats.inst_id=gv$instance.inst_id" +
        " AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    /**
     * The aggregation_type condition restricts gv$serv_mod_act_stats to rows aggregated at service
     * plus module level, so action-level rows are not mixed in.
     */
    static final String getTopSM =
        "SELECT nvl(gv$serv_mod_act_stats.service_name,' '),nvl(gv$serv_mod_act_stats.module,' '),gv$serv_mod_act_stats.stat_name,gv$serv_mod_act_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$serv_mod_act_stats, gv$instance" +
        " WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id" +
        " AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE'" +
        " AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    /**
     * The same view at service, module and action level gives seven columns: three names, then
     * statistic, value, instance name and instance id.
     */
    static final String getTopSMA =
        "SELECT nvl(gv$serv_mod_act_stats.service_name,' '),nvl(gv$serv_mod_act_stats.module,' '),nvl(gv$serv_mod_act_stats.action,' '),gv$serv_mod_act_stats.stat_name,gv$serv_mod_act_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$serv_mod_act_stats, gv$instance" +
        " WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id" +
        " AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE_ACTION'" +
        " AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    /**
     * RacTopClientMetric reads this query by position: 1 client, 2 statistic, 3 value, 4 instance
     * name, 5 inst_id; reordering the columns here breaks that reading.
     */
    static final String getTopClients =
        "SELECT nvl(gv$client_stats.client_identifier,' '),gv$client_stats.stat_name,gv$client_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$client_stats, gv$instance" +
        " WHERE gv$client_stats.inst_id=gv$instance.inst_id" +
        " AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    /**
     * Per-object queries bind their ? parameters in order, for example service, then module, then
     * action in getSMAStats. They read the gv$ views without the instance join or a statistic
     * filter, so they return every statistic across all instances.
     */
    static final String getServiceStats =
        "SELECT stat_name, value" +
        " FROM gv$service_stats" +
        " WHERE service_name = ?";
    static final String getSMStats =
        "SELECT stat_name, value" +
        " FROM gv$serv_mod_act_stats" +
        " WHERE aggregation_type = 'SERVICE_MODULE'" +
        " AND service_name = ?" +
        " AND module = ?";
    static final String getSMAStats =
        "SELECT stat_name, value" +
        " FROM gv$serv_mod_act_stats" +
        " WHERE aggregation_type = 'SERVICE_MODULE_ACTION'" +
        " AND service_name = ?" +
        " AND module = ?" +
        " AND action = ?";
    static final String getClientStats =
        "SELECT stat_name, value" +
        " FROM gv$client_stats" +
        " WHERE client_identifier = ?";


    // For the Beta2 interface, we need to use the STATISTIC_NAME column
    // instead of the STAT_NAME column.
    static final String getTopServicesBeta2 =
        "SELECT gv$service_stats.service_name,gv$service_stats.statistic_name,gv$service_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$service_stats, gv$instance" +
        " WHERE gv$service_stats.inst_id=gv$instance.inst_id" +
        " AND statistic_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    static final String getTopSMBeta2 =
        "SELECT gv$serv_mod_act_stats.service_name,gv$serv_mod_act_stats.module,gv$serv_mod_act_stats.statistic_name,gv$serv_mod_act_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$serv_mod_act_stats, gv$instance" +
        " WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id" +
        " AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE'" +
        " AND statistic_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    static final String getTopSMABeta2 =
        "SELECT gv$serv_mod_act_stats.service_name,gv$serv_mod_act_stats.module,gv$serv_mod_act_stats.action,gv$serv_mod_act_stats.statistic_name,gv$serv_mod_act_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$serv_mod_act_stats, gv$instance" +
        " WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id" +
        " AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE_ACTION'" +
        " AND statistic_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    /**
     * The Beta2 forms drop nvl, so null names arrive as null and callers must handle them, as
     * RacTopClientMetric does for clients.
     */
    static final String getTopClientsBeta2 =
        "SELECT gv$client_stats.client_identifier,gv$client_stats.statistic_name,gv$client_stats.value,gv$instance.instance_name,gv$instance.inst_id" +
        " FROM gv$client_stats, gv$instance" +
        " WHERE gv$client_stats.inst_id=gv$instance.inst_id" +
        " AND statistic_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    /**
     * Beta2 per-object queries differ from the ones above only in reading the statistic_name
     * column.
     */
    static final String getServiceStatsBeta2 =
        "SELECT statistic_name, value" +
        " FROM gv$service_stats" +
        " WHERE service_name = ?";
    static final String getSMStatsBeta2 =
        "SELECT statistic_name, value" +
        " FROM gv$serv_mod_act_stats" +
        " WHERE aggregation_type = 'SERVICE_MODULE'" +
        " AND service_name = ?" +
        " AND module = ?";
    static final String getSMAStatsBeta2 =
        "SELECT statistic_name, value" +
        " FROM gv$serv_mod_act_stats" +
        " WHERE aggregation_type = 'SERVICE_MODULE_ACTION'" +
        " AND service_name = ?" +
        " AND module = ?" +
        " AND action = ?";
    static final String getClientStatsBeta2 =
        "SELECT statistic_name, value" +
        " FROM gv$client_stats" +
        " WHERE client_identifier = ?";
}
