package oracle.sysman.emo.adm.instance.initparam;

/**
 * Lists of initialization parameters grouped by category, plus their help topic ids.
 */
public class InitParametersCategory
{
  /**
   * Twenty-four rows of {name, code}, and every row here carries the same code "732", so row[1]
   * does not tell one entry apart from another and only row[0] identifies the entry. These names
   * also have rows in category with their own ids, for example open_cursors maps to "2" and
   * optimizer_mode to "12" there. A lookup by a lowercase name such as "processes" succeeds here,
   * while "PROCESSES" finds nothing unless the caller lowercases it first.
   */
  public static final String[][] basic_tuning_params = new String[][]
    {
      {"audit_trail", "732"},  {"checkpoint_process", "732"},  {"db_files", "732"},  {"db_file_multiblock_read_count", "732"},  {"db_block_buffers", "732"}, 
      {"distributed_transactions", "732"},  {"dml_locks", "732"},  {"log_checkpoint_interval", "732"},  {"log_archive_start", "732"},  {"log_archive_buffer_size", "732"},
      {"log_archive_buffers", "732"},  {"log_buffer", "732"},  {"log_checkpoint_timeout", "732"},  {"lm_locks", "732"},  {"max_rollback_segments", "732"},  {"open_cursors", "732"},  {"optimizer_mode", "732"},  {"processes", "732"}, 
      {"sequence_cache_entries", "732"},  {"sequence_cache_hash_buckets", "732"},  {"shared_pool_size", "732"},
      {"sort_area_size", "732"},  {"sql_trace", "732"},  {"timed_statistics", "732"}
    };


  /**
   * Thirteen rows in the same {name, "732"} shape as basic_tuning_params. Membership in this list
   * is the only thing that sets these names apart. Each name here also appears in category:
   * cpu_count and sessions map to "3", hash_area_size to "34" and transactions to "35", so a name
   * can belong to this group and to a category at the same time.
   */
  public static final String[][] derived_params = new String[][]
    {
      {"cache_size_threshold", "732"},  {"cpu_count", "732"},  {"db_block_lru_latches", "732"},  {"enqueue_resources", "732"},  
      {"gc_freelist_groups", "732"},  {"gc_releasable_locks", "732"},  {"hash_area_size", "732"},  {"log_simultaneous_copies", "732"}, 
      {"sessions", "732"},  {"sort_area_retained_size", "732"},  {"sort_direct_writes", "732"},  {"temporary_table_locks", "732"},
      {"transactions", "732"}
    };

  /**
   * Twenty-eight rows in the {name, "732"} shape. Several names also sit in other tables, so one
   * name can carry several flags at once. For example, control_files is also listed as multivalue,
   * read-only and RAC-identical, and db_block_size is read-only and RAC-identical.
   * log_archive_format, mts_listener_address, os_authent_prefix and db_domain also appear in
   * quoted_params, with codes "700" or "800" that differ from the "732" used here.
   */
  public static final String[][] instance_specific_params = new String[][]
    {
      {"background_dump_dest", "732"},  {"compatible", "732"},  {"control_files", "732"},  {"core_dump_dest", "732"},  
      {"db_block_size", "732"},  {"db_domain", "732"},  {"global_names", "732"},  {"init_sql_files", "732"},  
      {"instance_number", "732"},  {"license_max_sessions", "732"},  {"license_max_users", "732"}, 
      {"license_sessions_warning", "732"},  {"log_archive_dest", "732"},  {"log_archive_format", "732"}, 
      {"max_dump_file_size", "732"},  {"mts_dispatchers", "732"},  {"mts_listener_address", "732"}, 
      {"mts_max_dispatchers", "732"},  {"mts_max_servers", "732"},  {"mts_servers", "732"},  {"mts_service", "732"}, 
      {"os_authent_prefix", "732"},  {"os_roles", "732"},  {"remote_login_passwordfile", "732"}, 
      {"remote_os_authent", "732"},  {"remote_os_roles", "732"},  {"rollback_segments", "732"},  {"user_dump_dest", "732"} 
    };


  /**
   * Parameters whose values require quoting.
   */
  public static final String[][] quoted_params = new String[][]
    {
      {"mts_listener_address", "700"},  {"log_archive_format", "700"},  {"os_authent_prefix", "700"}, 
      {"oracle_trace_collection_name", "700"},  {"log_archive_dest_1", "800"},  {"log_archive_dest_2", "800"}, 
      {"log_archive_dest_3", "800"},  {"log_archive_dest_4", "800"},  {"log_archive_dest_5", "800"}, 
      {"log_archive_dest_6", "900"},  {"log_archive_dest_7", "900"},  {"log_archive_dest_8", "900"}, 
      {"log_archive_dest_9", "900"},  {"log_archive_dest_10", "900"}, {"nls_numeric_characters", "800"}, 
      {"local_listener", "800"},  {"log_archive_duplex_dest", "800"},  {"rdbms_server_dn", "800"}, 
      {"db_domain", "800"},  {"resource_manager_plan", "815"}
    };

