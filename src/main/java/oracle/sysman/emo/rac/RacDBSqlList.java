/*
 * Holds SQL queries and PL/SQL blocks as public string constants that other classes in the package
 * prepare and run. Each ? is a JDBC bind position that callers fill by index, in the order the
 * placeholders appear. RAC_GET_OSM_RELATED_ALERTS uses java.text.MessageFormat syntax instead: its
 * {0} slot takes a list of target names, and its doubled single quotes become single quotes only
 * after formatting. The class has no state, and since every field is a compile-time constant,
 * callers inline the text and see edits only once they are recompiled.
 */
package oracle.sysman.emo.rac;

/**
 * RacDBSqlList contains RAC DB SQLs used by other classes in this package.
 */

public class RacDBSqlList
{
  // PL/SQL entries.
  public static final String RAC_GET_OVERVIEW      =
      "begin emd_rac.get_db_overview_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Both alert blocks take three bind positions, in the same order the stored procedure declares
   * its parameters. Callers must bind or register each position to match that procedure, or the
   * call fails when executed.
   */
  public static final String RAC_GET_ALERTS        =
      "begin emd_rac.get_alerts_info(?,?,?); end;";
  public static final String RAC_GET_LISTENER_ALERTS      =
      "begin emd_rac.get_listener_alerts_info(?,?,?); end;";

  /**
   * Calls a procedure in a different PL/SQL package from the emd_rac entries. It needs eight bind
   * positions set in the order of that procedure's signature.
   */
  public static final String RAC_GET_COMPONENTS    =
      "begin emd_mntr_host.getTypedGroupMembersInfo(?,?,?,?,?,?,?,?); end;";

  /**
   * v$instance has a single row for the instance this session is connected to. So this query
   * describes only the local instance, not the whole cluster.
   */
  public static final String RAC_GET_INSTANCE     =
      "select status,startup_time,instance_name,version, host_name from v$instance";
  /**
   * v$database has one row, so this returns the connected database's archive log mode as a single
   * value with no binds.
   */
  public static final String RAC_GET_DB     =
      "select log_mode from v$database";
  /**
   * gv$instance returns one row for each instance that is open across the cluster, unlike the
   * single-row v$instance query above.
   */
  public static final String RAC_GET_INST_LIST =
 "select instance_name, status, host_name, startup_time from gv$instance";
 
  // cluster stuff
  public static final String CLUSTER_GET_OVERVIEW      =
      "begin emd_rac.get_overview_info(?,?,?,?,?,?,?,?); end;";

  //get archive log Mode
  public static final String RAC_GET_ARCHIVELOGMODE     =
        "SELECT log_mode FROM MGMT$HA_INFO WHERE target_guid = ?";
 
  //SQLs
  public static final String      RAC_GET_UP_INSTANCES =
                                      "SELECT COUNT(*) FROM gv$instance"; //SQL to get the number of up instances
  /**
   * Binds one value, the database target name. The result has no row when that target has no SID
   * property recorded.
   */
  public static final String GET_SID_PROP = "SELECT property_value FROM mgmt_targets t, mgmt_target_properties p WHERE t.target_guid = p.target_guid AND target_type = 'oracle_database' AND target_name = ? AND property_name = 'SID'";
  
  /**
   * Returns the name of every instance that gv$instance reports, one row per instance.
   */
  public static final String RAC_GET_UP_INSTANCE_NAMES =
                                      "SELECT instance_name FROM gv$instance";

  // given a database return its OSM
  public static final String RAC_GET_OSM_TARGET_NAME = 
                        "select target_name from mgmt_targets t, mgmt_target_properties p "+
                        "where t.target_type    = 'osm_instance' "+
                        "and p.property_name  = 'SID' "+
                        "and t.target_guid    = p.target_guid "+
                        "and upper(p.property_value) = (select upper(property_value) from mgmt$target_properties where property_name = 'OSMInstance' and target_name = ? and target_type = 'oracle_database' and property_value != ' ') "+
                        "and t.host_name = (select host_name from mgmt_targets where target_name = ? and target_type = 'oracle_database')";
   
