/*
 * Holds the SQL used by the rconfig code as string constants with JDBC ? placeholders. Some
 * queries read the database's own dynamic views; others read the management repository tables for
 * targets, their properties and job output.
 */
package oracle.sysman.emo.util.rconfig;

public class RconfigSQLList
{
    // Placeholder for now...
    public static final String getOngoingConversionJob =
    "";
    
    /**
     * Binds the job id and then the execution id; only history rows with step_type 1 are joined to
     * their output.
     */
    public static final String getJobOutput =
        "SELECT to_char(o.output) from mgmt_job_history h, mgmt_job_output o " +
        "\nWHERE h.job_id = ? and h.execution_id = ? and h.step_type = 1 and " +
        "\nh.output_id = o.output_id";   
    
    public static final String DB_CURRENT_SETTINGS_SQL =
        "SELECT name, value FROM v$parameter WHERE name in ('db_create_file_dest', 'db_recovery_file_dest', 'db_name', 'cluster_database')";
    
    /**
     * Finds the host target that shares the database target's agent URL; binds the database target
     * name and then its type.
     */
    public static final String HOST_TARGET_SQL = 
          "\nSELECT    host.target_name " +
          "\nFROM      mgmt_targets host, " +     
          "\n          mgmt_targets db " +
          "\nWHERE     db.target_name   = ? AND " +
          "\n          db.target_type   = ? AND  " +
          "\n          host.target_type = 'host' AND " +
          "\n          db.emd_url       =  host.emd_url " +
          "\n";
    
    public static final String DB_VERSION_SQL =  
        "\nSELECT version FROM v$instance " +
          "\n";

    public static final String DB_DATABASE_ROLE_SQL =  
                "\nSELECT database_role FROM v$database" +
                  "\n";
    
    public static final String ASM_CHECK_SQL = 
        "\nSELECT instance_name FROM v$asm_client" +
          "\n";
    
    public static final String MAX_THREAD_NUM =
          "\nselect max( thread#) from v$thread" +
          "\n";
    
    /**
     * Binds one SID value, which is compared with the upper-cased property value, so the bound
     * value must itself be upper case to match.
     */
    public static final String GET_ASM_TARGET = 
          "\nSELECT target_name, target_type  FROM mgmt_targets, mgmt_target_properties "
        + "\nWHERE mgmt_targets.TARGET_GUID=mgmt_target_properties.TARGET_GUID "
        + "\nAND UPPER(property_value) = ? AND property_name = 'SID' "
        + "\nAND target_type= 'osm_instance' "
        + "\n";
    
    /**
     * Binds target name, target type and property name, in that order; each matching property row
     * gives one value column.
     */
    public static final String GET_TARGET_PROPS =
          "\nSELECT property_value  FROM mgmt_targets, mgmt_target_properties "
        + "\nWHERE mgmt_targets.TARGET_GUID=mgmt_target_properties.TARGET_GUID "
        + "\nAND target_name = ? AND target_type = ? AND property_name = ? "
        + "\n";
    
    /**
     * Finds the agent target with the same agent URL as the database target and returns its
     * OracleHome property; binds the target name and then the target type.
     */
    public static final String GET_AGENT_HOME =
        "\nselect property_value " +
        "\nfrom  mgmt_targets emd, mgmt_targets db, " +
        "\nmgmt_target_properties props where emd.emd_url = db.emd_url " +
        "\nand db.target_name= ? " +
        "\nand emd.target_type='oracle_emd' and db.target_type= ? " +
        "\nand emd.target_guid = props.target_guid and props.property_name='OracleHome' " +
        "\n";
}
