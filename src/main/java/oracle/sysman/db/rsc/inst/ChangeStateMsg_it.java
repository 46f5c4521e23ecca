/*
 * Supplies Italian display text for a database start-up, shut-down and restart workflow through
 * Java's ListResourceBundle: one static table pairs each lookup key with its translated string.
 * When a bundle is requested for an Italian locale, the ResourceBundle machinery loads this class,
 * calls getContents once to read the table, and answers later getString or getObject calls from
 * the map it builds. The strings cover operation choices, shutdown modes and their descriptions,
 * start-up options, credential prompts, confirmation and progress text, error and validation
 * messages, and state names. A few values hold numbered placeholders such as {0} and {1} in the
 * java.text.MessageFormat style. The rest are plain text to be shown as written.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a locale whose language is "it" because its name
 * is the bundle base name plus the "_it" suffix, so renaming the class or moving its package
 * breaks that lookup. Keys are matched exactly and are case-sensitive, so "OK" and "ok" would be
 * different entries. A key missing from this table is not an error at this level: the library goes
 * on to the parent bundle in the locale fallback chain. It throws MissingResourceException only
 * when no bundle in that chain has the key.
 */
public class ChangeStateMsg_it extends ListResourceBundle
{
  /**
   * The constructor is public and takes no arguments because getBundle creates the bundle
   * reflectively through such a constructor. It does no work, since the whole table lives in the
   * static contents field and is shared by every instance.
   */
  public ChangeStateMsg_it()
  {
  }

