/*
 * Holds the two repository queries used by ClusterCFG, with the host and cluster type names
 * spliced in from ClusterCFG's constants: all hosts with their EMD URLs ordered by name, and every
 * host-in-cluster membership.
 */
package oracle.sysman.emo.rac.clscfg;

public class ClusterCFGSQLList
{
    public ClusterCFGSQLList()
    {
    }

    public static final String getAllHostNEmd = "SELECT target_name, emd_url FROM mgmt_targets WHERE target_type = '" +
      ClusterCFG.HOST_TYPE +"' order by target_name";
	public static final String getHostInCluster = "SELECT member_target_name, composite_target_name " +
														  "FROM mgmt_target_memberships " +
														  " WHERE member_target_type = '" + ClusterCFG.HOST_TYPE +
														  "' AND composite_target_type = '" + ClusterCFG.CLUSTER_TYPE + "'";
}
