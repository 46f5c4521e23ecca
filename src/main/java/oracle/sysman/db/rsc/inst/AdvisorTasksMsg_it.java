/*
 * Supplies the Italian display text for the same advisor task keys as a ListResourceBundle, chosen
 * by ResourceBundle.getBundle for an Italian locale through the _it suffix. The bundle asks
 * getContents for the key/value rows once, on its first lookup, builds a key map from them, and
 * answers every later getString from that map. Keys the table lacks are resolved through the
 * parent bundle chain, and MissingResourceException is thrown only when no bundle has them. Values
 * with {n} placeholders are MessageFormat patterns that callers complete with task names,
 * operation words or numbers. The table is fixed once the class is initialized.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Needs to remain public with its implicit public no-argument constructor, since the bundle loader
 * instantiates it by reflection; the class name, not any registration, is what ties it to the
 * Italian locale, so it must keep the same base name as the other locale classes.
 */
public class AdvisorTasksMsg_it extends ListResourceBundle
{
  
  /**
   * Returns the raw table rather than doing lookups itself; ListResourceBundle walks these rows
   * once to fill its map, requiring a String key and a non-null value in every row, and rejects
   * the whole load with an exception if one row breaks that rule.
   */
  public Object[][] getContents()
  {
     // The static array is returned directly, so every instance of this bundle draws on the same
     // rows; each loaded instance works from its own map built at load time.
     return contents;
  }

