/*
 * Supplies the Italian text for the Streams management screens as a Java resource bundle, where
 * each row of the contents table pairs a fixed String key with the Italian text shown for it.
 * ResourceBundle.getBundle picks this class through its _it suffix when the requested locale is
 * Italian, and ListResourceBundle then calls getContents to build its key-to-text lookup. The
 * table holds wizard step titles, field labels, confirmation and error messages, and help text for
 * database initialization parameters. The keys are what calling code looks up, so only the values
 * are translated and the keys must match those of the other language variants of the bundle.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all of the lookup work, so this subclass only has to provide the
 * key/value table. A key that is not in this table is searched for in the parent bundle that
 * getBundle chained in, if there is one, and getString throws MissingResourceException when no
 * bundle in the chain has it. Values containing {0}, such as INFO_MSG, NO_PRIV_MESG, CLONE_TS and
 * GEN_SCRIPT, are patterns for java.text.MessageFormat, which is why their apostrophes are written
 * twice. For example, formatting NO_PRIV_MESG with the argument ORCL yields text containing "nel
 * database \"ORCL\"" and "l'amministratore" with a single apostrophe.
 */
public class StreamsMsg_it extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this on the first lookup and copies the rows, in order, into an
	 * internal map that serves every later getString or getObject call. Each row must be a
	 * two-element array whose first element is a String key and whose second element is a non-null
	 * value. A null key or null value causes a NullPointerException while the map is being built.
	 * If a key appears twice, the later row replaces the earlier one, because each row is put into
	 * the map in turn.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static table itself rather than a copy, so every call gives back the
		// same array object and any change a caller made to it would be seen by later callers.
		// Because the bundle reads the table only once, such a change would not reach an already
		// built lookup. As a traced example, getString("YES") on this bundle finds the row {"YES",
		// "Sì"} and returns "Sì", and getString("OK") returns "OK" because that value is the same
		// in both languages.
		return contents;
	}

	/*
	 * This lookup table provides a unique key for the
	 * corresponding value.
	 */
	
	static final Object[][] contents = {
	    {"MAIN_LINK", "Streams"},                          
            {"STREAMS", "Streams"},
            {"VALIDATION_ERROR", "Errore di convalida"},
            {"STREAMS_SETUP_WIZARD", "Configurazione guidata Streams"},
            {"ORACLE_HOME", "Oracle home"},
            {"SRC_DB", "Database di origine"},
            {"DEST_DB", "Database di destinazione"},
            {"CONFIG_PARAMS", "Configura replica"},
            {"OBJ_SEL", "Selezione oggetti"},
            {"REVIEW", "Revisione"},
            {"SOURCE_DB_NAME", "Nome database di origine"},
            {"STREAMS_ADMIN", "Amministratore Streams"},
            {"STREAMS_PASSWORD", "Password"},
            {"CREATE_ADMIN", "Crea un nuovo amministratore Streams"},
            {"SYS_PWD", "Password SYS o SYSDBA"},
            {"SYS_PWD_HINT", "Specificare la password SYS o SYSDBA per la creazione dell'amministratore Streams"},
            
            
            
            {"PAGE1_HEADER", "Passo 1 di 5: Database di origine"},
            {"CONFIG_PROBLEM", "Problema nella configurazione del database"},
            {"CONFIG_PROBLEM_MSG", "Per la configurazione di Streams è necessario che il database sia in esecuzione in modalità ARCHIVELOG. " +
             "Il database è attualmente in esecuzione in modalità NOARCHIVELOG. Si consiglia di modificare questa impostazione dalla pagina di amministrazione del database, quindi continuare con l'esecuzione della procedura guidata."},
            {"ERROR", "Errore"},
            {"NO_HOST_CREDS", "Il campo Credenziali host non può essere vuoto."},
            {"GENERAL", "Generale"},
            {"OBJECTS", "Oggetti"},
            {"SEARCH", "Cerca"},
            {"GO", "Vai"},
            {"RULE_TYPE", "Tipo di regola"},
            {"CHANGE_TYPE", "Tipo di modifica"},
            {"RULE_SET", "Tipo di set di regole"},
            {"RULE_NAME", " Nome regola"},
            {"SAME_RULE_CONDITION", "Stessa condizione regola"},
            {"POS", "Set di regole positivo"},
            {"NOS", "Set di regole negativo"},
            {"SAME_CONDITION_MSG", "Stessa condizione regola indica se ORIGINAL_RULE_CONDITION nella vista DBA_STREAMS_RULES corrisponde alla condizione della regola corrente per la regola."},
            
            {"NAME", "Nome"},
            {"OBJ_SUMMARY", "In questa tabella viene visualizzata la lista di oggetti propagati dal processo"},
            {"PROP_NAME", "Nome propagazione"},
            {"SRC_Q", "Coda di origine"},
            {"SRC_Q_SCHEMA", "Schema della coda di origine"},
            {"DEST_Q", "Coda di destinazione"},
            {"DEST_Q_SCHEMA", "Schema della coda di destinazione"},
            {"DB_LINK", "Database link di destinazione"},

            
            {"NUM_OF_ERRORS", "Numero di errori"},
            {"POS_RULE_SET", "Nome del set di regole positivo"},
            {"NEG_RULE_SET", "Nome del set di regole negativo"},
            {"POS_RULE_SET_OWNER", "Proprietario del set di regole positivo"},
            {"NEG_RULE_SET_OWNER", "Proprietario del set di regole negativo"},
            {"START_DATE", "Data di inizio"},
            {"LAST_ERROR_TIME", "Ora dell'ultimo errore"},
            {"LAST_ERROR_MSG", "Ultimo messaggio di errore"},
            {"INSUFF_PRIVILEGES", "È possibile che questo errore sia stato causato da privilegi insufficienti. Verificare se si dispone di privilegi sufficienti per l'esecuzione di questa azione."},
            
            {"CONFIRMATION", "Conferma"},
            {"INFO_MSG", "Si è scelto di rimuovere l''intera configurazione Streams nel database \"{0}\". Tutti i processi di recupero e i processi di propagazione e applicazione verranno rimossi. " + 
	              "Verranno inoltre rimosse le specifiche di tutti gli handler. Eseguire questa operazione solo se è richiesto il cleanup degli oggetti correlati a Streams nel database. " +
	              "Per la rimozione di Streams sono necessarie le credenziali dell''host su cui viene eseguito il database. Per eseguire tale operazione è necessario inoltre essere un amministratore Streams. Continuare? "},
            {"YES", "Sì"},
            {"NO", "No"},
            {"OK", "OK"},
           
            
            {"NO_PRIV_MESG", "Non si dispone dei privilegi necessari per rimuovere la configurazione Streams nel database \"{0}\". Per ulteriori informazioni sui privilegi necessari, contattare l''amministratore del database. "},
            {"REMOVE_JOB_MESG",  "L'operazione di rimozione della configurazione Streams è stata avviata. Fare clic sul collegamento per visualizzare lo stato dell'operazione o su OK per tornare alla pagina principale."},
           
            {"HOST_USER", "Nome utente host"},
            {"HOST_PASSWORD", "Password host"},
            {"HOST_CREDS", "Credenziali host"},
            {"HOST_TIP", "Credenziali del sistema operativo del computer su cui viene eseguito il database"},
            {"STREAMS_ADMINISTRATION", "Parametri di inizializzazione Streams"},
            {"RELATED_LINK", "Collegamento correlato "},
            {"RELATED_LINKS", "Collegamenti correlati "},
            {"INITIALIZATION_PARAMETERS", "Parametri di inizializzazione "},
            {"AQ_TM_PROCESSES_MSG", "Nelle versioni precedenti a Oracle Database 10g, i processi per la gestione del tempo di Oracle Streams Advanced Queues erano controllati da questo parametro, che doveva essere " + 
            		"impostato su un valore diverso da zero per eseguire la gestione del tempo per i messaggi di coda ed elaborare i messaggi con le proprietà di ritardo e scadenza specificate. " +
            		"Sebbene non sia più necessario impostare questo parametro quando si utilizza Oracle Streams Advanced Queues o Streams, il valore eventualmente specificato viene preso in " +
            		"considerazione. Il valore può essere compreso tra 0 e 10. Se si imposta il valore su 0, il processo di background Queue Monitor viene disabilitato. Si consiglia tuttavia di non specificare tale parametro e consentire al sistema di eseguire la funzione di Autotune."},
            {"JOB_QUEUE_PROCESSES_MSG", "La propagazione è gestita dai processi Job Queue. Questo parametro controlla il numero di processi Job Queue avviati in un'istanza. Il valore predefinito del parametro è 0. " + 
              "Per eseguire la propagazione dei messaggi, è necessario impostare il parametro su un valore non inferiore a 2. Se è necessario eseguire la propagazione dei messaggi da numerose code o verso numerose destinazioni oppure se sono presenti ulteriori job nel processo Job Queue, è possibile impostare valori maggiori."},
            {"MANAGE_QUEUE_TABLES", "Tabelle di coda"},
            {"MANAGE_TRANSFORMATIONS", "Trasformazioni"},
            {"NO_SEARCH_DONE", "Nessuna ricerca effettuata"},
            {"TTS_WIZ_LINK", "Creazione guidata repliche di tablespace di Streams"},
            
            
            {"SETUP", "Opzioni di configurazione"},
            {"SETUPWIZINFO", "Configurazione guidata Streams consente di eseguire la configurazione e la replica dell'intero database, di schemi specifici o di tabelle specifiche tra 2 database. "},
            {"TTSWIZINFO", "Creazione guidata repliche di tablespace Streams consente di eseguire la replica e la gestione delle tablespace tra database."},
            {"MSGINFO", "Messaging consente di creare e configurare le code."},
            {"REMOVE_STREAMS", "Rimuovi Streams"},
            
            
            {"CAPTURE_OVERVIEW", "- Un processo di recupero è un processo di background Oracle che esegue la scansione dei redo log del database per recuperare le modifiche DML e DDL apportate agli oggetti di database. " +
              "Tali modifiche vengono formattate come eventi denominati LCR (Logical Change Record) e inserite in una coda."},
            {"PROPAGATION_OVERVIEW", "- Le propagazioni inviano gli eventi da una coda a un'altra. Tali code possono essere presenti nello stesso database o in database diversi."},
            {"APPLY_OVERVIEW", "- Un processo di applicazione è un processo di background Oracle che rimuove gli eventi da una coda e applica ciascun evento direttamente a un oggetto di database " +
              "o invia gli eventi per applicare gli handler per l'elaborazione personalizzata."},
            {"MESSAGING_OVERVIEW", "- Oracle Streams Messaging, denominato anche Oracle Streams Advanced Queuing rende disponibile la funzionalità di accodamento dei messaggi integrata nel database."},
            
            
            {"CAPTURE_PROCS", "Processi di recupero"},
            {"CAPTURE_ERRORS", "Processi di recupero con errori"},
            {"APPLY_PROCS", "Processi di applicazione"},
            {"APPLY_ERRORS", "Processi di applicazione con errori"},
            {"PROPAGATION_JOBS", "Processi di propagazione"},
            {"PROPAGATION_ERRORS", "Propagazioni con errori"},
            {"QUEUE_TABLES", "Tabelle di coda"},
            {"QUEUES", "Code"},
            {"QUEUE_PROPAGATION_ERRORS", "Totale errori di propagazione"},
        
            {"CAPTURE", "Recupero"},
            {"APPLY", "Applicazione"},
            {"PROPAGATION", "Propagazione"},
            {"MESSAGING", "Messaging"},
            {"OVERVIEW", "Panoramica"},
            {"STREAMS_OVERVIEW", "Oracle Streams consente la condivisione delle informazioni. Oracle Streams consente di condividere modifiche al database e altre informazioni in un flusso, per la propagazione di eventi all'interno di un database o da un database a un altro. " +
              "Le informazioni specificate vengono instradate a determinate destinazioni. Ne risulta una funzione che offre funzionalità e flessibilità maggiori rispetto alle soluzioni tradizionali per il recupero e la gestione delle informazioni e per la condivisione delle informazioni con altri database e applicazioni."},
            {"TABLE", "Tabella"},
            {"SCHEMA", "Schema"},
            {"GLOBAL", "Globale"},
            {"SUBSET", "Subset"},
            {"DDL", "DDL"},
            {"DML", "DML"},
            
             
            {"REMOVE_TITLE", "Rimuovi Streams"},
            {"REMOVE_KEYINFO", "È possibile scegliere di rimuovere Streams immediatamente o pianificarne la rimozione in un momento successivo."},
            {"SETUP_TITLE", "Revisione: pianifica job di impostazione Streams"},
            {"SETUP_KEYINFO", "È possibile scegliere di eseguire l'impostazione immediatamente o pianificarne l'esecuzione in un momento successivo."},
            {"TTS_TITLE", "Revisione: pianifica"},
            {"TTS_KEYINFO", "È possibile scegliere di eseguire l'impostazione immediatamente o pianificare l'esecuzione dell'impostazione TTS in un momento successivo."},
             
            
            {"SETUP_STREAMS", "Imposta Streams"},
            {"CANCEL", "Annulla"},
            {"SUBMIT", "Sottometti"},
            {"DISTRIB_ERROR", "Per l'esecuzione della convalida, è necessario che il database di destinazione sia attivo e in esecuzione. In questo momento, sembra che non sia possibile contattare il database di destinazione. Verificare se il listener del database di destinazione è in esecuzione."},
            {"TIMEZONE", "Fuso orario"},
            {"REPOSITORY", "Repository"},
            
            
            {"SETUP_OP_KEY", "1. Operazioni di impostazione"  },
            {"EXPIMP_OP_KEY", "2. Operazioni di esportazione/importazione" },
            {"EXPIMP_OP_T1", "  - Esportare tutti gli oggetti selezionati dal database di origine." },
            {"EXPIMP_OP_T2", "  - Importarli nel database di destinazione." },
            {"STARTUP_OP_KEY", "3. Operazioni di avvio" },
            {"STARTUP_OP_T1", "  - Avviare prima il processo di applicazione nel database di destinazione." },
            {"STARTUP_OP_T2", "  - Avviare il processo Recupera nel database di origine. " },
            {"CLONE_OP_KEY","2. Operazioni di copia"},
            {"CLONE_TS", "  - Copiare la o le tablespace \"{0}\" dal database di origine nel database di destinazione."},
            {"GEN_SCRIPT", " - Generare uno script nell''oggetto directory di origine \"{0}\" contenente tutte le istruzioni utilizzate per gestire il set di tablespace specificato."},
         
                        
            
            {"BI_DIR_OP", " - Impostare la replica bidirezionale tra il database di origine e il database di destinazione."},
            {"UNDO_RET_MESG", "Specifica (in secondi) la quantità di informazioni di conservazione degli undo sottoposte a commit da conservare nel database. " +
             "Per un database su cui sono in esecuzione uno o più processi di recupero, verificare che questo parametro sia impostato in modo da specificare un adeguato periodo di conservazione degli undo. " +
             "Se sono in esecuzione uno o più processi di recupero e non si è sicuri dell'impostazione appropriata, provare a impostare questo parametro almeno su " +
            		"3600. Inoltre, verificare che lo spazio della tablespace di undo sia sufficiente per adattarsi all'impostazione UNDO_RETENTION."},
            
            
            {"STRM_POOL_MESG", "Specifica (in byte) la dimensione del pool Streams. Tale pool contiene eventi di coda inserita nel buffer. " +
              "Inoltre, il pool Streams viene utilizzato per le comunicazioni interne durante il recupero e l'applicazione paralleli. Questo parametro è modificabile. " +
              "Se viene ridotto a zero mentre un'istanza è in esecuzione, i processi e i job Streams non verranno eseguiti."},
            
            
            {"SGA_TAR_MESG", "Specifica la dimensione totale di tutti i componenti SGA (System Global Area). Se questo parametro è impostato su un valore diverso da zero, " +
              "la dimensione del pool Streams viene gestita dalla gestione automatica memoria condivisa."},
            {"PAR_MAX_MESG", "Specifica il numero massimo di processi di esecuzione parallela e di recupero parallelo per un'istanza. Con l'aumento della domanda, Oracle aumenterà " +
              "il numero di processi dal numero creato all'avvio dell'istanza fino a questo valore."  +
              " In un ambiente Streams, ogni processo di recupero e applicazione può utilizzare più server Parallel Execution. Impostare un valore appropriato per questo parametro di " + 
              "inizializzazione per garantire la presenza di un numero sufficiente di server Parallel Execution."},
              
            
            
            {"CAPTURE_NAME", "Nome del processo di recupero"},
            {"PROPAGATE_NAME", "Nome propagazione"},
            {"APPLY_NAME", "Nome del processo di applicazione"},
            {"ERROR_NUMBER", "Numero errore"},
            {"ERROR_TIME", "Ora dell'errore"},
            {"ERROR_MESSAGE", "Messaggio di errore"},
            {"STREAMS_ERROR_PAGE", "Errori Streams"},
            {"ALL_CAPTURE_ERRORS", "Processi di recupero con errori"},
            {"ALL_PROPAGATION_ERRORS", "Propagazioni con errori"},
            {"ALL_APPLY_ERRORS", "Processi di applicazione con errori"},
              
            {"OEM", "Oracle Enterprise Manager ({0}) - "},
            {"OEM_KEY", "Oracle Enterprise Manager"},
            {"CHARSET", "Selezionare il set di caratteri da utilizzare per la codifica degli script. Per impostazione predefinita, la codifica è UTF-8."},
            
            
            {"NO_EMPTY", "I valori dei parametri non possono essere vuoti."},
            {"VERSION_MISMATCH", "Questa procedura guidata richiede la stessa versione per il database di origine e per quello di destinazione."}
              
            
	};
}