    /**
   * Maps parameter names to category ids.
   */
  public static final String[][] category = new String[][]
    {
      {"cursor_sharing","2"},{"cursor_space_for_time","2"},{"open_cursors","2"},
      {"row_cache_cursors","2"},{"serial_reuse","2"},{"session_cached_cursors","2"},
      {"aq_tm_processes","3"},{"cpu_count","3"},{"java_max_sessionspace_size","3"},
      {"java_soft_sessionspace_limit","3"},{"processes","3"},{"resumable_timeout","3"},
      {"scheduler_plan","3"},{"sessions","3"},
      {"parallel_adaptive_multi_user","4"},{"parallel_automatic_tuning","4"},
      {"parallel_broadcast_enabled","4"},{"parallel_execution_message_size","4"},
      {"parallel_max_servers","4"},{"parallel_min_message_pool","4"},
      {"parallel_min_percent","4"},{"parallel_min_servers","4"},
      {"parallel_server_idle_time","4"},{"parallel_threads_per_cpu","4"},
      {"cleanup_rollback_entries","5"},{"delayed_logging_block_cleanouts","5"},
      {"discrete_transactions_enabled","5"},{"parallel_transaction_recovery","5"},
      {"temporary_table_locks","6"},
      {"db_block_checkpoint_batch","7"},{"db_block_lru_exteneded_statistics","7"},
      {"db_block_lru_latches","7"},{"db_block_lru_statistics","7"},
      {"db_block_max_dirty_target","7"},{"db_file_direct_io_count","7"},
      {"db_file_simultaneous_writes","7"},{"db_keep_cache_size","7"},
      {"spin_count","7"},{"file_mapping","7"},{"fileio_network_adapters","7"},
      {"filesystemio_options","7"},
      {"lgwr_io_slaves","8"},{"log_block_checksum","8"},{"log_files","8"},
      {"log_simultaneous_copies","8"},{"log_small_entry_max_size","8"},
      {"arch_io_slaves","9"},{"log_archive_buffer_size","9"},
      {"log_archive_buffers","9"},{"log_archive_dest","9"},
      {"log_archive_dest_1","9"},{"log_archive_dest_10","9"},{"log_archive_dest_2","9"},
      {"log_archive_dest_3","9"},{"log_archive_dest_4","9"},{"log_archive_dest_5","9"},
      {"log_archive_dest_6","9"},{"log_archive_dest_7","9"},{"log_archive_dest_8","9"},
      {"log_archive_dest_9","9"},{"log_archive_dest_state_1","9"},{"log_archive_dest_state_10","9"},
      {"log_archive_dest_state_2","9"},{"log_archive_dest_state_3","9"},{"log_archive_dest_state_4","9"},
      {"log_archive_dest_state_5","9"},{"log_archive_dest_state_6","9"},{"log_archive_dest_state_7","9"},
      {"log_archive_dest_state_8","9"},{"log_archive_dest_state_9","9"},{"log_archive_duplex_dest","9"},
      {"log_archive_format","9"},{"log_archive_max_processes","9"},{"log_archive_min_succeed_dest","9"},
      {"log_archive_start","9"},{"log_archive_trace","9"},
      {"backup_disk_io_slaves","10"},{"backup_tape_io_slaves","10"},
      {"db_flashback_retention_target","10"},{"db_recovery_file_dest","10"},
      {"db_recovery_file_dest_size","10"},{"log_archive_config","10"},
      {"log_archive_local_first","10"},{"tape_asynch_io","10"},
      {"archive_lag_target","11"},{"db_file_name_convert","11"},{"drs_start","11"},
      {"fal_client","11"},{"fal_server","11"},{"log_file_name_convert","11"},
      {"remote_archive_enable","11"},{"standby_archive_dest","11"},{"standby_file_management","11"},
      {"standby_loss_target","11"},{"standby_preserves_names","11"},
      {"always_anti_join","12"},
      {"always_semi_join","12"},{"b_tree_bitmap_plans","12"},{"complex_view_merging","12"},
      {"create_stored_outlines","12"},{"fast_full_scan_enabled","12"},
      {"hash_join_enabled","12"},{"optimizer_dynamic_sampling","12"},
      {"optimizer_features_enable","12"},{"optimizer_index_caching","12"},{"optimizer_index_cost_adj","12"},
      {"optimizer_max_permutations","12"},{"optimizer_mode","12"},
      {"optimizer_percent_parallel","12"},{"optimizer_search_limit","12"},
      {"partition_view_enabled","12"},{"push_join_predicate","12"},
      {"query_rewrite_enabled","12"},{"query_rewrite_integrity","12"},
      {"skip_unusable_indexes","12"},{"sqltune_category","12"},{"star_transformation_enabled","12"},
      {"hash_multiblock_io_count","13"},{"sort_direct_writes","13"},{"sort_multiblock_read_count","13"},
      {"sort_read_fac","13"},{"sort_spacemap_size","13"},{"sort_write_buffers","13"},
      {"sort_write_buffers_size","13"},{"sequence_cache_entries","14"},{"sequence_cache_hash_buckets","14"},
      {"object_cache_optimal_size","15"},{"object_cache_max_size_percent","15"},
      {"session_max_open_files","15"},{"mts_circuits","16"},{"mts_dispatchers","16"},
      {"mts_listener_address","16"},{"mts_max_dispatchers","16"},{"mts_max_servers","16"},
      {"mts_multiple_listeners","16"},{"mts_rate_log_size","16"},{"mts_rate_scale","16"},
      {"mts_servers","16"},{"mts_service","16"},{"mts_sessions","16"},
      {"close_cached_open_cursors","17"},{"plsql_V2_compatibility","17"},
      {"plsql_code_type","17"},{"plsql_compiler_flags","17"},{"plsql_debug","17"},
      {"plsql_load_without_compile","17"},{"plsql_native_c_compiler","17"},
      {"plsql_native_library_dir","17"},{"plsql_native_library_subdir_count","17"},
      {"plsql_native_linker","17"},{"plsql_native_make_file_name","17"},{"plsql_native_make_utility","17"},
      {"plsql_optimize_level","17"},{"plsql_v2_compatibility","17"},{"plsql_warnings","17"},
      {"remote_dependencies_mode","17"},{"utl_file_dir","17"},
      {"license_max_sessions","18"},{"license_max_users","18"},{"license_sessions_warning","18"},
      {"O7_DICTIONARY_ACCESSIBILITY","19"},{"audit_file_dest","19"},{"audit_trail","19"},
      {"audit_trail_dest","19"},{"audit_sys_operations","19"},{"db_allowed_logon_version","19"},
      {"ent_domain_name","19"},{"ldap_directory_access","19"},
      {"max_enabled_roles","19"},{"os_authent_prefix","19"},{"os_roles","19"},{"rdbms_server_dn","19"},
      {"remote_login_passwordfile","19"},{"remote_os_authent","19"},{"remote_os_roles","19"},{"sql92_security","19"},
      {"nls_calendar","20"},{"nls_comp","20"},{"nls_currency","20"},{"nls_date_format","20"},{"nls_date_language","20"},
      {"nls_dual_currency","20"},{"nls_iso_currency","20"},{"nls_language","20"},
      {"nls_length_semantics","20"},{"nls_nchar_conv_excp","20"},
      {"nls_numeric_characters","20"},{"nls_sort","20"},{"nls_territory","20"},{"nls_time_format","20"},
      {"nls_time_tz_format","20"},{"nls_time_with_timezone_format","20"},{"nls_timestamp_format","20"},
      {"nls_timestamp_tz_format","20"},{"nls_timestamp_with_timezone_format","20"},
      {"active_instance_count","21"},{"allow_partial_sn_results","21"},{"cache_size_threshold","21"},
      {"cluster_database","21"},{"cluster_database_instances","21"},{"cluster_interconnects","21"},
      {"dlm_domain","21"},{"freeze_db_for_instance_recovery","21"},{"gc_defer_time","21"},
      {"gc_files_to_locks","21"},{"gc_latches","21"},
      {"gc_lck_procs","21"},{"gc_releasable_locks","21"},{"gc_rollback_locks","21"},
      {"instance_groups","21"},{"instance_number","21"},{"latch_wait_mult","21"},
      {"latch_wait_time","21"},{"lm_locks","21"},{"lm_master_weight","21"},{"lm_procs","21"},
      {"lm_ress","21"},{"lock_name_space","21"},{"max_backoff","21"},
      {"max_commit_propagation_delay","21"},{"num_pids","21"},{"ogms_home","21"},
      {"ops_admin_group","21"},{"parallel_default_max_instances","21"},
      {"parallel_instance_group","21"},{"parallel_server","21"},{"parallel_server_instances","21"},
      {"parallel_transaction_resource_timeout","21"},{"thread","21"},
      {"commit_point_strength","22"},{"db_domain","22"},{"dblink_encrypt_login","22"},
      {"distributed_lock_timeout","22"},{"distributed_recovery_connection_hold_time","22"},
      {"distributed_transactions","22"},{"flobal_names","22"},{"global_names","22"},{"hs_autoregister","22"},
      {"max_transaction_branches","22"},{"open_links","22"},{"open_links_per_instance","22"},
      {"replication_dependency_tracking","22"},{"snapshot_refresh_interval","22"},
      {"snapshot_refresh_keep_connections","22"},
      {"snapshot_refresh_processes","22"},{"job_queue_processes","23"},{"job_queue_interval","23"},
      {"job_queue_keep_connections","23"},
      {"blank_trimming","24"},{"serializable","24"},{"row_locking","24"},
      {"background_core_dump","26"},{"background_dump_dest","26"},
      {"core_dump_dest","26"},{"db_block_checking","26"},{"db_block_checksum","26"},{"event","26"},
      {"max_dump_file_size","26"},{"oracle_trace_collection_name","26"},{"oracle_trace_collection_path","26"},
      {"oracle_trace_collection_size","26"},{"oracle_trace_enable","26"},{"oracle_trace_facility_name","26"},
      {"oracle_trace_facility_path","26"},{"shadow_core_dump","26"},{"sql_trace","26"},
      {"statistics_level","26"},{"timed_os_statistics","26"},{"timed_statistics","26"},{"trace_enabled","26"},
      {"tracefile_identifier","26"},{"user_dump_dest","26"},
      {"local_listener","27"},{"service_names","27"},{"remote_listener","27"},
      {"buffer_pool_keep","28"},{"buffer_pool_recycle","28"},
      {"db_16k_cache_size","28"},{"db_2k_cache_size","28"},{"db_32k_cache_size","28"},{"db_4k_cache_size","28"},
      {"db_8k_cache_size","28"},{"db_block_buffers","28"},{"db_block_size","28"},{"db_cache_advice","28"},
      {"db_cache_size","28"},{"db_file_multiblock_read_count","28"},{"db_keep_cache_size","28"},
      {"db_recycle_cache_size","28"},{"db_writer_processes","28"},{"dbwr_io_slaves","28"},
      {"disk_asynch_io","28"},{"global_context_pool_size","28"},{"hi_shared_memory_address","28"},
      {"java_pool_size","28"},{"large_pool_min_alloc","28"},{"large_pool_size","28"},{"lock_sga","28"},
      {"olap_page_pool_size","28"},{"pre_page_sga","28"},{"sga_target","28"},{"sga_max_size","28"},
      {"shared_pool_reserved_min_alloc","28"},{"shared_pool_reserved_size","28"},{"shared_pool_size","28"},
      {"shared_memory_address","28"},{"read_only_open_delayed","28"},{"use_indirect_data_buffers","28"},
      {"max_rollback_segments","29"},{"transactions_per_rollback_segment","29"},{"rollback_segments","29"},
      {"smu_suppress_rbu_error","29"},{"smundo_mode","29"},{"undo_management","29"},{"undo_retention","29"},
      {"undo_suppress_errors","29"},{"undo_tablespace","29"},
      {"db_files","30"},{"control_files","30"},{"db_create_file_dest","30"},{"db_create_online_log_dest_1","30"},
      {"db_create_online_log_dest_2","30"},{"db_create_online_log_dest_3","30"},{"db_create_online_log_dest_4","30"},
      {"db_create_online_log_dest_5","30"},
      {"max_cpu_count","32"},{"resource_limit","32"},{"resource_manager_plan","32"},
      {"control_file_record_keep_time","33"},{"fast_start_io_target","33"},{"fast_start_mttr_target","33"},
      {"log_buffer","33"},{"log_checkpoint_interval","33"},{"log_checkpoint_timeout","33"},
      {"log_checkpoints_to_alert","33"},{"recovery_parallelism","33"},{"transaction_auditing","33"},
      {"bitmap_merge_area_size","34"},{"create_bitmap_area_size","34"},{"hash_area_size","34"},
      {"pga_aggregate_target","34"},
      {"sort_area_retained_size","34"},{"sort_area_size","34"},{"workarea_size_policy","34"},
      {"transactions","35"},{"ddl_wait_for_locks","35"},{"enqueue_resources","35"},{"dml_locks","35"},{"fast_start_parallel_rollback","35"},
      {"db_name","36"},{"db_domain","36"},{"db_unique_name","36"},{"instance_name","37"},
      {"circuits","38"},{"dispatchers","38"},{"max_dispatchers","38"},{"max_shared_servers","38"},{"shared_servers","38"},{"shared_server_sessions","38"},
      {"compatible","39"},{"fixed_date","39"},{"ifile","39"},{"instance_type","39"},{"logmnr_max_persistent_sessions","39"},{"sp_name","39"},{"spfile","39"},{"sql_version","39"},
      {"streams_pool_size","40"},
      {"smtp_out_server","41"},
      {"dg_broker_config_file1","42"},{"dg_broker_config_file2","42"},{"dg_broker_start","42"},
      {"asm_disk_repair_time","43"},{"asm_diskgroups","43"},{"asm_diskstring","43"},{"asm_power_limit","43"}
    };  
  
