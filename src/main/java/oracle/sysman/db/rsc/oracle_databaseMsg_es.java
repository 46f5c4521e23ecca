/*
 * Supplies Spanish display text for a database monitoring vocabulary as a
 * java.util.ListResourceBundle: one static two-column table maps lookup keys to Spanish labels and
 * message templates. getContents hands that table to the ResourceBundle machinery, which builds
 * its key lookup from it the first time a key is requested. The _es suffix on the class name lets
 * ResourceBundle choose this class when it loads the base name oracle_databaseMsg for a Spanish
 * locale. Any key not in this table is looked up in the parent bundle, and getString throws
 * MissingResourceException if no bundle in the chain has it.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state, so every instance exposes the same table. Keys are case-sensitive
 * strings, so "Suspended_Session" and "suspended_session" are separate entries, each with its own
 * value. Entries fall into a few families. Plain labels name metric groups and columns. Keys
 * ending in _short or _sht give shorter labels for the same item. Keys ending in _alertmessage or
 * _alertmsg hold templates with numbered arguments, and each usually has a _clear twin that adds a
 * "LIMPIADO: " prefix to the same sentence.
 */
public class oracle_databaseMsg_es extends ListResourceBundle
{
  /**
   * Overrides the protected abstract method of ListResourceBundle and makes it public, so outside
   * code can also read the raw pairs. ListResourceBundle calls it to load its lookup table. It
   * rejects any row whose key or value is null with a NullPointerException, and it casts each key
   * to String.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so a caller that writes into its
    // rows changes the data every caller of this method sees.
    return contents;
  }

 /**
  * Each row is a {key, value} pair, and both parts must be non-null Strings so that getString
  * works for every key. Row order plays no part in lookup. When a template is formatted with
  * java.text.MessageFormat, {n} takes argument n, and a doubled apostrophe prints as one
  * apostrophe. For example, wait_pcts_local_write_wait_pct_alertmessage with argument 12 gives "El
  * 12% del tiempo ... el evento de 'espera de escritura local'.". A single unpaired apostrophe
  * would instead start a quoted run that hides the placeholders after it. The percent sign needs
  * no escaping. problemTbsp_pctUsed_alertmessage with "USERS" and 85 gives "El tablespace [USERS]
  * está un [85 %] lleno". Its _clear twin gives the same sentence after "LIMPIADO: ".
  */
 static final Object[][] contents = {
  {"EMAGENT_DEFAULT_MESSAGE","El valor de {0} es {1}"},

  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","El valor de {0} para {1} es {2}"},

  {"name","Instancia de Base de Datos"},

  {"OracleHome_iprop","Ruta de Acceso del Directorio Raíz de Oracle"},

  {"UserName_iprop","Usuario"},

  {"password_iprop","Contraseña"},

  {"role_iprop","Rol"},

  {"MachineName_iprop","Nombre de Máquina de Listener"},

  {"Port_iprop","Puerto"},

  {"SID_iprop","SID de Base de Datos"},

  {"sql_response","Tiempo de Respuesta SQL"},

  {"baseline_sql_response_time","Tiempo de Respuesta de SQL de Línea Base"},

  {"baseline_sql_response_time_short","Respuesta de Línea Base"},

  {"current_sql_response_time","Tiempo de Respuesta de SQL Actual"},

  {"current_sql_response_time_short","Respuesta Actual"},

  {"sql_response_time","Tiempo de Respuesta SQL (%)"},

  {"sql_response_time_short","Respuesta"},

  {"collect_sql_response","Recopilar Tiempos de Respuesta SQL"},

  {"instance_throughput","Rendimiento Global"},

  {"instance_throughput_logons_current","Todas las Sesiones"},

  {"instance_throughput_transactions_ps","Número de Transacciones (por segundo)"},

  {"instance_throughput_transactions_ps_short","Transacciones/segundo"},

  {"instance_throughput_physreads_ps","Lecturas Físicas (por segundo)"},

  {"instance_throughput_physreads_ps_short","Lecturas Físicas/segundo"},

  {"instance_throughput_physreads_pt","Lecturas Físicas (por transacción)"},

  {"instance_throughput_physwrites_ps","Escrituras Físicas (por segundo)"},

  {"instance_throughput_physwrites_ps_short","Escrituras Físicas/segundo"},

  {"instance_throughput_physwrites_pt","Escrituras Físicas (por transacción)"},

  {"instance_throughput_redosize_ps","Redo Generado (por segundo)"},

  {"instance_throughput_redosize_ps_short","Tamaño de Redo/segundo"},

  {"instance_throughput_redosize_pt","Redo Generado (por transacción)"},

  {"instance_throughput_logons_ps","Conexiones Acumulativas (por segundo)"},

  {"instance_throughput_logons_ps_short","Conexiones/segundo"},

  {"instance_throughput_logons_pt","Conexiones Acumulativas (por transacción)"},

  {"instance_throughput_commits_ps","Confirmaciones de Usuario (por segundo)"},

  {"instance_throughput_commits_pt","Confirmaciones de Usuario (por transacción)"},

  {"instance_throughput_rollbacks_ps","Rollbacks de Usuario (por segundo)"},

  {"instance_throughput_rollbacks_pt","Rollbacks de Usuario (por transacción)"},

  {"instance_throughput_usercalls_ps","Llamadas de Usuario (por segundo)"},

  {"instance_throughput_usercalls_pt","Llamadas de Usuario (por transacción)"},

  {"instance_throughput_recurscalls_ps","Llamadas Recursivas (por segundo)"},

  {"instance_throughput_recurscalls_pt","Llamadas Recursivas (por transacción)"},

  {"instance_throughput_logreads_ps","Lecturas Lógicas de la Sesión (por segundo)"},

  {"instance_throughput_logreads_ps_short","Lecturas Lógicas/segundo"},

  {"instance_throughput_logreads_pt","Lecturas Lógicas de la Sesión (por transacción)"},

  {"instance_throughput_dbwrcheckpoints_ps","Puntos de Control del DBWR (por segundo)"},

  {"instance_throughput_redowrites_ps","Escrituras de Redo (por segundo)"},

  {"instance_throughput_redowrites_pt","Escrituras de Redo (por transacción)"},

  {"instance_throughput_tabscanslong_ps","Exploraciones de Tablas Largas (por segundo)"},

  {"instance_throughput_tabscanslong_pt","Exploraciones de Tablas Largas (por transacción)"},

  {"instance_throughput_parses_ps","Total de Análisis (por segundo)"},

  {"instance_throughput_parses_pt","Total de Análisis (por transacción)"},

  {"instance_throughput_hardparses_ps","Análisis de Objetos No en Conjunto Compartido (por segundo)"},

  {"instance_throughput_hardparses_pt","Análisis de Objetos No en Conjunto Compartido (por transacción)"},

  {"instance_throughput_executions_ps","Ejecuciones (por segundo)"},

  {"instance_throughput_executions_ps_short","Ejecuciones SQL/segundo"},

  {"instance_throughput_sortsdisk_ps","Ordenaciones de Disco (por segundo)"},

  {"instance_throughput_sortsdisk_pt","Ordenaciones de Disco (por transacción)"},

  {"instance_throughput_rows_psort","Filas Procesadas (por ordenación)"},

  {"instance_throughput_executeswoparse_pct","Ejecuciones Realizadas sin Análisis (%)"},

  {"instance_throughput_softparse_pct","Análisis de Objetos en Conjunto Compartido (%)"},

  {"instance_throughput_usercall_pct","Llamadas de Usuario (%)"},

  {"instance_throughput_tabscanstotal_ps","Total de Exploraciones de Tabla (por segundo)"},

  {"instance_throughput_tabscanstotal_pt","Total de Exploraciones de Tabla (por transacción)"},

  {"instance_throughput_networkbytes_ps","Bytes de Red (por segundo)"},

  {"instance_efficiency","Eficacia"},

  {"instance_efficiency_bufcachehit_pct","Aciertos de Caché de Buffers (%)"},

  {"instance_efficiency_libcache_hit_pct","Aciertos de Caché de Biblioteca (%)"},

  {"instance_efficiency_dictionaryhit_pct","Aciertos de Diccionario de Datos (%)"},

  {"instance_efficiency_inmem_sort_pct","Ordenaciones de Memoria (%)"},

  {"instance_efficiency_redologalloc_hit_pct","Aciertos de Asignación de Redo Log (%)"},

  {"sga_pool_wastage","Desperdicio de Pool de SGA"},

  {"sga_pool_wastage_shared_free_pct","Pool Compartido Libre (%)"},

  {"sga_pool_wastage_large_free_pct","Pool Grande Libre (%)"},

  {"sga_pool_wastage_java_free_pct","Pool Java Libre (%)"},

  {"wait_bottlenecks","Cuellos de Botella de Espera"},

  {"wait_bottlenecks_local_write_wait_pct","Espera de escritura local (%)"},

  {"wait_bottlenecks_net_reset_to_client_pct","ruptura/restablecimiento de SQL*Net al cliente (%)"},

  {"wait_bottlenecks_net_reset_to_dblink_pct","ruptura/restablecimiento de SQL*Net al enlace de base de datos (%)"},

  {"wait_bottlenecks_enqueue_dml_pct","Poner en cola: DML - contención (%)"},

  {"wait_bottlenecks_enqueue_row_lock_pct","Poner en cola: TM, TX, Transacción - contención de bloqueo de fila (%)"},

  {"wait_bottlenecks_enqueue_row_lock_pct_sht","Poner en cola: TM, TX, Transacción (%)"},

  {"wait_bottlenecks_enqueue_userdef_pct","Poner en cola: UL: Definido por el usuario - contención (%)"},

  {"wait_bottlenecks_enqueue_userdef_pct_sht","Poner en cola: UL (%)"},

  {"wait_bottlenecks_log_file_sync_pct","Sincronización de archivo log (%)"},

  {"wait_bottlenecks_buffer_busy_waits_pct","Esperas por ocupación del buffer (%)"},

  {"wait_bottlenecks_latch_cache_buffer_chains_pct","Bloqueo interno: Cadenas de buffer de caché (%)"},

  {"wait_bottlenecks_latch_library_cache_pct","Bloqueo interno: Caché de biblioteca (%)"},

  {"wait_bottlenecks_library_cache_load_lock_pct","Bloqueo de carga de caché de biblioteca (%)"},

  {"wait_bottlenecks_library_cache_lock_pct","Bloqueo de caché de biblioteca (%)"},

  {"wait_bottlenecks_library_cache_pin_pct","Pin de caché de biblioteca (%)"},

  {"wait_bottlenecks_pipe_put_pct","Colocación de canal (%)"},

  {"wait_bottlenecks_row_cache_lock_pct","Bloqueo de caché de fila (%)"},

  {"wait_bottlenecks_enqueue_hw_pct","Poner en cola: HW, Límite Superior de Segmento - contención (%)"},

  {"wait_bottlenecks_enqueue_hw_pct_sht","Poner en cola: HW, Límite Superior de Segmento (%)"},

  {"wait_bottlenecks_enqueue_st_pct","Poner en cola: ST, Transacción de Espacio - contención (%)"},

  {"wait_bottlenecks_enqueue_st_pct_sht","poner en cola: ST, Transacción de Espacio (%)"},

  {"wait_bottlenecks_enqueue_alloc_itl_pct","Poner en cola: Modo TX 4, Transacción - asignar entrada de ITL (%)"},

  {"wait_bottlenecks_enqueue_alloc_itl_pct_sht","Poner en cola: Modo TX 4, Transacción (%)"},

  {"wait_bottlenecks_free_buffer_waits_pct","Esperas de buffers libres (%)"},

  {"wait_bottlenecks_latch_redo_copy_pct","Bloqueo interno: Copia de redo (%)"},

  {"wait_bottlenecks_latch_shared_pool_pct","Bloqueo interno: Pool compartido (%)"},

  {"wait_bottlenecks_log_buffer_space_pct","Espacio de buffer de log (%)"},

  {"wait_bottlenecks_log_file_switch_arch_pct","Cambio de archivo log (archivado necesario) (%)"},

  {"wait_bottlenecks_log_file_switch_ckpt_pct","Cambio de archivo log (punto de control terminado) (%)"},

  {"wait_bottlenecks_log_file_switch_ckpt_pct_sht","Cambio de archivo log (punto de control terminado) (%)"},

  {"wait_bottlenecks_log_file_switch_complete_pct","Terminación de cambio de archivo log (%)"},

  {"wait_bottlenecks_log_switch_arch_pct","Cambio/archivado de log (%)"},

  {"wait_bottlenecks_write_complete_waits_pct","Esperas completas de escritura (%)"},

  {"wait_bottlenecks_net_msg_to_client_pct","mensaje de SQL*Net al cliente (%)"},

  {"wait_bottlenecks_net_msg_to_dblink_pct","mensaje de SQL*Net al enlace de base de datos (%)"},

  {"wait_bottlenecks_net_more_from_client_pct","más datos de SQL*Net del cliente (%)"},

  {"wait_bottlenecks_net_more_from_dblink_pct","más datos de SQL*Net del enlace de base de datos (%)"},

  {"wait_bottlenecks_net_more_to_client_pct","más datos de SQL*Net al cliente (%)"},

  {"wait_bottlenecks_net_more_to_dblink_pct","más datos de SQL*Net al enlace de base de datos (%)"},

  {"wait_bottlenecks_db_file_scattered_read_pct","Lectura dispersa de archivo de base de datos (%)"},

  {"wait_bottlenecks_db_file_sequential_read_pct","Lectura secuencial de archivo de base de datos (%)"},

  {"wait_bottlenecks_db_file_single_write_pct","Escritura única de archivo de base de datos (%)"},

  {"wait_bottlenecks_direct_path_read_pct","Lectura de ruta de acceso directa (%)"},

  {"wait_bottlenecks_direct_path_read_lob_pct","Lectura de ruta de acceso directa (lob) (%)"},

  {"wait_bottlenecks_direct_path_write_pct","Escritura de ruta de acceso directa (%)"},

  {"wait_bottlenecks_direct_path_write_lob_pct","Escritura de ruta de acceso directa (lob) (%)"},

  {"wait_bottlenecks_latch_free_pct","Liberación de bloqueo interno: Otros (%)"},

  {"wait_bottlenecks_enqueue_pct","Poner en cola: Otros (%)"},

  {"wait_bottlenecks_user_wait_time_pct","Tiempo de Espera (%)"},

  {"wait_bottlenecks_user_wait_time_pct_short","Porcentaje de Tiempo de Espera"},

  {"wait_bottlenecks_user_cpu_time_delta","Tiempo de CPU Delta (seg)"},

  {"wait_bottlenecks_user_cpu_time_delta_short","CPU (seg)"},

  {"wait_bottlenecks_userio_wait_cnt","Sesiones Activas en Espera: E/S"},

  {"wait_bottlenecks_userio_wait_cnt_short","Sesiones: E/S"},

  {"wait_bottlenecks_user_cpu_time_cnt","Sesiones Activas Usando CPU"},

  {"wait_bottlenecks_user_cpu_time_cnt_short","Sesiones: CPU"},

  {"wait_bottlenecks_other_wait_cnt","Sesiones Activas en Espera: Otros"},

  {"wait_bottlenecks_other_wait_cnt_short","Sesiones: Otros"},

  {"wait_bottlenecks_avg_user_cpu_time_pct","Media de CPU de Instancia (%)"},

  {"wait_bottlenecks_avg_user_cpu_time_pct_short","CPU de Instancia (%)"},

  {"dump","Área de Volcado"},

  {"dump_dumpType","Tipo de Área de Volcado"},

  {"dump_dumpDir","Directorio de Área de Volcado"},

  {"dump_dumpTotal","Total de Área de Volcado (KB)"},

  {"dump_dumpUsed","Área de Volcado Usada (KB)"},

  {"dump_dumpUsedPercent","Área de Volcado Usada (%)"},

  {"dump_dumpAvail","Área de Volcado Libre (KB)"},

  {"arch","Área de Archivado"},

  {"arch_archDir","Destino de Área de Archivado"},

  {"arch_archTotal","Total de Área de Archivado (KB)"},

  {"arch_archUsed","Área de Archivado Usada (KB)"},

  {"arch_archUsedPercent","Área de Archivado Usada (%)"},

  {"arch_archUsedPercent_short","Porcentaje de Área de Archivado"},

  {"arch_archAvail","Área de Archivado Libre (KB)"},

  {"resp","Respuesta"},

  {"resp_userLogon","Tiempo de Conexión de Usuario (mseg)"},

  {"resp_userLogon_short","Tiempo de Conexión (ms)"},

  {"resp_status","Condición"},

  {"resp_state","Estado"},

  {"resource_usage","Límites de Base de Datos"},

  {"lock_usage_name","Uso de Límite de Bloqueo (%)"},

  {"process_usage","Uso de Límite de Proceso (%)"},

  {"session_usage","Uso de Límite de Sesión (%)"},

  {"user_limit","Uso de Límite de Usuario (%)"},

  {"alertLog","Log de Alertas"},

  {"alertLog_timeLine","Hora/Número de Línea"},

  {"alertLog_genericErrStack","Error del Log de Alertas Genéricas"},

  {"alertLog_archiveHungErrStack","Error del Log de Alertas de Bloqueo del Proceso de Archivado"},

  {"alertLog_blockCorruptErrStack","Error del Log de Alertas de Corrupción de Bloques de Datos"},

  {"alertLog_sessTerminateErrStack","Error del Log de Alertas de Sesión Terminada"},

  {"alertLog_mediaFailureErrStack","Error del Log de Alertas de Fallo de Medio Físico"},

  {"alertLog_traceFileName","Archivo de Rastreo de Error del Log de Alertas"},

  {"alertLog_fileName","Nombre del Log de Alertas"},

  {"alertLogStatus","Estado de Error del Log de Alertas"},

  {"alertLogStatus_genericErrors","Estado de Error del Log de Alertas Genéricas"},

  {"alertLogStatus_archiveHungErrors","Estado de Error del Log de Alertas de Bloqueo del Proceso de Archivado"},

  {"alertLogStatus_blockCorruptErrors","Estado de Error del Log de Alertas de Corrupción de Bloques de Datos"},

  {"alertLogStatus_blockCorruptErrors_sht","Estado de Error de Corrupción de Bloque de Datos"},

  {"alertLogStatus_sessTerminateErrors","Estado de Error del Log de Alertas de Sesión Terminada"},

  {"alertLogStatus_sessTerminateErrors_sht","Estado de Error de Sesión Terminada"},

  {"alertLogStatus_mediaFailureErrors","Estado de Error del Log de Alertas de Fallo de Medio Físico"},

  {"alertLogStatus_mediaFailureErrors_sht","Estado de Error de Fallo de Medio Físico"},

  {"alertLogContent","Contenido del Log de Alertas"},

  {"alertLog_content","Contenido"},

  {"userBlock","Bloque de Usuario"},

  {"userBlock_blocking_sid","Identificador de Sesión Bloqueante"},

  {"userBlock_count","Recuento de Sesiones Bloqueantes"},

  {"user_audit","Auditoría de Usuario"},

  {"userAudit_username","Usuario de Auditoría"},

  {"userAudit_machine","Host de Usuario de Auditoría"},

  {"userAudit_session_count","Recuento de Sesiones de Usuario de Auditoría"},

  {"userAudit_username_machine","Username_Machine"},

  {"mgmt_sql_metric_helper","mgmt_sql_metric_helper"},

  {"mgmt_sql_metric_helper_data_available","Datos Disponibles"},

  {"mgmt_sql_summary","mgmt_sql_summary"},

  {"mgmt_sql_summary_snap_id","Identificador de Ajuste"},

  {"mgmt_sql_summary_collection_timestamp","Registro de Hora de Recopilación"},

  {"mgmt_sql_summary_sql","Sentencia SQL"},

  {"mgmt_sql_summary_piece","Parte"},

  {"mgmt_sql_summary_sharableMem","Memoria Compartible"},

  {"mgmt_sql_summary_sorts","Ordenaciones"},

  {"mgmt_sql_summary_mod","Módulo"},

  {"mgmt_sql_summary_loadedVers","Versiones Cargadas"},

  {"mgmt_sql_summary_executions","Ejecuciones"},

  {"mgmt_sql_summary_loads","Cargas"},

  {"mgmt_sql_summary_invalidations","Invalidaciones"},

  {"mgmt_sql_summary_parseCalls","Llamadas de Análisis"},

  {"mgmt_sql_summary_diskReads","Lecturas de Disco"},

  {"mgmt_sql_summary_bufferGets","Obtenciones en Buffer"},

  {"mgmt_sql_summary_rowsProc","Filas Procesadas"},

  {"mgmt_sql_summary_cmdType","Tipo de Comando"},

  {"mgmt_sql_summary_address","Dirección"},

  {"mgmt_sql_summary_hashValue","Valor Hash"},

  {"mgmt_sql_summary_versionCount","Número de Versiones de SQL"},

  {"mgmt_sql_summary_cpuTime","Tiempo de CPU"},

  {"mgmt_sql_summary_elapsedTime","Tiempo Transcurrido"},

  {"mgmt_sql_summary_outlineSid","SID de Outline"},

  {"mgmt_sql_summary_outlineCat","Categoría de Outline"},

  {"mgmt_sql_summary_planId","Valor Hash de Plan"},

  {"mgmt_sql_summary_optimizerMode","Modo de Optimizador"},

  {"mgmt_sql_summary_optimizerCost","Costo del Optimizador"},

  {"mgmt_sql_plan","mgmt_sql_plan"},

  {"mgmt_sql_plan_snap_id","Identificador de Ajuste"},

  {"mgmt_sql_plan_collection_timestamp","Registro de Hora de Recopilación"},

  {"mgmt_sql_plan_planId","Valor Hash de Plan"},

  {"mgmt_sql_plan_xpOperation","Explicación del Plan: Operación"},

  {"mgmt_sql_plan_xpOptions","Explicación del Plan: Opciones"},

  {"mgmt_sql_plan_xpObjectNode","Explicación del Plan: Nodo del Objeto"},

  {"mgmt_sql_plan_xpObjectOwner","Explicación del Plan: Propietario del Objeto"},

  {"mgmt_sql_plan_xpObjectName","Explicación del Plan: Nombre del Objeto"},

  {"mgmt_sql_plan_xpOptimizer","Explicación del Plan: Modo de Optimizador"},

  {"mgmt_sql_plan_xpId","Explicación del Plan: Identificador"},

  {"mgmt_sql_plan_xpParentId","Explicación del Plan: Identificador Principal"},

  {"mgmt_sql_plan_xpPosition","Explicación del Plan: Posición"},

  {"mgmt_sql_plan_xpCost","Explicación del Plan: Costo"},

  {"mgmt_sql_plan_xpCardinality","Explicación del Plan: Cardinalidad"},

  {"mgmt_sql_plan_xpBytes","Explicación del Plan: Bytes"},

  {"mgmt_sql_plan_xpOtherTag","Explicación del Plan: Otra Etiqueta"},

  {"mgmt_sql_plan_xpPartitionStart","Explicación del Plan: Inicio de Partición"},

  {"mgmt_sql_plan_xpPartitionStop","Explicación del Plan: Parada de Partición"},

  {"mgmt_sql_plan_xpPartitionId","Explicación del Plan: Identificador de Partición"},

  {"mgmt_sql_plan_xpOther","Explicación del Plan: Otros"},

  {"mgmt_sql_plan_xpDistribution","Explicación del Plan: Distribución"},

  {"mgmt_sql_plan_xpCPUCost","Explicación del Plan: Costo de CPU"},

  {"mgmt_sql_plan_xpIOCost","Explicación del Plan: Costo de E/S"},

  {"mgmt_sql_plan_xpTempSpace","Explicación del Plan: Espacio Temporal"},

  {"mgmt_sql_plan_xpObject_num","Explicación del Plan: Número de Objeto"},

  {"mgmt_sql_plan_xpDepth","Explicación del Plan: Profundidad"},

  {"mgmt_sql_plan_address","Dirección"},

  {"mgmt_sql_plan_hashValue","Valor Hash"},

  {"suspended_session","Sesión Suspendida"},

  {"suspended_session_count","Recuento de Sesiones Suspendidas"},

  {"wait_sess","Recuento de Sesiones en Espera"},

  {"wait_sess_event","Evento de Espera"},

  {"wait_sess_count","Recuento de Sesiones en Espera de Evento"},

  {"sessions_in_wait","Sesiones del Sistema en Espera"},

  {"sessions_in_wait_total_count","Recuento de Sesiones en Espera"},

  {"sessions_in_wait_total_count_short","Sesiones en Espera"},

  {"global_cache","Estadísticas de Caché Global"},

  {"global_cache_blocks_lost","Bloques de Caché Global Perdidos"},

  {"global_cache_blocks_corrupt","Bloques de Caché Global Corruptos"},

  {"global_cache_converts_cs","Tiempo Medio de Conversión de Caché Global (centisegundos)"},

  {"global_cache_converts_cs_sht","Tiempo Medio de Conversión de GC (cs)"},

  {"global_cache_cr_request_cs","Tiempo Medio de Solicitud de Bloque CR de Caché Global (centisegundos)"},

  {"global_cache_cr_request_cs_sht","Tiempo Medio de Obtenciones de Bloques CR de GC (cs)"},

  {"global_cache_current_request_cs","Tiempo Medio de Solicitud de Bloque Actual de Caché Global (centisegundos)"},

  {"global_cache_current_request_cs_sht","Tiempo Medio de Obtenciones de Bloques Actuales de GC (cs)"},

  {"global_cache_gets_cs","Tiempo Medio de Obtención de Caché Global (centisegundos)"},

  {"global_cache_gets_cs_sht","Tiempo Medio de Obtenciones de GC (cs)"},

  {"instance_throughput_physreadsdir_ps","Lecturas Físicas Directas (por segundo)"},

  {"instance_throughput_physreadsdir_pt","Lecturas Físicas Directas (por transacción)"},

  {"instance_throughput_physwritesdir_ps","Escrituras Físicas Directas (por segundo)"},

  {"instance_throughput_physwritesdir_pt","Escrituras Físicas Directas (por transacción)"},

  {"instance_throughput_physreadslob_ps","LOB de Lecturas Físicas Directas (por segundo)"},

  {"instance_throughput_physreadslob_pt","LOB de Lecturas Físicas Directas (por transacción)"},

  {"instance_throughput_physreadslob_pt_sht","LOB de Lecturas Físicas Directas (por transacción)"},

  {"instance_throughput_physwriteslob_ps","LOB de Escrituras Físicas Directas (por segundo)"},

  {"instance_throughput_physwriteslob_pt","LOB de Escrituras Físicas Directas (por transacción)"},

  {"instance_throughput_physwriteslob_pt_sht","LOB de Escrituras Físicas Directas (por transacción)"},

  {"instance_throughput_opncurs_ps","Cursores Abiertos (por segundo)"},

  {"instance_throughput_opncurs_pt","Cursores Abiertos (por transacción)"},

  {"instance_throughput_bgcheckpoints_ps","Puntos de Control de BG (por segundo)"},

  {"instance_throughput_indxscansfull_pt","Exploraciones de Índice Completo (por transacción)"},

  {"instance_throughput_indxscansfull_ps","Exploraciones de Índice Completo (por segundo)"},

  {"instance_throughput_indxscanstotal_ps","Total de Exploraciones de Índice (por segundo)"},

  {"instance_throughput_indxscanstotal_pt","Total de Exploraciones de Índice (por transacción)"},

  {"instance_throughput_failedparses_ps","Recuento de Fallos de Análisis (por segundo)"},

  {"instance_throughput_failedparses_pt","Recuento de Fallos de Análisis (por transacción)"},

  {"instance_throughput_enqtimeouts_ps","Timeout en Cola (por segundo)"},

  {"instance_throughput_enqtimeouts_pt","Timeout en Cola (por transacción)"},

  {"instance_throughput_enqwaits_ps","Esperas en Cola (por segundo)"},

  {"instance_throughput_enqwaits_pt","Esperas en Cola (por transacción)"},

  {"instance_throughput_enqdeadlocks_ps","Interbloqueos en Cola (por segundo)"},

  {"instance_throughput_enqdeadlocks_pt","Interbloqueos en Cola (por transacción)"},

  {"instance_throughput_enqreqs_ps","Solicitudes en Cola (por segundo)"},

  {"instance_throughput_enqreqs_pt","Solicitudes en Cola (por transacción)"},

  {"instance_throughput_dbblkgets_ps","Obtenciones de Bloque de Base de Datos (por segundo)"},

  {"instance_throughput_dbblkgets_pt","Obtenciones de Bloque de Base de Datos (por transacción)"},

  {"instance_throughput_consistentreadgets_ps","Obtenciones de Lectura Consistente (por segundo)"},

  {"instance_throughput_consistentreadgets_pt","Obtenciones de Lectura Consistente (por transacción)"},

  {"instance_throughput_dbblkchanges_ps","Cambios de Bloque de Base de Datos (por segundo)"},

  {"instance_throughput_dbblkchanges_pt","Cambios de Bloque de Base de Datos (por transacción)"},

  {"instance_throughput_consistentreadchanges_ps","Cambios de Lectura Consistente (por segundo)"},

  {"instance_throughput_consistentreadchanges_pt","Cambios de Lectura Consistente (por transacción)"},

  {"instance_throughput_consistentreadchanges_pt_sht","Cambios de Lectura Consistente (por transacción)"},

  {"instance_throughput_crblks_ps","Bloques de Lectura Consistente Creados (por segundo)"},

  {"instance_throughput_crblks_ps_sht","Bloques de Lectura Consistente Creados (por segundo)"},

  {"instance_throughput_crblks_pt","Bloques de Lectura Consistente Creados (por transacción)"},

  {"instance_throughput_crblks_pt_sht","Bloques de Lectura Consistente Creados (por transacción)"},

  {"instance_throughput_crundorecs_pt","Registros de Deshacer de Lectura Consistente Aplicados (por transacción)"},

  {"instance_throughput_crundorecs_pt_sht","Deshacer de Lectura Consistente Aplicado (por transacción)"},

  {"instance_throughput_userrollbackundorec_ps","Registros de Deshacer de Rollback de Usuario Aplicados (por segundo)"},

  {"instance_throughput_userrollbackundorec_ps_sht","Deshacer de Rollback Aplicado (por segundo)"},

  {"instance_throughput_userrollbackundorec_pt","Registros de Deshacer de Rollback de Usuario Aplicados (por transacción)"},

  {"instance_throughput_userrollbackundorec_pt_sht","Deshacer de Rollback Aplicado (por transacción)"},

  {"instance_throughput_leafnodesplits_ps","Divisiones de Nodo de Hoja (por segundo)"},

  {"instance_throughput_leafnodesplits_pt","Divisiones de Nodo de Hoja (por transacción)"},

  {"instance_throughput_branchnodesplits_ps","Divisiones de Nodo de Bifurcación (por segundo)"},

  {"instance_throughput_branchnodesplits_pt","Divisiones de Nodo de Bifurcación (por transacción)"},

  {"instance_throughput_crundorecs_ps","Registros de Deshacer de Lectura Consistente Aplicados (por segundo)"},

  {"instance_throughput_crundorecs_ps_sht","Deshacer de Lectura Consistente Aplicado (por segundo)"},

  {"instance_throughput_dbtime_ps","Tiempo de Base de Datos (centisegundos por segundo)"},

  {"instance_throughput_dbtime_ps_sht","Tiempo de Base de Datos (por segundo)"},

  {"wait_bottlenecks_host_cpu_usage_pct","Uso de CPU de Host (%)"},

  {"file","Archivos de Bases de Datos"},

  {"file_name","Nombre de Archivo"},

  {"file_read_cs","Tiempo Medio de Lectura de Archivo (centisegundos)"},

  {"file_write_cs","Tiempo Medio de Escritura de Archivo (centisegundos)"},

  {"service","Servicios de Base de Datos"},

  {"service_name","Nombre del Servicio"},

  {"service_elapsed_cs","Tiempo de Respuesta del Servicio (por llamada de usuario) (microsegundos)"},

  {"service_cpu_cs","Tiempo de CPU del Servicio (por llamada de usuario) (microsegundos)"},

  {"system_response_time_per_call","Tiempo de Respuesta del Sistema por Llamada"},

  {"system_response_time_per_call_time_cs","Tiempo de Respuesta del Sistema (centisegundos)"},

  {"logons","Recuento de Conexiones Actuales"},

  {"opencursors","Recuento de Cursores Abiertos Actuales"},

  {"instance_efficiency_cursor_hit_pct","Aciertos de Caché de Cursores (%)"},

  {"instance_efficiency_cpu_usage_ps","Uso de CPU (por segundo)"},

  {"instance_efficiency_cpuusage_pt","Uso de CPU (por transacción)"},

  {"instance_efficiency_pxdwngrd25_ps","Ejecución Paralela Reducida en un 25% o más (por segundo)"},

  {"instance_efficiency_pxdwngrd25_ps_sht","Reducción de PX >=25% (por segundo)"},

  {"instance_efficiency_pxdwngrd50_ps","Ejecución Paralela Reducida en un 50% o más (por segundo)"},

  {"instance_efficiency_pxdwngrd50_ps_sht","Reducción de PX >=50% (por segundo)"},

  {"instance_efficiency_pxdwngrd75_ps","Ejecución Paralela Reducida en un 75% o más (por segundo)"},

  {"instance_efficiency_pxdwngrd75_ps_sht","Reducción de PX >=75% (por segundo)"},

  {"instance_efficiency_pxdwngrd_ps","Ejecución Paralela Reducida (por segundo)"},

  {"instance_efficiency_pxdwngrd_ps_sht","Reducción de PX (por segundo)"},

  {"instance_efficiency_pxdwngrdserial_ps","Ejecución Paralela Reducida a Serie (por segundo)"},

  {"instance_efficiency_pxdwngrdserial_ps_sht","Reducción Serie de PX (por segundo)"},

  {"instance_efficiency_pxdwngrdserial_pt","Ejecución Paralela Reducida a Serie (por transacción)"},

  {"instance_efficiency_pxdwngrdserial_pt_sht","Reducción Serie de PX (por transacción)"},

  {"instance_efficiency_cpu_time_pct","Tiempo de CPU de Base de Datos (%)"},

  {"instance_efficiency_response_time_pt","Tiempo de Respuesta (por transacción)"},

  {"instance_efficiency_libcache_miss_pct","Faltas de Caché de Biblioteca (%)"},

  {"instance_efficiency_pgacachehit_pct","Aciertos de Caché de PGA (%)"},

  {"instance_efficiency_dictionarymiss_pct","Ratio de Faltas de Caché de Fila (%)"},

  {"wait_sess_cls","Esperas por Clase de Espera"},

  {"wait_sess_cls_class","Clase de Espera"},

  {"wait_sess_cls_avg_users","Recuento de Media de Usuarios en Espera"},

  {"wait_sess_cls_dbtime_pct","Tiempo de Base de Datos Empleado Esperando (%)"},

  {"database_udm","Métricas Definidas por el Usuario"},

  {"database_udm_id","Archivo de Comandos"},

  {"database_udm_value","Métrica Numérica Definida por el Usuario"},

  {"database_udm_strvalue","Métrica de Cadena Definida por el Usuario"},

  {"database_udm_str","Métricas SQL Definidas por el Usuario"},

  {"database_udm_str_id","Identificador de Métrica"},

  {"database_udm_str_key","Clave"},

  {"database_udm_str_strvalue","Métrica de Cadena Definida por el Usuario"},

  {"database_udm_str_numvalue","Métrica Numérica Definida por el Usuario"},

  {"database_udm_num","Métricas SQL Definidas por el Usuario"},

  {"database_udm_num_id","Identificador de Métrica"},

  {"database_udm_num_key","Clave"},

  {"database_udm_num_numvalue","Métrica Numérica Definida por el Usuario"},

  {"database_udm_num_strvalue","Métrica de Cadena Definida por el Usuario"},

  {"remote_role_authentication","Autenticación y Roles de Sistema Operativo Remoto"},

  {"remote_password_file","Archivo de Contraseñas Remoto"},

  {"sga_stats","Estadísticas de Direct SGA Attach"},

  {"sga_stats_data","Datos de SGA"},

  {"health_check_title","Comprobación de Estado"},

  {"health_check_status","Estado"},

  {"health_check_unmounted","No Montada"},

  {"health_check_mounted","Montada"},

  {"health_check_unavailable","No Disponible"},

  {"health_check_maint","Mantenimiento"},

  {"health_check_state_desc","Descripción de Estado"},

  {"health_check_state","Estado"},

  {"ha_rac_intrconn","mgmt_ha_rac_intrconn"},

  {"ha_cls_intrconn_ic_name","Nombre de la Interconexión"},

  {"ha_cls_intrconn_ic_ip","Dirección IP"},

  {"ha_cls_intrconn_ic_public","Pública"},

  {"ha_cls_intrconn_ic_source","Origen"},

  {"ha_rac_intrconn_traffic","Tráfico de Interconexión"},

  {"ha_rac_intrconn_traffic_instance","Nombre de la Instancia"},

  {"ha_rac_intrconn_traffic_interconnect_rate","Ratio de Transferencia (MB/seg)"},

  {"ha_rac_intrconn_type","Interconexión"},

  {"ha_rac_intrconn_type_if_name","Nombre de la Interfaz"},

  {"ha_rac_intrconn_type_if_type","Tipo de Interfaz"},

  {"latest_hdm_run","Última Ejecución de HDM"},

  {"latest_hdm_run_task_id","Identificador de Tarea"},

  {"latest_hdm_run_finding_count","Recuento de Búsquedas"},

  {"latest_hdm_run_start_time","Hora de Inicio"},

  {"latest_hdm_run_end_time","Hora de Finalización"},

  {"problemTbsp","Tablespaces Llenos"},

  {"tbspName","Nombre del Tablespace"},

  {"pctUsed","Espacio de Tablespace Usado (%)"},

  {"bytesFree","Espacio Libre en Tablespace (MB)"},

  {"problemTbsp10iDct","Tablespaces Llenos (gestionados por diccionario)"},

  {"pctUsed10iDct","Espacio de Tablespace Usado (%) (gestionado por diccionario)"},

  {"bytesFree10iDct","Espacio Libre en Tablespace (MB) (gestionado por diccionario)"},

  {"problemSegTbsp","Tablespaces con Segmentos Problemáticos"},

  {"segsChunkSmlCnt","Recuento de Segmentos No Ampliables"},

  {"segsChunkSmlMessage","Segmentos No Ampliables"},

  {"segsMaxExtsCnt","Recuento de Segmentos Aproximándose al Máximo de Extensiones"},

  {"segsMaxExtsMessage","Segmentos Aproximándose al Máximo de Extensiones"},

  {"db_recSegmentSettings_type","Tipo de Objeto"},

  {"db_recSegmentSettings_owner","Propietario del Objeto"},

  {"db_recSegmentSettings_name","Nombre del Objeto"},

  {"db_recSegmentSettings_partition","Partición"},

  {"db_recSegmentSettings_lob_col","Columna LOB"},

  {"db_recSegmentSettings_segment_type","Tipo de Segmento"},

  {"db_recSegmentSettings_tablespace","Tablespace"},

  {"db_recSegmentSettings_problem_code","Problema"},

  {"dg","Data Guard"},

  {"dg_name","Nombre"},

  {"dg_dnr1","Datos No Recibidos (Logs)"},

  {"dg_dna1","Datos No Aplicados (Logs)"},

  {"dg_status","Estado de Data Guard"},

  {"dg_dnr2","Datos No Recibidos (MB)"},

  {"dg_dna2","Datos No Aplicados (MB)"},

  {"deferredTrans_count","Transacciones Diferidas"},

  {"errortrans_error","Recuento de Errores de Transacciones Diferidas"},

  {"deftrans_count_name","Recuento de Transacciones Diferidas"},

  {"db_FeatureUsage","Uso de Funciones"},

  {"db_FeatureUsage_database_name","DBID"},

  {"db_FeatureUsage_feature_name","Nombre de la Función"},

  {"db_FeatureUsage_currently_used","En Uso Actualmente"},

  {"db_FeatureUsage_detected_usages","Usos Detectados"},

  {"db_FeatureUsage_first_usage_date","Fecha de Primer Uso"},

  {"db_FeatureUsage_last_usage_date","Fecha de Último Uso"},

  {"db_FeatureUsage_version","Versión"},

  {"db_FeatureUsage_last_sample_date","Fecha de Último Ejemplo"},

  {"db_FeatureUsage_last_sample_period","Período de Último Ejemplo"},

  {"db_FeatureUsage_total_samples","Total de Ejemplos"},

  {"db_FeatureUsage_aux_count","Recuento"},

  {"db_FeatureUsage_description","Descripción"},

  {"db_invObjects_type","Tipo de Objeto"},

  {"db_invObjects_owner","Propietario del Objeto"},

  {"db_invObjects_name","Nombre del Objeto"},

  {"invalid_objects","Objetos No Válidos por Esquema"},

  {"invalid_objects_owner","Propietario de Objetos No Válidos"},

  {"invalid_objects_count","Recuento de Objetos No Válidos del Propietario"},

  {"all_invalid_objects","Objetos no Válidos"},

  {"all_invalid_objects_total_count","Recuento Total de Objetos No Válidos"},

  {"dbjob_status","Estado de Trabajo de Base de Datos"},

  {"dbjob_status_broken","Recuento de Trabajos Interrumpidos"},

  {"dbjob_status_failed","Recuento de Trabajos Fallidos"},

  {"stgPerf","Conclusiones de Segmentos"},

  {"Suspended_Session","Sesión Suspendida"},

  {"Suspended_Session_Object_Causing","Objeto Causante"},

  {"Suspended_Session_Tablespace","Sesión Suspendida por Limitación de Tablespace"},

  {"Suspended_Session_Rollback_Segment","Sesión Suspendida por Limitación de Segmento de Rollback"},

  {"Suspended_Session_Data_Object","Sesión Suspendida por Limitación de Objeto de Datos"},

  {"Suspended_Session_Quota","Sesión Suspendida por Limitación de Cuota"},

  {"Recovery_Area","Área de Recuperación"},

  {"Recovery_Area_Recovery_Area","Área de Recuperación"},

  {"Recovery_Area_Free_Space","Espacio Libre de Área de Recuperación (%)"},

  {"Snap_Shot_Too_Old","Instantánea Demasiado Antigua"},

  {"Snap_Shot_Too_Old_Object_Causing","Objeto Causante"},

  {"Snap_Shot_Too_Old_Tablespace","Instantánea Demasiado Antigua debido a Límite de Tablespace"},

  {"Snap_Shot_Too_Old_Rollback_Segment","Instantánea Demasiado Antigua debido a Límite de Segmento de Rollback"},

  {"db_dbNInstanceInfo","mgmt_db_dbNInstanceInfo"},

  {"db_dbNInstanceInfo_database_name","Nombre de la Base de Datos"},

  {"db_dbNInstanceInfo_global_name","Nombre Global"},

  {"db_dbNInstanceInfo_banner","Versión de la Base de Datos"},

  {"db_dbNInstanceInfo_host_name","Nombre del Host"},

  {"db_dbNInstanceInfo_instance_name","Nombre de la Instancia"},

  {"db_dbNInstanceInfo_startup_time","Hora de Inicio de la Instancia"},

  {"db_dbNInstanceInfo_logins","Modo Restringido"},

  {"db_dbNInstanceInfo_log_mode","Modo Log"},

  {"db_dbNInstanceInfo_open_mode","Modo Sólo Lectura"},

  {"db_init_params","mgmt_db_init_params"},

  {"db_init_params_name","Nombre"},

  {"db_init_params_value","Valor"},

  {"db_init_params_isdefault","Valor por Defecto"},

  {"db_redoLogs","mgmt_db_redoLogs"},

  {"db_redoLogs_group_num","Grupo"},

  {"db_redoLogs_status","Estado"},

  {"db_redoLogs_members","Miembros"},

  {"db_redoLogs_file_name","Nombre de Archivo"},

  {"db_redoLogs_archived","Archivado"},

  {"db_redoLogs_logsize","Tamaño de Log"},

  {"db_redoLogs_sequence_num","Número de Secuencia"},

  {"db_redoLogs_first_change","Primer Cambio"},

  {"db_redoLogs_os_storage_entity","Entidad de Almacenamiento"},

  {"db_datafiles","mgmt_db_datafiles"},

  {"db_datafiles_name","Nombre de Archivo de Datos"},

  {"db_datafiles_status","Estado"},

  {"db_datafiles_tablespace_name","Tablespace"},

  {"db_datafiles_file_size","Tamaño del Archivo"},

  {"db_datafiles_autoextensible","Extensión Automática"},

  {"db_datafiles_increment_by","Incrementar en"},

  {"db_datafiles_max_file_size","Tamaño Máximo de Archivo"},

  {"db_datafiles_os_storage_entity","Entidad de Almacenamiento"},

  {"db_tablespaces","mgmt_db_tablespaces"},

  {"db_tablespaces_name","Nombre del Tablespace"},

  {"db_tablespaces_status","Estado"},

  {"db_tablespaces_contents","Tipo"},

  {"db_tablespaces_extent_management","Gestión de Extensiones"},

  {"db_tablespaces_allocation_type","Tipo de Asignación"},

  {"db_tablespaces_logging","Registro"},

  {"db_tablespaces_tablespace_size","Tamaño"},

  {"db_tablespaces_tablespace_used_size","Tamaño"},

  {"db_tablespaces_initial_ext_size","Tamaño de Extensión Inicial"},

  {"db_tablespaces_next_extent","Siguiente Extensión"},

  {"db_tablespaces_increment_by","Incrementar en"},

  {"db_tablespaces_max_extents","Extensiones Máximas"},

  {"db_controlfiles","mgmt_db_controlfiles"},

  {"db_controlfiles_file_name","Nombre de Archivo"},

  {"db_controlfiles_status","Estado"},

  {"db_controlfiles_creation_date","Fecha de Creación"},

  {"db_controlfiles_sequence_num","Número de Secuencia"},

  {"db_controlfiles_change_num","Número de Cambio"},

  {"db_controlfiles_mod_date","Fecha de Modificación"},

  {"db_controlfiles_os_storage_entity","Entidad de Almacenamiento"},

  {"db_controlfiles_size","mgmt_db_controlfiles_size"},

  {"db_rollback_segs","mgmt_db_rollback_segs"},

  {"db_rollback_segs_rollname","Nombre"},

  {"db_rollback_segs_status","Estado"},

  {"db_rollback_segs_tablespace_name","Nombre del Tablespace"},

  {"db_rollback_segs_extents","Extensiones"},

  {"db_rollback_segs_rollsize","Tamaño"},

  {"db_rollback_segs_initial_size","Tamaño Inicial"},

  {"db_rollback_segs_next_size","Siguiente Tamaño"},

  {"db_rollback_segs_maximum_size","Tamaño Máximo"},

  {"db_rollback_segs_minimum_extents","Extensiones Mínimas"},

  {"db_rollback_segs_pct_increase","Porcentaje de Incremento"},

  {"db_rollback_segs_optsize","OptSize"},

  {"db_rollback_segs_aveactive","AveActive"},

  {"db_rollback_segs_wraps","Reajustes"},

  {"db_rollback_segs_shrinks","Reducciones"},

  {"db_rollback_segs_aveshrink","AveShrink"},

  {"db_rollback_segs_hwmsize","Hwmsize"},

  {"db_sga","mgmt_db_sga"},

  {"db_sga_sganame","Nombre de SGA"},

  {"db_sga_sgasize","Tamaño"},

  {"db_license","mgmt_db_license"},

  {"db_license_sessions_max","Máximo de Sesiones"},

  {"db_license_sessions_warning","Sesiones de Advertencia"},

  {"db_license_sessions_current","Sesiones Actuales"},

  {"db_license_sessions_highwater","Sesiones de Límite Superior"},

  {"db_license_users_max","Máximo de Usuarios"},

  {"ha_info","mgmt_ha_info"},

  {"db_ha_dbid","Identificador de Base de Datos"},

  {"db_ha_log_mode","Modo Log"},

  {"db_ha_force_logging","Registro Forzoso"},

  {"db_ha_database_role","Rol de Base de Datos"},

  {"db_ha_flashback_on","Realizar Flashback en"},

  {"ha_init_params","mgmt_ha_init_params"},

  {"ha_init_params_name","Nombre"},

  {"ha_init_params_value","Valor"},

  {"ha_files","mgmt_ha_files"},

  {"ha_files_type","Nombre de Tipo de Archivo"},

  {"ha_files_size","Tamaño Total"},

  {"ha_backup","mgmt_ha_backup"},

  {"ha_backup_end_time","Hora de Finalización"},

  {"ha_backup_status","Estado"},

  {"ha_backup_session_key","Clave de Sesión"},

  {"ha_backup_session_recid","Identificador de Recomendación de Sesión"},

  {"ha_backup_session_stamp","Registro de Sesión"},

  {"ha_backup_command_id","Identificador de Comando"},

  {"ha_backup_start_time","Hora de Inicio"},

  {"ha_backup_time_taken_display","Visualización de Tiempo Empleado"},

  {"ha_backup_input_type","Tipo de Entrada"},

  {"ha_backup_output_device_type","Tipo de Dispositivo de Salida"},

  {"ha_backup_input_bytes_display","Visualización de Bytes de Entrada"},

  {"ha_backup_output_bytes_display","Visualización de Bytes de Salida"},

  {"ha_backup_output_bytes_per_sec_display","Visualización de Bytes de Salida"},

  {"ha_mttr","mgmt_ha_mttr"},

  {"ha_mttr_estimated_mttr","MTTR Estimado"},

  {"ha_rman_config","mgmt_ha_rman_config"},

  {"ha_rman_config_name","Nombre"},

  {"ha_rman_config_value","Valor"},

  {"install_demo_accounts","Cuentas de Instalación y Demostración por Defecto"},

  {"default_user_password","Usuarios y Contraseñas por Defecto"},

  {"system_privileges","Privilegios del Sistema para Rol Público"},

  {"execute_privilege","Privilegio de Ejecución de Objeto para Rol Público"},

  {"unlimited_login_attempts","Número de Intentos de Conexión Fallidos"},

  {"sufficient_dbsnmp_privilege","Privilegio DBSNMP"},

  {"segment_advisor_count","Recomendaciones del Asesor de Segmentos"},

  {"database_stg_segAdv_count","Número de Recomendaciones"},

  {"problemTbsp_pctUsed_alertmessage","El tablespace [{0}] está un [{1} %] lleno"},

  {"problemTbsp_pctUsed_alertmessage_clear","LIMPIADO: El tablespace [{0}] está un [{1} %] lleno"},

  {"problemTbsp_bytesFree_alertmessage","El tablespace [{0}] tiene [{1} MB] libres"},

  {"problemTbsp_bytesFree_alertmessage_clear","LIMPIADO: El tablespace [{0}] tiene [{1} MB] libres"},

  {"problemTbsp10iDct_pctUsed_alertmessage","El tablespace [{0}] está un [{1} %] lleno"},

  {"problemTbsp10iDct_pctUsed_alertmessage_clear","LIMPIADO: El tablespace [{0}] está un [{1} %] lleno"},

  {"problemTbsp10iDct_bytesFree_alertmessage","El tablespace [{0}] tiene [{1} MB] libres"},

  {"problemTbsp10iDct_bytesFree_alertmessage_clear","LIMPIADO: El tablespace [{0}] tiene [{1} MB] libres"},

  {"problemSegTbsp_segsChunkSmlCnt_alertmessage","{0} segmentos del tablespace {1} no se pueden ampliar."},

  {"problemSegTbsp_segsChunkSmlCnt_alertmessage_clear","LIMPIADO: {0} segmentos del tablespace {1} no se pueden ampliar."},

  {"problemSegTbsp_segsMaxExtsCnt_alertmessage","{0} segmentos del tablespace {1} se aproximan al máximo de extensiones."},

  {"problemSegTbsp_segsMaxExtsCnt_alertmessage_clear","LIMPIADO: {0} segmentos del tablespace {1} se aproximan al máximo de extensiones."},

  {"dg_dnr1_alertmessage","La base de datos en espera {0} no ha recibido los últimos {1} logs de la base de datos primaria."},

  {"dg_dnr1_alertmessage_clear","LIMPIADO: La base de datos en espera {0} no ha recibido los últimos {1} logs de la base de datos primaria."},

  {"dg_dnr2_alertmessage","La base de datos en espera {0} no ha recibido los últimos {1} MB de la base de datos primaria."},

  {"dg_dnr2_alertmessage_clear","LIMPIADO: La base de datos en espera {0} no ha recibido los últimos {1} MB de la base de datos primaria."},

  {"dg_dna1_alertmessage","La base de datos en espera {0} no ha aplicado los últimos {1} logs recibidos."},

  {"dg_dna1_alertmessage_clear","LIMPIADO: La base de datos en espera {0} no ha aplicado los últimos {1} logs recibidos."},

  {"dg_dna2_alertmessage","La base de datos en espera {0} no ha aplicado los últimos {1} MB de datos recibidos."},

  {"dg_dna2_alertmessage_clear","LIMPIADO: La base de datos en espera {0} no ha aplicado los últimos {1} MB de datos recibidos."},

  {"dg_status_alertmessage","El estado de Data Guard de {0} es {1}."},

  {"dg_status_alertmessage_clear","LIMPIADO: El estado de Data Guard de {0} es {1}."},

  {"suspended_session_count_alertmessage","Se han suspendido {0} sesiones."},

  {"suspended_session_count_alertmessage_clear","LIMPIADO: Se han suspendido {0} sesiones."},

  {"invalid_objects_count_alertmessage","{0} objetos no son válidos en el esquema {1}."},

  {"invalid_objects_count_alertmessage_clear","LIMPIADO: {0} objetos no son válidos en el esquema {1}."},

  {"all_invalid_objects_total_count_alertmessage","{0} objetos no son válidos en la base de datos."},

  {"all_invalid_objects_total_count_alertmessage_clear","LIMPIADO: {0} objetos no son válidos en la base de datos."},

  {"dbjob_status_broken_alertmessage","Se han interrumpido {0} trabajos."},

  {"dbjob_status_broken_alertmessage_clear","LIMPIADO: Se han interrumpido {0} trabajos."},

  {"dbjob_status_failed_alertmessage","Han fallado {0} trabajos."},

  {"dbjob_status_failed_alertmessage_clear","LIMPIADO: Han fallado {0} trabajos."},

  {"Response_Status_alertmessage","Fallo al conectar a la instancia de la base de datos: {0}."},

  {"Response_Status_alertmessage_clear","LIMPIADO: Fallo al conectar a la instancia de la base de datos: {0}."},

  {"Response_userLogon_alertmessage","El tiempo de conexión del usuario es de {0} mseg."},

  {"Response_userLogon_alertmessage_clear","LIMPIADO: El tiempo de conexión del usuario es de {0} mseg."},

  {"Response_state_alertmessage","El estado de la base de datos es {0}."},

  {"Response_state_alertmessage_clear","LIMPIADO: El estado de la base de datos es {0}."},

  {"health_check_Status_alertmessage","Se ha cerrado la instancia debido a: {0}."},

  {"health_check_Status_alertmessage_clear","LIMPIADO: Se ha cerrado la instancia debido a: {0}."},

  {"health_check_Unmounted_alertmessage","Se ha iniciado la instancia y tiene el estado No Montada."},

  {"health_check_Unmounted_alertmessage_clear","LIMPIADO: Se ha iniciado la instancia y tiene el estado No Montada."},

  {"health_check_Mounted_alertmessage","Se ha iniciado la base de datos y tiene el estado Montada."},

  {"health_check_Mounted_alertmessage_clear","LIMPIADO: Se ha iniciado la base de datos y tiene el estado Montada."},

  {"health_check_Unavailable_alertmessage","La base de datos no está disponible debido a las siguientes condiciones: {0}."},

  {"health_check_Unavailable_alertmessage_clear","LIMPIADO: La base de datos no está disponible debido a las siguientes condiciones: {0}."},

  {"health_check_Maintenance_alertmessage","La base de datos tiene los siguientes estados de mantenimiento: {0}."},

  {"health_check_Maintenance_alertmessage_clear","LIMPIADO: La base de datos tiene los siguientes estados de mantenimiento: {0}."},

  {"sql_response_time_alertmessage","El tiempo de respuesta SQL es un {0}% de la línea base."},

  {"sql_response_time_alertmessage_clear","LIMPIADO: El tiempo de respuesta SQL es un {0}% de la línea base."},

  {"inst_thruput_transactions_ps_alertmessage","El ratio de transacción es de {0}/seg."},

  {"inst_thruput_transactions_ps_alertmessage_clear","LIMPIADO: El ratio de transacción es de {0}/seg."},

  {"inst_thruput_physreads_ps_alertmessage","Las lecturas físicas son {0}/seg."},

  {"inst_thruput_physreads_ps_alertmessage_clear","LIMPIADO: Las lecturas físicas son {0}/seg."},

  {"inst_thruput_physreads_pt_alertmessage","Las lecturas físicas son {0}/transacción."},

  {"inst_thruput_physreads_pt_alertmessage_clear","LIMPIADO: Las lecturas físicas son {0}/transacción."},

  {"inst_thruput_physwrites_ps_alertmessage","Las escrituras físicas son {0}/seg."},

  {"inst_thruput_physwrites_ps_alertmessage_clear","LIMPIADO: Las escrituras físicas son {0}/seg."},

  {"inst_thruput_physwrites_pt_alertmessage","Las escrituras físicas son {0}/transacción."},

  {"inst_thruput_physwrites_pt_alertmessage_clear","LIMPIADO: Las escrituras físicas son {0}/transacción."},

  {"inst_thruput_redosize_ps_alertmessage","El redo generado es de {0}/seg."},

  {"inst_thruput_redosize_ps_alertmessage_clear","LIMPIADO: El redo generado es de {0}/seg."},

  {"inst_thruput_redosize_pt_alertmessage","El redo generado es de {0}/transacción."},

  {"inst_thruput_redosize_pt_alertmessage_clear","LIMPIADO: El redo generado es de {0}/transacción."},

  {"inst_thruput_logons_ps_alertmessage","El ratio de conexiones acumulativas es de {0}/seg."},

  {"inst_thruput_logons_ps_alertmessage_clear","LIMPIADO: El ratio de conexiones acumulativas es de {0}/seg."},

  {"inst_thruput_logons_pt_alertmessage","El ratio de conexiones acumulativas es de {0}/transacción."},

  {"inst_thruput_logons_pt_alertmessage_clear","LIMPIADO: El ratio de conexiones acumulativas es de {0}/transacción."},

  {"inst_thruput_commits_ps_alertmessage","El ratio de confirmaciones de usuario es de {0}/seg."},

  {"inst_thruput_commits_ps_alertmessage_clear","LIMPIADO: El ratio de confirmaciones de usuario es de {0}/seg."},

  {"inst_thruput_commits_pt_alertmessage","El ratio de confirmaciones de usuario es de {0}/transacción."},

  {"inst_thruput_commits_pt_alertmessage_clear","LIMPIADO: El ratio de confirmaciones de usuario es de {0}/transacción."},

  {"inst_thruput_rollbacks_ps_alertmessage","El ratio de rollback de usuario es de {0}/seg."},

  {"inst_thruput_rollbacks_ps_alertmessage_clear","LIMPIADO: El ratio de rollback de usuario es de {0}/seg."},

  {"inst_thruput_rollbacks_pt_alertmessage","El ratio de rollback de usuario es de {0}/transacción."},

  {"inst_thruput_rollbacks_pt_alertmessage_clear","LIMPIADO: El ratio de rollback de usuario es de {0}/transacción."},

  {"inst_thruput_usercalls_ps_alertmessage","El ratio de llamadas de usuario es de {0}/seg."},

  {"inst_thruput_usercalls_ps_alertmessage_clear","LIMPIADO: El ratio de llamadas de usuario es de {0}/seg."},

  {"inst_thruput_usercalls_pt_alertmessage","El ratio de llamadas de usuario es de {0}/transacción."},

  {"inst_thruput_usercalls_pt_alertmessage_clear","LIMPIADO: El ratio de llamadas de usuario es de {0}/transacción."},

  {"inst_thruput_recurscalls_ps_alertmessage","El ratio de llamadas recursivas es de {0}/seg."},

  {"inst_thruput_recurscalls_ps_alertmessage_clear","LIMPIADO: El ratio de llamadas recursivas es de {0}/seg."},

  {"inst_thruput_recurscalls_pt_alertmessage","El ratio de llamadas recursivas es de {0}/seg."},

  {"inst_thruput_recurscalls_pt_alertmessage_clear","LIMPIADO: El ratio de llamadas recursivas es de {0}/seg."},

  {"inst_thruput_logreads_ps_alertmessage","Las lecturas lógicas de la sesión son {0}/seg."},

  {"inst_thruput_logreads_ps_alertmessage_clear","LIMPIADO: Las lecturas lógicas de la sesión son {0}/seg."},

  {"inst_thruput_logreads_pt_alertmessage","Las lecturas lógicas de la sesión son {0}/transacción."},

  {"inst_thruput_logreads_pt_alertmessage_clear","LIMPIADO: Las lecturas lógicas de la sesión son {0}/transacción."},

  {"inst_thruput_dbwrcheckpoints_ps_alertmessage","El ratio de punto de control de DBWR es de {0}/seg."},

  {"inst_thruput_dbwrcheckpoints_ps_alertmessage_clear","LIMPIADO: El ratio de punto de control de DBWR es de {0}/seg."},

  {"inst_thruput_redowrites_ps_alertmessage","El ratio de escrituras de redo es de {0}/seg."},

  {"inst_thruput_redowrites_ps_alertmessage_clear","LIMPIADO: El ratio de escrituras de redo es de {0}/seg."},

  {"inst_thruput_redowrites_pt_alertmessage","El ratio de escrituras de redo es de {0}/transacción."},

  {"inst_thruput_redowrites_pt_alertmessage_clear","LIMPIADO: El ratio de escrituras de redo es de {0}/transacción."},

  {"inst_thruput_tabscanslong_ps_alertmessage","El ratio de exploraciones de tablas largas es de {0}/seg."},

  {"inst_thruput_tabscanslong_ps_alertmessage_clear","LIMPIADO: El ratio de exploraciones de tablas largas es de {0}/seg."},

  {"inst_thruput_tabscanslong_pt_alertmessage","El ratio de exploraciones de tablas largas es de {0}/transacción."},

  {"inst_thruput_tabscanslong_pt_alertmessage_clear","LIMPIADO: El ratio de exploraciones de tablas largas es de {0}/transacción."},

  {"inst_thruput_parses_ps_alertmessage","El ratio de total de análisis es de {0}/seg."},

  {"inst_thruput_parses_ps_alertmessage_clear","LIMPIADO: El ratio de total de análisis es de {0}/seg."},

  {"inst_thruput_parses_pt_alertmessage","El ratio de total de análisis es de {0}/transacción."},

  {"inst_thruput_parses_pt_alertmessage_clear","LIMPIADO: El ratio de total de análisis es de {0}/transacción."},

  {"inst_thruput_hardparses_ps_alertmessage","El ratio de análisis de objetos no en conjunto compartido es de {0}/seg."},

  {"inst_thruput_hardparses_ps_alertmessage_clear","LIMPIADO: El ratio de análisis de objetos no en conjunto compartido es de {0}/seg."},

  {"inst_thruput_hardparses_pt_alertmessage","El ratio de análisis de objetos no en conjunto compartido es de {0}/transacción."},

  {"inst_thruput_hardparses_pt_alertmessage_clear","LIMPIADO: El ratio de análisis de objetos no en conjunto compartido es de {0}/transacción."},

  {"inst_thruput_sortsdisk_ps_alertmessage","El ratio de ordenaciones de disco es de {0}/seg."},

  {"inst_thruput_sortsdisk_ps_alertmessage_clear","LIMPIADO: El ratio de ordenaciones de disco es de {0}/seg."},

  {"inst_thruput_sortsdisk_pt_alertmessage","El ratio de ordenaciones de disco es de {0}/transacción."},

  {"inst_thruput_sortsdisk_pt_alertmessage_clear","LIMPIADO: El ratio de ordenaciones de disco es de {0}/transacción."},

  {"inst_thruput_rows_psort_alertmessage","El tamaño medio de ordenación es de {0} filas."},

  {"inst_thruput_rows_psort_alertmessage_clear","LIMPIADO: El tamaño medio de ordenación es de {0} filas."},

  {"inst_thruput_executeswoparse_pct_alertmessage","Sólo el {0}% de las ejecuciones se realiza sin análisis."},

  {"inst_thruput_executeswoparse_pct_alertmessage_clear","LIMPIADO: Sólo el {0}% de las ejecuciones se realiza sin análisis."},

  {"inst_thruput_softparse_pct_alertmessage","Sólo el {0}% de los análisis son análisis de objetos en conjunto compartido."},

  {"inst_thruput_softparse_pct_alertmessage_clear","LIMPIADO: Sólo el {0}% de los análisis son análisis de objetos en conjunto compartido."},

  {"inst_thruput_usercall_pct_alertmessage","El {0}% de las llamadas son llamadas de usuario."},

  {"inst_thruput_usercall_pct_alertmessage_clear","LIMPIADO: El {0}% de las llamadas son llamadas de usuario."},

  {"inst_thruput_tabscanall_ps_alertmessage","El ratio de total de exploraciones de tabla es de {0}/seg."},

  {"inst_thruput_tabscanall_ps_alertmessage_clear","LIMPIADO: El ratio de total de exploraciones de tabla es de {0}/seg."},

  {"inst_thruput_tabscanall_pt_alertmessage","El ratio de total de exploraciones de tabla es de {0}/transacción."},

  {"inst_thruput_tabscanall_pt_alertmessage_clear","LIMPIADO: El ratio de total de exploraciones de tabla es de {0}/transacción."},

  {"inst_thruput_networkbytes_ps_alertmessage","Los bytes transmitidos a través de SQL*Net es de {0}/seg."},

  {"inst_thruput_networkbytes_ps_alertmessage_clear","LIMPIADO: Los bytes transmitidos a través de SQL*Net es de {0}/seg."},

  {"instance_efficiency_bufcachehit_pct_alertmessage","El ratio de aciertos de caché de buffers es de {0}%."},

  {"instance_efficiency_bufcachehit_pct_alertmessage_clear","LIMPIADO: El ratio de aciertos de caché de buffers es de {0}%."},

  {"instance_efficiency_libcache_hit_pct_alertmessage","El ratio de aciertos de caché de biblioteca es de {0}%."},

  {"instance_efficiency_libcache_hit_pct_alertmessage_clear","LIMPIADO: El ratio de aciertos de caché de biblioteca es de {0}%."},

  {"instance_efficiency_dictionaryhit_pct_alertmessage","El ratio de aciertos de diccionario de datos es de {0}%."},

  {"instance_efficiency_dictionaryhit_pct_alertmessage_clear","LIMPIADO: El ratio de aciertos de diccionario de datos es de {0}%."},

  {"instance_efficiency_inmem_sort_pct_alertmessage","El {0}% de las ordenaciones se realiza en la memoria."},

  {"instance_efficiency_inmem_sort_pct_alertmessage_clear","LIMPIADO: El {0}% de las ordenaciones se realiza en la memoria."},

  {"instance_eff_redologalloc_hit_pct_alertmessage","El ratio de aciertos de asignación de redo log es de {0}%."},

  {"instance_eff_redologalloc_hit_pct_alertmessage_clear","LIMPIADO: El ratio de aciertos de asignación de redo log es de {0}%."},

  {"wait_pcts_local_write_wait_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento de ''espera de escritura local''."},

  {"wait_pcts_local_write_wait_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''espera de escritura local''."},

  {"wait_pcts_net_reset_to_client_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''ruptura/restablecimiento de SQL*Net al cliente''."},

  {"wait_pcts_net_reset_to_client_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''ruptura/restablecimiento de SQL*Net al cliente''."},

  {"wait_pcts_net_reset_to_dblink_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''ruptura/restablecimiento de SQL*Net al enlace de base de datos''."},

  {"wait_pcts_net_reset_to_dblink_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''ruptura/restablecimiento de SQL*Net al enlace de base de datos''."},

  {"wait_pcts_enqueue_dml_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: DML - contención''."},

  {"wait_pcts_enqueue_dml_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: DML - contención''."},

  {"wait_pcts_enqueue_row_lock_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: TM,TX, Transacción - contención de bloqueo de fila''."},

  {"wait_pcts_enqueue_row_lock_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: TM,TX, Transacción - contención de bloqueo de fila''."},

  {"wait_pcts_enqueue_userdef_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: UL: Definido por el usuario - contención''."},

  {"wait_pcts_enqueue_userdef_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: UL: Definido por el usuario - contención''."},

  {"wait_pcts_log_file_sync_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''sincronización de archivo log''."},

  {"wait_pcts_log_file_sync_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''sincronización de archivo log''."},

  {"wait_pcts_buffer_busy_waits_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''esperas por ocupación del buffer''."},

  {"wait_pcts_buffer_busy_waits_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''esperas por ocupación del buffer''."},

  {"wait_pcts_latch_cache_buffer_chains_pct_alertmsg","El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: cadenas de buffer de caché''."},

  {"wait_pcts_latch_cache_buffer_chains_pct_alertmsg_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: cadenas de buffer de caché''."},

  {"wait_pcts_latch_library_cache_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: caché de biblioteca''."},

  {"wait_pcts_latch_library_cache_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: caché de biblioteca''."},

  {"wait_pcts_library_cache_load_lock_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo de carga de caché de biblioteca''."},

  {"wait_pcts_library_cache_load_lock_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo de carga de caché de biblioteca''."},

  {"wait_pcts_library_cache_lock_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo de caché de biblioteca''."},

  {"wait_pcts_library_cache_lock_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo de caché de biblioteca''."},

  {"wait_pcts_library_cache_pin_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''pin de caché de biblioteca''."},

  {"wait_pcts_library_cache_pin_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''pin de caché de biblioteca''."},

  {"wait_pcts_pipe_put_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''colocación de canal''."},

  {"wait_pcts_pipe_put_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''colocación de canal''."},

  {"wait_pcts_row_cache_lock_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo de caché de fila''."},

  {"wait_pcts_row_cache_lock_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo de caché de fila''."},

  {"wait_pcts_enqueue_hw_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: HW, Límite Superior de Segmento - contención''."},

  {"wait_pcts_enqueue_hw_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: HW, Límite Superior de Segmento - contención''."},

  {"wait_pcts_enqueue_st_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: ST, Transacción de Espacio - contención''."},

  {"wait_pcts_enqueue_st_pct_alertmessage_clear","LMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: ST, Transacción de Espacio - contención''."},

  {"wait_pcts_enqueue_alloc_itl_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: modo TX 4, Transacción - asignar entrada de ITL''."},

  {"wait_pcts_enqueue_alloc_itl_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola: modo TX 4, Transacción - asignar entrada de ITL''."},

  {"wait_pcts_free_buffer_waits_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''esperas de buffers libres''."},

  {"wait_pcts_free_buffer_waits_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''esperas de buffers libres''."},

  {"wait_pcts_latch_redo_copy_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: copia de redo''."},

  {"wait_pcts_latch_redo_copy_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: copia de redo''."},

  {"wait_pcts_latch_shared_pool_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: pool compartido''."},

  {"wait_pcts_latch_shared_pool_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''bloqueo interno: pool compartido''."},

  {"wait_pcts_log_buffer_space_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''espacio de buffer de log''."},

  {"wait_pcts_log_buffer_space_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''espacio de buffer de log''."},

  {"wait_pcts_log_file_switch_arch_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''cambio de archivo log (archivado necesario)''."},

  {"wait_pcts_log_file_switch_arch_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''cambio de archivo log (archivado necesario)''."},

  {"wait_pcts_log_file_switch_ckpt_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''cambio de archivo log (punto de control terminado)''."},

  {"wait_pcts_log_file_switch_ckpt_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''cambio de archivo log (punto de control terminado)''."},

  {"wait_pcts_log_file_switch_complete_pct_alertmsg","El {0}% del tiempo del servicio se emplea esperando el evento ''terminación de cambio de archivo log''."},

  {"wait_pcts_log_file_switch_complete_pct_alertmsg_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''terminación de cambio de archivo log''."},

  {"wait_pcts_log_switch_arch_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''cambio/archivado de log''."},

  {"wait_pcts_log_switch_arch_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''cambio/archivado de log''."},

  {"wait_pcts_write_complete_waits_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''esperas completas de escritura''."},

  {"wait_pcts_write_complete_waits_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''esperas completas de escritura''."},

  {"wait_pcts_net_msg_to_client_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''mensaje de SQL*Net al cliente''."},

  {"wait_pcts_net_msg_to_client_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''mensaje de SQL*Net al cliente''."},

  {"wait_pcts_net_msg_to_dblink_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''mensaje de SQL*Net al enlace de base de datos''."},

  {"wait_pcts_net_msg_to_dblink_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''mensaje de SQL*Net al enlace de base de datos''."},

  {"wait_pcts_net_more_from_client_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net del cliente''."},

  {"wait_pcts_net_more_from_client_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net del cliente''."},

  {"wait_pcts_net_more_from_dblink_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net del enlace de base de datos''."},

  {"wait_pcts_net_more_from_dblink_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net del enlace de base de datos''."},

  {"wait_pcts_net_more_to_client_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net al cliente''."},

  {"wait_pcts_net_more_to_client_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net al cliente''."},

  {"wait_pcts_net_more_to_dblink_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net al enlace de base de datos''."},

  {"wait_pcts_net_more_to_dblink_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''más datos de SQL*Net al enlace de base de datos''."},

  {"wait_pcts_db_file_scattered_read_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''lectura dispersa de archivo de base de datos''."},

  {"wait_pcts_db_file_scattered_read_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''lectura dispersa de archivo de base de datos''."},

  {"wait_pcts_db_file_sequential_read_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''lectura secuencial de archivo de base de datos''."},

  {"wait_pcts_db_file_sequential_read_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''lectura secuencial de archivo de base de datos''."},

  {"wait_pcts_db_file_single_write_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''escritura única de archivo de base de datos''."},

  {"wait_pcts_db_file_single_write_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''escritura única de archivo de base de datos''."},

  {"wait_pcts_direct_path_read_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''lectura de ruta de acceso directa''."},

  {"wait_pcts_direct_path_read_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''lectura de ruta de acceso directa''."},

  {"wait_pcts_direct_path_read_lob_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''lectura de ruta de acceso directa (lob)''."},

  {"wait_pcts_direct_path_read_lob_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''lectura de ruta de acceso directa (lob)''."},

  {"wait_pcts_direct_path_write_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''escritura de ruta de acceso directa''."},

  {"wait_pcts_direct_path_write_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''escritura de ruta de acceso directa''."},

  {"wait_pcts_direct_path_write_lob_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''escritura de ruta de acceso directa (lob)''."},

  {"wait_pcts_direct_path_write_lob_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''escritura de ruta de acceso directa (lob)''."},

  {"wait_pcts_latch_free_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''liberación de bloqueo interno''."},

  {"wait_pcts_latch_free_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''liberación de bloqueo interno''."},

  {"wait_pcts_enqueue_pct_alertmessage","El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola''."},

  {"wait_pcts_enqueue_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio se emplea esperando el evento ''poner en cola''."},

  {"wait_pcts_user_wait_time_pct_alertmessage","El {0}% del tiempo del servicio de base de datos se emplea esperando."},

  {"wait_pcts_user_wait_time_pct_alertmessage_clear","LIMPIADO: El {0}% del tiempo del servicio de base de datos se emplea esperando."},

  {"sga_pool_wastage_shared_free_pct_alertmessage","El {0}% del pool compartido está libre."},

  {"sga_pool_wastage_shared_free_pct_alertmessage_clear","LIMPIADO: El {0}% del pool compartido está libre."},

  {"sga_pool_wastage_large_free_pct_alertmessage","El {0}% del pool grande está libre."},

  {"sga_pool_wastage_large_free_pct_alertmessage_clear","LIMPADO: El {0}% del pool grande está libre."},

  {"sga_pool_wastage_java_free_pct_alertmessage","El {0}% del pool Java está libre."},

  {"sga_pool_wastage_java_free_pct_alertmessage_clear","LIMPIADO: El {0}% del pool Java está libre."},

  {"Database_Resource_Usage_lock_usage_alertmessage","{0} ha alcanzado el {1}% del límite de bloqueo."},

  {"Database_Resource_Usage_lock_usage_alertmessage_clear","LIMPIADO: {0} ha alcanzado el {1}% del límite de bloqueo."},

  {"Database_Resource_Usage_process_usage_alertmessage","{0} ha alcanzado el {1}% del límite de proceso."},

  {"Database_Resource_Usage_process_usage_alertmessage_clear","LIMPIADO: {0} ha alcanzado el {1}% del límite de proceso."},

  {"Database_Resource_Usage_session_usage_alertmessage","{0} ha alcanzado el {1}% del límite de sesión."},

  {"Database_Resource_Usage_session_usage_alertmessage_clear","LIMPIADO: {0} ha alcanzado el {1}% del límite de sesión."},

  {"Database_Resource_Usage_user_limit_alertmessage","{0} ha alcanzado el {1}% del límite de usuario."},

  {"Database_Resource_Usage_user_limit_alertmessage_clear","LIMPIADO: {0} ha alcanzado el {1}% del límite de usuario."},

  {"alertLog_genericErrStack_alertmessage","La pila de errores ORA ({0}) está registrada en {1}."},

  {"alertLog_genericErrStack_alertmessage_clear","LIMPIADO: La pila de errores ORA ({0}) está registrada en {1}."},

  {"alertLog_archiveHungErrStack_alertmessage","El proceso de archivado se ha bloqueado a la hora y en el número de línea: {0}."},

  {"alertLog_archiveHungErrStack_alertmessage_clear","LIMPIADO: El proceso de archivado se ha bloqueado a la hora y en el número de línea: {0}."},

  {"alertLog_blockCorruptErrStack_alertmessage","Se ha corrompido un bloque de datos a la hora y en el número de línea: {0}."},

  {"alertLog_blockCorruptErrStack_alertmessage_clear","LIMPIADO: Se ha corrompido un bloque de datos a la hora y en el número de línea: {0}."},

  {"alertLog_sessTerminateErrStack_alertmessage","Se ha terminado una sesión a la hora y en el número de línea: {0}."},

  {"alertLog_sessTerminateErrStack_alertmessage_clear","LIMPIADO: Se ha terminado una sesión a la hora y en el número de línea: {0}."},

  {"alertLog_mediaFailureErrStack_alertmessage","Se ha detectado un fallo de medio físico a la hora y en el número de línea: {0}."},

  {"alertLog_mediaFailureErrStack_alertmessage_clear","LIMPIADO: Se ha detectado un fallo de medio físico a la hora y en el número de línea: {0}."},

  {"alertLogStatus_genericErrors_alertmessage","Se han encontrado {0} tipos distintos de errores ORA en el log de alertas."},

  {"alertLogStatus_genericErrors_alertmessage_clear","LIMPIADO: Se han encontrado {0} tipos distintos de errores ORA en el log de alertas."},

  {"alertLogStatus_archiveHungErrors_alertmessage","Se han encontrado errores del bloqueo de proceso de archivado en el log de alertas."},

  {"alertLogStatus_archiveHungErrors_alertmessage_clear","LIMPIADO: Se han encontrado errores del bloqueo de proceso de archivado en el log de alertas."},

  {"alertLogStatus_blockCorruptErrors_alertmessage","Se han encontrado errores de corrupción de bloques de datos en el log de alertas."},

  {"alertLogStatus_blockCorruptErrors_alertmessage_clear","LIMPIADO: Se han encontrado errores de corrupción de bloques de datos en el log de alertas."},

  {"alertLogStatus_sessTerminateErrors_alertmessage","Se han encontrado terminaciones de sesión en el log de alertas."},

  {"alertLogStatus_sessTerminateErrors_alertmessage_clear","LIMPIADO: Se han encontrado terminaciones de sesión en el log de alertas."},

  {"alertLogStatus_mediaFailureErrors_alertmessage","Se han encontrado errores de fallo de medio físico en el log de alertas."},

  {"alertLogStatus_mediaFailureErrors_alertmessage_clear","LIMPIADO: Se han encontrado errores de fallo de medio físico en el log de alertas."},

  {"dumpFull_dumpUsedPercent_alertmessage","Se ha utilizado el {0}% del área de volcado {1}."},

  {"dumpFull_dumpUsedPercent_alertmessage_clear","LIMPIADO: Se ha utilizado el {0}% del área de volcado {1}."},

  {"dumpFull_dumpAvail_alertmessage","Hay {0} KB libres en el área de volcado {1}."},

  {"dumpFull_dumpAvail_alertmessage_clear","LIMPIADO: Hay {0} KB libres en el área de volcado {1}."},

  {"archFull_archUsedPercent_alertmessage","Se ha utilizado un {0}% del área de archivado {1}."},

  {"archFull_archUsedPercent_alertmessage_clear","LIMPIADO: Se ha utilizado un {0}% del área de archivado {1}."},

  {"archFull_archAvail_alertmessage","El área de archivado {0} tiene {1} KB libres."},

  {"archFull_archAvail_alertmessage_clear","LIMPIADO: El área de archivado {0} tiene {1} KB libres."},

  {"UserBlock_count_alertmessage","La sesión {0} bloquea {1} sesiones."},

  {"UserBlock_count_alertmessage_clear","LIMPIADO: La sesión {0} bloquea {1} sesiones."},

  {"UserAudit_username_alertmessage","El usuario {0} se ha conectado desde {1}."},

  {"UserAudit_username_alertmessage_clear","LIMPIADO: El usuario {0} se ha conectado desde {1}."},

  {"wait_sess_count_alertmessage","{0} sesiones están esperando el evento {1}."},

  {"wait_sess_count_alertmessage_clear","LIMPIADO: {0} sesiones están esperando el evento {1}."},

  {"sessions_in_wait_total_count_alertmessage","{0} sesiones están esperando."},

  {"sessions_in_wait_total_count_alertmessage_clear","LIMPIADO: {0} sesiones están esperando."},

  {"rac_global_cache_lost_alertmessage","El total de bloques de caché global perdidos es de {0}."},

  {"rac_global_cache_lost_alertmessage_clear","LIMPIADO: El total de bloques de caché global perdidos es de {0}."},

  {"rac_global_cache_corrupt_alertmessage","El total de bloques de caché global corruptos es de {0}."},

  {"rac_global_cache_corrupt_alertmessage_clear","LIMPIADO: El total de bloques de caché global corruptos es de {0}."},

  {"rac_global_cache_converts_cs_alertmessage","El tiempo de conversión de caché global es de {0} cs."},

  {"rac_global_cache_converts_cs_alertmessage_clear","LIMPIADO: El tiempo de conversión de caché global es de {0} cs."},

  {"rac_global_cache_cr_request_cs_alertmessage","El tiempo de solicitud de bloque CR de caché global es de {0} cs."},

  {"rac_global_cache_cr_request_cs_alertmessage_clear","LIMPIADO: El tiempo de solicitud de bloque CR de caché global es de {0} cs."},

  {"rac_global_cache_currentgets_cs_alertmessage","El tiempo de solicitud de bloque actual de caché global es de {0} cs."},

  {"rac_global_cache_currentgets_cs_alertmessage_clear","LIMPIADO: El tiempo de solicitud de bloque actual de caché global es de {0} cs."},

  {"rac_global_cache_gets_cs_alertmessage","El tiempo de obtención de caché global es de {0} cs."},

  {"rac_global_cache_gets_cs_alertmessage_clear","LIMPIADO: El tiempo de obtención de caché global es de {0} cs."},

  {"rac_interface_non_public","La instancia está utilizando la interfaz ''{0}'' de tipo ''{1}''."},

  {"rac_interface_non_public_clear","LIMPIADO: La instancia está utilizando la interfaz ''{0}'' de tipo ''{1}''."},

  {"dg_fot_alertmessage","Hay aproximadamente {0} segundos de redo que no se han aplicado aún a esta base de datos en espera."},

  {"dg_fot_alertmessage_clear","LIMPIADO: Hay aproximadamente {0} segundos de redo que no se han aplicado aún a esta base de datos en espera."},

  {"dg_lag_alertmessage","La base de datos en espera está aproximadamente {0} segundos por detrás de la base de datos primaria."},

  {"dg_lag_alertmessage_clear","LIMPIADO: La base de datos en espera está aproximadamente {0} segundos por detrás de la base de datos primaria."},

  {"dg_pdl_alertmessage","Hay aproximadamente {0} segundos de redo que aún no están disponibles en esta base de datos en espera."},

  {"dg_pdl_alertmessage_clear","LIMPIADO: Hay aproximadamente {0} segundos de redo que aún no están disponibles en esta base de datos en espera."},

  {"dg_rar_alertmessage","El ratio de aplicación de redo es de {0} KB/seg."},

  {"dg_rar_alertmessage_clear","LIMPIADO: El ratio de aplicación de redo es de {0} KB/seg."},

  {"dg_tslra_alertmessage","El registro de hora del último redo aplicado es {0}"},

  {"dg_tslra_alertmessage_clear","LIMPIADO: El registro de hora del último redo aplicado es {0}"},

  {"dg_tslrg_alertmessage","El registro de hora del último redo generado es {0}"},

  {"dg_tslrg_alertmessage_clear","LIMPIADO: El registro de hora del último redo generado es {0}"},

  {"dg_rgr_alertmessage","El ratio de generación de redo es de {0} KB/seg"},

  {"dg_rgr_alertmessage_clear","LIMPIADO: El ratio de generación de redo es de {0} KB/seg"},

  {"dg_fsfo_alertmessage","Se ha producido un failover de inicio rápido en {0}."},

  {"dg_fsfo_alertmessage_clear","LIMPIADO: Se ha producido un failover de inicio rápido en {0}."},

  {"dg_pperf","Rendimiento de Data Guard"},

  {"dg_rg","Redo Generado"},

  {"dg_last_redo_time","Hora de la Generación del Último Redo"},

  {"dg_redo_rate_KB","Ratio de Generación de Redo (KB/segundo)"},

  {"dg_sperf","Rendimiento de Data Guard"},

  {"dg_fot","Tiempo de Aplicación Restante (segundos)"},

  {"dg_lag","Tiempo de Demora (segundos)"},

  {"dg_pdl","Posible Pérdida de Datos (segundos)"},

  {"dg_rda","Redo Aplicados (bloques)"},

  {"dg_last_redo_atime","Hora de Aplicación de Último Redo"},

  {"dg_redo_arate_KB","Ratio de Aplicación de Redo (KB/segundo)"},

  {"dgfsfo_status","Failover de Inicio Rápido de Data Guard"},

  {"dg_fs","Se Ha Producido una Transición de Failover de Inicio Rápido"}
 };
}
