/*
 * Supplies the Italian text for the job-monitoring screens. It provides labels for job status and
 * progress, dialogs to stop, suspend, resume or skip an object, prompts for changing parallelism
 * and adding a file, error, state-check and success messages, and field labels grouped under the
 * Export_, Import_ and Load_ prefixes. ResourceBundle.getBundle selects this class for the Italian
 * locale. ListResourceBundle reads the pairs through getContents and serves getString from them.
 * Any key not found here falls back to the parent bundle, and getString throws
 * MissingResourceException when no bundle in the chain has it.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so only getContents is written; the lookup map, parent fallback and
 * key enumeration come from the superclass. getBundle locates the class from its base name plus
 * the _it suffix, so renaming it or moving it out of this package stops Italian lookups from
 * finding it. Callers then silently receive whatever text the parent bundle holds for the same
 * key.
 */
public class MonitorMsg_it extends ListResourceBundle
{

  /**
   * Each row pairs a key, which callers pass to getString and which must not be translated, with
   * the Italian text. Values containing {0} are java.text.MessageFormat patterns, where one
   * apostrophe opens a quoted section, so they double it. For example, DUMP_FILE_SET_ERROR
   * formatted with the argument X gives "Si è verificato un problema durante l'accesso ai file di
   * dump: X." Values without a placeholder keep single apostrophes, as in "dell'oggetto", so
   * adding {0} to such a value means doubling them. The escaped quotes in DATAPUMP_JOB_STATUS_TIP
   * are Java string escapes, not MessageFormat syntax.
   */
  static final Object[][] contents =
  {
    {  "TITLE_INTRO" , "Controlla job di Data Pump" },

    {  "JOB_SUMMARY_TITLE" , "Job: {0}" },

    {  "DATAPUMP_JOBS_TITLE" , "Job di esportazione e importazione: {0}" },

    { "MONITOR_JOB_FAILURE_TITLE" , "Impossibile controllare il job di Data Pump" },

    { "JOB_STATUS"   ,                "Stato job" },

    { "CHANGE_JOB_STATE_BUTTON" ,     "Modifica stato del job" },

    { "PERCENT_DONE" ,                "Percentuale completata" },

    { "ERROR_COUNT" ,                 "Conteggio errori non irreversibili" },

     { "CHANGE_PARALLELISM"   ,       "Modifica parallelismo" },

    { "THREAD_TABLE_HEADER" ,         "Oggetti attualmente {0}" },

    { "THREAD_TABLE_TEXT" ,           "Il numero di righe in questa tabella corrisponde al grado di parallelismo." },

    { "EXPORT_THREAD_TABLE_NAME" ,    "Esportati" },

    { "IMPORT_THREAD_TABLE_NAME" ,    "Importati" },

    { "FILE_TABLE_HEADER" ,           "File {0}" },

    { "JOB_PERCENT_DONE_INFO" , "La percentuale di completamento si riferisce solo ai dati della tabella." },

    { "FILE_PERCENT_DONE_INFO" ,   "La percentuale dei file si riferisce solo ai dati della tabella." },

    { "CHANGE_PARALLELISM_TITLE" ,            "Modifica parallelismo di Data Pump" },

    { "PARALLELISM_TEXT" ,            "È possibile ottenere un throughput maggiore aumentando il parallelismo, ma ciò causerebbe un consumo più elevato di risorse. Non è vantaggioso avere un grado di parallelismo più elevato di quello dei file di dump. Il grado di parallelismo verrà modificato subito dopo aver fatto clic su OK." },

    { "ADD_FILE_TITLE" ,               "Aggiungi file {0}"},

    { "FILE_SIZE" ,                        "Dimensione massima file " },

    { "FIXED_FILE_SIZE" ,         "Dimensione fissa (MB)" },


    { "CHANGE_JOB_STATE_TITLE",       "Modifica stato del job di Data Pump" },

    { "JOB_EDIT_TEXT" ,           "Selezionare lo stato del job che si desidera modificare. Lo stato del job verrà modificato subito dopo aver fatto clic su OK." },


    { "JOB_STOP" ,                    "Arresta" },

    { "JOB_STOP_TEXT" ,                "Il job di Data Pump verrà arrestato e non sarà possibile riavviarlo." },


    { "JOB_SUSPEND" ,                 "Sospendi" },

    {  "JOB_SUSPEND_TEXT" ,       "Il job di Data Pump verrà sospeso. Potrà essere ripreso in seguito effettuando un'operazione di modifica dello stato del job di Data Pump e utilizzando l'opzione Riprendi." },


    { "JOB_RESUME" ,                  "Riprendi" },

    { "JOB_RESUME_TEXT" ,           "Il job di Data Pump attualmente sospeso verrà ripreso." },


    { "JOB_SKIP_CREATION" , "Salta creazione dell'oggetto corrente" },
    { "JOB_SKIP_CREATION_TEXT" , "Il job di Data Pump è stato arrestato a causa di un problema durante la creazione di un oggetto. Saltare questo oggetto al momento del riavvio?" },

    // error messages
    {"INVALID_ARGUMENT_ERR" ,
        "Si è verificato un errore interno. Contattare il Supporto Oracle." },
    { "JOB_DOES_NOT_EXIST" ,
        "Il job non esiste. Possibile causa: il job è stato completato ma non esiste una tabella principale per la lettura delle informazioni sul job. "},
    { "HANDLE_NOT_VALID" ,
        "Impossibile ottenere l'handle per il job. Possibile causa: il job è stato sospeso o arrestato, oppure il job è stato completato."},
    {"ERROR_CHANGE_JOB_STATE_FAILURE_TITLE" , "Modifica dello stato del job non riuscita "},
    {"ERROR_CHANGE_PARALLELISM_FAILURE_TITLE" , "Modifica del parallelismo non riuscita "},
    {"ERROR_ADD_FILE_FAILURE_TITLE" , "Aggiunta del file non riuscita "},
    {"DATABASE_NOT_AVAILABLE" , "Connessione al database non disponibile "},
    { "JOB_STATE_UNKOWN" ,  "Stato del job sconosciuto."},

// for job state checking
    { "CANNOT_CHANGE_STATE",
    "Stato del job: {0}. Impossibile modificare lo stato del job." },

    { "CANNOT_ADD_FILE",
    "Stato del job: {0}. Impossibile aggiungere il file." },

    { "CANNOT_CHANGE_PARALLELISM",
    "Stato del job: {0}. Impossibile modificare il parallelismo." },

    // for successful feedback messages
    { "ADD_FILE_SUCCESS_TITLE" , "Aggiunta del file completata "},
    { "ADD_FILE_SUCCESS_TEXT" , "L'aggiunta del file è stata completata "},

    { "CHANGE_JOB_STATE_SUCCESS_TITLE" , "Modifica dello stato del job completata "},
    { "CHANGE_JOB_STATE_SUCCESS_TEXT" , "La modifica dello stato del job è stata completata "},

    { "CHANGE_PARALLELISM_SUCCESS_TITLE" , "Modifica del parallelismo completata "},
    { "CHANGE_PARALLELISM_SUCCESS_TEXT"   , "La modifica del parallelismo è stata completata "},

    { "Export_Export"        , "Esporta" },      // Beginning of property keys for Export
    { "Export_export_script" , "Esporta script" },
    { "Export_host_username" , "Nome utente" },
    { "Export_host_password" , "Password" },
    { "Export_db_username"   , "Nome utente database" },
    { "Export_db_password"   , "Password database" },
    { "Export_is_rac"        , "Database RAC" },
    { "Export_db_role_suffix", "Ruolo database" },
    { "Export_db_10_or_higher" , "Database 10g o versione superiore" },
    { "Export_job_name"       , "Nome job" },
    { "Export_ExportStep"     , "Esporta" },

    { "Import_Import"        , "Importa" },      // Beginning of property keys for Import
    { "Import_import_script" , "Importa script" },
    { "Import_host_username" , "Nome utente" },
    { "Import_host_password" , "Password" },
    { "Import_db_username"   , "Nome utente database" },
    { "Import_db_password"   , "Password database" },
    { "Import_is_rac"        , "Database RAC" },
    { "Import_db_role_suffix", "Ruolo database" },
    { "Import_db_10_or_higher" , "Database 10g o successiva" },
    { "Import_job_name"       , "Nome job" },
    { "Import_ImportStep"     , "Importa" },

    { "Load_Load"        , "Carica" },      // Beginning of property keys for Load
    { "Load_load_script" , "Carica script" },
    { "Load_host_username" , "Nome utente" },
    { "Load_host_password" , "Password" },
    { "Load_db_username"   , "Nome utente database" },
    { "Load_db_password"   , "Password database" },
    { "Load_is_rac"        , "Database RAC" },
    { "Load_db_role_suffix", "Ruolo database" },
    { "Load_db_10_or_higher" , "Database 10g o versione superiore" },
    { "Load_LoadStep"     , "Carica" },

    { "DATAPUMP_JOB_STATUS_TIP",         "Se un job di importazione o di esportazione per un database 10g è in sospeso, lo stato visualizzato è \"Non riuscito\". Vedere la Guida in linea per ulteriori informazioni." },

    { "MONITOR_NOT_OWNER_ERROR" ,
        "Il job di Data Pump può essere controllato solo da proprietario. Eseguire il logout e quindi il login al database come proprietario per controllare il job." },

    { "MONITOR_JOBS", "Controlla job di esportazione e importazione"},

    { "JOB_NAME" ,                         "Job di Data Pump" },

    { "JOB_OWNER" ,                    "Proprietario" },

    { "VIEW_LOG_FILE" ,  "Visualizza file di log"},

    { "LOG_FILE_CONTENTS" ,            "Contenuto file di log"},

    { "DELETE_DATAPUMP_JOB" ,          "Elimina job di Data Pump"},

    { "DATAPUMP_JOBS" ,          "Job di esportazione e importazione"},

    { "NO_DATAPUMP_JOBS_EXIST" ,          "Nessun job di Data Pump presente nel database"},

    { "DUMP_FILE_SET_ERROR" ,             "Si è verificato un problema durante l''accesso ai file di dump: {0}."},

    { "MONITOR_JOBS_TEXT" ,             "Nelle versioni del database 10g e successive, Enterprise Manager utilizza i job di Data Pump per eseguire le operazioni di esportazione e importazione effettive. Sebbene le esportazioni e le importazioni di Enterprise Manager possano essere controllate anche dalle pagine Summary di job corrispondenti, i job di Data Pump definiti al di fuori di Enterprise Manager possono essere controllati solo da questa posizione."},

    { "JOB_STOP_CONFIRMATION",        "Si è certi di voler arrestare questo job di Data Pump: {0}?"},

    { "JOB_STOP_CONFIRMATION_TEXT" ,             "Impossibile riavviare i job di Data Pump arrestati. Inoltre, se un job di Enterprise Manager è associato a questo job di Data Pump, sarà necessario eliminarlo separatamente."},
  };

  /**
   * ListResourceBundle calls this the first time the bundle is queried and copies the pairs into
   * its own lookup map. A null key or value in any row makes that step throw NullPointerException.
   * Lookup is by key alone, so moving rows changes nothing for callers. The order only keeps
   * related messages together, for example the three groups of operation labels whose suffixes
   * such as host_username and db_password repeat for Export, Import and Load.
   */
  public Object[][] getContents()
  {
    // Returns the single static table rather than a fresh copy, so all instances of this bundle
    // share one set of rows. After ListResourceBundle has indexed them on first use, that bundle
    // instance keeps serving the same text. For instance, getString("JOB_SUMMARY_TITLE") yields
    // "Job: {0}", and formatting it with a job named X shows "Job: X".
    return contents;
  }
}