    /**
   * Parameters exposed as agent dynamic properties.
   */
  public static final String[] agent_dynamic_property_params = new String[]
  {
    "timed_statistics", "db_name", "db_unique_name", "background_dump_dest", "core_dump_dest", "user_dump_dest", "cpu_count", "statistics_level" 
  };

  /**
   * Parameters that accept multiple values.
   */
  public static final String[] multivalue_params = new String[]
  {
    "control_files",  "db_file_name_convert",  "dispatchers",  "instance_groups",  "log_file_name_convert", 
    "mts_dispatchers",  "plsql_compiler_flags",  "rollback_segments",  "service_names"
  };
  
  /**
   * Parameters treated as read-only.
   */
  public static final String[] readonly_params = new String[]
  {
    "control_files",  "db_name",  "db_block_size"
  };
  

  /**
   * List of parameters that are to be treated as Basic level parameters regardless of the value in the database.
   */
  public static final String[] isBasic_params = new String[] {
    "compatible",
    "processes",
    "sessions",
    "open_cursors",
    "control_files",
    "db_name",
    "undo_management",
    "rollback_segments",
    "undo_tablespace",
    "nls_language",
    "nls_territory",
    "db_domain",
    "shared_servers",
    "cluster_database",
    "instance_number",
    "remote_listener",
    "pga_aggregate_target",
    "db_block_size",
    "db_create_file_dest",
    "db_recovery_file_dest",
    "db_recovery_file_dest_size",
    "star_transformation_enabled",
    "db_file_multiblock_read_count",
    "remote_login_passwordfile",
    "sga_target"
  };
  
