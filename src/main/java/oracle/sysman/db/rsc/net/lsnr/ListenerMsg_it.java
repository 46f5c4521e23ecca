/*
 * Supplies the Italian texts for the listener screens, dialogs and operation messages as a Java
 * ListResourceBundle, which ResourceBundle.getBundle selects for an Italian locale because of the
 * _it suffix on the class name. The static contents table is the single store of key and text
 * pairs. getContents hands that table to ListResourceBundle, which reads it into its own key
 * lookup the first time a key is requested. Any key that is not found here is then looked up in
 * the parent bundle that ResourceBundle links to this one, so only keys that have an Italian text
 * need to appear.
 */
package oracle.sysman.db.rsc.net.lsnr;

import java.util.ListResourceBundle;

/**
 * The Italian message resource bundle for the listener.
 */
public class ListenerMsg_it extends ListResourceBundle
{
	
	  /**
	   * Returns the content
	   */
	  public Object[][] getContents()
	  { 
		// Returns the shared static array itself, not a copy. ListResourceBundle reads every pair
		// from it into a HashMap when it first loads the bundle. For that reason, the keys and
		// texts in use are those the table held at that first read. A key that appears twice, such
		// as CURRENT_STATUS, is stored in the map in order, so the last entry wins. Here both
		// entries carry the same text, so that key always resolves to the same string.
		return contents; 
	  }