  /**
   * Keys are matched exactly and case-sensitively, so each key here has to be spelled as in the
   * other locale classes and in the callers' lookups, or the lookup silently falls back to a
   * parent bundle. Entries with placeholders double their apostrophes for MessageFormat. For
   * example, formatting CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM with the string "10000" gives "Il
   * valore predefinito per l'I/O di database previsto è stato modificato in 10000.". The
   * multi-piece messages are joined with + and no separator, so the trailing space inside each
   * piece, as in "per eseguire gli " before "advisor", is the only thing keeping those words
   * apart.
   */
  static final Object[][] contents = 
  {

        {"ALL_ADVISOR_TASKS", "Tutti i task advisor"},

        {"ADVISORY_CENTRAL", "Advisor Central"},
        
        {"SEARCH_DESC",
       "Selezionare un tipo di advisory e, se si desidera, immettere il nome di un task per filtrare i dati visualizzati nel set di risultati."
        },
        
        {"ADVISORS",                "Advisor"},
                                
        {"ADVISOR_TASKS",           "Task advisor"},
                                    
        {"SEARCH",                  "Ricerca"},
                                    
        {"RESULT",                  "Risultati"},
                                    
        {"ADVISOR_DEFAULT_SETTING", "Impostazioni predefinite dell'advisor"},

        {"DATA_RETRIEVED",          "Raccolti dall'oggetto "},
        
        {"ADVISORY_TYPE",           "Tipo di advisory"},
        
        {"NAME",                    "Nome"},
        
        {"INST_NUM",                "Numero istanza"},
        
        {"DESCRIPTION",             "Descrizione"},
        
        {"USER",                    "Utente"},
        
        {"STATUS",                  "Stato"},
        
        {"START_TIME",              "Ora di inizio"},

        {"END_TIME",                "Ora di fine"},

        {"EXPIRES_IN",               "Scadenza tra (giorni)"},
        
        {"DAYS",                     "giorni"},
        
        {"NO_ITEM_FOUND",            "(Nessun elemento trovato)"},

        {"ADVISORY_TYPE_LABEL",      "Tipo di advisory"},

        {"ALL_TYPES",                "Tutti i tipi"},

        {"TASK_NAME_LABEL",          "Nome task"},

        {"ADVISOR_RUNS",             "Esecuzioni di advisor"},

        {"LAST_RUN",                 "Ultima esecuzione"},

        {"LAST_24_HOURS",            "Ultime 24 ore"},

        {"LAST_7_DAYS",              "Ultimi 7 giorni"},

        {"ALL",                      "Tutti"},

        {"ACTION_LABEL",             "Azioni"},

        {"VIEW_BTN",                 "Visualizza definizione"},

        {"VIEW_RESULT_BTN",          "Visualizza risultato"},

        {"EDIT_BTN",                 "Modifica"},

        {"DELETE_BTN",               "Elimina"},

        {"CREATE_LIKE",              "Crea con copia"},

        {"RESCHEDULE",               "Ripianifica"},

        {"INTERRUPT",                "Interrompi"},

        {"CANCEL",                   "Annulla"},

        {"RESET",                    "Reimposta"},

        {"CHANGE_EXPIRATION",        "Modifica scadenza"},
        
        {"GO_BTN",                   "Vai"},

        {"DELETE_WARNING_MSG",       "Si è certi di voler eliminare il task {0}?"},

        {"INTERRUPT_WARNING_MSG",    "Si è certi di voler interrompere il task {0}?"},

        {"CANCEL_WARNING_MSG",       "Si è certi di voler annullare il task {0}?"},

        {"RESET_WARNING_MSG",        "Si è certi di voler reimpostare il task {0}?"},

        {"RESCHEDULE_WARNING_MSG",   "Tutti i suggerimenti e i dati intermedi del task {0} verranno rimossi dopo la ripianificazione del task. Si è certi di voler ripianificare il task {1}?"},

        {"DELETE_CONFIRM_MSG",       "Eliminazione del task {0} completata"},

        {"INTERRUPT_CONFIRM_MSG",    "Interruzione del task {0} completata"},

        {"CANCEL_CONFIRM_MSG",       "Annullamento del task {0} completato"},

        {"RESET_CONFIRM_MSG",        "Reimpostazione del task {0} completata"},

        {"CHANGE_EXPIRATION_CONFIRM_MSG", "La data di scadenza del task {0} è stata modificata in {1}"},

        {"RESCHEDULE_CONFIRM_MSG",   "Ripianificazione del task {0} completata"},

        {"DELETE_OP",                "elimina"},

        {"INTERRUPT_OP",             "interrompi"},

        {"CANCEL_OP",                "annulla"},

        {"RESET_OP",                 "reimposta"},

        {"EDIT_OP",                  "modifica"},

        {"VIEW_OP",                  "visualizza"},

        {"VIEW_RESULT_OP",           "visualizza risultato"},

        {"CREATE_LIKE_OP",           "crea con copia"},

        {"RESCHEDULE_OP",            "ripianifica"},

        {"CHANGE_EXPIRATION_OP",     "modifica scadenza"},

        {"NOT_OWNER_ERROR",          "È possibile solo {0} il proprio task"},

        {"TASK_NOT_RUNNING_ERROR",   "È possibile solo {0} il task attualmente in esecuzione"},

        {"RESCHEDULE_INVALID",       "Impossibile ripianificare un task quando è {0}"},
        
        {"MUST_RESET",               "È necessario reimpostare lo stato del task su INITIAL prima di ripianificare il task"},
        
        {"NOT_SUPPORTED_OP",         "Questa operazione, {0}, non è supportata dal tipo di advisory del task selezionato"},

        {"INVALID_VALUE",            "Valore di input non valido. Immettere un numero intero positivo."},

        {"NO_SELECTION_ERROR",       "Nessun task selezionato. Selezionare un task per eseguire l'operazione"},

        {"RESCHEDULE_PAGE",          "Ripianifica"},

        {"CHANGE_EXPIRATION_PAGE",   "Modifica scadenza"},

        {"EXPIRES_IN_LABEL",         "Scadenza tra (giorni)"},

        {"CREATED",                  "CREATO"},

        {"SCHEDULED",                "PIANIFICATO"},

        {"RUNNING",                  "IN ESECUZIONE"},

        {"INTERRUPTED",              "INTERROTTO"},

        {"CANCELLED",                "ANNULLATO"},

        {"COMPLETED",                "COMPLETATO"},

        {"ERROR",                    "ERRORE"},

        {"JOB_FAILED",               "JOB FAILED"},

        {"JOB_STOPPED",              "JOB STOPPED"},
        
        {"GLOBAL",                   "Globale"},
        
        {"MEMORY_ADVISOR",           "Memory advisor"},

        {"MTTR_ADVISOR",             "MTTR advisor"},
        
        {"TUNING_MODE",              "Modalità di advisor"},
        
        {"STARTED",                  "Avviata"},
        
        {"ENDED",                    "Terminata"},

        {"TIME_LIMIT",               "Limite di tempo (secondi)"},

        {"TASK_STATUS",              "Stato"},

        {"RUNNING_TIME",             "Tempo di esecuzione (secondi)"},
    

        {"SECONDS",               "(secondi)"},

        {"TASK_ERROR",            "Errore task"},

        {"SCHED_JOB",            "Job scheduler"},

        {"RUNNING_TASK_INVALID_OP", "Impossibile {0} un task in esecuzione."},

        {"CHANGE_DEFAULT_EXPIRATION", "Modifica scadenza predefinita"},

        {"SET_DEFAULT_EXPIRATION_DESC", "Numero di giorni in cui i task vengono mantenuti nel database prima di essere rimossi."},

        {"CHANGE_DEFAULT_EXPIRATION_CONFIRM", "I giorni per la scadenza predefinita sono stati modificati in {0}."},

        {"EXPIRED",                  "Scaduto"},
        
        {"DURATION",                 "Durata (secondi)"},

        {"CHANGE_GLOBAL_PARAMETERS", "Cambia parametri predefiniti"},

        {"ALL_TASK_PARAMETERS",      "Tutti i parametri task"},         
                                     
        {"ADDM_TASK_PARAMETERS",     "Parametri task ADDM"},       

        {"DBIO_EXPECTED",            "Latenza I/O database prevista (microsecondi)"},

        {"SET_DBIO_EXPECTED_DESC",   "Il valore deve corrispondere al tempo medio, in microsecondi, richiesto per leggere un singolo blocco di database."},

        {"CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM", "Il valore predefinito per l''I/O di database previsto è stato modificato in {0}."},

        {"NO_DEF_PARAM_CHANGE_MESSAGE", "Non è stata apportata nessuna modifica ai parametri predefiniti per i task"},

        {"CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL", "Modifica del parametro o dei parametri predefiniti dei task completata."},

        {"REMOTE_INSTNACE_NOT_AVAILABLE", "L'istanza del task selezionato non è disponibile. "+
                                         "Verificare lo stato dell'istanza e riprovare."},

        {"INSUFFICIENT_PRIVS_WARNING_R2",  "Non si dispone di privilegi sufficienti per eseguire gli "+
         "advisor. A tale scopo, è necessario disporre del ruolo OEM_ADVISOR."},

        {"INSUFFICIENT_PRIVS_WARNING",  "Non si dispone di privilegi sufficienti per "+
         "eseguire gli advisor. A tale scopo, è necessario disporre dei privilegi ADVISOR, CREATE "+
         "JOB e ADMINISTER SQL TUNING SET."},

        {"NO_EXEC_WR_PRIV",     "Per completare il task, è necessario disporre del "+
         "privilegio EXECUTE su DBMS_WORKLOAD_REPOSITORY."},

        {"SEARCH_HINT", "Per impostazione predefinita, la ricerca restituisce tutte le corrispondenze in "+
                      "lettere maiuscole che iniziano con la stringa immessa. Per eseguire una ricerca con "+
                      "corrispondenza esatta o distinzione tra maiuscole e minuscole, racchiudere tra virgolette "+
                      "la stringa di ricerca. È possibile utilizzare il carattere jolly (%) in una stringa racchiusa "+
                      "tra virgolette."}
  };
}
