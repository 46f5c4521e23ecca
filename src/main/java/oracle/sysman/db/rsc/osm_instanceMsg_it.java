/*
 * Supplies Italian display text for the storage manager target as a java.util.ListResourceBundle,
 * keyed by the names of target properties, metric columns, alert messages and credential fields.
 * ResourceBundle.getBundle chooses this class by its _it suffix when the base name
 * oracle.sysman.db.rsc.osm_instanceMsg is requested for an Italian locale. Keys missing here fall
 * through to the parent bundles for that base name, when any exist. Readers go through the
 * inherited getString or getObject. Those methods load the table from getContents on first use, so
 * callers need no set-up step of their own.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
* Target Metadata for 'oracle_storage_manager' : database instances
*  
*  
**/
public class osm_instanceMsg_it extends ListResourceBundle
{

  /**
   * ListResourceBundle invokes this lazily, on the first key lookup. It copies every row into an
   * internal map, once per bundle instance, and answers all later lookups from that map. Each row
   * must be a two-element pair whose first element is a String key. A null key or value makes the
   * first lookup throw NullPointerException, and a non-String key fails its cast. Because the map
   * is filled only once, edits made to the array after the first lookup would not change what
   * getString returns. Row order does not affect which value a key resolves to.
   */
  public Object[][] getContents()
  {
    // The same static array is handed back on every call, with no defensive copy. As a traced
    // example, with this bundle loaded for Locale.ITALIAN, getString("osm_instance_reads")
    // resolves to "Letture". getString("CREDS_SYSDBA_ROLE") resolves to "Ruolo SYSDBA" the same
    // way. A key found neither here nor in any parent makes getString throw
    // MissingResourceException rather than return null. Since the table is copied only on first
    // use, the cost of building it falls on that first lookup.
    return contents;
  }