	  /**
	   * Each row is a pair of key and text, and the keys are case-sensitive and must match the
	   * names callers request. Texts that contain {n} placeholders are java.text.MessageFormat
	   * patterns, so they write an apostrophe as '' because a lone one would open a quoted run.
	   * For example, LSN_SUC_DELETE_MSG with argument LISTENER becomes Eliminazione del listener
	   * "LISTENER" completata. TARGET_UPDATE_TIP uses {1} twice, so the arguments (lsnr1, 1522,
	   * 1521) put 1522 in both places and 1521 in {2}. Texts with no placeholders keep a single
	   * apostrophe.
	   */
	  static final Object[][] contents =
	  {
      {
       "LISTENER_NOT_UPDATED", "Non è stata apportata alcuna modifica all'oggetto listener e pertanto tale oggetto non è stato modificato."
      },
      {
       "LSN_SUC_DELETE_MSG", "Eliminazione del listener \"{0}\" completata."
      },
      {
       "GENERAL_TAB", "Generale"
      },
      {
       "AUTHENTICATION_TAB", "Autenticazione"
      },
      {
       "LOG_TRACE_TAB", "Log e trace"
      },
      {
       "DB_SERVICES_TAB", "Registrazione statica del database"
      },
      {
       "OTHER_SERVICES_TAB", "Altri servizi"
      },
      {
       "LISTENERS_NAME_COL", "Nome"
      },
      {
       "LISTENERS_ADDRESS_COL", "Dettagli del protocollo"
      },
      {
       "LISTENERS_SERVICES_COL", "Servizi di database"
      },
      {
       "ADVANCED_SERVICES", "Servizi avanzati"
      },
      {
       "LISTENER_STATUS_COL", "Stato"
      },
      {
       "LISTENER_ISTARGET_COL", "Oggetto Enterprise Manager"
      },
      {
       "YES_LSN_TARGET", "Sì"
      },
      {
       "NO_LSN_TARGET", "Non è un oggetto"
      },
      {
       "STOP", "Arresta"
      },
      {
       "START", "Avvia"
      },
      {
       "RESTART", "Riavvia"
      },
      {
       "CHANGE_STATE", "Avvia/Arresta"
      },
      {
       "CHANGE_STATE_CONFIRMATION", "Avvia/Arresta: conferma"
      },
      {
       "CHANGE_TRACE", "Modifica trace"
      },
      {
       "CHANGE_LOGGING", "Modifica log"
      },
      {
       "LSNRCTRL_STATUS", "Mostra stato di controllo del listener"
      },
      {
       "LISTENER_STATUS_STARTED", "Avviato"
      },
      {
       "LISTENER_STATUS_STOPPED", "Interrotto"
      },
      {
       "LISTENERS_HDR", "Listener: {0}"
      },
      {
       "LISTENERS_HDR_DESC", "Vengono elencati i listener. È possibile modificare, aggiungere, eliminare, avviare, arrestare o ricaricare un listener."
      },
      {
       "ADDRESSES_HDR", "Indirizzi"
      },
      {
       "ADD_ADDR_DESC", "Aggiungi protocollo"
      },
      {
       "LISTENER_PAGE_HDR_CREATE", "Crea listener"
      },
      {
       "LISTENER_PAGE_HDR_EDIT", "Modifica listener: {0}"
      },
      {
       "LISTENERS_PROTOCOL_COL", "Protocollo"
      },
      {
       "DETAILS", "Dettagli del protocollo"
      },
      {
       "NAME_FIELD", "Nome listener"
      },
      {
       "NO_ADDRESS", "Il listener deve avere almeno un indirizzo listener."
      },
      {
       "NO_NAME", "Il campo del nome del listener non può essere vuoto."
      },
      {
       "LOG_DISABLED", "Log disabilitato"
      },
      {
       "LOG_ENABLED", "Log abilitato"
      },
      {
       "LOG_FILE", "File di log"
      },
      {
       "NO_LOG_FILE", "Il file di log non può essere vuoto."
      },
      {
       "TRACE_DISABLED", "Trace disabilitato"
      },
      {
       "TRACE_ENABLED", "Trace abilitato"
      },
      {
       "TRACE_FILE", "File di trace"
      },
      {
       "NO_TRACE_FILE", "Il file di trace non può essere vuoto."
      },
      {
       "TRACE_LEVEL", "Livello di trace"
      },
      {
       "TRACE_LEVEL_DESC", "Selezionare un livello di trace."
      },
      {
       "TRACE_LEVEL_DESC_USER", "Informazioni di base utili per identificare le condizioni di errore causate dagli utenti."
      },
      {
       "TRACE_LEVEL_DESC_ADMIN", "Informazioni dettagliate utili per identificare i problemi specifici dell'installazione."
      },
      {
       "TRACE_LEVEL_DESC_SUPPORT", "Informazioni di trace utili per il Supporto Oracle."
      },
      {
       "TRACE_LEVEL_OFF", "Disabilita trace"
      },
      {
       "TRACE_LEVEL_USER", "Utente"
      },
      {
       "TRACE_LEVEL_ADMIN", "Amministratore"
      },
      {
       "TRACE_LEVEL_SUPPORT", "Supporto"
      },
      {
       "LOGGING", "Log"
      },
      {
       "TRACING", "Trace"
      },
      {
       "STATIC_SERVICE_REG_HDR", "Registrazione statica del servizio"
      },
      {
       "STATIC_SERVICE_REG_DESC", "Configura la registrazione statica dei database per il listener. Le informazioni sui database Oracle8i e le versioni successive sono registrate in modo dinamico con il listener durante l'avvio dell'istanza. Di conseguenza, la registrazione statica non è necessaria a meno che non si desideri eseguire un avvio in modalità remota di un database diverso da Oracle Enterprise Manager. Fare clic su ? per ulteriori dettagli."
      },
      {
       "DB_SERVICE", "Un servizio di database"
      },
      {
       "CREATE_DB_SERVICE", "Aggiungi servizio di database"
      },
      {
       "EDIT_DB_SERVICE", "Modifica servizio di database"
      },
      {
       "OTHER_SERVICE", "Un altro servizio"
      },
      {
       "CREATE_OTHER_SERVICE", "Crea un altro servizio"
      },
      {
       "EDIT_OTHER_SERVICE", "Modifica un altro servizio"
      },
      {
       "SELECT_DB_SERVICE_RADIO", "Seleziona un servizio di database"
      },
      {
       "SELECT_DB_SERVICE_DESC", "Selezionare un database dalla lista di oggetti di database registrati riportata di seguito."
      },
      {
       "SPECIFY_DB_SERVICE", "Specifica un servizio"
      },
      {
       "GLOBAL_DATABASE_NAME", "Nome servizio"
      },      
      {
       "GLOBAL_DATABASE_NAME_COL", "Nome servizio"
      },
      {
       "ORACLE_HOME", "Directory Oracle Home"
      },
      {
       "ORACLE_HOME_COL", "Directory Oracle Home"
      },
      {
       "COL", "SID (ID di sistema) Oracle"
      },
      {
       "SID", "SID (ID di sistema) Oracle"
      },
      {
       "NO_SID", "È richiesto un SID (ID di sistema) Oracle valido."
      },
      {
       "OTHER_SERVICES_BTN", "Altri servizi"
      },
      {
       "OTHER_SERVICES_DESC", "La scheda Altri servizi consente di specificare i servizi non appartenenti al database per i quali il listener deve ricevere le richieste di connessione. I servizi non appartenenti al database possono essere procedure esterne o servizi eterogenei. Fare clic su ? per ulteriori dettagli."
      },
      {
       "PROGRAM_NAME", "Nome programma"
      },
      {
       "NO_PROGRAM_NAME", "È richiesto un nome programma valido."
      },
      {
       "PROGRAM_NAME_COL", "Nome programma"
      },
      {
       "PROGRAM_ARG_ZERO", "Argomento zero del programma"
      },
      {
       "PROGRAM_ARGS", "Argomenti programma"
      },
      {
       "ENV_HDR", "Variabili di ambiente"
      },
      {
       "ENV_VAR_DESC", "Immettere le variabili di ambiente che devono essere impostate prima dell'avvio del servizio."
      },
      {
       "ENV_VALUE_EMPTY", "Uno dei valori delle variabili di ambiente è vuoto."
      },
      {
       "ENV_NAME_COL", "Nome"
      },
      {
       "ENV_VALUE_COL", "Valore"
      },
      {
       "ENV_ROW_DELETE", "Elimina"
      },
      {
       "LSN_CONFIG_ERROR_TITLE", "Messaggio di errore di amministrazione del listener"
      },
      {
       "LSN_CONFIG_ERROR", "Impossibile amministrare il listener in quanto la Oracle home \"{0}\" non è un''installazione server."
      },
      {
       "LSN_STATUS_CHANGE_ERROR_TITLE", "Errore di avvio/arresto del Listener"
      },
      {
       "LISTENER_TARGET_DEL_CONFIRMATION", "Si è certi di voler rimuovere l''oggetto {0} ({1}) ed eliminare la voce listener dal file listener.ora {2}?"
      },
      {
       "CURRENT_STATUS", "Stato corrente"
      },
      {
       "LSN_TNS_ADMINISTRATION", "Amministrazione"
      },
      {
       "LSN_TNS_ADMIN_LOC", "Posizione di LISTENER.ORA"
      },
      {
       "LSN_TNS_ADDRESS", "Indirizzo di rete"
      },
      {
       "LSN_ALIAS", "Alias"
      },
      {
       "LSN_HOST", "Host"
      },
      {
       "LSN_TNS_PING_MS", "Ping TNS (ms)"
      },
      {
       "LSN_EST_CONN_MIN", "Connessioni stabilite al minuto"
      },
      {
       "LSN_REFUSE_CONN_MIN", "Connessioni rifiutate al minuto"
      },
      {
       "LSN_OUTSTANDING_ALERTS", "Totale alert in sospeso"
      },
      {
       "LSN_SERVICED_DBS", "Database serviti"
      },
      {
       "ERR_OCCUR", "Si è verificato un errore."
      },
      {
       "NO_DB_SERVICES_FOUND", "(nessun database servito)"
      },
      {
       "ERROR_TITLE", "Messaggio di errore"
      },
      {
       "UPDATE_TITLE", "Messaggio di aggiornamento"
      },
      {
       "CREATION_TITLE", "Messaggio di creazione"
      },
      {
       "LSN_SUC_CREATION_MSG", "Creazione del listener \"{0}\" completata."
      },
      {
       "LSN_FAIL_CREATION_MSG", "Creazione del listener \"{0}\" non riuscita."
      },
      {
       "LSN_SUC_UPDATE_MSG", "Aggiornamento del listener \"{0}\" completato."
      },
      {
       "LSN_FAIL_UPDATE_MSG", "Aggiornamento del listener \"{0}\" non riuscito."
      },
      {
       "VIEW_DETAIL", "Visualizza dettagli"
      },
      {
       "LSN_TARGET_STATUS_CHANGE_NOTE", "Notare che lo stato corrente di questa pagina viene aggiornato quando vengono caricate nel repository le nuove informazioni sullo stato."
      },

      /* Listener Operation messages */

      {
       "CURRENT_STATE_HEADER", "Azione sul listener {0}: conferma" 
      },
      {
       "CURRENT_STATUS_ERROR", "Errore durante il recupero dello stato corrente del listener {0} : {1}"
      },
      {
       "ACTIVITY_NAME", "{0} per {1}"
      },      
      
      // START OPERATION
      {
       "START_OPERATION_CNFM_SUCC", "Avvio del listener \"{0}\" completato."
      },
      {
       "START_OPERATION_CNFM_FAIL", "Impossibile avviare il listener \"{0}\"."
      },
      {
       "START_PROCESS_NAME", "Avvia listener"
      },
      {
       "START_PROCESSING_DESC", "Avvio del listener in corso."
      },
      {
       "START_PROCESS_DESC", "Avvio del listener {0} in corso"
      },

      //STOP OPERATION
      {
       "STOP_OPERATION_CNFM_SUCC", "Arresto del listener \"{0}\" completato."
      },
      {
       "STOP_OPERATION_CNFM_FAIL", "Impossibile arrestare il listener \"{0}\"."
      },
      {
       "STOP_PROCESS_NAME", "Arresta listener"
      },
      {
       "STOP_PROCESSING_DESC", "Arresto del listener in corso."
      },
      {
       "STOP_PROCESS_DESC", "Arresto del listener {0} in corso."
      },

      // RESTART OPERATION
      {
       "RESTART_OPERATION_CNFM_SUCC", "Riavvio del listener \"{0}\" completato."
      },
      {
       "RESTART_OPERATION_CNFM_FAIL", "Impossibile riavviare il listener \"{0}\"."
      },
      {
       "RESTART_PROCESS_NAME", "Riavvia listener"
      },
      {
       "RESTART_PROCESSING_DESC", "Riavvio del listener in corso."
      },
      {
       "RESTART_PROCESS_DESC", "Riavvio del listener {0} in corso."
      },


      // LOG Enable operation
      {
       "LOG_ENABLE_OPERATION_CNFM_SUCC", "Abilitazione del log per il listener \"{0}\" completata."
      },
      {
       "LOG_ENABLE_OPERATION_CNFM_FAIL", "Impossibile abilitare il log per il listener \"{0}\"."
      },
      {
       "LOG_ENABLE_PROCESS_NAME", "Abilita log del listener."
      },
      {
       "LOG_ENABLE_PROCESSING_DESC", "Abilitazione del log del listener in corso."
      },
      {
       "LOG_ENABLE_PROCESS_DESC", "Abilitazione del log per il listener {0} in corso."
      },

      // LOG Disable Operation
      {
       "LOG_DISABLE_OPERATION_CNFM_SUCC", "Disabilitazione del log per il listener \"{0}\" completata."
      },
      {
       "LOG_DISABLE_OPERATION_CNFM_FAIL", "Impossibile disabilitare il log per il listener \"{0}\"."
      },
      {
       "LOG_DISABLE_PROCESS_NAME", "Disabilita log del listener."
      },
      {
       "LOG_DISABLE_PROCESSING_DESC", "Disabilitazione del log del listener in corso."
      },
      {
       "LOG_DISABLE_PROCESS_DESC", "Disabilitazione del log per il listener {0} in corso."
      },

      // TRACE Level Operation
      {
       "TRACE_LEVEL_OPERATION_CNFM_SUCC", "Impostazione del livello di trace per il listener \"{0}\" su \"{1}\" completata."
      },
      {
       "TRACE_LEVEL_OPERATION_CNFM_FAIL", "Impossibile impostare il livello di trace per il listener \"{0}\" su \"{1}\"."
      },

      // TRACE Disable Operation
      {
       "TRACE_DISABLE_OPERATION_CNFM_SUCC", "Disabilitazione del trace per il listener \"{0}\" completata."
      },
      {
       "TRACE_DISABLE_OPERATION_CNFM_FAIL", "Impossibile disabilitare il trace per il listener \"{0}\"."
      },

      {
       "TRACE_LEVEL_PROCESS_NAME", "Imposta livello di trace del listener"
      },
      {
       "TRACE_DISABLE_PROCESS_NAME", "Disabilita trace"
      },
      {
       "TRACE_LEVEL_PROCESSING_DESC", "Impostazione del livello di trace del listener in corso."
      },
      {
       "TRACE_DISABLE_PROCESSING_DESC", "Disabilitazione del trace del listener in corso."
      },
      {
       "TRACE_LEVEL_PROCESS_DESC", "Impostazione del livello di trace per il listener {0} su \"{1}\" in corso."
      },
      {
       "TRACE_DISABLE_PROCESS_DESC", "Disabilitazione del trace per il listener {0} in corso."
      },

      // LSNRCTL status command
      {
       "LSNRCL_STATUS_TITLE", "Stato di controllo del listener"
      },
      {
       "LSNRCL_STATUS_PROCESSING_DESC", "Recupero dello stato di controllo del listener in corso."
      },
      {
       "LSNRCL_STATUS_PROCESS_DESC", "Recupero dello stato di controllo per il listener {0}."
      },


      //Make Target Operation Message
      {
       "MK_TARGET_OPERATION_CNFM_SUCC", "Trasformazione del listener \"{0}\" in oggetto listener \"{1}\" di Enterprise Manager completata."
      },
      {
       "MK_TARGET_OPERATION_CNFM_FAIL", "Impossibile trasformare il listener \"{0}\" in oggetto listener \"{1}\" di Enterprise Manager."
      },
      {
       "MK_TARGET_PROCESSING_DESC", "Creazione dell'oggetto listener in corso."
      },
      {
       "MK_TARGET_PROCESS_DESC", "Trasformazione dell''oggetto listener di Enterprise Manager per il listener {0}."
      },

      {
       "IS_A_TARGET_MSG", "Il listener {0} è già un oggetto Enterprise Manager."
      },
      {
       "IS_A_TARGET_STATE", "È già un oggetto"
      },
      {
       "NO_TARGET_STATE", "Non è un oggetto"
      },
      {
       "START_STATE", "Avviato"
      },
      {
       "STOP_STATE", "Arrestato"
      },
      {
       "LOG_ENABLE_OP", "Abilita log"
      },
      {
       "LOG_DISABLE_OP", "Disabilita log"
      },
      {
       "SET_TRACE_OP", "Imposta livello di trace"
      },
      {
       "LOG_ENABLE_STATE", "Log abilitato"
      },
      {
       "LOG_DISABLE_STATE", "Log disabilitato"
      },
      {
       "TRACE_ENABLE_STATE", "Trace abilitato a livello {0}"
      },
      {
       "TRACE_DISABLE_STATE", "Trace disabilitato"
      },
      {
       "LISTENER_DOWN_STATE", "Listener inattivo. Stato del listener non ottenuto."
      },
      {
       "NO_STATE_CHANGE_REASON", "Impossibile eseguire l''operazione descritta in precedenza poiché {0}."
      },
      {
       "NO_STATE_CHANGE", "Impossibile eseguire l'operazione descritta in precedenza."
      },
      {
       "CURRENT_STATUS", "Stato corrente"
      },
      {
       "OPERATION", "Operazione"
      },
      {
       "CONFIRM_OPERATION", "Si è certi di voler eseguire questa operazione?"
      },
      {
       "CANNOT_CHANGE_TRACING", "Impossibile modificare il livello di trace poiché il listener {0} è inattivo."
      },
      {
       "CANNOT_CHANGE_LOGGING", "Impossibile modificare il log poiché il listener {0} è inattivo."
      },
      {
       "MAKE_TARGET", "Trasforma in oggetto Enterprise Manager"
      },
      {
       "CANNOT_MAKE_TARGET", "Il listener {0} non può essere trasformato in oggetto Enterprise Manager poiché non esiste una porta TCP/IP."
      },

      {      
       "LISTENERS_PAGE", "la pagina dei listener"
      },
      {
       "LISTENER_HOME_PAGE", "la home page del listener"
      },
      
      {
       "IN_CONSISTENT_LSNR_STATUS", "Questo è lo stato corrente corretto del listener, anche se non corrisponde allo stato corrente in {0}."
      },

      {
       "APPLY_OPTION_HDR", "Conferma della modifica: {0}"
      },
      {
       "APPLY_OPTION_DESC", "Scegliere se riavviare o meno il listener."
      },
      {
       "RESTART_LSN_OPTION", "Riavvia"
      },
      {
       "RESTART_LSN_OPTION_TIP", "Se il listener non viene arrestato e riavviato, le modifiche non avranno effetto."
      },
      {
       "RESTART_PROTOCL_CHANGED_TIP", "Sono state apportate modifiche alla lista degli indirizzi, di conseguenza il listener verrà arrestato prima dell'applicazione delle modifiche."
      },
      {
       "NO_RESTART_LSN_OPTION", "Non riavviare"
      },
      {
       "NO_RESTART_LSN_OPTION_TIP", "Il listener non verrà eseguito dopo aver apportato la modifica."
      },

      {
       "TARGET_UPDATE", "Aggiorna proprietà dell'oggetto Enterprise Manager."
      },
      {
       "TARGET_UPDATE_TIP", "Questo listener è un oggetto listener Enterprise Manager \"{0}\". La porta del listener è stata modificata in {1}. Di conseguenza, anche la proprietà relativa alla porta dell''oggetto verrà aggiornata in {1}. Il valore corrente è {2}."
      },
      {
       "TARGET_NO_PORT", "Questo listener è un oggetto listener Enterprise Manager. Le modifiche non possono essere salvate poiché non esiste un protocollo TCP/TCPS per l'oggetto listener. È necessario annullare le modifiche o aggiungere un protocollo TCP o TCPS."
      },
      {
       "APPLY_ERROR", "Errore durante l'applicazione delle modifiche"
      },
      {
       "CREATE_ERROR", "Errore di creazione"
      },
      {
       "SAVE_MSG", "Salva messaggio"
      },

      // Target operation creation
      {
       "TARGET_CREATED_SUCC", "Creazione dell''oggetto listener Enterprise Manager {0} completata."
      },
      {
       "TARGET_CREATED_FAILED", "Creazione dell''oggetto listener {0} non riuscita. Causa: {1}."
      },

      // Target update operation Message
      {
       "TARGET_UPDATE_SUCC", "Aggiornamento dell''oggetto listener {0} completato. La porta è stata aggiornata a {1}."
      },

      {
       "TARGET_UPDATE_FAILED", "Aggiornamento dell''oggetto listener {0} non riuscito. Impossibile aggiornare la porta a {1}. Causa: {2}."
      },



      { "LSN_TARGET_NAME", "Nome oggetto listener"  },
      { "LSN_TARGET_NAME_HDR", "Immettere un nome che identifichi in maniera univoca l'oggetto listener in Enterprise Manager. Non possono esistere nomi oggetto duplicati all'interno dello stesso tipo di oggetto." },
      { "STOP_FOR_PROT_CHANGE", "Arresto del listener per modifica del protocollo"  },

      /*Password Support Messages */
      { "OLD_PASSWORD_INCORRECT", "La vecchia password fornita è errata."  },
      { "OLD_PASSWORD_INCORRECT_INLSNRCTL", "La vecchia password fornita è risultata errata dopo la verifica con il controllo del listener." },
      { "INCORRECT_PASSWORD", "Password errata." },

      { "OLD_PASSWORD", "Vecchia password"  },
      { "NEW_PASSWORD", "Nuova password"  },
      { "CONFM_PASSWORD", "Conferma password"  },

      { "PASSWORDS_DONOT_MATCH", "La nuova password e quella di conferma devono essere uguali." },
      { "RESTART_PASSWORD_CHANGED_TIP", "La password è stata modificata, di conseguenza il listener verrà arrestato prima dell'applicazione delle modifiche."  },

      { "LSNR_PSWD_HDR", "Fornire una password per il listener \"{0}\"."  },

      {"NO_PASS_RQD", "Non è richiesta una password per le operazioni del listener" },
      {"PASS_RQD", "Richiedi una password per le operazioni del listener" },
      {"NEW_PASSWORD_NEEDED", "È richiesta una password. Fornire una nuova password e confermarla." },
      {"PROVIDE_NEW_PASSWORD_HDR", "Fornire una nuova password e confermarla." },
      {"CHANGE_PASSWORD_HDR", "Per modificare la password, fornire la password vecchia e quella nuova." },
      {"LISTENER_CREDENTIAL_TITLE", "Login al listener" },

      { "LISTENER_CREATE_ERROR", "Errore durante il recupero dei dati per la creazione del nuovo listener. Verificare che la posizione \"{0}\" del file listener.ora sia valida."  },
      { "LISTENER_INIT_ERROR", "Errore durante il recupero dei dati per la creazione del listener \"{0}\". Verificare che il file listener.ora nella posizione \"{1}\" contenga il listener."  },
      { "LISTENERS_INIT_ERROR", "Errore durante l''inizializzazione dei listener {0}."  },

      { "ADDRESS_DESC", "Il listener deve avere almeno un indirizzo. Se l'indirizzo è stato modificato, il listener verrà arrestato prima dell'applicazione delle modifiche." },
      { "LSNRCTL_OUTPUT",    "Output del controllo del listener (lsnrctl)" },

      { "LISTENER_PORT_OCCUPIED_ERROR", "La porta \"{0}\" è già occupata da \"{1}\"" },

      { "TARGET_STATE", "Stato" },


      // Target creation message
      { "LISTENER_TARGET_EXISTS", "Il nome oggetto {0} esiste già." },

      { "ESTCONNS", "Connessioni stabilite" },
      { "REFCONNS", "Connessioni rifiutate" },

      {"CHART", "Grafico delle prestazioni del listener"},
      {"2HRS",  "Ultime 2 ore"},
      {"12HRS", "Ultime 12 ore"},
      {"7DAYS", "Ultimi 7 giorni"},
      {"TIME", "Ora"},
      {"DATE", "Data"},
      {"YAXIS", "Media connessioni al minuto"},
      {"VIEW", "Visualizza dati"},
      {"PRESENTATION", "Presentazione"},
      {"IMAP", "IMAP"},
      
      { "TARGET_UPDATE_LSNR_RENAME_TIP", "Questo listener è un oggetto listener Enterprise Manager \"{0}\". Il nome del listener è stato modificato in {1}. Di conseguenza, anche la proprietà LSNRNAME dell''oggetto verrà aggiornata in {1}. Il valore corrente è {2}." },
      
      { "TARGET_UPDATE_PORT_LSNRNAME_TIP", "Questo listener è un oggetto listener Enterprise Manager \"{0}\". Il nome del listener è stato modificato in {1}. Di conseguenza, anche la proprietà LSNRNAME dell''oggetto verrà aggiornata in {1}. Il valore corrente è {2}. La porta del listener è stata modificata in {3}. Di conseguenza, anche la proprietà PORT dell''oggetto verrà aggiornata in {3}. Il valore corrente è {4}." },
    
  };

  
}