   // given a list of OSMs retrieve all related alerts.
   public static final String RAC_GET_OSM_RELATED_ALERTS = 
   "select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp, metric_name, metric_column, b.key_value, c.metric_label, c.column_label, a.target_name, b.message_nlsid, b.message_params from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d where a.target_guid = b.target_guid and b.metric_guid = c.metric_guid and b.metric_guid = d.metric_guid(+) and b.target_guid = d.target_guid(+) and b.key_value = d.key_value(+) and a.target_name in ({0}) and a.target_type = ''osm_instance'' AND c.type_meta_ver = a.type_meta_ver AND (c.category_prop_1 = a.category_prop_1 OR           c.category_prop_1 = '' '')      AND (c.category_prop_2 = a.category_prop_2 OR            c.category_prop_2 = '' '')      AND (c.category_prop_3 = a.category_prop_3 OR            c.category_prop_3 = '' '')      AND (c.category_prop_4 = a.category_prop_4 OR            c.category_prop_4 = '' '')      AND (c.category_prop_5 = a.category_prop_5 OR            c.category_prop_5 = '' '') ORDER BY 1 desc";
   
   // interconnect metrics
   public static final String CLUSTER_GET_INTERCONNECTS     =
           "select host_name, if_name, if_subnet, if_public, totrate_5min, "+
                  "toterr_5min, inrate_5min from MGMT$CLUSTER_INTERCONNECTS where cluster_name = ?";
    /**
     * Binds only the cluster name. Each row pairs a database interface with the database and
     * instance targets it belongs to.
     */
    public static final String CLUSTER_GET_DB_INTERCONNECTS     =
           "select db_name, sid, if_name, host_name, if_ip, if_public, "+
                  "if_source, xferrate_5min, db_target, instance_target "+
                  "from MGMT$RACDB_INTERCONNECTS where cluster_name = ? ";  

   /**
    * Binds two values in order: the composite target type, then its name. The OR join matches both
    * the composite's own row and each member's row, so the MAX covers the whole group. With no
    * membership rows the aggregate still returns one row, holding NULL.
    */
   public static final String GET_LATEST_LOAD_TIME =
           "select max(last_load_time) from mgmt_targets a, mgmt_target_memberships b " +
           "where composite_target_type=? and composite_target_name=? and " +
           "(a.target_guid = b.composite_target_guid or a.target_guid = b.member_target_guid) ";
            
   // network severities of the hosts of a cluster
   public static final String CLUSTER_HOSTS_INTERCONN_SEVERITY_CODES     =
	  "SELECT thr.target_guid, t2.member_target_name target_name, thr.metric_guid, metric_name, metric_column, sev.key_value, "+
		 "NVL(sev.severity_code,0) severity_code " +
		 "FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, "+
		 "( select metric_guid, metric_name, metric_column from mgmt_metrics where (metric_name, metric_column) "+
		      "in ( ('Network', 'totalRate'), ('Network', 'totalErrorRate') ) ) t1, "+
		 "mgmt_target_memberships t2 " + 
	  "where thr.target_guid = sev.target_guid "+
		 "AND thr.metric_guid = sev.metric_guid "+
		 "AND thr.metric_guid = t1.metric_guid "+
		 "AND thr.target_guid = t2.member_target_guid "+
		 "AND t2.composite_target_type = 'cluster' "+
		 "AND t2.composite_target_name = ? ";

   // interconnect severities of the RAC databases on the hosts of a cluster
    public static final String CLUSTER_RACDB_INTERCONN_SEVERITY_CODES     =
	"SELECT thr.target_guid, t2.member_target_name target_name, thr.metric_guid, metric_name, metric_column, sev.key_value, "+
		 "NVL(sev.severity_code,0) severity_code "+
		 "FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, "+
		 "( select metric_guid, metric_name, metric_column from mgmt_metrics where (metric_name, metric_column) "+
		      "in ( ('ha_rac_intrconn_traffic', 'interconnect_rate'), ('ha_rac_intrconn_type', 'if_type') ) ) t1, "+
		 "mgmt_target_memberships t2 " +
	  "where thr.target_guid = sev.target_guid "+ 
	     "AND thr.metric_guid = sev.metric_guid "+
		 "AND thr.metric_guid = t1.metric_guid "+
		 "AND thr.target_guid = t2.member_target_guid "+
		 "AND composite_target_guid in ( select target_guid from mgmt_targets where target_type = 'rac_database' and "+
                 "host_name in (select member_target_name from mgmt_target_memberships where "+
                 "member_target_type = 'host' and composite_target_type = 'cluster' and composite_target_name=? ))";