  /**
   * Values with {0}, {1} or {2} follow java.text.MessageFormat pattern syntax, where a doubled
   * apostrophe renders as one. Tracing DiskGroup_Usage_alertmessage with "DATA" and 85 yields "La
   * percentuale di utilizzo del gruppo di dischi DATA è di 85%.". modeStatusCount_alertmessage
   * with 3 yields "3 dischi non sono in linea.". Every alert key has a _clear twin that keeps the
   * same placeholders behind a CANCELLATO prefix, so one argument array fills both. Accented
   * letters are written as Unicode escapes (backslash-u plus four hex digits), which the compiler
   * turns into the characters regardless of source encoding.
   */
  static final Object[][] contents =
  {
      { "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00E8 {1}"},
      { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \u00E8 {2}"},

      { "oracle_storage_manager", "Automatic Storage Management"},
      { "oracle_database_OracleHome_iprop", "Percorso della Oracle home"},
      { "oracle_database_UserName_iprop", "Nome utente"},
      { "oracle_database_password_iprop", "Password"},
      { "oracle_database_role_iprop", "Ruolo"},
      { "oracle_database_MachineName_iprop", "Nome computer"},
      { "oracle_database_Port_iprop", "Porta"},
      { "oracle_database_SID_iprop", "SID"},
      { "oracle_database_SvcName_iprop", "Nome di servizio ASM"},
      { "oracle_database_trace_iprop", "Livello di trace Perl"},

      // for osm_instance_resp
      { "osm_instance_resp", "Risposta"},
      { "resp_oraerr", "Errore ORA-"},
      { "osm_instance_resp_status", "Stato"},

      // for osm_instance_diskgroup_usage
      { "osm_instance_diskgroup_usage", "Uso gruppo di dischi"},
      { "osm_instance_dg_name", "Nome gruppo di dischi"},
      { "osm_instance_total_mb", "MB totali"},
      { "osm_instance_free_mb", "MB liberi"},
      { "osm_instance_type", "Tipo"},
      { "osm_instance_used_pct", "Percentuale spazio utilizzato"},
      { "osm_instance_usable_file_mb", "Spazio libero utilizzabile (MB)"},
      { "osm_instance_usable_total_mb", "Totale MB utilizzabili in sicurezza"},
      { "osm_instance_102_used_pct", "% utilizzata di quantit\u00E0 utilizzabile in sicurezza"},
      { "osm_instance_mirror_free_mb", "MB liberi richiesti per il recupero sicuro degli errori"},
      { "osm_instance_redundancy_factor", "Fattore di ridondanza"},
      { "osm_instance_usable_file_mb", "MB di file utilizzabili in sicurezza"},
      { "osm_instance_disk_path", "Percorso disco"},
      { "osm_instance_disk_name", "Nome disco"},

     // for osm_instance_database_diskgroup_usage
      { "osm_instance_database_diskgroup_usage", "Uso gruppo di dischi del database"},
      { "osm_instance_db_name", "Nome database"},
      { "osm_instance_total_bytes", "Byte totali"},

      // for osm_instance_inst_disk_performance
      { "osm_instance_inst_disk_performance", "Prestazioni disco istanza"},
      { "osm_instance_inst_id", "ID istanza"},
      { "osm_instance_read_write_errs", "Errori di lettura/scrittura"},
      { "osm_instance_read_response_time", "Tempo di risposta di lettura"},
      { "osm_instance_write_response_time", "Tempo di risposta di scrittura"},
      { "osm_instance_io_response_time", "Tempo di risposta"},
      { "osm_instance_reads", "Letture"},
      { "osm_instance_writes", "Scritture"},
      { "osm_instance_io_ps", "IOPS"},

      { "osm_instance_read_throughput", "Throughput di lettura"},
      { "osm_instance_write_throughput", "Throughput di scrittura"},
      { "osm_instance_io_throughput", "Throughput di I/O"},

      // for osm_instance_disk_performance
      { "osm_instance_disk_performance", "Prestazioni dischi in cluster"},
      { "osm_instance_response_time", "Tempo di risposta"},
      { "osm_instance_reads_ps", "Letture al secondo"},
      { "osm_instance_writes_ps", "Scritture al secondo"},
      { "osm_instance_io_per_sec", "I/O al secondo"},
      { "osm_instance_writes_throughput", "Throughput di scrittura"},

      // for osm_instance_inst_disk_group_performance
      { "osm_instance_inst_disk_group_performance", "Prestazioni gruppo di dischi istanza"},

      // for osm_instance_disk_group_performance
      { "osm_instance_single_instance_disk_group_performance", "Prestazioni gruppo di dischi istanza singola"},
      { "osm_instance_disk_group_performance", "Prestazioni gruppo di dischi in cluster"},

      // Metrics
      // for oracle_database_alertLog
      { "oracle_database_alertLog", "Alert log"},
      { "oracle_database_alertLog_timeLine", "Indicatore orario/Numero di riga"},
      { "oracle_database_alertLog_genericErrStack", "Stack errori dell'alert log"},
      { "oracle_database_alertLog_archiveHungErrStack", "Stack errori - Archiver sospeso"},
      { "oracle_database_alertLog_blockCorruptErrStack", "Stack errori - Blocco dati danneggiato"},
      { "oracle_database_alertLog_sessTerminateErrStack", "Stack errori - Sessione terminata"},
      { "oracle_database_alertLog_mediaFailureErrStack", "Stack errori - Errore del disco"},
      { "oracle_database_alertLog_traceFileName", "Stack errori dell'alert log - Nome file di trace"},
      { "oracle_database_alertLog_fileName", "Nome alert log"},

      // for alertLogStatus
      { "alertLogStatus", "Stato degli errori dell'alert log"},
      { "alertLogStatus_genericErrors", "Stato degli errori dell'alert log - Generico"},
      { "alertLogStatus_archiveHungErrors", "Stato degli errori dell'alert log - Archiver sospeso"},
      { "alertLogStatus_blockCorruptErrors", "Stato degli errori dell'alert log - Blocco dati danneggiato"},
      { "alertLogStatus_blockCorruptErrors_sht", "Stato errore - Blocco dati danneggiato"},
      { "alertLogStatus_sessTerminateErrors", "Stato degli errori dell'alert log - Sessione terminata"},
      { "alertLogStatus_sessTerminateErrors_sht", "Stato errore - Sessione terminata"},
      { "alertLogStatus_mediaFailureErrors", "Stato degli errori dell'alert log - Errore del disco"},
      { "alertLogStatus_mediaFailureErrors_sht", "Stato errore - Errore del disco"},

      { "oracle_database_alertLogContent", "Contenuto alert log"},
      { "oracle_database_alertLog_content", "Contenuto"},

      { "disk_status", "Stato del disco"},
      { "osm_instance_disk_mode_status", "Stato della modalit\u00E0 del disco"},
      { "disk_status_rollup", "Conteggio dischi non in linea"},
      { "osm_instance_delta_offline", "Dischi non in linea delta"},

      // Alerts
      { "Response_Status_alertmessage", "Connessione all''istanza ASM non riuscita. {0}"},
      { "Response_Status_alertmessage_clear", "CANCELLATO - Connessione all''istanza ASM non riuscita. {0}"},

      { "DiskGroup_Usage_alertmessage", "La percentuale di utilizzo del gruppo di dischi {0} \u00E8 di {1}%."},
      { "DiskGroup_Usage_alertmessage_clear", "CANCELLATO - La percentuale di utilizzo del gruppo di dischi {0} \u00E8 di {1}%."},

      { "DiskGroup_102_usage_alertmessage", "Il gruppo di dischi {0} ha utilizzato una percentuale di spazio libero utilizzabile in sicurezza pari a {1}%."},
      { "DiskGroup_102_usage_alertmessage_clear", "CANCELLATO - Il gruppo di dischi {0} ha utilizzato una percentuale di spazio libero utilizzabile in sicurezza pari a {1}%."},

      { "Disk_ReadWrite_alertmessage", "Il disco Disk {0}.{1} {2} errori di lettura/scrittura."},
      { "Disk_ReadWrite_alertmessage_clear", "CANCELLATO - Il disco Disk {0}.{1} {2} errori di lettura/scrittura."},

      { "alertLog_genericErrStack_alertmessage", "Stack degli errori ORA- ({0}) inseriti in {1}."},
      { "alertLog_genericErrStack_alertmessage_clear", "CANCELLATO - Stack degli errori ORA- ({0}) inseriti in {1}."},

      { "alertLog_archiveHungErrStack_alertmessage", "L''Archiver \u00E8 sospeso al numero di ora/riga: {0}."},
      { "alertLog_archiveHungErrStack_alertmessage_clear", "CANCELLATO - L''Archiver \u00E8 sospeso al numero di ora/riga: {0}."},

      { "alertLog_blockCorruptErrStack_alertmessage", "Un blocco di dati \u00E8 stato danneggiato al numero di ora/riga: {0}."},
      { "alertLog_blockCorruptErrStack_alertmessage_clear", "CANCELLATO - Un blocco di dati \u00E8 stato danneggiato al numero di ora/riga: {0}."},

      { "alertLog_sessTerminateErrStack_alertmessage", "Una sessione \u00E8 stata terminata al numero di ora/riga: {0}."},
      { "alertLog_sessTerminateErrStack_alertmessage_clear", "CANCELLATO - Una sessione \u00E8 stata terminata al numero di ora/riga: {0}."},

      { "alertLog_mediaFailureErrStack_alertmessage", "\u00C8 stato rilevato un errore del disco al numero di ora/riga: {0}."},
      { "alertLog_mediaFailureErrStack_alertmessage_clear", "CANCELLATO - \u00C8 stato rilevato un errore del disco al numero di ora/riga: {0}."},

      { "alertLogStatus_genericErrors_alertmessage", "Nell''alert log sono stati trovati {0} tipi distinti di errori ORA."},
      { "alertLogStatus_genericErrors_alertmessage_clear", "CANCELLATO - Nell''alert log sono stati trovati {0} tipi distinti di errori ORA."},

      { "alertLogStatus_archiveHungErrors_alertmessage", "Nell'alert log sono stati trovati errori di tipo Archiver sospeso."},
      { "alertLogStatus_archiveHungErrors_alertmessage_clear", "CANCELLATO - Nell'alert log sono stati trovati errori di tipo Archiver sospeso."},

      { "alertLogStatus_blockCorruptErrors_alertmessage", "Nell'alert log sono stati trovati errori di tipo Blocco dati danneggiato."},
      { "alertLogStatus_blockCorruptErrors_alertmessage_clear", "CANCELLATO - Nell'alert log sono stati trovati errori di tipo Blocco dati danneggiato."},

      { "alertLogStatus_sessTerminateErrors_alertmessage", "Nell'alert log sono stati trovati errori di tipo Sessione terminata."},
      { "alertLogStatus_sessTerminateErrors_alertmessage_clear", "CANCELLATO - Nell'alert log sono stati trovati errori di tipo Sessione terminata."},

      { "alertLogStatus_mediaFailureErrors_alertmessage", "Nell'alert log sono stati trovati errori di tipo Errore del disco."},
      { "alertLogStatus_mediaFailureErrors_alertmessage_clear", "CANCELLATO - Nell'alert log sono stati trovati errori di tipo Errore del disco."},

      { "modeStatusErr_alertmessage", "Il disco {0}.{1} non \u00E8 in linea."},
      { "modeStatusErr_alertmessage_clear", "CANCELLATO - Il disco {0}.{1} non \u00E8 in linea."},
      { "modeStatusCount_alertmessage", "{0} dischi non sono in linea."},
      { "modeStatusCount_alertmessage_clear", "CANCELLATO - {0} dischi non sono in linea."},

      { "CREDS_SYSDBA_USER", "Nome utente SYSDBA"},
      { "CREDS_SYSDBA_PASSWORD", "Password SYSDBA"},
      { "CREDS_SYSDBA_ROLE", "Ruolo SYSDBA"},

      { "CREDS_HOST_USER", "Nome utente host"},
      { "CREDS_HOST_PASSWORD", "Password host"}

  };

}