    /**
   * Name prefixes of numbered parameters that are to be treated as Basic level parameters.
   */
  public static final String[] isBasic_N_params = new String[] {
    "db_create_online_log_dest_",
    "log_archive_dest_",
    "log_archive_dest_state_"
  };

  /**
   * List of parameters that must have identical values on all RAC nodes.
   */
  public static final String[] rac_identical_params = new String[] {
    "active_instance_count",
    "archive_lag_target",
    "cluster_database",
    "compatible",
    "control_files",
    "db_block_size",
    "db_domain",
    "db_files",
    "db_name",
    "gc_files_to_locks",
    "max_commit_propagation_delay",
    "parallel_max_servers",
    "remote_login_passwordfile",
    "row_locking",
    "service_names",
    "trace_enabled",
    "undo_management",
    "undo_retention"
  };
  
  /**
   * List of parameters that must have unique values on each RAC node.
   */
  public static final String[] rac_unique_params = new String[] {
    "instance_number",
    "thread",
    "instance_name",
    "rollback_segments",
    "undo_tablespace"
  };
  
  
  /**
   * Help links for the different parameter names.
   * @see InitParametersCategory#helpIDs_N the same but for regular expressions.
   */
  public static final String[][] helpIDs = new String[][]
    {
      { "ACTIVE_INSTANCE_COUNT", "REFRN10001" },
      { "AQ_TM_PROCESSES", "REFRN10002" },
      { "ARCHIVE_LAG_TARGET", "REFRN10003" },
      { "AUDIT_FILE_DEST", "REFRN10004" },
      { "AUDIT_SYS_OPERATIONS", "REFRN10005" },
      { "AUDIT_TRAIL", "REFRN10006" },
      { "BACKGROUND_CORE_DUMP", "REFRN10007" },
      { "BACKGROUND_DUMP_DEST", "REFRN10008" },
      { "BACKUP_TAPE_IO_SLAVES", "REFRN10009" },
      { "BITMAP_MERGE_AREA_SIZE", "REFRN10010" },
      { "BLANK_TRIMMING", "REFRN10011" },
      { "CIRCUITS", "REFRN10014" },
      { "CLUSTER_DATABASE", "REFRN10015" },
      { "CLUSTER_DATABASE_INSTANCES", "REFRN10016" },
      { "CLUSTER_INTERCONNECTS", "REFRN10017" },
      { "COMMIT_POINT_STRENGTH", "REFRN10018" },
      { "COMPATIBLE", "REFRN10019" },
      { "CONTROL_FILE_RECORD_KEEP_TIME", "REFRN10020" },
      { "CONTROL_FILES", "REFRN10021" },
      { "CORE_DUMP_DEST", "REFRN10022" },
      { "CPU_COUNT", "REFRN10023" },
      { "CREATE_BITMAP_AREA_SIZE", "REFRN10024" },
      { "CURSOR_SHARING", "REFRN10025" },
      { "CURSOR_SPACE_FOR_TIME", "REFRN10026" },
      { "DB_BLOCK_CHECKING", "REFRN10029" },
      { "DB_BLOCK_CHECKSUM", "REFRN10030" },
      { "DB_BLOCK_SIZE", "REFRN10031" },
      { "DB_CACHE_ADVICE", "REFRN10032" },
      { "DB_CACHE_SIZE", "REFRN10033" },
      { "DB_CREATE_FILE_DEST", "REFRN10034" },
      { "DB_DOMAIN", "REFRN10036" },
      { "DB_FILE_MULTIBLOCK_READ_COUNT", "REFRN10037" },
      { "DB_FILE_NAME_CONVERT", "REFRN10038" },
      { "DB_FILES", "REFRN10039" },
      { "DB_KEEP_CACHE_SIZE", "REFRN10040" },
      { "DB_NAME", "REFRN10041" },
      { "DB_RECYCLE_CACHE_SIZE", "REFRN10042" },
      { "DB_WRITER_PROCESSES", "REFRN10043" },
      { "DBWR_IO_SLAVES", "REFRN10045" },
      { "DG_BROKER_START", "REFRN10047" },
      { "DISK_ASYNCH_IO", "REFRN10048" },
      { "DISPATCHERS", "REFRN10049" },
      { "DISTRIBUTED_LOCK_TIMEOUT", "REFRN10050" },
      { "DML_LOCKS", "REFRN10051" },
      { "ENQUEUE_RESOURCES", "REFRN10053" },
      { "EVENT", "REFRN10054" },
      { "FAL_CLIENT", "REFRN10055" },
      { "FAL_SERVER", "REFRN10056" },
      { "FAST_START_IO_TARGET", "REFRN10057" },
      { "FAST_START_MTTR_TARGET", "REFRN10058" },
      { "FAST_START_PARALLEL_ROLLBACK", "REFRN10059" },
      { "FILE_MAPPING", "REFRN10060" },
      { "FILESYSTEMIO_OPTIONS", "REFRN10061" },
      { "FIXED_DATE", "REFRN10062" },
      { "GC_FILES_TO_LOCKS", "REFRN10063" }, 
      { "GLOBAL_CONTEXT_POOL_SIZE", "REFRN10064" },
      { "GLOBAL_NAMES", "REFRN10065" }, 
      { "HASH_AREA_SIZE", "REFRN10066" }, 
      { "HI_SHARED_MEMORY_ADDRESS", "REFRN10068" },
      { "HS_AUTOREGISTER", "REFRN10069" }, 
      { "IFILE", "REFRN10070" },
      { "INSTANCE_GROUPS", "REFRN10071" },
      { "INSTANCE_NAME", "REFRN10072" },
      { "INSTANCE_NUMBER", "REFRN10073" },
      { "JAVA_MAX_SESSIONSPACE_SIZE", "REFRN10074" },
      { "JAVA_POOL_SIZE", "REFRN10075" },
      { "JAVA_SOFT_SESSIONSPACE_LIMIT", "REFRN10076" },
      { "JOB_QUEUE_PROCESSES", "REFRN10077" },
      { "LARGE_POOL_SIZE", "REFRN10078" },
      { "LICENSE_MAX_SESSIONS", "REFRN10079" },
      { "LICENSE_MAX_USERS", "REFRN10080" },
      { "LICENSE_SESSIONS_WARNING", "REFRN10081" },
      { "LOCAL_LISTENER", "REFRN10082" },
      { "LOCK_NAME_SPACE", "REFRN10083" },
      { "LOCK_SGA", "REFRN10084" },
      { "LOG_ARCHIVE_DEST", "REFRN10085" },
      { "LOG_ARCHIVE_DUPLEX_DEST", "REFRN10088" },
      { "LOG_ARCHIVE_FORMAT", "REFRN10089" },
      { "LOG_ARCHIVE_MAX_PROCESSES", "REFRN10090" },
      { "LOG_ARCHIVE_MIN_SUCCEED_DEST", "REFRN10091" },
      { "LOG_ARCHIVE_TRACE", "REFRN10093" },
      { "LOG_BUFFER", "REFRN10094" },
      { "LOG_CHECKPOINT_INTERVAL", "REFRN10095" },
      { "LOG_CHECKPOINT_TIMEOUT", "REFRN10096" },
      { "LOG_CHECKPOINTS_TO_ALERT", "REFRN10097" },
      { "LOG_FILE_NAME_CONVERT", "REFRN10098" },
      { "LOGMNR_MAX_PERSISTENT_SESSIONS", "REFRN10100" },
      { "MAX_COMMIT_PROPAGATION_DELAY", "REFRN10101" },
      { "MAX_DISPATCHERS", "REFRN10102" },
      { "MAX_DUMP_FILE_SIZE", "REFRN10103" },
      { "MAX_ENABLED_ROLES", "REFRN10104" },
      { "MAX_SHARED_SERVERS", "REFRN10106" },
      { "NLS_CALENDAR", "REFRN10116" },
      { "NLS_COMP", "REFRN10117" },
      { "NLS_CURRENCY", "REFRN10118" },
      { "NLS_DATE_FORMAT", "REFRN10119" },
      { "NLS_DATE_LANGUAGE", "REFRN10120" },
      { "NLS_DUAL_CURRENCY", "REFRN10121" },
      { "NLS_ISO_CURRENCY", "REFRN10122" },
      { "NLS_LANGUAGE", "REFRN10123" },
      { "NLS_LENGTH_SEMANTICS", "REFRN10124" },
      { "NLS_NCHAR_CONV_EXCP", "REFRN10125" },
      { "NLS_NUMERIC_CHARACTERS", "REFRN10126" },
      { "NLS_SORT", "REFRN10127" },
      { "NLS_TERRITORY", "REFRN10128" },
      { "NLS_TIMESTAMP_FORMAT", "REFRN10131" },
      { "NLS_TIMESTAMP_TZ_FORMAT", "REFRN10132" },
      { "O7_DICTIONARY_ACCESSIBILITY", "REFRN10133" },
      { "OBJECT_CACHE_MAX_SIZE_PERCENT", "REFRN10134" },
      { "OBJECT_CACHE_OPTIMAL_SIZE", "REFRN10135" },
      { "OLAP_PAGE_POOL_SIZE", "REFRN10136" },
      { "OPEN_CURSORS", "REFRN10137" },
      { "OPEN_LINKS", "REFRN10138" },
      { "OPEN_LINKS_PER_INSTANCE", "REFRN10139" },
      { "OPTIMIZER_DYNAMIC_SAMPLING", "REFRN10140" },
      { "OPTIMIZER_FEATURES_ENABLE", "REFRN10141" },
      { "OPTIMIZER_INDEX_CACHING", "REFRN10142" },
      { "OPTIMIZER_INDEX_COST_ADJ", "REFRN10143" },
      { "OPTIMIZER_MODE", "REFRN10145" },
      { "OS_AUTHENT_PREFIX", "REFRN10152" },
      { "OS_ROLES", "REFRN10153" },
      { "PARALLEL_ADAPTIVE_MULTI_USER", "REFRN10154" },
      { "PARALLEL_AUTOMATIC_TUNING", "REFRN10155" },
      { "PARALLEL_EXECUTION_MESSAGE_SIZE", "REFRN10156" },
      { "PARALLEL_INSTANCE_GROUP", "REFRN10157" },
      { "PARALLEL_MAX_SERVERS", "REFRN10158" },
      { "PARALLEL_MIN_PERCENT", "REFRN10159" },
      { "PARALLEL_MIN_SERVERS", "REFRN10160" },
      { "PARALLEL_THREADS_PER_CPU", "REFRN10163" },
      { "PGA_AGGREGATE_TARGET", "REFRN10165" },
      { "PLSQL_COMPILER_FLAGS", "REFRN10166" },
      { "PLSQL_NATIVE_LIBRARY_DIR", "REFRN10168" },
      { "PLSQL_NATIVE_LIBRARY_SUBDIR_COUNT", "REFRN10169" },
      { "PLSQL_V2_COMPATIBILITY", "REFRN10173" },
      { "PRE_PAGE_SGA", "REFRN10174" },
      { "PROCESSES", "REFRN10175" },
      { "QUERY_REWRITE_ENABLED", "REFRN10176" },
      { "QUERY_REWRITE_INTEGRITY", "REFRN10177" },
      { "RDBMS_SERVER_DN", "REFRN10178" },
      { "READ_ONLY_OPEN_DELAYED", "REFRN10179" },
      { "RECOVERY_PARALLELISM", "REFRN10180" },
      { "REMOTE_ARCHIVE_ENABLE", "REFRN10181" },
      { "REMOTE_DEPENDENCIES_MODE", "REFRN10182" },
      { "REMOTE_LISTENER", "REFRN10183" },
      { "REMOTE_LOGIN_PASSWORDFILE", "REFRN10184" },
      { "REMOTE_OS_AUTHENT", "REFRN10185" },
      { "REMOTE_OS_ROLES", "REFRN10186" },
      { "REPLICATION_DEPENDENCY_TRACKING", "REFRN10187" },
      { "RESOURCE_LIMIT", "REFRN10188" },
      { "RESOURCE_MANAGER_PLAN", "REFRN10189" },
      { "ROLLBACK_SEGMENTS", "REFRN10190" },
      { "SERIAL _REUSE", "REFRN10192" },
      { "SERVICE_NAMES", "REFRN10194" },
      { "SESSION_CACHED_CURSORS", "REFRN10195" },
      { "SESSION_MAX_OPEN_FILES", "REFRN10196" },
      { "SESSIONS", "REFRN10197" },
      { "SGA_MAX_SIZE", "REFRN10198" },
      { "SHADOW_CORE_DUMP", "REFRN10199" },
      { "SHARED_MEMORY_ADDRESS", "REFRN10200" },
      { "SHARED_POOL_RESERVED_SIZE", "REFRN10201" },
      { "SHARED_POOL_SIZE", "REFRN10202" },
      { "SHARED_SERVER_SESSIONS", "REFRN10203" },
      { "SHARED_SERVERS", "REFRN10204" },
      { "SORT_AREA_RETAINED_SIZE", "REFRN10205" },
      { "SORT_AREA_SIZE", "REFRN10206" },
      { "SPFILE", "REFRN10207" },
      { "SQL_TRACE", "REFRN10208" },
      { "SQL92_SECURITY", "REFRN10210" },
      { "STANDBY_ARCHIVE_DEST", "REFRN10211" },
      { "STANDBY_FILE_MANAGEMENT", "REFRN10212" },
      { "STAR_TRANSFORMATION_ENABLED", "REFRN10213" },
      { "STATISTICS_LEVEL", "REFRN10214" },
      { "TAPE_ASYNCH_IO", "REFRN10215" },
      { "THREAD", "REFRN10216" },
      { "TIMED_OS_STATISTICS", "REFRN10217" },
      { "TIMED_STATISTICS", "REFRN10218" },
      { "TRACE_ENABLED", "REFRN10219" },
      { "TRACEFILE_IDENTIFIER", "REFRN10220" },
      { "TRANSACTIONS", "REFRN10222" },
      { "TRANSACTIONS_PER_ROLLBACK_SEGMENT", "REFRN10223" },
      { "UNDO_MANAGEMENT", "REFRN10224" },
      { "UNDO_RETENTION", "REFRN10225" },
      { "UNDO_TABLESPACE", "REFRN10227" },
      { "USE_INDIRECT_DATA_BUFFERS", "REFRN10228" },
      { "USER_DUMP_DEST", "REFRN10229" },
      { "UTL_FILE_DIR", "REFRN10230" },
      { "WORKAREA_SIZE_POLICY", "REFRN10231" },
      { "CREATE_STORED_OUTLINES", "REFRN10232" },
      { "DB_FLASHBACK_RETENTION_TARGET", "REFRN10233" },
      { "DB_RECOVERY_FILE_DEST", "REFRN10234" },
      { "DB_RECOVERY_FILE_DEST_SIZE", "REFRN10235" },
      { "DDL_WAIT_FOR_LOCKS", "REFRN10236" },
      { "LOG_ARCHIVE_CONFIG", "REFRN10237" },
      { "RESUMABLE_TIMEOUT", "REFRN10239" },
      { "SKIP_UNUSABLE_INDEXES", "REFRN10240" },
      { "SMTP_OUT_SERVER", "REFRN10241" },
      { "DB_UNIQUE_NAME", "REFRN10242" },
      { "STREAMS_POOL_SIZE", "REFRN10243" },
      { "INSTANCE_TYPE", "REFRN10244" },
      { "OSM_POWER_LIMIT", "REFRN10246" },
      { "OSM_DISKGROUPS", "REFRN10247" },
      { "OSM_DISKSTRING", "REFRN10248" },
      { "PLSQL_WARNINGS", "REFRN10249" },
      { "LDAP_DIRECTORY_ACCESS", "REFRN10251" },
      { "PLSQL_CODE_TYPE", "REFRN10253" },
      { "PLSQL_DEBUG", "REFRN10254" },
      { "PLSQL_OPTIMIZE_LEVEL", "REFRN10255" },
      { "SGA_TARGET", "REFRN10256" },
      { "SQLTUNE_CATEGORY", "REFRN10257" }
    };
  
  /**
   * Same as {@link #helpIDs} but for regular expressions.
   */
  public static final String[][] helpIDs_N = new String[][]
    {
      { "DB_.*K_CACHE_SIZE", "REFRN10027" },
      { "DB_CREATE_ONLINE_LOG_DEST_.*", "REFRN10035" },
      { "DG_BROKER_CONFIG_FILE.*", "REFRN10046" },
      { "LOG_ARCHIVE_DEST_.*", "REFRN10086" },
      { "LOG_ARCHIVE_DEST_STATE_.*", "REFRN10087" }
    };

}