  /**
   * ListResourceBundle calls this on the first key lookup. It walks the returned rows, using
   * element 0 as the key and element 1 as the value, and caches them in a hash map. The table is
   * therefore read once per bundle instance, and later edits to the array's rows are not seen by
   * an instance that has already loaded. A row with a null key or value makes that loading throw
   * NullPointerException. If a key appeared twice, the later row's value would replace the earlier
   * one, so each key must stay unique for its string to be found.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than building a new one, so every instance hands the
    // library the same rows.
    return contents;
  }

  static final Object[][] contents = new Object[][]
  {
    { "OPERATION_HEADER",                      "Specificare l'operazione" },
    { "SPECIFY_OPERATION_DESC",                "Specificare l'operazione di database che si desidera eseguire"},
    { "SYSOPER_OPERATION_DESC",                "Poich\u00E9 \u00E8 stato eseguito il login come SYSOPER, le informazioni sullo " +
                              "stato del database non sono disponibili. Per conoscere lo stato corrente del database, eseguire "+
                              "il login come SYSDBA. In caso contrario, \u00E8 possibile eseguire semplicemente " +
                              "l'avvio o la chiusura del database."},

    { "STARTUP_DATABASE", 					   "Avvia il database" },
    { "SHUTDOWN",        					   "Chiudi il database" },
    { "START",                                    "Avvia il database" },
    { "MOUNT",                                    "Esegui il MOUNT del database" },
    { "OPEN",                                     "Apri il database" },
    { "OPEN_RESETLOGS",                           "Aprire il database con l'opzione RESETLOGS" },

    { "START_DESC",                               "Questa operazione non consente di accedere al database e generalmente deve "+
                                                                   "essere eseguita solo per la ricostruzione dei control file."},
    { "MOUNT_DESC",                               "Questa operazione consente di eseguire operazioni di gestione specifiche, ad "+
                                                                "esempio, ridenominazione dei file di dati, aggiunta, eliminazione o "+
                                       "ridenominazione dei redo log file, abilitazione e disabilitazione delle opzioni "+
                                       "di redo archive, esecuzione di un recupero completo del database. Non consente "+
                                                                                     "l'accesso generale al database."},
    { "OPEN_DESC",                                "Questa operazione consente a qualsiasi utente valido di connettersi al database ed "+
                               "eseguire le operazioni standard di accesso ai dati."},
    { "OPEN_RESETLOGS_DESC",                      "Questa operazione consente a qualsiasi utente valido di connettersi al database ed "+
                               "eseguire le operazioni standard di accesso ai dati. L'opzione RESETLOGS \u00E8 richiesta dopo un ripristino " +
                                                 "incompleto del database o dopo un ripristino effettuato utilizzando un control file di backup."},
    { "SHUTDOWN_MODE_DESC",                       "Specificare la modalit\u00E0 di chiusura" },
    { "BOUNCE_DB_SHUTDOWN_MODE_DESC",      	   "Questa operazione richiede la chiusura e il riavvio del database. Specificare la " +
                               "modalit\u00E0 di chiusura."},
    { "SHUTDOWN_NORMAL", 					   "NORMAL" },
    { "SHUTDOWN_TRANSACTIONAL",                   "TRANSACTIONAL" },
    { "SHUTDOWN_IMMEDIATE",                       "IMMEDIATE" },
    { "SHUTDOWN_ABORT",                           "ABORT" },
    { "SHUTDOWN_NORMAL_DESC",                     "Attende che tutti gli utenti attualmente connessi si disconnettano dal database"},
    { "SHUTDOWN_TRANSACTIONAL_DESC",              "Disconnette tutti gli utenti connessi dopo il completamento delle transazioni"},
    { "SHUTDOWN_IMMEDIATE_DESC",                  "Esegue il rollback delle transazioni attive e disconnette tutti gli utenti connessi"},
    { "SHUTDOWN_ABORT_DESC",                      "Chiusura istantanea con interruzione dell'istanza del database"},
    { "IMPLICIT_SHUTDOWN_OPTIONS_HEADER",         "Opzioni di chiusura del database" },
    { "STARTUP_MODE_DESC",                        "Modalit\u00E0 di avvio" },
    { "STARTUP_OPTIONS_INIT_PAPAM_HEADER",        "Parametri di inizializzazione" },
    { "STARTUP_OPTIONS_USE_DEFAULT",              "Utilizzare il parametro di inizializzazione predefinito" },
    { "STARTUP_OPTIONS_SPECIFY_PFILE",            "Specificare il file dei parametri (pfile) sul computer del database server" },
    { "STARTUP_PFILE_TIP",                        "Specificare il nome completamente qualificato per il pfile."},
    { "STARTUP_OPTIONS_OTHERS",                   "Altre opzioni di avvio" },
    { "STARTUP_OPTIONS_RESTRICT",                 "Limita l'accesso al database" },
    { "STARTUP_OPTIONS_RESTRICT_DESC",            "In modalit\u00E0 limitata, il database sar\u00E0 disponibile solo per il personale amministrativo. "+
                                                   "Questa modalit\u00E0 generalmente viene utilizzata per eseguire le esportazioni, le importazioni o "+
                                           "il caricamento dei dati del database nonch\u00E9 durante alcune operazioni di migrazione e aggiornamento."},
    { "STARTUP_OPTIONS_FORCE",                    "Forza l'avvio del database" },
    { "STARTUP_OPTIONS_FORCE_DESC",               "L'avvio forzato provoca la chiusura del database con la modalit\u00E0 ABORT prima di " +
                                                                                                        "riavviarlo. Utilizzare questa opzione solo se si \u00E8 verificato un problema con l'avvio."},
    { "STARTUP_OPTIONS_READ_ONLY",                "Modalit\u00E0 di sola lettura" },
    { "STARTUP_OPTIONS_READ_ONLY_DESC",           "L'apertura di un database in modalit\u00E0 di sola lettura consente di eseguire " +
                                    "delle query su un database aperto mentre si elimina qualsiasi possibilit\u00E0 di modifica del " +
                                                                                                      "contenuto dei dati in linea. L'ideale \u00E8 aprire un database in modalit\u00E0 di sola lettura e " +
                                          "alternare le modalit\u00E0 di sola lettura e di recupero in un database in standby."},

    { "SHUTDOWN_DATABASE_OPTIONS",               "Opzioni di chiusura avanzate" },
    { "STARTUP_DATABASE_OPTIONS",                "Opzioni di avvio avanzate" },
    { "OPEN_OPTIONS_DESC",           			       "Opzioni di apertura avanzate" },

    { "SPECIFY_CREDENTIALS_DESC",                 "Specificare le seguenti credenziali per modificare lo stato del database."},
    { "SPECIFY_CREDENTIALS_RESTART_DESC",         "Specificare le seguenti credenziali per riavviare il database."},
    { "CREDENTIALS_HEADER",                       "Specificare le credenziali dell'host e del database di destinazione" },

    { "SPECIFY_HOST_CREDENTIALS",     			   "Credenziali host" },
    { "SPECIFY_DATABASE_CREDENTIALS", 			   "Credenziali database" },

    { "SPECIFY_HOST_CREDENTIALS_DESC",     		   "Specificare il nome utente e la password del sistema operativo per eseguire il login al computer del database di destinazione."},
    { "SPECIFY_DB_CREDENTIALS_DESC",     	 		   "Specificare le credenziali del database di destinazione."},
    { "SPECIFY_DATABASE_CREDENTIALS_OSAUTHENT_HINT", "Per utilizzare l'autenticazione del sistema operativo, lasciare vuoti i campi Nome utente e Password."},
    { "SYSDBA_DATABASE_CREDENTIALS_LABEL",    	   "Notare che \u00E8 necessario eseguire il login al database come utente SYSDBA o SYSOPER per modificare lo stato del database." },
    { "SYSDBA_DATABASE_CREDENTIALS_RESTART_LABEL",    	   "Notare che \u00E8 necessario eseguire il login al database come utente SYSDBA o SYSOPER per riavviare il database." },

    { "OS_USER_NAME",                   "Nome utente"},
    { "OS_USER_PASSWORD",               "Password"},
    { "DB_USER_NAME",                   "Nome utente"},
    { "DB_USER_PASSWORD",               "Password"},
    { "DB_USER_ROLE",                   "Ruolo"},

    { "VIEW_UPDATE_DETAILS",               "Modifica dettagli sullo stato" },
    { "VIEW_UPDATE_DETAILS_FOR_RESTART_DB","Riavvia dettagli sul database" },
    { "ERROR_MESSAGE_TITLE",               "Messaggio di errore"},
    { "ERROR_MESSAGE_TEXT",                "Operazione non riuscita."},
    { "ERROR_MESSAGE_TEXT_RECOVERY",       "Operazione di avvio del database non riuscita. Fare clic su 'Visualizza dettagli' per vedere l'errore. " +
                                                                                                  "\u00C8 possibile che sia necessario eseguire un ripristino."},
    { "UPDATE_MESSAGE_TITLE",              "Messaggio di aggiornamento"},
    { "UPDATE_MESSAGE_TEXT",               "Modifica completata." },
    { "CHANGE_STATE_UPDATE_MESSAGE_TEXT",  "La modifica dello stato del database da {0} a {1} \u00E8 stata completata."},
    { "CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT",  "La modifica dello stato del database in {0} \u00E8 stata completata."},
    { "CHANGE_STATE_UPDATE_NOTE",  "Notare che lo stato corrente di questa pagina viene aggiornato quando vengono caricate nel repository le nuove informazioni sullo stato."},
    { "RESTART_DB_UPDATE_MESSAGE_TEXT",  "Il riavvio del database con i nuovi parametri \u00E8 stato completato."},
    { "RESTART_DB_ARCHIVELOGMODE_UPDATE_MESSAGE_TEXT", "Il riavvio del database in modalit\u00E0 {0} \u00E8 stato completato."},

    { "VIEW_DETAILS",                      "Visualizza dettagli" },
    { "PERFORM_RECOVERY",                  "Esegui recupero" },
    { "OK",                                "OK" },
    { "CANCEL",                            "Annulla" },
    { "CONTINUE",                          "Continua" },
    { "BACK",                              "Indietro" },

    { "CURRENT_STATUS",                    "Stato corrente" },
    { "YES",                               "S\u00EC" },
    { "NO",                                "No" },

    { "COMMON_HEADER_CHANGE_STATE",        "Avvio/chiusura:" },
    { "COMMON_HEADER_RESTART_DB",          "Riavvia database:" },

    { "CURRENT_OPERATION_HEADER",           "Conferma" },
    { "SHOW_SQL_BUTTON",                    "Mostra SQL" },
    { "ADVANCED_BUTTON",                    "Opzioni avanzate" },
    { "OPERATION",                          "Operazione" },

    { "CURRENT_STATE_INFO",                "Il database \u00E8 attualmente nello stato {0}."},
    { "SHUTDOWN_NEEDED",                   "Questa operazione richiede la chiusura del database."},
    { "RESTART_DESC",                      "riavviare il database dopo la chiusura {0} "},
    { "SHUTDOWN_DESC",                     "chiudere {0} "},
    { "STARTUP_DESC",                      "avviare il database in modalit\u00E0 {0}"},
    { "MOUNT_ONLY_DESC",                   "eseguire il MOUNT del database"},
    { "OPEN_ONLY_DESC",                    "aprire il database"},
    { "MOUNT_AND_OPEN_DESC",               "eseguire il MOUNT e OPEN del database"},
    { "DEFAULT_INITPARAM_DESC",            "predefinito" },
    { "PFILE_SPECIFIED_DESC",              "pfile {0}" },
    { "RESTRICTED_LABEL",                  "Limitato" },
    { "FORCE_LABEL",                       "Forza" },
    { "READONLY_LABEL",                    "Modalit\u00E0 di sola lettura" },
    { "RESETLOGS_LABEL",                   "RESETLOGS" },

    { "CONFIRM_OPERATION",                 "Si \u00E8 certi di voler eseguire questa operazione?" },

    { "UPDATE_INIT_PARAM_FILE_MESSAGE",    "I seguenti parametri sono stati utilizzati per avviare il database. Sostituire il file dei parametri di inizializzazione con il contenuto riportato di seguito."},
    { "RESTARTDBWITHINITPARAMETERS_SQL_DESC",  "Il comando di avvio utilizzer\u00E0 un file temporaneo come pfile con i seguenti parametri init.ora:"},

    { "DB_CONSOLE_RESTART_DB_LABEL",       "\u00C8 attualmente in corso la chiusura e il riavvio del database. Questa operazione potrebbe richiedere del tempo. " +
                                           "Al completamento, \u00E8 possibile premere Aggiorna e verr\u00E0 richiesto di eseguire nuovamente il login al database."},
    { "DB_CONSOLE_SHUTDOWN_DB_LABEL",      "\u00C8 attualmente in corso la chiusura del database. Questa operazione potrebbe richiedere del tempo. " +
                                  "Al completamento, \u00E8 possibile premere Aggiorna per tornare alla modalit\u00E0 di controllo del database."},
    { "REFRESH_BUTTON_LABEL",              "Aggiorna"},

    { "LONG_OPERATION_DESC",               "{0} \u00E8 in corso. Attendere..." },
    { "ACTIVITY_HEADER",                   "Informazioni sull'attivit\u00E0"},

    { "BOUNCING_ACTIVITY",                 "Riavvio del database" },
    { "STARTUP_ACTIVITY",                  "Avvio del database" },
    { "SHUTDOWN_ACTIVITY",                 "Chiusura del database" },
    { "MOUNT_OPEN_ACTIVITY",               "OPEN e MOUNT del database" },
    { "MOUNT_ACTIVITY",                    "MOUNT del database" },
    { "OPEN_ACTIVITY",                     "OPEN del database" },
    { "COMMON_STARTUP_PFILE_TIP",           "Specificare il nome completamente qualificato per il pfile. Notare che questa opzione non \u00E8 " +
                           "applicabile ai database cluster."},

    { "INVALID_DB_CREDENTIALS",     	               "Impossibile connettersi al database di destinazione: credenziali del database non valide"},
    { "ERROR_RETRIEVE_DB_STATUS",     	               "Errore durante il recupero dello stato corrente del database"},
    { "SPECIFY_DB_PASSWORD",     	               "Immettere la password dell'utente del database"},
    { "SELECT_OPERATION",     	               "Selezionare un'operazione"},
    { "SPECIFY_PFILENAME",     	               "Specificare un nome pfile"},
    { "SPECIFY_FIELD_ERROR",     	          "Specificare questo campo"},
    { "VALIDATION_ERROR",                         "Errore di convalida"},
    { "CORRECT_ERROR",     	                    "Correggere il seguente errore:"},
    { "CHECK_AGENT_RUNNING",                      "Accertarsi che l'agente sia in esecuzione sul computer del database di destinazione."},
    { "STATUS_MISMATCH_WARNING",                  "Questo \u00E8 lo stato corrente corretto del database, nonostante non corrisponda allo stato corrente nella pagina della mappa sito."},
    { "EMDCLIENT_NA",                             "Impossibile contattare l''agente. Verificare che l''URL per l''agente sia {0}"},

    { "SHUTDOWN_STATE_STR",     	                  "SHUTDOWN"},
    { "STARTED_STATE_STR",     	                  "STARTED"},
    { "MOUNTED_STATE_STR",     	                  "MOUNTED"},
    { "OPEN_STATE_STR",     	 	          "OPEN"},
    { "UNKNOWN_STATE_STR",     	                  "UNKNOWN"},

    { "SHUTDOWN_MODE_NORMAL",                      "NORMAL"},
    { "SHUTDOWN_MODE_TRANSACTIONAL",               "TRANSACTIONAL"},
    { "SHUTDOWN_MODE_IMMEDIATE",                   "IMMEDIATE"},
    { "SHUTDOWN_MODE_ABORT",                       "ABORT"},

    { "ShutdownDB_ShutdownDB",     "Chiudi database" },
    { "ShutdownDB_db_username",    "Nome utente database" },
    { "ShutdownDB_db_password",    "Password database" },
    { "ShutdownDB_db_role_suffix", "Ruolo database" },
    { "ShutdownDB_host_username",  "Nome utente" },
    { "ShutdownDB_host_password",  "Password" },
    { "ShutdownDB_shutdownMode",   "Modalit\u00E0 di chiusura" },

    { "StartupDB_StartupDB",              "Avvia database" },
    { "StartupDB_db_username",            "Nome utente database" },
    { "StartupDB_db_password",            "Password database" },
    { "StartupDB_db_role_suffix",         "Ruolo database" },
    { "StartupDB_host_username",          "Nome utente" },
    { "StartupDB_host_password",          "Password" },
    { "StartupDB_startupMode",            "Modalit\u00E0 di avvio" },
    { "StartupDB_initializationParameter","Parametri di inizializzazione" },
    { "StartupDB_restricted",             "Limitato" },
    { "StartupDB_force",                  "Forza" },
    { "StartupDB_readOnly",               "Modalit\u00E0 di sola lettura" },
    { "StartupDB_startupOptions",         "Opzioni di avvio" },
  };

}
