/*
 * Supplies the Italian texts for the screens that export a set of transportable tablespaces and
 * plug one back into a database: labels, page titles, help paragraphs, validation errors and job
 * field names. Each row of the static contents table pairs a lookup key with its display string.
 * getContents hands that table to ListResourceBundle, which builds its key index from it the first
 * time any key is looked up. Callers then read the strings by key through the ResourceBundle API,
 * and a key that is not found here is looked up in the parent bundle that ResourceBundle.getBundle
 * assigns, if there is one.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * The _it suffix on the class name is what lets ResourceBundle.getBundle pick this class for an
 * Italian locale when it is asked for the base name oracle.sysman.db.rsc.impexp.TransportMsg.
 * getBundle creates the bundle by reflection, so the class has to stay public and keep its
 * implicit public no-argument constructor.
 */
public class TransportMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method lazily, once per bundle instance, when the first key is
   * requested, and copies each pair into its own lookup map. After that, lookups use the map and
   * not this array. Every inner array must hold the key at index 0 and the value at index 1, and a
   * null key or value makes that first load throw NullPointerException. When a key appears more
   * than once, the later pair replaces the earlier one in the map. Some keys here are listed
   * twice, but each copy carries the same text, so what the bundle serves is unaffected.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance of this bundle loads
    // from the same rows. Entries that contain {0}, {1} or {2} are java.text.MessageFormat
    // patterns, and the caller fills the numbered arguments in order. For example,
    // VALIDATE_ERROR_NO_DISKSPACE formatted with the values 500, 200 and a file name shows the
    // required space, the available space and that file. Inside those patterns a lone single quote
    // starts a quoted section, so apostrophes are written doubled. Formatting "nell''origine"
    // yields "nell'origine". Entries without placeholders keep single apostrophes and are meant to
    // be shown as they are.
    return contents;
  }
  
  // General msgs.
  final static Object[][] contents = 
  {
// Begin Translatable Strings
   {"PLUG_OUT", "Genera un set di tablespace trasportabili"},
   {"PLUG_IN", "Integra un set di tablespace trasportabili esistente"},
   {"PLUG_OUT_TEXT", "Trasporta una o pi\u00f9 tablespace scelte dal database di origine"},
   {"PLUG_IN_TEXT", "Integra una o pi\u00f9 tablespace nel database di destinazione"},
   {"OVERVIEW", "Panoramica"},
   {"OVERVIEW_MSG_1", "La funzione delle tablespace trasportabili \u00e8 utile per spostare un subset di un database Oracle e 'inserirlo' in un altro database Oracle, spostando praticamente le tablespace da un database all'altro."},
   {"OVERVIEW_MSG_2", "Lo spostamento dei dati mediante le tablespace trasportabili \u00e8 molto pi\u00f9 rapido rispetto all'esportazione/importazione o allo scaricamento/caricamento degli stessi dati."},
   {"OVERVIEW_MSG_3", "La funzione delle tablespace trasportabili \u00e8 utile per varie operazioni, tra cui:"},
   {"OVERVIEW_MSG_4", "- Esportazione e importazione delle partizioni in tabelle di data warehousing"},
   {"OVERVIEW_MSG_5", "- Pubblicazione di dati strutturati su CD"},
   {"OVERVIEW_MSG_6", "- Copia di pi\u00f9 versioni di sola lettura di una tablespace su pi\u00f9 database"},
   {"OVERVIEW_MSG_7", "- Archiviazione dei dati cronologici"},
   {"OVERVIEW_MSG_8", "- Esecuzione di TSPITR (Tablespace Point-In-Time-Recovery)"},
   {"LOGGED_IN_AS_LABEL", "Login eseguito come"},
   {"SOURCE_PLATFORM", "Piattaforma di origine"},

   {"TITLE_TRANSPORTABLE_TABLESPACES", "Trasporta tablespace"},
   {"TITLE_SELECT_TRANSPORT_TABLESPACES", "Genera tablespace trasportabili: Seleziona tablespace"},
   {"TITLE_AVAILABLE_TABLESPACES", "Genera tablespace trasportabili: Aggiungi tablespace"},
   {"TITLE_TARGET_CHARACTERISTICS", "Genera tablespace trasportabili: Caratteristiche della destinazione"},
   {"TITLE_CONVERSION", "Genera tablespace trasportabili: Conversione"},
   {"TITLE_TRANSPORT_FILES", "Genera tablespace trasportabili: File"},
   {"TITLE_JOB_SCHEDULE", "Genera tablespace trasportabili: Pianificazione"},
   {"TITLE_JOB_REVIEW", "Genera tablespace trasportabili: Revisione"},
   {"TITLE_CONTAINMENT_PROCESSING", "Genera tablespace trasportabili: Controllo del contenimento"},

   {"HOST_USER_NAME_ERROR", "Specificare un nome utente host."},
   {"HOST_PASSWORD_ERROR", "Specificare una password host."},
   {"INCORRECT_PASSWORD_ERROR", "Nome utente o password non valida"},

   {"HOST_CREDENTIALS", "Credenziali host"},
   {"HOST_USERNAME", "Nome utente"},
   {"HOST_PASSWORD", "Password"},

  {"SELECT_TABLESPACES", "Seleziona tablespace"},
  {"TARGET_CHARACTERISTICS", "Caratteristiche della destinazione"},
  {"CONVERSION", "Conversione"},
  {"FILES", "File"},
  {"SCHEDULE", "Pianificazione"},
  {"REVIEW", "Revisione"},

  {"SELECT_TABLESPACES_TEXT", "Fare clic su Aggiungi per selezionare il set di tablespace da trasportare."},

  {"CONTAINMENT", "Tipo di contenimento"},
  {"CONTAINMENT_TEXT", "Il tipo di contenimento si riferisce alle dipendenze degli oggetti in tablespace differenti. Il tipo di contenimento minimo deve essere \"Indipendente\". Il contenimento indipendente garantisce che non vi siano riferimenti tra gli oggetti presenti nelle tablespace selezionate e quelli assenti da tali tablespace. Un contenimento completo garantisce il contenimento indipendente e assicura che non vi siano dipendenze tra gli oggetti presenti nelle tablespace selezionate e quelli assenti da tali tablespace. Prima di poter continuare con il passo successivo, le tablespace selezionate devono soddisfare il tipo di contenimento scelto. "},
  {"SELF_CONTAINMENT", "Indipendente"},
  {"SELF_CONTAINMENT_TEXT", "Non esistono dipendenze che puntano all'esterno delle tablespace selezionate."},
  {"INCLUDE_CONSTRAINTS_CHECK", "Includi vincoli"},
  {"INCLUDE_CONSTRAINTS_TEXT", "Un vincolo di integrit\u00e0 referenziale punta a una tabella oltre un limite impostato."},
  {"FULL_CONTAINMENT", "Completo"},
  {"FULL_CONTAINMENT_TEXT", "Non esistono dipendenze che puntano all'interno o all'esterno delle tablespace selezionate."},
  {"CHECK_CONTAINMENT_BUTTON", "Controlla contenimento"},
  {"CHECK_CONTAINMENT_TEXT", "Verifica la presenza di dipendenze senza eseguire l'operazione di trasporto vera e propria. "},
  {"CONTAINMENT_STATUS", "Stato contenimento"},
  {"CHECK_CONTAINMENT_FAILED", "Controllo del contenimento non riuscito. \nPrima di poter continuare con il passo successivo, le tablespace selezionate devono soddisfare il tipo di contenimento scelto. Risolvere le dipendenze elencate di seguito, quindi fare clic su Controlla contenimento."},
  {"CHECK_CONTAINMENT_SUCC", "Controllo del contenimento completato. Fare clic su Avanti per continuare."},

  {"TARGET_DATABASE_PLATFORM", "Piattaforma database di destinazione"},
  {"TARGET_DATABASE_PLATFORM_TEXT", "Se la piattaforma di origine \u00e8 diversa da quella di destinazione, potrebbe essere necessario convertire i file di dati di origine nel formato di destinazione. Specificare la piattaforma di destinazione per verificare la compatibilit\u00e0 del formato dei file di dati."},
  {"TARGET_PLATFORM", "Piattaforma di destinazione"},
  {"CONVERSION_SKIP_TEXT", "Il passo della conversione verr\u00e0 saltato se la piattaforma di destinazione \u00e8 compatibile."},
  {"TARGET_CHARACTER_SET", "Set di caratteri di destinazione"},
  {"TARGET_CHARACTER_SET_TEXT", "Affinch\u00e9 le tablespace vengano integrate nel database di destinazione, il database di origine e quello di destinazione devono avere set di caratteri compatibili. Specificare il set di caratteri del database di destinazione per verificare la compatibilit\u00e0."},
  {"TARGET_CHARACTER_SET_CHECK", "Verifica compatibilit\u00e0 dei set di caratteri di destinazione"},
  {"TARGET_DATABASE_CHARACTER_SET", "Set di caratteri del database di destinazione"},
  {"TARGET_NATIONAL_CHARACTER_SET", "Set di caratteri nazionale di destinazione"},

  {"DATAFILE_FORMAT_CONVERSION", "Conversione formato file di dati"},
  {"DATAFILE_FORMAT_CONVERSION_TEXT", "Il formato dei file di dati non \u00e8 compatibile. I file di dati devono essere convertiti nel formato della piattaforma di destinazione. Sono richiesti altri {0} GB di spazio su disco nell''origine o nella destinazione per effettuare la conversione del formato dei file di dati. Per convertire i file di dati sull''origine, fare clic sul pulsante Converti tablespace in formato di destinazione."},
  {"CONVERT_TABLESPACES_BUTTON", "Converti tablespace in formato di destinazione"},

  {"COL_NAME", "Nome"},
  {"COL_SIZE", "Dimensione (MB)"},

  {"DUMP_FILE_HEADER", "File di dump"},
  {"DUMP_FILE_TEXT", "Specificare la posizione in cui generare il file di dump associato alla tablespace trasportabile."},
  {"DUMP_FILE_DIRECTORY_LABEL", "Directory file di dump"},
  {"DUMP_FILE_LABEL", "Nome file di dump"},

  {"DATAFILE_HEADER", "File di dati"},
  {"DATAFILE_TEXT", "\u00c8 necessaria una copia dei file di dati associati alle tablespace selezionate. Le tablespace selezionate diventeranno di sola lettura come parte dell'operazione Genera tablespace trasportabili."},
  {"COPY_DATAFILE_AUTOMATICALLY", "Copia file di dati automaticamente (consigliata)"},
  {"COPY_DATAFILE_MANUALLY", "Copia file di dati manualmente"},
  {"COPY_DATAFILE_AUTOMATICALLY_TEXT", "I file di dati verranno copiati nella directory file di dump. Questa operazione richieder\u00e0 {0} MB di spazio libero sul disco. Le tablespace selezionate diventeranno di sola lettura per l''intera durata del job."},
  {"COPY_DATAFILE_MANUALLY_TEXT", "Si \u00e8 responsabili della copia dei file di dati. Le tablespace verranno lasciate in modalit\u00e0 di sola lettura dopo il completamento del job in modo da garantire la coerenza tra i file di dati e il file di dump. Si \u00e8 responsabili di riattivare la modalit\u00e0 di lettura/scrittura per le tablespace dopo la copia dei file di dati."},


  {"CONVERSION_HEADER", "Conversione"},
  {"CONVERSION_TEXT", "I file di dati devono essere convertiti nel formato della piattaforma di destinazione. I file di dati possono essere convertiti sull'origine o sulla destinazione. Specificare dove eseguire la conversione dei file di dati."},
  {"DISK_SPACE_ESTIMATE", "Spazio su disco richiesto (MB)"},
  {"CONVERSION_AT_SOURCE", "Converti sull'origine"},
  {"CONVERSION_AT_SOURCE_TEXT", "In un secondo momento sar\u00e0 necessario eseguire la conversione sul database di destinazione."},
  {"CONVERSION_AT_TARGET", "Converti sulla destinazione"},
  {"CONVERSION_AT_TARGET_TEXT", "La conversione verr\u00e0 eseguita all'interno del processo di trasporto."},


  {"DATAFILE_LOCATION_HEADER", "Posizioni file di dati"},
  {"DATAFILE_LOCATION_CONVERT_HEADER", "Posizioni file di dati per la conversione"},
  {"DATAFILE_LOCATION_HEADER_TEXT", "Sostituire le posizioni dei file di database oppure modificare i nomi dei file e le posizioni in basso."},
  {"POPULATE_PROMPT", "Imposta posizione per tutti i file"},
  {"GO_BUTTON_TEXT", "Vai"},


  {"INTEGRATE_TABLESPACES_TEXT", "Un set di tablespace trasportabili \u00e8 costituito da un file di dump di metadati e da uno o pi\u00f9 file di dati."},
  {"DUMP_FILE_FORMAT_TEXT", "Specificare il nome del percorso completo e il formato del file di dump sul computer che funge da database server."},
  {"DUMP_FILE_FORMAT_LABEL", "Formato file di dump"},
  {"DUMP_FILE_FORMAT_CHOICE1", "Data Pump"},
  {"DUMP_FILE_FORMAT_CHOICE1_TEXT", "File di dump creato mediante l'opzione di generazione delle tablespace trasportabili o utilizzando la utility di esportazione di Data Pump introdotta con Oracle 10g."},
  {"DUMP_FILE_FORMAT_CHOICE2", "Esportazione/importazione tradizionale"},
  {"DUMP_FILE_FORMAT_CHOICE2_TEXT", "File di dump creato mediante la utility di esportazione tradizionale."},

  {"SPECIFY_DATAFILE_TEXT", "Specificare il nome del percorso completo dei file di dati associati al set di tablespace trasportabili. \u00c8 possibile caricare tutti i file di dati da una directory specificata."},
  {"DIRECTORY_NAME_LABEL", "Aggiungi pi\u00f9 file"},
  {"ADD_FILES_BUTTON", "Aggiungi"},
  {"FILES_TO_INCLUDE_HINT", "La tabella in basso carica i file dalla directory specificata. Utilizzare * come carattere jolly."},

  {"INTEGRATE_CONVERSION_TEXT", "\u00c8 stato rilevato che i file di dati si trovano su un'altra piattaforma. Questi file di dati devono essere convertiti nel formato del computer host. Specificare le posizioni dei file di dati convertiti."},
  {"DATAFILE_COPY_TEXT", "Se i file di dati specificati nel passo precedente non si trovano nella posizione desiderata, selezionare l'opzione Copia i file di dati e specificare le nuove posizioni dei file di dati."},
  {"DO_NOT_COPY_DATAFILE", "Non copiare i file di dati"},
  {"DO_NOT_COPY_DATAFILE_TEXT", "Integra i file di dati specificati nel passo precedente"},
  {"COPY_DATAFILE", "Copia i file di dati"},
  {"COPY_DATAFILE_TEXT", "Integra i file di dati specificati di seguito"},

  {"TITLE_INTEGRATE_FILES", "Integra tablespace trasportabili: File"},
  {"TITLE_INTEGRATE_DATAFILE_DESTINATION", "Integra tablespace trasportabili: Destinazione dei file di dati"},
  {"TITLE_INTEGRATE_OPTIONS", "Integra tablespace trasportabili: Opzioni"},
  {"TITLE_INTEGRATE_JOB_SCHEDULE", "Integra tablespace trasportabili: Pianificazione"},
  {"TITLE_INTEGRATE_JOB_REVIEW", "Integra tablespace trasportabili: Revisione"},
  {"TITLE_INTEGRATE_READ_PROCESSING", "Integra tablespace trasportabili: Lettura dei file di dati"},


  {"OPTIONS", "Opzioni"},
  {"DATAFILE_DESTINATION", "Destinazione dei file di dati"},

  {"NO_ITEMS_FOUND", "Nessun elemento trovato"},
  {"RE_MAP_SCHEMAS_HEADER", "Rimappa schemi"},
  {"NO_SCHEMAS_SELECTED", "Nessuno schema selezionato"},
  {"NO_SOURCE_SCHEMAS_PRESENT", "Nessuno schema di origine presente da rimappare."},
  {"RE_MAP_SCHEMAS_TEXT", "\u00c8 possibile trasportare i dati di uno schema in un altro schema."},

  {"READ_WRITE_HEADER","Attiva lettura/scrittura in tablespace trasportabili"},
  {"READ_WRITE_CHECK","Attiva la modalit\u00e0 di lettura/scrittura nelle tablespace trasportabili"},

  {"DATAFILE_NAME", "Nome file di dati"},
  {"NEW_DATAFILE_NAME", "Nuovo nome file di dati"},
  {"TABLESPACE", "Tablespace"},
  {"SUMMARY", "Riepilogo"},

  {"DATAFILES_BEING_READ", "I file di dati sono in corso di lettura."},
  {"CHECK_CONTAINMENT_BEING_MADE", "Controllo del contenimento in fase di esecuzione sulle tablespace selezionate."},

  {"ERROR_CONTAINMENT_FAILED_TITLE", "Controllo del contenimento non riuscito"},
  {"SQL_EXCEPTION_ERR", "Trasporta tablespace: Eccezione SQL"},
  {"INTERNAL_ERR", "Trasporta tablespace: Errore interno"},
  {"SUBMIT_FAIL","Oggetto bean tts non valido. Sottomissione non riuscita."},
  {"ERROR_READ_IN_PROGRESS_TITLE", "Lettura dei file di dati gi\u00e0 in corso."},
  {"ERROR_READ_IN_PROGRESS_MSG","I file di dati sono gi\u00e0 in fase di lettura. Attendere il completamento dell'operazione, quindi riprovare."},
  {"ERROR_CONTAINMENT_IN_PROGRESS_TITLE", "Controllo del contenimento delle tablespace in corso."},
  {"ERROR_CONTAINMENT_IN_PROGRESS_MSG","Controllo del contenimento delle tablespace in corso. Attendere il completamento dell'operazione e riprovare."},
  {"ERROR_READ_FAILED_TITLE", "Lettura del file di dump e/o del file o dei file di dati non riuscita."},
  {"ERROR_CHOOSE_CONVERT_AT_SOURCE", "Scegliere l'opzione 'Converti sull'origine' prima di impostare le posizioni per i file di dati."},

  {"VALIDATE_NO_DUMPFILE_EXIST", "Il file di dati {0} non esiste."},
  {"VALIDATE_ERROR_NOT_PRIVILEGED_USER", "L'utente host specificato non \u00e8 un membro del gruppo DBA del sistema operativo. L'utente host deve appartenere a un gruppo DBA poich\u00e9 l'utente database non dispone del ruolo SYSDBA."},
  {"VALIDATE_ERROR_NO_TABLESPACES", "Nessuna tablespace selezionata."},
  {"VALIDATE_ERROR_TABLESPACES_OFFLINE", "Tablespace non in linea: ${0}."},
  {"VALIDATE_ERROR_NO_FILES", "Nessun file specificato."},
  {"VALIDATE_ERROR_NO_DIR", "Directory non specificata per {0}."},
  {"VALIDATE_ERROR_NO_FILENAME", "Nome file non specificato per {0}."},
  {"VALIDATE_ERROR_NO_DISKSPACE", "Spazio su disco insufficiente. Richiesto: {0}. Disponibile: {1}. File che superano lo spazio disponibile: {2}"},
  {"VALIDATE_ERROR_DIRS_NOT_EXIST", "Le directory {0} non esistono."},
  {"VALIDATE_ERROR_CANNOT_CREATE_FILE", "L''utente non ha l''autorizzazione per creare file in {0}."},
  {"VALIDATE_ERROR_NO_DUMPFILE", "Nessun nome di file di dump specificato."},
  {"VALIDATE_ERROR_NO_DUMPDIR", "Nessuna directory di dump specificata."},
  {"VALIDATE_ERROR_DUMPFILE_EXISTS", "Il file di dump {0} esiste gi\u00e0."},
  {"VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR", "Nome file non specificato per {0}."},
  {"VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR", "Nome file non specificato per {0}."},
  {"VALIDATE_NO_DUMPFILE_READ_PERMISSION", "L''utente non ha l''autorizzazione per leggere il file di dump {0}."},
  {"VALIDATE_NO_DUMPFILE_READ_PERMISSION", "L''utente non ha l''autorizzazione per leggere il file di dump {0}."},
  {"VALIDATE_NO_DATAFILE_EXIST", "Il file di dati non esiste: {0}."},
  {"VALIDATE_NO_DATAFILE_READ_PERMISSION", "L''utente non ha l''autorizzazione per leggere il/i file di dati {0}."},
  {"VALIDATE_ERROR_NO_DISKGROUP", "Nessun nome di gruppo di dischi specificato."},
  {"VALIDATE_ERROR_NO_DISKGROUP_EXIST", "Il gruppo di dischi {0} non esiste."},
  {"VALIDATE_ERROR_SCHEMAS_NOT_EXIST", "Gli schemi {0} non esistono. Creare o rimappare gli schemi."},
  {"VALIDATE_ERROR_TS_ALREADY_EXIST", "La tablespace o le tablespace {0} esistono gi\u00e0 nel database."},
  {"VALIDATE_ERROR_NO_CREATE_DIR_PRIV", "L''utente {0} non dispone del privilegio ''CREATE ANY DIRECTORY''. Concedere questo privilegio all''utente e riprovare l''operazione."},
  {"VALIDATE_ERROR_NO_EXPORT_FULL_DB_PRIV", "L''utente {0} non dispone del privilegio ''EXP_FULL_DATABASE''. Concedere questo privilegio all''utente e riprovare l''operazione."},
  {"VALIDATE_ERROR_NO_DUMPDIR", "Nessuna directory di dump specificata."},
  {"VALIDATE_ERROR_NO_IMPORT_FULL_DB_PRIV", "L''utente {0} non dispone del privilegio ''IMP_FULL_DATABASE''. Concedere questo privilegio all''utente e riprovare l''operazione."},
  {"VALIDATE_NO_DB_CACHE_SIZE", "Il file o i file di dati hanno dimensioni dei blocchi non predefinite. Impostare il parametro o i parametri {0}."},


  {"WARNING_TITLE_TEXT", "Genera tablespace di trasporto: Avvertenza"},
  {"WARNING_TITLE_TEXT_INTEGRATE", "Integra tablespace di trasporto: avvertenza"},
  {"CREATE_DIRECTORY_TEXT", "Le directory {0} non esistono. Si desidera che EM crei la directory? Le directory verranno create dopo la sottomissione del job."},
  {"YES", "S\u00ec"},
  {"NO", "No"},
  {"DUMPFILE_READ_ERROR", "Errore di lettura del file di dump: {0}"},

  
  {"GenerateTTS_ts_list", "Trasporta tablespace"},
  {"GenerateTTS_db_username", "Nome utente database"},
  {"GenerateTTS_job_name", "Nome job"},
  {"GenerateTTS_db_role_suffix", "Ruolo database"},
  {"GenerateTTS_host_username", "Nome utente"},
  {"GenerateTTS_from_platform", "Piattaforma di origine"},
  {"GenerateTTS_to_platform", "Piattaforma di destinazione"},
  {"GenerateTTS_is_rac", "Database RAC"},
  {"GenerateTTS_oracle_home", "Oracle home"},
  {"GenerateTTS_oracle_sid", "SID Oracle"},

  {"IntegrateTTS_df_list", "Trasporta file di dati"},
  {"IntegrateTTS_ts_list", "Tablespace"},
  {"IntegrateTTS_db_username", "Nome utente database"},
  {"IntegrateTTS_job_name", "Nome job"},
  {"IntegrateTTS_db_role_suffix", "Ruolo database"},
  {"IntegrateTTS_host_username", "Nome utente"},
  {"IntegrateTTS_from_platform", "Piattaforma di origine"},
  {"IntegrateTTS_to_platform", "Piattaforma di destinazione"},
  {"IntegrateTTS_is_rac", "Database RAC"},
  {"IntegrateTTS_oracle_home", "Oracle home"},
  {"IntegrateTTS_oracle_sid", "SID Oracle"},
  {"DATABASE_CREDENTIALS", "Credenziali database"},

  {"HOST_USER_NAME", "Nome utente host"},
  {"HOST_PASSWD", "Password host"},

  {"TABLESPACES", "Tablespace"},
  
  {"DISKSPACE_VIOLATION", "Violazione dello spazio su disco:"},
  {"PERMISSION", "Autorizzazione:"},
  {"DISKGROUP", "Gruppo di dischi"},
  {"DIRECTORY_PRIVELEGE", "Privilegio directory"},
  {"EXPORT_PRIVELEGE", "Esporta privilegio"},
  {"IMPORT_PRIVELEGE", "Importa privilegio"},
  {"DESTINATION_SCHEMA", "Schema di destinazione"}
// End Translatable Strings    
  };   
}