   /**
    * Binds the composite type, then its name, and looks only at interconnect metrics of that
    * composite's member targets. Rows below severity code 20 are dropped before aggregating, so
    * the query returns the highest remaining code and how many rows reached it. With no matching
    * rows it yields NULL and a count of 0.
    */
   public static final String RACDB_INTERCONN_SEVERITY_CODE = 
	"SELECT  MAX(NVL(sev.severity_code,0)) severity_code, count (*) "+
		 "FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, "+
		 "( select metric_guid from mgmt_metrics where (metric_name, metric_column) "+
		      "in ( ('ha_rac_intrconn_traffic', 'interconnect_rate'), ('ha_rac_intrconn_type', 'if_type') ) ) t1 "+
	  "where thr.target_guid = sev.target_guid "+ 
	  	 "AND thr.metric_guid = sev.metric_guid "+
		 "AND thr.metric_guid = t1.metric_guid "+
		 "AND thr.target_guid in ( select member_target_guid from mgmt_target_memberships where composite_target_type = ? and composite_target_name = ? ) "+
		 "AND sev.severity_code >= 20";		  

   /**
    * Both binds are the same cluster name: the first selects interconnect metrics of RAC databases
    * on the cluster's hosts, and the second selects the hosts' Network metrics. UNION ALL keeps
    * duplicate rows, so the count adds both halves. For example, codes 20 and 25 from the first
    * half and 20 from the second give a maximum of 25 and a count of 3.
    */
   public static final String CLUSTER_INTERCONN_SEVERITY_CODE =
	"SELECT MAX(NVL(severity_code,0)) severity_code, count (*) "+
	"FROM "+
	"( "+
	  "select sev.severity_code severity_code from mgmt_metric_thresholds thr, mgmt_current_severity sev, "+
		 "( select metric_guid from mgmt_metrics where (metric_name, metric_column) "+
		      "in ( ('ha_rac_intrconn_traffic', 'interconnect_rate'), ('ha_rac_intrconn_type', 'if_type') ) ) t1, "+
		 "mgmt_target_memberships t2 "+
	  "where thr.target_guid = sev.target_guid "+ 
	  	 "AND thr.metric_guid = sev.metric_guid "+
		 "AND thr.metric_guid = t1.metric_guid "+
		 "AND thr.target_guid = t2.member_target_guid "+
		 "AND composite_target_guid in ( select target_guid from mgmt_targets where target_type = 'rac_database' and "+
                 "host_name in (select member_target_name from mgmt_target_memberships where "+
                 "member_target_type = 'host' and composite_target_type = 'cluster' and composite_target_name=?) ) "+
        "and sev.severity_code >= 20  "+
       "UNION ALL "+
	  "SELECT sev.severity_code severity_code "+
		 "FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, "+
		 "( select metric_guid from mgmt_metrics where (metric_name, metric_column) "+
		      "in ( ('Network', 'totalRate'), ('Network', 'totalErrorRate') ) ) t1 " +
	  "where thr.target_guid = sev.target_guid "+ 
	  	 "AND thr.metric_guid = sev.metric_guid "+
		 "AND thr.metric_guid = t1.metric_guid "+
		 "AND thr.target_guid in ( select member_target_guid from mgmt_target_memberships where composite_target_type = 'cluster' and composite_target_name = ? ) "+
		 "and sev.severity_code >= 20 "+
	")";

   /**
    * Binds a target name, then its type, and reaches the operating system through the host's
    * current configuration snapshot. There is no row when the host has no current snapshot.
    */
   public static final String GET_CLUSTER_OS =
        "SELECT os.name FROM mgmt_hc_os_summary os, mgmt_ecm_snapshot s, mgmt_targets t " +
        "WHERE os.snapshot_guid = s.snapshot_guid " +
        "AND t.target_name=? AND t.target_type=? AND s.target_name=t.host_name AND s.target_type='host' " +
        "AND s.is_current = 'Y'";
  
	/**
	 * Returns one row per instance, keyed by inst_id, with that instance's job_queue_processes
	 * setting. It takes no binds, and the setting comes back as text.
	 */
	public static final String CHECK_JOB_QUEUE =
    "select inst_id, value from gv$parameter where name = 'job_queue_processes'";

	/**
	 * user_jobs shows only jobs owned by the connected schema, so the result depends on which user
	 * runs it. The trailing % matches any job whose what text starts with the given prefix.
	 */
	public static final String CHECK_JOB_STATUS =
	"select job, broken, what from  user_jobs where what like 'EMD_MAINTENANCE.EXECUTE_EM_DBMS_JOB_PROCS%'";


 
}
